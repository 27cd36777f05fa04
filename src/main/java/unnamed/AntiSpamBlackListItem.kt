/*
 * Wraps an anti-spam blacklist request so it can travel as CRM request data.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class AntiSpamBlackListItem(val request: WwCrmRoom.GetCrmAntiSpamBlackListNewReq) : CrmRequestData {
}
