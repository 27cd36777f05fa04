/*
 * Turns stylus, finger, eraser-tool, Dot-device and remote integer samples into pen strokes that
 * are painted straight into the cached bitmap of the touched page part, while each stroke is also
 * kept as a OneStroke made of circles in page units. Touch input runs handleTouch/onTouch →
 * onPenDown → beginStroke, then onHistoryMove → processSample → appendPoint → drawStamp, and
 * onPenUp closes the stroke by copying the part bitmap into the whole-page bitmap. The fields for
 * the stroke in progress (currentPage, pageBitmap, pageCanvas, currentCircle, previousCircle,
 * sampler) are set by beginStroke and cleared by onPenUp, so samples only draw between those two
 * calls. draw() adds transient overlays on top: a predicted segment or interpolated stamps, and
 * the eraser cursor. The eraser removes whole strokes touching its area, and buildAnnotations
 * turns all strokes into per-page Path or Stamp annotations and then clears them.
 */
package com.solbetix.ofdview.pen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.huawei.stylus.penengine.estimate.HwMotionEventInfo;
import com.huawei.stylus.penengine.estimate.HwMotionEventQueue;
import com.huawei.stylus.penengine.estimate.HwStrokeEstimate;
import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.R;
import com.solbetix.ofdview.PenColors;
import com.solbetix.ofdview.PageRedrawer;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;
import com.solbetix.ofdview.tasks.PenRenderingTask;
import com.solbetix.ofdview.interfaces.OnEraserListener;
import com.solbetix.ofdview.interfaces.OnOFDViewTouchListener;
import com.solbetix.ofdview.interfaces.OnPenWriteListener;
import com.solbetix.ofdview.interfaces.OnWriteListener;
import com.solbetix.ofdview.interfaces.OneStrokeChangeListener;
import com.solbetix.ofdview.models.PagePart;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.PenCacheFile;
import com.solbetix.ofdview.tools.AnnotationSupport;
import com.solbetix.ofdview.tools.RenderUtils;
import com.solbetix.widgets.ParentLayout;
import com.tqltech.tqlpencomm.bean.Dot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 实现笔迹绘制功能
 */
public class PenDrawer {

  /**
   * Divisor for computeWidthLevel: a force level of 30 falls in the 60 bucket and gives 60 / 200 =
   * 0.3.
   */
  private static float baseScale = 200f;
  private OFDView ofdView;
  private PageRedrawer redrawer;

