/*
 * Builds the member list of a meeting record, which is passed as serialized protobuf bytes under
 * the "member_data" extra. GetMemberDetailRepo parses those bytes, and convertResponse turns the
 * record into header, add and member cells according to meeting status. Member rows fill in names
 * and avatars asynchronously and send taps to contact, external-contact or mail-contact pages.
 * Deleting in edit mode rewrites the extra and reloads, then asks the meeting service to apply the
 * change. On success it stores the server's record; on failure it restores the old bytes. onInit
 * reads the record to decide whether the top bar offers edit mode.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.protobuf.nano.MessageNano
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes as getColor
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MeetingFromEmailPhotoView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.getNameWithSuffix2
import com.tencent.wework.contact.api.getUser
import com.tencent.wework.contact.api.getUsers
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.callback.ISearchMailContactCallback
import com.tencent.wework.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.MailService
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwMail
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.AvatarCell
import unnamed.ColorRes14
import unnamed.ContactNavigator
import unnamed.DrawableRes12
import unnamed.EnterpriseMgrProvider
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.Logger7
import unnamed.LayoutRes9
import unnamed.MapItem
import unnamed.MeetingRecordResult
import unnamed.MemberData
import unnamed.RequestCallback2
import unnamed.SaasLoginCallback
import unnamed.SaasLoginManager
import unnamed.StringHelper
import unnamed.StringRes12
import unnamed.StringUtil3
import unnamed.TextUtil
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewIds13
import unnamed.AccountProvider
import unnamed.setCellClickListener
import unnamed.update

class MeetingInfoMemberViewModel : SingleListViewModel<String, MeetingRecordResult>() {

    /**
     * When true, each member row gets a delete action and the add cell is hidden; the top bar's
     * edit button toggles it and reloads the list.
     */
    var editMode = false
    /**
     * Set in onInit by comparing the current account's vid with the record's creator vid; gates
     * both the add cell and the edit button.
     */
    var isCreator = false
    /**
     * Read by onInit and convertResponse, so it must be set before onInit for the edit button to
     * appear; false leaves the list read-only.
     */
    var canAddMember: Boolean = false
    /**
     * Taken from the "need_scroll" extra in onInit and cleared after the first scroll, so the
     * scroll happens once.
     */
    var needScroll = false
    /**
     * Only recomputed for ended meetings shown as two sections; otherwise it keeps its previous
     * value, 0 at first.
     */
    var scrollPosition = 0

    /**
     * Given to mail-style rows built from meeting history, so tapping them does nothing.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    override fun createRepository(): RequestCallback2<String, MeetingRecordResult> {
        return GetMemberDetailRepo()
    }

    /**
     * GetMemberDetailRepo reads everything from extras, so the request value carries no data.
     */
    override fun createRequest(extra: Bundle?): String {
        return ""
    }

    /**
     * Parses the record from extras and hands it to convertResponse with an empty user map and
     * needSort false.
     */
    inner class GetMemberDetailRepo : RequestCallback2<String, MeetingRecordResult> {
        override fun sendRequest(
            request: String,
            onSuccess: (MeetingRecordResult) -> Unit,
            onFailed: (Int, Any?) -> Unit
        ) {
            try {
                // doDeleteMember overwrites these extra bytes, so each load shows the latest
                // stored record.
                val item = TencentMeetingProtocol.TmMeetingRecordItem.parseFrom(
                    extras.getByteArray("member_data")
                )

                // size 恒大于 -1,总是直接回调,不拉取用户信息
                if (item.inviteList.size > -1) {
                    onSuccess(
                        MeetingRecordResult(
                            item,
                            LinkedHashMap(),
                            false
                        )
                    )
                    return
                }

                getUsers(item.inviteList.map { it.vid }.filter { it != 0L }.toLongArray()) {
                    if (it != null) {
                        val map = it.map { user ->
                            user.remoteId to MapItem(
                                user, user.getNameWithSuffix2()
                            )
                        }.toMap()

                        onSuccess(
                            MeetingRecordResult(
                                item,
                                map,
                                false
                            )
                        )
                    } else {
                        onSuccess(
                            MeetingRecordResult(
                                item,
                                LinkedHashMap(),
                                false
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                // A parse failure is still delivered through onSuccess with an empty record, so
                // the screen shows no rows instead of an error state.
                Logger3.error("MeetingInfoMemberViewModel", "requestData", ex)

                onSuccess(
                    MeetingRecordResult(
                        TencentMeetingProtocol.TmMeetingRecordItem(),
                        LinkedHashMap(),
                        false
                    )
                )
            }
        }
    }

    /**
     * Cell order is an optional add cell, then either the ended-meeting sections (status 3) or the
     * invite list (any other status). The add cell needs status 1. When needSort is set, member
     * rows are ordered by the pinyin of their middle text.
     */
    override fun convertResponse(data: MeetingRecordResult): List<ListItem5> {
        val cells = mutableListOf<ListItem5>()

        //添加成员按钮
        if (isCreator && !editMode && data.record.weworkMeetingStatus == 1 && canAddMember) {
            Logger3.info("MeetingInfoMemberViewModel", "transferData", "add add member item")
            cells.add(getAddCell())
        }

        if (data.record.weworkMeetingStatus == 3) {
            //会议已结束,使用累计时长结束人员列表进行展示
            Logger3.info("MeetingInfoMemberViewModel", "transferData", "weworkMeetingStatus is end!")
            // The pair's first value feeds the in-meeting header and its second feeds the other
            // header; a second value of 0 falls back to one flat list.
            val count = TencentMeetingHelper.countMeetingAttendees(data.record)
            val memberCount = count.first
            val wecomCount = count.second

            if (wecomCount > 0) {
                // Invitees plus history attendees flagged fromTm form one set, so an entry equal
                // under MemberData equality to one already present is not added twice;
                // toMutableSet keeps insertion order.
                val invitedMemberList = data.record.inviteList.map {
                    MemberData(
                        it.vid,
                        it
                    )
                }.toMutableSet()
                // Everyone in the history list, used only as a membership test to split the set
                // into two sections.
                val inMeetingSet = data.record.inprogressListHis.map {
                    MemberData(
                        it.vid,
                        it
                    )
                }.toList()
                val naVidList = data.record.inprogressListHis.filter { it.fromTm }

                invitedMemberList.addAll(naVidList.map {
                    MemberData(
                        it.vid,
                        it
                    )
                })

                val contactList = mutableListOf<ListItem5>()
                val externalList = mutableListOf<ListItem5>()
                // Rows whose member also appears in the history list go to contactList and the
                // rest to externalList; index here is the position in the merged set, not in
                // inviteList.
                invitedMemberList.forEachIndexed { index, member ->
                    if (inMeetingSet.contains(member)) {
                        getMemberCell(
                            index,
                            member.member,
                            data.userMap,
                            data.needSort
                        )?.let { contactList.add(it) }
                    } else {
                        getMemberCell(
                            index,
                            member.member,
                            data.userMap,
                            data.needSort
                        )?.let { externalList.add(it) }
                    }
                }

                // 会中成员排序,并添加文字头
                if (data.needSort) {
                    if (contactList.size > 1) {
                        contactList.sortBy {
                            PinYinMatch.getPinyin((it as? PhotoTextCellData)?.midText1?.text?.toString())
                        }
                    }
                }

                // The in-meeting header is added only when memberCount is positive, whereas the
                // second header below is always added.
                if (memberCount > 0) {
                    val text = TextCellData(
                        TextViewConfig(
                            WwUtil.getString(
                                StringRes12.meeting_info_member_accumulated, memberCount
                            ), 12, ColorRes14.section_text.getColor()
                        )
                    )
                    text.contentView.bgColor = WwUtil.getColor(ColorRes14.section_background)
                    contactList.add(0, text)
                }

                cells.addAll(contactList)

                // 不在会中成员排序,并添加文字头
                if (data.needSort) {
                    if (externalList.size > 1) {
                        externalList.sortBy {
                            PinYinMatch.getPinyin((it as? PhotoTextCellData)?.midText1?.text?.toString())
                        }
                    }
                }

                val text = TextCellData(
                    TextViewConfig(
                        WwUtil.getString(
                            StringRes12.meeting_info_member_wecom_accumulated, wecomCount
                        ), 12, ColorRes14.section_text.getColor()
                    )
                )
                text.contentView.bgColor = WwUtil.getColor(ColorRes14.section_background)
                externalList.add(0, text)

                cells.addAll(externalList)

                // Example: a header plus three in-meeting rows give contactList a size of 4, so
                // the scroll target is row 5.
                scrollPosition = contactList.size + 1
            } else {
                //普通排序
                data.record.inprogressListHis.forEachIndexed { index, invite ->
                    val itemCell = getMemberCell(index, invite, data.userMap, data.needSort)
                    if (itemCell != null) {
                        cells.add(itemCell)
                    }
                }

                if (data.needSort) {
                    if (cells.size > 1) {
                        cells.sortBy {
                            PinYinMatch.getPinyin((it as? PhotoTextCellData)?.midText1?.text?.toString())
                        }
                    }
                }

                val text = TextCellData(TextViewConfig(
                    WwUtil.getString(
                        StringRes12.meeting_info_member_accumulated, data.record.inprogressListHis?.size ?: 0
                    ), 12, ColorRes14.section_text.getColor()))

                text.contentView.bgColor = WwUtil.getColor(ColorRes14.section_background)

                // The header is inserted after sorting, which keeps it at the top instead of mixed
                // in among the rows.
                cells.add(0, text)
            }
        } else {
            //会议未结束,直接遍历inviteList进行展示
            Logger3.info("MeetingInfoMemberViewModel", "transferData", "weworkMeetingStatus is not end!")

            // For meetings that have not ended, invitees are listed in protobuf order with no
            // header.
            data.record.inviteList?.forEachIndexed { index, invite ->
                val itemCell = getMemberCell(index, invite, data.userMap, data.needSort)
                if (itemCell != null) {
                    cells.add(itemCell)
                }
            }

            if (data.needSort) {
                if (cells.size > 1) {
                    cells.sortBy {
                        PinYinMatch.getPinyin((it as? PhotoTextCellData)?.midText1?.text?.toString())
                    }
                }
            }
        }

        return cells
    }

    /**
     * Builds the highlighted add-member row; its tap only checks that the stored record still
     * parses and shows a failure toast when it does not.
     */
    fun getAddCell(): PhotoTextCellData {
        val cell = PhotoTextCellData(
            "addCell",
            AvatarCell(drawable = WwUtil.getDrawable(DrawableRes12.s_c_picture_add_icon)),
            TextViewConfig(
                WwUtil.getString(StringRes12.meeting_info_add_member),
                17, WwUtil.getColor(ColorRes14.highlight_text)
            ),
            dividerVisible = true
        )

        cell.contentView.bgColor = WwUtil.getColor(ColorRes14.theme_white)

        cell.setCellClickListener {
            try {
                if (getRecordItem() == null) {
                    ToastUtil2.show(WwUtil.getString(StringRes12.meeting_operation_failed))
                }
            } catch (ex: Exception) {
                Logger3.error("MeetingInfoMemberViewModel", "getAddCell", ex)
            }
        }

        return cell
    }

    /**
     * Returns null only for a null attendee. vid 0 gives a mail-style custom-view row; any other
     * vid gives a contact row whose name and avatar may be filled in later. index feeds the cell
     * id and the delete action, so it must match the attendee's position in inviteList for a
     * delete to remove the right entry.
     */
    fun getMemberCell(
        index: Int,
        invite: TencentMeetingProtocol.TmMeetingAttendees?,
        userMap: Map<Long, MapItem>?,
        needSort: Boolean
    ): ListItem5? {
        if (invite != null) {
            if (invite.vid == 0L) {
                // The row view is inflated with the current activity as context into a full-width
                // container.
                val container = LinearLayout(WwUtil.getCurrentActivity())
                container.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

                val inflatedView = LayoutInflater.from(WwUtil.getCurrentActivity()).inflate(LayoutRes9.meeting_from_email_layout, container)

                val params = inflatedView.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    inflatedView.layoutParams = params
                }

                // fromTm attendees show their name followed by the history and internal-member
                // labels in highlight color, with a blank avatar and no tap action.
                if (invite.fromTm) {
                    val spannable = SpannableStringBuilder()
                    val suffix = WwUtil.getString(StringRes12.meeting_time_history) + WwUtil.getString(StringRes12.meeting_internal_member)
                    spannable.append(TextUtil.getColoredSpannable(invite.name, suffix, WwUtil.getColor(ColorRes14.highlight_text), 1f))

                    val cell = CustomViewCellData(inflatedView)

                    val photoView = cell.inflatedView?.findViewById<MeetingFromEmailPhotoView>(ViewIds13.mfepv_image)
                    photoView?.setHeadUrl("")

                    val textView = cell.inflatedView?.findViewById<ConfigurableTextView>(ViewIds13.ctv_name)
                    textView?.text = spannable

                    cell.inflatedView?.setOnClickListener(NoOpClickListener)
                    return cell
                } else {
                    // The email bytes are decoded as UTF-8 and used as both the shown name and the
                    // avatar lookup key.
                    val name: String = StringUtil3.utf8String(invite.email)
                    val cell = CustomViewCellData(inflatedView)
                    if (invite.vid == 0L) {
                        // The avatar lookup runs on a worker thread; when no URL comes back, the
                        // photo view shows text from the attendee name, or from the email if the
                        // name is null.
                        ThreadUtil.execute {
                            MailService.getService().getAvatarUrl(name, 100
                            ) { _, avatarUrl ->
                                if (StringHelper.isEmpty(avatarUrl)) {
                                    cell.inflatedView?.findViewById<MeetingFromEmailPhotoView>(ViewIds13.mfepv_image)?.setText(invite.name ?: name)
                                } else {
                                    cell.inflatedView?.findViewById<MeetingFromEmailPhotoView>(ViewIds13.mfepv_image)?.setYellowUrl(avatarUrl!!)
                                }
                            }
                        }
                    } else {
                        cell.inflatedView?.findViewById<MeetingFromEmailPhotoView>(ViewIds13.mfepv_image)?.setText(invite.name
                            ?: name)
                    }
                    cell.inflatedView?.findViewById<ConfigurableTextView>(ViewIds13.ctv_name)?.text = name

                    // Tapping opens the mail contact page for this attendee's email.
                    cell.inflatedView?.setOnClickListener {
                        showMailContactDetail(cell.inflatedView?.context, invite)
                    }

                    return cell
                }
            } else {
                // A prefetched user entry is used only when needSort is set; otherwise the row
                // starts from the attendee's own avatar and name.
                val mapItem = if (needSort) userMap?.get(invite.vid) else null
                return if (mapItem != null) {
                    // In edit mode, a warning-colored delete label on the right calls
                    // doDeleteMember with this row's index.
                    val cell = PhotoTextCellData(
                        "inviteList$index",
                        AvatarCell(mapItem.user?.headUrl ?: "", defaultResId = DrawableRes12.s_c_default_avatar),
                        TextViewConfig(mapItem.displayName ?: "", 17, ColorRes14.theme_grey_70.getColor()),
                        rightText1 = if (editMode)
                            TextViewConfig(WwUtil.getString(StringRes12.meeting_delete_member), 13, ColorRes14.theme_function_warning.getColor(),
                                onClickListener = {
                                    doDeleteMember(index, invite)
                                })
                        else null,
                        dividerVisible = true
                    )

                    cell.contentView.bgColor = WwUtil.getColor(ColorRes14.theme_white)

                    // mapItem.user is passed on as is; navContactDetail logs and returns when it
                    // is null.
                    cell.setCellClickListener { view ->
                        navContactDetail(view.context, mapItem.user)
                    }

                    cell
                } else {
                    val cell = PhotoTextCellData(
                        "inviteList$index",
                        AvatarCell(invite.avator ?: "", defaultResId = DrawableRes12.s_c_default_avatar),
                        TextViewConfig(invite.name ?: "", 17, ColorRes14.theme_grey_70.getColor()),
                        rightText1 = if (editMode)
                            TextViewConfig(WwUtil.getString(StringRes12.meeting_delete_member), 13, ColorRes14.theme_function_warning.getColor(),
                                onClickListener = {
                                    doDeleteMember(index, invite)
                                })
                        else null,
                        dividerVisible = true
                    )
                    cell.contentView.bgColor = WwUtil.getColor(ColorRes14.theme_white)

                    // After the row is built, the user is looked up by vid and the suffixed
                    // display name and avatar URL are pushed into the cell; a null user sets both
                    // the name and the URL to empty.
                    getUser(invite.vid) { user ->
                        val displayName = buildDisplayName(user)
                        val headUrl = user?.headUrl ?: ""
                        cell.image?.let { image ->
                            update(image) {
                                url = headUrl
                            }
                        }
                        cell.midText1?.let { midText ->
                            update(midText) {
                                text = displayName
                                textColor = ColorRes14.theme_grey_70.getColor()
                            }
                        }
                    }

                    // The tap looks the user up again instead of reusing the earlier result, then
                    // navigates.
                    cell.setCellClickListener { view ->
                        getUser(invite.vid) { user ->
                            navContactDetail(view.context, user)
                        }
                    }

                    cell
                }
            }
        }
        return null
    }

    /**
     * Optimistic delete: the attendee at index is removed from the stored inviteList and the list
     * reloads. A modify request with cmd 3 then lists the attendee's vid under delVids. Success
     * stores the server's record and refreshes the top bar count; failure restores the bytes saved
     * before the edit and reloads.
     */
    fun doDeleteMember(index: Int, invite: TencentMeetingProtocol.TmMeetingAttendees?) {
        Logger3.info("MeetingInfoMemberViewModel", "doDeleteMember")

        invite?.let {
            val item = getRecordItem()
            // Captured before any change so that the failure callback can restore the pre-delete
            // record.
            val originalData = extras.getByteArray("member_data")
            if (item == null) {
                ToastUtil2.show(WwUtil.getString(StringRes12.meeting_operation_failed))
                return
            }

            try {
                // An out-of-range index throws here and is only logged; the stored record stays
                // unchanged and the request below is still sent.
                item.inviteList = item.inviteList.toMutableList().also { victims ->
                    victims.removeAt(index)
                }.toTypedArray()

                extras.putByteArray("member_data", MessageNano.toByteArray(item))
                load()
            } catch (ex: Exception) {
                Logger3.error("MeetingInfoMemberViewModel", "doDeleteMember", ex)
            }

            val service = MeetingPluginService.getService()
            val req = TencentMeetingProtocol.ModifyTxhyMeetingReq()
            req.cmd = 3
            // Meeting and sub-meeting ids come from the locally edited copy; removing an invitee
            // does not change them.
            req.meetingid = item.meetingId
            req.subMeetingId = item.currentSubMeetingId

            val vids = TencentMeetingProtocol.ModifyMeetingVids()
            vids.delVids = longArrayOf(it.vid)
            req.modVids = vids

            service?.ModifyMeetingWithCmd(req)?.done(object : DoneCallback<TencentMeetingProtocol.ModifyTxhyMeetingRsp?> {
                override fun onDone(rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
                    Logger3.info("MeetingInfoMemberViewModel", "doDeleteMember update success!")
                    val targetItem = rsp?.item
                    // A response without an item leaves the optimistic local state in place and
                    // only shows a failure toast.
                    if (targetItem == null) {
                        Logger3.info("MeetingInfoMemberViewModel", " rsp.item data is null!")
                        ToastUtil2.show(WwUtil.getString(StringRes12.meeting_operation_failed))
                        return
                    }

                    extras.putByteArray("member_data", MessageNano.toByteArray(targetItem))

                    load()

                    // Button 2's title is rebuilt from the server's invitee count; for example, 5
                    // remaining invitees fills the count string with 5.
                    update(fragmentStyle.topBarData) {
                        withTopBarView {
                            setButton(2, 0, WwUtil.getString(StringRes12.meeting_member_count, targetItem.inviteList?.size ?: 0))
                        }
                    }
                }
            })?.fail(object : FailCallback<CgiError> {
                override fun onFail(err: CgiError) {
                    Logger3.error(
                        "MeetingInfoMemberViewModel",
                        "doDeleteMember update fail!",
                        err.errcode,
                        err.errmsg
                    )
                    extras.putByteArray("member_data", originalData)
                    load()
                    val errMsg = err.errmsg
                    // The server's message is shown when it is non-blank; a null or blank message
                    // falls back to the generic failure string.
                    if (errMsg?.isNotBlank() == true) {
                        ToastUtil2.showWithDuration(errMsg, 0)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes12.meeting_operation_failed))
                    }
                }
            })
        }
    }

    /**
     * Returns the display name with an "@" suffix in a separate color. Users flagged
     * isWeixinXidUser get the weixin_user string. Users whose positive corpId differs from the
     * account's and whose masked company name is non-empty get that name. Example: corpId 7
     * against the account's 3 with masked name X gives "name@X". A null user gives an empty
     * string.
     */
    fun buildDisplayName(user: User?): CharSequence {
        user?.let {
            val displayName = it.displayName

            if (it.isWeixinXidUser) {
                return TextUtil.getColoredSpannable(displayName,
                    "@" + StringRes12.weixin_user.getStringRes(),
                    ColorRes14.theme_jade.getColor(),
                    1f)
            } else {
                val corpName = EnterpriseMgrProvider.get().getMaskedCorpName(it.corpId, false, "")
                return if (it.corpId > 0
                    && it.corpId != AccountProvider.get().corpId
                    && !corpName.isNullOrEmpty()) {
                    TextUtil.getColoredSpannable(displayName,
                        "@$corpName",
                        ColorRes14.corp_suffix.getColor(),
                        1f)
                } else {
                    displayName
                }
            }
        }

        return ""
    }

    /**
     * Parses the "member_data" bytes afresh on each call, so every caller gets its own copy to
     * change; returns null whenever parsing throws.
     */
    fun getRecordItem(): TencentMeetingProtocol.TmMeetingRecordItem? {
        return try {
            TencentMeetingProtocol.TmMeetingRecordItem.parseFrom(extras.getByteArray("member_data"))
        } catch (e: Exception) {
            Logger3.error("MeetingInfoMemberViewModel", "getRecordItem", e)
            null
        }
    }

    /**
     * Users that ContactNavigator routes to the other-contact profile open there. Everyone else
     * opens contact detail with fromPage 0 for friends or other contacts and 5 otherwise, no
     * department, and the user's scene type. A null context falls back to the current activity.
     */
    fun openContactProfile(context: Context?, user: User?) {
        if (ContactNavigator.get().shouldJumpOtherContactProfile(user)) {
            //处理外部联系人
            val intent = ContactNavigator.get()
                .obtainIntent_OtherContactProfile(context ?: WwUtil.getCurrentActivity(),
                    user)
            WwUtil.startActivity(context ?: WwUtil.getCurrentActivity(), intent)
        } else {
            val fromPage: Int =
                if (ContactNavigator.get().isFriendOrOtherContact(user)) {
                    0
                } else {
                    5
                }
            val param = ContactDetailActivity_Params()
            param.fromPage = fromPage
            param.deptId = -1L
            val intent = ContactNavigator.get()
                .obtainIntent_ContactDetailActivity(
                    context ?: WwUtil.getCurrentActivity(),
                    user,
                    param,
                    UserManagerProvider.getUserManager().getUserSceneType(user),
                    null, null, false
                )
            intent?.let { WwUtil.startActivityFromTop(it) }
        }
    }

    /**
     * Users flagged isOutFriend must first pass a login check under scene 1005; a non-zero first
     * result logs the details and skips navigation.
     */
    fun navContactDetail(context: Context?, user: User?) {
        if (user == null) {
            Logger3.error("MeetingInfoMemberViewModel", "navContactDetail", "user is null!")
            return
        }

        if (user.isOutFriend) {
            SaasLoginManager.get().checkSaasLoginWithSence(
                context,
                1005,
                object : SaasLoginCallback {
                    override fun onLoginResult(i: Int, i2: Int, s: String, loginSaasParm: LoginSaasParm) {
                        if (i != 0) {
                            Logger7.warn("MeetingInfoMemberViewModel",
                                "$s , $loginSaasParm, $i, $i2")
                            return
                        }

                        openContactProfile(context, user)
                    }
                }
            )
        } else {
            openContactProfile(context, user)
        }
    }

    /**
     * Searches mail contacts by the attendee's email and opens the first match, or, when nothing
     * matches, a contact built from the attendee's name and email. Exceptions thrown while
     * starting the search are logged and shown as a failure toast.
     */
    fun showMailContactDetail(context: Context?, invite: TencentMeetingProtocol.TmMeetingAttendees?) {
        invite?.let {
            try {
                Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .serviceManager.GetMailService().SearchContactsByEmail(
                        it.email.toUtf8String(),
                        object : ISearchMailContactCallback {
                            override fun onResult(state: Int, contacts: Array<WwMail.Contact>?) {
                                val contact = if (contacts.isNullOrEmpty()) {
                                    WwMail.Contact().apply {
                                        this.nick = it.name.toByteArray(Charsets.UTF_8)
                                        this.emails = arrayOf(it.email)
                                    }
                                } else {
                                    contacts[0]
                                }

                                ContactNavigator.get().startMailContactDetailActivity(context, contact)
                            }
                        })
            } catch (ex: Exception) {
                Logger3.error("MeetingInfoMemberViewModel", "showMailContactDetail", ex)
                ToastUtil2.show(WwUtil.getString(StringRes12.meeting_operation_failed))
            }
        }
    }

    /**
     * Must run with extras already holding the record and with canAddMember set, since both decide
     * the top bar.
     */
    override fun onInit() {
        super.onInit()
        fragmentStyle = ListFragmentStyle.createDefault()

        val item = getRecordItem()
        // A missing record compares the account vid with 0.
        isCreator = AccountProvider.get().vid == (item?.creatorVid ?: 0L)
        // The edit variant shows the invite count as its title and an edit button. Button 1 closes
        // the activity; button 128 toggles edit mode, relabels itself and reloads so that rows
        // gain or lose their delete action.
        if (isCreator && item != null && item.weworkMeetingStatus == 1 && canAddMember) {
            fragmentStyle.topBarData = ListTopBarData.createWithRightButton(
                WwUtil.getString(StringRes12.meeting_member_count, item.inviteList?.size ?: 0),
                WwUtil.getString(StringRes12.meeting_info_edit_member), 2, object : TopBarView.OnButtonClickListener{
                    override fun onTopBarViewButtonClicked(view3: View?, buttonId: Int) {
                        if (buttonId == 1) {
                            (view3?.context as? Activity)?.finish()
                        } else if (buttonId == 128) {
                            editMode = !editMode
                            if (editMode) {
                                update(fragmentStyle.topBarData) {
                                    withTopBarView {
                                        setButton(128, 0, WwUtil.getString(StringRes12.meeting_delete_finish))
                                    }
                                }
                                load()
                            } else {
                                update(fragmentStyle.topBarData) {
                                    withTopBarView {
                                        setButton(128, 0, WwUtil.getString(StringRes12.meeting_info_edit_member))
                                    }
                                }
                                load()
                            }
                        }
                    }

                })
        } else {
            fragmentStyle.topBarData = ListTopBarData.create(
                WwUtil.getString(StringRes12.meeting_info_member_title), 2)
        }

        // A missing key means no scroll.
        needScroll = if (extras.containsKey("need_scroll")) {extras.getBoolean("need_scroll")} else {false}
    }

    override fun onViewInit() {
        super.onViewInit()
        // A failure while setting the list background is only logged, so view setup continues.
        try {
            fragmentStyle.recycleViewData.withView { setBackgroundColor(WwUtil.getColor(ColorRes14.theme_white)) }
        } catch (ex: Exception) {
            Logger3.error("MeetingInfoMemberViewModel", "onViewInit", ex)
        }
    }

    /**
     * Posting defers the scroll to a later pass of the UI message queue. needScroll is cleared
     * even when scrolling throws, so each set flag yields at most one attempt.
     */
    override fun scrollRecycleViewToPosition() {
        if (needScroll) {
            fragmentStyle.recycleViewData.withView {
                post {
                    try {
                        smoothScrollToPosition(scrollPosition)
                    } catch (ex: Exception) {
                        // 滚动失败时忽略
                    }
                    needScroll = false
                }
            }
        }
    }
}
