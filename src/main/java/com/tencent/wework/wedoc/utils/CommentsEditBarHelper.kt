/*
 * Turns an EditText into a comment input with @-mentions. Typing "@" after a suitable character
 * opens a contact picker, and each chosen person is inserted as MESSAGE_EDIT_AT_PREFIX, the
 * person's numeric id, then MESSAGE_EDIT_SUFFIX, drawn as an image of their display name. A
 * TextWatcher attached by setTextChangedListener runs on every edit: it opens the picker, redraws
 * every token through formatFunctionText, cuts off a single unclosed prefix, and reports empty or
 * non-empty content to an ICommentsEditState. selectedUserMap links ids to names; it is filled
 * from picker results, addUserMap or buildAtUserMap, and is read both for drawing and by
 * buildCommentsResponseJson.
 */
package com.tencent.wework.wedoc.utils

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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.statistics.StatisticsReporter
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonCallback2
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.regex.Pattern
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ConversationManager2
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.TextEllipsizeHelper
import unnamed.UserManagerProvider

/**
 * Holds the activity used to open the contact picker and the EditText whose text it rewrites and
 * decorates.
 */
class CommentsEditBarHelper(var activity: Activity, var mInputET: EditText) {

    /**
     * Maps each id to its display name. Tokens whose id is missing here get no image and are left
     * out of the JSON persons list.
     */
    private val selectedUserMap = HashMap<Long, String>()
    /**
     * When false, setTextChangedListener attaches no watcher and buildCommentsResponseJsonStr
     * returns the raw text instead of JSON.
     */
    private var isEnableMention = true
    /**
     * Set by onBeforeTextChanged when a deletion begins at an image prefix or a suffix. Here it is
     * only written and logged.
     */
    private var deleteRange: IntRange? = null
    private var commentsEditState: ICommentsEditState? = null

    /**
     * In this mode a text starting with "=" never opens the picker, and typing "@" also sends a
     * statistics report.
     */
    private var isExcelMode = false

    companion object {
        const val TAG = "CommentsEditBarHelper"

        var MESSAGE_EDIT_SUFFIX = "\uFFF0"
        var MESSAGE_EDIT_AT_PREFIX = "\uFFF3"
        var MESSAGE_EDIT_IMAGE_PREFIX = "\uFFF5"
        val LINE_SEPERATOR = StringUtils3.lineSeparator()
        /**
         * Start markers that formatFunctionText searches for. Only the at prefix is listed.
         */
        val MessageEditSigns = arrayOf(MESSAGE_EDIT_AT_PREFIX)
        private var instance: CommentsEditBarHelper? = null

        @JvmStatic
        fun get(activity: Activity, mInputET: EditText): CommentsEditBarHelper {
            if (instance == null) {
                instance = CommentsEditBarHelper(activity, mInputET)
            }
            return instance!!
        }

    }

    /**
     * Returns the ids of all tokens in text order, duplicates kept. The lazy group pairs each
     * prefix with the nearest following suffix, and one character is stripped from each end, so
     * each marker is assumed to be one character long. For example, prefix, "123", suffix yields
     * [123]. toLong throws if the text between the markers is not a number.
     */
    private fun getContentVidInfo(originContent: CharSequence): ArrayList<Long> {
        val vidList = ArrayList<Long>()
        val pattern =
            Pattern.compile(MESSAGE_EDIT_AT_PREFIX + "(.*?)" + MESSAGE_EDIT_SUFFIX)
        val m = pattern.matcher(originContent)
        while (m.find()) {
            vidList.add(m.group().subSequence(1, m.group().length - 1).toString().toLong())
            Logger3.d(
                TAG,
                "get vid in content: ",
                m.group().subSequence(1, m.group().length - 1).toString().toLong()
            )
        }
        return vidList
    }

