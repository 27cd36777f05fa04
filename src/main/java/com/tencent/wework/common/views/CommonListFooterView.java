/*
 * A list footer row that inflates its layout into this linear layout and sets a 30dp minimum
 * height, so it keeps that height even when the inflated content is shorter.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.LayoutIds10;

public class CommonListFooterView extends BaseLinearLayout {

    public CommonListFooterView(Context context) {
        super(context);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View layout = inflater.inflate(LayoutIds10.common_list_footer_view, this);
        setMinimumHeight(WwUtil.dip2px(30.0F));
        return layout;
    }

}
