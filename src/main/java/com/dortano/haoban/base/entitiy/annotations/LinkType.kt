/*
 * Jump target kinds: 0 opens a network address and 1 jumps within the app; no IntDef enforces
 * these values.
 */
package com.dortano.haoban.base.entitiy.annotations

/**
 * 跳转类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LinkType {
    companion object {
        /**
         * 网络地址
         */
        const val TYPE_NET_ADDRESS = 0

        /**
         * 内部应用跳转
         */
        const val TYPE_INNER_APPLICATION = 1
    }
}
