/*
 * Builds the query for an admin-check page from the kind of profile field that was tapped and
 * opens the admin selection list with it. systemFieldId picks the form: positive values send it
 * directly (5 gives "systemFieldId=5"), -2 sends the external field pair, -3 sends
 * externalSystemFieldId, and -1 sends the same two strings as custom field ids. Any other value,
 * such as 0 or -4, leaves the query empty, so nothing opens and false is returned.
 */
package com.tencent.wework.enterprisemgr.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.Logger2;
import unnamed.FriendsProvider;
import unnamed.StringUtils3;
import unnamed.AdminListCallback;

public class ContactAdministratorHelper {

    private static final String TAG = "ContactAdministratorHelper";

    /**
     * 点击联系人管理入口
     *
     * @param context
     * @param systemFieldId
     * @param externalSystemFieldId
     * @param externalFieldId
     * @param realExternalFieldId
     * @return true 触发显示管理员列表，继续后面流程 false 不走后面流程，直接忽略
     */
    public static boolean onContactAdminiatratorEntryClicked(Context context, int systemFieldId, int externalSystemFieldId,
                                                             final String externalFieldId, final String realExternalFieldId) {
        AdminListCallback adminListCallback = new AdminListCallback();
        String params = "";

        if (systemFieldId > 0) {
            params = "systemFieldId=" + systemFieldId;
        } else if (systemFieldId == -2) {
            String externalId = externalFieldId;
            String realExternalId = realExternalFieldId;
            // If encoding throws, the raw value is kept and joined into the query unencoded.
            try {
                externalId = Uri.encode(externalFieldId);
            } catch (Throwable throwable) {
            }
            try {
                realExternalId = Uri.encode(realExternalFieldId);
            } catch (Throwable throwable) {
            }
            params = "externalFieldId=" + externalId + "&" + "realExternalFieldId=" + realExternalId;
        }else if(systemFieldId == -3) {
            params = "externalSystemFieldId=" + externalSystemFieldId;
        }else if(systemFieldId == -1) {
            String customId = externalFieldId;
            String realCustomId = realExternalFieldId;
            try {
                customId = Uri.encode(externalFieldId);
            } catch (Throwable throwable) {
            }
            try {
                realCustomId = Uri.encode(realExternalFieldId);
            } catch (Throwable throwable) {
            }

            params = "customFieldId=" + customId + "&" + "realCustomFieldId=" + realCustomId;
        }

        if (TextUtils.isEmpty(params) == false) {
            // fieldId is the trimmed externalFieldId in every branch, including the positive
            // systemFieldId one.
            adminListCallback.fieldId = StringUtils3.trimOrEmpty(externalFieldId);
            adminListCallback.url = "https://work.weixin.qq.com/wework_admin/h5_check_edit_profile?" + params;
            Logger2.log(TAG, "onContactAdminiatratorEntryClicked url", adminListCallback.url);
            // The context is cast to SuperActivity, so a caller passing any other Context gets a
            // ClassCastException here.
            FriendsProvider.getInstance().openSelectAdminList((SuperActivity)context, 4, "", adminListCallback);
            return true;
        }

        return false;
    }
}
