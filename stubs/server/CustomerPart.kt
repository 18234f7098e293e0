/*
 * Part of the stand-in server (see StubServer.kt): the paths of the customer part: the member list
 * (my customers and nearby people), the member card, avatar, tags and remarks, consumption history,
 * album, points and task history, the staff QR code, allotting members to clerks, the all-brand
 * search, coupon records and FaceID. The image upload (upload-img) is served by BasePart.
 */
package stubs.server

import com.google.gson.JsonParser
import stubs.server.Store.Record

object CustomerPart : Part {

    /** Members: memberId, memberName, phoneNumber, cardNum, clerkId, clerkName, storeId, thirdImgUrl, memberType, nearby, lastVisit. */
    val members = mutableListOf<Record>()
    /** memberId -> selected tag ids. */
    val memberTags = HashMap<String, MutableSet<String>>()
    /** Remarks: memberRemarkId, memberId, remark, clerkName, storeName, createTime. */
    val remarks = mutableListOf<Record>()
    /** memberId -> album images (url, name, shopper, fileId, type). */
    val albums = HashMap<String, MutableList<Record>>()
    /** memberId -> the head picture before a change, for revert. */
    val originalHeads = HashMap<String, String>()
    /** Coupons sent and received (the CouponRecord fields), kind "send" or "receive". */
    val coupons = mutableListOf<Record>()
    /** Faces: faceId, memberId (null until bound), faceUrl, visits (arriveTime, storeId, storeName; newest first). */
    val faces = mutableListOf<Record>()
    /** memberId -> orders (the ConsumeInfoModel fields), newest first. */
    val orders = HashMap<String, MutableList<Record>>()
    /** memberId -> points records (the Reward fields), newest first; a member's points are their sum. */
    val points = HashMap<String, MutableList<Record>>()

    val tagGroups = listOf(
        Record("tagsId" to "grp-1", "tagsName" to "风格", "childList" to listOf(
            Record("tagsId" to "tag-1", "tagsName" to "休闲"), Record("tagsId" to "tag-2", "tagsName" to "商务"))),
        Record("tagsId" to "grp-2", "tagsName" to "偏好", "childList" to listOf(
            Record("tagsId" to "tag-3", "tagsName" to "爱折扣"), Record("tagsId" to "tag-4", "tagsName" to "新品控")))
    )

    private fun reset() {
        members.clear(); memberTags.clear(); remarks.clear(); albums.clear(); originalHeads.clear(); coupons.clear(); faces.clear()
        orders.clear(); points.clear()
        members += member("mem-1", "李小红", "13900000001", "C0001", "clerk-1", "张三", nearby = false)
        members += member("mem-2", "王大明", "13900000002", "C0002", "clerk-1", "张三", nearby = true)
        members += member("mem-3", "赵小北", "13900000003", "C0003", null, "无归属", nearby = true)
        members += member("mem-5", "钱小西", "13900000005", "C0005", "clerk-1", "张三", nearby = false, storeId = "store-2")
        remarks += Record("memberRemarkId" to "rmk-1", "memberId" to "mem-1", "remark" to "喜欢浅色系外套",
            "clerkName" to "张三", "storeName" to "示范一店", "gicClerkId" to "clerk-1", "createTime" to 1600000000000L)
        coupons += coupon("send", "mem-1", "李小红", "满200减20", sendTime = 1598925600000L, receiveTime = null)
        coupons += coupon("receive", "mem-2", "王大明", "新品9折券", sendTime = 1598925600000L, receiveTime = 1599012000000L)
        val day = 86400000L
        val now = System.currentTimeMillis()
        faces += Record("faceId" to "face-1", "memberId" to null, "faceUrl" to "", "visits" to listOf(
            visit(now - 2 * day, "store-1", "示范一店"), visit(now - 20 * day, "store-2", "示范二店"), visit(now - 70 * day, "store-1", "示范一店")))
        orders["mem-1"] = listOf("针织外套", "牛仔裤", "衬衫", "风衣", "毛衣", "T恤", "西裤").mapIndexed { i, goods ->
            order("mem-1", goods, 600.0f - i * 50, 1598918400000L - i * day) }.toMutableList()
        orders["mem-2"] = mutableListOf(order("mem-2", "羽绒服", 300.0f, 1598918400000L))
        points["mem-1"] = mutableListOf(reward("兑换", "积分兑换礼品", -30, 1598918400000L), reward("消费", "消费送积分", 120, 1598832000000L))
        points["mem-2"] = mutableListOf(reward("签到", "签到送积分", 10, 1598918400000L))
    }

