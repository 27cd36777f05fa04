// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the plain bar of the plugin loading screen, drawn here with the platform's views: a back
// button, the title and a loading sign in a row; the close button is the back button's neighbour.
package com.tencent.mm.plugin.appbrand.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.plugin.appbrand.widget.actionbar.IAppBrandActionBar;

public class SimplifiedActionBarForPluginSplash implements IAppBrandActionBar {
    private final LinearLayout bar;
    private final ImageButton back;
    private final ImageButton close;
    private final TextView title;
    private final ProgressBar loading;

    public SimplifiedActionBarForPluginSplash(Context context) {
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setContentDescription("Back");
        title = new TextView(context);
        loading = new ProgressBar(context);
        close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("Close");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(loading);
        bar.addView(close);
    }

    @Override
    public View getActionView() {
        return bar;
    }

    @Override
    public void setBackgroundColor(int color) {
        bar.setBackgroundColor(color);
    }

    @Override
    public void setForegroundColor(int color) {
        title.setTextColor(color);
    }

    @Override
    public void setForegroundStyle(String style) {
    }

    @Override
    public void setMainTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setLoadingIconVisibility(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCapsuleArea(boolean show) {
        close.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackButtonClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    @Override
    public void setCloseButtonClickListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    @Override
    public void destroy() {
        back.setOnClickListener(null);
        close.setOnClickListener(null);
    }
}
