/*
 * Adapts the framework enterprise customer list and search hint callback, used for template
 * notification mass sending, to the local interface of the same name.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

/**
 *获取模版通知消息可发送客户列表.
 *
 */
class TemplateNotiMassSendableCustomerListCallback(
    private val callback: IGetEnterpriseCustomerListAndSearachHintCallback?
) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback {

    override fun onResult(result: Int, enterpriseLocalId: Array<out LongArray>?,
                          enterpriseLocalName: Array<out ByteArray>?, searchHint: ByteArray?) {
        // The result code, id arrays, name byte arrays and search hint go on unchanged; with no
        // local callback set, the result is dropped.
        callback?.onResult(result, enterpriseLocalId, enterpriseLocalName, searchHint)
    }
}
