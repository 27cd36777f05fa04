/*
 * Function object that sets the given EmptyView to GONE, so it takes no layout space.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.view.View
import com.tencent.wework.common.views.EmptyView

internal object EmptyViewVisibilityGone : (EmptyView) -> Unit {
    override fun invoke(emptyView: EmptyView) {
        emptyView.visibility = View.GONE
    }

}
