/*
 * Full-width, content-height row that inflates choose_list_wording_item into itself and offers
 * setters for its text and for a click listener on the wording layout.
 */
package com.tencent.wework.choosecontact.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdResWwChooseContact
import unnamed.LayoutResWwChooseContact

class ChooseListWordingItemView(context: Context) : FrameLayout(context) {

    fun setOnWordingClickListener(listener: View.OnClickListener) {
        // The nullable lookup means a layout without wording_layout silently gets no listener.
        findViewById<LinearLayout?>(IdResWwChooseContact.wording_layout)?.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        findViewById<ConfigurableTextView?>(IdResWwChooseContact.wording_text)?.text = text
    }

    init {
        // Set at construction so the row fills the parent's width and wraps its content height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Inflating with this as the root attaches the row's children to the FrameLayout, which is
        // why the setters can find them with findViewById.
        LayoutInflater.from(context).inflate(LayoutResWwChooseContact.choose_list_wording_item, this)
    }
}
