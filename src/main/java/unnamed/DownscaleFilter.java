/*
 * Rebuilds its filter chain on every apply. It adds a scaled base shader stage, then an intensity
 * stage using strength, and then lets the base class run the chain.
 */
package unnamed;

import com.tencent.filter.BaseFilter;

public class DownscaleFilter extends BaseFilter {

    public float strength = 1.0f;

    @Override
    public void applyFilterChain(boolean clearCanvas, float progress,
            float fbScale) {
        int filterIndex = getTheFilterIndex(this);

        BaseFilter base = new BaseFilter(BaseFilter.getFragmentShader(0));
        // Scale is 100 over the smaller of fbScale and progress, capped at 1. With 400 and 300,
        // this gives 100/300, about 0.33.
        base.scaleFact = Math.min(100f / Math.min(fbScale, progress), 1.0f);
        setNextFilter(base, null);
        IntensityFilter intensState = new IntensityFilter(strength);
        base.setNextFilter(intensState,
                new int[]{this.srcTextureIndex + 1 + filterIndex});
        super.applyFilterChain(clearCanvas, progress, fbScale);
    }

    public DownscaleFilter() {
        super(BaseFilter.getFragmentShader(0));

    }
}
