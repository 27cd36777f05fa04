/*
 * Holds what a token login needs, namely the activity, the name, the result callback and whether
 * to return to a list. When run, it shows a token input dialog built with the name and wires it to
 * a TokenInputListener that carries this task forward. The listener and the callback it creates
 * read these final fields later.
 */
package com.tencent.wework.enterprisemgr.model;

import android.app.Activity;
import android.text.InputType;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;

import unnamed.DialogUtil;

/**
 * token 验证任务
 */
public class TokenVerifyTask implements Runnable {

    public final Activity context;
    public final String name;
    public final boolean needBackToList;
    

    public final ICommonLoginWithUserInfoCallback callback;

    public TokenVerifyTask(Activity context, String name, ICommonLoginWithUserInfoCallback callback, boolean needBackToList) {

        this.context = context;
        this.name = name;
        this.callback = callback;
        this.needBackToList = needBackToList;
    }

    @Override
    public void run() {

        // Numeric input with the password variation lets only digits be typed and masks them as
        // they are entered.
        DialogUtil.showInputDialog(context,
                WwUtil.getString(R.string.login_token_verify_dialog_title),
                name,
                WwUtil.getString(R.string.login_token_verify_dialog_positive_btn),
                WwUtil.getString(R.string.common_cancel),
                WwUtil.getString(R.string.login_token_verify_dialog_input_holdplace),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, new TokenInputListener(this));
    }


}
