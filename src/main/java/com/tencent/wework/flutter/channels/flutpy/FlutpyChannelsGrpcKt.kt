/*
 * Serves the flutpy_channels.FlutpyChannels gRPC service through Kotlin coroutines, with four
 * unary request/response methods. A subclass overrides the suspend handlers it supports, and
 * bindService registers all four with the gRPC server. Each call runs in the coroutine context
 * passed to the constructor, which defaults to an empty context. Any handler that is not
 * overridden fails the call with UNIMPLEMENTED status.
 */
package com.tencent.wework.flutter.channels.flutpy

import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.CheckVersionStringReq
import unnamed.CheckVersionStringResp
import unnamed.DeletePackagesReq
import unnamed.DeletePackagesResp
import unnamed.FlutpyChannelsGrpc
import unnamed.GetPackagesPathReq
import unnamed.GetPackagesPathResp
import unnamed.OperateLivesCountReq
import unnamed.OperateLivesCountResp

/**
 * Holder for Kotlin coroutine-based server APIs for flutpy_channels.FlutpyChannels.
 */
object FlutpyChannelsGrpcKt {
  /**
   * Skeletal implementation of the flutpy_channels.FlutpyChannels service based on Kotlin coroutines.
   */
  abstract class FlutpyChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * The default throws a StatusException instead of returning a response, so a client calling
     * this method gets an UNIMPLEMENTED status naming the method, and the server keeps running.
     */
    open suspend fun operateLivesCount(request: OperateLivesCountReq): OperateLivesCountResp =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method flutpy_channels.FlutpyChannels.operateLivesCount is unimplemented"))

    open suspend fun checkVersionString(request: CheckVersionStringReq): CheckVersionStringResp =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method flutpy_channels.FlutpyChannels.checkVersionString is unimplemented"))

    /**
     * Handlers are called through the references registered in bindService, so a subclass only
     * overrides them and never registers them itself.
     */
    open suspend fun deletePackages(request: DeletePackagesReq): DeletePackagesResp =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method flutpy_channels.FlutpyChannels.deletePackages is unimplemented"))

    open suspend fun getPackagesPath(request: GetPackagesPathReq): GetPackagesPathResp =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method flutpy_channels.FlutpyChannels.getPackagesPath is unimplemented"))

    /**
     * This is final so every handler is bound to the descriptor with the same name. Each handler
     * becomes a unary method run in this.context. gRPC's build() rejects a definition that leaves
     * out any method the service descriptor lists, so a method added to the service needs its own
     * addMethod here.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(FlutpyChannelsGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = FlutpyChannelsGrpc.getOperateLivesCountMethod(),
      implementation = ::operateLivesCount
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = FlutpyChannelsGrpc.getCheckVersionStringMethod(),
      implementation = ::checkVersionString
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = FlutpyChannelsGrpc.getDeletePackagesMethod(),
      implementation = ::deletePackages
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = FlutpyChannelsGrpc.getGetPackagesPathMethod(),
      implementation = ::getPackagesPath
    ))
        .build()
  }
}
