package com.tencent.wework.wedoc.proto

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.MethodDescriptor
import kotlin.jvm.JvmStatic

/**
 * Kotlin-facing accessors for the DocRpcService method descriptors. Each one only forwards to
 * DocRpcServiceGrpc, so method names, method types and marshallers are all decided there. Changing
 * a request or response type here without changing it there will not compile.
 */
object DocRpcServiceGrpcKt {
  /**
   * gRPC routes a call by its "service/method" path, so this name must match the service name used
   * in the descriptors that DocRpcServiceGrpc builds. If the two differ, the constant no longer
   * describes the calls actually sent.
   */
  const val SERVICE_NAME: String = "tcntdoc.DocRpcService"

  @JvmStatic
  public fun getFetchTencentDocDverMethod():
      MethodDescriptor<RpcWedoc.StringListValue, WeDocProto.GetDocDverRsp> = DocRpcServiceGrpc.getFetchTencentDocDverMethod()

  @JvmStatic
  public fun getGenInfoForShareToWechatWithSecretAndAuthMethod():
      MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq, RpcWedoc.GenInfoForShareWeChatRsp> =
      DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod()

  @JvmStatic
  public fun getFetchDocCapacityDetailRpcMethod():
      MethodDescriptor<WeDocProto.DocCapacityDetailReq, WeDocProto.DocCapacityDetailRsp> =
      DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod()

  @JvmStatic
  public fun getDisableDocOfflinePacketRpcMethod():
      MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod()

  @JvmStatic
  public fun getFetchAndGetDocUpdateMsgListRpcMethod():
      MethodDescriptor<RpcWedoc.FetchAndGetDocUpdateMsgListReq, WeDocProto.UpdateListRsp> =
      DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod()

  @JvmStatic
  public fun getFetchDocInfoMethod(): MethodDescriptor<RpcWedoc.FetchDocInfoReq, WeDocProto.DocInfoRsp> =
      DocRpcServiceGrpc.getFetchDocInfoMethod()

  /**
   * The request is a single StringValue and the response is Empty, so the reply carries no message
   * fields.
   */
  @JvmStatic
  public fun getDeleteOneDocMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDeleteOneDocMethod()

  @JvmStatic
  public fun getCancelImportWedriveFileToDocTaskMethod():
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod()

  /**
   * Request and response are both RpcWedoc.Empty here, so the message types alone say nothing
   * about what this call fetches. The same holds for the other Empty-to-Empty accessors.
   */
  @JvmStatic
  public fun getFetchMyDocItemListMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getFetchMyDocItemListMethod()

  @JvmStatic
  public fun getCreateWedriveFileToDocTaskMethod():
      MethodDescriptor<RpcWedoc.CreateWedriveFileToDocTaskReq, RpcWedoc.CreateWedriveFileToDocTaskRsp> =
      DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod()

  @JvmStatic
  public fun getDocOssLogMethod(): MethodDescriptor<QyDiskOssLogProto.WedocOssLogReq, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDocOssLogMethod()

  @JvmStatic
  public fun getFetchWikiCatalogMethod():
      MethodDescriptor<RpcWedoc.FetchWikiCatalogReq, RpcWedoc.WikiFileInfoListRsp> =
      DocRpcServiceGrpc.getFetchWikiCatalogMethod()

  /**
   * This accessor and the one taking a local path both return a StringValue, so their callers
   * receive a single string back.
   */
  @JvmStatic
  public fun getAddPDFConvertTaskByFileIdMethod():
      MethodDescriptor<WeDocProto.AddPdfConvertTaskReq, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod()

  /**
   * Cancelling takes a StringListValue, so several values can go in one request.
   */
  @JvmStatic
  public fun getCancelPDFConvertTaskMethod(): MethodDescriptor<RpcWedoc.StringListValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getCancelPDFConvertTaskMethod()

  @JvmStatic
  public fun getFetchUserConfigMethod(): MethodDescriptor<RpcWedoc.Empty, WeDocProto.UserConfigRsp> =
      DocRpcServiceGrpc.getFetchUserConfigMethod()

