/*
 * One caption row: message text, speaker Variant map, nickname, and flags for avatar, nickname and
 * target language.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

data class CaptionItemData(
    val seqId: String,
    var msg: String,  //内容
    var isAvatarVisible: Boolean,
    var isTargetLang: Boolean,
    var userInfo: Variant.Map, //用户信息
    val nickName: CharSequence,
    var nickNameVisible: Boolean
)
