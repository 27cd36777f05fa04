package com.tencent.wework.common.controller.viewHook.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MultiPhotoImageView2;

import java.lang.ref.SoftReference;

import unnamed.BigBitmapConfig;
import unnamed.ColorIds;
import unnamed.Logger2;

/**
 * Image view that, after its normal drawing, overlays a warning on itself when any drawn bitmap
 * exceeds the view size by more than BigBitmapConfig.ratioThreshold.
 */
public class XMultiPhotoImageView2 extends MultiPhotoImageView2 {

    public Paint warningPaint = createWarningPaint();

    public XMultiPhotoImageView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Draws a warning when the bitmap is larger than the view by more than the configured ratio.
    public static boolean checkBigBitmap(Bitmap bitmap, View view, Canvas canvas, Paint warningPaint) {
        // A cleared soft reference gives null here, so that entry is skipped without a warning.
        if (bitmap == null) {
            return false;
        }

        boolean warning = false;
        // A width of 0 (before layout) would divide by zero, so that axis is not checked. Example:
        // a 400 px wide bitmap in a 100 px wide view gives a ratio of 4.0.
        if (view.getWidth() > 0 && ((double) bitmap.getWidth()) / view.getWidth() > BigBitmapConfig.ratioThreshold) {
            warning = true;
            Logger2.logValue("XMultiPhotoImageView2", "checkBigBitmap: ", ((double) bitmap.getWidth()) / view.getWidth());
        }
        if (view.getHeight() > 0 && ((double) bitmap.getHeight()) / view.getHeight() > BigBitmapConfig.ratioThreshold) {
            warning = true;
            Logger2.logValue("XMultiPhotoImageView2", "checkBigBitmap: ", ((double) bitmap.getHeight()) / view.getHeight());
        }

        if (warning) {
            // Integer division: a 101 px high view gets a text size of 50. The paint is shared, so
            // the new size stays on it.
            warningPaint.setTextSize(view.getHeight() / 2);
            // The y argument is the text baseline, so the text sits on the view's bottom edge.
            canvas.drawText("警告", 0, view.getHeight(), warningPaint);
        }

        return warning;
    }

    public static Paint createWarningPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(WwUtil.getColor(ColorIds.warningText));
        paint.setTextSize(20);
        return paint;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stops at the first oversized bitmap so the text is drawn only once per onDraw.
        for (Pair<String, SoftReference<Bitmap>> bitmap : getDrawedBitmaps()) {
            if (checkBigBitmap(bitmap.second.get(), this, canvas, warningPaint)) {
                break;
            }
        }
    }
}
