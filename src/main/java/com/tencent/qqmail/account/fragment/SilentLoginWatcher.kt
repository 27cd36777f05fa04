/*
 * Forwards the old plugin's silent-login result to the fragment; only the success flag is passed
 * on, and inLogin is not read.
 */
package com.tencent.qqmail.account.fragment

import com.tencent.qqmail.account.helper.OldPluginSilentLoginWatcher

class SilentLoginWatcher(
    private val fragment: AgentProtocolGuideFragment
) : OldPluginSilentLoginWatcher {
    override fun onChange(inLogin: Boolean, success: Boolean) {
        fragment.handleSilentLoginResult(success)
    }
}
