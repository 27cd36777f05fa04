package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator3 implements TypeEvaluator {

    /**
     * Interpolates each 8-bit channel of the two colors linearly by <code>fraction</code>.
     *
     * @param fraction   The fraction of the animation that has elapsed.
     * @param startValue The value of the object when fraction=0
     * @param endValue   The value of the object when fraction=1
     * @return A linear interpolation between startValue and endValue
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Addition binds tighter than shifts, and shifts tighter than |, so each channel is summed
        // before shifting. Example: red 0 to 255 at 0.5 gives 0 + (int) 127.5 = 127.
        return startA + (int) ((endA - startA) * fraction) << 24 |
                startR + (int) ((endR - startR) * fraction) << 16 |
                startG + (int) ((endG - startG) * fraction) << 8 |
                startB + (int) (fraction * (endB - startB));
    }
}
