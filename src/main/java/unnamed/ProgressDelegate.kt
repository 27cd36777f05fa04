/*
 * Holds at most one progress delegate and ties it to its activity through application lifecycle
 * callbacks. showProgress cancels any earlier delegate and posts the new one after the delay.
 * Pausing the owning activity dismisses the delegate, and the callbacks are unregistered when an
 * activity is destroyed while no delegate is held.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.tencent.wemeet.sdk.util.EmptyActivityLifecycleCallbacks
import java.lang.ref.WeakReference

/**
 * dismissProgress需要手动调用，否则在所属activity暂停时关闭
 */
object ProgressDelegate : EmptyActivityLifecycleCallbacks() {
    private var delegate: ProgressDelegate2? = null

    fun dismissProgress() {
        Logger3.debug("ProgressDelegate", "dismissProgress")
        delegate?.cancel()
        setDelegate(null)
    }

    fun Application.resetComponentCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        unregisterActivityLifecycleCallbacks(callback)
        registerActivityLifecycleCallbacks(callback)
    }

    fun setDelegate(d: ProgressDelegate2?) {
        Logger3.debug("ProgressDelegate", "set $delegate -> $d")
        delegate?.cancel()
        delegate = d
    }

    fun showProgress(context: Context?, text: String = "", delay: Long = 0L, cancelable: Boolean = true, cancelOnActivityFinish: Boolean = false) {
        Logger3.debug("ProgressDelegate", "showProgress $context")
        // A context that is not an Activity shows nothing and leaves the current delegate in
        // place.
        val activity = context as? Activity ?: return
        val d = ProgressDelegate2(WeakReference(activity), text, cancelable, cancelOnActivityFinish)
        // Unregistering before registering stops repeated calls from adding this object to the
        // application's callbacks more than once.
        activity.application.resetComponentCallbacks(this)
        ThreadUtil.postDelayed(d, delay)
        setDelegate(d)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (delegate == null) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        delegate?.let {
            if (it.contextRef.get() == activity) {
                Logger3.info("ProgressDelegate", "onActivityPaused dismissProgress")
                dismissProgress()
            }
        }
    }
}
