package com.tencent.wework.msg.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.tencent.pb.emoji.storage.EmojiInfo
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.MessageEditInputDataDefine.MessageEditInputImageBaseData
import com.tencent.wework.msg.views.MessageEditBar
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.min
import unnamed.BitmapImageSpan
import unnamed.BitmapUtils3
import unnamed.ClickableImageSpan
import unnamed.ColorRes3
import unnamed.DateUtil2
import unnamed.DimenRes2
import unnamed.DrawableRes2
import unnamed.EditImageSpan
import unnamed.FileDownloadHelper
import unnamed.GlideCacheHelper
import unnamed.ImageDataItem
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.Md5Util
import unnamed.MessageCheckUtil
import unnamed.MessageImageCache
import unnamed.MessageManager2
import unnamed.OpenApiEngine
import unnamed.OpenApiManager
import unnamed.ResourceIds11
import unnamed.StringUtils3
import unnamed.TextEllipsizeHelper
import unnamed.TextFormatConfig
import unnamed.TimeFormatUtil
import unnamed.WwFileCrypto

/**
 * Registers itself as the text watcher of mInputET on construction. conversationId can be replaced
 * later through setConversationId; its localId feeds the long-text check, and 0 is used while it
 * is null.
 */
class MessageEditBarHelper(
    private var conversationId: ConversationID?,
    private val mInputET: TextView,
    private val textCallback: Companion.TextCallback? = null,
    private val refactorImages: Boolean = false,
) : TextWatcher {

    /**
     * Path-to-size map filled by cacheSize. The first size recorded for a path is kept, later ones
     * for the same path are ignored, and insertion order is preserved.
     */
    private val sizeCache: MutableMap<String, Long> = LinkedHashMap()

    /**
     * Each new instance replaces the companion's weak reference, so updateHelperSize reaches only
     * the latest helper, and only while something else still holds it strongly.
     */
    init {
        mInputET.addTextChangedListener(this)
        ref = WeakReference(this)
    }

    /**
     * Android's (start, count, after) are passed as computeDeleteRange's (start, before, count),
     * so only a pure deletion (after == 0) can record a range. The text is still unchanged here,
     * so the range uses indices from before the deletion.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Logger3.info(
            "MessageEditBarHelper",
            "beforeTextChanged start",
            start,
            "count",
            count,
            "after",
            after,
            "s.length",
            s?.length
        )
        // Same detach and reattach pattern as onTextChanged; computeDeleteRange only reads the
        // text and stores deleteRange.
        mInputET.removeTextChangedListener(this)
        computeDeleteRange(s, start, count, after)
        mInputET.addTextChangedListener(this)
    }

    /**
     * 往当前光标位置添加文字
     */
    fun insertText(s: CharSequence?) {
        // Empty or null input is ignored. Editable.insert keeps the caret with the text; the
        // rebuild below runs only when the view has no editable text or insert returned null.
        if (!TextUtils.isEmpty(s)) {
            val selection = mInputET.selectionEnd

            val editable = mInputET.editableText
            if (editable != null && editable.insert(selection, s) != null) {
                return
            }
            // Rebuilds the whole text as prefix, s and suffix and sets it. That resets the caret,
            // so the caret is placed again afterwards.
            val sb = SpannableStringBuilder()
            val text = mInputET.text
            sb.append(text.subSequence(0, selection))
            sb.append(s)
            sb.append(text.subSequence(selection, text.length))
            val oldLength = mInputET.length()
            mInputET.text = sb
            val newLength = mInputET.length()
            Logger3.warn(
                "MessageEditBarHelper", "addText",
                "selection", selection,
                "text.length()", s?.length,
                "mInputET.length()", mInputET.length(),
                "mInputET.getSelectionEnd()", mInputET.selectionEnd
            )
            // The caret moves by the length gained. For example, caret 3, length 5 before and "ab"
            // inserted gives length 7 after, so 3 + 2 = 5. It is clamped to the length and applied
            // only when the view is an EditText.
            val newSel = selection + abs(newLength - oldLength)
            (mInputET as? EditText)?.setSelection(min(newSel, mInputET.length()))
        }
    }

    /**
     * 检查输入长度是否合法
     */
    fun checkLength(maxCount: Int): Boolean =
        isEditTextLengthValid(getEditable(), maxCount)

    /**
     * 删除图片标记时记录需要一并删除的区间
     */
    fun computeDeleteRange(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The recorded range is consumed and cleared by refactorImageString on the following
        // onTextChanged.
        val editable = s as? Editable ?: return
        // Requires a pure deletion (count == 0) that does not start at index 0, with start inside
        // the text and start + before not past its end.
        val target = editable.takeIf {
            start > 0 && before > 0 && count == 0
                && (0..it.length - 1).contains(start)
                && (0..it.length).contains(start + before)
        }
        if (target != null) {
            val subSequence = target.subSequence(start, before + start)
                .takeIf { it.isNotEmpty() }
            if (subSequence != null) {
                Logger3.info(
                    "MessageEditBarHelper",
                    "onBeforeTextChanged subSequence length", subSequence.length,
                    "prefix", subSequence[0],
                    "suffix", subSequence[subSequence.length - 1],
                    subSequence
                )
            }
            // Deleting an opener directly preceded by a line separator records start-1..start.
            // refactorImageString later deletes [first, last), which is exactly the separator left
            // at start-1.
            if (target[start].toString() == "\ufff5" &&
                target[start - 1].toString() == LINE_SEPERATOR
            ) {
                deleteRange = start - 1..start
            } else if (target[start].toString() == "\ufff0" ||
                target[start].toString() == LINE_SEPERATOR &&
                target[start - 1].toString() == "\ufff0"
            ) {
                // Deleting a closer, or a separator right after one, records a range back to the
                // nearest opener at or before start. An opener at index 0 gives a range from 0.
                val triggerPos = target.lastIndexOf("\ufff5", start)
                    .takeIf { it > -1 }
                triggerPos?.let { index ->
                    deleteRange = index..start
                }
            }
            Logger3.info(
                "MessageEditBarHelper",
                "onBeforeTextChanged deleteRange", deleteRange
            )
        }
    }

    /**
     * The watcher is detached while handleTextChange edits s, so the insertions and deletions it
     * makes do not come back through these callbacks.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Logger3.info(
            "MessageEditBarHelper",
            "onTextChanged start",
            start,
            "before", before,
            "count", count,
            "s.length", s?.length
        )
        mInputET.removeTextChangedListener(this)
        handleTextChange(s ?: "", start, before, count)
        mInputET.addTextChangedListener(this)
    }

    /**
     * Order matters: refactorImageString reads the deleteRange recorded in beforeTextChanged and
     * clears it, and the listener hears about the change only after the text has been reshaped.
     * When textCallback is set it receives the text instead, and replaceImageMarkers is skipped.
     */
    private fun handleTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
        processAtSymbol(s, start, before, count)
        // s is normally the view's own Editable; when it is not a Spannable, the view's current
        // editable text is used instead.
        val spannable = s as? Spannable ?: mInputET.editableText
        if (textCallback != null) {
            textCallback.onTextPrepared(s)
        } else {
            replaceImageMarkers(spannable)
        }
        refreshSpannable(spannable)
        refactorImageString(spannable, start, count)
        editBarListener?.onInputChanged()
        if (TextUtils.isEmpty(s)) {
            editBarListener?.onInputEmpty()
        }
        // The helper passes itself to the long-text check, with 0 as the id while conversationId
        // is null.
        MessageCheckUtil.checkInputLongText(s, start, before, count, conversationId?.localId ?: 0L, this)
    }

    /**
     * Edit spans are applied only when the view is a ConfigurableEditText, which is then passed as
     * the TextFormatConfig.
     */
    fun refreshSpannable(spannable: Spannable) {
        if (mInputET is ConfigurableEditText) {
            MessageManager2.applyEditSpans(mInputET as TextFormatConfig, spannable)
        }
    }

    /**
     * c is the text just inserted. onAtInput fires only when exactly "@" was inserted and the
     * sequence StringUtils3.tailSequence returns for start is, by the StringUtils3 checks, neither
     * all digits nor letters.
     */
    private fun processAtSymbol(s: CharSequence, start: Int, before: Int, count: Int) {
        val c = s.subSequence(start, start + count)
        val lastSeq = StringUtils3.tailSequence(s, start, 1)
        Logger3.info("MessageEditBarHelper", "processAtText", "lastSequence", lastSeq)
        if (TextUtils.equals(c, "@") && !StringUtils3.isDigitsOnly(StringUtils3.toStringSafe(lastSeq))
            && !StringUtils3.isLetters(lastSeq)
        ) {
            editBarListener?.onAtInput()
        }
    }

    private fun cacheSize(path: String, size: Long) {
        sizeCache.takeIf { it.containsKey(path).not() }?.put(path, size)
    }

    /**
     * With refactorImages on, it reshapes the text around inserted characters or removes the
     * recorded deletion range, then rebuilds every thumbnail span; it returns whether any span was
     * set. With refactorImages off, it turns image markup into plain text and returns whether
     * anything was replaced. Edits happen only on an Editable.
     */
    fun refactorImageString(editable: Spannable?, start: Int, count: Int): Boolean {
        var result = false
        if (refactorImages) {
            if (editable != null) {
                run refactor@{
                    val loc = (editable as? Editable)
                        ?.takeIf { start >= 0 && start < it.length && count > 0 }
                    if (loc != null) {
                        Logger3.info(
                            "MessageEditBarHelper",
                            "refactorImageString editable[start]", loc[start]
                        )
                        val changed: Editable? = if (start > 0
                            && loc[start - 1].toString() == "\ufff0"
                            && loc.lastIndexOf("\ufff5", start) > -1
                            && loc[start].toString() != LINE_SEPERATOR
                        ) {
                            val nextStartIndex = (start + count)
                                .takeIf { it < loc.length }
                                ?.takeIf { loc[it].toString() == LINE_SEPERATOR }

                            // The deletion lies after start, so doing it before the insertion at
                            // start keeps both indices valid.
                            nextStartIndex?.let {
                                loc.delete(it, it + LINE_SEPERATOR.length)
                            }

                            loc.insert(start, LINE_SEPERATOR)
                        } else if (loc[start].toString() == "\ufff5") {

                            (start - 1)
                                .takeIf { it in (0..loc.length - 1) }
                                ?.takeIf { loc[it].toString() != LINE_SEPERATOR }
                                ?.let { loc.insert(start, LINE_SEPERATOR) }

                            // Inserted text starting with an opener gets a separator before it
                            // unless one is already there. It gets one after its closer when that
                            // closer ends the text or is followed by something else, so the image
                            // sits on its own line. Searching from start still finds the closer
                            // after the first insertion shifted it.
                            val nextIndex = loc
                                .indexOf("\ufff0", start)
                                .takeIf {
                                    it == loc.length - 1 || it < loc.length - 1
                                        && loc[it + 1].toString() != LINE_SEPERATOR
                                }

                            nextIndex?.let { loc.insert(it + 1, LINE_SEPERATOR) }
                        } else {
                            val insertIndex = (start + count)
                                .takeIf {
                                    it < loc.length
                                        && loc[it].toString() == "\ufff5"
                                        && !loc.subSequence(start, it).toString()
                                        .endsWith(LINE_SEPERATOR)
                                }

                            insertIndex?.let {
                                loc.insert(it, LINE_SEPERATOR)
                                (start - 1)
                                    .takeIf { index -> index in 0..loc.length - 1 }
                                    ?.takeIf { index -> loc[index].toString() == LINE_SEPERATOR }
                                    ?.let { index ->
                                        loc.delete(
                                            index,
                                            index + LINE_SEPERATOR.length
                                        )
                                    }
                            }
                        }
                        // changed is always non-null after the first branch. After the second
                        // branch it is non-null only when a separator was added after the closer,
                        // and after the third only when the leading separator was deleted. A
                        // non-null value skips the deleteRange step.
                        if (changed != null) {
                            return@refactor
                        }
                    }
                    // The range is removed as [first, last), so the character at last survives. It
                    // is skipped when empty, negative or past the current length.
                    deleteRange?.takeIf { !it.isEmpty() && it.first >= 0 && it.last <= editable.length }
                        ?.let { (editable as? Editable)?.delete(it.first, it.last) }
                }
                // Cleared after every pass here, so a recorded range applies to at most one
                // change.
                deleteRange = null
                // Thumbnail spans are rebuilt over the whole text on every change, not only near
                // start.
                result = formatImageSpans(editable)
            }
        } else {
            (editable as? Editable)?.let { result = escapeText(it) }
        }
        return result
    }

    fun replaceImageMarkers(editable: CharSequence?): Spannable {
        if (editable !is Spannable) {
            return SpannableString("")
        }
        // Old spans go first so a sign whose text changed does not keep a stale bitmap.
        StringUtils3.removeSpans(editable, BitmapImageSpan::class.java)
        trimText(editable)
        var start = 0
        var end = 0
        while (WwUtil.isIndexInRange(0L, editable.length, start)
            && WwUtil.isIndexInRange(0L, editable.length, end)
        ) {
            start = -1
            // Picks the earliest occurrence of any sign at or after end, the position just past
            // the previous run. start stays -1 when none is left, which ends the loop.
            for (index in MessageManager2.MessageEditSigns.indices) {
                val found = TextUtils.indexOf(editable, MessageManager2.MessageEditSigns[index], end, editable.length)
                if (found > -1 && (start < 0 || found < start)) {
                    start = found
                }
            }
            if (WwUtil.isIndexInRange(0L, editable.length, start)) {
                // If no closer follows the sign, end becomes -1 and the loop stops.
                end = TextUtils.indexOf(
                    editable,
                    "\ufff0",
                    start,
                    editable.length
                )
                // end moves past the closer so the span covers it too; a sign at 2 and a closer at
                // 6 give a span over [2, 7).
                if (end > start) {
                    end++
                    applyImageSpan(editable, start, end)
                }
            }
        }
        return editable
    }

    private fun applyImageSpan(editable: CharSequence?, start: Int, end: Int): Boolean {
        if (WwUtil.isIndexInRange(0L, StringUtils3.safeLength(editable), start)
            && WwUtil.isIndexInRange(0L, StringUtils3.safeLength(editable), end)
            && editable is Spannable
        ) {
            editable.getSpans(start, end, BitmapImageSpan::class.java).forEach { editable.removeSpan(it) }
            ClickableImageSpan.removeSpans(editable)
            val sub: String?
            val color: Int?
            when {
                // The number and the current conversationId go to
                // MessageManager2.formatAtMessageForEdit, and the result is shortened to one line
                // ending in "..." to fit the view.
                TextUtils.indexOf(editable, "\ufff3", start) == start -> {
                    val name = StringUtils3.toStringSafe(
                        MessageManager2.formatAtMessageForEdit(
                            WwUtil.parseLong(
                                StringUtils3.toStringSafe(editable.subSequence(start + 1, end - 1))
                            ), conversationId, null
                        )
                    )
                    // When the view is not measured yet (width below 1), 220dp is used instead.
                    // For example, width 1000 with 24px padding each side leaves 1000 - 48 -
                    // dip2px(20) pixels for the name.
                    val measuredWidth = mInputET.measuredWidth
                    sub = StringUtils3.toStringSafe(
                        TextEllipsizeHelper.ellipsize(
                            name,
                            (if (measuredWidth < 1) WwUtil.dip2px(220f) else measuredWidth)
                                - mInputET.paddingLeft
                                - mInputET.paddingRight
                                - WwUtil.dip2px(20f),
                            mInputET.paint,
                            1,
                            "...",
                            "",
                            null
                        )
                    )
                    color = null
                }

                TextUtils.indexOf(editable, "\ufff4", start) == start -> {
                    // The number is read as seconds, since formatThousands multiplies it by 1000
                    // before formatting.
                    sub = formatThousands(
                        WwUtil.parseLong(StringUtils3.toStringSafe(editable.subSequence(start + 1, end - 1)))
                    )
                    color = null
                }

                TextUtils.indexOf(editable, "\ufff1", start) == start -> {
                    sub = MessageManager2.WORKGROUP_SIGN_TEXT
                    // Only this sign gets its own color; the others take the view's current text
                    // color in setImageSpan.
                    color = ColorRes3.edit_sign_text_color
                }

                TextUtils.indexOf(editable, "\ufff2", start) == start -> {
                    sub = MessageManager2.SHARE_SIGN_TEXT
                    color = null
                }

                else -> {
                    // An unknown sign gives no text, so setImageSpan returns false and no span is
                    // set.
                    sub = null
                    color = null
                }
            }
            return setImageSpan(editable, start, end, sub, color)
        }
        return false
    }

    /**
     * Renders sub into a bitmap with the view's own paint and spans [start, end) with it; the
     * paint's color is left changed afterwards. Returns true once the inputs pass the checks, even
     * when runCatching absorbed a failure in setSpan.
     */
    private fun setImageSpan(
        editable: Spannable,
        start: Int,
        end: Int,
        sub: CharSequence?,
        color: Int?,
    ): Boolean {
        var result = false
        if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(sub)
            && WwUtil.isIndexInRange(0L, editable.length, start)
            && WwUtil.isIndexInRange(0L, editable.length, end)
        ) {
            val paint = mInputET.paint
            if (color == null) {
                paint.color = mInputET.currentTextColor
            } else {
                paint.color = WwUtil.getColor(color)
            }
            kotlin.runCatching {
                editable.setSpan(
                    BitmapImageSpan(
                        mInputET.context,
                        ImageUtils.textToBitmap(StringUtils3.toStringSafe(sub), paint)
                    ),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
            result = true
        }
        return result
    }

    /**
     * Counts openers only, so an opener without a closer still counts.
     */
    fun countImageMarkers(): Int {
        val editable = getEditable()
        return (0..editable.lastIndex).count { editable[it].toString() == "\ufff5" }
    }

    /**
     * Falls back to a new empty builder when the view has no editable text; edits to that builder
     * never reach the view.
     */
    fun getEditable(): Editable = mInputET.editableText ?: SpannableStringBuilder()

    /**
     * Sends a DEL key-down event straight to the view's onKeyDown, so the view decides what gets
     * deleted. Returns whether it handled the key.
     */
    fun sendBackspace(): Boolean = mInputET.onKeyDown(
        KeyEvent.KEYCODE_DEL,
        KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
    )

    fun hideKeyboard() {
        WwUtil.hideSoftInput(mInputET)
    }

    override fun afterTextChanged(s: Editable?) = Unit

    fun focusInput() {
        mInputET.requestFocus()
    }

    fun setConversationId(convId: ConversationID) {
        this.conversationId = convId
    }

    fun setInputText(s: CharSequence?) {
        mInputET.text = s
    }

    fun showKeyboard() {
        WwUtil.showSoftInput(mInputET)
    }

    private var editBarListener: MessageEditBar.EditBarListener? = null
    /**
     * Set by computeDeleteRange before a deletion, then applied and cleared by refactorImageString
     * afterwards; null when nothing is pending.
     */
    private var deleteRange: IntRange? = null
    fun setEditBarListener(listener: MessageEditBar.EditBarListener?) {
        editBarListener = listener
    }

    companion object {
        interface ImageDataCallback {
            fun onImageDataReady(item: ImageDataItem?)
        }

        interface TextCallback {
            fun onTextPrepared(s: CharSequence?)
        }

        /**
         * Set on each construction. Calling updateHelperSize before any helper exists throws,
         * because this lateinit is still uninitialized.
         */
        private lateinit var ref: WeakReference<MessageEditBarHelper>

        /**
         * Thumbnails named by an MD5 hash are written to and read from this folder.
         */
        private val thumbDir = FileUtil.CacheDirs.root + "pictxtthumb" + File.separator

        /**
         * Size limit passed to ImageUtils.loadScaledBitmap when a new thumbnail is made.
         */
        private val maxImageSize = WwUtil.getDimension(DimenRes2.edit_image_thumb_size)

        /**
         * The separator checks compare one character against this string, so they can match only
         * when it is one character long.
         */
        private val LINE_SEPERATOR = StringUtils3.getLineSeparator()

        /**
         * A null name yields the folder path itself.
         */
        private fun buildThumbPath(fileName: String?) = "$thumbDir${fileName.orEmpty()}"

        /**
         * Takes seconds, converts them to milliseconds and places TimeFormatUtil's output into the
         * edit_time_format string.
         */
        private fun formatThousands(timestamp: Long): String {
            val text: String = WwUtil.getString(
                ResourceIds11.edit_time_format,
                TimeFormatUtil.formatTime(timestamp * 1000L, false, true)
            )
            return text
        }

        /**
         * Counts with StringUtils3.countVisibleChars and is true only for 1..maxCount, so empty
         * input, or a maxCount below 1, gives false.
         */
        fun isEditTextLengthValid(s: CharSequence?, maxCount: Int): Boolean {
            val count = StringUtils3.countVisibleChars(s)
            Logger3.debug("MessageEditBarHelper", "checkEditTextLength", count)
            return count <= maxCount && count > 0
        }

        /**
         * 删除第一个标记字符之前的文本
         */
        private fun trimText(editable: CharSequence?) {
            if (!TextUtils.isEmpty(editable) && editable is Editable) {
                var index = -1
                for (symbol in arrayOf("\ufff1", "\ufff4", "\ufff2")) {
                    index = TextUtils.indexOf(editable, symbol)
                    if (index >= 0) {
                        break
                    }
                }
                // An index of 0 or -1 deletes nothing, and only an Editable is changed.
                if (index > 0) {
                    editable.delete(0, index)
                }
                Logger3.info(
                    "MessageEditBarHelper",
                    "trimText",
                    editable::class.java.simpleName,
                    "index", index,
                    "dest length", StringUtils3.safeLength(editable)
                )
            }
        }

        /**
         * 构造输入框图片数据
         *
         * @param imageItem 图片消息对象
         */
        fun buildImageBaseData(
            imageItem: ImageMessageItem?,
            origin: Boolean = false,
        ): MessageEditInputImageBaseData? {
            // Returns null for a null item, or when neither a source nor a thumbnail file is
            // found.
            if (imageItem != null) {
                var srcPath = ""
                var thumbPath = ""
                // Without origin, cache lookups use url, or fileId when url has no text. With
                // origin, url and then fileId are treated as local file paths.
                if (!origin) {
                    val key = if (WwUtil.hasText(imageItem.url)) imageItem.url else imageItem.fileId
                    Logger3.info("MessageEditBarHelper", "buildImageBaseData key", key)

                    // For each type, tried in order 1 then 4, the MessageImageCache path is tried
                    // first; if it is missing or empty, the Glide cache file is decrypted through
                    // WwFileCrypto. The first non-empty file becomes the thumbnail.
                    for (type in intArrayOf(1, 4)) {
                        var path = WwUtil.firstOrEmpty(
                            MessageImageCache.getInstance().getImagePathsByTypes(key, true, intArrayOf(type))
                        )
                        var size = FileUtil.getFileSize(path)
                        if (size == 0L) {
                            path = GlideCacheHelper.getCachedFile(key, type)
                                ?.takeIf { cache -> cache.exists() }
                                ?.let { cache ->
                                    WwFileCrypto.decryptFileWithDir(
                                        FileUtil.getImageCacheDirName(),
                                        key,
                                        cache.absolutePath
                                    )
                                } ?: ""
                            size = FileUtil.getFileSize(path)
                        }
                        Logger3.info(
                            "MessageEditBarHelper",
                            "buildImageBaseData thumbSize",
                            size,
                            "thumbPath",
                            path
                        )
                        if (size > 0L) {
                            thumbPath = path
                            break
                        }
                    }

                    // When no cached thumbnail exists, the download path for thumbnailFileId is
                    // tried, then its Glide cache entry. thumbPath may end up "".
                    if (thumbPath.isEmpty()) {
                        val thumbKey = imageItem.thumbnailFileId
                        thumbPath = FileDownloadHelper.getSaasDownloadPath(
                            thumbKey, thumbKey,
                            false, true
                        )

                        if (!FileUtil.isFileExists(thumbPath)) {
                            // isFtnPic selects Glide type 0 rather than 3.
                            val type = if (MessageItem.isFtnPic(imageItem.contentType)) 0 else 3
                            thumbPath = GlideCacheHelper.getCachedFile(thumbKey, type)
                                ?.takeIf { cache -> cache.exists() }
                                ?.let { cache ->
                                    WwFileCrypto.decryptFileWithDir(
                                        FileUtil.getImageCacheDirName(),
                                        thumbKey,
                                        cache.absolutePath
                                    )
                                } ?: ""
                        }
                    }

                    // Same two-step lookup for the source image over types 3, 2, 0. srcPath stays
                    // "" when none yields a non-empty file.
                    for (type in intArrayOf(3, 2, 0)) {
                        var path = WwUtil.firstOrEmpty(
                            MessageImageCache.getInstance().getImagePathsByTypes(key, true, intArrayOf(type))
                        )
                        var size = FileUtil.getFileSize(path)
                        if (size == 0L) {
                            path = GlideCacheHelper.getCachedFile(key, type)
                                ?.takeIf { cache -> cache.exists() }
                                ?.let { cache ->
                                    WwFileCrypto.decryptFileWithDir(
                                        FileUtil.getImageCacheDirName(),
                                        key,
                                        cache.absolutePath
                                    )
                                } ?: ""
                            size = FileUtil.getFileSize(path)
                        }
                        Logger3.info(
                            "MessageEditBarHelper",
                            "buildImageBaseData src size",
                            size,
                            "srcPath",
                            path
                        )
                        if (size > 0L) {
                            srcPath = path
                            break
                        }
                    }
                } else {
                    // thumbPath stays "" in this branch, so an unusable url and fileId end in a
                    // null result.
                    var path = imageItem.url
                    var size = FileUtil.getFileSize(path)
                    if (size < 1L) {
                        path = imageItem.fileId
                        size = FileUtil.getFileSize(path)
                    }
                    srcPath = if (size > 0L) path else ""
                    Logger3.info("MessageEditBarHelper", "buildImageBaseData path size", size, "path", path)
                }

                // A missing source falls back to the thumbnail, so both paths in the payload can
                // point at the same file.
                if (FileUtil.getFileSize(srcPath) < 1L) {
                    srcPath = thumbPath
                }
                if (srcPath.isNotBlank()) {
                    return MessageEditInputImageBaseData().apply {
                        // hashCode is the message item's object hash.
                        hashCode = imageItem.hashCode()
                        this.srcPath = srcPath
                        this.thumbPath = thumbPath
                        width = imageItem.picWidth
                        height = imageItem.picHeight
                    }
                }
            }
            return null
        }

        fun buildImageData(
            srcPath: String?,
            hasSourceImage: Boolean = false,
            tempThumbPath: String? = "",
        ): ImageDataItem {
            // The span stays null when srcPath is null or names a missing or empty file. Otherwise
            // width and height come from the file, and a thumbnail is looked up or made.
            val item = ImageDataItem()
            item.baseData.srcPath = srcPath.orEmpty()
            item.baseData.hasSourceImage = hasSourceImage
            var span: EditImageSpan? = null
            var path: String? = srcPath?.takeIf { FileUtil.getFileSize(it) > 0L }
            if (path != null) {
                ImageUtils.getImageSizeFromFile(path)?.let {
                    item.baseData.width = it.x
                    item.baseData.height = it.y
                    Logger3.info(
                        "MessageEditBarHelper", "buildImageData", "size",
                        "(${item.baseData.width}, ${item.baseData.height})",
                        "srcPath", path
                    )
                }

                // The thumbnail is named by the MD5 of the source file's contents, so the same
                // content reuses one file and is only decoded after the first time.
                val formatThumbPath = buildThumbPath(Md5Util.getFileMd5(File(path)).orEmpty())
                val thumbSize = FileUtil.getFileSize(formatThumbPath)
                Logger3.info(
                    "MessageEditBarHelper",
                    "buildImageData thumbSize", thumbSize,
                    "thumbPath", formatThumbPath
                )
                // With no cached thumbnail, a non-empty tempThumbPath is scaled instead of the
                // source. The scaled bitmap is saved at quality 50, as PNG when ImageUtils reports
                // a png type and as JPEG otherwise.
                if (thumbSize < 1L) {
                    val tempSize = FileUtil.getFileSize(tempThumbPath)
                    Logger3.info("MessageEditBarHelper", "buildImageData tempThumb size", tempSize)
                    if (tempSize > 0L) {
                        path = tempThumbPath
                    }
                    val thumbnail = ImageUtils.loadScaledBitmap(path, maxImageSize.toFloat(), null)
                    span = if (thumbnail != null) {
                        val format =
                            if (ImageUtils.getImageType(path).orEmpty().contains("png", true)) {
                                Bitmap.CompressFormat.PNG
                            } else {
                                Bitmap.CompressFormat.JPEG
                            }
                        item.baseData.thumbPath = formatThumbPath
                        ImageUtils.saveBitmapToDisk(thumbnail, format, 50, formatThumbPath)
                        Logger3.info(
                            "MessageEditBarHelper",
                            "buildImageData thumbSize",
                            FileUtil.getFileSize(formatThumbPath),
                            "format", format
                        )
                        EditImageSpan(WwUtil.appContext, thumbnail, 1)
                    } else {
                        // The pic_selected drawable is used when no scaled bitmap could be loaded.
                        EditImageSpan(WwUtil.appContext, DrawableRes2.pic_selected, 1)
                    }
                } else {
                    // Decode errors are absorbed and lead to the placeholder span; thumbPath is
                    // set only when the cached file decodes.
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = BitmapFactory.decodeFile(formatThumbPath, BitmapFactory.Options())
                    } catch (e: Exception) {
                    }
                    span = if (bitmap != null) {
                        item.baseData.thumbPath = formatThumbPath
                        EditImageSpan(WwUtil.appContext, bitmap, 1)
                    } else {
                        EditImageSpan(WwUtil.appContext, DrawableRes2.pic_selected, 1)
                    }
                }
            }
            item.span = span
            return item
        }

        /**
         * Delivers the result through callback rather than returning it, since the static bitmap
         * may arrive later. With a null emojiInfo, nothing is called.
         */
        fun buildImageData(
            context: Context?,
            emojiInfo: EmojiInfo?,
            callback: ImageDataCallback?,
        ) {
            // Names the thumbnail by the MD5 of the bitmap's PNG bytes, saves it as PNG at quality
            // 80 and builds the item from that file. Yields null when the hash is blank or saving
            // fails, and that null is passed on to the callback.
            val createData: (Bitmap) -> ImageDataItem? = { bitmap ->
                Md5Util.md5(BitmapUtils3.compressToPng(bitmap))
                    ?.takeIf { name -> name.isNotBlank() }
                    ?.let { name ->
                        val thumbPath = buildThumbPath(name)
                        Logger3.info("MessageEditBarHelper", "buildImageData EmojiInfo formatThumbPath", thumbPath)
                        ImageUtils.saveBitmapToDisk(bitmap, Bitmap.CompressFormat.PNG, 80, thumbPath)
                            .takeIf { saved -> saved }
                            ?.let {
                                buildImageData(thumbPath).apply {
                                    // Emoji fields come from emojiInfo, with the default dynamic
                                    // emoji size for missing dimensions and the default_emoji_desc
                                    // string for a blank description.
                                    baseData?.emojiUrl = emojiInfo?.emoUrl ?: ""
                                    baseData?.width =
                                        emojiInfo?.imageWidth ?: EmojiInfo.getDefaultDynamicEmojiSize()
                                    baseData?.height =
                                        emojiInfo?.imageHeight ?: EmojiInfo.getDefaultDynamicEmojiSize()
                                    baseData?.emojiDesc = emojiInfo?.desc?.takeIf { desc -> desc.isNotBlank() }
                                        ?: WwUtil.getString(ResourceIds11.default_emoji_desc)
                                }
                            }
                    }
            }

            // The first request asks for the bitmap directly. When it returns null, the second
            // request delivers it through a BitmapCallback.
            val emojiBitmap = emojiInfo?.getStaticBitmap(context, false, null, true, true)

            if (emojiBitmap == null) {
                emojiInfo?.getStaticBitmap(
                    context, false,
                    object : EmojiInfo.BitmapCallback {
                        override fun onBitmapReady(name: String?, bitmap: Bitmap?) {
                            Logger3.info("MessageEditBarHelper", "buildImageData getStaticBitmap is null", bitmap == null)
                            // In the asynchronous path nothing happens without a callback, and a
                            // null bitmap is replaced by the pic_selected drawable.
                            if (callback != null) {
                                val b: Bitmap = bitmap
                                    ?: ImageUtils.drawableToBitmap(WwUtil.getDrawable(DrawableRes2.pic_selected))
                                callback.onImageDataReady(createData(b))
                            }
                        }
                    }, false, true
                )
            } else if (!emojiBitmap.isRecycled) {
                callback?.onImageDataReady(createData(emojiBitmap))
            } else if (callback != null) {
                val bitmap: Bitmap =
                    ImageUtils.drawableToBitmap(WwUtil.getDrawable(DrawableRes2.pic_selected))
                callback.onImageDataReady(createData(bitmap))
            }
        }

        /**
         * Replaces each opener-to-closer run, closer included, with edit_image_text, or with
         * edit_emoji_text carrying emojiDesc when the payload parses and has one. Returns true if
         * anything was replaced. Any exception is logged and gives false, even when some runs were
         * already replaced.
         */
        fun escapeText(editable: Editable?): Boolean {
            if (editable != null) {
                try {
                    var start = 0
                    var end = 0

                    // 定位下一对图片标记的起止位置
                    val move = {
                        start = editable.indexOf("\ufff5")
                        end = editable.indexOf("\ufff0", start)
                    }
                    // Each search restarts from the beginning, since replaced runs no longer
                    // contain markers. The loop ends when there is no opener, or no closer after
                    // it.
                    move()

                    var result = false
                    while (start in 0 until end) {
                        var replace = WwUtil.getString(ResourceIds11.edit_image_text)
                        if (start + 1 < end) {
                            val item =
                                OpenApiManager.getParser().parseObject(
                                    editable.subSequence(
                                        start + 1,
                                        end
                                    ).toString(),
                                    MessageEditInputImageBaseData::class.java
                                )
                            if (item != null && !TextUtils.isEmpty(item.emojiDesc)) {
                                replace = WwUtil.getString(ResourceIds11.edit_emoji_text, item.emojiDesc)
                            }
                        }
                        editable.replace(start, end + 1, replace)
                        move()
                        result = true
                    }
                    return result
                } catch (e: Exception) {
                    Logger3.error("MessageEditBarHelper", "escapeText e", e)
                }
            }
            return false
        }

        fun formatImageSpans(editable: Spannable?): Boolean {
            var result = false
            if (editable != null) {
                StringUtils3.removeSpans(editable, EditImageSpan::class.java)

                var start = 0
                while (start < editable.length) {
                    val imgStart = TextUtils.indexOf(editable, "\ufff5", start, editable.length)
                    val imgEnd = TextUtils.indexOf(editable, "\ufff0", start, editable.length)
                    start = imgEnd

                    val str = editable.toString()
                    // A run needs at least one payload character between its ends and both ends
                    // found. A missing opener (-1) fails the range check, and an opener after the
                    // closer gives a negative difference.
                    val valid = imgEnd - imgStart > 1 && str.indices.let { range ->
                        range.contains(imgStart) && range.contains(imgEnd)
                    }

                    if (valid) {
                        val json = str.substring(imgStart + 1, imgEnd)
                        Logger3.info("MessageEditBarHelper", "formatImage", json)
                        val data = OpenApiManager.getParser().parseObject(
                            json,
                            MessageEditInputImageBaseData::class.java
                        )
                        if (data != null) {
                            try {
                                // Each valid payload rebuilds its thumbnail through
                                // buildImageData(srcPath). Parse or build failures leave that run
                                // without a span.
                                buildImageData(data.srcPath).takeIf { item -> item.span != null }
                                    ?.let { item ->
                                        editable.setSpan(
                                            item.span,
                                            imgStart,
                                            imgEnd + 1,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        result = true
                                    }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // When no closer remains, the scan ends.
                    start = if (start < 0) editable.length else start + 1
                }
            }
            return result
        }

        /**
         * Serialises baseData with OpenApiEngine.toJson and wraps it in opener and closer, the
         * form that formatImageSpans and escapeText parse back. A null item gives "".
         */
        fun formatImageString(item: ImageDataItem?): String = item
            ?.let {
                val json = OpenApiEngine.toJson(it.baseData)
                Logger3.info("MessageEditBarHelper", "formatImageString json", json)
                "\ufff5$json\ufff0"
            }.orEmpty()

        /**
         * Builds the item first, so producing markup also writes or reads the thumbnail file.
         */
        fun formatImageMarkup(
            srcPath: String?,
            hasSourceImage: Boolean = false,
            tempThumbPath: String? = "",
        ): String = formatImageString(buildImageData(srcPath, hasSourceImage, tempThumbPath))

        /**
         * Static entry for recording a file size in the latest helper. A null path becomes the
         * empty-string key, and nothing happens once that helper has been collected.
         */
        @JvmStatic
        fun updateHelperSize(path: String?, size: Long) {
            ref.get()?.cacheSize(path.orEmpty(), size)
        }
    }
}
