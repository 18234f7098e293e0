/*
 * Message-less Throwable that marks a short, final page in a COMPLETE state.
 */
package com.dortano.haoban.common.arms.modules.http

class LoadFinishException : Throwable()
