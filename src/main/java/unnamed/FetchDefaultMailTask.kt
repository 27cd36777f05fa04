package unnamed

import io.reactivex.functions.Action as Action3

internal class FetchDefaultMailTask(private val accountId: Long) : Action3 {
    override fun run() {
        RequestRunningFilter.resetRunningState(accountId.toInt(), "fetchDefaultMail")
    }
}
