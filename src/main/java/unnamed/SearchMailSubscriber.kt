/*
 * When subscribed, runs a remote mail search for a fixed keyword. Results go through
 * SearchResultLogger and failures through SearchMailErrorConsumer, and both report to the same
 * emitter.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.search.SearchManager
import com.tencent.qqmail.search.viewholder.SearchMailTag

object SearchMailSubscriber : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // The stream fails at once when no account exists. Otherwise no particular account is
        // chosen here.
        if (AccountManager.shareInstance().accounts.size() == 0) {
            emitter.onError(Exception("has no account"))
            emitter.onComplete()
            return
        }

        // The search scope is all mail, under the ALL tag.
        val searchInfo = SearchResult.buildSearchInfo("测试", "all", SearchMailTag.ALL)
        QMLog.log(Log.INFO, MailTestHelper.TAG, "searchMail, keyworkd: 测试")
        SearchManager.instance.searchRemoteMailObservable(
            ArrayList(), null, searchInfo)
            .subscribe(
                SearchResultLogger(emitter),
                SearchMailErrorConsumer(emitter)
            )
    }
}
