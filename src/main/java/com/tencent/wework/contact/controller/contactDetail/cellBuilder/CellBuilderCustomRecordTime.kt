/*
 * Builds the record-time rows of a contact detail page. buildCell leaves them out, adding at most
 * one 8dp spacer, unless the user is external, only a SaaS user, and has a positive
 * customerAddTime or helper pageIndex. When the rows are shown, a spacer precedes an add-time row.
 * Users with a positive opvid also get an add-source row whose text comes from
 * ContactDetailAdapter.buildAddFriendHint. buildInvitationCells builds the same spacer and
 * add-time pair for a conversation member from the join time.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactDetailAdapter
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactDetailConfigData
import unnamed.DateUtil3
import unnamed.DetailListData
import unnamed.ListItem5
import unnamed.StringRes13
import unnamed.ViewConfigData
import unnamed.update

/**
 * Declared open so subclasses can override buildCell.
 */
open class CellBuilderCustomRecordTime(
        model: MultiListViewModel?,
        host: ContactDetailCellBuilderHelper?)
    : ContactDetailCellBuilderBase(model, host) {

    override fun buildCell(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val listOf = mutableListOf<ListItem5>()
        detailInfo?.also { host: ContactDetailCellBuilderHelper ->
            host.userInfo?.also { info: UserInfo ->
                info.user?.also { user: User ->
                    if (canShowUserInfo(info)) {
                        return listOf
                    }

                    val config = ContactDetailConfigData("customer_record_1")
                    // Any one of these skips the time rows: a non-external user, a user who is not
                    // only a SaaS user, or one where neither customerAddTime nor pageIndex is
                    // positive. For example, customerAddTime 0 with pageIndex 5 still shows them.
                    if (!isExternalUser(user) || !user.isOnlySaasUser
                            || (user.customerAddTime <= 0 && host.pageIndex <= 0)) {
                        val model = host.viewModelRef?.get()
                        val cellBuilderAddResource = CellBuilderAddResource(model, detailInfo)
                        cellBuilderAddResource.buildCell(params)?.also {
                            val viewConfigData = ViewConfigData<View>(null, 8.dpToPx())
                            listOf.add(ViewCellData(viewConfigData))
                        }
                        return listOf
                    }
                    val viewConfigData = ViewConfigData<View>(null, 8.dpToPx())
                    listOf.add(ViewCellData(viewConfigData))

                    // customerAddTime wins when positive, otherwise pageIndex is used; the check
                    // above guarantees that one of them is positive, so addTime is never 0 past
                    // this point.
                    var addTime = 0
                    if (user.customerAddTime > 0) {
                        addTime = user.customerAddTime
                    } else if (host.pageIndex > 0) {
                        addTime = host.pageIndex
                    }
                    // With no positive opvid only the add-time row is shown, and its divider
                    // closes the section.
                    if (user.opvid <= 0L) {
                        // addTime is treated as seconds and widened to Long before the multiply:
                        // 1,700,000,000 times 1000 would overflow an Int but fits in a Long.
                        val dlData = DetailListData(
                                WwUtil.getString(StringRes13.addTimeTitle), DateUtil3.formatTimestamp(addTime.toLong() * 1000L), false, false)
                        dlData.showArrow = false
                        dlData.maxLines = 6
                        dlData.editable = true
                        dlData.showDivider = true
                        dlData.multiLine = false
                        if (dlData.title.length > 2) {
                            host.loadingLiveData.value = true
                        }
                        if (dlData.title.length > 3) {
                            host.savingLiveData.value = true
                        }
                        config.dataListData = dlData
                        buildCellByType(config)?.also {
                            listOf.add(it)
                        }
                    } else {
                        val dlData = DetailListData(
                                WwUtil.getString(StringRes13.addTimeTitle), DateUtil3.formatTimestamp(addTime.toLong() * 1000L), false, false)
                        dlData.showArrow = false
                        dlData.maxLines = 6
                        dlData.editable = true
                        // No divider here, because the add-source row follows directly below.
                        dlData.showDivider = false
                        dlData.multiLine = false
                        config.dataListData = dlData
                        if (dlData.title.length > 2) {
                            host.loadingLiveData.value = true
                        }
                        if (dlData.title.length > 3) {
                            host.savingLiveData.value = true
                        }
                        buildCellByType(config)?.also {
                            listOf.add(it)
                        }

                        // The same config object is reused: dataId and dataListData change only
                        // after the time cell has been built.
                        config.dataId = "customer_record_2"
                        val dlData2 = DetailListData(
                                WwUtil.getString(StringRes13.addSourceTitle), null, false, false)
                        dlData2.showArrow = false
                        dlData2.maxLines = 6
                        dlData2.editable = false
                        dlData2.multiLine = false
                        dlData2.showDivider = true
                        config.dataListData = dlData2
                        // buildCommonCellData returns an item whose itemData content is then set
                        // to the add-friend hint for the helper's extra user and user info.
                        buildCommonCellData(config)?.also {
                            it.itemData.update {
                                setContent(ContactDetailAdapter.buildAddFriendHint(host.mExtraUser, host.userInfo))
                            }
                            listOf.add(it)
                        }
                    }
                }
            }
        }
        return listOf
    }

    /**
     * The record time of a member of the conversation: an 8dp spacer and the time the member
     * joined. A member not found or not joined yet gives no cells.
     */
    fun buildInvitationCells(info: ConversationItem.MemberInfo?): MutableCollection<ListItem5> {
        val cells = mutableListOf<ListItem5>()
        if (info == null || !info.hasJoined()) {
            return cells
        }
        cells.add(ViewCellData(ViewConfigData<View>(null, 8.dpToPx())))
        // joinTime times 1000L is computed as a Long, turning the join time from seconds into the
        // milliseconds passed to formatTimestamp.
        val dlData = DetailListData(
                WwUtil.getString(StringRes13.addTimeTitle), DateUtil3.formatTimestamp(info.joinTime * 1000L), false, false)
        dlData.showArrow = false
        dlData.showDivider = true
        // Uses the same dataId as the add-time row in buildCell.
        val config = ContactDetailConfigData("customer_record_1")
        config.dataListData = dlData
        buildCellByType(config)?.also {
            cells.add(it)
        }
        return cells
    }
}
