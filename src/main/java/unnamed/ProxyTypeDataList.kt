/*
 * Wraps a list of ProxyTypeData in one value with data-class equality and copy.
 */
package unnamed

data class ProxyTypeDataList(
    val data: List<ProxyTypeData>
)
