/*
 * Pairs a user with a display name and corp name; toString labels it UserInfo.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

data class RingUser(
    val name: String,
    val corpName: String,
    val user: User
) {
    override fun toString(): String {
        return "UserInfo(name=$name, corpName=$corpName, user=$user)"
    }
}
