/*
 * Part of the stand-in server (see StubServer.kt): the workbench's banners (advertisement/find-list)
 * and the apps each enterprise may use (application-list).
 */
package stubs.server

import stubs.server.Store.Record

object WorkbenchPart : Part {

    val advertisements = mutableListOf<Record>()
    /** The apps: appCode, appId, appName, appIcon, enterpriseId. */
    val applications = mutableListOf<Record>()

    private val seedApps = listOf(
        "TIME_CLOCK" to "考勤打卡", "EDAIXI" to "e洗", "ORDER_EVALUATION" to "订单评价", "MONTHLY_TARGET" to "月度目标",
        "NEARBY_PEOPLE" to "附近的人", "CUSTOMER_MANAGEMENT" to "会员管理", "COMMISION" to "提成", "CALLING_TASK" to "呼叫任务",
        "SCAN_AUDIT" to "扫码核销", "ANNOUNCEMENT" to "公告", "DAILY_REPORT" to "日报", "STORE_ACTIVITY" to "门店活动",
        "BUSINESS_CENTER" to "商品中心", "DATA_REPORT_CENTER" to "数据报表"
    )

    private fun reset() {
        advertisements.clear(); applications.clear()
        advertisements += Record("advertisementId" to "ad-1", "imgUrl" to "https://img.invalid/banner-1.png", "linkType" to 0, "linkUrl" to null)
        advertisements += Record("advertisementId" to "ad-2", "imgUrl" to "https://img.invalid/banner-2.png", "linkType" to 0, "linkUrl" to null)
        seedApps.forEachIndexed { i, (code, name) ->
            applications += Record("appCode" to code, "appId" to "app-${i + 1}", "appName" to name,
                "appIcon" to "https://img.invalid/app-$code.png", "appDesc" to name, "enterpriseId" to "ent-1")
        }
    }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val web = "haoban-mobile-app-web/"

        routes.on(web + "advertisement/find-list") { req -> req.user(); advertisements }

        routes.on(web + "application-list") { req ->
            val user = req.user()
            val id = req.require("enterpriseId")
            if (AccountPart.enterprisesOf(user).none { it["enterpriseId"] == id }) throw BizError("您不是该企业的成员")
            applications.filter { it["enterpriseId"] == id }.map { a -> Record().also { r -> r.putAll(a.filterKeys { it != "enterpriseId" }) } }
        }
    }
}
