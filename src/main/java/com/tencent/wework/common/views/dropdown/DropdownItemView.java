/*
 * Builds one row of the dropdown list: a title with optional side icons, a divider, a red unread
 * badge, a right-side image and a shimmer image that can sweep across the row. Each constructor
 * inflates the layout into this view, looks up the children, and then gives the row list-item
 * params and a background. Every setter below relies on the children found there.
 */
package com.tencent.wework.common.views.dropdown;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.RedPoint;

import unnamed.DimenIds;
import unnamed.DrawableRes9;
import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.ThemeColors;
import unnamed.ViewUtil;

public class DropdownItemView extends RelativeLayout {
    /**
     * Pixel size for 24 dp. It bounds the title's side icons outside compound mode, and
     * DropdownListView adds it to each row's width when it measures.
     */
    public static final int iconWidth = WwUtil.dip2px(24.0F);
    public static final int iconHeight = WwUtil.dip2px(24.0F);
    public View divider;
    public RedPoint redPoint;
    public ImageView rightIcon;
    public ConfigurableTextView textView;
    public ImageView shimmerIcon;
    public ValueAnimator shimmerAnimator;

    /**
     * When true, setContent passes the resource ids straight to the text view, so the icons keep
     * their intrinsic size and get no tint. It starts false, and nothing here sets it.
     */
    public boolean compoundMode;

    public DropdownItemView(final Context context) {
        super(context);

        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttrs(context, null);
        setupLayout();
    }

    public DropdownItemView(final Context context, final boolean option) {
        super(context);

        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttrs(context, null);
        setupLayout();
    }

    public void initViews() {
        divider = findViewById(ResIds5.divider);
        textView = findViewById(ResIds5.title);
        rightIcon = findViewById(ResIds5.rightIcon);
        shimmerIcon = findViewById(ResIds5.shimmer);
        redPoint = findViewById(ResIds5.redPoint);
    }

    public void initAttrs(final Context context, final AttributeSet attrs) {

    }

    public View inflateLayout(final LayoutInflater inflater) {
        return inflater.inflate(LayoutIds10.dropdownItem, this);
    }

    public void setupLayout() {
        // AbsListView params let the row sit directly in a ListView, filling its width at a fixed
        // height taken from a dimension resource.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenIds.itemHeight)));
        setBackgroundResource(DrawableRes9.itemBackground);
    }

    public void setDividerVisible(final boolean visible) {
        ViewUtil.setVisibleOrGone(divider, visible);
    }

    public void startShimmer() {
        shimmerIcon.setVisibility(View.VISIBLE);
        TextPaint paint = new TextPaint();
        paint.setTextSize(WwUtil.sp2px(16));
        // The sweep ends past the text: the text's width at 16 sp, plus 16 dp, plus 35 dp. For
        // example, 100 px of text on a density-2 screen gives 100 + 32 + 70 = 202 px.
        final float target = (float) paint.measureText(textView.getText().toString()) + WwUtil.dip2px(16) + WwUtil.dip2px(35);
        WwUtil.getDimensionPixelSize(DimenIds.dropdownPadding);
        final float source = -30.0F;
        // Cancelling the earlier animator keeps only one sweep running. The new one moves the
        // image from 30 px left of its place to the target, restarting every 1.6 seconds until
        // stopShimmer cancels it.
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
        }
        shimmerAnimator = ObjectAnimator.ofFloat(
                shimmerIcon,
                "translationX",
                source,
                target);
        shimmerAnimator.setDuration(1600);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
        shimmerAnimator.start();
    }

    public void stopShimmer() {
        // The shimmer image is hidden only while a sweep is still running.
        if (null != shimmerAnimator) {
            if (shimmerAnimator.isRunning()) {
                shimmerAnimator.cancel();
                ViewUtil.setGone(shimmerIcon);
            }
        }
    }

    public void setContent(final int resId, final String text, final int rightDrawableResId) {
        textView.setText(text);
        final Drawable leftDrawable = WwUtil.getDrawable(resId);
        // setCompoundDrawables draws with whatever bounds a drawable already has, so outside
        // compound mode each icon gets 24 dp bounds here. Only the left icon is tinted with the
        // theme colour.
        if (leftDrawable != null && !compoundMode) {
            leftDrawable.setBounds(0, 0, iconWidth, iconHeight);
            leftDrawable.setTint(WwUtil.getColor(ThemeColors.iconTint));
        }
        final Drawable rightDrawable = WwUtil.getDrawable(rightDrawableResId);
        if (rightDrawable != null && !compoundMode) {
            rightDrawable.setBounds(0, 0, iconWidth, iconHeight);
        }
        if (compoundMode) {
            textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, rightDrawableResId, 0);
        } else {
            textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    public void setContent(final int resId, final String text) {
        setContent(resId, text, 0);
    }

    public void setRedPointCount(final int count) {
        // A count of zero or less hides the badge.
        if (count <= 0) {
            ViewUtil.setGone(redPoint);
        } else {
            ViewUtil.setVisible(redPoint);
            redPoint.setUnreadNumber(count);
        }
    }

    public void setRightIcon(final int resId) {
        // An id of 0 or less hides the image.
        if (resId > 0) {
            rightIcon.setImageResource(resId);
            ViewUtil.setVisible(rightIcon);
        } else {
            ViewUtil.setGone(rightIcon);
        }
    }

    public void setTextColor(final int color) {
        // A color of 0 means no change, so fully transparent cannot be applied through this
        // method.
        if (color != 0) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public void setTextSize(final float size) {
        // A size of 0 leaves the current text size unchanged.
        if (size != 0) {
            if (textView != null) {
                textView.setTextSize(size);
            }
        }
    }

}
