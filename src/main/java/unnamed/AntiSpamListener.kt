package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

interface AntiSpamListener {
    /**
     * A template picked passes that rule; the new-rule row passes nothing.
     */
    fun onAntiSpamRuleChanged(crmAntiSpamRule: WwCrmRoom.CRMAntiSpamRule)
    fun onCreateNewRule()
}
