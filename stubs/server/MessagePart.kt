/*
 * Part of the stand-in server (see StubServer.kt): the messaging paths of the message and im parts, and
 * the tim-cloud paths that the Tencent IM stand-in (stubs/com/tencent/imsdk) sends and polls through.
 * A message sent through tim-cloud/send is also kept in its conversation here, as the app server
 * records what passes through the IM cloud: message-index, message-history and the unread counts read it.
 */
package stubs.server

import com.google.gson.JsonParser
import stubs.server.Store.Record

object MessagePart : Part {

    /** Conversations: messageId, title, singleFlag, messageCategoryFlag, type, enterpriseId, members, createTime. */
    val conversations = mutableListOf<Record>()
    /** Messages in the app's JSON form (userMessageId, messageId = conversation id, msgType, msgContent, ...). */
    val messages = mutableListOf<Record>()
    /** "userId/conversationId" -> that user's state of the conversation (unreadCount, deleted, stickStatus, pushFlag, clearedAt). */
    private val userStates = HashMap<String, Record>()
    /** IM signatures issued by get-acc-sign: identifier -> userSig. */
    val signatures = HashMap<String, String>()
    /** IM sessions: identifier -> session; a newer login puts the older session offline. */
    private val imSessions = HashMap<String, String>()
    /** IM cloud messages: seq, sender, receiver, timestamp (s), data. */
    val cloud = mutableListOf<Record>()
    /** "reader/peer" -> the last seq read. */
    private val reads = HashMap<String, Long>()
    val audits = mutableListOf<Record>()
    val goods = mutableListOf<Record>()
    val imageTexts = mutableListOf<Record>()

    private fun reset() {
        conversations.clear(); messages.clear(); userStates.clear(); signatures.clear(); imSessions.clear()
        cloud.clear(); reads.clear(); audits.clear(); goods.clear(); imageTexts.clear()
        if (Store.users.none { it["userId"] == "user-b" }) Store.users += Record(
            "userId" to "user-b", "clerkId" to "clerk-b", "phoneNumber" to "13900000000", "nationCode" to "86",
            "password" to "abc123", "clerkName" to "李四", "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-1"
        )
        val now = System.currentTimeMillis()
        audits += Record("employeeClerkAuditingId" to "audit-1", "auditingStatus" to 0, "applyUserId" to "user-3",
            "applyName" to "孙七", "applyPhone" to "13500000000", "enterpriseId" to "ent-1", "createTime" to now)
        goods += Record("goodId" to "good-1", "goodName" to "纯棉T恤", "goodImg" to "https://img.invalid/t.png", "goodPrice" to 99.0, "integral" to null, "mall" to 1)
        goods += Record("goodId" to "good-2", "goodName" to "运动鞋", "goodImg" to "https://img.invalid/s.png", "goodPrice" to 299.0, "integral" to null, "mall" to 1)
        goods += Record("goodId" to "good-3", "goodName" to "积分水杯", "goodImg" to "https://img.invalid/c.png", "goodPrice" to 0.0, "integral" to 500, "mall" to 2)
        imageTexts += Record("id" to "news-1", "title" to "新品上市", "content" to "春季新品到店", "image" to "https://img.invalid/n.png")
        // the notification feeds of each user: app notices (1) and work notices (2)
        for (u in listOf("user-1", "user-b")) {
            // each feed comes from its own system account, the other side of its conversation (the app counts unread per sender)
            val app = conversation(listOf(u, APP_SYSTEM), "应用通知", single = false, category = 1)
            val work = conversation(listOf(u, SYSTEM), "工作通知", single = false, category = 2)
            addMessage(app, APP_SYSTEM, u, "text", "国庆放假通知", title = "企业公告", businessType = 14, relation = "notice-1",
                ext = "{\"announcementId\":\"notice-1\"}")
            addMessage(work, SYSTEM, u, "text", "孙七申请加入好办示范企业", title = "加入申请", businessType = 1, relation = "audit-1")
        }
    }

    private fun state(userId: String, conversationId: String) = userStates.getOrPut("$userId/$conversationId") {
        Record("unreadCount" to 0L, "deleted" to false, "stickStatus" to 0, "pushFlag" to 1, "clearedAt" to 0L)
    }

    /** The accounts that send notifications: work notices, and app notices. */
    const val SYSTEM = "sys-notice"
    const val APP_SYSTEM = "sys-app"
    private val systems = setOf(SYSTEM, APP_SYSTEM)

