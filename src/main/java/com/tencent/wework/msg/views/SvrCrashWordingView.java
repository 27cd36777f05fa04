/*
 * Reuses the no-network notice view but replaces its text with the server-crash string after
 * inflation.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ResourceIds11;

public class SvrCrashWordingView extends NoNetworkWordingView {

    public SvrCrashWordingView(
            Context context) {
        super(context);
    }

    @Override
    public void onPostInflate() {
        super.onPostInflate();
        // Runs after super.onPostInflate, so this text replaces any text the parent set there.
        setText(WwUtil.getString(ResourceIds11.svrCrashWording));
    }

}
