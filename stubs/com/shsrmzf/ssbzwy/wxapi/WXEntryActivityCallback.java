// Stand-in for the callbacks of the entry screen that the chat app's SDK opens (see WXEntryActivity):
// the registered callbacks are asked in turn about an entry intent, until one throws
// WXEntryCallbackInterruptedException to say it handled it.
package com.shsrmzf.ssbzwy.wxapi;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.WXEntryCallbackInterruptedException;

public interface WXEntryActivityCallback {

    Registry INSTANCE = new Registry();

    default void handleIntent(Context context, Intent intent) {
    }

    default void handleEntryIntent(Context context, Intent intent) throws WXEntryCallbackInterruptedException {
        handleIntent(context, intent);
    }

    final class Registry {
        private static final List<WXEntryActivityCallback> callbacks = new CopyOnWriteArrayList<>();

        public static void register(WXEntryActivityCallback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        /** Asks each callback in the order they registered; true when one handled the intent. */
        public static boolean dispatch(Context context, Intent intent) {
            for (WXEntryActivityCallback callback : callbacks) {
                try {
                    callback.handleEntryIntent(context, intent);
                } catch (WXEntryCallbackInterruptedException handled) {
                    return true;
                }
            }
            return false;
        }
    }
}