    private fun visit(time: Long, storeId: String, storeName: String) = Record("arriveTime" to time, "storeId" to storeId, "storeName" to storeName)

    @Suppress("UNCHECKED_CAST")
    private fun visits(face: Record) = face["visits"] as List<Record>

    /** The day of [time] (epoch millis) in this machine's zone. */
    private fun dayOf(time: Any?) = java.time.Instant.ofEpochMilli(time as Long).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    /** The member's orders as the card, the lists, the search and e-wash read them: their sum, their count and the newest one (null: none yet). */
    fun costs(mem: Record) = orders[mem["memberId"]].orEmpty().let { o ->
        Triple(o.sumOf { (it["totalAmount"] as Number).toDouble() }, o.size, o.maxByOrNull { it["orderTime"] as Long }) }

    /** The member's age today in completed years, from its birthday (null: none stored). */
    fun age(mem: Record) = mem.str("birthday")?.let { java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years }

    /** A member as the lists read it: its figures from its orders (the Customer fields are texts). */
    private fun row(mem: Record) = costs(mem).let { (fee, times, last) ->
        Record(*mem.entries.map { it.key to it.value }.toTypedArray()).apply {
            this["costFee"] = "%.2f".format(fee); this["costTimes"] = times.toString(); this["lastCostTime"] = last?.let { dayOf(it["orderTime"]).toString() } ?: "--" } }

    private fun order(memberId: String, goods: String, amount: Float, time: Long): Record {
        val id = Store.newId("order-")
        return Record("memberId" to memberId, "orderId" to id, "storeId" to "store-1", "storeName" to "示范一店",
            "totalAmount" to amount, "orderTime" to time, "goodsCount" to 1, "evaluateDTO" to null,
            "orderItemList" to listOf(Record("orderId" to id, "producCode" to "P-$id", "productName" to goods,
                "payPrice" to amount, "itemCount" to 1, "itemUrl" to "", "attrbute" to listOf(Record("key" to "颜色", "value" to "米白")))))
    }

    private fun reward(type: String, remark: String, value: Int, time: Long) = Record("intervalType" to type,
        "intervalRemark" to remark, "createTime" to time, "intervalHistory" to value, "intervalInout" to if (value > 0) 1 else 0)

    private fun member(id: String, name: String, phone: String, card: String, clerkId: String?, clerkName: String,
                       nearby: Boolean, storeId: String = "store-1") = Record(
        "memberId" to id, "memberName" to name, "thirdNickname" to name, "phoneNumber" to phone, "cardNum" to card,
        "clerkId" to clerkId, "clerkName" to clerkName, "storeId" to storeId, "thirdImgUrl" to "", "memberType" to 0,
        "nearby" to nearby, "gradeId" to "g1",
        "gradeName" to "金卡", "birthday" to "1992-05-06", "birthType" to 1, "canChat" to true,
        // a chat with the member is open for 48 hours from its last visit (MessagePart)
        "lastVisit" to System.currentTimeMillis() - 3600_000L
    )

    private fun coupon(kind: String, memberId: String, memberName: String, cardName: String, sendTime: Long, receiveTime: Long?) = Record(
        "kind" to kind, "cardName" to cardName, "clerkCode" to "001", "clerkId" to "clerk-1", "clerkImage" to "", "clerkName" to "张三",
        "clerkPhone" to "13800000001", "coupCardId" to Store.newId("coup-"), "memberCardNo" to "C0001", "memberId" to memberId,
        "memberName" to memberName, "memberPhone" to "13900000001", "memberUrl" to "", "positionName" to "导购", "receiveName" to memberName,
        "receiveTime" to receiveTime, "sendTime" to sendTime, "sex" to 1, "storeId" to "store-1", "storeName" to "示范一店")

