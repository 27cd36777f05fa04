package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.b6h
import unnamed.e6h
import unnamed.s5h

object DocRpcServiceGrpcKt {

// Callback stub for the doc RPC service.
// It wraps each doc RPC as a callback-based call on the channel.
@StubFor(DocRpcServiceGrpc::class)
class DocRpcServiceCallBackStub : b6h<DocRpcServiceCallBackStub> {
  fun getDocList(request: RpcWedoc.GetDocListReq, callback: e6h<RpcWedoc.GetDocListResp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocListMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getMyDocItemList(request: RpcWedoc.Empty, callback: e6h<QyDiskProto.FileItemList>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetMyDocItemListMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocItemFromFileItem(request: QyDiskProto.FileItem, callback: e6h<Tcntdoc.QQDocItem>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem, callback: e6h<QyDiskProto.FileItem>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo, callback: e6h<Tcntdoc.QQDocItem>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getColdStartTemplateCache(request: RpcWedoc.Empty, callback: e6h<WeDocProto.LocalColdStartTemplateRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocWorklogUrlWithEnterSource(request: RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
      callback: e6h<RpcWedoc.StringValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.Empty, callback: e6h<RpcWedoc.IntValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.Empty, callback: e6h<RpcWedoc.IntValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getImportConvertTaskList(request: RpcWedoc.GetImportConvertTaskListReq,
      callback: e6h<RpcWedoc.GetImportConvertTaskListRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetImportConvertTaskListMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgMsgListReq, callback: e6h<RpcWedoc.StringListValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getJournalConvidByTemplateId(request: WeDocProto.GetJournalConvIdReq, callback: e6h<WeDocProto.GetJournalConvIdRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getJournalTransfromUrl(request: RpcWedoc.StringValue, callback: e6h<RpcWedoc.StringValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Empty, callback: e6h<WeDocProto.UpdateListRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocCapacityDetailRpc(request: RpcWedoc.Empty, callback: e6h<WeDocProto.DocCapacityDetailRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocDiscussDataCache(request: DocCommentProto.DiscussListReq, callback: e6h<DocCommentProto.DiscussListRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq, callback: e6h<GyLoginProto.LoginRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getLatestRedPointMsg(request: RpcWedoc.MarkReadForCooperationDocConvReq, callback: e6h<RpcWedoc.StringValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getCooperationDocConvUnreadCount(request: RpcWedoc.MarkReadForCooperationDocConvReq,
      callback: e6h<RpcWedoc.IntValue>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getDocCollectionListCache(request: RpcWedoc.Empty, callback: e6h<QyDiskProto.FileItemList>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }

  fun getFormInfo(request: WeDocProto.GetFormInfoReq, callback: e6h<WeDocProto.GetFormInfoRsp>) {
    ClientCalls.a.h(
        channel,
        DocRpcServiceGrpc.getGetFormInfoMethod(),
        request,
        callOptions,
        s5h(),
        callback
    )
  }
}
}
