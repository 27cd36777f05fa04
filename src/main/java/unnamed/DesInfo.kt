/*
 * Mutable data holder for one type string, empty by default.
 */
package unnamed

data class DesInfo(
    var typeStr: String = ""
)
