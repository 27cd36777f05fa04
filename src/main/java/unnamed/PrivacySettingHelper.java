/*
 * Holds the flags that decide which of the login user's contact details are shown: mobile, mail,
 * post, the extra attribute and the finder. It reads them from the current profile's settings when
 * it is created and writes them back in commit. The request and start methods first require a
 * network connection. They then either set a flag directly, when the user already has the detail
 * or is turning it off, or send the user to an editor, input dialog or tip dialog. Several
 * availability checks combine a flag, the detail's presence on the login user and an enterprise
 * switch for that external field. Static helpers build attribute lists, including a merge of the
 * user's own attributes with the corp's list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.ProfileSettings;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.controller.SettingPersonalInfoActivity;
import com.tencent.wework.setting.controller.UserInfoEditActivity;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.SetUserEmailCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PrivacySettingHelper implements ContactBindingGate {
  private static final String TAG = "PrivacySettingHelper";
  /**
   * These are pending show flags read from the KEY_BOOL_VISITTINGCARD_* settings. The request and
   * start methods change them in memory, and only commit writes them back.
   */
  public boolean mobileEnabled;
  public boolean mailEnabled;
  public boolean postEnabled;
  /**
   * This flag is derived from the login user's flag 512 rather than from a setting, and commit
   * does not write it.
   */
  public boolean extraAttrEnabled;
  /**
   * The setting is a close flag, so the value is negated when read and when written by commit.
   * loadSettings leaves it unchanged when no account profile exists.
   */
  public boolean finderVisible;
  /**
   * This may be null; notifyListener and commit skip it then.
   */
  public ChangeListener listener;
  /**
   * initWxFinder sets both fields to the same object. modifyWxFinder compares against
   * originalWxFinder by reference, so only assigning a different object to currentWxFinder makes
   * commit send it.
   */
  public Common.AccountWxFinder originalWxFinder;
  public Common.AccountWxFinder currentWxFinder;

  public interface ChangeListener {
    void onChanged();
    void onCommit();
  }

  /**
   * The settings are read at once, so the profile must already be available when the helper is
   * created.
   */
  public PrivacySettingHelper() {
    loadSettings();
  }

  public void loadSettings() {
    // Mobile, mail and post come from the fully qualified Application's settings, while the finder
    // flag comes from the imported Application's settings.
    ProfileSettings profileSettings = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
    mailEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MAIL");
    mobileEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MOBILE");
    postEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_POST");
    extraAttrEnabled = hasExtraAttr();
    // Without an account profile, finderVisible keeps its previous value, which is false for a new
    // helper.
    if (MK.service(IAccount.class).isProfileExist()) {
      finderVisible = !Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("CMD_BOOL_CLOSE_VISITTINGCARD_FINDER");
    }
  }

  public void refreshExtraAttr() {
    extraAttrEnabled = hasExtraAttr();
  }

  public final boolean hasExtraAttr() {
    UserInfo userInfo = MK.service(IAccount.class).getLoginUserInfo(null);
    // Returns false when there is no login user or no user record; otherwise the user record's
    // flag 512 decides.
    return null != userInfo && null != userInfo.user && userInfo.user.hasExtraAttr2(512);
  }

  public boolean isPostEnabledFor(boolean bSimpleMode) {
    return postEnabled;
  }

  @Override
  public boolean isBound() {
    return mailEnabled;
  }

  @Override
  public boolean isReady() {
    return mobileEnabled;
  }

  @Override
  public boolean isSupported() {
    return postEnabled;
  }

  public boolean hasMobile() {
    UserInfo userInfo = AccountProvider.get().getLoginUserInfo(null);
    // A blank mobile counts as none, so isMobilePhoneAvailable and startBinding treat it as
    // missing.
    return userInfo != null && !StringUtil.isBlank(userInfo.mobile);
  }

  public boolean hasJob() {
    UserInfo userInfo = AccountProvider.get().getLoginUserInfo(null);
    // Returns true only for a non-blank job title; startVerify and isVerified both depend on it.
    if (userInfo != null) {
      String position = userInfo.getJobTitle(-1L, false);
      if (!StringUtil.isBlank(position)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isVerified() {
    // Requires the post flag, a non-blank job title and external field 3 open. toggleFlag tests
    // the same field but uses the external position instead of the job title.
    return isSupported() && hasJob() && !EnterpriseMgrProvider.get().isExternalFieldClosed(3);
  }

  public boolean hasLoginName() {
    // Tests the value getLoginName returns, which is the login user's external position.
    String loginName = getLoginName();
    return !StringUtils3.isBlankString(loginName);
  }

  public final boolean hasUserName() {
    UserInfo userInfo = MK.service(IAccount.class).getLoginUserInfo(null);
    return null != userInfo && !StringUtils3.isBlankString(userInfo.englishName);
  }

  public boolean isNameEditable() {
    // Requires the English name, extraAttrEnabled and external field 5 open. requestExtraAttr uses
    // the same English-name check to decide whether it can set the flag directly.
    return hasUserName() &&
        isExtraAttrEnabled() && !EnterpriseMgrProvider.get().isExternalFieldClosed(5);
  }

  @Override
  public boolean isMobilePhoneAvailable() {
    // Requires the mobile flag (through isReady), a non-blank mobile and external field 1 open.
    return isReady() && hasMobile() && !EnterpriseMgrProvider.get().isExternalFieldClosed(1);
  }

  @Override
  public boolean isMailAvailable() {
    // Requires the mail flag (through isBound), a mail found by hasMail and external field 2 open.
    return isBound() && hasMail() && !EnterpriseMgrProvider.get().isExternalFieldClosed(2);
  }

  @Override
  public boolean toggleFlag(boolean isSimpleMode) {
    // Requires the post flag, a non-blank external position (through hasLoginName) and external
    // field 3 open.
    return isPostEnabledFor(isSimpleMode) && hasLoginName() &&
        !EnterpriseMgrProvider.get().isExternalFieldClosed(3);
  }

  @Override
  public boolean applyFlag(boolean enable) {
    return false;
  }

  /** The user's custom fields (the corp's fields the user fills in), in their order; empty without any. */
  public static List<AppletAttrProto.AttrInfo> getCustomAttrList(UserInfo userInfo) {
    // Duplicates and stored order are kept, unlike getCustomAttrs, which keeps one entry per field
    // id.
    List<AppletAttrProto.AttrInfo> list = new ArrayList<>();
    if (userInfo != null && userInfo.customAttrInfo != null && userInfo.customAttrInfo.attrs != null) {
      for (AppletAttrProto.AttrInfo attr : userInfo.customAttrInfo.attrs) {
        list.add(attr);
      }
    }
    return list;
  }

  /** The user's external fields (shown to external contacts: text, web page, mini program), in their order. */
  public static List<AppletAttrProto.AttrInfo> getExternalAttrList(UserInfo userInfo) {
    List<AppletAttrProto.AttrInfo> list = new ArrayList<>();
    // A missing user or user record gives an empty list rather than an exception.
    AppletAttrProto.SelfAttrInfo selfAttrInfo = userInfo == null || userInfo.user == null ? null : userInfo.user.getSelfAttrInfo();
    if (selfAttrInfo != null && selfAttrInfo.attrs != null) {
      for (AppletAttrProto.AttrInfo attr : selfAttrInfo.attrs) {
        list.add(attr);
      }
    }
    return list;
  }

  public static void startEdit(Activity activity, int editType, UserInfo userInfo) {
    // A request code of -1 starts the editor without any result coming back to onActivityResult.
    startEditForResult(activity, editType, userInfo, -1);
  }

  public boolean isExtraAttrEnabled() {
    return extraAttrEnabled;
  }

  public void modifySelectName(CommonResultCallBack callback) {
    // The callback may be null; the request is still sent, and its result code is logged either
    // way.
    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
        .ModifyUserExternalShowNameField(isExtraAttrEnabled() ? 2 : 1, (i, s) -> {
          Logger.v(TAG, "changeSelectName ", i);
          if (callback != null) {
            callback.onResult(i);
          }
        });
  }

  public final void modifyWxFinder(Common.AccountWxFinder wxFinder) {
    // This is a reference check: passing the very object initWxFinder stored sends nothing, and so
    // do two nulls, but an equal copy is still sent.
    if (wxFinder == originalWxFinder) {
      return;
    }
    // originalWxFinder is not updated after sending, so a later commit with the same
    // currentWxFinder sends it again.
    DepartmentService.getDepartmentService().ModifyUserWxFinder(wxFinder, result -> {
      Logger.d(TAG, "ModifyUserWxFinder() --> onResut():", result);
      SS.report(79503294, "member_edit_succ", 1);
    });
  }

  /**
   * Without a login user this returns the empty string, which hasLoginName treats as blank.
   */
  public String getLoginName() {
    final String name;
    UserInfo loginUserInfo = MK.service(IAccount.class).getLoginUserInfo(null);
    if (null != loginUserInfo)
      name = loginUserInfo.getExternPosition();
    else
      name = "";
    return name;
  }

  public void requestMailVisible(final Context context, final SettingPersonalInfoActivity.OnMailSetListener callback, final boolean enabled) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.show(StringRes7.network_unavailable, 0);
      return;
    }
    // With no context, when turning the flag off, or when a mail already exists, the flag is
    // applied directly and the listener told, with no dialog shown.
    if (null == context || !enabled || hasMail()) {
      mailEnabled = enabled;
      notifyListener();
      return;
    }
    // The context is cast to Activity, so a non-null context reaching this point must be an
    // Activity.
    if (EnterpriseMgrProvider.get().shouldInterruptProfileModify((Activity) context, false)) {
      BaseDialogUtil.showDialog(context, null, WwUtil.getString(StringRes7.modify_not_allowed),
          WwUtil.getString(StringRes7.ok), null,
          (dialog, which) -> {
          });
      return;
    }
    // The flag is not set on this path; saveUserEmail sets it only after the server accepts the
    // entered address.
    showEmailInputDialog(context, callback, enabled);
  }

  public final void showEmailInputDialog(final Context context, final SettingPersonalInfoActivity.OnMailSetListener callback, boolean enabled) {
    BaseDialogUtil.showInputDialog(context, WwUtil.getString(StringRes7.input_email_title),
        "", WwUtil.getString(StringRes7.cancel),
        WwUtil.getString(StringRes7.confirm),
        WwUtil.getString(StringRes7.email_hint), "", 1, 3, 30, false, (cancelled, text) -> saveUserEmail(context, enabled, callback, cancelled, text));
  }

  /**
   * 为空或者通过邮箱格式校验时返回 true
   */
  public static boolean isBlankOrInvalidEmail(String text) {
    return TextUtils.isEmpty(text) || EmailChecker.matches(text);
  }

  /**
   * Called from the input dialog. It returns false only when a non-empty entry fails the email
   * check, and true when cancelled or once the request is sent, before its result arrives.
   */
  private boolean saveUserEmail(Context context, boolean enabled, SettingPersonalInfoActivity.OnMailSetListener callback, boolean cancelled, String text) {
    if (!cancelled) {
      // An empty entry passes this check, so it goes on to be trimmed and sent as the email.
      if (!isBlankOrInvalidEmail(text)) {
        ToastUtil2.show(StringRes7.email_invalid, 1);
        return false;
      }
      final String tmpEmail = StringUtils3.toStringSafe(text).trim();
      Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
          .SetUserEmail(tmpEmail, false, 0, new SetUserEmailCallback() {
            @Override
            public void onResult(int errCode, int validateType, String errMsg, String info) {
              Logger2.log(TAG, "setUserEmail", errCode, validateType, errMsg);
              // Error 157 shows a dialog with the server's message and then, being non-zero, also
              // reaches the failure toast below.
              if (errCode == 157) {
                BaseDialogUtil.showMessageDialog(context, WwUtil.getString(StringRes7.email_change_failed_title),
                    WwUtil.getFormatString(StringRes7.email_change_failed_message, errMsg),
                    WwUtil.getString(StringRes7.ok), null);
              }
              if (errCode != 0) {
                ToastUtil2.show(StringRes7.set_email_failed, 1);
                return;
              }
              // On success the mail status is fetched again and the new address is written into
              // the login user object, so hasMail sees it without a reload. A non-null reserved
              // field still takes precedence there.
              MailManager.getInstance().fetchMailStatus();

              if (null == MK.service(IAccount.class).getLoginUserInfo(null).email) {
                Logger.d(TAG,"change singlemail null to" ,tmpEmail);
              } else {
                Logger.d(TAG,"change singlemail ",
                    MK.service(IAccount.class).getLoginUserInfo(null).email, " to" ,tmpEmail);
              }
              // This expects a login user to exist, as its email field is read and written
              // directly.
              MK.service(IAccount.class).getLoginUserInfo(null).email = tmpEmail;
              // Unlike requestMailVisible's direct path, this sets the flag without
              // notifyListener; the callback is the only signal.
              mailEnabled = enabled;
              if (callback != null) {
                callback.onMailSet();
              }
            }
          });
    }
    return true;
  }

  public boolean hasMail() {
    final UserInfo userInfo = AccountProvider.get().getLoginUserInfo(null);
    if (userInfo != null) {
      String tmpMail = userInfo.reserved == null ? userInfo.email : userInfo.reserved;
      if (!StringUtil.isBlank(tmpMail)) {
        return true;
      }
    }
    return false;
  }

  public void requestExtraAttr(Activity activity, boolean enabled, int requestCode) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.show(StringRes7.network_unavailable, 0);
      return;
    }
    // This follows the same pattern as requestMailVisible for extraAttrEnabled, but the detail
    // that may be missing is the English name.
    if (null == activity || !enabled || hasUserName()) {
      extraAttrEnabled = enabled;
      notifyListener();
      return;
    }
    // Opens the editor with edit type 10 and leaves extraAttrEnabled unchanged; refreshExtraAttr
    // can derive it again from the user record afterwards.
    Intent intent = new Intent(activity, UserInfoEditActivity.class);
    intent.putExtra("extra_key_edit_type", 10);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void bindAccount(Context context, boolean enabled) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.show(StringRes7.network_unavailable, 0);
      return;
    }
    // This is the same direct path as requestMailVisible, but the listener is not notified.
    if (null == context || !enabled || hasMail()) {
      mailEnabled = enabled;
      return;
    }
    // The editor with edit type 1 opens only when none of these four enterprise modes applies.
    // Otherwise a not-allowed dialog is shown and the flag stays as it was.
    if (!AccountProvider.get().isEnterpriseOpenApiModeAndDisableEdit() &&
        !AccountProvider.get().isEnterpriseOpenRtxMode() &&
        !EnterpriseMgrProvider.get().isBindCorpQYH() &&
        !EnterpriseMgrProvider.get().isBindCorpMail()) {
      // The context is cast to Activity, and the login user is passed on to startEditForResult,
      // which dereferences it.
      startEdit((Activity) context,
          1,
          AccountProvider.get().getLoginUserInfo(null));
    } else {
      DialogUtil.showDialog(context, WwUtil.getString(StringRes7.tips),
          WwUtil.getString(StringRes7.modify_not_allowed),
          WwUtil.getString(StringRes7.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
          });
    }
  }

  @Override
  public void startBinding(Context context, boolean enabled) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.show(StringRes7.network_unavailable, 0);
      return;
    }
    // Turning off, no context, or an existing mobile sets mobileEnabled directly. Otherwise the
    // phone number screen opens and the flag is left unchanged.
    if (null == context || !enabled || hasMobile()) {
      mobileEnabled = enabled;
      return;
    }
    context.startActivity(ConfigManager2.get().obtainIntent_PhoneNumberModifyConfirmActivity(context));
  }

  @Override
  public void startVerify(Context context, boolean enabled) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.show(StringRes7.network_unavailable, 0);
      return;
    }
    // Without a job title the flag is not set; only a tip dialog is shown.
    if (null == context || !enabled || hasJob()) {
      postEnabled = enabled;
      return;
    }
    DialogUtil.showDialog(context, WwUtil.getString(StringRes7.tips),
        WwUtil.getString(StringRes7.job_empty_tip),
        WwUtil.getString(StringRes7.ok), null, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
          }
        });
  }

  @Override
  public void commit() {
    // Every flag, including the negated finder flag, goes to the fully qualified Application's
    // settings before they are uploaded.
    ProfileSettings profileSettings = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().
        GetCurrentProfile().getSettings();
    profileSettings.setBool("KEY_BOOL_VISITTINGCARD_MOBILE", mobileEnabled);
    profileSettings.setBool("KEY_BOOL_VISITTINGCARD_MAIL", mailEnabled);
    profileSettings.setBool("KEY_BOOL_VISITTINGCARD_POST", postEnabled);
    profileSettings.setBool("CMD_BOOL_CLOSE_VISITTINGCARD_FINDER", !finderVisible);
    profileSettings.UploadToServer();
    // After the upload, the finder flag is also written to the imported Application's settings,
    // the store loadSettings reads it from.
    if (MK.service(IAccount.class).isProfileExist()) {
      Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("CMD_BOOL_CLOSE_VISITTINGCARD_FINDER", !finderVisible);
    }
    // currentWxFinder is sent only if it is a different object from originalWxFinder. onCommit
    // runs right after, without waiting for that request's result.
    modifyWxFinder(currentWxFinder);
    if (listener != null) {
      listener.onCommit();
    }
  }

  public final void notifyListener() {
    if (listener != null) {
      listener.onChanged();
    }
  }

  @Override
  public void refresh() {
    // Unlike loadSettings, this picks the store by the cloud service switch. extraAttrEnabled and
    // finderVisible are not reloaded here.
    if (CloudServiceUtil.isCouldServiceOpen()) {
      ProfileSettings profileSettings = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().
          GetCurrentProfile().getSettings();
      mailEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MAIL");
      mobileEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MOBILE");
      postEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_POST");
    } else {
      com.tencent.weworklocal.foundation.logic.
              ProfileSettings profileSettings = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().
          GetCurrentProfile().getSettings();
      mailEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MAIL");
      mobileEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_MOBILE");
      postEnabled = profileSettings.getBool("KEY_BOOL_VISITTINGCARD_POST");
    }
  }

  /**
   * userInfo and its user record must be non-null, since the mobile, phone, email, gender, name
   * and job title are read from them into the intent.
   */
  public static void startEditForResult(Activity activity, int editType, UserInfo userInfo, int requestCode) {
    Intent intent = new Intent(activity, UserInfoEditActivity.class);
    intent.putExtra("extra_key_edit_type", editType);
    intent.putExtra("extra_key_edit_mobile", userInfo.mobile);
    intent.putExtra("extra_key_edit_phone", userInfo.phone);
    intent.putExtra("extra_key_edit_email", userInfo.email);
    intent.putExtra("extra_key_edit_gender", userInfo.gender);
    intent.putExtra("extra_key_edit_name", userInfo.user.getName());
    intent.putExtra("extra_key_edit_job", userInfo.getJobTitle(-1L, false));
    activity.startActivityForResult(intent, requestCode);
  }

  public static List<AppletAttrProto.AttrInfo> getCustomAttrs(UserInfo userInfo) {
    List<AppletAttrProto.AttrInfo> attrs = new ArrayList<>();
    // Any throwable is swallowed, returning the list as built so far, which is empty if the map
    // was still being filled.
    try {
      // The LinkedHashMap keeps one entry per field id. A later attribute with the same id
      // replaces the value but keeps the first position, so ids a, b, a give the second a, then b.
      LinkedHashMap<String, AppletAttrProto.AttrInfo> map = new LinkedHashMap<>();
      if (null != userInfo) {
        AppletAttrProto.CustomAttrInfo selfCustomAttrInfo = userInfo.customAttrInfo;
        if (null != selfCustomAttrInfo) {
          AppletAttrProto.AttrInfo[] selfCustomInfos = selfCustomAttrInfo.attrs;
          if (WwUtil.sizeOf(selfCustomInfos) > 0) {
            for (AppletAttrProto.AttrInfo attrInfo : selfCustomInfos) {
              map.put(StringUtils3.bytesToUtf8String(attrInfo.fieldId), attrInfo);
            }
          }
        }
      }
      Set<String> set = map.keySet();

      for (String s : set) {
        attrs.add(map.get(s));
      }
    } catch (Throwable throwable) {
    }
    return attrs;
  }

  /**
   * 获取合并之后的自定义属性
   * 合并逻辑：
   * 1、取企业设置的属性
   * 2、取自己设置的属性中包含在上一步中的字段
   * 3、再补上第一步中、第二步中取不到的属性
   */
  public static List<AppletAttrProto.AttrInfo> getMergedAttrs(UserInfo userInfo) {
    List<AppletAttrProto.AttrInfo> attrs = new ArrayList<>();
    try {
      HashMap<String, AppletAttrProto.AttrInfo> corpAttrMap = new HashMap<>();
      // corpFieldSet keeps every corp field id, while corpAttrMap loses the ids the user's own
      // attributes cover. A second own attribute with the same id is therefore still added.
      Set<String> corpFieldSet = new HashSet<>();
      //取企业侧可以展示的属性
      Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.get().getCurrentCorpInfo();
      if (null != corpConfig) {
        Corpinfo.CorpAttrInfoList corpAttrInfoList = corpConfig.corpExternAttrList;
        if (null != corpAttrInfoList) {
          AppletAttrProto.AttrInfo[] corpAttrs = corpAttrInfoList.corpExternAttr;
          if (null != corpAttrs && corpAttrs.length > 0) {
            for (AppletAttrProto.AttrInfo corpAttr : corpAttrs) {
              corpFieldSet.add(StringUtils3.bytesToUtf8String(corpAttr.fieldId));
              corpAttrMap.put(StringUtils3.bytesToUtf8String(corpAttr.fieldId), corpAttr);
            }
          }
        }
      }

      if (null != userInfo && null != userInfo.user) {
        // A missing user record counts as no own attributes, so all enterprise attributes follow.
        AppletAttrProto.SelfAttrInfo selfSelfAttrInfo = userInfo.user.getSelfAttrInfo();
        if (null != selfSelfAttrInfo) {
          AppletAttrProto.AttrInfo[] selfSelfAttrs = selfSelfAttrInfo.attrs;
          if (WwUtil.sizeOf(selfSelfAttrs) > 0) {
            for (AppletAttrProto.AttrInfo selfAttr : selfSelfAttrs) {
              // Own attributes whose ids are not in the corp list are dropped.
              if (corpFieldSet.contains(StringUtils3.bytesToUtf8String(selfAttr.fieldId))) {
                attrs.add(selfAttr);
                corpAttrMap.remove(StringUtils3.bytesToUtf8String(selfAttr.fieldId));
              }
            }
          }
        }
      }
      // The remaining corp attributes follow in HashMap order, not the corp list's order. For
      // example, corp x, y, z and own y, w give own y, then x and z in hash order, with w dropped.
      Set<String> set = corpAttrMap.keySet();

      for (String s : set) {
        attrs.add(corpAttrMap.get(s));
      }
    } catch (Throwable throwable) {
    }
    return attrs;
  }

  public void initWxFinder(Common.AccountWxFinder wxFinder) {
    if (wxFinder != null) {
      Logger.d(TAG, "initAccountWxFinderInfo wxFinder initId: " + wxFinder.finderIntid + " , nickname:" + StringUtils3.bytesToUtf8String(wxFinder.nickName));
    } else {
      Logger.d(TAG, "initAccountWxFinderInfo wxFinder is null ");
    }
    // Setting both fields to the same object marks the finder as unchanged until currentWxFinder
    // is replaced.
    this.currentWxFinder = wxFinder;
    this.originalWxFinder = wxFinder;
  }

  public boolean isWxFinderOpen() {
    // Only the enterprise switch for external field 4 decides; finderVisible is not consulted.
    return !EnterpriseMgrProvider.get().isExternalFieldClosed(4);
  }

  @Override
  public void updateFlag(boolean enable) {
  }

  /** Drops the settings read so far and reads them again from the current profile. */
  @Override
  public void clearCache() {
    loadSettings();
  }

  /**
   * Turned off once a page has changed the user's settings elsewhere (the callers then reload the
   * user): the settings kept here no longer match, so they are read again.
   */
  @Override
  public void setSyncEnabled(boolean enabled) {
    if (!enabled) {
      clearCache();
    }
  }
}
