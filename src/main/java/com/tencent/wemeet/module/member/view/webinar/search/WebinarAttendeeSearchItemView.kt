/*
 * Reuses the attendee row view and changes two things: the view-model type it reports and the menu
 * it opens when a row's menu is requested.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
class WebinarAttendeeSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebinarAttendeeItemView(context, attrs, defStyleAttr) {
    /**
     * Returns the same type as WebinarAttendeeSearchDialogView reports.
     */
    override val viewModelType: Int
        get() = 549381030

    /**
     * Sends the row menu to the controller's search-menu dialog rather than the inherited
     * behavior, passing the row index through unchanged.
     */
    override fun showItemMenu(controller: WebinarMembersController, index: Variant) {
        controller.showAttendeeSearchMenuDialog(index)
    }
}
