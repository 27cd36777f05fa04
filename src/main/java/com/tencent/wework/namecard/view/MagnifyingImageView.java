/*
 * Image view that keeps its own reference to the last bitmap it was given, so that cropBitmap can
 * cut a rectangle out of that bitmap.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.Logger;

public class MagnifyingImageView extends PhotoImageView {

    public Bitmap imageBitmap;

    public MagnifyingImageView(Context context) {
        super(context);
    }

    public MagnifyingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.imageBitmap = bitmap;
        invalidate();
    }

    /**
     * Coordinates are in bitmap pixels, not view pixels. Returns null when no bitmap is set, when
     * any argument is negative, or when the rectangle runs past an edge; for example, on a 100x80
     * bitmap x=60 with width=50 reaches 110 > 100. A zero width or height passes these checks, but
     * createBitmap then throws, and that is caught and returned as null.
     */
    public Bitmap cropBitmap(int x, int y, int width, int height) {
        if (this.imageBitmap == null)
            return null;

        if (x < 0 || y < 0 || width < 0 || height < 0)
            return null;

        int imageBitmapWidth = this.imageBitmap.getWidth();
        int imageBitmapHeight = this.imageBitmap.getHeight();

        if (x + width > imageBitmapWidth || y + height > imageBitmapHeight)
            return null;

        Logger.debug("MagnifyingImageView", "Bubble", this.getWidth(), imageBitmapWidth, this.getHeight(), imageBitmapHeight);

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(this.imageBitmap, x, y, width, height, null, false);
        } catch (Exception ex) {
            Logger.error("MagnifyingImageView", ex);
        }

        return bitmap;
    }
}
