/*
 * Gives a JS extension for third-party certificate actions the login user's corp and remote ids
 * and the device id, maps action names to numeric task ids, and runs a gesture-password check.
 * verifyGesture stores the caller's callback in mCallback, and handleCertGestureVerifySuccess or
 * handleCertGestureVerifyFail later report to it, so verifyGesture must run before either of them.
 * When no gesture password is set, the user is offered a settings screen and failure is reported
 * at once; otherwise the gesture activity is started for a result.
 */
package com.tencent.wework.common.web.casdkimpl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wwl.jsfunnext.reverse.api.ExtFuncThirdCAReverseCallback;
import com.tencent.wwl.jsfunnext.reverse.api.IJsExtFuncThirdCAReverseApi;

import unnamed.AccountProvider;
import unnamed.DialogUtil;
import unnamed.SharedPreferenceUtil;
import unnamed.StringRes10;

public class ThirdCAReverseImpl implements IJsExtFuncThirdCAReverseApi
{
    /**
     * Only the most recent callback is kept; each verifyGesture call replaces it, so an earlier
     * caller still waiting is never notified.
     */
    private ExtFuncThirdCAReverseCallback mCallback;

    @Override
    public String getCorpId()
    {
        return String.valueOf(AccountProvider.getInstance().getLoginUser().getCorpId());
    }

    @Override
    public String getDeviceId()
    {
        return WwUtil.getDeviceId();
    }

    @Override
    public String getRemoteId()
    {
        return String.valueOf(AccountProvider.getInstance().getLoginUser().getRemoteId());
    }

    @Override
    public int getTaskId(String action)
    {
        // Unknown actions give 0; a null action throws NullPointerException, as any string switch
        // does.
        switch (action)
        {
            case "requestCert":
                return 1000;

            case "deleteSign":
                return 1001;

            case "upgradeCert":
                return 1002;

            case "certSign":
                return 1003;

            default:
                return 0;
        }
    }

    @Override
    public void handleCertGestureVerifyFail()
    {
        mCallback.onFail();
    }

    @Override
    public void handleCertGestureVerifySuccess()
    {
        mCallback.onSuccess();
    }

    @Override
    public void verifyGesture(Activity activity, int taskId, ExtFuncThirdCAReverseCallback callback)
    {
        mCallback = callback;

        // 未设置手势密码时弹窗提示去设置，并按验证失败回调
        if (SharedPreferenceUtil.isGesturePwdNotSet())
        {
            // The dialog is non-blocking, so the failure below is reported while it is still on
            // screen.
            DialogUtil.showDialog(activity,
                    null,
                    WwUtil.getFormattedString(StringRes10.gesturePwdNotSetTip,
                            AccountProvider.getInstance().getGesturePasswordText()),
                    3,
                    WwUtil.getString(StringRes10.goToSetting),
                    WwUtil.getString(StringRes10.cancel),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // -1 is DialogInterface.BUTTON_POSITIVE, the "go to setting" button;
                            // cancel only closes the dialog.
                            if (which == -1)
                            {
                                Intent intent = AccountProvider.getInstance().createIntentForSetPswFromCertJsapi();
                                activity.startActivity(intent);
                            }
                        }
                    });

            // Failure is reported whatever the user picks, including when they go on to set a
            // password.
            handleCertGestureVerifyFail();
        }
        else
        {
            // No result is reported here; the outcome reaches mCallback only when one of the
            // handle methods is called later.
            Intent intent = AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(384);
            intent.putExtra("arg_oauth_taskid", taskId);
            activity.startActivityForResult(intent, 1107);
        }
    }
}
