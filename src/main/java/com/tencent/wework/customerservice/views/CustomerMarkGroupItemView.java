/*
 * A row for one mark group: a group name, a wrapping tag list, an arrow and top and bottom
 * dividers. The constructor runs inflateLayout, initViews, initAttributes and afterInit in that
 * order. initViews must come after inflation because it looks up the inflated children and caches
 * them in the public fields. The setters only toggle those cached views.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.IdRes6;
import unnamed.ResourceIds13;

public class CustomerMarkGroupItemView extends RelativeLayout {

    public View topDivider;
    public View bottomDivider;
    public TextView groupName;
    public TextViewsAutoNewLineGroup tagList;
    public View arrowIcon;

    /**
     * initAttributes always receives null attributes from this constructor.
     */
    public CustomerMarkGroupItemView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        initViews();
        initAttributes(context, null);
        afterInit();
    }

    public void initViews() {
        topDivider = findViewById(IdRes6.top_divider);
        bottomDivider = findViewById(IdRes6.bottom_divider);
        groupName = (TextView) findViewById(IdRes6.group_name);
        tagList = (TextViewsAutoNewLineGroup) findViewById(IdRes6.tag_list);
        arrowIcon = findViewById(IdRes6.arrow_icon);
    }

    /**
     * Inflates the row into this view; the null return is ignored by the constructor.
     */
    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResourceIds13.customer_mark_group_item_view, this);
        return null;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void afterInit() {
    }

    public TextViewsAutoNewLineGroup getTagList() {
        return tagList;
    }

    /**
     * false uses GONE, not INVISIBLE, so the row gives the arrow's space back to the other
     * children.
     */
    public void setArrawIconVisibile(boolean arrawIconVisibile) {
        arrowIcon.setVisibility(arrawIconVisibile ? View.VISIBLE : View.GONE);
    }

    public void setBottomDividerVisible(boolean bottomDividerVisible) {
        bottomDivider.setVisibility(bottomDividerVisible ? View.VISIBLE : View.GONE);
    }

    public void setGroupName(CharSequence groupName) {
        this.groupName.setText(groupName);
    }

    public void setTopDividerVisible(boolean topDividerVisible) {
        topDivider.setVisibility(topDividerVisible ? View.VISIBLE : View.GONE);
    }
}
