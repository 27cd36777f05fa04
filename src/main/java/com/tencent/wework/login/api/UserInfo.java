/*
 * Wraps a contact User in a mutable view model: genUserInfoWithUser copies the user's record into
 * plain fields, and the other instance methods read those fields or the wrapped user directly.
 * Static state shared by every caller backs it: departNameCache maps department ids to their
 * display and full path names, departmentUserIds maps departments to member ids parsed from a
 * server map, and mobileGrantedUserIds holds users whose mobile may be shown, persisted per corp
 * through buildCorpKey. Updates are asynchronous: createUserInfoAndNotify or refreshUserInfo
 * reloads the user through userService. refreshDepartInfo and getUserDepartmenChain then fetch
 * each department's parent chain, cache its names and call the UserInfoUpdateListener once the
 * department callbacks are counted in. setUserService has to be called before any refresh with a
 * scene, and Listener subscribers hear when the department member map is filled again.
 */
package com.tencent.wework.login.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.google.common.primitives.Longs;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.callback.IGetDepartmentUserIDMapCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.DepartmentUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.CliArch;
import com.tencent.weworklocal.foundation.model.pb.Deptuser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.ConvMemberList;
import unnamed.FeatureSwitch;
import unnamed.LocaleUtil2;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.NameRes;
import unnamed.ProfileHub;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.UserRefresher;

/**
 * 包含 User 信息和冗余信息的用户数据结构。
 */
public class UserInfo {
    /**
     * Department remote id -> its names, holding at most 3000 entries with the least recently used
     * evicted. getUserDepartmenChain and genDepartNameInfo fill it; refreshDepartNameList,
     * isDepartmentCached and setUserMainDeptFullNameFromCache read it.
     */
    public static LruCache<Long, UserInfo.DepartNameInfo> departNameCache = new LruCache<>(3000);
    // 存放已获取到授权的手机号的用户
    public static ConvMemberList<Long> mobileGrantedUserIds = new ConvMemberList<>();
    // 部门 id -> 部门下的用户 id
    public static final Map<Long, Set<Long>> departmentUserIds = new HashMap<>();
    public static final Map<Long, Boolean> mobileGrantedCache = new HashMap<>();
    /**
     * refreshUserInfo calls this directly, so setUserService has to run before any scene refresh.
     */
    public static UserRefresher userService;
    /**
     * Single instance, created lazily, that getSharedUserInfo fills again on each call.
     */
    public static UserInfo sInstance;
    /**
     * Number of chain callbacks returned so far in getUserDepartmenChain. It is reset to 0 before
     * a batch and again after the listener is told.
     */
    public static int callbackCount = 0;
    /**
     * Held by getUserDepartmenChain while it resets the counter and issues the chain requests.
     */
    public final static Object lock = new Object();

    /**
     * Shown when the corp does not hide mobiles, when userId is the signed-in user's, or when
     * userId is in mobileGrantedUserIds. If the corp config cannot be read, the exception is
     * logged and the mobile counts as not hidden.
     */
    public static boolean isUserMobileShown(long userId) {
        boolean hideMobile;
        try {
            hideMobile = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().hideMobile;
        } catch (Exception e) {
            Logger3.info("UserInfo", "userMobileGrantedShow get server set error", e.getMessage());
            hideMobile = false;
        }

        Logger3.info("UserInfo", "userMobileGrantedShow corp config", hideMobile);
        if (!hideMobile) {
            return true;
        } else if (AccountProvider.getInstance().getLoginUserId() == userId) {
            return true;
        } else {
            return mobileGrantedUserIds.get(userId) != null;
        }
    }

