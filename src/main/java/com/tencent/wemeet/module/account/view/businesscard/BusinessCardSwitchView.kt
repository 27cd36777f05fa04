/*
 * Shows a business card toggle screen with a title, a tip, a labelled switch and a back button,
 * driven by a StatefulViewModel. Methods annotated with VMProperty take values from the view
 * model: onInitData fills the texts and hooks up the switch, onSwitchEnable sets its real state,
 * and closeSwitch closes the hosting fragment. User actions go back through getViewModel().handle
 * with numeric ids.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.DrawableIds
import unnamed.ViewBusinessCardSwitchBinding

@WemeetModule(name = "account")
class BusinessCardSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle),
    MVVMView<StatefulViewModel> {

    /**
     * Inflated with attachToParent true while the view is being constructed, so the layout's root
     * becomes a child of this view and binding is ready before onFinishInflate.
     */
    val binding = ViewBusinessCardSwitchBinding.inflate(LayoutInflater.from(context), this, true)


    @VMProperty(name = 467054)
    fun closeSwitch(value: Variant){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: close business card switch, value = ${value}", null, "unknown_file", "unknown_method", 0)
        closeFragment()
    }

    override val viewModelType: Int get() = 78479111

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.switchBusinessCard.setBackgroundResource(DrawableIds.bgBusinessCardSwitch)
        // The switch stays checked and locked until onSwitchEnable supplies the stored value and
        // unlocks it. onFinishInflate runs only when the view is inflated from XML.
        binding.switchBusinessCard.enableCheckBox(false)
        binding.switchBusinessCard.setCheck(true)
        binding.ivBusinessCardSwitchPageBack.setOnThrottleClickListener {
            getViewModel().handle(229395)
        }
    }

    // 1 when the switch is checked, 2 otherwise
    fun toSwitchValue(isChecked: Boolean) = if(isChecked) 1 else 2

    private fun onCheckBoxClicked(view: View) {
        // Reads isChecked at click time and sends it as is_switch: checked gives 1, unchecked
        // gives 2.
        getViewModel().handle(706866, Variant.ofMap("is_switch" to toSwitchValue(binding.switchBusinessCard.isChecked())))

    }

    @VMProperty(name = 206050)
    fun onInitData(data: Variant.Map){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=${data}", null, "unknown_file", "unknown_method", 0)
        binding.tvBusinessCardSwitchTitle.text = data.getString("BusinessCardSwitchDataFields_kStringTitle")
        binding.tvBusinessCardSwitchTip.text = data.getString("BusinessCardSwitchDataFields_kStringTip")
        binding.switchBusinessCard.setTitle(data.getString("BusinessCardSwitchDataFields_kStringContent"))
        // The listener is attached here, not in onFinishInflate, so switch clicks reach the view
        // model only after init data has arrived.
        binding.switchBusinessCard.setCheckBoxClickListener{
            onCheckBoxClicked(it)

        }

    }

    @VMProperty(name = 122565)
    fun onSwitchEnable(enable: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable=$enable", null, "unknown_file", "unknown_method", 0)
        binding.switchBusinessCard.setCheck(enable.asBoolean())
        binding.switchBusinessCard.enableCheckBox(true)
    }

    fun closeFragment(){
        try {
            // The cast throws if the activity is not a BaseBottomSheetFragment.Host. That
            // exception, and any other Exception from close, is only logged and not rethrown.
            BusinessCardSwitchFragment.close(getActivity() as BaseBottomSheetFragment.Host)
        }catch (e: Exception){
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: close business card switch, e=${e}", null, "unknown_file", "unknown_method", 0)
        }
    }
}
