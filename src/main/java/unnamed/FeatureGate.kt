/*
 * Reports debug mode as off, because isDebugEnabled returns false unconditionally.
 */
package unnamed

object FeatureGate {
    @JvmStatic
    fun isDebugEnabled(): Boolean {
        return false
    }
}
