package unnamed

import com.tencent.weworklocal.foundation.model.User

/**
 * Receives user changes keyed by vid. An update may carry a null user.
 */
interface UserSessionListener {
  fun onUserUpdated(
    vid: String,
    user: User?
  )

  fun onUserRemoved(vid: String)
}
