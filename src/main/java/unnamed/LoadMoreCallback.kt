/*
 * Turns the result of a later customer-list page into a CustomerListResponse for the loader's
 * callback.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchSendCustomerListCallback
import com.tencent.weworklocal.foundation.model.User

class LoadMoreCallback(private val param: WxtimelineModel.FetchSendCustomerParam, private val callback: (CustomerListResponse) -> Unit) : IFetchSendCustomerListCallback {
    override fun onResult(errorCode: Int, users: Array<User>?, nextSeq: String?) {
        // On success the boolean is true when the page came back full, e.g. limit 20 with 20 users
        // gives true and 15 gives false; a null nextSeq becomes empty.
        if (errorCode == 0) {
            callback(CustomerListResponse(WwUtil.arrayToList(users), nextSeq
                    ?: "", WwUtil.getSize(users) >= param.limit))
        } else {
            // On failure a toast is shown, and the callback still runs with an empty response
            // whose flag is false.
            ToastUtil.showToast(getStringRes(StringRes.fetch_failed), 0)
            callback(CustomerListResponse(arrayListOf(), "", false))
        }
    }
}
