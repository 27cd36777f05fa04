/*
 * A centred, horizontal button view that shows a label and a progress indicator, passes taps to a
 * registered listener, and moves itself above the soft keyboard. Keyboard tracking starts only
 * when setKeyBoardLayoutChangeListener is called. After that, every global layout of the window
 * runs adjustForKeyboard, which compares the visible window height with rootViewVisibleHeight and
 * rewrites the bottom margin. A screen height change reported through onConfigurationChanged
 * resets that baseline through the same method without applying a keyboard shift.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import unnamed.JoinMeetingButtonBinding
import unnamed.JoinMeetingDrawables

/**
 * 加入会议按钮控件，包含一个加载进度和一个加入按钮
 */
@WemeetModule(name = "join_meeting")
class JoinMeetingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setButtonClickListener is called, and while it is null a tap does nothing.
     */
    private var buttonClickListener: ButtonClickListener? = null
    private lateinit var binding: JoinMeetingButtonBinding

    interface ButtonClickListener {
        fun onClick()
    }

    init {
        // Inflating with this as the parent attaches the layout's children, joinBtn and progress,
        // directly to this LinearLayout.
        binding = JoinMeetingButtonBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(JoinMeetingDrawables.buttonBackground)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click listener is set on the whole layout rather than on joinBtn, so a tap anywhere
        // in the button area reaches onButtonClicked.
        setOnClickListener { v -> onButtonClicked(v) }
    }

    fun setButtonClickListener(listener: ButtonClickListener) {
        buttonClickListener = listener
    }

    private fun onButtonClicked(v: View) {
        buttonClickListener?.onClick()
    }

    /**
     * Both are toggled: the inner button so it looks disabled, and this view because it is the one
     * that receives clicks.
     */
    fun setJoinButtonEnable(enable: Boolean) {
        binding.joinBtn.isEnabled = enable
        isEnabled = enable
    }

    /**
     * Last visible window height in pixels, used as the baseline for keyboard detection. A value
     * of 0 means no baseline has been taken yet.
     */
    var rootViewVisibleHeight = 0

    fun setKeyBoardLayoutChangeListener() {
        // The context must be an Activity and this view must already have MarginLayoutParams, so
        // call this after the view is attached. The same params object is captured once, then
        // changed and reassigned on each adjustment.
        val decorView = (context as Activity).window.decorView
        val joinBtnLayoutParams = this@JoinMeetingButton.layoutParams as MarginLayoutParams
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            onGlobalLayout(decorView, joinBtnLayoutParams)
        }
    }

    private fun onGlobalLayout(decorView: View, joinBtnLayoutParams: MarginLayoutParams) {
        adjustForKeyboard(decorView, joinBtnLayoutParams)
    }

    fun adjustForKeyboard(
        v: View,
        joinBtnLayoutParams: MarginLayoutParams,
        isScreenSizeChanged: Boolean = false
    ) {
        // getWindowVisibleDisplayFrame gives the part of the window not covered by system bars or
        // the keyboard, so its height shrinks when the keyboard opens.
        val r = Rect()
        v.getWindowVisibleDisplayFrame(r)
        val changeH = r.height()

        // Any visible height below 450 dp resets the margin to 74 dp and becomes the new baseline,
        // whatever the previous baseline was.
        if (changeH < DimenUtil.dp2px(450f)) {
            rootViewVisibleHeight = changeH
            joinBtnLayoutParams.bottomMargin =
                DimenUtil.dp2px(74f)
            layoutParams = joinBtnLayoutParams
        } else {
            // A screen-size change only takes the new height as the baseline and leaves the margin
            // unchanged.
            if (isScreenSizeChanged) {
                rootViewVisibleHeight = changeH
                return
            }
            // The first measurement only records the baseline.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = changeH
            } else {
                if (rootViewVisibleHeight == changeH) {
                    // 无变化
                } else {
                    // Example: a baseline of 2000 px and a visible height of 1200 px give
                    // keyboardHeight 800, so the margin becomes 800 px plus 24 dp. Changes of 200
                    // px or less in either direction are ignored and the baseline is kept.
                    if (rootViewVisibleHeight - changeH > 200) {
                        val keyboardHeight = rootViewVisibleHeight - changeH
                        // 软键盘弹出
                        rootViewVisibleHeight = changeH
                        joinBtnLayoutParams.bottomMargin =
                            keyboardHeight + DimenUtil.dp2px(24f)
                        layoutParams = joinBtnLayoutParams
                    } else if (changeH - rootViewVisibleHeight > 200) {
                        // 软键盘隐藏
                        rootViewVisibleHeight = changeH
                        // A rise of more than 200 px, for example from 1200 to 2000, is treated as
                        // the keyboard closing, and the margin returns to the resting 74 dp.
                        joinBtnLayoutParams.bottomMargin =
                            DimenUtil.dp2px(74f)
                        layoutParams = joinBtnLayoutParams
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig == null) {
            return
        }
        onScreenHeightChanged(newConfig)
    }

    /**
     * Last screen height in dp. It stays 0 until the first configuration change, which only
     * records the value.
     */
    var lastHeightDp = 0
    fun onScreenHeightChanged(newConfig: Configuration) {
        val heightDp = newConfig.screenHeightDp
        // Example: going from 800 dp to 400 dp re-measures with isScreenSizeChanged set, so the
        // next keyboard comparison starts from the new visible height.
        if (lastHeightDp != 0 && lastHeightDp != heightDp) {
            // 屏幕高度变化时，以新的可见高度作为基准
            val decorView = (context as Activity).window.decorView
            val joinBtnLayoutParams = this.layoutParams as MarginLayoutParams
            adjustForKeyboard(decorView, joinBtnLayoutParams, true)
        }
        lastHeightDp = heightDp
    }

    /** The join button's label. */
    var text: CharSequence
        get() = binding.joinBtn.text
        set(value) {
            binding.joinBtn.text = value
        }

    fun setProgressEnable(enable: Boolean) {
        // GONE takes the indicator out of the layout entirely, so the centred label no longer
        // leaves room for it.
        binding.progress.visibility =
            if (enable) View.VISIBLE else View.GONE
    }
}
