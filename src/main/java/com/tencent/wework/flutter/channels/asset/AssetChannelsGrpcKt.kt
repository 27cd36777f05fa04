/*
 * Coroutine-based gRPC server base for the asset channel service, which has a single unary method,
 * getImageAsset. A subclass overrides getImageAsset, and bindService registers that override under
 * the descriptors from AssetChannelsGrpc. Calls run in the coroutine context passed to the
 * constructor. If the subclass does not override getImageAsset, the call fails with UNIMPLEMENTED.
 */
package com.tencent.wework.flutter.channels.asset

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.AssetChannelsGrpc
import unnamed.GetImageAssetReq
import unnamed.GetImageAssetResponse

object AssetChannelsGrpcKt {
    /**
     * The coroutine context defaults to EmptyCoroutineContext and is exposed as context for
     * bindService to pass to each method.
     */
    abstract class AssetChannelsCoroutineImplBase(
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ) : AbstractCoroutineServerImpl(coroutineContext) {
        /**
         * Returns the response to an RPC for asset_channels.AssetChannels.getImageAsset.
         * Fails with `Status.UNIMPLEMENTED` unless overridden.
         *
         * @param request The request from the client.
         */
        open suspend fun getImageAsset(request: GetImageAssetReq):
                GetImageAssetResponse = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method asset_channels.AssetChannels.getImageAsset is unimplemented")
        )

        /**
         * This is final so the registered methods always match the descriptor. The ::getImageAsset
         * reference dispatches virtually, so it calls the subclass override. gRPC's builder
         * rejects a service descriptor whose methods are not all added.
         */
        final override fun bindService(): ServerServiceDefinition =
            ServerServiceDefinition.builder(AssetChannelsGrpc.getServiceDescriptor())
                .addMethod(
                    ServerCalls.unaryServerMethodDefinition(
                        context = this.context,
                        descriptor = AssetChannelsGrpc.getGetImageAssetMethod(),
                        implementation = ::getImageAsset
                    )
                ).build()
    }

}
