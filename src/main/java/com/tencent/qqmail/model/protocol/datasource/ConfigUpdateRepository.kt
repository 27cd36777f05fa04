/*
 * Keeps account config items, keyed by uin, email and type, in an in-memory map backed by a Room
 * table, and exposes the contact and note red-point entries. Reads go through getItem, which tries
 * the map first and falls back to the database on a background scheduler, seeding the map on a
 * database hit. Writes from updateItem pass through the small Rx helper classes. save applies a
 * server list by deleting flagged entries and batch-inserting the rest. The map and DAO are
 * created once in init from the shared database.
 */
package com.tencent.qqmail.model.protocol.datasource

import android.util.Log

import androidx.annotation.WorkerThread

import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import com.tencent.qqmail.model.protocol.uinconfig.dao.UinConfigItemDao
import com.tencent.qqmail.model.protocol.uinconfig.model.UinConfigItem
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UinConfig
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UinConfigList
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UinConfigType

import java.util.concurrent.ConcurrentHashMap

import unnamed.AccountManager2
import io.reactivex.Maybe
import unnamed.ThreadSchedulers
import unnamed.XMailAccount

object ConfigUpdateRepository {
    private const val TAG = "ConfigUpdateRepository"

    private val db: ConfigUpdateRoomDatabase
    /**
     * Written by save, updateCache and the Rx helpers, some of which run on the background
     * scheduler, so a concurrent map is used.
     */
    private var uinConfigItemCache: ConcurrentHashMap<UinConfigItemKey, UinConfigItem>

    private val uinConfigItemDao: UinConfigItemDao

    init {
        db = ConfigUpdateRoomDatabase.database
        uinConfigItemDao = db.getUinConfigItemDao()
        uinConfigItemCache = ConcurrentHashMap<UinConfigItemKey, UinConfigItem>()
    }

    @JvmStatic
    fun clearContact() {
        QMLog.log(4, TAG, "clearContact")
        // When the entry is already disabled, UpdateOperationMapper emits nothing, so neither the
        // cache nor the database is written.
        updateItem(contactKey()) { it.apply { enable = false } }
    }

    @JvmStatic
    fun clearNote() {
        QMLog.log(4, TAG, "clearNote")
        updateItem(noteKey()) { it.apply { enable = false } }
    }

    private fun contactKey(): UinConfigItemKey {
        // The contact entry does not depend on the account: uin 0, empty email and the contact
        // red-point type.
        return UinConfigItemKey(0, "", UinConfigType.KUINCONFIGCONTACTREDPOINT.value)
    }

    @JvmStatic
    fun deleteByAccountId(accountId: Int) {
        val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
        // An unknown account id deletes nothing and logs nothing.
        if (account != null) {
            val isXMailAccount = account is XMailAccount

            // XMail accounts are matched by xmailUin with an empty email; other accounts are
            // matched by uin 0 and their email, with a null email becoming empty.
            val uin = if (isXMailAccount) (account as XMailAccount).xmailUin else 0L
            val email = if (isXMailAccount) {
                ""
            } else {
                account.email ?: ""
            }

            // The DAO delete runs inside this log message, so removing the log call would also
            // remove the deletion; only database rows are affected here.
            QMLog.log(Log.INFO, TAG,
                "deleteByAccountId, " + "deleted: ${uinConfigItemDao.delete(uin, email)}, accountId: $accountId, uin: $uin, email: $email"
            );
        }
    }

    @JvmStatic
    fun getContactConfig(): Maybe<UinConfigItem> {
        return getItem(ConfigUpdateRepository.contactKey())
    }

    /**
     * A plain map lookup that returns null on a miss, which getItem's fromCallable turns into an
     * empty source.
     */
    internal fun getFromCache(key: UinConfigItemKey): UinConfigItem? {
        val item = uinConfigItemCache.get(key)
        item?.also {
            QMLog.log(
                Log.INFO, TAG,
                "getFromCache, item: $item, key: $key"
            )
        }

        return item
    }

    internal fun getFromDb(key: UinConfigItemKey): UinConfigItem? {
        // A blocking DAO query matching all three key fields; getItem runs it on the background
        // scheduler.
        val item = uinConfigItemDao.getUinConfigItem(key.uin, key.email, key.type)
        item?.also {
            QMLog.log(
                Log.INFO, TAG,
                "getFromDb, item: $item, key: $key"
            )
        }

        return item
    }

