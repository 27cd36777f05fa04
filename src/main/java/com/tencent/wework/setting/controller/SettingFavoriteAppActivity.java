/*
 * Edits the user's list of frequently used apps and the mode they are shown in. FavoriteAppAdapter
 * lists the apps, and a wrapper plus DragItemTouchHelper lets the user reorder them by dragging.
 * EnterpriseAppHelper loads app data, and its listener pushes every change into the adapter
 * through refreshView. The done button submits the adapter's current order and show type to
 * ChatManager. On success it saves the show type, broadcasts "event_update_favorite_app", sets
 * RESULT_OK with the activity's own intent and goes back. initView creates the adapter before the
 * helper, so that refreshView always has an adapter to fill.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import moai.oss.local.KvDefine;

import unnamed.AdapterWrapper;
import unnamed.ChatManager;
import unnamed.ColorIds;
import unnamed.DragItemTouchHelper;
import unnamed.EnterpriseAppDataListener;
import unnamed.EnterpriseAppHelper;
import unnamed.FavoriteAppAdapter;
import unnamed.IdRes2;
import unnamed.LayoutRes3;
import unnamed.Logger7;
import unnamed.OpenApiManager;
import unnamed.SettingEngine;
import unnamed.StringIds2;
import unnamed.StringRes5;
import unnamed.BaseDialogUtil;
import unnamed.ToastUtil2;

public class SettingFavoriteAppActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener {
    /**
     * Intent extra key for one of the FavoriteAppFromType values; when the extra is absent, the
     * adapter gets FROM_TYPE_UNIVERSAL.
     */
    public static final String FROM_TYPE_KEY = "from_type_key";
    public static final int FROM_TYPE_UNIVERSAL = 0;
    public static final int FROM_TYPE_WORK_TAB = 1;
    private static final String TAG = "SettingFavoriteApp";
    private EnterpriseAppHelper mEnterpriseAppMainHelper;
    private FavoriteAppAdapter mAppRecyclerAdapter;
    private RecyclerView mAppRecyclerView;
    private TopBarView mTopBar = null;

    /**
     * Static entry point that the confirm dialog's listener uses to run the submit.
     */
    public static void submitFromDialog(SettingFavoriteAppActivity activity) {
        activity.submitFavoriteApps();
    }

    public final void initRecyclerView() {
        this.mAppRecyclerAdapter = new FavoriteAppAdapter(this);
        this.mAppRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterWrapper mAppWrapperAdapter = new AdapterWrapper(this.mAppRecyclerAdapter);
        // The touch helper is built on the wrapper, while the adapter is handed the helper so that
        // its rows can start drags. The override only delegates to the parent class.
        DragItemTouchHelper dragItemTouchHelper = new DragItemTouchHelper(mAppWrapperAdapter) {
            @Override
            public void startDrag(RecyclerView.ViewHolder holder) {
                super.startDrag(holder);
            }
        };
        // 设置拖动事件回调
        this.mAppRecyclerAdapter.setDragHelper(dragItemTouchHelper);
        // The starting mode comes from the saved setting, which submitFavoriteApps writes only
        // after a successful submit.
        this.mAppRecyclerAdapter.setShowType(SettingEngine.getFavoriteAppShowType());
        this.mAppRecyclerAdapter.setFromType(getIntent().getIntExtra(FROM_TYPE_KEY, FROM_TYPE_UNIVERSAL));
        this.mAppRecyclerView.setAdapter(mAppRecyclerAdapter);
        dragItemTouchHelper.attachToRecyclerView(mAppRecyclerView);
    }

    public final void initEnterpriseAppHelper() {
        mEnterpriseAppMainHelper = new EnterpriseAppHelper(new EnterpriseAppDataListener() {

            @Override
            public void onEnterpriseAppDataChanged(boolean changed) {
                Logger7.log(Log.INFO, TAG, "onEnterpriseAppDataChanged, changed: " + changed);
                refreshView();
            }

            @Override
            public void onEnterpriseFavoriteAppChanged() {
                Logger7.log(Log.INFO, TAG, "onEnterpriseFavoriteAppChanged, changed: ");
                refreshView();

                WwUtil.getEventCenter().notifyEvent(
                        "event_update_favorite_app", 0, 0, 0, null);
            }
        });
        // Starts loading. Results arrive through the listener above, and each one refreshes all
        // three lists.
        mEnterpriseAppMainHelper.load(false);
    }

    public final void resetAppAdapter() {
        this.mAppRecyclerAdapter.reset();
    }

    public final void submitFavoriteApps() {
        // The adapter's current order becomes the submitted order: ids[i] is the open id of the
        // i-th listed item.
        List<AppItemData> items = this.mAppRecyclerAdapter.getAppItems();
        int size = items.size();
        long[] ids = new long[size];
        for (int i = 0; i < size; i++) {
            ids[i] = items.get(i).openId;
        }

        final int showType = mAppRecyclerAdapter.getShowType();
        // Checked before any request is sent. With no network, a toast is shown and the screen
        // stays open.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil2.show(StringIds2.network_unavailable, Toast.LENGTH_SHORT);
            return;
        }
        ChatManager.getInstance().setUserCommonApp(showType, ids,
                new ICommonResultDataISBsCallback() {
                    @Override
                    public void onResult(int cause, String errorMsg, byte[] data) {
                        // A nonzero cause and a null payload both count as failure. The screen
                        // stays open, so the user can press done again.
                        if (cause != 0 || data == null) {
                            ToastUtil2.show(StringIds2.favorite_app_submit_failed, Toast.LENGTH_SHORT);
                            Logger7.error(TAG, "onSubmitFavoriteApp: error" + errorMsg);
                            return;
                        }
                        // The mode is saved only after the server accepted it, so the next visit
                        // starts in the submitted mode.
                        SettingEngine.setFavoriteAppShowType(showType);

                        WwUtil.getEventCenter().notifyEvent("event_update_favorite_app", 0, 0, 0, null);

                        // An empty list in custom mode adds key_show_open_app_guide=true to the
                        // intent that is returned as the result.
                        if (items.size() == 0 && showType == SETTING_CUSTOM) {
                            getIntent().putExtra("key_show_open_app_guide", true);
                        }

                        //设置提交成功，上报自定义应用
                        if (showType == 1) {
                            KvDefine.COMMON_APP_TOTAL.report(new double[]{items.size()});
                        }

                        // Returns the activity's own intent, which carries any extra added above.
                        setResult(Activity.RESULT_OK, getIntent());
                        SettingFavoriteAppActivity.this.onBackClick();
                    }
                });
    }

    // 点击“完成”时没有任何常用应用，弹窗确认
    public final void showNoFavoriteDialog() {
        BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(StringIds2.no_favorite_app_tips),
                WwUtil.getString(StringRes5.dialog_confirm),
                WwUtil.getString(StringRes5.dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button submits; every button dismisses the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            submitFromDialog(SettingFavoriteAppActivity.this);
                        }
                        dialog.dismiss();
                    }
                });
    }

    public final void syncCorpAppDetails() {
        OpenApiManager.getInstance().syncCorpAppDetail();
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mTopBar = (TopBarView) findViewById(IdRes2.top_bar_view);
        this.mAppRecyclerView = (RecyclerView) findViewById(IdRes2.app_recycler_view);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes3.setting_favorite_app_activity);
        // The layout is set directly, and null is returned instead of a view.
        return null;
    }

    public final void initTopBar() {
        this.mTopBar.setDefaultStyle(StringIds2.favorite_app_title, false);
        // Ids 1 (back) and 128 (done) here match the cases in onTopBarViewButtonClicked.
        this.mTopBar.setButton(1, ColorIds.top_bar_back_icon, -1);
        this.mTopBar.setButton(128, 0, StringIds2.favorite_app_done);
        this.mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBar();
        initRecyclerView();
        resetAppAdapter();
        initEnterpriseAppHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebinds the rows and requests another sync of corp app details.
        this.mAppRecyclerAdapter.notifyDataSetChanged();
        syncCorpAppDetails();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int clickedID) {
        switch (clickedID) {
            case 1:
                onBackClick();
                return;
            case 128:
                int showType = mAppRecyclerAdapter.getShowType();
                // When the enterprise has no apps and the mode is recommend (0), the user is asked
                // to confirm first. Every other case submits straight away.
                if (mEnterpriseAppMainHelper.getEnterpriseApps().size() == 0
                        && showType == 0) {
                    showNoFavoriteDialog();
                    return;
                } else {
                    submitFavoriteApps();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void refreshView() {
        // Pushes the helper's three lists into the adapter, in the order recommend, enterprise,
        // favorite.
        List<AppItemData> favoriteApps = mEnterpriseAppMainHelper.getFavoriteApps();
        List<AppItemData> recommendApps = mEnterpriseAppMainHelper.getRecommendApps();
        List<AppItemData> enterpriseApps = mEnterpriseAppMainHelper.getEnterpriseApps();
        this.mAppRecyclerAdapter.setAppLists(recommendApps, enterpriseApps, favoriteApps);
    }

    /**
     * Source-retention annotations; they only mark which int values a from-type may take and do
     * not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FROM_TYPE_UNIVERSAL, FROM_TYPE_WORK_TAB})
    public @interface FavoriteAppFromType {
    }

    public static final int SETTING_RECOMMEND = 0;

    public static final int SETTING_CUSTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SETTING_RECOMMEND, SETTING_CUSTOM})
    public @interface FavoriteAppShowType {
    }

    public static final int REQ_FAVORITE_APP = 1000;
}
