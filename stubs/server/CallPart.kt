/*
 * Part of the stand-in server (see StubServer.kt): the paths of the calling-task part (call.task):
 * the task list and its filters, the task detail, the two-way call, completing, giving up and
 * force-finishing a task, the store's clerks, and transferring tasks to another clerk. The image
 * upload is served by BasePart.
 */
package stubs.server

import stubs.server.Store.Record
import java.time.LocalDate

object CallPart : Part {

    /**
     * Calling tasks: taskId, taskType (1 call, 0 bad review), title, taskDescription, createTime
     * (yyyy-MM-dd), storeId, executiveClerkId, taskStatus (1 open, 2 completed, 3 given up,
     * 5 force-finished), lastTime (deadline, ms), memberId (a CustomerPart member), calls (count),
     * records (optTime, optContent).
     */
    val tasks = mutableListOf<Record>()

    /** Calls needed before a task may be given up. */
    const val GIVE_UP_CALLS = 2

    private fun reset() {
        tasks.clear()
        val today = LocalDate.now()
        tasks += task("task-1", "生日回访", "会员生日当天电话问候", today, "mem-1")
        tasks += task("task-2", "沉睡会员唤醒", "三个月未到店，电话邀约", today.minusDays(3), "mem-2")
        tasks += task("task-3", "新会员回访", "开卡一周回访", today.minusDays(40), "mem-3").also {
            it["taskStatus"] = 2
            (it["records"] as MutableList<Record>) += Record("optTime" to today.minusDays(39).toString(), "optContent" to "完成回访：已沟通")
        }
    }

    private fun task(id: String, title: String, desc: String, date: LocalDate, memberId: String) = Record(
        "taskId" to id, "taskType" to 1, "title" to title, "taskDescription" to desc, "createTime" to date.toString(),
        "storeId" to "store-1", "executiveClerkId" to "clerk-1", "taskStatus" to 1,
        "lastTime" to System.currentTimeMillis() + 3 * 24 * 3600 * 1000L,
        "memberId" to memberId, "calls" to 0,
        "records" to mutableListOf<Record>(Record("optTime" to date.toString(), "optContent" to "任务创建"))
    )

    private fun find(req: Request): Record = tasks.firstOrNull { it["taskId"] == req.require("taskId") } ?: throw BizError("任务不存在")

    /** The task's member: CustomerPart's. */
    private fun member(t: Record) = CustomerPart.members.first { it["memberId"] == t["memberId"] }

    /** The store's clerks: its users. */
    fun clerksOf(storeId: String?): List<Record> =
        Store.users.filter { storeId == null || it["storeId"] == storeId }
            .map { Record("clerkId" to it["clerkId"], "clerkName" to it["clerkName"], "imageUrl" to it["headPic"]) }

    private fun isOpen(t: Record) = t["taskStatus"] == 1

    private fun record(t: Record, content: String) {
        @Suppress("UNCHECKED_CAST")
        (t["records"] as MutableList<Record>) += Record("optTime" to LocalDate.now().toString(), "optContent" to content)
    }

    /** The task as a row of the list. */
    private fun row(t: Record) = Record(
        "taskId" to t["taskId"], "taskType" to t["taskType"], "createTime" to t["createTime"],
        "isOverTime" to (if (isOpen(t) && (t["lastTime"] as Long) < System.currentTimeMillis()) 1 else 0),
        "isCompleted" to (if (isOpen(t)) 0 else 1), "title" to t["title"], "taskDescription" to t["taskDescription"],
        "memberName" to member(t)["memberName"], "cardNum" to member(t)["cardNum"], "memberImgUrl" to member(t)["thirdImgUrl"]
    )

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()
        val t = "haoban-app-tel-task-mobile-web/task/"

        // The filters of the list: status and type, the first option of each chosen.
        routes.on(t + "find-query-condition") { req ->
            req.user()
            listOf(
                Record("title" to "任务状态", "key" to "taskStatus", "statusList" to listOf(
                    Record("text" to "全部", "id" to "0", "selected" to 1),
                    Record("text" to "未完成", "id" to "1", "selected" to 0),
                    Record("text" to "已完成", "id" to "2", "selected" to 0))),
                Record("title" to "任务类型", "key" to "taskType", "statusList" to listOf(
                    Record("text" to "全部", "id" to "-1", "selected" to 1),
                    Record("text" to "话务任务", "id" to "1", "selected" to 0),
                    Record("text" to "不良评价", "id" to "0", "selected" to 0)))
            )
        }

