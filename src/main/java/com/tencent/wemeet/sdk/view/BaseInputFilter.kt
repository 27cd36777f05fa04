/*
 * Base for input filters that are installed on a TextView by type. addTo logs any filter of the
 * same FilterType already present, removes every such filter, and appends this one, so the
 * TextView keeps at most one BaseInputFilter per type.
 */
package com.tencent.wemeet.sdk.view

import android.text.InputFilter
import android.widget.TextView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BaseInputFilter : InputFilter {

    companion object {
        const val EMPTY_STRING = ""
    }

    /**
     * 当对 textView 持有多个 inputFilter 时，通过此类型检测新添加的 inputFilter
     * 与已持有的 inputFilter 之间是否存在重复。
     */
    enum class FilterType {
        MaxLengthFilter,
        MaxCharFilter,
        MaxBytesFilter,
        EmojiFilter,
        ACSIICodeFilter,
    }

    abstract val filterType: FilterType

    fun addTo(textView: TextView) {
        for (f in textView.filters) {
            if (f is BaseInputFilter && f.filterType == this.filterType) {
                LoggerHolder.log(
                    4,
                    LogTag.DEFAULT.name,
                    "duplicate ${f.filterType} inputFilter $f in textView: ${textView.id} ",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            }
        }

        // 过滤掉已有的该过滤器，以当前的为准
        val filters = textView
            .filters
            .filter { !(it is BaseInputFilter && it.filterType == this.filterType) }
        // Appending keeps filters of other types in their existing order and runs this one after
        // them.
        textView.filters = filters.toTypedArray().plus(this)
    }

}
