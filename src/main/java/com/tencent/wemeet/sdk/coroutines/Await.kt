/*
 * Waits for two or three deferred values of different types together and returns them as a typed
 * Pair or Triple.
 */
package com.tencent.wemeet.sdk.coroutines

import kotlinx.coroutines.Deferred

suspend fun <T1, T2> awaitAll(deferred1: Deferred<T1>, deferred2: Deferred<T2>): Pair<T1, T2> {
    val result = kotlinx.coroutines.awaitAll(deferred1, deferred2)
    // These unchecked casts rely on awaitAll returning results in argument order.
    return Pair(result[0] as T1, result[1] as T2)
}

suspend fun <T1, T2, T3> awaitAll(
    deferred1: Deferred<T1>,
    deferred2: Deferred<T2>,
    deferred3: Deferred<T3>
): Triple<T1, T2, T3> {
    val result = kotlinx.coroutines.awaitAll(deferred1, deferred2, deferred3)
    return Triple(result[0] as T1, result[1] as T2, result[2] as T3)
}
