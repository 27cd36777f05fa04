// Stand-in for the maker's push SDK (com.tencent.android.tpush), which no registry serves; a push service is not
// rebuilt: the base of the app's push receivers. No push service runs here, so no push message arrives.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
