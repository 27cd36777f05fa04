/*
 * Hosts the all-customers list screen. Its static helpers build the launch Intent, which can carry
 * a filter type that the list fragment later reads as its initial sort type. initView then places
 * the fragment made by createFragment.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ResourceIds13;

public class AllEnterpriseCustomerListActivity extends EnterpriseCustomerSelectListActivity {
    /**
     * A null clazz falls back to this activity, so subclasses can pass their own class while plain
     * callers get the default screen.
     */
    public static Intent newIntentWithFilterType(Context context, int filterType, Class<? extends AllEnterpriseCustomerListActivity> clazz) {

        if (clazz == null) {
            clazz = AllEnterpriseCustomerListActivity.class;
        }

        Intent intent = new Intent(context, clazz);
        // The fragment reads this key in initData and uses it as its sortType; when the key is
        // absent it sees -1 and later falls back to the stored config.
        intent.putExtra("collection_file_filter_type", filterType);
        return intent;
    }

    public static Intent newIntent(Context context, Class<? extends AllEnterpriseCustomerListActivity> clazz) {
        if (clazz == null) {
            clazz = AllEnterpriseCustomerListActivity.class;
        }
        return new Intent(context, clazz);
    }

    public EnterpriseCustomerListBaseFragment createFragment() {
        return new AllEnterpriseCustomerListFragment();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds13.activity_enterprise_customer_select_list);
        // The layout is installed directly with setContentView, so no view is returned to the
        // caller.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // createFragment is the hook that decides which list fragment this screen shows.
        changeToFragment(createFragment(), getIntent());
    }

}
