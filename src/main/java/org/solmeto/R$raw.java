/*
 * Holds the id of the one raw resource, beep, packed as package 0x7f, type 0x05 and entry 0.
 */
package org.solmeto;

public final class R$raw {
    public static final int beep=0x7f050000;
}
