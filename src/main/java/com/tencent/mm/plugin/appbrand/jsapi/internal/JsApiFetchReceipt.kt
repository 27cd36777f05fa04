/*
 * Checks whether a payment order may still have an invoice requested. The client side rejects an
 * empty orderid and otherwise hands the arguments to main via scheduleMainProc. Main queries the
 * order list for that one id on a worker thread and settles a deferred from the callback. The
 * deferred resolves for an order passing canApplyInvoice, and rejects for a server error code, a
 * failed check or any parse error. Only the two deferred extensions below settle it, and the
 * outcome is logged once it settles.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal

import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.Logger3
import unnamed.ThirdAppOrder
import unnamed.ThirdAppOrderListResponse
import unnamed.ThirdAppOrderRequest
import unnamed.ThreadUtil

/**
 * 获取支付回单信息，用于判断是否可索要发票
 */
class JsApiFetchReceipt : JsApiOperator() {
    companion object {
        val TAG = "JsApiFetchReceipt"
    }

    override fun getName() = "fetchReceipt"

    override fun client(service: AppBrandService, args: JSONObject): Promise<String, CgiError, Void> {
        val orderid = args.optString("orderid")
        // optString yields an empty string for a missing key too, so an absent or an empty orderid
        // fails here without reaching the main process.
        if (orderid.isEmpty()) {
            return promiseFail(-1, "param error")
        } else {
            return scheduleMainProc(args)
        }
    }

    override fun main(args: JSONObject?): Promise<String, CgiError, Void> {
        val deferred = DeferredObject<String, CgiError, Void>()

        val orderid = args!!.optString("orderid")
        val scene = args.optInt("scene", 0)
        Logger3.log(TAG, "invoke orderid=$orderid scene=$scene")
        // The request and its callback run off the calling thread; the deferred is returned at
        // once and settled later from the callback.
        ThreadUtil.execute {
            val req = ThirdAppOrderRequest()
            req.offset = 0
            // Offset 0 and limit 1 ask for just the first matching order, which is the only one
            // inspected below.
            req.limit = 1
            req.orderId = orderid
            req.scene = scene
            Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.appStoreService.GetThirdAppOrderList(req
            ) { errCode, errMsg, data ->
                if (errCode != 0) {
                    deferred.rejectSafe(CgiError.serverError(errCode, errMsg))
                    return@GetThirdAppOrderList
                }
                try {
                    val rsp = ThirdAppOrderListResponse.parseFrom(data)
                    // An empty order list makes this index throw, and the catch turns that into a
                    // rejection carrying the exception message.
                    val order = rsp.list.orders[0]
                    if (!order.canApplyInvoice()) {
                        deferred.rejectSafe(CgiError.makeExcept(-1, "order can't apply invoce"))
                        return@GetThirdAppOrderList
                    }
                    deferred.makeReturnJson("ok")
                } catch (e: Throwable) {
                    deferred.rejectSafe(CgiError.makeExcept(-1, e.message))
                    return@GetThirdAppOrderList
                }

            }
        }


        deferred.always { state, resolved, rejected -> Logger3.log(TAG, "callback state=$state, resolved=$resolved, rejected=$rejected") }

        return deferred
    }

    /**
     * Resolves with an empty JSON object string whatever result is passed in.
     */
    fun DeferredObject<String, CgiError, Void>.makeReturnJson(result: String) {
        resolve("{}")
    }

    /**
     * Anything reject throws, such as when the deferred has already settled, is swallowed so it
     * never escapes the network callback.
     */
    fun DeferredObject<String, CgiError, Void>.rejectSafe(result: CgiError) {
        try {
            reject(result)
        } catch (e: Throwable) {
        }
    }
}

/**
 * True only with at least one remaining apply count and a status of 1 or 6; for example count 2
 * with status 6 passes, while count 0 fails whatever the status.
 */
fun ThirdAppOrder.canApplyInvoice(): Boolean {
    return canApplyCount > 0 && (orderStatus == 1 || orderStatus == 6)
}
