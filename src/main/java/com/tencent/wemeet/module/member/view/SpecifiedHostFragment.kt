/*
 * Bottom sheet that hosts a SpecifiedHostListFragmentView and follows the height that view
 * reports. The height starts at 314dp. Each reported height is capped at the screen's long side in
 * portrait or short side in landscape, minus any top margin beyond the status bar. In landscape
 * the new height is stored but the sheet is not resized. The companion adds the fragment under a
 * fixed tag, refusing if one is already showing, and hides the topmost other panel first.
 */
package com.tencent.wemeet.module.member.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import kotlin.math.max
import kotlin.math.min
import unnamed.LayoutIds11
import unnamed.OnIndexChangedListener
import unnamed.ResultIds

// 指定主持人 Fragment
class SpecifiedHostFragment : PanelStackBottomSheetFragment(), OnIndexChangedListener {

    private val layoutId = LayoutIds11.dialog_specfied_host_fragment

    /**
     * -1 until onCreate sets it; clampHeight passes negative values through unchanged.
     */
    private var customHeight = -1

    override fun getCustomHeight(): Int {
        return customHeight
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // specifiedHostView is only assigned in onViewCreated, so this relies on the view having
        // been created before a configuration change arrives.
        specifiedHostView.notifyHeightChanged()
    }

    private lateinit var specifiedHostView: SpecifiedHostListFragmentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customHeight = clampHeight(DisplayUtil.dip2px(314f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        specifiedHostView = view.findViewById(ResultIds.specifiedHostView)
        // The back button dismisses the whole sheet, with the click throttled.
        specifiedHostView.binding.mBack.setOnThrottleClickListener {
            dismissAllowingStateLoss()
        }

        // The list view reports height changes back through onIndexChanged.
        specifiedHostView.setChangeHeightListener(this)
    }

    override fun onIndexChanged(height: Int) {
        customHeight = clampHeight(height)
        if (isLandscape()) return
        updateBottomSheetHeight(customHeight)
    }

    /**
     * Example: portrait 1080x2340 with 100px of top margin beyond the status bar caps at
     * 2340-100=2240, so 3000 becomes 2240 and 500 stays 500; in landscape the cap is 1080-100=980.
     */
    private fun clampHeight(height: Int): Int {
        if (height < 0) {
            return height
        }
        val alreadyConsumeSpace = getMarginTopWithoutStatusHeight() - BarUtil.statusBarHeight
        // A margin smaller than the status bar gives a negative value, which is treated as 0 so it
        // never raises the cap.
        val clampedMarginTop = if (alreadyConsumeSpace > 0) alreadyConsumeSpace else 0
        val deviceW = DeviceUtil.screenWidthPixel
        val deviceH = DeviceUtil.screenHeightPixel
        return min(
            height, when {
                isLandscape() -> min(deviceW, deviceH)
                else -> max(deviceW, deviceH)
            } - clampedMarginTop
        )
    }

    private fun isLandscape(): Boolean {
        // Either wider-than-tall pixel sizes or a landscape configuration counts as landscape.
        return DeviceUtil.screenWidthPixel > DeviceUtil.screenHeightPixel || context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object SpecifiedHostLauncher {
        /**
         * @return 是否展示启动了, 可能已经展示了。
         */
        fun show(host: BaseBottomSheetFragment.Host, arguments: Bundle?): Boolean {
            // Returns false only when a dialog under the tag exists and is showing; one that
            // exists but is not showing is dismissed and a new fragment is added.
            val fragmentManager = host.castActivity().supportFragmentManager
            // panel maybe already been shown?
            (fragmentManager.findFragmentByTag("dialog_specified_host") as? BaseBottomSheetFragment)?.dialog?.let {
                if (!it.isShowing) it.dismiss() else return false
            }

            // some panel on top
            val topPanel = host.castActivity().supportFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment }
            (topPanel as? BottomSheetFragment)?.dialog?.hide()

            val transaction = fragmentManager.beginTransaction()
            transaction.add(
                SpecifiedHostFragment().also {
                    it.arguments = arguments
                }, "dialog_specified_host",
            )
            // commit() schedules the add, so the fragment is not yet attached when show returns
            // true.
            transaction.commit()
            return true
        }

        /**
         * Dismisses by the same tag that show uses.
         */
        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(
                "dialog_specified_host", host
            )
        }
    }
}
