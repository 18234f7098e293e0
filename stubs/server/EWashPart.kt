/*
 * Part of the stand-in server (see StubServer.kt): the e-wash (e袋洗) paths: reservation orders by
 * tag, order detail, categories and goods, delivery slots, confirming an order, cancel, pay, price
 * difference, confirm receipt and logistics. "Pay" only marks the order paid.
 */
package stubs.server

import com.google.gson.JsonParser
import stubs.server.Store.Record
import java.time.LocalDate

/**
 * Keeps the e-wash orders and their logistics lines in memory, and refills them with three sample
 * orders each time a store reset hook runs. Every order path looks its order up by orderId through
 * find, which first copies the current member, clerk and store fields onto the record. It then
 * checks the status and moves it with setStatus, which also puts a logistics line carrying the new
 * status name at the front. The categories and goods are a fixed list built in code, and the e袋洗
 * order number is made locally with Store.newId.
 */
object EWashPart : Part {

    /** Orders: the EWashOrderDetail fields; status 1/2 待揽收, 3/5 待支付 (pay → 6 清洗中), 7 送回 (take-delivery → 8 已签收), 10 cancelled. */
    val orders = mutableListOf<Record>()
    /** Logistics per orderId: text / time. */
    val logistics = HashMap<String, MutableList<Record>>()

    private val tags = listOf(Record("tagId" to "1", "tagName" to "待揽收"), Record("tagId" to "3", "tagName" to "待支付"),
        Record("tagId" to "6", "tagName" to "清洗中"), Record("tagId" to "8", "tagName" to "已完成"), Record("tagId" to "10", "tagName" to "已取消"))

    /** Tag -> the order statuses it lists. */
    private val tagStatuses = mapOf("1" to setOf(1, 2), "3" to setOf(3, 5), "6" to setOf(4, 6, 7), "8" to setOf(8, 9), "10" to setOf(10))

    private val categories = listOf(
        category("1", "洗衣", listOf("上衣" to listOf(goods("g-1", "衬衫", 9.0), goods("g-2", "T恤", 9.0)),
            "下装" to listOf(goods("g-3", "西裤", 12.0)))),
        category("2", "洗鞋", listOf("鞋类" to listOf(goods("g-4", "运动鞋", 29.0), goods("g-5", "皮鞋", 35.0))))
    )

    private fun goods(id: String, name: String, price: Double) =
        Record("id" to id, "clothes_id" to id, "clothes_name" to name, "price" to price, "image" to "")

    private fun category(id: String, name: String, types: List<Pair<String, List<Record>>>) = Record(
        "category_id" to id, "category_name" to name,
        "types" to types.map { (t, c) -> Record("type_name" to t, "clothes" to c) }
    )

    private fun reset() {
        orders.clear(); logistics.clear()
        val now = System.currentTimeMillis()
        orders += order("ew-1", "mem-1", 1, now + 3600_000L)
        // confirmed wash orders: their pickup slot is today's afternoon
        orders += order("ew-2", "mem-2", 5, now - 86400_000L).also {
            it["edaixiOrderNumber"] = "EX20260001"; it["payAmount"] = 38.0; it["deliverDay"] = dayMillis(LocalDate.now()); it["deliverTime"] = "14:00-18:00"
        }
        orders += order("ew-3", "mem-3", 7, now - 3 * 86400_000L).also {
            it["edaixiOrderNumber"] = "EX20260002"; it["deliverDay"] = dayMillis(LocalDate.now()); it["deliverTime"] = "14:00-18:00"
        }
        logistics["ew-2"] = mutableListOf(Record("text" to "已揽收", "time" to "${LocalDate.now().minusDays(1)} 10:00"))
    }

    private fun dayMillis(day: LocalDate) = day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The order's member is one of the customer part's members ([memberId]): its name, phone, age, birthday, card number and
     *  consumption (its orders' sum, count and the newest one's amount) as they are now; so are its clerk's ([clerkId], a user)
     *  name and phone and its store's address. */
    private fun withMember(o: Record) = o.apply {
        CustomerPart.members.firstOrNull { it["memberId"] == o["memberId"] }?.let {
            o["memberName"] = it["memberName"]; o["memberPhone"] = it["phoneNumber"]; o["memberAge"] = CustomerPart.age(it); o["memberCardNo"] = it["cardNum"]
            o["birthday"] = it.str("birthday")?.let { b -> dayMillis(LocalDate.parse(b)) }
            val (fee, times, last) = CustomerPart.costs(it)
            o["consumeAmount"] = fee; o["consumeCount"] = times; o["consumeLatelyAmount"] = last?.get("totalAmount")
        }
        Store.clerk(o.str("clerkId")).let { o["clerkName"] = it?.get("clerkName"); o["clerkPhone"] = it?.get("phoneNumber") }
        o["storeAddress"] = Store.stores.firstOrNull { it["storeId"] == o["storeId"] }?.get("postAddress")
    }

