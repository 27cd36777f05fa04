/*
 * Pages a meeting message box for one conversation and turns each notify into a MsgBoxListCellData
 * row, choosing the layout by the notify's subContentType. Requests carry the conversation id, the
 * read anchor and a reload flag kept in needReload. After a row is built, refreshName fills in its
 * title on a posted task, and attachCallback sets up the avatar or icon. Recording-apply rows
 * register message observers in agreeObservers and applyObservers; these switch between the agree
 * button and the agreed label, and clearObservers detaches them. A successful agree clears
 * needReload and asks the view model to load again.
 */
package com.tencent.wework.enterprise.todo.calEventDetail

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.common.list.datalist.data.lazy
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.enterprise.todo.calEventDetail.views.boxlist.MsgBoxListCellData
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotify
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotifyDetail
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotifyRecordingApply
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotifyText
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotifyTitle
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.observer.IMessageObserver
import unnamed.AccountProvider
import unnamed.AvatarCell
import unnamed.Colors
import unnamed.ContactNavigator
import unnamed.ConversationManager
import unnamed.Drawables
import unnamed.EnterpriseMgrProvider
import unnamed.ListItem5
import unnamed.Logger
import unnamed.MeetingMsgBoxListMsgItem
import unnamed.MeetingMsgBoxListRequest
import unnamed.MeetingRecordObserver
import unnamed.MeetingTabJumpHelper
import unnamed.OpenApiManager
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.Strings
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.TimeFormatUtil
import unnamed.UserManagerProvider
import unnamed.ViewStyle2
import unnamed.setNoDivider
import unnamed.update
import java.util.concurrent.CopyOnWriteArrayList

/**
 * requestFunc goes straight to DataSrc to run each request. conversationId and readAnchor go into
 * every request unchanged. viewModel is used only to trigger a reload after an agree succeeds.
 */
