/*
 * Receives pushed URLs and hands each one to the fragment's handleRecallFakeMail.
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.LoginPushHelper

class UrlPushListener (
    private val fragment: AgentProtocolGuideFragment
): LoginPushHelper.Listener {
    override fun onPushUrl(url: String) {
        // Once the fragment is no longer alive, the URL is neither logged nor handled.
        if (!fragment.isAlive) return
        QMLog.log(Log.INFO, "AgentProtocolGuideFragment", "onGetURLPush $url")
        fragment.handleRecallFakeMail(url)
    }
}
