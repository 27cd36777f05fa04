// Stand-in for the node factory of the Ebensz pen device SDK's ink data (not served by a registry; a
// device is not rebuilt).
package com.ebensz.eink.data;

public final class GraphicsNodeFactory {
    private GraphicsNodeFactory() {
    }

    public static StrokesNode newStrokesNode() {
        return new StrokesNode();
    }
}
