/*
 * Decodes, scales, rotates, crops and re-encodes Android bitmaps, and moves image files between
 * paths, the gallery and byte arrays. File decoders first do a bounds-only pass to read the size,
 * pick an inSampleSize, decode, rotate by the EXIF degree and then scale to the exact target. Each
 * time an intermediate bitmap is replaced, the old one is recycled. Most methods catch Throwable
 * and fall back to null, false, an empty string or the input path instead of throwing. The only
 * shared state is sharedCanvas: bindCanvas re-points it at each new bitmap, so a canvas obtained
 * earlier draws into whatever bitmap was bound last.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;

import com.google.common.util.concurrent.AtomicDouble;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片处理工具类
 */
public class ImageUtils {
    /**
     * Created lazily by bindCanvas and reused by every later call, including
     * drawableToBitmapWithSize; each bind replaces its target bitmap.
     */
    public static Canvas sharedCanvas;
    /** The text drawn on one line with the paint, on a transparent bitmap just large enough for it. */
    public static Bitmap createTextBitmap(CharSequence text, Paint paint) {
        // Null text becomes an empty string. Both sizes are clamped to at least 1 because
        // Bitmap.createBitmap rejects a zero width or height.
        String value = text == null ? "" : text.toString();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(value)));
        int height = Math.max(1, metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent (ascent is negative), so the top of the tallest glyph
        // touches y=0. For example, ascent -28 and descent 7 give a 35 px tall bitmap with the
        // baseline at y=28.
        new Canvas(bitmap).drawText(value, 0, -metrics.ascent, paint);
        return bitmap;
    }

    /**
     * Returns the one shared canvas pointed at bitmap. A null bitmap leaves the previous target in
     * place.
     */
    public static Canvas bindCanvas(final Bitmap bitmap) {
        if (sharedCanvas == null) {
            sharedCanvas = new Canvas();
        }
        // setBitmap throws IllegalStateException for an immutable bitmap; that is swallowed here
        // and the canvas is still returned, bound to its old target.
        try {
            if (bitmap != null) {
                sharedCanvas.save();
                sharedCanvas.setBitmap(bitmap);
                sharedCanvas.restore();
            }
        } catch (Exception e) {
        }
        return sharedCanvas;
    }

    /**
     * Returns (0,0) when the drawable cannot be loaded. Drawables without an intrinsic size report
     * -1 here.
     */
    public static Point getDrawableSize(int drawableId) {
        final Drawable drawable = WwUtil.getDrawable(drawableId);
        final Point point = new Point(0, 0);
        if (drawable != null) {
            point.x = drawable.getIntrinsicWidth();
            point.y = drawable.getIntrinsicHeight();
        }
        return point;
    }

    /**
     * 返回图片类型
     * @param filePath：文件路径
     */
    public static String getImageType(String filePath) {
        // GIF detection is off here, so a GIF file yields null.
        return detectImageType(filePath, false);
    }

    /**
     * Returns a lowercase extension without a dot, taken from the header bytes rather than the
     * file name. Checks run in the order jpg, png, webp, bmp, then gif only when alsoDetectGif is
     * set. The result is null for a missing file, an unrecognised header or a read error, which is
     * logged.
     */
    public static String detectImageType(String clientContentPath, boolean alsoDetectGif) {
        String type = null;
        if (!FileUtil.isFileExist(clientContentPath)) {
            return type;
        }
        try {
            File f = new File(clientContentPath);
            byte[] fileHead = FileUtil.readFileHead(f);

            if (FileUtil.isJpeg(fileHead)) {
                type = "jpg";
            } else if (FileUtil.isPng(fileHead)) {
                type = "png";
            } else if (FileUtil.isWebp(fileHead)) {
                type = "webp";
            } else if (FileUtil.isBmp(fileHead)) {
                type = "bmp";
            } else if (alsoDetectGif && FileUtil.isGif(fileHead)) {
                type = "gif";
            }
        } catch (Throwable err) {
            Logger7.error("ImageUtils","getImageFileTypeFormPath", err);
        }
        return type;
    }

    /**
     * 如果是bmp, 修改成jpg结尾
     */
    public static String convertBmpPathToJpg(String curPath) {
        // Only a header detected as bmp triggers the rename, so a bmp file named .png still gets
        // the jpg name. Only the path string changes; no file is converted.
        String originType = getImageType(curPath);
        if (!StringUtils3.isEqual("bmp", originType)) {
            return curPath;
        }
        // Drops as many trailing characters as the extension FileUtil reports and appends jpg. If
        // that extension is "bmp", "/a/pic.bmp" becomes "/a/pic.jpg".
        String notBmpPath = curPath.substring(0, curPath.length() - FileUtil.getExtension(curPath).length())
                + "jpg";

        Logger7.v("ImageUtils","getNotBmpPath", curPath, notBmpPath);
        return notBmpPath;
    }

    public static Point scaleSize(int width, int height, int size, boolean cropIfDiffRatio) {
        // The int sizes widen to float, which calcScaledSize then truncates back.
        return calcScaledSize(width, height, size, cropIfDiffRatio);
    }

    /**
     * Has two modes. With cropIfDiffRatio it shrinks to fit inside a size×size box: 4000×3000 with
     * size 1000 gives ratio max(4, 3)=4, so 1000×750. Without it, it enlarges until the shorter
     * side reaches size: 200×100 with size 400 gives ratio min(0.5, 0.25)=0.25, so 800×400. Fit
     * mode never enlarges and cover mode never shrinks; in those cases ratio stays 1 and the input
     * size is returned.
     */
    public static Point calcScaledSize(float width, float height, int size, boolean cropIfDiffRatio) {
        Point newSize = new Point((int) width, (int) height);
        // A non-positive size disables scaling entirely.
        if (size < 1) {
            return newSize;
        }
        if (cropIfDiffRatio && (width < 1 || height < 1)) {
            return newSize;
        }

        float ratio = 1;
        if (cropIfDiffRatio && (width > size || height > size)) {
            ratio = Math.max(width / size, height / size);
        } else if (!cropIfDiffRatio && (width < size || height < size)) {
            ratio = Math.min(width / size, height / size);
        }

        newSize.x = (int) Math.max(width / ratio, 1);
        newSize.y = (int) Math.max(height / ratio, 1);
        // This is reached when a side is 0 in cover mode: ratio becomes 0, 0/0 is NaN, which casts
        // to 0, so the result falls back to size×size.
        if (newSize.x * newSize.y == 0) {
            newSize.set(size, size);
        }
        return newSize;
    }

    /**
     * @param path：文件完整path
     * @return 有效地址（bmp转jpg）
     */
    public static String ensureValidImagePath(String path) {
        // When the detected type matches one of the listed ones, the path's extension is swapped
        // for jpg; any other type returns path unchanged. The file itself is not touched.
        String originType = getImageType(path);
        if (!StringUtils3.isEqual("bmp", originType) &&
                !StringUtils3.isEqual("heic", originType)) {
            return path;
        }
        String newPath = path.substring(0, path.length() - FileUtil.getExtension(path).length())
                + "jpg";

        Logger7.v("ImageUtils","getTransedValidPath", path, newPath);
        return newPath;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of bottom, with top shrunk so its long side is at
     * most bottom's width and drawn centred over it. For example, bottom 400×600 and top 800×800
     * give a 400×400 top drawn at (0,100). Returns null if bottom is null, or if top is null or
     * fails to scale. Neither input is recycled.
     */
    public static Bitmap overlayCentered(Bitmap bottom, Bitmap top) {
        if (bottom == null) return null;
        int bgWidth = bottom.getWidth();
        int bgHeight = bottom.getHeight();
        top = scaleBitmap(top, bgWidth);
        if (top == null) {
            return null;
        }
        int fgWidth = top.getWidth();
        int fgHeight = top.getHeight();
        Bitmap newBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBmp);
        cv.drawBitmap(bottom, 0, 0, null);
        // Math.abs keeps both offsets non-negative, including when top ends up taller than bottom.
        cv.drawBitmap(top, Math.abs(bgWidth - fgWidth) / 2, Math.abs(bgHeight - fgHeight) / 2, null);
        cv.save();
        cv.restore();
        return newBmp;
    }

    /**
     * Decodes the file at path with its long side at most maxLongSide: loadScaledBitmap's job (its
     * callers pass no options).
     */
    public static Bitmap decodeBitmap(String path, float maxLongSide, BitmapFactory.Options options) {
        return loadScaledBitmap(path, maxLongSide, null);
    }

    /**
     * suggestSample must be in 1..32, otherwise IllegalArgumentException is thrown; a null or
     * empty path returns null. scale is passed on as decodeScreenSizedBitmap's default scale.
     */
    public static Bitmap decodeSampledBitmap(String path, int suggestSample, final float scale) {
        if (path == null || "".equals(path)) {
            return null;
        }
        Bitmap bitmap = null;
        if (suggestSample < 1 || suggestSample > 32) {
            throw new IllegalArgumentException("sample out of range: " + suggestSample);
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // If the bounds pass cannot read the file, the out sizes stay -1 and calcInSampleSize
        // gives 1. The larger of the computed and suggested samples is used.
        int sample = calcInSampleSize(opt);
        sample = sample > suggestSample ? sample : suggestSample;
        opt.inJustDecodeBounds = false;
        // Each OutOfMemoryError retries with the next larger sample, up to 32; for example, 3
        // fails and then 4 is tried. A null decode also ends the loop through the break.
        // BitmapFactory rounds non-power-of-two samples down to a power of two, so neighbouring
        // values may decode identically.
        for (int i = sample; i <= 32; ++i) {
            opt.inSampleSize = i;
            try {
                bitmap = decodeScreenSizedBitmap(path, opt, scale);
                break;
            } catch (OutOfMemoryError error) {
                System.gc();
            }
        }
        return bitmap;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path：图片绝对路径
     * @return degree 旋转的角度
     */
    public static int getExifRotation(String path) {
        // The result is in degrees; 0 means no rotation is needed, and the decode methods below
        // skip rotating in that case.
        return ExifUtil.getRotationDegree(path);
    }

    /**
     * bmp must be non-null because its size is read directly. The source is kept, and the result
     * is null if createBitmap fails.
     */
    public static Bitmap rotateBitmap(int angle, final Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        Bitmap rotaBmp = createTransformedBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
        return rotaBmp;
    }

    /**
     * Callers must use the returned bitmap and drop their old reference. When a new bitmap is
     * made, the source is recycled. When rotation fails (null) or createBitmap hands back the
     * source itself, the source is returned unrecycled.
     */
    public static Bitmap rotateBitmapRecycle(int angle, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        Bitmap rotaBmp = createTransformedBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
        if (rotaBmp != null && rotaBmp != bmp) {
            bmp.recycle();
            bmp = rotaBmp;
        }
        return bmp;
    }

    /**
     * Decodes at full resolution and then applies the EXIF rotation. Any Throwable, including
     * OutOfMemoryError, is swallowed: the result is null if decoding failed, or the unrotated
     * bitmap if rotating threw.
     */
    public static Bitmap decodeRotatedFile(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
            int rotation = getExifRotation(path);
            if (rotation != 0 && bitmap != null) {
                bitmap = rotateBitmapRecycle(rotation, bitmap);
            }
        } catch (Throwable e) {
        }
        return bitmap;
    }

    /**
     * Returns path itself when there is no rotation or when any step fails. Otherwise it writes
     * the upright pixels to toPath as JPEG at quality 97 and returns toPath. Bitmap.compress
     * writes no EXIF, and only the date tags are copied afterwards, so the output carries no
     * orientation tag that would rotate it a second time.
     */
    public static String rotateImageWithoutScale(String path, String toPath) {
        try {
            int rotation = getExifRotation(path);
            if (rotation == 0) {
                return path;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // A null decode makes rotateBitmapRecycle throw on getWidth; the catch below turns
            // that into returning path.
            bitmap = rotateBitmapRecycle(rotation, bitmap);
            boolean saved = saveBitmapToDisk(bitmap, Bitmap.CompressFormat.JPEG, 97, toPath);
            // The rotated bitmap exists only to be saved, so it is recycled here whether or not
            // the save succeeded.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!saved) {
                return path;
            }
        } catch (Throwable throwable) {
            Logger7.v("ImageUtils","rotateImageWithoutScale", throwable);
            return path;
        }
        // This runs in its own try so that an EXIF failure does not discard an image that was
        // already saved.
        try {
            copyExifShootTime(path, toPath);
        } catch (Throwable throwable) {
            Logger7.v("ImageUtils","rotateImageWithoutScale", throwable);
        }
        return toPath;
    }

    /**
     * 图像像素总和不超过指定像素
     */
    public static void compressToLimit(String path, String toPath, int quality, long maxPixels) {
        // Decodes capped at maxPixels total pixels; ratioHolder receives the linear shrink factor
        // (1 when under the cap). The EXIF copy still runs when decoding failed, and
        // saveBitmapToFile does not report write failures.
        AtomicDouble ratioHolder = new AtomicDouble();
        Bitmap largeBitmap = loadBitmapWithPixelLimit(path, maxPixels, ratioHolder);
        if (largeBitmap != null) {
            boolean newFile = ratioHolder.get() > 1;
            // The caller's quality applies only when the image was actually shrunk. For example,
            // with a cap of 12,000,000, an 8000×6000 image has ratio sqrt(4)=2 and keeps quality,
            // while a 3000×2000 image has ratio 1 and is written at 100.
            quality = newFile ? quality : 100;
            saveBitmapToFile(toPath, Bitmap.CompressFormat.JPEG, quality,
                    largeBitmap);
        }
        if (largeBitmap != null && !largeBitmap.isRecycled()) {
            largeBitmap.recycle();
        }
        // Orientation is reset to undefined because loadBitmapWithPixelLimit already rotated the
        // pixels. That reset is applied only to the in-memory source EXIF and then copied, so the
        // source file is not modified.
        copyExif(path, toPath, true);
    }

    public static void saveCompressedImage(String path, String toPath) {
        // Uses quality 30 and a 2560 px long-side cap.
        saveCompressedImageLimited(path, toPath, 30, 2560);
    }

    /**
     * maxPixels is used as a long-side length, not a pixel count. It decodes with the long side at
     * most maxPixels and records the original long side. A .jpg whose original long side is within
     * the limit is copied byte for byte; anything else is re-encoded as JPEG from the scaled
     * bitmap.
     */
    public static void saveCompressedImageLimited(String path, String toPath, int imageQuanlityLimit, int maxPixels) {
        AtomicInteger imageMaxSize = new AtomicInteger();

        Bitmap largeBitmap = loadScaledBitmap(path, (float) maxPixels, imageMaxSize);
        if (largeBitmap == null) {
            Logger7.log(6, "ImageUtils", "saveBitmap2FileByWework bitmap is null");
            return;
        }

        //根据图片尺寸，动态调整大图压缩限值
        int imageLengthLimit = (int) getImageLengthLimit(maxPixels, imageMaxSize.get());

        // The extension test is case-sensitive, so "JPG" or "jpeg" files take the re-encode path.
        // For example, with maxPixels 2560: a 1500 px .jpg is copied; a 3000 px .jpg gets limit
        // 1920 and is re-encoded at imageQuanlityLimit; a 1500 px .png is re-encoded at 100.
        if ((FileUtil.getExtension(path).equals("jpg")) && (imageMaxSize.get() <= imageLengthLimit)) {
            FileUtil.copyFile(path, toPath);
            Logger7.log(4, "ImageUtils", "no change, length atomic.get(): " + imageMaxSize.get() + ",imageLengthLimit:" + imageLengthLimit);
        } else {
            int quanlity = imageMaxSize.get() > imageLengthLimit
                    ? imageQuanlityLimit : 100;
            Logger7.log(4, "ImageUtils", "length atomic.get(): " + imageMaxSize.get() + ",imageLengthLimit:" + imageLengthLimit + ",imageQuanlityLimit:" + imageQuanlityLimit + ", quanlity: " + quanlity);
            saveBitmapToFile(toPath, Bitmap.CompressFormat.JPEG, quanlity,
                    largeBitmap);
        }

        // The decoded bitmap is recycled on both branches, including the copy branch where it went
        // unused.
        if (!largeBitmap.isRecycled()) {
            largeBitmap.recycle();
        }
        copyExifShootTime(path, toPath);
    }

    /**
     * Returns originBitmap, not recycled, whenever it was usable, even if writing failed, so the
     * result does not signal success. The caller still owns and recycles it. Compressing into
     * memory before opening the file means a failing compress leaves any existing file untouched.
     */
    public static Bitmap saveBitmapToFile(String saveToFile, Bitmap.CompressFormat compressFormat, int compressQuality, Bitmap originBitmap) {
        if (originBitmap == null || originBitmap.isRecycled()) {
            return null;
        }
        FileOutputStream stream = null;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            originBitmap.compress(compressFormat, compressQuality,
                    byteStream);
            File file = new File(saveToFile);
            File parentFile = file.getParentFile();
            // A regular file occupying the parent directory's path is deleted and replaced by a
            // directory. A path with no parent makes getParentFile null, and the resulting
            // exception is caught and logged.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            } else if (parentFile.isFile()) {
                parentFile.delete();
                parentFile.mkdirs();
            }
            stream = new FileOutputStream(file);
            byteStream.writeTo(stream);
        } catch (Throwable t) {
            Logger7.d("dana", "saveBitmapTo: ", t);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable t) {
                    Logger7.d("dana", "saveBitmapTo: ", t);
                }
            }
            try {
                byteStream.close();
            } catch (Throwable t) {
                Logger7.d("dana", "saveBitmapTo: ", t);
            }
        }
        return originBitmap;
    }

    /**
     * Same write path as saveBitmapToFile but reports the outcome. The result is true only after
     * every byte reached the file; close errors are logged without changing it. Only a missing
     * parent directory is created.
     */
    public static boolean saveBitmapToDisk(final Bitmap bitmap, final Bitmap.CompressFormat compressFormat,
                                           final int quality, final String path) {
        if (bitmap == null || bitmap.isRecycled()) {
            Logger7.v("ImageUtils","saveBitmapToDisk bitmap isRecycled");
            return false;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileOutputStream fos = null;
        boolean success = false;
        try {
            bitmap.compress(compressFormat, quality, baos);

            final File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            success = true;
        } catch (Throwable t) {
            Logger7.d("dana", "saveBitmapToDisk ", t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    Logger7.d("dana", "saveBitmapToDisk ", t);
                }
            }
            try {
                baos.close();
            } catch (Throwable t) {
                Logger7.d("dana", "saveBitmapToDisk ", t);
            }
        }
        return success;
    }

    /**
     * 保存二维码图片到相册
     */
    public static SaveResult saveQrCode(final Bitmap bitmap) {
        // Without storage permission it shows a toast and returns a failed result without writing.
        // Otherwise it writes JPEG at quality 95 to a new gallery path and registers it. Any
        // Exception, including a null bitmap, gives a failure toast and success=false.
        SaveResult result = new SaveResult();
        if (!PermissionHelper.hasStoragePermission(WwUtil.appContext)) {
            ToastUtil2.show(WwUtil.getString(R.string.save_image_no_permission), 1);
            result.success = false;
            return result;
        }

        String path = TakePhotoUtil.createGalleryPath("jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            TakePhotoUtil.addToGallery(path, WwUtil.appContext);
            result.success = true;
        } catch (Exception e) {
            result.success = false;
            ToastUtil2.show(WwUtil.getString(R.string.save_image_failed), 1);
            Logger7.v("ImageUtils","saveMyQRCode: ", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    /**
     * The gallery file's extension comes from the detected content type, including GIF, so the
     * album entry matches what it holds. Returns false for an unrecognised type or a failed copy.
     * Unlike saveQrCode, no permission is checked here.
     */
    public static boolean copyToAlbum(String fromFile) {
        boolean success = false;
        String ext = detectImageType(fromFile, true);
        if (!StringUtils3.isEmpty(ext)) {
            String path = TakePhotoUtil.createGalleryPath(ext);
            if (FileUtil.copyFile(fromFile, path)) {
                TakePhotoUtil.addToGallery(path,
                        WwUtil.appContext);
                success = true;
            }
        }
        return success;
    }

    /** The bitmap scaled down to the system's notification large-icon size (a smaller one is kept). */
    public static Bitmap toLargeIcon(Bitmap bmp) {
        return scaleBitmapLongSide(bmp, WwUtil.getDimensionPixelSize(android.R.dimen.notification_large_icon_width), false);
    }

    /**
     * Shrink-only: a bitmap with both sides below bestLongSide is returned as the same object.
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float bestLongSide) {
        return scaleBitmapLongSide(bmp, bestLongSide, false);
    }

    /**
     * Scales uniformly so the long side becomes longSize; for example, 1200×800 to 600 gives ratio
     * 0.5 and 600×400. With scaleIfSmaller false, a bitmap with both sides below longSize is
     * returned unchanged. On failure it returns null and leaves the source alone. The result may
     * be the source object itself, so callers compare before recycling, as loadScaledBitmap does.
     */
    public static Bitmap scaleBitmapLongSide(final Bitmap bmp, final float longSize, final boolean scaleIfSmaller) {
        if (bmp == null) {
            return null;
        }

        Bitmap scaleBmp = null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        if (!scaleIfSmaller && width < longSize && height < longSize) {
            return bmp;
        }

        float longSide = Math.max(width, height);
        float ratio = longSize / longSide;
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            scaleBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix,
                    true);
        } catch (Throwable e) {
            Logger7.d("dana", e);
        }
        return scaleBmp;
    }

    public static Bitmap limitBitmapPixels(Bitmap bmp, int maxPixels) {
        if (bmp == null) {
            return null;
        }

        Bitmap scaleBmp = null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int curPixels = width * height;
        // The ratio is a linear factor, the square root of the area ratio. For example, 4000×3000
        // (12M) with maxPixels 3M gives ratio 2, scaled by 0.5 to 2000×1500.
        float ratio = curPixels > maxPixels ? (float) Math.sqrt((float) curPixels / (float) maxPixels) : 1;
        if (ratio <= 1) {
            return bmp;
        }

        try {
            Matrix matrix = new Matrix();
            ratio = 1 / ratio;
            matrix.postScale(ratio, ratio);
            scaleBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        } catch (Throwable e) {
            Logger3.warn("dana", e.getMessage());
        }
        return scaleBmp;
    }

    /**
     * Scales each axis independently to exactly toWidth×toHeight, which may distort the image or
     * enlarge it. Returns null on failure; the source is never recycled.
     */
    public static Bitmap scaleBitmapToSize(Bitmap bmp, int toWidth, int toHeight) {
        if (bmp == null) {
            return null;
        }

        Bitmap scaleBmp = null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float widthRatio = (float) toWidth / width;
        float heightRatio = (float) toHeight / height;
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(widthRatio, heightRatio);
            scaleBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix,
                    true);
        } catch (Throwable e) {
            Logger7.d("dana", e.getMessage());
        }
        return scaleBmp;
    }

    /**
     * Returns silently when origin is missing or undecodable. Files with a png extension (any
     * case) are written as PNG, which ignores the 85 quality; everything else is written as JPEG
     * at 85.
     */
    public static void convertImageFile(String origin, String dst, float scale) {
        File file = new File(origin);
        if (!file.exists()) {
            return;
        }
        Bitmap bmp = decodeSampledBitmap(origin, 1, scale);
        if (null == bmp) {
            return;
        }
        if ("png".equalsIgnoreCase(FileUtil.getExtension(origin))) {
            saveBitmapToDisk(bmp, Bitmap.CompressFormat.PNG, 85, dst);
        } else {
            saveBitmapToDisk(bmp, Bitmap.CompressFormat.JPEG, 85, dst);
        }
        bmp.recycle();
    }

    /**
     * Returns the source when it already fits in both axes. Otherwise each axis still gets its own
     * ratio, so the axis that fit may be enlarged: 100×50 to 80×100 gives ratios 0.8 and 2 and a
     * result of 80×100.
     */
    public static Bitmap shrinkBitmap(Bitmap bmp, int toWidth, int toHeight) {
        if (bmp == null) {
            return null;
        }

        Bitmap scaleBmp = null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float widthRatio = (float) toWidth / width;
        float heightRatio = (float) toHeight / height;
        if (widthRatio >= 1 && heightRatio >= 1) {
            return bmp;
        }

        try {
            Matrix matrix = new Matrix();
            matrix.postScale(widthRatio, heightRatio);
            scaleBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix,
                    true);
        } catch (Throwable e) {
            Logger3.warn("dana", e.getMessage());
        }
        return scaleBmp;
    }

    /**
     * Quality 100 matters only for lossy formats; PNG ignores it.
     */
    public static byte[] bitmapToBytes(Bitmap.CompressFormat format, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(format, 100, baos);
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Throwable t) {
        }
        return bytes;
    }

    /**
     * Decodes with opt, then scales by defaultScale unless either side is at least twice the
     * screen size. In that case the scale is chosen to fit inside 2× the screen, never enlarging.
     * For example, on a 1080×2340 screen, a 4000×3000 image gets min(2160/4000, 4680/3000, 1)=0.54
     * and becomes 2160×1620.
     */
    public static Bitmap decodeScreenSizedBitmap(String path, BitmapFactory.Options opt, float defaultScale) {
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) WwUtil.appContext.getSystemService("window");
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float scale = defaultScale;
        if (width >= screenWidth * 2 || height >= screenHeight * 2) {
            scale = Math.min(screenWidth * 2.0f / width,
                    screenHeight * 2.0f / height);
            scale = Math.min(1, scale);
            Logger7.trace("rlk", "scale " + scale);
        }
        // A scale within 0.0001 of 1 keeps the decoded bitmap and skips the copy.
        if (Math.abs(scale - 1) < 0.0001) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postScale(width * scale, height * scale);
        if (width * scale > 0 && height * scale > 0) {
            final Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale),
                    (int) (height * scale), true);
            // createScaledBitmap may return its input when the size is unchanged; the input is
            // recycled only when a real copy was made.
            if (bitmap != newbitmap) {
                bitmap.recycle();
                bitmap = newbitmap;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Any failure returns null instead of partial bytes.
     */
    public static byte[] compressBitmapToBytes(Bitmap.CompressFormat format, Bitmap bmp, int quality) {
        if (bmp == null) {
            return null;
        }

        byte[] bytes = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(format, quality, baos);
            bytes = baos.toByteArray();
            baos.close();
        } catch (Throwable t) {
            Logger7.v("rlm",t);
        }
        return bytes;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource. The same, now tinted, instance is returned.
            drawable = drawable.mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /**
     * The whole encoded image is held in memory; bmp must be non-null.
     */
    public static InputStream bitmapToInputStream(Bitmap bmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(format, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    public static String convertToValidPath(String srcPath) {
        String originType = getImageType(srcPath);
        // Detected bmp or heic types go through convertBmpPathToJpg for a jpg file name; any other
        // type returns srcPath unchanged.
        Logger7.v("ImageUtils","transedToValidPath type", originType);
        if (StringUtils3.isEqual("bmp", originType) ||
                StringUtils3.isEqual("heic", originType)) {
            String newPath = convertBmpPathToJpg(srcPath);
            // convertBmpPathToJpg returns its input for anything not detected as bmp, so an equal
            // path means there is nothing to convert.
            if (TextUtils.equals(srcPath, newPath)) {
                return srcPath;
            }
            FileUtil.CacheHolder cacheHolder = null;
            String fileName = FileUtil.getFileName(newPath);
            String tempPath = cacheHolder.tempImageCachePath + fileName;
            ImageUtils.convertImageFile(srcPath, tempPath, 1);
            return tempPath;
        }
        return srcPath;
    }

    /**
     * Both image sides are compared to twice the screen width; screen height is not used. A large
     * image gets round(short side / screen width): with a 1080 px screen width, 4000×3000 gives
     * round(2.78)=3, while 1500×2000 stays at 1. Unknown bounds (-1) give 1. A very thin image
     * such as 3000×100 rounds to 0, which the decoder treats as 1.
     */
    public static int calcInSampleSize(BitmapFactory.Options opt) {
        final int height = opt.outHeight;
        final int width = opt.outWidth;
        int sampleSize = 1;
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) WwUtil.appContext.getSystemService("window");
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        if (height < screenWidth * 2 && width < screenWidth * 2) {
            sampleSize = 1;
        } else if (width > height) {
            sampleSize = Math.round((float) height / (float) screenWidth);
        } else {
            sampleSize = Math.round((float) width / (float) screenWidth);
        }
        return sampleSize;
    }

    public static Bitmap scaleToDisplayDensity(Bitmap bmp) {
        if (null == bmp) {
            return null;
        }
        float density = WwUtil.getDensity();
        // The target long side is 48 (or 50 below HONEYCOMB) times the density; for example,
        // density 3 gives 144 px. The scaling only shrinks.
        float sidePixels = (WwUtil.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB ? 50 : 48) * density;
        bmp = scaleBitmap(bmp, sidePixels);
        return bmp;
    }

    public static Bitmap compressToByteLimit(Bitmap.CompressFormat format, Bitmap bmp, int byteCount) {
        if (null == bmp) {
            return bmp;
        }

        // Encodes at 100 first. While the bytes exceed byteCount / 8, it re-encodes at 80, 70, 60
        // and so on, stepping down by 10. For example, byteCount 80000 targets at most 10000
        // bytes. The result is a fresh decode of the final bytes; bmp itself is not recycled.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(format, 100, baos);
        int quality = 80;
        while (baos.toByteArray().length > byteCount / 8) {
            baos.reset();
            bmp.compress(format, quality, baos);
            quality -= 10;
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()),
                null, null);
    }

    /**
     * 压缩图片，
     * 如果图片宽度大于{@code maxWidth}、或者高度大于{@code maxHeight}则会按比例缩小图片。
     * 如果图片宽度小于{@code minWidth}、或者高度小于{@code minHeight}则会按比例放大图片。
     *
     * @param width     原始图片的宽度
     * @param height    原始图片的高度
     * @param maxWidth  允许的最大宽度
     * @param maxHeight 允许的最大高度
     * @param minWidth  允许的最小宽度
     * @param minHeight 允许的最小高度
     * @return 压缩后的图片大小
     */
    public static Point getScaledImageSize(int width, int height,
                                           int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // A zero-area input is treated as a maxWidth×maxWidth square.
        if (width * height == 0) {
            width = maxWidth;
            height = maxWidth;
        }

        Point point = new Point();
        // For landscape input the short side is height. Below minHeight, it is enlarged in cover
        // mode until the height reaches minHeight. Otherwise, if it is wider than maxWidth, it is
        // shrunk to fit a maxWidth square. The portrait/square branch below mirrors this with
        // width and maxHeight.
        if (height < width) {
            if (height < minHeight) {
                point = calcScaledSize(width, height, minHeight, false);
            } else {
                if (width > maxWidth) {
                    point = calcScaledSize(width, height, maxWidth, true);
                } else {
                    point.set(width, height);
                }
            }
        } else {
            if (width < minWidth) {
                point = calcScaledSize(width, height, minWidth, false);
            } else {
                if (height > maxHeight) {
                    point = calcScaledSize(width, height, maxHeight, true);
                } else {
                    point.set(width, height);
                }
            }
        }

        // Each side is then clamped into its [min, max] range independently, which can change the
        // aspect ratio; the max clamp runs last and wins. For example, 100×50 with min 60 and max
        // 300 becomes 120×60 through cover mode and passes both clamps. With max 600×800,
        // 2000×4000 becomes 400×800.
        point.set(Math.max(point.x, minWidth),
                Math.max(point.y, minHeight));
        point.set(Math.min(point.x, maxWidth),
                Math.min(point.y, maxHeight));
        Logger7.trace("ImageUtils","getScaledImageSize", point.x, point.y);
        return point;
    }

    /**
     * Copies every EXIF tag that is readable in oldPath into newPath, then saves newPath once at
     * the end. Any failure is logged and swallowed; because the save comes last, a failure before
     * it writes nothing.
     */
    public static void copyExif(String oldPath, String newPath, boolean needExifRotation) {
        try {
            final ExifInterface oldExif = new ExifInterface(oldPath);
            if (needExifRotation) {
                oldExif.setAttribute(ExifInterface.TAG_ORIENTATION,
                        String.valueOf(ExifInterface.ORIENTATION_UNDEFINED));
            }
            final ExifInterface newExif = new ExifInterface(newPath);

            // 第一步 获取ExifInterface类的所有属性
            final Field[] fields = ExifInterface.class.getFields();
            String tagName;
            for (int i = 0; i < fields.length; i++) {
                tagName = fields[i].getName();

                // The name filter keeps only the tag-name constants and skips value constants such
                // as the ORIENTATION_ ones.
                if (TextUtils.isEmpty(tagName) || !tagName.startsWith("TAG")) {
                    continue;
                }
                // 第二步 如果类A中有private等访问权限的属性，通过“反射、暴力访问”可以或者A对象该属性的值
                // 设置允许直接访问const类型变量，否则下面ExifInterface.class.get会抛IllegalAccessException异常
                fields[i].setAccessible(true);
                // 第三步 获得现在遍历到的属性的属性值
                tagName = fields[i].get(ExifInterface.class).toString();
                // 第四步 读取原图中该tag的值
                String tagValue = oldExif.getAttribute(tagName);
                // Tags missing from the source are skipped, so newPath keeps its own values for
                // those tags.
                if (tagValue != null) {
                    // 设置 对应tag的解析数据
                    newExif.setAttribute(tagName, tagValue);
                }
            }
            // 保存到文件
            newExif.saveAttributes();
        } catch (Throwable e) {
            Logger7.d("ImageUtils", "copyExif", e);
        }
    }

    /**
     * 获取视图的bitmap
     *
     * @param view View
     * @return bitmap
     */
    public static Bitmap viewToBitmap(View view, Integer width, Integer height) {
        // With both sizes given, the view is laid out at that size without measuring; otherwise
        // its last measured size is used. The drawing-cache bitmap belongs to the view and may be
        // reused or recycled when the cache is rebuilt or destroyed.
        if (view == null) {
            return null;
        }
        if (width == null || height == null) {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        } else {
            view.layout(0, 0, width, height);
        }
        // The old cache is destroyed first so that a bitmap from an earlier layout is not
        // returned.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Logger7.d("ImageUtils", "viewToBitmap bitmap is null?", (bitmap == null ? "true" : "isRecycled " + bitmap.isRecycled()));
        // If the cache yields nothing usable, the view is drawn into a new bitmap of the same
        // size, provided one was created.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtils3.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        }
        return bitmap;
    }

    /**
     * Copies only the three date/time tags, skipping any that are empty. saveAttributes runs even
     * when nothing was set. Only Exception is caught, so an Error propagates.
     */
    public static void copyExifShootTime(String oldPath, String newPath) {
        try {
            final ExifInterface oldExif = new ExifInterface(oldPath);
            final ExifInterface newExif = new ExifInterface(newPath);
            String dateTime = oldExif.getAttribute(ExifInterface.TAG_DATETIME);
            String dateTimeOriginal = oldExif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            String dateTimeDigitized = oldExif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            if (!TextUtils.isEmpty(dateTime)) newExif.setAttribute(ExifInterface.TAG_DATETIME, dateTime);
            if (!TextUtils.isEmpty(dateTimeOriginal))
                newExif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTimeOriginal);
            if (!TextUtils.isEmpty(dateTimeDigitized))
                newExif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, dateTimeDigitized);
            newExif.saveAttributes();
            Logger7.info("ImageUtils", "copyExifShootTime "
                    + "dateTime: " + dateTime
                    + " dateOriginal: " + dateTimeOriginal
                    + " dateDigitized: " + dateTimeDigitized);
        } catch (Exception e) {
            Logger7.error("ImageUtils","copyExifShootTime fail " , e);
        }
    }

    /**
     * Returns null instead of throwing on invalid sizes or OutOfMemoryError.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable throwable) {
            Logger7.v("WwLog", throwable);
        }
        return bitmap;
    }

    /**
     * Returns null when the rectangle does not lie inside source, or when memory runs out.
     */
    public static Bitmap cropBitmap(Bitmap source, int x, int y, int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(source, x, y, width, height);
        } catch (Throwable throwable) {
            Logger7.v("WwLog", throwable);
        }
        return bitmap;
    }

    /**
     * Returns null on any failure; the source is never recycled here.
     */
    public static Bitmap createTransformedBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(source, x, y, width, height, m, filter);
        } catch (Throwable throwable) {
            Logger7.v("WwLog", throwable);
        }
        return bitmap;
    }

    /**
     * Returns null for null or empty text. A null paint is replaced by an anti-aliased 18sp paint
     * in the default text colour.
     */
    public static Bitmap textToBitmap(String text, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setColor(WwUtil.getColor(R.color.default_text_color));
            paint.setTextSize(WwUtil.spToPx(18));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 计算每个高度
        int height = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
        int textWidth = (int) paint.measureText(text);
        Bitmap bitmap = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0);
        canvas.drawText(text, 0, height - fm.descent, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * scale is a target long-side length in pixels, not a factor. For example, a 4000 px long side
     * with scale 1280 samples by floor(3.125)=3 (the decoder may use 2), then shrinks exactly to
     * 1280. longSizeHolder receives the original long side, before rotation. An unreadable file
     * has a long side of -1, giving sample 1 and then a null decode.
     */
    public static Bitmap loadScaledBitmap(String fromFile, float scale, AtomicInteger longSizeHolder) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只加载图像的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fromFile, options);
            int longSide = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
            if (longSizeHolder != null) {
                longSizeHolder.set(longSide);
            }
            int sampleSize = (int) (longSide / scale);

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize >= 1 ? sampleSize : 1;
            Bitmap bitmap = BitmapFactory.decodeFile(fromFile, options);
            int degree = getExifRotation(fromFile);
            if (degree != 0 && bitmap != null) {
                bitmap = rotateBitmapRecycle(degree, bitmap);
            }
            // sampleSize is at least 1 only when the long side is at least scale. Smaller images
            // skip the final resize; scaleBitmap would not enlarge them anyway.
            if (sampleSize >= 1 && bitmap != null) {
                Bitmap scaledBmp = scaleBitmap(bitmap, scale);
                if (null != scaledBmp && scaledBmp != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBmp;
                }
            }
            return bitmap;
        } catch (Throwable t) {
            Logger7.v("getBitmap","getBitmap error: ", t);
        }
        return null;
    }

    /**
     * 只有压缩比>0 才会执行缩放
     */
    public static Bitmap loadScaledBitmapRounded(String fromFile, float scale, AtomicInteger longSizeHolder, boolean needPrecise) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只加载图像的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fromFile, options);
            int longSide = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
            if (longSizeHolder != null) {
                longSizeHolder.set(longSide);
            }
            // needPrecise rounds instead of truncating. A 3000 px long side with scale 2000 gives
            // 1.5, so sample 2 with rounding and 1 without. A larger sample decodes less data; the
            // exact resize afterwards reaches the same target either way.
            int sampleSize = needPrecise ? Math.round(longSide / scale) : (int) (longSide / scale);

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize >= 1 ? sampleSize : 1;// 设置缩放比例
            Bitmap bitmap = BitmapFactory.decodeFile(fromFile, options);
            int degree = getExifRotation(fromFile);
            if (degree != 0 && bitmap != null) {
                bitmap = rotateBitmapRecycle(degree, bitmap);
            }
            if (sampleSize >= 1 && bitmap != null) {
                Bitmap scaledBmp = scaleBitmap(bitmap, scale);
                if (null != scaledBmp && scaledBmp != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBmp;
                }
            }
            return bitmap;
        } catch (Throwable t) {
            Logger3.error("getBitmap", "getBitmap error: ", t);
        }
        return null;
    }

    /**
     * Same flow as loadScaledBitmap but reads from a byte array and applies no EXIF rotation. A
     * null array throws inside the try and returns null.
     */
    public static Bitmap decodeScaledByteArray(byte[] data, float scale, AtomicInteger longSizeHolder) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只加载图像的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int longSide = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
            if (longSizeHolder != null) {
                longSizeHolder.set(longSide);
            }
            int sampleSize = (int) (longSide / scale);
            sampleSize = sampleSize > 0 ? sampleSize : 1;

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;// 设置缩放比例
            Logger7.d("ImageUtils", "getBitmap data", options.outWidth, options.outHeight, longSide, sampleSize);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // The exact resize runs only when the sample exceeds 1. A long side between scale and
            // twice scale keeps its size: 1500 px with scale 1000 gives sample 1 and is returned
            // at 1500.
            if (sampleSize > 1 && bitmap != null) {
                Bitmap scaledBmp = scaleBitmap(bitmap, scale);
                if (null != scaledBmp && scaledBmp != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBmp;
                }
            }
            return bitmap;
        } catch (Throwable t) {
            Logger7.v("getBitmap", t);
        }
        return null;
    }

    public static String compressImageTo(String path, String toPath, int quALowLimit) {
        // Writes at quality 100; quALowLimit is the long-side cap.
        return compressImageToFile(path, toPath, quALowLimit, 100);
    }

    /**
     * Returns "" when the source is missing. An existing toPath is returned as-is without
     * rewriting it. quALowLimit is passed to loadScaledBitmap as the long-side cap. The output is
     * PNG only for content detected as png, and JPEG otherwise.
     */
    public static String compressImageToFile(String path, String toPath, int quALowLimit, int upper) {
        try {
            if (!FileUtil.isFileExist(path)) {
                return "";
            }
            if (FileUtil.isFileExist(toPath)) {
                return toPath;
            }

            Bitmap bitmap = loadScaledBitmap(path, quALowLimit, null);
            if (bitmap != null) {
                Bitmap.CompressFormat compressFormat = getCompressFormat(path);
                bitmap = saveBitmapToFile(toPath, compressFormat, upper,
                        bitmap);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // saveBitmapToFile does not report failure, so success is judged by whether toPath now
            // exists.
            return FileUtil.isFileExist(toPath) ? toPath : "";
        } catch (Throwable t) {
            Logger7.v("ImageUtils", "getBitmap t: ", t);
        }
        return "";
    }

    /**
     * ratio receives the linear shrink factor sqrt(area / maxPixels), or 1 under the cap. It is
     * set before decoding, so the caller sees it even if decoding fails.
     */
    public static Bitmap loadBitmapWithPixelLimit(String fromFile, long maxPixels, AtomicDouble ratio) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只加载图像的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fromFile, options);
            int width = options.outWidth;
            int height = options.outHeight;
            float targetRatio = 1.0f;
            if ((long) width * (long) height > maxPixels) {
                targetRatio = (float) Math.sqrt((float) (width * height) / (float) maxPixels);
            }
            if (ratio != null) {
                ratio.set(targetRatio);
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // A factor of 10 or more (area at least 100× the cap) decodes at half resolution first
            // to cut peak memory. For example, 40000×30000 with a 12M cap gives factor 10, decodes
            // at 20000×15000, then scales by 2/10 to 4000×3000.
            if (targetRatio >= 10.0f) {
                options.inSampleSize = 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(fromFile, options);
            int degree = getExifRotation(fromFile);
            if (degree != 0 && bitmap != null) {
                bitmap = rotateBitmapRecycle(degree, bitmap);
            }
            // Multiplying by inSampleSize undoes the sampling, so the target is the full-size
            // dimension divided by the factor. It uses the rotated bitmap's own width and height,
            // so a 90° rotation keeps the axes consistent. For example, 8000×6000 with a 12M cap
            // becomes 4000×3000.
            if (targetRatio > 1 && bitmap != null) {
                Bitmap scaledBmp = scaleBitmapToSize(bitmap,
                        (int) Math.floor(bitmap.getWidth() * options.inSampleSize / targetRatio),
                        (int) Math.floor(bitmap.getHeight() * options.inSampleSize / targetRatio));
                if (null != scaledBmp && scaledBmp != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBmp;
                }
            }
            return bitmap;
        } catch (Throwable t) {
            Logger3.error("getBitmap", "getBitmap error: ", t);
        }
        return null;
    }

    public static Bitmap.CompressFormat getCompressFormat(String path) {
        // Only PNG content keeps PNG; webp, bmp, unknown types and missing files all map to JPEG.
        String imageType = getImageType(path);
        Bitmap.CompressFormat compressFormat = TextUtils.equals(imageType, "png") ?
                Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return compressFormat;
    }

    /**
     * A BitmapDrawable is returned as the same object; any other drawable is rendered into a new
     * bitmap and wrapped.
     */
    public static BitmapDrawable toBitmapDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        return new BitmapDrawable(WwUtil.appContext.getResources(), drawableToBitmap(drawable));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The -1 sizes mean a drawable without an intrinsic size renders at 1×1.
        return drawableToBitmapSized(drawable, -1, -1);
    }

    public static Bitmap drawableToBitmapSized(Drawable drawable, int width, int height) {
        return drawableToBitmapWithSize(drawable, width, height, false);
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy, and size arguments are ignored for it.
     * For other drawables, the intrinsic size wins unless exactSize is set; a requested size that
     * is not positive becomes 1. For example, a 24×24 drawable requested at 96×96 renders at 24×24
     * unless exactSize is true.
     */
    public static Bitmap drawableToBitmapWithSize(Drawable drawable, int width, int height, boolean exactSize) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        width = drawable.getIntrinsicWidth() >= 1 && !exactSize ? drawable.getIntrinsicWidth()
                : (width > 0 ? width : 1);
        height = drawable.getIntrinsicHeight() >= 1 && !exactSize ? drawable.getIntrinsicHeight()
                : (height > 0 ? height : 1);
        // setBounds changes the drawable's own bounds, and they stay changed after this call.
        drawable.setBounds(0, 0, width, height);
        // Only a drawable reporting itself OPAQUE gets RGB_565 without alpha; all others keep
        // transparency with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        // Drawing goes through the shared canvas, so this bitmap becomes its bound target.
        Canvas canvas = bindCanvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resourceToBitmap(int drawableId) {
        final Resources resources = WwUtil.appContext.getResources();
        final Drawable drawable = resources.getDrawable(drawableId);
        return drawableToBitmap(drawable);
    }

    public static Point getBitmapSize(Bitmap bitmap) {
        // Returns (0,0) for a null bitmap.
        Point size = new Point();
        if (bitmap != null) {
            size.x = bitmap.getWidth();
            size.y = bitmap.getHeight();
        }
        return size;
    }

    /**
     * 获得图片宽度高度
     */
    public static Point getImageSize(String path) {
        // Only the header is read, so no pixel memory is allocated.
        return getImageSizeFromFile(path);
    }

    /**
     * A missing file gives (0,0). An existing file that cannot be decoded gives the -1 sizes that
     * BitmapFactory reports on failure.
     */
    public static Point getImageSizeFromFile(String imagePath) {
        Point point = new Point();
        try {
            if (!FileUtil.isFileExist(imagePath)) {
                return point;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            point.x = options.outWidth;
            point.y = options.outHeight;
        } catch (Exception e) {
            Logger7.v("ImageUtils","getBitmapSize", e);
        }
        return point;
    }

    /**
     * The limit is 1920 when the original long side is under 5120, otherwise maxPixels. With
     * maxPixels 2560, a 3000 px original gets 1920 and a 6000 px one gets 2560.
     */
    public static float getImageLengthLimit(float maxPixels, int originLength) {
        if (originLength < 5120) {
            return 1920;
        } else {
            return maxPixels;
        }
    }

    /**
     * success starts as true; saveQrCode clears it on each failure path.
     */
    public static class SaveResult {
        public boolean success = true;
    }
}
