// Stand-in for the ink view of the Ebensz pen device SDK (not served by a registry; a device is not
// rebuilt): a plain view that draws touch strokes into a bitmap, erases in erase mode (or while the
// stylus side key is held, when enabled), keeps and draws appended stroke nodes, tells its
// handwriting listener when a stroke begins and ends, and exports a region as a bitmap. It has no
// selection toolbar.
package com.ebensz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ebensz.eink.data.InkData;
import com.ebensz.eink.data.StrokesNode;
import com.ebensz.epen.scrawl.Scrawl;

import java.util.ArrayList;
import java.util.List;

public class InkView extends View {
    private static final String KEY_STROKE_COLOR = "KEY_STROKE_COLOR";
    private static final String KEY_STROKE_WIDTH = "KEY_STROKE_WIDTH";

    private final Attributes attributes = new Attributes();
    private final List<Object> items = new ArrayList<>();
    private final InkEditor inkEditor = new InkEditor();
    private Scrawl.HandwritingEventListener handwritingListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix transform = new Matrix();
    private Bitmap inkBitmap;
    private Canvas inkCanvas;
    private boolean eraseMode;
    private boolean sideKeyEnabled;

    public InkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setStrokeColor(Color.BLACK);
        setStrokeWidth(3f);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void append(Object item) {
        items.add(item);
        invalidate();
    }

    public void clear() {
        items.clear();
        if (inkBitmap != null) {
            inkBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public InkEditor getInkEditor() {
        return inkEditor;
    }

    /** The editor of what the view holds. */
    public class InkEditor {
        private final InkData inkData = new InkData(items);

        public InkData getInkData() {
            return inkData;
        }
    }

    public void setHandwritingEventListener(Scrawl.HandwritingEventListener listener) {
        handwritingListener = listener;
    }

    /** The selection toolbar's items (the view has no toolbar). */
    public void setSelectionItemVisible(boolean first, boolean second, boolean third, boolean fourth) {
    }

    public Object[] getCanvasGraphicsNodeData() {
        return items.toArray();
    }

    public int getStrokeColor() {
        Object color = attributes.getValue(KEY_STROKE_COLOR);
        return color instanceof Integer ? (Integer) color : Color.BLACK;
    }

    public void setStrokeColor(int color) {
        attributes.putValue(KEY_STROKE_COLOR, color);
    }

    public float getStrokeWidth() {
        Object width = attributes.getValue(KEY_STROKE_WIDTH);
        return width instanceof Number ? ((Number) width).floatValue() : 3f;
    }

    public void setStrokeWidth(float width) {
        attributes.putValue(KEY_STROKE_WIDTH, width);
    }

    public void setEarseMode(boolean enable) {
        eraseMode = enable;
    }

    public void setSideKeyEnable(boolean enable) {
        sideKeyEnabled = enable;
    }

    /** Transforms what has been written (applied when drawing and exporting). */
    public void setTransform(Matrix matrix) {
        transform.set(matrix);
        invalidate();
    }

    /** The region rect of the ink, with the canvas scaled to logicWidth x logicHeight. */
    public Bitmap exportBitmap(Rect rect, int logicWidth, int logicHeight) {
        Bitmap out = Bitmap.createBitmap(Math.max(1, rect.width()), Math.max(1, rect.height()), Bitmap.Config.ARGB_8888);
        if (inkBitmap != null && getWidth() > 0 && getHeight() > 0) {
            Canvas canvas = new Canvas(out);
            canvas.translate(-rect.left, -rect.top);
            canvas.scale((float) logicWidth / getWidth(), (float) logicHeight / getHeight());
            canvas.concat(transform);
            canvas.drawBitmap(inkBitmap, 0, 0, null);
            drawNodes(canvas);
        }
        return out;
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
        boolean erasing = eraseMode
                || (sideKeyEnabled && (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (handwritingListener != null) {
                    handwritingListener.onHandwritingBegin();
                }
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                paint.setXfermode(erasing ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                paint.setColor(getStrokeColor());
                paint.setStrokeWidth(erasing ? getStrokeWidth() * 4 : getStrokeWidth());
                inkCanvas.drawPath(path, paint);
                break;
            case MotionEvent.ACTION_UP:
                if (handwritingListener != null) {
                    handwritingListener.onHandwritingEnd();
                }
                path.reset();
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
            canvas.save();
            canvas.concat(transform);
            canvas.drawBitmap(inkBitmap, 0, 0, null);
            drawNodes(canvas);
            canvas.restore();
        }
    }

    /** The appended stroke nodes, each a path through its points in its colour and width. */
    private void drawNodes(Canvas canvas) {
        Paint nodePaint = new Paint(paint);
        nodePaint.setXfermode(null);
        for (Object item : items) {
            if (!(item instanceof StrokesNode) || ((StrokesNode) item).getStrokeData() == null) {
                continue;
            }
            StrokesNode node = (StrokesNode) item;
            Path nodePath = new ExportStrokes(node.getStrokeData()).getRenderer();
            nodePaint.setColor(node.getColor());
            nodePaint.setStrokeWidth(node.getWidth());
            canvas.drawPath(nodePath, nodePaint);
        }
    }
}
