/*
 * List row for the remote-search state: a loading indicator while loading, otherwise the
 * search_state_more or search_state_done text and icon. bindItem toggles visibility through
 * showLoading, sets clickability and text from the state, and forwards clicks with the state to
 * the optional listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.ui.QMLoading

internal class SearchStateViewHolder(parent: ViewGroup, val listener: SearchItemListener?) : LayoutViewHolder<SearchState>(parent, R.layout.search_state_item) {

    override fun bindItem(keyword: String, state: SearchState) {

        // Runs before the text update, so for LOADING the state text is hidden and its content
        // left as it was.
        showLoading(state == SearchState.LOADING)

        itemView.run {
            // Only LOAD_MORE and LOAD_ERROR rows are enabled; LOAD_ERROR reuses the LOAD_MORE text
            // and icon.
            isEnabled = state == SearchState.LOAD_MORE || state == SearchState.LOAD_ERROR

            when (state) {
                SearchState.LOAD_ERROR, SearchState.LOAD_MORE -> {
                    findViewById<TextView>(R.id.search_remote_state).apply {
                        setText(resources.getString(R.string.search_state_more))
                        setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.search_state_more), null, null, null)
                    }
                }

                SearchState.LOAD_DONE -> {
                    findViewById<TextView>(R.id.search_remote_state).apply {
                        setText(resources.getString(R.string.search_state_done))
                        setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.search_state_done), null, null, null)
                    }
                }

                else -> {
                }
            }

            // Set again on each bind so a click carries the current state; with a null listener
            // the click does nothing.
            setOnClickListener {
                listener?.onItemAction(SearchItemType.SEARCH_STATE, state)
            }
        }
    }

    /**
     * Keeps exactly one of search_loading and search_remote_state visible.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            itemView.run {
                findViewById<QMLoading>(R.id.search_loading).apply {
                    setVisibility(View.VISIBLE)
                }
                findViewById<TextView>(R.id.search_remote_state).apply {
                    setVisibility(View.GONE)
                }
            }
        } else {
            itemView.run {
                findViewById<QMLoading>(R.id.search_loading).apply {
                    setVisibility(View.GONE)
                }
                findViewById<TextView>(R.id.search_remote_state).apply {
                    setVisibility(View.VISIBLE)
                }
            }
        }
    }

}
