/*
 * Declares a Room database over two entity tables and hands out one shared instance through a
 * lazily built, double-checked singleton.
 */
package com.tencent.qqmail.subscribe2.dao

import android.content.Context
import androidx.room.Database
import unnamed.RoomBuilders
import androidx.room.RoomDatabase
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import unnamed.QMSchedulers
import unnamed.SearchHistoryConverters
import unnamed.SubscribeMessageDao
import unnamed.SubscribeMessageHtml

@Database(entities = [SubscribeMessage::class, SubscribeMessageHtml::class], version = 1)
abstract class SysSubscribeRoomDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of this abstract accessor.
     */
    abstract fun subscribeDao(): SubscribeMessageDao

    companion object {
        @Volatile
        private var INSTANCE: SysSubscribeRoomDatabase? = null

        fun getDatabase(context: Context): SysSubscribeRoomDatabase {
            // The volatile read skips locking once built. The second null check inside the lock
            // stops two racing threads from each building a database. Only the first caller's
            // context is used.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RoomBuilders.databaseBuilder(context, SysSubscribeRoomDatabase::class.java, "sys_subscribe")
                    .g(QMSchedulers.executor)
                    .f(SearchHistoryConverters())
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
