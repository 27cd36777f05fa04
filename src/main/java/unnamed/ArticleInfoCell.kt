package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView

class ArticleInfoCell(title:TitleInfo) : BaseCell<TitleInfo>(title) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(DocLayout.doc_attach_list_item_attach_layout, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView
        view.findViewById<ConfigurableTextView>(DocViewId.title_view).setText(data.getAuthorField())
        view.findViewById<ConfigurableTextView>(DocViewId.author_view).setText(data.getAuthor2())
        // The stored date is shown through formatDuration rather than as raw data.
        view.findViewById<ConfigurableTextView>(DocViewId.date_view).setText(data.getDate().formatDuration())
        // The observer is registered on every bind, so later changes to data can reach the cell
        // now bound to it.
        data.setObserver(this)
    }
}
