/*
 * Tiles a rotated text watermark, or an unrotated custom bitmap, across an area in staggered rows.
 * setTextWatermask measures the text and sets the tile step and the shift of alternate rows,
 * setCustomWatermask sets the step from the bitmap size, and updateDrawSize sets the area and how
 * far rows must reach. drawWaterMask renders the text once into a cached bitmap through
 * setTextToImg and stamps it along each row. A text or bitmap must be set before drawing, since
 * the row step starts at zero and is used as a divisor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.wework.common.utils.WwUtil;

public class SimpleWaterMaskHelper extends WaterMarkTextPainter {
    public interface WatermarkHelperConfigListener {
        void onWatermarkHelperConfig(SimpleWaterMaskHelper helper);
    }

    public interface WatermarkConfigSetter {
        void setWatermarkConfig(WatermarkHelperConfigListener listener);
    }
    public static final long NORMAL_COLOR = 0X23808994L;
    public static final long DARK_COLOR = 0X35808994L;
    public static final long LIGHT_COLOR = 0X19808994L;
    public static final long NIGHT_NORMAL_COLOR = 0X35808994L;
    public static final long NIGHT_DARK_COLOR = 0X51808994L;
    public static final long NIGHT_LIGHT_COLOR = 0X26808994L;

    private static final String TAG = "SimpleWaterMaskHelper";
    public static final int TEXT_SIZE = WwUtil.spToPx(12.0F);
    private static final int TEXT_MIN_WIDTH = 65;
    private static final int ROTATE_DEGREE = 20;
    private static final int H_SPACE = 100;
    private static final int V_SPACE = 64;

    /**
     * Created by the first constructor call and shared by every instance.
     */
    private static TextWatermarkBitmap sTextToBitmapHelper;

    /** 倾斜角度 */
    private int mRotateDegree;

    /** 其双方向的平铺限制 */
    private Point mDrawLimit = new Point();

    private Paint mPaint;
    private Rect mTextRect;
    private int mTextHeight;
    private CharSequence mTextWaterMask = "";
    private Rect mRect;

    private Bitmap mTextBitmap;
    private Bitmap mCustomBitmap;
    private int drawOffsetX;
    private Paint mBitampPaint;

    /* tile间距(包括tile自身大小) */
    private Point mIncrement = new Point();

    /* 偏移量 */
    private int mTextOffsetX;

    /* 是否绘制背景 */
    private boolean mDrawBackground;

    /* 是否自动滚屏 */
    private boolean mScrollEnabled = false;

    /* padding */
    private Rect mPaddingRect;

    /* 绘制范围 */
    private Point mDrawSize = new Point();

    /**
     * 缓存文字转图片
     */
    private Bitmap setTextToImg(CharSequence cs) {
        // The bitmap is built once and reused until setTextWatermask clears it for new text or it
        // is recycled, so the per-tile call from drawWaterMask is cheap.
        if (mTextBitmap == null || mTextBitmap.isRecycled()) {
            Bitmap bitmap;
            int bitampWidth;
            // Width allows one TEXT_SIZE per character of the longer of the first two lines plus
            // one spare, e.g. TEXT_SIZE 36 and 10 characters give 36*10+36 = 396.
            String[] strs = splitWaterMaskText(mTextWaterMask);
            if (WwUtil.arrayLength(strs) < 1) {
                strs = new String[1];
                strs[0] = StringUtils3.toStringSafe(cs);
                bitampWidth = TEXT_SIZE * cs.length() + TEXT_SIZE;
            } else if (WwUtil.arrayLength(strs) != 1) {
                bitampWidth = Math.max(TEXT_SIZE * strs[0].length(), TEXT_SIZE * strs[1].length()) + TEXT_SIZE;
            } else {
                bitampWidth = TEXT_SIZE * strs[0].length() + TEXT_SIZE;
            }
            // Capped by the screen width, then by the screen height, and used for both sides, so
            // the bitmap is square.
            bitampWidth = Math.min(WwUtil.getScreenWidth(), bitampWidth);
            int minSize = Math.min(WwUtil.getScreenHeight(), bitampWidth);
            if (WwUtil.shouldBuildWaterMarkTextBitmap()) {
                bitmap = buildWaterMarkTextBitmap(cs, minSize, minSize, mPaint.getColor());
                mTextBitmap = bitmap;
            } else {
                bitmap = Bitmap.createBitmap(minSize, minSize, Bitmap.Config.ARGB_8888);
                mTextBitmap = bitmap;
                Canvas canvas = new Canvas(bitmap);
                int offsetx = TEXT_SIZE / 2;
                int height = this.mTextBitmap.getHeight() / 2;
                // Rows are later shifted left by ceil(half height times sin 20°), e.g. half height
                // 100 gives ceil(34.2) = 35.
                drawOffsetX = (int) Math.ceil((double) height * Math.sin(Math.toRadians(20)));
                // Text starts half a TEXT_SIZE from the left with its baseline at mid height; a
                // non-blank second line sits one TEXT_SIZE lower.
                canvas.drawText(strs[0], 0, strs[0].length(), offsetx, height, this.mPaint);
                if (strs.length > 1 && !StringUtils3.isBlankOrWhitespace(strs[1])) {
                    canvas.drawText(strs[1], 0, strs[1].length(), offsetx, height + TEXT_SIZE, this.mPaint);
                }
            }
        }
        return mTextBitmap;
    }

    public void drawCustomWaterMask(Canvas canvas, int offsetX, int offsetY) {
        if (mCustomBitmap == null || mRect == null || mRect.isEmpty()) {
            return;
        }

        // The clip is set without a surrounding save(), so it stays on the canvas after return
        // unless the caller restores.
        if (mPaddingRect != null) {
            canvas.clipRect(new Rect(mRect.left + mPaddingRect.left, mRect.top + mPaddingRect.top,
                    mRect.right - mPaddingRect.right, mRect.bottom - mPaddingRect.bottom));
        }

        int countY = 0;
        if (!mScrollEnabled) {
            offsetY = 0;
        }
        // Rows start at offsetY modulo the step and run one step past the vertical limit so a
        // final partial row is still covered.
        for (int j = offsetY % mIncrement.y; j < mDrawLimit.y + mIncrement.y; j += mIncrement.y) {
            // Alternate rows shift by mTextOffsetX; parity counts rows scrolled past so the
            // stagger moves with the content, e.g. step 100 and offsetY 250 start at j = 50 with
            // parity (2+0)%2 = 0, unshifted.
            int initialOffsetX = ((offsetY / mIncrement.y + countY) % 2) * mTextOffsetX;
            canvas.save();
            canvas.translate(-drawOffsetX, 0);
            for (int i = initialOffsetX; i < mDrawLimit.x; i += mIncrement.x) {
                canvas.drawBitmap(mCustomBitmap, i, j, mBitampPaint);
            }
            canvas.restore();
            countY++;
        }
    }

    public SimpleWaterMaskHelper(){
        this(null, 1, 1, ROTATE_DEGREE, WwUtil.dpToPx(H_SPACE), WwUtil.dpToPx(V_SPACE));
    }

    public SimpleWaterMaskHelper(int width, int height){
        this(null, width, height, ROTATE_DEGREE, WwUtil.dpToPx(H_SPACE), WwUtil.dpToPx(V_SPACE));
    }

    public SimpleWaterMaskHelper(Paint paint, int width, int height, int rotateDegree, int hSpace, int vSpace) {
        this.mTextHeight = TEXT_SIZE;
        if(paint == null){
            mPaint = new Paint();
            mPaint.setTextSize(TEXT_SIZE);
            // Without a caller paint the colour is made opaque and the top byte of getColor()
            // becomes the alpha, e.g. 0x23808994 gives alpha 0x23.
            mPaint.setColor(getColor() | 0xFF000000);
            int alpha = (getColor() & 0xFF000000) >>> 24;
            mPaint.setAlpha(alpha);
        }else{
            mPaint = paint;
        }
        setP(mPaint);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        mTextRect = new Rect();
        // Rounded descent minus ascent plus the extra line spacing; setTextWatermask uses it as
        // the height of one text line.
        mTextRect.bottom = mTextHeight = Math.round(fontMetrics.descent - fontMetrics.ascent + WwUtil.getTextLineExtra());

        // mRect must exist before updateDrawSize writes into it, and the spacings must be set
        // before setTextWatermask or setCustomWatermask reads them.
        mRect = new Rect();
        updateDrawSize(width, height);
        this.mRotateDegree = rotateDegree;

        setTextVSpace(vSpace);
        setTextHSpace(hSpace);

        mBitampPaint = new Paint(this.mPaint);
        mBitampPaint.setAntiAlias(true);
        mBitampPaint.setDither(true);
        // The text pixels already carry mPaint's alpha, so bitmaps are stamped fully opaque rather
        // than faded a second time.
        mBitampPaint.setAlpha(0xFF);
        if (sTextToBitmapHelper == null) {
            sTextToBitmapHelper = new TextWatermarkBitmap();
        }
    }

    public void drawWaterMask(Canvas canvas) {
        drawWaterMask(canvas,0,0);
    }

    public void drawWaterMask(Canvas canvas, int offsetX, int offsetY) {
        if (StringUtils3.isBlankSequence(mTextWaterMask)) return;
        if (mRect == null || mRect.isEmpty()) return;
        if (mPaddingRect != null) {
            canvas.clipRect(new Rect(mRect.left + mPaddingRect.left, mRect.top + mPaddingRect.top,
                    mRect.right - mPaddingRect.right, mRect.bottom - mPaddingRect.bottom));
        }

        int countY = 0;
        if (!mScrollEnabled) {
            offsetY = 0;
        }

        for (int j = offsetY % mIncrement.y; j < mDrawLimit.y + mIncrement.y; j += mIncrement.y) {
            int initialOffsetX = ((offsetY / mIncrement.y + countY) % 2) * mTextOffsetX;
            canvas.save();
            // Each row turns about its own left edge; restore() undoes it so rotations do not pile
            // up across rows.
            canvas.rotate(-mRotateDegree, 0, j);
            canvas.translate(-drawOffsetX, 0);
            for (int i = initialOffsetX; i < mDrawLimit.x; i += mIncrement.x) {
                Bitmap bitmap = setTextToImg(StringUtils3.toStringSafe(mTextWaterMask));
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, i, j, mBitampPaint);
                }
            }
            canvas.restore();
            countY++;
        }
    }

    /**
     * Returns the same Point on every call, refreshed from mRect.
     */
    public Point getDrawSize() {
        mDrawSize.set(mRect.width(), mRect.height());
        return mDrawSize;
    }

    /**
     * 返回是否绘制背景
     */
    public boolean isDrawBackground() {
        return mDrawBackground;
    }

    public void setCustomWatermask(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        mCustomBitmap = bitmap;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The step is the bitmap size plus the spacings; a null bitmap leaves the previous bitmap
        // and step in place.
        mIncrement.set(width + getTextHSpace(), height + getTextVSpace());
    }

    /**
     * 设置是否绘制背景
     */
    public void setDrawBackground(boolean drawBackground) {
        mDrawBackground = drawBackground;
    }

    /**
     * 设置padding
     */
    public void setPadding(Rect rect) {
        mPaddingRect = rect;
    }

    /**
     * 设置是否自动滚屏
     */
    public void setScrollEnabled(boolean scroll) {
        mScrollEnabled = scroll;
    }

    /**
     * 设置文本水印
     */
    public void setTextWatermask(CharSequence text) {
        // The cached bitmap is dropped only when the text changes, so setting the same text keeps
        // it.
        if (!StringUtils3.isEqual(text, mTextWaterMask)) {
            mTextBitmap = null;
        }
        mTextWaterMask = text;
        String[] spliteds = WaterMarkTextPainter.splitWaterMaskText(mTextWaterMask);
        int width = 0;
        // Two or more lines take the wider of the first two and double height; the width is at
        // least 65 sp.
        if (WwUtil.arrayLength(spliteds) > 1) {
            width = Math.max(Math.round(mPaint.measureText(StringUtils3.toStringSafe(spliteds[0]))), Math.round(mPaint.measureText(StringUtils3.toStringSafe(spliteds[1]))));
            mTextRect.bottom = mTextHeight * 2;
        } else {
            width = Math.round(mPaint.measureText(StringUtils3.toStringSafe(mTextWaterMask)));
            mTextRect.bottom = mTextHeight;
        }
        mTextRect.right = Math.max(width, WwUtil.spToPx(TEXT_MIN_WIDTH));
        mIncrement.set(mTextRect.width() + getTextHSpace(), mTextRect.height() + getTextVSpace());

        // Width minus half of (width minus horizontal spacing), in integer division, e.g. width
        // 200 and spacing 100 give 200 - 50 = 150.
        mTextOffsetX = mTextRect.width() - (mTextRect.width() - getTextHSpace()) / 2;
    }

    public void updateDrawSize(int width, int height) {
        mRect.right = width;
        mRect.bottom = height;

        // With left and top at 0, width() and height() are the given sizes; the horizontal reach
        // is width / sin 20°, e.g. 342 gives about 1000, so tilted rows still span the area.
        mDrawLimit.set(
                (int) Math.round(mRect.width() / Math.sin(Math.toRadians(20))),
                Math.round(WwUtil.hypot(mRect.width(), mRect.height())));
    }
}
