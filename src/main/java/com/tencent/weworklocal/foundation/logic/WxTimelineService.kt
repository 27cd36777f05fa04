/*
 * Gives callers of the local foundation layer the timeline, cover, signature, task and
 * service-group operations by handing each call to the SaaS WxTimelineService of the profile that
 * is current when the call is made. Many methods pass their arguments straight through. Where a
 * caller supplies one of the local callback interfaces, it is first wrapped in an adapter object,
 * while most methods already typed with SaaS callback types pass them on unchanged. Three
 * operations start a coroutine on the main dispatcher through launch instead of calling the SaaS
 * side at once, and three others first route the request's vids through
 * VidConverter.convertVidsToSaas. The class adds no fields of its own and looks the target service
 * up again on every access to saasService.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateMemberCallback
import com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskConfirmListCallback
import com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskRecordListCallback
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback
import com.tencent.weworklocal.foundation.callback.IFetchMyTimelineTrialSendableStatusCallback
import com.tencent.weworklocal.foundation.callback.IFetchSendAbleCusotmerCountCallback
import com.tencent.weworklocal.foundation.callback.IFetchSendCustomerListCallback
import com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback
import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchSnsTaskConfirmListCallback
import com.tencent.weworklocal.foundation.callback.IGetSnsCoverCallback
import com.tencent.weworklocal.foundation.callback.ISnsMsgItemsHasWelcomMsgCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import com.tencent.weworklocal.foundation.utils.VidConverter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import unnamed.Logger2
import unnamed.Logger7

/**
 * Local timeline service that forwards its calls to the SaaS timeline service of the current profile.
 */
class WxTimelineService(profileNativeHandle: Long) : NativeHandleHolder() {
    /**
     * Log tag used by ReCreateOneGroupTimeline through Logger2 and by Sync through Logger7.
     */
    companion object {
        const val TAG = "LocalWxTimelineService"

        @JvmStatic
        fun getWxTimelineService(): WxTimelineService {
            // Resolved through the local Application on every call, so the result follows profile
            // switches; nothing is cached here.
            return Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.wxTimelineService
        }

        /** The service of the current profile, read as a property (WxTimelineService.wxTimelineService). */
        val wxTimelineService: WxTimelineService
            @JvmName("currentWxTimelineService") get() = getWxTimelineService()
    }

    /**
     * Has no backing field: each access walks Application, profile manager, current profile and
     * service manager again. Every forwarded call therefore reaches the SaaS service of whichever
     * profile is current at that moment, not one fixed when this object was built.
     */
    val saasService: com.tencent.wework.foundation.logic.WxTimelineService
        get() = com.tencent.wework.foundation.logic.Application.getInstance()
            .GetProfileManager().GetCurrentProfile().serviceManager.wxTimelineService

    /**
     * Local result type for SetSnsPersonCover; errorMsg and rsp are both nullable, so
     * implementations must handle null for each.
     */
    interface SetSnsCoverCallback {
        fun onResult(errorCode: Int, errorMsg: String?, rsp: Wxtimeline.SetSnsCoverPersonRsp?): Unit
    }

    /**
     * Result type for SetSnsSign; unlike SetSnsCoverCallback, errorMsg is declared non-null, so
     * implementations can use it without a null check.
     */
    interface SetSnsSignCallback {
        fun onResult(errorCode: Int, errorMsg: String, rsp: Wxtimeline.SetSnsSignRsp?): Unit
    }

    /**
     * Starts block as a coroutine on Dispatchers.Main through GlobalScopeForLocal. The Job is not
     * returned, so the caller can neither wait for nor cancel it, and because Dispatchers.Main
     * queues work, the block runs after the current main-thread task even when this is called on
     * the main thread.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        GlobalScopeForLocal.launch(Dispatchers.Main, block = block)
    }

    /**
     * The request and the SaaS-typed callback reach the SaaS service as they are, with no adapter
     * in between; the other expression-bodied material and cover methods below follow the same
     * shape.
     */
    fun AddSnsCoverMaterial(
        req: Wxtimeline.AddSnsCoverMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.AddSnsCoverMaterialCallback
    ): Unit = saasService.AddSnsCoverMaterial(req, callback)

