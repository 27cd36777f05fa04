/*
 * Shows the signed-in user's own profile page: a header of personal fields, a list of departments
 * below it, and an editor for each field. initData loads the login UserInfo and registers for the
 * avatar-cache topic. initView then builds the top bar, header and department list from that data.
 * Header taps are routed by numeric type to editor screens started for a result, and
 * onActivityResult reloads or patches mUserInfo from what comes back. Superiors are resolved
 * asynchronously into styled text, and avatar changes are uploaded through DepartmentService and
 * then announced on the event center.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.StatusBarHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.setting.views.DepartmentListView;
import com.tencent.wework.setting.views.SettingMineInfoHeaderView;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IModifyAvatarCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.ContactNavigator;
import unnamed.ColorRes8;
import unnamed.StringUtils3;
import unnamed.ResultCallback6;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.TpfEventHandler2;
import unnamed.LayoutRes6;
import unnamed.TakePhotoUtil;
import unnamed.WebNavigator;
import unnamed.DialogListItem;
import unnamed.StringRes7;
import unnamed.ItemHolder;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallbackHelper;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.DepartmentListAdapter;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;
import unnamed.UserManagerProvider;

/**
 * Activity that listens for top-bar, header-item, list-item and user-update events. All profile
 * data it shows is held in mUserInfo, which is replaced whenever an editor returns or a user
 * update arrives.
 */
public class SettingMineInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, UserInfo.UserInfoUpdateListener, AdapterView.OnItemClickListener, View.OnClickListener, SettingMineInfoHeaderView.OnHeaderItemClickListener {
    private static final String TAG = "SettingMineInfoActivity";
    private Context mContext;
    private TopBarView mTopBarView = null;
    private SettingMineInfoHeaderView mHeaderView = null;
    private DepartmentListView mDepartmentListView = null;
    private DepartmentListAdapter mDepartmentListAdapter = null;
    private CommonItemView mMobileView = null;
    private CommonItemView mPhoneView = null;
    private CommonItemView mMailView = null;
    private Drawable mNextBtn = null;
    private UserInfo mUserInfo = null;
    private String mUserName = null;
    private String mHeadUrl = null;
    /**
     * Vids of the user's superiors, empty until onUserInfoUpdate supplies a non-null superior
     * list.
     */
    private long[] mSuperiorVids = new long[0];
    /**
     * Not read or written by any method in this class.
     */
    private boolean mSuperiorChanged = false;
    private Uri mEditImageUri = null;
    private String mEditAvatarName = null;
    /**
     * Text the copy dialog puts on the clipboard; set on each long press and left unchanged for
     * types with no matching case.
     */
    private String mCopyValue = "";
    /**
     * Upper bound on the count shown after the first superior's name.
     */
    private int mMaxSuperiorCount = 5;
    /**
     * Read once when the activity is constructed; it decides whether goEnterpriseInfo opens a web
     * page or the enterprise-info screen.
     */
    private boolean unitMode = WwUtil.appConfig.isUnitMode();
    /**
     * Red-point keys for this page; markRedItemClicked uses the same keys, and initData hands this
     * array to onPause through mSuperSettingCanShowRedItem.
     */
    public String[] mSettingCanShowRedItem = {"rp.meinfo.avatar", "rp.meinfo.gender", "rp.meinfo.mobile", "rp.meinfo.phone", "rp.meinfo.mail", "rp.meinfo.name"};
    /**
     * Topics registered in initData and unregistered in onDestroy; onTPFEvent reacts to the first
     * one.
     */
    private String[] TOPICS = {"event_topic_user_abstract_cache_updata"};

