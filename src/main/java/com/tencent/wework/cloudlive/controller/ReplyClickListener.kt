/*
 * Click handler that opens a replay address as a full-screen web page without a menu, passing the
 * broadcast's livingId as roomId.
 */
package com.tencent.wework.cloudlive.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher

class ReplyClickListener(private val livingId : Long, private val replyAddr: String, private val activity: CloudLiveDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val param = JsWebLauncher.Params().apply {
            showMenu = false
            roomId = livingId.toString()
            url = replyAddr
            fullScreen = true
        }
        // The given activity both builds and starts the web intent.
        WwUtil.startActivity(activity, JsWebLauncher.createIntent(activity, param))
    }

}
