/*
 * Draws a selection overlay that dims everything outside an inner rectangle with translucent
 * black. It does this by filling up to four bands around the rectangle, all collected into one
 * path. While a dash rectangle is set, only a red dashed outline is drawn and the mask is skipped.
 * setRects and setDashRectF store their rectangles and trigger a redraw. The view consumes every
 * touch, so views beneath it receive none.
 */
package com.solbetix.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectionOverlayView extends View {
    /**
     * innerRect is the area left clear. outerRect only supplies the right and bottom extents,
     * because the bands always start at x = 0 and y = 0.
     */
    public RectF innerRect;
    public RectF outerRect;

    public Paint fillPaint;
    public Paint dashPaint;
    public RectF dashRect;

    public SelectionOverlayView(Context context){
        this(context, null);
    }
    public SelectionOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectionOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(0x99000000);

        dashPaint = new Paint();
        float scale = getResources().getDisplayMetrics().density;
        // Converts 1 dp to whole pixels, rounded to the nearest. At density 2.75, 1 × 2.75 + 0.5 =
        // 3.25 gives 3 px.
        int width = (int) (1.0f * scale + 0.5f);
        dashPaint.setStrokeWidth(width);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(0xffff0000);
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        // Dashes are 3 px on and 2 px off, with the pattern shifted by 1 px.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{3f, 2f},
                1.0f);
        dashPaint.setPathEffect(pathEffect);
    }

    public void setRects(RectF rectF, RectF innerRectF) {
        this.outerRect = rectF;
        this.innerRect = innerRectF;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The dash outline takes priority: while dashRect is non-null, the mask is never drawn.
        if (dashRect != null) {
            canvas.drawRect(dashRect, dashPaint);
            return;
        }
        // outerRect is read without a check below, so it must be set whenever innerRect is.
        if (innerRect == null) {
            return;
        }
        Path path = null;
        // The top band spans the full width from y = 0 down to the selection's top edge.
        if (innerRect.top > 0) {
            RectF r;
            r = new RectF(0, 0, outerRect.right, innerRect.top);
            path = new Path();
            path.addRect(r, Path.Direction.CCW);
        }
        // The side bands cover only the selection's height, between its top and bottom. The
        // full-width top and bottom bands fill the corners.
        if (innerRect.left > 0) {
            RectF r = new RectF(0, innerRect.top, innerRect.left, innerRect.bottom);
            if (path == null) {
                path = new Path();
            }
            path.addRect(r, Path.Direction.CCW);
        }
        if (innerRect.right < outerRect.right) {
            RectF r = new RectF(innerRect.right, innerRect.top, outerRect.right, innerRect.bottom);
            if (path == null) {
                path = new Path();
            }
            path.addRect(r, Path.Direction.CCW);
        }
        // With an outer rectangle of 0,0,1080,1920 and an inner one of 100,200,980,1700, all four
        // bands are added: the top band to y 200, the left band to x 100, the right band from x
        // 980, and the bottom band from y 1700.
        if (innerRect.bottom < outerRect.bottom) {
            RectF r = new RectF(0, innerRect.bottom, outerRect.right, outerRect.bottom);
            if (path == null) {
                path = new Path();
            }
            path.addRect(r, Path.Direction.CCW);
        }
        // 选区覆盖整个区域时没有需要遮罩的部分
        if (path != null) {
            canvas.drawPath(path, fillPaint);
        }
    }

    /**
     * Passing null brings back the mask drawing on the next redraw.
     */
    public void setDashRectF(RectF dashRectF) {
        dashRect = dashRectF;
        invalidate();
    }

}
