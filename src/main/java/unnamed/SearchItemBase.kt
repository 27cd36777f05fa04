/*
 * Base for search list items, carrying only the item's type.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchItemType

 abstract class SearchItemBase(val searchItemType: SearchItemType) {
}
