/*
 * Stores JSON objects in SQLite tables and queries them: each row keeps the whole object as text
 * in ValueTable.valueColumn, plus a unique key column and optional index columns copied out of the
 * object, named after the JSON field with every "_" doubled. parseTableConfigs prepares each
 * table, adding and back-filling missing key and index columns, and returns the SqlTableSpec map
 * that the write methods take. queryRows sends conditions and orders on existing columns to SQL
 * and filters, sorts and pages the rest in memory; the delete and field-update methods select
 * their rows through it. Successful inserts and updates notify the StorageChangeListener set
 * registered for the table, and listener failures are logged without stopping the write.
 */
package com.tencent.tdocsdk.preload

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.DatabaseConnection
import org.json.JSONArray
import org.json.JSONObject
import unnamed.EventEmitter
import unnamed.SqlTableSpec
import unnamed.StorageChangeListener
import unnamed.ValueTable
import unnamed.getClassTag
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

/**
 * Queries decide on each call, through connection.isColumnExists, which conditions and orders can
 * go to SQL, so adding an index column changes how later queries run without other code changes.
 */
class WebNativeStorageEntityManager(
    databaseConnection: DatabaseConnection
) : EventEmitter {
    /**
     * Public and mutable; every database access reads it anew, so reassigning it redirects all
     * later calls.
     */
    var connection: DatabaseConnection = databaseConnection;

    /**
     * Removing a listener that was never registered, or a null listener, changes nothing; the
     * per-table set is kept even when it becomes empty.
     */
    override fun unregisterListener(tableName: String, listener: StorageChangeListener?) {
        listeners[tableName]?.remove(listener)
    }

    /**
     * Listeners are kept in a HashSet per table, so registering the same instance twice keeps one
     * entry and it is notified once per change.
     */
    override fun registerListener(tableName: String, listener: StorageChangeListener) {
        var listeners = this.listeners.get(tableName)
        if (listeners == null) {
            listeners = HashSet<StorageChangeListener>()
            this.listeners.put(tableName, listeners)
        }
        listeners.add(listener)
    }

    /**
     * Keyed by table name exactly as passed to the write methods; insertData, updateData,
     * updateMultipleData and updateField read it after each successful write to find whom to
     * notify.
     */
    private val listeners = HashMap<String, MutableSet<StorageChangeListener>>()

    /**
     * 数字、布尔值和数字字符串统一转为 Double，其它值原样返回
     */
    private fun normalizeNumber(value: Any?): Any? {
        // Examples: 3 and 3L both become 3.0, true becomes 1.0, "42" becomes 42.0, and "abc" stays
        // "abc" after a logged parse error; JSONObject and JSONArray values pass through
        // unchanged. Bringing numbers to Double lets an Int field compare against a Long or
        // numeric-string bound.
        return when (value) {
            is Number -> value.toDouble()
            is Boolean -> if (value) 1.0 else 0.0
            is String -> return runCatching { value.toDouble() }.onFailure { error ->
                runCatching {
                    // Logging sits in its own runCatching so a failing logger falls back to
                    // printing the parse error instead of throwing out of a comparison.
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "字符串类型不是数字")
                }.onFailure {
                    error.printStackTrace()
                }
            }.getOrElse { value }
            else -> value
        }
    }

    /**
     * 支持不同类型的比较
     */
    private fun compareValues(left: Any?, right: Any?, strict: Boolean): Boolean {
        // Both sides are normalized first, so 5 compared with "7" becomes 5.0 against 7.0 and
        // yields a numeric result rather than a string one.
        val leftNum = normalizeNumber(left)
        val rightNum = normalizeNumber(right)

        // Natural ordering is used only when the right value is an instance of the left value's
        // class; otherwise, e.g. 5.0 against "abc" or against null, both are compared as strings,
        // null written as JSONObject.NULL's text, and a warning is logged for every such
        // comparison.
        val compare = if (leftNum is Comparable<*> && leftNum.javaClass.isInstance(rightNum)) {
            @Suppress("UNCHECKED_CAST")
            (leftNum as Comparable<Any?>).compareTo(rightNum)
        } else {
            (leftNum?.toString() ?: JSONObject.NULL.toString()).compareTo(
                (rightNum?.toString()
                    ?: JSONObject.NULL.toString())
            ).apply {
                OfflineSDK.logger.w(
                    "tdocOfflineSdk_" + getClassTag(),
                    "无法比较${leftNum}" + " 和" + "${rightNum}，类型不同：${leftNum?.javaClass?.canonicalName},${rightNum?.javaClass?.canonicalName}。转成string对比"
                )
            }
        }

        // Returns whether left is greater than right (strict) or greater-or-equal (not strict).
        // Callers negate the result to test bounds: with lower 5 and strict true, a value of 5
        // gives false, which the caller turns into a match.
        return if (strict) compare > 0 else compare >= 0
    }

    private fun addIndexedColumn(
        tableName: String,
        keyName: String,
        index: String,
        readDb: SQLiteDatabase,
        writeDb: SQLiteDatabase
    ) {
        // Index columns use the JSON field name with each underscore doubled, e.g. field
        // created_at becomes column created__at, while values are still read from the JSON under
        // the original name.
        val column = index.replace("_", "__")
        // Columns that already exist are skipped, so repeated parseTableConfigs calls on a
        // prepared table only run this check.
        if (connection.isColumnExists(tableName, column)) {
            return
        }

        val db = connection.getWritableDatabase2()
        // Adding the column, back-filling every existing row and creating the index share one
        // transaction; any early return or exception ends it without setTransactionSuccessful, so
        // the ALTER TABLE is rolled back as well and the column is attempted again on the next
        // initialization.
        db.beginTransaction()
        try {
            db.execSQL(String.format("ALTER table %s add column %s", quoteIdentifier(tableName), quoteIdentifier(column)))
            // Every existing row is scanned so that the new column starts out holding the field's
            // current value from the stored object.
            val cursor: Cursor? = readDb.query(
                tableName, arrayOf("_id", ValueTable.valueColumn),
                null, null, null, null, null
            )
            var ready = true
            cursor.use { cur ->
                if (cur == null || !cur.moveToFirst()) {
                    return@use
                }

                do {
                    // A row whose stored text is not a JSON object throws JSONException here,
                    // which ends the transaction uncommitted and is then logged by the runCatching
                    // in initTable.
                    val values = JSONObject(cur.getString(cur.getColumnIndex(ValueTable.valueColumn)))
                    val cv = createContentValues()
                    // A row lacking the field gets null from opt, which putValue stores as SQL
                    // NULL.
                    putValue(column, values.opt(index), cv)

                    if (writeDb.update(
                            tableName, cv, " _id=? ", arrayOf(cur.getString(cur.getColumnIndex("_id")))
                        ) == -1
                    ) {
                        val errorMsg = "更新索引值table:" + tableName + ", 索引:" + column + "创建失败"
                        OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), errorMsg)
                        ready = false
                        break
                    }
                } while (cur.moveToNext())
            }
            if (!ready) {
                return
            }

            // This index is not unique, so several rows may share an indexed value; it is named
            // idx_<table>_<column> and IF NOT EXISTS keeps a rerun from failing.
            db.execSQL(
                String.format(
                    "CREATE INDEX IF NOT EXISTS %s ON %s(%s)",
                    quoteIdentifier("idx_" + tableName + "_" + column), quoteIdentifier(tableName), quoteIdentifier(column)
                )
            )
            connection.cacheColumn(tableName, column, "")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Synchronized
    fun parseTableConfigs(config: JSONArray): Map<String, SqlTableSpec> {
        val configs = HashMap<String, SqlTableSpec>()

        val count = config.length()
        for (i in 0 until count) {
            val table = config.optJSONObject(i);
            val tableName = table.getString("tableName")
            val key = table.getString("keyName");
            val columns = table.optJSONArray("indexs");
            val tableSpec = SqlTableSpec(tableName, key, columns)
            // initTable receives the escaped key as the column to create and tableSpec.values as
            // the list of index fields; any exception it throws leaves this method and aborts the
            // remaining entries.
            initTable(tableSpec.tableName, tableSpec.getEscapedKey(), tableSpec.values)

            configs[tableSpec.tableName] = tableSpec;
        }

        return configs;
    }

    /**
     * Brings a table up to its config in three steps: create the table with its value column if
     * absent, add and back-fill the key column under a unique index if absent, then add each index
     * column. Each step checks the existing schema first, so calling it again for an initialized
     * table changes nothing.
     */
    private fun initTable(
        tableName: String,
        keyName: String,
        indexs: JSONArray?
    ) {
        val db = connection.getWritableDatabase2()
        if (!connection.isTableExists(tableName)) {
            OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "web_db_helper init配置table:" + tableName + " 不存在，创建")

            db.execSQL(ValueTable(tableName).createTableSql())
            connection.cacheColumn(tableName, ValueTable.valueColumn, "")
        }
        if (!connection.isColumnExists(tableName, keyName)) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_" + getClassTag(),
                "web_db_helper init配置table:" + tableName + " key: " + keyName + " 不存在，创建"
            )
            db.beginTransaction()
            try {
                db.execSQL(String.format("ALTER table %s add column %s", quoteIdentifier(tableName), quoteIdentifier(keyName)))
                // Every row is read and its key copied out of the stored object before the unique
                // index exists, so the index is built over filled values.
                val cursor: Cursor? = db.query(tableName, null, null, null, null, null, null)
                var ready = true
                cursor.use { cur ->
                    if (cur == null || !cur.moveToFirst()) {
                        return@use
                    }

                    do {
                        val id = cur.getInt(cur.getColumnIndex("_id"))
                        val values = JSONObject(cur.getString(cur.getColumnIndex(ValueTable.valueColumn)))
                        val cv = createContentValues()
                        // The JSON field name is keyName with each "__" turned back into "_".
                        // values.get throws JSONException when a stored row lacks the key field;
                        // the transaction then ends uncommitted and the exception propagates out
                        // of parseTableConfigs.
                        putValue(keyName, values.get(keyName.replace("__", "_")), cv)

                        if (db.update(tableName, cv, " _id=? ", arrayOf(id.toString())) == -1) {
                            val errorMsg = "更新索引值table:" + tableName + " 索引:" + keyName + " 创建失败"
                            OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), errorMsg)
                            ready = false
                            break
                        }
                    } while (cur.moveToNext())
                }
                if (!ready) {
                    return
                }

                // The key index is UNIQUE: if two existing rows hold the same key, creating it
                // throws and the whole key-column step is rolled back. Afterwards insert fails for
                // a duplicate key, while replace overwrites the row holding that key.
                db.execSQL(
                    String.format(
                        "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s(%s)",
                        quoteIdentifier("idx_" + tableName + "_" + keyName), quoteIdentifier(tableName), quoteIdentifier(keyName)
                    )
                )
                connection.cacheColumn(tableName, keyName, "")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // 是否需要索引
        if (indexs == null) {
            return
        }
        // 获取其它索引列
        for (key in 0 until indexs.length()) {
            val index = indexs.optString(key);
            // Each index column gets its own transaction and its own runCatching, so a failing
            // index is logged and the remaining ones are still attempted.
            runCatching {
                addIndexedColumn(tableName, keyName, index, connection.getReadableDatabase2(), connection.getWritableDatabase2())
            }.onFailure { error ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "parse index failed")
                }.onFailure {
                    error.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds ORDER BY text from _orders but stops at the first order whose column does not exist,
     * appending that order's position instead. Example: orders on score (ASC) and nick_name (DESC)
     * with only score indexed give "score ASC,1"; with neither indexed they give "0". queryRows
     * reads the trailing position to know where in-memory sorting takes over.
     */
    private fun buildOrderClause(tableName: String, queryCondition: JSONObject): String? {
        val builder = StringBuilder()
        val orders = queryCondition.optJSONArray("_orders");
        if (orders == null || orders.length() == 0) {
            return null;
        }

        for (i in 0 until orders.length()) {
            val order = orders.getJSONObject(i)
            // Direction 0 or 2 emits ASC and 1 or 3 emits DESC, so the STRING variants sort the
            // same way in SQL.
            val index = order.getString("key").replace("_", "__")
            val direction = order.getInt("type")
            if (!connection.isColumnExists(tableName, index)) {
                // The position replaces the column text; a result ending in 'C' means every order
                // was emitted with a direction.
                builder.append(i)
                break
            }

            builder.append(index).append(" ")
            // ASC 升 DESC 降
            if (direction == OrderType.ASC || direction == OrderType.STRING_ASC) {
                builder.append("ASC")
            }
            if (direction == OrderType.DESC || direction == OrderType.STRING_DESC) {
                builder.append("DESC")
            }

            if (i < orders.length() - 1) {
                builder.append(",")
            }
        }

        return builder.toString()
    }

    /**
     * Turns each _conditions entry whose column exists into a SQL predicate, inlining values as
     * literals through appendSqlValue rather than binding them. Conditions on missing columns go
     * into noneIdxConds so queryRows can apply them in memory after the query. A missing
     * _conditions array gives an empty selection, which buildQueryString leaves out.
     */
    private fun buildWhereClause(
        tableName: String, queryCondition: JSONObject, noneIdxConds: JSONArray
    ): String {
        val builder = StringBuilder()
        val conditions = queryCondition.optJSONArray("_conditions");
        if (conditions == null) {
            return ""
        }

        for (i in 0 until conditions.length()) {
            val cond = conditions.getJSONObject(i)
            val key = cond.getString("column").replace("_", "__")
            val type = QueryConditionType.fromIndex(cond.getInt("type"))
            if (!connection.isColumnExists(tableName, key)) {
                noneIdxConds.put(cond)
                continue;
            }
            // Each predicate starts and ends with a space, so the bare "AND" still yields text
            // like " a=1 AND b IN ('x') ".
            if (builder.isNotEmpty()) {
                builder.append("AND");
            }

            when (type) {
                // Example: column tag with values [1, "a"] and NOT_IN gives " tag NOT IN (1,'a')
                // "; an empty array leaves "IN ()". The trailing comma is removed only when at
                // least one value was written.
                QueryConditionType.IN, QueryConditionType.NOT_IN -> {
                    val value = cond.getJSONArray("value")
                    builder.append(" ").append(key)
                    if (type == QueryConditionType.NOT_IN) {
                        builder.append(" NOT")
                    }
                    builder.append(" IN (")

                    for (j in 0 until value.length()) {
                        val valueItem = value.get(j)
                        appendSqlValue(builder, valueItem)
                        builder.append(",")
                    }
                    if (value.length() > 0) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                    builder.append(") ");
                }

                // open true gives a strict ">", open false adds "=" for ">="; UPPER_BOUND follows
                // the same rule, and BOUND applies it with lowerOpen and upperOpen separately.
                QueryConditionType.LOWER_BOUND -> {
                    val value = cond.getJSONObject("value")
                    builder.append(" ").append(key).append(">")
                    if (!value.getBoolean("open")) {
                        builder.append("=")
                    }
                    val lower = value.get("lower");
                    appendSqlValue(builder, lower);
                    builder.append(" ");
                }

                QueryConditionType.UPPER_BOUND -> {
                    val value = cond.getJSONObject("value")
                    builder.append(" ").append(key).append("<")
                    if (!value.getBoolean("open")) {
                        builder.append("=")
                    }
                    val upper = value.get("upper");
                    appendSqlValue(builder, upper);
                    builder.append(" ");
                }

                // Example: lower 1, upper 10, lowerOpen false and upperOpen true give " col>=1 AND
                // col<10 ".
                QueryConditionType.BOUND -> {
                    val value = cond.getJSONObject("value")
                    val lowerOpen = value.getBoolean("lowerOpen")
                    val upperOpen = value.getBoolean("upperOpen")
                    builder.append(" ").append(key).append(">")
                    if (!lowerOpen) {
                        builder.append("=")
                    }
                    val lower = value.get("lower");
                    appendSqlValue(builder, lower);
                    builder.append(" AND")
                    builder.append(" ").append(key).append("<")
                    if (!upperOpen) {
                        builder.append("=")
                    }

                    val upper = value.get("upper");
                    appendSqlValue(builder, upper);
                    builder.append(" ");
                }

                QueryConditionType.ONLY -> {
                    builder.append(" ").append(key).append("=")
                    val value = cond.get("value");
                    appendSqlValue(builder, value);
                    builder.append(" ");
                }
                else -> {}
            }
        }

        return builder.toString();
    }

    /**
     * Applies the conditions SQL could not evaluate, keeping a row only when every condition
     * matches; checks for a row stop at its first failure. Values are read under the raw column
     * name, not the doubled one. A type index outside the enum throws IllegalArgumentException.
     */
    private fun filterByConditions(conditions: JSONArray, datas: List<JSONObject>): List<JSONObject> {
        if (conditions.length() == 0) {
            return datas
        }

        val ret = mutableListOf<JSONObject>()
        for (data in datas) {
            var matchAll = true
            for (i in 0 until conditions.length()) {
                val condition = conditions.getJSONObject(i)
                val key = condition.getString("column")
                val value = data.opt(key)
                val type = QueryConditionType.fromIndex(condition.getInt("type"))
                    ?: throw IllegalArgumentException("Invalid condition type")
                val match = when (type) {
                    // ONLY, IN and NOT_IN use equals without normalization, so a stored 1 does not
                    // match a condition value of 1.0 or "1"; a field missing from the row never
                    // matches ONLY or IN and always passes NOT_IN.
                    QueryConditionType.ONLY ->
                        condition.get("value") == value

                    QueryConditionType.IN -> {
                        val values = condition.getJSONArray("value")
                        (0 until values.length()).any { values.get(it) == value }
                    }

                    QueryConditionType.NOT_IN -> {
                        val values = condition.getJSONArray("value")
                        (0 until values.length()).none { values.get(it) == value }
                    }

                    // Bounds go through compareValues, so numbers, booleans and numeric strings
                    // compare as doubles. Example with lower 5: open false gives strict true and
                    // accepts 5 because 5>5 is false; open true gives strict false and rejects 5
                    // because 5>=5 is true. A missing field never matches any bound.
                    QueryConditionType.LOWER_BOUND -> {
                        if (value == null) {
                            false
                        } else {
                            val boundValue = condition.getJSONObject("value")
                            val lowerValue = boundValue.get("lower")
                            !compareValues(lowerValue, value, !boundValue.getBoolean("open"))
                        }
                    }

                    QueryConditionType.UPPER_BOUND -> {
                        if (value == null) {
                            false
                        } else {
                            val boundValue = condition.getJSONObject("value")
                            val upperValue = boundValue.get("upper")
                            !compareValues(value, upperValue, !boundValue.getBoolean("open"))
                        }
                    }

                    QueryConditionType.BOUND -> {
                        if (value == null) {
                            false
                        } else {
                            val boundValue = condition.getJSONObject("value")
                            val upperValue = boundValue.get("upper")
                            // The upper bound is tested first and the lower bound only if it
                            // passes; e.g. upper 10 with upperOpen true rejects a value of 10
                            // because 10>=10 holds.
                            if (compareValues(value, upperValue, !boundValue.getBoolean("upperOpen"))) {
                                false
                            } else {
                                val lowerValue = boundValue.get("lower")
                                !compareValues(lowerValue, value, !boundValue.getBoolean("lowerOpen"))
                            }
                        }
                    }
                }
                if (!match) {
                    matchAll = false
                    break
                }
            }
            if (matchAll) {
                ret.add(data)
            }
        }
        return ret
    }

    /**
     * Wraps a name in double quotes and doubles any embedded quote, e.g. a"b becomes "a""b", for
     * the table, column and index names in the DDL and DROP statements.
     */
    private fun quoteIdentifier(name: String): String {
        return "\"" + name.replace("\"", "\"\"") + "\""
    }

    /**
     * Numbers are written as bare literals so they compare numerically with numeric column values;
     * everything else goes through DatabaseUtils.appendValueToSql, which writes strings as quoted,
     * escaped literals.
     */
    private fun appendSqlValue(builder: StringBuilder, value: Any?) {
        if (value is Number) {
            builder.append(value)
        } else {
            DatabaseUtils.appendValueToSql(builder, value)
        }
    }

    /**
     * 构建 ContentValues
     */
    private fun buildContentValues(config: SqlTableSpec, data: JSONObject): ContentValues {
        val value: ValueTable = ValueTable(config.tableName);
        value.setValue(data.toString());

        val cv: ContentValues = createContentValues();
        value.fillContentValues(cv);
        putValue(config.getEscapedKey(), data.get(config.keyConfig), cv);

        config.values?.let { columns ->
            for (i in 0 until columns.length()) {
                val entryIndex = columns.getString(i)
                if (!data.has(entryIndex)) {
                        continue
                }
                putValue(entryIndex.replace("_", "__"), data.get(entryIndex), cv)
            }
        }
        return cv
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure, so a key
     * already held under the unique key index gives -1 and no onSet call. On success the row id,
     * cast to Int, is returned and each listener gets the original data object.
     */
    fun insertData(config: SqlTableSpec, data: JSONObject): Int {
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "web_db_helper " + " 数据库set 开始")
        val serCv = buildContentValues(config, data)
        val res = connection.getWritableDatabase2().insert(config.tableName, null, serCv).toInt()
        if (res != -1) {
            val listeners = this.listeners[config.tableName];
            if (listeners != null) {
                for (listener in listeners) {
                    // Each listener runs in its own runCatching, so one failing listener is logged
                    // and the rest are still called; listener errors never change the return
                    // value.
                    runCatching {
                        listener.onSet(config.tableName, data)
                    }.onFailure { error ->
                        runCatching {
                            OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "数据库set通知回调失败")
                        }.onFailure {
                            error.printStackTrace()
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * replace inserts a new key or swaps out the row holding the same key through the unique key
     * index; listeners get onUpdate in both cases, never onSet.
     */
    fun updateData(config: SqlTableSpec, data: JSONObject): Int {
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "web_db_helper " + " 数据库update 开始")
        val serCv = buildContentValues(config, data)
        val res = connection.getWritableDatabase2().replace(config.tableName, null, serCv).toInt()
        if (res != -1) {
            // 通知
            val listeners = this.listeners[config.tableName];
            if (listeners != null) {
                for (listener in listeners) {
                    runCatching {
                        listener.onUpdate(config.tableName, data)
                    }.onFailure { error ->
                        runCatching {
                            OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "数据库update通知回调失败")
                        }.onFailure {
                            error.printStackTrace()
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Only null, strings, numbers of the listed primitive types, booleans and byte arrays are
     * stored; JSONObject, JSONArray and JSONObject.NULL fall into the empty else branch and leave
     * the column out of cv, so a JSON null is not written as SQL NULL.
     */
    private fun putValue(key: String, value: Any?, cv: ContentValues) {
        when (value) {
            null -> {
                cv.putNull(key);
            }
            is String -> cv.put(key, value);
            is Byte -> cv.put(key, value);
            is Short -> cv.put(key, value);
            is Int -> cv.put(key, value);
            is Long -> cv.put(key, value);
            is Float -> cv.put(key, value);
            is Double -> cv.put(key, value);
            is Boolean -> cv.put(key, value);
            is ByteArray -> cv.put(key, value);
            else -> {
            }
        }
    }

    /**
     * Replaces a batch of {tableName, data} items in one transaction; each item must name a table
     * in configMap. An unknown table or a failed replace returns -1 before
     * setTransactionSuccessful, so endTransaction discards the whole batch, including rows written
     * earlier in the loop. Listeners are notified as each row is written, before the commit. On
     * success it returns the item count.
     */
    fun updateMultipleData(configMap: Map<String, SqlTableSpec>, dataArray: JSONArray): Long {
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "web_db_helper " + " 数据库updateMultipleData 开始")
        val db = connection.getWritableDatabase2()
        db.beginTransaction();
        try {
            for (index in 0 until dataArray.length()) {
                val info = dataArray.getJSONObject(index);
                val tableName = info.getString("tableName")
                val config = configMap[tableName]
                if (config == null) {
                    OfflineSDK.logger.e(
                        "tdocOfflineSdk_" + getClassTag(), "updateMultipleData failed, config not found for table=" +
                                info.optString("tableName")
                    )
                    return -1;
                }
                val key = config.getEscapedKey();
                val data = info.getJSONObject("data");
                val cv = buildContentValues(config, data)

                val inRes = db.replace(config.tableName, null, cv)
                if (inRes == -1L) {
                    OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), "updateMultipleData failed, key=" + key)
                    return inRes;
                }
                // 通知
                val listeners = this.listeners[config.tableName];
                if (listeners != null) {
                    for (listener in listeners) {
                        runCatching {
                            listener.onUpdate(config.tableName, data)
                        }.onFailure { error ->
                            runCatching {
                                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "数据库update通知回调失败")
                            }.onFailure {
                                error.printStackTrace()
                            }
                        }
                    }
                }
            }
            // 开启事务需要手动设置 更新操作才会生效
            db.setTransactionSuccessful()
            return dataArray.length().toLong()
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Does nothing and returns 0 when OfflineSDK.isProduction is set. An empty name drops every
     * table the connection lists except android_metadata and sqlite_sequence; otherwise only the
     * named table, and a name with no table makes DROP TABLE throw. Each table's cache entry is
     * removed before its DROP, and the count of dropped tables is returned.
     */
    fun dropTables(name: String): Int {
        if (OfflineSDK.isProduction) {
            return 0;
        }

        val db = connection.getWritableDatabase2()
        val tables = if (!TextUtils.isEmpty(name)) {
            arrayOf(name)
        } else {
            connection.getTableNames()
        }
        var count = 0
        for (item in tables) {
            if (item == "android_metadata" || item == "sqlite_sequence") {
                continue
            }
            connection.removeTableCache(item)
            val sql = "DROP TABLE " + quoteIdentifier(item)
            db.execSQL(sql)
            count++
        }
        return count
    }

    /**
     * Selects rows with queryRows in checkAll mode, which skips ordering, then deletes them by
     * key. queryCondition still needs _offsetCount and _limitCount, and the selection is paged by
     * them whether paging happens in SQL or in memory, so only that page of matching rows is
     * deleted. Returns the deleted-row count.
     */
    fun deleteMatchingRows(config: SqlTableSpec, queryCondition: JSONObject): Int {
        val data = queryRows(config.tableName, queryCondition, true)
        if (data == null) {
            OfflineSDK.logger.e(
                "tdocOfflineSdk_" + getClassTag(), "delete 获取需要删除数据失败 tableName=" +
                        config.tableName
            )
            return -1
        }

        val args = ArrayList<String>()
        val where = StringBuilder()
        where.append(" ").append(config.getEscapedKey()).append(" IN (")
        for (item in data) {
            // Keys are bound as strings via toString, and numeric keys are cast back to numbers so
            // they equal stored integers. No matches produce "IN ()", which deletes nothing.
            val keyValue = item.get(config.keyConfig)
            args.add(keyValue.toString())
            where.append(if (keyValue is Number) "CAST(? AS NUMERIC)," else "?,")
        }
        if (data.isNotEmpty()) {
            where.deleteCharAt(where.length - 1)
        }
        where.append(") ")

        return connection.getWritableDatabase2().delete(config.tableName, where.toString(), args.toTypedArray())
    }

    /**
     * Deletes the rows matching queryCondition, then writes each newData item through updateData,
     * all between one beginTransaction and endTransaction. If the delete or any write fails it
     * returns -1 without marking the transaction successful; listeners already notified by earlier
     * updateData calls are not told. On success it returns the deleted-row count, not the number
     * written.
     */
    fun deleteAndWriteRows(config: SqlTableSpec, queryCondition: JSONObject, newData: JSONArray): Int {
        val db = connection.getWritableDatabase2()

        db.beginTransaction()
        try {
            val deleteRet = deleteMatchingRows(config, queryCondition)
            if (deleteRet == -1) {
                OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), "deleteAndWrite delete failed tableName=" + config.tableName)
                return deleteRet
            }

            for (index in 0 until newData.length()) {
                val data = newData.getJSONObject(index)
                val updateRet = updateData(config, data)
                if (updateRet == -1) {
                    OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), "deleteAndWrite update failed tableName=" + config.tableName)
                    return -1
                }
            }

            db.setTransactionSuccessful()
            return deleteRet
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Patches every row matching queryCondition: each field of data overwrites the same field of
     * the stored object, the merged object is rewritten through buildContentValues so its index
     * columns follow, and the merged rows are returned. Listeners receive only the patch object
     * data, not the merged row.
     */
    fun updateField(config: SqlTableSpec, data: JSONObject, queryCondition: JSONObject): List<JSONObject>? {
        val db = connection.getWritableDatabase2()
        val rows = queryRows(config.tableName, queryCondition, true)
        if (rows == null) {
            OfflineSDK.logger.e(
                "tdocOfflineSdk_" + getClassTag(), "updateField 获取需要更新数据失败, tableName=" +
                        config.tableName
            )
            return null
        }

        val updated = ArrayList<JSONObject>()
        db.beginTransaction()
        try {
            val key = config.getEscapedKey()
            for (index in 0 until rows.size) {
                val row = rows[index]
                // Read before merging, so a patch that changes the key field still finds the row
                // under its old key; the key column then takes the new value.
                val keyValue = row.get(config.keyConfig)
                // 合并需要更新的字段
                val fields = data.keys()
                while (fields.hasNext()) {
                    val field = fields.next()
                    row.put(field, data.get(field))
                }
                updated.add(row)

                // Numeric keys are bound as text and cast back to NUMERIC, the scheme
                // deleteMatchingRows also uses, so a key of 7 matches the stored integer 7.
                val whereClause = if (keyValue is Number) " $key=CAST(? AS NUMERIC) " else " $key=? "
                if (db.update(config.tableName, buildContentValues(config, row), whereClause, arrayOf(keyValue.toString())) == -1) {
                    OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(), "updateField failed, key=" + key)
                    return null
                }
                // 通知
                val listeners = this.listeners[config.tableName];
                if (listeners != null) {
                    for (listener in listeners) {
                        runCatching {
                            listener.onUpdate(config.tableName, data)
                        }.onFailure { error ->
                            runCatching {
                                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), error, "数据库update通知回调失败")
                            }.onFailure {
                                error.printStackTrace()
                            }
                        }
                    }
                }
            }

            db.setTransactionSuccessful()
            return updated
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs in up to four stages: SQL on indexed conditions and the indexed prefix of _orders,
     * in-memory filtering of the other conditions, an in-memory stable sort when some order key is
     * not indexed, and paging. Paging by _offsetCount and _limitCount, both required and read with
     * getInt, happens in SQL only when both in-memory stages are skipped, since paging before
     * filtering or sorting would drop rows. checkAll skips ordering entirely.
     */
    fun queryRows(tableName: String, queryCondition: JSONObject, checkAll: Boolean): List<JSONObject>? {
        val noneIdxConds = JSONArray()
        val selection = buildWhereClause(tableName, queryCondition, noneIdxConds)
        var indedIndex = -1
        var orderAsc: String? = null
        val datas = mutableListOf<JSONObject>()

        if (!checkAll) {
            orderAsc = buildOrderClause(tableName, queryCondition)
            // A clause not ending in 'C' carries the position of the first unindexed order: "score
            // ASC,1" gives indedIndex 1 and SQL order "score ASC", while "0" gives indedIndex 0
            // and no SQL ORDER BY.
            if (orderAsc != null && orderAsc.lastIndexOf('C') != orderAsc.length - 1) {
                indedIndex = Character.getNumericValue(orderAsc[orderAsc.length - 1])
                orderAsc = if (orderAsc.length > 1) {
                    orderAsc.substring(0, orderAsc.length - 2)
                } else {
                    null
                }
            }
        }

        val db = connection.getReadableDatabase2()
        // Example: _offsetCount 20 and _limitCount 10 give "20, 10", which SQLite reads as LIMIT
        // offset, count.
        val limit = if (indedIndex == -1 && noneIdxConds.length() == 0) {
            "${queryCondition.getInt("_offsetCount")}, ${queryCondition.getInt("_limitCount")}"
        } else {
            null
        }
        // order by count 会引发问题
        val query = SQLiteQueryBuilder.buildQueryString(
            false, tableName, arrayOf(ValueTable.valueColumn),
            selection, null, null, orderAsc, limit
        )
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "get $query")
        db.rawQuery(query, emptyArray<String>()).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val item = JSONObject(cursor.getString(cursor.getColumnIndex(ValueTable.valueColumn)))
                    datas.add(item)
                } while (cursor.moveToNext())
            }
        }

        val now = SystemClock.uptimeMillis()
        // When no condition needed in-memory filtering, this returns datas itself.
        var result = filterByConditions(noneIdxConds, datas)
        if (noneIdxConds.length() > 0 && datas.size > 0) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_" + getClassTag(), "PERFORMANCE-手动过滤结果 tableName：" + tableName
                        + " 数据量：" + datas.size + " 索引数量：" + noneIdxConds.length() + " 耗时：" + (SystemClock.uptimeMillis() - now) + "ms"
            )
        }

        val ordersConfig = queryCondition.optJSONArray("_orders");
        // This sort compares every order key, including the indexed prefix SQL already applied, so
        // the SQL ORDER BY only settles the order of rows tied on all keys.
        if (!checkAll && indedIndex != -1 && ordersConfig != null) {
            val now = SystemClock.uptimeMillis()
            // Collections.sort is stable. All order keys are compared in sequence, using
            // the same normalization and string fallback as compareValues. A comparator exception
            // makes the pair compare as equal.
            Collections.sort(result) { obj1: JSONObject, obj2: JSONObject ->
                try {
                    for (i in 0 until ordersConfig.length()) {
                        val order = ordersConfig.getJSONObject(i)
                        val key = order.getString("key")
                        // 获取 JSONObject 的值
                        val value1 = obj1.opt(key)
                        val value2 = obj2.opt(key)

                        var left = normalizeNumber(value1)
                        var right = normalizeNumber(value2)
                        val direction = order.getInt("type")

                        if (left !is Comparable<*> || !left.javaClass.isInstance(right)) {
                            left = left?.toString() ?: JSONObject.NULL.toString()
                            right = right?.toString() ?: JSONObject.NULL.toString()

                            OfflineSDK.logger.w(
                                "tdocOfflineSdk_" + getClassTag(), "无法比较" +
                                        left + " 和 " + right + " ，类型不同：" +
                                        (if (obj1.has(key)) obj1.get(key).javaClass.canonicalName else null) +
                                        ',' +
                                        (if (obj2.has(key)) obj2.get(key).javaClass.canonicalName else null) +
                                        "。转成string对比"
                            )
                        }

                        // Equal values on this key, including two missing fields that both become
                        // the null text, move on to the next key; a direction other than 0 to 3
                        // also falls through to the next key.
                        if (left == right) {
                            continue;
                        }

                        when (direction) {
                            OrderType.ASC, OrderType.STRING_ASC -> {
                                @Suppress("UNCHECKED_CAST")
                                return@sort (left as Comparable<Any?>).compareTo(right)
                            }

                            OrderType.DESC, OrderType.STRING_DESC -> {
                                @Suppress("UNCHECKED_CAST")
                                return@sort (right as Comparable<Any?>).compareTo(left)
                            }
                        }
                    }
                    return@sort 0
                } catch (e: Throwable) {
                    return@sort 0
                }
            }
            OfflineSDK.logger.d(
                "tdocOfflineSdk_" + getClassTag(), "PERFORMANCE-手动排序 tableName：" + tableName
                        + " 数据量：" + result.size + " 索引数量：" + (ordersConfig.length() - indedIndex) + " 耗时：" + (SystemClock.uptimeMillis() - now) + "ms"
            )
        }

        // limit is null exactly when SQL did not page, so paging happens here. Example: offset 2
        // and limit 3 over 4 rows give subList(2, 4), two rows; offset 5 over 4 rows returns an
        // empty list, and a negative offset counts from 0.
        if (limit == null) {
            val now = SystemClock.uptimeMillis()
            val offset = queryCondition.getInt("_offsetCount");
            val limit = queryCondition.getInt("_limitCount");
            // 越界
            if (offset > result.size) {
                return mutableListOf()
            }
            result = result.subList(max(offset, 0), min(limit + max(offset, 0), result.size))

            if (result.isNotEmpty()) {
                OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), String.format("PERFORMANCE-手动limit tableName：%s 数据量：%s 耗时：%sms", tableName, result.size, SystemClock.uptimeMillis() - now))
            }
        }

        return result;
    }

    /**
     * Values of an order's type field; the STRING variants behave exactly like ASC and DESC in
     * both the SQL clause and the in-memory sort.
     */
    private object OrderType {
        const val DESC = 1;

        const val STRING_DESC = 3;

        const val ASC = 0;

        const val STRING_ASC = 2;
    }

    /**
     * A condition's type field is this enum's ordinal, IN being 0 and NOT_IN 5, so reordering or
     * inserting constants changes how incoming conditions are read.
     */
    enum class QueryConditionType {
        IN,
        LOWER_BOUND,
        UPPER_BOUND,
        BOUND,
        ONLY,
        NOT_IN;
        companion object {
            /**
             * Returns null for any index outside the constants' range, e.g. 6 or -1.
             */
            fun fromIndex(index: Int): QueryConditionType? {
                return if (index in 0..values().size - 1) {
                    QueryConditionType.values()[index]
                } else {
                    null
                }
            }
        }
    }

    /**
     * Every ContentValues built in this class comes from here, including those for the back-fills
     * in addIndexedColumn and initTable.
     */
    @VisibleForTesting
    fun createContentValues(): ContentValues {
        return ContentValues()
    }
}
