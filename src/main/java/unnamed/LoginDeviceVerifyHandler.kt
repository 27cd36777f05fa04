/*
 * Handles the scheme sent after a successful login device check. The authtype query value decides
 * between starting a password change and finishing login, and success is reported either way.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.launch.AppInteractHelper
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class LoginDeviceVerifyHandler : SchemeRouter() {
    companion object {
        /**
         * Shared by all handler instances and empty by default. Whatever was last stored here is
         * what the password change receives.
         */
        var passwordBytes: ByteArray = WireFormatNano.EMPTY_BYTES
        var passwordText : String = ""
    }

    override fun handle(context: Context?, uri: Uri?, callback: SchemeResultCallback?, intent: Intent?): Boolean {
        // authtype 1 starts the password change with the stored bytes and text. Any other value,
        // missing or non-numeric included, finishes login.
        if(AppInteractHelper.getQueryParamValue(uri, "authtype")?.toIntOrNull() == 1) {
            AccountProvider.getInstance().onModifyPassword(context, passwordBytes, passwordText)
        } else {
            // Requires the context to be an Activity or null, since any other context fails this
            // cast.
            AccountProvider.getInstance().handleLoginSuccessAfterChecklogindevicesucc(context as Activity?)
        }
        // Reports success and returns true whichever branch ran.
        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "JumpHandlerChecklogindevicesucc"))
        return true
    }
}
