/*
 * Turns a generic list item into a ContactDetailCustomerTagDataCell by casting it to
 * ContactDetailCustomerTagCellData.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.contact.cellData.ContactDetailCustomerTagCellData
import com.tencent.wework.contact.cellData.ContactDetailCustomerTagDataCell
import unnamed.ListItem

object CustomerTagCellFactory:(ListItem<*>)->ContactDetailCustomerTagDataCell
{
    override fun invoke(item: ListItem<*>): ContactDetailCustomerTagDataCell
    {
        // The unchecked cast throws ClassCastException for any other ListItem type.
        return ContactDetailCustomerTagDataCell(item as ContactDetailCustomerTagCellData)
    }

}
