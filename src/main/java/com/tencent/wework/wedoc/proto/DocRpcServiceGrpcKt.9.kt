package com.tencent.wework.wedoc.proto

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.GrpcCallback
import unnamed.b6h
import unnamed.s5h

object DocRpcServiceGrpcKt {

    // Callback stub: each method starts one gRPC call through ClientCalls and
    // delivers the response to the given callback.
    @StubFor(DocRpcServiceGrpc::class)
    class DocRpcServiceCallBackStub : b6h<DocRpcServiceCallBackStub> {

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
            // s5h is built for every call, so none is shared between calls.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchDocInfoMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The callback is typed RpcWedoc.Empty, so the response of this call gives the caller
            // no fields, list or otherwise. Changing that needs the generic type and the
            // descriptor's response type changed together.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getDocShareOptMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The response is RpcWedoc.Empty, so the callback receives nothing to read beyond
            // completion of the call.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getDocOssLogMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The request is a bare StringValue, so no field name says what the string holds.
            // Callers must pass the value this method expects, since any string type-checks.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getDocMemberOptMethod(),
                            request,
                            this.callOptions,
                            s5h(),
                            callback
                    )
        }

        // ==============================
        // FetchDocCapacityDetailRpc
        //
        // 获取文档容量详情
        // ==============================
        fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq, callback: GrpcCallback<WeDocProto.DocCapacityDetailRsp>) {
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The request is RpcWedoc.Empty, so there is nothing for the caller to fill in; all
            // data comes back in the response.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The Kotlin name and the getter carry a Doc prefix that the section header lacks;
            // search by getDocGetApplyPermissionsMethod, not by the header name.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getDocGetApplyPermissionsMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // Also takes RpcWedoc.Empty; the request cannot narrow which configuration is
            // returned.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchUserConfigMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The request is a bare IntValue; as with the string wrappers, the type does not fix
            // what the number means, so a wrong value still compiles.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The request is a StringListValue; an empty list is still a valid message, and
            // nothing here checks its size before sending.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The request type comes from RpcWedoc while the response comes from WeDocProto; both
            // must match the descriptor returned by the getter.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // Like fetchMyDocItemList, both request and callback are RpcWedoc.Empty, so this call
            // yields no collection data through its response.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getDocCollectionOperationMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // The response is RpcWedoc.WikiFileInfoListRsp, not a DocWiki type like
            // fetchWikiSpaceList's response, even though both serve the wiki.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // Same request and response types as genShareLinkForCreater, so calling the wrong one
            // of the pair still compiles. Only the descriptor getter tells the non-creator path
            // apart.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // Mirror of genShareLinkForNoCreater, differing only in the descriptor getter. Keep
            // the Kotlin name, the section header and the getter in step, since the types cannot
            // catch a mix-up.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
                            request,
                            this.callOptions,
                            s5h(),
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
            // Request and response are this method's own RpcWedoc pair. They are not shared with
            // the share-link methods above, so the two cannot be swapped.
            ClientCalls.a
                    .h(
                            this.channel,
                            DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
                            request,
                            this.callOptions,
                            s5h(),
                            callback
                    )
        }

    }
}
