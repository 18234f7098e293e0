/*
 * Exception that carries only a message string.
 */
package com.dortano.haoban.im.exception

class IMException(message: String) : Exception(message)