    private fun userName(id: String?) = if (id in systems) "系统通知" else Store.users.firstOrNull { it["userId"] == id }?.str("clerkName")
        ?: memberOrNull(id)?.str("memberName")

    @Suppress("UNCHECKED_CAST")
    private fun membersOf(c: Record) = c["members"] as List<String>

    fun conversation(members: List<String>, title: String?, single: Boolean = true, category: Int = 0, type: Int = 0): Record =
        Record(
            "messageId" to Store.newId("conv-"), "title" to title, "messageName" to title, "singleFlag" to single,
            "messageCategoryFlag" to category, "type" to type, "enterpriseId" to "ent-1", "members" to members,
            // MessageType: -1 a staff chat, 7 a member chat, 0 a notification feed
            "messageType" to when { category != 0 -> 0; type == 1 -> 7; else -> -1 },
            "createTime" to System.currentTimeMillis()
        ).also { conversations += it }

    /** Keeps a message in its conversation: the receivers' unread counts grow and a deleted conversation comes back. */
    fun addMessage(
        c: Record, from: String?, to: String?, msgType: String, content: String, title: String? = null,
        businessType: Int? = null, relation: String? = null, json: Record? = null, ext: String? = null
    ): Record {
        val m = json ?: Record()
        m.putIfAbsent("userMessageId", Store.newId("msg-"))
        m["messageId"] = c["messageId"]; m.putIfAbsent("fromAccountId", from); m.putIfAbsent("toAccountId", to)
        m.putIfAbsent("msgType", msgType); m.putIfAbsent("msgContent", content); m.putIfAbsent("messageTitle", title)
        m.putIfAbsent("businessType", businessType); m.putIfAbsent("businessRelationId", relation)
        m.putIfAbsent("enterpriseId", c["enterpriseId"]); m.putIfAbsent("businessStatus", 0)
        m.putIfAbsent("messageType", c["messageType"]); m.putIfAbsent("businessExt", ext)
        m["sendTime"] = System.currentTimeMillis()
        messages += m
        for (u in membersOf(c)) {
            val s = state(u, c.str("messageId")!!)
            s["deleted"] = false
            if (u != from) s["unreadCount"] = (s["unreadCount"] as Long) + 1
        }
        // a message the server makes itself reaches the receivers through the IM cloud too
        if (json == null && from != null) for (u in membersOf(c).filter { it != from }) {
            cloud += Record("seq" to (cloud.size + 1).toLong(), "sender" to from, "receiver" to u,
                "timestamp" to (m["sendTime"] as Long) / 1000, "data" to StubServer.gson.toJson(m))
        }
        return m
    }

    private fun conversationOf(id: String?) = conversations.firstOrNull { it["messageId"] == id } ?: throw BizError("会话不存在")

    /** The conversation as user [me] sees it (IMConversation's JSON). */
    private fun view(c: Record, me: String): Record {
        val id = c.str("messageId")!!
        val s = state(me, id)
        val last = messages.lastOrNull { it["messageId"] == id && (it["sendTime"] as Long) > (s["clearedAt"] as Long) }
        val other = membersOf(c).firstOrNull { it != me }
        val title = if (c["singleFlag"] == true && other != null) userName(other) ?: c.str("title") else c.str("title")
        return Record(
            "messageId" to id, "title" to title, "messageName" to title, "enterpriseId" to c["enterpriseId"], "messageType" to c["messageType"],
            "createTime" to c["createTime"], "sendTime" to (last?.get("sendTime") ?: c["createTime"]),
            "updateTime" to (last?.get("sendTime") ?: c["createTime"]), "userId" to me,
            "stickStatus" to s["stickStatus"], "unreadCount" to s["unreadCount"], "singleFlag" to c["singleFlag"],
            "messageCategoryFlag" to c["messageCategoryFlag"], "receiveFlag" to (s["pushFlag"] == 1),
            "userMessageId" to last?.get("userMessageId"), "msgContentObj" to last
        )
    }

    private fun ids(param: String?) = param.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun page(list: List<Any?>, req: Request): Record {
        val num = req.int("pageNum", 1); val size = req.int("pageSize", 20)
        val from = ((num - 1) * size).coerceAtMost(list.size)
        return Record(
            "list" to list.subList(from, (from + size).coerceAtMost(list.size)),
            "pageInfo" to Record("pageNum" to num, "pageSize" to size, "total" to list.size, "pages" to (list.size + size - 1) / size)
        )
    }

