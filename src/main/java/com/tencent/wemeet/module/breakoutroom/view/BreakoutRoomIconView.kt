/*
 * A view-model-driven corner button for breakout rooms. Property callbacks set the icon, open or
 * close the list sheet, and set visibility. Clicks and tip actions go back to the view model
 * through handle calls. The view is visible only when the view model has shown the icon and
 * immersive mode is off. Tips are deferred: showTips stores the data and waits for the next global
 * layout, then builds an arrow bubble anchored to this view and shows it.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.breakoutroom.fragment.BreakoutRoomListFragment
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import unnamed.IconDrawables

@WemeetModule(name = "breakout_room")
class BreakoutRoomIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) : View(context, attrs, style),
        MVVMStatefulView,
        View.OnClickListener,
        BaseBottomSheetFragment.Host,
        ViewTreeObserver.OnGlobalLayoutListener,
        InMeetingCornerButtonProvider,
        InMeetingCornerButtonProvider.ImmersiveListener {

    /**
     * Set by bindEntry; until then setButtonType changes no icon.
     */
    private var cornerButtonEntry: InMeetingCornerButtonProvider.ButtonEntry? = null

    /**
     * Written by showTips and read once by onGlobalLayout; a later showTips replaces it.
     */
    private var tipsData: Variant.Map? = null
    /**
     * Last value from showIcon, reused when onUpdateVisibility recomputes visibility.
     */
    private var iconShown = false

    companion object {
        /**
         * These ids go to the view model's handle: changeStartId on click and refreshTipsId from
         * dispatchClick. showTipsId names the VMCall entry.
         */
        private const val changeStartId = 959566899
        private const val refreshTipsId = 150930596
        private const val showTipsId = 1154329219

        /**
         * A tip action forwards the refresh and also closes the tips popups; refreshTips only
         * forwards it.
         */
        private fun onTipsAction(breakoutRoomView: BreakoutRoomIconView, v: View?) {
            breakoutRoomView.dispatchClick()
            ToolBarTipsHelper.dismissPopupWindows()
        }

        private fun refreshTips(breakoutRoomView: BreakoutRoomIconView) {
            breakoutRoomView.dispatchClick()
        }
    }

    /**
     * Written by onUpdateImmersiveState and read only in showIcon.
     */
    private var immersive = false

    init {
        setOnClickListener(this)
    }

    override fun bindEntry(entry: InMeetingCornerButtonProvider.ButtonEntry) {
        cornerButtonEntry = entry
    }

    override fun onUpdateVisibility(visible: Boolean, originVisible: Boolean) {
        // Recomputes only when originVisible is false. For example, if iconShown is true and
        // visible is true, updateVisible(true, true) hides the view.
        if (!originVisible) {
            updateVisible(iconShown, visible)
        }
    }

    override fun castActivity(): BaseActivity {
        // Assumes the view sits in a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        return context as BaseActivity
    }

    fun dispatchClick() {
        // Without an attached view model, the refresh is dropped silently.
        if (this.isViewModelAttached()) {
            this.getViewModel().handle(refreshTipsId)
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(1206873809)

    fun iconForType(type: Int): Int {
        // Types 1 to 3 map to icons; any other type yields 0.
        return when (type) {
            1 -> IconDrawables.buttonTypeOne
            2 -> IconDrawables.buttonTypeTwo
            3 -> IconDrawables.buttonTypeThree
            else -> 0
        }
    }

    @VMProperty(name = 29281684)
    fun showBreakoutRoom(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showBreakoutRoom:$show", null, "unknown_file", "unknown_method", 0)
        // This view acts as the host, so the sheet is added to or removed from this view's
        // activity.
        if (show) {
            BreakoutRoomListFragment.showBreakoutRoomList(this)
        } else {
            BreakoutRoomListFragment.dismissBreakoutRoomList(this)
        }
    }

    @VMProperty(name = 1217493384)
    fun setButtonType(type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "button:$type, visibility:$visibility", null, "unknown_file", "unknown_method", 0)
        cornerButtonEntry?.setIcon(iconForType(type))
    }

    @VMCall(name = showTipsId)
    fun showTips(data: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showTips\uff1a$data", null, "unknown_file", "unknown_method", 0)
        // A false result from checkState removes any queued layout listener, so a bubble queued
        // earlier will not appear.
        val collapsed = !ToolBarTipsHelper.checkState(this, data)
        if (collapsed) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // The call also returns false, with nothing stored, when the view is not VISIBLE.
        if (collapsed || visibility != VISIBLE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "icon show:$visibility", null, "unknown_file", "unknown_method", 0)
            return false
        }

        // The layout pass lets onGlobalLayout fire after the view has its bounds, so the bubble
        // can be placed against them.
        this.requestLayout()
        tipsData = data.copy()
        viewTreeObserver.addOnGlobalLayoutListener(this)
        return true
    }

    fun updateVisible(originVisible: Boolean, expected: Boolean): Boolean {
        // Only originVisible true with expected false makes the view visible. For example, (true,
        // false) shows it, while (true, true) or (false, false) hides it.
        visible = originVisible && !expected
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update visible to : $visible, by origin visible : $originVisible, enter: $expected", null, "unknown_file", "unknown_method", 0)
        return this.visible
    }

    @VMProperty(name = 213113169)
    fun showIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showIcon:$show", null, "unknown_file", "unknown_method", 0)
        iconShown = show
        // Once the icon is hidden, the list sheet and any tips popup are closed, so neither stays
        // open without the button.
        if (!updateVisible(show, this.immersive)) {
            BreakoutRoomListFragment.dismissBreakoutRoomList(this)
            val isShowing = ToolBarTipsHelper.isShowing(this)
            if (isShowing) {
                ToolBarTipsHelper.dismissPopupWindows()
            }
        }
    }

    override fun onClick(v: View?) {
        // Each click is passed to the view model; the view changes no state itself.
        this.getViewModel().handle(changeStartId)
    }

    @SuppressLint("RtlHardcoded")
    override fun onGlobalLayout() {
        // The listener is removed first, so one showTips produces at most one bubble.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        tipsData?.let {
            // Gravity.LEFT is fixed whatever the layout direction, which is why the RtlHardcoded
            // lint is suppressed.
            val arrowTipsBubble = ToolBarTipsHelper.createArrowTipsBubbleToolbar(it,
                    { refreshTips(this@BreakoutRoomIconView) },
                    { v -> onTipsAction(this@BreakoutRoomIconView, v) },
                    Gravity.LEFT)
            ToolBarTipsHelper.setupArrowTipsBubble(arrowTipsBubble, this)
            ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        }
    }

    override fun onUpdateImmersiveState(enter: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateImmersiveState: $enter", null, "unknown_file", "unknown_method", 0)
        // Only stored; the view's visibility changes at the next showIcon.
        this.immersive = enter
    }
}
