/*
 * Shows a TitleInfo as a list row. The cell inflates the attachment-item layout and fills its
 * three text views from the data, with the date passed through DateUtil3.formatDuration. On each
 * bind it also registers itself as the data's observer.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView

internal class ArticleInfoCell(title:TitleInfo) : BaseCell<TitleInfo>(title) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(DocLayout.doc_attach_list_item_attach_layout, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView
        view.findViewById<ConfigurableTextView>(DocViewId.title_view).setText(data.authorField)
        view.findViewById<ConfigurableTextView>(DocViewId.author_view).setText(data.author)
        view.findViewById<ConfigurableTextView>(DocViewId.date_view).setText(data.date.formatDuration())
        data.observer = this
    }
}

private fun Long.formatDuration(): String = DateUtil3.formatDuration(this)
