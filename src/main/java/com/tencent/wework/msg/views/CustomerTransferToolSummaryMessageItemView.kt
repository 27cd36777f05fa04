/*
 * Shows a customer transfer tool summary as a card message in the message list and opens the
 * migration welcome page when tapped. bindData hands the message's summary payload to the inflated
 * CustomerTransferToolSummaryView. onContentClick gates navigation on the transfer-task switch and
 * on staff status. One statistic is reported on each bind and one on each click.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.widget.Toast
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.CustomerTransferToolSummaryMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.CustomerServiceProvider
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ToastUtil

class CustomerTransferToolSummaryMessageItemView : MessageListBaseItemView<CustomerTransferToolSummaryMessageItem> {
    constructor(context: Context) : super(context) {}

    override fun getType(): Int {
        return 201
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds.CUSTOMER_TRANSFER_TOOL_SUMMARY_RICH_VIEW_LAYOUT
    }

    override fun getContentType(): Int {
        return MessageListBaseItemView.ItemTypes.CUSTOMER_TRANSFER_TOOL_SUMMARY
    }

    override fun onContentClick() {
        super.onContentClick()

        // Reported before any check, so rejected taps are counted too.
        SS.report(79503294, "move_card_staff_click", 1);

        // Copying the property into a local lets the is check smart-cast it.
        val messageItem = messageItem
        if (messageItem is CustomerTransferToolSummaryMessageItem) {
            // The task switch is checked before staff status, so when the task is disabled that
            // toast shows whatever the user's staff status.
            if (!CustomerServiceProvider.getService().isCustomerTransferTaskEnable()) {
                ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_TRANSFER_DISABLED_TOAST), Toast.LENGTH_SHORT)
                return
            }

            if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
                ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_NOT_STAFF_WELCOME_TOAST), Toast.LENGTH_SHORT)
                return
            }

            WwUtil.startActivity(activity, CustomerServiceProvider.getService().obtainCustomerMigrationWelcomeActivityIntent(activity))
        }
    }

    override fun hasBubbleBackground(): Boolean {
        return false;
    }

    override fun bindData(conversationItem: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(conversationItem, item)

        // Counted on every bind, so a recycled view that rebinds the same message reports again.
        SS.report(79503294, "move_card_staff_exposure", 1);

        if (item is CustomerTransferToolSummaryMessageItem) {
            // The cast assumes the content layout inflates a CustomerTransferToolSummaryView; as
            // throws otherwise.
            val richView = getContentView() as CustomerTransferToolSummaryView;
            richView.bindSummary(item.mCustomerTransferToolSummaryMsg);
        }
    }

    override fun isCardStyle(): Boolean {
        return true;
    }
}