    private fun find(id: String?): Record = members.firstOrNull { it["memberId"] == id } ?: throw BizError("会员不存在")

    private fun page(list: List<Any>, req: Request): Record {
        val num = req.int("pageNum", 1).coerceAtLeast(1)
        val size = req.int("pageSize", 20).coerceAtLeast(1)
        val from = ((num - 1) * size).coerceAtMost(list.size)
        val pages = (list.size + size - 1) / size
        return Record("list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to list.size, "pages" to pages))
    }

    private val sortFilter get() = Record(
        "sortList" to listOf(Record("sortCode" to "1", "sortName" to "最近消费"), Record("sortCode" to "2", "sortName" to "消费金额")),
        "filterList" to listOf(Record("filterName" to "归属", "filterType" to "1", "childrenList" to listOf(
            Record("id" to "0", "name" to "全部"), Record("id" to "-1", "name" to "未分配"))))
    )

    /** The store's member list, filtered by the search params' phoneNameCard words, the "未分配" filter and the tags filter
     *  (filterType 6: members with any of its comma-separated tag ids), sorted by sortCode; a manager's (clerkType 1) lists the whole store. */
    private fun memberList(req: Request, nearbyOnly: Boolean, manager: Boolean = req.param("clerkType") == "1"): List<Record> {
        val params = req.param("searchParams")?.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val words = params?.get("phoneNameCard")?.takeIf { !it.isJsonNull }?.asString
        val noBelong = params?.getAsJsonArray("filterList")?.any { f ->
            f.isJsonObject && f.asJsonObject.get("child")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asString == "-1"
        } == true
        val tags = params?.getAsJsonArray("filterList")?.map { it.asJsonObject }?.firstOrNull { it.get("filterType")?.asString == "6" }
            ?.getAsJsonObject("child")?.get("id")?.asString?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val storeId = req.param("storeId")
        val clerkId = req.param("clerkId")
        var list = members.filter { (storeId == null || it["storeId"] == storeId) && (!nearbyOnly || it["nearby"] == true) && (manager || nearbyOnly || it["clerkId"] == clerkId) }
        if (!words.isNullOrEmpty()) list = list.filter { m -> listOf("memberName", "phoneNumber", "cardNum").any { m.str(it).orEmpty().contains(words) } }
        if (noBelong) list = list.filter { it["clerkId"] == null }
        if (tags.isNotEmpty()) list = list.filter { m -> memberTags[m["memberId"]].orEmpty().any { it in tags } }
        if (params?.get("sortCode")?.takeIf { !it.isJsonNull }?.asString == "2") list = list.sortedByDescending { costs(it).first }
        return list
    }

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()
        val m = "haoban-app-member-mobile-web/"

        routes.on(m + "customer/app-find-sort-filter") { sortFilter }
        routes.on(m + "nearly/app-find-sort-filter") { sortFilter }
        routes.on(m + "customer/app-find-no-clerk-member-count") { req ->
            Record("count" to members.count { it["clerkId"] == null && (req.param("storeId").isNullOrEmpty() || it["storeId"] == req.param("storeId")) })
        }
        routes.on(m + "customer/app-can-search-all") { true }
        routes.on(m + "customer/app-can-send-card-coup") { true }
        routes.on(m + "is-open-face") { true }
        routes.on(m + "customer/app-get-member-info-list") { req -> page(memberList(req, false).map(::row), req) }
        routes.on(m + "nearly/app-get-member-info-list") { req -> page(memberList(req, true).map(::row), req) }

        // Member card
        routes.on(m + "find-member-user-info") { req ->
            val mem = find(req.require("memberId"))
            Record("memberId" to mem["memberId"], "clerkName" to mem["clerkName"], "gradeId" to mem["gradeId"], "gradeName" to mem["gradeName"],
                "thirdImgUrl" to mem["thirdImgUrl"], "memberName" to mem["memberName"], "thirdNickname" to mem["thirdNickname"],
                "memberAge" to age(mem), "allowGuideMobile" to 1, "allowGuideMessage" to 1, "allowGuideOnlineChat" to 1,
                "phoneNumber" to mem["phoneNumber"], "isOperationHeadImg" to 1, "birthType" to mem["birthType"],
                "birthDay" to mem["birthday"], "memberType" to mem["memberType"])
        }
        routes.on(m + "find-member-ascription-info") { req ->
            val mem = find(req.require("memberId"))
            val store = Store.stores.first { it["storeId"] == mem["storeId"] }
            Record("storeId" to store["storeId"], "storeName" to store["storeName"], "enterpriseId" to store["enterpriseId"])
        }
        routes.on(m + "find-member-base-info") { req ->
            val mem = find(req.require("memberId"))
            val (fee, times, last) = costs(mem)
            Record("memberId" to mem["memberId"], "accumulatPoints" to points[mem["memberId"]].orEmpty().sumOf { it["intervalHistory"] as Int }, "memberType" to mem["memberType"], "clerkId" to mem["clerkId"].orEmptyStr(),
                "clerkName" to mem["clerkName"], "cardNum" to mem["cardNum"], "gradeId" to mem["gradeId"], "gradeName" to mem["gradeName"],
                "attentionType" to "", "attentionChannel" to "", "costFee" to fee, "costTimes" to times,
                "lastCostTime" to last?.let { dayOf(it["orderTime"]).toString() }, "thirdImgUrl" to mem["thirdImgUrl"], "memberName" to mem["memberName"],
                "memberAge" to age(mem)?.toString(), "memberBirthday" to mem["birthday"], "bodyHigh" to "", "bodyWeight" to "",
                "isOperGuideAuth" to 1, "figureInfo" to emptyList<Any>(), "extendInfo" to emptyList<Any>())
        }

        // Avatar: save a new head picture, revert to the one before
        routes.on(m + "customer/save-head-pic") { req ->
            val mem = find(req.require("memberId"))
            originalHeads.putIfAbsent(mem.str("memberId")!!, mem.str("thirdImgUrl").orEmpty())
            mem["thirdImgUrl"] = req.require("headPicUrl")
            null // the app takes an empty result as saved
        }
        routes.on(m + "customer/revert-head-pic") { req ->
            val mem = find(req.require("memberId"))
            val old = originalHeads.remove(mem.str("memberId")!!) ?: throw BizError("头像未修改过，无需恢复")
            mem["thirdImgUrl"] = old
            Record("headPicUrl" to old)
        }

        // Tags and remarks
        routes.on(m + "find-member-tag-list") { tagGroups }
        routes.on(m + "find-member-remark-info") { req ->
            val id = find(req.require("memberId")).str("memberId")!!
            val chosen = memberTags[id].orEmpty()
            Record("isOperAuth" to 1,
                "tagList" to tagGroups.map { g -> Record("tagsId" to g["tagsId"], "tagsName" to g["tagsName"],
                    "childList" to (g["childList"] as List<*>).map { c -> c as Record
                        Record("tagsId" to c["tagsId"], "tagsName" to c["tagsName"], "checked" to if (c["tagsId"] in chosen) 1 else 0) }) },
                "remarkList" to remarks.filter { it["memberId"] == id }.sortedByDescending { it["createTime"] as Long })
        }
        routes.on(m + "member-tag-save") { req ->
            val id = find(req.require("memberId")).str("memberId")!!
            val json = req.param("tagList").orEmpty()
            val ids = mutableSetOf<String>()
            Regex("\"tagsId\"\\s*:\\s*\"([^\"]+)\"").findAll(json).forEach { ids += it.groupValues[1] }
            memberTags[id] = ids.filter { t -> tagGroups.none { it["tagsId"] == t } }.toMutableSet()
            null // the app takes an empty result as saved
        }
        routes.on(m + "member-remark-save") { req ->
            val id = find(req.require("memberId")).str("memberId")!!
            val text = req.require("remark")
            if (text.trim().length <= 5) throw BizError("备注需要5个字以上")
            val clerk = Store.clerk(req.param("clerkId"))
            remarks += Record("memberRemarkId" to Store.newId("rmk-"), "memberId" to id, "remark" to text,
                "clerkName" to clerk?.str("clerkName").orEmpty(), "storeName" to Store.stores.firstOrNull { it["storeId"] == clerk?.get("storeId") }?.get("storeName"), "gicClerkId" to req.param("gicClerkId").orEmpty(),
                "createTime" to System.currentTimeMillis())
            null // the app takes an empty result as saved
        }
        routes.on(m + "member-remark-delete") { req ->
            val rid = req.require("memberRemarkId")
            if (!remarks.removeIf { it["memberRemarkId"] == rid }) throw BizError("备注不存在")
            "success"
        }

        // Consumption history: the member's orders, a page at a time
        routes.on(m + "find-member-consum-info") { req ->
            page(orders[find(req.require("memberId")).str("memberId")].orEmpty(), req)
        }

        // Closet / album
        routes.on(m + "customer/get-customer-images") { req -> albums[req.require("memberId")].orEmpty() }
        routes.on(m + "customer/save-customer-images") { req ->
            val id = find(req.require("memberId")).str("memberId")!!
            val arr = JsonParser.parseString(req.require("jsonStr")).asJsonArray
            albums[id] = arr.map { e -> val o = e.asJsonObject
                Record(*o.entrySet().map { it.key to (if (it.value.isJsonNull) null else it.value.asString) }.toTypedArray()) }.toMutableList()
            "success"
        }

        // Points, task history, main guide
        routes.on(m + "customer/query-integral-detail") { req -> page(points[find(req.require("memberId")).str("memberId")].orEmpty(), req) }
        // A member's calling tasks: CallPart's tasks of that member
        routes.on(m + "app-find-task-list") { req ->
            val id = req.require("memberId")
            page(CallPart.tasks.filter { it["memberId"] == id }.map { t -> Record("telTaskId" to t["taskId"], "taskTitle" to t["title"],
                "taskStatus" to t["taskStatus"], "description" to t["taskDescription"],
                "operationTime" to java.time.LocalDate.parse(t.str("createTime")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) }, req)
        }
        // (also serves daily's hand-over: the same path, the same clerk fields)
        routes.on(m + "distribute/app-get-clerk-list") { req ->
            req.user()
            Store.users.filter { req.param("storeId") == null || it["storeId"] == req.param("storeId") }.map { u ->
                Record("clerkId" to u["clerkId"], "gicClerkId" to u["clerkId"], "imageUrl" to (u["headPic"] ?: ""), "clerkName" to u["clerkName"],
                    "memberCount" to members.count { it["clerkId"] == u["clerkId"] })
            }
        }
        routes.on(m + "customer/change-member-shopping-guide") { req ->
            val mem = find(req.require("memberId"))
            val to = req.require("changedGicClerkId")
            val clerk = Store.clerk(to) ?: throw BizError("导购不存在")
            mem["clerkId"] = to; mem["clerkName"] = clerk["clerkName"]
            null // the app takes an empty result as changed
        }

        // Staff QR code: the clerk's code as a QR image, served below
        routes.on(m + "customer/app-bind-member") { req ->
            val u = req.user()
            Record("clerkName" to u["clerkName"], "imageUrl" to (u["headPic"] ?: ""),
                "qrcodeQcloudImageUrl" to "${StubServer.url}${m}customer/clerk-qrcode?clerkId=${u["clerkId"]}")
        }
        routes.on(m + "customer/clerk-qrcode") { req ->
            val bits = com.google.zxing.qrcode.QRCodeWriter().encode(req.require("clerkId"), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
            val image = java.awt.image.BufferedImage(bits.width, bits.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
            RawBody(java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }

        // Allot members to clerks: even split over the chosen clerks; 全选 takes the store's list under the search sent
        routes.on(m + "distribute/app-distribute-status") { false }
        routes.on(m + "distribute/app-distribute-members") { req ->
            val clerkIds = req.require("clerkIds").split(',').filter { it.isNotEmpty() }
            val targets = if (req.param("chooseAll") == "1") memberList(req, false, manager = true)
            else req.param("memberIds").orEmpty().split(',').filter { it.isNotEmpty() }.map { find(it) }
            if (targets.isEmpty()) throw BizError("请选择会员")
            targets.forEachIndexed { i, mem ->
                val cid = clerkIds[i % clerkIds.size]
                mem["clerkId"] = cid
                mem["clerkName"] = Store.clerk(cid)?.get("clerkName") ?: cid
            }
            "success"
        }

        // All-brand search
        routes.on(m + "customer/search-all-brand-member") { req ->
            val words = req.require("keyword")
            page(members.filter { mm -> listOf("memberName", "phoneNumber", "cardNum").any { mm.str(it).orEmpty().contains(words) } }
                .map { val (fee, times, last) = costs(it)
                    Record("gicEnterpriseId" to "ent-1", "memberId" to it["memberId"], "memberName" to it["memberName"],
                    "thirdNickname" to it["thirdNickname"], "gradeId" to it["gradeId"], "gradeName" to it["gradeName"],
                    "lastCostTime" to last?.get("orderTime"), "costFee" to fee, "costTimes" to times, "gicClerkId" to it["clerkId"].orEmptyStr(),
                    "clerkName" to it["clerkName"], "headPicUrl" to it["thirdImgUrl"], "cardNum" to it["cardNum"],
                    "phoneNumber" to it["phoneNumber"], "mainGicStoreId" to it["storeId"],
                    "mainStoreName" to Store.stores.firstOrNull { s -> s["storeId"] == it["storeId"] }?.get("storeName")) }, req)
        }

        // Coupon records
        routes.on(m + "cardCoupon/find-send-card-page") { req -> page(coupons.filter { it["kind"] == "send" && it["clerkId"] == req.param("clerkId") }, req) }
        routes.on(m + "cardCoupon/find-receive-card-page") { req -> page(coupons.filter { it["kind"] == "receive" && it["clerkId"] == req.param("clerkId") }, req) }

        // FaceID
        // a face's count and last time are its visits to the store asked for
        routes.on(m + "query-face-list") { req ->
            page(faces.filter { it["memberId"] == null }.map { f -> val here = visits(f).filter { it["storeId"] == req.param("storeId") }
                Record("faceId" to f["faceId"], "faceUrl" to f["faceUrl"], "comeStoreCount" to here.size, "lastTime" to here.firstOrNull()?.get("arriveTime")) }, req)
        }
        routes.on(m + "face-is-bind") { req -> faces.any { it["memberId"] == req.require("memberId") } }
        routes.on(m + "face-bind") { req ->
            val face = faces.firstOrNull { it["faceId"] == req.require("faceId") } ?: throw BizError("人脸不存在")
            if (face["memberId"] != null) throw BizError("该人脸已绑定会员")
            face["memberId"] = find(req.require("memberId"))["memberId"]
            "success"
        }
        fun face(req: Request) = faces.firstOrNull { it["faceId"] == req.require("faceId") } ?: throw BizError("人脸不存在")
        // visits a month from startTime to endTime (yyyy-MM-dd): at the store asked for, and at every store
        routes.on(m + "query-face-log-total") { req ->
            val all = visits(face(req))
            var month = java.time.YearMonth.from(java.time.LocalDate.parse(req.require("startTime")))
            val last = java.time.YearMonth.from(java.time.LocalDate.parse(req.require("endTime")))
            val result = mutableListOf<Record>()
            while (month <= last) {
                val within = all.filter { java.time.YearMonth.from(dayOf(it["arriveTime"])) == month }
                result += Record("month" to month.monthValue, "storeCount" to within.count { it["storeId"] == req.param("storeId") },
                    "enterpriseCount" to within.size)
                month = month.plusMonths(1)
            }
            result
        }
        routes.on(m + "query-face-log") { req ->
            val from = java.time.LocalDate.parse(req.require("startTime"))
            val to = java.time.LocalDate.parse(req.require("endTime"))
            page(visits(face(req)).filter { dayOf(it["arriveTime"]) in from..to }, req)
        }
        routes.on(m + "find-face-detail") { req -> face(req).let { Record("faceId" to it["faceId"], "lastTime" to visits(it).firstOrNull()?.get("arriveTime")) } }
    }

    private fun Any?.orEmptyStr(): String = this?.toString() ?: ""
}
