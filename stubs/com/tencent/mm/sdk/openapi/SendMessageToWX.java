// Stand-in for the WeChat SDK's share message (com.tencent.mm.sdk.openapi.SendMessageToWX): its request
// carries the transaction, the message and the scene (1 = timeline).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
