package com.tencent.filter;

/*
 * Stand-in for the face-filter SDK's GL filter (a renderer, not in the tree, the maker's): called
 * members only. It keeps the geometry it is given and draws nothing.
 */
public class BaseFilter {
    /** The shader the stand-in hands out for every index of the SDK's shader table: the input as it is. */
    private static final String PASS_THROUGH = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public final String fragmentShader;
    public float[] positions;
    public float[] texCords;
    /** How much smaller than the input this filter's output is drawn (1: the same size). */
    public float scaleFact = 1.0f;
    /** The index, among the chain's textures, of this filter's input. */
    public int srcTextureIndex;
    private BaseFilter nextFilter;

    public BaseFilter() {
        this(getFragmentShader(0));
    }

    public BaseFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public static String getFragmentShader(int index) {
        return PASS_THROUGH;
    }

    /** A uniform (such as a texture) the shader reads: nothing to keep, as the stand-in draws nothing. */
    public void addParam(Object param) {
    }

    /** The filter this one's output goes to, with the indexes of the textures it takes (null: this output). */
    public void setNextFilter(BaseFilter next, int[] inputIndexes) {
        this.nextFilter = next;
    }

    /** Readies this filter and those after it for frames of the given size. */
    public void applyFilterChain(boolean clearColor, float width, float height) {
        if (nextFilter != null) {
            nextFilter.applyFilterChain(clearColor, width, height);
        }
    }

    /** How many steps after this one the filter stands in the chain; -1 when it is not there. */
    public int getTheFilterIndex(BaseFilter filter) {
        int index = 0;
        for (BaseFilter f = this; f != null; f = f.nextFilter) {
            if (f == filter) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /** The texture this filter drew into: none, as the stand-in draws nothing. */
    public int getTexture() {
        return 0;
    }

    public int[] getTextures() {
        return new int[0];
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
