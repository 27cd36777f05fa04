/*
 * Shows a customer transfer statistics message as a system-notice bubble, with quoting turned off.
 * The bubble's content view draws the figures. bindData hands the item's statistic message to that
 * view. A tap opens the customer migration statistics screen only when the statistic type is 1.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.CustomerTransferStatisticMessageItem
import com.tencent.wework.msg.model.MessageItem
import unnamed.CustomerServiceProvider
import unnamed.LayoutIds

class MessageListCustomerTransferStatisticItemView(context: Context) : MessageListBaseItemView<CustomerTransferStatisticMessageItem>(context) {
    override fun getType(): Int {
        return 200
    }

    override fun hasBubbleBackground(): Boolean {
        return true
    }

    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.SYSTEM_NOTIFY
    }

    override fun allowsQuoting(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.message_list_customer_transfer_statistic_item
    }

    override fun applyClipType() {
        super.applyClipType()
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)
        if (messageItem is CustomerTransferStatisticMessageItem) {
            // The layout root must be a CustomerTransferStatisticView; otherwise this cast throws
            // ClassCastException.
            val customerTransferStatisticView = getContentView() as CustomerTransferStatisticView
            customerTransferStatisticView.bindStatistic(messageItem.mCustomerTransferStatisticMsg)
        }
    }

    override fun onContentClick() {
        // The parent's click handling runs first, and any statistic type other than 1 stops after
        // it.
        super.onContentClick()
        if (messageItem is CustomerTransferStatisticMessageItem && messageItem.mCustomerTransferStatisticMsg.statisticType == 1) {
            WwUtil.startActivity(
                getContext(), CustomerServiceProvider.getCustomerService()
                    .obtainCustomerMigrationStatisticActivityIntent(getContext())
            )
        }
    }
}
