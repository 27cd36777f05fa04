/*
 * Displays the login user's units in a list, read from the local extras of the login user info.
 * The adapter is built in initData from the root view's context, so initLayout must inflate the
 * root first. The activity calls loadUnitInfo again after a save to refresh the list, and
 * getSelectedUnit to compare the old and new choice.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.foundation.model.pb.WwUser;

import unnamed.AccountProvider;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.SettingUnitInfoAdapter;

public class SettingUnitInfoFragment extends SuperFragment {
    public SuperListView listView = null;
    public SettingUnitInfoAdapter adapter;

    public SettingUnitInfoAdapter.UnitInfoItem getSelectedUnit() {
        // Returns null while the adapter does not exist yet, i.e. before initData has run.
        return adapter != null ? adapter.getSelectedItem() : null;
    }

    @Override
    public void bindView() {
        super.bindView();
        listView = (SuperListView) mRootView.findViewById(IdRes5.wework_forward_superlistview);
    }

    public final void setupList() {
        listView.setAdapter(adapter);
        // The info list is display-only: item clicks are accepted and have no effect.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    public void loadUnitInfo() {
        final WwUser.LocalUserExtras extra = AccountProvider.getInstance().getLoginUserInfo(null, true).user.getInfo().localExtras;
        // When the user has no local extras the adapter keeps whatever units it already had.
        if (extra != null) {
            adapter.setUnits(extra.unitInfo);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        // Depends on mRootView, which initLayout sets.
        adapter = new SettingUnitInfoAdapter(mRootView.getContext());

        loadUnitInfo();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(LayoutRes6.fragment_setting_unit_info, null);
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        setupList();
    }

}
