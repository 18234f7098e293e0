/*
 * Part of the stand-in server (see StubServer.kt): the data report centre (haoban-data-mobile-web/monthly/...)
 * and its manager check (haoban-mobile-app-web/employee/is-manager). Every figure is added up from one
 * table of daily facts per store and clerk (sales, orders, members, ...), kept in memory and
 * filled the first time a day is read; the targets are 月度目标's (AppPart.targets), the call tasks CallPart's and a
 * store's clerks its users (Store.users). A period is either one month (date=yyyy-MM) or a day range
 * (dateType=1, startDate/endDate yyyy-MM-dd). Store rankings rank the enterprise's stores by an item.
 */
package stubs.server

import stubs.server.Store.Record
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object GuanyuntaiPart : Part {

    /** Users who manage the enterprise's data centre (they are sent to the mini program). */
    val managers = HashSet<String>()
    /** Each store's rank zone: storeId -> (zoneId, zoneName); the stores are the stand-in's (Store.stores). */
    val zones = HashMap<String, Pair<String, String>>()
    /** Stores ranked against each other: storeId, storeName, storeCode, zoneId, zoneName. */
    val rankStores get() = Store.stores.filter { it["storeId"] in zones }.map { s -> Record("storeId" to s["storeId"], "storeName" to s["storeName"],
        "storeCode" to s["storeCode"], "zoneId" to zones[s["storeId"]]!!.first, "zoneName" to zones[s["storeId"]]!!.second) }
    /** Daily facts: "storeId/clerkId/yyyy-MM-dd" -> the day's figures. */
    val days = HashMap<String, Day>()

    /** One clerk's day in one store; the old customers', birthday members' and VIPs' orders and payers are some of the day's. */
    class Day(
        val sales: Double, val cfee: Double, val orders: Int, val payers: Int, val items: Int, val tagPrice: Double,
        val newWechat: Int, val newPos: Int, val posCards: Int, val visitors: Int,
        val scanned: Int, val tagged: Int, val marked: Int, val wxOrders: Int, val wxTagged: Int, val wxMarked: Int,
        val noClerkOrders: Int, val refunds: Int, val abnormalRefunds: Int,
        val oldCustomerSales: Double, val birthdaySales: Double, val vipSales: Double,
        val oldOrders: Int, val oldPayers: Int, val birthdayOrders: Int, val birthdayPayers: Int, val vipOrders: Int, val vipPayers: Int
    )

    /** Rank items of the store ranking: itemId -> name and how a store's period is scored. */
    private val items = linkedMapOf<String, Pair<String, (List<Day>, Double) -> Double>>(
        "item-sales" to ("销售滚动达成" to { d, target -> rate(d.sumOf { it.sales }, target).toDouble() }),
        "item-members" to ("新增会员" to { d, _ -> d.sumOf { it.newWechat + it.newPos }.toDouble() }),
        "item-orders" to ("连带率" to { d, _ -> d.sumOf { it.items }.toDouble() / d.sumOf { it.orders }.coerceAtLeast(1) })
    )

    private fun reset() {
        managers.clear(); zones.clear(); days.clear()
        Store.stores.forEach { s -> zones[s.str("storeId")!!] = "zone-east" to "华东赛区" }
    }

    private val dayFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** The figures of [clerkId] in [storeId] on [date] (yyyy-MM-dd), made once from the three and kept. */
    @Synchronized
    fun day(storeId: String, clerkId: String, date: String): Day = days.getOrPut("$storeId/$clerkId/$date") {
        val r = java.util.Random("$storeId/$clerkId/$date".hashCode().toLong())
        fun n(from: Int, to: Int) = from + r.nextInt(to - from + 1)
        val orders = n(3, 12)
        val sales = orders * n(300, 900).toDouble()
        val wx = n(0, orders)
        val payers = n(2, orders)
        // a bucket of about [percent] of the day's orders and payers (and its orders' share of the sales): each of its payers
        // has an order, and the rest of the day keeps a payer and as many orders
        fun part(percent: Int): Pair<Int, Int> {
            val p = ((payers * percent + 50) / 100).coerceAtMost(payers - 1)
            return (if (p == 0) 0 else ((orders * percent + 50) / 100).coerceIn(p, orders - payers + p)) to p
        }
        val (oldOrders, oldPayers) = part(n(30, 70)); val (birthdayOrders, birthdayPayers) = part(n(1, 10)); val (vipOrders, vipPayers) = part(n(10, 40))
        Day(sales = sales, cfee = sales * n(1, 5) / 100.0, orders = orders, payers = payers, items = orders + n(0, orders),
            tagPrice = sales * n(105, 140) / 100.0, newWechat = n(0, 4), newPos = n(0, 3), posCards = n(0, 2), visitors = n(8, 30),
            scanned = n(0, orders), tagged = n(0, orders), marked = n(0, orders), wxOrders = wx, wxTagged = n(0, wx), wxMarked = n(0, wx),
            noClerkOrders = n(0, 2), refunds = n(0, 2), abnormalRefunds = n(0, 1),
            oldCustomerSales = sales * oldOrders / orders, birthdaySales = sales * birthdayOrders / orders, vipSales = sales * vipOrders / orders,
            oldOrders = oldOrders, oldPayers = oldPayers, birthdayOrders = birthdayOrders, birthdayPayers = birthdayPayers,
            vipOrders = vipOrders, vipPayers = vipPayers)
    }

    /** The dates of the asked period, none after today: a month (date=yyyy-MM) or dateType=1 with startDate and endDate. */
    fun period(req: Request): List<String> {
        val f = dayFormat
        val cal = Calendar.getInstance()
        val (start, end) = if (req.param("dateType") == "1") {
            f.parse(req.require("startDate")) to f.parse(req.require("endDate"))
        } else {
            val month = req.param("date")?.takeIf { it.matches(Regex("\\d{4}-\\d{2}")) } ?: throw BizError("日期格式错误")
            val first = f.parse("$month-01")
            cal.time = first
            cal.add(Calendar.MONTH, 1); cal.add(Calendar.DAY_OF_MONTH, -1)
            first to cal.time
        }
        val today = f.format(System.currentTimeMillis())
        val list = mutableListOf<String>()
        cal.time = start
        while (!cal.time.after(end)) {
            val d = f.format(cal.time)
            if (d > today) break
            list += d
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return list
    }

    private fun storeOf(req: Request): String {
        val id = req.param("storeId")?.takeIf { it.isNotEmpty() } ?: throw BizError("门店不能为空")
        if (Store.stores.none { it["storeId"] == id }) throw BizError("门店不存在")
        return id
    }

    /** The store's clerks, read when asked: the users whose storeId names it (clerkId, clerkName). */
    private fun clerks(storeId: String) = Store.users.filter { it["storeId"] == storeId }.map { it.str("clerkId")!! to it.str("clerkName") }

    private fun facts(storeId: String, dates: List<String>, clerkId: String? = null) =
        clerks(storeId).filter { clerkId == null || it.first == clerkId }.flatMap { c -> dates.map { day(storeId, c.first, it) } }

    /** The store's sales on [date] (yyyy-MM-dd). */
    fun sales(storeId: String, date: String) = facts(storeId, listOf(date)).sumOf { it.sales }

    /** The share of the month targets saved in 月度目标 that falls on [dates]: the store's, or [clerkId]'s. */
    private fun target(storeId: String, dates: List<String>, clerkId: String? = null) =
        dates.sumOf { AppPart.dayTarget(storeId, java.time.LocalDate.parse(it), clerkId) }

    private fun rate(a: Number, b: Number): BigDecimal =
        if (b.toDouble() == 0.0) BigDecimal.ZERO else BigDecimal(a.toDouble() / b.toDouble()).setScale(4, RoundingMode.HALF_UP)

    private fun money(v: Double) = BigDecimal(v).setScale(2, RoundingMode.HALF_UP)

    private fun millis(date: String) = dayFormat.parse(date).time

    /** The five display-management rates of [d]. */
    private fun ecoRates(d: List<Day>) = listOf(
        "scanCodeAuthenticationRate" to rate(d.sumOf { it.scanned }, d.sumOf { it.orders }),
        "orderTagComplatedRate" to rate(d.sumOf { it.tagged }, d.sumOf { it.orders }),
        "orderMarkRate" to rate(d.sumOf { it.marked }, d.sumOf { it.orders }),
        "orderWxTagComplatedRate" to rate(d.sumOf { it.wxTagged }, d.sumOf { it.wxOrders }),
        "orderWxMarkRate" to rate(d.sumOf { it.wxMarked }, d.sumOf { it.wxOrders })
    )

    private fun ordersRates(d: List<Day>) = listOf(
        "correlationRate" to rate(d.sumOf { it.items }, d.sumOf { it.orders }),
        "guestUnitPrice" to money(d.sumOf { it.sales } / d.sumOf { it.orders }.coerceAtLeast(1)),
        "unitPrice" to money(d.sumOf { it.sales } / d.sumOf { it.items }.coerceAtLeast(1)),
        "discountRate" to rate(d.sumOf { it.sales }, d.sumOf { it.tagPrice })
    )

    /** One bucket of a sales structure; [numerator] 1 marks the bucket whose share the panel's ratio row shows. */
    private fun share(name: String, part: Double, d: List<Day>, numerator: Int, ordersOf: (Day) -> Int, payedOf: (Day) -> Int) = Record(
        "displayName" to name, "payed" to d.sumOf(payedOf), "total" to d.sumOf(ordersOf),
        "amount" to money(part).toDouble(), "numerator" to numerator)

    /** The enterprise's stores ranked on [itemId] for [dates], best first: (store record, score). */
    private fun ranking(itemId: String, dates: List<String>, zoneId: String?): List<Pair<Record, Double>> {
        val score = items[itemId]?.second ?: throw BizError("排行项不存在")
        return rankStores.filter { zoneId.isNullOrEmpty() || it["zoneId"] == zoneId }
            .map { it to score(facts(it.str("storeId")!!, dates), target(it.str("storeId")!!, dates)) }
            .sortedByDescending { it.second }
    }

    private fun monthBefore(dates: List<String>): List<String> {
        val cal = Calendar.getInstance()
        cal.time = dayFormat.parse(dates.firstOrNull() ?: dayFormat.format(System.currentTimeMillis()))
        cal.add(Calendar.MONTH, -1)
        val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(cal.time)
        return (1..cal.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "%s-%02d".format(month, it) }
    }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val m = "haoban-data-mobile-web/monthly/"

        // A manager of the enterprise's data is sent to the mini program; an unknown user is an error.
        routes.on("haoban-mobile-app-web/employee/is-manager") { req ->
            val userId = req.require("userId")
            req.require("enterpriseId")
            if (Store.users.none { it["userId"] == userId }) throw BizError("用户不存在")
            userId in managers
        }

        // The latest month with data (up to yesterday) and the first day data exists.
        routes.on(m + "lately-date-range") { _ ->
            val now = System.currentTimeMillis()
            Record("currentType" to "2", "startTime" to now, "endTime" to now,
                "maxDate" to dayFormat.format(now - 24 * 3600 * 1000L), "minDate" to "2025-01-01")
        }

        routes.on(m + "member-summary") { req ->
            val store = storeOf(req)
            val dates = period(req)
            val all = facts(store, dates)
            val totalDates = monthBefore(dates) + dates
            fun summary(d: List<Day>, history: List<Day>) = Record(
                "total" to history.sumOf { it.newWechat + it.newPos }, "wechat" to d.sumOf { it.newWechat }, "pos" to d.sumOf { it.newPos },
                "newAdd" to d.sumOf { it.newWechat + it.newPos },
                "posInversionRate" to rate(d.sumOf { it.posCards }, d.sumOf { it.orders }),
                "memberInversionRate" to rate(d.sumOf { it.newWechat + it.newPos }, d.sumOf { it.visitors }))
            Record("summary" to summary(all, facts(store, totalDates)),
                "list" to clerks(store).map { (id, name) ->
                    val d = facts(store, dates, id)
                    Record("clerkId" to id, "clerkName" to name, "newAdd" to d.sumOf { it.newWechat + it.newPos }.toString(),
                        "posInversionRate" to rate(d.sumOf { it.posCards }, d.sumOf { it.orders }),
                        "memberInversionRate" to rate(d.sumOf { it.newWechat + it.newPos }, d.sumOf { it.visitors }))
                })
        }

        routes.on(m + "member-trend") { req ->
            val store = storeOf(req)
            var wechatTotal = 0; var posTotal = 0
            period(req).map { date ->
                val d = facts(store, listOf(date))
                wechatTotal += d.sumOf { it.newWechat }; posTotal += d.sumOf { it.newPos }
                Record("date" to millis(date), "memberInversionRate" to rate(d.sumOf { it.newWechat + it.newPos }, d.sumOf { it.visitors }),
                    "newAdd" to d.sumOf { it.newWechat + it.newPos }, "historyWeChat" to wechatTotal - d.sumOf { it.newWechat },
                    "historyPos" to posTotal - d.sumOf { it.newPos }, "wechat" to d.sumOf { it.newWechat }, "pos" to d.sumOf { it.newPos },
                    "totalMemberCount" to wechatTotal + posTotal, "totalWeChatMemberCount" to wechatTotal, "totalPosMemberCount" to posTotal,
                    "totalPosOpenCard" to d.sumOf { it.posCards }, "posOpenCard" to d.sumOf { it.posCards },
                    "posInversionRate" to rate(d.sumOf { it.posCards }, d.sumOf { it.orders }).toFloat())
            }
        }

        routes.on(m + "sales-amount") { req ->
            val store = storeOf(req)
            val dates = period(req)
            val d = facts(store, dates)
            val storeTarget = target(store, dates)
            Record("summary" to Record("sales" to money(d.sumOf { it.sales }), "monthTarget" to money(storeTarget),
                "arriveRate" to rate(d.sumOf { it.sales }, storeTarget).toDouble()),
                "list" to clerks(store).map { (id, name) ->
                    val c = facts(store, dates, id)
                    val clerkTarget = target(store, dates, id)
                    Record("clerkId" to id, "clerkName" to name, "sales" to money(c.sumOf { it.sales }).toDouble(),
                        "monthTarget" to money(clerkTarget).toDouble(), "arriveRate" to rate(c.sumOf { it.sales }, clerkTarget))
                })
        }

        routes.on(m + "sales-trend") { req ->
            val store = storeOf(req)
            period(req).map { date ->
                val d = facts(store, listOf(date))
                val dailyTarget = target(store, listOf(date))
                Record("date" to millis(date), "amount" to money(d.sumOf { it.sales }).toDouble(), "amountCfee" to money(d.sumOf { it.cfee }).toDouble(),
                    "dailyTarget" to money(dailyTarget).toDouble(), "arriveRate" to rate(d.sumOf { it.sales }, dailyTarget))
            }
        }

        routes.on(m + "sales-orders-rate") { req ->
            val store = storeOf(req)
            val dates = period(req)
            Record("summary" to Record(*ordersRates(facts(store, dates)).filter { it.first != "unitPrice" }.toTypedArray()),
                "list" to clerks(store).map { (id, name) ->
                    Record("clerkId" to id, "clerkName" to name, *ordersRates(facts(store, dates, id)).toTypedArray())
                })
        }

        routes.on(m + "sales-orders-trend") { req ->
            val store = storeOf(req)
            period(req).map { date -> Record("date" to millis(date), *ordersRates(facts(store, listOf(date))).toTypedArray()) }
        }

        routes.on(m + "sales-structure") { req ->
            val d = facts(storeOf(req), period(req))
            val sales = d.sumOf { it.sales }
            val old = d.sumOf { it.oldCustomerSales }
            Record(
                "newOrOld" to listOf(share("老客", old, d, 1, { it.oldOrders }) { it.oldPayers },
                    share("新客", sales - old, d, 0, { it.orders - it.oldOrders }) { it.payers - it.oldPayers }),
                "birthday" to listOf(share("生日会员", d.sumOf { it.birthdaySales }, d, 1, { it.birthdayOrders }) { it.birthdayPayers },
                    share("非生日会员", sales - d.sumOf { it.birthdaySales }, d, 0, { it.orders - it.birthdayOrders }) { it.payers - it.birthdayPayers }),
                "grade" to listOf(share("VIP", d.sumOf { it.vipSales }, d, 1, { it.vipOrders }) { it.vipPayers },
                    share("普通会员", sales - d.sumOf { it.vipSales }, d, 0, { it.orders - it.vipOrders }) { it.payers - it.vipPayers })
            )
        }

        routes.on(m + "eco-dynamic-management") { req ->
            Record("summary" to Record(*ecoRates(facts(storeOf(req), period(req))).take(3).toTypedArray()))
        }

        routes.on(m + "eco-dynamic-trend") { req ->
            val store = storeOf(req)
            period(req).map { date -> Record("date" to millis(date), *ecoRates(facts(store, listOf(date))).toTypedArray()) }
        }

        routes.on(m + "eco-dynamic-trend-rank") { req ->
            val store = storeOf(req)
            val dates = period(req)
            clerks(store).map { (id, name) ->
                Record(*ecoRates(facts(store, dates, id)).toTypedArray(), "clerkId" to id, "clerkCode" to id.uppercase(), "clerkName" to name)
            }
        }

        routes.on(m + "error-monitor") { req ->
            val d = facts(storeOf(req), period(req))
            Record("summary" to Record("noclerkOrderRate" to rate(d.sumOf { it.noClerkOrders }, d.sumOf { it.orders }),
                "refundRate" to rate(d.sumOf { it.refunds }, d.sumOf { it.orders }),
                "abnormalRefundRate" to rate(d.sumOf { it.abnormalRefunds }, d.sumOf { it.orders })))
        }

        routes.on(m + "tel-task-summary") { req ->
            val store = storeOf(req)
            val dates = period(req)
            // each clerk's call tasks of the period (CallPart's), and those completed (taskStatus 2)
            clerks(store).map { (id, name) ->
                val d = CallPart.tasks.filter { it["storeId"] == store && it["executiveClerkId"] == id && it.str("createTime") in dates }
                Triple(id, name, d.size to d.count { it["taskStatus"] == 2 })
            }.sortedByDescending { (_, _, n) -> n.second.toDouble() / n.first.coerceAtLeast(1) }
                .mapIndexed { i, (id, name, n) ->
                    val (total, done) = n
                    Record("clerkId" to id, "clerkName" to name, "avatar" to Store.clerk(id)?.get("headPic"),
                        "rank" to i + 1, "totalTask" to total, "completed" to done, "completeRate" to rate(done, total))
                }
        }

        // The store's place on each rank item, within its zone.
        routes.on(m + "store-rank") { req ->
            val store = storeOf(req)
            val dates = period(req)
            val own = rankStores.firstOrNull { it["storeId"] == store } ?: return@on emptyList<Record>()
            items.map { (itemId, item) ->
                val rank = ranking(itemId, dates, own.str("zoneId")).indexOfFirst { it.first["storeId"] == store } + 1
                Record("itemId" to itemId, "itemName" to item.first, "itemRank" to rank.toString(),
                    "competitionAreaName" to own["zoneName"], "competitionAreaId" to own["zoneId"])
            }
        }

        routes.on(m + "store-rank-zone") { req ->
            storeOf(req)
            val itemId = req.require("itemId")
            if (itemId !in items) throw BizError("排行项不存在")
            rankStores.map { it.str("zoneId")!! to it.str("zoneName") }.distinct().map { (id, name) ->
                Record("competitionAreaId" to id, "competitionAreaName" to name, "competitionItemId" to itemId)
            }
        }

        // One page of a zone's ranking on an item (optionally only store names holding keyWord), with
        // the asking store's own line; increase compares with the month before.
        routes.on(m + "store-rank-detail") { req ->
            val store = storeOf(req)
            val itemId = req.require("itemId")
            val dates = period(req)
            val zoneId = req.param("zoneId")
            val now = ranking(itemId, dates, zoneId)
            val before = ranking(itemId, monthBefore(dates), zoneId).map { it.first["storeId"] }
            val unit = if (itemId == "item-sales") "%" else ""
            fun line(i: Int, p: Pair<Record, Double>): Record {
                val was = before.indexOf(p.first["storeId"]) + 1
                val value = if (itemId == "item-sales") money(p.second * 100).toPlainString() else money(p.second).stripTrailingZeros().toPlainString()
                return Record("storeName" to p.first["storeName"], "storeCode" to p.first["storeCode"], "rank" to i + 1,
                    "dataStr" to value + unit, "increase" to (if (was == 0) 0 else was - (i + 1)), "unit" to unit)
            }
            val lines = now.mapIndexed { i, p -> line(i, p) }
            val keyWord = req.param("keyWord").orEmpty()
            val shown = lines.filter { keyWord.isEmpty() || it.str("storeName").orEmpty().contains(keyWord) }
            val num = req.int("pageNum", 1)
            val size = req.int("pageSize", 10)
            val from = ((num - 1) * size).coerceIn(0, shown.size)
            val ownName = rankStores.firstOrNull { it["storeId"] == store }?.get("storeName")
            Record("current" to lines.firstOrNull { it["storeName"] == ownName },
                "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to shown.size, "pages" to (shown.size + size - 1) / size),
                "list" to shown.subList(from, (from + size).coerceAtMost(shown.size)))
        }
    }
}
