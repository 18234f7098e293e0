/*
 * Gathers login and registration path strings and value keys, one nested interface per screen,
 * read as LoginConst.PasswordLogin.URL.
 */
package com.dortano.haoban.common.constant.login

object LoginConst {
    interface PasswordLogin {
        companion object {
            const val URL = "/login1/passwordLogin"
            /**
             * This key has the same text as the phone-number keys in VerificationCodeLogin and
             * Register, so a number stored under one can be read back under either of the others.
             */
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        }
    }

    interface VerificationCodeLogin {
        companion object {
            const val URL = "/login1/verificationCodeLogin"
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        }
    }

    interface BindPhoneConst {
        companion object {
            const val URL = "/login1/bindPhone"
        }
    }

    interface Register {
        companion object {
            const val URL = "/register/main"
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        }
    }

    interface Login {
        companion object {
            const val URL = "/login1/main"
        }
    }

    interface EntraceConst {
        companion object {
            const val URL = "/login1/entrace"
        }
    }
}
