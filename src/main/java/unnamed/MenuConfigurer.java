/*
 * Wires the picker entry of the full menu. Its builder gets a ReopenMenuCallback that, on
 * completion, opens the simple menu with this activity, list and listener.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import unnamed.FilePickerHelper.PickerListener;

public class MenuConfigurer implements ConfigCallback<FilePickerHelper.DefaultBuilder> {

    public final Activity activity;
    public final ArrayList list;
    public final PickerListener listener;

    public MenuConfigurer(Activity activity, ArrayList list, PickerListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void configure(FilePickerHelper.DefaultBuilder config) {
        config.setCallback(new ReopenMenuCallback(this));
        config.start();
    }
}
