/*
 * Pairs a display title with an integer scope; as a data class it compares by both values.
 */
package unnamed

data class ModeData(
    val title: String, val scope: Int)
