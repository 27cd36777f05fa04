/*
 * Shows the permission popup when run, either straight from requestLocationPermission or after its
 * 500 ms delay. It keeps the shared one-element icon and name arrays, so the popup sees whatever
 * values they hold when it builds its content. key is the slot under which the confirm button
 * records the grant time.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.wework.statistics.SS;

public class PermissionDialogRunnable implements Runnable {
    public final String description;
    public final ActivityHost host;
    public final String[] iconUrls;
    public final DialogInterface.OnClickListener listener;
    public final String type;

    public PermissionDialogRunnable(String type2, ActivityHost host2, String[] iconUrls2, String description2, String[] appNames, DialogInterface.OnClickListener listener2, String key) {
        this.type = type2;
        this.host = host2;
        this.iconUrls = iconUrls2;
        this.description = description2;
        this.appNames = appNames;
        this.listener = listener2;
        this.key = key;
    }

    public final String key;
    public final String[] appNames;

    @Override // java.lang.Runnable
    public void run() {
        // For "clipboard" and "geo", an alert-shown count is reported; other types show the popup
        // without one.
        if (TextUtils.equals(this.type, "clipboard")) {
            SS.reportCount(79506340, "clipboard_alert_show", 1);
        }
        if (TextUtils.equals(this.type, "geo")) {
            SS.reportCount(79506340, "location_alert_show", 1);
        }
        // The host's UI is cast to Activity because the bottom popup window is built from one.
        new PermissionPopupWindow(this, (Activity) this.host.getUI()).show();
    }
}
