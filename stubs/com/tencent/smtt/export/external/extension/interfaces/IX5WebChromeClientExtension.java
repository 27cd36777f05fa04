// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's extra browser callbacks, which only the core calls.
package com.tencent.smtt.export.external.extension.interfaces;

import android.webkit.ValueCallback;

public interface IX5WebChromeClientExtension {
    /** Asked before the engine offers to save a password a page submitted; true when the client answered. */
    boolean onSavePassword(ValueCallback<String> callback, String schemePlusHost, String username,
                           String password, String nameElement, String passwordElement, boolean replace);
}
