/*
 * Base fragment that inflates a shared base layout, fills its content stub with the subclass's
 * baseContentLayout(), and wires the top bar so button 1 finishes the fragment. initLayout stores
 * the content view, the root_layout container and the top bar. findView and findViewGeneric search
 * only the container, so they work only after initLayout. newContentIntent builds an intent for
 * BaseContentActivity carrying the fragment class name.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.views.TopBarView;

import unnamed.TopBarOwner;
import unnamed.ViewUtil;
import unnamed.IdRes2;
import unnamed.LayoutIds5;

public abstract class BaseFragment extends SuperFragment implements TopBarView.OnButtonClickListener, TopBarOwner {
    public TopBarView topBar;
    public View contentView;
    public View container;

    public static Intent newContentIntent(@NonNull Context context, @NonNull Class<? extends Fragment> fragmentClsName) {
        Intent intent = new Intent(context, BaseContentActivity.class);
        intent.putExtra("fragment_class", fragmentClsName.getName());
        return intent;
    }

    /**
     * The cast to T is unchecked, so a wrong type parameter fails with ClassCastException at the
     * caller, not here.
     */
    public final <T extends View> T findViewGeneric(int id) {
        return getContainer().findViewById(id);
    }

    public View findView(int viewId) {
        View returnView = getContainer().findViewById(viewId);
        return returnView;
    }

    /**
     * The layout put into the base_content stub; 0 keeps the stub's own layout.
     */
    public int baseContentLayout() {
        return 0;
    }

    /**
     * Returns the same view as getBaseContentView(); both are null until initLayout has run.
     */
    public View getContentView() {
        return this.contentView;
    }

    /** The view inflated from baseContentLayout() into the base content stub. */
    public View getBaseContentView() {
        return this.contentView;
    }

    @Override
    public TopBarView getTopBar() {
        // Falls back to a lookup in the root view when initLayout found no top bar, and registers
        // this fragment for its clicks.
        if (this.topBar == null) {
            this.topBar = (TopBarView) ViewUtil.findViewByIdOrNull(getRootView(), IdRes2.top_bar_view);
            this.topBar.setOnButtonClickedListener(this);
        }
        return this.topBar;
    }

    public View getContainer() {
        return this.container;
    }

    @Override
    public View initLayout(LayoutInflater mInflater) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params here.
        View root = LayoutInflater.from(getActivity()).inflate(LayoutIds5.base_layout, null);
        this.contentView = ViewUtil.findOrInflateWithLayout(root, IdRes2.base_content_stub, IdRes2.base_content, baseContentLayout());
        this.container = root.findViewById(IdRes2.root_layout);
        // Kotlin subclasses read the topBar field itself, so it is looked up with the layout.
        this.topBar = (TopBarView) ViewUtil.findViewByIdOrNull(root, IdRes2.top_bar_view);
        if (this.topBar != null) {
            this.topBar.setOnButtonClickedListener(this);
        }
        return root;
    }

    public void exitFragment() {
        finish();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            // Button 1 is the back button, the one CommonEditTextActivity gives the back drawable;
            // other ids are ignored.
            case 1:
                finish();
                return;
            default:
                return;
        }
    }
}
