/*
 * Part of the stand-in server (see StubServer.kt): the paths of the workbench's smaller apps:
 * order evaluations and replies, clock in / out, store activities and the store's sales targets.
 * The update check (get-latest-app-package-info) is served by AccountPart; the package file it
 * points at (download-app-package) is served here, see [publish].
 */
package stubs.server

import com.google.gson.JsonParser
import stubs.server.Store.Record
import java.time.LocalDate
import java.time.YearMonth

object AppPart : Part {

    /** Evaluations: evaluateId, storeId, memberName, evaluateContent, evaluateScore, replyStatus (1 replied), ... */
    val evaluations = mutableListOf<Record>()
    /** Sign records per clerk and day: "clerkId|yyyy-MM-dd" -> signInTime / signOutTime / longitude / latitude. */
    val signs = HashMap<String, Record>()
    /** Store activities: activityId, storeId, activityTitle, activityContent, startTime, endTime, sendTime, activityStatus. */
    val activities = mutableListOf<Record>()
    /** Month targets: "storeId|yyyy-MM" -> storePerformance and clerk targets (clerkId -> clerkPerformance). */
    val targets = HashMap<String, Record>()
    /** Target tasks sent as messages: taskId -> "storeId|yyyy-MM". */
    val targetTasks = HashMap<String, String>()

    /** The sign-in clock (server time); a test may set it to a late hour. */
    var clock: () -> Long = { System.currentTimeMillis() }

    /** App packages by version: the file that the update downloads. */
    val packages = HashMap<String, ByteArray>()

