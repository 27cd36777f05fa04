/*
 * An Android view that adds no drawing or layout of its own and takes part in MVVM binding only by
 * reporting a fixed viewModelType of 131.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@SuppressLint("ViewConstructor")
class DialogStatView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
) : View(ctx, attrs, style), MVVMView<StatefulViewModel> {
    override val viewModelType = 131
}
