package unnamed

import com.tencent.wework.doccommon.utils.DocType

object DocTypeMapper {

    /**
     * Example: 61 fails isWord and passes isExcel, giving EXCEL; an unknown code such as 0 reaches
     * the final branch and is reported as WORD, the same as a real word code.
     */
    fun toDocType(i: Int): DocType {
        return if (isWord(i)) {
            DocType.WORD
        } else if (isExcel(i)) {
            DocType.EXCEL
        } else if (isSmartSheet(i)) {
            DocType.SMART_SHEET
        } else if (isCollect(i)) {
            DocType.COLLECT
        } else if (isFlow(i)) {
            DocType.FLOW
        } else if (isMindmap(i)) {
            DocType.MINDMAP
        } else if (isSlide(i)) {
            DocType.SLIDE
        } else if (isJournalStatistic(i)) {
            DocType.JOURNAL_STATISTIC
        } else if (isFormJournal(i)) {
            DocType.FORM_JOURNAL
        } else {
            DocType.WORD
        }
    }

    fun isCollect(i: Int): Boolean {
        return if (i == 30 || i == 31 || i == 53 || i == 63) {
            true
        } else {
            false
        }
    }

    fun isExcel(i: Int): Boolean {
        return if (i == 11 || i == 13 || i == 21 || i == 23 || i == 51 || i == 61) {
            true
        } else {
            false
        }
    }

    fun isSmartSheet(i: Int): Boolean {
        return if (i == 70 || i == 80) {
            true
        } else {
            false
        }
    }

    fun isWord(i: Int): Boolean {
        return if (i == 10 || i == 20 || i == 22 || i == 12 || i == 50 || i == 60) {
            true
        } else {
            false
        }
    }

    fun isFormJournal(i: Int): Boolean {
        return if (i == 59 || i == 69) {
            true
        } else {
            false
        }
    }

    /**
     * Only code 57 counts here, while each of the other categories accepts two or more codes.
     */
    fun isJournalStatistic(i: Int): Boolean {
        return if (i == 57) {
            true
        } else {
            false
        }
    }

    fun isFlow(i: Int): Boolean {
        return if (i == 55 || i == 65) {
            true
        } else {
            false
        }
    }

    fun isMindmap(i: Int): Boolean {
        return if (i == 54 || i == 64) {
            true
        } else {
            false
        }
    }

    fun isSlide(i: Int): Boolean {
        return if (i == 52 || i == 62) {
            true
        } else {
            false
        }
    }

    /**
     * With no else branch, this when must list every DocType value, so a new value needs its own
     * name here before this compiles.
     */
    fun docTypeToName(docType: DocType): String {
        return when (docType) {
            DocType.WORD -> "doc"
            DocType.EXCEL -> "sheet"
            DocType.COLLECT -> "form"
            DocType.FLOW -> "flow"
            DocType.MINDMAP -> "mind"
            DocType.SLIDE -> "slide"
            DocType.JOURNAL_STATISTIC -> "report1"
            DocType.FORM_JOURNAL -> "report2"
            DocType.SMART_SHEET -> "smartsheet"
        }
    }
}
