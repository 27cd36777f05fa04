/*
 * Adds a single hint text cell to the contact detail page for cross-deploy users and nothing for
 * anyone else. buildCell checks the helper's user. createCrossDeployCell builds the cell from the
 * CrossDeployState description in the cross-deploy hint color, with link movement handling, no
 * divider, 14dp side margins and a 29dp bottom margin.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.graphics.Rect
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.login.api.UserInfo
import unnamed.ColorRes16
import unnamed.ContactDetailCellBuilderHelper
import unnamed.CrossDeployState
import unnamed.LinkMovementHelper
import unnamed.ListItem5
import unnamed.TextViewConfig
import unnamed.configure
import unnamed.setNoDivider

class CellBuilderInvitorInfo(
        model: MultiListViewModel?,
        host: ContactDetailCellBuilderHelper?)
    : ContactDetailCellBuilderBase(model, host) {

    override fun buildCell(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val listOf = mutableListOf<ListItem5>()
        // result starts as the same list as listOf, so an early exit through a null detailInfo,
        // userInfo or user returns that empty list.
        var result: List<ListItem5> = listOf
        detailInfo?.also { host: ContactDetailCellBuilderHelper ->
            host.userInfo?.also { user: UserInfo ->
                user.user?.also {
                    if (!it.isCrossDeployUser) {
                        return listOf
                    }
                    listOf.add(createCrossDeployCell())
                    // filterNotNull copies into a new list after the cell is added, so the
                    // returned list holds that one cell.
                    result = result.filterNotNull()
                }
            }
        }
        return result
    }

    fun createCrossDeployCell(): ListItem5 {
        val textConfig = TextViewConfig(
            CrossDeployState.getDescription(),
            14,
            WwUtil.getColor(ColorRes16.crossDeployHintColor),
            1
        )
        textConfig.configure {
            movementMethod = LinkMovementHelper.getInstance()
        }
        val itemData = TextCellData(textConfig)
        itemData.setNoDivider()
        itemData.contentView.margin = Rect(14.dpToPx(), 0, 14.dpToPx(), 29.dpToPx())
        return itemData
    }
}
