/*
 * Receives a DataSourceRef to read from and is told to refresh.
 */
package unnamed

interface RefreshableCallback {
    fun setDataSource(dataSourceRef : DataSourceRef)
    fun refresh()
}
