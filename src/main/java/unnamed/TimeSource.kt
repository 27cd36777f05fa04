/*
 * One-method interface that returns a duration as a Long.
 */
package unnamed

interface TimeSource {

    fun getDuration(): Long
}
