/*
 * Prepares the file selector. It sets the count, video and size limits, an activity reference and
 * a FileResultCallback that appends picked files to the shared list, then starts the selector.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

import unnamed.FilePickerHelper.PickerListener;

public class FileConfigurer implements ConfigCallback<FileSelector.FileSelectConfig> {

    public final ArrayList list;
    public final PickerListener listener;
    public final Activity activity;

    public FileConfigurer(ArrayList list, PickerListener listener, Activity activity) {
        this.list = list;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void configure(FileSelector.FileSelectConfig config) {
        // Several files may be chosen.
        config.multiSelect = true;
        config.setCallback(new FileResultCallback(this));
        // maxCount caps each selection at one item.
        config.maxCount = 1;
        // Videos are offered only while the AttachConverter switch is on.
        config.videoEnabled = AttachConverter.instance.isEnabled();
        // 26214400 bytes = 25 * 1024 * 1024, i.e. 25 MiB for an image and for a video.
        config.imageSizeLimit = 26214400L;
        // Both oversize messages use the same size-limit text as the album and media pickers.
        config.imageSizeLimitWording = WwUtil.getString(StringRes9.sizeLimitTip);
        config.videoSizeLimit = 26214400L;
        config.videoSizeLimitWording = WwUtil.getString(StringRes9.sizeLimitTip);
        config.activityRef = new ActivityRef<>(activity);
        // 120000 is two minutes when read as milliseconds.
        config.timeoutMillis = 120000L;
        // An oversized image does nothing more; list and listener stay untouched.
        config.onImageOversize = new Runnable() {
            @Override
            public void run() {
            }
        };
        // start comes last so every field above is set beforehand.
        config.start();
    }
}
