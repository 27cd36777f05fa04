package com.tencent.wework.common.controller.viewHook.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.wework.common.views.PhotoImageView;

/**
 * PhotoImageView with the oversized-bitmap check from XMultiPhotoImageView2 added after normal
 * drawing.
 */
public class XPhotoImageView extends PhotoImageView {

    public Paint warningPaint;

    public XPhotoImageView(Context context) {
        super(context);
        // Each instance gets its own paint because checkBigBitmap changes the paint's text size.
        warningPaint = XMultiPhotoImageView2.createWarningPaint();
    }

    public XPhotoImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        warningPaint = XMultiPhotoImageView2.createWarningPaint();
    }

    @Override
    public void setImageDrawable(Drawable paramDrawable, int paramInt) {
        super.setImageDrawable(paramDrawable, paramInt);
    }

    @Override
    public void setImageDrawable(Drawable paramDrawable) {
        super.setImageDrawable(paramDrawable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        // A null drawable and non-bitmap drawables fail instanceof and are not checked.
        if (drawable instanceof BitmapDrawable) {
            XMultiPhotoImageView2.checkBigBitmap(((BitmapDrawable) drawable).getBitmap(), this, canvas, warningPaint);
        }
    }
}
