// Stand-in for the context helper of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// the running application, as the framework's ActivityThread reports it (null when it cannot be read).
package com.tencent.bugly.common.utils;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getGlobalContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
