/*
 * Builds a confirm dialog that asks the user to grant a page a permission, naming the app and the
 * kind of permission. create sets the layout, two buttons that share one callback, a fixed message
 * and the AuthInfo. When the content view is set up, the app's details are requested by appId, and
 * on the reply the bytes are parsed and turned into an AppItemData. updateViews then fills the
 * title, the icon and the permission text from that item and from AuthInfo.permissionType. Without
 * AuthInfo, or when the reply is empty or cannot be parsed, the views keep what the layout shows.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ImageLoader;
import unnamed.LayoutRes8;
import unnamed.Logger7;
import unnamed.OpenApiManager;
import unnamed.StringRes10;
import unnamed.ViewIds11;

public class JsPermissionConfirmDialog extends CustomConfirmDialog {
    public static class AuthInfo {
        /**
         * Mapped to a description in updateViews: 0, 1 and 2 each have their own string, and any
         * other value shows empty text.
         */
        public int permissionType;
        public long appId;
    }

    public ImageView iconView;
    public TextView titleView;
    public TextView permissionView;
    public AuthInfo authInfo;
    public AppItemData appItem;

    public JsPermissionConfirmDialog(Context context) {
        super(context);
    }

    public static JsPermissionConfirmDialog create(Context context, AuthInfo authInfo, DialogInterface.OnClickListener btnCbk) {
        JsPermissionConfirmDialog dlg = new JsPermissionConfirmDialog(context);
        dlg.setContentLayout(LayoutRes8.js_permission_confirm_dialog);
        dlg.setPositiveButton(context.getString(StringRes10.js_permission_positive_button), btnCbk);
        // Both buttons get the same listener, so it has to tell them apart by the which argument
        // that DialogInterface passes it.
        dlg.setNegativeButton(context.getString(StringRes10.js_permission_negative_button), btnCbk);
        dlg.setCanceledOnTouchOutside(true);
        // The message is two strings joined with nothing between them.
        dlg.setMessage(context.getString(StringRes10.js_permission_message_prefix) + context.getString(StringRes10.js_permission_message_suffix));
        dlg.setAuthInfo(authInfo);
        return dlg;
    }

    @Override
    public void initContentView() {
        iconView = (ImageView) findViewById(ViewIds11.app_icon);
        titleView = (TextView) findViewById(ViewIds11.app_title);
        permissionView = (TextView) findViewById(ViewIds11.permission_desc);

        // The request needs AuthInfo to be set already when this runs. Without it, the views are
        // found but keep their layout content.
        if (null == this.authInfo) {
            Logger7.log(6, "JsPermissionConfirmDialog", "authInfo is null. ");
            return;
        }

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService()
                .GetNewOneCorpAppDetailByAppId(authInfo.appId, new ICommonDataCallback() {
            @Override
            public void onResult(byte[] bytes) {
                try {
                    // A null or zero-length reply is logged and leaves appItem and the views
                    // unchanged.
                    if (null == bytes || bytes.length <= 0) {
                        Logger7.log(6, "JsPermissionConfirmDialog", "getCorpAppDetail failed. ");
                        return;
                    }
                    WwOpenapi.WSNewCorpAppDetail appDetail = WwOpenapi.WSNewCorpAppDetail.parseFrom(bytes);
                    appItem = OpenApiManager.getInstance().getAppItemDataFromDetail(appDetail);

                    updateViews();
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void updateViews() {
        // Does nothing without an app item, which is only set by the detail reply in
        // initContentView.
        if (null == this.appItem) {
            Logger7.log(6, "JsPermissionConfirmDialog", "appItem is null. ");
            return;
        }

        // appName is put into the title format string.
        String title = String.format(context.getString(StringRes10.js_permission_title_format), appItem.appName);
        titleView.setText(title);

        String iconUrl = appItem.iconUrl;
        ImageLoader.getInstance().displayAvatar(WwUtil.appContext, iconUrl,
                -1, false, iconView, null);

        String permission = "";
        // Each of the three known types gets its own string. Any other value falls through and
        // sets the empty string.
        switch (authInfo.permissionType) {
            case 0:
                permission = context.getString(StringRes10.js_permission_type_0_desc);
                break;
            case 1:
                permission = context.getString(StringRes10.js_permission_type_1_desc);
                break;
            case 2:
                permission = context.getString(StringRes10.js_permission_type_2_desc);
                break;
        }
        permissionView.setText(permission);
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }
}
