/*
 * Assigns an int identifier to each custom attribute name, one static constant per attribute. The
 * fields are listed alphabetically, but their values follow a different order. So neighbours in
 * this file are not neighbours by value, and code that needs a particular value must look it up
 * rather than count lines. The 62 values span 2130771968 to 2130772029 with no gaps and no
 * repeats.
 */
package org.solmeto;

    public final class R$attr {
        /**
         * The three bar_ attributes hold adjacent values: name at 2130771997, then value, then
         * color at 2130771999. Their order by value differs from the order listed here.
         */
        public static final int bar_color = 2130771999;
        public static final int bar_name = 2130771997;
        public static final int bar_value = 2130771998;
        public static final int cate = 2130771992;
        public static final int drawSelectorOnTop = 2130772016;
        public static final int image = 2130771993;
        public static final int isAutoLoadOnBottom = 2130771989;
        public static final int isDropDownStyle = 2130771987;
        public static final int isOnBottomStyle = 2130771988;
        /**
         * The six itb_ attributes take the top of the range, 2130772024 to 2130772029. Text
         * content comes first and image visible comes last.
         */
        public static final int itb_image_background = 2130772028;
        public static final int itb_image_src = 2130772027;
        public static final int itb_image_visible = 2130772029;
        public static final int itb_text_background = 2130772026;
        public static final int itb_text_color = 2130772025;
        public static final int itb_text_content = 2130772024;
        public static final int left_mode = 2130772014;
        public static final int leftsrc = 2130772008;
        public static final int lefttext = 2130772010;
        public static final int leftvisibility = 2130772009;
        public static final int numColumns = 2130772017;
        /**
         * The ptr attributes take the lowest block, 2130771968 through 2130771986.
         * ptrRefreshableViewBackground is at the bottom and ptrDrawableBottom at the top. They are
         * shuffled relative to the listing but contiguous by value.
         */
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
        /**
         * The rb_ values run selected, toggle, text, from 2130772018 to 2130772020, not in the
         * order listed.
         */
        public static final int rb_selected = 2130772018;
        public static final int rb_text = 2130772020;
        public static final int rb_toggle = 2130772019;
        public static final int read = 2130771996;
        public static final int recommend = 2130771991;
        public static final int right_mode = 2130772015;
        public static final int rightsrc = 2130772011;
        public static final int righttext = 2130772013;
        public static final int rightvisibility = 2130772012;
        /**
         * The eight ring_ attributes fill 2130772000 to 2130772007, starting with ring_name. So
         * ring_color is the second value of that run, not the first.
         */
        public static final int ring_color = 2130772002;
        public static final int ring_head_text = 2130772005;
        public static final int ring_head_visible = 2130772003;
        public static final int ring_name = 2130772000;
        public static final int ring_tail_text = 2130772006;
        public static final int ring_tail_visible = 2130772004;
        public static final int ring_value = 2130772001;
        public static final int ring_view_visible = 2130772007;
        public static final int text = 2130772021;
        public static final int textColor = 2130772022;
        public static final int textSize = 2130772023;
        public static final int title = 2130771990;
        public static final int title_size = 2130771994;
        public static final int visibility = 2130771995;

        public R$attr() {
        }
    }
