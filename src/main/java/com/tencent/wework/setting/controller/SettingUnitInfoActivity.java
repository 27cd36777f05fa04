/*
 * Shows the login user's organisational units and lets the user pick a new main unit. The screen
 * swaps between a read-only info fragment and an editable update fragment. switchEditMode flips
 * the flag, creates the needed fragment on first use and retitles the top bar. Saving compares the
 * two fragments' selections and, only if the party id changed, asks the department service to
 * modify the user. On success it marks the chosen unit as main in the cached user extras, reloads
 * the info list and returns to info mode.
 */
package com.tencent.wework.setting.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.AccountProvider;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.SettingUnitInfoAdapter;
import unnamed.SettingUnitUpdateAdapter;
import unnamed.StringRes7;

public class SettingUnitInfoActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener, View.OnClickListener {
    private TopBarView mTopBarView = null;
    private TextView mTxtViewRightButton;

    private SettingUnitInfoFragment mFragmentUnitInfo;
    private SettingUnitUpdateFragment mFragmentUnitUpdate;

    /**
     * True means the update fragment is showing. It starts true so that initView's
     * switchEditMode(false) passes the equality guard and actually installs the info fragment.
     */
    private boolean mBlnEdt = true;

    /**
     * In edit mode, back only leaves edit mode; in info mode it reports RESULT_OK and closes.
     */
    public final void doBackClicked() {
        if (mBlnEdt) {
            switchEditMode(false);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.activity_setting_unit_info);
        return super.initLayout(inflater);
    }

    public final void initTopView() {
        mTopBarView.setButton(1,
                DrawableRes6.topbar_back_bk, 0);
        mTopBarView.setButton(2, 0,
                WwUtil.getString(StringRes7.wework_unit_setting));
        // Button 8 is the right-hand text button; it is hidden here and made visible only in edit
        // mode.
        mTopBarView.setButton(8,
                0, WwUtil.getString(StringRes7.wework_unit_add_sth));
        mTxtViewRightButton.setVisibility(View.GONE);
        mTopBarView.setOnButtonClickedListener(this);
        setOnBackStackResumeEnabled();
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = (TopBarView) findViewById(IdRes5.topbar);
        // Needs the top bar to be configured with button 8 by its layout, since the button is
        // looked up before initTopView runs.
        mTxtViewRightButton = mTopBarView.getButton(8);
    }

    public final void switchEditMode(boolean blnNewEdiEnabled) {
        // A repeated request for the current mode does nothing, so fragments are not re-installed.
        if (mBlnEdt == blnNewEdiEnabled) {
            return;
        }
        mBlnEdt = blnNewEdiEnabled;

        SuperFragment currentFragment = null;

        if (blnNewEdiEnabled) {
            // Fragments are created once and reused, so each keeps its adapter and selection
            // across mode switches.
            if (mFragmentUnitUpdate == null) {
                mFragmentUnitUpdate = new SettingUnitUpdateFragment();
            }
            currentFragment = mFragmentUnitUpdate;
            mTxtViewRightButton.setVisibility(View.VISIBLE);
            mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.wework_common_save));
        } else {
            if (mFragmentUnitInfo == null) {
                mFragmentUnitInfo = new SettingUnitInfoFragment();
            }
            currentFragment = mFragmentUnitInfo;
            mTxtViewRightButton.setVisibility(View.INVISIBLE);
            mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.wework_unit_setting));
        }

        // Both fragments go into the same container, replacing whichever was shown.
        changeToFragment(currentFragment, null, IdRes5.master);
    }

    @Override
    public void initView() {
        super.initView();

        initTopView();

        switchEditMode(false);
    }

    @Override
    public void onClick(View v) {
        // Only the add view switches into edit mode; other clicks are ignored.
        if (v.getId() == IdRes5.wework_forward_list_addview) {
            switchEditMode(true);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        switch (action) {
            case 8: {
                saveUnitInfo();
                break;
            }
            case 1: {
                doBackClicked();
                break;
            }
            default:
                break;
        }
    }

    public final void markMainUnit(final long partyid) {
        // Reads the extras of the login user info and, when units are present, marks exactly the
        // unit whose partyid matches as main and clears the flag on all others.
        final WwUser.LocalUserExtras extra = AccountProvider.getInstance().getLoginUserInfo(null, true).user.getInfo().localExtras;
        if (extra != null && extra.unitInfo != null) {
            for (Common.GovUnitInfo unit : extra.unitInfo) {
                unit.isMainUnit = (unit.partyid == partyid);
            }
        }
    }

    public final void saveUnitInfo() {
        final SettingUnitInfoAdapter.UnitInfoItem oldUnit = mFragmentUnitInfo.getSelectedUnit();
        final SettingUnitUpdateAdapter.UnitUpdateItem newUnit = mFragmentUnitUpdate.getSelectedUnit();

        // The server call is made only when a unit is picked in edit mode and it differs from the
        // info list's selection, or the info list has none.
        if (newUnit != null && (oldUnit == null || oldUnit.unit.partyid != newUnit.unit.partyid)) {
            final long partyid = newUnit.unit.partyid;

            showProgress("\u6b63\u5728\u4fdd\u5b58,\u8bf7\u7a0d\u540e...");
            // The result arrives in the callback below. Until then a progress dialog is shown, and
            // it is dismissed first whatever the outcome.
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().ModifyUserInfo("",
                    null, "", 0, "", "", null, partyid,
                    11, new ICommonResultWithMessageCallback() {
                        @Override
                        public void onResult(int retCode, final String message) {
                            dismissProgress();
                            // A return code of 0 means success: the local cache is updated to
                            // match before the info list reloads, so the new main unit shows
                            // without another fetch.
                            if (retCode == 0) {
                                applyMainUnit(SettingUnitInfoActivity.this, partyid);
                                getInfoFragment(SettingUnitInfoActivity.this).loadUnitInfo();

                                setResult(RESULT_OK);
                                applyEditMode(SettingUnitInfoActivity.this, false);
                            } else {
                                // Any non-zero code shows the message returned by the service, and
                                // the screen stays in edit mode.
                                showError(message);
                            }
                        }
                    });
        } else {
            ///修改时，没有做任何更改， 直接退出
            switchEditMode(false);
        }
    }

    /**
     * These static helpers let the anonymous callback reach the activity's members through an
     * explicit instance.
     */
    public static void applyMainUnit(SettingUnitInfoActivity activity, long partyid) {
        activity.markMainUnit(partyid);
    }

    public static SettingUnitInfoFragment getInfoFragment(SettingUnitInfoActivity activity) {
        return activity.mFragmentUnitInfo;
    }

    public static void applyEditMode(SettingUnitInfoActivity activity, boolean editEnabled) {
        activity.switchEditMode(editEnabled);
    }

}
