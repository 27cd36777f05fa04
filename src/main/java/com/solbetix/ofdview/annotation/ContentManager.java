/*
 * Keeps the layout, scroll and zoom state of a paged document view, and draws the document and its
 * overlays onto the view's canvas. Per-page sizes flow from setDocument through preloadPageWH into
 * pageSizeMap, and layoutPages turns them into unzoomed on-screen sizes in pageScaleMap. Offsets,
 * zoom and those maps then drive every coordinate conversion (getPageMatrix, computePagePoint,
 * convertToPagePoint), page lookup and scroll clamp (scrollTo). When isHorizontal() is true, pages
 * are stacked top to bottom and scrolled on Y; otherwise they sit side by side and are scrolled on
 * X. Tile rendering goes to PageRenderer and PagePartManager, and touch handling goes to
 * GestureController. onLayout and refreshPages re-run layoutPages before repositioning, because
 * offsets read the freshly computed maps.
 */
package com.solbetix.ofdview.annotation;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.PenWriteView;
import com.solbetix.ofdview.R;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.cmd.Dom;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDBookMark;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;
import com.solbetix.ofdview.interfaces.AnimationListener;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MagnifierModel;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.models.RotateDegreeModel;
import com.solbetix.ofdview.models.RunTimeTextWatermark;
import com.solbetix.ofdview.models.SearchText;
import com.solbetix.ofdview.models.Underline;
import com.solbetix.ofdview.pen.EraserPath;
import com.solbetix.ofdview.tasks.PageRenderingTask;
import com.solbetix.ofdview.tasks.SinglePageRenderTask;
import com.solbetix.ofdview.tools.DataWrapper;
import unnamed.Logger2;
import com.solbetix.ofdview.tools.MathUtil2;
import unnamed.Md5Util;
import com.solbetix.ofdview.tools.PagePartManager;
import com.solbetix.ofdview.tools.RenderUtils;
import unnamed.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.OfdPenWriteLayout;

public class ContentManager {

    private static final String TAG = "ContentManager";
    /**
     * Set by recordAnchor and read by onLayout, which scrolls back to the stored anchor once and
     * then clears the flag.
     */
    private boolean needsRecenter;
    /**
     * Anchor point in page units, stored by setAnchor; computeAnchorPosition maps it through
     * getPageMatrix to find the offsets that bring it back to the view's top-left corner.
     */
    private float anchorX;
    private float anchorY;
    /**
     * Only stored through setZoomStateFlags and returned by getZoomLimit; nothing else in this
     * class reads it.
     */
    private float zoomLimit;
    private boolean fitWidthFlag;
    /**
     * Only stored and returned here.
     */
    private RectF anchorRect;
    //页面的大小 滚动范围也就确认
    private float maxPageHeight;
    /**
     * Together with maxPageHeight, holds the largest unzoomed on-screen page size seen by
     * layoutPages. Both only grow inside layoutPages; setViewBounds and resetState reset them to
     * 0. maxPageHeight drives vertical centering and clamping in the side-by-side layout.
     */
    private float maxPageWidth;
    /**
     * 当前页码
     */
    private int currentPage;
    /**
     * The annotation being edited. drawPages draws it on every frame, and scrollTo moves its
     * rotation center whenever the offsets change.
     */
    public AnnotationModel currentAnnotation;
    private boolean internalFlag;
    /**
     * 文档内容是否已经加载
     */
    private boolean contentLoaded;
    private boolean bookMarkVisible;
    /**
     * Distinct from readOnlyMode: when false and the view reports the revise layer as visible,
     * drawPages also draws that layer.
     */
    private boolean readOnly;
    /**
     * Built by setColorFilter. drawPages applies it to the saveLayer paint, so every page layer
     * drawn inside that layer is tinted, while the page-number badge drawn after restore is not.
     */
    private ColorMatrixColorFilter nightColorFilter;
    private SearchText selectedSearchText;
    /**
     * Decoded on the executor in the constructor, only when the watermark file's digest matches
     * the expected one; drawLicense reads it.
     */
    private Bitmap licenseBitmap;
    /**
     * 分页器
     */
    private PagesLoader pageLayout;
    private boolean annotationShown;
    /**
     * A temporary rendered part that drawPages draws above the normal parts; recyclePart recycles
     * its bitmaps and drops it.
     */
    private PagePart tempPart;
    private MagnifierModel magnifier;
    /**
     * Set by pauseRendering after all parts are recycled, so that refreshIfNeeded reloads pages
     * when rendering resumes.
     */
    private boolean watermarkPending;
    /**
     * 预加载线程
     */
    private PreloadThread preloadThread;
    /**
     * Runtime watermark: type 0 is drawn as text by drawTextWatermark, type 1 as a bitmap by
     * drawBitmapWatermark; any other type draws nothing.
     */
    private RunTimeTextWatermark runtimeWatermark;
    /**
     * Set through setRenderPending. The next onLayout then recycles cached parts, restores the
     * anchor position and refreshes pen strokes, and clears the flag at its end.
     */
    public boolean hasRotation;
    public boolean colorFilterEnabled;
    private Document document;
    private int pageCount;
    private Underline underline;
    private RotateDegreeModel rotateDegree;
    /**
     * getMaxZoom returns maxZoom capped by maxZoomLimit, so with these defaults the effective
     * maximum is 2.0. setMaxZoomValue also clamps when storing.
     */
    private float minZoom = 1.0F;
    private float maxZoom = 2.0F;
    private float maxZoomLimit = 7.0F;
    /**
     * Returned by getColorA and getColorB and replaced by setFirstColor and setSecondColor;
     * neither color is used in drawing here.
     */
    private int colorA = 1862210580;
    private int colorB = 1855296660;
    /**
     * Each value is {width, height, flag}. A flag of 1.0 marks the page's real size; 0.0 marks a
     * placeholder copied from the anchor page by preloadPageWH.
     */
    private Map<Integer, float[]> pageSizeMap = new HashMap<>();//每页的原始尺寸
    /**
     * Each value is the unzoomed on-screen {width, height} from layoutPages; scaleValue multiplies
     * by zoom to get the drawn size.
     */
    private Map<Integer, float[]> pageScaleMap = new HashMap<>();//界面上每页的尺寸
    /**
     * Unzoomed top of each page in the stacked layout, without spacing; getPageStart scales it by
     * zoom and adds pageSpacing per earlier page.
     */
    private Map<Integer, Float> pageOffsetMap = new HashMap<>();
    /**
     * pageNumber:pageWidth:count
     */
    private Map<Integer, Map<Float, Integer>> pageStripMap = new HashMap<>();
    /**
     * Cleared by stopPreloadThread; otherwise only exposed through getPageInfoCache.
     */
    private Map<Integer, PageWH> pageInfoCache = new HashMap<>();
    /**
     * 缩略图的页
     */
    private List<Integer> thumbnailPages = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so centerGraphics' "first" entry is the first page
     * added. setGraphicUnits replaces it with the caller's map, whose order is then the caller's.
     */
    private HashMap<Integer, ArrayList<GraphicUnit>> graphicUnitMap = new LinkedHashMap<>();
    private List<SearchText> searchTexts = new ArrayList<>();
    /**
     * 待跳转的页码
     */
    private int pendingPage = 0;
    /**
     * Page that anchorX and anchorY belong to; getPageMatrix is built for this page when the
     * anchor position is recomputed.
     */
    private int anchorPage = 0;
    /**
     * Forced to false by isHorizontal and setHorizontal whenever the view is in page-flip or book
     * mode. getScrollRatio, isContentFitsView, setViewBounds and several scroll helpers read this
     * field directly instead of calling isHorizontal.
     */
    private boolean horizontalLayout = false;
    /**
     * 是否页面锁定
     */
    private boolean pageLocked = false;
    /**
     * When false, drawPageFrame skips the edition text under the placeholder icon.
     */
    private boolean licenseTextVisible = true;
    private boolean defaultIconVisible = true;
    /**
     * 显示位置
     */
    private RectF viewRect = new RectF();
    /**
     * 当前缩放值
     */
    private float zoom = 1.0F;
    //不可绘制，要根据这个坐标去计算偏移.
    private float offsetX = 0.0F;
    /**
     * Together with offsetX, the translation applied to the page canvas in drawPages. Values are
     * usually zero or negative, since scrollTo clamps offsetX to at most 0. In the side-by-side
     * layout offsetY is the vertical shift that scrollTo computes from page heights and covers.
     */
    private float offsetY = 0.0F;
    /**
     * Used as the ARGB color of the page background rectangles in drawPageBackgrounds. The default
     * -1 is 0xFFFFFFFF, which is opaque white.
     */
    public int penColorIndex = -1;//页面背景框颜色
    /**
     * When false, drawPages draws only page backgrounds and returns before any content, overlays
     * or the page number.
     */
    private boolean watermarkValid = true;
    /**
     * Zoom value before the latest setZoomValue. zoomAt uses it to find the page under the pivot
     * at the old scale, and drawPages copies zoom into it after each frame.
     */
    private float lastZoom = 1.0F;
    /**
     * Fallback returned by getPenColorForMode for modes without their own color; the per-mode
     * fields below are read by getPenColorForMode and changed by setPenColorForMode.
     */
    private int defaultColor = Color.BLUE;
    private int penColor1 = Color.BLUE;
    private int penColor2 = Color.parseColor("#FF0000");
    private int penColor8 = Color.parseColor("#FF0000");
    private int penColor40 = Color.parseColor("#FF0000");
    private int penColor27 = Color.BLUE;
    private int penColor38 = Color.parseColor("#FF0000");
    private int penColor16 = Color.parseColor("#ffed00");
    private int penColor17 = Color.parseColor("#fff200");
    private int penColor18 = Color.parseColor("#ed1c24");
    private int penColor19 = Color.parseColor("#ed1c24");
    private int penColor20 = Color.parseColor("#ed1c24");
    private int penColor21 = Color.parseColor("#ed1c24");
    private int penColor22 = Color.parseColor("#ed1c24");
    /**
     * setPenColorForMode has no case for mode 5, so this value is only ever read, never replaced.
     */
    private int penColor5 = Color.parseColor("#90125cde");//查询的颜色
    /**
     * A missing key means visible, because isPageVisible catches the unboxing NullPointerException
     * and returns true.
     */
    private Map<Integer, Boolean> pageVisibleMap = new HashMap<>();
    /**
     * A missing key means not hidden: isPageHidden returns false for it.
     */
    private Map<Integer, Boolean> pageBlockedMap = new HashMap<>();
    private int penColor10 = Color.parseColor("#FF0000");
    /**
     * Per-mode size factors returned by getScaledSize; convertToPagePoint divides the factor by
     * the page scale to keep a placed mark at least half its size away from every page edge.
     */
    private float scale8_9 = 1.0F;
    private float scale10_11 = 1.0F;
    private float scaleDefault = 0.4F;
    private float scale38 = 0.3527F;
    private float scale19_22 = 0.5F;
    /**
     * Current tool mode; setMode decides from this number whether annotation gestures are active.
     */
    public int mode = 0;
    private boolean pageNumberVisible = true;
    private boolean stampVisible = false;
    private boolean readOnlyMode = true;
    /**
     * Page indices taken from the view's bookmarks by loadBookMarks; drawBookMarks draws an icon
     * on each visible page listed here.
     */
    private List<Integer> bookMarkPages = new ArrayList<>();
    /**
     * 展示的是哪些页,翻页的时候用
     */
    private List<Integer> visiblePages = new ArrayList<>();
    /**
     * A quarter of the system long-press timeout, using integer division; a system value of 400 ms
     * gives 100 ms.
     */
    private long longPressTimeout = ViewConfiguration.getLongPressTimeout() / 4;//长按时间
    private boolean snapEnabled = true;
    private boolean pinchEnabled = false;
    /**
     * Used only as the monitor for saveEraserAnnotations.
     */
    private Object scrollLock = new Object();
    /**
     * Per-page annotations that saveEraserAnnotations turns into eraser annotations; refreshPages,
     * resetState and saveEraserAnnotations clear it.
     */
    private HashMap<Integer, List<AnnotationModel>> annotationMap = new HashMap<>();
    private HashMap<Integer, List<EraserPath>> eraserMap = new HashMap<>();
    private OFDView2 view;
    private PagePartManager partManager;//分块
    private PageRenderer renderer;
    private GestureController controller;
    /**
     * 2 dp rounded to whole pixels; at density 3.0 this is (int)(6.5) = 6 px. It is added after
     * each page in both layouts.
     */
    private float pageSpacing;
    /**
     * 16 dp rounded; at density 3.0 this is 48 px between a bookmark icon and the page's right
     * edge.
     */
    private int iconMargin;
    private Bitmap defaultIcon;
    private Bitmap bookmarkIcon;//书签
    private Paint pagePaint;
    private Paint bitmapPaint;
    private Paint filterPaint;
    private TextPaint textPaint;
    private Paint blendPaint;
    private Paint eraserPaint;
    private Paint pageNumberPaint;
    private Paint stampPaint;
    /**
     * 30 sp converted to pixels; at scaledDensity 3.0 it is 90.5 px. drawPageFrame also uses it to
     * leave room for the edition text under the icon.
     */
    private float stampTextSize;
    private float stampSpacing;
    private int pageNumberTop;
    private int pageNumberRight;
    /**
     * Built in the constructor from a fixed color by scaling each channel.
     */
    private ColorMatrixColorFilter colorFilter;

