/*
 * Shows a card for a DismissSucceedCardMessageItem with its hint, title and content, plus a
 * greeting button that disables itself once the item's welcome has been sent. initViews squares
 * the card's corners and sets its padding. bindData fills the views through getCachedView and
 * attaches a SayHelloClickListener holding the bound item. A tap on the card first requires the
 * user to be the self customer server, then opens one of two detail screens depending on whether
 * the item has succeeded. Both the tap and the greeting cast the view's context to Activity, so
 * the view must be created with one.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.DismissSucceedCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import unnamed.CustomerServiceProvider
import unnamed.Logger3
import unnamed.NoOpSuccessCallback
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4

class MessageListDismissSucceedCardItemView(context: Context?) : MessageListBaseItemView<DismissSucceedCardMessageItem>(context) {
    override fun getContentLayoutId(): Int {
        return ResourceIds6.dismiss_succeed_card_item
    }

    override fun getItemStyle(): Int {
        return MessageListBaseItemView.ResourceIds.STYLE_CARD
    }

    override fun initViews() {
        super.initViews()

        // change paddings
        val marinX = WwUtil.dip2px(10F)
        val marinY = WwUtil.dip2px(5F)
        (this.getContentView() as? ViewGroupLayoutHelper.LayoutStyle2)?.let {
            it.setRoundCornerBorder(0)
            it.setClipType(4, false)
        }
        this.setPadding(marinX, marinY, marinX, marinY * 2)
    }

    override fun getType(): Int {
        return 260
    }

    override fun isCardStyle(): Boolean {
        return true
    }

    override fun onItemClick() {
        // Base handling runs first, even when the check below then stops with a toast.
        super.onItemClick()

        val customerService = CustomerServiceProvider.getCustomerService()
        if (!customerService.isSelfCustomerServer()) {
            ToastUtil2.toastRes(ResourceIds11.no_admin_hint)
            return
        }

        // hasSuccessed picks the screen. Both screens receive the entity, conversation id and
        // remote id, and the detail screen also receives the card title and content.
        if (isSucceed()) {
            SS.customerServiceReporter.report("independent_quit_corp_card_customer_detail")
            CustomerServiceProvider.getCustomerService().startResignFinishActivity(context as Activity, -1, (messageItem as DismissSucceedCardMessageItem).messageEntity as WwRichmessage.SucceedCardMsg, messageItem.conversationId, messageItem.remoteId)
        } else {
            SS.customerServiceReporter.report("independent_quit_corp_card_group_detail")
            CustomerServiceProvider.getCustomerService().startResignDetailActivity(context as Activity, -1, (messageItem as DismissSucceedCardMessageItem).messageEntity as WwRichmessage.SucceedCardMsg, messageItem.conversationId, (messageItem as DismissSucceedCardMessageItem).remoteId, messageItem.cardTitle, messageItem.cardContent)
        }
    }

    override fun bindData(item: ConversationItem?, msgItem: MessageItem<*>?) {
        super.bindData(item, msgItem)

        if (msgItem == null || msgItem !is DismissSucceedCardMessageItem) {
            return
        }
        val cardItem: DismissSucceedCardMessageItem = msgItem

        // hint
        (getCachedView(ViewIds4.message_list_successed_card_hint) as ConfigurableTextView).let {
            it.text = cardItem.cardHint
        }

        // title
        (getCachedView(ViewIds4.message_list_successed_card_title) as ConfigurableTextView?)?.let {
            it.text = cardItem.cardTitle
        }

        // content
        (getCachedView(ViewIds4.message_list_successed_card_content) as ConfigurableTextView?)?.let {
            it.text = cardItem.cardContent
        }

        // send say hello msg
        (getCachedView(ViewIds4.succeed_card_say_hello) as ConfigurableTextView).let {
            // The label and its container are both disabled once a welcome is sent, and the label
            // swaps text. For example, hasSendWelcome = true shows the sent text on a button that
            // cannot be pressed.
            it.isEnabled = !cardItem.hasSendWelcome
        }
        (getCachedView(ViewIds4.succeed_card_say_hello_container) as BaseLinearLayout).let {
            it.isEnabled = !cardItem.hasSendWelcome
        }

        (getCachedView(ViewIds4.succeed_card_say_hello) as ConfigurableTextView).let {
            it.text = WwUtil.getString(if (cardItem.hasSendWelcome) ResourceIds11.succeed_card_welcome_sent else ResourceIds11.succeed_card_say_hello)
        }

        (getCachedView(ViewIds4.succeed_card_say_hello_container) as BaseLinearLayout).setOnClickListener(SayHelloClickListener(cardItem, this))
        Logger3.info("DismissSucceedCardMessageItem", "updateDataItem", "cardItem.hasSendWelcome:", cardItem.hasSendWelcome)
    }

    fun isSucceed(): Boolean {
        // False when no item is bound.
        return messageItem != null && messageItem.hasSuccessed
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Caches views by id in the same way as the other card views, and an id whose lookup returned
     * null is searched again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View?>(id)
            viewCache!![id] = view
        }
        return view
    }

    private class SayHelloClickListener(private val item: DismissSucceedCardMessageItem, private val owner: MessageListDismissSucceedCardItemView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // chatType 2 reports the customer event; every other value reports the group event.
            if (item.chatType == 2) {
                SS.customerServiceReporter.report("independent_quit_corp_card_customer_sayhi_out")
            } else {
                SS.customerServiceReporter.report("independent_quit_corp_card_group_sayhi_out")
            }

            // The result goes to NoOpSuccessCallback, and nothing in this listener updates
            // hasSendWelcome or the button state.
            CustomerServiceProvider.getCustomerService().sendSucceedWelcomeMsg(owner.context as Activity, item.sendWelcomeTitle, item.getRemoteId(), item.chatType, NoOpSuccessCallback)
        }
    }
}
