/*
 * Anything that exposes a read-only name string.
 */
package unnamed

interface NamedItem3 {
    val name: String
}
