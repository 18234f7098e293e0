/*
 * Part of the stand-in server (see StubServer.kt): the paths of the function part, the
 * staff and shared-contact search and the record-template preview. The web log-in paths and the
 * image upload are served by BasePart.
 */
package stubs.server

import stubs.server.Store.Record

object FunctionPart : Part {

    /** Shared contacts of other enterprises that the user's enterprise sees: each with its clerk. */
    val sharedContacts = mutableListOf<Record>()

    private fun reset() {
        sharedContacts.clear()
        sharedContacts += shared("shared-1", "合作企业一店", "李四", "13900000001")
        sharedContacts += shared("shared-2", "合作企业二店", "王五", "13900000002")
    }

    private fun shared(id: String, storeName: String, clerkName: String, phone: String) = Record(
        "sharedContactEmployeeStoreId" to "$id-es", "sharedContactId" to id, "departmentStoreGroupId" to null,
        "enterpriseId" to "ent-2", "employeeStoreId" to "$id-store", "employeeStoreName" to storeName,
        "ext" to Record("employeeClerk" to Record("employeeClerkId" to "$id-clerk", "staffName" to clerkName,
            "phoneNumber" to phone, "storeName" to storeName))
    )

    /** The clerk of a shared contact as the business card reads it (employee/detail), or null. */
    fun sharedClerk(clerkId: String): Record? = sharedContacts.firstOrNull { ((it["ext"] as Record)["employeeClerk"] as Record)["employeeClerkId"] == clerkId }
        ?.let { s -> ((s["ext"] as Record)["employeeClerk"] as Record).let { c -> Record("employeeClerkId" to clerkId, "clerkName" to c["staffName"],
            "clerkPhone" to c["phoneNumber"], "storeName" to s["employeeStoreName"], "enterpriseId" to s["enterpriseId"]) } }

    private fun staffOf(user: Record): Record {
        val store = Store.stores.firstOrNull { it["storeId"] == user["storeId"] }
        val dept = Store.departments.firstOrNull { it["departmentId"] == user["departmentId"] }
        return Record("id" to user["userId"], "staffId" to user["userId"], "userId" to user["userId"], "employeeClerkId" to user["clerkId"], "staffName" to user["clerkName"],
            "phoneNumber" to user["phoneNumber"], "nationCode" to user["nationCode"], "storeId" to user["storeId"],
            "storeName" to store?.get("storeName"), "departmentName" to dept?.get("departmentName"))
    }

    private fun matches(keyword: String, vararg fields: Any?) =
        fields.any { it?.toString()?.contains(keyword, ignoreCase = true) == true }

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()
        val web = "haoban-mobile-app-web/"

        // Staff of the user's enterprise whose name or phone number holds the key word.
        routes.on(web + "employee/searchpage") { req ->
            val user = req.user()
            val keyword = req.param("keyWord").orEmpty()
            Store.users.filter { it["enterpriseId"] == user["enterpriseId"] && keyword.isNotEmpty() &&
                    matches(keyword, it["clerkName"], it["phoneNumber"]) }.map { staffOf(it) }
        }

        // Shared contacts whose store, clerk name or phone number holds the keyword.
        routes.on(web + "shared-contact/search-shared-contact") { req ->
            req.user()
            val keyword = req.param("keyword").orEmpty()
            Record("keyword" to keyword, "employeeStoreList" to sharedContacts.filter {
                @Suppress("UNCHECKED_CAST")
                val clerk = (it["ext"] as Record)["employeeClerk"] as Record
                keyword.isNotEmpty() && matches(keyword, it["employeeStoreName"], clerk["staffName"], clerk["phoneNumber"])
            })
        }

        // The enterprise's record template as the preview page shows it.
        routes.on(web + "record/app-find-record-template-preview") { req ->
            req.user()
            val id = req.require("enterpriseId")
            val ent = Store.enterprises.firstOrNull { it["enterpriseId"] == id } ?: throw BizError("企业不存在")
            Record("enterpriseId" to id, "enterpriseName" to ent["enterpriseName"],
                "fieldList" to PersonalCenterPart.template.filter { it["isShow"] == 1 }.sortedBy { it["sort"] as Int })
        }
    }
}
