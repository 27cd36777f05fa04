/*
 * Image filter that, when its chain is applied, links two parameterised FilterNode stages and then
 * a shader filter sampling a curve lookup texture on texture unit 2 after itself, and finally runs
 * the whole chain through the base class.
 */
package unnamed;

import android.opengl.GLES20;

import com.tencent.filter.BaseFilter;

public class LightRedCurveFilter extends BaseFilter {
    public LightRedCurveFilter() {
        super(BaseFilter.getFragmentShader(0));
    }

    @Override
    public void applyFilterChain(boolean clearColor, float dx, float dy) {
        // The three stages are created and linked anew on every call, before the base class
        // applies the chain.
        FilterNode filterNode = new FilterNode();
        filterNode.setParams(4.0f, 9.0f, -2.0f, 309.0f, 334.0f, 6.0f, 32.0f);
        super.setNextFilter(filterNode, null);
        FilterNode filterNode2 = new FilterNode();
        filterNode2.setParams(0.0f, -17.0f, 4.0f, 338.0f, 16.0f, 61.0f, 93.0f);
        filterNode.setNextFilter(filterNode2, null);
        BaseFilter baseFilter = new BaseFilter(BaseFilter.getFragmentShader(54));
        baseFilter.addParam(new TextureParam("inputImageTexture2", "sh/lightred_curve.png", GLES20.GL_TEXTURE2));
        filterNode2.setNextFilter(baseFilter, null);
        super.applyFilterChain(clearColor, dx, dy);
    }
}