    fun AddSnsSignMaterial(
        req: Wxtimeline.AddSnsSignMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.AddSnsSignMaterialCallback
    ): Unit = saasService.AddSnsSignMaterial(req, callback)

    /**
     * The SaaS method takes its own callback type, so the local ICommonPbDataCallback is wrapped
     * in CommentOneTimelineCallback; most methods below that take a local interface use this
     * wrap-then-forward pattern.
     */
    fun CommentOneTimeline(commentParam: WxtimelineModel.CommentParam, callBack: ICommonPbDataCallback) {
        saasService.CommentOneTimeline(commentParam, CommentOneTimelineCallback(callBack))
    }

    fun ConfirmSendWxtimelineTask(sid: Long, callback: ICreateMemberCallback) {
        saasService.ConfirmSendWxtimelineTask(sid, ConfirmSendWxtimelineTaskCallback(callback))
    }

    /**
     * The work is deferred into CreateOneTimelineBlock, started by launch on the main dispatcher,
     * so this method returns before the block runs and any result reaches the caller only through
     * callBack.
     */
    fun CreateOneTimeline(snsParam: WxtimelineModel.PostSnsParam, callBack: ICommonPbDataCallback) {
        launch(CreateOneTimelineBlock(this@WxTimelineService, snsParam, callBack))
    }

    /**
     * Synchronous read whose result may be null.
     */
    fun DefaultOwnerAdminGroup(): WwCustomer.ServiceGroupData? = saasService.DefaultOwnerAdminGroup()

    fun DeleteCommentOneTimeline(
        snsOpKey: WxtimelineModel.SnsOpKey,
        commentKey: WxtimelineModel.SnsOpKey,
        callBack: ICommonStringCallback
    ) {
        saasService.DeleteCommentOneTimeline(
            snsOpKey,
            commentKey,
            DeleteCommentOneTimelineCallback(callBack)
        )
    }

    /**
     * snsOpKey is nullable here, unlike DeleteOneTimeline, and a null is passed on as it is.
     */
    fun DeleteOneGroupTimeline(snsOpKey: WxtimelineModel.SnsOpKey?, callback: ICommonStringCallback) {
        saasService.DeleteOneGroupTimeline(snsOpKey, DeleteOneGroupTimelineCallback(callback))
    }

    fun DeleteOneTimeline(snsOpKey: WxtimelineModel.SnsOpKey, callBack: ICommonStringCallback) {
        saasService.DeleteOneTimeline(snsOpKey, DeleteOneTimelineCallback(callBack))
    }

    fun DeleteSnsCoverMaterial(
        req: Wxtimeline.DeleteSnsCoverMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.DeleteSnsCoverMaterialCallback
    ): Unit = saasService.DeleteSnsCoverMaterial(req, callback)

    fun DeleteSnsSignMaterial(
        req: Wxtimeline.DeleteSnsSignMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.DeleteSnsSignMaterialCallback
    ): Unit = saasService.DeleteSnsSignMaterial(req, callback)

    /**
     * The three non-null strings go to the SaaS download unchanged, in the order url, aesKey, md5.
     */
    fun DownloadEmotionWithUrl(url: String, aesKey: String, md5: String, callback: ICommonResultDataCallback) {
        saasService.DownloadEmotionWithUrl(
            url,
            aesKey,
            md5,
            DownloadEmotionWithUrlCallback(callback)
        )
    }

    fun FetchListSnsCoverMaterial(
        req: Wxtimeline.ListSnsCoverMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.FetchListSnsCoverMaterialCallback
    ): Unit = saasService.FetchListSnsCoverMaterial(req, callback)

    fun FetchListSnsSignMaterial(
        req: Wxtimeline.ListSnsSignMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.FetchListSnsSignMaterialCallback
    ): Unit = saasService.FetchListSnsSignMaterial(req, callback)

    fun FetchMemberSnsTaskConfirmList(
        req: Wxtimeline.GetMemberSnsTaskStatReq?,
        callback: IFetchMemberSnsTaskConfirmListCallback
    ) {
        saasService.FetchMemberSnsTaskConfirmList(
            req,
            FetchMemberSnsTaskConfirmListCallback(callback)
        )
    }

