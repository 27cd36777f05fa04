package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.controller.SuperActivity

/**
 * Covers the activity content with a view that swallows touches and shows the activity's own
 * progress mask. The cover is removed by dismiss, or at the latest timeout milliseconds after
 * show. dismiss cancels the pending removal and the mask.
 */
class ProgressWrapper(val activity: SuperActivity, val delay: Long, val timeout: Long) {
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var progressView: View? = null
    var container: FrameLayout? = null
    fun show() {
        try {
            // The layout is inflated without a parent and attached to the content root below.
            progressView = LayoutInflater.from(activity).inflate(LayoutRes3.touchBlockerLayout, null)
            progressView?.setOnTouchListener(ConsumeTouchListener)
            val root = activity.findViewById<View>(android.R.id.content)
            // A content root that is not a FrameLayout throws here, and the error is caught and
            // logged.
            container = root as FrameLayout
            container?.addView(progressView)
            // delay and timeout are narrowed to Int for showProgress.
            activity.showProgress("", delay.toInt(), timeout.toInt()) //show Activity的mask
            handler.postDelayed({
                container?.removeView(progressView) //如果一直没dismiss，最迟这里dismiss
            }, timeout)
        } catch (t: Throwable) {
            Log.e("ProgressWrapper", "showProgressIfNecessary", t)
        }
    }

    fun dismiss() {
        // The handler is private, so clearing all of its callbacks only cancels the timeout
        // removal.
        handler.removeCallbacksAndMessages(null)
        container?.removeView(progressView)
        activity.dismissProgress()
    }

    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning true consumes every touch, so nothing below the cover reacts.
            return true
        }
    }
}
