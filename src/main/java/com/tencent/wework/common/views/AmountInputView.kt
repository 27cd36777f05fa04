/*
 * A titled amount field, built from the amount_input_view layout, whose edit text takes decimal
 * numbers of at most 14 characters. initLayout inflates the layout and initView then sets up the
 * input. Each edit then passes through AmountInputFilter, which uses valueLimit and the current
 * text to decide what the inserted text becomes. Returning an empty string from the filter rejects
 * the insertion.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.StringUtils

open class AmountInputView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : BaseLinearLayout(context, attrs) {
    /**
     * The limit is checked against the text already in the field, not against the text after the
     * edit; by default it is Double.MAX_VALUE.
     */
    var valueLimit: Double = Double.MAX_VALUE

    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes.amount_input_view, this)
    }

    override fun initView() {
        super.initView()
        findViewById<EditText>(ResourceIds.external_collection_amount_edit_text)?.let {
            it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Filters run in array order, so the 14-character cap applies to whatever
            // AmountInputFilter returns.
            it.filters = arrayOf<InputFilter>(AmountInputFilter(), InputFilter.LengthFilter(14))
        }
    }

    val titleTextView: TextView
        get() = this.findViewById(ResourceIds.external_collection_amount_title_view)

    val inputEditText: EditText
        get() = this.findViewById(ResourceIds.external_collection_amount_edit_text)

    inner class AmountInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            Logger.log(
                "AmountInputView", "source", source,
                "start", start, "end", end,
                "dest", dest, "dest.length", dest?.length, "dstart", dstart, "dend", dend
            )
            var result: CharSequence = ""
            // Text that doesn't parse as a number, empty text included, counts as equal to
            // valueLimit and passes the check; e.g. with valueLimit 100, existing text "150" makes
            // every insertion return empty.
            val source1 = dest?.toString()?.toDoubleOrNull() ?: valueLimit
            if (source1 > valueLimit) {
                return result
            }
            var outString: CharSequence? = null
            if (source == ".") {
                // A dot is only accepted at the end of the text, or as "0." into empty text
                if (dstart > 0 && dend == (dest?.length ?: 0)) {
                    result = source ?: ""
                } else if (dstart == 0 && dend == 0 && start == 0) {
                    result = "0."
                }
                return result
            } else {
                // With two or more decimals present, only the integer part may still be edited
                var fixedDest: CharSequence? = null
                dest?.let {
                    val destArray = it.split(".")
                    // destDecimal is non-null only when the part after the first point has two or
                    // more characters; e.g. "12.34" splits into ["12", "34"].
                    val destDecimal = if (destArray.size > 1 && destArray[1].length > 1) {
                        destArray
                    } else {
                        null
                    }
                    destDecimal?.let { dd ->
                        fixedDest = if (dend < it.length - dd[1].length) {
                            source
                        } else {
                            ""
                        }
                    }
                }
                fixedDest?.let { return it }
                // Inserted text keeps at most two decimals
                source?.let {
                    // e.g. a pasted "3.14159" splits into "3" and "14159" and becomes "3.14".
                    val sourceArray = it.split(".")
                    outString = if (sourceArray.size > 1) {
                        "${sourceArray[0]}.${StringUtils.leftSubsequence(sourceArray[1], 2)}"
                    } else {
                        source
                    }
                }
                return outString ?: ""
            }
        }
    }
}
