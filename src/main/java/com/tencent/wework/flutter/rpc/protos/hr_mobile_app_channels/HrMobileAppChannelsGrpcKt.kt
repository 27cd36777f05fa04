package com.tencent.wework.flutter.rpc.protos.hr_mobile_app_channels

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.ServerServiceDefinition.builder
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import unnamed.HrMobileAppChannelsGrpc

/**
 * Holder for server-side stub classes for [HrMobileAppChannels].
 */
object HrMobileAppChannelsGrpcKt {

  abstract class HrMobileAppChannelsCoroutineImplBase (
    coroutineContext: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
  ) : io.grpc.kotlin.AbstractCoroutineServerImpl(
    coroutineContext
  ) {

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.NavigateTrialWechatMiniApp].
     *
     * @param request The request from the client.
     */
    open suspend fun navigateTrialWechatMiniApp(request: unnamed.StringValueMessage2): unnamed.Empty = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.NavigateTrialWechatMiniApp is unimplemented"))

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.NavigateChangePhonePage].
     *
     * @param request The request from the client.
     */
    open suspend fun navigateChangePhonePage(request: unnamed.ProtoMessage): unnamed.NavigateChangePhonePageResp = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.NavigateChangePhonePage is unimplemented"))

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.JumpToManageAppAdmins].
     *
     * @param request The request from the client.
     */
    open suspend fun jumpToManageAppAdmins(request: unnamed.JumpToManageAppAdminsReq): unnamed.JumpToManageAppAdminsResp = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.JumpToManageAppAdmins is unimplemented"))

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.JumpToChooseAppAdmin].
     *
     * @param request The request from the client.
     */
    open suspend fun jumpToChooseAppAdmin(request: unnamed.RepeatedLongFieldsMessage): unnamed.JumpToChooseAppAdminResp = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.JumpToChooseAppAdmin is unimplemented"))

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.JumpToAttendanceMemberPage].
     *
     * @param request The request from the client.
     */
    open suspend fun jumpToAttendanceMemberPage(request: unnamed.Uint64Message): unnamed.Empty = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.JumpToAttendanceMemberPage is unimplemented"))

    /**
     * Returns the response to an RPC for [HrMobileAppChannels.IsApprovalInVisibleRange].
     *
     * @param request The request from the client.
     */
    open suspend fun isApprovalInVisibleRange(request: unnamed.Empty): unnamed.IsApprovalInVisibleRangeResp = throw
        io.grpc.StatusException(io.grpc.Status.UNIMPLEMENTED.withDescription("Method hr_mobile_app_channels.HrMobileAppChannels.IsApprovalInVisibleRange is unimplemented"))

    final override fun bindService(): io.grpc.ServerServiceDefinition = builder(HrMobileAppChannelsGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getNavigateTrialWechatMiniAppMethod(),
        implementation = ::navigateTrialWechatMiniApp
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getNavigateChangePhonePageMethod(),
        implementation = ::navigateChangePhonePage
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getJumpToManageAppAdminsMethod(),
        implementation = ::jumpToManageAppAdmins
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getJumpToChooseAppAdminMethod(),
        implementation = ::jumpToChooseAppAdmin
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getJumpToAttendanceMemberPageMethod(),
        implementation = ::jumpToAttendanceMemberPage
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = HrMobileAppChannelsGrpc.getIsApprovalInVisibleRangeMethod(),
        implementation = ::isApprovalInVisibleRange
      ))
      .build()
  }
}