    /**
     * Creates the collaborators and all paints once, reading density and resources from the view's
     * context. The watermark file check runs asynchronously, so frames drawn before it finishes
     * still see watermarkValid as true and licenseBitmap as null.
     */
    public ContentManager(OFDView2 view) {
        this.view = view;
        partManager = new PagePartManager();
        renderer = new PageRenderer(view);
        controller = new GestureController(view);
        // Rounded to a whole pixel count and then stored as a float.
        this.pageSpacing = (int) (view.getContext().getResources().getDisplayMetrics().density * 2.0F + 0.5F);
        iconMargin = (int) (view.getContext().getResources().getDisplayMetrics().density * 16.0F + 0.5F);
        // The watermark file's MD5 is compared with a fixed digest. A match decodes the license
        // bitmap; a mismatch or a missing file clears watermarkValid, which makes drawPages stop
        // after the page backgrounds.
        view.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                File file = RenderUtils.getWatermarkFile(view.getContext());
                if (file != null) {
                    String md5 = Md5Util.getFileMd5(file);
                    if ("17b21bedf163fb0070966e88b0d8678b".equals(md5)) {
                        licenseBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    } else {
                        watermarkValid = false;
                    }
                } else {
                    watermarkValid = false;
                }
            }
        });
        defaultIcon = BitmapFactory.decodeResource(view.getContext().getResources()//默认图片
                , R.drawable.solbetix_default_icon);
        bookmarkIcon = RenderUtils.decodeScaledBitmap(view.getContext(), R.drawable.solbetix_ofdview_bookmark_icon);
        pagePaint = new Paint();//矩形边界画笔
        bitmapPaint = new Paint();//图标画笔
        filterPaint = new Paint();
        textPaint = new TextPaint();//文本画笔
        textPaint.setStyle(Paint.Style.FILL);//样式填充
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);//文本居中
        blendPaint = new Paint();//颜色混合
        // DARKEN keeps the darker of the two pixels, so drawPartsForView can lay thumbnail parts
        // over existing content without lightening it.
        blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));//变暗
        blendPaint.setAntiAlias(true);
        blendPaint.setDither(true);
        blendPaint.setFilterBitmap(true);
        eraserPaint = new Paint();//橡皮擦笔画
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);//边为圆边
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);//多线圆角
        eraserPaint.setAntiAlias(true);
        eraserPaint.setColor(Color.TRANSPARENT);//默认透明
        eraserPaint.setStrokeMiter(1f);
        eraserPaint.setDither(true);
        // CLEAR sets the covered pixels of the target bitmap to transparent whatever the paint
        // color, which is how drawEraser removes ink from part bitmaps.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));//橡皮擦混合模式
        pageNumberPaint = new Paint();//页码画笔
        pageNumberPaint.setStyle(Paint.Style.FILL);
        pageNumberPaint.setAntiAlias(true);
        pageNumberPaint.setDither(true);
        pageNumberPaint.setTextAlign(Paint.Align.CENTER);//文字居中
        pageNumberPaint.setTextSize(RenderUtils.spToPx(view.getContext(), 12.0F));//设置尺寸
        stampPaint = new Paint();//水印画笔
        stampPaint.setAntiAlias(true);
        stampPaint.setColor(view.getContext().getResources().getColor(R.color.solbetix_text_color));
        stampPaint.setStyle(Paint.Style.FILL);
        // Both values are rounded pixel sizes from scaledDensity, so they follow the user's font
        // scale.
        stampTextSize = view.getContext().getResources().getDisplayMetrics().scaledDensity * 30.0F + 0.5F;
        stampSpacing = view.getContext().getResources().getDisplayMetrics().scaledDensity * 5.0F + 0.5F;
        stampPaint.setTextSize(stampTextSize);
        stampPaint.setColor(Color.parseColor("#4014AAF1"));//水印文字默认颜色透明度是25%
        pageNumberTop = RenderUtils.dp2px(view.getContext(), 16.0F);//页码距离顶部
        pageNumberRight = RenderUtils.dp2px(view.getContext(), 32.0F);//页码距离右边间距
        int redColor = Color.red(Color.parseColor("#90125cde"));
        int greenColor = Color.green(Color.parseColor("#90125cde"));
        int blueColor = Color.blue(Color.parseColor("#90125cde"));
        int alphaColor = Color.alpha(Color.parseColor("#90125cde"));//颜色的透明度
        // Identity color matrix, rows R, G, B, A, five columns each; indices 0, 6, 12 and 18 are
        // the diagonal gains.
        float[] colorMatrix = new float[]{
                1, 0, 0, 0, 0,//R
                0, 1, 0, 0, 0,//G
                0, 0, 1, 0, 0,//B
                0, 0, 0, 1, 0,//A
        };
        // Each channel of the fixed color, divided by 255, becomes the gain of that channel; a
        // channel of 255 leaves it unchanged and 0 removes it.
        colorMatrix[0] = redColor / 255f;
        colorMatrix[6] = greenColor / 255f;
        colorMatrix[12] = blueColor / 255f;
        colorMatrix[18] = alphaColor / 255f;
        ColorMatrix colorChange = new ColorMatrix(colorMatrix);
        colorFilter = new ColorMatrixColorFilter(colorChange);
    }

    /**
     * 计算需要预加载的页数
     */
    private int computePageOffset() {
        // In the stacked layout the preload count is the number of pages between the tiles that
        // pageLayout.locateTile finds for the current offset and for one view height further, plus
        // 3; for pages 4 and 6 that gives 5. Otherwise a fixed 3 is used.
        if (isHorizontal()) {
            PagesLoader.PageTile startTile = pageLayout.locateTile(offsetY);
            return pageLayout.locateTile(offsetY - viewRect.height()).page - startTile.page + 3;
        }
        return 3;
    }

    /**
     * 返回锚点的偏移距离
     */
    private float[] computeAnchorPosition() {
        // Returns the offsetX and offsetY that put the anchor point at the view's top-left corner,
        // with x also moved by the anchor page's horizontal centering margin.
        float[] result = new float[2];
        Path path = new Path();
        if (view.isCropEnabled()) {//如果开启裁剪，那么锚点就要有坐标偏移
            PageWH pageWH = (PageWH) view.getPageInfoMap().get(anchorPage);
            if (pageWH != null) {
                anchorX -= pageWH.getContentBox().left;
                anchorY -= pageWH.getContentBox().top;
            }
        }
        float x = anchorX;
        float y = anchorY;
        // A 1x1 rectangle at the anchor is transformed instead of a point, so computeBounds yields
        // the mapped top-left corner.
        path.addRect(x, y, x + 1.0F, y + 1.0F, Path.Direction.CCW);
        path.transform(getPageMatrix(anchorPage));
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        // Negated because offsets move content the opposite way. If the anchor maps to canvas
        // (500, 1200) with a margin of 20 and viewRect at (0, 0), the result is (-480, -1200).
        result[0] = -(rectF.left - view.getPageMargin(anchorPage, true)) + viewRect.left;
        result[1] = -rectF.top + viewRect.top;
        // 同步布局方向标志
        isHorizontal();
        return result;
    }

    /**
     * Sets the cancel flag and interrupts; the thread's loop checks the flag before each page, so
     * at most the page size call in progress finishes. pageInfoCache is cleared even when no
     * thread runs.
     */
    private void stopPreloadThread() {
        PreloadThread thread = preloadThread;
        if (thread != null && thread.isAlive()) {
            preloadThread.setCancelled(true);
            preloadThread.interrupt();
        }
        pageInfoCache.clear();
    }

    /**
     * Fills pageSizeMap for every page: real sizes for the given page and its neighbours, and the
     * given page's size as a placeholder for the rest. It then calls layoutPages so that
     * pageScaleMap matches.
     */
    private void preloadPageWH(int page) {
        int start;
        // Start and end are clamped to the document. For page 0 of 10 the real range is 0..1; for
        // page 9 it is 8..9.
        if (page > 0) {
            start = page - 1;
        } else {
            start = page;
        }
        int end;
        if (page < getPageCount() - 1) {
            end = page + 1;
        } else {
            end = page;
        }
        float[] size = view.getPageSize(page, view.getContentBoxPadding(), view.isUseContentBox());
        // An unknown size for the requested page aborts before any map is filled and before
        // layoutPages runs.
        if (size == null) {
            Logger2.error(TAG, "preloadPageWH: \u9875\u7801" + page + "\u6709\u8bef");
            return;
        }
        int count = getPageCount();
        float totalHeight = 0.0F;
        for (int i = 0; i < count; i++) {
            // 第三位表示是否为真实尺寸
            float[] pageSize = {size[0], size[1], 0.0F};
            if (i >= start && i <= end) {
                float[] realSize = view.getPageSize(i, view.getContentBoxPadding(), view.isUseContentBox());
                pageSize = new float[]{realSize[0], realSize[1], 1.0F};
            }
            pageSizeMap.put(i, pageSize);
        }
        // The stacked layout needs real sizes for every page that may appear on screen, so the
        // real range is widened until the summed fitted heights cover the view height.
        if (isHorizontal() && end - start + 1 < count) {
            for (int i = start; i <= end; i++) {
                float[] pageSize = pageSizeMap.get(i);
                // Fitted height is view width times zoom divided by aspect; a 210 x 297 page in a
                // 1080 px wide view at zoom 1 gives 1080 / 0.707 ≈ 1527 px.
                float aspect = pageSize[0] / pageSize[1];
                totalHeight += viewRect.width() * zoom / aspect;
            }
            // Grows downward first and then upward, each step fetching one more real size, until
            // the height covers the view or the document edge is reached.
            while (end < count - 1 && totalHeight < viewRect.height()) {
                end++;
                float[] realSize = view.getPageSize(end, view.getContentBoxPadding(), view.isUseContentBox());
                float[] pageSize = {realSize[0], realSize[1], 1.0F};
                float aspect = pageSize[0] / pageSize[1];
                totalHeight += viewRect.width() * zoom / aspect;
                pageSizeMap.put(end, pageSize);
            }
            while (start > 0 && totalHeight < viewRect.height()) {
                start--;
                float[] realSize = view.getPageSize(start, view.getContentBoxPadding(), view.isUseContentBox());
                float[] pageSize = {realSize[0], realSize[1], 1.0F};
                float aspect = pageSize[0] / pageSize[1];
                totalHeight += viewRect.width() * zoom / aspect;
                pageSizeMap.put(start, pageSize);
            }
        }
        layoutPages();
    }

    /**
     * Rebuilds bookMarkPages from the view's bookmarks, leaving it empty when there are none, and
     * redraws so drawBookMarks shows the change.
     */
    public void loadBookMarks() {
        this.bookMarkPages.clear();
        List<OFDBookMark> bookMarks = this.view.getBookMarks();//书签集合
        if (bookMarks != null) {
            for (int i = 0; i < bookMarks.size(); ++i) {
                OFDBookMark bookMark = bookMarks.get(i);
                this.bookMarkPages.add(bookMark.getPage());
            }
        }
        this.view.redraw();//刷新绘制
    }

    public Underline getUnderline() {
        return underline;
    }

    /**
     * Clears every search highlight, deselects the selected one, then reloads pages and redraws.
     */
    public void clearSearchTexts() {
        searchTexts.clear();
        if (selectedSearchText != null) {
            selectedSearchText.setSelected(false);
        }
        selectedSearchText = null;
        view.loadPages();
        view.redraw();
    }

    /**
     * Returns 0 when no annotation is active; otherwise returns the renderer's result for that
     * annotation.
     */
    public int renderCurrentAnnotation() {
        if (currentAnnotation != null) {
            return renderer.renderAnnotation(currentAnnotation, true, true);
        }
        return 0;
    }

    public AnnotationModel getCurrentAnnotation() {
        return currentAnnotation;
    }

    public Paint getEraserPaint() {
        return this.eraserPaint;
    }

    public boolean isColorFilterEnabled() {
        return this.colorFilterEnabled;
    }

    /**
     * Converts the view's top-left corner to a page point {x, y, page} and stores it as the
     * anchor. setAnchor also moves currentPage to that page, and needsRecenter makes the next
     * onLayout scroll back to it.
     */
    public void recordAnchor() {
        float[] point = view.viewToPagePoint(getViewRect().left, getViewRect().top);
        if (point != null) {
            setAnchor(point[0], point[1], (int) point[2]);
            needsRecenter = true;
        }
    }

    public Map<Integer, float[]> getPageSizeMap() {
        return pageSizeMap;
    }

    public Map<Integer, float[]> getPageScaleMap() {
        return pageScaleMap;
    }

    public Map<Integer, PageWH> getPageInfoCache() {
        return this.pageInfoCache;
    }

    public RectF getViewRect() {
        return viewRect;
    }

    public boolean isSnapEnabled() {
        return this.snapEnabled;
    }

    public boolean isPinchEnabled() {
        return this.pinchEnabled;
    }

    /**
     * 计算每页尺寸
     */
    public void layoutPages() {
        // Collects, for the side-by-side layout, how many pages have each unzoomed width;
        // snapshots of it go into pageStripMap so getPageOffsetForZoom can sum earlier widths.
        Map<Float, Integer> rangeMap = new HashMap<>();
        int screenOrientation = this.view.getContext().getResources().getConfiguration().orientation;
        float maxWidth = this.viewRect.width();
        float maxHeight = this.viewRect.height();
        float pageTop = 0.0F;
        for (int i = 0; i < this.getPageCount(); ++i) {
            float[] size = this.pageSizeMap.get(i);
            if (size != null) {
                // Starting point is fitting the page to the view width: height = floor(width /
                // aspect).
                float aspect = size[0] / size[1];
                double fitHeight = maxWidth / aspect;
                float pageH = (float) Math.floor(fitHeight);
                float pageW;
                if (!isHorizontal()) {
                    // Without fit-width, a page taller than the view is fitted to the view height
                    // instead. In a 1920 x 1080 landscape view a 210 x 297 page would be 2715 px
                    // tall, so it becomes floor(0.7071 x 1080) = 763 px wide and 1080 px tall.
                    if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                        if (!this.view.isLandscapeFitWidth()) {
                            if (pageH > maxHeight) {
                                pageW = (float) Math.floor(aspect * maxHeight);
                                pageH = maxHeight;
                            } else {
                                pageW = maxWidth;
                            }
                        } else {
                            pageH = (float) Math.floor(fitHeight);
                            pageW = maxWidth;
                        }
                    } else if (screenOrientation != Configuration.ORIENTATION_PORTRAIT) {
                        pageW = maxWidth;
                    } else if (!this.view.isPortraitFitWidth()) {//竖屏
                        if (pageH > maxHeight) {
                            pageW = (float) Math.floor(aspect * maxHeight);
                            pageH = maxHeight;
                        } else {
                            pageW = maxWidth;
                        }
                    } else {
                        pageH = (float) Math.floor(fitHeight);
                        pageW = maxWidth;
                    }
                } else {
                    pageW = maxWidth;
                }
                if (isHorizontal() && pageW < viewRect.width()) {
                    pageH *= viewRect.width() / pageW;
                    pageW = viewRect.width();
                }
                pageScaleMap.put(i, new float[]{pageW, pageH});
                // Maxima are compared with earlier values as well, so they only grow here;
                // setViewBounds resets them before onLayout calls this method.
                if (pageH > maxPageHeight) {//高取最大的
                    maxPageHeight = pageH;
                }
                if (pageW > maxPageWidth) {//宽取最大的
                    maxPageWidth = pageW;
                }
                // Stacked layout: the running unzoomed top is recorded before adding this page's
                // height, so the first page starts at 0.
                if (isHorizontal()) {//记录偏移
                    pageOffsetMap.put(i, pageTop);
                    pageTop += pageH;
                } else {
                    // pageStripMap holds, for each page, a map from unzoomed width to the number
                    // of earlier pages with that width. A copy is stored so later increments do
                    // not change this page's snapshot; with widths 300, 300, 400, page 2 gets
                    // {300: 2}.
                    Map<Float, Integer> tempMap = new HashMap<>();
                    tempMap.putAll(rangeMap);
                    pageStripMap.put(i, tempMap);//记录此页之前各宽度的页数
                    int count = rangeMap.containsKey(pageW) ? rangeMap.get(pageW) : 0;
                    rangeMap.put(pageW, count + 1);
                }
            }
        }
        if (isHorizontal()) {
            // Clamps offsetY so the content's end does not sit above the view's bottom. With
            // content 5000 px tall in a 1920 px view the lowest allowed offset is -3080.
            if (-offsetY > getPageHeightOffset(getPageCount()) - viewRect.height()) {
                offsetY = -(getPageHeightOffset(getPageCount()) - viewRect.height());
            }
        } else {
            // The snapshot at index pageCount covers all pages, so getPageWidthOffset(pageCount)
            // gives the total content width including trailing spacing.
            Map<Float, Integer> tempMap = new HashMap<>();
            tempMap.putAll(rangeMap);
            pageStripMap.put(getPageCount(), tempMap);
        }
    }

    /**
     * Updates viewRect in place from the view's padding and measured size.
     */
    public void updateViewBounds() {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        viewRect.left = left;
        viewRect.top = top;
        viewRect.right = view.getMeasuredWidth() - right;
        viewRect.bottom = view.getMeasuredHeight() - bottom;
        // Stacked content shorter than the view is centered vertically: total 1500 px in a 1920 px
        // view gives offsetY = 210.
        if (isHorizontal() && getPageHeightOffset(getPageCount()) < viewRect.height()) {
            offsetY = -(getPageHeightOffset(getPageCount()) - viewRect.height()) / 2f;
        }
        view.redraw();
    }

    public HashMap<Integer, List<AnnotationModel>> getAnnotationMap() {
        return annotationMap;
    }

    public HashMap<Integer, List<EraserPath>> getEraserMap() {
        return eraserMap;
    }

    public Document getDocument() {
        return this.document;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    /**
     * Also resets horizontalLayout to false in page-flip or book mode, so callers can invoke it
     * just for that side effect.
     */
    public boolean isHorizontal() {
        if (view.isPageFlipMode() || view.isBookMode()) {
            horizontalLayout = false;
        }
        return horizontalLayout;
    }

    public boolean isPageLocked() {
        return this.pageLocked;
    }

    public float getZoomLimit() {
        return this.zoomLimit;
    }

    public boolean isFitWidth() {
        return this.fitWidthFlag;
    }

    public RectF getAnchorRect() {
        return this.anchorRect;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public boolean isContentLoaded() {
        return this.contentLoaded;
    }

    public boolean isShowPageNumber() {
        return this.pageNumberVisible;
    }

    public boolean isShowStamp() {
        return this.stampVisible;
    }

    public boolean isReadOnly() {
        return this.readOnlyMode;
    }

    public float getZoom() {
        return this.zoom;
    }

    public float getLastZoom() {
        return this.lastZoom;
    }

    public boolean isZoomed() {
        // Exact float comparison with minZoom, so a zoom that only differs by rounding still
        // counts as zoomed.
        return this.zoom != this.minZoom;
    }

    public float getMinZoom() {
        return this.minZoom;
    }

    /**
     * Effective maximum zoom: maxZoom 10 with a limit of 7 returns 7.
     */
    public float getMaxZoom() {
        return this.maxZoom > this.maxZoomLimit ? this.maxZoomLimit : this.maxZoom;
    }

    public float getMaxZoomLimit() {
        return this.maxZoomLimit;
    }

    public PagePartManager getPartManager() {
        return this.partManager;
    }

    /**
     * Reloads pages only after pauseRendering has recycled the parts.
     */
    public void refreshIfNeeded() {
        if (this.watermarkPending) {
            this.view.loadPages();
        }
    }

    public void pauseRendering() {
        this.partManager.recycleAll();
        this.watermarkPending = true;
    }

    /**
     * recyclePart with type 0 only drops the temp part, without reloading or recycling any page;
     * the document is then closed and layout state reset.
     */
    public void closeDocument() {
        recyclePart(0, 0);
        this.view.clearSelection();
        this.underline = null;
        this.searchTexts.clear();
        if (this.document != null) {
            this.document.close();
            this.document = null;
        }
        this.resetState();
    }

    /**
     * currentPage, pendingPage and pageCount are left as they are, so a following setDocument
     * reuses the current page after clamping it to the new page count.
     */
    public void resetState() {
        this.view.onDocumentReset();
        this.maxPageHeight = 0.0F;
        this.maxPageWidth = 0.0F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.hasRotation = false;
        this.partManager.recycleAll();
        this.eraserMap.clear();
        this.annotationMap.clear();
        this.pageSizeMap.clear();
        this.stopPreloadThread();
        this.pageScaleMap.clear();
        this.pageOffsetMap.clear();
        this.pageStripMap.clear();
        this.bookMarkPages.clear();
        this.clearGraphicUnits();
        this.zoom = 1.0F;
        this.lastZoom = 1.0F;
    }

    /**
     * The bitmaps are recycled but the fields keep their references, so drawing after this call
     * would use recycled bitmaps.
     */
    public void recycleBitmaps() {
        RenderUtils.recycleBitmap(this.defaultIcon);
        RenderUtils.recycleBitmap(this.licenseBitmap);
        if (this.runtimeWatermark != null) {
            RenderUtils.recycleBitmap(this.runtimeWatermark.bitmap);
        }
        RenderUtils.recycleBitmap(this.bookmarkIcon);
    }

    public void clearCurrentAnnotation() {
        currentAnnotation = null;
    }

    public float getPageSpacing() {
        return pageSpacing;
    }

    public void onModeRendered() {
        this.renderer.commitAnnotation(this.currentAnnotation);
    }

    /**
     * Returns the annotation handler's operate point index as is.
     */
    public int getAnnotationCountInView() {
        return this.controller.annotationHandler.getOperatePointIndex();
    }

    /**
     * 对可见页的不同模式进行重绘
     */
    public void refreshPages() {
        // Cancels the current operation and drops all rendered parts and eraser data, then lays
        // pages out again before repositioning, because the offsets below depend on the new
        // pageScaleMap.
        view.cancelOperation();
        partManager.recycleAll();
        eraserMap.clear();
        annotationMap.clear();
        layoutPages();
        // With no pending page the anchor position is restored, unless scrolling is locked or the
        // view has not been measured; otherwise the view jumps to the pending page without
        // animation.
        if (pendingPage == -1) {
            if (view.isScrollLocked()) {
                return;
            }
            if (viewRect.width() != 0) {
                float[] temp = computeAnchorPosition();
                scrollTo(temp[0], temp[1], false, false);
                view.loadPages();
            }
        } else {
            animateToPage(pendingPage, false, null);
        }
    }

    public boolean isReadOnlyFlag() {
        return readOnly;
    }

    public boolean isScrolling() {
        return controller.isScrolling();
    }

    /**
     * 更新当前页
     */
    public void updateCurrentPage() {
        // Stacked layout takes the page under the middle of the view: offsetY -3000 with a 1920 px
        // view looks up position 3960. The side-by-side layout takes the page at the left edge.
        // Listeners are notified only when the page changes, and lookup exceptions leave the page
        // unchanged.
        try {
            int page;
            if (isHorizontal()) {
                page = getPageAtPosition(Math.abs(offsetY - viewRect.height() / 2));
            } else {
                page = getPageIndexX(Math.abs(offsetX));
            }
            if (page >= 0 && page <= getPageCount() - 1 && page != getCurrentPage()) {
                currentPage = page;
                view.onPageChanged(page, getPageCount());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recycles the watermark bitmap if it has one and removes the watermark; does nothing when
     * none is set.
     */
    public void clearWatermark() {
        if (this.runtimeWatermark == null) {
            return;
        }
        RenderUtils.recycleBitmap(this.runtimeWatermark.bitmap);
        this.runtimeWatermark = null;
        this.view.redraw();
    }

    public void resetZoom() {
        this.zoomTo(1.0F);
    }

    public long getLongPressTimeout() {
        return this.longPressTimeout;
    }

    /**
     * Stacked layout defers to the view's nextPage. Side by side, nextPage is the page under the
     * view's right edge; findPageAt returns 0 when nothing matches, so a 0 below firstPage is
     * treated as the same page.
     */
    public void scrollToNextPage() {
        if (isHorizontal()) {
            view.nextPage();
        } else {
            int firstPage = getPageIndexX(Math.abs(offsetX));
            int nextPage = getPageIndexX(Math.abs(offsetX - viewRect.width()));
            if (nextPage - firstPage < 0 && nextPage == 0) {
                nextPage = firstPage;
            }
            if (firstPage != nextPage) {
                // nextPageOffset is where the next page starts in view pixels. In a 1000 px view,
                // a start at 700 moves content right by 300 plus spacing, pushing that page out
                // past the right edge. A start at 300 moves content left by 300, so the page
                // starts at the left edge.
                float nextPageOffset = offsetX + getPageWidthOffset(nextPage);
                if (nextPageOffset > viewRect.width() / 2) {//下一页距离超过一半
                    view.startXAnimation(offsetX, viewRect.width() + offsetX - nextPageOffset + getPageSpacing(), null);
                } else {
                    view.startXAnimation(offsetX, offsetX - nextPageOffset, null);
                }
            } else {
                // When one page fills the view, it is aligned to the left edge only if its zoomed
                // width fits in the view.
                float[] stripSizes = pageScaleMap.get(firstPage);
                if (stripSizes == null) {
                    return;
                }
                if (scaleValue(stripSizes[0]) <= viewRect.width()) {
                    view.startXAnimation(getOffsetX(), -getPageWidthOffset(firstPage), null);
                }
            }
        }
    }

    /**
     * Animates back when the content is pulled below the top cover and is at least a view tall, or
     * when its end is above the bottom cover line, aligning it to that line.
     */
    public void snapToCover() {
        if (offsetY > view.getTopCoverHeight() + 0.0F) {
            if (getPageHeightOffset(getPageCount()) >= viewRect.height()) {
                view.startYAnimation(offsetY, view.getTopCoverHeight(), null, true, true);
            }
        } else if (offsetY + getPageHeightOffset(getPageCount()) < viewRect.height() - view.getBottomCoverHeight()) {
            view.startYAnimation(offsetY, -getPageHeightOffset(getPageCount()) + viewRect.height() - view.getBottomCoverHeight(), null, true, true);
        }
    }

    /**
     * Stacked layout simply re-applies scrollTo's clamps. Side by side, the current page is
     * centered vertically in the band between the covers when it fits; otherwise it is clamped so
     * its top and bottom stay inside the covers.
     */
    public void snapToPage() {
        if (isHorizontal()) {
            scrollTo(offsetX, offsetY, false, false);
        } else {
            float offsetY = this.offsetY;
            float[] stripSizes = pageScaleMap.get(currentPage);
            if (stripSizes == null) {
                return;
            }
            float scaleY = scaleValue(stripSizes[1]);
            float maxScaleY = scaleValue(maxPageHeight);
            // Height of the band between the top and bottom covers; with a 1920 px view and 100 px
            // covers it is 1720.
            float viewMiddle = viewRect.height() - view.getTopCoverHeight() - view.getBottomCoverHeight();
            if (scaleY <= viewMiddle) {
                if (maxScaleY > viewMiddle) {
                    // If the page fits but the tallest page does not, the page itself is centered:
                    // for a 1500 px page, offsetY = 100 + 860 - 750 - margin. The margin is
                    // subtracted because getCenterOffset adds it when pages are placed.
                    offsetY = view.getTopCoverHeight() + viewMiddle / 2 - scaleY / 2 - getPageMargin(currentPage, false);
                } else {
                    offsetY = view.getTopCoverHeight() + viewMiddle / 2 - maxScaleY / 2 - (viewRect.height() - maxScaleY) / 2;
                }
            } else {
                if (offsetY > view.getTopCoverHeight() - getPageMargin(currentPage, false)) {
                    offsetY = view.getTopCoverHeight() - getPageMargin(currentPage, false);
                } else if (offsetY < viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(currentPage, false)) {
                    offsetY = viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(currentPage, false);
                }
            }
            // scrollBy takes absolute offsets here and applies scrollTo's gesture clamps.
            scrollBy(offsetX, offsetY, false);
        }
    }

    public void centerCurrentPage() {
        centerGraphics(true);
    }

    public float getPageScrollRatio() {
        return renderer.getRatio();
    }

    /**
     * 获取当前滚轮位值，其实还是当前偏移总和÷可滚动偏移
     */
    public float getScrollRatio() {
        // Scroll position as a fraction of the scrollable range, clamped to [0, 1]. Trailing
        // spacing is removed from the content length before subtracting the view size.
        float offset;
        float maxOffset;
        float viewSize;
        if (this.horizontalLayout) {
            offset = -this.offsetY;
            maxOffset = this.getPageHeightOffset(this.getPageCount()) - this.getPageSpacing();
            viewSize = viewRect.height();
        } else {
            offset = -this.offsetX;
            maxOffset = this.getPageWidthOffset(this.getPageCount()) - this.getPageSpacing();
            viewSize = viewRect.width();
        }
        return MathUtil2.limit(offset / (maxOffset - viewSize), 0.0F, 1.0F);
    }

    /**
     * 内容是否小于可视区域
     */
    public boolean isContentFitsView() {
        // True when the content, minus its trailing spacing, is shorter than the view along the
        // scroll axis; scrollTo then hides the scroll handle.
        if (this.horizontalLayout) {
            return this.getPageHeightOffset(this.getPageCount()) - this.getPageSpacing() < viewRect.height();
        }
        return this.getPageWidthOffset(this.getPageCount()) - this.getPageSpacing() < viewRect.width();
    }

    public int getMode() {
        return this.mode;
    }

    public Paint getBorderPaint() {
        return this.pagePaint;
    }

    public List<Integer> getVisiblePages() {
        return this.visiblePages;
    }

    public int getColorA() {
        return this.colorA;
    }

    public int getColorB() {
        return this.colorB;
    }

    public boolean isPenMode() {
        return this.annotationShown;
    }

    public boolean isBookMarkVisible() {
        return this.bookMarkVisible;
    }

    /**
     * Dispatches on the watermark type; nothing is drawn without a watermark.
     */
    private void drawWatermark(Canvas canvas) {
        if (this.runtimeWatermark != null) {
            int type = this.runtimeWatermark.type;
            if (type == 0) {
                this.drawTextWatermark(canvas);
            } else if (type == 1) {
                this.drawBitmapWatermark(canvas);
            }
        }
    }

    /**
     * Draws thumbnail-layer parts with the DARKEN paint, skipping thumbnail parts of pages that
     * addThumbnailPart registered for the main view.
     */
    public void drawPartsForView(Canvas canvas) {
        for (PagePart part : this.partManager.getThumbnailParts()) {
            if (part.isThumbnail() && this.thumbnailPages.contains(part.getPage())) {
                continue;
            }
            this.renderer.drawPart(canvas, part, this.blendPaint);
        }
    }

    public void centerGraphics(boolean anim) {
        // Only the first unit of the first entry is used; its page rectangle is mapped to canvas
        // coordinates with getPageMatrix. The first entry's list must not be empty.
        if (graphicUnitMap != null && graphicUnitMap.size() != 0) {
            Set<Map.Entry<Integer, ArrayList<GraphicUnit>>> mapEntries = graphicUnitMap.entrySet();
            List<Map.Entry<Integer, ArrayList<GraphicUnit>>> listEntries = new ArrayList<>(mapEntries);
            int firstPage = listEntries.get(0).getKey();
            RectF first = RenderUtils.toRectF(listEntries.get(0).getValue().get(0).getBoundary());
            Path path = new Path();
            path.addRect(first, Path.Direction.CW);
            path.transform(getPageMatrix(firstPage));
            RectF transformedRect = new RectF();
            path.computeBounds(transformedRect, true);
            // Stacked layout centers that rectangle in the view, animated or immediately with a
            // page reload. Side by side, the view jumps to the unit's page instead.
            if (isHorizontal()) {
                float fromX = getOffsetX();
                float fromY = getOffsetY();
                float toX = -transformedRect.centerX() + getViewRect().width() / 2;
                float toY = -transformedRect.centerY() + getViewRect().height() / 2;
                if (anim) {
                    view.startXYAnimation(fromX, fromY, toX, toY, false);
                } else {
                    view.moveTo(toX, toY, true, false);
                    view.updatePosition();
                    view.loadPages();
                }
            } else {
                view.jumpTo(firstPage, false);
            }
        }
    }

    /**
     * Restarts tile loading for the current scroll and zoom: pending rendering stops, a new part
     * set starts, and the preload count comes from computePageOffset. It does nothing before a
     * document is set or the view is measured, and exceptions are swallowed.
     */
    public void renderPages(boolean notifyChanges) {
        if (document == null) {
            return;
        }
        try {
            if (viewRect.width() != 0 && viewRect.height() != 0) {
                this.view.renderingHandler.stop();
                this.partManager.prepareNewSet();
                this.partManager.setPreloadCount(computePageOffset());
                this.pageLayout.onScrollChanged(zoom, notifyChanges);
            }
        } catch (Exception ex) {
        }
    }

    public void setAnnotationMode(boolean enabled) {
        controller.setAnnotationMode(enabled);
    }

    public void setLicenseTextVisible(boolean visible) {
        licenseTextVisible = visible;
    }

    public void setDefaultIconVisible(boolean visible) {
        defaultIconVisible = visible;
    }

    /**
     * Maps page units to unscrolled canvas coordinates: scale by zoomed on-screen width over page
     * width, remove the content box origin when cropping, then move to the page's slot. A 210-unit
     * page drawn 1080 px wide at zoom 2 gets a scale of about 10.29.
     */
    public Matrix getPageMatrix(int page) {
        float[] stripSizes = pageScaleMap.get(page);
        float[] pageSize = pageSizeMap.get(page);
        Matrix matrix = new Matrix();
        // Without a known page size the identity matrix is returned.
        if (pageSize == null) {
            return matrix;
        }
        float scale = scaleValue(stripSizes[0]) / pageSize[0];
        matrix.setScale(scale, scale);
        if (view.isCropEnabled()) {
            PageWH pageWH = (PageWH) view.getPageInfoMap().get(page);
            if (pageWH != null) {
                matrix.preTranslate(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
            }
        }
        // Stacked pages sit at their centering margin and getPageHeightOffset; side-by-side pages
        // sit at getPageWidthOffset plus their horizontal margin, with their vertical margin as y.
        if (isHorizontal()) {
            matrix.postTranslate(getPageMargin(page, true), getPageHeightOffset(page));
        } else {
            matrix.postTranslate(getPageWidthOffset(page) + getPageMargin(page, true), getPageMargin(page, false));
        }
        return matrix;
    }

    public void setInternalFlag(boolean internalFlag) {
        this.internalFlag = internalFlag;
    }

    public void setSnapEnabled(boolean b) {
        snapEnabled = b;
    }

    public void setHorizontal(boolean horizontal) {
        if (!view.isPageFlipMode() && !view.isBookMode()) {
            horizontalLayout = horizontal;
        } else {
            horizontalLayout = false;
        }
    }

    /**
     * Once a document exists, changing this flag drops all parts, cancels the current operation
     * and reloads pages.
     */
    public void setContentLoaded(boolean contentLoaded) {
        this.contentLoaded = contentLoaded;
        if (this.getDocument() != null) {
            this.partManager.recycleAll();
            this.view.cancelOperation();
            this.view.loadPages();
        }
    }

    public void setShowPageNumber(boolean visible) {
        this.pageNumberVisible = visible;
    }

    public void setShowStamp(boolean visible) {
        this.stampVisible = visible;
    }

    public void setReadOnly(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }

    /**
     * Draws the watermark bitmap over each visible page: in the stacked layout from the page at
     * the top of the view to the page at its bottom, side by side the current page and its
     * neighbours clamped to the document. Exceptions end the drawing silently.
     */
    public void drawBitmapWatermark(Canvas canvas) {
        try {
            if (isHorizontal()) {
                int firstVisiblePage = getPageAtPosition(-getOffsetY());
                int lastVisiblePage = getPageAtPosition(-getOffsetY() + viewRect.height());
                for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                    float[] tempStripSizes = pageScaleMap.get(page);
                    if (tempStripSizes != null) {
                        float scaleX = scaleValue(tempStripSizes[0]);
                        float scaleY = scaleValue(tempStripSizes[1]);
                        float pageStartX = getPageMargin(page, true);
                        float pageStartY = getPageHeightOffset(page);
                        float pageEndX = pageStartX + scaleX;
                        float pageEndY = pageStartY + scaleY;
                        float pageWH = scaleX / scaleY;
                        int bitmapWidth = runtimeWatermark.bitmap.getWidth();
                        int bitmapHeight = runtimeWatermark.bitmap.getHeight();
                        // Crops the bitmap from its top-left to the page's aspect ratio before
                        // stretching it over the page. For a 1000 x 1400 page (0.714) and an 800 x
                        // 600 bitmap (1.333) the source is (0, 0, 428, 600).
                        Rect rect = pageWH > (float) bitmapWidth / bitmapHeight
                                ? new Rect(0, 0, bitmapWidth, (int) (bitmapWidth / pageWH))
                                : new Rect(0, 0, (int) (bitmapHeight * pageWH), bitmapHeight);
                        RectF rectF = new RectF(pageStartX, pageStartY, pageEndX, pageEndY);
                        canvas.drawBitmap(runtimeWatermark.bitmap, rect, rectF, bitmapPaint);
                    }
                }
            } else {
                int firstVisiblePage;
                int lastVisiblePage;
                if (getPageCount() == 1) {
                    firstVisiblePage = getCurrentPage();
                    lastVisiblePage = getCurrentPage();
                } else if (getCurrentPage() == 0) {
                    firstVisiblePage = getCurrentPage();
                    lastVisiblePage = getCurrentPage() + 1;
                } else if (getCurrentPage() == getPageCount() - 1) {
                    firstVisiblePage = getCurrentPage() - 1;
                    lastVisiblePage = getCurrentPage();
                } else {
                    firstVisiblePage = getCurrentPage() - 1;
                    lastVisiblePage = getCurrentPage() + 1;
                }
                for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                    float[] tempStripSizes = pageScaleMap.get(page);
                    float scaleX = scaleValue(tempStripSizes[0]);
                    float scaleY = scaleValue(tempStripSizes[1]);
                    float pageStartX = getPageWidthOffset(page) + getPageMargin(page, true);
                    float pageStartY = getPageMargin(page, false);
                    float pageEndX = pageStartX + scaleX;
                    float pageEndY = pageStartY + scaleY;
                    float pageWH = scaleX / scaleY;
                    int bitmapWidth = runtimeWatermark.bitmap.getWidth();
                    int bitmapHeight = runtimeWatermark.bitmap.getHeight();
                    Rect rect = pageWH > (float) bitmapWidth / bitmapHeight
                            ? new Rect(0, 0, bitmapWidth, (int) (bitmapWidth / pageWH))
                            : new Rect(0, 0, (int) (bitmapHeight * pageWH), bitmapHeight);
                    RectF rectF = new RectF(pageStartX, pageStartY, pageEndX, pageEndY);
                    canvas.drawBitmap(runtimeWatermark.bitmap, rect, rectF, bitmapPaint);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws a rounded "current/total" badge, with 1-based current page, near the view's top-right
     * corner. It runs after the canvas is restored, so it ignores scrolling and the color filter.
     */
    public void drawPageNumber(Canvas canvas) {
        if (!view.isShowPageNumber()) {
            return;
        }
        String pageNumberText = String.format("%d/%d", currentPage + 1, getPageCount());
        // Width is the text width plus 20 px, at least 50 dp; height is 30 dp with fully rounded
        // ends.
        float boxWidth = pageNumberPaint.measureText(pageNumberText) + 20.0F;
        float minBoxWidth = RenderUtils.dp2px(view.getContext(), 50.0F);
        if (boxWidth < minBoxWidth) {
            boxWidth = minBoxWidth;
        }
        float boxHeight = RenderUtils.dp2px(view.getContext(), 30.0F);
        float left = getViewRect().right - pageNumberRight - boxWidth;
        float top = getViewRect().top + pageNumberTop;
        RectF pageNumberBox = new RectF(left, top, boxWidth + left, top + boxHeight);
        pageNumberPaint.setColor(Color.parseColor("#99000000"));
        canvas.drawRoundRect(pageNumberBox, boxHeight / 2, boxHeight / 2, pageNumberPaint);
        pageNumberPaint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = pageNumberPaint.getFontMetrics();
        // Baseline that centers the glyphs vertically: box center minus half of (top + bottom) of
        // the font metrics.
        float textBaseY = pageNumberBox.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2;
        canvas.drawText(pageNumberText, pageNumberBox.centerX(), textBaseY, pageNumberPaint);
    }

    public void setCurrentPageIndex(int page) {
        // pendingPage is the page to jump to on the next setDocument or refreshPages; -1 means
        // restore the anchor position instead.
        this.pendingPage = page;
    }

    public void setPenColorIndex(int position) {
        this.penColorIndex = position;
        view.redraw();
    }

    public void onLayout(int width, int height, int oldWidth, int oldHeight) {
        // setViewBounds zeroes the max page sizes before layoutPages recomputes them, so the
        // maxima match the new view size.
        setViewBounds(view.getPaddingLeft(), view.getPaddingTop(), view.getMeasuredWidth() - view.getPaddingRight(), view.getMeasuredHeight() - view.getPaddingBottom());
        // The revise panel width is capped at a third of the shorter view side on tablets and half
        // on phones; 1080 x 1920 on a phone gives 540.
        int minSide = (int) Math.min(viewRect.width(), viewRect.height());
        if (RenderUtils.isTablet(view.getContext())) {
            view.setReviseMaxWidth(minSide / 3);
        } else {
            view.setReviseMaxWidth(minSide / 2);
        }
        if (hasRotation) {
            this.partManager.recycleCached();
        }
        layoutPages();
        boolean hasAllSizes = width != 0 && height != 0 && oldWidth != 0 && oldHeight != 0;
        // Offsets first jump to the current page's start, then get refined below.
        if (view.isHorizontal()) {
            offsetY = -getPageHeightOffset(currentPage);
        } else {
            offsetX = -getPageWidthOffset(currentPage);
        }
        // && binds tighter than ||. The anchor is restored on a first layout with no pending page
        // and a non-zero width, after a rotation, or when recordAnchor asked for it; otherwise the
        // offsets are only re-clamped.
        if (!hasAllSizes && pendingPage == -1 && width != 0 || hasRotation || needsRecenter) {
            float[] location = computeAnchorPosition();
            scrollTo(location[0], location[1], false, false);
            view.updatePosition();
            if (needsRecenter) {
                needsRecenter = false;
            }
        } else {
            scrollBy(offsetX, offsetY, false);
            view.updatePosition();
        }
        // After a rotation, an attached pen writing layer redraws its strokes for the new size.
        if (hasRotation && view.isPenWriteEnabled()) {
            PenWriteView penWriteView = view.getPenWriteView();
            if (penWriteView != null && penWriteView.getParentView() != null) {
                ((OfdPenWriteLayout) penWriteView).refreshStrokes();
            }
        }
        view.loadPages();
        // Cleared last, so every step above still saw the rotation.
        hasRotation = false;
    }

    /**
     * 绘制批注
     */
    private void drawAnnotations(Canvas canvas) {
        // Draws the annotation-layer parts without a special paint.
        for (PagePart part : this.partManager.getAnnotationParts()) {
            this.renderer.drawPart(canvas, part, null);
        }
    }

    public void setRenderPending(boolean pending) {
        this.hasRotation = pending;
    }

    public void setEraserVisible(boolean visible) {
        controller.setEraserVisible(visible);
    }

    public void setBookMarkVisible(boolean bookMarkVisible) {
        this.bookMarkVisible = bookMarkVisible;
        if (this.getDocument() != null && this.getDocument().isOpen() && bookMarkVisible) {
            loadBookMarks();
        }
    }

    /**
     * A missing entry throws on unboxing, and that case is reported as not hidden.
     */
    public boolean isPageHidden(int page) {
        try {
            return this.pageBlockedMap.get(page).booleanValue();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Converts every stored annotation into an eraser annotation, skipping those the renderer
     * returns null for, and optionally reloads the touched pages with type 2. Both eraser maps are
     * cleared even when nothing was converted, and an empty list is returned then.
     */
    public List<OFDAnnotation> saveEraserAnnotations(boolean reload) {
        synchronized (this.scrollLock) {
            List<OFDAnnotation> annotations = new ArrayList<>();
            if (this.annotationMap.size() > 0) {
                List<Integer> pages = new ArrayList<>();
                for (Integer p : this.annotationMap.keySet()) {
                    List<AnnotationModel> list = this.annotationMap.get(p);
                    for (int i = 0; i < list.size(); ++i) {
                        OFDAnnotation eraseAnnot = this.renderer.toEraserAnnotation(list.get(i));
                        if (eraseAnnot != null) {
                            annotations.add(eraseAnnot);
                        }
                    }
                    if (!pages.contains(p)) {
                        pages.add(p);
                    }
                }
                if (pages.size() != 0 && reload) {
                    this.view.reloadPages(pages, 2);
                }
            }
            this.eraserMap.clear();
            this.annotationMap.clear();
            Logger2.debug(TAG, "saveEraserAnnot" + annotations.size());
            return annotations;
        }
    }

    /**
     * 在页面块上绘制橡皮擦路径
     */
    public void drawEraser(PagePart part) {
        // Registers the part, then draws each of the page's eraser paths onto the part's content
        // bitmap with the CLEAR paint, removing those pixels.
        this.partManager.addEraserPart(part);
        List<EraserPath> paths = (List) this.view.getMapEraserPaths().get(part.getPage());
        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); ++i) {
                EraserPath model = paths.get(i);
                Path path = model.path;
                if (path != null) {
                    // Page scale at zoom 1: the current page scale divided by zoom. Paths and
                    // stroke widths are scaled by it, since the part bitmap is taken to be drawn
                    // at that scale.
                    float scale = this.view.getPageScale(part.getPage()) / this.view.getZoom();
                    if (part != null) {
                        Bitmap bitmap = part.getContentBitmap();
                        // A part without a bitmap ends the method early, with no redraw.
                        if (bitmap == null) {
                            return;
                        }
                        Canvas canvas = new Canvas(bitmap);
                        // With cropping, the canvas is shifted by the scaled content box origin so
                        // path coordinates line up with the cropped bitmap.
                        if (view.isCropEnabled()) {//如果开启了裁剪,绘制时要减去内容区域的偏移
                            PageWH pageWH = (PageWH) this.view.getPageInfoMap().get(part.getPage());
                            if (pageWH != null) {
                                canvas.translate(-pageWH.getContentBox().left * scale, -pageWH.getContentBox().top * scale);
                            }
                        }
                        Paint paint = this.view.getEraserPaint();
                        paint.setStrokeWidth(model.width * scale);
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        Path mPath = new Path(path);
                        mPath.transform(matrix);
                        canvas.drawPath(mPath, paint);
                    }
                }
            }
        }
        this.view.redraw();
    }

    public void setAnnotationShown(boolean annotationShown) {
        this.annotationShown = annotationShown;
    }

    public void setHasPen(boolean hasPen) {
        controller.setHasPen(hasPen);
    }

    /**
     * 绘制页面底色框
     */
    private void drawPageBackgrounds(Canvas canvas) {
        // Resets the shared bitmapPaint and gives it the background color, then draws a frame for
        // each visible page and rebuilds visiblePages for page turning. Exceptions are swallowed
        // so a missing size does not break the frame.
        try {
            this.bitmapPaint.reset();
            bitmapPaint.setColor(this.penColorIndex);
            if (this.isHorizontal()) {
                int firstVisiblePage = this.getPageAtPosition(-this.getOffsetY());
                int lastVisiblePage = this.getPageAtPosition(-this.getOffsetY() + viewRect.height());
                this.visiblePages.clear();
                for (int i = firstVisiblePage; i <= lastVisiblePage; ++i) {
                    this.visiblePages.add(i);
                    this.drawPageFrame(canvas, this.getPageMargin(i, true), this.getPageHeightOffset(i), i);
                }
            } else {
                // Side by side, only the current page and its neighbours are drawn, clamped at the
                // first and last page.
                int firstVisiblePage;
                int lastVisiblePage;
                if (this.getPageCount() == 1) {
                    firstVisiblePage = this.getCurrentPage();
                    lastVisiblePage = this.getCurrentPage();
                } else if (this.getCurrentPage() == 0) {
                    firstVisiblePage = this.getCurrentPage();
                    lastVisiblePage = this.getCurrentPage() + 1;
                } else if (this.getCurrentPage() == this.getPageCount() - 1) {
                    firstVisiblePage = this.getCurrentPage() - 1;
                    lastVisiblePage = this.getCurrentPage();
                } else {
                    firstVisiblePage = this.getCurrentPage() - 1;
                    lastVisiblePage = this.getCurrentPage() + 1;
                }
                this.visiblePages.clear();
                for (int i = firstVisiblePage; i <= lastVisiblePage; ++i) {
                    this.visiblePages.add(i);
                    //左移的距离 + 拉伸带来的页面居中距离
                    this.drawPageFrame(canvas, this.getPageWidthOffset(i) + this.getPageMargin(i, true), this.getPageMargin(i, false), i);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setMode(int mode) {
        // In pen mode only modes 0 and 43 are accepted; other values are ignored.
        if (isPenMode() && mode != 0 && mode != 43) {
            return;
        }
        this.mode = mode;
        Logger2.debug(TAG, "setMode" + mode);
        // Mode 12 also clears the text selection.
        if (this.mode == 12) {
            view.clearSelection();
        }
        // Any positive mode turns annotation gestures on except 26, 28, 29, 30, 31 and 38.
        if (mode > 0 && mode != 26 && mode != 30 && mode != 31 && mode != 29 && mode != 28 && mode != 38) {
            setAnnotationMode(true);
        } else {
            setAnnotationMode(false);
        }
        // Leaving mode 22 while a revise-move annotation is not connecting removes it, and its
        // recovery record, when it has a non-zero id.
        if (mode != 22 && view.getReviseMoveAnnot() != null && !view.getReviseMoveAnnot().isConnecting()) {
            AnnotationModel reviseMoveAnnot = view.getReviseMoveAnnot();
            if (reviseMoveAnnot.getId() != 0L) {
                view.removeRevise(reviseMoveAnnot.getPage(), reviseMoveAnnot.getId());
                view.getRecoverManager().removeRecord(reviseMoveAnnot.getId());
            }
        }
    }

    /**
     * Zoomed top of the page in the stacked layout, spacing included;
     * getPageHeightOffset(pageCount) is the content's total height.
     */
    public float getPageHeightOffset(int page) {
        return getPageStart(page, this.zoom);
    }

    public void setMaxZoomValue(float maxZoom) {
        this.maxZoom = maxZoom;
        if (maxZoom > this.maxZoomLimit) {
            this.maxZoom = this.maxZoomLimit;
        }
    }

    /**
     * Zoomed left of the page in the side-by-side layout; see getPageOffsetForZoom.
     */
    public float getPageWidthOffset(int page) {
        return getPageOffsetForZoom(page, this.zoom);
    }

    public void setMaxZoomLimit(float maxZoomLimit) {
        this.maxZoomLimit = maxZoomLimit;
    }

    public boolean isPageVisible(int page) {
        try {
            return pageVisibleMap.get(page).booleanValue();
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * Only false does anything: the thumbnail loader restarts, provided a document is set and the
     * view is measured.
     */
    public void setHasWatermark(boolean hasWatermark) {
        if (!hasWatermark) {
            if (this.document == null) {
                return;
            }
            try {
                if (this.viewRect.width() != 0.0F && this.viewRect.height() != 0.0F) {
                    this.view.thumbnailHandler.stop();
                    this.pageLayout.loadThumbnails();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes only keys 1 through 100; other pages keep their previous value.
     */
    public void setAllPagesVisible(boolean visible) {
        for (int i = 1; i <= 100; i++) {
            pageBlockedMap.put(i, !visible);
        }
    }

    public void setScrollEnabled(boolean enabled) {
        this.controller.setScrollEnabled(enabled);
    }

    /**
     * Canvas pixels per page unit at the current zoom, or 1 when the page size is unknown.
     */
    public float getPageScale(int pageIndex) {
        float[] stripSizes = pageScaleMap.get(pageIndex);
        float[] pageSize = pageSizeMap.get(pageIndex);
        if (pageSize == null) {
            return 1.0f;
        }
        return scaleValue(stripSizes[0]) / pageSize[0];
    }

    public void drawTextWatermark(Canvas canvas) {
        // Text size is set to the zoomed font size first, so the metrics below, and the line
        // height drawTextLines uses, are in zoomed pixels.
        textPaint.setTextSize(runtimeWatermark.fontSize * view.getZoom());
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float topOffset = fontMetrics.top;
        float bottomOffset = fontMetrics.bottom;
        try {
            int firstPageIndex;
            int endPageIndex;
            if (this.isHorizontal()) {
                firstPageIndex = getPageAtPosition(-getOffsetY());
                endPageIndex = getPageAtPosition(-getOffsetY() + viewRect.height());
            } else if (this.getPageCount() == 1) {
                firstPageIndex = getCurrentPage();
                endPageIndex = getCurrentPage();
            } else if (this.getCurrentPage() == 0) {
                firstPageIndex = getCurrentPage();
                endPageIndex = getCurrentPage() + 1;
            } else if (this.getCurrentPage() == this.getPageCount() - 1) {
                firstPageIndex = getCurrentPage() - 1;
                endPageIndex = getCurrentPage();
            } else {
                firstPageIndex = getCurrentPage() - 1;
                endPageIndex = getCurrentPage() + 1;
            }
            // Each visible page gets its own translated coordinate system, so drawTextLines works
            // in page-local pixels; the translation is undone right after.
            for (int i = firstPageIndex; i <= endPageIndex; ++i) {
                float[] stripSizes = this.pageScaleMap.get(i);
                if (stripSizes != null) {
                    float scaleX = this.scaleValue(stripSizes[0]);
                    float scaleY = this.scaleValue(stripSizes[1]);
                    float translateX;
                    float translateY;
                    if (view.isHorizontal()) {
                        translateX = view.getPageMargin(i, true);
                        translateY = view.getPageOffsetY(i);
                    } else {
                        translateY = view.getPageMargin(i, false);
                        translateX = view.getPageOffsetX(i) + view.getPageMargin(i, true);
                    }
                    RectF rectF = new RectF(0, 0, scaleX, scaleY);
                    canvas.translate(translateX, translateY);
                    drawTextLines(canvas, rectF, topOffset, bottomOffset);
                    canvas.translate(-translateX, -translateY);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setGesturePageLocked(boolean pageLocked) {
        controller.setPageLocked(pageLocked);
    }

    public void setFirstColor(int color) {
        this.colorA = color;
    }

    /**
     * Draws the bookmark icon on visible bookmarked pages, using the same visible-page rules as
     * the other overlays.
     */
    public void drawBookMarks(Canvas canvas) {
        if (this.bookMarkVisible && this.bookMarkPages != null) {
            if (this.isHorizontal()) {
                int firstVisiblePage = this.getPageAtPosition(-this.getOffsetY());
                int lastVisiblePage = this.getPageAtPosition(-this.getOffsetY() + viewRect.height());
                for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                    if (this.bookMarkPages.contains(page)) {
                        float[] stripSizes = this.pageScaleMap.get(page);
                        float scaleX = this.scaleValue(stripSizes[0]);
                        this.scaleValue(stripSizes[1]);
                        float pageStartX = this.getPageMargin(page, true);
                        float pageStartY = this.getPageHeightOffset(page);
                        Rect rect = new Rect(0, 0, this.bookmarkIcon.getWidth(), this.bookmarkIcon.getHeight());
                        //页面右侧减去边距和图标宽度，得到图标left
                        float left = pageStartX + scaleX - this.iconMargin - this.bookmarkIcon.getWidth();
                        float right = this.bookmarkIcon.getWidth() + left;
                        float bottom = this.bookmarkIcon.getHeight() + pageStartY;
                        RectF rectF = new RectF(left, pageStartY, right, bottom);
                        canvas.drawBitmap(this.bookmarkIcon, rect, rectF, this.bitmapPaint);
                    }
                }
            } else {
                int firstVisiblePage;
                int lastVisiblePage;
                if (this.getPageCount() == 1) {
                    firstVisiblePage = this.getCurrentPage();
                    lastVisiblePage = this.getCurrentPage();
                } else if (this.getCurrentPage() == 0) {
                    firstVisiblePage = this.getCurrentPage();
                    lastVisiblePage = this.getCurrentPage() + 1;
                } else if (this.getCurrentPage() == this.getPageCount() - 1) {
                    firstVisiblePage = this.getCurrentPage() - 1;
                    lastVisiblePage = this.getCurrentPage();
                } else {
                    firstVisiblePage = this.getCurrentPage() - 1;
                    lastVisiblePage = this.getCurrentPage() + 1;
                }
                for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                    if (this.bookMarkPages.contains(page)) {
                        float[] stripSizes = this.pageScaleMap.get(page);
                        float scaleX = this.scaleValue(stripSizes[0]);
                        this.scaleValue(stripSizes[1]);
                        float pageStartX = this.getPageWidthOffset(page) + this.getPageMargin(page, true);
                        float pageStartY = this.getPageMargin(page, false);
                        Rect rect = new Rect(0, 0, this.bookmarkIcon.getWidth(), this.bookmarkIcon.getHeight());
                        float left = pageStartX + scaleX - this.iconMargin - this.bookmarkIcon.getWidth();
                        float right = this.bookmarkIcon.getWidth() + left;
                        float bottom = this.bookmarkIcon.getHeight() + pageStartY;
                        RectF rectF = new RectF(left, pageStartY, right, bottom);
                        canvas.drawBitmap(this.bookmarkIcon, rect, rectF, this.bitmapPaint);
                    }
                }
            }
        }
    }

    public void setSpeed(float speed) {
        this.partManager.setSpeed(speed);
    }

    /**
     * Asks the page loader to load one page.
     */
    public void renderPage(int page) {
        pageLayout.loadPage(page, false);
    }

    public void drawLicense(Canvas canvas) {
        try {
            String license = Dom.LICENSE;
            // The license bitmap is drawn over visible pages only for a license string containing
            // a specific marker. A missing bitmap ends in the caught exception.
            if (license != null && license.contains("测试-com.example.sample")) {
                if (this.isHorizontal()) {
                    int firstVisiblePage = this.getPageAtPosition(-this.getOffsetY());
                    int lastVisiblePage = this.getPageAtPosition(-this.getOffsetY() + viewRect.height());
                    for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                        float[] tempStripSizes = this.pageScaleMap.get(page);
                        float scaleX = this.scaleValue(tempStripSizes[0]);
                        float scaleY = this.scaleValue(tempStripSizes[1]);
                        float pageStartX = this.getPageMargin(page, true);
                        float pageStartY = this.getPageHeightOffset(page);
                        float pageEndX = pageStartX + scaleX;
                        float pageEndY = pageStartY + scaleY;
                        float pageWH = scaleX / scaleY;
                        int bitmapWidth = licenseBitmap.getWidth();
                        int bitmapHeight = licenseBitmap.getHeight();
                        // Same top-left crop to the page's aspect ratio as drawBitmapWatermark.
                        Rect rect = pageWH > (float) bitmapWidth / bitmapHeight
                                ? new Rect(0, 0, bitmapWidth, (int) (bitmapWidth / pageWH))
                                : new Rect(0, 0, (int) (bitmapHeight * pageWH), bitmapHeight);
                        RectF rectF = new RectF(pageStartX, pageStartY, pageEndX, pageEndY);
                        canvas.drawBitmap(licenseBitmap, rect, rectF, this.bitmapPaint);
                    }
                } else {
                    int firstVisiblePage;
                    int lastVisiblePage;
                    if (this.getPageCount() == 1) {
                        firstVisiblePage = this.getCurrentPage();
                        lastVisiblePage = this.getCurrentPage();
                    } else if (this.getCurrentPage() == 0) {
                        firstVisiblePage = this.getCurrentPage();
                        lastVisiblePage = this.getCurrentPage() + 1;
                    } else if (this.getCurrentPage() == this.getPageCount() - 1) {
                        firstVisiblePage = this.getCurrentPage() - 1;
                        lastVisiblePage = this.getCurrentPage();
                    } else {
                        firstVisiblePage = this.getCurrentPage() - 1;
                        lastVisiblePage = this.getCurrentPage() + 1;
                    }
                    for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
                        float[] tempStripSizes = pageScaleMap.get(page);
                        float scaleX = scaleValue(tempStripSizes[0]);
                        float scaleY = scaleValue(tempStripSizes[1]);
                        float pageStartX = getPageWidthOffset(page) + getPageMargin(page, true);
                        float pageStartY = getPageMargin(page, false);
                        float pageEndX = pageStartX + scaleX;
                        float pageEndY = pageStartY + scaleY;
                        float pageWH = scaleX / scaleY;
                        int bitmapWidth = licenseBitmap.getWidth();
                        int bitmapHeight = licenseBitmap.getHeight();
                        Rect rect = pageWH > (float) bitmapWidth / bitmapHeight
                                ? new Rect(0, 0, bitmapWidth, (int) (bitmapWidth / pageWH))
                                : new Rect(0, 0, (int) (bitmapHeight * pageWH), bitmapHeight);
                        RectF rectF = new RectF(pageStartX, pageStartY, pageEndX, pageEndY);
                        canvas.drawBitmap(licenseBitmap, rect, rectF, bitmapPaint);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void clearGraphicUnits() {
        this.graphicUnitMap.clear();
        this.view.redraw();
    }

    /**
     * While a touch is within 100 px of the left edge, viewRect moves right 10 px per call until
     * its left reaches 0. Near the right edge of the area not covered by the revise panel, it
     * moves left until its right reaches that edge. A left of -25 goes to -15, -5, then 0.
     */
    public void handleEdgeScroll(MotionEvent event) {
        float contentWidth = view.getMeasuredWidth() - view.getReviseWidth();
        if (event.getX() < 100.0F) {
            float left = viewRect.left;
            if (left < 0.0F) {
                float step = 10;
                if (left + step > 0.0F) {
                    viewRect.offset(0.0F - left, 0.0F);
                } else {
                    viewRect.offset(step, 0.0F);
                }
            }
        } else if (event.getX() > contentWidth - 100.0F && event.getX() < contentWidth) {
            float right = viewRect.right;
            if (right > contentWidth) {
                if (right - 10 < contentWidth) {
                    viewRect.offset(contentWidth - right, 0.0F);
                } else {
                    viewRect.offset(-10, 0.0F);
                }
            }
        }
    }

    public void setPinchEnabled(boolean pinchEnabled) {
        this.pinchEnabled = pinchEnabled;
    }

    public void drawPages(Canvas canvas) {
        // Offsets are captured once so the translation undone at the end matches the one applied,
        // even if they change during drawing.
        float currentOffsetX = offsetX;
        float currentOffsetY = offsetY;
        filterPaint.reset();
        if (nightColorFilter != null) {
            filterPaint.setColorFilter(nightColorFilter);
        }
        // Everything up to restoreToCount is drawn into one layer whose paint may carry the night
        // color filter, so the filter applies to the whole composited content.
        int saveToCount = canvas.saveLayer(viewRect.left, viewRect.top, viewRect.right,
                viewRect.bottom, filterPaint, Canvas.ALL_SAVE_FLAG);
        canvas.translate(viewRect.left, viewRect.top);
        canvas.translate(currentOffsetX, currentOffsetY);//偏移
        // Backgrounds are drawn before the watermark check, so page frames stay visible even when
        // content is withheld.
        drawPageBackgrounds(canvas);
        if (!watermarkValid) {//水印校验失败时不绘制内容
            Logger2.error(TAG, "onDraw: watermark is verify failed!");
            canvas.restoreToCount(saveToCount);
            return;
        }
        // Cached parts go first so the active, sharper parts cover them; temp part, annotations,
        // eraser parts and the other overlays follow in stacking order.
        for (PagePart part : partManager.getCachedParts()) {             // 绘制缓存画面
            renderer.drawPart(canvas, part, null);
        }
        for (PagePart part : partManager.getActiveParts()) {
            renderer.drawPart(canvas, part, null);
        }
        if (this.tempPart != null) {
            renderer.drawTempPart(canvas, this.tempPart);
        }
        renderer.drawAnnotation(canvas, currentAnnotation);               // 绘制当前注释
        drawAnnotations(canvas);
        for (PagePart part : partManager.getEraserParts()) {              // 绘制橡皮擦画面
            renderer.drawPart(canvas, part, null);
        }
        renderer.drawUnderline(canvas, underline);                       // 绘制下划线
        if (this.graphicUnitMap != null && this.graphicUnitMap.size() > 0) {
            this.renderer.drawGraphicUnits(canvas, this.graphicUnitMap);
        }
        for (SearchText searchText : this.searchTexts) {     // 绘制文字查询框
            this.renderer.drawSearchText(canvas, searchText);
        }
        if (this.rotateDegree != null) {
            renderer.drawRotateDegree(canvas, this.rotateDegree);
        }
        if (!readOnly && view.isReviseVisible()) {
            renderer.drawRevise(canvas);
        }
        drawLicense(canvas);
        drawBookMarks(canvas);
        drawWatermark(canvas);
        if (this.magnifier != null && !this.magnifier.isRecycled()) {
            renderer.drawMagnifier(canvas, this.magnifier);
        }
        // 恢复绘之前偏移
        canvas.translate(-currentOffsetX, -currentOffsetY);
        canvas.translate(-viewRect.left, -viewRect.top);
        canvas.restoreToCount(saveToCount);
        // After a frame the previous-zoom value catches up, so zoomAt measures the next ratio from
        // this frame's zoom.
        lastZoom = zoom;
        drawPageNumber(canvas);
    }

    public void setSecondColor(int color) {
        this.colorB = color;
    }

    public void setMinZoom(float zoom) {
        this.minZoom = zoom;
    }

    public void setStampColor(int color) {
        this.renderer.setColor(color);
    }

    /**
     * Despite its name, takes absolute offsets and calls scrollTo in gesture mode, which allows
     * overscroll.
     */
    public boolean scrollBy(float x, float y, boolean doubleTap) {
        return scrollTo(x, y, doubleTap, true);
    }

    /**
     * Stores the old zoom in lastZoom before replacing it; no relayout happens here.
     */
    public void setZoomValue(float value) {
        this.lastZoom = this.zoom;
        this.zoom = value;
        this.view.redraw();
    }

    /**
     * Size factors grouped by mode; modes without a group use 1.0. Modes 18, 20 and 21 share
     * scaleDefault but cannot be set through setModeScale, so setting modes 1 to 4 or 40 also
     * changes them.
     */
    public float getScaledSize(int annotationType) {
        switch (annotationType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 18:
            case 20:
            case 21:
            case 40:
                return scaleDefault;
            case 38:
                return scale38;
            case 8:
            case 9:
                return scale8_9;
            case 10:
            case 11:
                return scale10_11;
            case 19:
            case 22:
                return scale19_22;
            default:
                return 1.0F;
        }
    }

    /**
     * Accepts icons up to 512 px on each side; larger ones are logged and ignored, and the current
     * icon stays. The replaced icon is not recycled here.
     */
    public void setDefaultIcon(Bitmap icon) {
        if (icon != null && !icon.isRecycled()) {
            if (icon.getWidth() <= 512 && icon.getHeight() <= 512) {
                this.defaultIcon = icon;
            } else {
                Logger2.error(TAG, "\u9884\u52a0\u8f7d\u56fe\u7247\u8fc7\u5927");
            }
        }
    }

    public float scaleValue(float value) {
        return value * this.zoom;
    }

    /**
     * 横向排列时页面顶部的偏移
     */
    public float getPageStart(int pageIndex, float zoom) {
        // Missing entries fall back to 0. With three 1000 px pages, zoom 1.5 and spacing 6, page 2
        // starts at 2000 x 1.5 + 12 = 3012.
        try {
            // Index pageCount returns the end of the last page: (2000 + 1000) x 1.5 + 12 = 4512,
            // without trailing spacing.
            if (pageIndex == this.getPageCount()) {
                int lastPage = pageIndex - 1;
                float[] size = this.pageScaleMap.get(lastPage);
                if (size == null) {
                    return 0.0F;
                }
                return (this.pageOffsetMap.get(lastPage).floatValue() + size[1]) * zoom + this.getPageSpacing() * lastPage;
            }
            return this.pageOffsetMap.get(pageIndex).floatValue() * zoom + this.getPageSpacing() * pageIndex;
        } catch (NullPointerException e) {
            return 0.0F;
        }
    }

    /**
     * Colors by mode; unlisted modes get defaultColor.
     */
    public int getPenColorForMode(int mode) {
        switch (mode) {
            case 1:
                return penColor1;
            case 2:
            case 3:
            case 4:
                return penColor2;
            case 5:
                return penColor5;
            case 27:
                return penColor27;
            case 38:
                return penColor38;
            case 40:
                return penColor40;
            case 8:
            case 9:
                return penColor8;
            case 10:
            case 11:
                return penColor10;
            case 16:
                return penColor16;
            case 17:
                return penColor17;
            case 18:
                return penColor18;
            case 19:
                return penColor19;
            case 20:
                return penColor20;
            case 21:
                return penColor21;
            case 22:
                return penColor22;
            default:
                return defaultColor;
        }
    }

    /**
     * Copies the given list into this manager's own list; no redraw is requested here.
     */
    public void setSearchTexts(List<SearchText> list) {
        searchTexts.clear();
        searchTexts.addAll(list);
    }

    /**
     * 页面坐标点不在可视区域时滚动过去
     */
    public void ensurePointVisible(int page, float x, float y) {
        // Converts the page point to canvas coordinates and checks it against the visible window
        // [-offset, -offset + view size] on both axes. Pages are reloaded in every case.
        float[] point = computePagePoint(page, x, y);
        if (point == null) {
            return;
        }
        if (point[0] < -offsetX || point[1] < -offsetY || point[0] > -offsetX + viewRect.width() || point[1] > -offsetY + viewRect.height()) {
            // Outside the window the view scrolls so the point lands 50 px from the left and 100
            // px from the top. A side-by-side page that fits the width makes the view jump to the
            // page instead.
            if (horizontalLayout) {
                scrollBy(-point[0] + 50.0F, -point[1] + 100.0F, false);
            } else {
                float[] stripSizes = getPageScaleMap().get(page);
                if (stripSizes == null) {
                    return;
                }
                if (scaleValue(stripSizes[0]) > viewRect.width()) {
                    scrollBy(-point[0] + 50.0F, -point[1] + 100.0F, false);
                } else {
                    animateToPage(page, false, null);
                }
            }
        }
        view.loadPages();
    }

    /**
     * 获取当前位置实际偏移的页码
     */
    public int getPageAtPosition(float position) {
        // Page in the stacked layout at the given scroll position at current zoom; side by side it
        // returns 0.
        return findPageIndex(position, zoom);
    }

    /**
     * Left of a side-by-side page: each earlier page takes max(width x zoom, view width) plus
     * spacing, so narrow pages still take a full screen. With {1080: 2}, zoom 1.5, a 1080 px view
     * and spacing 6, page 2 starts at (1620 + 6) x 2 = 3252.
     */
    public float getPageOffsetForZoom(int page, float zoom) {
        float offset = 0.0F;
        if (page == 0) {
            return 0.0F;
        }
        try {
            for (Map.Entry<Float, Integer> entry : this.pageStripMap.get(page).entrySet()) {
                float width = entry.getKey().floatValue() * zoom;
                if (width < this.viewRect.width()) {
                    width = this.viewRect.width();
                }
                offset += (width + this.getPageSpacing()) * entry.getValue().intValue();
            }
        } catch (Exception e) {
        }
        return offset;
    }

    /**
     * Stacked layout scans from the page before the current one and matches y within each page
     * extended by half the divider; side by side it scans from the current page onward and matches
     * x. Returns -1 when nothing matches.
     */
    public int getPageIndexAt(float x, float y) {
        if (this.isHorizontal()) {
            int start = 0;
            if (this.currentPage - 1 >= 0) {
                start = this.getCurrentPage() - 1;
            }
            for (int i = start; i < this.getPageCount(); ++i) {
                float[] stripSizes = this.pageScaleMap.get(i);
                if (stripSizes != null) {
                    float pageStartY = this.getPageHeightOffset(i);
                    float pageEndY = this.scaleValue(stripSizes[1]) + pageStartY;
                    if (y >= pageStartY - this.view.getDivider() / 2.0F && y <= pageEndY + this.view.getDivider() / 2.0F) {
                        return i;
                    }
                }
            }
        } else {
            for (int i = this.currentPage; i < this.getPageCount(); ++i) {
                float[] stripSizes = this.pageScaleMap.get(i);
                if (stripSizes != null) {
                    float pageStartX = this.getPageWidthOffset(i) + this.getPageMargin(i, true);
                    float pageEndX = this.scaleValue(stripSizes[0]) + pageStartX;
                    if (x >= pageStartX - this.view.getDivider() / 2.0F && x <= pageEndX + this.view.getDivider() / 2.0F) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public void setPageBlocked(int page, boolean blocked) {
        this.pageBlockedMap.put(page, blocked);
    }

    public void setAnnotationValue(String key, String value) {
        controller.annotationHandler.setAnnotationValue(key, value);
    }

    public int getPageIndexX(float x) {
        return findPageAt(x, zoom);
    }

    /**
     * Only acts while an annotation is being edited: the model matching annot gets a new operation
     * view and becomes the view's active annotation.
     */
    public void editAnnotation(OFDAnnotation annot) {
        if (this.getCurrentAnnotation() != null && annot != null) {
            AnnotationModel targetAnnotation = DataWrapper.getAnnotationModelInside(this.view, annot);
            View operateView = controller.annotationHandler.createOperationView(targetAnnotation, targetAnnotation.getPage());
            targetAnnotation.setView(operateView);
            this.view.setAnnotationModel(targetAnnotation);
            this.view.setOperateView(operateView);
        }
    }

    /**
     * 页面坐标转换为文档绘制坐标
     */
    public float[] computePagePoint(int page, float x, float y) {
        // Inverse direction of convertToPagePoint: page units to unscrolled canvas coordinates {x,
        // y, page}. In the stacked layout with a scale of 5 and page top 3012, point (10, 20)
        // gives (50, 3112).
        float[] location = new float[3];
        float ratio = this.getPageScale(page);
        float pageTop;
        float pointX;
        if (this.isHorizontal()) {
            pageTop = this.getPageStart(page, this.getZoom());
            pointX = x * ratio;
        } else {
            float pageLeft = this.getPageOffsetForZoom(page, this.getZoom()) + this.getCenterOffset(page, this.getZoom(), true);
            pageTop = this.getCenterOffset(page, this.getZoom(), false);
            pointX = x * ratio + pageLeft;
        }
        location[0] = pointX;
        location[1] = pageTop + y * ratio;
        location[2] = page;
        return location;
    }

    public void endTouch() {
        controller.endTouch();
    }

    /**
     * Binary search in the stacked layout. A page spans from its start (exclusive) to its zoomed
     * end plus spacing (inclusive), so the gap belongs to the page above. With 1000 px pages and
     * spacing 6, offset 1500 falls in page 1. Side by side it returns 0.
     */
    public int findPageIndex(float offset, float zoom) {
        int point = 0;
        if (this.isHorizontal()) {
            int high = this.getPageCount() - 1;
            float pageEnd = 0.0F;
            int low = 0;
            while (low <= high) {
                int middle = (low + high) / 2;
                float pageStart = this.getPageStart(middle, zoom);
                pageEnd = this.pageScaleMap.get(middle)[1] * zoom + pageStart + this.getPageSpacing();
                if (offset > pageEnd) {
                    low = middle + 1;
                } else {
                    if (!(offset <= pageStart)) {
                        point = middle;
                        break;
                    }
                    high = middle - 1;
                }
            }
            // Past the last page's end the search ends with high on the last page, which is
            // returned.
            if (low > high && offset > pageEnd) {
                return high;
            }
            return point;
        }
        return point;
    }

    /**
     * The document must not be null. Creates the page loader, clamps the current or pending page
     * to the new page count and loads sizes around it. Positioning needs a measured view; if the
     * view is not measured yet, onLayout positions it later.
     */
    public void setDocument(Document document) {
        this.document = document;
        pageLayout = new PagesLoader(view);
        pageCount = this.document.getPageCount();
        if (pendingPage == -1) {
            if (currentPage > getPageCount() - 1) {
                currentPage = getPageCount() - 1;
            }
            preloadPageWH(currentPage);
            if (viewRect.width() != 0.0F) {
                float[] location = computeAnchorPosition();
                scrollTo(location[0], location[1], false, false);
                view.updatePosition();
                view.loadPages();
            }
        } else {
            if (pendingPage > getPageCount() - 1) {
                pendingPage = getPageCount() - 1;
            }
            preloadPageWH(pendingPage);
            animateToPage(pendingPage, false, null);
        }
        // A background thread then asks for every page's size; a thread from an earlier document
        // is stopped only through resetState.
        preloadThread = new PreloadThread();
        preloadThread.start();
    }

    /**
     * Degrees are converted to radians, and only annotations of modes 26, 29, 30 and 31 are
     * rotated.
     */
    public void setCurrentAnnotationRotation(float theta) {
        if (currentAnnotation != null) {
            int type = currentAnnotation.getMode();
            if (type == 26 || type == 30 || type == 31 || type == 29) {
                double theta2 = Math.toRadians(theta);
                currentAnnotation.setTheta(theta2);
                this.view.redraw();
            }
        }
    }

    public void onEraserTouch(MotionEvent event) {
        controller.annotationHandler.onEraserTouch(event);
    }

    /**
     * Drops the temp part after recycling its bitmaps. Type 1 then reloads the page, type 2
     * recycles its rendered parts, and any other type does nothing more. Exceptions are swallowed.
     */
    public void recyclePart(int page, int type) {
        try {
            if (tempPart != null) {
                RenderUtils.recycleBitmap(tempPart.getContentBitmap());
                RenderUtils.recycleBitmap(tempPart.getAnnotBitmap());
            }
            this.tempPart = null;
            view.redraw();
            if (type == 1) {
                ArrayList<Integer> pages = new ArrayList<>();
                pages.add(page);
                this.view.reloadPages(pages);
            } else if (type == 2) {
                this.partManager.recyclePage(page);
            }
        } catch (Exception ignored) {
        }
    }

    public boolean onOperateDown(MotionEvent event) {
        return controller.annotationHandler.onOperateDown(event);
    }

    public void updateTextById(String uuid, String content) {
        this.controller.annotationHandler.updateAnnotationTextById(uuid, content);
    }

    /**
     * Binary search in the side-by-side layout. A page spans from its start minus spacing (page 0
     * has no gap before it) to its start plus max(width x zoom, view width), so the gap belongs to
     * the following page. Returns 0 when nothing matches, or in the stacked layout.
     */
    public int findPageAt(float offset, float zoom) {
        if (!this.isHorizontal()) {
            int high = this.getPageCount() - 1;
            int low = 0;
            while (low <= high) {
                int middle = (low + high) / 2;
                float pageStart = this.getPageOffsetForZoom(middle, zoom);
                float[] stripSizes = this.pageScaleMap.get(middle);
                float pageEnd = (stripSizes[0] * zoom < this.viewRect.width() ? this.viewRect.width() : stripSizes[0] * zoom) + pageStart;
                if (middle != 0) {
                    pageStart -= this.getPageSpacing();
                }
                if (offset > pageEnd) {
                    low = middle + 1;
                    continue;
                }
                if (!(offset < pageStart)) {
                    return middle;
                }
                high = middle - 1;
            }
        }
        return 0;
    }

    /**
     * Like getPageIndexAt but tests the page rectangle itself, without divider tolerance. Side by
     * side with ignoreY false, a y in the vertical margin above or below the matched page returns
     * -1.
     */
    public int findPageAtPoint(float x, float y, boolean ignoreY) {
        int page = -1;
        if (isHorizontal()) {
            int startPage = currentPage - 1 < 0 ? 0 : getCurrentPage() - 1;
            for (int i = startPage; i < getPageCount(); ++i) {
                float[] stripSizes = pageScaleMap.get(i);
                if (stripSizes != null) {
                    float pageStartY = getPageHeightOffset(i);
                    float pageEndY = scaleValue(stripSizes[1]) + pageStartY;
                    float pageStartX = getPageMargin(i, true);
                    float pageEndX = scaleValue(stripSizes[0]) + pageStartX;
                    if (x >= pageStartX && x <= pageEndX && y >= pageStartY && y <= pageEndY) {
                        return i;
                    }
                }
            }
        } else {
            for (int i = currentPage; i < getPageCount(); ++i) {
                float[] stripSizes = pageScaleMap.get(i);
                if (stripSizes != null) {
                    float pageStartX = getPageWidthOffset(i) + getPageMargin(i, true);
                    float pageEndX = scaleValue(stripSizes[0]) + pageStartX;
                    if (x >= pageStartX && x <= pageEndX) {
                        if (!ignoreY && (y < getPageMargin(i, false) || y - getPageMargin(i, false) > scaleValue(stripSizes[1]))) {
                            return page;
                        }
                        return i;
                    }
                }
            }
        }
        return page;
    }

    public void setViewBounds(float left, float top, float right, float bottom) {
        // viewRect is the padded drawing area; a new object replaces it here, so a RectF obtained
        // earlier from getViewRect is no longer updated.
        viewRect = new RectF(left, top, right, bottom);
        // Offsets jump to the current page's start. The side-by-side vertical margin is read
        // before the maxima are zeroed, so it still uses the old maxPageHeight.
        if (horizontalLayout) {
            offsetX = 0;
            offsetY = -getPageHeightOffset(currentPage);
        } else {
            offsetX = -getPageWidthOffset(currentPage);
            offsetY = getPageMargin(currentPage, false);
        }
        maxPageHeight = 0;
        maxPageWidth = 0;
        view.redraw();
    }

    public void setReadOnlyFlag(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Pages outside the document are ignored. The target is the negated page start on the scroll
     * axis. Only the non-animated path sets the current page here.
     */
    public void animateToPage(int page, boolean animation, AnimationListener listener) {
        if (page >= 0 && page <= getPageCount() - 1) {
            if (isHorizontal()) {
                float end = -getPageHeightOffset(page);
                if (animation) {
                    view.startYAnimation(offsetY, end, listener, false);
                } else {
                    scrollTo(offsetX, end, false, false);
                }
            } else {
                float end = -getPageWidthOffset(page);
                if (animation) {
                    view.startXAnimation(offsetX, end, listener);
                } else {
                    scrollTo(end, offsetY, false, false);
                }
            }
            if (!animation) {
                setCurrentPage(page);
            }
        }
    }

    /**
     * Centering margin at the current zoom; see getCenterOffset.
     */
    public float getPageMargin(int pageIndex, boolean isHorizontal) {
        return getCenterOffset(pageIndex, zoom, isHorizontal);
    }

    public float getPageOffsetAt(int page, int index) {
        return renderer.getOffset(page, index);
    }

    /**
     * Ignored while scrolling is locked; otherwise listeners are notified and pages reloaded even
     * if the page did not change.
     */
    public void setCurrentPage(int page) {
        if (view.isScrollLocked()) {
            return;
        }
        currentPage = page;
        view.onPageChanged(page, getPageCount());
        view.loadPages();
    }

    /**
     * Replaces any previous watermark, recycling its bitmap, and stores the font size in pixels.
     * Color and typeface go to the shared textPaint; a null typeface keeps the previous one. x
     * takes "Left" or "Right" and y "Top" or "Bottom"; other values center the text.
     */
    public void setTextWatermark(String content, float fontSize, Typeface typeface
            , int color, int degree, String x, String y,
                                 float marginLeft, float marginTop
            , float marginRight, float marginBottom) {
        clearWatermark();
        this.runtimeWatermark = new RunTimeTextWatermark();
        this.runtimeWatermark.type = 0;
        this.runtimeWatermark.content = content;
        this.runtimeWatermark.degree = degree;
        this.runtimeWatermark.fontSize = RenderUtils.spToPx(view.getContext(), fontSize);
        this.runtimeWatermark.x = x;
        this.runtimeWatermark.y = y;
        this.runtimeWatermark.marginLeft = marginLeft;
        this.runtimeWatermark.marginTop = marginTop;
        this.runtimeWatermark.marginRight = marginRight;
        this.runtimeWatermark.marginBottom = marginBottom;
        this.textPaint.setColor(color);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        this.view.redraw();
    }

    /**
     * The watermark keeps the caller's bitmap, which clearWatermark and recycleBitmaps later
     * recycle. A null or recycled bitmap only clears the old watermark.
     */
    public void setWatermarkBitmap(Bitmap bitmap) {
        clearWatermark();
        if (bitmap != null && !bitmap.isRecycled()) {
            this.runtimeWatermark = new RunTimeTextWatermark();
            this.runtimeWatermark.type = 1;
            this.runtimeWatermark.bitmap = bitmap;
            this.view.redraw();
        }
    }

    public void addPart(PagePart part) {
        // 缩略图和普通分块分别存放
        if (part.isThumbnail()) {
            // Thumbnail parts go to the cached set drawn underneath; full parts go to the active
            // set.
            partManager.addCachedPart(part);
        } else {
            partManager.addPart(part);
        }
        view.redraw();
    }

    /**
     * renderToMain registers the page so drawPartsForView skips its thumbnail parts; the redraw
     * goes through postRedraw.
     */
    public void addThumbnailPart(PagePart thumbnailPart, boolean renderToMain) {
        partManager.addThumbnailPart(thumbnailPart);
        if (renderToMain) {
            this.thumbnailPages.add(thumbnailPart.getPage());
        }
        view.postRedraw();
    }

    public boolean dispatchTouch(MotionEvent event) {
        return controller.onTouchEvent(event);
    }

    /**
     * Zooms around the center of viewRect, taken from its width and height only, without its left
     * and top.
     */
    public void zoomTo(float zoom) {
        view.zoomWithAnimation(viewRect.width() / 2, viewRect.height() / 2, zoom);
    }

    public void setLongPressTimeout(long longPressTimeout) {
        this.longPressTimeout = longPressTimeout;
    }

    public void snapToBoundary(float velocityX, int margin) {
        // For a fling in the side-by-side layout: firstPage is under the left edge and endPage
        // under the right edge. startOffset is endPage's start minus the view width, and endOffset
        // is endPage's start, both in view pixels.
        int firstPage = getPageIndexX(Math.abs(offsetX));
        int endPage = getPageIndexX(Math.abs(offsetX - viewRect.width()));
        if (endPage - firstPage < 0 && endPage == 0) {
            endPage = firstPage;
        }
        float startOffset = offsetX - viewRect.width() + getPageWidthOffset(endPage);
        float endOffset = offsetX + getPageWidthOffset(endPage);
        // In a 1000 px view with margin 200 and endPage starting at 700, startOffset is -300. A
        // positive velocity then aligns endPage's start to the left edge; a smaller intrusion
        // springs back. With a negative velocity, endOffset 700 aligns firstPage's end to the
        // right edge.
        if (firstPage != endPage) {
            float minOffset = -margin;
            if (startOffset <= minOffset && velocityX > 0) {
                alignPageTo(endPage, true, true);
            } else if (startOffset < 0 && startOffset > minOffset && velocityX > 0) {
                view.startXAnimation(offsetX, getPageSpacing() + offsetX - startOffset, null, true);
            }
            float maxOffset = margin;
            if (endOffset >= maxOffset && velocityX < 0) {
                alignPageTo(firstPage, false, true);
            } else if (endOffset > 0 && endOffset < maxOffset && velocityX < 0) {
                view.startXAnimation(offsetX, offsetX - endOffset, null, true);
            }
        } else if (firstPage == -1) {
            view.startXAnimation(offsetX, -getPageWidthOffset(firstPage), null, true);
        } else if (endPage == -1) {
            view.startXAnimation(offsetX, -(getPageWidthOffset(firstPage + 1) - getPageSpacing() - viewRect.width()), null, true);
        }
    }

    /**
     * Keeps the caller's map itself, without copying it.
     */
    public void setGraphicUnits(HashMap<Integer, ArrayList<GraphicUnit>> graphicUnitMap) {
        this.graphicUnitMap = graphicUnitMap;
        view.redraw();
    }

    public void setThumbnailPages(List<Integer> pages) {
        if (this.pageLayout != null) {
            this.pageLayout.setThumbnailPages(pages);
        }
    }

    /**
     * Animates to one page. With alignStart the page's start sits at the left edge; otherwise its
     * end sits at the right edge, so with a next page starting at 3258, a 1000 px view and spacing
     * 6, endX is -2252. Vertical placement follows the same centering and cover clamps as
     * snapToPage.
     */
    private void alignPageTo(int page, boolean alignStart, boolean animation) {
        float startX = offsetX;
        float startY = offsetY;
        float[] stripSizes = pageScaleMap.get(page);
        if (stripSizes == null) {
            return;
        }
        float scaleY = scaleValue(stripSizes[1]);
        float maxScaleY = scaleValue(maxPageHeight);
        float viewMiddle = viewRect.height() - view.getTopCoverHeight() - view.getBottomCoverHeight();
        float endY;
        if (!view.isPageTopAlign()) {
            if (scaleY <= viewMiddle) {
                if (maxScaleY > viewMiddle) {
                    endY = view.getTopCoverHeight() + viewMiddle / 2 - scaleY / 2 - getPageMargin(page, false);
                } else {
                    endY = view.getTopCoverHeight() + viewMiddle / 2 - maxScaleY / 2 - (viewRect.height() - maxScaleY) / 2;
                }
            } else if (!(startY > view.getTopCoverHeight() - getPageMargin(page, false))) {
                if (startY < viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(page, false)) {
                    endY = viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(page, false);
                } else {
                    endY = startY;
                }
            } else {
                endY = view.getTopCoverHeight() - getPageMargin(page, false);
            }
        } else {
            if (scaleY <= viewMiddle) {
                if (maxScaleY > viewMiddle) {
                    startY = view.getTopCoverHeight() + viewMiddle / 2 - scaleY / 2 - getPageMargin(page, false);
                } else {
                    startY = view.getTopCoverHeight() + viewMiddle / 2 - maxScaleY / 2 - (viewRect.height() - maxScaleY) / 2;
                }
            } else {
                startY = view.getTopCoverHeight() - getPageMargin(page, false);
            }
            endY = startY;
        }
        float endX = -(alignStart ? getPageWidthOffset(page) : getPageWidthOffset(page + 1) - viewRect.width() - getPageSpacing());
        view.startXYAnimation(startX, startY, endX, endY, false, animation);
        // The current page changes only for a valid, different page, which then notifies listeners
        // and reloads pages.
        if (page >= 0 && page <= getPageCount() - 1 && page != getCurrentPage()) {
            currentPage = page;
            view.onPageChanged(page, getPageCount());
            view.loadPages();
        }
    }

    /**
     * Free-scroll mode uses gesture clamps, which allow overscroll; otherwise the stricter clamps
     * apply.
     */
    public void moveOffset(float dx, float dy) {
        if (view.isFreeScroll()) {
            moveOffset(dx, dy, true);
        } else {
            moveOffset(dx, dy, false);
        }
    }

    public void moveOffset(float dx, float dy, boolean isGesture) {
        // Subtracts the delta, so a positive dx moves content left.
        scrollTo(offsetX - dx, offsetY - dy, false, isGesture);
    }

    /**
     * 非批注模式下的页面跳转.
     */
    public void scrollToPagePoint(int page, float x, float y) {
        // Scrolls so the converted page point lands in the middle of the view, then reloads pages
        // either way.
        float[] pagePoint = view.convertPagePoint(page, x, y);
        if (pagePoint != null) {
            float pageX = pagePoint[0], pageY = pagePoint[1];
            scrollTo(-pageX + getViewRect().width() / 2, -pageY + getViewRect().height() / 2, false, false);
        }
        this.view.loadPages();
    }

    /**
     * Clamps the requested offsets for the active layout, stores them and notifies the view and
     * listeners. It returns true when the stored offsetY equals the requested y, meaning no
     * vertical clamp applied. An empty document returns false without changes.
     */
    public boolean scrollTo(float x, float y, boolean isInertia, boolean isGesture) {
        visiblePages.clear();
        if (getPageCount() == 0) {
            return false;
        }
        float viewMiddle = viewRect.height() - view.getTopCoverHeight() - view.getBottomCoverHeight();
        float newX = 0.0F;
        float newY;
        // Stacked layout: x stays 0 while pages are narrower than the view. Otherwise x is clamped
        // to [view width - widest zoomed page, 0].
        if (isHorizontal()) {
            if (x > 0) {
                x = 0;
            }
            float overScaleX = viewRect.width() - scaleValue(maxPageWidth);
            if (overScaleX <= 0) {
                if (x < overScaleX) {
                    newX = overScaleX;
                } else {
                    newX = x;
                }
            }
            // Content shorter than the view is centered, inside the band between covers when it
            // fits there. When a cover would overlap the centered margin, y is clamped between the
            // top cover and the bottom cover line instead.
            if (getPageHeightOffset(getPageCount()) < viewRect.height()) {
                if (getPageHeightOffset(getPageCount()) < viewMiddle) {
                    float centerY = (viewMiddle - getPageHeightOffset(getPageCount())) / 2;
                    newY = view.getTopCoverHeight() + centerY;
                } else {
                    float centerY = (viewRect.height() - getPageHeightOffset(getPageCount())) / 2;
                    if (!(view.getTopCoverHeight() > centerY) && !(view.getBottomCoverHeight() > centerY)) {
                        newY = (viewRect.height() - getPageHeightOffset(getPageCount())) / 2;
                    } else {
                        if (y > view.getTopCoverHeight()) {
                            newY = view.getTopCoverHeight();
                        } else {
                            newY = y;
                        }
                        if (newY < viewRect.height() - view.getBottomCoverHeight() - getPageHeightOffset(getPageCount())) {
                            newY = viewRect.height() - view.getBottomCoverHeight() - getPageHeightOffset(getPageCount());
                        }
                    }
                }
            } else {
                // Gesture scrolling can overscroll by up to half a view beyond either end; other
                // scrolling stops exactly at the covers.
                if (isGesture) {
                    if (y > viewRect.height() / 2 + view.getTopCoverHeight()) {
                        newY = viewRect.height() / 2 + view.getTopCoverHeight();
                    } else if (!(getPageHeightOffset(getPageCount()) + y < viewRect.height() / 2 - view.getBottomCoverHeight())) {
                        newY = y;
                    } else {
                        newY = -getPageHeightOffset(getPageCount()) + viewRect.height() / 2 - view.getBottomCoverHeight();
                    }
                } else if (y > view.getTopCoverHeight()) {
                    newY = view.getTopCoverHeight();
                } else if (!(getPageHeightOffset(getPageCount()) + y < viewRect.height() - view.getBottomCoverHeight())) {
                    newY = y;
                } else {
                    newY = -getPageHeightOffset(getPageCount()) + viewRect.height() - view.getBottomCoverHeight();
                }
                // Landing exactly on the bottom limit sets the current page to the last one and
                // can show a last-page toast.
                if (newY == -getPageHeightOffset(getPageCount()) + viewRect.height() - view.getBottomCoverHeight()) {
                    int lastPage = currentPage = getPageCount() - 1;
                    view.onPageChanged(lastPage, getPageCount());
                    if (view.isShowLastPageToast()) {
                        ToastUtil2.showShort("已经是最后一页！");
                    }
                }
            }
        } else {
            // Side by side, x is clamped to [view width - total width without trailing spacing,
            // 0].
            if (x > 0) {
                x = 0;
            } else if (x < viewRect.width() - (getPageWidthOffset(getPageCount()) - getPageSpacing())) {
                x = viewRect.width() - (getPageWidthOffset(getPageCount()) - getPageSpacing());
            }
            float maxScaleY = scaleValue(maxPageHeight);
            // When the tallest page fits between the covers, y is fixed. With a 1920 px view, no
            // covers and a 1500 px tallest page, 960 - 750 - 210 = 0, and getCenterOffset's 210 px
            // margin centers the pages.
            if (maxScaleY <= viewMiddle) {
                newY = view.getTopCoverHeight() + viewMiddle / 2 - maxScaleY / 2 - (viewRect.height() - maxScaleY) / 2;
            } else {
                float margin = 0.0F;
                if (maxScaleY < viewRect.height()) {
                    margin = (viewRect.height() - maxScaleY) / 2;
                }
                if (y > view.getTopCoverHeight()) {
                    newY = view.getTopCoverHeight();
                } else {
                    float minY = viewRect.height() - view.getBottomCoverHeight() - maxScaleY;
                    float doubleMargin = margin * 2.0F;
                    if (!(y < minY - doubleMargin)) {
                        newY = y;
                    } else {
                        newY = viewRect.height() - view.getBottomCoverHeight() - maxScaleY - doubleMargin;
                    }
                }
            }
            float[] stripSizes;
            // Except during inertia, the current page's own height refines y: a page that fits is
            // centered, a taller one is kept inside the covers.
            if (!isInertia && (stripSizes = pageScaleMap.get(currentPage)) != null) {
                float scaleY = scaleValue(stripSizes[1]);
                if (scaleY <= viewMiddle) {
                    newY = maxScaleY > viewMiddle
                            ? view.getTopCoverHeight() + viewMiddle / 2 - scaleValue(stripSizes[1]) / 2 - getPageMargin(currentPage, false)
                            : view.getTopCoverHeight() + viewMiddle / 2 - maxScaleY / 2 - (viewRect.height() - maxScaleY) / 2;
                } else if (newY > view.getTopCoverHeight() - getPageMargin(currentPage, false)) {
                    newY = view.getTopCoverHeight() - getPageMargin(currentPage, false);
                } else if (newY < viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(currentPage, false)) {
                    newY = viewRect.height() - view.getBottomCoverHeight() - scaleY - getPageMargin(currentPage, false);
                }
            }
            newX = x;
        }

        // The view sees the old offsets before they change and the new ones after.
        view.onPreOffsetChange(offsetX, offsetY);
        if (isHorizontal()) {
            offsetX = newX;
            offsetY = newY;
        } else {
            offsetX = newX;
            offsetY = newY;
        }
        float currentOffsetY = offsetY;
        boolean canScrollHorizontally = (currentOffsetY == y);
        view.onOffsetChanged(offsetX, currentOffsetY);
        float ratio = getScrollRatio();
        if (isContentFitsView()) {
            if (view.getScrollHandle() != null) {
                view.getScrollHandle().hide();
            }
        } else if (view.getScrollHandle() != null) {
            view.getScrollHandle().show();
            view.getScrollHandle().setScroll(ratio);
        }
        view.onOffsetUpdated(offsetX, offsetY);
        if (view.getOnPageScrollListener() != null) {
            view.getOnPageScrollListener().onPageScrolled(getCurrentPage(), ratio);
        }
        if (view.getOffsetChangeListener() != null) {
            view.getOffsetChangeListener().offsetChange(offsetX, offsetY);
        }
        // The rotation center of a rotated annotation is kept in canvas coordinates, so it is
        // recomputed from its boundary center after every scroll.
        if (currentAnnotation != null && currentAnnotation.getTheta() != 0.0) {
            OFDRectF currentAnnotBounds = new OFDRectF(currentAnnotation.getBoundary());
            if (view.isCropEnabled()) {
                PageWH pageWH = (PageWH) view.getPageInfoMap().get(currentAnnotation.getPage());
                if (pageWH != null) {
                    currentAnnotBounds.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                }
            }
            float[] centerPoint = computePagePoint(currentAnnotation.getPage(),//更改旋转中心坐标
                    currentAnnotBounds.centerX(), currentAnnotBounds.centerY());
            currentAnnotation.setRotateCenterX(centerPoint[0]);
            currentAnnotation.setRotateCenterY(centerPoint[1]);
        }
        view.redraw();
        return canScrollHorizontally;
    }

    /**
     * The factor is relative to the current zoom: at zoom 2, a factor of 1.1 zooms to 2.2.
     */
    public void zoomAt(float zoom, PointF pivot) {
        zoomAt(scaleValue(zoom), pivot, -1);
    }

    /**
     * pivot is view coordinator
     */
    public void zoomAt(float zoom, PointF pivot, int tarPage) {
        // The ratio must be taken before setZoomValue replaces this.zoom. Returning to zoom 1 may
        // drop cached parts when the view asks for it.
        float scaleRatio = zoom / this.zoom;
        setZoomValue(zoom);
        if (this.zoom == 1 && view.isClearCacheOnZoomReset()) {
            partManager.recycleCached();
        }
        float newLeft;
        float newTop;
        if (isHorizontal()) {
            // Keeps the content under the pivot fixed: offsetX -100, pivot 500 and ratio 2 give
            // -200 + (500 - 1000) = -700. Point 600 becomes 1200, still shown at 500.
            newLeft = offsetX * scaleRatio + (pivot.x - pivot.x * scaleRatio);
            int tempPage = tarPage == -1 ? findPageIndex(Math.abs(offsetY) + pivot.y, lastZoom) : tarPage;
            // Spacing does not scale with zoom, so pages above the pivot page add spacing x (ratio
            // - 1) to correct the scaled offset.
            newTop = offsetY * scaleRatio + tempPage * getPageSpacing() * (scaleRatio - 1);
        } else {
            if (tarPage == -1) {
                tarPage = findPageAt(Math.abs(offsetX) + pivot.x, lastZoom);
            }
            float[] stripSizes = this.getPageScaleMap().get(tarPage);
            if (stripSizes == null) {
                return;
            }
            float pageOffset = getPageWidthOffset(tarPage);
            // Side by side, a page narrower than the view snaps to its start. A wider page keeps
            // the pivot's distance into the page, scaled, and is clamped so the page covers the
            // whole view.
            if (scaleValue(stripSizes[0]) < viewRect.width()) {
                newLeft = -pageOffset;
            } else {
                float pageEnd = view.toCurrentScale(stripSizes[0]) + pageOffset;
                float pivotInPage = pivot.x - offsetX - getPageOffsetForZoom(tarPage, lastZoom);//缩放中心距页面左侧距离
                newLeft = -pageOffset;
                float left = pivot.x - pivotInPage * scaleRatio + newLeft;
                if (!(left > newLeft)) {
                    float minLeft = -pageEnd;
                    newLeft = left < viewRect.width() + minLeft ? minLeft + viewRect.width() : left;
                }
            }
            newTop = offsetY * scaleRatio;
        }
        // The vertical pivot correction is the same for both layouts.
        scrollTo(newLeft, newTop + (pivot.y - scaleRatio * pivot.y), false, false);
    }

    public void zoomToRect(int page, OFDRectF annotationRect) {
        // Fits the annotation rectangle into the content rect, keeping its aspect ratio. A
        // rectangle relatively wider than the content rect fills its width; otherwise its width is
        // aspect x content height.
        PointF pivot = new PointF();
        pivot.x = view.getContentRect().centerX();
        pivot.y = view.getContentRect().centerY();
        float annotRatio = annotationRect.width() / annotationRect.height();
        float viewRatio = view.getContentRect().width() / view.getContentRect().height();
        float newPageWidth;
        if (annotRatio > viewRatio) {
            newPageWidth = view.getContentRect().width();
        } else if (annotRatio == viewRatio) {
            newPageWidth = view.getContentRect().width();
            view.getContentRect().height();
        } else if (annotRatio < viewRatio) {
            newPageWidth = annotRatio * view.getContentRect().height();
            view.getContentRect().height();
        } else {
            newPageWidth = 0.0F;
        }
        float ratio2 = view.getPageScale(page) / view.getZoom();//转化为1倍率下的缩放值
        // Dividing by the page scale at zoom 1 turns the wanted width into a zoom. Content 1000 px
        // wide, a 200-unit rectangle and a scale of 0.5 give zoom 10, which is capped at
        // getMaxZoom.
        float newZoom = newPageWidth / annotationRect.width() / ratio2;
        zoomToRectAt(page, annotationRect, pivot, newZoom > view.getMaxZoom() ? view.getMaxZoom() : newZoom);
        setCurrentPage(page);
    }

    public void zoomToRectAt(int page, OFDRectF annotRect, PointF pivot, float zoomTo) {
        // Zooms around the annotation's center in view coordinates, with its page already known,
        // then moves so that point lands on the pivot.
        float[] annCentPoint = view.convertPagePoint(page, annotRect.centerX(), annotRect.centerY());
        if (annCentPoint == null) {
            return;
        }
        PointF point2View = new PointF();
        point2View.x = annCentPoint[0] + getOffsetX();
        point2View.y = annCentPoint[1] + getOffsetY();
        zoomAt(zoomTo, point2View, page);
        float offsetX2 = pivot.x - point2View.x;
        float offsetY2 = pivot.y - point2View.y;
        view.moveRelative(-offsetX2, -offsetY2, false);
    }

    /**
     * 设置放大镜模型
     */
    public void setMagnifier(MagnifierModel magnifier) {
        this.magnifier = magnifier;
    }

    /**
     * Draws a page placeholder: a rectangle in the background color, the default icon centered
     * with room for the edition text below, and the text from the license prefix before the first
     * '-' plus a localized suffix.
     */
    private void drawPageFrame(Canvas canvas, float left, float top, int page) {
        float[] stripSizes = pageScaleMap.get(page);
        if (stripSizes == null) {
            return;
        }
        float scaleX = scaleValue(stripSizes[0]);
        float scaleY = scaleValue(stripSizes[1]);
        canvas.drawRect(left, top, left + scaleX, top + scaleY, bitmapPaint);
        float settleX = scaleX / 2 + left;
        float settleY = top + scaleY / 2;
        if (defaultIconVisible) {
            float iconLeft = settleX - defaultIcon.getWidth() / 2;
            float iconTop = settleY - (defaultIcon.getHeight() + stampTextSize + stampSpacing) / 2;
            canvas.drawBitmap(defaultIcon, iconLeft, iconTop, bitmapPaint);
            defaultIcon.getWidth();
            settleY = iconTop + defaultIcon.getHeight();
        }
        if (licenseTextVisible && Dom.LICENSE != null) {
            String watermark =
                    Dom.LICENSE.split("-")[0] + view.getContext().getResources().getString(R.string.solbetix_special_edition);
            float textWidth = stampPaint.measureText(watermark);
            Path path = new Path();
            float startX = left + (scaleX - textWidth) / 2;
            // The text is drawn along a horizontal path under the icon and pushed down by text
            // size plus spacing. Without the icon the path sits at the page's vertical center.
            path.moveTo(startX, settleY);
            path.lineTo(startX + textWidth, settleY);
            canvas.drawTextOnPath(watermark, path, 0, stampTextSize + stampSpacing, stampPaint);
        }
    }

    /**
     * Wraps the watermark text at the unzoomed font size against the unzoomed page width. A 2000
     * px wide page at zoom 2 wraps at 1000 px. Empty lines are kept as blank rows, and the widest
     * row is tracked.
     */
    private void drawTextLines(Canvas canvas, RectF dstRect, float topOffset, float bottomOffset) {
        textPaint.setTextSize(runtimeWatermark.fontSize);
        String s = runtimeWatermark.content;
        List<String> lines = new ArrayList<>();
        float pageWidth = dstRect.width() / view.getZoom();
        String[] line = s.split("\n");
        float maxLineWidth = 0.0f;
        for (int i = 0; i < line.length; i++) {
            String oneLine = line[i];
            if (TextUtils.isEmpty(oneLine)) {
                lines.add("");
            } else {
                int index = 0;
                while (index < line[i].length()) {
                    float[] measuredWidth = new float[1];
                    int breakNum = textPaint.breakText(oneLine, 0, oneLine.length(), true, pageWidth, measuredWidth);
                    maxLineWidth = Math.max(maxLineWidth, measuredWidth[0]);
                    lines.add(oneLine.substring(0, breakNum));
                    index += breakNum;
                    oneLine = oneLine.substring(breakNum);
                }
            }
        }
        // Line height comes from the zoomed metrics passed in, while maxLineWidth is unzoomed, so
        // it is multiplied by zoom when positioning.
        float lineHeight = bottomOffset - topOffset;
        float totalHeight = lines.size() * lineHeight;
        float zoom = view.getZoom();
        float X0 = dstRect.centerX();
        float Y0 = dstRect.centerY();
        if ("Left".equals(this.runtimeWatermark.x)) {
            X0 = this.runtimeWatermark.marginLeft + maxLineWidth * zoom / 2;
        } else if ("Right".equals(this.runtimeWatermark.x)) {
            X0 = dstRect.width() - this.runtimeWatermark.marginRight - maxLineWidth * zoom / 2;
        }
        if ("Top".equals(this.runtimeWatermark.y)) {
            Y0 = this.runtimeWatermark.marginTop + totalHeight / 2;
        } else if ("Bottom".equals(this.runtimeWatermark.y)) {
            Y0 = dstRect.height() - this.runtimeWatermark.marginBottom - totalHeight / 2;
        }
        // The block's center is translated to, then rotated around, so rotation keeps the block in
        // place.
        canvas.translate(X0, Y0);
        canvas.save();
        canvas.rotate(this.runtimeWatermark.degree);
        textPaint.setTextSize(this.runtimeWatermark.fontSize * zoom);
        // First baseline centering each row: for 3 rows of 40 px with top -30 and bottom 10, textY
        // = -60 + 20 + 15 - 5 = -30.
        float textY = -(totalHeight / 2) + lineHeight / 2 - topOffset / 2 - bottomOffset / 2;
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), 0, textY, textPaint);
            textY += lineHeight;
        }
        canvas.restore();
        canvas.translate(-X0, -Y0);
    }

    /**
     * Ignored in pen mode. Modes 2 to 4, 8 and 9, and 10 and 11 share one color each; mode 5 and
     * unknown modes are ignored.
     */
    public void setPenColorForMode(int mode, int color) {
        if (isPenMode()) {
            return;
        }
        switch (mode) {
            case 1:
                penColor1 = color;
                break;
            case 2:
            case 3:
            case 4:
                penColor2 = color;
                break;
            case 27:
                penColor27 = color;
                break;
            case 38:
                penColor38 = color;
                break;
            case 40:
                penColor40 = color;
                break;
            case 8:
            case 9:
                penColor8 = color;
                break;
            case 10:
            case 11:
                penColor10 = color;
                break;
            case 16:
                penColor16 = color;
                break;
            case 17:
                penColor17 = color;
                break;
            case 18:
                penColor18 = color;
                break;
            case 19:
                penColor19 = color;
                break;
            case 20:
                penColor20 = color;
                break;
            case 21:
                penColor21 = color;
                break;
            case 22:
                penColor22 = color;
                break;
            default:
                break;
        }
    }

    /**
     * Ignored in pen mode; unknown modes are ignored.
     */
    public void setModeScale(int mode, float scale) {
        if (isPenMode()) {
            return;
        }
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 40:
                scaleDefault = scale;
                break;
            case 19:
            case 22:
                scale19_22 = scale;
                break;
            case 38:
                scale38 = scale;
                break;
            case 8:
            case 9:
                scale8_9 = scale;
                break;
            case 10:
            case 11:
                scale10_11 = scale;
                break;
            default:
                break;
        }
    }

    /**
     * 标记选中的目标
     * 滑动到对应区域所在的偏移坐标
     */
    public void setUnderline(Underline value) {
        // Stores and redraws the underline. With auto-scroll on and no drag in progress, its rows
        // are mapped to canvas, and Y animates to offsetY + visible center - bottom. Offset -1000,
        // visible center 960 and bottom 3000 give -3040.
        this.underline = value;
        view.redraw();
        if (view.isAutoScrollToUnderline() && this.underline != null) {
            RectF visibleRect = this.view.getVisibleRectfOfdView();
            Path path = new Path();
            for (int i = 0; i < this.underline.getRows().size(); i++) {
                Underline.Row row = (Underline.Row) this.underline.getRows().get(i);
                path.moveTo(row.getX(), row.getY());
                path.lineTo(row.getX1(), row.getY1());
            }
            path.transform(getPageMatrix(this.underline.getPage()));
            RectF rectF = new RectF();
            path.computeBounds(rectF, false);
            if (!this.view.isDragging()) {
                this.view.startYAnimation(getOffsetY(), getOffsetY() + (visibleRect.bottom + visibleRect.top) / 2.0F - rectF.bottom, null);
            }
        }
    }

    public void selectSearchText(SearchText searchText) {
        // The previous selection is cleared first, so at most one search text is selected.
        if (selectedSearchText != null) {
            selectedSearchText.setSelected(false);
        }
        searchText.setSelected(true);
        selectedSearchText = searchText;
        int page = searchText.getPage();
        List<RectF> rectFS = searchText.getRects();
        // Uses the last rectangle of the match. With no rectangles the selection changes but
        // nothing scrolls or redraws.
        if (rectFS != null && rectFS.size() != 0) {
            RectF lastRect = rectFS.get(rectFS.size() - 1);
            Path path = new Path();
            path.addRect(lastRect, Path.Direction.CCW);
            path.transform(getPageMatrix(page));
            RectF pageRect = new RectF();
            path.computeBounds(pageRect, true);
            // Scrolls only when the rectangle leaves the visible window, using the same 50 px left
            // and 100 px top placement as ensurePointVisible.
            if (pageRect.left < -offsetX || pageRect.top < -offsetY || pageRect.right > -offsetX + viewRect.width() || pageRect.bottom > -offsetY + viewRect.height()) {
                if (horizontalLayout) {
                    scrollTo(-pageRect.left + 50, -pageRect.top + 100, false, false);
                } else {
                    float[] stripSizes = this.getPageScaleMap().get(page);
                    if (stripSizes == null) {
                        return;
                    }
                    if (scaleValue(stripSizes[0]) > viewRect.width()) {
                        float pageMargin = getPageWidthOffset(page) + getPageMargin(page, true);
                        if (pageRect.left > pageMargin && pageRect.left < viewRect.width() + pageMargin) {
                            if (pageRect.right > viewRect.width() + pageMargin) {
                                // Simplifies to -right + view width - 50, putting the rectangle's
                                // right edge 50 px inside the view.
                                scrollBy(-pageMargin - pageRect.right + pageMargin + viewRect.width() - 50, -pageRect.top + 100, false);
                            } else {
                                scrollBy(-pageMargin, -pageRect.top + 100, false);
                            }
                        } else if (pageRect.left > pageMargin + viewRect.width()) {
                            scrollBy(-pageRect.left + 50, -pageRect.top + 100, false);
                        } else {
                            scrollBy(-pageRect.left + 50, -pageRect.top + 100, false);
                        }
                    } else {
                        animateToPage(page, false, null);
                    }
                }
            }
            setCurrentPage(page);//设置当前页
            view.redraw();
        }
    }

    /**
     * 绘制坐标系转成页面坐标系
     *
     * @return pagePoints(page coordinate)
     */
    public float[] convertToPagePoint(float canvasX, float canvasY, int page, float zoom) {
        // Inverse of computePagePoint at an explicit zoom. The point is clamped so a mark of the
        // current mode's size stays inside the page. With a factor of 0.4 and a scale of 2, size
        // is 0.2, so x stays within [0.1, width - 0.1].
        float[] pagePoints = new float[3];
        try {
            float[] mediaBoxOfPage = getPageSizeMap().get(page);
            float[] canvasSizeOfPage = getPageScaleMap().get(page);
            // Unknown sizes leave the result as {0, 0, 0}; exceptions also return the partly
            // filled array.
            if (mediaBoxOfPage != null && canvasSizeOfPage != null) {
                float scale = canvasSizeOfPage[0] * zoom / mediaBoxOfPage[0];
                float size = getScaledSize(getMode()) / scale;
                float x;
                float y;
                if (isHorizontal()) {
                    x = (canvasX - getCenterOffset(page, zoom, true)) / scale;
                    y = (canvasY - getPageStart(page, zoom)) / scale;
                } else {
                    x = (canvasX - getPageOffsetForZoom(page, zoom) - getCenterOffset(page, zoom, true)) / scale;
                    y = (canvasY - getCenterOffset(page, zoom, false)) / scale;
                }
                if (x < size / 2) {
                    x = size / 2;
                }
                if (y < size / 2) {
                    y = size / 2;
                }
                if (x > mediaBoxOfPage[0] - size / 2) {
                    x = mediaBoxOfPage[0] - size / 2;
                }
                if (y > mediaBoxOfPage[1] - size / 2) {
                    y = mediaBoxOfPage[1] - size / 2;
                }
                pagePoints[0] = x;
                pagePoints[1] = y;
                // With cropping, the content box origin is added back to give full-page
                // coordinates.
                if (view.isCropEnabled()) {//裁剪之后需要偏移坐标
                    PageWH pageWH = (PageWH) view.getPageInfoMap().get(page);
                    pagePoints[0] = x + pageWH.getContentBox().left;
                    pagePoints[1] = y + pageWH.getContentBox().top;
                }
                pagePoints[2] = Math.abs(page);
            }
        } catch (Exception e) {
        }
        return pagePoints;
    }

    /**
     * A missing file is logged and ignored; otherwise the decoded bitmap, which may be null, is
     * passed on.
     */
    public void addBitmapAnnotationFromPath(int page, int mode, float x, float y, String imgPath) {
        if (!new File(imgPath).exists()) {
            Logger2.error(TAG, "图片不存在！");
            return;
        }
        addBitmapAnnotation(page, mode, x, y, BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options()));
    }

    public void addBitmapAnnotation(int page, int mode, float x, float y, Bitmap bitmap) {
        this.controller.annotationHandler.addBitmapAnnotation(page, mode, x, y, bitmap);
    }

    public void addBitmapStampFromPath(int mode, List<Integer> pages, float x, float y, int size, RectF boundary, String imgPath) {
        if (!new File(imgPath).exists()) {
            Logger2.error(TAG, "图片不存在！");
            return;
        }
        addBitmapStamp(mode, pages, x, y, size, boundary, BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options()));
    }

    public void addBitmapStampFromPath(int mode, List<Integer> pages, float x, float y, int size, RectF boundary, String imgPath, String uuid, int version) {
        if (!new File(imgPath).exists()) {
            Logger2.error(TAG, "图片不存在！");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options());
        this.controller.annotationHandler.addBitmapStamp(mode, pages, x, y, size, boundary, bitmap, uuid, version);
    }

    /**
     * Needs a matching internal model and a boundary. An editable annotation becomes active, with
     * an operation view unless the view hides operation views.
     */
    public void selectAnnotation(OFDAnnotation annotation) {
        AnnotationModel annot = DataWrapper.getAnnotationModelInside(view, annotation);
        if (annot == null) {
            return;
        }
        annot.getMode();
        if (annotation.getBoundary() == null) {
            return;
        }
        if (view.canEdit(annot)) {
            if (!view.isHideOperateView()) {
                View operateView = this.controller.annotationHandler.createOperationView(annot, annotation.getPage());
                annot.setView(operateView);
                view.setOperateView(operateView);
            }
            view.setAnnotationModel(annot);
        }
    }

    /**
     * A missing file is logged and nothing changes.
     */
    public void setAnnotationImage(AnnotationModel model, String imgPath) {
        if (!new File(imgPath).exists()) {
            Logger2.error(TAG, "图片不存在！");
            return;
        }
        setAnnotationImage(model, BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options()));
    }

    /**
     * 按图片比例将图片放入批注区域的中央
     */
    public void setAnnotationImage(AnnotationModel model, Bitmap bitmap) {
        // Fits the bitmap into the annotation boundary, keeping its aspect ratio, and centers it.
        // A 100 x 100 bitmap in a 200 x 100 boundary becomes 100 x 100, starting 50 left of the
        // center.
        if (bitmap != null && !bitmap.isRecycled()) {
            OFDRectF boundary = model.getBoundary();
            float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float boundaryRatio = boundary.width() / boundary.height();
            float width = 0.0F;
            float height;
            if (bitmapRatio > boundaryRatio) {
                width = boundary.width();
                height = boundary.width() / bitmapRatio;
            } else if (bitmapRatio == boundaryRatio) {
                width = boundary.width();
                height = boundary.height();
            } else if (bitmapRatio < boundaryRatio) {
                width = boundary.height() * bitmapRatio;
                height = boundary.height();
            } else {
                height = 0.0F;
            }
            float left = boundary.centerX() - width / 2.0F;
            float top = boundary.centerY() - height / 2.0F;
            model.setBoundary(new OFDRectF(left, top, width + left, height + top));
            model.setBitmap(bitmap);
            model.setModify(true);
            // Models marked as not saved are only redrawn; others go through the view's save path.
            if (model.isNoSave()) {
                view.redraw();
            } else {
                view.saveAnnotation(model);
            }
        }
    }

    /**
     * -1 applies the value to keys 1 through 100; any other index sets just that page.
     */
    public void setPageVisible(int pageIndex, boolean visible) {
        if (pageIndex == -1) {
            for (int i = 1; i <= 100; i++) {
                pageVisibleMap.put(i, visible);
            }
        } else {
            pageVisibleMap.put(pageIndex, visible);
        }
    }

    public boolean onOperateTouch(MotionEvent event, boolean flag) {
        return controller.annotationHandler.onOperationPointTap(event, flag);
    }

    /**
     * Passes no id and version 0 to the annotation handler.
     */
    public void addBitmapStamp(int mode, List<Integer> pages, float x, float y, int size, RectF boundary, Bitmap icon) {
        this.controller.annotationHandler.addBitmapStamp(mode, pages, x, y, size, boundary, icon, null, 0);
    }

    public void addSealStamp(int mode, List<Integer> pages, float x, float y, String name, String reason, String location) {
        this.controller.annotationHandler.addSealStamp(mode, pages, x, y, name, reason, location);
    }

    public int addTextAnnotation(int mode, int page, float x, float y, RectF boundary, String text, String fontName, float fontSize,
                                 int color, int align, boolean bold, boolean italic, boolean underline, boolean strikeout, String uuid) {
        return this.controller.annotationHandler.addTextAnnotation(mode, page, x, y, boundary, text, fontName, fontSize, color, align, bold, italic, underline, strikeout, uuid);
    }

    public int applySignature(int page, String uuid, String text, String fontName, float fontSize, int color, int align,
                              boolean bold, boolean italic, boolean underline, boolean strikeout) {
        return this.controller.annotationHandler.applySignature(page, uuid, text, fontName, fontSize, color, align, bold, italic, underline, strikeout);
    }

    public int applyText(String uuid, String content) {
        return this.controller.annotationHandler.applyTextById(uuid, content);
    }

    public void applyFormValues(Map<String, String> formValues) {
        this.controller.annotationHandler.applyFormValues(formValues);
    }

    public void setAnnotationBitmap(String uuid, Bitmap bitmap) {
        this.controller.annotationHandler.setAnnotationBitmap(uuid, bitmap);
    }

    public int addTextAnnotationAt(int page, RectF boundary, String text, String fontName, float fontSize, int color, int align,
                                   boolean bold, boolean italic, boolean underline, boolean strikeout, float lineSpace) {
        return this.controller.annotationHandler.addTextAnnotationAt(page, boundary, text, fontName, fontSize, color, align, bold, italic, underline, strikeout, lineSpace);
    }

    public int updateTextContent(String uuid, String content, float fontSize, int fontColor
            , int align, boolean bold, boolean italic,
                                 boolean underline, boolean strikeout) {
        return this.controller.annotationHandler.updateTextContent(uuid, content, fontSize, fontColor, align, bold, italic
                , underline, strikeout);
    }

    /**
     * Clearing the current annotation frees the old model; replacing it with another does not.
     */
    public void setCurrentAnnotation(AnnotationModel annot) {
        if (annot == null && currentAnnotation != null) {
            this.currentAnnotation.free();
        }
        currentAnnotation = annot;
        view.redraw();
    }

    /**
     * Returns 0 for a null annotation; otherwise returns the renderer's result.
     */
    public int renderAnnotationModel(AnnotationModel annot, boolean first, boolean second) {
        if (annot != null) {
            return this.renderer.renderAnnotation(annot, first, second);
        }
        return 0;
    }

    public void setRotateDegree(RotateDegreeModel rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    /**
     * Renders one region of a page. When the crop rectangle's zoomed area exceeds the view area,
     * the intersecting tiles are re-rendered; otherwise one part is rendered in the background.
     */
    public void renderRegion(OFDRectF cropRect, int page, boolean highQuality, int flag) {
        OFDRectF renderRect = cropRect;
        OFDRectF adjustedRect = RenderUtils.adjustCropRect(view, cropRect, page);
        if (adjustedRect == null) {
            if (cropRect == null) {
                return;
            }
        } else {
            renderRect = adjustedRect;
        }
        float[] stripSizes = getPageScaleMap().get(page);
        float[] pageSize = getPageSizeMap().get(page);
        if (pageSize != null && stripSizes != null) {
            float ratio = scaleValue(stripSizes[0]) / pageSize[0];
            // A 100 x 100 rectangle at a scale of 5 covers 250,000 px², well below a 1080 x 1920
            // view, so a single part is rendered.
            if (cropRect.width() * cropRect.height() * ratio * ratio > viewRect.width() * viewRect.height()) {
                renderPartsInRect(cropRect, page, flag);//区域过大时按分块渲染
                view.loadPages();
            } else {
                AsyncTask<Object, Void, PagePart> task =
                        new SinglePageRenderTask(view, null, null, cropRect, highQuality, flag);
                // Page width is treated as millimetres at the view's dpi, 25.4 per inch; 210 at
                // 160 dpi is about 1323 px. The task scale is the on-screen width over that.
                float renderRatio = pageSize[0] * view.getDpi() / 25.4f;
                float scale = view.toCurrentScale(stripSizes[0]) / renderRatio;
                Object[] params = {page, renderRect, scale};
                task.executeOnExecutor(view.getExecutorService(), params);
            }
        }
    }

    public void renderPartsInRect(OFDRectF rect, int page) {
        this.renderPartsInRect(rect, page, 0);
    }

    /**
     * Selects the cached and active parts of the page whose page-relative bounds, scaled to the
     * page size, intersect the target, then re-renders them in the background.
     */
    public void renderPartsInRect(OFDRectF rect, int page, int flag) {
        List<PagePart> parts = new ArrayList<>();
        parts.addAll(this.partManager.getCachedParts());
        parts.addAll(this.partManager.getActiveParts());
        List<PagePart> targetParts = new ArrayList<>();
        OFDRectF targetRect = rect;
        for (int i = 0; i < parts.size(); ++i) {
            PagePart part = parts.get(i);
            if (page == part.getPage()) {
                OFDRectF relativeBounds = part.getPageRelativeBounds();
                PageWH pageWH = (PageWH) this.view.getPageInfoMap().get(part.getPage());
                if (pageWH == null) {
                    return;
                }
                float width = pageWH.getWidth();
                float height = pageWH.getHeight();
                // Relative bounds are fractions: (0.5, 0, 1, 0.5) on a 600 x 800 page is (300, 0,
                // 600, 400).
                OFDRectF partRect = new OFDRectF(relativeBounds.left * width, relativeBounds.top * height,
                        relativeBounds.right * width, relativeBounds.bottom * height);
                // A null rectangle means the whole page, moved by the content box origin when the
                // page is locked.
                if (targetRect == null) {
                    targetRect = new OFDRectF(0.0F, 0.0F, width, height);
                    if (this.isPageLocked()) {
                        targetRect.offset(pageWH.getContentBox().left, pageWH.getContentBox().top);
                    }
                }
                OFDRectF checkRect = new OFDRectF(targetRect);
                // With cropping, the fractions apply to the content box, which is then moved to
                // its place on the page.
                if (this.view.isCropEnabled()) {
                    RectF contentBox = pageWH.getContentBox();
                    float contentWidth = contentBox.width();
                    float contentHeight = contentBox.height();
                    partRect = new OFDRectF(relativeBounds.left * contentWidth, relativeBounds.top * contentHeight,
                            relativeBounds.right * contentWidth, relativeBounds.bottom * contentHeight);
                    partRect.offset(contentBox.left, contentBox.top);
                }
                if (RenderUtils.intersects(checkRect, partRect)) {
                    targetParts.add(part);
                }
            }
        }
        // The task runs even when no part matched; a page without size info returns earlier
        // without rendering.
        new PageRenderingTask(this.view, targetParts, flag).executeOnExecutor(this.view.getExecutorService());
    }

    /**
     * Same channel-gain matrix as the constructor builds, from the given color; disabling removes
     * the filter, and both cases redraw.
     */
    public void setColorFilter(boolean enabled, int color) {
        this.colorFilterEnabled = enabled;
        if (enabled) {
            int redColor = Color.red(color);
            int greenColor = Color.green(color);
            int blueColor = Color.blue(color);
            int alphaColor = Color.alpha(color);
            float[] colorMatrix = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
            colorMatrix[0] = redColor / 255.0F;
            colorMatrix[6] = greenColor / 255.0F;
            colorMatrix[12] = blueColor / 255.0F;
            colorMatrix[18] = alphaColor / 255.0F;
            ColorMatrix colorChange = new ColorMatrix(colorMatrix);
            this.nightColorFilter = new ColorMatrixColorFilter(colorChange);
        } else {
            this.nightColorFilter = null;
        }
        this.view.redraw();
    }

    /**
     * 存储锚点位置和所在页
     */
    public void setAnchor(float x, float y, int page) {
        // Also moves currentPage to the anchor's page, without notifying listeners.
        this.anchorX = x;
        this.anchorY = y;
        this.anchorPage = page;
        this.currentPage = page;
    }

    /**
     * Margin that centers a page inside its slot, never negative. Horizontally, a page narrower
     * than the view is centered. Stacked pages get no vertical margin. Side by side, a page is
     * centered in the view when the tallest page fits, otherwise within the tallest page's height.
     */
    public float getCenterOffset(int pageIndex, float zoom, boolean isHorizontal) {
        float margin;
        if (this.isHorizontal()) {
            float[] stripSizes = pageScaleMap.get(pageIndex);
            if (stripSizes == null) {
                return 0;
            }
            if (isHorizontal) {
                margin = (viewRect.width() - zoom * stripSizes[0]) / 2;
            } else {
                margin = 0;
            }
            if (margin < 0) {
                return 0;
            }
        } else {
            float[] stripSizes = pageScaleMap.get(pageIndex);
            if (stripSizes == null) {
                return 0;
            }
            float viewHeight = viewRect.height();
            if (isHorizontal) {
                margin = (viewRect.width() - zoom * stripSizes[0]) / 2;
            } else if (zoom * maxPageHeight < viewHeight) {
                margin = (viewHeight - zoom * stripSizes[1]) / 2;
            } else {
                margin = (maxPageHeight * zoom - zoom * stripSizes[1]) / 2;
            }
            if (margin < 0) {
                return 0;
            }
        }
        return margin;
    }

    /**
     * Shows the temp part at once and re-renders the parts of its page that intersect the
     * rectangle; exceptions such as a null part are swallowed.
     */
    public void setTempPart(PagePart part, boolean redraw, OFDRectF rect, int flag) {
        try {
            this.tempPart = part;
            if (redraw) {
                view.redraw();
            } else {
                view.redraw();
            }
            renderPartsInRect(rect, part.getPage(), flag);
        } catch (Exception e) {
        }
    }

    /**
     * Stores three unrelated flags in one call; only pageLocked changes behaviour here, in
     * renderPartsInRect.
     */
    public void setZoomStateFlags(boolean pageLocked, float zoomLimit, boolean fitWidth) {
        this.pageLocked = pageLocked;
        this.zoomLimit = zoomLimit;
        this.fitWidthFlag = fitWidth;
    }

    public void setAnchorRect(RectF rF) {
        this.anchorRect = rF;
    }

    /**
     * 在后台预加载所有页的尺寸
     */
    public class PreloadThread extends Thread {
        /**
         * Set by stopPreloadThread and checked before each page, so cancellation takes effect
         * between pages.
         */
        private boolean cancelled;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            // Asks the view for every page's size in order and discards the results; any effect
            // comes from getPageSize itself.
            for (int i = 0; i < getPageCount() && !cancelled; i++) {
                view.getPageSize(i, view.getContentBoxPadding(), view.isUseContentBox());
            }
        }
    }
}
