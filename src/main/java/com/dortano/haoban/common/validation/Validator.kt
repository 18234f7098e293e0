/*
 * Implementations check a value of type T and return a ValidationResult.
 */
package com.dortano.haoban.common.validation

interface Validator<T> {
    fun validation(t : T) : ValidationResult
}
