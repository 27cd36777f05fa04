/*
 * Lists four fixed trigger action types in a RecyclerView, with single selection tracked by
 * uniqueId in selectedId. Each row shows the type's icon and a title from the current flavor's
 * text provider; the description is set but hidden. The check mark appears only on the row whose
 * uniqueId equals selectedId, so a starting id that matches no type leaves every row unmarked. A
 * tap stores the new id, calls onSelectedListener, then redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.customerservice.spam.action.TriggerActionType

/**
 * 触发动作选择适配器
 * 用于管理触发动作选项列表的展示和选择
 *
 * @property selectedId 当前选中的动作ID，默认为传入的 currentSelectionId
 */
class TriggerActionAdapter(currentSelectionId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedId: Int = currentSelectionId

    /**
     * 预设的触发动作类型列表
     */
    private val actionTypes = arrayListOf(
        TriggerActionType.EXIT_ONLY,                // 仅退群
        TriggerActionType.EXIT_AND_WARNING,         // 退群并提示
        TriggerActionType.EXIT_AFTER_WARNING_TIMES, // 警告N次后退群
        TriggerActionType.WARNING_ONLY              // 仅提示
    )

    /**
     * 选中状态变化的监听器
     */
    var onSelectedListener: ((actionId: Int) -> Unit)? = null

    override fun getItemCount(): Int = actionTypes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only ActionViewHolder, so this check passes for every row.
        if (holder is ActionViewHolder) {
            val actionType = actionTypes[position]
            holder.bind(actionType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.jt_action_layout_spam_filter_action_item, parent, false)
        return ActionViewHolder(view)
    }

    /**
     * 获取操作视图的文本提供者
     * 返回当前行业风格对应的文本提供者实现
     */
    fun getTextProvider(): TriggerActionTextProvider {
        // The provider is looked up on each call, and bind calls it twice per row.
        // getCurrentFlavor uses relationship 0, so it resolves to the education or retail flavor,
        // never the student-group one.
        return FlavorRegistry.getCurrentFlavor().getTriggerActionTextProvider()
    }

    /**
     * 操作项的ViewHolder
     * 负责展示单个操作项并处理点击事件
     */
    inner class ActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /** 操作图标 */
        private val iconView: ImageView = itemView.findViewById(R.id.view_icon)

        /** 操作标题 */
        private val titleView: TextView = itemView.findViewById(R.id.view_title)

        /** 操作描述 */
        private val subTitleView: TextView = itemView.findViewById(R.id.view_sub_title)

        /** 选中状态标识 */
        private val selectionView: ImageView = itemView.findViewById(R.id.view_selection)

        /**
         * 绑定数据到视图
         * @param actionType 要展示的操作类型
         */
        fun bind(actionType: TriggerActionType) {
            iconView.setImageResource(actionType.iconResId)
            titleView.text = getTextProvider().getTitle(actionType)
            subTitleView.text = getTextProvider().getDescription(actionType)
            
            // 隐藏描述文字
            subTitleView.visibility = View.GONE
            
            // 更新选中状态UI
            selectionView.visibility = if (actionType.uniqueId == selectedId) View.VISIBLE else View.GONE
            
            // 设置点击事件
            itemView.setOnClickListener {
                // The click listener is replaced on every bind, so it always captures the type
                // this row currently shows.
                selectedId = actionType.uniqueId
                onSelectedListener?.invoke(actionType.uniqueId)
                // Every row is rebound because both the previously marked row and the tapped row
                // change.
                notifyDataSetChanged()
            }
        }
    }
}
