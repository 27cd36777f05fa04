@file:JvmName("ContactUserConverter")

package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.weworklocal.foundation.model.User

/**
 * Collects the users of the non-null contact items whose type is 1.
 */
fun toUsers(items: List<IContactItem?>?): Array<User> {
    // A null list gives an empty array; null items are dropped before the type check.
    return items?.filterNotNull()?.filter { contactItem ->
        contactItem.type == 1
    }?.map { contactItem ->
        return@map contactItem.user
    }?.toTypedArray() ?: emptyArray()
}
