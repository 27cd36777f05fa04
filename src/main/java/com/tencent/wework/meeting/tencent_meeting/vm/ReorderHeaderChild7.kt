/*
 * Moves a container's last child to index 1, just after the first child.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import android.view.ViewGroup

object ReorderHeaderChild7 : (View) -> Unit {
  override fun invoke(container: View) {
    // Moves the last child to index 1
    val viewGroup = container as ViewGroup
    // The container must be a ViewGroup with at least two children; for example, children A, B, C
    // become A, C, B.
    val view = viewGroup.getChildAt(viewGroup.childCount - 1)
    // The view is detached first because addView throws if the view still has a parent.
    viewGroup.removeViewAt(viewGroup.childCount - 1)
    viewGroup.addView(view as View?, 1)
  }
}
