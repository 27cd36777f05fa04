/*
 * Wraps a native user object, held by its handle, and keeps a cached protobuf copy of its data in
 * mInfo. getInfo reloads that copy through requestInfo whenever nothing is cached or mInfoChanged
 * is set, and most getters read fields from it, returning an empty string or zero when a field is
 * missing. Listeners added through AddObserver or ReplaceObserver cause one internal observer to
 * be attached to the native side; its callbacks set mInfoChanged and then forward the event.
 * Static helpers classify users by the high bits of a remote id, and the display-name overloads
 * choose among remarks, passed-in text, English names and local names. Each native call made here
 * is preceded by Check.ensureInMainThread.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.observer.IUserObserver;

import org.apache.commons.lang3.ArrayUtils;

import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.TaskExecutor2;

/**
 * 所有用户信息的基类
 */
public abstract class BaseUser extends NativeHandleHolder implements Parcelable, IUser {

    private static final String TAG = "BaseUser";
    public static final long CORPID_FROM_OTHERS_WECHAT = 1970325098024145L;
    /**
     * Corp id that getPersonalWorkType maps to type 4 before it looks at extras.
     */
    public static final long PERSONAL_MODE_ROBOT_CORPID = 10000L;
    /***
     * 程序本地的用户信息cache
     */
    public WwUser.User mInfo = null;

    /**
     * 完整职位名称
     */
    public String mFullJobName = null;
    /**
     * 主部门路径
     */
    private String mMainDeptPath = "";

    /**
     * 群成员展示的团体组织
     * */
    private String mGroupUnitPath = "";
    /** The main department path, as the department service last returned it (CommonSelectedDropView). */
    private String mMainPathName = "";
    public String mSearchedMatchedStr = null;
    /**
     * Starts true so the first getInfo loads from native, and observer callbacks set it again. It
     * is volatile because getInfo reads it outside the lock before its second check.
     */
    public volatile boolean mInfoChanged = true;

    /**
     * Outside listeners. Every add and remove in this class synchronizes on this list.
     * updateInternalObserver attaches the native observer once the list is non-empty.
     */
    public WeakObserverList<IUserObserver> mOutObservers = new WeakObserverList<IUserObserver>();
    /**
     * Created lazily by updateInternalObserver and registered with native. finalize detaches and
     * frees it before it frees the user handle.
     */
    public UserObserverInternal mInternalObserver;

    /**
     * The one listener that ReplaceObserver manages; the next ReplaceObserver call removes it from
     * mOutObservers before adding the new one.
     */
    private IUserObserver mSingleObserver = null;

    private long mCorpId = -1;
    private long mRemoteId = -1;
    private CharSequence mMainDeptPathBySearch;

    /**
     * The private constructor limits subclasses to ones declared inside BaseUser, such as the
     * anonymous one in updateInternalObserver. Extending NativeHandleHolder gives it a native
     * object of its own, which finalize frees with Free(10).
     */
    public abstract class UserObserverInternal extends NativeHandleHolder implements IUserObserver {
        private UserObserverInternal() {
        }
    }

    /**
     * Shared empty User that getInfo returns when no info can be loaded. Every caller of every
     * BaseUser gets this same instance, so getters see a freshly constructed, unfilled message.
     */
    static private WwUser.User noNull = new WwUser.User();

    public BaseUser() {
    }

    public BaseUser(long handle) {
        init(handle);
    }

    /**
     * Reads the handle that writeToParcel wrote, which is a native copy, so this instance owns a
     * handle separate from the sender's. Setting mInfoChanged makes the first getInfo load from
     * that handle.
     */
    public BaseUser(Parcel parcel) {
        init(parcel.readLong());
        mInfoChanged = true;
    }

