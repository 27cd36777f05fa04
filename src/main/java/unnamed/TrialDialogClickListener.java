/*
 * Dialog click listener that runs the launch callback's onDone action, when one was given, for any
 * button pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class TrialDialogClickListener implements DialogInterface.OnClickListener {
    public final TrialLaunchCallback launchCallback;

    public TrialDialogClickListener(TrialLaunchCallback launchCallback) {
        this.launchCallback = launchCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.launchCallback.onDone != null) {
            this.launchCallback.onDone.run();
        }
    }
}
