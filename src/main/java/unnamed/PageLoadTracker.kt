/*
 * Measures page load and render times by watching activity lifecycle callbacks once registered.
 * Each activity class name has one record in pageRecords, created on first onCreate and removed on
 * destroy. On resume, a one-shot window-focus listener times from a start point to the first focus
 * change and hands the record to the listener. A first-time page measures load time from
 * appStartTime, which is reset on every pause. A page whose class already has a record measures
 * render time from its resume. For example, page A pauses at t=1000 and page B is created at 1050
 * and gets focus at 1400, so B's loadEndTime is 400.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

/**
 * 页面加载监控工具类.
 * 监听 Activity 生命周期，统计单个界面的加载与渲染时长。
 */
class PageLoadTracker {
    /**
     * Without a listener, records are still updated but nothing is reported.
     */
    private var apmDataListener: ApmDataListener? = null
    /**
     * Keyed by simple class name, so two live instances of the same activity class share one
     * record.
     */
    private val pageRecords = mutableMapOf<String, ActivityInfo>()
    private var lastResumeTime = 0L
    private val lifecycleCallbacks = PageLifecycleCallbacks()

    /**
     * Zero until the first activity is created; after that it is overwritten on each pause.
     */
    private var appStartTime = 0L

    fun register() = ActivityHooks.registerCallbacks(lifecycleCallbacks)


    inner class PageLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (appStartTime == 0L) {
                appStartTime = System.currentTimeMillis()
            }
            val activityInfo = ActivityInfo(activity.javaClass.simpleName)
            //记录当前可见的 fragment 名称
            activityInfo.pageName = getVisibleFragmentName(activity)
            // Only the first instance of a class stores a record; visible=true marks it for a
            // load-time measurement.
            if (pageRecords[activity.javaClass.simpleName] == null) {
                activityInfo.startTime = System.currentTimeMillis()
                activityInfo.loadStartTime = appStartTime
                activityInfo.visible = true
                pageRecords[activity.javaClass.simpleName] = activityInfo
            } else {
                activityInfo.startTime = System.currentTimeMillis()
                activityInfo.loadStartTime = appStartTime
                // A second creation stores nothing new and only flags the existing record, so the
                // next focus measures render time instead.
                pageRecords[activity.javaClass.simpleName]?.visible = false
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            lastResumeTime = System.currentTimeMillis()
            val observerCallback = object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    // The three branches are: a first load (visible true), a repeat showing
                    // (visible false), or no record at all, which reports null.
                    if (pageRecords[activity.javaClass.simpleName]?.visible == true) {
                        recordPageLoad(activity)
                        pageRecords[activity.javaClass.simpleName]!!.visible = false
                    } else if (pageRecords[activity.javaClass.simpleName]?.visible == false) {
                        // For a repeat showing, both start points are moved to this resume, so the
                        // render time counts from resume to focus.
                        pageRecords[activity.javaClass.simpleName]?.startTime = lastResumeTime
                        pageRecords[activity.javaClass.simpleName]?.loadStartTime = lastResumeTime
                        recordPageLoad(activity)
                    } else {
                        //没有页面记录时直接上报
                        apmDataListener?.report(pageRecords[activity.javaClass.simpleName])
                    }
                    // Removing itself means only the first focus change after each resume is
                    // timed.
                    activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
            /**
             * 窗口焦点变化时统计一次页面加载时长，随后移除监听。
             */
            activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
                observerCallback
            )

        }

        override fun onActivityPaused(activity: Activity) {
            // Starts the clock for whichever page appears next.
            appStartTime = System.currentTimeMillis()
            pageRecords[activity.javaClass.simpleName]?.renderEndTime = 0
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            pageRecords.remove(activity.javaClass.simpleName)
        }
    }

    /**
     * Needs a record for the activity's class; the `!!` reads throw if it was removed or never
     * stored.
     */
    fun recordPageLoad(activity: Activity) {
        if (ApmConfig.getInstance().isDebug()) {
            Log.d(
                "PageLoadTracker",
                activity.javaClass.simpleName + " first loading time " + (System.currentTimeMillis() - pageRecords[activity.javaClass.simpleName]?.startTime!!)
            )
        }
        // visible has already been cleared to false before the repeat-showing call, and is still
        // true on a first load, which picks the load-time branch.
        if(pageRecords[activity.javaClass.simpleName]?.visible == false) {
            pageRecords[activity.javaClass.simpleName]?.renderEndTime =
                System.currentTimeMillis() - pageRecords[activity.javaClass.simpleName]?.startTime!!
        }else {
            pageRecords[activity.javaClass.simpleName]?.loadEndTime =
                System.currentTimeMillis() - pageRecords[activity.javaClass.simpleName]?.loadStartTime!!
        }
            apmDataListener?.report(pageRecords[activity.javaClass.simpleName])

    }

    /**
     * Returns the first visible fragment's class name with a leading space, or an empty string.
     * Any exception while reading fragments is swallowed and also gives an empty string.
     */
    fun getVisibleFragmentName(activity: Activity): String {
        try {
            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                val fragmentList = fragmentManager?.fragments
                if (fragmentList != null) {
                    for (fragment in fragmentList) {
                        if (fragment != null && fragment.isVisible) {
                            return " ${fragment.javaClass.simpleName}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    fun setListener(apmDataListener: ApmDataListener) {
        this.apmDataListener = apmDataListener
    }

}
