/*
 * Shows one group mass message that still needs confirmation, lets the user choose target group
 * chats and send it, and lists per-group send results once it has been sent. initData reads the
 * Param and allocates the lists, initView builds the list header and calls loadGroupData, and
 * loadGroupData either loads per-group send results or the sendable groups. The select-room row
 * opens a picker, and results arriving with request code 101 replace the targets. The send button
 * runs a keyword check before sendEnterpriseMassMessage, whose success posts mUpdateRunnable to
 * reload. mConversationItemList holds the targets, and mSendOKorConfirm switches refreshView
 * between the pre-send and sent layouts.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.CommonItemListActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonBlueButton
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.customerservice.views.EnterpriseCustomerMassMessageDetialHeaderView
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.api.IRichTextMessageItem
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ConversationItem2
import unnamed.Logger2
import unnamed.ParcelHelper
import unnamed.ViewUtil
import unnamed.ColorRes9
import unnamed.BaseStringUtil
import unnamed.StringUtils3
import unnamed.MassMessageSendItem
import unnamed.ResultCallback6
import unnamed.DrawableRes7
import unnamed.TpfEventHandler2
import unnamed.ItemHolder
import unnamed.StringRes8
import unnamed.EnterpriseMgrProvider
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.MessageManager
import unnamed.MassMessageAdapter
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ConversationManager2
import java.util.ArrayList
import java.util.Collections

/**
 * The list rows are MassMessageSendItem values shown by MassMessageAdapter and are filled only in
 * the sent state; the pre-send controls live in the list header built by initHeaderView.
 */
class EnterpriseGroupNeedConfirmDetailActivity : CommonItemListActivity<MassMessageSendItem, MassMessageAdapter>(), TpfEventHandler2 {
    /**
     * Set from extralInfo.bAllowSelect != 0 in initHeaderView; it chooses which picker the
     * select-room row opens and which right icon it shows, and is sent as selectvid.isSelfSelect.
     */
    private var isCanModify = false
    private var mContainer: LinearLayout? = null
    /**
     * Current target groups, replaced by loadSendableGroupData or onSelectRoomResult; their remote
     * ids become the request's roomidlist, and an empty list disables the send button.
     */
    private var mConversationItemList: ArrayList<ConversationItem2>? = null
    private var mGroupMsgListData: WwCustomer.GroupMsgListData? = null
    /**
     * True when the sendable-group fetch returned at least one group; updateSelectRoomTitle uses
     * it to tell "none selected" apart from "nothing sendable".
     */
    private var mHasSenableConv = false
    private var mHeaderButton: CommonBlueButton? = null
    private var mHeaderView: EnterpriseCustomerMassMessageDetialHeaderView? = null
    /**
     * Keyword filter returned by the select page; once set, buildKeywordFilter returns it instead
     * of the message's own range keywords, and updateSelectRoomTitle stops using the creator
     * title.
     */
    private var mKeywordList: WwCrmRoom.CRMRoomFilterKeywordList? = null
    /**
     * Adapter rows for the sent state: each pairs one send-state entry with its conversation item,
     * sorted after loading.
     */
    private var mMassMessageSendData: ArrayList<MassMessageSendItem>? = null
    /**
     * Parsed send-state entries from FetchConvTypeSendStateListByMsgId; their customerId values
     * key the conversation lookup.
     */
    private var mMsgMessageSendDataList: ArrayList<WwCustomer.GroupMsgMessageSendData?>? = null
    private var mParam: Param? = null
    private var mSelectRoomView: CommonItemView? = null
    /**
     * Starts false and is set true when the fetch reports isResend or a send succeeds; nothing in
     * this class sets it back to false.
     */
    private var mSendOKorConfirm = false
    private var mUpdateRunnable: Runnable? = null
    /**
     * Content of the last rich-text item in the message's content list; it is shown in the header
     * and is the text passed to the keyword check before sending, staying empty if no such item
     * exists.
     */
    private var richText: CharSequence = ""

    /**
     * Parcelable carrier for the GroupMsgListData; writeToParcel and the Parcel constructor both
     * go through ParcelHelper for the single field, so they stay symmetric.
     */
    class Param : Parcelable {
        var groupMsgListData: WwCustomer.GroupMsgListData