class CalendarMeetingMsgBoxListDataSrc(
    requestFunc: (MeetingMsgBoxListRequest, (List<MeetingMsgBoxListMsgItem>) -> Unit, (Int, Any?) -> Unit) -> Unit,
    private val conversationId: Long,
    private val readAnchor: Long,
    val viewModel: CalendarMeetingMsgBoxListViewModel
) : DataSrc<MeetingMsgBoxListRequest, List<MeetingMsgBoxListMsgItem>>(requestFunc) {
    /**
     * Only the agree-success path sets this to false. createRequest sets it back to true after
     * building one request, so a false value affects exactly one request.
     */
    private var needReload = true

    /**
     * The flag is read first and then reset. For example, after an agree succeeds, the next call
     * builds a request with false, and any call after that builds one with true.
     */
    override fun createRequest(bundle: Bundle?): MeetingMsgBoxListRequest {
        return if (needReload) {
            MeetingMsgBoxListRequest(conversationId, readAnchor, true)
        } else {
            MeetingMsgBoxListRequest(conversationId, readAnchor, false)
        }.also {
            needReload = true
        }
    }

    /**
     * The request does not depend on lastRsp, so every follow-up page asks with the same
     * conversation id, the same anchor and a true flag.
     */
    override fun buildNextRequest(lastRsp: List<MeetingMsgBoxListMsgItem>, bundle: Bundle?): MeetingMsgBoxListRequest? {
        needReload = true
        return MeetingMsgBoxListRequest(conversationId, readAnchor, needReload)
    }

    /**
     * This reads items2, the list last stored by convertResponses, not rsp. An empty list gives
     * false; otherwise the result is the noMoreMsg field of its last item.
     */
    override fun hasMore(rsp: List<MeetingMsgBoxListMsgItem>): Boolean {
        return if (items2.isEmpty()) {
            false
        } else {
            items2.last().noMoreMsg
        }
    }

    /**
     * No placeholder rows are added, so an empty response shows an empty list.
     */
    override fun createEmptyRows(data: List<MeetingMsgBoxListMsgItem>): List<ListItem5> {
        return emptyList()
    }

    /**
     * convertResponses replaces this on every conversion, and only hasMore reads it.
     */
    private var items2 = mutableListOf<MeetingMsgBoxListMsgItem>()

    // Observers registered on messages, removed again in clearObservers()
    private val agreeObservers = mutableMapOf<Message, IMessageObserver>()
    private val applyObservers = mutableMapOf<Message, IMessageObserver>()

    /**
     * Each observer is removed from the message it was added to before the maps are emptied. A
     * later refreshAgreeState or handleMeetingRecordApply then starts with no entry for that
     * message.
     */
    override fun clearObservers() {
        agreeObservers.forEach { (message, observer) ->
            message.RemoveObserver(observer)
        }
        agreeObservers.clear()

        applyObservers.forEach { (message, observer) ->
            message.RemoveObserver(observer)
        }
        applyObservers.clear()
    }

    /**
     * Only the first response list is shown; any later lists in rspList are ignored.
     */
    override fun convertResponses(rspList: List<List<MeetingMsgBoxListMsgItem>>): List<ListItem5> {
        Logger.info(TAG, "transferSrcData rspList.size is ${rspList.size}, rspList[0].size is ${rspList.firstOrNull()?.size}")
        // A missing first list becomes an empty list, which yields no rows and makes hasMore
        // return false.
        val rawData = rspList.firstOrNull() ?: emptyList()
        items2 = rawData.toMutableList()
        val msgSnapshot = CopyOnWriteArrayList(rawData)
        // sendTime is multiplied by 1000 before buildCell formats it, so a sendTime of 120 becomes
        // 120000. Each built cell is cast to ListItem5.
        return msgSnapshot.map { msgItem ->
            buildCell(
                msgItem.meetingTabNotify,
                msgItem.isUnread,
                msgItem.sendTime * 1000L,
                msgItem.message
            ) as ListItem5
        }
    }

    /**
     * Every branch of the when assigns cellData, so the lateinit value is always set when it is
     * returned. The title starts as the raw text with {NAME} removed, and refreshName replaces it
     * later.
     */
    private fun buildCell(notify: MeetingTabNotify, unread: Boolean, time: Long, message: Message?): ListItem5 {
        lateinit var cellData: MsgBoxListCellData
        when (notify.subContentType) {

            // subContentType 1 is parsed as MeetingTabNotifyText. Both the row and its title jump
            // through MeetingTabJumpHelper.
            1 -> {
                val notifyText = MeetingTabNotifyText.parseFrom(notify.content)

                // Unread rows show the dot and pull the title in to 6dp; read rows hide the dot
                // and use 12dp.
                cellData = MsgBoxListCellData(
                    dataId = notifyText.title.name,
                    containerData = ViewStyle2(onClickListener = View.OnClickListener {
                        MeetingTabJumpHelper.handleJump(notify)
                    }),
                    circleSelectedData = TextViewConfig(
                        text = "",
                        visibility = if (unread) View.VISIBLE else View.GONE
                    ),
                    titleItemData = TextViewConfig(
                        text = buildTitleText(
                            notifyText.title.text
                        ),
                        margin = Rect(if (unread) 6.dpToPx() else 12.dpToPx(), 14.dpToPx(), 0, 0),
                        onClickListener = View.OnClickListener {
                            MeetingTabJumpHelper.handleJump(notify)
                        }
                    ),
                    timeSelectedData = TextViewConfig(
                        text = TimeFormatUtil.formatTime(time, true)
                    ),

                    agreeBtnItemData = TextViewConfig(
                        text = getStringRes(Strings.agreeButton),
                        visibility = View.GONE
                    ),
                    agreeStateItemData = TextViewConfig(
                        text = getStringRes(Strings.agreedState),
                        visibility = View.GONE
                    ),
                    photoData = AvatarCell(),
                    detailItemData = TextViewConfig(
                        visibility = View.GONE
                    )
                )

                // refreshName only posts its work, so the cell is returned with the
                // placeholder-stripped title and its name arrives afterwards.
                refreshName(
                    title = notifyText.title,
                    cellS = cellData
                )
                cellData.setNoDivider()

                // A title naming a user shows that user's avatar, anything else a notify icon
                attachCallback(cellData) {
                    // A vid of 0 means the title names no user, and the code falls through to the
                    // icon choice.
                    val vid = notifyText.title?.vid ?: 0L

                    if (vid != 0L) {
                        val text = notifyText.title?.text ?: ""
                        // A user avatar is shown only when the text also contains {NAME}. The
                        // return skips the icon below.
                        if (text.contains("{NAME}")) {
                            asyncUpdateMsgBoxImage(notifyText.title?.vid ?: 0L, photoData)
                            return@attachCallback
                        }
                    }
                    // A type of 1 always gets the record icon. Any other type gets it only when
                    // the title text contains the fixed marker string; otherwise it gets the text
                    // icon.
                    var isRecord = false
                    if (notifyText.type != 1) {
                        if ((notifyText.title?.text ?: "").contains("录制")) {
                            isRecord = true
                        }
                    } else {
                        isRecord = true
                    }
                    photoData.update {
                        resId = if (isRecord) Drawables.recordNotifyIcon else Drawables.textNotifyIcon
                        // The listener is empty, so tapping the icon does nothing.
                        onClickListener = View.OnClickListener {

                        }
                    }
                }
            }
            // subContentType 2 is parsed as MeetingTabNotifyDetail. Unlike type 1, its title has
            // no click listener of its own.
            2 -> {
                val detail = MeetingTabNotifyDetail.parseFrom(notify.content)

                cellData = MsgBoxListCellData(
                    dataId = detail.title.name,
                    containerData = ViewStyle2(onClickListener = View.OnClickListener { MeetingTabJumpHelper.handleJump(notify) }),
                    circleSelectedData = TextViewConfig(
                        text = "",
                        visibility = if (unread) View.VISIBLE else View.GONE
                    ),
                    titleItemData = TextViewConfig(
                        text = buildTitleText(detail.title.text),
                        margin = Rect(if (unread) 6.dpToPx() else 12.dpToPx(), 14.dpToPx(), 0, 0)
                    ),
                    timeSelectedData = TextViewConfig(
                        text = TimeFormatUtil.formatTime(time, true)
                    ),

                    agreeBtnItemData = TextViewConfig(
                        text = getStringRes(Strings.agreeButton), visibility = View.GONE
                    ),
                    agreeStateItemData = TextViewConfig(
                        text = getStringRes(Strings.agreedState), visibility = View.GONE
                    ),

                    photoData = AvatarCell(),
                    detailItemData = TextViewConfig(visibility = View.GONE)
                )

                refreshName(
                    title = detail.title,
                    cellS = cellData
                )
                cellData.setNoDivider()

                // asyncUpdateMsgBoxImage shows the default avatar itself when vid is 0, so no icon
                // fallback is needed here.
                attachCallback(cellData) {
                    val vid = detail.title?.vid ?: 0L
                    asyncUpdateMsgBoxImage(vid, photoData)
                }
            }

            // subContentType 3 is parsed as MeetingTabNotifyRecordingApply. Its dataId is the
            // title text rather than the title name.
            3 -> {
                val apply = MeetingTabNotifyRecordingApply.parseFrom(notify.content)

                // A status of 1 shows the agreed label and hides the button, and any other status
                // shows the button. The detail line is shown only when apply.text is non-empty.
                cellData = MsgBoxListCellData(
                    dataId = apply.title.text,
                    containerData = ViewStyle2(
                        onClickListener = View.OnClickListener {
                            MeetingTabJumpHelper.handleJump(notify)
                        }
                    ),
                    circleSelectedData = TextViewConfig(
                        text = "",
                        visibility = if (unread) View.VISIBLE else View.GONE
                    ),
                    titleItemData = TextViewConfig(
                        text = buildTitleText(apply.title.text),
                        margin = Rect(if (unread) 6.dpToPx() else 12.dpToPx(), 14.dpToPx(), 0, 0)
                    ),
                    timeSelectedData = TextViewConfig(
                        text = TimeFormatUtil.formatTime(time, true)
                    ),

                    agreeBtnItemData = TextViewConfig(
                        text = getStringRes(Strings.agreeButton),
                        visibility = if (apply.status == 1) View.GONE else View.VISIBLE
                    ),
                    agreeStateItemData = TextViewConfig(
                        text = getStringRes(Strings.agreedState),
                        visibility = if (apply.status == 1) View.VISIBLE else View.GONE
                    ),

                    photoData = AvatarCell(),
                    detailItemData = TextViewConfig(
                        text = apply.text ?: "",
                        visibility = if (apply.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    )
                )

                refreshName(
                    title = apply.title,
                    cellS = cellData
                )
                // The visibility set from apply.status is only the starting state.
                // refreshAgreeState registers an observer that switches the two views when a
                // result arrives for this message.
                refreshAgreeState(
                    msg = message,
                    apply = apply,
                    notify = notify,
                    cellS = cellData
                )
                // The button always sends op 1.
                cellData.agreeBtnItemData.update {
                    setOnClickListener(View.OnClickListener {
                        handleMeetingRecordApply(
                            notify = notify,
                            msg = message,
                            op = 1,
                            cellS = cellData
                        )
                    })
                }
                cellData.setNoDivider()

                attachCallback(cellData) {
                    val vid = apply.title?.vid ?: 0L
                    asyncUpdateMsgBoxImage(vid, photoData)
                }
            }
            else -> {
                // For any other subContentType there is no unread dot, avatar, name lookup or lazy
                // callback; only the fallback text and the time are shown.
                cellData = MsgBoxListCellData(
                    dataId = "",
                    containerData = ViewStyle2(
                        onClickListener = View.OnClickListener {
                            MeetingTabJumpHelper.handleJump(notify)
                        }
                    ),
                    circleSelectedData = TextViewConfig(
                        text = "",
                        visibility = View.GONE
                    ),
                    titleItemData = TextViewConfig(
                        text = if (TextUtils.isEmpty(notify.notSupportMsgText)) {
                            // An empty notSupportMsgText falls back to the localized
                            // unsupported-message string.
                            SpannableStringBuilder(getStringRes(Strings.unsupportedMessage))
                        } else {
                            SpannableStringBuilder(notify.notSupportMsgText)
                        },
                        margin = Rect(12.dpToPx(), 14.dpToPx(), 0, 0)
                    ),
                    timeSelectedData = TextViewConfig(
                        text = TimeFormatUtil.formatTime(time, true)
                    ),

                    agreeBtnItemData = TextViewConfig(
                        text = getStringRes(Strings.agreeButton),
                        visibility = View.GONE
                    ),
                    agreeStateItemData = TextViewConfig(
                        text = getStringRes(Strings.agreedState),
                        visibility = View.GONE
                    ),
                    photoData = AvatarCell(
                        visible = View.GONE
                    ),
                    detailItemData = TextViewConfig(
                        visibility = View.GONE
                    )
                )
                cellData.setNoDivider()
            }
        }

        return cellData
    }

    /**
     * Every {NAME} is removed and the rest is kept, with its spaces. For example, "{NAME} left"
     * becomes " left".
     */
    private fun buildTitleText(text: String): SpannableStringBuilder {
        if (!text.contains("{NAME}")) {
            return SpannableStringBuilder(text)
        }
        val payload = text.replace("{NAME}", "")

        return SpannableStringBuilder(payload)
    }

    /**
     * A null msg means no observer and no fetch. Any earlier observer for the same message is
     * removed first, so each message keeps at most one entry in agreeObservers. A status of 1
     * shows the agreed label and hides the button; any other status reverses that.
     */
    private fun refreshAgreeState(
        msg: Message?,
        apply: MeetingTabNotifyRecordingApply,
        notify: MeetingTabNotify,
        cellS: MsgBoxListCellData
    ) {
        if (msg != null) {
            if (agreeObservers.containsKey(msg)) {
                msg.RemoveObserver(agreeObservers[msg])
            }
            val observer = MeetingRecordObserver { statue ->
                Logger.info(TAG, "refreshAgreeState statue is $statue, message is ${msg.getInfo().id}")
                cellS.agreeBtnItemData.update {
                    setVisibility(
                        if (statue == 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                }

                cellS.agreeStateItemData.update {
                    setVisibility(
                        if (statue == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                }
            }
            msg.AddObserver(observer)
            agreeObservers[msg] = observer

            // The fetch runs 200 ms after the observer is added and passes msg along with the
            // request. If there is no plugin service, nothing is fetched.
            ThreadUtil.postDelayed({
                val resultReq = TencentMeetingProtocol.GetMeetingRecordApprovalResultReq().also {
                    it.data = apply.data
                    it.meetingid = notify.meetingId
                    // A null subMeetingId is sent as an empty string.
                    it.subMeetingId = notify.subMeetingId ?: ""
                }
                Logger.info(TAG, "refreshAgreeState, resultReq=$resultReq, message=$msg")
                MeetingPluginService.getService()?.FetchMeetingRecordApplyResult(resultReq, msg)
            }, 200L)
        }
    }

    /**
     * All of this runs on a task posted through ThreadUtil. A non-zero vid is looked up with scene
     * 4, and on any error or empty result the title keeps its placeholder-stripped text.
     */
    private fun refreshName(title: MeetingTabNotifyTitle, cellS: MsgBoxListCellData) {
        ThreadUtil.post {
            if (title.vid != 0L) {
                val list = listOf(title.vid)
                DepartmentService.getDepartmentService().GetUserByIdWithScene(
                    list.toLongArray(),
                    4, 0L, "",
                    object : IGetUserByIdCallback {
                        override fun onResult(errId: Int, userInfo: Array<User>?) {
                            if (errId != 0 || userInfo.isNullOrEmpty()) {
                                return
                            }

                            val corpNameSB: SpannableStringBuilder
                            // Weixin users get the Weixin corp name after a separator, in the
                            // Weixin colour.
                            if (userInfo[0].isWeixinXidUser) {
                                val externalSpan = TextUtils.concat(
                                    (WwUtil.getString(Strings.corpSuffixSeparator)),
                                    (WwUtil.getString(Strings.weixinCorpName))
                                )
                                corpNameSB = SpannableStringBuilder(StringUtil.buildSuffixedName(
                                    userInfo[0].getDisplayName(), externalSpan,
                                    WwUtil.getColor(Colors.weixinSuffix), 1.0f
                                ))
                            } else if (userInfo[0].corpId != AccountProvider.get().getCorpId()) {
                                // 显示企业名称
                                val corpName = EnterpriseMgrProvider.get().getMaskedCorpName(userInfo[0].corpId, false, "")
                                if (StringUtils.isBlankString(corpName)) {
                                    corpNameSB = (SpannableStringBuilder(userInfo[0].getDisplayName()))
                                } else {
                                    val externalSpan = TextUtils.concat(
                                        (WwUtil.getString(Strings.corpSuffixSeparator)), corpName
                                    )
                                    corpNameSB = SpannableStringBuilder(StringUtil.buildSuffixedName(
                                        userInfo[0].getDisplayName(), externalSpan,
                                        WwUtil.getColor(Colors.corpSuffix), 1.0f
                                    ))
                                }
                            } else {
                                // Users from the account's own corp get only their display name.
                                corpNameSB = (SpannableStringBuilder(userInfo[0].getDisplayName()))
                            }

                            cellS.titleItemData.update {
                                text = (
                                    buildTitleText(
                                        name = userInfo[0].getDisplayName(),
                                        nameBuilder = corpNameSB,
                                        text = title.text
                                    )
                                )
                            }
                        }
                    })
            } else {
                // With no vid, title.name is used as it stands, without any lookup.
                cellS.titleItemData.update {
                    text = (
                        buildTitleText(
                            name = title.name,
                            nameBuilder = SpannableStringBuilder(title.name),
                            text = title.text
                        )
                    )
                }
            }
        }
    }

    // Appends the title text, without its {NAME} placeholder, after the name
    private fun buildTitleText(name: String, nameBuilder: SpannableStringBuilder, text: String): SpannableStringBuilder {
        // Without the placeholder, the text is returned alone and the name is dropped. With it,
        // nameBuilder is changed in place; for example, the name "Alex" and the text
        // "{NAME}joined" give "Alex joined".
        if (!text.contains("{NAME}")) {
            return SpannableStringBuilder(text)
        }
        val payload = text.replace("{NAME}", "")

        // An empty name gets no leading space before the payload.
        if (nameBuilder.isEmpty()) {
            nameBuilder.append(payload)
        } else {
            nameBuilder.append(" $payload")
        }
        return nameBuilder
    }

    /**
     * The observer setup matches refreshAgreeState, but it uses applyObservers, so both observers
     * can be attached to the same message at once.
     */
    private fun handleMeetingRecordApply(
        notify: MeetingTabNotify?,
        msg: Message?,
        op: Int,
        cellS: MsgBoxListCellData
    ) {
        if (msg != null) {
            if (applyObservers.containsKey(msg)) {
                msg.RemoveObserver(applyObservers[msg])
            }
            val observer = MeetingRecordObserver { statue ->
                cellS.agreeBtnItemData.update {
                    setVisibility(
                        if (statue == 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                }

                cellS.agreeStateItemData.update {
                    setVisibility(
                        if (statue == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                }
            }
            msg.AddObserver(observer)
            applyObservers[msg] = observer
        }

        // Without a plugin service the method returns here, after the observer has already been
        // added.
        val service = MeetingPluginService.getService() ?: return
        val req = TencentMeetingProtocol.SetMeetingRecordApplyResultReq().also {
            it.op = op
            // The apply data is parsed again from the notify content. A null notify sends
            // meetingid 0 and an empty subMeetingId.
            it.data = MeetingTabNotifyRecordingApply.parseFrom(notify?.content).data
            it.meetingid = notify?.meetingId ?: 0L
            it.subMeetingId = notify?.subMeetingId ?: ""
        }
        service.OperateMeetingRecordApply(req, msg)?.done { rsp ->
            Logger.info(TAG, "handleMeetingRecordApply, done=$rsp")
            // After 50 ms, the next request is built with a false flag and the view model loads
            // again. A failure is only logged, and the row is left as it is.
            ThreadUtil.postDelayed({
                needReload = false
                viewModel.load()
            }, 50L)
        }?.fail { e ->
            Logger.error(TAG, "handleMeetingRecordApply, fail=$e")
        }
    }

    /**
     * A null or 0 vid shows the default avatar with a click that does nothing. Otherwise the user
     * is fetched with scene 999.
     */
    private fun asyncUpdateMsgBoxImage(vid: Long?, photoData: AvatarCell) {
        Logger.debug(TAG, "vid", vid)
        if (vid != null && vid != 0L) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                vid,
                999,
                0L,
                object : IGetUserCallback {
                    override fun onResult(errCode: Int, user: User?) {
                        var imgUrl = ""
                        // errCode is not checked. A null user falls back to the photo URL that
                        // ConversationManager gives for the vid, and an empty URL shows the
                        // default avatar.
                        if (user == null) {
                            imgUrl = ConversationManager.get().getUserPhotoUrl(vid)
                        } else {
                            imgUrl = user.getHeadUrl()
                        }
                        Logger.debug(TAG, "asyncUpdateMsgBoxImage imgUrl", imgUrl)

                        photoData.update {
                            if (imgUrl.isNotEmpty()) {
                                url = imgUrl
                            } else {
                                resId = Drawables.defaultAvatar
                            }

                            // When the user is null, the click does nothing. An app user opens
                            // through OpenApiManager; any other user opens the contact detail
                            // screen with the user's scene type.
                            onClickListener = View.OnClickListener { view ->
                                user?.let { v ->
                                    if (BaseUser.isAppUser(v.getRemoteId())) {
                                        // Navigation happens only when the view's context is an
                                        // Activity.
                                        val ctx = view.context
                                        val act = ctx as? Activity
                                        if (act != null) {
                                            OpenApiManager.get()
                                                .navToAppUser(act, v.getRemoteId(), 0L)
                                        }
                                    } else {
                                        WwUtil.startActivity(
                                            ContactNavigator.get().obtainIntent_ContactDetailActivity(
                                                WwUtil.getContext(),
                                                v,
                                                -1L,
                                                UserManagerProvider.getUserManager().getUserSceneType(v)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            photoData.update {
                resId = Drawables.defaultAvatar
                onClickListener = View.OnClickListener {

                }
            }
        }
    }

    /** Runs action on the cell once, when the list first binds it to a view (BaseCellData.lazy). */
    private fun attachCallback(cell: MsgBoxListCellData, action: MsgBoxListCellData.() -> Unit) {
        // The receiver-style action is wrapped into the plain lambda that lazy takes, so callers
        // can refer to photoData directly.
        cell.lazy { it.action() }
    }

    companion object {
        protected const val TAG = "CalendarMeetingMsgBoxListDataSrc"
    }
}
