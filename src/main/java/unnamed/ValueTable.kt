package unnamed

import android.content.ContentValues

class ValueTable(tableName: String) : BaseTable(tableName) {

    @JvmField
    var value: String? = null

    companion object {
        const val valueColumn = "_value"
    }

    fun fillContentValues(cv: ContentValues): ContentValues {
        cv.put(valueColumn, value)
        return cv
    }

    fun createTableSql(): String {
        return String.format(
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "_value TEXT)",
            tableName
        )
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
