/*
 * Footer bar at the bottom of the customer list: a single text view inflated into this layout and
 * fixed at 68dp tall. Listeners attached to the footer go to the text view, so only the text area
 * responds to taps.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.IdRes;
import unnamed.ResourceIds;
import unnamed.ViewUtil;

/**
 * 客户列表页底部栏
 * 
 */
public class EnterpriseCustomerListFooterView extends BaseRelativeLayout {

    public TextView mainText;

    public EnterpriseCustomerListFooterView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        mainText = (TextView) findViewById(IdRes.footer_main_text);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds.enterprise_customer_list_footer_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ViewUtil.setHeightOnly(this, WwUtil.dip2px(68));
    }

    public void setMainText(CharSequence text) {
        mainText.setText(text);
    }

    /**
     * Overrides the View method so callers attaching a listener to the footer reach the text
     * instead; the bar itself never gets the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mainText.setOnClickListener(listener);
    }
}
