/*
 * Describes one column of a database table and builds the SQL that adds it to that table.
 * toAlterTableSql assembles the statement from the constructor values, while equals and hashCode
 * both use all eight fields, so two descriptions match only when every attribute matches.
 */
package unnamed

/**
 * 数据库列属性，可生成添加该列的 ALTER TABLE 语句
 */
class AidColumnProperty(
        val type: Class<*>,
        val columnName: String,
        val unique: Boolean,//是否为unique列
        val primaryKey: Boolean,//是否为主键
        val notNull: Boolean,//是否不为空
        val columnType: String,//列类型，整数，文本等
        val defaultValue: String,//数据库默认值

        val tableName: String//属于哪个表
) {
    //生成向表中添加该列的SQL
    fun toAlterTableSql(): String {
        // Table and column names are wrapped in backticks, but columnType is inserted as given, so
        // it must already be valid SQL type text.
        val sql = StringBuilder("ALTER TABLE `$tableName` ADD COLUMN `$columnName` ${columnType}")

        // primaryKey is never written into the statement; only unique and notNull add constraints.
        if (unique) sql.append(" UNIQUE")
        if (notNull) sql.append(" NOT NULL")

        // An empty defaultValue means no DEFAULT clause. The value is appended as raw text, so a
        // text default must carry its own quotes: "'abc'" gives DEFAULT 'abc'.
        if (defaultValue.isNotEmpty()) sql.append(" DEFAULT $defaultValue")
        return sql.toString()
    }

    override fun toString(): String {
        return "AidColumnProperty(type=$type, columnName=$columnName, unique=$unique, primaryKey=$primaryKey, notNull=$notNull, columnType=$columnType, defaultValue=$defaultValue, tableName=$tableName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AidColumnProperty) return false

        if (type != other.type) return false
        if (columnName != other.columnName) return false
        if (unique != other.unique) return false
        if (primaryKey != other.primaryKey) return false
        if (notNull != other.notNull) return false
        if (columnType != other.columnType) return false
        if (defaultValue != other.defaultValue) return false
        if (tableName != other.tableName) return false

        return true
    }

    override fun hashCode(): Int {
        // This folds the same fields that equals compares, with booleans counted as 1 or 0, so
        // equal objects get equal hash codes.
        var result = type.hashCode()
        result = 31 * result + columnName.hashCode()
        result = 31 * result + (if (unique) 1 else 0)
        result = 31 * result + (if (primaryKey) 1 else 0)
        result = 31 * result + (if (notNull) 1 else 0)
        result = 31 * result + columnType.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + tableName.hashCode()
        return result
    }
}
