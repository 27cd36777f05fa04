/*
 * Hosts a GroupSavedSearchFragment in the search fragment container.
 */
package com.tencent.wework.contact.controller;

import unnamed.IdRes9;

public class GroupSavedSearchActivity extends CommonSearchActivity {
    @Override
    public void initView() {
        final GroupSavedSearchFragment fragment = new GroupSavedSearchFragment();
        final int FRAGMENT_CONTAINER = IdRes9.search_fragment_container;
        fragment.setFragmentContainer(FRAGMENT_CONTAINER);
        addFragment(fragment, FRAGMENT_CONTAINER);
    }
}
