/*
 * Provides a gRPC coroutine server base for a service of thirteen unary RPCs. Each RPC is an
 * overridable suspend function whose default throws a StatusException carrying UNIMPLEMENTED and a
 * description naming the full method. A concrete subclass overrides the RPCs it supports, and a
 * server then calls bindService, which pairs each generated descriptor from
 * IlinkVoipMtChannelsMethods with a reference to the matching function. Incoming calls flow from
 * the gRPC runtime through ServerCalls into those functions, in the coroutine context given to the
 * constructor.
 */
package com.tencent.wework.flutter.channels.ilinkvoip_mt

import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.InMeetingForwardToConvRequest
import unnamed.InMeetingForwardToConvResponse
import unnamed.InMeetingForwardToWeChatRequest
import unnamed.InMeetingForwardToWeChatResponse
import unnamed.IlinkVoipMtChannelsMethods
import unnamed.IncomingCallAcceptRequest
import unnamed.IncomingCallAcceptResponse
import unnamed.IncomingCallRejectRequest
import unnamed.IncomingCallRejectResponse
import unnamed.IntPairMessage
import unnamed.NotifyMeetingTonePlayStatusUpdateResponse
import unnamed.NotifyOnEnterMeetingRoomRequest
import unnamed.NotifyOnEnterMeetingRoomResponse
import unnamed.NotifyOnExitMeetingRoomRequest
import unnamed.NotifyOnExitMeetingRoomResponse
import unnamed.OperateHandfreeRequest
import unnamed.OperateHandfreeResponse
import unnamed.SetEnableMiniGestureRequest
import unnamed.SetEnableMiniGestureResponse
import unnamed.SetOrientationRequest
import unnamed.SetOrientationResponse
import unnamed.StartScreenShareDeviceRequest
import unnamed.StartScreenShareDeviceResponse
import unnamed.SwitchMinimizeRequest
import unnamed.UnknownFieldMessage
import unnamed.ToUserProfileRequest
import unnamed.ToUserProfileResponse

/**
 * Stateless holder object that serves only as a namespace for the base class.
 */
public object IlinkVoipMtChannelsGrpcKt {
  /**
   * Coroutine server skeleton for the IlinkVoipMtChannels service; every method fails with
   * UNIMPLEMENTED unless a subclass overrides it.
   */
  public abstract class IlinkVoipMtChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * The reply type is UnknownFieldMessage rather than a dedicated response, and an override must
     * keep it, because the unary definition built from getSwitchMinimizeMethod must match the
     * descriptor's request and response types.
     */
    public open suspend fun switchMinimize(request: SwitchMinimizeRequest): UnknownFieldMessage =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.switchMinimize is unimplemented"))

    /**
     * An override may itself throw StatusException to end the call with a chosen status; like the
     * default here, the client then receives that status and no response message.
     */
    public open suspend fun incomingCallReject(request: IncomingCallRejectRequest): IncomingCallRejectResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.incomingCallReject is unimplemented"))

    /**
     * bindService registers ::incomingCallAccept bound to this instance, so virtual dispatch
     * reaches a subclass override with no extra registration step.
     */
    public open suspend fun incomingCallAccept(request: IncomingCallAcceptRequest): IncomingCallAcceptResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.incomingCallAccept is unimplemented"))

    /**
     * Because the function suspends, an override can await other coroutine work before returning
     * the single response this unary call allows.
     */
    public open suspend fun setEnableMiniGesture(request: SetEnableMiniGestureRequest): SetEnableMiniGestureResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.setEnableMiniGesture is unimplemented"))

    /**
     * Returning normally sends exactly one InMeetingForwardToConvResponse and closes the call with
     * OK status.
     */
    public open suspend fun inMeetingForwardToConv(request: InMeetingForwardToConvRequest): InMeetingForwardToConvResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.inMeetingForwardToConv is unimplemented"))

    /**
     * The override contract is the same as its neighbour: one request in, one
     * InMeetingForwardToWeChatResponse out, or a thrown status.
     */
    public open suspend fun inMeetingForwardToWeChat(request: InMeetingForwardToWeChatRequest): InMeetingForwardToWeChatResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.inMeetingForwardToWeChat is unimplemented"))