  /**
   * deviceType 1 pins penMode to 34 here and in setPenMode, and makes getPenColor2 return black
   * for every mode.
   */
  public PenDrawer(OFDView view, PageRedrawer redrawer, int deviceType) {
    this.ofdView = view;
    this.redrawer = redrawer;
    this.deviceType = deviceType;
    if (deviceType == 1) {
      penMode = 34;
    }
    // Applied to the page canvas by drawStamp for modes 7 and 34 and to the view canvas in draw(),
    // adding anti-aliasing and bitmap filtering without changing each Paint.
    drawFilter = new PaintFlagsDrawFilter(0,
        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    pencilBitmap = BitmapFactory.decodeResource(view.getResources(),
        R.drawable.solbetix_pencil1);
    pencilBitmap = ColoredBitmaps.scaleBitmap(pencilBitmap, 10, 10);
    waterPenBitmap = BitmapFactory
        .decodeResource(view.getResources(), R.drawable.solbetix_water_pen);
    waterPenBitmap = ColoredBitmaps.scaleBitmap(waterPenBitmap, 10, 10);
    brushBitmap = BitmapFactory
        .decodeResource(view.getResources(), R.drawable.solbetix_brush);
    brushBitmap = ColoredBitmaps.scaleBitmap(brushBitmap, 10, 10);
    brushFirstBitmap = BitmapFactory
        .decodeResource(view.getResources(), R.drawable.solbetix_brush_first);
    brushFirstBitmap = ColoredBitmaps.scaleBitmap(brushFirstBitmap, 10, 10);
    // The source rectangles are measured after scaling, so drawBitmap(src, dst) always maps the
    // whole scaled image into the stamp rectangle.
    pencilRect = new Rect(0, 0, pencilBitmap.getWidth(),
        pencilBitmap.getHeight());
    waterPenRect = new Rect(0, 0, waterPenBitmap.getWidth(),
        waterPenBitmap.getHeight());
    brushFirstRect = new Rect(0, 0, brushFirstBitmap.getWidth(),
        brushFirstBitmap.getHeight());
    // Base widths in pixels, converted from dp; modes 7 and 34 share one width, and getScaledWidth
    // later turns these into page units using zoom and page ratio.
    float penHandWidth = RenderUtils.dpToPx(ofdView.getContext(), 5);
    // 备用铅笔
    float pencilWidth = RenderUtils.dpToPx(ofdView.getContext(), 5);
    // 水彩笔
    float waterPenWidth = RenderUtils.dpToPx(ofdView.getContext(), 15);
    // 画笔
    float brushWidth = RenderUtils.dpToPx(ofdView.getContext(), 15);
    // 橡皮
    float eraserWidth = RenderUtils.dpToPx(ofdView.getContext(), 30);
    // Shared by modes 7 and 34 for stamps and gap quads; drawStamp switches its xfermode between
    // CLEAR and null, so the mode must be reset after each clear.
    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setStrokeCap(Paint.Cap.ROUND);
    fillPaint.setStrokeJoin(Paint.Join.ROUND);
    fillPaint.setAntiAlias(true);
    fillPaint.setStrokeMiter(1.f);
    fillPaint.setDither(true);
    fillPaint.setFilterBitmap(true);
    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAntiAlias(true);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setDither(true);
    strokePaint.setStrokeWidth(1);
    // Must run after the four bitmaps are decoded, because setPenColor tints them for modes 35, 36
    // and 45.
    setPenColor(7, Color.BLACK);
    setPenColor(34, Color.BLACK);
    setPenColor(35, PenColors.pencil);
    setPenColor(36, PenColors.waterPen);
    setPenColor(37, PenColors.waterPen);
    setPenColor(45, PenColors.brush);
    penWidths.put(7, penHandWidth);
    penWidths.put(34, penHandWidth);
    penWidths.put(35, pencilWidth);
    penWidths.put(36, waterPenWidth);
    penWidths.put(37, waterPenWidth);
    penWidths.put(45, brushWidth);
    // Key 12 holds the eraser width; the eraser handlers, the cursor radius in draw() and
    // setEraserWidth all read or write this entry.
    penWidths.put(12, eraserWidth);
    eraserStrokePaint = new Paint();
    eraserStrokePaint.setStyle(Paint.Style.STROKE);
    eraserStrokePaint.setStrokeCap(Paint.Cap.ROUND);
    eraserStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    // CLEAR mode makes the cursor circle wipe the pixels of whatever canvas draw() is given,
    // rather than paint a colour.
    cursorPaint = new Paint();
    cursorPaint.setStyle(Paint.Style.FILL);
    cursorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    cursorPaint.setStrokeWidth(eraserWidth);
    // Prediction is optional: if the estimate classes are missing, NoClassDefFoundError is logged
    // and motionQueue stays null, so applyEstimate skips the prediction step.
    try {
      if (HwStrokeEstimate.isFeatureEnable()) {
        motionQueue = new HwMotionEventQueue();
      }
    } catch (NoClassDefFoundError e) {
      Logger2.error("PenDraw", e.getMessage());
    }
  }

  public static OFDView getView(PenDrawer drawer) {
    return drawer.ofdView;
  }

  /**
   * Returns the live list, not a copy, so callers see and cause later changes.
   */
  public static List getStrokes(PenDrawer drawer) {
    return drawer.strokes;
  }

  public boolean isSmoothing() {
    return smoothing;
  }

  public boolean isStylusActive() {
    return stylusActive;
  }

  /**
   * toolMode 7, the default, counts as both a write mode and an eraser mode; 3 is write only and 5
   * is eraser only.
   */
  public boolean isWriteToolMode() {
    return toolMode == 3
        || toolMode == 7;
  }

  public boolean isEraserToolMode() {
    return toolMode == 5
        || toolMode == 7;
  }

  public int getToolMode() {
    return toolMode;
  }

  /**
   * Passing NaN hides the cursor, because draw() skips the cursor when either coordinate is NaN.
   */
  public void endEraser() {
    updateOffset();
    setCursorPosition(Float.NaN, Float.NaN);
    if (eraserListener != null) {
      eraserListener.eraserUp();
    }
  }

  /**
   * View modes that are not write modes, other than 12, fall back to penMode. Any change from the
   * last resolved mode bumps strokeIdCounter, so strokes written after a mode switch get fresh
   * ids. It is called many times per sample, and repeated calls with the same mode change nothing.
   */
  public int resolveMode() {
    // 模式转变了，种子就要加1
    int mode = ofdView.getMode();
    if (!ofdView.isWriteMode(mode)) {
      // 非书写模式处理
      if (mode != 12) {
        mode = penMode;
      }
    }
    if (mode != lastMode) {
      strokeIdCounter++;
    }
    lastMode = mode;
    return mode;
  }

  public boolean isEraserEnabled() {
    return eraserEnabled;
  }

  public List<OneStroke> getStrokeList() {
    return strokes;
  }

  /**
   * Distinct pages are collected before the list is cleared so updatePenPath can refresh exactly
   * those pages; unlike clearAndNotify this neither notifies strokeChangeListener nor saves the
   * cache.
   */
  public void clearStrokes() {
    List<Integer> pages = new ArrayList<>();
    int pageIndex;
    for (int i = 0; i < strokes.size(); i++) {
      pageIndex = strokes.get(i).getPage();
      if (!pages.contains(pageIndex)) {
        pages.add(pageIndex);
      }
    }
    strokes.clear();
    ofdView.getRecoverManager().clear();
    updatePenPath(pages);
    if (writeListener != null) {
      writeListener.onWrite(false);
    }
    redrawer.redraw();
  }

  public boolean hasStrokes() {
    if (strokes == null) {
      return false;
    }
    if (strokes != null && strokes.size() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Writes are skipped when pen caching is off or the document has no path. The snapshot is copied
   * on the calling thread so the background thread saves a fixed list while strokes keeps
   * changing; each call starts its own thread.
   */
  public void saveCache() {
    if (!ofdView.isCachePen()) {
      return;
    }
    final String filePath = ofdView.getDocument().getFilePath();
    if (TextUtils.isEmpty(filePath)) {
      return;
    }
    final ArrayList<OneStroke> snapshot = new ArrayList<>(strokes);
    new Thread(new Runnable() {
      @Override
      public void run() {
        PenCacheFile.save(getView(PenDrawer.this).getContext(), filePath,
            snapshot);
      }
    }).start();
  }

  public int getDefaultMode() {
    return penMode;
  }

  /**
   * pendingStrokes holds strokes begun since the last onPenUp, so this removes the unfinished
   * gesture's strokes and their undo records and refreshes their pages; pages may repeat when
   * several pending strokes share a page.
   */
  public void commitPending() {
    if (pendingStrokes.size() > 0) {
      removeStrokes(pendingStrokes);
      List<Integer> pages = new ArrayList<>();
      for (int i = 0; i < pendingStrokes.size(); i++) {
        OneStroke oneStroke = pendingStrokes.get(i);
        ofdView.getRecoverManager().remove(oneStroke);
        pages.add(oneStroke.getPage());
      }
      pendingStrokes.clear();
      updatePenPath(pages);
    }
  }

  public boolean isDisabled() {
    return disabled;
  }

  public boolean isHovering() {
    return hovering;
  }

  /**
   * Any exception while cancelling or recycling is printed and not rethrown.
   */
  public void recycle() {
    try {
      if (renderTask != null) {
        renderTask.cancel(true);
      }
      RenderUtils.recycleBitmap(cacheBitmap);
      RenderUtils.recycleBitmap(pencilBitmap);
      RenderUtils.recycleBitmap(waterPenBitmap);
      RenderUtils.recycleBitmap(tintedPencil);
      RenderUtils.recycleBitmap(tintedWater);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 更新绘制偏移
   */
  public void updateOffset() {
    try {
      offsetX = -ofdView.getCurrentXOffset();
      offsetY = -ofdView.getCurrentYOffset();
    } catch (Exception e) {
    }
  }

  /**
   * Only drops queued render tasks; the task itself stays alive, unlike recycle, which cancels it.
   */
  public void stopRender() {
    if (renderTask != null) {
      renderTask.clearTasks();
    }
  }

  /**
   * Fingers are ignored unless the tool mode allows erasing. getAction is compared to plain
   * constants, so pointer-indexed multi-touch actions match no case.
   */
  public void onPenEvent(MotionEvent motionEvent) {
    // 避免误触
    if (motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER
        && !isEraserToolMode()) {
      return;
    }
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        onEraserDown(motionEvent);
        break;
      case MotionEvent.ACTION_MOVE:
        onEraserMove(motionEvent);
        break;
      case MotionEvent.ACTION_UP:
        endEraser();
        break;
    }
  }

  /**
   * Works on a copy so clamping does not move the caller's event.
   */
  public void onPenDown(MotionEvent motionEvent) {
    updateOffset();
    MotionEvent event = MotionEvent.obtain(motionEvent);
    if (touchListener != null) {
      touchListener.startWrite(event);
    }
    // 如果是宽度锁定 判断局的坐标是否超过了正文去 超过了就做修正
    if (!ofdView.isSwipeVertical()) {
      float x = event.getX() + offsetX;
      float y = event.getY() + offsetY;
      int cPage = ofdView.getCurrentPage();
      // Without a size for the page no stroke begins, and pageCanvas stays as it was.
      float[] pageWHF = (float[]) ofdView.getMapOptimalPagesWH().get(cPage);
      if (pageWHF == null) {
        return;
      }
      float pageLeft = ofdView.getHorizontalPageLeft(cPage)
          + ofdView.calculateGabW(cPage, true);
      float pageTop = ofdView.calculateGabW(cPage, false);
      float pageBottom = pageTop + ofdView.toCurrentScale(pageWHF[1]);
      float pageRight = pageLeft + ofdView.toCurrentScale(pageWHF[0]);
      float f = event.getX();
      float f1 = event.getY();
      if (x >= pageRight) {
        f = pageRight - offsetX;
      } else if (x <= pageLeft) {
        f = pageLeft - offsetX;
      }
      if (y <= pageTop) {
        f1 = pageTop - offsetY;
      } else if (y >= pageBottom) {
        f1 = pageBottom - offsetY;
      }
      event.setLocation(f, f1);
    }
    int toolType = event.getToolType(0);
    int action = event.getAction();
    float pressure = event.getPressure();
    // getRealXYPage returns page-unit x, y and the page index; index -1 means the point is on no
    // page.
    float[] coordInPage = ofdView
        .getRealXYPage(event.getX(), event.getY());
    if (coordInPage == null) {
      return;
    }
    currentPage = (int) coordInPage[2];
    if (currentPage == -1) {
      return;
    }
    beginStroke(coordInPage[0], coordInPage[1], toolType, action, pressure);
    // lastEvent keeps the unclamped event; processSample uses it as the earlier point when it
    // recomputes x along an edge.
    lastEvent = MotionEvent.obtain(motionEvent);
  }

  /**
   * A null event, as passed by internal paths such as the page-crossing split, Dot PEN_UP and
   * remote lift, skips the final sample and endWrite but still ends the stroke.
   */
  public void onPenUp(MotionEvent motionEvent) {
    updateOffset();
    try {
      if (motionEvent != null) {
        // The final sample is processed with updates false, which ends the sampler curve instead
        // of extending it.
        processSample(motionEvent, -1, false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The stroke was drawn into the part bitmap, so it is copied into the whole-page bitmap at the
    // part's relative bounds. Example: bounds (0.5, 0, 1, 0.5) on a 1000×1400 page bitmap give dst
    // (500, 0, 1000, 700).
    if (currentPage != -1) {
      PagePart pagePart = ofdView.getCacheManager().getPagePart(currentPage);
      PagePart rulePagePart = ofdView.getCacheManager().getWholePagePart(currentPage);
      if (pagePart != null && rulePagePart != null) {
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
          Bitmap ruleBitmap = rulePagePart.getContentBitmap();
          if (ruleBitmap != null && !ruleBitmap.isRecycled()) {
            OFDRectF areaPageF = pagePart.getPageRelativeBounds(); // 区域百分比
            int pageW = ruleBitmap.getWidth(); // 页面宽
            int pageH = ruleBitmap.getHeight(); // 页面高
            Canvas bitmapCanvas = new Canvas(ruleBitmap);
            // 复制
            Rect src = new Rect(0, 0, pageBitmap.getWidth(),
                pageBitmap.getHeight());
            // 粘贴到
            RectF dst = new RectF(areaPageF.left * pageW,
                areaPageF.top * pageH, areaPageF.right * pageW,
                areaPageF.bottom * pageH);
            bitmapCanvas.drawBitmap(pageBitmap, src, dst, null);
          }
        }
      }
    }
    // Cleared here so a later commitPending no longer removes the strokes of this finished
    // gesture.
    pendingStrokes.clear();
    if (touchListener != null && motionEvent != null) {
      touchListener.endWrite(motionEvent);
    }
    if (penWriteListener != null) {
      penWriteListener.penWriteUp();
    }
    // Marks the last stroke finished and, through setStrokes, tells writeListener and requests a
    // redraw.
    if (strokes.size() > 0) {
      strokes.get(strokes.size() - 1).setEnd(true);
      setStrokes(strokes);
    }
    if (motionQueue != null) {
      motionQueue.clear();
    }
    // Resetting this state makes the next move event start a new stroke through onPenDown, since
    // processSample and appendPoint need currentCircle and pageCanvas.
    currentCircle = null;
    pageCanvas = null;
    lastEvent = null;
    interpolatedCircles.clear();
    currentPath = null;
    redrawer.redraw();
  }

  /**
   * Erases a square the size of the eraser width around the touch in view pixels; eraseInRect
   * converts it to page units.
   */
  public void onEraserDown(MotionEvent motionEvent) {
    updateOffset();
    // 设置橡皮的半径
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    float eraserWidth = getPenWidth(12);
    float radius = eraserWidth / 2;
    RectF area = new RectF(x - radius, y - radius, x + radius, y + radius);
    float[] coordInPage = ofdView
        .getRealXYPage(x, y);
    if (coordInPage == null) {
      return;
    }
    currentPage = (int) coordInPage[2];
    if (currentPage == -1) {
      return;
    }
    eraseInRect(currentPage, area);
    // currentCircle is kept in view coordinates here and is what onEraserMove requires before it
    // does anything.
    currentCircle = new Circle();
    currentCircle.setValue(currentPage, motionEvent.getX(),
        motionEvent.getY(), radius);
    setCursorPosition(x, y);
    if (eraserListener != null) {
      // Listeners get page units: the radius is divided by the page ratio, so a 30 px width at
      // ratio 2 gives radius 15 px, or 7.5 page units.
      float ratio = ofdView.getPageRadio(currentPage);
      Circle circle = new Circle();
      circle.setValue((int) coordInPage[2], coordInPage[0], coordInPage[1],
          radius / ratio);
      eraserListener.eraserDown(circle);
    }
  }

  /**
   * Needs a prior onEraserDown, which sets currentCircle; otherwise moves are ignored.
   */
  public void onEraserMove(MotionEvent motionEvent) {
    updateOffset();
    if (currentCircle == null) {
      return;
    }

    float f = motionEvent.getX();
    float f1 = motionEvent.getY();
    float x = f + offsetX;
    float y = f1 + offsetY;
    float[] pageWHF = (float[]) ofdView.getMapOptimalPagesWH().get(currentPage);
    if (pageWHF == null) {
      return;
    }
    float pageLeft;
    float pageTop;
    float pageTop2;
    float pageRight;
    // Same page-bounds clamping as processSample, for both layouts, so the eraser never leaves the
    // page it started on.
    if (ofdView.isSwipeVertical()) {
      pageTop = ofdView.getVerticalPageTop(currentPage);
      pageTop2 = pageTop + ofdView.toCurrentScale(pageWHF[1]);
      pageLeft = ofdView.calculateGabW(currentPage, true);
      pageRight = pageLeft + ofdView.toCurrentScale(pageWHF[0]);
    } else {
      pageLeft = ofdView.getHorizontalPageLeft(currentPage)
          + ofdView.calculateGabW(currentPage, true);
      pageTop = ofdView.calculateGabW(currentPage, false);
      pageTop2 = pageTop + ofdView.toCurrentScale(pageWHF[1]);
      pageRight = pageLeft + ofdView.toCurrentScale(pageWHF[0]);
    }
    if (x >= pageRight) {
      f = pageRight - offsetX;
    } else if (x <= pageLeft) {
      f = pageLeft - offsetX;
    }
    if (y <= pageTop) {
      f1 = pageTop - offsetY;
    } else if (y >= pageTop2) {
      f1 = pageTop2 - offsetY;
    }
    motionEvent.setLocation(f, f1);
    // 判断一下 如果在所点击的页码上 才继续
    float[] coordInPage = ofdView
        .getRealXYPage(motionEvent.getX(), motionEvent.getY());
    // Leaving the page ends the eraser and sets pendingRedown; the next move that lands on the
    // original page again restarts it through onEraserDown instead of erasing.
    if (coordInPage == null || currentPage == -1
        || currentPage != (int) coordInPage[2]) {
      pendingRedown = true;
      endEraser();
      return;
    }
    if (pendingRedown) {
      onEraserDown(motionEvent);
      pendingRedown = false;
      return;
    }
    float eraserWidth = getPenWidth(12);
    RectF before = currentCircle.getRectF();
    float radius = eraserWidth / 2;
    RectF area = new RectF(f - radius, f1 - radius, f + radius,
        f1 + radius);
    // The union with the previous circle's box also covers the gap between two samples. Example:
    // previous centre (100,100), now (160,100), radius 15 give (85,85,175,115).
    area.union(before);
    // The page is recomputed from the clamped position so eraseInRect tests strokes of the page
    // actually under the eraser.
    currentPage = getPageIndexAt(f, f1);
    eraseInRect(currentPage, area);
    currentCircle.setValue(currentPage, motionEvent.getX(),
        motionEvent.getY(), radius);
    setCursorPosition(f, f1);
    if (eraserListener != null) {
      float ratio = ofdView.getPageRadio(currentPage);
      Circle circle = new Circle();
      circle.setValue((int) coordInPage[2], coordInPage[0], coordInPage[1],
          radius / ratio);
      eraserListener.eraserMove(circle);
    }
  }

  /**
   * Only the first call creates and starts the rendering task; later calls return until the task
   * is gone.
   */
  public void startRender(ExecutorService executor) {
    if (renderTask != null) {
      return;
    }
    renderTask = new PenRenderingTask(ofdView, pencilBitmap, waterPenBitmap,
        brushBitmap, brushFirstBitmap);
    renderTask.executeOnExecutor(executor);
  }

  /**
   * A down event during scaling or scrolling stops scrolling first, so the gesture writes instead
   * of moving the page.
   */
  public void handleTouch(MotionEvent event) {
    if (ofdView.isScaleing() || ofdView.isScrolling()) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        ofdView.stopScrolling();
      }
    }
    // Created lazily and fed every event so createCircle can read speed; it is recycled and nulled
    // on ACTION_UP.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    int toolType = event.getToolType(0);
    // A stylus passes if the tool mode allows writing or the stylus is active; a finger passes
    // only in an eraser-capable tool mode.
    if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
      if (!isWriteToolMode() && !isStylusActive()) {
        return;
      }
    }
    if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
      if (!isEraserToolMode()) {
        return;
      }
    }
    if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
      ofdView.setSoftPen(true);
    } else {
      ofdView.setSoftPen(false);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // 如果点击时候 在其他空白的位置则取消批注的选取
        if (ofdView.isDismissWriteOutSideOperate()) {
          ofdView.disappearAnnotationOperation();
        }
        onPenDown(event);
        break;
      case MotionEvent.ACTION_MOVE:
        // touched true lets onHistoryMove feed every batched historical sample.
        onHistoryMove(event, true);
        break;
      case MotionEvent.ACTION_UP:
        onPenUp(event);
        saveCache();
        velocityTracker.recycle();
        velocityTracker = null;
        break;
      // Dropping currentCircle on a second pointer makes processSample start a fresh stroke
      // through onPenDown at the next move.
      case MotionEvent.ACTION_POINTER_DOWN:
        currentCircle = null;
        break;
      case MotionEvent.ACTION_POINTER_UP:
        currentCircle = null;
        break;
    }
  }

  public void setHovering(boolean hovering) {
    this.hovering = hovering;
  }

  /**
   * Adds the offsets to turn view coordinates into document coordinates before asking the view for
   * a page.
   */
  private int getPageIndexAt(float x, float y) {
    return ofdView.getXYPage(x + offsetX, y + offsetY, false);
  }

  /**
   * Every add or remove also writes the cache.
   */
  private void notifyStrokeChange(boolean written) {
    if (strokeChangeListener != null) {
      strokeChangeListener.onChange(written);
    }
    saveCache();
  }

  /**
   * Requests are silently dropped until startRender has created the task.
   */
  public void renderFrame(int pageIndex, float offsetXInPage, float offsetYInPage,
      OFDRectF clipF, OFDRectF unClipF, boolean lazyDecode, long priority,
      boolean backupPage) {
    if (renderTask != null) {
      renderTask.addTask(pageIndex, offsetXInPage, offsetYInPage, clipF, unClipF,
          lazyDecode, priority, backupPage);
    }
  }

  /**
   * Strokes are grouped by page in order of first appearance, then pages are handled last to
   * first. Example: strokes on pages 3, 1, 3 give {3:[a,c], 1:[b]}, so page 1 is built before page
   * 3. Modes 34 and 37 become Path annotations; every other mode goes to the Stamp builder.
   */
  public List<OFDAnnotation> buildAnnotations(boolean noti) {
    synchronized (lock) {
      Map<Integer, List<OneStroke>> map = new LinkedHashMap<>(); // 找到所有有画笔的页码
      int pageIndex;
      for (int i = 0; i < strokes.size(); i++) {
        OneStroke stroke = strokes.get(i);
        pageIndex = stroke.getPage();
        if (map.containsKey(pageIndex)) {
          map.get(pageIndex).add(stroke);
        } else {
          List<OneStroke> list = new ArrayList<>();
          list.add(stroke);
          map.put(pageIndex, list);
        }
      }
      List<OFDAnnotation> annotationList = new ArrayList<>();
      List<Integer> updatePages = new ArrayList<>();
      ListIterator<Map.Entry<Integer, List<OneStroke>>> iterator = new ArrayList<>(
          map.entrySet()).listIterator(map.size());
      while (iterator.hasPrevious()) {
        int page = iterator.previous().getKey();
        List<OneStroke> strokes = map.get(page);
        List<OneStroke> strokesPencil = new ArrayList<>();
        List<OneStroke> strokesStamp = new ArrayList<>();
        for (int i = 0; i < strokes.size(); i++) {
          OneStroke oneStroke = strokes.get(i);
          if (oneStroke.getPenMode() == 34
              || oneStroke
              .getPenMode() == 37) {
            strokesPencil.add(oneStroke);
          } else {
            strokesStamp.add(oneStroke);
          }
        }
        List<OFDAnnotation> annotations = new ArrayList<>();
        if (strokesPencil.size() > 0) {
          annotations.addAll(buildPencilAnnotations(page, strokesPencil));
        }
        if (strokesStamp.size() > 0) {
          annotations.addAll(buildStampAnnotations(page, strokesStamp));
        }
        for (int i = 0; i < annotations.size(); i++) {
          if (!updatePages.contains(annotations.get(i).getPage())) {
            updatePages.add(annotations.get(i).getPage());
          }
        }
        annotationList.addAll(annotations);
      }
      // noti controls only whether the view refreshes annotation bounds for the pages that
      // received annotations.
      if (updatePages.size() != 0 && noti) {
        ofdView.updateMultiBoundary(updatePages, 1);
      }
      // With deleteCache true the strokes and undo history are cleared without refreshing pen
      // paths, so only the returned annotations keep the ink.
      clearAndNotify(true);
      ofdView.getRecoverManager().clear();
      return annotationList;
    }
  }

  public void setSmoothing(boolean enabled) {
    smoothing = enabled;
  }

  /**
   * Returns true when the event was consumed. During a load error every event is swallowed, while
   * a down on an annotation control point returns false so the view can handle it.
   */
  public boolean onTouch(MotionEvent motionEvent) {
    if (ofdView.isLoadError()) {
      return true;
    }
    MotionEvent event = MotionEvent.obtain(motionEvent);
    // 如果是 批注操作点击 则将手写批注事件停止
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (ofdView.getOperateUIMode() == 2) {
        if (ofdView.clickOperatePoint(motionEvent, false)) {
          return false;
        }
      }
      if (ofdView.judgeAnnotationOperationPoint(motionEvent)) {
        return false; // 直接放过 让他去执行这个事件
      }
    }
    RectF rect = ofdView.getContentRect();
    // The copy is moved into content-rect coordinates; all later handlers work relative to the
    // content area.
    event.offsetLocation(-rect.left, -rect.top);
    int toolType = event.getToolType(0);
    // 笔
    if (!isDisabled() && !isStylusActive() && isWriteToolMode()
        && toolType == 2) {
      if (resolveMode() == 12) {
        ofdView.eraserMotionEvent(event);
      } else {
        handleTouch(event);
      }
      return true;
    } else if (!ofdView.isReadOnlyMode() && isEraserEnabled()
        && toolType == 4) {
      ofdView.eraserMotionEvent(event);
      return true;
    }
    return false;
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  public void setToolMode(int toolMode) {
    this.toolMode = toolMode;
  }

  public void setStylusActive(boolean stylusActive) {
    this.stylusActive = stylusActive;
  }

  /**
   * pageX and pageY are page units. The previous stroke is marked finished, the first dot is
   * stamped, and the new stroke is recorded in strokes, pendingStrokes and the undo history.
   * currentCircle and previousCircle are seeded for appendPoint.
   */
  public void beginStroke(float pageX, float pageY, int toolType,
      int action, float pressure) {
    sampler = null;
    if (strokes.size() > 0) {
      strokes.get(strokes.size() - 1).setEnd(true);
      setStrokes(strokes);
    }
    float f0 = ofdView.getPageRadio(currentPage);
    Circle circle = new Circle();
    circle.x = pageX;
    circle.y = pageY;
    circle.page = currentPage;
    float[] pageWH = (float[]) ofdView.getMapOptimalPagesWH().get(currentPage);
    // These early returns happen before pageCanvas is set, so no stroke is created and later
    // samples try to start one again.
    if (pageWH == null) {
      return;
    }
    PagePart pagePart = ofdView.getCacheManager().getPagePart(currentPage);
    if (pagePart == null) {
      return;
    }
    pageBitmap = pagePart.getContentBitmap(); // 用于绘制画笔
    if (pageBitmap == null || pageBitmap.isRecycled()) {
      return;
    }
    // scaledWidth uses the plain page ratio; f0 is then multiplied by the definition to become
    // bitmap pixels per page unit, and f1 divides that by zoom for the velocity scale.
    float scaledWidth = getScaledWidth(f0);
    f0 *= ofdView.getDefinition();
    float f1 = f0 / ofdView.getZoom();
    // Mode 45 takes a fixed first radius of a third of the scaled width instead of the
    // pressure-based circle.
    if (resolveMode() == 45) {
      circle.r = scaledWidth / 3;
    } else {
      createCircle(circle, toolType, action, pressure, scaledWidth, f1);
    }
    pageCanvas = new Canvas(pageBitmap);
    // Each new stroke gets a distinct id, also passed to penWriteListener.
    strokeIdCounter++;
    OneStroke oneStroke = new OneStroke();
    oneStroke.setId(strokeIdCounter);
    oneStroke.setPage(currentPage);
    oneStroke.setPenColor(getPenColor2(resolveMode()));
    // 在内容盒内
    if (ofdView.isContentBox()) {
      PageWH pageWH1 = (PageWH) ofdView.getPageInfoMap().get(currentPage);
      if (pageWH1 != null) {
        pageCanvas.translate(-pageWH1.getContentBox().left * f0,
            -pageWH1.getContentBox().top * f0);
      }
    }
    // Shifts the canvas by the part's offset within the full page. Example: bitmap width 500
    // covering width 0.5 starting at left 0.5 gives a 1000 px page and xy 500, so page pixel 600
    // lands at bitmap x 100.
    OFDRectF pageRatioF = pagePart.getPageRelativeBounds();
    float xy = pageBitmap.getWidth() / pageRatioF.width() * pageRatioF.left;
    float xy2 = pageBitmap.getHeight() / pageRatioF.height()
        * pageRatioF.top;
    pageCanvas.translate(-xy, -xy2);
    drawStamp(circle, null, f0);
    if (penWriteListener != null) {
      penWriteListener.penWriteDown(strokeIdCounter, circle);
    }
    oneStroke.getCircles().add(circle);
    oneStroke.getOldCircles().add(circle);
    oneStroke.setPenMode(resolveMode());
    addStroke(oneStroke);
    pendingStrokes.add(oneStroke);
    ofdView.getRecoverManager().record(oneStroke, 1);
    setStrokes(strokes);
    currentCircle = new Circle();
    currentCircle.setValue(circle.page, circle.x, circle.y, circle.r);
    // Mode 36 predicts with interpolated stamps in applyEstimate, so it needs no overlay path.
    if (resolveMode() != 36) {
      currentPath = new Path();
    }
    previousCircle = new Circle();
    previousCircle.setValue(circle);
  }

  /**
   * Modes without an entry have width 0.
   */
  public float getPenWidth(int penMode) {
    Float value = penWidths.get(penMode);
    return value == null ? 0F : value;
  }

  /**
   * Ignored while disabled; updates both the cursor paint and the width used by the eraser
   * handlers.
   */
  public void setEraserWidth(float width) {
    if (isDisabled()) {
      return;
    }
    cursorPaint.setStrokeWidth(width);
    penWidths.put(12, width);
    redrawer.redraw();
  }

  /**
   * With deleteCache true, strokeChangeListener is skipped when the view syncs to a PC client, and
   * pen paths are never refreshed; with false both always happen.
   */
  public void clearAndNotify(boolean deleteCache) {
    List<Integer> pages = new ArrayList<>();
    int pageIndex;
    for (int i = 0; i < strokes.size(); i++) {
      pageIndex = strokes.get(i).getPage();
      if (!pages.contains(pageIndex)) {
        pages.add(pageIndex);
      }
    }
    strokes.clear();
    ofdView.getRecoverManager().clear();
    if (!deleteCache || !ofdView.isSyncPcClient()) {
      notifyStrokeChange(false);
    }
    if (!deleteCache) {
      updatePenPath(pages);
    }
    if (writeListener != null) {
      writeListener.onWrite(false);
    }
    redrawer.redraw();
  }

  /**
   * Real positions get the content-rect offset because draw() has already undone its content
   * translation when it draws the cursor.
   */
  public void setCursorPosition(float x, float y) {
    if (!Float.isNaN(x) && !Float.isNaN(y)) {
      x += ofdView.getContentRect().left;
      y += ofdView.getContentRect().top;
    }
    cursorX = x;
    cursorY = y;
    redrawer.redraw();
  }

  /**
   * Maps a device force level onto bucketed widths divided by baseScale; negative levels and
   * levels above 150 both get 130. Example: force 75 gives 100 / 200 = 0.5.
   */
  private float computeWidthLevel(int forceLevel) {
    float width = 60;
    if (forceLevel >= 0 && forceLevel <= 20) {
      width = 40;
    } else if (forceLevel > 20 && forceLevel <= 40) {
      width = 60;
    } else if (forceLevel > 40 && forceLevel <= 60) {
      width = 80;
    } else if (forceLevel > 60 && forceLevel <= 90) {
      width = 100;
    } else if (forceLevel > 90 && forceLevel <= 150) {
      width = 110;
    } else {
      width = 130;
    }
    return width / baseScale;
  }

  public void setEraserEnabled(boolean enabled) {
    eraserEnabled = enabled;
  }

  /**
   * The strokes are normalized first, and AnnotationSupport fills ofdRectF with the boundary while
   * building the path units. The annotation is returned and reported to the pen-annotation
   * listener only when the view assigns an id above 0.
   */
  private List<OFDAnnotation> buildPencilAnnotations(int pageIndex, List<OneStroke> list) {
    List<OFDAnnotation> annotationList = new ArrayList<>();
    if (list == null) {
      return annotationList;
    }
    RenderUtils.normalizeStrokes(list);
    OFDRectF ofdRectF = new OFDRectF();
    ArrayList<GraphicUnit> graphicUnitList = AnnotationSupport.buildPathUnits(list, ofdRectF);
    if (graphicUnitList == null) {
      return annotationList;
    }
    OFDAnnotation annotation = new OFDAnnotation();
    annotation.setType("Path");
    annotation.setSubtype("Pencil");
    annotation.setBoundary(ofdRectF);
    annotation.setPage(pageIndex);
    SimpleDateFormat dateformat = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss");
    annotation.setLastModDate(dateformat.format(new Date(System.currentTimeMillis())));
    annotation.setAppearance(graphicUnitList);
    long id = ofdView.addAnnotation(pageIndex, annotation, false);
    annotation.setId(id);
    Logger2.debug(TAG, "savePageAnnotation: " + id);
    if (id > 0) {
      if (ofdView.getOnPenAnnotationChangeListener() != null) {
        ofdView.getOnPenAnnotationChangeListener()
            .addPenAnnot(list, annotation);
      }
      annotationList.add(annotation);
    }
    return annotationList;
  }

  public void updatePenPath(List<Integer> pages) {
    ofdView.updatePenPath(pages);
  }

  /**
   * Ignored while disabled; for deviceType 1 any requested mode becomes 34.
   */
  public void setPenMode(int mode) {
    if (isDisabled()) {
      return;
    }
    penMode = mode;
    if (deviceType == 1) {
      penMode = 34;
    }
  }

  /**
   * When set, appendPoint drops nearly identical samples just as it does while hovering.
   */
  public void setFollowSmooth(boolean inHoverMode) {
    forceSmooth = inHoverMode;
  }

  public void addStrokes(List<OneStroke> oneStrokes) {
    strokes.addAll(oneStrokes);
    notifyStrokeChange(false);
  }

  /**
   * Modes with no colour set, such as 12, come back blue.
   */
  public int getPenColor2(int mode) {
    if (deviceType == 1) {
      return Color.BLACK;
    } else {
      Integer color = penColors.get(mode);
      return color == null ? Color.BLUE : color;
    }
  }

  public void removeStrokes(List<OneStroke> removed) {
    strokes.removeAll(removed);
    notifyStrokeChange(false);
  }

  /**
   * With a stylus, smoothing on, more than one historical sample, a mode other than 45 and touched
   * true, each historical sample is fed in order; the event's current position is not fed then.
   * Every other case feeds only the current position.
   */
  public void onHistoryMove(MotionEvent event, boolean touched) {
    updateOffset();
    int history = event.getHistorySize();
    if (history < 0) {
      return;
    }
    if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
      if (isSmoothing()) {
        if (history > 1 && resolveMode() != 45) {
          if (touched) {
            for (int i = 0; i < history; i++) {
              processSample(event, i, true);
            }
          } else {
            processSample(event, -1, true);
          }
        } else {
          processSample(event, -1, true);
        }
      } else {
        processSample(event, -1, true);
      }
    } else {
      processSample(event, -1, true);
    }
    if (sampler == null) {
      return;
    }
    // 更新坐标系
    Circle base = sampler.getEnd();
    Circle target;
    if (base != null) {
      target = new Circle();
      float xPage = base.x;
      float yPage = base.y;
      if (ofdView.isContentBox()) {
        // 在内容框内需要先减偏移
        PageWH pageWH = (PageWH) ofdView.getPageInfoMap().get(currentPage);
        if (pageWH != null) {
          xPage = xPage - pageWH.getContentBox().left;
          yPage = yPage - pageWH.getContentBox().top;
        }
      }
      float[] viewXY = ofdView.getZoomXYPage(base.page, xPage, yPage);
      if (viewXY == null) {
        return;
      }
      target.page = base.page;
      RectF rect = ofdView.getContentRect();
      // The vertical layout adds the page's horizontal gap to x; the horizontal layout does not.
      if (ofdView.isSwipeVertical()) {
        target.x = viewXY[0] + ofdView.getCurrentXOffset() + rect.left
            + ofdView.calculateGabW(target.page, true);
      } else {
        target.x = viewXY[0] + ofdView.getCurrentXOffset() + rect.left;
      }
      target.y = viewXY[1] + ofdView.getCurrentYOffset() + rect.top;
      // The radius goes back from page units to view pixels by multiplying by the page ratio.
      target.r = base.r * ofdView.getPageRadio(currentPage);
      applyEstimate(target, event);
      redrawer.redraw();
    }
  }

