/*
 * FilterNode whose output calls ignore the frame and return the texture or textures of its target.
 */
package unnamed;

import com.tencent.filter.BaseFilter;

public class FilterWrapper extends FilterNode {

    public FilterWrapper(FilterChain chain, BaseFilter baseFilter) {
        super(chain, baseFilter);
    }

    @Override
    public int getOutputTexture(FrameInfo frame) {
        return target.getTexture();
    }

    @Override
    public int[] getOutputTextures(FrameInfo frame) {
        return target.getTextures();
    }
}
