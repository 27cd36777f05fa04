/*
 * Lists the enterprise apps to choose from in the gesture password settings, in a linear list with
 * an empty-state placeholder. initView builds the adapter, then the EnterpriseAppHelper, whose
 * data listener calls refreshView, then the top bar, whose back button finishes the screen.
 * refreshView shows either the list or the empty view, depending on whether the helper has any
 * apps, and binds the helper's adapter-ready data into the list. Each resume rebinds the rows and
 * requests a sync of corp app details.
 */
package com.tencent.wework.setting.controller;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ColorIds;
import unnamed.EnterpriseAppBaseAdapter;
import unnamed.EnterpriseAppDataListener;
import unnamed.EnterpriseAppHelper;
import unnamed.IdRes2;
import unnamed.LayoutRes3;
import unnamed.LinearAppListAdapter;
import unnamed.Logger6;
import unnamed.OpenApiManager;
import unnamed.StringIds2;
import unnamed.ViewUtil;

/**
 * 设置-->手势密码-->选择应用 列表
 */
public class SettingGestureEnterpriseAppListActivity extends SuperActivity {
    /**
     * The log tag is the base class name, so this screen logs under "SuperActivity".
     */
    private static final String TAG = "SuperActivity";

    private TopBarView mTopBarView = null;
    private EnterpriseAppHelper mEnterpriseAppMainHelper;
    private EnterpriseAppBaseAdapter mAppRecyclerAdapter;

    private RecyclerView mAppRecyclerView;

    private EmptyView mAppBlankView;

    public final void initEnterpriseAppHelper() {
        mEnterpriseAppMainHelper = new EnterpriseAppHelper(new EnterpriseAppDataListener() {
            @Override
            public void onEnterpriseFavoriteAppChanged() {

            }

            @Override
            public void onEnterpriseAppDataChanged(boolean ignoreUI) {
                Logger6.log(Log.INFO, TAG, "onEnterpriseAppDataChanged, changed: " + ignoreUI);
                refreshView();
            }
        });
        mEnterpriseAppMainHelper.load(false);
        mEnterpriseAppMainHelper.setFilterType(1);
    }

    /**
     * 同步应用信息
     */
    public final void syncCorpAppDetails() {
        OpenApiManager.getInstance().syncCorpAppDetail();
    }


    /**
     * 初始化列表的适配器
     */
    public final void initLinearAdapter() {
        Log.d(TAG, "updateAppItemGroupPresent change to linear");
        mAppRecyclerAdapter = new LinearAppListAdapter(this);
        mAppRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAppRecyclerView.setAdapter(mAppRecyclerAdapter);
    }

    /**
     * 视图绑定
     */
    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes2.top_bar_view);
        mAppRecyclerView = (RecyclerView) findViewById(IdRes2.app_recycler_view);
        mAppBlankView = (EmptyView) findViewById(IdRes2.app_blank_view);
    }

    /**
     * 初始化布局文件
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes3.setting_gesture_app_list_activity);
        return null;
    }

    /**
     * 设置标题栏
     */
    public final void initTopBar() {
        mTopBarView.setButton(1, ColorIds.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringIds2.gesture_app_list_title);
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                // Only id 1 (back) is acted on; clicks on the title button do nothing.
                if (i == 1) {
                    finish();
                }
            }
        });
    }

    /**
     * 视图初始化
     */
    @Override
    public void initView() {
        // The adapter must exist first, because the helper's listener calls refreshView, which
        // binds data into it.
        initLinearAdapter();
        initEnterpriseAppHelper();
        initTopBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAppRecyclerAdapter.notifyDataSetChanged();
        syncCorpAppDetails();
    }

    /**
     * 刷新视图
     */
    @Override
    public void refreshView() {
        // With no apps, the list is hidden and the empty view shown. Otherwise it is the reverse,
        // and the rows are rebound.
        if (WwUtil.isEmpty(mEnterpriseAppMainHelper.getApps())) {
            ViewUtil.setGone(mAppRecyclerView);
            ViewUtil.setVisible(mAppBlankView);
        } else {
            ViewUtil.setGone(mAppBlankView);
            ViewUtil.setVisible(mAppRecyclerView);
            mAppRecyclerAdapter.bindData(mEnterpriseAppMainHelper.getAppsForAdapter());
        }
    }
}