  /**
   * historyIndex -1 reads the event's current position; updates false marks a final sample that
   * ends the sampler instead of extending it.
   */
  public void processSample(MotionEvent motionEvent, int historyIndex,
      boolean updates) {
    float x, y, pressure;
    if (historyIndex == -1) {
      x = motionEvent.getX();
      y = motionEvent.getY();
      pressure = motionEvent.getPressure();
    } else {
      x = motionEvent.getHistoricalX(historyIndex);
      y = motionEvent.getHistoricalY(historyIndex);
      pressure = motionEvent.getHistoricalPressure(historyIndex);
    }
    int toolType = motionEvent.getToolType(0);
    int action = motionEvent.getAction();
    // This branch runs only while a stroke is open on an intact page bitmap.
    if (currentCircle != null && pageCanvas != null && pageBitmap != null
        && !pageBitmap.isRecycled()) {
      float tempX = x + offsetX; // 临时加一个偏移
      float tempY = y + offsetY;
      float[] pageWHF = (float[]) ofdView.getMapOptimalPagesWH().get(currentPage);
      if (pageWHF == null) {
        return;
      }
      float pageLeft, pageTop;
      float pageBottom;
      float pageRight;
      if (ofdView.isSwipeVertical()) {
        pageTop = ofdView.getVerticalPageTop(currentPage);
        pageBottom = pageTop + ofdView.toCurrentScale(pageWHF[1]);
        pageLeft = ofdView.calculateGabW(currentPage, true);
        pageRight = pageLeft + ofdView.toCurrentScale(pageWHF[0]);
      } else {
        pageLeft = ofdView.getHorizontalPageLeft(currentPage)
            + ofdView.calculateGabW(currentPage, true);
        pageTop = ofdView.calculateGabW(currentPage, false);
        pageBottom = pageTop + ofdView.toCurrentScale(pageWHF[1]);
        pageRight = pageLeft + ofdView.toCurrentScale(pageWHF[0]);
      }
      // 画笔裁切区域的坐标系 将页面范围缩小到裁切区域内
      if (ofdView.getParent() != null
          && ofdView.getParent() instanceof ParentLayout) {
        RectF rectF = ((ParentLayout) ofdView.getParent()).selectedRect;
        if (rectF != null) {
          RectF copy = new RectF(rectF);
          copy.offset(offsetX, offsetY);
          RectF inter = RenderUtils.intersection(copy,
              new RectF(pageLeft, pageTop, pageRight, pageBottom));
          if (inter != null) {
            pageLeft = inter.left;
            pageTop = inter.top;
            pageRight = inter.right;
            pageBottom = inter.bottom;
          }
        }
      }
      boolean judgeMove = false;
      float actualPx = x;
      float actualPy = y;
      String direction = null;
      int mode = resolveMode();
      float viewDpi = ofdView.getZoom();
      if (!ofdView.isPenWidthFollow()) {
        viewDpi = 1;
      }
      // realAlwaysWidth is the full pen width in pixels, and samples within half of it of a page
      // edge are pulled inward. Example: width 10, zoom 2, definition 1.5 give 30, so the limit
      // sits 15 px inside each edge.
      float width = ofdView.getPaintWidth(mode);
      float realAlwaysWidth = width * viewDpi * ofdView.getDefinition();
      // 靠近页面边缘时把坐标收回到页面内
      if (tempX >= pageRight - realAlwaysWidth / 2) {
        direction = "L";
        actualPx = pageRight - realAlwaysWidth / 2 - this.offsetX;
      } else if (tempX <= pageLeft + realAlwaysWidth / 2) {
        direction = "R";
        actualPx = pageLeft + realAlwaysWidth / 2 - this.offsetX;
      }
      if (tempY <= pageTop + realAlwaysWidth / 2) {
        direction = "B";
        actualPy = pageTop + realAlwaysWidth / 2 - this.offsetY;
      } else if (tempY >= pageBottom - realAlwaysWidth / 2) {
        direction = "T";
        actualPy = pageBottom - realAlwaysWidth / 2 - this.offsetY;
      }
      MotionEvent event = MotionEvent.obtain(motionEvent);
      if (!TextUtils.isEmpty(direction)) {
        judgeMove = true;
        // For a top or bottom clamp, x is recomputed on the line from the last event to this
        // sample at the clamped y, so the stroke keeps its slope along the edge.
        if (lastEvent != null) {
          // 如果是垂直的 就根据水平左右的移动方向来获取下一次在点击坐标
          if (direction.equalsIgnoreCase("B") || direction
              .equalsIgnoreCase("T")) {
            PointF pointF = RenderUtils
                .pointAtY(lastEvent.getX(), lastEvent.getY(), x, y,
                    actualPy);
            actualPx = pointF.x;
          }
          event.setLocation(actualPx, actualPy);
        }
      }
      float[] coordInPage = ofdView.getRealXYPage(actualPx, actualPy);
      // If the point cannot be mapped to a page the stroke is ended rather than left open.
      if (pageCanvas == null || coordInPage == null) {
        onPenUp(null);
        return;
      }
      appendPoint(coordInPage[0], coordInPage[1], toolType, action,
          pressure, updates);
      // In the vertical layout, a clamped sample whose raw position lies on another valid page
      // splits the stroke: the current one ends and a new one starts past the divider plus one pen
      // width, and the same event is replayed with touched false.
      if (ofdView.isSwipeVertical() && judgeMove && lastEvent != null) {
        MotionEvent reCopy = MotionEvent.obtain(lastEvent);
        // 获取下一次点击坐标 判断当前页码与上一个页码是不是一致的 如果不一致 需要另起一段
        float[] tempCoordInPage = ofdView.getRealXYPage(x, y);
        if (tempCoordInPage == null) {
          return;
        }
        int nextPageIndex = (int) tempCoordInPage[2];
        if (nextPageIndex != -1 && nextPageIndex != currentPage
            && nextPageIndex >= 0
            && nextPageIndex < ofdView.getPageCount()) {
          // 判断是否 跳转结束 同时另起一笔
          if (direction.equalsIgnoreCase("T")) {
            onPenUp(null);
            // 另起一笔
            MotionEvent tempEvent = MotionEvent.obtain(event);
            actualPy = event.getY() + ofdView.getDivider() + realAlwaysWidth;
            PointF pointF = RenderUtils
                .pointAtY(reCopy.getX(), reCopy.getY(), x, y, actualPy);
            tempEvent.setLocation(pointF.x, actualPy);
            onPenDown(tempEvent);
            onHistoryMove(motionEvent, false);
          } else if (direction.equalsIgnoreCase("B")) {
            onPenUp(null);
            // 另起一笔
            MotionEvent tempEvent = MotionEvent.obtain(event);
            actualPy = event.getY() - ofdView.getDivider() - realAlwaysWidth;
            PointF pointF = RenderUtils
                .pointAtY(reCopy.getX(), reCopy.getY(), x, y, actualPy);
            tempEvent.setLocation(pointF.x, actualPy);
            onPenDown(tempEvent);
            onHistoryMove(motionEvent, false);
          }
          return;
        }
        return;
      }
      // Vertical-layout clamped samples return above, so only these paths update lastEvent.
      lastEvent = MotionEvent.obtain(motionEvent);
    } else {
      // With no open stroke, a move sample that lies on a page starts one; a final sample is
      // dropped.
      if (!updates) {
        return;
      }
      float[] coordInPage = ofdView.getRealXYPage(x, y);
      if (coordInPage == null) {
        return;
      }
      currentPage = (int) coordInPage[2];
      if (currentPage == -1) {
        return;
      }
      onPenDown(motionEvent);
    }
  }

