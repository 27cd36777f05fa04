/*
 * Immutable width and height pair with data class value equality.
 */
package unnamed

data class GridSpanSize(val width: Int, val height: Int)
