// Stand-in for the OFD reader SDK's colour swatch view (com.dream.suwell), which is not taken from its
// maker: a filled circle in the given colour, with a check mark while it is the chosen colour.
package com.dream.suwell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CircleCheckView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCheckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCheckPath = new Path();
    private boolean mShowCheck;

    public CircleCheckView(Context context) {
        this(context, null);
    }

    public CircleCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setStyle(Paint.Style.FILL);
        mCheckPaint.setStyle(Paint.Style.STROKE);
        mCheckPaint.setStrokeCap(Paint.Cap.ROUND);
        mCheckPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBgColor(int color) {
        mFillPaint.setColor(color);
        // A light swatch gets a dark check so that the mark stays visible.
        mCheckPaint.setColor(Color.luminance(color) > 0.6f ? Color.DKGRAY : Color.WHITE);
        invalidate();
    }

    public void setShowCheck(boolean showCheck) {
        mShowCheck = showCheck;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, mFillPaint);
        if (mShowCheck) {
            mCheckPaint.setStrokeWidth(radius / 5f);
            mCheckPath.reset();
            mCheckPath.moveTo(cx - radius * 0.45f, cy);
            mCheckPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mCheckPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(mCheckPath, mCheckPaint);
        }
    }
}