    /**
     * @return 0: 无交集或无数据；1: 部门下的用户全部包含在 userIds 中；-1: 仅部分包含
     */
    public static int checkUserInDepartments(long[] deptIds, Set<Long> userIds) {
        if (departmentUserIds != null && deptIds != null && deptIds.length > 0) {
            // Union of the cached member sets of all given departments; departments without an
            // entry, or with an empty set, add nothing. Example: 5 -> {1,2} and 7 -> {2,3} give
            // {1,2,3}. Then userIds {1,2,3,4} returns 1, {2} returns -1 and {9} returns 0.
            Set<Long> set = new HashSet<>();
            for (long deptId : deptIds) {
                Set<Long> tempSet = departmentUserIds.get(deptId);
                if (tempSet != null && tempSet.size() > 0) {
                    set.addAll(tempSet);
                }
            }
            if (set.size() <= 0) {
                return 0;
            }
            if (WwUtil.config.isWw254UnitArch() && set.size() == 0) {
                return 0;
            }
            if (userIds.containsAll(set)) {
                return 1;
            }
            // Reached only when some member is missing from userIds. Any one member present makes
            // it a partial match; none present falls through to 0.
            for (Long id : set) {
                if (userIds.contains(id)) {
                    if (userIds.containsAll(set)) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Single-department form of checkUserInDepartments, with the same 0, 1 and -1 results.
     */
    public static int checkUserInDepartment(long deptId, Set<Long> userIds) {
        return checkUserInDepartments(new long[]{deptId}, userIds);
    }

    /** The cached member ids of a department (departmentUserIds by its remote id), or null when none are cached. */
    public static long[] getDepartmentMemberIds(Department department) {
        Set<Long> ids = departmentUserIds.get(department.getRemoteId());
        return ids == null ? null : WwUtil.toLongArray(ids);
    }

    /**
     * Set in genUserInfoWithUser through getMainDeptId. getMainDeptId itself recomputes the value
     * from this.user on every call.
     */
    public long mainDeptId;
    /**
     * Main unit party id, copied from the record's mainUnitPartyid, and -1 until then.
     * getMainUnitId falls back to it when localExtras name no main unit.
     */
    public long mainUnitId = -1L;

    /**
     * The user's remote id, 0 until genUserInfoWithUser or createBasicUserInfo fills it.
     * refreshUserInfo matches refreshed users against it.
     */
    public long userId = 0L;
    public String zhName = null;
    public String alias = null;
    /**
     * Copied from the record's gender; it stays 2 until then.
     */
    public int gender = 2;
    /**
     * genUserInfoWithUser fills this with the record's alias, but createBasicUserInfo fills it
     * with emailAddr. hasEmail and the email state checks read it.
     */
    @Export(types = { "mail", "local" })
    public String email = null;
    /** 国家代码 */
    public String countryCode = null;
    /**
     * The raw mobile without its country code. hasMobileNumber fills it from the record when it is
     * empty.
     */
    public String mobile = null;
    public String headUrl = null;

    public String phone = null;
    public String reserved = null;
    /**
     * Decoded from the record's extras.bizMail bytes, and left as it was when the record has no
     * extras. hasBizMail needs it to be non-null.
     */
    public String bizMail = null;
    /** The user's own mail address (the user record's emailAddr), beside the alias that email holds. */
    public String personalMail = null;
    /** 用户属性 */
    public long attr = -1L;
    public String gonganParty = null;
    public AppletAttrProto.CustomAttrInfo customAttrInfo = null;
    /** 职位 */
    public String job = null;
    /** 该用户的部门名称集合 */
    public List<DepartNameInfo> departNameList = new ArrayList<>(2);
    /**
     * Set only through setExtraDepartNames; getDepartNameInfos returns it for type 1 or 2.
     */
    public List<DepartNameInfo> extraDepartNames = new ArrayList<>(2);
    /** 生日 */
    public String birthday = null;
    /** 用户的英文名 */
    public String englishName = null;
    public String accountId = null;
    /**
     * The wrapped record. Most getters read it directly and return empty values when it is null.
     */
    public User user = null;

    /** The user, under the name Kotlin readers use (userInfo.mUser). */
    public User getMUser() {
        return user;
    }

    public UserInfo() {
    }

    /**
     * Only-SaaS users get the vid that User.generateSaasVid derives from userId; others keep
     * userId. info.user must be non-null.
     */
    public static long getInfoSaasVid(UserInfo info) {
        long id = info.userId;
        return info.user.isOnlySaasUser() ? User.generateSaasVid(id) : id;
    }

    /**
     * Same rule as getInfoSaasVid, but starting from the record's remote id.
     */
    public static long getSaasVid(User user) {
        long remoteId = user.getRemoteId();
        return user.isOnlySaasUser() ? User.generateSaasVid(remoteId) : remoteId;
    }

    public boolean canUpdate() {
        return true;
    }

    /**
     * Empty without a user. Otherwise the user formats its name with NameRes.displayNameFormat,
     * adding the second name when withBoth is set.
     */
    public String getDisplayName(String prefix, boolean withBoth, boolean flag) {
        return this.user == null ? "" : this.user.getDisplayName(prefix, withBoth, NameRes.displayNameFormat, flag);
    }

    /**
     * Passes an empty prefix and true as the last flag, through getDisplayNameWith.
     */
    public String getDisplayNameDefault(boolean withBoth) {
        return this.getDisplayNameWith("", withBoth);
    }

    /** The user's display name alone (getDisplayNameDefault without the second name). */
    public String getDisplayName() {
        return getDisplayNameDefault(false);
    }

    /** The user's display name (getDisplayNameDefault). */
    public String getName(boolean withBoth) {
        return getDisplayNameDefault(withBoth);
    }

    /** The key a conversation files its nick names under: the user's id (userId), 0 without a user. */
    public static long getNickNameKey(User user) {
        return user == null ? 0L : user.getRemoteId();
    }

    /** The user's own name (User.getName), "" without a user or a name. */
    public static String getNickName(User user) {
        String name = user == null ? null : user.getName();
        return name == null ? "" : name;
    }

    /** This info's user's own name (getNickName). */
    public String getNameText() {
        return getNickName(this.user);
    }

    /** Whether the text holds a Chinese (Han) character. */
    public static boolean isChineseText(String text) {
        if (text == null) {
            return false;
        }
        // Walks code points rather than chars, so a character stored as a surrogate pair is tested
        // as one. Example: "Ab" followed by one Han character returns true at the third code
        // point.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public String getDisplayNameWith(String prefix, boolean withBoth) {
        return this.getDisplayName(prefix, withBoth, true);
    }

    /** The user's vid (its remote id). */
    public long getVid() {
        return getRemoteId();
    }

    /**
     * 0 when the user or its record is missing; the remote id is only read from a record that
     * exists.
     */
    public long getRemoteId() {
        return this.user != null && this.user.getInfo() != null ? this.user.getRemoteId() : 0L;
    }

    /**
     * Returns UserInfo created by User.
     */
    public static UserInfo newUserInfo(User user) {
        // Builds a fresh info. When the user or its record is null, genUserInfoWithUser only logs,
        // so all fields keep their defaults.
        UserInfo info = new UserInfo();
        genUserInfoWithUser(user, info);
        return info;
    }

    /**
     * Same as newUserInfo.
     */
    public static UserInfo fromUser(User user) {
        return newUserInfo(user);
    }

    /** The corp name that a messenger (xid) user shows: the messenger tag. */
    public static String getXidCorpName(User user) {
        return String.valueOf(com.tencent.wework.contact.model.ContactManager.wechatSuffix);
    }

    /** Whether vid is the signed-in user's. */
    public static boolean isSelfVid(long vid) {
        return unnamed.UserItem.isSelfVid(vid);
    }

    /** The user's corp name; empty without user data. */
    public String getCorpName() {
        return this.user == null ? "" : this.user.getCorpName();
    }

    /**
     * Returns UserInfo created by User
     * <p>
     * The callback will be invoked when info updated.
     * Never return null.
     */
    public static UserInfo getUserInfo2(User user, UserInfoUpdateListener listener) {
        return getUserInfoWithScene(user, listener, null);
    }

    /**
     * With a scene type, the user is refreshed from the server through refreshUserInfo before the
     * listener hears. Without one, the listener hears once with the info as built.
     */
    public static UserInfo getUserInfoWithScene(User user, UserInfoUpdateListener listener, UserSceneType type) {
        return createUserInfoAndNotify(user, listener, type, false);
    }

    /**
     * Returns shared UserInfo filled with user.
     * <p>
     * Warnings: The data will be changed with different method called,
     * don't cache this.
     */
    public static UserInfo getSharedUserInfo(User user) {
        // Not synchronized. The single instance is overwritten in place, so a reference an earlier
        // caller kept now shows the new user's data.
        if (sInstance == null) {
            sInstance = new UserInfo();
        }

        genUserInfoWithUser(user, sInstance);
        return sInstance;
    }

    /**
     * Returns a brief UserInfo.
     * <p>
     * returns null if user data is invalid.
     */
    public static UserInfo createBasicUserInfo(User user) {
        // Copies only id, name, gender, email, English name and account id. Department names and
        // the other fields stay at their defaults.
        if (user != null && user.getInfo() != null) {
            UserInfo info = new UserInfo();
            info.userId = user.getRemoteId();
            info.user = user;
            info.zhName = user.getZhName();
            info.gender = user.getGender();
            if (info.email == null) {
                Logger7.debug("UserInfo", "change singlemail null to", user.getInfo().emailAddr);
            } else {
                Logger7.debug("UserInfo", "change singlemail ", info.email, " to", user.getInfo().emailAddr);
            }

            // Here the email is the record's emailAddr, whereas genUserInfoWithUser stores the
            // alias.
            info.email = user.getInfo().emailAddr;
            info.englishName = user.getEnglishName();
            info.accountId = user.getInfo().acctid;
            return info;
        } else {
            return null;
        }
    }

    public static UserInfo createUserInfoAndNotify(final User user, final UserInfoUpdateListener listener, final UserSceneType type, final boolean skipRemoteIfExist) {
        // Fills a new info at once and returns it; any listener call comes later. That call is
        // posted to the main looper when type is null, or follows the remote refresh otherwise.
        // skipRemoteIfExist is passed on to the department lookups.
        final UserInfo info = new UserInfo();
        genUserInfoWithUser(user, info);
        if (listener == null) {
            return info;
        } else {
            if (type == null) {
                // Puts the callback on the main thread's queue instead of calling it from inside
                // this method.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUserInfoUpdate(user, info);
                    }
                });
            } else {
                refreshUserInfo(info, type, listener, skipRemoteIfExist);
            }
            return info;
        }
    }

    public static void genUserInfoWithUser(User user, UserInfo info) {
        // Only logs when the user, the info or the user's record is null, and the info keeps its
        // previous values.
        if (user != null && info != null && user.getInfo() != null) {
            info.userId = user.getInfo().remoteId;
            info.zhName = user.getZhName();
            info.alias = user.getInfo().alias;
            info.headUrl = user.getHeadUrl();
            if (info.email == null) {
                Logger7.debug("UserInfo", "change singlemail null to", user.getInfo().emailAddr);
            } else {
                Logger7.debug("UserInfo", "change singlemail ", info.email, " to", user.getInfo().emailAddr);
            }

            info.email = info.alias;
            info.personalMail = user.getInfo().emailAddr;
            info.countryCode = user.getInfo().internationCode;
            info.mobile = user.getInfo().mobile;
            info.phone = user.getInfo().phone;
            info.job = user.getInfo().job;
            info.birthday = user.getInfo().birthday;
            info.gender = user.getInfo().gender;
            info.englishName = user.getEnglishName();
            info.accountId = user.getInfo().acctid;
            info.gonganParty = StringUtils3.bytesToString(user.getInfo().gonganParty);
            info.attr = user.getInfo().attr;
            // Custom attributes and the business mail come only from extras. Without extras, both
            // keep their previous values.
            if (user.getInfo().extras != null) {
                info.customAttrInfo = user.getInfo().extras.customInfo;
                info.bizMail = StringUtils3.bytesToString(user.getInfo().extras.bizMail);
            }

            info.mainDeptId = info.getMainDeptId();
            info.mainUnitId = user.getInfo().mainUnitPartyid;
            // The user is set before the two refresh calls below, because refreshDepartNameList
            // reads the departments of this.user.
            info.user = user;
            // Takes only the names already in departNameCache; no department request is made here.
            info.refreshDepartNameList();
            // Asks the mail service to refresh business mail authorisation every time an info is
            // filled.
            info.refreshMailAuth();
        } else {
            Logger7.error("UserInfo", "genUserInfoWithUser user is null. ");
        }
    }

    /**
     * 刷新 user 后，如果拿到了同一用户的最新数据，再刷新部门信息；否则直接回调。
     */
    public static void refreshUserInfo(final UserInfo info, final UserSceneType type, final UserInfoUpdateListener listener, final boolean skipRemoteIfExist) {
        // Without a listener, nothing runs. With a listener but no info, the listener is told at
        // once with nulls.
        if (listener != null && info != null) {
            userService.refreshUserByIdWithScene(info.user, type, new IGetUserByIdCallback() {
                @Override
                public void onResult(int code, User[] users) {
                    // A successful result is searched for the entry whose remote id equals
                    // info.userId. That entry fills the info again and starts the department
                    // refresh, which tells the listener later. Example: users [A(7), B(9)] with
                    // userId 9 fill from B. With userId 3, the loop reaches the last index and the
                    // listener hears the unchanged info.
                    if (code == 0 && users != null && users.length > 0) {
                        for (int index = 0; index < users.length; ++index) {
                            User item = users[index];
                            if (item != null && item.getInfo() != null) {
                                long remoteId = item.getInfo().remoteId;

                                if (remoteId == info.userId) {
                                    UserInfo.genUserInfoWithUser(item, info);
                                    UserInfo.refreshUserDepartInfo(info, listener, skipRemoteIfExist);
                                    return;
                                }
                            }

                            // Checked on every index, null entries included, so a batch without a
                            // matching user still notifies once at the end.
                            if (index == users.length - 1) {
                                listener.onUserInfoUpdate(info.user, info);
                            }
                        }
                    } else {
                        // A failed or empty refresh keeps the info as it was and reports it.
                        Logger7.debug("RefreshUserByIds", code);
                        listener.onUserInfoUpdate(info.user, info);
                    }
                }
            });
        } else {
            Logger7.warn("UserInfo", "refreshUserInfo info is null", listener, info);
            if (listener != null) {
                listener.onUserInfoUpdate(info != null ? info.user : null, info);
            }
        }
    }

    /**
     * Static form of refreshDepartInfo; info must be non-null.
     */
    public static void refreshUserDepartInfo(UserInfo info, UserInfoUpdateListener listener, boolean skipRemoteIfExist) {
        info.refreshDepartInfo(listener, skipRemoteIfExist);
    }

    /**
     * True for a null user, or one without departments. It turns false at the first department id
     * that has no entry in departNameCache, and checkAndPreGetDeptFullInfo uses that to decide
     * whether to warm the cache.
     */
    public static boolean isDepartmentCached(User user) {
        if (user != null && user.getInfo() != null) {
            WwUser.UserDepartmentInfo[] deptInfos = user.getInfo().userDeptInfoList;
            if (deptInfos != null) {
                for (WwUser.UserDepartmentInfo deptInfo : deptInfos) {
                    if (departNameCache.get(deptInfo.partyid) == null) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public static void getUserDepartmenChain(Department[] departments, final UserInfoUpdateListener listener, final UserInfo info, final boolean skipRemoteIfExist) {
        // Asks the department service for each department's parent chain. Each successful result
        // caches a DepartNameInfo (official name plus joined chain) and, when info is given, adds
        // it to a shared list without duplicate departments. The counter callbackCount counts
        // returned callbacks, failed ones included. Once it equals the number of departments, the
        // list replaces info.departNameList and the listener is told. A null or empty array tells
        // the listener at once.
        if (departments != null && departments.length > 0) {
            final DepartmentService service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService();
            long[] keys = new long[departments.length];
            Logger7.debug("UserInfo", "UserInfo.getUserDepartmenChain clear list ----");
            synchronized (lock) {
                // Resetting the counter under the lock starts a new batch. Every callback below
                // increments it, so the last one sees the batch size.
                setPendingCallbackCount(0);
                final List<DepartNameInfo> nameList = new ArrayList<>();
                final int total = departments.length;
                for (int index = 0; index < total; ++index) {
                    keys[index] = departments[index].getInfo().remoteId;
                    final Department department = departments[index];
                    service.GetParentDepartmentsChainForDisplayOptimization(department, new IGetParentDepartmentsChainCallback() {
                        @Override
                        public void onResult(int code, Department[] chain) {
                            // Counted before the code is checked, so a failed chain request still
                            // moves the batch toward completion.
                            incrementCallbackCount();
                            if (code == 0) {
                                // With an info, formatDepartment trims the chain first. A null
                                // result gives an empty full name through joinDepartmentNames.
                                Department[] processedDepartments = info != null ? formatDepartment(info.user, chain, department) : chain;

                                // Create DepartNameInfo with official name and full name
                                DepartNameInfo departInfo = new UserInfo().new DepartNameInfo(
                                        department,
                                        department.getInfo().name,
                                        joinDepartmentNames(processedDepartments)
                                );

                                Logger7.debug("UserInfo", "getUserDepartmenChain DepartNameInfo=" + departInfo.toString());
                                departNameCache.put(department.getInfo().remoteId, departInfo);

                                // The HashSet uses DepartNameInfo.equals, which compares
                                // departments, so a second result for the same department is not
                                // added.
                                HashSet<DepartNameInfo> set = new HashSet<>();
                                if (info != null) {
                                    set.addAll(nameList);
                                    Logger7.info("UserInfo", "getUserDepartmenChain mDepartNameInfoList.add before " + departInfo.getName());
                                    // Use overridden equals to check if department already exists
                                    if (!set.contains(departInfo)) {
                                        Log.i("UserInfo", "getUserDepartmenChain mDepartNameInfoList.add " + departInfo.getName());
                                        nameList.add(departInfo);
                                    }
                                }
                            }

                            // 所有部门的回调都返回后再通知
                            if (getPendingCallbackCount() == total) {
                                // The finished list replaces departNameList wholesale, so a
                                // department whose chain request failed is left out of it.
                                if (info != null) {
                                    info.departNameList = nameList;
                                    Logger7.info("UserInfo", "getUserDepartmenChain all callback finished ", nameList == null ? "null" : nameList.size());
                                }

                                if (listener != null && info != null) {
                                    listener.onUserInfoUpdate(info.user, info);
                                }

                                // Clears the counter for the next call of this method.
                                setPendingCallbackCount(0);
                            }
                        }
                    }, skipRemoteIfExist);
                }
            }
        } else if (listener != null && info != null) {
            listener.onUserInfoUpdate(info.user, info);
        }
    }

    /**
     * Returns count so the call can be used inline.
     */
    public static int setPendingCallbackCount(int count) {
        callbackCount = count;
        return count;
    }

    public static int getPendingCallbackCount() {
        return callbackCount;
    }

    /**
     * Returns the value from before the increment.
     */
    public static int incrementCallbackCount() {
        return callbackCount++;
    }

    public static Department[] formatDepartment(User user, Department[] departments, Department current) {
        // Returns null when the current department itself needs cutting. Otherwise it copies the
        // chain up to and including its first department that needs cutting, or the whole chain.
        // Example: [D1, D2, D3] where only D2 needs cutting gives [D1, D2]. A null or empty chain
        // is returned as it is.
        Logger7.debug("UserInfo", "formatDepartment user:", user == null ? "user is null" : user.getName());
        if (departments != null && departments.length != 0) {
            if (DepartmentUtil.isDeptNeedCut(current)) {
                Logger7.debug("UserInfo", "formatDepartment currentDepart need cut, deptName:", current != null ? current.getName() : "dept is null");
                return null;
            } else {
                LinkedList<Department> list = new LinkedList<>();

                for (Department department : departments) {
                    Logger7.debug("UserInfo", "formatDepartment one dept:", department == null ? "dept is null" : department.getName());
                    list.add(department);
                    if (DepartmentUtil.isDeptNeedCut(department)) {
                        break;
                    }
                }

                if (list.isEmpty()) {
                    return null;
                } else {
                    Department[] result = new Department[list.size()];
                    list.toArray(result);
                    return result;
                }
            }
        } else {
            return departments;
        }
    }

    public static String getEngOrChineseName(String chineseName, String englishName, boolean withBoth) {
        boolean engNameMode = ConfigManager2.getInstance().isEngNameMode();
        if (withBoth && !StringUtils3.isBlankString(englishName) && !StringUtils3.isBlankString(chineseName)) {
            if (engNameMode) {
                WwUtil.appContext.getString(NameRes.displayNameFormat, new Object[]{englishName, chineseName});
            } else {
                WwUtil.appContext.getString(NameRes.displayNameFormat, new Object[]{chineseName, englishName});
            }
        }

        // With both names present, English-name mode picks the English name and otherwise the
        // Chinese one. With only one present, a non-blank English name wins; otherwise the Chinese
        // name is returned, which may itself be blank or null.
        return !StringUtils3.isBlankString(englishName) && !StringUtils3.isBlankString(chineseName) ? (engNameMode ? englishName : chineseName) : (!StringUtils3.isBlankString(englishName) ? englishName : chineseName);
    }

    /**
     * Returns the first department entry carrying the main flag. It returns null when the user,
     * its record, its list or any flagged entry is missing.
     */
    public static WwUser.UserDepartmentInfo getMainDeptInfo(User user) {
        if (user != null && user.getInfo() != null) {
            WwUser.UserDepartmentInfo[] deptInfos = user.getInfo().userDeptInfoList;
            if (deptInfos != null) {
                for (WwUser.UserDepartmentInfo deptInfo : deptInfos) {
                    // 0x10: 主部门标记
                    if (deptInfo != null && (deptInfo.attr & 0x10L) == 16L) {
                        return deptInfo;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Drops all cached department names and reads the granted mobile ids again from config, under
     * the current corp's key.
     */
    public static void clearCache() {
        departNameCache.evictAll();
        loadMobileGrantedUserIds();
    }

    /**
     * The larger of the stored grant count and the in-memory granted set, plus one when userId is
     * not granted yet; 1 when both are 0. Example: stored 3 and a set of 2 give 4 for a user not
     * yet granted, and 3 for one already granted.
     */
    public static int getMobileGrantCount(long userId) {
        String key = buildCorpKey("key_mobile_granted_count");
        int max = Math.max(ConfigFactory.getInstance().getCommonConfig().getInt(key, 0), mobileGrantedUserIds.size());
        if (max == 0) {
            return 1;
        } else {
            return mobileGrantedUserIds.get(userId) == null ? max + 1 : max;
        }
    }

    public static String getUserDisplayName(User user) {
        return user != null ? user.getDisplayName() : "";
    }

    /** Listener change type: the department member map (departmentUserIds) was filled again. */
    public static final int CHANGE_DEPARTMENT_USERS = 1;

    /**
     * Copy-on-write, so notifyUserInfoChanged can iterate while a listener removes itself, for
     * example on its owner's ON_DESTROY.
     */
    private static final List<Listener> sListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Registers a listener of the shared user data's changes. With an owner it is dropped when the
     * owner is destroyed; without one it stays until removeListener.
     */
    public static void addListener(androidx.lifecycle.LifecycleOwner owner, final Listener listener) {
        // A null or already registered listener is ignored, so adding twice needs only one
        // removeListener.
        if (listener == null || sListeners.contains(listener)) {
            return;
        }
        sListeners.add(listener);
        if (owner != null) {
            owner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
                @Override
                public void onStateChanged(androidx.lifecycle.LifecycleOwner source,
                        androidx.lifecycle.Lifecycle.Event event) {
                    // Only ON_DESTROY removes the listener; other lifecycle events leave it
                    // registered.
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                        removeListener(listener);
                    }
                }
            });
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public static void removeListener(Listener listener) {
        sListeners.remove(listener);
    }

    /** Tells the listeners of a change of the given type (on the calling thread). */
    public static void notifyUserInfoChanged(int type) {
        for (Listener listener : sListeners) {
            listener.onUserInfoChanged(type);
        }
    }

    public static void notifyDepartmentChanged(Department department) {

    }

    /** Whether the full department map is being fetched for loadDepartmentUsersIfMissing. */
    private static boolean sDepartmentUsersLoading = false;

    /**
     * Fetches the department -> member ids map when deptId has no entry yet (one fetch at a time);
     * the callback then hears CHANGE_DEPARTMENT_USERS and the department's member ids.
     */
    public static void loadDepartmentUsersIfMissing(Integer deptId, final DepartmentUsersCallback callback) {
        // In unit-arch mode the full map is never fetched (updateFullDepartmentCache2).
        if (deptId == null || departmentUserIds.containsKey(deptId.longValue()) || sDepartmentUsersLoading
                || WwUtil.config.isWw254UnitArch()) {
            return;
        }
        // Set before the fetch and cleared in its callback, which updateFullDepartmentCache2
        // always runs on the main thread outside unit-arch mode. A second request made meanwhile
        // returns without any callback.
        sDepartmentUsersLoading = true;
        final long id = deptId.longValue();
        // The whole map is fetched, not one department. Afterwards getFullUserIds returns null if
        // the map still has no entry for id.
        updateFullDepartmentCache2(null, err -> {
            sDepartmentUsersLoading = false;
            if (callback != null) {
                callback.onLoaded(CHANGE_DEPARTMENT_USERS, getFullUserIds(id));
            }
        });
    }

    /**
     * Receives the change type and the department's member ids, which are null when none were
     * cached.
     */
    public interface DepartmentUsersCallback {
        void onLoaded(int type, long[] ids);
    }

    public static void updateFullDepartmentCache2(Department department, final UserInfo.DepartmentMapCallback callback) {
        // Outside unit-arch mode, requests the department framework from root id 0 and hands the
        // bytes to updateCache. An error code or null data instead posts the code to the callback
        // on the main thread. In unit-arch mode nothing is requested and the callback is not
        // called.
        if (WwUtil.config.isWw254UnitArch()) {
            Logger7.info("UserInfo", "ww254UnitArch, updateFullDepartmentCache() return");
        } else {
            Logger7.info("UserInfo", "updateFullDepartmentCache(): start");
            DepartmentService.getDepartmentService().GetDepartmentFramework(0L, new IGetDepartmentUserIDMapCallback() {
                @Override
                public void onResult(int code, byte[] data) {
                    Logger3.info("UserInfo", "updateFullDepartmentCache():", code);
                    // On an error code or null data the callback is posted with the code at once.
                    if (code != 0) {
                        notifyMapComplete(callback, code);
                        return;
                    }
                    if (data == null) {
                        notifyMapComplete(callback, code);
                        return;
                    }
                    updateCache(data, callback);
                    Logger3.info("UserInfo", "updateFullDepartmentCache(): end", getDepartmentUserIds().size());
                }
            });
        }
    }

    /**
     * A null callback is skipped. Otherwise onComplete runs later on the main thread with err.
     */
    private static void notifyMapComplete(final UserInfo.DepartmentMapCallback callback, final int err) {
        if (callback != null) {
            ThreadUtil.runOnMainThread(() -> callback.onComplete(err));
        }
    }

    /**
     * Same as updateCacheFromBytes.
     */
    public static void updateCache(byte[] data, UserInfo.DepartmentMapCallback callback) {
        updateCacheFromBytes(data, callback);
    }

    /**
     * Parsing runs off the main thread. The map is then filled and the callback called on the main
     * thread with 0 every time, even when parsing failed or the data held no entries.
     */
    public static void updateCacheFromBytes(final byte[] data, final UserInfo.DepartmentMapCallback callback) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                Logger3.info("UserInfo", "asynUpdateCache", "parse start");
                // Parsed into a local map first, so the shared map is touched only afterwards, on
                // the main thread.
                final Map<Long, Set<Long>> parsed = new HashMap<>();
                Deptuser.DepartUserMap map = null;

                try {
                    map = Deptuser.DepartUserMap.parseFrom(data);
                    Logger3.info("UserInfo", "asynUpdateCache", "parse end");
                } catch (Exception e) {
                    Logger3.error("UserInfo", "asynUpdateCache", e);
                }

                if (map != null) {
                    Deptuser.KeyValueItem[] items = map.departUsers;
                    if (items != null && items.length > 0) {
                        for (Deptuser.KeyValueItem item : items) {
                            // Entries with a department id of 0 or less are logged and dropped. An
                            // entry with null user ids becomes an empty set.
                            if (item.deptId <= 0L) {
                                Logger3.error("UserInfo", "asynUpdateCache Invalid User Data. kvItem.deptId == 0");
                            } else {
                                Set<Long> set = new HashSet<>();
                                long[] userIds = item.userIds;
                                if (userIds != null) {
                                    for (long id : userIds) {
                                        set.add(id);
                                    }
                                }
                                parsed.put(item.deptId, set);
                            }
                        }
                    }
                }
                Logger3.info("UserInfo", "asynUpdateCache", "loop stop");
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // putAll adds and replaces the departments present in this data but keeps
                        // the others already in the map.
                        getDepartmentUserIds().putAll(parsed);
                        // Listeners hear before the callback, and both run on the main thread.
                        notifyUserInfoChanged(CHANGE_DEPARTMENT_USERS);
                        if (callback != null) {
                            callback.onComplete(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Negative ids are ignored. Every accepted id rewrites the whole persisted list.
     */
    public static void addMobileGrantedUser(long userId) {
        if (userId >= 0L) {
            mobileGrantedUserIds.put(userId, userId);
            saveMobileGrantedUserIds();
        }
    }

    /**
     * Only the flag map is touched; mobileGrantedUserIds keeps the id.
     */
    public static void removeMobileGrantedFlag(long userId) {
        mobileGrantedCache.remove(Long.valueOf(userId));
    }

    public static void clearMobileGrantedCache() {
        Map<Long, Boolean> map = mobileGrantedCache;
        if (map != null && !map.isEmpty()) {
            map.clear();
        }
    }

    /**
     * Reads the comma list stored under the corp's key; for example "3,5" gives ids 3 and 5. The
     * set is cleared first, and a bad number stops the parse, keeping the ids read before it.
     */
    public static void loadMobileGrantedUserIds() {
        String key = buildCorpKey("key_mobile_granted_user_id_list");
        String value = ConfigFactory.getInstance().getCommonConfig().getString(key, null);
        mobileGrantedUserIds.clear();
        if (value != null) {
            try {
                String[] ids = value.split(",");
                for (String idText : ids) {
                    Long id = Long.valueOf(idText);
                    mobileGrantedUserIds.put(id, id);
                }
            } catch (Exception e) {
                Logger7.error("UserInfo", "load granted userId error", e.getMessage());
            }
        }
    }

    /**
     * Joins the keys with commas under the corp's key. When the set is empty nothing is written,
     * so the stored list stays as it was.
     */
    public static void saveMobileGrantedUserIds() {
        int count = mobileGrantedUserIds.size();
        if (count > 0) {
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < count; ++index) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(mobileGrantedUserIds.keyAt(index));
            }

            String key = buildCorpKey("key_mobile_granted_user_id_list");
            ConfigFactory.getInstance().getCommonConfig().putString(key, builder.toString());
        }
    }

    /**
     * Stored per corp by saveMobileGrantedState; false when it was never saved.
     */
    public static boolean isMobileGrantExceedLimit() {
        String key = buildCorpKey("key_mobile_granted_exceed_limit");
        return ConfigFactory.getInstance().getCommonConfig().getBoolean(key, false);
    }

    /**
     * Writes the exceed flag, and the count that getMobileGrantCount compares with the granted
     * set.
     */
    public static void saveMobileGrantedState(int count, boolean exceedLimit) {
        String limitKey = buildCorpKey("key_mobile_granted_exceed_limit");
        String countKey = buildCorpKey("key_mobile_granted_count");
        ConfigFactory.getInstance().getCommonConfig().putBoolean(limitKey, exceedLimit);
        ConfigFactory.getInstance().getCommonConfig().putInt(countKey, count);
    }

    /**
     * Prefixes the key with the current corp id, so each corp has its own entries; for example
     * corp 42 and "k" give "42_k". A null key stays null.
     */
    public static String buildCorpKey(String key) {
        return key == null ? null : String.format("%d_%s", Long.valueOf(AccountProvider.getInstance().getCorpId()), key);
    }

    /**
     * @return 0: 默认；1: 英文；2: 繁体中文
     */
    public static int getLanguageType() {
        // Falls back to the system locale when the app locale has an empty language. Locale.equals
        // compares language, country and variant, so only a locale equal to Locale.ENGLISH gives 1
        // (English with a country gives 0), and only one equal to Locale.TRADITIONAL_CHINESE gives
        // 2.
        Locale lang = LocaleUtil2.getAppLocale();
        if (lang == null) {
            return 0;
        }

        if (TextUtils.isEmpty(lang.getLanguage()))
            lang = LocaleUtil2.getSystemLocale();

        if (lang.equals(Locale.ENGLISH)) {
            return 1;
        } else if (lang.equals(Locale.TRADITIONAL_CHINESE)) {
            return 2;
        }
        return 0;
    }

    public static String getDepartmentDisplayName(Department department) {
        // The first language entry whose type equals getLanguageType wins, and its bytes are
        // decoded. With no match or no language list, the department's own name is used; a null
        // department gives an empty string.
        if (department == null) {
            return "";
        }
        String name = department.getInfo().name;
        int languageType = getLanguageType();
        if (department.getInfo().extras != null && department.getInfo().extras.languageList != null) {
            for (WwDepartment.PartyLanguages.LanguageInfo languageInfo : department.getInfo().extras.languageList.info) {
                if (languageType == languageInfo.languageType) {
                    return StringUtils3.decodeBytes(languageInfo.partyName);
                }
            }
            return name;
        }
        return name;
    }

    /**
     * Uses isRealOtherUser on the user's corp id; false for a null user.
     */
    public static boolean isOtherCorpUser(User user) {
        return user != null ? isRealOtherUser(user.getCorpId()) : false;
    }

    /**
     * Empty when the user or its record is missing.
     */
    public static String getMobileNumber(User user) {
        return StringUtils3.toStringSafe(user != null && user.getInfo() != null ? user.getInfo().mobile : "");
    }

    public static String getInternationalCode(User user) {
        return StringUtils3.toStringSafe(user != null && user.getInfo() != null ? user.getInfo().internationCode : "");
    }

    /**
     * Empty without a user, a record or extras.
     */
    public static String getRemarks(User user) {
        return user != null && user.getInfo() != null && user.getInfo().extras != null ? StringUtils3.toStringSafe(user.getInfo().extras.remarks) : "";
    }

    public static long getRemoteIdOrZero(User user) {
        return user != null ? user.getRemoteId() : 0L;
    }

    /** The user has a chat-app remote id (BaseUser.getExtraWechatRemoteId: 0 when it has none). */
    public static boolean isValidWechatRemoteId(long wechatRemoteId) {
        return wechatRemoteId > 0L;
    }

    /**
     * A positive corp id that differs from the current corp; 0 or less never counts as another
     * corp.
     */
    public static boolean isRealOtherUser(long corpId) {
        return corpId > 0L && isNotCurrentUser(corpId);
    }

    public static String getRealRemark(User user) {
        return user != null && user.getInfo() != null && user.getInfo().extras != null ? StringUtils3.decodeBytes(user.getInfo().extras.realRemark) : "";
    }

    public static String getCompanyRemark(User user) {
        return user != null && user.getInfo() != null && user.getInfo().extras != null ? StringUtils3.decodeBytes(user.getInfo().extras.companyRemark) : "";
    }

    /**
     * True unless the record's gender equals 2. A missing user or record also gives true.
     */
    public static boolean isNotFemale(User user) {
        return user == null || user.getInfo() == null || 2 != user.getInfo().gender;
    }

    /**
     * The user's distinct department ids, empty when there are none.
     */
    public static Set<Long> getUserPartyIds(User user) {
        Set<Long> set = new HashSet<>();
        if (user != null && user.getInfo() != null) {
            WwUser.UserDepartmentInfo[] deptInfos = user.getInfo().userDeptInfoList;
            if (!WwUtil.isArrayEmpty(deptInfos)) {
                for (WwUser.UserDepartmentInfo deptInfo : deptInfos) {
                    set.add(deptInfo.partyid);
                }
            }
        }
        return set;
    }

    public static boolean isUserContactAdded(User user) {
        if (user != null && user.getInfo() != null) {
            return isRemoteContactAdded(user.getInfo().remoteId);
        } else {
            return false;
        }
    }

    /**
     * The id is one of the user's chat-app friends (ContactService.IsWechatFriend), as against a
     * corp user's id (FriendAddMultiIdentityActivity.isCorpUser); false without a signed-in profile.
     */
    public static boolean isFriendId(long remoteId) {
        return AccountProvider.getInstance().isProfileExist() && ContactService.getService().IsWechatFriend(remoteId);
    }

    /**
     * False without a signed-in profile, and the contact service is not consulted then.
     */
    public static boolean isRemoteContactAdded(long remoteId) {
        return AccountProvider.getInstance().isProfileExist() ? ContactService.getService().IsContactAdded(remoteId) : false;
    }

    /**
     * Negative values, such as the -1 default of attr, never count as set. Otherwise the method
     * tests bit 32768.
     */
    public static boolean isHiddenAttrSet(long attr) {
        return attr >= 0L && WwUtil.hasLongFlag(attr, 32768L);
    }

    /**
     * Copies the cached set for deptId into an array in the set's iteration order, and logs the
     * ids. Returns null when the department has no entry.
     */
    public static long[] getFullUserIds(long deptId) {
        if (departmentUserIds == null) {
            return null;
        } else {
            Set<Long> set = departmentUserIds.get(deptId);
            if (set == null) {
                return null;
            } else {
                long[] ids = new long[set.size()];
                Iterator<Long> iterator = set.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    ids[index] = iterator.next();
                    index++;
                }

                Logger3.info("UserInfo", "getFullUserIdsByDepartmentId", deptId, WwUtil.arrayToString(ids));
                return ids;
            }
        }
    }

    /**
     * A corp id of 0 or less always counts as not current. Otherwise it is compared with
     * FeatureSwitch's current corp id.
     */
    public static boolean isNotCurrentUser(long corpId) {
        if (corpId <= 0L) {
            return true;
        } else {
            return FeatureSwitch.getCurrentCorpId() != corpId;
        }
    }

    /**
     * Same as fetchDepartmentChain.
     */
    public static void fetchDepartmentInfo(Department[] departments, UserInfoUpdateListener listener, UserInfo info) {
        fetchDepartmentChain(departments, listener, info);
    }

    /** Drops the department -> member ids map that updateFullDepartmentCache2 loaded. */
    public static void resetDepartmentCache() {
        departmentUserIds.clear();
    }

    /**
     * Returns the map itself, so writes through it change the cache.
     */
    public static Map getDepartmentUserIds() {
        return departmentUserIds;
    }

    /**
     * Returns the cache itself, not a copy.
     */
    public static LruCache getDepartNameCache() {
        return departNameCache;
    }

    /**
     * Only when some department name is missing from the cache, this loads the user's departments.
     * It then runs the chain fetch without listener or info, which only fills departNameCache;
     * failures are just logged.
     */
    public static void checkAndPreGetDeptFullInfo(final User user) {
        if (user != null) {
            if (!isDepartmentCached(user)) {
                // 预热 DepartNameCache
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetUserDepartments(user, new IGetUserDepartmentsCallback() {
                    @Override
                    public void onResult(int code, Department[] departments) {
                        if (code == 0) {
                            fetchDepartmentInfo(departments, null, null);
                        } else {
                            Logger3.info("userInfo", "checkAndPreGetDeptFullInfo GetUserDepartments back", code, user.getRemoteId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes false for skipRemoteIfExist.
     */
    public static void fetchDepartmentChain(Department[] departments, UserInfoUpdateListener listener, UserInfo info) {
        fetchDepartmentChainFor(departments, listener, info, false);
    }

    public static void fetchDepartmentChainFor(Department[] departments, UserInfoUpdateListener listener, UserInfo info, boolean skipRemoteIfExist) {
        getUserDepartmenChain(departments, listener, info, skipRemoteIfExist);
    }

    /**
     * Null when the department's names are not cached.
     */
    public static DepartNameInfo getDepartNameInfo(long deptId) {
        return departNameCache.get(deptId);
    }

    /**
     * -1 for a null user, or for one without a flagged main department.
     */
    public static long getMainPartyId(User user) {
        if (user == null) {
            return -1L;
        } else {
            WwUser.UserDepartmentInfo mainDept = getMainDeptInfo(user);
            return mainDept != null ? mainDept.partyid : -1L;
        }
    }

    public static void genDepartNameInfoWithFlag(final Department department, final String chain, final boolean skipRemoteIfExist) {
        genDepartNameInfo(department, chain, skipRemoteIfExist);
    }

    /**
     * Always passes false for skipRemoteIfExist.
     */
    public static void genDepartNameInfoDefault(final Department department, final String chain) {
        genDepartNameInfo(department, chain, false);
    }

    /**
     * 构建部门信息（官方名称和全称）并放入缓存
     */
    public static void genDepartNameInfo(final Department department, final String chain, final boolean skipRemoteIfExist) {
        // Nothing happens unless both department and chain are non-null. On success, the cached
        // full name is joined from the departments the service returns, not from chain. A failed
        // request caches nothing.
        if (department != null && chain != null) {
            DepartmentService depService = DepartmentService.getDepartmentService();
            depService.GetParentDepartmentsChainForDisplayOptimization(department, new IGetParentDepartmentsChainCallback() {
                @Override
                public void onResult(int code, Department[] departs) {
                    if (code == 0) {
                        String officialName = department.getInfo().name;
                        DepartNameInfo nameInfo = new UserInfo().new DepartNameInfo(department, officialName, joinDepartmentNames(departs));
                        Logger7.debug("UserInfo", "genDepartNameInfo, remoteId=" + department.getInfo().remoteId + ", DepartNameInfo=" + nameInfo.toString());
                        departNameCache.put(department.getInfo().remoteId, nameInfo);
                    }
                }
            }, skipRemoteIfExist);
        }
    }

    /**
     * Skips the query when departmentUserIds already has an entry for deptId.
     */
    public static void queryPartyAllVidIfAbsent(long deptId, IGetPartyAllVidCallback callback) {
        Map<Long, Set<Long>> map = departmentUserIds;
        if (map == null) {
            return;
        }
        if (map.get(deptId) != null) {
            return;
        }
        queryPartyAllVid(deptId, callback);
    }

    /**
     * The caller's callback hears first. In unit-arch mode the returned vids are then stored as
     * the department's set, which the full-map fetch never supplies in that mode.
     */
    public static void queryPartyAllVid(final long deptId, final IGetPartyAllVidCallback callback) {
        ProfileHub.instance.getProfile().getDepartmentManager().getFullUserIdsByDepartmentId(deptId, departmentUserIds, new IGetPartyAllVidCallback() {
            @Override
            public void onResult(int code, long[] vids) {
                if (callback != null) {
                    callback.onResult(code, vids);
                }
                if (WwUtil.config.isWw254UnitArch()) {
                    HashSet<Long> set = new HashSet<>(Longs.asList(vids));
                    getDepartmentUserIds().put(deptId, set);
                }
            }
        });
    }

    /**
     * True for a null user; false without a main department or without its cached names. Otherwise
     * it joins fullName and name with "/" and sets the result as the user's full job name when it
     * is not empty. Example: full "Corp/Sales" and name "East" give "Corp/Sales/East".
     */
    public static boolean setUserMainDeptFullNameFromCache(User user) {
        if (user == null) {
            return true;
        }
        WwUser.UserDepartmentInfo mainDept = getMainDeptInfo(user);
        if (mainDept == null) {
            return false;
        }
        DepartNameInfo nameInfo = departNameCache.get(mainDept.partyid);
        if (nameInfo == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(nameInfo.fullName)) {
            builder.append(nameInfo.fullName);
        }
        if (!TextUtils.isEmpty(nameInfo.name)) {
            if (builder.length() > 0) {
                builder.append("/");
            }
            builder.append(nameInfo.name);
        }
        boolean found = builder.length() > 0;
        if (found) {
            user.setFullJobName(builder.toString(), "UserInfo.setUserMainDeptFullNameFromCache");
        }
        return found;
    }

    public static void setUserService(UserRefresher service) {
        userService = service;
    }

    /**
     * 0 for a null info.
     */
    public static long getCorpId(UserInfo info) {
        return info != null ? MK.service(IUser.class).getCorpId(info.user) : 0L;
    }

    /**
     * 0 for a null user or record.
     */
    public static long getUserCorpId(User user) {
        return user != null && user.getInfo() != null ? MK.service(IUser.class).getCorpId(user) : 0L;
    }

    /**
     * Serves both main-department and all-department results. Each department's parent chain
     * string is fetched and its names cached as a DepartNameInfo; only the main-department result
     * also writes the user's full job name.
     */
    public static class UserDepartmentCallback implements IGetMainDepartmentWithUserCallback, IGetUserDepartmentsCallback {
        public final User user;
        /**
         * Passed on as skipRemoteIfExist for every department handled.
         */
        public boolean withDeptPath;

        public void handleDepartment(int code, final Department department, final boolean updateJobName, final boolean skipRemoteIfExist) {
            // Does nothing for a null department or an error code. Exceptions from the service and
            // from the result handling are logged, not thrown.
            if (department != null && code == 0) {
                try {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
                            .GetParentDepartmentsChain(new Department[]{department}, new IGetParentDepartmentsChainStringCallback() {
                        @Override
                        public void onResult(int result, long[] deptIds, String[] chains) {
                            if (result == 0 && deptIds != null && chains != null) {
                                try {
                                    int idCount = deptIds.length;
                                    int chainCount = chains.length;
                                    String deptName = department.getInfo().name;
                                    long deptId = department.getInfo().remoteId;
                                    // 获取相应的部门id在部门数组中的位置
                                    for (int index = 0; index < idCount && index < chainCount; ++index) {
                                        // Only the entry for this department is used, and the loop
                                        // stops there. The shorter of ids and chains bounds the
                                        // search.
                                        if (deptIds[index] == deptId) {
                                            if (user != null) {
                                                // A fresh info without a listener, used only for its
                                                // job lookup.
                                                UserInfo userInfo = UserInfo.getUserInfo2(user, null);
                                                if (updateJobName) {
                                                    // A blank chain gives the job alone. Otherwise
                                                    // chain, department name and job are joined with
                                                    // "/"; for example "Corp/Sales", "East" and "Lead"
                                                    // give "Corp/Sales/East/Lead".
                                                    if (StringUtils3.isBlankString(chains[index])) {
                                                        user.setFullJobName(userInfo.getDepartmentJob(-1L), "UserInfo.CommonGetUserDepartmentsCallback.handleResult 1047");
                                                    } else {
                                                        String fullName = chains[index];
                                                        if (!StringUtils3.isBlankString(deptName)) {
                                                            fullName += "/" + deptName;
                                                        }
                                                        // 拼接成部门路径和职位
                                                        user.setFullJobName(String.format("%s/%s", fullName, userInfo.getDepartmentJob(-1L)),
                                                                "UserInfo.CommonGetUserDepartmentsCallback.handleResult 1053");
                                                    }
                                                }
                                                // The name cache is filled only when user is
                                                // non-null.
                                                genDepartNameInfoWithFlag(department, chains[index], skipRemoteIfExist);
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {
                                    Logger7.warn("UserInfo", "onResult", e);
                                }
                            }
                        }
                    });
                } catch (Throwable e) {
                    Logger7.warn("UserInfo", "handleResult", e);
                }
            }
        }

        public UserDepartmentCallback(User data, boolean b) {
            this.user = data;
            this.withDeptPath = b;
        }

        /**
         * Main-department result: updates the job name and caches the names.
         */
        @Override
        public void onResult(int err, Department dept) {
            this.handleDepartment(err, dept, true, this.withDeptPath);
        }

        /**
         * All-department result: each department is handled the same way but without the job name
         * update. A null array does nothing.
         */
        @Override
        public void onResult(int err, Department[] depts) {
            if (depts != null) {
                for (Department dept : depts) {
                    this.handleDepartment(err, dept, false, this.withDeptPath);
                }
            }
        }
    }

    // fetch department
    public static void fetchUserDepartments(User user, boolean mainDeptOnly, boolean skipRemoteIfExist) {
        if (user == null) {
            return;
        }

        // skipRemoteIfExist is stored as the callback's withDeptPath and passed on to each name
        // lookup. A null user does nothing.
        UserDepartmentCallback callback = new UserDepartmentCallback(user, skipRemoteIfExist);
        if (mainDeptOnly) {
            /**获取一个用户的主部门*/
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetMainDepartmentWithUser(user, callback);
        } else {
            /**获取用户部门*/
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetUserDepartments(user, callback);
        }
    }


    /**
     * Collects the cached names of the user's departments in list order, skipping uncached ones,
     * and replaces departNameList only when more are found than it holds. Example: 1 held and 2
     * cached replaces it. With 2 held and 2 cached the current list is kept, even if its entries
     * differ.
     */
    public void refreshDepartNameList() {
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().userDeptInfoList != null) {
            // 从部门名缓存中获取该用户的部门信息
            List<DepartNameInfo> tempList = new ArrayList<>();
            for (WwUser.UserDepartmentInfo deptInfo : this.user.getInfo().userDeptInfoList) {
                DepartNameInfo nameInfo = departNameCache.get(deptInfo.partyid);
                if (nameInfo != null) {
                    tempList.add(nameInfo);
                }
            }
            // 缓存中获取的部门数更多时才更新部门信息
            if (tempList.size() > 0 && departNameList.size() < tempList.size()) {
                Logger7.debug("UserInfo", "mDepartNameInfoList assigned! " + tempList.size());
                this.departNameList = tempList;
            }

        }
    }

    /**
     * Rebuilds the department names after the page's user was (re)loaded, from the names cached
     * so far. deptId is the department the page was opened from: its name comes first, as the
     * one the page is about; 0 or less keeps the user's own order.
     */
    public void onUserIdChanged(long deptId) {
        refreshDepartNameList();
        if (deptId <= 0L || departNameList == null) {
            return;
        }
        // The reorder builds a new list instead of changing the current one in place. A match
        // already in first place leaves the list unchanged.
        for (int i = 0; i < departNameList.size(); i++) {
            DepartNameInfo nameInfo = departNameList.get(i);
            if (nameInfo != null && nameInfo.department != null && nameInfo.department.getRemoteId() == deptId) {
                if (i > 0) {
                    List<DepartNameInfo> ordered = new ArrayList<>(departNameList);
                    ordered.remove(i);
                    ordered.add(0, nameInfo);
                    departNameList = ordered;
                }
                return;
            }
        }
    }

    /**
     * Checks only the last party of the first arch path; true when its name bytes are not empty.
     */
    public boolean hasPartyName() {
        CliArch.ArchInfo archInfo = getArchInfo();
        if (archInfo != null && archInfo.paths != null && archInfo.paths.length != 0 && archInfo.paths[0] != null) {
            CliArch.CliParty[] partys = archInfo.paths[0].partys;
            if (partys != null && partys.length != 0) {
                CliArch.CliParty party = partys[partys.length - 1];
                return party != null && party.partyname != null && party.partyname.length != 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String getUserRealName() {
        return this.user == null ? "" : this.user.getUserRealName();
    }

    /**
     * 3 without a user. Otherwise 1 when the user is verified, 2 when a name is under
     * verification, and 3 when neither.
     */
    public int getRealNameStatus() {
        if (this.user == null) {
            return 3;
        } else if (this.user.isHasRealName()) {
            return 1;
        } else {
            return !StringUtils3.isBlankString(this.user.getUnderVerifyName()) ? 2 : 3;
        }
    }

    /** The user's name verification (getRealNameStatus: 1 verified, 2 under verification, 3 neither). */
    public int getVerifyMode() {
        return getRealNameStatus();
    }

    /** How the user was added as a contact (the add-friend source the user keeps; 0 unknown). */
    public int getAddFriendMode() {
        return this.user == null ? 0 : this.user.getAddFriendSourceType();
    }

    /**
     * The line shown under the user's name: the external position - as others may see it, or
     * the one kept even when hidden (ignoreHidden) - else the job title (withJob), else fallback.
     */
    public String getSignature(String fallback, boolean ignoreHidden, boolean withJob) {
        String text = ignoreHidden ? getExternPosition() : getVisibleExternPosition();
        if (StringUtils3.isBlankString(text) && withJob) {
            text = this.job;
        }
        return StringUtils3.isBlankString(text) ? fallback : text;
    }

    public boolean isEmailEntryVisible() {
        return this.hasEmail() && this.isEmailActivated() && this.isEmailAvailable();
    }

    /**
     * Fills mobile from the record the first time it is found empty, so later calls and
     * getFormattedMobile see it.
     */
    public boolean hasMobileNumber() {
        if (!StringUtil.isEmpty(this.mobile)) {
            return true;
        } else if (this.user == null) {
            return false;
        } else if (this.user.getInfo() != null) {
            this.mobile = this.user.getInfo().mobile;
            return !StringUtil.isEmpty(this.mobile);
        } else {
            return false;
        }
    }

    /**
     * Needs both the config switch (true when unset) and bit 1 of the mail protocol flag. Any
     * failure reading the flag counts as unsupported.
     */
    public boolean isMultiProtocolSupported() {
        boolean canUseMultiProto;
        try {
            canUseMultiProto = WwUtil.hasFlag(Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetProtocolInfo().flag, 1);
        } catch (Throwable e) {
            e.printStackTrace();
            canUseMultiProto = false;
        }

        return ConfigFactory.getInstance().getCommonConfig().getBoolean("key_support_multi_proto", true) && canUseMultiProto;
    }

    public boolean isBizMailAuthed() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().IsBizMailAuth();
    }

    /**
     * Requires an email and a bindEmailStatus of 1 on the current profile; the first try only
     * guards the log.
     */
    public boolean isEmailActivated() {
        try {
            Logger7.debug("mail", new Object[]{"bindEmailStatus", this.email, Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus});
        } catch (Exception e) {
            Logger7.warn("mail", e);
        }

        return this.hasEmail() && Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus == 1;
    }

    /**
     * Status 3 alone decides; unlike the other two checks, it does not need an email.
     */
    public boolean isEmailPending() {
        boolean pending = false;
        try {
            Logger3.info("mail", new Object[]{"bindEmailStatus", this.email, Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus});
        } catch (Exception ex) {
            Logger3.error("mail", ex);
        }

        if (Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus == 3) {
            pending = true;
        }

        return pending;
    }

    /**
     * Needs an email and status 4.
     */
    public boolean isEmailVerified() {
        boolean verified = false;
        try {
            Logger3.info("mail", new Object[]{"bindEmailStatus", this.email, Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus});
        } catch (Exception ex) {
            Logger3.error("mail", ex);
        }

        if (this.hasEmail() && Application.getInstance().GetProfileManager().GetCurrentProfile().getUserInfo().bindEmailStatus == 4) {
            verified = true;
        }
        return verified;
    }

    public boolean hasEmail() {
        return !StringUtil.isEmpty(this.email);
    }

    /**
     * Here only null counts as no email, unlike the empty check in hasEmail, and the mail app must
     * also be enabled.
     */
    public boolean isEmailAvailable() {
        return this.email != null && this.isMailAppEnabled();
    }

    /**
     * The first default application with business id 10004 decides, and it is enabled when its
     * state is 1. A missing config, list or entry means disabled.
     */
    public final boolean isMailAppEnabled() {
        Corpinfo.CorpConfig corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (corpConfig == null) {
            return false;
        } else if (corpConfig.defaultApp == null) {
            return false;
        } else {
            for (Corpinfo.DefaultApplication application : corpConfig.defaultApp) {
                if (application.businessId == 10004) {
                    return application.appState == 1;
                }
            }

            return false;
        }
    }

    public boolean isGroupFriend() {
        return this.user == null ? false : this.user.isGroupCorpFriend();
    }

    public boolean isCircleFriend() {
        return this.user == null ? false : this.user.isCircleCorpFriend();
    }

    /**
     * Empty unless the recommend info has a non-zero type and friend ids.
     */
    public List<Long> getFriendVids() {
        List<Long> vids = new ArrayList<>();
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null && this.user.getInfo().extras.vRecommendInfo != null) {
            Common.VirtualRecommendInfo recommendInfo = this.user.getInfo().extras.vRecommendInfo;
            if (recommendInfo != null && recommendInfo.type != 0 && recommendInfo.friendVids != null && recommendInfo.friendVids.length > 0) {
                for (long vid : recommendInfo.friendVids) {
                    vids.add(vid);
                }
            }

            return vids;
        } else {
            return vids;
        }
    }

    public long getInviteVid() {
        return this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null ? this.user.getInfo().extras.inviteVid : 0L;
    }

    /**
     * Same preconditions as getFriendVids; then true when moreThanTwoFriend is non-zero.
     */
    public boolean isMoreThanTwoFriend() {
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null && this.user.getInfo().extras.vRecommendInfo != null) {
            Common.VirtualRecommendInfo recommendInfo = this.user.getInfo().extras.vRecommendInfo;
            return recommendInfo != null && recommendInfo.type != 0 && recommendInfo.friendVids != null ? recommendInfo.moreThanTwoFriend != 0 : false;
        } else {
            return false;
        }
    }

    /**
     * Returns an empty list instead of null when anything on the path is missing.
     */
    public Common.SuperoirList getSuperiorList() {
        return this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null && this.user.getInfo().extras.superoirs != null ? this.user.getInfo().extras.superoirs : new Common.SuperoirList();
    }

    public Common.AccountWxFinder getWxFinder() {
        return this.user != null && this.user.getInfo() != null ? this.user.getUserWxFinder() : null;
    }

    public String getEnglishName() {
        return StringUtils3.toStringSafe(this.englishName);
    }

    /**
     * For example, code "1" and "555" give "+1 555"; see formatPhoneWithCode.
     */
    public String getFormattedMobile() {
        return formatPhoneWithCode(this.countryCode, this.mobile);
    }

    /** The whole mobile number, not masked, without its country code; empty when there is none. */
    public String getFullMobileNumber() {
        return StringUtils3.toStringSafe(this.mobile);
    }

    public long getCorpId3() {
        return this.user != null && this.user.getInfo() != null ? this.user.getInfo().corpid : 0L;
    }

    public int getRecommendContactSource() {
        return this.user != null && this.user.getInfo() != null ? this.user.getInfo().recommendContactSource : 0;
    }

    public String getRecommendNickName() {
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null) {
            return this.user.getInfo().recommendNickName;
        } else {
            return null;
        }
    }

    /**
     * 0 when the user, its record or its extras are missing.
     */
    public int getAttribute() {
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().extras != null) {
            return this.user.getInfo().extras.attribute;
        }
        return 0;
    }

    public CliArch.ArchInfo getArchInfo() {
        return this.user == null ? null : this.user.getArchInfo();
    }

    /** The user's party (unit) paths: the arch info. */
    public CliArch.ArchInfo getPartyInfo() {
        return getArchInfo();
    }

    /** The user stands in at least one party path. */
    public boolean hasPartyPath() {
        CliArch.ArchInfo archInfo = getArchInfo();
        return archInfo != null && archInfo.paths != null && archInfo.paths.length != 0;
    }

    public boolean isWeixinXidUser() {
        return this.user == null ? false : this.user.isWeixinXidUser();
    }

    /**
     * The first unit marked main with a positive party id; otherwise the mainUnitId field.
     */
    public long getMainUnitId() {
        if (this.user != null && this.user.getInfo() != null && this.user.getInfo().localExtras != null && this.user.getInfo().localExtras.unitInfo != null) {
            for (Common.GovUnitInfo unitInfo : this.user.getInfo().localExtras.unitInfo) {
                if (unitInfo.isMainUnit && unitInfo.partyid > 0L) {
                    return unitInfo.partyid;
                }
            }
        }

        return this.mainUnitId;
    }

    /**
     * Recomputed from the user's flagged main department on each call, unlike the mainDeptId
     * field.
     */
    public long getMainDeptId() {
        return getMainPartyId(this.user);
    }

    public boolean hasBizMail() {
        return this.bizMail != null && this.isBizMailAuthed();
    }

    /**
     * False without a user. Otherwise the current account's vid must equal the user's remote id.
     */
    public boolean isCurrentUser() {
        return this.user == null ? false : MK.service(IAccount.class).getCurrentVid() == this.user.getRemoteId();
    }

    /**
     * The Throwable catch turns missing extras or unreadable bytes into an empty string.
     */
    public String getExternPosition() {
        if (this.user != null && this.user.getInfo() != null) {
            try {
                return StringUtils3.bytesToString(this.user.getInfo().extras.externPosition);
            } catch (Throwable e) {
                return "";
            }
        } else {
            return "";
        }
    }

    public String getNationCode() {
        if (this.user != null && this.user.getInfo() != null) {
            try {
                return StringUtils3.bytesToString(this.user.getInfo().extras.nationCode);
            } catch (Throwable e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Tests bit 0x40 of the record's attr; false without a record.
     */
    public boolean hasHiddenAttr() {
        return this.user != null && this.user.getInfo() != null ? (this.user.getInfo().attr & 0x40L) == 64L : false;
    }

    /**
     * False for users with that bit. Otherwise only an enterprise admin may edit, and then only
     * the admin's own record or a user in the admin's corp.
     */
    public boolean isEditableByAdmin() {
        if (this.user != null && this.user.getInfo() != null) {
            if (this.hasHiddenAttr()) {
                return false;
            } else if (!AccountProvider.getInstance().isCurrentUserEnterpriseAdmin()) {
                return false;
            } else {
                long remoteId = this.user.getRemoteId();
                boolean isSelf = remoteId > 0L && MK.service(IAccount.class).getLoginUserId() == remoteId;
                boolean sameCorp = MK.service(IAccount.class).getCorpId() == this.user.getInfo().corpid;
                return isSelf || sameCorp;
            }
        } else {
            return false;
        }
    }

    /**
     * Whether the user may change these fields of their own: the corp's non-editable field ids
     * (Corpinfo nonEditableId) name the name as 1, the email as 4 and the mobile as 6, as the user
     * info editor maps its edit types.
     */
    public boolean isNameEditable() {
        return unnamed.SettingEngine.getInstance().isIdEditable(1);
    }

    public boolean isEmailEditable() {
        return unnamed.SettingEngine.getInstance().isIdEditable(4);
    }

    public boolean isMobileEditable() {
        return unnamed.SettingEngine.getInstance().isIdEditable(6);
    }

    /**
     * A missing user counts as hidden.
     */
    public boolean isHiddenInArch() {
        if (this.user == null) {
            return true;
        } else {
            return DepartmentService.getDepartmentService().IsUserHiddenInArch(this.user);
        }
    }

    /**
     * Empty when the user hides item 2097152, or when anything on the path is missing or throws.
     */
    public String getVisibleExternPosition() {
        if (this.user != null && this.user.getInfo() != null) {
            try {
                if (!this.user.isInfoItemHide(2097152)) {
                    return StringUtils3.bytesToString(this.user.getInfo().extras.externPosition);
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    /**
     * Always hidden while SMS is off. Otherwise the user's item 1073741824 decides, and a missing
     * user is not hidden.
     */
    public boolean isSmsHidden() {
        if (!ConfigManager2.getInstance().isOpenSms()) {
            return true;
        } else {
            return this.user != null ? this.user.isInfoItemHide(1073741824) : false;
        }
    }

    public boolean hasRealName() {
        return this.user != null ? this.user.isHasRealName() : false;
    }

    public boolean isUserRealName() {
        return hasRealName();
    }

    /** The user has a mobile number. */
    public boolean isUserMobileValid() {
        return !getMobileNumber(this.user).isEmpty();
    }

    /**
     * Loads the user's departments and, on success, hands them to the chain fetch, which tells the
     * listener. On an error, the listener is told at once with the info unchanged.
     */
    public final void refreshDepartInfo(final UserInfoUpdateListener listener, final boolean skipRemoteIfExist) {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetUserDepartments(this.user, new IGetUserDepartmentsCallback() {
            @Override
            public void onResult(int code, Department[] departments) {
                Logger7.info("UserInfo", new StringBuilder().append("refreshDepartInfo.GetUserDepartments.onResult ").append(UserInfo.this.user.getDisplayName()).append(" err: ").append(code).append(" depts: ").append(departments == null ? "null" : (Object) Integer.valueOf(departments.length)).toString());
                if (code == 0) {
                    UserInfo.fetchDepartmentChainFor(departments, listener, UserInfo.this, skipRemoteIfExist);
                } else {
                    listener.onUserInfoUpdate(UserInfo.this.user, UserInfo.this);
                    Logger7.debug("userInfo", "GetUserDepartments back", code);
                }
            }
        }, skipRemoteIfExist);
    }

    public void refreshMailAuth() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().refreshBizMailAuth();
    }

    public void refreshMailAuthNow() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().refreshBizMailAuthImmediately();
    }

    /**
     * Prefers the count of resolved names. Falls back to the record's raw department count when no
     * names are resolved yet.
     */
    public int getDepartCount() {
        if (this.departNameList != null && this.departNameList.size() > 0) {
            return this.departNameList.size();
        } else if (this.user != null && this.user.getInfo() != null && this.user.getInfo().userDeptInfoList != null
                && this.user.getInfo().userDeptInfoList.length > 0) {
            return this.user.getInfo().userDeptInfoList.length;
        } else {
            return 0;
        }
    }

    /**
     * @param type 0: departNameList；1: extraDepartNames；2: 两者都返回
     */
    public List<DepartNameInfo> getDepartNameInfos(int type) {
        // Any other type gives an empty list. The result is always a new list, so changing it does
        // not touch the info.
        List<DepartNameInfo> list = new ArrayList<>();
        if (type == 0 || type == 2) {
            if (this.departNameList != null && this.departNameList.size() > 0) {
                for (DepartNameInfo nameInfo : this.departNameList) {
                    list.add(nameInfo);
                }
            }
        }

        if (type == 1 || type == 2) {
            if (this.extraDepartNames != null && this.extraDepartNames.size() > 0) {
                for (DepartNameInfo nameInfo : this.extraDepartNames) {
                    list.add(nameInfo);
                }
            }
        }

        return list;
    }

    public void setExtraDepartNames(List<DepartNameInfo> depts) {
        this.extraDepartNames = depts;
    }

    /**
     * Checks the hidden attribute first; see getJobTitle.
     */
    public String getDepartmentJob(long partyId) {
        return this.getJobTitle(partyId, true);
    }

    /**
     * @param partyId -1 时优先取主单位下的职位；小于等于 0 时取主部门职位
     */
    public String getJobTitle(long partyId, boolean checkHidden) {
        // Returns an empty string without a record, when checkHidden is set and the hidden flag is
        // on, or when the user is hidden in the arch. Without departments, the job field is
        // returned.
        if (this.user != null && this.user.getInfo() != null) {
            if (checkHidden && isHiddenAttrSet(this.user.getInfo().attr)) {
                return "";
            } else if (DepartmentService.getDepartmentService().IsUserHiddenInArch(this.user)) {
                return "";
            } else {
                WwUser.UserDepartmentInfo[] deptInfos = this.user.getInfo().userDeptInfoList;
                if (deptInfos != null && deptInfos.length != 0) {
                    String jobTitle = null;
                    // Sorts the record's own department array in place by multiPartyOrder, then
                    // takes the first department in the main unit.
                    if (partyId == -1L) {
                        long mainUnit = this.getMainUnitId();
                        Arrays.sort(deptInfos, new Comparator<WwUser.UserDepartmentInfo>() {
                            @Override
                            public int compare(WwUser.UserDepartmentInfo o1, WwUser.UserDepartmentInfo o2) {
                                return Long.compare(o1.multiPartyOrder, o2.multiPartyOrder);
                            }
                        });

                        for (WwUser.UserDepartmentInfo deptInfo : deptInfos) {
                            if (deptInfo.unitId == mainUnit) {
                                jobTitle = deptInfo.job;
                                break;
                            }
                        }
                    }

                    // If the title is still empty: for partyId 0 or less, the flagged main
                    // department's job; otherwise the job of the department with that id.
                    if (TextUtils.isEmpty(jobTitle)) {
                        for (WwUser.UserDepartmentInfo deptInfo : deptInfos) {
                            if (partyId <= 0L) {
                                if ((deptInfo.attr & 0x10L) == 16L) {
                                    jobTitle = deptInfo.job;
                                    break;
                                }
                            } else if (deptInfo.partyid == partyId) {
                                jobTitle = deptInfo.job;
                                break;
                            }
                        }
                    }

                    // Last fallback, only for partyId 0 or less: the first entry, after any sort.
                    // Example: -1 with no main-unit match and no flagged entry gives
                    // deptInfos[0].job, while id 42 without a match gives null.
                    return TextUtils.isEmpty(jobTitle) && partyId <= 0L ? deptInfos[0].job : jobTitle;
                } else {
                    return this.job;
                }
            }
        } else {
            return "";
        }
    }

    /** The user holds a position of its own (a custom job) on a leaf party of its arch paths. */
    public boolean hasCustomJob() {
        // Only the last party of each path is checked, and the first with non-empty position bytes
        // gives true.
        CliArch.ArchInfo archInfo = this.getArchInfo();
        if (archInfo != null && archInfo.paths != null) {
            for (CliArch.CliPartyPath path : archInfo.paths) {
                if (path.partys != null && path.partys.length != 0) {
                    byte[] position = path.partys[path.partys.length - 1].position;
                    if (position != null && position.length != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The custom job in the party; -1 takes the leaf of the smallest multi-party order. */
    public String getCustomJob(long partyId) {
        return this.getPositionByParty(partyId);
    }

    /** The job shown for a user hidden in the organization; -1 takes the leaf of the smallest multi-party order. */
    public String getHiddenUserDisplayJob(long partyId) {
        return this.getPositionByParty(partyId);
    }

    /** A user whose corp limits what it may see of the organization. */
    public boolean isLimitedUser() {
        return DepartmentService.getDepartmentService().IsLimitDisplayOrganization();
    }

    /**
     * Uses the last party of each non-empty path, keyed by party id, so a repeated id keeps a
     * single entry. With -1 it returns the position of a party whose order equals the smallest;
     * otherwise that of the party with that id. Position bytes are decoded with the platform
     * charset, and no match gives an empty string.
     */
    public String getPositionByParty(long partyId) {
        CliArch.ArchInfo archInfo = this.getArchInfo();
        if (archInfo != null && archInfo.paths != null && archInfo.paths.length != 0) {
            int minOrder = Integer.MAX_VALUE;
            ConvMemberList<CliArch.CliParty> parties = new ConvMemberList<>();

            for (CliArch.CliPartyPath path : archInfo.paths) {
                if (path.partys != null && path.partys.length != 0) {
                    CliArch.CliParty party = path.partys[path.partys.length - 1];
                    parties.put(party.partyid, party);
                    minOrder = Math.min(minOrder, party.multiPartyOrder);
                }
            }

            for (int index = 0; index < parties.size(); ++index) {
                CliArch.CliParty party = parties.get(parties.keyAt(index));
                if (partyId == -1L) {
                    if (party.multiPartyOrder == minOrder) {
                        return new String(party.position);
                    }
                } else if (party.partyid == partyId) {
                    return new String(party.position);
                }
            }
        }
        return "";
    }

    /**
     * 获取用户默认的部门路径名称。
     */
    public String getHiddenUserDisplayDeptChain() {
        // Keys each non-empty path by its last party's multiPartyOrder and takes the path with the
        // smallest order. The party names of filterPartyPath's result are then joined with "/";
        // without arch info the result is an empty string.
        CliArch.ArchInfo archInfo = this.getArchInfo();
        if (archInfo != null && archInfo.paths != null && archInfo.paths.length != 0) {
            int minOrder = Integer.MAX_VALUE;
            ConvMemberList<CliArch.CliPartyPath> paths = new ConvMemberList<>();

            for (CliArch.CliPartyPath path : archInfo.paths) {
                if (path.partys != null && path.partys.length != 0) {
                    CliArch.CliParty party = path.partys[path.partys.length - 1];
                    paths.append(party.multiPartyOrder, path);
                    minOrder = Math.min(minOrder, party.multiPartyOrder);
                }
            }

            CliArch.CliPartyPath firstPath = paths.get(minOrder);
            if (firstPath == null) {
                return "";
            } else {
                String chain = joinPartyNames(filterPartyPath(firstPath.partys).toArray(new CliArch.CliParty[0]));
                Logger7.debug("UserInfo", "getHiddenUserDisplayDeptChain user_id", this.userId, "user_name", this.zhName, "path", chain);
                return chain;
            }
        } else {
            Logger7.warn("UserInfo", "getHiddenUserDisplayDeptChain but archinfo is null!");
            return "";
        }
    }

    /**
     * 简洁展示的路径：去掉路径中的第一级部门
     */
    public static List<CliArch.CliParty> filterPartyPath(CliArch.CliParty[] partys) {
        // With unit parties enabled, every party of non-zero type restarts the list, so the path
        // begins at its last unit. The first party is then dropped when more than one remains and
        // it is not a unit. Example without units: [Corp, Sales, East] gives [Sales, East]. With
        // units, [Corp, Unit, East] gives [Unit, East]; a single party is kept.
        boolean unitPartyEnabled = WwUtil.config.isUnitPartyEnabled();
        List<CliArch.CliParty> list = new ArrayList<>();

        for (CliArch.CliParty party : partys) {
            if (unitPartyEnabled && party.partyType != 0) {
                list.clear();
            }
            list.add(party);
        }

        if (list.size() > 1 && (!unitPartyEnabled || list.get(0).partyType == 0)) {
            list.remove(0);
        }
        return list;
    }

    /**
     * A null or empty code, or the code "86", gives the number alone; other codes give "+code
     * number".
     */
    public static String formatPhoneWithCode(String code, String number) {
        if (code != null && !code.equals("")) {
            return code.equals("86") ? number : "+" + code + " " + number;
        } else {
            return number;
        }
    }

    /**
     * Joins every party name with "/", decoding the bytes with the platform charset.
     */
    public static String joinPartyNames(CliArch.CliParty[] partys) {
        StringBuffer buffer = new StringBuffer();
        int appended = 0;

        for (CliArch.CliParty party : partys) {
            if (appended != 0) {
                buffer.append("/");
            }
            buffer.append((new String(party.partyname)));
            appended = 1;
        }
        return buffer.toString();
    }

    /**
     * Joins names from the last array element to the first; for example [A, B, C] gives "C/B/A",
     * and null or empty gives "".
     */
    public static String joinDepartmentNames(Department[] departments) {
        if (departments != null && departments.length > 0) {
            StringBuilder builder = new StringBuilder();
            if (departments.length == 1) {
                builder.append(departments[0].getInfo().name);
            } else {
                int index = departments.length - 1;

                while (index >= 0) {
                    builder.append(departments[index].getInfo().name);
                    if (index > 0) {
                        builder.append("/");
                    }
                    --index;
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        // Non-release builds log the personal fields; release builds log only the id and head URL.
        if (!AppConfig.isRelease) {
            return StringUtils3.logArgs(
                    "mId", this.userId,
                    "mName", this.zhName,
                    "mAccountId", this.accountId,
                    "corpId", getUserCorpId(this.user),
                    "mEmail", this.email,
                    "mMobile", this.mobile,
                    "mHeadUrl", this.headUrl,
                    "mPhone", this.phone,
                    "mJob", this.job,
                    "mDeptameInfo", this.departNameList,
                    "mBirthDay", this.birthday,
                    "mAttr", Long.toHexString(this.attr),
                    "recommendNickName", this.user != null && this.user.getInfo() != null ? this.user.getInfo().recommendNickName : "",
                    "recommendContactSource", this.user != null && this.user.getInfo() != null ? this.user.getInfo().recommendContactSource : 0);
        }
        return StringUtils3.logArgs("id", this.userId, "headUrl", this.headUrl);
    }

    public static void onPartySelected(long partyId) {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DepartmentDisplayType {
    }

    /**
     * An inner, non-static class, so each instance belongs to the UserInfo it was created through,
     * and getJobTitle reads that UserInfo's user. name is the department's own name; fullName is
     * the joined parent chain.
     */
    public class DepartNameInfo {

        public String name = null;
        public String fullName = null;
        public Department department = null;

        public DepartNameInfo(Department dept, String name, String fullName) {
            department = dept;
            this.name = name;
            this.fullName = fullName;
        }

        public Department getDepartment() {
            return department;
        }

        public String getFullName() {
            return fullName;
        }

        /** The user's job in this department ("" without a department). */
        public String getJobTitle() {
            return department == null ? "" : getDepartmentJob(department.getRemoteId());
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String toString() {
            return StringUtils3.logArgs("name", this.name, "full", this.fullName);
        }

        /**
         * Equal when the departments are equal. hashCode follows the department, so the HashSet in
         * getUserDepartmenChain drops repeats.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DepartNameInfo) {
                DepartNameInfo info = (DepartNameInfo) obj;
                return this.department.equals(info.department);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return department == null ? super.hashCode() : department.hashCode();
        }
    }

    /**
     * err is the service code; after a parse it is 0, even when nothing was parsed.
     */
    public interface DepartmentMapCallback {
        void onComplete(int err);
    }

    /**
     * UserInfoUpdateListener is used to notify UserInfo changes.
     */
    public interface UserInfoUpdateListener {
        /**
         * Called on whichever thread the refresh path finishes on. createUserInfoAndNotify without
         * a scene posts it to the main thread.
         */
        void onUserInfoUpdate(User user, UserInfo info);
    }

    /** Told of changes of the shared user data (see the CHANGE_ types). */
    public interface Listener {
        void onUserInfoChanged(int type);
    }

    public interface UserInfoLoadCallback {
        void onUserInfoLoaded(com.tencent.wework.foundation.api.model.IUser user, UserInfo info);
    }
}
