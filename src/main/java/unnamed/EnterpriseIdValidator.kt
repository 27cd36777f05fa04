/*
 * Checks an entered enterprise id with CrmRoomService's CheckStrcorpid. The coroutine suspends
 * until StrcorpidResultCallback resumes it with a success or failure status.
 */
package unnamed

import com.tencent.wework.customerservice.spam.selection.BaseInputViewModel
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.suspendCoroutine

class EnterpriseIdValidator : BaseInputViewModel() {

    override suspend fun validateInput(input: String): BaseInputViewModel.Status2 {
        return checkStrcorpid(input)
    }

    suspend fun checkStrcorpid(input: String): BaseInputViewModel.Status2 =
        suspendCoroutine { continuation ->
            val req = WwCrmRoom.CheckStrcorpidReq().apply {
                strcorpid = ByteStringUtil.stringToBytes(input)
            }
            // The callback has to resume exactly once. If it never fires, the caller stays
            // suspended.
            CrmRoomService.getService().CheckStrcorpid(req, StrcorpidResultCallback(continuation))
        }
}
