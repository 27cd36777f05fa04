/*
 * Margin decorator for a LinearLayout that arrives through onViewUpdated. When that layout is an
 * InnerMarginLayout, it is told to skip invisible children and to ask this object for gap weights,
 * which split whatever share the child weights leave. Two children get a middle gap of 60 dp and
 * equal outer gaps; any other count gets count + 1 equal gaps.
 */
package unnamed;

import android.widget.LinearLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.view.InnerMarginLayout;

public class LinearMarginDecor implements ViewEventListener<LinearLayout>, InnerMarginLayout.LayoutMarginDecor
{
    public LinearLayout layout;

    @Override
    public float[] computeWeights(float[] weights, int count, int totalSize) {
        return 2 == count ? this.computeFixedWeights(weights, count, ((float)totalSize)) : this.computeEqualWeights(weights, count);
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
    }

    @Override
    public void onViewUpdated(LinearLayout view) {
        this.layout = view;
        this.applyToLayout();
    }

    /**
     * Example: weights 0.3 and 0.3 leave 0.4; with totalSize 600 and dpToPx(60) returning 120, the
     * middle gap is 0.2 and each outer gap 0.1.
     */
    public final float[] computeFixedWeights(float[] weights, int count, float totalSize) {
        float[] result = new float[3];
        float remaining = this.sumRemaining(weights, count);
        result[1] = WwUtil.dpToPx(60.0f) / totalSize;
        result[0] = (remaining - result[1]) / 2.0f;
        result[2] = result[0];
        return result;
    }

    /**
     * Example: three children leaving 0.2 give four gaps of 0.05.
     */
    public final float[] computeEqualWeights(float[] weights, int count) {
        int slots = count + 1;
        float[] result = new float[slots];
        float share = this.sumRemaining(weights, count) / ((float)slots);
        for(int index = 0; index < slots; ++index) {
            result[index] = share;
        }
        return result;
    }

    // Share of the whole that is left after subtracting the first count weights.
    public final float sumRemaining(float[] weights, int count) {
        float remaining = 1.0f;
        for(int index = 0; index < count; ++index) {
            remaining -= weights[index];
        }
        return remaining;
    }

    public void applyToLayout() {
        if(this.layout == null) {
            return;
        }
        LinearLayout currentLayout = this.layout;
        if(currentLayout instanceof InnerMarginLayout) {
            ((InnerMarginLayout)currentLayout).setSkipInvisible(true);
            ((InnerMarginLayout)this.layout).setLayoutMarginDecor(this);
        }
    }
}
