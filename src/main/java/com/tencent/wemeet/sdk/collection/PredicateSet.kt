/*
 * Keeps a set together with a cached fold of the predicate over its elements using the operator,
 * such as AND or OR. Adding folds one more result into the cache; removing recomputes it, since a
 * fold cannot be undone.
 */
package com.tencent.wemeet.sdk.collection

class PredicateSet<T>(
    internal val predicate: (T) -> Boolean,
    internal val operator: (Boolean, Boolean) -> Boolean,
    private val set: MutableSet<T> = LinkedHashSet()
) {
    var testValue = false
        private set

    init {
        updateTestValue()
    }

    private fun updateTestValue() {
        // An empty set yields false, even with AND.
        testValue = set.map(predicate).reduceOrNull(operator) ?: false
    }

    fun add(element: T) {
        if (set.add(element)) {
            // The first element replaces the cached false instead of combining with it; with AND,
            // true combined with false would wrongly give false.
            testValue = if (set.size == 1) predicate(element) else operator(testValue, predicate(element))
        }
    }

    fun remove(element: T): Boolean {
        val wasRemoved = set.remove(element)
        if (wasRemoved) {
            updateTestValue()
        }
        return wasRemoved
    }
}

val AND = { a: Boolean, b: Boolean -> a && b }

val OR = { a: Boolean, b: Boolean -> a || b }
