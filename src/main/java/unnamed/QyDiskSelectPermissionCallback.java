/*
 * Adapts the generic ActivityCallback onCallback(activity, args) to a typed permission-selection
 * result. Exactly two arguments are read as the selected count and the open flag with error code
 * 0, and any other shape reports -1, 0 and false.
 */
package unnamed;

import android.app.Activity;

/**
 * 权限选择的回调的封装
 */
public abstract class QyDiskSelectPermissionCallback implements ActivityCallback {
    private static final String TAG = "IOnQyDiskSelectPermission";

    public abstract void onSelectPermissionResult(Activity activity, int errorCode, int selectCount, boolean isOpen);

    @Override
    public final void onCallback(Activity activity, Object... args) {
        try {
            if (args == null || 2 != args.length) {
                onSelectPermissionResult(activity, -1, 0, false);
            } else {
                onSelectPermissionResult(activity, 0, (Integer) args[0], (Boolean) args[1]);
            }
        } catch (Exception e) {
            Logger3.E(TAG, "onCallback onSelectPermissionResult err: ", e);
        }
    }
}
