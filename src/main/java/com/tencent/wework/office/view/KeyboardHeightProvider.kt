/*
 * Measures the soft keyboard height with an invisible popup, zero pixels wide and full height,
 * that resizes with the input method, and reads the visible window frame each time it relays out.
 * detectKeyboard keeps the tallest visible bottom seen as the keyboard-closed baseline and treats
 * the shortfall from it as the keyboard height. It publishes the result to WwUtil.isImeShown,
 * KeyboardHeight and the listener. The instance observes the activity lifecycle to re-measure
 * after each resume; release removes that observer and dismisses the popup.
 */
package com.tencent.wework.office.view

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wework.common.utils.WwUtil
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.KeyboardHeight
import unnamed.Logger
import unnamed.ThreadUtil

class KeyboardHeightProvider(
    private val activity: FragmentActivity,
    private val parentView: View,
    private val listener: KeyboardHeightListener?
) : PopupWindow(activity), LifecycleObserver {

    /**
     * screenRealHeight is the keyboard-closed baseline in pixels, 0 meaning not yet known;
     * lastOrientation starts at -1 so the first pass counts as an orientation change.
     */
    private var screenRealHeight = 0
    private var lastOrientation = -1
    /**
     * Cleared after the first save, so at most one height is stored per instance.
     */
    private var needsHeightSave = true

    companion object {
        /**
         * 500dp converted to pixels, used as the upper bound for a height worth saving.
         */
        val MIN_KEYBOARD_HEIGHT = (Resources.getSystem().displayMetrics.density * 500).roundToInt()
    }

    init {
        with(activity) {
            val view = LinearLayout(this)
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Fires whenever the popup relays out, which includes the keyboard opening or closing.
            view.viewTreeObserver.addOnGlobalLayoutListener {
                if (isXiaomiOldVersion()) {
                    // On these devices a second measurement 100ms later is added to the immediate
                    // one, skipped if the activity is gone by then.
                    ThreadUtil.postDelayed({
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            detectKeyboard()
                        }
                    }, 100L)
                }
                detectKeyboard()
            }
            contentView = view
            // ADJUST_RESIZE makes the popup shrink above the keyboard, which is what changes the
            // visible frame read in detectKeyboard.
            softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = INPUT_METHOD_NEEDED
            width = 0
            height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Posting defers showing until the parent view is attached, since the popup needs its
            // window token.
            parentView.post {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                }
            }

            activity.lifecycle.addObserver(this@KeyboardHeightProvider)
        }
    }

    fun release() {
        Logger.info("KeyboardHeightProvider", "onDestroy")
        activity.lifecycle.removeObserver(this)
        dismiss()
    }

    private fun detectKeyboard() {
        try {
            val config = activity.resources.configuration
            val thisOrientation = config.orientation
            // 检测到旋转了屏幕，重置 screenRealHeight
            if (lastOrientation != thisOrientation) {
                Logger.info("KeyboardHeightProvider", "change orientation, reset height, $thisOrientation")
                lastOrientation = thisOrientation
                // The next comparison then takes the current frame bottom as the new baseline.
                screenRealHeight = 0
            }

            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = WwUtil.getScreenHeight()
            val height: Int
            // A frame bottom above the baseline raises the baseline and reports height 0; one at
            // or below it means part of the window is covered.
            if (screenRealHeight < rect.bottom) {
                screenRealHeight = max(rect.bottom, screenRealHeight)
                WwUtil.isImeShown =
                    false
                Logger.info(
                    "KeyboardHeightProvider",
                    "set screen realHeight: $screenRealHeight, util.height: $screenHeight",
                    rect
                )
                height = 0
            } else {
                val windowManager = activity.window.windowManager
                val resolution = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(resolution)

                // With a baseline of 2340 and a frame bottom of 1500 the height is 840; the screen
                // height is used only when no baseline exists.
                height = if (screenRealHeight > 0) {
                    screenRealHeight - rect.bottom
                } else {
                    screenHeight - rect.bottom
                }

                // 排除特定机型，仅在竖屏且高度处于合理范围时保存一次键盘高度
                if (WwUtil.getDeviceModel() != "alt-al01" &&
                    WwUtil.getDeviceModel() != "mi 9" &&
                    height > KeyboardHeight.threshold &&
                    height < MIN_KEYBOARD_HEIGHT &&
                    needsHeightSave &&
                    lastOrientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    needsHeightSave = false
                    // Stored only in portrait, only for heights between KeyboardHeight.threshold
                    // and MIN_KEYBOARD_HEIGHT, and never on the two listed models.
                    KeyboardHeight.saveHeight(height)
                }

                WwUtil.isImeShown = height > KeyboardHeight.threshold
            }

            Logger.info("KeyboardHeightProvider", "detectKeyboard screenHeight", screenHeight, "screenRealHeight", screenRealHeight,"windowVisibleRect", rect, "heightDifference", height, WwUtil.isImeShown)
            // 竖屏时回调保存的键盘高度
            if (lastOrientation == Configuration.ORIENTATION_PORTRAIT) {
                listener?.onKeyboardHeightChanged(KeyboardHeight.getSavedHeight(), WwUtil.isImeShown)
            } else {
                listener?.onKeyboardHeightChanged(max(height, 0), WwUtil.isImeShown)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the listener is not called on that pass.
            Logger.error("KeyboardHeightProvider", "detectKeyboard exception", e)
        }
    }

    /**
     * 小米且系统版本不高于 Android 10 的机型
     */
    private fun isXiaomiOldVersion(): Boolean {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT) == "xiaomi" && Build.VERSION.SDK_INT <= 29
    }

    // onResume 时延迟重新检测键盘
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.info("KeyboardHeightProvider", "onResume")
        // Re-measures 150ms after resume, skipping the pass if the activity is finishing or
        // destroyed by then.
        ThreadUtil.postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                Logger.info("KeyboardHeightProvider", "onResume, detektKeyboard")
                detectKeyboard()
            }
        }, 150L)
    }

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(
            keyboardHeight: Int,
            isKeyboardOpen: Boolean
        )
    }
}
