/*
 * Filter that registers one texture parameter, inputImageTexture2, loaded from a bundled PNG path
 * at construction.
 */
package unnamed;

import com.tencent.filter.BaseFilter;

public class LookupTextureFilter extends BaseFilter {

    public LookupTextureFilter() {
        addParam(new TextureParam("inputImageTexture2", "sh/fennen_lf.png", 33986));
    }

}
