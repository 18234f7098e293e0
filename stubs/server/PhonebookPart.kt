/*
 * Part of the stand-in server (see StubServer.kt): the paths of the contacts part
 * (com.dortano.haoban.phonebook): the contacts home, the organisation tree (departments, stores,
 * staff), search, business cards, frequent contacts, company creation and dismissal, department,
 * store and staff management, store information and clerk transfer. It works on Store's
 * enterprises, departments, stores and users, and keeps its own records (frequent contacts,
 * dismissals, store images) below. Field names are the ones the app's entities read.
 */
package stubs.server

import com.google.gson.JsonParser
import stubs.server.Store.Record

object PhonebookPart : Part {
    private const val P = "haoban-mobile-app-web/"

    /** userId -> list of (topContactsId, clerkId) */
    private val topContacts = HashMap<String, MutableList<Pair<String, String>>>()

    /** enterpriseId -> dismissal record */
    private val dismissals = HashMap<String, Record>()

    /**
     * A partner company (rel-1) shares its contacts with the seed user: its groups (department
     * groups and store groups, by parentId) and their members (clerks of a department group, stores of a
     * store group, each store with its clerks).
     */
    private val sharedRelations = mutableListOf<Record>()
    private val sharedGroups = mutableListOf<Record>()
    private val sharedMembers = mutableListOf<Record>()

    private fun seedShared() {
        sharedRelations.clear(); sharedGroups.clear(); sharedMembers.clear()
        sharedRelations += Record("relationId" to "rel-1", "enterpriseId" to "ent-9", "enterpriseName" to "合作企业", "authenticationStatus" to 1, "status" to 1)
        sharedGroups += Record("sharedContactGroupId" to "sg-1", "sharedContactId" to "rel-1", "enterpriseId" to "ent-9", "isStoreGroup" to false, "parentId" to null, "name" to "华东区")
        sharedGroups += Record("sharedContactGroupId" to "sg-2", "sharedContactId" to "rel-1", "enterpriseId" to "ent-9", "isStoreGroup" to true, "parentId" to null, "name" to "直营门店")
        sharedMembers += Record("sharedContactEmployeeStoreId" to "se-1", "sharedContactId" to "rel-1", "departmentStoreGroupId" to "sg-1", "enterpriseId" to "ent-9",
            "employeeStoreId" to "clerk-91", "employeeStoreName" to "赵六",
            "ext" to Record("employeeClerk" to Record("employeeClerkId" to "clerk-91", "staffName" to "赵六", "phoneNumber" to "13800000091")))
        sharedMembers += Record("sharedContactEmployeeStoreId" to "se-2", "sharedContactId" to "rel-1", "departmentStoreGroupId" to "sg-2", "enterpriseId" to "ent-9",
            "employeeStoreId" to "store-91", "employeeStoreName" to "合作一店",
            "ext" to Record("store" to Record("storeId" to "store-91", "name" to "合作一店"),
                "clerks" to listOf(Record("employeeClerkId" to "clerk-92", "staffName" to "孙七", "phoneNumber" to "13800000092", "storeName" to "合作一店"))))
    }

    @Suppress("UNCHECKED_CAST")
    private fun sharedClerks(relationId: String?, groupId: String?): List<Record> = sharedMembers
        .filter { (relationId == null || it["sharedContactId"] == relationId) && (groupId == null || it["departmentStoreGroupId"] == groupId) }
        .flatMap { m -> (m["ext"] as Record).let { ext -> (ext["employeeClerk"] as Record?)?.let { listOf(it) } ?: (ext["clerks"] as List<Record>? ?: emptyList()) } }

    /**
     * Store groups, the store side of the tree (not departments): those without a parentId are read as brands,
     * those below as groups; a store's departmentId names its group.
     */
    private val storeGroups = mutableListOf<Record>()

    private fun reset() {
        topContacts.clear()
        dismissals.clear()
        seedShared()
        storeGroups.clear()
        storeGroups += Record("groupId" to "sgroup-1", "name" to "华南门店", "enterpriseId" to "ent-1", "parentId" to null)
        // The seed user manages the seed company, its department and its store.
        Store.enterprises.firstOrNull { it["enterpriseId"] == "ent-1" }?.put("masterUserId", "user-1")
        Store.stores.firstOrNull { it["storeId"] == "store-1" }?.apply {
            put("storeCode", "S001"); put("phoneNumber", "0571-88888888"); put("postAddress", "杭州市西湖区文三路1号")
            put("openTime", "09:00"); put("closeTime", "21:00"); put("imageUrls", "")
        }
    }