    private fun order(id: String, memberId: String, status: Int, preTime: Long) = Record(
        "orderId" to id, "orderNumber" to "D$id", "edaixiOrderNumber" to null, "taskId" to "task-$id",
        "clerkId" to "clerk-1", "haobanClerkId" to "clerk-1",
        "mainClerkId" to "clerk-1", "enterpriseId" to "ent-1", "storeId" to "store-1",
        "memberId" to memberId, "memberGender" to 1, "preTime" to preTime, "status" to status, "usualCancel" to 1,
        "statusName" to statusName(status), "couponAmount" to 0.0, "couponInfoJson" to emptyList<Any>(), "couponNo" to "",
        "freightAmount" to 0.0, "wash" to emptyList<Any>(), "advance" to emptyList<Any>(), "other" to null,
        "orderTypeJson" to listOf(Record("category_id" to "1", "category_name" to "洗衣")), "payAmount" to 0.0,
        "remark" to null, "fixedStatus" to 0, "fixedPrice" to null, "fixedReason" to null, "deliverDay" to null, "deliverTime" to null
    )

    private fun statusName(status: Int) = when (status) {
        1 -> "待接单"; 2 -> "派单中"; 3 -> "待称重"; 4 -> "待揽件"; 5 -> "待上门"; 6 -> "已到店"; 7 -> "支付中"
        8 -> "支付完成"; 9 -> "已签收"; 10 -> "已取消"; else -> "未知状态"
    }

    private fun setStatus(o: Record, status: Int) {
        o["status"] = status; o["statusName"] = statusName(status)
        logistics.getOrPut(o.str("orderId")!!) { mutableListOf() }
            .add(0, Record("text" to statusName(status), "time" to java.time.LocalDateTime.now().toString().replace('T', ' ').take(16)))
    }

    private fun find(req: Request): Record =
        orders.firstOrNull { it["orderId"] == req.require("orderId") }?.let(::withMember) ?: throw BizError("订单不存在")

