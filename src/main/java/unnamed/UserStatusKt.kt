/*
 * A status is read when readstatus is 1; toStatusString always returns an empty string, and
 * resolveSafely resolves only pending deferreds and otherwise returns them unchanged.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.pb.WwEmergency
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

fun WwEmergency.UserStatus.isRead() = this.readstatus == 1

fun WwEmergency.UserStatus.toStatusString(): String = when {
    else -> ""
}

fun <D, F, P> DeferredObject<D, F, P>.resolveSafely(result: D): Deferred<D, F, P> {
    return if (isPending) {
        resolve(result)
    } else this
}
