// Stand-in for Baidu location's client options under their obfuscated name (com.baidu.location.r,
// LocationClientOption). The stand-in client reads the system's last known location, so it needs none
// of them.
package com.baidu.location;

public class r {

	public void a(String value) {
	}

	public void a(int value) {
	}

	public void b(boolean value) {
	}

	public void b(int value) {
	}

	public void c(boolean value) {
	}

	public void d(boolean value) {
	}
}
