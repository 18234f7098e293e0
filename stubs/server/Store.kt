/*
 * Part of the stand-in server (see StubServer.kt): its in-memory state and seed data. Records are
 * plain maps, written out by Gson as the app's JSON fields; each part keeps the keys its calls read.
 */
package stubs.server

import java.util.concurrent.atomic.AtomicInteger

object Store {
    class Record(vararg fields: Pair<String, Any?>) : LinkedHashMap<String, Any?>() {
        init {
            putAll(fields)
        }

        fun str(key: String): String? = this[key]?.toString()
    }

    private val ids = AtomicInteger()

    /** A new id, unique while the server runs. */
    fun newId(prefix: String): String = "$prefix${ids.incrementAndGet()}"

    val enterprises = mutableListOf<Record>()
    val departments = mutableListOf<Record>()
    val stores = mutableListOf<Record>()
    val users = mutableListOf<Record>()
    /** token -> userId */
    val sessions = HashMap<String, String>()

    fun userByToken(token: String?): Record? = sessions[token]?.let { id -> users.firstOrNull { it["userId"] == id } }

    /** The user record of the clerk [clerkId]. */
    fun clerk(clerkId: String?): Record? = users.firstOrNull { it["clerkId"] == clerkId }

    /** Logs [user] in: a new token that later requests carry in their "token" header. */
    fun login(user: Record): String = newId("token-").also { sessions[it] = user.str("userId")!! }

    /** Tokens whose session the server has ended: answered with errorCode 4, the app's "token expired". */
    val expired = HashSet<String>()

    /** Ends the session of [token], as its expiry does. */
    fun expire(token: String) { sessions.remove(token); expired += token }

    /** Parts' own state: each hook clears and seeds it again after the records above. */
    val resetHooks = mutableListOf<() -> Unit>()

    @Synchronized
    fun reset() {
        ids.set(0)
        enterprises.clear(); departments.clear(); stores.clear(); users.clear(); sessions.clear(); expired.clear()
        enterprises += Record("enterpriseId" to "ent-1", "enterpriseName" to "好办示范企业", "certificationStatus" to 1)
        departments += Record("departmentId" to "dept-1", "departmentName" to "总部", "enterpriseId" to "ent-1", "parentId" to null)
        stores += Record("storeId" to "store-1", "storeName" to "示范一店", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        stores += Record("storeId" to "store-2", "storeName" to "示范二店", "storeCode" to "S002", "enterpriseId" to "ent-1", "departmentId" to "dept-1")
        users += Record(
            "userId" to "user-1", "clerkId" to "clerk-1", "phoneNumber" to "13800000000", "nationCode" to "86",
            "password" to "abc123", "clerkName" to "张三", "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-1", "isManager" to 1
        )
        // colleagues: the stores' clerks are the users whose storeId names the store (isManager 1: its 店长)
        users += Record(
            "userId" to "user-2", "clerkId" to "clerk-2", "phoneNumber" to "13800000002", "nationCode" to "86",
            "password" to "abc123", "clerkName" to "周敏", "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-1"
        )
        users += Record(
            "userId" to "user-c", "clerkId" to "clerk-c", "phoneNumber" to "13800000003", "nationCode" to "86",
            "password" to "abc123", "clerkName" to "陈静", "enterpriseId" to "ent-1", "departmentId" to "dept-1", "storeId" to "store-2"
        )
        resetHooks.forEach { it() }
    }
}
