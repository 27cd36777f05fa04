/*
 * Shifts the baseline of spanned text by half the gap between the paint's text size and the size
 * found in an enclosing ShiftState, plus a fixed offset, when drawing and when measuring. Each
 * pass records the paint's size, and applyState reports that size to any nested span that asks for
 * it.
 */
package unnamed;

import android.text.TextPaint;

import androidx.annotation.Nullable;

public class BaselineShiftSpan extends CompositeSpan {
    public float baselineOffset;
    public ShiftState shiftState = new ShiftState();

    public float originalTextSize;

    public BaselineShiftSpan(int baselineOffset, CompositeSpan parent) {
        super(parent);
        this.baselineOffset = baselineOffset;
    }

    @Override
    @Nullable
    public CompositeSpan.SpanState applyState(CompositeSpan.SpanState state) {
        if (!(state instanceof ShiftState)) {
            return null;
        }
        ((ShiftState) state).textSize = originalTextSize;
        return state;
    }

    public final void applyBaselineShift(TextPaint tp) {
        originalTextSize = tp.getTextSize();

        CompositeSpan.SpanState parentState = findState(shiftState);
        if (parentState == null) {
            return;
        }
        if (parentState instanceof ShiftState) {
            ShiftState prev = (ShiftState) parentState;
            // Half the size gap is truncated to an int. For example, paint size 30 and found size
            // 20 give 5, so with baselineOffset 3 baselineShift grows by 8. A found size of 0
            // gives half of the whole paint size.
            int max = (int) ((tp.getTextSize() - prev.textSize) / 2f);
            tp.baselineShift += max + baselineOffset;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyBaselineShift(tp);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyBaselineShift(textPaint);
    }

    public static final class ShiftState implements SpanState {
        public float textSize;
    }
}
