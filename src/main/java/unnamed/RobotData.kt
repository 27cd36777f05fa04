/*
 * Data class around one WwOpenapi.SharedRobotItem, giving it value equality and copy.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi

data class RobotData(val robotItem: WwOpenapi.SharedRobotItem)
