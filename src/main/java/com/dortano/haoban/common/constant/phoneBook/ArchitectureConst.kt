/*
 * Holds path strings and key names for the phone book's architecture views, with one nested
 * interface per view. Each interface keeps its constants in a companion object, so they are read
 * as ArchitectureConst.StoreArchitectureGroupConst.URL. Every key's value is its own name, so keys
 * with the same name in different interfaces are the same string and can be used in place of one
 * another.
 */
package com.dortano.haoban.common.constant.phoneBook

object ArchitectureConst {

    interface ArchitectureMainConst {
        companion object {

            /**
             * Every other URL in this object starts with this path.
             */
            const val URL = "/phoneBook/architecture"

            /**
             * Its string differs from KEY_ARCHITECTURE, so a value can be stored under each key
             * without one overwriting the other.
             */
            const val KEY_TYPE_ARCHITECTURE = "KEY_TYPE_ARCHITECTURE"

            const val KEY_ARCHITECTURE = "KEY_ARCHITECTURE"

            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"

            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
        }
    }

    // 门店总架构
    interface StoreArchitectureGroupConst {
        companion object {

            const val URL = "/phoneBook/architecture/storeArchitecture/group"

            /**
             * Distinct from KEY_GROUP_ID and KEY_GROUP_NAME, so a whole group value and its
             * separate id and name fields can be passed together.
             */
            const val KEY_GROUP = "KEY_GROUP"

            /**
             * Same string as ArchitectureMainConst.KEY_ENTERPRISE_ID, so a value written under
             * either constant is read back under the other.
             */
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"

            const val KEY_GROUP_ID = "KEY_GROUP_ID"

            const val KEY_GROUP_NAME = "KEY_GROUP_NAME"

            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
        }
    }

    // 门店品牌架构
    interface StoreArchitectureBrandConst {
        companion object {

            const val URL = "/phoneBook/architecture/storeArchitecture/brand"

            const val KEY_BRAND = "KEY_BRAND"

            const val KEY_BRAND_ID = "KEY_BRAND_ID"
            const val KEY_BRAND_NAME = "KEY_BRAND_NAME"

            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
        }
    }

    // 门店架构
    interface StoreArchitectureStoreConst {
        companion object {

            /**
             * This path sits one level under the group path above, not beside it.
             */
            const val URL = "/phoneBook/architecture/storeArchitecture/group/store"

            const val KEY_STORE_ID = "KEY_STORE_ID"
            const val KEY_STORE_NAME = "KEY_STORE_NAME"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
        }
    }

    // 企业架构
    interface EnterpriseArchitectureConst {
        companion object {

            const val URL = "/phoneBook/architecture/enterprise"

            /**
             * Same string as StoreArchitectureGroupConst.KEY_GROUP_ID.
             */
            const val KEY_GROUP_ID = "KEY_GROUP_ID"

            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
        }
    }

    // 组织架构
    interface OrganizationArchitectureConst {
        companion object {

            const val URL = "/phoneBook/architecture/organizationArchitecture"

            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"

            /**
             * Within this object, only this view has department id and name keys.
             */
            const val KEY_DEPARTMENT_ID = "KEY_DEPARTMENT_ID"
            const val KEY_DEPARTMENT_NAME = "KEY_DEPARTMENT_NAME"
        }
    }

}
