/*
 * Wraps the tcntdoc.DocRpcService gRPC service for Kotlin callers and implementers. The object
 * re-exports the method descriptors built by DocRpcServiceGrpc, and the three nested types all
 * work from those descriptors. DocRpcServiceResultStub exposes each RPC as a suspend function
 * whose result is an RpcResult. DocRpcServiceCallBackStub takes a GrpcCallback per call instead.
 * DocRpcServiceCoroutineImplBase is a server base whose bindService maps incoming calls onto its
 * open suspend methods. Both stubs read their channel and call options from AbstractStub, and a
 * stub with other options is a new copy made through build(). The request and response types
 * written here must match the descriptors' own type arguments.
 */
package com.tencent.wework.wedoc.proto

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.MethodDescriptor
import kotlin.jvm.JvmStatic
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.RpcResult
import io.grpc.stub.AbstractStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import unnamed.AbstractChannelStub
import unnamed.GrpcCallback
import io.grpc.Status
import io.grpc.StatusException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import unnamed.CoroutineContextHolder
import com.tencent.wework.wedoc.proto.DocRpcServiceGrpc.getServiceDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.kotlin.AbstractCoroutineServerImpl

object DocRpcServiceGrpcKt {
  /**
   * Fully qualified service name. The first groups of UNIMPLEMENTED descriptions in the server
   * base put this same prefix before the method name. As a const val it is copied into each caller
   * at compile time, so a change only takes effect once those callers are rebuilt.
   */
  const val SERVICE_NAME: String = "tcntdoc.DocRpcService"

  /**
   * Function-style accessor, called as getFetchTencentDocDverMethod() from both Java and Kotlin. A
   * property named fetchTencentDocDverMethod could not be added beside it: that property's JVM
   * getter would have this exact signature and the declarations would clash. The pair is
   * StringListValue to GetDocDverRsp, the types both stubs' fetchTencentDocDver methods declare.
   */
  @JvmStatic
  public fun getFetchTencentDocDverMethod():
      MethodDescriptor<RpcWedoc.StringListValue, WeDocProto.GetDocDverRsp> = DocRpcServiceGrpc.getFetchTencentDocDverMethod()

  /**
   * Its request and response types are the ones declared by the suspend stub, the callback stub
   * and the server method that bindService binds to this descriptor. A change to either type must
   * therefore be made in all three places.
   */
  @JvmStatic
  public fun getGenInfoForShareToWechatWithSecretAndAuthMethod():
      MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq, RpcWedoc.GenInfoForShareWeChatRsp> =
      DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod()

  /**
   * DocCapacityDetailReq to DocCapacityDetailRsp. getDocCapacityDetailRpcMethod below returns the
   * same response type but takes Empty, so the request type keeps the two descriptors from being
   * confused at compile time.
   */
  @JvmStatic
  public fun getFetchDocCapacityDetailRpcMethod():
      MethodDescriptor<WeDocProto.DocCapacityDetailReq, WeDocProto.DocCapacityDetailRsp> =
      DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod()

  /**
   * DocOfflinePacketReq in, Empty out. isDisableDocOfflinePacketRpcMethod further down takes the
   * same request type but answers with BoolValue, so the two are not interchangeable where a typed
   * descriptor is expected.
   */
  @JvmStatic
  public fun getDisableDocOfflinePacketRpcMethod():
      MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod()

  /**
   * Answers with UpdateListRsp, the same response type as getDocUpdateMsgListCacheRpcMethod. The
   * two differ only in the request: FetchAndGetDocUpdateMsgListReq here and Empty there.
   * bindService relies on these type arguments to pick the matching server overload.
   */
  @JvmStatic
  public fun getFetchAndGetDocUpdateMsgListRpcMethod():
      MethodDescriptor<RpcWedoc.FetchAndGetDocUpdateMsgListReq, WeDocProto.UpdateListRsp> =
      DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod()

  /**
   * The stubs in this file call DocRpcServiceGrpc.getFetchDocInfoMethod() directly, not this
   * accessor. Because the accessor only delegates, outside code gets whatever DocRpcServiceGrpc
   * returns, with no wrapping. The pair is FetchDocInfoReq to DocInfoRsp.
   */
  @JvmStatic
  public fun getFetchDocInfoMethod(): MethodDescriptor<RpcWedoc.FetchDocInfoReq, WeDocProto.DocInfoRsp> =
      DocRpcServiceGrpc.getFetchDocInfoMethod()

  /**
   * Typed MethodDescriptor<StringValue, Empty>, exactly like
   * getCancelImportWedriveFileToDocTaskMethod next. Swapping one getter for the other still
   * compiles and simply invokes the other RPC, so the getter name is the only safeguard.
   */
  @JvmStatic
  public fun getDeleteOneDocMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDeleteOneDocMethod()

  /**
   * Same type pair as getDeleteOneDocMethod just above, so the compiler cannot tell them apart.
   * The server base's cancelImportWedriveFileToDocTask(StringValue) fits these types, while its
   * later overload taking CancelImportWedriveFileToDocTaskReq does not.
   */
  @JvmStatic
  public fun getCancelImportWedriveFileToDocTaskMethod():
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod()

  /**
   * Both type arguments are Empty, so a response carries no data of its own. Item data typed
   * FileItemList comes back only through getMyDocItemListMethod further down, which also takes
   * Empty.
   */
  @JvmStatic
  public fun getFetchMyDocItemListMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getFetchMyDocItemListMethod()

  /**
   * CreateWedriveFileToDocTaskReq to its Rsp, used by the suspend stub's
   * createWedriveFileToDocTask. The result, cancel and report-mark calls in the stubs each use
   * their own descriptor taken straight from DocRpcServiceGrpc.
   */
  @JvmStatic
  public fun getCreateWedriveFileToDocTaskMethod():
      MethodDescriptor<RpcWedoc.CreateWedriveFileToDocTaskReq, RpcWedoc.CreateWedriveFileToDocTaskRsp> =
      DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod()

  /**
   * The request type comes from QyDiskOssLogProto rather than RpcWedoc, while the response is
   * RpcWedoc.Empty. Both stubs' docOssLog methods and the first docOssLog in the server base
   * declare this pairing.
   */
  @JvmStatic
  public fun getDocOssLogMethod(): MethodDescriptor<QyDiskOssLogProto.WedocOssLogReq, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getDocOssLogMethod()

  /**
   * Returns WikiFileInfoListRsp, the response type also used by the by-space, by-father, to-node
   * and my-join catalog calls in the stubs. Only the request differs, a FetchWikiCatalogReq here.
   */
  @JvmStatic
  public fun getFetchWikiCatalogMethod():
      MethodDescriptor<RpcWedoc.FetchWikiCatalogReq, RpcWedoc.WikiFileInfoListRsp> =
      DocRpcServiceGrpc.getFetchWikiCatalogMethod()

  /**
   * The request type is WeDocProto.AddPdfConvertTaskReq, spelled with Pdf and taken from another
   * proto package than the RpcWedoc request of the by-local-path variant. Both variants return
   * StringValue.
   */
  @JvmStatic
  public fun getAddPDFConvertTaskByFileIdMethod():
      MethodDescriptor<WeDocProto.AddPdfConvertTaskReq, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod()

  /**
   * Takes a StringListValue, the same request type as getFetchTencentDocDverMethod, so one request
   * can carry several strings. The response is Empty.
   */
  @JvmStatic
  public fun getCancelPDFConvertTaskMethod(): MethodDescriptor<RpcWedoc.StringListValue, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getCancelPDFConvertTaskMethod()

  /**
   * Empty in, UserConfigRsp out. The stubs' getUserConfig uses a separate descriptor,
   * DocRpcServiceGrpc.getGetUserConfigMethod(), with this same type pair, so type checks cannot
   * separate the two calls.
   */
  @JvmStatic
  public fun getFetchUserConfigMethod(): MethodDescriptor<RpcWedoc.Empty, WeDocProto.UserConfigRsp> =
      DocRpcServiceGrpc.getFetchUserConfigMethod()

  /**
   * Both sides are DocWiki types. checkWikiAuth, moveDocToOtherWiki and wikiSpaceShare also use
   * DocWiki pairs, whereas most descriptors here use RpcWedoc or WeDocProto.
   */
  @JvmStatic
  public fun getAddFileToWikiMethod():
      MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> =
      DocRpcServiceGrpc.getAddFileToWikiMethod()

  /**
   * Returns RpcWedoc.IntValue, the same response type used by the upgrade-state, single-state and
   * unread-count descriptors below. The request is ConvertDocTypeToTopicTypeReq.
   */
  @JvmStatic
  public fun getConvertDocTypeToTopicTypeMethod():
      MethodDescriptor<RpcWedoc.ConvertDocTypeToTopicTypeReq, RpcWedoc.IntValue> =
      DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod()

  /**
   * FetchWikiSpaceListReq in, DocWiki.WikiSpaceListRsp out. The stubs' getWikiSpaceList yields the
   * same WikiSpaceListRsp but takes Empty and uses its own descriptor.
   */
  @JvmStatic
  public fun getFetchWikiSpaceListMethod():
      MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq, DocWiki.WikiSpaceListRsp> =
      DocRpcServiceGrpc.getFetchWikiSpaceListMethod()

  /**
   * Pairs CheckDocOverCapacityReq with CheckDocOverCapacityResp. The Resp suffix differs from the
   * Rsp suffix of most response types here, so the name must be copied exactly when writing calls
   * or overrides.
   */
  @JvmStatic
  public fun getCheckDocOverCapacityMethod():
      MethodDescriptor<RpcWedoc.CheckDocOverCapacityReq, RpcWedoc.CheckDocOverCapacityResp> =
      DocRpcServiceGrpc.getCheckDocOverCapacityMethod()

  /**
   * The suspend stub's checkWikiAuth is the only stub method using this pair; the callback stub
   * declares no counterpart.
   */
  @JvmStatic
  public fun getCheckWikiAuthMethod():
      MethodDescriptor<DocWiki.CheckWikiAuthReq, DocWiki.CheckWikiAuthRsp> =
      DocRpcServiceGrpc.getCheckWikiAuthMethod()

  /**
   * Empty on both sides, the same shape as getFetchMyDocItemListMethod and the mark, preload and
   * report descriptors used in the stubs. Nothing but the getter name distinguishes them.
   */
  @JvmStatic
  public fun getClearWedriveFileToDocTaskReportMarkMethod():
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod()

  /**
   * AddPDFConvertTaskByLocalPathReq in, StringValue out. The by-file-id variant returns the same
   * StringValue type, so results of both can be handled by one code path.
   */
  @JvmStatic
  public fun getAddPDFConvertTaskByLocalPathMethod():
      MethodDescriptor<RpcWedoc.AddPDFConvertTaskByLocalPathReq, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod()

  /**
   * Used by the suspend stub's convertForwardMessagesWrapperToJsonString. The same-named server
   * method near the bottom takes ForwardMessagesWrapper and returns StringResult, so that
   * declaration does not fit this descriptor's types; the earlier one does.
   */
  @JvmStatic
  public fun getConvertForwardMessagesWrapperToJsonStringMethod():
      MethodDescriptor<RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq,
      RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> =
      DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod()

  /**
   * Request and response both come from DocMemberProto. The server base declares docMemberOpt
   * twice, and only the overload taking DocMemberProto.DocMemberMgrReq has this descriptor's
   * types.
   */
  @JvmStatic
  public fun getDocMemberOptMethod():
      MethodDescriptor<DocMemberProto.DocMemberMgrReq, DocMemberProto.DocMemberMgrRsp> = DocRpcServiceGrpc.getDocMemberOptMethod()

  /**
   * Same DiscussListReq to DiscussListRsp pair as getDocDiscussDataCacheMethod below. bindService
   * binds a server method to each of the two, and in both cases these types make the reference
   * resolve to the DocCommentProto overload.
   */
  @JvmStatic
  public fun getFetchDocDiscussDataMethod():
      MethodDescriptor<DocCommentProto.DiscussListReq, DocCommentProto.DiscussListRsp> = DocRpcServiceGrpc.getFetchDocDiscussDataMethod()

  /**
   * WeDocProto.DocShareReq to DocShareRsp, the pairing passed by docShareOpt in both stubs.
   */
  @JvmStatic
  public fun getDocShareOptMethod(): MethodDescriptor<WeDocProto.DocShareReq, WeDocProto.DocShareRsp> =
      DocRpcServiceGrpc.getDocShareOptMethod()

  /**
   * StringValue in and out, the same pair as getJournalTransfromUrlMethod and
   * getQrCodeForDocMethod, so a swapped getter would still compile.
   */
  @JvmStatic
  public fun getCheckJournalStatisticUrlRpcMethod():
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> =
      DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod()

  /**
   * Empty to Empty. The collection list itself, typed FileItemList, appears only in
   * getDocCollectionListCacheMethod, which also takes Empty.
   */
  @JvmStatic
  public fun getFetchDocCollectionListMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> =
      DocRpcServiceGrpc.getFetchDocCollectionListMethod()

  /**
   * GetApplyPermissionsReq to GetApplyPermissionsRsp. The approval side, docApprovePermissions,
   * uses the next descriptor.
   */
  @JvmStatic
  public fun getDocGetApplyPermissionsMethod():
      MethodDescriptor<WeDocProto.GetApplyPermissionsReq, WeDocProto.GetApplyPermissionsRsp> =
      DocRpcServiceGrpc.getDocGetApplyPermissionsMethod()

  /**
   * ApprovePermissionsReq to ApprovePermissionsRsp. The suspend stub calls it through
   * docApprovePermissions; the callback stub declares no method for it.
   */
  @JvmStatic
  public fun getDocApprovePermissionsMethod():
      MethodDescriptor<WeDocProto.ApprovePermissionsReq, WeDocProto.ApprovePermissionsRsp> =
      DocRpcServiceGrpc.getDocApprovePermissionsMethod()

  /**
   * The server base's same-named overload near the bottom takes StringResult and returns
   * PrivateInfoItem, which does not fit these types. bindService's reference therefore resolves to
   * the overload taking the RpcWedoc request named here.
   */
  @JvmStatic
  public fun getFetchDocInfoForCooperationDocConvWithDocIdMethod():
      MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
      RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> =
      DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod()

  /**
   * DocCheckCollectionTaskReq to its Rsp, used only by the suspend stub's
   * docCheckCollectionTaskRpc.
   */
  @JvmStatic
  public fun getDocCheckCollectionTaskRpcMethod():
      MethodDescriptor<WeDocProto.DocCheckCollectionTaskReq, WeDocProto.DocCheckCollectionTaskRsp> =
      DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod()

  /**
   * DocCollectionReq to DocCollectionRsp, the last function-style accessor. Everything after it is
   * exposed as a read-only property.
   */
  @JvmStatic
  public fun getDocCollectionOperationMethod():
      MethodDescriptor<WeDocProto.DocCollectionReq, WeDocProto.DocCollectionRsp> =
      DocRpcServiceGrpc.getDocCollectionOperationMethod()

  @kotlin.jvm.JvmStatic
  val genRoomChatTicketRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.IntValue,
          WeDocProto.GenRoomChatTicketRsp>
    get() = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod()

  /**
   * StringValue to GenShareLinkResp, the same pair as genShareLinkForNoCreaterMethod, so the
   * compiler cannot catch one being used for the other.
   */
  @kotlin.jvm.JvmStatic
  val genShareLinkForCreaterMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.GenShareLinkResp>
    get() = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod()

  /**
   * Matches genShareLinkForCreaterMethod in type. Both stubs expose separate methods for the two,
   * so callers choose by name.
   */
  @kotlin.jvm.JvmStatic
  val genShareLinkForNoCreaterMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.GenShareLinkResp>
    get() = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod()

  /**
   * StringValue request and QyDiskProto.WWAddDocTplRsp response; the response type lives in the
   * disk proto package rather than RpcWedoc or WeDocProto.
   */
  @kotlin.jvm.JvmStatic
  val generateDocTemplateMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          QyDiskProto.WWAddDocTplRsp>
    get() = DocRpcServiceGrpc.getGenerateDocTemplateMethod()

  /**
   * The property name itself starts with get, so its JVM getter is
   * getGetColdStartTemplateCacheMethod(), the same name DocRpcServiceGrpc uses. Java callers
   * therefore see matching names on both classes. The pair is the same Empty to
   * LocalColdStartTemplateRsp as getColdStartTemplateMethod.
   */
  @kotlin.jvm.JvmStatic
  val getColdStartTemplateCacheMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.LocalColdStartTemplateRsp>
    get() = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod()

  /**
   * Shares its type pair with getColdStartTemplateCacheMethod just above, so a swapped read still
   * compiles and reaches the other RPC.
   */
  @kotlin.jvm.JvmStatic
  val getColdStartTemplateMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.LocalColdStartTemplateRsp>
    get() = DocRpcServiceGrpc.getGetColdStartTemplateMethod()

  /**
   * MarkReadForCooperationDocConvReq is the request type of several conversation descriptors here
   * (latest red point, shield, unread count) and of top, hide and mark-read in the stubs. This one
   * answers with IntValue.
   */
  @kotlin.jvm.JvmStatic
  val getCooperationDocConvUnreadCountMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod()

