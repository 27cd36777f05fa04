/*
 * Declares Room queries over the subscribemessage table, plus one read of subscribemessagehtml,
 * each returning an RxJava type so callers subscribe for results instead of blocking. Writes
 * return Completable or Single<Int> with the number of affected rows. Single-row lookups return
 * Maybe, which completes without a value when no row matches. findByListTypeAndGroup returns an
 * Observable that Room re-emits whenever the table changes.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 订阅号消息缓存类
 */
@Dao
interface SubscribeMessageDao {

    /**
     * REPLACE makes a message whose primary key already exists overwrite the stored row, so
     * reinserting a fetched batch refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(vararg message: SubscribeMessage): Completable

    @Query("select * from subscribemessage where id in (:ids)")
    fun findByIds(vararg ids: Long): Maybe<List<SubscribeMessage>>

    /**
     * Aggregate over one account: max(time) gives the newest message time, paired with the
     * filtered xmailUin, and the columns map onto SubscribeAccountInfo by name.
     */
    @Query("select xmailUin, max(time) as time from subscribemessage where xmailUin = :xmailUin")
    fun findLatestByXmailUin(xmailUin: Long): Maybe<SubscribeAccountInfo>

    @Query("select * from subscribemessage where xmailUin = :xmailUin and msgId = :msgId and userId = :userId")
    fun findByMsgId(xmailUin: Long, msgId: Long, userId: Long): Maybe<SubscribeMessage>

    /**
     * SQL "=" never matches NULL, so passing a null email returns no rows rather than the messages
     * that have no group.
     */
    @Query("select * from subscribemessage where xmailUin = :xmailUin and listType = :listType and groupEmail = :email order by time desc")
    fun findByListTypeAndGroup(xmailUin: Long, listType: Int, email: String?): Observable<List<SubscribeMessage>>

    @Query("select * from subscribemessage where accountId = :accountId and listType = :listType and groupEmail in (:groupEmails)")
    fun findByGroupEmails(accountId: Int, listType: Int, vararg groupEmails: String): Maybe<List<SubscribeMessage>>

    @Query("select html from subscribemessagehtml where id = :id")
    fun getHtmlById(id: Long): Maybe<String>

    /**
     * The count covers only ids that exist, so unknown ids add nothing to the result.
     */
    @Query("update subscribemessage set read = 1 where id in (:ids)")
    fun markRead(vararg ids: Long): Single<Int>

    @Query("update subscribemessage set read = 0 where id in (:ids)")
    fun markUnread(vararg ids: Long): Single<Int>

    @Query("select * from subscribemessage order by time desc")
    fun findAll(): Maybe<List<SubscribeMessage>>

    @Query("delete from subscribemessage where id in (:ids)")
    fun deleteByIds(vararg ids: Long): Single<Int>

    /**
     * The comparison is strict, so a message whose time equals endSeconds is kept; endSeconds must
     * be in the same unit as the stored time column.
     */
    @Query("delete from subscribemessage where time < :endSeconds")
    fun deleteBeforeTime(endSeconds: Long): Single<Int>

    @Query("select * from subscribemessage where id = :id")
    fun findById(id: Long): Maybe<SubscribeMessage>

    @Query("update subscribemessage set userId = :userId where id = :id")
    fun updateUserId(userId: Long, id: Long): Single<Int>

}
