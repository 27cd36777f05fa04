/*
 * Wraps a media-session client's package name, pid and uid in a SessionInfoApi implementation. The
 * implementation is either built from a RemoteUserInfo or chosen by the running SDK level. Both
 * constructors reject a null or empty package name before impl is set. Equality and hashing defer
 * entirely to impl, so two instances are equal exactly when their implementations are.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.Objects;

public final class SessionClientInfo {

    public SessionInfoApi impl;

    @RequiresApi(28)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public SessionClientInfo(MediaSessionManager.RemoteUserInfo info) {
        String packageName = SessionInfoV28.getPackageName(info);
        // The package name is checked before the wrapper is built, so a bad RemoteUserInfo fails
        // here rather than inside SessionInfoV28.
        Objects.requireNonNull(packageName, "package shouldn't be null");
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        impl = new SessionInfoV28(info);
    }

    public SessionClientInfo(@NonNull String packageName, int pid, int uid) {
        Objects.requireNonNull(packageName, "package shouldn't be null");
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        // API 28 and above use SessionInfoV28; older releases use SessionInfoLegacy.
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new SessionInfoV28(packageName, pid, uid);
        } else {
            impl = new SessionInfoLegacy(packageName, pid, uid);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionClientInfo)) {
            return false;
        }
        SessionClientInfo other = (SessionClientInfo) obj;
        return impl.equals(other.impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

}
