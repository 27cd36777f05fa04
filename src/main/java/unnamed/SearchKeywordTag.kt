/*
 * Room row in table SearchHistory, keyed by keyword and search tag together.
 */
package unnamed

import androidx.room.Entity

@Entity(
    tableName = "SearchHistory",
    primaryKeys = ["keyword", "searchTag"]
)
data class SearchKeywordTag (
    val keyword: String,
    val searchTag: String,
    val searchTime: Long,
)
