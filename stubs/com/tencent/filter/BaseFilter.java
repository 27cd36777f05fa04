package com.tencent.filter;

/*
 * Stand-in for the face-filter SDK's GL filter (a renderer, not in the tree, the maker's): called
 * members only. It keeps the geometry it is given and draws nothing.
 */
public class BaseFilter {
    public final String fragmentShader;
    public float[] positions;
    public float[] texCords;

    public BaseFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    public void setTexCords(float[] texCords) {
        this.texCords = texCords;
    }

    public void OnDrawFrameGLSL() {
    }

    public void renderTexture(int texture, int width, int height) {
    }
}
