/*
 * Builds a list footer row from two ViewStubs. The "more" row, with text, icons, an indicator and
 * a toggle, is inflated at construction. The action footer is inflated only the first time it is
 * shown. The constructor runs inflateLayout, bindViews, initAttributes and bindMoreView in that
 * order, since bindMoreView needs the stub that bindViews looks up. leftAction and rightAction
 * stay null until setFooterVisible(true) has inflated the footer.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewUtil;
import unnamed.ResourceIds20;
import unnamed.LayoutRes10;

public class CommonListFooterItemView extends RelativeLayout {
    /**
     * The more view stub
     */
    public ViewStub moreStub = null;

    /**
     * The footer view stub
     */
    public ViewStub footerStub = null;

    /**
     * The more view
     */
    public View moreView = null;

    public View footerView = null;
    /**
     * The text view
     */
    public TextView moreTextView = null;

    /**
     * The toggle layout
     */
    public View toggleView = null;

    /**
     * The footer's left action view
     */
    public View leftAction = null;

    /**
     * The footer's right action view
     */
    public View rightAction = null;

    /**
     * The indicator icon
     */
    public ImageView indicatorView = null;

    /**
     * The more icon view
     */
    public View moreIconView = null;

    public CommonListFooterItemView(Context context) {
        super(context);
        inflateLayout(LayoutInflater.from(context));
        bindViews();
        initAttributes(context, null);
        bindMoreView();
    }

    public void bindViews() {
        this.moreStub = findViewById(ResourceIds20.moreStub);
        this.footerStub = findViewById(ResourceIds20.footerStub);
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes10.layoutFooterItem, this);
        // AbsListView params let the row be placed directly in a list as an item or footer.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return null;
    }

    public void bindMoreView() {
        this.moreView = moreStub.inflate();
        this.moreIconView = moreView.findViewById(ResourceIds20.moreIconLayout);
        this.moreTextView = moreView.findViewById(ResourceIds20.moreText);
        ImageView icon = moreView.findViewById(ResourceIds20.moreIcon);
        this.indicatorView = moreView.findViewById(ResourceIds20.indicator);
        this.toggleView = moreView.findViewById(ResourceIds20.toggleLayout);
        // The toggle starts hidden; setToggleVisible is the way to reveal it.
        this.toggleView.setVisibility(View.GONE);
    }

    public void initAttributes(Context context, AttributeSet attr) {
    }

    // set
    public void setToggleVisible(boolean visible) {
        this.toggleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMoreIconVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it hides.
        ViewUtil.applyVisibility(this.moreIconView, visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setActionsVisible(boolean leftVisible, boolean rightVisible) {
        ViewUtil.applyVisibility(this.leftAction, leftVisible ? View.VISIBLE : View.INVISIBLE);
        ViewUtil.applyVisibility(this.rightAction, rightVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFooterVisible(boolean visible) {
        // A ViewStub can be inflated only once, so the footer is inflated on the first visible
        // request and reused afterwards. A hide request before it exists does nothing.
        if (visible || this.footerView != null) {
            if (this.footerView == null) {
                this.footerView = this.footerStub.inflate();
            }
            this.footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The action views are looked up again on every call that reaches here, hides
            // included.
            this.leftAction = this.footerView
                    .findViewById(ResourceIds20.leftAction);
            this.rightAction = this.footerView
                    .findViewById(ResourceIds20.rightAction);
        }
    }

    public void setIndicatorDrawable(int resId) {
        this.indicatorView.setImageResource(resId);
    }

    public void setMoreText(CharSequence text) {
        this.moreTextView.setText(text);
        // The stub was already inflated in the constructor, and ViewStub.setVisibility then
        // forwards to the inflated view, so null text hides the whole more row.
        if (text == null) {
            moreStub.setVisibility(View.GONE);
        } else {
            moreStub.setVisibility(View.VISIBLE);
        }

    }

    // get
    public View getFooterView() {
        return this.footerView;
    }

    public TextView getmMoreTextTv() {
        return this.moreTextView;
    }

}
