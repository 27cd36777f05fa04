// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: the listener for the engine's extension events. The system WebView that
// stands in for the engine has no such events, so the listener has no calls.
package com.tencent.xweb.util;

public interface WebViewExtensionListener {
}
