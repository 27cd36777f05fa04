// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's extra settings. The system WebView is no such core, so WebView.getSettingsExtension()
// answers null and callers take their no-core path.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebSettingsExtension {
    void setBlockLocalAddressEnable(boolean enable);
}
