/*
 * Holds two lazily created handlers, one on the main looper and one on a dedicated "tdoc-sdk-th"
 * HandlerThread, so callers can move work to the UI thread or off it.
 */
package com.tencent.tdocsdk.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

@SuppressLint("EnvUtil")
object ThreadManager {
    @get:JvmName("uiHandlerLazy")
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @get:JvmName("subHandlerLazy")
    private val subHandler by lazy {
        // The background thread is started on first access, only once, and is never quit here.
        Handler(HandlerThread("tdoc-sdk-th").apply { start() }.looper)
    }

    /**
     * run special function on ui thread
     */
    fun runOnUiThread(runnable: () -> Unit) {
        // Work already on the main thread runs inline at once; from any other thread it is posted
        // and runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getUiHandler().post(runnable)
        } else {
            runnable()
        }
    }

    /**
     * run on tdoc-sdk-th thread
     */
    @Suppress("INACCESSIBLE_TYPE")
    fun getSubHandler(): Handler = subHandler

    @Suppress("INACCESSIBLE_TYPE")
    fun getUiHandler(): Handler = uiHandler

}
