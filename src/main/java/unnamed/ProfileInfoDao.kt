package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import io.reactivex.Completable as k6h
import io.reactivex.Maybe as t6h

@Dao
interface ProfileInfoDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfiles(vararg profileInfo: ProfileInfo): k6h

    @Query("delete from ProfileInfo where accountId = :accountId")
    fun deleteByAccountId(accountId: Int): k6h

    @Query("select * from ProfileInfo where accountId = :accountId and email = :email")
    fun queryProfileSync(accountId: Int, email: String): t6h<ProfileInfo>

    /**
     * Room re-emits this LiveData whenever the ProfileInfo table changes.
     */
    @Query("select * from ProfileInfo where accountId = :accountId and email = :email")
    fun queryProfileLive(accountId: Int, email: String): LiveData<ProfileInfo>
}
