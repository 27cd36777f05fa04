/*
 * Reuses the attendee dialog view and changes only the view-model type it reports, so the same
 * dialog binds to a different view model.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.module.member.view.WebinarAttendeeDialogView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class WebinarAttendeeSearchDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebinarAttendeeDialogView(context, attrs, defStyleAttr) {
    /**
     * Returns the same value as WebinarAttendeeSearchItemView, so the dialog and its rows bind the
     * same view-model type.
     */
    override val viewModelType: Int
        get() = 549381030
}
