/*
 * Exposes string values by name through a lookup and a whole-map view; fromMap wraps an existing
 * map and reads from it directly.
 */
package unnamed

interface CalendarMapSource {

    operator fun get(name: String): String?

    fun asMap(): Map<String, String>

    companion object {

        fun fromMap(map: Map<String, String>): CalendarMapSource = object : CalendarMapSource {
            override operator fun get(name: String) = map[name]

            override fun asMap(): Map<String, String> = map
        }
    }


}
