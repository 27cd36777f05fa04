// Stand-in for the mini-program host SDK's UI helper: it asks the app (setInterfaceImpl) whether the
// app shows its dark theme, and answers false until the app has said how.
package com.tencent.luggage.util;

public final class UIUtilsCompat {
    public static final UIUtilsCompat INSTANCE = new UIUtilsCompat();

    /** What the app tells the SDK about its UI. */
    public interface InterfaceImpl {
        boolean isDarkMode();
    }

    private volatile InterfaceImpl impl;

    private UIUtilsCompat() {
    }

    public void setInterfaceImpl(InterfaceImpl impl) {
        this.impl = impl;
    }

    public boolean isDarkMode() {
        InterfaceImpl current = impl;
        return current != null && current.isDarkMode();
    }
}