    private fun getItem(key: UinConfigItemKey): Maybe<UinConfigItem> {
        // concat subscribes to the cache source first, and firstElement stops after the first
        // value, so the database is only queried on a cache miss. A null from either callable
        // completes that source empty, so a miss in both places yields an empty Maybe.
        return Maybe.concat<UinConfigItem>(
            Maybe.fromCallable { getFromCache(key) },
            Maybe.fromCallable<UinConfigItem> { getFromDb(key) }
                .map(UpdateCacheFunction(key))
                .subscribeOn(ThreadSchedulers.background())
        ).firstElement()
    }

    @JvmStatic
    fun getNoteConfig(): Maybe<UinConfigItem> {
        return getItem(ConfigUpdateRepository.noteKey())
    }

    private fun noteKey(): UinConfigItemKey {
        // The key is resolved on every call from the current default note account, so it follows
        // account changes; with no such account the uin is 0.
        val account = AccountManager2.shareInstance().accountList.defaultNoteAccount
        val uin = account?.xmailUin ?: 0L

        return UinConfigItemKey(uin, "", UinConfigType.KUINCONFIGNOTEREDPOINT.value)
    }

    internal fun updateCache(key: UinConfigItemKey, item: UinConfigItem) {
        QMLog.log(
            Log.INFO, TAG,
            "updateCache, item: $item, key: $key"
        )
        // Replaces any earlier entry stored under an equal key.
        uinConfigItemCache.put(key, item)
    }

    internal fun updateDb(item: UinConfigItem) {
        // When reached through UpdateDbAction, this runs on the background scheduler.
        val update = uinConfigItemDao.update(item)

        QMLog.log(
            Log.INFO, TAG,
            "updateDb, update: $update, item: $item"
        )
    }

    /**
     * Data class equality lets keys built separately from the same uin, email and type find the
     * same cache entry.
     */
    data class UinConfigItemKey(
        val uin: Long,
        val email: String,
        val type: Int
    )

    private fun updateItem(
        key: UinConfigItemKey,
        updateOperation: (UinConfigItem) -> UinConfigItem
    ) {
        /**
         * The chain reads the item, applies the operation to a copy, and writes the cache and
         * database only if something changed. The Disposable is discarded, so callers cannot
         * cancel or wait for it, and errors are only logged.
         */
        getItem(key)
            .flatMap(UpdateOperationMapper(updateOperation))
            .flatMapCompletable(UpdateCacheAndDbFunction(key))
            .subscribe(NoOpAction, UpdateItemErrorLogger);
    }

    @WorkerThread
    fun getUinConfigItemList(): MutableList<UinConfigItem> {
        return uinConfigItemDao.getUinConfigItemList()
    }

    /**
     * Deleted configs are evicted from the cache and database one by one as they are met; the rest
     * are built into new items and inserted in one batch. For example, one deleted config and two
     * live ones give one delete and a two-item insert.
     */
    @WorkerThread
    fun save(uinConfigList: UinConfigList?) {
        val itemList = mutableListOf<UinConfigItem>()

        val uinConfigs: MutableList<UinConfig>? = uinConfigList?.uin_configs
        if (uinConfigs != null) {
            for (uinConfig in uinConfigs) {
                val configs = uinConfig.configs
                if (configs != null) {
                    for (config in configs) {
                        // A null deleted flag counts as not deleted; other missing fields default
                        // to 0, an empty string or false.
                        if (config.deleted ?: false) {
                            val uin = uinConfig.uin ?: 0L
                            val email = uinConfig.email ?: ""
                            val type = config.type ?: 0

                            uinConfigItemCache.remove(UinConfigItemKey(uin, email, type))

                            val delete = uinConfigItemDao.delete(
                                uinConfig.uin ?: 0L,
                                uinConfig.email ?: "",
                                config.type ?: 0
                            )

                            QMLog.log(
                                Log.WARN, TAG,
                                "save, delete: $delete, uin: $uin, email: $email, type: $type"
                            )
                        } else {
                            itemList += UinConfigItem().apply {
                                this.uin = uinConfig.uin ?: 0L
                                this.email = uinConfig.email ?: ""
                                this.type = config.type ?: 0
                                this.configTime = config.config_time ?: ""
                                this.tips = config.tips ?: ""
                                this.enable = config.enable ?: false
                            }
                        }
                    }
                }
            }
        }

        // With nothing to insert, whether the input held only deletions or was empty, the method
        // returns before the sync-success notification.
        if (itemList.isEmpty()) {
            return
        }

        QMLog.log(Log.INFO, TAG,"save, list: $itemList")

        for (item in itemList) {
            // The cache is filled before the insert, so readers on other threads can see the new
            // values before the rows are written.
            updateCache(UinConfigItemKey(item.uin, item.email, item.type), item)
        }

        uinConfigItemDao.insert(*itemList.toTypedArray())

        QMWatcherCenter.triggerSyncSuccess(0);
    }
}