    /**
     * A zero handle is logged and reported but still stored, so later native calls receive 0.
     */
    private void init(long handle) {
        if (handle == 0) {
            Logger.d("Model", "handle = 0");
            Logger.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    /**
     * getInfo substitutes the shared placeholder when loading fails, so in that case this stores
     * the placeholder in mInfo and returns true; mInfoChanged stays set and the next getInfo
     * retries the load. Once mInfo is non-null, this check does not reload.
     */
    private boolean checkUserInfoExist() {
        if (mInfo == null) {
            mInfo = getInfo();
        }
        return mInfo != null;
    }

    public void AddObserver(IUserObserver listener) {
        // Registers under the list lock, then updateInternalObserver attaches the native observer
        // if this is the first listener.
        synchronized (this.mOutObservers) {
            this.mOutObservers.addObserver(listener);
            updateInternalObserver();
        }
    }

    public byte[] ConvertPbUser() {
        Check.ensureInMainThread();

        // Serializes the current info, which is the empty placeholder if loading failed, and lets
        // native convert those bytes; no handle is passed.
        WwUser.User user = getInfo();
        return nativeConvertPbUser(MessageNano.toByteArray(user));
    }

    @Nullable
    @Override
    public Common.OutContacts GetExtraContactInfo() {
        Check.ensureInMainThread();

        Common.OutContacts info = null;
        // Returns null when native gives no bytes or when parsing throws; failures are logged, not
        // rethrown.
        try {
            byte[] bytes = nativeGetExtraContactInfo(mNativeHandle);
            if (null != bytes) {
                info = Common.OutContacts.parseFrom(bytes);
            }
        } catch (Throwable t) {
            LogUtil.e(TAG, "GetExtraContactInfo: ", t);
        }
        return info;
    }

    public void RemoveObserver(IUserObserver listener) {
        // Removing the last listener does not detach the internal observer, because
        // updateInternalObserver only ever adds one.
        synchronized (this.mOutObservers) {
            this.mOutObservers.removeObserver(listener);
            updateInternalObserver();
        }
    }

    public void ReplaceObserver(IUserObserver listener) {
        synchronized (this.mOutObservers) {
            // Removes only the listener that an earlier ReplaceObserver installed; listeners added
            // through AddObserver stay.
            if (mSingleObserver != null) {
                this.mOutObservers.removeObserver(mSingleObserver);
            }
            mSingleObserver = listener;
            this.mOutObservers.addObserver(listener);
            updateInternalObserver();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 该用户是否为群机器人
     *
     * @param remoteId 用户id
     * @return 是否为群机器人
     */
    public static boolean isGroupRobot(long remoteId) {
        // The arithmetic shift keeps the top 16 bits. For remoteId 0x0027000000000005 the shift
        // gives 0x27, so the result is true. Negative ids shift to negative values and never
        // match.
        return (remoteId >> 48) == 0x27;
    }

    /**
     * 该用户是否为应用
     *
     * @param remoteId 用户id
     * @return 是否为应用
     */
    public static boolean isAppUser(long remoteId) {
        // Uses the same top-16-bit test as isGroupRobot with another tag, or matches the one exact
        // id written here.
        return (remoteId >> 48) == 0x14 || remoteId == 1688852792312821L;
    }

    /**
     * 该用户是否为微客服
     *
     * @param remoteId
     * @return
     */
    public static boolean isOnlineCustomer(long remoteId) {
        // Uses the same top-16-bit test with a different tag.
        return (remoteId >> 48) == 0x55;
    }

    private static native BaseUser nativeTestNewUser();

    /**
     * 是否需要过滤掉应用、群机器人
     */
    public boolean isFilterUser() {
        // Goes through getRemoteId, so it must run on the main thread.
        return isFilterUser(getRemoteId());
    }

    /**
     * 是否需要过滤掉应用、群机器人
     */
    public static boolean isFilterUser(long userId) {
        // Only app users and group robots are filtered; online-customer and inner-customer ids are
        // not.
        return (isAppUser(userId) || isGroupRobot(userId));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null.
        if (!(o instanceof BaseUser)) {
            return false;
        }

        BaseUser other = (BaseUser) o;
        // Identity of the cached infos decides first. Two users whose mInfo are both null compare
        // equal, and a null against a loaded one compares unequal. Only the field is read and
        // nothing is loaded, so the result depends on whether getInfo has run.
        if (this.mInfo == other.mInfo) {
            return true;
        }
        if (null == this.mInfo || null == other.mInfo) {
            return false;
        }
        // Otherwise equality rests on remoteId alone; corp id and handle are ignored.
        return this.mInfo.remoteId == other.mInfo.remoteId;
    }

    /***
     * 获得用户的加好友来源渠道
     *
     * @return 加好友来源
     */
    public int getAddFriendSourceType() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        try {
            // Any missing nested message throws here, and the catch turns that into 0.
            return mInfo.extras.addFriendSource.type;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * 获取兼任的所有职务
     */
    public String getAllJob() {
        Check.ensureInMainThread();

        return nativeGetAllJob(mNativeHandle);
    }

    /**
     * 获得用户的新增联系人申请信息 如果没有，返回空串
     *
     * @return 申请信息
     */
    public String getApplyContent() {

        if (!checkUserInfoExist()) {
            return "";
        }

        WwUser.UserExtras userExt = mInfo.extras;

        if (userExt != null) {
            String appyInfo = userExt.newContactApplyContent;
            if (!TextUtils.isEmpty(appyInfo)) {
                return appyInfo;
            }
        }

        return "";
    }

    public String getColleagueRealRemark() {
        if (getInfo() == null || getInfo().extras == null) {
            return "";
        }

        // Reads the same field, in the same way, as getRealRemark.
        return StringUtil.safeText(getInfo().extras.realRemark);
    }

    /**
     * 获取所属企业ID
     *
     * @return
     */
    public long getCorpId() {
        if (!checkUserInfoExist()) {
            return 0;
        }

        // Reads corpid from the cached info, not the mCorpId field that setCorpId writes.
        return getInfo().corpid;
    }

    /**
     * 获取所属企业名称
     *
     * @return 企业名称
     */
    public String getCorpName() {
        String corpName = "";
        try {
            // A null anywhere along extras and corpExternalName throws; the exception is swallowed
            // and the empty default remains.
            corpName = StringUtil.safeText(getInfo().extras.corpExternalName);
        } catch (Exception e) {
        }

        return StringUtils.toStringSafe(corpName);
    }

    /***
     * 人型用户在 自己 的企业内的辅助备注
     *
     * @return 辅助备注
     */
    public String getCorpRemark() {
        String corpRemark = "";

        if (!checkUserInfoExist()) {
            return "";
        }

        try {
            // Prefers the company remark in the linked contactInfoWx record. Only when that is
            // empty does it fall back to this user's own extras.companyRemark. Both are byte
            // fields converted with StringUtils.bytesToString.
            if (hasWechatInfo() && getWechatInfo().extras != null) {
                corpRemark = StringUtils.bytesToString(getWechatInfo().extras.companyRemark);
            }

            if (TextUtils.isEmpty(corpRemark)) {
                if (mInfo != null) {
                    if (mInfo.extras != null) {
                        corpRemark = StringUtils.bytesToString(mInfo.extras.companyRemark);
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "getCorpRemark", e);
        }

        return corpRemark;
    }

    /**
     * 获取跨部署的企业名称
     */
    public String getCrossDeployCorpName() {
        if (getInfo() == null) {
            return "";
        }

        if (getInfo().extras != null && getInfo().extras.crossCorpName != null) {
            return getInfo().extras.crossCorpName;
        }

        return "";
    }

    /***
     * 获得用户add time 如果没有，返回0
     *
     * @return 添加时间
     */
    public int getCustomerAddTime() {

        if (!checkUserInfoExist()) {
            return 0;
        }

        try {
            return mInfo.extras.customerAddTime;
        } catch (Throwable t) {
            return 0;
        }
    }

    /***
     * 获得用户的描述
     *
     * @return 用户描述
     */
    public String getDescription() {

        if (getInfo() == null || getInfo().extras == null) {
            return "";
        }

        return StringUtils.toStringSafe(getInfo().extras.remarks);
    }

    /**
     * 获取显示名
     */
    @Override
    public String getDisplayName() {
        // Passes no number, English-first off and color 0. Through the chained overloads,
        // withRemark and circleCorpFriend both arrive as true.
        return getDisplayName("", false, 0);
    }

    /**
     * 获取显示名。需要展示真实名称时返回真实名称，否则按 showEnglishNameFirst 优先取英文名或姓名
     */
    public String getDisplayName(boolean showEnglishNameFirst) {
        // Outside users (isOutFriend) always get their real name, with getName as fallback.
        // Otherwise, with showEnglishNameFirst on and the nickname-blank flag clear, the English
        // name wins and the local name fills in when it is empty. In every other case the order is
        // reversed.
        if (isNeedShowRealName()) {
            return getUserRealName();
        }
        String englishName;
        String chineseName;
        if (showEnglishNameFirst && !isNickNameBlank()) {
            englishName = getEnglishName();
            if (TextUtils.isEmpty(englishName)) {
                englishName = getName();
            }
            return englishName;
        }
        chineseName = getName();
        if (TextUtils.isEmpty(chineseName)) {
            chineseName = getEnglishName();
        }
        return chineseName;
    }

    /**
     * 获取显示名,支持携带数字的搜索模式
     */
    public String getDisplayName(String number, boolean highLight, int highlightColor) {
        return getDisplayName(number, highLight, highlightColor, true);
    }

    /**
     * 获取显示名,支持携带数字的搜索模式
     */
    public String getDisplayName(String number, boolean showEnglishNameFirst, int highlightColor, boolean withCorpRemark) {
        // The fourth argument arrives as withCorpRemark but is passed on as the circleCorpFriend
        // parameter, with withRemark fixed to true.
        return getDisplayName(number, showEnglishNameFirst, highlightColor, true, withCorpRemark);
    }

    /**
     * 获取显示名,支持携带数字的搜索模式
     */
    public String getDisplayName(String number, boolean showEnglishNameFirst, int highlightColor, boolean withRemark, boolean circleCorpFriend) {
        /*** 外部人员, 备注*/
        if ((isOutFriend() && !isCircleCorpFriend() && !isGroupCorpFriend())) {
            // External users who are neither circle nor corp-group friends try
            // getExternalDisplayName first, and circleCorpFriend is forwarded as its
            // withCorpRemark flag. An empty result falls through to the rules below.
            String externalDisplayName = getExternalDisplayName(number, withRemark, circleCorpFriend);
            if (!TextUtils.isEmpty(externalDisplayName)) {
                return externalDisplayName;
            }
        }

        // 有本地备注返回本地备注
        if (withRemark) {
            // The colleague remark comes next, ahead of the passed number.
            String colleagueRealRemark = getColleagueRealRemark();
            if (!TextUtils.isEmpty(colleagueRealRemark)) {
                return colleagueRealRemark;
            }
        }

        // A non-empty number, the search text, is returned unchanged.
        if (!TextUtils.isEmpty(number)) {
            return number;
        }

        boolean isEngNameMode;
        // Circle and corp-group outsiders use their own English-name mode flag, which is false in
        // this class. Everyone else uses the current profile's language through isEngNameMode.
        if (isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend())) {
            isEngNameMode = isCircleCorpUserEngNameMode();
        } else {
            isEngNameMode = isEngNameMode();
        }

        final String engName = getEnglishName();
        final String localizationName = getName();

        String name;

        // Worked case: English name "Tom", local name "Lin", English-first on. In English-name
        // mode the English name leads in combineNames. Otherwise the local name leads, unless the
        // nickname-blank flag is set, which gives just "Lin". highlightColor is used only by
        // combineNames.
        if (showEnglishNameFirst && !StringUtils.isBlankString(engName) && !StringUtils.isBlankString(localizationName)) {
            if (isEngNameMode) {
                name = WwUtil.combineNames(highlightColor, engName, localizationName);
            } else {
                if (!isNickNameBlank()) {
                    name = WwUtil.combineNames(highlightColor, localizationName, engName);
                } else {
                    name = localizationName;
                }
            }
        } else if (!StringUtils.isBlankString(engName) && !StringUtils.isBlankString(localizationName)) {
            // Without English-first, English-name mode shows "Tom" unless the nickname-blank flag
            // is set, which gives "Lin". Outside English-name mode the local name is shown.
            if (isEngNameMode) {
                if (isNickNameBlank()) {
                    name = localizationName;
                } else {
                    name = engName;
                }
            } else {
                name = localizationName;
            }
        } else {
            // When either name is blank, a non-blank English name wins; otherwise the local name
            // is used, which may itself be empty. toStringSafe normalizes the result.
            if (StringUtils.isBlankString(engName)) {
                name = localizationName;
            } else {
                name = engName;
            }
        }
        return StringUtils.toStringSafe(name);
    }

    /**
     * 外部联系人显示名: 备注、传入的名称、英文名（开启英文名时）、真实姓名
     */
    public String getExternalDisplayName(String number, boolean withRemark) {
        // Order: the real remark when wanted, then the passed text, then the English name when
        // isNickAvailable holds. A user for whom isWechatStranger holds gets an empty name unless
        // getExtraAttr returns 100. Everyone else falls back to getUserRealName.
        String remark = "";
        if (withRemark) {
            remark = getRealRemark();
        }
        if (remark.length() != 0) {
            return remark;
        }
        String str = StringUtils.toStringSafe(number);
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        if (isNickAvailable()) {
            return getEnglishName();
        } else if (isWechatStranger() && getExtraAttr() != 100) {
            return "";
        } else {
            return getUserRealName();
        }
    }

    /**
     * 外部联系人显示名: 备注（可带企业备注）、传入的名称、英文名（开启英文名时）、真实姓名
     */
    public String getExternalDisplayName(String number, boolean withRemark, boolean withCorpRemark) {
        // The corp remark is read up front even when withCorpRemark is false. Worked case: no
        // remark, withCorpRemark true, corp remark "Sales" and real name "Ann" give "Ann-Sales",
        // ahead of the passed number.
        String corpRemark = getCorpRemark();
        String remark = "";
        if (withRemark) {
            remark = getRealRemark();
        }
        if (remark.length() == 0) {
            if (withCorpRemark && !TextUtils.isEmpty(corpRemark)) {
                return StringUtils.toStringSafe(TextUtils.concat(getUserRealName(), "-", corpRemark)); // 真实姓名 + 企业备注
            }
            String str = StringUtils.toStringSafe(number);
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
            if (isNickAvailable()) {
                return getEnglishName(); // 开启英文名
            } else if (isWechatStranger() && getExtraAttr() != 100) {
                return "";
            } else {
                return getUserRealName();
            }
        } else {
            // With remark "Boss" and corp remark "Sales" the result is "Boss-Sales"; with no corp
            // remark it is just "Boss".
            if (withCorpRemark && !TextUtils.isEmpty(corpRemark)) {
                return StringUtils.toStringSafe(TextUtils.concat(remark, "-", corpRemark)); // 备注 + 企业备注
            }
            return remark;
        }
    }

    /***
     * 获得用户的加好友来源信息
     *
     * @return 加好友来源信息
     */
    public WwUser.AddFriendSourceInfo getExtraAddFriendSourceInfo() {
        // Asks the imported ContactService by remote id, and gives null when that service is not
        // available.
        ContactService service = ContactService.getService();
        WwUser.AddFriendSourceInfo info = null;
        if (service != null) {
            info = service.GetAddFriendSourceInfo(getInfo().remoteId);
        }
        return info;
    }

    /***
     * 获得用户的扩展属性(新的拓展属性使用getExtraAttr2()接口)
     *
     * @return 扩展属性值
     */
    public int getExtraAttr() {
        Check.ensureInMainThread();
        // Asked from native on each call; the cached info is not used.
        return nativeGetExtraAttr(mNativeHandle);
    }

    /**
     * 获得用户的扩展属性
     */
    public long getExtraAttr2() {
        if (getInfo() != null && getInfo().extras != null) {
            return getInfo().extras.attr2;
        }
        return 0;
    }

    public int getExtraAttribute() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        WwUser.UserExtras info = mInfo.extras;
        // Missing extras give 0 rather than an exception.
        return info != null ? info.attribute : 0;
    }

    /***
     * 获取 用户 关联 联系人 Key
     *
     * @return 用户联系人关联信息
     */
    public String getExtraContactKey() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        return info != null ? info.contactKey : "";
    }

    /***
     * 获得用户的推荐昵称
     *
     * @return recommendNickName
     */
    public String getExtraRecommendNickName() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.User user = mInfo;
        return user != null ? user.recommendNickName : "";
    }

    public int getExtraWechatAttribute() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        WwUser.UserExtras info = mInfo.extras;
        // The linked contactInfoWx record is itself a User, so its attribute lives in its own
        // extras. Any missing level gives 0.
        if (info != null && info.contactInfoWx != null && info.contactInfoWx.extras != null) {
            return info.contactInfoWx.extras.attribute;
        }
        return 0;
    }

    public String getExtraWechatHeadUrl() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null && info.contactInfoWx != null) {
            return info.contactInfoWx.avatorUrl;
        }
        return "";
    }

