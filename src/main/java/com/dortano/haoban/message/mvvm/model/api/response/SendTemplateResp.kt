/*
 * Response holding an optional chat countdown as a nullable Long.
 */
package com.dortano.haoban.message.mvvm.model.api.response

data class SendTemplateResp(
    val chatCountdown: Long?
)
