/*
 * Holds an attachment search's type, value and a flag marking a changed search.
 */
package unnamed

import com.tencent.qqmail.attachment.viewmodel.SearchAttachType

data class SearchAttachData(val searchType: SearchAttachType = SearchAttachType.NONE, val searchValue: String = "", var isSearchChange:Boolean = false)
