/*
 * Refreshes a user for a given scene by delegating to the user manager.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class UserRefreshDelegate implements UserRefresher {
    @Override
    public void refreshUserByIdWithScene(@Nullable User user, @NonNull UserSceneType scene, @NonNull IGetUserByIdCallback callback) {
        // Fetches the manager on each call and passes all three arguments through unchanged.
        UserManagerProvider.getUserManager().refreshUserByIdWithScene(user, scene, callback);
    }
}
