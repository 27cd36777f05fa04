/*
 * Scales a text view's font size, inline spans and compound drawables to a font level. It works
 * through a weakly held TextFormatConfig, which owns the real size, text and drawables.
 * Construction reads XML attributes, then initScale records the view's current size as
 * baseTextSize, from which every level's size is derived. setFontLevel, setAutoScaleEnabled and
 * applyScale all end in refreshLayout, which resets the size, rescales spans and drawable bounds
 * in the raw text, and resizes compound drawables. The static methods set text and compound
 * drawables directly on a TextView.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScaledTextHelper implements TextFormatConfig {
    public static String EXTRA_FILE_PATH_KEY = "extra_key_file_path";
    /**
     * Chosen level for refreshBaseScale. Levels 1 to 7 in computeSizeForLevel and 1 to 5 in
     * computeAutoSizeForLevel map to fixed steps from baseTextSize; any other value multiplies it
     * by FontEngine.c().
     */
    public int fontLevel = FontEngine.f().b();
    /**
     * Reference size for every level, min and max. Only applyScale replaces it, with the view's
     * size right after setting.
     */
    public float baseTextSize = 28.0f;
    /**
     * When false, setFontLevel, refreshBaseScale, adjustCompoundDrawableBounds and applyHintText
     * all return without doing anything.
     */
    public boolean scaleEnabled = true;
    public boolean drawableAdjustEnabled = false;
    /**
     * Raises getMaxTextSize above the base whenever it exceeds WwUtil.x(3.0f).
     */
    public float extraSpacing = 0.0f;
    /**
     * When positive, setDrawableBounds forces square compound drawables of this size and
     * adjustCompoundDrawableBounds skips its work.
     */
    public float drawableSize = 0.0f;
    /**
     * 0 means unset. It is taken from the first TextAppearanceSpan met, and after that all spans
     * are resized with it.
     */
    public float baseSpanRatio = 0.0f;
    /**
     * True selects computeSizeForLevel and false selects computeAutoSizeForLevel.
     */
    public boolean autoScaleEnabled = true;
    /**
     * Passed as the second argument to FontEngine.d in computeSizeForLevel.
     */
    public int scaleLevel = 0;
    public boolean fontAdjustEnabled = true;
    /**
     * Held weakly so the helper never keeps the view alive. Its *Raw setters are used, as the
     * view's own setters hand on to this helper. Without the view, getters return 0 for
     * the size, 1.0f for the span rate, an empty text and four null drawables.
     */
    public WeakReference<TextFormatConfig> listenerRef = null;

    /**
     * Attributes are read before initScale, so an XML value for scaleEnabled decides which path
     * initScale takes.
     */
    public ScaledTextHelper(TextFormatConfig listener, Context context, AttributeSet attrs, int defStyle) {
        this.listenerRef = new WeakReference<>(listener);
        readAttributes(context, attrs);
        initScale();
    }

    /**
     * scaleLevel is assigned before readAttributes, so an XML value for it overrides this
     * argument.
     */
    public ScaledTextHelper(TextFormatConfig listener, Context context, AttributeSet attrs, int defStyle, int scaleAutoSize) {
        this.listenerRef = new WeakReference<>(listener);
        this.scaleLevel = scaleAutoSize;
        readAttributes(context, attrs);
        initScale();
    }

    /**
     * When scaling is disabled, it is switched on only long enough to apply level 2, which returns
     * baseTextSize unchanged, rounded by computeScaledSize (28.4 becomes 28). The view keeps its
     * own size, and baseTextSize is still recorded.
     */
    public void initScale() {
        setScaleEnabled(this.scaleEnabled);
        if (this.scaleEnabled) {
            applyScale(0, getTextSize());
            return;
        }
        this.scaleEnabled = true;
        this.fontLevel = 2;
        applyScale(0, getTextSize());
        this.scaleEnabled = false;
    }

    /**
     * Without a context or attributes, the field defaults stay. Only attributes actually present
     * are visited, each falling back to the current field value, and the TypedArray is recycled
     * once all are read.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null || context == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIdConstants.ATTR_IDS_04);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == AttrIdConstants.ATTR_ID_064) {
                this.scaleEnabled = ta.getBoolean(attr, this.scaleEnabled);
            } else if (attr == AttrIdConstants.ATTR_ID_067) {
                this.drawableAdjustEnabled = ta.getBoolean(attr, this.drawableAdjustEnabled);
            } else if (attr == AttrIdConstants.ATTR_ID_079) {
                this.extraSpacing = ta.getDimension(attr, this.extraSpacing);
            } else if (attr == AttrIdConstants.ATTR_ID_084) {
                this.drawableSize = ta.getDimension(attr, this.drawableSize);
            } else if (attr == AttrIdConstants.ATTR_ID_077) {
                this.autoScaleEnabled = ta.getBoolean(attr, this.autoScaleEnabled);
            } else if (attr == AttrIdConstants.ATTR_ID_071) {
                this.scaleLevel = ta.getInt(attr, this.scaleLevel);
            } else if (attr == AttrIdConstants.ATTR_ID_069) {
                this.fontAdjustEnabled = ta.getBoolean(attr, this.fontAdjustEnabled);
            }
        }
        ta.recycle();
    }

    public boolean isScaleEnabled() {
        return this.scaleEnabled;
    }

    public boolean isDrawableAdjustEnabled() {
        return this.drawableAdjustEnabled;
    }

    /**
     * The drawables first get fixed bounds and are handed to the view; the bounds are then scaled
     * from what the view reports, so this order matters.
     */
    public void updateCompoundDrawables(Drawable layout, Drawable drawableRight, Drawable left, Drawable drawableLeft) {
        onCompoundDrawablesChanged(layout, drawableRight, left, drawableLeft);
        adjustCompoundDrawableBounds();
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setDrawableAdjustEnabled(boolean adjustEnabled) {
        this.drawableAdjustEnabled = adjustEnabled;
    }

    /**
     * Ignored while scaling is disabled. Otherwise the level is saved in the common config under
     * "web_view_font_config" as a string made by FontEngine.l(FontEngine.n(level)), and the layout
     * is refreshed.
     */
    public void setFontLevel(int textLevel) {
        if (!isScaleEnabled()) {
            return;
        }
        this.fontLevel = textLevel;
        ConfigFactory.getInstance().getCommonConfig().putString("web_view_font_config", FontEngine.l(FontEngine.n(textLevel)));
        refreshLayout();
    }

    /**
     * Runs only with scaling and drawable adjustment enabled and no fixed drawableSize. Each
     * drawable becomes its intrinsic size times FontEngine.f().k(). Indices 0 and 2 are recentred
     * vertically by half the height change: top 10, height 20 and new height 30 give top 5. Index
     * 2 also keeps its right edge, so right 40 and new width 24 give left 16.
     */
    public final void adjustCompoundDrawableBounds() {
        if (!isScaleEnabled() || !isDrawableAdjustEnabled() || this.drawableSize > 0.0f) {
            return;
        }
        Drawable[] arrayOfDrawables = getCompoundDrawables();
        if (WwUtil.isEmpty(arrayOfDrawables)) {
            return;
        }
        Rect rect = new Rect();
        for (int i = 0; i < arrayOfDrawables.length; i++) {
            Drawable drawable = arrayOfDrawables[i];
            if (drawable != null) {
                Rect rectCopy = drawable.getBounds();
                int newWidth = Math.round(FontEngine.f().k() * ((float) drawable.getIntrinsicWidth()));
                int newHeight = Math.round(FontEngine.f().k() * ((float) drawable.getIntrinsicHeight()));
                int newTop = rectCopy.top;
                int newLeft = rectCopy.left;
                if (i == 0 || 2 == i) {
                    newTop = rectCopy.top - (newHeight - rectCopy.height()) / 2;
                    if (2 == i) {
                        newLeft = rectCopy.right - newWidth;
                    }
                }
                rect.set(newLeft, newTop, newLeft + newWidth, newTop + newHeight);
                // Bounds are set only when they differ, so an unchanged drawable is left
                // untouched.
                if (!rectCopy.equals(rect)) {
                    drawable.setBounds(rect);
                }
            }
        }
    }

    /**
     * The size is set first so that applyHintText rescales spans against the new getTextSize(),
     * and the drawables are sized last.
     */
    public final void refreshLayout() {
        refreshBaseScale();
        applyHintText();
        adjustCompoundDrawableBounds();
    }

    /**
     * The first argument goes unchanged to the view's setTextSizeRaw. The view's resulting size,
     * not the requested one, becomes baseTextSize before the refresh.
     */
    public void applyScale(int textLevel, float textsize) {
        setTextSize(textLevel, textsize);
        this.baseTextSize = getTextSize();
        refreshLayout();
    }

    /**
     * Re-bases on the view's current size, which may already be scaled, and then recomputes it
     * with the newly chosen table.
     */
    public void setAutoScaleEnabled(boolean autoEnable) {
        this.autoScaleEnabled = autoEnable;
        applyScale(0, getTextSize());
    }

    public static void setTextKeepDrawables(TextView textView, CharSequence text) {
        setTextOptionalClear(textView, text, true);
    }

    /**
     * Does nothing for a null view. With keepDrawables false, all four compound drawables are
     * cleared before the text is set.
     */
    public static void setTextOptionalClear(TextView textView, CharSequence text, boolean keepDrawables) {
        if (textView == null) {
            return;
        }
        if (!keepDrawables) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        textView.setText(text);
    }

    /**
     * Positions outside 0 to 3 are ignored. The other three slots are set to null, so existing
     * drawables are replaced, not merged; keepText false also clears the text.
     */
    public static void setCompoundDrawableAt(TextView textView, Drawable drawable, int position, boolean keepText) {
        if (textView == null || position < 0 || position > 3) {
            return;
        }
        if (!keepText) {
            textView.setText((CharSequence) null);
        }
        Drawable[] arrayOfDrawables = {null, null, null, null};
        arrayOfDrawables[position] = drawable;
        textView.setCompoundDrawablesWithIntrinsicBounds(arrayOfDrawables[0], arrayOfDrawables[1], arrayOfDrawables[2], arrayOfDrawables[3]);
    }

    /**
     * Keeps the other three drawables and puts the value of WwUtil.j0(nResId) at position.
     * Re-setting with intrinsic bounds resets the bounds of all four drawables.
     */
    public static void replaceCompoundDrawable(TextView textView, int nResId, int position) {
        if (textView == null || position < 0 || position > 3) {
            return;
        }
        Drawable[] arrayOfDrawables = textView.getCompoundDrawables();
        arrayOfDrawables[position] = WwUtil.j0(nResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(arrayOfDrawables[0], arrayOfDrawables[1], arrayOfDrawables[2], arrayOfDrawables[3]);
    }

    /**
     * Same as setCompoundDrawableAt but with resource IDs; the other three slots get 0, which
     * removes their drawables.
     */
    public static void setDrawableResAt(TextView textView, int resId, int position, boolean keepText) {
        if (textView == null || position < 0 || position > 3) {
            return;
        }
        if (!keepText) {
            textView.setText((CharSequence) null);
        }
        int[] arrayOfDrawableRes = {0, 0, 0, 0};
        arrayOfDrawableRes[position] = resId;
        textView.setCompoundDrawablesWithIntrinsicBounds(arrayOfDrawableRes[0], arrayOfDrawableRes[1], arrayOfDrawableRes[2], arrayOfDrawableRes[3]);
    }

    public static void setDrawableResKeepText(TextView textView, int resId, int position) {
        setDrawableResAt(textView, resId, position, true);
    }

    public static void setDrawableResAndClear(TextView textView, int resId, int position) {
        setDrawableResAt(textView, resId, position, false);
    }

    /**
     * Returns the flag that was passed in, or false for a null view. Turning single-line off also
     * lifts the line limit to Integer.MAX_VALUE.
     */
    public static boolean setSingleLineMode(TextView textView, boolean singleLine) {
        if (textView != null) {
            if (singleLine) {
                textView.setSingleLine();
                textView.setMaxLines(1);
                return singleLine;
            }
            textView.setSingleLine(false);
            textView.setMaxLines(Integer.MAX_VALUE);
            return singleLine;
        }
        return false;
    }

    /**
     * Rounds the chosen table's size to a whole number.
     */
    public final float computeScaledSize(int level) {
        return Math.round(this.autoScaleEnabled ? computeSizeForLevel(level) : computeAutoSizeForLevel(level));
    }

    /**
     * Level 1 applies Math.abs so it always shrinks, and level 2 keeps the base. Levels 3 to 7 add
     * WwUtil.x of FontEngine.d(level, scaleLevel). Any other level multiplies the base by
     * FontEngine.c(); a product outside min to max returns one WwUtil.x(1.0f) beyond the bound it
     * crossed, so too small gives base minus two WwUtil.x(1.0f).
     */
    public final float computeSizeForLevel(int level) {
        float textSize = this.baseTextSize;
        switch (level) {
            case 1:
                return textSize - WwUtil.x(Math.abs(FontEngine.d(1, this.scaleLevel)));
            case 2:
                return textSize;
            case 3:
                return textSize + WwUtil.x(FontEngine.d(3, this.scaleLevel));
            case 4:
                return textSize + WwUtil.x(FontEngine.d(4, this.scaleLevel));
            case 5:
                return textSize + WwUtil.x(FontEngine.d(5, this.scaleLevel));
            case 6:
                return textSize + WwUtil.x(FontEngine.d(6, this.scaleLevel));
            case 7:
                return textSize + WwUtil.x(FontEngine.d(7, this.scaleLevel));
            default:
                float newTextSize = textSize * FontEngine.c();
                if (newTextSize < getMinTextSize()) {
                    return getMinTextSize() - WwUtil.x(1.0f);
                }
                if (newTextSize > getMaxTextSize()) {
                    return getMaxTextSize() + WwUtil.x(1.0f);
                }
                return newTextSize;
        }
    }

    /**
     * Fixed steps: level 1 is min, 2 is base, 3 and 4 add WwUtil.x(1.0f) and WwUtil.x(2.0f), and 5
     * is max. Levels 6 and 7 fall into the same multiplier branch as unknown levels.
     */
    public final float computeAutoSizeForLevel(int level) {
        float textSize = this.baseTextSize;
        switch (level) {
            case 1:
                return getMinTextSize();
            case 2:
                return textSize;
            case 3:
                return textSize + WwUtil.x(1.0f);
            case 4:
                return textSize + WwUtil.x(2.0f);
            case 5:
                return getMaxTextSize();
            default:
                float newTextSize = textSize * FontEngine.c();
                if (newTextSize < getMinTextSize()) {
                    return getMinTextSize() - WwUtil.x(1.0f);
                }
                if (newTextSize > getMaxTextSize()) {
                    return getMaxTextSize() + WwUtil.x(1.0f);
                }
                return newTextSize;
        }
    }

    /**
     * With extraSpacing 0 this is baseTextSize plus WwUtil.x(3.0f).
     */
    public final float getMaxTextSize() {
        return this.baseTextSize + Math.max(WwUtil.x(3.0f), this.extraSpacing);
    }

    public final float getMinTextSize() {
        return this.baseTextSize - WwUtil.x(1.0f);
    }

    /**
     * baseTextSize is left alone here, unlike in applyScale, so repeated refreshes with one level
     * give the same size. The view is set only when that size differs from its current one.
     */
    public final void refreshBaseScale() {
        if (!isScaleEnabled()) {
            return;
        }
        float newTextSize = computeScaledSize(this.fontLevel);
        if (getTextSize() != newTextSize) {
            setTextSize(0, newTextSize);
        }
    }

    public void setScaledText(CharSequence text, TextView.BufferType type) {
        setText(scaleSpans(text, getTextSize()), type);
    }

    /**
     * Text that is not Spanned is returned as it is; Spannable text is changed in place. Each
     * TextAppearanceSpan's new size is baseSpanRatio times scaledTextSize divided by baseTextSize:
     * ratio 20, size 32 and base 28 give 22.86, rounded to 23. A span whose new size is within 0.5
     * of scaledTextSize gets no replacement.
     */
    public final CharSequence scaleSpans(CharSequence text, float scaledTextSize) {
        CharSequence result = text;
        Spannable spanned;
        if (text instanceof Spannable) {
            spanned = (Spannable) text;
            result = spanned;
        } else {
            if (!(text instanceof Spanned)) {
                return result;
            }
            // Read-only spanned text is copied so its spans can be changed
            spanned = SpannableStringBuilder.valueOf(text);
            result = spanned;
        }
        if (result != null) {
            TextAppearanceSpan[] span = spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class);
            if (WwUtil.sizeOf(span) > 0) {
                // Start and end are read into SpanEntry before the spans are removed, because a
                // removed span no longer has a position. Each replacement keeps the family, style
                // and colours of the span it replaces.
                List<SpanEntry> spansList = new ArrayList<>();
                for (TextAppearanceSpan span_ta : span) {
                    float baseSize = span_ta.getTextSize();
                    if (0.0f == this.baseSpanRatio) {
                        this.baseSpanRatio = baseSize / FontEngine.c();
                    }
                    float newSize = (this.baseSpanRatio * scaledTextSize) / this.baseTextSize;
                    if (!(Math.abs(newSize - scaledTextSize) < 0.5f)) {
                        int spanstart = spanned.getSpanStart(span_ta);
                        int spanend = spanned.getSpanEnd(span_ta);
                        String family = span_ta.getFamily();
                        int textStyle = span_ta.getTextStyle();
                        ColorStateList textColor = span_ta.getTextColor();
                        ColorStateList linkTextColor = span_ta.getLinkTextColor();
                        spansList.add(new SpanEntry(spanstart, spanend, new TextAppearanceSpan(family, textStyle, Math.round(newSize), textColor, linkTextColor)));
                    }
                }
                if (!WwUtil.isEmpty(spansList)) {
                    StringUtils3.removeSpans(result, TextAppearanceSpan.class);
                }
                for (SpanEntry sp_entry : spansList) {
                    spanned.setSpan(sp_entry.span, sp_entry.start, sp_entry.end, 17);
                }
            }
            // IconTextFormatter is tested first and gets a square of the scaled size.
            // ExpressionSpan adds WwUtil.x(1.0f) to rate times size, and EmojiImageSpan uses rate
            // times size alone: rate 1.0 and size 30 give 30 for emoji.
            DynamicDrawableSpan[] arrayOfDrawableSpans = spanned.getSpans(0, spanned.length(), DynamicDrawableSpan.class);
            if (!WwUtil.isEmpty(arrayOfDrawableSpans)) {
                int iconsize = Math.round(WwUtil.x(1.0f) + (getDrawableSpanScalRate() * scaledTextSize));
                int gifsize = Math.round(getDrawableSpanScalRate() * scaledTextSize);
                for (DynamicDrawableSpan span2 : arrayOfDrawableSpans) {
                    if (span2 instanceof IconTextFormatter) {
                        int iconsize2 = Math.round(scaledTextSize);
                        if (span2.getDrawable() != null) {
                            span2.getDrawable().setBounds(0, 0, iconsize2, iconsize2);
                        }
                    } else if (span2 instanceof ExpressionSpan) {
                        if (span2.getDrawable() != null) {
                            span2.getDrawable().setBounds(0, 0, iconsize, iconsize);
                        }
                    } else if ((span2 instanceof EmojiImageSpan) && span2.getDrawable() != null) {
                        span2.getDrawable().setBounds(0, 0, gifsize, gifsize);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Re-runs span scaling on the view's raw text so spans follow a size change. Empty text, or
     * disabled scaling, skips it.
     */
    public final void applyHintText() {
        if (!TextUtils.isEmpty(getRawText()) && isScaleEnabled()) {
            setScaledText(getRawText(), null);
        }
    }

    /**
     * Does nothing unless drawableSize is positive. Every non-null drawable, whatever its
     * position, gets a square from (0,0) of the rounded size, so 23.6 gives 24 by 24.
     */
    public final void setDrawableBounds(Drawable[] originalDrawables) {
        if (!(this.drawableSize > 0.0f)) {
            return;
        }
        int count = WwUtil.L0(originalDrawables);
        if (count <= 0) {
            return;
        }
        int intSize = Math.round(this.drawableSize);
        Rect rect = new Rect();
        for (int i = 0; i < count; i++) {
            Drawable drawable = originalDrawables[i];
            if (drawable != null) {
                rect.setEmpty();
                switch (i) {
                    case 0:
                        rect.right = rect.left + intSize;
                        rect.bottom = rect.top + intSize;
                        break;
                    case 1:
                        rect.right = rect.left + intSize;
                        rect.bottom = rect.top + intSize;
                        break;
                    case 2:
                        rect.right = rect.left + intSize;
                        rect.bottom = rect.top + intSize;
                        break;
                    case 3:
                        rect.right = rect.left + intSize;
                        rect.bottom = rect.top + intSize;
                        break;
                }
                drawable.setBounds(rect);
            }
        }
    }

    public void onPaddingChanged(int left, int top, int right, int bottom) {
    }

    /** The view's size changed; the text size follows the font level alone, so nothing is rescaled. */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public int getFontLevel() {
        return this.fontLevel;
    }

    /**
     * Pairs a replacement span with the range of the span it replaces, so that range is still
     * known after the originals are removed.
     */
    public class SpanEntry {
        public TextAppearanceSpan span;
        public int start;
        public int end;

        public SpanEntry(int start, int end, TextAppearanceSpan span) {
            this.end = end;
            this.span = span;
            this.start = start;
        }
    }

    @Override
    public float getTextSize() {
        if (this.listenerRef.get() != null) {
            return this.listenerRef.get().getTextSize();
        }
        return 0.0f;
    }

    @Override
    public void setTextSize(int level, float textSize) {
        if (this.listenerRef.get() != null) {
            this.listenerRef.get().setTextSizeRaw(level, textSize);
        }
    }

    @Override
    public float getDrawableSpanScalRate() {
        return this.listenerRef.get() != null ? this.listenerRef.get().getDrawableSpanScalRate() : 1.0f;
    }

    @Override
    public CharSequence getRawText() {
        return this.listenerRef.get() != null ? this.listenerRef.get().getRawText() : "";
    }

    /**
     * With the view gone, neither the fixed bounds nor the hand-off happen. Otherwise the bounds
     * are set before the view receives the drawables.
     */
    @Override
    public void onCompoundDrawablesChanged(Drawable drawable, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        if (this.listenerRef.get() != null) {
            setDrawableBounds(new Drawable[]{drawable, drawableTop, drawableRight, drawableBottom});
            this.listenerRef.get().onCompoundDrawablesChanged(drawable, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public Drawable[] getCompoundDrawables() {
        return this.listenerRef.get() != null ? this.listenerRef.get().getCompoundDrawables() : new Drawable[]{null, null, null, null};
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (this.listenerRef.get() != null) {
            this.listenerRef.get().setTextRaw(text, type);
        }
    }

    /**
     * Nothing is recomputed here; the new value takes effect at the next size computation.
     */
    public void setScaleLevel(int scaleLevel) {
        this.scaleLevel = scaleLevel;
    }
}
