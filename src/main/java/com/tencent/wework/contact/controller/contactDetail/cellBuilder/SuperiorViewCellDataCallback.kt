package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.update

class SuperiorViewCellDataCallback(
    private val cellData: MultiTextPackedCellData,
    private val detail: DetailListData,
    private val base: ContactDetailCellBuilderBase,
    configData: ContactDetailConfigData
) : IGetUserByIdCallback {
    override fun onResult(errCode: Int, users: Array<User>) {
        // Names and the superior text are built from the reordered array, so all three steps must
        // use the same detail.superiorLimit to keep one order.
        val orderedUsers = base.sortDeletedUsersToEnd(users as Array<User?>, detail.superiorLimit)
        val texts = base.buildUserNames(orderedUsers, detail.superiorLimit)
        val text = base.buildSuperiorText(orderedUsers, texts, detail.superiorLimit)

        // Only refresh the cell when there is text to show
        if (text.length > 0) {
            // A null right1Text leaves the cell unchanged.
            cellData.right1Text?.update { this.text = text }
        }
    }

}
