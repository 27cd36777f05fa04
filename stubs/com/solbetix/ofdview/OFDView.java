package com.solbetix.ofdview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.interfaces.OnAnnotationChangeListener;
import com.solbetix.ofdview.interfaces.OnCustomOperationViewListener;
import com.solbetix.ofdview.interfaces.OnEbenStrokeRecognizerListener;
import com.solbetix.ofdview.interfaces.OnErrorListener;
import com.solbetix.ofdview.interfaces.OnLoadCompleteListener;
import com.solbetix.ofdview.interfaces.OnPageChangeListener;
import com.solbetix.ofdview.interfaces.OnPenAnnotationChangeListener;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.OneStroke;
import com.solbetix.ofdview.pen.PenDrawer;
import com.solbetix.ofdview.tools.DataWrapper;
import com.solbetix.ofdview.tools.PagePartManager;
import com.solbetix.ofdview.tools.RecoverManager;
import com.solbetix.ofdview.tools.RenderUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The OFD reader view. Stand-in for the reader SDK's renderer (a renderer is not rebuilt here):
 * it opens the package through Document (page count, page ids, page size), shows one page at a
 * time fitted to the view's width as a white sheet with its annotations' pictures and outlines,
 * and keeps the annotations the app adds, deletes and reads, per page, in memory. Page content
 * is not drawn, stylus strokes in a write mode go to the SDK's pen layer (PenDrawer) and are
 * saved as annotations when the writing is done, and save() writes
 * nothing into the package and answers false.
 */
public class OFDView extends RelativeLayout {

    /** The sign type that adds no signature text to a text annotation. */
    public static final String SIGN_EMPTY = "";

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, List<AnnotationModel>> annotations = new HashMap<>();
    private final Map<Long, Bitmap> pictures = new HashMap<>();
    private final Map<Integer, PageWH> pageInfoMap = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    private Document document;
    private int currentPage;
    private boolean contentBox;
    private boolean modify;
    private int mode;
    private int writeTouchMode;
    private String userID;
    private String userName;
    private float textLinespacing;
    private String signType = SIGN_EMPTY;
    private int signFontSize = 16;
    private String signTimeFormat = "M月d日";
    private int signFontColor = Color.BLACK;
    private static final float DEFAULT_PAINT_WIDTH = 3f;
    private int defaultPen = 7;
    private final Map<Integer, Float> paintWidths = new HashMap<>();
    private final Map<Integer, Integer> paintColors = new HashMap<>();
    private final List<OneStroke> penPaths = new ArrayList<>();
    private final PagePartManager cacheManager = new PagePartManager();
    private final RecoverManager recoverManager = new RecoverManager();
    private OnPenAnnotationChangeListener penAnnotationChangeListener;
    private boolean loadError;
    private boolean softPen;
    private boolean penWidthFollow;
    private PenDrawer penDrawer;
    private OnPageChangeListener pageChangeListener;
    private OnAnnotationChangeListener annotationChangeListener;
    private OnCustomOperationViewListener operationViewListener;
    private AnnotationModel selected;
    private View operationView;

    public OFDView(Context context) {
        this(context, null);
    }

    public OFDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Chained opening settings; load() opens the file. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean useContentBox;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** One page is shown at a time here, so the scroll direction has no effect. */
        public Configurator swipeVertical(boolean vertical) {
            return this;
        }

        /** Whether page coordinates start at the page's content box; the padding is the SDK's layout. */
        public Configurator contentBox(boolean enabled, float padding) {
            useContentBox = enabled;
            return this;
        }

