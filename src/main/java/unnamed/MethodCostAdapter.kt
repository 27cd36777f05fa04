/*
 * RecyclerView adapter that shows one MethodTraceListItem per MethodCostEntity. Each row shows the
 * cost time, the state as the repeat count, a main-thread tag and a name cut to 100 characters.
 * Any exception while binding is swallowed, so a row may be left partly filled.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.ui.view.MethodTraceListItem

class MethodCostAdapter(private val context: Context, private val methodCostEntity: List<MethodCostEntity>):RecyclerView.Adapter<MethodCostAdapter.MethodCostViewHolder>() {
    override fun getItemCount(): Int {
        return methodCostEntity.size
    }

    override fun onBindViewHolder(holder: MethodCostViewHolder, position: Int) {
        try {
            holder.methodTraceListItem.setCostTime(methodCostEntity[position].costTime.toString())
            // Written as "== true" so that a null isMainThread counts as false.
            if (methodCostEntity[position].isMainThread == true) {
                holder.methodTraceListItem.setMainThreadTagVisible()
            }
            // The repeat count shown is the entity's state, as text.
            holder.methodTraceListItem.setRepeatTime(methodCostEntity[position].state.toString())
            // Names of 100 characters or more are cut to the first 100, so a 150-character name
            // shows 100. A null name sets no text.
            methodCostEntity[position].name?.let { name ->
                if (name.length >= 100) {
                    holder.methodTraceListItem.setMethodName(methodCostEntity[position].name?.subSequence(0, 100).toString())
                } else {
                    holder.methodTraceListItem.setMethodName(methodCostEntity[position].name.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodCostViewHolder {
        // Each row is a new MethodTraceListItem built in code, not inflated from a layout.
        val listItem = MethodTraceListItem(context)
        return MethodCostViewHolder(listItem)
    }

    class MethodCostViewHolder(public val methodTraceListItem: MethodTraceListItem):RecyclerView.ViewHolder(methodTraceListItem)
}
