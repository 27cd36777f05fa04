/*
 * Static helpers for the add-friend flows: they read and write the friend-application greeting,
 * check whether the user may add (real name, wx binding, blacklist, member status), show the
 * matching dialogs, fetch the corp admins to ask for permission, merge phone-book numbers into
 * contact lists, sort contacts by pinyin initial and toggle star and favorite settings.
 * openAddFriendPage goes through openFriendsAddActivity, which opens the add page only when wx is
 * bound. Otherwise it offers bindWeixinAndAddFriend, which reopens the page once binding succeeds.
 * Result codes from acceptApplication are routed through handleAddFriendError to the dialog for
 * that code. openSelectAdminList fetches the admins asynchronously and then calls showAddFriendTip
 * or fetchAdminUserFail. The only state shared across calls is the public static flags and the two
 * flag maps, which live for the whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.tencent.tccsync.PinYinMatch;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.enterprisemgr.api.IGetCorpCreatorAndAdminListCallback;
import com.tencent.wework.foundation.logic.OpenApiService;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.friends.controller.FriendsAddActivity;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpInviteContentCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.wework.common.utils.WwConfig;
import androidx.fragment.app.FragmentActivity;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Has no instance state: every member is static, and the dialog and service callbacks capture the
 * arguments they need in final locals or effectively final parameters.
 */
public class FriendsAddManager {
    private static final String TAG = "FriendsAddManager";
    /**
     * Set to true only in showCorpAuthDialog, just before a non-admin is sent to the admin list to
     * request corp verification. Nothing in this class ever resets it, so whoever reads it must
     * clear it.
     */
    public static boolean corpAuthPending;
    /** Set by the customer-service pages when an add-friend request is to be told to the admin. */
    public static boolean fromCustomerServiceTellAdmin;

    /**
     * Reads the greeting stored in the profile settings under the add-friends greeting key. A
     * missing setting gives an empty string rather than null, and the result is trimmed, so a
     * stored "  hello " comes back as "hello". setFriendAddApplyGreet writes the same key.
     */
    public static String getAddFriendApplyGreet() {
        Common.GlobalStr str = (Common.GlobalStr)
                ConfigManager2.getInstance().getProfileSetting().getValueNoThrow(Common.cMDSTRINGADDFRIENDSAPPLYINGWORDIND, null);

        String greet = "";
        if (str != null) {
            greet = StringUtil3.bytesToString(str.svalue);
        }
        return greet.trim();
    }

    /**
     * Returns a new mutable list on every call, so a caller may add to it without affecting anyone
     * else.
     */
    public static List<IContactItem> newEmptyContactList() {
        return new ArrayList<IContactItem>();
    }

    /**
     * Without a profile it answers 1 and never asks ContactService, so callers get a value even
     * before login has set up a profile.
     */
    public static int getBindWxStatus2() {
        return FeatureSwitch.isProfileExist() ? ContactService.getService().getBindWxStatus() : 1;
    }

    /**
     * A null user, or a user without info, counts as not a friend; otherwise the answer comes from
     * the enterprise manager, looked up by the user's remoteId.
     */
    public static boolean isFriendUser(User user) {
        if (user != null && user.getInfo() != null) {
            return EnterpriseMgrProvider.SendMessage().isFriend(user.getInfo().remoteId);
        } else {
            return false;
        }
    }

