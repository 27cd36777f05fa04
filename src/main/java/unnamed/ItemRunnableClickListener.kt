/*
 * Runs the action of a clicked dialog list item, and does nothing when the item or its action is
 * null.
 */
package unnamed

import com.tencent.wework.common.views.dialog.CustomListDialog

class ItemRunnableClickListener : CustomListDialog.ListItemClickListener {
    override fun onListItemClick(item: DialogListItem?) {
        if (item != null) {
            val runnable = item.action
            if (runnable != null) {
                runnable.run()
            }
        }
    }
}
