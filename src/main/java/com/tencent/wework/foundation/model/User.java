/*
 * Wraps a native user record behind a long handle and exposes its fields to Java, mostly by
 * parsing the serialized WwUser.User bytes from nativeGetInfo into the cached mInfo. Most getters
 * go through getInfo or checkUserInfoExist, which re-parse only when mInfoChanged is set or
 * nothing is cached yet. A single internal native observer sets that flag on each change callback
 * and forwards the callback to the registered IUserObserver list. The display-name methods pick
 * among name, englishName, realName, remarks and corp remark depending on whether the user is
 * external, a circle or group corp friend, and on the static name-mode switches. Static helpers
 * classify a user id by its top 16 bits, and the handle is passed through Parcel via nativeCopy
 * and released in finalize.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.logic.ConversationService;
import com.tencent.wework.foundation.logic.CorpGroupService;
import com.tencent.wework.foundation.logic.CorpService;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.observer.IUserObserver;

import unnamed.StringUtils;
import unnamed.StringUtil;
import unnamed.Logger;
import unnamed.ThreadUtil;

public class User extends NativeHandleHolder implements Parcelable, IUser {
  private static final String TAG = "User";

  private long mCorpId = -1;
  private long mRemoteId = -1;

  /**
   * Cached parse of the native record: getInfo replaces it when mInfoChanged is set, setInfo and
   * checkUserInfoExist assign it, and several getters read it directly right after
   * checkUserInfoExist has refreshed it.
   */
  private WwUser.User mInfo = null;
  /**
   * The one observer registered with native. It is created lazily when the first IUserObserver is
   * added and is detached and freed only in finalize.
   */
  private UserObserverInternal mInternalObserver;
  /**
   * External observers. Add and remove synchronize on this list, and the internal observer
   * forwards each callback to it by method name.
   */
  private WeakObserverList<IUserObserver> mOutObservers = new WeakObserverList<IUserObserver>();

  public String mFullJobName = null;
  public String mSearchedMatchedStr = null;
  public String mNewContactApplyContent;

  /**
   * Starts true so the first getInfo parses from native. Every internal observer callback sets it
   * again, possibly from another thread, which is why it is volatile.
   */
  private volatile boolean mInfoChanged = true;


  /**
   * Separator placed between a name and the corp remark by the external display-name methods; for
   * example "boss" and "north" give "boss-north".
   */
  public static final String COMMON_SBC_LINE = "-";

  public static final long CORPID_FROM_OTHERS_WECHAT = 1970325098024145L;

  /**
   * getPersonalWorkType returns 4 for this corp id before it consults extras.
   */
  public static final long PERSONAL_MODE_ROBOT_CORPID = 10000;


  /**
   * One-slot handoff. setCacheUser stores a user and getCacheUser returns it once and clears the
   * slot, so a second get returns null.
   */
  private static User sCacheUser = null;

  /**
   * When true, isCircleCorpUserEngNameMode inverts its circle-language test.
   */
  public static boolean sSwitchCircleCropNameMode = false;
  /**
   * When true, isEngNameMode inverts its account-language test.
   */
  public static boolean sSwitchNameMode = false;

  /**
   * getHeadUrl takes the workCardImage path for isTencentMember users only when this differs from
   * 1.
   */
  public static int s_wxh_mode = 1;

  /**
   * Tri-state override for getRealName. Null keeps the normal lookup, true returns the literal
   * "force_real_name", and false returns an empty string.
   */
  public static Boolean sIsForceRealName;

  public interface SearchSrc {
    int Normal = 0; // 默认搜索路径
    int GroupInfo = 1; // 搜索路径： 群详情
  }

  /**
   * Empty record that getInfo returns instead of null. It is one instance shared by every User, so
   * callers must treat it as read-only.
   */
  private static WwUser.User noNull = new WwUser.User();

  /**
   * Its result is what writeToParcel writes; the receiving User(Parcel) constructor adopts it as
   * its handle.
   */
  private native long nativeCopy(long handle);

  private native void nativeRemoveObserver(long handle,
      UserObserverInternal observer);

  private native void nativeAddObserver(long handle,
      UserObserverInternal observer);

  private native byte[] nativeGetInfo(long handle);

  private native byte[] nativeGetExtraContactInfo(long handle);

  private native void nativeSetInfo(long handle, byte[] buf);

  private native int nativePersonConvType(long handle);

  private native long nativeGetCorpId(long handle);

  private native String nativeGetName(long handle);

  private native String nativeGetAvatarUrl(long handle);

  private native long nativeGetAttr(long handle);

  private native long nativeGetRemoteId(long handle);

  private native String nativeGetRealName(long handle);

  private native String nativeGetEnglishName(long handle);

  private native int nativeGetRecommendReason(long handle);

  private native void nativeSetRecommendReason(long handle, int reason);

  private native int nativeGetExtraAttr(long handle);

  private native String nativeGetSearchFiledDesc(long handle);
  
  private native int nativeGetSearchSrc(long handle);

  private native String nativeGetSearchedMatchedStr(long handle);

  private native void nativeSetXidSearchSrc(long handle, int src);

  private native int nativeGetXidSearchUserSrc(long handle);

  private native boolean nativeIsDepartmentLeader(long handle, long deptId);

  private native boolean nativeIsConversationApi(long handle);

  private native int nativeGetUserDeptListSize(long handle);

  private native int nativeWxFriendFlag(long handle);

  private native boolean nativeDefaultCheckedWhenActiveRecomm(long handle);

  private native boolean nativeIsSearchedUserHideWxName(long handle);

  private static native boolean nativeIsVid(long handle);

  /**
   * A zero handle is logged and reported, but it is still stored, so later native calls receive 0.
   */
  private void init(long handle) {
    if (handle == 0) {
      Logger.warn("Model", "handle = 0");
      Logger.report("invalid handle", "");
    }

    mNativeHandle = handle;
  }

  private User(long handle) {
    init(handle);
  }

  /**
   * Adopts the handle written by writeToParcel and forces a fresh parse on the first getInfo.
   */
  private User(Parcel in) {
    init(in.readLong());
    mInfoChanged = true;
  }

  /**
   * Creates an empty User through NativeHandleHolder.NewObject with type code 6, the same code
   * that finalize passes to Free.
   */
  public static User getTemp() {
    return (User) NativeHandleHolder.NewObject(6);
  }

  /**
   * 创建一个只带 remoteId 的临时用户
   */
  public static User getTemp(long remoteId) {
    User user = (User) NativeHandleHolder.NewObject(6);
    WwUser.User info = new WwUser.User();
    info.remoteId = remoteId;
    // setInfo pushes the one-field record to native and also caches it. mInfoChanged is left
    // untouched, so a later getInfo may replace mInfo with the record re-parsed from native.
    user.setInfo(info);
    return user;
  }

  public static User getCacheUser() {
    User user = sCacheUser;
    sCacheUser = null;
    return user;
  }

  public static void setCacheUser(User user) {
    sCacheUser = user;
  }

  @Override
  public void setInfo(WwUser.User info) {
    // A null info is ignored. The Java cache and the native record are updated under the object
    // lock, so getInfo's reload cannot run between the two updates.
    if (info != null) {
      synchronized (this) {
        mInfo = info;
        nativeSetInfo(mNativeHandle, MessageNano.toByteArray(info));
      }
    }
  }

  /**
   * Adding the first observer also creates and attaches the internal native observer through
   * updateInternalObserver, inside the same lock.
   */
  public void AddObserver(IUserObserver observer) {
    synchronized (mOutObservers) {
      mOutObservers.addObserver(observer);
      updateInternalObserver();
    }
  }

  /**
   * Removal leaves the internal native observer attached even when the list becomes empty; only
   * finalize detaches it.
   */
  public void RemoveObserver(IUserObserver observer) {
    synchronized (mOutObservers) {
      mOutObservers.removeObserver(observer);
      updateInternalObserver();
    }
  }

  /**
   * Reads corpid from the parsed record, whereas getNativeCorpId asks native directly.
   */
  public long getCorpId() {
    final WwUser.User info = getInfo();
    return info != null ? info.corpid : 0;
  }

  /**
   * 获取用户名
   */
  @Override
  public String getName() {
    // 列表走 native 层快速获取路径
    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetName(mNativeHandle);
    }
    if (!checkUserInfoExist())
      return "";
    return getInfo().name;
  }

  /**
   * 获取真实姓名
   *
   * @return
   */
  @Override
  public String getRealName() {

    // The static override wins over all record data, even before any info is loaded.
    if (sIsForceRealName != null) {
      if (sIsForceRealName) {
        return "force_real_name";
      } else {
        return "";
      }
    }

    // 列表走 native 层快速获取路径
    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetRealName(mNativeHandle);
    }
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.User info = getInfo();
    // Only extras.realName is consulted. An empty value yields "" here instead of falling back to
    // name; getUserRealName does that fallback.
    if (info != null && info.extras != null && !TextUtils.isEmpty(info.extras.realName)) {
      return info.extras.realName;
    }
    return "";
  }

  /**
   * 是否有真实姓名
   *
   * @return
   */
  public boolean isHasRealName() {
    if (!checkUserInfoExist())
      return false;
    String realName = this.getRealName();
    return !TextUtils.isEmpty(realName);
  }

  /**
   * 获取英文名字
   *
   * @return
   */
  @Override
  public String getEnglishName() {
    // 列表走 native 层快速获取路径
    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetEnglishName(mNativeHandle);
    }

    if (!checkUserInfoExist())
      return "";
    final WwUser.User info = getInfo();
    return info != null ? StringUtils.toStringSafe(info.englishName) : "";
  }

  /**
   * 是否需要显示真实名字
   *
   * @return
   */
  public boolean isNeedShowRealName() {
    // True only for an external user with no remark. If isWechatStranger holds as well, it is true
    // only when getExtraAttr returns 100.
    boolean result = isOutFriend() && (getRealRemark().length() == 0)
        // 对于微信好友，单独处理
        && (!isWechatStranger() || getExtraAttr() == 100);
    return result;
  }

  /**
   * 获取用户属性标志位
   *
   * @return 数据没有就会返回默认值0
   */
  public long getUserAttr() {
    // The native fast path returns attr without parsing the record when nothing is cached yet.
    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetAttr(mNativeHandle);
    }
    if (!checkUserInfoExist()) {
      return 0;
    }
    return getInfo().attr;
  }

  /**
   * 获取用户的签名（描述）
   *
   * @return 数据没有就会返回空字符串
   */
  public String getDescription() {
    final WwUser.User info = getInfo();
    return info != null && info.extras != null ? StringUtils.toStringSafe(info.extras.remarks) : "";
  }

  /**
   * 获取用户的备注信息
   *
   * @return 数据没有就会返回空字符串
   */
  public String getRealRemark() {
    // realRemark is stored as bytes, so it is converted with StringUtils.bytesToString.
    final WwUser.User info = getInfo();
    return info != null && info.extras != null ? StringUtils.bytesToString(info.extras.realRemark) : "";
  }

  /**
   * 获取同事的备注信息
   *
   * @return 数据没有就会返回空字符串
   */
  public String getColleagueRealRemark() {
    final WwUser.User info = getInfo();
    return info != null && info.extras != null ? StringUtils.bytesToString(info.extras.realRemark) : "";
  }

  /**
   * 是否带有微信信息（有微信联系人信息且 openid 非空）
   *
   * @return
   */
  public boolean hasWechatInfo() {
    if (!checkUserInfoExist()) {
      return false;
    }
    final WwUser.User info = getInfo();
    // Requires both a linked contactInfoWx record and a non-empty openid byte array.
    return info != null && info.extras != null &&
        info.extras.contactInfoWx != null
        && info.extras.openid != null
        && info.extras.openid.length > 0;
  }

  /**
   * 获取微信信息
   *
   * @return 数据没有返回null
   */
  public WwUser.User getWechatInfo() {
    final WwUser.User info = getInfo();
    return info.extras != null ? info.extras.contactInfoWx : null;
  }

  @Nullable
  public Common.HolidayInfo getHolidayInfo() {
    if (checkUserInfoExist() && getInfo().extras != null) {
      return getInfo().extras.holidayInfo;
    }
    return null;
  }

  /**
   * 获取名字或者英文名
   */
  public String getNameOrEngName() {
    boolean isEngMode;
    // Circle and group corp friends follow their own circle language through
    // isCircleCorpUserEngNameMode; all other users follow the account language through
    // isEngNameMode. Example: with eng mode on, englishName "Tom" and name "Li" give "Tom"; a
    // blank englishName falls back to name.
    if (isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend())) {
      isEngMode = isCircleCorpUserEngNameMode();
    } else {
      isEngMode = isEngNameMode();
    }
    String englishName = getEnglishName();
    String name = getName();
    return (isEngMode && !StringUtils.isBlankString(englishName)) ? englishName : name;
  }

  /**
   * 获取用户添加渠道类型
   */
  public int getAddFriendSourceType() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    // A missing link anywhere in extras.addFriendSource throws; the throwable is swallowed and 0
    // is returned.
    try {
      return mInfo.extras.addFriendSource.type;
    } catch (Throwable ignored) {
    }
    return 0;
  }

  /**
   * 获取客户添加时间
   */
  public int getCustomerAddTime() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    try {
      return mInfo.extras.customerAddTime;
    } catch (Throwable ignored) {
    }
    return 0;
  }

  /**
   * 获取添加渠道来源 opvid
   */
  public long getOpvid() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    try {
      return mInfo.extras.addFriendSource.opvid;
    } catch (Throwable ignored) {
    }
    return 0;
  }

  /**
   * 英文名非空且 attr2 带有 512 标志位时，英文昵称可用
   */
  public boolean isNickAvailable() {
    return !StringUtils.isBlankString(getEnglishName()) && hasExtraAttr2(512);
  }

  /**
   * 过滤对象：应用用户或群机器人
   *
   * @return 是否过滤
   */
  public boolean isFilterUser() {
    // Uses only the static id-prefix checks on getRemoteId, with no service lookups.
    return User.isAppUser(getRemoteId()) || isGroupRobot(getRemoteId());
  }

  /**
   * 取实体名称。
   *
   * @param name
   * @param isShowRealName   是否拼接通讯录名与英文名
   * @param flag             组合标志位
   * @param useRemark        是否使用备注
   * @param isShowCorpRemark 是否显示公司备注
   * @return
   */
  public String getDisplayName(String name, boolean isShowRealName, int flag, boolean useRemark,
      boolean isShowCorpRemark) {
    boolean isEngMode;

    // 外部联系人直接用外部显示名，圈子/群组好友除外
    if (isOutFriend() && !isCircleCorpFriend() && !isGroupCorpFriend()) {
      String externalDisplayName = getExternalDisplayName(name, useRemark, isShowCorpRemark);
      if (!TextUtils.isEmpty(externalDisplayName)) {
        return externalDisplayName;
      }
    }

    // The colleague remark takes priority over the name the caller supplies.
    if (useRemark) {
      String colleagueRealRemark = getColleagueRealRemark();
      if (!TextUtils.isEmpty(colleagueRealRemark)) {
        return colleagueRealRemark;
      }
    }

    // A non-empty caller name is returned as is, so the name-mode logic below runs only when the
    // caller passes an empty name.
    if (!TextUtils.isEmpty(name)) {
      return name;
    }

    if (isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend())) {
      isEngMode = isCircleCorpUserEngNameMode();
    } else {
      isEngMode = isEngNameMode();
    }

    String englishName = getEnglishName();
    String localName = getName();

    // There are three cases. With isShowRealName and both names present, WwUtil.combineNames joins
    // them with the mode's preferred name first, unless isNickNameBlank holds. With both names
    // present but no combining, English is chosen only in eng mode with a non-blank nickname.
    // Otherwise a non-blank englishName wins over name. Example: english "Tom", name "Li", eng
    // mode off and isShowRealName false give "Li".
    if (isShowRealName && !StringUtils.isBlankString(englishName) && !StringUtils.isBlankString(localName)) {
      // 如果昵称为空白，直接使用通讯录名称
      if (!isNickNameBlank()) {
        if (isEngMode) {
          localName = WwUtil.combineNames(flag, englishName, localName);
        } else {
          localName = WwUtil.combineNames(flag, localName, englishName);
        }
      }
    } else if (!StringUtils.isBlankString(englishName) && !StringUtils.isBlankString(localName)) {
      localName = (!isEngMode || isNickNameBlank()) ? localName : englishName;
    } else {
      localName = StringUtils.isBlankString(englishName) ? localName : englishName;
    }
    // Whatever branch ran, the result passes through toStringSafe before it is returned.
    return StringUtils.toStringSafe(localName);
  }

  /**
   * 内部联系人 @ 时显示的名称
   *
   * @return
   */
  public String getContactAtDisplayName(int flag, boolean isNeedUsePureName) {
    boolean isEngMode;
    String englishName = getEnglishName();
    String localName = getName();
    if (isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend())) {
      isEngMode = isCircleCorpUserEngNameMode();
    } else {
      isEngMode = isEngNameMode();
    }

    // If either name is blank, a non-blank englishName is preferred, else name is kept. When both
    // are present, they are combined through WwUtil.combineNames in mode order, unless the
    // nickname is blank or isNeedUsePureName asks for the plain name.
    if (StringUtils.isBlankString(englishName) || StringUtils.isBlankString(localName)) {
      // 任一为空时，英文名非空则用英文名
      localName = StringUtils.isBlankString(englishName) ? localName : englishName;
    } else {
      if (!isNickNameBlank() && (!isNeedUsePureName)) {
        if (isEngMode) {
          localName = WwUtil.combineNames(flag, englishName, localName);
        } else {
          localName = WwUtil.combineNames(flag, localName, englishName);
        }
      }
    }

    return StringUtils.toStringSafe(localName);
  }

  /**
   * 获取外部联系人 @ 时显示的名称。
   *
   * @param useCorpRemark 是否在名字后拼接公司备注
   * @return
   */
  public String getExternalAtDisplayName(boolean useCorpRemark) {
    String englishName = getEnglishName();
    String realName = getRealName();
    String localName = getName();

    // Without a usable nickname per isNickAvailable, realName is used, then name. Example:
    // englishName "Tom" without attr2 flag 512, an empty realName, name "Li", corp remark "north"
    // and useCorpRemark true give "Li-north".
    if (!isNickAvailable()) {
      englishName = StringUtils.isBlankString(realName) ? localName : realName;
    }

    String corpRemark = getCorpRemark();
    if (useCorpRemark && !TextUtils.isEmpty(corpRemark)) {
      englishName = StringUtils.toStringSafe(TextUtils.concat(englishName, COMMON_SBC_LINE, corpRemark));
    }

    return StringUtils.toStringSafe(englishName);
  }

  public String getExternalDisplayName(String name, boolean useRemark) {
    return getExternalDisplayName(name, useRemark, true);
  }

  /**
   * 获取外部联系人要显示的名称。
   *
   * @param name
   * @param useRemark
   * @param standardMode 是否在名字后拼接公司备注
   * @return
   */
  public String getExternalDisplayName(String name, boolean useRemark, boolean standardMode) {
    String realName = "";
    String corpRemark = getCorpRemark();

    // A remark is read only when useRemark is true; otherwise realName stays "" and the remark
    // branch below is skipped.
    if (useRemark) {
      realName = getRealRemark();
    }
    // A non-empty remark wins. In standardMode it gets "-" and the corp remark appended; for
    // example remark "boss" with corp remark "north" gives "boss-north".
    if (realName.length() != 0) {
      if (standardMode && !TextUtils.isEmpty(corpRemark)) {
        return StringUtils.toStringSafe(TextUtils.concat(realName, COMMON_SBC_LINE, corpRemark));
      }
      return realName;
    }

    // 没有备注时，使用真实姓名+公司备注
    if (standardMode && !TextUtils.isEmpty(corpRemark)) {
      return StringUtils.toStringSafe(TextUtils.concat(getUserRealName(), COMMON_SBC_LINE, corpRemark));
    }
    realName = StringUtils.toStringSafe(name);
    if (!TextUtils.isEmpty(realName)) {
      return realName;
    }
    // After the caller's name comes an available nickname, and then getUserRealName. The exception
    // is a user for whom isWechatStranger holds without extra attr 100: that user gets "", which
    // makes getDisplayName fall through to its own rules.
    if (isNickAvailable()) {
      return getEnglishName();
    }
    return isWechatStranger() && getExtraAttr() != 100 ? "" : getUserRealName();
  }

  public String getAtDisplayName(boolean isShowRealNameForExternal, int wrappedFlag, boolean useCorpRemark) {
    return getAtDisplayName(isShowRealNameForExternal, wrappedFlag, useCorpRemark, false);
  }

  /**
   * @param useCorpRemark 是否显示公司备注
   * @return
   */
  public String getAtDisplayName(boolean isShowRealNameForExternal, int wrappedFlag, boolean useCorpRemark,
      boolean isNeedUsePureName) {
    String UserName = "";
    // Callers that show real names, and circle or group corp friends, get the contact-style name.
    // Other users get the external form with an optional corp remark.
    if (isShowRealNameForExternal || (isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend()))) {
      UserName = getContactAtDisplayName(wrappedFlag, isNeedUsePureName);
    } else {
      UserName = getExternalAtDisplayName(useCorpRemark);
    }

    return UserName;
  }

  /**
   * 取实体名称。
   *
   * @param name
   * @param isShowRealName 是否拼接通讯录名与英文名
   * @param flag           组合标志位
   * @return
   */
  public String getDisplayName(String name, boolean isShowRealName, int flag) {
    // Chains through the overloads with useRemark true. getDisplayName() passes an empty name, so
    // the record's own names decide.
    return getDisplayName(name, isShowRealName, flag, true);
  }

  /**
   * 取实体名称。
   *
   * @param name
   * @param isShowRealName 是否拼接通讯录名与英文名
   * @param flag           组合标志位
   * @param useCorpRemark  是否显示公司备注
   * @return
   */
  public String getDisplayName(String name, boolean isShowRealName, int flag,
      boolean useCorpRemark) {
    return getDisplayName(name, isShowRealName, flag, true, useCorpRemark);
  }

  /**
   * 取实体名称,默认显示备注名。
   *
   * @param useCorpRemark 是否显示公司备注
   * @return
   */
  public String getDisplayName(boolean useCorpRemark) {
    return getDisplayName("", false, 0, useCorpRemark);
  }

  /**
   * 取实体名称
   *
   * @return
   */
  @Override
  public String getDisplayName() {
    return getDisplayName("", false, 0, true);
  }

  /**
   * 获取用户头像链接
   *
   * @return 用户头像链接 数据没有返回空字符串
   */
  @Override
  public String getHeadUrl() {
    // Checks run in this order: a group robot's profile head url; then, for isTencentMember users
    // in a non-1 s_wxh_mode who are neither conversation-api nor external, the workCardImage with
    // no fallback; then the native fast path; and finally the record's avatorUrl.
    if (isGroupRobot()) {
      final RobotProfileProtocol.RobotProfile robotProfile = getRobotProfile();
      if (robotProfile != null) {
        return StringUtil.fromBytes(getRobotProfile().robotHeadUrl);
      }
    }
    if (isTencentMember()) {
      if (User.s_wxh_mode != 1 && !isConversationApi() && !isOutFriend()) {
        return getRTXAvatarUrlOrEmpty();
      }
    }

    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetAvatarUrl(mNativeHandle);
    }
    if (!checkUserInfoExist()) {
      return "";
    }

    final WwUser.User info = getInfo();
    return info.avatorUrl;
  }

  /**
   * 获取用户头像链接
   *
   * @return 用户头像链接 数据没有返回空字符串
   */
  public String getHeadUrlIgnoreRTX() {

    // Same as the last two steps of getHeadUrl, without the robot and workCardImage branches.
    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      return nativeGetAvatarUrl(mNativeHandle);
    }

    if (!checkUserInfoExist()) {
      return "";
    }

    final WwUser.User info = getInfo();
    return info.avatorUrl;
  }

  /**
   * 获取 RTX 头像
   *
   * @return 头像Url；没有时使用普通头像 avatorUrl 兜底
   */
  public String getRTXAvatarUrl() {
    String rtxUrl = "";
    // workCardImage is tried first. In the fast-path case the native avatar url overwrites it, and
    // an empty result then falls back to avatorUrl.
    if (checkUserInfoExist()
        && getInfo().extras != null
        && getInfo().extras.tencentInfo != null) {
      rtxUrl = StringUtil.fromBytes(getInfo().extras.tencentInfo.workCardImage);
    }

    if (Application.IS_CONVERSATION_LOAD_OPTIMIZE && mInfo == null) {
      rtxUrl = nativeGetAvatarUrl(mNativeHandle);
    }

    if (StringUtil.isEmpty(rtxUrl) && getInfo() != null) {
      rtxUrl = getInfo().avatorUrl;
    }

    return rtxUrl;
  }

  /**
   * 获取 RTX 头像 如果没有就返回空字符串, 没有兜底处理
   *
   * @return
   */
  public String getRTXAvatarUrlOrEmpty() {
    if (checkUserInfoExist()
        && getInfo().extras != null
        && getInfo().extras.tencentInfo != null) {
      return StringUtil.fromBytes(getInfo().extras.tencentInfo.workCardImage);
    }

    return "";
  }

  /**
   * 获取关联微信的头像地址
   *
   * @return
   */
  public String getExtraWechatHeadUrl() {
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null) {
      return info.extras.contactInfoWx.avatorUrl;
    }
    return "";
  }

  /**
   * 获取关联微信的名称
   *
   * @return
   */
  public String getExtraWechatName() {
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null) {
      return info.extras.contactInfoWx.name;
    }
    return "";
  }

  /**
   * 获取关联微信的电话
   */
  public String getExtraWechatMobile() {
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null) {
      return info.extras.contactInfoWx.mobile;
    }
    return "";
  }

  /**
   * 获取关联微信的远程id
   */
  public long getExtraWechatRemoteId() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null) {
      return info.extras.contactInfoWx.remoteId;
    }
    return 0;
  }

  /**
   * 获取推荐昵称
   */
  public String getExtraRecommendNickName() {
    if (!checkUserInfoExist()) {
      return "";
    }
    // Reads mInfo, which checkUserInfoExist has just refreshed.
    if (mInfo != null) {
      return mInfo.recommendNickName;
    }
    return "";
  }

  /**
   * 获取关联微信的属性集合
   */
  public int getExtraWechatAttribute() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null
        && info.extras.contactInfoWx.extras != null && info.extras.contactInfoWx.extras != null) {
      return info.extras.contactInfoWx.extras.attribute;
    }
    return 0;
  }

  /**
   * 获取关联微信的 RealRemark 字段
   */
  public String getExtraWechatRealRemark() {
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.User info = getInfo();
    if (info != null && info.extras != null && info.extras.contactInfoWx != null
        && info.extras.contactInfoWx.extras != null && info.extras.contactInfoWx.extras != null) {
      return StringUtils.bytesToString(info.extras.contactInfoWx.extras.realRemark);
    }
    return "";
  }

  /**
   * 是否是腾讯用户
   *
   * @return
   */
  public boolean isTencentMember() {
    // Compares getCorpId, taken from the parsed record, against two fixed corp ids.
    return 1970325010981265L == getCorpId() || 1970325066026650L == getCorpId();
  }

  /**
   * 获取用户的邮箱，没有时返回 alias
   *
   * @return
   */
  @Override
  public String getEmailAddr() {
    // Reads the cached mInfo without refreshing it, so it returns "" until something has loaded
    // info. An empty emailAddr falls back to alias.
    if (null == mInfo) {
      return "";
    }
    if (null == mInfo.emailAddr || mInfo.emailAddr.isEmpty()) {
      return mInfo.alias;
    }
    return mInfo.emailAddr;
  }

  /**
   * 获取用户的联系电话
   *
   * @return 用户联系电话 数据没有就返回空字符串
   */
  public String getPhone() {
    // Any throwable raised while reading is swallowed and "" is returned.
    try {
      return getInfo().phone;
    } catch (Throwable ignored) {
    }
    return "";
  }

  /**
   * 获取用户的手机
   *
   * @return 用户手机 数据没有就返回空字符串
   */
  public String getMobilePhone() {
    try {
      return getInfo().mobile;
    } catch (Throwable ignored) {
    }
    return "";
  }

  /**
   * 获取国际手机号码(非大陆号码)
   */
  public String getInternationMobilePhone() {
    try {
      // An empty code or "86" returns the plain mobile. Otherwise "+", the code and the mobile are
      // joined; for example code "44" with mobile "7700900123" gives "+447700900123".
      if (getInfo().internationCode.isEmpty() || getInfo().internationCode.equals("86")) {
        return getMobilePhone();
      } else {
        return "+" + getInfo().internationCode + getInfo().mobile;
      }
    } catch (Throwable ignored) {
    }
    return "";
  }

  /**
   * 获取用户的性别
   *
   * @return 用户性别 数据没有返回0
   */
  public int getGender() {
    if (!checkUserInfoExist())
      return 0;
    return getInfo().gender;
  }

  /**
   * 获取用户的职位
   *
   * @return 用户职位
   */
  @Override
  public String getJob() {
    if (!checkUserInfoExist() || getInfo() == null)
      return "";

    return getInfo().job;
  }

  public int getUserDeptListSize() {
    return (int) nativeGetUserDeptListSize(mNativeHandle);
  }

  // 判断是否为部门主管
  public boolean isDepartmentLeader(long departmentId) {
    return nativeIsDepartmentLeader(mNativeHandle, departmentId);
  }

  /**
   * 获取用户的属性集合
   *
   * @return 用户的属性集合 数据没有就返回默认值0
   */
  public int getExtraAttribute() {
    if (!checkUserInfoExist())
      return 0;

    final WwUser.UserExtras extras = getInfo().extras;
    return extras != null ? extras.attribute : 0;
  }

  /**
   * 获取用户的属性2集合
   *
   * @return 用户的属性集合 数据没有就返回默认值0
   */
  public long getExtraAttr2() {
    // attr2 here, and attr3 below, come from extras and default to 0 when extras is absent.
    return getInfo() != null && getInfo().extras != null
        ? getInfo().extras.attr2
        : 0;
  }

  /**
   * 获取用户的属性3集合
   */

  public long getExtraAttr3() {
    return getInfo() != null && getInfo().extras != null
        ? getInfo().extras.attr3
        : 0;
  }

  /**
   * 获取用户的vcode
   */
  public String getVcode() {
    return getInfo() != null && getInfo().extras != null && getInfo().extras.vcode != null
        ? StringUtils.bytesToString(getInfo().extras.vcode) : "";
  }

  /**
   * 获取用户的联系人key
   *
   * @return
   */
  public String getExtraContactKey() {
    if (!checkUserInfoExist())
      return "";

    final WwUser.UserExtras extras = getInfo().extras;
    return extras != null ? extras.contactKey : "";
  }

  /**
   * 获取对外职位
   *
   * @return
   */
  public String getUserExternJob() {
    if (!checkUserInfoExist()) {
      return "";
    }
    final WwUser.UserExtras extras = getInfo().extras;
    // externJobTitle is decoded as UTF-8 bytes; a missing extras or field gives "".
    return extras != null && extras.externJobTitle != null ? StringUtils.bytesToUtf8String(extras.externJobTitle) : "";
  }

  /**
   * 获取新版对外职位（区别于 getUserExternJob）
   *
   * @return
   */
  public String getNewUserExternJob() {
    if (checkUserInfoExist() && getInfo() != null) {
      try {
        // The item counts as hidden when flag 2097152 is set in attr, as tested by isInfoItemHide.
        // A throw from missing extras yields "".
        if (!isInfoItemHide(2097152)) {
          return StringUtils.bytesToUtf8String(getInfo().extras.externPosition);
        }
      } catch (Throwable ignored) {
      }
    }

    return "";
  }

  /**
   * 获取机器人信息
   *
   * @return
   */
  public RobotProfileProtocol.RobotProfile getRobotProfile() {
    if (!checkUserInfoExist()) {
      return null;
    }
    final WwUser.UserExtras extras = getInfo().extras;
    return extras != null ? extras.robotProfile : null;
  }

  /**
   * 外部联系人的公司名称
   *
   * @return
   */
  public String getCorpName() {
    String info = "";
    try {
      // Any exception from a missing extras is swallowed, and the result goes through
      // StringUtils.toStringSafe.
      info = StringUtil.fromBytes(getInfo().extras.corpExternalName);
    } catch (Exception ignored) {

    }
    return StringUtils.toStringSafe(info);
  }

  /**
   * 外部联系人的手机区号
   *
   * @return
   */
  public String getExtraNationCode() {
    String info = "";
    try {
      info = StringUtil.fromBytes(getInfo().extras.nationCode);
    } catch (Exception ignored) {
    }
    return StringUtils.toStringSafe(info);
  }

  /**
   * 获取用户的公司备注，优先取微信信息中的公司备注
   *
   * @return
   */
  public String getCorpRemark() {
    if (!checkUserInfoExist()) {
      return "";
    }
    String remarks = "";
    try {
      // The companyRemark in the linked contactInfoWx extras is preferred. If it is empty, this
      // user's own extras.companyRemark is used. Exceptions are logged, and whatever was found so
      // far is returned.
      if (hasWechatInfo() && getWechatInfo().extras != null) {
        remarks = StringUtils.bytesToString(getWechatInfo().extras.companyRemark);
      }
      if (TextUtils.isEmpty(remarks)) {
        if (mInfo != null && mInfo.extras != null) {
          remarks = StringUtils.bytesToString(mInfo.extras.companyRemark);
        }
      }
    } catch (Exception e) {
      Logger.error(TAG, "getCorpRemark", e);
    }
    return remarks;
  }

  public String getApplyContent() {
    if (!checkUserInfoExist()) {
      return "";
    }
    // Reads mInfo right after checkUserInfoExist refreshed it. Absent or empty content gives "".
    WwUser.UserExtras extras = mInfo.extras;
    if (extras != null && !TextUtils.isEmpty(extras.newContactApplyContent)) {
      return extras.newContactApplyContent;
    }
    return "";
  }

  public String getUnderVerifyName() {
    if (!checkUserInfoExist()) {
      return "";
    }
    WwUser.UserExtras extras = mInfo.extras;
    if (extras != null && !TextUtils.isEmpty(extras.underVerifyName)) {
      return extras.underVerifyName;
    }
    return "";
  }

  /**
   * 刷新并检查 info 是否存在
   *
   * @return
   */
  private boolean checkUserInfoExist() {
    // Stores the refreshed record in mInfo, so the caller can read mInfo directly afterwards.
    mInfo = getInfo();
    boolean result = mInfo != null;
    return result;
  }

  /**
   * 获取用户信息
   */
  @Override
  public WwUser.User getInfo() {
    // Double-checked under the object lock, so only one thread at a time re-parses from native.
    // mInfoChanged is cleared before the native read and set again when the read fails or is null,
    // so the next call tries again.
    try {
      // 如果没有变化，就用缓存
      if (mInfoChanged || mInfo == null) {
        synchronized (this) {
          if (mInfoChanged || mInfo == null) {
            mInfoChanged = false;
            WwUser.User newInfo = requestInfo();
            if (newInfo != null) {
              mInfo = newInfo;
            } else {
              mInfoChanged = true;
            }
          }
        }
      }
    } catch (Throwable t) {
      Logger.error(TAG, "getInfo t: ", t);
    }
    // Callers therefore never receive null from getInfo; they receive the shared noNull instance
    // instead.
    if (mInfo == null) {
      Logger.error(TAG, "getInfo null");
      return noNull;
    }
    return mInfo;
  }

  /**
   * 是否需要重新获取 info
   *
   * @return true 需要，false 不需要
   */
  public boolean needRequestInfo() {
    // Mirrors the reload condition in getInfo without performing the reload.
    return mInfoChanged || mInfo == null;
  }

  private WwUser.User requestInfo() {
    try {
      // Returns null when the bytes are null or fail to parse; getInfo then sets mInfoChanged
      // again so the next call retries.
      byte[] bytes = nativeGetInfo(mNativeHandle);
      if (bytes != null) {
        return WwUser.User.parseFrom(bytes);
      }
    } catch (Throwable t) {
      Logger.error(TAG, "requestInfo: ", t);
    }
    return null;
  }

  /**
   * 对外 Contact 信息
   *
   * @return
   */
  @Override
  @Nullable
  public Common.OutContacts GetExtraContactInfo() {
    try {
      // Parsed fresh from native on every call; the result is not cached.
      byte[] buf = nativeGetExtraContactInfo(mNativeHandle);
      if (buf != null) {
        return Common.OutContacts.parseFrom(buf);
      }
    } catch (Throwable t) {
      Logger.error(TAG, "GetExtraContactInfo: ", t);
    }
    return null;
  }

  /**
   * 是否是某个属性
   *
   * @param bitpos
   * @return
   */
  public boolean hasAttr(int bitpos) {
    final WwUser.User info = getInfo();
    if (info == null) {
      return false;
    }
    // A negative attr (sign bit set) short-circuits to false before WwUtil.hasFlag is asked.
    return getInfo().attr >= 0
        && WwUtil.hasFlag(getInfo().attr, bitpos);
  }

  /**
   * 是否是某个属性
   *
   * @param bitpos
   * @return
   */
  public boolean hasExtraAttr2(int bitpos) {

    return getInfo() != null
        && getInfo().extras != null
        && getInfo().extras.attr2 >= 0
        && WwUtil.hasFlag(getInfo().extras.attr2, bitpos);
  }

  /**
   * 是否开启手机号过滤模式
   *
   * @return
   */
  public boolean isUserMobileFilterModeOn() {
    // Tests flag 64 in attr2. A negative attr2 gives false.
    return getExtraAttr2() >= 0 && WwUtil.hasFlag(getExtraAttr2(), 64L);
  }

  /**
   * 获取扩展属性
   *
   * @return
   */
  public int getExtraAttr() {
    // Comes from native, not from extras.attribute, which getExtraAttribute reads.
    return (int) nativeGetExtraAttr(mNativeHandle);
  }

  /**
   * 是否是激活用户
   *
   * @return true 是激活用户，false 不是激活用户
   */
  public boolean isUserActivated() {
    final WwUser.User info = getInfo();
    if (info == null) {
      return false;
    }
    // Either bit 0x40 or bit 0x2000000 in attr marks activation, while isUserAppActivated accepts
    // only 0x40. Example: attr 0x2000000 counts as activated but not as app-activated.
    return (getInfo().attr & 0x40L) == 0x40L || (getInfo().attr & 0x2000000L) == 0x2000000L;
  }

  /**
   * 是否是 APP 激活用户
   *
   * @return true 是激活用户，false 不是激活用户
   */
  public boolean isUserAppActivated() {
    final WwUser.User info = getInfo();
    if (info == null) {
      return false;
    }
    return (getInfo().attr & 0x40L) == 0x40L;
  }

  /**
   * 是否通过实名认证
   *
   * @return true 已通过实名认证 false 未通过实名认证
   */
  public boolean isVerfiedUser() {
    if (!checkUserInfoExist()) {
      return false;
    }
    // Users without bit 0x40 count as verified outright. With that bit set, a non-empty real name
    // is required.
    if ((mInfo.attr & 0x40L) != 0x40L) {
      return true;
    }
    if (!isHasRealName()) {
      return false;
    }
    return true;
  }

  /**
   * 信息项是否隐藏
   *
   * @param bitpos
   * @return
   */
  public boolean isInfoItemHide(int bitpos) {
    final WwUser.User info = getInfo();
    if (info == null) {
      return true;
    }
    // Returns true when info is null, but a negative attr gives false rather than hidden.
    return getInfo().attr >= 0
        && WwUtil.hasFlag(getInfo().attr, bitpos);
  }

  /**
   * 是否是未添加为联系人的微信好友
   *
   * @return
   */
  public boolean isWechatStranger() {
    final long remoteId = getRemoteId();
    return isWechatStranger(remoteId);
  }

  /**
   * 获取用户的远程id
   *
   * @return 用户的远程id 数据没有会返回默认值0
   */
  @Override
  public long getRemoteId() {
    final WwUser.User info = getInfo();
    return info != null ? info.remoteId : 0;
  }

  /**
   * native 层的 remoteId
   *
   * @return
   */
  public long getNativeRemoteId() {
    // Asks native directly, bypassing the cached record.
    return nativeGetRemoteId(mNativeHandle);
  }

  /**
   * native 层的 CorpId
   *
   * @return
   */
  public long getNativeCorpId() {
    return nativeGetCorpId(mNativeHandle);
  }

  /**
   * 群机器人
   *
   * @return
   */
  public boolean isGroupRobot() {
    long remoteId = this.getRemoteId();
    return isGroupRobot(remoteId);
  }

  /**
   * 是否vip用户
   *
   * @return
   */
  public boolean isVipUser() {
    long remoteId = this.getRemoteId();
    return isVipUser(remoteId);
  }

  /**
   * 判断当前对象对应的用户是否是外部客服
   *
   * @return
   */

  public boolean isExternalCustomerServer() {
    long remoteId = this.getRemoteId();
    return isExterCustomer(remoteId);
  }

  /**
   * 判断当前对象对应的用户是否是在线客服
   *
   * @return
   */

  public boolean isOnlineCustomer() {
    long remoteId = this.getRemoteId();
    return isOnlineCustomer(remoteId);
  }

  /**
   * 判断当前对象对应的用户是否是企业客服
   *
   * @return
   */

  public boolean isInnerCustomerServer() {
    long remoteId = this.getRemoteId();
    return isInnerCustomerServer(remoteId);
  }

  /**
   * 判断当前对象对应的用户是否是虚拟客服
   *
   * @return
   */
  public boolean isVirtualCustomerServer() {
    long remoteId = this.getRemoteId();
    return isVirtualCustomerServer(remoteId);
  }

  public boolean isWeixinXidUser() {
    return isWeixinXidUser(getRemoteId());
  }

  /**
   * 判断 userId 是否是普通用户
   */

  public static boolean isNormalUserId(long userId) {
    // True for an id that native reports as a vid, or for an id with the xid prefix.
    return isVid(userId) || isWeixinXidUser(userId);
  }

  /**
   * 判断 userId 是否是 vid
   *
   * @param userId
   * @return
   */
  public static boolean isVid(long userId) {
    return nativeIsVid(userId);
  }

  public static boolean isLogOff(long userId) {
    // Tests flag 16 on the id itself, not on any attr field.
    return WwUtil.hasFlag(userId, 16L);
  }

  /**
   * 判断 userId 是否是应用用户
   *
   * @param userId
   * @return
   */
  public static boolean isAppUser(long userId) {
    // Id classification compares the top 16 bits, obtained by an arithmetic shift of 48. Here 20L
    // is decimal, while the checks below write the prefix as a hex pair shifted down: 0x2700 >> 8
    // is 0x27, so the id 0x0027000000000001 is a group robot. Negative ids shift to negative
    // values and match none of these checks.
    return (userId >> 48) == 20L;
  }

  /**
   * 判断 userId 是否是群机器人
   *
   * @param userId
   * @return
   */
  public static boolean isGroupRobot(long userId) {
    return (userId >> 48) == (0X2700 >> 8);
  }

  /**
   * 判断 userId 是否是 vip 用户
   *
   * @return
   */
  public static boolean isVipUser(long userId) {
    return (userId >> 48) == (0x2000 >> 8);
  }

  /**
   * 判断 userId 是否是微信 xid 用户
   */
  public static boolean isWeixinXidUser(long userId) {
    return (userId >> 48) == (0x1C00 >> 8);
  }

  /**
   * 是微信好友但未添加为联系人
   */
  public static boolean isWechatStranger(long userId) {
    // A missing ContactService makes the result false.
    ContactService service = ContactService.getService();
    return service != null
        && service.IsWechatFriend(userId)
        && !service.IsContactAdded(userId);
  }

  /**
   * 判断 userId 是不是会议设备
   */
  public static boolean isMeetingDevice(long userId) {
    return (userId >> 48) == (0x4800 >> 8);
  }

  /**
   * 判断 userId 是否是外部客服
   *
   * @param userId
   * @return
   */
  public static boolean isExterCustomer(long userId) {
    // Two prefixes, 0x21 and 0x22, both count as external customer service.
    return (userId >> 48) == (0x2100 >> 8) || (userId >> 48) == (0x2200 >> 8);
  }

  /**
   * 判断 userId 是否是在线客服
   *
   * @param userId
   * @return
   */
  public static boolean isOnlineCustomer(long userId) {
    return (userId >> 48) == (0x5500 >> 8);
  }

  /**
   * 判断 userId 是否是企业客服
   *
   * @param userId
   * @return
   */
  public static boolean isInnerCustomerServer(long userId) {
    return (userId >> 48) == (0x1E00 >> 8);
  }

  /**
   * 判断 userId 是否是虚拟客服
   *
   * @param userId
   * @return
   */
  public static boolean isVirtualCustomerServer(long userId) {
    return (userId >> 48) == (0x4E00 >> 8);
  }

  @Override
  public boolean equals(Object o) {
    // Equal when both users share the same cached record object, including when mInfo is null for
    // both, or when both records have the same remoteId. mInfo is compared without being refreshed
    // first.
    if (!(o instanceof User)) {
      return false;
    }
    User other = (User) o;
    if (mInfo == other.mInfo) {
      return true;
    }
    return mInfo != null && other.mInfo != null && mInfo.remoteId == other.mInfo.remoteId;
  }

  @Override
  public String toString() {
    // Shows only the native handle, not any user data.
    return " handle," + mNativeHandle;
  }

  /**
   * 调试用的用户名字
   *
   * @return
   */
  public String debugNames() {
    String names = StringUtils.logArgs("getName", getName(), "getRealName", getRealName(),
        "getEnglishName", getEnglishName(), "getRealRemark", getRealRemark());
    return names;
  }

  /**
   * 是否英文名模式
   *
   * @return
   */
  public static boolean isEngNameMode() {
    // 账号语言为英文时是英文名模式，sSwitchNameMode 打开时取反
    boolean isEngModel = false;
    // Eng mode requires a current profile whose corp language equals 2. sSwitchNameMode flips the
    // result, so with the switch on, language 2 gives false and any other language gives true.
    boolean isAccountEng = Application.getInstance().GetProfileManager().checkCurrentProfileExist()
        && Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().language == 2;
    if (!sSwitchNameMode) {
      isEngModel = isAccountEng;
    } else {
      isEngModel = !isAccountEng;
    }

    return isEngModel;
  }

  /**
   * 圈子语言为英文时是英文名模式，sSwitchCircleCropNameMode 打开时取反
   *
   * @return
   */
  public boolean isCircleCorpUserEngNameMode() {
    boolean isShowEngMode = false;
    // Uses this user's extras.circleLanguage == 2, not the account profile.
    boolean isAccountEng = checkUserInfoExist() && getInfo() != null && getInfo().extras != null
        && getInfo().extras.circleLanguage == 2;
    if (sSwitchCircleCropNameMode) {
      isShowEngMode = !isAccountEng;
    } else {
      isShowEngMode = isAccountEng;
    }

    return isShowEngMode;
  }

  /**
   * @return true:昵称为空白
   */
  public boolean isNickNameBlank() {
    // Flag 16384 in attr marks a blank nickname. A negative attr gives false.
    return checkUserInfoExist() && getInfo() != null && getInfo().attr >= 0
        && WwUtil.hasFlag(getInfo().attr, 16384L);
  }

  public String getZhName() {
    if (isNeedShowRealName()) {
      return getUserRealName();
    } else {
      return getName();
    }
  }

  public String getUserRealName() {
    String realName = getRealName();
    // Falls back to name when realName is empty, including when sIsForceRealName is false.
    return TextUtils.isEmpty(realName) ? getName() : realName;
  }

  public String getSearchFiledDesc() {
    return nativeGetSearchFiledDesc(mNativeHandle);
  }

  public boolean isUserResignation() {
    if (!checkUserInfoExist()) {
      return false;
    }

    // Tests flag 4 in the refreshed attr.
    return mInfo != null ? WwUtil.hasFlag(mInfo.attr, 4L) : false;
  }

  public int getSearchSrc() {
    return nativeGetSearchSrc(mNativeHandle);
  }

  public String getSearchedMatchedStr() {
    return nativeGetSearchedMatchedStr(mNativeHandle);
  }

  public int getRecommendReason() {
    return nativeGetRecommendReason(mNativeHandle);
  }

  public void setRecommendReason(int reason) {
    nativeSetRecommendReason(mNativeHandle,reason);
  }

  public int getRecommendSource() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    return mInfo.recommendContactSource;
  }

  public void setXidSearchSrc(int src) {
    nativeSetXidSearchSrc(mNativeHandle,src);
  }

  public int getXidSearchUserSrc() {
    return nativeGetXidSearchUserSrc(mNativeHandle);
  }

  public int getWxFriendFlag() {
    return nativeWxFriendFlag(mNativeHandle);
  }

  public boolean isSearchedUserHideWxName() {
    return nativeIsSearchedUserHideWxName(mNativeHandle);
  }

  /**
   * 获取AppIconUrl
   *
   * @return
   */
  public Common.AppIconurl getAppIconUrl() {
    final WwUser.User info = getInfo();
    Common.AppIconurl appIconurl = null;
    if (info != null && info.extras != null) {
      appIconurl = info.extras.appIconurl;
    }
    return appIconurl;
  }

  /**
   * 获取微信openId
   *
   * @return
   */
  public String getWechatOpenId() {
    if (!checkUserInfoExist()) {
      return "";
    }
    WwUser.UserExtras extras = getInfo().extras;
    return extras != null ? StringUtils.bytesToString(extras.openid) : "";
  }

  /**
   * 是否是会话接口用户
   *
   * @return true 是会话接口用户，false 不是会话接口用户
   */
  public boolean isConversationApi() {
    return isAppUser(getRemoteId());
  }

  /**
   * 推荐添加时是否默认勾选
   *
   * @return
   */
  public boolean isDefaultCheckedWhenActiveRecomm() {
    return nativeDefaultCheckedWhenActiveRecomm(mNativeHandle);
  }

  /**
   * Calls each native accessor once and discards the results. nativeSetInfo writes back the bytes
   * that were just read.
   */
  public void testInterface() {
    byte[] buf = nativeGetInfo(mNativeHandle);
    nativeGetRemoteId(mNativeHandle);
    nativeSetInfo(mNativeHandle, buf);
    nativePersonConvType(mNativeHandle);
    nativeGetCorpId(mNativeHandle);
    nativeGetName(mNativeHandle);
    nativeGetAvatarUrl(mNativeHandle);
    nativeGetAttr(mNativeHandle);
    nativeGetRealName(mNativeHandle);
    nativeGetEnglishName(mNativeHandle);
    nativeGetExtraAttr(mNativeHandle);
    nativeGetSearchFiledDesc(mNativeHandle);
    nativeGetSearchSrc(mNativeHandle);
    nativeIsConversationApi(mNativeHandle);
  }

  @Override
  public void finalize() {
    // With no internal observer, the handle is freed inline. Otherwise a task posted through
    // ThreadUtil.post detaches the observer from native, frees it with code 10 and then frees this
    // user with code 6, so the handle stays set until that task runs.
    if (mNativeHandle != 0) {
      if (mInternalObserver == null) {
        Free(6);
        mNativeHandle = 0;
        return;
      }

      // 移除观察者后再释放
      Runnable task = new Runnable() {
        @Override
        public void run() {
          if (mInternalObserver != null) {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
            mInternalObserver.Free(10);
            mInternalObserver = null;
          }

          Free(6);
          mNativeHandle = 0;
        }
      };

      ThreadUtil.post(task);
    }
  }

  public WwUser.AddFriendSourceInfo getExtraAddFriendSourceInfo() {
    ContactService service = ContactService.getService();
    // Looks up the add-friend source by the record's remoteId; returns null when ContactService is
    // unavailable.
    return service != null ? service.GetAddFriendSourceInfo(getInfo().remoteId) : null;
  }

  public boolean hasGrowcert() {
    return false;
  }

  /**
   * 获取用户学校身份类型
   * @return
   */
  public int getCollegeIdentity() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    
    return getInfo() != null && getInfo().extras != null ?  getInfo().extras.collegeIdentity : 0;

  }

  public int getUserStatusIconIndex() {
    if(!checkUserInfoExist()) {
      return 0;
    }

    return mInfo.extras != null && mInfo.extras.holidayInfo != null ?
        mInfo.extras.holidayInfo.holidayIconIndex : 0;
  }

  public long getUserHolidayId() {
    if (!checkUserInfoExist()) {
      return 0;
    }
    WwUser.UserExtras extras = mInfo.extras;
    return extras != null && extras.holidayInfo != null ? extras.holidayInfo.holidayInfoId : 0;
  }

  public int getUserStatus() {
    if(!checkUserInfoExist()) {
      return 1;
    }


    // Status defaults to 1 when there is no holiday info, and a holidayStatus of 0 also maps to 1;
    // for example 0 gives 1 and 3 gives 3.
    return getInfo() != null && getInfo().extras != null && getInfo().extras.holidayInfo != null ?
        getInfo().extras.holidayInfo.holidayStatus == 0 ? 1 : getInfo().extras.holidayInfo.holidayStatus
        : 1;
  }

  /**
   * 获取用户状态描述
   * 
   * @return
   */
  public CharSequence getUserStatusDesc() {
    if (!checkUserInfoExist()) {
      return "";
    }

    WwUser.UserExtras extras = mInfo.extras;
    Common.HolidayInfo holidayInfo = extras != null ? extras.holidayInfo : null;
    return holidayInfo != null ? StringUtil.fromBytes(holidayInfo.holidayDesc) : "";
  }

  public int getPersonalWorkType() {
    if (!checkUserInfoExist()) {
      return 0;
    }

    // 通过 corpId 判断个人版机器人
    if (getCorpId() == PERSONAL_MODE_ROBOT_CORPID) {

      // Users of corp PERSONAL_MODE_ROBOT_CORPID get 4 before extras are read.
      return 4;
    }

    WwUser.UserExtras extras = mInfo.extras;
    return extras != null ? extras.personalWorkType : 0;
  }

  /**
   * 获取用户自定义属性信息
   */
  public AppletAttrProto.SelfAttrInfo getSelfAttrInfo() {
    if (checkUserInfoExist() && getInfo().extras != null) {
      return getInfo().extras.externalCustomInfo;
    }
    return null;
  }

  /**
   * 获取用户的休假信息
   */
  @Nullable
  public Common.UserHolidayExtraInfo getHolidayExtraInfo() {
    if (checkUserInfoExist() && getInfo().extras != null) {
        return getInfo().extras.holidayExtraInfo;
    }
    return null;
  }

  /**
   * 获取用户的视频号信息
   */
  public Common.AccountWxFinder getUserWxFinder() {
    if (getInfo() == null) {
      return null;
    }

    if (getInfo().extras != null) {
      return getInfo().extras.externFinder != null ? getInfo().extras.externFinder : null;
    } else {
      return null;
    }
  }

  /**
   * 是否是家校家长
   */
  public boolean isHomeSchoolParent() {
    if (!checkUserInfoExist()) {
      return false;
    }
    WwUser.UserExtras extras = mInfo.extras;
    if (extras != null) {
      WwUser.UserExtras.SchoolAttr[] schoolAttrs = extras.schoolAttr;
      // Returns true as soon as any schoolAttr entry has schoolUserType 4.
      for (WwUser.UserExtras.SchoolAttr schoolattr: schoolAttrs) {
        if (schoolattr.schoolUserType == 4){
          return true;
        }
      }
    }
    return false;
  }

  /**** model 数据变更监听 ****/

  private void updateInternalObserver() {
    // Creates the internal observer only once, when the list first becomes non-empty. Each
    // callback sets mInfoChanged before notifying, so an observer that calls getInfo sees a record
    // freshly parsed from native.
    if (!mOutObservers.isEmpty() && mInternalObserver == null) {
      UserObserverInternal observer = new UserObserverInternal() {
        @Override
        public void onOnlineStatusChange(User user, int nStatus) {
          mInfoChanged = true;
          mOutObservers.Notify("onOnlineStatusChange", user, nStatus);
        }

        @Override
        public void onPropertyChanged(User user) {
          mInfoChanged = true;
          mOutObservers.Notify("onPropertyChanged", user);
        }

        @Override
        public void onWorkStatusChange(User user) {
          mInfoChanged = true;
          mOutObservers.Notify("onWorkStatusChange", user);
        }
      };

      mInternalObserver = observer;
      nativeAddObserver(mNativeHandle, observer);
    }
  }

  /**
   * 内部监听对象
   */
  public abstract class UserObserverInternal extends NativeHandleHolder implements IUserObserver {

    /**
     * The private constructor means only code inside User can create subclasses, as
     * updateInternalObserver does with an anonymous one.
     */
    private UserObserverInternal() {
    }
  }

  /**
   * 获取用户电子名片样式
   * @return
   */
  public int getUserElectronicCardStyle() {
    // xcxStyle defaults to 0 when extras is absent.
    return getInfo() != null && getInfo().extras != null ?
        getInfo().extras.xcxStyle : 0;
  }

  /**
   * 获取用户公司地址
   * @return
   */
  public String getUserCorpAddress() {
    if (getInfo() == null) {
      return "";
    }
    // xcxCorpAddress is decoded as UTF-8. An absent extras or field gives "".
    if (getInfo().extras == null || getInfo().extras.xcxCorpAddress == null) {
      return "";
    }
    return StringUtils.bytesToUtf8String(getInfo().extras.xcxCorpAddress);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the value returned by nativeCopy rather than mNativeHandle itself; User(Parcel)
    // adopts that value as its handle.
    dest.writeLong(nativeCopy(mNativeHandle));
  }

  /**
   * Each unparceled User wraps the handle that writeToParcel wrote.
   */
  public static final Creator<User> CREATOR = new Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      return new User(in);
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

  /**
   * 是否是圈子好友
   * @return
   */
  public boolean isCircleCorpFriend() {
    CorpService cService = CorpService.getService();
    // Passes this user to the service; returns false when CorpService is unavailable.
    return cService != null ? cService.IsExistInCircle(this) : false;
  }

  /**
   * 是否是群组好友
   * @return
   */
  public boolean isGroupCorpFriend() {
    CorpGroupService corpGroupService = CorpGroupService.getService();
    return corpGroupService != null ? corpGroupService.IsExistInGroup(this) : false;
  }

  /**
   * 是否是其他联系人（非圈子、群组、B2B 好友，未添加为联系人的外部联系人）
   */
  public boolean isOtherContact() {
    // Returns false early when CorpService is unavailable. Otherwise the user must be outside
    // circles, groups and the B2B chain and not yet added, and then IsExtraContact decides.
    if (CorpService.getService() == null) {
      return false;
    }
    if (!isCircleCorpFriend() && !isGroupCorpFriend() && !isB2BCorpFriend()
        && !ContactService.getService().IsContactAdded(getRemoteId())) {
      return ContactService.getService().IsExtraContact(getRemoteId());
    }
    return false;
  }

  /**
   * 是否是外部联系人（corpId 与当前企业不同）
   * @return
   */
  public boolean isOutFriend() {
    // When the load optimization is on, the info check is skipped, though getCorpId still goes
    // through getInfo. A corp id of 0 or below never counts as external.
    if (!Application.IS_CONVERSATION_LOAD_OPTIMIZE) {
      if (!checkUserInfoExist()) {
        return false;
      }
    }

    long cid = getCorpId();
    return cid > 0 && cid != Application.getInstance().getCorpId();
  }

  /**
   * 判断目标用户是否在 B2B 的关系链上
   * @return true / false B2B客户
   */
  public boolean isB2BCorpFriend() {
    CorpGroupService corpChainService = CorpGroupService.getService();
    // True when the corp exists in the chain, or when the remoteId has a cached chain chat.
    return corpChainService != null
        && (corpChainService.IsCorpExistInChain(getCorpId())
            || ConversationService.getService().CheckChainChatByVidFromCache(getRemoteId()));
  }
}
