/*
 * Builds a compound input row: a RelativeLayout that inflates its own layout holding an edit
 * field, an operation icon, a right icon, optional top and bottom dividers and a tips area.
 * Callers fill it through updateContent and the setters. Listeners given to the operation icon or
 * the edit field receive this whole view as their argument, not the tapped child.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableEditText;

import unnamed.LayoutRes10;
import unnamed.ResourceIds20;

public class ClearableEditWithIcon extends RelativeLayout {

    public View topDivider;
    public View bottomDivider;
    public ImageView opIcon;
    public ImageView rightIcon;
    public ConfigurableEditText editText;
    public LinearLayout tipsLayout;
    public RelativeLayout rootLayout;

    public View contentView;

    public ClearableEditWithIcon(Context context) {
        this(context, null);
    }

    public ClearableEditWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both constructors end here, so every child field is bound before any setter can run.
        initView(LayoutInflater.from(context));
    }

    public View initView(LayoutInflater inflater) {
        // Because inflate is given this as root and attaches to it, v is this view itself. That
        // means contentView, which the click wrappers pass on, is the ClearableEditWithIcon and
        // not an inner child.
        View v = inflater.inflate(LayoutRes10.layoutClearableEdit, this);
        this.topDivider = v.findViewById(ResourceIds20.topDivider);
        this.bottomDivider = v.findViewById(ResourceIds20.bottomDivider);
        this.opIcon = v.findViewById(ResourceIds20.opIcon);
        this.rightIcon = v.findViewById(ResourceIds20.rightIcon);
        this.editText = v.findViewById(ResourceIds20.editText);
        this.tipsLayout = v.findViewById(ResourceIds20.tipsLayout);
        this.rootLayout = v.findViewById(ResourceIds20.rootLayout);

        this.contentView = v;

        editText.configure(false, false);

        return v;
    }

    public void setIconType(boolean type) {
    }


    public void updateContent(boolean showTopDivider, boolean showBottomDivider, int opIconRes, String inputLeftStr, String hint) {
        // Both dividers are switched in one call. inputLeftStr replaces any typed text, and the
        // hint shows only while that text is empty.
        this.topDivider.setVisibility(showTopDivider ? VISIBLE : GONE);
        this.bottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);

        this.opIcon.setImageResource(opIconRes);
        this.editText.setText(inputLeftStr);
        this.editText.setHint(hint);
    }

    public void setBottomDividerType(boolean isVisible, int leftMarginSize) {
        if (!isVisible) {
            this.bottomDivider.setVisibility(GONE);
            return;
        }

        this.bottomDivider.setVisibility(VISIBLE);
        // The cast requires margin layout params on the divider. The margin only changes on the
        // visible path, so hiding keeps the old margin for the next show.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) this.bottomDivider.getLayoutParams();
        mlp.leftMargin = leftMarginSize;
        this.bottomDivider.setLayoutParams(mlp);
    }

    public void setTopDividerType(boolean isVisible, int leftMarginSize) {
        if (!isVisible) {
            this.topDivider.setVisibility(GONE);
            return;
        }

        this.topDivider.setVisibility(VISIBLE);
        // Same rule as the bottom divider: hiding returns early and leaves the stored left margin
        // untouched.
        MarginLayoutParams mlp = (MarginLayoutParams) this.topDivider.getLayoutParams();
        mlp.leftMargin = leftMarginSize;
        this.topDivider.setLayoutParams(mlp);
    }


    public void setEditViewBackground(int resId) {
        this.editText.setBackgroundResource(resId);
    }

    public void setRootViewBackground(int resId) {
        this.rootLayout.setBackgroundResource(resId);
    }

    public void setRootViewLayoutParams(LayoutParams params) {
        this.rootLayout.setLayoutParams(params);
    }

    public void setOpIconClickListener(final OnClickListener listener) {
        this.opIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(contentView);
                }
            }
        });
    }

    public void setEditClickerListener(final OnClickListener listener) {
        if (listener != null) {
            // Making the field non-focusable stops it taking input, so a tap reaches the click
            // listener instead of starting text entry.
            editText.setFocusable(false);
            editText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(contentView);
                }
            });
        } else {
            // setFocusable(false) also clears focusable-in-touch-mode, so both flags must be
            // restored before requestFocus can give the field focus again.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setOnClickListener(null);
        }
    }

    public void setTipsShow(boolean isTipsShow, OnClickListener tipsOpClickListener) {
        if (isTipsShow) {
            this.tipsLayout.setVisibility(VISIBLE);
            // Showing with a null listener keeps any earlier listener; only the hide path clears
            // it.
            if (tipsOpClickListener != null) {
                this.tipsLayout.setOnClickListener(tipsOpClickListener);
            }
        } else {
            this.tipsLayout.setVisibility(GONE);
            this.tipsLayout.setOnClickListener(null);
        }
    }

    public void setOpIcon(int opIcon) {
        this.opIcon.setImageResource(opIcon);
    }


    public EditText getEditView() {
        return this.editText;
    }

    public void setRightIconVisible(int visibility) {
        this.rightIcon.setVisibility(visibility);
    }

    public ImageView getRightIcon() {
        return this.rightIcon;
    }

}