  /**
   * px and py are page units; mergeSample true extends the sampler curve, false closes it.
   */
  public void appendPoint(float px, float py, int toolType, int action,
      float pressure, boolean mergeSample) {
    float f0 = ofdView.getPageRadio(currentPage);
    Circle circle = new Circle();
    circle.x = px;
    circle.y = py;
    circle.page = currentPage;
    // While hovering or when forced, samples less than 0.1 page unit from the last point are
    // skipped when merging.
    if (forceSmooth || isHovering()) {
      // 用于hover模式减少细小的距离 听写效果
      if (currentCircle != null) {
        float dx = circle.x - currentCircle.x;
        float dy = circle.y - currentCircle.y;
        double dis = Math.sqrt(Math.abs(dx * dx + dy * dy));
        if (dis < 0.1f && mergeSample) {
          return;
        }
      }
    }
    // 根据笔宽和倍率 然后计算实际的笔宽
    float scaledWidth = getScaledWidth(f0);
    // A missing page part or page size aborts before any drawing or recording.
    if (ofdView.getCacheManager().getPagePart(currentPage) == null) {
      return;
    }
    if (ofdView.getMapOptimalPagesWH().get(currentPage) == null) {
      return;
    }
    f0 = f0 * ofdView.getDefinition();
    float f1 = f0 / ofdView.getZoom();
    // 创建圆点
    createCircle(circle, toolType, action, pressure,
        scaledWidth, f1);
    double interval = 0;
    if (mergeSample) {
      // The first merged sample begins the curve from currentCircle; a closing sample with no
      // curve returns.
      if (sampler == null) {
        sampler = new StrokeCurve();
        sampler.begin(currentCircle, circle);
      } else {
        sampler.addPoint(circle);
      }
    } else {
      if (sampler == null) {
        return;
      }
      sampler.end();
    }
    if (resolveMode() == 7
        || resolveMode() == 34
        || resolveMode() == 35
        || resolveMode() == 36
        || resolveMode() == 45) {
      // precision is the spacing of stamps along the curve in page units, starting at 1 / f1 and
      // capped by the stamp size. Example: f1 2 gives 0.5; a first-point radius of 0.2 in mode 34
      // lowers it to 0.4.
      float precision = 1f / f1;
      if (resolveMode() == 7
          || resolveMode() == 34) {
        float tempPrecision = sampler.getPoint(0).r * 2f;
        if (tempPrecision < precision) {
          precision = tempPrecision;
        }
      } else if (resolveMode() == 35) {
        Circle circ = sampler.getPoint(0);
        float tempPrecision = circ.r * 2f;
        if (tempPrecision < precision) {
          precision = tempPrecision;
        }
      } else if (resolveMode() == 36) {
        Circle curC = sampler.getPoint(1);
        float tempPrecision = curC.r / 10f;
        if (!(tempPrecision < precision)) {
          precision = tempPrecision;
        }
      } else if (resolveMode() == 45) {
        Circle curC = sampler.getPoint(1);
        float tempPrecision = curC.r * 2f;
        if (tempPrecision < precision) {
          precision = tempPrecision;
        }
      }
      double ret = sampler.getLength();
      double f = 0.0;
      Circle cir = new Circle();
      cir.setValue(currentPage, circle.x, circle.y, circle.r);
      if (penWriteListener != null) {
        penWriteListener.penWriteMove(cir);
      }
      if (strokes.size() == 0) {
        return;
      }
      // The raw sample is stored in oldCircles, while the stamps below go into circles.
      strokes.get(strokes.size() - 1).getOldCircles().add(cir);
      // Walks the curve from 0 up to just below its length, stamping each point with
      // previousCircle so drawStamp can fill gaps; the point at the full length is not stamped
      // here.
      while (f < ret) {
        interval = f / ret;
        Circle point = sampler.getPoint((float) interval);
        Circle circ = new Circle();
        circ.setValue(currentPage, point.x, point.y, point.r);
        drawStamp(circ, previousCircle, f0);
        strokes.get(strokes.size() - 1).getCircles().add(circ);
        if (previousCircle == null) {
          previousCircle = new Circle();
        }
        previousCircle.setValue(circ);
        f += precision;
      }
    } else if (resolveMode() == 37) {
      Circle cir = new Circle();
      cir.setValue(currentPage, circle.x, circle.y, circle.r);
      if (strokes.size() == 0) {
        return;
      }
      strokes.get(strokes.size() - 1).getCircles().add(cir);
      Circle cir2 = new Circle();
      cir2.setValue(currentPage, circle.x, circle.y, circle.r);
      strokes.get(strokes.size() - 1).getOldCircles().add(cir2);
      drawStamp(null, null, f0);
    }
    setStrokes(strokes);
    // The raw sample becomes currentCircle, the start of the next curve and the hover filter's
    // reference.
    currentCircle.setValue(circle.page, circle.x, circle.y, circle.r);
  }

