/*
 * Draws a bitmap through one of several shapes chosen by maskType: a rounded rectangle, a circle,
 * a rectangle with separate corner radii, a plain rectangle, or a chat bubble with its arrow on
 * the left or right. Every setImage* path turns the current drawable, or a generated initials
 * bitmap, into a bitmap, and setupBitmapShader wraps it in a BitmapShader. setupBitmapShader also
 * measures the padded area and calls updateShaderMatrix to scale and place the image. onDraw then
 * fills the chosen shape with that shader and adds, in order, the border, a pressed or normal mask
 * overlay, a status label, a highlight and a watermark. The mask overlay bitmaps are rebuilt by
 * updateMaskBitmaps whenever the size or mask drawable changes, and drawableStateChanged triggers
 * a redraw so the pressed overlay follows touch state.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.WwUtil;

import java.util.HashSet;
import java.util.Set;

import unnamed.ThemeAttrs;
import unnamed.ThemeColors;
import unnamed.DimenIds;
import unnamed.DrawableRes9;
import unnamed.StringIds7;
import unnamed.ImageUtils;
import unnamed.AttrIdConstants;
import unnamed.Logger7;
import unnamed.SimpleWaterMaskHelper;

public class MaskedImageView extends ImageView implements ViewGroupLayoutHelper.Highlightable {

    /**
     * Computed once when the class loads, so it is 3dp converted at the density known at that
     * time.
     */
    public static final float DEFAULT_CORNER_RADIUS = WwUtil.dp2px(3f);
    public int borderWidth = 0;
    public int borderColor = Color.BLACK;

    /**
     * Shape selector read by onDraw: 0 rounded rectangle, 1 circle, 6 per-corner radii, 4 and 7
     * left-arrow bubble, 5 and 8 right-arrow bubble. 7 and 8 draw without the bubble stroke. Any
     * other value, such as 2 or 3, takes the plain rectangle branch.
     */
    public int maskType = 0;
    public float cornerRadius = DEFAULT_CORNER_RADIUS;

    /**
     * 1 draws the status label over the image, 2 dims the whole view to 60% alpha, and any other
     * value, including the initial -1, draws neither.
     */
    public int imageStatus = -1;
    /**
     * When true, onSetAlpha stops copying the view alpha into customAlpha.
     */
    public boolean alphaLocked = false;
    /**
     * Alpha from 0 to 255 applied to the background and to bitmapPaint on each draw.
     */
    public int customAlpha = 255;
    public float imageRotation = 0.0f;
    public boolean grayed;
    /**
     * When false, updateShaderMatrix only centers the bitmap and does not scale it.
     */
    public boolean scaleMode = true;
    /**
     * When false, updateShaderMatrix skips the centering translation and the padding offset.
     */
    public boolean centerFit = true;
    /**
     * Used only by the plain rectangle branch to shrink the drawn rectangle to the bitmap's own
     * size.
     */
    public boolean centered = false;

    /**
     * Kept equal to maskType == 1 by setMaskType, and read by setupBitmapShader to choose the
     * circle radius.
     */
    public boolean circular;
    public Bitmap bitmap;
    public BitmapShader bitmapShader;
    public int bitmapWidth;
    public int bitmapHeight;

    public float circleRadius;
    public float strokeCircleRadius;

    /**
     * Padded content size placed at the origin; padding is added back through the shader matrix.
     */
    public final RectF imageRect = new RectF();
    /**
     * Padded view bounds from setupBitmapShader; the rounded-rectangle branch of onDraw overwrites
     * it with the border rectangle.
     */
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();

    public final Paint maskPaint = new Paint();
    public boolean touchEnabled = true;
    public boolean defaultClickedMask = false;
    public ColorStateList tintList = null;
    public BitmapShader normalMaskShader = null;
    public BitmapShader pressedMaskShader = null;
    public Bitmap normalMaskBitmap = null;
    public Bitmap pressedMaskBitmap = null;
    public Drawable maskDrawable = null;
    /**
     * Used both to draw the mask drawable in its pressed look and to test getDrawableState()
     * during drawing.
     */
    public final int[] pressedStateSet = PRESSED_ENABLED_STATE_SET;
    /**
     * Scale factors of the last CENTER_INSIDE matrix; only their minimum is applied.
     */
    public float scaleX;
    public float scaleY;

    /**
     * Scale and centering offsets from computeFitScale, used by clipToScaledImage to clip to the
     * scaled image.
     */
    public float fitScale = 0.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;

    /**
     * Four radii in the order top-left, top-right, bottom-right, bottom-left, used only when
     * maskType is 6.
     */
    public float[] cornerRadii = null;
    public Path roundPath = null;
    public Paint highlightPaint;
    public RectF highlightRect;
    /**
     * Stays false until a constructor finishes, so setupBitmapShader does nothing while the
     * superclass constructor is still running.
     */
    public boolean ready;
    public SimpleWaterMaskHelper watermark;
    public String watermarkText;
    /**
     * Set when the text changes and cleared after renderTextBitmap draws it, so the initials
     * bitmap is only redrawn when needed.
     */
    public boolean textDirty = true;
    public String text = "";
    /**
     * Area filled by the rounded-rectangle and per-corner branches, and the area the status label
     * is placed in.
     */
    public RectF contentBounds = new RectF();
    public int maskResId;
    /**
     * Bubble geometry in pixels; these starting values are replaced from dimension resources by
     * initDimensions.
     */
    public int arrowWidth = 50;
    public int arrowTop = 20;
    public int arrowHeight = 20;
    public int cornerRadiusPx = 12;
    public int maskInset = 1;
    public int dotRadius = 1;
    /**
     * Center of the small circle that rounds the bubble arrow's tip, set again on each bubble
     * draw.
     */
    public float dotCenterX = 1.0F;
    public float dotCenterY = 1.0F;
    /**
     * Body rectangle and arrow path of the bubble shape, rebuilt in each bubble draw from the
     * measured size.
     */
    public RectF maskRect = new RectF(0, 0, 0, 0);
    public Path maskPath = new Path();
    public Paint maskStrokePaint = null;
    /**
     * Size the mask bitmaps were last rendered at.
     */
    public Point maskSize;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Canvas textCanvas = new Canvas();
    /**
     * Fixed 128x128 size of the initials bitmap; textBitmapRect below is built from these values
     * when the object is created.
     */
    public int textBitmapWidth = 128;
    public int textBitmapHeight = 128;
    public BitmapDrawable textDrawable;
    public int textBackgroundColor = Color.parseColor("#91a7c2");
    public Rect textBitmapRect = new Rect(0, 0, this.textBitmapWidth, this.textBitmapHeight);
    public RectF textBounds = new RectF();

    /**
     * Characters that extractInitials skips when choosing initials.
     */
    public static Set<Character> PUNCTUATION_CHARS = new HashSet();

    static {
        // Adds each of the 32 characters of the string. The space is one of them, so spaces are
        // skipped like punctuation.
        for (int i = 0; i != 32; i++) {
            PUNCTUATION_CHARS.add(">=<+~}|{`_]\\[@?;:/.,*) (&%$#\"!-'".charAt(i));
        }
    }

    /**
     * Returns up to two leading non-punctuation characters of the name, the first one upper-cased.
     */
    public static String extractInitials(String name) {
        // The char value 0 means no character has been found yet.
        char firstInitial = '\0';
        char lastInitial = '\0';
        if ((name == null) || (name.length() < 0)) {
            return "";
        }

        int startIndex = 0;
        int length = name.length();

        // Takes the first two non-skipped characters, whether or not they start words. For
        // example, "john smith" gives 'j' and 'o', and "a.b" gives 'a' and 'b'.
        for (int i = startIndex; i != length; i++) {
            char c = name.charAt(i);
            if (!PUNCTUATION_CHARS.contains(Character.valueOf(c))) {
                if (firstInitial != 0) {
                    lastInitial = c;
                    break;
                }
                firstInitial = c;
            }
        }
        // An empty name, or a name made only of skipped characters, is returned unchanged.
        if (firstInitial == 0) {
            return name;
        }
        if (lastInitial == 0) {
            return String.valueOf(Character.toUpperCase(firstInitial));
        }

        // When both characters are below 256, both are kept and only the first is upper-cased, so
        // "john" gives "Jo". When either is a wider character such as a CJK one, only one
        // character is kept. A value of exactly 256 fits none of the branches and gives "".
        if ((firstInitial < 256) && (lastInitial < 256)) {
            firstInitial = Character.toUpperCase(firstInitial);
            StringBuilder sb = new StringBuilder(2);
            sb.append(firstInitial);
            sb.append(lastInitial);
            return sb.toString();
        }
        if (firstInitial > 256) {
            return String.valueOf(Character.toUpperCase(firstInitial));
        }
        if (lastInitial > 256) {
            return String.valueOf(Character.toUpperCase(lastInitial));
        }
        return "";
    }

    /**
     * Scales the bitmap to fit inside imageRect while keeping its aspect ratio, then centers it.
     * For example, imageRect 100x50 with a 200x200 bitmap gives sx 0.5 and sy 0.25, so fitScale is
     * 0.25, offsetX is (100-50)/2 = 25 and offsetY is 0. setupBitmapShader only calls it after
     * checking the bitmap has positive size.
     */
    public final void computeFitScale() {
        float sx = this.imageRect.width() / this.bitmapWidth;
        float sy = this.imageRect.height() / this.bitmapHeight;

        this.fitScale = (sx > sy ? sy : sx);

        this.offsetX = ((this.imageRect.width() - this.bitmapWidth * this.fitScale) * 0.5F);
        this.offsetY = ((this.imageRect.height() - this.bitmapHeight * this.fitScale) * 0.5F);
    }

    /**
     * False for a missing or recycled bitmap. A recycled one is logged, and every draw call checks
     * this before using bitmapPaint.
     */
    public final boolean isBitmapReady() {
        if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
            return true;
        }
        if (this.bitmap != null) {
            Logger7.v("MaskedImageView", "checkBitmapPaint isRecycled");
        }
        return false;
    }

    // Falls back to the rounded-corner mask when custom corner radii are missing.
    public final void validateRoundedMask() {
        if (this.maskType != 6) {
            return;
        }

        if ((this.cornerRadii == null) || (this.cornerRadii.length < 4)) {
            this.maskType = 0;
        }
    }

    /**
     * In CENTER_INSIDE mode, limits drawing to the scaled image so the clamped shader edges do not
     * fill the rest of the shape. It uses the fit values from the last setupBitmapShader, shifted
     * by the padding.
     */
    public final void clipToScaledImage(Canvas canvas) {
        if (getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            float cx = this.offsetX + getPaddingLeft();
            float cy = this.offsetY + getPaddingTop();
            float cw = this.bitmapWidth * this.fitScale;
            float ch = this.bitmapHeight * this.fitScale;
            canvas.clipRect(cx, cy, cx + cw, cy + ch);
        }
    }

    @Override
    public void drawableStateChanged() {
        // A redraw is needed because onDraw picks the pressed or normal mask shader from the
        // current drawable state.
        super.drawableStateChanged();
        if (this.maskDrawable != null) {
            invalidate();
        }
    }

    /**
     * Status 1 draws a translucent band across the bottom of contentBounds with a centered label.
     * Status 2 instead sets the view alpha to 0.6, which setImageStatus undoes when the status
     * changes.
     */
    public final void drawStatusLabel(Canvas canvas) {
        if (this.imageStatus == 1) {
            Paint imagePaint = new Paint();
            imagePaint.reset();
            imagePaint.setTextAlign(Paint.Align.LEFT);
            // Cells wider than 42dp use a font 2 larger.
            boolean bHugeCell = this.contentBounds.width() > WwUtil.dp2px(42.0F);
            int fontSizePx = bHugeCell ? WwUtil.getDimenDp(DimenIds.statusLabelTextSize) + 2 : WwUtil.getDimenDp(DimenIds.statusLabelTextSize);
            imagePaint.setTextSize(WwUtil.dp2px(fontSizePx));
            imagePaint.setAntiAlias(true);

            Rect bounds = new Rect();
            String text = WwUtil.getString(StringIds7.imageStatusLabel);

            imagePaint.getTextBounds(text, 0, text.length(), bounds);
            // Half of |ascent + descent| is added to the band's vertical center to get a baseline
            // that centers the text vertically.
            float yOffset = Math.abs(imagePaint.ascent() + imagePaint.descent()) / 2.0F;

            RectF rectF = new RectF();
            // The band is as tall as the text bounds plus 16px. The drawn rectangle is then raised
            // 20px above the clip, so its rounded top corners fall outside the clip and only the
            // bottom corners show rounded.
            rectF.set(this.contentBounds.left, this.contentBounds.bottom - bounds.height() - 16.0F, this.contentBounds.right, this.contentBounds.bottom);
            RectF drawRectF = new RectF();
            drawRectF.set(rectF);
            rectF.top -= 20.0F;
            canvas.save();
            canvas.clipRect(drawRectF);
            imagePaint.setColor(WwUtil.getAttrColor(getContext(), ThemeAttrs.statusLabelBackground));
            imagePaint.setAlpha(178);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, imagePaint);
            canvas.drawRect(rectF.left, rectF.top, this.cornerRadius, this.cornerRadius, imagePaint);
            canvas.drawRect(rectF.right - this.cornerRadius, rectF.top, rectF.right, this.cornerRadius, imagePaint);
            canvas.restore();
            float textWidth = this.contentBounds.left + (this.contentBounds.width() - bounds.width()) / 2.0F;
            float textHeight = this.contentBounds.bottom - drawRectF.height() / 2.0F + yOffset;
            imagePaint.setColor(WwUtil.getColor(ThemeColors.statusLabelText));
            imagePaint.setAlpha(255);
            canvas.drawText(text, textWidth, textHeight, imagePaint);
        } else if (this.imageStatus == 2) {
            setAlpha(0.6F);
        }
    }

    /**
     * Reads the bubble geometry and stroke paint from resources. Every constructor calls it; the
     * two-argument constructor runs it twice, and each call builds a new stroke paint.
     */
    public final void initDimensions() {
        this.arrowWidth = getContext().getResources().getDimensionPixelSize(DimenIds.maskArrowWidth);
        this.arrowTop = getContext().getResources().getDimensionPixelSize(DimenIds.maskArrowTop);
        this.arrowHeight = getContext().getResources().getDimensionPixelSize(DimenIds.maskArrowHeight);
        this.cornerRadiusPx = getContext().getResources().getDimensionPixelSize(DimenIds.maskCornerRadius);
        this.maskInset = getContext().getResources().getDimensionPixelSize(DimenIds.maskInset);
        this.dotRadius = getResources().getDimensionPixelSize(DimenIds.maskDotRadius);
        this.maskStrokePaint = new Paint();
        this.maskStrokePaint.setColor(getResources().getColor(ThemeColors.maskStroke));
        this.maskStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.maskStrokePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(DimenIds.maskStrokeWidth));
        this.maskStrokePaint.setAntiAlias(true);
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getMaskType() {
        return this.maskType;
    }

    /**
     * Draws the bubble in layers. The body and arrow are first filled with the stroke paint, which
     * is set to FILL_AND_STROKE, so it spreads half a stroke width outside the shape and shows as
     * a border. The bitmap and highlight are then filled into the same shape, and the mask overlay
     * goes last. The overlay covers the body and arrow but not the tip circle.
     */
    public final void drawMaskShapes(Canvas canvas) {
        canvas.drawRoundRect(this.maskRect, this.cornerRadiusPx, this.cornerRadiusPx, this.maskStrokePaint);
        canvas.drawPath(this.maskPath, this.maskStrokePaint);
        canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, this.maskStrokePaint);

        if (isBitmapReady()) {
            drawShapeWithPaint(canvas, this.bitmapPaint);
            if (this.highlightPaint != null) {
                drawShapeWithPaint(canvas, this.highlightPaint);
            }
        }

        if (this.maskDrawable != null) {
            // Uses the normal shader when the view is not pressed and the pressed shader when it
            // is. If the needed shader is null, no overlay is drawn.
            if ((!StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.normalMaskShader != null)) {
                this.maskPaint.setShader(this.normalMaskShader);
                canvas.drawRoundRect(this.maskRect, this.cornerRadiusPx, this.cornerRadiusPx, this.maskPaint);
                canvas.drawPath(this.maskPath, this.maskPaint);
            } else if ((StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.pressedMaskShader != null)) {
                this.maskPaint.setShader(this.pressedMaskShader);
                canvas.drawRoundRect(this.maskRect, this.cornerRadiusPx, this.cornerRadiusPx, this.maskPaint);
                canvas.drawPath(this.maskPath, this.maskPaint);
            }
        }
    }

    /**
     * Fills the bubble body, arrow and tip circle with one paint; a null canvas or paint draws
     * nothing.
     */
    public final void drawShapeWithPaint(Canvas canvas, Paint paint) {
        if ((canvas == null) || (paint == null)) {
            return;
        }

        canvas.drawRoundRect(this.maskRect, this.cornerRadiusPx, this.cornerRadiusPx, paint);
        canvas.drawPath(this.maskPath, paint);
        canvas.drawCircle(this.dotCenterX, this.dotCenterY, this.dotRadius, paint);
    }

    /**
     * True only when cornerRadii holds at least four values equal to the arguments, in the same
     * order.
     */
    public final boolean hasCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return (this.cornerRadii != null) && (this.cornerRadii.length >= 4) && (this.cornerRadii[0] == topLeft) && (this.cornerRadii[1] == topRight) && (this.cornerRadii[2] == bottomRight) && (this.cornerRadii[3] == bottomLeft);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    /**
     * Types 7 and 8 are the stroke-less bubbles. This runs on every draw and sets the stroke paint
     * to transparent with zero width.
     */
    public final void clearMaskStroke() {
        if ((this.maskType == 8) || (this.maskType == 7)) {
            this.maskStrokePaint.setColor(Color.TRANSPARENT);
            this.maskStrokePaint.setStrokeWidth(0.0F);
        }
    }

    /**
     * The arguments are the edges of the padded content area. In scaleMode with CENTER_INSIDE the
     * bounds shrink to a centered square: for example, edges 0,0,100,60 give width 100 and height
     * 60, so left and right move in by 20, to 20 and 80. Otherwise the bounds match the edges.
     */
    public final void setContentBounds(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        if ((this.scaleMode) && (getScaleType() == ImageView.ScaleType.CENTER_INSIDE)) {
            float contentWidth = paddingRight - paddingLeft;
            float contentHeight = paddingBottom - paddingTop;
            float inset = 0.0F;
            float topOffset = 0.0F;
            if (contentWidth < contentHeight) {
                topOffset = (contentHeight - contentWidth) / 2.0F;
            } else if (contentWidth > contentHeight) {
                inset = (contentWidth - contentHeight) / 2.0F;
            }
            this.contentBounds.left = (paddingLeft + inset);
            this.contentBounds.top = (paddingTop + topOffset);
            this.contentBounds.right = (paddingRight - inset);
            this.contentBounds.bottom = (paddingBottom - topOffset);
        } else {
            this.contentBounds.left = paddingLeft;
            this.contentBounds.top = paddingTop;
            this.contentBounds.right = paddingRight;
            this.contentBounds.bottom = paddingBottom;
        }
    }

    /**
     * Rebuilds the shader, color filter, border paint, radii and matrix from the current bitmap
     * and view size. It returns early before construction finishes or when the bitmap is missing
     * or empty, and those early returns also skip the invalidate at the end.
     */
    public final void setupBitmapShader() {
        if (!this.ready) {
            return;
        }

        if ((this.bitmap == null) || (this.bitmap.getHeight() <= 0) || (this.bitmap.getWidth() <= 0)) {
            return;
        }

        if (this.bitmap.isRecycled()) {
            Log.w("MaskedImageView", "setup mBitmap isRecycled");
        }

        this.bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setShader(this.bitmapShader);

        // Filter order: gray first, then the explicit tintList, then the view's image tint, then
        // none. Tints use SRC_IN, which keeps the image's alpha and replaces its colors with one
        // color.
        if (this.grayed) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.0F);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

            this.bitmapPaint.setColorFilter(filter);

        } else if (this.tintList == null) {

            ColorStateList colorList = getImageTintList();
            if (colorList != null) {
                this.bitmapPaint.setColorFilter(new PorterDuffColorFilter(colorList.getDefaultColor(), PorterDuff.Mode.SRC_IN));
            } else {
                this.bitmapPaint.setColorFilter(null);
            }
        } else {
            this.bitmapPaint.setColorFilter(new PorterDuffColorFilter(this.tintList.getDefaultColor(), PorterDuff.Mode.SRC_IN));
        }

        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);

        this.bitmapHeight = this.bitmap.getHeight();
        this.bitmapWidth = this.bitmap.getWidth();

        this.viewRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        // The border stroke is centered on its path, so the circle is made smaller by half the
        // border width on each side to keep the stroke inside the view.
        this.strokeCircleRadius = Math.min((this.viewRect.height() - this.borderWidth) / 2.0F, (this.viewRect.width() - this.borderWidth) / 2.0F);
        if (this.circular) {
            this.imageRect.set(0.0F, 0.0F, this.viewRect.width(), this.viewRect.height());
            this.circleRadius = Math.min(this.imageRect.height() / 2.0F, this.imageRect.width() / 2.0F);
        } else {
            this.imageRect.set(0.0F, 0.0F, this.viewRect.width(), this.viewRect.height());
            // Outside circle mode the radius is the whole smaller side rather than half of it.
            this.circleRadius = Math.min(this.imageRect.height(), this.imageRect.width());
        }

        if (getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            computeFitScale();
        }

        // Needs bitmapShader, bitmapWidth and imageRect set above, so it must come after them.
        updateShaderMatrix();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the shader and the mask bitmap references. The mask shaders themselves are kept.
        this.maskPaint.setShader(null);
        if (this.normalMaskBitmap != null) {
            if (this.normalMaskBitmap.isRecycled()) {
                this.normalMaskBitmap.recycle();
            }
            this.normalMaskBitmap = null;
        }
        if (this.pressedMaskBitmap != null) {
            if (this.pressedMaskBitmap.isRecycled()) {
                this.pressedMaskBitmap.recycle();
            }
            this.pressedMaskBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable, nothing is drawn.
        if (getDrawable() == null) {
            return;
        }

        Drawable bg = getBackground();
        if (bg != null) {
            // The background follows customAlpha as well, so translucent and gray modes dim the
            // background too.
            bg.setAlpha(this.customAlpha);
        }

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getWidth() - getPaddingRight();
        int paddingBottom = getHeight() - getPaddingBottom();

        if (isBitmapReady()) {
            this.bitmapPaint.setAlpha(this.customAlpha);
        }

        // These run on every draw: a missing radius array turns type 6 into type 0 for good, and
        // types 7 and 8 lose their stroke.
        validateRoundedMask();

        clearMaskStroke();

        switch (this.maskType) {
            case 1:
                // The circle is centered on the whole view, not on the padded area.
                int centerX = getWidth() / 2;
                int centerY = getHeight() / 2;
                if (isBitmapReady()) {
                    canvas.drawCircle(centerX, centerY, this.circleRadius, this.bitmapPaint);
                }

                if (this.borderWidth != 0)
                    canvas.drawCircle(centerX, centerY, this.strokeCircleRadius, this.borderPaint);
                if (this.maskDrawable != null) {
                    if ((!StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.normalMaskShader != null)) {
                        this.maskPaint.setShader(this.normalMaskShader);
                        canvas.drawCircle(centerX, centerY, this.circleRadius, this.maskPaint);
                    } else if ((StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.pressedMaskShader != null)) {
                        this.maskPaint.setShader(this.pressedMaskShader);
                        canvas.drawCircle(centerX, centerY, this.circleRadius, this.maskPaint);
                    }
                }
                break;
            case 0:
                setContentBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
                canvas.save();
                // Rotation turns around the center of the content bounds and is undone by restore
                // before the border and mask are drawn, so those do not rotate.
                canvas.rotate(this.imageRotation, this.contentBounds.centerX(), this.contentBounds.centerY());
                clipToScaledImage(canvas);
                if (isBitmapReady()) {
                    canvas.drawRoundRect(this.contentBounds, this.cornerRadius, this.cornerRadius, this.bitmapPaint);
                }
                canvas.restore();

                if (this.borderWidth != 0) {
                    this.viewRect.set(this.contentBounds);
                    // Moving in by half the border width keeps the whole stroke inside
                    // contentBounds.
                    this.viewRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
                    canvas.drawRoundRect(this.viewRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
                }
                if (this.maskDrawable != null) {
                    if ((!StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.normalMaskShader != null)) {
                        this.maskPaint.setShader(this.normalMaskShader);
                        canvas.drawRoundRect(this.contentBounds, this.cornerRadius, this.cornerRadius, this.maskPaint);
                    } else if ((StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.pressedMaskShader != null)) {
                        this.maskPaint.setShader(this.pressedMaskShader);
                        canvas.drawRoundRect(this.contentBounds, this.cornerRadius, this.cornerRadius, this.maskPaint);
                    }
                }

                drawStatusLabel(canvas);
                // viewRect is the border rectangle when a border is set; otherwise it is still the
                // padded bounds set by setupBitmapShader.
                if (this.highlightPaint != null) {
                    canvas.drawRoundRect(this.viewRect, this.cornerRadius, this.cornerRadius, this.highlightPaint);
                }
                break;
            // Default sits before case 6, which is allowed in Java; it handles every type that no
            // case label names.
            default:
                canvas.save();
                // The pivot is half the content width and height, measured from the view origin
                // without adding the padding.
                canvas.rotate(this.imageRotation, (paddingRight - paddingLeft) / 2.0F, (paddingBottom - paddingTop) / 2.0F);

                int xOffset = 0;
                int yOffset = 0;
                if (this.centered && isBitmapReady()) {
                    // Shrinks the drawn rectangle to the bitmap size by equal margins. For
                    // example, content 100 wide with a 60-wide bitmap gives a margin of 20 on each
                    // side.
                    xOffset = Math.abs(paddingRight - paddingLeft - this.bitmap.getWidth()) / 2;
                    yOffset = Math.abs(paddingBottom - paddingTop - this.bitmap.getHeight()) / 2;
                }
                if (isBitmapReady()) {
                    canvas.drawRect(paddingLeft + xOffset, paddingTop + yOffset, paddingRight - xOffset, paddingBottom - yOffset, this.bitmapPaint);
                    if (this.highlightPaint != null) {
                        if (this.highlightRect == null) {
                            this.highlightRect = new RectF(paddingLeft + xOffset, paddingTop + yOffset, paddingRight - xOffset, paddingBottom - yOffset);
                        } else {
                            this.highlightRect.set(paddingLeft + xOffset, paddingTop + yOffset, paddingRight - xOffset, paddingBottom - yOffset);
                        }
                        canvas.drawRoundRect(this.highlightRect, this.cornerRadius, this.cornerRadius, this.highlightPaint);
                    }
                }
                canvas.restore();
                if (this.maskDrawable != null) {
                    if ((!StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.normalMaskShader != null)) {
                        this.maskPaint.setShader(this.normalMaskShader);
                        canvas.drawRect(paddingLeft, paddingTop, paddingRight, paddingBottom, this.maskPaint);
                    } else if ((StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.pressedMaskShader != null)) {
                        this.maskPaint.setShader(this.pressedMaskShader);
                        canvas.drawRect(paddingLeft, paddingTop, paddingRight, paddingBottom, this.maskPaint);
                    }
                }
                break;
            case 6:
                setContentBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
                canvas.save();

                float[] cr = this.cornerRadii;
                // The four radii are expanded into the eight x/y values that addRoundRect expects,
                // one pair per corner, clockwise from the top-left.
                if ((cr != null) && (cr.length >= 4) && (this.roundPath != null)) {
                    float topLeftRadius = cr[0];
                    float topRightRadius = cr[1];
                    float bottomRightRadius = cr[2];
                    float bottomLeftRadius = cr[3];
                    this.roundPath.reset();
                    this.roundPath.addRoundRect(this.contentBounds, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);

                    canvas.clipPath(this.roundPath);
                }

                if (isBitmapReady()) {
                    if (this.roundPath != null) {
                        canvas.drawPath(this.roundPath, this.bitmapPaint);
                    }
                }

                canvas.restore();

                if (this.maskDrawable != null) {
                    if ((!StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.normalMaskShader != null)) {
                        this.maskPaint.setShader(this.normalMaskShader);
                        canvas.drawRect(this.contentBounds, this.maskPaint);
                    } else if ((StateSet.stateSetMatches(this.pressedStateSet, getDrawableState())) && (this.pressedMaskShader != null)) {
                        this.maskPaint.setShader(this.pressedMaskShader);
                        canvas.drawRect(this.contentBounds, this.maskPaint);
                    }
                }

                drawStatusLabel(canvas);
                break;
            case 4:
            // Bubble body sits right of the arrow. The arrow runs from the body edge at arrowTop
            // to two points one dotRadius above and below its middle, near the left edge, then
            // back to the body at arrowTop + arrowHeight.
            case 7:
                // Bubble shape with the arrow on the left side.
                this.maskRect.left = (this.arrowWidth + this.maskInset);
                this.maskRect.top = this.maskInset;
                this.maskRect.right = (getMeasuredWidth() - this.maskInset);
                this.maskRect.bottom = (getMeasuredHeight() - this.maskInset);

                this.maskPath.reset();
                this.maskPath.moveTo(this.arrowWidth + this.maskInset, this.arrowTop);

                this.maskPath.lineTo(0 + this.maskInset + this.dotRadius, this.arrowTop + this.arrowHeight / 2 - this.dotRadius);

                this.maskPath.lineTo(0 + this.maskInset + this.dotRadius, this.arrowTop + this.arrowHeight / 2 + this.dotRadius);
                this.maskPath.lineTo(this.arrowWidth + this.maskInset, this.arrowTop + this.arrowHeight);

                this.dotCenterX = (this.maskInset + this.dotRadius);
                this.dotCenterY = (this.arrowTop + this.arrowHeight / 2);

                drawMaskShapes(canvas);
                break;
            case 5:
            // Mirror of the left bubble, with the arrow tip near the right edge.
            case 8:
                // Bubble shape with the arrow on the right side.
                this.maskRect.left = this.maskInset;
                this.maskRect.top = this.maskInset;
                this.maskRect.right = (getMeasuredWidth() - this.arrowWidth - this.maskInset);
                this.maskRect.bottom = (getMeasuredHeight() - this.maskInset);

                this.maskPath.reset();
                this.maskPath.moveTo(getMeasuredWidth() - this.arrowWidth - this.maskInset, this.arrowTop);

                this.maskPath.lineTo(getMeasuredWidth() - this.maskInset - this.dotRadius, this.arrowTop + this.arrowHeight / 2 - this.dotRadius);

                this.maskPath.lineTo(getMeasuredWidth() - this.maskInset - this.dotRadius, this.arrowTop + this.arrowHeight / 2 + this.dotRadius);
                this.maskPath.lineTo(getMeasuredWidth() - this.arrowWidth - this.maskInset, this.arrowTop + this.arrowHeight);

                this.dotCenterX = (getMeasuredWidth() - this.maskInset - this.dotRadius);
                this.dotCenterY = (this.arrowTop + this.arrowHeight / 2);

                drawMaskShapes(canvas);
        }

        // Drawn last so the watermark lies over every shape and overlay.
        if (this.watermark != null)
            this.watermark.drawWaterMask(canvas);
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        if (!this.alphaLocked) {
            this.customAlpha = alpha;
        }
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupBitmapShader();
        if (!TextUtils.isEmpty(this.watermarkText)) {
            this.watermark = new SimpleWaterMaskHelper(w, h);
            this.watermark.setTextWatermask(this.watermarkText);
            invalidate();
        }
        updateMaskBitmaps(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super first keeps pressed state and clicks working. When touchEnabled is false,
        // returning false passes the event on to the parent.
        boolean touchThrow = super.onTouchEvent(event);
        return this.touchEnabled && touchThrow;
    }

    /**
     * Returns false here, so every setImage* path converts the drawable. Overriding it to return
     * true makes those paths draw initials from text instead.
     */
    public boolean shouldRenderText() {
        return false;
    }

    // Draws the initials of the text onto a bitmap and shows it as the image.
    public final void renderTextBitmap() {
        if (!this.textDirty) {
            return;
        }

        this.textPaint.setColor(-1);

        this.textPaint.setTextSize(64.0F);

        Bitmap textBackup = this.bitmap;
        // Reuses the current bitmap only if it is mutable and exactly 128x128; otherwise it
        // creates an RGB_565 bitmap, which has no alpha, because the background is painted opaque.
        if ((this.bitmap == null) || (!this.bitmap.isMutable()) || (this.bitmap.getWidth() != this.textBitmapWidth) || (this.bitmap.getHeight() != this.textBitmapHeight)) {
            this.bitmap = Bitmap.createBitmap(this.textBitmapWidth, this.textBitmapHeight, Bitmap.Config.RGB_565);
        }

        this.textCanvas.setBitmap(this.bitmap);
        this.textCanvas.drawColor(this.textBackgroundColor);

        String txt = extractInitials(this.text);

        // textBounds holds the text width and height for a moment, and then the centered top-left.
        // For example, text 70 wide in the 128 bitmap gives left (128-70)/2 = 29. The baseline is
        // top minus ascent.
        this.textBounds.right = this.textPaint.measureText(txt, 0, txt.length());

        this.textBounds.bottom = (this.textPaint.descent() - this.textPaint.ascent());
        this.textBounds.left = ((this.textBitmapRect.width() - this.textBounds.right) / 2.0F);
        this.textBounds.top = ((this.textBitmapRect.height() - this.textBounds.bottom) / 2.0F);

        this.textCanvas.drawText(txt, this.textBounds.left, this.textBounds.top - this.textPaint.ascent(), this.textPaint);

        // A new drawable is made only when the bitmap object changed or none exists yet.
        if ((textBackup != this.bitmap) || (this.textDrawable == null)) {
            this.textDrawable = new BitmapDrawable(getContext().getResources(), this.bitmap);
        }

        this.textDirty = false;

        // Goes to ImageView directly so that this class's setImageDrawable, which clears tintList
        // and converts the drawable again, is not reentered.
        super.setImageDrawable(this.textDrawable);
    }

    // Renders the mask drawable in pressed and normal state into shaders of the given size.
    public final void updateMaskBitmaps(int w, int h) {
        // In the constructor the measured size is still 0, so this returns before maskSize is
        // used, and the bitmaps are first built in onSizeChanged.
        if ((this.maskDrawable == null) || (w <= 0) || (h <= 0)) {
            return;
        }

        // The view is clickable only when the mask drawable reacts to state.
        setClickable(this.maskDrawable.isStateful());
        try {
            // The pressed look is rendered first and the empty state last, which leaves the
            // drawable in its normal state. If rendering throws, it is logged and any shaders
            // already set stay in use.
            this.maskDrawable.setState(this.pressedStateSet);
            this.pressedMaskBitmap = ImageUtils.drawableToBitmapWithSize(this.maskDrawable, w, h, true);
            this.pressedMaskShader = new BitmapShader(this.pressedMaskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.maskDrawable.setState(ImageView.EMPTY_STATE_SET);
            this.normalMaskBitmap = ImageUtils.drawableToBitmapWithSize(this.maskDrawable, w, h, true);
            this.normalMaskShader = new BitmapShader(this.normalMaskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } catch (Throwable e) {
            Log.w("MaskedImageView", "updateMask", e);
        }
        this.maskPaint.setAntiAlias(true);

        this.maskSize.set(w, h);
    }

    /**
     * Builds the shader's local matrix. With CENTER_INSIDE the image fits inside imageRect;
     * otherwise it covers imageRect and is centered. For example, a 200x100 bitmap in 100x100:
     * 200*100 > 100*100, so scale is 100/100 = 1 and dx is (100-200)/2 = -50, which crops equally
     * from left and right. Without scaleMode it only centers at the original size. The offsets are
     * rounded to whole pixels and shifted by the padding.
     */
    public final void updateShaderMatrix() {
        float scale = 1.0F;
        float dx = 0.0F;
        float dy = 0.0F;

        this.shaderMatrix.set(null);

        if (this.scaleMode) {
            if (getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                this.scaleX = (this.imageRect.width() / this.bitmapWidth);
                this.scaleY = (this.imageRect.height() / this.bitmapHeight);
                scale = this.scaleX > this.scaleY ? this.scaleY : this.scaleX;
                dx = (this.imageRect.width() - this.bitmapWidth * scale) * 0.5F;
                dy = (this.imageRect.height() - this.bitmapHeight * scale) * 0.5F;
            } else if (this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight) {
                scale = this.imageRect.height() / this.bitmapHeight;
                dx = (this.imageRect.width() - this.bitmapWidth * scale) * 0.5F;
            } else {
                scale = this.imageRect.width() / this.bitmapWidth;
                dy = (this.imageRect.height() - this.bitmapHeight * scale) * 0.5F;
            }
        } else {
            dx = (this.imageRect.width() - this.bitmapWidth) * 0.5F;
            dy = (this.imageRect.height() - this.bitmapHeight) * 0.5F;
        }
        this.shaderMatrix.setScale(scale, scale);
        if (this.centerFit) {
            this.shaderMatrix.postTranslate((int) (dx + 0.5F) + getPaddingLeft(), (int) (dy + 0.5F) + getPaddingTop());
        }
        this.bitmapShader.setLocalMatrix(this.shaderMatrix);
    }

    /**
     * Recolors both the circle or rectangle border paint and the bubble stroke paint; an unchanged
     * color does nothing.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        this.borderPaint.setColor(this.borderColor);
        this.maskStrokePaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // The bubble shapes also move in by the border width, so the stroke stays inside the view.
        this.maskInset = borderWidth;
        setupBitmapShader();
    }

    public void setCenterFit(boolean centerFit) {
        this.centerFit = centerFit;
    }

    /**
     * Turning circle mode off picks type 3, which takes the plain rectangle branch.
     */
    public void setCircularMode(boolean circular) {
        if (circular)
            setMaskType(1);
        else
            setMaskType(3);
        setupBitmapShader();
    }

    public void setClickedMask(boolean touchEnabled, Drawable mask) {
        setMask(mask);
        this.touchEnabled = touchEnabled;
    }

    /**
     * Values outside 0 to 1 are ignored. For example, 0.5 stores 127. It does not redraw on its
     * own.
     */
    public void setCustomAlpha(float alpha) {
        if ((alpha < 0.0F) || (alpha > 1.0F)) {
            return;
        }
        this.customAlpha = ((int) (255.0F * alpha));
    }

    public void setCustomedRoundCornerMask(boolean customedRoundCorner, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // Computed before anything changes: a redraw is needed when the radii differ or when the
        // call switches into or out of type 6.
        boolean invalid = (!hasCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)) || (customedRoundCorner ? this.maskType != 6 : this.maskType == 6);

        if (customedRoundCorner) {
            setMaskType(6);
            this.cornerRadii = new float[]{topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius};
            this.roundPath = new Path();
        } else {
            setMaskType(3);
            this.cornerRadii = null;
        }

        if (invalid) invalidate();
    }

    /**
     * Passing false uses resource id 0. The setMask(int) overload skips ids equal to the last one,
     * and that field starts at 0.
     */
    public void setDefaultClickedMask(boolean maskEnabled, boolean mask) {
        setMask(mask ? DrawableRes9.defaultClickedMask : 0);
        this.touchEnabled = maskEnabled;
    }

    @Override
    public void setHighlightColor(Integer color) {
        if (color == null) {
            this.highlightPaint = null;
        } else {
            if (this.highlightPaint == null) {
                this.highlightPaint = new Paint();
            }
            this.highlightPaint.setStyle(Paint.Style.FILL);
            this.highlightPaint.setColor(color);
            this.highlightPaint.setAntiAlias(true);
        }
        invalidate();
    }

    /**
     * Converts the current drawable to a bitmap at the current view size and rebuilds the shader
     * with the given scaling mode.
     */
    public void setImage(boolean scaleMode) {
        if (shouldRenderText())
            renderTextBitmap();
        else {
            this.bitmap = ImageUtils.drawableToBitmapSized(getDrawable(), getWidth(), getHeight());
        }
        this.scaleMode = scaleMode;
        setupBitmapShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, true);
    }

    public void setImageBitmap(Bitmap bitmap, boolean scaleMode) {
        // Super runs first so getDrawable returns the new image. this.bitmap is then taken from
        // that drawable, not from the argument, and tintList is left as it was.
        super.setImageBitmap(bitmap);
        if (shouldRenderText())
            renderTextBitmap();
        else {
            this.bitmap = ImageUtils.drawableToBitmapSized(getDrawable(), getWidth(), getHeight());
        }
        this.scaleMode = scaleMode;
        setupBitmapShader();
    }

    /**
     * Shows the bitmap at its own size: no scaling, the plain rectangle shape, and drawing shrunk
     * to the bitmap's size and centered.
     */
    public void setImageBitmapForOriginalSize(Bitmap bitmap) {
        setImageBitmap(bitmap, false);
        setMaskType(3);
        setCentered(true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Setting a drawable without a color removes an earlier explicit tint.
        this.tintList = null;
        if (shouldRenderText())
            renderTextBitmap();
        else {
            this.bitmap = ImageUtils.drawableToBitmapSized(getDrawable(), getWidth(), getHeight());
        }
        this.scaleMode = true;
        setupBitmapShader();
    }

    public void setImageDrawable(Drawable drawable, int color) {
        super.setImageDrawable(drawable);
        // The tint is only applied when grayed is false, because setupBitmapShader gives gray
        // priority.
        this.tintList = ColorStateList.valueOf(color);
        if (shouldRenderText())
            renderTextBitmap();
        else {
            this.bitmap = ImageUtils.drawableToBitmapSized(getDrawable(), getWidth(), getHeight());
        }
        this.scaleMode = true;
        setupBitmapShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        setImageResource(resId, true);
    }

    public void setImageResource(@DrawableRes int resId, boolean scaleMode) {
        super.setImageResource(resId);
        this.tintList = null;
        if (shouldRenderText())
            renderTextBitmap();
        else {
            this.bitmap = ImageUtils.drawableToBitmapSized(getDrawable(), getWidth(), getHeight());
        }
        this.scaleMode = scaleMode;
        setupBitmapShader();
    }

    public void setImageRotation(float rotationDegree) {
        // Only the rounded-rectangle and plain branches rotate, and the value takes effect on the
        // next draw.
        this.imageRotation = rotationDegree;
    }

    public void setImageStatus(int imageStatus) {
        if (this.imageStatus != imageStatus) {
            // Leaving status 2 restores the view alpha that drawStatusLabel lowered.
            if (this.imageStatus == 2) {
                setAlpha(1.0F);
            }
            this.imageStatus = imageStatus;
            invalidate();
        }
    }

    public void setMask(Drawable mask) {
        // Skips the same instance and also any drawable with an equal hashCode.
        if ((this.maskDrawable != mask) && ((this.maskDrawable == null) || (mask == null) || (this.maskDrawable.hashCode() != mask.hashCode()))) {
            this.maskDrawable = mask;
            updateMaskBitmaps(getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    /**
     * Keeps circular in step with the type; it neither redraws nor rebuilds the shader.
     */
    public void setMaskType(int maskType) {
        this.maskType = maskType;
        this.circular = (maskType == 1);
    }

    public void setNeedGray(boolean needGray) {
        setNeedGray(needGray, false);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Every new click listener reapplies the default mask setting and turns touch handling on.
        setDefaultClickedMask(this.defaultClickedMask);
    }

    public void setRoundedCornerMode(boolean roundedCorner, float cornerRadius) {
        // Computed before the change: redraw when the radius differs or when the call switches
        // into or out of type 0.
        boolean invalid = (this.cornerRadius != cornerRadius) || (roundedCorner != (this.maskType == 0));
        if (roundedCorner) {
            setMaskType(0);
            this.cornerRadius = cornerRadius;
        } else {
            setMaskType(3);
            this.cornerRadius = 0.0F;
        }

        if (invalid) {
            invalidate();
        }
    }

    /**
     * Same as setRoundedCornerMode but never calls invalidate, so the change shows on the next
     * draw.
     */
    public void setRoundedCornerModeNotInvalid(boolean roundedCorner, float cornerRadius) {
        if (roundedCorner) {
            setMaskType(0);
            this.cornerRadius = cornerRadius;
        } else {
            setMaskType(3);
            this.cornerRadius = 0.0F;
        }
    }

    public void setScaleMode(boolean scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * Null is treated as empty, and only a real change marks the text dirty. The bitmap is redrawn
     * by the next renderTextBitmap call, which the setImage* paths make when shouldRenderText
     * returns true.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }

        if (!this.text.equals(text)) {
            this.textDirty = true;
        }
        this.text = text;
        if (this.textDirty)
            invalidate();
    }

    public void setTranslucent(boolean isTranslucent) {
        if (isTranslucent) {
            // 0.3 stores 76 as customAlpha.
            setCustomAlpha(0.3F);
        } else
            setCustomAlpha(1.0F);
    }

    public void setUncolored(boolean needGray) {
        setUncolored(needGray, false);
    }

    public void setNeedGray(boolean needGray, boolean needInvalidate) {
        this.grayed = needGray;
        // bitmapPaint is a final field, so this check always passes. Removing gray also removes
        // any tint until setupBitmapShader runs again.
        if (this.bitmapPaint != null) {
            if (needGray) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0.0F);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

                this.bitmapPaint.setColorFilter(filter);
            } else {
                this.bitmapPaint.setColorFilter(null);
            }
        }

        if (needGray)
            setCustomAlpha(0.7F);
        else {
            setCustomAlpha(1.0F);
        }
        if (needInvalidate)
            invalidate();
    }

    public void setUncolored(boolean needGray, boolean needInvalidate) {
        this.grayed = needGray;
        // Unlike setNeedGray, the filter changes only when a usable bitmap exists; grayed is still
        // recorded so the next setupBitmapShader applies it.
        if (isBitmapReady()) {
            if (this.grayed) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0.0F);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

                this.bitmapPaint.setColorFilter(filter);
            } else {
                this.bitmapPaint.setColorFilter(null);
            }
        }

        if (needGray)
            setCustomAlpha(0.7F);
        else {
            setCustomAlpha(1.0F);
        }
        if (needInvalidate)
            invalidate();
    }

    /**
     * Has no effect.
     */
    public void setAutoAdaptViewSize(boolean autoAdaptViewSize) {
    }

    public void setDefaultClickedMask(boolean defaultClickedMask) {
        setDefaultClickedMask(true, defaultClickedMask);
    }

    public void setMask(int maskResId) {
        if (this.maskResId != maskResId) {
            this.maskResId = maskResId;
            setMask(WwUtil.getDrawable(maskResId));
        }
    }

    public MaskedImageView(Context context) {
        // With no attributes this keeps type 0, the default radius and no default mask; ready is
        // set before initDimensions so later calls build shaders.
        super(context);
        this.maskSize = new Point();
        this.ready = true;
        initDimensions();
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        // The three-argument constructor already calls initDimensions, so it runs twice on this
        // path.
        this(context, attrs, 0);
        initDimensions();
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIdConstants.ATTR_IDS_09);

        // Attribute values 0 to 3 keep their type; a missing value (-1) or any other value becomes
        // type 0.
        int type = a.getInt(AttrIdConstants.ATTR_ID_041, -1);
        switch (type) {
            case 0:
                this.maskType = 0;
                break;
            case 1:
                this.maskType = 1;
                break;
            case 2:
                this.maskType = 2;
                break;
            case 3:
                this.maskType = 3;
                break;
            default:
                this.maskType = 0;
        }

        // The corner radius attribute is read only for the rounded-rectangle type.
        if (this.maskType == 0)
            this.cornerRadius = a.getDimension(AttrIdConstants.ATTR_ID_043, DEFAULT_CORNER_RADIUS);
        this.defaultClickedMask = a.getBoolean(AttrIdConstants.ATTR_ID_039, this.defaultClickedMask);
        setDefaultClickedMask(this.defaultClickedMask);
        this.circular = (this.maskType == 1);

        a.recycle();

        this.maskSize = new Point();
        // Set only after super has returned, so setImage* calls made by the ImageView constructor
        // skip setupBitmapShader until the view is fully built.
        this.ready = true;
        initDimensions();
    }
}
