package unnamed

import android.util.Log

/**
 * Turns a search failure into a false value and completes, instead of passing the throwable on.
 */
class SearchMailErrorConsumer(private val emitter: b7h<Boolean>) : b8h<Throwable> {
    fun onError(e: Throwable) {
        QMLog.logWithThrowable(Log.ERROR, MailTestRunner.logTag(), "searchMail error, keyworkd: 测试", e)
        emitter.onNext(false)
        emitter.onComplete()
    }

    override fun accept(t: Throwable) {
        onError(t)
    }
}
