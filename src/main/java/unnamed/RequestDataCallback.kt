/*
 * Turns the result of a first customer-list page into a CustomerListResponse for the loader's
 * callback.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchSendCustomerListCallback
import com.tencent.weworklocal.foundation.model.User

class RequestDataCallback(private val param: WxtimelineModel.FetchSendCustomerParam, private val callback: (CustomerListResponse) -> Unit) : IFetchSendCustomerListCallback {
    override fun onResult(errorCode: Int, users: Array<User>?, nextSeq: String?) {
        // On success the flag is true only when at least param.limit users arrived, e.g. 10 of
        // limit 10 gives true and 9 gives false; a missing nextSeq becomes empty.
        if (errorCode == 0) {
            callback(CustomerListResponse(WwUtil.arrayToList(users), nextSeq
                    ?: "", WwUtil.getSize(users) >= param.limit))
        } else {
            // On failure a toast is shown, and the caller still receives an empty response whose
            // flag is false.
            ToastUtil.showToast(getStringRes(StringRes.fetch_failed), 0)
            callback(CustomerListResponse(arrayListOf(), "", false))
        }
    }
}
