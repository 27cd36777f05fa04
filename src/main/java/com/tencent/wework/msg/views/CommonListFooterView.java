/*
 * A list footer that inflates its layout and keeps a height of at least 30dp.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.LayoutIds10;

public class CommonListFooterView extends BaseLinearLayout {

    public CommonListFooterView(Context context) {
        super(context);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds10.commonListFooter, this);
        // The 30dp minimum is converted to pixels for the current screen density before it is
        // applied.
        setMinimumHeight(WwUtil.dip2px(30.0f));
        return view;
    }
}
