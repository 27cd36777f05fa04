/*
 * Subclass of PreviewFileUsingSDKActivity that inherits all of its behaviour and only adds a
 * createIntent that targets this class.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;

public class PreviewFileUsingSDKActivity1 extends PreviewFileUsingSDKActivity {
    public static Intent createIntent(Context context, PreviewFileParems.Param param) {
        Intent intent = null;
        try {
            intent = new Intent();
            // Targets this subclass, so the same preview starts under this activity class.
            intent.setClass(context, PreviewFileUsingSDKActivity1.class);
            intent = param.writeToIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
