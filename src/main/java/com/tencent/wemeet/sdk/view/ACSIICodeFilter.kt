package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * Only characters in the inserted range are checked; the first one above maxAscii is removed
 * everywhere in source.
 */
class ACSIICodeFilter(private val maxAscii: Int = 127) : BaseInputFilter() {

    override val filterType: FilterType
        get() = FilterType.ACSIICodeFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            if (source[i].code > maxAscii) {
                return source.toString().replace("${source[i]}", EMPTY_STRING)
            }
        }

        // Null tells the framework to accept the inserted text unchanged.
        return null
    }
}
