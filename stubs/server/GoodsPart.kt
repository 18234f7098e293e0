/*
 * Part of the stand-in server (see StubServer.kt): the goods centre (haoban-app-goods-mobile-web/...)
 * and the write-off app (haoban-app-evaluation-web/...). A write-off marks the order done, adds it
 * to the store's history and raises the count; scanning a done code no longer finds it.
 */
package stubs.server

import stubs.server.Store.Record

object GoodsPart : Part {
    /** Goods: goodsCode, goodsId, barCode, goodsName, brandName, goodsImg, stock, saleNumber, frequency, goodsCategory, enterpriseId. */
    val goods = mutableListOf<Record>()
    /** Write-off orders: recordId, writeOffCode, status (0 waiting, 1 done), origin, storeId, clerkId, finishTime, ... */
    val orders = mutableListOf<Record>()

    private fun reset() {
        goods.clear(); orders.clear()
        fun g(code: String, bar: String, name: String, brand: String, category: String, stock: String, sold: String) {
            goods += Record("goodsCode" to code, "goodsId" to "id-$code", "barCode" to bar, "goodsName" to name, "brandName" to brand,
                "goodsImg" to "https://img.invalid/$code.png", "goodsImgs" to listOf("https://img.invalid/$code.png"),
                "stock" to stock, "saleNumber" to sold, "frequency" to "12", "goodsCategory" to category, "enterpriseId" to "ent-1",
                "sku" to listOf(Record("standardId" to "std-color", "valueId" to "v-black", "valueName" to "黑色")))
        }
        g("G1001", "6901234567001", "羊毛大衣", "好办", "外套", "30", "120")
        g("G1002", "6901234567002", "羊毛围巾", "好办", "配饰", "50", "80")
        g("G1003", "6901234567003", "棉质衬衫", "好办", "衬衫", "0", "40")
        fun o(id: String, code: String, origin: Record, name: String) {
            orders += Record("recordId" to id, "writeOffCode" to code, "status" to 0, "orderNo" to "NO-$id", "origin" to origin,
                "enterpriseId" to "ent-1", "allCostIntegral" to 200, "payCost" to 59.9f, "consignee" to "李四", "consigneePhone" to "13800000000",
                "point" to "示范一店", "takeTime" to "2026-12-20", "fetchCode" to code, "createTime" to System.currentTimeMillis(),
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

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val goodsBase = "haoban-app-goods-mobile-web/"
        routes.on(goodsBase + "search-goods") { req ->
            val key = req.param("keyWord").orEmpty()
            page(goods.filter { key.isEmpty() || it.str("goodsName")!!.contains(key) || it.str("goodsCode")!!.contains(key, true) },
                req.int("pageNum", 1), req.int("pageSize", 10))
        }
        routes.on(goodsBase + "find-good-detail") { req -> findGoods(req) }
        routes.on(goodsBase + "good-properties") { req ->
            val g = findGoods(req)
            listOf(Record("key" to "品牌", "value" to g["brandName"]), Record("key" to "品类", "value" to g["goodsCategory"]),
                Record("key" to "商品编码", "value" to g["goodsCode"]))
        }
        routes.on(goodsBase + "good-strategy") { req ->
            val g = findGoods(req)
            val others = goods.filter { it !== g }
            Record("fabSaleList" to listOf(Record("fabName" to "面料", "fabDescribe" to "${g["goodsName"]}选用优质面料")),
                "relatedGoodsList" to others.map { relation(it, "relation") },
                "resembleGoodsList" to others.filter { it["goodsCategory"] == g["goodsCategory"] }.map { relation(it, "resemble") })
        }
        routes.on(goodsBase + "good-sale-data") { req ->
            val g = findGoods(req)
            val day = 86_400_000L; val now = System.currentTimeMillis()
            Record("stock" to g["stock"], "skuRate" to "1/1", "salesNumber" to g["saleNumber"], "salesNumberRank" to "1",
                "salesAmount" to "7200", "payAmount" to "6800", "salesAmountRank" to "1", "averageDiscount" to "0.9", "averageDiscountRank" to "2",
                "actualAcaverageDiscount" to "0.85", "actualAcaverageDiscountRank" to "2",
                "saleTotal" to (0..6).map { Record("dates" to now - (6 - it) * day, "salesAmount" to 100f * (it + 1), "salesNumber" to it + 1) },
                "storeSaleAgeTotal" to listOf(Record("ageGroup" to "18-25", "salesNumber" to 3, "salesAmount" to 300f), Record("ageGroup" to "26-35", "salesNumber" to 7, "salesAmount" to 700f)),
                "countrySaleAgeTotal" to listOf(Record("ageGroup" to "18-25", "salesNumber" to 30, "salesAmount" to 3000f), Record("ageGroup" to "26-35", "salesNumber" to 70, "salesAmount" to 7000f)),
                "skuTotal" to listOf(Record("goodsImg" to g["goodsImg"], "sku" to g["sku"], "stock" to g.str("stock")!!.toInt(), "saleAmounts" to 7200.0, "skuPrice" to 60.0, "saleNumber" to 120)),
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
