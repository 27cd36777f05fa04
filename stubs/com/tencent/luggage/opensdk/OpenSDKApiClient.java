// Stand-in for the mini-program host SDK's open-SDK client, which takes the chat app's answers
// (sign-in and share results) from the entry screen's intents. The host SDK is not in this tree and
// no registry serves it; with no chat app to answer, no intent is the client's: it handles none.
package com.tencent.luggage.opensdk;

import android.content.Context;
import android.content.Intent;

public final class OpenSDKApiClient {
    private OpenSDKApiClient() {
    }

    /** Whether the intent was the client's: never, here. */
    public static boolean handleIntent(Context context, Intent intent) {
        return false;
    }
}
