/*
 * Declares a single predicate that tests an Int value.
 */
package unnamed

interface IntChecker {
    fun test(num: Int): Boolean
}
