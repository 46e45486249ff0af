/*
 * Holds one int identifier per animation resource. Other code reads each one by its name, and none
 * of them changes at run time. Each field is a compile-time constant, so Java copies its value
 * into the classes that use it. Editing a value here does not update callers that were already
 * compiled against the old one.
 */
package org.solmeto;

    public final class R$anim {
        public static final int enteralpha = 2130968576;
        public static final int exitalpha = 2130968577;
        public static final int journal_hot_label = 2130968578;
        public static final int push_down_in = 2130968579;
        public static final int push_down_out = 2130968580;
        public static final int push_left_in = 2130968581;
        public static final int push_left_out = 2130968582;
        public static final int push_right_in = 2130968583;
        public static final int push_right_out = 2130968584;
        public static final int push_up_in = 2130968585;
        public static final int push_up_out = 2130968586;
        public static final int scale_to_double_size = 2130968587;
        public static final int scale_to_half_size = 2130968588;
        public static final int slide_in_from_bottom = 2130968589;
        public static final int slide_in_from_top = 2130968590;
        public static final int slide_out_to_bottom = 2130968591;
        public static final int slide_out_to_top = 2130968592;
        public static final int zoomin = 2130968593;
        public static final int zoomout = 2130968594;

        /**
         * The constructor does nothing. Every member is static, so reading an identifier needs no
         * instance.
         */
        public R$anim() {
        }
    }
