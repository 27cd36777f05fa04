/*
 * View block that replaces a drawable text view's background with the share-and-join button
 * drawable.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.DrawableTextView
import unnamed.AppDrawables

object ShareAndJoinButtonBackground : Function1<DrawableTextView, Unit> {
  override fun invoke(view: DrawableTextView) {
    view.setBackground(WwUtil.getDrawable(AppDrawables.shareAndJoinButtonBackground))
  }
}
