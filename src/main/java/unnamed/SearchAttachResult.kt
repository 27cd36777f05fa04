/*
 * Pairs a search string with the attachments found for it.
 */
package unnamed

import com.tencent.qqmail.attachment.model.Attach

data class SearchAttachResult(
        val searchValue: String,
        val attachList: List<Attach>)
