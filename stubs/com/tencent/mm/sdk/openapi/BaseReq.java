// Stand-in for the WeChat SDK's request base class (com.tencent.mm.sdk.openapi.BaseReq).
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
