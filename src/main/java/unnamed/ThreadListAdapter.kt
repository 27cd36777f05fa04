/*
 * RecyclerView adapter that shows one ThreadListItem for each ThreadInfo in the given list. It
 * fills the id, stack, liveness, name and priority, and opens UIThreadInfoPage for a tapped
 * thread.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.ui.UIThreadInfoPage
import com.tencent.wework.apm.ui.view.ThreadListItem

class ThreadListAdapter(private val context: Context, private val threadData: List<ThreadInfo>) : RecyclerView.Adapter<ThreadListAdapter.ThreadViewHolder>() {

    override fun getItemCount(): Int = this.threadData.size

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        try {
            holder.threadListItem.setId(this.threadData[position].threadId)
            val stringBuilder = StringBuilder()
            // Stack frames are joined one per line into the file-name field; when a thread has no
            // frames, the field is not set on this bind.
            if (this.threadData[position].stackTraces.size > 0) {
                for (str in this.threadData[position].stackTraces) {
                    stringBuilder.append(str).append("\n")
                }
                holder.threadListItem.setFileName(stringBuilder.toString())
            }

            holder.threadListItem.setIsAlive(this.threadData[position].alive)
            holder.threadListItem.setName(this.threadData[position].label)
            holder.threadListItem.setPriority(this.threadData[position].priority)
            holder.threadListItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // position is captured when the row is bound, so a tap opens the thread that
                    // held that index at bind time.
                    UIThreadInfoPage.start(context, threadData[position])
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Every row gets a new ThreadListItem built from the adapter's context, and viewType is not
     * used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder = ThreadViewHolder(ThreadListItem(context))

    class ThreadViewHolder(val threadListItem: ThreadListItem) : RecyclerView.ViewHolder(threadListItem)
}