        // The store's tasks, newest first: a manager (managerFlag 1) sees every clerk's, a clerk
        // their own; filtered by the date range (yyyy-MM-dd, both ends included) and by paramsJson
        // (taskStatus 1 open / 2 done, taskType), one page at a time.
        routes.on(t + "app-clerk-task-list") { req ->
            req.user()
            val storeId = req.param("storeId")?.takeIf { it.isNotEmpty() }
            val manager = req.param("managerFlag") == "1"
            val clerkId = req.param("executiveClerkId")
            val start = req.param("startDate")?.takeIf { it.isNotEmpty() }
            val end = req.param("endDate")?.takeIf { it.isNotEmpty() }
            val params = req.param("paramsJson")?.takeIf { it.isNotBlank() }
                ?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }
            val status = params?.get("taskStatus")?.asString
            val type = params?.get("taskType")?.asString
            val all = tasks.filter {
                (storeId == null || it["storeId"] == storeId) && (manager || it["executiveClerkId"] == clerkId) &&
                    (start == null || it.str("createTime")!! >= start) && (end == null || it.str("createTime")!! <= end) &&
                    when (status) { "1" -> isOpen(it); "2" -> !isOpen(it); else -> true } &&
                    (type == null || type == "-1" || it.str("taskType") == type)
            }.sortedByDescending { it.str("createTime") }.map(::row)
            val size = req.int("pageSize", 20).coerceAtLeast(1)
            val page = req.int("pageNum", 1).coerceAtLeast(1)
            Record("list" to all.drop((page - 1) * size).take(size),
                "pageInfo" to Record("pageNum" to page, "pageSize" to size, "total" to all.size, "pages" to (all.size + size - 1) / size))
        }

        // The task with its member and its records.
        routes.on(t + "app-task-detail") { req ->
            req.user()
            val task = find(req)
            val mem = member(task)
            val (fee, times, last) = CustomerPart.costs(mem)
            @Suppress("UNCHECKED_CAST")
            Record("title" to task["title"], "taskDescription" to task["taskDescription"], "lastTime" to task["lastTime"],
                "taskStatus" to task["taskStatus"], "executiveClerkId" to task["executiveClerkId"],
                "memberInfo" to Record("attentionTime" to "--", "cardNum" to mem["cardNum"], "clerkName" to mem["clerkName"],
                    "costFee" to fee, "costTimes" to times, "imgUrl" to mem["thirdImgUrl"], "lastCostFee" to (last?.get("totalAmount") ?: 0),
                    "mainClerkId" to mem.str("clerkId").orEmpty(), "memberAge" to CustomerPart.age(mem), "memberGradeName" to mem["gradeName"],
                    "memberId" to mem["memberId"], "openCardTime" to "--", "phoneNumber" to mem["phoneNumber"], "memberName" to mem["memberName"],
                    "birthday" to mem["birthday"]),
                "orderInfoVO" to null, "evaluateInfoVO" to null,
                "taskRecordList" to (task["records"] as List<Record>).toList())
        }

        // The store's clerks.
        routes.on(t + "app-clerk-list") { req ->
            req.user()
            clerksOf(req.param("storeId")?.takeIf { it.isNotEmpty() })
        }

        // A two-way call: the server rings the clerk, then the member. Only an open task with a number.
        routes.on(t + "telTaskCall") { req ->
            req.user()
            val task = find(req)
            if (!isOpen(task)) throw BizError("任务已结束")
            val phone = req.param("memberPhoneNumber")?.takeIf { it.isNotEmpty() } ?: throw BizError("会员手机号为空")
            task["calls"] = (task["calls"] as Int) + 1
            record(task, "拨打电话 $phone")
            Record("callMode" to "双向呼叫", "targetNumber" to 2)
        }

        // A task may be completed once the member was called.
        routes.on(t + "app-can-complete-judge") { req ->
            req.user()
            (find(req)["calls"] as Int) > 0
        }

        routes.on(t + "app-completed-task") { req ->
            req.user()
            val task = find(req)
            if (!isOpen(task)) throw BizError("任务已结束")
            if ((task["calls"] as Int) == 0) throw BizError("请先联系会员")
            task["taskStatus"] = 2
            record(task, "完成回访：${req.param("description").orEmpty()}")
            null
        }

        // A task may be given up after GIVE_UP_CALLS calls.
        routes.on(t + "app-can-give-up-judge") { req ->
            req.user()
            Record("status" to ((find(req)["calls"] as Int) >= GIVE_UP_CALLS), "trafficGiveupTimes" to GIVE_UP_CALLS)
        }

        routes.on(t + "app-give-up") { req ->
            req.user()
            val task = find(req)
            if (!isOpen(task)) throw BizError("任务已结束")
            val reason = req.param("reason")?.trim().orEmpty()
            if (reason.length < 5) throw BizError("放弃原因不少于5个字")
            task["taskStatus"] = 3
            record(task, "放弃任务：$reason")
            null
        }

        // Finishing ahead with a reason and 1 to 3 photos (comma-separated URLs).
        routes.on(t + "app-finsh-task") { req ->
            req.user()
            val task = find(req)
            if (!isOpen(task)) throw BizError("任务已结束")
            val urls = req.require("taskUrls").split(',').filter { it.isNotEmpty() }
            if (urls.size > 3) throw BizError("最多上传3张图片")
            task["taskStatus"] = 5
            task["photos"] = urls
            record(task, "提前完成：${req.param("description").orEmpty()}")
            true
        }

        // Moves tasks (taskIds, comma-separated; or one taskId, as the base layer sends it) to the
        // clerk executiveClerkId. Also answers the base layer's transfer (BasePart.transfers).
        routes.on(t + "app-task-transfer") { req ->
            val user = req.user()
            val executive = req.require("executiveClerkId")
            val ids = (req.param("taskIds") ?: req.require("taskId")).split(',').filter { it.isNotEmpty() }
            ids.forEach { id ->
                BasePart.transfers += Record("taskId" to id, "clerkId" to req.param("clerkId"),
                    "executiveClerkId" to executive, "by" to user.str("userId"))
            }
            val moved = tasks.filter { it.str("taskId") in ids }
            if (moved.isNotEmpty() && clerksOf(null).none { it["clerkId"] == executive }) throw BizError("店员不存在")
            moved.forEach {
                it["executiveClerkId"] = executive
                record(it, "任务移交")
            }
            null
        }
    }
}
