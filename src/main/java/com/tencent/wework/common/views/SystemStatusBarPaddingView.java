/*
 * Relative layout whose setupViews hook sets its height, leaving the width alone, to the system
 * status bar height, so it takes up exactly that much vertical space.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewUtil;

public class SystemStatusBarPaddingView extends BaseRelativeLayout {

    public SystemStatusBarPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        ViewUtil.setHeightOnly(SystemStatusBarPaddingView.this, WwUtil.getStatusBarHeight());
    }

}
