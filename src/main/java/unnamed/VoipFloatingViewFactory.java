/*
 * Creates the floating call window with a video or audio icon, chosen by isVideo; tapping it
 * starts the call activity. The view is attached to the window before its position is reset, and
 * the reset happens only when the screen is in landscape.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.view.floating.FloatingStatedIcon;
import com.tencent.wework.multitalk.view.floating.FloatingStatedView;

public class VoipFloatingViewFactory implements ViewFactory {
    public final boolean isVideo;

    public VoipFloatingViewFactory(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final void resetPositionIfLandscape(FloatingStatedView floatingStatedView) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (WwUtil.getResources().getConfiguration().orientation == 2) {
            floatingStatedView.resetFloatingViewPosition();
        }
    }

    @Override
    public FloatWindowView create(@NonNull Context context) {
        FloatingStatedView view;
        if (this.isVideo) {
            view = new FloatingStatedView(context, FloatingStatedIcon.VoipVideo);
        } else {
            view = new FloatingStatedView(context, FloatingStatedIcon.VoipAudio);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the application context, not the tapped view's
                // context.
                WwUtil.appContext.startActivity(VoipCallActivity.buildIntent(null, "floating-view"));
            }
        });
        view.attachToWindow();
        resetPositionIfLandscape(view);
        return view;
    }
}
