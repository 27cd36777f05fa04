/*
 * Filter bar shown above the customer list: a main text that can carry a trailing arrow, plus an
 * optional image button on the right, with clicks on either passed to a Callback. The base
 * layout's hooks inflate the layout into this view and look up the two children. They then set the
 * height, bottom divider, background and click listeners, so setupViews relies on the fields that
 * initViews fills. The callback is held weakly, so clicks are dropped before setCallback is called
 * or once the owner has been collected.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import java.lang.ref.WeakReference;

import unnamed.ColorRes;
import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.ResourceIds;
import unnamed.ViewUtil;

/**
 * 客户列表页筛选器
 * 
 */
public class EnterpriseCustomerListFilterView extends BaseRelativeLayout implements View.OnClickListener {

    /**
     * Weak so the bar never keeps its owner alive; null until setCallback is called.
     */
    public WeakReference<Callback> callbackRef;

    public TextView mainText;
    public ImageView rightButton;

    public EnterpriseCustomerListFilterView(Context context) {
        super(context);
    }

    public EnterpriseCustomerListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        mainText = (TextView) findViewById(IdRes.filter_main_text);
        rightButton = (ImageView) findViewById(IdRes.filter_right_button);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds.enterprise_customer_list_filter_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        setMinimumHeight(WwUtil.dip2px(48));
        setDivider(0, 0, 0, WwUtil.getDimensionPixelSize(DimenRes.divider_height));

        setBackgroundResource(ColorRes.filter_bar_background);
        mainText.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A missing or collected callback makes every click a no-op.
        Callback callback = callbackRef == null ? null : callbackRef.get();
        if (callback != null) {
            // Both children share this listener, so the source is told apart by view id.
            int id = v.getId();
            if (id == IdRes.filter_main_text) {
                callback.onMainTextClick();
            } else if (id == IdRes.filter_right_button) {
                callback.onRightButtonClick();
            }
        }
    }

    public void setCallback(Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void setMainText(CharSequence text, boolean canExpand) {
        mainText.setText(text);
        // Only the end drawable is set; passing 0 clears it, so canExpand false removes the arrow
        // and also any other drawable on the text.
        mainText.setCompoundDrawablesWithIntrinsicBounds(0, 0, canExpand ? DrawableRes.filter_arrow : 0, 0);
    }

    public void setRightButtonVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(rightButton, visible);
    }

    public static interface Callback {
        void onRightButtonClick();

        void onMainTextClick();
    }

    /** A list that shows this filter bar: told when the filtered list is refreshed and when the bar is hidden. */
    public interface OnFilterListener {
        void onRefresh();

        void onFilterHidden();
    }
}
