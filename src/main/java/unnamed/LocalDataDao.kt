package unnamed

import androidx.room.Dao

/**
 * Room DAO with no declared operations.
 */
@Dao
interface LocalDataDao
