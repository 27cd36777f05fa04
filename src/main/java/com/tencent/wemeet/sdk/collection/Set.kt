/*
 * Compares collections element by element and decides when a receiver is copied into a HashSet
 * before a set operation.
 */
package com.tencent.wemeet.sdk.collection

fun <T> Iterable<T>.diff(another: Collection<T>): DiffResult<T> {
    val anotherSet = HashSet(another)
    val added = mutableListOf<T>()
    val removed = mutableListOf<T>()
    val intersection = mutableListOf<T>()
    for (e in this) {
        // Removing matches from the copy leaves only elements absent from the receiver; [1,2,3]
        // diff [2,4] gives added [1,3], removed [4], intersection [2]. A receiver duplicate
        // matches once, so [2,2] diff [2] puts the second 2 in added.
        if (anotherSet.remove(e)) {
            intersection.add(e)
        } else {
            added.add(e)
        }
    }
    // The order of removed follows HashSet iteration, not the order of another.
    removed.addAll(anotherSet)

    return DiffResult<T>(added, removed, intersection)
}

/**
 * 为与 [source] 进行集合操作而转换接收者：[Set] 直接返回；
 * [Collection] 仅在 [source] 不是元素少于两个的 [Collection]，
 * 且自身元素大于两个并为 [ArrayList] 时转换为 [HashSet]；
 * 其他 [Iterable] 一律转换为 [HashSet]
 */
internal fun <T> Iterable<T>.convertToSetForSetOperationWith(source: Iterable<T>): Collection<T> =
    when (this) {
        is Set -> this
        is Collection ->
            if (source !is Collection || source.size >= 2) {
                this.takeIf(Collection<T>::safeToConvertToSet)?.toHashSet() ?: this
            } else {
                this
            }
        else -> toHashSet()
    }

/**
 * 仅当元素大于两个且为 [ArrayList] 时才转换为哈希集合
 */
private fun <T> Collection<T>.safeToConvertToSet(): Boolean =
    this.size > 2 && this is java.util.ArrayList
