/*
 * Maps document kinds to integer codes, which are not declared in value order.
 */
package com.tencent.wework.doccommon.utils

enum class DocType(val value: Int) {
    WORD(0),
    EXCEL(1),
    COLLECT(2),
    FLOW(5),
    MINDMAP(4),
    SLIDE(3),
    JOURNAL_STATISTIC(7),
    FORM_JOURNAL(8),
    SMART_SHEET(9);

    companion object {

    }
}
