/*
 * Loads the living sign-in task list through the group live service as a DataRepository.
 * requestData sends the request and wraps the success callback in SignInTaskCallbackAdapter. The
 * adapter gets only the success callback, so a failure is shown to the user as a toast rather than
 * reported through errorCallback.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

object GroupLiveSignInTaskLoader : DataRepository<GroupliveCgi.GetLivingSignInTaskListReq, GroupliveCgi.GetLivingSignInTaskListRsp>() {
    override fun requestData(
        param: GroupliveCgi.GetLivingSignInTaskListReq,
        callback: (GroupliveCgi.GetLivingSignInTaskListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        GroupLiveService.getGroupLiveService().GetLivingSignInTaskList(param, SignInTaskCallbackAdapter(callback))
    }

    override fun loadMoreData(
        req: GroupliveCgi.GetLivingSignInTaskListReq?,
        o: Any?,
        callback: (GroupliveCgi.GetLivingSignInTaskListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {}

    class SignInTaskCallbackAdapter(val onSuccess: (GroupliveCgi.GetLivingSignInTaskListRsp) -> Unit) : GroupLiveService.GetLivingSignInTaskListCallback {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            rsp: GroupliveCgi.GetLivingSignInTaskListRsp?
        ) {
            // Success needs both a zero error code and a non-null response. A zero code with a
            // null response is handled as a failure.
            if (errCode == 0 && rsp != null) {
                onSuccess.invoke(rsp)
            } else {
                when {
                    // A non-empty server message is shown as is. A null or empty message falls
                    // back to the localized generic sign-in task error string.
                    errMsg != null && errMsg.isNotEmpty() -> ToastUtil2.show(errMsg, 0)
                    else -> ToastUtil2.show(WwUtil.getString(R.string.group_live_get_sign_in_tasks_error), 0)
                }
            }
        }
    }
}
