/*
 * Hosts the common search screen: it sets the activity layout, places one CommonSearchFragment
 * into the search fragment container, and tints the top bar with the shared top bar background
 * color.
 */
package com.tencent.wework.contact.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes16;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.SearchParams;

public class CommonSearchActivity extends SuperActivity {
    public SearchParams mSearchParams = new SearchParams();

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes11.common_search_activity);
        // Returns null because the layout is already set on the activity itself through
        // setContentView.
        return null;
    }

    @Override
    public void initView() {
        final SuperFragment f = new CommonSearchFragment();
        final int containerId = IdRes9.search_fragment_container;
        f.setFragmentContainer(containerId);
        addFragment(f, containerId);
    }

    @Override
    public void bindView() { }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes16.top_bar_background);
    }
}
