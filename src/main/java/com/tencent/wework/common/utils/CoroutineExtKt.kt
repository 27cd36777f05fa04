/*
 * Coroutine helpers that turn failures into fallback values instead of exceptions.
 */
@file:JvmName("CoroutineExtKt")

package com.tencent.wework.common.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.ExceptionLogger

suspend fun <T> Deferred<T>.safeAwait(defaultValue: T, debugLogTag: String? = null): T {
    return try {
        await()
    } catch (throwable: Throwable) {
        // Rethrows if the calling coroutine was cancelled, so cancellation is not swallowed into
        // defaultValue.
        currentCoroutineContext().ensureActive()
        debugLogTag?.also {
            ExceptionLogger.log(it, "safeAwait", throwable)
        }
        defaultValue
    }
}


// 忽略 resume 时抛出的 IllegalStateException
inline fun <T> Continuation<T>.safeResume(any: T) = try {
    // Resuming a continuation that was already resumed throws IllegalStateException, so extra
    // resumes become no-ops.
    this.resume(any)
} catch (e: IllegalStateException) {
}
