/*
 * Renders one cloud-disk file search result as a list item. Highlighted title and body strings are
 * turned into spannable text in which each <span ...>…</span> section shows in the highlight color
 * with its tags removed. The title falls back to the plain file name, the body row is hidden when
 * nothing remains, and the icon comes from the document type. Tapping the item reports an event
 * and hands the file to the context's selection callback.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.TcntDocService2

class FileSearchResultItem(context: FileItemCallback, data: QyDiskProto.FileItem) : AbstractQyData<QyDiskProto.FileItem>(context, data) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes3.fileSearchResultItem, parent)
    }

    fun buildHighlightedText(srcText: String?): CharSequence? {
        // Null or empty input is returned unchanged, which lets callers fall back to other text.
        if (srcText.isNullOrEmpty()) {
            return srcText
        }

        val highlightedText = SpannableStringBuilder()

        // 只处理前 500 个字符
        if (srcText.length > 500) {
            // Cutting at 500 can split a tag; an incomplete tag is then appended as plain text by
            // findAppendSpan.
            val sub = srcText.substring(0, 500)
            findAppendSpan(sub, 0, highlightedText)
        } else {
            findAppendSpan(srcText, 0, highlightedText)
        }

        return highlightedText
    }

    // 将 <span ...>文字</span> 中的文字以高亮颜色追加，其余文字原样追加
    fun findAppendSpan(srcText: String, fromIndex: Int, text: SpannableStringBuilder) {
        if (fromIndex >= srcText.length) {
            return
        }

        // Each call handles one tagged section and recurses past its closing tag; when the opening
        // tag, its '>' or the closing tag is missing, the rest is appended as plain text.
        val start = srcText.indexOf("<span", fromIndex)
        if (start < 0) {
            text.append(srcText.subSequence(fromIndex, srcText.length))
            return
        }
        val end = srcText.indexOf(">", start)
        if (end < 0) {
            text.append(srcText.subSequence(fromIndex, srcText.length))
            return
        }
        val endSpan = srcText.indexOf("</span>", end)
        if (endSpan < 0) {
            text.append(srcText.subSequence(fromIndex, srcText.length))
            return
        }

        if (start > fromIndex) {
            text.append(srcText.subSequence(fromIndex, start))
        }
        text.append(srcText.subSequence(end + 1, endSpan))

        // The span covers only the inner text just appended, whose length is endSpan - (end + 1).
        // Example: for "ab<span x>cd</span>", end is 9 and endSpan is 12, so "ab" and "cd" give
        // length 4 and the span runs from 4 - 12 + 9 + 1 = 2 to 4.
        text.setSpan(
            ForegroundColorSpan(WwUtil.getColor(ColorRes21.highlight)),
            text.length - endSpan + end + 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findAppendSpan(srcText, endSpan + "</span>".length, text)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val tvFileName = viewHolder.getView(ResourceIds5.fileName) as TextView
        val fileNameHighlightedSpan = buildHighlightedText(data.hlTitle.toUtf8StringAlt())
        // An empty highlighted title falls back to the raw file name.
        if (fileNameHighlightedSpan.isNullOrEmpty()) {
            tvFileName.text = data.name.toUtf8StringAlt()
        } else {
            tvFileName.text = fileNameHighlightedSpan
        }

        val docItem = TcntDocService2.getService().GetDocItemFromFileItem(data)
        val ivIcon = viewHolder.getView(ResourceIds5.fileIcon) as ImageView
        // When no doc item is found, the icon lookup uses type 0.
        ivIcon.setImageResource(DocTypeManager.getInstance().getDocTypeIcon(docItem?.doctype ?: 0))

        val tvFileContent = viewHolder.getView(ResourceIds5.fileContent) as TextView
        val contentHighlightedSpan: CharSequence? = buildHighlightedText(data.hlBody.toUtf8StringAlt())
        // The content row is shown only when the highlighted body has text.
        if (contentHighlightedSpan.isNullOrEmpty()) {
            ViewUtil.setVisibleOrGone(tvFileContent, false)
        } else {
            tvFileContent.text = contentHighlightedSpan
            ViewUtil.setVisibleOrGone(tvFileContent, true)
        }

        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SS.report(79505456, "wwdoc_tab_search_openresult", 1)
                qyContext.onFileItemSelected(data)
            }
        })
    }
}
