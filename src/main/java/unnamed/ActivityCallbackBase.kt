package unnamed

import android.app.Activity

abstract class ActivityCallbackBase : ActivityCallback {
    open fun getItems(): List<ListItemBase>? {
        return null
    }
    
    override fun onCallback(activity: Activity, vararg args: Any) {}
    
    abstract fun dispatchResult(
        activity: Activity,
        isCancel: Boolean,
        data: List<ListItemBase>?,
        callback: ActivityResultCallback2
    ): Boolean

    /** The result under the name that a page which holds the picked items gives it; such a page answers dispatchResult with it. */
    open fun onHoldSelectResult(
        activity: Activity,
        isCancel: Boolean,
        data: List<ListItemBase>?,
        callback: ActivityResultCallback2
    ): Boolean = dispatchResult(activity, isCancel, data, callback)
}
