/*
 * Renders the member selection panel from ChatSelectMemberBinding and makes it one of the panels
 * in a panel stack. A tap outside the input field closes the soft keyboard when it is visible,
 * which needs an activity passed in through setActivity. The fragment's callback is wrapped in
 * CallbackBridge and handed to the inner selectMemberView, which also provides the close button
 * and gets the release and panel-shown calls.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.view.gone
import unnamed.ChatSelectMemberBinding
import unnamed.TouchFocusHelper
import java.lang.ref.WeakReference

@WemeetModule(name = "chat")
class SelectMemberFragmentView @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr), IPanelStackView {

    interface Callback {
        fun onConfirm()

        fun onClose()
    }

    /**
     * Inflates the layout with this view as its parent, so its children are attached when the view
     * is built.
     */
    val binding: ChatSelectMemberBinding = ChatSelectMemberBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Held as a weak reference so that this view does not keep the activity alive. It is null
     * until setActivity is called or after setActivity(null).
     */
    private var activityRef: WeakReference<Activity>? = null

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun setCallback(cb: Callback) {
        binding.selectMemberView.setCallback(CallbackBridge(cb))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val activity = activityRef?.get()
            // Acts only on ACTION_DOWN, and only when the touch is outside the input and an
            // activity is still reachable. The event is always passed to super afterwards, so the
            // touch still reaches the children.
            if (TouchFocusHelper.handleOutsideTouch(binding.inputEditText, ev) && activity != null) {
                if (KeyboardUtil.isSoftInputVisible(activity)) {
                    KeyboardUtil.hideSoftInput(binding.inputEditText)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getPanelBackButton(): View? {
        return null
    }

    override fun getPanelCloseButton(): View? {
        return binding.selectMemberView.getPanelCloseButton()
    }

    /**
     * Releases the inner view's resources when the panel leaves the window, before the base class
     * detaches.
     */
    override fun onDetachedFromWindow() {
        binding.selectMemberView.release()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // This panel shows no back button, which matches getPanelBackButton returning null.
        binding.selectMemberView.getPanelBackButton()?.gone()
    }

    override fun onPanelHidden() {
        super.onPanelHidden()
    }

    override fun onPanelShown() {
        binding.selectMemberView.onPanelShown()
    }

    override fun onBackPressed(): Boolean {
        return super<IPanelStackView>.onBackPressed()
    }

    override fun resolvePanelButtonVisibleStates(): Boolean {
        return super<IPanelStackView>.resolvePanelButtonVisibleStates()
    }
}
