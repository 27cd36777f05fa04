/*
 * Defines three web view menu key strings, each built once when the interface loads by joining the
 * shared prefix to a suffix.
 */
package unnamed;

import android.text.TextUtils;

public interface WebViewMenuKeys {
    static final String textKey = TextUtils.concat("webView.menuKey.", "text").toString();
    static final String menuHeadKey = TextUtils.concat("webView.menuKey.", "menuHead").toString();
    static final String menuMoreKey = TextUtils.concat("webView.menuKey.", "menuMore").toString();
}
