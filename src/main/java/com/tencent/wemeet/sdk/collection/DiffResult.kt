/*
 * Holds the three lists produced by comparing one collection against another.
 */
package com.tencent.wemeet.sdk.collection

data class DiffResult<T>(
    val added: List<T>,
    val removed: List<T>,
    val intersection: List<T>
)
