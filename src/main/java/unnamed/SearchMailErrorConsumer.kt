/*
 * Turns a search failure into a logged error plus a false result and completion. The outer stream
 * then ends normally instead of erroring.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog

class SearchMailErrorConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<Throwable> {
    fun onError(e: Throwable) {
        QMLog.logWithThrowable(Log.ERROR, MailTestHelper.TAG, "searchMail error, keyworkd: 测试", e)
        emitter.onNext(false)
        emitter.onComplete()
    }

    override fun accept(t: Throwable) {
        onError(t)
    }
}
