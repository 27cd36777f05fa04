/*
 * A header row with a title and a clickable area that forwards taps to an optional Callback. It
 * fills in the base layout's hooks. createContentView inflates the row into this view, initViews
 * finds the title and clickable views, and setupViews sets the background and registers the click
 * listener. setupViews uses clickableView, so it depends on initViews having run first.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.ColorRes;
import unnamed.LayoutRes;
import unnamed.ResourceIds;

public class CommonSelectListHeaderView extends BaseRelativeLayout implements View.OnClickListener {
    public static interface Callback {
        public void onClicked();
    }

    public Callback callback;

    public CommonSelectListHeaderView(Context context) {
        super(context);
    }

    public TextView titleView;
    public View clickableView;

    @Override
    public void initViews() {
        super.initViews();
        titleView = (TextView) findViewById(ResourceIds.common_select_list_header_title_tv);
        clickableView = findViewById(ResourceIds.common_select_list_header_clickable_rl);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with this view as root, so the header's children attach here.
        super.createContentView(inflater);
        return inflater.inflate(LayoutRes.COMMON_SELECT_LIST_HEADER,
                this);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        setBackgroundResource(ColorRes.COMMON_THEME_BG_COLOR);
        clickableView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the clickable area are forwarded. With no callback set, a tap does nothing.
        if (v.getId() == ResourceIds.common_select_list_header_clickable_rl) {
            if (callback != null) {
                callback.onClicked();
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMainText(CharSequence text) {
        titleView.setText(text);
    }
}
