/*
 * Keeps the stored red-point records in step with task outcomes. Both methods load every record
 * from the RedPointStorage, change them in a map keyed by record key, and write the whole list
 * back. mergeRedPointData adds or drops records. consumeRedPointData only marks existing records
 * as handled.
 */
package unnamed

/**
 * 计算小红点数据
 */
object RedPointDataHelper {
    /** The form the strategies use: RedPointDataHelper.instance.x. */
    val instance: RedPointDataHelper get() = this

    /**
     * 合并小红点数据
     */
    fun mergeRedPointData(
        serializer: RedPointStorage,
        succeedList: List<String>,
        failedList: List<String>
    ): HashMap<String, TipRecord> {
        val finalMap = HashMap<String, TipRecord>()
        // 读入记录
        serializer.loadConfig().forEach {
            // If storage holds two records with the same key, the later one wins.
            finalMap[it.key] = it
        }
        Logger3.info("CalendarRedPointDataHelper", "read local properties", finalMap)
        // 先添加失败状态的记录
        failedList.forEach {
            // An existing record keeps its stored flag, so a key that fails again is not reset.
            if (!finalMap.containsKey(it)) {
                finalMap[it] = TipRecord(it, false)
            }
        }
        // 删除成功的记录
        succeedList.forEach {
            // Removal runs after insertion, so a key in both lists ends up absent. Example: stored
            // {a}, failed [a, b], succeeded [b] gives {a}.
            finalMap.remove(it)
        }
        // The saved order follows HashMap iteration, not load order.
        val finalData = finalMap.entries.map { it.value }
        // 存储数据
        serializer.saveConfig(finalData)
        Logger3.info("CalendarRedPointDataHelper", "calculate write properties", finalMap)
        return finalMap
    }

    /**
     * 消耗小红点
     */
    fun consumeRedPointData(serializer: RedPointStorage, handledSet: Set<String>) {
        // 读入记录
        val localData = HashMap<String, TipRecord>().apply {
            serializer.loadConfig().forEach {
                this[it.key] = it
            }
        }
        // 将已处理的记录标记为 true
        val finalData = ArrayList<TipRecord>().apply {
            localData.entries.forEach {
                // Handled keys that have no stored record are ignored, so no new record is created
                // for them.
                if (handledSet.contains(it.key)) {
                    add(TipRecord(it.value.key, true))
                } else {
                    add(it.value)
                }
            }
        }
        // 存储数据
        serializer.saveConfig(finalData)
        Logger3.info("CalendarRedPointDataHelper", "consume write properties", finalData)
    }
}
