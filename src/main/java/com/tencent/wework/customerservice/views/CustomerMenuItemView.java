/*
 * A menu row with photo, title, description, right-side state text, arrow and a divider container.
 * Built from code, it only inflates and caches the child views. Built from XML, initFromAttributes
 * first reads styled attributes, then inflates, then applies them to the children. The description
 * and state setters hide their views when given blank text, so visibility follows content.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.DimenRes10;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StringUtil3;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class CustomerMenuItemView extends FrameLayout {
    public com.tencent.wework.common.views.PhotoImageView photoView;
    public com.tencent.wework.common.views.ConfigurableTextView titleView;
    public com.tencent.wework.common.views.ConfigurableTextView descView;
    public ConfigurableTextView rightStateView;
    public ImageView arrowView;

    /**
     * The code path sets no divider sizes or arrow, leaving those as the layout defines them.
     */
    public CustomerMenuItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(
                LayoutRes10.customer_menu_item_view, this, true);
        this.photoView = (com.tencent.wework.common.views.PhotoImageView)
                view.findViewById(ResourceIds20.menu_photo);
        this.titleView = (ConfigurableTextView) view.findViewById(ResourceIds20.menu_title);
        descView = (ConfigurableTextView) view.findViewById(ResourceIds20.menu_desc);
        // Looked up on this rather than on view; inflate with attachToRoot true returns the root,
        // so both search the same tree.
        arrowView = (ImageView) findViewById(ResourceIds20.menu_arrow);
        rightStateView = (ConfigurableTextView) view.findViewById(ResourceIds20.menu_right_state);
    }

    public CustomerMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context);
        initFromAttributes(attrs);
    }

    /**
     * Inflates the layout itself, so it must run once per view; calling it again would add a
     * second copy of the children.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        Drawable imageDrawable = null;
        String titleText = "";
        String descText = "";
        String rightStateText = "";

        // These values apply only if obtainStyledAttributes returns null. Otherwise the attribute
        // defaults below win: no top divider, a bottom divider, no arrow, and a
        // list_divider_indent left padding.
        boolean needTopDivider = true;
        boolean needBottomDivider = true;
        int dividerPaddingLeft = 0;
        boolean needArrow = false;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds2.CustomerMenuItemView);
        if (a != null) {
            try {
                needTopDivider = a.getBoolean(StyleableIds2.CustomerMenuItemView_needTopDivider, false);
                needBottomDivider = a.getBoolean(StyleableIds2.CustomerMenuItemView_needBottomDivider, true);
                dividerPaddingLeft = a.getDimensionPixelSize(StyleableIds2.CustomerMenuItemView_dividerPaddingLeft,
                        WwUtil.getDimensionPixelSize(DimenRes10.list_divider_indent));
                needArrow = a.getBoolean(StyleableIds2.CustomerMenuItemView_needArrow,
                        false);
                // TypedArray.getString returns null when the attribute is absent from the XML.
                titleText = a.getString(StyleableIds2.CustomerMenuItemView_title);
                descText = a.getString(StyleableIds2.CustomerMenuItemView_desc);
                imageDrawable = a.getDrawable(StyleableIds2.CustomerMenuItemView_image);
                rightStateText = a.getString(StyleableIds2.CustomerMenuItemView_rightStateText);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even if a read throws.
                if (a != null) {
                    a.recycle();
                }
            }
        }

        View view = inflater.inflate(
                LayoutRes10.customer_menu_item_view, this, true);
        this.photoView = (com.tencent.wework.common.views.PhotoImageView)
                view.findViewById(ResourceIds20.menu_photo);
        this.titleView = (com.tencent.wework.common.views.ConfigurableTextView) view
                .findViewById(ResourceIds20.menu_title);
        this.descView = (com.tencent.wework.common.views.ConfigurableTextView) view
                .findViewById(ResourceIds20.menu_desc);
        rightStateView = (ConfigurableTextView) view.findViewById(ResourceIds20.menu_right_state);
        arrowView = (ImageView) findViewById(ResourceIds20.menu_arrow);
        // The photo is shown only when an image attribute was given; otherwise its visibility
        // stays as the layout sets it.
        if (imageDrawable != null) {
            this.photoView.setVisibility(View.VISIBLE);
            this.photoView.setImageDrawable(imageDrawable);
        }

        if (!StringUtil3.isBlankString(titleText)) {
            this.titleView.setText(titleText);
        }

        if (!StringUtil3.isBlankString(descText)) {

            setDescText(descText);
        }

        // Divider settings apply only when the container is a BaseRelativeLayout. Each enabled
        // divider gets divider_height, and a disabled one gets 0.
        View divider = findViewById(ResourceIds20.menu_divider_layout);
        if (divider instanceof BaseRelativeLayout) {
            BaseRelativeLayout rl = (BaseRelativeLayout) divider;
            rl.setDivider(
                    0,
                    needTopDivider ? WwUtil.getDimensionPixelSize(DimenRes10.divider_height) : 0,
                    0,
                    needBottomDivider ? WwUtil.getDimensionPixelSize(DimenRes10.divider_height) : 0);

            // Indents only the bottom divider, by dividerPaddingLeft pixels.
            rl.setBottomDividerPadding(dividerPaddingLeft);
        }

        // This only turns the arrow on; a false attribute leaves the layout's own visibility.
        if (needArrow) {
            arrowView.setVisibility(View.VISIBLE);
        }

        if (!StringUtil3.isBlankString(rightStateText)) {
            setRightStateText(rightStateText);
        }
    }

    public void setArrowVisibility(boolean visible) {
        ViewUtil.setVisibleOrGone(arrowView, visible);
    }

    /**
     * Does nothing when the divider container is not a BaseRelativeLayout.
     */
    public void setBottomLeftMargin(int left) {
        View divider = findViewById(ResourceIds20.menu_divider_layout);
        if (divider instanceof BaseRelativeLayout) {
            ((BaseRelativeLayout) divider).setBottomDividerPadding(left);
        }
    }

    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    /**
     * The text is always set, and then the view is shown only for non-blank text, so clearing the
     * description collapses it.
     */
    public void setDescText(String descText) {
        descView.setText(descText);
        if (!StringUtil3.isBlankString(descText)) {
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    public void setDescTextSize(float size) {
        descView.setTextSize(size);
    }

    /**
     * Makes the photo visible before loading, which also reveals it when the layout hid it by
     * default.
     */
    public void setImageContactUrl(String url) {
        photoView.setVisibility(View.VISIBLE);
        photoView.setContact(url);
    }

    public void setImgDrawable(Drawable drawable, int placeholderRes) {
        photoView.setImageDrawable(drawable, placeholderRes);
    }

    public void setImgRes(int resId) {
        photoView.setImageResource(resId);
    }

    /**
     * The same blank rule as the description: a blank CharSequence hides the state view.
     */
    public void setRightStateText(CharSequence text) {
        rightStateView.setText(text);
        if (!StringUtil3.isBlankSequence(text)) {
            rightStateView.setVisibility(View.VISIBLE);
        } else {
            rightStateView.setVisibility(View.GONE);
        }
    }

    public void setTileText(String titleText) {
        this.titleView.setText(titleText);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
