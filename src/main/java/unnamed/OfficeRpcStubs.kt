/*
 * Creates the doc and disk RPC stubs once, each over its own LanguageCallChannel. It exposes them
 * together with a shared MainScope-based coroutine scope, so launched work defaults to the main
 * dispatcher.
 */
package unnamed

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt
import com.tencent.wework.wedoc.proto.DocRpcServiceGrpcKt
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

object OfficeRpcStubs {
    private val docRpcStub =
        DocRpcServiceGrpcKt.DocRpcServiceResultStub(LanguageCallChannel())

    private val diskRpcStub =
        DiskRpcServiceGrpcKt.DiskRpcServiceResultStub(LanguageCallChannel())

    val coroutineScope = MainScope() + CoroutineName("TencentOffice")

    fun getDocRpcStub() = docRpcStub

    fun getDiskRpcStub() = diskRpcStub

    fun getRpcScope() = coroutineScope
}