    /**
     * No SaaS call is made here: only req.filter.memberVid goes to VidConverter.convertVidsToSaas,
     * together with a FetchMemberSnsTaskRecordListMapper typed with Map<Long, Long> that carries
     * this service, the original req and the callback. req itself must be non-null.
     */
    fun FetchMemberSnsTaskRecordList(req: Wxtimeline.GetMemberSnsTaskRecordReq, callback: IFetchMemberSnsTaskRecordListCallback) {
        VidConverter.convertVidsToSaas(
            req.filter.memberVid,
            FetchMemberSnsTaskRecordListMapper<Map<Long, Long>>(this, req, callback)
        )
    }

    /**
     * The adapter receives this service as well as callback; callback may be null and is wrapped
     * anyway.
     */
    fun FetchMyDispatchSnsTaskConfirmList(
        type: Int,
        sid: Long,
        limit: Int,
        callback: IGetMyDispatchSnsTaskConfirmListCallback?
    ) {
        saasService.FetchMyDispatchSnsTaskConfirmList(
            type,
            sid,
            limit,
            FetchMyDispatchSnsTaskConfirmListCallback(this, callback)
        )
    }

    /**
     * seq is a String here, whereas GetAllTimelineList takes a Long. A null callback is still
     * wrapped, so the SaaS side always receives a non-null adapter object.
     */
    fun FetchMyDispatchedSnsTaskList(seq: String, limit: Int, callback: IFetchMyDispatchedSnsTaskListCallback?) {
        saasService.FetchMyDispatchedSnsTaskList(
            seq,
            limit,
            FetchMyDispatchedSnsTaskListCallback(callback)
        )
    }

    /**
     * Takes the same arguments as FetchMyDispatchedSnsTaskList; only the SaaS method and the
     * adapter type differ.
     */
    fun FetchMyDispatchedSnsTaskListWithUnsendTotalCount(
        seq: String,
        limit: Int,
        callback: IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback?
    ) {
        saasService.FetchMyDispatchedSnsTaskListWithUnsendTotalCount(
            seq,
            limit,
            FetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback(callback)
        )
    }

    /**
     * Shares its callback type with GetMyTimelineSendableList; the two differ in the SaaS method
     * called and the adapter used.
     */
    fun FetchMyTimelineSendableList(callback: IGetEnterpriseCustomerListAndSearachHintCallback) {
        saasService.FetchMyTimelineSendableList(FetchMyTimelineSendableListCallback(callback))
    }

    fun FetchMyTimelineTrialSendableStatus(callback: IFetchMyTimelineTrialSendableStatusCallback?) {
        saasService.FetchMyTimelineTrialSendableStatus(
            FetchMyTimelineTrialSendableStatusCallback(callback)
        )
    }

    /**
     * data, seq and callback are captured in FetchSendAbleCusotmerCountBlock and run later on the
     * main dispatcher, so this returns before anything is fetched; data may be null.
     */
    fun FetchSendAbleCusotmerCount(
        data: Wxtimeline.CheckSendTaskEmptyCustomerReq?,
        seq: Int,
        callback: IFetchSendAbleCusotmerCountCallback
    ) {
        launch(FetchSendAbleCusotmerCountBlock(this, data, seq, callback))
    }

    /**
     * Deferred like CreateOneTimeline: param and callback are captured in
     * FetchSendCustomerListBlock and run through launch.
     */
    fun FetchSendCustomerList(param: WxtimelineModel.FetchSendCustomerParam, callback: IFetchSendCustomerListCallback) {
        launch(FetchSendCustomerListBlock(this, param, callback))
    }

    /**
     * Returns nothing; GetServiceGroupChargerVids is the variant that reports vids through a
     * callback.
     */
    fun FetchServiceGroupChargerVids(): Unit = saasService.FetchServiceGroupChargerVids()

    fun FetchSnsCover(callback: IGetSnsCoverCallback) {
        saasService.FetchSnsCover(FetchSnsCoverCallback(callback))
    }

