/*
 * Builds the suffix shown after a user's name. Users accepted by BaseUser.isWeixinXidUser get an
 * "@" label from a string resource. Users whose corp id is positive and differs from the current
 * account's get "@" plus the masked corp name. buildUserDisplayName appends this suffix as a
 * colored UserSuffixSpan, while getUserSuffix returns it as plain text.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

/**
 * Display name followed by a colored suffix for WeChat users or users of another corp.
 */
fun User?.buildUserDisplayName(
    key: Int,
    conversationId: Long,
): CharSequence {
    var suffix: CharSequence = ""
    if (this == null) {
        return ""
    }
    // A conversation id of 0 skips the conversation lookup. Otherwise the per-conversation name is
    // used, falling back to the user's own when the engine has no item or returns null.
    val displayName: String = if (conversationId == 0L) {
        this.displayName
    } else {
        val ua = ConversationEngine.getInstance().getUserItem(this.remoteId)
        ua?.getDisplayName(ConversationID(1, conversationId), false) ?: this.displayName
    }
    val builder = SpannableStringBuilder(displayName)
    if (BaseUser.isWeixinXidUser(this.remoteId)) {
        val label = SpannableString("@" + getStringRes(UserSuffixStrings.wechatUser))
        label.setSpan(UserSuffixSpan(key, getColorRes(UserSuffixColors.wechatUser)), 0, label.length, 33)
        builder.append(label)
    } else {
        val maskedCorpName = EnterpriseMgrProvider.get().getMaskedCorpName(this.corpId, false, "")
        // A user from the same corp, a corp id of 0 or below, or an empty masked name all leave
        // the suffix empty, so only the name is returned.
        if (this.corpId > 0L && this.corpId != AccountProvider.get().corpId && !maskedCorpName.isNullOrEmpty()) {
            val label = SpannableString("@$maskedCorpName")
            suffix = label
            label.setSpan(UserSuffixSpan(key, getColorRes(UserSuffixColors.corpName)), 0, label.length, 33)
        }
        builder.append(suffix)
    }
    return builder
}

fun User.getUserSuffix(): String = when {
    // 目标用户是微信用户
    BaseUser.isWeixinXidUser(remoteId) -> "@${getStringRes(UserSuffixStrings.wechatUser)}"

    else -> {
        val orgName = EnterpriseMgrProvider.get().getMaskedCorpName(corpId, false, "")

        // 不同企业，需要显示企业名
        if (corpId > 0 && corpId != AccountProvider.get().corpId && orgName.isNotEmpty()) {
            "@$orgName"
        } else {
            ""
        }
    }
}
