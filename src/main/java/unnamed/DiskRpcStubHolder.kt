package unnamed

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt

/**
 * One shared top-level disk RPC callback stub, built over a new LanguageCallChannel.
 */
val stub = DiskRpcServiceGrpcKt.DiskRpcServiceCallBackStub(LanguageCallChannel())
