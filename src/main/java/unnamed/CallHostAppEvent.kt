/*
 * Pairs an integer action with an optional Bundle and compares events by both.
 */
package unnamed

import android.os.Bundle

class CallHostAppEvent(val action: Int, val bundle: Bundle? = null) {
    /**
     * Bundle does not override equals, so events match only with the same action and the same
     * Bundle instance, or when both bundles are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallHostAppEvent) return false
        if (this.action != other.action) {
            return false
        } else if (this.bundle != other.bundle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = action
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallHostAppEvent(action=${action}, bundle=${bundle})"
    }


}