    fun FetchSnsCoverInfo(
        req: Wxtimeline.GetSnsCoverInfoReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.FetchSnsCoverInfoCallback
    ): Unit = saasService.FetchSnsCoverInfo(req, callback)

    fun FetchSnsVerifyData(callBack: ICommonPbDataCallback) {
        saasService.FetchSnsVerifyData(FetchSnsVerifyDataCallback(callBack))
    }

    fun FetchTaskSendStatus(
        sids: LongArray,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.IGetTaskSendStatusListCallback
    ): Unit = saasService.FetchTaskSendStatus(sids, callback)

    /**
     * GetAllTimelineList and GetAllTimelineListByUpdateTime take the same arguments and differ
     * only in the SaaS method and adapter.
     */
    fun GetAllTimelineList(seq: Long, callBack: IGetAllTimelineListCallback) {
        saasService.GetAllTimelineList(seq, GetAllTimelineListCallback(callBack))
    }

    fun GetAllTimelineListByUpdateTime(seq: Long, callBack: IGetAllTimelineListCallback) {
        saasService.GetAllTimelineListByUpdateTime(
            seq,
            GetAllTimelineListByUpdateTimeCallback(callBack)
        )
    }

    /**
     * Both DB variants report through ICommonPbDataCallback rather than
     * IGetAllTimelineListCallback.
     */
    fun GetAllTimelineListFromDB(callBack: ICommonPbDataCallback) {
        saasService.GetAllTimelineListFromDB(GetAllTimelineListFromDBCallback(callBack))
    }

    fun GetAllTimelineListFromDBByUpdateTime(callBack: ICommonPbDataCallback) {
        saasService.GetAllTimelineListFromDBByUpdateTime(
            GetAllTimelineListFromDBByUpdateTimeCallback(
                callBack
            )
        )
    }

    /**
     * Synchronous; the list returned by the SaaS side is handed back directly.
     */
    fun GetCachedFirstPageMemberSnsTaskRecordList(): List<Wxtimeline.MemberTaskRecord> = saasService.GetCachedFirstPageMemberSnsTaskRecordList()

    /**
     * Same callback type as FetchSnsCover, routed to the SaaS cached variant through its own
     * adapter.
     */
    fun GetCachedSnsCover(callback: IGetSnsCoverCallback) {
        saasService.GetCachedSnsCover(GetCachedSnsCoverCallback(callback))
    }

    fun GetCachedSnsVerifyData(): Wxtimeline.GetSnsVerifyDataRsp? = saasService.GetCachedSnsVerifyData()

    fun GetDailySummaryReadMark(): Int = saasService.GetDailySummaryReadMark()

    fun GetDailySummaryUnreadCount(): Int = saasService.GetDailySummaryUnreadCount()

    /**
     * Both limit-line reads are synchronous and may return null.
     */
    fun GetGroupLimitLineData(): ByteArray? = saasService.GetGroupLimitLineData()

    fun GetLimitLineData(): ByteArray? = saasService.GetLimitLineData()

    fun GetListSnsCoverMaterial(
        req: Wxtimeline.ListSnsCoverMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.GetListSnsCoverMaterialCallback
    ): Unit = saasService.GetListSnsCoverMaterial(req, callback)

    fun GetListSnsSignMaterial(
        req: Wxtimeline.ListSnsSignMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.GetListSnsSignMaterialCallback
    ): Unit = saasService.GetListSnsSignMaterial(req, callback)

    fun GetMyAdminServiceGroups(): List<WwCustomer.ServiceGroupData>? = saasService.GetMyAdminServiceGroups()

    /**
     * Although the parameter already has a SaaS callback type, it is wrapped in
     * GetMyAdminServiceGroupsAsyncAdapter, whereas GetServiceGroupListByIds passes the same type
     * straight through.
     */
    fun GetMyAdminServiceGroupsAsync(callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback?) =
        saasService.GetMyAdminServiceGroupsAsync(GetMyAdminServiceGroupsAsyncAdapter(callback))

    fun GetMyDispatchedSnsTaskListFromDB(callback: IFetchMyDispatchedSnsTaskListCallback?) {
        saasService.GetMyDispatchedSnsTaskListFromDB(
            GetMyDispatchedSnsTaskListFromDBCallback(
                callback
            )
        )
    }

