package com.tencent.wework.wedoc.proto

import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.MethodDescriptor
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.RpcResult
import unnamed.b6h
import unnamed.k5h
import unnamed.l5h
import unnamed.s5h

object DocRpcServiceGrpcKt {
  /**
   * The type arguments must match the request and response types that DocRpcServiceGrpc declares
   * for this method, or the getter no longer compiles.
   */
  val updateDocFocusStatusRpcMethod: MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp>
    @JvmStatic
    get() = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod()

  /**
   * The request and response come from DocWiki, not RpcWedoc, as with checkWikiAuth and
   * addFileToWiki in the stub.
   */
  val wikiSpaceShareMethod: MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp>
    @JvmStatic
    get() = DocRpcServiceGrpc.getWikiSpaceShareMethod()

  /**
   * Unlike the Empty-request queries below, this one needs a DocOfflinePacketReq, the same request
   * type that disableDocOfflinePacketRpc sends.
   */
  val isDisableDocOfflinePacketRpcMethod: MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod()

  /**
   * This descriptor and the ones after it take Empty and answer with a single BoolValue, so
   * callers pass no arguments.
   */
  val isMeetingAppOpenMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsMeetingAppOpenMethod()

  val isNewCoopTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod()

  val isPoTypeOfTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod()

  val isTencentOfficeEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod()

  val isTencentOfficeMsgModeEnabledRpcMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod()

  val isTencentOfficeWikiEnabledMethod: MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue>
    @JvmStatic
    get() = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod()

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
    channel: l5h,
    callOptions: k5h = k5h.k
  ) : b6h<DocRpcServiceResultStub>(channel, callOptions) {
    // Returns a new stub over the same channel with the given options instead of changing this
    // one, so the receiver keeps its own options. The return type must stay
    // DocRpcServiceResultStub so that copies still offer the suspending methods below.
    override fun build(channel: l5h, callOptions: k5h): DocRpcServiceResultStub =
        DocRpcServiceResultStub(channel, callOptions)

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkWikiAuth(request: DocWiki.CheckWikiAuthReq): RpcResult<DocWiki.CheckWikiAuthRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckWikiAuthMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addFileToWiki(request: DocWiki.AddFileToWikiReq): RpcResult<DocWiki.AddFileToWikiRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddFileToWikiMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkDocOverCapacity(request: RpcWedoc.CheckDocOverCapacityReq): RpcResult<RpcWedoc.CheckDocOverCapacityResp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckDocOverCapacityMethod(),
        request,
        callOptions,
        s5h()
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
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun convertDocTypeToTopicType(request: RpcWedoc.ConvertDocTypeToTopicTypeReq): RpcResult<RpcWedoc.IntValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun checkJournalStatisticUrlRpc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun createWedriveFileToDocTask(request: RpcWedoc.CreateWedriveFileToDocTaskReq): RpcResult<RpcWedoc.CreateWedriveFileToDocTaskRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun clearWedriveFileToDocTaskReportMark(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun deleteOneDoc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDeleteOneDocMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun disableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun docApprovePermissions(request: WeDocProto.ApprovePermissionsReq): RpcResult<WeDocProto.ApprovePermissionsRsp> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getDocApprovePermissionsMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addPDFConvertTaskByLocalPath(request: RpcWedoc.AddPDFConvertTaskByLocalPathReq): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun addPDFConvertTaskByFileId(request: WeDocProto.AddPdfConvertTaskReq): RpcResult<RpcWedoc.StringValue> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun cancelPDFConvertTask(request: RpcWedoc.StringListValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCancelPDFConvertTaskMethod(),
        request,
        callOptions,
        s5h()
    )

    /**
     * Executes this RPC and returns a [RpcResult], suspending until the RPC completes.
     */
    suspend fun cancelImportWedriveFileToDocTask(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
        channel,
        DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod(),
        request,
        callOptions,
        s5h()
    )
  }
}
