/*
 * Pairs a User with an optional, nullable display name.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

data class MapItem(
    val user: User,
    val displayName: CharSequence?
)
