/*
 * Holds one mutable, app-wide default page size, 1000 until something reassigns it.
 */
package unnamed

object CellConfig {
    var defaultPageSize: Int = 1000
}
