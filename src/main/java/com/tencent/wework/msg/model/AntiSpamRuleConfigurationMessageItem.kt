/*
 * Shows an anti-spam rule configuration notification in a chat. The title is built from string
 * resources, and the rule name comes from the protobuf entity that parseMessage produces from the
 * raw bytes.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import unnamed.ContentResult
import unnamed.StringRes

class AntiSpamRuleConfigurationMessageItem : MessageItem<WwCrmRoom.CRMAntiSpamRuleRoomConfigNotifMsg>() {

    override fun doRefreshContent(): ContentResult {
        return ContentResult().apply { setTitle(headerTitle) }
    }


    val headerTitle: String
        get() {

            val consoleParam1 = WwUtil.getResourceString(StringRes.role_name)
            // The resolved role name fills the placeholder in the header title template.
            val consoleParam2 = WwUtil.getString(StringRes.msg_head_title, consoleParam1)

            return consoleParam2
        }

    val ruleName: String
        get() {
            // Empty when no entity has been parsed or its rulename is null.
            return messageEntity?.rulename?: ""
        }

    // 从二进制parse成pb
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwCrmRoom.CRMAntiSpamRuleRoomConfigNotifMsg.parseFrom(originalData)
    }

    // 给item构造测试数据
    override fun buildMockData(): WwCrmRoom.CRMAntiSpamRuleRoomConfigNotifMsg {
        return WwCrmRoom.CRMAntiSpamRuleRoomConfigNotifMsg().also {
            it.rulename = "我们看一下测试规则"
        }
    }

    /**
     * Returns the same view type for incoming and outgoing messages.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        return 216
    }
}
