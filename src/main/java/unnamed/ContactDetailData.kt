/*
 * Holds the data behind a contact detail screen: user info, display options, customer tags, the
 * operating and inviting users, and some name and source strings. Getters and setters are given
 * for five of the fields, while inviteUser, userName and displayName are reached here only through
 * toString and the generated data-class members.
 */
package unnamed

import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User

/**
 * All fields are constructor properties, so the generated equals and hashCode cover the private
 * ones too. The string fields default to "", and showOptions defaults to a new BaseItemData.
 */
data class ContactDetailData constructor(private var userInfo: UserInfo? = null, private var showOptions: BaseItemData = BaseItemData(), private var tagItems: ArrayList<CustomerTagItem>? = null, private var operUser: User? = null, private var inviteUser: User? = null, private var userName: String? = "", private var displayName: String? = "", private var sourceInfoValue: String? = "") {
    fun getUserInfo(): UserInfo? {
        return userInfo
    }

    fun getOperUser(): User? {
        return operUser
    }

    fun getShowOptions(): BaseItemData {
        return showOptions
    }

    fun getSourceInfoValue(): String? {
        return sourceInfoValue
    }

    fun getTagItems(): ArrayList<CustomerTagItem>? {
        return tagItems
    }

    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    fun setOperUser(operUser: User?) {
        this.operUser = operUser
    }

    fun setShowOptions(showOptions: BaseItemData) {
        this.showOptions = showOptions
    }

    fun setSourceInfoValue(value: String?) {
        this.sourceInfoValue = value
    }

    fun setTagItems(items: ArrayList<CustomerTagItem>?) {
        this.tagItems = items
    }

    /**
     * The label and the name1/name2 keys differ from the class and property names, so match logs
     * by these printed keys.
     */
    override fun toString(): String {
        return "ContactDetailBaseDataRsp(mUserInfo=${this.userInfo}, showOptions=${this.showOptions}, tagItems=${this.tagItems}, operUser=${this.operUser}, inviteUser=${this.inviteUser}, name1=${this.userName}, name2=${this.displayName}, sourceInfoValue=${this.sourceInfoValue})"
    }
}
