/*
 * Wraps platform ActivityOptions so callers can request launch animations on any API level. Each
 * factory returns the real options only where the platform call exists; otherwise it returns a
 * plain wrapper whose toBundle yields null. Callers call toBundle either way.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ActivityOptionsWrapper {
    @NonNull
    public static ActivityOptionsWrapper makeScaleUp(@NonNull View source, int startX, int startY, int startWidth, int startHeight) {
        // Scale-up animations need API 16, so older devices get the no-op base wrapper.
        if (Build.VERSION.SDK_INT >= 16) {
            return new ActivityOptionsImpl(ActivityOptions.makeScaleUpAnimation(source, startX, startY, startWidth, startHeight));
        } else {
            return new ActivityOptionsWrapper();
        }
    }

    @NonNull
    public static ActivityOptionsWrapper makeSceneTransition(@NonNull Activity context, @NonNull View source, @NonNull String sharedElement) {
        if (Build.VERSION.SDK_INT < 21) return new ActivityOptionsWrapper();
        return new ActivityOptionsImpl(ActivityOptions.makeSceneTransitionAnimation(context, source, sharedElement));
    }
    
    @Nullable
    public Bundle toBundle() {
        // On unsupported API levels the bundle is null, which carries no options.
        return null;
    }

    @RequiresApi(16)
    public static class ActivityOptionsImpl extends ActivityOptionsWrapper {
        public final ActivityOptions options;

        public ActivityOptionsImpl(ActivityOptions options) {
            this.options = options;
        }

        @Override
        public Bundle toBundle() {
            return this.options.toBundle();
        }
    }
}
