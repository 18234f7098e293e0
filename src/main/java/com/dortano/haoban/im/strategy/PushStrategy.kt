/*
 * Contract with one method that sets up vendor offline push.
 */
package com.dortano.haoban.im.strategy

interface PushStrategy {

    /**
     * 设置专属厂商离线推送
     */
    fun setupPush()
}
