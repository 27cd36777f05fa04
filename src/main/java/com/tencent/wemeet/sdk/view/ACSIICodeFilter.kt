package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * Only characters in the inserted range are checked; once one above maxAscii is found, every
 * character above maxAscii is removed everywhere in source.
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
                return source.toString().filter { it.code <= maxAscii }
            }
        }

        // Null tells the framework to accept the inserted text unchanged.
        return null
    }
}
