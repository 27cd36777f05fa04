/*
 * Implements IUserManager as a thin layer over ContactApi. Most methods forward their arguments
 * unchanged to a static ContactApi call. The online-status and work-condition cache methods
 * instead call the object returned by ContactApi.getInstance(). Five methods do their own work:
 * toUsers and toUserSet over IContactItem collections, hasWechat over ids, and two overloads that
 * adapt an ICommonTypedResultCallback onto a native callback. The class has no fields, so whatever
 * state these calls read or change is held outside it.
 */
package com.tencent.wework.contact.plugin;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.IUserManager;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.weworklocal.foundation.callback.IFetchOnlineStatusCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ContactApi;
import unnamed.LocalUsersCallback;
import unnamed.Pair3;

public class UserManagerApiImpl implements IUserManager {

    @Override
    public boolean checkUserCount(int userCount) {
        return ContactApi.checkUserCount(userCount);
    }

    @Override
    public void checkAndPreGetDeptFullInfoForConversationMembers(long conversationId) {
        ContactApi.checkAndPreGetDeptFullInfoForConversationMembers(conversationId);
    }

    @Override
    public UserSceneType converToSceneType(int sourceType, long sourceId) {
        return ContactApi.convertToSceneType(sourceType, sourceId);
    }

    @Override
    public UserSceneType analysisSceneType(long userId) {
        return ContactApi.getUserSceneTypeById(userId, null);
    }

    @Override
    public UserSceneType analysisSceneType(User user) {
        return ContactApi.getUserSceneType(user);
    }

    @Override
    public UserSceneType getUserSceneType(User user) {
        return ContactApi.getUserSceneType(user);
    }

    @Override
    public UserSceneType getUserSceneType(long userId, UserSceneType sceneType) {
        return ContactApi.getUserSceneTypeById(userId, sceneType);
    }

    @Override
    public long[] toUserIds(User[] users) {
        return ContactApi.toUserIdArray(users);
    }

    @Override
    public Collection<Long> toUserIds(Collection<User> users) {
        return ContactApi.toUserIdCollection(users);
    }

    @Override
    public Collection<User> toUsers(Collection<IContactItem> inputItems) {
        final Set<User> results = new HashSet<>();
        if (inputItems != null) {
            for (IContactItem item : inputItems) {
                if (item != null && item.getUser() != null) {
                    results.add(item.getUser());
                }
            }
        }
        return results;
    }

    @Override
    public Set<Long> toUserSet(Collection<IContactItem> inputItems) {
        final Set<Long> results = new HashSet<>();
        if (inputItems != null) {
            for (IContactItem item : inputItems) {
                if (item != null && item.getUser() != null) {
                    results.add(item.getUser().getRemoteId());
                }
            }
        }
        return results;
    }

    @Override
    public Collection<User> getWwUsers(Collection<IContactItem> users) {
        return ContactApi.getWwUsers(users);
    }

    @Override
    public Collection<User> getWxFriendUsers(Collection<IContactItem> users) {
        return ContactApi.getWxFriendUsers(users);
    }

    @Override
    public boolean hasWechat(List<User> users) {
        return ContactApi.hasWechat(users);
    }

