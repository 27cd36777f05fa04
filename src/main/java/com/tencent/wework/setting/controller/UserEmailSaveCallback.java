/*
 * Receives the result of setting the user's email and, on success, sends the rest of the edited
 * profile to the department service, with the reply going to MailChangeCallback. Its four fields
 * carry the screen and its settings down that chain, where MailChangeCallback and
 * AppDetailCallback read them. On failure it hides progress and tells the user what went wrong.
 */
package com.tencent.wework.setting.controller;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.weworklocal.foundation.callback.SetUserEmailCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.ResString;
import unnamed.ToastUtil;

public class UserEmailSaveCallback implements SetUserEmailCallback {

    public final UserInfoEditActivity activity;
    public final boolean checkFlag;
    public final int mode;
    public final String email;

    public UserEmailSaveCallback(UserInfoEditActivity activity, boolean checkFlag, int mode, String email) {
        this.activity = activity;
        this.checkFlag = checkFlag;
        this.mode = mode;
        this.email = email;
    }

    @Override
    public void onResult(final int code, final int type, final String loginEmail, final String mailForwardValue) {
        Logger.d("UserInfoEditActivity", "setUserEmail", code, type, loginEmail);
        if (code != 0) {
            UserInfoEditActivity.callDismissProgress(activity);

            // A non-empty forward message from the server takes priority over the code-specific
            // messages and ends the handler.
            if (!TextUtils.isEmpty(mailForwardValue)) {
                ToastUtil.showToastMessage(mailForwardValue, 3);
                return;
            }

            // Code 157 shows a dialog whose message includes the login email; any other failure
            // gets a generic toast.
            if (code == 157) {
                DialogUtil.showMessageDialog(activity,
                        WwUtil.getString(ResString.setEmailError157Title),
                        WwUtil.formatString(ResString.setEmailError157Message, loginEmail),
                        WwUtil.getString(ResString.dialogConfirm), null);
            } else if (code != 0) {
                ToastUtil.showToastRes(ResString.setEmailFailed, 1);
            }
        } else {
            // The mail-profile unbind reset is skipped only when checkFlag is set and mode is 1,
            // the same pair that later makes MailChangeCallback finish the screen directly.
            if (!(checkFlag && mode == 1)) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().
                        getServiceManager().GetMailService().ResetMailProfileUnBind();
            }

            DepartmentService departmentService = Application.getInstance().GetProfileManager().GetCurrentProfile().
                    getServiceManager().GetDepartmentService();

            PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
            // getBytes() is called without a charset, so the mobile value is encoded with the
            // platform default charset.
            phoneItem.phoneNumber = UserInfoEditActivity.getMobileValue(activity).getBytes();

            AppletAttrProto.CustomAttrInfo attrinfo = new AppletAttrProto.CustomAttrInfo();
            // Three attribute slots are allocated and each is left null.
            attrinfo.attrs = new AppletAttrProto.AttrInfo[3];

            // The type from this reply is passed on so MailChangeCallback can apply its
            // feature-flag rule.
            departmentService.ModifyUserInfo(UserInfoEditActivity.getEmailValue(activity), phoneItem,
                    UserInfoEditActivity.getPhoneValue(activity),
                    UserInfoEditActivity.getGenderValue(activity),
                    UserInfoEditActivity.getNameValue(activity),
                    UserInfoEditActivity.getEnNameValue(activity),
                    attrinfo,
                    UserInfoEditActivity.getEditType(activity),
                    new MailChangeCallback(this, type)
                    );
        }
    }
}
