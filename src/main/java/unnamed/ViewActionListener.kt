package unnamed

import android.view.View

/**
 * View的事件监听器，用于组件间事件交互使用
 */
interface ViewActionListener  {
    /**
     * Item点击事件
     */
    fun onItemClick(view : View)

    /**
     * Item长点击事件
     */
    fun onItemLongClick(view: View)

    /**
     * Header点击事件
     */
    fun onHeaderClick(view : View)

    /**
     * Footer点击事件
     */
    fun onFooterClick(view : View)

    /**
     * 状态点击事件
     */
    fun onCheckedChanged(view : View)

    /**
     * 更多点击事件
     */
    fun onMoreClick(view: View)
    /**
     *  刷新数据
     */
    fun onRefresh()
}
