/*
 * Turns a generic list item into a ContactDetailMomentsAndILinkDataCell by casting it to
 * ContactDetailMomentsAndILinkCellData.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkCellData
import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkDataCell
import unnamed.ListItem

object MomentsCellFactory:(ListItem<*>)->ContactDetailMomentsAndILinkDataCell
{
    override fun invoke(item: ListItem<*>): ContactDetailMomentsAndILinkDataCell
    {
        // The unchecked cast throws ClassCastException for any other ListItem type.
        return ContactDetailMomentsAndILinkDataCell(item as ContactDetailMomentsAndILinkCellData)
    }

}