    @Override
    public void onHeaderItemClick(View view, int type) {
        // Clears the red point before navigating, so the mark is kept even for types that open
        // nothing.
        markRedItemClicked(type);
        switch (type) {
            case 1:
                goShowHeadImage();
                return;
            case 2:
                goEditUserInfo(4);
                return;
            case 3:
                goEditPhone();
                return;
            case 4:
                goEditUserInfo(3);
                return;
            case 5:
                goEditUserInfo(1);
                return;
            case 8:
                return;
            case 7:
                goEditUserInfo(5);
                return;
            case 9:
                goEnterpriseInfo();
                return;
            case 10:
                goEditUserInfo(10);
                return;
            case 16:
                goUnitInfo();
                return;
            case 22:
                goEditSuperior();
                return;
            default:
                // Types from 23 on address the custom info entries by index.
                int customIndex = type - 23;
                // Types that match no case give a negative index here and are ignored; for
                // example, 6 - 23 = -17, while 25 - 23 = 2 edits the third entry.
                if (customIndex >= 0) {
                    goEditCustomInfo(customIndex);
                }
                return;
        }
    }

    @Override
    public void onHeaderItemLongClick(View view, int type) {
        // Picks the value to copy from the long-pressed row; type 7 copies the display name held
        // by the activity, not a UserInfo field.
        switch (type) {
            case 3:
                this.mCopyValue = this.mUserInfo.mobile;
                break;
            case 4:
                this.mCopyValue = this.mUserInfo.phone;
                break;
            case 5:
                this.mCopyValue = this.mUserInfo.email;
                break;
            case 6:
                this.mCopyValue = this.mUserInfo.bizMail;
                break;
            case 7:
                this.mCopyValue = this.mUserName;
                break;
            case 10:
                this.mCopyValue = this.mUserInfo.accountId;
                break;
        }
        // The dialog offers a single item, whose id 0 is matched in the click listener below.
        List<DialogListItem> itemLists = new ArrayList<>(2);
        DialogListItem copyItem = new DialogListItem(WwUtil.getString(StringRes7.copy), 0);
        itemLists.add(copyItem);
        DialogUtil.showListDialog(this, null, itemLists, new CustomListDialog.ListItemClickListener() {

            @Override
            public void onListItemClick(DialogListItem item) {
                if (item.id == 0) {
                    WwUtil.copyToClipboard("setting info", SettingMineInfoActivity.this.mCopyValue);
                    ToastUtil2.showToast(StringRes7.copied, 1);
                }
            }
        });
    }

