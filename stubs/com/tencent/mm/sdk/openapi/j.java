// Stand-in for the WeChat SDK's share request under its obfuscated name (com.tencent.mm.sdk.openapi.j,
// SendMessageToWX.Req): a = transaction, b = message, c_3 = scene (1 = timeline).
package com.tencent.mm.sdk.openapi;

public class j extends BaseReq {

	public String a;
	public WXMediaMessage b;
	public int c_3;
}
