// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's extra page-client callbacks. Only an engine core calls them, and none is installed.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewClientExtension {
}
