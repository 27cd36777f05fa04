/*
 * Does the same trimming as the other clipper, with a third counting mode: when zh2Byte is set,
 * code points in 0x0800..0xFFFF count 2 instead of 3, and this mode takes precedence over
 * countBytes. A TextWatcher installed by trimText sends the full text and the cursor end to
 * trimContent and rewrites the field only when the result differs.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.IntegerRes
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.EmojiUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max
import kotlin.math.min

/**
 * 可裁剪 EditText 输入内容的工具类
 */
class EditTextInputClipper2(private val mEditText: EditText) {

    data class Result(
        val content: String,
        val selection: Int
    )

    private fun Int.bytesOfCodePoint(): Int {
        return when (this) {
            in 0x00000..0x0007F -> {
                1
            }

            in 0x00080..0x007FF -> {
                2
            }

            in 0x00800..0x0FFFF -> {
                3
            }

            else -> 4
        }
    }

    /**
     * Matches bytesOfCodePoint except in the 0x0800..0xFFFF range, which counts 2 here; code
     * points above 0xFFFF still count 4.
     */
    private fun Int.bytesOfCodePointWithZh2Byte(): Int {
        return when (this) {
            in 0x00000..0x0007F -> {
                1
            }

            in 0x00080..0x007FF -> {
                2
            }

            in 0x00800..0x0FFFF -> {
                2
            }

            else -> 4
        }
    }

    /**
     * Example with maxLength 4 and zh2Byte: in "ab哈c", a, b and 哈 total 1+1+2 = 4, still within
     * the limit; c then reaches 5 and stops the walk, giving "ab哈".
     */
    private fun String.trimContent(
        selectionEnd: Int,
        maxLength: Int,
        filterEmoji: Boolean,
        countBytes: Boolean,
        zh2Byte: Boolean
    ): Result {
        val maxLengthLimit = maxLength
        val sb = StringBuilder()
        var offsetLength = 0
        var offsetSelectionEnd = selectionEnd
        var index = 0
        while (index < this.length) {
            val charCount = if (Character.isSurrogate(this[index])) {
                2
            } else {
                1
            }
            val nextCharIndex = index + charCount
            // A trailing unpaired surrogate would read past the end, so the walk logs it and keeps
            // what it has.
            if (nextCharIndex > this.length) {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    null,
                    IndexOutOfBoundsException("${index + charCount} > ${this.length}"),
                    "unknown_file",
                    "unknown_method",
                    0
                )
                break
            }
            val charCode = this.codePointAt(index)
            val indexStep =
                if (zh2Byte) {
                    charCode.bytesOfCodePointWithZh2Byte()
                } else if (countBytes) {
                    charCode.bytesOfCodePoint()
                } else {
                    charCount
                }
            if (filterEmoji && EmojiUtil.isEmojiCharacter(charCode)) {
                // Emoji are removed without counting toward the limit, and the cursor moves back
                // by their UTF-16 length, floored at 0.
                offsetSelectionEnd = max(offsetSelectionEnd - charCount, 0)
            } else {
                offsetLength += indexStep
                if (offsetLength > maxLengthLimit) {
                    break
                }
                sb.append(this, index, nextCharIndex)
            }
            index = nextCharIndex
        }
        return Result(sb.toString(), offsetSelectionEnd)
    }

    /**
     * 裁切编辑框输入内容
     *
     * @param maxLengthRes EditText 可输入最大长度的 resId（字节长度）
     * @param filterEmoji 是否过滤 emoji
     * @param countBytes 是否以字节的方式限制长度
     */
    fun trimText(@IntegerRes maxLengthRes: Int, filterEmoji: Boolean, countBytes: Boolean = false, zh2Byte: Boolean = false) {
        // The limit is fixed when the watcher is installed.
        val maxLength = AppGlobals.application.resources.getInteger(maxLengthRes)
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val originContent = s.toString()
                val trimRet =
                    originContent.trimContent(mEditText.selectionEnd, maxLength, filterEmoji, countBytes, zh2Byte)
                // Rewriting the text re-enters this method, and the unchanged second result stops
                // it. The cursor is clamped because trimming may leave fewer characters than the
                // position it pointed past.
                if (trimRet.content != originContent) {
                    // selectionEnd 有可能大于 content.size，如“哈呜” selectionEnd 等于 2，
                    // 超出限制时 content 变为 “”，此时 selectionEnd 非法
                    val selectionEnd = min(trimRet.selection, trimRet.content.length)
                    mEditText.setText(trimRet.content)
                    mEditText.setSelection(selectionEnd)
                }
            }
        })
    }
}
