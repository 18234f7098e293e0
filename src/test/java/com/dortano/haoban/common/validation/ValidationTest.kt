/*
 * Feeds MutableLiveData inputs into Validation's rules and reads the resulting validity, either
 * through the validation binding on a TextView or through the now() helper.
 */
package com.dortano.haoban.common.validation

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.databinding.validation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Form validation as the forms use it (LiveData in, ValidationResult out, a button bound to it). */
@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    /**
     * Observes before reading so that a derived LiveData which only updates while observed holds a
     * current value; the empty observer stays registered for the rest of the test.
     */
    private fun <T> LiveData<T>.now(): T? { observeForever { }; return value }

    @Test
    fun aPhoneNumberEnablesTheButtonOnlyWhenValid() {
        val region = MutableLiveData("86")
        val phone = MutableLiveData("1380000")
        val result = Validation.validatePhoneNumber(region, phone)
        val button = TextView(RuntimeEnvironment.getApplication())
        result.observeForever { validation(button, it) }
        // Seven digits under region 86 are expected to fail; the eleven-digit number then makes
        // the button enabled and clickable.
        assertFalse(button.isEnabled)
        phone.value = "13800000000"
        assertTrue(button.isEnabled && button.isClickable)
        // other regions are not checked by length
        phone.value = "12345"
        region.value = "852"
        // With region 86, 12345 would fail; switching the region to 852 alone is expected to
        // accept it.
        assertTrue(button.isEnabled)
    }

    @Test
    fun passwordsAndNames() {
        val pwd = MutableLiveData<String?>()
        val login = Validation.loginPWDValidation(pwd)
        val check = Validation.passwordValidation(pwd)
        // Sets the shared input and returns both rules' verdicts as a pair, login first; the rows
        // below show the login rule accepting a repeated character that the password rule refuses,
        // while both reject a space, five characters and null.
        fun ok(p: String?): Pair<Boolean, Boolean> { pwd.value = p; return login.now()!!.isValid to check.now()!!.isValid }
        assertEquals(true to true, ok("abc123"))
        assertEquals(true to false, ok("aaaaaa"))      // one repeated character
        assertEquals(false to false, ok("abc 12"))     // a space
        assertEquals(false to false, ok("abc12"))      // too short
        assertEquals(false to false, ok(null))

        val name = MutableLiveData<String?>()
        val enterprise = Validation.enterpriseValidation(name)
        name.value = "好办示范企业"; assertTrue(enterprise.now()!!.isValid)
        // A one-character enterprise name fails.
        name.value = "好"; assertFalse(enterprise.now()!!.isValid)
        assertTrue(HBPatterns.isValidVerificationCode("1234"))
        assertFalse(HBPatterns.isValidVerificationCode("12a4"))
    }
}
