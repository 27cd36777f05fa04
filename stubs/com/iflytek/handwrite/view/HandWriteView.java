// Stand-in for the handwriting view of the iFlytek pen SDK (not served by a registry); only the members
// that this project calls.
package com.iflytek.handwrite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain ink view that draws touch strokes into a bitmap.
 */
public class HandWriteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap inkBitmap;
    private Canvas inkCanvas;
    private int penWidth = 4;

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(penWidth);
    }

    /** 0: writing; the stand-in has no other mode. */
    public int getWriteMode() {
        return 0;
    }

    /** Sets the pen width in pixels and returns the one set before. */
    public int setPenWidthSetting(int width) {
        int old = penWidth;
        penWidth = width;
        paint.setStrokeWidth(width);
        return old;
    }

    /** Clears the ink inside rect (all of it when rect is null), then redraws. */
    public void clearContent(Rect rect, boolean redraw, boolean notify) {
        if (inkCanvas != null) {
            if (rect == null) {
                inkBitmap.eraseColor(Color.TRANSPARENT);
            } else {
                inkCanvas.save();
                inkCanvas.clipRect(rect);
                inkCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                inkCanvas.restore();
            }
        }
        invalidate();
    }

    public Bitmap getPureWriteBitmap() {
        return inkBitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (inkBitmap != null) {
                new Canvas(bitmap).drawBitmap(inkBitmap, 0, 0, null);
            }
            inkBitmap = bitmap;
            inkCanvas = new Canvas(inkBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inkCanvas == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                inkCanvas.drawPath(path, paint);
                break;
            default:
                path.reset();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inkBitmap != null) {
            canvas.drawBitmap(inkBitmap, 0, 0, null);
        }
    }
}
