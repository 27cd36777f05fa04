/*
 * Binds this invite setting view to the view model selected by its metadata and passes help text
 * and dismiss listeners on to the hosting activity. Help bubbles only appear when that activity
 * implements ActivityBubbleTips; otherwise both calls silently do nothing.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.ActivityBubbleTips

@WemeetModule(name = "invite")
class InviteSettingWeworkViewSchedule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : InviteSettingWeworkViewBase(context, attrs, defStyleAttr) {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(301648988)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * A safe cast is used, so a host activity without bubble-tip support simply gets no tip
     * instead of a crash.
     */
    override fun onShowHelpText(anchor: View, text: String) {
        (getActivity() as? ActivityBubbleTips)?.show(anchor, text)
    }

    override fun setDismissListener(listener: () -> Unit) {
        (getActivity() as? ActivityBubbleTips)?.setDismissListener(listener)
    }
}
