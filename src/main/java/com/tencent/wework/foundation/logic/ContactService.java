/*
 * Wraps a native contact engine in a Java object. Each instance keeps the handle passed to its
 * constructor, and almost every public method forwards its arguments with that handle to a
 * matching native method. Protobuf nano requests are turned into bytes with
 * MessageNano.toByteArray before the call. Byte results, whether returned at once or passed to a
 * callback, are parsed back into message types, and a failed parse becomes null. Native observer
 * events reach one internal bridge, registered on the first addContactServiceObserver call, which
 * passes them on to an observer list. finalize frees that bridge and sets the handle to zero.
 */
package com.tencent.wework.foundation.logic;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICancelInviteContactCallback;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback2;
import com.tencent.wework.foundation.callback.ICommonLongArrayCallback;
import com.tencent.wework.foundation.callback.ICommonOperateContactCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IFetchOnlineStatusCallback;
import com.tencent.wework.foundation.callback.IFetchWeWorkScoreInfoCallback;
import com.tencent.wework.foundation.callback.IGetCorpAdminInfoCallback;
import com.tencent.wework.foundation.callback.IGetCorpInfoListCallback;
import com.tencent.wework.foundation.callback.IGetCorpListAndUserListCallback;
import com.tencent.wework.foundation.callback.IGetMarkableContactsCallback;
import com.tencent.wework.foundation.callback.IGetOpenCorpInfo;
import com.tencent.wework.foundation.callback.IGetTopRecommandWXFriendsCallback;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback2;
import com.tencent.wework.foundation.callback.IGetUserCallback;
import com.tencent.wework.foundation.callback.IGetUserIdsCallback;
import com.tencent.wework.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.wework.foundation.callback.IMarkClientCallback;
import com.tencent.wework.foundation.callback.IScanContactByWxCodeCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_User_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_string_arrayB_Callback;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.Contactgroup;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.foundation.observer.IContactServiceObserver;

import java.lang.ref.WeakReference;

import unnamed.ActivityTracker;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.AppConfig;
import unnamed.ToastUtil2;

/**
 * Extends NativeHandleHolder, which supplies the mNativeHandle field assigned in the constructor
 * and the Free method that finalize calls on the observer bridge. No method here checks the handle
 * before using it, so after finalize every wrapper passes zero to native code.
 */
public class ContactService extends NativeHandleHolder
{
    /**
     * Log tag for every Logger3 call in this class, so all debug, warn and error lines from the
     * wrappers and callbacks can be filtered together.
     */
    private static final String TAG = "ContactService";

    /**
     * Contact-type codes, stored as plain ints with a negative range here and a positive range
     * below. The methods that take a contact_type or type int pass the value straight to native
     * code without checking it, so only the native side gives these numbers meaning.
     */
    public static final int CONTACT_TYPE_RCT_PHONE_OR_EMAIL = -1;
    public static final int CONTACT_TYPE_RCT_ALL = -2;
    public static final int CONTACT_TYPE_GROUP_MEM = -3;
    public static final int CONTACT_TYPE_RCT_CIRCLE_CORP = -4;
    public static final int CONTACT_TYPE_STAR_CONTACTS = -5;
    public static final int CONTACT_TYPE_INNER_SERVICE_CONTACTS = -6;
    public static final int CONTACT_TYPE_RCT_OTHER_CORP = -7;
    public static final int CONTACT_TYPE_RCT_GROUP_CORP = -8;
    public static final int CONTACT_TYPE_CURRENT_GROUP_MEM = -9;
    public static final int CONTACT_TYPE_RCT_B2B_GROUP_CORP = -10;

    public static final int CONTACT_TYPE_RCT_WX = 1;
    public static final int CONTACT_TYPE_RCT_PHONE = 2;
    public static final int CONTACT_TYPE_RCT_EMAIL = 3;
    public static final int CONTACT_TYPE_RCT_FRIEND = 4;
    public static final int CONTACT_TYPE_RCT_APPLY = 5;
    public static final int CONTACT_TYPE_RCT_WORKMATE = 7;
    public static final int CONTACT_TYPE_RCT_ALL_WX = 9;
    public static final int CONTACT_TYPE_RCT_XID_CONTACT = 10;
    public static final int CONTACT_TYPE_RCT_VIP = 11;

    /**
     * 联系人组
     */
    public static final int CONTACT_TYPE_RCT_CONTACTGROUP = 12;

    public static final int CONTACT_TYPE_RCT_WEIXIN_FRIENDS_V30 = 13;
    public static final int CONTACT_TYPE_RCT_MOBILE_FRIENDS_V30 = 14;
    public static final int CONTACT_TYPE_RCT_RECOMMEND_FRIENDS_V30 = 15;
    /**
     * 微信好友推荐列表
     */
    public static final int CONTACT_TYPE_RCT_TOP_RECOMMENT_WX_FRIENDS = 16;
    public static final int CONTACT_TYPE_RCT_RECOMMEND_WECHAT_WORKMATE = 17;

    public static final int CONTACT_TYPE_RCT_FRIEND_CUSTOMER = 18;
    public static final int CONTACT_TYPE_RCT_FRIEND_HISTORY = 19;
    public static final int CONTACT_TYPE_RCT_CUSTOMER_SHARE = 20;
    public static final int CONTACT_TYPE_GROUP_CONVERSATION_FOLDER = 21;
    public static final int CONTACT_TYPE_GROUP_CONVERSATION_VIRTUAL_CUSTOM_FOLDER = 22;

    /**
     * Set well apart from the small positive codes above, so it cannot collide with them if new
     * consecutive codes are added.
     */
    public static final int CONTACT_TYPE_RCT_OTHER = 1000;

    /**
     * Operation codes for the operate_type argument of the OperateContact family. Codes 3, 7, 9
     * and 10 have no constant here. Java passes the value through unchecked, so any int reaches
     * native code.
     */
    public static final int OPERATE_TYPE_ADD = 1;
    public static final int OPERATE_TYPE_AGREE = 2;
    public static final int OPERATE_TYPE_DEL_CONTACT = 4;
    public static final int OPERATE_TYPE_DEL_APPLY = 5;
    public static final int OPERATE_TYPE_CHECK_CONTACT = 6;
    public static final int OPERATE_TYPE_DEL_WORKMATE = 8;
    public static final int OPERATE_TYPE_CHECK_DISMISSCONTACT = 11;
    public static final int OPERATE_TYPE_SWITCH_DISMISSCONTACT = 12;
    public static final int OPERATE_TYPE_REFUSE_DISMISSCONTACT = 13;
    public static final int OPERATE_TYPE_SEND_MSG = 14;
    /**
     * Also used as the default scene by the six-argument updateContactRemarkInfo overload, so
     * changing this value changes what that overload sends to nativeUpdateContactRemarkInfo.
     */
    public static final int OPERATE_TYPE_UPDATE_REMARK_INFOS = 15;
    public static final int OPERATE_TYPE_DELETECUSTOMERSHARE = 16;
    public static final int OPERATE_TYPE_UPDATEREMARKINFOSBYSCANCARD = 17;

    /**
     * Hold the same values, 0 and 1, as the URL and v-code entries of
     * GetContactByQrcodeReqSourceType below.
     */
    public static final int GETCONTACT_BY_QR_CODE = 0;
    public static final int GETCONTACT_BY_V_CODE = 1;

    /**
     * Static, so one map is shared by every ContactService instance in the process. The key is a
     * type code and the value is a count. SparseIntArray.get returns 0 for a missing key, so
     * getNewRecommendNum cannot tell "never stored" from "stored as zero" and asks native code in
     * both cases. clearNewRecommendNum writes 0 for a type.
     */
    public static SparseIntArray sNewRecommendNum = new SparseIntArray();

    /**
     * Bridge between native observer callbacks and mContactObserverList. It is null until the
     * first addContactServiceObserver call creates and registers it. It is set back to null only
     * in finalize, after Free succeeds.
     */
    private ContactServiceObserverInternal mContactObserver = null;

    /**
     * Observers registered by callers. Each event the bridge receives is passed to this list by
     * method name. Removing an observer only changes this list; the bridge stays registered with
     * native code.
     */
    public WeakObserverList<IContactServiceObserver> mContactObserverList = new WeakObserverList<>();

    /**
     * Int codes 0 to 5 grouped in an interface so they can be referenced as InviteSource.X. It is
     * marked deprecated and nothing in this class reads it.
     */
    @Deprecated
    public interface InviteSource {
        /**
         * 未知
         */
        int InviteSourceUnknown = 0;

        int InviteSourceProfile = 1;

        /**
         * 导入通讯录
         * */
        int InviteSourceImport = 2;

        int InviteSourceJobSummary = 3;

        int InviteSourceRelaRecomm = 4;

        int InviteSourceRelaRecommNoActive = 5;
    }


    /**
     * Source-type codes 0 to 4 for a code-lookup request. Only 0 and 1 are described here; 2 to 4
     * are known only by their names.
     */
    public interface GetContactByQrcodeReqSourceType {
        /** url来源 */
        int GetContactByQrcodeReq_SourceType_SOURCE_URL = 0;
        /** v码来源 */
        int GetContactByQrcodeReq_SourceType_SOURCE_VCODE = 1;
        int GetContactByQrcodeReq_SourceType_WX_BUFF_TYPE = 2;
        int GetContactByQrcodeReq_SourceType_WX2WW_PROFILE_JUMP_FOR_AGREE_CONTACT = 3;
        int GetContactByQrcodeReq_SourceType_WX2WW_PROFILE_JUMP_FOR_ADD_CONTACT = 4;
    }

    /**
     * Codes for the source argument of GetComplaintURL, which forwards them unchanged. Values 5
     * and 6 have no constant.
     */
    public interface GetComplaintURLSource {
        int GetComplaintURLSource_Apply = 1;
        int GetComplaintURLSource_Profile = 2;
        int GetComplaintURLSource_Chat = 3;
        int GetComplaintURLSource_Group_Chat = 4;
        int GetComplaintURLSource_About_Corp = 7;
    }

    /**
     * Stores the handle without checking it. A zero handle is accepted and is then sent with every
     * call, just as after finalize.
     */
    public ContactService(long nativeHandler) {
        mNativeHandle = nativeHandler;
    }

