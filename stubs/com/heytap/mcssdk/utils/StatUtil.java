// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: a device vendor's push service,
// not rebuilt. The SDK hands statistics to the vendor's push service; that service is not on this
// device, so nothing is handed on and the answer is false.
package com.heytap.mcssdk.utils;

import android.content.Context;

import java.util.List;

import unnamed.StatMessage;

public final class StatUtil {
    private StatUtil() {
    }

    public static boolean statisticMessage(Context context, List<StatMessage> messages) {
        return false;
    }
}
