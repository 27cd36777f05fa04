/*
 * Handles its scheme route by showing the invite dialog and reporting success; the context, URI
 * and intent are ignored.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.launch.AppInteractHelper
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class InviteFriendAddCustomerHandler : SchemeRouter() {

    override fun handle(context: Context?, data: Uri?, callback: SchemeResultCallback?, intent: Intent?): Boolean {
        AppInteractHelper.showInviteDialog()
        // Success carries the handler's name as its text, and a null callback is skipped.
        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "JumpHandlerInviteFriendAddCustomer"))
        return true
    }
}
