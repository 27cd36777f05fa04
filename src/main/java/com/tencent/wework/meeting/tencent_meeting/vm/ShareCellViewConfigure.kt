/*
 * Gives a share cell view 40 dp top and bottom margins and zero side margins, then runs the
 * button's extra config, if any, so that config can override these margins.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginLeft
import com.tencent.wemeet.sdk.view.setMarginRight
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wework.common.utils.dpToPx

class ShareCellViewConfigure(
    private val buttonParams: MeetingInfoDetailViewModelV2.HeaderButtonParams
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        setMarginLeft(view, dpToPx(0))
        setMarginTop(view, dpToPx(40))
        setMarginRight(view, dpToPx(0))
        setMarginBottom(view, dpToPx(40))
        buttonParams.addConfig?.invoke(view)
    }
}
