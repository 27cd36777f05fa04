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
        // Several files may be chosen, but together they may not exceed maxTotalSize.
        config.multiSelect = true;
        config.setCallback(new FileResultCallback(this));
        config.selectMode = 1;
        config.uploadEnabled = AttachConverter.instance.isEnabled();
        // 26214400 bytes = 25 * 1024 * 1024, i.e. 25 MiB for a single file and for the whole
        // selection.
        config.maxFileSize = 26214400L;
        config.title = WwUtil.getString(StringRes9.sizeLimitTip);
        config.maxTotalSize = 26214400L;
        config.hint = WwUtil.getString(StringRes9.sizeLimitTip);
        config.activityRef = new ActivityRef<>(activity);
        // 120000 ms is two minutes.
        config.timeoutMs = 120000L;
        // Cancelling does nothing; list and listener stay untouched.
        config.onCancel = new Runnable() {
            @Override
            public void run() {
            }
        };
        config.start();
    }
}
