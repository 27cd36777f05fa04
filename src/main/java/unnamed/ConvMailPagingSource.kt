/*
 * Pages the mails of one conversation out of a single database cursor, opened when the source is
 * built. Loads walk forward through the cursor using the shared position counter, not the page
 * key. Each load fills up to loadSize Mail objects from consecutive rows and moves position past
 * them. The page key only labels pages for their prev and next links. The cursor is closed when
 * the source is invalidated, so reading again needs a new source.
 */
package unnamed

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMMailSQLite
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.model.qmdomain.MailStatus
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

class ConvMailPagingSource(private val convId: Long) : RxPagingSource<Int, Mail>() {

    /**
     * Index of the next cursor row to read. It is shared across loads, so a refresh on the same
     * source carries on where the last load stopped instead of going back to row 0.
     */
    val position = AtomicInteger(0)
    private val cursor: Cursor
    private val count: Int
    
    init {
        val cursor = QMMailManager.sharedInstance().sqliteHelper.mail
            .getConvMailList(QMMailManager.sharedInstance().sqliteHelper.readableDatabase, convId)
        this.cursor = cursor
        // The row count is taken once, so rows added after the source is created are not paged by
        // it.
        count = this.cursor.count
        registerInvalidatedCallback { cursor.close() }
    }

    override fun loadSingle(params: PagingSource.LoadParams<Int>): Single<PagingSource.LoadResult<Int, Mail>> {
        // Start refresh at page 1 if undefined.
        val page = if (params.key == null || params.key!! < 1) 1 else params.key!!

        // Rows are read forward only, so a prepend load returns an empty page and ends prepending.
        if (params is PagingSource.LoadParams.Prepend) {
            return Single.just(PagingSource.LoadResult.Page(
                emptyList(), null, null))
        }

        val start = position.get()

        // Once every row has been read, a further load gets an empty page with no keys, which ends
        // paging.
        if (start >= count) {
            return Single.just(PagingSource.LoadResult.Page(
                emptyList(), null, null))
        }

        return Single.create { emitter ->
            val loaded = mutableListOf<Mail>()
            var writer = 0

            // Example: with count 25, loadSize 10 and start 20, rows 20 to 24 are read and the
            // loop stops with writer 5.
            while (writer < params.loadSize && start + writer < count) {
                val index = start + writer
                val moved = cursor.moveToPosition(index)
                if (!moved) {
                    QMLog.log(5, "ConvListPagingSource",
                            "loadSingle, move to ${start} failed, May be caused by cursor changed!")
                    // On a failed move the rows read so far are still returned, and position
                    // advances only past them.
                    break
                }

                if (moved) {
                    val mail = Mail()
                    mail.status = MailStatus()
                    mail.information = MailInformation()
                    QMMailSQLite.fillMail(cursor, mail, null)
                    loaded.add(mail)
                    writer ++
                }
            }

            // Continuing the example, position becomes 25 and nextKey is null because 25 is not
            // below 25.
            position.set(start + writer)

            // Since 1 is the lowest page number, return null to signify no more pages should be loaded before it.
            val prevKey = if (page > 1) page - 1 else null

            // When out of data, we return `null` to signify no more pages should be loaded
            val nextKey = if (start + writer < count) page + 1 else null
            emitter.onSuccess(PagingSource.LoadResult.Page(loaded, prevKey, nextKey))
        }
    }

    /**
     * Picks the key of the page nearest the anchor from that page's neighbour keys. For example,
     * prevKey 2 gives 3, or nextKey 4 with no prevKey gives 3. It returns null when there is no
     * anchor or the anchor lies past count.
     */
    override fun getRefreshKey(state: PagingState<Int, Mail>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        if (anchorPosition > count) {
            return null
        }

        val anchorPage = state.closestPageToPosition(anchorPosition)
        if (anchorPage != null) {
            val prevKey = anchorPage.prevKey
            val nextKey = anchorPage.nextKey
            if (prevKey != null) {
                return prevKey + 1
            } else if (nextKey != null) {
                return nextKey - 1
            }
        }

        return null
    }

}