    fun GetMyTimelineSendableList(callback: IGetEnterpriseCustomerListAndSearachHintCallback) {
        saasService.GetMyTimelineSendableList(GetMyTimelineSendableListCallback(callback))
    }

    fun GetMyTimelineTrialSendableStatus(): Wxtimeline.GetSnsSentCustomerRsp? =
        saasService.GetMyTimelineTrialSendableStatus()

    fun GetMyUnsendTask(
        req: Wxtimeline.GetMyUnsendTaskReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.GetMyUnsendTaskCallback
    ): Unit = saasService.GetMyUnsendTask(req, callback)

    fun GetNotifyMsgFromMsgid(msgid: Long, limit: Int, callback: IGetHistoryMessageCallback) {
        saasService.GetNotifyMsgFromMsgid(msgid, limit, GetNotifyMsgFromMsgidCallback(callback))
    }

    fun GetNotifyMsgUnreadCount(): Int = saasService.GetNotifyMsgUnreadCount()

    /**
     * Reports through IGetMyDispatchDataLCallback, the same type ReCreateOneGroupTimeline uses.
     */
    fun GetOneGroupTimelineFromDB(snsOpKey: WxtimelineModel.SnsOpKey?, callback: IGetMyDispatchDataLCallback) {
        saasService.GetOneGroupTimelineFromDB(
            snsOpKey,
            GetOneGroupTimelineFromDBCallback(callback)
        )
    }

    fun GetOneTimeline(snsOpKey: WxtimelineModel.SnsOpKey?, callBack: ICommonPbDataCallback) {
        saasService.GetOneTimeline(snsOpKey, GetOneTimelineCallback(callBack))
    }

    fun GetOneTimelineFromDB(snsOpKey: WxtimelineModel.SnsOpKey?, callBack: ICommonPbDataCallback) {
        saasService.GetOneTimelineFromDB(snsOpKey, GetOneTimelineFromDBCallback(callBack))
    }

    /**
     * Third single-timeline read; like GetOneTimeline and GetOneTimelineFromDB it accepts a null
     * snsOpKey and reports through ICommonPbDataCallback.
     */
    fun GetOneTimelineFromDBWithMsg(snsOpKey: WxtimelineModel.SnsOpKey?, callBack: ICommonPbDataCallback) {
        saasService.GetOneTimelineFromDBWithMsg(
            snsOpKey,
            GetOneTimelineFromDBWithMsgCallback(callBack)
        )
    }

    fun GetPersonSentFeedsTotalCnt(): Int = saasService.GetPersonSentFeedsTotalCnt()

    fun GetSelfSnsPermit(): Boolean = saasService.GetSelfSnsPermit()

    /**
     * Asynchronous counterpart of the synchronous GetSelfSnsPermit, delivering a boolean through
     * ICommonBooleanCallback2.
     */
    fun GetSelfSnsPermitFromNet(callback: ICommonBooleanCallback2) {
        saasService.GetSelfSnsPermitFromNet(GetSelfSnsPermitFromNetCallback(callback))
    }

    /**
     * The adapter receives this service as well as the caller's callback.
     */
    fun GetServiceGroupChargerVids(callback: ICommonLongArrayCallback) {
        saasService.GetServiceGroupChargerVids(GetServiceGroupChargerVidsCallback(this, callback))
    }

    /**
     * The nullable callback is passed unchanged, so a null here reaches the SaaS side as null.
     */
    fun GetServiceGroupListByIds(
        groupIds: LongArray,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback?
    ) = saasService.GetServiceGroupListByIds(groupIds, callback)

    /**
     * Unlike GetServiceGroupListByIds, the callback is wrapped in
     * GetServiceGroupListByParentIdCallback, so the SaaS side receives a non-null object even when
     * callback is null.
     */
    fun GetServiceGroupListByParentId(
        parentId: Long,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback?
    ) = saasService.GetServiceGroupListByParentId(
        parentId,
        GetServiceGroupListByParentIdCallback(callback)
    )

