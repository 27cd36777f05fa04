package unnamed

/**
 * 监听数据加载状态和列表变化操作
 */
abstract class ListDataObserver {

    /**
     * 数据项状态变化
     *
     * @param state 数据源状态
     */
    abstract fun onStateChanged(state: Int)

    /**
     * 数据集变化，进行局部刷新
     *
     * @param dataItem             待更新数据项
     * @param positionStart        当前数据集局部刷新的起始位置
     * @param positionEnd          当前数据集局部刷新的终止位置
     */
    abstract fun onItemsChanged(dataItem: DayItemData, positionStart: Int, positionEnd: Int)

    /**
     * 选择结果集变化
     *
     * @param currentSelected     当前已选择条目数
     * @param selectionChanged    相对上一次变化，选中结果集变化
     */
    open fun onSelectionChanged(currentSelected: Int, selectionChanged: Int) {
    }
}
