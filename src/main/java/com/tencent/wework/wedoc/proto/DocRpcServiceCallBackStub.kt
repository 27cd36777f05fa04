/*
 * Binds DocRpcServiceGrpc method descriptors to a channel so each document, wiki and
 * PDF-conversion RPC can be started with a request and a GrpcCallback. Every method has the same
 * shape: it fetches its descriptor from DocRpcServiceGrpc, then hands the stub's channel and
 * callOptions, the request, a new empty Metadata and the callback to ClientCalls.h. The methods
 * return Unit, so a response reaches the caller only through the callback. The stub holds no state
 * beyond the channel and options passed to its base class.
 */
package com.tencent.wework.wedoc.proto

import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import io.grpc.CallOptions
import io.grpc.Channel
import unnamed.GrpcCallback
import io.grpc.Metadata

/**
 * Links this stub to DocRpcServiceGrpc, and the JvmOverloads constructor gives Java callers a
 * channel-only form that falls back to CallOptions.DEFAULT.
 */
@StubFor(DocRpcServiceGrpc::class)
public class DocRpcServiceCallBackStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractChannelStub<DocRpcServiceCallBackStub>(channel, callOptions) {

  /**
   * Returns a new stub over the given channel and options instead of changing this one, so a copy
   * made with other options keeps this exact type and every method below.
   */
  override fun build(channel: Channel, callOptions: CallOptions): DocRpcServiceCallBackStub =
      DocRpcServiceCallBackStub(channel, callOptions)

  /**
   * A new Metadata is built on every call, so no headers carry over between calls or between
   * methods.
   */
  public fun addFileToWiki(request: DocWiki.AddFileToWikiReq, callback:
      GrpcCallback<DocWiki.AddFileToWikiRsp>): Unit
      = ClientCalls.h(channel, DocRpcServiceGrpc.getAddFileToWikiMethod(), request, callOptions,
      Metadata(), callback)

  /**
   * The two PDF-conversion entry points, by file id and by local path, send different request
   * types but both answer with the same StringValue type.
   */
  public fun addPDFConvertTaskByFileId(request: WeDocProto.AddPdfConvertTaskReq, callback:
      GrpcCallback<RpcWedoc.StringValue>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod(), request, callOptions, Metadata(),
      callback)

  public fun addPDFConvertTaskByLocalPath(request: RpcWedoc.AddPDFConvertTaskByLocalPathReq, callback:
      GrpcCallback<RpcWedoc.StringValue>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod(), request, callOptions, Metadata(),
      callback)

  public fun cancelImportWedriveFileToDocTask(request: RpcWedoc.StringValue, callback:
      GrpcCallback<RpcWedoc.Empty>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod(), request, callOptions,
      Metadata(), callback)

  /**
   * Unlike the single StringValue taken by the cancel above, this takes a StringListValue, and the
   * answer is Empty, so the response itself carries no data.
   */
  public fun cancelPDFConvertTask(request: RpcWedoc.StringListValue, callback:
      GrpcCallback<RpcWedoc.Empty>): Unit =
      ClientCalls.h(channel, DocRpcServiceGrpc.getCancelPDFConvertTaskMethod(), request,
      callOptions, Metadata(), callback)

  public fun checkDocOverCapacity(request: RpcWedoc.CheckDocOverCapacityReq, callback:
      GrpcCallback<RpcWedoc.CheckDocOverCapacityResp>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getCheckDocOverCapacityMethod(), request, callOptions, Metadata(), callback)

  public fun checkJournalStatisticUrlRpc(request: RpcWedoc.StringValue, callback:
      GrpcCallback<RpcWedoc.StringValue>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod(), request, callOptions,
      Metadata(), callback)

  public fun checkWikiAuth(request: DocWiki.CheckWikiAuthReq, callback:
      GrpcCallback<DocWiki.CheckWikiAuthRsp>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getCheckWikiAuthMethod(), request, callOptions, Metadata(), callback)

  /**
   * Takes Empty, so the request has no fields to fill, and the answer is Empty as well.
   */
  public fun clearWedriveFileToDocTaskReportMark(request: RpcWedoc.Empty, callback:
      GrpcCallback<RpcWedoc.Empty>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod(), request,
      callOptions, Metadata(), callback)

  /**
   * Answers with a bare IntValue wrapper rather than a dedicated response message.
   */
  public fun convertDocTypeToTopicType(request: RpcWedoc.ConvertDocTypeToTopicTypeReq, callback:
      GrpcCallback<RpcWedoc.IntValue>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod(), request, callOptions, Metadata(),
      callback)

  public fun convertForwardMessagesWrapperToJsonString(request:
      RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, callback:
      GrpcCallback<RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp>): Unit =
      ClientCalls.h(channel, DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod(),
      request, callOptions, Metadata(), callback)

  public fun createWedriveFileToDocTask(request: RpcWedoc.CreateWedriveFileToDocTaskReq, callback:
      GrpcCallback<RpcWedoc.CreateWedriveFileToDocTaskRsp>): Unit =
      ClientCalls.h(channel, DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod(), request,
      callOptions, Metadata(), callback)

  /**
   * Takes one StringValue and answers Empty, so the response itself carries no data.
   */
  public fun deleteOneDoc(request: RpcWedoc.StringValue, callback: GrpcCallback<RpcWedoc.Empty>): Unit =
      ClientCalls.h(channel, DocRpcServiceGrpc.getDeleteOneDocMethod(), request, callOptions,
      Metadata(), callback)

  public fun disableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq, callback:
      GrpcCallback<RpcWedoc.Empty>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod(), request, callOptions,
      Metadata(), callback)

  public fun docApprovePermissions(request: WeDocProto.ApprovePermissionsReq, callback:
      GrpcCallback<WeDocProto.ApprovePermissionsRsp>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getDocApprovePermissionsMethod(), request, callOptions, Metadata(), callback)

  /**
   * Like every method here it reuses the stub's callOptions unchanged, so deadlines or other call
   * options must be set on the stub before calling.
   */
  public fun docCheckCollectionTaskRpc(request: WeDocProto.DocCheckCollectionTaskReq, callback:
      GrpcCallback<WeDocProto.DocCheckCollectionTaskRsp>): Unit = ClientCalls.h(channel,
      DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod(), request, callOptions, Metadata(),
      callback)
}
