/*
 * Part of the stand-in server (see StubServer.kt): the goods centre (haoban-app-goods-mobile-web/...)
 * and the write-off app (haoban-app-evaluation-web/...). A write-off marks the order done, adds it
 * to the store's history and raises the count; scanning a done code no longer finds it.
 */
package stubs.server

import stubs.server.Store.Record

/**
 * Keeps goods, their single-colour SKUs, their sales and the write-off orders in memory, and fills
 * them only when a Store reset hook runs. Each goods' second-store stock and its sales are drawn
 * from a java.util.Random seeded with the goods code's hashCode, so every reset repeats the same
 * figures, with the dates counted back from the current time. The goods paths find a goods by
 * goodsCode, or by searchCode matched against the code or the barcode. The figures shown for a
 * store are added up from these sales. A write-off order is listed by scan only while its status
 * is 0.
 */
object GoodsPart : Part {
    /** Goods: goodsCode, goodsId, barCode, goodsName, brandName, goodsImg, goodsCategory, enterpriseId (stock, saleNumber and frequency: [inStore]). */
    val goods = mutableListOf<Record>()
    /** Write-off orders: recordId, writeOffCode, status (0 waiting, 1 done), origin, storeId, clerkId, finishTime, ... */
    val orders = mutableListOf<Record>()
    /** SKUs of each goods (one colour each): goodsCode, valueId, valueName, price, stock (storeId -> pieces). */
    val skus = mutableListOf<Record>()
    /** Sales of goods: goodsCode, storeId, valueId (the SKU), date (millis), number, price (tag price of one), amount (after discount), paid, ageGroup. */
    val sales = mutableListOf<Record>()

    private fun reset() {
        goods.clear(); orders.clear(); skus.clear(); sales.clear()
        val day = 86_400_000L; val now = System.currentTimeMillis()
        // a goods, its colours (name to stock in store-1; store-2 holds some of that) and a month of sales in two stores, drawn from its code
        fun g(code: String, bar: String, name: String, brand: String, category: String, price: Double, colours: List<Pair<String, Int>>, perDay: Int) {
            val r = java.util.Random(code.hashCode().toLong())
            colours.forEachIndexed { i, (colour, stock) -> skus += Record("goodsCode" to code, "valueId" to "$code-v$i", "valueName" to colour, "price" to price,
                "stock" to hashMapOf("store-1" to stock, "store-2" to r.nextInt(stock + 1))) }
            for (ago in 0 until 30) repeat(r.nextInt(perDay + 1)) {
                val n = 1 + r.nextInt(3)
                val amount = price * n * listOf(1.0, 0.9, 0.8)[r.nextInt(3)]
                sales += Record("goodsCode" to code, "storeId" to listOf("store-1", "store-1", "store-2")[r.nextInt(3)],
                    "valueId" to "$code-v${r.nextInt(colours.size)}", "date" to now - ago * day, "number" to n, "price" to price,
                    "amount" to amount, "paid" to amount - listOf(0, 0, 20)[r.nextInt(3)], "ageGroup" to listOf("18-25", "26-35", "36-45")[r.nextInt(3)])
            }
            goods += Record("goodsCode" to code, "goodsId" to "id-$code", "barCode" to bar, "goodsName" to name, "brandName" to brand,
                "goodsImg" to "https://img.invalid/$code.png", "goodsImgs" to listOf("https://img.invalid/$code.png"),
                "goodsCategory" to category, "enterpriseId" to "ent-1", "sku" to skusOf(code))
        }
        g("G1001", "6901234567001", "羊毛大衣", "好办", "外套", 899.0, listOf("黑色" to 18, "驼色" to 12), 4)
        g("G1002", "6901234567002", "羊毛围巾", "好办", "配饰", 199.0, listOf("灰色" to 50), 3)
        g("G1003", "6901234567003", "棉质衬衫", "好办", "衬衫", 299.0, listOf("白色" to 0, "蓝色" to 0), 1)
        fun o(id: String, code: String, origin: Record, name: String) {
            orders += Record("recordId" to id, "writeOffCode" to code, "status" to 0, "orderNo" to "NO-$id", "origin" to origin,
                "enterpriseId" to "ent-1", "allCostIntegral" to 200, "payCost" to 59.9f, "consignee" to "李四", "consigneePhone" to "13800000000",
                "address" to "示范一店", "takeTime" to "2026-12-20", "fetchCode" to code, "createTime" to System.currentTimeMillis(),
                "products" to listOf(Record("proName" to name, "proCode" to "P-$id", "proNumber" to "1", "proPrice" to 59.9f, "proIntegral" to 200,
                    "proSku" to listOf(Record("proName" to "颜色", "valueName" to "黑色")))))
        }
        val mall = Record("value" to 1, "name" to "积分商城", "type" to "INTEGRAL")
        val wechat = Record("value" to 2, "name" to "微商城", "type" to "WECHAT")
        o("rec-1", "111122223333", mall, "保温杯")
        o("rec-2", "444455556666", mall, "帆布袋")
        o("rec-3", "444455556666", wechat, "雨伞")
    }