    /**
     * Puts every label id from tabels into one set, stored under key 0. Then it walks the groups
     * of labelsList in order and returns true at the first group that shares no id with that set.
     * It returns false when every group shares at least one id. A null or empty labelsList gives
     * false, and a null tabels with a non-empty list gives true. Example: groups {1,2} and {3}
     * with tabels ids {2}: the first group overlaps, the second does not, so the result is true.
     */
    public static boolean hasMatchingLabels(LongSparseArray<HashSet<Long>> labelsList, WwUserLabelid.ContactCustomerLabelId[] tabels) {
        if (labelsList != null && labelsList.size() >= 1) {
            if (tabels != null) {
                LongSparseArray<HashSet<Long>> labels = new LongSparseArray<>();

                // Null entries of tabels are skipped. Because every id goes under the single key
                // 0, the groups of labelsList are each compared with the same combined set.
                for (WwUserLabelid.ContactCustomerLabelId it : tabels) {
                    if (it != null) {
                        HashSet<Long> labelIdSet = labels.get(0L);
                        if (labelIdSet == null) {
                            labelIdSet = new HashSet<>();
                            labels.put(0L, labelIdSet);
                        }

                        labelIdSet.add(it.labelId);
                    }
                }

                boolean match = true;

                for (int i = 0; i < labelsList.size(); ++i) {
                    Set current = labelsList.valueAt(i);
                    // When tabels held only nulls, key 0 was never filled and the empty default
                    // set is used. Collections.disjoint is true for an empty set, so the first
                    // group already returns true.
                    Set target = labels.get(0L, new HashSet<>());
                    // match can only turn from true to false, and the return below fires the first
                    // time it does, so at most one group fails before the method exits.
                    match = match && !Collections.disjoint(current, target);
                    if (!match) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The static app config decides first. Only when it is false is the open-api service asked
     * about app id 10088.
     */
    public static boolean isCustomerAppShown() {
        return AppConfig.showCustomerApp || OpenApiService.getService().isShouldShowApp(10088L);
    }

    public static boolean isExternalOtherCorpUser(long userVid, long corpId) {
        // The member comes from the conversation cache for that vid and corp; a member that is not
        // cached counts as not external.
        WeworkMember user = ConversationManager2.getInstance().getUser(userVid, corpId);
        if (user == null) {
            return false;
        } else {
            boolean otherCorp = !EnterpriseMgrProvider.SendMessage().isSelfCorp(user.getCorpId());
            boolean result = false;
            // Both conditions are needed: the member's corp must not be one of the user's own
            // corps, and the vid must not be an enterprise vid.
            if (otherCorp && !UserItem.isEnterpriseVid(userVid)) {
                result = true;
            }

            return result;
        }
    }

    public static boolean isContactAdded(long vid) {
        // Without a profile it answers false and never asks ContactService.
        return FeatureSwitch.isProfileExist() ? ContactService.getService().IsContactAdded(vid) : false;
    }

    /** What this app last did to a contact (setFriendFlag: added or deleted it; setFriendExtraFlag: the same for the friend relation), by vid. */
    private static final Map<Long, Boolean> FRIEND_FLAGS = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> FRIEND_EXTRA_FLAGS = new ConcurrentHashMap<>();

    /**
     * Each call replaces the earlier value for that vid, so the last add or delete wins. The boxed
     * value can never be null, which ConcurrentHashMap would reject.
     */
    public static void setFriendFlag(long vid, boolean isFriend) {
        FRIEND_FLAGS.put(vid, isFriend);
    }

    public static void setFriendExtraFlag(long vid, boolean isExtraFriend) {
        FRIEND_EXTRA_FLAGS.put(vid, isExtraFriend);
    }

    /**
     * Only a customer stat of exactly 2 counts; every other stat gives false. The answer is logged
     * on each call.
     */
    public static boolean isSelfCustomerService2() {
        boolean ret = CustomerServiceToolService.getService().GetMyCustomerStat() == 2;
        Logger3.info(TAG, "isSelfCustomerService()", ret);
        return ret;
    }

    public static boolean realNameCheck2(Context context, UserInfo self, int titleTextId, int msgTextId, int okTextId) {
        // No target user is passed, so the createSource exemption in realNameCheckForUser never
        // applies here.
        return realNameCheckForUser(context, self, null, titleTextId, msgTextId, okTextId);
    }

    /**
     * Checks in this order: a null self passes (only logged), a target user whose info has
     * createSource 100 passes, and a real-name status of 1 passes. Any other status opens the
     * dialog and returns false at once, without waiting for the user's choice, so a caller must
     * stop its own flow on false. A titleTextId of zero or below means the dialog has no title.
     */
    public static boolean realNameCheckForUser(Context context, UserInfo self, User user, int titleTextId, int msgTextId, int okTextId) {
        if (self == null) {
            Logger7.v(TAG, "realNameCheck self is null");
            return true;
        } else if (user != null && user.getInfo() != null && user.getInfo().createSource == 100) {
            return true;
        } else {
            int realNameStatus = self.getRealNameStatus();
            int status = realNameStatus;
            Logger7.d(TAG, "realNameCheck()", realNameStatus);
            if (status == 1) {
                return true;
            } else {
                DialogUtil.showMessageDialog(context, titleTextId <= 0 ? null : WwUtil.getString(titleTextId), WwUtil.getString(msgTextId), WwUtil.getString(okTextId), WwUtil.getString(StringRes.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so the cancel button and
                        // dismissal do nothing. When direct real-name checking is configured, or
                        // wx login is enabled, the user goes to the real-name check screen. When
                        // wx login is disabled, the user goes to the ID-card check screen, and
                        // there context is cast to Activity, so callers reaching that branch must
                        // pass an activity.
                        if (which == -1) {
                            if (WwUtil.runtimeConfig.isDirectRealNameCheck()) {
                                context.startActivity(ConfigManager2.getInstance().obtainIntent_UserRealNameCheckActivity(context));
                            } else if (!LoginModeUtil.getWeixinLogin().isEnabled()) {
                                ConfigManager2.getInstance().startUserRealNameCardIdCheckActivity((Activity) context);
                            } else {
                                context.startActivity(ConfigManager2.getInstance().obtainIntent_UserRealNameCheckActivity(context));
                            }
                        }
                    }
                });
                return false;
            }
        }
    }

    /**
     * The positive button starts wx binding. On result 0 a success toast is shown and the account
     * refreshes its wx info. On failure the server's reason is shown, or a generic failure text
     * when the reason is blank.
     */
    public static void showBindWeixinDialog(Context context) {
        DialogUtil.showMessageDialog(context, WwUtil.getString(StringRes.fk_bind_wx), WwUtil.getString(StringRes.fk_bind_wx_desc), WwUtil.getString(StringRes.fk_goto_bind), WwUtil.getString(StringRes.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    EnterpriseMgrProvider.SendMessage().localDoBindWeixin(context, new ICommonLoginCallback() {
                        @Override
                        public void onLogin(int result, int error, int delay, String reason) {
                            if (result == 0) {
                                ToastUtil2.showTextToast(WwUtil.getString(StringRes.fk_bind_wx_success));
                                AccountProvider.SendMessage().updateWxInfo();
                            } else if (StringUtils3.isBlankString(reason)) {
                                ToastUtil2.showToast(StringRes.fk_bind_wx_fail);
                            } else {
                                ToastUtil2.showTextToast(reason);
                            }
                        }
                    });
                }
            }
        });
    }

    public static void openAddFriendPage(Context context) {
        // Reuses an open add page (finishIfOpened true) and uses enter type 0.
        openAddFriendPageWithFlags(context, true, 0);
    }

    public static void openAddFriendPageWithFlags(Context context, boolean finishIfOpened, int source) {
        // Always opens the friend type 1 page; source is passed on as the enter type.
        openFriendsAddActivity(context, 1, finishIfOpened, source);
    }

    /**
     * On success it calls openAddFriendPage again, and that call now passes the binding check in
     * openFriendsAddActivity, so the user lands on the add page directly. Failures only show a
     * toast: the server reason, or a generic text when the reason is blank.
     */
    public static void bindWeixinAndAddFriend(final Context context) {
        EnterpriseMgrProvider.SendMessage().localDoBindWeixin(context, new ICommonLoginCallback() {
            @Override
            public void onLogin(int result, int error, int delay, String reason) {
                if (result == 0) {
                    FriendsAddManager.openAddFriendPage(context);
                    ToastUtil2.showToast(StringRes.fk_bind_success);
                } else if (StringUtils3.isBlankString(reason)) {
                    ToastUtil2.showToast(StringRes.fk_bind_fail);
                } else {
                    ToastUtil2.showTextToast(reason);
                }
            }
        });
    }

    public static void openFriendsAddActivity(Context context, int friendSource, boolean finishIfOpened, int enterType) {
        // The binding check comes first. Without binding, no activity starts and the user gets the
        // offer to bind.
        if (EnterpriseMgrProvider.SendMessage().isBindWeixin()) {
            Intent intent = new Intent(context, FriendsAddActivity.class);
            if (finishIfOpened) {
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP: if FriendsAddActivity is already
                // at the top it is reused instead of a second copy being stacked.
                intent.addFlags(536870912);
            }
            intent.putExtra("extra_key_enter_type", enterType);
            intent.putExtra("extra_key_friend_type", friendSource);
            context.startActivity(intent);
        } else {
            DialogUtil.showMessageDialog(context, null, WwUtil.getString(StringRes.fk_need_bind), WwUtil.getString(StringRes.fk_has_bind), WwUtil.getString(StringRes.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button starts binding; cancel leaves the user where they
                    // were.
                    if (which == -1) {
                        FriendsAddManager.bindWeixinAndAddFriend(context);
                    }
                }
            });
        }
    }

