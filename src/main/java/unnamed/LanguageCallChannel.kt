/*
 * Runs gRPC client calls through LanguageCallService instead of a network transport. newCall packs
 * the method and service names into a LanguageRequest. The returned ClientCall fills the request
 * body in sendMessage and dispatches it in halfClose. The service callback parses the response
 * body through methodDescriptor, hands the result to the listener stored by start, and then closes
 * the call with OK or with UNKNOWN carrying a ServiceException.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.LanguageCall
import com.tencent.weworklocal.foundation.logic.LanguageCallService
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import com.tencent.weworklocal.foundation.common.ServiceException

class LanguageCallChannel : Channel() {

    override fun <RequestT : Any?, ResponseT : Any?>
            newCall(methodDescriptor: MethodDescriptor<RequestT, ResponseT>,
                    callOptions: CallOptions): ClientCall<RequestT, ResponseT> {
        val service = LanguageCallService.getService()
        val languageRequest = LanguageCall.LanguageRequest().also {
            // In gRPC, fullMethodName has the form "service/method", so "pkg.Svc/Get" is sent as
            // "/pkg.Svc/Get".
            it.methodName = "/" + methodDescriptor.fullMethodName
            it.serviceName = methodDescriptor.serviceName
        }
        return LanguageCallClientCall(service, languageRequest, methodDescriptor)
    }

    /**
     * There is no network host behind this channel, so no authority is reported.
     */
    override fun authority(): String? = null

    private class LanguageCallClientCall<RequestT, ResponseT> constructor(
            private val service: LanguageCallService,
            private val request: LanguageCall.LanguageRequest,
            private val methodDescriptor: MethodDescriptor<RequestT, ResponseT>) : ClientCall<RequestT, ResponseT>() {

        private var response: LanguageCall.LanguageResponse? = null
        private lateinit var responseListener: ClientCall.Listener<ResponseT>

        override fun sendMessage(requestT: RequestT) {
            val inputStream = methodDescriptor.streamRequest(requestT)
            // A ProtoBodyStream exposes its bytes directly through body(); any other stream is
            // created again and read in full. Each call replaces the previous body, so only the
            // last message sent is dispatched.
            if (inputStream is ProtoBodyStream) {
                request.body = inputStream.body()
            } else {
                request.body = methodDescriptor.streamRequest(requestT).readBytes()
            }
        }

        override fun cancel(message: String?, cause: Throwable?) {
            // Closes through the listener set in start, so a cancel before start throws on the
            // uninitialised lateinit field.
            responseListener.onClose(Status.CANCELLED, Metadata())
        }

        /**
         * Must run before halfClose(), which uses the lateinit listener and would throw if it were unset.
         */
        override fun start(responseListener: ClientCall.Listener<ResponseT>, headers: Metadata?) {
            this.responseListener = responseListener
            responseListener.onReady()
        }

        override fun halfClose() {
            service.dispatchLanguageCall(request, object : com.tencent.wework.foundation.logic.LanguageCallService.ILanguageResponseCallback {
                override fun onResult(response: LanguageCall.LanguageResponse) {
                    // The response is stored only after the message is delivered, so request() does
                    // nothing until then.
                    responseListener.onMessage(methodDescriptor.parseResponse(ByteInputStreamWrapper(response.body)))
                    this@LanguageCallClientCall.response = response
                    // Error code 0 closes with OK; any other code closes with UNKNOWN, described
                    // by the error message.
                    if (response.errorCode.toInt() == 0) {
                        responseListener.onClose(Status.OK, Metadata())
                    } else {
                        responseListener.onClose(Status.UNKNOWN.withDescription(response.errorMessage)
                                .withCause(ServiceException(response.errorCode.toInt(), response.errorMessage)), Metadata())
                    }
                }
            })
        }

        override fun request(numMessages: Int) {
            // gRPC stubs call request right after start, before any response exists, so it
            // normally returns here. Once a response is stored, a success code closes with OK and
            // a failure code throws ServiceException.
            val resp = response ?: return
            if (resp.errorCode.toInt() == 0) {
                responseListener.onClose(Status.OK, Metadata())
                return
            }
            throw ServiceException(resp.errorCode.toInt(), resp.errorMessage)
        }

    }

}
