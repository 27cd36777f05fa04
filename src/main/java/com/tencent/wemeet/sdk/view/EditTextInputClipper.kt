/*
 * Keeps an EditText's content within a length limit, optionally dropping emoji. Each trim method
 * registers a TextWatcher whose afterTextChanged passes the whole text and the current cursor end
 * to trimContent. When the returned content differs, the watcher replaces the text and puts the
 * cursor at the adjusted position, clamped to the new length. Length is counted either in UTF-16
 * units or in UTF-8 byte lengths per code point. Each call adds another watcher, so calling twice
 * applies both.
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
class EditTextInputClipper(private val mEditText: EditText) {

    data class Result(
        val content: String,
        val selection: Int
    )

    /**
     * Returns the UTF-8 encoded length of a code point: a code point in 0x0800..0xFFFF takes 3
     * bytes, and anything above 0xFFFF takes 4.
     */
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
     * Builds the longest prefix that fits maxLength, skipping emoji when asked; everything after
     * the first character that would overflow is dropped, even characters that would fit. Example
     * with maxLength 4 and countBytes: in "ab哈c", a and b total 2 and 哈 adds 3 to reach 5, so the
     * result is "ab". Without countBytes, 哈 counts 1 and all four characters are kept.
     */
    private fun String.trimContent(
        selectionEnd: Int,
        maxLength: Int,
        filterEmoji: Boolean,
        countBytes: Boolean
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
            // A surrogate at the last index has no partner, so the walk stops there and that unit
            // is dropped.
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
                if (countBytes) {
                    charCode.bytesOfCodePoint()
                } else {
                    charCount
                }
            if (filterEmoji && EmojiUtil.isEmojiCharacter(charCode)) {
                // Each dropped emoji moves the cursor back by its UTF-16 length, wherever the
                // emoji sits, but never below 0; the emoji adds nothing to the length count.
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
    fun trimText(@IntegerRes maxLengthRes: Int, filterEmoji: Boolean, countBytes: Boolean = false) {
        // The limit is read once, when the watcher is installed.
        val maxLength = AppGlobals.application.resources.getInteger(maxLengthRes)
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val originContent = s.toString()
                val trimRet =
                    originContent.trimContent(mEditText.selectionEnd, maxLength, filterEmoji, countBytes)
                // setText below fires this watcher again; the second pass returns identical
                // content, so this comparison ends the recursion.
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

    /**
     * 裁切编辑框输入内容
     *
     * @param maxLength EditText 可输入最大长度（字节长度）
     * @param filterEmoji 是否过滤 emoji
     * @param countBytes 是否以字节的方式限制长度
     */
    fun trimTextExt(maxLength: Int, filterEmoji: Boolean, countBytes: Boolean = false) {
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val originContent = s.toString()
                val trimRet =
                    originContent.trimContent(mEditText.selectionEnd, maxLength, filterEmoji, countBytes)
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
