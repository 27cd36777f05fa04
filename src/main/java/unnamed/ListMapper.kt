/*
 * Two extension functions that run a caller's visitor over an IndexUtil.Node2 through accept and
 * gather every non-null result into one flat list, in the order accept makes the callbacks. Each
 * wraps the caller's visitor in an anonymous visitor that forwards visitNode and visitLeaf, adds
 * any non-null result to the list and hands the same value back to accept. Traversal therefore
 * behaves as it would with the caller's visitor alone. map collects BaseCell values and
 * mapCellData collects ListItem5; apart from the result type they are identical.
 */
@file:JvmName("ListMapperKt")

package unnamed

import java.util.LinkedList

/**
 * 转换器：映射当前节点访问到的 BaseCell
 */
fun <DataType> IndexUtil.Node2<DataType>.map(
    visitor: IndexUtil.Visitor<DataType, BaseCell<*>>
): List<BaseCell<*>> {
    val result = LinkedList<BaseCell<*>>()
    // The wrapper returns the caller's result unchanged, so whatever accept does with callback
    // return values is unaffected by the collecting.
    accept(object : IndexUtil.Visitor<DataType, BaseCell<*>> {
        override fun visitNode(list: IndexUtil.Node2<DataType>, index: String, nodeType: Int): BaseCell<*>? {
            val action = visitor.visitNode(list, index, nodeType)
            return if (action != null) {
                result.add(action)
                action
            } else {
                // A null from the caller's visitor is passed on but not recorded.
                null
            }
        }

        override fun visitLeaf(
            list: IndexUtil.Node2<DataType>,
            index: String,
            nodeType: Int,
            leafNode: DataType
        ): BaseCell<*>? {
            val action = visitor.visitLeaf(list, index, nodeType, leafNode)
            return if (action != null) {
                result.add(action)
                action
            } else {
                null
            }
        }
    })
    // If every callback returned null, the list is empty.
    return result
}

/**
 * 映射当前节点自身和子孙节点的的BindData
 */
fun <DataType> IndexUtil.Node2<DataType>.mapCellData(
    visitor: IndexUtil.Visitor<DataType, ListItem5>
): List<ListItem5> {
    val result = LinkedList<ListItem5>()
    accept(object : IndexUtil.Visitor<DataType, ListItem5> {
        override fun visitNode(list: IndexUtil.Node2<DataType>, index: String, nodeType: Int): ListItem5? {
            val action = visitor.visitNode(list, index, nodeType)
            return if (action != null) {
                result.add(action)
                action
            } else {
                null
            }
        }

        override fun visitLeaf(
            list: IndexUtil.Node2<DataType>,
            index: String,
            nodeType: Int,
            leafNode: DataType
        ): ListItem5? {
            val action = visitor.visitLeaf(list, index, nodeType, leafNode)
            return if (action != null) {
                result.add(action)
                action
            } else {
                null
            }
        }

    })

    // Holds the rows in callback order; for example, a node returning X and then its leaf
    // returning Y gives [X, Y].
    return result
}
