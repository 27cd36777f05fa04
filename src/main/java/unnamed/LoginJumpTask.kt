/*
 * Runnable posted by DeviceLoginCheckHandler that sends the user to a login verification screen
 * chosen by errCode. It first fills the shared DeviceLoginCheckHandler.userInfo from the current
 * profile if nothing is cached, then decodes the code, mobile, name and email byte fields as
 * UTF-8. Codes 2, 5 and 10 open the bind-phone screen with a last argument of 0, 1 or 2, code 7
 * opens the SID/VID password screen with the raw user info, and any other code does nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile

class LoginJumpTask(
    private val errCode: Int,
    uri: Uri?,
    private val context: Context?
) : Runnable {
    override fun run() {
        // Once set, the cached user info is reused by later runs instead of being read from the
        // profile again.
        if (DeviceLoginCheckHandler.userInfo == null) {
            val profile: Profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            DeviceLoginCheckHandler.userInfo = profile.userInfo
        }
        //  获取当前用户信息
        val ic: String =
            String(DeviceLoginCheckHandler.userInfo!!.internationCode, Charsets.UTF_8)
        val mobile: String = String(DeviceLoginCheckHandler.userInfo!!.mobile, Charsets.UTF_8)
        val name: String = String(DeviceLoginCheckHandler.userInfo!!.name, Charsets.UTF_8)
        val email: String = String(DeviceLoginCheckHandler.userInfo!!.emailaddr, Charsets.UTF_8)

        // For example, errCode 5 calls jumpToLoginBindPhoneAuthActivity with 1 as its last
        // argument, and errCode 3 falls through with no jump.
        when (this.errCode) {
            2 -> AccountProvider.getInstance()
                .jumpToLoginBindPhoneAuthActivity(context, mobile, email, ic, 0)
            5 -> AccountProvider.getInstance()
                .jumpToLoginBindPhoneAuthActivity(context, mobile, email, ic, 1)
            7 -> AccountProvider.getInstance()
                .jumpToLoginSidAuthVidPwdActivity(context, DeviceLoginCheckHandler.userInfo)
            10 -> AccountProvider.getInstance()
                .jumpToLoginBindPhoneAuthActivity(context, mobile, email, ic, 2)
        }
    }
}