    fun GetSidByNotifyMsgid(msgid: Long, callback: ICreateMemberCallback) {
        saasService.GetSidByNotifyMsgid(msgid, GetSidByNotifyMsgidCallback(callback))
    }

    fun GetSnsCoverInfo(
        req: Wxtimeline.GetSnsCoverInfoReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.GetSnsCoverInfoCallback
    ): Unit = saasService.GetSnsCoverInfo(req, callback)

    fun GetSnsDailyStatistics(callback: com.tencent.wework.foundation.logic.WxTimelineService.GetSnsDailyStatisticsCallback): Unit =
        saasService.GetSnsDailyStatistics(callback)

    fun GetSnsPermit(callBack: ICommonPbDataCallback) {
        saasService.GetSnsPermit(GetSnsPermitCallback(callBack))
    }

    fun GetSnsPermitFromDB(callBack: ICommonPbDataCallback) {
        saasService.GetSnsPermitFromDB(GetSnsPermitFromDBCallback(callBack))
    }

    fun GetSummarySwitchStatus(
        callback: com.tencent.wework.foundation.logic.WxTimelineService.GetSummarySwitchStatusCallback
    ): Unit = saasService.GetSummarySwitchStatus(callback)

    fun GetTimelineNofityMsgReadMark(): Int = saasService.GetTimelineNofityMsgReadMark()

    fun IsRuleGroupCharger(): Boolean = saasService.IsRuleGroupCharger()

    fun IsSnsMsgItemsHasWelcomMsg(callback: ISnsMsgItemsHasWelcomMsgCallback) {
        saasService.IsSnsMsgItemsHasWelcomMsg(IsSnsMsgItemsHasWelcomMsgCallbackAdapter(callback))
    }

    fun IsTrial(): Boolean = saasService.IsTrial()

    /**
     * isLike is passed through unchanged, so liking and unliking use the same SaaS method and
     * adapter.
     */
    fun LikeOneTimeline(snsOpKey: WxtimelineModel.SnsOpKey, isLike: Boolean, callBack: ICommonStringCallback) {
        saasService.LikeOneTimeline(snsOpKey, isLike, LikeOneTimelineCallbackAdapter(callBack))
    }

    /**
     * The mark-read methods from here down to MarkTimelineNofityMsgReadMark are synchronous
     * forwards with no callback and no result.
     */
    fun MarkReadDailySummary(): Unit = saasService.MarkReadDailySummary()

    fun MarkReadDailySummaryReadMark(): Unit = saasService.MarkReadDailySummaryReadMark()

    fun MarkReadNotifyMsg(): Unit = saasService.MarkReadNotifyMsg()

    fun MarkReadSnsMsgItems(): Unit = saasService.MarkReadSnsMsgItems()

    fun MarkReadTimelineNotifyMsg(): Unit = saasService.MarkReadTimelineNotifyMsg()

    fun MarkTimelineNofityMsgReadMark(): Unit = saasService.MarkTimelineNofityMsgReadMark()

    /**
     * No SaaS call is made here. The owner vids go to VidConverter.convertVidsToSaas with an
     * OperateServiceGroupCallback holding this service and every other argument, so optType,
     * parentId, isExperience, scene and callback are carried to the step after conversion
     * unchanged.
     */
    fun OperateServiceGroup(
        optType: Int,
        groupData: WwCustomer.ServiceGroupData?,
        parentId: Long,
        isExperience: Boolean,
        scene: Int,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataCallback?
    ) {
        // groupData?.ownerData?.vids yields null when either groupData or its ownerData is null,
        // and that null is what VidConverter receives.
        VidConverter.convertVidsToSaas(
            groupData?.ownerData?.vids,
            OperateServiceGroupCallback(this, groupData, optType, parentId, isExperience, scene, callback)
        )
    }

    /**
     * Only this and Sync log before forwarding.
     */
    fun ReCreateOneGroupTimeline(postId: String, callback: IGetMyDispatchDataLCallback) {
        Logger2.d(TAG, "ReCreateOneGroupTimeline postId ", postId)
        saasService.ReCreateOneGroupTimeline(
            postId,
            ReCreateOneGroupTimelineCallbackAdapter(callback)
        )
    }

