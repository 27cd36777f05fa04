/*
 * Meeting-dialog variant of AttachmentView. Its initView hook fills the view with the dialog
 * layout at full width and wrapped height on the dialog background color, and its file-size hook
 * shows the size text only for a positive size.
 */
package com.tencent.wework.enterprise.todo.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.ViewIds10
import unnamed.ViewUtil

class MeetingDialogAttachmentView : AttachmentView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, ResourceIds17.meetingDialogAttachmentLayout, this)
        setBackgroundColor(WwUtil.getColor(ResourceIds10.attachmentDialogBackground))
    }

    override fun setFileSizeTextVisibility(fileSize: Long) {
        // A size of zero or less hides the text without keeping its space.
        ViewUtil.visibleOrGone(findViewById<TextView>(ViewIds10.fileSizeText), fileSize > 0)
    }

}
