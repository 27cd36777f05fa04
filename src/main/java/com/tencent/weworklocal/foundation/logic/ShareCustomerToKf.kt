/*
 * Shares a customer relation with a service user through the SaaS service. It first converts the
 * customer to a new SaaS-side object and runs the user conversion on an array holding kf; that
 * call's result is not used, and kf itself is then turned into a SaaS user model. The outcome
 * reaches the caller through ShareCustomerToKfCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

suspend fun CustomerServiceToolService.shareCustomerToKf(
    customer: WwCustomer.CustomerRelationInfo,
    kf: User, callback: ICommonStringCallback) {
    try {
        val customerLocal = VidConverter.convertVidToSaasForCustomerRelationInfo(customer)
        VidConverter.convertVidToSaasForUsers(arrayOf(kf))
        Logger.info("LocalCrmRoomService", "ShareCustomerToKf customer", customerLocal?.customerId, "followvid", customerLocal?.followVid, "server", kf.remoteId)
        saasService.ShareCustomerToKf(customerLocal, ModelConverterUtil.convertToSaasModelUser(kf), ShareCustomerToKfCallback(callback))
    } catch (e: Exception) {
        Logger.error("LocalCrmRoomService", e.printStackTrace())
    }
}
