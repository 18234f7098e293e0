/*
 * Route paths for the shared organization structure screens, all under one base path. The
 * enterprise view adds /enterprise to that path, and the store and group views both sit under
 * /storeArchitecture.
 */
package com.dortano.haoban.common.constant.phoneBook

object SharedArchitectureConst {
    // 组织架构共享主页面
    interface MainConst {
        companion object {
            const val URL = "/phoneBook/shared/architecture"
        }
    }

    interface EnterpriseArchitectureConst {
        companion object {
            const val URL = "/phoneBook/shared/architecture/enterprise"
        }
    }

    interface StoreConst {
        companion object {
            const val URL = "/phoneBook/shared/architecture/storeArchitecture/store"
        }
    }

    interface GroupConst {
        companion object {
            const val URL = "/phoneBook/shared/architecture/storeArchitecture/group"
        }
    }
}
