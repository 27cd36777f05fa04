package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * Every method changes the passed proto in place and returns that same instance, or null when
 * given null.
 */
object VidConverter {

    /**
     * 将CustomerRelationInfo里面需要转换的id转化为saas vid
     */
    suspend fun convertVidToSaasForCustomerRelationInfo(customerRelationInfo: WwCustomer.CustomerRelationInfo?):WwCustomer.CustomerRelationInfo?{
        customerRelationInfo?:return null
        val needIds = getNeedIds(customerRelationInfo)
        val convertedMap = convertVidsToSaas(needIds.toLongArray())
        updateIds(customerRelationInfo, convertedMap)
        return customerRelationInfo
    }


    /**
     * 将WwCrmRoom.GetServiceRoomByPageReq的range里面的vids转化为saasvid
     */
    suspend fun convertVidToSaasForFetchCRMRoomListReq(originReq: WwCrmRoom.GetServiceRoomByPageReq?): WwCrmRoom.GetServiceRoomByPageReq? {
        originReq ?: return null
        // A request without a range or vids is returned unchanged, with no conversion call made.
        val range: WwCustomer.KFMemInfo = originReq.range ?: return originReq
        val vids = range.vids ?: return originReq
        val ids = vids
        val resultMap = convertVidsToSaas(ids)
        // Each vid is replaced using the lookup map and the array is reassigned to the request.
        range.vids = getSortedArray(range.vids, resultMap)
        return originReq
    }

    /**
     * 将WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq里面的vids转化为saasvid
     */
    suspend fun convertVidToSaasForFetchCRMRoomStatisticDetailData(originReq: WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq?): WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq? {
        originReq?: return null
        val ids = originReq.vids
        val resultMap = convertVidsToSaas(ids)
        originReq.vids = getSortedArray(originReq.vids, resultMap)
        return originReq
    }

    /**
     * 将WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq里面的vids转化为saas vid
     */
    suspend fun convertVidToSaasForFetchCRMRoomStatisticMainPageData(originReq: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq?): WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq? {
        originReq?: return null
        val ids = originReq.vids
        val resultMap = convertVidsToSaas(ids)
        originReq.vids = getSortedArray(originReq.vids, resultMap)
        return originReq
    }

    /**
     * 将ForwardMessageProto.ForwardMessage的uin和FORWARDMESSAGE的uin转化为saas vid
     */
    suspend fun convertVidToSaasForForwardMessage(forwardMessage: ForwardMessageProto.ForwardMessage?):ForwardMessageProto.ForwardMessage?{
        forwardMessage?: return null
        forwardMessage.uin = convertVidToSaas(forwardMessage.uin)
        // The sender avatar URL is adapted together with the uin, so a converted message also
        // carries the adapted avatar.
        forwardMessage.senderAvatarUrl = WwUtil.adaptAvatarUrl(forwardMessage.senderAvatarUrl)
        // Nested forwarded messages live in an extension. The batch call below converts each
        // nested message through this same method, so conversion recurses as deep as the nesting
        // goes.
        val subForwardMessages = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES)
            ?: return forwardMessage
        val resultSubForwardMessages = convertVidToSaasForForwardMessages(subForwardMessages)
        if(resultSubForwardMessages!= null){
            // Written back so the extension holds the converted batch, not only a read copy.
            forwardMessage.setExtension(ForwardMessageProto.fORWARDMESSAGES, resultSubForwardMessages)
        }
        return forwardMessage
    }


    /**
     * 将ForwardMessageProto.ForwardMessages的所有uin转化为FORWARDMESSAGE转化为saas vid
     */
    suspend fun convertVidToSaasForForwardMessages(forwardMessages: ForwardMessageProto.ForwardMessages?): ForwardMessageProto.ForwardMessages? {
        forwardMessages ?: return null
        val messageList = forwardMessages.messages ?: return forwardMessages
        for (message in messageList) {
            // The result is ignored because each message object is changed in place.
            convertVidToSaasForForwardMessage(message)
        }
        return forwardMessages
    }

    /**
     * 将GetDeduplicationDataByPageReq的creator里面的vids转化为saas vid
     */
    suspend fun convertVidToSaasForGetDeduplicationDataByPageReq(req: CrmRoomCgi.GetDeduplicationDataByPageReq?): CrmRoomCgi.GetDeduplicationDataByPageReq? {
        if (req != null) {
            // With no creator, the request passes through untouched.
            req.creator?.let {
                convertVidToSaasForUsersAndPartiesData(it)
            }
        }
        return req
    }

    /**
     * 将wxtimeline.GroupSendData中的memberVID转化为SaasVid
     */
    suspend fun convertVidToSaasForGroupSendData(data: Wxtimeline.GroupSendData?): Wxtimeline.GroupSendData? {
        data?: return null

        // Without member vids the data is returned unchanged.
        val memberVidArray = data.memberVid?: return data

        val resultMap = convertVidsToSaas(memberVidArray)

        updateIds(data, resultMap)

        return data
    }

}
