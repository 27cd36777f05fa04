package com.tencent.wework.flutter.channels.select_user

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import io.grpc.kotlin.AbstractCoroutineServerImpl
import unnamed.CommonChooseRequest
import unnamed.CommonChooseResponse
import unnamed.DepartmentChooseRequest
import unnamed.DepartmentChooseResponse
import unnamed.SelectUserChannelsMethods
import io.grpc.ServerServiceDefinition
import unnamed.UserRequest
import unnamed.UserResponse

/**
 * Holder for the SelectUserChannels gRPC kotlin service base.
 */
object SelectUserChannelsGrpcKt {
  /**
   * Skeletal implementation of the SelectUserChannels service based on Kotlin coroutines. Methods
   * should be implemented as coroutines, and return results as they would in normal, blocking
   * implementations.
   */
  public abstract class SelectUserChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for SelectUserChannels.commonChoose.
     *
     * @param request The request from the client.
     */
    public open suspend fun commonChoose(request: CommonChooseRequest): CommonChooseResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method select_user_channels.SelectUserChannels.commonChoose is unimplemented"))

    /**
     * Returns the response to an RPC for SelectUserChannels.departmentChoose.
     *
     * @param request The request from the client.
     */
    public open suspend fun departmentChoose(request: DepartmentChooseRequest): DepartmentChooseResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method select_user_channels.SelectUserChannels.departmentChoose is unimplemented"))

    /**
     * Returns the response to an RPC for SelectUserChannels.toUserProfile.
     *
     * @param request The request from the client.
     */
    public open suspend fun toUserProfile(request: UserRequest): UserResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method select_user_channels.SelectUserChannels.toUserProfile is unimplemented"))

    /**
     * Each handler is a method reference, so whatever override a subclass provides is what answers
     * the call, and any method left alone answers UNIMPLEMENTED. The function is final, so the
     * three registrations always go together under the SelectUserChannels descriptor. All three
     * are unary calls: one request in, one response out. The base class receives the constructor's
     * coroutineContext, which defaults to EmptyCoroutineContext. The same request message and
     * response types must match those in the method descriptors the methods object supplies.
     */
    public final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(SelectUserChannelsMethods.getServiceDescriptor())
          .addMethod(ServerCalls.unaryServerMethodDefinition(
            context,
            SelectUserChannelsMethods.getCommonChooseMethod(),
            ::commonChoose
          ))
          .addMethod(ServerCalls.unaryServerMethodDefinition(
            context,
            SelectUserChannelsMethods.getDepartmentChooseMethod(),
            ::departmentChoose
          ))
          .addMethod(ServerCalls.unaryServerMethodDefinition(
            context,
            SelectUserChannelsMethods.getToUserProfileMethod(),
            ::toUserProfile
          )).build()
  }
}