  /**
   * Empty request, DocCapacityDetailRsp response. Compare getFetchDocCapacityDetailRpcMethod,
   * which needs a DocCapacityDetailReq for the same response type.
   */
  @kotlin.jvm.JvmStatic
  val getDocCapacityDetailRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.DocCapacityDetailRsp>
    get() = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod()

  /**
   * Empty to FileItemList, exactly the pair of getMyDocItemListMethod, so the two can only be told
   * apart by name.
   */
  @kotlin.jvm.JvmStatic
  val getDocCollectionListCacheMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          QyDiskProto.FileItemList>
    get() = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod()

  /**
   * The request type reads GetDocConvMsgMsgListReq, with Msg twice, and must be written that way
   * in calls and overrides. The response is a StringListValue.
   */
  @kotlin.jvm.JvmStatic
  val getDocConvMsgListRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocConvMsgMsgListReq,
          RpcWedoc.StringListValue>
    get() = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod()

  /**
   * Same types as getFetchDocDiscussDataMethod. bindService binds both, and the cache server
   * method resolves to its DocCommentProto overload through these types.
   */
  @kotlin.jvm.JvmStatic
  val getDocDiscussDataCacheMethod: io.grpc.MethodDescriptor<DocCommentProto.DiscussListReq,
          DocCommentProto.DiscussListRsp>
    get() = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod()

  /**
   * FileItem to QQDocItem, the reverse direction of getFakeFileItemFromDocItemMethod below, which
   * maps QQDocItem to FileItem.
   */
  @kotlin.jvm.JvmStatic
  val getDocItemFromFileItemMethod: io.grpc.MethodDescriptor<QyDiskProto.FileItem,
          Tcntdoc.QQDocItem>
    get() = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod()

  /**
   * GetDocListReq to GetDocListResp, another Resp suffix. Used by getDocList in both stubs and
   * bound by bindService.
   */
  @kotlin.jvm.JvmStatic
  val getDocListMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocListReq,
          RpcWedoc.GetDocListResp>
    get() = DocRpcServiceGrpc.getGetDocListMethod()

  /**
   * Empty to UpdateListRsp. The fetch variant takes FetchAndGetDocUpdateMsgListReq and yields the
   * same response type.
   */
  @kotlin.jvm.JvmStatic
  val getDocUpdateMsgListCacheRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.UpdateListRsp>
    get() = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod()

  /**
   * GetDocWorklogUrlWithEnterSourceReq in, StringValue out; the response is a generic string
   * wrapper rather than its own message.
   */
  @kotlin.jvm.JvmStatic
  val getDocWorklogUrlWithEnterSourceMethod: io.grpc.MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod()

  /**
   * QQDocItem to FileItem. Together with getDocItemFromFileItemMethod above, this gives conversion
   * in both directions between the two item types.
   */
  @kotlin.jvm.JvmStatic
  val getFakeFileItemFromDocItemMethod: io.grpc.MethodDescriptor<Tcntdoc.QQDocItem,
          QyDiskProto.FileItem>
    get() = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod()

  /**
   * DocWiki.WikiSpaceInfo to QQDocItem, the same QQDocItem result type as
   * getDocItemFromFileItemMethod.
   */
  @kotlin.jvm.JvmStatic
  val getFakeQQDocItemFromWikiSpaceInfoMethod: io.grpc.MethodDescriptor<DocWiki.WikiSpaceInfo,
          Tcntdoc.QQDocItem>
    get() = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod()

  /**
   * Empty to IntValue, identical to getMindUpgradeStateFromCorpConfigMethod.
   * getSingleMindOrFlowUpgradeStateRpcMethod gives the same IntValue but takes a StringValue.
   */
  @kotlin.jvm.JvmStatic
  val getFlowUpgradeStateFromCorpConfigMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod()

  /**
   * bindService binds this descriptor to the getFormInfo overload taking
   * WeDocProto.GetFormInfoReq. The later overload taking RpcWedoc.FormInfoReq has types that do
   * not fit.
   */
  @kotlin.jvm.JvmStatic
  val getFormInfoMethod: io.grpc.MethodDescriptor<WeDocProto.GetFormInfoReq,
          WeDocProto.GetFormInfoRsp>
    get() = DocRpcServiceGrpc.getGetFormInfoMethod()

  /**
   * GetImportConvertTaskListReq to its Rsp. The server base declares getImportConvertTaskList only
   * once, so bindService has a single candidate for it.
   */
  @kotlin.jvm.JvmStatic
  val getImportConvertTaskListMethod: io.grpc.MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
          RpcWedoc.GetImportConvertTaskListRsp>
    get() = DocRpcServiceGrpc.getGetImportConvertTaskListMethod()

  /**
   * The getter name spells Convid in lower case, while the request and response types spell
   * ConvId; both spellings must be copied exactly.
   */
  @kotlin.jvm.JvmStatic
  val getJournalConvidByTemplateIdMethod: io.grpc.MethodDescriptor<WeDocProto.GetJournalConvIdReq,
          WeDocProto.GetJournalConvIdRsp>
    get() = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod()

  /**
   * Transfrom is spelled this way in the getter, both stubs and the server methods, so a search
   * for Transform will miss it. StringValue in and out.
   */
  @kotlin.jvm.JvmStatic
  val getJournalTransfromUrlMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod()

  /**
   * MarkReadForCooperationDocConvReq to StringValue. getRedPointListMsgMethod instead takes a
   * CooperationDocConvReq and returns a StringListValue.
   */
  @kotlin.jvm.JvmStatic
  val getLatestRedPointMsgMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetLatestRedPointMsgMethod()

  /**
   * The only descriptor here whose request and response both come from GyLoginProto.
   */
  @kotlin.jvm.JvmStatic
  val getMeetingDocLoginTokenMethod: io.grpc.MethodDescriptor<GyLoginProto.LoginReq,
          GyLoginProto.LoginRsp>
    get() = DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod()

  /**
   * Same Empty to IntValue pair as the flow variant above, so only the name separates the two
   * queries.
   */
  @kotlin.jvm.JvmStatic
  val getMindUpgradeStateFromCorpConfigMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod()

  /**
   * Empty to FileItemList. The fetch counterpart, getFetchMyDocItemListMethod, returns Empty
   * instead.
   */
  @kotlin.jvm.JvmStatic
  val getMyDocItemListMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          QyDiskProto.FileItemList>
    get() = DocRpcServiceGrpc.getGetMyDocItemListMethod()

  /**
   * Returns SortFileTypeValue, which is also the request type of setMyDocListSortType in the
   * stubs, so a value read here can be passed straight back.
   */
  @kotlin.jvm.JvmStatic
  val getMyDocListSortTypeMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.SortFileTypeValue>
    get() = DocRpcServiceGrpc.getGetMyDocListSortTypeMethod()

  /**
   * StringValue to StringValue, the same pair as the journal URL descriptors.
   */
  @kotlin.jvm.JvmStatic
  val getQrCodeForDocMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.StringValue>
    get() = DocRpcServiceGrpc.getGetQrCodeForDocMethod()

  /**
   * Takes CooperationDocConvReq rather than the MarkRead request used by the neighbouring
   * conversation descriptors, and returns StringListValue.
   */
  @kotlin.jvm.JvmStatic
  val getRedPointListMsgMethod: io.grpc.MethodDescriptor<RpcWedoc.CooperationDocConvReq,
          RpcWedoc.StringListValue>
    get() = DocRpcServiceGrpc.getGetRedPointListMsgMethod()

  /**
   * Returns BoolValue. The matching setter, setShieldForCooperationDocConv in the stubs, takes
   * SwitchCooperationDocConvReq instead of this MarkRead request type.
   */
  @kotlin.jvm.JvmStatic
  val getShieldForCooperationDocConvMethod: io.grpc.MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
          RpcWedoc.BoolValue>
    get() = DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod()

  /**
   * Empty to BoolValue, the same pair as every is-property below from isMeetingAppOpenMethod
   * onward; only their names separate them.
   */
  @kotlin.jvm.JvmStatic
  val getShouldShowTimelineWelcomePageMethod: io.grpc.MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.BoolValue>
    get() = DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod()

  /**
   * StringValue to IntValue, unlike the corp-config upgrade descriptors, which take Empty.
   */
  @kotlin.jvm.JvmStatic
  val getSingleMindOrFlowUpgradeStateRpcMethod: io.grpc.MethodDescriptor<RpcWedoc.StringValue,
          RpcWedoc.IntValue>
    get() = DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod()

  /**
   * LocalSmartSheetTemplateReq to LocalSmartSheetTemplateRsp; the next property has exactly the
   * same pair.
   */
  @kotlin.jvm.JvmStatic
  val getSmartSheetTemplateCacheMethod: io.grpc.MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq,
          WeDocProto.LocalSmartSheetTemplateRsp>
    get() = DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod()

  /**
   * bindService binds this descriptor to the getSmartSheetTemplate overload taking
   * LocalSmartSheetTemplateReq, chosen over the GetSmartSheetTemplateReq overload by these types.
   */
  @kotlin.jvm.JvmStatic
  val getSmartSheetTemplateMethod: io.grpc.MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq,
          WeDocProto.LocalSmartSheetTemplateRsp>
    get() = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod()

  val updateDocFocusStatusRpcMethod: MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp>
    @JvmStatic
    get() = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod()

  /**
   * DocWiki.GenWikiShareCodeReq to GenWikiShareCodeRsp, used by the callback stub's
   * wikiSpaceShare.
   */
  val wikiSpaceShareMethod: MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp>
    @JvmStatic
    get() = DocRpcServiceGrpc.getWikiSpaceShareMethod()

  /**
   * Kotlin keeps an is-prefixed property name as its getter name, so Java calls
   * isDisableDocOfflinePacketRpcMethod(), not getIsDisableDocOfflinePacketRpcMethod(). The method
   * on DocRpcServiceGrpc keeps the get prefix, so the Java names differ between the two classes.
   */
  val isDisableDocOfflinePacketRpcMethod: MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod()

  /**
   * Empty to BoolValue, and the first of a run of is-properties that all share this pair; a
   * swapped getter cannot be caught by the compiler.
   */
  val isMeetingAppOpenMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsMeetingAppOpenMethod()

  /**
   * Under the same is-prefix rule, Java reaches this property as
   * isNewCoopTencentOfficeEnabledMethod().
   */
  val isNewCoopTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod()

  val isPoTypeOfTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod()

  /**
   * Another Empty to BoolValue flag descriptor; like the ones around it, it is read afresh from
   * DocRpcServiceGrpc on each access.
   */
  val isTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod()

  val isTencentOfficeMsgModeEnabledRpcMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod()

  val isTencentOfficeWikiEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod()

  /**
   * isWorkBranchCollectEnableMethod and isWorkBranchDocEnableMethod below differ only by name,
   * both typed Empty to BoolValue.
   */
  val isWorkBranchCollectEnableMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod()

  val isWorkBranchDocEnableMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod()

  /**
   * A stub for issuing RPCs to the DocRpcService service as suspending coroutines.
   */
  @StubFor(DocRpcServiceGrpc::class)
  class DocRpcServiceResultStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractStub<DocRpcServiceResultStub>(channel, callOptions) {
    // AbstractStub calls build whenever one of its with-methods (deadline, executor, compression,
    // interceptors and the like) needs a copy with changed options. Constructing a new
    // DocRpcServiceResultStub keeps that copy typed as this class and leaves the original stub
    // unchanged.
    override fun build(channel: Channel, callOptions: CallOptions): DocRpcServiceResultStub =
        DocRpcServiceResultStub(channel, callOptions)

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkWikiAuth(request: DocWiki.CheckWikiAuthReq): RpcResult<DocWiki.CheckWikiAuthRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckWikiAuthMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addFileToWiki(request: DocWiki.AddFileToWikiReq): RpcResult<DocWiki.AddFileToWikiRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddFileToWikiMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkDocOverCapacity(request: RpcWedoc.CheckDocOverCapacityReq): RpcResult<RpcWedoc.CheckDocOverCapacityResp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckDocOverCapacityMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun convertForwardMessagesWrapperToJsonString(request: RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq):
        RpcResult<RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun convertDocTypeToTopicType(request: RpcWedoc.ConvertDocTypeToTopicTypeReq): RpcResult<RpcWedoc.IntValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkJournalStatisticUrlRpc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun createWedriveFileToDocTask(request: RpcWedoc.CreateWedriveFileToDocTaskReq): RpcResult<RpcWedoc.CreateWedriveFileToDocTaskRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun clearWedriveFileToDocTaskReportMark(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun deleteOneDoc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDeleteOneDocMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun disableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun docApprovePermissions(request: WeDocProto.ApprovePermissionsReq): RpcResult<WeDocProto.ApprovePermissionsRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDocApprovePermissionsMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addPDFConvertTaskByLocalPath(request: RpcWedoc.AddPDFConvertTaskByLocalPathReq): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addPDFConvertTaskByFileId(request: WeDocProto.AddPdfConvertTaskReq): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun cancelPDFConvertTask(request: RpcWedoc.StringListValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCancelPDFConvertTaskMethod(),
        request,
        callOptions,
        Metadata()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun cancelImportWedriveFileToDocTask(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod(),
        request,
        callOptions,
        Metadata()
    )

    // From here the arguments are passed by name, so the names channel, method, request,
    // callOptions and headers must stay equal to the parameter names of ClientCalls.i; the
    // positional calls elsewhere do not depend on them. Both type arguments are Empty, so the
    // RpcResult carries no payload type.
    suspend fun fetchMyDocItemList(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Its result type follows the descriptor's GetApplyPermissionsRsp. The approval side is
    // docApprovePermissions, declared earlier in this stub.
    suspend fun docGetApplyPermissions(request: WeDocProto.GetApplyPermissionsReq): RpcResult<WeDocProto.GetApplyPermissionsRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The request is FetchAndGetDocUpdateMsgListReq. The cache variant,
    // getDocUpdateMsgListCacheRpc further down, takes Empty but yields the same UpdateListRsp, so
    // callers can share result handling.
    suspend fun fetchAndGetDocUpdateMsgListRpc(request: RpcWedoc.FetchAndGetDocUpdateMsgListReq): RpcResult<WeDocProto.UpdateListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // FetchWikiCatalogReq in. The WikiFileInfoListRsp result is the same type the getWikiCatalog
    // and my-join methods below return.
    suspend fun fetchWikiCatalog(request: RpcWedoc.FetchWikiCatalogReq): RpcResult<RpcWedoc.WikiFileInfoListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The callback stub's fetchDocInfo makes the same call with the same descriptor but takes a
    // GrpcCallback typed with DocInfoRsp instead of returning a result.
    suspend fun fetchDocInfo(request: RpcWedoc.FetchDocInfoReq): RpcResult<WeDocProto.DocInfoRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocInfoMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // StringValue request; the response type WWAddDocTplRsp comes from the disk proto package. The
    // server method bound to this descriptor is the generateDocTemplate overload taking
    // StringValue.
    suspend fun generateDocTemplate(request: RpcWedoc.StringValue): RpcResult<QyDiskProto.WWAddDocTplRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Uses the non-cache descriptor getGetColdStartTemplateMethod. getColdStartTemplateCache
    // further down has identical types but a different descriptor, so the method chosen decides
    // which RPC runs.
    suspend fun getColdStartTemplate(request: RpcWedoc.Empty): RpcResult<WeDocProto.LocalColdStartTemplateRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The result wraps FetchDocInfoForCooperationDocConvWithDocIdRsp, which the callback stub
    // delivers through a GrpcCallback of the same type.
    suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq): RpcResult<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Creator variant. The same StringValue sent through genShareLinkForNoCreater reaches a
    // different RPC, because only the descriptor changes.
    suspend fun genShareLinkForCreater(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.GenShareLinkResp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Non-cache discussion call. getDocDiscussDataCache further down has the same request and
    // result types and differs only in its descriptor.
    suspend fun fetchDocDiscussData(request: DocCommentProto.DiscussListReq): RpcResult<DocCommentProto.DiscussListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // DocCheckCollectionTaskReq to DocCheckCollectionTaskRsp; the callback stub has no counterpart
    // for this call.
    suspend fun docCheckCollectionTaskRpc(request: WeDocProto.DocCheckCollectionTaskReq): RpcResult<WeDocProto.DocCheckCollectionTaskRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // FetchWikiSpaceListReq in. getWikiSpaceList further down also yields WikiSpaceListRsp but
    // sends Empty.
    suspend fun fetchWikiSpaceList(request: RpcWedoc.FetchWikiSpaceListReq): RpcResult<DocWiki.WikiSpaceListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Non-creator variant of the share-link call, typed exactly like genShareLinkForCreater.
    suspend fun genShareLinkForNoCreater(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.GenShareLinkResp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Empty in and out. The collection list typed FileItemList comes only from
    // getDocCollectionListCache.
    suspend fun fetchDocCollectionList(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The request and response types spell WeChat while the method and descriptor names spell
    // Wechat; both spellings occur and must be copied exactly.
    suspend fun genInfoForShareToWechatWithSecretAndAuth(request: RpcWedoc.GenInfoForShareWeChatReq): RpcResult<RpcWedoc.GenInfoForShareWeChatRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Empty in, UserConfigRsp out. getUserConfig further down has the same types but its own
    // descriptor.
    suspend fun fetchUserConfig(request: RpcWedoc.Empty): RpcResult<WeDocProto.UserConfigRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchUserConfigMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // DocMemberProto request and response; callers build a DocMemberMgrReq for the call.
    suspend fun docMemberOpt(request: DocMemberProto.DocMemberMgrReq): RpcResult<DocMemberProto.DocMemberMgrRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocMemberOptMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The StringListValue request lets one call carry several strings; the result wraps
    // GetDocDverRsp.
    suspend fun fetchTencentDocDver(request: RpcWedoc.StringListValue): RpcResult<WeDocProto.GetDocDverRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Takes a DocCapacityDetailReq, whereas getDocCapacityDetailRpc further down takes Empty for
    // the same response type.
    suspend fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq): RpcResult<WeDocProto.DocCapacityDetailRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // DocCollectionReq to DocCollectionRsp. Compare fetchDocCollectionList, which carries Empty
    // both ways.
    suspend fun docCollectionOperation(request: WeDocProto.DocCollectionReq): RpcResult<WeDocProto.DocCollectionRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocCollectionOperationMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // DocShareReq to DocShareRsp through the share descriptor; the callback stub's docShareOpt
    // uses the same pair.
    suspend fun docShareOpt(request: WeDocProto.DocShareReq): RpcResult<WeDocProto.DocShareRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocShareOptMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // The only request type in this stub from QyDiskOssLogProto; the result carries
    // RpcWedoc.Empty.
    suspend fun docOssLog(request: QyDiskOssLogProto.WedocOssLogReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocOssLogMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // IntValue request. This is the last call written with named arguments; the calls after it go
    // back to positional form.
    suspend fun genRoomChatTicketRpc(request: RpcWedoc.IntValue): RpcResult<WeDocProto.GenRoomChatTicketRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )

    // Positional arguments again, in the order channel, descriptor, request, call options, fresh
    // Metadata, which matches the named calls above. Maps a FileItem to a QQDocItem.
    suspend fun getDocItemFromFileItem(request: QyDiskProto.FileItem): RpcResult<Tcntdoc.QQDocItem>
        = ClientCalls.i(channel, DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(), request,
        callOptions, Metadata())

    // DocConv in, QQDocItem out, the same result type as getDocItemFromFileItem. Its descriptor is
    // read straight from DocRpcServiceGrpc.getDocUrlToDocItemMethod().
    suspend fun docUrlToDocItem(request: RpcWedoc.DocConv):
        RpcResult<Tcntdoc.QQDocItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getDocUrlToDocItemMethod(), request, callOptions, Metadata())

    // The name spells WiKi with a capital K, matching getWiKiUrlToQQDocWikiLocalInfoMethod. A
    // StringValue in yields a DocWiki.QQDocWikiLocalInfo.
    suspend fun wiKiUrlToQQDocWikiLocalInfo(request: RpcWedoc.StringValue):
        RpcResult<DocWiki.QQDocWikiLocalInfo> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getWiKiUrlToQQDocWikiLocalInfoMethod(), request, callOptions, Metadata())

    // QQDocItem in, FileItem out, the inverse of getDocItemFromFileItem above.
    suspend fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem):
        RpcResult<QyDiskProto.FileItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(), request, callOptions, Metadata())

