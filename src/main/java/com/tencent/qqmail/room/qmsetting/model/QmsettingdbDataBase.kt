/*
 * Declares the Room database that stores QmSettingEntity rows at schema version 1. It exposes one
 * shared instance, built from the application context under the name QmSettingDBROOM.
 */
package com.tencent.qqmail.room.qmsetting.model

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tencent.wework.common.utils.WwUtil
import unnamed.DatabaseCallback2
import unnamed.MigrationList
import unnamed.QmSettingEntity
import unnamed.RoomDatabaseFactory

@Database(entities = [QmSettingEntity::class], version = 1)
abstract class QmsettingdbDataBase : RoomDatabase() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so this block runs once, on first access, and
         * every caller gets the same instance. The migration list and a DatabaseCallback2 are
         * passed to the builder before build is called.
         */
        val database: QmsettingdbDataBase by lazy {
            val builder = RoomDatabaseFactory.databaseBuilder(
                WwUtil.APPLICATION_CONTEXT.applicationContext,
                QmsettingdbDataBase::class.java,
                "QmSettingDBROOM"
            )
            builder.g(MigrationList.migrations)
            builder.f(DatabaseCallback2())
            builder.e()
            builder.c()
            builder.build() as QmsettingdbDataBase
        }
    }
}
