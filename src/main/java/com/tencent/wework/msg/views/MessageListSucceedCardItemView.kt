/*
 * Renders the card for a succeeded-card message and picks its header, icon, statistics keys and
 * tap destination from the message's contentType and the entity's catrdType. A contentType of 548
 * marks a quit-waiter (resignation) card and 577 a distribution card. For distribution cards,
 * catrdType 6 and 7 mean takeover and follower group cards; catrdType 1 or 2 marks an owner card.
 * bindData sets the texts and header, then reports an exposure. onItemClick reports a click and
 * opens either a group-distribution list screen or, after two permission checks, the resignation
 * distribution detail screen.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View

import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.customerservice.workresignation.vm.GroupDistributedNewOwnerNotifyViewModel
import com.tencent.wework.customerservice.workresignation.vm.GroupDistributedNewOwnerNotifyViewModel_Param
import com.tencent.wework.customerservice.workresignation.vm.GroupDistributedOldOwnerNotifyViewModel
import com.tencent.wework.customerservice.workresignation.vm.GroupDistributedOldOwnerNotifyViewModel_Param
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.SucceedCardMessageItem
import com.tencent.wework.statistics.SS

import unnamed.BaseStringUtil
import unnamed.DrawableRes2
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4

/**
 * 消息面板中成功卡片消息的ItemView.
 */