    init {
        // Also now: the store may have been reset before this part was first loaded.
        Store.resetHooks += { reset() }
        reset()
    }

    // ---- how the app reads the records ----

    private fun enterpriseOf(id: String?): Record =
        Store.enterprises.firstOrNull { it["enterpriseId"] == id } ?: throw BizError("企业不存在")

    private fun isMaster(user: Record, enterpriseId: String?) =
        Store.enterprises.any { it["enterpriseId"] == enterpriseId && it["masterUserId"] == user["userId"] }

    private fun enterpriseJson(e: Record, user: Record?) = linkedMapOf(
        "enterpriseId" to e["enterpriseId"], "enterpriseName" to e["enterpriseName"], "groupId" to rootOf(e["enterpriseId"])?.get("departmentId"),
        "authenticationStatus" to (e["certificationStatus"] ?: 0), "logoUrl" to e["logoUrl"],
        "isMaster" to (user != null && isMaster(user, e.str("enterpriseId"))),
        "staffNumber" to e["staffNumber"], "provinceId" to e["provinceId"], "cityId" to e["cityId"], "areaId" to e["areaId"]
    )

    /** The company's root department (the one without a parent): its groupId stands for the company in the tree. */
    private fun rootOf(enterpriseId: Any?) = Store.departments.firstOrNull { it["enterpriseId"] == enterpriseId && it["parentId"] == null }

    private fun clerkCount(deptId: Any?) = Store.users.count { it["departmentId"] == deptId }

    private fun departmentJson(d: Record, user: Record?) = linkedMapOf(
        "groupId" to d["departmentId"], "name" to d["departmentName"], "parentId" to d["parentId"],
        "enterpriseId" to d["enterpriseId"], "count" to clerkCount(d["departmentId"]),
        "isOperPression" to (user != null && isMaster(user, d.str("enterpriseId"))),
        "visibleType" to (d["visibleType"] ?: 0)
    )

    private fun storeGroupJson(g: Record, user: Record?) = linkedMapOf(
        "groupId" to g["groupId"], "name" to g["name"], "parentId" to g["parentId"], "enterpriseId" to g["enterpriseId"],
        "clerkCount" to Store.stores.count { it["departmentId"] == g["groupId"] },
        "isOperPression" to (user != null && isMaster(user, g.str("enterpriseId")))
    )

    private fun storeJson(s: Record, user: Record?) = linkedMapOf(
        "storeId" to s["storeId"], "name" to s["storeName"], "enterpriseId" to s["enterpriseId"],
        "storeGroupId" to s["departmentId"], "storeCode" to s["storeCode"], "phoneNumber" to s["phoneNumber"],
        "postAddress" to s["postAddress"], "open" to s["openTime"], "close" to s["closeTime"],
        "clerkCount" to Store.users.count { it["storeId"] == s["storeId"] },
        "isOperPression" to (user != null && isMaster(user, s.str("enterpriseId")))
    )

    private fun staffJson(u: Record) = linkedMapOf(
        "userId" to u["userId"], "employeeClerkId" to u["clerkId"], "staffName" to u["clerkName"],
        "phoneNumber" to u["phoneNumber"], "nationcode" to u["nationCode"], "positionName" to u["positionName"],
        "mainEnterpriseId" to u["enterpriseId"], "storeId" to u["storeId"],
        "storeName" to Store.stores.firstOrNull { it["storeId"] == u["storeId"] }?.get("storeName"),
        "departmentName" to Store.departments.firstOrNull { it["departmentId"] == u["departmentId"] }?.get("departmentName"),
        "code" to u["code"], "headPic" to u["headPic"]
    )

    private fun page(all: List<Any?>, req: Request): Map<String, Any?> {
        val num = req.int("pageNum", 1).coerceAtLeast(1)
        val size = req.int("pageSize", 20).coerceAtLeast(1)
        val list = all.drop((num - 1) * size).take(size)
        return linkedMapOf(
            "list" to list,
            "pageInfo" to linkedMapOf("pageNum" to num, "pageSize" to size, "total" to all.size, "pages" to (all.size + size - 1) / size)
        )
    }

    private fun ids(req: Request, name: String) = req.param(name).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun master(req: Request, enterpriseId: String?): Record = req.user().also {
        if (!isMaster(it, enterpriseId)) throw BizError("没有管理权限")
    }

