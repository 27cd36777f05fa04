/*
 * Base RecyclerView adapter holding one optional item click listener for subclasses to read; it
 * stays null until setListener is called.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class ListenerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener2? = null

    fun getListener(): OnItemClickListener2? {
        return listener
    }

    fun setListener(listener: OnItemClickListener2) {
        this.listener = listener
    }
}
