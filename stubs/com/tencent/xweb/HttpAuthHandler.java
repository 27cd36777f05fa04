// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: the answer to an HTTP authentication request, handed on to the system WebView's.
package com.tencent.xweb;

public interface HttpAuthHandler {
    void proceed(String username, String password);

    void cancel();
}
