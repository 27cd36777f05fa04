// Stand-in for the maker's browser base library (org.wwchromium.base), which no registry serves:
// the app's private data and cache folders, found through the running application.
package org.wwchromium.base;

import android.content.Context;

public final class PathUtils {
    private PathUtils() {
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    public static String getDataDirectory() {
        return application().getDir("chromium", Context.MODE_PRIVATE).getPath();
    }

    public static String getCacheDirectory() {
        return application().getCacheDir().getPath();
    }
}
