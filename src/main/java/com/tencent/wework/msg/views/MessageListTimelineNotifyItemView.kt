/*
 * Renders a list row for a moments push notification and opens the moment's detail screen when
 * tapped. bindData stores the push message in notifyMessage and fills the title and optional
 * sub-description at once. It then decodes pushContent by message type and asks ContactNavigator
 * for the users involved; the content line is set only later, inside the lookup callback, and only
 * when that lookup returns without error. onContentClick reads the same notifyMessage, so it
 * depends on bindData having run first. The nested CenterAlignSuperscriptSpan recolors the
 * common_at_wechat tag in each formatted line and draws it as a smaller, raised superscript.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsCommentInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsLikeInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsPushMsg
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsOpKey
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.TimeLineNotifyMessageItem
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

import unnamed.ColorRes3
import unnamed.ViewIds4
import unnamed.ResourceIds6
import unnamed.StringUtil3
import unnamed.ResourceIds11
import unnamed.ContactNavigator
import unnamed.ActivityIntentFactory

/**
 * Row view bound to TimeLineNotifyMessageItem; the three lateinit text views are resolved in
 * findViews and must exist before bindData writes to them.
 */
class MessageListTimelineNotifyItemView(context: Context) : MessageListBaseItemView<TimeLineNotifyMessageItem>(context) {
    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var timelineContentTextView: TextView
    /**
     * Push message from the last bindData call, null until then. Type 1 means pushContent holds a
     * SnsCommentInfo; onContentClick reads any other type as SnsLikeInfo.
     */
    private var notifyMessage: SnsPushMsg? = null

    override fun getType(): Int = 268

    override fun isClickEnabled(): Boolean = true

    override fun shouldShowTitle(): Boolean = true

    /**
     * Builds a SnsOpKey from the decoded push content and starts the moments detail activity with
     * it. For type 1, the key carries the comment's sid and postid, and the parsed comment is
     * passed along. For every other type, the sid comes from a SnsLikeInfo, postid is empty and an
     * empty SnsCommentInfo is sent.
     */
    override fun onContentClick() {
        val snsOpKey = SnsOpKey()
        val id: Long
        val postid: ByteArray
        val snsCommentInfo: SnsCommentInfo
        val message = notifyMessage
        if (message != null && message.type == 1) {
            snsCommentInfo = SnsCommentInfo.parseFrom(message.pushContent)
            id = snsCommentInfo.sid
            postid = snsCommentInfo.postid
        } else {
            snsCommentInfo = SnsCommentInfo()
            id = SnsLikeInfo.parseFrom(message?.pushContent).sid
            postid = byteArrayOf()
        }
        snsOpKey.id = id
        snsOpKey.postid = postid
        WwUtil.startActivity(ActivityIntentFactory.getService().obtainIntent_MomentsDetailActivity(activity, snsOpKey, snsCommentInfo))
    }

    /**
     * Resolves the three text views after the base class has found its own; the lateinit fields
     * throw if bindData runs before this.
     */
    override fun findViews() {
        super.findViews()
        titleTextView = findViewById<View>(ViewIds4.title) as TextView
        contentTextView = findViewById<View>(ViewIds4.content) as TextView
        timelineContentTextView = findViewById<View>(ViewIds4.timeline_content) as TextView
    }

    override fun getLayoutResId() = ResourceIds6.message_list_timeline_notify_item

    override fun getBubbleType() = MessageListBaseItemView.NOTIFY_RES_ID

