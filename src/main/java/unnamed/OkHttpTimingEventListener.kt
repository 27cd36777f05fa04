/*
 * Times OkHttp calls and logs them. The shared factory creates one listener per call, and
 * callStart stamps a sequential request id and a start time. callEnd and callFailed then log the
 * elapsed time with the request's url, appId and patchId headers. Calls whose isLiteApp header is
 * "true" also report the timing to the static timingCallback, if one is set.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.EventListener

open class OkHttpTimingEventListener(callId: Long) : EventListener() {

    var mRequestId: String? = null
    private var mStartTime: Long = 0
    companion object {
        private val factory: Factory = object : Factory {
            private val nextCallId = AtomicLong(1L)
            override fun create(call: Call): EventListener {
                return OkHttpTimingEventListener(nextCallId.getAndIncrement())
            }
        }
        /**
         * Shared by every listener, so request ids start at "0" and rise by one per started call
         * across all calls.
         */
        private val callCounter = AtomicInteger(0)
        fun getFactory(): Factory {
            return factory
        }

        interface RequestTimingListener {
            fun onTimingResult(elapsed: Long, appId: String, url: String, patchId: String)
        }

        var timingCallback: RequestTimingListener? = null
    }

    private fun logCallEvent(methodName: String, call: Call) {
        // Missing headers default to "false" or an empty string, so only an explicit isLiteApp
        // value of "true" reaches timingCallback.
        val isLiteApp = call.request().header("isLiteApp")?: "false"
        val patchId = call.request().header("patchId")?: ""
        val appId = call.request().header("appId")?: ""
        val url = call.request().url().url().toString()
        val elapsed = SystemClock.elapsedRealtime() - mStartTime
        Logger2.log("WeWorkOkHttpEventListener", "$methodName url is ",call.request().url().url().toString())
        Logger2.log("WeWorkOkHttpEventListener", "$methodName mRequestId ", mRequestId, ", elapsed: ", elapsed, ", appId: ", appId, ", patchId: ", patchId)
        if (TextUtils.equals(isLiteApp,"true")) {
            timingCallback?.onTimingResult(elapsed, appId, url, patchId)
        }
    }

    override fun callStart(call: Call) {
        mRequestId = callCounter.getAndIncrement().toString()
        mStartTime = SystemClock.elapsedRealtime()
    }

    override fun callEnd(call: Call) {
        logCallEvent("callEnd", call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        logCallEvent("callFailed", call)
    }
}
