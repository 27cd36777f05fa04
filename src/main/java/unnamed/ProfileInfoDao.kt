/*
 * Room DAO for ProfileInfo rows keyed by accountId and email, with reactive insert and delete and
 * two ways to read one profile.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ProfileInfoDao {

    /**
     * A row that conflicts with an existing one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfiles(vararg profileInfo: ProfileInfo): Completable

    @Query("delete from ProfileInfo where accountId = :accountId")
    fun deleteByAccountId(accountId: Int): Completable

    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("select * from ProfileInfo where accountId = :accountId and email = :email")
    fun queryProfileSync(accountId: Int, email: String): Maybe<ProfileInfo>

    @Query("select * from ProfileInfo where accountId = :accountId and email = :email")
    fun queryProfileLive(accountId: Int, email: String): LiveData<ProfileInfo>
}
