/*
 * Callback for item clicks that receives the item data, the clicked view and optional page info.
 */
package unnamed

import android.view.View

interface OnItemActionListener {
    fun onItemClick(itemData: CustomItemData, view: View, pageInfo:CustomVideoPageInfo?)
}
