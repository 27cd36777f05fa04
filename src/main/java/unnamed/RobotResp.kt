/*
 * Response value holding the list of RobotData entries.
 */
package unnamed

data class RobotResp(
    val dataList: List<RobotData>
)
