/*
 * Hosts a GlobalSearchFragment in the search container. An optional search type comes from the
 * launching intent.
 */
package com.tencent.wework.contact.controller;

import android.content.Intent;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;

import unnamed.IdRes9;

@SwipeBackAttribute(32)
public class GlobalSearchActivity extends CommonSearchActivity {
    public static final String GLOBAL_SEARCH_ACTIVITY_TYPE = "GLOBAL_SEARCH_ACTIVITY_TYPE";

    @Override
    public void initView() {
        final Intent intent = getIntent();
        // Defaults to 0 when there is no intent or no extra.
        int type = 0;
        if (intent != null) {
            type = intent.getIntExtra(GLOBAL_SEARCH_ACTIVITY_TYPE, 0);
        }
        final GlobalSearchFragment fragment = new GlobalSearchFragment();
        final int FRAGMENT_CONTAINER = IdRes9.search_fragment_container;
        fragment.setFragmentContainer(FRAGMENT_CONTAINER);
        // Only a positive type is passed on. Zero or negative leaves the fragment's own default
        // search type.
        if (type > 0) {
            fragment.setSearchType(type);
        }
        addFragment(fragment, FRAGMENT_CONTAINER);
    }

    @Override
    public boolean isOrientationUser() {
        // Always returns true for this screen.
        return true;
    }
}
