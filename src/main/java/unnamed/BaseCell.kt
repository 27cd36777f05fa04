package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.DiffMode

abstract class BaseCell<DATA> : RecyclableView {

    var adapter: BaseRecyclerAdapter<BaseCell<*>>? = null

    var recyclerView: RecyclerView? = null

    var viewHolder: ViewCacheHolder? = null

    var cellDecoration: ItemDecorationCallback? = null

    var data: DATA

    constructor(data: DATA) {
        this.data = data
    }

    /** The cell's data, for Kotlin callers that read it as getData(). */
    @JvmName("getDataOfCell")
    fun getData(): DATA = data

    /**
     * 通知数据发生变化
     */
    fun updateData(data: DATA) {
        this.data = data
        // Rebinds only while a holder is attached; after recycling, the new data waits for the
        // next bind.
        viewHolder?.let { r ->
            onBindViewHolder(r)
        }
    }

    /**
     * 返回定制的领域分割线
     */
    open fun getDecoration(): ItemDecorationCallback? {
        return null
    }

    /**
     * 获取 type
     */
    open fun getType(): Int {
        // Every instance of one subclass shares this view type unless the subclass overrides it.
        return javaClass.hashCode()
    }

    open fun inflateLayout(@LayoutRes layoutRes: Int, parent: ViewGroup): ViewCacheHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewCacheHolder(itemView)
    }

    /**
     * 获取 Model 差异比较模式, 默认为 [DiffMode.DATA]
     */
    open fun getDiffMode(): DiffMode? {
        return DiffMode.DATA
    }

    open fun getChangePayload(cell: BaseCell<*>): Any? {
        return null
    }

    /**
     * 判断 data 是否相等
     */
    open fun isDataEquals(data: Any?): Boolean {
        return this.data == data
    }

    /**
     * 创建 ViewHolder
     */
    abstract fun createViewHolder(parent: ViewGroup): ItemViewHolder

    /**
     * 绑定 ViewHolder
     */
    fun bindViewHolder(viewHolder: ItemViewHolder) {
        // Same as a full bind with no payloads.
        bindViewHolder(viewHolder, null)
    }

    fun bindViewHolder(holder: ItemViewHolder, payloads: List<Any>?) {
        // Cells make their holders as ViewCacheHolders (see inflateLayout), whatever type they declare.
        val viewHolder = holder as ViewCacheHolder
        this.viewHolder = viewHolder
        // Registering here lets onViewRecycled drop the stored holder.
        viewHolder.onViewRecycledListener = this
        // 更新当前 cell 关联的 itemDecoration
        cellDecoration = getDecoration()
        // 预绑定 holder, 可在此处做绑定一次性的操作
        preBindViewHolder(viewHolder)
        // A null or empty payload list means a full bind.
        if (!payloads.isNullOrEmpty()) {
            // 按 payloads 局部绑定
            onBindViewHolder(viewHolder, payloads)
        } else {
            // 设置数据和交互
            onBindViewHolder(viewHolder)
        }
    }

    open fun onViewDetachedFromWindow(holder: ViewCacheHolder) {
    }

    open fun onViewAttachedToWindow(holder: ViewCacheHolder) {
    }

    /**
     * RecyclerView 回收 Item 时回调
     */
    override fun onViewRecycled() {
        viewHolder = null
    }

    /**
     * 预绑定 holder, 可在此处做绑定一次性的操作
     */
    open fun preBindViewHolder(viewHolder: ViewCacheHolder) = preBindViewHolder(viewHolder as ItemViewHolder2)

    open fun preBindViewHolder(viewHolder: ItemViewHolder2) {
    }

    /**
     * 设置数据和交互
     */
    open fun onBindViewHolder(viewHolder: ViewCacheHolder) = onBindViewHolder(viewHolder as ItemViewHolder2)

    /** The same hook for cells written against ItemViewHolder2 or ItemViewHolder. */
    open fun onBindViewHolder(viewHolder: ItemViewHolder2) = onBindViewHolder(viewHolder as ItemViewHolder)

    open fun onBindViewHolder(viewHolder: ItemViewHolder) {
    }

    /**
     * 按 payloads 局部绑定
     */
    open fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) = onBindViewHolder(viewHolder as ItemViewHolder2, payloads)

    open fun onBindViewHolder(viewHolder: ItemViewHolder2, payloads: List<Any>) {
    }

    internal open fun onDestroyView() {
        // Clears the holder, adapter and RecyclerView references held by this cell.
        viewHolder = null
        adapter = null
        recyclerView = null
    }

    open fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        // other 对象为 null 则被视为改变
        other ?: return false
        // 不同类默认被视为不同的 model
        return when (getDiffMode()) {
            // In UNIQUE mode contents count as equal whenever the classes match, whatever the
            // data.
            DiffMode.UNIQUE -> javaClass == other.javaClass
            else -> isDataEquals(other.data)
        }
    }

    /**
     * 如果 [data] 实现了 [DiffIdProvider], 则使用 [DiffIdProvider.diffId] 做比较
     *
     * 如果 [other] 实现了 [DiffIdProvider], 则使用 [DiffIdProvider.diffId] 做比较
     *
     * 否则使用 [equals] 判断
     */
    open fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        // other 对象为 null 则被视为改变
        other ?: return false
        // 不同类默认被视为不同的 model
        if (javaClass == other.javaClass) {
            // Null data never matches in the fallback branch, not even against null.
            return when {
                // In UNIQUE mode any two cells of the same class are the same item.
                getDiffMode() == DiffMode.UNIQUE -> true
                // Diff ids are compared when this cell's data provides one.
                data is DiffIdProvider -> other.data is DiffIdProvider && (data as DiffIdProvider).diffId == (other.data as DiffIdProvider).diffId
                // The classes match here, so this cell also implements DiffIdProvider when the other one
                // does.
                other is DiffIdProvider -> (this as DiffIdProvider).diffId == other.diffId
                else -> data != null && data == other.data
            }
        }
        // Cells of different classes are never the same item.
        return false
    }
}
