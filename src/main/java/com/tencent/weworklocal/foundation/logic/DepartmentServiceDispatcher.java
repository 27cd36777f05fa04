/*
 * Routes department and user service calls either to the inherited local implementation or to the
 * SaaS department service taken from the current profile, converting models between the two sides.
 * Most overrides pick a side by one check: whether cloud service is open and SaaS is logged in,
 * whether real-name uses SaaS, whether a user or department is SaaS-only, or whether an id or user
 * list holds SaaS or external users. Several methods call SaaS with no check at all. SaaS results
 * are wrapped so they arrive as local models, and user-id lookups are split through
 * DepartmentServiceUtil.getUserLogicWrapper. Refresh and search paths prime VidConverter's cache
 * before converting SaaS users, and several methods require the main thread.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.api.logic.search.PageIterator;
import com.tencent.wework.foundation.logic.search.SearchDepartmentResult;
import com.tencent.wework.foundation.logic.search.SearchUserResult;
import com.tencent.wework.foundation.logic.search.SearchedUser;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IFetchOnlineStatusCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetIDCardInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsFromSvrCallback;
import com.tencent.weworklocal.foundation.callback.IModifyAvatarCallback;
import com.tencent.weworklocal.foundation.callback.ISearchDepartmentCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback2;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.RealNameUtil;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Logger;

/**
 * Each override either calls super, calls the SaaS service, or answers at once with the code -1234
 * without touching either service.
 */
public class DepartmentServiceDispatcher extends DepartmentService {

    /**
     * Log tag shared by every Logger call in this class.
     */
    private static final String TAG = "DepartmentServiceDispacher";

    /**
     * The vid is handed unchanged to the local DepartmentService constructor.
     */
    public DepartmentServiceDispatcher(long vid) {
        super(vid);
    }

    /**
     * Second half of the non-external refresh path in nativeRefreshUserByIdWithScene: it takes the
     * map produced by VidConverter.convertVidsToLocal and derives the id array from it with
     * getSortedArray. It then calls the superclass native refresh directly, so the routing in this
     * class's override does not run a second time.
     */
    private void refreshUserByIdWithSceneAfterConvert(long[] ids, User[] users, int sceneType, long sceneId,
                                                      String sceneExtStr, IGetUserByIdCallback callback, Map localToSaas) {
        long[] retIds = VidConverter.getSortedArray(ids, localToSaas);
        super.nativeRefreshUserByIdWithScene(retIds, users, sceneType, sceneId, sceneExtStr, callback);
    }

    /**
     * Fetches the SaaS service through the application's current profile on every call, with no
     * caching. Any Throwable thrown along the chain is swallowed, and null is returned.
     */
    private static com.tencent.wework.foundation.logic.DepartmentService getSaasService() {
        com.tencent.wework.foundation.logic.DepartmentService departmentService = null;
        try {
            departmentService = com.tencent.wework.foundation.logic.Application.getInstance()
                    .GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetDepartmentService();
        } catch (Throwable th) {
        }
        return departmentService;
    }

    /**
     * Calls super so that the local half of getUserLogicWrapper reaches the inherited lookup;
     * calling the override here would send the ids through the wrapper again.
     */
    private void getUserByIdWithConversationLocal(int sceneType, long sceneId, long[] ids, IGetUserByIdCallback iGetUserByIdCallback) {
        super.GetUserByIdWithConversation(ids, sceneType, sceneId, iGetUserByIdCallback);
    }

    /**
     * Single switch used by the real-name methods (CheckUserRealName, GetIDCardInfo,
     * GetMediaImage, RevokeIDCardInfo, UploadIdCardImage) to choose SaaS or local.
     */
    private boolean realNameUseSaasService() {
        return RealNameUtil.INSTANCE.useSaasRealName();
    }

