/*
 * Adapts a check-mail callback to an RxJava emitter. The not-synced outcome becomes false and a
 * sync becomes true, and each is followed by completion.
 */
package unnamed

import io.reactivex.ObservableEmitter
import com.tencent.qqmail.model.mail.callback.CheckMailCallback
import com.tencent.qqmail.model.qmdomain.QMFolder

internal class CheckMailEmitter(private val emitter: ObservableEmitter<Boolean>) : CheckMailCallback {

    override fun notSync() {
        emitter.onNext(false)
        emitter.onComplete()
    }

    /**
     * The folder list is ignored. Only the fact that a sync happened decides the result.
     */
    override fun onSync(folderList: Array<QMFolder>?) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
