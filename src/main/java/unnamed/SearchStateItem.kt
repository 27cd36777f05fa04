/*
 * A search list item whose type is always SEARCH_STATE, carrying the given SearchState.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchState

class SearchStateItem(itemType: SearchItemType, searchState: SearchState) :
    SearchItemBase(SearchItemType.SEARCH_STATE) {
    val searchState: SearchState = searchState
}