    /**
     * Left unimplemented, a caller gets UNIMPLEMENTED without the server running any handler code.
     */
    public open suspend fun startScreenShareDevice(request: StartScreenShareDeviceRequest): StartScreenShareDeviceResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.startScreenShareDevice is unimplemented"))

    /**
     * The response type must be the one fixed by getNotifyOnEnterMeetingRoomMethod, or the
     * registration in bindService will not compile.
     */
    public open suspend fun notifyOnEnterMeetingRoom(request: NotifyOnEnterMeetingRoomRequest): NotifyOnEnterMeetingRoomResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.notifyOnEnterMeetingRoom is unimplemented"))

    /**
     * Its override contract matches notifyOnEnterMeetingRoom, and the two are registered as
     * separate methods.
     */
    public open suspend fun notifyOnExitMeetingRoom(request: NotifyOnExitMeetingRoomRequest): NotifyOnExitMeetingRoomResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.notifyOnExitMeetingRoom is unimplemented"))

    /**
     * One OperateHandfreeResponse is sent per request, built by the override.
     */
    public open suspend fun operateHandfree(request: OperateHandfreeRequest): OperateHandfreeResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.operateHandfree is unimplemented"))

    /**
     * The request arrives as IntPairMessage, the type fixed by
     * getNotifyMeetingTonePlayStatusUpdateMethod, so an override must accept that type.
     */
    public open suspend fun notifyMeetingTonePlayStatusUpdate(request: IntPairMessage): NotifyMeetingTonePlayStatusUpdateResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.notifyMeetingTonePlayStatusUpdate is unimplemented"))

    /**
     * As with the other defaults, the description string names the service-qualified method so the
     * client can tell which RPC was missing.
     */
    public open suspend fun setOrientation(request: SetOrientationRequest): SetOrientationResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.setOrientation is unimplemented"))

    /**
     * This is the last RPC registered in bindService, and its default fails like all the others.
     */
    public open suspend fun toUserProfile(request: ToUserProfileRequest): ToUserProfileResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method ilinkvoip_mt_channels.IlinkVoipMtChannels.toUserProfile is unimplemented"))

    /**
     * bindService is final so subclasses cannot drop or add registrations. The builder is seeded
     * with the service descriptor, and build() rejects a definition whose added methods differ
     * from that descriptor's list, so a new RPC needs both an addMethod entry here and an open
     * function. Registration order differs from declaration order without effect, since calls are
     * dispatched by method name. Every definition passes this.context, so handlers run in the
     * constructor's context, which is empty by default.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(IlinkVoipMtChannelsMethods.getServiceDescriptor())
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getIncomingCallRejectMethod(),
        implementation = ::incomingCallReject
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getIncomingCallAcceptMethod(),
        implementation = ::incomingCallAccept
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getSwitchMinimizeMethod(),
        implementation = ::switchMinimize
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getSetEnableMiniGestureMethod(),
        implementation = ::setEnableMiniGesture
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getInMeetingForwardToConvMethod(),
        implementation = ::inMeetingForwardToConv
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getInMeetingForwardToWeChatMethod(),
        implementation = ::inMeetingForwardToWeChat
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getStartScreenShareDeviceMethod(),
        implementation = ::startScreenShareDevice
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getNotifyOnEnterMeetingRoomMethod(),
        implementation = ::notifyOnEnterMeetingRoom
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getNotifyOnExitMeetingRoomMethod(),
        implementation = ::notifyOnExitMeetingRoom
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getOperateHandfreeMethod(),
        implementation = ::operateHandfree
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getNotifyMeetingTonePlayStatusUpdateMethod(),
        implementation = ::notifyMeetingTonePlayStatusUpdate
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getSetOrientationMethod(),
        implementation = ::setOrientation
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = IlinkVoipMtChannelsMethods.getToUserProfileMethod(),
        implementation = ::toUserProfile
      ))
        .build()
  }
}
