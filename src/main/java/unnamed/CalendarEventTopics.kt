/*
 * Holds one event topic name and returns it as an array.
 */
package unnamed

val eventTopics = arrayOf(
    "event_topic_doc_list_update"
)

object CalendarEventTopics {
    fun getEventTopics(): Array<String> = eventTopics
}
