/*
 * Draws a half-ring chart that fills the view. It paints a track half-disc, then one pie slice per
 * segment sized by its share of the total and scaled by progress, then a smaller half-disc in the
 * background colour that covers the centres and leaves a ring. setData drops segments whose value
 * is not positive and redraws, and setProcess changes progress and redraws. The pressed state
 * swaps the colour of the mask and dividers, and dispatchSetPressed redraws so the swap shows.
 */
package com.tencent.wework.enterprise.attendance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrRes2;
import unnamed.ColorRes15;

public class AttendanceRingChartView extends View implements Animation.AnimationListener{

    public static class ChartSegment {
        public int value;
        public int color;
    }

    /**
     * The sweep of each divider wedge, in degrees rather than pixels.
     */
    public float dividerWidth = 1.5f;

    public List<ChartSegment> segments = null;
    public Paint paint = null;
    public RectF arcBounds = null;
    /**
     * Degrees added to the 180° base, which shifts where the first segment begins.
     */
    public float startAngle = 0.0f;
    /**
     * Pixels the mask oval shrinks on every side, which makes the visible ring about this thick.
     */
    public int innerInset = 20;
    /**
     * Multiplies every segment's sweep: 1 fills the half-ring and 0.5 fills half of it.
     */
    public float progress = 1f;

    /**
     * Field initializers run after the super constructor, so getContext is already set here.
     */
    public int backgroundColor = WwUtil.getAttrColor(getContext(), AttrRes2.chart_background);
    public int pressedBackgroundColor = WwUtil.getColorValue(ColorRes15.chart_background_pressed);

    public AttendanceRingChartView(Context context) {
        super(context);
        initPaint();
    }

    public AttendanceRingChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AttendanceRingChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Redraws so that onDraw picks the pressed or normal colour for the mask.
        invalidate();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    public float getProcess() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        if (null == arcBounds) {
            arcBounds = new RectF();
        }

        arcBounds.right = getMeasuredWidth();
        // For example, a 200×100 view gives a 200×200 oval. Its upper half, starting at 180° and
        // sweeping 180° clockwise, exactly fills the view.
        arcBounds.bottom = 2 * getMeasuredHeight();
        arcBounds.top = 0;
        arcBounds.left = 0;

        paint.setColor(WwUtil.getColorValue(ColorRes15.chart_track));
        canvas.drawArc( arcBounds,
             180,
             180,
             true,
             paint);

        float beginAngle = startAngle;

        if (null != segments) {
            // When the list came through setData, every value is positive, so total is zero only
            // for an empty list, and then the division below never runs.
            int total = 0;
            for (ChartSegment s : segments)
                total += s.value;

            for ( int i = 0 ; i < segments.size(); i++) {
                ChartSegment s = segments.get(i);
                // For example, values 3 and 1 with progress 1 give 135° and 45°. With progress 0.5
                // they give 67.5° and 22.5°, and the rest of the track stays visible.
                float swipeAngle = (s.value * 1.0f / total) * 180f * progress;

                paint.setColor(s.color);

                // The bounds are reset on every pass because the previous pass grew them by one
                // pixel.
                arcBounds.right = getMeasuredWidth();
                arcBounds.bottom = 2 * getMeasuredHeight();
                arcBounds.top = 0;
                arcBounds.left = 0;

                canvas.drawArc(
                     arcBounds,
                     180 + beginAngle,
                     swipeAngle,
                     true,
                     paint);

                if (isPressed()) {

                    paint.setColor(pressedBackgroundColor);
                } else {

                    paint.setColor(backgroundColor);
                }

                // The divider oval is one pixel larger on every side, so its wedge covers the edge
                // of the slice completely.
                arcBounds.left -= 1;
                arcBounds.top -= 1;
                arcBounds.right += 1;
                arcBounds.bottom += 1;
                // Divider between neighbouring segments
                if ( i >= 1 ) {
                    canvas.drawArc( arcBounds,
                         180 + beginAngle,
                         dividerWidth,
                         true,
                         paint);
                }
                // The next segment starts where this one ended, so the slices run on without gaps
                // from startAngle.
                beginAngle += swipeAngle;
            }
        }

        //mask
        int _o = innerInset;
        // Shrinks the bounds left by the loop. With segments they are one pixel larger than the
        // view oval; without segments they are the plain oval. For example, a 200×100 view with
        // inset 20 and segments gives 19,19 to 181,181.
        arcBounds.right -= _o;
        arcBounds.left += _o;
        arcBounds.top += _o;
        arcBounds.bottom -= _o;

        if ( isPressed() ) {

            paint.setColor(pressedBackgroundColor);
        } else {

            paint.setColor(backgroundColor);
        }

        canvas.drawArc( arcBounds,
             180,
             180,
             true,
             paint);

    }

    /**
     * Takes effect at the next draw, because nothing here calls invalidate.
     */
    public void setBackgroundDrawColor(final int color) {
        backgroundColor = color;
    }

    public void setBackgroundDrawColorWhenPressed(final int color) {
        pressedBackgroundColor = color;
    }

    /**
     * Copies the positive-value segments into a new list, so the caller's list is left unchanged
     * while the segment objects are shared. null keeps segments null, and then only the track and
     * mask are drawn.
     */
    public void setData(List<ChartSegment> segments) {
        this.segments = segments;
        if ( null != this.segments) {
            List<ChartSegment> result = new ArrayList<>();
            for (ChartSegment segment : this.segments) {
                if (segment.value > 0) {
                    result.add(segment);
                }
            }
            this.segments = result;
        }
        invalidate();
    }

    /**
     * Like the colour setters, it does not invalidate, so the new width appears at the next draw.
     */
    public void setDividerWidth(float dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    /**
     * Redraws at once, so repeated calls with rising values grow the slices step by step.
     */
    public void setProcess(float progress) {
        this.progress = progress;
        invalidate();
    }

}
