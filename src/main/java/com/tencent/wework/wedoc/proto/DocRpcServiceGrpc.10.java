package com.tencent.wework.wedoc.proto;

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto;
import com.tencent.wework.tcntdoc2.proto.DocCommentProto;
import com.tencent.wework.tcntdoc2.proto.DocMemberProto;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import unnamed.RpcServiceDescriptor;

/**
 * Holds one lazily built, process-wide descriptor per call of tcntdoc.DocRpcService, plus a
 * descriptor for the whole service. Every getter locks on this class, so all of them share one
 * lock.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * Each field stays null until its getter runs for the first time, and then holds that one
   * instance for the life of the class. The fields are volatile because the getters read them
   * without the lock. Without volatile, another thread could see the reference before the object's
   * fields are visible.
   */
  private static volatile MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> getAddFileToWikiMethod;
  private static volatile MethodDescriptor<WeDocProto.AddPdfConvertTaskReq, RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod;
  private static volatile MethodDescriptor<RpcWedoc.AddPDFConvertTaskByLocalPathReq, RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod;
  private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod;
  private static volatile MethodDescriptor<RpcWedoc.StringListValue, RpcWedoc.Empty> getCancelPDFConvertTaskMethod;
  private static volatile MethodDescriptor<RpcWedoc.CheckDocOverCapacityReq, RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod;
  private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod;
  private static volatile MethodDescriptor<DocWiki.CheckWikiAuthReq, DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod;
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod;
  private static volatile MethodDescriptor<RpcWedoc.ConvertDocTypeToTopicTypeReq, RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod;
  private static volatile MethodDescriptor<RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod;
  private static volatile MethodDescriptor<RpcWedoc.CreateWedriveFileToDocTaskReq, RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod;
  private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> getDeleteOneDocMethod;
  private static volatile MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod;
  private static volatile MethodDescriptor<WeDocProto.ApprovePermissionsReq, WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod;
  private static volatile MethodDescriptor<WeDocProto.DocCheckCollectionTaskReq, WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod;
  private static volatile MethodDescriptor<WeDocProto.DocCollectionReq, WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod;
  private static volatile MethodDescriptor<WeDocProto.GetApplyPermissionsReq, WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod;
  private static volatile MethodDescriptor<DocMemberProto.DocMemberMgrReq, DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod;
  private static volatile MethodDescriptor<QyDiskOssLogProto.WedocOssLogReq, RpcWedoc.Empty> getDocOssLogMethod;
  private static volatile MethodDescriptor<WeDocProto.DocShareReq, WeDocProto.DocShareRsp> getDocShareOptMethod;
  private static volatile MethodDescriptor<RpcWedoc.FetchAndGetDocUpdateMsgListReq, WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod;
  private static volatile MethodDescriptor<WeDocProto.DocCapacityDetailReq, WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod;
  private static volatile MethodDescriptor<DocCommentProto.ReadMessageReq, DocCommentProto.ReadMessageRsp> getReadMessageOptMethod;
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getReportDocTabLaunchMethod;

  /**
   * The fullMethodName in this annotation must match the service and method names passed to
   * generateFullMethodName below. If only one of them is renamed, the annotation and the built
   * descriptor name different methods.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ReadMessageOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp> getReadMessageOptMethod() {
    // The field is read into this local so the fast path costs one volatile read. The value
    // returned is the one that was checked.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp> getReadMessageOptMethod;
    // This first check runs without the lock. Once the descriptor exists, later calls return it
    // without synchronizing.
    if ((getReadMessageOptMethod = DocRpcServiceGrpc.getReadMessageOptMethod) == null) {
      // This is the same class-wide monitor that every other getter and getServiceDescriptor use,
      // so only one thread at a time builds any descriptor.
      synchronized (DocRpcServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built and
        // published the descriptor after the first check. Skipping this would build a second
        // descriptor, and callers would end up holding different instances for the same method.
        if ((getReadMessageOptMethod = DocRpcServiceGrpc.getReadMessageOptMethod) == null) {
          // The field is written only after build() has returned, and the write is volatile.
          // Readers that skip the lock therefore never see a half-built descriptor. The local is
          // set in the same statement so the return below does not read the field again.
          DocRpcServiceGrpc.getReadMessageOptMethod = getReadMessageOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ReadMessageOpt"))
              .e(true)
              .c(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // A new message is created on every call, so two concurrent calls never share
                    // one mutable request object.
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq();
                    }
                  }))
              .d(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // The local is never null here. Either the first check found a published descriptor, or this
    // thread built one under the lock.
    return getReadMessageOptMethod;
  }

  /**
   * Both request and response are RpcWedoc.Empty, so the call carries no payload either way. The
   * two factories below are still separate objects.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ReportDocTabLaunch",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getReportDocTabLaunchMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getReportDocTabLaunchMethod;
    if ((getReportDocTabLaunchMethod = DocRpcServiceGrpc.getReportDocTabLaunchMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getReportDocTabLaunchMethod = DocRpcServiceGrpc.getReportDocTabLaunchMethod) == null) {
          // Same publish rule as ReadMessageOpt: the descriptor is fully built before the volatile
          // field is written.
          DocRpcServiceGrpc.getReportDocTabLaunchMethod = getReportDocTabLaunchMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ReportDocTabLaunch"))
              .e(true)
              .c(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new Empty on every call rather than a shared one, so no instance
                      // is shared between calls.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .d(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getReportDocTabLaunchMethod;
  }

  /**
   * This field is declared next to its getter rather than with the group above. It follows the
   * same volatile, null-until-first-call rule.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod;

  /**
   * The annotation name and the generateFullMethodName arguments must stay equal, as for every
   * other call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/RetryPDFConvertTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod;
    if ((getRetryPDFConvertTaskMethod = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getRetryPDFConvertTaskMethod = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod) == null) {
          DocRpcServiceGrpc.getRetryPDFConvertTaskMethod = getRetryPDFConvertTaskMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "RetryPDFConvertTask"))
              .e(true)
              .c(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq();
                    }
                  }))
              .d(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getRetryPDFConvertTaskMethod;
  }

  /**
   * This is the lazily filled descriptor for SearchDoc. It uses the same double-checked pattern as
   * the other fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod;

  /**
   * <pre>
   * 获取文档search 结果
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/SearchDoc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod;
    if ((getSearchDocMethod = DocRpcServiceGrpc.getSearchDocMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getSearchDocMethod = DocRpcServiceGrpc.getSearchDocMethod) == null) {
          DocRpcServiceGrpc.getSearchDocMethod = getSearchDocMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SearchDoc"))
              .e(true)
              .c(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq();
                    }
                  }))
              .d(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSearchDocMethod;
  }

  /**
   * This is the lazily filled descriptor for SearchWeworkUser. It uses the same double-checked
   * pattern as the other fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/SearchWeworkUser",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod;
    if ((getSearchWeworkUserMethod = DocRpcServiceGrpc.getSearchWeworkUserMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getSearchWeworkUserMethod = DocRpcServiceGrpc.getSearchWeworkUserMethod) == null) {
          DocRpcServiceGrpc.getSearchWeworkUserMethod = getSearchWeworkUserMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SearchWeworkUser"))
              .e(true)
              .c(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq();
                    }
                  }))
              .d(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSearchWeworkUserMethod;
  }

  /**
   * Volatile for the same reason as the per-method fields: it is read without the lock in
   * getServiceDescriptor.
   */
  private static volatile RpcServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once and returns the same instance afterwards. The service name
   * given to newBuilder must equal the service part of every method's full name,
   * "tcntdoc.DocRpcService".
   */
  public static RpcServiceDescriptor getServiceDescriptor() {
    // The field is read once into a local, so a thread that finds it already set does only one
    // volatile read.
    RpcServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // The field is read again under the lock because another thread may have finished building
        // it while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Every per-method getter runs here while this thread already holds the class monitor.
          // Java monitors are reentrant, so each getter's own synchronized block is entered again
          // rather than deadlocking. As a result, the first call here creates every descriptor
          // that does not exist yet. A new call needs both its getter and an addMethod line here,
          // or it is left out of the service descriptor.
          serviceDescriptor = result = RpcServiceDescriptor.newBuilder("tcntdoc.DocRpcService")
              .addMethod(getSearchWeworkUserMethod())
              .addMethod(getSearchDocMethod())
              .addMethod(getGetDocListMethod())
              .addMethod(getDeleteOneDocMethod())
              .addMethod(getGenShareLinkForCreaterMethod())
              .addMethod(getGenShareLinkForNoCreaterMethod())
              .addMethod(getGenerateDocTemplateMethod())
              .addMethod(getGetDocItemFromFileItemMethod())
              .addMethod(getGetFakeFileItemFromDocItemMethod())
              .addMethod(getGetTencentOfficeTypeByUrlMethod())
              .addMethod(getQueryDocNotifyScopeMethod())
              .addMethod(getModifyDocNotifyScopeMethod())
              .addMethod(getFetchDocInfoMethod())
              .addMethod(getIsTencentOfficeEnabledMethod())
              .addMethod(getIsTencentOfficeWikiEnabledMethod())
              .addMethod(getIsNewCoopTencentOfficeEnabledMethod())
              .addMethod(getIsPoTypeOfTencentOfficeEnabledMethod())
              .addMethod(getDocCollectionOperationMethod())
              .addMethod(getGetDocCollectionListCacheMethod())
              .addMethod(getFetchDocCollectionListMethod())
              .addMethod(getIsWorkBranchCollectEnableMethod())
              .addMethod(getIsWorkBranchDocEnableMethod())
              .addMethod(getFetchDocDiscussDataMethod())
              .addMethod(getGetDocDiscussDataCacheMethod())
              .addMethod(getReadMessageOptMethod())
              .addMethod(getConvertForwardMessagesWrapperToJsonStringMethod())
              .addMethod(getMarkReadForCooperationDocConvMethod())
              .addMethod(getGetCooperationDocConvUnreadCountMethod())
              .addMethod(getFetchDocInfoForCooperationDocConvWithDocIdMethod())
              .addMethod(getHideCooperationDocConvMethod())
              .addMethod(getSetTopForCooperationDocConvMethod())
              .addMethod(getGetTopForCooperationDocConvMethod())
              .addMethod(getSetShieldForCooperationDocConvMethod())
              .addMethod(getGetShieldForCooperationDocConvMethod())
              .addMethod(getGetQrCodeForDocMethod())
              .addMethod(getDocShareOptMethod())
              .addMethod(getDocMemberOptMethod())
              .addMethod(getDocGetApplyPermissionsMethod())
              .addMethod(getDocApprovePermissionsMethod())
              .addMethod(getGetLatestRedPointMsgMethod())
              .addMethod(getGetRedPointListMsgMethod())
              .addMethod(getGetDocConvMsgListRpcMethod())
              .addMethod(getDocOssLogMethod())
              .addMethod(getTimeLineModeFuncMethod())
              .addMethod(getGetFormInfoMethod())
              .addMethod(getIsTencentOfficeMsgModeEnabledRpcMethod())
              .addMethod(getGetShouldShowTimelineWelcomePageMethod())
              .addMethod(getMarkTimelineWelcomePageAnyButtonClickedMethod())
              .addMethod(getMarkDocTabWelcomePageShowRpcMethod())
              .addMethod(getMaybeMarkDocTabFirstTimeClickedRpcMethod())
              .addMethod(getFetchAndGetDocUpdateMsgListRpcMethod())
              .addMethod(getGetDocUpdateMsgListCacheRpcMethod())
              .addMethod(getPreloadDocUpdateMsgListRpcMethod())
              .addMethod(getIsMeetingAppOpenMethod())
              .addMethod(getGetMeetingDocLoginTokenMethod())
              .addMethod(getConvertDocTypeToTopicTypeMethod())
              .addMethod(getGetJournalTransfromUrlMethod())
              .addMethod(getCheckJournalStatisticUrlRpcMethod())
              .addMethod(getGetJournalConvidByTemplateIdMethod())
              .addMethod(getShouldAutoShowDiscussPanelRpcMethod())
              .addMethod(getGetDocWorklogUrlWithEnterSourceMethod())
              .addMethod(getFetchTencentDocDverMethod())
              .addMethod(getGetSmartSheetTemplateCacheMethod())
              .addMethod(getGetSmartSheetTemplateMethod())
              .addMethod(getDocCheckCollectionTaskRpcMethod())
              .addMethod(getGetColdStartTemplateCacheMethod())
              .addMethod(getGetColdStartTemplateMethod())
              .addMethod(getGetMindUpgradeStateFromCorpConfigMethod())
              .addMethod(getGetFlowUpgradeStateFromCorpConfigMethod())
              .addMethod(getGetSingleMindOrFlowUpgradeStateRpcMethod())
              .addMethod(getGetMyDocItemListMethod())
              .addMethod(getFetchMyDocItemListMethod())
              .addMethod(getGetUserConfigMethod())
              .addMethod(getFetchUserConfigMethod())
              .addMethod(getGetDocCapacityDetailRpcMethod())
              .addMethod(getFetchDocCapacityDetailRpcMethod())
              .addMethod(getCheckDocOverCapacityMethod())
              .addMethod(getMyDocsMgrFuncRpcMethod())
              .addMethod(getNotifyServerWhenOverCapacityRpcMethod())
              .addMethod(getGetMyDocListSortTypeMethod())
              .addMethod(getSetMyDocListSortTypeMethod())
              .addMethod(getReportDocTabLaunchMethod())
              .addMethod(getAddPDFConvertTaskByFileIdMethod())
              .addMethod(getAddPDFConvertTaskByLocalPathMethod())
              .addMethod(getRetryPDFConvertTaskMethod())
              .addMethod(getCancelPDFConvertTaskMethod())
              .addMethod(getGetImportConvertTaskListMethod())
              .addMethod(getDisableDocOfflinePacketRpcMethod())
              .addMethod(getIsDisableDocOfflinePacketRpcMethod())
              .addMethod(getGetWikiSpaceListMethod())
              .addMethod(getFetchWikiSpaceListMethod())
              .addMethod(getGetWikiSpaceMemberCountMethod())
              .addMethod(getGetWikiCatalogBySpaceIdMethod())
              .addMethod(getGetWikiCatalogByFatherIdMethod())
              .addMethod(getGetWikiCatalogToNodeMethod())
              .addMethod(getFetchWikiCatalogMethod())
              .addMethod(getGetWikiMyJoinListBySpaceIdMethod())
              .addMethod(getGetWikiSpaceInfoCacheMethod())
              .addMethod(getWikiSpaceShareMethod())
              .addMethod(getCheckWikiAuthMethod())
              .addMethod(getAddFileToWikiMethod())
              .addMethod(getGetFakeQQDocItemFromWikiSpaceInfoMethod())
              .addMethod(getGetWikiFileInfoRPCMethod())
              .addMethod(getGenRoomChatTicketRpcMethod())
              .addMethod(getGenInfoForShareToWechatWithSecretAndAuthMethod())
              .addMethod(getCreateWedriveFileToDocTaskMethod())
              .addMethod(getGetWedriveFileToDocTaskResultMethod())
              .addMethod(getClearWedriveFileToDocTaskReportMarkMethod())
              .addMethod(getCancelImportWedriveFileToDocTaskMethod())
              .addMethod(getMoveDocToOtherWikiMethod())
              .addMethod(getUpdateDocFocusStatusRpcMethod())
              .build();
        }
      }
    }
    // The local holds either the descriptor published earlier or the one just built, so this never
    // returns null.
    return result;
  }
}
