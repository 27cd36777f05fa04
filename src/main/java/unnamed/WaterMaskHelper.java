/*
 * Draws a repeating, tilted text watermark over a rectangle on an Android Canvas. Callers pass
 * text rows as a 2-D array to setTextWaterMarks, which measures each item into a TextRect cell.
 * drawWaterMask then draws row after row, rotating each row about its own left baseline point and
 * shifting it sideways, cycling through rows and items until it covers the enlarged area computed
 * by setBounds. Bounds, clip insets, scrolling and colour live in public mutable fields that are
 * read at draw time. A static high-contrast flag switches drawing to cached text bitmaps that all
 * instances share.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaterMaskHelper {
    public interface OnWaterMaskChangedListener {
        void onChanged(WaterMaskHelper waterMaskHelper);
    }

    /**
     * 水印数据设置器
     */
    public interface TextWaterMaskSetter {
        void setTextWaterMaskSeq(CharSequence[][] waterMask, Rect bounds);
    }

    public WaterMaskHelper() {
        // The 1 by 1 bounds give a tiny drawing area until setBounds is called with the real size;
        // rows tilt 20 degrees, with gaps of 80dp between columns and 42dp between rows.
        this(null, 1, 1, 20, WwUtil.dip2px(80.0F), WwUtil.dip2px(42.0F));
    }

    public WaterMaskHelper(int width, int height) {
        this(null, width, height, 20, WwUtil.dip2px(80.0F), WwUtil.dip2px(42.0F));
    }

    /**
     * 添加水印
     *
     * @param paint    字体画出
     * @param width    宽
     * @param height   高
     * @param rotation 旋转角度
     * @param paddingX 列间距
     * @param paddingY 行间距
     */

    public WaterMaskHelper(Paint paint, int width, int height, int rotation, int paddingX, int paddingY) {
        this.watermarkSize = new Point();
        this.textColor = 949656218; //默认半透明灰色 #389A9A9A
        this.textRows = new ArrayList<>();
        // A caller-supplied paint is used as is, but drawWaterMask still overwrites its colour
        // with textColor for every row.
        if (paint == null) {
            this.paint = new Paint();
            // 水印大小
            this.paint.setTextSize(WwUtil.sp2px(12.0F) / FontEngine.getFontScale());
            //水印颜色
            this.paint.setColor(949656218);
            //透明度
            this.paint.setAlpha(56);
        } else {
            this.paint = paint;
        }
        // bounds must exist and both paddings must be set before setBounds below, because
        // setBounds writes into bounds and adds the paddings to watermarkSize.
        this.bounds = new Rect();
        this.paddingY = paddingY;
        this.paddingX = paddingX;

        // rotationDegrees is assigned first, so the size computed here uses the given rotation.
        this.rotationDegrees = rotation;
        setBounds(width, height);

        Paint.FontMetrics fm = this.paint.getFontMetrics();
        Rect dest = new Rect();
        // Text height runs from ascent to descent plus font padding; adding paddingY makes
        // rowHeight the distance between consecutive row baselines, for example 16 + 126 = 142 px.
        dest.bottom = Math.round(fm.descent - fm.ascent + WwUtil.getFontPadding());
        this.rowHeight = dest.height() + this.paddingY;
        // columnWidth is the measured width of five letters and sets the sideways stagger, so text
        // row k starts k times this far to the right.
        dest.right = Math.round(this.paint.measureText(StringUtils3.toStringSafe("aaaaa")));
        this.columnWidth = dest.width();
    }

    /**
     * 水印绘制画笔
     */
    public Paint paint;
    /**
     * 水印区域
     */
    public Rect bounds;
    /**
     * 裁剪边距
     */
    public Rect clipRect;
    /**
     * 水印布局大小
     */
    public Point watermarkSize;
    /**
     * 水印旋转角度：default = 20
     */
    public int rotationDegrees;
    /**
     * 行间距
     */
    public int paddingY;
    /**
     * 列间距
     */
    public int paddingX;
    /**
     * 行高(包括行间距)
     */
    public int rowHeight;
    /**
     * 相邻行的横向错位宽度
     */
    public int columnWidth;

    /**
     * 是否开启滚动
     */
    public boolean scrollEnabled = false;

    /**
     * Set by the list (true by default); drawing does not read it and always tilts by
     * -rotationDegrees.
     */
    public boolean clockwise;
    /**
     * 水印的横向偏移
     */
    public int xOffset;
    /**
     * 为 true 时偏移从水印居中的位置算起
     */
    public boolean alignToHCenter;

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    /**
     * Keeps the horizontal offset and where it is counted from (the fields above); the draw
     * code does not read them.
     */
    public void setXOffset(int xOffset, boolean alignToHCenter) {
        this.xOffset = xOffset;
        this.alignToHCenter = alignToHCenter;
    }

    public void setClipRect(Rect rect) {
        this.clipRect = rect;
    }

    /**
     * 设置水印滚动
     *
     * @param scrollEnabled 开关
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    // 设置多行水印数据
    public void setTextWaterMarks(CharSequence[][] textWaterMarks) {
        try {
            // Clearing first means a null or empty argument drops all old rows; if an exception
            // occurs, textRows keeps only the rows added before it.
            this.textRows.clear();
            if (textWaterMarks != null && textWaterMarks.length > 0) {
                for (CharSequence[] textRowSrc : textWaterMarks) {
                    // Null or empty rows and items are skipped, and rows left with no usable item
                    // are dropped, so each stored row holds at least one TextRect.
                    if (textRowSrc != null && textRowSrc.length > 0) {
                        List<TextRect> textRow = new ArrayList<>();
                        for (CharSequence item : textRowSrc) {
                            if (item != null && item.length() > 0) {
                                TextRect textRect = createTextRect(item);
                                if (textRect != null)
                                    textRow.add(textRect);
                            }
                        }
                        if (!textRow.isEmpty())
                            this.textRows.add(textRow);
                    }
                }
            } else {
                Logger7.warn("NewWaterMaskHelper", "setTextWatermaskList list empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger7.error("NewWaterMaskHelper", "setTextWatermaskList err=" + e.getMessage());
        }
    }

    public List<List<TextRect>> textRows;

    public final TextRect createTextRect(CharSequence text) {
        // Returns null for null or empty text or a missing paint; setTextWaterMarks filters those
        // nulls out.
        if (text != null && text.length() != 0) {
            if (this.paint == null) {
                Logger7.warn("NewWaterMaskHelper", "getTextRectObj mPaint==null");
                return null;
            } else {
                Paint.FontMetrics fm = this.paint.getFontMetrics();
                Rect rect = new Rect();
                rect.bottom = Math.round(fm.descent - fm.ascent + WwUtil.getFontPadding());
                rect.right = Math.round(this.paint.measureText(StringUtils3.toStringSafe(text)));
                TextRect rl = new TextRect(text, rect);
                // cellSize is the step between repeats: text width plus the column gap across,
                // text height plus the row gap down.
                rl.cellSize.set(rl.textBounds.width() + this.paddingX, rect.height() + this.paddingY);
                // Example: text width 100 and paddingX 80 give 100 - (100 - 80) / 2 = 90.
                rl.offsetX = rl.textBounds.width() - (rl.textBounds.width() - this.paddingX) / 2;
                return rl;
            }
        } else {
            return null;
        }
    }


    public int textColor;

    /**
     * 设置水印字体的颜色
     *
     * @param color           主题颜色
     * @param appearanceColor 为 true 时使用 color 的反色，否则使用默认颜色
     */

    public void setTextColor(int color, boolean appearanceColor) {
        // Each RGB channel of the theme colour is inverted while the default colour's alpha is
        // kept; for example 0xFF202020 gives 223 in every channel. Only textColor changes, and the
        // paint picks it up on the next draw.
        if (appearanceColor) {
// 根据主题切换颜色
            this.textColor = Color.argb(Color.alpha(949656218), 255 - ((color & 0XFF0000) >> 16),
                    255 - ((color & 0XFF00) >> 8),
                    255 - (color & 0XFF));
        } else {
            this.textColor = 949656218;
        }
    }

    /**
     * 设置绘制区域
     *
     * @param width  宽
     * @param height 高
     */
    public void setBounds(int width, int height) {
        this.bounds.right = width;
        this.bounds.bottom = height;
        // A tilted row must be width / cos(rotation) long to span the width; at width 1000 and 20
        // degrees that is about 1064, plus paddingX. Its far end rises by width * tan(rotation),
        // about 364, so the height grows by that amount. Both values are truncated to int.
        int sizeX = (int) (this.bounds.width() / Math.cos(Math.toRadians(this.rotationDegrees)) + this.paddingX);
        int sizeY = (int) (this.bounds.height() + this.bounds.width() * Math.tan(Math.toRadians(this.rotationDegrees)) + this.paddingY);
        this.watermarkSize.set(sizeX, sizeY);
    }

    public void drawWaterMask(Canvas canvas, int offsetY) {
        // Nothing is drawn when the bounds are empty or there are no text rows.
        if (this.bounds != null && !this.bounds.isEmpty() && this.textRows != null && !this.textRows.isEmpty()) {
            if (this.clipRect != null) {
                // clipRect holds insets: left and top are added to bounds, right and bottom are
                // subtracted. The clip is applied outside save/restore, so it stays on the canvas
                // after this returns.
                int l = this.bounds.left + this.clipRect.left;
                int t = this.bounds.top + this.clipRect.top;
                int r = this.bounds.right - this.clipRect.right;
                int b = this.bounds.bottom - this.clipRect.bottom;
                canvas.clipRect(new Rect(l, t, r, b));
            }
            if (!this.scrollEnabled) {
                // With scrolling off, the offset is ignored, so every call draws the same picture
                // as draw().
                offsetY = 0;
            }
            // Example: rowHeight 50, three rows, offsetY 170 gives 170 / 50 = 3, 3 % 3 = 0, so
            // drawing starts with row 0; the leftover 170 % 50 = 20 becomes the first baseline.
            int startRowIndex = Math.abs(offsetY / this.rowHeight % this.textRows.size());
            offsetY = offsetY % this.rowHeight;

            int drawCount = 0;

            // Baselines move down by rowHeight from the leftover offset until they pass
            // watermarkSize.y plus one row; drawCount picks the next text row in cyclic order.
            for (int startLimit = offsetY; startLimit < this.watermarkSize.y + this.rowHeight; ++drawCount) {
                int repeatCount = 0;
                int index = (drawCount + startRowIndex) % this.textRows.size();
                List<TextRect> row = this.textRows.get(index);
                if (row != null && !row.isEmpty()) {
                    // With one text row the stagger stays 0; otherwise index is below size, so the
                    // row starts index * columnWidth to the right.
                    int itemIndex = (index % Math.max(2, this.textRows.size())) * this.columnWidth;
                    canvas.save();
                    // A negative angle turns counter-clockwise on an Android canvas, pivoting at
                    // the left end of this baseline; save and restore confine the turn to this
                    // row.
                    canvas.rotate(-this.rotationDegrees, 0.0F, startLimit);

                    int limit = this.watermarkSize.x;
                    // Setting the colour for every row means a later setTextColor takes effect on
                    // the next draw, and getTextBitmap's cache key sees that colour.
                    this.paint.setColor(textColor);
                    while (itemIndex < limit) {
                        // Items repeat cyclically along the row until the row width
                        // watermarkSize.x is filled.
                        TextRect rowItemObj = row.get(repeatCount % row.size());
                        int itemWidth = 0;

                        // The bitmap path needs both the static flag and API 27 or higher; it
                        // places the bitmap's top-left corner at startLimit, whereas drawText uses
                        // startLimit as the baseline.
                        if (highTextContrastEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            Bitmap textBitmap = getTextBitmap(rowItemObj.text.toString());
                            canvas.drawBitmap(textBitmap, itemIndex, startLimit, null);
                        } else {
                            // itemWidth serves as start index 0, so the whole text is drawn.
                            canvas.drawText(rowItemObj.text, itemWidth, StringUtils3.safeLength(rowItemObj.text), itemIndex, startLimit, this.paint);
                        }

                        // Each item moves right by its own cell width, so items of different
                        // lengths keep the same gap between them.
                        itemIndex += rowItemObj.cellSize.x;
                        ++repeatCount;
                    }
                    canvas.restore();
                } else {
                    Logger7.warn("NewWaterMaskHelper", "drawWaterMask row=" + drawCount + " empty");
                }
                startLimit += this.rowHeight;
            }
        }
    }

    /**
     * 绘制水印背景
     *
     * @param canvas 画布
     */
    public void draw(Canvas canvas) {
        // Same as an unscrolled drawWaterMask call.
        this.drawWaterMask(canvas, 0);
    }

    /**
     * Static, so one flag applies to all instances; updateHighTextContrast sets it, and drawing
     * reads only this cached value.
     */
    public static boolean highTextContrastEnabled;

    public static boolean isHighTextContrast() {
        // The setting is read by reflection; any of these yields false: a missing method, a
        // SecurityException, a failed invoke, or a non-Boolean result.
        AccessibilityManager manager = (AccessibilityManager) WwUtil.appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        Class managerClass = manager.getClass();
        String methodName = "isHighTextContrastEnabled";
        Method method = null;

        try {
            method = managerClass.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            Logger7.error("NewWaterMaskHelper", "No such method : ", methodName, e.getMessage());
        } catch (SecurityException e) {
            Logger7.error("NewWaterMaskHelper", "get method  : ", methodName, e.getMessage());
        }

        if (method != null) {
            try {
                Object resultObj = method.invoke(manager);
                if (resultObj instanceof Boolean) {
                    Boolean enabled = (Boolean) resultObj;
                    Logger7.info("NewWaterMaskHelper", methodName, enabled);
                    return enabled;
                }
            } catch (Exception e) {
                Logger7.error("NewWaterMaskHelper", "invoke method ", methodName, e.getMessage());
            }
        }
        return false;
    }

    public static void updateHighTextContrast() {
        // Call this when the accessibility setting may have changed, since drawing never queries
        // the system itself.
        highTextContrastEnabled = isHighTextContrast();
    }

    /**
     * Inner class bound to its helper; cellSize and offsetX stay zero until createTextRect fills
     * them.
     */
    public class TextRect {
        public CharSequence text;
        public Point cellSize;
        public Rect textBounds;
        public int offsetX;

        public TextRect(CharSequence textMark, Rect textBounds) {
            this.cellSize = new Point();
            this.text = textMark;
            this.textBounds = textBounds;
        }

        @Override
        public String toString() {
            return "TextRect{mTextWaterMask=" + this.text + ", mTextOffsetX=" + this.offsetX + '}';
        }
    }

    /**
     * Static and keyed by text, paint color and text size, so instances share a bitmap only when
     * all three match.
     */
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * 将文字绘制成位图并缓存
     *
     * @param text 水印文字
     * @return 文字位图
     */
    public Bitmap getTextBitmap(String text) {
        // The key holds text, colour and text size, so a new colour or size builds a new bitmap.
        String key = text + "|" + this.paint.getColor() + "|" + this.paint.getTextSize();
        if (!bitmapCache.containsKey(key)) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(this.paint.getColor());
            paint.setTextSize(this.paint.getTextSize());
            paint.setAlpha(this.paint.getAlpha());
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            int width = rect.width();
            int height = rect.height();
            // The bitmap is the text bounds plus a 10 px margin in each direction; text is drawn
            // at x 0 with its baseline at y = height.
            Bitmap bitmap = Bitmap.createBitmap(width + 10, height + 10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawText(text, 0, height, paint);
            bitmapCache.put(key, bitmap);
            return bitmap;
        }
        return bitmapCache.get(key);
    }
}
