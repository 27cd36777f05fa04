/*
 * Implements the contact-list function type, so an instance fits wherever such a lambda is
 * expected, such as initSelectedContactList.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import com.tencent.wework.contact.choose.ContactChooseItemData
/**
 * 把回调的联系人追加到 [cell] 的已选列表，并刷新公开范围
 */
class SelectedItemsCallback(val cell: CalendarBookPublicCalendarCell) : (List<ContactChooseItemData>) -> Unit {
    override operator fun invoke(items: List<ContactChooseItemData>) {
        val pl = cell.selectedItems
        pl.addAll(items)
        cell.updatePublicRange()
    }
}
