/*
 * Event holding one boolean tag; toString prints it under the name EventData.
 */
package unnamed

data class EventData2(val tag: Boolean) {
    override fun toString() = "EventData(tag=$tag)"
}
