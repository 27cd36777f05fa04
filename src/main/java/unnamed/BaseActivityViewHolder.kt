/*
 * RecyclerView holder base whose lateinit activity must be assigned before it is read; bindData
 * does nothing by default.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var activity: Activity

    open fun bindData(data: ConversationItemBase2) {

    }


}
