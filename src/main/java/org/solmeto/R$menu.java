/*
 * Holds the single menu resource id, activity_main, whose type byte 0x0c sets it apart from the
 * layout id of the same name.
 */
package org.solmeto;

public final class R$menu {
    public static final int activity_main=0x7f0c0000;
}
