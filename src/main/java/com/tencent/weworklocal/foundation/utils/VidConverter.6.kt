package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer

// Suspend helpers that convert the vids inside specific customer and room response objects
// to local vids and write the converted values back into those objects.
object VidConverter {

    suspend fun convertVidToLocalForCustomerRelationInfo(
        customerRelationInfo: WwCustomer.CustomerRelationInfo?
    ): WwCustomer.CustomerRelationInfo? {
        // A null input comes back as null, with no conversion call.
        if (customerRelationInfo == null) {
            return customerRelationInfo
        }
        // All needed ids go into one LongArray, so a single batched conversion call covers the
        // whole object.
        val ls = customerRelationInfo.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        // The object is changed in place, and the returned value is the same instance that was
        // passed in.
        customerRelationInfo.updateIds(result)
        return customerRelationInfo
    }

    suspend fun convertVidToLocalForDeduplicationRoomData(
        data: WwCrmRoom.DeduplicationRoomData?
    ): WwCrmRoom.DeduplicationRoomData? {
        if (data == null) {
            return data
        }
        val ls = data.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        data.updateIds(result)
        return data
    }

    suspend fun convertVidToLocalForGetCorpDeduplicationStatusRsp(
        rsp: CrmRoomCgi.GetCorpDeduplicationStatusRsp?
    ): CrmRoomCgi.GetCorpDeduplicationStatusRsp? {
        if (rsp == null) {
            return rsp
        }
        val data = rsp.data
        // Null data stays null, because the nested converter returns a null input as it is.
        rsp.data = convertVidToLocalForDeduplicationRoomData(data)
        return rsp
    }

    suspend fun convertVidToLocalForGetDeduplicationDataByPageRsp(
        resp: CrmRoomCgi.GetDeduplicationDataByPageRsp?
    ): CrmRoomCgi.GetDeduplicationDataByPageRsp? {
        // A response with no datalist is returned unchanged, so no conversion call is made for it.
        if (resp == null || resp.datalist == null) {
            return resp
        }
        val ls = resp.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        resp.updateIds(result)
        return resp
    }

    suspend fun convertVidToLocalForGetDismissUserDataRsp(
        rsp: CustomerCgi.GetDismissUserDataRsp?
    ): CustomerCgi.GetDismissUserDataRsp? {
        if (rsp == null) {
            return rsp
        }
        val ls = rsp.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        rsp.updateIds(result)
        return rsp
    }

    suspend fun convertVidToLocalForGetServiceRoomByPageRsp(
        req: WwCrmRoom.GetServiceRoomByPageRsp?
    ): WwCrmRoom.GetServiceRoomByPageRsp? {
        val ls = req.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        req.updateIds(result)
        return req
    }

}
