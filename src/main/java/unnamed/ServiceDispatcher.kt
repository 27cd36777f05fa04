/*
 * Routes a bridge request to a gRPC service registered in the same process, with no network
 * transport. registerService stores services by descriptor name and must run before handleCall for
 * that name. handleCall finds the method, drives a local ServerCall with the parsed request body,
 * and suspends until the handler sends a message or closes the call. Either outcome becomes a
 * LanguageResponse.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.flutter.plugins.FlutterException
import com.tencent.wework.foundation.model.pb.LanguageCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import java.io.ByteArrayInputStream
import kotlin.coroutines.suspendCoroutine

open class ServiceDispatcher {
    /**
     * Keyed by the descriptor's service name; registering another service with the same name
     * replaces the earlier one.
     */
    private val services: HashMap<String, ServerServiceDefinition> = LinkedHashMap()

    open fun registerService(service: ContextAwareScope) {
        val def = service.bindService()
        services.put(def.serviceDescriptor.name, def)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun handleCall(request: LanguageCall.LanguageRequest): LanguageCall.LanguageResponse {
        // The lookups run synchronously inside this block, so an unknown service or method makes
        // handleCall throw FlutterException rather than return a response.
        return suspendCoroutine {
            val def = services[request.serviceName] ?: throw FlutterException("SERVICE NOT FOUND")
            val binder = def.getMethod(request.methodName) ?: throw FlutterException("METHOD NOT FOUND")
            // The response must be a MessageNano, since sendMessage serializes it with
            // MessageNano.toByteArray.
            val callHandler = binder.serverCallHandler as ServerCallHandler<Any, Any>
            val caller = callHandler.startCall(object : ServerCall<Any, Any>() {
                // Set by sendMessage or close so that a close after a sent response does not
                // resume the coroutine again.
                private var resumed = false

                override fun sendMessage(message: Any) {
                    resumed = true
                    val response = LanguageCall.LanguageResponse()
                    response.errorCode = 0
                    response.errorMessage = "success"
                    response.body = MessageNano.toByteArray(message as MessageNano)
                    // A sent message resumes the coroutine with errorCode 0.
                    it.resumeWith(kotlin.Result.success(response))
                }

                override fun request(numMessages: Int) {}

                override fun sendHeaders(metadata: Metadata?) {}

                override fun close(status: Status?, metadata: Metadata?) {
                    // A call closed without a message resumes the coroutine with the close status.
                    if (resumed) return
                    resumed = true
                    val closeStatus = status ?: Status.UNKNOWN
                    val response = LanguageCall.LanguageResponse()
                    // errorCode is the numeric gRPC code, so a NOT_FOUND status gives 5;
                    // errorMessage falls back to the code name when there is no description.
                    response.errorCode = closeStatus.code.value().toLong()
                    response.errorMessage = closeStatus.description ?: closeStatus.code.name
                    it.resumeWith(kotlin.Result.success(response))
                }

                override fun isCancelled(): Boolean = false

                override fun getMethodDescriptor(): MethodDescriptor<Any, Any> =
                    binder.methodDescriptor as MethodDescriptor<Any, Any>
            }, null)
            // The request body is parsed with the method descriptor, then delivered as the single
            // inbound message; the half-close ends the request stream so the method runs.
            caller.onMessage(binder.methodDescriptor.parseRequest(ByteArrayInputStream(request.body)))
            caller.onHalfClose()
            caller.onReady()
        }
    }

    open fun hasService(serviceName: String): Boolean {
        return services.containsKey(serviceName)
    }
}
