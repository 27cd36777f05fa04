/*
 * Describes one special entry on the letter index bar, holding its text, direction, icon and list
 * items as mutable properties compared by value.
 */
package unnamed

/**
 * 字母索引栏的特殊索引参数
 *
 *@param indexText 特殊索引的文本
 *@param indexDirection 特殊索引的方向
 *@param indexIcon 特殊索引的图标
 *@param indexCellData 特殊索引对应的数据
 */
class AzBarSpecialIndexParam {
    var indexText: String? = null
    var indexCellData: List<ListItem<*>>? = null
    var indexDirection = 0
    var indexIcon: String? = null
    /**
     * Equal only when all four properties match; indexCellData uses List equality, so the lists
     * must hold equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AzBarSpecialIndexParam) return false
        if (indexText != other.indexText) return false
        if (indexCellData != other.indexCellData) return false
        if (indexDirection != other.indexDirection) return false
        return indexIcon == other.indexIcon
    }

    /**
     * Mixes the same four properties as equals, so equal params hash alike.
     */
    override fun hashCode(): Int {
        var result = indexText?.hashCode() ?: 0
        result = 31 * result + (indexCellData?.hashCode() ?: 0)
        result = 31 * result + indexDirection
        result = 31 * result + (indexIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AzBarSpecialIndexParam(indexText=$indexText, indexCellData=$indexCellData, indexDirection=$indexDirection, indexIcon=$indexIcon)"
    }
}