    /**
     * Local half for the string-scene lookup; refreshFlag reaches only this local call, never the
     * SaaS one.
     */
    private void getUserByIdWithSceneLocal(int sceneType, long sceneId, String sceneExtStr, boolean refreshFlag, long[] ids, IGetUserByIdCallback iGetUserByIdCallback) {
        super.GetUserByIdWithScene(ids, sceneType, sceneId, sceneExtStr, iGetUserByIdCallback, refreshFlag);
    }

    /**
     * Local half for the numeric sceneExtId lookup, again calling super to avoid re-entering the
     * wrapper.
     */
    private void getUserByIdWithSceneIdLocal(int sceneType, long sceneId, long sceneExtId, long[] ids, IGetUserByIdCallback iGetUserByIdCallback) {
        super.GetUserByIdWithScene(ids, sceneType, sceneId, sceneExtId, iGetUserByIdCallback);
    }

    @Override
    public void CheckDownloadUserDepartmentInfo(long userVid, IIntCallback iIntCallback) {
        // A SaaS user id is answered with -1234 and super is skipped; any other id goes to super
        // through a lambda that passes the code on unchanged.
        if (CloudServiceUtil.isSaasUserId(userVid)) {
            Logger.d(TAG, "user.isOnlySaasUser()", CloudServiceUtil.getCurrentMethodName());
            iIntCallback.onCallback(-1234);
            return;
        }
        super.CheckDownloadUserDepartmentInfo(userVid, code -> iIntCallback.onCallback(code));
    }

