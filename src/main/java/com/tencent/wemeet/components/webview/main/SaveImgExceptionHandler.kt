/*
 * Coroutine exception handler for the image-save coroutine: any uncaught exception has its stack
 * trace printed and is reported to the container's view model as action 7 with result 1, as a
 * failed save is.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SaveImgExceptionHandler(
    private val container: WebViewMainCommonContainer
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace() //打印错误记录
        container.viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
    }
}
