/*
 * Select screen for searching group categories. createFragment supplies the search fragment, and
 * the enter and exit animations are set on create and on finish.
 */
package com.tencent.wework.contact.controller;

import android.os.Bundle;

import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

import unnamed.AnimRes4;

public class GroupCategorySearchActivity extends CommonSelectActivity {

    @Override
    public CommonSelectFragment createFragment(CommonSelectFragment_CommonSelectParams commonSelectParams) {
        return new GroupCategorySearchFragment(this, commonSelectParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the search-enter animation applies to this activity's
        // appearance.
        this.overridePendingTransition(AnimRes4.search_enter, AnimRes4.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the search-exit animation replaces the default close
        // transition.
        this.overridePendingTransition(AnimRes4.hold, AnimRes4.search_exit);
    }
}
