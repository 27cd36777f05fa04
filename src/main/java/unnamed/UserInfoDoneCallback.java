/*
 * Passes the user, its resolved UserInfo and the scene type from GetUserResultCallback to the
 * detail callback once the deferred resolves.
 */
package unnamed;

import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;
import org.jdeferred.DoneCallback;

public class UserInfoDoneCallback implements DoneCallback<UserInfo> {
    public final GetUserResultCallback outer;
    public final User user;

    public UserInfoDoneCallback(GetUserResultCallback outer, User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onDone(UserInfo userInfo) {
        outer.detailCallback.onUserReady(user, userInfo, outer.sceneType);
    }
}
