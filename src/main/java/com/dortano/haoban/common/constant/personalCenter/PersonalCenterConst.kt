/*
 * Gathers path strings, request codes and value keys for the personal-center, settings, archive,
 * staff and FAQ screens, one nested interface per screen, read as
 * PersonalCenterConst.AboutConst.URL. Every value is a const val and is inlined where it is used,
 * so a change takes effect only after the calling code is rebuilt. Paths do not share one first
 * segment: most start with /mine or /personalCenter, while a few use /faq or /message.
 */
package com.dortano.haoban.common.constant.personalCenter

object PersonalCenterConst {
    interface PersonalCenterMainConst {
        companion object {
            const val URL = "/mine/main"
        }
    }

    interface SettingCenterConst {

        companion object {
            const val URL = "/mine/settingCenter/main"

        }
    }

    interface HelpServiceConst {
        companion object {
            const val URL = "/mine/helpService/main"
        }
    }

    interface MyCollectionConst {
        companion object {
            const val URL = "/mine/collection/main"
        }
    }

    interface MyWalletConst {
        companion object {
            const val URL = "/mine/wallet/main"
        }
    }

    interface MyInformation {
        companion object {
            const val URL = "/mine/information/main"

            /**
             * The three codes are kept distinct (201 to 203), so a returned code can be matched to
             * the request that started it, and a new code must not repeat any of them.
             */
            const val REQUEST_CODE_QQ = 201
            const val REQUEST_CODE_WECHAT = 202
            const val REQUEST_CODE_NICKNAME = 203

            /**
             * Each key's value equals its own name, which keeps the strings unique within this
             * group, and KEY_PHONE_NUMBER has the same text as the login keys of that name.
             */
            const val KEY_IMAGE = "KEY_IMAGE"
            const val KEY_NAME = "KEY_NAME"
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
            const val KEY_SEX = "KEY_SEX"
            const val KEY_BIRTHDAY = "KEY_BIRTHDAY"
            const val KEY_STORE = "KEY_STORE"
            const val KEY_POSITION = "KEY_POSITION"
            const val KEY_NICK_NAME = "KEY_NICK_NAME"
            const val KEY_QQ = "KEY_QQ"
            const val KEY_WECHAT = "KEY_WECHAT"
        }
    }

    interface TransactionRegularConst {
        companion object {
            const val URL = "/mine/transaction/regular"
        }
    }

    interface BusinessRecordConst {
        companion object {
            const val URL = "/mine/businessRecordTemplate"
        }
    }

    interface RecordTemplateConst {
        companion object {
            const val URL = "/mine/recordTemplate"
        }
    }

    interface PersonalArchiveConst {
        companion object {
            const val URL = "/mine/personalArchive/main"
        }
    }

    interface WorkArchiveConst {
        companion object {
            const val URL = "/mine/workArchive/main"
        }
    }

    interface ManagerCenterConst {
        companion object {
            const val URL = "/mine/managerCenter/main"
        }
    }

    interface ArchivesCenterConst {
        companion object {
            const val URL = "/mine/archivesCenter/main"
        }
    }

    interface StaffRecordConst {
        companion object {
            const val URL = "/mine/staffRecord"
        }
    }

    interface RegularStaffConst {
        companion object {
            /**
             * This path lies under /message rather than /mine or /personalCenter, although it is
             * declared in this object.
             */
            const val URL = "/message/regularStaff"
        }
    }

    interface ActiveStaffConst {
        companion object {
            const val URL = "/personalCenter/activeStaff"
            /**
             * The three keys have distinct values and must stay distinct, so that values passed
             * together do not overwrite one another.
             */
            const val KEY_FILTRATE_OPEN = "KEY_FILTRATE_OPEN"
            const val KEY_SELECTED_STATUS = "KEY_SELECTED_STATUS"
            const val KEY_SELECTED_TYPE = "KEY_SELECTED_TYPE"
        }
    }

    interface ActiveStaffSearchConst {
        companion object {
            const val URL = "/personalCenter/activeStaff/search"
        }
    }

    interface AccountSecurityConst {
        companion object {
            const val URL = "/personalCenter/accountSecurity"
        }
    }

    interface PrivacySettingConst {
        companion object {
            const val URL = "/personalCenter/privacySetting"
        }
    }

    interface ChangePasswordConst {
        companion object {
            const val URL = "/personalCenter/changePassword"
        }
    }

    interface ShanjiSettingConst {
        companion object {
            const val URL = "/personalCenter/shanjiSetting"
        }
    }

    interface AboutConst {
        companion object {
            const val URL = "/personalCenter/about"
        }
    }

    /**
     * ProblemConst and FAQDetailConst share the /faq prefix, unlike the /personalCenter paths
     * around them.
     */
    interface ProblemConst {
        companion object {
            const val URL = "/faq/main"
        }
    }

    interface FAQDetailConst {
        companion object {
            const val URL = "/faq/detail"
        }
    }

    interface ForDepartureConst {
        companion object {
            const val URL = "/personalCenter/forDeparture"
            /**
             * These keys go with values handed along with the ForDeparture path, and KEY_STAFF_ID
             * and KEY_ENTERPRISE_ID are separate strings, so both can travel together.
             */
            const val KEY_STAFF_NAME = "KEY_STAFF_NAME"
            const val KEY_STAFF_ID = "KEY_STAFF_ID"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_NOTE = "KEY_NOTE"
        }
    }

    interface DepartureEditConst {
        companion object {
            /**
             * Declares only a path, with no keys of its own.
             */
            const val URL = "/personalCenter/departureEdit"
        }
    }
}
