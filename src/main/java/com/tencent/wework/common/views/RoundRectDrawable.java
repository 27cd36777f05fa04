/*
 * Draws a rectangle with separate top and bottom corner radii, a fill and an optional border ring,
 * with both colors chosen by the current drawable state. onBoundsChange calls updatePaths, which
 * rebuilds an inner fill path and an even-odd border path that paints only the ring of width
 * borderWidth between the inner and outer shapes. draw paints the ring, then the fill, and for any
 * border type other than ALL clears the top and/or bottom border strips and repaints them with the
 * fill color. The Builder fills three color slots that map to pressed-and-enabled, disabled and
 * default states, and setAlpha scales each color's own alpha in applyAlpha.
 */
package com.tencent.wework.common.views;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundRectDrawable extends Drawable {

    /**
     * Used as-is for the outer top corners and reduced by borderWidth for the inner shape.
     */
    public float topRadius;

    public float bottomRadius;

    public final Paint paint;
    public float borderWidth;

    public ColorStateList fillColor;

    public ColorStateList borderColor;

    public final Path fillPath;
    public final Path borderPath;
    /**
     * Copy of the bounds last passed to updatePaths; draw and getOutline read it, so it is empty
     * until bounds have been set.
     */
    public final Rect bounds;

    public ColorStateList tintList;
    public PorterDuffColorFilter tintFilter;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public BorderType borderType = BorderType.ALL;

    /**
     * Multiplier from 0 to 255 that applyAlpha scales every drawn color's alpha by.
     */
    private int alpha = 255;

    public enum BorderType {
        ALL,    // 四边都有
        NoTop,  // 无上边框
        NoBottom, // 无下边框
        NoTopAndNoBottom // 无上边框和下边框
    }

    /**
     * A null color list becomes ColorStateList.valueOf(0), fully transparent, so draw can always
     * resolve a color; both paths stay empty until onBoundsChange runs updatePaths.
     */
    public RoundRectDrawable(ColorStateList fillColor, float radius, float bottomRadius, ColorStateList borderColor, float borderWidth, BorderType borderType) {
        this.topRadius = radius;
        this.bottomRadius = bottomRadius;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.borderWidth = borderWidth;
        this.paint.setStyle(Paint.Style.FILL);
        this.borderColor = (borderColor == null) ? ColorStateList.valueOf(0) : borderColor;
        this.fillColor = (fillColor == null) ? ColorStateList.valueOf(0) : fillColor;

        this.borderType = borderType;

        this.fillPath = new Path();
        this.borderPath = new Path();
        this.bounds = new Rect();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each color array holds, in order, the pressed-and-enabled color, the disabled color and the
     * default color, matching the state sets built in build.
     */
    public static class Builder {

        public float topRadius = 0f;
        public float bottomRadius = 0f;
        public float borderWidth = 0f;
        public BorderType borderType = BorderType.ALL;

        public int[] fillColors = new int[]{0, 0, 0};
        public int[] borderColors = new int[]{0, 0, 0};

        public Drawable build() {
            // ColorStateList uses the first state set that matches, and the empty set matches
            // anything, so a pressed enabled view gets slot 0, a disabled one slot 1 and every
            // other state slot 2.
            int[][] statsList = new int[][]{
                    new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{}
            };
            ColorStateList fillColor = new ColorStateList(statsList, fillColors);
            ColorStateList borderColor = new ColorStateList(statsList, borderColors);
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(fillColor, topRadius, bottomRadius, borderColor, borderWidth, borderType);
            return roundRectDrawable;
        }

        public Builder setFillColors(@ColorInt int color) {
            fillColors[0] = color;
            fillColors[1] = color;
            fillColors[2] = color;
            return this;
        }

        public Builder setBorderColors(@ColorInt int color) {
            borderColors[0] = color;
            borderColors[1] = color;
            borderColors[2] = color;
            return this;
        }

        /**
         * Writes only the pressed slot, so call it after setFillColors, which overwrites all
         * three.
         */
        public Builder setPressedFillColor(@ColorInt int color) {
            fillColors[0] = color;
            return this;
        }

        /**
         * Sets both radii, so setBottomRadius must come after this call to give the bottom a
         * different value.
         */
        public Builder setRadius(float radius) {
            topRadius = radius;
            bottomRadius = radius;
            return this;
        }

        public Builder setBottomRadius(float bottomRadius) {
            this.bottomRadius = bottomRadius;
            return this;
        }

        public Builder setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }
    }

    public final PorterDuffColorFilter createTintFilter(
            ColorStateList tint, PorterDuff.Mode tintMode) {
        // A null result leaves tintFilter null, and draw then applies no tint.
        if (tint == null || tintMode == null) {
            return null;
        }
        // Colors are resolved for the drawable's state at the moment of the call;
        // Color.TRANSPARENT is used when no state set matches.
        final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public final void updatePaths(Rect bounds) {
        // With null the drawable's current bounds are used instead.
        if (bounds == null) {
            bounds = getBounds();
        }

        this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        RectF boundsF = new RectF(bounds);

        // For bounds (0,0,100,40) and borderWidth 2 the inner rect is (2,2,98,38), and a topRadius
        // of 8 gives inner top radii of 6.
        boundsF.inset(borderWidth, borderWidth);

        // fill path
        fillPath.reset();
        // The radii array lists x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so the first four values shape the top corners and the last four the bottom ones.
        fillPath.addRoundRect(boundsF, new float[]{topRadius - borderWidth, topRadius - borderWidth, topRadius - borderWidth, topRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth}, Path.Direction.CW);

        // border path
        borderPath.reset();
        borderPath.addRoundRect(boundsF, new float[]{topRadius - borderWidth, topRadius - borderWidth, topRadius - borderWidth, topRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth, bottomRadius - borderWidth}, Path.Direction.CW);
        boundsF = new RectF(bounds);
        borderPath.addRoundRect(boundsF, new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius}, Path.Direction.CW);
        // Under even-odd filling, points inside both the inner and the outer shape are left
        // unpainted, which leaves only the border ring.
        borderPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Paint paint = this.paint;
        canvas.save();
        // Set only when draw installs tintFilter itself, so only that filter is removed at the
        // end; a filter set through setColorFilter stays in place and keeps the tint from being
        // applied.
        boolean needUnsetColorFilter = false;

        // border
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // A zero or negative width skips the ring entirely.
        if (borderWidth > 0f) {
            paint.setColor(applyAlpha(borderColor.getColorForState(getState(), borderColor.getDefaultColor())));
            canvas.drawPath(borderPath, paint);
        }

        // fill
        paint.setColor(applyAlpha(fillColor.getColorForState(getState(), fillColor.getDefaultColor())));
        if (tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(tintFilter);
            needUnsetColorFilter = true;
        }

        canvas.drawPath(fillPath, paint);
        if (borderType != BorderType.ALL) {
            // CLEAR erases every pixel under the following rects, removing the border ring there
            // before it is repainted with the fill color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        if (borderType == BorderType.NoTopAndNoBottom || borderType == BorderType.NoTop) {
            // The strip runs between the left and right border and is borderWidth tall; with
            // bounds (0,0,100,40) and borderWidth 2 it is (2,0,98,2).
            canvas.drawRect(new RectF(bounds.left + borderWidth, bounds.top, bounds.right - borderWidth, bounds.top + borderWidth), paint);
        }

        if (borderType == BorderType.NoTopAndNoBottom || borderType == BorderType.NoBottom) {
            canvas.drawRect(new RectF(bounds.left + borderWidth, bounds.bottom - borderWidth, bounds.right - borderWidth, bounds.bottom), paint);
        }

        if (borderType != BorderType.ALL) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // Restores normal blending and sets the fill color again for the repaint of the
            // cleared strips.
            paint.setColor(applyAlpha(fillColor.getColorForState(getState(), fillColor.getDefaultColor())));
        }


        // Repainting with the fill color carries the fill out to the outer edge where the border
        // was removed.
        if (borderType == BorderType.NoTopAndNoBottom || borderType == BorderType.NoTop) {
            canvas.drawRect(new RectF(bounds.left + borderWidth, bounds.top, bounds.right - borderWidth, bounds.top + borderWidth), paint);
        }

        if (borderType == BorderType.NoTopAndNoBottom || borderType == BorderType.NoBottom) {
            canvas.drawRect(new RectF(bounds.left + borderWidth, bounds.bottom - borderWidth, bounds.right - borderWidth, bounds.bottom), paint);
        }

        canvas.restore();
        if (needUnsetColorFilter) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        updatePaths(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline uses topRadius for all four corners.
        outline.setRoundRect(this.bounds, topRadius);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // draw sets the paint color through applyAlpha on each call, so the stored alpha is what
        // takes effect there.
        paint.setAlpha(alpha);
    }

    private int applyAlpha(int color) {
        // Keeps the RGB bits and scales the color's alpha with integer division; color alpha 128
        // with drawable alpha 128 gives 128*128/255 = 64.
        return (color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        // Rebuilding the filter resolves the tint for the current state, and invalidateSelf asks
        // for a redraw.
        tintList = tint;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful makes views pass their state in, and draw reads getState() on every
        // call to pick colors.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Returning true requests a redraw after every state change.
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
