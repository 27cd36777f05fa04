package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.invoke
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.logic.GlobalScopeForLocal
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.jdeferred.Promise

import unnamed.Deferred2
import unnamed.Logger7

object VidConverter {

    // 按 corpId 分组的 ID 转换结果缓存
    private val local2CloudIdConvertCache = HashMap<Long,HashMap<Long,Long>>()
    /**
     * Outer key is the corp id, so conversions from one corp are never looked up under another.
     */
    private val saas2LocalIdConvertCache = HashMap<Long,HashMap<Long,Long>>()

    private fun getConvertTypeDesc(convertType: Int):String {
        return when (convertType) {
            1->"local2Cloud"
            2->"cloud2Local"
            else->"error convert type: $convertType"
        }
    }

    // 返回单向转换器相反方向的转换缓存
    private fun getOppositeConvertCache(convertType: Int):HashMap<Long,Long> {
        val corpId = Application.getInstance().corpId
        return when(convertType){
            1->saas2LocalIdConvertCache.getOrPut(corpId){HashMap()}
            2->local2CloudIdConvertCache.getOrPut(corpId){HashMap()}
            else->HashMap()
        }
    }

    // 云服务未开启或 SaaS 未登录时返回空数组
    private suspend fun getSaasUsers(saasUserIds:LongArray):Array<com.tencent.wework.foundation.model.User> {
        if(!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()){
            return emptyArray()
        }
        return suspendCoroutine {continuation->
            DepartmentService.getDepartmentService().GetUserByIdWithSceneForSaas(
                saasUserIds,
                4,
                0, "",
                getSaasUsersCallback(continuation, saasUserIds))
        }
    }

    @JvmStatic
    fun getSortedArray(originVids: LongArray?,resultMap: Map<Long,Long>?):LongArray{
        val resultArray = ArrayList<Long>()
        if(originVids!=null&&resultMap!=null){
            for(originVid in originVids){
                resultArray.add(safeGetResultId(resultMap, originVid))
            }
        }
        return resultArray.toLongArray()
    }

    /**
     * Any convertType other than 1 or 2 gives false.
     */
    private fun isIdValid(id:Long,convertType:Int):Boolean {
        return when (convertType) {
            // 本地转到saas需要满足条件：ID不是Saas ID和微信ID
            1->!User.isCloudServiceVid(id)&&!BaseUser.isWeixinXidUser(id)
            // saas转到本地ID需要满足条件：ID是Saas ID
            2->User.isCloudServiceVid(id)
            else->false
        }
    }

    /**
     * Blocks run on the main dispatcher of GlobalScopeForLocal, not tied to any caller's
     * lifecycle.
     */
    private fun launch(block:suspend CoroutineScope.()->Unit): Job {
        return GlobalScopeForLocal.launch (Dispatchers.Main, block = block)
    }

    /**
     * Always switches to the main dispatcher, whatever context the caller runs in.
     */
    private suspend inline fun <T> withContext(noinline block: suspend CoroutineScope.()->T):T {
        return kotlinx.coroutines.withContext(Dispatchers.Main, block)
    }

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUser(user: com.tencent.wework.foundation.model.User?, block: Callback1<Int>) {
        // A null user reports -1 right away on the calling thread; otherwise it is treated as a
        // one-element array.
        if(user!=null){
            prepareCacheBeforeConvertToLocalModelUsers(arrayOf(user),block)
        }else{
            invoke(block,-1)
        }
    }

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUsers(users: Array<com.tencent.wework.foundation.model.User>?, block: Callback1<Int>){
        // The callback gets its result later, on the main thread, after the suspend version
        // finishes. A null array gets -1 right away.
        if(users!=null){
            launch {
                invoke(block,prepareCacheBeforeConvertToLocalModelUsers(users))
            }
        }else{
            invoke(block,-1)
        }
    }

    /**
     * 获取转换过后的ID结果，不存在时返回原ID
     */
    @JvmStatic
    fun safeGetResultId(idMap:Map<Long,Long>, key: Long): Long {
        return idMap[key]?: key
    }

    fun convertAddScheduleReqFromLocalToSaas(req: CalendarCgi.AddScheduleReq?):Promise<CalendarCgi.AddScheduleReq,CgiError,Void> {
        val deferred = Deferred2<CalendarCgi.AddScheduleReq,CgiError,Void>()
        // A null request resolves at once with null, so listeners always get a result.
        if(req==null){
            return deferred.resolve(req)
        }
        req.detail?.sourceInfo?.txmeeting?.opt?.ringUsers?.let {
            convertVidsToSaas(it, convertAddScheduleReqCallback(it,req,deferred))
        }?: run {
            deferred.resolve(req)
        }
        return deferred
    }

    fun convertCalOccurrenceBytesFromLocalToSaas(event: ByteArray?):Promise<ByteArray,CgiError,Void> {
        val deferred = Deferred2<ByteArray,CgiError,Void>()
        if(event==null){
            return deferred.resolve(event)
        }
        // parseFrom throws on malformed bytes instead of resolving the deferred.
        val events = WwCalendar.CalOccurrence.parseFrom(event)
        events?.event?.sourceInfo?.txmeeting?.opt?.ringUsers?.let {
            convertVidsToSaas(it, convertCalOccurrenceBytesCallback(it,events,deferred))
        }?: run {
            // Resolves with the original bytes, not a re-encoded message.
            deferred.resolve(event)
        }
        return deferred
    }

