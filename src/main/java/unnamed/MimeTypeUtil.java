/*
 * Derives a file extension from the last path segment of a URL and maps it to a MIME type through
 * Android's MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeUtil {

    public static String getFileExtension(String url){
        url = url.toLowerCase();
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    String extension = filename.substring(dotPos + 1);
                    return extension;
                }
            }
        }

        return "";
    }

    /**
     * MimeTypeMap returns null when it knows no type for the extension, including "".
     */
    public static String getMimeType(String url){
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }
}