    @Override
    public void onCustomFieldClick(View view, AppletAttrProto.AttrInfo info) {
        goEditExternalField(info);
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes5.top_bar);
        this.mDepartmentListView = (DepartmentListView) findViewById(IdRes5.department_list);
        this.mMobileView = (CommonItemView) findViewById(IdRes5.mobile_item);
        this.mPhoneView = (CommonItemView) findViewById(IdRes5.phone_item);
        this.mMailView = (CommonItemView) findViewById(IdRes5.mail_item);
    }

    /**
     * Rebuilds mUserInfo from its own User with scene type 7; it does nothing while mUserInfo or
     * its user is null.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = this.mUserInfo;
        if (userInfo != null) {
            User user = userInfo.user;
            if (user != null) {
                this.mUserInfo = UserInfo.getUserInfoWithScene(user, this, new UserSceneType(7, 0L));
            }
        }
    }

    public final void initTopView() {
        this.mTopBarView.setButton(1, DrawableRes6.icon_back, 0);
        this.mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.setting_mine_info_title));
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Needs mUserInfo, mUserName and mHeadUrl from initData and mDepartmentListView from bindView,
     * so it must run after both.
     */
    public final void initHeaderView() {
        this.mHeaderView = new SettingMineInfoHeaderView(this);
        this.mHeaderView.setHeadPortrait(this.mHeadUrl);
        this.mHeaderView.setUserName(this.mUserName, this.mUserInfo.hasRealName());
        String str;
        // Maps gender 2 and above to the female label; 0 and 1 both take the male label.
        int i = this.mUserInfo.gender;
        if (i == 0) {
            str = WwUtil.getString(StringRes7.gender_male);
        } else if (i == 1) {
            str = WwUtil.getString(StringRes7.gender_male);
        } else {
            str = WwUtil.getString(StringRes7.gender_female);
        }
        this.mHeaderView.setGender(str);
        this.mHeaderView.setRtx(this.mUserInfo.accountId);
        this.mHeaderView.setJob(this.mUserInfo.getDepartmentJob(-1L));
        this.mHeaderView.setMobile(this.mUserInfo.countryCode, this.mUserInfo.mobile, this.mUserInfo.isSmsHidden());
        this.mHeaderView.setPhone(this.mUserInfo.phone);
        this.mHeaderView.setMail(this.mUserInfo);
        this.mHeaderView.setEnterpriseMail(this.mUserInfo.bizMail);
        this.mHeaderView.setMainUnit(this.mUserInfo.user.getInfo().localExtras);
        this.mHeaderView.setMyEnterpriseView(this.mUserInfo);
        this.mHeaderView.setCustomViewGroup(this.mContext, this.mUserInfo.customAttrInfo);
        this.mHeaderView.setItemClickListener(this);
        // Superiors arrive asynchronously, so the header first shows everything else and fills the
        // superior row when the promise resolves.
        loadSuperiorsText(this.mSuperiorVids).then(new DoneCallback<SpannableString>() {

            @Override
            public void onDone(SpannableString result) {
                SettingMineInfoActivity.this.mHeaderView.setSuperiorsView(result, SettingMineInfoActivity.this.mUserInfo.user.hasExtraAttr2(134217728));
            }
        });
        // Added as a non-selectable list header, which is why onItemClick subtracts the header
        // count from positions.
        this.mDepartmentListView.addHeaderView(this.mHeaderView, null, false);
    }

    public final void initDepartmentList() {
        this.mDepartmentListView.setDivider(null);
        this.mDepartmentListView.setAdapter(this.mDepartmentListAdapter);
        this.mDepartmentListView.setOnItemClickListener(this);
    }

    /**
     * Looks up the superiors with scene 4 and resolves a SpannableString holding the first
     * superior's name, a deleted suffix if that user is deleted, and a count suffix when more than
     * one superior is shown. If the lookup returns no users the promise is never resolved, so done
     * callbacks do not run.
     */
    public final Promise<SpannableString, Void, Void> loadSuperiorsText(long[] superiorVids) {
        final DeferredObject<SpannableString, Void, Void> deferred = new DeferredObject<>();
        final SpannableString[] resultHolder = {new SpannableString("")};
        UserManagerProvider.getUserManager().getUserByIdWithScene(superiorVids, 4, 0L, new IGetUserByIdCallback() {

            @Override
            public void onResult(int errorCode, User[] users) {
                StringBuilder superiorBuilder = new StringBuilder();
                // Example: with mMaxSuperiorCount 5, three users give 3, eight users give 5, and
                // one user gives 1, which skips the count suffix.
                int superiorNum = Math.min(SettingMineInfoActivity.this.mMaxSuperiorCount, users.length);
                if (users.length > 0) {
                    superiorBuilder.append(users[0].getName());
                    if (SettingMineInfoActivity.this.checkUserDeleted(users[0])) {
                        superiorBuilder.append(WwUtil.getString(StringRes7.deleted_suffix));
                    }
                    if (superiorNum != 1) {
                        superiorBuilder.append(WwUtil.formatString(StringRes7.superior_count_format, Integer.valueOf(superiorNum)));
                    }
                    String superiorStr = superiorBuilder.toString();
                    SpannableString foreText = new SpannableString(superiorBuilder.toString());
                    // Rebuilds the name-plus-suffix text so its position in the full string can be
                    // found and only that part coloured.
                    String tempStr = users[0].getName() + WwUtil.getString(StringRes7.deleted_suffix);
                    int start = superiorStr.indexOf(tempStr, 0);
                    int end = tempStr.length() + start;
                    if (start != -1 && SettingMineInfoActivity.this.checkUserDeleted(users[0])) {
                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span covers exactly the
                        // name and suffix, for example 0 to 6 for a four-letter name with a
                        // two-character suffix.
                        foreText.setSpan(new ForegroundColorSpan(WwUtil.getColor(ColorRes8.deleted_user_text)), start, end, 17);
                    }
                    resultHolder[0] = foreText;
                    deferred.resolve(resultHolder[0]);
                }
            }
        });
        return deferred.promise();
    }

    /**
     * A null user counts as not deleted; otherwise the answer is based on the attr of a UserInfo
     * built from the user.
     */
    public final boolean checkUserDeleted(User user) {
        if (user == null) {
            return false;
        }
        return ConversationManager2.getInstance().isUserDeleted(UserInfo.newUserInfo(user).attr);
    }

    /**
     * Opens the editor in mode 6 with the entry index; onActivityResult request 1 writes the
     * returned value back into customAttrInfo at that index.
     */
    public final void goEditCustomInfo(int index) {
        Logger7.log(TAG, "goEditUserCustomInfo index=" + index);
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("extra_key_edit_type", 6);
        intent.putExtra("extra_key_edit_mobile", this.mUserInfo.mobile);
        intent.putExtra("extra_key_edit_phone", this.mUserInfo.phone);
        intent.putExtra("extra_key_edit_email", this.mUserInfo.email);
        intent.putExtra("extra_key_edit_gender", this.mUserInfo.gender);
        intent.putExtra("extra_key_edit_name", this.mUserName);
        intent.putExtra("extra_key_edit_custom_index", index);
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the superior editor only after the superior text has loaded, passing that text as a
     * plain string.
     */
    public final void goEditSuperior() {
        final Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("extra_key_edit_type", 107);
        loadSuperiorsText(this.mSuperiorVids).then(new DoneCallback<SpannableString>() {

            @Override
            public void onDone(SpannableString result) {
                intent.putExtra("extra_key_edit_superior", result.toString());
                SettingMineInfoActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Every field editor shares request code 1; onActivityResult tells edit types apart by the
     * type echoed back in the result data.
     */
    public final void goEditUserInfo(int type) {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("extra_key_edit_type", type);
        intent.putExtra("extra_key_edit_mobile", this.mUserInfo.mobile);
        intent.putExtra("extra_key_edit_phone", this.mUserInfo.phone);
        intent.putExtra("extra_key_edit_email", this.mUserInfo.email);
        intent.putExtra("extra_key_edit_gender", this.mUserInfo.gender);
        intent.putExtra("extra_key_edit_name", this.mUserName);
        intent.putExtra("extra_key_edit_job", this.mUserInfo.getJobTitle(-1L, false));
        startActivityForResult(intent, 1);
    }

    /**
     * A corp config whose nonEditableId list contains 6 blocks mobile editing with a toast;
     * otherwise the SMS setting picks between the confirm flow and the local modify screen.
     */
    public final void goEditPhone() {
        boolean mobileLimited;
        Corpinfo.CorpConfig cfg = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (cfg != null) {
            mobileLimited = WwUtil.contains(cfg.nonEditableId, 6);
        } else {
            mobileLimited = false;
        }
        if (mobileLimited) {
            ToastUtil2.showTextToast(WwUtil.formatString(StringRes7.not_editable_format, WwUtil.getString(StringRes7.mobile)), 0);
        } else if (ConfigManager2.getInstance().isOpenSms()) {
            WwUtil.startActivitySafely(this, PhoneNumberModifyConfirmActivity.obtainIntent(this, 2));
        } else {
            WwUtil.startActivitySafely(this, LocalPhoneNumberModifyActivity.obtainIntent(this));
        }
    }

    public final void goShowHeadImage() {
        Intent showHeadItent = new Intent(this, CommonShowHeadActivity.class);
        showHeadItent.putExtra("extra_key_head_url", this.mHeadUrl);
        showHeadItent.putExtra("extra_key_show_top_bar", true);
        startActivity(showHeadItent);
    }

    /**
     * In unit mode a page opens only when the user's main unit has a non-zero party id; otherwise
     * the enterprise-info screen starts with request 5, whose result can close this activity.
     */
    public final void goEnterpriseInfo() {
        User user;
        if (this.unitMode) {
            UserInfo userInfo = this.mUserInfo;
            if (userInfo != null && (user = userInfo.user) != null) {
                Common.GovUnitInfo unitInfo = user.getMainUnitInfo();
                if (unitInfo != null && unitInfo.partyid != 0L) {
                    WebNavigator.getInstance().startWebActivityWithHideMoreMenu_CommonWebViewActivity(WwUtil.getString(StringRes7.party_info_title), WwUtil.getUnitInfoUrl(unitInfo.partyid));
                }
            }
        } else {
            startActivityForResult(EnterpriseMgrProvider.getInstance().obtainIntent_CurrentEnterpriseInfoActivity(this), 5);
        }
    }

    public final void goUnitInfo() {
        startActivityForResult(new Intent(this, SettingUnitInfoActivity.class), 9);
    }

    /**
     * Passes the attribute as protobuf-nano bytes and a non-modifiable flag that is the inverse of
     * isCustomItemEditable for the UTF-8 field name.
     */
    public final void goEditExternalField(AppletAttrProto.AttrInfo info) {
        if (info != null) {
            Intent intent = new Intent(this, UserInfoEditActivity.class);
            intent.putExtra("extra_key_edit_type", 106);
            intent.putExtra("extra_key_edit_external_info", MessageNano.toByteArray(info));
            intent.putExtra("extra_key_edit_external_field_non_modifiable", !ConfigManager2.getInstance().isCustomItemEditable(StringUtils3.bytesToUtf8String(info.fieldName)));
            startActivityForResult(intent, 1);
        }
    }

    public final void goExternalInfo() {
        SettingExternalInfoActivity.Params params = new SettingExternalInfoActivity.Params();
        // Page type 0 with displayItem -1 is the configuration used to open the external-info
        // settings from here.
        params.pageType = 0;
        params.title = WwUtil.getString(StringRes7.external_info_title);
        params.displayItem = -1;
        startActivity(SettingExternalInfoActivity.createIntent(this, params, new ResultCallback6<Integer>() {

            @Override
            public void onResult(Integer result) {
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    /**
     * When the cloud service is open, a SaaS login check with scene 1000 must succeed first; a
     * non-zero error code is only logged and nothing opens.
     */
    public final void goExtraInfoSettingWithCheck() {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(this, 1000, new SaasLoginCallback() {

                @Override
                public void onSaasLoginCheck(LoginSaasParm parm, SaasLoginCallback saasLoginCallback) {
                    SaasLoginCallbackHelper.onSaasLoginCheck(this, parm, saasLoginCallback);
                }

                @Override
                public void onSaasLoginResult(int errorCode, int step, String errorMsg, LoginSaasParm loginSaasParm) {
                    if (errorCode != 0) {
                        Logger7.logFields("SettingMineInfoActivity", "goExtraInfoSettingPageWithCheck saas login failed,msg", errorMsg);
                    } else {
                        goExternalInfo();
                    }
                }
            });
        } else {
            goExternalInfo();
        }
    }

    /**
     * Asks the system crop action for a 1:1 crop scaled to 340x340, written back to mEditImageUri,
     * so request 4 can upload from the same path.
     */
    public final void goCropCameraPhoto() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(this.mEditImageUri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        intent.putExtra("output", this.mEditImageUri);
        startActivityForResult(intent, 4);
    }

    /**
     * Requires a network connection and a non-empty path from mEditImageUri; with an empty path
     * nothing is uploaded and no message is shown.
     */
    public final void modifyUserAvatar() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(StringRes7.network_unavailable, 2);
            return;
        }
        DepartmentService departmentService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService();
        final String path = this.mEditImageUri.getPath();
        if (!TextUtils.isEmpty(path)) {
            departmentService.ModifyUserAvatar(path, new IModifyAvatarCallback() {

                @Override
                public void onResult(int errorCode, String avatarUrl) {
                    Logger7.logFields("SettingMineInfoActivity", "modifyUserAvatar", "onResult", Integer.valueOf(errorCode), avatarUrl);
                    if (errorCode == 0) {
                        if (SettingMineInfoActivity.this.mHeaderView != null) {
                            // The header may not exist yet, so it is updated only when present.
                            SettingMineInfoActivity.this.mHeaderView.setHeadPortrait(avatarUrl);
                        }
                        // Publishes type 109 with null data; onTPFEvent only acts when the data is
                        // a String, so this activity does not react to its own publish.
                        WwUtil.getEventCenter().publish("event_topic_user_abstract_cache_updata", 109, 0, 0, null);
                        return;
                    }
                    ToastUtil2.showDevToast("avatar edit error " + errorCode, 1);
                }
            });
        }
    }

    /**
     * Request codes: 1 field editors, 2 camera, 3 album, 4 crop, 5 enterprise info, 9 unit info.
     * -1 is Activity.RESULT_OK.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case 1:
                if (data != null) {
                    // A custom-info edit (type 6) is patched in place at the returned index; every
                    // other edit reloads the whole login UserInfo.
                    if (data.getIntExtra("extra_key_edit_type", 0) != 6) {
                        this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
                        break;
                    } else {
                        int index = data.getIntExtra("result_key_custom_info_index", -1);
                        if (index > -1) {
                            // A returned index of -1 means no entry changed and leaves the data as
                            // it is.
                            this.mUserInfo.customAttrInfo.attrs[index].fieldValue = data.getByteArrayExtra("result_key_custom_info_value");
                            this.mHeaderView.setCustomViewGroup(this.mContext, this.mUserInfo.customAttrInfo);
                            break;
                        }
                    }
                }
                break;
            case 2:
                ToastUtil2.showDevToast("camera back", 1);
                if (resultCode == -1) {
                    if (this.mEditImageUri != null) {
                        // After a capture, the photo at the URI's path is processed before it is
                        // sent on to cropping.
                        TakePhotoUtil.handleCapturedPhoto(this.mEditImageUri.getPath(), this);
                    }
                    goCropCameraPhoto();
                    break;
                }
                break;
            case 3:
                ToastUtil2.showDevToast("album back", 1);
                if (resultCode == -1) {
                    // An album pick replaces mEditImageUri and uploads it directly, with no crop
                    // step.
                    this.mEditImageUri = (Uri) data.getParcelableExtra("extra_key_album_select_uri");
                    modifyUserAvatar();
                    break;
                }
                break;
            case 4:
                ToastUtil2.showDevToast("crop back", 1);
                if (resultCode == -1) {
                    modifyUserAvatar();
                    break;
                }
                break;
            case 5:
                // Closes this page when the enterprise-info screen reports that the user left the
                // current corp.
                if (resultCode == -1 && data != null && data.getBooleanExtra("exit_current_corp", false)) {
                    finish();
                    break;
                }
                break;
            case 9:
                if (resultCode == -1) {
                    // A successful unit change re-reads the login user so the header shows the new
                    // main unit.
                    this.mHeaderView.setMainUnit(AccountProvider.getInstance().getLoginUserInfo(this).user.getInfo().localExtras);
                    break;
                }
                break;
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the event center stops delivering TOPICS to
        // this activity.
        WwUtil.getEventCenter().unregister(this, this.TOPICS);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        // Converts the list position to an adapter index; with one header view, position 3 is
        // index 2, and taps on the header give a negative index and are ignored.
        int position2 = position - this.mDepartmentListView.getHeaderViewsCount();
        if (position2 >= 0 && position2 < this.mDepartmentListAdapter.getCount()) {
            DepartmentListAdapter.Item item = this.mDepartmentListAdapter.getItem(position2);
            // Item types: 1 department, 2 unit link, 3 external info, 4 QR code; any other type
            // does nothing.
            int i = item.type;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            StatisticsUtil.report(78502730, "ExternalContact_QRCode_myprofile", 1);
                            startActivity(MainSettingQRCodeFragment.createIntent(this));
                            return;
                        }
                        return;
                    }
                    goExtraInfoSettingWithCheck();
                } else {
                    DepartmentListAdapter.LinkItem linkItem = (DepartmentListAdapter.LinkItem) item;
                    ToastUtil2.showDevMessage("You click " + linkItem.title);
                    WebNavigator.getInstance().startWebActivity(WwUtil.getString(StringRes7.party_info_title), WwUtil.getUnitInfoUrl(linkItem.partyId));
                }
            } else if ((item instanceof DepartmentListAdapter.DepartmentItem) && !DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
                ContactNavigator.getInstance().startActivity_ContactListActivity(this, ((DepartmentListAdapter.DepartmentItem) item).department);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks every red-point key of this page as read under the "rp.meinfo" group when the page
        // leaves the foreground.
        ConfigManager2.getInstance().markRedRead("rp.meinfo", this.mSuperSettingCanShowRedItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.applyStatusBar(this);
        // Loads the user only if none is held yet, then shows it immediately and rebuilds it 500
        // ms later on the UI thread. mHeaderView must already exist from initView.
        if (this.mUserInfo == null) {
            this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
        }
        TaskExecutor2.runOnUiThreadDelayed(new Runnable() {

            @Override
            public void run() {
                SettingMineInfoActivity.this.refreshUserInfo();
            }
        }, 500L);
        this.mHeaderView.updateUserInfo(this.mUserInfo);
    }

    @Override
    public void onTPFEvent(String topic, int type, int chatId, int localId, Object data) {
        super.onTPFEvent(topic, type, chatId, localId, data);
        // Only an avatar-cache event of type 109 that carries a String URL updates the header
        // image.
        if (topic.equals("event_topic_user_abstract_cache_updata") && type == 109 && (data instanceof String)) {
            this.mHeaderView.setHeadPortrait((String) data);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int type) {
        if (type == 1) {
            doBackClicked();
        }
    }

    public final void doBackClicked() {
        // Reports RESULT_OK to the caller before closing.
        setResult(-1);
        finish();
    }

    @Override
    public void onUserInfoUpdate(User newUser, UserInfo newUserInfo) {
        this.mUserInfo = newUserInfo;
        // Superior vids change only when the new user carries a superior list; otherwise the
        // previous vids are kept.
        Common.SuperoirList superiorList = newUser.getInfo().extras.superoirs;
        if (superiorList != null) {
            this.mSuperiorVids = superiorList.vids;
        }
        this.mUserInfo.onUserIdChanged(0L);
        // The department chain is reloaded only once initData has created the adapter that
        // receives it.
        if (this.mDepartmentListAdapter != null) {
            loadDepartmentChain();
        }
        updateView();
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    @Override
    public void refreshRedPoint() {
        super.refreshRedPoint();
        SettingMineInfoHeaderView settingMineInfoHeaderView = this.mHeaderView;
        if (settingMineInfoHeaderView != null) {
            settingMineInfoHeaderView.refreshRedPoint();
        }
    }

    /**
     * Covers the six header types that have red points; the keys match mSettingCanShowRedItem, and
     * other types clear nothing.
     */
    public final void markRedItemClicked(int type) {
        switch (type) {
            case 1:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.avatar");
                return;
            case 2:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.gender");
                return;
            case 3:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.mobile");
                return;
            case 4:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.phone");
                return;
            case 5:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.mail");
                return;
            case 7:
                ConfigManager2.getInstance().setItemRedClicked("rp.meinfo.name");
                return;
            default:
                return;
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null instead of an inflated view.
        setContentView(LayoutRes6.setting_mine_info);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // The order matters: mUserInfo must be loaded before zhName is read and before the
        // department chain request uses its user.
        this.mContext = context;
        this.mDepartmentListAdapter = new DepartmentListAdapter(this);
        this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
        // Rebuilds the just-loaded info with scene 7 before the name and department data are read
        // from it.
        refreshUserInfo();
        this.mUserName = this.mUserInfo.zhName;
        this.mHeadUrl = AccountProvider.getInstance().getLoginUserHeadUrl();
        this.mSuperSettingCanShowRedItem = this.mSettingCanShowRedItem;
        WwUtil.getEventCenter().register(this, this.TOPICS);
        this.mUserInfo.onUserIdChanged(0L);
        loadDepartmentChain();
    }

    /**
     * The chain is requested for the current user; a non-zero error code leaves the list as it
     * was.
     */
    public final void loadDepartmentChain() {
        ContactNavigator.getInstance().GetUserDeptsChainForDisplayOptimization(this.mUserInfo.user, new IGetUserDepartmentsChainCallback() {

            private void fillDepartments(final Department[][] userDepartmentsList) {
                // Posts to the UI thread before touching the adapter, because the callback may
                // arrive on another thread.
                TaskExecutor2.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        SettingMineInfoActivity.this.mDepartmentListAdapter.setDepartments(SettingMineInfoActivity.this.mUserInfo, userDepartmentsList);
                    }
                });
            }

            @Override
            public void onResult(int errorCode, Department[][] users) {
                if (errorCode == 0) {
                    fillDepartments(users);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Relies on the views from bindView and the data from initData; the header must be added
        // before the adapter is set on the list.
        StatusBarHelper.applyStatusBar(this);
        initTopView();
        initHeaderView();
        initDepartmentList();
    }

    /**
     * Repeats the header setup for updated data, except that gender 2 alone maps to female and the
     * job comes from getJobTitle rather than getDepartmentJob.
     */
    public final void updateView() {
        if (this.mUserInfo != null) {
            this.mUserName = this.mUserInfo.user.getName();
            this.mHeadUrl = AccountProvider.getInstance().getLoginUserHeadUrl();
            if (this.mHeaderView != null) {
                String gender = this.mUserInfo.gender == 2 ? WwUtil.getString(StringRes7.gender_female) : WwUtil.getString(StringRes7.gender_male);
                this.mHeaderView.setHeadPortrait(this.mHeadUrl);
                this.mHeaderView.setUserName(this.mUserName, this.mUserInfo.hasRealName());
                this.mHeaderView.setGender(gender);
                this.mHeaderView.setRtx(this.mUserInfo.accountId);
                this.mHeaderView.setJob(this.mUserInfo.getJobTitle(-1L, false));
                this.mHeaderView.setMobile(this.mUserInfo.countryCode, this.mUserInfo.mobile, this.mUserInfo.isSmsHidden());
                this.mHeaderView.setPhone(this.mUserInfo.phone);
                this.mHeaderView.setMail(this.mUserInfo);
                this.mHeaderView.setEnterpriseMail(this.mUserInfo.bizMail);
                this.mHeaderView.setMainUnit(this.mUserInfo.user.getInfo().localExtras);
                this.mHeaderView.setCustomViewGroup(this.mContext, this.mUserInfo.customAttrInfo);
                loadSuperiorsText(this.mSuperiorVids).then(new DoneCallback<SpannableString>() {

                    @Override
                    public void onDone(SpannableString result) {
                        SettingMineInfoActivity.this.mHeaderView.setSuperiorsView(result, SettingMineInfoActivity.this.mUserInfo.user.hasExtraAttr2(134217728));
                    }
                });
            }
        }
    }
}
