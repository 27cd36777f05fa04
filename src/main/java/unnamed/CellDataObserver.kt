/*
 * Receives rebuilt list cells; notify defaults to true, and checkCellChange does nothing unless it
 * is overridden.
 */
package unnamed

interface CellDataObserver<T : BaseListViewModel> {
    fun onCellDataChanged(cells: List<ListItem5>, notify: Boolean = true)

    fun checkCellChange(oldList: List<BaseCell<*>>, newList: List<BaseCell<*>>) {
    }
}
