package com.tencent.wework.wedoc.proto

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import unnamed.AbstractCoroutineServerImpl
import unnamed.ServerServiceDefinition

@javax.annotation.Generated(
    value = ["by gRPC proto compiler"],
    comments = "Source: DocService/wework_api_doc_rpc.proto")
object DocRpcServiceGrpcKt {
  /**
   * <pre>
   * 本service接口供业务进程向webassit进程发送rpc命令之用,这类命令包括但不限于文档处理业务
   * 从webassit进程中专门划出一部分cpu资源和内存用于本service实现业务功能
   * 业务进程发起的rpc调用将被统一分流到wework_rpc_qlabth_fe 这个shared lib:so/dll中,由它进行处理。
   * </pre>
   */
  abstract class DocRpcServiceCoroutineImplBase : AbstractCoroutineServerImpl() {
    /**
     * <pre>
     * 指定搜索关键词,搜索企业内用户列表
     * </pre>
     */
    open suspend fun searchWeworkUser(request: wedoc.SearchWeworkUserReq): wedoc.SearchWeworkUserRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.searchWeworkUser is unimplemented"))

    open suspend fun searchDoc(request: wedoc.SearchDocReq): wedoc.SearchDocRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.searchDoc is unimplemented"))

    /**
     * <pre>
     * 获取wework文档列表
     * </pre>
     */
    open suspend fun getDocList(request: wedoc.GetDocListReq): wedoc.GetDocListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocList is unimplemented"))

    /**
     * <pre>
     * 删除单个文档
     * </pre>
     */
    open suspend fun deleteOneDoc(request: wedoc.DeleteOneDocReq): wedoc.DeleteOneDocRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.deleteOneDoc is unimplemented"))

    /**
     * <pre>
     * 为docid构成的群聊文档生成群聊二维码扫码可加的链接用于发布与分享
     * endtime参数 = -1 表示永不超时
     * </pre>
     */
    open suspend fun genShareLinkForCreater(request: wedoc.GenShareLinkForCreaterReq): wedoc.GenShareLinkForCreaterRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genShareLinkForCreater is unimplemented"))

    /**
     * <pre>
     * 为docid构成的群聊文档生成群聊二维码扫码可加的链接用于发布与分享. 此接口是给非群主用户其成员管理权限用于生成群聊二维码分享给其他同事功能的
     * endtime参数 = -1 表示永不超时
     * </pre>
     */
    open suspend fun genShareLinkForNoCreater(request: wedoc.GenShareLinkForNoCreaterReq): wedoc.GenShareLinkForNoCreaterRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genShareLinkForNoCreater is unimplemented"))

    /**
     * <pre>
     * 创建wework文档指定类型的模板文件,并返回文档导航url
     * </pre>
     */
    open suspend fun generateDocTemplate(request: wedoc.GenerateDocTemplateReq): wedoc.GenerateDocTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.generateDocTemplate is unimplemented"))

    /**
     * <pre>
     * 把FileItem转成DocItem
     * </pre>
     */
    open suspend fun getDocItemFromFileItem(request: wedoc.FileItem): wedoc.DocItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocItemFromFileItem is unimplemented"))

    /**
     * <pre>
     * 用ConvInfo(单聊/群聊)来组成假的FileItem返回，用于在文件tab中模拟该ConvInfo为FileItem，并执行恢复置顶/置顶操作；
     * </pre>
     */
    open suspend fun getFakeFileItemFromDocItem(request: wedoc.DocItem): wedoc.FileItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFakeFileItemFromDocItem is unimplemented"))

    open suspend fun getTencentOfficeTypeByUrl(request: wedoc.GetTencentOfficeTypeByUrlReq): wedoc.GetTencentOfficeTypeByUrlRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getTencentOfficeTypeByUrl is unimplemented"))

    /**
     * <pre>
     * 管理员1. 对文档通知范围进行查询
     * </pre>
     */
    open suspend fun queryDocNotifyScope(request: wedoc.QueryDocNotifyScopeReq): wedoc.QueryDocNotifyScopeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.queryDocNotifyScope is unimplemented"))

    /**
     * <pre>
     * 2. 对文档通知范围进行修改
     * </pre>
     */
    open suspend fun modifyDocNotifyScope(request: wedoc.ModifyDocNotifyScopeReq): wedoc.ModifyDocNotifyScopeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.modifyDocNotifyScope is unimplemented"))

    /**
     * <pre>
     * 3. 从web服务器上拉取doc文档的实时信息入库,填充DocItem
     * </pre>
     */
    open suspend fun fetchDocInfo(request: wedoc.FetchDocInfoReq): wedoc.FetchDocInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocInfo is unimplemented"))

    /**
     * <pre>
     * 4. 是否企内文档使用腾讯协作建立
     * </pre>
     */
    open suspend fun isTencentOfficeEnabled(request: wedoc.IsTencentOfficeEnabledReq): wedoc.IsTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeEnabled is unimplemented"))

