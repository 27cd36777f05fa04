/*
 * Binds the floating video window to a view model, whose annotated setters deliver visibility, the
 * user data to show, a top-margin adjustment and tip popover requests. The latest data is copied
 * and kept, so it can be applied when the window becomes visible and handed to the corner-button
 * collector. Taps go to the view model, and dragging dismisses the popover through the dismissTips
 * hook.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.marginParams
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import unnamed.CornerButtonController
import unnamed.SmallVideoExtensionBinding

@WemeetModule(name = "video")
class SmallVideoExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmallVideoBaseView(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 1044825883

    private lateinit var binding: SmallVideoExtensionBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SmallVideoExtensionBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The window starts hidden until the view model reports otherwise.
        visible = false
    }

    var smallVideoHidden = true

    @VMProperty(name = 370043)
    fun setSmallViewHidden(hidden: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hidden = $hidden", null, "unknown_file", "unknown_method", 0)
        smallVideoHidden = hidden
        // Showing applies the stored data again; hiding keeps the data for the next show.
        if (!hidden) {
            visible = true
            data?.let { variant ->
                binding.videoView.root.setUser(variant)
                bindParams(binding.videoView.root, variant.asMap())
            }
        } else {
            visible = false
        }
    }

    var data: Variant? = null

    @VMProperty(name = 370044)
    fun setSmallViews(info: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "info = $info", null, "unknown_file", "unknown_method", 0)
        // A copy is stored, and the view is updated only while shown; otherwise the data waits for
        // setSmallViewHidden(false).
        data = info.copy()
        if (!smallVideoHidden && data != null) {
            binding.videoView.root.setUser(data!!)
            bindParams(binding.videoView.root, data!!.asMap())
        }
    }

    private fun bindParams(view: View, map: Variant.Map) {}

    private val topMarginThreshold = 55.dp

    @VMProperty(name = 370046)
    fun fixSmallVideoLocationShowWebApp(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fix sv location, show = $show", null, "unknown_file", "unknown_method", 0)
        // When the web app is shown and the top margin is at most 55 dp, marginVertical is raised
        // to 55 dp, which moves later anchor placement and side-dock clamping down.
        if (show) {
            marginParams?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "fix sv location, topMargin = ${it.topMargin}", null,
                    "unknown_file", "unknown_method", 0)
                if (it.topMargin <= topMarginThreshold) {
                    marginVertical = topMarginThreshold
                }
            }
        }
    }

    private fun clearTipsPopover() {
        tipsPopover = null
    }

    private var tipsPopover: WMPopovers? = null
    override fun dismissTips() {
        super.dismissTips()
        tipsPopover?.dismiss()
    }

    @VMProperty(name = 370045)
    fun showWebShareTips(data: Variant.Map) {
        if (activity.isDestroyed) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "destroyed, ignore", null, "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        val tips = data.getString("tips")
        val visible = data.getBoolean("visible")
        val duration = data.getInteger("duration")
        // The popover is built once, with this call's duration as its auto-dismiss timeout, and
        // later calls change only its text and visibility. Its dismissal clears the reference, so
        // the next request builds a new popover with the duration given then.
        if (tipsPopover == null) {
            tipsPopover = WMPopovers(context, Gravity.TOP, false)
            tipsPopover?.setAutoDismissTimeout(duration)
        }
        tipsPopover?.let {
            it.setPopupText(tips)
            it.setDismissListener { clearTipsPopover() }
            if (visible) {
                it.show(this)
            } else {
                it.dismiss()
            }
        }
    }

    override fun onClickEvent() {
        // A tap is reported to the view model as handle(0).
        viewModel.handle(0)
    }


    override fun getICollectVisibleVideoCallback(): CornerButtonController.VisibleVideoCollector =
        object : CornerButtonController.VisibleVideoCollector {
            override fun onCollected(list: Variant.List) {
                // Adds the stored data only while this window is visible.
                if (this@SmallVideoExtensionView.visible) {
                    data?.let { list.add(it) }
                }
            }

            override fun getCollectedData(): Variant.Map {
                val variant = data
                // Returns a copy of the stored map, or a new empty map when nothing is stored or
                // the stored map is empty.
                return if (variant != null && !variant.asMap().isEmpty()) {
                    variant.copy().asMap()
                } else {
                    Variant.newMap()
                }
            }
        }
}
