/*
 * Search screen scoped to one group. It reads the group id from the intent, defaulting to 0 when
 * the intent or extra is missing, and hosts ExternalContactGroupSearchFragment, which reads
 * mGroupId back from this activity.
 */
package com.tencent.wework.contact.controller;

import unnamed.IdRes9;

public class ExternalContactGroupSearchActivity extends CommonSearchActivity {
    public static final String EXTRA_KEY_GROUPID = "key_group_id";
    public long mGroupId;

    public ExternalContactGroupSearchActivity() {
        this.mGroupId = 0;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // Read before the fragment is added, so the fragment sees the id when it searches.
            this.mGroupId = getIntent().getLongExtra(EXTRA_KEY_GROUPID, 0);
        }
        ExternalContactGroupSearchFragment externalContactGroupSearchFragment = new ExternalContactGroupSearchFragment();
        externalContactGroupSearchFragment.setFragmentContainer(IdRes9.fragment_container);
        addFragment(externalContactGroupSearchFragment, IdRes9.fragment_container);
    }
}
