/*
 * Handles a successful send by logging it and then emitting true and completing the stream.
 */
package unnamed

import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.model.MailManagerDelegate

internal class ComposeMailSuccessCallback(private val emitter: ObservableEmitter<Boolean>) : MailManagerDelegate.DataCallback {
    override fun run(data: Any?, extra: Any?) {
        QMLog.log(Log.INFO, MailTestHelper.TAG, "testComposeMail success")
        emitter.onNext(true)
        emitter.onComplete()
    }
}
