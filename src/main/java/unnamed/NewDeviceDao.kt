/*
 * Room data access for two tables, newDeviceInfo and loginrecord, keyed by accountId. Each
 * operation returns an RxJava Completable or Maybe, so it runs only when subscribed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface NewDeviceDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing, so re-inserting a
     * device updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevices(vararg usedDevice: NewDeviceInfo?): Completable

    @Query("select * from newDeviceInfo where accountId = :accountId")
    fun loadDevicesByAccountId(accountId: Int): Maybe<List<NewDeviceInfo?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(vararg record: LoginRecord?): Completable


    /**
     * Removes every device row for the account; deleteDevices instead matches the given entities
     * by primary key.
     */
    @Query("delete from newDeviceInfo where accountId = :accountId")
    fun deleteDevicesByAccountId(accountId: Int): Completable

    @Delete
    fun deleteDevices(vararg usedDevice: NewDeviceInfo?): Completable

    @Query("delete from loginrecord where accountId = :accountId")
    fun deleteLoginRecordByAccountID(accountId: Int): Completable

}
