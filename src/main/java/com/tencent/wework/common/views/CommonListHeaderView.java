/*
 * A section header for list views with a title and two dividers. The code-only constructor
 * inflates the layout and finds the title and divider views. It then runs applyAttributes with
 * null attributes and initExtra, both empty in this class and open to override.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds10;
import unnamed.ResIds5;

public class CommonListHeaderView extends RelativeLayout {

    public TextView titleTv = null;
    public View titleDivider = null;
    public View bottomDivider = null;

    public CommonListHeaderView(Context context) {
        super(context);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        applyAttributes(context, null);
        initExtra();
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        
    }

    public void initViews() {
        titleTv = (TextView) findViewById(ResIds5.list_header_title);
        titleDivider = findViewById(ResIds5.list_header_title_divider);
        bottomDivider = findViewById(ResIds5.list_header_bottom_divider);
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutIds10.common_list_header_view, this);

        // Replaces the layout params with AbsListView ones that wrap content both ways, which lets
        // the header be added to a list view; the method returns null instead of the inflated
        // view.
        setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        return null;
    }

    public void initExtra() {
    }

    public void setTitleDividerVisible(boolean visible) {
        if (visible) {
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            // A hidden divider uses INVISIBLE, so it keeps its space and the header height does
            // not change.
            titleDivider.setVisibility(View.INVISIBLE);
        }
    }

    public void setBottomDividerVisible(boolean visible) {
        if (visible) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            // Same as the title divider: INVISIBLE keeps the header height fixed.
            bottomDivider.setVisibility(View.INVISIBLE);
        }
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }
    public void setTitleDividerLeftMargin(int leftMargin) {
        // Returns quietly when the divider was not found; the cast assumes the divider's parent
        // gives it margin params.
        if (titleDivider == null) {
            return ;
        }
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) titleDivider
                .getLayoutParams();
        lp.leftMargin = leftMargin;
        titleDivider.setLayoutParams(lp);
    }
}
