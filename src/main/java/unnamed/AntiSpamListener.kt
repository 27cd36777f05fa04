package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

interface AntiSpamListener {
    /**
     * Rule changes pass the new rule; refreshes pass nothing.
     */
    fun onAntiSpamRuleChanged(crmAntiSpamRule: WwCrmRoom.CRMAntiSpamRule)
    fun onAntiSpamRefresh()
}
