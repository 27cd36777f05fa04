/*
 * Receives clicks and valued actions on search items.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchItemType

interface SearchItemListener {

    fun onItemClick(searchItemType: SearchItemType)
    fun onItemAction(searchItemType: SearchItemType, value: Any)

}
