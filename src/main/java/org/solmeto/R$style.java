/*
 * Holds the sixteen style resource ids, each with package byte 0x7f and type byte 0x08. The
 * indexes 0x0 to 0xf each appear exactly once but not in declaration order, so a style is
 * referenced only by its constant.
 */
package org.solmeto;

public final class R$style {
    /**
     * AlertDialog is declared first because names sort character by character, and "Al" comes
     * before "Ap". Its index is 2.
     */
    public static final int AlertDialog=0x7f080002;
    /**
     * AppBaseTheme is index 0, the lowest style id, and AppTheme follows it at 1.
     */
    public static final int AppBaseTheme=0x7f080000;
    public static final int AppTheme=0x7f080001;
    /**
     * Theme_Transparent holds the highest index, 0xf. It is declared before the lowercase names
     * because uppercase letters sort first.
     */
    public static final int Theme_Transparent=0x7f08000f;
    public static final int chat_content_date_style=0x7f080009;
    public static final int chat_text_date_style=0x7f080008;
    public static final int chat_text_name_style=0x7f08000a;
    public static final int drop_down_list_footer_font_style=0x7f080007;
    public static final int drop_down_list_footer_progress_bar_style=0x7f080004;
    public static final int drop_down_list_header_font_style=0x7f080005;
    /**
     * Within the drop_down_list_ styles, the header progress bar is index 3, the lowest of that
     * group, which spans 3 to 7.
     */
    public static final int drop_down_list_header_progress_bar_style=0x7f080003;
    public static final int drop_down_list_header_second_font_style=0x7f080006;
    public static final int ingre_info=0x7f08000e;
    public static final int progressbar_v=0x7f08000b;
    public static final int text_shadow_black=0x7f08000c;
    public static final int text_shadow_white=0x7f08000d;
}
