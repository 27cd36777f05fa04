/*
 * Stand-in for the maker's gRPC Kotlin extension (io.grpc.kotlin.extern.ClientCalls), which no
 * registry serves: the two unary call forms that the generated stubs use, done with gRPC's own
 * client calls over the given channel.
 */
package io.grpc.kotlin.extern

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientInterceptors
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import io.grpc.stub.MetadataUtils
import io.grpc.stub.StreamObserver
import java.io.ByteArrayInputStream
import unnamed.GrpcCallback
import unnamed.RpcResult

object ClientCalls {

    /** Makes the call and suspends until it ends: code 0 with the response, or the failed status with no data. */
    suspend fun <Q, R> i(
        channel: Channel,
        method: MethodDescriptor<Q, R>,
        request: Q,
        callOptions: CallOptions,
        headers: Metadata,
    ): RpcResult<R> = try {
        val response = io.grpc.kotlin.ClientCalls.unaryRpc(channel, method, request, callOptions, headers)
        RpcResult(0, "", response, Status.OK)
    } catch (e: StatusException) {
        failed(e.status)
    } catch (e: StatusRuntimeException) {
        failed(e.status)
    }

    /**
     * Starts the call and hands its end to the callback: code 0 with the response, or the failed
     * status's code and description with an empty response message.
     */
    fun <Q, R> h(
        channel: Channel,
        method: MethodDescriptor<Q, R>,
        request: Q,
        callOptions: CallOptions,
        headers: Metadata,
        callback: GrpcCallback<R>,
    ) {
        val call = ClientInterceptors.intercept(channel, MetadataUtils.newAttachHeadersInterceptor(headers))
            .newCall(method, callOptions)
        io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, object : StreamObserver<R> {
            private var response: R? = null

            override fun onNext(value: R) {
                response = value
            }

            override fun onError(t: Throwable) {
                val status = Status.fromThrowable(t)
                callback.onResult(status.code.value(), emptyResponse(method), status.description ?: "", status)
            }

            override fun onCompleted() {
                callback.onResult(0, response ?: emptyResponse(method), "", Status.OK)
            }
        })
    }

    private fun <R> failed(status: Status): RpcResult<R> =
        RpcResult(status.code.value(), status.description ?: "", null, status)

    /** The response message with no field set, as the method's marshaller reads empty bytes. */
    private fun <R> emptyResponse(method: MethodDescriptor<*, R>): R =
        method.parseResponse(ByteArrayInputStream(ByteArray(0)))
}
