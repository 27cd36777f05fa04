/*
 * Models a user that can come from the local deployment, the SaaS side, or both. A positive
 * mNativeHandle marks local data held by BaseUser, and mSaasUser holds the SaaS counterpart. Most
 * overrides test isOnlySaasUser (no positive handle, but a SaaS user with info) and then read the
 * SaaS object instead of BaseUser. Some getters test hasSaasUser instead, so they prefer SaaS data
 * even when local data exists. Observers added to a SaaS-only user are wrapped and tracked in two
 * static maps shared by every instance. SaaS-only info is cached in mInfo and rebuilt once
 * refreshLocalUserInfo or refreshSaasUser flags a change.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.CliArch;
import com.tencent.weworklocal.foundation.observer.IUserObserver;
import com.tencent.weworklocal.foundation.utils.RealNameUtil;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.StringUtils3;
import unnamed.Logger7;

public class User extends BaseUser {

    private static final String                                               TAG                    = "User";
    /**
     * Shared by all User instances: maps each local observer to the single SaaS wrapper made for
     * it, so repeated adds and removes reuse the same wrapper object; keys are held weakly.
     */
    private static Map<IUserObserver, com.tencent.wework.foundation.observer.IUserObserver> localToSaasObserverMap = new WeakHashMap<>();
    /**
     * Counts how many times each local observer was added to SaaS-only users, so the wrapper
     * mapping is dropped only when the last add has been matched by a remove.
     */
    private static Map<IUserObserver, Integer> localToSaasObserverCount = new WeakHashMap<>();

    public static final Parcelable.Creator<User> CREATOR                = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel paramParcel) {
            return new User(paramParcel);
        }

        @Override
        public User[] newArray(int paramInt) {
            return new User[paramInt];
        }
    };

    public  static final String                 COMMON_SBC_LINE        = "-";
    private com.tencent.wework.foundation.model.User mSaasUser             = null;

    /**
     * Copies the list into a new array in the same order; an empty list gives an empty array.
     */
    public static User[] convertList2Array(List<User> list) {
        User[] users = new User[list.size()];

        for(int i = 0; i < list.size(); ++i) {
            users[i] = list.get(i);
        }

        return users;
    }

    /**
     * Maps each user to its SaaS user by index; entries are null for users that have no SaaS user.
     */
    public static com.tencent.wework.foundation.model.User[] getSaasUsers(User[] users) {
        com.tencent.wework.foundation.model.User[] saasUsers = new com.tencent.wework.foundation.model.User[users.length];

        for(int i = 0; i < users.length; ++i) {
            saasUsers[i] = users[i].getSaasUser();
        }

        return saasUsers;
    }

    @NotNull
    private  com.tencent.wework.foundation.observer.IUserObserver newObserver(IUserObserver observer) {
        return new com.tencent.wework.foundation.observer.IUserObserver() {
            @Override
            public void onWorkStatusChange(com.tencent.wework.foundation.model.User user) {
            }

            @Override
            public void onOnlineStatusChange(com.tencent.wework.foundation.model.User user, int i) {
                observer.onOnlineStatusChange(ModelConverterUtil.convertToLocalModelUser(user),i);
            }

            @Override
            public void onPropertyChanged(com.tencent.wework.foundation.model.User user) {
                observer.onPropertyChanged(ModelConverterUtil.convertToLocalModelUser(user));
            }
        };
    }

    private boolean useSaasRealName() {
        return RealNameUtil.INSTANCE.useSaasRealName();
    }

    @Override
    public void AddObserver(IUserObserver observer) {
        if(isOnlySaasUser()){
            // Reuse the existing wrapper so the later RemoveObserver detaches the same object that
            // was attached.
            com.tencent.wework.foundation.observer.IUserObserver o = localToSaasObserverMap.get(observer);
            if(o == null){
                o = newObserver(observer);
                localToSaasObserverMap.put(observer, o);
            }
            mSaasUser.AddObserver(o);
            // Example: adding the same observer twice leaves a count of 2, and the first
            // RemoveObserver lowers it to 1 while keeping the wrapper.
            Integer n = localToSaasObserverCount.get(observer);
            localToSaasObserverCount.put(observer, n == null ? 1 : n + 1);
        }else{
            super.AddObserver(observer);
        }
    }

    @Override
    public void RemoveObserver(IUserObserver observer) {
        if(isOnlySaasUser()){
            com.tencent.wework.foundation.observer.IUserObserver o = localToSaasObserverMap.get(observer);
            mSaasUser.RemoveObserver(o);
            // The count is removed and then put back when above 1, so the wrapper mapping is
            // cleared only on the last remove, or when no count was recorded.
            Integer n = localToSaasObserverCount.remove(observer);
            if (n != null && n > 1) {
                localToSaasObserverCount.put(observer, n - 1);
            } else {
                localToSaasObserverMap.remove(observer);
            }
        }else{
            super.RemoveObserver(observer);
        }
    }

    @Override
    public int getAddFriendSourceType() {
        return hasSaasUser() ? getSaasUser().getAddFriendSourceType() : super.getAddFriendSourceType();
    }

    @Override
    public String getAllJob() {
        return isOnlySaasUser() ? "" : super.getAllJob();
    }

    /**
     * Returns null, after logging, whenever info is missing or the archInfo bytes fail to parse;
     * both cases are thrown and caught locally.
     */
    public CliArch.ArchInfo getArchInfo() {
        CliArch.ArchInfo archInfo = null;
        try {
            WwUser.User user = this.getInfo();
            if (user == null) {
                throw new RuntimeException("WwUser.User is null!");
            }
            archInfo= CliArch.ArchInfo.parseFrom(user.archInfo);
            if (archInfo == null) {
                throw new RuntimeException("arch info is null!");
            }
        }
        catch (Exception ex) {
            Logger7.error(TAG, "User getArchInfo parse arch info error", ex);
        }
        return archInfo;
    }

    public String getAtDisplayName(boolean forceUseContactName, int flags, boolean appendCorpRemark) {
        // The contact-style name is used when forced, or for an out-friend from a circle or group
        // corp; otherwise the external name is used, optionally with the corp remark.
        boolean useContactName = forceUseContactName ||
                isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend());

        String name = useContactName
                ? getContactAtDisplayName(flags)
                : getExternalAtDisplayName(appendCorpRemark);
        return name;
    }

    public String getContactAtDisplayName(int nameType) {
        boolean available;

        String engName = this.getEnglishName();
        String name = this.getName();

        // available first means English-name-first ordering; the out-friend case uses the
        // circle-corp mode flag instead of the general one.
        available = isOutFriend() && (isCircleCorpFriend() || isGroupCorpFriend()) ? isCircleCorpUserEngNameMode() : isEngNameMode();

        // In this branch at most one of the two names is non-blank, so available ends up true
        // exactly when engName is blank. Example: engName "Bob" and name "" returns "Bob"; a blank
        // engName keeps name.
        if (StringUtils3.isBlankString(engName) || StringUtils3.isBlankString(name)) {
            if (!StringUtils3.isBlankString(engName) && !StringUtils3.isBlankString(name)) {
                available = !available || this.isNickNameBlank();
            } else {
                available = StringUtils3.isBlankString(engName);
            }

            // Fall back to the English name unless it is blank
            if (!available) {
                name = engName;
            }
        } else {
            // When both names exist but the nickname is blank, only name is returned, without
            // combining.
            if (this.isNickNameBlank()) {
                return StringUtils3.toStringSafe(name);
            }

            // The order passed to combineNames follows available, so English-name mode puts
            // engName first.
            name = available ? WwUtil.combineNames(nameType, engName, name) : WwUtil.combineNames(nameType, name, engName);
        }

        return StringUtils3.toStringSafe(name);
    }

    @Override
    public String getCrossDeployCorpName() {
        return this.isOnlySaasUser() ? "" : super.getCrossDeployCorpName();
    }

    @Override
    public int getCustomerAddTime() {
        return this.isOnlySaasUser() ? this.getSaasUser().getCustomerAddTime() : super.getCustomerAddTime();
    }

    @Override
    public String getEmailAddr() {
        // Reads the raw mInfo field without going through getInfo, so the SaaS-only refresh is not
        // triggered here.
        WwUser.User info = this.mInfo;
        if (info == null) {
            return "";
        }
        String emailAddr = info.emailAddr;
        // An empty or null email falls back to the alias.
        if (emailAddr != null && !emailAddr.isEmpty()) {
            return this.mInfo.emailAddr;
        }
        return this.mInfo.alias;
    }

    public String getExternalAtDisplayName(boolean appendCorpRemark) {
        String engName = this.getEnglishName();
        String realName = this.getRealName();
        String nick = this.getName();
        // With no usable nickname the real name is preferred and name is the fallback; otherwise
        // the English name is used.
        String name = !this.isNickAvailable() ? (!StringUtils3.isBlankString(realName) ? realName : nick) : engName;
        String remark = this.getCorpRemark();
        if (appendCorpRemark && !TextUtils.isEmpty(remark)) {
            // Example: name "Ann" and remark "Sales" give "Ann-Sales".
            name = StringUtils3.toStringSafe(TextUtils.concat(new CharSequence[]{name, "-", remark}));
        }

        return StringUtils3.toStringSafe(name);
    }

    @Override
    public WwUser.AddFriendSourceInfo getExtraAddFriendSourceInfo() {
        return this.isOnlySaasUser() ? this.getSaasUser().getExtraAddFriendSourceInfo() : super.getExtraAddFriendSourceInfo();
    }

    @Override
    public int getExtraAttr() {
        return this.isOnlySaasUser() ? this.mSaasUser.getExtraAttr() : super.getExtraAttr();
    }

    @Override
    public String getHeadUrl() {
        return this.isOnlySaasUser() ? this.getSaasUser().getHeadUrl() : super.getHeadUrl();
    }

    public String getHeadUrlIgnoreRTX() {
        // Non-SaaS-only users get an empty string, not a local head URL.
        return this.isOnlySaasUser() ? this.getSaasUser().getHeadUrlIgnoreRTX() : "";
    }

    @Override
    public WwUser.User getInfo() {
        if (this.isOnlySaasUser()) {
            // Rebuilds the cached local copy when the SaaS user asks for a refresh, nothing is
            // cached yet, or a refresh method set mInfoChanged.
            if (this.mSaasUser.needRequestInfo() || this.mInfo == null || this.mInfoChanged) {
                this.mInfo = ModelConverterUtil.convertToLocalPbUser(this.mSaasUser.getInfo());
            }

            return this.mInfo;
        } else {
            return super.getInfo();
        }
    }

    @Override
    public long getMainPartyId() {
        // SaaS-only users carry no local party, so -1 is returned as the "none" id; getMainUnitId
        // does the same.
        return this.isOnlySaasUser() ? -1L : super.getMainPartyId();
    }

    @Override
    public String getMainJob() {
        return this.isOnlySaasUser() ? "" : super.getMainJob();
    }

    @Override
    public long getMainUnitId() {
        return this.isOnlySaasUser() ? -1L : super.getMainUnitId();
    }

    @Override
    public Common.GovUnitInfo getMainUnitInfo() {
        if (this.isOnlySaasUser()) {
            return null;
        } else if (this.getInfo().localExtras != null && this.getInfo().localExtras.unitInfo != null && this.getInfo().localExtras.unitInfo.length > 0) {
            Common.GovUnitInfo[] units = this.getInfo().localExtras.unitInfo;
            int count = units.length;

            for(int i = 0; i < count; ++i) {
                Common.GovUnitInfo unit = units[i];
                if (unit.isMainUnit) {
                    return unit;
                }
            }

            return super.getMainUnitInfo();
        } else {
            return super.getMainUnitInfo();
        }
    }

    @Override
    public long getOpvid() {
        return this.isOnlySaasUser() ? this.getSaasUser().getOpvid() : super.getOpvid();
    }

    @Override
    public int getPersonConvType() {
        return this.isOnlySaasUser() ? 0 : super.getPersonConvType();
    }

    @Override
    public String getRealName() {
        // When the SaaS real name is in use but no SaaS user is attached, the local value is the
        // fallback; getUserRealName follows the same rule.
        if (this.useSaasRealName()) {
            com.tencent.wework.foundation.model.User saasUser = this.getSaasUser();
            return saasUser != null ? saasUser.getRealName() : super.getRealName();
        } else {
            return super.getRealName();
        }
    }

    @Override
    public String getRealRemark() {
        return this.isOnlySaasUser() ? this.getSaasUser().getRealRemark() : super.getRealRemark();
    }

    @Override
    public long getRemoteId() {
        return this.isOnlySaasUser() ? this.mSaasUser.getRemoteId() : super.getRemoteId();
    }

    @Override
    public RobotProfileProtocol.RobotProfile getRobotProfile() {
        return this.hasSaasUser() ? this.getSaasUser().getRobotProfile() : super.getRobotProfile();
    }

    public long getSaasCorpId() {
        // Only uses the SaaS corp id when SaaS is enabled for the account and a SaaS user with
        // info exists; otherwise the local corp id.
        return WwUtil.account.isSaasEnabled() && this.hasSaasUser() ? this.getSaasUser().getCorpId() : this.getCorpId();
    }

    public String getSaasHeadlUrl() {
        return this.hasSaasUser() ? this.getSaasUser().getHeadUrl() : this.getHeadUrl();
    }

    public WwUser.User getSaasInfo() {
        return this.hasSaasUser() ? this.getSaasUser().getInfo() : this.getInfo();
    }

    public com.tencent.wework.foundation.model.User getSaasUser() {
        return this.mSaasUser == null ? null : this.mSaasUser;
    }

    public long getSaasVid() {
        if (WwUtil.account.isSaasEnabled()) {
            // With SaaS enabled, the attached SaaS user's remote id wins; without one, the saasVid
            // stored in the local info is used.
            return this.hasSaasUser() ? this.getSaasUser().getRemoteId() : this.getInfo().saasVid;
        } else {
            return this.getRemoteId();
        }
    }

    @Override
    public String getUnderVerifyName() {
        if (this.useSaasRealName()) {
            com.tencent.wework.foundation.model.User saasUser = this.getSaasUser();
            // Unlike getRealName, this returns an empty string rather than the local value when no
            // SaaS user is attached.
            return saasUser != null ? saasUser.getUnderVerifyName() : "";
        } else {
            return super.getUnderVerifyName();
        }
    }

    @Override
    public String getUserCorpAddress() {
        return this.hasSaasUser() ? this.getSaasUser().getUserCorpAddress() : super.getUserCorpAddress();
    }

    @Override
    public String getUserRealName() {
        if (this.useSaasRealName()) {
            com.tencent.wework.foundation.model.User saasUser = this.getSaasUser();
            return saasUser != null ? saasUser.getUserRealName() : super.getUserRealName();
        } else {
            return super.getUserRealName();
        }
    }

    public Common.AccountWxFinder getUserWxFinder() {
        WwUser.User user = this.getInfo();
        if (user != null && user.extras != null) {
            return user.extras.externFinder;
        }

        return null;
    }

    public String getVcode() {
        // Any missing level (info, extras or vcode bytes) yields an empty string.
        return this.getInfo() != null && this.getInfo().extras != null && this.getInfo().extras.vcode != null ?
                StringUtils3.bytesToString(this.getInfo().extras.vcode) : "";
    }

    @Override
    public WwUser.User getWechatInfo() {
        return this.hasSaasUser() ? this.getSaasUser().getWechatInfo() : super.getWechatInfo();
    }

    public boolean hasBothUser() {
        return this.hasSaasUser() && this.hasLocalUser();
    }

    public boolean hasLocalUser() {
        // A user counts as local only with a positive native handle and info whose corp id matches
        // the running application's corp.
        return this.mNativeHandle > 0L && this.getInfo().corpid == Application.getInstance().getCorpId();
    }

    public boolean hasSaasUser() {
        // Needs both the SaaS object and its info; a SaaS user without info counts as absent for
        // every check built on this.
        return this.mSaasUser != null && this.mSaasUser.getInfo() != null;
    }

    @Override
    public boolean hasWechatInfo() {
        return this.hasSaasUser() ? this.getSaasUser().hasWechatInfo() : super.hasWechatInfo();
    }

    public boolean isB2BCorpFriend() {
        return this.isOnlySaasUser() ? this.mSaasUser.isB2BCorpFriend() : false;
    }

    @Override
    public boolean isCrossDeployUser() {
        return this.isOnlySaasUser() ? false : super.isCrossDeployUser();
    }

    public boolean isGroupRobot() {
        return isGroupRobot(this.getRemoteId());
    }

    @Override
    public boolean isHasRealName() {
        if (this.useSaasRealName()) {
            com.tencent.wework.foundation.model.User saasUser = this.getSaasUser();
            return saasUser != null && saasUser.isHasRealName();
        } else {
            return super.isHasRealName();
        }
    }

    @Override
    public boolean isInfoItemHide(int type) {
        return this.isOnlySaasUser() ? this.getSaasUser().isInfoItemHide(type) : super.isInfoItemHide(type);
    }

    public boolean isLocalUser() {
        return this.hasLocalUser();
    }

    public boolean isLoginSameCorp() {
        // Local users are compared with the local login corp, all others with the SaaS login corp.
        return this.isLocalUser() ?
                this.getCorpId() == WwUtil.account.getLocalCorpId() :
                this.getCorpId() == WwUtil.account.getSaasLoginCorpId();
    }

    public boolean isOnlineCustomer() {
        // Non-SaaS-only users are classified from their remote id by BaseUser's static check.
        return this.isOnlySaasUser() ? this.getSaasUser().isOnlineCustomer() : BaseUser.isOnlineCustomer(this.getRemoteId());
    }

    public boolean isOnlySaasUser() {
        return this.mNativeHandle <= 0L && this.hasSaasUser();
    }

    @Override
    public boolean isOtherContact() {
        return this.isOnlySaasUser() ? this.mSaasUser.isOtherContact() : super.isOtherContact();
    }

    @Override
    public boolean isOutFriend() {
        return this.isOnlySaasUser() ? this.mSaasUser.isOutFriend() : super.isOutFriend();
    }

    public boolean isSaasLoginUserSameCorp() {
        return this.getCorpId() == WwUtil.account.getSaasLoginCorpId();
    }

    public boolean isVipUser() {
        return this.mSaasUser.isVipUser();
    }

    @Override
    public boolean isWeixinXidUser() {
        return this.hasSaasUser() ? this.mSaasUser.isWeixinXidUser() : super.isWeixinXidUser();
    }

    public void refreshLocalUserInfo() {
        // Only marks the cache stale; the rebuild happens in the next getInfo call for a SaaS-only
        // user.
        this.mInfoChanged = true;
    }

    public void refreshSaasUser(com.tencent.wework.foundation.model.User user) {
        // Marks the cache stale so getInfo rebuilds mInfo from the new SaaS user.
        this.mInfoChanged = true;
        this.mSaasUser = user;
    }

    @Override
    public void removeObserver() {
        if (!this.isOnlySaasUser()) {
            // SaaS-only users keep their observers in the static maps, so nothing is removed
            // through BaseUser for them.
            super.removeObserver();
        }
    }

    @Override
    public void setInfo(WwUser.User info) {
        // Locked on this instance so the local cache and the SaaS copy are updated together.
        synchronized(this) {
            if (this.isOnlySaasUser()) {
                this.mInfo = info;
                // For SaaS-only users the local info is kept as given and a converted copy is
                // pushed to the SaaS user.
                WwUser.User saasInfo = ModelConverterUtil.convertToSaasPbUser(info);
                if (this.mSaasUser != null) {
                    this.mSaasUser.setInfo(saasInfo);
                }
            } else {
                super.setInfo(info);
            }
        }
    }

    public void setSaasInfo(WwUser.User user) {
        synchronized(this) {
            // Without a SaaS user the info goes to BaseUser as local info.
            if (this.hasSaasUser()) {
                this.mSaasUser.setInfo(user);
            } else {
                super.setInfo(user);
            }
        }
    }

    public void setSaasUser(User user) {
        this.mSaasUser = user.getSaasUser();
    }

    public void setSaasUser(com.tencent.wework.foundation.model.User user) {
        this.mSaasUser = user;
    }

    public void setSaasUsers(User[] users) {
        User[] candidates = users;
        int count = users.length;

        for(int i = 0; i < count; ++i) {
            User user = candidates[i];
            // Attaches the SaaS user of the first candidate whose SaaS vid matches this user's
            // stored saasVid; with no match, mSaasUser stays as it was.
            if (user.hasSaasUser() && this.getInfo().saasVid == user.getSaasVid()) {
                this.setSaasUser(user);
                break;
            }
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, which reads BaseUser data first and then
        // mSaasUser.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mSaasUser, flags);
    }

    private User(long nativeHandle) {
        super(nativeHandle);
    }

    // The top 16 bits of a vid carry its type
    public static boolean isCloudServiceVid(long vid) {
        // The shift is arithmetic, so any vid with the sign bit set (a SaaS vid) gives a negative
        // value here and never matches; the same holds for isGroupRobot.
        return (vid >> 48) == 37L;
    }

    public static boolean isGroupRobot(long vid) {
        return (vid >> 48) == 39L;
    }

    public static boolean isOnlySaasUser(User user) {
        return user == null ? false : user.isOnlySaasUser();
    }

    // The sign bit marks a SaaS vid
    public static boolean isSaasVid(long vid) {
        return (vid & Long.MIN_VALUE) != 0;
    }

    public static long resumeSaasVid(long vid) {
        // Clears the sign bit set by generateSaasVid. Example: generateSaasVid(5) is
        // Long.MIN_VALUE | 5, and resuming it gives 5 again; this round trip holds only for
        // non-negative input.
        return vid & Long.MAX_VALUE;
    }

    private User(Parcel source) {
        super(source);
        // The SaaS user may be null when none was written, since writeParcelable accepts a null
        // value.
        this.mSaasUser = source.readParcelable(
                com.tencent.wework.foundation.model.User.class.getClassLoader());
    }


    @Override
    public String getDisplayName(boolean paramBoolean) {
        if(isOnlySaasUser()){
            return getSaasUser().getDisplayName();
        }else{
            return super.getDisplayName();
        }
    }

    public User(com.tencent.wework.foundation.model.User saasUser){
        // Only the SaaS side is set, so the object is SaaS-only when that user has info and the
        // native handle stays non-positive.
        setSaasUser(saasUser);
    }

    public static long generateSaasVid(long vid) {
        return vid | Long.MIN_VALUE;
    }
}
