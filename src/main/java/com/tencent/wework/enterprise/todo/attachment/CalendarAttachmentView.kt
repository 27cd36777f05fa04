/*
 * Reuses AttachmentView's binding for an item built from the calendar attachment layout.
 */
package com.tencent.wework.enterprise.todo.attachment

import android.content.Context
import android.util.AttributeSet
import unnamed.LayoutIds

class CalendarAttachmentView : AttachmentView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Replaces the base initView, so the base background drawable is not applied.
     */
    override fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        inflate(context, LayoutIds.calendarAttachmentLayout, this)
    }
}
