/*
 * Extensions on a meeting member that check and decode its xcx alias and build a MemberInfo,
 * preferring the cached user abstract.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.VoipConference

/**
 * False for a null member, a null alias or an empty one.
 */
fun VoipConference.MeetingMember?.hasXcxAlias() = this != null && xcxalias != null && xcxalias.isNotEmpty()

fun VoipConference.MeetingMember?.decodeXcxAlias() = this?.xcxalias?.toUtf8StringAlt() ?: ""

fun VoipConference.MeetingMember.toMemberInfo(): MemberInfo {
    val user  = ConversationManager.getInstance().getUserAbstractFromCache(this.memberVid);
    if (user != null) {
        // A non-empty corp suffix gets the prefix string in front; an empty one stays empty.
        var position = if (user.corpSuffixText.isNotEmpty()) {
            WwUtil.getString(StringRes.corpSuffixPrefix) + user.corpSuffixText
        } else
            user.corpSuffixText.toString()
        // When an alias is present, it replaces the user's display name.
        return if (!hasXcxAlias()) {
            MemberInfo(this.memberVid, user.displayName, position, user.photoUrl, user.isRemovable, user)
        } else {
            MemberInfo(this.memberVid, decodeXcxAlias(), position, user.photoUrl, user.isRemovable, user)
        }
    } else {
        // With no cached user, the name comes from the alias (empty if none) and removability from
        // whether the vid is a Weixin xid.
        return MemberInfo(this.memberVid, decodeXcxAlias(), "", "", MeetingUtil.isWeixinXid(this.memberVid), null)
    }
}