    fun destroy() {
        // Only drops the shared reference. The watcher stays on the EditText until
        // removeTextChangedListener is called.
        instance = null
    }


    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            this@CommentsEditBarHelper.onBeforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs first so that a freshly typed "@" opens the picker before the tokens are
            // redrawn.
            this@CommentsEditBarHelper.processAtText(
                s,
                start,
                before,
                count
            )

            // Falls back to the EditText's own editable when the callback text is not Spannable.
            val spannable = s as? Spannable ?: mInputET.editableText
            formatFunctionText(spannable)

            // check {@} pair
            mInputET.editableText.toString().run {
                // Number of prefixes minus number of suffixes. A value of 1 means exactly one
                // token is left open, for example after part of a token was deleted.
                val atCount =
                    this@CommentsEditBarHelper.countMatches(
                        this,
                        MESSAGE_EDIT_AT_PREFIX
                    ) - this@CommentsEditBarHelper.countMatches(
                        this,
                        MESSAGE_EDIT_SUFFIX
                    )
                // Truncates the text to end two characters before the last prefix, so the prefix
                // and the character before it go away. For example, "ab" + prefix + "12" has its
                // prefix at index 2, and substring(0, 1) leaves "a". setText fires this watcher
                // again, and the cursor is then moved to the end.
                if (atCount == 1 && !this.endsWith(MESSAGE_EDIT_SUFFIX)) {
                    mInputET.setText(
                        this.substring(
                            0,
                            (this.lastIndexOf(MESSAGE_EDIT_AT_PREFIX) - 1).coerceAtLeast(0)
                        )
                    )
                    mInputET.setSelection(mInputET.editableText.toString().length)
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
            // Whitespace-only text counts as empty.
            if (mInputET.text.toString().trim().isEmpty()) {
                commentsEditState?.onEditContentEmpty()
            } else {
                commentsEditState?.onEditContentAppend()
            }
        }

    }

    /**
     * Sends a Delete key press so the EditText removes the character before the cursor. When the
     * picker returns, that character is the "@" that opened it. Returns what onKeyDown reports.
     */
    private fun handleDeleteLastChar(): Boolean {
        return mInputET.onKeyDown(
            KeyEvent.KEYCODE_DEL,
            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        )
    }

