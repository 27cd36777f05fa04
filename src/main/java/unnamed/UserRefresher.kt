/*
 * Contract for refreshing a user by id within a given scene, reporting the result through a
 * callback.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

interface UserRefresher {

    fun refreshUserByIdWithScene(user: User?, scene: UserSceneType, callback: IGetUserByIdCallback)
}