    private fun imUser(req: Request): String {
        val id = req.require("identifier")
        if (signatures[id] == null || signatures[id] != req.param("userSig")) throw BizError("userSig expired", "70001")
        if (req.param("session") != null && imSessions[id] != req.param("session")) throw BizError("kicked offline", "6208")
        return id
    }

    /** A member: the customer part's (a member card's 发消息 starts a chat with it). */
    private fun memberOrNull(id: String?) = CustomerPart.members.firstOrNull { it["memberId"] == id }
    private fun member(id: String?) = memberOrNull(id) ?: throw BizError("会员不存在")
    private fun isMember(id: String) = memberOrNull(id) != null

    /** A member conversation's chat window: 48 hours from the member's last visit (the time left in milliseconds, as the chat counts). */
    private fun chatState(c: Record): Record {
        val m = member(membersOf(c).first(::isMember))
        val left = 48 * 3600_000L - (System.currentTimeMillis() - (m["lastVisit"] as Long))
        return Record("chatTime" to m["lastVisit"], "chatCountdown" to left.coerceAtLeast(0), "canChat" to (left > 0),
            "chatFlag" to if (left > 0) 0 else 1, "sendTemplateMessage" to (m["templateSent"] == true))
    }

    /** Handlers run one at a time: the IM poll and the app's calls share this state. */
    private fun Routes.sync(path: String, handler: Handler) = on(path) { req -> synchronized(MessagePart) { handler.handle(req) } }

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val web = "haoban-mobile-app-web/"
        val member = "haoban-app-member-mobile-web/customer/"

        // IM log-in: the signature the IM cloud accepts
        routes.sync(web + "get-acc-sign") { req ->
            val u = req.user().str("userId")!!
            val sig = Store.newId("sig-$u-")
            signatures[u] = sig
            Record("userSig" to sig, "identifier" to u, "appidAt3rd" to "0", "fakeLogin" to (req.user()["imFakeLogin"] ?: "0"))
        }
        routes.sync("tim-cloud/login") { req ->
            val id = imUser(req)
            Record("session" to Store.newId("im-").also { imSessions[id] = it })
        }
        routes.sync("tim-cloud/send") { req ->
            val me = imUser(req)
            val peer = req.require("peer")
            val data = req.param("data").orEmpty()
            val m = Record("seq" to (cloud.size + 1).toLong(), "sender" to me, "receiver" to peer,
                "timestamp" to System.currentTimeMillis() / 1000, "data" to data)
            cloud += m
            // the app server records it in its conversation
            runCatching { JsonParser.parseString(data).asJsonObject }.getOrNull()?.let { o ->
                val c = conversations.firstOrNull { it["messageId"] == o.get("messageId")?.takeIf { !it.isJsonNull }?.asString }
                if (c != null) {
                    val json = Record(); o.entrySet().forEach { (k, v) -> json[k] = if (v.isJsonNull) null else if (v.isJsonPrimitive) v.asString else v.toString() }
                    json["fromAccountId"] = me; json["toAccountId"] = peer
                    json["businessType"] = json.str("businessType")?.toIntOrNull()
                    addMessage(c, me, peer, json.str("msgType") ?: "text", json.str("msgContent").orEmpty(), json = json)
                }
            }
            m
        }
        routes.sync("tim-cloud/sync") { req ->
            val me = imUser(req)
            val after = req.param("after")?.toLongOrNull() ?: 0L
            Record(
                "messages" to cloud.filter { (it["seq"] as Long) > after && (it["sender"] == me || it["receiver"] == me) },
                "read" to reads.filterKeys { it.startsWith("$me/") }.mapKeys { it.key.substringAfter('/') }
            )
        }
        routes.sync("tim-cloud/read") { req ->
            val me = imUser(req)
            val key = "$me/${req.require("peer")}"
            reads[key] = maxOf(reads[key] ?: 0L, req.param("seq")?.toLongOrNull() ?: 0L)
            null
        }