    /**
     * Java picks the case by its value, not by its place in the switch, so the default placed in
     * the middle applies only to codes other than 0, 202, 203, 204 and 207. Every branch ends in
     * break or return, so none falls through. 0 and 202 show nothing. Unknown codes show the
     * server reason in a dialog, or a generic toast when the reason is blank.
     */
    public static void handleAddFriendError(Context context, int result, String reason, User user) {
        Logger7.d(TAG, "onPassApplyFriendAddException", "errorCode", result);
        switch (result) {
            case 0:
                return;
            case 202:
                break;
            default:
                if (!StringUtils3.isBlankString(reason)) {
                    DialogUtil.showSimpleMessageDialog(context, null, reason, WwUtil.getString(StringRes.fk_have_known), null);
                } else {
                    ToastUtil2.showToast(StringRes.fk_add_friend_fail);
                }
                break;
            // 203 shows the server's reason when there is one, and the friend-limit text
            // otherwise.
            case 203:
                String error;
                if (StringUtils3.isBlankString(reason)) {
                    error = WwUtil.getString(StringRes.fk_friend_limit);
                } else {
                    error = reason;
                }

                showErrorDialog(context, error);
                break;
            case 204:
                // Without a user, vid 0 is looked up. When no member is found,
                // showOtherSideRemovedDialog shows the user-id error text.
                long vid = user == null ? 0L : user.getRemoteId();
                showOtherSideRemovedDialog(context, vid);
                break;
            case 207:
                // The keyboard is hidden first so it does not cover the dialog. The context is
                // cast to SuperActivity, so code 207 needs a SuperActivity caller.
                WwUtil.hideSoftInput(context);
                showRealNameCheckDialog((SuperActivity) context, reason, null);
        }

    }

