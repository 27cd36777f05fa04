/*
 * Acts as a deferred request. Invoking it sends the stored history request to the pay service,
 * then routes the result either to the success callback or to the error callback.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.logic.ExternalPayService
import unnamed.Logger2
import unnamed.PayInfoRepository

class ExternalCollectionDataRequest(
    private val repository: PayInfoRepository,
    private val req: Externalpay.SpGetHisPayInfoReq,
    private val callback: (PayInfoRepository.HistoryData) -> Unit,
    private val errorCallback: (Int, String?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val requestCallback = ICommonPbParsedDataCallback<Externalpay.SpGetHisPayInfoRsp> { errorCode, errTxt, _ ->
            Logger2.d(
                "ExternalCollectionHistoryRepository",
                "requestData rsp errorCode:" + errorCode + " errTxt:" + errTxt
            )
            // The parsed response is not read here; on success the history comes from
            // repository.buildHistoryData() and is wrapped in HistoryData before the callback.
            if (errorCode == 0) {
                callback(PayInfoRepository.HistoryData(repository.buildHistoryData()))
            } else {
                errorCallback(errorCode, errTxt)
            }
        }

        ExternalPayService.getService().getHisSpPayInfo(req, requestCallback)
    }
}
