/*
 * Routes each contact-service call either to the inherited local ContactService or to the saas
 * contact service reached through the current profile, converting user models and vids between the
 * two sides. Many methods check CloudServiceUtil.isCouldServiceOpen() and forward to saas when it
 * is true, falling back to super otherwise; some always go to saas, and user-specific calls choose
 * by whether the user belongs to saas. Saas results come back through wrapping callbacks, and user
 * arrays are often passed through a VidConverter cache step before being converted to local
 * models. Corp brief-info requests are split by corp id between both sides and the byte results
 * merged, while observers are bridged through one saas wrapper kept per local observer.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.common.primitives.Bytes;
import com.google.common.primitives.Longs;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback2;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IFetchOnlineStatusCallback;
import com.tencent.weworklocal.foundation.callback.IFetchWeWorkScoreInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpListAndUserListCallback;
import com.tencent.weworklocal.foundation.callback.IGetMarkableContactsCallback;
import com.tencent.weworklocal.foundation.callback.IGetOpenCorpInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.SeperateAndMerged;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.HashMap;
import java.util.List;

import unnamed.Logger;

public class ContactServiceDispatcher extends ContactService {
    private static final String TAG = "ContactServiceDispacher";

    /**
     * Only hands the native handle to the base class; no saas state is set up here, because the
     * saas service is looked up again on every call through getSaasService.
     */
    public ContactServiceDispatcher(long nativeService) {
        super(nativeService);

    }

    /**
     * Keys are local observers and values the saas-side wrappers built for them in
     * addContactServiceObserver, so removeContactServiceObserver can unregister exactly the
     * wrapper that was registered. Entries are added only while the cloud service is open, but
     * removal looks them up whatever the switch says.
     */
    private HashMap<IContactServiceObserver, com.tencent.wework.foundation.observer.IContactServiceObserver>
            mLocal2SaasMap = new HashMap<>();


    /**
     * Receives the saas-model user after its card source vid has been swapped for the saas vid;
     * the OperateContact overloads run their saas call inside this callback.
     */
    public interface ISaasUserConverterCallback {
        void onResult(com.tencent.wework.foundation.model.User user);
    }


    /**
     * Converts the local user to the saas model, then asks VidConverter asynchronously for the
     * saas form of info.cardSourceVid and writes it back before handing the user on. When the
     * conversion gives null or a user without info, callback is not called at all, so the caller's
     * own callback does not fire either.
     */
    private void convertCardSourceVidToSaasForUser(User user,
                                                   ISaasUserConverterCallback callback) {
        // 名片来源保存的是本地vid，登录saas后调saas的接口需要saasvid
        com.tencent.wework.foundation.model.User saasUser = ModelConverterUtil.convertToSaasModelUser(user);
        if (saasUser != null && saasUser.getInfo() != null) {
            VidConverter.convertVidToSaas(saasUser.getInfo().cardSourceVid, cardSourceSaasVid -> {
                // The info proto is taken again inside the callback, changed and stored back with
                // setInfo, so the user passed on carries the new vid; for example a cardSourceVid
                // of 100 mapped to 900 leaves 900 in the proto before callback runs.
                WwUser.User saasUserPb = saasUser.getInfo();
                Logger.log(TAG, "raw cardSourceVid", saasUserPb.cardSourceVid,
                        "changeTo", cardSourceSaasVid);
                saasUserPb.cardSourceVid = cardSourceSaasVid;
                saasUser.setInfo(saasUserPb);
                callback.onResult(saasUser);
            });
        }
    }


    /**
     * Walks from the Application singleton through the profile manager, the current profile and
     * its service manager to the saas ContactService. Any Throwable on that chain is caught and
     * logged, and null is returned instead. The method is static so the anonymous
     * SeperateAndMerged subclasses can call it through the class name.
     */
    private static com.tencent.wework.foundation.logic.ContactService getSaasService() {
        com.tencent.wework.foundation.logic.ContactService saasService = null;
        try {
            saasService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetContactService();
        } catch (Throwable t) {
            Logger.logAtLevel(4, TAG, "ContactServiceDispacher getSaasService exception " + t);
        }
        return saasService;
    }

    /**
     * Goes to saas with no cloud-service check; the lambda reads callBack when the result arrives
     * and drops the result if it is null. The same wrapping pattern is used by the other
     * callback-forwarding methods below.
     */
    @Override
    public void AddContactBlackList(Contact.OprContactBlackListReq req, ICommonResultDataISBsCallback callBack) {
        getSaasService().AddContactBlackList(req, (errcode, errmsg, data) -> {
            if (callBack == null) {
                return;
            }
            callBack.onResult(errcode, errmsg, data);
        });
    }

    /**
     * Runs the local search first. When the cloud service is open and saas is logged in, the local
     * hits are converted to saas models and used as the input of the saas search, whose converted
     * result is returned in place of the local one; otherwise the local hits are returned as they
     * are.
     */
    @Override
    public User[] AppendSearchLocalContactByGroupInfo(User[] userIds, String conditon) {
        User[] localResults = super.AppendSearchLocalContactByGroupInfo(userIds, conditon);
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            com.tencent.wework.foundation.model.User[] saasTargetUserIds = ModelConverterUtil.convertToSaasModelUserList(localResults);
            com.tencent.wework.foundation.model.User[] saasRespUsers = getSaasService().AppendSearchLocalContactByGroupInfo(saasTargetUserIds, conditon);
            User[] localRespUsers = ModelConverterUtil.convertToLocalModelUserList(saasRespUsers);
            return localRespUsers;
        }
        return localResults;

    }

    /**
     * Users are converted to saas models before the call, while the label proto is passed
     * unchanged; there is no cloud-service check.
     */
    @Override
    public void BatchInsertContactLabel(User[] users, WwUserLabel.WWContactCustomerLabel label, ICommonStringCallback callback) {
        com.tencent.wework.foundation.model.User[] saasUsers = ModelConverterUtil.convertToSaasModelUserList(users);
        getSaasService().BatchInsertContactLabel(saasUsers, label, (errcode, errmsg) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errcode, errmsg);
        });
    }

    /**
     * Delegates the byte-level conversion to saas unchanged; neither the input nor the output
     * bytes are touched here.
     */
    @Override
    public byte[] ConvertCRtxUserToPbUser(byte[] user) {
        return getSaasService().ConvertCRtxUserToPbUser(user);
    }

    @Override
    public void DeleteWechatWorkMate(String corpidVid) {
        getSaasService().DeleteWechatWorkMate(corpidVid);
    }

    /**
     * Runs three asynchronous steps in order, each started inside the previous callback: the local
     * users' vids are converted to saas, the saas query runs on those converted users, and the
     * cache step for the returned users completes before they are converted to local models for
     * callback.
     */
    @Override
    public void ExternalUserDepartmentByCorpAZOrder(User[] users, IGetCorpListAndUserListCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            User[] localUsers = users;
            VidConverter.convertVidToSaasForUsers(localUsers, saasUsers -> {
                com.tencent.wework.foundation.model.User[] _saasUsers = ModelConverterUtil.convertToSaasModelUserList(saasUsers);
                getSaasService().ExternalUserDepartmentByCorpAZOrder(_saasUsers, (errcode, errmsg, corpList) -> {
                    VidConverter.prepareCacheBeforeConvertToLocalModelUsers(corpList, status -> {
                        callback.onResult(errcode, errmsg, ModelConverterUtil.convertToLocalModelUserList(corpList));
                    });
                });
            });
        } else {
            super.ExternalUserDepartmentByCorpAZOrder(users, callback);
        }
    }

    /**
     * Always saas; the two result values are passed on unchanged when callBack is present.
     */
    @Override
    public void FetchWeWorkScoreInfo(IFetchWeWorkScoreInfoCallback callBack) {
        getSaasService().FetchWeWorkScoreInfo((errcode, errmsg) -> {
            if (callBack == null) {
                return;
            }
            callBack.onResult(errcode, errmsg);
        });
    }

    /**
     * Returns the raw bytes of whichever side is active, without any conversion, so the caller
     * parses the same format either way.
     */
    @Override
    public byte[] GetCacheContactGroupInfoList() {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().GetCacheContactGroupInfoList();
        } else {
            return super.GetCacheContactGroupInfoList();
        }
    }

    /**
     * Only the returned user array is converted; gid is passed to saas unchanged.
     */
    @Override
    public User[] GetCacheOneContactGroupInfoUsers(long gid) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            com.tencent.wework.foundation.model.User[] respUser = getSaasService().GetCacheOneContactGroupInfoUsers(gid);
            return ModelConverterUtil.convertToLocalModelUserList(respUser);
        } else {
            return super.GetCacheOneContactGroupInfoUsers(gid);
        }
    }

    /**
     * While the cloud service is closed this returns null and the local cache is not consulted.
     */
    @Override
    public User[] GetCachedContactBlackList() {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            com.tencent.wework.foundation.model.User[] saasResp = getSaasService().GetCachedContactBlackList();
            return ModelConverterUtil.convertToLocalModelUserList(saasResp);
        }
        return null;
    }

    /**
     * Results are converted to local models directly, without the VidConverter cache step used by
     * the search methods.
     */
    @Override
    public void GetContactBlackList(IGetUserByIdCallback callBack) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            com.tencent.wework.foundation.logic.ContactService saasService = getSaasService();
            saasService.GetContactBlackList((errcode, corpList) -> {
                if (callBack == null) {
                    return;
                }
                callBack.onResult(errcode, ModelConverterUtil.convertToLocalModelUserList(corpList));
            });
        }
    }

    /**
     * The saas users go through the cache step, and conversion to local models happens inside its
     * callback; the reported status is not checked, so conversion runs whatever it says.
     */
    @Override
    public void GetContactByCode(int request_type, String code, IGetUserByIdCallback callback2) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().GetContactByCode(request_type, code, (errcode, users) -> {
                VidConverter.prepareCacheBeforeConvertToLocalModelUsers(users, status -> {
                    com.tencent.weworklocal.foundation.model.User[] converedUsers = ModelConverterUtil.convertToLocalModelUserList(users);
                    callback2.onResult(errcode, converedUsers);
                });
            });
        } else {
            super.GetContactByCode(request_type, code, callback2);
        }
    }

    /**
     * Splits corp_ids between the local service and saas by isSaas, queries each part and
     * concatenates the returned bytes into one array for callback. For ids {current corp, X, Y}
     * with the cloud service open, the current corp goes to super while X and Y go to saas; with
     * the cloud service closed all three stay local.
     */
    @Override
    public void GetCorpBriefInfoList(long[] corp_ids, IGetCorpInfoListCallback callback) {
        new SeperateAndMerged<Long/*corpid*/, Byte/*corpInfo List Byte*/>(Longs.asList(corp_ids)) {

            @Override
            public void processLocal(IProecssCallback<List<Byte>> callback) {
                // ContactServiceDispatcher.super reaches the base ContactService method from
                // inside the anonymous class, where a plain super would mean SeperateAndMerged.
                ContactServiceDispatcher.super.GetCorpBriefInfoList(Longs.toArray(localList), new IGetCorpInfoListCallback() {
                    @Override
                    public void onResult(int errcode, byte[] corp_info) {
                        // The corp-info callback has no message, so an empty string is reported,
                        // and the byte array is wrapped as a List<Byte> to fit the merge type.
                        callback.onResult(errcode, "", Bytes.asList(corp_info));
                    }
                });
            }

            @Override
            public void processSaas(IProecssCallback<List<Byte>> callback) {
                // The saas call uses the saas callback type, which is why a separate anonymous
                // class is needed here instead of the local one.
                ContactServiceDispatcher.getSaasService().GetCorpBriefInfoList(Longs.toArray(saasList), new com.tencent.wework.foundation.callback.IGetCorpInfoListCallback() {
                    @Override
                    public void onResult(int errcode, byte[] corp_info) {
                        callback.onResult(errcode, "", Bytes.asList(corp_info));
                    }
                });
            }

            @Override
            public boolean isSaas(Long aLong) {
                // Ids other than the current corp count as saas corps, but only while the cloud
                // service is open.
                boolean res = CloudServiceUtil.isCouldServiceOpen() && aLong != WwUtil.current.getCorpId();
                return res;
            }

            // Each non-empty part is appended to resultList. A null or empty part never
            // overwrites an earlier one.
            @Override
            public void onDataCallback(List<Long> cpids, List<Byte> bytes) {
                if (bytes != null && !bytes.isEmpty()) {
                    // For example a first part [1,2] followed by [3] gives [1,2,3], while a first
                    // non-empty part simply becomes resultList without copying.
                    resultList = (resultList == null || resultList.isEmpty()) ? bytes
                            : Bytes.asList(Bytes.concat(Bytes.toArray(resultList), Bytes.toArray(bytes)));
                }
            }

            @Override
            public List<Byte> getResultList() {
                return resultList;
            }

            @Override
            public void onResult(int errorCode) {
                // Delivers the merged bytes together with the error code that SeperateAndMerged
                // passes in.
                callback.onResult(errorCode, Bytes.toArray(getResultList()));
            }
        }.startProcess();

    }

    /**
     * Builds the request here rather than passing scene through: a positive meetid with any scene
     * other than 2 yields meeting scene data and req.scene 1, everything else yields no-check data
     * and req.scene 2. For example meetid 5 with scene 0 gives scene 1, while meetid 5 with scene
     * 2, or meetid 0 with any scene, gives scene 2.
     */
    @Override
    public void GetCorpBriefInfoListInScene(long[] corpidList, long meetid, int scene, GetCorpBriefInfoListInSceneCallback callBack) {
        Contact.GetCorpBriefInfoInSceneReq req = new Contact.GetCorpBriefInfoInSceneReq();
        if (meetid > 0 && scene != 2) {
            //有权限查询
            Logger.log(TAG, "GetCorpBriefInfoListInScene java build req check meeting");
            Contact.GetCorpBriefInfoInSceneReq.MeetSceneData tempSceneData = new Contact.GetCorpBriefInfoInSceneReq.MeetSceneData();
            tempSceneData.corpidList = corpidList;
            tempSceneData.meetid = meetid;
            req.scene = 1;
            // sceneData holds the nested message serialized to bytes, so the data type chosen must
            // match the req.scene value set beside it.
            req.sceneData = MessageNano.toByteArray(tempSceneData);
        } else {
            Logger.log(TAG, "GetCorpBriefInfoListInScene java build req no check");
            Contact.GetCorpBriefInfoInSceneReq.NoCheckSceneData noCheckSceneData = new Contact.GetCorpBriefInfoInSceneReq.NoCheckSceneData();
            noCheckSceneData.corpidList = corpidList;
            req.scene = 2;
            req.sceneData = MessageNano.toByteArray(noCheckSceneData);
        }
        // Always sent to saas; the response proto is handed to callBack unchanged.
        getSaasService().GetCorpBriefInfoListInScene(req, new com.tencent.wework.foundation.logic.ContactService.GetCorpBriefInfoListInSceneCallback() {
            @Override
            public void onResult(int errcode, String errmsg, Contact.GetCorpBriefInfoInSceneRsp corpBriefInfoInSceneRsp) {
                callBack.onResult(errcode, errmsg, corpBriefInfoInSceneRsp);
            }
        });
    }

    /**
     * Returns 0 when the cloud service is closed; iDefaultType is only passed on to the saas side.
     */
    @Override
    public int GetExternalUsersAZOrderType(int iDefaultType) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().GetExternalUsersAZOrderType(iDefaultType);
        }
        return 0;
    }

    /**
     * Forwards only while the cloud service is open; the multi-data result is passed through
     * without conversion.
     */
    @Override
    public void GetFriendMultiData(long corpid, ICommonResultDataCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().GetFriendMultiData(corpid, (ret, mulData) -> {
                if (callback == null) {
                    return;
                }
                callback.onResult(ret, mulData);
            });
        }
    }

    /**
     * The ForSaas variant always asks saas, whatever the cloud switch, and converts the users to
     * local models.
     */
    @Override
    public User[] GetLabelContactsByLabelIdForSaas(long labelid, int lablIdType) {
        com.tencent.wework.foundation.model.User[] saasRetUser = getSaasService().GetLabelContactsByLabelId(labelid, lablIdType);
        return ModelConverterUtil.convertToLocalModelUserList(saasRetUser);
    }

    /**
     * Always saas; users are converted to local models while marks are passed through unchanged.
     */
    @Override
    public void GetMarkableContacts(boolean isdownloading, IGetMarkableContactsCallback callback) {
        getSaasService().GetMarkableContacts(isdownloading, (errorCode, users, marks) -> {
            User[] _userList = ModelConverterUtil.convertToLocalModelUserList(users);
            callback.onResult(errorCode, _userList, marks);
        });
    }


    /**
     * Same cache-then-convert order as GetContactByCode, with super used when the cloud service is
     * closed.
     */
    @Override
    public void GetMatchedContactList(int type, IGetUserByIdCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().GetMatchedContactList(type, (errcode, users) -> {
                VidConverter.prepareCacheBeforeConvertToLocalModelUsers(users, status -> {
                    User[] converedUsers = ModelConverterUtil.convertToLocalModelUserList(users);
                    callback.onResult(errcode, converedUsers);
                });
            });
        } else {
            super.GetMatchedContactList(type, callback);
        }
    }

    /**
     * Unlike GetMatchedContactList, the users returned here skip the cache step and are converted
     * directly.
     */
    @Override
    public void GetMatchedContactListByCorpAZOrder(int type, IGetCorpListAndUserListCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().GetMatchedContactListByCorpAZOrder(type, (errcode, errmsg, users) -> {
                if (callback == null) {
                    return;
                }
                com.tencent.weworklocal.foundation.model.User[] converted2LocalUsers = ModelConverterUtil.convertToLocalModelUserList(users);
                callback.onResult(errcode, errmsg, converted2LocalUsers);
            });
        }
    }

    /**
     * Always saas; the QR code data goes back to callback as returned.
     */
    @Override
    public void GetMyQRCodeImageWithStyle(int idefaultStyle, boolean isSource, ICommonResultDataCallback callback) {
        getSaasService().GetMyQRCodeImageWithStyle(idefaultStyle, isSource, (errcode, errmsg) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errcode, errmsg);
        });
    }

    /**
     * Group info bytes come from whichever side is active, unconverted.
     */
    @Override
    public byte[] GetOneCacheContactGroupInfo(long gdi) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().GetOneCacheContactGroupInfo(gdi);
        }
        return super.GetOneCacheContactGroupInfo(gdi);
    }

    /**
     * Converts the group's users to local models directly, with no cache step; the local path is
     * used when the cloud service is closed.
     */
    @Override
    public void GetOneContactGroupInfoUsers(long gid, IGetUserByIdCallback callBack) {
        if (CloudServiceUtil.isCouldServiceOpen()) {

            com.tencent.wework.foundation.logic.ContactService saasService = getSaasService();

            saasService.GetOneContactGroupInfoUsers(gid, (errcode, corpList) -> {
                if (callBack == null) {
                    return;
                }
                callBack.onResult(errcode, ModelConverterUtil.convertToLocalModelUserList(corpList));
            });
        } else {
            super.GetOneContactGroupInfoUsers(gid, callBack);
        }
    }

    /**
     * Always saas; the proto is returned as saas gives it.
     */
    @Override
    public WwCustomer.ShareCustomerInfo GetShareCustomerInfo(long vid) {
        WwCustomer.ShareCustomerInfo info = getSaasService().GetShareCustomerInfo(vid);
        return info;
    }

    /**
     * Same switch as GetOneCacheContactGroupInfo, returning raw bytes.
     */
    @Override
    public byte[] GetUserCacheContactGroupInfo(long gdi) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().GetUserCacheContactGroupInfo(gdi);
        }
        return super.GetUserCacheContactGroupInfo(gdi);
    }

    /**
     * Always saas, returning the response proto unchanged.
     */
    @Override
    public Contact.GetCorpMaxCustomerInfoRsp GetWeWorkScoreInfo() {
        return getSaasService().GetWeWorkScoreInfo();
    }

    /**
     * Answers from the active side only; the two sides are not combined.
     */
    @Override
    public boolean HasContactList(int contactListType) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().HasContactList(contactListType);
        }
        return super.HasContactList(contactListType);
    }

    /**
     * Both this and IsBlackListContactAdded ask saas only, with no cloud check.
     */
    @Override
    public boolean HasExtraContact() {
        return getSaasService().HasExtraContact();
    }

    @Override
    public boolean IsBlackListContactAdded(long vid) {
        return getSaasService().IsBlackListContactAdded(vid);
    }

    /**
     * Always saas; errcode, fromUin and isFriend are passed through unchanged.
     */
    @Override
    public void IsBothWayFriend(long uin, IFetchOnlineStatusCallback callBack) {
        getSaasService().IsBothWayFriend(uin, (errcode, fromUin, isFriend) -> {
            if (callBack == null) {
                return;
            }
            callBack.onResult(errcode, fromUin, isFriend);
        });
    }

    /**
     * Asks the local service first and saas only when it answers false, so a contact known to
     * either side counts as added; local false with saas true gives true. No cloud-service check
     * gates the saas query.
     */
    @Override
    public boolean IsContactAdded(long vid) {
        boolean res = super.IsContactAdded(vid);
        if (res) {
            return res;
        } else {
            res = getSaasService().IsContactAdded(vid);
        }
        return res;
    }

    /**
     * Skips the local lookup that IsContactAdded does first.
     */
    @Override
    public boolean IsContactAddedForSaas(long vid) {
        return getSaasService().IsContactAdded(vid);
    }

    /**
     * Blacklist membership comes from one side only, chosen by the cloud switch.
     */
    @Override
    public boolean IsContactInBlackList(long vid) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().IsContactInBlackList(vid);
        }
        return super.IsContactInBlackList(vid);
    }

    /**
     * Both IsCorpId and IsCorpIdForSaas ask saas only; super is not consulted.
     */
    @Override
    public boolean IsCorpId(long vid) {
        return getSaasService().IsCorpId(vid);
    }

    @Override
    public boolean IsCorpIdForSaas(long vid) {
        return getSaasService().IsCorpId(vid);
    }

    /**
     * Chooses by the user rather than by the cloud switch: a user holding a saas user is checked
     * on saas as a converted model, any other stays local.
     */
    @Override
    public boolean IsCustomer(User user) {
        if (user.hasSaasUser()) {
            return getSaasService().IsCustomer(ModelConverterUtil.convertToSaasModelUser(user));
        }
        return super.IsCustomer(user);
    }

    /**
     * Always saas; the marked ids go out unchanged and the three result values come back
     * unchanged.
     */
    @Override
    public void MarkClient(long[] marked, IMarkClientCallback callback) {
        getSaasService().MarkClient(marked, (errorCode, result, unavailables) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errorCode, result, unavailables);
        });
    }

    /**
     * Group edits go to the active side; the saas wrapper drops the result when callback is null.
     */
    @Override
    public void ModifyGroupInfo(int ioption, long vindex, String groupName, ICommonResultDataCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            com.tencent.wework.foundation.logic.ContactService saasService = getSaasService();
            saasService.ModifyGroupInfo(ioption, vindex, groupName, (errcode, errmsg) -> {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg);
            });
        } else {
            super.ModifyGroupInfo(ioption, vindex, groupName, callback);
        }
    }

    /**
     * A saas-only user first has its card source vid converted, then goes to saas with method 0
     * and equip id 0; other users go to the base five-argument overload with method 0.
     */
    @Override
    public void OperateContact(int force_flag, String title, User user, ICommonStringCallback callback2) {
        if (user.isOnlySaasUser()) {
            convertCardSourceVidToSaasForUser(user, saasUser -> {
                // callback2::onResult adapts the local callback to the saas callback type, with
                // callback2 bound when the reference is created.
                getSaasService().OperateContact(force_flag, title, saasUser, 0, 0, callback2::onResult);
            });
        } else {
            super.OperateContact(force_flag, title, user, 0, callback2);
        }

    }

    /**
     * Unlike the OperateContact overloads, this converts the user directly and does not swap the
     * card source vid before calling saas.
     */
    @Override
    public void OperateContactBytes(int force_flag, byte[] title, User user, int subType, boolean isSilentAdd, boolean allowAddFriend, ICommonStringCallback callback2) {
        if (user != null && user.isOnlySaasUser()) {
            com.tencent.wework.foundation.model.User user2 = ModelConverterUtil.convertToSaasModelUser(user);
            getSaasService().OperateContactBytes(force_flag, title, user2, subType, isSilentAdd, allowAddFriend, (errcode, errmsg) -> {
                if (callback2 == null) {
                    return;
                }
                callback2.onResult(errcode, errmsg);
            });
        }

    }

    /**
     * Always saas; the request proto is passed unchanged.
     */
    @Override
    public void PersonModeCorpFirstInviteMembers(Contact.PersonalCorpFirstInviteMemberReq req, ICommonResultDataCallback callback) {

        getSaasService().PersonModeCorpFirstInviteMembers(req, (errcode, errmsg) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(errcode, errmsg);
        });
    }

    @Override
    public void RefreshCorpBriefInfoList(long[] corp_ids, IGetCorpInfoListCallback callback) {
        //获取cpid，判断列表是不是saas的数据
        //如果是分开查询，合并

        new SeperateAndMerged<Long/*corpid*/, Byte/*corpInfo List Byte*/>(Longs.asList(corp_ids)) {

            // Uses the same split as GetCorpBriefInfoList but calls RefreshCorpBriefInfoList on
            // each side.
            @Override
            public void processLocal(IProecssCallback<List<Byte>> callback) {
                ContactServiceDispatcher.super.RefreshCorpBriefInfoList(Longs.toArray(localList), new IGetCorpInfoListCallback() {
                    @Override
                    public void onResult(int errcode, byte[] corp_info) {
                        callback.onResult(errcode, "", Bytes.asList(corp_info));
                    }
                });
            }

            @Override
            public void processSaas(IProecssCallback<List<Byte>> callback) {
                ContactServiceDispatcher.getSaasService().RefreshCorpBriefInfoList(Longs.toArray(saasList), new com.tencent.wework.foundation.callback.IGetCorpInfoListCallback() {
                    @Override
                    public void onResult(int errcode, byte[] corp_info) {
                        callback.onResult(errcode, "", Bytes.asList(corp_info));
                    }
                });
            }

            @Override
            public boolean isSaas(Long aLong) {
                // Same routing rule as the read path, so an id is refreshed on the side it would
                // be read from.
                boolean res = CloudServiceUtil.isCouldServiceOpen() && aLong != WwUtil.current.getCorpId();
                return res;
            }

            // Same merge rule as GetCorpBriefInfoList: non-empty parts are appended.
            @Override
            public void onDataCallback(List<Long> cpids, List<Byte> bytes) {
                if (bytes != null && !bytes.isEmpty()) {
                    // Appends in the order the parts report, so the byte order depends on which
                    // side answers first.
                    resultList = (resultList == null || resultList.isEmpty()) ? bytes
                            : Bytes.asList(Bytes.concat(Bytes.toArray(resultList), Bytes.toArray(bytes)));
                }
            }

            @Override
            public List<Byte> getResultList() {
                return resultList;
            }

            @Override
            public void onResult(int errorCode) {
                callback.onResult(errorCode, Bytes.toArray(getResultList()));
            }
        }.startProcess();

    }

    /**
     * Skips the split and sends every id to saas, whatever the cloud switch.
     */
    @Override
    public void RefreshCorpBriefInfoListForSaas(long[] corp_ids, IGetCorpInfoListCallback callback) {
        getSaasService().RefreshCorpBriefInfoList(corp_ids, new com.tencent.wework.foundation.callback.IGetCorpInfoListCallback() {
            @Override
            public void onResult(int errcode, byte[] corp_info) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, corp_info);
            }
        });
    }

    /**
     * For a saas-only user the refreshed saas model is written back into the same local User
     * through refreshSaasUser and that same object is returned; other users get whatever super
     * returns.
     */
    @Override
    public User RefreshExtraUserInfo(User user) {
        if (user.isOnlySaasUser()) {
            com.tencent.wework.foundation.model.User u = getSaasService().RefreshExtraUserInfo(ModelConverterUtil.convertToSaasModelUser(user));
            user.refreshSaasUser(u);
            return user;
        } else {
            return super.RefreshExtraUserInfo(user);
        }
    }

    /**
     * The order setting is saved only on the active side.
     */
    @Override
    public void SaveExternalUsersAZOrderType(int eType, int eOrderType) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().SaveExternalUsersAZOrderType(eType, eOrderType);
        } else {
            super.SaveExternalUsersAZOrderType(eType, eOrderType);
        }
    }

    /**
     * The single returned user goes through the per-user cache step before conversion; errcode and
     * wx_contact are passed through and errmsg is dropped.
     */
    @Override
    public void ScanContactByWXCode(String wx_code, IGetUserOrWeixinCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().ScanContactByWXCode(wx_code, (errcode, errmsg, user, wx_contact) -> {
                VidConverter.prepareCacheBeforeConvertToLocalModelUser(user, x -> {
                    callback.onResult(errcode, ModelConverterUtil.convertToLocalModelUser(user), wx_contact);
                });
            });
        } else {
            super.ScanContactByWXCode(wx_code, callback);
        }
    }

    /**
     * On saas it uses SearchContactIncludeXid with both search flags set; the message from saas is
     * dropped because the local callback takes only a code and users.
     */
    @Override
    public void SearchContact(String key, IGetUserByIdCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().SearchContactIncludeXid(key, true, true, new IGetUserByIdCallback2() {
                @Override
                public void onResult(int errcode, String msg, com.tencent.wework.foundation.model.User[] users) {
                    VidConverter.prepareCacheBeforeConvertToLocalModelUsers(users, x -> {
                        callback.onResult(errcode, ModelConverterUtil.convertToLocalModelUserList(users));
                    });
                }
            });
        } else {
            super.SearchContact(key, callback);
        }
    }

    /**
     * Always saas, with both flags forwarded; unlike SearchContact, msg reaches the caller.
     */
    @Override
    public void SearchContactIncludeXid(String key, boolean searchWX, boolean searchVid,
                                        com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2 callback) {
        getSaasService().SearchContactIncludeXid(key, searchWX, searchVid, new IGetUserByIdCallback2() {
            @Override
            public void onResult(int errcode, String msg, com.tencent.wework.foundation.model.User[] users) {
                VidConverter.prepareCacheBeforeConvertToLocalModelUsers(users, x -> {
                    callback.onResult(errcode, msg, ModelConverterUtil.convertToLocalModelUserList(users));
                });
            }
        });
    }

    /**
     * Same cache-then-convert order as the other search methods, local when the cloud service is
     * closed.
     */
    @Override
    public void SearchLocalContact(int eType, String key, IGetUserByIdCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().SearchLocalContact(eType, key, new com.tencent.wework.foundation.callback.IGetUserByIdCallback() {
                @Override
                public void onResult(int errcode, com.tencent.wework.foundation.model.User[] Users) {
                    VidConverter.prepareCacheBeforeConvertToLocalModelUsers(Users, x -> {
                        callback.onResult(errcode, ModelConverterUtil.convertToLocalModelUserList(Users));
                    });
                }
            });
        } else {
            super.SearchLocalContact(eType, key, callback);
        }
    }

    /**
     * With the cloud service open but the current saas profile not logged in, it answers at once
     * with -1 and null instead of searching. On saas, node_id is not used: only keyword is
     * searched, with both flags set.
     */
    @Override
    public void SearchNodeContact(String node_id, String keyword, IGetUserByIdCallback callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            if (!CloudServiceUtil.isCurrentSaasProfileLogin()) {
                callback.onResult(-1, null);
                return;
            }
            com.tencent.wework.foundation.logic.ContactService saasService = getSaasService();
            saasService.SearchContactIncludeXid(keyword, true, true, (errcode, errmsg, result_users) -> {
                VidConverter.prepareCacheBeforeConvertToLocalModelUsers(result_users, x -> {
                    callback.onResult(errcode, ModelConverterUtil.convertToLocalModelUserList(result_users));
                });
            });
        } else {
            super.SearchNodeContact(node_id, keyword, callback);
        }
    }

    /**
     * The sync is started on the active side only, and its return value is passed back.
     */
    @Override
    public boolean SyncContactList(int eListFlag) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().SyncContactList(eListFlag);
        }
        return super.SyncContactList(eListFlag);
    }





    /**
     * Always registers with the local service; while the cloud service is open it also registers a
     * saas-side wrapper that forwards apply-unread, list-unread and sync-finish events to the same
     * local observer. A wrapper already in mLocal2SaasMap is reused, so adding one observer twice
     * keeps one wrapper, though it is handed to the saas add call each time.
     */
    @Override
    public void addContactServiceObserver(IContactServiceObserver observer) {
        super.addContactServiceObserver(observer);
        if (CloudServiceUtil.isCouldServiceOpen()) {
            com.tencent.wework.foundation.observer.IContactServiceObserver saasListener = mLocal2SaasMap.get(observer);
            if (saasListener == null) {
                saasListener = new com.tencent.wework.foundation.observer.IContactServiceObserver() {
                    @Override
                    public void OnApplyUnReadCountChanged(int iUnReadCount) {
                        observer.OnApplyUnReadCountChanged(iUnReadCount);
                    }

                    @Override
                    public void OnContactListUnradCountChanged(int eListType, int unreadCount, int newUnreadCount) {
                        observer.OnContactListUnradCountChanged(eListType, unreadCount, newUnreadCount);
                    }

                    @Override
                    public void OnExtraContactChanged(com.tencent.wework.foundation.model.User extraContact) {
                    }

                    @Override
                    public void OnExtraContactDeleted(long[] extraContactList) {
                    }

                    @Override
                    public void OnExtraContactListChanged() {
                    }

                    @Override
                    public void OnSyncContactFinish(int eCorpType, boolean success) {
                        observer.OnSyncContactFinish(eCorpType, success);
                    }
                };
            }
            // put also runs when the wrapper was found, leaving the same mapping in place.
            mLocal2SaasMap.put(observer, saasListener);
            getSaasService().addContactServiceObserver(saasListener);
        }
    }

    /**
     * The recommend methods from here on all use the cloud switch to pick one side.
     */
    @Override
    public void clearNewRecommendNum(int type) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().clearNewRecommendNum(type);
        } else {
            super.clearNewRecommendNum(type);
        }

    }

    /**
     * Same rule as isSaas in the corp brief-info merge: with the cloud service open, ids other
     * than the current corp are read from saas and converted to the local proto type.
     */
    @Override
    public GrandLogin.CorpBriefInfo getCachedCorpBreifInfo(long corpid) {
        if (CloudServiceUtil.isCouldServiceOpen() && corpid != WwUtil.current.getCorpId()) {
            return ModelConverterUtil.convertToLocalModelBriefInfo(getSaasService().getCachedCorpBreifInfo(corpid));
        } else {
            return super.getCachedCorpBreifInfo(corpid);
        }
    }

    @Override
    public int getNewRecommendNum(int type) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().getNewRecommendNum(type);
        } else {
            return super.getNewRecommendNum(type);
        }
    }

    /**
     * The saas answer is re-delivered to the local callback type without conversion.
     */
    @Override
    public void getOpenCorpInfo(boolean isOverseas, IGetOpenCorpInfo callback) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().getOpenCorpInfo(isOverseas, new com.tencent.wework.foundation.callback.IGetOpenCorpInfo() {

                @Override
                public void onResult(int errorcode, long cropenid, String jsonInfo) {
                    callback.onResult(errorcode, cropenid, jsonInfo);
                }
            });
        } else {
            super.getOpenCorpInfo(isOverseas, callback);
        }

    }

    @Override
    public boolean isRecommendCalculating(int type) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            return getSaasService().isRecommendCalculating(type);
        } else {
            return super.isRecommendCalculating(type);
        }
    }

    /**
     * Always unregisters locally, then removes the mapping whatever the cloud switch says and
     * unregisters the saas wrapper if one existed, so a wrapper added while the cloud service was
     * open is still removed after it closes.
     */
    @Override
    public void removeContactServiceObserver(IContactServiceObserver observer) {
        super.removeContactServiceObserver(observer);
        com.tencent.wework.foundation.observer.IContactServiceObserver saasListener = mLocal2SaasMap.remove(observer);
        if (saasListener != null) {
            getSaasService().removeContactServiceObserver(saasListener);
        }
    }

    /**
     * Starts the recommend sync on the active side only.
     */
    @Override
    public void syncRecommendList(int type) {
        if (CloudServiceUtil.isCouldServiceOpen()) {
            getSaasService().syncRecommendList(type);
        } else {
            super.syncRecommendList(type);
        }

    }

    /**
     * A saas-only user is converted and updated on saas; others are updated locally.
     */
    @Override
    public void updateColleagueRemarkItems(User user, String title, String remark, ICommonStringCallback callback3) {
        if (user.isOnlySaasUser()) {
            getSaasService().updateColleagueRemarkItems(ModelConverterUtil.convertToSaasModelUser(user), title, remark, (errcode, errmsg) -> callback3.onResult(errcode, errmsg));
        } else {
            super.updateColleagueRemarkItems(user, title, remark, callback3);
        }
    }

    /**
     * A saas-only user is converted and sent to saas with isPersonMode and equipId unchanged; the
     * wrapper drops the result when callback is null.
     */
    @Override
    public void updateContactRemarkInfo(User user, byte[] bytsRemarkInfo, ICommonStringCallback callback, boolean isPersonMode, int equipId) {
        if (user != null && user.isOnlySaasUser()) {
            com.tencent.wework.foundation.model.User saasUser = ModelConverterUtil.convertToSaasModelUser(user);
            getSaasService().updateContactRemarkInfo(saasUser, bytsRemarkInfo, new com.tencent.wework.foundation.callback.ICommonStringCallback() {
                @Override
                public void onResult(int errorcode, String errormsg) {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(errorcode, errormsg);
                }
            }, isPersonMode, equipId);
        }

    }

    /**
     * True routes through this class's dispatching three-argument overload, false calls the base
     * three-argument method directly and so never reaches saas.
     */
    @Override
    public void GetContactByCode(int request_type, String code, IGetUserByIdCallback callback, boolean isNewContactListFlag) {
        if (isNewContactListFlag) {
            GetContactByCode(request_type, code, callback);
        } else {
            super.GetContactByCode(request_type, code, callback);
        }
    }

    /**
     * Local users map to the base eight-argument overload with isSilentAdd false, allowAddFriend
     * true and equip id 0; saas-only users go to saas with the given method and equip id 0.
     */
    @Override
    public void OperateContact(int force_flag, String title, User user, int method, ICommonStringCallback callback2) {
        if (user.isOnlySaasUser()) {
            convertCardSourceVidToSaasForUser(user, saasUser -> {
                getSaasService().OperateContact(force_flag, title, saasUser, method, 0, callback2::onResult);
            });
        } else {
            super.OperateContact(force_flag, title, user, method, false, true, 0, callback2);
        }
    }

    /**
     * The saas path passes method 0 and equip id 0 with both flags, while the local path keeps the
     * base six-argument overload.
     */
    @Override
    public void OperateContact(int force_flag, String title, User user, boolean isSilentAdd, boolean allowAddFriend, ICommonStringCallback callback2) {
        if (user.isOnlySaasUser()) {
            convertCardSourceVidToSaasForUser(user, saasUser -> {
                getSaasService().OperateContact(force_flag, title, saasUser, 0, isSilentAdd, allowAddFriend, 0, callback2::onResult);
            });
        } else {
            super.OperateContact(force_flag, title, user, isSilentAdd, allowAddFriend, callback2);
        }
    }

    /**
     * All arguments go through unchanged on either side; only the card source vid is swapped for
     * saas-only users.
     */
    @Override
    public void OperateContact(int force_flag, String title, User user, int method, boolean isSilentAdd, boolean allowAddFriend, int PersonModeEquipableId, ICommonStringCallback callback2) {
        if (user.isOnlySaasUser()) {
            convertCardSourceVidToSaasForUser(user, saasUser -> {
                getSaasService().OperateContact(force_flag, title, saasUser, method, isSilentAdd, allowAddFriend, PersonModeEquipableId, callback2::onResult);
            });
        } else {
            super.OperateContact(force_flag, title, user, method, isSilentAdd, allowAddFriend, PersonModeEquipableId, callback2);
        }
    }

    /**
     * Same as the eight-argument overload, with extra passed unchanged to whichever side handles
     * the user.
     */
    @Override
    public void OperateContact(int force_flag, String title, User user, int method, boolean isSilentAdd, boolean allowAddFriend, int PersonModeEquipableId, Contact.OperateExtraParam extra, ICommonStringCallback callback2) {
        if (user.isOnlySaasUser()) {
            convertCardSourceVidToSaasForUser(user, saasUser -> {
                getSaasService().OperateContact(force_flag, title, saasUser, method, isSilentAdd, allowAddFriend, PersonModeEquipableId, extra, callback2::onResult);
            });
        } else {
            super.OperateContact(force_flag, title, user, method, isSilentAdd, allowAddFriend, PersonModeEquipableId, extra, callback2);
        }
    }


}
