package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ResourceIds11;

/**
 * 网络错误控件
 *
 */
public class ConnectSvrErrorWordingView extends NoNetworkWordingView {

    public ConnectSvrErrorWordingView(Context context) {
        super(context);
    }

    @Override
    public void onPostInflate() {
        super.onPostInflate();
        this.setText(WwUtil.getString(ResourceIds11.connectSvrError));
    }

    /** Drops the detection progress shown on the bar: the wording is the connect error again. */
    public void clear() {
        setText(WwUtil.getString(ResourceIds11.connectSvrError));
    }
}
