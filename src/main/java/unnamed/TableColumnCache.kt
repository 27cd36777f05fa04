/*
 * Keeps, for each table name, a map from column name to column type. Tables can be registered up
 * front by initTables and filled column by column later. initialized becomes true only after
 * initTables gets a non-null array.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class TableColumnCache {
    private val tableColumns = ConcurrentHashMap<String, MutableMap<String, String>>()
    var initialized = false
        private set

    fun putColumn(tableName: String, columnName: String, type: String) {
        val columns = tableColumns.computeIfAbsent(tableName) { ConcurrentHashMap() }
        columns[columnName] = type
    }

    fun putTable(tableName: String, columns: MutableMap<String, String>) {
        // Stores the caller's map itself, so later changes to that map show here.
        tableColumns[tableName] = columns
    }

    fun removeTable(tableName: String) {
        tableColumns.remove(tableName)
    }

    fun getTableColumns(tableName: String): Map<String, String> {
        // Throws NullPointerException for an unregistered table; check hasTable first.
        return tableColumns[tableName]!!
    }

    fun initTables(tables: Array<String>?) {
        tables ?: return
        tables.forEach {
            // A listed table that already has columns is reset to an empty map.
            tableColumns[it] = ConcurrentHashMap()
        }
        initialized = true
    }

    fun hasTable(tableName: String): Boolean {
        return tableColumns.containsKey(tableName)
    }
}
