/*
 * Consumes the bitmap produced for one email address's icon and routes the outcome. A null bitmap
 * is reported as a failure. A real bitmap is saved under the email, posted through ThreadUtil2 for
 * processing and reported as a success. The optional load callback and the optional network
 * callbacks are each notified only if non-null.
 */
package com.tencent.qqmail.model.protocol

import android.graphics.Bitmap
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer
import unnamed.EmailIconStore
import unnamed.NetworkCallbacks
import unnamed.ThreadUtil2
import java.util.ArrayList
import java.util.HashSet

internal class EmailIconRedirectConsumer(private val email: String,
                                         private val emailSet: HashSet<String>,
                                         private val emailIconDir: String,
                                         private val forceLoad: Boolean,
                                         private val loadEmailIconCallback: XMailPrivateProtocolManager.LoadEmailIconCallback?,
                                         private val callback: NetworkCallbacks?,
                                         private val emails: ArrayList<String>
) : Consumer<Bitmap?> {
    override fun accept(bitmap: Bitmap?) {
        if (bitmap == null) {
            loadEmailIconCallback?.onLoadError()
            // No request, response or error object exists here, so all three arguments are null.
            callback?.handleError(null, null, null)
        } else {
            QMLog.log(4, "XMailPrivateProtocolManager", email + " sync photo success")
            // The save happens before any listener is notified, so success handlers run only after
            // the icon is stored.
            EmailIconStore.save(bitmap, email)
            ThreadUtil2.post(EmailIconBitmapRunnable(bitmap))
            // Success reports the whole emails list, not just this one email.
            loadEmailIconCallback?.onLoadSuccess(emails)
            callback?.handleSuccess(null, null)
        }
    }
}
