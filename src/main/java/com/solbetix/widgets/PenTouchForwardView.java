/*
 * Forwards touches from this overlay to the OFDView held by the parent ParentLayout, moving each
 * point from overlay coordinates by the top-left of the parent's selectedRect. When the resolved
 * mode is 12, the point is first clamped inside the rectangle, inset by half the scaled pen width,
 * and dropped if the rectangle is too small. Every touch is consumed, whether it is forwarded or
 * not. The parent must be a ParentLayout, because it is cast without a check.
 */
package com.solbetix.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.solbetix.ofdview.OFDView;

public class PenTouchForwardView extends View {
    public Paint fillPaint;

    public PenTouchForwardView(Context context) {
        this(context, null);
    }

    public PenTouchForwardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PenTouchForwardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Keeps the view's current mode when it counts as a write mode or equals 12; any other mode
     * falls back to the view's default pen, so the caller always gets a mode it can write with.
     */
    public final int resolveWriteMode(OFDView ofdView) {
        int mode = ofdView.getMode();
        if (ofdView.isWriteMode(mode)) {
            return mode;
        }
        if (mode == 12) {
            return mode;
        }

        return ofdView.getDefaultPen();
    }

    public final void initPaint() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(0x99000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Throws ClassCastException if this view is placed in any other kind of parent.
        ParentLayout parentLayout = (ParentLayout) getParent();
        OFDView ofdView = parentLayout.getOFDView();
        RectF rectF = parentLayout.selectedRect;
        // With no selection the event is swallowed, so nothing reaches the OFDView.
        if (rectF == null) {
            return true;
        }
        int mode = resolveWriteMode(ofdView);
        if(mode != 12) {
            // Shifts the point by the selection origin. For example, a touch at (10, 20) with the
            // rectangle at left 100 and top 50 arrives at (110, 70).
            event.offsetLocation(parentLayout.selectedRect.left, parentLayout.selectedRect.top);
            ofdView.dispatchTouchEvent(event);
            return true;
        }
        // Scales the mode's pen width by the view's definition factor, so the clamp margin matches
        // the pen's size on screen.
        float paintWidth = ofdView.getPaintWidth(mode) * ofdView.getDefinition();
        // The rectangle must be wider and taller than the pen, or the clamp range below would be
        // empty; smaller selections swallow the touch.
        if (rectF.width() > paintWidth && rectF.height() > paintWidth) {
            float x = event.getX();
            float y = event.getY();
            float minPenPointX = paintWidth / 2;
            float minPenPointY = paintWidth / 2;
            float x1Max = minPenPointX;
            float y1Max = minPenPointY;
            float x2Max = rectF.width() - minPenPointX;
            float y2Max = rectF.height() - minPenPointX;
            // Clamps to [w/2, width - w/2]. With paintWidth 10 and a rectangle 200 wide, x = 2
            // becomes 5 and x = 198 becomes 195.
            if (x < x1Max) {
                x = x1Max;
            }
            if (x > x2Max) {
                x = x2Max;
            }

            if (y < y1Max) {
                y = y1Max;
            }

            if (y > y2Max) {
                y = y2Max;
            }

            // Replaces the coordinates with the clamped ones before adding the selection offset,
            // in the same order as the unclamped path.
            event.setLocation(x, y);
            event.offsetLocation(rectF.left, rectF.top);
        } else {
            return true;
        }
        ofdView.dispatchTouchEvent(event);
        return true;
    }

}
