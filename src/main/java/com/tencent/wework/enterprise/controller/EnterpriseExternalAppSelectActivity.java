/*
 * Shows the cached list of corp mini-program apps for the user to pick from, and launches the
 * tapped one. initData creates the adapter and reads mParam, and bindView finds the views.
 * initView then wires the list and calls loadAppList, which filters the cached apps (only in scene
 * 2), fills the adapter and refreshes the empty view. onItemClick hands the tapped item to
 * launchSelectedApp, which stores its detail in mCurCorpAppDetail and opens it through
 * AppletNavigator. selectShortcutItem later reads that stored detail to return the chosen shortcut
 * as the activity result, so it needs a prior launch.
 */
package com.tencent.wework.enterprise.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.api.AppBrandVisitScene;
import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.enterprise.api.EnterpriseExternalAppSelectActivity_Param;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.setting.api.ExternalAppSelectItem;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.AdapterBase;
import unnamed.AppListProvider;
import unnamed.AppletNavigator;
import unnamed.BaseAppItem;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExternalAppAdapter;
import unnamed.LayoutIds;
import unnamed.ListItemAnimator;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.OpenApiManager;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.ViewIds;
import unnamed.WxAppProvider;

public class EnterpriseExternalAppSelectActivity extends CommonActivity implements AdapterBase.ItemClickListener {

    private RecyclerView mRecyclerView;

    private ExternalAppAdapter mLinearAdapter;

    private EmptyViewStub mEmptyView;

    private EnterpriseExternalAppSelectActivity_Param mParam;

    /**
     * Detail of the app last launched from the list. It is set only in launchSelectedApp and read
     * by selectShortcutItem, and stays null until an item has been launched.
     */
    public WwOpenapi.WSNewCorpAppDetail mCurCorpAppDetail;

    @Override
    public String logTag() {
        return "EnterpriseAppManagerActivity";
    }

    /**
     * 本企业主小程序在进入路径为空时使用企业配置的路径，并在路径无参数时附加 scorpid 与来源
     */
    @Deprecated
    public final String resolveMyCorpAppEnterPath(final String userName, final String appId, String enterPath) {
        // Any exception during the lookup below is swallowed, and control falls through to return
        // the caller's enterPath unchanged.
        try {
            // The rewrite only applies to the corp's own main app; any other app keeps its path as
            // given.
            if (WxAppProvider.getWxApp().isMyCorpMainApp(userName, appId)) {
                final GrandLogin.CorpBriefInfo briefCorpInfo = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(MK.service(IAccount.class).getCorpId());
                final OpenapiDef.CorpAppWxaInfo corpAppWxainfo = briefCorpInfo.corpAppWxainfo;
                if (corpAppWxainfo != null) {
                    Logger2.info(EnterpriseExternalAppSelectActivity.TAG, "fxck appid, old enterpath:", enterPath);
                    // A non-empty path from the caller is kept; only an empty one falls back to
                    // the corp-configured path, with null turned into an empty string.
                    if (StringUtil.isEmpty(enterPath)) {
                        enterPath = StringUtil3.nullToEmpty(corpAppWxainfo.enterPath);
                    }
                    Logger2.info(EnterpriseExternalAppSelectActivity.TAG, "fxck appid, change enterpath:", enterPath);
                    final String scorpId = StringUtil3.nullToEmpty(briefCorpInfo.scorpId);
                    String finalPath;
                    // A query string is appended only to a non-empty path without "?". For
                    // example, "pages/index" with scorpId "abc" becomes
                    // "pages/index?scorpid=abc&from=qy_manage", while "pages/a?x=1" and "" are
                    // returned as they are.
                    if (!StringUtil.isEmpty(enterPath) && !enterPath.contains("?")) {
                        finalPath = enterPath + String.format("?scorpid=%1$s&from=%2$s", scorpId, "qy_manage");
                    } else {
                        finalPath = enterPath;
                    }
                    Logger2.info(EnterpriseExternalAppSelectActivity.TAG, "fxck appid, final enterpath:", finalPath);
                    return finalPath;
                }
            }
        } catch (Exception ex) {
        }
        // Reached when the app is not the main app, the corp has no wxa info, or an exception
        // occurred.
        return enterPath;
    }

