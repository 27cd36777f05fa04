/*
 * Declares a single readiness check that implementers answer with true or false.
 */
package unnamed

interface BooleanCondition {
    fun isReady(): Boolean
}
