/*
 * A list row for the search entry. A tap on the row, a tap on its search bar, and the onSingleTap
 * callback each post a ShowSearchInput event on the default EventBus.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.ShowSearchInput

/**
 * 搜索入口
 */
class SearchEntryViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
    /**
     * Looked up once when the holder is constructed.
     */
    val searchBar = itemView.findViewById<LinearLayout>(R.id.meetingService_chat_topbar_searchbar)
    fun showSearchInput() {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowSearchInput())
    }

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        showSearchInput()
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        // Both listeners are set again on every bind. Each replaces the view's previous click
        // listener.
        itemView.setOnClickListener { showSearchInput() }
        searchBar.setOnClickListener { showSearchInput() }
    }

}
