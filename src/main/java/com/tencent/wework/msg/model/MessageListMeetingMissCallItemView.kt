/*
 * Renders a chat card for a missed meeting call and handles taps on it. bindData stores the
 * invitor id and then calls setNotifyCardView, which fills the header (title text and status icon)
 * and then the title, creator, member, remark and attachment rows. The creator, invitor and member
 * names come from user lookups whose callbacks update the rows later. A tap that is not past the
 * expiry window fetches the meeting's appointment info. It then either shows a join tip or runs a
 * SaaS login check and enters the meeting. A failed join redraws the card.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.msg.views.MessageListBaseItemView
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.PvMergeService
import com.tencent.weworklocal.foundation.model.User
import unnamed.ConfigManager2
import unnamed.DialogUtil
import unnamed.Drawables
import unnamed.Layouts
import unnamed.LifecycleCallback2
import unnamed.Logger2
import unnamed.Logger7
import unnamed.SaasLoginCallback
import unnamed.SaasLoginManager
import unnamed.StringUtil3
import unnamed.Strings
import unnamed.TextEllipsizeHelper
import unnamed.ToastUtil2
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.VoipManager
import unnamed.AppConfig
import unnamed.ConversationManager2
import unnamed.NumberFormatter
import unnamed.UserManagerProvider
import unnamed.toUtf8StringAlt

/**
 * The item type is MeetingCardMissCallMessageItem; every refresh reads it again through
 * getMessageItem() rather than keeping a copy.
 */
