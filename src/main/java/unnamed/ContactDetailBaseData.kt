/*
 * Carries a contact detail refresh request: a first-refresh flag plus nullable user info and cell
 * builder helper.
 */
package unnamed

import com.tencent.wework.login.api.UserInfo

data class ContactDetailBaseData(
    val firstRefresh: Boolean,
    val userInfo: UserInfo?,
    val cellBuilderHelper: ContactDetailCellBuilderHelper?
) {
    override fun toString(): String {
        return "ContactDetailBaseDataReq(firstRefresh=$firstRefresh, mUserInfo=$userInfo, mCellBuilderHelper=$cellBuilderHelper)"
    }
}
