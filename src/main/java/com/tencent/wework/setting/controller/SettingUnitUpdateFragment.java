/*
 * Lists the login user's units so one can be picked as the new main unit. Tapping a row tells the
 * adapter to select that position, and the activity reads the choice through getSelectedUnit when
 * saving. The adapter is created in initData from the root view inflated in initLayout and is
 * filled once from the user's local extras.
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
import unnamed.SettingUnitUpdateAdapter;

public class SettingUnitUpdateFragment extends SuperFragment {
    public SuperListView listView = null;
    public SettingUnitUpdateAdapter adapter;

    /**
     * Gives the anonymous click listener access to the adapter through an explicit instance.
     */
    public static SettingUnitUpdateAdapter getUnitAdapter(SettingUnitUpdateFragment fragment) {
        return fragment.adapter;
    }

    public SettingUnitUpdateAdapter.UnitUpdateItem getSelectedUnit() {
        // Null before initData has created the adapter, which saveUnitInfo treats as no new
        // selection.
        return adapter != null ? adapter.getSelectedItem() : null;
    }

    @Override
    public void bindView() {
        super.bindView();
        listView = (SuperListView) mRootView.findViewById(IdRes5.wework_forward_superlistview);
    }

    public final void setupList() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list has no header, so the clicked position maps directly to the adapter
                // row.
                getUnitAdapter(SettingUnitUpdateFragment.this).selectPosition(position);
            }
        });
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        adapter = new SettingUnitUpdateAdapter(mRootView.getContext());

        final WwUser.LocalUserExtras extra = AccountProvider.getInstance().getLoginUserInfo(null, true).user.getInfo().localExtras;

        // When there are no extras the list stays empty and no unit can be selected.
        if (extra != null) {
            adapter.setUnits(extra.unitInfo);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(LayoutRes6.fragment_setting_unit_update, null);
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();

        setupList();
    }

}
