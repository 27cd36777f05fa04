/*
 * Classifies CommentType values: archive covers the two archive kinds, Excel covers Excel and its
 * archive, and subtitles apply to all four document kinds.
 */
package unnamed

import com.tencent.wework.doccommon.comment.model.CommentType

fun CommentType.isArchive(): Boolean = when (this) {
    CommentType.WordArchive, CommentType.ExcelArchive -> true
    else -> false
}

fun CommentType.isExcel(): Boolean = when (this) {
    CommentType.Excel, CommentType.ExcelArchive -> true
    else -> false
}

fun CommentType.showSubTitle(): Boolean = when (this) {
    CommentType.Word, CommentType.Excel, CommentType.WordArchive, CommentType.ExcelArchive -> true
    else -> false
}
