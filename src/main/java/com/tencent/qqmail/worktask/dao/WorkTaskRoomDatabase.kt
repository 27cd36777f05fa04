/*
 * Declares the Room database that stores WorkTask rows at schema version 2 and exposes one lazily
 * built copy, named "work_task" and tied to the application context.
 */
package com.tencent.qqmail.worktask.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tencent.wework.common.utils.WwUtil
import unnamed.WorkTask
import unnamed.WorkTaskDao

/**
 * 工作日程数据库（Room）
 */
@Database(entities = [WorkTask::class], version = 2)
abstract class WorkTaskRoomDatabase : RoomDatabase() {
    /**
     * Room generates the body of this accessor; callers reach stored tasks only through the
     * returned dao.
     */
    abstract fun workTaskDao(): WorkTaskDao

    companion object {
        init {
            LinkedHashMap<Any, Any>()
        }

        /** The app's one work task database, built on first use. */
        val instance: WorkTaskRoomDatabase by lazy {
            Room.databaseBuilder(WwUtil.APPLICATION_CONTEXT, WorkTaskRoomDatabase::class.java, "work_task").build()
        }
    }
}
