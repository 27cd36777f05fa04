/*
 * Ties coroutine jobs to the activity they belong to, and cancels them when that activity is
 * destroyed. The created and resumed callbacks record the latest activity weakly. addScope files a
 * job under an activity's hash code, falling back to that latest activity. The destroyed callback
 * then cancels and drops every job filed under that code.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

object ActivityScopeTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    @JvmField
    var scopeJobs: SparseArray<MutableSet<Job>> = SparseArray()

    fun addScope(scopeJob: Job, activity: Activity? = null) {
        val definedActivity = activity ?: currentActivity?.get()
        // An id of 0 means no activity was given or remembered, so the job is not tracked and this
        // object will never cancel it.
        val id: Int = definedActivity?.hashCode() ?: 0
        if (id != 0) {
            Logger2.log("GlobalScopeLifecycle", "addScope()", id)
            val scopeJobsForActivity = scopeJobs[id]
            if (scopeJobsForActivity != null) {
                scopeJobsForActivity.add(scopeJob)
            } else {
                scopeJobs.put(id, mutableSetOf(scopeJob))
            }
        }
    }

    /**
     * 取消与该 Activity 关联的所有协程 Job
     */
    fun cancelScopes(activity: Activity?) {
        val id: Int = activity?.hashCode() ?: 0
        if (id != 0) {
            Logger2.log("GlobalScopeLifecycle", "destroy()", id, activity)
            scopeJobs[id]?.let { jobs: MutableSet<Job> ->
                jobs.forEach { job: Job -> job.cancel() }
            }
            // Removed even when no set existed, so a later addScope with the same hash code starts
            // a fresh set.
            scopeJobs.remove(id)
        }
    }

    fun getLastActivity(): Activity? {
        return currentActivity?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger2.log("GlobalScopeLifecycle", "onActivityCreated()", activity, activity.hashCode())
        currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.log("GlobalScopeLifecycle", "onActivityDestroyed()", activity, activity.hashCode())
        cancelScopes(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.log("GlobalScopeLifecycle", "onActivityResumed()", activity, activity.hashCode())
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
