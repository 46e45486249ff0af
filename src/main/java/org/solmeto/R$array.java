/*
 * Maps three array resource names to consecutive int identifiers, held as constants.
 */
package org.solmeto;

    public final class R$array {
        public static final int api_types = 2131427328;
        public static final int examples = 2131427329;
        public static final int provinces = 2131427330;

        public R$array() {
        }
    }
