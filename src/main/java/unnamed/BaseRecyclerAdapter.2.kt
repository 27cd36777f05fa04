/*
 * Generic base for RecyclerView adapters; setDataSource takes a LoadState and unconditionally
 * throws NullPointerException.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    fun setDataSource(dataSource: LoadState) {
        throw NullPointerException()
    }
}
