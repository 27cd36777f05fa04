/*
 * Saves a per-account common-config flag, keyed with the account vid, recording whether ads were
 * manually closed.
 */
package unnamed

import com.tencent.wework.login.api.IAccount

object AdPreferenceManager {
    fun setManualCloseAd(close: Boolean) {
        val cfgMgr = ConfigFactory.getInstance().getCommonConfig()
        val vid = IAccount.get().getVid()
        cfgMgr.setBoolean("is_manual_close_ad$vid", close)
    }

}
