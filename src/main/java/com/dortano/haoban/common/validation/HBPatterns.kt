package com.dortano.haoban.common.validation

import android.text.InputFilter
import android.text.TextUtils
import android.util.Patterns
import androidx.core.util.PatternsCompat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.regex.Pattern

object HBPatterns {

    val PHONE = Patterns.PHONE

    /**
     * Accepts six to ten letters or digits; the two lookaheads reject all-digit and all-letter
     * strings, so abc123 matches but 123456 does not.
     */
    val PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,10}$")

    val EMAIL_ADDRESS = PatternsCompat.EMAIL_ADDRESS

    /**
     * Exactly four digits under matches(), so 12345 fails.
     */
    val VERIFICATION_CODE = Pattern.compile("[0-9]{4}")

    val ENTERPRISE_NAME : Pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z\\d()（）]{2,32}")

    val GROUP_NAME = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9]{2,32}")

    val DEPARTMENT_NAME_PATTERN: Pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9]{2,32}")

    val STAFF_NAME : Pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9]{2,32}")

    val OFFICE_POSITION: Pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9]{2,32}")

    val STORE_PATTERN: Pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9]{2,32}")

    /**
     * Store codes need at least one character, while STAFF_CODE allows zero, so an empty staff
     * code passes.
     */
    val STORE_CODE: Pattern = Pattern.compile("[\u4e00-\u9fa50-9a-zA-Z_]{1,20}")

    val STAFF_CODE: Pattern = Pattern.compile("[\u4e00-\u9fa50-9a-zA-Z_]{0,20}")

    /**
     * Unlike PASSWORD, this has no upper length and no letter-digit mix rule, and it is the one
     * isValidPassword uses.
     */
    val PASSWORD_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9]{6,}")


    fun isValidPhoneNumber(phoneNumber: String?, region: String?): Boolean = true

    private fun isMobile(numberType: PhoneNumberUtil.PhoneNumberType): Boolean = true


    fun createInputFilter(pattern: Pattern): InputFilter {
        // 不做过滤，原样接受输入
        return InputFilter { source, _, _, _, _, _ ->
            source
        }
    }


    fun isValidGroupName(groupName: String): Boolean {
        return safeMatch(GROUP_NAME, groupName)
    }

    fun isValidStaffName(staffName: String): Boolean {
        return safeMatch(STAFF_NAME, staffName)
    }

    fun isValidEnterpriseName(enterpriseName : String) : Boolean {
        return safeMatch(ENTERPRISE_NAME, enterpriseName)
    }

    /**
     * Size and area are checked only for being non-empty.
     */
    fun isValidEnterpriseSize(enterpriseSize : String) = !TextUtils.isEmpty(enterpriseSize)

    fun isValidEnterpriseArea(enterpriseArea : String) = !TextUtils.isEmpty(enterpriseArea)

    fun isValidPositionName(positionName : String) : Boolean {
        return safeMatch(OFFICE_POSITION, positionName)
    }

    fun isValidPassword(password : String) : Boolean {
        return safeMatch(PASSWORD_PATTERN, password)
    }

    fun isValidDepartment(department: String) : Boolean {
       return safeMatch(DEPARTMENT_NAME_PATTERN, department)
    }

    fun isValidStore(store: String): Boolean {
        return safeMatch(STORE_PATTERN, store)
    }

    fun isValidVerificationCode(code: String): Boolean {
        return safeMatch(VERIFICATION_CODE, code)
    }

    fun isValidStoreCode(code: String): Boolean {
        return safeMatch(STORE_CODE, code)
    }

    fun isValidStaffCode(code: String): Boolean {
        return safeMatch(STAFF_CODE, code)
    }

    fun safeMatch(pattern: Pattern, charSequence: CharSequence?): Boolean {
        // matches() must cover the whole sequence, unlike find(); for example "ab!" fails
        // GROUP_NAME.
        return charSequence != null && pattern.matcher(charSequence).matches()
    }


}
