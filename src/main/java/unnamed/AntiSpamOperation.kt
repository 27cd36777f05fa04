/*
 * Pairs an optional operation type with an optional anti-spam rule; either may be null.
 */
package unnamed

import com.tencent.wework.customerservice.spam.edit.OperationType
import com.tencent.wework.foundation.model.pb.WwCrmRoom

class AntiSpamOperation(
    val operationType: OperationType?,
    val rule: WwCrmRoom.CRMAntiSpamRule?
)
