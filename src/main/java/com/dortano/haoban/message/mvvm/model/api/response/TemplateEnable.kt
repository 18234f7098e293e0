/*
 * Template-message flag with a chat countdown, enabled only when both allow it.
 */
package com.dortano.haoban.message.mvvm.model.api.response

data class TemplateEnable(
    val isTemplateMessage: Int,
    val chatCountdown: Int?
) {
    /**
     * Needs the flag to be 1 and a positive countdown, and a null countdown counts as 0, so (1,
     * null) is not enabled.
     */
    fun isEnable() = isTemplateMessage == 1 && (chatCountdown ?: 0) > 0
}