  /**
   * Coordinates combine the integer and fractional parts of the dot, and force becomes a width
   * level via computeWidthLevel; type strings other than the three handled are ignored.
   */
  public void onDot(Dot dot) {
    float penX = RenderUtils.toCoordinate(dot.x, dot.fx);
    float penY = RenderUtils.toCoordinate(dot.y, dot.fy);
    float penForce = computeWidthLevel(dot.force);
    String typeStr = dot.getTypeStr();
    switch (typeStr) {
      case "PEN_DOWN":
        // 跳到其他页面
        currentPage = dot.PageID;
        if (ofdView.getCurrentPage() != currentPage) {
          ofdView.jumpTo(currentPage, false);
        }
        beginStroke(penX, penY, MotionEvent.TOOL_TYPE_STYLUS,
            MotionEvent.ACTION_DOWN, penForce);
        break;
      case "PEN_MOVE":
        // A move with no open stroke starts one at that point instead of drawing.
        if (currentCircle == null || pageCanvas == null) {
          if (currentPage == -1) {
            return;
          }
          beginStroke(penX, penY, MotionEvent.TOOL_TYPE_STYLUS,
              MotionEvent.ACTION_DOWN, penForce);
          return;
        }
        appendPoint(penX, penY, MotionEvent.TOOL_TYPE_STYLUS,
            MotionEvent.ACTION_MOVE, penForce, true);
        break;
      case "PEN_UP":
        onPenUp(null);
        break;
    }
  }