    /**
     * <pre>
     * 5. 是否企内wiki使用腾讯协作建立
     * </pre>
     */
    open suspend fun isTencentOfficeWikiEnabled(request: wedoc.IsTencentOfficeWikiEnabledReq): wedoc.IsTencentOfficeWikiEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeWikiEnabled is unimplemented"))

    /**
     * <pre>
     * 6. 是否新的协作文档使用腾讯协作建立
     * </pre>
     */
    open suspend fun isNewCoopTencentOfficeEnabled(request: wedoc.IsNewCoopTencentOfficeEnabledReq): wedoc.IsNewCoopTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isNewCoopTencentOfficeEnabled is unimplemented"))

    /**
     * <pre>
     * 7. 文档类型枚举值是否使用腾讯协作(排除智能表格)
     * </pre>
     */
    open suspend fun isPoTypeOfTencentOfficeEnabled(request: wedoc.IsPoTypeOfTencentOfficeEnabledReq): wedoc.IsPoTypeOfTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isPoTypeOfTencentOfficeEnabled is unimplemented"))

    /**
     * <pre>
     * 32. doc rpcservice操作协作我上传的/我共享的文档集合相关
     * </pre>
     */
    open suspend fun docCollectionOperation(request: wedoc.DocCollectionOperationReq): wedoc.DocCollectionOperationRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docCollectionOperation is unimplemented"))

    /**
     * <pre>
     * 33. 获取协作我上传的/我共享集合缓存
     * </pre>
     */
    open suspend fun getDocCollectionListCache(request: wedoc.GetDocCollectionListCacheReq): wedoc.GetDocCollectionListCacheRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocCollectionListCache is unimplemented"))

    /**
     * <pre>
     * 34. 拉取协作我上传的/我共享的文档集合
     * </pre>
     */
    open suspend fun fetchDocCollectionList(request: wedoc.FetchDocCollectionListReq): wedoc.FetchDocCollectionListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocCollectionList is unimplemented"))

    /**
     * <pre>
     * 35. 判断我共享标签是否开启
     * </pre>
     */
    open suspend fun isWorkBranchCollectEnable(request: wedoc.IsWorkBranchCollectEnableReq): wedoc.IsWorkBranchCollectEnableRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isWorkBranchCollectEnable is unimplemented"))

    /**
     * <pre>
     * 36. 判断协作文档标签是否开启
     * </pre>
     */
    open suspend fun isWorkBranchDocEnable(request: wedoc.IsWorkBranchDocEnableReq): wedoc.IsWorkBranchDocEnableRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isWorkBranchDocEnable is unimplemented"))

    /**
     * <pre>
     * 发送文档讨论数据
     * </pre>
     */
    open suspend fun fetchDocDiscussData(request: wedoc.FetchDocDiscussDataReq): wedoc.FetchDocDiscussDataRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocDiscussData is unimplemented"))

    /**
     * <pre>
     * 获取文档讨论数据的缓存数据
     * </pre>
     */
    open suspend fun getDocDiscussDataCache(request: wedoc.GetDocDiscussDataCacheReq): com.tencent.wework.wedoc.model.proto.WeworkDocCallbackOuterClass.DocDiscussDataCache = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocDiscussDataCache is unimplemented"))

    open suspend fun readMessageOpt(request: wedoc.ReadMessageOptReq): wedoc.ReadMessageOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.readMessageOpt is unimplemented"))

    open suspend fun convertForwardMessagesWrapperToJsonString(request: com.tencent.wework.wedoc.model.proto.WeworkMessageMomentVoipJson.ForwardMessagesWrapper): wedoc.StringResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.convertForwardMessagesWrapperToJsonString is unimplemented"))

    open suspend fun markReadForCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbaction.CGDContactAction): com.tencent.wework.wedoc.model.proto.Pbcommon.SimpleResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markReadForCooperationDocConv is unimplemented"))

    open suspend fun getCooperationDocConvUnreadCount(request: com.tencent.wework.wedoc.model.proto.Pbcommon.Int64Result): com.tencent.wework.wedoc.model.proto.Pbaction.GCDContactAction = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getCooperationDocConvUnreadCount is unimplemented"))