        // conversations
        routes.sync(web + "message-index") { req ->
            val me = req.user().str("userId")!!
            conversations.filter { me in membersOf(it) && state(me, it.str("messageId")!!)["deleted"] != true }.map { view(it, me) }
        }
        routes.sync(web + "message-history") { req ->
            val me = req.user().str("userId")!!
            val convIds = ids(req.require("messageId"))
            convIds.forEach { if (me !in membersOf(conversationOf(it))) throw BizError("无权查看该会话") }
            val size = req.int("size", 20)
            var list = messages.filter { m -> m.str("messageId") in convIds && (m["sendTime"] as Long) > (state(me, m.str("messageId")!!)["clearedAt"] as Long) }
            req.param("userMessageId")?.takeIf { it.isNotEmpty() }?.let { anchor ->
                val i = list.indexOfFirst { it["userMessageId"] == anchor }
                if (i >= 0) list = list.subList(0, i)
            }
            // toAccountId as the app's IM copy names it: the conversation's other party for this user
            list.takeLast(size).map { m -> Record(*m.toList().toTypedArray(), "toAccountId" to membersOf(conversationOf(m.str("messageId"))).firstOrNull { it != me }) }
        }
        routes.sync(web + "query-message-users") { req ->
            membersOf(conversationOf(req.require("messageId"))).map {
                Record("accountId" to it, "accountType" to when { it in systems -> "0"; isMember(it) -> "2"; else -> "1" }, "accountName" to userName(it),
                    "accountHeadpic" to (Store.users.firstOrNull { u -> u["userId"] == it }?.get("headPic") ?: memberOrNull(it)?.get("thirdImgUrl")))
            }
        }
        routes.sync(web + "get-single-message") { req ->
            val me = req.user().str("userId")!!
            val c = req.param("messageId")?.let { conversationOf(it) } ?: run {
                val to = req.require("toAccId")
                if (to == me) throw BizError("不能跟自己聊天")
                val type = req.int("type", 0)
                if (type == 0 && Store.users.none { it["userId"] == to }) throw BizError("用户不存在")
                if (type == 1) member(to)
                conversations.firstOrNull { it["singleFlag"] == true && it["type"] == type && membersOf(it).toSet() == setOf(me, to) }
                    ?: conversation(listOf(me, to), req.param("toAccName")?.takeIf { it.isNotEmpty() } ?: userName(to), type = type)
            }
            view(c, me)
        }
        routes.sync(web + "del-message-index") { req ->
            val me = req.user().str("userId")!!
            ids(req.require("messageId")).forEach { state(me, conversationOf(it).str("messageId")!!)["deleted"] = true }
            null
        }
        routes.sync(web + "set-message-push-status") { req ->
            val me = req.user().str("userId")!!
            val flag = req.require("flag").toInt()
            ids(req.require("messageId")).forEach { state(me, conversationOf(it).str("messageId")!!)["pushFlag"] = flag }
            null
        }
        routes.sync(web + "get-message-push-status") { req ->
            val me = req.user().str("userId")!!
            state(me, conversationOf(ids(req.require("messageId")).first()).str("messageId")!!)["pushFlag"]
        }
        routes.sync(web + "clean-user-chat") { req ->
            val me = req.user().str("userId")!!
            val s = state(me, conversationOf(req.require("messageId")).str("messageId")!!)
            s["clearedAt"] = System.currentTimeMillis(); s["unreadCount"] = 0L
            null
        }
        routes.sync(web + "clean-unread-count") { req ->
            val me = req.user().str("userId")!!
            ids(req.param("messageId")).forEach { state(me, conversationOf(it).str("messageId")!!)["unreadCount"] = 0L }
            null
        }
        routes.sync(web + "record/app-im-employee-detail") { req ->
            val u = Store.users.firstOrNull { it["userId"] == req.require("userId") } ?: throw BizError("员工不存在")
            val store = Store.stores.firstOrNull { it["storeId"] == u["storeId"] }
            val dept = Store.departments.firstOrNull { it["departmentId"] == u["departmentId"] }
            Record("nickName" to u["clerkName"], "name" to u["clerkName"],
                "info" to listOfNotNull(dept?.str("departmentName"), store?.str("storeName")).joinToString("-"))
        }

