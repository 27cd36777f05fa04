/*
 * Holds a MaterialButton's background settings (insets, corner radius, stroke, tint, ripple,
 * elevation and checked state) and builds the layered drawable the button draws as its background.
 * loadFromAttributes fills the fields from a styled TypedArray, then either builds that drawable
 * or, when the layout supplies its own background, marks it overwritten. Setters store the new
 * value and push it into the live layers, which the getters locate by index inside layerDrawable.
 * Insets are also added to the button's padding, and each inset change shifts that padding by the
 * difference.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class MaterialButtonHelper
{
    @ChecksSdkIntAtLeast(api = 21)
    public static final boolean isApi21Plus = Build.VERSION.SDK_INT >= 21;
    // True only on API 21 and 22, where applyShapeAppearance rebuilds the whole background instead
    // of updating the existing layers.
    public static final boolean isApi21To22;
    public int insetBottom;
    public int insetTop;
    // Set once the layout supplies its own background; nothing here resets it. While it is true,
    // inset and shape changes stop rebuilding the internal background.
    public boolean backgroundOverwritten;
    public final MaterialButton materialButton;
    @NonNull
    public ShapeAppearanceModel shapeAppearanceModel;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public int elevation;
    @Nullable
    public PorterDuff.Mode backgroundTintMode;
    @Nullable
    public ColorStateList backgroundTintList;
    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public Drawable rippleMask;
    // Set once a corner radius has been applied, so the first setCornerRadius call takes effect
    // even when the value matches the field's default of 0.
    public boolean cornerRadiusSet;
    public boolean checkable;
    public boolean checked;
    // Root of the built background: a RippleDrawable on API 21+ and a plain LayerDrawable below
    // that. It stays null until createBackground runs, and until then the layer getters return
    // null and the setters only store their values.
    public LayerDrawable layerDrawable;

    static
    {
        isApi21To22 = Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeAppearanceModel shapeAppearanceModel)
    {
        this.checked = false;
        this.backgroundOverwritten = false;
        this.cornerRadiusSet = false;
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public void setStrokeColor(@Nullable ColorStateList color)
    {
        if (this.strokeColor != color)
        {
            this.strokeColor = color;
            updateStrokeStyle();
        }

    }

    public void setStrokeWidth(int width)
    {
        if (this.strokeWidth != width)
        {
            this.strokeWidth = width;
            updateStrokeStyle();
        }

    }

    public void setBackgroundTintList(@Nullable ColorStateList backgroundTintList)
    {
        if (this.backgroundTintList != backgroundTintList)
        {
            this.backgroundTintList = backgroundTintList;
            if (this.getBackgroundShapeDrawable() != null)
            {
                DrawableCompat.setTintList(this.getBackgroundShapeDrawable(), this.backgroundTintList);
            }
        }

    }

    // A null mode is stored but not applied to the current drawable, which keeps its previous
    // mode.
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode backgroundTintMode)
    {
        if (this.backgroundTintMode != backgroundTintMode)
        {
            this.backgroundTintMode = backgroundTintMode;
            if (this.getBackgroundShapeDrawable() != null && this.backgroundTintMode != null)
            {
                DrawableCompat.setTintMode(this.getBackgroundShapeDrawable(), this.backgroundTintMode);
            }
        }

    }

    // Padding is captured before the background is rebuilt, then rewritten with only the inset
    // change added. Example: a top padding of 20 with the top inset going from 6 to 10 becomes 24,
    // and the bottom is adjusted the same way.
    public final void updateInsets(@Dimension int newInsetTop, @Dimension int newInsetBottom)
    {
        int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.backgroundOverwritten)
        {
            this.updateInternalBackground();
        }

        ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    // Elevation is applied after the swap because the shape drawable exists only once
    // createBackground has run.
    public final void updateInternalBackground()
    {
        this.materialButton.setInternalBackground(this.createBackground());
        MaterialShapeDrawable background = this.getBackgroundShapeDrawable();
        if (background != null)
        {
            background.setElevation((float) this.elevation);
        }

    }

    // On API 21 and 22 with the internal background, this rebuilds everything from the
    // shapeAppearanceModel field and restores the padding saved beforehand. The parameter is not
    // read on that path, so callers must set the field first, as setShapeAppearance does.
    // Otherwise the model is pushed into whichever of the background, stroke and outline layers
    // exist.
    public final void applyShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel)
    {
        if (isApi21To22 && !this.backgroundOverwritten)
        {
            int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
            int paddingTop = this.materialButton.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
            int paddingBottom = this.materialButton.getPaddingBottom();
            this.updateInternalBackground();
            ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else
        {
            if (this.getBackgroundShapeDrawable() != null)
            {
                this.getBackgroundShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }

            if (this.getStrokeShapeDrawable() != null)
            {
                this.getStrokeShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }

            if (this.getOutlineDrawable() != null)
            {
                this.getOutlineDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }

    }

    // Takes height before width. The ripple mask is inset from every edge: w 200 and h 100, with
    // left and right insets of 4 and top and bottom insets of 6, give bounds (4, 6, 196, 94).
    public void updateMaskBounds(int h, int w)
    {
        if (this.rippleMask != null)
        {
            this.rippleMask.setBounds(this.insetLeft, this.insetTop, w - this.insetRight, h - this.insetBottom);
        }

    }

    // The stroke layer under the background gets the same width, coloured with the theme's
    // colorSurface while checked and transparent otherwise. It is updated only when the background
    // layer also exists.
    public final void updateStrokeStyle()
    {
        MaterialShapeDrawable shapeDrawable = this.getBackgroundShapeDrawable();
        MaterialShapeDrawable maskDrawable = this.getStrokeShapeDrawable();
        if (shapeDrawable != null)
        {
            shapeDrawable.setStroke((float) this.strokeWidth, this.strokeColor);
            if (maskDrawable != null)
            {
                maskDrawable.setStroke((float) this.strokeWidth, this.checked ? MaterialColors.getColor(this.materialButton, ThemeAttrs.colorSurface) : 0);
            }
        }

    }

    @NonNull
    public final InsetDrawable wrapInInset(Drawable drawable)
    {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    // Builds two shape layers from shapeAppearanceModel: the tinted, stroked background, and
    // beneath it a transparent-filled layer whose stroke shows colorSurface only when checked. On
    // API 21+ both layers go, inset, into a RippleDrawable masked by an opaque white shape. Below
    // 21 a RippleDrawableCompat is added as a third layer and the whole stack is inset. Each call
    // replaces rippleMask and layerDrawable, so earlier references to the layers go stale.
    public final Drawable createBackground()
    {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        shapeDrawable.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(shapeDrawable, this.backgroundTintList);
        if (this.backgroundTintMode != null)
        {
            DrawableCompat.setTintMode(shapeDrawable, this.backgroundTintMode);
        }

        shapeDrawable.setStroke((float) this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        maskDrawable.setTint(0);
        maskDrawable.setStroke((float) this.strokeWidth, this.checked ? MaterialColors.getColor(this.materialButton, ThemeAttrs.colorSurface) : 0);
        if (isApi21Plus)
        {
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
            DrawableCompat.setTint(this.rippleMask, -1);
            this.layerDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), this.wrapInInset(new LayerDrawable(new Drawable[]{maskDrawable, shapeDrawable})), this.rippleMask);
            return this.layerDrawable;
        } else
        {
            this.rippleMask = new RippleDrawableCompat(this.shapeAppearanceModel);
            DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[]{maskDrawable, shapeDrawable, this.rippleMask});
            return this.wrapInInset(this.layerDrawable);
        }
    }

    public int getCornerRadius()
    {
        return this.cornerRadius;
    }

    public int getInsetBottom()
    {
        return this.insetBottom;
    }

    public int getInsetTop()
    {
        return this.insetTop;
    }

    // Returns the ripple mask in both layouts: layer 1 of the two-layer RippleDrawable on API 21+,
    // or layer 2 of the three-layer stack below 21.
    @Nullable
    public Shapeable getOutlineDrawable()
    {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1 ? (this.layerDrawable.getNumberOfLayers() > 2 ? (Shapeable) this.layerDrawable.getDrawable(2) : (Shapeable) this.layerDrawable.getDrawable(1)) : null;
    }

    @Nullable
    public MaterialShapeDrawable getBackgroundShapeDrawable()
    {
        return this.getShapeDrawable(false);
    }

    // Returns layer 0 of the inner stack (the stroke layer under the background) when the flag is
    // true, and layer 1 (the background) when it is false. On API 21+ the stack sits inside the
    // InsetDrawable at ripple layer 0; below 21, layerDrawable is the stack itself.
    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean forceOldApiBehavior)
    {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0 ? (isApi21Plus ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(forceOldApiBehavior ? 0 : 1) : (MaterialShapeDrawable) this.layerDrawable.getDrawable(forceOldApiBehavior ? 0 : 1)) : null;
    }

    @Nullable
    public ColorStateList getRippleColor()
    {
        return this.rippleColor;
    }

    @NonNull
    public ShapeAppearanceModel getShapeAppearanceModel()
    {
        return this.shapeAppearanceModel;
    }

    @Nullable
    public ColorStateList getStrokeColor()
    {
        return this.strokeColor;
    }

    public int getStrokeWidth()
    {
        return this.strokeWidth;
    }

    public ColorStateList getBackgroundTintList()
    {
        return this.backgroundTintList;
    }

    public PorterDuff.Mode getBackgroundTintMode()
    {
        return this.backgroundTintMode;
    }

    @Nullable
    public final MaterialShapeDrawable getStrokeShapeDrawable()
    {
        return this.getShapeDrawable(true);
    }

    public boolean isBackgroundOverwritten()
    {
        return this.backgroundOverwritten;
    }

    public boolean isCheckable()
    {
        return this.checkable;
    }

    // Insets are read first because the background built below uses them. A missing tint-mode
    // attribute yields -1, which parses to SRC_IN. Padding is saved before the background is set
    // or overwritten, then grown by each inset, so 10-pixel insets on a button with 16 pixels of
    // padding give 26 on each side.
    public void loadFromAttributes(@NonNull TypedArray a)
    {
        this.insetLeft = a.getDimensionPixelOffset(ButtonStyleable.insetLeft, 0);
        this.insetRight = a.getDimensionPixelOffset(ButtonStyleable.insetRight, 0);
        this.insetTop = a.getDimensionPixelOffset(ButtonStyleable.insetTop, 0);
        this.insetBottom = a.getDimensionPixelOffset(ButtonStyleable.insetBottom, 0);
        if (a.hasValue(ButtonStyleable.cornerRadius))
        {
            this.cornerRadius = a.getDimensionPixelSize(ButtonStyleable.cornerRadius, -1);
            this.setShapeAppearance(this.shapeAppearanceModel.withCornerSize((float) this.cornerRadius));
            this.cornerRadiusSet = true;
        }

        this.strokeWidth = a.getDimensionPixelSize(ButtonStyleable.strokeWidth, 0);
        this.backgroundTintMode = ViewUtils.parseTintMode(a.getInt(ButtonStyleable.backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTintList = MaterialResources.getColorStateList(this.materialButton.getContext(), a, ButtonStyleable.backgroundTint);
        this.strokeColor = MaterialResources.getColorStateList(this.materialButton.getContext(), a, ButtonStyleable.strokeColor);
        this.rippleColor = MaterialResources.getColorStateList(this.materialButton.getContext(), a, ButtonStyleable.rippleColor);
        this.checkable = a.getBoolean(ButtonStyleable.checkable, false);
        this.elevation = a.getDimensionPixelSize(ButtonStyleable.elevation, 0);
        int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        if (a.hasValue(ButtonStyleable.background))
        {
            this.overwriteBackground();
        } else
        {
            this.updateInternalBackground();
        }

        ViewCompat.setPaddingRelative(this.materialButton, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    public void setBackgroundColor(int color)
    {
        if (this.getBackgroundShapeDrawable() != null)
        {
            this.getBackgroundShapeDrawable().setTint(color);
        }

    }

    // Leaves the button's own background in place and hands it the stored tint. It builds no
    // layers, so without an earlier build the layer-based setters only record their values.
    public void overwriteBackground()
    {
        this.backgroundOverwritten = true;
        this.materialButton.setSupportBackgroundTintList(this.backgroundTintList);
        this.materialButton.setSupportBackgroundTintMode(this.backgroundTintMode);
    }

    public void setCheckable(boolean checkable)
    {
        this.checkable = checkable;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
        this.updateStrokeStyle();
    }

    // Applies the value when no radius was set yet or when it differs. The corner size goes into a
    // new model via withCornerSize, which then passes through setShapeAppearance.
    public void setCornerRadius(int cornerRadius)
    {
        if (!this.cornerRadiusSet || this.cornerRadius != cornerRadius)
        {
            this.cornerRadius = cornerRadius;
            this.cornerRadiusSet = true;
            this.setShapeAppearance(this.shapeAppearanceModel.withCornerSize((float) cornerRadius));
        }

    }

    public void setInsetBottom(@Dimension int insetBottom)
    {
        this.updateInsets(this.insetTop, insetBottom);
    }

    public void setInsetTop(@Dimension int insetTop)
    {
        this.updateInsets(insetTop, this.insetBottom);
    }

    // The new colour reaches the screen only when the button's current background is of the type
    // checked for this API level. Otherwise it is only stored, and the next createBackground uses
    // it.
    public void setRippleColor(@Nullable ColorStateList rippleColor)
    {
        if (this.rippleColor != rippleColor)
        {
            this.rippleColor = rippleColor;
            if (isApi21Plus && this.materialButton.getBackground() instanceof RippleDrawable)
            {
                ((RippleDrawable) this.materialButton.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            } else if (!isApi21Plus && this.materialButton.getBackground() instanceof RippleDrawableCompat)
            {
                ((RippleDrawableCompat) this.materialButton.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            }
        }

    }

    // Storing the model before applying it matters on API 21 and 22, where applyShapeAppearance
    // rebuilds from the field.
    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel)
    {
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.applyShapeAppearance(shapeAppearanceModel);
    }
}
