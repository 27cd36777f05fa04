/*
 * Hosts the contact list in favorites mode. initLayout sets the content layout, and initView puts
 * a ContactListFragment with list type 3 into the fragment container.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;

import androidx.fragment.app.FragmentTransaction;
import unnamed.IdRes9;
import unnamed.LayoutRes11;

public class FavoriteContactListActivity extends SuperActivity {
    private ContactListFragment contactListFragment;

    /**
     * Only sets the target class; it adds no extras, so the screen's mode comes entirely from
     * initView.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FavoriteContactListActivity.class);
        return intent;
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes11.favorite_contact_list_layout);
        // The layout is already applied by setContentView, so no view is returned.
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void initView() {
        super.initView();
        // The fragment is created and given list type 3 only once, so it is reused if initView
        // runs again on the same instance.
        if (contactListFragment == null) {
            contactListFragment = new ContactListFragment();
            contactListFragment.setListType(3);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int i = IdRes9.fragment_container;
        ContactListFragment contactListFragment2 = contactListFragment;
        // replace removes whatever is in the container and tags the fragment with its simple class
        // name.
        fragmentTransaction.replace(i, contactListFragment2, contactListFragment2.getClass().getSimpleName());
        // Because the transaction is on the back stack, a back press first reverses this replace
        // before the activity itself handles back.
        fragmentTransaction.addToBackStack(contactListFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
