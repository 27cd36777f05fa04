// Part of the stand-in for the OFD reader SDK's renderer (not rebuilt; see OFDView): reads annotation
// parameters for the annotations it shows.
package com.solbetix.ofdview.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;

import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.AType;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.google.gson.Gson;
import com.solbetix.ofdview.interfaces.OnEraserAnnotationListener;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.ofdview.models.MultiText;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.pen.Circle;
import com.solbetix.ofdview.pen.OneStroke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads typed values from an annotation's parameters (name to text), each with a plain default
 * (null, 0, false) when the name is missing or its text does not parse.
 */
public class RenderUtils {

    /** Frees a page bitmap that is no longer shown (none, or one already freed, is left as it is). */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static String getString(Map<String, String> parameters, String key) {
        return parameters == null ? null : parameters.get(key);
    }

    public static int getInt(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return (int) getDouble(parameters, key);
        }
    }

    public static long getLong(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getDouble(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float getFloat(Map<String, String> parameters, String key) {
        return (float) getDouble(parameters, key);
    }

    /** "true" (any case) or "1" is true. */
    public static boolean getBoolean(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    /**
     * A colour written "#RRGGBB" / "#AARRGGBB" or, as OFD writes colours, as "R G B" numbers;
     * 0 when missing or unreadable.
     */
    public static int getColor(Map<String, String> parameters, String key) {
        String value = getString(parameters, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        value = value.trim();
        try {
            if (value.startsWith("#")) {
                return Color.parseColor(value);
            }
            String[] parts = value.split("\\s+");
            if (parts.length == 3) {
                return Color.rgb(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
        } catch (IllegalArgumentException e) {
            // unreadable colour
        }
        return 0;
    }

    /** The path of the signature picture an annotation shows ("signPath"). */
    public static String getSignPath(Map<String, String> parameters) {
        return getString(parameters, "signPath");
    }

    /** The title shown with a signature ("signTitle"). */
    public static String getSignTitle(Map<String, String> parameters) {
        return getString(parameters, "signTitle");
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the paint up for an annotation of the page: its colour, filled or stroked, its line
     * width (page units, taken to the layer's pixels) and its dash pattern (none for null).
     */
    public static void setupPaint(OFDView2 view, Paint paint, int page, int color, boolean fill, float[] dash, int type, float width) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(width * view.getPageScale(page));
        paint.setPathEffect(dash != null && dash.length >= 2 ? new DashPathEffect(dash, 0) : null);
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    /**
     * The four corners of the band that joins two stamps of a stroke: each disc's two points across
     * the line between the centres, in the order prev+, cur+, cur-, prev-. Null when the centres
     * meet.
     */
    public static List<PointF> getConnectingPoints(Circle prev, Circle cur) {
        float dx = cur.x - prev.x;
        float dy = cur.y - prev.y;
        float length = (float) Math.hypot(dx, dy);
        if (length == 0) {
            return null;
        }
        float nx = -dy / length;
        float ny = dx / length;
        List<PointF> points = new ArrayList<>(4);
        points.add(new PointF(prev.x + nx * prev.r, prev.y + ny * prev.r));
        points.add(new PointF(cur.x + nx * cur.r, cur.y + ny * cur.r));
        points.add(new PointF(cur.x - nx * cur.r, cur.y - ny * cur.r));
        points.add(new PointF(prev.x - nx * prev.r, prev.y - ny * prev.r));
        return points;
    }

    /**
     * A clear pen layer for the page region pageRect (relative to the page, 0 to 1) of a page
     * pageWidth x pageHeight pixels: drawn at the reader's zoom and definition (half size for a
     * thumbnail), its scale taking page units to its pixels. Null when the page is unknown or the
     * region is empty.
     */
    public static PagePart createPenPart(OFDView view, boolean thumbnail, OFDRectF pageRect, int page,
                                         float pageWidth, float pageHeight, long timestamp) {
        float scale = (thumbnail ? 0.5f / view.getZoom() : 1f) * view.getDefinition() * view.getZoom();
        int width = Math.round(pageRect.width() * pageWidth * scale);
        int height = Math.round(pageRect.height() * pageHeight * scale);
        float pageScale = view.getPageRadio(page);
        if (width <= 0 || height <= 0 || pageScale <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return new PagePart(page, bitmap, null, pageRect, thumbnail, timestamp, pageScale * scale);
    }

    /** The rectangle as a plain RectF (a copy). */
    public static RectF toRectF(OFDRectF rect) {
        return new RectF(rect);
    }

    /** The render filter of the given users alone, in place of the list's entries. */
    public static void fillUserFilters(List<AType> filters, List<String> userIds) {
        filters.clear();
        addUserFilters(filters, userIds);
    }

    /** Adds one render filter per user id. */
    public static void addUserFilters(List<AType> filters, List<String> userIds) {
        if (userIds == null) {
            return;
        }
        for (String userId : userIds) {
            filters.add(new AType(userId));
        }
    }

    /** The file a rendered page is kept in under the render cache folder. */
    public static String getPageCachePath(String cacheDir, int page) {
        return new File(cacheDir, "page_" + page + ".png").getAbsolutePath();
    }

    /** A copy of the annotation's boundary (an empty rectangle when it has none). */
    public static OFDRectF getBoundary(OFDAnnotation annot) {
        return annot.getBoundary() != null ? new OFDRectF(annot.getBoundary()) : new OFDRectF();
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The region of the page that its pen annotations cover, as fractions of the page (pageWH: the
     * page's pixel size at zoom 1), or null when the page has none.
     */
    public static OFDRectF getPenPathRect(OFDView2 view, int page, float[] pageWH) {
        List<AnnotationModel> annotations = view.getMapPenAnnots().get(page);
        if (annotations == null || pageWH[0] <= 0 || pageWH[1] <= 0) {
            return null;
        }
        float scale = view.getPageScale(page) / view.getZoom();
        OFDRectF area = null;
        synchronized (annotations) {
            for (AnnotationModel annotation : annotations) {
                OFDRectF boundary = getBoundary(annotation);
                OFDRectF fraction = new OFDRectF(boundary.left * scale / pageWH[0], boundary.top * scale / pageWH[1],
                        boundary.right * scale / pageWH[0], boundary.bottom * scale / pageWH[1]);
                if (area == null) {
                    area = fraction;
                } else {
                    area.union(fraction);
                }
            }
        }
        if (area == null || !area.intersect(0, 0, 1, 1)) {
            return null;
        }
        return area;
    }

    /** Where two rectangles overlap, or null when they do not. */
    public static RectF intersection(RectF a, RectF b) {
        RectF overlap = new RectF(a);
        return overlap.intersect(b) ? overlap : null;
    }

    /** The point at height y on the line through (x1, y1) and (x2, y2) (x1 on a level line). */
    public static PointF pointAtY(float x1, float y1, float x2, float y2, float y) {
        if (y2 == y1) {
            return new PointF(x1, y);
        }
        return new PointF(x1 + (x2 - x1) * (y - y1) / (y2 - y1), y);
    }

    /** Drops each stamp that repeats the one before it in place, so a stroke's path has no empty steps. */
    public static void normalizeStrokes(List<OneStroke> strokes) {
        for (OneStroke stroke : strokes) {
            List<Circle> circles = stroke.getCircles();
            for (int i = circles.size() - 1; i > 0; i--) {
                Circle previous = circles.get(i - 1);
                Circle circle = circles.get(i);
                if (previous.x == circle.x && previous.y == circle.y) {
                    circles.remove(i);
                }
            }
        }
    }

    /**
     * Gives each stroke that has no stamps drawn yet the stamps as written, then drops the repeated
     * ones (normalizeStrokes), so its path can be built.
     */
    public static void prepareStrokes(List<OneStroke> strokes) {
        for (OneStroke stroke : strokes) {
            if (stroke.getCircles().isEmpty()) {
                stroke.getCircles().addAll(stroke.getOldCircles());
            }
        }
        normalizeStrokes(strokes);
    }

    /** The same box with left above right and top above bottom. */
    public static OFDRectF normalize(OFDRectF rect) {
        OFDRectF sorted = new OFDRectF(rect);
        sorted.sort();
        return sorted;
    }

    public static boolean intersects(OFDRectF a, OFDRectF b) {
        return RectF.intersects(a, b);
    }

    /** The point turned about the centre by theta (radians). */
    public static PointF rotatePoint(PointF point, PointF center, double theta) {
        double cos = Math.cos(theta);
        double sin = Math.sin(theta);
        float dx = point.x - center.x;
        float dy = point.y - center.y;
        return new PointF((float) (center.x + dx * cos - dy * sin), (float) (center.y + dx * sin + dy * cos));
    }

    public static boolean textEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** Whether the annotation is locked against changes (its "locked" parameter). */
    public static boolean isLocked(OFDView2 view, OFDAnnotation annotation, OnEraserAnnotationListener listener) {
        return "true".equals(annotation.getParameters().get("locked"));
    }

    /** Links can be tapped whatever else is set. */
    public static boolean isAlwaysSelectable(OFDAnnotation annotation) {
        return "Link".equals(annotation.getType());
    }

    /** Whether the annotation may be moved: it is not locked. */
    public static boolean canDrag(OFDView2 view, AnnotationModel model) {
        return !model.isLock() && !isLocked(view, model, null);
    }

    /** The text markings: highlight, underline, strikeout, squiggly, area highlight, revisions, replace. */
    public static boolean isMarkMode(int mode) {
        return mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 16 || mode == 17 || mode == 18
                || mode == 20;
    }

    /** A callout's frame: the box round its note box and the point its pointer shows (its changes while they are apart). */
    public static void updateFrame(AnnotationModel model) {
        boolean temp = model.isTempChange();
        OFDRectF note = temp ? model.getTemNoteBoundary() : model.getNoteBoundary();
        if (note == null) {
            return;
        }
        OFDRectF frame = new OFDRectF(note);
        frame.union(temp ? model.getTemPointX() : model.getPointX(), temp ? model.getTemPointY() : model.getPointY());
        if (temp) {
            model.setTemBoundary(frame);
        } else {
            model.setBoundary(frame);
        }
    }

    /** A picture from Base64 data (the type, png or jpg..., is the data's own). */
    public static Bitmap decodeBitmap(Context context, String base64, String type) {
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The lines of a multi-signed text as the JSON list that GsonUtil.toArrayList reads back. */
    public static String toFormatText(List<MultiText> fragments) {
        return new Gson().toJson(fragments);
    }

    /** A picture of the app's resources, scaled to the screen's density. */
    public static Bitmap decodeScaledBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** dp in whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The licensed watermark picture that the reader checks before it draws page content: the
     * file put in the app's files folder, or null when there is none.
     */
    public static File getWatermarkFile(Context context) {
        File file = new File(context.getFilesDir(), "solbetix_watermark.png");
        return file.isFile() ? file : null;
    }

    /** A region of a cropped page in the page's own units (moved by its content box), or null when pages are not cropped. */
    public static OFDRectF adjustCropRect(OFDView2 view, OFDRectF cropRect, int page) {
        PageWH wh = view.getPageInfoMap().get(page);
        if (cropRect == null || !view.isCropEnabled() || wh == null || wh.getContentBox() == null) {
            return null;
        }
        OFDRectF adjusted = new OFDRectF(cropRect);
        adjusted.offset(wh.getContentBox().left, wh.getContentBox().top);
        return adjusted;
    }

    /** A smart pen's coordinate from its whole part and its hundredths. */
    public static float toCoordinate(int whole, int hundredths) {
        return whole + hundredths / 100f;
    }
}
