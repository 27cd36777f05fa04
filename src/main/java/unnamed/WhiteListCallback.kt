/*
 * Receives the result of GetCrmCorpRoomRuleWhiteList and resumes the waiting coroutine. It wraps a
 * non-null response in CrmRoomRuleWhiteListData when the code is 0 and resumes with a
 * RuntimeException otherwise.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WhiteListCallback(private val continuation: Continuation<CrmRoomRuleWhiteListData>) :
    CrmRoomService.GetCrmCorpRoomRuleWhiteListCallback {
    override fun onResult(
        code: Int,
        msg: String?,
        rsp: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp?
    ) {
        // The logged size is 0 when the response, its list or its items are null.
        Logger3.log(
            "BaseSharedListRepository", "GetCrmCorpRoomRuleWhiteList",
            "code",
            code,
            "msg",
            msg,
            "size",
            rsp?.list?.item?.size ?: 0
        )
        // A zero code with a null response also counts as failure.
        if (code == 0 && rsp != null) {
            continuation.resume(CrmRoomRuleWhiteListData(rsp))
        } else {
            continuation.resumeWithException(RuntimeException("code: $code"))
        }
    }
}
