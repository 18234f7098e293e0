/*
 * Part of the stand-in server (see StubServer.kt): the shared app layer (base): each user's stores
 * (find-user-store-list), stores behind a business record, task transfer, image and file upload (each
 * file kept and served at the stand-in's own address, files/<key>/<name>),
 * and what the scanner reads: web log-in codes and shared-contact invitations.
 */
package stubs.server

import stubs.server.Store.Record

object BasePart : Part {

    /** Brands of stores: storeId -> brand name. */
    val brands = HashMap<String, String>()
    /** "businessType/businessId" -> storeId. */
    val businessStores = HashMap<String, String>()
    /** Task transfers made: taskId, clerkId, executiveClerkId, by. */
    val transfers = mutableListOf<Record>()
    /** Uploaded files: key, size, name, type and bytes. */
    val files = mutableListOf<Record>()
    /** Web log-in codes shown by the computer version: qrcode -> the userId who logged in (null: waiting). */
    val webLoginCodes = HashMap<String, String?>()
    /** Shared-contact invitations: qrCodeId -> the inviting enterprise and the invitation's status (0 open, 4 accepted). */
    val invitations = HashMap<String, Record>()
    /** Shared-contact relations built: the two enterprise ids. */
    val relations = mutableListOf<Record>()

    private fun reset() {
        brands.clear(); businessStores.clear(); transfers.clear(); files.clear()
        webLoginCodes.clear(); invitations.clear(); relations.clear()
        brands["store-1"] = "示范品牌"
        webLoginCodes["web-login-1"] = null
        invitations["share-1"] = Record("relationId" to null, "enterpriseId" to "ent-2", "enterpriseName" to "合作企业",
            "logoUrl" to null, "authenticationStatus" to 1, "status" to 0)
    }

    private fun storeRecord(user: Record, storeId: String, isManager: Int): Record? {
        val s = Store.stores.firstOrNull { it["storeId"] == storeId } ?: return null
        return Record("storeId" to storeId, "storeName" to s["storeName"], "brandName" to (brands[storeId] ?: "--"),
            "brandId" to "brand-$storeId", "isManager" to isManager, "clerkId" to user.str("clerkId").orEmpty(),
            "gicStoreId" to storeId, "gicClerkId" to user.str("clerkId"), "gicEnterpriseId" to null, "enterpriseId" to s["enterpriseId"])
    }

    /** The files of a multipart upload: each part's file name, content type and bytes. */
    private fun uploads(req: Request): List<Record> {
        val boundary = req.headers["content-type"].orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        return String(req.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Record("name" to name, "type" to Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1),
                "bytes" to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** Keeps [upload] under a new key of [prefix], which comes back. */
    private fun keep(req: Request, prefix: String, upload: Record): String =
        Store.newId(prefix).also { files += Record("key" to it, "size" to req.body.size, *upload.toList().toTypedArray()) }

    /** Where the stand-in serves the file kept under [key]. */
    private fun url(key: String, name: Any?) = "${StubServer.url}files/$key/$name"

    override fun register(routes: Routes) {
        Store.resetHooks += ::reset
        val web = "haoban-mobile-app-web/"
        val member = "haoban-app-member-mobile-web/"

        // The user's stores in the enterprise (the storeId of each of the user's records, isManager once named 店长);
        // manageOnly=1 keeps those the user manages. None: errorCode 0.
        routes.on(member + "find-user-store-list") { req ->
            val user = req.user()
            val userId = req.param("userId")?.takeIf { it.isNotEmpty() } ?: user.str("userId")!!
            val enterpriseId = req.require("enterpriseId")
            val manageOnly = req.int("manageOnly", 0) == 1
            val list = Store.users.filter { it["userId"] == userId && (!manageOnly || it["isManager"] == 1) }
                .mapNotNull { u -> u.str("storeId")?.let { storeRecord(u, it, u["isManager"] as? Int ?: 0) } }
                .filter { it["enterpriseId"] == enterpriseId }
                .map { r -> Record().also { it.putAll(r.filterKeys { k -> k != "enterpriseId" }) } }
            if (list.isEmpty()) throw BizError("暂无管理的门店", "0")
            list
        }

        routes.on(member + "get-store-id-by-business") { req ->
            req.user()
            businessStores["${req.require("businessType")}/${req.require("businessId")}"] ?: throw BizError("未找到业务所属门店")
        }

        routes.on("haoban-app-tel-task-mobile-web/task/app-task-transfer") { req ->
            val user = req.user()
            val executive = req.require("executiveClerkId")
            transfers += Record("taskId" to req.require("taskId"), "clerkId" to req.param("clerkId"),
                "executiveClerkId" to executive, "by" to user.str("userId"))
            null
        }

        routes.on(web + "upload-img") { req ->
            req.user()
            val images = uploads(req)
            if (images.isEmpty()) throw BizError("请选择图片")
            images.map { image ->
                val key = keep(req, "img-", image)
                Record("imageFiledCode" to key, "qcloudImageUrl" to url(key, image["name"]))
            }
        }

        routes.on("haoban-manage-web/upload-file") { req ->
            req.user()
            if (req.param("fileType") != "AMR") throw BizError("不支持的文件类型")
            val upload = uploads(req).firstOrNull() ?: throw BizError("请选择文件")
            val name = upload.str("name")!!
            val key = keep(req, "file-", upload)
            Record("ext" to name.substringAfterLast('.', "amr"), "key" to key, "name" to name, "size" to req.body.size,
                "url" to url(key, name))
        }

        // An uploaded file, at the address its upload answered.
        routes.on("files/") { req ->
            val file = files.firstOrNull { it["key"] == req.path.split('/')[1] } ?: throw BizError("文件不存在")
            RawBody(file["bytes"] as ByteArray, file.str("type") ?: "application/octet-stream")
        }

        // Whether the scanning user may log the computer in: a live code and a user with an enterprise.
        routes.on(web + "login/web-login-check") { req ->
            val user = req.user()
            val code = req.require("qrcode")
            if (!webLoginCodes.containsKey(code)) throw BizError("二维码已失效")
            AccountPart.enterprisesOf(user).isNotEmpty()
        }

        routes.on(web + "login/web-login") { req ->
            val user = req.user()
            val code = req.require("qrcode")
            if (!webLoginCodes.containsKey(code)) throw BizError("二维码已失效")
            if (webLoginCodes[code] != null) throw BizError("二维码已使用")
            webLoginCodes[code] = user.str("userId")
            null
        }

        routes.on(web + "shared-contact/find-qrcode-shared-enterprise-info") { req ->
            req.user()
            invitations[req.require("qrCodeId")] ?: throw BizError("二维码已失效")
        }

        // Accepting an invitation: the two enterprises share contacts; the inviting enterprise comes back.
        routes.on(web + "shared-contact/build-shared-contact-relation") { req ->
            val user = req.user()
            val invitation = invitations[req.require("qrCodeId")] ?: throw BizError("二维码已失效")
            if (invitation["status"] == 4) throw BizError("已建立共享关系")
            val mine = AccountPart.currentEnterpriseOf(user)?.str("enterpriseId") ?: throw BizError("当前账号没有企业")
            val relationId = Store.newId("relation-")
            relations += Record("relationId" to relationId, "enterpriseId" to invitation["enterpriseId"], "sharedEnterpriseId" to mine)
            invitation["status"] = 4
            invitation["relationId"] = relationId
            Record("enterpriseId" to invitation["enterpriseId"], "enterpriseName" to invitation["enterpriseName"])
        }
    }
}
