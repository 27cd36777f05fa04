/*
 * Shows each string in fileNameList as one RecyclerView row. Each row is a plain TextView built in
 * code, and binding sets its text to the name at that position at text size 17.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FileNameListAdapter(
    private val context: Context,
    private val fileNameList: MutableList<String>
) :
    RecyclerView.Adapter<FileNameListAdapter.FileNameViewHolder>() {
    override fun getItemCount(): Int {
        return fileNameList.size
    }

    override fun onBindViewHolder(holder: FileNameViewHolder, position: Int) {
        // Exceptions during binding are swallowed, and the row keeps whatever text it had.
        try {
            holder.fdOpenListItem.text = fileNameList[position]
            holder.fdOpenListItem.setTextSize(17.0f)
        } catch (ignored: java.lang.Exception) {
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileNameViewHolder {
        val textView = TextView(context)
        return FileNameViewHolder(textView)
    }

    class FileNameViewHolder(val fdOpenListItem: TextView) : RecyclerView.ViewHolder(fdOpenListItem)
}
