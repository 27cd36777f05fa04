/*
 * Defines the Room database file "security" with tables for LoginRecord and NewDeviceInfo at
 * schema version 5, and hands out one shared instance per process. Upgrades from versions 1 to 4
 * go through Migration objects, each moving one version forward. Room chains them, so a version-1
 * file runs all four in order. The built instance runs queries on QMSchedulers.executor and uses a
 * supplied SearchHistoryConverters instance.
 */
package com.tencent.qqmail.activity.setting.security.dao

import android.content.Context
import androidx.room.Database
import unnamed.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import unnamed.LoginRecord
import unnamed.NewDeviceDao
import unnamed.QMSchedulers
import unnamed.SearchHistoryConverters

/**
 * The version must equal the endVersion of the newest migration. Raising it needs a matching
 * Migration, or Room refuses to open an older file.
 */
@Database(entities = [LoginRecord::class,NewDeviceInfo::class], version = 5)
abstract class SecurityRoomDataBase : RoomDatabase() {

    /**
     * Room generates the body of this DAO accessor.
     */
    abstract fun getSecurityDao(): NewDeviceDao

    companion object {

        @Volatile
        private var INSTANCE: SecurityRoomDataBase? = null

        /**
         * Room checks the table against the entity after migrating, so these columns and the key,
         * with the entranceName that MIGRATION_4_5 adds, must match LoginRecord exactly.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `LoginRecord` " +
                        "(`id` INTEGER NOT NULL, " +
                        "`accountId` INTEGER NOT NULL, " +
                        "`label` TEXT, " +
                        "`time` TEXT, " +
                        "`city` TEXT, " +
                        "`entrance` INTEGER NOT NULL, " +
                        "`device` TEXT, PRIMARY KEY(`accountId`, `id`))")
            }
        }

        /**
         * This table exists only between versions 3 and 4, since MIGRATION_3_4 drops it again.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `AuthCodeInfo` " +
                        "(`accountId` INTEGER NOT NULL, " +
                        "`alias` TEXT, " +
                        "`id` TEXT, " +
                        "`authcode` TEXT, " +
                        "`login_device_info` TEXT, " +
                        "`login_address` TEXT, " +
                        "`login_time` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`accountId`, `id`))")
            }
        }

        //添加新设备管理的表，删除原先的设备管理表
        val MIGRATION_3_4 = object : Migration(3, 4){
            override fun migrate(database: SupportSQLiteDatabase) {
                // These columns, plus those MIGRATION_4_5 adds, must match the NewDeviceInfo
                // entity, because Room validates the schema after migrating.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewDeviceInfo` " +
                        "(`accountId` INTEGER NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "`device_name` TEXT, " +
                        "`client` TEXT, " +
                        "`client_version` TEXT, " +
                        "`client_city` TEXT, " +
                        "`client_ip` TEXT, " +
                        "`last_time` INTEGER NOT NULL, " +
                        "`os` TEXT, " +
                        "`os_version` TEXT, " +
                        "`is_checkout` INTEGER NOT NULL, " +
                        "`type` INTEGER NOT NULL, " +
                        "`entrance` TEXT, " +
                        "PRIMARY KEY(`accountId`, `device_id`))")
                // DROP TABLE without IF EXISTS expects the version-3 DeviceInfo table to be
                // present and raises an error otherwise.
                database.execSQL("DROP TABLE `DeviceInfo`")
                // Removes the table that MIGRATION_2_3 created.
                database.execSQL("DROP TABLE `AuthCodeInfo`")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5){
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default when adding a NOT NULL column
                database.execSQL("ALTER TABLE `NewDeviceInfo` ADD COLUMN `is_wework` INTEGER NOT NULL DEFAULT 0")
                // app_name is nullable, so it needs no default.
                database.execSQL("ALTER TABLE `NewDeviceInfo` ADD COLUMN `app_name` TEXT")
                // The other columns that the entities declare and no earlier version created.
                database.execSQL("ALTER TABLE `NewDeviceInfo` ADD COLUMN `enable_checkout` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `NewDeviceInfo` ADD COLUMN `is_native` INTEGER NOT NULL DEFAULT 0")
                // Completes LoginRecord with the column it lacks from MIGRATION_1_2.
                database.execSQL("ALTER TABLE `LoginRecord` ADD COLUMN `entranceName` TEXT")
            }
        }

        fun getDatabase(context: Context): SecurityRoomDataBase {
            // The first check skips the lock once the database exists. The second, inside
            // synchronized, stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context,
                    SecurityRoomDataBase::class.java,
                    "security").let {
                        // Registration order does not matter, because Room picks the path by start
                        // and end versions.
                        it.addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5)
                        it.setQueryExecutor(QMSchedulers.executor)
                        // Gives Room a ready-made converter object instead of letting it construct
                        // one.
                        it.addTypeConverter(SearchHistoryConverters())
                        it.build()
                }.also { INSTANCE = it }
            }
        }

    }

}
