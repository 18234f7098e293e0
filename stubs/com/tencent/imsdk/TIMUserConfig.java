/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connListener;
    TIMGroupEventListener groupEventListener;
    boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }
}
