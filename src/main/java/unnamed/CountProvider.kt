/*
 * Declares a single method that reports a count as an Int.
 */
package unnamed

interface CountProvider{
    fun getCount():Int
}
