/*
 * Shows a draggable performance overlay built from FloatUi. showIfPermitted is the entry point: it
 * reuses an attached view, or checks the overlay permission and either calls show or prompts the
 * user, at most twice per instance. show adds the view to the WindowManager, and its touch
 * listener feeds a GestureDetector. On that detector a single tap toggles the right-hand UI and a
 * double tap opens the detail screen for the current activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.tencent.wework.apm.ui.FloatUi
import com.tencent.wework.apm.ui.RequestPermissionDialog
import com.tencent.wework.apm.ui.UIController
import java.util.HashMap

class PerfFloatWindow(context: Context) {
    /**
     * Set once addView succeeds and cleared on removal; showIfPermitted reads it so the view is
     * not added again.
     */
    @Volatile
    private var attached: Boolean = false
    private lateinit var mContext: Context
    private var floatView: LinearLayout? = null
    private var windowManager: WindowManager? = null
    private val map: MutableMap<String, Any> = HashMap()
    private var rightUiVisible:Boolean = false


    init {
        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        this.mContext = context
    }

    fun show() {
        if (null == floatView) {
            createFloatUi(mContext)
        }
        floatView!!.alpha = 0f;
        floatView!!.animate().alpha(1.0f).setDuration(200).setListener(null);
        floatView!!.visibility = View.VISIBLE
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // Before API 26 the window type is TYPE_SYSTEM_ALERT, and from API 26 on it is
        // TYPE_APPLICATION_OVERLAY. This replaces the type passed to the constructor.
        val type = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_SYSTEM_ALERT else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        layoutParams.type = type
        // With END gravity, x counts from the right edge, so the window starts 20 px from the
        // right and 120 px below the top.
        layoutParams.gravity = Gravity.END or Gravity.TOP
        layoutParams.x = 20
        layoutParams.y = 120
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        windowManager!!.addView(floatView, layoutParams)
        val  gestureDetector = GestureDetector(floatView!!.context, object: GestureDetector.SimpleOnGestureListener(){
            override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                val showStatus = !rightUiVisible
                rightUiVisible = showStatus
                (floatView as FloatUi).setRightUiVisible(rightUiVisible)
                return super.onSingleTapConfirmed(event)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (null != ApmConfig.instance.currentActivity() && null != ApmConfig.instance.currentActivity()) {
                    UIController.instance.openDetail(ApmConfig.instance.currentActivity()!!)
                }

                return super.onDoubleTap(e)
            }
        })
        // The listener edits this same layoutParams object, so each drag starts from where the
        // last one ended.
        floatView!!.setOnTouchListener(FloatDragListener(layoutParams, windowManager, gestureDetector))

        floatView!!.isHapticFeedbackEnabled = false
        attached = true

    }

    class FloatDragListener(private val paramsF: WindowManager.LayoutParams,private val windowManager: WindowManager?,private val gestureDetector: GestureDetector) : View.OnTouchListener {

        private  var startParamX = 0
        private  var startParamY = 0
        private  var touchDownRawX = 0f
        private  var touchDownRawY = 0f

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(event);

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startParamX = paramsF.x
                    startParamY = paramsF.y
                    touchDownRawX = event.rawX;
                    touchDownRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // x is subtracted because it counts from the right. Dragging 10 px right from
                    // x = 20 gives x = 10, so the window moves right.
                    paramsF.x = startParamX - (event.rawX - touchDownRawX).toInt();
                    paramsF.y = startParamY + (event.rawY - touchDownRawY).toInt()
                    windowManager!!.updateViewLayout(v, paramsF)
                }
                else -> {

                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    fun hide() {
        dismiss(true)
    }

    /**
     * The view is hidden even when removeFromWindow is false. It then stays attached, and
     * showIfPermitted can make it visible again without adding it. Exceptions thrown by removal
     * are swallowed.
     */
    fun dismiss(removeFromWindow: Boolean) {
        try {
            if (null != floatView) {
                floatView!!.visibility = View.GONE
            }
            if (removeFromWindow && null != floatView) {
                windowManager?.removeView(floatView)
                attached = false
            }
        } catch (e: Exception) {
        }
    }

    fun createFloatUi(context: Context) {
        // 创建浮窗
        floatView = FloatUi(context)
    }

    /**
     * Counts permission prompts; after two, showIfPermitted does nothing while permission is still
     * missing.
     */
    private var retryCount:Int = 0;

    fun showIfPermitted() {
        if (attached) {
            floatView?.visibility = View.VISIBLE
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mContext)) {
                show()
            } else if(retryCount < 2){  retryCount = retryCount + 1
                RequestPermissionDialog.show("性能浮窗显示需要悬浮窗权限. ", ApmConfig.instance.currentActivity(), object :
                    RequestPermissionDialog.OnConfirmListener {
                    // This only opens the system overlay-permission screen; the window appears on
                    // a later showIfPermitted call.
                    override fun onClick() {
                        try {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            intent.data = Uri.parse("package:" + mContext.packageName)
                            ApmConfig.instance.currentActivity()?.startActivity(intent);
                        } catch (e: Exception) {
                        }
                    }
                });
            }
        } else {
            show()
        }
    }

}
