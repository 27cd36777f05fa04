/*
 * Shows a list of strings as one text, joined by a middle dot with a space on each side. An empty
 * list clears the text, and a single item is shown unchanged.
 */
package com.tencent.qqmail.attachment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * only contain text,append '·' when more than one element
 */

class AppendTextview @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setText(arrayList: ArrayList<String>) {
        if (arrayList.size == 0) {
            setText("")
            return
        }

        if (arrayList.size == 1) {
            setText(arrayList[0])
            return
        }

        val stringBuilder = StringBuilder()
        // For a, b, c this builds "a · b · c"; the last item gets no trailing separator.
        arrayList.forEachIndexed { index, s ->
            if (index != arrayList.size - 1) {
                stringBuilder.append(s)
                stringBuilder.append(" \u00b7 ")
            } else {
                stringBuilder.append(s)
            }

        }

        val text = stringBuilder.toString()
        setText(text)
    }
}
