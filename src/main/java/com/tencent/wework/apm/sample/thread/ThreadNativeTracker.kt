/*
 * Loads the "ww-apm" native library when the object is first used, and turns on a native thread
 * hook once through doWork. The static callbacks onThreadCreate and onThreadSetName merge each
 * thread's Java creation stack and name into a concurrent map keyed by thread id, so either
 * callback may arrive first. getThreadStackTraceByName later finds a thread's creation stack by
 * its name.
 */
package com.tencent.wework.apm.sample.thread

import android.util.Log
import com.tencent.wework.soload.SoLoadProxy
import java.util.concurrent.ConcurrentHashMap
import unnamed.ApmConfig
import unnamed.ApmDataListener

object ThreadNativeTracker {


    const val TAG = "ThreadNativeTracker"

    init {
        SoLoadProxy.loadLibrary("ww-apm")
    }


    /**
     * Set before the native call, so repeated doWork calls enable the hook only once.
     */
    private var sHasHook = false

    private val threadInfoMap = ConcurrentHashMap<Long, NativeThreadInfo>()

    private fun enableThreadHook() {
        if (sHasHook) {
            return
        }
        sHasHook = true
        enableThreadHookNative()
        ApmConfig.instance.logger?.log("enableThreadHook")
    }


    @JvmStatic
    fun onThreadCreate(id: Long) {
        val stack = getStack()
        // An existing entry is updated in place. Otherwise putIfAbsent inserts a new entry and
        // returns null. If another thread inserted first, it returns that entry instead, and the
        // safe call writes the stack onto it.
        if (threadInfoMap[id] != null) {
            threadInfoMap[id]?.createStack = stack
        } else {
            threadInfoMap.putIfAbsent(id, NativeThreadInfo(
                id = id,
                createStack = stack,
                isAlive = true,
            ))?.createStack = stack
        }
        val threadInfo = threadInfoMap[id]
        val createThreadInfo = "@onThreadCreate thread_name = ${threadInfo?.threadName}, id = ${threadInfo?.id}\nstack = ${threadInfo?.createStack}"
        Log.d(TAG, createThreadInfo)
    }

    @JvmStatic
    fun getCurrentThreadId(): Long {
        // The id comes from a freshly constructed Thread object that is never started.
        return  Thread("get_current_thread_id").id
    }

    private fun getStack(): String {
        return stackTraceToString()
    }

    @JvmStatic
    fun onThreadSetName(id: Long, name: String) {
        // This uses the same merge as onThreadCreate, so a name can be set before any creation
        // stack exists, leaving createStack empty.
        if (threadInfoMap[id] != null) {
            threadInfoMap[id]?.threadName = name
        } else {
            threadInfoMap.putIfAbsent(id, NativeThreadInfo(
                id = id,
                threadName = name,
                isAlive = true,
            ))?.threadName = name
        }
        val threadInfo = threadInfoMap[id]
        val createThreadInfo = "@onThreadSetName thread_name = ${threadInfo?.threadName}, id = ${threadInfo?.id}\nstack = ${threadInfo?.createStack}"
        Log.d(TAG, createThreadInfo)
        Log.e(TAG, "@onThreadSetName threadInfoMap length = ${threadInfoMap.size} new thread = ${threadInfo?.threadName}")
    }

    private fun stackTraceToString(): String {
        val thread = Thread.currentThread()
        val stackTrace = thread.stackTrace

        val stringBuilder = StringBuilder()
        stringBuilder.setLength(0)
        val curThread = Thread.currentThread()

        stringBuilder.append("\n" + "current thread name = " + curThread.name)
        stringBuilder.append("\n")

        // frames are appended only once a frame of this tracker has been passed
        var isFilterFlag = 0

        // The flag is raised by the first frame whose file name contains "ThreadNativeTracker",
        // and that frame itself is skipped. Once raised, the flag stays raised. For frames
        // [runtime, stackTraceToString, getStack, onThreadCreate, caller], the output holds
        // getStack, onThreadCreate and caller. If no frame matches, only the thread-name header is
        // returned.
        for (element in stackTrace) {

            val fileName = element.fileName
            val className = element.className
            if (isFilterFlag != 0) {
                stringBuilder.append("\tat ")
                stringBuilder.append(className)
                stringBuilder.append(".")
                stringBuilder.append(element.methodName)
                stringBuilder.append("(")
                stringBuilder.append(fileName)
                stringBuilder.append(":")
                stringBuilder.append(element.lineNumber)
                stringBuilder.append(")")
                stringBuilder.append("\n")
            } else {
                isFilterFlag =
                    if (fileName != null && fileName.contains("ThreadNativeTracker")) {
                        1
                    } else {
                        0
                    }
            }
        }
        Log.d(TAG, "stackTraceToString dumpJavaStack: $stringBuilder")

        return stringBuilder.toString()
    }

    /**
     * Defaults let each callback fill in only the field it knows when it creates the entry.
     */
    data class NativeThreadInfo(
        var id: Long = 0,
        var threadName: String = "",
        var createStack: String = "",
        var isAlive: Boolean = false,
    )

    private var apmDataListener : ApmDataListener? = null

    fun setListener(listener: ApmDataListener) {
        this.apmDataListener = listener
    }

    fun StartNativeThread() {
        startNativeThread()
    }
    external fun startNativeThread()

    fun doWork() {
        enableThreadHook()
    }

    fun stopWork() {
    }

    /**
     * The scan returns the creation stack of the first entry with that name in map iteration
     * order, since names need not be unique. It returns the literal "NULL" when nothing matches.
     */
    fun getThreadStackTraceByName(name: String): String {
        for ((_,info) in threadInfoMap) {
            if (info.threadName == name) {
                return info.createStack
            }
        }
        return "NULL"

    }

    external fun enableThreadHookNative()

}
