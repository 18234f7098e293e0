/*
 * A runtime-retained javax.inject qualifier that tells apart bindings of one type.
 */
package com.dortano.haoban.phonebook.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

@Retention(RUNTIME)
@Qualifier
annotation class Qualifier2