    override fun register(routes: Routes) {
        Store.resetHooks += { reset() }
        reset()
        val web = "haoban-edaixi-mobile-web/edaixi/"

        routes.on(web + "list-tag") { tags }
        // The store's orders of a tag (status = tagId) or matching search (member name, phone or order number), newest first.
        routes.on(web + "page-reservation-order") { req ->
            val statuses = req.param("status")?.let { tagStatuses[it] }
            val kw = req.param("search")?.takeIf { it.isNotEmpty() }
            val storeId = req.param("storeId")
            val all = orders.map(::withMember).filter { o ->
                (storeId == null || o["storeId"] == storeId) && (statuses == null || o["status"] in statuses) &&
                    (kw == null || listOf("memberName", "memberPhone", "orderNumber", "edaixiOrderNumber").any { o.str(it)?.contains(kw) == true })
            }.sortedByDescending { it["preTime"] as Long }
            val num = req.int("pageNumber", 1); val size = req.int("pageSize", 20)
            val from = ((num - 1) * size).coerceIn(0, all.size)
            Record("list" to all.subList(from, (from + size).coerceAtMost(all.size)),
                "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to all.size, "pages" to (all.size + size - 1) / size))
        }
        routes.on(web + "get-order") { req ->
            find(req).also { o -> o["storeServiceTime"] = Store.stores.firstOrNull { it["storeId"] == o["storeId"] && it["openTime"] != null }?.let { "${it["openTime"]}-${it["closeTime"]}" } }
                .also { o -> o["logistics"] = Record("logisticsInfo" to StubServer.gson.toJson(mapOf("delivery_status_list" to logistics[o.str("orderId")].orEmpty()))) }
        }
        routes.on(web + "list-logistics") { req -> logistics[find(req).str("orderId")].orEmpty() }
        routes.on(web + "list-category") { req ->
            val ids = req.require("categoryIds").split(',').toSet()
            categories.filter { it["category_id"] in ids }
        }
        // Slots of the next three days, two per day; the past ones of today are not available.
        routes.on(web + "list-deliver-time") { req ->
            req.require("categoryId")
            val hour = java.time.LocalTime.now().hour
            (0..2).map { d ->
                val day = LocalDate.now().plusDays(d.toLong())
                Record("date" to day.toString(), "date_str" to "${day.monthValue}月${day.dayOfMonth}日", "is_available" to true,
                    "selected" to "", "weekday" to day.dayOfWeek.toString(),
                    "service_times" to listOf("09:00-12:00" to 12, "14:00-18:00" to 18).map { (t, end) ->
                        Record("is_available" to (d > 0 || hour < end), "text" to t)
                    })
            }
        }
        // Confirms a reservation (status 1/2) into a wash order: its goods, types, slot and remark.
        routes.on(web + "confirm-order") { req ->
            val o = find(req)
            if (o["status"] !in setOf(1, 2)) throw BizError("订单状态已变更")
            val goods = JsonParser.parseString(req.require("orderInfo")).asJsonArray
            if (goods.size() == 0) throw BizError("请选择衣物")
            val types = JsonParser.parseString(req.require("orderType")).asJsonArray
            o["wash"] = goods.map { g -> g.asJsonObject.let { Record("amount" to it["amount"].asDouble, "categoryId" to it["categoryId"].asString,
                "categoryName" to it["categoryName"]?.takeUnless { n -> n.isJsonNull }?.asString, "proId" to it["pro_id"]?.takeUnless { n -> n.isJsonNull }?.asString,
                "total" to it["total"].asInt, "image" to null) } }
            o["orderTypeJson"] = types.map { t -> Record("category_id" to t.asJsonObject["category_id"].asString, "category_name" to t.asJsonObject["category_name"].asString) }
            o["payAmount"] = goods.sumOf { it.asJsonObject["amount"].asDouble * it.asJsonObject["total"].asInt }
            val (day, time) = req.require("deliverTime").split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            o["deliverDay"] = runCatching { dayMillis(LocalDate.parse(day)) }.getOrNull()
            o["deliverTime"] = time
            o["remark"] = req.param("remark"); o["edaixi_remark"] = o["remark"]
            o["clerkId"] = req.param("clerkId") ?: o["clerkId"]; withMember(o)
            // The number comes from e袋洗, not the app: the stand-in gives a shoe-wash-only order a plain number and
            // the others an express ("EX") one; the app opens the order detail for "EX" and its result screen otherwise.
            val shoesOnly = o.get("orderTypeJson").let { t -> t is List<*> && t.isNotEmpty() && t.all { (it as Record)["category_id"] == "2" } }
            o["edaixiOrderNumber"] = Store.newId(if (shoesOnly) "ED2026" else "EX2026")
            setStatus(o, 5)
            Record("orderNumber" to o["orderNumber"], "orderId" to o["orderId"], "storeName" to Store.stores.firstOrNull { it["storeId"] == o["storeId"] }?.get("storeName"), "clerkPhone" to o["clerkPhone"],
                "storeAddress" to o["storeAddress"], "orderType" to StubServer.gson.toJson(o["orderTypeJson"]), "edaixiOrderNumber" to o["edaixiOrderNumber"],
                "clerkName" to o["clerkName"])
        }
        routes.on(web + "cancel-order") { req ->
            val o = find(req)
            if (o["status"] == 10) throw BizError("订单已取消")
            if ((o["status"] as Int) >= 6) throw BizError("订单已在清洗，不能取消")
            o["reason"] = req.require("reason"); o["cancelTime"] = System.currentTimeMillis(); o["usualCancel"] = 1
            setStatus(o, 10); null
        }
        routes.on(web + "pay") { req ->
            val o = find(req)
            if (o["status"] !in setOf(3, 5)) throw BizError("订单当前不能支付")
            setStatus(o, 6); null
        }
        routes.on(web + "fixed-price") { req ->
            val o = find(req)
            if (o["fixedStatus"] != 1) throw BizError("订单无需补差价")
            o["fixedStatus"] = 0; o["payAmount"] = (o["payAmount"] as Double) + ((o["fixedPrice"] as? Double) ?: 0.0); null
        }
        routes.on(web + "take-delivery") { req ->
            val o = find(req)
            if (o["status"] != 7) throw BizError("订单未送回，不能签收")
            setStatus(o, 8); null
        }
    }
}
