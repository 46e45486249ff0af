// Stand-in for Baidu location's listener (com.baidu.location.BDLocationListener): gets each fix.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
