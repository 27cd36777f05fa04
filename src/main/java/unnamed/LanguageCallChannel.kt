package unnamed

import com.tencent.wework.foundation.model.pb.LanguageCall
import com.tencent.weworklocal.foundation.logic.LanguageCallService
import io.grpc.MethodDescriptor
import io.grpc.Status
import com.tencent.weworklocal.foundation.common.ServiceException

class LanguageCallChannel : l5h() {

    /**
     * Each call builds a new request, with a slash before the method name.
     */
    override fun <RequestT : Any?, ResponseT : Any?>
            a(methodDescriptor: MethodDescriptor<RequestT, ResponseT>,
                    callOptions: k5h): m5h<RequestT, ResponseT> {
        val service = LanguageCallService.getService()
        val languageRequest = LanguageCall.LanguageRequest().also {
            it.methodName = "/" + methodDescriptor.c()
            it.serviceName = methodDescriptor.d()
        }
        return LanguageCallClientCall(service, languageRequest, methodDescriptor)
    }

    private class LanguageCallClientCall<RequestT, ResponseT> constructor(
            private val service: LanguageCallService,
            private val request: LanguageCall.LanguageRequest,
            private val methodDescriptor: MethodDescriptor<RequestT, ResponseT>) : m5h<RequestT, ResponseT>() {

        private var response: LanguageCall.LanguageResponse? = null
        private lateinit var responseListener: m5h.a<ResponseT>

        override fun e(requestT: RequestT) {
            val inputStream = methodDescriptor.streamRequest(requestT)
            // Bytes from a ProtoBodyStream are used directly; any other stream is read fully into
            // the body.
            if (inputStream is ProtoBodyStream) {
                request.body = inputStream.body()
            } else {
                request.body = methodDescriptor.streamRequest(requestT).readBytes()
            }
        }

        override fun a(message: String?, cause: Throwable?) {
            responseListener.a(Status.g, s5h())
        }

        /**
         * Must run before b(), which uses the lateinit listener and would throw if it were unset.
         */
        override fun f(responseListener: m5h.a<ResponseT>, headers: s5h?) {
            this.responseListener = responseListener
            responseListener.c()
        }

        override fun b() {
            service.dispatchLanguageCall(request, object : com.tencent.wework.foundation.logic.LanguageCallService.ILanguageResponseCallback {
                override fun onResult(response: LanguageCall.LanguageResponse) {
                    // The response is stored only after the message is delivered, so d() does
                    // nothing until then.
                    responseListener.b(methodDescriptor.i(ByteInputStreamWrapper(response.body)))
                    this@LanguageCallClientCall.response = response
                }
            })
        }

        override fun d(numMessages: Int) {
            val resp = response ?: return
            // A nonzero error code throws ServiceException instead of closing the listener.
            if (resp.errorCode.toInt() == 0) {
                responseListener.a(Status.f, s5h())
                return
            }
            throw ServiceException(resp.errorCode.toInt(), resp.errorMessage)
        }

    }

}
