/*
 * Builds a report key from a comment type and an action and sends one count for it through
 * SS.reportCount under a fixed id. The prefix comes from CommentSwitchMap.commentTypeMap, indexed
 * by the type's ordinal. The suffix comes from CommentSwitchMap.commentReportActionMap, indexed by
 * the action's ordinal. Several actions take their suffix detail from the first vararg. If either
 * part ends up empty, or an action is unmapped, nothing is sent.
 */
package unnamed

import com.tencent.wework.doccommon.comment.CommentReportAction
import com.tencent.wework.doccommon.comment.model.CommentType
import com.tencent.wework.statistics.SS

object CommentReporter {
    fun reportCommentAction(action: CommentReportAction, type: CommentType,
                            vararg data: Any) {
        val key: String
        // For groups 1 and 2, the enum range check compares by ordinal, so every action declared
        // between BubbleEmotionPublish and EmotionAddClick gets "doc_". Group 5 gets a prefix only
        // for the two listed actions. Everything else gets an empty prefix, which later suppresses
        // the report.
        val prefix = when (CommentSwitchMap.commentTypeMap[type.ordinal]) {
            1, 2 -> {
                when (action) {
                    in CommentReportAction.BubbleEmotionPublish..CommentReportAction.EmotionAddClick -> "doc_"
                    else -> "wxdoc_"
                }
            }
            3, 4 -> "xls_"
            5 -> {
                when(action) {
                    CommentReportAction.CommentKeyboardShow, CommentReportAction.EmotionAddClick -> "preview_"
                    else -> ""
                }
            }
            else -> ""
        }
        when (CommentSwitchMap.commentReportActionMap[action.ordinal]) {
            1 -> key = "commentpannel_actionsheet_show"
            2 -> key = "commentpannel_like_click"
            3 -> key = "commentpannel_reply_click"
            4 -> key = "commentpannel_edit_click"
            5 -> key = "commentpannel_archieve_click"
            6 -> key = "commentpannel_delete_click"
            7 -> key = "commentpannel_callbacktext_click"
            8 -> key = "commentpannel_showmore_click"
            9 -> {
                // The first vararg must be a Boolean, otherwise the method returns without
                // reporting. true picks a publish key by the inner type map and returns if that
                // map gives neither 1 nor 2. false reports a reply success.
                val isCommentOrReply = data?.firstOrNull() as? Boolean ?: return
                key = if (isCommentOrReply) {
                    when (CommentSwitchMap.commentTypeInnerMap[type.ordinal]) {
                        1 -> "bottombar_comment_publish"
                        2 -> "commentpannel_publish"
                        else -> return
                    }
                } else {//判断仅仅用于埋点参数入参
                    "commentpannel_reply_success"
                }
            }
            10 -> {
                // String.plus appends the text form of its argument, so data "smile" gives
                // "bubble_reaction_publish_m_smile", while a missing or non-String argument
                // appends "null".
                key = "bubble_reaction_publish_m_".plus(
                    data?.firstOrNull() as? String
                )
            }
            11 -> {
                key = "bubble_reaction_cancel_m_".plus(
                    data?.firstOrNull() as? String
                )
            }
            12 -> {
                key = "panel_reaction_publish_m_".plus(
                    data?.firstOrNull() as? String
                )
            }
            13 -> {
                key = "panel_reaction_cancel_m_".plus(
                    data?.firstOrNull() as? String
                )
            }
            14 -> {
                key = "reaction_detail_cilck_m"
            }
            15 -> {
                key = if (type == CommentType.File){
                    "fixed_emoji_button_cick"
                    } else {
                    "reaction_click_m"
                    }
            }
            16 -> {
                key = "preview_activate_comment_input"
            }
            else -> return

        }
        // Example: a type mapped to 3 with an action mapped to 2 sends
        // "xls_commentpannel_like_click". A type mapped to 5 with any action other than the two
        // listed stops here.
        if (prefix.isEmpty() || key.isEmpty()) {
            return
        }
        SS.reportCount(79505456, "$prefix$key", 1)
    }
}
