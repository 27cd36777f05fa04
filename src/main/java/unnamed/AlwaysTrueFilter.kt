/*
 * A Callback7 filter that accepts every index by returning true.
 */
package unnamed

object AlwaysTrueFilter : Callback7<Int> {
    override fun call(index: Int) = true
}
