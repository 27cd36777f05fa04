/*
 * A group-send view variant with a 209715200-byte (200 MB) file limit and a fixed attachment hint
 * text. The video hint follows the open canSend, which returns true unless a subclass overrides
 * it.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes8

open class CustomerServiceGroupSendMsgViewWithFile(context: Context, attrs: AttributeSet) : CustomerServiceCreateGroupSendMsgView2(context, attrs) {
    override fun getFileLimit() = 209715200L
    open fun canSend() = true
    override fun shouldShowVideoHint() = canSend()

    override fun getAttachHintText(): String? {
        return WwUtil.getString(StringRes8.attach_hint_text)
    }

}
