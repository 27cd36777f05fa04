/*
 * Maps an integer doc type code to an icon resource ID by converting it with DocTypeMapper and
 * then picking the matching DocIconRes entry.
 */
package unnamed

import com.tencent.wework.doccommon.utils.DocType

/**
# 根据DocType获取对应的图标资源ID
 */
fun getIconResource(docType: Int): Int {
    val wwDocType = DocTypeMapper.toDocType(docType)
    // Seven types get their own icon; any other DocType falls back to the word icon.
    return when (wwDocType) {
        DocType.WORD -> DocIconRes.word
        DocType.EXCEL -> DocIconRes.excel
        DocType.SMART_SHEET -> DocIconRes.smartSheet
        DocType.COLLECT -> DocIconRes.collect
        DocType.FLOW -> DocIconRes.flow
        DocType.MINDMAP -> DocIconRes.mindmap
        DocType.SLIDE -> DocIconRes.slide
        else -> DocIconRes.word
    }
}
