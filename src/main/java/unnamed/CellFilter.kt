/*
 * Lets callers exclude cells; by default no cell is filtered.
 */
package unnamed

interface CellFilter {

    fun isFiltered(cell: BaseCell<*>): Boolean = false

}
