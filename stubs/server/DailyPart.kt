/*
 * Part of the stand-in server (see StubServer.kt): the paths of the daily-report part: the
 * report list, the report page's detail and save, the competitor pick, handing a report over, and
 * the template preview. The store list (find-user-store-list) and the image upload are served by BasePart.
 */
package stubs.server

import stubs.server.Store.Record
import java.time.LocalDate

object DailyPart : Part {

    /** Daily report tasks: taskId, taskName, createTime (yyyy-MM-dd), storeId, clerkId, overdue, completed, dailyReportData. */
    val reports = mutableListOf<Record>()
    /** Competitors of each enterprise: competitorDictId, competitorName, competitorCode, enterpriseId. */
    val competitors = mutableListOf<Record>()
    /** Report templates: templateId -> the template the preview page shows. */
    val templates = HashMap<String, Record>()

    private fun reset() {
        reports.clear(); competitors.clear(); templates.clear()
        val today = LocalDate.now()
        reports += report("daily-1", "门店日报", today, completed = false, overdue = false)
        reports += report("daily-2", "门店日报", today.minusDays(1), completed = true, overdue = false)
        reports += report("daily-3", "门店日报", today.minusDays(2), completed = false, overdue = true)
        competitors += Record("competitorDictId" to "comp-1", "competitorName" to "竞品甲", "competitorCode" to "C001",
            "searchDate" to 0, "enterpriseId" to "ent-1")
        templates["tpl-1"] = Record("templateId" to "tpl-1", "templateName" to "门店日报模板",
            "fields" to listOf(Record("name" to "今日客流", "type" to "number"), Record("name" to "竞品情况", "type" to "competitor")))
    }

    private fun report(id: String, name: String, date: LocalDate, completed: Boolean, overdue: Boolean) = Record(
        "taskId" to id, "taskName" to name, "createTime" to date.toString(), "storeId" to "store-1",
        "clerkId" to "clerk-1", "completed" to completed, "overdue" to overdue
    )

    /** The clerk the request acts for: its clerkId, or the logged-in user's. */
    private fun clerkOf(req: Request): String = req.param("clerkId") ?: req.user().str("clerkId").orEmpty()

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()
        val daily = "haoban-app-daily-mobile-web/daily/"

        // The clerk's reports in a store, newest first, filtered by completed / overdue (1 yes, 0 no)
        // and by the date range (yyyy-MM-dd, both ends included), one page at a time.
        routes.on(daily + "page-daily-report") { req ->
            req.user()
            val clerkId = clerkOf(req)
            val completed = req.param("completed")?.toIntOrNull()
            val overdue = req.param("overdue")?.toIntOrNull()
            val start = req.param("startDate")?.takeIf { it.isNotEmpty() }
            val end = req.param("endDate")?.takeIf { it.isNotEmpty() }
            val storeId = req.param("storeId")
            val all = reports.filter {
                it["clerkId"] == clerkId && (storeId == null || it["storeId"] == storeId) &&
                    (completed == null || it["completed"] == (completed == 1)) &&
                    (overdue == null || it["overdue"] == (overdue == 1)) &&
                    (start == null || it.str("createTime")!! >= start) && (end == null || it.str("createTime")!! <= end)
            }.sortedByDescending { it.str("createTime") }
            val size = req.int("pageSize", 20).coerceAtLeast(1)
            val page = req.int("currentPage", 1).coerceAtLeast(1)
            Record("list" to all.drop((page - 1) * size).take(size),
                "pageInfo" to Record("pageSize" to size, "total" to all.size, "pageNum" to page,
                    "pages" to (all.size + size - 1) / size))
        }

        // The enterprise's competitors whose name holds the search text.
        routes.on(daily + "list-daily-report-competitor") { req ->
            val user = req.user()
            val ent = req.param("enterpriseId") ?: user.str("enterpriseId")
            val search = req.param("search").orEmpty()
            competitors.filter { it["enterpriseId"] == ent && it.str("competitorName")!!.contains(search) }
        }

        // A new competitor of the enterprise; a name already there is an error.
        routes.on(daily + "save-daily-report-competitor") { req ->
            val user = req.user()
            val ent = req.param("enterpriseId") ?: user.str("enterpriseId")
            val name = req.require("competitorName")
            if (competitors.any { it["enterpriseId"] == ent && it["competitorName"] == name }) throw BizError("该品牌已存在")
            val id = Store.newId("comp-")
            Record("competitorDictId" to id, "competitorName" to name, "competitorCode" to id.uppercase(),
                "searchDate" to System.currentTimeMillis(), "enterpriseId" to ent).also { competitors += it }
        }

        // Hands a report over to another clerk: the report leaves the clerk's list and shows in the target's.
        routes.on(daily + "transmit-save-daily-report") { req ->
            req.user()
            val target = req.require("targetClerkId")
            val report = reports.firstOrNull { it["taskId"] == req.require("taskId") } ?: throw BizError("日报不存在")
            if (report["completed"] == true) throw BizError("日报已完成，不能转交")
            if (Store.users.none { it["clerkId"] == target }) throw BizError("导购不存在")
            report["clerkId"] = target
            null
        }

        // A report as the report page shows it, with what was filled in so far (dailyReportData, a JSON text).
        routes.on(daily + "get-daily-report-detail") { req ->
            req.user()
            reports.firstOrNull { it["taskId"] == req.require("taskId") } ?: throw BizError("日报不存在")
        }

        // The report page saves what was filled in: the report is completed.
        routes.on(daily + "save-daily-report") { req ->
            req.user()
            val report = reports.firstOrNull { it["taskId"] == req.require("taskId") } ?: throw BizError("日报不存在")
            report["dailyReportData"] = req.require("dailyReportData")
            report["completed"] = true
            null
        }

        // The template as the preview page shows it.
        routes.on(daily + "preview-daily-report-detail") { req ->
            req.user()
            templates[req.require("templateId")] ?: throw BizError("模板不存在")
        }

        // The clerks of a store, for handing a report over: CustomerPart serves distribute/app-get-clerk-list.
    }
}
