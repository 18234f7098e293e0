/*
 * Part of the stand-in server (see StubServer.kt): the announcement paths of the notice part
 * (haoban-app-announcement-mobile-web/...). Opening an announcement's detail marks it read for that user.
 */
package stubs.server

import stubs.server.Store.Record

object NoticePart : Part {
    val labelGroups = mutableListOf<Record>()
    /** Announcements: announcementId, title, content, labels, receivers, top, attachment, sendTime, sendUserId. */
    val announcements = mutableListOf<Record>()
    /** "announcementId/userId" of each read. */
    val reads = HashSet<String>()

    /** A 1x1 PNG. */
    val POSTER: ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    private fun reset() {
        labelGroups.clear(); announcements.clear(); reads.clear()
        labelGroups += Record("groupId" to "group-1", "groupName" to "类型", "list" to listOf(
            Record("labelId" to "label-1", "labelName" to "通知"), Record("labelId" to "label-2", "labelName" to "制度")))
        val now = System.currentTimeMillis()
        add("notice-1", "国庆放假通知", "<p>10月1日至7日放假。</p><img src=\"{files}poster-1.png\"/><img src=\"{files}poster-2.png\"/>", listOf("label-1"), top = true,
            attachment = listOf(Record("ext" to "pdf", "url" to "https://files.invalid/holiday.pdf", "size" to 2048L, "name" to "放假安排.pdf", "id" to "file-1")),
            time = now - 3600_000L)
        add("notice-2", "考勤制度", "<p>每日9点前打卡。</p>", listOf("label-2"), time = now - 7200_000L)
        add("notice-3", "门店陈列规范", "<p>按季度更新陈列。</p>", listOf("label-2"), time = now - 10800_000L,
            attachment = listOf(Record("ext" to "docx", "url" to "https://files.invalid/display.docx", "size" to 4096L, "name" to "陈列规范.docx", "id" to "file-2")))
    }

    private fun add(id: String, title: String, content: String, labels: List<String>, top: Boolean = false, attachment: List<Record>? = null, time: Long) {
        announcements += Record("announcementId" to id, "title" to title, "content" to content, "labels" to labels, "pageTop" to if (top) 1 else 0,
            "attachment" to attachment, "sendTime" to time, "sendUserId" to "user-1", "enterpriseId" to "ent-1")
    }

    private fun receivers(a: Record) = Store.users.filter { it["enterpriseId"] == a["enterpriseId"] }

    private fun readCount(a: Record) = receivers(a).count { "${a["announcementId"]}/${it["userId"]}" in reads }

    private fun find(id: String?) = announcements.firstOrNull { it["announcementId"] == id } ?: throw BizError("公告不存在或已删除")

    private fun page(list: List<Any?>, req: Request): Record {
        val num = req.int("pageNum", 1); val size = req.int("pageSize", 20)
        val from = ((num - 1) * size).coerceAtMost(list.size)
        return Record("list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to list.size, "pages" to (list.size + size - 1) / size))
    }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val base = "haoban-app-announcement-mobile-web/"
        routes.on(base + "list-label") { req ->
            req.require("enterpriseId")
            labelGroups
        }
        routes.on(base + "announcement-list") { req ->
            val enterpriseId = req.require("enterpriseId")
            val userId = req.require("userId")
            val filter = req.param("filter")?.takeIf { it.isNotEmpty() }
            @Suppress("UNCHECKED_CAST")
            val list = announcements.filter { it["enterpriseId"] == enterpriseId && (filter == null || filter in (it["labels"] as List<String>)) }
                .sortedWith(compareByDescending<Record> { it["pageTop"] as Int }.thenByDescending { it["sendTime"] as Long })
                .map { a ->
                    val count = receivers(a).size
                    Record("announcementId" to a["announcementId"], "brandId" to "", "createTime" to a["sendTime"], "sendTime" to a["sendTime"],
                        "enterpriseId" to enterpriseId, "imgUrl" to null, "content" to null, "readCount" to readCount(a),
                        "noReadCount" to count - readCount(a), "readStatus" to if ("${a["announcementId"]}/$userId" in reads) 1 else 0,
                        "receiveType" to 0, "sendCount" to count, "sendType" to 0, "sendUserId" to a["sendUserId"], "status" to 1,
                        "title" to a["title"], "updateTime" to a["sendTime"], "pageTop" to a["pageTop"])
                }
            page(list, req)
        }
        routes.on(base + "announcement-detail") { req ->
            val a = find(req.require("announcementId"))
            req.param("userId")?.let { reads += "${a["announcementId"]}/$it" }
            // an image in the content points at the file host, which is this server here
            val content = (a["content"] as String).replace("{files}", StubServer.url + base + "files/")
            Record("announcementId" to a["announcementId"], "announcementType" to 0, "content" to content,
                "noReadCount" to receivers(a).size - readCount(a), "readCount" to readCount(a), "sendTime" to a["sendTime"],
                "sendUserId" to a["sendUserId"], "title" to a["title"], "attachment" to a["attachment"])
        }
        // an attachment's file, as the file host serves it for download
        routes.on(base + "files/holiday.pdf") { _ -> RawBody("%PDF-1.4\n放假安排\n%%EOF\n".toByteArray(), "application/pdf") }
        // the images of an announcement's content, as the file host serves them
        for (name in listOf("poster-1.png", "poster-2.png")) routes.on(base + "files/" + name) { _ -> RawBody(POSTER, "image/png") }
        routes.on(base + "announcement-user-list") { req ->
            val a = find(req.require("announcementId"))
            val read = req.int("readStatus", 0) == 1
            page(receivers(a).filter { ("${a["announcementId"]}/${it["userId"]}" in reads) == read }.map {
                Record("headPic" to it["headPic"], "nickName" to it["nickName"], "phoneNumber" to it["phoneNumber"], "realName" to it["clerkName"], "userId" to it["userId"])
            }, req)
        }
    }
}
