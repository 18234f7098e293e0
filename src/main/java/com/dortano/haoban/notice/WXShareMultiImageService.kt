package com.dortano.haoban.notice

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * The accessibility service the user turns on for multi-image sharing: when WXShareImagesPickAct has
 * just handed images to WeChat's Moments composer, it presses that screen's publish button once.
 */
class WXShareMultiImageService : AccessibilityService() {

    companion object {
        /** Set by the picker before it opens WeChat; cleared once publish is pressed. */
        @Volatile
        var pendingPublish = false

        const val PUBLISH_TEXT = "发表"
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (!pendingPublish || event.packageName?.toString() != "com.tencent.mm") return
        val root = rootInActiveWindow ?: return
        root.findAccessibilityNodeInfosByText(PUBLISH_TEXT)
            .firstOrNull { it.isEnabled && it.isClickable }
            ?.let {
                if (it.performAction(AccessibilityNodeInfo.ACTION_CLICK)) pendingPublish = false
            }
    }

    override fun onInterrupt() {
    }
}
