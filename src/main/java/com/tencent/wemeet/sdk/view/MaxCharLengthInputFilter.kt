/*
 * Input filter that caps a field at maxCharLength weighted units, counting chars 0x20 to 0x7f as
 * SINGLE_LETTER_SIZE and all others as DOUBLE_LETTER_SIZE. The space left is the limit minus the
 * current text outside the replaced range. With no space, it returns an empty string, which
 * rejects the input. Input that fits gets null and is accepted whole; anything longer is cut to a
 * prefix.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 限制输入字符数（特别注意汉字长度）- 用于输入框
 * @property maxCharLength 最大字符数
 * @property SINGLE_LETTER_SIZE 单字符占空间
 * @property DOUBLE_LETTER_SIZE 双字符占空间
 */
class MaxCharLengthInputFilter(private val maxCharLength: Int) : BaseInputFilter() {
    companion object {
        const val SINGLE_LETTER_SIZE = 1
        const val DOUBLE_LETTER_SIZE = 2
    }

    /**
     * 获取字符所占空间大小
     */
    private fun getLetterSize(c: Char): Int {
        return if (isSingleChar(c)) {
            SINGLE_LETTER_SIZE
        } else {
            DOUBLE_LETTER_SIZE
        }
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        var maxLength = maxCharLength
        // 获取已有文本空间总数
        var destLength = 0
        // 被替换的文本
        var replaceLength = 0
        var i = 0
        while (i < dest.length) {
            val c = dest[i]
            if (i >= dstart && i < dend) {
                // 不算被替换的文本
                replaceLength += getLetterSize(c)
            }
            destLength += getLetterSize(c)
            ++i
        }
        // 算出剩余空间
        maxLength -= destLength - replaceLength
        if (maxLength <= 0) {
            return ""
        }
        // 获取增加文本空间总长度
        var addedLength = 0
        i = 0
        while (i < source.length) {
            val c = source[i]
            addedLength += getLetterSize(c)
            ++i
        }
        if (maxLength >= addedLength) {
            return null
        }
        // 处理截取
        val sb = StringBuffer()
        i = 0
        while (i < source.length) {
            val c = source[i]
            maxLength -= getLetterSize(c)
            // Once space reaches zero or below, the char is kept unless it overshoots and is not
            // an ASCII letter or digit. Example: with 4 left, "abc" plus a Chinese character goes
            // 3, 2, 1, -1, so "abc" is returned. "ab" plus that character lands on 0, so it is
            // kept.
            if (maxLength <= 0) {
                if (!isLetter(c)) {
                    // 放不下的非字母数字字符不追加
                    if (maxLength < 0) {
                        return sb
                    }
                }
                sb.append(c)
                break
            } else {
                sb.append(c)
            }
            ++i
        }
        return sb
    }

    override val filterType: BaseInputFilter.FilterType
        get() = BaseInputFilter.FilterType.MaxCharFilter

    private fun isLetter(c: Char): Boolean {
        // '{', '[' and ':' come right after 'z', 'Z' and '9', so the exclusive bounds match a-z,
        // A-Z and 0-9.
        return c >= 'a' && c < '{' || c >= 'A' && c < '[' || c >= '0' && c < ':' // 数字、英文字母
    }

    private fun isSingleChar(c: Char): Boolean {
        return (c.code in 0x20..0x7f) // 数字、英文字母、符号
    }
}