  /**
   * Coordinates arrive in hundredths of a page unit, and pressure is force / 1800, so 900 gives
   * 0.5. remoteDrawing tracks contact: a force above zero starts or extends a stroke, and a force
   * at or below zero ends an open one.
   */
  public void onRemoteDot(int x, int y, int force, int page) {
    float px = x / 100.f;
    float py = y / 100.f;
    if (force > 0) {
      float pressure = force / 1800.f;
      if (!remoteDrawing) {
        remoteDrawing = true;
        currentPage = page;
        if (ofdView.getCurrentPage() != currentPage) {
          ofdView.jumpTo(currentPage, false);
        }
        beginStroke(px, py, MotionEvent.TOOL_TYPE_STYLUS,
            MotionEvent.ACTION_DOWN, pressure);
      } else {
        if (currentCircle == null || pageCanvas == null) {
          if (currentPage == -1) {
            return;
          }
          beginStroke(px, py, MotionEvent.TOOL_TYPE_STYLUS,
              MotionEvent.ACTION_DOWN, pressure);
          return;
        }
        appendPoint(px, py, MotionEvent.TOOL_TYPE_STYLUS,
            MotionEvent.ACTION_MOVE, pressure, true);
      }
    } else {
      if (remoteDrawing) {
        onPenUp(null);
        remoteDrawing = false;
      }
    }
  }

  /**
   * Returns the pen width in page units: width × zoom, or × 1 when width does not follow zoom,
   * divided by the page ratio. Example: 15 px, zoom 2, ratio 3 give 10.
   */
  public float getScaledWidth(float pageRatio) {
    float min = ofdView.getZoom();
    if (!ofdView.isPenWidthFollow()) {
      min = 1;
    }
    return getPenWidth(resolveMode()) * min / pageRatio;
  }

  public void setWidth(int penMode, float width) {
    penWidths.put(penMode, width);
  }

  /**
   * The persistent pen bitmap is drawn in content coordinates shifted by setOffset, then both
   * translations are undone so the overlays below use view coordinates.
   */
  public void draw(Canvas canvas) {
    canvas.setDrawFilter(drawFilter);
    canvas.translate(ofdView.getContentRect().left,
        ofdView.getContentRect().top);
    canvas.translate(drawShiftX, drawShiftY);
    // 绘制持久显示的笔迹
    ofdView.drawPenBitmap(canvas);
    canvas.translate(-drawShiftX, -drawShiftY);
    canvas.translate(-ofdView.getContentRect().left,
        -ofdView.getContentRect().top);
    if (currentPath != null) {
      canvas.drawPath(currentPath, strokePaint);
    }
    // 绘制插值出的笔头
    if (interpolatedCircles.size() > 0) {
      for (int i = 0; i < interpolatedCircles.size(); i++) {
        Circle circle = interpolatedCircles.get(i);
        RectF rectF = circle.getRectF();
        // 铅笔
        if (resolveMode() == 35) {
          canvas.drawBitmap(tintedPencil, pencilRect, rectF, null);
        } else if (resolveMode() == 36) {
          canvas.drawBitmap(tintedWater, waterPenRect, rectF, null);
        } else if (resolveMode() == 45) {
          canvas.drawBitmap(tintedBrush, brushFirstRect, rectF, null);
        }
      }
    }
    // 光标
    if (!Float.isNaN(cursorX) && !Float.isNaN(cursorY)) {
      float r = getPenWidth(12) / 2;
      canvas.drawCircle(cursorX, cursorY, r, cursorPaint);
    }
  }

