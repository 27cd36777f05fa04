/*
 * RecyclerView holder base; activity is lateinit and must be set before reading, and bindData does
 * nothing by default.
 */
package unnamed

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder5(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    lateinit var activity: Activity

    open fun bindData(data: BaseConversationPage) {

    }
}
