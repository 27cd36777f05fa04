package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import io.reactivex.Completable as k6h
import io.reactivex.Maybe as t6h

@Dao
interface NewDeviceDao {
    /**
     * REPLACE overwrites a row with a conflicting key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevices(vararg usedDevice: NewDeviceInfo?): k6h

    @Query("select * from newDeviceInfo where accountId = :accountId")
    fun loadDevicesByAccountId(accountId: Int): t6h<List<NewDeviceInfo?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(vararg record: LoginRecord?): k6h


    @Query("delete from newDeviceInfo where accountId = :accountId")
    fun deleteDevicesByAccountId(accountId: Int): k6h

    @Delete
    fun deleteDevices(vararg usedDevice: NewDeviceInfo?): k6h

    /**
     * Clears the login records that insertRecords writes for the account. deleteDevicesByAccountId
     * leaves them in place.
     */
    @Query("delete from loginrecord where accountId = :accountId")
    fun deleteLoginRecordByAccountID(accountId: Int): k6h

}
