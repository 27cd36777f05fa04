/*
 * Holds one row of the bid_info table, which maps a secretId to its dver and document type, and
 * writes that row into ContentValues for storage. createTable creates the table with a unique
 * secretId. addDocTypeColumn adds the docType column to an older table that lacks it. The docType
 * property prefers the cached name and falls back to a name derived from type.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.DatabaseConnection

/**
 * 文档 url-dver 对应表
 */
class BidInfo : BaseTable {

    private var secretId: String? = null
    private var dver: String? = null
    private var docTypeCache: String? = null
    /**
     * Stays -1 until setType is called, and docTypeName maps -1 to an empty name.
     */
    private var type: Int = -1

    val docType: String?
        get() {
            // A null or empty cache falls back to the type name. For example, docTypeCache "" with
            // type 1 gives "sheet".
            return docTypeCache?.takeIf { it.isNotEmpty() } ?: docTypeName(type)
        }


    constructor() : super("bid_info")

    private fun docTypeName(type: Int): String {
        return when (type) {
            0 -> "doc"
            1 -> "sheet"
            2 -> "slide"
            else -> ""
        }
    }

    override fun toString() =
        "url=${secretId},dver=${dver},type=${type},docType=${docType}"

    fun createTable(db: SQLiteDatabase) {
        db.execSQL(
            ("CREATE TABLE IF NOT EXISTS $tableName (_id INTEGER PRIMARY KEY AUTOINCREMENT,secretId TEXT UNIQUE, dver TEXT, type INTEGER, docType TEXT)")
        )
    }

    /**
     * 向上兼容：旧表补充docType字段
     */
    fun addDocTypeColumn(dbConnection: DatabaseConnection) {
        // Checking first keeps ALTER TABLE from running again, since SQLite rejects adding a
        // column whose name already exists.
        if (dbConnection.isColumnExists(tableName, "docType")) {
            OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "$tableName has column docType, no need to update")
        } else {
            dbConnection.getWritableDatabase2().execSQL("ALTER TABLE $tableName ADD docType TEXT")
        }
    }

    fun fillContentValues(cv: ContentValues): ContentValues {
        cv.put("secretId", secretId)
        cv.put("dver", dver)
        cv.put("type", type)
        // Stores the derived docType, so a row built without a cache still gets the name that
        // follows from type.
        cv.put("docType", docType)
        return cv
    }

    fun setSecretId(secretId: String?) {
        this.secretId = secretId
    }

    fun setDver(dver: String?) {
        this.dver = dver
    }

    fun setDocTypeCache(docTypeCache: String?) {
        this.docTypeCache = docTypeCache
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getDver(): String? {
        return dver
    }

    fun getSecretId(): String? {
        return secretId
    }

    fun getType(): Int {
        return type
    }
}
