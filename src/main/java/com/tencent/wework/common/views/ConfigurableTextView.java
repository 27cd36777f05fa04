/*
 * Extends the platform text view with decorations, font scaling and a left/right text layout. A
 * ViewGroupLayoutHelper adjusts both measure specs, acts on the canvas before drawing, and paints
 * edges, border and corners after the text. A ScaledTextHelper, when present, takes over setText,
 * setTextSize and setCompoundDrawables, and the TextFormatConfig raw methods give it a way to
 * reach the superclass. The three-argument setText keeps the last left part, right part and width,
 * and ellipsizes only the left part so the right part stays whole. Every constructor runs init
 * after the superclass constructor, so overrides called during superclass construction see null
 * helpers and fall back to the superclass.
 */
package com.tencent.wework.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.WwUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.DualTextBinder;
import unnamed.Logger3;
import unnamed.ScaledTextHelper;
import unnamed.StringUtils3;
import unnamed.TextEllipsizeHelper;
import unnamed.TextFormatConfig;
import unnamed.ViewUtil;

public class ConfigurableTextView extends AppCompatTextView implements TextFormatConfig {

	public static interface DrawableSpanScaleProvider {
		float getDrawableSpanScalRate();
	}

	public ViewGroupLayoutHelper layoutHelper;

	public Function3<ConfigurableTextView, Integer, Integer, Unit> sizeChangedCallback;

	/**
	 * Runs after the field initializers, so a context that implements DrawableSpanScaleProvider
	 * replaces the default rate of 1.25. fontHelper is only created outside edit mode, so the
	 * methods that call it without a null check (setConfigurable, setFontSizeStyle, getFontLevel
	 * and others) need a real runtime context.
	 */
	public final void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		if (context != null && context instanceof DrawableSpanScaleProvider) {
			applyScaleRateProvider((DrawableSpanScaleProvider) context);
		}

		layoutHelper = new ViewGroupLayoutHelper(context, attrs);

		// Both hooks run after layoutHelper exists but before fontHelper and textHelper are
		// created, so subclass overrides must not rely on those two.
		onInitAttributes(context, attrs);
		onInitViews();

		if (!isInEditMode()) {
			fontHelper = new ScaledTextHelper(this, context, attrs, defStyle, defStyleRes);
		}

