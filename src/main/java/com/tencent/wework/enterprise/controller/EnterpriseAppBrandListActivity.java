/*
 * Lists the enterprise's mini-program apps in a RecyclerView, with an empty-state view and a
 * footer, and either opens a management page or hands a chosen app back, depending on Params.
 * initData reads Params from the intent, falling back to defaults, and starts a corp app detail
 * sync. initView builds the top bar and the list, hides the empty view and footer, then calls
 * requestData, which reads the cached app list and updates the empty state. When the edit activity
 * started by onManageAction returns under REQUEST_CODE_MANAGE, the data is loaded again. The empty
 * view's text, button and footer depend on whether the user is an enterprise admin and whether
 * cached apps exist.
 */
package com.tencent.wework.enterprise.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.plugin.appbrand.config.WxaAttrsContentResolver;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.views.MoreApplicationFooterView1;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import unnamed.AnimRes2;
import unnamed.ResourceIds12;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;
import unnamed.EnterpriseMgrProvider;
import unnamed.StringRes9;
import unnamed.AppBrandListAdapter;
import unnamed.ListItemAnimator;
import unnamed.OpenApiManager;

public class EnterpriseAppBrandListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AppBrandListAdapter.OnItemClickListener {
    /**
     * The caller puts a Params parcelable under this key; if it is absent, or the intent is null,
     * a default Params is used.
     */
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    /**
     * onActivityResult compares against the literal 257, which equals this value, so the two must
     * stay in step.
     */
    public static final int REQUEST_CODE_MANAGE = 257;
    private RecyclerView mRecyclerView;
    private EmptyViewStub mEmptyView;
    private MoreApplicationFooterView1 mFooterView;
    /**
     * 顶部bar
     */
    private TopBarView mTopBarView;
    private AppBrandListAdapter mListAdapter;

    private Params mParams = new Params();

    /**
     * Set by updateEmptyView from whether the cached list is non-empty, and used to choose between
     * the two admin empty-state variants.
     */
    private boolean mHasWxapp = false;

