/*
 * Keeps one opened OfflineDatabase per uid, host and name key and hands it out through
 * getDatabase. A key whose creation failed once gets null from then on, so callers use their older
 * database path. The HashMap is guarded by synchronizing on itself in both getDatabase and
 * closeAll. failedKeys is a concurrent set that is read before taking that lock. closeAll closes
 * and forgets every cached database, but failed keys remain recorded.
 */
package unnamed

import android.content.Context
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.OfflineDatabase
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 按 uid、host 和库名缓存数据库, 创建失败的 key 之后直接返回 null
 */
object OfflineDbManager2 : DatabaseProvider {

    /**
     * Nothing here removes entries, so a failed key keeps returning null even after closeAll.
     */
    private val failedKeys = CopyOnWriteArraySet<String>()

    /**
     * A plain HashMap, so every read and write of it happens inside synchronized(databases).
     */
    private val databases = HashMap<String, OfflineDatabase>()

    /**
     * 关闭所有打开的数据库
     */
    fun closeAll() {
        synchronized(databases) {
            for (db in databases.values) {
                // Each close is wrapped separately, so one failing database does not stop the rest
                // from closing. If logging the error throws as well, it falls back to
                // printStackTrace.
                kotlin.runCatching {
                    db.close()
                }.onFailure { e ->
                    kotlin.runCatching {
                        OfflineSDK.logger.printErrStackTrace(
                            TAG,
                            e,
                            "关闭数据库失败"
                        )
                    }.onFailure {
                        e.printStackTrace()
                    }
                }
            }
            databases.clear()
        }
    }

    /**
     * Example: ("u1", "h", "n") gives "u1_h_n".
     */
    fun buildDbKey(
        uid: String,
        host: String,
        dbName: String
    ) = "${uid}_${host}_${dbName}"

    private fun createDatabase(
        applicationContext: Context,
        dbKey: String,
        uid: String,
        localDbName: String,
        fileDbName: String
    ): OfflineDatabase {
        // The database is opened right away. An exception from the constructor or from open
        // reaches runCatching in getDatabase. host becomes localDbName and name becomes
        // fileDbName.
        val db = OfflineDatabase(
            "web_native_$dbKey",
            uid,
            localDbName,
            fileDbName
        )
        db.open(applicationContext)
        return db
    }

    override fun getDatabase(uid: String, host: String, name: String): OfflineDatabase? {
        // An empty uid throws instead of returning null.
        if (uid.isEmpty()) {
            throw IllegalStateException("uid is empty, please login")
        }
        val dbKey = buildDbKey(uid, host, name)
        // Checked before locking. A known failed key returns null immediately, with no new attempt
        // to create the database.
        if (failedKeys.contains(dbKey)) {
            // 之前获取 database 失败缓存, 使用旧方式实现数据库操作
            return null
        }
        synchronized(databases) {
            var db = databases[dbKey]
            if (db == null) {
                val result = kotlin.runCatching {
                    createDatabase(
                        applicationContext = OfflineSDK.applicationContext,
                        dbKey = dbKey,
                        uid = uid,
                        localDbName = host,
                        fileDbName = name
                    )
                }
                // On failure the key is recorded and logged. getOrNull then yields null, so
                // nothing is cached and null is returned.
                if (result.isFailure) {
                    // 获取 database 失败, 本次使用旧方式实现数据库操作, 并缓存失败的 key
                    failedKeys.add(dbKey)
                    OfflineSDK.logger.e(
                        TAG,
                        "get database failed, should fallback to old database implementation"
                    )
                }
                db = result.getOrNull()
                db?.let {
                    databases[dbKey] = it
                }
            }
            return db
        }
    }
}
