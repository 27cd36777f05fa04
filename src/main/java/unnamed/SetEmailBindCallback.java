/*
 * Handles the reply to WeWorkApi.SetEmailBind sent by LoginManager.setEmailBind and finishes the
 * Observable from setEmailBindObservable. When the email changed, it chains a ModifyUserInfo call
 * whose ModifyUserInfoCallback completes the same emitter. Otherwise it resets the mail profile,
 * reloads user info and completes the emitter itself.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.foundation.api.callback.ISetUserEmailCallback;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.login.api.UserInfo;

// 更新服务端邮箱信息
public class SetEmailBindCallback implements ISetUserEmailCallback {

    public final String originEmail;
    public final String newEmail;
    /**
     * Raw emitter shared with ModifyUserInfoCallback through its host field; each branch sends one
     * true and then completes it.
     */
    public final ObservableEmitter emitter;

    public SetEmailBindCallback(LoginManager host, String originEmail, String newEmail, ObservableEmitter emitter) {
        this.originEmail = originEmail;
        this.newEmail = newEmail;
        this.emitter = emitter;
    }

    @Override
    public void onResult(int errorCode, int mailType, String occupyUserName) {
        CorpInfoService.getInstance().refreshUserInfo();
        QMLog.log(4, "LoginManager", "SetEmailBind errorCode: " + errorCode + ", mailType: "
                + mailType + ", occupyUserName: " + occupyUserName + ", originEmail: "
                + originEmail + ",  newEmail: " + newEmail);
        // On the checkBindWeWorkAccount path, originEmail is MailUtil.getDefaultMail taken before
        // the bind; newEmail is dereferenced here, so it must not be null.
        if (!newEmail.equals(originEmail)) {
            QMLog.log(4, "LoginManager", "ModifyUserInfo email: " + newEmail);
            // 如果不同 则更新设置
            WeWorkApi.getInstance().ModifyUserInfo(newEmail, null, null, 0,
                    null, null, 1, new ModifyUserInfoCallback(this));
        } else {
            MailConfigProvider.getInstance().ResetMailProfileUnBind(true);
            AccountProvider.getInstance().updateLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
                @Override
                public void onUserInfoLoaded(IUser user, UserInfo userInfo) {
                    QMLog.log(4, "LoginManager", "updateLoginUserInfo: newUser " + MailUtil.getDefaultMail());
                }
            }, true);
            emitter.onNext(true);
            emitter.onComplete();
        }
    }
}
