/*
 * Gives each named color resource an int identifier as a static constant, so callers refer to a
 * color by name rather than by raw number. The 84 values cover 2131099648 through 2131099731, one
 * per field, with no gaps and no repeats. The alphabetical field order hides their real sequence.
 * The constants are inlined wherever they are used, so editing a value here changes nothing in
 * callers compiled earlier.
 */
package org.solmeto;

    public final class R$color {
        /**
         * The three TextColor fields run Black, White, Gray by value, from 2131099648 to
         * 2131099650, the lowest values in the class.
         */
        public static final int TextColorBlack = 2131099648;
        public static final int TextColorGray = 2131099650;
        public static final int TextColorWhite = 2131099649;
        public static final int ToastBgColor = 2131099651;
        public static final int bgColor = 2131099656;
        public static final int black = 2131099696;
        public static final int blue = 2131099700;
        public static final int btnColor = 2131099652;
        /**
         * Each button_ color comes in base, dark, pressed and dark pressed variants. By value, the
         * green set is base, dark, pressed, dark pressed at 2131099707 to 2131099710. The grey set
         * repeats that pattern at 2131099711 to 2131099714.
         */
        public static final int button_green = 2131099707;
        public static final int button_green_dark = 2131099708;
        public static final int button_green_dark_pressed = 2131099710;
        public static final int button_green_pressed = 2131099709;
        public static final int button_grey = 2131099711;
        public static final int button_grey_dark = 2131099712;
        public static final int button_grey_dark_pressed = 2131099714;
        public static final int button_grey_pressed = 2131099713;
        public static final int contents_text = 2131099666;
        public static final int dialog_tiltle_blue = 2131099662;
        /**
         * The downLoad colors form one run from 2131099657 to 2131099661. Text normal and text
         * pressed come first, then back normal, focus and pressed. So downLoadBackFocus, listed
         * first here, sits in the middle of the back colors by value.
         */
        public static final int downLoadBackFocus = 2131099660;
        public static final int downLoadBackNomal = 2131099659;
        public static final int downLoadBackPressed = 2131099661;
        public static final int downLoadTextNomal = 2131099657;
        public static final int downLoadTextPressed = 2131099658;
        public static final int drop_down_list_footer_font_color = 2131099692;
        public static final int drop_down_list_header_font_color = 2131099690;
        public static final int drop_down_list_header_second_font_color = 2131099691;
        public static final int encode_view = 2131099667;
        public static final int green = 2131099703;
        public static final int grey = 2131099695;
        public static final int halftrans = 2131099698;
        public static final int help_button_view = 2131099668;
        public static final int help_view = 2131099669;
        public static final int indigo = 2131099701;
        /**
         * khaki_dark takes 2131099730 and khaki takes 2131099731, the two highest values in the
         * class, in the reverse of their listed order.
         */
        public static final int khaki = 2131099731;
        public static final int khaki_dark = 2131099730;
        public static final int lightgreen = 2131099705;
        public static final int lightgrey = 2131099693;
        public static final int lightgrey2 = 2131099694;
        public static final int lightred = 2131099704;
        public static final int possible_result_points = 2131099670;
        /**
         * The ten pretty_ colors fill 2131099715 to 2131099724 in this order: pink, red, orange,
         * yellow, green, light blue, blue, light purple, purple, dust.
         */
        public static final int pretty_blue = 2131099721;
        public static final int pretty_dust = 2131099724;
        public static final int pretty_green = 2131099719;
        public static final int pretty_lightblue = 2131099720;
        public static final int pretty_lightpurple = 2131099722;
        public static final int pretty_orange = 2131099717;
        public static final int pretty_pink = 2131099715;
        public static final int pretty_purple = 2131099723;
        public static final int pretty_red = 2131099716;
        public static final int pretty_yellow = 2131099718;
        public static final int quartertrans = 2131099699;
        public static final int result_image_border = 2131099671;
        public static final int result_minor_text = 2131099672;
        public static final int result_points = 2131099673;
        public static final int result_text = 2131099674;
        public static final int result_view = 2131099675;
        public static final int sbc_header_text = 2131099676;
        public static final int sbc_header_view = 2131099677;
        /**
         * sbc_list_item, at 2131099678, sits between sbc_header_view and sbc_layout_view by value,
         * even though it is listed after both.
         */
        public static final int sbc_layout_view = 2131099679;
        public static final int sbc_list_item = 2131099678;
        public static final int sbc_page_number_text = 2131099680;
        public static final int sbc_snippet_text = 2131099681;
        public static final int secondbtntextColor = 2131099654;
        public static final int share_text = 2131099682;
        public static final int share_view = 2131099683;
        /**
         * status_view comes before status_text by value: 2131099684, then 2131099685.
         */
        public static final int status_text = 2131099685;
        public static final int status_view = 2131099684;
        public static final int test_color_1 = 2131099725;
        public static final int test_color_2 = 2131099726;
        public static final int test_color_3 = 2131099727;
        public static final int test_color_4 = 2131099728;
        public static final int test_color_5 = 2131099729;
        public static final int textColorforCheckBox = 2131099655;
        public static final int textColorforItemTitle = 2131099653;
        public static final int trans = 2131099697;
        public static final int transparent = 2131099686;
        public static final int viewfinder_frame = 2131099687;
        public static final int viewfinder_laser = 2131099688;
        public static final int viewfinder_mask = 2131099689;
        /**
         * These three colors fill 2131099663 to 2131099665 in the reverse of their listed order,
         * with the transparent one first.
         */
        public static final int weibosdk_dialog_title_blue = 2131099665;
        public static final int weibosdk_text_num_gray = 2131099664;
        public static final int weibosdk_transparent = 2131099663;
        public static final int white = 2131099702;
        public static final int yellow = 2131099706;

        public R$color() {
        }
    }
