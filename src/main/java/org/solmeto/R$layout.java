/*
 * Holds one integer resource id for each of the app's layouts, so that code can name a layout by a
 * constant and not by a file path. Each value follows the Android resource id format 0xPPTTEEEE:
 * the package byte is 0x7f, the type byte is 0x03 for every entry here, and the low 16 bits are
 * the entry index. The fields are declared in name order, and their indexes rise by one from
 * 0x0000 at about to 0x00a8 at web. Because each field is a compile-time constant, javac copies
 * its value into every class that reads it, so a changed value reaches only callers that are
 * recompiled.
 */
package org.solmeto;

/**
 * The class is final and holds only static int literals, so it has no state. Reading one of its
 * fields never triggers class initialisation at run time, because the compiler substitutes the
 * value directly.
 */
public final class R$layout {
    /**
     * about is index 0, the lowest layout id: 0x7f030000 splits into package 0x7f, type 0x03 and
     * entry 0x0000. Each later field adds one to the index.
     */
    public static final int about=0x7f030000;
    /**
     * R$menu also declares activity_main, with the value 0x7f0c0000. The differing type byte (0x03
     * here, 0x0c there) keeps the two ids distinct, so the constant must come from the class that
     * matches the kind of resource the call expects.
     */
    public static final int activity_main=0x7f030001;
    public static final int activity_reqmessage=0x7f030002;
    public static final int activity_responsemsg=0x7f030003;
    public static final int alipay=0x7f030004;
    public static final int alipay_title=0x7f030005;
    public static final int allorder=0x7f030006;
    public static final int chat=0x7f030007;
    public static final int chat_header=0x7f030008;
    public static final int chat_item=0x7f030009;
    public static final int chat_record=0x7f03000a;
    /**
     * The common_ layouts take the consecutive indexes 0x0b to 0x0f because their shared prefix
     * keeps them together in name order.
     */
    public static final int common_comment_list=0x7f03000b;
    public static final int common_error_tips=0x7f03000c;
    public static final int common_loading_dialog=0x7f03000d;
    public static final int common_sorter_button=0x7f03000e;
    public static final int common_toast=0x7f03000f;
    public static final int config=0x7f030010;
    public static final int confirm_dialog=0x7f030011;
    public static final int daily=0x7f030012;
    public static final int daily_footer=0x7f030013;
    public static final int daily_header=0x7f030014;
    public static final int daily_item=0x7f030015;
    public static final int datasource=0x7f030016;
    public static final int demo_login_button=0x7f030017;
    /**
     * The dialog_ entries run from 0x18 (dialog_ad) to 0x25 (dialog_user_info), which is fourteen
     * consecutive indexes, one per field.
     */
    public static final int dialog_ad=0x7f030018;
    public static final int dialog_alert=0x7f030019;
    public static final int dialog_correction=0x7f03001a;
    public static final int dialog_daily_feedback=0x7f03001b;
    public static final int dialog_editavator=0x7f03001c;
    public static final int dialog_editavator_item=0x7f03001d;
    public static final int dialog_editprofile=0x7f03001e;
    public static final int dialog_imageviewer=0x7f03001f;
    public static final int dialog_journal_comment=0x7f030020;
    public static final int dialog_option=0x7f030021;
    public static final int dialog_preference=0x7f030022;
    public static final int dialog_purchase=0x7f030023;
    public static final int dialog_share=0x7f030024;
    public static final int dialog_user_info=0x7f030025;
    public static final int discuss_answer=0x7f030026;
    public static final int discuss_answer_header=0x7f030027;
    public static final int discuss_answer_item=0x7f030028;
    public static final int discuss_cate_header=0x7f030029;
    public static final int discuss_cate_item=0x7f03002a;
    public static final int discuss_edit=0x7f03002b;
    public static final int discuss_hall=0x7f03002c;
    public static final int discuss_item=0x7f03002d;
    public static final int discuss_list=0x7f03002e;
    public static final int discuss_product_item=0x7f03002f;
    public static final int discuss_room=0x7f030030;
    public static final int discuss_tag=0x7f030031;
    public static final int discuss_tag_item=0x7f030032;
    /**
     * The two drop_down_list_ layouts are 0x33 (footer) and 0x34 (header). They are separate ids,
     * so each must be referenced on its own.
     */
    public static final int drop_down_list_footer=0x7f030033;
    public static final int drop_down_list_header=0x7f030034;
    public static final int elements_filter_tag=0x7f030035;
    public static final int fav_tab_indicator=0x7f030036;
    public static final int favingre=0x7f030037;
    public static final int favorite=0x7f030038;
    public static final int favorite_dialog=0x7f030039;
    public static final int filteritem=0x7f03003a;
    public static final int flaunt_info=0x7f03003b;
    public static final int flaunt_list=0x7f03003c;
    public static final int flaunt_list_item=0x7f03003d;
    public static final int flipper_indicator=0x7f03003e;
    public static final int flipper_indicator_unit=0x7f03003f;
    public static final int grid_view=0x7f030040;
    public static final int gridview_act=0x7f030041;
    public static final int gridview_with_header=0x7f030042;
    public static final int group_view=0x7f030043;
    public static final int guide=0x7f030044;
    public static final int guide_mini=0x7f030045;
    /**
     * home is 0x46 and homev2 is 0x47. These are distinct resources, so choosing between them
     * means passing a different constant, not editing a value.
     */
    public static final int home=0x7f030046;
    public static final int homev2=0x7f030047;
    public static final int horizontallistitem=0x7f030048;
    public static final int imagetextbutton=0x7f030049;
    public static final int index=0x7f03004a;
    public static final int index_horizontal=0x7f03004b;
    public static final int index_ring=0x7f03004c;
    public static final int ingre_list_item=0x7f03004d;
    public static final int invite=0x7f03004e;
    public static final int item_music=0x7f03004f;
    public static final int item_video=0x7f030050;
    public static final int item_voice=0x7f030051;
    public static final int item_webpage=0x7f030052;
    public static final int journal_cate=0x7f030053;
    public static final int journal_cate_button=0x7f030054;
    public static final int journal_comment_list=0x7f030055;
    public static final int journal_comment_list_item=0x7f030056;
    public static final int journal_list=0x7f030057;
    public static final int journal_list_item=0x7f030058;
    public static final int journal_menu=0x7f030059;
    public static final int journal_reader=0x7f03005a;
    public static final int launcher=0x7f03005b;
    public static final int layout_pulltorefresh_empty=0x7f03005c;
    public static final int list_section=0x7f03005d;
    public static final int ly_call=0x7f03005e;
    public static final int ly_main=0x7f03005f;
    public static final int ly_more=0x7f030060;
    public static final int magic=0x7f030061;
    public static final int magic_history=0x7f030062;
    public static final int magic_history_item=0x7f030063;
    /**
     * main is index 0x64, decimal 100, which matches its place as the 101st field counting from
     * about at 0. This one-to-one match between declaration position and index holds for every
     * field in this class.
     */
    public static final int main=0x7f030064;
    public static final int message_board_item=0x7f030065;
    public static final int nav=0x7f030066;
    public static final int newpord_gv=0x7f030067;
    public static final int newproduct=0x7f030068;
    public static final int order=0x7f030069;
    public static final int order_addr_edit=0x7f03006a;
    public static final int order_addr_list_item=0x7f03006b;
    public static final int order_item=0x7f03006c;
    public static final int personal=0x7f03006d;
    public static final int personal_notification=0x7f03006e;
    public static final int personal_notification_list_item=0x7f03006f;
    public static final int personal_profile=0x7f030070;
    public static final int personal_profile_avatar=0x7f030071;
    /**
     * The prodinfo_ entries occupy 0x72 to 0x76, the five fields from prodinfo through
     * prodinfo_ingretag.
     */
    public static final int prodinfo=0x7f030072;
    public static final int prodinfo_ingreinfo=0x7f030073;
    public static final int prodinfo_ingreinfo_advanced=0x7f030074;
    public static final int prodinfo_ingreinfo_advanced_field=0x7f030075;
    public static final int prodinfo_ingretag=0x7f030076;
    public static final int prodlistitem=0x7f030077;
    public static final int product_detail=0x7f030078;
    public static final int product_detail_comment_item=0x7f030079;
    public static final int product_detailv2=0x7f03007a;
    public static final int pull_to_refresh_header_horizontal=0x7f03007b;
    public static final int pull_to_refresh_header_vertical=0x7f03007c;
    public static final int push=0x7f03007d;
    public static final int recommend=0x7f03007e;
    public static final int recommend_item=0x7f03007f;
    public static final int recommend_list_item=0x7f030080;
    public static final int recommend_listview=0x7f030081;
    public static final int recommendation=0x7f030082;
    public static final int recommendation2=0x7f030083;
    public static final int reserve=0x7f030084;
    public static final int reserve_timeline=0x7f030085;
    public static final int scanner=0x7f030086;
    public static final int scanner_result=0x7f030087;
    public static final int search=0x7f030088;
    public static final int search_filter=0x7f030089;
    public static final int search_filter_tag=0x7f03008a;
    public static final int search_header=0x7f03008b;
    public static final int search_maincateitem=0x7f03008c;
    public static final int search_more=0x7f03008d;
    public static final int searchpop_btn1=0x7f03008e;
    public static final int searchpop_btn2=0x7f03008f;
    public static final int searchpop_btn3=0x7f030090;
    public static final int slider=0x7f030091;
    public static final int tab_indicator=0x7f030092;
    public static final int tab_indicator_personal=0x7f030093;
    public static final int tab_indicator_product=0x7f030094;
    public static final int temp=0x7f030095;
    /**
     * The test_ entries run from 0x96 (test_answer) to 0xa1 (test_select_dialog), twelve
     * consecutive indexes. The v2 variants sit between them in name order and are not in a block
     * of their own.
     */
    public static final int test_answer=0x7f030096;
    public static final int test_question=0x7f030097;
    public static final int test_result=0x7f030098;
    public static final int test_result_cate_item=0x7f030099;
    public static final int test_result_hover=0x7f03009a;
    public static final int test_result_related=0x7f03009b;
    public static final int test_result_solution_item=0x7f03009c;
    public static final int test_result_suggestion=0x7f03009d;
    public static final int test_resultv2=0x7f03009e;
    public static final int test_resultv2_list_item=0x7f03009f;
    public static final int test_resultv2_list_item_item=0x7f0300a0;
    public static final int test_select_dialog=0x7f0300a1;
    public static final int testfield=0x7f0300a2;
    /**
     * The two umeng_ layouts are indexes 0xa3 and 0xa4. They are placed by name order like every
     * other entry, and no separate id range is reserved for them.
     */
    public static final int umeng_common_download_notification=0x7f0300a3;
    public static final int umeng_update_dialog=0x7f0300a4;
    public static final int upgrade=0x7f0300a5;
    public static final int vs_bar=0x7f0300a6;
    public static final int weather=0x7f0300a7;
    /**
     * web closes the class at index 0xa8, decimal 168, which gives 169 layout ids in all.
     * R$string's indexes do not follow declaration order, so one id must never be computed from
     * another by arithmetic.
     */
    public static final int web=0x7f0300a8;
}