    /** The department itself and all below it. */
    private fun subtree(deptId: String?): Set<String?> {
        val out = linkedSetOf(deptId)
        var grew = true
        while (grew) grew = Store.departments.filter { it["parentId"] in out }.map { it.str("departmentId") }.let { out.addAll(it) }
        return out
    }

    private fun newClerk(enterpriseId: String?, name: String, phone: String, nationCode: String?, extra: Map<String, Any?>): Record {
        if (Store.users.any { it["phoneNumber"] == phone && it["enterpriseId"] == enterpriseId }) throw BizError("该手机号已是企业成员")
        val existing = Store.users.firstOrNull { it["phoneNumber"] == phone }
        val user = Record(
            "userId" to (existing?.get("userId") ?: Store.newId("user-")), "clerkId" to Store.newId("clerk-"),
            "phoneNumber" to phone, "nationCode" to (nationCode ?: "86"), "password" to existing?.get("password"),
            "clerkName" to name, "enterpriseId" to enterpriseId
        )
        user.putAll(extra)
        Store.users += user
        return user
    }

    override fun register(routes: Routes) {
        // ---- contacts home ----
        routes.on(P + "index") { req ->
            val user = req.user()
            val mine = Store.users.filter { it["userId"] == user["userId"] }.mapNotNull { it.str("enterpriseId") }.toSet()
            Store.enterprises.filter { it["enterpriseId"] in mine }.map { e ->
                val id = e["enterpriseId"]
                linkedMapOf(
                    "enterpriseVO" to enterpriseJson(e, user),
                    "departList" to Store.departments.filter { it["enterpriseId"] == id && it["parentId"] != null && it["parentId"] == rootOf(id)?.get("departmentId") }
                        .map { departmentJson(it, user) },
                    "storeList" to Store.stores.filter { it["enterpriseId"] == id && it["departmentId"] == rootOf(id)?.get("departmentId") }.map { storeJson(it, user) }
                )
            }
        }
        routes.on(P + "shared-contact/find-shared-contact") { req -> req.user(); sharedRelations }

        // ---- frequent contacts ----
        routes.on(P + "top-contacts/find-top-contacts") { req ->
            val user = req.user()
            val key = req.param("keyword").orEmpty()
            topContacts[user.str("userId")!!].orEmpty().mapNotNull { (id, clerkId) ->
                Store.clerk(clerkId)?.takeIf { key.isEmpty() || it.str("clerkName").orEmpty().contains(key) }?.let {
                    linkedMapOf("topContactsId" to id, "employeeClerkId" to clerkId, "ext" to linkedMapOf("employeeClerk" to staffJson(it)))
                }
            }
        }
        routes.on(P + "top-contacts/add-top-contacts") { req ->
            val list = topContacts.getOrPut(req.user().str("userId")!!) { mutableListOf() }
            ids(req, "clerkIds").ifEmpty { throw BizError("请选择联系人") }.forEach { clerkId ->
                Store.clerk(clerkId) ?: throw BizError("成员不存在")
                if (list.none { it.second == clerkId }) list += Store.newId("top-") to clerkId
            }
            null
        }
        routes.on(P + "top-contacts/remove-top-contacts") { req ->
            val gone = ids(req, "topContactsIds").toSet()
            topContacts[req.user().str("userId")!!]?.removeAll { it.first in gone }
            null
        }
        routes.on(P + "top-contacts/is-top-contacts") { req ->
            val clerkId = req.require("clerkId")
            topContacts[req.user().str("userId")!!].orEmpty().any { it.second == clerkId }
        }

        // ---- the organisation tree ----
        routes.on(P + "getCrumbs") { req ->
            req.user()
            val id = req.param("id")
            val crumbs = mutableListOf<Map<String, Any?>>()
            var dept = Store.departments.firstOrNull { it["departmentId"] == id }
            val store = Store.stores.firstOrNull { it["storeId"] == id }
            if (store != null) {
                crumbs += linkedMapOf("type" to 5, "name" to store["storeName"], "id" to store["storeId"])
                dept = Store.departments.firstOrNull { it["departmentId"] == store["departmentId"] }
            }
            while (dept != null) {
                crumbs.add(0, linkedMapOf("type" to 3, "name" to dept["departmentName"], "id" to dept["departmentId"]))
                dept = Store.departments.firstOrNull { it["departmentId"] == dept!!["parentId"] }
            }
            val e = enterpriseOf(req.param("enterpriseId"))
            crumbs.add(0, linkedMapOf("type" to 1, "name" to e["enterpriseName"], "id" to e["enterpriseId"]))
            crumbs
        }
        // Also AccountPart's path: answered in both forms the app reads (department/departmentList and departmentVO/deptList).
        routes.on(P + "department/topDepartment") { req ->
            val user = req.user()
            val e = enterpriseOf(req.require("enterpriseId"))
            val root = rootOf(e["enterpriseId"]) ?: throw BizError("企业不存在")
            val self = departmentJson(root, user)
            val children = Store.departments.filter { it["parentId"] == root["departmentId"] }.map { departmentJson(it, user) }
            linkedMapOf("department" to self, "departmentList" to children, "departmentVO" to self, "deptList" to children)
        }
        routes.on(P + "department/list") { req ->
            val user = req.user()
            val groupId = req.param("groupId")?.takeIf { it != "0" }
            val parent = groupId ?: rootOf(req.param("enterpriseId"))?.get("departmentId")
            val children = Store.departments.filter { it["enterpriseId"] == req.param("enterpriseId") && it["parentId"] == parent }.map { departmentJson(it, user) }
            val self = Store.departments.firstOrNull { it["departmentId"] == parent }?.let { departmentJson(it, user) }
            // Read as DepartmentListResponse (department, departmentList) or as a group/brand list (departmentVO, deptList):
            // without a groupId (or under a store group) the latter are the store groups.
            val group = storeGroups.firstOrNull { it["groupId"] == groupId }
            if (groupId != null && group == null) linkedMapOf("department" to self, "departmentList" to children, "departmentVO" to self, "deptList" to children)
            else linkedMapOf("department" to self, "departmentList" to children, "departmentVO" to group?.let { storeGroupJson(it, user) },
                "deptList" to storeGroups.filter { it["enterpriseId"] == req.param("enterpriseId") && it["parentId"] == groupId }.map { storeGroupJson(it, user) })
        }
        routes.on(P + "store/listByPage") { req ->
            val user = req.user()
            val group = req.param("storeGroupId")
            page(Store.stores.filter { it["enterpriseId"] == req.param("enterpriseId") && (group == null || it["departmentId"] == group) }.map { storeJson(it, user) }, req)
        }
        routes.on(P + "employee/listByPage") { req ->
            req.user()
            val dept = req.param("departmentId")
            val store = req.param("storeId")
            page(Store.users.filter {
                it["enterpriseId"] == req.param("enterpriseId") &&
                    (store == null || it["storeId"] == store) && (dept == null || it["departmentId"] == dept)
            }.map { staffJson(it) }, req)
        }
        // The staff of the departments (deptIds) or stores (storeIds) asked for, then the staff named (employeeIds), as ids.
        routes.on(P + "employee/selEmployee") { req ->
            req.user()
            val ids = (Store.users.filter { it["departmentId"] in req.queryLists["deptIds"].orEmpty() }.map { it["clerkId"] } + req.queryLists["employeeIds"].orEmpty()).distinct()
            linkedMapOf("employeeCount" to ids.size, "employeeList" to ids)
        }
        routes.on(P + "employee/selStoreEmployee") { req ->
            req.user()
            val ids = (Store.users.filter { it["storeId"] in req.queryLists["storeIds"].orEmpty() }.map { it["clerkId"] } + req.queryLists["employeeIds"].orEmpty()).distinct()
            linkedMapOf("employeeCount" to ids.size, "employeeList" to ids)
        }
        routes.on(P + "store/isHasOperationPression") { req ->
            val store = Store.stores.firstOrNull { it["storeId"] == req.param("storeId") } ?: throw BizError("门店不存在")
            isMaster(req.user(), store.str("enterpriseId"))
        }

        // ---- search (employee/searchpage is FunctionPart's) ----
        routes.on(P + "department/search") { req ->
            val user = req.user()
            val key = req.param("keyWord").orEmpty()
            if (req.param("isStoreGroup") == "1") storeGroups.filter { it["enterpriseId"] == req.param("enterpriseId") && it.str("name").orEmpty().contains(key) }
                .map { storeGroupJson(it, user) }
            else Store.departments.filter { it["enterpriseId"] == req.param("enterpriseId") && it.str("departmentName").orEmpty().contains(key) }
                .map { departmentJson(it, user) }
        }
        routes.on(P + "store/search") { req ->
            val user = req.user()
            val key = req.param("keyWord").orEmpty()
            Store.stores.filter { it["enterpriseId"] == req.param("enterpriseId") && it.str("storeName").orEmpty().contains(key) }
                .map { storeJson(it, user) }
        }

        // ---- business card ----
        routes.on(P + "employee/detail") { req ->
            req.user()
            FunctionPart.sharedClerk(req.require("clerkId"))?.let { return@on it } // a shared contact's clerk, of another enterprise
            val u = Store.clerk(req.require("clerkId")) ?: throw BizError("成员不存在")
            // the HR record (what an archive edit stored) with its custom fields, and what only the user keeps
            PersonalCenterPart.withCustom(PersonalCenterPart.recordOf(u)).apply {
                this["headPic"] = u["headPic"]; this["nationcode"] = u["nationCode"]; this["employeeClerkId"] = u["clerkId"]
                // the record's phone is the user's (an HR edit and 账号安全 change both), callable and textable when there is one
                this["isOperationMobile"] = if (this["clerkPhone"] != null) 1 else 0
            }
        }
        routes.on(P + "employee/is-clerk-operation") { req ->
            val u = Store.clerk(req.require("employeeClerkId")) ?: throw BizError("成员不存在")
            isMaster(req.user(), u.str("enterpriseId"))
        }

        // ---- shared companies ----
        routes.on(P + "shared-contact/find-shared-group") { req ->
            req.user()
            val groupId = req.param("groupId")
            val relationId = req.param("relationId") ?: sharedGroups.firstOrNull { it["sharedContactGroupId"] == groupId }?.get("sharedContactId")
            if (sharedRelations.none { it["relationId"] == relationId }) throw BizError("共享通讯录不存在")
            val children = sharedGroups.filter { it["sharedContactId"] == relationId && it["parentId"] == groupId }
            linkedMapOf(
                "currentGroup" to sharedGroups.firstOrNull { it["sharedContactGroupId"] == groupId },
                "subDepartmentList" to children.filter { it["isStoreGroup"] != true },
                "subGroupList" to children.filter { it["isStoreGroup"] == true }
            )
        }
        routes.on(P + "shared-contact/find-shared-navigation") { req ->
            req.user()
            var group = sharedGroups.firstOrNull { it["sharedContactGroupId"] == req.param("groupId") }
            val relationId = req.param("relationId") ?: group?.get("sharedContactId")
            val relation = sharedRelations.firstOrNull { it["relationId"] == relationId } ?: throw BizError("共享通讯录不存在")
            val crumbs = mutableListOf<Map<String, Any?>>()
            while (group != null) {
                crumbs.add(0, linkedMapOf("type" to 2, "id" to group["sharedContactGroupId"], "name" to group["name"]))
                group = sharedGroups.firstOrNull { it["sharedContactGroupId"] == group!!["parentId"] }
            }
            crumbs.add(0, linkedMapOf("type" to 1, "id" to relation["relationId"], "name" to relation["enterpriseName"]))
            crumbs
        }
        routes.on(P + "shared-contact/find-shared-group-member") { req ->
            req.user(); page(sharedMembers.filter { it["departmentStoreGroupId"] == req.param("groupId") }, req)
        }
        routes.on(P + "shared-contact/find-shared-store-member") { req ->
            req.user()
            @Suppress("UNCHECKED_CAST")
            page(sharedMembers.filter { it["sharedContactEmployeeStoreId"] == req.param("sharedContactEmployeeStoreId") }
                .flatMap { ((it["ext"] as Record)["clerks"] as List<Record>?).orEmpty() }, req)
        }
        routes.on(P + "shared-contact/search-shared-clerk") { req ->
            req.user()
            val key = req.param("keyword").orEmpty()
            linkedMapOf("keyword" to key, "employeeStoreList" to sharedClerks(req.param("relationId"), req.param("groupId"))
                .filter { key.isNotEmpty() && (it.str("staffName").orEmpty().contains(key) || it.str("phoneNumber").orEmpty().contains(key)) }
                .map { linkedMapOf("employeeClerkId" to it["employeeClerkId"], "name" to it["staffName"], "headPic" to null) })
        }

        // ---- create a company ----
        routes.on(P + "enterprise/insert") { req ->
            val user = req.user()
            val name = req.require("enterpriseName")
            if (Store.enterprises.any { it["enterpriseName"] == name }) throw BizError("企业名称已存在")
            val members = JsonParser.parseString(req.require("userJson")).asJsonArray
            if (members.size() < 3) throw BizError("至少添加3名成员")
            val e = Record(
                "enterpriseId" to Store.newId("ent-"), "enterpriseName" to name, "certificationStatus" to 0,
                "masterUserId" to user["userId"], "staffNumber" to req.param("staffNumber"),
                "provinceId" to req.param("provinceId"), "cityId" to req.param("cityId"), "areaId" to req.param("areaId")
            )
            Store.enterprises += e
            Store.departments += Record("departmentId" to Store.newId("dept-"), "departmentName" to name, "enterpriseId" to e["enterpriseId"], "parentId" to null)
            newClerk(e.str("enterpriseId"), user.str("clerkName") ?: "管理员", user.str("phoneNumber")!!, user.str("nationCode"), emptyMap())
            members.map { it.asJsonObject }.filter { it["phoneNumber"]?.asString != user["phoneNumber"] }.forEach {
                newClerk(e.str("enterpriseId"), it["name"].asString, it["phoneNumber"].asString, it["nationcode"]?.takeIf { n -> !n.isJsonNull }?.asString, emptyMap())
            }
            enterpriseJson(e, user)
        }

        // ---- company admin, logo, dismissal ----
        routes.on(P + "enterprise/find-enterprise-dismiss-related") { req ->
            val id = req.require("enterpriseId")
            req.user()
            dismissals[id]
        }
        routes.on(P + "enterprise/dismiss-enterprise") { req ->
            val id = req.require("enterpriseId")
            val user = master(req, id)
            dismissals[id] = Record(
                "enterpriseDismissRelatedId" to Store.newId("dismiss-"), "enterpriseId" to id, "userId" to user["userId"],
                "dismissReason" to req.int("dismissReason", 1), "dismissDesc" to req.param("dismissDesc"), "status" to 1,
                "createTime" to System.currentTimeMillis(), "updateTime" to System.currentTimeMillis()
            )
            null
        }
        routes.on(P + "enterprise/enterprise-cancle-dismiss") { req ->
            val id = req.require("enterpriseId")
            master(req, id)
            dismissals.remove(id) ?: throw BizError("企业未在解散中")
            null
        }
        routes.on(P + "enterprise/update-enterprise-logo") { req ->
            val id = req.require("enterpriseId")
            master(req, id)
            enterpriseOf(id)["logoUrl"] = req.require("logoUrl")
            null
        }

        // ---- add and delete staff ----
        routes.on(P + "employee/add") { req ->
            val enterpriseId = req.require("enterpriseId")
            master(req, enterpriseId)
            val storeId = req.param("storeId")
            val deptId = req.param("departmentId") ?: Store.stores.firstOrNull { it["storeId"] == storeId }?.get("departmentId")
            if (storeId != null && Store.stores.none { it["storeId"] == storeId }) throw BizError("门店不存在")
            newClerk(
                enterpriseId, req.require("name"), req.require("phoneNumber"), req.param("nationcode"),
                mapOf("departmentId" to deptId, "storeId" to storeId, "positionName" to req.param("positionName"),
                    "code" to req.param("code"), "isManager" to req.int("isManager", 0), "managerMode" to req.int("managerMode", 0))
            )
            null
        }
        routes.on(P + "employee/del") { req ->
            val gone = ids(req, "ids").ifEmpty { throw BizError("请选择成员") }
            val user = req.user()
            gone.forEach { id ->
                val u = Store.clerk(id) ?: throw BizError("成员不存在")
                if (!isMaster(user, u.str("enterpriseId"))) throw BizError("没有管理权限")
                if (u["clerkId"] == Store.users.firstOrNull { it["userId"] == user["userId"] && it["enterpriseId"] == u["enterpriseId"] }?.get("clerkId"))
                    throw BizError("不能删除自己")
            }
            Store.users.removeAll { it["clerkId"] in gone }
            topContacts.values.forEach { list -> list.removeAll { it.second in gone } }
            null
        }

        // ---- departments ----
        routes.on(P + "department/insert") { req ->
            val enterpriseId = req.require("enterpriseId")
            master(req, enterpriseId)
            val name = req.require("name")
            val parent = req.param("parentId")?.takeIf { it.isNotEmpty() && it != enterpriseId } ?: rootOf(enterpriseId)?.get("departmentId")
            if (Store.departments.any { it["enterpriseId"] == enterpriseId && it["parentId"] == parent && it["departmentName"] == name })
                throw BizError("部门名称已存在")
            val id = Store.newId("dept-")
            Store.departments += Record("departmentId" to id, "departmentName" to name, "enterpriseId" to enterpriseId, "parentId" to parent)
            id
        }
        routes.on(P + "department/detail") { req ->
            val user = req.user()
            val d = Store.departments.firstOrNull { it["departmentId"] == req.require("groupId") } ?: throw BizError("部门不存在")
            fun staff(key: String) = d.str(key).orEmpty().split(',').mapNotNull { Store.clerk(it) }.map { staffJson(it) }
            linkedMapOf(
                "department" to departmentJson(d, user).apply {
                    put("parentName", Store.departments.firstOrNull { it["departmentId"] == d["parentId"] }?.get("departmentName"))
                },
                "managerList" to staff("managerClerkIds"), "noPreCherkList" to staff("noPreCherkIds"),
                "allowClerkList" to staff("allowCherkIds"),
                "allowDeptList" to d.str("allowDepartIds").orEmpty().split(',').mapNotNull { id -> Store.departments.firstOrNull { it["departmentId"] == id } }
                    .map { departmentJson(it, user) }
            )
        }
        routes.on(P + "department/update") { req ->
            val d = Store.departments.firstOrNull { it["departmentId"] == req.require("groupId") } ?: throw BizError("部门不存在")
            master(req, d.str("enterpriseId"))
            req.param("name")?.let { if (it.isBlank()) throw BizError("部门名称不能为空"); d["departmentName"] = it }
            req.param("parentId")?.let { p ->
                val parent = p.takeIf { it.isNotEmpty() && it != d["enterpriseId"] } ?: rootOf(d["enterpriseId"])?.get("departmentId")
                if (parent in subtree(d.str("departmentId"))) throw BizError("上级部门不能是本部门或其下级")
                d["parentId"] = parent
            }
            // Lists come as repeated query keys (a=1&a=2).
            listOf("managerClerkIds", "noPreCherkIds", "allowCherkIds", "allowDepartIds").forEach { k ->
                (req.queryLists[k]?.joinToString(",") ?: req.param(k))?.let { d[k] = it }
            }
            req.param("type")?.toIntOrNull()?.let { d["visibleType"] = it }
            null
        }
        routes.on(P + "department/del") { req ->
            val id = req.require("groupId")
            val d = Store.departments.firstOrNull { it["departmentId"] == id } ?: throw BizError("部门不存在")
            master(req, d.str("enterpriseId"))
            val all = subtree(id)
            if (Store.users.any { it["departmentId"] in all } || Store.stores.any { it["departmentId"] in all })
                throw BizError("部门下还有成员或门店，不能删除")
            Store.departments.removeAll { it["departmentId"] in all }
            null
        }

        // ---- stores ----
        routes.on(P + "store/insert") { req ->
            val enterpriseId = req.require("enterpriseId")
            master(req, enterpriseId)
            val name = req.require("storeName")
            val code = req.require("storeCode")
            if (Store.stores.any { it["enterpriseId"] == enterpriseId && it["storeCode"] == code }) throw BizError("门店代码已存在")
            val store = Record(
                "storeId" to Store.newId("store-"), "storeName" to name, "storeCode" to code, "enterpriseId" to enterpriseId,
                "departmentId" to (req.param("storeGroupId") ?: req.param("brandId")), "imageUrls" to ""
            )
            req.param("managerPhone")?.takeIf { it.isNotEmpty() }?.let { phone ->
                newClerk(enterpriseId, req.param("managerName") ?: phone, phone, req.param("managerNationcode"),
                    mapOf("storeId" to store["storeId"], "departmentId" to store["departmentId"], "code" to req.param("managerCode"),
                        "positionName" to "店长", "isManager" to 1))
            }
            Store.stores += store   // after newClerk, whose refusal leaves no store behind
            null
        }
        routes.on(P + "store/delByIds") { req ->
            val enterpriseId = req.require("enterpriseId")
            master(req, enterpriseId)
            val gone = (req.queryLists["ids"] ?: ids(req, "ids")).ifEmpty { throw BizError("请选择门店") }.toSet()
            if (Store.users.any { it["storeId"] in gone }) throw BizError("门店下还有店员，不能删除")
            Store.stores.removeAll { it["enterpriseId"] == enterpriseId && it["storeId"] in gone }
            null
        }
        routes.on(P + "store/findStoreById") { req ->
            req.user()
            val s = Store.stores.firstOrNull { it["storeId"] == req.require("storeId") } ?: throw BizError("门店不存在")
            val manager = Store.users.firstOrNull { it["storeId"] == s["storeId"] && it["isManager"] == 1 }
            linkedMapOf(
                "storeId" to s["storeId"], "enterpriseId" to s["enterpriseId"], "storeName" to s["storeName"], "storeCode" to s["storeCode"],
                "phoneNumber" to s["phoneNumber"], "openTime" to s["openTime"], "closeTime" to s["closeTime"], "postAddress" to s["postAddress"],
                "provinceId" to s["provinceId"], "cityId" to s["cityId"], "areaId" to s["areaId"], "storeGroupId" to s["departmentId"],
                "departmentName" to Store.departments.firstOrNull { it["departmentId"] == s["departmentId"] }?.get("departmentName"),
                "managerName" to manager?.get("clerkName"), "managerCode" to manager?.get("code"),
                "managerPhone" to manager?.get("phoneNumber"), "imageUrls" to s["imageUrls"],
                "storeImages" to s.str("imageUrls").orEmpty().split(',').filter { it.isNotEmpty() }.map { linkedMapOf("storeId" to s["storeId"], "imageUrl" to it) },
                "storeArea" to s["storeArea"]
            )
        }
        routes.on(P + "store/update") { req ->
            val s = Store.stores.firstOrNull { it["storeId"] == req.require("storeId") } ?: throw BizError("门店不存在")
            master(req, s.str("enterpriseId"))
            // 门店设置's 店长 (name, 编号): the store's clerk of that name becomes its 店长
            val staff = Store.users.filter { it["storeId"] == s["storeId"] }
            val manager = req.param("managerName")?.takeIf { it.isNotEmpty() }?.let { n ->
                staff.firstOrNull { it["clerkName"] == n } ?: throw BizError("店长须是本门店的店员")
            }
            listOf("storeName", "storeCode", "phoneNumber", "imageUrls", "storeArea", "openTime", "closeTime",
                "provinceId", "cityId", "areaId", "postAddress").forEach { k -> req.param(k)?.let { s[k] = it } }
            req.param("storeGroupId")?.takeIf { it.isNotEmpty() }?.let { s["departmentId"] = it }
            manager?.let { m ->
                staff.forEach { it["isManager"] = if (it === m) 1 else 0 }
                req.param("code")?.let { m["code"] = it }
            }
            null
        }
        routes.on(P + "app-find-store-image") { req ->
            req.user()
            val s = Store.stores.firstOrNull { it["storeId"] == req.require("storeId") } ?: throw BizError("门店不存在")
            linkedMapOf("imageList" to s.str("imageUrls").orEmpty().split(',').filter { it.isNotEmpty() }
                .mapIndexed { i, url -> linkedMapOf("imageUrl" to url, "sort" to i) })
        }

        // ---- transfer clerks to another store ----
        routes.on(P + "employee/list-tranfer-clerk") { req ->
            req.user()
            val storeId = req.require("storeId")
            page(Store.users.filter { it["storeId"] == storeId }.map {
                linkedMapOf("employeeClerkId" to it["clerkId"], "name" to it["clerkName"], "isManager" to (it["isManager"] ?: 0),
                    "tranferCheck" to 0, "headPic" to it["headPic"])
            }, req)
        }
        routes.on(P + "store/search-no-pression") { req ->
            val user = req.user()
            val from = req.require("storeId")
            val key = req.param("keyWord").orEmpty()
            Store.stores.filter { it["enterpriseId"] == req.param("enterpriseId") && it["storeId"] != from && it.str("storeName").orEmpty().contains(key) }
                .map { storeJson(it, user) }
        }
        routes.on(P + "employee/tranfer") { req ->
            val to = Store.stores.firstOrNull { it["storeId"] == req.require("storeId") } ?: throw BizError("门店不存在")
            master(req, to.str("enterpriseId"))
            val moving = ids(req, "employeeClerkIds").ifEmpty { throw BizError("请选择店员") }
            moving.forEach { id ->
                val u = Store.clerk(id) ?: throw BizError("成员不存在")
                u["storeId"] = to["storeId"]; u["departmentId"] = to["departmentId"]; u["isManager"] = 0
            }
            // No result: the screen (a Maybe) closes on the empty answer.
            null
        }
    }
}
