/*
 * Coroutine-based gRPC server base for the notification channel service, with two unary methods:
 * postNotification and notifyFunviewRefresh. A subclass overrides either method or both.
 * bindService registers both under the NotificationChannelsMethods service descriptor, and each
 * call runs in the constructor's coroutine context. Each method is bound separately, so one left
 * unoverridden answers UNIMPLEMENTED while the other still works.
 */
package com.tencent.wework.flutter.channels.asset

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.NotificationChannelsMethods
import unnamed.NotifyFunviewRefreshReq
import unnamed.NotifyFunviewRefreshRsp
import unnamed.PostNotificationReq
import unnamed.PostNotificationRsp

object NotificationChannelsGrpcKt {
    /**
     * The context defaults to EmptyCoroutineContext and is exposed as context, which bindService
     * passes to both method definitions.
     */
    abstract class NotificationChannelsCoroutineImplBase(
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ) : AbstractCoroutineServerImpl(coroutineContext) {
        /**
         * Returns the response to an RPC for notification_channels.NotificationChannels.postNotification.
         * Fails with `Status.UNIMPLEMENTED` unless overridden.
         *
         * @param request The request from the client.
         */
        open suspend fun postNotification(request: PostNotificationReq):
                PostNotificationRsp = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method notification_channels.NotificationChannels.postNotification is unimplemented")
        )

        /**
         * Returns the response to an RPC for
         * notification_channels.NotificationChannels.notifyFunviewRefresh.
         * Fails with `Status.UNIMPLEMENTED` unless overridden.
         *
         * @param request The request from the client.
         */
        open suspend fun notifyFunviewRefresh(request: NotifyFunviewRefreshReq):
                NotifyFunviewRefreshRsp = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method notification_channels.NotificationChannels.notifyFunviewRefresh is unimplemented")
        )

        /**
         * Both methods must be added to the same builder, because gRPC's build() fails when any
         * method in the service descriptor has no binding. Each incoming call is matched by its
         * method descriptor to the corresponding function reference. Those references dispatch
         * virtually, so subclass overrides are what run. The function is final so that subclasses
         * cannot change this binding.
         */
        final override fun bindService(): ServerServiceDefinition =
            ServerServiceDefinition.builder(NotificationChannelsMethods.getServiceDescriptor())
                .addMethod(
                    ServerCalls.unaryServerMethodDefinition(
                        context = this.context,
                        descriptor = NotificationChannelsMethods.getPostNotificationMethod(),
                        implementation = ::postNotification
                    )
                ).addMethod(
                    ServerCalls.unaryServerMethodDefinition(
                        context = this.context,
                        descriptor = NotificationChannelsMethods.getNotifyFunviewRefreshMethod(),
                        implementation = ::notifyFunviewRefresh
                    )
                ).build()
    }

}