    public static void openSelectAdminList(Activity activity, int type, String hint, AdminListCallback applyInfo, ICommonResultCallback callback) {
        // Shows a progress indicator that every path below dismisses before any dialog or toast
        // appears. The admin list then arrives through one of the two callback methods.
        SuperActivity.showProgress(activity, null, 500);
        EnterpriseMgrProvider.SendMessage().GetCorpCreatorAndAdminList(new IGetCorpCreatorAndAdminListCallback() {
            @Override
            public void onError(int errorCode) {
                // Only type 4 has a fallback: it forces a fresh load of the corp creator's user.
                // When that load succeeds, it feeds the creator into onGetCorpCreatorAndAdminList
                // of this same callback with an empty admin list. The creator then becomes the
                // only entry and takes the one-admin path. If the load fails or returns no user,
                // nothing further happens and the caller's callback is never told.
                if (4 == type) {
                    // Fall back to the corp creator when the admin list cannot be fetched
                    ConversationManager2.getInstance().forceUpdateUsers(WwUtil.toLongList(EnterpriseMgrProvider.SendMessage().getCurrentRealCorpCreatorVid()),
                            new UserSceneType(4, 0L), new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int code, User[] users) {
                            if (code == 0) {
                                User user = WwUtil.firstOrNull(users);
                                if (user != null) {
                                    IContactItem item = ContactItemFactory.getInstance().initContactItem(1, user, false);
                                    onGetCorpCreatorAndAdminList(item, new ArrayList<>());
                                }
                            }
                        }
                    });
                } else {
                    FriendsAddManager.notifyFetchAdminFail(activity, errorCode, callback);
                }
                // Runs right after the forced update is started, not when it finishes, so the
                // progress is gone while the creator is still loading.
                SuperActivity.dismissProgress(activity);
            }

            @Override
            public void onGetCorpCreatorAndAdminList(IContactItem creator, List<IContactItem> admins) {
                try {
                    SuperActivity.dismissProgress(activity);
                    if (admins == null) {
                        admins = new ArrayList<>();
                    }
                    // The creator is put first unless the list already holds it (by equals), so a
                    // creator who is also an admin appears only once.
                    if (creator != null && !admins.contains(creator)) {
                        admins.add(0, creator);
                    }
                    // No one to ask is reported as failure code 1, which fetchAdminUserFail treats
                    // as a plain failure. With two or more entries this method shows nothing, and
                    // callback is not called.
                    if (admins.size() == 0) {
                        FriendsAddManager.notifyFetchAdminFail(activity, 1, callback);
                    } else if (admins.size() == 1) {
                        // Only type 6 passes defaultTrue as true; every other type passes false
                        // with the same single admin.
                        if (type == 6) {
                            FriendsAddManager.showAddFriendTip(activity, admins.get(0), true, type, hint, applyInfo, callback);
                        } else {
                            FriendsAddManager.showAddFriendTip(activity, admins.get(0), false, type, hint, applyInfo, callback);
                        }
                    }
                } catch (Exception e) {
                    Logger3.error(TAG, "openSelectAdminList onGetCorpCreatorAndAdminList", e);
                    FriendsAddManager.notifyFetchAdminFail(activity, 1, callback);
                }
            }
        });
    }

    public static void openAdminList(SuperActivity activity, int type, String hint) {
        // Passes no apply info and no callback, so for types whose tip reads the apply info, this
        // entry point reaches it with null.
        openSelectAdminList(activity, type, hint, null, null);
    }

    public static void notifyFetchAdminFail(Activity activity, int errorCode, ICommonResultCallback callback) {
        // Same behaviour as fetchAdminUserFail under a second name.
        fetchAdminUserFail(activity, errorCode, callback);
    }

    /**
     * Dismisses the progress itself, so it can be called from any point of the fetch. Code 2021
     * opens a dialog, and the callback hears 1 only when that dialog's button is pressed. Every
     * other code shows a toast and the callback hears 0 at once.
     */
    public static void fetchAdminUserFail(Activity activity, int errorCode, ICommonResultCallback callback) {
        SuperActivity.dismissProgress(activity);
        Logger3.error(TAG, "fetchAdminUserFail errorcode=", errorCode);
        if (errorCode == 2021) {
            BaseDialogUtil.showMessageDialog(activity, null, WwUtil.getString(StringRes.fetch_admin_limit_hint), WwUtil.getString(StringRes.fk_have_known), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                }
            });
        } else {
            ToastUtil2.showToastWithType(StringRes.fetch_admin_fail, 0);
            if (callback != null) {
                callback.onResult(0);
            }
        }
    }

    public static void showCorpAuthDialog(SuperActivity activity, String message, ICommonResultCallback callback) {
        int notifyAdminTextId = StringRes.remind_admin_verify;
        int defaultMessageId = StringRes.corp_unverified_hint;
        int cancelTextId = StringRes.cancel;
        // The positive label is chosen when the dialog opens. The click handler below asks again
        // through MK.service, so the action follows the user's role at the moment of the click.
        int positiveTextId = AccountProvider.SendMessage().isCurrentUserEnterpriseAdmin() ? StringRes.go_verify_corp : notifyAdminTextId;
        BaseDialogUtil.showConfirmDialog(activity, null, StringUtils3.isBlankString(message) ? WwUtil.getString(defaultMessageId) : message, WwUtil.getString(positiveTextId), WwUtil.getString(cancelTextId), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -2 is DialogInterface.BUTTON_NEGATIVE and reports 1; -1 is BUTTON_POSITIVE and
                // reports 0 after acting. Any other value reports nothing.
                if (which != -2) {
                    if (which == -1) {
                        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                            EnterpriseMgrProvider.SendMessage().goCorpAuthH5Page(activity);
                        } else {
                            // The flag is set before the admin list opens, so it is already true
                            // while that asynchronous flow runs. Type 1 and an empty hint select
                            // the generic admin tip.
                            FriendsAddManager.corpAuthPending = true;
                            FriendsAddManager.openAdminList(activity, 1, "");
                        }
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                }
            }
        });
    }

    public static void showCustomerLimitDialog(SuperActivity activity, String title) {
        showCustomerLimitDialogWithCallback(activity, title, null);
    }

    public static void showCustomerLimitDialogWithCallback(SuperActivity activity, String title, ICommonResultCallback callback) {
        // The education-industry text replaces the default title only when no non-blank title is
        // given.
        String defaultTitle = EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry() ? WwUtil.getString(StringRes.customer_limit_hint_education) : BaseStringUtil.getString(StringRes.customer_limit_hint);
        BaseDialogUtil.showConfirmDialog(activity, !StringUtils3.isBlankString(title) ? title : defaultTitle, null, WwUtil.getString(StringRes.customer_expansion_intro), WwUtil.getString(StringRes.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != -2) {
                    if (which == -1) {
                        // Users who are neither creator nor admin must ask an admin, using type 6
                        // and an industry-specific hint. Creators and admins go straight to the
                        // expansion page.
                        if (!MK.service(IAccount.class).isCurrentUserEnterpriseCreator()
                                && !MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
                            if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry()) {
                                FriendsAddManager.openSelectAdminList(activity, 6, WwUtil.getString(StringRes.apply_customer_permission_education), null, callback);
                            } else {
                                FriendsAddManager.openSelectAdminList(activity, 6, BaseStringUtil.getString(StringRes.apply_customer_permission), null, callback);
                            }
                            // The callback hears 0 as soon as the request starts. The same
                            // callback is also handed to openSelectAdminList, so a failure there
                            // can report to it a second time.
                            if (callback != null) {
                                callback.onResult(0);
                            }
                        } else {
                            FriendsAddManager.openCustomerExpansionPage(activity);
                            if (callback != null) {
                                callback.onResult(0);
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                }
            }
        });
    }

    public static void showRealNameCheckDialog(SuperActivity activity, String message, ICommonResultCallback callback) {
        // A missing login user is counted as status 3. Any status other than 1 then leads to the
        // dialog, so the user is still prompted to verify.
        UserInfo loginUserInfo = AccountProvider.SendMessage().getLoginUserInfo();
        int realNameStatus;
        if (loginUserInfo != null) {
            realNameStatus = loginUserInfo.getRealNameStatus();
        } else {
            realNameStatus = 3;
        }
        Logger3.info(TAG, "realNameCheck()", realNameStatus);
        // Status 1 returns without a dialog and without calling the callback, so callers must not
        // wait for a result in that case.
        if (realNameStatus == 1) {
            return;
        }
        int status = realNameStatus;
        BaseDialogUtil.showCustomDialogWithCancel(activity, null, "", WwUtil.getString(StringRes.realname_verify_required_hint), 32767, WwUtil.getString(StringRes.go_realname_verify), WwUtil.getString(StringRes.cancel), true, true,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != -2) {
                    if (which == -1) {
                        // Status 2 goes to the international identity review; every other
                        // unverified status goes to the standard real-name check screen.
                        if (status == 2) {
                            ConfigManager2.getInstance().startInternationalIdentityReviewActivity(activity);
                        } else {
                            Intent intent = ConfigManager2.getInstance().obtainIntent_UserRealNameCheckActivity(activity);
                            activity.startActivity(intent);
                        }
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onResult(1);
                }
            }
        });
    }

    /**
     * Reports 0 whenever a callback is given; context and user are not read.
     */
    public static void invokeCallbackSuccess(Context context, User user, IntCallback callback) {
        if (callback != null) {
            callback.accept(0);
        }

    }

    public static boolean checkUserValidityExternal(Context context, User user, final Runnable onConfirm) {
        // Looks up the member form of the user in the conversation cache. The result is used
        // without a null check, so a user the cache cannot resolve would fail here.
        WeworkMember _user = ConversationManager2.getInstance().getTemp(user);
        // Only a member that is both active and external is refused. The dialog cannot be
        // cancelled, so onConfirm runs only through its button, and the method returns false at
        // once without waiting for that press.
        if (_user.isActive() && _user.isExternal()) {
            if (user != null) {
                Logger7.d(TAG, "checkUserValidity user is deleted", user.getRemoteId());
            }

            DialogUtil.showMessageDialog(context, null, WwUtil.getString(StringRes.not_available), WwUtil.getString(StringRes.fk_have_known), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Runnable runnable = onConfirm;
                    if (runnable != null) {
                        runnable.run();
                    }

                }
            }).setCancelable(false);
        }

        return _user.isActive() && _user.isExternal() ? false : true;
    }

    public static void showOtherSideRemovedDialog(Context context, long vid) {
        // A null context is only logged; no dialog is attempted.
        if (context == null) {
            Logger7.d(TAG, "showOtherSideRemovedDialog", context != null);
        } else {
            WeworkMember robotUserByVid = ConversationManager2.getInstance().getUser(vid);
            String errorText;
            // A member not in the cache gets the user-id error, an external one the not-available
            // text with their name, and anyone else the text that this user cannot be added.
            if (robotUserByVid == null) {
                errorText = WwUtil.getString(StringRes.fk_userid_error);
            } else if (robotUserByVid.isExternal()) {
                errorText = WwUtil.getFormatString(StringRes.not_available, robotUserByVid.getDisplayName());
            } else {
                errorText = WwUtil.getFormatString(StringRes.fk_out_user_cant_be_added, robotUserByVid.getDisplayName());
            }

            if (!TextUtils.isEmpty(errorText)) {
                DialogUtil.showSimpleMessageDialog(context, null, errorText, WwUtil.getString(StringRes.fk_have_known), null);
            }

        }
    }

    public static void showErrorDialog(Context context, String errorReason) {
        DialogUtil.showSimpleMessageDialog(context, null, errorReason, WwUtil.getString(StringRes.fk_have_known), null);
    }

    /**
     * Tells that the external (wx) friend list is still being synced, so the list shown is not yet the
     * whole one. A missing activity is only logged.
     */
    public static void showWechatFriendSyncTip(FragmentActivity activity) {
        if (activity == null) {
            Logger7.d(TAG, "showWechatFriendSyncTip", false);
            return;
        }
        DialogUtil.showSimpleMessageDialog(activity, null, WwUtil.getString(R.string.wechat_friend_sync_tip),
                WwUtil.getString(StringRes.fk_have_known), null);
    }

    /**
     * Adds to datas one phone-contact row (type 5, as the phone book lists them) for each number
     * of the phone book that no row of datas already has as its mobile, leaving out the contacts
     * whose key excludeKeys names. The map holds each contact under its numbers as written and
     * normalised; each number gets one row. Only the phone-contact list (source 2) takes them.
     */
    public static void mergePhoneContacts(List<IContactItem> datas, int sourceType,
            HashMap<String, MobileContact> contactMap, String[] excludeKeys) {
        // Does nothing unless the list and map are present and sourceType is 2, so callers may
        // call it for every list.
        if (datas == null || contactMap == null || sourceType != 2) {
            return;
        }
        Set<String> excluded = new HashSet<>();
        if (excludeKeys != null) {
            Collections.addAll(excluded, excludeKeys);
        }
        // Seeded with the normalised mobiles already in datas, and extended with each number
        // added. So a number already listed is skipped, and a number shared by two phone-book
        // contacts gets only the first contact's row.
        Set<String> numbers = new HashSet<>();
        for (IContactItem item : datas) {
            if (item != null && !TextUtils.isEmpty(item.getMobile())) {
                numbers.add(PhoneNumbers.normalize(item.getMobile()));
            }
        }
        // Compares by identity rather than equals, so a contact object reached under several map
        // keys is walked once, while two distinct but equal contacts are each walked.
        Set<MobileContact> seen = Collections.newSetFromMap(new IdentityHashMap<MobileContact, Boolean>());
        for (MobileContact contact : contactMap.values()) {
            // A contact is marked as seen before the exclusion test, so an excluded contact is
            // also skipped on every later key.
            if (contact == null || !seen.add(contact) || excluded.contains(contact.getKey())) {
                continue;
            }
            for (int i = 0; i < contact.phoneFields.size(); i++) {
                String number = contact.phoneFields.get(i).number;
                // Example: datas already holds mobile 111 and a contact has numbers 111 and 222.
                // Normalising 111 gives a number already in the set, so only index 1 (222) gets a
                // row.
                if (number != null && numbers.add(PhoneNumbers.normalize(number))) {
                    // The proxy keeps the index i, so each row stands for that one number of the
                    // contact rather than for its first number.
                    datas.add(new ContactItem(5, new PhoneContactProxy(contact, i), false));
                }
            }
        }
    }

    public static boolean checkUserValidityInternal(Context context, User user, final Runnable onConfirm) {
        // Mirror of checkUserValidityExternal: here an active member that is not external is
        // refused. The non-cancellable dialog names them, and onConfirm runs only from its button.
        WeworkMember _user = ConversationManager2.getInstance().getTemp(user);
        if (_user.isActive() && !_user.isExternal()) {
            if (user != null) {
                Logger7.d(TAG, "checkUserValidity user is deleted", user.getRemoteId());
            }

            DialogUtil.showMessageDialog(context, null, WwUtil.getFormatString(StringRes.fk_out_user_cant_be_added, _user.getDisplayName()), WwUtil.getString(StringRes.fk_have_known), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Runnable runnable = onConfirm;
                    if (runnable != null) {
                        runnable.run();
                    }

                }
            }).setCancelable(false);
        }

        return _user.isActive() && !_user.isExternal() ? false : true;
    }

    public static void checkProfileExist(IGetUserByIdCallback callback) {
        // A null callback returns at once without asking the account service.
        if (callback == null) {
            return;
        }

        MK.service(IAccount.class).isProfileExist();
    }

    /**
     * Writes only when the normalised stored greeting differs from the normalised new one, so
     * saving the same text again causes no settings write. A missing stored value starts from a
     * new GlobalStr. The settings are fetched again just before the write, and that fresh object
     * receives the value.
     */
    public static void setFriendAddApplyGreet(CharSequence greet) {
        Logger7.d(TAG, "setFriendAddApplicationGreet");
        ProfileSettings settings = ConfigManager2.getInstance().getProfileSetting();
        Common.GlobalStr str = (Common.GlobalStr)
                settings.getValueNoThrow(Common.cMDSTRINGADDFRIENDSAPPLYINGWORDIND, null);
        if (str == null) {
            str = new Common.GlobalStr();
        }

        if (!TextUtils.equals(StringUtil3.normalize(StringUtil3.bytesToString(str.svalue)), StringUtil3.normalize(greet))) {
            Logger7.d(TAG, "setFriendAddApplicationGreet text", greet);
            // toStringSafe is used because greet may be null.
            str.svalue = StringUtil3.stringToBytes(StringUtils3.toStringSafe(greet));
            settings = ConfigManager2.getInstance().getProfileSetting();
            settings.setValueNoThrow(Common.cMDSTRINGADDFRIENDSAPPLYINGWORDIND, str);
        }

    }

    /**
     * Without a user, the default enterprise name is returned. Otherwise the user's corp name is
     * used, then the current corp's short name. If both are blank, only the person's name is
     * formatted in; otherwise the corp and the person both are. The person's name is the English
     * name when a nick is available, and the real name otherwise.
     */
    public static String getFriendCorpInfoText(User user) {
        String name = WwUtil.getString(StringRes.fk_default_enterprise_name);
        if (user != null) {
            boolean nickAvailable = user.isNickAvailable();
            String corpShortName = user.getCorpName();
            if (TextUtils.isEmpty(corpShortName)) {
                corpShortName = EnterpriseMgrProvider.SendMessage().getCurrentCorpShortName();
            }

            if (StringUtils3.isBlankString(corpShortName)) {
                name = WwUtil.getFormatString(StringRes.fk_enterprise_name, nickAvailable ? user.getEnglishName() : user.getUserRealName());
            } else {
                name = WwUtil.getFormatString(StringRes.fk_display_name, corpShortName, nickAvailable ? user.getEnglishName() : user.getUserRealName());
            }
        }

        return name;
    }

    /**
     * A missing corp info gives an empty string and a warning. corpStat 2 or 5 selects the "open"
     * source text; every other stat selects the "share" text.
     */
    public static String getFriendCorpInformationSource(GrandLogin.CorpBriefInfo corpBriefInfo, User user) {
        if (corpBriefInfo == null) {
            Logger7.warn(TAG, "getFriendCorpInformationSource corpBriefInfo == null");
            return "";
        } else {
            EnterpriseEntity _corp = new EnterpriseEntity(corpBriefInfo);
            return corpBriefInfo.corpStat != 2 && corpBriefInfo.corpStat != 5 ? WwUtil.getString(StringRes.fk_corp_information_source_share) : WwUtil.getString(StringRes.fk_corp_information_source_open);
        }
    }

    public static void refreshGid() {
        // Passes the account's current gid to the config factory, so call it again after the
        // account's gid changes.
        ConfigFactory.setShowAddSelfWechatText(AccountProvider.SendMessage().getGid());
    }

    /**
     * Reads the favorite state by the user's userId but writes it by the saas vid that
     * getInfoSaasVid derives. A null value means "not favorite". Returns true only when a write
     * happened. Example: stored true and value null gives false, so the contact is unfavorited and
     * the method returns true.
     */
    public static boolean setContactFavorite2(UserInfo userInfo, Boolean value) {
        boolean bLastStatus = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactFavorite(userInfo.userId);
        long saasVid = UserInfo.getInfoSaasVid(userInfo);
        if (value == null) {
            value = false;
        }

        boolean needChangeSettings = bLastStatus != value;
        if (needChangeSettings) {
            if (value != null && value) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactFavorite(saasVid);
            } else {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactUnFavorite(saasVid);
            }
        }

        return needChangeSettings;
    }

    /**
     * Writes only on a change and returns whether it wrote. Example: already starred with star
     * true returns false and writes nothing.
     */
    public static boolean setContactStar2(long vid, boolean star) {
        boolean bLastStatus = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStar(vid);
        boolean needChangeSettings = bLastStatus != star;
        if (needChangeSettings) {
            setContactStarState(vid, star);
        }

        return needChangeSettings;
    }

    /**
     * Writes unconditionally; setContactStar2 is the variant that skips unchanged states.
     */
    public static void setContactStarState(long vid, boolean star) {
        if (star) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactStar(vid);
        } else {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactUnStar(vid);
        }

    }

    /**
     * Same compare-then-write as setContactStar2, but on the separate "new" star setting, so the
     * two star states are independent per vid.
     */
    public static boolean setContactStarNew2(long vid, boolean star) {
        boolean bLastStatus = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStarNew(vid);
        boolean needChangeSettings = bLastStatus != star;
        if (needChangeSettings) {
            setContactStarNewState(vid, star);
        }

        return needChangeSettings;
    }

    /**
     * Unconditional write of the "new" star setting; setContactStarNew2 checks for a change first.
     */
    public static void setContactStarNewState(long vid, boolean star) {
        if (star) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactStarNew(vid);
        } else {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactUnStarNew(vid);
        }

    }

    public static void showWarningDialog(Context context) {
        DialogUtil.showSimpleMessageDialog(context, null, WwUtil.getString(StringRes.fk_realname_warning), WwUtil.getString(StringRes.fk_have_known), null);
    }

    public static void showAddFriendNotice(Context context) {
        // Falls back to the application context when no context is given.
        DialogUtil.showSimpleMessageDialog(context != null ? context : WwUtil.applicationContext, null, WwUtil.getString(StringRes.fk_add_friend_notice), WwUtil.getString(StringRes.fk_have_known), null);
    }

    /**
     * Accepts the user's friend application (ContactService.OperateContact 2, as the add page's
     * pass-apply does); a failure other than 202 (already a contact) is explained by
     * handleAddFriendError. The callback hears the result code (0 accepted).
     */
    /** Accepts the user's application; an error is shown on the context when it is an activity. */
    public static void checkAcceptApplicationValidity(Context context, User user, AcceptApplicationCallback callback) {
        // Any context that is not a FragmentActivity becomes a null activity, so error dialogs
        // from the accept are then shown with a null context.
        acceptApplication(context instanceof FragmentActivity ? (FragmentActivity) context : null, user, callback);
    }

    public static void acceptApplication(final FragmentActivity activity, final User user, final AcceptApplicationCallback callback) {
        ContactService.getService().OperateContact(2, "", user, 0, false, true, 0, new ICommonStringCallback() {
            @Override
            public void onResult(int result, String errorMsg) {
                Logger3.info(TAG, "acceptApplication onResult:", result, errorMsg);
                // 0 and 202 are both passed over; every other code goes to handleAddFriendError.
                // The callback always receives the raw code, including 202.
                if (result != 0 && result != 202) {
                    handleAddFriendError(activity, result, errorMsg, user);
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /** Whether the add page shows its recommended contacts: the corp's switch of this name. */
    public static boolean isRecommendEnabled() {
        return WwConfig.corpSwitch("isRecommendEnabled");
    }

    /** The corp does not allow external contacts: the tip other screens show for it, with its confirm button. */
    public static void showNotAllowOutFriendTip(SuperActivity activity) {
        DialogUtil.showSimpleMessageDialog(activity != null ? activity : WwUtil.applicationContext, null,
                WwUtil.getString(StringRes8.corp_not_allow_out_friend_tip), WwUtil.getString(StringRes8.not_allow_out_friend_confirm), null);
    }

    public static boolean checkNotInBlackList(Context context, final User user, final Runnable onConfirm) {
        // A null user is refused with no dialog. A blacklisted user gets a non-cancellable dialog,
        // onConfirm runs only from its button, and false is returned at once.
        if (user == null) {
            return false;
        } else {
            boolean existInBlackList = ContactService.getService().IsContactInBlackList(user.getRemoteId());
            if (existInBlackList) {
                Logger7.d(TAG, "checkOutFriendInBlackList IsContactInBlackList", user.getRemoteId());
                BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(StringRes.fk_joke), WwUtil.getString(StringRes.fk_known), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Runnable runnable = onConfirm;
                        if (runnable != null) {
                            runnable.run();
                        }

                    }
                }).setCancelable(false);
            }

            return !existInBlackList;
        }
    }

    public static void showAddFriendAdminHint(final SuperActivity context) {
        String title;
        String tmpTitle;
        // Creators and admins get the second title and content; everyone else gets the first pair.
        // The listener does nothing, so any button only closes the dialog.
        if (!AccountProvider.SendMessage().isCurrentUserEnterpriseCreator() && !AccountProvider.SendMessage().isCurrentUserEnterpriseAdmin()) {
            tmpTitle = WwUtil.getString(StringRes.fk_admin_add_friend_hint_title);
            title = WwUtil.getString(StringRes.fk_admin_add_friend_hint_content);
        } else {
            tmpTitle = WwUtil.getString(StringRes.fk_admin_add_friend_hint_title2);
            title = WwUtil.getString(StringRes.fk_admin_add_friend_hint_content2);
        }

        DialogUtil.showMessageDialog(context, tmpTitle, null, title, WwUtil.getString(StringRes.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing to do; the dialog only informs
            }
        });
    }

    public static void showVirtualEnterpriseModifyDialog(final Context context) {
        DialogUtil.showMessageDialog(context, WwUtil.getString(StringRes.fk_has_operation), WwUtil.getString(StringRes.fk_update_default_enterprise_name_hint), WwUtil.getString(StringRes.fk_have_known), WwUtil.getString(StringRes.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button opens the modify screen, for the enterprise of the
                // current corp id, with 0 as its last argument.
                if (which == -1) {
                    EnterpriseMgrProvider.SendMessage().startVirtualEnterpriseModifyInfoActivity(context, EnterpriseMgrProvider.SendMessage().getEnterpriseById(FeatureSwitch.getCurrentCorpId()), 0);
                }

            }
        });
    }

    /**
     * extra is dereferenced without a null check for types 22, 23, 30 and 999, so callers must
     * pass an AdminListCallback for those types. Type 27 checks for null, and type 4 only touches
     * extra inside the try.
     */
    public static void showAddFriendTip(final Activity context, IContactItem item, boolean defaultTrue, int type, String adminName, AdminListCallback extra, final ICommonResultCallback resultCallback) {
        // Builds the tip text chosen by type. For type 4, systemFieldId is parsed from extra.url
        // inside a try, so a missing parameter, a non-number or a null extra is ignored.
        if (type == 4) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getFormatString(StringRes.admin_specific_system_upgrade_hint, MK.service(IAccount.class).getLoginUserName());

            try {
                Integer.parseInt(Uri.parse(extra.url).getQueryParameter("systemFieldId"));
            } catch (Throwable t) {
                // An invalid system field id is ignored
            }

            WwUtil.getString(StringRes.send_msg_from_external_user_system_type_content_v2);
        } else if (type == 1) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_employee_hint);
        } else if (type == 21) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.team_admin_specific_join_hint);
        } else if (type == 26) {
            // The wxkf hint is formatted with the integer config option named here.
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint)
                    + WwUtil.getFormatString(StringRes.admin_specific_wxkf_hint, ConfigManager2.getInstance().getConfigOptionIntValue("wxkf_max_xidnum_when_not_verified"));
        } else if (type == 18) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_contact_hint);
        } else if (type == 24) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_meet_hint);
        } else if (type == 25) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_doc_hint);
        } else if (type == 15) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getFormatString(StringRes.admin_specific_contact_database_hint, EnterpriseMgrProvider.SendMessage().getCurrentCorpShortName());
        } else if (type == 2) {
            String tips = WwUtil.getFormatString(StringRes.admin_specific_room_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type == 8) {
            // Types 8 and 6 use an education-industry variant when the current corp is in
            // education.
            if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry()) {
                String tips = WwUtil.getFormatString(StringRes.admin_specific_wechat_hint_education, MK.service(IAccount.class).getLoginUserName());
            } else {
                String tips = BaseStringUtil.getString(StringRes.admin_specific_wechat_hint, MK.service(IAccount.class).getLoginUserName());
            }
        } else if (type == 5) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getFormatString(StringRes.admin_specific_contacts_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type == 6) {
            if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry()) {
                String tips = WwUtil.getFormatString(StringRes.admin_specific_customer_hint_education, MK.service(IAccount.class).getLoginUserName());
            } else {
                String tips = BaseStringUtil.getString(StringRes.admin_specific_customer_hint, MK.service(IAccount.class).getLoginUserName());
            }
        } else if (type == 7) {
            String tips = WwUtil.getFormatString(StringRes.admin_specific_customer_room_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type == 9) {
            String tips = BaseStringUtil.getString(StringRes.admin_specific_corporation_wechat_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type == 10) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_employee_hint);
        } else if (type == 19) {
            String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_contacts_info_hint);
        } else if (type == 11) {
            String tips = WwUtil.getFormatString(StringRes.admin_specific_operation_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type == 12) {
            String tips = WwUtil.getFormatString(StringRes.admin_specific_sport_hint, MK.service(IAccount.class).getLoginUserName());
        } else if (type != 13 && type != 29) {
            if (type == 14) {
                String tips = WwUtil.getFormatString(StringRes.admin_specific_dial_gateway_permission_hint, MK.service(IAccount.class).getLoginUserName());
            } else if (type == 16) {
                String tips = WwUtil.getFormatString(StringRes.admin_specific_schedule_hint, MK.service(IAccount.class).getLoginUserName());
            } else if (type != 17 && type != 28) {
                if (type == 20) {
                    String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + WwUtil.getString(StringRes.admin_specific_space_hint);
                } else if (type == 22) {
                    // A non-empty reason in the apply info replaces the red-packet hint.
                    if (StringUtils3.isNullOrEmpty(extra.reason)) {
                        String tips = WwUtil.getFormatString(StringRes.admin_specific_hongbao_hint, MK.service(IAccount.class).getLoginUserName());
                    } else {
                        String tips = extra.reason;
                    }
                } else if (type == 23) {
                    String tips = WwUtil.getFormatString(StringRes.expense_new_apply_admin_reason_prefix, extra.reason)
                            + WwUtil.getString(StringRes.expense_new_apply_admin_reason_suffix);
                } else if (27 == type) {
                    if (extra != null) {
                        StringUtils3.toStringSafe(extra.title);
                    }
                } else if (type == 30) {
                    String tips = WwUtil.getString(StringRes.to_account_specific_admin_manager_hint) + StringUtils3.toStringSafe(extra.title);
                } else if (type == 999 && !StringUtils3.isBlankString(extra.tips)) {
                    String tips = extra.tips;
                } else if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry()) {
                    String tips = WwUtil.getFormatString(StringRes.admin_specific_user_hint_education, MK.service(IAccount.class).getLoginUserName());
                } else if (isCustomerAppShown()) {
                    if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEduTrainIndustry()) {
                        String tips = BaseStringUtil.getString(StringRes.admin_specific_user_operation_hint_edu_train, MK.service(IAccount.class).getLoginUserName());
                    } else {
                        String tips = BaseStringUtil.getString(StringRes.admin_specific_user_operation_hint, MK.service(IAccount.class).getLoginUserName());
                    }
                } else {
                    String tips = BaseStringUtil.getString(StringRes.admin_specific_user_hint, MK.service(IAccount.class).getLoginUserName());
                }
            } else {
                String tips = WwUtil.getFormatString(StringRes.admin_specific_app_center_apply_create_hint, MK.service(IAccount.class).getLoginUserName());
            }
        } else {
            String tips = WwUtil.getFormatString(StringRes.admin_specific_newapply_hint, MK.service(IAccount.class).getLoginUserName());
        }

    }

    public static void openCustomerExpansionPage(@NonNull Context context) {
        // The vcode from the current profile is URL-encoded before it is appended, so it cannot
        // break the query string.
        String vcode = WwUtil.encodeUrl(com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getUserInfo().vcode);
        JsWebLauncher.Params params = new JsWebLauncher.Params();
        params.title = WwUtil.getString(StringRes.customer_expansion_intro);
        StringBuilder builder = new StringBuilder();
        // The config switch picks one of two pages. The first page's address already has a query,
        // so vcode is joined with "&"; the second has none, so it starts the query with "?".
        if (ConfigManager2.getInstance().getConfigOptionBooleanValue("wework_customer_dau_control_logic")) {
            builder.append("https://portal.example/webapp/customer/availableIntro?type=contact");
            builder.append("&vcode=");
        } else {
            builder.append("https://portal.example/corp_admin/customer/personalExpansion");
            builder.append("?vcode=");
        }
        builder.append(vcode);
        // The type parameter is 1 for education-industry corps and 0 for all others.
        if (EnterpriseMgrProvider.SendMessage().isCurrentCorpEducationIndustry()) {
            builder.append("&type=1");
        } else {
            builder.append("&type=0");
        }
        params.url = builder.toString();
        // startActivitySafely is used so that a context unable to start the web page does not
        // crash the caller.
        WwUtil.startActivitySafely(context, JsWebLauncher.createIntent(context, params));
    }

    /**
     * Gives each non-null item a one-character sort letter, then sorts the list in place. Items
     * marked sorted-last go to the end; the rest are ordered by letter. Any exception is logged
     * and swallowed, so the caller gets no error.
     */
    public static void sortContactItems(List<IContactItem> list, int nameType, Map<String, DisplayNameInfo> nameInfos, String[] sections) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            try {
                List<String> letters = new ArrayList<>();
                List<IContactItem> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    IContactItem item = list.get(i);
                    if (item != null) {
                        int type = item.getType();
                        // Items without a latin initial are grouped under a full-width asterisk
                        char letter = '\uff0a';
                        // Type 2 items get '#'. Others take the uppercased first pinyin character
                        // when it is A to Z, and the full-width asterisk otherwise. By code value
                        // '#' comes before 'A' to 'Z', and the asterisk after them, so '#' rows
                        // lead and unmatched names follow the Z group.
                        if (type == 2) {
                            letter = '#';
                        } else {
                            String pinyin = getSortPinyin(item, nameType, nameInfos);
                            if (pinyin != null && pinyin.length() > 0) {
                                char first = pinyin.toUpperCase().charAt(0);
                                if (first >= 'A' && first <= 'Z') {
                                    letter = first;
                                }
                            }
                        }
                        String sortLetter = String.valueOf(letter);
                        item.setSortLetter(sortLetter);
                        items.add(item);
                        if (sortLetter != null) {
                            letters.add(sortLetter);
                        }
                    }
                }
                // Collections.sort is stable, so items with the same letter keep their original
                // relative order. A null item left in the list would throw here and be caught
                // below.
                Collections.sort(list, new Comparator<IContactItem>() {
                    @Override
                    public int compare(IContactItem first, IContactItem second) {
                        return !first.isSortedLast() && second.isSortedLast() ? -1
                                : first.isSortedLast() && !second.isSortedLast() ? 1 : first.getSortLetter().compareTo(second.getSortLetter());
                    }
                });
                letters.toArray(new String[letters.size()]);
            } catch (Exception e) {
                Logger7.d("devuser", e);
            }
        }
    }

    /**
     * The name to convert depends on nameType: 1 uses the name, 2 the remark name from nameInfos,
     * 3 the real name and 7 the nick name. Any other type converts an empty string. If PinYinMatch
     * sets nothing, the reference stays null and null is returned, which sortContactItems handles.
     */
    public static String getSortPinyin(IContactItem item, int nameType, Map<String, DisplayNameInfo> nameInfos) {
        AtomicReference<String> pinyin = new AtomicReference<>();
        PinYinMatch.getPinyin(nameType == 1 ? item.getName()
                : nameType == 2 ? item.getRemarkName(nameInfos) : nameType == 3 ? item.getRealName() : nameType == 7 ? item.getNickName(false) : "", pinyin);
        return pinyin.get();
    }

    public static boolean checkAddFriendDisabled(long userVid, UserSceneType scene) {
        return false;
    }

    public static boolean isUserAddDisabled(User user) {
        return false;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    public static void inviteFriendFromWx(Context context, final ValueCallback3 callback) {
        // Without a profile it only warns and returns, and the callback is never called.
        Logger7.d(TAG, "InviteFriendFromWx():");
        if (!FeatureSwitch.isProfileExist()) {
            Logger7.warn(TAG, "profile isn't exist");
        } else {
            // Invite content is fetched asynchronously. The share image is preloaded before
            // sharing so the bitmap can go with the web page.
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetTeamService().GetInviteContent(3, 0, new IGetCorpInviteContentCallback() {
                @Override
                public void onResult(int nCode, String title, String ext, String linkUrl, String imageUrl) {
                    if (nCode == 0) {
                        ImageLoader.getInstance().preloadImage(WwUtil.applicationContext, imageUrl, new MainThreadRequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReadyAtMainThread(Bitmap bitmap, Object path, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Runs on the main thread once the image is ready. With the wx app
                                // installed the page is shared and the callback hears 0 and "OK".
                                // Without it the user is prompted to install it and the callback
                                // hears 3.
                                if (WXSDKEngine.getInstance().isWXAppInstalled()) {
                                    WXSDKEngine.getInstance().sendWebPage(title, ext, linkUrl, bitmap, false, null);
                                    if (callback != null) {
                                        callback.onValue(0, "OK");
                                    }
                                } else {
                                    WXSDKEngine.getInstance().promptInstallWx(context);
                                    if (callback != null) {
                                        callback.onValue(3, "WX isn't install");
                                    }
                                }

                                return false;
                            }
                        });
                    } else if (callback != null) {
                        callback.onValue(1, "GetInviteContent error");
                    }

                }
            });
        }
    }

    /** Whether the member of that vid (as the conversation cache has them) is an external contact; false when unknown. */
    public static boolean isOutFriend(long vid) {
        WeworkMember member = ConversationManager2.getInstance().getUser(vid);
        User user = member == null ? null : member.getUser();
        return user != null && user.isOutFriend();
    }

    /** An external contact that is not (yet) added as a contact. */
    public static boolean isNotAddedOutFriend(long vid, long friendType) {
        return isOutFriend(vid) && !isContactAdded(vid);
    }

    /** A user recommended as a workmate (recommend source workmate). */
    public static boolean isWorkMate(User user) {
        return user != null && user.getInfo() != null
                && user.getInfo().recommendContactSource == com.tencent.weworklocal.foundation.model.pb.WwUser.User.RCS_WorkMate;
    }

    /** isWorkMate for the member of that vid as the conversation cache has them. */
    public static boolean isWorkMateInScene(long vid, UserSceneType scene) {
        WeworkMember member = ConversationManager2.getInstance().getUser(vid);
        return isWorkMate(member == null ? null : member.getUser());
    }

    /** The other side does not let others add them: a tip with their name. */
    public static void showOtherSideAddPermissionDialog(Context context, String showName) {
        // A null name is shown as empty text, and a null context falls back to the application
        // context.
        DialogUtil.showSimpleMessageDialog(context != null ? context : WwUtil.applicationContext, null,
                WwUtil.getFormatString(R.string.friends_add_other_side_no_permission, StringUtils3.nullToEmpty(showName)),
                WwUtil.getString(StringRes.fk_have_known), null);
    }

    /** The current user may not add external contacts: a tip. */
    public static void showSelfAddPermissionDialog(Context context) {
        // Falls back to the application context when no context is given.
        DialogUtil.showSimpleMessageDialog(context != null ? context : WwUtil.applicationContext, null,
                WwUtil.getString(R.string.friends_add_self_no_permission), WwUtil.getString(StringRes.fk_have_known), null);
    }
}
