/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