        // join requests
        routes.sync(web + "employee-clerk-auditing/user-find-detail") { req ->
            val a = audits.firstOrNull { it["employeeClerkAuditingId"] == req.require("employeeClerkAuditingId") } ?: throw BizError("申请不存在")
            val e = Store.enterprises.firstOrNull { it["enterpriseId"] == a["enterpriseId"] }
            Record(
                "enterprise" to e,
                "applyUser" to Record("id" to a["applyUserId"], "staffName" to a["applyName"], "phoneNumber" to a["applyPhone"], "nationCode" to "86"),
                "employeeClerkAuditing" to Record("employeeClerkAuditingId" to a["employeeClerkAuditingId"], "auditingStatus" to a["auditingStatus"]),
                "applyUserRoleCodeList" to listOf("clerk")
            )
        }
        routes.sync(web + "employee-clerk-auditing/user-audit") { req ->
            val a = audits.firstOrNull { it["employeeClerkAuditingId"] == req.require("employeeClerkAuditingId") } ?: throw BizError("申请不存在")
            if (a["auditingStatus"] != 0) throw BizError("该申请已处理")
            val status = req.require("auditingStatus").toInt()
            a["auditingStatus"] = status
            if (status == 1 && Store.users.none { it["userId"] == a["applyUserId"] }) Store.users += Record(
                "userId" to a["applyUserId"], "clerkName" to a["applyName"], "phoneNumber" to a["applyPhone"], "nationCode" to "86",
                "enterpriseId" to a["enterpriseId"], "departmentId" to "dept-1", "storeId" to "store-1"
            )
            null
        }

        // member chat
        routes.sync(member + "find-member-message-state") { req -> chatState(conversationOf(req.require("messageId"))) }
        routes.sync(member + "find-member-chat-info") { req ->
            val m = member(req.require("memberId"))
            val c = conversations.firstOrNull { it["type"] == 1 && m["memberId"] in membersOf(it) }
            val s = c?.let { chatState(it) }
            Record("memberId" to m["memberId"], "thirdNickname" to m["thirdNickname"], "memberName" to m["memberName"],
                "gradeName" to m["gradeName"], "cardNum" to m["cardNum"], "phoneNumber" to m["phoneNumber"], "headPicUrl" to m["thirdImgUrl"],
                "chatTime" to s?.str("chatTime"), "chatCountdown" to s?.str("chatCountdown"), "canChat" to s?.str("canChat"),
                "messageId" to c?.get("messageId"), "chatFlag" to s?.str("chatFlag"))
        }
        routes.sync(member + "is_template_message") { req ->
            val c = conversationOf(req.require("messageId"))
            val m = member(membersOf(c).first(::isMember))
            // chatCountdown here is the contacts left, as the app shows it ("联系次数剩余N次"): the one template message
            Record("isTemplateMessage" to if (m["templateSent"] == true) 0 else 1, "chatCountdown" to if (m["templateSent"] == true) 0 else 1)
        }
        routes.sync(member + "send_template_message") { req ->
            val c = conversationOf(req.require("messageId"))
            val m = member(membersOf(c).first(::isMember))
            if (m["templateSent"] == true) throw BizError("已发送过模板消息")
            m["templateSent"] = true
            addMessage(c, req.user().str("userId"), m.str("memberId"), "template_message", "邀请您回复消息")
            Record("chatCountdown" to chatState(c)["chatCountdown"])
        }
        routes.sync(member + "find_contact_category") { _ ->
            // the codes the chat's action panel acts on: 0 goods, 1 image-text, 2 coupon
            listOf(Record("code" to 0, "name" to "商品", "image" to 0), Record("code" to 1, "name" to "图文", "image" to 0),
                Record("code" to 2, "name" to "优惠券", "image" to 0))
        }
        routes.sync(member + "find_mall_category") { _ ->
            // the codes the goods picker lists by: 0 mall goods (find_good_list), any other points goods
            Record("list" to listOf(Record("code" to 0, "name" to "商城商品", "image" to 0), Record("code" to 1, "name" to "积分商品", "image" to 0)))
        }
        routes.sync(member + "find_good_list") { req ->
            val k = req.param("keyword").orEmpty()
            page(goods.filter { it["mall"] == 1 && it.str("goodName")!!.contains(k) }, req)
        }
        routes.sync(member + "find_integal_good_list") { req ->
            val k = req.param("keyword").orEmpty()
            page(goods.filter { it["mall"] == 2 && it.str("goodName")!!.contains(k) }, req)
        }
        routes.sync(member + "find_img_list") { req ->
            val k = req.param("keyword").orEmpty()
            page(imageTexts.filter { it.str("title")!!.contains(k) }, req)
        }
        routes.sync("haoban-app-member-mobile-web/cardCoup/find-chat-card-coup-page") { req ->
            val k = req.param("keyword").orEmpty()
            page(listOf(Record("coupCardId" to "coup-1", "cardName" to "满100减20", "cardDateString" to "2026-12-31", "channelType" to 1,
                "cardValue" to 20.0, "cardType" to 1, "useCondition" to "满100可用", "canSendFlag" to true)).filter { it.str("cardName")!!.contains(k) }, req)
        }
    }
}
