package com.tencent.qqmail.worktask.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.WorkTask

/**
 * 工作日程数据库（Room）
 */
@Database(entities = [WorkTask::class], version = 2)
abstract class WorkTaskRoomDatabase : RoomDatabase() {
    companion object {
        init {
            LinkedHashMap<Any, Any>()
        }
    }
}
