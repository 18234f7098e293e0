/*
 * Exception subclass that carries only a message string.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.exception

class TemplateException(message: String) : Exception(message)
