/*
 * Resolves a graph node to the node its graph registers under the alias target, or under the
 * node's source key for other nodes.
 */
package unnamed;

public final class NodeSourceResolver {
    public static GraphNode resolveNodeSource(GraphNode node) {
        NodeGraph graph = node.scope.graph;
        return graph.getNode(graph.lookupEntry(node instanceof AliasNode ? ((AliasNode) node).target : node.source.key).index);
    }
}
