package com.tencent.youtu.sdkkit.uicommon.component;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK page's title bar: its left (back) and right buttons' clicks. */
public final class TitleBar {

    public interface TitleBarClick {
        void onLeftClick();

        void onRightClick();
    }

    private TitleBar() {
    }
}
