/*
 * Runs a Service that shows a small overlay window with memory figures, which the user can drag
 * around the screen. onCreate inflates the layout and adds it to the WindowManager as a
 * non-focusable overlay. It then attaches a drag listener and starts a refresh loop that
 * reschedules itself on the UI handler. onDestroy cancels the pending refresh and removes the
 * view. The companion flag isUp is true between onCreate and onDestroy.
 */
package com.tencent.tdocsdk.debug

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.tencent.tdocsdk.utils.ThreadManager
import unnamed.MemoryUtils
import unnamed.R
import kotlin.math.roundToInt

class FloatingDebugWindow : Service() {

  private lateinit var floatingWindow: View
  private lateinit var totalMemoryTextView: TextView
  private lateinit var deviceAvailableMemoryTextView: TextView
  private lateinit var memoryUsedTextView: TextView
  private lateinit var appAvailableMemoryTextView: TextView
  /**
   * Raw screen coordinates recorded at ACTION_DOWN; compared with the last position, they show how
   * far the current gesture has travelled.
   */
  private var mFloatViewFirstX = 0
  private var mFloatViewFirstY = 0
  /**
   * Raw coordinates of the most recent touch event, used as the base for each per-event delta.
   */
  private var mFloatViewLastX = 0
  private var mFloatViewLastY = 0

  private lateinit var mFloatViewLayoutParams: WindowManager.LayoutParams

  /**
   * Kept as a single instance so onDestroy can cancel exactly the callback that updateMemoryText
   * posts.
   */
  private val memoryRefresh = Runnable { updateMemoryText() }

  // Refreshes the memory figures and schedules the next refresh in 500 ms.
  fun updateMemoryText() {
    totalMemoryTextView.text = "deviceTotal:" + MemoryUtils.getTotalMemory() / 1024 / 1024
    deviceAvailableMemoryTextView.text =
        "deviceAvailable:" + MemoryUtils.getAvailableMemory() / 1024 / 1024
    memoryUsedTextView.text = "appUsed:" + MemoryUtils.getMemoryUsage() / 1024
    // Runtime.freeMemory is in bytes, so dividing by 1024 twice gives megabytes; rounding turns
    // 3,670,016 bytes (3.5) into 4.
    appAvailableMemoryTextView.text = "appAvailable:" +
        (Runtime.getRuntime().freeMemory().toFloat() / 1024 / 1024).roundToInt()
    ThreadManager.getUiHandler().postDelayed(memoryRefresh, 500)
  }

  override fun onBind(intent: Intent?): IBinder? {
    TODO("Not yet implemented")
  }

  override fun onCreate() {
    super.onCreate()
    isUp = true
    floatingWindow =
        LayoutInflater.from(this).inflate(R.layout.debug_floating_window, null)
    totalMemoryTextView = floatingWindow.findViewById<View>(R.id.total_memory) as TextView
    deviceAvailableMemoryTextView =
        floatingWindow.findViewById<View>(R.id.device_available_memory) as TextView
    memoryUsedTextView = floatingWindow.findViewById<View>(R.id.memory_used) as TextView
    appAvailableMemoryTextView =
        floatingWindow.findViewById<View>(R.id.app_available_memory) as TextView
    mFloatViewLayoutParams = WindowManager.LayoutParams()
    mFloatViewLayoutParams.format = PixelFormat.TRANSLUCENT
    // Not focusable, so key input still goes to the window beneath the overlay.
    mFloatViewLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    // API 26 and later use the application overlay type; older versions use the toast type.
    mFloatViewLayoutParams.type =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
          WindowManager.LayoutParams.TYPE_TOAST
        }
    mFloatViewLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    mFloatViewLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
    mFloatViewLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    val manager = getSystemService(WINDOW_SERVICE) as WindowManager
    manager.addView(floatingWindow, mFloatViewLayoutParams)
    floatingWindow.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params: WindowManager.LayoutParams = mFloatViewLayoutParams
        val actionMasked: Int = event.getActionMasked()
        // These totals come from the positions stored by earlier events, before this event updates
        // them.
        val totalChangeX = mFloatViewLastX - mFloatViewFirstX
        val totalChangeY = mFloatViewLastY - mFloatViewFirstY
        when (actionMasked) {
          MotionEvent.ACTION_DOWN -> {
            mFloatViewLastX = event.rawX.toInt()
            mFloatViewLastY = event.rawY.toInt()
            mFloatViewFirstX = mFloatViewLastX
            mFloatViewFirstY = mFloatViewLastY
          }
          MotionEvent.ACTION_MOVE -> {
            val currentChangeX: Int = event.rawX.toInt() - mFloatViewLastX
            val currentChangeY: Int = event.rawY.toInt() - mFloatViewLastY
            mFloatViewLastX = event.rawX.toInt()
            mFloatViewLastY = event.rawY.toInt()
            // The window moves only during a single-finger gesture whose stored total reaches 5
            // pixels on either axis. For example, with a down at (100,100), a move to (103,101)
            // gives totals (0,0) and a move to (106,102) gives totals (3,1), so neither moves the
            // window. A later move to (108,103) sees totals (6,2) and shifts the window by (2,1).
            if ((Math.abs(totalChangeX) >= 5
                    || Math.abs(totalChangeY) >= 5)
                && event.pointerCount == 1
            ) {
              // The window follows only the delta since the previous event, so travel before the
              // threshold was reached is not applied.
              params.x += currentChangeX
              params.y += currentChangeY
              val wm =
                getSystemService(WINDOW_SERVICE) as WindowManager
              wm.updateViewLayout(floatingWindow, params)
              // Returning true consumes the move; down events and moves below the threshold return
              // false.
              return true
            }
          }
        }
        return false
      }
    })
    // Starts the refresh loop, which keeps running until onDestroy removes the callback.
    updateMemoryText()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the pending refresh before the view is removed, so the loop stops updating views
    // that are no longer attached.
    ThreadManager.getUiHandler().removeCallbacks(memoryRefresh)
    val manager =
      getSystemService(WINDOW_SERVICE) as WindowManager
    manager.removeViewImmediate(floatingWindow)
    isUp = false
  }

  companion object {

    /**
     * Volatile, so reads from other threads see the latest value set in onCreate or onDestroy.
     */
    @Volatile
    var isUp: Boolean = false
      private set

    /**
     * Settings.canDrawOverlays exists only from API 23; without the overlay permission this call
     * does nothing.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun startIfPermitted(context: Context) {
      if (Settings.canDrawOverlays(context)) {
        context.startService(Intent(context, FloatingDebugWindow::class.java))
      }
    }
  }

}
