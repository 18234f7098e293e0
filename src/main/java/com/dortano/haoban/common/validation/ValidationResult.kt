/*
 * Carries a pass or fail flag with an optional tip message; success() leaves the tip null.
 */
package com.dortano.haoban.common.validation

class ValidationResult(
    var isValid: Boolean,
    var tip: String? = null
) {
    companion object {
        fun success() : ValidationResult {
            return ValidationResult(true)
        }

        fun obtain(valid: Boolean, tip: String) : ValidationResult {
            return ValidationResult(valid, tip)
        }
    }
}
