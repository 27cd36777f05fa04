/*
 * Supplies one lazily built Room database named ConfigUpdate, holding the config item table, and
 * hands out its DAO. The first access to database builds it under a lock on the companion object;
 * later accesses return the stored instance without locking.
 */
package com.tencent.qqmail.model.protocol.datasource

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tencent.qqmail.model.protocol.uinconfig.dao.UinConfigItemDao
import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem
import com.tencent.wework.common.utils.WwUtil

import unnamed.QMSchedulers
import unnamed.Room
import unnamed.SearchHistoryConverters

@Database(
    entities = [UinConfigItem::class],
    version = 1
)
abstract class ConfigUpdateRoomDatabase : RoomDatabase() {

    abstract fun getUinConfigItemDao(): UinConfigItemDao

    companion object {
        private var instance: ConfigUpdateRoomDatabase? = null

        val database: ConfigUpdateRoomDatabase
            get() = instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance ?: Room.databaseBuilder(
                    WwUtil.applicationContext,
                    ConfigUpdateRoomDatabase::class.java,
                    "ConfigUpdate"
                ).run {
                    addMigrations(QMSchedulers.migration)
                    addTypeConverter(SearchHistoryConverters())
                    // DAO calls made on the caller's thread, such as in deleteByAccountId, then do
                    // not throw when that thread is the main thread.
                    allowMainThreadQueries()
                    build()
                }.also {
                    instance = it
                }
            }
    }
}
