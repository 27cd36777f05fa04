// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the extra calls of the engine core's web view. The system WebView has no such core, so WebView.getX5WebViewExtension()
// answers null and callers take their no-core path.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Bitmap;
import android.os.Bundle;

public interface IX5WebViewExtension {
    void snapshotVisible(Bitmap bitmap, boolean invalidateContent, boolean drawScrollBars, boolean drawFixedLayers,
                         boolean onlyVisible, float scaleX, float scaleY, Runnable onFinished);

    Object invokeMiscMethod(String method, Bundle args);

    void setScrollBarFadingEnabled(boolean enabled);
}
