/*
 * Handles a failed send by logging an error and then emitting false and completing. A failed send
 * therefore ends the stream normally instead of through onError.
 */
package unnamed

import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.model.MailManagerDelegate

internal class ComposeMailErrorCallback(private val emitter: ObservableEmitter<Boolean>) : MailManagerDelegate.MailErrorCallback {
    override fun run(error: Any?) {
        QMLog.log(Log.ERROR, MailTestHelper.TAG, "testComposeMail error")
        emitter.onNext(false)
        emitter.onComplete()
    }
}
