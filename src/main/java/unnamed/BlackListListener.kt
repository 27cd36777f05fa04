/*
 * Receives blacklist item check, click and select-all events; each method has an empty default
 * body, so implementers override only what they need.
 */
package unnamed

import com.tencent.wework.contact.blacklist.model.BlackListContactItem

internal interface BlackListListener {
    fun onItemStatusChanged(item: BlackListContactItem, isChecked: Boolean) {}

    fun onItemClicked(item: BlackListContactItem) {}

    fun onSelectAllChanged(checked: Boolean) {}
}
