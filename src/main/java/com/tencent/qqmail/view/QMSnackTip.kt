/*
 * Shows a text tip that becomes visible on each setTip call and hides itself two seconds later.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.ViewIds

class QMSnackTip @JvmOverloads constructor(
    context:Context,
    attrs:AttributeSet?=null,
    defStyleAttr:Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, LayoutIds.snack_tip, this)
    }

    /**
     * Children added without their own params fill the width and wrap their height.
     */
    public override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTip(resid: Int) {
        visibility= View.VISIBLE
        findViewById<TextView>(ViewIds.tip).setText(resid)
        hideDelayed()
    }

    fun setTip(text:String) {
        visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tip).text = text
        hideDelayed()
    }

    fun hideDelayed() {
        // Each call queues its own hide 2000 ms later on the view's message queue. Earlier pending
        // hides are not removed.
        postDelayed({
            visibility = GONE
        }, 2000)
    }
}
