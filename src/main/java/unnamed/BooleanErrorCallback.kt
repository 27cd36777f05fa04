/*
 * Adapts an error to ContactMuteCallback: it reports the QMNetworkError code of the Throwable, the
 * contact id and false.
 */
package unnamed

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError

internal class BooleanErrorCallback<T>(
    private val callback: ContactMuteCallback,
    private val contactId: String,
                                      ): ResultConsumer<Throwable>{
    override fun accept(t: Throwable?) {
        callback.onResult((t as QMNetworkError).code, contactId, false)
    }
}
