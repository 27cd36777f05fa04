/*
 * Holds one security DAO taken from the Room database when the object is first accessed.
 */
package unnamed

import com.tencent.qqmail.activity.setting.security.dao.SecurityRoomDataBase
import com.tencent.wework.common.utils.WwUtil

object SecurityRoomDaoHolder {
    val roomDao = SecurityRoomDataBase.getDatabase(WwUtil.APPLICATION_CONTEXT).getSecurityDao()
}
