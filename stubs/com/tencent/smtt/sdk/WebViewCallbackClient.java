// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the client that the engine core asks about its view's touch and scroll. Only an engine core calls it, and none is installed.
package com.tencent.smtt.sdk;

public interface WebViewCallbackClient {
}
