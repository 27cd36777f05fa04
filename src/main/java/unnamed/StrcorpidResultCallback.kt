/*
 * Turns the CheckStrcorpid reply into a validation status and resumes the waiting coroutine. Code
 * 0 gives success. Otherwise it gives a failure carrying the server message, or a localized
 * invalid-enterprise-id text when that message is empty.
 */
package unnamed

import com.tencent.wework.customerservice.spam.selection.BaseInputViewModel
import com.tencent.wework.foundation.logic.CrmRoomService
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StrcorpidResultCallback(
    private val continuation: Continuation<BaseInputViewModel.Status2>
) :
    CrmRoomService.CheckStrcorpidCallback {
    override fun onResult(code: Int, msg: String, rsp: WwCrmRoom.CheckStrcorpidRsp) {
        when {
            code == 0 -> continuation.resume(BaseInputViewModel.Status2.success())
            msg.isEmpty() -> continuation.resume(
                BaseInputViewModel.Status2.failure(BaseStringUtil.getString(StringRes8.invalid_enterprise_id))
            )
            else -> continuation.resume(BaseInputViewModel.Status2.failure(msg))
        }
    }
}