    private fun page(list: List<Any?>, num: Int, size: Int): Record {
        val from = ((num - 1) * size).coerceIn(0, list.size)
        return Record("list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to list.size, "pages" to (list.size + size - 1) / size))
    }

    private fun findGoods(req: Request): Record {
        val code = req.param("goodsCode")?.takeIf { it.isNotEmpty() }
        val search = req.param("searchCode")?.takeIf { it.isNotEmpty() }
        return goods.firstOrNull { (code != null && it["goodsCode"] == code) || (search != null && (it["goodsCode"] == search || it["barCode"] == search)) }
            ?: throw BizError("未找到该商品")
    }

    private fun relation(g: Record, prefix: String) = Record("${prefix}GoodsName" to g["goodsName"], "${prefix}GoodsCode" to g["goodsCode"],
        "saleNumber" to g["saleNumber"], "${prefix}MainImageUrl" to g["goodsImg"], "frequency" to g["frequency"])

    private fun storeOf(req: Request) = req.param("storeId") ?: req.param("gicStoreId")

    /** The pieces of [sku] in [store]. */
    private fun stockOf(sku: Record, store: String?) = (sku["stock"] as Map<*, *>)[store] as Int? ?: 0

    /** The goods as [store] sees it: its SKUs' stock there, the pieces its sales records sold there and their count (🔥). */
    private fun inStore(g: Record, store: String?) = Record(*g.toList().toTypedArray(),
        "stock" to skus.filter { it["goodsCode"] == g["goodsCode"] }.sumOf { stockOf(it, store) }.toString(),
        "saleNumber" to sales.filter { it["goodsCode"] == g["goodsCode"] && it["storeId"] == store }.sumOf { it["number"] as Int }.toString(),
        "frequency" to sales.count { it["goodsCode"] == g["goodsCode"] && it["storeId"] == store }.toString())

    /** The goods' SKUs as the app reads them: its colour standard's values. */
    private fun skusOf(code: String?) = skus.filter { it["goodsCode"] == code }
        .map { Record("standardId" to "std-color", "valueId" to it["valueId"], "valueName" to it["valueName"]) }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val goodsBase = "haoban-app-goods-mobile-web/"
        routes.on(goodsBase + "search-goods") { req ->
            val key = req.param("keyWord").orEmpty()
            page(goods.filter { key.isEmpty() || it.str("goodsName")!!.contains(key) || it.str("goodsCode")!!.contains(key, true) }.map { inStore(it, storeOf(req)) },
                req.int("pageNum", 1), req.int("pageSize", 10))
        }
        routes.on(goodsBase + "find-good-detail") { req -> inStore(findGoods(req), storeOf(req)) }
        routes.on(goodsBase + "good-properties") { req ->
            val g = findGoods(req)
            listOf(Record("key" to "品牌", "value" to g["brandName"]), Record("key" to "品类", "value" to g["goodsCategory"]),
                Record("key" to "商品编码", "value" to g["goodsCode"]))
        }
        routes.on(goodsBase + "good-strategy") { req ->
            val g = findGoods(req)
            val others = goods.filter { it !== g }
            Record("fabSaleList" to listOf(Record("fabName" to "面料", "fabDescribe" to "${g["goodsName"]}选用优质面料")),
                "relatedGoodsList" to others.map { relation(inStore(it, storeOf(req)), "relation") },
                "resembleGoodsList" to others.filter { it["goodsCategory"] == g["goodsCategory"] }.map { relation(inStore(it, storeOf(req)), "resemble") })
        }
        // The store's figures of one goods, added up from its sales there; ranks are among the enterprise's goods in that store.
        routes.on(goodsBase + "good-sale-data") { req ->
            val g = findGoods(req)
            val code = g.str("goodsCode")
            val store = storeOf(req)
            fun sold(c: String?) = sales.filter { it["goodsCode"] == c && it["storeId"] == store }
            fun number(l: List<Record>) = l.sumOf { it["number"] as Int }
            fun sum(l: List<Record>, key: String) = l.sumOf { it[key] as Double }
            fun discount(l: List<Record>, key: String) = if (l.isEmpty()) 0.0 else sum(l, key) / l.sumOf { it["price"] as Double * (it["number"] as Int) }
            fun rank(of: (List<Record>) -> Double) = (goods.count { of(sold(it.str("goodsCode"))) > of(sold(code)) } + 1).toString()
            fun money(v: Double) = java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            fun ratio(v: Double) = java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
            fun ages(l: List<Record>) = l.sortedBy { it.str("ageGroup") }.groupBy { it.str("ageGroup") }.map { (age, s) ->
                Record("ageGroup" to age, "salesNumber" to number(s), "salesAmount" to sum(s, "amount").toFloat()) }
            val mine = sold(code)
            val own = skus.filter { it["goodsCode"] == code }
            val day = 86_400_000L; val today = System.currentTimeMillis() / day
            Record("stock" to own.sumOf { stockOf(it, store) }.toString(), "skuRate" to "${own.count { stockOf(it, store) != 0 }}/${own.size}",
                "salesNumber" to number(mine).toString(), "salesNumberRank" to rank { number(it).toDouble() },
                "salesAmount" to money(sum(mine, "amount")), "payAmount" to money(sum(mine, "paid")), "salesAmountRank" to rank { sum(it, "amount") },
                "averageDiscount" to ratio(discount(mine, "amount")), "averageDiscountRank" to rank { discount(it, "amount") },
                "actualAcaverageDiscount" to ratio(discount(mine, "paid")), "actualAcaverageDiscountRank" to rank { discount(it, "paid") },
                "saleTotal" to (6 downTo 0).map { ago -> mine.filter { (it["date"] as Long) / day == today - ago }.let {
                    Record("dates" to (today - ago) * day, "salesAmount" to sum(it, "amount").toFloat(), "salesNumber" to number(it)) } },
                "storeSaleAgeTotal" to ages(mine), "countrySaleAgeTotal" to ages(sales.filter { it["goodsCode"] == code }),
                "skuTotal" to own.map { sku -> mine.filter { it["valueId"] == sku["valueId"] }.let {
                    Record("goodsImg" to g["goodsImg"], "sku" to skusOf(code).filter { s -> s["valueId"] == sku["valueId"] }, "stock" to stockOf(sku, store),
                        "saleAmounts" to sum(it, "amount"), "skuPrice" to sku["price"], "saleNumber" to number(it)) } },
                "standard" to listOf(Record("pivotal" to true, "standardName" to "颜色", "standardId" to "std-color", "sku" to g["sku"])))
        }

        val auditBase = "haoban-app-evaluation-web/"
        routes.on(auditBase + "scan") { req ->
            val code = req.require("writeOffCode").replace(" ", "")
            orders.filter { it["writeOffCode"] == code && it["status"] == 0 }
        }
        routes.on(auditBase + "verification") { req ->
            val code = req.require("writeOffCode").replace(" ", "")
            val origin = req.param("origin")?.toIntOrNull()
            val order = orders.firstOrNull { it["writeOffCode"] == code && (origin == null || (it["origin"] as Record)["value"] == origin) }
                ?: throw BizError("核销码无效")
            if (order["status"] != 0) throw BizError("该订单已核销")
            order["status"] = 1
            order["storeId"] = storeOf(req)
            order["clerkId"] = req.param("clerkId")
            order["exchangeClerkName"] = Store.users.firstOrNull { it["userId"] == req.param("clerkId") }?.get("clerkName")
            order["finishTime"] = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date())
            order["recordId"]
        }
        routes.on(auditBase + "verification-count") { req ->
            orders.count { it["status"] == 1 && it["storeId"] == storeOf(req) }
        }
        routes.on(auditBase + "verification-logs") { req ->
            page(orders.filter { it["status"] == 1 && it["storeId"] == storeOf(req) }.reversed(),
                req.int("pageNumber", 1), req.int("pageSize", 20))
        }
        routes.on(auditBase + "verification-log-info") { req ->
            val id = req.require("recordId")
            orders.firstOrNull { it["recordId"] == id } ?: throw BizError("记录不存在")
        }
    }
}
