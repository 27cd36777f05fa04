/*
 * Handles a profile scheme URI by reading its "vid" parameter as a user id, refreshing that user
 * and opening the contact detail screen. The result callback always gets a success result, either
 * once the refresh answers or at once if the id cannot be parsed. handle always returns true.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.launch.AppInteractHelper
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class UserProfileJumpHandler : SchemeRouter() {
    override fun handle(
        ctx: Context?,
        uri: Uri?,
        result: SchemeResultCallback?,
        from: Intent?
    ): Boolean {
        var userIDStr = AppInteractHelper.getQueryParamValue(uri,"vid")

        try {
            // A missing vid throws on !! and a non-numeric one throws on toLong; both land in the
            // catch below.
            val userId = userIDStr!!.toLong()
            ConversationManager2.getInstance().updateUsers(WwUtil.asList(userId), UserSceneType(24, 0L), object : IGetUserByIdCallback{
                override fun onResult(errCode: Int, users: Array<out User>?) {
                    // The callback's errCode and users are not read. The user is taken from the
                    // cache after the refresh, and if it is absent no screen opens.
                    val u = ConversationManager2.getInstance().getUser(userId)
                    if (u != null){
                        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(ctx, u.getUser(), FriendAddType(0), -1, null, UserSceneType(24, 0L), ContactDetailActivity_Params().apply {
                            fromGroupManagement = false
                        })
                    }
                    result?.onSchemeResult(SchemeHandlerResultInfo(true, "JumpHandlerUserProfile"))
                }
            })
        } catch (e : Exception) {
            Logger3.log("JumpHandlerUserProfile", "uri parse long error")
            result?.onSchemeResult(SchemeHandlerResultInfo(true, "JumpHandlerUserProfile"))
        }

        return true
    }
}