        /** The stand-in does not zoom, so scaling stays off whatever is asked. */
        public Configurator enabledScale(boolean enabled) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChangeListener(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** Opens the document; the listeners are told on the main thread. */
        public void load() {
            release();
            loadError = false;
            contentBox = useContentBox;
            pageChangeListener = onPageChange;
            try {
                document = new Document(file);
            } catch (Exception e) {
                loadError = true;
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            for (int i = 0; i < document.getPageCount(); i++) {
                pageInfoMap.put(i, document.getPageSize(i));
            }
            currentPage = Math.max(0, Math.min(defaultPage, document.getPageCount() - 1));
            invalidate();
            if (onLoad != null) {
                onLoad.loadComplete();
            }
        }
    }

    /** Starts the settings for opening this file (the password of an encrypted package is the SDK's). */
    public Configurator fromFile(File file, String password) {
        return new Configurator(file);
    }

    public Document getDocument() {
        return document;
    }

    public int getPageCount() {
        return document == null ? 0 : document.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        currentPage = page;
        disappearAnnotationOperation();
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, getPageCount());
        }
    }

    public int getPageIndexByPageID(long pageId) {
        return document == null ? -1 : document.getPageIndex(pageId);
    }

    public Map<Integer, PageWH> getPageInfoMap() {
        return pageInfoMap;
    }

    public boolean isContentBox() {
        return contentBox;
    }

    /** View pixels per page unit: the page fitted to the view's width. */
    private float scale(int page) {
        PageWH wh = pageInfoMap.get(page);
        return wh == null || wh.getWidth() <= 0 ? 0 : getWidth() / wh.getWidth();
    }

    public float getPageRadio(int page) {
        return scale(page);
    }

    /** The page-to-view matrix of a page. */
    public Matrix getMatrix(int page) {
        Matrix matrix = new Matrix();
        float s = scale(page);
        matrix.setScale(s, s);
        return matrix;
    }

    /** A page point in view pixels. */
    public float[] getZoomXYPage(int page, float x, float y) {
        float s = scale(page);
        return new float[] {x * s, y * s};
    }

    /** The stand-in shows whole pages: zooming to a region shows its page. */
    public void zoomToRect(int page, OFDRectF rect, boolean withAnimation) {
        jumpTo(page, withAnimation);
    }

    /** Writing in a region is the SDK's pen layer; the region's page is shown. */
    public void openImmerseWrite(int page, OFDRectF rect) {
        jumpTo(page, false);
    }

    public boolean isModify() {
        return modify;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWriteTouchMode() {
        return writeTouchMode;
    }

    public void setWriteTouchMode(int writeTouchMode) {
        this.writeTouchMode = writeTouchMode;
    }

    /** The annotations' creator. */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /** The name a signed text annotation shows. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTextLinespacing(float textLinespacing) {
        this.textLinespacing = textLinespacing;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public float getTextLinespacing() {
        return textLinespacing;
    }

    public OnCustomOperationViewListener getOnCustomOperationViewListener() {
        return operationViewListener;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public int getSignFontSize() {
        return signFontSize;
    }

    public void setSignFontSize(int signFontSize) {
        this.signFontSize = signFontSize;
    }

    public String getSignTimeFormat() {
        return signTimeFormat;
    }

    public void setSignTimeFormat(String signTimeFormat) {
        this.signTimeFormat = signTimeFormat;
    }

    public int getSignFontColor() {
        return signFontColor;
    }

    public void setSignFontColor(int signFontColor) {
        this.signFontColor = signFontColor;
    }

    /** The pen modes that draw (pens 7 and 34, markers 35 and 36, 37 and 45); 12 is the eraser. */
    public boolean isWriteMode(int mode) {
        return mode == 7 || mode == 34 || mode == 35 || mode == 36 || mode == 37 || mode == 45;
    }

    /** The pen a writing view starts with when the reader is in no write mode. */
    public void setDefaultPen(int penType) {
        defaultPen = penType;
    }

    public int getDefaultPen() {
        return defaultPen;
    }

    /** The stroke width of a pen mode, in view pixels at definition 1 (as set, else the plain width). */
    public void setPaintWidth(int penType, float width) {
        paintWidths.put(penType, width);
    }

    public float getPaintWidth(int penType) {
        Float width = paintWidths.get(penType);
        return width != null ? width : DEFAULT_PAINT_WIDTH;
    }

    /** The pen strokes written on the reader (PenRenderingTask draws them into each page's pen layer). */
    public List<OneStroke> getPenPaths() {
        return penPaths;
    }

    /** The stand-in renders pen layers at the plain quality. */
    public boolean isBestQuality() {
        return false;
    }

    /** The stand-in does not zoom. */
    public float getZoom() {
        return 1f;
    }

    public PagePartManager getCacheManager() {
        return cacheManager;
    }

    /** A page's pen layer, made (fromWorker false) or drawn (true) by PenRenderingTask: kept and shown. */
    public void onPenBitmapRendered(PagePart part, boolean fromWorker) {
        cacheManager.putPagePart(part);
        invalidate();
    }

    /** The shift of the shown page in the view; the stand-in draws the current page at the origin. */
    public float getCurrentXOffset() {
        return 0f;
    }

    public float getCurrentYOffset() {
        return 0f;
    }

    /** The render sharpness factor; the stand-in renders at 1. */
    public float getDefinition() {
        return 1f;
    }

    /** The stroke colour of a pen mode (as set, else black). */
    public void setPaintColor(int penType, int color) {
        paintColors.put(penType, color);
    }

    public int getPaintColor(int penType) {
        Integer color = paintColors.get(penType);
        return color != null ? color : Color.BLACK;
    }

    // Settings of the SDK's pen layer, zoom and text layout, which the stand-in does not have:
    // accepted and not kept.

    public void setEqualTextWidthPriority(boolean priority) {
    }

    public void setOperationMaxRatio(float ratio) {
    }

    public void setMaxZoom(float maxZoom) {
    }

    public void setClickEmptySave(boolean save) {
    }

    public void setPenWidthFollowZoom(boolean follow) {
        penWidthFollow = follow;
    }

    public void setPenModeEnableMove(boolean enable) {
    }

    /** A text watermark drawn over the pages by the SDK's renderer; not drawn here. */
    public void setThirdPartWalterMark(String text, int textSize, String fontName, int color, int degree, int space) {
    }

    /** Ends the current handwriting; the stand-in records no strokes, so nothing is pending. */
    public void handWriteDone() {
        handWriteDone(false);
    }

    public void handWriteDone(boolean discard) {
        if (penDrawer == null) {
            return;
        }
        if (discard) {
            penDrawer.clearStrokes();
        } else {
            penDrawer.buildAnnotations(true);
        }
    }

    /** Ends erasing; the stand-in records no strokes, so nothing is pending. */
    public void eraserDone() {
        eraserDone(false);
    }

    public void eraserDone(boolean discard) {
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnAnnotationChangeListener(OnAnnotationChangeListener listener) {
        annotationChangeListener = listener;
    }

    public void setOnCustomOperationViewListener(OnCustomOperationViewListener listener) {
        operationViewListener = listener;
    }

    // Annotations

    public List<AnnotationModel> getOFDAnnotationByPage(int page) {
        List<AnnotationModel> list = annotations.get(page);
        return list == null ? new ArrayList<AnnotationModel>() : new ArrayList<>(list);
    }

    /** The annotations of the given pages, or of every page when pages is null. */
    public List<OFDAnnotation> getOFDAnnotationByPages(List<Integer> pages) {
        List<OFDAnnotation> result = new ArrayList<>();
        for (Map.Entry<Integer, List<AnnotationModel>> entry : annotations.entrySet()) {
            if (pages == null || pages.contains(entry.getKey())) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }

    public OFDAnnotation getOFDAnnotationByID(int page, long id) {
        for (AnnotationModel model : getOFDAnnotationByPage(page)) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public void deleteAnnotation(int page, long id) {
        List<AnnotationModel> list = annotations.get(page);
        if (list == null) {
            return;
        }
        for (AnnotationModel model : new ArrayList<>(list)) {
            if (model.getId() == id) {
                list.remove(model);
                pictures.remove(id);
                changed(page, 2, id);
            }
        }
    }

    /** A seal stamp (mode 42), which the annotation menu offers no delete for. */
    public boolean isSignStamp(AnnotationModel model) {
        return model != null && model.getMode() == 42;
    }

    /** Keeps the pictures placed and not yet committed. */
    public void saveAnnotationModel() {
        for (List<AnnotationModel> list : annotations.values()) {
            for (AnnotationModel model : list) {
                if (model.isNoSave()) {
                    model.setNoSave(false);
                    changed(model.getPage(), 1, model.getId());
                }
            }
        }
    }

    /** Drops the chosen annotation when it was placed and not committed, and hides its menu. */
    public void clearAnnotationModel() {
        if (selected != null && selected.isNoSave()) {
            List<AnnotationModel> list = annotations.get(selected.getPage());
            if (list != null) {
                list.remove(selected);
            }
            pictures.remove(selected.getId());
        }
        disappearAnnotationOperation();
    }

    /** Hides the chosen annotation's menu. */
    public void disappearAnnotationOperation() {
        if (operationView != null) {
            removeView(operationView);
            operationView = null;
        }
        selected = null;
        invalidate();
    }

    /** Writing the annotations into the package is the SDK's; nothing is written here. */
    public boolean save(boolean incremental, boolean keepOpen) {
        return false;
    }

    public void release() {
        disappearAnnotationOperation();
        if (document != null) {
            document.close();
            document = null;
        }
        pageInfoMap.clear();
    }

    public void recycle() {
        for (Bitmap bitmap : pictures.values()) {
            bitmap.recycle();
        }
        pictures.clear();
        annotations.clear();
        if (penDrawer != null) {
            penDrawer.recycle();
            penDrawer = null;
        }
    }

    private void changed(int page, int type, long id) {
        modify = true;
        invalidate();
        if (annotationChangeListener != null) {
            mainHandler.post(() -> annotationChangeListener.onAnnotationChange(page, type, id));
        }
    }

    /** Puts back an annotation kept from an earlier session as it was; it is not reported as a change. */
    public void restoreAnnotation(OFDAnnotation annotation) {
        add(annotation.getPage(), annotation.getType(), annotation.getSubtype(), annotation.getBoundary(),
                annotation.getParameters(), true);
    }

    private AnnotationModel add(int page, String type, String subtype, OFDRectF boundary, Map<String, String> parameters,
            boolean noSave) {
        OFDAnnotation annot = new OFDAnnotation();
        annot.setId(NEXT_ID.getAndIncrement());
        annot.setPage(page);
        annot.setType(type);
        annot.setSubtype(subtype);
        annot.setCreator(userID);
        annot.setLastModDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        annot.setBoundary(boundary);
        annot.setParameters(parameters);
        AnnotationModel model = DataWrapper.getAnnotationModel(this, annot);
        model.setNoSave(noSave);
        List<AnnotationModel> list = annotations.get(page);
        if (list == null) {
            list = new ArrayList<>();
            annotations.put(page, list);
        }
        list.add(model);
        if (noSave) {
            modify = true;
            invalidate();
        } else {
            changed(page, 1, model.getId());
        }
        return model;
    }

    private OFDRectF toPageRect(int page, float screenX, float screenY, float sizeInPage) {
        float s = scale(page);
        float x = s == 0 ? screenX : screenX / s;
        float y = s == 0 ? screenY : screenY / s;
        return new OFDRectF(x - sizeInPage / 2, y - sizeInPage / 2, x + sizeInPage / 2, y + sizeInPage / 2);
    }

    private Map<String, String> textParameters(String text, String fontName, float fontSize, int strokeColor,
            int fillColor, boolean bold, boolean italic, boolean underline, boolean strikeThrough) {
        Map<String, String> p = new HashMap<>();
        p.put("text", text == null ? "" : text);
        p.put("fontName", fontName);
        p.put("fontSize", String.valueOf(fontSize));
        p.put("strokeColor", String.format("#%08X", strokeColor));
        p.put("fillColor", String.format("#%08X", fillColor));
        p.put("bold", String.valueOf(bold));
        p.put("italic", String.valueOf(italic));
        p.put("underline", String.valueOf(underline));
        p.put("strikeThrough", String.valueOf(strikeThrough));
        p.put("linespacing", String.valueOf(textLinespacing));
        if (!TextUtils.isEmpty(signType)) {
            p.put("signType", signType);
            p.put("signName", userName);
            p.put("signTime", new SimpleDateFormat(signTimeFormat, Locale.getDefault()).format(new Date()));
            p.put("signFontSize", String.valueOf(signFontSize));
            p.put("signFontColor", String.format("#%08X", signFontColor));
        }
        return p;
    }

    /** A free-text annotation fixed in place (mode 33) in the rectangle, named by the last argument. */
    public void addTextAnnotation(int page, int linkId, float x, float y, RectF rect, String text, String fontName,
            float fontSize, int strokeColor, int fillColor, boolean bold, boolean italic, boolean underline,
            boolean strikeThrough, String name) {
        Map<String, String> p = textParameters(text, fontName, fontSize, strokeColor, fillColor, bold, italic,
                underline, strikeThrough);
        p.put("fixposition", "1");
        p.put("name", name);
        add(page, "Stamp", "FreeText", new OFDRectF(rect), p, false);
    }

    /**
     * A text annotation whose box follows the text (mode 39): from the rectangle's top-left (the
     * page's top-left margin when null), as wide as the rectangle or the rest of the page. Answers
     * 1 when added, -1 when the text does not fit on the page below that point, 0 for no text.
     * Font sizes are points (0.3528 mm), page units millimetres.
     */
    public int addEqualScaleTextAnnotation(int page, RectF rect, String text, String fontName, float fontSize,
            int strokeColor, int fillColor, boolean bold, boolean italic, boolean underline, boolean strikeThrough,
            float lineSpacing) {
        PageWH wh = pageInfoMap.get(page);
        if (TextUtils.isEmpty(text) || wh == null) {
            return 0;
        }
        float charSize = fontSize * 0.3528f;
        float left = rect != null ? rect.left : 10;
        float top = rect != null ? rect.top : 10;
        float width = rect != null && rect.width() > charSize ? rect.width() : wh.getWidth() - left - 10;
        int perLine = Math.max(1, (int) (width / charSize));
        int lines = 0;
        for (String line : text.split("\n", -1)) {
            lines += Math.max(1, (line.length() + perLine - 1) / perLine);
        }
        float height = lines * charSize * (1 + lineSpacing) + charSize * 0.2f;
        if (top + height > wh.getHeight()) {
            return -1;
        }
        Map<String, String> p = textParameters(text, fontName, fontSize, strokeColor, fillColor, bold, italic,
                underline, strikeThrough);
        p.put("textmode", "scaleText");
        p.put("linespacing", String.valueOf(lineSpacing));
        add(page, "Stamp", "FreeText", new OFDRectF(left, top, left + width, top + height), p, false);
        return 1;
    }

    private static String[] stampKind(int mode) {
        switch (mode) {
            case 28:
                return new String[] {"Stamp", "Chapter"};
            case 29:
                return new String[] {"Stamp", "SignName"};
            case 30:
                return new String[] {"Stamp", "Stamp"};
            case 31:
                return new String[] {"Watermark", "Picture"};
            default:
                return new String[] {"Stamp", "Picture"};
        }
    }

    /** A picture of the given size (page units) in the middle of the current page, committed. */
    public void addPictureUI(int mode, int alpha, float width, float height, Bitmap bitmap) {
        PageWH wh = pageInfoMap.get(currentPage);
        if (wh == null || bitmap == null) {
            return;
        }
        float left = (wh.getWidth() - width) / 2;
        float top = (wh.getHeight() - height) / 2;
        String[] kind = stampKind(mode);
        AnnotationModel model = add(currentPage, kind[0], kind[1],
                new OFDRectF(left, top, left + width, top + height), new HashMap<String, String>(), false);
        pictures.put(model.getId(), bitmap);
        invalidate();
    }

    /**
     * The picture at this path placed on each page, in the selection or a square of the given size
     * (page units) round the touch; placed, not committed until saveAnnotationModel.
     */
    public void addPictureUI(int mode, List<Integer> pages, float screenX, float screenY, int size, RectF selection,
            String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String[] kind = stampKind(mode);
        for (int page : pages) {
            OFDRectF boundary = selection != null ? new OFDRectF(selection) : toPageRect(page, screenX, screenY, size);
            Map<String, String> p = new HashMap<>();
            p.put("signPath", path);
            AnnotationModel model = add(page, kind[0], kind[1], boundary, p, true);
            if (bitmap != null) {
                pictures.put(model.getId(), bitmap);
            }
        }
    }

    /** A seal (mode 42) round the touch on each page; the seal's signing is the SDK's. */
    public void addSealPictureUI(int mode, List<Integer> pages, float screenX, float screenY, String oesName,
            String sealId, String password) {
        for (int page : pages) {
            Map<String, String> p = new HashMap<>();
            p.put("oesName", oesName);
            p.put("sealId", sealId);
            add(page, "Stamp", "Stamp", toPageRect(page, screenX, screenY, 40), p, false);
        }
    }

    // Touch and drawing

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isWriteMode(mode) || mode == 12) {
            if (cacheManager.getPagePart(currentPage) == null) {
                loadPenLayer();
            }
            if (penDrawer != null && penDrawer.onTouch(event)) {
                return true;
            }
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        float s = scale(currentPage);
        if (s == 0) {
            return;
        }
        AnnotationModel hit = null;
        for (AnnotationModel model : getOFDAnnotationByPage(currentPage)) {
            if (model.getBoundary() != null && model.getBoundary().contains(x / s, y / s)) {
                hit = model;
            }
        }
        disappearAnnotationOperation();
        if (hit != null) {
            if (operationViewListener != null && operationViewListener.onInterceptClickAnnotEvent(hit)) {
                return;
            }
            selected = hit;
            if (operationViewListener != null) {
                operationView = operationViewListener.createAnnotOperationView(hit);
                if (operationView != null) {
                    operationView.setX(hit.getBoundary().left * s);
                    operationView.setY(hit.getBoundary().bottom * s);
                    addView(operationView);
                }
            }
            invalidate();
        } else if (mode != 0 && operationViewListener != null) {
            operationViewListener.onInterceptModeEvent(mode, currentPage, null, x, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PageWH wh = pageInfoMap.get(currentPage);
        float s = scale(currentPage);
        if (wh == null || s == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, wh.getWidth() * s, wh.getHeight() * s, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        for (AnnotationModel model : getOFDAnnotationByPage(currentPage)) {
            OFDRectF b = model.getBoundary();
            if (b == null || !model.isVisible()) {
                continue;
            }
            RectF dst = new RectF(b.left * s, b.top * s, b.right * s, b.bottom * s);
            Bitmap bitmap = pictures.get(model.getId());
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, dst, null);
            }
            String text = model.getTextContent();
            if (!text.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                paint.setTextSize(RenderUtils.getFloat(model.getParameters(), "fontSize") * 0.3528f * s);
                float lineHeight = paint.getTextSize() * 1.2f;
                float baseline = dst.top + paint.getTextSize();
                for (String line : text.split("\n")) {
                    canvas.drawText(line, dst.left, baseline, paint);
                    baseline += lineHeight;
                }
                paint.setStyle(Paint.Style.STROKE);
            }
            paint.setColor(model == selected ? Color.BLUE : Color.GRAY);
            canvas.drawRect(dst, paint);
        }
        drawPenBitmap(canvas);
    }

    // The pen layer's view of the reader: one page shown at a time, at the top left, fitted to the width

    public boolean isLoadError() {
        return loadError;
    }

    /** The pages are read top to bottom. */
    public boolean isSwipeVertical() {
        return true;
    }

    /** The area the page is shown in: the whole view. */
    public RectF getContentRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /** Page sizes in pixels as the pages are fitted to the view's width ({width, height}), by page index. */
    public Map<Integer, float[]> getMapOptimalPagesWH() {
        Map<Integer, float[]> sizes = new HashMap<>();
        for (Map.Entry<Integer, PageWH> e : pageInfoMap.entrySet()) {
            float s = scale(e.getKey());
            sizes.put(e.getKey(), new float[] {e.getValue().getWidth() * s, e.getValue().getHeight() * s});
        }
        return sizes;
    }

    public float toCurrentScale(float value) {
        return value * getZoom();
    }

    /** The page shown starts at the view's top. */
    public float getVerticalPageTop(int page) {
        return 0f;
    }

    public float getHorizontalPageLeft(int page) {
        return 0f;
    }

    /** The space before the page across (horizontal) or along the view: none, the page fills the width from the top. */
    public float calculateGabW(int page, boolean horizontal) {
        return 0f;
    }

    /** The gap between pages: one page is shown at a time. */
    public float getDivider() {
        return 0f;
    }

    /** A point of the view in page units on the page shown: {x, y, page}, the page -1 off it; null before a document. */
    public float[] getRealXYPage(float x, float y) {
        PageWH wh = pageInfoMap.get(currentPage);
        float s = scale(currentPage);
        if (wh == null || s == 0) {
            return null;
        }
        float px = x / s;
        float py = y / s;
        boolean onPage = px >= 0 && py >= 0 && px <= wh.getWidth() && py <= wh.getHeight();
        return new float[] {px, py, onPage ? currentPage : -1};
    }

    /** The page at a point of the view, -1 off the page shown. */
    public int getXYPage(float x, float y, boolean ignoreY) {
        float[] point = getRealXYPage(x, y);
        return point == null ? -1 : (int) point[2];
    }

    /** The stand-in neither zooms nor scrolls. */
    public boolean isScaleing() {
        return false;
    }

    public boolean isScrolling() {
        return false;
    }

    public void stopScrolling() {
    }

    public boolean isReadOnlyMode() {
        return false;
    }

    /** Whether strokes follow the pressure: set by the pen layer from the tool in use. */
    public void setSoftPen(boolean softPen) {
        this.softPen = softPen;
    }

    public boolean isSoftPen() {
        return softPen;
    }

    public boolean isPenWidthFollow() {
        return penWidthFollow;
    }

    /** The thinnest stamp as a share of the pen width at no pressure: none. */
    public float getMinPenExp() {
        return 0f;
    }

    /** Strokes not yet saved are kept in the cache across sessions (PenCacheFile). */
    public boolean isCachePen() {
        return true;
    }

    /** No desktop client shares the strokes. */
    public boolean isSyncPcClient() {
        return false;
    }

    /** Writing elsewhere drops the selection. */
    public boolean isDismissWriteOutSideOperate() {
        return true;
    }

    /** The selection is shown by an operation view, not with handles (mode 2). */
    public int getOperateUIMode() {
        return 0;
    }

    public boolean clickOperatePoint(MotionEvent event, boolean up) {
        return false;
    }

    /** Whether the touch falls on the operation view of the selected annotation. */
    public boolean judgeAnnotationOperationPoint(MotionEvent event) {
        View view = operationView;
        return view != null && view.getParent() == this && event.getX() >= view.getX()
                && event.getX() <= view.getX() + view.getWidth() && event.getY() >= view.getY()
                && event.getY() <= view.getY() + view.getHeight();
    }

    /** The eraser at the touch removes the pen strokes of the page shown that it covers. */
    public void eraserMotionEvent(MotionEvent event) {
        float s = scale(currentPage);
        if (s == 0) {
            return;
        }
        float x = event.getX() / s;
        float y = event.getY() / s;
        float radius = getPaintWidth(12) / 2 / s;
        boolean erased = false;
        synchronized (penPaths) {
            for (int i = penPaths.size() - 1; i >= 0; i--) {
                OneStroke stroke = penPaths.get(i);
                if (stroke.getPage() != currentPage) {
                    continue;
                }
                for (Circle circle : stroke.getCircles()) {
                    if (Math.hypot(circle.x - x, circle.y - y) <= radius + circle.r) {
                        penPaths.remove(i);
                        recoverManager.record(stroke, 2);
                        erased = true;
                        break;
                    }
                }
            }
        }
        if (erased) {
            cacheManager.removePenPaths(currentPage);
            invalidate();
        }
    }

    public RecoverManager getRecoverManager() {
        return recoverManager;
    }

    public OnPenAnnotationChangeListener getOnPenAnnotationChangeListener() {
        return penAnnotationChangeListener;
    }

    /** Saves an annotation made on the page (the pen layer's strokes) and gives back its id. */
    public long addAnnotation(int page, OFDAnnotation annotation, boolean redraw) {
        AnnotationModel model = add(page, annotation.getType(), annotation.getSubtype(), annotation.getBoundary(),
                annotation.getParameters(), false);
        model.setAppearance(annotation.getAppearance());
        if (redraw) {
            invalidate();
        }
        return model.getId();
    }

    /** The annotations of these pages changed their boundaries: shown again. */
    public void updateMultiBoundary(List<Integer> pages, int type) {
        invalidate();
    }

    public void updateMultiBoundary(List<Integer> pages) {
        invalidate();
    }

    /** An annotation's boundary on a page changed: shown again. */
    public void updateBoundary(OFDRectF boundary, int page, boolean redraw) {
        if (redraw) {
            invalidate();
        }
    }

    /** The page at this distance along the pages (pixels): the one page shown. */
    public int getPagePivotY(float offset) {
        return currentPage;
    }

    public int getPagePivotX(float offset) {
        return currentPage;
    }

    /** No recognizer listener is set on the stand-in, so pen layers recognize nothing. */
    public OnEbenStrokeRecognizerListener getOnEbenStrokeRecognizerListener() {
        return null;
    }

    /** The pen layers of these pages are drawn again. */
    public void updatePenPath(List<Integer> pages) {
        for (int page : pages) {
            cacheManager.removePenPaths(page);
        }
        postInvalidate();
    }

    /** Draws the pen layer of the page shown over it. */
    public void drawPenBitmap(Canvas canvas) {
        PagePart part = cacheManager.getPagePart(currentPage);
        PageWH wh = pageInfoMap.get(currentPage);
        float s = scale(currentPage);
        if (part == null || wh == null || part.getContentBitmap() == null || part.getContentBitmap().isRecycled()) {
            return;
        }
        OFDRectF bounds = part.getPageRelativeBounds();
        float w = wh.getWidth() * s;
        float h = wh.getHeight() * s;
        canvas.drawBitmap(part.getContentBitmap(), null,
                new RectF(bounds.left * w, bounds.top * h, bounds.right * w, bounds.bottom * h), null);
    }

    /** The pen layer of the page shown, made for it at the page's fitted size (its writer made at the first). */
    private void loadPenLayer() {
        float[] wh = getMapOptimalPagesWH().get(currentPage);
        if (wh == null || wh[0] <= 0) {
            return;
        }
        if (penDrawer == null) {
            penDrawer = new PenDrawer(this, this::postInvalidate, 0);
            penDrawer.startRender(Executors.newSingleThreadExecutor());
        }
        OFDRectF whole = new OFDRectF(0, 0, 1, 1);
        penDrawer.renderFrame(currentPage, wh[0], wh[1], whole, whole, false, System.currentTimeMillis(), false);
    }
}
