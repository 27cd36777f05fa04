/*
 * Receives the merchant status response and reports merchant lists through onSuccess. It appends
 * each entry of successList to a list shared with the repository that created this callback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback

class MerchantStatusCallback(
    private val onSuccess: (MerchantStatusListInfo) -> Unit,
    private val list: MutableList<Externalpay.MerchantInfo>
): ICommonPbParsedDataCallback<Externalpay.GetMerchantStautsRsp> {

    override fun onResult(errType: Int, errMsg: String?, rsp: Externalpay.GetMerchantStautsRsp?) {
        handleResult(errType, errMsg, rsp)
    }

    fun handleResult(errType: Int, errMsg: String?, rsp: Externalpay.GetMerchantStautsRsp?) {
        if (errType != 0) {
            onSuccess(MerchantStatusListInfo(list))
            // A null or blank errMsg becomes an empty toast text. The current list is still
            // reported through onSuccess before returning.
            ToastUtil2.show(errMsg?.takeIf { !it.isBlank() } ?: "")
            return
        }

        rsp?.run {
            successList?.forEach {
                onSuccess(MerchantStatusListInfo(list))
                list.add(it)
            }
        }
    }
}
