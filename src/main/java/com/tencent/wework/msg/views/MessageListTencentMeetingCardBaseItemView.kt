/*
 * Draws a meeting-card chat message and turns taps on it into meeting actions. bindData calls
 * bindViewData, which fills the title, state text, icon, top background, the tips and join-button
 * area, and a row of avatars from the message's card entity. For item status 2 it also redraws
 * from locally cached card data and schedules a server refresh 300 ms later; when that refresh
 * succeeds, the cache is reloaded and the card rebound. avatarSpacing is state shared by several
 * members: the two adjust methods set it, and the avatar, more and add views read it when they are
 * built, so the adjust call must come before those views are created. All view lookups go through
 * findViewCached, which subclasses override with their own map.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPxFloat
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.getStringRes as toResString
import com.tencent.wework.common.utils.toUnsignedString
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.WaitingDotView
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.IMeeting
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MeetingJoinBtnStatus
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.TencentMeetingCardMessageItem
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.updateMessageInfoWithMeetingCard
import org.jdeferred.Promise
import unnamed.AppColors
import unnamed.AppDrawables
import unnamed.AppStrings
import unnamed.ImageUtils
import unnamed.ColorUtil
import unnamed.DialogUtil
import unnamed.EnterMeetingParam
import unnamed.Logger
import unnamed.MarkInfoHighlighter
import unnamed.MessageDebugUtil
import unnamed.MessageStatusUtil
import unnamed.TaskScheduler
import unnamed.TencentMeetingCardBtnData
import unnamed.ThreadUtil
import unnamed.ViewIds
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.suspendCoroutine
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingNativeCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.DrawableRes2
import unnamed.ItemHolder
import unnamed.MeetingManager
import unnamed.ResourceIds11
import unnamed.ToastUtil2

abstract class MessageListTencentMeetingCardBaseItemView : MessageListCommonItemView<TencentMeetingCardMessageItem> {
    /**
     * Guards the asynchronous meeting-info request so only one runs per view. It is set just
     * before the request and cleared in the promise's always block, or in the catch block if
     * getting the promise throws.
     */
    private var meetingCodeSyncing = false
    /**
     * Set while bindCardBtnData shows the status-1 pending layout. On a later status-2 pass, a
     * true value blocks the switch back to the join button until IMeeting reports the user is in a
     * meeting.
     */
    private var showingInMeetingState = false
    /**
     * Lazily created map from view id to looked-up view. A null result is stored too, but it reads
     * back as a miss, so that id is searched again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * One shared Runnable, so each status-2 bind schedules the same refreshMeetingCardInfo task.
     */
    private val refreshRunnable = Runnable { refreshMeetingCardInfo() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    abstract override fun getType(): Int

    override fun getMoreOperationTypes(): IntArray = intArrayOf(101, 108, 105, 127, 999)

    override fun isCardStyle(): Boolean = true

    /** The card's hook for an event about its holder; the card itself does nothing with it. */
    open fun onTPFEvent(lq: ItemHolder?) {
    }

    /**
     * Long press is off for status 1, the same status for which onItemClick returns early and
     * bindViewData makes the card layout non-clickable.
     */
    override fun isLongClickEnabled(): Boolean {
        return itemStatus != 1
    }

    /**
     * Both highlight views are found with non-safe casts, so the content layout must contain a
     * BaseLinearLayout top layout and a BaseRelativeLayout bottom layout, or this throws.
     */
    override fun getHighlightViews(): MutableList<View> {
        val view = findViewCached(ViewIds.tencent_meeting_card_top_layout) as BaseLinearLayout
        return mutableListOf(
                view,
                findViewCached(ViewIds.tencent_meeting_card_bottom_layout) as BaseRelativeLayout)
    }

    override fun useCardLayout(): Boolean {
        return true
    }

    /**
     * For status 2, the card is redrawn at once from cached card data. A network refresh follows
     * 300 ms later; if it succeeds it calls refreshCardFromCache again, which posts another
     * bindViewData.
     */
    override fun bindData(item: ConversationItem?, item1: MessageItem<*>?) {
        super.bindData(item, item1)
        bindViewData()
        if (itemStatus == 2) {
            // 强制刷新之后的数据
            refreshCardFromCache()

            // Status 1 and 3 cards skip both the cache read and the delayed refresh.
            TaskScheduler.schedule(refreshRunnable, 300)
        }
    }

    /**
     * Rebuilds the whole card from messageItem in fixed order: title, state text, icon and
     * backgrounds chosen by meetingState, button area, then a member row that is emptied and
     * refilled. It runs on every bind and again after each cache refresh, so every branch sets
     * visibility explicitly rather than relying on earlier values.
     */
    private fun bindViewData() {
        // The card layout takes clicks unless the item status is 1.
        findViewCached(ViewIds.tencent_meeting_card_layout)?.isClickable = itemStatus != 1

        // tms圈人标识
        val markInfo = (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.markInfo
        // When the entity has mark info, the title becomes MarkInfoHighlighter's output for the
        // content, with an empty string standing in for null content. Otherwise the content is set
        // as plain text.
        if (markInfo != null) {
            (findViewCached(ViewIds.tencent_meeting_card_title) as? TextView)?.let {
                it.text = MarkInfoHighlighter.applyMarks(
                        findViewCached(ViewIds.tencent_meeting_card_title) as ConfigurableTextView,
                        messageItem?.content ?: "",
                        (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.markInfo,
                        2)
            }
        } else {
            (findViewCached(ViewIds.tencent_meeting_card_title) as? TextView)?.run {
                this.text = messageItem?.content
            }
        }
        // Statuses 1 and 3 show the card_pending_state text in pending_gray. Any other status
        // takes text and color from mMeetingState. If that is null, the state view keeps whatever
        // it showed before.
        when(itemStatus) {
            1, 3 -> {
                (findViewCached(ViewIds.tencent_meeting_card_state) as? TextView)?.run {
                    this.text = WwUtil.getString(AppStrings.card_pending_state)
                }

                (findViewCached(ViewIds.tencent_meeting_card_state) as? TextView)?.run {
                    this.setTextColor(WwUtil.getColor(AppColors.pending_gray))
                }
            }
            else -> {
                messageItem?.mMeetingState?.let {
                    (findViewCached(ViewIds.tencent_meeting_card_state) as? TextView)?.run {
                        this.text = it.text
                    }
                    (findViewCached(ViewIds.tencent_meeting_card_state) as? TextView)?.run {
                        this.setTextColor(it.textColor)
                    }
                }
            }
        }

        // A missing entity counts as meetingState 3, which this code treats as ended, so a card
        // without data is drawn in the ended style.
        val meetingState = (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingState ?: 3

        // Ended style: gray icon tint and top background, tips, join button and pending layout
        // hidden, ended hint shown. bindCardBtnData is not called on this path, so nothing posted
        // later overrides these visibilities from here.
        if ((messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingState ?: 3 == 3) {
            (findViewCached(ViewIds.tencent_meeting_card_icon) as? ImageView)?.run {
                this.background = ImageUtils.tintDrawable(WwUtil.getDrawable(AppDrawables.meeting_card_icon), WwUtil.getColor(AppColors.ended_icon))
            }
            (findViewCached(ViewIds.tencent_meeting_card_top_layout) as? BaseLinearLayout)?.run {
                this.background = WwUtil.getDrawable(AppDrawables.gray_top_background)
            }
            (findViewCached(ViewIds.tencent_meeting_card_tips) as? TextView)?.run {
                this.visibility = View.GONE
            }
            (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.run {
                this.visibility = View.GONE
            }
            (findViewCached(ViewIds.tencent_meeting_card_pending_layout) as? LinearLayout)?.run {
                this.visibility = View.GONE
            }
            (findViewCached(ViewIds.tencent_meeting_card_hint) as? TextView)?.run {
                this.visibility = View.VISIBLE
                this.text = WwUtil.getString(AppStrings.meeting_ended_hint)
            }
        } else {
            // Icon tint for a meeting that has not ended: pending_gray for statuses 1 and 3,
            // active_icon for everything else.
            when (itemStatus) {
                1, 3 -> {
                    (findViewCached(ViewIds.tencent_meeting_card_icon) as? ImageView)?.run {
                        this.background = ImageUtils.tintDrawable(WwUtil.getDrawable(AppDrawables.meeting_card_icon), WwUtil.getColor(AppColors.pending_gray))
                    }
                }
                else -> {
                    (findViewCached(ViewIds.tencent_meeting_card_icon) as? ImageView)?.run {
                        this.background = ImageUtils.tintDrawable(WwUtil.getDrawable(AppDrawables.meeting_card_icon), WwUtil.getColor(AppColors.active_icon))
                    }
                }
            }

            // Status 3 keeps the gray top background even while the meeting is running. Other
            // statuses use the new-style or regular background, chosen by WwUtil.isNewStyle().
            if (itemStatus == 3) {
                (findViewCached(ViewIds.tencent_meeting_card_top_layout) as? BaseLinearLayout)?.run {
                    this.background = WwUtil.getDrawable(AppDrawables.gray_top_background)
                }
            } else {
                if(WwUtil.isNewStyle()){
                    (findViewCached(ViewIds.tencent_meeting_card_top_layout) as? BaseLinearLayout)?.run {
                        this.background = WwUtil.getDrawable(AppDrawables.alt_top_background)
                    }
                } else {
                    (findViewCached(ViewIds.tencent_meeting_card_top_layout) as? BaseLinearLayout)?.run {
                        this.background = WwUtil.getDrawable(AppDrawables.top_background)
                    }
                }
            }

            // 绑定四状态按钮情况
            if(messageItem.isMeetingHolding()){
                // Both branches bind the same tips and button data. The second branch also
                // refreshes the local meeting code when the user is in a meeting.
                bindCardBtnData(
                        (messageItem as? TencentMeetingCardMessageItem)?.mMeetingTips,
                        (messageItem as? TencentMeetingCardMessageItem)?.mMeetingBtnData)
            } else {
                // Binds with the current tips first. If the meeting-code sync below succeeds, tips
                // are recomputed and bound a second time.
                bindCardBtnData(
                        (messageItem as? TencentMeetingCardMessageItem)?.mMeetingTips,
                        (messageItem as? TencentMeetingCardMessageItem)?.mMeetingBtnData)
                // 自己在会中时同步本地会议码
                if (!meetingCodeSyncing &&
                        this.itemStatus == 2 &&
                        meetingState != 3 &&
                        IMeeting.get().isInMeeting) {
                    // Sync runs only when no sync is pending, the status is 2, the meeting is not
                    // ended, and IMeeting reports the user in a meeting. IMeeting's state is read
                    // without comparing it to this card's meeting id.
                    try {
                        // The flag is raised before the request starts, so a rebind while the
                        // promise is pending does not start a second request.
                        meetingCodeSyncing = true

                        // tmInfoAsync is cast unchecked to a Promise resolving to a Bundle.
                        val promise = IMeeting.get().tmInfoAsync as Promise<Bundle, java.lang.Exception, Void>

                        // The always block runs on both resolve and reject and clears the guard
                        // either way. On resolve, meeting_code is read (empty if absent) and
                        // stored here and in messageItem. Then, through ThreadUtil, the tips are
                        // recomputed and the button area rebound.
                        promise.always { state, bundle, _ ->
                            if (state == Promise.State.RESOLVED) {
                                localMeetingCode = bundle?.getString("meeting_code", "") ?: ""
                                messageItem?.mLocalMeetingCode = localMeetingCode // 同步MessageItem中的引用

                                ThreadUtil.post(Runnable {
                                    messageItem?.updateMeetingTips() // 重新获取Tips文案
                                    bindCardBtnData(
                                            messageItem?.mMeetingTips,
                                            messageItem?.mMeetingBtnData)
                                })
                                Logger.info("MessageListTencentMeetingCardBaseItemView", "sync meeting code success", localMeetingCode, meetingCode)
                            } else {
                                Logger.info("MessageListTencentMeetingCardBaseItemView", "onAlways ", "tencent meeting info promise error")
                            }

                            meetingCodeSyncing = false
                        }
                    } catch (e: Exception) {
                        Logger.error("MessageListTencentMeetingCardBaseItemView", "onAlways", e)
                        // Clears the guard when getting or casting the promise throws, so the next
                        // bind can try again.
                        meetingCodeSyncing = false
                    }
                }
            }
        }
        // Logging of member counts sits in its own try with an empty catch, so a logging failure
        // cannot stop the rest of the binding.
        try {
            Logger.info("MessageListTencentMeetingCardBaseItemView", "doBindViewData",
                    "meetingId",meetingId,
                    "memberSize",(messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.memberList?.size ?: 0,
                    "onlineSize",(messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.onlineMemberCnt ?: 0,
                    "allMemberSize",(messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.size ?: 0,
            )
        } catch (e: java.lang.Exception) { }
        (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.run {
            // The row is emptied first because every branch below only appends views. Without
            // this, rebinds would stack duplicate avatars.
            this.removeAllViews()
        }

        // When isMeetingHold is true, the row holds a single blank member at position 0 with no
        // left margin, using the holding drawable as the fallback image.
        if (isMeetingHold()) {
            // 会议创建中展示特殊样式
            (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(
                    createMemberView(
                            0,
                            TxhyCardMeetingMember(),
                            false,
                            false,
                            if (WwUtil.isNewStyle()) WwUtil.getDrawable(AppDrawables.alt_holding_avatar) else WwUtil.getDrawable(AppDrawables.holding_avatar)
                    )
            )
        } else if (isMeetingCreator()) {
            // Creator with a member list in progress: avatars come from allMemberList, and the
            // more view and the add view may follow.
            if (isMeetingInProgressWithMembers()) {
                // Number of avatar slots. It drops to 5 to leave room for the more view, and by
                // one more if the spacing had to shrink.
                var memberViewReplaceToMore = 6

                // Elvis binds tighter than >=, so this reads (size ?: 0) >= 6. For example, 8
                // members gives overLimit, 5 slots, and a more view if the meeting has not ended.
                val overLimit = (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.size ?: 0 >= memberViewReplaceToMore
                if (overLimit) {
                    // 留出更多按钮的位置
                    memberViewReplaceToMore = 5
                }
                // 会议已经结束时即使有满额滚动，也不展示
                val hasMoreMember = overLimit && meetingState != 3
                // The add button appears only for status 2, a meeting that has not ended, and a
                // user IMeeting reports as in a meeting.
                val enableScanJoin = itemStatus == 2 && meetingState != 3 && IMeeting.get().isInMeeting

                // The third argument passes hasMoreMember, so a more view reserves 13 dp of width.
                // enableScanJoin reserves one avatar width for the add view.
                adjustAvatarSpacingWithExtras(
                        memberViewReplaceToMore,
                        (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.size ?: 0,
                        hasMoreMember,
                        enableScanJoin
                ).let { ret ->
                    if (ret) {
                        // A true result means the spacing was recomputed for one avatar fewer, so
                        // one slot is given up. For example, 5 slots become 4.
                        memberViewReplaceToMore--
                    }
                }

                (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.let { list ->
                    list.forEachIndexed { index, it ->
                        if (index < memberViewReplaceToMore) {
                            // Null entries are skipped. createMemberViewByStatus can return null
                            // for waiting or recallable members of an ended meeting, and those are
                            // skipped as well.
                            val view = it?.let { createMemberViewByStatus(index, it, meetingState) }
                            view?.let { findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout }?.addView(view)
                        }
                    }
                }

                // hasMoreMember already excludes meetingState 3, so the second check here adds
                // nothing new.
                if (hasMoreMember && meetingState != 3) {
                    (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(moreView)
                }

                // The add view goes last. Its click enters this card's meeting.
                if (enableScanJoin) {
                    (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(addView)
                }
            } else {
                // 处理成员
                val memberViews = ArrayList<TxhyCardMeetingMember>()
                // apply writes status 1 into the member objects held by the entity. Up to 6 are
                // taken from memberList, and the waiting members that follow are tagged 2, so the
                // row shows in-meeting avatars first and waiting avatars after them.
                memberViews.addAll(messageItem?.messageEntity?.memberInfo?.memberList?.take(6)?.map {
                    it.apply {
                        // 成员显示
                        status = 1
                    }
                } ?: emptyList())
                // Up to 6 waiting members are added, so the list can hold 12. For example, 4
                // members and 3 waiting make 7, which is over the limit: 5 slots and a more view
                // if the meeting has not ended.
                memberViews.addAll(messageItem?.messageEntity?.memberInfo?.waitingList?.take(6)?.map {
                    it.apply {
                        // 等候区添加
                        status = 2
                    }
                } ?: emptyList())

                var memberViewReplaceToMore = 6

                // overLimit is counted on the combined list, so waiting members also push the row
                // toward the more view.
                val overLimit = memberViews.size >= memberViewReplaceToMore
                if (overLimit) {
                    // 留出更多按钮的位置
                    memberViewReplaceToMore = 5
                }
                // 会议已经结束时即使有满额滚动，也不展示
                val hasMoreMember = overLimit && meetingState != 3
                val enableScanJoin = itemStatus == 2 && meetingState != 3 && IMeeting.get().isInMeeting
                // Same rule as the in-progress branch: a true result costs one avatar slot.
                adjustAvatarSpacingWithExtras(
                        memberViewReplaceToMore,
                        memberViews.size,
                        hasMoreMember,
                        enableScanJoin
                ).let {
                    if (it) {
                        memberViewReplaceToMore--
                    }
                }

                // Members past the slot count are dropped. Only the more view, if any, hints that
                // they exist.
                memberViews.onEachIndexed { index, it ->
                    if (index < memberViewReplaceToMore) {
                        val view = createMemberViewByStatus(index, it, meetingState)
                        view?.let { findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout }?.addView(view)
                    }
                }

                // Here hasMoreMember alone decides, because it already requires a meeting that has
                // not ended.
                if (hasMoreMember) {
                    (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(moreView)
                }

                if (enableScanJoin) {
                    (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(addView)
                }
            }
        } else {
            // 其他人可以查看正在进行中的
            if (isMeetingInProgressWithMembers()) {
                // Viewers who are not the creator never get the add view. The more view is not
                // reserved ahead of time; it takes the place of the member at the index equal to
                // the slot count.
                var memberViewReplaceToMore = 6
                // No extras are passed, so only the avatars and the standard spacing go into the
                // width check.
                adjustAvatarSpacing(
                        memberViewReplaceToMore,
                        (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.size ?: 0
                ).let {
                    if (it) {
                        memberViewReplaceToMore--
                    }
                }
                // count goes up even for null members, so a null entry still uses an index.
                var count = 0
                // With 6 slots and 9 members, indexes 0 to 5 are drawn, index 6 becomes the more
                // view, and the rest are ignored. With exactly 6 members no more view appears;
                // with 7, the seventh is replaced by it.
                messageItem?.messageEntity?.memberInfo?.allMemberList?.forEach {
                    val temp = count++
                    if (temp < memberViewReplaceToMore) {
                        it?.let {
                            val view = it.let { createMemberViewByStatus(temp, it, meetingState) }
                            view?.let { findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout }?.addView(view)
                        }
                    } else if (temp == memberViewReplaceToMore) {
                        (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(moreView)
                    }
                }
            } else {
                // 处理成员
                var memberViewReplaceToMore = 6
                // When there is no member list in progress, memberList is shown as plain avatars
                // through createMemberView, whatever status the members carry.
                adjustAvatarSpacing(
                        memberViewReplaceToMore,
                        (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.memberList?.size ?: 0
                ).let {
                    if (it) {
                        memberViewReplaceToMore--
                    }
                }
                // Same index rule as above: the member at the slot count becomes the more view.
                var count = 0
                (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.memberList?.forEach {
                    val temp = count++
                    if (temp < memberViewReplaceToMore) {
                        (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(createMemberView(temp, it))
                    } else if (temp == memberViewReplaceToMore) {
                        (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.addView(moreView)
                    }
                }
            }
        }
    }

    /**
     * True when IMeeting reports the user in a meeting, or the message reports another device in a
     * meeting, and allMemberList has at least one entry. A null or empty list always gives false.
     */
    fun isMeetingInProgressWithMembers(): Boolean {
        // 自己或其他端在会中且有成员时，显示头像列表
        val meetingWithMembers = if((IMeeting.get().isInMeeting || getMessageItem().isOtherDeviceInMeeting())
                && !(messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList.isNullOrEmpty()){
            true
        }else{
            false
        }
        return meetingWithMembers
    }

    /**
     * The creator matches when creatorVid equals the account's vid or saasVid. A missing creator
     * counts as 0 and matches only an account id of 0.
     */
    fun isMeetingCreator(): Boolean {
        // 创建者是自己的vid或saas vid
        if ((messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingInfo?.creatorVid ?: 0L ==
                IAccount.get().vid ||
                (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingInfo?.creatorVid ?: 0L ==
                IAccount.get().saasVid) {
            return true
        }

        return false
    }

    /**
     * Changes are posted through ThreadUtil.postDelayed even when delay is 0, so itemStatus is
     * read when the task runs, not when it is posted. Status 1 shows the pending layout, status 3
     * shows the unavailable hint, and any other status shows the tips and join button.
     */
    fun bindCardBtnData(tips: String?, meetingBtnData: TencentMeetingCardBtnData?, delay: Long = 0) {
        ThreadUtil.postDelayed(Runnable {
            when (itemStatus) {
                1 -> {
                    showingInMeetingState = true
                    (findViewCached(ViewIds.tencent_meeting_card_tips) as? TextView)?.visibility = View.GONE
                    (findViewCached(ViewIds.tencent_meeting_card_hint) as? TextView)?.visibility = View.GONE

                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.visibility = View.GONE
                    (findViewCached(ViewIds.tencent_meeting_card_pending_layout) as? LinearLayout)?.visibility = View.VISIBLE
                }

                3 -> {
                    showingInMeetingState = false
                    (findViewCached(ViewIds.tencent_meeting_card_tips) as? TextView)?.visibility = View.GONE

                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.visibility = View.GONE
                    (findViewCached(ViewIds.tencent_meeting_card_hint) as? TextView)?.visibility = View.VISIBLE

                    (findViewCached(ViewIds.tencent_meeting_card_hint) as? TextView)?.text = WwUtil.getString(AppStrings.card_unavailable_hint)

                    (findViewCached(ViewIds.tencent_meeting_card_pending_layout) as? LinearLayout)?.visibility = View.GONE
                }

                else -> {
                    // 维持进入会议状态
                    if (showingInMeetingState) {
                        // After the pending layout has shown, the join button returns only once
                        // IMeeting reports the user in a meeting; until then the task leaves the
                        // views as they are.
                        val inMeeting = IMeeting.get().isInMeeting
                        if (!inMeeting) {
                            return@Runnable
                        }
                    }

                    showingInMeetingState = false
                    (findViewCached(ViewIds.tencent_meeting_card_tips) as? TextView)?.visibility = View.VISIBLE

                    (findViewCached(ViewIds.tencent_meeting_card_tips) as? TextView)?.run {
                        this.text = tips ?: ""
                    }

                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.run {
                        // Null button data falls back to the default join text, text color and
                        // background, which the next two blocks apply the same way.
                        this.text = meetingBtnData?.text ?: WwUtil.getString(AppStrings.join_button_default)
                    }
                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.run {
                        this.setTextColor(meetingBtnData?.textColor ?: WwUtil.getColor(AppColors.join_button_text))
                    }
                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.run {
                        this.background = meetingBtnData?.bg ?: WwUtil.getDrawable(AppDrawables.join_button_background)
                    }
                    (findViewCached(ViewIds.tencent_meeting_card_join_btn) as? TextView)?.visibility = View.VISIBLE
                    (findViewCached(ViewIds.tencent_meeting_card_hint) as? TextView)?.visibility = View.GONE
                    (findViewCached(ViewIds.tencent_meeting_card_pending_layout) as? LinearLayout)?.visibility = View.GONE
                }
            }
        }, delay)
    }

    // 跳转到会议详情页
    fun jumpMeetingDetail(meetingId: Long, meetingUrl: String) {
        // The detail page opens only when checkMeetingEnableAndNotice returns true. The parameter
        // carries this card's meeting code as authMeetingCode.
        Logger.info("MessageListTencentMeetingCardBaseItemView", "jumpMeetingDetail")
        if(IMeeting.get().checkMeetingEnableAndNotice()) {
            IMeeting.get().startMeetingDetailActivity(
                    MeetingInfoDetailActivity_Param().apply {
                        this.meetingId = meetingId
                        this.fromWhere = 2
                        this.sourceType = 0
                        this.authMeetingCode = this@MessageListTencentMeetingCardBaseItemView.meetingCode
                        this.queryScene = 2
                    }
            )
        }
    }

    /**
     * Empty string when the entity or its meeting info is missing.
     */
    private val meetingCode: String
        get() {
            return (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingInfo?.meetingCode ?: ""
        }

    /**
     * 0 when the entity or its meeting info is missing. The same value goes into enter-meeting
     * parameters and reports.
     */
    private val meetingId: Long
        get() {
            return (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingInfo?.meetingId ?: 0L
        }

    /** The card's share code: what entering the meeting from the card is authorised by. */
    private val authInfo: String
        get() {
            // Empty string when the entity is missing.
            return (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingShareCode ?: ""
        }

    /**
     * Size of allMemberList, or 0 when it is missing. AddViewClickListener passes it to
     * doInviteMember.
     */
    private val totalMemberCount: Int
        get() {
            return (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.allMemberList?.size ?: 0
        }

    /**
     * Wraps the synchronous isMeetingLocked value in a suspend call that resumes at once with that
     * value.
     */
    private suspend fun isMeetingLocked(): Boolean = suspendCoroutine { continuation ->
        continuation.safeResume(IMeeting.get().isMeetingLocked)
    }

    /**
     * Only the positive button enters the meeting and reports the switch. clickItemPosition is the
     * 1, 2 or 3 that onItemClick picks for the button status.
     */
    fun showExchangeDeviceDialog(content: String, clickItemPosition: Long) {
        DialogUtil.showDialog(context, null,
                content, WwUtil.getString(AppStrings.dialog_confirm), WwUtil.getString(AppStrings.dialog_cancel),
                DialogInterface.OnClickListener { _, i ->
                    if (DialogInterface.BUTTON_POSITIVE == i) {
                        IMeeting.get().enterMeeting(
                                context,
                                EnterMeetingParam().apply {
                                    this.meetingCode = this@MessageListTencentMeetingCardBaseItemView.meetingCode
                                    this.meetingId = this@MessageListTencentMeetingCardBaseItemView.meetingId
                                    this.wwAuth = this@MessageListTencentMeetingCardBaseItemView.authInfo
                                    this.fromWhere = 6L
                                })
                        SS.reportValue(
                                79506198,
                                "nmeeting_quick_meeting_switch_device",
                                clickItemPosition,
                                meetingId.toUnsignedString())
                    }
                })
    }

    /**
     * A list of exactly one member whose vid is 0 and whose headUrl is blank marks the placeholder
     * state. A null list gives false without logging.
     */
    fun isMeetingHold():Boolean {

        (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.memberInfo?.memberList?.let { memberList ->
            val isHold = memberList.size == 1 && memberList[0].vid == 0L && memberList[0].headUrl.isNullOrBlank()
            Logger.info("MessageListTencentMeetingCardBaseItemView", "isMeetingHold", isHold)
            return isHold
        }

        return false
    }

    /**
     * Picks the avatar source in order: a non-zero vid is looked up as a user, a member headUrl
     * goes to setYellowPage, and otherwise the fallback drawable (or default_avatar) is used. The
     * result is a 30 dp square with a left margin of avatarSpacing when position > 0 and
     * isNotRecall. maskDraw dims it to 0.6 alpha.
     */
    fun createMemberView(
            position: Int,
            member: TxhyCardMeetingMember,
            isNotRecall: Boolean = true,
            maskDraw: Boolean = false,
            defColorImage: Drawable? = null
    )
    : PhotoImageView {
        val photoImageView = PhotoImageView(context)
        photoImageView.let {
            when {
                member.vid != 0L -> {
                    // The lookup both returns a result and calls back. A non-blank URL from either
                    // path posts a ContactSetTask, so the image can be set twice. A blank URL in
                    // the returned user sets the fallback at once.
                    ConversationEngine.getInstance().getUserInternal(
                            member.vid,
                            0L,
                            getMessage().isSaasMessage,
                            IGetUserByIdCallback { _, users ->
                                users?.firstOrNull()?.headUrl?.takeIf { url -> url.isNotBlank() }?.let { url ->
                                    ThreadUtil.post(ContactSetTask(url, this, photoImageView, defColorImage))
                                }
                            })?.user?.let { user ->
                        val finUrl = if (user.headUrl.isNullOrBlank()) null else user.headUrl

                        finUrl?.apply {
                            ThreadUtil.post(ContactSetTask(this, this@MessageListTencentMeetingCardBaseItemView, photoImageView, defColorImage))
                        } ?: photoImageView.setImageDrawable(if (defColorImage == null) WwUtil.getDrawable(AppDrawables.default_avatar) else defColorImage)
                    }
                }
                !member.headUrl.isNullOrBlank() -> {
                    // Used only when the member has no vid.
                    photoImageView.setYellowPage(member.headUrl, null)
                }
                else -> {
                    photoImageView.setImageDrawable(if (defColorImage == null) WwUtil.getDrawable(AppDrawables.default_avatar) else defColorImage)
                }
            }
        }
        photoImageView.layoutParams =
                RelativeLayout
                        .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        .let {
                            it.height = WwUtil.dip2px(30F)
                            it.width = WwUtil.dip2px(30F)

                            // The first avatar and status avatars get no margin here.
                            // createStatusMemberView passes false and puts the margin on its
                            // wrapper instead.
                            if (position > 0 && isNotRecall) {
                                it.setMargins(WwUtil.dip2px(avatarSpacing), 0, 0, 0)
                            }
                            it
                        }

        // Called with true for in-meeting avatars while the item status is 1.
        if (maskDraw) {
            photoImageView.setCustomAlpha(0.6f)
        }

        return photoImageView
    }

    /**
     * Stacks a masked, centred avatar under an overlay in a 30 dp square. The overlay is a recall
     * icon that recalls the member when tapped, or animated waiting dots with no click listener.
     * The avatar's position is shifted by offset, and the left margin on the wrapper follows
     * showMarginLeft.
     */
    fun createStatusMemberView(
            position: Int,
            member: TxhyCardMeetingMember,
            offset: Int,
            showMarginLeft: Boolean,
            canRecall: Boolean
    )
    : RelativeLayout {
        val photoImageView = createMemberView(position + offset, member, false)

        (photoImageView.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_IN_PARENT)
        photoImageView.setMask(AppDrawables.avatar_mask)

        val imageView = if (canRecall) {
            val objA = ImageView(context, null)
            objA.background = WwUtil.getDrawable(AppDrawables.recall_icon)

            val layoutParams =
                    RelativeLayout
                            .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            objA.layoutParams = layoutParams

            objA
        } else {
            // Three dots, each 3.2 dp in size and padding, tinted waiting_dot at 0.9 alpha.
            val objA = WaitingDotView(context, null)

            objA.setPeriod(650)
            objA.setAlphaAnim(200, 80)
            objA.setDotColor(ColorUtil.withAlpha(WwUtil.getColor(AppColors.waiting_dot), 0.9f))
            objA.setDotCount(3)
            objA.setDotPadding(3.2f.dpToPxFloat().toInt())
            objA.setDotSize(3.2f.dpToPxFloat().toInt())

            val layoutParams =
                    RelativeLayout
                            .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            objA.layoutParams = layoutParams

            objA
        }

        val relativeLayout = RelativeLayout(context)
        relativeLayout.let {
            val layoutParams =
                    RelativeLayout
                            .LayoutParams(
                                    WwUtil.dip2px(30F), WwUtil.dip2px(30F))

            if (showMarginLeft) {
                layoutParams.setMargins(WwUtil.dip2px(avatarSpacing), 0, 0, 0)
            }

            it.layoutParams = layoutParams
            it.addView(photoImageView)
            it.addView(imageView)

            if (canRecall) {
                it.setOnClickListener(ReCallMemberClickListener(member))
            } else {
                it.setOnClickListener(null)
            }
        }

        return relativeLayout
    }

    /**
     * Status 1 and unknown statuses give a plain avatar, dimmed while the item status is 1. Status
     * 2 gives waiting dots and status 3 a recall icon, but only while meetingState is not 3;
     * otherwise the result is null and callers add nothing.
     */
    fun createMemberViewByStatus(position: Int, member: TxhyCardMeetingMember, meetingState: Int): View? {
        var result: View? = null
        when (member.status) {
            // 会中成员
            1 -> {
                result = createMemberView(position, member, true, this.itemStatus == 1)
            }

            // 等候区成员
            2 -> {
                if (meetingState != 3) {
                    result = createStatusMemberView(position, member, 0, position > 0, false)
                }
            }

            // 可召回成员
            3 -> {
                if (meetingState != 3) {
                    result = createStatusMemberView(position, member, 0, position > 0, true)
                }
            }

            else -> {
                result = createMemberView(position, member, true, this.itemStatus == 1)
            }
        }
        return result
    }

    /**
     * Requires a non-zero meeting id; otherwise it logs and returns. The cached bytes are parsed,
     * and only a card whose meeting info has a non-zero id updates the message item from the raw
     * bytes and posts a rebind. A missing service yields an empty array, which parses to a card
     * with no meeting id and only logs. Any exception is caught and logged.
     */
    fun refreshCardFromCache() {
        try {
            val meetingId = (messageItem as? TencentMeetingCardMessageItem)?.messageEntity?.meetingInfo?.meetingId
                    ?.takeIf { it != 0L } ?: kotlin.run {
                Logger.error("MessageListTencentMeetingCardBaseItemView", "doRefreshCardFromCache", "meetingId is 0 or null!")
                return
            }

            (MeetingPluginService.getService()?.GetCachedMeetingCardInfo(
                    meetingId, TencentMeetingProtocol.TxhyMeetingNativeCard()
            ) ?: ByteArray(0))
                    .run {
                        val cardInfo = TencentMeetingProtocol.TxhyMeetingNativeCard.parseFrom(this)

                        Log.i("MessageListTencentMeetingCardBaseItemView", "doRefreshCardFromCache instance: ${cardInfo?.instance}")

                        if (cardInfo != null && cardInfo.meetingInfo != null && cardInfo.meetingInfo.meetingId != 0L) {
                            Logger.info("MessageListTencentMeetingCardBaseItemView", "doRefreshCardFromCache", "get data from cache")
                            getMessageItem().doRefreshContentFromData(this)
                            ThreadUtil.post(Runnable { bindViewData() })
                        } else {
                            Logger.info("MessageListTencentMeetingCardBaseItemView", "doRefreshCardFromCache", "cardData is null!")
                        }
                    }
        } catch (e: Exception) {
            Logger.error("MessageListTencentMeetingCardBaseItemView", "doRefreshCardFromCache", e)
        }
    }

    /**
     * cardMessage is captured when the request starts, so the local-message update in the callback
     * applies to the message that was asked about. The result code is logged on every reply.
     */
    fun refreshMeetingCardInfo() {
        val cardMessage = this.message
        MeetingPluginService.getService()?.GetMeetingCardInfo(
                TencentMeetingProtocol.GetMeetingCardMemberReq().apply {
                    meetingInfo = this@MessageListTencentMeetingCardBaseItemView.messageItem?.messageEntity?.meetingInfo
                },
                this.message,
                object : MeetingPluginService.IGetMeetingCardInfoCallback {
                    override fun onResult(errCode: Int, errMsg: String?, rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?) {
                        Logger.error("MessageListTencentMeetingCardBaseItemView", "doMeetingCardRefresh", errCode, errMsg ?: "")
                        if (errCode == 0) {
                            // On success the fresh card comes from the plugin's cache, not from
                            // rsp. rsp is only used to rewrite a message that is still local.
                            refreshCardFromCache()

                            // 消息仍在本地，需要同步更新
                            if (cardMessage.isLocalMessage) {
                                ConversationService.getService().UpdateMessage(
                                        cardMessage,
                                        updateMessageInfoWithMeetingCard(cardMessage, rsp))
                            }
                        }
                    }
                },
                false)
    }

    /**
     * Passes true on reference and false on cancel. Both calls send the meeting id, the
     * conversation's remote id (0 if none) and the entity.
     */
    override fun onReference() {
        super.onReference()
        try {
            MessageDebugUtil
                    .copyOrLogDebugInfo(
                            true,
                            meetingId,
                            this.conversationItem?.remoteId ?: 0L,
                            this.messageItem.messageEntity)
        } catch (ex: Exception) {
            Logger.error("MessageListTencentMeetingCardBaseItemView", "onReference", ex)
        }
    }

    override fun onReferenceCancel() {
        super.onReferenceCancel()
        MessageDebugUtil
                .copyOrLogDebugInfo(
                        false,
                        meetingId,
                        this.conversationItem?.remoteId ?: 0L,
                        this.messageItem.messageEntity)
    }

    /**
     * Does nothing for status 1 or a missing entity. Ended meetings open the detail page. For
     * other meetings, a non-empty share code is reported, then either a device-switch dialog opens
     * (Ipad, PcOrMac, OtherMobile, with positions 3, 2 and 1) or the meeting is entered directly.
     */
    override fun onItemClick() {
        if (itemStatus == 1) {
            return
        }

        val card = (messageItem as? TencentMeetingCardMessageItem)?.messageEntity
                ?: run {
                    Logger.error("MessageListTencentMeetingCardBaseItemView", "onItemClick", "meeting info is null!")
                    return
                }
        val status = this.messageItem?.mMeetingBtnData?.meetingJoinBtnStatus
        // 转设备提醒弹框状态
        val isNeedExchangeShowDialog = status == MeetingJoinBtnStatus.Ipad
                || status == MeetingJoinBtnStatus.PcOrMac
                || status == MeetingJoinBtnStatus.OtherMobile
        Logger.debug("MessageListTencentMeetingCardBaseItemView", "isNeedExchangeShowDialog", isNeedExchangeShowDialog, status, card.meetingState)
        // The quick-click report fires for the three device statuses, including for ended
        // meetings.
        if (isNeedExchangeShowDialog) {
            SS.reportValue(79506198, "nmeeting_quick_meeting_click", 1L, meetingId.toUnsignedString())
        }
        // 【3】会议结束
        if (card.meetingState == 3) {
            this.jumpMeetingDetail(card.meetingInfo?.meetingId
                    ?: 0L, card.meetingInfo?.meetingUrl ?: "")
            return
        } else {
            val scanResult = card.meetingShareCode
            if (scanResult != null && scanResult.isNotEmpty()) {
                MeetingPluginService.getService()?.ReportTxhyShareInfo(
                        TencentMeetingProtocol.ReportTxhyShareInfoReq().apply {
                            code = scanResult
                        }
                )
            }

            if (isNeedExchangeShowDialog) {
                // 【1】iPad点击时展示弹框
                if (status == MeetingJoinBtnStatus.Ipad) {
                    showExchangeDeviceDialog(AppStrings.switch_device_ipad_tip.toResString(), 3)
                } else if (status == MeetingJoinBtnStatus.PcOrMac) {
                    // 【2】在其他PC或Mac端登录的弹窗
                    showExchangeDeviceDialog(AppStrings.switch_device_pc_tip.toResString(), 2)
                } else if (status == MeetingJoinBtnStatus.OtherMobile) {
                    // 【3】在其他手机端登录
                    showExchangeDeviceDialog(AppStrings.switch_device_mobile_tip.toResString(), 1)
                } else {
                    Logger.error("MessageListTencentMeetingCardBaseItemView", "onItemClick meetingJoinBtnStatus error", status)
                    IMeeting.get().enterMeeting(
                            context,
                            EnterMeetingParam().apply {
                                this.meetingCode = card.meetingInfo?.meetingCode ?: ""
                                this.meetingId = card.meetingInfo?.meetingId ?: 0L
                                this.wwAuth = this@MessageListTencentMeetingCardBaseItemView.authInfo
                                this.fromWhere = 6L
                            })
                }
            } else {
                IMeeting.get().enterMeeting(
                        context,
                        EnterMeetingParam().apply {
                            this.meetingCode = card.meetingInfo?.meetingCode ?: ""
                            this.meetingId = card.meetingInfo?.meetingId ?: 0L
                            this.wwAuth = this@MessageListTencentMeetingCardBaseItemView.authInfo
                            this.fromWhere = 6L
                        })
            }
            // Sent on every path that has not ended, including the dialog paths before the user
            // confirms.
            SS.report(79506198,
                    "nmeeting_txcard_enter",
                    reportMeetingStrOf,
                    1)
        }
    }

    override fun onResend() {
        super.onResend()
        SS.report(79506198,
                "nmeeting_txcard_resend",
                reportMeetingStrOf,
                1)
    }

    /**
     * Results are kept per id in viewCache, so repeated lookups during one bind reuse one view.
     * Because a null lookup is not remembered, a missing view is searched for every time.
     */
    protected open fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]

        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }

        return view
    }

    override fun setStatus(status: Int) {
        MessageStatusUtil.check(status)
        super.setStatus(status)
    }

    /*
    * 自适应头像间隔
    * */
    fun adjustAvatarSpacing(maxNum: Int, nowNum: Int): Boolean {
        // Resets avatarSpacing to 5 dp, then shrinks or grows it only when the width is known and
        // maxNum avatars would not fit. It returns true when the spacing was recomputed for maxNum
        // - 1 avatars. Example with dip2px(30)=60, dip2px(5)=10, dip2px(1)=2 and density 2: maxNum
        // 6, 8 members, width 380 needs 60*6+10*5-2=408, so spacing = (380-300)/4/2-0.5 = 9.5 dp.
        var newSpacing: Float
        var isAdjust = false
        val oldSpacing = 5F
        avatarSpacing = oldSpacing
        val allContainerWidth = (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.width ?: 0

        // A width of 0 (not yet laid out) keeps 5 dp and returns false.
        if (allContainerWidth != 0) {
            if (nowNum >= maxNum &&
                    (WwUtil.dip2px(30F) * maxNum + WwUtil.dip2px(oldSpacing) * (maxNum - 1) - WwUtil.dip2px(1F)) > allContainerWidth) {

                newSpacing = (allContainerWidth - WwUtil.dip2px(30F) * (maxNum - 1)).toFloat() / (maxNum - 2) / WwUtil.getDensity() - 0.5f
                avatarSpacing = newSpacing
                isAdjust = true
            }
        }

        return isAdjust
    }

    /**
     * Like adjustAvatarSpacing, but it also reserves 13 dp for a more view and one avatar width
     * for the add view, with a gap for each. Example with density 2: maxNum 5, 8 members, both
     * extras, width 400 needs 300+60+86-2=444, so spacing = (400-240-86)/5/2-0.5 = 6.9 dp and true
     * is returned.
     */
    fun adjustAvatarSpacingWithExtras(maxNum: Int, nowNum: Int, canRecall: Boolean, enableScanJoin: Boolean): Boolean {
        val photoSize = WwUtil.dip2px(30F)
        var newSpacing: Float
        var isAdjust = false
        var otherSize = 0
        var otherNum = 0
        val oldSpacing = 5F
        avatarSpacing = oldSpacing

        val allContainerWidth = (findViewCached(ViewIds.tencent_meeting_card_member_layout) as? LinearLayout)?.width ?: 0
        if (allContainerWidth == 0) {
            return false
        }
        if (canRecall) {
            otherNum++
            otherSize += WwUtil.dip2px(13F)
        }
        if (enableScanJoin) {
            otherNum++
            otherSize += photoSize
        }
        // The add view counts as one more item toward reaching maxNum.
        if (nowNum + (if (enableScanJoin) 1 else 0) >= maxNum &&
                (photoSize * maxNum + WwUtil.dip2px(oldSpacing) * (maxNum - 1 + otherNum) + otherSize - WwUtil.dip2px(1F)) > allContainerWidth) {

            newSpacing = (allContainerWidth - photoSize * (maxNum - 1) - otherSize).toFloat() / (maxNum - 2 + otherNum) / WwUtil.getDensity() - 0.5f
            avatarSpacing = newSpacing
            isAdjust = true
        }

        return isAdjust
    }

    /**
     * Left gap in dp, set by the adjust methods and read when each avatar, status, more or add
     * view is built.
     */
    private var avatarSpacing = 5F

    /**
     * Written by the meeting-code sync and copied to messageItem.mLocalMeetingCode.
     */
    private var localMeetingCode = ""

    /**
     * Each read builds a new 30 dp add view with a left margin of avatarSpacing. Its click enters
     * this card's meeting with the same parameters as a plain card tap.
     */
    private val addView: ImageView
        get() {
            val imageView = ImageView(context)

            val layoutParams =
                RelativeLayout
                    .LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

            layoutParams.height = WwUtil.dip2px(30f)
            layoutParams.width = WwUtil.dip2px(30f)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.setMargins(WwUtil.dip2px(avatarSpacing), 0, 0, 0)
            imageView.layoutParams = layoutParams
            imageView.background = WwUtil.getDrawable(AppDrawables.add_member_icon)

            imageView.setOnClickListener {
                IMeeting.get().enterMeeting(
                        context,
                        EnterMeetingParam().apply {
                            this.meetingCode = this@MessageListTencentMeetingCardBaseItemView.meetingCode
                            this.meetingId = this@MessageListTencentMeetingCardBaseItemView.meetingId
                            this.wwAuth = this@MessageListTencentMeetingCardBaseItemView.authInfo
                            this.fromWhere = 6L
                        })
            }

            return imageView
        }

    /**
     * Each read builds a new view 13 dp wide and 30 dp tall, the same 13 dp the width check
     * reserves. The tinted icon sits centred horizontally, 5 dp above the bottom.
     */
    private val moreView: RelativeLayout
        get() {
            val relativeLayout = RelativeLayout(context)

            val layoutParams =
                    RelativeLayout
                            .LayoutParams(WwUtil.dip2px(13F), WwUtil.dip2px(30F))

            layoutParams.setMargins(WwUtil.dip2px(avatarSpacing), 0, 0, 0)

            val moreIcon = ImageView(context)
            val params =
                    RelativeLayout
                            .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.setMargins(0, 0, 0, WwUtil.dip2px(5F))

            moreIcon.layoutParams = params
            moreIcon.background = ImageUtils.tintDrawable(WwUtil.getDrawable(AppDrawables.more_members_icon),
                    WwUtil.getColor(AppColors.more_icon))
            relativeLayout.addView(moreIcon)
            relativeLayout.layoutParams = layoutParams

            return relativeLayout
        }

    private val reportMeetingStrOf: String
        get() = (this@MessageListTencentMeetingCardBaseItemView.conversationItem?.remoteId ?: 0L).toString() + "_" + IMeeting.get().toUint64String(meetingId)

    // Shows the user's avatar URL, or the default head when the user has none
    class HeadImageUserCallback(private val parentView: MessageListTencentMeetingCardBaseItemView,
                                private val photoView: PhotoImageView, private val defHead: Drawable?)
        : IGetUserByIdCallback {

        // Acts only when errCode is 0 and the first user is present. A non-blank headUrl is posted
        // as a HeadUrlSetContactTask; a blank one sets defHead or the default avatar directly.
        override fun onResult(errCode: Int, users: Array<User?>?) {
            if (errCode == 0 && users != null && users[0] != null) {
                val knowUser = users[0]
                val headUrl = knowUser!!.headUrl
                if (!headUrl.isNullOrBlank()) {
                    ThreadUtil.post(HeadUrlSetContactTask(headUrl, this))
                } else {
                    photoView.setImageDrawable(defHead ?: WwUtil.getDrawable(DrawableRes2.defaultAvatar))
                }
            }
        }

        internal class HeadUrlSetContactTask(private val contact: String?,
                                             private val callback: HeadImageUserCallback) : Runnable {
            override fun run() {
                // Reaches the photo view through the callback that posted this task.
                callback.photoView.setContact(contact)
            }
        }
    }


    private class ContactSetTask(private val _contact: String?, parentView: MessageListTencentMeetingCardBaseItemView?,
                                 private val _photoView: PhotoImageView, defHead: Drawable?) : Runnable {
        /**
         * Only the URL and photo view are used when the task runs.
         */
        override fun run() {
            _photoView.setContact(_contact)
        }
    }

    internal class AddViewClickListener(private val view: MessageListTencentMeetingCardBaseItemView?) : View.OnClickListener {

        override fun onClick(v: View) {
            // Runs on the Main dispatcher. A locked meeting shows a toast instead of inviting;
            // otherwise doInviteMember gets the current total member count. The click report is
            // sent in both cases.
            GlobalScope.launch(Dispatchers.Main) {
                if (view!!.isMeetingLocked()) {
                    ToastUtil2.show(WwUtil.getString(ResourceIds11.meetingLockedTip))
                } else {
                    MeetingManager.getMeeting().doInviteMember(view.totalMemberCount)
                }
                SS.reportWithExtra(79506198, "nmeeting_txcard_add_click", view.reportMeetingStrOf, 1)
            }


        }
    }

    internal class ReCallMemberClickListener(private val member: TxhyCardMeetingMember) : View.OnClickListener {

        override fun onClick(v: View) {
            val meeting = MeetingManager.getMeeting()
            // Recalls by the member's userIndex, not by vid.
            meeting.reCallMemberByIndex(member.userIndex)
            SS.report(79506198, "dj_kshykp_cxhj", 1)
        }
    }

    //    查询腾讯会议状态
    class MeetingStateChecker(private val owner: MessageListTencentMeetingCardBaseItemView?) : Runnable {
        override fun run() {
            // Asks the server again only while the meeting has not ended. A missing entity counts
            // as state 3, so nothing is requested.
            val cardMessageItem = owner!!.messageItem as TencentMeetingCardMessageItem?
            val nativeCard = cardMessageItem?.messageEntity as TxhyMeetingNativeCard?
            val isMeetingEnd = (nativeCard?.meetingState ?: 3) == 3
            if (!isMeetingEnd) {
                owner.refreshMeetingCardInfo()
            }
        }
    }
}
