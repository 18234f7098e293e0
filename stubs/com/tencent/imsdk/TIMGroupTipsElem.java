/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

/** A group tips element (no groups here: only its type is read). */
public class TIMGroupTipsElem extends TIMElem {
    private int tipsType;

    public int getTipsType() {
        return tipsType;
    }
}
