/*
 * Remote search item whose type must be assigned before it is read, or the lateinit access throws.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchItemType

class SearchItemData protected constructor() : SearchItemBase(SearchItemType.SEARCH_REMOTE) {
    lateinit var type: SearchItemType
}
