/*
 * Gives each dimension resource name an int identifier, held as an inlined static constant. The 22
 * values run from 2131361792 to 2131361813 with no gaps or repeats. Their order has no relation to
 * the alphabetical listing.
 */
package org.solmeto;

    public final class R$dimen {
        public static final int activity_horizontal_margin = 2131361805;
        public static final int activity_vertical_margin = 2131361806;
        /**
         * The drop_down_list dimensions are contiguous from 2131361807 to 2131361813. Header
         * padding top comes first and footer button height last.
         */
        public static final int drop_down_list_footer_button_height = 2131361813;
        public static final int drop_down_list_footer_button_margin_left = 2131361812;
        public static final int drop_down_list_footer_progress_bar_height = 2131361811;
        public static final int drop_down_list_header_padding_bottom = 2131361808;
        public static final int drop_down_list_header_padding_top = 2131361807;
        public static final int drop_down_list_header_progress_bar_height = 2131361810;
        public static final int drop_down_list_header_release_min_distance = 2131361809;
        public static final int header_footer_left_right_padding = 2131361795;
        public static final int header_footer_top_bottom_padding = 2131361796;
        /**
         * The indicator dimensions start the range: right padding at 2131361792, then corner
         * radius, then internal padding.
         */
        public static final int indicator_corner_radius = 2131361793;
        public static final int indicator_internal_padding = 2131361794;
        public static final int indicator_right_padding = 2131361792;
        /**
         * The padding sizes ascend by value in the order small, medium, large, from 2131361797 to
         * 2131361799.
         */
        public static final int padding_large = 2131361799;
        public static final int padding_medium = 2131361798;
        public static final int padding_small = 2131361797;
        public static final int shadow_height = 2131361804;
        public static final int weibosdk_dialog_bottom_margin = 2131361803;
        /**
         * The four weibosdk_dialog margins fill 2131361800 to 2131361803 in the order left, top,
         * right, bottom.
         */
        public static final int weibosdk_dialog_left_margin = 2131361800;
        public static final int weibosdk_dialog_right_margin = 2131361802;
        public static final int weibosdk_dialog_top_margin = 2131361801;

        public R$dimen() {
        }
    }
