/*
 * Works out, once at construction, the text label and label resource shown for a user. The text is
 * non-empty only for a user whose corp differs from the current account's corp. In that case it is
 * the prefix plus the Weixin label for Weixin xid users, or the prefix plus the corp name when
 * corp info is given. Otherwise it is an empty string.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.User

class CorpNameLabel(user: User?, corpBriefInfo: GrandLogin.CorpBriefInfo?) {

    fun getLabelRes(): Int {
        return labelRes
    }

    fun getLabel(): String {
        return label
    }

    private val label: String
    private val labelRes: Int

    init {
        val name = user?.displayName
        var label = ""
        if (user != null) {
            if (user.getCorpId() != IAccount.get().corpId) {
                if (user.isWeixinXidUser) {
                    label = WwUtil.getString(StringRes9.corpLabelPrefix) + WwUtil.getString(StringRes9.weixinLabel)
                } else if (corpBriefInfo != null) {
                    label = WwUtil.getString(StringRes9.corpLabelPrefix) + corpBriefInfo.corpName
                }
            }
        }
        this.label = label

        // The resource is chosen apart from the corp check: a null user or a non-Weixin user gets
        // the corp-user resource.
        labelRes = when {
            user?.isWeixinXidUser ?: false -> ResourceIds10.weixinUserLabel
            else -> ResourceIds10.corpUserLabel
        }
    }

}
