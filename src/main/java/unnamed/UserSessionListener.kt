package unnamed

import com.tencent.weworklocal.foundation.model.User

/**
 * Receives a looked-up person (a schedule's creator, a search hit): first the display name, with
 * the user when one is known, then the avatar URL when one is found.
 */
interface UserSessionListener {
  fun onNameLoaded(
    name: String,
    user: User?
  )

  fun onUrlLoaded(url: String)
}
