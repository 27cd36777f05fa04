/*
 * Singleton listener that ignores user info updates, passed where UserInfo lookups require one.
 */
package unnamed

import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User

object NoopUserInfoListener : UserInfo.UserInfoUpdateListener {
    override fun onUserInfoUpdate(user: User?, info: UserInfo?) {
    }
}
