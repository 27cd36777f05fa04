package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

/**
 * Equality and hashing use all five fields, including the private id and startTime.
 */
class RemindWrapper(val occurrence: WwCalendar.CalOccurrence, val remindTime: Long, val eventId: Long, private val id: Long, private val startTime: Long) {
    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "WrapRemind(occurrence=$occurrence, remindTime=$remindTime, eventId=$eventId, id=$id, startTime=$startTime)"
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the same order equals compares them, so equal
        // objects always hash equal.
        var result = occurrence.hashCode()
        result = 31 * result + remindTime.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindWrapper) return false

        if (occurrence != other.occurrence) return false
        if (remindTime != other.remindTime) return false
        if (eventId != other.eventId) return false
        if (id != other.id) return false
        if (startTime != other.startTime) return false

        return true
    }
}
