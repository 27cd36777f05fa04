package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto

/**
 * Kotlin access to the method descriptors of DocRpcService. Every property reads through to
 * DocRpcServiceGrpc on each access and holds no state here, so descriptor identity and any lazy
 * creation are decided there.
 */
object DocRpcServiceGrpcKt {

  /**
   * JvmStatic lets Java callers use DocRpcServiceGrpcKt.getGenRoomChatTicketRpcMethod() directly
   * instead of going through INSTANCE, and the same holds for every property below. The type
   * parameters must match the request and response messages the service uses, or marshalling fails
   * at call time.
   */
  @kotlin.jvm.JvmStatic
  val genRoomChatTicketRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.IntValue,
          WeDocProto.GenRoomChatTicketRsp>
    get() = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod()

  @kotlin.jvm.JvmStatic
  val genShareLinkForCreaterMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.GenShareLinkResp>
    get() = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod()

  @kotlin.jvm.JvmStatic
  val genShareLinkForNoCreaterMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.GenShareLinkResp>
    get() = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod()

  @kotlin.jvm.JvmStatic
  val generateDocTemplateMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          QyDiskProto.WWAddDocTplRsp>
    get() = DocRpcServiceGrpc.getGenerateDocTemplateMethod()

  /**
   * The cache and non-cache variants share identical request and response types. A caller can
   * switch between them without changing message handling; only the descriptor, and so the method
   * invoked, differs.
   */
  @kotlin.jvm.JvmStatic
  val getColdStartTemplateCacheMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.LocalColdStartTemplateRsp>
    get() = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod()

  @kotlin.jvm.JvmStatic
  val getColdStartTemplateMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.LocalColdStartTemplateRsp>
    get() = DocRpcServiceGrpc.getGetColdStartTemplateMethod()

  /**
   * MarkReadForCooperationDocConvReq is also the request type of the latest red point and shield
   * descriptors below. A change to that message affects all three calls.
   */
  @kotlin.jvm.JvmStatic
  val getCooperationDocConvUnreadCountMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod()

  @kotlin.jvm.JvmStatic
  val getDocCapacityDetailRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.DocCapacityDetailRsp>
    get() = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod()

  @kotlin.jvm.JvmStatic
  val getDocCollectionListCacheMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          QyDiskProto.FileItemList>
    get() = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod()

  @kotlin.jvm.JvmStatic
  val getDocConvMsgListRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocConvMsgMsgListReq,
          RpcWedoc.StringListValue>
    get() = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod()

  @kotlin.jvm.JvmStatic
  val getDocDiscussDataCacheMethod: io.grpc.MethodDescriptor<DocCommentProto.DiscussListReq,
          DocCommentProto.DiscussListRsp>
    get() = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod()

  /**
   * Paired with getFakeFileItemFromDocItemMethod, whose request and response types are the reverse
   * of these. Code converting in both directions depends on both descriptors.
   */
  @kotlin.jvm.JvmStatic
  val getDocItemFromFileItemMethod: io.grpc.MethodDescriptor<QyDiskProto.FileItem,
          Tcntdoc.QQDocItem>
    get() = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod()

  @kotlin.jvm.JvmStatic
  val getDocListMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocListReq,
          RpcWedoc.GetDocListResp>
    get() = DocRpcServiceGrpc.getGetDocListMethod()

  @kotlin.jvm.JvmStatic
  val getDocUpdateMsgListCacheRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.UpdateListRsp>
    get() = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod()

  @kotlin.jvm.JvmStatic
  val getDocWorklogUrlWithEnterSourceMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod()

  @kotlin.jvm.JvmStatic
  val getFakeFileItemFromDocItemMethod: io.grpc.MethodDescriptor<Tcntdoc.QQDocItem,
          QyDiskProto.FileItem>
    get() = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod()

  @kotlin.jvm.JvmStatic
  val getFakeQQDocItemFromWikiSpaceInfoMethod: io.grpc.MethodDescriptor<DocWiki.WikiSpaceInfo,
          Tcntdoc.QQDocItem>
    get() = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod()

  /**
   * The request is Empty, so the call takes no input. The IntValue response carries the state as a
   * plain integer, as in the Mind variant below.
   */
  @kotlin.jvm.JvmStatic
  val getFlowUpgradeStateFromCorpConfigMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod()

  @kotlin.jvm.JvmStatic
  val getFormInfoMethod: io.grpc.MethodDescriptor<WeDocProto.GetFormInfoReq,
          WeDocProto.GetFormInfoRsp>
    get() = DocRpcServiceGrpc.getGetFormInfoMethod()

  @kotlin.jvm.JvmStatic
  val getImportConvertTaskListMethod: io.grpc.MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
          RpcWedoc.GetImportConvertTaskListRsp>
    get() = DocRpcServiceGrpc.getGetImportConvertTaskListMethod()

  @kotlin.jvm.JvmStatic
  val getJournalConvidByTemplateIdMethod: io.grpc.MethodDescriptor<WeDocProto.GetJournalConvIdReq,
          WeDocProto.GetJournalConvIdRsp>
    get() = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod()

  @kotlin.jvm.JvmStatic
  val getJournalTransfromUrlMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod()

  @kotlin.jvm.JvmStatic
  val getLatestRedPointMsgMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetLatestRedPointMsgMethod()

  /**
   * Request and response come from GyLoginProto rather than RpcWedoc, so this call depends on that
   * package's message schema.
   */
  @kotlin.jvm.JvmStatic
  val getMeetingDocLoginTokenMethod: io.grpc.MethodDescriptor<GyLoginProto.LoginReq,
          GyLoginProto.LoginRsp>
    get() = DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod()

  @kotlin.jvm.JvmStatic
  val getMindUpgradeStateFromCorpConfigMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod()

  @kotlin.jvm.JvmStatic
  val getMyDocItemListMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          QyDiskProto.FileItemList>
    get() = DocRpcServiceGrpc.getGetMyDocItemListMethod()

  @kotlin.jvm.JvmStatic
  val getMyDocListSortTypeMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.SortFileTypeValue>
    get() = DocRpcServiceGrpc.getGetMyDocListSortTypeMethod()

  @kotlin.jvm.JvmStatic
  val getQrCodeForDocMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetQrCodeForDocMethod()

  @kotlin.jvm.JvmStatic
  val getRedPointListMsgMethod: io.grpc.MethodDescriptor<RpcWedoc.CooperationDocConvReq,
          RpcWedoc.StringListValue>
    get() = DocRpcServiceGrpc.getGetRedPointListMsgMethod()

  @kotlin.jvm.JvmStatic
  val getShieldForCooperationDocConvMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.BoolValue>
    get() = DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod()

  @kotlin.jvm.JvmStatic
  val getShouldShowTimelineWelcomePageMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.BoolValue>
    get() = DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod()

  @kotlin.jvm.JvmStatic
  val getSingleMindOrFlowUpgradeStateRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod()

  /**
   * Like the cold start pair, the cache and non-cache descriptors take the same
   * LocalSmartSheetTemplateReq. The same request can be sent to either one.
   */
  @kotlin.jvm.JvmStatic
  val getSmartSheetTemplateCacheMethod: io.grpc.MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq,
          WeDocProto.LocalSmartSheetTemplateRsp>
    get() = DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod()

  @kotlin.jvm.JvmStatic
  val getSmartSheetTemplateMethod: io.grpc.MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq,
          WeDocProto.LocalSmartSheetTemplateRsp>
    get() = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod()

}
