/*
 * Scroll view that refreshes its attached cell after each resize from one non-empty size to
 * another.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.widget.ScrollView
import unnamed.BaseCell
import unnamed.refreshCell

class EmptyScrollView(context: Context) : ScrollView(context) {

    var cell: BaseCell<*>? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero old size marks the first layout, which is skipped; post runs the refresh after
        // this layout pass.
        if (oldh > 0 && oldw > 0) {
            if (w > 0 && h > 0) {
                post {
                    cell?.refreshCell()
                }
            }
        }
    }
}