    private static final String TAG = "EnterpriseAppBrandListActivity";

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(ViewIds10.top_bar_view);
        this.mRecyclerView = (RecyclerView) findViewById(ViewIds10.recycler_view);
        this.mEmptyView = (EmptyViewStub) findViewById(ViewIds10.empty_view);
        this.mFooterView = (MoreApplicationFooterView1) findViewById(ViewIds10.footer_view);
    }

    /**
     * Static wrapper that the empty view's button listener uses to reach onManageAction.
     */
    public static void openManagePage(EnterpriseAppBrandListActivity enterpriseAppBrandListActivity) {
        enterpriseAppBrandListActivity.onManageAction();
    }

    /**
     * Looks up the username by the appId decoded as a String. Any Throwable, such as a missing
     * record or null field, yields an empty array, so this returns an array rather than throwing.
     */
    public static byte[] queryUsername(AppletAttrProto.AppletInfo appInfo) {
        try {
            return WxaAttrsContentResolver.instance().queryWithAppId(new String(appInfo.appId), "username").field_username.getBytes();
        } catch (Throwable th) {
            return new byte[0];
        }
    }

    /**
     * Copies appid, page path and name into byte arrays, then resolves the username from that
     * appId. If any step throws, for example on a null pagePath, setResult and finish are skipped
     * and the activity stays open.
     */
    public final void returnSelectedApp(final AppBrandListAdapter.Item item) {
        try {
            Intent intent = new Intent();
            AppletAttrProto.AppletInfo appInfo = new AppletAttrProto.AppletInfo();
            appInfo.appId = item.wxaInfo.appid.getBytes();
            appInfo.pagePath = item.pagePath.getBytes();
            appInfo.name = item.appName.getBytes();
            appInfo.username = queryUsername(appInfo);

            // setResult must come before finish for the caller to receive RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Throwable e) {
        }
    }

    public final void initFooterView() {
        this.mFooterView.setTitle(WwUtil.getString(StringRes9.setting_moreso));
        // The footer starts hidden; only the admin branch of updateEmptyView without cached apps
        // makes it visible.
        this.mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Applying the transition right after finish sets the exit animation; initData applies the
        // same pair on entry.
        super.finish();
        overridePendingTransition(AnimRes2.enter_anim, AnimRes2.exit_anim);
    }

    @Override
    public void onItemClick(int i, int i2, View view, View view2, AppBrandListAdapter.Item item) {
        // Select-only mode takes precedence over the item type, so even a type-1 item is returned
        // as a selection here.
        if (null != this.mParams && mParams.isToOnlySelect) {
            returnSelectedApp(item);
            return;
        }
        // Item type 1 opens the management page for a result.
        if (item.itemType == 1) {
            onManageAction();
        } else {
            if (item != null) {
                OpenapiDef.CorpAppWxaInfo appInfo = item.wxaInfo;
            }
        }
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is missing, which the check below
            // replaces with defaults.
            this.mParams = (Params) getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }
        if (null == this.mParams) {
            this.mParams = new Params();
        }
        // The sync starts before the views are built; requestData later reads only the cached
        // list.
        OpenApiManager.getInstance().syncCorpAppDetail();
        overridePendingTransition(AnimRes2.enter_anim, AnimRes2.exit_anim);
    }

    @Override
    public boolean onItemLongClick(int i, int i2, View view, View view2, AppBrandListAdapter.Item item) {
        return false;
    }

    /**
     * Sorts items by createTime, newest first; for example times 200 and 100 give -1, so 200 comes
     * first, and equal times give 0. Comparing with == and > instead of subtracting avoids int
     * overflow.
     */
    public static class ContactItemCreateTimeComparator implements Comparator<AppBrandListAdapter.Item>, Serializable {

        @Override // java.util.Comparator
        public int compare(AppBrandListAdapter.Item item, AppBrandListAdapter.Item item2) {
            int i = item.createTime;
            int i2 = item2.createTime;
            if (i == i2) {
                return 0;
            }
            if (i > i2) {
                return -1;
            }
            return 1;
        }
    }

    public final void initEmptyView() {
        this.mEmptyView.setVisibility(View.GONE);
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds17.enterprise_app_brand_list_layout);
        return null;
    }

    public final void initRecyclerView() {
        this.mListAdapter = new AppBrandListAdapter(this);
        this.mListAdapter.setOnItemClickListener(this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setItemAnimator(new ListItemAnimator());
        this.mRecyclerView.setAdapter(this.mListAdapter);
    }

    public final void initTopBarView() {
        this.mTopBarView.setButton(1, ResourceIds12.top_bar_back, 0);
        this.mTopBarView.setButton(2, 0, StringRes9.app_app);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void initView() {
        // The adapter must exist before requestData, because updateEmptyView checks the adapter's
        // items.
        initTopBarView();
        initRecyclerView();
        initEmptyView();
        initFooterView();
        requestData();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Reloads whenever the edit page returns, whatever the result code i2.
        if (257 == i) {
            requestData();
        }
        super.onActivityResult(i, i2, intent);
    }

    public final void onManageAction() {
        startActivityForResult(new Intent(this, EnterpriseAppBrandListEditActivity.class), REQUEST_CODE_MANAGE);
    }

    @Override // com.tencent.wework.common.views.TopBarView.OnButtonClickListener
    public void onTopBarViewButtonClicked(View view, int i) {
        if (1 == i) {
            finish();
        }
    }

    public final void requestData() {
        // The list is read with true here, while updateEmptyView reads the same cache with false.
        updateAppList(OpenApiManager.getInstance().GetCachedWeappAppList(true));
        updateEmptyView();
    }

    public final void updateAppList(List<WwOpenapi.WSNewCorpAppDetail> list) {
    }

    public final void updateEmptyView() {
        String tips = null;
        List<WwOpenapi.WSNewCorpAppDetail> appList = OpenApiManager.getInstance().GetCachedWeappAppList(false);
        // True only when the cached list is non-null and has at least one entry.
        this.mHasWxapp = appList != null && appList.size() > 0;
        // Three branches. An admin with cached apps gets the admin tip and a manage button. An
        // admin without cached apps gets the choose-app tip and the footer. A non-admin gets the
        // normal tip. Each branch inflates the default layout before setting text and image by
        // view id.
        if (EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin()) {
            if (this.mHasWxapp) {
                tips = WwUtil.getString(StringRes9.app_no_app_tip_admin);
                this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
                this.mEmptyView.inflateNow();
                this.mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, tips);
                this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ResourceIds12.empty_view_icon);
                this.mEmptyView.setTextResById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, StringRes9.enterprise_app_manage_left_top_title);
                this.mEmptyView.setClickListenerById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EnterpriseAppBrandListActivity.openManagePage(EnterpriseAppBrandListActivity.this);
                    }
                });
            } else {
                tips = WwUtil.getString(StringRes9.app_no_app_tip_choose_app);
                this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
                this.mEmptyView.inflateNow();
                this.mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, tips);
                this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ResourceIds12.empty_view_icon);
                this.mFooterView.setVisibility(0);
            }
        } else {
            tips = WwUtil.getString(StringRes9.app_no_app_tip_normal);
            this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            this.mEmptyView.inflateNow();
            this.mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, tips);
            this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ResourceIds12.empty_view_icon);
        }
        // Visibility follows the adapter's items, not the cached list: a null adapter, null items
        // or zero items show the empty view.
        if (this.mListAdapter == null || this.mListAdapter.getItems() == null || this.mListAdapter.getItems().size() <= 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Carries mExternalVid and isToOnlySelect across the intent. writeToParcel writes a long then
     * a byte, and the Parcel constructor reads them in the same order, so changing one side
     * requires changing the other.
     */
    public static class Params implements Parcelable {
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {

            @Override // android.os.Parcelable.Creator
            public Params createFromParcel(Parcel parcel) {
                return new Params(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public Params[] newArray(int i) {
                return new Params[i];
            }
        };
        public long mExternalVid = 0;
        public boolean isToOnlySelect = false;

        public Params() {
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.mExternalVid);
            // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero
            // byte.
            parcel.writeByte((byte) (isToOnlySelect ? 1 : 0));
        }

        public Params(Parcel parcel) {
            this.mExternalVid = parcel.readLong();
            this.isToOnlySelect = parcel.readByte() != 0;
        }
    }
}