    fun convertGetTxhyFutureMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void>()
        // Type 2 is cloud to local. A null rsp passes a null list on to the converter.
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            convertGetTxhyFutureMeetingRecordListRspCallback(deferred, rsp))
        return deferred
    }

    fun convertGetTxhyHistoryMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            convertGetTxhyHistoryMeetingRecordListRspCallback(deferred, rsp))
        return deferred
    }

    fun convertGetTmMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTmMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            convertGetTmMeetingRecordListRspCallback(deferred, rsp))
        return deferred
    }

    fun convertGetInviteInfoRspToLocal(rsp: TencentMeetingProtocol.GetInviteInfoRsp): Promise<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void>()
        // rsp must not be null, because its fields are read directly here.
        convertVidToLocal(rsp.inviteInfo.tmmeetingInviteInfo.vid, convertGetInviteInfoRspCallback(rsp,deferred))
        return deferred
    }

    fun convertCheckTxhyMeetingRspToLocal(rsp: TencentMeetingProtocol.CheckTxhyMeetingRsp?): Promise<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void>()
        convertTxhyMeetingRingMsg(rsp?.txhydata, 2, convertCheckTxhyMeetingRspCallback(deferred, rsp))
        return deferred
    }

    fun convertCheckTxhyMeetingReqToSaas(req: TencentMeetingProtocol.CheckTxhyMeetingReq?): Promise<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void>()
        convertTxhyMeetingRingMsg(req?.txhydata, 1, convertCheckTxhyMeetingReqCallback(deferred, req))
        return deferred
    }

    fun convertCreateTxhyMeetingReqToSaas(req: TencentMeetingProtocol.CreateTxhyMeetingReq?): Promise<TencentMeetingProtocol.CreateTxhyMeetingReq, TencentMeetingProtocol.CreateTxhyMeetingReq, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.CreateTxhyMeetingReq, TencentMeetingProtocol.CreateTxhyMeetingReq, Void>()
        if(req==null){
            deferred.resolve(req)
            return deferred
        }
        req.selectItems.let {
            convertSelectedItemArray(it, 1, convertCreateTxhyMeetingReqCallback(req,deferred))
        }
        return deferred
    }

    fun convertGetTxhyMeetingShareInfoReqToSaas(req: TencentMeetingProtocol.GetTxhyMeetingShareInfoReq?): Promise<TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, Void>()
        if(req==null){
            return deferred.resolve(req)
        }
        convertVidToSaas(req.vid, convertGetTxhyMeetingShareInfoReqCallback(req,deferred))
        return deferred
    }

    fun convertGetMeetingCardMemberRspToLocal(rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?): Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void>()
        if(rsp==null){
            return deferred.resolve(rsp)
        }
        // The member conversion runs in a main-thread coroutine, so the deferred resolves after
        // this method returns.
        launch(convertGetMeetingCardMemberRspCallback(rsp,deferred))
        return deferred
    }

    fun convertGetMeetingCardMemberReqToSaas(req: TencentMeetingProtocol.GetMeetingCardMemberReq?): Promise<TencentMeetingProtocol.GetMeetingCardMemberReq, TencentMeetingProtocol.GetMeetingCardMemberReq, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.GetMeetingCardMemberReq, TencentMeetingProtocol.GetMeetingCardMemberReq, Void>()
        if(req==null){
            return deferred.resolve(req)
        }
        launch(convertGetMeetingCardMemberReqCallback(req,deferred))
        return deferred
    }

    fun convertBatchGetTxhyMeetingDetailRspToLocal(rsp: TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp?): Promise<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void> {
        val deferred = Deferred2<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list,2, convertBatchGetTxhyMeetingDetailRspCallback(deferred, rsp))
        return deferred
    }

    /**
     * 将本地企业ID转换为云服务企业ID
     *
     * 转换失败时返回原ID
     *
     * @return  转换后的云服务企业ID
     */
    fun convertCorpIdToSaas(corpId: Long):Long {
        Logger7.j("VidConverter","[融合会议-云服务id转换]","convertCorpIdToSaas 待转换 corpid: ",corpId)
        val localCorpId = Application.getInstance().getCorpId()
        val saasCorpId = com.tencent.wework.foundation.logic.Application.getInstance().getCorpId()

        // A zero corp id means the signed-in corp id could not be read on one side, so the input
        // is returned unchanged.
        if(localCorpId==0L||saasCorpId==0L){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换失败！获取当前登录者的 corpid 失败！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return corpId
        }

        // This check runs before the local one so an id that is already the SaaS corp id comes
        // back as itself. With local 100 and SaaS 200: 200 gives 200, 100 gives 200, and 300 gives
        // 300 from the next check.
        if(saasCorpId==corpId){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换成功！待转换 corpId 已经是登陆者的 saasCorpId！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return saasCorpId
        }

        // Only the signed-in user's own local corp id is mapped; any other corp id is returned as
        // given.
        if(localCorpId!=corpId){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换失败！待转换 corpId 不是登陆者的 localCorpId！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return corpId
        }

        Logger7.j("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换成功！",
                "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
        return saasCorpId
    }
}
