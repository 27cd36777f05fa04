/*
 * Shows the user's documents in tabs for recent items, the user's own items and a pinned
 * quick-view list, with search, document creation, preview and a per-item action menu for
 * forwarding, copying links, favoriting, permissions, copying and deleting. updateListData picks
 * the data source from isInSearchMode and mSortType; the async callbacks parse protobuf bytes into
 * WeDocListAdapter.BaseItemData rows, bind them to the adapter and switch the banner and the empty
 * views. The menu is built only after a ShareAuthOp reply has set the copy and delete flags. When
 * Params.isSelect is set, taps send the item to a conversation or return it to the caller instead
 * of opening a preview. Child pages report back through onActivityResult, keyed by RequestCode.
 */
package com.tencent.wework.wedoc.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.primitives.Ints;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.api.QyDiskType;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wedoc.R;
import com.tencent.wework.wedoc.model.api.ICreateDocDialogListener;
import com.tencent.wework.wedoc.model.api.IDocUtil;
import com.tencent.wework.wedoc.model.api.IDocUtilManager;
import com.tencent.wework.wedoc.model.api.IServiceManager;
import com.tencent.wework.wedoc.model.api.OnUrlReady;
import com.tencent.wework.wedoc.model.api.TcntDocShareCallback;
import com.tencent.wework.wedoc.tcntdoc2.TcntDocPermissionMgrActivity;
import com.tencent.wework.wedoc.utils.DocUtilFactory;
import com.tencent.wework.wedoc.utils.QydiskFileUtil;
import com.tencent.wework.wedoc.utils.WeDocUtil;
import com.tencent.wework.wedoc.view.WeDocListBannerView;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.ITcntDocServiceObserver;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.logic.TcntDocService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.ContactSelectRouter;
import unnamed.DialogListItem;
import unnamed.ForwardCallback;
import unnamed.ItemHolder;
import unnamed.Logger;
import unnamed.MessageManager;
import unnamed.FavoriteManager;
import unnamed.ToastUtil;
import unnamed.SendResult;
import unnamed.BaseDialogUtil;
import unnamed.ShareUrlCallback;
import unnamed.QyDiskProvider;
import unnamed.WxShareHelper;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.TpfEventHandler;
import unnamed.ResultCallback13;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.MessageImageCache;
import unnamed.AccountProvider;
import unnamed.SendOptions;
import unnamed.WeChatShareHelper;
import unnamed.ITcntDocService;

/**
 * Activity that acts as both the doc service and the doc util provider for its own calls:
 * getDocUtil ignores its url argument and always returns the WeDocUtil instance, and getService
 * always returns TcntDocService2. The init methods read the view fields found in bindView, so
 * those fields must be bound before initView runs.
 */
public class WeDocListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, WeDocListAdapter.OnItemClickListener, View.OnClickListener, IServiceManager<ITcntDocService>, IDocUtilManager<IDocUtil> {
    /**
     * Upper bound for the pinned list's trailing "add" row. handleWedriveListData appends the row
     * only while fewer than 10 rows exist and the screen is not in select mode. With 9 pinned
     * entries the row is added as the tenth; with 10 entries it is not.
     */
    private static final int MAX_QUICK_VIEW_SIZE = 10;
    private static final String TAG = "WeDocListActivity";
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    public static final String EXTRA_KEY_RETURN_DATA = "extra_key_return_data";
    /**
     * Replaced in initData by the Params from the launching intent, or by a fresh default instance
     * when that extra is absent, so later code reads it without a null check.
     */
    public Params mParams = new Params();
    public RecyclerView mDocListView;
    public TopBarView mTopBarView;
    private WeDocListAdapter mAdapter;
    /**
     * Item waiting for a DOC_CONFIRM result. onDocConfirm sets it, and onActivityResult consumes
     * it and clears it to null.
     */
    private WeDocListAdapter.BaseItemData mOperateData;
    private WeDocListBannerView mBannerView;
    /**
     * mEmptyView covers an empty list outside search and mSearchEmptyView covers an empty search
     * result; updateEmptyView shows at most one of them at a time.
     */
    private EmptyViewStub mEmptyView, mSearchEmptyView;
    /**
     * Holds the most recent preload web view. preLoadWebViewWithUrl creates it and schedules its
     * destroy five seconds later.
     */
    public WwWebView mPreLoadWebView;
    public FrameLayout mWebViewContainer;
    private TabLayout mTabLayout;
    /**
     * Active tab's sort type, restored from the "we_doc_list_tab_selected" config key and written
     * back on every tab change. The tab comments mark 0 as recent and 1 as the user's own view. A
     * value of 3 makes updateListData load the pinned quick-view list instead of calling
     * GetDocList.
     */
    private int mSortType = ConfigFactory.getInstance().getCommonConfig().getInt("we_doc_list_tab_selected", 0);
    /**
     * Set by onSearchClicked and cleared by onBackClick. While true, lists come from
     * SearchDocList, tabs stay hidden, no banner row is added and an empty result shows the
     * search-empty view.
     */
    public boolean isInSearchMode = false;
    /**
     * Cleared on entering search and updated on each text edit; updateListData reuses it so a
     * refresh during search repeats the last query.
     */
    private String mSearchKey = "";
    /**
     * Both menu flags are reset to false and then recomputed from each ShareAuthOp reply, so they
     * always describe the last item whose menu was requested. Only mShouldCopyMenu is read when
     * building the menu.
     */
    public boolean mShouldShowPermissionMenu = false;
    public boolean mShouldCopyMenu = false;

    /**
     * Launch options passed through the intent. The Parcel constructor must read fields in the
     * same order writeToParcel writes them: a boolean stored as one byte, a long, then another
     * boolean byte.
     */
    public static class Params implements Parcelable {
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
        public boolean isSelect = false;            // 是否是单聊选择模式
        public long selectConversationId = 0L;      // 若是单聊选择模式，该参数为本次选择来源
        public boolean isFromGalleVia = false;   // 是否是群已读未读列表跳转过来的选择模式

        public Params() {}

        /**
         * A nonzero byte means true, matching the 1 or 0 written for each boolean in
         * writeToParcel.
         */
        public Params(Parcel in) {
            isSelect = in.readByte() != 0;
            selectConversationId = in.readLong();
            isFromGalleVia = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeLong(selectConversationId);
            dest.writeByte((byte) (isFromGalleVia ? 1 : 0));
        }
    }

    /**
     * Request codes given to startActivityForResult and the contact picker; onActivityResult
     * dispatches on them. The values are distinct even though 1003 and 1004 are declared out of
     * numeric order.
     */
    public interface RequestCode {
        int SHARE_BY_FORWARD_MESSAGE = 1000;
        int CREATE_DOC = 1001;
        int DOC_CONFIRM = 1002;
        int REQUEST_CODE_ADD_QUICK_VIEW = 1004;
        int REQUEST_CODE_FORWARD_FROM_DOC_QUICK_VIEW = 1003;
    }

    private boolean mIsInitSelected = true;

    @Override
    public boolean useNewMode() {
        return TpfEventHandler.isNewMode(this);
    }

    /**
     * Registered in initData and removed in onDestroy, both only when the IAccount service reports
     * an existing profile. A list-change callback reloads the current tab or search, and an error
     * callback shows its text in a toast.
     */
    private ITcntDocServiceObserver mMailDocServiceObserver = new ITcntDocServiceObserver() {
        @Override
        public void OnErrorMessage(String text) {
            ToastUtil.showMessage(text);
        }

        @Override
        public void OnGetTcntDocListChanged() {
            Logger.info(TAG, "OnGetTcntDocListChanged");
            updateListData();
        }
    };

