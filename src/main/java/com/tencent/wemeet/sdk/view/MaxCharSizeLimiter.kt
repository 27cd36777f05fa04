/*
 * Attaches a weighted length limit to an EditText. Devices matched by either HuaWeiBadgeUtil check
 * get the text watcher; all others get the input filter.
 */
package com.tencent.wemeet.sdk.view

import android.text.InputType
import android.widget.EditText

import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil

/**
 * 限制输入框字符数：华为机型使用 MaxBytesTextWatcher，其他机型使用 MaxCharLengthInputFilter
 */
object MaxCharSizeLimiter {

    fun add(editTextView: EditText, maxCount: Int) {
        if (HuaWeiBadgeUtil.isHuaWei() || HuaWeiBadgeUtil.inHuaWeiModels(Privacy.MODEL)) {
            // 华为所有的都需要打开这个方案来兜底
            editTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            MaxBytesTextWatcher(maxCount, editTextView)
        } else {
            MaxCharLengthInputFilter(maxCount).addTo(editTextView)
        }
    }
}
