/*
 * Sends named statistics items to SS.report or ReportUtils, each under an integer type that comes
 * either from a fixed default or from the StatKey annotation on a class. getStatKey reads the
 * annotation by reflection and keeps nonzero values in a process-wide map, so later reports for
 * the same class skip the reflection. Every report method follows one pattern: in a test
 * environment, item names over 64 characters raise an assertion report, then the item is logged.
 * It is sent only when Environment2 enables reporting, and any exception is caught and logged
 * instead of thrown.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.StatKey
import com.tencent.wework.statistics.SS

object OssStatHelper {
    /**
     * Maps a class to its StatKey value; only values read from an annotation are stored.
     */
    private val statKeyCache = HashMap<Class<*>, Int>()

    @JvmStatic
    fun getStatKey(clazz: Class<*>): Int {
        val statKey = statKeyCache[clazz]
        // A cached 0 counts as a miss, so the annotation is read again.
        if (statKey != null && statKey != 0) {
            return statKey
        }
        val statKeyAnnotation = clazz.getAnnotation(StatKey::class.java)
        if (statKeyAnnotation != null) {
            statKeyCache.put(clazz, statKeyAnnotation.value)
            return statKeyAnnotation.value
        }
        // Classes without StatKey are not cached, so each report for them reads the annotation
        // again, logs this error and uses type 0.
        QMLog.log(6, "WeWorkOssHelp", "cannot find StatKey " + clazz)
        return 0
    }

    @JvmStatic
    fun reportItem(type: Int, itemName: String) {
        if (TestHelper.isTestEnvironment()) {
            // Over-long names are only flagged in tests; the report still goes ahead with the full
            // name.
            if (itemName.length > 64) {
                Assertions2.report("itemname can not over 64 size", false, null)
            }
        }
        // Catching here keeps a failing logger or reporter from reaching the caller.
        try {
            QMLog.log(
                4,
                "WeWorkOssHelp",
                "report wework " + type + " " + itemName
            )
            if (Environment2.isReportEnabled()) {
                SS.report(type, itemName, 1)
            }
        } catch (e: Exception) {
            QMLog.log(6, "WeWorkOssHelp", Log.getStackTraceString(e))
        }
    }

    @JvmStatic
    fun reportItemByClass(clazz: Class<*>, itemName: String) {
        // An unannotated class yields type 0, and the item is still sent under it.
        val type = getStatKey(clazz)
        if (TestHelper.isTestEnvironment()) {
            if (itemName.length > 64) {
                Assertions2.report("itemname can not over 64 size", false, null)
            }
        }
        try {
            QMLog.log(
                4,
                "WeWorkOssHelp",
                "report wework " + type + " " + itemName
            )
            if (Environment2.isReportEnabled()) {
                SS.report(type, itemName, 1)
            }
        } catch (e: Exception) {
            QMLog.log(6, "WeWorkOssHelp", Log.getStackTraceString(e))
        }
    }

    @JvmStatic
    fun reportItemCount(clazz: Class<*>, itemName: String, count: Int) {
        val type = getStatKey(clazz)
        if (TestHelper.isTestEnvironment()) {
            if (itemName.length > 64) {
                Assertions2.report("itemname can not over 64 size", false, null)
            }
        }
        try {
            QMLog.log(
                4,
                "WeWorkOssHelp",
                "report wework " + type + " " + itemName
            )
            if (Environment2.isReportEnabled()) {
                // count is passed through as given; zero and negative values are not checked.
                SS.report(type, itemName, count)
            }
        } catch (e: Exception) {
            QMLog.log(6, "WeWorkOssHelp", Log.getStackTraceString(e))
        }
    }

    @JvmStatic
    fun reportItemWithValue(clazz: Class<*>, itemName: String, value: String) {
        if (TestHelper.isTestEnvironment()) {
            if (itemName.length > 64) {
                Assertions2.report("itemname can not over 64 size", false, null)
            }
        }
        // Here the length check runs before the key lookup; the result matches the other methods.
        val type: Int = getStatKey(clazz)
        try {
            QMLog.log(
                4,
                "WeWorkOssHelp",
                "report wework " + type + " " + itemName + " value: " + value
            )
            if (Environment2.isReportEnabled()) {
                // Sends one hit with the string value attached.
                ReportUtils.reportValue(type, itemName, 1, value)
            }
        } catch (e: Exception) {
            QMLog.log(6, "WeWorkOssHelp", Log.getStackTraceString(e))
        }
    }

    /** A count of itemName under the shared type, as reportItemDefault. */
    @JvmStatic
    fun report(itemName: String) = reportItemDefault(itemName)

    @JvmStatic
    fun reportItemDefault(itemName: String) {
        // All default reports share this fixed type.
        reportItem(79506131, itemName)
    }

    @JvmStatic
    fun reportItemValue(itemName: String, value: String) {
        if (TestHelper.isTestEnvironment()) {
            if (itemName.length > 64) {
                Assertions2.report("itemname can not over 64 size", false, null)
            }
        }
        try {
            QMLog.log(
                4,
                "WeWorkOssHelp",
                "report wework " + itemName + " " + value
            )
            if (Environment2.isReportEnabled()) {
                // Uses the same fixed type as reportItemDefault, sent through the long-count
                // variant with a count of 1.
                ReportUtils.reportValueLong(79506131, itemName, 1L, value)
            }
        } catch (e: Exception) {
            QMLog.log(6, "WeWorkOssHelp", Log.getStackTraceString(e))
        }
    }
}
