/*
 * Holds the integer ids of the app's string resources. Each id is the kind of value that Android's
 * getString(int) or a TextView's setText(int) accepts; the text itself lives in the packaged
 * resource table, not in this class. Every value has package byte 0x7f and type byte 0x07, with
 * the entry index in the low 16 bits. The 297 fields are declared in name order, with names
 * starting in uppercase first, but their indexes do not follow that order, so neighbouring fields
 * can hold distant values. Every field is a compile-time constant that javac inlines into its
 * callers.
 */
package org.solmeto;

public final class R$string {
    /**
     * UMAppUpdate is 0x7f070123, index 0x123 (decimal 291), while the next field, UMBreak_Network,
     * is 0x11b (decimal 283). This pair shows that declaration order says nothing about index
     * order.
     */
    public static final int UMAppUpdate=0x7f070123;
    public static final int UMBreak_Network=0x7f07011b;
    public static final int UMDialog_InstallAPK=0x7f070127;
    public static final int UMGprsCondition=0x7f070121;
    public static final int UMIgnore=0x7f070125;
    public static final int UMNewVersion=0x7f07011d;
    public static final int UMNotNow=0x7f070124;
    public static final int UMTargetSize=0x7f070120;
    public static final int UMToast_IsUpdating=0x7f070126;
    /**
     * UMUpdateCheck holds index 0x128, decimal 296, the highest string id in this class.
     */
    public static final int UMUpdateCheck=0x7f070128;
    public static final int UMUpdateContent=0x7f07011e;
    public static final int UMUpdateNow=0x7f070122;
    public static final int UMUpdateSize=0x7f07011f;
    /**
     * The fourteen UM-prefixed fields fill indexes 0x11b to 0x128, each exactly once but shuffled.
     * They sit directly after the umeng_common_ block, which ends at 0x11a.
     */
    public static final int UMUpdateTitle=0x7f07011c;
    /**
     * The about_ fields cover indexes 0x4e to 0x52. In declaration order they are about_email
     * 0x50, about_founder 0x52, about_suggestion 0x4f, about_unknow 0x4e and about_version 0x51.
     */
    public static final int about_email=0x7f070050;
    public static final int about_founder=0x7f070052;
    public static final int about_suggestion=0x7f07004f;
    public static final int about_unknow=0x7f07004e;
    public static final int about_version=0x7f070051;
    public static final int access_token_null=0x7f070040;
    public static final int activity=0x7f0700f9;
    public static final int allbrand=0x7f07007e;
    public static final int alltype=0x7f07007f;
    public static final int apiCancel=0x7f07003c;
    /**
     * app_name is index 0x13 (decimal 19) and app_name_en is 0x100 (decimal 256). Names that are
     * alike can have far-apart ids.
     */
    public static final int app_name=0x7f070013;
    public static final int app_name_en=0x7f070100;
    public static final int auth=0x7f070039;
    public static final int auth_succ=0x7f07003f;
    public static final int back=0x7f0700f6;
    /**
     * button_ok (0x74) and button_no (0x75) fall in the middle of the scannerresult_ range,
     * filling the two gaps that range leaves.
     */
    public static final int button_no=0x7f070075;
    public static final int button_ok=0x7f070074;
    /**
     * cancel is index 2 and ensure is index 1, both near the bottom of the range even though their
     * names sort into the middle of the class.
     */
    public static final int cancel=0x7f070002;
    public static final int cancel_install_alipay=0x7f070009;
    public static final int cancel_install_msp=0x7f070008;
    public static final int checkinternet=0x7f07003d;
    public static final int chucuole=0x7f0700d4;
    public static final int clear=0x7f070105;
    public static final int close=0x7f0700fc;
    public static final int code=0x7f07003a;
    public static final int config=0x7f0700f8;
    public static final int config_about=0x7f07005c;
    public static final int config_about_solmeto=0x7f07005f;
    public static final int config_datasource=0x7f07005d;
    public static final int config_feedback=0x7f070054;
    public static final int config_mine=0x7f070056;
    public static final int config_neterro=0x7f070053;
    public static final int config_push=0x7f070059;
    public static final int config_push_msg=0x7f07005a;
    public static final int config_push_weather_msg=0x7f07005b;
    public static final int config_share=0x7f070058;
    public static final int config_storagefolder=0x7f070057;
    public static final int config_sug_feedb=0x7f07005e;
    public static final int config_weibo_login=0x7f070055;
    /**
     * confirm_title is index 0, 0x7f070000, the lowest string id here.
     */
    public static final int confirm_title=0x7f070000;
    public static final int content_description_icon=0x7f070003;
    public static final int copyrights=0x7f070104;
    public static final int dataerro=0x7f0700db;
    public static final int datasource=0x7f070101;
    public static final int datasource_datasource=0x7f070060;
    public static final int delete=0x7f070095;
    public static final int deleteall=0x7f070096;
    public static final int download=0x7f070006;
    public static final int download_fail=0x7f070007;
    /**
     * The drop_down_list_ strings are split into two blocks: header strings take 0x107 to 0x10a
     * (default, pull, release, loading) and footer strings take 0x10b to 0x10d. Name order lists
     * the footer first even though its indexes are higher.
     */
    public static final int drop_down_list_footer_default_text=0x7f07010b;
    public static final int drop_down_list_footer_loading_text=0x7f07010c;
    public static final int drop_down_list_footer_no_more_text=0x7f07010d;
    public static final int drop_down_list_header_default_text=0x7f070107;
    public static final int drop_down_list_header_loading_text=0x7f07010a;
    public static final int drop_down_list_header_pull_text=0x7f070108;
    public static final int drop_down_list_header_release_text=0x7f070109;
    public static final int editprofile=0x7f0700ef;
    public static final int editprofile_newname=0x7f0700f1;
    public static final int editprofile_oldname=0x7f0700f0;
    public static final int ensure=0x7f070001;
    /**
     * The error_ fields cover 0xe9 to 0xed. error_data_prase holds the lowest index, 0xe9,
     * although error_data_build is declared first.
     */
    public static final int error_data_build=0x7f0700ea;
    public static final int error_data_prase=0x7f0700e9;
    public static final int error_net_server=0x7f0700ec;
    public static final int error_net_timeout=0x7f0700eb;
    public static final int error_unknown=0x7f0700ed;
    public static final int errotype=0x7f0700b3;
    public static final int errounknow=0x7f0700b4;
    public static final int erroyanzheng=0x7f0700b6;
    public static final int favorite_delfailue=0x7f070094;
    public static final int favorite_delsuccess=0x7f070093;
    public static final int female=0x7f070084;
    public static final int flaunt=0x7f0700f5;
    public static final int forwardstep=0x7f0700ad;
    /**
     * hello is index 0x43 and hello_world is 0x3e. Neither value can be derived from the other.
     */
    public static final int hello=0x7f070043;
    public static final int hello_world=0x7f07003e;
    public static final int home=0x7f0700f4;
    /**
     * The home_ fields fill 0x44 to 0x4d, ten entries for ten fields, but in a different order
     * from their declaration.
     */
    public static final int home_exit=0x7f070046;
    public static final int home_journal=0x7f070049;
    public static final int home_learn=0x7f07004a;
    public static final int home_quicksearch=0x7f070048;
    public static final int home_recommend=0x7f07004c;
    public static final int home_search_hint=0x7f070047;
    public static final int home_skin_problem=0x7f07004b;
    public static final int home_test=0x7f070045;
    public static final int home_test_version=0x7f07004d;
    public static final int home_testresult=0x7f070044;
    public static final int image_content=0x7f070106;
    public static final int inputyanzheng=0x7f0700b5;
    public static final int install_alipay=0x7f07000c;
    public static final int install_msp=0x7f07000b;
    public static final int invite_succ=0x7f070042;
    public static final int invite_text=0x7f070099;
    public static final int login=0x7f070089;
    public static final int magic_atleast=0x7f070097;
    public static final int magic_loading=0x7f070098;
    public static final int male=0x7f070085;
    public static final int mblogdetail=0x7f070037;
    public static final int menu_settings=0x7f070014;
    public static final int myreservation=0x7f0700fd;
    public static final int nearbypeople=0x7f070028;
    public static final int nearbyweibo=0x7f070029;
    public static final int nearphotolist=0x7f070034;
    public static final int nextstep=0x7f0700aa;
    public static final int nomore=0x7f0700b8;
    public static final int noproduct=0x7f0700b7;
    public static final int pagedetailinfo=0x7f070030;
    public static final int pageinfo=0x7f07002b;
    public static final int pagephotolist=0x7f07002f;
    public static final int pageproductlist=0x7f07002c;
    public static final int pageuserlist=0x7f07002d;
    public static final int pageweibolist=0x7f07002e;
    public static final int personal_book=0x7f0700b0;
    public static final int personal_deal=0x7f0700a6;
    public static final int personal_email=0x7f07009a;
    public static final int personal_erro=0x7f07009e;
    public static final int personal_erroemail=0x7f0700a1;
    public static final int personal_failue=0x7f0700a4;
    public static final int personal_guest=0x7f0700a3;
    public static final int personal_inputemail=0x7f0700a7;
    public static final int personal_inputhint=0x7f0700a8;
    public static final int personal_neterro=0x7f0700a5;
    public static final int personal_newname=0x7f07009b;
    public static final int personal_putongvip=0x7f0700ae;
    public static final int personal_pwd=0x7f0700a0;
    public static final int personal_pwderro=0x7f07009f;
    public static final int personal_pwdhint=0x7f0700ac;
    public static final int personal_score=0x7f0700af;
    public static final int personal_success=0x7f0700a2;
    public static final int personal_weibologin=0x7f0700a9;
    public static final int personal_yixiayouxiang=0x7f0700ab;
    public static final int poipage=0x7f070036;
    public static final int poiphotolist=0x7f070035;
    public static final int post_weibo=0x7f070027;
    public static final int problem=0x7f0700fb;
    public static final int processing=0x7f070005;
    public static final int prodinfo_baoshi=0x7f0700c3;
    public static final int prodinfo_buy=0x7f0700be;
    public static final int prodinfo_kangmin=0x7f0700c4;
    public static final int prodinfo_kongyou=0x7f0700c2;
    public static final int prodinfo_meibai=0x7f0700c5;
    public static final int prodinfo_mistake=0x7f0700bd;
    public static final int prodinfo_nosource=0x7f0700c0;
    public static final int prodinfo_quzhou=0x7f0700c6;
    public static final int prodinfo_source=0x7f0700bf;
    public static final int prodinfo_used=0x7f0700c9;
    public static final int prodinfo_using=0x7f0700bc;
    public static final int prodinfo_wanan=0x7f0700c8;
    public static final int prodinfo_wish=0x7f0700bb;
    public static final int prodinfo_xiangguan=0x7f0700ca;
    public static final int prodinfo_zero=0x7f0700c7;
    public static final int prodinfo_zhimin=0x7f0700c1;
    public static final int profile_erro=0x7f07009c;
    public static final int profile_success=0x7f07009d;
    /**
     * The six pull_to_refresh_ labels take 0x0d to 0x12. The plain group holds pull 0x0d, release
     * 0x0e and refreshing 0x0f, and the from_bottom group repeats that order at 0x10 to 0x12.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f070010;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070012;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f070011;
    public static final int pull_to_refresh_pull_label=0x7f07000d;
    public static final int pull_to_refresh_refreshing_label=0x7f07000f;
    public static final int pull_to_refresh_release_label=0x7f07000e;
    public static final int qrcode=0x7f070038;
    public static final int record=0x7f0700f7;
    public static final int redo=0x7f07000a;
    public static final int refresh=0x7f070004;
    public static final int retest=0x7f0700fa;
    public static final int revoke_auth_succ=0x7f070041;
    public static final int scanner_complete=0x7f0700f2;
    public static final int scanner_noresult=0x7f0700f3;
    public static final int scanner_submit=0x7f0700ee;
    public static final int scanner_text=0x7f070061;
    /**
     * The scannerresult_ fields span 0x62 (type) to 0x78 (prodetail), twenty-one fields across
     * twenty-three indexes; the two missing indexes, 0x74 and 0x75, belong to button_ok and
     * button_no.
     */
    public static final int scannerresult_benefit=0x7f070071;
    public static final int scannerresult_cancel=0x7f07006c;
    public static final int scannerresult_exist=0x7f070065;
    public static final int scannerresult_failure=0x7f070067;
    public static final int scannerresult_fitlevel=0x7f070076;
    public static final int scannerresult_full=0x7f07006b;
    public static final int scannerresult_gift=0x7f070064;
    public static final int scannerresult_gototest=0x7f070072;
    public static final int scannerresult_harmful=0x7f070070;
    public static final int scannerresult_load=0x7f07006f;
    public static final int scannerresult_loading=0x7f07006d;
    public static final int scannerresult_prodetail=0x7f070078;
    public static final int scannerresult_proname=0x7f070066;
    public static final int scannerresult_qiuck=0x7f07006a;
    public static final int scannerresult_result=0x7f070063;
    public static final int scannerresult_startest=0x7f070073;
    public static final int scannerresult_testversion=0x7f070068;
    public static final int scannerresult_title=0x7f070069;
    public static final int scannerresult_type=0x7f070062;
    public static final int scannerresult_veryfit=0x7f070077;
    public static final int scannerresult_wait=0x7f07006e;
    public static final int search_filter=0x7f0700ce;
    public static final int search_hot=0x7f0700cc;
    public static final int search_price=0x7f0700cd;
    public static final int search_recommend=0x7f0700cb;
    public static final int searchfilter_brand=0x7f0700d0;
    public static final int searchfilter_chosed=0x7f0700cf;
    public static final int searchfilter_price=0x7f0700d2;
    public static final int searchfilter_type=0x7f0700d1;
    public static final int searchpop_neterro=0x7f070079;
    public static final int searchpop_nojournal=0x7f07007a;
    public static final int searchpricelevel=0x7f070103;
    public static final int sharedialog_guwen=0x7f07007c;
    public static final int sharedialog_nowechat=0x7f07007b;
    public static final int shoucang_fail=0x7f0700ba;
    public static final int shuocang_suc=0x7f0700b9;
    public static final int sso=0x7f07003b;
    public static final int stop=0x7f0700d3;
    public static final int submit_failure=0x7f0700b2;
    public static final int submit_success=0x7f0700b1;
    /**
     * test_full is index 0xff and test_quick is 0xfe, the reverse of their declaration order.
     */
    public static final int test_full=0x7f0700ff;
    public static final int test_quick=0x7f0700fe;
    public static final int testcontent=0x7f070026;
    public static final int testquestion_atleatone=0x7f0700d7;
    public static final int testquestion_nopro=0x7f0700d8;
    public static final int testquestion_shangyiti=0x7f0700d9;
    public static final int testquestion_xiayiti=0x7f0700da;
    public static final int testresult2_fulltest=0x7f0700e0;
    public static final int testresult2_functions=0x7f0700e8;
    public static final int testresult2_iwannaqus=0x7f0700e7;
    public static final int testresult2_noproblem=0x7f0700de;
    public static final int testresult2_reason=0x7f0700e4;
    public static final int testresult2_recommend=0x7f0700e1;
    public static final int testresult2_report=0x7f0700df;
    public static final int testresult2_suggestion=0x7f0700e5;
    public static final int testresult2_suggestion2=0x7f0700e6;
    public static final int testresult2_testresult=0x7f0700e2;
    public static final int testresult2_title=0x7f0700e3;
    public static final int testresult_fangan=0x7f0700dc;
    public static final int testresult_problem=0x7f0700dd;
    public static final int title_activity_main=0x7f070015;
    /**
     * The thirteen umeng_common_ fields fill 0x10e to 0x11a with no gaps. info_exist holds the
     * lowest index and icon the highest.
     */
    public static final int umeng_common_action_cancel=0x7f070112;
    public static final int umeng_common_action_continue=0x7f070111;
    public static final int umeng_common_action_info_exist=0x7f07010e;
    public static final int umeng_common_action_pause=0x7f070110;
    public static final int umeng_common_download_failed=0x7f070117;
    public static final int umeng_common_download_finish=0x7f070118;
    public static final int umeng_common_download_notification_prefix=0x7f070113;
    public static final int umeng_common_icon=0x7f07011a;
    public static final int umeng_common_info_interrupt=0x7f07010f;
    public static final int umeng_common_network_break_alert=0x7f070116;
    public static final int umeng_common_patch_finish=0x7f070119;
    public static final int umeng_common_start_download_notification=0x7f070114;
    public static final int umeng_common_start_patch_notification=0x7f070115;
    public static final int userinfo=0x7f07002a;
    /**
     * The userinfodialog_ fields spread between 0x7d and 0x88 without being adjacent. female
     * (0x84) and male (0x85) fall between them.
     */
    public static final int userinfodialog_age=0x7f070080;
    public static final int userinfodialog_area=0x7f070081;
    public static final int userinfodialog_choice=0x7f07007d;
    public static final int userinfodialog_iam=0x7f070083;
    public static final int userinfodialog_in=0x7f070087;
    public static final int userinfodialog_no=0x7f070088;
    public static final int userinfodialog_uself=0x7f070082;
    public static final int userinfodialog_year=0x7f070086;
    public static final int usertrends=0x7f070031;
    public static final int web_back=0x7f0700d5;
    public static final int web_go=0x7f0700d6;
    public static final int weibobrowser=0x7f070032;
    public static final int weibomap=0x7f070033;
    /**
     * The sixteen weibosdk_ fields fill 0x16 to 0x25 exactly. attention is 0x16 and fav is 0x25,
     * while delete_all, declared second, holds 0x17.
     */
    public static final int weibosdk_app_name=0x7f07001a;
    public static final int weibosdk_attention=0x7f070016;
    public static final int weibosdk_cancel=0x7f070019;
    public static final int weibosdk_close=0x7f07001d;
    public static final int weibosdk_comment=0x7f070023;
    public static final int weibosdk_del_pic=0x7f070022;
    public static final int weibosdk_delete_all=0x7f070017;
    public static final int weibosdk_fav=0x7f070025;
    public static final int weibosdk_forward=0x7f070024;
    public static final int weibosdk_ok=0x7f070018;
    public static final int weibosdk_photo=0x7f07001c;
    public static final int weibosdk_please_login=0x7f07001f;
    public static final int weibosdk_send=0x7f07001b;
    public static final int weibosdk_send_failed=0x7f070021;
    public static final int weibosdk_send_sucess=0x7f070020;
    public static final int weibosdk_share_dialog_title=0x7f07001e;
    public static final int wordfromfounder=0x7f070102;
    /**
     * The nine xslider_ fields fill 0x8a to 0x92 with no gaps: home 0x8a, scanner 0x8b, stadiun
     * 0x8c, newproduct 0x8d, magic 0x8e, store 0x8f, ppl 0x90, invite 0x91 and setting 0x92. The
     * sequence follows directly after login at 0x89.
     */
    public static final int xslider_home=0x7f07008a;
    public static final int xslider_invite=0x7f070091;
    public static final int xslider_magic=0x7f07008e;
    public static final int xslider_newproduct=0x7f07008d;
    public static final int xslider_ppl=0x7f070090;
    public static final int xslider_scanner=0x7f07008b;
    public static final int xslider_setting=0x7f070092;
    public static final int xslider_stadiun=0x7f07008c;
    public static final int xslider_store=0x7f07008f;
}
