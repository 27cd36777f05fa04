/*
 * Opens the live's web page in a login-required web view with its menu hidden. The given vid is
 * attached only when the signed-in account's vid equals the owner vid in detail.liveConfig.
 */
package com.tencent.wework.liveappointment

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.AccountProvider

class OpenWebClickListener(
    private val vid: Long,
    private val url: String,
    private val activity: LiveAppointmentDetailActivity,
    private val detail: GroupliveCgi.GetLivingDetailRsp
) : View.OnClickListener{
    override fun onClick(v: View?) {
        val params = JsWebLauncher.Params()
        params.showMenu = false
        val accountProvider = AccountProvider.get()
        // For any other account, only the url is passed.
        if (accountProvider.getCurrentVid() == detail.liveConfig.vid) {
            params.vid = vid.toString()
        }

        params.url = url
        params.needLogin = true
        val intent = JsWebLauncher.createIntent(activity, params)
        WwUtil.startActivity(activity, intent)
    }
}
