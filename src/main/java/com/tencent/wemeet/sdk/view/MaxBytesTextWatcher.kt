/*
 * Text watcher that keeps an EditText within maxCharLength weighted units, counting chars 0x20 to
 * 0x7f as 1 and all others as 2. beforeTextChanged records where the edit starts and how many
 * chars it inserts. afterTextChanged uses those values to trim only the inserted part and rewrite
 * the field. mModifiedByUser tracks user edits; a caller can set mPendCallbackModification to mark
 * the next change as its own.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 限制输入字符数（特别注意汉字长度）- 用于输入框
 * @property mEditText EditText
 */
class MaxBytesTextWatcher(
    private val maxCharLength: Int,
    private val mEditText: EditText
) : TextWatcher {
    private var mInsertPos = 0
    private var mInsertCount = 0

    // 为 true 时下一次文本变化不计为用户修改
    internal var mPendCallbackModification = false

    // 文本是否被用户修改过
    internal var mModifiedByUser = false

    init {
        // Registers itself on construction, so creating an instance is enough to attach it; the
        // EditText's listener list keeps the reference.
        mEditText.addTextChangedListener(this)
    }

    // 获取字符所占空间大小
    private fun getCharLength(str: CharSequence): Int {
        var length = 0
        var index = 0
        while (index < str.length) {
            val c = str[index]
            length += getLetterSize(c)
            index += 1
        }
        return length
    }

    /**
     * 获取字符所占空间大小
     */
    private fun getLetterSize(c: Char): Int {
        return if (isSingleChar(c)) {
            1
        } else {
            2
        }
    }

    private fun isSingleChar(c: Char): Boolean {
        return (c.code in 0x20..0x7f) // 数字、英文字母、符号
    }

    override fun afterTextChanged(editable: Editable) {
        val target = mEditText.text.toString()
        if (getCharLength(target) > maxCharLength) {
            try {
                // 保存输入停止处前后文本，并尝试输入一部分(再根据总字数裁剪)
                val outside = target.substring(0, mInsertPos)
                val inside = target.substring(mInsertPos + mInsertCount, target.length)
                val armContent: String = target.substring(mInsertPos, mInsertPos + mInsertCount)
                // 计算要截取的字符(中英文字符长度不一致)
                if (getCharLength(outside) + getCharLength(inside) <= maxCharLength) {
                    var newArmContent: String = armContent
                    var newTarget: String = target
                    // 如果还超出范围，截取允许长度的输入部分
                    while (getCharLength(newTarget) > maxCharLength && newArmContent.isNotEmpty()) {
                        newArmContent = newArmContent.substring(
                            0,
                            newArmContent.length - 1
                        )
                        newTarget = "$outside$newArmContent$inside"
                    }
                    mEditText.setText(newTarget)
                    mEditText.setSelection(outside.length + newArmContent.length)
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            }
        }
        if (mPendCallbackModification) {
            mPendCallbackModification = false
        } else {
            mModifiedByUser = true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        mInsertPos = start
        mInsertCount = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
