/*
 * A caption button whose label comes from the view model and whose taps are sent to it. Binding
 * happens in onFinishInflate, so the view must be created from a layout. onReceiveUiDate must not
 * run before inflation finishes, because binding is lateinit. The same method installs a click
 * listener throttled with 1500, passed to setOnThrottleClickListener.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.CaptionWholeIconBinding

@WemeetModule(name = "caption")
class CaptionWholeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    lateinit var binding: CaptionWholeIconBinding

    override val viewModelType: Int get() = 541134611

    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CaptionWholeIconBinding.bind(this)
        setOnThrottleClickListener(1500) {
            viewModel.handle(753915)
        }
    }

    @VMProperty(name = 881153)
    fun onReceiveUiDate(date: Variant.Map) {
        // Reads one string field from the map and sets it as the label text.
        val text = date.getString("CaptionWholeButtonUiDataFields_kStringText")
        binding.captionText.text = text
    }

    /**
     * Only writes the flag to the log; no view changes.
     */
    @VMProperty(name = 1059177)
    fun showLimitFreeIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show limit free icon:$show", null, "unknown_file", "unknown_method", 0)
    }
}
