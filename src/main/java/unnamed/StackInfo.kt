/*
 * Wraps a stack-trace string with a reference count that starts at 1. Equality and hashing use
 * only stackTrace, so entries with different refCount values compare equal. stackTraceHash always
 * matches hashCode.
 */
package unnamed

class StackInfo(
    var stackTrace: String,
) {
    var refCount: Int = 1

    val stackTraceHash: Int
        get() {
            return stackTrace.hashCode()
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is StackInfo) {
            return false
        }

        if (stackTrace != other.stackTrace) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return stackTrace.hashCode()
    }

    override fun toString(): String {
        return "StackInfo(stackTrace=$stackTrace)"
    }


}
