package com.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the barcode scanner library's viewfinder (not in the tree): darkens the preview
 * around a square scan frame, draws the frame's corners and, while scanning, a line that sweeps
 * down the frame. d() starts the sweep, e() stops it, b() redraws for a new scan.
 */
public class ViewfinderView extends View {

    private static final long FRAME_DELAY_MS = 16L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF07C160;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scanning;
    private int lineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The scan frame in this view's coordinates: a centred square of 70% of the shorter side,
     * a little above the middle; null before the view is laid out. A new rect each call.
     */
    public Rect getScanFrame() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        int side = Math.min(width, height) * 7 / 10;
        int left = (width - side) / 2;
        int top = Math.max(0, (height - side) / 2 - side / 6);
        return new Rect(left, top, left + side, top + side);
    }

    /** Redraws the viewfinder for a new scan: the sweep starts again at the frame's top. */
    public void b() {
        lineOffset = 0;
        invalidate();
    }

    /** Starts the sweeping line. */
    public void d() {
        scanning = true;
        invalidate();
    }

    /** Stops the sweeping line; the frame stays. */
    public void e() {
        scanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getScanFrame();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(CORNER_COLOR);
        int length = frame.width() / 10;
        int thick = Math.max(4, length / 6);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);
        if (scanning) {
            int y = frame.top + lineOffset;
            canvas.drawRect(frame.left + thick, y, frame.right - thick, y + thick / 2 + 1, paint);
            lineOffset = (lineOffset + Math.max(1, frame.height() / 120)) % frame.height();
            postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
