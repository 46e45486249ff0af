// Stand-in for the WeChat SDK's response base class (com.tencent.mm.sdk.openapi.BaseResp): the error code
// WeChat answers with (0 ok, -2 cancelled, -4 denied).
package com.tencent.mm.sdk.openapi;

public class BaseResp {

	public int errCode;
}
