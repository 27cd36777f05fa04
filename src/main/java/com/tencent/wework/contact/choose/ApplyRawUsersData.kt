/*
 * Turns a list of users into choose items and delivers them, with an A–Z index, to the listener.
 * Each user is wrapped as a contact item, filtered by isItemVisible only when flags are positive,
 * then sorted and indexed. An optional inline all-select row and the recent items are then put in
 * front before onChooseResult is called.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.contact.model.ContactItem
import com.tencent.weworklocal.foundation.model.User
import unnamed.AZIndexSorter
import unnamed.ChooseResultListener

/**
 * 将用户列表转换为选择项并回调
 */
internal fun ContactItemChooseDataProvider2.applyRawUsersData(rawUsers: List<User>?, currentItem: ContactChooseItemData, currSelectedList: List<ContactChooseItemData>, listener: ChooseResultListener<ContactChooseItemData>) {
    val items = arrayListOf<ContactChooseItemData>()
    rawUsers?.forEach {
        val contactItem = ContactItem(1, it, false)
        // Visibility filtering applies only when flags is positive; zero or negative flags keep
        // every user.
        if (params.flags > 0) {
            if (isItemVisible(contactItem, params)) {
                items.add(buildChooseItem(contactItem, currentItem, currSelectedList))
            }
        } else {
            items.add(buildChooseItem(contactItem, currentItem, currSelectedList))
        }
    }
    val indexData = AZIndexSorter.getInstance().sortByNameAndBuildAZIndex(items)
    val recentItems = buildRecentItems(items)
    // Count of recent items, which are prepended ahead of the indexed user items;
    // buildIndexList gets this count.
    val recentItemCount = recentItems.size
    // The all-select row is inserted after the index and the recent items are built from the user
    // items alone, so neither includes it.
    if (params.selectOptions.isShowIndexInnerAllSelectBtn) {
        items.add(0, createAllSelectItem(items))
    }
    if (items.isNotEmpty()) {
        // The hint goes on the all-select row when one was inserted, otherwise on the first user
        // item. Recent items are prepended afterwards and never get it; a null hint becomes an
        // empty string.
        items.first().description = params.hint?.toString() ?: ""
    }
    items.addAll(0, recentItems)
    // The bottom all-select bar shows only when the all-select button is enabled and the inline
    // one is not, so the two never appear together.
    val showBottomBar = params.selectOptions.isShowAllSelectBtn && !params.selectOptions.isShowIndexInnerAllSelectBtn
    listener.onChooseResult(0, currentItem, items, selectedItems(), false, showBottomBar, buildIndexList(indexData, recentItemCount))
}