    private fun onBeforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        (s as? Editable)?.run {
            (this.takeIf {
                // Only pure deletions are inspected: count > 0, nothing inserted, start after
                // index 0 so start - 1 is valid, and the deleted range inside the text.
                start > 0 && count > 0 && after == 0
                        && IntRange(0, this.length - 1).contains(start)
                        && IntRange(0, this.length).contains(start + count)
            })?.apply {
                subSequence(start, count + start)
                    .takeIf { it.isNotEmpty() }
                    ?.apply {
                        Logger3.i(
                            TAG,
                            "onBeforeTextChanged subSequence length",
                            this.length,
                            "prefix",
                            this[0],
                            "suffix",
                            this[this.length - 1],
                            this
                        )
                    }
                // First case: the deletion starts at an image prefix that directly follows a line
                // separator, so the range spans both characters.
                if (this[start].toString() == MESSAGE_EDIT_IMAGE_PREFIX
                    && this[start - 1].toString() == LINE_SEPERATOR
                ) {
                    deleteRange = IntRange(start - 1, start)
                } else if (this[start].toString() == MESSAGE_EDIT_SUFFIX
                    || this[start].toString() == LINE_SEPERATOR
                    && this[start - 1].toString() == MESSAGE_EDIT_SUFFIX
                ) {
                    // Second case: the deletion starts at a suffix, or at a line separator right
                    // after a suffix (&& binds tighter than ||). lastIndexOf searches backwards
                    // from start for the nearest image prefix.
                    val indexOf = this.lastIndexOf(MESSAGE_EDIT_IMAGE_PREFIX, start)
                    if (indexOf > -1) {
                        if (indexOf > 0) {
                            deleteRange =
                                IntRange(this.lastIndexOf(MESSAGE_EDIT_IMAGE_PREFIX, start), start)
                        } else {
                            IntRange(indexOf, start)
                        }
                    }
                }
                Logger3.i(TAG, "onBeforeTextChanged deleteRange", deleteRange)
            }
        }
    }

    private fun processAtText(s: CharSequence, start: Int, before: Int, count: Int) {
        // subString is exactly the inserted text, and lastSequence is the single character before
        // it.
        val subString = s.subSequence(start, count + start)
        val lastSequence = StringUtils3.precedingText(s, start, 1)
        Logger3.i(TAG, "processAtText", "lastSequence", lastSequence)
        // Opens the picker only when the inserted text is exactly "@" and the preceding character
        // passes neither StringUtils3 word check nor its special-text check. Pasting "@" together
        // with other text never triggers it.
        if (TextUtils.equals(subString, "@") && !StringUtils3.isWordText(StringUtils3.toSafeString(lastSequence))
            && !StringUtils3.isSpecialText(lastSequence)
        ) {
            if (isExcelMode) {
                StatisticsReporter.report(79505456, "xls_enterat_m", 1)
            }
            gotoSelectUser()
        }
    }

    fun setExcelMode(isExcelMode: Boolean) {
        this.isExcelMode = isExcelMode
    }

    /**
     * The listener is stored even when mention is disabled. In that case no watcher is attached,
     * so its callbacks never fire. Removing before adding keeps repeated calls from attaching the
     * watcher twice.
     */
    fun setTextChangedListener(listener: ICommentsEditState) {
        commentsEditState = listener
        removeTextChangedListener()
        if (isEnableMention) {
            mInputET.addTextChangedListener(textChangedListener)
        }
    }

    fun removeTextChangedListener() {
        mInputET.removeTextChangedListener(textChangedListener)
    }

    /**
     * Later entries overwrite the name for an id that is already present.
     */
    fun addUserMap(userMap: Map<Long, String>) {
        for ((vid, name) in userMap) {
            Logger3.d("add vid user", vid, name)
            selectedUserMap[vid] = name
        }
    }

    /**
     * Looks up every token id in originContent and stores the remote id and display name of each
     * returned user. callback always gets (0, 0) after the map update, whatever errorCode says,
     * and it also gets it when users is null.
     */
    fun buildAtUserMap(originContent: CharSequence, callback: ICommonCallback2) {
        val vid2Name = {
            getContentVidInfo(originContent).toLongArray()
        }.invoke()

        UserManagerProvider.getUserManager().getUserByIdWithScene(vid2Name, 3, 0L,
            object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<out User>?) {
                    users?.forEach {
                        selectedUserMap[it.remoteId] = it.displayName
                    }
                    callback.onResult(0, 0)
                }
            })
    }

    /**
     * Inserts text at selectionEnd. The slow branch runs when editableText is null or insert
     * returns null; it rebuilds the whole content and sets the cursor by hand.
     */
    fun addText(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            return
        }

        val selection = mInputET.selectionEnd
        val editable = mInputET.editableText
        if (editable == null || editable.insert(selection, text) == null) {
            // Slow way for non-Editable CharSequence
            val oldContent = mInputET.text
            val builder = SpannableStringBuilder()
            builder.append(oldContent.subSequence(0, selection))
            builder.append(text)
            builder.append(
                oldContent.subSequence(
                    selection, oldContent.length
                )
            )

            val oldLength = mInputET.length()
            mInputET.setText(builder)
            val newLength = mInputET.length()
            Logger3.v(
                TAG,
                "addText",
                "selection",
                selection,
                "text.length()",
                text?.length,
                "mInputET.length()",
                mInputET.length(),
                "mInputET.getSelectionEnd()",
                mInputET.selectionEnd
            )

            // Should set selection manually for TextView.
            val position = (selection + Math.abs(newLength - oldLength))
            if (mInputET is EditText) mInputET.setSelection(
                Math.min(
                    position,
                    mInputET.length()
                )
            )
            Logger3.i(TAG, "content ", mInputET.text.toString())
        }
    }

    /**
     * The visible name is read from selectedUserMap for usrId. A negative or unknown id yields an
     * empty builder.
     */
    fun formatAtMessageForEdit(usrId: Long, name: String, paint: Paint?): CharSequence? {
        val builder = SpannableStringBuilder()

        if (usrId < 0) {
            return builder
        }

        val nameStr = selectedUserMap[usrId]
        if (TextUtils.isEmpty(nameStr)) {
            Logger3.w(TAG, "formatAtMessageForEdit", "usrId", usrId, paint == null)
            return builder
        }

        // Without a paint, the result is this localized plain "@name" text, which
        // formatFunctionText uses as the string to show.
        builder.append(WwUtil.getString(R.string.doc_at_someone, nameStr))

        // With a paint, the "@name" text is turned into a bitmap and the builder is replaced by
        // prefix, id and suffix, all covered by that image. The stored text keeps the id while the
        // screen shows the name. For id 42 the stored token is four characters long.
        paint?.run {
            ImageSpan(
                WwUtil.appContext,
                ImageUtils.textToBitmap(builder.toString(), this)
            ).also {
                builder.clear()
                builder
                    .append(MESSAGE_EDIT_AT_PREFIX)
                    .append(usrId.toString())
                    .append(MESSAGE_EDIT_SUFFIX)

                builder.setSpan(
                    it,
                    0,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        Logger3.v(TAG, "formatAtMessageForEdit", builder)
        return builder
    }

    fun gotoSelectUser() {
        // Returns before any callback, so neither onBeforeAtUserInsert nor onAfterAtUserInsert is
        // called.
        if (isExcelMode && mInputET.text.toString().startsWith("=")) {
            return
        }

        // Paired with onAfterAtUserInsert, which is called on the cancel branch and the success
        // branch of the picker.
        commentsEditState?.onBeforeAtUserInsert()

        ContactSelectRouter.getInstance().openNewConversationSelectWithCallback(activity,
            117,
            ConversationManager2.getInstance().isOpenWxRoomInvite,
            object : ContactSelectCallback2 {
                override fun onSelectReulst(
                    activity: Activity?,
                    selectCancel: Boolean,
                    contacts: Array<out IContactItem>?
                ) {
                    // On cancel or null contacts the typed "@" is left in the text.
                    if (selectCancel || contacts == null) {
                        JsonArray()
                        commentsEditState?.onAfterAtUserInsert()
                        return
                    }
                    // Deletes the "@" typed before the picker opened. This relies on the cursor
                    // still sitting right after it.
                    handleDeleteLastChar()

                    // Prepare map first.
                    contacts.forEach {
                        selectedUserMap[it.user.remoteId] =
                            it.user.getDisplayName("", true, R.string.contact_concate_name)
                    }

                    // Add content partly.
                    contacts.forEach {
                        // Each insertion goes through addText at the cursor and fires the watcher,
                        // which redraws every token.
                        addText(
                            formatAtMessageForEdit(
                                it.user.remoteId,
                                it.user.getDisplayName("", true, R.string.contact_concate_name),
                                mInputET.paint
                            )
                        )
                    }

                    commentsEditState?.onAfterAtUserInsert()
                }
            })
    }

    /**
     * Returns the plain input text when mention is disabled, otherwise the JSON
     * {"content": {"persons": [{"vid", "name"}], "comments": text}, "option": option of originParam}.
     */
    fun buildCommentsResponseJsonStr(originParam: String): String {
        return if (isEnableMention) buildCommentsResponseJson(originParam).toString()
        else mInputET.text.toString()
    }

    /**
     * Counts non-overlapping occurrences, scanning on from the end of each match. For example,
     * "aaaa" and "aa" give 2. An empty string or substring gives 0.
     */
    fun countMatches(str: String, sub: String): Int {
        return when {
            TextUtils.isEmpty(str) || TextUtils.isEmpty(sub) -> 0
            else -> {
                var count = 0
                var idx = 0
                var location = str.indexOf(sub, idx)
                while (location != -1) {
                    count += 1
                    idx = location + sub.length
                    location = str.indexOf(sub, idx)
                }
                count
            }
        }
    }

    /**
     * persons gets one entry per token occurrence whose id has a known name, so a person mentioned
     * twice appears twice. comments holds the raw text, markers and ids included.
     */
    fun buildCommentsResponseJson(originParam: String): JsonObject {
        val jsonRet = JsonObject()
        val jsonContent = JsonObject()

        val jsonArr = JsonArray()
        val parser = JsonParser()

        jsonContent.apply {
            // chosen user exchange vid into user name
            val vidList = getContentVidInfo(mInputET.text)
            vidList.forEach { vid ->
                if (selectedUserMap.containsKey(vid)) {
                    val jsonperson = JsonObject()
                    jsonperson.addProperty("vid", vid.toString())
                    jsonperson.addProperty("name", selectedUserMap[vid])
                    jsonArr.add(jsonperson)
                }
            }
            this.add("persons", jsonArr)
            this.addProperty("comments", mInputET.text.toString())
        }
        jsonRet.add("content", jsonContent)

        // Copies the "option" object of originParam. The parser throws on malformed JSON, and
        // asJsonObject throws when the top level is not an object.
        if (!TextUtils.isEmpty(originParam)) { // parse original props
            val jsonElement: JsonElement = parser.parse(originParam)
            val option = jsonElement.asJsonObject.getAsJsonObject("option")
            jsonRet.add("option", option)
        }

        Logger3.i(TAG, "buildCommentsResponseJson ", jsonRet.toString())
        return jsonRet
    }

    fun enableMention(enable: Boolean) {
        isEnableMention = enable
    }

    /**
     * Empty and append track the trimmed content after each edit. The two insert callbacks bracket
     * a picker session.
     */
    interface ICommentsEditState {
        fun onEditContentEmpty()
        fun onEditContentAppend()
        fun onBeforeAtUserInsert()
        fun onAfterAtUserInsert()
    }

    /**
     * Replaces every at-mention token in the text with an image span.
     */
    fun formatFunctionText(cs: CharSequence?): Spannable {
        // A non-Spannable input leaves the text untouched and returns a new empty SpannableString.
        val spannable = cs as? Spannable ?: return SpannableString("")
        spannable.run {
            // Clears every image first so that images of edited or deleted tokens do not remain.
            // Each complete token then gets a new image.
            StringUtils3.removeSpans(
                this,
                ImageSpan::class.java
            )

            // Each pass finds the earliest start marker at or after lastSearchIndex and then its
            // suffix, and draws the range from the marker up to the position just past the suffix.
            // For example, a prefix at 3 and a suffix at 6 draw 3 until 7, and the next search
            // starts at 7.
            var location = 0
            var lastSearchIndex = 0
            do {
                if (!WwUtil.isInRange(
                        0,
                        spannable.length.toLong(),
                        location.toLong()
                    )
                    || !WwUtil.isInRange(
                        0,
                        spannable.length.toLong(),
                        lastSearchIndex.toLong()
                    )
                ) {
                    break
                }

                location = -1
                for (i in 0 until MessageEditSigns.size) {
                    val tepLocation = TextUtils.indexOf(
                        this,
                        MessageEditSigns[i],
                        lastSearchIndex,
                        this.length
                    )
                    if (tepLocation > -1 && (location < 0 || tepLocation < location)) {
                        location = tepLocation
                    }
                }
                if (!WwUtil.isInRange(
                        0,
                        spannable.length.toLong(),
                        location.toLong()
                    )
                ) {
                    break
                }

                lastSearchIndex = TextUtils.indexOf(
                    this,
                    MESSAGE_EDIT_SUFFIX,
                    location,
                    this.length
                )
                // Stops when the last marker has no suffix after it, so an unclosed token stays
                // plain text.
                if (lastSearchIndex <= location) {
                    break
                }

                // The pre-increment makes the end exclusive so the suffix falls inside the image,
                // and it moves the next search past this token.
                formatFunctionText(this, location, ++lastSearchIndex)
            } while (true)
            return this
        }
    }

    /**
     * Builds the shown name for one token, or null when the range does not start with the at
     * prefix. In that case the final overload returns false and no image is set.
     */
    private fun formatFunctionText(cs: CharSequence, startIndex: Int, endIndex: Int): Boolean {
        var nickName: CharSequence? = null
        if (!WwUtil.isInRange(
                0,
                StringUtils3.safeLength(cs).toLong(),
                startIndex.toLong()
            )
            || !WwUtil.isInRange(
                0,
                StringUtils3.safeLength(cs).toLong(),
                endIndex.toLong()
            )
        ) {
            return false
        } else if (cs is Spannable) {
            cs.getSpans(startIndex, endIndex, ImageSpan::class.java).forEach { cs.removeSpan(it) }

            val location =
                TextUtils.indexOf(cs, MESSAGE_EDIT_AT_PREFIX, startIndex)
            if (location == startIndex) {
                // The id is the text between the one-character markers. formatAtMessageForEdit is
                // called without a paint to get the plain "@name" text.
                val id = StringUtils3.toSafeString(cs.subSequence(startIndex + 1, endIndex - 1))
                val newString = StringUtils3.toSafeString(
                    this.formatAtMessageForEdit(
                        WwUtil.parseLong(id),
                        "",
                        null
                    )
                )
                // Before layout the measured width is 0, so 220dp is used. The ellipsis limit is
                // that width minus the left and right padding and 20dp more. For example, 600px
                // minus 20+20px minus 60px (20dp at density 3) gives 500px.
                val textWidth = mInputET.measuredWidth
                val width =
                    if (textWidth < 1) WwUtil.dpToPx(220f)
                        .toFloat() else textWidth.toFloat()
                nickName = StringUtils3.toSafeString(
                    TextEllipsizeHelper.ellipsize(
                        newString,
                        (width - (mInputET.paddingLeft + mInputET.paddingRight).toFloat() - WwUtil.dpToPx(
                            20f
                        ).toFloat()).toInt(),
                        mInputET.paint,
                        1,
                        "...",
                        "",
                        null
                    )
                )
            }

            return formatFunctionText(
                cs as Spannable,
                startIndex,
                endIndex,
                nickName,
                null
            )
        } else {
            return false
        }
    }

    /**
     * Sets one image of displayString over the range. Returns false for empty text, an empty name
     * or an out-of-range index.
     */
    private fun formatFunctionText(
        spannable: Spannable,
        startIndex: Int,
        endIndex: Int,
        displayString: CharSequence?,
        spanColorRes: Int?
    ): Boolean {
        return if (!TextUtils.isEmpty(spannable)
            && !TextUtils.isEmpty(displayString)
            && WwUtil.isInRange(
                0,
                spannable.length.toLong(),
                startIndex.toLong()
            )
            && WwUtil.isInRange(
                0,
                spannable.length.toLong(),
                endIndex.toLong()
            )
        ) {
            // This is the EditText's own paint, so the color set here stays on the paint the
            // EditText draws with.
            val paint = mInputET.paint
            if (mInputET != null) {
                if (spanColorRes == null) {
                    paint.color = mInputET.currentTextColor
                } else {
                    paint.color = WwUtil.getColor(spanColorRes)
                }
            }

            // Any throwable from building the bitmap or setting the span is caught and dropped,
            // and true is still returned.
            try {
                spannable.setSpan(
                    ImageSpan(
                        mInputET.context,
                        ImageUtils.textToBitmap(
                            StringUtils3.toSafeString(displayString),
                            paint
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } catch (throwable: Throwable) {
            }
            true
        } else {
            false
        }
    }
}