class MessageListSucceedCardItemView(context: Context?)
    : MessageListBaseItemView<SucceedCardMessageItem>(context) {

    override fun getLayoutType(): Int = MessageListBaseItemView.LayoutType.CARD
    override fun getType(): Int = 198

    override fun getContentLayoutId(): Int = ResourceIds6.message_list_succeed_card_item

    override fun initViews() {
        super.initViews()

        val halfPadding = WwUtil.dp2px(5.0f)
        val padding = WwUtil.dp2px(10.0f)

        (getContentView() as? ViewGroupLayoutHelper.LayoutStyle2)?.apply {
            setRoundCornerBorder(0)
            setClipType(4, false)
        }
        // Sides get 10dp, top 5dp and bottom halfPadding*2, i.e. 10dp, each converted to pixels by
        // dp2px.
        setPadding(padding, halfPadding, padding, halfPadding * 2)


        // Default header text, set once here; bindData overwrites it for resignation and
        // distribution cards. The !! throws if the layout lacks the header view.
        findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_header_view)!!.text = BaseStringUtil.getString(ResourceIds11.succeed_card_header_title)
    }

    override fun bindData(conversation: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(conversation, item)
        // Any other item type stops here after the base bind and skips all card-specific binding
        // below.
        val succeedCardMessageItem = (item as? SucceedCardMessageItem)?:return
        findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_title_view)?.text = succeedCardMessageItem.cardTitle

        findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_content_view)?.text = succeedCardMessageItem.cardContent

        // Header text and icon follow contentType: 548 gets the resignation title and icon,
        // anything else the default title and icon.
        findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_header_view)?.run {
            text = if (isQuitWaiterCard()) {
                BaseStringUtil.getString(ResourceIds11.succeed_card_resignation_header_title)
            } else {
                BaseStringUtil.getString(ResourceIds11.succeed_card_header_title)
            }
        }
        findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_header_view)?.run {
            setCompoundDrawablesWithIntrinsicBounds(
                    WwUtil.getDrawable(if (isQuitWaiterCard()) DrawableRes2.succeed_card_resignation_icon else DrawableRes2.succeed_card_header_icon),
                    null, null, null)
        }

        // 离职分配的推送不需要显示，没有上面的图标
        if (isDistributionCard()) {
            // 577 overrides the header set above: it uses the resignation title and clears all
            // four compound drawables, so no icon shows.
            findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_header_view)?.text = BaseStringUtil.getString(ResourceIds11.succeed_card_resignation_header_title)
            findCachedView<ConfigurableTextView>(ViewIds4.message_list_successed_card_header_view)?.run {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }


        // Exposure is reported on every bindData call for a distribution card: catrdType 6 reports
        // the takeover key, 7 the follower key, and any other value nothing.
        if (!isQuitWaiterCard() && isDistributionCard()) {
            if (isTakeoverGroupCard()) {
                SS.reportByKey(79505857, "group_takeover_staff_push_exposure", 1)
            } else if (isFollowerGroupCard()) {
                SS.reportByKey(79505857, "group_follower_staff_push_exposure", 1)
            }
        }
    }

    /**
     * These predicates read messageItem, not the bindData argument, and give false when it or its
     * entity is null.
     */
    fun isDistributionCard() = messageItem?.contentType == 577

    fun isTakeoverGroupCard(): Boolean {
        return messageItem?.messageEntity?.catrdType == 6
    }

    fun isFollowerGroupCard(): Boolean {
        return messageItem?.messageEntity?.catrdType == 7
    }

    // 是否是离职消息
    fun isQuitWaiterCard() = messageItem?.contentType == 548


    override fun onItemClick() {
        super.onItemClick()

        // Distribution cards with catrdType 6 or 7 open a group list screen with the card entity
        // as parameter; other catrdType values do nothing beyond the base click. The cast to
        // SucceedCardMsg throws if the entity is another type.
        if (isDistributionCard()) {
            if (isTakeoverGroupCard()) {
                SS.reportByKey(79505857, "group_takeover_staff_push_click", 1)
                GroupDistributedNewOwnerNotifyViewModel_Param().also { param ->
                    param.cardMsg = messageItem.messageEntity as WwRichmessage.SucceedCardMsg
                    CommonDataListFragment.start(context,
                            GroupDistributedNewOwnerNotifyViewModel::class.java) { param }
                }

            } else if (isFollowerGroupCard()) {
                SS.reportByKey(79505857, "group_follower_staff_push_click", 1)
                GroupDistributedOldOwnerNotifyViewModel_Param().also { param ->
                    param.cardMsg = messageItem.messageEntity as WwRichmessage.SucceedCardMsg
                    CommonDataListFragment.start(context,
                            GroupDistributedOldOwnerNotifyViewModel::class.java) { param }
                }
            }
        } else {
            // Every other card first needs the corp to allow external friends and the current user
            // to be a customer server. Failing either check shows the same no-permission toast and
            // returns before any report or navigation.
            val enterprise = IEnterpriseMgr.get()
            if (!enterprise.isCorpAllowOutFriend) {
                ToastUtil2.showToast(ResourceIds11.succeed_card_no_permission_tip)
                return
            }

            val customerService = ICustomerService.get()
            if (!customerService.isSelfCustomerServer) {
                ToastUtil2.showToast(ResourceIds11.succeed_card_no_permission_tip)
                return
            }

            // Resignation cards report one of four keys, chosen by owner status and done state;
            // e.g. catrdType 2 with hasSuccessed false reports takeover_staff_push_click. Other
            // cards use count reports instead.
            if (isQuitWaiterCard()) {
                // 离职的
                if (isOwnerCard()) {
                    if (isSucceeded()) {
                        SS.reportByKey(79505857, "takeover_staff_done_push_click", 1)
                    } else {
                        SS.reportByKey(79505857, "takeover_staff_push_click", 1)
                    }
                } else {
                    if (isSucceeded()) {
                        SS.reportByKey(79505857, "follower_staff_done_push_click", 1)
                    } else {
                        SS.reportByKey(79505857, "follower_staff_push_click", 1)
                    }
                }
            } else {
                if (isSucceeded()) {
                    SS.reportCount(SS.EmCountReportItem.QUIT_WAITER_DISTRIBUTION_DONE_CARD_CLICK, 1)
                } else {
                    SS.reportCount(SS.EmCountReportItem.QUIT_WAITER_DISTRIBUTION_CARD_CLICK, 1)
                }
            }

            // The last argument is true only for contentType 548, so the detail screen is told
            // whether a resignation card opened it.
            ICustomerService.get().startResignationDistributionDetailActivity(context,
                    messageItem.messageEntity as WwRichmessage.SucceedCardMsg, messageItem.conversationId, isQuitWaiterCard())
        }



    }


    // 卡片消息是否已成功
    fun isSucceeded() : Boolean {
        // A missing item counts as not succeeded.
        val item = messageItem ?: return false
        return item.hasSuccessed
    }

    /**
     * True only for catrdType 1 or 2; any other value, or a null item or entity, gives false, and
     * the click handling then reports it as a follower card.
     */
    fun isOwnerCard() =  messageItem?.messageEntity?.catrdType == 1
            || messageItem?.messageEntity?.catrdType == 2

    // 缓存findViewById的结果
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the cache lazily. A null lookup is stored but searched again next time, because null
     * counts as a miss.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T? = ((viewCache ?: HashMap<Int, View?>().also { viewCache = it })[id] ?: findViewById<View>(id).also { viewCache!![id] = it }) as T?
}
