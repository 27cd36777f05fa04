/*
 * Declares the Room database, at schema version 2, that stores ProfileInfo rows and exposes them
 * through profileInfoDao. The companion holds one shared INSTANCE, built when the companion is
 * first loaded, from the application context under the name ProfileInfo. MIGRATION_1_2 is supplied
 * to the builder chain so that a version 1 file gains the sign_type column when it is opened.
 */
package com.tencent.qqmail.activity.contacts2.dao

import android.util.Log
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import unnamed.MoaiSQLiteOpenHelper
import unnamed.ProfileInfoDao
import unnamed.QMSchedulers
import unnamed.RoomBuilders
import unnamed.SearchHistoryConverters

/*
 * Migration from version 1 to version 2
 * add column `sign_type` of type INTEGER.
 * ProfileInfo -> {
 *     sign_type: Int
 * }
 */
@Database(entities = [ProfileInfo::class], version = 2)
abstract class ProfileInfoDatabase : RoomDatabase() {

    companion object {

        /**
         * Adds a non-null INTEGER column with default 0, so rows from version 1 get 0 for
         * sign_type.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ProfileInfo ADD COLUMN sign_type INTEGER NOT NULL DEFAULT 0")
                QMLog.log(Log.INFO, "ProfileInfoDatabase", "did migrate to version 2")
            }
        }

        /**
         * As an eagerly initialized val, this gives every caller the same database object, and
         * WwUtil.appContext is read at the moment the companion is first touched.
         */
        val INSTANCE: ProfileInfoDatabase = RoomBuilders
                .databaseBuilder(WwUtil.appContext, ProfileInfoDatabase::class.java, "ProfileInfo")
                .g(QMSchedulers.executor)
                .f(SearchHistoryConverters())
                .e()
                .b(MIGRATION_1_2)
                .d()
    }

    abstract fun profileInfoDao(): ProfileInfoDao

    /**
     * Works on INSTANCE's open helper rather than on the receiver, and does nothing unless that
     * helper is a MoaiSQLiteOpenHelper.
     */
    fun checkpoint() {
        val dbOpenHelper = INSTANCE.openHelper
        if (dbOpenHelper is MoaiSQLiteOpenHelper) {
            dbOpenHelper.forceCheckpoint()
        }
    }

}
