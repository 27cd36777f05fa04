/*
 * Shows a completion page after a corp group send. initLayout sets the content view and plays the
 * done-page transition, bindView makes the confirm button call finish, and initView tints the
 * status bar and sets the title. finish is overridden, so the button and any other finish call
 * play the same transition.
 */
package com.tencent.wework.customerservice.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.AnimIds;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;

public class CustomerServiceGroupSendCorpDoneActivity extends SuperActivity {
    private TextView mConfirmButton;
    private TextView mTitle;

    @Override
    public void bindView() {
        this.mConfirmButton = (TextView) findViewById(IdRes6.confirm_button);
        this.mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceGroupSendCorpDoneActivity.this.finish();
            }
        });
        this.mTitle = (TextView) findViewById(IdRes6.title);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimIds.done_page_enter, AnimIds.done_page_exit);
    }

    /**
     * Returns null because the layout is set directly with setContentView, and bindView's
     * findViewById calls rely on that having run first.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.group_send_corp_done_activity);
        overridePendingTransition(AnimIds.done_page_enter, AnimIds.done_page_exit);
        return null;
    }

    @Override
    public void initView() {
        adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(ColorRes9.status_bar_color)));
        this.mTitle.setText(BaseStringUtil.getString(StringRes8.group_send_corp_done_title));
    }
}
