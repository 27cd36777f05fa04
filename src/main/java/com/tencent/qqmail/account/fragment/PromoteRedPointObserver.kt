/*
 * Mirrors changes to the promote-mail red point on the fragment. Each event is first logged with
 * the fragment's current account id. The point is shown or hidden only when
 * AgentProtocolViewModel.checkAccount returns false for that id, the user is admin of the current
 * enterprise, and Environment2 reports the Chinese region.
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.mailplugin.PromoteMailRedPointSource
import unnamed.EnterpriseMgrProvider
import unnamed.Environment2
import unnamed.PromoteMailRedPointListener

class PromoteRedPointObserver(
    private val fragment: AgentProtocolGuideFragment
) : PromoteMailRedPointListener {
    override fun onRedPointSourceChanged(source: PromoteMailRedPointSource) {
        QMLog.log(
            Log.INFO,
            "AgentProtocolGuideFragment",
            " PromoteRedPoint change show for receiving observer " + fragment.getCurrentAccountId() + " source " + source
        )
        // Both callbacks use this same gate, so for an id that passes checkAccount this observer
        // never shows or hides the point, though it still logs.
        if (!AgentProtocolViewModel.checkAccount(fragment.getCurrentAccountId())) {
            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() && Environment2.isChineseRegion()
            ) {
                fragment.showPromoteRedPoint()
            }
        }
    }

    override fun onRedPointCleared() {
        QMLog.log(
            Log.INFO,
            "AgentProtocolGuideFragment",
            " PromoteRedPoint change hide for receiving observer " + fragment.getCurrentAccountId()
        )
        if (!AgentProtocolViewModel.checkAccount(fragment.getCurrentAccountId())) {
            // When the gate fails, a cleared source leaves the fragment's point as it was.
            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() && Environment2.isChineseRegion()) {
                fragment.hidePromoteRedPoint()
            }
        }
    }
}
