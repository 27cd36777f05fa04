/*
 * Inflates the bottom-tips layout into this view at full width and wrapped height. Callers can
 * then attach a click listener to its button.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import unnamed.LayoutIds
import unnamed.ViewIds

class MailListBottomTipsView(context: Context) : LinearLayout(context) {

    var contentView: LinearLayout

    init {
        contentView = View.inflate(context, LayoutIds.mail_list_bottom_tips_view, null) as LinearLayout
        this.addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The button is looked up again on each call. Passing null clears any earlier listener.
     */
    fun setButtonClickListener(l: OnClickListener?) {
        contentView.findViewById<Button>(ViewIds.bottom_tips_button).setOnClickListener(l)
    }
}