    /**
     * callBack is nullable but is wrapped anyway, so the SaaS side always gets a non-null adapter.
     */
    fun ReCreateOneTimeline(postid: String, callBack: ICommonPbDataCallback?) {
        saasService.ReCreateOneTimeline(postid, ReCreateOneTimelineCallbackAdapter(callBack))
    }

    /**
     * forceType is passed through as an Int with no checking here.
     */
    fun RefreshServiceGroupMetaList(forceType: Int): Unit = saasService.RefreshServiceGroupMetaList(forceType)

    fun SendNotifyToUnsentMember(sid: Long, callback: ICommonStringCallback) {
        saasService.SendNotifyToUnsentMember(sid, SendNotifyToUnsentMemberCallbackAdapter(callback))
    }

    /**
     * Pairs with IsTrial, which reads the same flag back from the SaaS service.
     */
    fun SetIsTrial(isTrial: Boolean): Unit = saasService.SetIsTrial(isTrial)

    fun SetSnsCover(info: Wxtimeline.SnsMediaInfo?, callback: ICommonStringCallback) {
        saasService.SetSnsCover(info, SetSnsCoverCallbackAdapter(callback))
    }

    /**
     * req?.vid yields null when req is null, and VidConverter receives that null as it is;
     * SetSnsPermitMapCallback carries this service, req and callBack to the step after conversion.
     */
    fun SetSnsPermit(req: Wxtimeline.SetSnsPermitReq?, callBack: ICommonPbDataCallback) {
        VidConverter.convertVidsToSaas(req?.vid, SetSnsPermitMapCallback(this, req, callBack))
    }

    /**
     * The bound reference callback::onResult is passed directly, so the local interface needs no
     * adapter class and its nullable errorMsg and rsp receive the SaaS values.
     */
    fun SetSnsPersonCover(req: Wxtimeline.SetSnsCoverPersonReq?, callback: SetSnsCoverCallback) {
        saasService.SetSnsPersonCover(
            req,
            callback::onResult
        )
    }

    fun SetSnsSign(req: Wxtimeline.SetSnsSignReq?, callback: SetSnsSignCallback) {
        // Wrapped in two layers: SetSnsSignHandler takes the local callback, and
        // SetSnsSignCallbackWrapper wraps that handler for the SaaS call.
        saasService.SetSnsSign(req, SetSnsSignCallbackWrapper(SetSnsSignHandler(callback)))
    }

    fun StopSnsCorpTask(
        req: Wxtimeline.StopSnsCorpTaskReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.StopSnsCorpTaskCallback
    ): Unit = saasService.StopSnsCorpTask(req, callback)

    fun Sync(): Unit {
        Logger7.d(TAG, "Sync()")
        saasService.Sync()
    }

    /**
     * Unlike Sync, this forward writes no log line.
     */
    fun SyncGroupToServer(): Unit {
        saasService.SyncGroupToServer()
    }

    fun UpdateSnsConvReadCount(): Unit = saasService.UpdateSnsConvReadCount()

    fun UpdateSnsSignMaterial(
        req: Wxtimeline.UpdateSnsSignMaterialReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.UpdateSnsSignMaterialCallback
    ): Unit = saasService.UpdateSnsSignMaterial(req, callback)

    fun UpdateSummarySwitchStatus(
        req: Wxtimeline.UpdateSummarySwitchStatusReq?,
        callback: com.tencent.wework.foundation.logic.WxTimelineService.UpdateSummarySwitchStatusCallback
    ): Unit = saasService.UpdateSummarySwitchStatus(req, callback)

    /**
     * saasService is resolved per call, so an observer added while one profile is current must be
     * removed while that same profile is still current, or removeObserver reaches a different SaaS
     * instance.
     */
    fun addObserver(observer: IWxTimelineServiceObserver?): Unit = saasService.addObserver(observer)

    /**
     * Synchronous check for a single sid, answered by the SaaS service.
     */
    fun isTaskSent(sid: Long): Boolean = saasService.isTaskSent(sid)

    fun removeObserver(observer: IWxTimelineServiceObserver?): Unit = saasService.removeObserver(
        observer
    )
}
