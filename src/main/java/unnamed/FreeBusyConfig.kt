/*
 * Holds pixel sizes for the free/busy layouts, comparators for ordering IndividualOneDayEvents,
 * and storage of per-group settings. The sizes are converted from dp once. columnWidth and
 * blockWidth are mutable, and resetLayout narrows them. Group member vids and the top-tag map are
 * stored through ConfigFactory, keyed by the current vid and useId. Vids are kept as an "&"-joined
 * string and the top-tag map as "vid--tag" pairs joined by "&&".
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil

class FreeBusyConfig {

    companion object {

        // 每小时行高度
        val rowHeight = WwUtil.dp2px(64f)

        // 每十五分钟行高度
        val quarterRowHeight = WwUtil.dp2px(64f / 4)

        // 每三十分钟行高度
        val halfRowHeight = WwUtil.dp2px(64f / 2)

        // 每列宽度
        val timeLabelWidth = WwUtil.dp2px(38.5f)

        // 一天总宽度
        val dayWidth = WwUtil.dp2px(64f * 24)

        // 个人视图内容总高度：一天 24 行
        val IDVD_CONTENT_TOTAL_HEIGHT = dayWidth

        // 个人视图顶部人员信息行高度（与一行同高）
        val headerHeight = rowHeight

        // 人员列宽度
        val headerWidth = WwUtil.dp2px(90f)

        // 左侧栏宽度
        val sideWidth = WwUtil.dp2px(88f)


        // 普通列宽度
        var columnWidth = WwUtil.dp2px(88f)

        // 分隔空隙
        val gapSize = WwUtil.dp2px(2f)

        // 单个事件块宽度
        var blockWidth = columnWidth - 2 * gapSize

        // 当前时间线宽度
        val lineWidth = WwUtil.dp2px(2f)

        /**
         * 3600.
         */
        val secondsPerHour = 60 * 60

        /**
         * 比较忙闲
         */
        @JvmStatic
        fun compareBusyFlag(item1: IndividualOneDayEvents, item2: IndividualOneDayEvents, busySet: Set<Long>): Int {
            // The flags are swapped (f1 comes from item2), so busy users sort first. Example:
            // item1 busy and item2 not gives 0.compareTo(1) = -1, so item1 comes first.
            val f1 = if (busySet.contains(item2.user?.remoteId)) 1 else 0
            val f2 = if (busySet.contains(item1.user?.remoteId)) 1 else 0
            return f1.compareTo(f2)
        }


        /**
         * 比较汉语拼音
         */
        @JvmStatic
        fun compareByPinyin(item1: IndividualOneDayEvents, item2: IndividualOneDayEvents): Int {
            // Ascending order of the pinyin of the display name.
            val s1 = PinYinMatch.getPinyin(item1.user?.displayName)
            val s2 = PinYinMatch.getPinyin(item2.user?.displayName)
            return s1.compareTo(s2)
        }


        /**
         * 比较标签矩阵
         */
        @JvmStatic
        fun compareByTag(item1: IndividualOneDayEvents, item2: IndividualOneDayEvents, tagMap: Map<Long, Long>): Int {
            // Swapped like compareBusyFlag, so higher tag values come first, and users with no
            // entry count as 0. Example: item1 tagged 5 and item2 tagged 2 gives i1=2, i2=5, which
            // returns -1, so item1 comes first.
            val i1 =  tagMap[item2.user?.remoteId] ?: 0L
            val i2 =  tagMap[item1.user?.remoteId] ?: 0L
            return when {
                i1 < i2 -> -1
                i1 == i2 -> 0
                else -> 1
            }
        }


        /**
         * 比较自己的放在首位
         */
        @JvmStatic
        fun compareSelfFirst(item1: IndividualOneDayEvents, item2: IndividualOneDayEvents): Int {
            // item1 is checked first, so when both are the current user the result is -1, not 0.
            item1.user?.let {
                if (it.remoteId == AccountProvider.get().vid) return -1
            }
            item2.user?.let {
                if (it.remoteId == AccountProvider.get().vid) return 1
            }
            return 0
        }

        fun parseVids(s: String): LongArray {
            val list = mutableListOf<Long>()
            if (!StringHelper.isBlankString(s)) {
                // Example: "1&2&3" gives [1, 2, 3], and a blank string gives an empty array. A
                // part that is not a number throws NumberFormatException, which getCalendarSetVids
                // catches.
                list.addAll(s.split("&").map { it.toLong() })
            }
            return list.toLongArray()
        }

        fun joinVids(ls: LongArray): String {
            val sb = StringBuilder()
            val size = ls.size
            // The early return is needed because deleteCharAt(-1) on an empty builder would throw.
            if (size == 0) {
                 return ""
            }
            // Each value is followed by "&" and the final one is removed, so [1, 2] gives "1&2",
            // the format parseVids reads back.
            for (i in 0 until size) {
                sb.append(ls[i])
                sb.append("&")
            }
            return sb.deleteCharAt(sb.length - 1).toString()
        }

        /**
         * 获取分组的Vids
         */
        @JvmStatic
        fun getCalendarSetVids(useId: Long): LongArray {
            val owner = AccountProvider.get()
            val recordString = ConfigFactory.getGroupCalendarRecord(owner.currentVid, useId)
            var ls: LongArray? = null
            try {
                ls = parseVids(recordString)
            }catch (e: Exception){
                Logger3.error("IndividualFreeBusyConfig", "getGroupCalendarSetVids", e.message)
            }
            // A record that fails to parse gives an empty array, not an exception.
            return ls ?: LongArray(0)
        }

        /**
         * 设置分组的Vids
         */
        @JvmStatic
        fun saveCalendarSetVids(useId: Long, vids: LongArray) {
            val s = joinVids(vids)
            val owner = AccountProvider.get()
            ConfigFactory.setGroupCalendarRecord(s, owner.currentVid, useId)
        }

        /**
         * 获取置顶的人
         */
        fun getTopMap(useId: Long): MutableMap<Long, Long> {
            val owner = AccountProvider.get()
            val topMapString = ConfigFactory.getGroupCalendarTopTagRecord(owner.currentVid, useId)
            val topMap = HashMap<Long, Long>()
            // Each "vid--tag" entry is parsed on its own, so a bad entry is skipped without losing
            // the rest. Example: "1--5&&x--2" gives {1=5}. An empty record yields one empty part,
            // which is skipped because its split has size 1.
            topMapString.split("&&").forEach {
                try {
                    val pair = it.split("--")
                    if (pair.size == 2) {
                        topMap[pair[0].toLong()] = pair[1].toLong()
                    }
                }catch (e: Exception){
                    Logger3.error("IndividualFreeBusyConfig", "getGroupCalendarSetVids", e.message)
                }
            }
            return topMap
        }

        /**
         * 保存置顶的人
         */
        fun saveTopMap(useId: Long, vids: MutableList<Long>, topMap: MutableMap<Long, Long>) {
            val topMapMap = mutableMapOf<Long, Long>()
            // 以当前分组中的topTagMap数据为基准
            topMap.forEach top@{ (key, value) ->
                // 对比Vids
                if (!vids.contains(key) && key != AccountProvider.get().vid) {
                    return@top
                }
                if (vids.contains(key) || key == AccountProvider.get().vid) {
                    topMapMap[key] = value
                }
            }
            // Example: {1=5, 2=3} gives "1--5&&2--3", the format getTopMap reads.
            val topMapString = topMapMap.map { "${it.key}--${it.value}" }.joinToString("&&")
            val owner = AccountProvider.get()
            ConfigFactory.setGroupCalendarTopTagRecord(topMapString, owner.currentVid, useId)
        }




        @JvmStatic
        fun resetLayout(){
            columnWidth = WwUtil.dp2px(72f)
            // blockWidth is stored, not derived when read, so it has to be recomputed whenever
            // columnWidth changes.
            blockWidth = columnWidth - 2 * gapSize
        }

    }


}