    /**
     * 场景为 2 时，过滤指定 id、自身小程序（filterSelf）以及 controlOpenState 为 1 的应用
     */
    public final List<WwOpenapi.WSNewCorpAppDetail> filterExcludedApps(List<WwOpenapi.WSNewCorpAppDetail> data, int appid) {
        // Outside scene 2 the list comes back untouched, including when it is null.
        if (mParam.sence != 2) {
            return data;
        }
        // A null or empty list is returned as is; otherwise a new list is built and the input list
        // is not modified.
        if (data != null && data.size() > 0) {
            List<WwOpenapi.WSNewCorpAppDetail> circleApps = new ArrayList<>();
            for (WwOpenapi.WSNewCorpAppDetail app : data) {
                if (app.id == appid) {
                    continue;
                }
                // The self check only runs when filterSelf is set. It compares the app's appid,
                // with null read as empty, against the appId from the parameters.
                if (mParam.filterSelf && StringUtil.isEqual(StringUtil3.nullToEmpty(app.wxaInfo.appid), mParam.appId)) {
                    continue;
                }
                // Apps whose controlOpenState equals 1 are also dropped, after the id and self
                // checks.
                if (app.controlOpenState == 1) {
                    continue;
                }

                circleApps.add(app);
            }
            return circleApps;
        }
        return data;
    }

    /**
     * 场景为 2 时，过滤 appFlag 带有 1 << 6 标记的应用
     */
    public final List<WwOpenapi.WSNewCorpAppDetail> filterHiddenApps(List<WwOpenapi.WSNewCorpAppDetail> data) {
        // Unlike filterExcludedApps, there is no null check before the loop, so in scene 2 this
        // relies on the previous filter passing a list through.
        if (mParam.sence != 2) {
            return data;
        }

        List<WwOpenapi.WSNewCorpAppDetail> filterData = new ArrayList<>();
        for (WwOpenapi.WSNewCorpAppDetail app : data) {
            // Apps for which WwUtil.hasFlag reports the 1 << 6 bit (value 64) in appFlag are left
            // out; all others keep their order.
            if (WwUtil.hasFlag(app.appFlag, 1 << 6)) {
                continue;
            }
            filterData.add(app);
        }
        return filterData;
    }

    /**
     * Null items and items without a corp app detail are ignored. Otherwise the detail is recorded
     * before the launch, so a later selectShortcutItem refers to this app.
     */
    public final void launchSelectedApp(final BaseAppItem item) {
        if (item == null) {
            return;
        } else if (item.getCorpAppDetail() == null) {
            return;
        }

        mCurCorpAppDetail = item.getCorpAppDetail();
        // The source tag depends on the scene and is passed to the action bar that WxApp creates
        // for the launched app.
        final String from = mParam.sence == 2 ? "selectappdetail" : "selectapp";
        final String userName = StringUtil3.nullToEmpty(mCurCorpAppDetail.wxaInfo.userName);
        final String appId = StringUtil3.nullToEmpty(mCurCorpAppDetail.wxaInfo.appid);
        // The stored enter path may be replaced or extended by resolveMyCorpAppEnterPath before
        // launch.
        String enterPath = resolveMyCorpAppEnterPath(userName, appId, StringUtil3.nullToEmpty(mCurCorpAppDetail.wxaInfo.enterPath));

        // The launch uses the app's username, appid, resolved path and version, and runs from this
        // activity. The callback only logs completion or the error type and message.
        AppletNavigator.getInstance()
                .obtain(userName, appId)
                .enterPath(enterPath)
                .version(mCurCorpAppDetail.wxaInfo.version)
                .visitScene(AppBrandVisitScene.transformScene(false, 1123))
                .fromScene(IdKey_78503230.FromScene.WORKSPACE)
                .withActionBar(WxAppProvider.getWxApp().create(from))
                .observeOn(new FutureCallback() {
                    @Override
                    public void onComplete() {
                        Logger2.info(TAG, "goToAddPage launch onComplete, appid=", appId);
                    }

                    @Override
                    public void onError(int errType, String errMsg) {
                        Logger2.info(TAG, "goToAddPage launch err:", errType, errMsg);
                    }
                }).launch(this);
    }

    /**
     * 以所选快捷入口的路径和标题返回当前小程序，并结束页面
     */
    public Promise<Void, CgiError, Void> selectShortcutItem(OpenapiDef.CorpAppWxaInfo.ChatShortcutItem shortcutItem) {
        DeferredObject deferred = new DeferredObject<>();

        // A null shortcut rejects the promise with code -100 and returns early, so the page stays
        // open and no result is set.
        if(shortcutItem == null) {
            deferred.reject(CgiError.makeReturn(-100, "null shortcutItem"));
            return deferred.promise();
        }

        // A result is set only when the stored app has wxaInfo with a non-null appid. The path is
        // copied from the shortcut, and the title is converted from bytes to a string.
        if (mCurCorpAppDetail.wxaInfo != null &&
                mCurCorpAppDetail.wxaInfo.appid != null) {
            final ExternalAppSelectItem selectedApp = new ExternalAppSelectItem();
            selectedApp.appId = StringUtil3.nullToEmpty(mCurCorpAppDetail.wxaInfo.appid);
            selectedApp.path = shortcutItem.path;
            selectedApp.name = WwUtil.bytesToString(shortcutItem.title);
            final Intent rst = new Intent();
            rst.putExtra("selectedapp", selectedApp);
            this.setResult(RESULT_OK, rst);
        }

        // The page finishes in both branches. Without a setResult call, the caller receives
        // Android's default RESULT_CANCELED. The promise is already resolved with null when
        // returned.
        this.finish();
        return deferred.resolve(null);
    }

