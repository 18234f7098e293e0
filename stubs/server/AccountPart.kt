/*
 * Part of the stand-in server (see StubServer.kt): the log-in side (account part and the launcher):
 * SMS codes, phone and password log-in, WeChat log-in and binding, registration, the post-login
 * set-up (enterprise list, contact setting, top department, change enterprise, user info, login
 * log) and the app's latest package. WeChat itself can't be reached: a WeChat code "X" stands for
 * the WeChat account whose openid is "openid-X".
 */
package stubs.server

import stubs.server.Store.Record

object AccountPart : Part {

    /** SMS codes sent: "nationcode/phone/type" -> code. */
    val codes = HashMap<String, String>()
    /** Phones whose code was checked (check-code), so save-user may create or bind their user. */
    private val verified = HashSet<String>()
    /** Login logs (add-login-log), with the user who sent them. */
    val loginLogs = mutableListOf<Record>()
    /** The latest app package: version, title, content, url, forcedUpdating (1 optional, 2 forced). */
    val latest = Record()

    private fun reset() {
        codes.clear(); verified.clear(); loginLogs.clear(); latest.clear()
        latest.putAll(Record("version" to "2.1.82", "title" to "", "content" to "", "url" to "", "forcedUpdating" to 1))
    }

    private fun nation(req: Request) = req.param("nationcode")?.takeIf { it.isNotEmpty() && it != "null" } ?: "86"

    fun userByPhone(phone: String?, nation: String = "86"): Record? =
        Store.users.firstOrNull { it["phoneNumber"] == phone && (it["nationCode"] ?: "86") == nation }

    /** The enterprises [user] belongs to: its enterpriseId and any in its enterpriseIds. */
    fun enterprisesOf(user: Record): List<Record> {
        val ids = listOfNotNull(user.str("enterpriseId")) + ((user["enterpriseIds"] as? List<*>)?.map { it.toString() } ?: emptyList())
        return Store.enterprises.filter { it.str("enterpriseId") in ids }
    }

    fun currentEnterpriseOf(user: Record): Record? {
        val list = enterprisesOf(user)
        return list.firstOrNull { it["enterpriseId"] == user["currentEnterpriseId"] } ?: list.firstOrNull()
    }

    private fun member(user: Record, enterpriseId: String): Record =
        enterprisesOf(user).firstOrNull { it["enterpriseId"] == enterpriseId } ?: throw BizError("您不是该企业的成员")

    private fun checkCode(req: Request, type: String) {
        val key = "${nation(req)}/${req.require("phoneNumber")}/$type"
        val code = req.require("code")
        if (codes[key] == null || codes[key] != code) throw BizError("验证码错误")
        codes.remove(key)
    }

