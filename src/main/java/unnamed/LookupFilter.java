/*
 * GL filter that, when its chain is applied, appends a LookupTableFilter fed an image texture on
 * texture unit 2, then runs the base chain.
 */
package unnamed;

import android.opengl.GLES20;

import com.tencent.filter.BaseFilter;

public class LookupFilter extends BaseFilter {
    public BaseFilter nextFilter;

    public LookupFilter() {
        super(BaseFilter.getFragmentShader(0));
    }

    @Override
    public void applyFilterChain(boolean flag, float width, float height) {
        // A new next filter is built on every call.
        nextFilter = new LookupTableFilter();
        nextFilter.addParam(new TextureParam("inputImageTexture2", "sh/chongsheng_lf.png", GLES20.GL_TEXTURE2));
        setNextFilter(nextFilter, null);
        super.applyFilterChain(flag, width, height);
    }

}
