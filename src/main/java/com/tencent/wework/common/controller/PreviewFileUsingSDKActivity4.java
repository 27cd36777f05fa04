/*
 * Builds an Intent that opens PreviewFileUsingSDKActivity4 and lets the given parameters attach
 * their data to it; on any exception the stack trace is printed and the bare intent, or null, is
 * returned.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;

public class PreviewFileUsingSDKActivity4 extends PreviewFileUsingSDKActivity {

    public static Intent createIntent(Context context, PreviewFileParems.Param param) {
        Intent intent = null;
        try {
            intent = new Intent();
            intent.setClass(context, PreviewFileUsingSDKActivity4.class);
            return param.attachTo(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
