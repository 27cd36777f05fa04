/*
 * Shows a plain text followed by a tappable trailing segment: setText appends the link text after
 * the main content, covers only the appended range with a ListenerClickableSpan carrying the given
 * listener, and installs LinkMovementMethod so taps on the text can reach that span.
 */
package com.tencent.wework.enterprise.todo.qymail.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.ListenerClickableSpan
import unnamed.ResourceIds10

class WwExtraClickableTextView : TextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {

    }

    fun setText(mainContent: String, linkText: String, onClickListener: View.OnClickListener?) {
        val spannableStringBuilder = SpannableStringBuilder(mainContent)
        // The span starts where mainContent ends; with "Due " and "Edit", start is 4 and the span
        // covers 4 to 8, so only the appended text reacts.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(linkText)
        spannableStringBuilder.setSpan(ListenerClickableSpan(
                this@WwExtraClickableTextView.context,
                onClickListener), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        super.setText(spannableStringBuilder)
        // Without a movement method the TextView would not route touches to the span.
        setMovementMethod(LinkMovementMethod.getInstance())
        setHighlightColor(WwUtil.getColor(ResourceIds10.linkHighlightColor))
    }
}
