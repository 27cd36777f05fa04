/*
 * Supplies the two mute-notice strings, each picking the WeChat resource when the current
 * GroupSettingEngine instance reports a WeChat conversation; Java callers see them on class
 * ForbiddenMessagesKt.
 */
@file:JvmName("ForbiddenMessagesKt")

package unnamed

import com.tencent.wework.common.utils.WwUtil

// 「xxx 被禁言」
fun getForbiddenPersonTip(): String = if (GroupSettingEngine.getInstance().isWechatConversation) {
    WwUtil.getString(R.string.forbidden_person_tip_wechat)
} else {
    WwUtil.getString(R.string.forbidden_person_tip)
}

// 「全体禁言中」
fun getForbiddenAllTip(): String = if (GroupSettingEngine.getInstance().isWechatConversation) {
    WwUtil.getString(R.string.forbidden_all_tip_wechat)
} else {
    WwUtil.getString(R.string.forbidden_all_tip)
}
