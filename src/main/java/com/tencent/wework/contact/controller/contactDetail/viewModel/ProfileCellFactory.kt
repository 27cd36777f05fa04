/*
 * Turns a generic list item into a ContactDetailBriefProfileDataCell by casting it to
 * ContactDetailBriefProfileForLocalCellData.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.contact.cellData.ContactDetailBriefProfileDataCell
import com.tencent.wework.contact.cellData.ContactDetailBriefProfileForLocalCellData
import unnamed.ListItem

object ProfileCellFactory:(ListItem<*>)->ContactDetailBriefProfileDataCell
{
    override fun invoke(item: ListItem<*>): ContactDetailBriefProfileDataCell
    {
        // The unchecked cast throws ClassCastException for any other ListItem type.
        return ContactDetailBriefProfileDataCell(item as ContactDetailBriefProfileForLocalCellData)
    }

}
