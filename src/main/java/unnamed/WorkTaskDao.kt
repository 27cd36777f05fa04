/*
 * Room access to WorkTask rows. Inserts replace conflicting rows and return their row ids. Reads
 * filter by type and are ordered by id. Deletes work by row or by type and target id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WorkTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)//冲突就替换
    suspend fun insertTasks(vararg tasks: WorkTask):List<Long>?

    @Update
    fun updateTasks(vararg tasks: WorkTask)

    @Query("select * from workTask where type = :type ORDER BY id")
    suspend fun getTasksByType(type: Int): List<WorkTask>?

    @Delete
    suspend fun deleteTasks(vararg tasks:WorkTask)

    /**
     * Returns how many rows were deleted, 0 when none match.
     */
    @Query("delete from workTask where type =:type and targetId = :targetId")
    suspend fun deleteTasksByTypeAndTarget(type: Int,targetId:String):Int?

}
