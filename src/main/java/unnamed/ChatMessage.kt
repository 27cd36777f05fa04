/*
 * Holds one chat message or comment and turns its stored data into display text. resolveContent
 * either styles plainText with a corp label or, when there is no label, treats text as a user id
 * and goes through fetchUser, which looks the user up and may first load the corp name. Both paths
 * cache the result in renderedContent before handing it to the callback. setContent stores the
 * nested content object that getComments and renderMentions later read, and renderMentions
 * replaces marker-wrapped ids in the comments with styled mention spans. copyFrom refreshes a
 * subset of fields from a newer copy of the message.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import com.google.gson.JsonObject
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.common.utils.WwUtil
import java.util.regex.Pattern

class ChatMessage {
    @JvmField
    public var senderId: String = ""
    @JvmField
    public var senderName: String = ""
    @JvmField
    public var messageId: String = ""
    @JvmField
    public var createTime: Long = 0
    @JvmField
    public var updateTime: Long = 0
    @JvmField
    public var text: String = ""
    @JvmField
    public var summary: String = ""
    @JvmField
    public var plainText: String = ""
    @JvmField
    public var displayTime: String = ""
    @JvmField
    public var corpId: Long = 0
    @JvmField
    public var searchText: String = ""
    public var isVisible: Boolean = true
    @JvmField
    public var atPersons: ArrayList<AtPerson> = ArrayList()
    @JvmField
    public var renderedContent: CharSequence? = null
    @JvmField
    public var pendingText: String = ""
    @JvmField
    public var draft: String = ""
    @JvmField
    public var isDeleted: Boolean = false
    public var replies: ArrayList<ChatMessage> = ArrayList()
    public var replyTo: ChatMessage? = null
    public var isEncrypted: Boolean = false
    public var isUrgent: Boolean = false
    public var isReadByAll: Boolean = false
    @JvmField
    public var body: JsonObject? = null
    public var sourceId: String? = null
    public var isExpanded: Boolean = false
    public var isPinned: Boolean = false
    public var isRecalled: Boolean = false
    public var isEdited: Boolean = false
    public var isForwarded: Boolean = false
    public var isShareable: Boolean = true
    public var isEnabled: Boolean = true
    public var isLikeable: Boolean = false

    /**
     * A null callback returns before anything is computed or cached. With a non-empty searchText
     * the result is produced and delivered synchronously. plainText is used unchanged only when
     * the current account's corp matches corpId and the label is not the reserved corp name;
     * otherwise CommonFormatUtil styles it with the label.
     */
    public fun resolveContent(callback: ResultCallback13<CharSequence>?) {
        if (callback == null) return
        if (this.searchText.length > 0) {
            // shimmer is true when the label equals the reserved corp name string, which forces
            // styling even for the account's own corp.
            val shimmer = this.searchText == WwUtil.getString(ResIds.reserved_corp_name)
            val iAccount = AccountProvider.get()
            val display = if (
                iAccount.getCorpId() == this.corpId &&
                !shimmer
            ) {
                this.plainText
            } else {
                CommonFormatUtil.applyCorpStyle(
                    this.plainText,
                    this.searchText,
                    shimmer
                )
            }
            this.renderedContent = display
            callback.call(display)
        } else {
            // Without a corp label the text holds the user id to look up
            val uid = this.text.toLongOrNull()
            if (uid != null) {
                this.fetchUser(uid.toLong(), callback)
            }
        }
    }

    /**
     * Requests exactly one user and answers through callback from inside the user manager's
     * callback. The callback receives null when the request fails, returns no users, or the first
     * user has no positive corpId. Otherwise it receives the formatted user name, which is also
     * stored in renderedContent.
     */
    public fun fetchUser(userId: Long, callback: ResultCallback13<CharSequence>) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            longArrayOf(userId),
            4,
            0,
            object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<User>?) {
                    if (errorCode == 0 && !(users.isNullOrEmpty())) {
                        this@ChatMessage.let {
                            // Only the first returned user is used, matching the single id
                            // requested.
                            val user = users.first()
                            val corpId = user.corpId
                            if (corpId > 0L) {
                                val iEnterpriseMgr = EnterpriseMgrProvider.get()
                                val corpName = iEnterpriseMgr.getCorpName(corpId)
                                // The corp name has to be loaded before the user name can be formatted
                                if (corpName.isNullOrEmpty()) {
                                    // The loading request's own result code is not inspected; the
                                    // name is formatted as soon as it answers.
                                    EnterpriseMgrProvider.get().getCorpName(
                                        user.corpId,
                                        object : Callbacks.CommonCallback {
                                            override fun commonCallback(code: Int, subCode: Int, flags: Int, message: String?, result: Any?) {
                                                this@ChatMessage.let {
                                                    this@ChatMessage.renderedContent = CommonFormatUtil.getFormattedUserName(user, 0, 0)
                                                    callback.call(this@ChatMessage.renderedContent)
                                                }
                                            }
                                        }
                                    )
                                } else {
                                    this@ChatMessage.let {
                                        this@ChatMessage.renderedContent = CommonFormatUtil.getFormattedUserName(user, 0, 0)
                                        callback.call(this@ChatMessage.renderedContent)
                                    }
                                }
                            } else {
                                callback.call(null)
                            }
                        }
                    } else {
                        callback.call(null)
                    }
                }
            }
        )
    }

    /**
     * Shows updateTime when set, else createTime, else the current time, formatted relative to
     * now. The edited suffix is appended whenever the two stamps differ: createTime 1000 and
     * updateTime 2000 give the time of 2000 plus the suffix, while equal stamps give the bare
     * time.
     */
    public fun getFormattedTime(): String {
        var t = this.updateTime
        if (t <= 0) {
            t = this.createTime
            if (t <= 0) {
                t = System.currentTimeMillis()
            }
        }
        val isEdited = this.updateTime != this.createTime
        val timeStr = CommonUtil2.Companion.formatRelativeTime(t, true)
        return if (isEdited) {
            "$timeStr ${WwUtil.getString(ResIds.edited_suffix)}"
        } else {
            timeStr
        }
    }

    /**
     * Only identity, timing, text, mention and a few state fields are refreshed; senderName,
     * summary, searchText, corpId, renderedContent, replies, body and the remaining flags keep
     * their current values. atPersons is assigned by reference, so both messages then share one
     * list.
     */
    public fun copyFrom(newer: ChatMessage) {
        this.senderId = newer.senderId
        this.messageId = newer.messageId
        this.createTime = newer.createTime
        this.updateTime = newer.updateTime
        this.text = newer.text
        this.plainText = newer.plainText
        this.displayTime = newer.displayTime
        this.atPersons = newer.atPersons
        this.isDeleted = newer.isDeleted
        this.isReadByAll = newer.isReadByAll
    }

    /**
     * Returns an empty string when no body is set. With a body, the comments member must be
     * present as a string, since a missing member makes the asString call fail.
     */
    public fun getComments(): String {
        @Suppress("SENSELESS_COMPARISON")
        if (body != null) {
            val comments = body!!["comments"].asString
            return comments
        }
        return ""
    }

    public val replyCount: Int
        get() = this.replies.size

    /**
     * Stores only the nested content object, not the given wrapper, so getComments and
     * renderMentions read comments and persons from inside it. The wrapper must hold content as an
     * object.
     */
    public fun setContent(content: JsonObject) {
        body = content["content"].asJsonObject
    }

    // Replaces every marker-wrapped id in the comments with a styled "@name "
    public fun renderMentions(): CharSequence {
        val comments = this.getComments()
        // The markers are joined into the regex unescaped and the group is non-greedy, so each
        // prefix pairs with the nearest following suffix; the markers must not be regex
        // metacharacters.
        val pattern = Pattern.compile(
            ChatMessage.Companion.editPrefix + "(.*?)" + ChatMessage.Companion.editSuffix
        )
        // Maps both the vid and the openid of every person to the same name, so a mention may
        // carry either id; a later entry with the same id overwrites an earlier one. A body
        // without a persons array makes this step fail.
        val map = HashMap<String?, String?>()
        @Suppress("SENSELESS_COMPARISON")
        if (this.body != null) {
            val persons = this.body!!["persons"].asJsonArray
            for (element in persons) {
                val personObj = element.asJsonObject
                if (personObj.has("vid")) {
                    val vid = personObj["vid"].asString
                    val name = personObj["name"].asString
                    map[vid] = name
                }
                if (personObj.has("openid")) {
                    val openId = personObj["openid"].asString
                    val name = personObj["name"].asString
                    map[openId] = name
                }
            }
        }
        val sb = StringBuffer()
        val mentionColor = WwUtil.getColor(ColorRes2.mention_text)
        val mentionBgColor = WwUtil.getColor(ColorRes2.mention_background)
        val result = SpannableStringBuilder()
        val matcher = pattern.matcher(comments)
        // Example: comments made of hi, a space, the prefix, 42, the suffix and ! with a person
        // whose vid is 42 and name Ann become "hi @Ann !", where only "@Ann " carries the span.
        while (matcher.find()) {
            // appendReplacement adds the text between the previous match and this one to sb, so sb
            // is cleared each round to append just that gap.
            sb.setLength(0)
            val token = matcher.group()
            // Drops exactly one character at each end, which fits only while each marker is a
            // single character.
            val id = token.substring(1, token.length - 1)
            // Ids with no known person are shown as the raw id.
            val name = map[id] ?: id
            val displayText = "@$name "
            matcher.appendReplacement(sb, "")
            result.append(sb.toString())
            val spannable = SpannableString(displayText)
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge
            // of the mention is not styled.
            spannable.setSpan(
                ChatMessage.MentionSpan(
                    mentionColor,
                    mentionColor,
                    0,
                    mentionBgColor,
                    mentionColor,
                    mentionBgColor
                ),
                0,
                spannable.length,
                33
            )
            result.append(spannable)
        }
        // appendTail adds the text after the last match, or the whole comments when nothing
        // matched.
        sb.setLength(0)
        matcher.appendTail(sb)
        result.append(sb.toString())
        return result
    }

    /**
     * Immutable mention entry carrying both ids and the display name.
     */
    public class AtPerson(
        vid: String,
        name: String,
        openId: String
    ) {
        @JvmField
        public val vid: String = vid
        @JvmField
        public val name: String = name
        @JvmField
        public val openId: String = openId
    }

    /**
     * The first four colors go to ClickableTextSpan in the order text normal, text pressed,
     * background normal, background pressed; renderMentions passes 0 as the normal background and
     * the mention background as the pressed one.
     */
    public class MentionSpan(
        textNormal: Int,
        textPressed: Int,
        bgNormal: Int,
        bgPressed: Int,
        textColorAlt: Int,
        bgColorAlt: Int
    ) : ClickableTextSpan(textNormal, textPressed, bgNormal, bgPressed) {
        public override fun onSpanClick(view: View?) {
        }
    }

    public companion object {
        @JvmStatic
        public fun consume(value: String) {
        }

        // Markers around the mentioned ids in the comment text
        @JvmField
        public var editSuffix: String = "\ufff0"
        /**
         * These markers are mutable; a change takes effect on the next renderMentions call, which
         * compiles its pattern each time.
         */
        @JvmField
        public var editPrefix: String = "\ufff3"
        @JvmField
        public var editSeparator: String = "\ufff5"
    }
}
