// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the bar at the top of a mini-program's screens: title, back and close buttons, a loading sign.
package com.tencent.mm.plugin.appbrand.widget.actionbar;

import android.view.View;

public interface IAppBrandActionBar {
    View getActionView();

    void setBackgroundColor(int color);

    void setForegroundColor(int color);

    /** "black" for dark text and icons, "white" for light ones. */
    void setForegroundStyle(String style);

    void setMainTitle(String title);

    void setLoadingIconVisibility(boolean visible);

    void showCapsuleArea(boolean show);

    void setBackButtonClickListener(View.OnClickListener listener);

    void setCloseButtonClickListener(View.OnClickListener listener);

    void destroy();
}
