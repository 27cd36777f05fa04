/*
 * A LinearLayout that shows the simultaneous interpretation row of the meeting info and is driven
 * by a stateful view model. After inflation it binds its child layout and forwards throttled
 * clicks on the row to the view model. The stateless init sets the row title. The annotated
 * property then pushes the member count description, arrow visibility and limit-free icon state.
 * onFinishInflate must run before the other two methods, because they read the lateinit binding.
 */
package com.tencent.wemeet.module.siminterpret.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import unnamed.SimInterpretMeetingInfoBinding

@WemeetModule(name = "sim_interpret")
class SimInterpretMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(663104418)

    private lateinit var binding: SimInterpretMeetingInfoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is lateinit, so onStatelessInit or updateSimultaneous would throw if they
        // ran before inflation finished.
        binding = SimInterpretMeetingInfoBinding.bind(this)
        // The throttled listener filters out rapid repeat taps, so the view model gets one handle
        // call per accepted click.
        binding.simInterPret.setOnThrottleClickListener {
            getViewModel().handle(43645397)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.simInterPret.setTableTitleText(value.getString("text_meeting_simultaneous_title"))
    }

    @VMProperty(name = 223842328)
    fun updateSimultaneous(siData: Variant.Map) {
        binding.simInterPret.setDescText(siData.getString("si_member_count_desc"))
        binding.simInterPret.setRightArrowVisible(siData.getBoolean("show_right_arrow"))
        LimitFreeIconUtil.updateForLimitFreeGreen(
            binding.simInterPret.contentView,
            siData.has("is_si_show_limit_free_icon") && siData.getBoolean("is_si_show_limit_free_icon"),
            siData
        )
    }
}
