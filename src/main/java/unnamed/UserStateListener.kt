/*
 * Listener notified when a user is updated or removed, keyed by uid.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

interface UserStateListener {
    fun onUserUpdate(uid: String?, user: User?)
    fun onUserRemoved(uid: String?)
}
