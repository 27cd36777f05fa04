/*
 * Shows the customer-service welcome screen and adapts its start button, bottom tip and click
 * action to a Scene. The Scene is recomputed on each use from four inputs: whether the user is an
 * enterprise admin, whether the welcome setting marks the corp as new, whether any staff or
 * departments are on the customer-service list, and whether the user is staff. onCreate loads the
 * welcome setting, first from the cached value and then from a fetch. initData requests the staff
 * list and refreshes corp info, and each result redraws through updateView. The start button
 * either opens admin selection, adds staff, or records the per-account shown flag and opens the
 * main screen.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwResources;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.List;

import unnamed.FriendsProvider;
import unnamed.AppConfig;
import unnamed.ConfigFactory;
import unnamed.EnterpriseMgrProvider;
import unnamed.CustomerServiceManager;
import com.tencent.wework.contact.api.IContact;
import unnamed.Dimens;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Logger;
import com.tencent.wework.setting.api.ISetting;
import unnamed.BaseStringUtil;
import unnamed.Strings;
import unnamed.ToastUtil2;
import unnamed.ViewUtils;

public class CustomerServiceWelcomeActivity extends SuperActivity {

    private static final String LOG_TAG = "CustomerServiceWelcomeActivity";
    /**
     * Index into Scene.values() that getScene returns only when isMockScene is true in a
     * non-release build. 0 picks NormalUser, and the value must stay below the 18 constants or the
     * array lookup throws.
     */
    private int mockSceneIndex = 0;
    public TextView customerService;
    public Button mStart;
    public TextView bottomTip;
    public TopBarView topBarView;
    public ImageView memberCoverImageView;
    public TextView memberPanelSubHeaderTv;
    public TextView toolsPanelSubHeaderTv;
    public TextView tools1Tv;
    public TextView tools2Tv;
    public TextView tools3Tv;
    public TextView welcomeTv;
    /**
     * Refilled from the first array of every staff-list result. addSelfAsStaff and
     * addDepartmentStaff resend these entries together with the new one.
     */
    private List<Long> mVids = new ArrayList<>();
    private List<Long> mDepartIds = new ArrayList<>();
    /**
     * Makes onStaffListReady run only once, although an update event 103 can request the staff
     * list again many times.
     */
    private boolean mHasReported = false;
    /**
     * Stays null until onCreate reads or fetches it. While it is null, isNewCorp returns false, so
     * an admin is classed as an old-corp scene.
     */
    private WwCustomer.GetWelComeSettingResp mWelcomeSettingResp = null;
    /**
     * The same array is passed to subscribe in initView and to unsubscribe in onRelease, so the
     * two calls always match.
     */
    private String[] TOPICS = new String[]{
            "enterprise_customer_update"
    };
    /**
     * The click is reported first, so the statistic uses the scene as it was at the moment of the
     * tap. Education-industry corps skip the scene switch entirely. The retail and member scenes
     * fall to default and do nothing.
     */
    public View.OnClickListener mStartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportSceneClick();
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                markWelcomeShown();
                openCustomerServiceMain();
                finish();
                return;
            }
            switch (getScene()) {
                case NormalUser:
                    // The arguments 3 and "" are passed as they stand. The welcome screen stays
                    // open and the shown flag is not set on this path.
                    FriendsProvider.get().openSelectAdminList(CustomerServiceWelcomeActivity.this, 3, "");
                    break;
                case Admin_NewCorp_NoStaff:
                    addDepartmentStaff();
                    break;
                case Admin_OldCorp_NoStaff:
                    addSelfAsStaff();
                    break;
                case Admin_OldCorp_HasStaff:
                case Admin_NewCorp_HasStaff:
                case CustomerServiceStaff:
                    // Setting the flag before leaving makes isWelcomeShown return true for this
                    // account from then on.
                    markWelcomeShown();
                    openCustomerServiceMain();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * getScene honours this flag only when AppConfig.isRelease() is false.
     */
    private boolean isMockScene = false;
    /**
     * Defaults to true, so until the first staff list arrives an admin gets a HasStaff scene and
     * the start button goes straight to the main screen.
     */
    public boolean mHasCustomerServiceStaff = true;

    /**
     * The key is the prefix followed by the current account's vid, so each account has its own
     * flag. For example, vid 42 gives the key "CustomerServiceWelcomeActivity_42". A key that was
     * never written reads as false.
     */
    public static boolean isWelcomeShown() {
        String key = PREFIX_SP_KEY + MK.service(IAccount.class).getVid();
        return ConfigFactory.getInstance().getCommonConfig().getBoolean(key, false);
    }

    /**
     * Writes to the same per-vid key that isWelcomeShown reads, so the two methods must build the
     * key the same way.
     */
    public static void setWelcomeShown(boolean value) {
        String key = PREFIX_SP_KEY + MK.service(IAccount.class).getVid();
        ConfigFactory.getInstance().getCommonConfig().putBoolean(key, value);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceWelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayout(LayoutInflater layoutinflater) {
        setContentView(Layouts.customer_service_welcome);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
        mStart = findViewById(Ids.start_button);
        topBarView = findViewById(Ids.top_bar);
        // Button 1 is the back button configured in initView. It closes the screen without setting
        // the shown flag.
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickedListener() {
            @Override
            public void onTopBarViewButtonClicked(View v, int button) {
                if (button == 1) {
                    finish();
                }
            }
        });
        memberPanelSubHeaderTv = findViewById(Ids.member_panel_sub_header);
        toolsPanelSubHeaderTv = findViewById(Ids.tools_panel_sub_header);
        tools1Tv = findViewById(Ids.tools1);
        tools2Tv = findViewById(Ids.tools2);
        tools3Tv = findViewById(Ids.tools3);
        welcomeTv = findViewById(Ids.welcome_text);
        memberCoverImageView = findViewById(Ids.member_cover);
        bottomTip = findViewById(Ids.bottom_tip);
        customerService = findViewById(Ids.customer_service);
    }

    /**
     * Not cached: the result moves as mWelcomeSettingResp and mHasCustomerServiceStaff fill in.
     * The admin check comes before the staff check, so an admin who is also staff gets an Admin_
     * scene. For example, an admin with settingType 2 and an empty staff list gets
     * Admin_NewCorp_NoStaff. Outside mock mode only the first six constants can be returned.
     */
    public Scene getScene() {
        if (!AppConfig.isRelease() && isMockScene) {
            return Scene.values()[mockSceneIndex];
        }
        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            if (isNewCorp()) {
                if (mHasCustomerServiceStaff) {
                    return Scene.Admin_NewCorp_HasStaff;
                } else {
                    return Scene.Admin_NewCorp_NoStaff;
                }
            } else {
                if (mHasCustomerServiceStaff) {
                    return Scene.Admin_OldCorp_HasStaff;
                } else {
                    return Scene.Admin_OldCorp_NoStaff;
                }
            }
        } else {
            if (CustomerServiceToolService.getService().isCustomerServiceStaff()) {
                return Scene.CustomerServiceStaff;
            } else {
                return Scene.NormalUser;
            }
        }
    }

    // A setting type of 2 marks a newly set up corp
    public boolean isNewCorp() {
        // The field is read once into a local, so the null check and the settingType read use the
        // same object even if the fetch callback replaces the field.
        WwCustomer.GetWelComeSettingResp resp = this.mWelcomeSettingResp;
        boolean isNewCorp;
        if (resp != null) {
            Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.isNewCorp", resp.settingType);
            isNewCorp = resp.settingType == 2;
        } else {
            isNewCorp = false;
        }
        Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.isNewCorp", isNewCorp);
        return isNewCorp;
    }

    public void markWelcomeShown() {
        setWelcomeShown(true);
    }

    public void openCustomerServiceMain() {
        // Params is built with its defaults and no field is set before launch.
        CustomerServiceMainActivity.Params params = new CustomerServiceMainActivity.Params();
        CustomerServiceMainActivity.launch(CustomerServiceWelcomeActivity.this, params);
    }

    @Override
    public void initData(Context context, AttributeSet set) {
        super.initData(context, set);
        CustomerServiceManager.getInstance().refreshMyCustomerStat(null);
        requestCustomerServiceStaffList();
        // The result code and bytes are ignored; the redraw is what matters, because updateView
        // reads the corp's industry.
        MK.service(ISetting.class).getProfileSetting().refreshCorpInfo(new ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] bytes) {
                updateView();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mStart.setOnClickListener(mStartClickListener);
        topBarView.setButton(1, Drawables.top_bar_back, 0);
        int workbenchTextSId = Strings.workbench;
        String workbenchText = BaseStringUtil.getString(workbenchTextSId);
        int welcomeSubHeaderTextSId = Strings.welcome_member_sub_header;
        String welcomeSubHeaderText = BaseStringUtil.getString(welcomeSubHeaderTextSId);
        int memberCoverImageResourceId = Drawables.welcome_member_cover;
        int toolsSubHeaderTextSId = Strings.welcome_tools_sub_header;
        String toolsSubHeaderText = WwUtil.getString(toolsSubHeaderTextSId);
        int tool1ImageResourceId = Drawables.welcome_tool1_icon;
        int tool1TextSId = Strings.welcome_tool1;
        String tool1Text = WwUtil.getString(tool1TextSId);
        // The type-5 cover is used only when WwResources.enable is false. Otherwise the edu-train
        // check decides, and if neither matches, the default cover stays.
        if (!WwResources.enable && EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) {
            memberCoverImageResourceId = Drawables.welcome_member_cover_industry;
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
            memberCoverImageResourceId = Drawables.welcome_member_cover_edu_train;
        }
        // 根据行业不同显示不同的引导页
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            workbenchText = WwUtil.getString(Strings.workbench_education);
            welcomeSubHeaderText = WwUtil.getString(Strings.welcome_member_sub_header_education);
            memberCoverImageResourceId = Drawables.welcome_member_cover_education;
            toolsSubHeaderText = WwUtil.getString(Strings.welcome_tools_sub_header_education);
            tool1ImageResourceId = Drawables.welcome_tool1_icon_education;
            tool1Text = WwUtil.getString(Strings.welcome_tool1_education);
            tools2Tv.setCompoundDrawablesWithIntrinsicBounds(0, Drawables.welcome_tool2_icon_education, 0, 0);
            tools2Tv.setText(Strings.welcome_tool2_education);
        }
        // Button 2 gets only text, with no drawable, and shows the industry-specific workbench
        // label.
        topBarView.setButton(2, 0, workbenchText);
        memberPanelSubHeaderTv.setText(welcomeSubHeaderText);
        memberCoverImageView.setImageResource(memberCoverImageResourceId);
        toolsPanelSubHeaderTv.setText(toolsSubHeaderText);
        tools1Tv.setCompoundDrawablesWithIntrinsicBounds(0, tool1ImageResourceId, 0, 0);
        tools1Tv.setText(tool1Text);
        updateView();
        // Runs on every layout pass of the content root. Once the root is taller than
        // content_min_height, the start button's bottom margin is set to
        // start_button_margin_bottom and -1 is passed for the other three sides. Nothing here
        // undoes the margin if the height later drops.
        findViewById(Ids.content_root).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                int minBottom = WwUtil.getDimensionPixelSize(Dimens.content_min_height);
                int btnMarginBottom = WwUtil.getDimensionPixelSize(Dimens.start_button_margin_bottom);

                // For example, bottom 1800 and top 200 give a height of 1600, which is then
                // compared with the minimum height in pixels.
                int height = bottom - top;
                if (height > minBottom) {
                    ViewUtils.setMargins(mStart, -1, btnMarginBottom, -1, -1);
                }
            }
        });
        welcomeTv.setText(BaseStringUtil.getString(Strings.welcome_title));
        // This runs after the updateView call above. The text replaces the scene tip until the
        // next updateView, while the visibility computed there is kept, so for admin scenes the
        // view stays hidden.
        bottomTip.setText(BaseStringUtil.getString(Strings.welcome_bottom_tip));
        // Uses the default workbench string id, even when the top bar shows the education variant.
        customerService.setText(BaseStringUtil.getString(workbenchTextSId));
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The cached setting is read synchronously so that getScene has a value before the fetch
        // returns. Both calls pass 1. Any Throwable from either call is swallowed, which can leave
        // the field null.
        super.onCreate(bundle);
        try {
            mWelcomeSettingResp = CustomerServiceToolService.getService().GetWelComeSetting(1);
            Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.onCreate", "mWelcomeSettingResp", mWelcomeSettingResp != null ? mWelcomeSettingResp.settingType : "null");
            CustomerServiceToolService.getService().FetchWelComeSetting(1, new ICommonCallback() {
                @Override
                public void call(int errCode, long arg0, long arg1, byte[] buffer) {
                    // The field is replaced only on error code 0 with a non-null buffer. On
                    // failure or a parse error, the earlier value stays in place.
                    if (errCode == 0 && buffer != null) {
                        try {
                            mWelcomeSettingResp = WwCustomer.GetWelComeSettingResp.parseFrom(buffer);
                            Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.call", mWelcomeSettingResp.settingType);
                            updateView();
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (Throwable t) {

        }
        // Exposure is reported once, using whatever state exists at this point. Later fetches or
        // staff-list results do not report again.
        reportSceneExposure();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTPFEvent(String event, int subEvent, int arg0, int arg1, Object arg2) {
        super.onTPFEvent(event, subEvent, arg0, arg1, arg2);
        Logger.warn(LOG_TAG, "onTPFEvent()", event, subEvent, arg0, arg1);
        // Only sub-event 103 of this topic triggers a new staff-list request; every other event is
        // only logged.
        if (TextUtils.equals(event, "enterprise_customer_update")) {
            switch (subEvent) {
                case 103:
                    requestCustomerServiceStaffList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The first result array fills mVids and the second fills mDepartIds. Staff counts as present
     * when either array is non-null and non-empty. For example, types [] and departIds [7] give
     * true, an empty mVids and mDepartIds [7].
     */
    public final void requestCustomerServiceStaffList() {
        CustomerServiceToolService.getService().RequestCustomerServerList(new ITwoLongArrCallback() {
            @Override
            public void onResult(long[] types, long[] departIds) {
                Logger.info(LOG_TAG, "getCorpCustomerServiceStaffList() --> CustomerServiceWelcomeActivity.onResult",
                        "types", types == null ? "null" : types.length,
                        "ids", departIds == null ? "null" : departIds.length);

                mHasCustomerServiceStaff = (types != null && types.length > 0) || (departIds != null && departIds.length > 0);
                // Clearing before refilling means each repeated result replaces the lists instead
                // of adding duplicate ids.
                mVids.clear();
                mDepartIds.clear();
                if (types != null) {
                    for (long vid : types) {
                        mVids.add(vid);
                    }
                }
                if (departIds != null) {
                    for (long departId : departIds) {
                        mDepartIds.add(departId);
                    }
                }
                Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.onResult", "hasCustomerServiceStaff", mHasCustomerServiceStaff);
                updateView();
                // The flag is set after the hook runs, so only the first result calls
                // onStaffListReady.
                if (!mHasReported) {
                    onStaffListReady();
                    mHasReported = true;
                }
            }
        });
    }

    /**
     * Empty here. Because it is public and non-final, a subclass can override it to act on the
     * first staff-list result.
     */
    public void onStaffListReady() {

    }

    /**
     * Every admin scene and the staff scene get the same button text and an empty tip; only
     * NormalUser gets a tip. Education corps then override the button and tip, whatever the scene.
     */
    public void updateView() {
        Scene scene = getScene();
        Logger.debug(LOG_TAG, "CustomerServiceWelcomeActivity.updateView", "scene", scene);
        AppConfig.isRelease();
        switch (scene) {
            case NormalUser:
                mStart.setText(Strings.start_button_normal_user);
                bottomTip.setText(Strings.bottom_tip_normal_user);
                break;
            case Admin_NewCorp_HasStaff:
                mStart.setText(Strings.start_button_staff);
                bottomTip.setText("");
                break;
            case Admin_NewCorp_NoStaff:
                mStart.setText(Strings.start_button_staff);
                bottomTip.setText("");
                break;
            case Admin_OldCorp_NoStaff:
                mStart.setText(Strings.start_button_staff);
                bottomTip.setText("");
                break;
            case Admin_OldCorp_HasStaff:
                mStart.setText(Strings.start_button_staff);
                bottomTip.setText("");
                break;
            case CustomerServiceStaff:
                mStart.setText(Strings.start_button_staff);
                bottomTip.setText("");
                break;
            default:
                break;
        }
        // 根据行业不同显示不同的引导页
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            mStart.setText(Strings.start_button_staff);
            bottomTip.setText("");
        }
        // The tip's visibility follows its text, so an empty string hides the view.
        ViewUtils.setVisible(bottomTip, !TextUtils.isEmpty(bottomTip.getText()));
    }

    @Override
    public void onRelease() {
        super.onRelease();
        WwUtil.getEventCenter().unsubscribe(this, TOPICS);
    }

    /**
     * Appends the current account's vid after the existing vids and leaves the department ids
     * unchanged. For example, mVids [11, 12] gives [11, 12, own vid].
     */
    public final void addSelfAsStaff() {
        long vids[] = new long[mVids.size() + 1];
        for (int i = 0; i < mVids.size(); i++) {
            vids[i] = mVids.get(i);
        }
        vids[vids.length - 1] = MK.service(IAccount.class).getVid();
        long[] departIds = new long[mDepartIds.size()];
        for (int i = 0; i < mDepartIds.size(); i++) {
            departIds[i] = mDepartIds.get(i);
        }
        // On error code 0, the user's customer stat is fetched, and only when that result arrives,
        // whatever its values, is the flag set, the main screen opened and this screen closed. Any
        // other code shows a toast and the screen stays open.
        CustomerServiceToolService.getService().UpdateCustomerServerList(vids, departIds, getServerListType(), new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger.warn(LOG_TAG, "onClick_oldCorp_SelfIsNotStaff.UpdateCustomerServerList onResult errorCode", errorCode);
                if (errorCode == 0) {
                    CustomerServiceToolService.getService().FetchMyCustomerStat(new ICommonCallback2() {
                        @Override
                        public void onResult(int i, int i1) {
                            markWelcomeShown();
                            openCustomerServiceMain();
                            finish();
                        }
                    });
                } else {
                    ToastUtil2.showToast(WwUtil.getString(Strings.operation_failed), 0);
                }
            }
        });
    }

    /**
     * Passed with every list update. It is public and non-final, so a subclass can supply another
     * type.
     */
    public int getServerListType() {
        return 2;
    }

    /**
     * Takes the first department returned for a null parent argument and appends its remote id
     * after the existing department ids, leaving vids unchanged. For example, mDepartIds [] with a
     * remote id of 5 gives [5]. A non-zero code, a null or empty array, or a null first element
     * ends with a toast.
     */
    public final void addDepartmentStaff() {
        MK.service(IContact.class).getChildDepartments(null, new IGetChildDepartmentsCallback() {
            @Override
            public void onResult(int i, Department[] departments) {
                if (i == 0 && departments != null && departments.length > 0) {
                    Department department = departments[0];
                    if (department == null) {
                        ToastUtil2.showToast(WwUtil.getString(Strings.operation_failed), 0);
                        return;
                    }
                    long[] vids = new long[mVids.size()];
                    for (int k = 0; k < mVids.size(); k++) {
                        vids[k] = mVids.get(k);
                    }
                    long[] departIds = new long[mDepartIds.size() + 1];
                    for (int j = 0; j < mDepartIds.size(); j++) {
                        departIds[j] = mDepartIds.get(j);
                    }
                    departIds[departIds.length - 1] = department.getRemoteId();
                    CustomerServiceToolService.getService().UpdateCustomerServerList(vids, departIds, getServerListType(), new ICommonResultCallback() {
                        @Override
                        public void onResult(int errorCode) {
                            Logger.warn(LOG_TAG, "onClick_newCorp_noStaff.UpdateCustomerServerList onResult errorCode", errorCode);
                            if (errorCode == 0) {
                                CustomerServiceToolService.getService().FetchMyCustomerStat(new ICommonCallback2() {
                                    @Override
                                    public void onResult(int numNew, int numWaitRead) {
                                        markWelcomeShown();
                                        openCustomerServiceMain();
                                        finish();
                                    }
                                });
                            } else {
                                ToastUtil2.showToast(WwUtil.getString(Strings.operation_failed), 0);
                            }
                        }
                    });
                } else {
                    ToastUtil2.showToast(WwUtil.getString(Strings.operation_failed), 0);
                    return;
                }
            }
        });
    }

    /**
     * The four admin scenes share one event name, and the staff scene uses another with the same
     * first argument. NormalUser uses a different first argument. The remaining scenes report
     * nothing.
     */
    public void reportSceneExposure() {
        switch (getScene()) {
            case NormalUser:
                SS.p(79503205, "employee_page", 1);
                break;
            case Admin_NewCorp_HasStaff:
                SS.p(79505906, "corp_page", 1);
                break;
            case Admin_NewCorp_NoStaff:
                SS.p(79505906, "corp_page", 1);
                break;
            case Admin_OldCorp_NoStaff:
                SS.p(79505906, "corp_page", 1);
                break;
            case Admin_OldCorp_HasStaff:
                SS.p(79505906, "corp_page", 1);
                break;
            case CustomerServiceStaff:
                SS.p(79505906, "server_page", 1);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors reportSceneExposure with click_ event names. The listener calls it before
     * navigating.
     */
    public void reportSceneClick() {
        switch (getScene()) {
            case NormalUser:
                SS.p(79503205, "click_employee_page", 1);
                break;
            case Admin_NewCorp_HasStaff:
                SS.p(79505906, "click_corp_page", 1);
                break;
            case Admin_NewCorp_NoStaff:
                SS.p(79505906, "click_corp_page", 1);
                break;
            case Admin_OldCorp_NoStaff:
                SS.p(79505906, "click_corp_page", 1);
                break;
            case Admin_OldCorp_HasStaff:
                SS.p(79505906, "click_corp_page", 1);
                break;
            case CustomerServiceStaff:
                SS.p(79505906, "click_server_page", 1);
                break;
            default:
                break;
        }
    }

    /**
     * A compile-time constant, so the static methods above can use it. Changing it would orphan
     * every saved flag, and the welcome screen would show again for all accounts.
     */
    private static final String PREFIX_SP_KEY = "CustomerServiceWelcomeActivity_";

    /**
     * The order matters because mockSceneIndex indexes values(). Only the first six constants come
     * from getScene's real checks. The rest are reachable only through mock mode, and in this
     * class they fall to default branches.
     */
    public enum Scene {
        NormalUser,
        CustomerServiceStaff,
        Admin_NewCorp_NoStaff,
        Admin_NewCorp_HasStaff,
        Admin_OldCorp_NoStaff,
        Admin_OldCorp_HasStaff,
        RETAIL_INTRO,
        RETAIL_CHAT_LIST,
        RETAIL_MY_TASK,
        RETAIL_CLIENT_MANAGEMENT,
        RETAIL_STATISTIC,
        RETAIL_ADMIN_CONFIG,
        MEMBER_UNAUTHORIZED,
        MEMBER_AUTHORIZED,
        ADMIN_UNAUTHORIZED,
        ADMIN_AUTHORIZED,
        SUPER_ADMIN_UNAUTHORIZED,
        SUPER_ADMIN_AUTHORIZED,
    }
}
