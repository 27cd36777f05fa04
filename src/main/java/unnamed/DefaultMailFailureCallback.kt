/*
 * Handles a failed default-mail fetch. It logs the error, clears the account's fetchDefaultMail
 * running flag, and gives every callback waiting on the current account an empty address before
 * emptying that list.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog

internal class DefaultMailFailureCallback<T>(
    private val accountId: Long
                                            ): ResultConsumer<Throwable>{
    override fun accept(e: Throwable?) {
        QMLog.log(Log.INFO, "MailPluginManager", " get default mail failed ${e?.message}")
        // Resetting the flag lets a later fetch for this account be started again.
        RequestRunningFilter.resetRunningState(accountId.toInt(), "fetchDefaultMail")
        val cbList =
            MailPluginManager2.instance.callbacksByAccount.get(AccountManager2.shareInstance().currentAccountKey)
        cbList?.forEach {
            it.onValueChanged("")
        }
        cbList?.clear()
    }
}
