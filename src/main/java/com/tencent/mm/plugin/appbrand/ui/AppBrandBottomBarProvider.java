/*
 * A ViewModel that owns a bottom-bar container for an activity and lets callers fill, extend,
 * query or hide it. The static of methods return the instance held in the activity's
 * ViewModelStore, so every caller for the same activity shares one container. onAttachContainer
 * must run first: it creates the container, and setContent, addView and hide log an error and do
 * nothing while it is null. setContent swaps the whole container's children for one view and
 * remembers it for content().
 */
package com.tencent.mm.plugin.appbrand.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tencent.mm.plugin.appbrand.page.AppBrandPage;

import unnamed.Logger;
import unnamed.ViewExtensionsKtKt;

public final class AppBrandBottomBarProvider extends ViewModel {

    private final static String TAG = "";

    @Deprecated
    public static int BUTTON_ID;

    /**
     * Created only by onAttachContainer and kept for the ViewModel's life, so it is shared by all
     * callers that obtain this instance.
     */
    private ViewGroup container;
    /**
     * Set only by setContent; addView does not change it.
     */
    private View content;

    @Nullable
    public static AppBrandBottomBarProvider of(Activity activity) {
        if (activity instanceof ViewModelStoreOwner) {
            // ViewModelProvider.get returns the instance already stored for this class in the
            // owner's store, creating it only on first use.
            return new ViewModelProvider((ViewModelStoreOwner)activity).get(AppBrandBottomBarProvider.class);
        }
        return null;
    }

    @Nullable
    public static AppBrandBottomBarProvider of(AppBrandPage page) {
        if (page == null) {
            return null;
        }
        // A page whose context is not a ViewModelStoreOwner yields null, the same as a null page.
        if (page.getContext() instanceof ViewModelStoreOwner) {
            return new ViewModelProvider((ViewModelStoreOwner) page.getContext()).get(AppBrandBottomBarProvider.class);
        }
        return null;
    }

    public <T extends View> T provide() {
        try {
            return (T)this.container;
        } catch (Exception e) {
            return null;
        }
    }

    public void onAttachContainer(Activity activity, LinearLayout parent) {
        Logger.info(TAG, "onAttachContainer");
        // Each call builds a new FrameLayout and drops the reference to any earlier one, so
        // calling twice leaves the old container in its parent.
        container = new FrameLayout(activity);
        // The container spans the parent's width but takes only the height of its content.
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContent(View view) {
        ViewGroup container = this.container;
        if (container == null) {
            Logger.error(TAG, "setContent but container is null", new IllegalStateException());
            return;
        }
        // Every child is removed, including views added through addView, so afterwards the
        // container holds just the given view.
        container.removeAllViews();
        this.container.addView(view);
        content = view;
    }

    public <T extends View> T content() {
        try {
            return (T)this.content;
        } catch (Exception e) {
            return null;
        }
    }

    public <T extends View> T provide(Class<? extends View> viewClass) {
        try {
            // The search starts at the container, so a null container reaches findViewByType as
            // null.
            return (T)ViewExtensionsKtKt.findViewByType(container, viewClass, 5);
        } catch (Exception e) {
            return null;
        }
    }

    public void addView(View view) {
        ViewGroup container = this.container;
        if (container == null) {
            Logger.error(TAG, "setContent but container is null", new IllegalStateException());
            return;
        }
        container.addView(view);
    }

    public void hide() {
        ViewGroup container = this.container;
        if (container == null) {
            Logger.error(TAG, "hide but container is null", new IllegalStateException());
            return;
        }
        // GONE also gives up the bar's layout space in the parent LinearLayout.
        container.setVisibility(View.GONE);
    }
}
