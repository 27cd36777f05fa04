/*
 * Receives a page of serialized customer relation entries and rewrites each one so its vids are in
 * local form, then passes the page on. Both the rewrite and the forward run inside the block given
 * to service.launch, and the same data array is reused rather than copied.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback2
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

class FetchCustomerListPagerCallback(private val service: CustomerServiceToolService, private val callback: IGetEnterpriseCustomerListPagerCallback2?) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback2 {

    override fun onResult(errorCode: Int, keys: Array<out LongArray>?, data: Array<ByteArray>?, nextStart: Int, totalCount: Int) {
        service.launch {
            try {
                // Entries are rewritten in place with local vids
                for (i in data!!.indices) {
                    // Each entry is parsed as a CustomerRelationInfo, converted, and serialized
                    // back into the same slot, so the receiver sees converted bytes at the same
                    // index.
                    val customerRelationInfo = VidConverter.convertVidToLocalForCustomerRelationInfo(WwCustomer.CustomerRelationInfo.parseFrom(data[i]))
                    data[i] = MessageNano.toByteArray(customerRelationInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("LocalCrmRoomService", Unit)
            }
            callback?.onResult(errorCode, keys, data, nextStart, totalCount)
        }
    }
}