    open suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: com.tencent.wework.wedoc.model.proto.Pbcommon.StringResult): com.tencent.wework.wedoc.model.proto.Pbcommon.PrivateInfoItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocInfoForCooperationDocConvWithDocId is unimplemented"))

    open suspend fun hideCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbcommon.StringResult): com.tencent.wework.wedoc.model.proto.Pbcommon.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.hideCooperationDocConv is unimplemented"))

    open suspend fun setTopForCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbcommon.KVItem): com.tencent.wework.wedoc.model.proto.Pbcommon.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setTopForCooperationDocConv is unimplemented"))

    open suspend fun getTopForCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbcommon.StringResult): com.tencent.wework.wedoc.model.proto.Pbcommon.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getTopForCooperationDocConv is unimplemented"))

    open suspend fun setShieldForCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbcommon.GetOrSetMessageSignInfo): com.tencent.wework.wedoc.model.proto.Pbcommon.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setShieldForCooperationDocConv is unimplemented"))

    open suspend fun getShieldForCooperationDocConv(request: com.tencent.wework.wedoc.model.proto.Pbcommon.KVItem): com.tencent.wework.wedoc.model.proto.Pbcommon.GetOrSetMessageSignInfo = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getShieldForCooperationDocConv is unimplemented"))

    open suspend fun getQrCodeForDoc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetQrCodeForDocReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetQrCodeForDocRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getQrCodeForDoc is unimplemented"))

    open suspend fun docShareOpt(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.DocShareOptReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.DocShareOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docShareOpt is unimplemented"))

    open suspend fun docMemberOpt(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.DocMemberOptReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.DocMemberOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docMemberOpt is unimplemented"))

    open suspend fun docGetApplyPermissions(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.DocGetApplyPermissionsReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.DocGetApplyPermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docGetApplyPermissions is unimplemented"))

    open suspend fun docApprovePermissions(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.DocApprovePermissionsReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.DocApprovePermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docApprovePermissions is unimplemented"))

    open suspend fun getLatestRedPointMsg(request: com.tencent.wework.wedoc.model.proto.WeworkDocCallbackRedPoint.GetDocLatestRedPointMsgReq): com.tencent.wework.wedoc.model.proto.WeworkDocCallbackRedPoint.GetDocLatestRedPointMsgRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getLatestRedPointMsg is unimplemented"))

    open suspend fun getRedPointListMsg(request: com.tencent.wework.wedoc.model.proto.WeworkDocCallbackRedPoint.GetDocRedPointMsgListReq): com.tencent.wework.wedoc.model.proto.WeworkDocCallbackRedPoint.GetDocRedPointMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getRedPointListMsg is unimplemented"))

    /**
     * <pre>
     * 强制:会话列表、讨论列表不能用了
     * </pre>
     */
    open suspend fun getDocConvMsgListRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocCallback.GetDocConvMsgListReq): com.tencent.wework.wedoc.model.proto.WeworkDocCallback.GetDocConvMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocConvMsgListRpc is unimplemented"))

    open suspend fun docOssLog(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.DocOSSLogReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.DocOSSLogRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docOssLog is unimplemented"))

    open suspend fun timeLineModeFunc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.TimeLineModeFuncReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.TimeLineModeFuncRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.timeLineModeFunc is unimplemented"))

    open suspend fun getFormInfo(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.FormInfoReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.FormInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFormInfo is unimplemented"))

    open suspend fun isTencentOfficeMsgModeEnabledRpc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.IsTencentOfficeMsgModeEnabledRpcReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.IsTencentOfficeMsgModeEnabledRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeMsgModeEnabledRpc is unimplemented"))

    /**
     * <pre>
     * 动态显示需要用到的模块
     * </pre>
     */
    open suspend fun getShouldShowTimelineWelcomePage(request: wedoc.GetShouldShowTimelineWelcomePageReq): wedoc.GetShouldShowTimelineWelcomePageRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getShouldShowTimelineWelcomePage is unimplemented"))

    open suspend fun markTimelineWelcomePageAnyButtonClicked(request: wedoc.MarkTimelineWelcomePageAnyButtonClickedReq): wedoc.MarkTimelineWelcomePageAnyButtonClickedRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markTimelineWelcomePageAnyButtonClicked is unimplemented"))

    open suspend fun markDocTabWelcomePageShowRpc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.MarkDocTabWelcomePageShowRpcReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.MarkDocTabWelcomePageShowRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markDocTabWelcomePageShowRpc is unimplemented"))

    open suspend fun maybeMarkDocTabFirstTimeClickedRpc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.MaybeMarkDocTabFirstTimeClickedRpcReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.MaybeMarkDocTabFirstTimeClickedRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.maybeMarkDocTabFirstTimeClickedRpc is unimplemented"))

    open suspend fun fetchAndGetDocUpdateMsgListRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_FetchAndGetDocUpdateMsgListReq): com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_FetchAndGetDocUpdateMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchAndGetDocUpdateMsgListRpc is unimplemented"))

    open suspend fun getDocUpdateMsgListCacheRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_GetDocUpdateMsgListCacheReq): com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_GetDocUpdateMsgListCacheRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocUpdateMsgListCacheRpc is unimplemented"))

    open suspend fun preloadDocUpdateMsgListRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_PreloadDocUpdateMsgListReq): com.tencent.wework.wedoc.model.proto.WeworkDocCollEntry.Pb_PreloadDocUpdateMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.preloadDocUpdateMsgListRpc is unimplemented"))

    /**
     * <pre>
     * --------------后面的接口不是一次性的rpc远程调用而多是一些cfs缓存读写接口,随后是一些本地接口. 放在本service下面；放在一起实现用不到修改IDL后重新编译之类的步骤.
     * 以后不想IDL暴露的,是更加内部的代码接口都放在后面即可
     * ---------------
     * </pre>
     */
    open suspend fun isMeetingAppOpen(request: com.tencent.wework.wedoc.model.proto.WeworkMeetingAppAdapter.IsMeetingAppOpenReq): com.tencent.wework.wedoc.model.proto.WeworkMeetingAppAdapter.IsMeetingAppOpenRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isMeetingAppOpen is unimplemented"))

    open suspend fun getMeetingDocLoginToken(request: com.tencent.wework.wedoc.model.proto.WeworkMeetingAppAdapter.GetMeetingDocLoginTokenReq): com.tencent.wework.wedoc.model.proto.WeworkMeetingAppAdapter.GetMeetingDocLoginTokenRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMeetingDocLoginToken is unimplemented"))

    /**
     * <pre>
     * 专门用于群应用LOC文档类型只有41,42才显示历史记录的
     * </pre>
     */
    open suspend fun convertDocTypeToTopicType(request: com.tencent.wework.wedoc.model.proto.WeworkDocPublic.ConvertDocTypeToTopicTypeReq): com.tencent.wework.wedoc.model.proto.WeworkDocPublic.ConvertDocTypeToTopicTypeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.convertDocTypeToTopicType is unimplemented"))

    open suspend fun getJournalTransfromUrl(request: com.tencent.wework.wedoc.model.proto.WeworkDocPublic.GetJournalTransfromUrlReq): com.tencent.wework.wedoc.model.proto.WeworkDocPublic.GetJournalTransfromUrlRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getJournalTransfromUrl is unimplemented"))

    open suspend fun checkJournalStatisticUrlRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocPublic.CheckJournalStatisticUrlRpcReq): com.tencent.wework.wedoc.model.proto.WeworkDocPublic.CheckJournalStatisticUrlRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.checkJournalStatisticUrlRpc is unimplemented"))

    open suspend fun getJournalConvidByTemplateId(request: com.tencent.wework.wedoc.model.proto.WeworkMessage.MsgGetJournalConvidReq): com.tencent.wework.wedoc.model.proto.WeworkMessage.MsgGetJournalConvidRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getJournalConvidByTemplateId is unimplemented"))

    open suspend fun shouldAutoShowDiscussPanelRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocFrontendRpcReq.ShouldAutoShowDiscussPanelRpcReq): com.tencent.wework.wedoc.model.proto.WeworkDocFrontendRpcReq.ShouldAutoShowDiscussPanelRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.shouldAutoShowDiscussPanelRpc is unimplemented"))

    open suspend fun getDocWorklogUrlWithEnterSource(request: com.tencent.wework.wedoc.model.proto.WeworkDocFrontendRpcReq.GetDocWorklogUrlWithEnterSourceReq): com.tencent.wework.wedoc.model.proto.WeworkDocFrontendRpcReq.GetDocWorklogUrlWithEnterSourceRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocWorklogUrlWithEnterSource is unimplemented"))

    open suspend fun fetchTencentDocDver(request: wedoc.FetchTencentDocDverReq): wedoc.FetchTencentDocDverRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchTencentDocDver is unimplemented"))

    /**
     * <pre>
     * 获取智能表格模板列表缓存
     * </pre>
     */
    open suspend fun getSmartSheetTemplateCache(request: wedoc.GetSmartSheetTemplateCacheReq): wedoc.GetSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSmartSheetTemplateCache is unimplemented"))

    /**
     * <pre>
     * 获取智能表格模板列表
     * </pre>
     */
    open suspend fun getSmartSheetTemplate(request: wedoc.GetSmartSheetTemplateReq): wedoc.GetSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSmartSheetTemplate is unimplemented"))

    open suspend fun docCheckCollectionTaskRpc(request: com.tencent.wework.wedoc.model.proto.WeworkMessageRpcReq.DocCheckCollectionTaskRpcReq): com.tencent.wework.wedoc.model.proto.WeworkMessageRpcReq.DocCheckCollectionTaskRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docCheckCollectionTaskRpc is unimplemented"))

    /**
     * <pre>
     * 获取新手引导模版DOC
     * </pre>
     */
    open suspend fun getColdStartTemplateCache(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetColdStartTemplateReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getColdStartTemplateCache is unimplemented"))

    /**
     * <pre>
     * 拉取新手引导模版DOC
     * </pre>
     */
    open suspend fun getColdStartTemplate(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetColdStartTemplateReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getColdStartTemplate is unimplemented"))

    open suspend fun getMindUpgradeStateFromCorpConfig(request: wedoc.GetMindUpgradeStateFromCorpConfigReq): wedoc.GetMindUpgradeStateFromCorpConfigRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMindUpgradeStateFromCorpConfig is unimplemented"))

    open suspend fun getFlowUpgradeStateFromCorpConfig(request: wedoc.GetFlowUpgradeStateFromCorpConfigReq): wedoc.GetFlowUpgradeStateFromCorpConfigRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFlowUpgradeStateFromCorpConfig is unimplemented"))

    open suspend fun getSingleMindOrFlowUpgradeStateRpc(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetSingleMindOrFlowUpgradeStateRpcReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetSingleMindOrFlowUpgradeStateRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSingleMindOrFlowUpgradeStateRpc is unimplemented"))

    /**
     * <pre>
     * 获取QQ文档列表
     * </pre>
     */
    open suspend fun getMyDocItemList(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetMyDocItemListReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetMyDocItemListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMyDocItemList is unimplemented"))

    /**
     * <pre>
     * 拉取QQ文档列表
     * </pre>
     */
    open suspend fun fetchMyDocItemList(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.FetchMyDocItemListReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.FetchMyDocItemListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchMyDocItemList is unimplemented"))

    /**
     * <pre>
     * 获取用户配置缓存，没有的话会拉一次
     * </pre>
     */
    open suspend fun getUserConfig(request: wedoc.GetUserConfigReq): wedoc.GetUserConfigRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getUserConfig is unimplemented"))

    /**
     * <pre>
     * 拉取用户配置
     * </pre>
     */
    open suspend fun fetchUserConfig(request: wedoc.FetchUserConfigReq): wedoc.FetchUserConfigRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchUserConfig is unimplemented"))

    /**
     * <pre>
     * 获取容量配置缓存
     * </pre>
     */
    open suspend fun getDocCapacityDetailRpc(request: wedoc.GetDocCapacityDetailRpcReq): wedoc.GetDocCapacityDetailRpcRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocCapacityDetailRpc is unimplemented"))

    /**
     * <pre>
     * 拉取容量配置
     * </pre>
     */
    open suspend fun fetchDocCapacityDetailRpc(request: wedoc.FetchDocCapacityDetailRpcReq): wedoc.FetchDocCapacityDetailRpcRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocCapacityDetailRpc is unimplemented"))

    /**
     * <pre>
     * 企业是否超过容量限制
     * </pre>
     */
    open suspend fun checkDocOverCapacity(request: wedoc.CheckDocOverCapacityReq): wedoc.CheckDocOverCapacityRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.checkDocOverCapacity is unimplemented"))

    /**
     * <pre>
     * 云文档管理后台接口，funcNum为功能号，param为字节序列化后的对应功能参数
     * </pre>
     */
    open suspend fun myDocsMgrFuncRpc(request: wedoc.MyDocsMgrFuncRpcReq): wedoc.MyDocsMgrFuncRpcRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.myDocsMgrFuncRpc is unimplemented"))

    /**
     * <pre>
     * 通知server后台发现容量超过
     * </pre>
     */
    open suspend fun notifyServerWhenOverCapacityRpc(request: wedoc.NotifyServerWhenOverCapacityRpcReq): wedoc.NotifyServerWhenOverCapacityRpcRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.notifyServerWhenOverCapacityRpc is unimplemented"))

    /**
     * <pre>
     * 获取我的文档列表排序方式
     * </pre>
     */
    open suspend fun getMyDocListSortType(request: wedoc.GetMyDocListSortTypeReq): wedoc.GetMyDocListSortTypeRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMyDocListSortType is unimplemented"))

    /**
     * <pre>
     * 设置我的文档列表排序方式
     * </pre>
     */
    open suspend fun setMyDocListSortType(request: wedoc.SetMyDocListSortTypeReq): wedoc.SetMyDocListSortTypeRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setMyDocListSortType is unimplemented"))

    /**
     * <pre>
     * 上报文档入口打开时时间等统计数据
     * </pre>
     */
    open suspend fun reportDocTabLaunch(request: wedoc.ReportDocTabLaunchReq): wedoc.ReportDocTabLaunchRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.reportDocTabLaunch is unimplemented"))

    /**
     * <pre>
     * PDF加入导文任务(By convid)
     * </pre>
     */
    open suspend fun addPDFConvertTaskByFileId(request: wedoc.AddPDFConvertTaskByFileIdReq): wedoc.AddPDFConvertTaskByFileIdRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.addPDFConvertTaskByFileId is unimplemented"))

    /**
     * <pre>
     * PDF加入导文任务(By localpath)
     * </pre>
     */
    open suspend fun addPDFConvertTaskByLocalPath(request: wedoc.AddPDFConvertTaskByLocalPathReq): wedoc.AddPDFConvertTaskByLocalPathRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.addPDFConvertTaskByLocalPath is unimplemented"))

    /**
     * <pre>
     * 重试PDF导文任务(后台接口)
     * </pre>
     */
    open suspend fun retryPDFConvertTask(request: wedoc.RetryPDFConvertTaskReq): wedoc.RetryPDFConvertTaskRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.retryPDFConvertTask is unimplemented"))

    /**
     * <pre>
     * 取消PDF导文任务(后台接口)
     * </pre>
     */
    open suspend fun cancelPDFConvertTask(request: wedoc.CancelPDFConvertTaskReq): wedoc.CancelPDFConvertTaskRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.cancelPDFConvertTask is unimplemented"))

    /**
     * <pre>
     * 获取导入任务列表( ConvImportTaskItem)：刷新列表卡片/顶置/聊天页
     * </pre>
     */
    open suspend fun getImportConvertTaskList(request: wedoc.GetImportConvertTaskListReq): wedoc.GetImportConvertTaskListRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getImportConvertTaskList is unimplemented"))

    open suspend fun disableDocOfflinePacketRpc(request: wedoc.DisableDocOfflinePacketRpcReq): wedoc.DisableDocOfflinePacketRpcRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.disableDocOfflinePacketRpc is unimplemented"))

    open suspend fun isDisableDocOfflinePacketRpc(request: wedoc.IsDisableDocOfflinePacketRpcReq): wedoc.IsDisableDocOfflinePacketRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isDisableDocOfflinePacketRpc is unimplemented"))

    /**
     * <pre>
     * 获取空间列表缓存
     * </pre>
     */
    open suspend fun getWikiSpaceList(request: wedoc.GetWikiSpaceListReq): wedoc.GetWikiSpaceListRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiSpaceList is unimplemented"))

    /**
     * <pre>
     * 拉取空间列表
     * </pre>
     */
    open suspend fun fetchWikiSpaceList(request: wedoc.FetchWikiSpaceListReq): wedoc.FetchWikiSpaceListRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchWikiSpaceList is unimplemented"))

    /**
     * <pre>
     * 获取空间成员人数
     * </pre>
     */
    open suspend fun getWikiSpaceMemberCount(request: wedoc.GetWikiSpaceMemberCountReq): wedoc.GetWikiSpaceMemberCountRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiSpaceMemberCount is unimplemented"))

    /**
     * <pre>
     * 获取指定空间下目录列表缓存
     * </pre>
     */
    open suspend fun getWikiCatalogBySpaceId(request: wedoc.GetWikiCatalogBySpaceIdReq): wedoc.GetWikiCatalogRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiCatalogBySpaceId is unimplemented"))

    /**
     * <pre>
     * 获取指定space_id+father_id下目录列表缓存
     * </pre>
     */
    open suspend fun getWikiCatalogByFatherId(request: wedoc.GetWikiCatalogByFatherIdReq): wedoc.GetWikiCatalogRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiCatalogByFatherId is unimplemented"))

    /**
     * <pre>
     * 获取指定目录到节点缓存
     * </pre>
     */
    open suspend fun getWikiCatalogToNode(request: wedoc.GetWikiCatalogToNodeReq): wedoc.GetWikiCatalogToNodeRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiCatalogToNode is unimplemented"))

    /**
     * <pre>
     * 拉取指定层级的目录，支持三种模式(主动展开、被动展开、跳转到指定位置)
     * </pre>
     */
    open suspend fun fetchWikiCatalog(request: wedoc.FetchWikiCatalogReq): wedoc.FetchWikiCatalogRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchWikiCatalog is unimplemented"))

    /**
     * <pre>
     * 获取本地担任负责人/协作者的节点缓存
     * </pre>
     */
    open suspend fun getWikiMyJoinListBySpaceId(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWikiMyJoinListReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWikiMyJoinListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiMyJoinListBySpaceId is unimplemented"))

    /**
     * <pre>
     * 获取空间详情
     * </pre>
     */
    open suspend fun getWikiSpaceInfoCache(request: wedoc.GetWikiSpaceInfoCacheReq): wedoc.GetWikiSpaceInfoRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiSpaceInfoCache is unimplemented"))

    open suspend fun wikiSpaceShare(request: wedoc.WikiSpaceShareReq): wedoc.WikiSpaceShareRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.wikiSpaceShare is unimplemented"))

    /**
     * <pre>
     * 检查 wiki 权限的接口。
     * </pre>
     */
    open suspend fun checkWikiAuth(request: wedoc.CheckWikiAuthReq): wedoc.CheckWikiAuthRspOrBuilder = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.checkWikiAuth is unimplemented"))

    /**
     * <pre>
     * 发布资料到指定wiki空间目录下
     * </pre>
     */
    open suspend fun addFileToWiki(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.AddFileToWikiReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.AddFileToWikiRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.addFileToWiki is unimplemented"))

    open suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.WikiSpaceInfo): com.tencent.wework.wedoc.model.proto.Pbweworkdoc.QQDocItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFakeQQDocItemFromWikiSpaceInfo is unimplemented"))

    open suspend fun getWikiFileInfoRPC(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWikiFileInfoRPCReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWikiFileInfoRPCRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiFileInfoRPC is unimplemented"))

    open suspend fun genRoomChatTicketRpc(request: com.tencent.wework.wedoc.model.proto.Pbroom.GenRoomChatTicketRpcReq): com.tencent.wework.wedoc.model.proto.Pbroom.GenRoomChatTicketRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genRoomChatTicketRpc is unimplemented"))

    open suspend fun genInfoForShareToWechatWithSecretAndAuth(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GenInfoForShareToWechatWithSecretAndAuthReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GenInfoForShareToWechatWithSecretAndAuthRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genInfoForShareToWechatWithSecretAndAuth is unimplemented"))

    open suspend fun createWedriveFileToDocTask(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.CreateWedriveFileToDocTaskReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.CreateWedriveFileToDocTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.createWedriveFileToDocTask is unimplemented"))

    open suspend fun getWedriveFileToDocTaskResult(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWedriveFileToDocTaskResultReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.GetWedriveFileToDocTaskResultRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWedriveFileToDocTaskResult is unimplemented"))

    open suspend fun clearWedriveFileToDocTaskReportMark(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.ClearWedriveFileToDocTaskReportMarkReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.ClearWedriveFileToDocTaskReportMarkRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.clearWedriveFileToDocTaskReportMark is unimplemented"))

    open suspend fun cancelImportWedriveFileToDocTask(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.CancelImportWedriveFileToDocTaskReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.CancelImportWedriveFileToDocTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.cancelImportWedriveFileToDocTask is unimplemented"))

    open suspend fun moveDocToOtherWiki(request: com.tencent.wework.wedoc.model.proto.Pbwedoc.MoveDocToOtherWikiReq): com.tencent.wework.wedoc.model.proto.Pbwedoc.MoveDocToOtherWikiRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.moveDocToOtherWiki is unimplemented"))

    open suspend fun updateDocFocusStatusRpc(request: com.tencent.wework.wedoc.model.proto.WeworkDocPaasApiModel.UpdateDocFocusStatusRpcReq): com.tencent.wework.wedoc.model.proto.WeworkDocPaasApiModel.UpdateDocFocusStatusRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.updateDocFocusStatusRpc is unimplemented"))

    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(DocRpcServiceGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getSearchWeworkUserMethod(),
      implementation = ::searchWeworkUser
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getSearchDocMethod(),
      implementation = ::searchDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocListMethod(),
      implementation = ::getDocList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDeleteOneDocMethod(),
      implementation = ::deleteOneDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
      implementation = ::genShareLinkForCreater
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
      implementation = ::genShareLinkForNoCreater
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
      implementation = ::generateDocTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(),
      implementation = ::getDocItemFromFileItem
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(),
      implementation = ::getFakeFileItemFromDocItem
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod(),
      implementation = ::getTencentOfficeTypeByUrl
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod(),
      implementation = ::queryDocNotifyScope
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod(),
      implementation = ::modifyDocNotifyScope
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocInfoMethod(),
      implementation = ::fetchDocInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod(),
      implementation = ::isTencentOfficeEnabled
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod(),
      implementation = ::isTencentOfficeWikiEnabled
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod(),
      implementation = ::isNewCoopTencentOfficeEnabled
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod(),
      implementation = ::isPoTypeOfTencentOfficeEnabled
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocCollectionOperationMethod(),
      implementation = ::docCollectionOperation
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(),
      implementation = ::getDocCollectionListCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
      implementation = ::fetchDocCollectionList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod(),
      implementation = ::isWorkBranchCollectEnable
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod(),
      implementation = ::isWorkBranchDocEnable
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
      implementation = ::fetchDocDiscussData
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(),
      implementation = ::getDocDiscussDataCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getReadMessageOptMethod(),
      implementation = ::readMessageOpt
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod(),
      implementation = ::convertForwardMessagesWrapperToJsonString
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod(),
      implementation = ::markReadForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(),
      implementation = ::getCooperationDocConvUnreadCount
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
      implementation = ::fetchDocInfoForCooperationDocConvWithDocId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getHideCooperationDocConvMethod(),
      implementation = ::hideCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod(),
      implementation = ::setTopForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod(),
      implementation = ::getTopForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod(),
      implementation = ::setShieldForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
      implementation = ::getShieldForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetQrCodeForDocMethod(),
      implementation = ::getQrCodeForDoc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocShareOptMethod(),
      implementation = ::docShareOpt
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocMemberOptMethod(),
      implementation = ::docMemberOpt
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod(),
      implementation = ::docGetApplyPermissions
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocApprovePermissionsMethod(),
      implementation = ::docApprovePermissions
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(),
      implementation = ::getLatestRedPointMsg
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
      implementation = ::getRedPointListMsg
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(),
      implementation = ::getDocConvMsgListRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocOssLogMethod(),
      implementation = ::docOssLog
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getTimeLineModeFuncMethod(),
      implementation = ::timeLineModeFunc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFormInfoMethod(),
      implementation = ::getFormInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod(),
      implementation = ::isTencentOfficeMsgModeEnabledRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
      implementation = ::getShouldShowTimelineWelcomePage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod(),
      implementation = ::markTimelineWelcomePageAnyButtonClicked
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod(),
      implementation = ::markDocTabWelcomePageShowRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod(),
      implementation = ::maybeMarkDocTabFirstTimeClickedRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
      implementation = ::fetchAndGetDocUpdateMsgListRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(),
      implementation = ::getDocUpdateMsgListCacheRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod(),
      implementation = ::preloadDocUpdateMsgListRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsMeetingAppOpenMethod(),
      implementation = ::isMeetingAppOpen
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(),
      implementation = ::getMeetingDocLoginToken
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod(),
      implementation = ::convertDocTypeToTopicType
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(),
      implementation = ::getJournalTransfromUrl
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod(),
      implementation = ::checkJournalStatisticUrlRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(),
      implementation = ::getJournalConvidByTemplateId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod(),
      implementation = ::shouldAutoShowDiscussPanelRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(),
      implementation = ::getDocWorklogUrlWithEnterSource
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
      implementation = ::fetchTencentDocDver
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod(),
      implementation = ::getSmartSheetTemplateCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
      implementation = ::getSmartSheetTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod(),
      implementation = ::docCheckCollectionTaskRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(),
      implementation = ::getColdStartTemplateCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
      implementation = ::getColdStartTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(),
      implementation = ::getMindUpgradeStateFromCorpConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(),
      implementation = ::getFlowUpgradeStateFromCorpConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
      implementation = ::getSingleMindOrFlowUpgradeStateRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMyDocItemListMethod(),
      implementation = ::getMyDocItemList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
      implementation = ::fetchMyDocItemList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetUserConfigMethod(),
      implementation = ::getUserConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchUserConfigMethod(),
      implementation = ::fetchUserConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(),
      implementation = ::getDocCapacityDetailRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
      implementation = ::fetchDocCapacityDetailRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCheckDocOverCapacityMethod(),
      implementation = ::checkDocOverCapacity
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod(),
      implementation = ::myDocsMgrFuncRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod(),
      implementation = ::notifyServerWhenOverCapacityRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(),
      implementation = ::getMyDocListSortType
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod(),
      implementation = ::setMyDocListSortType
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getReportDocTabLaunchMethod(),
      implementation = ::reportDocTabLaunch
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod(),
      implementation = ::addPDFConvertTaskByFileId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod(),
      implementation = ::addPDFConvertTaskByLocalPath
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod(),
      implementation = ::retryPDFConvertTask
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCancelPDFConvertTaskMethod(),
      implementation = ::cancelPDFConvertTask
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetImportConvertTaskListMethod(),
      implementation = ::getImportConvertTaskList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod(),
      implementation = ::disableDocOfflinePacketRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod(),
      implementation = ::isDisableDocOfflinePacketRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiSpaceListMethod(),
      implementation = ::getWikiSpaceList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
      implementation = ::fetchWikiSpaceList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod(),
      implementation = ::getWikiSpaceMemberCount
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod(),
      implementation = ::getWikiCatalogBySpaceId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod(),
      implementation = ::getWikiCatalogByFatherId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod(),
      implementation = ::getWikiCatalogToNode
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
      implementation = ::fetchWikiCatalog
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod(),
      implementation = ::getWikiMyJoinListBySpaceId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod(),
      implementation = ::getWikiSpaceInfoCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getWikiSpaceShareMethod(),
      implementation = ::wikiSpaceShare
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCheckWikiAuthMethod(),
      implementation = ::checkWikiAuth
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getAddFileToWikiMethod(),
      implementation = ::addFileToWiki
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(),
      implementation = ::getFakeQQDocItemFromWikiSpaceInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod(),
      implementation = ::getWikiFileInfoRPC
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
      implementation = ::genRoomChatTicketRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
      implementation = ::genInfoForShareToWechatWithSecretAndAuth
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod(),
      implementation = ::createWedriveFileToDocTask
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod(),
      implementation = ::getWedriveFileToDocTaskResult
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod(),
      implementation = ::clearWedriveFileToDocTaskReportMark
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod(),
      implementation = ::cancelImportWedriveFileToDocTask
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod(),
      implementation = ::moveDocToOtherWiki
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod(),
      implementation = ::updateDocFocusStatusRpc
    ))
      .build()
  }
}
