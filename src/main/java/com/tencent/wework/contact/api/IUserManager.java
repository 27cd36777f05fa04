/*
 * Declares the user service reached through IApi. It fetches and refreshes User objects by id
 * under a scene, given as an int scene with a scene id, a scene key, or a UserSceneType. It also
 * maps ids or users to a UserSceneType, reads work conditions and manages their cache, requests
 * online status, and converts among IContactItem collections, Users and user ids. Fetches report
 * through the callback passed in, while conversions and checks return directly.
 */
package com.tencent.wework.contact.api;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.weworklocal.foundation.callback.IFetchOnlineStatusCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.LocalUsersCallback;
import unnamed.Pair3;

@ImplApi(name = "com.tencent.wework.contact.plugin.UserManagerApiImpl")
public interface IUserManager extends IApi {
    UserSceneType analysisSceneType(long userId);

    UserSceneType analysisSceneType(User user);

    void checkAndPreGetDeptFullInfoForConversationMembers(long conversationId);

    boolean checkUserCount(int count);

    void clearOnlineStatus();

    void clearWorkConditionCache();

    UserSceneType converToSceneType(int scene, long sceneId);

    String getDepartmentDisplayName(Department department);

    void getLocalUsersBySaasVid(long[] saasVids, LocalUsersCallback callback);

    String getSpecialCorpUserInfoModificationWarning(int type, String defaultWarning);

    void getUserByIdWithConversation(long userId, long conversationId, IGetUserByIdCallback callback);

    void getUserByIdWithConversation(long[] userIds, int scene, long conversationId, IGetUserByIdCallback callback);

    @Export(types = {"mail", "local"})
    void getUserByIdWithScene(long userId, int scene, long sceneId, ICommonTypedResultCallback<IUser> callback);

    void getUserByIdWithScene(long userId, int scene, long sceneId, IGetUserCallback callback);

    /**
     * This overload and the next take long[], int and long, and they differ only by the extra long
     * extraId before the callback.
     */
    void getUserByIdWithScene(long[] userIds, int scene, long sceneId, long extraId, IGetUserByIdCallback callback);

    void getUserByIdWithScene(long[] userIds, int scene, long sceneId, IGetUserByIdCallback callback);

    void getUserByIdWithScene(long[] userIds, int scene, String sceneKey, IGetUserByIdCallback callback);

    @Export(types = {"mail", "local"})
    void getUserByIdWithScene(long[] userIds, UserSceneType sceneType, ICommonTypedResultCallback<IUser[]> callback);

    void getUserByIdWithScene(long[] userIds, UserSceneType sceneType, IGetUserByIdCallback callback);

    void getUserFieldByField(long value, int sourceField, int targetField, IGetUserByIdCallback2 callback);

    UserSceneType getUserSceneType(long userId, UserSceneType defaultSceneType);

    UserSceneType getUserSceneType(User user);

    /**
     * A work condition comes back as a Pair3 of an Integer and a String. The overload below adds a
     * refresh flag.
     */
    Pair3<Integer, String> getWorkCondition(User user);

    Pair3<Integer, String> getWorkCondition(User user, boolean refresh);

    Collection<User> getWwUsers(Collection<IContactItem> items);

    Collection<User> getWxFriendUsers(Collection<IContactItem> items);

    /**
     * Two overloads: one takes a collection of ids, the other a List of Users.
     */
    boolean hasWechat(Collection<Long> userIds);

    boolean hasWechat(List<User> users);

    boolean isSupportOnlineStatus();

    boolean isWorkConditionEnabled(int condition);

    String potentialInvalidUser(User user);

    boolean potentialInvalidUserId(long userId);

    void refreshSpecialUserByIdWithScene(long[] userIds, int scene, long sceneId, IGetUserByIdCallback callback);

    void refreshUserByIdWithScene(User user, UserSceneType sceneType, IGetUserByIdCallback callback);

    void refreshUserByIdWithScene(long[] userIds, int scene, long sceneId, IGetUserByIdCallback callback);

    void requestOnlineStatus(User user, IFetchOnlineStatusCallback callback);

    void requestOnlineStatus(Collection<User> users);

    /**
     * The collection form returns Collection<Long>, and the array form returns a primitive long[].
     */
    Collection<Long> toUserIds(Collection<User> users);

    long[] toUserIds(User[] users);

    /**
     * Returns a Set, so an id shared by several items appears in it only once.
     */
    Set<Long> toUserSet(Collection<IContactItem> items);

    Collection<User> toUsers(Collection<IContactItem> items);

    boolean updateWorkConditionCache();
}