    /**
     * Walks the application, profile and service-manager chain to the current profile's service.
     * Any Throwable thrown anywhere in that chain is caught, and the method returns null, so every
     * caller must check for null.
     */
    public static ContactService getService() {
        ContactService service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetContactService();
        } catch (Throwable e) {
        }
        return service;
    }

    /**
     * The int argument is 1 when addContactServiceObserver registers the bridge and 0 when
     * removeInernalObserver unregisters the same object.
     */
    private native void nativeSetContactServiceObserver(long nativeHandler, int refCount, ContactServiceObserverInternal contactServiceObserver);

    private native boolean nativeIsContactAdded(long nativeHandler, long vid);

    private native boolean nativeIsSupportGroupFtFlag(long nativeHandler);

    private native long nativeGetVidByXid(long nativeHandler, long xid);

    private native User nativeGetCachedContact(long nativeHandler, long vid);

    private native String nativeGetWechatFriendName(long nativeHandler, long vid);

    private native void nativeRefreshContactList(long nativeHandler, IGetUserByIdCallback callback);

    private native boolean nativeHasContactList(long nativeHandler, int contact_type);

    private native boolean nativeSyncContactList(long nativeHandler, int contact_type);

    private native void nativeIsBothWayFriend(long nativeHandler, long vid, IFetchOnlineStatusCallback cb);

    private native User[] nativeGetCachedContactBlackList(long nativeHandler);

    private native boolean nativeIsContactInBlackList(long nativeHandler, long vid);

    private native boolean nativeIsBlackListContactAdded(long nativeHandler, long vid);

    private native void nativeGetContactBlackList(long nativeHandler, IGetUserByIdCallback cb);

    private native void nativeAddContactBlackList(long nativeHandler, byte[] contactList, ICommonResultDataISBsCallback cb);

    private native User nativeRefreshExtraUserInfo(long nativeHandler, User user);

    private native long[] nativeGetAllLabelIdsHasContact(long handle, int type);

    private native boolean nativeIsContactApplying(long nativeHandler, long vid) ;

    private native void nativeModifyGroupInfo(long handle, int type, long vid, String display_name,
                                              ICommonResultDataCallback callback);

    private native void nativeSyncPhoneContact(long nativeHandler, String[] emails, String[] phones);

    private native void nativeMarkClient(long handle, long[] vids, IMarkClientCallback callback);

    /**
     * operateExtraParam holds a serialized Contact.OperateExtraParam. The nine-argument
     * OperateContact replaces a null extra_param with an empty message, so this buffer is never
     * null when it comes from there.
     */
    private native void nativeOperateContact(long nativeHandler, int operate_type, String content, User user,
                                             int source_type, boolean will_sync_wechat, boolean send_confirm_msg, int join_group_type, byte[] operateExtraParam,
                                             ICommonStringCallback callback);

    /**
     * Unlike nativeOperateContact, this callback returns a User as well as the code and text. The
     * vcodeInfo bytes are a serialized Contact.VcodeInfo produced by OperateContactFromDocCard.
     */
    private native void nativeOperateContactFromDocCard(long nativeHandler, int operate_type, String content, User user,
                                                        byte[] vcodeInfo, int source_type, boolean will_sync_wechat, boolean send_confirm_msg, int join_group_type,
                                                        ICommonOperateContactCallback callback);

    /**
     * Same operation as nativeOperateContact, but the content is raw bytes and there is no
     * extra-parameter buffer. OperateContactBytes always passes 0 for join_group_type.
     */
    private native void nativeOperateContactBytes(long nativeHandler, int operate_type, byte[] content, User user,
                                                  int source_type, boolean will_sync_wechat, boolean send_confirm_msg, int join_group_type,
                                                  ICommonStringCallback callback);

    private native void nativeOperateDismissionContact(long nativeHandler, int operate_type, String content, User owner,
                                                       User transfer_owner, int transfer_behavior_type, ICommonOperateContactCallback callback);

    private native void nativeScanContactByWXCode(long nativeHandler, String content, IScanContactByWxCodeCallback cb);


    private native void nativeGetContactByVCodeForMailSignatrue(long nativeHandler, String vcode, IGetUserByIdCallback callback);

    private native void nativeGetContactByCode(long nativeHandler, int sourceType, String code, IGetUserByIdCallback callback);

    private native void nativeGetContactByCodeReq(long nativeHandler, byte[] req, IGetUserOrWeixinCallback callback);

    private native void nativeClearSearchResultCache(long nativeHandler);

    private native User[] nativeGetCachedContactList(long nativeHandler);

    private native boolean nativeHasWechatFriend(long nativeHandler);

    private native boolean nativeIsWechatFriend(long nativeHandler, long vid);

    private native boolean nativeIsContactHasSelectOtherCorpLabelWithSameGroup(long nativeHandler, long vid, byte[] content);

    private native void nativeGetMatchedContactListByCorpAZOrder(long nativeHandler,
                                                                 int open_corp_source,
                                                                 IGetCorpListAndUserListCallback callback);

    private native void nativeExternalUserDepartmentByCorpAZOrder(long nativeHandler,
                                                                  User[] external_users,
                                                                  IGetCorpListAndUserListCallback callback);

    public native void nativeFetchExtraContactByUser(long nativeHandler,
                                                     User excalate_user,
                                                     IGetCorpListAndUserListCallback callback);


    private native int nativeGetApplyListUnReadNum(long nativeHandler, int type);

    private native void nativeMarkApplyListRead(long nativeHandler, int type);

    private native void nativeSyncRecommendList(long nativeHandler, int type);

    private native boolean nativeIsAllowRadicalMode(long nativeHandler);

    private native boolean nativeShouldShowChooseWXRoomTips(long nativeHandler);

    private native void nativeSetShowChooseWXRoomTips(long nativeHandler, boolean is_show);

    private native boolean nativeCanExperienceChooseWXRoomFeature(long nativeHandler);

    private native void nativeSetCanExperienceChooseWXRoomFeature(long nativeHandler, boolean is_show);

    private native void nativeQueryWXRoomFeatureVidList(long nativeHandler, ICommonLongArrayCallback cb);

    private native boolean nativeIsCustomer(long nativeHandler, User user);

    public native boolean nativeIsExtraContact(long nativeHandler, long vid);

    public native User nativeGetExtraContactById(long nativeHandler, long vid);

    private native byte[] nativeGetCacheContactGroupInfoList(long nativeHandler);

    private native User[] nativeGetCacheOneContactGroupInfoUsers(long nativeHandler, long group_id);

    private native byte[] nativeGetOneCacheContactGroupInfo(long nativeHandler, long group_id);

    public interface GetContactByVCodeForDocCallback {
        void onResult(int errCode, String tips, User user);
    }

    /**
     * Public native with a generated callback type. GetContactByVCodeForDoc adapts it to the
     * GetContactByVCodeForDocCallback interface declared just above.
     */
    public native void nativeGetContactByVCodeForDoc(long nativeHandler, String vid, String vcode, Common_User_Callback cb);

    public interface MarkChainRoomCallback {
        void onResult(int errCode, String tips, Contact.MarkChainRoomResp resp);
    }

    public native void nativeMarkChainRoom(long nativeHandler, byte[] data, Common_string_arrayB_Callback cb);

    private native void nativeRefreshRecommendWxUserByUnionId(long nativeHandler, User user, IGetUserByIdCallback cb);

    /**
     * Shared by three public wrappers. label_identity is always 0 from them. class_type is 0,
     * except from SendNotifyToContactsWithItilInviteInfo, which passes inviteInfo. other_vids is
     * an empty array, except from SendNotifyToContactsWithOtherVids. It is never null.
     */
    private native void nativeSendNotifyToContacts(long nativeHandler, long[] vids, int type, ISuccessCallback cb,
                                                    int label_identity, int class_type, long[] other_vids);

    private native void nativeSendNotifyToContactsWithIdentity(long nativeHandler, long[] vids, int type, ISuccessCallback cb,
                                                               int label_identity);

    /**
     * Each element of the two byte[][] arguments is one serialized Common.ImportMemberItem.
     * exist_user is null when the caller supplied no existing users.
     */
    private native void nativeImportContactsToDepartment(long nativeHandler, long department_id, int group_type,
                                                         byte[][] not_exist_user, byte[][] exist_user, int pos_position, IGetUserIdsCallback cb);

    private native void nativeImportContactsToDepartmentWithReq(long nativeHandler, byte[] req_bytes, IGetUserIdsCallback cb);

    private native void nativeImportContactsToDepartmentWithReq2(long nativeHandler, byte[] req_bytes, ICommonResultDataISBsCallback cb);

    private native void nativeSendNotifyToContactsRawReq(long nativeHandler, byte[] batchInviteReq, ICommonResultDataISBsCallback cb);

    /**
     * Despite the parameter name, GetCachedGidInfo passes the single mNativeHandle here.
     */
    private native byte[] nativeGetCachedGidInfo(long nativeHandlerList);

    private native void nativeFetchGidInfo(long nativeHandler, ICommonResultDataCallback cb);

    private native boolean nativeIsCorpId(long nativeHandler, long corpid);

    private native void nativeUpdateContactRemarkInfo(long nativeHandler, User user, byte[] user_assist_key_list,
                                                      ICommonStringCallback callback, boolean is_from_vcode, int contact_remark_source_type, int scene, boolean send_msg);

    private native int nativeGetBindWxStatus(long nativeHandler);

    private native void nativeGetMatchedContactList(long nativeHandler, int useful_contact_type, IGetUserByIdCallback callback);

    public native void nativeModExtraContact(long nativeHandler, byte[] req, ICommonResultDataCallback callback);
    public native void nativeDelExtraContact(long nativeHandler, byte[] req, ICommonResultDataCallback callback);
    private native void nativeGetFriendMultiData(long nativeHandler, long vid, ICommonResultDataCallback callback);

    private native void nativeSearchLocalContact(long nativeHandler, int contact_type, String key, IGetUserByIdCallback callback);

    private native void nativeSearchCustomContacts(long nativeHandler, String key, User[] user_list, IGetUserByIdCallback callback);

    private native void nativeUpdateContactGroups(long nativeHandler, byte[] data, ICommonResultCallback call_back);

    private native void nativeBatchInsertContactLabel(long nativeHandler, User[] user_list, byte[] label_info, ICommonStringCallback callback);

    public native User nativeGetMailExtraContactByEmail(long nativeHandler, String email);

    public native void nativeAddMailContact(long nativeHandler, byte[] req_buf, Common_string_arrayB_Callback callback);

    public native void nativeBatchImportMemberByMigrateSelect(long nativeHandler, byte[] contactList, Common_string_arrayB_Callback cb);

    private native byte[] nativeGetJudgeColleagueApp(long nativeHandler);

    private native byte[] nativeGetRecommendColleagueBarInfo(long nativeHandler);

    public native void nativeJudgeColleagueApp(long nativeHandler, byte[] req, ICommonResultDataCallback cb);

    public native void nativeGetJudgeColleagueGrayApp(long nativeHandler, byte[] req, Common_string_arrayB_Callback cb);

    public native void nativeCheckIsMigrateEntrance(long nativeHandler, byte[] req, Common_string_arrayB_Callback cb);

    public native void nativeBuildWxFriendRealNameCache(long nativeHandler, byte[] req, Common_string_arrayB_Callback cb);

    public native void nativeSearchWxFriendRealName(long nativeHandler, byte[] req, long vid, Common_string_arrayB_Callback cb);

    public native void nativeSetMigratePartyId(long nativeHandler, byte[] req, Common_string_arrayB_Callback cb);
    private native void nativeMarkRecommendColleagueBarInfoRead(long nativeHandler);

    private native void nativeSearchExtraContact(long nativeHandler, String key, IGetUserByIdCallback cb);
    public native boolean nativeHasExtraContact(long nativeHandler);

    private native boolean nativeIsSpecificContact(long nativeHandler, int contact_type, long vid);

    private native void nativeGetMyQRCodeImage(long nativeHandler, boolean isHD, IGetCorpAdminInfoCallback callback);

    /**
     * Takes vid as an int, while most other methods take long ids. Callers of
     * SaveExternalUsersAZOrderType and GetExternalUsersAZOrderType must narrow a long id
     * themselves.
     */
    private native void nativeSaveExternalUsersAZOrderType(long nativeHandler, int vid, int type);

    private native int nativeGetExteranlUsersAZOrderType(long nativeHandler, int vid);

    private native void nativeImportContactsOCRImage(long nativeHandler, byte[] req, ICommonResultDataCallback cb);

    private native void nativeGetShowInArchWechatWorkMate(long nativeHandler, IGetUserByIdCallback cb);

    private native void nativeCloseWechatWorkMateRecommendInArch(long nativeHandler, String work_email);

    private native void nativeGetMyQRCodeImageWithStyle(long nativeHandler, int style_type, boolean isHD, ICommonResultDataCallback callback);
    private native void nativeGetMyQRCodeImageWithStyleAndScene(long nativeHandler, int style_type,
                                                                String from_scene,
                                                                ICommonResultDataCallback callback);

    private native void nativePersonModeCorpFirstInviteMembers(long nativeHandler, byte[] req, ICommonResultDataCallback callback);

    private native User[] nativeFilterContactByGroupInfo(long nativeHandler, User[] usrs, long group_id);

    private native User[] nativeAppendSearchLocalContactByGroupInfo(long nativeHandler, User[] usrs, String key);

    private native boolean nativeIsWechatWorkMateApplied(long nativeHandler, String work_email);

    private native boolean nativeIsWechatWorkMateDeleted(long nativeHandler, String work_email);

    private native void nativeDeleteWechatWorkMate(long nativeHandler, String work_email);

    private native String[] nativeGetInvitedMobiles(long nativeHandler);
    private native String[] nativeGetInvitedWechats(long nativeHandler);

    public native void nativeAddExtraContact(long nativeHandler, byte[] req_buf, ICommonResultDataCallback callback);

    private native void nativeGetCorpBriefInfoListInScene(long native_handle, byte[] request_data,
                                                          Common_string_arrayB_Callback callback);
    public native User[] nativeGetExtraContactList(long nativeHandler);

    private native User[] nativeGetLevel1ExtraContactList(long nativeHandler);

    private native User[] nativeGetLevel2ExtraContactList(long nativeHandler);

    private native void nativeAddLevel2ExtraContact(long nativeHandler, long vid,
                                                    ICommonPbDataCallback callback);

    private native void nativeSendAccountInfoEmail(long nativeHandler,
                                                   byte[] sendAccountInfoEmailReq,
                                                   ICommonResultDataISBsCallback callback);

    private native void nativeGetLoginLog(long nativeHandler,
                                          byte[] req,
                                          ICommonResultDataISBsCallback callback);
    private native void nativeBatchGetOutContactLog(long nativeHandler,
                                           byte[] req,
                                           ICommonResultDataCallback callback);


    private native void nativeGetTopRecommandWXFriends(long nativeHandler, int recall_source, IGetTopRecommandWXFriendsCallback cb);

    private native void nativeAddTopRecommendWechatContacts(long nativeHandler,
                                                               User[] user_list,
                                                               String assist_info,
                                                               ICommonStringCallback callback);
    private native User[] nativeGetTopRecommendWechatContact(long nativeHandler);

    private native int nativeGetWXRelationChainRuleVersion(long nativeHandler);
    private native boolean nativeHasShowWXRelationChainRecommendUI(long nativeHandler);
    private native void nativeMarkWXRelationChainRecommendUIShowed(long nativeHandler);

    private native void nativeUpdateWXRelationChainRuleVersion(long nativeHandler, int new_version);

    /**
     * is_pure_call is true only from PrefetchTopRecommandWXFriendsPure; the two
     * GetTopRecommandWXFriendsPure overloads pass false.
     */
    private native void nativeGetTopRecommandWXFriendsPure(long nativeHandler, int recall_source, int corp_contract_type,
                                                       IGetTopRecommandWXFriendsCallback cb, boolean is_pure_call);
    private native void nativeConsumeCachedTopRecommandWXFriendsPure(long nativeHandler, int corp_contract_type, IGetTopRecommandWXFriendsCallback cb);


    private native byte[] nativeGetUserMergedExternalAttrList(long nativeHandler, User user);

    public native void nativeFetchJudgeColleagueApp(long nativeHandler, byte[] req, ICommonResultDataCallback cb);

    private native void nativeGetComplaintURL(long nativeHandler, User user, long conversationLocalId,
                                              int source, ICommonStringCallback callback);
    private native void nativeGetNameCardShareInfo(long nativeHandler, long vid, ICommonResultDataCallback cb);
    private native void nativeGetMyVcode(long nativeHandler, byte[] req, ICommonResultDataCallback cb);

    private native void nativeGetSegData(long nativeHandler, byte[] seg_id_buff, ICommonResultDataCallback cb);
    private native User[] nativeBatchGetLabelContactsByLabelId(long handle, long[] label_id_list, int no_visible_type);

    private native void nativeAsyncGetVidToXidContact(long nativeHandle, long vid, IGetUserByIdCallback cb);
    private native User nativeGetCachedSelfVidToXidContact(long nativeHandle);

    private native byte[] nativeConvertCrtxUserToPbUser(long nativeHandle, byte[] crtxUserBytes);

    private native void nativeGetWxContactCrmInfo(long native_handle, long remote_id, ICommonStringCallback callback);

    private native boolean nativeIsRecommendCalculating(long handle, int sub_contact_type);
    private native User[] nativeGetTopRecommendWechatContactsWhenFriendsNotEnough(long native_handle);
    private native void nativeResetVidToXidCache(long nativeHandle);

    private native void nativeCancelInviteContact(long native_handle, long invite_vid, ICancelInviteContactCallback callback);

    private native void nativeGetOpenCorpInfo(long native_handle, boolean is_hd, IGetOpenCorpInfo call_back);

    private native byte[] nativeGetUserCacheContactGroupInfo(long native_handle, long user_vid);

    private native void nativeGetOneContactGroupInfoUsers(long native_handle, long req_ids, IGetUserByIdCallback cb);
    private native void nativeBatchTransferWwFriendsFromMyWx(long handle, long[] v_id, ICommonStringCallback cb);

    private native void nativeGetComplaintCert(long native_handle, long cert_type, ICommonStringCallback callback);

    private native byte[] nativeGetOutContactRspByIdFromCache(long native_handle, long contact_vid);

    private native byte[] nativeGetAddFriendSourceInfo(long native_handle, long contact_vid);

    private native byte[] nativeGetCachedBreifInfo(long handle, long corp_id);

    private native void nativeGetCorpBriefInfoList(long native_handle, long[] corp_ids_req, IGetCorpInfoListCallback cb);

    private native void nativeRefreshCorpBriefInfoList(long native_handle, long[] corp_ids_req, IGetCorpInfoListCallback cb);

    private native byte[] nativeGetShareCustomerInfo(long native_handle, long vid);

    private native byte[] nativeGetWeWorkScoreInfo(long native_handle);

    private native void nativeFetchWeWorkScoreInfo(long native_handle, ICommonResultDataCallback cb);

    public native void nativePersonalInviteMembers(long native_handle,
                                                    byte[] data,
                                                    Common_string_arrayB_Callback callback);

    private native void nativeMarkV30RecommendContactListRead(long native_handle,
                                                    int card_source);

    private native void nativeGetContactByWXCode(long native_handle,
                                                int code_type, byte[] data,
                                                IGetUserOrWeixinCallback cb);

    /**
     * These natives lack the native prefix but take the handle as an extra first argument. That
     * lets the public no-handle methods of the same name below call them as overloads without
     * recursing.
     */
    private native void ClearCachedLoginSlaveTopRecommandWXFriendsRsp(long nativeHandler);

    private native void GetCachedLoginSlaveTopRecommandWXFriendsRsp(long nativeHandler, IGetTopRecommandWXFriendsCallback cb);

    /**
     * Overloaded in the same way by the public SearchContactIncludeXid, which has no handle
     * parameter.
     */
    private native void SearchContactIncludeXid(long nativeHandler, String key, boolean wx_search_mode,
                                                boolean create_group_mode, IGetUserByIdCallback2 callback);

    /**
     * The generated callback returns two strings and a byte array. GetAddContactTicket passes on
     * only the error code, tips and ticket, and drops the bytes.
     */
    private native void nativeGetAddContactTicket(long nativeHandler, long vid, long corpId, long scene, int sourceType,
                                                  long weappScene, Common_string_string_arrayB_Callback callback);

    private native void nativeGetContactOneWayFriendsForUsers(long nativeHandler, long[] vids, IGetUserIdsCallback callback);

    private native int nativeGetLabelContactCountByLabelId(long nativeHandler, long label_id, int no_visible_type);

    private native User[] nativeGetLabelContactsByLabelId(long nativeHandler, long label_id, int no_visible_type);

    private native void nativeGetMarkableContacts(long nativeHandler, boolean refresh, IGetMarkableContactsCallback callback);

    private native void nativeSendNotifyToEmailContacts(long nativeHandler, byte[] send_req, ISuccessCallback cb);

    public native void nativeSyncExtraContact(long nativeHandler, ICommonBooleanCallback2 callback);

    private native void nativeUpdateColleagueRemarkItems(long nativeHandler, User user, String remark_items,
                                                         String extra_info, ICommonStringCallback callback);

    /**
     * Serializes the request, then parses the response bytes inside the native callback. A parse
     * failure leaves resp null, but nErrCode and strUrl are still passed on, so callers must
     * handle a null resp even on success. callback is called with no null check, so it must not be
     * null. PersonModeCorpFirstInviteMembers takes the same request type but returns raw bytes.
     */
    public void PersonalInviteMembers(Contact.PersonalCorpFirstInviteMemberReq req,
                                      PersonalInviteMembersCallback callback){
        nativePersonalInviteMembers(mNativeHandle,
                MessageNano.toByteArray(req),
                new Common_string_arrayB_Callback(){
                    @Override
                    public void onResult(int nErrCode, String strUrl, byte[] rsp) {
                        Contact.PersonalCorpFirstInviteMemberResp resp = null;
                        try {
                            // Any exception thrown while parsing is caught below, so a missing or
                            // malformed buffer reaches the caller as a null response rather than
                            // as an exception on the native callback thread.
                            resp = Contact.PersonalCorpFirstInviteMemberResp.parseFrom(rsp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Logs only whether parsing produced a message, not its fields, so
                        // response contents stay out of the debug log.
                        Logger3.debug(TAG, "[PersonalInviteMembers]",
                                " errorCode: " + nErrCode, "errMsg:" + strUrl, "rsp:" + (resp != null));
                        callback.onResult(nErrCode, strUrl, resp);
                    }});
    }

    /**
     * These callback interfaces share one shape: the error code, the tips text, and the parsed
     * response message, which is null when the bytes could not be parsed.
     */
    public interface GetJudgeColleagueGrayAppCallback {
        void onResult(int errCode, String tips, Contact.GetJudgeColleagueGrayAppRsp resp);
    }

    public interface CheckIsMigrateEntranceCallback {
        void onResult(int errCode, String tips, Contact.CheckIsMigrateEntranceRsp resp);
    }

    public interface BuildWxFriendRealNameCacheCallback {
        void onResult(int errCode, String tips, Contact.WxFriendRealNameCalRsp resp);
    }

    public interface SearchWxFriendRealNameCallback {
        void onResult(int errCode, String tips, Contact.WxFriendRealNameSearchRsp resp);
    }

    public interface SetMigratePartyIdCallback {
        void onResult(int errCode, String tips, Contact.SetMigratePartyidRsp resp);
    }

    public interface PersonalInviteMembersCallback {
        void onResult(int errCode, String tips, Contact.PersonalCorpFirstInviteMemberResp resp);
    }

    public interface BatchImportMemberByMigrateSelectCallback {
        void onResult(int errCode, String tips, Contact.BatchImportMemberByMigrateSelectRsp resp);
    }

    public interface AddMailContactCallback {
        void onResult(int errCode, String tips, Contact.AddOutContactRsp resp);
    }

    public interface GetCorpBriefInfoListInSceneCallback {
        void onResult(int errCode, String tips, Contact.GetCorpBriefInfoInSceneRsp resp);
    }

    public interface IAddOutContactFromRecentRspCallback {
        void onResult(int errCode, String tips, Contact.AddOutContactFromRecentRsp resp);
    }

    /**
     * AddExtraContact, ModExtraContact and DelExtraContact only serialize their request. The
     * response reaches the ICommonResultDataCallback as unparsed bytes, which the caller must
     * decode.
     */
    public void AddExtraContact(Contact.BatchAddOutContactsLogReq req,
                                final ICommonResultDataCallback callback) {
        nativeAddExtraContact(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void ModExtraContact(Contact.ModOutContactReq req,
                                final ICommonResultDataCallback callback) {
        nativeModExtraContact(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void DelExtraContact(Contact.BatchDelOutContactReq req,
                                final ICommonResultDataCallback callback) {
        nativeDelExtraContact(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Same pass-through pattern, but the ISBs callback type decides what the caller gets back.
     * Nothing is logged or parsed here.
     */
    public void SendAccountInfoEmail(Contact.SendAccountInfoEmailReq req, ICommonResultDataISBsCallback callback) {
        nativeSendAccountInfoEmail(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetLoginLog(Contact.GetLoginLogReq req, ICommonResultDataISBsCallback callback) {
        nativeGetLoginLog(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void BatchGetOutContactLog(Contact.BatchGetOutContactLogReq req, ICommonResultDataCallback callback) {
        nativeBatchGetOutContactLog(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Reads from the native cache at once and does not touch the network. An exception during
     * parsing is printed and gives null. An empty buffer would parse to a default message instead
     * of null, unlike GetUserMergedExternalAttrList, which checks the length first.
     */
    @Nullable
    public Contact.GetOutContactRsp GetOutContactRspByIdFromCache(long vid) {
        byte[] rsp_bytes = nativeGetOutContactRspByIdFromCache(mNativeHandle, vid);
        try {
            return Contact.GetOutContactRsp.parseFrom(rsp_bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same synchronous read-and-parse pattern as GetOutContactRspByIdFromCache.
     * MarkRecommendColleagueBarInfoRead changes the native state this reads from.
     */
    @Nullable
    public Contact.JudgeColleagueContactBar GetRecommendColleagueBarInfo() {
        byte[] rsp_bytes = nativeGetRecommendColleagueBarInfo(mNativeHandle);
        try {
            return Contact.JudgeColleagueContactBar.parseFrom(rsp_bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Synchronous cached read. JudgeColleagueApp and FetchJudgeColleagueApp are the asynchronous
     * calls, whose raw result bytes reach the caller's callback without being parsed here.
     */
    @Nullable
    public Contact.GetJudgeColleagueAppRsp GetJudgeColleagueApp() {
        byte[] rsp_bytes = nativeGetJudgeColleagueApp(mNativeHandle);
        try {
            return Contact.GetJudgeColleagueAppRsp.parseFrom(rsp_bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void JudgeColleagueApp(Contact.JudgeColleagueAppReq req, ICommonResultDataCallback callback) {
        nativeJudgeColleagueApp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void FetchJudgeColleagueApp(Contact.GetJudgeColleagueAppReq req, ICommonResultDataCallback callback) {
        nativeFetchJudgeColleagueApp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Serializes the request once before the call. The callback parses the result into
     * GetJudgeColleagueGrayAppRsp and forwards code, tips and message, with null when parsing
     * fails. callback must not be null.
     */
    public void GetJudgeColleagueGrayApp(Contact.GetJudgeColleagueGrayAppReq req,
                                         GetJudgeColleagueGrayAppCallback callback) {
        byte[] req_bytes = MessageNano.toByteArray(req);
        nativeGetJudgeColleagueGrayApp(mNativeHandle, req_bytes,
                new Common_string_arrayB_Callback() {
                    @Override
                    public void onResult(int errCode, String tips, byte[] rsp_bytes) {
                        Contact.GetJudgeColleagueGrayAppRsp rsp = null;
                        try {
                            rsp = Contact.GetJudgeColleagueGrayAppRsp.parseFrom(rsp_bytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger3.debug(TAG, "[GetJudgeColleagueGrayApp]",
                                " errorCode: " + errCode, "errorMsg:" + tips, "rsp:" + (rsp != null));
                        callback.onResult(errCode, tips, rsp);
                    }
                });
    }

    /**
     * Same wrap-and-parse flow. The caller receives BatchImportMemberByMigrateSelectRsp or null,
     * with the native error code and tips unchanged.
     */
    public void BatchImportMemberByMigrateSelect(
            Contact.BatchImportMemberByMigrateSelectReq req,
            BatchImportMemberByMigrateSelectCallback callback)
    {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeBatchImportMemberByMigrateSelect(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.BatchImportMemberByMigrateSelectRsp rsp = null;
                try {
                    rsp = Contact.BatchImportMemberByMigrateSelectRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[BatchImportMemberByMigrateSelect]",
                          " errorCode: " + nErrCode,
                        "errMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Sends an AddOutContactReq and parses the reply as AddOutContactRsp.
     * GetMailExtraContactByEmail is the synchronous lookup for mail contacts, by address.
     */
    public void AddMailContact(Contact.AddOutContactReq req,
                                  AddMailContactCallback callback)
    {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeAddMailContact(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.AddOutContactRsp rsp = null;
                try {
                    rsp = Contact.AddOutContactRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[AddMailContact]",
                        " errorCode: " + nErrCode,
                        "errorMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Bytes in, bytes out. No protobuf type is applied on either side, so the caller must know
     * both the input format and the layout of the result.
     */
    public byte[] ConvertCRtxUserToPbUser(byte[] crtx_user_buff){
        return nativeConvertCrtxUserToPbUser(mNativeHandle, crtx_user_buff);
    }

    /**
     * The generic callback receives the ticket string as its data value. Both the trailing
     * response bytes and any parsing are dropped. callback is called with no null check.
     */
    public void GetAddContactTicket(long vid,
                                long corpId,
                                long scene,
                                int sourceType,
                                long weappScene,
                                ICommonPbParsedDataCallback<String> callback){
        nativeGetAddContactTicket(mNativeHandle, vid, corpId, scene, sourceType, weappScene,
                new Common_string_string_arrayB_Callback(){
                    @Override
                    public void onResult(int errCode, String tips, String ticket, byte[] rsp) {
                        Logger3.debug(TAG, "[GetAddContactTicket]", " errorCode: " + errCode, "errorMsg:" + tips, "ticket:" + ticket);
                        callback.onResult(errCode, tips, ticket);
                    }});
    }

    // 搜索客户
    public void SearchCustomContacts(String key, User[] contact_list, IGetUserByIdCallback cb){
        nativeSearchCustomContacts(mNativeHandle, key, contact_list, cb);
    }

    public String GetWechatFriendName(long vid){
        return nativeGetWechatFriendName(mNativeHandle, vid);
    }

    /**
     * Synchronous snapshot from the native cache. RefreshContactList-style updates happen on the
     * native side, and later changes do not update the returned array.
     */
    public User[] GetCachedContactList(){
        return nativeGetCachedContactList(mNativeHandle);
    }

    public boolean HasWechatFriend() {
        return nativeHasWechatFriend(mNativeHandle);
    }

    public boolean IsWechatFriend(final long vid){
        return nativeIsWechatFriend(mNativeHandle, vid);
    }

    /**
     * no_visible_type is passed through unchanged. It is the same filter argument used by
     * BatchGetLabelContactsByLabelId and GetLabelContactCountByLabelId, so a count from the latter
     * matches a list only when the same value is used.
     */
    public User[] GetLabelContactsByLabelId(final long label_id,
                                            final int no_visible_type){
        return nativeGetLabelContactsByLabelId(mNativeHandle, label_id, no_visible_type);
    }

    public User[] BatchGetLabelContactsByLabelId(final long[] label_id_list,
                                                 final int no_visible_type) {
        return nativeBatchGetLabelContactsByLabelId(mNativeHandle, label_id_list, no_visible_type);
    }

    /**
     * 获取标签联系人的数量
     */
    public int GetLabelContactCountByLabelId(final long label_id, final int no_visible_type){
        return nativeGetLabelContactCountByLabelId(mNativeHandle, label_id, no_visible_type);
    }

    public long[] GetAllLabelIdsHasContact(int type){
        return nativeGetAllLabelIdsHasContact(mNativeHandle, type);
    }

    /**
     * Logs the content size only. join_group_type is always 0 on this path, and there is no
     * extra-parameter buffer or debug reporting, unlike OperateContact.
     */
    public void OperateContactBytes(int operate_type, byte[] content,
                                    User deleteUser, int source_type,
                                    boolean push_slave, final boolean send_confirm_msg,
                                    final ICommonStringCallback callback){
        Logger3.debug(TAG, "OperateContactBytes operate_type", operate_type,
                "content size", WwUtil.byteSize(content), "sourceType", source_type, "opWechat", push_slave, "sendServiceMsg", send_confirm_msg);
        nativeOperateContactBytes(mNativeHandle, operate_type, content, deleteUser, source_type, push_slave, send_confirm_msg, 0, callback);
    }

    /**
     * Defaults: force_to_push_slave is false and send_confirm_msg is true, then the call goes
     * through the chain to the nine-argument overload with no extra parameter.
     */
    public void OperateContact(int operate_type,
                               final String content, final User select_user,
                               final int source_type,
                               int join_group_type,
                               final ICommonStringCallback callback) {
        OperateContact(operate_type, content, select_user, source_type, false, true, join_group_type, callback);
    }

    /**
     * Passes null for extra_param. The nine-argument overload replaces that null with an empty
     * OperateExtraParam before serializing.
     */
    public void OperateContact(int operate_type,
                               final String content,
                               final User select_user,
                               final int source_type,
                               final boolean force_to_push_slave,
                               final boolean send_confirm_msg,
                               int join_group_type,
                               final ICommonStringCallback callback) {
        OperateContact(operate_type, content, select_user, source_type, force_to_push_slave, send_confirm_msg, join_group_type, null, callback);
    }
    /**
     * Does nothing at all, not even calling the callback, when select_user or its getInfo() is
     * null. A caller that waits for the callback must ensure both are present. Otherwise it logs,
     * may show a test-mode toast, serializes the extra parameters, and wraps the callback with
     * debug-only reporting.
     */
    public void OperateContact(int operate_type,
                               final String content,
                               final User select_user,
                               final int source_type,
                               final boolean force_to_push_slave,
                               final boolean send_confirm_msg,
                               int join_group_type,
                               Contact.OperateExtraParam extra_param,
                               final ICommonStringCallback callback) {
        Logger3.debug(TAG, "OperateContact operate_type", operate_type,
                "content", content,
                "sourceType", source_type,
                "opWechat", force_to_push_slave,
                "sendServiceMsg", send_confirm_msg,
                "recommendReason", join_group_type);

        if (select_user != null)
        {
            WwUser.User info = select_user.getInfo();
            if (info != null)
            {
                // Logs the ticket and key lengths rather than their values, and adds the call
                // stack so the screen that started the operation can be found.
                Logger3.debug(TAG, "OperateContact user id", info.remoteId, "ticket size", WwUtil.byteSize(info.ticket),
                        "cardSourceVid", info.cardSourceVid,
                        "addContactRoomId", info.addContactRoomId,
                        "extras.contactKey size", info.extras == null ? "" : StringUtil3.length(info.extras.contactKey),
                        "contactKey size", StringUtil3.length(info.contactKey),
                        Logger3.callStack());

                // Only in test mode, shows a toast with the raw ticket, keys and ids. That keeps
                // sensitive values out of normal builds and logs.
                if (Application.isTestMode()) {
                    String debugStr = "sourceType:" +  source_type + StringUtil3.lineBreak();
                    debugStr += "recommendReason:" + join_group_type + StringUtil3.lineBreak();
                    debugStr += "user id:" + info.remoteId + StringUtil3.lineBreak();
                    debugStr += "ticket:" + StringUtil3.bytesToString(info.ticket) + StringUtil3.lineBreak();
                    debugStr += "cardSourceVid:" + info.cardSourceVid + StringUtil3.lineBreak();
                    debugStr += "addContactRoomId:" + info.addContactRoomId + StringUtil3.lineBreak();
                    debugStr += "extras.contactKey:" + (info.extras == null ? "" : (info.extras.contactKey)) + StringUtil3.lineBreak();
                    debugStr += "XidSearchUserSrc():" + (select_user == null ? 0 : select_user.getXidSearchUserSrc()) + StringUtil3.lineBreak();
                    debugStr += "RecommendReason():" + (select_user == null ? 0 : select_user.getRecommendReason()) + StringUtil3.lineBreak();
                    debugStr += "contactKey:" + (info.contactKey) + StringUtil3.lineBreak();

                    ToastUtil2.show(debugStr);
                }

                // A null extra_param becomes a new empty OperateExtraParam, which serializes to a
                // zero-length array. So native code always gets a buffer and never null.
                byte[] operateExtraParam = MessageNano.toByteArray(extra_param != null ? extra_param : new Contact.OperateExtraParam());

                nativeOperateContact(mNativeHandle, operate_type, content, select_user, source_type,
                        force_to_push_slave, send_confirm_msg, join_group_type, operateExtraParam,
                        new ICommonStringCallback(){
                            @Override
                            public void onResult(int errorCode, String errorMsg)
                            {
                                // Reporting runs only when the build is not a release build and
                                // either debug mode or the covtest flag is on. In release builds
                                // the wrapper only forwards to callback.
                                if (!AppConfig.isReleaseBuild() && (AppConfig.isDebugMode() || BuildConfig.covtest))
                                {
                                    // 来源类型未设置或操作失败时上报
                                    if (source_type < 1
                                            || errorCode != 0)
                                    {
                                        StringBuilder traceMsg = new StringBuilder();
                                        traceMsg.append("operate_type:").append(operate_type).append('|');
                                        traceMsg.append("sourceType:").append(source_type).append('|');
                                        traceMsg.append("self:").append(DepartmentService.getDepartmentService().LoginUser().getRemoteId()).append('|');
                                        // select_user is certainly non-null here because the
                                        // native call is made only inside the null check above.
                                        traceMsg.append("user:").append(select_user.getRemoteId()).append('|');
                                        traceMsg.append("errorCode:").append(errorCode).append('|');
                                        // Adds the simple class name of each tracked activity
                                        // still alive, separated by '|'. Entries whose weak
                                        // reference has been cleared are skipped, so the trace
                                        // lists only screens not yet collected.
                                        for (WeakReference<Activity> activity : ActivityTracker.activities)
                                        {
                                            Activity obj = activity.get();
                                            if (obj != null)
                                            {
                                                traceMsg.append(obj.getClass().getSimpleName()).append("|");
                                            }
                                        }
                                        WwUtil.getReporter()
                                                .report("debug_wrong_operate_contact_source_type", 0, 0,
                                                        0, traceMsg.toString());
                                    }
                                }

                                // The callback may be null on this path. The debug report above
                                // still runs in that case.
                                if (callback != null)
                                {
                                    callback.onResult(errorCode, errorMsg);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Variant for document cards that also sends a serialized VcodeInfo. It returns at once,
     * without calling the callback, when select_user or its info is null. The native callback
     * returns a User, and the trace below reports that user, which may be null.
     */
    public void OperateContactFromDocCard(int operate_type,
                                          String content,
                                          User select_user,
                                          Contact.VcodeInfo vcodeInfo,
                                          int source_type,
                                          boolean will_sync_wechat,
                                          boolean send_confirm_msg,
                                          int join_group_type,
                                          ICommonOperateContactCallback callback) {
        Logger3.debug(TAG, "OperateContactFromDocCard operate_type", operate_type,
                "content", content,
                "sourceType", source_type,
                "opWechat", will_sync_wechat,
                "sendServiceMsg", send_confirm_msg,
                "recommendReason", join_group_type);

        if (select_user == null)
        {
            return;
        }

        WwUser.User info = select_user.getInfo();
        if (info == null)
        {
            return;
        }

        Logger3.debug(TAG, "OperateContact user id", info.remoteId, "ticket size", WwUtil.byteSize(info.ticket),
                "cardSourceVid", info.cardSourceVid,
                "addContactRoomId", info.addContactRoomId,
                "extras.contactKey size", info.extras == null ? "" : StringUtil3.length(info.extras.contactKey),
                "contactKey size", StringUtil3.length(info.contactKey),
                Logger3.callStack());

        if (Application.isTestMode()) {
            String debugStr = "sourceType:" +  source_type + StringUtil3.lineBreak();
            debugStr += "recommendReason:" + join_group_type + StringUtil3.lineBreak();
            debugStr += "user id:" + info.remoteId + StringUtil3.lineBreak();
            debugStr += "ticket:" + StringUtil3.bytesToString(info.ticket) + StringUtil3.lineBreak();
            debugStr += "cardSourceVid:" + info.cardSourceVid + StringUtil3.lineBreak();
            debugStr += "addContactRoomId:" + info.addContactRoomId + StringUtil3.lineBreak();
            debugStr += "extras.contactKey:" + (info.extras == null ? "" : (info.extras.contactKey)) + StringUtil3.lineBreak();
            debugStr += "XidSearchUserSrc():" + (select_user == null ? 0 : select_user.getXidSearchUserSrc()) + StringUtil3.lineBreak();
            debugStr += "RecommendReason():" + (select_user == null ? 0 : select_user.getRecommendReason()) + StringUtil3.lineBreak();
            debugStr += "contactKey:" + (info.contactKey) + StringUtil3.lineBreak();

            ToastUtil2.show(debugStr);
        }

        // vcodeInfo is serialized inline, so it must be a real message object.
        nativeOperateContactFromDocCard(mNativeHandle, operate_type, content, select_user, MessageNano.toByteArray(vcodeInfo),
                source_type, will_sync_wechat, send_confirm_msg, join_group_type, new ICommonOperateContactCallback()
                {
                    @Override
                    public void onResult(int errorCode, String content, User user)
                    {
                        if (!AppConfig.isReleaseBuild() && (AppConfig.isDebugMode() || BuildConfig.covtest))
                        {
                            // 来源类型未设置或操作失败时上报
                            if (source_type < 1
                                    || errorCode != 0)
                            {
                                StringBuilder traceMsg = new StringBuilder();
                                traceMsg.append("operate_type:").append(operate_type).append(StringUtil3.lineBreak());
                                traceMsg.append("sourceType:").append(source_type).append(StringUtil3.lineBreak());
                                // Unlike OperateContact, this trace separates fields with line
                                // breaks and records full class names, so reports from the two
                                // paths can be told apart.
                                traceMsg.append("self:").append(DepartmentService.getDepartmentService().LoginUser().getRemoteId()).append(StringUtil3.lineBreak());

                                // The user comes from the native result and not from select_user,
                                // so it is checked for null before its id is read.
                                if (user != null) {
                                    traceMsg.append("user:").append(user.getRemoteId()).append(StringUtil3.lineBreak());
                                }

                                traceMsg.append("errorCode:").append(errorCode).append(StringUtil3.lineBreak());
                                for (WeakReference<Activity> activity : ActivityTracker.activities)
                                {
                                    Activity obj = activity.get();
                                    if (obj != null)
                                    {
                                        traceMsg.append(obj.getClass().getName()).append(StringUtil3.lineBreak());
                                    }
                                }
                                WwUtil.getReporter()
                                        .report("debug_wrong_operate_contact_source_type", 0, 0,
                                                0, traceMsg.toString());
                            }
                        }

                        // Passes on both the returned content and the returned User, so the caller
                        // sees what native code produced rather than the object it passed in.
                        if (callback != null)
                        {
                            callback.onResult(errorCode, content, user);
                        }
                    }
                });
    }

    /**
     * Direct pass-through with no logging, null checks or debug report, unlike OperateContact and
     * OperateContactFromDocCard.
     */
    public void OperateDissmissionContact(int operate_type,
                               final String content, final User owner,
                               final User transfer_owner,
                               final int source_type,
                               final ICommonOperateContactCallback callback) {
        nativeOperateDismissionContact(mNativeHandle, operate_type, content, owner, transfer_owner, source_type, callback);
    }

    public void SyncPhoneContact(String[] email_list, String[] vid_list){
        nativeSyncPhoneContact(mNativeHandle, email_list, vid_list);
    }

    public void MarkClient(long[] v_id, IMarkClientCallback callback){
        nativeMarkClient(mNativeHandle, v_id, callback);
    }

    /**
     * The argument name says the content is JSON. It is forwarded as a plain string, and the
     * result reaches IScanContactByWxCodeCallback unchanged.
     */
    public void ScanContactByWXCode(String json_content, IScanContactByWxCodeCallback cb) {
        nativeScanContactByWXCode(mNativeHandle, json_content, cb);
    }

    public void GetContactByVCodeForMailSignatrue(final String common_id, IGetUserByIdCallback cb) {
        nativeGetContactByVCodeForMailSignatrue(mNativeHandle, common_id, cb);
    }

    /**
     * sourceType chooses how native code reads the content string. No constant set is enforced
     * here.
     */
    public void GetContactByCode(final int sourceType, final String content, IGetUserByIdCallback cb) {
        nativeGetContactByCode(mNativeHandle, sourceType, content, cb);
    }

    /**
     * Takes a request that is already serialized, so the caller builds the bytes itself. The
     * callback can return either a user or a Weixin-side result, as its type name shows.
     */
    public void GetContactByCodeReq(final byte[] req, final IGetUserOrWeixinCallback cb) {
        nativeGetContactByCodeReq(mNativeHandle, req, cb);
    }

    public void GetContactByWXCode(final int sourceType, final byte[] content, final IGetUserOrWeixinCallback cb){
        nativeGetContactByWXCode(mNativeHandle, sourceType, content, cb);
    }

    /**
     * Adapts the generated Common_User_Callback to the public interface and logs only whether a
     * user came back. cb is called with no null check.
     */
    public void GetContactByVCodeForDoc(final String vid, final String vcode, GetContactByVCodeForDocCallback cb){
        nativeGetContactByVCodeForDoc(mNativeHandle, vid, vcode, new Common_User_Callback() {
            @Override
            public void onResult(int errCode, String tips, User user) {
                Logger3.debug(TAG, "[GetContactByVCodeForDoc]", " errorCode: " + errCode,
                        "user:" + (user != null));
                cb.onResult(errCode, tips, user);
            }
        });
    }

    /**
     * Serializes the request, then parses the reply into MarkChainRoomResp. A parse failure gives
     * a null response together with the native error code and tips.
     */
    public void MarkChainRoom(Contact.MarkChainRoomReq req,
                              MarkChainRoomCallback callback){
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeMarkChainRoom(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.MarkChainRoomResp rsp = null;
                try {
                    rsp = Contact.MarkChainRoomResp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[MarkChainRoom]",
                         " errorCode: " + nErrCode,
                        "errMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Logs at error level for every result, including success. The returned array is reduced to
     * one User by WwUtil.firstOrNull. callback may be null, in which case the result is only
     * logged.
     */
    public void RefreshRecommendWxUserByUnionId(User input, IGetUserCallback callback){
        nativeRefreshRecommendWxUserByUnionId(mNativeHandle, input,
                new IGetUserByIdCallback(){

                    @Override
                    public void onResult(int nErrCode, User[] ret) {
                        Logger3.error(TAG, "RefreshRecommendWxUserByUnionId", nErrCode);
                        if (callback != null) {
                            callback.onResult(nErrCode, WwUtil.firstOrNull(ret));
                        }
                    }});
    }

    /**
     * 发送邀请
     * @param vids   待发送邀请的vid列表
     * @param cb     发送是否成功
     * */
    public void SendNotifyToContacts(long[] vids, int type, ISuccessCallback cb){
        nativeSendNotifyToContacts(mNativeHandle, vids, type, cb, 0, 0, new long[] {});
    }

    /**
     * 发送邀请
     * @param vids           待发送邀请的vid列表
     * @param cb             发送是否成功
     * */
    public void SendNotifyToContactsWithIdentity(final long[] vids, final int invite_type, final ISuccessCallback cb, int identity){
        // Goes to a separate native that takes the identity as its own argument, instead of using
        // the label_identity slot of nativeSendNotifyToContacts.
        nativeSendNotifyToContactsWithIdentity(mNativeHandle, vids, invite_type, cb, identity);
    }

    /**
     * 发送邀请
     * @param vids           待发送邀请的vid列表
     * @param cb             发送是否成功
     * */
    public void SendNotifyToContactsWithItilInviteInfo(final long[] vids, final int type, final ISuccessCallback cb, int inviteInfo){
        nativeSendNotifyToContacts(mNativeHandle, vids, type, cb, 0, inviteInfo,  new long[] {});
    }

    /**
     * other_vids is passed as given, so a null here reaches native code as null, unlike the
     * empty-array default of the other wrappers.
     */
    public void SendNotifyToContactsWithOtherVids(final long[] vids, final int type, final ISuccessCallback cb, long[] other_vids){
        nativeSendNotifyToContacts(mNativeHandle, vids, type, cb, 0, 0, other_vids);
    }

    public void SendNotifyToEmailContacts(final Contact.BatchInviteMemberAppReq send_req, final ISuccessCallback cb){
        nativeSendNotifyToEmailContacts(mNativeHandle, MessageNano.toByteArray(send_req), cb);
    }

    /**
     * Convenience form: group_type 0, pos_position 0 and no existing users. It is subject to the
     * same empty-list early return as the full overload.
     */
    public void ImportContactsToDepartment(final long group_id, final Common.ImportMemberItem[] not_exist_user_list, final IGetUserIdsCallback cb){
        ImportContactsToDepartment(group_id, 0, not_exist_user_list, 0, null, cb);
    }
    /**
     * 按部门批量导入联系人
     * @param cb 完成回调
     * */
    public void ImportContactsToDepartment(
            long group_id,
            int group_type,
            Common.ImportMemberItem[] no_exist_user_list,
            int pos_position,
            Common.ImportMemberItem[] have_user_list,
            final IGetUserIdsCallback cb) {
        // Returns without calling cb when the not-exist list is null or empty, even if
        // have_user_list has entries. A call with only existing users therefore does nothing and
        // never completes.
        if (no_exist_user_list == null || no_exist_user_list.length <= 0)
            return;

        byte[][] not_exist_user_bytes = null;
        byte[][] exist_user_bytes = null;

        // Serializes each ImportMemberItem into its own row. For example, three items give a 3-row
        // byte[][] whose rows are their encoded messages in the same order.
        not_exist_user_bytes = new byte[no_exist_user_list.length][];
        for (int i = 0; i < no_exist_user_list.length; ++i)
        {
            not_exist_user_bytes[i] = MessageNano.toByteArray(no_exist_user_list[i]);
        }

        // Allocated only when the existing-user list has elements. Otherwise exist_user_bytes
        // stays null and native code gets null rather than an empty array.
        if (WwUtil.arraySize(have_user_list) > 0) {
            exist_user_bytes = new byte[have_user_list.length][];

            for (int i = 0; i < have_user_list.length; ++i) {
                exist_user_bytes[i] = MessageNano.toByteArray(have_user_list[i]);
            }
        }

        nativeImportContactsToDepartment(mNativeHandle, group_id,
                group_type, not_exist_user_bytes, exist_user_bytes, pos_position, cb);
    }

    /**
     * @param reqBuffer 通过 protobuf 构造的导入通讯录请求
     * */
    public void ImportContactsToDepartment2(Contact.BatchImportMemberAppReq reqBuffer, ICommonResultDataISBsCallback cb) {
        Logger3.info(TAG, "ContactService.ImportContactsToDepartment ------ ");

        try {
            nativeImportContactsToDepartmentWithReq2(mNativeHandle, MessageNano.toByteArray(reqBuffer), cb);
        } catch (Throwable e) {
            Logger3.error(TAG, "ContactService.ImportContactsToDepartment ------ ", e);
        }
    }

    public byte[] GetCachedGidInfo() {
        return nativeGetCachedGidInfo(mNativeHandle);
    }

    public void FetchGidInfo(final ICommonResultDataCallback callback) {
        nativeFetchGidInfo(mNativeHandle, callback);
    }

    public boolean IsCorpId(final long corpid) {
        return nativeIsCorpId(mNativeHandle, corpid);
    }

    /**
     * Five-argument form that sets send_msg to false. The chain then fills in
     * OPERATE_TYPE_UPDATE_REMARK_INFOS as the scene before the native call.
     */
    public void updateContactRemarkInfo(User user,
                                        byte[] userAssistKeyList,
                                        ICommonStringCallback resultCallback,
                                        boolean push_slave,
                                        int contact_remark_source_type)
    {
        updateContactRemarkInfo(user, userAssistKeyList, resultCallback, push_slave, contact_remark_source_type, false);
    }

    public void updateContactRemarkInfo(User user,
                                        byte[] userAssistKeyList,
                                        ICommonStringCallback resultCallback,
                                        boolean push_slave,
                                        int contact_remark_source_type,
                                        boolean send_msg)
    {
        updateContactRemarkInfo(user, userAssistKeyList, resultCallback, push_slave, contact_remark_source_type, OPERATE_TYPE_UPDATE_REMARK_INFOS, send_msg);
    }

    /**
     * The full form passes every argument in order to nativeUpdateContactRemarkInfo. Note that
     * push_slave fills the native slot named is_from_vcode.
     */
    public void updateContactRemarkInfo(User user,
                                        byte[] userAssistKeyList,
                                        ICommonStringCallback resultCallback,
                                        boolean push_slave,
                                        int contact_remark_source_type,
                                        int scene,
                                        boolean send_msg)
    {
        nativeUpdateContactRemarkInfo(mNativeHandle, user, userAssistKeyList, resultCallback, push_slave, contact_remark_source_type, scene, send_msg);
    }

    public int getBindWxStatus() {
        return nativeGetBindWxStatus(mNativeHandle);
    }

    /**
     * Parses only when the cache returned bytes. Any Throwable while parsing is swallowed, so a
     * null result means either no cached entry or an unparsable one.
     */
    public GrandLogin.CorpBriefInfo getCachedCorpBreifInfo(long corp_id) {
        byte[] rsp = nativeGetCachedBreifInfo(mNativeHandle, corp_id);

        if (rsp != null) {
            try {
                return GrandLogin.CorpBriefInfo.parseFrom(rsp);
            } catch (Throwable e) {

            }
        }

        return null;
    }

    /**
     * GetCorpBriefInfoList and RefreshCorpBriefInfoList take the same corp id array and callback
     * type but call different natives. getCachedCorpBreifInfo is the synchronous cache read for
     * one id.
     */
    public void GetCorpBriefInfoList(final long[] req, IGetCorpInfoListCallback callback) {
        nativeGetCorpBriefInfoList(mNativeHandle, req, callback);
    }

    public void RefreshCorpBriefInfoList(final long[] req, IGetCorpInfoListCallback callback) {
        nativeRefreshCorpBriefInfoList(mNativeHandle, req, callback);
    }

    /**
     * Serializes the scene request and parses GetCorpBriefInfoInSceneRsp in the callback. A parse
     * failure gives null with the original code and tips.
     */
    public void GetCorpBriefInfoListInScene(final Contact.GetCorpBriefInfoInSceneReq req, GetCorpBriefInfoListInSceneCallback callback){
        nativeGetCorpBriefInfoListInScene(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String tips, byte[] rspBuf) {
                Contact.GetCorpBriefInfoInSceneRsp rsp = null;
                try {
                    rsp = Contact.GetCorpBriefInfoInSceneRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[GetCorpBriefInfoListInScene]",
                          " errorCode: " + nErrCode,
                        "errorMsg:" + tips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, tips, rsp);
            }
        });
    }

    /**
     * Both methods return a new array from native code instead of changing select_user_list in
     * place.
     */
    public User[] FilterContactByGroupInfo(User[] select_user_list, long cursor) {
        return nativeFilterContactByGroupInfo(mNativeHandle, select_user_list, cursor);
    }

    public User[] AppendSearchLocalContactByGroupInfo(User[] select_user_list, String key) {
        return nativeAppendSearchLocalContactByGroupInfo(mNativeHandle, select_user_list, key);
    }

    /**
     * Static, yet it still takes the handle explicitly. GenerateCode passes this instance's
     * mNativeHandle.
     */
    public static native void nativeGenerateCode(long nativeHandler,
                                                 byte[][] requestBytes,
                                                 ICommonStringCallback callback);

    /**
     * Returns without calling the callback when codeList is null or empty. Otherwise each CodeInfo
     * becomes one row; for example, two codes give a 2-row byte[][].
     */
    public void GenerateCode(Contact.CodeInfo[] codeList,
                             ICommonStringCallback callback){
        if (codeList == null || codeList.length <= 0) return;

        byte[][] req_bytes = new byte[codeList.length][];

        for (int i=0; i< codeList.length; ++i){
            req_bytes[i] = MessageNano.toByteArray(codeList[i]);
        }

        nativeGenerateCode(mNativeHandle, req_bytes, callback);

    }

    /**
     * 添加联系人的黑名单
     * @param cb       完成回调
     * */
    public void AddContactBlackList(Contact.OprContactBlackListReq req, ICommonResultDataISBsCallback cb){
        nativeAddContactBlackList(mNativeHandle, MessageNano.toByteArray(req), cb);
    }

    /**
     * open_corp_source is passed unchanged. The callback gets corporations and users grouped in
     * the A-to-Z order computed by native code.
     */
    public void GetMatchedContactListByCorpAZOrder(final int open_corp_source,
                                                   final IGetCorpListAndUserListCallback callback) {
        nativeGetMatchedContactListByCorpAZOrder(mNativeHandle, open_corp_source, callback);
    }

    public void ExternalUserDepartmentByCorpAZOrder(final User[] external_users,
                                                   final IGetCorpListAndUserListCallback callback) {
        nativeExternalUserDepartmentByCorpAZOrder(mNativeHandle, external_users, callback);
    }

    public void FetchExtraContactByUser(final User excalate_user,
                                            final IGetCorpListAndUserListCallback callback) {
        nativeFetchExtraContactByUser(mNativeHandle, excalate_user, callback);
    }


    /**
     * These feature queries and setters are synchronous native calls with no caching on the Java
     * side, so each call shows the current native state.
     */
    public boolean IsAllowRadicalMode() {
        return nativeIsAllowRadicalMode(mNativeHandle);
    }

    public boolean ShouldShowChooseWXRoomTips() {
        return nativeShouldShowChooseWXRoomTips(mNativeHandle);
    }

    public void SetShowChooseWXRoomTips(boolean is_show) {
        nativeSetShowChooseWXRoomTips(mNativeHandle, is_show);
    }

    public boolean CanExperienceChooseWXRoomFeature() {
        return nativeCanExperienceChooseWXRoomFeature(mNativeHandle);
    }

    public void SetCanExperienceChooseWXRoomFeature(boolean is_show) {
        nativeSetCanExperienceChooseWXRoomFeature(mNativeHandle, is_show);
    }

    public void QueryWXRoomFeatureVidList(ICommonLongArrayCallback cb) {
        nativeQueryWXRoomFeatureVidList(mNativeHandle, cb);
    }

    public boolean IsCustomer(final User profile) {
        return nativeIsCustomer(mNativeHandle, profile);
    }

    // 获取加好友信息的来源
    public WwUser.AddFriendSourceInfo GetAddFriendSourceInfo(final long contact_vid) {
        WwUser.AddFriendSourceInfo add_friend_source_info = null;
        try {
            add_friend_source_info = WwUser.AddFriendSourceInfo.parseFrom(nativeGetAddFriendSourceInfo(mNativeHandle, contact_vid));
        }catch (Exception e) {
            Logger3.error(TAG, "Exception GetAddFriendSourceInfo. ", e.getMessage());
        }
        return add_friend_source_info;
    }

    // 获取crm信息
    public void GetWxContactCrmInfo(final long remote_id,
                                    ICommonStringCallback callback) {
        nativeGetWxContactCrmInfo(mNativeHandle, remote_id, callback);
    }

    /**
     * Asynchronous counterpart of GetCacheOneContactGroupInfoUsers. The cached variant returns at
     * once, possibly stale, and this one reports through the callback.
     */
    public void GetOneContactGroupInfoUsers(final long group_user_vid,
                                            IGetUserByIdCallback callback) {
        nativeGetOneContactGroupInfoUsers(mNativeHandle, group_user_vid, callback);
    }

    /**
     * Returns raw bytes for the caller to decode. No message type is applied here, unlike
     * GetOutContactRspByIdFromCache.
     */
    public byte[] GetCacheContactGroupInfoList() {
        return nativeGetCacheContactGroupInfoList(mNativeHandle);
    }

    public byte[] GetUserCacheContactGroupInfo(final long user_vid) {
        return nativeGetUserCacheContactGroupInfo(mNativeHandle, user_vid);
    }

    public User[] GetCacheOneContactGroupInfoUsers(final long group_user_vid) {
        return nativeGetCacheOneContactGroupInfoUsers(mNativeHandle, group_user_vid);
    }

    public byte[] GetOneCacheContactGroupInfo(long group_vid) {
        return nativeGetOneCacheContactGroupInfo(mNativeHandle, group_vid);
    }

    public void GetFriendMultiData(long contactVid, ICommonResultDataCallback callback) {
        nativeGetFriendMultiData(mNativeHandle, contactVid, callback);
    }

    /**
     * Cached synchronous read. AsyncGetVidToXidContact fetches a mapping asynchronously, and
     * ResetVidToXidCache clears the native cache this reads from.
     */
    public User GetCachedSelfVidToXidContact() {
        final User wrapContact = nativeGetCachedSelfVidToXidContact(mNativeHandle);
        return wrapContact;
    }

    public void AsyncGetVidToXidContact(long vid, IGetUserByIdCallback callback) {
        nativeAsyncGetVidToXidContact(mNativeHandle, vid, callback);
    }

    public String[] GetInvitedMobiles() {
        return nativeGetInvitedMobiles(mNativeHandle);
    }

    public String[] GetInvitedWechats() {
        return nativeGetInvitedWechats(mNativeHandle);
    }

    public void SearchLocalContact(int contact_type,
                                   String key,
                                   IGetUserByIdCallback callback) {
        nativeSearchLocalContact(mNativeHandle, contact_type, key, callback);
    }

    /**
     * Serializes the label once and sends it with the whole user array, so every user in users
     * gets the same label data.
     */
    public void BatchInsertContactLabel(User[] users,
                                    WwUserLabel.WWContactCustomerLabel pb_label_info,
                                    ICommonStringCallback callback) {
        nativeBatchInsertContactLabel(mNativeHandle, users, MessageNano.toByteArray(pb_label_info), callback);
    }

    /**
     * These static natives take no handle, so they work without a ContactService instance and even
     * after an instance's handle has been zeroed.
     */
    public static native boolean IsWechatGroupConfigEnabled();

    public static native void ClearWechatGroupEnabled();
    public static native void SetWechatGroupEnabled(boolean enable);
    public static native boolean IsWechatGroupEnabled();
    public static native void SetWechatGroupEnabledServerConfig();

    public static native boolean nativeIsWeappShortcutEnable();

    /**
     * GetMyQRCodeImage and the two styled variants below pass their arguments unchanged. The
     * styled variants return raw bytes to ICommonResultDataCallback.
     */
    public void GetMyQRCodeImage(final boolean isHD,
                                 final IGetCorpAdminInfoCallback callback) {
        nativeGetMyQRCodeImage(mNativeHandle, isHD, callback);
    }

    public void GetMyQRCodeImageWithStyle(final int source_type,
                                           final boolean isHD, final ICommonResultDataCallback callback) {
        nativeGetMyQRCodeImageWithStyle(mNativeHandle, source_type, isHD, callback);
    }

    public void GetMyQRCodeImageWithStyleAndScene(final int source_type,
                                                  final String app_user_data,
                                                  final ICommonResultDataCallback callback){
        nativeGetMyQRCodeImageWithStyleAndScene(mNativeHandle, source_type, app_user_data, callback);
    }

    public void PersonModeCorpFirstInviteMembers(Contact.PersonalCorpFirstInviteMemberReq request_data,
                                                 final ICommonResultDataCallback callback) {
        nativePersonModeCorpFirstInviteMembers(mNativeHandle, MessageNano.toByteArray(request_data), callback);
    }

    /**
     * Saves and reads the ordering choice per int vid through native storage.
     * GetExternalUsersAZOrderType returns whatever native code has for that key.
     */
    public void SaveExternalUsersAZOrderType(int vid, int order_type) {
        nativeSaveExternalUsersAZOrderType(mNativeHandle, vid, order_type);
    }

    public int GetExternalUsersAZOrderType(int vid) {
        return nativeGetExteranlUsersAZOrderType(mNativeHandle, vid);
    }

    public void ImportContactsOCRImage(Contact.TableRecognitionReq reqOcr,
                                       final ICommonResultDataCallback callback) {
        nativeImportContactsOCRImage(mNativeHandle, MessageNano.toByteArray(reqOcr), callback);
    }

    @Nullable
    public User[] GetExtraContactList() {
        return nativeGetExtraContactList(mNativeHandle);
    }

    @Nullable
    public User[] GetLevel1ExtraContactList() {
        return nativeGetLevel1ExtraContactList(mNativeHandle);
    }

    @Nullable
    public User[] GetLevel2ExtraContactList() {
        return nativeGetLevel2ExtraContactList(mNativeHandle);
    }

    /**
     * Parses the reply as AddOutContactFromRecentRsp and logs a parse failure at warn level, not
     * as a printed stack trace. callback is called with no null check.
     */
    public void AddLevel2ExtraContact(long contact_vid, final IAddOutContactFromRecentRspCallback callback) {
        nativeAddLevel2ExtraContact(mNativeHandle, contact_vid,  new ICommonPbDataCallback(){
            @Override
            public void onResult(int errCode, String tips, byte[] rspBuf) {

                Contact.AddOutContactFromRecentRsp rsp = null;
                try {
                    rsp = Contact.AddOutContactFromRecentRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    Logger3.warn(TAG, "nativeAddLevel2ExtraContact Exception. ", e);
                }

                Logger3.debug(TAG, "[nativeAddLevel2ExtraContact]", errCode, tips, rsp != null);

                callback.onResult(errCode, tips, rsp);
            }
        });
    }

    public void GetShowInArchWechatWorkMate(final IGetUserByIdCallback callback){
        nativeGetShowInArchWechatWorkMate(mNativeHandle, callback);
    }

    public void CloseWechatWorkMateRecommendInArch(String work_email){
        nativeCloseWechatWorkMateRecommendInArch(mNativeHandle, work_email);
    }

    public boolean IsWechatWorkMateApplied(String work_email){
        return nativeIsWechatWorkMateApplied(mNativeHandle, work_email);
    }

    public boolean IsWechatWorkMateDeleted(String work_email){
        return nativeIsWechatWorkMateDeleted(mNativeHandle, work_email);
    }

    public void DeleteWechatWorkMate(String work_email) {
        nativeDeleteWechatWorkMate(mNativeHandle, work_email);
    }

    public void GetTopRecommandWXFriends(int corp_contract_type, final IGetTopRecommandWXFriendsCallback callback) {
        nativeGetTopRecommandWXFriends(mNativeHandle, corp_contract_type, callback);
    }
    /**
     * The two-argument form passes 0 in the second int slot and false for is_pure_call.
     */
    public void GetTopRecommandWXFriendsPure(int corp_contract_type, final IGetTopRecommandWXFriendsCallback callback) {
        nativeGetTopRecommandWXFriendsPure(mNativeHandle, corp_contract_type, 0, callback, false);
    }
    /**
     * Starts the same native request with is_pure_call true and an empty callback, so the result
     * is thrown away here. ConsumeCachedTopRecommandWXFriendsPure is the separate native entry for
     * reading cached results.
     */
    public void PrefetchTopRecommandWXFriendsPure(int corp_contract_type) {
        nativeGetTopRecommandWXFriendsPure(mNativeHandle, corp_contract_type, 0, new IGetTopRecommandWXFriendsCallback() {
            @Override
            public void onResult(int errCode, User[] user_list, boolean is_finish, byte[] rsp_bin) {

            }
        }, true);
    }

    /**
     * A separate native entry point. Only corp_contract_type and the callback are passed; there is
     * no request source.
     */
    public void ConsumeCachedTopRecommandWXFriendsPure(int corp_contract_type, final IGetTopRecommandWXFriendsCallback callback) {
        nativeConsumeCachedTopRecommandWXFriendsPure(mNativeHandle, corp_contract_type, callback);
    }

    /**
     * Three-argument form that passes req_source and corp_contract_type into their own native
     * slots, with is_pure_call false.
     */
    public void GetTopRecommandWXFriendsPure(int req_source, int corp_contract_type, final IGetTopRecommandWXFriendsCallback callback) {
        nativeGetTopRecommandWXFriendsPure(mNativeHandle, req_source, corp_contract_type, callback, false);
    }

    public User[] GetTopRecommendWechatContact() {
        return nativeGetTopRecommendWechatContact(mNativeHandle);
    }

    /**
     * Rule version and "recommend UI shown" flag are kept by native code.
     * UpdateWXRelationChainRuleVersion and MarkWXRelationChainRecommendUIShowed are the setters
     * for these two getters.
     */
    public int GetWXRelationChainRuleVersion() {
        return nativeGetWXRelationChainRuleVersion(mNativeHandle);
    }

    public boolean HasShowWXRelationChainRecommendUI() {
        return nativeHasShowWXRelationChainRecommendUI(mNativeHandle);
    }

    public void MarkWXRelationChainRecommendUIShowed() {
        nativeMarkWXRelationChainRecommendUIShowed(mNativeHandle);
    }

    public void AddTopRecommendWechatContacts(User[] user_list, String nick_name_info, ICommonStringCallback callback) {
        nativeAddTopRecommendWechatContacts(mNativeHandle, user_list, nick_name_info, callback);
    }

    public void UpdateWXRelationChainRuleVersion(int new_version) {
        nativeUpdateWXRelationChainRuleVersion(mNativeHandle, new_version);
    }

    public static native boolean nativeIsWechatBetaTestClosed();

    public static native boolean nativeIsLinkWechatInFirstPositionEnabled();

    public boolean isRecommendCalculating(int sub_contact_type) {
        return nativeIsRecommendCalculating(mNativeHandle, sub_contact_type);
    }

    public User[] GetTopRecommendWechatContactsWhenFriendsNotEnough() {
        return nativeGetTopRecommendWechatContactsWhenFriendsNotEnough(mNativeHandle);
    }

    public void ResetVidToXidCache() {
        nativeResetVidToXidCache(mNativeHandle);
    }

    /**
     * Calls the private native overload of the same name, which takes the handle as its extra
     * first argument.
     */
    public void SearchContactIncludeXid(String key, boolean wx_search_mode, boolean create_group_mode, IGetUserByIdCallback2 callback) {
        SearchContactIncludeXid(mNativeHandle, key, wx_search_mode, create_group_mode, callback);
    }

    public void CancelInviteContact(long invite_vid, ICancelInviteContactCallback cb) {
        nativeCancelInviteContact(mNativeHandle, invite_vid, cb);
    }

    public void getOpenCorpInfo(boolean is_hd, IGetOpenCorpInfo call_back){
        nativeGetOpenCorpInfo(mNativeHandle, is_hd, call_back);
    }

    public void BatchTransferWwFriendsFromMyWx(long[] v_ids, ICommonStringCallback cb) {
        nativeBatchTransferWwFriendsFromMyWx(mNativeHandle, v_ids, cb);
    }

    public void getComplaintCert(long corp_id,  ICommonStringCallback callback) {
        nativeGetComplaintCert(mNativeHandle, corp_id, callback);
    }

    /**
     * complaict_source is expected to be one of the GetComplaintURLSource codes but is not
     * checked.
     */
    public void GetComplaintURL(final User user,
                                long conversationLocalId,
                                int complaict_source,
                                ICommonStringCallback callback){
        nativeGetComplaintURL(mNativeHandle, user, conversationLocalId, complaict_source, callback);
    }

    public void GetNameCardShareInfo(long vid, final ICommonResultDataCallback callback) {
        nativeGetNameCardShareInfo(mNativeHandle, vid, callback);
    }
    public void GetMyVcode(Contact.GetSelfProfileReq req, final ICommonResultDataCallback callback) {
        nativeGetMyVcode(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetSegData(byte[] seg_id_buff, final ICommonResultDataCallback callback) {
        nativeGetSegData(mNativeHandle, seg_id_buff, callback);
    }

    /**
     * Returns null for a null or empty buffer before parsing, so an empty result gives null
     * instead of a default message. A parse failure is logged and also gives null.
     */
    public AppletAttrProto.SelfAttrInfo GetUserMergedExternalAttrList(User user) {
        byte[] result = nativeGetUserMergedExternalAttrList(mNativeHandle, user);

        if (result == null || result.length <= 0) {
            return null;
        }

        try {
            return AppletAttrProto.SelfAttrInfo.parseFrom(result);
        } catch (Exception e) {
            Logger3.error(TAG, "", e);
        }

        return null;
    }

    /**
     * Parses the native bytes directly. Any exception, including one from a missing buffer, is
     * logged and gives null.
     */
    public WwCustomer.ShareCustomerInfo GetShareCustomerInfo(final long vid) {
        WwCustomer.ShareCustomerInfo share_customer_info = null;
        try {
            share_customer_info = WwCustomer.ShareCustomerInfo.parseFrom(nativeGetShareCustomerInfo(mNativeHandle, vid));
        }catch (Exception e) {
            Logger3.error(TAG, "Exception GetShareCustomerInfo. ", e);
        }
        return share_customer_info;
    }

    /**
     * Synchronous cached read of the score info. FetchWeWorkScoreInfo is the asynchronous fetch,
     * and both produce GetCorpMaxCustomerInfoRsp.
     */
    public Contact.GetCorpMaxCustomerInfoRsp GetWeWorkScoreInfo() {
        Contact.GetCorpMaxCustomerInfoRsp wework_score_info = null;
        try {
            wework_score_info = Contact.GetCorpMaxCustomerInfoRsp.parseFrom(nativeGetWeWorkScoreInfo(mNativeHandle));
        }catch (Exception e) {
            Logger3.error(TAG, "Exception GetWeWorkScoreInfo. ", e);
        }
        return wework_score_info;
    }

    /**
     * Parses the fetched bytes into GetCorpMaxCustomerInfoRsp. A parse failure is printed and
     * gives null with the original error code. callback must not be null.
     */
    public void FetchWeWorkScoreInfo(final IFetchWeWorkScoreInfoCallback callback) {
        nativeFetchWeWorkScoreInfo(mNativeHandle, new ICommonResultDataCallback(){
            @Override
            public void onResult(int nErrCode, byte[] rspBuff) {

                Contact.GetCorpMaxCustomerInfoRsp rsp = null;
                try {
                    rsp = Contact.GetCorpMaxCustomerInfoRsp.parseFrom(rspBuff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(TAG, "[FetchWeWorkScoreInfo]",
                          " errorCode: " + nErrCode,
                        "resp:" + (rsp != null));
                callback.onResult(nErrCode, rsp);
            }
        });
    }

    public boolean IsContactAdded(long vid) {
        return nativeIsContactAdded(mNativeHandle, vid);
    }

    public boolean IsSupportGroupFtFlag() {
        return nativeIsSupportGroupFtFlag(mNativeHandle);
    }

    public long GetVidByXid(long xid) {
        return nativeGetVidByXid(mNativeHandle, xid);
    }

    /**
     * HasContactList and SyncContactList both take a contact_type code. SyncContactList returns a
     * boolean from native code, and OnSyncContactFinish on the observers reports completion with
     * the same type.
     */
    public boolean HasContactList(int contact_type) {
        return nativeHasContactList(mNativeHandle, contact_type);
    }

    public boolean SyncContactList(int contact_type) {
        return nativeSyncContactList(mNativeHandle, contact_type);
    }

    public void IsBothWayFriend(long vid, IFetchOnlineStatusCallback cb) {
        nativeIsBothWayFriend(mNativeHandle, vid, cb);
    }

    /**
     * Synchronous cached blacklist. GetContactBlackList fetches through a callback, and
     * AddContactBlackList changes the list with a serialized request.
     */
    public User[] GetCachedContactBlackList() {
        return nativeGetCachedContactBlackList(mNativeHandle);
    }

    public boolean IsContactInBlackList(long vid) {
        return nativeIsContactInBlackList(mNativeHandle, vid);
    }

    public boolean IsBlackListContactAdded(long vid) {
        return nativeIsBlackListContactAdded(mNativeHandle, vid);
    }

    public void GetContactBlackList(IGetUserByIdCallback cb) {
        nativeGetContactBlackList(mNativeHandle, cb);
    }

    /**
     * Returns the User native code produced, which may not be the same object that was passed in.
     */
    public User RefreshExtraUserInfo(User user) {
        return nativeRefreshExtraUserInfo(mNativeHandle, user);
    }

    public void ModifyGroupInfo(int type, long vid, String display_name, ICommonResultDataCallback callback) {
        nativeModifyGroupInfo(mNativeHandle, type, vid, display_name, callback);
    }

    public void ClearSearchResultCache() {
        nativeClearSearchResultCache(mNativeHandle);
    }

    public boolean IsContactHasSelectOtherCorpLabelWithSameGroup(long vid, byte[] content) {
        return nativeIsContactHasSelectOtherCorpLabelWithSameGroup(mNativeHandle, vid, content);
    }

    public void ClearCachedLoginSlaveTopRecommandWXFriendsRsp() {
        ClearCachedLoginSlaveTopRecommandWXFriendsRsp(mNativeHandle);
    }

    public void GetCachedLoginSlaveTopRecommandWXFriendsRsp(IGetTopRecommandWXFriendsCallback callback) {
        GetCachedLoginSlaveTopRecommandWXFriendsRsp(mNativeHandle, callback);
    }

    public boolean IsExtraContact(long vid) {
        return nativeIsExtraContact(mNativeHandle, vid);
    }

    public User GetExtraContactById(long vid) {
        return nativeGetExtraContactById(mNativeHandle, vid);
    }

    public void GetMatchedContactList(int useful_contact_type, IGetUserByIdCallback callback) {
        nativeGetMatchedContactList(mNativeHandle, useful_contact_type, callback);
    }

    /**
     * Calls native code only when serialization gave a buffer. If it does not, callback is never
     * called.
     */
    public void UpdateContactGroups(Contactgroup.ModContactGroupPersonReq req, ICommonResultCallback callback) {
        byte[] req_bytes = MessageNano.toByteArray(req);
        if (req_bytes != null) {
            nativeUpdateContactGroups(mNativeHandle, req_bytes, callback);
        }
    }

    public User GetMailExtraContactByEmail(String email) {
        return nativeGetMailExtraContactByEmail(mNativeHandle, email);
    }

    public void GetMarkableContacts(boolean refresh, IGetMarkableContactsCallback callback) {
        nativeGetMarkableContacts(mNativeHandle, refresh, callback);
    }

    public void MarkRecommendColleagueBarInfoRead() {
        nativeMarkRecommendColleagueBarInfoRead(mNativeHandle);
    }

    public void SearchExtraContact(String key, IGetUserByIdCallback cb) {
        nativeSearchExtraContact(mNativeHandle, key, cb);
    }

    public boolean HasExtraContact() {
        return nativeHasExtraContact(mNativeHandle);
    }

    public boolean IsSpecificContact(int contact_type, long vid) {
        return nativeIsSpecificContact(mNativeHandle, contact_type, vid);
    }

    /**
     * Calls the same native as GetMyQRCodeImageWithStyle with the same arguments, so the two
     * methods behave the same.
     */
    public void GetMyQRCodeImageWith(final int source_type,
                                     final boolean isHD, final ICommonResultDataCallback callback) {
        nativeGetMyQRCodeImageWithStyle(mNativeHandle, source_type, isHD, callback);
    }

    /**
     * Serializes the request and parses the reply into WxFriendRealNameCalRsp. A parse failure
     * gives null with the native code and tips.
     */
    public void BuildWxFriendRealNameCache(Contact.WxFriendRealNameCalReq req,
                                           BuildWxFriendRealNameCacheCallback callback) {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeBuildWxFriendRealNameCache(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.WxFriendRealNameCalRsp rsp = null;
                try {
                    rsp = Contact.WxFriendRealNameCalRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[AddMailContact]",
                        " errorCode: " + nErrCode,
                        "errorMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * vid is passed as its own argument next to the request bytes. The reply is parsed into
     * WxFriendRealNameSearchRsp, or null on failure.
     */
    public void SearchWxFriendRealName(Contact.WxFriendRealNameSearchReq req, long vid,
                                       SearchWxFriendRealNameCallback callback) {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeSearchWxFriendRealName(mNativeHandle, req_buf, vid, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.WxFriendRealNameSearchRsp rsp = null;
                try {
                    rsp = Contact.WxFriendRealNameSearchRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[AddMailContact]",
                        " errorCode: " + nErrCode,
                        "errorMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Same wrap-and-parse flow; the callback gets SetMigratePartyidRsp or null.
     */
    public void SetMigratePartyId(Contact.SetMigratePartyidReq req, SetMigratePartyIdCallback callback) {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeSetMigratePartyId(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.SetMigratePartyidRsp rsp = null;
                try {
                    rsp = Contact.SetMigratePartyidRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[SetMigratePartyId]",
                        " errorCode: " + nErrCode,
                        "errMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Same wrap-and-parse flow; the callback gets CheckIsMigrateEntranceRsp or null.
     */
    public void CheckIsMigrateEntrance(Contact.CheckIsMigrateEntranceReq req, CheckIsMigrateEntranceCallback callback) {
        byte[] req_buf = MessageNano.toByteArray(req);
        nativeCheckIsMigrateEntrance(mNativeHandle, req_buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int nErrCode, String strTips, byte[] rspBuf) {
                Contact.CheckIsMigrateEntranceRsp rsp = null;
                try {
                    rsp = Contact.CheckIsMigrateEntranceRsp.parseFrom(rspBuf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.debug(TAG, "[CheckIsMigrateEntrance]",
                        " errorCode: " + nErrCode,
                        "errMsg:" + strTips,
                        "rsp:" + (rsp != null));
                callback.onResult(nErrCode, strTips, rsp);
            }
        });
    }

    /**
     * Wraps the callback only to log input and output sizes. For example, a null vids logs "0
     * vids", and three returned ids log 3. callback must not be null.
     */
    public void GetContactOneWayFriendsForUsers(long[] vids, IGetUserIdsCallback callback) {
        nativeGetContactOneWayFriendsForUsers(mNativeHandle, vids, new IGetUserIdsCallback() {
            @Override
            public void onResult(int errCode, long[] userIds, String errMsg) {
                Logger3.debug(TAG, "[GetContactOneWayFriendsForUsers]",
                        " errorCode: " + errCode,
                        "errorMsg:" + errMsg,
                        vids == null ? "0 vids" : Integer.valueOf(vids.length),
                        userIds == null ? "0 userIds" : Integer.valueOf(userIds.length));
                callback.onResult(errCode, userIds, errMsg);
            }
        });
    }

    /**
     * An overload of the long[]-based SendNotifyToContacts that takes a ready-made request. It
     * goes to a different native and returns raw result bytes.
     */
    public void SendNotifyToContacts(Contact.BatchInviteMemberAppReq req, ICommonResultDataISBsCallback callback) {
        nativeSendNotifyToContactsRawReq(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void SyncExtraContact(ICommonBooleanCallback2 callback) {
        nativeSyncExtraContact(mNativeHandle, callback);
    }

    /**
     * On the first call, creates the bridge and registers it with native code using ref count 1.
     * Every call then adds the observer to the list. Later calls skip creation because
     * mContactObserver is no longer null.
     */
    public void addContactServiceObserver(IContactServiceObserver observer) {
        if (mContactObserver == null) {
            // Each override passes the event name and its arguments to mContactObserverList. The
            // list dispatches by that string, so a renamed observer method here must match the
            // method name in IContactServiceObserver.
            mContactObserver = new ContactServiceObserverInternal() {
                @Override
                public void OnApplyUnReadCountChanged(int count) {
                    mContactObserverList.Notify("OnApplyUnReadCountChanged", count);
                }

                @Override
                public void OnContactListUnradCountChanged(int contact_type, int unread_count, int total_count) {
                    mContactObserverList.Notify("OnContactListUnradCountChanged", contact_type, unread_count, total_count);
                }

                @Override
                public void OnExtraContactChanged(User user) {
                    mContactObserverList.Notify("OnExtraContactChanged", user);
                }

                @Override
                public void OnExtraContactDeleted(long[] vids) {
                    // The id array is sent as the only element of an explicit Object array, so it
                    // reaches the list as one argument.
                    mContactObserverList.Notify("OnExtraContactDeleted", new Object[]{vids});
                }

                @Override
                public void OnExtraContactListChanged() {
                    mContactObserverList.Notify("OnExtraContactListChanged");
                }

                @Override
                public void OnSyncContactFinish(int contact_type, boolean success) {
                    mContactObserverList.Notify("OnSyncContactFinish", contact_type, success);
                }
            };
            nativeSetContactServiceObserver(mNativeHandle, 1, mContactObserver);
        }
        mContactObserverList.addObserver(observer);
    }

    /**
     * Only removes the caller's observer from the list. The bridge stays registered, even when the
     * list becomes empty.
     */
    public void removeContactServiceObserver(IContactServiceObserver observer) {
        mContactObserverList.removeObserver(observer);
    }

    /**
     * Unregisters the bridge from native code with ref count 0 but keeps mContactObserver set. A
     * later addContactServiceObserver therefore only adds to the list and does not register the
     * bridge again.
     */
    public void removeInernalObserver() {
        ContactServiceObserverInternal observer = mContactObserver;
        if (observer != null) {
            nativeSetContactServiceObserver(mNativeHandle, 0, observer);
        }
    }

    /**
     * Marks the list read in native code first, then stores 0 for this type in the shared map. A
     * following getNewRecommendNum then asks native code again.
     */
    public void clearNewRecommendNum(int type) {
        nativeMarkApplyListRead(mNativeHandle, type);
        sNewRecommendNum.put(type, 0);
    }

    /**
     * Uses the shared map when it holds a non-zero count. For example, a stored 3 for type 5
     * returns 3 with no native call, while a stored 0 or a missing key returns
     * nativeGetApplyListUnReadNum for that type.
     */
    public int getNewRecommendNum(int type) {
        int num = sNewRecommendNum.get(type);
        return num == 0 ? nativeGetApplyListUnReadNum(mNativeHandle, type) : num;
    }

    /**
     * Frees the observer bridge only while the handle is non-zero, then always sets the handle to
     * zero. A Throwable from Free is swallowed, and the bridge reference is left in place.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0L) {
            NativeHandleHolder observer = mContactObserver;
            if (observer != null) {
                try {
                    // Frees the bridge's own native resources through NativeHandleHolder.Free with
                    // the fixed argument 65, then clears the field so it is not freed twice.
                    observer.Free(65);
                    mContactObserver = null;
                } catch (Throwable e) {
                }
            }
        }
        mNativeHandle = 0L;
    }

    /**
     * Both pass an int code to native code unchecked. syncRecommendList starts a sync for that
     * type, and markV30RecommendContactListRead marks that card source read.
     */
    public void syncRecommendList(int type) {
        nativeSyncRecommendList(mNativeHandle, type);
    }

    public void markV30RecommendContactListRead(int card_source) {
        nativeMarkV30RecommendContactListRead(mNativeHandle, card_source);
    }

    /**
     * Remark items and extra info are sent as strings. The result comes back through
     * ICommonStringCallback.
     */
    public void updateColleagueRemarkItems(User user, String remark_items, String extra_info, ICommonStringCallback callback) {
        nativeUpdateColleagueRemarkItems(mNativeHandle, user, remark_items, extra_info, callback);
    }

    /**
     * Non-static inner class with a private constructor, so it can only be created inside
     * ContactService, in practice by the anonymous subclass in addContactServiceObserver. It holds
     * a reference to its outer ContactService. Extending NativeHandleHolder gives it the Free
     * method that finalize uses.
     */
    public abstract class ContactServiceObserverInternal extends NativeHandleHolder implements IContactServiceObserver {
        private ContactServiceObserverInternal() {
        }
    }

}