    /**
     * 以 requestCode 启动外部小程序选择页，param 为空时使用默认参数
     */
    public static void startForResult(Context activity, int requestCode, EnterpriseExternalAppSelectActivity_Param param) {
        // A null parameter is replaced by a default one, so the activity always receives a
        // parameter object.
        if (param == null) {
            param = new EnterpriseExternalAppSelectActivity_Param();
        }
        Intent intent = CommonActivity.obtainIntent(activity, EnterpriseExternalAppSelectActivity.class, param);
        WwUtil.startActivityForResult(activity, requestCode, intent);
    }

    /**
     * Builds the intent directly, putting a default parameter under "extra_key_param" instead of
     * going through CommonActivity.obtainIntent.
     */
    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseExternalAppSelectActivity.class);
        intent.putExtra("extra_key_param", new EnterpriseExternalAppSelectActivity_Param());
        return intent;
    }

    @Override
    public int baseContentLayout() {
        return LayoutIds.activity_enterprise_external_app_select;
    }

    @Override
    public void bindView() {
        super.bindView();
        mRecyclerView = (RecyclerView) findViewById(ViewIds.recyclerViewId);
        mEmptyView = (EmptyViewStub) findViewById(ViewIds.emptyViewId);
    }

    public final void loadAppList() {

        List<WwOpenapi.WSNewCorpAppDetail> recieveData = OpenApiManager.getInstance().GetCachedWeappAppList(false);

        // 10124 is passed as the app id to drop; like the other filters, it only has an effect in
        // scene 2.
        recieveData = filterExcludedApps(recieveData, 10124);

        recieveData = filterHiddenApps(recieveData);

        // The adapter is updated only when the filtered list is non-empty. Otherwise it keeps its
        // previous items, which are none on the first load, so the empty view follows the
        // adapter's count.
        if (recieveData != null && recieveData.size() > 0) {
            List<BaseAppItem> dataList = AppListProvider.getInstance().transformDataForExternalAppSelect(recieveData);
            mLinearAdapter.setItems(dataList);
        }
        updateEmptyView();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        mLinearAdapter = new ExternalAppAdapter(this);

        // mParam drives the scene checks in the filters, onItemClick and launchSelectedApp, so it
        // must be set before loadAppList runs from initView.
        mParam = (EnterpriseExternalAppSelectActivity_Param) getParam();
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setDefaultStyle(WwUtil.getString(StringIds.select_app));
        mRecyclerView.setAdapter(mLinearAdapter);
        mLinearAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new ListItemAnimator());

        // The empty view starts hidden; updateEmptyView, called at the end of loadAppList, decides
        // its final visibility.
        mEmptyView.setVisibility(View.GONE);

        loadAppList();

        // Reported once for each initView call, regardless of how many apps were loaded.
        SS.reportCount(SS.EmCountReportItem.EXTERNAL_EDIT_CHOOSE_MIC_PROGRAM, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(View itemView, int position) {
        // A null item is logged as an error and the tap is ignored.
        final BaseAppItem appItem = mLinearAdapter.getItem(position);
        if (appItem == null) {
            Logger3.error(TAG, "onItemClick data is null");
            return;
        }

        // Taps on items whose type is 1 do nothing.
        if (1 == appItem.getItemType()) {
            return;
        }

        // In scene 2, an extra count is reported before the launch.
        if(mParam.sence == 2){
            SS.reportCount(SS.EmCountReportItem.INPUT_APPLETS_LIST, 1);
        }

        launchSelectedApp(appItem);
        Logger3.info(TAG, "onItemClick position", position, "data", appItem);
    }

    public final void updateEmptyView() {
        // Guards calls made before initData has created the adapter.
        if (mLinearAdapter == null) {
            return;
        }

        final boolean dataExist = mLinearAdapter.getItemCount() > 0;
        final String emptyText = WwUtil.getString(StringIds.use_wish_in_chat);

        // The stub is inflated and filled with text and icon on every call. Only its visibility
        // depends on whether the adapter holds any items.
        mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mEmptyView.inflateNow();
        mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, emptyText);
        mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.empty_view_icon);

        if (dataExist) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

}