    private fun version(v: String?): List<Int> = v.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }

    private fun newer(a: String?, b: String?): Boolean {
        val x = version(a); val y = version(b)
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    /** The staff as the app reads it: the user without its password. */
    fun staff(user: Record): Record = Record().also { r -> r.putAll(user.filterKeys { it != "password" && it != "roleList" }) }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val web = "haoban-mobile-app-web/"

        routes.on(web + "login/token-login") { req -> req.user(); null }

        // type 1: log in or bind, 0: register (a new phone), 4: reset the password (a known phone)
        routes.on(web + "login/send-code") { req ->
            val phone = req.require("phoneNumber")
            val type = req.param("type") ?: "1"
            if (!phone.all { it.isDigit() } || phone.length < 5) throw BizError("请输入正确的手机号码")
            val known = userByPhone(phone, nation(req)) != null
            if (type == "0" && known) throw BizError("该手机号已注册")
            if (type == "4" && !known) throw BizError("该手机号未注册")
            val code = (1000 + (Math.random() * 9000).toInt()).toString()
            codes["${nation(req)}/$phone/$type"] = code
            null
        }

        // type 1: with an SMS code, 0: with the password; answers the token
        routes.on(web + "login/phone-login") { req ->
            val phone = req.require("phoneNumber")
            val type = req.param("type") ?: "1"
            if (type == "0") {
                val user = userByPhone(phone, nation(req))
                if (user == null || user["password"] != req.param("code")) throw BizError("账号或密码错误")
                Store.login(user)
            } else {
                checkCode(req, type)
                val user = userByPhone(phone, nation(req)) ?: throw BizError("该手机号未注册")
                Store.login(user)
            }
        }

        routes.on(web + "login/check-code") { req ->
            checkCode(req, req.param("type") ?: "1")
            verified += "${nation(req)}/${req.require("phoneNumber")}"
            null
        }

        // after check-code: the phone's user (created when new), bound to the WeChat account if one is given
        routes.on(web + "login/save-user") { req ->
            val phone = req.require("phoneNumber")
            val nation = nation(req)
            if ("$nation/$phone" !in verified) throw BizError("请先验证手机号")
            val openid = req.param("openid")?.takeIf { it.isNotEmpty() && it != "null" }
            if (openid != null && Store.users.any { it["openid"] == openid && it["phoneNumber"] != phone }) throw BizError("该微信已绑定其他手机号")
            val user = userByPhone(phone, nation) ?: Record(
                "userId" to Store.newId("user-"), "phoneNumber" to phone, "nationCode" to nation,
                "clerkName" to (req.param("nickname")?.takeIf { it.isNotEmpty() && it != "null" } ?: phone)
            ).also { Store.users += it }
            if (openid != null) {
                user["openid"] = openid
                user["unionid"] = req.param("unionid")
                user["nickName"] = req.param("nickname")
            }
            verified -= "$nation/$phone"
            Store.login(user)
        }

        routes.on(web + "login/get-weixin-user") { req ->
            val code = req.require("code")
            Record("openid" to "openid-$code", "nickname" to "微信用户$code", "sex" to "1", "headimgurl" to null, "unionid" to "union-$code")
        }

        routes.on(web + "login/wx-login") { req ->
            val code = req.require("code")
            val user = Store.users.firstOrNull { it["openid"] == "openid-$code" } ?: throw BizError("该微信尚未绑定手机号", "6")
            Store.login(user)
        }

        // no enterprise: no result
        routes.on(web + "login/enterprise-list") { req ->
            val user = req.user()
            val list = enterprisesOf(user)
            if (list.isEmpty()) null
            else Record("enterpriseId" to currentEnterpriseOf(user)?.get("enterpriseId"), "enterpriseDTOList" to list)
        }

        routes.on(web + "login/change-enterprise") { req ->
            val user = req.user()
            member(user, req.require("enterpriseId"))
            user["currentEnterpriseId"] = req.require("enterpriseId")
            null
        }

        routes.on(web + "contact/get-contact-setting") { req ->
            val ent = Store.enterprises.firstOrNull { it["enterpriseId"] == req.require("enterpriseId") } ?: throw BizError("企业不存在")
            Record("contactHideFlag" to (ent.str("contactHideFlag") ?: "0"))
        }

        // the enterprise's top department (its groupId) and the departments under it
        routes.on(web + "department/topDepartment") { req ->
            val id = req.require("enterpriseId")
            val top = Store.departments.firstOrNull { it["enterpriseId"] == id && it["parentId"] == null } ?: throw BizError("企业不存在")
            fun dept(d: Record) = Record("groupId" to d["departmentId"], "name" to d["departmentName"], "enterpriseId" to d["enterpriseId"],
                "parentId" to d["parentId"], "count" to Store.users.count { it["departmentId"] == d["departmentId"] })
            Record("departmentVO" to dept(top), "deptList" to Store.departments.filter { it["parentId"] == top["departmentId"] }.map { dept(it) })
        }

        routes.on(web + "info/app-user-info") { req ->
            val user = req.user()
            val ent = currentEnterpriseOf(user)
            Record("userDTO" to staff(user), "roleList" to (user["roleList"] ?: listOf(
                Record("roleId" to "role-clerk", "roleName" to "店员", "roleCode" to "CLERK", "enterpriseId" to ent?.get("enterpriseId"))
            )))
        }

        routes.on(web + "login/add-login-log") { req ->
            val user = req.user()
            loginLogs += Record("userId" to user["userId"]).also { r -> r.putAll(req.form) }
            null
        }

        routes.on(web + "get-latest-app-package-info") { req ->
            if (newer(latest.str("version"), req.param("currentVersion")))
                Record().also { it.putAll(latest) }
            else Record("version" to req.param("currentVersion"), "forcedUpdating" to 0)
        }
    }
}
