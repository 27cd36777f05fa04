/*
 * Formats a User by the result of getDisplayName(false), read through an extension property.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

internal object UserDisplayName {

    fun format(user: User): String = user.displayName

    val User.displayName: String
        get() = getDisplayName(false)

}