    @Override
    public boolean hasWechat(Collection<Long> userIds) {
        // Returns true at the first id for which BaseUser.isWeixinXidUser holds, and an empty
        // collection returns false. Unlike the List<User> overload above, the test is made here
        // and not in ContactApi.
        for (long uid : userIds) {
            if (BaseUser.isWeixinXidUser(uid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getUserByIdWithConversation(long userId, long conversationId, IGetUserByIdCallback callback) {
        ContactApi.getUserByIdWithConversation(userId, conversationId, callback);
    }

    @Override
    public void getUserByIdWithConversation(long[] userIds, int orgId,
                                            long conversationId, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithConversation(userIds, orgId, conversationId, callback);
    }

    @Override
    public void getUserByIdWithScene(long userId, int orgId,
                                     long conversationId, IGetUserCallback callback) {
        ContactApi.getUserByIdWithScene(userId, orgId, conversationId, callback);
    }

    @Override
    public void getUserByIdWithScene(long[] userIds, int orgId, long conversationId, long departmentId, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithSceneAndExtraId(userIds, orgId, conversationId, departmentId, callback);
    }

    @Override
    public void getUserByIdWithScene(long[] userIds, int orgId, long conversationId, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithScene(userIds, orgId, conversationId, callback);
    }

    @Override
    public void getUserByIdWithScene(long[] userIds, int orgId, String parentKey, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithSceneKey(userIds, orgId, parentKey, callback);
    }

    @Override
    public void getUserByIdWithScene(long userId, int orgId, long parentKey, ICommonTypedResultCallback<IUser> callback) {
        // The two-argument lambda fits IGetUserCallback, so this calls the overload taking a
        // conversationId, with parentKey passed in that position. Its code and user are handed to
        // onResult with null as the middle argument.
        getUserByIdWithScene(userId, orgId, parentKey, (code, user) -> callback.onResult(code, null, user));
    }

    @Override
    public void getUserByIdWithScene(long[] userIds, UserSceneType sceneType, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithSceneType(userIds, sceneType, callback);
    }

    @Override
    public void getUserByIdWithScene(long[] userIds, UserSceneType sceneType, ICommonTypedResultCallback<IUser[]> callback) {
        // The lambda binds to the IGetUserByIdCallback overload just above, so this does not
        // recurse. The code and users array reach onResult with null as the middle argument.
        getUserByIdWithScene(userIds, sceneType, (code, users) -> callback.onResult(code, null, users));
    }

    @Override
    public void getUserFieldByField(long userId, int fieldId, int fieldVid, IGetUserByIdCallback2 callback) {
        ContactApi.getUserFieldByField(userId, fieldId, fieldVid, callback);
    }

    @Override
    public String getDepartmentDisplayName(Department dept) {
        return ContactApi.getDepartmentDisplayName(dept);
    }

    @Override
    public void refreshUserByIdWithScene(User failedUser, UserSceneType sceneType, IGetUserByIdCallback callback) {
        ContactApi.refreshUserByIdWithScene(failedUser, sceneType, callback);
    }

    @Override
    public void getLocalUsersBySaasVid(long[] vids, LocalUsersCallback callback) {
        ContactApi.getLocalUsersBySaasVid(vids, callback);
    }

    @Override
    public void refreshUserByIdWithScene(long[] userIds, int orgId, long parentKey, IGetUserByIdCallback callback) {
        ContactApi.refreshUsersByIdWithScene(userIds, orgId, parentKey, callback);
    }

    @Override
    public void refreshSpecialUserByIdWithScene(long[] userIds, int orgId, long parentKey, IGetUserByIdCallback callback) {
        ContactApi.refreshSpecialUserByIdWithScene(userIds, orgId, parentKey, callback);
    }

    @Override
    public boolean isSupportOnlineStatus() {
        return ContactApi.isSupportOnlineStatus();
    }

    @Override
    public void clearOnlineStatus() {
        // Online-status calls go through the object from ContactApi.getInstance(), not static
        // methods, so they act on whatever that object holds.
        ContactApi.getInstance().clearOnlineStatus();
    }

    @Override
    public void requestOnlineStatus(User user, IFetchOnlineStatusCallback callback) {
        ContactApi.getInstance().requestUserOnlineStatus(user, callback);
    }

    @Override
    public void requestOnlineStatus(Collection<User> users) {
        ContactApi.getInstance().requestUsersOnlineStatus(users);
    }

    @Override
    public String getSpecialCorpUserInfoModificationWarning(int fieldType, String orgId) {
        return ContactApi.getSpecialCorpUserInfoModificationWarning(fieldType, orgId);
    }

    @Override
    public boolean isWorkConditionEnabled(int companyId) {
        return ContactApi.isWorkConditionEnabled(companyId);
    }

    @Override
    public Pair3<Integer, String> getWorkCondition(User user, boolean shouldRequest) {
        // shouldRequest goes to the flagged ContactApi variant. The one-argument overload below
        // calls a different method, getWorkCondition, rather than this one with a default flag.
        return ContactApi.getWorkConditionWithFlag(user, shouldRequest);
    }

    @Override
    public Pair3<Integer, String> getWorkCondition(User user) {
        return ContactApi.getWorkCondition(user);
    }

    @Override
    public void clearWorkConditionCache() {
        // Like the online-status calls, the work-condition cache is cleared and updated through
        // the ContactApi.getInstance() object.
        ContactApi.getInstance().clearWorkConditionCache();
    }

    @Override
    public boolean updateWorkConditionCache() {
        return ContactApi.getInstance().updateWorkConditionCache();
    }

    @Override
    public String potentialInvalidUser(User user) {
        // Returns a String for a User, while potentialInvalidUserId below returns a boolean for an
        // id; the two are separate ContactApi calls.
        return ContactApi.potentialInvalidUser(user);
    }

    @Override
    public boolean potentialInvalidUserId(long userId) {
        return ContactApi.potentialInvalidUserId(userId);
    }
}