    override fun bindData(conversationItem: ConversationItem, item: MessageItem<*>) {
        super.bindData(conversationItem, item)
        if (item is TimeLineNotifyMessageItem) {
            val messageEntity = item.messageEntity
            WwUtil.checkNotNull(messageEntity)
            notifyMessage = messageEntity as SnsPushMsg
            titleTextView.text = item.title
            val subDesc = item.subDesc
            // A null or empty sub-description hides the extra line, so a reused row does not show
            // the text of an earlier item.
            if (subDesc == null || subDesc.isEmpty()) {
                timelineContentTextView.visibility = GONE
            } else {
                timelineContentTextView.visibility = VISIBLE
                timelineContentTextView.text = subDesc
            }
            notifyMessage?.run {
                when {
                    // Comment push: fromId and refXid are looked up in one call. One returned user
                    // selects the plain comment format; two or more select the reply format, with
                    // users[1] as the second name. A nonzero errCode leaves the content line
                    // unchanged.
                    type == 1 -> {
                        val snsCommentInfo = SnsCommentInfo.parseFrom(pushContent)
                        ContactNavigator.getService().getUserByIdWithScene(longArrayOf(snsCommentInfo.fromId, snsCommentInfo.refXid),
                                UserSceneType(6, 0L), object : IGetUserByIdCallback {
                            override fun onResult(errCode: Int, users: Array<User>) {
                                if (errCode == 0) {
                                    val fromUser = users[0]
                                    val name = fromUser.displayName
                                    when {
                                        users.size == 1 -> {
                                            val str = WwUtil.getFormattedString(ResourceIds11.timeline_notify_comment, name, StringUtil3.toDisplayText(snsCommentInfo.comment))
                                            val spannableString = SpannableString(str)
                                            val replyStr = WwUtil.getString(ResourceIds11.common_at_wechat)
                                            // The search starts after the sender's name, so a
                                            // match inside the name itself is skipped. The span
                                            // always covers exactly three characters from the
                                            // match. Example: the name "Ann" gives a search start
                                            // of 3.
                                            val startIndex = spannableString.indexOf(replyStr, name.length, true)
                                            val endIndex = startIndex + 3
                                            spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wechat_tag_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            // 0.35 lies inside the span's accepted range of (0,
                                            // 1), so the span keeps it as its shift ratio.
                                            spannableString.setSpan(CenterAlignSuperscriptSpan(0.35f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            contentTextView.text = spannableString
                                        }
                                        users.size > 1 -> {
                                            val replyFromUser = users[1]
                                            val nickname = replyFromUser.displayName
                                            val str = WwUtil.getFormattedString(ResourceIds11.timeline_notify_reply, name, nickname, StringUtil3.toDisplayText(snsCommentInfo.comment))
                                            val spannableString = SpannableString(str)
                                            val replyStr = WwUtil.getString(ResourceIds11.common_at_wechat)
                                            var startIndex = spannableString.indexOf(replyStr, name.length, true)
                                            var endIndex = startIndex + 3
                                            spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wechat_tag_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            spannableString.setSpan(CenterAlignSuperscriptSpan(0.35f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            // The second tag search begins past both names plus 6
                                            // more characters, so it finds the tag after the
                                            // nickname and not the first tag again. Example: a
                                            // name of length 3 and a nickname of length 4 start
                                            // the search at 13.
                                            startIndex = spannableString.indexOf(WwUtil.getString(ResourceIds11.common_at_wechat), name.length + 6 + nickname.length, true)
                                            endIndex = startIndex + 3
                                            spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wechat_tag_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            spannableString.setSpan(CenterAlignSuperscriptSpan(0.35f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            contentTextView.text = spannableString
                                        }
                                    }
                                }
                            }
                        })
                    }
                    // Like push: only the liker's xid is looked up, with a scene taken from
                    // TimeLineNotifyMessageItem.getSceneType. The line is set only when the lookup
                    // succeeds and exactly one user comes back.
                    type == 2 -> {
                        val snsLikeInfo = SnsLikeInfo.parseFrom(pushContent)
                        ContactNavigator.getService().getUserByIdWithScene(longArrayOf(snsLikeInfo.xid),
                                TimeLineNotifyMessageItem.getSceneType(snsLikeInfo.xid), object : IGetUserByIdCallback {
                            override fun onResult(errCode: Int, users: Array<out User>) {
                                if (errCode == 0 && users.size == 1) {
                                    val fromUser = users[0]
                                    val name = fromUser.displayName
                                    val str = WwUtil.getFormattedString(ResourceIds11.timeline_notify_like, name)
                                    val spannableString = SpannableString(str)
                                    val replyStr = WwUtil.getString(ResourceIds11.common_at_wechat)
                                    val startIndex = spannableString.indexOf(replyStr, name.length, true)
                                    val endIndex = startIndex + 3
                                    spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wechat_tag_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    spannableString.setSpan(CenterAlignSuperscriptSpan(0.35f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentTextView.text = spannableString
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     *      居中的上标
     *  1.居中 2.将字体缩小1.2倍
     */
    class CenterAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {
        /**
         * Divisor for the text size: the tag is drawn at 1/1.2 of the surrounding text size.
         */
        private var fontScale = 1.2f
        /**
         * Share of the size-driven lift that is held back. It stays 0 unless the constructor
         * receives a value strictly between 0 and 1.
         */
        private var shiftPercentage = 0f

        init {
            if (shiftPercentage > 0 && shiftPercentage < 1) {
                this.shiftPercentage = shiftPercentage
            }
        }

        /**
         * Shrinks the paint, then moves the baseline by (ascentOrigin - ascentNew) * (1 -
         * shiftPercentage), truncated to Int. Example: an ascent of -36 becomes -30 after the
         * shrink. With a ratio of 0.35, the shift is -6 * 0.65 = -3.9, which truncates to -3, so
         * the tag is raised 3 pixels.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            val ascentOrigin = textPaint.ascent()
            textPaint.textSize = textPaint.textSize / fontScale

            val ascentNew = textPaint.fontMetrics.ascent
            textPaint.baselineShift += (ascentOrigin - ascentOrigin * shiftPercentage - (ascentNew - ascentNew * shiftPercentage)).toInt()
        }

        /**
         * Measuring with the same shrink and shift keeps the laid-out width and line height in
         * step with what updateDrawState draws.
         */
        override fun updateMeasureState(textPaint: TextPaint) {
            updateDrawState(textPaint)
        }
    }
}
