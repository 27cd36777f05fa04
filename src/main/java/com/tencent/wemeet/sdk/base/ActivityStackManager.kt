/*
 * Tracks the activities of the current process in a single shared list, oldest at index 0 and
 * newest at the end, each wrapped in an ActivityRecord with its creation time and process name.
 * Callers push records with add and drop them with remove, and lookups scan from the newest end so
 * the most recent match wins. The bulk methods call finish() on the affected activities and then
 * trim the list. In the main process, several of them send a cutoff time stamp through
 * MainServiceController. The web process registers itself in init, and its remoteSyncStack then
 * finishes its own activities created after that time.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.IRemoteActivityStackManager
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.appcommon.remote.WebServiceCallback
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import java.util.LinkedList

/**
 * 获取 Activity 堆栈的工具类
 */
object ActivityStackManager : IRemoteActivityStackManager {
    /**
     * Exposed as a plain field for Java callers; the last element is the top of the stack.
     */
    @JvmField
    val mActivityList = LinkedList<ActivityRecord>()

    init {
        // Each process has its own instance of this object, so this logs once per process, when
        // the object is first used.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: ${getCurrentProcessName(AppGlobals.application)}, ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * handleStackFun 是远程操作堆栈的实际方法，根据指定的时间戳，清理该时间戳后的栈中元素
     * @param params 传递的参数
     *
     */
    override fun remoteSyncStack(params: Bundle) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the handleStackFun is called", null, "unknown_file", "unknown_method", 0)
        // Bundle.getLong yields 0 for a missing key, which is earlier than any record's creation
        // time.
        finishAfterTimeOf(params.getLong("time_stamp"))
    }

