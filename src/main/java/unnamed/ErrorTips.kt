/*
 * Returns the message of an ApiException when it is non-empty, and the given default otherwise.
 */
package unnamed

import com.tencent.wework.customerservice.spam.group.entity.ApiException

fun Exception.errorTips(default: String): String {
    return if (this is ApiException && !message.isNullOrEmpty()) this.message ?: default else default
}
