/*
 * Turns a URL's Tencent Office type, obtained from TcntDocService2, into a doc-type code and tests
 * doc-type codes for spreadsheet, PDF, presentation, document and supported types. For example,
 * office type 5 maps to 2, which isSpreadsheetType and isSupportedDocType both accept.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.TcntDocService2

/**
 * Maps the Tencent Office type of this URL to a doc type, or -1 if there is none.
 */
fun String.getDocType(): Int {
    // Pairs of office types share one code: 1, 3 and 6 all give 0; 13 gives 9, and any other type
    // gives -1.
    return when(getTencentOfficeType()) {
        1, 3, 6 -> 0
        2, 4, 7 -> 1
        5, 8 -> 2
        9 -> 3
        10 -> 4
        11 -> 5
        13 -> 9
        else -> -1
    }
}

fun String.getTencentOfficeType(): Int {
    return TcntDocService2.getService().GetTencentOfficeTypeByUrl(this)
}

fun isSpreadsheetType(docType: Int): Boolean = docType == 2 || docType == 4 || docType == 7
fun isPdfType(docType: Int): Boolean = docType == 9
fun isSupportedDocType(docType: Int): Boolean = isSpreadsheetType(docType) || isDocumentType(docType) || isPdfType(docType)
/**
 * The value sets overlap: 6 is also a document type, 7 is also a spreadsheet type, and 9 is also
 * the PDF type.
 */
fun isPresentationType(docType: Int): Boolean = docType == 6 || docType == 7 || docType == 8 || docType == 9 || docType == 10 || docType == 11
fun isDocumentType(docType: Int): Boolean = docType == 1 || docType == 3 || docType == 6
