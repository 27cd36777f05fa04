/*
 * Declares a single boolean query, isEnabled, for implementers to answer.
 */
package unnamed

interface Toggleable3 {

    fun isEnabled(): Boolean
}
