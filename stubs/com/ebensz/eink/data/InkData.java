// Stand-in for the ink data of the Ebensz pen device SDK (not served by a registry; a device is not
// rebuilt): the nodes an ink view holds, in the order they were added.
package com.ebensz.eink.data;

import java.util.List;

public class InkData {
    private final List<Object> nodes;

    public InkData(List<Object> nodes) {
        this.nodes = nodes;
    }

    public NodeSequence getNodeSequence() {
        return new NodeSequence();
    }

    /** The nodes as a sequence. */
    public class NodeSequence {
        public int length() {
            return nodes.size();
        }
    }
}
