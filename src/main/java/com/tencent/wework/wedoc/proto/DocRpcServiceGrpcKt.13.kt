package com.tencent.wework.wedoc.proto

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads

import unnamed.AbstractChannelStub
import unnamed.CallHeaders
import unnamed.CallOptions
import unnamed.Channel2
import unnamed.CoroutineContextHolder
import unnamed.GrpcCallback

object DocRpcServiceGrpcKt {

    /**
     * This links the stub to DocRpcServiceGrpc, the source of every method descriptor it passes.
     */
    @StubFor(DocRpcServiceGrpc::class)
    class DocRpcServiceCallBackStub @JvmOverloads constructor(
        channel: Channel2,
        callOptions: CallOptions = CallOptions.DEFAULT
    ) : AbstractChannelStub<DocRpcServiceCallBackStub>(channel, callOptions) {
        /**
         * Each call builds a new stub from the given channel and options and leaves this instance
         * unchanged, so a stub with different options never alters one already in use.
         */
        override fun build(channel: Channel2, callOptions: CallOptions): DocRpcServiceCallBackStub = DocRpcServiceCallBackStub(channel, callOptions)

        /**
         * Each call passes a new CallHeaders() object, so no header set is shared between calls.
         * The method descriptor from DocRpcServiceGrpc must have the same request and response
         * types as this signature, and the callback's type argument is the response type.
         */
        fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq, callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getRetryPDFConvertTaskMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        fun searchDoc(request: RpcWedoc.SearchDocReq, callback: GrpcCallback<RpcWedoc.SearchDocResp>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getSearchDocMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq, callback: GrpcCallback<RpcWedoc.SearchWeworkUserResp>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getSearchWeworkUserMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        /**
         * The request is the SortFileTypeValue message itself, not a wrapper request, and the
         * reply carries no data.
         */
        fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue, callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getSetMyDocListSortTypeMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        /**
         * This takes the same request type as setTopForCooperationDocConv, so only the method
         * descriptor tells shielding from pinning. Swapping the getter would compile without
         * error.
         */
        fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq, callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        /**
         * This shares SwitchCooperationDocConvReq with setShieldForCooperationDocConv, and only
         * getSetTopForCooperationDocConvMethod selects this operation.
         */
        fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq, callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq, callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        /**
         * Request and response here are WeDocProto messages, not RpcWedoc ones.
         */
        fun timeLineModeFunc(request: WeDocProto.TimelineModeReq, callback: GrpcCallback<WeDocProto.TimelineModeRsp>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getTimeLineModeFuncMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq, callback: GrpcCallback<WeDocProto.FocusUpdateRsp>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod(), request, callOptions, CallHeaders(), callback
            )
        }
        /**
         * The DocWiki share-code messages are used here, like in the other wiki methods.
         */
        fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq, callback: GrpcCallback<DocWiki.GenWikiShareCodeRsp>) {
            ClientCalls.h(
                channel, DocRpcServiceGrpc.getWikiSpaceShareMethod(), request, callOptions, CallHeaders(), callback
            )
        }
    }

    /**
 * Server base for tcntdoc.DocRpcService; every method not overridden fails with an unimplemented status.
 */
    abstract class DocRpcServiceCoroutineImplBase(
      context: CoroutineContext =  EmptyCoroutineContext
    ) : CoroutineContextHolder(context) {

        /**
         * Every default body throws a StatusException, so an unoverridden method fails only when a
         * client calls it, never at construction. The quoted name must stay
         * "tcntdoc.DocRpcService." plus the proto method name, or the error will point at the
         * wrong method.
         */
        open suspend fun addFileToWiki(req: DocWiki.AddFileToWikiReq): DocWiki.AddFileToWikiRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.AddFileToWiki is unimplemented"))
        open suspend fun addPDFConvertTaskByFileId(req: WeDocProto.AddPdfConvertTaskReq): RpcWedoc.StringValue =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.AddPDFConvertTaskByFileId is unimplemented"))
        open suspend fun addPDFConvertTaskByLocalPath(req: RpcWedoc.AddPDFConvertTaskByLocalPathReq): RpcWedoc.StringValue =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.AddPDFConvertTaskByLocalPath is unimplemented"))
        /**
         * The argument is a bare StringValue with no named field, so callers and overrides must
         * agree on what the string holds.
         */
        open suspend fun cancelImportWedriveFileToDocTask(value: RpcWedoc.StringValue): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CancelImportWedriveFileToDocTask is unimplemented"))
        /**
 * 取消PDF导出任务
 */
        open suspend fun cancelPDFConvertTask(value: RpcWedoc.StringListValue): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CancelPDFConvertTask is unimplemented"))
        /**
 * 检查文据是否超过容量
 */
        open suspend fun checkDocOverCapacity(req: RpcWedoc.CheckDocOverCapacityReq): RpcWedoc.CheckDocOverCapacityResp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CheckDocOverCapacity is unimplemented"))
        open suspend fun checkJournalStatisticUrlRpc(value: RpcWedoc.StringValue): RpcWedoc.StringValue =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CheckJournalStatisticUrlRpc is unimplemented"))
        open suspend fun checkWikiAuth(req: DocWiki.CheckWikiAuthReq): DocWiki.CheckWikiAuthRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CheckWikiAuth is unimplemented"))
        /**
         * This takes and returns Empty, so an override acts only on state it already holds.
         */
        open suspend fun clearWedriveFileToDocTaskReportMark(empty: RpcWedoc.Empty): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.ClearWedriveFileToDocTaskReportMark is unimplemented"))
        /**
 * 文据类型 转 会话 topic 类型
 */
        open suspend fun convertDocTypeToTopicType(req: RpcWedoc.ConvertDocTypeToTopicTypeReq): RpcWedoc.IntValue =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.ConvertDocTypeToTopicType is unimplemented"))
        open suspend fun convertForwardMessagesWrapperToJsonString(req: RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq): RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.ConvertForwardMessagesWrapperToJsonString is unimplemented"))
        open suspend fun createWedriveFileToDocTask(req: RpcWedoc.CreateWedriveFileToDocTaskReq): RpcWedoc.CreateWedriveFileToDocTaskRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.CreateWedriveFileToDocTask is unimplemented"))
        /**
         * The document to delete is named only by a bare StringValue, and the reply is Empty.
         */
        open suspend fun deleteOneDoc(value: RpcWedoc.StringValue): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DeleteOneDoc is unimplemented"))
        open suspend fun disableDocOfflinePacketRpc(req: RpcWedoc.DocOfflinePacketReq): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DisableDocOfflinePacketRpc is unimplemented"))
        open suspend fun docApprovePermissions(req: WeDocProto.ApprovePermissionsReq): WeDocProto.ApprovePermissionsRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocApprovePermissions is unimplemented"))
        open suspend fun docCheckCollectionTaskRpc(req: WeDocProto.DocCheckCollectionTaskReq): WeDocProto.DocCheckCollectionTaskRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocCheckCollectionTaskRpc is unimplemented"))
        open suspend fun docCollectionOperation(req: WeDocProto.DocCollectionReq): WeDocProto.DocCollectionRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocCollectionOperation is unimplemented"))
        open suspend fun docGetApplyPermissions(req: WeDocProto.GetApplyPermissionsReq): WeDocProto.GetApplyPermissionsRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocGetApplyPermissions is unimplemented"))
        open suspend fun docMemberOpt(req: DocMemberProto.DocMemberMgrReq): DocMemberProto.DocMemberMgrRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocMemberOpt is unimplemented"))
        /**
         * The request comes from QyDiskOssLogProto, but the reply is RpcWedoc.Empty, so an
         * override only signals success or throws.
         */
        open suspend fun docOssLog(req: QyDiskOssLogProto.WedocOssLogReq): RpcWedoc.Empty =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocOssLog is unimplemented"))
        open suspend fun docShareOpt(req: WeDocProto.DocShareReq): WeDocProto.DocShareRsp =
            throw StatusException(Status.i.m("Method tcntdoc.DocRpcService.DocShareOpt is unimplemented"))
    }

}
