/*
 * Manages @-mentions in a comment EditText. Typing a lone @ opens a contact selector, and each
 * chosen member is inserted as a prefix–id–suffix token drawn as an ImageSpan bitmap of the
 * formatted name. The text watcher is attached by setEditListener and removed by release. It
 * re-applies image spans on every change, repairs tokens cut open by edits, and tells the
 * EditBarListener whether the content is blank. Names come from userNames, filled by the selector
 * or fetchUserNames, and the JSON builders read token ids back out of the text.
 */
package unnamed

import android.app.Activity
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.callback.ICommonCallback2
import com.tencent.wework.statistics.SS
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.min
import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class CommentsEditBarHelper2(activity: Activity, mInputET: EditText) {

    /**
     * When true, openAtUserSelector stops early on text starting with "=", and the stats use the
     * sheet keys instead of the doc keys.
     */
    var isSheetComment = false

    /**
     * Set by handleBeforeTextChanged when a deletion touches a mention boundary; it keeps its last
     * value until the next such deletion.
     */
    var deleteRange: IntRange? = null

    /**
     * 是否来自成员选择器
     */
    var isMemberSelector = false
    /**
     * userNames含义： userId=usrName，用于展现
     */
    private val userNames = HashMap<Long, String>()
    /**
     * userTypes含义： userId=type，表明usr的某种属性
     */
    private val userTypes = HashMap<Long, Int>()

    /**
     * Receives the blank/non-blank content callbacks and the before/after callbacks around mention
     * insertion.
     */
    private var listener2: EditBarListener? = null
    /**
     * Sent as the extra value of every stat report in reportSelectorStats.
     */
    private var docId: String = ""

    /**
     * While false, each TextWatcher callback returns at once.
     */
    private var enabled = true

    fun removeTextWatcher() {
        inputEditText.removeTextChangedListener(textWatcher)
    }

    /**
     * The watcher is removed first so it is registered at most once, and it is added back only
     * when the listener flag is true, so that flag must be set before this call.
     */
    fun setEditListener(listener: EditBarListener) {
        this.listener2 = listener
        removeTextWatcher()
        if (this.listener) inputEditText.addTextChangedListener(textWatcher)
    }

    fun setDocId(docId: String) {
        this.docId = docId
    }

    val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (enabled.not()) return
            handleBeforeTextChanged(s, start, count, after)
        }

        // The order matters: processAtInput may open the selector, then image spans are rebuilt
        // over the whole text, and only then is a broken token cut away.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (enabled.not()) return
            processAtInput(s, start, before, count)
            // When s is not Spannable, the spans are applied to the EditText's own editable, so
            // they land on the text that is shown.
            val text = if (s is Spannable) {
                s
            } else {
                this@CommentsEditBarHelper2.inputEditText.editableText
            }
            this@CommentsEditBarHelper2.applyImageSpans(text)
            /*
             * 前缀比后缀多一个且文本不以后缀结尾时，
             * 去掉最后一个前缀及其前一个字符到编辑位置之间的内容
             */
            val currentText = this@CommentsEditBarHelper2.inputEditText.editableText.toString()
            // When there is exactly one more prefix than suffix and the text does not end with a
            // suffix, a mention token has been cut open. The text is cut to before the last
            // prefix ahead of the edit position (else the last prefix), and the character in front
            // of it is dropped too. If that prefix is at index 5, the first 4 characters remain. If
            // it is at index 0, nothing remains before it. Text from the edit position onward (and
            // after that prefix) is kept after the cut.
            if (StringUtils.countMatches(currentText, prefix) - StringUtils.countMatches(currentText, suffix) == 1) {
                if (currentText.endsWith(suffix).not()) {
                    val last = currentText.lastIndexOf(prefix, start - 1).takeIf { it >= 0 } ?: currentText.lastIndexOf(prefix)
                    val cut = (last - 1).coerceAtLeast(0)
                    // setText re-enters this watcher, so the spans and the empty/append callbacks
                    // run again on the cut text.
                    this@CommentsEditBarHelper2.inputEditText.setText(
                        currentText.substring(
                            0,
                            cut
                        ) + currentText.substring(start.coerceIn(last + 1, currentText.length))
                    )
                    inputEditText.setSelection(inputEditText.editableText.toString().length)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            if (enabled.not()) return
            // Whitespace-only text counts as empty.
            if (this@CommentsEditBarHelper2.inputEditText.text.toString().trim().isEmpty()) {
                listener2?.onEditContentEmpty()
            } else {
                listener2?.onEditContentAppend()
            }
        }

    }

    private var inputEditText: EditText = mInputET
    private var activity: Activity = activity

    /**
     * Gates whether setEditListener attaches the text watcher.
     */
    var listener = true

    /**
     * 在光标处插入文本
     */
    fun insertText(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            val selectionEnd = inputEditText.selectionEnd
            val editable = inputEditText.editableText
            // Editable.insert returns the editable itself, so the rebuild below runs only when
            // editableText is null.
            val insert = editable?.insert(selectionEnd, text)
            if (insert == null) {
                val originalText = inputEditText.text
                val builder = SpannableStringBuilder()
                builder.append(originalText.subSequence(0, selectionEnd)).append(text)
                    .append(originalText.subSequence(selectionEnd, originalText.length))
                val oldLen = inputEditText.length()
                inputEditText.setText(builder)
                val newLen = inputEditText.length()
                Logger3.debug(
                    "CommentsEditBarHelper",
                    "addText",
                    "selection",
                    selectionEnd,
                    "text.length()",
                    text?.length,
                    "mInputET.length()",
                    inputEditText.length(),
                    "mInputET.getSelectionEnd()",
                    inputEditText.selectionEnd
                )
                // The caret moves past the inserted text. For example, a caret at 3 with 5
                // characters inserted into 10 grows the text to 15, so sel is 8; min keeps it
                // within the text.
                var sel = selectionEnd + abs(newLen - oldLen)
                fun EditText.setS() {
                    setSelection(min(sel, this.length()))
                }
                inputEditText.setS()
                Logger3.info(
                    "CommentsEditBarHelper",
                    "content ",
                    inputEditText.text.toString()
                )
            }
        }
    }

    // 根据内容中@的成员id拉取用户名称
    fun fetchUserNames(originContent: CharSequence, callback: ICommonCallback2) {
        // Each token occurrence gives one id, so a member mentioned twice is requested twice.
        val userIds = extractUserIds(originContent).toLongArray()
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            userIds, 3, 0L
        ) { errorCode, users ->
            users?.forEach { usr ->
                userNames[usr.remoteId] = usr.displayName
            }
            // The callback reports (0, 0) whatever errorCode is; a null user list just leaves
            // userNames unchanged.
            callback.onResult(0, 0)
        }
    }


    /**
     * Produces {"content":{"persons":[...],"comments":text},"option":...}. comments is the raw
     * text, tokens included. Only ids with a known name enter persons, one entry per occurrence.
     * option is copied only when originParam parses and holds an "option" object; parse errors are
     * swallowed.
     */
    fun buildCommentsJson(originParam: String): JSONObject {
        val json = JSONObject()
        val content = JSONObject()
        val persons = JSONArray()
        with(inputEditText.text) {
            extractUserIds(this).forEach {
                if (userNames.containsKey(it)) {
                    val value = JSONObject()
                    value.put("vid", it.toString())
                    value.put("name", userNames[it])
                    value.put("type", userTypes[it] ?: 0)
                    value.put("idType", getIdType(it))
                    persons.put(value)
                }
            }
            content.put("persons", persons)
            content.put("comments", inputEditText.text.toString())
            json.put("content", content)
            try {
                val originParams = JSONObject(originParam)
                originParams.optJSONObject("option")?.let {
                    json.put("option", it)
                }
            } catch (e: Exception) {
            }
            Logger3.info("CommentsEditBarHelper", "buildCommentsResponseJson ", json.toString())
            return json
        }
    }

    /**
     * Same shape as buildCommentsJson, built with Gson. An empty originParam skips option.
     * Otherwise, a parse error or a non-object root throws, and a missing "option" key is stored
     * as JSON null.
     */
    fun buildGsonCommentsJson(originParam: String): JsonObject {
        val json = JsonObject()
        val content = JsonObject()
        val persons = JsonArray()
        val jsonParser = JsonParser()
        with(inputEditText.text) {
            extractUserIds(this).forEach {
                if (userNames.containsKey(it)) {
                    val value = JsonObject()
                    value.addProperty("vid", it.toString())
                    value.addProperty("name", userNames[it])
                    value.addProperty("type", userTypes[it] ?: 0)
                    value.addProperty("idType", getIdType(it))
                    persons.add(value)
                }
            }
            content.add("persons", persons)
            content.addProperty("comments", inputEditText.text.toString())
            json.add("content", content)
            if (originParam.isNotEmpty()) {
                val originParams = jsonParser.parse(originParam)
                json.add("option", originParams.asJsonObject.getAsJsonObject("option"))
            }
            Logger3.info("CommentsEditBarHelper", "buildCommentsResponseJson ", json.toString())
            return json
        }
    }

    /**
     * 根据id的高16位判断用户id类型
     */
    private fun getIdType(vid: Long): Int {
        // Arithmetic shift, so negative ids give a negative value and map to 0. For example, vid =
        // 111 shl 48 gives 2.
        val result = vid shr 48
        return when (result) {
            111L -> {
                2
            }
            28L -> {
                1
            }
            else -> 0
        }
    }

    fun release() {
        removeTextWatcher()
    }

    fun setMemberSelectorMode(isMemberSelector: Boolean) {
        this.isMemberSelector = isMemberSelector
    }

    /**
     * 获取at消息
     *
     * @param userId 成员id
     * @param paint  用于图片渲染，为空时只返回文本
     * @return 返回相应的at消息，用于编辑框
     */
    fun formatAtMessage(userId: Long, name: String, paint: Paint?): CharSequence? {
        val span = SpannableStringBuilder()
        if (userId < 0) {
            return span
        }
        val userName = userNames[userId]
        if (TextUtils.isEmpty(userName)) {
            Logger3.error(
                "CommentsEditBarHelper", "formatAtMessageForEdit",
                "usrId", userId, paint == null
            )
            return span
        }

        span.append(WwUtil.getString(ResIds.atFormat, userName))
        if (paint != null) {
            val imageSpan = ImageSpan(
                WwUtil.appContext,
                ImageUtils.textToBitmap(span.toString(), paint)
            )
            span.clear()
            span.append(prefix).append(userId.toString()).append(suffix)
            // INCLUSIVE_EXCLUSIVE lets text typed at the token's start join the span, but not text
            // typed at its end.
            span.setSpan(imageSpan, 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        Logger3.debug(
            "CommentsEditBarHelper",
            "formatAtMessageForEdit",
            span
        )
        return span
    }

    /**
     * Input that is not Spannable is left untouched, and a new empty SpannableString is returned.
     * Otherwise every ImageSpan is dropped and tokens are re-spanned left to right. Example: with
     * prefix P and suffix S, "aP12S b" finds P at 1 and S at 4, spans [1,5), and resumes the
     * search at 5.
     */
    fun applyImageSpans(content: CharSequence?): Spannable {
        val result = (content as? Spannable) ?: return SpannableString("")
        result.removeSpans(ImageSpan::class.java)
        var imgSpanStartIndex = 0
        var imgSpanEndIndex = 0
        while (WwUtil.isInRange(0L, result.length.toLong(), imgSpanStartIndex.toLong())
            && WwUtil.isInRange(0L, result.length.toLong(), imgSpanEndIndex.toLong())
        ) {
            var index = -1
            // prefixes holds a single entry, so this finds the next prefix at or after
            // imgSpanEndIndex, or leaves -1 when none remains.
            for (i in prefixes.indices) {
                val prefixIndex =
                    TextUtils.indexOf(result, prefixes[i], imgSpanEndIndex, result.length)
                if (prefixIndex > -1 && (index < 0 || prefixIndex < index)) {
                    index = prefixIndex
                }
            }
            imgSpanStartIndex = index
            if (WwUtil.isInRange(0L, result.length.toLong(), imgSpanStartIndex.toLong())) {
                imgSpanEndIndex = TextUtils.indexOf(result, suffix, imgSpanStartIndex, result.length)
                if (imgSpanEndIndex > imgSpanStartIndex) {
                    // endIndex is made exclusive so the span covers the suffix itself.
                    imgSpanEndIndex++
                    replaceAtWithSpan(
                        result,
                        imgSpanStartIndex,
                        imgSpanEndIndex
                    )
                }
            }
        }

        return result
    }

    /**
     * 插入imagespan
     *
     * @param start     开始index
     * @param end       结束index
     * @param text      imagespan用来替换的显示文字
     * @param textColor 颜色
     */
    private fun insertImageSpan(
        result: Spannable,
        start: Int,
        end: Int,
        text: CharSequence?,
        textColor: Int?
    ): Boolean {
        if (result.isNullOrEmpty()
            || text.isNullOrEmpty()
            || !WwUtil.isInRange(0L, result.length.toLong(), start.toLong())
            || !WwUtil.isInRange(0L, result.length.toLong(), end.toLong())
        ) {
            return false
        }
        // This is the EditText's own paint, so setting the color here also changes the paint the
        // widget draws with.
        val textPaint = inputEditText.paint
        if (textColor == null) {
            textPaint.color = inputEditText.currentTextColor
        } else {
            textPaint.color = WwUtil.getColor(textColor)
        }
        kotlin.runCatching {
            result.setSpan(
                ImageSpan(
                    inputEditText.context,
                    ImageUtils.textToBitmap(text.toStringSafe(), textPaint)
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.onFailure {
        }
        return true
    }

    /**
     * 定位到@成员，将@成员那一段文字替换为对应的img
     *
     * @param startIndex 开始index
     * @param endIndex   结束index
     * @return 是否插入成功
     */
    fun replaceAtWithSpan(result: CharSequence?, startIndex: Int, endIndex: Int): Boolean {
        var _result = result
        if (!WwUtil.isInRange(0L, result.safeLength().toLong(), startIndex.toLong())
            || !WwUtil.isInRange(0L, result.safeLength().toLong(), endIndex.toLong())
            || _result !is Spannable
        ) {
            return false
        }
        _result.removeInvalidSpans(ImageSpan::class.java)
        var userName: String? = null
        if (TextUtils.indexOf(_result, prefix, startIndex) == startIndex) {

            // The id sits between a one-character prefix and a suffix, since endIndex already
            // points past the suffix.
            val userId = WwUtil.parseLong(
                _result.subSequence(
                    startIndex + 1,
                    endIndex - 1
                ).toStringSafe()
            )

            userName = formatAtMessage(userId, "", null).toStringSafe()
            val viewWidth = inputEditText.measuredWidth
            // Width is the measured width, or 220dp before layout, minus padding and 20dp. For
            // example, 600px wide with 20px padding on each side and 20dp equal to 40px gives
            // 520px for the label.
            userName = TextEllipsizeHelper.ellipsizeText(
                userName,
                (if (viewWidth < 1) WwUtil.dpToPx(220.0f) else viewWidth) - inputEditText.paddingLeft - inputEditText.paddingRight - WwUtil.dpToPx(20.0f),
                inputEditText.paint, 1, "...", "",
                null
            )
                .toStringSafe()
        }
        return insertImageSpan(_result, startIndex, endIndex, userName, null)
    }

    /**
     * 根据@位置信息，抽取实际@成员的id
     *
     * @return 被@成员的id列表
     */
    fun extractUserIds(content: CharSequence?): ArrayList<Long> {
        // Each occurrence is returned, duplicates included. A digit run beyond the Long range
        // makes toLong throw NumberFormatException.
        val userIds = ArrayList<Long>()
        // The prefix and suffix go into the regex unquoted, so they must be literal in regex
        // syntax. The group only matches the digits of an id directly followed by a suffix.
        val regex = messagePrefix + "(\\d+)" + messageSuffix
        var pattern = Pattern.compile(regex)
        var matcher = pattern.matcher(content)
        while (matcher.find()) {
            // The group holds only the id's digits, so toLong reads the id.
            userIds.add(
                matcher.group()
                    .subSequence(1, matcher.group().length - 1)
                    .toString().toLong()
            )
            Logger3.verbose(
                "CommentsEditBarHelper", "get vid in content: ",
                matcher.group().subSequence(1, matcher.group().length - 1)
                    .toString().toLong()
            )
        }
        return userIds
    }

    fun getInputEditText(): EditText {
        return inputEditText
    }

    fun openAtUserSelector() {
        // Stats are reported before the sheet check, so they are sent even when the selector does
        // not open.
        reportSelectorStats()
        if (isSheetComment && inputEditText.text.toString().startsWith("=")) {
            return
        }
        listener2?.onBeforeAtUserInsert()
        object : ContactSelectCallback2 {
            override fun onSelectReulst(
                fromActivity: Activity?,
                canceled: Boolean,
                selectItems: Array<IContactItem>?
            ) {
                if (!canceled && selectItems != null) {
                    // Backspace removes the character before the caret, the typed @, before the
                    // tokens are inserted.
                    sendBackspaceKey()
                    for (member in selectItems) {
                        // Names are stored before any insertion because formatAtMessage reads them
                        // from userNames.
                        val name = member.user.getDisplayName("", true, ResIds.contactConcateName)
                        userNames[member.user.remoteId] = name
                    }
                    selectItems.forEach {
                        val name = it.user.getDisplayName("", true, ResIds.contactConcateName)
                        insertText(formatAtMessage(it.user.remoteId, name, inputEditText.paint))
                    }
                    listener2?.onAfterAtUserInsert()
                } else {
                    JsonArray()
                    // A cancelled or empty selection still fires onAfterAtUserInsert, so the
                    // before/after callbacks stay paired.
                    listener2?.onAfterAtUserInsert()
                }
            }
        }.run {
            ContactSelectRouter.getInstance().openNewConversationSelectWithCallback(
                activity,
                117,
                ConversationManager2.getInstance().isOpenWxRoomInvite,
                this
            )
        }
    }

    private fun sendBackspaceKey(): Boolean {
        // Sends a delete key-down to the EditText, so it deletes as a user keypress would.
        return inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    private fun handleBeforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {/*如果删除的字符超出的@文字范围，强制删除整个@XX*/
        (text as? Editable)?.let { editable ->
            val checkCount = editable.length
            // Only pure deletions (count > 0, after == 0) past index 0 and inside the text are
            // checked.
            editable.takeIf { start > 0 && count > 0 && after == 0 }
                ?.takeIf { start in 0..checkCount - 1 && start + count in 0..checkCount }
                ?.let {
                    it.subSequence(start, start + count)
                        .takeIf { seq -> seq.isNotEmpty() }
                        ?.run {
                            Logger3.info(
                                "CommentsEditBarHelper", "onBeforeTextChanged subSequence length",
                                this.length, "prefix", this[0],
                                "suffix", this[this.length - 1],
                                this
                            )
                        }
                    // Deleting a mention start preceded by the escape character records the
                    // two-character range [start-1, start].
                    if (it[start].toString() == mentionStart
                        && it[start - 1].toString() == escapeChar
                    ) {
                        deleteRange = IntRange(start - 1, start)
                    } else if (it[start].toString() == messageSuffix
                        || (it[start].toString() == escapeChar
                                && it[start - 1].toString() == messageSuffix)
                    ) {
                        // Deleting a suffix, or an escape right after one, records the range from
                        // the last mention start up to start, but only when that start is past
                        // index 0. For example, a start at 4 and a suffix at 9 give 4..9.
                        val index = it.lastIndexOf(mentionStart, start)
                        if (index > -1) {
                            if (index > 0) {
                                deleteRange = IntRange(index, start)
                            } else {
                                IntRange(index, start)
                            }
                        }
                    }
                    Logger3.info("CommentsEditBarHelper", "onBeforeTextChanged deleteRange", deleteRange)
                }
        }
    }

    private fun reportSelectorStats() {
        // Each call sends two reports: doc or sheet comment, then member selector or plain
        // selector view.
        if (!isSheetComment) SS.report(79505456, "timeline_at_doc_comment", 0L, docId)
        else if (isSheetComment) SS.report(
            79505456,
            "timeline_at_sheet_comment",
            0L,
            docId
        )

        if (isMemberSelector) SS.report(
            79505456,
            "timeline_at_member_selector_view",
            0L,
            docId
        )
        else SS.report(79505456, "timeline_at_selector_view", 0L, docId)
    }

    private fun processAtInput(text: CharSequence, start: Int, before: Int, count: Int) {
        val subSequence = text.subSequence(start, start + count)
        /*采取用户输入@会触发的方式*/
        val lastSequence = text.tailSequence(start, 1)
        Logger3.info("CommentsEditBarHelper", "processAtText", "lastSequence", lastSequence)
        // Fires only when exactly "@" was typed and the character before it is neither an ASCII
        // digit nor a letter. So "a@" or "1@" do not open the selector, while @ at index 0 does,
        // since the empty tail is neither.
        if (TextUtils.equals(subSequence, "@") && !lastSequence.toStringSafe().isDigitsOnly
            && !lastSequence.isLetters
        ) {
            if (isSheetComment) {
                SS.reportCount(79505456, "xls_enterat_m", 1)
            }
            openAtUserSelector()
        }
    }

    /**
     * 编辑栏事件回调
     */
    interface EditBarListener {
        fun onBeforeAtUserInsert()

        fun onAfterAtUserInsert()

        fun onEditContentEmpty()

        fun onEditContentAppend()
    }

    companion object {
        /**
         * These are mutable, but prefixes captures messagePrefix once at initialization. A later
         * change reaches the prefix getter but not the scan in applyImageSpans.
         */
        var messageSuffix: String = ChatMessage.editSuffix
        var messagePrefix: String = ChatMessage.editPrefix
        var mentionStart: String = ChatMessage.editSeparator
        private val escapeChar: String = releaseStringEscapedLineSeparator
        private val prefixes = arrayOf(messagePrefix)
        val suffix get() = messageSuffix
        val prefix get() = messagePrefix
    }
}

/** The character that escapes a line break next to a mention token in the comment text. */
private const val releaseStringEscapedLineSeparator = "\u2028"

/**
 * null becomes "".
 */
private fun CharSequence?.toStringSafe(): String = this?.toString() ?: ""

/**
 * null has length 0.
 */
private fun CharSequence?.safeLength(): Int = this?.length ?: 0

/** Up to count characters that end right before end. */
private fun CharSequence.tailSequence(end: Int, count: Int): CharSequence = subSequence(maxOf(0, end - count), end)

/**
 * Empty text is not digits-only, and only ASCII 0–9 count.
 */
private val CharSequence.isDigitsOnly: Boolean
    get() = isNotEmpty() && all { it in '0'..'9' }

/**
 * Empty text is not letters, and only ASCII a–z and A–Z count.
 */
private val CharSequence.isLetters: Boolean
    get() = isNotEmpty() && all { it in 'a'..'z' || it in 'A'..'Z' }

/**
 * Removes every span of the type across the whole text.
 */
private fun <T> Spannable.removeSpans(type: Class<T>) {
    getSpans(0, length, type).forEach { removeSpan(it) }
}

/** Removes the spans of the type that no longer cover any text. */
private fun <T> Spannable.removeInvalidSpans(type: Class<T>) {
    getSpans(0, length, type).filter { getSpanStart(it) >= getSpanEnd(it) }.forEach { removeSpan(it) }
}
