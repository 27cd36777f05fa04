/*
 * Consumer that logs the remote search hit count, then emits true and completes on the emitter it
 * was constructed with.
 */
package unnamed

import com.tencent.qqmail.search.SearchManager
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class SearchResultLogger(private val emitter: ObservableEmitter<Boolean>) : Consumer<SearchManager.RemoteSearchResult> {
	override fun accept(t: SearchManager.RemoteSearchResult) {
		// If mailList is null, the size is printed as null.
		AppLog.log(4, MailTestHelper.tag, "searchMail success, keyworkd: \u6d4b\u8bd5, remoteSize: ${t.mailList?.size}")
		emitter.onNext(true)
		emitter.onComplete()
	}
}
