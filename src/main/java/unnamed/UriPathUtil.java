/*
 * Derives a file path from a Uri, returning an empty string for a null Uri or an unmatched scheme,
 * and logs the result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class UriPathUtil {
    public static final String TAG = "gr7";

    public static String getPathFromUri(Context context, Uri uri) {
        String path = "";
        if (uri != null) {
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                path = uri.getPath();
            } else if ("content://".contains(scheme)) {
                String uriPath = uri.getPath();
                int end = uriPath == null ? -1 : uriPath.indexOf('/', 1);
                // Drops the first path segment: for /root/sdcard/a.jpg the second slash is at
                // index 5, giving /sdcard/a.jpg; a path with no second slash is kept whole.
                path = end > 0 ? uriPath.substring(end) : uriPath;
            } else if ("file://".contains(scheme)) {
                path = uri.getPath();
            }
        }

        LogUtil.log(TAG, "[getFileProviderUriToPath] path = " + path);
        return path;
    }
}
