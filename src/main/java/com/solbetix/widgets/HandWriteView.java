/*
 * Overlays a freehand drawing layer on a snapshot of one rectangle of a document page, and turns
 * what is drawn into an annotation bitmap. bindPage copies pen settings from the page view, fits
 * the page rectangle into pageArea, shows a crop of the cached page bitmap as a preview, and then
 * replaces it with a full render made on a background thread. onDraw creates the stroke and task
 * layers on its first call, then paints the hint text, the page image and the stroke layer, in
 * that order. Touches either build strokes of stamped circles straight into strokeCanvas, or erase
 * whole strokes. Erasing, undo and redo queue a full re-render on PenDrawingTask, whose result
 * replaces the stroke layer. Most stroke operations, submitRender included, need that first onDraw
 * to have run.
 */
package com.solbetix.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.PenColors;
import com.solbetix.ofdview.R;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.interfaces.OnRecoveryChangeListener;
import com.solbetix.ofdview.models.OperationAnnotation;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.ColoredBitmaps;
import com.solbetix.ofdview.pen.OneStroke;
import com.solbetix.ofdview.pen.StrokeCurve;
import com.solbetix.ofdview.tasks.PenDrawingTask;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HandWriteView extends View {

    /**
     * Pen mode read by touch handling; setMode stores it already passed through normalizePenMode,
     * and the value 12 makes every touch erase instead of draw.
     */
    public int mode = 7;
    /**
     * Decides which tools may draw: 7 enables finger and stylus, 5 finger only, 3 stylus only, and
     * any other value neither.
     */
    public int writeTouchMode = 7;
    public boolean softPen = false;
    public OFDView2 pageView;
    public int pageIndex;
    /**
     * Moving end of the gesture in progress: the last stroke point while drawing, or the eraser
     * square's centre while erasing; null between gestures, and drawStrokeSegment does nothing
     * while it is null.
     */
    public Circle currentCircle;
    /**
     * Side length in view pixels of the square eraser area, centred on the touch point.
     */
    public float penSize = 40.0F;
    /**
     * Factor applied to every pen width when a circle is created, computed in bindPage from the
     * fitted page width, page scale and zoom.
     */
    public float zoomRatio = 1.0F;
    /**
     * Scale and origin of pageArea when the strokes were last laid out; relayout records them
     * before bindPage recomputes pageArea, so transformStrokes can map points from the old layout
     * to the new one.
     */
    public float pageScale;
    public float offsetX;
    public float offsetY;
    /**
     * View-sized layer that live drawing stamps into directly; each completed re-render clears it
     * and copies taskBitmap over it.
     */
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;
    public Bitmap pencilBitmap;
    public Bitmap pencilTint;
    public Bitmap pageBitmap;
    public Rect pageSrcRect;
    /**
     * Both maps are keyed by normalized pen mode and unboxed when a stroke starts, so each drawing
     * mode needs an entry; initResources fills modes 7, 35, 36 and 45.
     */
    public Map<Integer, Integer> penColors = new HashMap<>();
    public Map<Integer, Float> penWidths = new HashMap<>();
    /**
     * Strokes in drawing order, each a list of circles; the last element is the stroke the current
     * gesture extends.
     */
    public List<OneStroke> strokes = new ArrayList<>();
    public Paint fillPaint;
    public Paint strokePaint;
    public float penMinExp = 0.0F;
    public Bitmap waterPenBitmap;
    public Bitmap waterPenTint;
    public Rect pencilRect;
    public Rect waterPenRect;
    public Paint hintPaint;
    public float viewWidth;
    public float viewHeight;
    public OFDRectF pageRect;
    public RectF pageArea;
    /**
     * Guards undoStack and redoStack; the strokes list itself is not read or changed under it in
     * recordOperation.
     */
    public Object lock = new Object();
    public ArrayList<OperationAnnotation> undoStack = new ArrayList<>();
    public ArrayList<OperationAnnotation> redoStack = new ArrayList<>();
    /**
     * Page-coordinate bounds of the cropped stroke bitmap, set by cropStrokesBitmap and read by
     * saveAnnotation.
     */
    public RectF annotationArea;
    public OnRecoveryChangeListener recoveryListener;
    /**
     * Incremented by submitRender, so each render request carries a larger number than the one
     * before it.
     */
    public long strokeVersion;
    /**
     * Font metrics used to centre the hint text vertically; top is negative because it lies above
     * the baseline.
     */
    public float hintTop = 0.0F;
    public float hintBottom = 0.0F;
    public String hintText;
    public Bitmap brushTint;
    public Bitmap brushBitmap;
    public Rect brushRect;
    public ExecutorService executor;
    public PenDrawingTask drawTask;
    /**
     * Offscreen bitmap and canvas that PenDrawingTask renders complete stroke lists into.
     */
    public Bitmap taskBitmap;
    public Canvas taskCanvas;
    /**
     * Curve between successive stroke points; null until the first move of a gesture, which is how
     * the up handler knows whether the finger moved.
     */
    public StrokeCurve penBuilder;
    public Path path;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so stamp bitmaps, paints, default colours and widths, and the
     * executor all exist before the view is measured.
     */
    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    // Maps pen aliases onto the pen modes this view draws with
    public final int normalizePenMode(int mode) {
        if (mode == 7 || mode == 34) {
            return 7;
        }
        if (mode == 36 || mode == 37) {
            return 36;
        }
        if (mode == 35) {
            return 35;
        }
        if (mode == 12) {
            return 12;
        }
        if (mode == 45) {
            return 45;
        }
        return 7;
    }

    /**
     * Only mode 7 draws with fillPaint, so only it changes that paint's colour; the textured modes
     * draw bitmaps, so a new colour is applied by tinting a fresh copy of their stamp. strokePaint
     * receives every colour and so holds the last one set; any exception, such as a failing tint,
     * is printed and ignored.
     */
    public void setPaintColor(int type, int color) {
        try {
            int resolvedType = normalizePenMode(type);
            if (resolvedType == 7) {
                fillPaint.setColor(color);
            }
            penColors.put(resolvedType, color);
            strokePaint.setColor(color);
            if (resolvedType == 35) {
                pencilTint = ColoredBitmaps.tint(pencilBitmap, color);
            } else if (resolvedType == 36) {
                waterPenTint = ColoredBitmaps.tint(waterPenBitmap, color);
            } else if (resolvedType == 45) {
                brushTint = ColoredBitmaps.tint(brushBitmap, color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the width under the normalized key, so a width set for type 37 is read back for mode
     * 36, and one for 34 lands under 7.
     */
    public void setPaintWidth(int type, float width) {
        int resolvedType = normalizePenMode(type);
        if (resolvedType != 7 && resolvedType != 35 && resolvedType != 36 && resolvedType != 45 && resolvedType != 12) {
            penWidths.put(7, width);
        } else {
            penWidths.put(resolvedType, width);
        }
    }

    public void setMode(int mode) {
        this.mode = normalizePenMode(mode);
    }

    public int getMode() {
        return mode;
    }

    public final void initResources() {
        // Each stamp is decoded and passed through scaleBitmap, and the source rects below cover
        // the whole resulting bitmap, so drawBitmap with them uses the full stamp.
        pencilBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.solbetix_pencil);
        pencilBitmap = ColoredBitmaps.scaleBitmap(pencilBitmap, 10, 10);
        waterPenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.solbetix_water_pen);
        waterPenBitmap = ColoredBitmaps.scaleBitmap(waterPenBitmap, 10, 10);
        brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.solbetix_brush);
        brushBitmap = ColoredBitmaps.scaleBitmap(brushBitmap, 10, 10);

        pencilRect = new Rect(0, 0, pencilBitmap.getWidth(), pencilBitmap.getHeight());
        waterPenRect = new Rect(0, 0, waterPenBitmap.getWidth(), waterPenBitmap.getHeight());
        brushRect = new Rect(0, 0, brushBitmap.getWidth(), brushBitmap.getHeight());

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeMiter(1);
        fillPaint.setDither(true);
        fillPaint.setStrokeWidth(1);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeMiter(1);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(1);

        hintPaint = new TextPaint();
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setAntiAlias(true);
        hintPaint.setDither(true);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
        hintTop = fontMetrics.top;
        hintBottom = fontMetrics.bottom;

        // Must run after the paints and stamps exist, because setPaintColor writes into fillPaint
        // and strokePaint and tints the stamps.
        setPaintColor(7, Color.BLACK);
        setPaintColor(35, PenColors.pencil);
        setPaintColor(36, PenColors.waterPen);
        setPaintColor(45, PenColors.brush);

        // Default widths are given in dp and stored in pixels; on a density of 2, 5 dp becomes 10
        // px and 15 dp becomes 30 px.
        float colorPenWidth = RenderUtils.dpToPx(getContext(), 5f);
        float pencilWidth = RenderUtils.dpToPx(getContext(), 5f);
        float waterPenWidth = RenderUtils.dpToPx(getContext(), 15f);
        float brushWidth = RenderUtils.dpToPx(getContext(), 15f);
        penWidths.put(7, colorPenWidth);
        penWidths.put(35, pencilWidth);
        penWidths.put(36, waterPenWidth);
        penWidths.put(45, brushWidth);

        // Cached pool that runs the single PenDrawingTask started by startRenderTask; it is shut
        // down on detach.
        executor = Executors.newCachedThreadPool();
    }

    public void bindPage(OFDView2 pageView, int pageIndex, OFDRectF pageRect) {
        // A missing page view, document or rectangle, or a negative index, leaves every field
        // unchanged.
        if (pageView == null || pageView.getDocument() == null || pageRect == null || pageIndex < 0) {
            return;
        }
        this.pageView = pageView;
        this.pageIndex = pageIndex;
        this.pageRect = pageRect;

        int pageMode = pageView.getMode();
        // When the page view is not in a pen mode, its default pen is used, and its width and
        // colour are copied into this view.
        if (!pageView.isPenMode(pageMode)) {
            pageMode = pageView.getDefaultPen();
        }
        pageMode = normalizePenMode(pageMode);
        setMode(pageMode);
        setSoftPen(pageView.isSoftPen());
        setPaintWidth(pageMode, pageView.getPenWidth(pageMode));
        setPaintColor(pageMode, pageView.getPenColor(pageMode));

        float pageWidth = pageRect.width();
        float pageHeight = pageRect.height();
        // Page width in millimetres times dpi over 25.4 mm per inch gives the page width in pixels
        // at that dpi; for 210 at 160 dpi this is about 1322.8.
        float viewResolution = pageView.getDpi() * pageWidth / 25.4f;
        float pageAspect = pageWidth / pageHeight;

        float viewWidth = pageView.getMeasuredWidth();
        float viewHeight = pageView.getMeasuredHeight();
        float viewAspect = viewWidth / viewHeight;

        float targetWidth;
        float targetHeight;
        float left;
        float top;

        // Fits the page into the page view like a letterbox. For a page of 210 by 297 (aspect
        // 0.707) in a 1080 by 1920 view (0.5625), the page is wider, so width 1080, height about
        // 1527.4 and top about 196.3.
        if (pageAspect > viewAspect) {
            targetWidth = viewWidth;
            targetHeight = targetWidth / pageAspect;
            left = 0;
            top = (viewHeight - targetHeight) / 2f;
        } else if (pageAspect == viewAspect) {
            left = 0;
            top = 0;
            targetWidth = viewWidth;
            targetHeight = viewHeight;
        } else if (pageAspect < viewAspect) {
            targetHeight = viewHeight;
            targetWidth = targetHeight * pageAspect;
            left = (viewWidth - targetWidth) / 2f;
            top = 0;
        } else {
            left = 0;
            top = 0;
            targetWidth = 0;
            targetHeight = 0;
        }

        this.pageArea = new RectF(left, top, left + targetWidth, top + targetHeight);
        // Ratio of fitted width to native pixel width, passed to the renderer; with the numbers
        // above, 1080 / 1322.8 gives about 0.816.
        float outputResolution = targetWidth / viewResolution;
        float p = pageView.getPageScale(pageIndex);
        float zoom = pageView.getZoom();

        // Pen widths scale by the fitted width per page unit, divided by the page scale with zoom
        // taken out; a larger page scale in the page view makes pens thinner here.
        p = p / zoom;
        this.zoomRatio = targetWidth / pageRect.width() / p;

        // Quick preview: crops the page rectangle out of the first cached part bitmap, treating
        // that bitmap as spanning the full page size held in wh. With left 50 on a page 200 wide
        // and a bitmap 800 wide, the bitmap is drawn shifted left by 200 px.
        if (pageBitmap == null) {
            List<PagePart> pagePartList = pageView.getCacheManager().getPageParts(this.pageIndex);
            if (pagePartList != null && pagePartList.size() > 0) {
                Bitmap bitmap = pagePartList.get(0).getContentBitmap();
                float[] wh = pageView.getMapPagesWH().get(this.pageIndex);
                if (wh != null && bitmap != null && !bitmap.isRecycled()) {
                    float x1 = pageRect.left / wh[0];
                    float y1 = pageRect.top / wh[1];
                    float x2 = pageRect.right / wh[0];
                    float y2 = pageRect.bottom / wh[1];

                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();

                    float scaleX = ((float) w);
                    float scaleY = ((float) h);
                    pageBitmap = Bitmap.createBitmap((int) (scaleX * (x2 - x1)), (int) (scaleY * (y2 - y1)), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(pageBitmap);
                    canvas.drawBitmap(bitmap, -(scaleX * x1), -(scaleY * y1), null);
                    pageSrcRect = new Rect(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
                    invalidate();
                }
            }
        }

        // A full render is made off the UI thread and then replaces the preview, which is
        // recycled; postInvalidate is used because this runs on the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = HandWriteView.this.pageView.getDocument().renderPageBitmap(HandWriteView.this.pageIndex,
                            HandWriteView.this.pageRect, HandWriteView.this.pageView.getDpi(), outputResolution, null, "#FFFFFF");
                    RenderUtils.recycleBitmap(pageBitmap);
                    pageBitmap = bitmap;
                    pageSrcRect = new Rect(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
                    postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only the first call does anything, because strokeBitmap stays non-null afterwards; later
     * size changes keep the original layer sizes.
     */
    public final void ensureLayers(int w, int h) {
        if (strokeBitmap != null) {
            return;
        }
        viewWidth = w;
        viewHeight = h;
        initStrokeLayer();
        startRenderTask();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are created here, on the first draw, because the canvas size is known at that
        // point; until then strokeCanvas and drawTask are null.
        ensureLayers(canvas.getWidth(), canvas.getHeight());

        if (!TextUtils.isEmpty(hintText)) {
            float centerX = canvas.getWidth() / 2f;
            float centerY = canvas.getHeight() / 2f;
            // Moves the baseline so the text box is centred: with centre 500, top -20 and bottom
            // 5, the baseline is 500 + 10 - 2.5 = 507.5.
            float baseline = centerY - hintTop / 2f - hintBottom / 2f;
            canvas.drawText(hintText, centerX, baseline, hintPaint);
        }

        // The page image is drawn after the hint and covers it where they overlap; the stroke
        // layer is drawn last, on top of both.
        if (pageBitmap != null && !pageBitmap.isRecycled() && pageArea != null) {
            canvas.drawBitmap(pageBitmap, pageSrcRect, pageArea, null);
        }
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer's tool decides routing. Mode 12 erases with any tool, and an
        // eraser tool always erases; returning false leaves other tools and disabled tools to the
        // parent.
        int toolType = event.getToolType(0);
        if (mode == 12) {
            handleStylusEvent(event);
            return true;
        }
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS && isStylusWriteEnabled()) {
            handleTouchStroke(event);
            return true;
        }
        if (toolType == MotionEvent.TOOL_TYPE_ERASER) {
            handleStylusEvent(event);
            return true;
        }
        if (toolType == MotionEvent.TOOL_TYPE_FINGER && isFingerWriteEnabled()) {
            handleTouchStroke(event);
            return true;
        }
        return false;
    }

    public boolean isFingerWriteEnabled() {
        return writeTouchMode == 5 || writeTouchMode == 7;
    }

    public boolean isStylusWriteEnabled() {
        return writeTouchMode == 3 || writeTouchMode == 7;
    }

    /**
     * The action is compared unmasked. A move assumes a down came first, because eraseAlongMove
     * reads currentCircle, and up ends the gesture by clearing it.
     */
    public final void handleStylusEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                eraseAtPoint(event);
                break;
            case MotionEvent.ACTION_MOVE:
                eraseAlongMove(event);
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                currentCircle = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                currentCircle = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                currentCircle = null;
                break;
        }
    }

    /**
     * Down starts a stroke and drops any previous curve; move rebuilds path from the curve's end
     * to the finger and extends the stroke; up closes the curve and forgets it.
     */
    public boolean handleTouchStroke(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                penBuilder = null;
                beginStroke(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                path.reset();
                if (penBuilder != null) {
                    Circle startControl = penBuilder.getPoint(1.0D);
                    path.moveTo(startControl.x, startControl.y);
                    path.lineTo(event.getX(), event.getY());
                }
                drawStrokeSegment(event, true);
                return true;
            case MotionEvent.ACTION_UP:
                drawStrokeSegment(event, false);
                penBuilder = null;
                path = null;
                return true;
        }
        return true;
    }

    public final void beginStroke(MotionEvent event) {
        // Chooses the flags for createCircle: mode 7 is soft when softPen is set and otherwise a
        // stylus pen for a stylus tool; 35 is a stylus pen for a stylus tool; 36 sets neither; 45
        // is always soft; any other mode is treated as a stylus pen.
        int deviceType = event.getToolType(0);
        boolean focusSoft = false;
        boolean focusStylus = false;
        if(mode == 7){
            if(softPen){
                focusSoft = true;
            }else{
                if(deviceType == MotionEvent.TOOL_TYPE_STYLUS){
                    focusStylus = true;
                }
            }
        } else if(mode == 35){
            if(deviceType == MotionEvent.TOOL_TYPE_STYLUS){
                focusStylus = true;
            }
        } else if(mode == 36){

        } else if(mode == 45){
            focusSoft = true;
        } else {
            focusStylus = true;
        }
        // The first point uses offset 0 and the mode's width scaled by zoomRatio.
        Circle newControl = ColoredBitmaps.createCircle(event, 0d, penWidths.get(mode) * zoomRatio, focusSoft, focusStylus, penMinExp, mode);
        // A separate Circle tracks the moving end, so the first point stored in the stroke keeps
        // its own values.
        currentCircle = new Circle();
        currentCircle.setValue(newControl.page, newControl.x, newControl.y, newControl.r);

        OneStroke oneStroke = new OneStroke();
        oneStroke.setPenColor(penColors.get(mode));
        if (mode == 7) {
            strokeCanvas.drawCircle(newControl.x, newControl.y, newControl.r, fillPaint);
        } else if (mode == 35) {
            RectF destRect = newControl.getRectF();
            // Textured stamps get a random rotation between 1 and 361 degrees about the stamp
            // centre, are then scaled so the stamp's width matches the circle's rect, and are
            // moved to the point. The matrix is kept on the circle.
            newControl.degree = (float) (Math.random() * 360 + 1);
            float s = destRect.width() / pencilRect.width();
            Matrix matrix = new Matrix();
            matrix.setRotate(newControl.degree, pencilTint.getWidth() / 2f, pencilTint.getHeight() / 2f);
            matrix.postScale(s, s);
            matrix.postTranslate(newControl.x, newControl.y);
            newControl.matrix = matrix;
            strokeCanvas.drawBitmap(pencilTint, matrix, null);
        } else if (mode == 36) {
            RectF destRect = newControl.getRectF();
            strokeCanvas.drawBitmap(waterPenTint, waterPenRect, destRect, null);
        } else if (mode == 45) {
            RectF destRect = newControl.getRectF();
            newControl.degree = (float) (Math.random() * 360 + 1);
            float s = destRect.width() / brushRect.width();
            Matrix matrix = new Matrix();
            matrix.setRotate(newControl.degree, brushTint.getWidth() / 2f, brushTint.getHeight() / 2f);
            matrix.postScale(s, s);
            matrix.postTranslate(newControl.x, newControl.y);
            newControl.matrix = matrix;
            strokeCanvas.drawBitmap(brushTint, matrix, null);
        }

        oneStroke.getCircles().add(newControl);
        oneStroke.setPenMode(mode);
        strokes.add(oneStroke);

        // Records the new stroke as an add operation, which also drops matching entries from
        // redoStack.
        recordOperation(oneStroke, 1);
    }


    public final void drawStrokeSegment(MotionEvent event, boolean append) {
        if (currentCircle == null) {
            return;
        }
        // Width is read again on each event, so a width change in the middle of a stroke affects
        // later segments.
        float width = penWidths.get(mode);

        float dx = event.getX() - currentCircle.x;
        float dy = event.getY() - currentCircle.y;

        boolean focusSoft = false;
        boolean focusStylus = false;

        int deviceType = event.getToolType(0);
        double offset = 0;
        // Soft mode 7 on up returns before closing the curve, so its last segment is not drawn.
        // Its offset is about 2% of the distance moved: a 50 px move gives an offset of about 1.
        if(mode == 7){
            if(softPen){
                if (append) {
                    double d = Math.hypot(dx, dy);
                    offset = d * 0.019999999552965164;
                    focusSoft = true;
                } else {
                    return;
                }
            }else{
                if(deviceType == MotionEvent.TOOL_TYPE_STYLUS){
                    focusStylus = true;
                }
            }
        } else if(mode == 35){
            if(deviceType == MotionEvent.TOOL_TYPE_STYLUS){
                focusStylus = true;
            }
        } else if(mode == 36){

        } else if(mode == 45){
            double d = Math.hypot(dx, dy);
            offset = d * 0.019999999552965164;
            focusSoft = true;
        } else {
            focusStylus = true;
        }

        Circle newControl = ColoredBitmaps.createCircle(event, offset, width * zoomRatio, focusSoft, focusStylus, penMinExp, mode);
        // The first move starts the curve from the stored end point to the new point, and later
        // moves add points. Up with no earlier move returns, so a tap leaves a one-circle stroke.
        if (append) {
            if (penBuilder == null) {
                penBuilder = new StrokeCurve();
                penBuilder.begin(currentCircle, newControl);
            } else {
                penBuilder.addPoint(newControl);
            }
        } else {
            if (penBuilder == null) {
                return;
            }
            penBuilder.end();
        }
        //画
        int segLength = 1;
        if (mode == 35) {
            Circle control = penBuilder.getPoint(1d);
            segLength = (int) control.r;
            if (segLength < 1) {
                segLength = 1;
            }
        } else if (mode == 36) {
            Circle control = penBuilder.getPoint(1d);
            segLength = (int) control.r / 10;
            if (segLength < 1) {
                segLength = 1;
            }
        }else if(mode == 45){
            // Mode 45 draws nothing on up, so the segment closed by end() is not stamped.
            if(!append){
                return;
            }
        }

        // Samples the curve from ratio 0 up to just below its length. Each sample is added to the
        // last stroke in strokes, which beginStroke put there, and is stamped at once, so the live
        // layer matches the stored circles.
        float penLength = penBuilder.getLength();
        for (double i = 0; i < penLength; i += segLength) {
            float ratio = (float) (i / penLength);
            Circle cc = penBuilder.getPoint(ratio);
            strokes.get(strokes.size() - 1).getCircles().add(cc);

            if (mode == 7) {
                strokeCanvas.drawCircle(cc.x, cc.y, cc.r, fillPaint);
            } else if (mode == 35) {
                RectF destRect = cc.getRectF();
                cc.degree = (float) (Math.random() * 360 + 1);
                float s = destRect.width() / pencilRect.width();
                Matrix matrix = new Matrix();
                matrix.setRotate(cc.degree, pencilTint.getWidth() / 2f, pencilTint.getHeight() / 2f);
                matrix.postScale(s, s);
                matrix.postTranslate(cc.x, cc.y);
                cc.matrix = matrix;
                strokeCanvas.drawBitmap(pencilTint, matrix, null);
            } else if (mode == 36) {
                RectF destRect = cc.getRectF();
                strokeCanvas.drawBitmap(waterPenTint, waterPenRect, destRect, null);
            } else if (mode == 45) {
                RectF destRect = cc.getRectF();
                cc.degree = (float) (Math.random() * 360 + 1);
                float s = destRect.width() / brushRect.width();
                Matrix matrix = new Matrix();
                matrix.setRotate(cc.degree, brushTint.getWidth() / 2f, brushTint.getHeight() / 2f);
                matrix.postScale(s, s);
                matrix.postTranslate(cc.x, cc.y);
                cc.matrix = matrix;
                strokeCanvas.drawBitmap(brushTint, matrix, null);
            }

            invalidate();
        }
        // Moves the tracked end to this event's point, so the next event's dx and dy are measured
        // from here.
        currentCircle.setValue(newControl.page, newControl.x, newControl.y, newControl.r);
    }

    public final void eraseAtPoint(MotionEvent event) {
        // Erases in a square of side penSize centred on the touch and starts tracking the eraser
        // position.
        RectF areaF = new RectF(event.getX() - penSize / 2, event.getY() - penSize / 2, event.getX() + penSize / 2, event.getY() + penSize / 2);
        eraseStrokesIn(strokes, areaF);
        currentCircle = new Circle();
        currentCircle.setValue(0, event.getX(), event.getY(), penSize / 2);
    }

    public final void eraseAlongMove(MotionEvent event) {
        RectF lastArea = currentCircle.getRectF();
        // The union with the previous square also covers the gap between two move events, so a
        // fast swipe still hits strokes it passed over.
        RectF areaF = new RectF(event.getX() - penSize / 2, event.getY() - penSize / 2, event.getX() + penSize / 2, event.getY() + penSize / 2);
        areaF.union(lastArea);
        eraseStrokesIn(strokes, areaF);
        currentCircle.setValue(0, event.getX(), event.getY(), penSize / 2);
    }

    /**
     * A stroke is removed whole as soon as any one of its circles' rects meets the area. Each
     * removed stroke gets its own remove operation, and removal waits until after the loop so
     * indices stay valid. A re-render is queued only when something was removed, because the live
     * layer cannot un-draw stamps.
     */
    public void eraseStrokesIn(List<OneStroke> oneStrokeList, RectF aera) {
        boolean changed = false;
        List<OneStroke> removedStrokes = new ArrayList<>();
        for (int j = 0; j < oneStrokeList.size(); j++) {
            OneStroke strokePath = oneStrokeList.get(j);
            for (int k = 0; k < strokePath.getCircles().size(); k++) {
                Circle s = strokePath.getCircles().get(k);
                if (s.getRectF().intersect(aera)) {
                    removedStrokes.add(strokePath);
                    changed = true;
                    recordOperation(strokePath, 2);
                    break;
                }
            }
        }
        oneStrokeList.removeAll(removedStrokes);
        if (changed) {
            submitRender();
        }
    }

    /**
     * Runs under lock. Any new operation first drops the redo entries whose annotType is 1. Type 1
     * stores the stroke as after paths and type 2 as pre paths; any other type records nothing and
     * does not notify the listener.
     */
    public final void recordOperation(OneStroke stroke, int type) {
        synchronized (lock) {
            Iterator<OperationAnnotation> iterator = redoStack.iterator();
            while (iterator.hasNext()) {
                OperationAnnotation annotation = iterator.next();
                if (annotation.getAnnotType() == 1) {
                    iterator.remove();
                }
            }
            OperationAnnotation annotation = null;
            if (type == 1) {
                annotation = new OperationAnnotation(1, 1);
                List<OneStroke> strokeList = new ArrayList<>();
                strokeList.add(stroke);
                annotation.setAfterPaths(strokeList);
            } else if (type == 2) {
                annotation = new OperationAnnotation(2, 1);
                List<OneStroke> strokeList = new ArrayList<>();
                strokeList.add(stroke);
                annotation.setPrePaths(strokeList);
            }
            if (annotation != null) {
                undoStack.add(annotation);
                if (recoveryListener != null) {
                    recoveryListener.onRecoveryChange();
                }
            }
        }
    }

    /**
     * Returns null on every path. The work is handing the cropped bitmap and its page-coordinate
     * area to the page view, ending hand-writing mode there and refreshing its pages.
     */
    public OFDAnnotation saveAnnotation() {
        if (pageView == null) {
            return null;
        }
        Bitmap bitmap = cropStrokesBitmap();
        if (bitmap == null || annotationArea == null) {
            return null;
        }
        List<Integer> pages = new ArrayList<>();
        pages.add(pageIndex);
        pageView.addAnnotation(41, pages, annotationArea.left, annotationArea.top, 100, annotationArea, bitmap);
        pageView.endHandWrite();

        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageView.refreshPages();
            }
        });

        return null;
    }

    public void undo() {
        synchronized (lock) {
            if (redoStack.size() > 0) {
                OperationAnnotation annotation = redoStack.get(redoStack.size() - 1);
                if (annotation.getModifyType() == 1) {
                    List<OneStroke> targets = annotation.getAfterPaths();
                    if (targets == null) {
                        return;
                    }
                    strokes.addAll(targets);
                    redoStack.remove(annotation);
                    undoStack.add(annotation);
                } else if (annotation.getModifyType() == 2) {
                    List<OneStroke> targets = annotation.getPrePaths();
                    if (targets == null) {
                        return;
                    }
                    strokes.removeAll(targets);
                    redoStack.remove(annotation);
                    undoStack.add(annotation);
                }
                submitRender();
                if (recoveryListener != null) {
                    recoveryListener.onRecoveryChange();
                }
            }
        }
    }

    public void redo() {
        synchronized (lock) {
            if (undoStack.size() > 0) {
                OperationAnnotation redoAnnotation = undoStack.get(undoStack.size() - 1);
                if (redoAnnotation.getModifyType() == 1) {
                    List<OneStroke> targets = redoAnnotation.getAfterPaths();
                    if (targets == null) {
                        return;
                    }
                    strokes.removeAll(targets);
                    undoStack.remove(redoAnnotation);
                    redoStack.add(redoAnnotation);
                } else if (redoAnnotation.getModifyType() == 2) {
                    List<OneStroke> targets = redoAnnotation.getPrePaths();
                    if (targets == null) {
                        return;
                    }
                    strokes.addAll(targets);
                    undoStack.remove(redoAnnotation);
                    redoStack.add(redoAnnotation);
                }
                submitRender();
                if (recoveryListener != null) {
                    recoveryListener.onRecoveryChange();
                }
            }
        }
    }

    public boolean isUndoEmpty() {
        synchronized (lock) {
            return undoStack.size() == 0;
        }
    }

    public boolean isRedoEmpty() {
        synchronized (lock) {
            return redoStack.size() == 0;
        }
    }

    public void setOnRecoveryChangeListener(OnRecoveryChangeListener listener) {
        this.recoveryListener = listener;
    }

    /**
     * Builds a path from every stored circle so computeBounds gives tight bounds of all the ink;
     * with no strokes it returns null and annotationArea is left unchanged.
     */
    public Bitmap cropStrokesBitmap() {
        if (strokes.size() == 0) {
            return null;
        }
        Path path = new Path();
        for (int j = 0; j < strokes.size(); j++) {
            for (int k = 0; k < strokes.get(j).getCircles().size(); k++) {
                Circle s = strokes.get(j).getCircles().get(k);
                path.addCircle(s.x, s.y, s.r, Path.Direction.CW);
            }
        }
        RectF rect = new RectF();
        path.computeBounds(rect, true);

        // Clips the bounds to the page and converts them to page units. With pageArea width 1080
        // and page width 210 the scale is about 5.14 px per unit, so a left edge 300 px into
        // pageArea becomes about 58.3 units past pageRect.left. When the ink lies wholly outside
        // the page, the area is still stored but null is returned.
        if (pageArea != null) {
            boolean intersect = rect.intersect(pageArea);
            float pageScale = pageArea.width() / pageRect.width();
            float newPageWidth = rect.width() / pageScale;
            float newPageHeight = rect.height() / pageScale;
            float offsetX = (rect.left - pageArea.left) / pageScale;
            float offsetY = (rect.top - pageArea.top) / pageScale;
            annotationArea = new RectF(pageRect.left + offsetX, pageRect.top + offsetY, pageRect.left + offsetX + newPageWidth, pageRect.top + offsetY + newPageHeight);
            if (!intersect) {
                return null;
            }
        }

        Bitmap bitmap;
        try {
            // The 20 px padding also keeps the size above zero for a single-point bounds; a failed
            // allocation returns null.
            bitmap = Bitmap.createBitmap((int) (rect.right - rect.left) + 20, (int) (rect.bottom - rect.top) + 20, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Copies the stroke layer shifted so the bounds' top-left corner lands at the bitmap
        // origin.
        canvas.drawBitmap(strokeBitmap, -rect.left, -rect.top, null);
        return bitmap;
    }

    /**
     * The old scale and origin are saved before bindPage recomputes pageArea, and transformStrokes
     * then maps every point from those values to the new ones before the re-render.
     */
    public void relayout() {
        pageScale = pageArea.width() / pageRect.width();
        offsetX = pageArea.left;
        offsetY = pageArea.top;
        if (pageView != null && pageRect != null) {
            bindPage(this.pageView, this.pageIndex, this.pageRect);
            transformStrokes();
            submitRender();
        }
    }

    /**
     * Maps each point: subtract the old origin, divide by the old scale, multiply by the new
     * scale, add the new origin. With old scale 2 and origin 0, and new scale 3 and origin 10, x =
     * 40 becomes 20, then 60, then 70. Cached stamp matrices are cleared because they hold the old
     * position.
     */
    public final void transformStrokes() {
        float newPageScale = pageArea.width() / pageRect.width();
        float newOffsetX = pageArea.left;
        float newOffsetY = pageArea.top;
        for (int j = 0; j < strokes.size(); j++) {
            OneStroke pathValue = strokes.get(j);
            for (int k = 0; k < pathValue.getCircles().size(); k++) {
                Circle stroke = pathValue.getCircles().get(k);
                stroke.offset(-offsetX, -offsetY);
                stroke.scale(1 / pageScale);
                stroke.scale(newPageScale);
                stroke.offset(newOffsetX, newOffsetY);
                stroke.matrix = null;
            }
        }
    }

    /**
     * Clears the list and the live layer at once, with no re-render; it needs strokeCanvas, so it
     * must follow the first onDraw.
     */
    public void clearStrokes() {
        strokes.clear();
        strokeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        clearTemporaryOperations();
        invalidate();
    }

    /**
     * Removes every entry with annotType 1 from both stacks under lock, then notifies the listener
     * even if nothing was removed.
     */
    public void clearTemporaryOperations() {
        synchronized (lock) {
            Iterator<OperationAnnotation> iterator = undoStack.iterator();
            while (iterator.hasNext()) {
                OperationAnnotation annotation = iterator.next();
                if (annotation.getAnnotType() == 1) {
                    iterator.remove();
                }
            }
            iterator = redoStack.iterator();
            while (iterator.hasNext()) {
                OperationAnnotation annotation = iterator.next();
                if (annotation.getAnnotType() == 1) {
                    iterator.remove();
                }
            }
            if (recoveryListener != null) {
                recoveryListener.onRecoveryChange();
            }
        }
    }

    public void setWriteTouchMode(int touchMode) {
        this.writeTouchMode = touchMode;
    }

    /**
     * The layer takes the size stored by ensureLayers, so a zero width or height would make
     * createBitmap throw.
     */
    public final void initStrokeLayer() {
        if (strokeBitmap == null) {
            strokeBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
            strokeCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
    }

    /**
     * Starts at most one render task per view. The task is given the untinted stamps and fillPaint
     * and draws into taskBitmap; each update clears the live layer and copies the finished render
     * over it.
     */
    public final void startRenderTask() {
        if (taskBitmap != null) {
            return;
        }
        taskBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
        taskCanvas = new Canvas(taskBitmap);
        drawTask = new PenDrawingTask(null, taskCanvas, pencilBitmap, waterPenBitmap, brushBitmap, fillPaint);
        drawTask.setListener(new PenDrawingTask.UpdateListener() {
            @Override
            public void onUpdate() {
                if (strokeCanvas != null) {
                    strokeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    strokeCanvas.drawBitmap(taskBitmap, 0, 0, fillPaint);
                    invalidate();
                }
            }
        });
        drawTask.executeOnExecutor(executor);
    }

    /**
     * Sends a copy of strokes, so later touches that change the list do not affect the render in
     * progress, along with a fresh version number. drawTask exists only after the first onDraw.
     */
    public void submitRender() {
        ArrayList<OneStroke> renderList = new ArrayList<>();
        renderList.addAll(strokes);
        strokeVersion++;
        drawTask.enqueue(0, renderList, strokeVersion);
    }

    public void setSoftPen(boolean soft) {
        softPen = soft;
    }

    /**
     * The size is converted through spToPx and applied to hintPaint; hintTop and hintBottom keep
     * the metrics read in initResources.
     */
    public void setHintSize(float sizeDp) {
        float textSize = RenderUtils.spToPx(getContext(), sizeDp);
        hintPaint.setTextSize(textSize);
        invalidate();
    }

    public void setHintColor(int color) {
        hintPaint.setColor(color);
        invalidate();
    }

    public void setHintText(String text) {
        hintText = text;
        invalidate();
    }

    public void setHintTypeface(Typeface typeface) {
        hintPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * Sets the minimum exponent passed to every createCircle call for later stroke points.
     */
    private void setPenMinExp(float exp) {
        penMinExp = exp;
    }

    @Override
    public void onDetachedFromWindow() {
        // The task is cancelled before the bitmaps it draws into are recycled. Since the executor
        // is shut down and ensureLayers sees strokeBitmap still set, these layers are not rebuilt
        // if the view is attached again.
        try {
            Logger2.log("HandWriteView", "onDetachedFromWindow: ");
            executor.shutdown();
            if (drawTask != null) {
                drawTask.cancel(true);
            }

            RenderUtils.recycleBitmap(strokeBitmap);
            RenderUtils.recycleBitmap(taskBitmap);
            RenderUtils.recycleBitmap(pencilBitmap);
            RenderUtils.recycleBitmap(waterPenBitmap);

            RenderUtils.recycleBitmap(pencilTint);
            RenderUtils.recycleBitmap(waterPenTint);

            RenderUtils.recycleBitmap(pageBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

}
