/*
 * Shows a group-admin change notice as a system-info row. When the item's mIsSelfAdded flag is set
 * and the text is non-empty, setContent appends a "check detail" link. setupViews registers this
 * view as the link listener, so tapping the link opens the sub-admin page.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.RoomAdminModificationMessageItem
import unnamed.GroupSettingEngine
import unnamed.IntentExtrasReader
import unnamed.ResourceIds11

/**
 * 显示 群组管理员变更 通知消息的消息条目
 */
class MessageListRoomAdminItemView(context: Context) :
        MessageListSystemInfoItemView<RoomAdminModificationMessageItem>(context) {
    override fun setupViews() {
        super.setupViews()
        contentItemView?.setMessageIntentSpanClickLisener(this)
    }

    override fun getType() = 166

    override fun onIntentSpanClick(intent: Intent?, tag: String?): Boolean {
        // The tag is matched against the same localized string used to build the link. Any other
        // tag returns false, leaving the click unhandled.
        if (TextUtils.equals(tag, WwUtil.getString(ResourceIds11.common_check_detail))) {
            GroupSettingEngine.openSubAdminPage(context, conversationItem)
            return true
        }
        return false
    }

    override fun setContent(content: CharSequence?) {
        var s: CharSequence = content ?: ""
        // Null or empty content gets no link appended.
        if (s.length > 0) {
            messageItem?.let {
                if (it.mIsSelfAdded) {
                    s = TextUtils.concat(content, IntentExtrasReader.buildLinkText(WwUtil.getString(ResourceIds11.common_check_detail)))
                }
            }
        }
        super.setContent(s)
    }
}
