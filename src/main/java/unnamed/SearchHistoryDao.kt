/*
 * Room DAO that inserts a search history row, replacing any row it conflicts with.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

@Dao
interface SearchHistoryDao {
    /**
     * Room runs the write only when the returned Completable is subscribed.
     */
    @Query("replace into SearchHistory(searchTag, keyword, searchTime) values (:searchTag, :keyword, :searchTime)")
    fun replaceSearchHistory(searchTag: String, keyword: String, searchTime: Long): Completable
}
