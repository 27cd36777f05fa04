/*
 * Tracks the newest mail time stamp for an account. tryUpdateTimeStamp only moves the account's
 * lastTokenTime forward and saves it on a background thread. localLatestTimeStamp returns the date
 * of a recent unread mail after that stored value, or the value itself when none is found.
 * reportTimeStamp sends a baseline as JSON through MessageManager on a worker thread, and
 * normalizeTimeStamp brings millisecond inputs down to seconds.
 */
package com.tencent.qqmail.model.mail

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import unnamed.Account
import unnamed.AccountManager2
import unnamed.MessageManager
import unnamed.ThreadUtil2

class NewMailTimeStampHelper {
    companion object {

        const val TAG = "NewMailTimeStampHelper"

        // Time stamps above this value are taken as milliseconds
        private const val FLAGS_TIME_STAMP = 1600000000000

        fun normalizeTimeStamp(timeStamp: Long): Long {
            // Strictly greater, so 1700000000000 becomes 1700000000 while a value already in
            // seconds passes through unchanged.
            return if (timeStamp > FLAGS_TIME_STAMP)
                timeStamp / 1000
            else
                timeStamp
        }

        @JvmStatic
        fun tryUpdateTimeStamp(account: Account, newTimeStamp : Long): Boolean {
            QMLog.log(Log.INFO, TAG, " tryUpdateTimeStamp for new time stamp $newTimeStamp")

            val localTimeStamp = account.lastTokenTime
            QMLog.log(Log.INFO, TAG, " local time stamp $localTimeStamp new time stamp $newTimeStamp")

            // Equal or older stamps return false and leave the account untouched, so the stored
            // value never goes backwards.
            if (newTimeStamp > localTimeStamp) {
                QMLog.log(Log.INFO, TAG, " update latest time stamp $newTimeStamp")
                // Set in memory at once, so callers see the new value right away; the database
                // write that follows is asynchronous.
                account.lastTokenTime = newTimeStamp

                ThreadUtil2.runInBackground {
                    AccountManager2.sharedInstance().updateAccount(account)
                }

                return true
            }

            return false
        }

        fun localLatestTimeStamp(account: Account): Long {
            val mail = QMMailManager.sharedInstance().getRecentUnreadMail(account.id, account.lastTokenTime)
            if (mail == null) {
                QMLog.log(Log.INFO, TAG, " not found unread mail since ${account.lastTokenTime}")
                // Returned as stored, without going through normalizeTimeStamp.
                return account.lastTokenTime
            }

            val mailDate = mail.information.date
            // The mail date's time value is normalized, so a millisecond value comes back in
            // seconds.
            val timeStamp = normalizeTimeStamp(mailDate.time)
            QMLog.log(Log.INFO, TAG, " localLatestTimeStamp $timeStamp last token time ${account.lastTokenTime} mail id${mail.information.id} mail remote id ${mail.information.remoteId} mail subject ${mail.information.subject}")

            return timeStamp
        }

        @JvmStatic
        fun reportTimeStamp(timeBaseLine: Long) {

            val jsonObject = JSONObject()
            // Stored as a string, so 1700000000000 yields {"lastNotifyUTC":"1700000000"}; the
            // content is built before the thread hop.
            jsonObject.put("lastNotifyUTC", normalizeTimeStamp(timeBaseLine).toString())

            val content = jsonObject.toString()

            ThreadUtil2.runOnWorkerThread {
                QMLog.log(Log.INFO, TAG, " send message $content")
                MessageManager.sharedInstance().sendMsgByMailPlugin(WwUtil.appContext, content)
            }
        }
    }

}
