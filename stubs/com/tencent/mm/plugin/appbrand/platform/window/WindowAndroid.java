// Stand-in for the mini-program host's window type (the host is not in this app and is not
// rebuilt): the window that a mini-program's pages show in. Two windows that compare as 0 are the
// same window.
package com.tencent.mm.plugin.appbrand.platform.window;

import android.content.Context;

public interface WindowAndroid extends Comparable<WindowAndroid> {

    Context getContext();

    /** Whether the window is a large screen's (tablet or unfolded) window. */
    boolean isLargeScreenWindow();
}
