/*
 * LinearLayout that inflates the rich editor layout from either constructor and exposes its more
 * button and calendar rich-editor web view.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import unnamed.LayoutRes9
import unnamed.ViewIds13

class RichEditorView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(LayoutRes9.rich_editor_view, this)
    }

    /**
     * Looked up with findViewById on every access rather than cached, so it reflects whatever view
     * currently holds the ID.
     */
    val moreBtn: ConfigurableTextView
        get() = findViewById(ViewIds13.calendar_richeditor_more)

    /**
     * Only valid after initView has inflated the layout, which both constructors do.
     */
    val webView: CalendarRichEditor
        get() = findViewById(ViewIds13.webview)


}
