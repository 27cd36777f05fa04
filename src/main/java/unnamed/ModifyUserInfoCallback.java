/*
 * Last step of the email bind when the new email differs from the origin one. Once the user-info
 * change returns, it refreshes mail status and the mail profile, then reloads the login user info.
 * It then completes the emitter held by SetEmailBindCallback.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.login.api.UserInfo;

// 修改用户信息
public class ModifyUserInfoCallback implements ICommonResultCallback {

    public final SetEmailBindCallback host;

    public ModifyUserInfoCallback(SetEmailBindCallback host) {
        this.host = host;
    }

    @Override
    public void onResult(int errorCode, @Nullable String errorMsg) {
        // The errorCode is only logged; the emitter gets true whatever its value.
        QMLog.log(4, "LoginManager", "ModifyUserInfo errorCode: " + errorCode);
        MailManager.getInstance().fetchMailStatus();
        MailConfigProvider.getInstance().ResetMailProfileUnBind(true);
        AccountProvider.getInstance().updateLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
            @Override
            public void onUserInfoLoaded(IUser user, UserInfo userInfo) {
                QMLog.log(4, "LoginManager", "updateLoginUserInfo: newUser " + MailUtil.getDefaultMail());
            }
        }, false);

        host.emitter.onNext(true);
        host.emitter.onComplete();
    }
}
