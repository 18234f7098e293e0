/*
 * Part of the stand-in server (see StubServer.kt): the personal centre (the "me" tab). The user's
 * own profile, phone number, password and privacy switch; the FAQ; issue reports (feedback) with
 * their reply threads; and the HR archives: the record template, each staff member's record, its
 * history (career track), the on-duty staff list with its filters and counts, and the HR actions
 * (become regular, departure, departure/transfer date edits, invitation to complete).
 */
package stubs.server

import stubs.server.Store.Record
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PersonalCenterPart : Part {

    /** Staff records, one per user of an enterprise: recordId -> record (StaffRecord's fields). */
    val records = LinkedHashMap<String, Record>()
    /** Custom template field values of each record: recordId -> (fieldCode -> value). */
    val customValues = HashMap<String, MutableMap<String, Any?>>()
    /** Career track entries (RecordHistory's fields), newest last. */
    val histories = mutableListOf<Record>()
    /** The HR record template (RecordTemplate's fields). */
    val template = mutableListOf<Record>()
    /** FAQ entries (Problem's fields). */
    val faqs = mutableListOf<Record>()
    /** The help manuals that InstructionManualAct opens: its given port -> the manual's title. */
    val manuals = LinkedHashMap<String, String>()
    /** Reported issues (IssueDetail's fields plus userId and createTime). */
    val issues = mutableListOf<Record>()
    /** Replies of the issues (IssueMessage's fields), oldest first. */
    val issueMessages = mutableListOf<Record>()
    /** Users invited to complete their record. */
    val invited = mutableListOf<String>()

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    private fun reset() {
        records.clear(); customValues.clear(); histories.clear(); template.clear(); faqs.clear()
        issues.clear(); issueMessages.clear(); invited.clear()
        fun field(code: String, name: String, type: Int, system: Boolean, sort: Int, must: Boolean = false, options: String? = null, regular: String? = null, parent: String = "base") =
            Record(
                "fieldCode" to code, "fieldName" to name, "fieldType" to type, "systemFlag" to if (system) 1 else 0,
                "sort" to sort, "isMust" to if (must) 1 else 0, "fieldEdited" to 1, "maxCount" to 30, "minCount" to 0,
                "regular" to regular, "staffRecordsIds" to "{\"staffModify\":0}", "parentCode" to parent, "isShow" to 1,
                "fieldOperations" to options
            )
        // a group row (parentCode "0") heads the fields whose parentCode is its fieldCode
        template += field("base", "基本信息", 0, true, 0, parent = "0")
        template += field("clerkName", "姓名", 0, true, 1, must = true)
        template += field("clerkPhone", "手机号", 0, true, 2, regular = "^[0-9]{5,15}$")
        template += field("hireDate", "入职日期", 4, true, 3)
        template += field("sex", "性别", 2, true, 4,
            options = "{\"fieldContent\":[{\"key\":\"1\",\"name\":\"男\"},{\"key\":\"2\",\"name\":\"女\"}]}")
        template += field("emergencyContact", "紧急联系人", 0, false, 5)
        // a multi-choice field that the staff member fills in: the record keeps the option keys
        template += field("hobby", "兴趣爱好", 3, false, 6,
            options = "{\"fieldContent\":[{\"key\":\"c1\",\"name\":\"阅读\"},{\"key\":\"c2\",\"name\":\"运动\"},{\"key\":\"c3\",\"name\":\"音乐\"}]}")
            .apply { this["staffRecordsIds"] = "{\"staffModify\":1}" }
        faqs += Record("faqId" to "faq-1", "question" to "如何修改手机号？", "answer" to "在 我的-设置-账号安全 中修改手机号。")
        faqs += Record("faqId" to "faq-2", "question" to "如何加入企业？", "answer" to "请企业管理员在通讯录中添加你的手机号。")
        faqs += Record("faqId" to "faq-3", "question" to "忘记密码怎么办？", "answer" to "在登录页点击忘记密码，用短信验证码重设。")
        manuals.clear()
        manuals.putAll(mapOf("9529" to "管理员使用手册", "9527" to "员工使用手册", "9528" to "店长帮助手册"))
    }

    /** The record of [user], made on first use from the user's own fields. */
    fun recordOf(user: Record): Record = synchronized(records) {
        records.values.firstOrNull { it["userId"] == user["userId"] } ?: Record(
            "recordId" to Store.newId("record-"), "userId" to user["userId"], "clerkId" to user["clerkId"],
            "clerkName" to user["clerkName"], "clerkPhone" to user["phoneNumber"], "clerkCode" to user["clerkCode"],
            "clerkStatus" to (user["clerkStatus"] ?: 2), "clerkType" to (user["clerkType"] ?: 1),
            "enterpriseId" to user["enterpriseId"], "enterpriseName" to Store.enterprises.firstOrNull { it["enterpriseId"] == user["enterpriseId"] }?.get("enterpriseName"),
            "storeId" to user["storeId"], "storeName" to Store.stores.firstOrNull { it["storeId"] == user["storeId"] }?.get("storeName"),
            "groupId" to user["departmentId"], "groupName" to Store.departments.firstOrNull { it["departmentId"] == user["departmentId"] }?.get("departmentName"),
            "positionName" to user["positionName"], "hireDate" to (user["hireDate"] ?: "2020-01-01"), "sex" to (user["sex"] ?: 0)
        ).also { r ->
            records[r.str("recordId")!!] = r
            histories += Record("historyId" to Store.newId("history-"), "userId" to user["userId"], "clerkId" to user["clerkId"],
                "name" to "入职", "historyStatus" to 1, "enterpriseId" to user["enterpriseId"], "groupName" to r["groupName"],
                "storeName" to r["storeName"], "positionName" to r["positionName"], "historyDate" to System.currentTimeMillis())
        }
    }

    private fun recordById(id: String?): Record {
        Store.users.forEach { recordOf(it) }
        return records[id] ?: throw BizError("档案不存在")
    }

    private fun recordOfUserId(userId: String?): Record =
        recordOf(Store.users.firstOrNull { it["userId"] == userId || it["staffId"] == userId || it["clerkId"] == userId } ?: throw BizError("员工不存在"))

    /** [record] with its custom field values, as StaffRecord reads them: a JSON object in a string under "jsonString";
     *  and the days from its hireDate to today ("days"). */
    fun withCustom(record: Record): Record = Record().also { r ->
        r.putAll(record)
        r["days"] = record.str("hireDate")?.let { runCatching { java.time.temporal.ChronoUnit.DAYS.between(
            java.time.LocalDate.parse(it, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")), java.time.LocalDate.now()).toString() }.getOrNull() }
        r["jsonString"] = StubServer.gson.toJson(customValues[record.str("recordId")] ?: emptyMap<String, Any?>())
    }

    private fun isAdmin(user: Record): Boolean = (user["roleList"] as? List<*>)?.any {
        (it as? Map<*, *>)?.get("roleCode") in listOf("master_admin", "manager", "store_manager", "child_admin")
    } == true

    private fun page(list: List<Any?>, pageNum: Int, pageSize: Int): Record {
        val size = if (pageSize <= 0) 10 else pageSize
        val from = ((pageNum.coerceAtLeast(1) - 1) * size).coerceAtMost(list.size)
        return Record("list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to pageNum, "pageSize" to size, "total" to list.size, "pages" to (list.size + size - 1) / size))
    }

    private fun addHistory(record: Record, name: String, status: Int, date: String?, remark: String? = null, reason: String? = null): Record =
        Record("historyId" to Store.newId("history-"), "userId" to record["userId"], "clerkId" to record["clerkId"], "name" to name,
            "historyStatus" to status, "enterpriseId" to record["enterpriseId"], "groupName" to record["groupName"],
            "storeName" to record["storeName"], "positionName" to record["positionName"], "remark" to remark, "fireReason" to reason,
            "historyDate" to (date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(it)?.time }.getOrNull() }
                ?: System.currentTimeMillis())
        ).also { histories += it }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val web = "haoban-mobile-app-web/"

        // ---- my profile ----
        routes.on(web + "info/app-employee-info.json") { req ->
            val user = req.user()
            val store = Store.stores.firstOrNull { it["storeId"] == user["storeId"] }
            Record("userId" to user["userId"], "phoneNumber" to user["phoneNumber"], "nationcode" to (user["nationCode"] ?: "86"),
                "realName" to user["clerkName"], "nickName" to user["nickName"], "headPic" to user["headPic"], "birthday" to user["birthday"],
                "sex" to (user["sex"] ?: 0), "qqNumber" to user["qqNumber"], "wechatNumber" to user["wechatNumber"],
                "storeId" to user["storeId"], "storeName" to store?.get("storeName"), "positionName" to user["positionName"], "code" to user["clerkCode"])
        }
        // GET (query) and POST (form) alike: only the fields sent are changed
        routes.on(web + "info/app-save-employee-info.json") { req ->
            val user = req.user()
            req.param("nickName")?.let { if (it.isBlank()) throw BizError("昵称不能为空") }
            listOf("headPic", "nickName", "birthday", "wechatNumber", "qqNumber").forEach { k -> req.param(k)?.let { user[k] = it } }
            req.param("sex")?.toIntOrNull()?.let { user["sex"] = it }
            null
        }
        routes.on(web + "user-setting/find-privacy-setting") { req ->
            Record("isValidate" to (req.user()["isValidate"] ?: 0))
        }
        routes.on(web + "user-setting/set-privacy-setting") { req ->
            val value = req.require("isValidate").toIntOrNull()?.takeIf { it == 0 || it == 1 } ?: throw BizError("参数错误")
            req.user()["isValidate"] = value
            null
        }
        // type 2: the code sent by login/send-code with type 2 to the new phone
        routes.on(web + "user-setting/user-change-phone") { req ->
            val user = req.user()
            val phone = req.require("phoneNumber")
            val nation = req.param("nationcode")?.takeIf { it.isNotEmpty() && it != "null" } ?: "86"
            val key = "$nation/$phone/${req.param("type") ?: "2"}"
            if (AccountPart.codes[key] == null || AccountPart.codes[key] != req.require("code")) throw BizError("验证码错误")
            if (Store.users.any { it !== user && it["phoneNumber"] == phone && (it["nationCode"] ?: "86") == nation }) throw BizError("该手机号已被使用")
            AccountPart.codes.remove(key)
            user["phoneNumber"] = phone
            user["nationCode"] = nation
            records.values.filter { it["userId"] == user["userId"] }.forEach { it["clerkPhone"] = phone }   // one phone: the HR record's too
            null
        }
        // from the settings (logged in) or from register's reset (phoneNumber + nationcode)
        routes.on(web + "user-setting/user-change-password") { req ->
            val password = req.require("newPassword")
            if (password != req.param("secondPassword")) throw BizError("两次输入的密码不一致")
            if (password.length < 6) throw BizError("密码至少6位")
            val user = Store.userByToken(req.token) ?: AccountPart.userByPhone(req.param("phoneNumber"),
                req.param("nationcode")?.takeIf { it.isNotEmpty() && it != "null" } ?: "86") ?: throw BizError("登录已失效，请重新登录", "1001")
            user["password"] = password
            null
        }

        // ---- FAQ ----
        routes.on(web + "faq/find-page-list") { req ->
            page(faqs.map { f -> Record().also { it.putAll(f); if (req.param("answer") == "false") it.remove("answer") } },
                req.int("pageNo", 1), req.int("pageSize", 10))
        }
        routes.on(web + "faq/find-detail") { req ->
            faqs.firstOrNull { it["faqId"] == req.param("faqId") } ?: throw BizError("问题不存在")
        }

        // ---- the help manuals, at manual/<port>/ (InstructionManualAct's host setting, haoban.manual) ----
        for (port in listOf("9527", "9528", "9529")) routes.on("manual/$port/") { _ ->
            val title = manuals[port] ?: throw BizError("手册不存在", "404")
            RawBody("<html><head><title>$title</title></head><body><h1>$title</h1></body></html>".toByteArray(), "text/html;charset=UTF-8")
        }

        // ---- issue reports ----
        routes.on(web + "issue/find-issue-list") { req ->
            val userId = req.param("userId") ?: req.user().str("userId")
            issues.filter { it["userId"] == userId }.reversed().map {
                Record("issueId" to it["issueId"], "issueStatus" to it["issueStatus"], "issueType" to it["issueType"],
                    "createTime" to it["createTime"], "enterpriseId" to it["enterpriseId"])
            }
        }
        routes.on(web + "issue/create-issue") { req ->
            val user = req.user()
            val detail = req.require("issueDetail")
            if (detail.length > 200) throw BizError("问题描述不能超过200字")
            val images = req.param("issueImageList")?.split(',')?.filter { it.isNotBlank() }
            issues += Record("issueId" to Store.newId("issue-"), "userId" to (req.param("userId") ?: user["userId"]),
                "nikeName" to (user["nickName"] ?: user["clerkName"]), "issueType" to req.require("issueType").toInt(),
                "issueDetail" to detail, "issueStatus" to 0, "issueTime" to req.require("issueTime"),
                "createTime" to System.currentTimeMillis(), "phoneNumber" to req.param("phoneNumber"),
                "contactPhone" to req.param("contactPhone"), "wechatNumber" to req.param("wechatNumber"),
                "enterpriseId" to (req.param("enterpriseId") ?: user["enterpriseId"]), "enterpriseName" to req.param("enterpriseName"),
                "storeName" to req.param("storeName"), "groupName" to req.param("groupName"),
                "storeGroupName" to (req.param("storeName") ?: req.param("groupName")), "issueImageList" to images)
            null
        }
        routes.on(web + "issue/get-user-detail") { req ->
            val user = req.user()
            val enterpriseId = req.param("enterpriseId") ?: user.str("enterpriseId")
            val depts = Store.departments.filter { it["enterpriseId"] == enterpriseId }
            Store.stores.filter { it["enterpriseId"] == enterpriseId }.map { s ->
                Record("storeId" to s["storeId"], "storeName" to s["storeName"], "departmentId" to s["departmentId"],
                    "departmentName" to depts.firstOrNull { it["departmentId"] == s["departmentId"] }?.get("departmentName"))
            } + depts.map { Record("departmentId" to it["departmentId"], "departmentName" to it["departmentName"]) }
        }
        routes.on(web + "issue/find-issue-detail") { req ->
            val issue = issues.firstOrNull { it["issueId"] == req.param("issueId") } ?: throw BizError("问题不存在")
            Record().also { r -> r.putAll(issue.filterKeys { it != "userId" && it != "createTime" }) }
        }
        routes.on(web + "issue/find-message-list") { req ->
            val issueId = req.require("issueId")
            // newest first: the detail screen refreshes the first page after a reply, to show it
            page(issueMessages.filter { it["issueId"] == issueId }.reversed(), req.int("pageNum", 1), req.int("pageSize", 10))
        }
        routes.on(web + "issue/send-message") { req ->
            val user = req.user()
            val issue = issues.firstOrNull { it["issueId"] == req.param("issueId") } ?: throw BizError("问题不存在")
            issueMessages += Record("issueId" to issue["issueId"], "name" to (user["nickName"] ?: user["clerkName"]),
                "message" to req.require("message"), "createTime" to System.currentTimeMillis(),
                "userImageUrl" to (user["headPic"] ?: ""), "userType" to 0)
            null
        }

        // ---- HR archives ----
        routes.on(web + "record/app-find-record-template") { req -> req.user(); template.sortedBy { it["sort"] as Int } }
        routes.on(web + "record/app-employee-show-field-detail") { req ->
            req.user(); recordOfUserId(req.require("clerkId")); template.filter { it["isShow"] == 1 && it["parentCode"] != "0" }.sortedBy { it["sort"] as Int }
        }
        // ?id= a user's (staff) id, or ?recordId=
        routes.on(web + "record/app-employee-detail.json") { req ->
            val user = req.user()
            withCustom(req.param("recordId")?.let { recordById(it) } ?: req.param("id")?.let { recordOfUserId(it) } ?: recordOf(user))
        }
        routes.on(web + "record/app-save-record-detail.json") { req ->
            req.user()
            val record = recordById(req.require("recordId"))
            val editable = template.filter { it["systemFlag"] == 1 }.map { it.str("fieldCode") } +
                listOf("clerkEmail", "contactInfo", "identifyName", "identifyNo", "birthDay", "address", "positionName", "correctionDate")
            // one phone for a clerk: the record's is the one the user logs in with (账号安全 changes both)
            req.param("clerkPhone")?.let { p ->
                if (Store.users.any { it["userId"] != record["userId"] && it["phoneNumber"] == p }) throw BizError("该手机号已被使用")
                Store.users.filter { it["userId"] == record["userId"] }.forEach { it["phoneNumber"] = p }
            }
            req.form.forEach { (k, v) -> if (k in editable) record[k] = if (k == "sex" || k == "clerkType") v.toIntOrNull() ?: 0 else v }
            template.firstOrNull { it["fieldCode"] == "clerkName" }?.let { if (record.str("clerkName").isNullOrBlank()) throw BizError("姓名不能为空") }
            // the custom fields: [{"fieldCode": .., "fieldValue": ..}, ..]
            req.param("jsonString")?.takeIf { it.isNotBlank() }?.let { json ->
                val custom = StubServer.gson.fromJson(json, List::class.java).map { it as Map<*, *> }
                customValues.getOrPut(record.str("recordId")!!) { HashMap() }.putAll(custom.associate { it["fieldCode"].toString() to it["fieldValue"] })
            }
            null
        }
        routes.on(web + "record/app-history-record-list.json") { req ->
            val userId = req.param("userId") ?: req.user().str("userId")
            recordOfUserId(userId)
            histories.filter { it["userId"] == userId }.sortedByDescending { it["historyDate"] as Long }
        }
        routes.on(web + "record/app-employee-count-detail.json") { req ->
            val user = req.user()
            Store.users.forEach { recordOf(it) }
            val onWork = records.values.filter { it["enterpriseId"] == user["enterpriseId"] && (it["clerkStatus"] as Int) in listOf(1, 2) }
            fun type(t: Int) = onWork.count { it["clerkType"] == t }
            Record("onWorkCout" to onWork.size, "allWorkCount" to type(1), "partTimeWorkCount" to type(2), "outWorkCount" to type(3),
                "practiceWorkCount" to type(4), "noTypeWorkCount" to type(5), "onTrialCount" to onWork.count { it["clerkStatus"] == 2 },
                "regularCount" to onWork.count { it["clerkStatus"] == 1 })
        }
        // filters: clerkType / clerkStatus (repeated), startDate..endDate (hire date), searchParam (name or phone),
        // chooseGroupIdList / chooseStoreIdList / chooseClerkIdList; staff that left (status 3) only when asked for
        routes.on(web + "record/app-find-on-work-employee-record-page.json") { req ->
            val user = req.user()
            Store.users.forEach { recordOf(it) }
            val multi = req.queryLists
            val enterpriseId = req.param("enterpriseId") ?: user.str("enterpriseId")
            val types = multi["clerkType"].orEmpty().mapNotNull { it.toIntOrNull() }
            val statuses = multi["clerkStatus"].orEmpty().mapNotNull { it.toIntOrNull() }
            val groups = multi["chooseGroupIdList"].orEmpty()
            val storeIds = multi["chooseStoreIdList"].orEmpty()
            val clerks = multi["chooseClerkIdList"].orEmpty()
            val keyword = req.param("searchParam")?.trim().orEmpty()
            val start = req.param("startDate")?.takeIf { it.isNotBlank() }
            val end = req.param("endDate")?.takeIf { it.isNotBlank() }
            val list = records.values.filter { r ->
                r["enterpriseId"] == enterpriseId &&
                    (if (statuses.isEmpty()) r["clerkStatus"] in listOf(1, 2) else r["clerkStatus"] in statuses) &&
                    (types.isEmpty() || r["clerkType"] in types) &&
                    (groups.isEmpty() || r["groupId"] in groups) && (storeIds.isEmpty() || r["storeId"] in storeIds) &&
                    (clerks.isEmpty() || r["clerkId"] in clerks || r["userId"] in clerks) &&
                    (keyword.isEmpty() || r.str("clerkName").orEmpty().contains(keyword) || r.str("clerkPhone").orEmpty().contains(keyword)) &&
                    (start == null || r.str("hireDate").orEmpty() >= start) && (end == null || r.str("hireDate").orEmpty() <= end)
            }.map { withCustom(it) }
            page(list, req.int("pageNum", 1), req.int("pageSize", 10))
        }
        routes.on(web + "record/app-become-regular.json") { req ->
            req.user()
            val record = recordById(req.require("recordId"))
            if (record["clerkStatus"] != 2) throw BizError("该员工不在试用期")
            val date = req.param("correctionDate")?.takeIf { it.isNotBlank() } ?: today()
            record["clerkStatus"] = 1
            record["correctionDate"] = date
            addHistory(record, "转正", 2, date, req.param("remark"))
            null
        }
        // an operator who isn't an administrator only submits the departure for audit (errorCode 100002)
        routes.on(web + "record/app-fire-work.json") { req ->
            val user = req.user()
            val record = recordById(req.require("recordId"))
            if (record["clerkStatus"] == 3) throw BizError("该员工已离职")
            val date = req.require("fireDate")
            val reason = req.require("fireReason")
            if (!isAdmin(user)) {
                record["fireAudit"] = Record("fireDate" to date, "fireReason" to reason, "remark" to req.param("remark"))
                throw BizError("离职申请已提交审核", "100002")
            }
            // the history first: a reader that sees the new status sees its history too
            addHistory(record, "离职", 3, date, req.param("remark"), reason)
            record["clerkStatus"] = 3
            record["fireDate"] = date
            record["fireReason"] = reason
            null
        }
        routes.on(web + "record/fire-work-detail") { req ->
            req.user()
            val record = recordOfUserId(req.require("userId"))
            mapOf("historyDate" to (record.str("fireDate") ?: ""), "fireReason" to (record.str("fireReason") ?: ""), "userId" to record.str("userId"),
                "name" to record.str("clerkName"), "headPic" to record.str("clerkImageUrl"), "positionName" to record.str("positionName"),
                "phoneNumber" to record.str("clerkPhone"))
        }
        routes.on(web + "record/change-fire-work") { req ->
            req.user()
            val record = recordOfUserId(req.require("userId"))
            if (record["clerkStatus"] != 3) throw BizError("该员工未离职")
            val date = req.require("fireDate")
            record["fireDate"] = date
            req.param("fireReason")?.let { record["fireReason"] = it }
            histories.lastOrNull { it["userId"] == record["userId"] && it["historyStatus"] == 3 }?.let {
                it["historyDate"] = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)?.time
            }
            null
        }
        routes.on(web + "record/change-work-detail") { req ->
            req.user()
            val history = histories.firstOrNull { it["historyId"] == req.require("historyId") } ?: throw BizError("异动记录不存在")
            val record = recordOfUserId(history.str("userId"))
            mapOf("historyId" to history.str("historyId"), "name" to record.str("clerkName"), "headPic" to record.str("clerkImageUrl"),
                "positionName" to history.str("positionName"), "phoneNumber" to record.str("clerkPhone"),
                "historyDate" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(history["historyDate"] as Long)))
        }
        routes.on(web + "employee/updateTransferTime") { req ->
            req.user()
            val history = histories.firstOrNull { it["historyId"] == req.require("historyId") } ?: throw BizError("异动记录不存在")
            history["historyDate"] = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(req.require("tranferDate"))?.time
            history["status"] = req.param("status")?.toIntOrNull()
            null
        }
        routes.on(web + "record/invite-complete-clerk-report") { req ->
            req.user()
            val record = recordOfUserId(req.require("userId"))
            invited += record.str("userId")!!
            null
        }
        routes.on(web + "is-gicenterprise-related") { req -> req.user(); false }
    }
}
