/*
 * Wraps a list of users as a value type whose equality and hash follow the list's contents.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

class CorpUserList(
    val userList: List<User>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CorpUserList) return false
        // List equality compares elements in order, so the same users in a different order are
        // unequal.
        if (userList != other.userList) return false
        return true
    }

    override fun hashCode(): Int {
        return userList.hashCode()
    }

    override fun toString(): String {
        return "ProductAlbumCorpDetailRsp(userList=$userList)"
    }
}
