package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting

class BusinessAccountFragment : AccountFragment() {
    private val tag = "BusinessAccount"

    lateinit var businessAccountInfo: BusinessAccountInfo

    fun bindBusinessAccountInfo(businessAccountInfo: BusinessAccountInfo) {
        this.businessAccountInfo = businessAccountInfo
        accountType = 2
        accountId = businessAccountInfo.accountId
        email = businessAccountInfo.email
        uin = businessAccountInfo.uin
        accountUin = businessAccountInfo.uin
        nickName = when (businessAccountInfo.nickName.isEmpty()) {
            true -> email.split("@").toTypedArray()[0]
            false -> businessAccountInfo.nickName
        }

        // The stored unread count is read before it is overwritten below. The new-mail flag and
        // both reports fire only when the incoming count is higher.
        val lastUnread = unreadCount
        if (lastUnread < businessAccountInfo.unReadCnt) {
            QMLog.log(
                Log.INFO, tag, displayName
                        + " lastUnread:" + lastUnread
                        + ", unRead:" + businessAccountInfo.unReadCnt
            )
            newMailFlag = true
            OssStatHelper.reportItemDefault(WWOssSetting.Bussinessmailbox_receivemail.name)
            OssStatHelper.reportItemWithValue(
                WWOssSetting::class.java,
                WWOssSetting.Bussinessmailbox_member_receivemail.name,
                email
            )
        }
        position = businessAccountInfo.position
        unReadCount = businessAccountInfo.unReadCnt
        mailboxEnabled = mailboxEnabled

        mainAccountEmail = businessAccountInfo.mainAccount.email
        mainAccountUin = businessAccountInfo.mainAccount.uin
        mainAccountNickName = businessAccountInfo.mainAccount.nickName
        mainAccountPosition = businessAccountInfo.mainAccount.position

        // Creates the login user if none exists; otherwise only its uin and nickname are updated.
        when (loginUser == null) {
            true -> createLoginUser()
            else -> {
                loginUser!!.accountUin = accountUin
                loginUser!!.nickName = accountNickName
            }
        }

        refreshUi()
    }


}