        constructor() {
            this.groupMsgListData = WwCustomer.GroupMsgListData()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeMessage(dest, this.groupMsgListData)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this() {
            this.groupMsgListData = ParcelHelper.readMessage(
                parcel, WwCustomer.GroupMsgListData::class.java
            ) as WwCustomer.GroupMsgListData
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(`in`: Parcel): Param {
                return Param(`in`)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: ParamCreator = ParamCreator()
        }
    }

    /**
     * Forwards to the TpfEventHandler2 implementation, which has to be named explicitly with
     * super<...>.
     */
    override fun onTPFEvent(event: ItemHolder?) {
        super<TpfEventHandler2>.onTPFEvent(event)
    }

    override fun logTag(): String {
        return "EnterpriseGroupNeedConfirmDetailActivity"
    }

    /**
     * Drops any pending reload so loadGroupData cannot run after the screen is destroyed.
     */
    override fun onDestroy() {
        ThreadUtil.removeCallbacks(this.mUpdateRunnable)
        super.onDestroy()
    }

    /**
     * Requires a non-null param, which checkNotNull enforces. The three lists are allocated here
     * because later code dereferences them with !!, and the two provider calls pass null
     * callbacks, so their results are not handled in this class.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        val param = getParam()
        WwUtil.checkNotNull(param)
        this.mParam = param as Param?
        this.mGroupMsgListData = this.mParam?.groupMsgListData
        this.mConversationItemList = ArrayList<ConversationItem2>()
        this.mMassMessageSendData = ArrayList<MassMessageSendItem>()
        this.mMsgMessageSendDataList = ArrayList<WwCustomer.GroupMsgMessageSendData?>()
        // Sort order and type are set on the fragment's companion object, so they act as shared
        // state for that fragment rather than as arguments of one launch.
        val fragmentCompanion = GroupManagementMySendableConvListFragment.Companion
        fragmentCompanion.setSortAsc(false)
        fragmentCompanion.setSortType(1)
        // Reloads the send state after a successful send
        this.mUpdateRunnable = Runnable { this.loadGroupData() }
        EnterpriseMgrProvider.getInstance().GetCorpSuperAdmin(null)
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording(null)
    }

    /**
     * The header must exist before loadGroupData runs, because its callbacks update
     * mSelectRoomView and mHeaderButton; initHeaderView adds the header before setListAdapter,
     * which older ListView versions require.
     */
    public override fun initView() {
        super.initView()
        this.getTopBar().setDefaultStyle(StringRes8.enterprise_group_need_confirm_detail_title)
        this.initHeaderView()
        setListAdapter(MassMessageAdapter(this))
        this.loadGroupData()
    }

    /**
     * -1 is Activity.RESULT_OK, so cancelled pickers are ignored; 101 is the request code used by
     * openSelectRoomPage, and a result intent is assumed to be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.d(CommonActivity.TAG, requestCode, resultCode)
        if (resultCode != -1) {
            return
        }
        if (requestCode == 101) {
            this.onSelectRoomResult(data!!)
        }
    }

    /**
     * Replaces the targets with the picked remote ids and stores the returned keyword filter; if
     * parsing the filter throws, the error is logged and the previous mKeywordList stays. The list
     * is rebuilt before the title and button are updated, so picking 3 groups shows a count of 3
     * and enables sending, and picking none disables it.
     */
    fun onSelectRoomResult(data: Intent) {
        val idsDone =
            WwUtil.toLongList(data.getLongArrayExtra("key_select_ids_done"))
        val keywordsDone = data.getByteArrayExtra("key_keywords_done")
        try {
            this.mKeywordList = WwCrmRoom.CRMRoomFilterKeywordList.parseFrom(keywordsDone)
        } catch (e: Exception) {
            Logger2.e(CommonActivity.TAG, "onSelectRoomResult", e)
        }
        val tmpConvList = this.mConversationItemList
        tmpConvList?.clear()
        for (remoteId in idsDone) {
            val tmpConvs = this.mConversationItemList
            tmpConvs?.add(ConversationManager2.getInstance().getConversationItemByRemoteId(remoteId))
        }
        this.mSelectRoomView!!.setRightText("")
        this.updateSelectRoomTitle()
        this.updateHeaderButton()
    }

    /**
     * Returns without fetching when there is no message data; otherwise the message id and
     * sendtype must be non-null. dismissProgress runs first in the callback, which also closes the
     * progress left open by a successful send. With errCode 0 and isResend, the screen switches to
     * the sent state: entries are resolved to conversations and then refreshed, or refreshed at
     * once with zero rows. Otherwise the sendable groups are requested and the view refreshes now
     * and again when they arrive. On an error only a toast is shown.
     */
    fun loadGroupData() {
        if (this.mGroupMsgListData == null) {
            return
        }
        Logger2.i(CommonActivity.TAG, "loadGroupData GetCacheSendStateListByMsgId")
        val msgId = this.mGroupMsgListData!!.id!!
        val sendType = this.mGroupMsgListData!!.sendtype!!
        Logger2.i(CommonActivity.TAG, "send type ", sendType)
        // Start time, used only to log the round-trip time of the fetch.
        val beginTime = System.currentTimeMillis()
        CustomerServiceToolService.getService().FetchConvTypeSendStateListByMsgId(
            msgId, sendType, true, 0, 0, 200, 1,
            ICommonResultArrayDataTwoBooleanOneIntCallback { errCode, data, milStatus, isResend, retCode ->
                dismissProgress()
                Logger2.i(CommonActivity.TAG, "FetchConvTypeSendStateListByMsgId errCode ", errCode, data, milStatus)
                Logger2.i(CommonActivity.TAG, "FetchConvTypeSendStateListByMsgId time ", System.currentTimeMillis() - beginTime)
                if (errCode == 0) {
                    this.mMsgMessageSendDataList = EnterpriseCustomerManageEngine.parseGroupMsgSendDataList(
                        data
                    )
                    if (isResend) {
                        this.mSendOKorConfirm = true
                        if (this.mMsgMessageSendDataList!!.size > 0) {
                            this.loadConversationsByKey(this.mMsgMessageSendDataList!!)
                        } else {
                            this.refreshView()
                        }
                    } else {
                        this.loadSendableGroupData()
                        this.refreshView()
                    }
                } else {
                    ToastUtil2.showToast("FetchMassSendState error $errCode")
                }
            })
    }

    /**
     * Requests the groups this message can be sent to, filtered by buildKeywordFilter. The list is
     * cleared even on error, so a failed fetch leaves no targets and mHasSenableConv false. The
     * cache is updated before getConversationItem looks the groups up, and groups without info are
     * skipped; for example, 5 returned with 1 missing info gives 4 targets.
     */
    fun loadSendableGroupData() {
        val getService = CustomerServiceToolService.getService()
        getService.FetchMassSendableGroupListWithFilter(
            this.buildKeywordFilter(),
            false,
            0,
            false,
            IConversationListCallback { errCode, conversations ->
                this.mConversationItemList?.clear()
                if (errCode == 0 && conversations != null) {
                    ConversationManager2.getInstance().updateConversationCache(conversations)
                    for (conversation in conversations) {
                        if (conversation.getInfo() != null && this.mConversationItemList != null) {
                            this.mConversationItemList!!.add(ConversationManager2.getInstance().getConversationItem(
                                    ConversationID(conversation)))
                        }
                    }
                }
                this.mHasSenableConv = this.mConversationItemList!!.size > 0
                Logger2.i(CommonActivity.TAG, "loadSendableGroupData size", this.mConversationItemList!!.size)
                this.updateSelectRoomTitle()
                this.updateHeaderButton()
                this.refreshView()
            })
    }

    /**
     * Sends to the remote ids of the current targets, skipping null entries, with isConfirmSend
     * false and conversationType 1. On failure the progress is dismissed and a toast shows:
     * dedicated text for 7700 and 7701, else the server's text or a generic message. On success
     * the progress stays until the delayed reload's callback dismisses it. setResult(-1) runs for
     * both outcomes.
     */
    fun sendEnterpriseMassMessage() {
        if (this.mGroupMsgListData == null) {
            return
        }
        val cids = ArrayList<Long>()
        for (baseConv in this.mConversationItemList!!) {
            if (baseConv != null) {
                cids.add(baseConv.getRemoteId())
            }
        }
        this.showProgress("", true)
        val contents = this.mGroupMsgListData!!.contentlist
        val selfSelectVidItem = WwCustomer.GroupSendSelfSelectVidItem()
        selfSelectVidItem.isSelfSelect = this.isCanModify
        val req = WwCustomer.GroupSendMsgForCustomerReq()
        req.id = if (this.mGroupMsgListData != null) this.mGroupMsgListData!!.id else 0L
        req.contentlist = if (this.mGroupMsgListData != null) this.mGroupMsgListData!!.contentlist else null
        req.roomidlist = WwUtil.toLongArray(cids)
        req.isConfirmSend = false
        req.conversationType = 1
        req.selectvid = selfSelectVidItem
        Logger2.d(CommonActivity.TAG, "sendEnterpriseMassMessage req", req)
        CustomerServiceToolService.getService().PerformMassSend(
            MessageNano.toByteArray(req), ICommonStringCallback { errCode, data ->
                Logger2.i(CommonActivity.TAG, "sendEnterpriseMassMessage onResult errorCode", errCode, "data", data)
                var isNeedDismissProgress = false
                if (errCode != 0) {
                    when (errCode) {
                        7700 -> ToastUtil2.showToastRes(StringRes8.mass_send_error_code_7700)
                        7701 -> ToastUtil2.showToastRes(StringRes8.mass_send_error_code_7701)
                        else -> ToastUtil2.showToastText(if (TextUtils.isEmpty(data)) WwUtil.getString(StringRes8.mass_send_failed) else data!!)
                    }
                    isNeedDismissProgress = true
                } else {
                    this.mSendOKorConfirm = true
                    // Removing before posting keeps at most one pending reload; the fetch runs
                    // 1200 ms after the successful send.
                    ThreadUtil.removeCallbacks(this.mUpdateRunnable)
                    ThreadUtil.postDelayed(this.mUpdateRunnable, 1200)
                    ToastUtil2.showToastRes(StringRes8.mass_send_succeeded)
                }
                if (isNeedDismissProgress) {
                    this.dismissProgress()
                }
                this.setResult(-1)
            })
    }

    /**
     * Builds a vertical container holding the message header, the select-room row and the send
     * button, with the last two gone until refreshView shows them; nothing is built if mParam is
     * null. Items that fail in buildTemp are logged and skipped. The creator title is set from
     * getUser's immediate result, falling back to the corp-admin label, and is overwritten when
     * the callback delivers a user. A super admin's name gets the admin label as a prefix.
     * extralInfo must be non-null.
     */
    fun initHeaderView() {
        if (this.mParam == null) {
            return
        }
        this.mContainer = LinearLayout(this)
        this.mContainer!!.setOrientation(1)
        // -1 and -2 are the standard MATCH_PARENT and WRAP_CONTENT sizes.
        ViewUtil.setLayoutSize(listView, this.mContainer, -1, -2)
        this.mHeaderView = EnterpriseCustomerMassMessageDetialHeaderView(this)
        this.mHeaderView!!.setTopLeftText("")
        this.mHeaderView!!.setTopRightText("")
        this.mHeaderView!!.setNeedShowFold(true)
        if (this.mGroupMsgListData != null) {
            val contentList = this.mGroupMsgListData!!.contentlist
            val items: MutableList<IMsgItem?> = ArrayList<IMsgItem?>()
            for (it in contentList) {
                if (it != null) {
                    try {
                        val item =
                            MessageManager.getInstance().buildTemp(it!!.contentType, it!!.content)
                        // Rich-text content is shown as the header text rather than as a message
                        // item; if several exist, the last one wins.
                        if (item is IRichTextMessageItem) {
                            this.richText = item.getContent()
                        } else {
                            items.add(item)
                        }
                    } catch (e: Exception) {
                        Logger2.i(CommonActivity.TAG, "initHeaderView", e)
                    }
                }
            }
            val creator_id = this.mGroupMsgListData!!.creator
            val creator = ConversationManager2.getInstance().getUser(
                creator_id!!, null, IGetUserByIdCallback { errorCode, users ->
                    val user = WwUtil.getFirstUser(users)
                    if (user != null) {
                        var customName: String
                        if (EnterpriseMgrProvider.getInstance()
                                .isCurrentEnterpriseSuperAdmin(user.getRemoteId())
                        ) {
                            customName = WwUtil.getString(StringRes8.common_corp_admin).toString() + user.getDisplayName()
                        } else {
                            customName = user.getDisplayName()
                        }
                        if (this.mHeaderView != null) {
                            this.mHeaderView!!.setTopLeftText(
                                BaseStringUtil.format(
                                    StringRes8.creator_name_title,
                                    customName
                                )
                            )
                        }
                    }
                })
            var customName: String
            if (creator == null) {
                customName = WwUtil.getString(StringRes8.common_corp_admin)
            } else {
                if (EnterpriseMgrProvider.getInstance()
                        .isCurrentEnterpriseSuperAdmin(creator.getUid())
                ) {
                    customName = WwUtil.getString(StringRes8.common_corp_admin).toString() + creator.getDisplayName()
                } else {
                    customName = creator.getDisplayName()
                }
            }
            this.mHeaderView?.setTopLeftText(BaseStringUtil.format(StringRes8.creator_name_title, customName))
            this.mHeaderView?.setContent(MessageManager.getInstance().formatExpressionText(
                StringUtils3.toStringSafe(
                this.richText
            )))
            this.mHeaderView?.setMessageList(items)
            this.isCanModify = this.mGroupMsgListData!!.extralInfo!!.bAllowSelect != 0
        }
        this.mContainer?.addView(this.mHeaderView)
        this.mSelectRoomView = CommonItemView(this)
        this.mSelectRoomView!!.setBlackTitle(
            BaseStringUtil.format(
                StringRes8.selected_group_count_title,
                ""
            )
        )
        this.mSelectRoomView!!.setRightIconType(1)
        this.mSelectRoomView!!.setRightIconVisible(true)
        this.mSelectRoomView!!.setItemClickable(true)
        this.updateSelectRoomIcon()
        this.mSelectRoomView!!.setTopDividerType(1)
        this.mSelectRoomView!!.setBottomDividerType(1)
        // The row is 56dp tall and the button 46dp, each 20dp below the view above it.
        val paramsSelectRoom = ViewGroup.MarginLayoutParams(-1, WwUtil.dp2px(56.0f))
        paramsSelectRoom.topMargin = WwUtil.dp2px(20.0f)
        ViewUtil.setGone(this.mSelectRoomView)
        this.mContainer!!.addView(this.mSelectRoomView as View, paramsSelectRoom)
        this.mHeaderButton = CommonBlueButton(this)
        val paramsButton = ViewGroup.MarginLayoutParams(-1, WwUtil.dp2px(46.0f))
        this.mHeaderButton!!.setText(WwUtil.getString(StringRes8.send_button_text))
        paramsButton.topMargin = WwUtil.dp2px(20.0f)
        ViewUtil.setGone(this.mHeaderButton)
        this.mContainer!!.addView(this.mHeaderButton as View, paramsButton)
        // When selection is allowed, the row opens the selection page, whose result returns with
        // code 101; otherwise it opens the group list picker.
        this.mSelectRoomView!!.setOnClickListener(View.OnClickListener {
            if (this.isCanModify) {
                this.openSelectRoomPage()
            } else {
                this.openGroupListPicker()
            }
        })
        this.listView.addHeaderView(this.mContainer)
    }

    /**
     * The branch follows setVisibleOrGone's result for !mSendOKorConfirm. The first path shows the
     * need-confirm badge and the send button and refreshes the title and button state. The other
     * path shows the sent badge and the sent-group count, gives the rows to the adapter and hides
     * the button.
     */
    override fun refreshView() {
        super.refreshView()
        if (ViewUtil.setVisibleOrGone(this.mSelectRoomView, !this.mSendOKorConfirm)) {
            this.mHeaderView?.setTopRightTextSize(2, 10.0f)
            this.mHeaderView?.setTopRightText(WwUtil.getString(StringRes8.need_confirm_status))
            this.mHeaderView?.setTopRightTextColor(WwUtil.getColor(ColorRes9.need_confirm_status_color))
            this.mHeaderView?.setTopRightTextBackgroudResource(DrawableRes7.need_confirm_status_background)
            ViewUtil.setVisibleOrGone(this.mHeaderButton, true)
            this.updateSelectRoomTitle()
            this.updateHeaderButton()
            return
        }
        this.mHeaderView?.setTopRightTextSize(2, 10.0f)
        this.mHeaderView?.setBottomText(
            BaseStringUtil.format(
                StringRes8.sent_group_count,
                if (this.mMassMessageSendData != null) this.mMassMessageSendData!!.size else null as Int?
            ))
        this.mHeaderView?.setTopRightText(WwUtil.getString(StringRes8.sent_status))
        this.mHeaderView?.setTopRightTextColor(WwUtil.getColor(ColorRes9.sent_status_color))
        this.mHeaderView?.setTopRightTextBackgroudResource(DrawableRes7.sent_status_background)
        (this.getListAdapter() as MassMessageAdapter).updateData(this.mMassMessageSendData)
        ViewUtil.setVisibleOrGone(this.mHeaderButton, false)
    }

    /**
     * Builds one conversation key of type 1 from each entry's customerId and looks the
     * conversations up. Rows are paired with entries by index, so the lookup must return one
     * conversation per key in key order. The rows are sorted with SendItemComparator. refreshView
     * runs even on error, leaving the previous rows in place because they are cleared only on
     * success.
     */
    fun loadConversationsByKey(mDataList: ArrayList<WwCustomer.GroupMsgMessageSendData?>) {
        val keyList2 = LocalJNI.ConversationKeyList()
        keyList2.converationKeyList = arrayOfNulls(mDataList.size)
        for (i in mDataList.indices) {
            val key = LocalJNI.ConversationKey()
            key.remoteId = java.lang.Long.valueOf((mDataList.get(i)!!.customerId)!!)
            key.type = 1
            keyList2.converationKeyList[i] = key
        }
        ConversationManager2.getInstance()
            .getConversationListByKey(keyList2, IConversationListCallback { errCode, conversations ->
                if (errCode == 0 && conversations != null) {
                    Logger2.i(CommonActivity.TAG, "GetConversationListByKey size ", conversations.size)
                    this.mMassMessageSendData?.clear()
                    var i = 0
                    while (i < mDataList.size) {
                        val item =
                            ConversationManager2.getInstance().getConversationItem(ConversationID(conversations[i]))
                        this.mMassMessageSendData?.add(MassMessageSendItem(mDataList.get(
                            i
                        ), item))
                        i++
                    }
                    Collections.sort<MassMessageSendItem>(
                        this.mMassMessageSendData,
                        GroupManagementEnterpriseMassMessageDetailActivity.SendItemComparator()
                    )
                }
                this.refreshView()
            })
    }

    /**
     * Prefers the filter chosen on the select page. Otherwise it returns a new list carrying the
     * message's sendmodel.range.keywords, with null keywords if sendmodel or range is missing, and
     * with no keywords set if there is no message data.
     */
    fun buildKeywordFilter(): WwCrmRoom.CRMRoomFilterKeywordList? {
        if (this.mKeywordList != null) {
            return this.mKeywordList
        }
        val keywordList = WwCrmRoom.CRMRoomFilterKeywordList()
        if (this.mGroupMsgListData != null) {
            val keywordsArr = if ((if (this.mGroupMsgListData!!.sendmodel != null) this.mGroupMsgListData!!.sendmodel!!.range else null) != null) this.mGroupMsgListData!!.sendmodel!!.range!!.keywords else null
            keywordList.keywordList = keywordsArr
        }
        return keywordList
    }

    /**
     * Picks one of three titles. With no range keywords and no chosen filter, it shows the
     * creator's name and the target count, using the cached user or the admin label, later
     * replaced from the callback. With an empty target list, it shows a zero selected count if
     * sendable groups exist, or the "no sendable group" title and hint, without refreshing the
     * icon. Otherwise it shows the selected count, for example 4 for 4 targets.
     */
    fun updateSelectRoomTitle() {
        if ((this.mGroupMsgListData != null &&
                (if (this.mGroupMsgListData!!.sendmodel != null) this.mGroupMsgListData!!.sendmodel!!.range?.keywords else null).isNullOrEmpty()
            ) && this.mKeywordList == null
        ) {
            // The creator id must be non-null here because it is unwrapped with !! before getUser.
            val creatorId = if (this.mGroupMsgListData != null) this.mGroupMsgListData!!.creator else 0L
            val userInfo = ConversationManager2.getInstance().getUser(
                creatorId!!, null, IGetUserByIdCallback { errorCode, users ->
                    val user = WwUtil.getFirstUser(users)
                    if (user != null) {
                        val creatorName = user.getDisplayName()
                        if (this.mSelectRoomView != null) {
                            this.mSelectRoomView!!.setBlackTitle(
                                BaseStringUtil.format(
                                    StringRes8.creator_group_count_title,
                                    creatorName,
                                    this.mConversationItemList!!.size
                                )
                            )
                        }
                        this.updateSelectRoomIcon()
                    }
                })
            val creatorName =
                if (userInfo == null) WwUtil.getString(StringRes8.common_corp_admin) else userInfo.getDisplayName()
            if (this.mSelectRoomView != null) {
                this.mSelectRoomView!!.setBlackTitle(
                    BaseStringUtil.format(
                        StringRes8.creator_group_count_title,
                        creatorName,
                        this.mConversationItemList!!.size
                    )
                )
            }
            this.mSelectRoomView?.setRightText("")
            this.updateSelectRoomIcon()
        } else if (this.mConversationItemList != null && this.mConversationItemList!!.isEmpty()) {
            if (this.mHasSenableConv) {
                if (this.mSelectRoomView != null) {
                    this.mSelectRoomView!!.setBlackTitle(
                        BaseStringUtil.format(
                            StringRes8.selected_group_count_title,
                            this.mConversationItemList!!.size
                        )
                    )
                }
                this.mSelectRoomView?.setRightText("")
                this.updateSelectRoomIcon()
                return
            }
            this.mSelectRoomView?.setBlackTitle(WwUtil.getString(StringRes8.no_sendable_group_title))
            this.mSelectRoomView?.setRightText(BaseStringUtil.format(
                StringRes8.no_sendable_group_hint
            ))
        } else {
            if (this.mSelectRoomView != null) {
                this.mSelectRoomView!!.setBlackTitle(
                    BaseStringUtil.format(
                        StringRes8.selected_group_count_title,
                        this.mConversationItemList!!.size
                    )
                )
            }
            this.mSelectRoomView?.setRightText("")
            this.updateSelectRoomIcon()
        }
    }

    /**
     * The icon reflects isCanModify, so it has to be refreshed after that flag is set and whenever
     * a title branch rebuilds the row.
     */
    fun updateSelectRoomIcon() {
        this.mSelectRoomView?.setRightIconResource(if (this.isCanModify) DrawableRes7.select_room_modifiable_icon else DrawableRes7.select_room_readonly_icon)
    }

    /**
     * Does nothing before the header exists. An empty target list clears the click listener and
     * disables the button; otherwise the send listener is attached and the button enabled.
     */
    fun updateHeaderButton() {
        if (this.mHeaderButton == null) {
            return
        }
        // Sends only after the text passes the keyword filter
        val sendListener = View.OnClickListener { view ->
            MessageManager.getInstance().check_KeyWordsFilterHelper(null, StringUtils3.toStringSafe(this.richText), 6, ICommonStringsCallback { errCode, majorData ->
                if (errCode != 0) {
                    return@ICommonStringsCallback
                }
                this.sendEnterpriseMassMessage()
            }, "", "")
        }
        if (this.mConversationItemList != null && this.mConversationItemList!!.isEmpty()) {
            this.mHeaderButton!!.setOnClickListener(null as View.OnClickListener?)
            mHeaderButton!!.setEnable(false)
        } else {
            mHeaderButton!!.setOnClickListener(sendListener)
            mHeaderButton!!.setEnable(true)
        }
    }

    /**
     * Launches the group list fragment with the given flags. Its callback appends the current
     * targets to the list it receives and leaves mConversationItemList unchanged.
     */
    fun openGroupListPicker() {
        GroupManagementEnterpriseGroupSendDetailGroupListFragment.Companion.launch(
            this, 0, 0, true, ResultCallback6 { convList: ArrayList<ConversationItem2>? ->
                if (convList != null) {
                    convList.addAll(this.mConversationItemList!!)
                }
            }
        )
    }

    /**
     * Passes the current targets' remote ids as the preselection, plus the current keyword filter.
     * Request code 101 routes the result through onActivityResult to onSelectRoomResult.
     */
    fun openSelectRoomPage() {
        val cidList = ArrayList<Long>()
        if (this.mConversationItemList != null) {
            for (baseConv in this.mConversationItemList!!) {
                cidList.add(baseConv.getRemoteId())
            }
        }
        GroupManagementMySendableConvListSelectFragment.Companion.startForResult(
            this, 101, cidList, false, "", 0,
            "", "", "", ArrayList(), 1, this.buildKeywordFilter()
        )
    }

    /**
     * Builds the launch intent, putting the Param as a Parcelable extra under "extra_key_param".
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context, param: Param): Intent {
            val intent = Intent(context, EnterpriseGroupNeedConfirmDetailActivity::class.java)
            intent.putExtra("extra_key_param", param)
            return intent
        }
    }
}
