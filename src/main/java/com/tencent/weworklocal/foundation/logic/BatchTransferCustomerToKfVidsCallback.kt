/*
 * Receives the local-to-SaaS vid map and writes the SaaS vid for localVid into the shared saasVid
 * reference, so any other holder of that LongRef sees the converted value. A resulting 0 ends the
 * flow with an error log; otherwise it starts a SaaS user lookup for that one vid, handing itself
 * to the user callback, which reads the fields stored here to issue the transfer.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1

import kotlin.jvm.internal.Ref

import unnamed.Logger

// Maps the local vid to its SaaS vid, then looks up the SaaS user to transfer the customers to.
class BatchTransferCustomerToKfVidsCallback(val service: CustomerServiceToolService, val saasVid: Ref.LongRef, val localVid: Long, val customers: Array<WwCustomer.CustomerRelationInfo>, val wording: String?, val type: Int, val isConfirmOper: Boolean, val extra: CustomerCgi.OnjobSucceedServiceCustomerAndRoomExtra?, val callback: CustomerServiceToolService.BatchTransferCustomerToKfCallback) : Callback1<Map<Long, Long>>{

    override fun onResult(idMap: Map<Long, Long>) {
        val saasVid = idMap[localVid]
        // A missing key becomes 0; e.g. with idMap {123 to 456}, localVid 123 stores 456 and
        // proceeds, while localVid 999 stores 0.
        this.saasVid.element = saasVid?:0

        // An absent mapping and an explicit 0 are treated alike and stop here without invoking
        // callback.
        if(this.saasVid.element == 0L) {
            Logger.error("LocalCustomerServiceToolService", "BatchTransferCustomerToKf convertVidsToSaas invalid !!!")
        } else {
            // The lookup asks for exactly one vid, which is why the user callback reads only index
            // 0.
            DepartmentService.getDepartmentService().GetUserByIdWithSceneForSaas(longArrayOf(this.saasVid.element), 4, 0, "", BatchTransferCustomerToKfUserCallback(this));
        }
    }

}
