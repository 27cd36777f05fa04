/*
 * Wraps one menu entry as a grid row for CommonFloatMenuView and maps the view's ViewType ordinals
 * to row views. getViewType returns the entry's type, createViewHolder builds a view for that type
 * (a reflectively constructed class for CUSTOM), and bindView passes the entry to whichever view
 * was built and then sets its bottom divider. The owning menu view and the full entry list are
 * kept so creation can read the context and custom class, and binding can count rows.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Constructor
import kotlin.math.ceil
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.PlaceholderBase
import unnamed.ResultCallback17

//每行展示6个item
private const val COMMON_FLOAT_MENU_SPAN_COUNT = 6
class CommonFloatMenuItem(val item: PlaceholderBase,
                          data: Any,
                          val view: CommonFloatMenuView<*>,
                          val list: List<*>): ListItem3<Any>(data) {
    override fun getViewType(): Int {
        return item.getType()
    }

    /**
     * Rows are six items wide, so every row except the last gets a bottom divider. For example, 8
     * entries make ceil(8/6)=2 rows, the range is 0 until 1, positions 0 to 5 get a divider, and
     * positions 6 and 7 do not.
     */
    override fun bindView(
        holder: ItemViewHolder2?,
        prev: ListItem3<*>?,
        curr: ListItem3<*>?,
        next: ListItem3<*>?
    ) {
        (curr?.getData() as? PlaceholderBase)?.run data@{
            holder?.itemViewType.let { itemViewType ->
                holder?.itemView.run{
                    when(itemViewType){
                        CommonFloatMenuView.Companion.ViewType.IMAGE.ordinal -> {
                            (this as? CommonFloatMenuImageItemView)?.setData(this@data)
                        }
                        CommonFloatMenuView.Companion.ViewType.SIMPLE_TEXT.ordinal ->{
                            (this as? CommonFloatMenuTextItemView)?.setData(this@data)
                        }
                        // CUSTOM views receive the entry only through onResult, because
                        // customViewClass is typed as a ResultCallback17 subclass.
                        CommonFloatMenuView.Companion.ViewType.CUSTOM.ordinal ->{
                            (this as? ResultCallback17)?.onResult(this@data)
                        }
                        else -> (this as? CommonFloatMenuTextItemView?)?.setData(this@data)
                    }
                }
            }
        }

        (holder?.itemView as? CommonFloatMenuBaseItemView)?.let {
            //设置分割线
            it.setSupportBottomDivider(holder!!.adapterPosition / COMMON_FLOAT_MENU_SPAN_COUNT in 0 until ceil(list.size / COMMON_FLOAT_MENU_SPAN_COUNT.toDouble()).toInt() - 1)
        }
    }

    override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
        val itemView = when(viewType){
            CommonFloatMenuView.Companion.ViewType.IMAGE.ordinal -> CommonFloatMenuImageItemView(view.context)
            CommonFloatMenuView.Companion.ViewType.SIMPLE_TEXT.ordinal -> CommonFloatMenuTextView(view.context)
            CommonFloatMenuView.Companion.ViewType.CUSTOM.ordinal ->{
                // This looks for a constructor that takes only a Context, so a custom class needs
                // one.
                val constructor : Constructor<out ResultCallback17>? = view.customViewClass?.getDeclaredConstructor(Context::class.java)
                if (view.customViewClass == null || constructor == null){
                    null
                }
                else{
                    constructor.newInstance(view.context) as? View
                }
            }
            else -> CommonFloatMenuTextItemView(view.context)
        }
        // The same newly generated id is set on the item view and as the holder's layout id.
        return ItemViewHolder2(itemView, viewType).apply {
            val vid = View.generateViewId()
            this@apply.itemView.id = vid
            this@apply.setLayoutId(vid)
        }
    }
}