    @Override
    public void CheckOverseaUserRealName(String areaCode, String phone, String version, String sign, ICommonResultCallback iCommonResultCallback) {
        // The request is forwarded only when cloud service is open and SaaS is logged in;
        // otherwise the method returns and the callback is never invoked.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().CheckOverseaUserRealName(areaCode, phone, version, sign, code -> {
                if (iCommonResultCallback == null) {
                    return;
                }
                iCommonResultCallback.onResult(code);
            });
        }
    }

    @Override
    public void CheckUserRealName(String countryCode, String countryCallingNumber, String phone, String code, ICommonResultCallback iCommonResultCallback) {
        // The method reference is evaluated when the call is made, so a null callback throws here,
        // unlike the null-checking lambdas used elsewhere.
        if (realNameUseSaasService()) {
            getSaasService().CheckUserRealName(countryCode, countryCallingNumber, phone, code, iCommonResultCallback::onResult);
        } else {
            super.CheckUserRealName(countryCode, countryCallingNumber, phone, code, iCommonResultCallback);
        }
    }

    @Override
    public void FetchCorpExternalNameFromServer(ICommonResultCallback iCommonResultCallback) {
        // Goes to SaaS with no login check; the code is dropped if the caller passed no callback.
        getSaasService().FetchCorpExternalNameFromServer(code -> {
            if (iCommonResultCallback == null) {
                return;
            }
            iCommonResultCallback.onResult(code);
        });
    }

    @Override
    public void FetchOnlineStatus(long userVid, IFetchOnlineStatusCallback iFetchOnlineStatusCallback) {
        // Must run on the main thread. A SaaS user id gets -1234 with 0L and 0 for the other
        // values, and the local service is not asked.
        Check.ensureInMainThread();
        if (CloudServiceUtil.isSaasUserId(userVid)) {
            Logger.d(TAG, "user.isOnlySaasUser()", CloudServiceUtil.getCurrentMethodName());
            iFetchOnlineStatusCallback.onResult(-1234, 0L, 0);
            return;
        }
        super.FetchOnlineStatus(userVid, iFetchOnlineStatusCallback);
    }

    @Override
    public void GetIDCardInfo(IGetIDCardInfoCallback iGetIDCardInfoCallback) {
        // The SaaS ID-card info is converted to the local model before it reaches the caller.
        if (realNameUseSaasService()) {
            getSaasService().GetIDCardInfo((code, idCardInfo) ->
                    iGetIDCardInfoCallback.onResult(code, ModelConverterUtil.convertToLocalIDCardInfo(idCardInfo)));
        } else {
            super.GetIDCardInfo(iGetIDCardInfoCallback);
        }
    }

    @Override
    public void GetMainDepartmentWithUser(User user, IGetMainDepartmentWithUserCallback iGetMainDepartmentWithUserCallback) {
        // user must be non-null. A SaaS-only user is converted to the SaaS model, and the
        // department that comes back is converted to the local model.
        if (user.isOnlySaasUser()) {
            getSaasService().GetMainDepartmentWithUser(ModelConverterUtil.convertToSaasModelUser(user),
                    (code, department) -> {
                        if (iGetMainDepartmentWithUserCallback == null) {
                            return;
                        }
                        iGetMainDepartmentWithUserCallback
                                .onResult(code, ModelConverterUtil
                                        .convertToLocalModelDepartment(department));
                    });
        } else {
            super.GetMainDepartmentWithUser(user, iGetMainDepartmentWithUserCallback);
        }
    }

    @Override
    public void GetMediaImage(String mediaId, ICommonResultDataCallback iCommonResultDataCallback) {
        // Media images follow the real-name switch, the same as the ID-card methods.
        if (realNameUseSaasService()) {
            getSaasService().GetMediaImage(mediaId, iCommonResultDataCallback::onResult);
        } else {
            super.GetMediaImage(mediaId, iCommonResultDataCallback);
        }
    }

    @Override
    public void GetParentDepartment(com.tencent.weworklocal.foundation.model.Department department,
                                    IGetParentDepartmentCallback iGetParentDepartmentCallback) {
        // The department's own SaaS flag picks the side; the SaaS parent is converted back to a
        // local Department.
        if (department.isSaasDepartment()) {
            getSaasService().GetParentDepartment(ModelConverterUtil.convertToSaasModelDepartment(department),
                    (code, parentDepartment) -> {
                        if (iGetParentDepartmentCallback == null) {
                            return;
                        }
                        iGetParentDepartmentCallback
                                .onResult(code, ModelConverterUtil
                                        .convertToLocalModelDepartment(parentDepartment));
                    });
        } else {
            super.GetParentDepartment(department, iGetParentDepartmentCallback);
        }
    }

    @Override
    public void GetUserByIdWithConversation(long[] ids, int sceneType, long sceneId, IGetUserByIdCallback iGetUserByIdCallback) {
        // The wrapper gets two handlers, one for the local conversation lookup and one for SaaS.
        // It decides which ids each handler receives and how their results reach the caller's
        // callback.
        DepartmentServiceUtil.getUserLogicWrapper(ids, (localIds, localCallback) ->
                getUserByIdWithConversationLocal(sceneType, sceneId, localIds, localCallback), (remoteIds, remoteCallback) ->
                getSaasService().GetUserByIdWithConversation(remoteIds, sceneType, sceneId, remoteCallback), iGetUserByIdCallback);
    }

    @Override
    public void GetUserByIdWithScene(long[] ids, int sceneType, long sceneId, String sceneExtStr, IGetUserByIdCallback iGetUserByIdCallback, boolean refreshFlag) {
        // Same split as above; refreshFlag applies only to the local half.
        DepartmentServiceUtil.getUserLogicWrapper(ids, (localIds, localCallback) ->
                getUserByIdWithSceneLocal(sceneType, sceneId, sceneExtStr, refreshFlag, localIds, localCallback), (remoteIds, remoteCallback) ->
                getSaasService().GetUserByIdWithScene(remoteIds, sceneType, sceneId, sceneExtStr, remoteCallback), iGetUserByIdCallback);
    }

    @Override
    public void GetUserByIdWithSceneForSaas(long[] ids, int sceneType, long sceneId, String sceneExtStr,
                                            com.tencent.wework.foundation.callback.IGetUserByIdCallback callback) {
        // Uses the SaaS callback type and passes SaaS users straight through, unconverted. Nothing
        // happens, and no callback fires, unless cloud service is open and logged in.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().GetUserByIdWithScene(ids, sceneType, sceneId, sceneExtStr, callback);
        }
    }

    @Override
    public void GetUsersDepartmentsFromSvr(List<User> arrayList, IGetUsersDepartmentsFromSvrCallback iGetUsersDepartmentsFromSvrCallback) {
        // One external user anywhere in the list fails the whole request with -1234 and null data.
        // The list is copied to an array only for the hasExtUser check.
        if (CloudServiceUtil.hasExtUser(arrayList.toArray(new User[0]))) {
            Logger.d(TAG, "GetUsersDepartmentsFromSvr do nothing");
            iGetUsersDepartmentsFromSvrCallback.onResult(-1234, null, null);
            return;
        }
        super.GetUsersDepartmentsFromSvr(arrayList, iGetUsersDepartmentsFromSvrCallback);
    }

    @Override
    public void InsertOrUpdateUserToDB(User user) {
        // A null user is ignored. SaaS-only users are never written to the local DB.
        if (user != null) {
            if (user.isOnlySaasUser()) {
                Logger.d(TAG, "InsertOrUpdateUserToDB do nothing");
            } else {
                super.InsertOrUpdateUserToDB(user);
            }
        }
    }

    @Override
    public boolean IsLimitDisplayOrganizationForSaas() {
        // Reads the SaaS IsLimitDisplayOrganization flag with no login check.
        return getSaasService().IsLimitDisplayOrganization();
    }

    @Override
    public boolean IsUserHiddenInArch(User user) {
        // SaaS-only users are asked on the SaaS side after conversion; everyone else is asked
        // locally.
        if (user.isOnlySaasUser()) {
            return getSaasService().IsUserHiddenInArch(ModelConverterUtil.convertToSaasModelUser(user));
        } else {
            return super.IsUserHiddenInArch(user);
        }
    }

    @Override
    public User LoginUser() {
        // The local login user is always fetched. When SaaS is logged in, its SaaS counterpart is
        // refreshed from the SaaS login user, so the local result must be non-null in that case.
        User loginUser = super.LoginUser();
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            loginUser.refreshSaasUser(getSaasService().LoginUser());
        }
        return loginUser;
    }

    @Override
    public void ModifyUserAvatarForSaas(String storeInfo, IModifyAvatarCallback iModifyAvatarCallback) {
        // No routing check; avatar data is forwarded unchanged.
        getSaasService().ModifyUserAvatar(storeInfo, (code, avatar) -> {
            if (iModifyAvatarCallback == null) {
                return;
            }
            iModifyAvatarCallback.onResult(code, avatar);
        });
    }

    @Override
    public void ModifyUserExternJob(String externJob, ICommonResultCallback iCommonResultCallback) {
        // Only takes effect when SaaS is logged in; otherwise the callback is not called.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().ModifyUserExternJob(externJob, code -> {
                if (iCommonResultCallback == null) {
                    return;
                }
                iCommonResultCallback.onResult(code);
            });
        }
    }

    @Override
    public void RefreshUserByIdWithSceneWithinTime(long[] ids, User[] users, int sceneType, long
            sceneId, String sceneExtStr, IGetUserByIdCallback iGetUserByIdCallback) {
        // Main-thread check comes first. The external-user rejection applies only with cloud
        // service on; with it off, external users fall through to super.
        Check.ensureInMainThread();
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            // external (saas) users are not supported here
            if (CloudServiceUtil.hasExtUser(users)) {
                Logger.warn(TAG, "nativeRefreshUserByIdWithSceneWithinTime no saas implement");
                iGetUserByIdCallback.onResult(-1234, null);
                return;
            }
        }
        super.RefreshUserByIdWithSceneWithinTime(ids, users, sceneType, sceneId, sceneExtStr, iGetUserByIdCallback);
    }

    @Override
    public void RevokeIDCardInfo(ICommonResultCallback iCommonResultCallback) {
        // Same real-name routing; as in CheckUserRealName, the callback reference is taken when
        // the call is made.
        if (realNameUseSaasService()) {
            getSaasService().RevokeIDCardInfo(iCommonResultCallback::onResult);
        } else {
            super.RevokeIDCardInfo(iCommonResultCallback);
        }
    }

    @Override
    public void SearchExternalContacts(String keyword, boolean flag, ISearchUserCallback iSearchUserCallback) {
        // With cloud service off, the local search handles the whole call.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            Logger.v(TAG, "SearchExternalContacts cloud service is off, run local method");
            super.SearchExternalContacts(keyword, flag, iSearchUserCallback);
            return;
        }
        // The SaaS result is converted to the local search model on every path, including null and
        // empty results.
        getSaasService().SearchExternalContacts(keyword, flag, new com.tencent.wework.foundation.callback.ISearchUserCallback() {
            @Override
            public void onResult(int code, SearchUserResult result) {
                // 返回结果为null或者为空则直接回调
                if (result == null || result.getSize() == 0) {
                    com.tencent.weworklocal.foundation.logic.search.SearchUserResult ret =
                            ModelConverterUtil.convertToLocalSearchResult(result);
                    iSearchUserCallback.onResult(code, ret);
                    return;
                }
                Logger.info(TAG, "SearchExternalContacts result size: ", result.getSize());
                // 把结果中所有user内容提取出来
                PageIterator pageIterator = result.iterator();
                List<com.tencent.wework.foundation.model.User> userList = new ArrayList<>();
                while (pageIterator.hasNext()) {
                    SearchedUser[] pages = (SearchedUser[]) pageIterator.nextPage();
                    for (SearchedUser page : pages) {
                        userList.add(page.getUser());
                    }
                }
                // vid 转换并回调
                VidConverter.prepareCacheBeforeConvertToLocalModelUsers(
                        userList.toArray(new com.tencent.wework.foundation.model.User[0]), obj -> {
                    com.tencent.weworklocal.foundation.logic.search.SearchUserResult ret =
                            ModelConverterUtil.convertToLocalSearchResult(result);
                    iSearchUserCallback.onResult(code, ret);
                });
            }
        });
    }

    @Override
    public void SearchUserAndDepartment(String keyword, ISearchUserCallback2 iSearchUserCallback2, ISearchDepartmentCallback iSearchDepartmentCallback) {
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().SearchUserAndDepartment(keyword, new com.tencent.wework.foundation.callback.ISearchUserCallback2() {
                @Override
                public void onResult(int code, String keyword, SearchUserResult searchUserResult) {
                    // A null SaaS user result reaches the caller as null instead of being
                    // converted.
                    iSearchUserCallback2.onResult(code, keyword, searchUserResult != null ?
                            ModelConverterUtil.convertToLocalSearchResult(searchUserResult) : null);
                }
            }, new com.tencent.wework.foundation.callback.ISearchDepartmentCallback() {
                @Override
                public void onResult(int code, SearchDepartmentResult searchDepartmentResult) {
                    // department results are not converted to the local model
                    iSearchDepartmentCallback.onResult(code, null);
                }
            });
        } else {
            super.SearchUserAndDepartment(keyword, iSearchUserCallback2, iSearchDepartmentCallback);
        }
    }

    @Override
    public void SearchUserByMobileNumberForSaas(String phone, int version, IGetUserByIdCallback iGetUserByIdCallback) {
        // The SaaS user list is converted to local users; the code is dropped when the callback is
        // null.
        getSaasService().SearchUserByMobileNumber(phone, version, (code, users) -> {
            if (iGetUserByIdCallback == null) {
                return;
            }
            iGetUserByIdCallback.onResult(code, ModelConverterUtil.convertToLocalModelUserList(users));
        });
    }

    @Override
    public void UpdateDeviceToken(String token) {
        // The local token update always runs first, and the SaaS update follows only when logged
        // in; neither reports back.
        super.UpdateDeviceToken(token);
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().UpdateDeviceToken(token);
        }
    }

    @Override
    public void UploadAvatar(String avatarId, IUploadImageCallback iUploadImageCallback) {
        // Always goes to SaaS, whatever the login state.
        getSaasService().UploadAvatar(avatarId, (code, avatar) -> {
            if (iUploadImageCallback == null) {
                return;
            }
            iUploadImageCallback.onResult(code, avatar);
        });
    }

    @Override
    public void UploadIdCardImage(String path, IUploadImageCallback iUploadImageCallback) {
        // The image path goes to SaaS or local by the real-name switch.
        if (realNameUseSaasService()) {
            getSaasService().UploadIdCardImage(path, iUploadImageCallback::onResult);
        } else {
            super.UploadIdCardImage(path, iUploadImageCallback);
        }
    }

    @Override
    public void UploadImageForSaas(String path, IUploadImageCallback iUploadImageCallback) {
        // Same SaaS upload as uploadImage with isCloud true.
        getSaasService().UploadImage(path, (code, avatar) -> {
            if (iUploadImageCallback == null) {
                return;
            }
            iUploadImageCallback.onResult(code, avatar);
        });
    }

    @Override
    public void getDepartmentsByIdsForSaas(long[] ids, IGetChildDepartmentsCallback iGetChildDepartmentsCallback) {
        // SaaS departments are converted to local ones before the callback runs.
        getSaasService().getDepartmentsByIds(ids, (code, list) -> {
            if (iGetChildDepartmentsCallback == null) {
                return;
            }
            iGetChildDepartmentsCallback.onResult(code,
                    ModelConverterUtil.convertToLocalModelDepartmentList(list));
        });
    }

    @Override
    public void nativeRefreshUserByIdWithScene(long[] ids, User[] users, int sceneType, long
            sceneId, String sceneExtStr, IGetUserByIdCallback iGetUserByIdCallback) {
        // With cloud service off, the original ids and users go straight to the local native
        // refresh; the main-thread check is enforced only on the cloud path.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            super.nativeRefreshUserByIdWithScene(ids, users, sceneType, sceneId, sceneExtStr, iGetUserByIdCallback);
            return;
        }
        Check.ensureInMainThread();
        // If hasExtUser is true for the array, the whole batch, non-external entries included, is
        // refreshed on SaaS. The SaaS users are cached by VidConverter before being converted
        // back.
        if (CloudServiceUtil.hasExtUser(users)) {
            Logger.d(TAG, "CloudServiceUtil.hasExtUser", CloudServiceUtil.getCurrentMethodName());
            getSaasService().nativeRefreshUserByIdWithScene(ids,
                    ModelConverterUtil.convertToSaasModelUserList(users), sceneType, sceneId,
                    sceneExtStr,
                    (code, saasUsers) -> {
                        VidConverter.prepareCacheBeforeConvertToLocalModelUsers(saasUsers,
                                localUsersObj -> {
                                    if (iGetUserByIdCallback != null) {
                                        iGetUserByIdCallback.onResult(code, ModelConverterUtil.convertToLocalModelUserList(saasUsers));
                                    }
                                });
                    });
        } else {
            // Otherwise the ids are first converted to local vids asynchronously, and the refresh
            // continues in refreshUserByIdWithSceneAfterConvert with the resulting map.
            VidConverter.convertVidsToLocal(ids, localToSaas -> refreshUserByIdWithSceneAfterConvert(ids, users,
                    sceneType, sceneId, sceneExtStr, iGetUserByIdCallback, localToSaas));
        }
    }

    @Override
    public void refreshLocalAndSaasUserByIdWithScene(long localId, User user, int sceneType, long sceneId, String sceneExtStr, IGetUserCallback getUserCallback) {
        // Here the main-thread check runs before the cloud check, so it applies even when cloud
        // service is off.
        Check.ensureInMainThread();
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            super.refreshLocalAndSaasUserByIdWithScene(localId, user, sceneType, sceneId, sceneExtStr, getUserCallback);
            return;
        }
        // The SaaS counterpart is taken from the caller's user before the local refresh, and the
        // callback below captures it.
        com.tencent.wework.foundation.model.User saasUser = ModelConverterUtil.convertToSaasModelUser(user);
        super.refreshLocalAndSaasUserByIdWithScene(localId, user, sceneType, sceneId, sceneExtStr, new IGetUserCallback() {
            @Override
            public void onResult(int code, User localUser) {
                // Any nonzero code, or a null local user, ends the call with that code and null.
                if (code == 0 && localUser != null) {
                    // The pre-refresh SaaS user is attached first, so the caller still gets it if
                    // the SaaS refresh below fails.
                    localUser.setSaasUser(saasUser);
                    // With a known SaaS remote id, the SaaS user is refreshed directly by that id.
                    if (saasUser != null && (saasUser == null || saasUser.getInfo().remoteId != 0)) {
                        getSaasService().nativeRefreshUserByIdWithScene(new long[]{saasUser.getRemoteId()},
                                new com.tencent.wework.foundation.model.User[]{saasUser}, sceneType, sceneId,
                                sceneExtStr, new com.tencent.wework.foundation.callback.IGetUserByIdCallback() {
                                    @Override
                                    public void onResult(int code, com.tencent.wework.foundation.model.User[] saasUsers) {
                                        // The SaaS user is replaced only on code 0 with a
                                        // non-empty array. The caller gets the SaaS code: a local
                                        // 0 followed by a SaaS failure code returns that failure
                                        // code with the refreshed local user.
                                        if (code == 0 && saasUsers.length > 0) {
                                            localUser.setSaasUser(saasUsers[0]);
                                        }
                                        getUserCallback.onResult(code, localUser);
                                    }
                                });
                    } else {
                        // Without a usable SaaS remote id, the local remote id is converted to a
                        // SaaS id and then looked up on SaaS; the same replacement rule applies to
                        // code1.
                        VidConverter.convertVidToSaas(localUser.getRemoteId(), saasId ->
                                getSaasService().GetUserByIdWithScene(new long[]{saasId},
                                        sceneType, sceneId, sceneExtStr, (code1, saasUsers) -> {
                                            if (code1 == 0 && saasUsers.length > 0) {
                                                localUser.setSaasUser(saasUsers[0]);
                                            }
                                            getUserCallback.onResult(code1, localUser);
                                        }));
                    }
                } else {
                    getUserCallback.onResult(code, null);
                }
            }
        });
    }

    @Override
    public void uploadImage(String path, IUploadImageCallback iUploadImageCallback, boolean isCloud) {
        // isCloud false uses the two-argument local upload; true sends the path to the SaaS
        // UploadImage.
        if (!isCloud) {
            super.uploadImage(path, iUploadImageCallback);
            return;
        }
        getSaasService().UploadImage(path, (code, avatar) -> {
            if (iUploadImageCallback != null) {
                iUploadImageCallback.onResult(code, avatar);
            }
        });
    }

    @Override
    public void GetUserByIdWithScene(long[] ids, int sceneType, long sceneId, String sceneExtStr, IGetUserByIdCallback iGetUserByIdCallback) {
        // This overload always passes refreshFlag as false to the six-argument version.
        GetUserByIdWithScene(ids, sceneType, sceneId, sceneExtStr, iGetUserByIdCallback, false);
    }

    @Override
    public void GetUserByIdWithScene(long[] ids, int sceneType, long sceneId, long sceneExtId, IGetUserByIdCallback callback) {
        // Same local and SaaS split as the string-scene lookup, but with a numeric sceneExtId
        // passed to both halves.
        DepartmentServiceUtil.getUserLogicWrapper(ids, (localIds, localCallback) ->
                        getUserByIdWithSceneIdLocal(sceneType, sceneId, sceneExtId, localIds, localCallback),
                (remoteIds, remoteCallback) ->
                        getSaasService().GetUserByIdWithScene(remoteIds, sceneType, sceneId, sceneExtId,
                                remoteCallback),
                callback);
    }
}