    // Yields a QQDocItem, the same result type as docUrlToDocItem and getDocItemFromFileItem, so
    // one handler can take all three results.
    suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo):
        RpcResult<Tcntdoc.QQDocItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(), request, callOptions,
        Metadata())

    // Cache counterpart of fetchAndGetDocUpdateMsgListRpc: the same UpdateListRsp result, with
    // Empty as the request.
    suspend fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.UpdateListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(), request, callOptions, Metadata())

    // Empty request; the result is FileItemList, the same type as getMyDocItemList.
    suspend fun getDocCollectionListCache(request: RpcWedoc.Empty):
        RpcResult<QyDiskProto.FileItemList> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(), request, callOptions, Metadata())

    // Same types as fetchDocDiscussData; the descriptor getGetDocDiscussDataCacheMethod is what
    // separates the two calls.
    suspend fun getDocDiscussDataCache(request: DocCommentProto.DiscussListReq):
        RpcResult<DocCommentProto.DiscussListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(), request, callOptions, Metadata())

    // Cache counterpart of getColdStartTemplate, with identical request and result types.
    suspend fun getColdStartTemplateCache(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.LocalColdStartTemplateRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(), request, callOptions, Metadata())

    // Request and response come from WeDocProto and spell ConvId, while the method name spells
    // Convid.
    suspend fun getJournalConvidByTemplateId(request: WeDocProto.GetJournalConvIdReq):
        RpcResult<WeDocProto.GetJournalConvIdRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(), request, callOptions, Metadata())

    // GetImportConvertTaskListReq in, its Rsp out; the callback stub offers the same pair.
    suspend fun getImportConvertTaskList(request: RpcWedoc.GetImportConvertTaskListReq):
        RpcResult<RpcWedoc.GetImportConvertTaskListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetImportConvertTaskListMethod(), request, callOptions, Metadata())

    // The SortFileTypeValue result is also what setMyDocListSortType takes, so a value read here
    // can be sent back unchanged.
    suspend fun getMyDocListSortType(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.SortFileTypeValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(), request, callOptions, Metadata())

    // StringValue both ways; getQrCodeForDoc and checkJournalStatisticUrlRpc have the same shape.
    suspend fun getJournalTransfromUrl(request: RpcWedoc.StringValue):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(), request, callOptions, Metadata())

    // Empty request, FileItemList result. fetchMyDocItemList above returns Empty instead.
    suspend fun getMyDocItemList(request: RpcWedoc.Empty): RpcResult<QyDiskProto.FileItemList> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetMyDocItemListMethod(), request, callOptions,
        Metadata())

    // Empty request; the result is IntValue, as with getMindUpgradeStateFromCorpConfig next.
    suspend fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(), request, callOptions,
        Metadata())

    // Same types as the flow variant above; the descriptor decides which state is asked for.
    suspend fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(), request, callOptions,
        Metadata())

    // GetDocWorklogUrlWithEnterSourceReq in, StringValue out; the callback stub declares the same
    // pair.
    suspend fun getDocWorklogUrlWithEnterSource(request: RpcWedoc.GetDocWorklogUrlWithEnterSourceReq):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(), request, callOptions,
        Metadata())

    // Takes MarkReadForCooperationDocConvReq, the request shared with the unread-count, shield and
    // top queries and with hideCooperationDocConv and markReadForCooperationDocConv.
    suspend fun getLatestRedPointMsg(request: RpcWedoc.MarkReadForCooperationDocConvReq):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(), request, callOptions, Metadata())

    // The request type spells Msg twice (GetDocConvMsgMsgListReq); the result is a
    // StringListValue.
    suspend fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgMsgListReq):
        RpcResult<RpcWedoc.StringListValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(), request, callOptions, Metadata())

    // The only call here with GyLoginProto types. The line break inside the result's type argument
    // is layout only.
    suspend fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq): RpcResult<
        GyLoginProto.LoginRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(), request, callOptions, Metadata())

    // Shares the MarkRead request type with getLatestRedPointMsg but returns IntValue.
    suspend fun getCooperationDocConvUnreadCount(request: RpcWedoc.MarkReadForCooperationDocConvReq):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(), request, callOptions,
        Metadata())

    // WeDocProto request and response for the form-info call.
    suspend fun getFormInfo(request: WeDocProto.GetFormInfoReq):
        RpcResult<WeDocProto.GetFormInfoRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFormInfoMethod(), request, callOptions, Metadata())

    // Empty-request capacity query. fetchDocCapacityDetailRpc above needs a DocCapacityDetailReq
    // for the same result type.
    suspend fun getDocCapacityDetailRpc(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.DocCapacityDetailRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(), request, callOptions, Metadata())

    // GetDocListReq to GetDocListResp, the same pair as the callback stub's getDocList.
    suspend fun getDocList(request: RpcWedoc.GetDocListReq): RpcResult<RpcWedoc.GetDocListResp> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetDocListMethod(), request, callOptions,
        Metadata())

    // StringValue both ways, like getJournalTransfromUrl.
    suspend fun getQrCodeForDoc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.StringValue> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetQrCodeForDocMethod(), request, callOptions,
        Metadata())

    /**
     * Every call passes the stub's own channel and callOptions, so options set on this stub apply
     * to all calls it makes. Each call also gets a newly created Metadata(), so no call shares that
     * instance with another.
     */
    public suspend fun getRedPointListMsg(request: RpcWedoc.CooperationDocConvReq): RpcResult<RpcWedoc.StringListValue> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // public is already the default visibility, so the explicit modifier changes nothing, and the
    // break after suspend is only for width. The call returns BoolValue for a MarkRead request.
    public suspend
        fun getShieldForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.BoolValue>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Empty to BoolValue, the same shape as most is-queries below.
    public suspend fun getShouldShowTimelineWelcomePage(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // StringValue request, IntValue result. The corp-config upgrade queries give the same result
    // type but take Empty.
    public suspend
        fun getSingleMindOrFlowUpgradeStateRpc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.IntValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Non-cache smart sheet template call; getSmartSheetTemplateCache next has the same types and
    // another descriptor.
    public suspend fun getSmartSheetTemplate(request: WeDocProto.LocalSmartSheetTemplateReq):
        RpcResult<WeDocProto.LocalSmartSheetTemplateRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Cache variant; only the descriptor getGetSmartSheetTemplateCacheMethod differs from
    // getSmartSheetTemplate.
    public suspend
        fun getSmartSheetTemplateCache(request: WeDocProto.LocalSmartSheetTemplateReq): RpcResult<WeDocProto.LocalSmartSheetTemplateRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // StringValue in; the result is a dedicated RpcWedoc value type rather than StringValue or
    // IntValue.
    public suspend fun getTencentOfficeTypeByUrl(request: RpcWedoc.StringValue):
        RpcResult<RpcWedoc.TencentOfficeTypeValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Returns BoolValue for a MarkRead request. The matching setter, setTopForCooperationDocConv,
    // takes SwitchCooperationDocConvReq.
    public suspend
        fun getTopForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.BoolValue>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Uses DocRpcServiceGrpc.getGetUserConfigMethod(). fetchUserConfig has the same Empty to
    // UserConfigRsp types but another descriptor.
    public suspend fun getUserConfig(request: RpcWedoc.Empty): RpcResult<WeDocProto.UserConfigRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetUserConfigMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // GetWedriveFileToDocTaskResultReq in, its Rsp out. createWedriveFileToDocTask is the call
    // that takes the Create request.
    public suspend
        fun getWedriveFileToDocTaskResult(request: RpcWedoc.GetWedriveFileToDocTaskResultReq):
        RpcResult<RpcWedoc.GetWedriveFileToDocTaskResultRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // StringValue in; the result is WikiFileInfoListRsp, the type shared by every catalog query in
    // this stub.
    public suspend fun getWikiCatalogByFatherId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Same types as getWikiCatalogByFatherId; the descriptor is the only difference.
    public suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // GetWikiCatalogToNodeReq request, with the same result type as the other catalog calls.
    public suspend
        fun getWikiCatalogToNode(request: RpcWedoc.GetWikiCatalogToNodeReq): RpcResult<RpcWedoc.WikiFileInfoListRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // DocWiki request and response. RPC is upper case in both the method name and the descriptor
    // getter.
    public suspend fun getWikiFileInfoRPC(request: DocWiki.GetWikiFileInfoReq):
        RpcResult<DocWiki.GetWikiFileInfoRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // StringValue to WikiFileInfoListRsp, the third catalog-shaped call that takes a bare
    // StringValue.
    public suspend
        fun getWikiMyJoinListBySpaceId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Returns a DocWiki.WikiSpaceInfo, the type getFakeQQDocItemFromWikiSpaceInfo accepts, so the
    // result can be passed straight on.
    public suspend fun getWikiSpaceInfoCache(request: RpcWedoc.StringValue): RpcResult<DocWiki.WikiSpaceInfo>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Empty request. fetchWikiSpaceList above takes FetchWikiSpaceListReq for the same
    // WikiSpaceListRsp.
    public suspend fun getWikiSpaceList(request: RpcWedoc.Empty): RpcResult<DocWiki.WikiSpaceListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceListMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // GetWikiSpaceMemberCountReq to its Rsp.
    public suspend
        fun getWikiSpaceMemberCount(request: RpcWedoc.GetWikiSpaceMemberCountReq): RpcResult<RpcWedoc.GetWikiSpaceMemberCountRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // MarkRead request with an Empty result, the same shape as markReadForCooperationDocConv
    // further down.
    public suspend
        fun hideCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.Empty>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getHideCooperationDocConvMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Sends the same DocOfflinePacketReq type as disableDocOfflinePacketRpc but returns BoolValue.
    public suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq):
        RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Empty to BoolValue.
    public suspend fun isMeetingAppOpen(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsMeetingAppOpenMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Empty to BoolValue, typed like the other flag queries nearby.
    public suspend
        fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod(),
      request,
      callOptions,
      Metadata(),
    )

    // Another Empty to BoolValue flag query; the descriptor name is the only thing selecting the
    // RPC.
    public suspend
        fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod(),
      request,
      callOptions,
      Metadata(),
    )

    /**
     * Every method below follows one pattern: the DocRpcServiceGrpc getter supplies the method
     * descriptor, and the request and response types declared here must agree with it. A fresh
     * Metadata() is created for each call and is never shared between calls. A new RPC needs a new
     * getter paired with matching types.
     */
    suspend fun isTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod(),
            request,
            callOptions,
            Metadata()
    )

    // The deeper indentation of the arguments is layout only; this is the same positional call
    // form. Empty to BoolValue.
    suspend fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty to BoolValue, with its own descriptor from DocRpcServiceGrpc.
    suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Same types as isWorkBranchDocEnable next, so only the name chooses the RPC.
    suspend fun isWorkBranchCollectEnable(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty to BoolValue.
    suspend fun isWorkBranchDocEnable(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways. markTimelineWelcomePageAnyButtonClicked and
    // maybeMarkDocTabFirstTimeClickedRpc below have the same shape, so only the name chooses the
    // RPC.
    suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // MarkRead request, Empty result.
    suspend fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways.
    suspend fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways, like the two mark calls above.
    suspend fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Uses Tcntdoc model types, SetNotifyScopeReq to SetNotifyScopeRsp. The read side,
    // queryDocNotifyScope, sends a StringValue.
    suspend fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq): RpcResult<Tcntdoc.SetNotifyScopeRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getModifyDocNotifyScopeMethod(),
            request,
            callOptions,
            Metadata()
    )

    // DocWiki MoveToOtherWikiReq to its Rsp.
    suspend fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq): RpcResult<DocWiki.MoveToOtherWikiRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMoveDocToOtherWikiMethod(),
            request,
            callOptions,
            Metadata()
    )

    // WeDocProto.DocMgrReq to DocMgrRsp.
    suspend fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq): RpcResult<WeDocProto.DocMgrRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways.
    suspend fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways. The fetch and cache update-list calls above return UpdateListRsp instead.
    suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod(),
            request,
            callOptions,
            Metadata()
    )

    // The result type Tcntdoc.getNotifyScopeRsp starts with a lower-case letter, unlike most
    // message names, and must be written that way.
    suspend fun queryDocNotifyScope(request: RpcWedoc.StringValue): RpcResult<Tcntdoc.getNotifyScopeRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getQueryDocNotifyScopeMethod(),
            request,
            callOptions,
            Metadata()
    )

    // DocCommentProto ReadMessageReq to ReadMessageRsp.
    suspend fun readMessageOpt(request: DocCommentProto.ReadMessageReq): RpcResult<DocCommentProto.ReadMessageRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getReadMessageOptMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Empty both ways.
    suspend fun reportDocTabLaunch(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getReportDocTabLaunchMethod(),
            request,
            callOptions,
            Metadata()
    )

    // RetryPDFConvertTaskReq with an Empty result; the add and cancel PDF calls above use other
    // request types.
    suspend fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getRetryPDFConvertTaskMethod(),
            request,
            callOptions,
            Metadata()
    )

    // SearchDocReq to SearchDocResp.
    suspend fun searchDoc(request: RpcWedoc.SearchDocReq): RpcResult<RpcWedoc.SearchDocResp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSearchDocMethod(),
            request,
            callOptions,
            Metadata()
    )

    // SearchWeworkUserReq to SearchWeworkUserResp.
    suspend fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq): RpcResult<RpcWedoc.SearchWeworkUserResp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSearchWeworkUserMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Takes the SortFileTypeValue that getMyDocListSortType returns.
    suspend fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetMyDocListSortTypeMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Takes SwitchCooperationDocConvReq. getShieldForCooperationDocConv reads the matching flag
    // with a MarkRead request.
    suspend fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod(),
            request,
            callOptions,
            Metadata()
    )

    // Last method of the suspend stub. It takes the same request type as
    // setShieldForCooperationDocConv but uses a different descriptor.
    suspend fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod(),
            request,
            callOptions,
            Metadata()
    )
  }

  // Callback stub: each method starts one gRPC call through ClientCalls and
  // delivers the response to the given callback.
  @StubFor(DocRpcServiceGrpc::class)
  class DocRpcServiceCallBackStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractStub<DocRpcServiceCallBackStub>(channel, callOptions) {

      // ==============================
      // FetchDocInfo
      //
      // 获取文档信息
      // ==============================
      fun fetchDocInfo(request: RpcWedoc.FetchDocInfoReq, callback: GrpcCallback<WeDocProto.DocInfoRsp>) {
          // Every method below has this same shape; only the descriptor getter and the request
          // and callback types change. channel and callOptions are read from this stub when the
          // call is made, so options set on the stub apply to each call made through it. The
          // method returns Unit, so the response reaches the caller only through callback. A new
          // Metadata is built for every call, so none is shared between calls.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchDocInfoMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }


      // ==============================
      // FetchMyDocItemList
      //
      // 获取我的文档列表
      // ==============================
      fun fetchMyDocItemList(
          request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>
      ) {
          // The callback's type argument is Empty, so no list data arrives through it.
          // getMyDocItemList further down takes a callback typed with FileItemList.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // DocShareOpt
      //
      // 文档分享操作
      // ==============================
      fun docShareOpt(
          request: WeDocProto.DocShareReq, callback: GrpcCallback<WeDocProto.DocShareRsp>
      ) {
          // Here this.channel and this.callOptions are read when the method runs. A copy made
          // through withDeadlineAfter or a similar method passes its own options here.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getDocShareOptMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // DocOssLog
      //
      // 上报 OSS 日志
      // ==============================
      fun docOssLog(
          request: QyDiskOssLogProto.WedocOssLogReq, callback: GrpcCallback<RpcWedoc.Empty>
      ) {
          // The request type comes from QyDiskOssLogProto; the callback is typed with
          // RpcWedoc.Empty.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getDocOssLogMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GenerateDocTemplate
      //
      // 生成文档模板
      // ==============================
      fun generateDocTemplate(
          request: RpcWedoc.StringValue, callback: GrpcCallback<QyDiskProto.WWAddDocTplRsp>
      ) {
          // StringValue request; the callback is typed with the disk proto's WWAddDocTplRsp,
          // matching the descriptor's response type.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // DocMemberOpt
      //
      // 文档成员管理
      // ==============================
      fun docMemberOpt(
          request: DocMemberProto.DocMemberMgrReq, callback: GrpcCallback<DocMemberProto.DocMemberMgrRsp>
      ) {
          // DocMemberProto request, and a callback typed with DocMemberMgrRsp.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getDocMemberOptMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchDocCapacityDetailRpc
      //
      // 获取文档容量详情
      // ==============================
      fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq, callback: GrpcCallback<WeDocProto.DocCapacityDetailRsp>) {
          // Needs a DocCapacityDetailReq. getDocCapacityDetailRpc further down sends Empty for a
          // callback of the same response type.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GetColdStartTemplate
      //
      // 获取冷启动的模板
      // ==============================
      fun getColdStartTemplate(
          request: RpcWedoc.Empty, callback: GrpcCallback<WeDocProto.LocalColdStartTemplateRsp>
      ) {
          // Non-cache descriptor. getColdStartTemplateCache further down has the same types and a
          // different descriptor.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GetApplyPermissions
      //
      // 获取申请权限信息
      // ==============================
      fun docGetApplyPermissions(
          request: WeDocProto.GetApplyPermissionsReq, callback: GrpcCallback<WeDocProto.GetApplyPermissionsRsp>
      ) {
          // The method name adds a doc prefix to the GetApplyPermissions heading above it; the
          // descriptor getter is getDocGetApplyPermissionsMethod.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getDocGetApplyPermissionsMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchUserConfig
      //
      // 获取文档用户配置
      // ==============================
      fun fetchUserConfig(
          request: RpcWedoc.Empty, callback: GrpcCallback<WeDocProto.UserConfigRsp>
      ) {
          // Empty request, a callback typed with UserConfigRsp. The suspend stub's getUserConfig
          // uses another descriptor with these types.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchUserConfigMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchDocInfoForCooperationDocConvWithDocId
      //
      // 获取会话关联的协作文档信息
      // ==============================
      fun fetchDocInfoForCooperationDocConvWithDocId(
          request: RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
          callback: GrpcCallback<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp>
      ) {
          // The parameters are split over lines only for width; the callback type argument must
          // match the descriptor's response, FetchDocInfoForCooperationDocConvWithDocIdRsp.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GenRoomChatTicketRpc
      //
      // 生成群聊票据
      // ==============================
      fun genRoomChatTicketRpc(
          request: RpcWedoc.IntValue, callback: GrpcCallback<WeDocProto.GenRoomChatTicketRsp>
      ) {
          // IntValue request, and a callback typed with GenRoomChatTicketRsp.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchDocDiscussData
      //
      // 获取文档讨论列表
      // ==============================
      fun fetchDocDiscussData(
          request: DocCommentProto.DiscussListReq, callback: GrpcCallback<DocCommentProto.DiscussListRsp>
      ) {
          // Non-cache discussion call; getDocDiscussDataCache further down takes the same request
          // and callback types.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchTencentDocDver
      //
      // 获取腾讯文档的 dver 信息
      // ==============================
      fun fetchTencentDocDver(
          request: RpcWedoc.StringListValue, callback: GrpcCallback<WeDocProto.GetDocDverRsp>
      ) {
          // A StringListValue request lets one call carry several strings.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchAndGetDocUpdateMsgListRpc
      //
      // 拉取文档更新消息列表
      // ==============================
      fun fetchAndGetDocUpdateMsgListRpc(
          request: RpcWedoc.FetchAndGetDocUpdateMsgListReq, callback: GrpcCallback<WeDocProto.UpdateListRsp>
      ) {
          // Same UpdateListRsp callback type as getDocUpdateMsgListCacheRpc, which sends Empty
          // instead.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchDocCollectionList
      //
      // 获取文档收藏列表
      // ==============================
      fun fetchDocCollectionList(
          request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>
      ) {
          // Empty request and an Empty-typed callback. The FileItemList-typed collection list is
          // delivered only through getDocCollectionListCache.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // DocCollectionOperation
      //
      // 文档收藏操作
      // ==============================
      fun docCollectionOperation(
          request: WeDocProto.DocCollectionReq, callback: GrpcCallback<WeDocProto.DocCollectionRsp>
      ) {
          // DocCollectionReq, with a callback typed DocCollectionRsp.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getDocCollectionOperationMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchWikiSpaceList
      //
      // 拉取知识库列表
      // ==============================
      fun fetchWikiSpaceList(
          request: RpcWedoc.FetchWikiSpaceListReq, callback: GrpcCallback<DocWiki.WikiSpaceListRsp>
      ) {
          // FetchWikiSpaceListReq. getWikiSpaceList further down sends Empty for the same
          // WikiSpaceListRsp callback type.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // FetchWikiCatalog
      //
      // 拉取知识库目录
      // ==============================
      fun fetchWikiCatalog(
          request: RpcWedoc.FetchWikiCatalogReq, callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
      ) {
          // The callback type WikiFileInfoListRsp is shared with every catalog call further down.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GenShareLinkForNoCreater
      //
      // 为非创建者生成分享链接
      // ==============================
      fun genShareLinkForNoCreater(
          request: RpcWedoc.StringValue, callback: GrpcCallback<RpcWedoc.GenShareLinkResp>
      ) {
          // Non-creator variant, typed exactly like genShareLinkForCreater next.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GenShareLinkForCreater
      //
      // 为创建者生成分享链接
      // ==============================
      fun genShareLinkForCreater(
          request: RpcWedoc.StringValue, callback: GrpcCallback<RpcWedoc.GenShareLinkResp>
      ) {
          // Same StringValue request and GenShareLinkResp callback as the non-creator call; only
          // the descriptor differs.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      // ==============================
      // GenInfoForShareToWechatWithSecretAndAuth
      //
      // 获取分享给微信的信息（带加密参数，以及权限相关）
      // ==============================
      fun genInfoForShareToWechatWithSecretAndAuth(
          request: RpcWedoc.GenInfoForShareWeChatReq, callback: GrpcCallback<RpcWedoc.GenInfoForShareWeChatRsp>
      ) {
          // The request and response types spell WeChat while the method and getter spell Wechat.
          ClientCalls.h(
                          this.channel,
                          DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
                          request,
                          this.callOptions,
                          Metadata(),
                          callback
                  )
      }

      /**
       * Without this., channel and callOptions still resolve to AbstractStub's getters, so this
       * call reads the same values as the methods above.
       */
      fun getDocList(request: RpcWedoc.GetDocListReq, callback: GrpcCallback<RpcWedoc.GetDocListResp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Empty request; the callback is typed with FileItemList, unlike fetchMyDocItemList, whose
       * callback is typed Empty.
       */
      fun getMyDocItemList(request: RpcWedoc.Empty, callback: GrpcCallback<QyDiskProto.FileItemList>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetMyDocItemListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * FileItem request; the callback is typed with QQDocItem.
       */
      fun getDocItemFromFileItem(request: QyDiskProto.FileItem, callback: GrpcCallback<Tcntdoc.QQDocItem>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * The inverse of getDocItemFromFileItem: a QQDocItem request and a FileItem callback.
       */
      fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem, callback: GrpcCallback<QyDiskProto.FileItem>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * WikiSpaceInfo request; the callback is typed with QQDocItem, like getDocItemFromFileItem.
       */
      fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo, callback: GrpcCallback<Tcntdoc.QQDocItem>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Cache descriptor; getColdStartTemplate above has the same types.
       */
      fun getColdStartTemplateCache(request: RpcWedoc.Empty, callback: GrpcCallback<WeDocProto.LocalColdStartTemplateRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * GetDocWorklogUrlWithEnterSourceReq request and a StringValue callback.
       */
      fun getDocWorklogUrlWithEnterSource(request: RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
          callback: GrpcCallback<RpcWedoc.StringValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Empty request, IntValue callback, the same as the flow variant next.
       */
      fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.IntValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Same types as getMindUpgradeStateFromCorpConfig above; only the descriptor differs.
       */
      fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.IntValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * GetImportConvertTaskListReq with a callback typed GetImportConvertTaskListRsp.
       */
      fun getImportConvertTaskList(request: RpcWedoc.GetImportConvertTaskListReq,
          callback: GrpcCallback<RpcWedoc.GetImportConvertTaskListRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetImportConvertTaskListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Request type spells Msg twice; the callback is typed with StringListValue.
       */
      fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgMsgListReq, callback: GrpcCallback<RpcWedoc.StringListValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * WeDocProto request and a GetJournalConvIdRsp callback; the method name spells Convid.
       */
      fun getJournalConvidByTemplateId(request: WeDocProto.GetJournalConvIdReq, callback: GrpcCallback<WeDocProto.GetJournalConvIdRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Transfrom spelling as elsewhere; StringValue both ways.
       */
      fun getJournalTransfromUrl(request: RpcWedoc.StringValue, callback: GrpcCallback<RpcWedoc.StringValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Empty request. fetchAndGetDocUpdateMsgListRpc above takes a typed request for the same
       * UpdateListRsp callback.
       */
      fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Empty, callback: GrpcCallback<WeDocProto.UpdateListRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Empty request for the same DocCapacityDetailRsp callback type as
       * fetchDocCapacityDetailRpc.
       */
      fun getDocCapacityDetailRpc(request: RpcWedoc.Empty, callback: GrpcCallback<WeDocProto.DocCapacityDetailRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Cache descriptor; fetchDocDiscussData above has the same types.
       */
      fun getDocDiscussDataCache(request: DocCommentProto.DiscussListReq, callback: GrpcCallback<DocCommentProto.DiscussListRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * GyLoginProto request and callback types.
       */
      fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq, callback: GrpcCallback<GyLoginProto.LoginRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * MarkRead request with a StringValue callback.
       */
      fun getLatestRedPointMsg(request: RpcWedoc.MarkReadForCooperationDocConvReq, callback: GrpcCallback<RpcWedoc.StringValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Same MarkRead request type, with an IntValue callback.
       */
      fun getCooperationDocConvUnreadCount(request: RpcWedoc.MarkReadForCooperationDocConvReq,
          callback: GrpcCallback<RpcWedoc.IntValue>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Empty request with a FileItemList callback, the same types as getMyDocItemList.
       */
      fun getDocCollectionListCache(request: RpcWedoc.Empty, callback: GrpcCallback<QyDiskProto.FileItemList>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * WeDocProto request and a GetFormInfoRsp callback.
       */
      fun getFormInfo(request: WeDocProto.GetFormInfoReq, callback: GrpcCallback<WeDocProto.GetFormInfoRsp>) {
        ClientCalls.h(
            channel,
            DocRpcServiceGrpc.getGetFormInfoMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
      }

      /**
       * Expression body with an explicit Unit return type, and a fully qualified reference to the
       * same ClientCalls class imported at the top. The trailing comma after callback is allowed
       * in Kotlin and changes nothing.
       */
      fun getMyDocListSortType(
        request: RpcWedoc.Empty,
        callback: GrpcCallback<RpcWedoc.SortFileTypeValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * StringValue both ways; the fully qualified name changes nothing about which class is used.
       */
      fun getQrCodeForDoc(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.StringValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetQrCodeForDocMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * CooperationDocConvReq request with a StringListValue callback.
       */
      fun getRedPointListMsg(
        request: RpcWedoc.CooperationDocConvReq,
        callback: GrpcCallback<RpcWedoc.StringListValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * MarkRead request with a BoolValue callback; setShieldForCooperationDocConv further down is
       * the setter.
       */
      fun getShieldForCooperationDocConv(
        request: RpcWedoc.MarkReadForCooperationDocConvReq,
        callback: GrpcCallback<RpcWedoc.BoolValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Empty request, BoolValue callback.
       */
      fun getShouldShowTimelineWelcomePage(
        request: RpcWedoc.Empty,
        callback: GrpcCallback<RpcWedoc.BoolValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * StringValue request, IntValue callback.
       */
      fun getSingleMindOrFlowUpgradeStateRpc(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.IntValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Non-cache descriptor; the next method has identical types.
       */
      fun getSmartSheetTemplate(
        request: WeDocProto.LocalSmartSheetTemplateReq,
        callback: GrpcCallback<WeDocProto.LocalSmartSheetTemplateRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Cache descriptor for the smart sheet template call.
       */
      fun getSmartSheetTemplateCache(
        request: WeDocProto.LocalSmartSheetTemplateReq,
        callback: GrpcCallback<WeDocProto.LocalSmartSheetTemplateRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * StringValue request; the callback is typed with a dedicated RpcWedoc value type.
       */
      fun getTencentOfficeTypeByUrl(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.TencentOfficeTypeValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * MarkRead request, BoolValue callback; setTopForCooperationDocConv further down takes a
       * SwitchCooperationDocConvReq.
       */
      fun getTopForCooperationDocConv(
        request: RpcWedoc.MarkReadForCooperationDocConvReq,
        callback: GrpcCallback<RpcWedoc.BoolValue>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Uses getGetUserConfigMethod, distinct from fetchUserConfig's descriptor despite identical
       * types.
       */
      fun getUserConfig(
        request: RpcWedoc.Empty,
        callback: GrpcCallback<WeDocProto.UserConfigRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetUserConfigMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * GetWedriveFileToDocTaskResultReq with its Rsp callback.
       */
      fun getWedriveFileToDocTaskResult(
        request: RpcWedoc.GetWedriveFileToDocTaskResultReq,
        callback: GrpcCallback<RpcWedoc.GetWedriveFileToDocTaskResultRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * StringValue request, WikiFileInfoListRsp callback.
       */
      fun getWikiCatalogByFatherId(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Same types as getWikiCatalogByFatherId above.
       */
      fun getWikiCatalogBySpaceId(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * GetWikiCatalogToNodeReq with the shared catalog callback type.
       */
      fun getWikiCatalogToNode(
        request: RpcWedoc.GetWikiCatalogToNodeReq,
        callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * DocWiki request and callback types.
       */
      fun getWikiFileInfoRPC(
        request: DocWiki.GetWikiFileInfoReq,
        callback: GrpcCallback<DocWiki.GetWikiFileInfoRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * StringValue request with the shared catalog callback type.
       */
      fun getWikiMyJoinListBySpaceId(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * The callback is typed with the DocWiki.WikiSpaceInfo message itself.
       */
      fun getWikiSpaceInfoCache(
        request: RpcWedoc.StringValue,
        callback: GrpcCallback<DocWiki.WikiSpaceInfo>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * Empty request, WikiSpaceListRsp callback.
       */
      fun getWikiSpaceList(
        request: RpcWedoc.Empty,
        callback: GrpcCallback<DocWiki.WikiSpaceListRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiSpaceListMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * GetWikiSpaceMemberCountReq with its Rsp callback.
       */
      fun getWikiSpaceMemberCount(
        request: RpcWedoc.GetWikiSpaceMemberCountReq,
        callback: GrpcCallback<RpcWedoc.GetWikiSpaceMemberCountRsp>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      /**
       * MarkRead request with an Empty callback.
       */
      fun hideCooperationDocConv(
        request: RpcWedoc.MarkReadForCooperationDocConvReq,
        callback: GrpcCallback<RpcWedoc.Empty>
      ): Unit =
        io.grpc.kotlin.extern.ClientCalls.h(
          channel,
          DocRpcServiceGrpc.getHideCooperationDocConvMethod(),
          request,
          callOptions,
          Metadata(),
          callback,
      )

      fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          // getChannel() and getCallOptions() are the Java getters behind the channel and
          // callOptions properties used above, so both spellings read the same values.
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod(),
          request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty request, BoolValue callback.
       */
      fun isMeetingAppOpen(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsMeetingAppOpenMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Another Empty to BoolValue flag query.
       */
      fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty to BoolValue; the descriptor name is the only thing selecting the RPC.
       */
      fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty request, BoolValue callback.
       */
      fun isTencentOfficeEnabled(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty to BoolValue, typed like its neighbours.
       */
      fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty to BoolValue.
       */
      fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Same types as isWorkBranchDocEnable next.
       */
      fun isWorkBranchCollectEnable(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty request, BoolValue callback.
       */
      fun isWorkBranchDocEnable(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * The opening brace sits on its own line, which is layout only. Empty both ways.
       */
      fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>)
              {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * MarkRead request with an Empty callback.
       */
      fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq,
              callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty both ways, like markDocTabWelcomePageShowRpc above.
       */
      fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty both ways.
       */
      fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Tcntdoc SetNotifyScopeReq with a SetNotifyScopeRsp callback.
       */
      fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq,
              callback: GrpcCallback<Tcntdoc.SetNotifyScopeRsp>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getModifyDocNotifyScopeMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * DocWiki MoveToOtherWikiReq with its Rsp callback.
       */
      fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq,
              callback: GrpcCallback<DocWiki.MoveToOtherWikiRsp>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMoveDocToOtherWikiMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * The line break inside the callback parameter is layout only. DocMgrReq to DocMgrRsp.
       */
      fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq, callback:
              GrpcCallback<WeDocProto.DocMgrRsp>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty both ways.
       */
      fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty both ways.
       */
      fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty,
              callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod(),
                  request, getCallOptions(), Metadata(), callback)
      }

      /**
       * The callback's type argument is Tcntdoc.getNotifyScopeRsp, with a lower-case first letter.
       */
      fun queryDocNotifyScope(request: RpcWedoc.StringValue,
              callback: GrpcCallback<Tcntdoc.getNotifyScopeRsp>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getQueryDocNotifyScopeMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * DocCommentProto ReadMessageReq with a ReadMessageRsp callback.
       */
      fun readMessageOpt(request: DocCommentProto.ReadMessageReq,
              callback: GrpcCallback<DocCommentProto.ReadMessageRsp>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getReadMessageOptMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Empty both ways.
       */
      fun reportDocTabLaunch(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(getChannel(), DocRpcServiceGrpc.getReportDocTabLaunchMethod(), request,
                  getCallOptions(), Metadata(), callback)
      }

      /**
       * Sits among the methods but serves the same purpose as build in the suspend stub:
       * AbstractStub's with-methods call it to make a reconfigured copy typed as
       * DocRpcServiceCallBackStub.
       */
      override fun build(channel: Channel, callOptions: CallOptions): DocRpcServiceCallBackStub = DocRpcServiceCallBackStub(channel, callOptions)

      /**
       * Each call passes a new Metadata() object, so no header set is shared between calls.
       * The method descriptor from DocRpcServiceGrpc must have the same request and response
       * types as this signature, and the callback's type argument is the response type.
       */
      fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq, callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getRetryPDFConvertTaskMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * SearchDocReq with a SearchDocResp callback.
       */
      fun searchDoc(request: RpcWedoc.SearchDocReq, callback: GrpcCallback<RpcWedoc.SearchDocResp>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getSearchDocMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * SearchWeworkUserReq with a SearchWeworkUserResp callback.
       */
      fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq, callback: GrpcCallback<RpcWedoc.SearchWeworkUserResp>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getSearchWeworkUserMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * Sends the SortFileTypeValue that getMyDocListSortType delivers.
       */
      fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue, callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getSetMyDocListSortTypeMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * SwitchCooperationDocConvReq with an Empty callback.
       */
      fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq, callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * Same request type as setShieldForCooperationDocConv, with another descriptor.
       */
      fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq, callback: GrpcCallback<RpcWedoc.Empty>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * ShouldAutoShowDiscussPanelReq with a BoolValue callback.
       */
      fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq, callback: GrpcCallback<RpcWedoc.BoolValue>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * WeDocProto TimelineModeReq with a TimelineModeRsp callback.
       */
      fun timeLineModeFunc(request: WeDocProto.TimelineModeReq, callback: GrpcCallback<WeDocProto.TimelineModeRsp>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getTimeLineModeFuncMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * FocusUpdateReq with a FocusUpdateRsp callback, the pair of updateDocFocusStatusRpcMethod
       * in the object.
       */
      fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq, callback: GrpcCallback<WeDocProto.FocusUpdateRsp>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod(), request, callOptions, Metadata(), callback
          )
      }

      /**
       * Last callback method; DocWiki GenWikiShareCodeReq with a GenWikiShareCodeRsp callback.
       */
      fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq, callback: GrpcCallback<DocWiki.GenWikiShareCodeRsp>) {
          ClientCalls.h(
              channel, DocRpcServiceGrpc.getWikiSpaceShareMethod(), request, callOptions, Metadata(), callback
          )
      }
  }

  /**
 * Server base for tcntdoc.DocRpcService; every method not overridden fails with an unimplemented status.
 */
  abstract class DocRpcServiceCoroutineImplBase(
    context: CoroutineContext =  EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(context) {

      /**
       * A subclass supplies the response by overriding. Otherwise the call throws StatusException
       * with UNIMPLEMENTED, and gRPC reports that status to the client. bindService below adds
       * only the methods written with asException(), so this group and the methods declared after
       * bindService are not in the definition it builds.
       */
      open suspend fun addFileToWiki(req: DocWiki.AddFileToWikiReq): DocWiki.AddFileToWikiRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.AddFileToWiki is unimplemented"))
      /**
       * Takes WeDocProto.AddPdfConvertTaskReq. The overload near the end takes
       * AddPDFConvertTaskByFileIdReq, and an override must name the one it replaces.
       */
      open suspend fun addPDFConvertTaskByFileId(req: WeDocProto.AddPdfConvertTaskReq): RpcWedoc.StringValue =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.AddPDFConvertTaskByFileId is unimplemented"))
      /**
       * Declared once, with RpcWedoc.AddPDFConvertTaskByLocalPathReq; there is no overload to
       * confuse it with.
       */
      open suspend fun addPDFConvertTaskByLocalPath(req: RpcWedoc.AddPDFConvertTaskByLocalPathReq): RpcWedoc.StringValue =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.AddPDFConvertTaskByLocalPath is unimplemented"))
      /**
       * The parameter is named value rather than req. An override may rename it, with a compiler
       * warning, and named-argument callers then follow the declaration they call through.
       */
      open suspend fun cancelImportWedriveFileToDocTask(value: RpcWedoc.StringValue): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CancelImportWedriveFileToDocTask is unimplemented"))
      /**
 * 取消PDF导出任务
 */
      open suspend fun cancelPDFConvertTask(value: RpcWedoc.StringListValue): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CancelPDFConvertTask is unimplemented"))
      /**
 * 检查文据是否超过容量
 */
      open suspend fun checkDocOverCapacity(req: RpcWedoc.CheckDocOverCapacityReq): RpcWedoc.CheckDocOverCapacityResp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CheckDocOverCapacity is unimplemented"))
      /**
       * Overloaded near the end by a version taking CheckJournalStatisticUrlRpcReq. Overriding
       * this StringValue form leaves the other one throwing.
       */
      open suspend fun checkJournalStatisticUrlRpc(value: RpcWedoc.StringValue): RpcWedoc.StringValue =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CheckJournalStatisticUrlRpc is unimplemented"))
      /**
       * DocWiki request and response; declared only once in this class.
       */
      open suspend fun checkWikiAuth(req: DocWiki.CheckWikiAuthReq): DocWiki.CheckWikiAuthRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CheckWikiAuth is unimplemented"))
      /**
       * The parameter is named empty. The later overload takes
       * ClearWedriveFileToDocTaskReportMarkReq instead of RpcWedoc.Empty.
       */
      open suspend fun clearWedriveFileToDocTaskReportMark(empty: RpcWedoc.Empty): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ClearWedriveFileToDocTaskReportMark is unimplemented"))
      /**
 * 文据类型 转 会话 topic 类型
 */
      open suspend fun convertDocTypeToTopicType(req: RpcWedoc.ConvertDocTypeToTopicTypeReq): RpcWedoc.IntValue =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ConvertDocTypeToTopicType is unimplemented"))
      /**
       * Matches the descriptor's types. The later convertForwardMessagesWrapperToJsonString taking
       * ForwardMessagesWrapper is a separate overload.
       */
      open suspend fun convertForwardMessagesWrapperToJsonString(req: RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq): RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ConvertForwardMessagesWrapperToJsonString is unimplemented"))
      /**
       * Declared only once, so any override of this name targets it.
       */
      open suspend fun createWedriveFileToDocTask(req: RpcWedoc.CreateWedriveFileToDocTaskReq): RpcWedoc.CreateWedriveFileToDocTaskRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.CreateWedriveFileToDocTask is unimplemented"))
      /**
       * StringValue to Empty, matching getDeleteOneDocMethod. The KDoc'd deleteOneDoc near the end
       * takes DeleteOneDocReq and is a separate overload.
       */
      open suspend fun deleteOneDoc(value: RpcWedoc.StringValue): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DeleteOneDoc is unimplemented"))
      /**
       * DocOfflinePacketReq to Empty. The later overload takes DisableDocOfflinePacketRpcReq.
       */
      open suspend fun disableDocOfflinePacketRpc(req: RpcWedoc.DocOfflinePacketReq): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DisableDocOfflinePacketRpc is unimplemented"))
      /**
       * WeDocProto types. The later docApprovePermissions takes DocApprovePermissionsReq and is an
       * overload, not an override.
       */
      open suspend fun docApprovePermissions(req: WeDocProto.ApprovePermissionsReq): WeDocProto.ApprovePermissionsRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocApprovePermissions is unimplemented"))
      /**
       * WeDocProto types matching the descriptor; the later overload uses
       * DocCheckCollectionTaskRpcReq.
       */
      open suspend fun docCheckCollectionTaskRpc(req: WeDocProto.DocCheckCollectionTaskReq): WeDocProto.DocCheckCollectionTaskRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocCheckCollectionTaskRpc is unimplemented"))
      /**
       * Matches getDocCollectionOperationMethod's types. The KDoc'd overload near the end takes
       * DocCollectionOperationReq.
       */
      open suspend fun docCollectionOperation(req: WeDocProto.DocCollectionReq): WeDocProto.DocCollectionRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocCollectionOperation is unimplemented"))
      /**
       * Matches the descriptor. The overload near the end takes DocGetApplyPermissionsReq.
       */
      open suspend fun docGetApplyPermissions(req: WeDocProto.GetApplyPermissionsReq): WeDocProto.GetApplyPermissionsRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocGetApplyPermissions is unimplemented"))
      /**
       * Matches the DocMemberProto descriptor. The later overload takes RpcWedoc.DocMemberOptReq.
       */
      open suspend fun docMemberOpt(req: DocMemberProto.DocMemberMgrReq): DocMemberProto.DocMemberMgrRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocMemberOpt is unimplemented"))
      /**
       * Takes QyDiskOssLogProto.WedocOssLogReq. The later overload takes DocOSSLogReq, with OSS in
       * capitals.
       */
      open suspend fun docOssLog(req: QyDiskOssLogProto.WedocOssLogReq): RpcWedoc.Empty =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocOssLog is unimplemented"))
      /**
       * WeDocProto DocShareReq. The later docShareOpt taking DocShareOptReq is a separate
       * overload.
       */
      open suspend fun docShareOpt(req: WeDocProto.DocShareReq): WeDocProto.DocShareRsp =
          throw StatusException(Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.DocShareOpt is unimplemented"))

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchAndGetDocUpdateMsgListRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchAndGetDocUpdateMsgListRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq): WeDocProto.UpdateListRsp = throw

      /**
       * Status.asException() builds a StatusException from this Status, the same result as the
       * StatusException constructor used elsewhere in this class. bindService's
       * ::fetchAndGetDocUpdateMsgListRpc resolves to this overload because the descriptor is typed
       * FetchAndGetDocUpdateMsgListReq to UpdateListRsp, not with the Pb_ types of the later
       * overload.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchAndGetDocUpdateMsgListRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocUpdateMsgListCacheRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocUpdateMsgListCacheRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.UpdateListRsp = throw

      /**
       * Bound for the cache descriptor. With Empty as its parameter type, this overload is chosen
       * over the Pb_GetDocUpdateMsgListCacheReq one.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocUpdateMsgListCacheRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchTencentDocDver.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchTencentDocDver(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue): WeDocProto.GetDocDverRsp = throw

      /**
       * The StringListValue parameter matches getFetchTencentDocDverMethod, so bindService picks
       * this overload rather than the one taking FetchTencentDocDverReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchTencentDocDver is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetSmartSheetTemplate.
       *
       * @param request The request from the client.
       */
      public open suspend fun getSmartSheetTemplate(request: WeDocProto.LocalSmartSheetTemplateReq): WeDocProto.LocalSmartSheetTemplateRsp = throw

      /**
       * LocalSmartSheetTemplateReq matches the descriptor; the later getSmartSheetTemplate taking
       * GetSmartSheetTemplateReq is not the one bound.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSmartSheetTemplate is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchMyDocItemList.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchMyDocItemList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.Empty = throw

      /**
       * Bound with Empty to Empty. The later overload with FetchMyDocItemListReq does not fit
       * those types.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchMyDocItemList is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetMyDocItemList.
       *
       * @param request The request from the client.
       */
      public open suspend fun getMyDocItemList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): QyDiskProto.FileItemList = throw

      /**
       * Empty to FileItemList matches getMyDocItemListMethod, so this overload, not the
       * GetMyDocItemListReq one, is bound.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMyDocItemList is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocCollectionList.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchDocCollectionList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.Empty = throw

      /**
       * Empty to Empty, the bound form; the later overload takes FetchDocCollectionListReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocCollectionList is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocCollectionListCache.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocCollectionListCache(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): QyDiskProto.FileItemList = throw

      /**
       * Empty to FileItemList, the bound form. The later overload takes
       * GetDocCollectionListCacheReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocCollectionListCache is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocInfo.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchDocInfo(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoReq): WeDocProto.DocInfoRsp = throw

      /**
       * The only fetchDocInfo in the class, so the reference in bindService has a single
       * candidate.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocInfo is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchUserConfig.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchUserConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw

      /**
       * Empty to UserConfigRsp, the bound form; the later overload takes FetchUserConfigReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchUserConfig is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetFakeQQDocItemFromWikiSpaceInfo.
       *
       * @param request The request from the client.
       */
      public open suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo): Tcntdoc.QQDocItem = throw

      /**
       * Declared once, so bindService's reference has one candidate.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFakeQQDocItemFromWikiSpaceInfo is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocCapacityDetailRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq): WeDocProto.DocCapacityDetailRsp = throw

      /**
       * DocCapacityDetailReq matches the descriptor. The later overload takes
       * FetchDocCapacityDetailRpcReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocCapacityDetailRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocCapacityDetailRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocCapacityDetailRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.DocCapacityDetailRsp = throw

      /**
       * Empty request, the bound form; the later overload takes GetDocCapacityDetailRpcReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocCapacityDetailRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetFakeFileItemFromDocItem.
       *
       * @param request The request from the client.
       */
      public open suspend fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem): QyDiskProto.FileItem = throw

      /**
       * Tcntdoc.QQDocItem to FileItem, the bound form. The KDoc'd overload near the end takes
       * RpcWedoc.DocItem.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFakeFileItemFromDocItem is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocItemFromFileItem.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocItemFromFileItem(request: QyDiskProto.FileItem): Tcntdoc.QQDocItem = throw

      /**
       * Declared once; FileItem to QQDocItem.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocItemFromFileItem is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocList.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocList(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocListReq): com.tencent.wework.wedoc.proto.RpcWedoc.GetDocListResp = throw

      /**
       * Declared once; GetDocListReq to GetDocListResp.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocList is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchWikiCatalog.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchWikiCatalog(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchWikiCatalogReq): com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp = throw

      /**
       * Declared once; bound with the catalog descriptor.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchWikiCatalog is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchWikiSpaceList.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchWikiSpaceList(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchWikiSpaceListReq): DocWiki.WikiSpaceListRsp = throw

      /**
       * Declared once; FetchWikiSpaceListReq to WikiSpaceListRsp.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchWikiSpaceList is unimplemented").asException()

      /**
       * Returns the response to an RPC for
       * tcntdoc.DocRpcService.FetchDocInfoForCooperationDocConvWithDocId.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq): com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp = throw

      /**
       * The RpcWedoc request type matches the descriptor; the later overload taking StringResult
       * is not chosen.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocInfoForCooperationDocConvWithDocId is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocDiscussDataCache.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocDiscussDataCache(request: com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq): com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp = throw

      /**
       * The DocCommentProto types match; the later overload with GetDocDiscussDataCacheReq does
       * not.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocDiscussDataCache is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocDiscussData.
       *
       * @param request The request from the client.
       */
      public open suspend fun fetchDocDiscussData(request: com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq): com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp = throw

      /**
       * The DocCommentProto types match the descriptor. The later overload with
       * FetchDocDiscussDataReq is a separate method.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocDiscussData is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocWorklogUrlWithEnterSource.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocWorklogUrlWithEnterSource(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocWorklogUrlWithEnterSourceReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw

      /**
       * Declared once; GetDocWorklogUrlWithEnterSourceReq to StringValue.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocWorklogUrlWithEnterSource is unimplemented").asException()

      /**
       * Returns the response to an RPC for
       * tcntdoc.DocRpcService.GenInfoForShareToWechatWithSecretAndAuth.
       *
       * @param request The request from the client.
       */
      public open suspend fun genInfoForShareToWechatWithSecretAndAuth(request: com.tencent.wework.wedoc.proto.RpcWedoc.GenInfoForShareWeChatReq): com.tencent.wework.wedoc.proto.RpcWedoc.GenInfoForShareWeChatRsp = throw

      /**
       * GenInfoForShareWeChatReq matches. The later overload with
       * GenInfoForShareToWechatWithSecretAndAuthReq does not fit the descriptor.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenInfoForShareToWechatWithSecretAndAuth is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetFlowUpgradeStateFromCorpConfig.
       *
       * @param request The request from the client.
       */
      public open suspend fun getFlowUpgradeStateFromCorpConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw

      /**
       * Empty to IntValue, the bound form; the later overload takes
       * GetFlowUpgradeStateFromCorpConfigReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFlowUpgradeStateFromCorpConfig is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetMindUpgradeStateFromCorpConfig.
       *
       * @param request The request from the client.
       */
      public open suspend fun getMindUpgradeStateFromCorpConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw

      /**
       * Empty to IntValue, the bound form; the later overload takes
       * GetMindUpgradeStateFromCorpConfigReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMindUpgradeStateFromCorpConfig is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GenerateDocTemplate.
       *
       * @param request The request from the client.
       */
      public open suspend fun generateDocTemplate(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): QyDiskProto.WWAddDocTplRsp = throw

      /**
       * StringValue to WWAddDocTplRsp, the bound form. The KDoc'd overload near the end takes
       * GenerateDocTemplateReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenerateDocTemplate is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetColdStartTemplate.
       *
       * @param request The request from the client.
       */
      public open suspend fun getColdStartTemplate(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw

      /**
       * Empty request, the bound form. The later overload takes GetColdStartTemplateReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetColdStartTemplate is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetJournalTransfromUrl.
       *
       * @param request The request from the client.
       */
      public open suspend fun getJournalTransfromUrl(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw

      /**
       * StringValue both ways, the bound form; the later overload takes GetJournalTransfromUrlReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetJournalTransfromUrl is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetColdStartTemplateCache.
       *
       * @param request The request from the client.
       */
      public open suspend fun getColdStartTemplateCache(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw

      /**
       * Empty request, the bound form. The later overload takes the same GetColdStartTemplateReq
       * type as getColdStartTemplate's.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetColdStartTemplateCache is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetMyDocListSortType.
       *
       * @param request The request from the client.
       */
      public open suspend fun getMyDocListSortType(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.SortFileTypeValue = throw

      /**
       * Empty to SortFileTypeValue, the bound form; the later overload takes
       * GetMyDocListSortTypeReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMyDocListSortType is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetImportConvertTaskList.
       *
       * @param request The request from the client.
       */
      public open suspend fun getImportConvertTaskList(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetImportConvertTaskListReq): com.tencent.wework.wedoc.proto.RpcWedoc.GetImportConvertTaskListRsp = throw

      /**
       * Declared once, so bindService has a single candidate.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetImportConvertTaskList is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetSingleMindOrFlowUpgradeStateRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun getSingleMindOrFlowUpgradeStateRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw

      /**
       * StringValue to IntValue, the bound form; the later overload takes
       * GetSingleMindOrFlowUpgradeStateRpcReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSingleMindOrFlowUpgradeStateRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GenShareLinkForCreater.
       *
       * @param request The request from the client.
       */
      public open suspend fun genShareLinkForCreater(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp = throw

      /**
       * StringValue to GenShareLinkResp, the bound form. The KDoc'd overload near the end takes
       * GenShareLinkForCreaterReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenShareLinkForCreater is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GenShareLinkForNoCreater.
       *
       * @param request The request from the client.
       */
      public open suspend fun genShareLinkForNoCreater(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp = throw

      /**
       * Same types as the creator variant above and bound through its own descriptor; the later
       * overload takes GenShareLinkForNoCreaterReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenShareLinkForNoCreater is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.getRedPointListMsg.
       *
       * @param request The request from the client.
       */
      public open suspend fun getRedPointListMsg(request: com.tencent.wework.wedoc.proto.RpcWedoc.CooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue = throw

      /**
       * The description names the method in lower case, unlike most others. CooperationDocConvReq
       * matches the descriptor; the later overload takes GetDocRedPointMsgListReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getRedPointListMsg is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.getLatestRedPointMsg.
       *
       * @param request The request from the client.
       */
      public open suspend fun getLatestRedPointMsg(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw

      /**
       * MarkRead request to StringValue, the bound form; the later overload takes
       * GetDocLatestRedPointMsgReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getLatestRedPointMsg is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.getDocConvMsgListRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun getDocConvMsgListRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue = throw

      /**
       * The request spells Msg twice, matching the descriptor. The later overload takes
       * GetDocConvMsgListReq, with Msg once.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getDocConvMsgListRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetCooperationDocConvUnreadCount.
       *
       * @param request The request from the client.
       */
      public open suspend fun getCooperationDocConvUnreadCount(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw

      /**
       * MarkRead request to IntValue, the bound form. The later overload takes Int64Result.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetCooperationDocConvUnreadCount is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetShouldShowTimelineWelcomePage.
       *
       * @param request The request from the client.
       */
      public open suspend fun getShouldShowTimelineWelcomePage(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue = throw

      /**
       * Empty to BoolValue, the bound form; the later overload takes
       * GetShouldShowTimelineWelcomePageReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetShouldShowTimelineWelcomePage is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.getShieldForCooperationDocConv.
       *
       * @param request The request from the client.
       */
      public open suspend fun getShieldForCooperationDocConv(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue = throw

      /**
       * MarkRead request to BoolValue, the bound form. The later overload takes KVItem.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getShieldForCooperationDocConv is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetMeetingDocLoginToken.
       *
       * @param request The request from the client.
       */
      public open suspend fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq): GyLoginProto.LoginRsp = throw

      /**
       * GyLoginProto types, the bound form; the later overload takes GetMeetingDocLoginTokenReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMeetingDocLoginToken is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetJournalConvidByTemplateId.
       *
       * @param request The request from the client.
       */
      public open suspend fun getJournalConvidByTemplateId(request: com.tencent.wework.tcntdoc2.proto.WeDocProto.GetJournalConvIdReq): com.tencent.wework.tcntdoc2.proto.WeDocProto.GetJournalConvIdRsp = throw

      /**
       * WeDocProto ConvId types, the bound form. The later overload takes MsgGetJournalConvidReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetJournalConvidByTemplateId is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GetFormInfo.
       *
       * @param request The request from the client.
       */
      public open suspend fun getFormInfo(request: com.tencent.wework.tcntdoc2.proto.WeDocProto.GetFormInfoReq): com.tencent.wework.tcntdoc2.proto.WeDocProto.GetFormInfoRsp = throw

      /**
       * WeDocProto GetFormInfoReq, the bound form; the later overload takes FormInfoReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFormInfo is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.GenRoomChatTicketRpc.
       *
       * @param request The request from the client.
       */
      public open suspend fun genRoomChatTicketRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.IntValue): com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp = throw

      /**
       * IntValue to GenRoomChatTicketRsp, the bound form; the later overload takes
       * GenRoomChatTicketRpcReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenRoomChatTicketRpc is unimplemented").asException()

      /**
       * Returns the response to an RPC for tcntdoc.DocRpcService.getQrCodeForDoc.
       *
       * @param request The request from the client.
       */
      public open suspend fun getQrCodeForDoc(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw

      /**
       * StringValue both ways, the bound form. The later overload takes GetQrCodeForDocReq.
       */
      io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getQrCodeForDoc is unimplemented").asException()

      /**
       * final stops subclasses from changing the routing table. Each method reference resolves to
       * the overload whose parameter and return types equal the descriptor's, so a mismatch fails
       * to compile rather than at runtime. ServerServiceDefinition.Builder rejects two methods
       * with the same name, and its build() requires every method in getServiceDescriptor() to be
       * bound with the same descriptor instance. Each handler runs in this base's context.
       */
      final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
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
        descriptor = DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
        implementation = ::fetchTencentDocDver
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
        implementation = ::getSmartSheetTemplate
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
        implementation = ::fetchMyDocItemList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetMyDocItemListMethod(),
        implementation = ::getMyDocItemList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
        implementation = ::fetchDocCollectionList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(),
        implementation = ::getDocCollectionListCache
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchDocInfoMethod(),
        implementation = ::fetchDocInfo
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchUserConfigMethod(),
        implementation = ::fetchUserConfig
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(),
        implementation = ::getFakeQQDocItemFromWikiSpaceInfo
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
        implementation = ::fetchDocCapacityDetailRpc
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(),
        implementation = ::getDocCapacityDetailRpc
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(),
        implementation = ::getFakeFileItemFromDocItem
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(),
        implementation = ::getDocItemFromFileItem
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocListMethod(),
        implementation = ::getDocList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
        implementation = ::fetchWikiCatalog
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
        implementation = ::fetchWikiSpaceList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
        implementation = ::fetchDocInfoForCooperationDocConvWithDocId
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(),
        implementation = ::getDocDiscussDataCache
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
        implementation = ::fetchDocDiscussData
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(),
        implementation = ::getDocWorklogUrlWithEnterSource
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
        implementation = ::genInfoForShareToWechatWithSecretAndAuth
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(),
        implementation = ::getFlowUpgradeStateFromCorpConfig
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(),
        implementation = ::getMindUpgradeStateFromCorpConfig
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
        implementation = ::generateDocTemplate
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
        implementation = ::getColdStartTemplate
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(),
        implementation = ::getJournalTransfromUrl
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(),
        implementation = ::getColdStartTemplateCache
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(),
        implementation = ::getMyDocListSortType
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetImportConvertTaskListMethod(),
        implementation = ::getImportConvertTaskList
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
        implementation = ::getSingleMindOrFlowUpgradeStateRpc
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
        descriptor = DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
        implementation = ::getRedPointListMsg
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(),
        implementation = ::getLatestRedPointMsg
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(),
        implementation = ::getDocConvMsgListRpc
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(),
        implementation = ::getCooperationDocConvUnreadCount
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
        implementation = ::getShouldShowTimelineWelcomePage
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
        implementation = ::getShieldForCooperationDocConv
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(),
        implementation = ::getMeetingDocLoginToken
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(),
        implementation = ::getJournalConvidByTemplateId
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetFormInfoMethod(),
        implementation = ::getFormInfo
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
        implementation = ::genRoomChatTicketRpc
      ))
        .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = DocRpcServiceGrpc.getGetQrCodeForDocMethod(),
        implementation = ::getQrCodeForDoc
      )).build()

      /**
       * This group, like the one before the asException() methods, is not added by bindService.
       * The later searchDoc has no overload, so an override here is unambiguous.
       */
      open suspend fun searchDoc(request: RpcWedoc.SearchDocReq): RpcWedoc.SearchDocResp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SearchDoc is unimplemented"))

      /**
       * Declared once; an override must keep SearchWeworkUserReq and SearchWeworkUserResp exactly.
       */
      open suspend fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq):
          RpcWedoc.SearchWeworkUserResp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SearchWeworkUser is unimplemented"))

      /**
       * Overloaded near the end by a version taking GetWikiCatalogBySpaceIdReq and returning
       * GetWikiCatalogRsp.
       */
      open suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.StringValue):
          RpcWedoc.WikiFileInfoListRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogBySpaceId is unimplemented"))

      /**
       * Overloaded near the end by a version taking GetWikiCatalogByFatherIdReq; the StringValue
       * form here is the one matching the stubs' descriptor types.
       */
      open suspend
          fun getWikiCatalogByFatherId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogByFatherId is unimplemented"))

      /**
       * Overloaded near the end by a version taking GetWikiMyJoinListReq.
       */
      open suspend
          fun getWikiMyJoinListBySpaceId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiMyJoinListBySpaceId is unimplemented"))

      /**
       * Declared once, with GetWikiCatalogToNodeReq.
       */
      open suspend
          fun getWikiCatalogToNode(request: RpcWedoc.GetWikiCatalogToNodeReq): RpcWedoc.WikiFileInfoListRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogToNode is unimplemented"))

      /**
       * Overloaded near the end by a version taking GetWikiFileInfoRPCReq.
       */
      open suspend fun getWikiFileInfoRPC(request: DocWiki.GetWikiFileInfoReq):
          DocWiki.GetWikiFileInfoRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiFileInfoRPC is unimplemented"))

      /**
       * DocWiki types. The later overload takes MoveDocToOtherWikiReq.
       */
      open suspend
          fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq): DocWiki.MoveToOtherWikiRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MoveDocToOtherWiki is unimplemented"))

      /**
       * Returns the DocWiki.WikiSpaceInfo message directly. The later overload takes
       * GetWikiSpaceInfoCacheReq.
       */
      open suspend fun getWikiSpaceInfoCache(request: RpcWedoc.StringValue):
          DocWiki.WikiSpaceInfo = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceInfoCache is unimplemented"))

      /**
       * Declared once, with GetWikiSpaceMemberCountReq.
       */
      open suspend fun getWikiSpaceMemberCount(request: RpcWedoc.GetWikiSpaceMemberCountReq):
          RpcWedoc.GetWikiSpaceMemberCountRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceMemberCount is unimplemented"))

      /**
       * Empty to WikiSpaceListRsp; the later overload takes GetWikiSpaceListReq.
       */
      open suspend
          fun getWikiSpaceList(request: RpcWedoc.Empty): DocWiki.WikiSpaceListRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceList is unimplemented"))

      /**
       * DocWiki types, the pair of wikiSpaceShareMethod; the later overload takes
       * WikiSpaceShareReq.
       */
      open suspend fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq):
          DocWiki.GenWikiShareCodeRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.WikiSpaceShare is unimplemented"))

      /**
       * DocCommentProto types; the later overload takes ReadMessageOptReq.
       */
      open suspend fun readMessageOpt(request: DocCommentProto.ReadMessageReq):
          DocCommentProto.ReadMessageRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ReadMessageOpt is unimplemented"))

      /**
       * WeDocProto timeline types; the later overload takes TimeLineModeFuncReq.
       */
      open suspend fun timeLineModeFunc(request: WeDocProto.TimelineModeReq):
          WeDocProto.TimelineModeRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.TimeLineModeFunc is unimplemented"))

      /**
       * WeDocProto DocMgrReq; the later overload takes MyDocsMgrFuncRpcReq.
       */
      open suspend
          fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq): WeDocProto.DocMgrRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MyDocsMgrFuncRpc is unimplemented"))

      /**
       * FocusUpdateReq to FocusUpdateRsp, the pair of updateDocFocusStatusRpcMethod. The later
       * overload takes UpdateDocFocusStatusRpcReq.
       */
      open suspend
          fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq): WeDocProto.FocusUpdateRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.UpdateDocFocusStatusRpc is unimplemented"))

      /**
       * Empty to UserConfigRsp, the same types as fetchUserConfig but a different method name. The
       * later overload takes GetUserConfigReq.
       */
      open suspend fun getUserConfig(request: RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetUserConfig is unimplemented"))

      /**
       * DocOfflinePacketReq to BoolValue; the later overload takes
       * IsDisableDocOfflinePacketRpcReq.
       */
      open suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq):
          RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsDisableDocOfflinePacketRpc is unimplemented"))

      /**
       * Empty both ways; the later overload takes MarkTimelineWelcomePageAnyButtonClickedReq.
       */
      open suspend
          fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkTimelineWelcomePageAnyButtonClicked is unimplemented"))

      /**
       * ShouldAutoShowDiscussPanelReq to BoolValue; the later overload takes
       * ShouldAutoShowDiscussPanelRpcReq.
       */
      open suspend
          fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ShouldAutoShowDiscussPanelRpc is unimplemented"))

      /**
       * Empty both ways; the later overload takes Pb_PreloadDocUpdateMsgListReq.
       */
      open suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty): RpcWedoc.Empty =
          throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.PreloadDocUpdateMsgListRpc is unimplemented"))

      /**
       * Takes SortFileTypeValue; the later overload takes SetMyDocListSortTypeReq.
       */
      open suspend fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue): RpcWedoc.Empty =
          throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetMyDocListSortType is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes IsWorkBranchDocEnableReq.
       */
      open suspend fun isWorkBranchDocEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsWorkBranchDocEnable is unimplemented"))

      /**
       * Empty both ways; the later overload takes NotifyServerWhenOverCapacityRpcReq.
       */
      open suspend
          fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.NotifyServerWhenOverCapacityRpc is unimplemented"))

      /**
       * Empty both ways; the later overload takes MaybeMarkDocTabFirstTimeClickedRpcReq.
       */
      open suspend
          fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MaybeMarkDocTabFirstTimeClickedRpc is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes IsWorkBranchCollectEnableReq.
       */
      open suspend fun isWorkBranchCollectEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsWorkBranchCollectEnable is unimplemented"))

      /**
       * Empty both ways; the later overload takes ReportDocTabLaunchReq.
       */
      open suspend fun reportDocTabLaunch(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ReportDocTabLaunch is unimplemented"))

      /**
       * Empty both ways; the later overload takes MarkDocTabWelcomePageShowRpcReq.
       */
      open suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkDocTabWelcomePageShowRpc is unimplemented"))

      /**
       * StringValue request. The overload further down takes a dedicated request type for the same
       * method name.
       */
      open suspend
          fun getTencentOfficeTypeByUrl(request: RpcWedoc.StringValue): RpcWedoc.TencentOfficeTypeValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetTencentOfficeTypeByUrl is unimplemented"))

      /**
       * Empty to BoolValue. The KDoc'd overload near the end takes its own Req type.
       */
      open suspend fun isTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeEnabled is unimplemented"))

      /**
       * Returns Tcntdoc.getNotifyScopeRsp. The later overload takes QueryDocNotifyScopeReq.
       */
      open suspend
          fun queryDocNotifyScope(request: RpcWedoc.StringValue): Tcntdoc.getNotifyScopeRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.QueryDocNotifyScope is unimplemented"))

      /**
       * Tcntdoc SetNotifyScopeReq; the later overload takes ModifyDocNotifyScopeReq.
       */
      open suspend
          fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq): Tcntdoc.SetNotifyScopeRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ModifyDocNotifyScope is unimplemented"))

      /**
       * MarkRead request; the later overload takes StringResult.
       */
      open suspend
          fun getTopForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getTopForCooperationDocConv is unimplemented"))

      /**
       * MarkRead request to Empty; the later overload takes CGDContactAction.
       */
      open suspend
          fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkReadForCooperationDocConv is unimplemented"))

      /**
       * MarkRead request to Empty; the later overload takes StringResult.
       */
      open suspend
          fun hideCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.HideCooperationDocConv is unimplemented"))

      /**
       * SwitchCooperationDocConvReq; the later overload takes KVItem.
       */
      open suspend
          fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetTopForCooperationDocConv is unimplemented"))

      /**
       * SwitchCooperationDocConvReq; the later overload takes GetOrSetMessageSignInfo.
       */
      open suspend
          fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetShieldForCooperationDocConv is unimplemented"))

      /**
       * Empty to BoolValue. The KDoc'd overload near the end takes its own Req type.
       */
      open suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue =
          throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeWikiEnabled is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes its own Req type.
       */
      open suspend
          fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsPoTypeOfTencentOfficeEnabled is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes its own Rpc Req type.
       */
      open suspend
          fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeMsgModeEnabledRpc is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes its own Req type.
       */
      open suspend
          fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsNewCoopTencentOfficeEnabled is unimplemented"))

      /**
       * Declared once, with GetWedriveFileToDocTaskResultReq.
       */
      open suspend
          fun getWedriveFileToDocTaskResult(request: RpcWedoc.GetWedriveFileToDocTaskResultReq): RpcWedoc.GetWedriveFileToDocTaskResultRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWedriveFileToDocTaskResult is unimplemented"))

      /**
       * Empty to BoolValue; the later overload takes IsMeetingAppOpenReq.
       */
      open suspend fun isMeetingAppOpen(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsMeetingAppOpen is unimplemented"))

      /**
       * Declared once; RetryPDFConvertTaskReq to Empty.
       */
      open suspend
          fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq): RpcWedoc.Empty = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.RetryPDFConvertTask is unimplemented"))

      /**
       * LocalSmartSheetTemplateReq; the later overload takes GetSmartSheetTemplateCacheReq.
       */
      open suspend fun getSmartSheetTemplateCache(request: WeDocProto.LocalSmartSheetTemplateReq):
          WeDocProto.LocalSmartSheetTemplateRsp = throw
          StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSmartSheetTemplateCache is unimplemented"))

      /**
       * <pre>
       * 删除单个文档
       * </pre>
       */
      open suspend fun deleteOneDoc(request: RpcWedoc.DeleteOneDocReq): RpcWedoc.DeleteOneDocRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.deleteOneDoc is unimplemented"))

      /**
       * <pre>
       * 为docid构成的群聊文档生成群聊二维码扫码可加的链接用于发布与分享
       * endtime参数 = -1 表示永不超时
       * </pre>
       */
      open suspend fun genShareLinkForCreater(request: RpcWedoc.GenShareLinkForCreaterReq): RpcWedoc.GenShareLinkForCreaterRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genShareLinkForCreater is unimplemented"))

      /**
       * <pre>
       * 为docid构成的群聊文档生成群聊二维码扫码可加的链接用于发布与分享. 此接口是给非群主用户其成员管理权限用于生成群聊二维码分享给其他同事功能的
       * endtime参数 = -1 表示永不超时
       * </pre>
       */
      open suspend fun genShareLinkForNoCreater(request: RpcWedoc.GenShareLinkForNoCreaterReq): RpcWedoc.GenShareLinkForNoCreaterRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genShareLinkForNoCreater is unimplemented"))

      /**
       * <pre>
       * 创建wework文档指定类型的模板文件,并返回文档导航url
       * </pre>
       */
      open suspend fun generateDocTemplate(request: RpcWedoc.GenerateDocTemplateReq): RpcWedoc.GenerateDocTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.generateDocTemplate is unimplemented"))

      /**
       * <pre>
       * 用ConvInfo(单聊/群聊)来组成假的FileItem返回，用于在文件tab中模拟该ConvInfo为FileItem，并执行恢复置顶/置顶操作；
       * </pre>
       */
      open suspend fun getFakeFileItemFromDocItem(request: RpcWedoc.DocItem): RpcWedoc.FileItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFakeFileItemFromDocItem is unimplemented"))

      /**
       * Overloads the StringValue version above; only the parameter type tells them apart, so an
       * override must name GetTencentOfficeTypeByUrlReq to replace this one.
       */
      open suspend fun getTencentOfficeTypeByUrl(request: RpcWedoc.GetTencentOfficeTypeByUrlReq): RpcWedoc.GetTencentOfficeTypeByUrlRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getTencentOfficeTypeByUrl is unimplemented"))

      /**
       * <pre>
       * 管理员1. 对文档通知范围进行查询
       * </pre>
       */
      open suspend fun queryDocNotifyScope(request: RpcWedoc.QueryDocNotifyScopeReq): RpcWedoc.QueryDocNotifyScopeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.queryDocNotifyScope is unimplemented"))

      /**
       * <pre>
       * 2. 对文档通知范围进行修改
       * </pre>
       */
      open suspend fun modifyDocNotifyScope(request: RpcWedoc.ModifyDocNotifyScopeReq): RpcWedoc.ModifyDocNotifyScopeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.modifyDocNotifyScope is unimplemented"))

      /**
       * <pre>
       * 4. 是否企内文档使用腾讯协作建立
       * </pre>
       */
      open suspend fun isTencentOfficeEnabled(request: RpcWedoc.IsTencentOfficeEnabledReq): RpcWedoc.IsTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeEnabled is unimplemented"))

      /**
       * <pre>
       * 5. 是否企内wiki使用腾讯协作建立
       * </pre>
       */
      open suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.IsTencentOfficeWikiEnabledReq): RpcWedoc.IsTencentOfficeWikiEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeWikiEnabled is unimplemented"))

      /**
       * <pre>
       * 6. 是否新的协作文档使用腾讯协作建立
       * </pre>
       */
      open suspend fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.IsNewCoopTencentOfficeEnabledReq): RpcWedoc.IsNewCoopTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isNewCoopTencentOfficeEnabled is unimplemented"))

      /**
       * <pre>
       * 7. 文档类型枚举值是否使用腾讯协作(排除智能表格)
       * </pre>
       */
      open suspend fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.IsPoTypeOfTencentOfficeEnabledReq): RpcWedoc.IsPoTypeOfTencentOfficeEnabledRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isPoTypeOfTencentOfficeEnabled is unimplemented"))

      /**
       * <pre>
       * 32. doc rpcservice操作协作我上传的/我共享的文档集合相关
       * </pre>
       */
      open suspend fun docCollectionOperation(request: RpcWedoc.DocCollectionOperationReq): RpcWedoc.DocCollectionOperationRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docCollectionOperation is unimplemented"))

      /**
       * <pre>
       * 33. 获取协作我上传的/我共享集合缓存
       * </pre>
       */
      open suspend fun getDocCollectionListCache(request: RpcWedoc.GetDocCollectionListCacheReq): RpcWedoc.GetDocCollectionListCacheRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocCollectionListCache is unimplemented"))

      /**
       * <pre>
       * 34. 拉取协作我上传的/我共享的文档集合
       * </pre>
       */
      open suspend fun fetchDocCollectionList(request: RpcWedoc.FetchDocCollectionListReq): RpcWedoc.FetchDocCollectionListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocCollectionList is unimplemented"))

      /**
       * <pre>
       * 35. 判断我共享标签是否开启
       * </pre>
       */
      open suspend fun isWorkBranchCollectEnable(request: RpcWedoc.IsWorkBranchCollectEnableReq): RpcWedoc.IsWorkBranchCollectEnableRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isWorkBranchCollectEnable is unimplemented"))

      /**
       * <pre>
       * 36. 判断协作文档标签是否开启
       * </pre>
       */
      open suspend fun isWorkBranchDocEnable(request: RpcWedoc.IsWorkBranchDocEnableReq): RpcWedoc.IsWorkBranchDocEnableRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isWorkBranchDocEnable is unimplemented"))

      /**
       * <pre>
       * 发送文档讨论数据
       * </pre>
       */
      open suspend fun fetchDocDiscussData(request: RpcWedoc.FetchDocDiscussDataReq): RpcWedoc.FetchDocDiscussDataRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocDiscussData is unimplemented"))

      /**
       * <pre>
       * 获取文档讨论数据的缓存数据
       * </pre>
       */
      open suspend fun getDocDiscussDataCache(request: RpcWedoc.GetDocDiscussDataCacheReq): RpcWedoc.DocDiscussDataCache = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocDiscussDataCache is unimplemented"))

      /**
       * Overloads the DocCommentProto readMessageOpt above. Overriding one leaves the other
       * throwing UNIMPLEMENTED.
       */
      open suspend fun readMessageOpt(request: RpcWedoc.ReadMessageOptReq): RpcWedoc.ReadMessageOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.readMessageOpt is unimplemented"))

      /**
       * Overloads the earlier convertForwardMessagesWrapperToJsonString; neither this parameter
       * type nor StringResult matches that method's descriptor.
       */
      open suspend fun convertForwardMessagesWrapperToJsonString(request: RpcWedoc.ForwardMessagesWrapper): RpcWedoc.StringResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.convertForwardMessagesWrapperToJsonString is unimplemented"))

      /**
       * Overloads the MarkRead form of markReadForCooperationDocConv; this one takes
       * CGDContactAction and returns SimpleResult.
       */
      open suspend fun markReadForCooperationDocConv(request: RpcWedoc.CGDContactAction): RpcWedoc.SimpleResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markReadForCooperationDocConv is unimplemented"))

      /**
       * Takes Int64Result and returns GCDContactAction. The MarkRead-to-IntValue overload above is
       * the one bindService binds.
       */
      open suspend fun getCooperationDocConvUnreadCount(request: RpcWedoc.Int64Result): RpcWedoc.GCDContactAction = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getCooperationDocConvUnreadCount is unimplemented"))

      /**
       * Takes StringResult. bindService resolves the same name to the RpcWedoc request overload
       * above instead.
       */
      open suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: RpcWedoc.StringResult): RpcWedoc.PrivateInfoItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocInfoForCooperationDocConvWithDocId is unimplemented"))

      /**
       * StringResult to IntResult, an overload of the MarkRead version above.
       */
      open suspend fun hideCooperationDocConv(request: RpcWedoc.StringResult): RpcWedoc.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.hideCooperationDocConv is unimplemented"))

      /**
       * KVItem to IntResult, an overload of the SwitchCooperationDocConvReq version above.
       */
      open suspend fun setTopForCooperationDocConv(request: RpcWedoc.KVItem): RpcWedoc.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setTopForCooperationDocConv is unimplemented"))

      /**
       * StringResult to IntResult, an overload of the MarkRead version above.
       */
      open suspend fun getTopForCooperationDocConv(request: RpcWedoc.StringResult): RpcWedoc.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getTopForCooperationDocConv is unimplemented"))

      /**
       * GetOrSetMessageSignInfo to IntResult, an overload of the SwitchCooperationDocConvReq
       * version above.
       */
      open suspend fun setShieldForCooperationDocConv(request: RpcWedoc.GetOrSetMessageSignInfo): RpcWedoc.IntResult = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setShieldForCooperationDocConv is unimplemented"))

      /**
       * KVItem in, GetOrSetMessageSignInfo out; bindService binds the MarkRead overload above
       * instead.
       */
      open suspend fun getShieldForCooperationDocConv(request: RpcWedoc.KVItem): RpcWedoc.GetOrSetMessageSignInfo = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getShieldForCooperationDocConv is unimplemented"))

      /**
       * GetQrCodeForDocReq form; bindService binds the StringValue overload above.
       */
      open suspend fun getQrCodeForDoc(request: RpcWedoc.GetQrCodeForDocReq): RpcWedoc.GetQrCodeForDocRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getQrCodeForDoc is unimplemented"))

      /**
       * DocShareOptReq form, an overload of the WeDocProto version above.
       */
      open suspend fun docShareOpt(request: RpcWedoc.DocShareOptReq): RpcWedoc.DocShareOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docShareOpt is unimplemented"))

      /**
       * RpcWedoc DocMemberOptReq form, an overload of the DocMemberProto version above.
       */
      open suspend fun docMemberOpt(request: RpcWedoc.DocMemberOptReq): RpcWedoc.DocMemberOptRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docMemberOpt is unimplemented"))

      /**
       * DocGetApplyPermissionsReq form, an overload of the WeDocProto version above.
       */
      open suspend fun docGetApplyPermissions(request: RpcWedoc.DocGetApplyPermissionsReq): RpcWedoc.DocGetApplyPermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docGetApplyPermissions is unimplemented"))

      /**
       * DocApprovePermissionsReq form, an overload of the WeDocProto version above.
       */
      open suspend fun docApprovePermissions(request: RpcWedoc.DocApprovePermissionsReq): RpcWedoc.DocApprovePermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docApprovePermissions is unimplemented"))

      /**
       * GetDocLatestRedPointMsgReq form; bindService binds the MarkRead overload above.
       */
      open suspend fun getLatestRedPointMsg(request: RpcWedoc.GetDocLatestRedPointMsgReq): RpcWedoc.GetDocLatestRedPointMsgRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getLatestRedPointMsg is unimplemented"))

      /**
       * GetDocRedPointMsgListReq form; bindService binds the CooperationDocConvReq overload above.
       */
      open suspend fun getRedPointListMsg(request: RpcWedoc.GetDocRedPointMsgListReq): RpcWedoc.GetDocRedPointMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getRedPointListMsg is unimplemented"))

      /**
       * <pre>
       * 强制:会话列表、讨论列表不能用了
       * </pre>
       */
      open suspend fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgListReq): RpcWedoc.GetDocConvMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocConvMsgListRpc is unimplemented"))

      /**
       * DocOSSLogReq form, an overload of the QyDiskOssLogProto version above.
       */
      open suspend fun docOssLog(request: RpcWedoc.DocOSSLogReq): RpcWedoc.DocOSSLogRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docOssLog is unimplemented"))

      /**
       * TimeLineModeFuncReq form, an overload of the WeDocProto version above.
       */
      open suspend fun timeLineModeFunc(request: RpcWedoc.TimeLineModeFuncReq): RpcWedoc.TimeLineModeFuncRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.timeLineModeFunc is unimplemented"))

      /**
       * FormInfoReq form; bindService binds the WeDocProto GetFormInfoReq overload above.
       */
      open suspend fun getFormInfo(request: RpcWedoc.FormInfoReq): RpcWedoc.FormInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFormInfo is unimplemented"))

      /**
       * Its own Req and Rsp types, an overload of the Empty-to-BoolValue version above.
       */
      open suspend fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.IsTencentOfficeMsgModeEnabledRpcReq): RpcWedoc.IsTencentOfficeMsgModeEnabledRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isTencentOfficeMsgModeEnabledRpc is unimplemented"))

      /**
       * <pre>
       * 动态显示需要用到的模块
       * </pre>
       */
      open suspend fun getShouldShowTimelineWelcomePage(request: RpcWedoc.GetShouldShowTimelineWelcomePageReq): RpcWedoc.GetShouldShowTimelineWelcomePageRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getShouldShowTimelineWelcomePage is unimplemented"))

      /**
       * Dedicated Req type, an overload of the Empty version above.
       */
      open suspend fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.MarkTimelineWelcomePageAnyButtonClickedReq): RpcWedoc.MarkTimelineWelcomePageAnyButtonClickedRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markTimelineWelcomePageAnyButtonClicked is unimplemented"))

      /**
       * Dedicated Req type, an overload of the Empty version above.
       */
      open suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.MarkDocTabWelcomePageShowRpcReq): RpcWedoc.MarkDocTabWelcomePageShowRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.markDocTabWelcomePageShowRpc is unimplemented"))

      /**
       * Dedicated Req type, an overload of the Empty version above.
       */
      open suspend fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.MaybeMarkDocTabFirstTimeClickedRpcReq): RpcWedoc.MaybeMarkDocTabFirstTimeClickedRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.maybeMarkDocTabFirstTimeClickedRpc is unimplemented"))

      /**
       * The Pb_ types do not fit the descriptor, so bindService resolves this name to the
       * FetchAndGetDocUpdateMsgListReq overload above.
       */
      open suspend fun fetchAndGetDocUpdateMsgListRpc(request: RpcWedoc.Pb_FetchAndGetDocUpdateMsgListReq): RpcWedoc.Pb_FetchAndGetDocUpdateMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchAndGetDocUpdateMsgListRpc is unimplemented"))

      /**
       * The Pb_ request form; bindService binds the Empty overload above for this name.
       */
      open suspend fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Pb_GetDocUpdateMsgListCacheReq): RpcWedoc.Pb_GetDocUpdateMsgListCacheRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocUpdateMsgListCacheRpc is unimplemented"))

      /**
       * The Pb_ request form, an overload of the Empty version above.
       */
      open suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Pb_PreloadDocUpdateMsgListReq): RpcWedoc.Pb_PreloadDocUpdateMsgListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.preloadDocUpdateMsgListRpc is unimplemented"))

      /**
       * <pre>
       * --------------后面的接口不是一次性的rpc远程调用而多是一些cfs缓存读写接口,随后是一些本地接口. 放在本service下面；放在一起实现用不到修改IDL后重新编译之类的步骤.
       * 以后不想IDL暴露的,是更加内部的代码接口都放在后面即可
       * ---------------
       * </pre>
       */
      open suspend fun isMeetingAppOpen(request: RpcWedoc.IsMeetingAppOpenReq): RpcWedoc.IsMeetingAppOpenRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isMeetingAppOpen is unimplemented"))

      /**
       * GetMeetingDocLoginTokenReq form; bindService binds the GyLoginProto overload above.
       */
      open suspend fun getMeetingDocLoginToken(request: RpcWedoc.GetMeetingDocLoginTokenReq): RpcWedoc.GetMeetingDocLoginTokenRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMeetingDocLoginToken is unimplemented"))

      /**
       * GetJournalTransfromUrlReq form; bindService binds the StringValue overload above.
       */
      open suspend fun getJournalTransfromUrl(request: RpcWedoc.GetJournalTransfromUrlReq): RpcWedoc.GetJournalTransfromUrlRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getJournalTransfromUrl is unimplemented"))

      /**
       * CheckJournalStatisticUrlRpcReq form, an overload of the StringValue version in the first
       * group.
       */
      open suspend fun checkJournalStatisticUrlRpc(request: RpcWedoc.CheckJournalStatisticUrlRpcReq): RpcWedoc.CheckJournalStatisticUrlRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.checkJournalStatisticUrlRpc is unimplemented"))

      /**
       * MsgGetJournalConvidReq form; bindService binds the WeDocProto overload above.
       */
      open suspend fun getJournalConvidByTemplateId(request: RpcWedoc.MsgGetJournalConvidReq): RpcWedoc.MsgGetJournalConvidRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getJournalConvidByTemplateId is unimplemented"))

      /**
       * ShouldAutoShowDiscussPanelRpcReq form, an overload of the ShouldAutoShowDiscussPanelReq
       * version above.
       */
      open suspend fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelRpcReq): RpcWedoc.ShouldAutoShowDiscussPanelRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.shouldAutoShowDiscussPanelRpc is unimplemented"))

      /**
       * FetchTencentDocDverReq form; bindService binds the StringListValue overload above.
       */
      open suspend fun fetchTencentDocDver(request: RpcWedoc.FetchTencentDocDverReq): RpcWedoc.FetchTencentDocDverRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchTencentDocDver is unimplemented"))

      /**
       * <pre>
       * 获取智能表格模板列表缓存
       * </pre>
       */
      open suspend fun getSmartSheetTemplateCache(request: RpcWedoc.GetSmartSheetTemplateCacheReq): RpcWedoc.GetSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSmartSheetTemplateCache is unimplemented"))

      /**
       * <pre>
       * 获取智能表格模板列表
       * </pre>
       */
      open suspend fun getSmartSheetTemplate(request: RpcWedoc.GetSmartSheetTemplateReq): RpcWedoc.GetSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSmartSheetTemplate is unimplemented"))

      /**
       * DocCheckCollectionTaskRpcReq form, an overload of the WeDocProto version in the first
       * group.
       */
      open suspend fun docCheckCollectionTaskRpc(request: RpcWedoc.DocCheckCollectionTaskRpcReq): RpcWedoc.DocCheckCollectionTaskRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.docCheckCollectionTaskRpc is unimplemented"))

      /**
       * <pre>
       * 获取新手引导模版DOC
       * </pre>
       */
      open suspend fun getColdStartTemplateCache(request: RpcWedoc.GetColdStartTemplateReq): RpcWedoc.GetColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getColdStartTemplateCache is unimplemented"))

      /**
       * <pre>
       * 拉取新手引导模版DOC
       * </pre>
       */
      open suspend fun getColdStartTemplate(request: RpcWedoc.GetColdStartTemplateReq): RpcWedoc.GetColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getColdStartTemplate is unimplemented"))

      /**
       * Dedicated Req form; bindService binds the Empty overload above.
       */
      open suspend fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.GetMindUpgradeStateFromCorpConfigReq): RpcWedoc.GetMindUpgradeStateFromCorpConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMindUpgradeStateFromCorpConfig is unimplemented"))

      /**
       * Dedicated Req form; bindService binds the Empty overload above.
       */
      open suspend fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.GetFlowUpgradeStateFromCorpConfigReq): RpcWedoc.GetFlowUpgradeStateFromCorpConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getFlowUpgradeStateFromCorpConfig is unimplemented"))

      /**
       * Dedicated Req form; bindService binds the StringValue overload above.
       */
      open suspend fun getSingleMindOrFlowUpgradeStateRpc(request: RpcWedoc.GetSingleMindOrFlowUpgradeStateRpcReq): RpcWedoc.GetSingleMindOrFlowUpgradeStateRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getSingleMindOrFlowUpgradeStateRpc is unimplemented"))

      /**
       * <pre>
       * 获取QQ文档列表
       * </pre>
       */
      open suspend fun getMyDocItemList(request: RpcWedoc.GetMyDocItemListReq): RpcWedoc.GetMyDocItemListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMyDocItemList is unimplemented"))

      /**
       * <pre>
       * 拉取QQ文档列表
       * </pre>
       */
      open suspend fun fetchMyDocItemList(request: RpcWedoc.FetchMyDocItemListReq): RpcWedoc.FetchMyDocItemListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchMyDocItemList is unimplemented"))

      /**
       * <pre>
       * 获取用户配置缓存，没有的话会拉一次
       * </pre>
       */
      open suspend fun getUserConfig(request: RpcWedoc.GetUserConfigReq): RpcWedoc.GetUserConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getUserConfig is unimplemented"))

      /**
       * <pre>
       * 拉取用户配置
       * </pre>
       */
      open suspend fun fetchUserConfig(request: RpcWedoc.FetchUserConfigReq): RpcWedoc.FetchUserConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchUserConfig is unimplemented"))

      /**
       * <pre>
       * 获取容量配置缓存
       * </pre>
       */
      open suspend fun getDocCapacityDetailRpc(request: RpcWedoc.GetDocCapacityDetailRpcReq): RpcWedoc.GetDocCapacityDetailRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getDocCapacityDetailRpc is unimplemented"))

      /**
       * <pre>
       * 拉取容量配置
       * </pre>
       */
      open suspend fun fetchDocCapacityDetailRpc(request: RpcWedoc.FetchDocCapacityDetailRpcReq): RpcWedoc.FetchDocCapacityDetailRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.fetchDocCapacityDetailRpc is unimplemented"))

      /**
       * <pre>
       * 云文档管理后台接口，funcNum为功能号，param为字节序列化后的对应功能参数
       * </pre>
       */
      open suspend fun myDocsMgrFuncRpc(request: RpcWedoc.MyDocsMgrFuncRpcReq): RpcWedoc.MyDocsMgrFuncRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.myDocsMgrFuncRpc is unimplemented"))

      /**
       * <pre>
       * 通知server后台发现容量超过
       * </pre>
       */
      open suspend fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.NotifyServerWhenOverCapacityRpcReq): RpcWedoc.NotifyServerWhenOverCapacityRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.notifyServerWhenOverCapacityRpc is unimplemented"))

      /**
       * <pre>
       * 获取我的文档列表排序方式
       * </pre>
       */
      open suspend fun getMyDocListSortType(request: RpcWedoc.GetMyDocListSortTypeReq): RpcWedoc.GetMyDocListSortTypeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getMyDocListSortType is unimplemented"))

      /**
       * <pre>
       * 设置我的文档列表排序方式
       * </pre>
       */
      open suspend fun setMyDocListSortType(request: RpcWedoc.SetMyDocListSortTypeReq): RpcWedoc.SetMyDocListSortTypeRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.setMyDocListSortType is unimplemented"))

      /**
       * <pre>
       * 上报文档入口打开时时间等统计数据
       * </pre>
       */
      open suspend fun reportDocTabLaunch(request: RpcWedoc.ReportDocTabLaunchReq): RpcWedoc.ReportDocTabLaunchRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.reportDocTabLaunch is unimplemented"))

      /**
       * <pre>
       * PDF加入导文任务(By convid)
       * </pre>
       */
      open suspend fun addPDFConvertTaskByFileId(request: RpcWedoc.AddPDFConvertTaskByFileIdReq): RpcWedoc.AddPDFConvertTaskByFileIdRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.addPDFConvertTaskByFileId is unimplemented"))

      /**
       * <pre>
       * 取消PDF导文任务(后台接口)
       * </pre>
       */
      open suspend fun cancelPDFConvertTask(request: RpcWedoc.CancelPDFConvertTaskReq): RpcWedoc.CancelPDFConvertTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.cancelPDFConvertTask is unimplemented"))

      /**
       * DisableDocOfflinePacketRpcReq form, an overload of the DocOfflinePacketReq version in the
       * first group.
       */
      open suspend fun disableDocOfflinePacketRpc(request: RpcWedoc.DisableDocOfflinePacketRpcReq): RpcWedoc.DisableDocOfflinePacketRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.disableDocOfflinePacketRpc is unimplemented"))

      /**
       * The request is IsDisableDocOfflinePacketRpcReq, but the response name drops Rpc:
       * IsDisableDocOfflinePacketRsp. It overloads the DocOfflinePacketReq version above.
       */
      open suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.IsDisableDocOfflinePacketRpcReq): RpcWedoc.IsDisableDocOfflinePacketRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.isDisableDocOfflinePacketRpc is unimplemented"))

      /**
       * <pre>
       * 获取空间列表缓存
       * </pre>
       */
      open suspend fun getWikiSpaceList(request: RpcWedoc.GetWikiSpaceListReq): RpcWedoc.GetWikiSpaceListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiSpaceList is unimplemented"))

      /**
       * <pre>
       * 获取指定空间下目录列表缓存
       * </pre>
       */
      open suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.GetWikiCatalogBySpaceIdReq): RpcWedoc.GetWikiCatalogRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiCatalogBySpaceId is unimplemented"))

      /**
       * <pre>
       * 获取指定space_id+father_id下目录列表缓存
       * </pre>
       */
      open suspend fun getWikiCatalogByFatherId(request: RpcWedoc.GetWikiCatalogByFatherIdReq): RpcWedoc.GetWikiCatalogRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiCatalogByFatherId is unimplemented"))

      /**
       * <pre>
       * 获取本地担任负责人/协作者的节点缓存
       * </pre>
       */
      open suspend fun getWikiMyJoinListBySpaceId(request: RpcWedoc.GetWikiMyJoinListReq): RpcWedoc.GetWikiMyJoinListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiMyJoinListBySpaceId is unimplemented"))

      /**
       * <pre>
       * 获取空间详情
       * </pre>
       */
      open suspend fun getWikiSpaceInfoCache(request: RpcWedoc.GetWikiSpaceInfoCacheReq): RpcWedoc.GetWikiSpaceInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiSpaceInfoCache is unimplemented"))

      /**
       * WikiSpaceShareReq form, an overload of the DocWiki version above.
       */
      open suspend fun wikiSpaceShare(request: RpcWedoc.WikiSpaceShareReq): RpcWedoc.WikiSpaceShareRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.wikiSpaceShare is unimplemented"))

      /**
       * GetWikiFileInfoRPCReq form, an overload of the DocWiki version above.
       */
      open suspend fun getWikiFileInfoRPC(request: RpcWedoc.GetWikiFileInfoRPCReq): RpcWedoc.GetWikiFileInfoRPCRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.getWikiFileInfoRPC is unimplemented"))

      /**
       * GenRoomChatTicketRpcReq form; bindService binds the IntValue overload above.
       */
      open suspend fun genRoomChatTicketRpc(request: RpcWedoc.GenRoomChatTicketRpcReq): RpcWedoc.GenRoomChatTicketRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genRoomChatTicketRpc is unimplemented"))

      /**
       * The request type spells Wechat; bindService binds the GenInfoForShareWeChatReq overload
       * above.
       */
      open suspend fun genInfoForShareToWechatWithSecretAndAuth(request: RpcWedoc.GenInfoForShareToWechatWithSecretAndAuthReq): RpcWedoc.GenInfoForShareToWechatWithSecretAndAuthRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.genInfoForShareToWechatWithSecretAndAuth is unimplemented"))

      /**
       * Dedicated Req form, an overload of the Empty version in the first group.
       */
      open suspend fun clearWedriveFileToDocTaskReportMark(request: RpcWedoc.ClearWedriveFileToDocTaskReportMarkReq): RpcWedoc.ClearWedriveFileToDocTaskReportMarkRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.clearWedriveFileToDocTaskReportMark is unimplemented"))

      /**
       * Dedicated Req form, an overload of the StringValue version in the first group.
       */
      open suspend fun cancelImportWedriveFileToDocTask(request: RpcWedoc.CancelImportWedriveFileToDocTaskReq): RpcWedoc.CancelImportWedriveFileToDocTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.cancelImportWedriveFileToDocTask is unimplemented"))

      /**
       * MoveDocToOtherWikiReq form, an overload of the DocWiki version above.
       */
      open suspend fun moveDocToOtherWiki(request: RpcWedoc.MoveDocToOtherWikiReq): RpcWedoc.MoveDocToOtherWikiRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.moveDocToOtherWiki is unimplemented"))

      /**
       * The last overload in the class: UpdateDocFocusStatusRpcReq here, FocusUpdateReq in the
       * version above.
       */
      open suspend fun updateDocFocusStatusRpc(request: RpcWedoc.UpdateDocFocusStatusRpcReq): RpcWedoc.UpdateDocFocusStatusRpcRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.DocRpcService.updateDocFocusStatusRpc is unimplemented"))
  }
}
