package org.solmeto;

public final class R {
}
