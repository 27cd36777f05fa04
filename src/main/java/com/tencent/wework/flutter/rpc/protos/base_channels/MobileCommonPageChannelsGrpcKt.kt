/*
 * Provides a coroutine-based gRPC server base for a service with five unary calls that open pages
 * or pickers and return a result message. A subclass overrides the suspend handlers it supports.
 * Any handler left as is throws a StatusException with UNIMPLEMENTED, and the caller receives that
 * status. bindService ties each handler to its method descriptor from
 * MobileCommonPageChannelsMethods, so calls are only routed once the returned definition is
 * registered with a server.
 */
package com.tencent.wework.flutter.rpc.protos.base_channels

import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels.CommonAppConvMenuReq
import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels.ContactAdministratorLinkMessageParam
import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels.ContactAdministratorParam
import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels.FilePreviewPageReq
import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels.JumpToDatePickerReq
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.CommonPageResult
import unnamed.ContactAdministratorLinkMessageResult
import unnamed.JumpToDatePickerResult
import unnamed.MobileCommonPageChannelsMethods

/**
 * Holder for the MobileCommonPageChannels server base class.
 */
public object MobileCommonPageChannelsGrpcKt {


  /**
   * The constructor's coroutineContext becomes this.context, and bindService runs every handler
   * under it; the default EmptyCoroutineContext adds no elements.
   */
  public abstract class MobileCommonPageChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext)  {

    /**
     * This default body makes a call to a handler that is not overridden fail with UNIMPLEMENTED,
     * and its description names the full service method, here ToFilePreviewPage.
     */
    public open suspend fun toFilePreviewPage(request: FilePreviewPageReq):
        CommonPageResult =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileCommonPageChannels.ToFilePreviewPage is unimplemented"))

    /**
     * An override must return a CommonPageResult, the same result type as toFilePreviewPage and
     * contactAdminToAccess.
     */
    public open suspend fun toCommonAppConvMenuPage(request: CommonAppConvMenuReq):
        CommonPageResult =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileCommonPageChannels.ToCommonAppConvMenuPage is unimplemented"))

    public open suspend fun contactAdminToAccess(request: ContactAdministratorParam):
        CommonPageResult =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileCommonPageChannels.contactAdminToAccess is unimplemented"))

    /**
     * Unlike the first three handlers, this one returns ContactAdministratorLinkMessageResult
     * rather than CommonPageResult, so an override must build that type.
     */
    public open suspend
        fun contactAdminLinkMessageToAccess(request: ContactAdministratorLinkMessageParam):
        ContactAdministratorLinkMessageResult =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileCommonPageChannels.contactAdminLinkMessageToAccess is unimplemented"))

    /**
     * The date picker call has its own request and result types, and its default still fails with
     * UNIMPLEMENTED.
     */
    public open suspend fun jumpToDatePicker(request: JumpToDatePickerReq): JumpToDatePickerResult =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileCommonPageChannels.JumpToDatePicker is unimplemented"))

    /**
     * This is final, so subclasses change behaviour only by overriding handlers. Each addMethod
     * registers a function reference as a unary method, one request and one response, so an
     * overriding subclass's version is the one served.
     */
    final override fun bindService(): ServerServiceDefinition =
            builder(MobileCommonPageChannelsMethods.getServiceDescriptor())
      .addMethod(
              unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileCommonPageChannelsMethods.getToFilePreviewPageMethod(),
      implementation = ::toFilePreviewPage
    ))
      .addMethod(
              unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileCommonPageChannelsMethods.getToCommonAppConvMenuPageMethod(),
      implementation = ::toCommonAppConvMenuPage
    ))
      .addMethod(
              unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileCommonPageChannelsMethods.getContactAdminToAccessMethod(),
      implementation = ::contactAdminToAccess
    ))
      .addMethod(
              unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileCommonPageChannelsMethods.getContactAdminLinkMessageToAccessMethod(),
      implementation = ::contactAdminLinkMessageToAccess
    ))
      .addMethod(
              unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileCommonPageChannelsMethods.getJumpToDatePickerMethod(),
      implementation = ::jumpToDatePicker
    )).build()
  }
}