    /**
     * Builds the launch intent. initData reads the Params back under the same extra key.
     */
    public static Intent obtainIntent(Context context, Params requestParams) {
        Intent intent = new Intent(context, WeDocListActivity.class);
        intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, requestParams);
        return intent;
    }

    /**
     * Ids match the buttons set in updateTopBarNoneSearch: 1 is back (or close in select mode), 8
     * is add and 64 is search. Any other id, including the title button 2, is ignored.
     */
    @Override
    public void onTopBarViewButtonClicked(View src, int buttonId) {
        if (buttonId == 1) {
            onBackClick();
        } else if (buttonId == 8) {
            onAddClicked();
        } else if (buttonId == 64) {
            onSearchClicked();
        }
    }

    /**
     * Runs each time the screen returns to the foreground, for example after a preview or
     * permission page closes. It hides the keyboard, syncs documents, requests a doc user session
     * and reloads the list before calling super.
     */
    @Override
    public void onResume() {
        WwUtil.hideSoftInput(this);
        getDocUtil(null).syncTcntDoc();
        doPreLogin();
        updateListData();
        super.onResume();
    }

    /**
     * Called from the five-second timer set in preLoadWebViewWithUrl; does nothing when no preload
     * view was ever created.
     */
    private void destroyPreLoadWebView() {
        if (mPreLoadWebView != null) {
            mPreLoadWebView.destroy();
        }
    }

    /**
     * One-shot preload of the given item's document. WeDocUtil.needPreLoadWebview is cleared
     * before the async login starts, so later list refreshes skip the preload. It also requires
     * AppConfig.enableWebViewPreload and a non-null qqDocItem. The ready URL arrives through
     * OnUrlReady.
     */
    public void preLoadWebView(WeDocListAdapter.BaseItemData baseItemData) {
        if (baseItemData != null && baseItemData.qqDocItem != null && WeDocUtil.needPreLoadWebview && AppConfig.enableWebViewPreload) {
            WeDocUtil.needPreLoadWebview = false; // 只预加载一次
            getDocUtil(StringUtil.nullToEmpty(baseItemData.qqDocItem.url)).doLoginAndRefreshSt(StringUtil3.nonNull(baseItemData.qqDocItem.url), new OnUrlReady() {
                @Override
                public void onReady(String webUrl) {
                    preLoadWebViewWithUrl(webUrl);
                }
            });
        }
    }

    /**
     * Creates the web view with the application context and adds it to mWebViewContainer so it
     * actually loads. The extra flags are joined with "&", so the ready URL is treated as already
     * having a query part.
     */
    private void preLoadWebViewWithUrl(String url) {
        mPreLoadWebView = new WwWebView(WwUtil.appContext, null);
        mWebViewContainer.addView(mPreLoadWebView);
        if (mPreLoadWebView != null) {
            Logger.debug(TAG, "wedoc preload webview");
            mPreLoadWebView.loadUrl(url + "&usecache=true&isPreload=1");
            ThreadUtil.postDelayed(() -> {
                destroyPreLoadWebView();
            }, 5000L);
        }
    }

    /**
     * Sets the content view itself and returns null instead of returning an inflated view.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(R.layout.activity_mail_doc_list_layout);
        return null;
    }

    @Override
    public void onTPFEvent(ItemHolder holder) {
        super.onTPFEvent(holder);
    }

    /**
     * Unregisters under the same profile check used for registration in initData, then calls
     * super.
     */
    @Override
    public void onDestroy() {
        if (MK.service(IAccount.class).isProfileExist()) {
            getService().removeTcntDocServiceObserver(mMailDocServiceObserver);
        }
        super.onDestroy();
    }

    /**
     * getParcelableExtra returns null when the extra is missing, so the null check below keeps
     * mParams non-null. The adapter is created through getAdapter, which stores it in mAdapter,
     * and then gets the select flag and this activity as its item listener.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (null != getIntent()) {
            mParams = getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }
        if (mParams == null) {
            mParams = new Params();
        }
        if (MK.service(IAccount.class).isProfileExist()) {
            getService().addTcntDocServiceObserver(mMailDocServiceObserver);
        }

        mAdapter = getAdapter();
        getAdapter().setIsSelect(mParams.isSelect);
        getAdapter().setOnItemClickListener(this);
    }

    /**
     * Looks up every view this screen drives. initView, updateListData and updateEmptyView depend
     * on these fields.
     */
    @Override
    public void bindView() {
        mTopBarView = findViewById(R.id.top_bar_view);
        mDocListView = findViewById(R.id.doc_list_view);
        mSearchEmptyView = findViewById(R.id.search_empty_view);
        mEmptyView = findViewById(R.id.empty_view);
        mWebViewContainer = findViewById(R.id.webview_container);
        mBannerView = findViewById(R.id.banner);
        mTabLayout = findViewById(R.id.tabLayout);
    }

    /**
     * Asks the service for the doc user session of the current vid, passing false and no callback.
     * onResume calls it before each list refresh.
     */
    private void doPreLogin() {
        getService().GetDocUserSession(AccountProvider.get().getCurrentVid(), false, null);
    }

    private void initBottomTab() {
    }

    private void initListHeaderView() {
    }

    /**
     * Order matters. The top bar is set before the search button is toggled, and the adapter is
     * attached before updateListData binds rows. The empty views are inflated before any result
     * arrives. The tab listener is attached before the saved tab is selected, so a selection
     * change from the restore triggers a reload.
     */
    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        initRecyclerView();
        initEmptyView();
        updateListData();
        initBottomTab();
        initTabLayout();
    }

    /**
     * Tab position 1 stores sort type 1 and position 0 stores sort type 0. Each stored value is
     * written to config, and the list and search button are refreshed. The extra SS.report calls
     * run only when getReportId returns -1.
     */
    private void initTabLayout() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    //我的视图
                    mSortType = 1;
                    ConfigFactory.getInstance().getCommonConfig().setInt("we_doc_list_tab_selected", 1);
                    updateListData();
                    updateSearchButton();
                    SS.report(getDocUtil(null).getReportId(), "doc_mine", 1);
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, "doc_mobile_app_my_view", 1);
                        SS.report(79505456, "wedoc_created_click", 1);
                    }
                } else if (tab.getPosition() == 0) {
                    //最近查询
                    mSortType = 0;
                    ConfigFactory.getInstance().getCommonConfig().setInt("we_doc_list_tab_selected", 0);
                    updateListData();
                    updateSearchButton();
                    SS.report(getDocUtil(null).getReportId(), "doc_recent", 1);
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, "doc_mobile_app_recent_view", 1);
                        SS.report(79505456, "wedoc_rencent_click", 1);
                    }
                } else if (tab.getPosition() == -1) {
                    // 固定显示
                    mSortType = 3;
                    ConfigFactory.getInstance().getCommonConfig().setInt("we_doc_list_tab_selected", 3);
                    updateListData();
                    updateSearchButton();
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, "doc_mobile_app_pinpage", 1);
                        SS.report(79505456, "wedoc_pinpage_click", 1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Restores the saved tab. If it differs from the tab already selected, TabLayout fires
        // onTabSelected, which reloads the list. Reselecting the current tab goes to
        // onTabReselected, which does nothing here.
        switch (mSortType) {
            case 3:
                // 固定显示
                if (getDocUtil(null).getReportId() == -1) {
                    SS.report(79505456, "doc_mobile_app_pinpage", 1);
                }
                mTabLayout.getTabAt(-1).select();
                break;
            case 1:
                //我的视图
                if (getDocUtil(null).getReportId() == -1) {
                    SS.report(79505456, "doc_mobile_app_my_view", 1);
                }
                mTabLayout.getTabAt(1).select();
                break;
            case 0:
                // 最近查询
                if (getDocUtil(null).getReportId() == -1) {
                    SS.report(79505456, "doc_mobile_app_recent_view", 1);
                }
                mTabLayout.getTabAt(0).select();
                break;
        }
    }

    /**
     * Enters search mode: it hides both tab containers, clears the key and swaps the top bar into
     * a search field. Every edit sends a new SearchDocList request with the full text and the
     * current sort type. handleDocListData renders each reply without a banner row because
     * isInSearchMode is set.
     */
    private void onSearchClicked() {
        isInSearchMode = true;
        ViewUtil.setVisibleOrGone(findViewById(R.id.tab_layout), false);
        mTabLayout.setVisibility(View.GONE);
        mSearchKey = "";
        mTopBarView.setSearchMode(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchKey = s.toString();
                getService().SearchDocList(mSearchKey, mSortType, new ICommonResultArrayDataCallback() {
                    @Override
                    public void onResult(int errorCode, byte[][] dataList) {
                        handleDocListData(errorCode, dataList);
                    }
                });
            }
        });
    }

    /**
     * Uses a vertical linear layout with default animations. The adapter is the same lazily
     * created instance that later receives bindData.
     */
    public void initRecyclerView() {
        mDocListView.setLayoutManager(new LinearLayoutManager(this));
        mDocListView.setItemAnimator(new DefaultItemAnimator());
        mDocListView.setAdapter(getAdapter());
    }

    private void initTopBarView() {
        updateTopBarNoneSearch();
        updateSearchButton();
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Returns early if the top bar is not bound yet. In select mode the back slot shows the delete
     * icon and the add button appears only when document creation is open. Outside select mode
     * both back and add are always shown.
     */
    public void updateTopBarNoneSearch() {
        if (null == mTopBarView) {
            return;
        }

        mTopBarView.setButton(2, 0, QyDiskProvider.get().ReplaceNameWithAdministrator(R.string.we_doc_entry_text));
        mTopBarView.setButton(64, R.drawable.svg_topbar_icon_search, null);
        if (mParams.isSelect) {
            mTopBarView.setButton(1, R.drawable.svg_topbar_icon_delete, 0);
            if (getDocUtil(null).isTcntDocCreateOpen()) {
                mTopBarView.setButton(8, R.drawable.svg_topbar_icon_add, "");
            }
        } else {
            mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
            mTopBarView.setButton(8, R.drawable.svg_topbar_icon_add, "");
        }
        MessageManager.get().checkAndInjectCloseButtonOnTopBar_ToolPanel(this);
    }

    /**
     * In search mode, back leaves search instead of closing the screen. It restores the normal top
     * bar and search button and reloads the tab list. updateListData makes the tabs visible again
     * because isInSearchMode is already false.
     */
    @Override
    public void onBackClick() {
        if (isInSearchMode) {
            isInSearchMode = false;
            mTopBarView.setNoneSearchMode();
            updateTopBarNoneSearch();
            updateSearchButton();
            updateListData();
        } else {
            super.onBackClick();
        }
    }

    /**
     * The empty text depends on isPersonalMode. Both stubs are inflated now so later show and hide
     * calls have views to act on. updateEmptyView(false) starts with both hidden until the first
     * result decides.
     */
    private void initEmptyView() {
        int emptyId;
        if (!getDocUtil(null).isPersonalMode()) {
            emptyId = R.string.tcnt_doc_empty;
        } else {
            emptyId = R.string.tcnt_doc_empty_personal;
        }
        if (mParams.isSelect && !getDocUtil(null).isTcntDocCreateOpen()) {
            mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            mEmptyView.inflateNow();
            mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.tcnt_doc_empty);
            mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, emptyId);
        } else {
            mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            mEmptyView.inflateNow();
            mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.tcnt_doc_empty);
            mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, emptyId);
        }

        // 显示搜索为空的视图
        mSearchEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mSearchEmptyView.inflateNow();
        mSearchEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.common_search_no_result);
        mSearchEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, R.string.common_search_no_result);

        updateEmptyView(false);
    }

    /**
     * Without a network connection it only shows a toast. On a nonzero error code or null data it
     * shows the error toast. Otherwise it parses the new item, picks the doc events for type 0 or
     * the sheet events for other types, and opens the preview with "&isCreate=1" plus the select
     * mode and conversation id from Params, so a new document can be sent in select mode. Parse
     * failures are only logged.
     */
    public void onCreateDoc(final int docType, String docTitle) {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.js_web_no_network_conn1, 0);
            return;
        }
        getService().CreateOneTcntDoc(docTitle, docType, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                Logger.info(TAG, "onCreateDoc", errorCode, data != null);
                if (errorCode != 0 || data == null) {
                    ToastUtil.showToastWithIcon(WwUtil.getString(R.string.tcnt_doc_no_network), R.drawable.tcnt_doc_error);
                    return;
                }
                try {
                    Tcntdoc.QQDocItem qqDocItem = Tcntdoc.QQDocItem.parseFrom(data);
                    if (docType == 0) {
                        if (getDocUtil(null).getReportId() == -1) {
                            SS.report(79505456, "wxdoc_new_doc_mixdoc", 1);
                        }
                        SS.report(getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getReportId(), "doc_creat", 1);
                    } else {
                        if (getDocUtil(null).getReportId() == -1) {
                            SS.report(79505456, "wxdoc_new_xls_mixdoc", 1);
                        }
                        SS.report(getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getReportId(), "xls_creat", 1);
                    }
                    getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).doLoginAndRefreshSt(StringUtil3.nonNull(qqDocItem.url), new OnUrlReady() {
                        @Override
                        public void onReady(String webUrl) {
                            goDocPreviewPage(webUrl + "&isCreate=1", qqDocItem, mParams.isSelect, mParams.selectConversationId);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        });
    }

    /**
     * Dialog type 0 creates with the untitled document name. Types 1 and 2 both use the untitled
     * sheet name and pass their own type through. The dialog is dismissed for any type, including
     * unmatched ones.
     */
    private void onAddClicked() {
        getDocUtil(null).showCreateDocDialog(this, new ICreateDocDialogListener() {
            @Override
            public void onCreateType(Dialog dialog, int type) {
                if (type == 0) {
                    onCreateDoc(type, WwUtil.getString(R.string.new_document_no_title_doc));
                } else if (type == 1) {
                    onCreateDoc(type, WwUtil.getString(R.string.new_document_no_title_excel));
                } else if (type == 2) {
                    onCreateDoc(type, WwUtil.getString(R.string.new_document_no_title_excel));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Hides the keyboard first when searching so it does not stay over the preview. The URL is
     * refreshed through doLoginAndRefreshSt, and the preview always opens with select off and
     * conversation id 0, so list taps never send.
     */
    public void doGoToPreview(WeDocListAdapter.BaseItemData baseItemData) {
        Logger.debug(TAG, "doGoToPreview() url", baseItemData == null ? "null" : StringUtil3.nonNull(baseItemData.qqDocItem.url));
        if (isInSearchMode) {
            WwUtil.hideSoftInput(this);
        }
        if (baseItemData != null) {
            getDocUtil(StringUtil.nullToEmpty(baseItemData.qqDocItem.url)).doLoginAndRefreshSt(StringUtil3.nonNull(baseItemData.qqDocItem.url), new OnUrlReady() {
                @Override
                public void onReady(String webUrl) {
                    Logger.debug(TAG, "wedoc click ", System.currentTimeMillis() - WeDocUtil.startTime);
                    goDocPreviewPage(webUrl, baseItemData.qqDocItem, false, 0);
                }
            });
        }
    }

    /**
     * Items with doctype 2 already had url replaced by formUrl when parsed. They open in
     * JsWebLauncher without a result. Every other type starts DocPreviewActivity for a CREATE_DOC
     * result, which onActivityResult handles.
     */
    public void goDocPreviewPage(String docShareUrl, Tcntdoc.QQDocItem qqDocItem, boolean isSelect, long conversationId) {
        if (qqDocItem != null && qqDocItem.doctype == 2) {
            JsWebLauncher.launch(this, "", docShareUrl);
        } else {
            startActivityForResult(DocPreviewActivity.createIntentForMailDoc(this, qqDocItem
                    , docShareUrl, isSelect, conversationId, mParams.isFromGalleVia, false), RequestCode.CREATE_DOC);
        }
        if (AppConfig.enableSlideTransition) {
            overridePendingTransition(R.anim.wedoc_slide_in, R.anim.persistent);
        }
    }

    /**
     * Chooses the data source in this order: search results when searching, the pinned quick-view
     * list for sort type 3, and otherwise GetDocList for the current sort type.
     */
    private void updateListData() {
        if (isInSearchMode) {
            ViewUtil.setVisibleOrGone(findViewById(R.id.tab_layout), false);
            mTabLayout.setVisibility(View.GONE);
            getService().SearchDocList(mSearchKey, mSortType, new ICommonResultArrayDataCallback() {
                @Override
                public void onResult(int errorCode, byte[][] dataList) {
                    handleDocListData(errorCode, dataList);
                }
            });
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            // Captured before the async request so the adapter gets the sort type the data was
            // fetched for, even if the tab changes before the callback runs.
            int currentSortType = mSortType;
            if (currentSortType == 3) {
                // 固定云盘
                handleWedriveListData();
            } else {
                getService().GetDocList(mSortType, new ICommonResultArrayDataCallback() {
                    @Override
                    public void onResult(int errorCode, byte[][] dataList) {
                        if (getAdapter() != null) {
                            getAdapter().setSortType(currentSortType);
                        }
                        handleDocListData(errorCode, dataList);
                    }
                });
            }
        }
    }

    /**
     * Builds the rows and binds them. A banner row of type 2 goes first only when there is at
     * least one document, a banner is available and search is off.
     */
    private void handleDocListData(int errorCode, byte[][] dataList) {
        List<WeDocListAdapter.BaseItemData> dataListItemData = new ArrayList<>();
        if (errorCode == 0 || dataList != null) {
            // A null dataList gives length 0, which leaves only the possible empty state.
            int arrayLength = WwUtil.getArrayLength(dataList);
            Corpinfo.WeDocBanner bannerInfo = getBannerInfo();
            if (arrayLength > 0 && bannerInfo != null && !isInSearchMode) {
                WeDocListAdapter.BaseItemData baseItemData = new WeDocListAdapter.BaseItemData();
                baseItemData.type = 2;
                baseItemData.bannerInfo = bannerInfo;
                dataListItemData.add(baseItemData);
            }

            // 显示文档列表
            for (int i = 0; i < arrayLength; i++) {
                try {
                    WeDocListAdapter.BaseItemData baseItemData = new WeDocListAdapter.BaseItemData();
                    // A parse failure stops the loop, so entries before the bad one are still
                    // shown and the ones after it are dropped.
                    Tcntdoc.QQDocItem qqDocItem = Tcntdoc.QQDocItem.parseFrom(dataList[i]);
                    baseItemData.qqDocItem = qqDocItem;
                    if (qqDocItem.doctype == 2) { //formUrl
                        qqDocItem.url = StringUtils3.toUtf8BytesOrNull(qqDocItem.formUrl);
                    }
                    dataListItemData.add(baseItemData);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        // 文档列表为空
        updateEmptyView(dataListItemData.size() == 0);
        // Preloads the row at index 1. With a banner that row is the first document, and without
        // one it is the second document.
        if (dataListItemData.size() > 1) {
            preLoadWebView(dataListItemData.get(1));
        }
        // Each row goes through refreshUsreMap before the whole list is handed to bindData.
        for (WeDocListAdapter.BaseItemData item : dataListItemData) {
            getAdapter().refreshUsreMap(item);
        }
        getAdapter().bindData(dataListItemData);
    }

    /**
     * Loads the pinned quick-view list. The sort type is captured before the request for the same
     * reason as in updateListData.
     */
    private void handleWedriveListData() {
        int currentSortType = mSortType;
        QyDiskService.getService().SyncAndGetQuickViewList(new QyDiskService.IQyDiskFileListCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.FileItem[] itemList) {
                if (getAdapter() != null) {
                    getAdapter().setSortType(currentSortType);
                }
                List<WeDocListAdapter.BaseItemData> dataListItemData = new ArrayList<>();
                // Null entries are skipped. Items accepted by isDocFileItem become document rows
                // through qqDocItem with the default type, and all other items become type 3 rows
                // that carry the raw FileItem.
                if (errorCode == 0) {
                    //不显示添加云盘按钮：a. 在选择转发模式时，b. 超过10个云盘Item时。（文件夹、文件均计入数量）
                    if (itemList.length > 0) {
                        for (QyDiskProto.FileItem item : itemList) {
                            if (item == null) {
                                continue;
                            }
                            WeDocListAdapter.BaseItemData baseItemData = new WeDocListAdapter.BaseItemData();
                            if (QydiskFileUtil.isDocFileItem(item)) {
                                baseItemData.qqDocItem = QydiskFileUtil.buildDocItemFromFileItem(item);
                            } else {
                                baseItemData.type = 3;
                                baseItemData.fileItem = item;
                            }
                            dataListItemData.add(baseItemData);
                        }
                    }
                }
                // Because of the trailing add row, the empty view can appear here only in select
                // mode. For example, a failed request outside select mode still yields one add
                // row, so size is 1 and the empty view stays hidden.
                if (dataListItemData.size() < MAX_QUICK_VIEW_SIZE && !mParams.isSelect) {
                    WeDocListAdapter.BaseItemData baseItemData = new WeDocListAdapter.BaseItemData();
                    baseItemData.title = WwUtil.getString(R.string.tcnt_doc_add_quick_view_item);
                    baseItemData.type = 4;
                    dataListItemData.add(baseItemData);
                }
                // 文档列表为空
                updateEmptyView(dataListItemData.size() == 0);
                getAdapter().bindData(dataListItemData);
            }
        });
    }

    /**
     * Returns early when the stubs are not bound. An empty search shows only the search-empty
     * view. An empty list outside search shows the default empty view, plus the banner when one is
     * available. Any non-empty list hides both stubs and the banner.
     */
    private void updateEmptyView(boolean isEmpty) {
        // 如果没有获取到视图不进行后续操作
        if (null == mEmptyView || null == mSearchEmptyView) {
            return;
        }

        if (isEmpty) {
            if (isInSearchMode) { // 显示无结果视图
                mBannerView.setVisibility(View.GONE);
                mEmptyView.hide();
                mSearchEmptyView.show();
            } else {
                Corpinfo.WeDocBanner bannerInfo = getBannerInfo();
                if (bannerInfo != null) {
                    mBannerView.setVisibility(View.VISIBLE);
                    mBannerView.setBannerData(bannerInfo);
                }// 显示默认空视图
                mEmptyView.show();
                mSearchEmptyView.hide();
            }
        } else {
            mBannerView.setVisibility(View.GONE);
            mEmptyView.hide();
            mSearchEmptyView.hide();
        }
    }

    /**
     * Returns null when the list-banner config switch is off or the corp has no banner. A resident
     * banner is always returned. A banner with an empty id is shown only if ShowWedocBanner allows
     * it, and one with an id only if ShowWedocCustomBanner allows that id.
     */
    private Corpinfo.WeDocBanner getBannerInfo() {
        Corpinfo.CorpConfig corpInfo = EnterpriseMgrProvider.get().getCurrentCorpInfo();
        if (!ConfigManager2.get().weDocListShowBanner()) {
            return null;
        }

        if (corpInfo.wedocBanner == null) {
            return null;
        }
        if (corpInfo.wedocBanner.wedocBannerResident) { //是否常驻
            return corpInfo.wedocBanner;
        }
        String bannerId = StringUtil.nullToEmpty(corpInfo.wedocBanner.wedocBannerId);
        if (StringUtil.isEmpty(bannerId)) { //该banner是全局banner
            if (TcntDocService.getService().ShowWedocBanner()) {
                return corpInfo.wedocBanner;
            }
        } else { //该banner是用户配置banner
            if (TcntDocService.getService().ShowWedocCustomBanner(bannerId)) {
                return corpInfo.wedocBanner;
            }
        }
        return null;
    }

    /**
     * Lazily creates the single adapter. initData stores the result in mAdapter, so both
     * references point to the same instance.
     */
    public WeDocListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new WeDocListAdapter(this);
        }
        return mAdapter;
    }

    /**
     * Taps on the item's more area open the action menu. Any other tap goes to onItemClicked.
     */
    @Override
    public void onItemClick(int buttonId, int position, boolean isClickMoreWrapper, View view, WeDocListAdapter.BaseItemData baseItemData) {
        if (isClickMoreWrapper) {
            checkAndOnItemMoreClicked(baseItemData);
        } else {
            onItemClicked(baseItemData);
        }
    }

    /**
     * True only for a non-null item created by the current user whose doctype is not 2. Forms
     * (doctype 2) never get the permission entry.
     */
    public boolean isShowPermissinManagePage(Tcntdoc.QQDocItem qqDocItem) {
        if (qqDocItem != null) {
            // 创建者且非收集表时显示权限管理
            if (qqDocItem.iscreator && qqDocItem.doctype != 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Type 3 rows get the folder menu, and the type 4 add row gets no menu. Any other row first
     * sends a ShareAuthOp request of type 1 with the corp id, vid and doc id. The menu is built
     * only inside the reply callback.
     */
    private void checkAndOnItemMoreClicked(WeDocListAdapter.BaseItemData baseItemData) {
        switch (baseItemData.type) {
            case 3:
                onDirMoreClicked(baseItemData);
                break;
            case 4:
                break;
            default:
                QyDiskProto.ShareAuthMgrReq req = new QyDiskProto.ShareAuthMgrReq();
                req.type = 1;
                req.corpId = AccountProvider.get().getCorpId();
                req.vid = AccountProvider.get().getVid();
                req.docId = baseItemData.qqDocItem.docid;
                QyDiskService.getService().ShareAuthOp(req, new ICommonResultDataISBsCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMsg, byte[] data) {
                        boolean canDelete = false;
                        mShouldShowPermissionMenu = false;
                        mShouldCopyMenu = false;
                        try {
                            // The allowed-operation codes decide the menu: 100 sets
                            // mShouldShowPermissionMenu, 20 sets mShouldCopyMenu and 42 enables
                            // delete. If the reply fails to parse, all three stay false, but the
                            // menu still opens with its base entries.
                            List<Integer> allowOperations = Ints.asList(QyDiskProto.ShareAuthMgrRsp.parseFrom(data).allowOperations);
                            mShouldShowPermissionMenu = allowOperations.contains(100);
                            mShouldCopyMenu = allowOperations.contains(20);
                            canDelete = allowOperations.contains(42);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onItemMoreClicked(baseItemData, canDelete);
                    }
                });
                break;
        }
    }

    /**
     * Long press opens the same action menu, but never in select mode.
     */
    @Override
    public void onItemLongClick(int buttonId, int position, boolean z, View view, WeDocListAdapter.BaseItemData baseItemData) {
        if (!mParams.isSelect) {
            checkAndOnItemMoreClicked(baseItemData);
        }
    }

    /**
     * The picker summary is the forward prefix for the doctype (2, 1 or any other) followed by the
     * title. The item is serialized into the intent under "QQDocItem", which
     * handleShareByForwardMessage reads back when the SHARE_BY_FORWARD_MESSAGE result arrives.
     */
    private void onForwardMsg(Tcntdoc.QQDocItem qqDocItem) {
        CharSequence digest = null;
        switch (qqDocItem.doctype) {
            case 2:
                digest = TextUtils.concat(WwUtil.getString(R.string.conversation_summary_tcnt_doc_collect), StringUtils3.nonNullText(qqDocItem.title));
                break;
            case 1:
                digest = TextUtils.concat(WwUtil.getString(R.string.conversation_summary_tcnt_doc_excel), StringUtils3.nonNullText(qqDocItem.title));
                break;
            default:
                digest = TextUtils.concat(WwUtil.getString(R.string.conversation_summary_tcnt_doc), StringUtils3.nonNullText(qqDocItem.title));
                break;
        }
        // The extra events and DocReport(7) run only when getReportId returns -1 and the doctype
        // is 1 or 0. Forms skip them.
        if (getDocUtil(null).getReportId() == -1 && qqDocItem.doctype == 1) {
            SS.report(79505456, "wxdoc_forward_xls_phone", 1);
            QyDiskService.getService().DocReport(7, new String[]{StringUtil3.nonNull(qqDocItem.docid)});
        } else if (getDocUtil(null).getReportId() == -1 && qqDocItem.doctype == 0) {
            SS.report(79505456, "wxdoc_forward_doc_phone", 1);
            QyDiskService.getService().DocReport(7, new String[]{StringUtil3.nonNull(qqDocItem.docid)});
        }
        Intent intent = new Intent();
        intent.putExtra("QQDocItem", MessageNano.toByteArray(qqDocItem));
        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(this, RequestCode.SHARE_BY_FORWARD_MESSAGE, 1, 0L, 0L, null, null, digest.toString(), intent);
        if (getDocUtil(null).getReportId() == -1) {
            SS.report(79505456, "doc_mobile_chat_picker_view", 1);
        }
    }

    private void onCopy(Tcntdoc.QQDocItem qqDocItem) {
        DocUtilFactory.getTnctDocUtil().copyDoc(this, StringUtil3.nonNull(qqDocItem.docid));
    }

    /**
     * Asks for confirmation first, and only the positive button starts the deletion.
     */
    private void onDeleteDoc(Tcntdoc.QQDocItem qqDocItem) {
        BaseDialogUtil.showMessageDialog(this, WwUtil.getString(R.string.tcnt_doc_delete_confirm),
                null, WwUtil.getString(R.string.common_delete), WwUtil.getString(R.string.common_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            doDeleteDoc(qqDocItem);
                        }
                    }
                });
    }

    /**
     * On success it shows a toast and reloads the list. Events are chosen by doctype: 1 uses the
     * sheet names and any other type uses the document names. A nonzero error code only shows the
     * failure toast.
     */
    private void doDeleteDoc(Tcntdoc.QQDocItem item) {
        getService().DeleteOneTcntDoc(StringUtil.nullToEmpty(item.docid), new ICommonStringCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    ToastUtil.showToast(WwUtil.getString(R.string.common_delete_success), 0);
                    updateListData();
                    if (item.doctype == 1) {
                        SS.report(getDocUtil(StringUtil.nullToEmpty(item.url)).getReportId(), "xls_del", 1);
                        if (getDocUtil(null).getReportId() == -1) {
                            SS.report(79505456, "wxdoc_delete_xls", 1);
                        }
                    } else {
                        SS.report(getDocUtil(StringUtil.nullToEmpty(item.url)).getReportId(), "doc_del", 1);
                        if (getDocUtil(null).getReportId() == -1) {
                            SS.report(79505456, "wxdoc_delete_doc", 1);
                        }
                    }
                } else {
                    ToastUtil.showToast(WwUtil.getString(R.string.common_delete_failed), 0);
                }
            }
        });
    }

    /**
     * Sends the same service deletion as doDeleteDoc but without confirmation, toasts or the
     * getReportId -1 events. Only menu id 8 calls it.
     */
    private void removeDoc(Tcntdoc.QQDocItem item) {
        getService().DeleteOneTcntDoc(StringUtil.nullToEmpty(item.docid), new ICommonStringCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    updateListData();
                    if (item.doctype == 1) {
                        SS.report(getDocUtil(StringUtil.nullToEmpty(item.url)).getReportId(), "xls_del", 1);
                    } else {
                        SS.report(getDocUtil(StringUtil.nullToEmpty(item.url)).getReportId(), "doc_del", 1);
                    }
                }
            }
        });
    }


    /**
     * An empty share URL counts as a failure even when resultCode is 0. On success the URL is
     * rewritten with a host and the title for QyDiskType.DOC, then copied to the clipboard,
     * followed by DocReport(8).
     */
    private void onGainDocLink(Tcntdoc.QQDocItem qqDocItem) {
        getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getShareUrl(qqDocItem, new ShareUrlCallback() {
            @Override
            public void onGetShareUrl(int resultCode, String title, String shareUrl, String desc, String background) {
                if (resultCode == 0) {
                    if (StringUtils3.isEmpty(shareUrl)) {
                        ToastUtil.showToastRes(R.string.tcnt_doc_copy_link_failed, 0);
                        return;
                    }
                    String newUrl =  QyDiskProvider.get().getShareUrlWithHost(shareUrl,StringUtils3.nonNullString(qqDocItem.title), QyDiskType.DOC);
                    WwUtil.copyToClipboard("", newUrl);
                    ToastUtil.showToastRes(R.string.tcnt_doc_copy_link_success, 0);
                    SS.report(getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getReportId(), "doc_get_url", 1);
                    QyDiskService.getService().DocReport(8, new String[]{StringUtil3.nonNull(qqDocItem.docid)});
                } else {
                    ToastUtil.showToastRes(R.string.tcnt_doc_copy_link_failed, 0);
                }
            }
        });
    }

    /**
     * Type 3 rows use the file id, or the space id when the file id is empty, and are sent with
     * isFile true. Document rows use docid with isFile false. An empty id is logged and nothing is
     * sent. On success the list reloads so the row disappears.
     */
    private void onRemoveFromQuickView(WeDocListAdapter.BaseItemData baseItemData) {
        if (baseItemData == null) {
            return;
        }
        String resId = "";
        boolean isFile = false;
        if (baseItemData.type == 3) {
            if (baseItemData.fileItem == null) {
                Logger.error(TAG, "onRemoveFromQuickView fileItem is null");
                return;
            }

            resId = StringUtil.nullToEmpty(baseItemData.fileItem.fileId);
            if (StringUtil.isEmpty(resId)) { // 没有fileId时使用spaceId
                resId = StringUtil.nullToEmpty(baseItemData.fileItem.spaceId);
            }
            isFile = true;
        } else {
            if (baseItemData.qqDocItem == null) {
                Logger.error(TAG, "onRemoveFromQuickView qqDocItem is null!");
                return;
            }
            resId = StringUtil.nullToEmpty(baseItemData.qqDocItem.docid);
        }

        if (StringUtil.isEmpty(resId)) {
            Logger.error(TAG, "onRemoveFromQuickView id is null!");
            return;
        }

        String[] resIds = new String[1];
        resIds[0] = resId;
        boolean finalIsFile = isFile;
        QyDiskService.getService().RemoveQuickViewFile(resIds, finalIsFile, new ICommonCallback() {
            @Override
            public void call(int errorCode, long expansionCode, long seq, byte[] data) {
                if (errorCode == 0) {
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, "wedoc_pinpage_remove_succ", 1);
                    }
                    ToastUtil.showToastRes(R.string.tcnt_quick_view_remove_success, 0);
                    updateListData();
                } else {
                    ToastUtil.showToastRes(R.string.tcnt_quick_view_remove_error, 0);
                }
            }
        });
    }

    /**
     * The doctype is captured before the async call so the event name can be picked in the
     * callback: 1 maps to sheet, 2 to collector and any other value to doc. Error code -36008
     * shows the add-limit toast, and other nonzero codes show the generic error toast.
     */
    private void onAddToQuickView(Tcntdoc.QQDocItem qqDocItem) {
        if (qqDocItem == null) {
            Logger.error(TAG, "onAddToQuickView qqDocItem is null!");
            return;
        }

        String resId = StringUtil.nullToEmpty(qqDocItem.docid);
        if (StringUtil.isEmpty(resId)) {
            Logger.error(TAG, "onAddToQuickView docid is null!");
            return;
        }
        String[] resIds = new String[1];
        resIds[0] = resId;
        int docType = qqDocItem.doctype;
        QyDiskService.getService().AddQuickViewFile(resIds, false, new ICommonCallback() {
            @Override
            public void call(int errorCode, long expansionCode, long seq, byte[] data) {
                if (errorCode == 0) {
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, (docType == 1) ? "wedoc_pinpage_add_xls_succ" : (docType == 2 ? "wedoc_pinpage_add_collector_succ" : "wedoc_pinpage_add_doc_succ"), 1);
                    }
                    ToastUtil.showToastRes(R.string.tcnt_quick_view_add_success, 0);
                } else if (errorCode == -36008) {
                    if (getDocUtil(null).getReportId() == -1) {
                        SS.report(79505456, "wedoc_pinpage_top_alert", 1);
                    }
                    ToastUtil.showToastRes(R.string.tcnt_quick_view_add_limit, 0);
                } else {
                    ToastUtil.showToastRes(R.string.tcnt_quick_view_add_error, 0);
                }
            }
        });
    }

    /**
     * onStartRequestUrl shows a progress indicator, and both onComplete and onError dismiss it.
     * Each of those first returns if the activity is destroyed or finishing. The thumbnail and
     * description depend on doctype. Forms use their own desc, or an invite text with the login
     * user name when desc is empty. The link gets "&from=weixin" appended.
     */
    private void onSharaToWx(Tcntdoc.QQDocItem qqDocItem) {
        getDocUtil(null).buildLinkMessage(qqDocItem, new TcntDocShareCallback() {
            @Override
            public void onComplete(LinkMessageProto.LinkMessage msg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                String link = StringUtil.nullToEmpty(msg.linkUrl);
                Logger.info(TAG, "onMenuShare onComplete link=", link);
                dismissProgress();
                Bitmap shareThumb;
                String shareDesc = "";
                if (qqDocItem.doctype == 1) {
                    shareThumb = MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_excel);
                    shareDesc = QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(R.string.we_doc_entry_text));
                } else if (qqDocItem.doctype == 2) {
                    shareThumb = MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_col);
                    shareDesc = !StringUtil.nullToEmpty(qqDocItem.desc).isEmpty() ? StringUtil.nullToEmpty(qqDocItem.desc) : WwUtil.getFormatString(R.string.wedoc_collect_collect_invite_write, AccountProvider.get().getLoginUserName());
                } else {
                    shareThumb = MessageImageCache.loadResourceBitmap(R.drawable.wedoc_wechat_doc);
                    shareDesc = QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(R.string.we_doc_entry_text));
                }
                WxShareHelper.shareWebPage(WeDocListActivity.this, link + "&from=weixin", StringUtil.nullToEmpty(msg.title), shareDesc, "", shareThumb, false, new WxShareHelper.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        QyDiskService.getService().DocReport(11, new String[]{StringUtil3.nonNull(qqDocItem.docid)});
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.showToast(WwUtil.getString(R.string.colleague_post_share_fail), 0);
                    }
                });
            }

            @Override
            public void onError(int errcode) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                Logger.info(TAG, "onMenuShare onError errorcode=", errcode);
                dismissProgress();
                ToastUtil.showToast(WwUtil.getString(R.string.colleague_post_share_fail), 0);
            }

            @Override
            public void onStartRequestUrl() {
                Logger.info(TAG, "onMenuShare onStartRequestUrl");
                showProgress(null);
            }
        });
    }

    /**
     * The events and DocReport(9) fire before the link is built and only when getReportId returns
     * -1. The favorite is a type 13 message filled with the creator id. Only a nonzero favorite
     * result shows a toast.
     */
    private void onCollect(Tcntdoc.QQDocItem qqDocItem) {
        if (getDocUtil(null).getReportId() == -1) {
            SS.report(79505456, "wxdoc_favorite", 1);
            QyDiskService.getService().DocReport(9, new String[]{StringUtil3.nonNull(qqDocItem.docid)});
        }
        getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).buildLinkMessage(qqDocItem, new TcntDocShareCallback() {
            @Override
            public void onComplete(LinkMessageProto.LinkMessage msg) {
                String link = StringUtil.nullToEmpty(msg.linkUrl);
                Logger.info(TAG, "onCollect onComplete link=", link);
                if (isDestroyed() || isFinishing()) {
                    Logger.info(TAG, "onCollect onComplete link=", link);
                    return;
                }
                Message message = MessageManager.get().buildMessage(13, msg);
                message = MessageManager.get().fillRealMessage(qqDocItem.creatorId, message);
                IMsgItem msgItem = MessageManager.get().buildTemp(message);
                FavoriteManager.get().addSingleFavoriteItem(msgItem,
                        WeDocListActivity.this, new ResultCallback13<Integer>() {
                            @Override
                            public void call(Integer errcode) {
                                Logger.info(TAG, "onMenuShare addSingleFavoriteItem errorcode=", errcode);
                                if (errcode.intValue() != 0) {
                                    ToastUtil.showToast(WwUtil.getString(R.string.favorite_fail_comm), 0);
                                }
                            }
                        });
                SS.report(getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getReportId(), "doc_star", 1);
            }

            @Override
            public void onError(int errcode) {
                Logger.info(TAG, "onMenuShare onError errorcode=", errcode);
                ToastUtil.showToast(WwUtil.getString(R.string.favorite_fail_comm), 0);
            }

            @Override
            public void onStartRequestUrl() {
                Logger.info(TAG, "onMenuShare onStartRequestUrl");
            }
        });
    }

    /**
     * In select mode, type 3 rows with a FileItem open the quick-view forward picker for
     * REQUEST_CODE_FORWARD_FROM_DOC_QUICK_VIEW. Other rows are returned to the caller when
     * isFromGalleVia is set and sent otherwise. Outside select mode, type 4 opens the
     * add-to-quick-view picker, type 3 opens the folder, and document rows open the preview unless
     * isFastDoubleClick rejects the tap.
     */
    private void onItemClicked(WeDocListAdapter.BaseItemData baseItemData) {
        if (mParams.isSelect) {
            if (baseItemData.type == 3) {
                if (baseItemData.fileItem != null) { // 云盘文件
                    String spaceId = StringUtil.nullToEmpty(baseItemData.fileItem.spaceId);
                    String fileId = StringUtil.nullToEmpty(baseItemData.fileItem.fileId);
                    QyDiskFragmentActivity_Params detailPageParams = new QyDiskFragmentActivity_Params();
                    detailPageParams.isFromDocQuickView = true;
                    Intent intent = QyDiskProvider.get().obtainIntentForForwardByQuickView(detailPageParams, spaceId, fileId);
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_FORWARD_FROM_DOC_QUICK_VIEW);
                }
            } else {
                if (mParams.isFromGalleVia) { // 从群已读未读列表跳转过来的选择模式
                    doSelectToReturn(baseItemData);
                } else {
                    doSelectToSend(baseItemData);
                }
            }
        } else {
            if (baseItemData.type == 4) { // 添加云盘按钮
                if (getDocUtil(null).getReportId() == -1) {
                    SS.report(79505456, "wedoc_pinpage_add_click", 1);
                }
                QyDiskFragmentActivity_Params detailPageParams = new QyDiskFragmentActivity_Params();
                detailPageParams.onlyEntityFile = true;
                Intent intent = QyDiskProvider.get().obtainIntentForAddQuickView(null, detailPageParams);
                startActivityForResult(intent, RequestCode.REQUEST_CODE_ADD_QUICK_VIEW);
            } else if (baseItemData.type == 3) { // 云盘文件
                if (getDocUtil(null).getReportId() == -1) {
                    SS.report(79505456, "wedoc_pinpage_folder_click", 1);
                }
                if (baseItemData.fileItem != null) {
                    String spaceId = StringUtil.nullToEmpty(baseItemData.fileItem.spaceId);
                    String fileId = StringUtil.nullToEmpty(baseItemData.fileItem.fileId);
                    QyDiskFragmentActivity_Params detailPageParams = new QyDiskFragmentActivity_Params();
                    detailPageParams.isFromDocQuickView = true;
                    startActivity(QyDiskProvider.get().obtainIntentJumpToFolderByDocQuickView(spaceId, fileId, detailPageParams));
                }
            } else {
                // On the pinned tab the event name comes from doctype 0, 1 or 2. Any other doctype
                // leaves it empty, and the event is still sent when getReportId returns -1.
                if (mSortType == 3) { // 固定显示
                    if (baseItemData.qqDocItem != null) {
                        String eventName = "";
                        switch (baseItemData.qqDocItem.doctype) {
                            case 0:
                                eventName = "wedoc_pinpage_doc_click";
                                break;
                            case 1:
                                eventName = "wedoc_pinpage_xls_click";
                                break;
                            case 2:
                                eventName = "wedoc_pinpage_collector_click";
                                break;
                            default:
                                break;
                        }
                        if (getDocUtil(null).getReportId() == -1) {
                            SS.report(79505456, eventName, 1);
                        }
                    }
                }
                if (!getDocUtil(StringUtil.nullToEmpty(baseItemData.qqDocItem.url)).isFastDoubleClick()) {
                    doGoToPreview(baseItemData);
                }
            }
        }
    }

    /**
     * Returns the chosen row under EXTRA_KEY_RETURN_DATA with RESULT_OK and closes the screen.
     */
    private void doSelectToReturn(WeDocListAdapter.BaseItemData baseItemData) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_RETURN_DATA, baseItemData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Looks up the conversation named by Params.selectConversationId and asks MessageManager to
     * show the send prompt. Only a RESULT_OK answer continues to handleSendToConversationInSelect,
     * carrying the text the user typed.
     */
    public void doSelectToSend(WeDocListAdapter.BaseItemData baseItemData) {
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(mParams.selectConversationId);
        MessageManager.get().doSelectToSend_WeDocListActivity(this, conversationItem, baseItemData.getDocType(),
                baseItemData.getTitle(), baseItemData.getDocId(),
                StringUtils3.nonNullString(baseItemData.qqDocItem.docShareCode), StringUtils3.nonNullString(baseItemData.qqDocItem.url), baseItemData.qqDocItem.creatorId, new ForwardCallback() {
                    @Override
                    public void onDialogButtonClick(SendResult result) {
                        if (result.which == Activity.RESULT_OK) {
                            handleSendToConversationInSelect(baseItemData.qqDocItem, conversationItem, result.getInputText());
                        }
                    }
                });
        if (conversationItem != null
                && getDocUtil(null).getReportId() == -1) {
            SS.report(79505456, "wxdoc_forward_conversation", 1);
        }
    }

    /**
     * Builds a type 13 link message and sends it to the conversation with options parsed from the
     * prompt's params. The screen closes after both success and failure toasts, but stays open
     * when building the link fails through onError.
     */
    private void handleSendToConversationInSelect(final Tcntdoc.QQDocItem qqDocItem, final ConversationItem2 conversationItem, byte[] params) {
        getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).buildLinkMessage(qqDocItem, new TcntDocShareCallback() {
            @Override
            public void onComplete(LinkMessageProto.LinkMessage msg) {
                String link = StringUtil.nullToEmpty(msg.linkUrl);
                Logger.info(TAG, "onMenuShare onComplete link=", link);
                if (isDestroyed() || isFinishing()) {
                    Logger.info(TAG, "onMenuShare onComplete link=", link);
                    return;
                }
                Message message = MessageManager.get().buildMessage(13, msg);
                IMsgItem msgItem = MessageManager.get().buildTemp(message);
                // 使用RichMessage自带的params
                SendOptions sendOptions = new SendOptions(MessageManager.get().parseRichMessage(params));

                boolean forwardMessage = MessageManager.get().forwardMessage(WeDocListActivity.this, conversationItem.getId(), msgItem, -1L, sendOptions, null);
                Logger.info(TAG, "onMenuShare onComplete link=", link, " forwardMessage=", forwardMessage);
                if (forwardMessage) {
                    ToastUtil.showToast(WwUtil.getString(R.string.send_success), 0);

                    SS.report(getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).getReportId(), "doc_sendby", 1);
                } else {
                    ToastUtil.showToast(WwUtil.getString(R.string.send_failed), 0);
                }
                finish();
            }

            @Override
            public void onError(int errcode) {
                Logger.info(TAG, "onMenuShare onError errorcode=", errcode);
                ToastUtil.showToast(WwUtil.getString(R.string.send_failed), 0);
            }

            @Override
            public void onStartRequestUrl() {
                Logger.info(TAG, "onMenuShare onStartRequestUrl");
            }
        });
    }

    /**
     * Opens permission management with the doc id, creator id and doctype. The menu offers it only
     * when isShowPermissinManagePage is true.
     */
    public void onPermissionManage(Tcntdoc.QQDocItem qqDocItem) {
        TcntDocPermissionMgrActivity.start(this, StringUtil.nullToEmpty(qqDocItem.docid), qqDocItem.creatorId, qqDocItem.doctype);
    }


    /**
     * For CREATE_DOC with RESULT_OK, the item is returned to the caller when isFromGalleVia is set
     * and a data intent exists. Otherwise the screen closes. DOC_CONFIRM hands the stored
     * mOperateData to doCreateDocConfirm whatever the result code, then clears it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RequestCode.SHARE_BY_FORWARD_MESSAGE == requestCode) {
            handleShareByForwardMessage(resultCode, data);
        } else if (RequestCode.CREATE_DOC == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (mParams.isFromGalleVia) {
                    if (data != null) {
                        doSelectToReturn(data.getParcelableExtra(EXTRA_KEY_RETURN_DATA));
                    }
                } else {
                    finish();
                }
            }
        } else if (RequestCode.DOC_CONFIRM == requestCode) {
            if (mOperateData != null) {
                getDocUtil(null).doCreateDocConfirm(this, data, mOperateData.qqDocItem);
                mOperateData = null;
            }
        } else if (RequestCode.REQUEST_CODE_ADD_QUICK_VIEW == requestCode) { //添加云盘
            handleQuickViewAddResult(resultCode, data);
        } else if (RequestCode.REQUEST_CODE_FORWARD_FROM_DOC_QUICK_VIEW == requestCode) {
            handleForwardFromQuickView(resultCode, data);
        }
    }

    /**
     * Reads the item under "qqDocItem", a different key from the "QQDocItem" used by the forward
     * flow. A missing or unparsable extra is logged and nothing happens. Forms get the same
     * formUrl substitution as list rows before the return or send branch.
     */
    private void handleForwardFromQuickView(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Tcntdoc.QQDocItem qqDocItem = null;
            try {
                qqDocItem = Tcntdoc.QQDocItem.parseFrom(data.getByteArrayExtra("qqDocItem"));
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
            if (qqDocItem == null) {
                Logger.error(TAG, "handleForwardFromQuickView parseFrom intent == null");
                return;
            }
            WeDocListAdapter.BaseItemData baseItemData = new WeDocListAdapter.BaseItemData();
            baseItemData.qqDocItem = qqDocItem;
            if (qqDocItem.doctype == 2) { //formUrl
                qqDocItem.url = StringUtils3.toUtf8BytesOrNull(qqDocItem.formUrl);
            }
            if (mParams.isFromGalleVia) { // 从群已读未读列表跳转过来的选择模式
                doSelectToReturn(baseItemData);
            } else {
                doSelectToSend(baseItemData);
            }
        } else {
            Logger.info(TAG, "handleForwardFromQuickView error errorCode : ", resultCode);
        }
    }

    /**
     * usageType is a bit set and each set bit fires one event. 1 is doc, 2 is sheet, 4 is
     * collector and 8 is folder. For example, 5 sets bits 1 and 4, so the doc and collector events
     * fire. The list reloads on any RESULT_OK, even without data.
     */
    private void handleQuickViewAddResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ToastUtil.showToastRes(R.string.tcnt_quick_view_add_success, 0);
            if (data != null && getDocUtil(null).getReportId() == -1) {
                int usageType = data.getIntExtra("docQuickViewUsageType", 0);
                if ((usageType & 1) > 0) {
                    SS.report(79505456, "wedoc_pinpage_add_doc_succ", 1);
                }
                if ((usageType & 2) > 0) {
                    SS.report(79505456, "wedoc_pinpage_add_xls_succ", 1);
                }
                if ((usageType & 4) > 0) {
                    SS.report(79505456, "wedoc_pinpage_add_collector_succ", 1);
                }
                if ((usageType & 8) > 0) {
                    SS.report(79505456, "wedoc_pinpage_add_folder_succ", 1);
                }
            }
            updateListData();
        }
    }

    /**
     * Ignores anything but RESULT_OK, then decodes the item stored under "QQDocItem" by
     * onForwardMsg. The picker's result intent is passed straight to forwardMessageSingle along
     * with its forward op type, which defaults to 0.
     */
    private void handleShareByForwardMessage(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        Tcntdoc.QQDocItem qqDocItem = null;
        try {
            qqDocItem = Tcntdoc.QQDocItem.parseFrom(data.getByteArrayExtra("QQDocItem"));
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        if (qqDocItem == null) {
            Logger.error(TAG, "handleShareByForwardMessage parseFrom intent == null");
            return;
        }
        Tcntdoc.QQDocItem finalQqDocItem = qqDocItem;

        getDocUtil(StringUtil.nullToEmpty(qqDocItem.url)).buildLinkMessage(qqDocItem, new TcntDocShareCallback() {
            @Override
            public void onComplete(LinkMessageProto.LinkMessage msg) {
                // Returns quietly when the link message is null, before the lifecycle check and
                // without a toast.
                if (msg == null) {
                    Logger.info(TAG, "link msg is null !!");
                    return;
                }
                String link = StringUtil.nullToEmpty(msg.linkUrl);
                Logger.info(TAG, "onMenuShare onComplete link=", link);
                if (isDestroyed() || isFinishing()) {
                    Logger.info(TAG, "onMenuShare onComplete link=", link);
                    return;
                }
                Message message = MessageManager.get().buildMessage(13, msg);
                IMsgItem msgItem = MessageManager.get().buildTemp(message);
                int forwardOpType = 0;
                if (data != null) {
                    forwardOpType = data.getIntExtra("select_extra_key_forward_op_type", 0);
                }
                boolean forwardMessage = MessageManager.get().forwardMessageSingle(WeDocListActivity.this, data, msgItem, false, forwardOpType);
                Logger.info(TAG, "onMenuShare onComplete link=", link, " forwardMessage=", forwardMessage);
                if (forwardMessage) {
                    ToastUtil.showToast(WwUtil.getString(R.string.send_success), 0);

                    SS.report(getDocUtil(StringUtil.nullToEmpty(finalQqDocItem.url)).getReportId(), "doc_reforward", 1);
                } else {
                    ToastUtil.showToast(WwUtil.getString(R.string.send_failed), 0);
                }
            }

            @Override
            public void onError(int errcode) {
                Logger.info(TAG, "onMenuShare onError errorcode=", errcode);
                ToastUtil.showToast(WwUtil.getString(R.string.send_failed), 0);
            }

            @Override
            public void onStartRequestUrl() {
                Logger.info(TAG, "onMenuShare onStartRequestUrl");
            }
        });

    }

    /**
     * Keeps the row so the DOC_CONFIRM result in onActivityResult knows which item to confirm.
     */
    private void onDocConfirm(WeDocListAdapter.BaseItemData baseItemData) {
        mOperateData = baseItemData;
        DocPreviewActivity.onCreateDocConfirm(this, RequestCode.DOC_CONFIRM);
    }

    /**
     * Saves by doc id, then picks the sheet event for doctype 1 and the document event for every
     * other type.
     */
    private void onSaveAsTemplate(Tcntdoc.QQDocItem qqDocItem) {
        DocUtilFactory.getTnctDocUtil().saveAsTemplate(StringUtil3.nonNull(qqDocItem.docid));
        if (qqDocItem.doctype == 1) {
            SS.report(79505456, "n_click_xls_tempbutton", 1);
        } else {
            SS.report(79505456, "n_click_doc_tempbutton", 1);
        }
    }

    /**
     * Entries are added in a fixed order. Forward (1) and favorite (3) always appear. Save to disk
     * (18) appears only for non-form mail-doc URLs when the cloud-disk app is enabled. Link (2)
     * uses the fill-link label for forms. Permission (6) appears for the creator on non-forms.
     * Copy (22) needs mShouldCopyMenu. Delete (7) needs isMymail, which carries the canDelete
     * result from the ShareAuthOp reply.
     */
    private void onItemMoreClicked(WeDocListAdapter.BaseItemData baseItemData, boolean isMymail) {
        List<DialogListItem> data = new ArrayList<>();
        data.add(new DialogListItem(WwUtil.getString(R.string.common_forward), 1));
        data.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_collection), 3));
        if (baseItemData.qqDocItem != null && DocUtilFactory.getTnctDocUtil().isMailDocUrl(StringUtils3.nonNullText(baseItemData.qqDocItem.url)) && QyDiskProvider.get().isCloudDiskAppEnabled() && baseItemData.qqDocItem.doctype != 2) {
            data.add(new DialogListItem(QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(R.string.doc_save_to_qydisk)), 18));
        }
        if (baseItemData.qqDocItem != null && baseItemData.qqDocItem.doctype == 2) {
            data.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_get_fill_link), 2));
        } else {
            data.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_get_link), 2));
        }
        if (isShowPermissinManagePage(baseItemData.qqDocItem)) {
            data.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_authority_manage), 6));
        }

        if (mShouldCopyMenu) {
            if (baseItemData.qqDocItem != null) {
                if (baseItemData.qqDocItem.doctype == 2) {
                    data.add(new DialogListItem(WwUtil.getString(R.string.make_a_copy_of_col), 22));
                } else {
                    data.add(new DialogListItem(WwUtil.getString(R.string.make_a_copy), 22));
                    if (baseItemData.qqDocItem.doctype == 1) {
                        SS.report(79505456, "n_expose_xls_tempbutton", 1);
                    } else {
                        SS.report(79505456, "n_expose_doc_tempbutton", 1);
                    }
                }
            }
        }
        if (isMymail) {
            data.add(new DialogListItem(WwUtil.getString(R.string.common_delete), 7));
        }

        BaseDialogUtil.showCancelableListDialog(this, null, data, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem data) {
                // Dispatches on the id of the tapped entry. The entries are built above and their
                // ids select the handler, each receiving the row's qqDocItem or the whole row.
                switch (data.id) {
                    case 1:
                        onForwardMsg(baseItemData.qqDocItem);
                        break;
                    case 2:
                        onGainDocLink(baseItemData.qqDocItem);
                        break;
                    case 3:
                        onCollect(baseItemData.qqDocItem);
                        break;
                    case 5:
                        WeChatShareHelper.INSTANCE.shareDoc(WeDocListActivity.this, baseItemData.qqDocItem);
                        break;
                    case 6:
                        onPermissionManage(baseItemData.qqDocItem);
                        break;
                    case 7:
                        onDeleteDoc(baseItemData.qqDocItem);
                        break;
                    case 8:
                        removeDoc(baseItemData.qqDocItem);
                        break;
                    case 17:
                        onDocConfirm(baseItemData);
                        break;
                    case 18:
                        // 保存到企微云盘
                        Logger.debug(TAG, QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(R.string.doc_save_to_qydisk)));
                        onSaveToQyDisk(baseItemData.qqDocItem);
                        break;
                    case 22:
                        onCopy(baseItemData.qqDocItem);
                        break;
                    case 23:
                        onSaveAsTemplate(baseItemData.qqDocItem);
                        break;
                    case 32:
                        onAddToQuickView(baseItemData.qqDocItem);
                        break;
                    case 33:
                        onRemoveFromQuickView(baseItemData);
                        break;
                    default:
                        break;
                }
            }
        }, null);
    }

    public void onSaveToQyDisk(Tcntdoc.QQDocItem item) {

    }

    /**
     * File and folder rows on the pinned tab offer a single action, removal from quick view (id
     * 33). Rows without a FileItem get no menu.
     */
    private void onDirMoreClicked(WeDocListAdapter.BaseItemData baseItemData) {
        if (baseItemData == null || baseItemData.fileItem == null) {
            return;
        }
        List<DialogListItem> data = new ArrayList<>();
        data.add(new DialogListItem(WwUtil.getString(R.string.tcnt_remove_from_quick_view), 33));

        BaseDialogUtil.showCancelableListDialog(this, null, data, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem data) {
                switch (data.id) {
                    case 33:
                        onRemoveFromQuickView(baseItemData);
                        break;
                    default:
                        break;
                }
            }
        }, null);
    }

    /**
     * Only a tap on the empty stub's sub-text view starts document creation. Other views are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == EmptyViewStub.SUB_TEXT_VIEW_ID) {
            onAddClicked();
        }
    }

    /**
     * Hides the search button on the pinned tab (sort type 3) and shows it for every other tab. It
     * does nothing before the top bar is bound or if the bar has no search button.
     */
    private void updateSearchButton() {
        if (mTopBarView == null) {
            return;
        }

        View searchBtn = mTopBarView.getButton(64);
        if (searchBtn != null) {
            if (mSortType == 3) {
                searchBtn.setVisibility(View.GONE);
            } else {
                searchBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public IDocUtil getDocUtil(@Nullable String url) {
        return DocUtilFactory.getWeDocUtil();
    }

    @Override
    public ITcntDocService getService() {
        return TcntDocService2.getService();
    }
}
