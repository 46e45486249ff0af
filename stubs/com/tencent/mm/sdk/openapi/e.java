// Stand-in for the WeChat SDK's API under its obfuscated name (com.tencent.mm.sdk.openapi.e, IWXAPI), as the
// share dialog uses it: a(String) registerApp, a() isWXAppInstalled, a(j) sendReq.
package com.tencent.mm.sdk.openapi;

public interface e extends IWXAPI {

	boolean a(String appId);

	boolean a();

	boolean a(j req);
}
