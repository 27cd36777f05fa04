/*
 * Completion action that clears the account's fetchDefaultMail running flag.
 */
package unnamed

import io.reactivex.functions.Action

internal class FetchDefaultMailTask(private val accountId: Long) : Action {
    override fun run() {
        RequestRunningFilter.resetRunningState(accountId.toInt(), "fetchDefaultMail")
    }
}