    /**
     * 将会遍历堆栈，清除时间戳大于指定时间戳的 activity
     * @param timeStamp activity 的创建时间
     */
    private fun finishAfterTimeOf(timeStamp: Long?) {
        // Only the web process acts on a sync request.
        if (isWebProcess(AppGlobals.application) && timeStamp != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: Web finishAfterTimeOf : $timeStamp", null, "unknown_file", "unknown_method", 0)
            // Pops from the top while records are strictly newer than the cutoff. For example,
            // with times 100, 200 and 300 and a cutoff of 200, only 300 is finished, and the
            // record at 200 stops the loop.
            while (!mActivityList.isEmpty()) {
                if (mActivityList.peekLast()?.createTime!! > timeStamp) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the popped activity is ${mActivityList.peekLast()?.activity}", null, "unknown_file", "unknown_method", 0)
                    val activity = mActivityList.removeLast()
                    activity.activity.finish()
                } else break
            }
        }

    }


    /**
     * Must run in the web process before the main process sends a sync, or the callback has no
     * handler.
     */
    fun init() {
        if(isWebProcess(AppGlobals.application)){
            WebServiceCallback.setRemoteControlStack(this)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager web 进程初始化完成", null, "unknown_file", "unknown_method", 0)
        }

    }



    /**
     * 获取当前堆栈 Activity List
     */
    val activities: List<ActivityRecord> get() = mActivityList

    /**
     * 获取栈顶的 Activity
     */
    fun top(allowPip: Boolean = false): Activity? {
        // Skips activities in picture-in-picture mode unless allowPip is set. Below API 26 that
        // check is unavailable, so every activity qualifies.
        return if (isEmpty()) null else mActivityList
            .lastOrNull { allowPip || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !it.activity.isInPictureInPictureMode }
            ?.activity
    }

    fun isEmpty() = mActivityList.isEmpty()

    fun size() = mActivityList.size

    fun add(activity: Activity) {
        // The creation time recorded here is the value later compared against cutoff time stamps.
        mActivityList.add(
            ActivityRecord(
                System.currentTimeMillis(),
                getCurrentProcessName(AppGlobals.application),
                activity
            )
        )
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is " + size(), null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the detail of this activity is $activity", null, "unknown_file", "unknown_method", 0)
    }

    fun remove(activity: Activity) {
        var index = -1
        // Walks backwards from the end. After previous(), nextIndex() is the index of the element
        // just returned, so the size-3 list matching at the top gives index 2.
        mActivityList.listIterator(mActivityList.size).apply {
            while (hasPrevious()) {
                if (previous().activity == activity) {
                    index = nextIndex()
                    break
                }
            }
        }
        // Only the newest matching record is removed if the same activity was added twice.
        if (index != -1) {
            mActivityList.removeAt(index)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "this stack doesn't contain this element", null, "unknown_file", "unknown_method", 0)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is " + size(), null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Finishes from bottom to top, then empties the list; the web process is not notified.
     */
    fun finishAll() {
        mActivityList.forEach {
            it.activity.finish()
        }
        mActivityList.clear()
    }

    /**
     * 移除从 index 到顶部的元素，并销毁
     */
    fun finishAndClearTop(index: Int) {
        // An empty list always throws here.
        if (index < 0 || index >= mActivityList.size) {
            throw IllegalArgumentException("index invalid $index")
        }
        for (i in index until mActivityList.size) {
            mActivityList[i].activity.finish()
        }
        // Drops positions index through the end in one step: with index 1 and size 4, records 1, 2
        // and 3 go.
        mActivityList.subList(index, mActivityList.size).clear()
    }

    /**
     * 查找指定 activity 的 [ActivityRecord.createTime]
     */
    fun getTimeStamp(clazz: Class<*>): Long? {
        // isInstance also matches subclasses; the newest match wins.
        var index = -1
        mActivityList.listIterator(mActivityList.size).apply {
            while (hasPrevious()) {
                if (clazz.isInstance(previous().activity)) {
                    index = nextIndex()
                    break
                }
            }
        }
        if (index < 0) {
            return null
        }
        return mActivityList[index].createTime
    }

    /**
     * Member extension, callable only within the scope of this object; it matches by equals and
     * returns the newest record's time.
     */
    fun Activity.getTimeStamp(): Long? {
        var index = -1
        mActivityList.listIterator(mActivityList.size).apply {
            while (hasPrevious()) {
                if (previous().activity == this@getTimeStamp) {
                    index = nextIndex()
                    break
                }
            }
        }
        if (index < 0) {
            return null
        }
        return mActivityList[index].createTime
    }

    /**
     * 查找指定 activity，不移除
     */
    operator fun get(clazz: Class<*>): Activity? {
        // Used as ActivityStackManager[SomeActivity::class.java]; same backward scan as
        // getTimeStamp, returning the activity instead.
        var index = -1
        mActivityList.listIterator(mActivityList.size).apply {
            while (hasPrevious()) {
                if (clazz.isInstance(previous().activity)) {
                    index = nextIndex()
                    break
                }
            }
        }
        if (index < 0) {
            return null
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager: get activity is ${mActivityList[index].activity}", null, "unknown_file", "unknown_method", 0)
        return mActivityList[index].activity
    }


    /**
     * 销毁该 [Activity] 及其上方所有 [filter] 返回 true 的 Activity
     */
    fun Activity.finishAndClearTop(filter: (Activity) -> Boolean = { true }) {
        // Scans forward, so the oldest occurrence of this activity sets the index; previousIndex()
        // after next() is that element's position.
        var index = -1
        mActivityList.listIterator().apply {
            while (hasNext()) {
                if (this.next().activity == this@finishAndClearTop) {
                    index = previousIndex()
                    break
                }
            }
        }
        if (index < 0) {
            logDebug("this activity ${this@finishAndClearTop} is not in this stack")
            return
        }
        // Non-null here because the activity was just found in the list.
        val timeStamp = this@finishAndClearTop.getTimeStamp()
        if(isWemeetMainProcess(AppGlobals.application)){
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManger: the main process begin to clean the web stack", null, "unknown_file", "unknown_method", 0)
            // The web process then finishes every activity created strictly after this one; the
            // filter is not applied there.
            MainServiceController.handleWebActivityStack(Bundle().apply { putLong("time_stamp", timeStamp!!) })
        }

        if (index >= 0) {
            // Matched records are collected first and removed after the loop, so the list is not
            // changed while forEachIndexed iterates it.
            val preActivity = mutableSetOf<ActivityRecord>()
            mActivityList.forEachIndexed { i, activityRecord ->
                if (i < index) {
                    return@forEachIndexed
                }

                val activity = activityRecord.activity
                // Records rejected by the filter stay in the list even when they sit above this
                // activity. For example, with [A, B, C], receiver A and a filter that rejects B, A
                // and C are finished and B remains.
                if (filter(activity)) {
                    activity.finish()
                    preActivity.add(activityRecord)
                }
            }
            if (preActivity.isNotEmpty()) {
                preActivity.forEach {
                    mActivityList.remove(it)
                }
            }
        }
    }

    /**
     * 销毁除指定 [activity] 之外的所有 Activity
     */
    fun finishAllExceptThis(activity: Activity) {
        // Compares by identity, so every other record is finished, including other instances of
        // the same class.
        activities.filter { it.activity !== activity }
            .forEach {
                it.activity.finish()
            }


    }


    /**
     * 将指定 [Activity] 移动到栈顶
     * @param extras 传递给 [BaseActivity.moveToFront] 的参数
     */
    fun Activity.moveToTop(extras: Bundle?) {
        // Forward scan; the oldest occurrence is the one moved to the top.
        var index = -1
        mActivityList.listIterator().apply {
            while (hasNext()) {
                if (this.next().activity == this@moveToTop) {
                    index = previousIndex()
                    break
                }
            }
        }
        if (index >= 0) {
            // 先销毁前面的 activity
            for (i in index + 1 until mActivityList.size) {
                mActivityList[i].activity.finish()
            }
            mActivityList.subList(index + 1, mActivityList.size).clear()
            // Only BaseActivity subclasses receive the extras through moveToFront.
            if (mActivityList[index].activity is BaseActivity) {
                (mActivityList[index].activity as BaseActivity).moveToFront(extras)
            }
            if(isWemeetMainProcess(AppGlobals.application)){
                MainServiceController.handleWebActivityStack(Bundle().also {
                    // Uses the target's own creation time, so web activities opened after it are
                    // closed.
                    val webTimeStamp = mActivityList[index].activity.getTimeStamp()
                    webTimeStamp?.let{
                        timeStamp -> it.putLong("time_stamp",timeStamp)
                    }
                })
            }

        }
    }

    /**
     * 销毁所有 Activity
     */
    fun Activity.finishAll() {
        // The receiver is ignored; this behaves like the plain finishAll().
        for (record in mActivityList) {
            record.activity.finish()
        }
        mActivityList.clear()
    }

    /**
     * 销毁栈中 [Activity] 直到栈顶的 Activity 满足 [predicate]
     * @param predicate 期望的栈顶 Activity 所满足的条件
     *
     * @return true 平栈成功
     */
    internal fun popUntil(predicate: (Activity) -> Boolean): Boolean {
        // Collects the activities above the topmost one that satisfies the predicate, newest
        // first.
        val tmpList = LinkedList<Activity>()
        for (i in mActivityList.size - 1 downTo 0) {
            val activity = mActivityList[i].activity
            if (predicate(activity)) {
                // Reads the matched activity's creation time; if it has no record, the method
                // returns false and nothing is finished.
                val timeStamp = activity.getTimeStamp()
                if(timeStamp == null){
                     return false
                }
                if(isWemeetMainProcess(AppGlobals.application)){
                    // Syncs the web process to the matched activity's time.
                    MainServiceController.handleWebActivityStack(Bundle().apply { putLong("time_stamp", timeStamp) })
                }
                break
            } else {
                tmpList.add(activity)
            }
        }

        // An empty list means the top already matches. A full-size list means nothing matched, so
        // nothing is finished. For example, with [A, B, C] and a match on A, the list is [C, B]; 2
        // is not equal to 3, so both are finished and the method returns true.
        if (tmpList.isNotEmpty() && tmpList.size != mActivityList.size) {
            tmpList.forEach {
                it.finish()
            }
            return true
        } else {
            return false
        }
    }

    /**
     * clear the activity stack
     */
    fun clear(){
        // Drops all records without finishing any activity.
        mActivityList.clear()
    }

}
