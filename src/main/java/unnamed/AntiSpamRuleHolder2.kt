/*
 * Holds a list of anti-spam rule templates in one object.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class AntiSpamRuleHolder2 (
    val templateRules: List<WwCrmRoom.CRMAntiSpamRule>
)
