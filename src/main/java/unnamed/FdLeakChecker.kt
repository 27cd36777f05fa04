/*
 * Repeatedly snapshots the process's open file descriptors by resolving each link under
 * /proc/self/fd, and reports descriptors whose target changed since the previous snapshot when the
 * old or new path contains ".db". start queues the first run on the "APM_TASK" pool, and each run
 * schedules the next one 150 ms later until the counter runs out. fdPaths holds the previous
 * snapshot and is replaced after every successful listing. The list of changes is logged and
 * passed to the listener from ApmConfig, if one is set.
 */
package unnamed

import android.system.Os
import android.util.Log
import java.io.File
import kotlin.math.roundToInt

class FdLeakChecker {
    private val fdPaths = mutableMapOf<Int, String>()

    /**
     * 66.666664 rounds to 67, and the post-decrement test lets runs seeing 67 down to 1
     * reschedule, so one start gives up to 68 runs.
     */
    private var remainingChecks = 66.666664F.roundToInt()

    private val checkTask = FdCheckTask()

    public fun start(){
        ThreadPoolManager.getInstance().execute2("APM_TASK", checkTask)
    }

    private val MULTI_CHECK_INTERVAL  = 150L

    private inner class FdCheckTask: Runnable{
        override fun run() {
            val resultListRunCatching = runCatching {
                File("/proc/self/fd").listFiles()
            }

            if( resultListRunCatching.isSuccess ) {
                val fileArray: Array<File?>? = resultListRunCatching.getOrNull()
                val notOpenedDBList = mutableListOf<String>()
                val currentFdPaths = mutableMapOf<Int, String>()
                fileArray?.forEach {
                    //可能存在部分文件为空的问题
                    val result = runCatching {
                        val path = requireNotNull(it).path
                        Os.readlink(path) //获取fd指向的真实路径
                    }
                    if( result.isSuccess ){
                        val fd = result.getOrThrow()
                        val file = requireNotNull(it) //必不为空
                        // The descriptor number comes from the link's file name; a non-numeric
                        // name falls back to key -1, so such entries overwrite one another.
                        currentFdPaths[file.name.toIntOrNull() ?: -1] = fd
                    }
                }

                // 新旧路径均非空、至少一个是数据库文件且路径发生变化
                fun Pair<String?, String?>.isValidDBFdChanged() :Boolean {
                    val(oldFdPath, nowFdPath) = this
                    if (oldFdPath.isNullOrBlank() || nowFdPath.isNullOrBlank()) {
                        return false
                    }
                    return (oldFdPath.contains(".db") || nowFdPath.contains(".db"))
                            && !oldFdPath.contentEquals(nowFdPath)
                }


                currentFdPaths.entries.forEach {
                    // A descriptor missing from the previous snapshot gets "" as its old path,
                    // which the blank check rejects, so newly opened descriptors are not reported;
                    // closed ones are never seen, because only current entries are walked.
                    var change: Pair<String?, String?>? = fdPaths[it.key].orEmpty() to it.value
                    if(change?.isValidDBFdChanged() != true){
                        change = null
                    }

                    val(oldFdPath, newFdPath) = change ?: return@forEach
                     notOpenedDBList.add("key ${it.key}:$newFdPath --old--> $oldFdPath")
                }

                fdPaths.clear()
                fdPaths.putAll(currentFdPaths)

                Log.v("DBFdChecker", "DBFdChecker:$notOpenedDBList")
                ApmConfig.getDbFdChangeListener()?.onDbFdChanged(notOpenedDBList)
            }


            // The next run is scheduled even when the directory listing failed.
            if (remainingChecks-- > 0) {
                ThreadPoolManager.getInstance().executeDelayed(checkTask, MULTI_CHECK_INTERVAL)
            }
        }


    }
}
