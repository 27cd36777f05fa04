/*
 * Turns a generic list item into a ContactDetailFooterViewDataCell by casting it to
 * ContactDetailFooterViewCellData.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.contact.cellData.ContactDetailFooterViewCellData
import com.tencent.wework.contact.cellData.ContactDetailFooterViewDataCell
import unnamed.ListItem

object FooterCellFactory:(ListItem<*>)->ContactDetailFooterViewDataCell
{
    override fun invoke(item: ListItem<*>): ContactDetailFooterViewDataCell
    {
        // The unchecked cast throws ClassCastException for any other ListItem type.
        return ContactDetailFooterViewDataCell(item as ContactDetailFooterViewCellData)
    }

}