  @JvmStatic
  public fun getAddFileToWikiMethod():
      MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> =
      DocRpcServiceGrpc.getAddFileToWikiMethod()

  /**
   * The response is an IntValue, so the result comes back as one integer field.
   */
  @JvmStatic
  public fun getConvertDocTypeToTopicTypeMethod():
      MethodDescriptor<RpcWedoc.ConvertDocTypeToTopicTypeReq, RpcWedoc.IntValue> =
      DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod()

  @JvmStatic
  public fun getFetchWikiSpaceListMethod():
      MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq, DocWiki.WikiSpaceListRsp> =
      DocRpcServiceGrpc.getFetchWikiSpaceListMethod()

  @JvmStatic
  public fun getCheckDocOverCapacityMethod():
      MethodDescriptor<RpcWedoc.CheckDocOverCapacityReq, RpcWedoc.CheckDocOverCapacityResp> =
      DocRpcServiceGrpc.getCheckDocOverCapacityMethod()

  @JvmStatic
  public fun getCheckWikiAuthMethod():
      MethodDescriptor<DocWiki.CheckWikiAuthReq, DocWiki.CheckWikiAuthRsp> =
      DocRpcServiceGrpc.getCheckWikiAuthMethod()

  @JvmStatic
  public fun getClearWedriveFileToDocTaskReportMarkMethod():
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod()

  @JvmStatic
  public fun getAddPDFConvertTaskByLocalPathMethod():
      MethodDescriptor<RpcWedoc.AddPDFConvertTaskByLocalPathReq, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod()

  @JvmStatic
  public fun getConvertForwardMessagesWrapperToJsonStringMethod():
      MethodDescriptor<RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq,
      RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> =
      DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod()

  @JvmStatic
  public fun getDocMemberOptMethod():
      MethodDescriptor<DocMemberProto.DocMemberMgrReq, DocMemberProto.DocMemberMgrRsp> = DocRpcServiceGrpc.getDocMemberOptMethod()

  @JvmStatic
  public fun getFetchDocDiscussDataMethod():
      MethodDescriptor<DocCommentProto.DiscussListReq, DocCommentProto.DiscussListRsp> = DocRpcServiceGrpc.getFetchDocDiscussDataMethod()

  @JvmStatic
  public fun getDocShareOptMethod(): MethodDescriptor<WeDocProto.DocShareReq, WeDocProto.DocShareRsp> =
      DocRpcServiceGrpc.getDocShareOptMethod()

  @JvmStatic
  public fun getCheckJournalStatisticUrlRpcMethod():
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod()

  @JvmStatic
  public fun getFetchDocCollectionListMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getFetchDocCollectionListMethod()

  @JvmStatic
  public fun getDocGetApplyPermissionsMethod():
      MethodDescriptor<WeDocProto.GetApplyPermissionsReq, WeDocProto.GetApplyPermissionsRsp> =
      DocRpcServiceGrpc.getDocGetApplyPermissionsMethod()

  @JvmStatic
  public fun getDocApprovePermissionsMethod():
      MethodDescriptor<WeDocProto.ApprovePermissionsReq, WeDocProto.ApprovePermissionsRsp> =
      DocRpcServiceGrpc.getDocApprovePermissionsMethod()

  @JvmStatic
  public fun getFetchDocInfoForCooperationDocConvWithDocIdMethod():
      MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
      RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> =
      DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod()

  @JvmStatic
  public fun getDocCheckCollectionTaskRpcMethod():
      MethodDescriptor<WeDocProto.DocCheckCollectionTaskReq, WeDocProto.DocCheckCollectionTaskRsp> =
      DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod()

  @JvmStatic
  public fun getDocCollectionOperationMethod():
      MethodDescriptor<WeDocProto.DocCollectionReq, WeDocProto.DocCollectionRsp> =
      DocRpcServiceGrpc.getDocCollectionOperationMethod()
}
