/*
 * Checks a fetched user and, if it is usable, waits for its UserInfo before handing both to the
 * detail callback. The checks run in order: non-zero result, missing user or info, invalid info,
 * cross-deploy user; each failure reports -100 with its own message to failCallback and stops.
 */
package unnamed;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;
import org.jdeferred.impl.DeferredObject;

public class GetUserResultCallback implements IGetUserCallback {
    public final ProfileOpenCallback failCallback;
    public final UserSceneType sceneType;
    public final OpenApiJsUtil.UserDetailCallback detailCallback;

    public GetUserResultCallback(ProfileOpenCallback failCallback, UserSceneType sceneType, OpenApiJsUtil.UserDetailCallback detailCallback) {
        this.failCallback = failCallback;
        this.sceneType = sceneType;
        this.detailCallback = detailCallback;
    }

    @Override
    public void onResult(int result, final User user) {
        if (result != 0) {
            failCallback.onFail(-100, "server error, unknown " + result);
            return;
        }
        if ((user == null) || (user.getInfo() == null)) {
            failCallback.onFail(-100, "server error, user not found");
            return;
        }

        if (!user.getInfo().isValid) {
            failCallback.onFail(-100, "server error, user invalid");
            return;
        }
        if (user.isCrossDeployUser()) {
            failCallback.onFail(-100, "server error, user is crossdeploy user");
            return;
        }

        // The deferred can be resolved by the value getUserInfoWithScene returns now or by a later
        // update from the listener; the isPending checks let only the first of these count.
        final DeferredObject deferred = new DeferredObject<>();
        UserInfo userInfo = UserInfo.getUserInfoWithScene(user, new UserInfo.UserInfoUpdateListener() {

            @Override
            public void onUserInfoUpdate(User user1, UserInfo userInfo1) {
                if (deferred.isPending()) {
                    deferred.resolve(userInfo1);
                }
            }
        }, sceneType);
        // A null return leaves resolution to the listener's update.
        if (userInfo != null && deferred.isPending()) {
            deferred.resolve(userInfo);
        }
        // If the deferred is already resolved, the done callback runs at once; otherwise it runs
        // when the listener resolves it.
        deferred.done(new UserInfoDoneCallback(this, user));
    }
}
