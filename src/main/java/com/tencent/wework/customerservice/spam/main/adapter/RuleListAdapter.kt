/*
 * Shows rule cells in a RecyclerView in one of two row styles: a plain clickable row, or a row
 * with a selection checkbox. The holder factory passed to setupRecyclerView picks the style. Cell
 * lists go through an AsyncListDiffer, so submitCells, appendCells and clear compare old and new
 * lists in the background, and the adapter reads rows only from the differ's committed list. Each
 * bind fills in the name and tag at once, then sets the rule count from a main-thread coroutine.
 * Selection state is kept on the cells themselves and read back with selectedCells.
 */
package com.tencent.wework.customerservice.spam.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.utils.enablePressed
import com.tencent.wework.customerservice.spam.utils.resolveWwValue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.BaseStringUtil
import unnamed.DrawableIds
import unnamed.FlavorRegistry
import unnamed.LayoutIds
import unnamed.NamedItem3 as NamedItem
import unnamed.StringIds
import unnamed.ViewIds
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * 规则列表的适配器，有两种样式，分别是带checkbox的和不带的
 */
open class RuleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Every bind launches its rule-count lookup in this main-dispatcher scope, so the size text is
   * always written on the UI thread.
   */
  private val scope = MainScope() + CoroutineName("RuleListAdapter")

  /**
   * 列表点击事件回调函数
   */
  var itemClickListener: ((RuleDataCell) -> Unit)? = null
  /**
   * This is the differ's committed list. It keeps the old rows until a submitted list has been
   * diffed and applied.
   */
  protected val currentCells: List<RuleDataCell> get() = listDiffer.currentList
  var selectable = false
  var showRuleSize = false

  /**
   * 获取选择的单个列表项cell
   * @return List<RuleDataCell> 选择的列表项cell的集合
   */
  fun selectedCells(): List<RuleDataCell> = currentCells.filter { it.isSelected }

  /**
   * Subclasses may override this. Its name is read only once, on first use, as the tag label.
   */
  open fun namedItem(): NamedItem =
      FlavorRegistry.getCurrentFlavor().getBannerProvider()

  private val cellTagText: String by lazy { namedItem().name }

  /**
   * 列表项的比较器，需要实现两个方法，
   * a 判断列表项的内容是否相同，
   * b 判断两个列表项是否是同一个规则。
   */
  private val listDiffer by lazy {
    // Two rows are the same item when their rules share an id, so an edited cell for the same rule
    // is updated in place. Contents are compared with equals on the whole cell.
    AsyncListDiffer(this,
        object : DiffUtil.ItemCallback<RuleDataCell>() {
          override fun areItemsTheSame(oldItem: RuleDataCell,
              newItem: RuleDataCell) = oldItem.rule.id == newItem.rule.id

          override fun areContentsTheSame(oldItem: RuleDataCell,
              newItem: RuleDataCell) = oldItem == newItem
        }).also { differ ->
      differ.addListListener { _, _ -> onDataSetRefreshed() }
    }
  }

  /**
   * Runs each time the differ has committed a new list (subclasses redraw what depends on it).
   */
  open fun onDataSetRefreshed() {
  }

  /**
   * 当前列表项视图的工厂
   */
  var holderFactory: (view: View) -> BaseHolder = ::SelectableHolder
    private set

  // 切换列表项样式，并清除所有列表项的选择状态
  fun setupRecyclerView(recyclerView: RecyclerView, holder: (view: View) ->
  BaseHolder) {
    holderFactory = holder
    // Cells are reset by calling deselect, not by submitting a new list, so the differ sees no
    // change. The full notify below rebinds every visible row in the new style.
    currentCells.forEach {
      it.deselect()
    }
    recyclerView.adapter = this
    notifyDataSetChanged()
  }

  open fun clear() {
    // A null list empties the adapter, and the list listener still calls onDataSetRefreshed.
    listDiffer.submitList(null)
  }

  /**
   * 提交全量的列表数据
   * @param list 全量的列表数据项
   */
  fun submitCells(list: List<RuleDataCell>) {
    listDiffer.submitList(list)
  }

  /**
   * 在现有的列表数据后追加数据项
   */
  fun appendCells(list: List<RuleDataCell>) {
    // Builds a new list from the committed rows plus the new ones, so the differ compares old rows
    // against the longer list.
    listDiffer.submitList(currentCells + list)
  }

  /**
   * @return Int 列表项的个数
   */
  override fun getItemCount() = currentCells.size

  @CallSuper
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                position: Int) {
    // Holders that are not BaseHolder are not bound here; subclasses that create other holders
    // must bind them.
    if (holder is BaseHolder) {
      holder.bind(currentCells[position])
    }
  }

  /**
   * 所有列表项使用同一种视图类型
   */
  override fun getItemViewType(position: Int): Int {
    return 0
  }

  /**
   * 创建列表项视图，并交由当前的工厂生成对应的holder
   * @return [RecyclerView.ViewHolder] 列表项的holder
   */
  override fun onCreateViewHolder(container: ViewGroup,
      viewType: Int): RecyclerView.ViewHolder {
    val listItemView = LayoutInflater.from(container.context)
        .inflate(LayoutIds.rule_list_item, container, false)
    // Replaces the inflated params, so subclasses decide row height and margins.
    listItemView.layoutParams = createItemLayoutParams()
    return holderFactory(listItemView)
  }

  /**
   * 配置列表项的尺寸以及边距
   */
  open fun createItemLayoutParams(): MarginLayoutParams {
    // Default rows are 80dp tall, with a 10-unit bottom gap and 15-unit side margins.
    val result =
      MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80))
    result.bottomMargin = resolveWwValue(10)
    result.setMarginStart(resolveWwValue(15))
    result.setMarginEnd(resolveWwValue(15))
    return result
  }

  /**
   * 不可选择的列表项
   */
  inner class PlainHolder(itemView: View) : BaseHolder(itemView) {
    override fun bind(cell: RuleDataCell) {
      super.bind(cell)
      sizeView.isVisible = showRuleSize
      // In this style the whole row is pressable and reports clicks. The more icon gets no click
      // handler.
      itemView.enablePressed()
      selectedIcon.isVisible = false
      spaceView.isVisible = false
      itemView.setOnClickListener {
        itemClickListener?.invoke(cell)
      }
      moreIcon.setOnClickListener(null)
      moreIcon.setImageResource(DrawableIds.plain_more_icon)
    }
  }

  /**
   * 可选择的列表项，这里重写了父类的方法
   */
  inner class SelectableHolder(itemView: View) : BaseHolder(itemView) {
    override fun bind(cell: RuleDataCell) {
      super.bind(cell)
      sizeView.isVisible = false
      selectedIcon.isVisible = true
      spaceView.isVisible = true
      selectedIcon.isSelected = cell.isSelected
      itemView.setOnClickListener {
        // Selection is stored on the cell. Notifying this position rebinds the row, so the
        // checkbox icon follows the new state.
        cell.setSelected(!cell.isSelected)
        notifyItemChanged(adapterPosition)
      }
      // Here the detail callback fires only from the more icon, because a row click toggles
      // selection instead.
      moreIcon.setOnClickListener {
        itemClickListener?.invoke(cell)
      }
      moreIcon.enablePressed()
      moreIcon.setImageResource(DrawableIds.selectable_more_icon)
    }
  }

  /**
   * 列表项的基本抽象视图类
   */
  abstract inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(
      itemView) {
    private val nameView: TextView = itemView.findViewById(ViewIds.view_title_rule_name)
    private val tagView: TextView = itemView.findViewById(ViewIds.view_title_tag)
    val sizeView: TextView = itemView.findViewById(ViewIds.view_title_rule_size)
    val selectedIcon: ImageView = itemView.findViewById(ViewIds.view_icon_selected)
    val moreIcon: ImageView = itemView.findViewById(ViewIds.view_icon_more)
    val spaceView: View = itemView.findViewById(ViewIds.view_space)

    /**
     * 绑定列表项数据时调用此方法
     */
    @CallSuper
    open fun bind(cell: RuleDataCell) {
      nameView.text = cell.name
      // This placeholder stays until the main-thread coroutine replaces it with the rule's counted
      // size, and stays for good if that count or lookup throws.
      sizeView.text = "..."
      tagView.text = cellTagText
      // The tag shows only in the selectable style, and only for cells created by the enterprise.
      tagView.isVisible = selectable && cell.isCreatedByEnterprise
      scope.launch {
        try {
          sizeView.text = BaseStringUtil.getString(StringIds.rule_size_text, cell.countLazy.value)
        } catch (ex: Exception) {
        }
      }
    }
  }
}
