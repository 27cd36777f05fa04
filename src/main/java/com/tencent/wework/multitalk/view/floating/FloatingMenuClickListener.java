/*
 * Toggles a popup menu for a floating view on each click. A click while the menu is showing
 * dismisses it. Any other click re-registers an attach-state listener on the clicked view and then
 * shows the menu for the floating view.
 */
package com.tencent.wework.multitalk.view.floating;

import android.view.View;

import unnamed.PopupMenuHost;

public class FloatingMenuClickListener implements View.OnClickListener {
    public View.OnAttachStateChangeListener attachStateListener;
    public final FloatingStatedView floatingView;
    public final PopupMenuHost menuHost;

    public FloatingMenuClickListener(FloatingViewMenuCtrlFactory factory, final PopupMenuHost menuHost, final FloatingStatedView floatingView) {
        this.menuHost = menuHost;
        this.floatingView = floatingView;
        this.attachStateListener = new FloatingMenuAttachStateListener(this);
    }

    @Override
    public void onClick(View v) {
        // only show menu when not showing
        if (menuHost.isShowing()) {
            menuHost.dismiss();
            return;
        }

        // Removing the listener before adding it keeps it registered at most once on this view,
        // however many times the menu is opened.
        v.removeOnAttachStateChangeListener(attachStateListener);
        v.addOnAttachStateChangeListener(attachStateListener);
        menuHost.dismiss();
        menuHost.show(floatingView);
    }
}
