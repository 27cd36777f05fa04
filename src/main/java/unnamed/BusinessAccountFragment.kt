package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting

class BusinessAccountFragment : AccountFragment() {
    private val tag = "BusinessAccount"

    lateinit var businessAccountInfo: BusinessAccountInfo

    /** 2 for a business mailbox shown under the corp's main account. */
    var accountType = 0
    var unReadCount = 0
    /** Set when a bind brings more unread mail than the account had. */
    var newMailFlag = false
    var mainAccountEmail: String? = null
    var mainAccountUin: String? = null
    var mainAccountNickName: String? = null
    var mainAccountPosition = 0
    /** The uin the account signs in with, which its login user carries. */
    var accountUin: String? = null
    var mailboxEnabled = false
    /** The user signed in to this mailbox; made by createLoginUser on the first bind. */
    var loginUser: LoginUser? = null
    val accountNickName: String?
        get() = name

    fun bindBusinessAccountInfo(businessAccountInfo: BusinessAccountInfo) {
        this.businessAccountInfo = businessAccountInfo
        accountType = 2
        id = businessAccountInfo.accountId
        email = businessAccountInfo.email
        uin = businessAccountInfo.uin
        accountUin = businessAccountInfo.uin
        name = when (businessAccountInfo.nickName.isEmpty()) {
            true -> email.split("@").toTypedArray()[0]
            false -> businessAccountInfo.nickName
        }

        // The stored unread count is read before it is overwritten below. The new-mail flag and
        // both reports fire only when the incoming count is higher.
        val lastUnread = unReadCount
        if (lastUnread < businessAccountInfo.unReadCnt) {
            QMLog.log(
                Log.INFO, tag, name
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
        mainAccountNickName = businessAccountInfo.mainAccount.name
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

    fun createLoginUser() {
        loginUser = LoginUser(accountUin, accountNickName)
    }

    /** The account list that the mail pages show is built again, so that they show the new values. */
    fun refreshUi() {
        AccountManager2.getInstance().refreshAccountList()
    }


}
