/*
 * Input filter that caps a field's content at maxBytes, counting each char by its byte length. It
 * sums the bytes of the current text outside the replaced range and rejects the input when no
 * space is left. Input that fits is accepted whole; longer input is cut to the longest prefix that
 * fits.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 限制输入字符数（特别注意汉字长度）- 用于输入框
 * @property maxBytes 最大字节
 */
class MaxBytesInputFilter(private val maxBytes: Int) : BaseInputFilter() {

    /**
     * 获取字符所占空间大小
     */
    private fun getByteSize(c: Char): Int {
        // Kotlin's toByteArray defaults to UTF-8, so an ASCII char counts 1 and a Chinese
        // character counts 3.
        return c.toString().toByteArray().size
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var maxByteSize = maxBytes
        // 获取已有文本空间总数
        val destLength = dest.mapIndexed { index, c ->
            if (index in dstart until dend) {
                // 被替换的文本不算
                0
            } else {
                getByteSize(c)
            }
        }.sum()
        // 算出剩余空间
        maxByteSize -= destLength
        if (maxByteSize <= 0) {
            return ""
        }

        // 获取增加文本空间总长度
        val sourceLength = source.mapIndexed { _, c -> getByteSize(c) }.sum()
        if (maxByteSize >= sourceLength) {
            return null
        }
        val sb = StringBuffer()
        // 处理截取
        var index = 0
        // Example: maxBytes 10 with kept text "abc" leaves 7. Typing three Chinese characters (9
        // bytes) takes the remaining space to 4, then 1, then -2. The third multi-byte char
        // overshoots, so only the first two are returned.
        while (index < source.length) {
            val c = source[index]
            maxByteSize -= getByteSize(c)
            if (maxByteSize <= 0) {
                if (getByteSize(c) > 1) {
                    // 放不下的多字节字符不追加
                    if (maxByteSize < 0) {
                        return sb
                    }
                }
                sb.append(c)
                break
            } else {
                sb.append(c)
            }
            index += 1
        }
        return sb
    }

    override val filterType: BaseInputFilter.FilterType
        get() = BaseInputFilter.FilterType.MaxBytesFilter
}
