// Stand-in for zxing's Result under the app's obfuscated copy (com.a.a.l): the decoded text, a() = getText().
package com.a.a;

public class l {

	private final String text;

	public l(String text) {
		this.text = text;
	}

	public String a() {
		return text;
	}
}