    public String getExtraWechatMobile() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null && info.contactInfoWx != null) {
            return info.contactInfoWx.mobile;
        }
        return "";
    }

    public String getExtraWechatName() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null && info.contactInfoWx != null) {
            return info.contactInfoWx.name;
        }
        return "";
    }

    public String getExtraWechatRealRemark() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null && info.contactInfoWx != null && info.contactInfoWx.extras != null) {
            return StringUtils.bytesToString(info.contactInfoWx.extras.realRemark);
        }
        return "";
    }

    public long getExtraWechatRemoteId() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null && info.contactInfoWx != null) {
            return info.contactInfoWx.remoteId;
        }
        return 0;
    }

    /**
     * 完整职位名称
     */
    public String getFullJobName() {
        return mFullJobName;
    }

    public int getGender() {
        if (!checkUserInfoExist()) {
            return 0;
        }

        return getInfo().gender;
    }

    /**
     * 群创建界面部门显示内容
     *
     * @return
     */

    public String getGroupDetail() {
        // WwUtil.config.showGroupUnitPath chooses between the path set by setGroupUnitPath and the
        // name set by setFullJobName.
        if (WwUtil.config.showGroupUnitPath()) {
            return mGroupUnitPath;
        }
        return mFullJobName;
    }

    public String getGroupUnitPath() {
        return mGroupUnitPath;
    }

    /***
     * 获得显示的头像地址
     *
     * @return 头像地址
     */
    @Override
    public String getHeadUrl() {
        Check.ensureInMainThread();
        // With Application.IS_CONVERSATION_LOAD_OPTIMIZE on and nothing cached, native supplies
        // the avatar URL directly, so the full info is not parsed just for it. Once info is
        // cached, the URL is read from there.
        if (Application.IS_CONVERSATION_LOAD_OPTIMIZE) {
            if (mInfo == null) {
                return nativeGetAvatarUrl(mNativeHandle);
            }
        }

        if (!checkUserInfoExist()) {
            return "";
        }

        return getInfo().avatorUrl;
    }

    /***
     * 获得用户的整个对象
     *
     * @return PB对象
     */
    @Override
    public WwUser.User getInfo() {
        // Reloads from native when an observer has flagged a change or nothing is cached. The flag
        // is cleared before the load and set again when it fails, so a failed load is retried on
        // the next call and a change flagged during the load is kept.
        // This method never returns null: on failure it returns the shared empty placeholder, so
        // null checks on its result never fire.
        try {
            if (mInfoChanged || mInfo == null) {
                // Double-checked: the unlocked read skips the lock on the common path, and the
                // check inside stops two threads from both loading.
                synchronized (this) {
                    if (mInfoChanged || mInfo == null) {
                        mInfoChanged = false;
                        mInfo = requestInfo();
                        if (mInfo == null) {
                            mInfoChanged = true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // requestInfo logs its own native and parse failures. What reaches this catch comes
            // from outside its try, such as Check.ensureInMainThread if that throws.
            Logger.w(TAG, "getInfo t: ", t);
        }
        if (mInfo == null) {
            Logger.w(TAG, "getInfo null");
            return noNull;
        }
        return mInfo;
    }

    /***
     * 获得用户的职位
     *
     * @return 用户职位
     */
    @Override
    public String getJob() {
        if (!checkUserInfoExist()) {
            return "";
        }

        return getInfo().job;
    }

    /**
     * 主部门路径
     */
    public String getMainDeptPath() {
        return mMainDeptPath;
    }

    /**
     * 通过查询得到的主部门路径
     */
    public CharSequence getMainDeptPathBySearch() {
        return mMainDeptPathBySearch;
    }

    /**
     * 该用户的主岗位
     * @return
     */
    public String getMainJob() {
        return getMainJob(false);
    }

    /**
     * 获取主岗位
     * @param isMainDepartment 默认false
     * @return 返回主岗位部门的岗位名称
     */
    public String getMainJob(boolean isMainDepartment) {
        Check.ensureInMainThread();
        return nativeGetMainJob(mNativeHandle, isMainDepartment);
    }

    /**
     * 获得主部门ID
     *
     * @return 主部门ID
     */
    public long getMainPartyId() {
        Check.ensureInMainThread();

        return nativeGetMainPartyId(mNativeHandle);
    }

    /**
     * 获得主单位ID
     *
     * @return 主单位ID
     */
    public long getMainUnitId() {
        Check.ensureInMainThread();

        return nativeGetMainUnitId(mNativeHandle);
    }

    /***
     * 获得用户的单位信息
     *
     * @return 单位信息
     */
    public Common.GovUnitInfo getMainUnitInfo() {
        Check.ensureInMainThread();

        // No handle is passed to this native call. A null or empty result and a parse failure both
        // give null.
        byte[] dat = nativeGetMainUnitInfo();
        if (dat == null || dat.length == 0) {
            return null;
        }
        try {
            return Common.GovUnitInfo.parseFrom(dat);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.log(4, TAG, "Parse gov unit info error");
        }
        return null;
    }

    /**
     * 获取主单位名称
     *
     * @return
     */
    public String getMainUnitName() {
        Check.ensureInMainThread();

        WwUser.User user = getInfo();
        // Looks for a main unit in the cached localExtras first. When several units are flagged,
        // the last one in array order wins. An empty name, or no units, falls back to native.
        if (user != null && user.localExtras != null && !ArrayUtils.isEmpty(user.localExtras.unitInfo)) {
            Common.GovUnitInfo[] govUnits = user.localExtras.unitInfo;
            String mainUnitName = "";
            for (Common.GovUnitInfo unit : govUnits) {
                if (unit.isMainUnit) {
                    mainUnitName = StringUtils.bytesToUtf8(unit.partyName);
                }
            }
            if (!TextUtils.isEmpty(mainUnitName)) {
                return mainUnitName;
            }
        }
        return nativeGetMainUnitName(mNativeHandle);
    }

    /**
     * 获得用户主单位部门id
     */
    public long getMainUnitPartyId() {
        try {
            return getInfo().mainUnitPartyid;
        } catch (Throwable t) {
            return 0;
        }
    }

    /***
     * 获得用户的手机号码
     *
     * @return 手机号码
     */
    public String getMobilePhone() {
        try {
            return getInfo().mobile;
        } catch (Throwable t) {
            return "";
        }
    }

    /***
     * 获得 用户英文名
     *
     * @return 用户英文名
     */
    @Override
    public String getEnglishName() {
        if (!checkUserInfoExist()) {
            return "";
        }

        return getInfo().englishName;
    }

    /***
     * 获得用户的名字
     *
     * @return 名字
     */
    @Override
    public String getName() {

        if (!checkUserInfoExist()) {
            return "";
        }

        return getInfo().name;
    }

    /**
     * 获取 native 层的企业ID
     */
    public long getNativeCorpId() {
        Check.ensureInMainThread();
        // Reads the corp id from native, whereas getCorpId reads it from the cached info.
        return nativeGetCorpId(mNativeHandle);
    }

    /**
     * 获取加好友来源的 opvid
     */
    public long getOpvid() {
        if (!checkUserInfoExist()) {
            return 0;
        }

        try {
            return mInfo.extras.addFriendSource.opvid;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * 获得用户的会话类型
     *
     * @return 类型
     */
    public int getPersonConvType() {
        Check.ensureInMainThread();

        return nativePersonConvType(mNativeHandle);
    }

    /**
     * 判断个人版用户类型
     *
     * @return 类型，个人版机器人为 4
     */
    public int getPersonalWorkType() {
        if (!checkUserInfoExist()) {
            return 0;
        }

        //个人版机器人
        if(getCorpId() == PERSONAL_MODE_ROBOT_CORPID){
            return 4;
        }
        return mInfo.extras != null ? mInfo.extras.personalWorkType : 0;
    }

    public String getRTXAvatarUrl() {
        if (!StringUtil.isEnabled("")) {
            return "";
        }
        if (getInfo() != null) {
            return getInfo().avatorUrl;
        }
        return "";
    }

    @Override
    public String getRealName() {
        if (!checkUserInfoExist()) {
            return "";
        }

        if (mInfo.extras != null && !TextUtils.isEmpty(mInfo.extras.realName)) {
            return mInfo.extras.realName;
        }
        return "";
    }

    public String getRealRemark() {
        if (getInfo() == null || getInfo().extras == null) {
            return "";
        }

        return StringUtil.safeText(getInfo().extras.realRemark);
    }

    /**
     * 获得来源信息 没有返回 0
     *
     * @return 来源
     */
    public int getRecommendSource() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        return mInfo.recommendContactSource;
    }

    /**
     * 获得用户的远程服务id
     *
     * @return 用户远程id
     */
    @Override
    public long getRemoteId() {
        Check.ensureInMainThread();
        // Uses the cached info without a reload, even when mInfoChanged is set. Native is asked
        // only when nothing is cached.
        WwUser.User user = mInfo;
        return user != null ? user.remoteId : nativeGetRemoteId(mNativeHandle);
    }

    public RobotProfileProtocol.RobotProfile getRobotProfile() {
        if (!checkUserInfoExist()) {
            return null;
        }
        return mInfo.extras != null ? mInfo.extras.robotProfile : null;
    }

    /**
     * 获取自定义外部联系人字段信息
     */
    public AppletAttrProto.SelfAttrInfo getSelfAttrInfo() {
        if (!checkUserInfoExist()) {
            return null;
        }

        if (getInfo().extras != null) {
            return getInfo().extras.externalCustomInfo;
        }

        return null;
    }

    /**
     * 获取审核中的名称
     *
     * @return
     */
    public String getUnderVerifyName() {

        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;

        if (info != null && !TextUtils.isEmpty(info.underVerifyName)) {
            return info.underVerifyName;
        }

        return "";
    }

    /**
     * 得到user attr属性值
     *
     * @return
     */
    public long getUserAttr() {
        if (!checkUserInfoExist()) {
            return 0;
        }
        return getInfo().attr;
    }

    /**
     * 获取用户小程序的地址信息
     */
    public String getUserCorpAddress() {
        if (getInfo() == null) {
            return "";
        }

        if (getInfo().extras != null && getInfo().extras.xcxCorpAddress != null) {
            // The address bytes are decoded with StringUtils.bytesToUtf8String.
            return StringUtils.bytesToUtf8String(getInfo().extras.xcxCorpAddress);
        }

        return "";
    }

    public String getUserRealName() {
        String realName = getRealName();
        // Falls back to getName when the real name is empty.
        return TextUtils.isEmpty(realName) ? getName() : realName;
    }

    /**
     * Reads the info through getInfo, so it is loaded first when nothing is cached yet.
     */
    public WwUser.User getWechatInfo() {
        WwUser.UserExtras info = getInfo().extras;

        // Returns null when extras or the linked contactInfoWx record is missing.
        if (info != null && info.contactInfoWx != null) {
            return info.contactInfoWx;
        }

        return null;
    }

    /**
     * 获取微信 open id
     */
    public String getWechatOpenId() {
        if (!checkUserInfoExist()) {
            return "";
        }
        WwUser.UserExtras info = mInfo.extras;
        if (info != null) {
            // openid is stored as bytes and converted with StringUtils.bytesToString.
            return StringUtils.bytesToString(info.openid);
        }
        return "";
    }

    public String getZhName() {
        if (!checkUserInfoExist()) {
            return "";
        }
        if (isNeedShowRealName()) {
            return getUserRealName();
        }
        return getName();
    }

    /**
     * 获取用户属性相关对象(判断隐藏相关信息可以用isInfoItemHide)
     */
    public boolean hasAttr(int infoItem) {
        if (null == getInfo()) {
            return false;
        }

        // A negative attr counts as having no flags, so a set sign bit never makes this true.
        return getInfo().attr >= 0 && WwUtil.hasFlag(getInfo().attr, infoItem);
    }

    public boolean hasExtraAttr2(int infoItem) {
        if (null == getInfo() ||
                null == getInfo().extras) {
            return false;
        }

        // The same sign rule applies to extras.attr2.
        return getInfo().extras.attr2 >= 0 && WwUtil.hasFlag(getInfo().extras.attr2, infoItem);
    }

    public boolean hasWechatInfo() {
        if (!checkUserInfoExist()) {
            return false;
        }
        WwUser.UserExtras info = mInfo.extras;
        // All three must be present: extras, the linked contactInfoWx record and a non-empty
        // openid byte array. getCorpRemark relies on this before it reads the linked record.
        return info != null && info.contactInfoWx != null && info.openid != null && info.openid.length > 0;
    }

    /**
     * 是否为机器人号(Conversation API机器人)
     */
    public boolean isConversationApi() {
        return isAppUser(getRemoteId());
    }

    /**
     * 是否为其他企业跨部署用户
     */
    public boolean isCrossDeployUser() {
        if (null == getInfo()) {
            return false;
        }

        // True only when the cross-deploy corp id is positive and differs from this user's own
        // corp id; zero or negative gives false.
        return getInfo().crossDeployCorpid > 0 && getInfo().crossDeployCorpid != getCorpId();
    }

    public boolean isDeptHiden() {
        if (getInfo() == null || getInfo().extras == null) {
            return false;
        }
        // The result comes from one flag in extras.attr2, checked through hasExtraAttr2.
        return hasExtraAttr2(0x800000);
    }

    /**
     * 判断是否是朋友圈的外部用户
     *
     * @return
     */
    public boolean isCircleCorpFriend() {
        // Always false in this class. When a subclass returns true, the display-name rules treat
        // the user as a circle outsider.
        return false;
    }

    /**
     * 是否为外部联系人
     *
     * @return 是否为外部联系人
     */
    public boolean isOtherContact() {
        return false;
    }

    /**
     * 判断是否是朋友圈的外部用户,英文名模式下
     *
     * @return
     */
    public boolean isCircleCorpUserEngNameMode() {
        return false;
    }

    /**
     * 是否存在于企业组中
     *
     * @return
     */
    public boolean isGroupCorpFriend() {
        if (null != CorpGroupService.getService()) {
            // Casts this to User before asking CorpGroupService, and gives false when that service
            // is unavailable.
            return CorpGroupService.getService().IsExistInGroup((User) this);
        }
        return false;
    }

    /**
     * 是否展示真实名称
     */
    public boolean isHasRealName() {
        if (!checkUserInfoExist()) {
            return false;
        }
        // When the config does not support the real-name rule, every user counts as having a real
        // name. Otherwise the real name must be non-empty.
        return !WwUtil.config.isSupportWW160ShowRealName() || !TextUtils.isEmpty(getRealName());
    }

    public boolean isInfoItemHide(int infoItem) {
        if (null == getInfo()) {
            return true;
        }

        // The flag test is the same as in hasAttr. Only the null branch differs, giving true
        // (hidden) where hasAttr gives false.
        return getInfo().attr >= 0 && WwUtil.hasFlag(getInfo().attr, infoItem);
    }

    /**
     * 是否为内部自定义客服
     */
    public boolean isInnerCustomerServer() {
        return isInnerCustomerServer(getRemoteId());
    }

    /**
     * 是否需要展示真实名称
     */
    public boolean isNeedShowRealName() {
        if (!checkUserInfoExist()) {
            return false;
        }
        // Real names are shown exactly for outside users.
        return isOutFriend();
    }

    /**
     * 判断英文名是否启用
     */
    public boolean isNickAvailable() {
        // Needs both a non-blank English name and flag 0x200 in extras.attr2.
        return !StringUtils.isBlankString(getEnglishName()) && hasExtraAttr2(0x200);
    }

    public boolean isNickNameBlank() {

        if (!checkUserInfoExist()) {
            return false;
        }

        return getInfo().attr >= 0 && WwUtil.hasFlag(getInfo().attr, 16384L);
    }

    public boolean isOutFriend() {
        if (!checkUserInfoExist()) {
            return false;
        }

        long targetCorpid = getCorpId();
        long myCorpid = Application.getInstance().getCorpId();
        // Worked case: with my corp id 100, a user with corpid 200 is outside and one with 100 is
        // not. Corpid 0, which includes the empty placeholder, is never outside.
        return targetCorpid > 0 && targetCorpid != myCorpid;
    }

    public boolean isUserActivated() {
        if (getInfo() == null) {
            return false;
        }

        // Either of the two attr bits marks the user as activated.
        return ((getInfo().attr & 0x40) == 0x40
                || (getInfo().attr & 0x2000000L) == 0x2000000L
        );
    }

    public boolean isUserMobileFilterModeOn() {
        // Calls getExtraAttr2 twice; negative values count as having no flags.
        return getExtraAttr2() >= 0 && WwUtil.hasFlag(getExtraAttr2(), 64L);
    }

    public boolean isUserResignation() {

        if (!checkUserInfoExist()) {
            return false;
        }

        return mInfo != null ? WwUtil.hasFlag(mInfo.attr, 4L) : false;
    }

    /**
     * 是否是通过认证的用户
     **/
    public boolean isVerfiedUser() {
        if (!checkUserInfoExist()) {
            return false;
        }

        // A clear 0x40 bit in attr counts as verified at once. With the bit set, corp-group
        // membership or a real name (see isHasRealName) is required.
        if ((mInfo.attr & 0x40) != 0x40)
        {
            return true;
        }

        if (isGroupCorpFriend()) {
            return true;
        }

        return isHasRealName();
    }

    /**
     * 判断是否为未添加为联系人的微信好友
     *
     * @return
     */
    public boolean isWechatStranger() {
        // Delegates to the static form; getRemoteId requires the main thread.
        return isWechatStranger(getRemoteId());
    }

    /**
     * 是否为微信人帐号
     */
    public boolean isWeixinXidUser() {
        return isWeixinXidUser(getRemoteId());
    }

    public static boolean isInnerCustomerServer(long remoteId) {
        // When the config selects the other model, that model's User.isInnerCustomerServer
        // decides. Otherwise the top 16 bits are compared against a tag.
        if (WwUtil.config.useWeworkModel()) {
            return com.tencent.wework.foundation.model.User.isInnerCustomerServer(remoteId);
        }
        return ((remoteId >> 48) == 0x1E);
    }

    public static boolean isWechatStranger(long remoteId) {
        com.tencent.weworklocal.foundation.logic.ContactService service =
                com.tencent.weworklocal.foundation.logic.ContactService.getService();
        if (service == null) {
            return false;
        }

        // A stranger here is someone the local ContactService reports as a friend but not as an
        // added contact. With no service, the result is false.
        return service.IsWechatFriend(remoteId) && !service.IsContactAdded(remoteId);
    }

    public static boolean isWeixinXidUser(long userId) {
        if (WwUtil.config.useWeworkModel()) {
            return com.tencent.wework.foundation.model.User.isWeixinXidUser(userId);
        }
        return ((userId >> 48) == 0x1E);
    }

    public void removeObserver() {
        Check.ensureInMainThread();
        // Detaches mInternalObserver from native but keeps the field; finalize clears and frees it
        // later.
        nativeRemoveObserver(mNativeHandle, mInternalObserver);
    }

    /***
     * 从Native层加载
     *
     * @return PB的用户信息
     */
    public WwUser.User requestInfo() {
        // Assigns mInfo itself, so a failed read clears the cache to null; getInfo then sets
        // mInfoChanged so the next call retries. Native and parse errors are logged and swallowed.
        Check.ensureInMainThread();

        WwUser.User info = null;
        try {
            byte[] bytes = nativeGetInfo(mNativeHandle);
            if(null != bytes){
                info = WwUser.User.parseFrom(bytes);
            }
        } catch (Throwable t) {
            Logger.w(TAG, "requestInfo: ", t);
        }
        mInfo = info;

        return mInfo;
    }

    public void setCorpId(long myCorpId) {
        // Non-positive values are ignored and the previous value is kept, initially -1.
        if (myCorpId > 0) {
            mCorpId = myCorpId;
        }
    }

    public void setFullJobName(String name) {
        mFullJobName = name;
    }

    public void setFullJobName(String name, String from) {
        mFullJobName = name;
        if (TextUtils.isEmpty(name)) {
            Logger.w(TAG, "setFullJobName empty!!", "from", from, getName());
        }
    }

    public void setGroupUnitPath(String groupUnitPath) {
        this.mGroupUnitPath = groupUnitPath;
    }

    public String getMainPathName() {
        return mMainPathName;
    }

    public void setMainPathName(String mainPathName) {
        this.mMainPathName = mainPathName;
    }

    @Override
    public void setInfo(WwUser.User info) {
        Check.ensureInMainThread();

        // The lock is the one getInfo reloads under, so the cache and the native copy are updated
        // together. mInfoChanged is not cleared, so a pending change still causes a reload, now of
        // the info just written.
        synchronized (this) {
            this.mInfo = info;
            nativeSetInfo(mNativeHandle, MessageNano.toByteArray(info));
        }
    }


    /**
     * 设置主部门路径
     */
    public void setMainDeptPath(String dept) {
        this.mMainDeptPath = dept;
    }

    public void setMainDeptPathBySearch(CharSequence dept) {
        this.mMainDeptPathBySearch = dept;
    }

    /**
     * 设置远程ID
     *
     * @param remoteid 远程ID
     */
    public void setRemoteId(long remoteid) {
        mRemoteId = remoteid;
    }

    @Override
    public String toString() {
        // Shows only the handle; no user data appears.
        return " handle," + mNativeHandle;
    }

    public String toStringVidName() {
        String return_string = "null";
        if (getInfo() != null) {
            // Pairs the remote id with a name masked by WwUtil.maskString.
            String n = getInfo().remoteId + ":" + WwUtil.maskString(getInfo().name);
            return_string = n;
        }
        return return_string;
    }

    public void updateInternalObserver() {
        Check.ensureInMainThread();

        // Attaches at most one internal observer per user, when the first listener arrives; later
        // calls do nothing. Its callbacks set mInfoChanged before notifying, so listeners that
        // call getInfo see reloaded data.
        if (mOutObservers.isEmpty() == false && mInternalObserver == null) {
            mInternalObserver = new UserObserverInternal() {
                @Override
                public void onOnlineStatusChange(User user, int devType) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onOnlineStatusChange", user, devType);
                }

                @Override
                public void onPropertyChanged(User user) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onPropertyChanged", user);
                }
            };
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Check.ensureInMainThread();

        // The handle is duplicated with nativeCopy, so the parcel carries its own native object
        // while this instance keeps the original. A zero handle is written as 0 unchanged.
        long handle = mNativeHandle;
        if (handle != 0) {
            handle = nativeCopy(handle);
        }
        parcel.writeLong(handle);
    }

    public static User getCacheUser() {
        // One-shot handoff: the stored user is returned once and the slot cleared, so a second
        // call gives null.
        User ret = BaseUser.sCacheUser;
        BaseUser.sCacheUser = null;
        return ret;
    }

    public static void setCacheUser(User user) {
        // Overwrites any user that getCacheUser has not yet taken.
        BaseUser.sCacheUser = user;
    }

    private static User sCacheUser;

    public static String getDisplayName(BaseUser bu) {
        // Null-safe: a null user gives an empty string.
        return bu != null ? bu.getDisplayName() : "";
    }

    /**
     * The handle is freed with the same type code that getTemp passes to NewObject. If an internal
     * observer is registered, the cleanup is posted through TaskExecutor2 because removeObserver
     * checks for the main thread. In that case the observer is detached before the handle it is
     * attached to is freed.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            if (mInternalObserver == null) {
                Free(6);
                mNativeHandle = 0;
            } else {
                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the task because the field can change between
                        // posting and running.
                        if (mInternalObserver != null) {
                            removeObserver();
                            mInternalObserver.Free(10);
                            mInternalObserver = null;
                        }
                        Free(6);
                        mNativeHandle = 0;
                    }
                });
            }
        }
    }

    public static User getTemp() {
        // The cast assumes NewObject(6) yields a User.
        User tmp = (User) NativeHandleHolder.NewObject(6);
        return tmp;
    }

    public static User getTemp(long remoteId) {
        // setInfo stores this one-field info in both the cache and native, so it needs the main
        // thread. Every field except remoteId keeps its default.
        User tmp = getTemp();
        WwUser.User user = new WwUser.User();
        user.remoteId = remoteId;
        tmp.setInfo(user);
        return tmp;
    }

    /***
     * 获得 英文名模式
     *
     * @return
     */
    public static boolean isEngNameMode() {
        // True only when a current profile exists and its corp info language value is 2; with no
        // profile, false.
        return Application.getInstance().GetProfileManager().checkCurrentProfileExist()
                && Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().language == 2;
    }

    ////////////////////////////////////////////////////////////
    // The implementation
    ////////////////////////////////////////////////////////////

    /**
     * 获得兼任的所有职务
     *
     * @param handle
     * @return
     */
    private native String nativeGetAllJob(long handle);

    /**
     * Used by getHeadUrl when nothing is cached.
     */
    private native String nativeGetAvatarUrl(long handle);

    private native long nativeGetCorpId(long handle);

    private native int nativeGetExtraAttr(long handle);

    private native byte[] nativeGetExtraContactInfo(long handle);

    /**
     * Returns the serialized User that requestInfo parses; null bytes mean no info.
     */
    private native byte[] nativeGetInfo(long handle);

    //获取主岗位名称
    private native String nativeGetMainJob(long handle, boolean isMainDepartment);

    private native long nativeGetMainPartyId(long handle);

    private native long nativeGetMainUnitId(long handle);

    private native byte[] nativeGetMainUnitInfo();

    private native String nativeGetMainUnitName(long handle);

    private native long nativeGetRemoteId(long handle);

    private native int nativePersonConvType(long handle);

    private native void nativeSetInfo(long handle, byte[] info);

    private native byte[] nativeConvertPbUser(byte[] pb);
    /**
     * Registers the internal observer whose callbacks set mInfoChanged.
     */
    private native void nativeAddObserver(long handle, UserObserverInternal observer);

    /**
     * Returns a new handle, which writeToParcel writes in place of the original.
     */
    private native long nativeCopy(long handle);

    private native void nativeRemoveObserver(long handle, UserObserverInternal observer);

    private native void nativeTestNotify(long handle);
}