class MessageListMeetingMissCallItemView(
    context: Context
) : MessageListBaseItemView<MeetingCardMissCallMessageItem>(context) {
    /**
     * Id of the user who sent the invite; 0 means there is none. It is set in bindData before
     * setNotifyCardView reads it.
     */
    private var invitorId = 0L

    /**
     * Per-instance cache of child views keyed by view id, filled lazily by findViewCached.
     */
    var viewCache = HashMap<Int, View>()

    init {
        UserSceneType(4, 0L)
    }

    companion object {
        private val TAG = "MessageListMeetingMissCallItemView"
    }

    /**
     * Returns the cached view for the id. On a miss it searches with findViewById and stores the
     * result, so later calls skip the search of the view tree.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id).run {
            viewCache[id] = this

            this
        }
    }

    /**
     * The title is the meeting theme, followed by the call text, followed by an image span with
     * the video or voice icon.
     */
    fun refreshTitle() {
        val data = getMessageItem().mData

        // A null theme leaves the builder empty, so the title starts directly with the call text.
        val builder = SpannableStringBuilder(data?.theme?.toUtf8StringAlt)

        builder.append(WwUtil.getString(Strings.msg_meeting_call));
        // The span's alternate text is the same call string, so the title still reads correctly
        // wherever the image is not drawn.
        builder.append(NumberFormatter.createImageSpan(getMeetingTypeDrawable(), WwUtil.getString(Strings.msg_meeting_call)));

        val textView = findViewCached(ViewIds.message_list_meeting_card_title) as ConfigurableTextView?
        textView?.setText(builder);
    }

    /**
     * A blank attachment text hides row 3; otherwise the row is shown with that text.
     */
    fun refreshAttachText() {
        if (!getMessageItem().mAttach.isBlank()) {
            ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_3) as ConfigurableTextView, true);
            val textView =  findViewCached(ViewIds.message_list_meeting_card_text_3)  as ConfigurableTextView
            textView.setText(getMessageItem().mAttach);
        } else {
            ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_3) as ConfigurableTextView, false);
        }
    }

    /**
     * Runs only when the creator id is positive; otherwise row 0 keeps whatever text it already
     * had.
     */
    fun refreshCreatorText() {
        getMessageItem().mData?.creator?.let { creator ->
            if (creator > 0) {
                // The cached user is shown at once. If there is no cached user, the formatted
                // string gets a null name until the lookup below replies.
                val user = ConversationManager2.getService().getUser(creator)
                val textView =  findViewCached(ViewIds.message_list_meeting_card_text_0)  as ConfigurableTextView
                textView.setText(WwUtil.getFormatString(Strings.msg_meeting_creator, user?.getDisplayName()));

                val userSceneType = UserSceneType(11, 0)
                val boundItem = getMessageItem()
                // The lookup refreshes row 0 with the name from the first returned user; an empty
                // or null result leaves the cached text in place.
                UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(creator), userSceneType, object : IGetUserByIdCallback {
                    override fun onResult(errCode: Int, users: Array<out User>?) {
                        // Views are reused for other messages, so a reply that arrives after the
                        // view was bound to a different item is dropped.
                        if (getMessageItem() !== boundItem) return
                        users?.let {
                            if (it.isNotEmpty()) {
                                val textView =  findViewCached(ViewIds.message_list_meeting_card_text_0) as ConfigurableTextView
                                textView.setText(WwUtil.getFormatString(Strings.msg_meeting_creator, it[0].getDisplayName()));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the member row from a lookup. Because the creator is removed after the first 10 are
     * taken, a creator among those 10 leaves only 9 ids to look up.
     */
    fun refreshMemberNames() {
        val names = StringBuilder()

        // only the first 10 members are looked up; the creator is left out
        UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(getMessageItem()?.mData?.members?.filterIndexed { index, _ -> index < 10 }?.map { it.memberVid }?.filter { it != getMessageItem()?.mData?.creator }), 4, 0L, object : IGetUserByIdCallback {
                // Names are joined in the order the users come back.
                override fun onResult(errCode: Int, users: Array<out User>) {
                    for (user in users) {
                        var name: String? = user.getDisplayName()

                        // Blank display names are treated like missing ones and skipped. For names
                        // "A", "" and "B" the row reads "A", the dot separator, then "B".
                        if (name != null && name.isBlank()) {
                            name = null
                        }

                        if (name != null) {
                            // The separator goes only before the second and later names, never at
                            // the start.
                            if (names.isNotBlank()){
                                names.append(WwUtil.getString(Strings.msg_meeting_dot));
                            }

                            names.append(name);
                        }
                    }

                    val builder = SpannableStringBuilder(WwUtil.getString(Strings.msg_meeting_member_title));
                    // When no usable name came back, the row is hidden, but its text is still set
                    // to the bare title below.
                    if (names.isEmpty()) {
                        ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_1) as ConfigurableTextView, false);
                    } else {
                        ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_1) as ConfigurableTextView, true);
                        builder.append(names);
                    }

                    val textView =  findViewCached(ViewIds.message_list_meeting_card_text_1) as ConfigurableTextView
                    textView.setText(builder);

                    // The count passed to the ellipsizer covers every member except the creator
                    // and is not capped at 10. For 15 members including the creator it passes 14.
                    TextEllipsizeHelper.ellipsize(builder, findViewCached(ViewIds.message_list_meeting_card_text_1) as ConfigurableTextView, WwUtil.getFormatString(Strings.msg_meeting_members_count, getMessageItem()?.mData?.members?.filter { it.memberVid != getMessageItem()?.mData?.creator }?.let { it.size }), object : TextEllipsizeHelper.EllipsizeCallback {
                        override fun onEllipsized(p0: CharSequence?) {
                            p0?.let {
                                val textView =  findViewCached(ViewIds.message_list_meeting_card_text_1) as ConfigurableTextView
                                textView.setText(it);
                            }
                        }
                    })
                }
            })
    }

    /**
     * Same rule as the attachment row: a blank remark hides row 2.
     */
    fun refreshRemark() {
        if (!getMessageItem().mRemark.isBlank()) {
            ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_2) as ConfigurableTextView, true);
            val textView =  findViewCached(ViewIds.message_list_meeting_card_text_2) as ConfigurableTextView
            textView.setText(getMessageItem().mRemark);
        } else {
            ViewUtil.setVisibleOrGone(findViewCached(ViewIds.message_list_meeting_card_text_2) as ConfigurableTextView, false);
        }
    }

    /**
     * Returns the video text only when bOpenVideo is exactly 1; any other value, or missing data,
     * gives the audio text.
     */
    private fun getMeetingTypeData(): String {
        return if (1 == getMessageItem()?.mData?.bOpenVideo) WwUtil.getString(Strings.voip_meeting_video) else WwUtil.getString(Strings.voip_meeting_audio)
    }

    /**
     * Uses the same rule as getMeetingTypeData, so the title icon and the header text agree.
     */
    private fun getMeetingTypeDrawable(): Int {
        return if (1 == getMessageItem()?.mData?.bOpenVideo) Drawables.video_icon else Drawables.voice_icon
    }

    /**
     * Returns 0 when the item or its data is missing; the value is only logged here.
     */
    private fun getMeetingId(): Long {
        return getMessageItem()?.mData?.meetingId ?: 0L
    }

    /**
     * Fills the header and then every body row. It is the single entry point used by bindData and
     * invalidateView.
     */
    private fun setNotifyCardView(type: Int) {
        Logger7.info(TAG, "setNotifyCardView ----- ", type, invitorId, "meetingId", getMeetingId())

        (findViewCached(ViewIds.message_list_meeting_card_title) as ConfigurableTextView).setPadding(0, WwUtil.dip2px(12F), 0, 0)

        // A non-positive invitor skips the lookup and shows an empty name.
        if (invitorId > 0) {
            // A cached user gives the name at once; otherwise the name is requested and the header
            // is filled when the reply comes.
            val user = ConversationManager2.getService().getUser(invitorId)
            if (user != null) {
                Logger7.info(TAG, "setNotifyCardView user cache ok", user.getDisplayName())
                updateNotifyCard(type, user.getDisplayName())
            } else {
                Logger7.info(TAG, "setNotifyCardView user cache is null, to request", "mInvitor", invitorId)
                if (invitorId > 0) {
                    val boundItem = getMessageItem()
                    // Asks for just the invitor, using scene 4 and 0L, the same values used for
                    // the member lookup.
                    UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(mutableListOf(invitorId)), 4, 0L, object : IGetUserByIdCallback {
                        override fun onResult(errCode: Int, users: Array<out User>?) {
                            // Drops replies that arrive after the view was rebound to another
                            // item.
                            if (getMessageItem() !== boundItem) return
                            Logger7.info(TAG, "setNotifyCardView getUserByIdWithScene callback", invitorId, "errcode", errCode, "size", WwUtil.sizeOf(users))
                            // A failed or empty reply still updates the header, with an empty
                            // name, so its title and icon are always set.
                            if (users != null && users.isNotEmpty() && users[0] != null) {
                                updateNotifyCard(type, users[0]?.getDisplayName());
                            } else {
                                updateNotifyCard(type, "");
                            }
                        }
                    });
                } else {
                    updateNotifyCard(type, "");
                }
            }
        } else {
            // Logs the remote id and appointment id so a card that has no invitor can be traced.
            Logger7.warn(TAG, "setNotifyCardView", "damn! mInvitor is 0!!", "remoteId", getMessageItem().remoteId, "meetingId", StringUtil3.toLogString(getMessageItem().mData?.appointmentid))
            updateNotifyCard(type, "");
        }
        // The body rows are refreshed whatever path the header took, without waiting for the
        // invitor lookup.
        refreshTitle()
        refreshCreatorText()
        refreshMemberNames()
        refreshRemark()
        refreshAttachText()
    }
    /**
     * Picks the status icon and title text for the header. Type 2 is the invite form, and any
     * other type shows the message summary.
     */
    fun updateNotifyCard(
        type: Int,
        name: String?
    ) {
        var image = Drawables.info_img_hedui
        getMessageItem()?.mData?.let {
            // An end time of 0 falls back to the begin time.
            var endTime =  if (it.endTime == 0L) it.beginTime else it.endTime
            // The expiry window is 15 * 60 = 900 units in debug builds and 24 * 60 * 60 = 86400
            // otherwise, compared against the estimated server time.
            var maxTime = if (AppConfig.DEBUG) 15 * 60L else 24 * 60 * 60L
            // Past the window the card always shows the shixiao image, whatever the type.
            if(ConversationEngine.getEstimatedServerTime() - endTime > maxTime) {
                image = Drawables.info_img_hedui_shixiao
            } else if(type != 2) {
                image = Drawables.info_img_hedui_jinxingzhong
            }
        }
        if (type != 2) {
            val textView =  findViewCached(ViewIds.message_list_notify_card_title_view) as ConfigurableTextView
            textView.setText(getMessageItem()?.summary);
        } else {
            val textView =  findViewCached(ViewIds.message_list_notify_card_title_view) as ConfigurableTextView
            // The name may be empty when the lookup failed, leaving only the meeting-type text in
            // the invite sentence.
            textView.setText(WwUtil.getFormatString(Strings.msg_meeting_intent_invite, name, getMeetingTypeData()));
        }
        (findViewCached(ViewIds.message_list_notify_card_icon) as ImageView).setImageResource(image)
    }

    /**
     * Taps use the same expiry rule as updateNotifyCard. A card past the window ignores the tap.
     */
    override fun onItemClick() {
        getMessageItem()?.mData?.let {
            var endTime =  if (it.endTime == 0L) it.beginTime else it.endTime
            var maxTime = if (AppConfig.DEBUG) 15 * 60L else 24 * 60 * 60L
            if(ConversationEngine.getEstimatedServerTime() - endTime > maxTime) {
                return
            }


            var appoint: VoipConference.MeetingAppoint? = null

            // With no network it only shows a toast and makes no request.
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.show(Strings.conversation_net_error)
            } else {
                // The progress indicator shown here is dismissed first thing in the callback, on
                // every result.
                SuperActivity.showProgress(context, "")

                PvMergeService.getInstance().getMeetingAppointInfo(it.meetingId, it.providerType, object : ICommonPbDataCallback {
                    override fun onResult(errcode: Int, errmsg: String?, data: ByteArray?) {
                        // Requests the appointment by meeting id and provider type, so the join
                        // uses the server's current data when it is available.
                        SuperActivity.dismissProgress(context)

                        // If the request fails, or parsing the response throws or yields no
                        // appoint, the appoint held in the message's own data is used instead.
                        appoint = try {
                                    (if (errcode == 0) VoipConference.StartMeetingAppointRsp.parseFrom(data)?.appoint else null) ?: getMessageItem()?.mData
                                } catch (ex: Exception) {
                                    Logger2.error(TAG, "onItemClick", ex)
                                    getMessageItem()?.mData
                                }

                        // When this config is on, a tap only shows the join tip alert and never
                        // enters the meeting.
                        if (ConfigManager2.getService().tencentMeetingEnable()) {
                            ConversationManager2.getService().isSelf(appoint?.creator ?: 0L)
                            DialogUtil.showAlert(context, null,  WwUtil.getString(Strings.msg_meeting_join_tip), WwUtil.getString(Strings.group_yes), null);
                        } else {
                            // The login scene is 201 when the appointment is localInterior and
                            // 1201 otherwise.
                            SaasLoginManager.getService().checkSaasLoginWithSence(context, if (appoint?.localInterior!!) 201 else 1201, object: SaasLoginCallback {
                                override fun onLoginChecked(errCode: Int, loginType: Int, loginAlert: String?, param: LoginSaasParm?) {
                                    // The meeting is joined only after a login check that returns
                                    // errCode 0; any other code does nothing.
                                    if (errCode == 0) {
                                        joinMeeting(appoint)
                                    }
                                }
                            })
                        }
                    }
                })
            }
        }
    }

    /** Draws the card again from its item (after a join that failed). */
    private fun invalidateView() {
        refreshTitle()
        refreshAttachText()
        refreshCreatorText()
        refreshMemberNames()
        refreshRemark()
        // The notify type comes from the item, so the header is rebuilt the same way bindData
        // built it.
        getMessageItem()?.let { setNotifyCardView(it.mNotifyType) }
    }

    /** Shows the tip as a toast once delayMillis have passed. */
    private fun showTip(tip: String, delayMillis: Int) {
        postDelayed({ ToastUtil2.showTip(tip) }, delayMillis.toLong())
    }

    /**
     * A null appointment does nothing; otherwise it enters the meeting by the appointment's
     * meeting id and provider type.
     */
    fun joinMeeting(appoint: VoipConference.MeetingAppoint?) {
        appoint?.let {
            VoipManager.getService().enterVoipMeeting(appoint.meetingId, appoint.providerType, object : LifecycleCallback2 {
                override fun onError(errCode: Int, errMsg: String?) {
                    // The redraw after an error is run on the UI thread.
                    ThreadUtil.runOnUiThread {
                        invalidateView()
                    };
                }

                // The connecting tip appears 500 ms after creation starts.
                override fun onCreateStart() {
                    showTip(WwUtil.getString(Strings.msg_meeting_connecting), 500);
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return Layouts.item_message_list_meeting_misscall_card;
    }

    override fun getBubbleType(): Int {
        return MessageListBaseItemView.ContentStyle.MEETING_CARD;
    }

    override fun isClickable(): Boolean {
        return true;
    }

    override fun getType(): Int {
        // Evaluates to 168.
        return 21 * 8;
    }

    override fun canForward(): Boolean {
        return false;
    }

    /**
     * The base class binds the item first, so getMessageItem() below returns the new item.
     */
    override fun bindData(conversationItem: ConversationItem, messageItem: MessageItem<*>) {
        super.bindData(conversationItem, messageItem);
        // A missing item or invitor gives 0, which sends setNotifyCardView down its empty-name
        // path.
        invitorId = getMessageItem()?.mInvitor ?: 0L;
        getMessageItem()?.let { it ->
            setNotifyCardView(it.mNotifyType)
        }
    }
}
