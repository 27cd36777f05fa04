/*
 * Sets up an album selection that feeds picked messages into a shared list. configure casts the
 * given builder, gives it an AlbumResultCallback that points back here, sets progress, type
 * filters and warning text, and then starts it.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

import unnamed.FilePickerHelper.PickerListener;

public class AlbumConfigurer implements ConfigCallback<MenuBuilder2> {

    public final ArrayList list;
    public final PickerListener listener;
    public final Activity activity;

    public AlbumConfigurer(ArrayList list, PickerListener listener, Activity activity) {
        this.list = list;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void configure(MenuBuilder2 config) {
        // The cast throws ClassCastException unless the builder handed in is really an
        // AlbumSelectConfig.
        AlbumSelectConfig albumConfig = (AlbumSelectConfig) config;
        albumConfig.setCallback(new AlbumResultCallback(this));
        albumConfig.setActivityRef(new ActivityRef<>(activity));
        // Progress display follows the same AttachConverter switch that the file and image
        // configurers read.
        albumConfig.setNeedProgress(AttachConverter.instance.isEnabled());
        albumConfig.setFilterTypes(new int[]{8, 20, 49, 7, 15, 48});
        albumConfig.setWarningText(WwUtil.getString(StringRes9.sizeLimitTip));
        // Starting comes last so every setting above is in place first.
        config.start();
    }
}
