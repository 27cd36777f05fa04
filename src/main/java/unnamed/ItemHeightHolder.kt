package unnamed

/**
 * 用来保存其他高度的数据
 */
class  ItemHeightHolder(var height: Int ) :ListItem<Any>(4)
