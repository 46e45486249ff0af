// Stand-in for afinal's obfuscated FinalBitmap factory (net.tsz.afinal.b_2): a FinalBitmap made by a(Context).
package net.tsz.afinal;

import android.content.Context;

public class b_2 extends FinalBitmap {

	b_2(Context context) {
		super(context);
	}

	public static b_2 a(Context context) {
		return new b_2(context);
	}
}
