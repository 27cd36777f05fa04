/*
 * Holds one record of a type code, a stack trace and a time; equality and hashing use only those
 * three values.
 */
package unnamed

class BatteryUseInfo(var type: Int, var stackTrace: String, var time: Long) {
    /**
     * Left out of equals, hashCode and toString, so toggling it never changes which records count
     * as equal.
     */
    var enabled = false

    override fun equals(other: Any?): Boolean {
        return this === other || (other is BatteryUseInfo && type == other.type && stackTrace == other.stackTrace && time == other.time)
    }

    override fun hashCode(): Int {
        var result = type * 31 + stackTrace.hashCode()
        result = result * 31 + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatteryUseInfo(type=$type, stackTrace=$stackTrace, time=$time)"
    }
}
