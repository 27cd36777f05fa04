/*
 * A handwriting layer laid over an OFDView. It keeps strokes per page in strokesByPage and draws
 * them onto the ink canvas. After every change it clears the canvas and re-renders every page
 * through StrokeConverter. Eraser touches (eraserMotionEvent, then onPenDown and onPenMove) remove
 * whole strokes under the pen square and record them with the OFDView recover manager. During
 * pinch scaling, onScaleBegin caches the visible pending pages as bitmaps in the OFDView cache and
 * clears the canvas, and onScaleEnd drops that cache and re-renders at the new scale.
 * savePenAnnotation runs recognition, turns each page's strokes into a Path/Pencil annotation, and
 * then clearPath resets all state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.ebensz.eink.data.GraphicsNodeFactory;
import com.ebensz.eink.data.InkNode;
import com.ebensz.eink.data.StrokesNode;
import com.ebensz.eink.style.ForegroundColor;
import com.ebensz.eink.style.StrokeWidth;
import com.ebensz.epen.Strokes;
import com.ebensz.epen.scrawl.Scrawl;
import com.ebensz.recognizer.latest.RecognitionResult;
import com.ebensz.utils.DataUtils;
import com.ebensz.widget.ExportData;
import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.PageRedrawer;
import com.solbetix.ofdview.PenWriteView;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;
import com.solbetix.ofdview.interfaces.OnEraserListener;
import com.solbetix.ofdview.interfaces.OnOFDViewTouchListener;
import com.solbetix.ofdview.interfaces.OnPenWriteListener;
import com.solbetix.ofdview.interfaces.OnWriteListener;
import com.solbetix.ofdview.interfaces.OneStrokeChangeListener;
import com.solbetix.ofdview.models.EbenStroke;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.OneStroke;
import com.solbetix.ofdview.tools.AnnotationSupport;
import unnamed.Logger;
import com.solbetix.ofdview.tools.RenderUtils;
import com.solbetix.widgets.PennableLayout;
import com.tqltech.tqlpencomm.bean.Dot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfdPenWriteLayout extends PennableLayout implements PageRedrawer, PenWriteView {
    public boolean penToFinger;

    /**
     * Returned by getOFDEraserWidth. The touch eraser in onPenDown and onPenMove sizes its square
     * from the current paint width instead.
     */
    public float eraserWidth = 20;
    public OnWriteListener writeListener;
    public InkRecognizer handwritingRecognizer;

    /**
     * Tested by value only. 3 or 7 makes isPenWriteTouch true and 5 or 7 makes isFingerWriteTouch
     * true, so the default of 7 enables both.
     */
    public int writeTouchMode = 7;
    public OFDView ofdView;

    public boolean eraserEnabled = true;
    public Circle currentCircle;
    public Matrix transformMatrix = new Matrix();

    /**
     * Pages that onScaleBegin snapshots. When saving, its size decides between a per-page boundary
     * update (exactly one page) and updateMultiBoundary (more than one). Cleared by clearPath.
     */
    public List<Integer> pendingPages = new ArrayList<>();

    // 每个页面的笔画数据
    public Map<Integer, List<EbenStroke>> strokesByPage = new HashMap<>();

    /**
     * onPenDown does nothing while this is -1. onPenMove sets it from the page under the touch,
     * and sets it back to -1 when no page is there.
     */
    public int currentPage = -1;

    /**
     * The negated OFDView scroll offsets, meaning the document position of the view's top-left
     * corner. Adding them converts view coordinates to document coordinates.
     */
    public float offsetX, offsetY;

    @Override
    public int getDefaultPen()
    {
        return 0;
    }
    @Override
    public void setDefaultPen(int penType)
    {
    }
    @Override
    public void setReadOnlyMode(boolean readonlyMode)
    {
    }
    @Override
    public boolean isSoftPen()
    {
        return false;
    }
    @Override
    public void setSoftPen(boolean softPen)
    {
    }

    /**
     * Called from the constructor after ofdView is set, because clearPath reads ofdView for the
     * recover manager and the offsets. Both listeners installed here are no-ops, and
     * isEditableGraphicsNode returning false makes every ink node non-editable.
     */
    private void initHandwriting()
    {
        handwritingRecognizer = new InkRecognizer(getContext().getApplicationContext());

        // The override below also hides all four selection items.
        setSideKeyEnable(false);
        clearPath();
        handwritingRecognizer.setListener(new InkRecognizer.RecognizerListener()
        {
            @Override
            public void onRecognizing(int i)
            {
            }

            @Override
            public void onRecognizeStart()
            {
            }
            @Override
            public void onRecognizeResult(RecognitionResult[] rResults)
            {
            }

            @Override
            public void onRecognizeFail()
            {
            }

            @Override
            public void onError(int i, String s)
            {
            }
        });
        setHandwritingEventListener(new Scrawl.HandwritingEventListener()
        {
            @Override
            public boolean isEditableGraphicsNode(InkNode inkNode)
            {
                return false;
            }
            @Override
            public void onEbenToolbarButtonClicked(int i)
            {
            }
            @Override
            public void onHandwritingBegin()
            {
            }

            @Override
            public void onHandwritingEnd()
            {
            }
        });
    }

    public OfdPenWriteLayout(OFDView ofd, Context context) {
        this(ofd, context, null);
    }
    public OfdPenWriteLayout(OFDView ofd, Context context, AttributeSet attr) {
        this(ofd, context, attr, 0);
    }

    public OfdPenWriteLayout(OFDView ofd, Context context, AttributeSet attr, int zero) {
         super(context, attr, zero);

        // Must come before initHandwriting. Otherwise clearPath would skip the recover manager and
        // updateOffsets would fail against a null view.
        ofdView = ofd;
        initHandwriting();
    }

    private void updateOffsets()
    {
        // If the view throws, the exception is swallowed and the previous offsets are kept.
        try {
            offsetX = -1 * ofdView.getCurrentXOffset();
            offsetY = -1 * ofdView.getCurrentYOffset();
        } catch (Exception localException) {
        }
    }

    @Override
    public void addPenPaths(List<OneStroke> paths)
    {
    }
    @Override
    public void addRenderingPenTask(int page, float left, float right, OFDRectF rectF, OFDRectF ofdRectF,
                                    boolean hasMove, long time, boolean hasHand)
    {
    }

    @Override
    public void moveToPre(float lastX, float lastY)
    {
    }

    @Override
    public void clearPath()
    {
        // Clears drawn ink, cached page sets and the undo records, so strokes removed here cannot
        // be restored through the recover manager.
        clearContent();
        pendingPages.clear();
        strokesByPage.clear();

        if (ofdView != null && ofdView.getRecoverManager() != null)
        {
            ofdView.getRecoverManager().clear();
        }

        updateOffsets();
        // -offsetX equals the current OFDView X offset. For example, with a view offset of -300,
        // offsetX is 300 and the canvas is translated by -300 so that it lines up with the
        // scrolled document.
        moveTo(-offsetX, -offsetY);
        if (getWriteListener() != null)
            getWriteListener().onWrite(false);
    }

    @Override
    public float getOFDEraserWidth()
    {
        return eraserWidth;
    }

    @Override
    public List<OneStroke> getPenPaths()
    {
        return null;
    }

    @Override
    public int getPaintColor(int i)
    {
        return currentStrokeColor();
    }

    @Override
    public float getPaintWidth(int i)
    {
        return currentStrokeWidth();
    }

    @Override
    public ViewParent getParentView()
    {
        return getParent();
    }

    @Override
    public int getWriteTouchMode()
    {
        return writeTouchMode;
    }

    @Override
    public boolean isEnableEraser()
    {
        return eraserEnabled;
    }

    @Override
    public boolean isFingerWriteTouch()
    {
        return ((writeTouchMode == 5) || (writeTouchMode == 7));
    }

    @Override
    public boolean isPenNoSave()
    {
        // True while the ink editor holds at least one node, meaning there is drawn ink.
        return getInkEditor().getInkData().getNodeSequence().length() > 0;
    }

    @Override
    public boolean isPenToFinger()
    {
        return penToFinger;
    }

    @Override
    public boolean isPenWriteTouch()
    {
        return ((writeTouchMode == 3) || (writeTouchMode == 7));
    }

    /**
     * The matrix is reset first, so the result is an absolute translation and not added to the
     * previous one. The offsets are then re-read from the view.
     */
    @Override
    public void moveTo(float x, float y)
    {
        transformMatrix.reset();
        transformMatrix.setTranslate(x, y);
        applyTransform(transformMatrix);

        updateOffsets();
    }

    @Override
    public void onScale(float f)
    {
    }

    @Override
    public void onScaleBegin()
    {
        ofdView.getCacheManager().clearParts();

        // 这里开始计算页数
        int leftPage;
        // The page range comes from getPagePivotY or getPagePivotX at the leading edge, |offset|,
        // and the trailing edge, |offset - viewport size|. For example, a Y offset of -1000 with a
        // height of 800 queries 1000 and 1800.
        int rightPage;
        if (ofdView.isSwipeVertical()) {
            leftPage = ofdView.getPagePivotY(Math.abs(ofdView.getCurrentYOffset()));
            rightPage = ofdView.getPagePivotY(Math.abs(ofdView.getCurrentYOffset() - ofdView.getContentRect().height()));
        } else {
            leftPage = ofdView.getPagePivotX(Math.abs(ofdView.getCurrentXOffset()));
            rightPage = ofdView.getPagePivotX(Math.abs(ofdView.getCurrentXOffset() - ofdView.getContentRect().width()));
        }
        // Raises the upper bound by one so that the exclusive loop below still includes the
        // trailing page.
        rightPage++;

        for (int i = leftPage; i < rightPage; i++)
        {
            // Only pages in pendingPages are exported; every other page in range is skipped.
            if (! pendingPages.contains(i))
                continue;

            // 页面的宽高
            float[] pageWH;
            // Scaling by toCurrentScale turns the optimal width and height into on-screen size. A
            // page without an entry is skipped.
            pageWH = (float[]) ofdView.getMapOptimalPagesWH().get(i);

            if (pageWH == null)
                continue;

            float leftLL, rightLL, topLL, bottomLL;
            // Builds the page rectangle in document coordinates. Vertical layouts stack pages by
            // top position with a horizontal gap; horizontal layouts place them by left position
            // plus gap, with a vertical gap.
            if (ofdView.isSwipeVertical())
            {
                topLL = ofdView.getVerticalPageTop(i);
                bottomLL = topLL + ofdView.toCurrentScale(pageWH[1]);
                leftLL = ofdView.calculateGabW(i, true);
                rightLL = leftLL + ofdView.toCurrentScale(pageWH[0]);
            }
            else
            {
                leftLL = ofdView.getHorizontalPageLeft(i) + ofdView.calculateGabW(i, true);
                topLL = ofdView.calculateGabW(i, false);
                bottomLL = topLL + ofdView.toCurrentScale(pageWH[1]);
                rightLL = leftLL + ofdView.toCurrentScale(pageWH[0]);
            }

            // 可见部分在页面中的相对位置
            float pageOffsetLeft = 0;
            float pageOffsetRight = 1;
            float pageOffsetTop = 0;
            float pageOffsetBottom = 1;

            // 这里进行页面的裁剪操作，将矩形rect裁剪到画布区域，放置画布无法完全显示

            if (offsetX > leftLL)
            {
                // The clipped part is stored as a fraction of the scaled page width. For example,
                // with a page 1000 wide, leftLL 100 and offsetX 350, the fraction is 0.25 and
                // leftLL becomes 350.
                pageOffsetLeft = (offsetX - leftLL) / ofdView.toCurrentScale(pageWH[0]);
                leftLL = offsetX;
            }
            // The same clipping on the far edge. With rightLL 1100 and a viewport ending at 950,
            // pageOffsetRight is 1 - 150/1000 = 0.85.
            if (offsetX + ofdView.getContentRect().width() < rightLL)
            {
                pageOffsetRight = 1 - (rightLL - offsetX - ofdView.getContentRect().width()) / ofdView.toCurrentScale(pageWH[0]);

                rightLL = offsetX + ofdView.getContentRect().width();
            }

            if (offsetY > topLL)
            {
                pageOffsetTop = (offsetY - topLL) / ofdView.toCurrentScale(pageWH[1]);
                topLL = offsetY;
            }
            if (offsetY + ofdView.getContentRect().height() < bottomLL)
            {
                pageOffsetBottom = 1 - (bottomLL - offsetY - ofdView.getContentRect().height()) / ofdView.toCurrentScale(pageWH[1]);
                bottomLL = offsetY + ofdView.getContentRect().height();
            }

            // Truncating to int can shift the edges by up to one pixel.
            Rect rect = new Rect((int) leftLL, (int) topLL, (int) rightLL, (int) bottomLL);
            // The view offsets are negative, so this converts document coordinates back to canvas
            // coordinates. In the example, 350 + (-350) = 0.
            rect.offset((int) ofdView.getCurrentXOffset(), (int) ofdView.getCurrentYOffset());
            // Captures this page's visible ink as a bitmap, so the OFDView can draw it as a cached
            // part while scaling.
            Bitmap bitmap= exportPageBitmap(rect, rect.width(), rect.height());

            // The page fractions tell the cache which part of page i the bitmap covers.
            OFDRectF pageOffset = new OFDRectF(pageOffsetLeft, pageOffsetTop, pageOffsetRight, pageOffsetBottom);
            PagePart part = new PagePart(i, bitmap, null, pageOffset, false, i, 0);
            ofdView.getCacheManager().addPart(part);
        }

        // The live ink is cleared after the snapshot, so only the cached bitmaps show while
        // scaling.
        clearContent();
    }

    @Override
    public void onScaleEnd()
    {
        // The scale-time bitmaps are dropped before the strokes are redrawn from strokesByPage
        // with the new page matrices and ratios.
        ofdView.getCacheManager().clearParts();

        Map<Integer, ExportData[]> pageStrokes = StrokeConverter.toExportDataMap(strokesByPage);
        clearContent();

        renderStrokes(pageStrokes);
    }

    public final void dispatchPenTouch(MotionEvent event) {
        int action = event.getAction();
        // Only down and move drive the eraser. Up, cancel and pointer changes do nothing, so an
        // eraser pass ends only when the next down event replaces currentCircle.
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                onPenDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onPenMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
    }

    @Override
    public void loadComplete(Document doc)
    {
    }

    @Override
    public void penMotionEvent(MotionEvent event)
    {
    }

    @Override
    public void eraserMotionEvent(MotionEvent event)
    {
        // Touches routed here erase; they are not drawn.
        dispatchPenTouch(event);
    }

    @Override
    public void releasePath()
    {
    }

    @Override
    public void removeAllPenTasks()
    {
    }

    @Override
    public void removeMultiFingerPenPath()
    {
    }

    @Override
    public void removePenPaths(List<OneStroke> paths)
    {
    }

    @Override
    public void onReceiveDot(int p1, int p2, int p3, int p4)
    {
    }

    @Override
    public void onReceiveDot(Dot dot)
    {
    }

    @Override
    public void setEbenEraser(boolean enabled)
    {
        setEraseModeEnabled(enabled);
    }

    @Override
    public void setEnableEraser(boolean enabled)
    {
        eraserEnabled = enabled;
    }

    @Override
    public void setEraserWidth(float eraserWidth)
    {
        this.eraserWidth = eraserWidth;
    }

    @Override
    public void setOnEraserListener(OnEraserListener l)
    {
    }

    @Override
    public void setOnOFDViewTouchListener(OnOFDViewTouchListener l)
    {
    }

    @Override
    public void setOnPenWriteListener(OnPenWriteListener l)
    {
    }

    @Override
    public void setOnWriteListener(OnWriteListener l)
    {
        writeListener = l;
    }

    @Override
    public void setOneStrokeChangeListener(OneStrokeChangeListener l)
    {
    }

    @Override
    public void setPaintColor(int page, int color)
    {
        applyStrokeColor(color);
    }

    @Override
    public void setPaintWidth(int page, float width)
    {
        applyStrokeWidth(width);
    }

    @Override
    public void setPenToFinger(boolean enabled)
    {
        penToFinger = enabled;
    }

    @Override
    public void setSideKeyEnable(boolean enabled)
    {
        super.setSideKeyEnable(enabled);
        // Runs on every call, so the selection items stay hidden whichever value is passed.
        super.setSelectionItemVisible(false, false, false, false);
    }

    @Override
    public void setWriteTouchMode(int mode)
    {
        writeTouchMode = mode;
    }

    @Override
    public void showEbenPenIconOnTaskBar(boolean enabled)
    {
        super.enablePenMode(enabled);
    }

    @Override
    public void updatePathToCanvas(List<Integer> page)
    {
    }

    public final void onPenDown(MotionEvent event)
    {
        // getPaintWidth ignores its argument and returns the current stroke width. The eraser is a
        // square with that width as its side, centred on the touch point in view coordinates; for
        // example, a width of 12 gives a square from x-6 to x+6.
        float penWidth = getPaintWidth(12);
        float ebenWidth = penWidth / 2;
        float x = event.getX();
        float y = event.getY();
        RectF eraserRectF = new RectF(x-ebenWidth, y-ebenWidth, x+ebenWidth, y+ebenWidth);

        // Until currentPage has been set, a down event neither erases nor starts a circle, so the
        // following moves return early.
        if (currentPage == -1)
            return;

        eraseStrokesInRect(currentPage, eraserRectF);

        // Remembers this position so the next move can cover the path between the two events.
        currentCircle = new Circle();
        currentCircle.setValue(currentPage, x, y, ebenWidth);
    }

    public final void onPenMove(MotionEvent event)
    {
        if (currentCircle == null)
            return;

        float x = event.getX();
        float y = event.getY();
        // The adjusted x and y are used only for the page lookup. The eraser square itself stays
        // in view coordinates, matching what eraseStrokesInRect expects.
        x += offsetX;
        y += offsetY;

        float penWidth = getPaintWidth(12);
        float ebenWidth = penWidth / 2;

        RectF eraserRectF = new RectF(event.getX()-ebenWidth, event.getY()-ebenWidth, event.getX()+ebenWidth, event.getY()+ebenWidth);

        RectF oldRectF = currentCircle.getRectF();
        // Joining the previous square with the current one erases the whole swept area even when
        // fast moves leave gaps between events.
        eraserRectF.union(oldRectF);

        currentPage = ofdView.getXYPage(x, y, false);
        if (currentPage == -1)
            return;

        eraseStrokesInRect(currentPage, eraserRectF);

        currentCircle.setValue(currentPage, event.getX(), event.getY(), ebenWidth);
    }

    @Override
    public List<OFDAnnotation> savePenAnnotation(boolean refresh)
    {
        // Runs first, because recognition reads the canvas graphics and clearPath below wipes
        // them.
        recognizePendingStrokes();

        updateOffsets();

        // Each page with a stroke list is saved separately. finish counts only the pages whose
        // annotation was added.
        Collection<Integer> pages = strokesByPage.keySet();
        List<OFDAnnotation> annotations = new ArrayList<>();

        // 保存成功的页面数量
        int finish = 0;

        for (Integer page : pages)
        {
            if (saveStrokesAsAnnotation(page, strokesByPage.get(page), annotations, refresh))
                finish ++;
        }

        // A boundary update covering several pages is done here. The single-page case is handled
        // inside saveStrokesAsAnnotation.
        if (pendingPages.size() > 1 && refresh)
            ofdView.updateMultiBoundary(pendingPages);

        // All strokes are discarded after saving, including those on pages whose save failed.
        clearPath();

        Logger.d("EbenWriteView", "handWriteDone " + finish + " end");

        return annotations;
    }

    /**
     * Builds one OneStroke of circles for each stored stroke, turns them into path graphic units,
     * and adds one annotation for the page. It returns true only when the view gives back a
     * positive ID.
     */
    public final boolean saveStrokesAsAnnotation(int page, List<EbenStroke> newStrokes, List<OFDAnnotation> annotations,
                                            boolean refresh)
    {
        if (newStrokes == null)
            return false;

        // Screen density turns the stored stroke width into pixels.
        float scale = getResources().getDisplayMetrics().density;

        List<OneStroke> pensList = new ArrayList<OneStroke>();

        for (int i = 0; i < newStrokes.size(); i++)
        {
            EbenStroke newStrokeData = newStrokes.get(i);

            Strokes strokes = StrokeConverter.toStrokes(newStrokeData.getPoints(), newStrokeData.getPressures(),
                    newStrokeData.getTimes());

            float[] points = strokes.getPoints();
            float[] pressures = strokes.getPressures();

            int color = newStrokeData.getColor();
            float width = newStrokeData.getWidth() / 2 * scale;

            Paint paint = new Paint();
            paint.setColor(color);

            float lastX = 0, lastY = 0;
            OneStroke oneStroke = new OneStroke();
            oneStroke.setPage(page);
            oneStroke.setPenColor(color);
            oneStroke.setPenMode(34);

            // The points array is a flat x,y sequence, and index2 = index / 2 walks the
            // one-pressure-per-point array alongside it.
            for (int index = 0, index2 = 0; index < points.length; index += 2, index2 += 1)
            {
                float x = points[index];
                float y = points[index + 1];
                float pressure = pressures[index2];

                // Each point's radius is its pressure times half the width. For example, width 4
                // at density 2 gives 4, and pressure 0.5 gives r = 2.
                float r = pressure * width;

                // 起始点必然是要保存的
                if ((index == 0) || !(Math.hypot(lastX - x, lastY - y) < r / 4))
                {
                    // A point is kept if it is the first one or lies at least r/4 from the last
                    // kept point. With r = 2, points within 0.5 of the last one are dropped.
                    Circle saveCircle = new Circle();
                    saveCircle.setValue(page, x, y, r);
                    oneStroke.getOldCircles().add(saveCircle);

                    lastX = x;
                    lastY = y;
                }
            }

            pensList.add(oneStroke);
        }

        // Runs after the loop, so all circles of all strokes are prepared at once before the path
        // units are built.
        RenderUtils.prepareStrokes(pensList);

        OFDRectF boundary = new OFDRectF();
        // buildPathUnits fills boundary as an output. A null result means no annotation is built
        // and the page counts as failed.
        ArrayList<GraphicUnit> fastStamp = AnnotationSupport.buildPathUnits(pensList, boundary);
        if (fastStamp == null)
            return false;

        OFDAnnotation annotation = new OFDAnnotation() ;
        annotation.setType("Path");
        annotation.setSubtype("Pencil");
        annotation.setBoundary(boundary);
        annotation.setPage(page);

        // The modification date uses the default locale and time zone of the device.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
        String createDate2 = simpleDateFormat2.format(new Date(System.currentTimeMillis())) ;
        annotation.setLastModDate(createDate2);
        annotation.setAppearance(fastStamp);

        // The returned ID is stored on the annotation even when the add fails.
        long addid = ofdView.addAnnotation(page, annotation, false);

        annotation.setId(addid);

        Logger.d("EbenWriteView", "savePageAnnotation: " + addid);

        // Only a positive ID counts as success. On failure the annotation is not returned and no
        // boundary update is made.
        if (addid > 0)
        {
            annotations.add(annotation);

            // Exactly one pending page gets its boundary refreshed here; the multi-page case is
            // left to savePenAnnotation.
            if (refresh && pendingPages.size() == 1)
            {
                ofdView.updateBoundary(annotation.getBoundary(), page, true);
            }

            return true;
        }
        return false;
    }

    /**
     * The page's list is created on first use. The whole canvas is then rebuilt for every page,
     * not just the page that got the stroke.
     */
    public void addStroke(EbenStroke stroke)
    {
        int page = stroke.getPage();

        List<EbenStroke> strokeList = strokesByPage.get(page);
        if (strokeList == null)
        {
            strokeList = new ArrayList<EbenStroke>();
            strokesByPage.put(page, strokeList);
        }
        strokeList.add(stroke);

        // The export data is built before clearContent, so a failure in conversion leaves the old
        // ink on screen.
        Map<Integer, ExportData[]> map = StrokeConverter.toExportDataMap(strokesByPage);

        clearContent();

        renderStrokes(map);
    }

    /**
     * A null map renders nothing. Each page's export data is moved into view space with that
     * page's matrix, and each stroke becomes a StrokesNode appended to the canvas.
     */
    public void renderStrokes(Map<Integer, ExportData[]> pageStrokesMap)
    {
        if (pageStrokesMap == null)
            return;

        Set<Integer> pageList = pageStrokesMap.keySet();
        for (Integer pageIndex : pageList)
        {
            // The page ratio scales stroke widths in step with the page matrix, so line thickness
            // follows the zoom.
            float pageRatio = ofdView.getPageRadio(pageIndex);

            Matrix pageMatrix = ofdView.getMatrix(pageIndex);

            ExportData[] exportData = pageStrokesMap.get(pageIndex);
            StrokeConverter.applyTransform(exportData, pageMatrix);

            for(int j = 0; j < exportData.length; j++)
            {
                int id = exportData[j].getData().toString().hashCode();

                StrokesNode node = GraphicsNodeFactory.newStrokesNode();
                node.setStrokeData((Strokes)exportData[j].getData());
                node.setAttribute(new StrokeWidth(exportData[j].getWidth() * pageRatio));
                node.setAttribute(new ForegroundColor(exportData[j].getColor()));
                appendItem(node);
            }
         }
    }

    @Override
    public void redraw()
    {
        invalidate();
    }

    public void refreshStrokes()
    {
        Map<Integer, ExportData[]> map = StrokeConverter.toExportDataMap(strokesByPage);

        clearContent();

        renderStrokes(map);
    }

    /**
     * The eraser centre is mapped into page coordinates. A null result means it is off any page,
     * so nothing is erased. A stroke is removed whole as soon as any of its points, taken as a
     * square of half the stroke width, overlaps the eraser area.
     */
    public void eraseStrokesInRect(int page, RectF rectF)
    {
        float[] points = ofdView.getRealXYPage(rectF.centerX(), rectF.centerY());
        if (points == null)
            return;

        // 计算新的橡皮区域
        float scale = ofdView.getPageRadio(page);
        // Dividing by the page ratio turns view size into page units. For example, a 12-pixel
        // square at ratio 2 has a half-size of 3.
        float xx = rectF.width() / 2 / scale;
        float yy = rectF.height() / 2 / scale;

        RectF newRectF = new RectF(points[0] - xx, points[1] - yy, points[0] + xx, points[1] + yy);

        List<EbenStroke> strokeList = strokesByPage.get(page);

        if (strokeList == null || strokeList.size() == 0)
            return;

        // Strokes are collected first and removed after the loop, so the list is not changed while
        // it is being walked.
        List<EbenStroke> willEraseList = new ArrayList<>();
        for (int index = 0; index < strokeList.size(); index++)
        {
            EbenStroke stroke = strokeList.get(index);

            float[] pts = stroke.getPoints();
            if (pts == null)
                continue;

            for (int i = 0; i < pts.length; i += 2)
            {
                float x = pts[i];
                float y = pts[i + 1];
                float halfWidth = stroke.getWidth() / 2;

                RectF strokeRectF = new RectF(x - halfWidth, y - halfWidth, x + halfWidth, y + halfWidth);
                // RectF.intersect also shrinks strokeRectF, which is harmless here because a new
                // rectangle is built for every point.
                if (strokeRectF.intersect(newRectF))
                {
                    // 准备用来恢复
                    ofdView.getRecoverManager().record(stroke, 2);
                    willEraseList.add(stroke);
                    // Stops at the first hit, so each stroke is recorded for recovery and added to
                    // the erase list only once.
                    break;
                }
            }
        }

        // The canvas is rebuilt only when at least one stroke was hit.
        if (willEraseList.size() > 0)
        {
            strokeList.removeAll(willEraseList);

            Map<Integer, ExportData[]> map = StrokeConverter.toExportDataMap(strokesByPage);

            clearContent();

            renderStrokes(map);
        }
    }

    /**
     * Re-renders even when the stroke was not in the list.
     */
    public void removeStroke(EbenStroke stroke)
    {
        int page = stroke.getPage();

        List<EbenStroke> strokeList = strokesByPage.get(page);
        if (strokeList != null)
        {
            strokeList.remove(stroke);
        }

        Map<Integer, ExportData[]> map = StrokeConverter.toExportDataMap(strokesByPage);

        clearContent();

        renderStrokes(map);
    }

    public void recognizePendingStrokes()
    {
        // Recognition runs only when the OFDView has a stroke recognizer listener and the
        // recognizer exists.
        if (ofdView.getOnEbenStrokeRecognizerListener() == null)
            return;

        if (handwritingRecognizer == null)
            return;
        Object[] graphics = getGraphicsData();

        // Earlier input is cleared, so each submit covers exactly the strokes now on the canvas.
        handwritingRecognizer.clearStrokes();

        for (Object graphic : graphics)
        {
            Strokes strokes = DataUtils.getStrokes(graphic);
            if (strokes != null)
                handwritingRecognizer.addStrokes(strokes);
        }
        handwritingRecognizer.submitStrokes();
    }

    /**
     * May return null; clearPath checks for that before notifying.
     */
    public OnWriteListener getWriteListener()
    {
        return writeListener;
    }
}
