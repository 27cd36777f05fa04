/*
 * Holds one method's timing record; equality uses only constructor fields.
 */
package unnamed

data class MethodCostEntity(
    val name: String?,
    val costTime: Long,
    val isMainThread: Boolean?
) {
    var state: Int = 1
    var endTime: Long = 0
    var finished: Boolean = false
}