		textHelper = new DualTextBinder(this);
	}

	public void setCornerPadding(final int wwStep, final int cornerPadding) {
		layoutHelper.setEdgeWidths(wwStep, cornerPadding);
		invalidate();
	}

	/**
	 * Each enabled direction gets 0.3dp converted to px and a disabled one gets 0. The pair is
	 * then passed to setCornerPadding as its two values.
	 */
	public void setPaddingEnabled(final boolean paddingH, final boolean paddingV) {
		int wwStepH = 0;
		int wwStepV = 0;
		if (paddingH) {
			wwStepH = WwUtil.dipToPx(0.3f);
		}
		if (paddingV) {
			wwStepV = WwUtil.dipToPx(0.3f);
		}
		setCornerPadding(wwStepH, wwStepV);
	}

	public void setIsNewFontSizeVersion(final boolean newVersion) {
		fontHelper.setAutoScaleEnabled(newVersion);
	}

	/**
	 * A positive radius switches layoutHelper to mode 0x5 with that radius. Zero or a negative
	 * value resets both the mode and the radius to 0.
	 */
	public void setRoundCorner(final int roundCorner) {
		if (roundCorner > 0) {
			layoutHelper.setRoundCornerMode(0x5);
			layoutHelper.setRoundCornerRadius(roundCorner);
		}
		else {
			layoutHelper.setRoundCornerMode(0x0);
			layoutHelper.setRoundCornerRadius(0);
		}
		invalidate();
	}

	@Override
	public float getTextSizeRaw() {
		return super.getTextSize();
	}

	@Override
	public void setTextSizeRaw(int unit, float size) {
		super.setTextSize(unit, size);
	}

	@Override
	public void setTextRaw(CharSequence text, BufferType bufferType) {
		// A null bufferType uses the one-argument superclass setText instead of passing null on.
		// These raw methods skip fontHelper and give it direct access to the superclass.
		if (bufferType == null) {
			super.setText(text);
		}
		else {
			super.setText(text, bufferType);
		}
	}

	@Override
	public CharSequence getTextRaw() {
		return super.getText();
	}

	@Override
	public Drawable[] getCompoundDrawablesRaw() {
		return super.getCompoundDrawables();
	}

	@Override
	public void setCompoundDrawablesRaw(Drawable left, Drawable top,
			Drawable right, Drawable bottom) {
		super.setCompoundDrawables(left, top, right, bottom);
	}

	@Override
	public float getDrawableSpanScalRate() {
		return drawableSpanScaleRate;
	}

	/**
	 * Reads the rate once, so later changes in the provider are not followed.
	 */
	public final void applyScaleRateProvider(DrawableSpanScaleProvider provider) {
		drawableSpanScaleRate = provider.getDrawableSpanScalRate();
	}

	public void setStroke(boolean enable, float width, int color) {
		// Only stores the values. The outline appears on the next draw, because no invalidate is
		// called here.
		strokeEnabled = enable;
		strokeColor = color;
		strokeWidth = width;
	}

	@Override
	public void draw(Canvas canvas) {
		// Lets layoutHelper act on the canvas before the background and text are drawn.
		layoutHelper.prepareDraw(canvas);
		super.draw(canvas);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The outline copies size, typeface, flags and alpha from the main paint so its glyphs
		// match. It is drawn before super.onDraw so the filled text lands on top. It is centered
		// as one line at the view's baseline: a width of 200 and a text 80 px wide give left = 60.
		if (strokeEnabled) {
			if (strokePaint == null) {
				strokePaint = new TextPaint();
			}

			strokePaint.setTextSize(getPaint().getTextSize());
			strokePaint.setTypeface(getPaint().getTypeface());
			strokePaint.setFlags(getPaint().getFlags());
			strokePaint.setAlpha(getPaint().getAlpha());

			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setColor(strokeColor);
			strokePaint.setStrokeWidth(strokeWidth);

			final String drawText = getText().toString();
			final float left = (getWidth() - strokePaint.measureText(drawText)) / 2;
			final float baseLine = getBaseline();
			canvas.drawText(drawText, left, baseLine, strokePaint);
		}

		// Any throwable from the superclass drawing is swallowed, so the decorations below are
		// still drawn.
		try {
			super.onDraw(canvas);
		} catch (Throwable th) {
		}

		// Edges, border and corners come after the text so they lie over it, and they are sized by
		// the measured width and height.
		layoutHelper.drawEdges(canvas, getMeasuredWidth());
		layoutHelper.drawBorder(canvas, getMeasuredWidth(), getMeasuredHeight());
		layoutHelper.drawCorners(canvas, getMeasuredWidth(), getMeasuredHeight());
	}

	@Override
	public void setMaxWidth(int maxPixels) {
		// layoutHelper is null while the superclass constructor runs. Afterwards it only follows
		// the new limit when it already has a positive max width of its own.
		if (layoutHelper != null && layoutHelper.getMaxWidth() > 0) {
			layoutHelper.setMaxWidth(maxPixels);
		}

		super.setMaxWidth(maxPixels);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// textHelper sees the unadjusted width spec first. Both specs then go through
			// layoutHelper before the superclass measures. Any throwable is logged and swallowed.
			textHelper.onMeasure(widthMeasureSpec);

			int width = MeasureSpec
					.getSize(layoutHelper.adjustWidthMeasureSpec(widthMeasureSpec));
			int height = MeasureSpec
					.getSize(layoutHelper.adjustHeightMeasureSpec(heightMeasureSpec));
			super.onMeasure(layoutHelper.adjustWidthMeasureSpec(widthMeasureSpec),
					layoutHelper.adjustHeightMeasureSpec(heightMeasureSpec));
		} catch (Throwable th) {
			Log.w("ConfigurableTextView", "onMeasure", th);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Order is superclass, layoutHelper, fontHelper if it was created, then the callback, so
		// the callback sees the helpers already updated.
		super.onSizeChanged(w, h, oldw, oldh);

		layoutHelper.onSizeChanged(w, h);

		if (fontHelper != null) {
			fontHelper.onSizeChanged(w, h, oldw, oldh);
		}

		if (sizeChangedCallback != null) {
			sizeChangedCallback.invoke(this, w, h);
		}
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		// Once fontHelper exists it receives the drawables and can reach the superclass through
		// setCompoundDrawablesRaw. Before init, or in edit mode, the superclass is called
		// directly. setTextSize below follows the same pattern.
		if (fontHelper != null) {
			fontHelper.updateCompoundDrawables(left,
					top, right, bottom);
		} else {
			super.setCompoundDrawables(left,
					top, right, bottom);
		}
	}

	@Override
	public void setTextSize(int unit, float size) {
		if (fontHelper != null) {
			fontHelper.setTextSize(unit, size);
		} else {
			super.setTextSize(unit, size);
		}
	}

	public void setConfigurable(boolean configurable) {
		fontHelper.setScaleEnabled(configurable);
	}

	public void setDrawableConfigurable(boolean drawableConfigurable) {
		fontHelper.setDrawableAdjustEnabled(drawableConfigurable);
	}

	public void setFontSizeStyle(int fontSize) {
		fontHelper.setScaleLevel(fontSize);
	}

	public void setText(CharSequence left, CharSequence right) {
		textHelper.setText(left, right);
	}

	public void setText(final CharSequence text, final int rightTextLength, final int viewWidth) {
		// The last rightTextLength characters become the right part: "Alice(Sales)" with 7 gives
		// "Alice" and "(Sales)".
		final int lengthWithoutRight = StringUtils3.safeLength(text) - rightTextLength;
		setText(StringUtils3.subSequenceSafe(text, 0, lengthWithoutRight), StringUtils3.subSequenceSafe(text, lengthWithoutRight,
				StringUtils3.safeLength(text)), viewWidth);
	}

	public void setText(CharSequence leftText, CharSequence rightText, final int viewWidth) {
		// With nothing to set and nothing shown, it returns without touching any state.
		if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText) && TextUtils.isEmpty(getText())) {
			return;
		}

		leftText = StringUtils3.nonNullSequence(leftText);
		rightText = StringUtils3.nonNullSequence(rightText);

		boolean needRefresh = false;
		// Refreshes when the left text changes, or when only its styling changes. Styling is
		// compared by whether each version holds a non-empty CharacterStyle span, so equal text
		// with different spans counts as a change.
		if (!TextUtils.equals(this.leftText, leftText) || (StringUtils3.hasNonEmptySpan(this.leftText, CharacterStyle.class) != StringUtils3.hasNonEmptySpan(leftText, CharacterStyle.class))) {
			this.leftText = StringUtils3.nonNullSequence(leftText);
			needRefresh = true;
		}

		if (!TextUtils.equals(this.rightText, rightText)) {
			this.rightText = StringUtils3.nonNullSequence(rightText);
			needRefresh = true;
		}

		Drawable drawableLeft;
		Drawable drawableRight;
		// The text width is viewWidth minus each left or right compound drawable with its drawable
		// padding, minus the view padding, never below 0. For example, width 300, a 24 px right
		// drawable with padding 8 and 16 px padding per side give 300 - 32 - 32 = 236.
		int paddingToLeft = 0;
		drawableRight = getCompoundDrawables()[2];
		if (drawableRight != null) {
			paddingToLeft = getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
		}
		drawableLeft = getCompoundDrawables()[0];
		if (drawableLeft != null) {
			paddingToLeft += getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
		}
		final int newMaxTextWidth = Math.max(viewWidth - paddingToLeft
				- getPaddingLeft() - getPaddingRight(), 0);
		if (newMaxTextWidth != this.maxTextWidth) {
			this.maxTextWidth = newMaxTextWidth;
			needRefresh = true;
		}

		// If the parts and the width are unchanged, the layout is skipped, so refreshText with the
		// same width does nothing.
		if (!needRefresh)
			return;

		final TextPaint paint = getPaint();

		float leftTextWidth = paint.measureText(this.leftText, 0,
				StringUtils3.safeLength(this.leftText));
		float rightTextWidth = paint.measureText(this.rightText, 0,
				StringUtils3.safeLength(this.rightText));
		CharSequence finalText = TextUtils.concat(this.leftText, this.rightText);

		// Below API 16 the maxLines field (default 1) stands in for getMaxLines.
		int maxLines = this.maxLines;
		if (Build.VERSION.SDK_INT >= 16) {
			maxLines = getMaxLines();
		}

		boolean truncateEnabled = false;
		// Middle ellipsizing keeps the view's own truncation, and the joined text is set
		// untruncated. Any other mode is cleared so this code truncates instead.
		if (TextUtils.TruncateAt.MIDDLE != getEllipsize()) {
			setEllipsize(null);
			truncateEnabled = true;
		}

		// Truncation only happens when both parts together overflow the width. On one line, the
		// left part is cut at its end to the width minus the right part; for example, 236 - 60
		// leaves 176 px for the left. With two or more lines, TextEllipsizeHelper fits the left
		// part across maxLines using "..." and keeps the right part.
		if (truncateEnabled && this.maxTextWidth > 0) {
			if ((leftTextWidth + rightTextWidth) > this.maxTextWidth) {
				if (maxLines < 2) {
					CharSequence delimitedText = TextUtils.concat(this.leftText, this.rightText);
					float totalTextWidth = paint.measureText(delimitedText, 0, StringUtils3.safeLength(delimitedText));
					if (totalTextWidth > this.maxTextWidth) {
						CharSequence ellipsizeText = TextUtils.ellipsize(this.leftText,
								getPaint(), this.maxTextWidth - rightTextWidth,
								TextUtils.TruncateAt.END);
						finalText = TextUtils.concat(ellipsizeText,
								this.rightText);
					}
					else {
						finalText = delimitedText;
					}
				} else {
					final String template = "...";
					finalText = TextEllipsizeHelper.ellipsize(
							this.leftText, this.maxTextWidth, getPaint(), maxLines,
							template, this.rightText, null);
				}
			}
		}
		// Resets horizontal scaling before showing the fitted text. leftText and rightText keep
		// the full parts, so a later width can refit them.
		setTextScaleX(1f);
		super.setText(finalText);
	}

	/**
	 * Empty hooks for subclasses, called from init.
	 */
	public void onInitViews() {
	}

	public void onInitAttributes(Context context, AttributeSet attrs) {
	}

	public ConfigurableTextView(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public ConfigurableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public ConfigurableTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, 0);
	}

	public ConfigurableTextView(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, defStyleRes);
	}

	public void setText(CharSequence text, int viewWidth) {
		// The whole text becomes the left part with an empty right part, so it is simply cut at
		// its end to fit.
		setText(text, "", viewWidth);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Routed through fontHelper once it exists. Any throwable while setting text is swallowed.
		try {
			if (fontHelper != null) {
				fontHelper.setText(text, type);
			} else {
				super.setText(text, type);
			}
		} catch (Throwable th) {
		}
	}

	public int getFontLevel() {
		return fontHelper.getFontLevel();
	}

	public void setFontLevel(int fontLevel) {
		fontHelper.setFontLevel(fontLevel);
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
	}

	@Override
	public void setOnClickListener(@Nullable View.OnClickListener l) {
		// ViewUtil receives a setter that reaches the superclass listener method, so registering
		// does not loop back into this override.
		ViewUtil.setClickListenerVia(new ViewUtil.ClickListenerSetter() {
			@Override
			public void setOnClickListener(View.OnClickListener l) {
				ConfigurableTextView.super.setOnClickListener(l);
			}
		}, l);
	}

	public void refreshText(final int breathTextViewWidth) {
		setText(leftText, rightText, breathTextViewWidth);
	}

	public void setDrawableSpanScalRate(float rate) {
		drawableSpanScaleRate = rate;
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback) {
		// Returns null without starting a mode when the context is not alive. Both overloads log
		// in either case.
		if (isContextAlive()) {
			Logger3.log("ActionModeChecker", "ConfigurableTextView start action mode valid context=", getContext());
			return super.startActionMode(callback);
		} else {
			Logger3.log("ActionModeChecker", "ConfigurableTextView start action mode invalid context=", getContext());
			return null;
		}
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback, int type) {
		if (isContextAlive()) {
			Logger3.log("ActionModeChecker", "ConfigurableTextView start action mode valid type=", type, "context=", getContext());
			return super.startActionMode(callback, type);
		} else {
			Logger3.log("ActionModeChecker", "ConfigurableTextView start action mode invalid type=", type, "context=", getContext());
			return null;
		}
	}

	/**
	 * A finishing Activity or a null context counts as not alive. Any other context, including one
	 * that is not an Activity, counts as alive.
	 */
	public final boolean isContextAlive() {
		Context context = getContext();
		if (context instanceof Activity) {
			return !((Activity) context).isFinishing();
		} else if (context == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * If the view already has a positive width or height, the callback is invoked at once with
	 * that size. After that, onSizeChanged calls it on each size change, and passing null clears
	 * it.
	 */
	public void setSizeChangedCallback(Function3<ConfigurableTextView, Integer, Integer, Unit> cb) {
		sizeChangedCallback = cb;
		if (cb == null) {
			return;
		}
		final int width = getWidth();
		final int height = getHeight();
		if (width > 0 || height > 0) {
			cb.invoke(this, width, height);
		}
	}

	public ScaledTextHelper fontHelper = null;
	/**
	 * These hold the last full, unellipsized parts and the width they were fitted to. maxTextWidth
	 * starts at 0, so the first call with a positive width always lays out.
	 */
	public CharSequence leftText = null;
	public CharSequence rightText = null;
	/** The texts DualTextBinder keeps until the view is measured. */
	public CharSequence mLeftText;
	public CharSequence mRightText;
	public int maxTextWidth = 0;
	public float drawableSpanScaleRate = 1.25f;
	public int maxLines = 1;

	public DualTextBinder textHelper;

	public TextPaint strokePaint = null;
	public boolean strokeEnabled = false;
	public int strokeColor = 0xFFFFFFFF;
	public float strokeWidth = 0f;

}
