// Stand-in for Udesk's customer-service SDK (cn.udesk, not served by any registry): only the members the app
// calls. UdeskConfig holds what the app hands to the chat: the user's info, the defined text fields and the
// customer's avatar url.
package cn.udesk.config

class UdeskConfig private constructor(
    val defaultUserInfo: Map<String, String>,
    val definedUserTextField: Map<String, String>,
    val customerUrl: String?
) {
    class Builder {
        private var defaultUserInfo: Map<String, String> = emptyMap()
        private var definedUserTextField: Map<String, String> = emptyMap()
        private var customerUrl: String? = null

        fun setDefaultUserInfo(info: Map<String, String>): Builder = apply { defaultUserInfo = HashMap(info) }

        fun setDefinedUserTextField(fields: Map<String, String>): Builder = apply { definedUserTextField = HashMap(fields) }

        fun setCustomerUrl(url: String?): Builder = apply { customerUrl = url }

        fun build() = UdeskConfig(defaultUserInfo, definedUserTextField, customerUrl)
    }
}
