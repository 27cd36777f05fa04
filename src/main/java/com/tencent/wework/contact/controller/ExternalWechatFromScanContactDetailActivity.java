/*
 * Opens the scan-origin contact page through startWithClass with fixed launch values. Because it
 * extends the transform class, an attribute of 100 reads as 1 on this screen.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.weworklocal.foundation.model.User;

public class ExternalWechatFromScanContactDetailActivity extends ExternalWechatContactTransformContactAttributeDetailActivity {

    static public void start(final Context context, final User user) {
        ContactDetailActivity.startWithClass(context, user, 103, -1, false, ExternalWechatFromScanContactDetailActivity.class, new UserSceneType(11, 0L));
    }
}
