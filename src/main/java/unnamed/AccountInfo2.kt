/*
 * Contract for reading the current account's identifiers, its logged-in user and loginId, extra
 * string values, and whether its profile exists.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

interface AccountInfo2 {
    fun getExtras(): Map<String, String>
    fun getCorpId(): Long
    fun getCurrentVid(): Long
    /**
     * 获取当前账号
     */
    fun getLoginUser(): User

    /**
     * 获取当前账号loginId
     */
    fun getLoginUserId(): Long

    fun getVid(): Long

    /**
     * 判断用户profile是否存在
     */
    fun isProfileExist(): Boolean

}
