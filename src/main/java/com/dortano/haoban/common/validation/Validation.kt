/*
 * Turns form-field LiveData into LiveData streams of ValidationResult. Most single-field checks
 * use Transformations.map, replace null with an empty string, and pass the value to an HBPatterns
 * predicate with an empty message. Checks that depend on several sources use a MediatorLiveData
 * that re-reads the current values of every source whenever any one of them emits. The vararg
 * validation folds per-field results into one form-level result. As with any LiveData
 * transformation, nothing is computed until the returned LiveData has an active observer.
 */
package com.dortano.haoban.common.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.dortano.haoban.common.lang.Date
import com.google.common.base.Preconditions

object Validation {
    /**
     * Valid only when the emitted collection has at least one element, so an empty list yields an
     * invalid result.
     */
    fun notEmpty(liveData: LiveData<Collection<*>>) = Transformations.map(liveData) {
        ValidationResult.obtain(it.size > 0, "")
    }

    fun <T> validation(
        liveData: LiveData<T>,
        validator: Validator<T>
    ) = MediatorLiveData<ValidationResult>()
        .apply {
            // The validator runs again on every emission, and the mediator holds no value until
            // the source first emits.
            addSource(liveData) {
                value = validator.validation(it)
            }
        }

    fun enterpriseValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        // Null is turned into an empty string, so the HBPatterns predicate always receives a
        // non-null value.
        ValidationResult.obtain(HBPatterns.isValidEnterpriseName(it ?: ""), "")
    }

    fun enterpriseSizeValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidEnterpriseSize(it ?: ""), "")
    }

    fun enterpriseAreaValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidEnterpriseArea(it ?: ""), "")
    }

    fun departmentValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidDepartment(it ?: ""), "")
    }

    fun groupValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidGroupName(it ?: ""), "")
    }

    fun storeValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidStore(it ?: ""), "")
    }

    fun storeCodeValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidStoreCode(it ?: ""), "")
    }

    fun dateValidation(dateLd: LiveData<Date>) = Transformations.map(dateLd) {
        // Every emitted date is accepted, so this result is always valid once the source emits.
        ValidationResult.obtain(true, "")
    }

    fun departureReasonValidation(departureReasonLd: LiveData<Int>) = Transformations.map(departureReasonLd) {
        // Accepts only values 1 through 9: 5 passes, while 0, 10 or null fail.
        val validDepartureReason =
            if (departureReasonLd.value != null
                && (departureReasonLd.value!! > 0)
                && (departureReasonLd.value!! < 10)
            ) {
                true
            } else {
                false
            }
        ValidationResult.obtain(validDepartureReason, "")
    }

    fun staffValidation(nameLd: LiveData<String>) = Transformations.map(nameLd) {
        ValidationResult.obtain(HBPatterns.isValidStaffName(it ?: ""), "")
    }

    fun staffCodeValidation(staffCodeLd: LiveData<String>) = Transformations.map(staffCodeLd) {
        ValidationResult.obtain(HBPatterns.isValidStaffCode(it ?: ""), "")
    }

    fun verifyCodeValidation(verifyCodeLd: LiveData<String>) = Transformations.map(verifyCodeLd) {
        ValidationResult.obtain(HBPatterns.isValidVerificationCode(it ?: ""), "")
    }

    fun loginPWDValidation(pwdLd: LiveData<String?>) = Transformations.map(pwdLd) {
        // A null password gives a null length, and `in` on a nullable Int returns false for null,
        // so null fails here.
        val validPwd = it?.length in 6..20
        // Any Unicode space character also fails the check, so "abc def" is rejected even though
        // it is seven characters long.
        ValidationResult.obtain(
            it != null
                    && validPwd
                    && it.none { c ->
                Character.isSpaceChar(c)
            }, ""
        )
    }

    // 6 to 20 characters, not all the same character, no whitespace
    fun passwordValidation(pwdLd: LiveData<String?>) = Transformations.map(pwdLd) {
        println("check")
        // A string made of one repeated character fails: "aaaaaa" is rejected and "aaaaab" passes.
        var validPwd = it?.length in 6..20
        validPwd = it != null
                && validPwd
                && it.any { c -> c != it[0] }
        if (validPwd && it != null) {
            // This check runs only if the length and variety checks passed, and isWhitespace also
            // catches tabs and newlines, which the isSpaceChar test in loginPWDValidation does
            // not.
            validPwd = it.none { c ->
                val hasSpaceChar = c.isWhitespace()
                if (hasSpaceChar) {
                    println("has a SpaceChar")
                }
                hasSpaceChar
            }
        }
        println("result = $validPwd")
        ValidationResult.obtain(
            validPwd, ""
        )
    }

    fun positionValidation(nameLd: LiveData<String?>) = Transformations.map(nameLd) {
        ValidationResult.obtain(
            HBPatterns.isValidPositionName(it ?: ""),
            ""
        )
    }

    fun validatePhoneNumber(
        region: LiveData<String>,
        phoneNumber: LiveData<String>
    ) = MediatorLiveData<ValidationResult>()
        .apply {
            // Both sources feed the same logic, so changing either the region or the number
            // re-validates the pair using both current values.
            addSource(region) {
                if (region.value == "86") {
                    // For region "86" only the length is checked: an 11-character value passes and
                    // a 10-character one fails.
                    value = ValidationResult(phoneNumber.value?.length == 11)
                } else {
                    value = ValidationResult.obtain(
                        HBPatterns.isValidPhoneNumber(phoneNumber.value, region.value), ""
                    )
                }
            }
            addSource(phoneNumber) {
                if (region.value == "86") {
                    value = ValidationResult(it?.length == 11)
                } else {
                    value = ValidationResult.obtain(
                        HBPatterns.isValidPhoneNumber(phoneNumber.value, region.value), ""
                    )
                }
            }
        }

    fun validationEqual(
        liveData1: LiveData<*>,
        liveData2: LiveData<*>
    ): MediatorLiveData<ValidationResult> {
        Preconditions.checkNotNull(liveData1)
        Preconditions.checkNotNull(liveData2)
        return MediatorLiveData<ValidationResult>().apply {
            addSource(liveData1) {
                // Equality uses equals on the current values, and a null first value always fails,
                // so two null sources never count as equal.
                if (liveData1.value != null && liveData1.value == liveData2.value) {
                    value = ValidationResult.success()
                } else {
                    value = ValidationResult.obtain(false, "")
                }
            }
            addSource(liveData2) {
                if (liveData1.value != null && liveData1.value == liveData2.value) {
                    value = ValidationResult.success()
                } else {
                    value = ValidationResult.obtain(false, "")
                }
            }
        }
    }

    fun notEmptyValidation(liveData: LiveData<ArrayList<String>>) =
        Transformations.map(liveData) {
            // The check reads the source's current value and needs at least one string to pass.
            val valid = liveData.value != null && liveData.value!!.size > 0
            ValidationResult.obtain(valid, "")
        }

    // Emits the first missing or invalid result, or success when all are valid
    fun validation(
        vararg liveDataList: LiveData<ValidationResult>
    ) = MediatorLiveData<ValidationResult>()
        .apply {
            liveDataList.forEach {
                // Every result source triggers a full rescan in argument order, so the earliest
                // failing argument decides what is reported. For example, given [valid, invalid B,
                // invalid C], the output is B.
                addSource(it) {
                    var isSuccess = true
                    loop@ for (data in liveDataList) {
                        if (data.value == null || data.value?.isValid == false) {
                            // When a source has not emitted yet, this sets the output to null
                            // rather than to a failing ValidationResult.
                            value = data.value
                            isSuccess = false
                            break@loop
                        }
                    }
                    if (isSuccess) {
                        value = ValidationResult.success()
                    }
                }
            }
        }
}
