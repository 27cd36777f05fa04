/*
 * Static helpers for Android bitmaps: PNG encoding, side-by-side joining, allocation with a
 * lower-memory retry, decoding files and content URIs with optional downsampling, drawable
 * conversion, RenderScript blurring, rotation and recycling. The methods share no state, but
 * blurBitmap allocates through createBitmap and so inherits its RGB_565 retry. Ownership differs
 * between methods: rotateBitmap recycles its input when it returns a new bitmap, while blurBitmap
 * never recycles its input and may return it unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;

public class BitmapUtils3
{

    /**
     * Never returns null: any failure, a null bitmap included, yields WwUtil.EMPTY_BYTES. PNG is
     * lossless, so the quality value 80 has no effect on the output.
     */
    public static byte[] compressToPng(Bitmap bitmap)
    {
        byte[] buf = WwUtil.EMPTY_BYTES;
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            buf = baos.toByteArray();
        } catch (Throwable e)
        {
        }
        return (buf == null) ? WwUtil.EMPTY_BYTES : buf;
    }

    /**
     * The result's height comes from bitmap1 only. For example, 100x50 and 60x80 inputs give a
     * 160x50 bitmap, and the lower 30 rows of bitmap2 are not drawn.
     */
    public static Bitmap concatBitmaps(Bitmap bitmap1, Bitmap bitmap2)
    {
        if (bitmap1 == null || bitmap2 == null)
        {
            return null;
        }

        int newWidth = bitmap1.getWidth() + bitmap2.getWidth();
        int newHeight = bitmap1.getHeight();
        Bitmap tempBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawBitmap(bitmap1, 0.0F, 0.0F, null);
        canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0.0F, null);
        return tempBitmap;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config)
    {
        return createBitmapWithFallback(width, height, config, false);
    }

    /**
     * With isStrict, any failure returns null. Otherwise it retries once as RGB_565 (2 bytes per
     * pixel, no alpha) and shrinks to the screen size only when both sides exceed it. For example,
     * 3000x2500 on a 1080x1920 screen retries at 1080x1920, but 3000x1000 keeps its size. A second
     * failure returns null.
     */
    public static Bitmap createBitmapWithFallback(int width, int height, Bitmap.Config config, boolean isStrict)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e)
        {
            if (isStrict)
            {
                return null;
            }
            try
            {
                int screenHeight = WwUtil.getScreenHeight();
                int screenWidth = WwUtil.getScreenWidth();
                if (width > screenWidth && height > screenHeight)
                {
                    width = screenWidth;
                    height = screenHeight;
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } catch (Throwable e2)
            {
            }
        }

        return bitmap;
    }

    public static BitmapDrawable toBitmapDrawable(Bitmap resBitmap)
    {
        return new BitmapDrawable(WwUtil.appContext.getResources(), resBitmap);
    }

    /** toBitmapDrawable under the name its callers use. */
    public static BitmapDrawable toDrawable(Bitmap resBitmap)
    {
        return toBitmapDrawable(resBitmap);
    }

    /**
     * Returns null for an empty path or a non-positive budget. A bounds-only pass reads the size,
     * which is estimated at 4 bytes per pixel. Over budget, the sample size is the rounded ratio:
     * 2000x1500 (12,000,000 bytes) against 4,000,000 gives inSampleSize 3. The same options object
     * then drives the real decode.
     */
    @Nullable
    public static Bitmap decodeSampled(String imagePath, int maxMemory)
    {
        if (TextUtils.isEmpty(imagePath))
        {
            return null;
        }

        if (maxMemory <= 0)
        {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int needMemory = (options.outWidth * options.outHeight) * 4;
        if (needMemory > maxMemory)
        {
            options.inSampleSize = (int) Math.round((needMemory * 1.0D) / maxMemory);
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap. A drawable that
     * reports no intrinsic size (-1) makes Bitmap.createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        if (drawable == null)
        {
            return null;
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Opens the URI read-only through the content resolver and decodes it at full size. Returns
     * null when the resolver gives no descriptor or the data can't be decoded.
     */
    public static Bitmap decodeUri(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
            return image;
        }
        return null;
    }

    /**
     * Decodes twice from one descriptor: a bounds-only pass fills the options,
     * ImageUtils.calcInSampleSize picks the sample size from them, and the second pass decodes at
     * that size.
     */
    public static Bitmap decodeSampledUri(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            options.inSampleSize = ImageUtils.calcInSampleSize(options);
            Log.i("BitmapUtils", "decodeSampledBitmapFromDescriptor options.inSampleSize " + options.inSampleSize);
            options.inJustDecodeBounds = false;
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            parcelFileDescriptor.close();
            return image;
        }
        return null;
    }

    /**
     * Returns sourceBitmap itself when the context or bitmap is null, when the bitmap is recycled,
     * or when any step throws, such as a radius outside the 0 to 25 range ScriptIntrinsicBlur
     * accepts. Otherwise it returns a new blurred bitmap of the same size. The RenderScript
     * context is destroyed on every path.
     */
    public static Bitmap blurBitmap(Context sourceContext, Bitmap sourceBitmap, float radius) {
        Bitmap blurredResult = sourceBitmap;
        if (sourceContext != null && sourceBitmap != null) {
            if (sourceBitmap.isRecycled()) {
                return blurredResult;
            }
            RenderScript rs = null;
            try {
                rs = RenderScript.create(sourceContext);
                ScriptIntrinsicBlur blurScriptIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation inputAllocation = Allocation.createFromBitmap(rs, sourceBitmap);
                // Allocated through createBitmap, so under memory pressure the output may come
                // back as RGB_565.
                Bitmap resultBitmap = createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Allocation outputAllocation = Allocation.createFromBitmap(rs, resultBitmap);
                blurScriptIntrinsic.setRadius(radius);
                blurScriptIntrinsic.setInput(inputAllocation);
                blurScriptIntrinsic.forEach(outputAllocation);
                outputAllocation.copyTo(resultBitmap);
                blurredResult = resultBitmap;
            } catch (Exception ex) {
                LogUtil.error("BitmapUtil", "getBlurBitmap", ex);
                return blurredResult;
            } finally {
                if (rs != null) {
                    rs.destroy();
                }
            }
        }
        return blurredResult;
    }

    /**
     * Always returns null so callers can clear their reference in one statement: bmp =
     * recycleBitmap(bmp).
     */
    public static Bitmap recycleBitmap(Bitmap bmp) {
        if (!(bmp == null || bmp.isRecycled())) {
            bmp.recycle();
        }
        return null;
    }

    /**
     * Returns bmp as is for any multiple of 360 degrees, -720 included. Otherwise it rotates about
     * the integer-halved centre with filtering, and the output takes the rotated bounds, so
     * 400x300 at 90 degrees becomes 300x400. If allocation fails, the input comes back untouched.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, float degree) {
        boolean isNull = true;
        if (degree % 360.0f == 0.0f) {
            return bmp;
        }
        Bitmap resultBmp;
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(degree, (float) (bmp.getWidth() / 2), (float) (bmp.getHeight() / 2));
        try {
            resultBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Throwable e) {
            LogUtil.info("MicroMsg.BitmapUtil", "createBitmap failed : %s ", e);
            return bmp;
        }
        String str = "MicroMsg.BitmapUtil";
        StringBuilder append = new StringBuilder().append("resultBmp is null: ");
        if (resultBmp != null) {
            isNull = false;
        }
        LogUtil.info(str, append.append(isNull).append("  degree:").append(degree).toString());
        // The input is recycled only when a distinct bitmap came back, so after a successful
        // rotation callers must use just the returned one.
        if (bmp != resultBmp) {
            LogUtil.debug("MicroMsg.BitmapUtil", "rotate bitmap recycle ajsdfasdf adsf. %s", bmp);
            bmp.recycle();
        }
        return resultBmp;
    }

    /**
     * Unlike recycleBitmap, this checks only for null, not isRecycled.
     */
    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bitmap.recycle();
    }
}