    /**
     * Publishes [bytes] as the app's latest package [version]: the update check then answers it with
     * its download url and md5 ([forced] 1: the user can't put it off).
     */
    fun publish(version: String, bytes: ByteArray, forced: Int = 2, title: String = "发现新版本", content: String = "") {
        packages[version] = bytes
        val md5 = java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)).toString(16).padStart(32, '0')
        AccountPart.latest.putAll(Record("version" to version, "title" to title, "content" to content, "md5" to md5,
            "url" to StubServer.url + "haoban-mobile-app-web/download-app-package?version=$version", "forcedUpdating" to forced))
    }

    private fun reset() {
        evaluations.clear(); signs.clear(); activities.clear(); targets.clear(); targetTasks.clear(); packages.clear()
        clock = { System.currentTimeMillis() }
        val now = System.currentTimeMillis()
        val day = 24 * 3600 * 1000L
        evaluations += evaluation("eva-1", "李四", "洗得很干净，服务周到", 9f, now - day)
        evaluations += evaluation("eva-2", "王五", null, 8f, now - 2 * day)
        evaluations += evaluation("eva-3", "赵六", "等了太久", 3f, now - 3 * day)
        evaluations += evaluation("eva-4", "钱七", null, 2f, now - 4 * day)
        activities += activity("act-1", "周年庆满减", "满200减30", now - 2 * day, now + 5 * day, now - 3 * day)
        activities += activity("act-2", "新品试穿", "新品到店，邀请会员试穿", now + 2 * day, now + 9 * day, now - day)
        activities += activity("act-3", "清仓特卖", "过季商品五折", now - 20 * day, now - 10 * day, now - 21 * day)
        val month = YearMonth.now().toString()
        targets["store-1|$month"] = Record("storePerformance" to 30000f, "clerks" to linkedMapOf("clerk-1" to 20000f, "clerk-2" to 10000f))
        targetTasks["task-target-1"] = "store-1|$month"
    }

    private fun evaluation(id: String, member: String, content: String?, score: Float, time: Long) = Record(
        "evaluateId" to id, "storeId" to "store-1", "enterpriseId" to "ent-1", "memberId" to "member-$id",
        "memberName" to member, "imageUrl" to "", "evaluateContent" to content, "evaluateScore" to score,
        "evaluateType" to 1, "evaluatedId" to "order-$id", "memberValueType" to 1, "replyStatus" to 0,
        "replyContent" to "", "replyDate" to null, "createTime" to time, "updateTime" to time,
        "receiptsDate" to time - 3600_000L, "clerkName" to "张三",
        "scoresList" to listOf(Record("baseRuleName" to "服务", "evaluateScore" to score), Record("baseRuleName" to "质量", "evaluateScore" to score))
    )

    private fun activity(id: String, title: String, content: String, start: Long, end: Long, send: Long) = Record(
        "activityId" to id, "storeId" to "store-1", "activityTitle" to title, "activityContent" to content,
        "startTime" to start, "endTime" to end, "sendTime" to send, "activityType" to 1,
        "activityStatus" to when {
            System.currentTimeMillis() < start -> 1
            System.currentTimeMillis() > end -> 3
            else -> 2
        }
    )

    private fun page(list: List<Any?>, req: Request): Record {
        val num = req.int("pageNum", 1); val size = req.int("pageSize", 20)
        val from = ((num - 1) * size).coerceIn(0, list.size)
        return Record(
            "list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to list.size,
                "pages" to (list.size + size - 1) / size)
        )
    }

    private fun clerkName(clerkId: String?): String = Store.clerk(clerkId)?.str("clerkName").orEmpty()

    private fun weight(d: LocalDate) = if (d.dayOfWeek.value >= 6) 1.5f else 1f

    /** The store's (or [clerkId]'s) month target saved for [storeId] spread over the month's days (weekends weigh 1.5): [day]'s share; 0 with none. */
    fun dayTarget(storeId: String, day: LocalDate, clerkId: String? = null): Double {
        val ym = YearMonth.from(day); val t = targets["$storeId|$ym"]
        val month = (if (clerkId == null) t?.get("storePerformance") else (t?.get("clerks") as? Map<*, *>)?.get(clerkId)) as? Float ?: 0f
        return month.toDouble() * weight(day) / (1..ym.lengthOfMonth()).sumOf { weight(ym.atDay(it)).toDouble() }
    }

    private fun targetDetail(key: String): Record {
        val (storeId, month) = key.split('|')
        val t = targets[key]
        val settable = YearMonth.parse(month) >= YearMonth.now()
        @Suppress("UNCHECKED_CAST")
        val saved = t?.get("clerks") as? Map<String, Float>
        // a month that can still be set lists the store's clerks as they are now, each with its saved target or 0
        val clerks = saved?.takeUnless { settable }
            ?: Store.users.filter { it["storeId"] == storeId }.associate { it.str("clerkId")!! to (saved?.get(it.str("clerkId")) ?: 0f) }
        return Record(
            "completeStatus" to if (t == null) 0 else 1,
            "settingAble" to if (settable) 1 else 0,
            "storeId" to storeId, "storeImageUrl" to "",
            "storeName" to (Store.stores.firstOrNull { it["storeId"] == storeId }?.str("storeName") ?: storeId),
            "storePerformance" to (t?.get("storePerformance") ?: 0f), "yearMonth" to month,
            "clerkPerformanceList" to clerks.map { (id, p) ->
                Record("clerkId" to id, "clerkName" to clerkName(id), "clerkPerformance" to p,
                    "headPicUrl" to (Store.clerk(id)?.get("headPic") ?: ""),
                    "storeManager" to (Store.clerk(id)?.takeIf { it["storeId"] == storeId }?.get("isManager") ?: 0))
            }
        )
    }

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()

        routes.on("haoban-mobile-app-web/download-app-package") { req ->
            RawBody(packages[req.require("version")] ?: throw BizError("安装包不存在", "404"), "application/vnd.android.package-archive")
        }

        // ---- evaluations ----
        val eva = "haoban-app-evaluation-web/"
        // evaluateType 1 with evaluateStatus 1: bad (score below 6); contentStatus 1: with content.
        routes.on(eva + "evaluate-list") { req ->
            val storeId = req.param("storeId")
            val bad = req.param("evaluateStatus") == "1"
            val content = req.param("contentStatus") == "1"
            val all = evaluations.filter {
                (storeId.isNullOrEmpty() || it["storeId"] == storeId) &&
                    (!bad || (it["evaluateScore"] as Float) < 6f) &&
                    (!content || !it.str("evaluateContent").isNullOrEmpty())
            }.sortedByDescending { it["createTime"] as Long }
            page(all, req)
        }
        routes.on(eva + "evaluate-replay") { req ->
            val e = evaluations.firstOrNull { it["evaluateId"] == req.require("evaluateId") } ?: throw BizError("评价不存在")
            if (e["replyStatus"] == 1) throw BizError("该评价已回复")
            val content = req.require("replyContent")
            val now = System.currentTimeMillis()
            e["replyContent"] = content; e["replyStatus"] = 1; e["replyDate"] = now
            val u = Store.clerk(req.param("clerkId"))
            e["replyClerkName"] = u?.get("clerkName"); e["replyClerkImgUrl"] = u?.get("headPic") ?: ""
            // the replying clerk (ReplyModel): names, head picture and the reply's date
            Record("realName" to e["replyClerkName"], "nickName" to u?.get("nickName"), "phoneNumber" to u?.get("phoneNumber"),
                "headPic" to e["replyClerkImgUrl"], "replayDate" to now)
        }

        // ---- clock in / out ----
        val sign = "haoban-app-sign-mobile-web/sign/"
        // status: 0 not signed in today, 1 signed in, 2 signed out.
        routes.on(sign + "app-get-date") { req ->
            val clerkId = req.require("haobanClerkId")
            val s = signs["$clerkId|${LocalDate.now()}"]
            Record(
                "currentDateTime" to clock(),
                "signInTime" to s?.get("signInTime"), "signOutTime" to s?.get("signOutTime"),
                "status" to when { s == null -> 0; s["signOutTime"] == null -> 1; else -> 2 },
                "headPic" to Store.clerk(clerkId)?.get("headPic"), "name" to clerkName(clerkId)
            )
        }
        routes.on(sign + "app-sign-in") { req ->
            val clerkId = req.require("haobanClerkId"); req.require("haobanStoreId")
            val lng = req.require("signLongitude"); val lat = req.require("signLatitude")
            val key = "$clerkId|${LocalDate.now()}"
            if (signs[key] != null) throw BizError("今日已签到")
            val now = clock()
            signs[key] = Record("signInTime" to now, "signOutTime" to null, "storeId" to req.param("haobanStoreId"),
                "longitude" to lng, "latitude" to lat)
            now
        }
        routes.on(sign + "app-sign-out") { req ->
            val clerkId = req.require("haobanClerkId")
            val lng = req.require("signLongitude"); val lat = req.require("signLatitude")
            val s = signs["$clerkId|${LocalDate.now()}"] ?: throw BizError("请先签到")
            if (s["signOutTime"] != null) throw BizError("今日已签退")
            val now = clock()
            s["signOutTime"] = now; s["outLongitude"] = lng; s["outLatitude"] = lat
            now
        }

        // ---- store activities ----
        val act = "haoban-app-announcement-mobile-web/"
        routes.on(act + "store-activity-list") { req ->
            val storeId = req.param("storeId")
            page(activities.filter { storeId.isNullOrEmpty() || it["storeId"] == storeId }
                .sortedByDescending { it["sendTime"] as Long }, req)
        }
        routes.on(act + "store-activity-detail") { req ->
            activities.firstOrNull { it["activityId"] == req.require("activityId") } ?: throw BizError("活动不存在")
        }

        // ---- targets ----
        val perf = "haoban-app-performance-mobile-web/performance/"
        // Years with targets, newest first, each with its months (yyyy-MM), newest first.
        routes.on(perf + "get-calendar") { req ->
            val storeId = req.require("storeId")
            val now = YearMonth.now()
            val months = (targets.keys.filter { it.startsWith("$storeId|") }.map { YearMonth.parse(it.substringAfter('|')) } +
                (0..11).map { now.minusMonths(it.toLong()) }).distinct().sortedDescending()
            months.groupBy { it.year }.map { (year, ms) -> Record("year" to year.toString(), "monthList" to ms.map { it.toString() }) }
        }
        routes.on(perf + "query-month-performance") { req ->
            val storeId = req.require("storeId"); val year = req.require("year")
            (1..12).map { "$year-%02d".format(it) }.map { m ->
                Record("yearMonth" to m, "monthPerformance" to (targets["$storeId|$m"]?.get("storePerformance") ?: 0f))
            }
        }
        // The month's target spread over its days, each done by the store's sales of the day in the report centre
        // (none after today); 200001 when the month has none.
        routes.on(perf + "query-month-day-performance") { req ->
            val storeId = req.require("storeId"); val ym = YearMonth.parse(req.require("yearMonth"))
            if (targets["$storeId|$ym"] == null) throw BizError("暂无日指标数据", "200001")
            (1..ym.lengthOfMonth()).map { ym.atDay(it) }.map { d ->
                val target = dayTarget(storeId, d)
                val done = if (d > LocalDate.now() || target == 0.0) 0.0 else GuanyuntaiPart.sales(storeId, d.toString()) / target
                Record("date" to d.toString(), "weightValue" to weight(d), "dayPerformance" to target,
                    "dayCompleteRate" to done, "isFirstDayOfWeek" to (d.dayOfWeek.value == 1), "dateDisplay" to "${d.monthValue}月${d.dayOfMonth}日")
            }
        }
        routes.on(perf + "query-clerk-month-performance") { req ->
            targetDetail("${req.require("storeId")}|${req.require("yearMonth")}")
        }
        routes.on(perf + "query-task-clerk-month-performance") { req ->
            targetDetail(targetTasks[req.require("taskId")] ?: throw BizError("任务不存在"))
        }
        // performance = {storePerformance, clerkPerformanceList:[{clerkId, clerkPerformance}]}; the clerks must add up to the store.
        routes.on(perf + "save-clerk-month-performance") { req ->
            val storeId = req.require("storeId"); val ym = req.require("yearMonth")
            if (YearMonth.parse(ym) < YearMonth.now()) throw BizError("历史月份不能修改")
            val p = JsonParser.parseString(req.require("performance")).asJsonObject
            val store = p["storePerformance"].asFloat
            val clerks = linkedMapOf<String, Float>()
            p["clerkPerformanceList"].asJsonArray.forEach { c ->
                clerks[c.asJsonObject["clerkId"].asString] = c.asJsonObject["clerkPerformance"].asFloat
            }
            if (Math.abs(clerks.values.sum() - store) > 0.01f) throw BizError("店员指标之和与门店指标不一致")
            targets["$storeId|$ym"] = Record("storePerformance" to store, "clerks" to clerks)
            null // the screen takes an empty result as saved (doOnEmptySuccess)
        }
    }
}
