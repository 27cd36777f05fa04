package com.tencent.ttpic.util;

import android.content.Context;

/* Stand-in for the face-filter SDK's global context holder (not in the tree, the maker's): called members only. */
public class VideoGlobalContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /** Keeps the application context, so callers may pass any context. */
    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
