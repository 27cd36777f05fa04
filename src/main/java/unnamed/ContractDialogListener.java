/*
 * Handles the contract dialog's button by passing the callback's activity to
 * ActivityLifecycleManager.onActivityNoop, whose body is empty.
 */
package unnamed;

import android.content.DialogInterface;

public class ContractDialogListener implements DialogInterface.OnClickListener
{
    public final NationContractCallback callback;

    public ContractDialogListener(NationContractCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.callback.manager.onActivityNoop(this.callback.activity);
    }
}
