/*
 * Listens for a refreshed document session, writes its cookie through the doc util, and stamps the
 * manager's last cookie update time.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.wework.wedoc.model.api.DocAccount
import unnamed.Logger3

internal class SessionCookieListener(private val manager: WeDocCacheManager): DocSessionManager.OnSessionGot {

    override fun onGotSession(docAccount: DocAccount?) { // update local cookie
        val weDocUtil = this.manager.getDocUtil(null)
        weDocUtil.updateCookie(docAccount!!, "")
        // updateSession reads this time to skip a second refresh within two minutes.
        this.manager.mLastUpdateCookieTime = System.currentTimeMillis()
        Logger3.info(this.manager.getTAG(), "wedoc auth expire, updated new seesion ")
    }
}
