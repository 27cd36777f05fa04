/*
 * The "select all" row of the customer selection list, built on ContactListItemView's item helper.
 * setIntroductionClickListener either shows an intro icon wired to this view or hides it. Either
 * way it makes this view the row's click listener, so taps on the row and on the icon both reach
 * one listener's onItemClick with the tapped view.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.views.ContactListItemView;

import unnamed.DrawableRes;

/**
 * 发消息给客户－选择客户列表（父）页「全选」Item
 * 
 */
public class EnterpriseCustomerSelectListSelectAllItemView extends ContactListItemView
        implements View.OnClickListener {

    public IntroductionClickListener introductionListener;

    public EnterpriseCustomerSelectListSelectAllItemView(Context context) {
        super(context);
    }

    public void setIntroductionClickListener(IntroductionClickListener introductionClickListener) {
        this.introductionListener = introductionClickListener;
        boolean hasIntro = this.introductionListener != null;
        if (hasIntro) {
            itemHelper.setIntroIcon(DrawableRes.select_all_intro_icon);
            itemHelper.getIntroView().setOnClickListener(this);
        } else {
            itemHelper.setIntroVisibility(View.GONE);
        }
        // Registered even when the listener is null; onClick then does nothing.
        itemHelper.setItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (introductionListener != null) {
            introductionListener.onItemClick(v);
        }
    }

    public interface IntroductionClickListener {

        void onItemClick(View itemView);
    }
}
