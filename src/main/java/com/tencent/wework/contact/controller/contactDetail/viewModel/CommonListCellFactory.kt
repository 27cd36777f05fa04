/*
 * Turns a generic list item into a ContactDetailCommonListViewDataCell by casting it to
 * ContactDetailCommonListViewCellData.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.contact.cellData.ContactDetailCommonListViewCellData
import com.tencent.wework.contact.cellData.ContactDetailCommonListViewDataCell
import unnamed.ListItem

object CommonListCellFactory:(ListItem<*>)->ContactDetailCommonListViewDataCell
{
    override fun invoke(item: ListItem<*>): ContactDetailCommonListViewDataCell
    {
        // The cast is unchecked, so any other ListItem type throws ClassCastException here.
        return ContactDetailCommonListViewDataCell(item as ContactDetailCommonListViewCellData)
    }

}
