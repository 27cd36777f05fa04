/*
 * A sealed node type: a ParentNode holds a mutable map from Long keys to child nodes.
 */
package unnamed

sealed class HeapNode {
    class ParentNode(val objectId: Long) : HeapNode() {
        val children = mutableMapOf<Long, HeapNode>()

        override fun toString(): String {
            return "ParentNode(objectId=$objectId, children=$children)"
        }
    }
}