  /**
   * Shifts only the persistent pen bitmap in draw(), not the overlays.
   */
  public void setOffset(float dx, float dy) {
    drawShiftX = dx;
    drawShiftY = dy;
    redrawer.redraw();
  }

  /**
   * Coordinates are page units scaled by f0 into part-bitmap pixels; pageCanvas was already
   * translated in beginStroke. Each mode draws its own stamp: a circle, a scaled or rotated
   * bitmap, or a quadratic segment.
   */
  private void drawStamp(Circle constraint, Circle previous, float f0) {
    if (resolveMode() == 7
        || resolveMode() == 34) {
      pageCanvas.setDrawFilter(drawFilter);
      int color = getPenColor2(resolveMode());
      fillPaint.setColor(color);
      // For translucent colours the area is cleared first so overlapping stamps replace rather
      // than stack alpha.
      if (Color.alpha(color) != 255) {
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        pageCanvas.drawCircle(constraint.x * f0, constraint.y * f0,
            constraint.r * f0, fillPaint);
      }
      fillPaint.setXfermode(null);
      pageCanvas.drawCircle(constraint.x * f0, constraint.y * f0,
          constraint.r * f0, fillPaint);
      if (previous != null) {
        // 如果距离太大则需要填充
        float dis = RenderUtils.distance(
            new PointF(previous.x, previous.y),
            new PointF(constraint.x, constraint.y));
        // Gaps are filled when centres are more than half a radius apart. Example: radius 2 with
        // centres 1.5 apart gives 1.5 > 1, so the connecting quad is filled.
        if (dis > constraint.r / 2f) {
          List<PointF> points = RenderUtils.getConnectingPoints(previous, constraint);
          if (points != null && points.size() == 4) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
              if (i == 0) {
                path.moveTo(points.get(i).x * f0,
                    points.get(i).y * f0);
              } else {
                path.lineTo(points.get(i).x * f0,
                    points.get(i).y * f0);
              }
              if (i == points.size() - 1) {
                path.close();
              }
            }
            if (Color.alpha(color) != 255) {
              // 擦除
              fillPaint.setXfermode(new PorterDuffXfermode(
                  PorterDuff.Mode.CLEAR));
              pageCanvas.drawPath(path, fillPaint);
            }
            // 还原
            fillPaint.setXfermode(null);
            // 填充
            pageCanvas.drawPath(path, fillPaint);
          }
        }
      }
      // When previous is the caller's object, copying constraint into it updates that object in
      // place.
      if (previous == null) {
        previous = new Circle();
      }
      previous.setValue(constraint);
    } else if (resolveMode() == 35) {
      // 铅笔头尺寸 大小
      float r = constraint.r;
      // Example: r 1 and f0 3 give a 6 px stamp offset by 3 to centre it, scaled by 6 / pencilRect
      // width.
      float imageWidth = r * 2f * f0; // 期望的图形宽度
      // 点击的坐标需要设置在图形的中心，但是bitmap处理是以左上角为基准
      // 所以需要对坐标进行偏移
      float offset = imageWidth / 2;
      float scale = imageWidth / pencilRect.width();
      constraint.degree = 0; // 设置角度
      Matrix stampMatrix = new Matrix();
      stampMatrix.setRotate(0, tintedPencil.getWidth() / 2f,
          tintedPencil.getHeight() / 2f);
      stampMatrix.postScale(scale, scale);
      stampMatrix.postTranslate(constraint.x * f0 - offset,
          constraint.y * f0 - offset);
      pageCanvas.drawBitmap(tintedPencil, stampMatrix, null);
    } else if (resolveMode() == 36) {
      RectF rectF = constraint.getRectF(f0);
      pageCanvas.drawBitmap(tintedWater, waterPenRect, rectF, null);
    } else if (resolveMode() == 37) {
      // 去除抗锯齿效果
      pageCanvas.setDrawFilter(null);
      if (sampler == null) {
        int color = getPenColor2(resolveMode());
        fillPaint.setColor(color);
        pageCanvas.drawCircle(constraint.x * f0,
            constraint.y * f0, constraint.r * f0, fillPaint);
      } else {
        Circle cir0 = sampler.getStart();
        Circle cir1 = sampler.getControl();
        Circle cir2 = sampler.getEnd();
        Path path = new Path();
        path.moveTo(cir0.x * f0, cir0.y * f0);
        path.quadTo(cir1.x * f0, cir1.y * f0, cir2.x * f0, cir2.y * f0);
        int color = getPenColor2(resolveMode());
        eraserStrokePaint.setColor(color);
        eraserStrokePaint.setStrokeWidth(cir2.r * 2 * f0);
        eraserStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        pageCanvas.drawPath(path, eraserStrokePaint);
        eraserStrokePaint.setXfermode(null);
        pageCanvas.drawPath(path, eraserStrokePaint);
      }
    } else if (resolveMode() == 45) {
      // 画笔头尺寸 大小
      float r = constraint.r;
      float imageWidth = r * 2f * f0; // 期望的图形宽度
      // 点击的坐标需要设置在图形的中心，但是bitmap处理是以左上角为基准
      // 所以需要对坐标进行偏移
      float offset = imageWidth / 2;
      float scale = imageWidth / brushFirstRect.width();
      Matrix stampMatrix = new Matrix();
      // 初次下笔
      if (previous == null) {
        stampMatrix.setScale(scale, scale);
        stampMatrix.postTranslate(constraint.x * f0 - offset,
            constraint.y * f0 - offset);
        pageCanvas.drawBitmap(stampBitmap, stampMatrix, null);
      } else {
        constraint.degree = (float) (Math.random() * 360 + 1);
        stampMatrix.setRotate(constraint.degree, tintedBrush.getWidth() / 2f,
            tintedBrush.getHeight() / 2f);
        stampMatrix.postScale(scale, scale);
        stampMatrix.postTranslate(constraint.x * f0 - offset,
            constraint.y * f0 - offset);
        pageCanvas.drawBitmap(tintedBrush, stampMatrix, null);
      }
    }
  }

  /**
   * The source bitmaps and waterPenRect are handed to AnnotationSupport, which renders the stamps
   * and fills ofdRectF with the boundary. The result is kept and reported only for ids above 0.
   */
  private List<OFDAnnotation> buildStampAnnotations(int pageIndex, List<OneStroke> list) {
    List<OFDAnnotation> annotations = new ArrayList<>();
    if (list == null) {
      return annotations;
    }
    OFDRectF ofdRectF = new OFDRectF();
    ArrayList<GraphicUnit> graphicUnitList = AnnotationSupport.buildStampUnits(pageIndex, list,
        ofdView, pencilBitmap, waterPenBitmap, brushBitmap, brushFirstBitmap, waterPenRect,
        ofdRectF);
    if (graphicUnitList == null) {
      return annotations;
    }
    OFDAnnotation annotation = new OFDAnnotation();
    annotation.setType("Stamp");
    annotation.setSubtype("Pencil");
    annotation.setBoundary(ofdRectF);
    annotation.setPage(pageIndex);
    SimpleDateFormat dateformat = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss");
    annotation.setLastModDate(dateformat.format(new Date(System
        .currentTimeMillis())));
    annotation.setAppearance(graphicUnitList);
    long id = ofdView.addAnnotation(pageIndex, annotation, false);
    Logger2.debug(TAG, "savePageAnnotation: " + id);
    annotation.setId(id);
    if (id > 0) {
      annotations.add(annotation);
      if (ofdView.getOnPenAnnotationChangeListener() != null) {
        ofdView.getOnPenAnnotationChangeListener()
            .addPenAnnot(list, annotation);
      }
    }
    return annotations;
  }

  /**
   * Replaces the list reference, then reports whether any strokes exist and requests a redraw.
   */
  public void setStrokes(List<OneStroke> strokes) {
    this.strokes = strokes;
    if (writeListener != null) {
      writeListener.onWrite(hasStrokes());
    }
    redrawer.redraw();
  }

  public void addStroke(OneStroke oneStroke) {
    strokes.add(oneStroke);
    notifyStrokeChange(true);
  }

  /**
   * The view-pixel area becomes a page-unit square around the page position of its centre.
   * Example: a 30×30 area at ratio 2 gives a 15×15 square. A stroke is removed whole as soon as
   * one circle's box meets it, and is recorded once for undo thanks to the break.
   */
  public void eraseInRect(int pageIndex, RectF area) {
    List<OneStroke> removed = new ArrayList<>();
    float[] coordsInPage = ofdView.getRealXYPage(area.centerX(),
        area.centerY());
    if (coordsInPage == null) {
      return;
    }
    float inPageRadio = ofdView.getPageRadio(pageIndex);
    float halfw = area.width() / 2f / inPageRadio;
    float halfh = area.height() / 2f / inPageRadio;
    RectF rect2 = new RectF(coordsInPage[0] - halfw,
        coordsInPage[1] - halfh, coordsInPage[0] + halfw,
        coordsInPage[1] + halfh);
    for (int i = 0; i < strokes.size(); i++) {
      OneStroke stroke = strokes.get(i);
      if (stroke.getPage() == pageIndex) {
        for (int j = 0; j < stroke.getCircles().size(); j++) {
          Circle cir = (Circle) stroke.getCircles().get(j);
          RectF rect1 = cir.getRectF();
          if (rect1.intersect(rect2)) {
            // 删除操作保存 历史操作记录
            removed.add(stroke);
            ofdView.getRecoverManager().record(stroke, 2);
            break;
          }
        }
      }
    }
    if (removed.size() > 0) {
      removeStrokes(removed);
      setStrokes(strokes);
      List<Integer> pages = new ArrayList<>();
      for (int i = 0; i < removed.size(); i++) {
        int page = removed.get(i).getPage();
        if (!pages.contains(page)) {
          pages.add(page);
          Logger2.debug(TAG, "removePenPath:" + "page=" + page);
        }
      }
      updatePenPath(pages);
    }
  }

  /**
   * Modes 7 and 34 also recolour the shared paints; 35, 36 and 45 regenerate their tinted bitmaps
   * from the untinted sources. Failures are printed and not rethrown.
   */
  public void setPenColor(int pmode, int color) {
    try {
      if (pmode == 7
          || pmode == 34) {
        fillPaint.setColor(color);
        strokePaint.setColor(color);
      }
      penColors.put(pmode, color);
      if (pmode == 35) {
        tintedPencil = ColoredBitmaps.tint(pencilBitmap, color);
      } else if (pmode == 36) {
        tintedWater = ColoredBitmaps.tint(waterPenBitmap, color);
      } else if (pmode == 45) {
        tintedBrush = ColoredBitmaps.tint(brushBitmap, color);
        stampBitmap = ColoredBitmaps.tint(brushFirstBitmap, color);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Loads only into an empty list and checks again after loading, so strokes added meanwhile are
   * not mixed with cached ones; addStrokes then saves the cache again.
   */
  public void loadCache(Document document) {
    if (strokes == null || strokes.size() == 0) {
      ArrayList<OneStroke> mStrokes = PenCacheFile
          .load(ofdView.getContext(), document.getFilePath());
      if (mStrokes == null) {
        return;
      }
      if (strokes == null || strokes.size() == 0) {
        addStrokes(mStrokes);
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < mStrokes.size(); i++) {
          pages.add(mStrokes.get(i).getPage());
        }
        updatePenPath(pages);
      }
    }
  }

  public void setTouchListener(OnOFDViewTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  public void setWriteListener(OnWriteListener writeListener) {
    this.writeListener = writeListener;
  }

  public void setStrokeChangeListener(OneStrokeChangeListener strokeChangeListener) {
    this.strokeChangeListener = strokeChangeListener;
  }

  public void setPenWriteListener(OnPenWriteListener listener) {
    this.penWriteListener = listener;
  }

  /**
   * 应用稳定化
   */
  private void applyEstimate(Circle target, MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    try {
      int historySize = event.getHistorySize();
      if (historySize > 0) {
        estimateBuffer.clear();
        HwMotionEventInfo mEventInfo = null;
        for (int i = 0; i < historySize; i++) {
          mEventInfo = new HwMotionEventInfo(
              event.getHistoricalX(i),
              event.getHistoricalY(i),
              event.getHistoricalPressure(i),
              event.getHistoricalAxisValue(MotionEvent.AXIS_TILT, i),
              event.getHistoricalEventTime(i));
          estimateBuffer.add(mEventInfo);
        }
        if (motionQueue != null) {
          motionQueue.fill(estimateBuffer);
          estimateBuffer.clear();
          int ret = HwStrokeEstimate.getEstimateEvent(motionQueue.getQueue(), estimateBuffer);
          if (ret == 0 && estimateBuffer.size() > 0) {
            mEventInfo = estimateBuffer.get(estimateBuffer.size() - 1);
            x = mEventInfo.getX();
            y = mEventInfo.getY();
          }
        }
      }
    } catch (NoClassDefFoundError error) {
      // 设备不支持笔迹预测时忽略
    }
    int mode = resolveMode();
    if (mode == 36 || mode == 35
        || mode == 45) {
      // 需要根据距离和半径来插点
      float cirX = target.x;
      float cirY = target.y;
      float diffX = x - cirX;
      float diffY = y - cirY;
      float distance = (float) Math.hypot(x - cirX, y - cirY);
      float step = target.r / 10f;
      if (mode == 35) {
        step = target.r;
        if (step < 1) {
          step = 1;
        }
      } else if (mode == 36) {
        step = target.r / 10;
        if (step < 1) {
          step = 1;
        }
      } else if (mode == 45) {
        step = target.r;
        if (step < 1) {
          step = 1;
        }
      }
      interpolatedCircles.clear();
      double index = 0;
      double total = distance;
      float ratio;
      while (index < total) {
        ratio = (float) (index / total);
        Circle circle = new Circle();
        circle.x = target.x + diffX * ratio;
        circle.y = target.y + diffY * ratio;
        circle.r = target.r;
        interpolatedCircles.add(circle);
        index = index + step;
      }
    } else if (currentPath != null) {
      currentPath.reset();
      currentPath.moveTo(target.x, target.y);
      currentPath.lineTo(x, y);
      strokePaint.setStrokeWidth(target.r * 2);
      strokePaint.setColor(
          strokes.get(strokes.size() - 1).getPenColor());
    }
  }

  /**
   * Chooses the speed and pressure options and delegates to ColoredBitmaps.computeCircle; callers
   * ignore the returned circle and keep using base. Velocity is measured in pixels per 2 ms, so 5
   * with k 0.02 and scale 0.5 gives a factor of 0.05.
   */
  private Circle createCircle(Circle base, int toolType, int action,
      float pressure, float scaledWidth, float scale) {
    int mode = resolveMode();
    double speedFactor = 0;
    boolean noFactor = false;
    boolean followPressSpeed = false;
    if (mode == 7
        || mode == 34
        || mode == 35
        || mode == 45) {
      // 以下内容 设置按压处和移动处的半径
      if (isHovering() || mode == 45) {
        if (currentCircle != null && velocityTracker != null) {
          velocityTracker.computeCurrentVelocity(2);
          double velDis = Math.hypot(velocityTracker.getXVelocity(),
              velocityTracker.getYVelocity());
          float k = 0.02f;
          if (toolType == MotionEvent.TOOL_TYPE_STYLUS && isSmoothing()
              && mode != 45) {
            k = 0.1f;
          }
          velDis = velDis * k * scale;
          speedFactor = velDis;
        }
        followPressSpeed = true; // 按压 根据滑动速度调整
      } else {
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
          noFactor = true;
        }
      }
    } else if (mode == 36
        || mode == 37) {
      noFactor = false;
    } else {
      noFactor = true;
    }
    return ColoredBitmaps.computeCircle(base, action, pressure, speedFactor,
        scaledWidth, followPressSpeed, noFactor, ofdView.getMinPenExp(),
        mode);
  }

  private static final String TAG = "PenDraw";

  /**
   * Tinted first-stamp bitmap for mode 45, set together with tintedBrush in setPenColor.
   */
  private Bitmap stampBitmap;

  private Paint fillPaint;

  private Paint strokePaint;

  private Paint eraserStrokePaint;

  private Paint cursorPaint;

  private PaintFlagsDrawFilter drawFilter;

  /**
   * Guards buildAnnotations only; other methods touch strokes without it.
   */
  private Object lock = new Object();

  /**
   * Colours keyed by pen mode; read through getPenColor2.
   */
  private Map<Integer, Integer> penColors = new HashMap<>();

  private Bitmap pencilBitmap;

  private Bitmap waterPenBitmap;

  private Bitmap brushBitmap;

  private Bitmap brushFirstBitmap;

  private Rect pencilRect;

  private Rect waterPenRect;

  private Rect brushFirstRect;

  private Bitmap tintedPencil;

  private Bitmap tintedWater;

  private Bitmap tintedBrush;

  private int toolMode = 7;

  private boolean eraserEnabled = true;

  private boolean hovering;

  private boolean disabled;

  private boolean stylusActive;

  /**
   * Default mode used when the view is not in a write mode.
   */
  public int penMode = 7;

  private int deviceType;

  public Bitmap cacheBitmap;

  private float drawShiftX = 0;

  private float drawShiftY = 0;

  private boolean smoothing = true;

  private int lastMode;

  public OnOFDViewTouchListener touchListener;

  public OnWriteListener writeListener;

  public OneStrokeChangeListener strokeChangeListener;

  public OnPenWriteListener penWriteListener;

  public OnEraserListener eraserListener;

  private Path currentPath;

  /**
   * Earlier point for edge interpolation and page splitting; null between strokes.
   */
  private MotionEvent lastEvent;

  /**
   * All strokes in drawing order, the source for erasing, caching and annotations.
   */
  private List<OneStroke> strokes = new ArrayList<>();

  /**
   * Strokes begun since the last onPenUp, removable through commitPending.
   */
  private List<OneStroke> pendingStrokes = new ArrayList<>();

  /**
   * Canvas on the part bitmap of the open stroke; null means no stroke is open.
   */
  private Canvas pageCanvas;

  /**
   * Bumped on every new stroke and every mode change.
   */
  private long strokeIdCounter;

  /**
   * NaN in either coordinate hides the eraser cursor.
   */
  public float cursorX = Float.NaN;

  public float cursorY = Float.NaN;

  /**
   * Page of the open stroke or eraser; -1 before any page is hit.
   */
  private int currentPage = -1;

  private float offsetX;

  private float offsetY;

  private Bitmap pageBitmap;

  /**
   * Last raw sample of the open stroke in page units, or the eraser's last view position.
   */
  private Circle currentCircle;

  /**
   * Last stamped point, used by drawStamp to fill gaps.
   */
  private Circle previousCircle;

  /**
   * Reused for both the historical samples and the estimator's output.
   */
  private List<HwMotionEventInfo> estimateBuffer = new ArrayList<>();

  private Map<Integer, Float> penWidths = new HashMap<>();

  /**
   * Prediction stamps drawn by draw(); rebuilt on each move and cleared on pen-up.
   */
  private List<Circle> interpolatedCircles = new ArrayList<>();

  private HwMotionEventQueue motionQueue;

  private boolean remoteDrawing = false;

  private boolean forceSmooth = false;

  private VelocityTracker velocityTracker = null;

  private PenRenderingTask renderTask;

  /**
   * Curve through recent samples; reset in beginStroke and closed by a non-merging sample.
   */
  private StrokeCurve sampler;

  /**
   * Set when the eraser leaves its page, so the next on-page move restarts it.
   */
  public boolean pendingRedown;
}
