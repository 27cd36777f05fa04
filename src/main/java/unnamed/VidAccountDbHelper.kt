/*
 * Keeps the vid account's credentials and sid in the VID_ACCOUNT table of the XMailVidAccount
 * database, version 1. restoreVidAccount copies the first row into a VidAccountManager.
 * saveVidAccount and saveSid write from that manager and then call deleteOtherVids, which leaves
 * only rows whose uin is the manager's.
 */
package unnamed

import android.content.ContentValues
import android.util.Log

import com.tencent.moai.database.sqlite.SQLiteDatabase
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil

class VidAccountDbHelper : BaseDatabaseHelper(WwUtil.appContext, "XMailVidAccount", null, 1) {

    override fun onCreate(db: SQLiteDatabase?) {
        // restoreVidAccount reads columns by position 0 to 8, so this column order must not
        // change. xmail_uin is the primary key, which lets replace overwrite the row of the same
        // uin.
        db?.execSQL(
"""
CREATE TABLE IF NOT EXISTS VID_ACCOUNT (
xmail_uin INTEGER PRIMARY KEY, 
xmail_pwd VARCHAR, 
xmail_pwd_hash VARCHAR, 
xmail_sid VARCHAR, 
xmail_sid_hash VARCHAR, 
xmail_sid_save_time INTEGER, 
relative_xmail_uin INTEGER, 
relative_xmail_pwd VARCHAR, 
relative_email VARCHAR)
"""
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    // Deletes every stored vid account.
    fun clear() {
        writableDatabase.execSQL("DELETE FROM VID_ACCOUNT")
    }

    // Keeps only the row of the given account's vid and deletes all others.
    fun deleteOtherVids(account: VidAccountManager) {
        var deletingVids: ArrayList<Long>? = null
        // Column 0 is xmail_uin. For example, stored uins 10, 20 and 30 with account uin 20 give
        // deletingVids [10, 30].
        writableDatabase.rawQuery("SELECT * FROM VID_ACCOUNT", null)?.use {
            while (it.moveToNext()) {
                val otherVid = it.getLong(0)
                if (account.xmailUin == otherVid) {
                    continue
                }
                // The list is only created once another uin is found, so it stays null when no row
                // needs deleting.
                if (deletingVids == null) {
                    deletingVids = ArrayList()
                }
                deletingVids?.add(otherVid)
            }
        }
        if (deletingVids.isNullOrEmpty()) {
            return
        }
        QMLog.log(Log.WARN, "VidAccountSQLiteOpenHelper", "ensureOnlyOneVid, vid: ${account.xmailUin}, deleteVid: $deletingVids")
        // Each id gets one placeholder, so [10, 30] becomes (?, ?), and the ids are bound as
        // arguments.
        val condition = "(" + deletingVids!!.joinToString(separator = ", ", transform = { "?" }) + ")"
        writableDatabase.execSQL("DELETE FROM VID_ACCOUNT WHERE xmail_uin IN $condition", deletingVids!!.toTypedArray())
    }

    /**
     * Only the first row is read. If the table is empty, the account is left unchanged. The
     * relative columns load into accountId, ticketTag and sessionKey, and the logs before and
     * after show what changed.
     */
    fun restoreVidAccount(account: VidAccountManager) {
        QMLog.log(Log.INFO, "VidAccountSQLiteOpenHelper", "restoreVidAccount, " +
                "before restore, xmailUin: ${account.xmailUin}, " +
                "xmailSidSaveTime: ${account.getSidSaveTime()}, relativeUin: ${account.accountId}, " +
                "relativeEmail: ${account.sessionKey}")
        writableDatabase.rawQuery("SELECT * FROM VID_ACCOUNT", null)?.use {
            if (it.moveToFirst()) {
                account.apply {
                    xmailUin = it.getLong(0)
                    xmailPwd = it.getString(1)
                    setPwdHash(it.getString(2))
                    xmailSid = it.getString(3)
                    setSidHash(it.getString(4))
                    setSidSaveTime(it.getLong(5))
                    accountId = it.getLong(6)
                    ticketTag = it.getString(7)
                    sessionKey = it.getString(8)
                }
            }
        }
        QMLog.log(Log.INFO, "VidAccountSQLiteOpenHelper", "restoreVidAccount, " +
                "after restore, xmailUin: ${account.xmailUin}, " +
                "xmailSidSaveTime: ${account.getSidSaveTime()}, relativeUin: ${account.accountId}, " +
                "relativeEmail: ${account.sessionKey}")
    }

    fun saveVidAccount(account: VidAccountManager) {
        QMLog.log(Log.INFO, "VidAccountSQLiteOpenHelper", "savePwd, xmailUin: ${account.xmailUin}, " +
                "relativeUin: ${account.accountId}, relativeEmail: ${account.sessionKey}")
        // replace inserts the row, or swaps out the existing row that has the same xmail_uin.
        writableDatabase.replace("VID_ACCOUNT", null, ContentValues().apply {
            put("xmail_uin", account.xmailUin)
            put("xmail_pwd", account.xmailPwd)
            put("xmail_pwd_hash", account.getPwdHash())
            put("relative_xmail_uin", account.accountId)
            put("relative_xmail_pwd", account.ticketTag)
            put("relative_email", account.sessionKey)
            put("xmail_sid", account.xmailSid)
            put("xmail_sid_hash", account.getSidHash())
            put("xmail_sid_save_time", account.getSidSaveTime())
        })
        deleteOtherVids(account)
    }

    fun saveSid(account: VidAccountManager) {
        QMLog.log(Log.INFO, "VidAccountSQLiteOpenHelper", "saveSid, xmailUin: ${account.xmailUin}, " +
                "xmailSidHash: ${account.getSidHash()}, xmailSidSaveTime: ${account.getSidSaveTime()}")
        // Only the sid columns of the row with this uin change. If no row has this uin, nothing is
        // updated, while deleteOtherVids below still removes every other row.
        writableDatabase.update("VID_ACCOUNT", ContentValues().apply {
            put("xmail_sid", account.xmailSid)
            put("xmail_sid_hash", account.getSidHash())
            put("xmail_sid_save_time", account.getSidSaveTime())
        }, "xmail_uin = ?", arrayOf(account.xmailUin.toString()))
        deleteOtherVids(account)
    }
}
