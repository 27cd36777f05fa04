/*
 * Configures the media picker for images. It allows the camera, turns video and compression off
 * and uses the same 26214400-byte size limit as the file selector. Its ImageResultCallback appends
 * picks to the shared list.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

import unnamed.FilePickerHelper.PickerListener;

public class ImageConfigurer implements ConfigCallback<MediaPicker.PickOptions> {

    public final ArrayList list;
    public final PickerListener listener;
    public final Activity activity;
    public final int selectedCount;

    public ImageConfigurer(ArrayList list, PickerListener listener, Activity activity, int selectedCount) {
        this.list = list;
        this.listener = listener;
        this.activity = activity;
        this.selectedCount = selectedCount;
    }

    @Override
    public void configure(MediaPicker.PickOptions config) {
        config.setCallback(new ImageResultCallback(this));
        config.activityRef = new ActivityRef<>(activity);
        config.showPicker = true;
        // Retrying follows the AttachConverter switch that also gates file selector videos and
        // album progress.
        config.retryOnFail = AttachConverter.instance.isEnabled();
        // The cap is five minus the items listed when the menu opened: two listed gives 3, and
        // five or more gives zero or less.
        config.maxCount = 5 - selectedCount;
        config.showProgress = true;
        config.allowCamera = true;
        config.allowVideo = false;
        config.confirmText = WwUtil.getString(StringRes9.sizeLimitTip);
        config.maxSize = 26214400L;
        config.uploadMode = 2;
        config.sizeLimit = 26214400L;
        config.compress = false;
        config.toastText = WwUtil.getString(StringRes9.sizeLimitTip);
        // The skip handler is empty, so a skipped item changes neither the list nor the listener.
        config.onSkipped = new Runnable() {
            @Override
            public void run() {
            }
        };
        config.start();
    }
}
