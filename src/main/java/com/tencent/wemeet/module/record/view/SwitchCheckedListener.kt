/*
 * Passes every auto-record switch toggle to the given view's view model as a boolean payload,
 * without changing any UI locally.
 */
package com.tencent.wemeet.module.record.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

internal class SwitchCheckedListener(private val view: RecordScheduleFragmentView) : WMSwitch.OnCheckedChangedListener {

    override fun onCheckChanged(isChecked: Boolean) {
        view.getViewModel().handle(1004528902, Variant.ofBoolean(isChecked))
    }
}
