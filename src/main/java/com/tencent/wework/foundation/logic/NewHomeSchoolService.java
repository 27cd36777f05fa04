/*
 * Wraps a native home-school service handle for Java callers: the public methods mostly hand
 * mNativeHandle and their arguments to a matching native method, first serializing protobuf nano
 * requests to byte arrays where a request object is taken. Asynchronous results come back through
 * adapter callbacks that parse the returned bytes into typed nano responses or SchoolParty lists,
 * then call the caller's callback with the native error code unchanged. Parse failures are caught
 * and logged or printed, and become null responses or missing list items. A few methods return
 * synchronously with cached data, ids or counts. One internal observer is registered natively on
 * the first addObserver and removed when removeObserver empties the external list; it forwards
 * organization-change events to that list.
 */
package com.tencent.wework.foundation.logic;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonCallback2;
import com.tencent.wework.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.wework.foundation.callback.ICommonLongArrayCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResult2DataCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataBooleanIntCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback3;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonStringsCallback;
import com.tencent.wework.foundation.callback.IConversationListCallback;
import com.tencent.wework.foundation.callback.ICreateConversationCallback;
import com.tencent.wework.foundation.callback.IGetMsgIdConfirmListCallback;
import com.tencent.wework.foundation.callback.IGetMsgIdConfirmListCallback2;
import com.tencent.wework.foundation.callback.IGetParentInfoByIdCallback;
import com.tencent.wework.foundation.callback.IGetSchoolNodeAndTeachersCallback;
import com.tencent.wework.foundation.callback.IGetSchoolNodeListAndTotalCountCallback;
import com.tencent.wework.foundation.callback.IGetSchoolNodeListCallback;
import com.tencent.wework.foundation.callback.IGetUnjoinedParentsByClassidCallback;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback2;
import com.tencent.wework.foundation.callback.IGetUserIdsCallback;
import com.tencent.wework.foundation.callback.ISearchParentsCallback;
import com.tencent.wework.foundation.callback.ISearchPartyCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_Conversation_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.SchoolNode;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi;
import com.tencent.wework.foundation.model.pb.WwHomeschool;
import com.tencent.wework.foundation.model.pb.WwNewHomeSchool;
import com.tencent.wework.foundation.observer.INewHomeSchoolServiceObserver;

import conv_proto.ConvProto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import unnamed.Logger2;

/**
 * mNativeHandle comes from NativeHandleHolder and is set by the constructor; each native call in
 * this class receives it as its first argument, so the handle must stay valid for as long as the
 * wrappers are used.
 */
public class NewHomeSchoolService extends NativeHandleHolder {

    public interface GetNodeLevel {
        int GetNodeLevel_1 = 0;
        int GetNodeLevel_2 = 0;
    }


    private static final String TAG = "NewHomeSchoolService";
    /**
     * Null whenever no external observer is registered; addObserver creates it and removeObserver
     * clears it, both while holding the lock on mExternalObserverList, so at most one instance is
     * registered natively through these methods at any time.
     */
    private NewHomeSchoolServiceInternalObserver mInternalObserver;
    /**
     * Holds the caller-supplied observers and also serves as the lock for itself and
     * mInternalObserver; the internal observer's event handler dispatches into this list.
     */
    private WeakObserverList<INewHomeSchoolServiceObserver> mExternalObserverList = new WeakObserverList<>();

    /**
     * Result shape for the single-party operations (OperateInfo, OperateStudentAndParent,
     * OperateStudentInfo, OperateStudentWithOp, GetPartyByid); schoolParty is null whenever the
     * returned bytes could not be parsed, while errorCode still carries the native result.
     */
    public interface IInnerGetSchoolPartyCallback {
        void onResult(int errorCode, String errorText, WwNewHomeSchool.SchoolParty schoolParty);
    }

    public interface IGetSchoolPartyAndUsersCallback {
        void onResult(int errorCode, List<WwNewHomeSchool.SchoolParty> schoolPartyList, User[] mUserList);
    }

    /**
     * Inner (non-static) abstract class, so each instance holds a reference to its enclosing
     * service; the private constructor means only this class can subclass it, and
     * newInternalObserver supplies the anonymous subclass that is handed to the native side.
     */
    public abstract class NewHomeSchoolServiceInternalObserver extends NativeHandleHolder implements INewHomeSchoolServiceObserver {
        private NewHomeSchoolServiceInternalObserver() {
        }
    }

    /**
     * Only stores the handle and makes no native call; getService reaches an instance through the
     * current profile's service manager instead of constructing one.
     */
    public NewHomeSchoolService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Any Throwable along the lookup chain, such as a missing profile or service manager, is
     * logged and turns into a null return, so callers must null-check the result before use.
     */
    public static NewHomeSchoolService getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getNewHomeSchoolService();
        } catch (Throwable e) {
            Logger2.error(TAG, "HomeSchoolService.getService", e);
        }

        return null;
    }

    /**
     * Builds the single bridge object the native side calls back into; its organization-change
     * handler passes the event name to the external list's Notify, which fans it out to the
     * registered observers.
     */
    private NewHomeSchoolServiceInternalObserver newInternalObserver() {
        return new NewHomeSchoolServiceInternalObserver() {
            @Override
            public void OnNewHomeSchoolOrganizationChange() {
                mExternalObserverList.Notify("OnNewHomeSchoolOrganizationChange");
            }
        };
    }

    /**
     * Only resets the handle field to 0 and makes no native call; any wrapper invoked afterwards
     * passes 0 as the handle.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    /**
     * A null observer is ignored. For example, adding A and then B makes one nativeAddObserver
     * call: the first add creates and registers the internal observer, and the second only appends
     * B to the list.
     */
    public void addObserver(INewHomeSchoolServiceObserver observer) {
        if (observer == null) {
            return;
        }

        // Guarding both the list and mInternalObserver with one lock keeps a concurrent add and
        // remove from registering two internal observers or leaving a stale one registered.
        synchronized (mExternalObserverList) {
            mExternalObserverList.addObserver(observer);
            // Lazy registration: the native side only holds an observer while at least one Java
            // observer wants events.
            if (mInternalObserver == null) {
                mInternalObserver = newInternalObserver();
                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    /**
     * A null observer is ignored. For example, after adding A and B, removing A leaves the
     * internal observer registered; removing B empties the list, calls nativeRemoveObserver and
     * clears the field, so a later addObserver registers a fresh internal observer.
     */
    public void removeObserver(INewHomeSchoolServiceObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (mExternalObserverList) {
            mExternalObserverList.removeObserver(observer);

            // Checked after the removal so the list that is now empty triggers the native
            // unregistration in the same locked step.
            if (mExternalObserverList.isEmpty()) {
                if (mInternalObserver != null) {
                    // Must receive the same object that nativeAddObserver got, which is why the
                    // field is kept until this point and only nulled afterwards.
                    nativeRemoveObserver(mNativeHandle, mInternalObserver);
                    mInternalObserver = null;
                }
            }
        }
    }

    /**
     * The SchoolNode object is passed through JNI as is, not serialized, and the native side
     * reports its result straight to spr with no Java-side parsing.
     */
    public void GetPartyUsers(SchoolNode schoolNode, IGetSchoolNodeListCallback spr) {
        nativeGetPartyUsers(this.mNativeHandle, schoolNode, spr);
    }

    //获取下子节点
    public void GetChildPartysAndUsers(SchoolNode schoolParty, boolean containUsers, IGetSchoolNodeListCallback spr) {
        // Passes the node object itself rather than serialized bytes; nativeGetChildPartysAndUsers
        // reports the children directly to spr.
        nativeGetChildPartysAndUsers(this.mNativeHandle, schoolParty, spr);
    }

    public void GetChildPartys(SchoolNode schoolParty, boolean containUsers, IGetSchoolNodeListCallback spr) {
        // Same calling shape as GetChildPartysAndUsers but routed to nativeGetChildPartys; results
        // arrive in spr unparsed by Java.
        nativeGetChildPartys(this.mNativeHandle, schoolParty, spr);
    }

    //搜索子节点
    public void SearchPartyAdvanced(String searchText, IGetSchoolNodeListCallback spr) {
        // The search text is forwarded unchanged and matches are delivered to spr by the native
        // side.
        nativeSearchPartyAdvanced(this.mNativeHandle, searchText, spr);
    }

    /**
     * stu must be non-null, since MessageNano.toByteArray needs a message to serialize. Each
     * returned buffer is parsed into a SchoolParty; one that fails to parse is skipped, so three
     * buffers with an invalid second one produce a list of two.
     */
    public void GetAllClassesOfOneStudent(WwNewHomeSchool.SchoolParty stu, ISearchPartyCallback callback) {
        nativeGetAllClassesOfOneStudent(this.mNativeHandle, MessageNano.toByteArray(stu), new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(int result, byte[][] binarys) {
                List<WwNewHomeSchool.SchoolParty> item = new ArrayList<>();
                // The loop bound comes from WwUtil.getLength rather than binarys.length directly.
                int size = WwUtil.getLength(binarys);
                for (int i = 0; i < size; i++) {
                    try {
                        // Each element is parsed in its own try, so one bad buffer only drops that
                        // element while the rest are still collected.
                        item.add(WwNewHomeSchool.SchoolParty.parseFrom(binarys[i]));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
                // A null callback is tolerated: the buffers are still parsed, then the result is
                // dropped.
                if (callback != null) {
                    callback.onResult(result, item);
                }
            }
        });
    }

    /**
     * The native method takes the callback before the two flags, which are forwarded unchanged.
     * Because the whole loop sits in one try, the first bad buffer ends parsing: with four buffers
     * and an invalid second one only the first is kept. A null array raises a NullPointerException
     * that the catch absorbs, leaving an empty list.
     */
    public void GetAllParties(boolean containUser, boolean left, ISearchPartyCallback callback) {
        nativeGetAllParties(this.mNativeHandle, new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(int errorCode, byte[][] binarys) {
                List<WwNewHomeSchool.SchoolParty> item = new ArrayList<>();
                try {
                    for (int i = 0; i < binarys.length; i++) {
                        item.add(WwNewHomeSchool.SchoolParty.parseFrom(binarys[i]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetAllParties]",
                        " errorCode: " + errorCode,
                        "schoolPartyList:" + true);

                // Called without a null check, so callback must be non-null.
                callback.onResult(errorCode, item);
            }
        }, containUser, left);
    }

    public void GetParentNotInSchoolArch(Conversation conversation, IGetUserByIdCallback2 callback) {
        // Conversation and callback go straight to native; no Java-side adaptation.
        nativeGetParentNotInSchoolArch(mNativeHandle, conversation, callback);
    }

    /**
     * A null req sends null bytes to native instead of throwing. A parse failure is logged through
     * printError and the callback, which must be non-null, gets a null rsp with the native error
     * code and text.
     */
    public void NotifyParentInviteStudentJoinRoom(WwNewHomeSchool.NotifyParentInviteStudentJoinRoomReq req, INotifyParentInviteStudentJoinRoomRspCallback callback) {
        nativeNotifyParentInviteStudentJoinRoom(mNativeHandle, null == req ? null : MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] binary) {
                WwNewHomeSchool.NotifyParentInviteStudentJoinRoomRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.NotifyParentInviteStudentJoinRoomRsp.parseFrom(binary);
                } catch (Exception e) {
                    Logger2.printError(TAG, "CreateStudentRoom error", e);
                }
                callback.onResult(errorCode, errorText, rsp);
            }
        });
    }


    /**
     * Template shared by many CGI-style wrappers below: serialize req, call native with a
     * Common_string_arrayB_Callback adapter, parse the reply into the typed response, log the
     * outcome, then forward code, message and response.
     */
    public void QuerySchoolNotifyConfirmExportStatus(NewHomeSchoolCgi.QueryExportSchoolNotifyStatusReq req, QuerySchoolNotifyConfirmExportStatusCallback callback) {
        // req must be non-null, since MessageNano.toByteArray has no message to serialize
        // otherwise.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeQuerySchoolNotifyConfirmExportStatus(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.QueryExportSchoolNotifyStatusRsp rsp = null;
                try {
                    // Any failure here, including null data (the resulting NullPointerException is
                    // caught by the broad catch), leaves rsp null.
                    rsp = NewHomeSchoolCgi.QueryExportSchoolNotifyStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logs only whether a response was parsed, not its fields, so response contents
                // never reach the log.
                Logger2.log(TAG,
                        "[QuerySchoolNotifyConfirmExportStatus]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                // The error code is passed through even when rsp is null, so a caller must check
                // both; callback is not null-checked here.
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Same template as QuerySchoolNotifyConfirmExportStatus, applied to the EDB request and
     * response types with their own native entry.
     */
    public void QueryEduNotifyConfirmExportStatus(NewHomeSchoolCgi.QueryExportEDBNotifyStatusReq req, QueryEduNotifyConfirmExportStatusCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeQueryEduNotifyConfirmExportStatus(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.QueryExportEDBNotifyStatusRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.QueryExportEDBNotifyStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[QueryEduNotifyConfirmExportStatus]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }


    /**
     * Same serialize, parse, log and forward template; the caller gets an
     * ExportSchoolNotifyConfirmStatRsp, or null if parsing fails.
     */
    public void ExportSchoolNotifyConfirmStat(NewHomeSchoolCgi.ExportSchoolNotifyConfirmStatReq req, ExportSchoolNotifyConfirmStatCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeExportSchoolNotifyConfirmStat(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.ExportSchoolNotifyConfirmStatRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.ExportSchoolNotifyConfirmStatRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[ExportSchoolNotifyConfirmStat]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * EDB counterpart of ExportSchoolNotifyConfirmStat, built on the same template with its own
     * native entry and response type.
     */
    public void ExportEduNotifyConfirmStat(NewHomeSchoolCgi.ExportEDBNotifyConfirmStatReq req, ExportEduNotifyConfirmStatCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeExportEduNotifyConfirmStat(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.ExportEDBNotifyConfirmStatRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.ExportEDBNotifyConfirmStatRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[ExportEduNotifyConfirmStat]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Same template; req must be non-null and callback is invoked without a null check.
     */
    public void SetDailyPushStatus(NewHomeSchoolCgi.SetDailyPushStatusReq req, SetDailyPushStatusCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeSetDailyPushStatus(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.SetDailyPushStatusRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.SetDailyPushStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[SetDailyPushStatus]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Takes no request, so nothing is serialized; the reply goes through the same parse, log and
     * forward steps.
     */
    public void GetDailyPushStatus(GetDailyPushStatusCallback callback) {
        nativeGetDailyPushStatus(mNativeHandle, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.GetDailyPushStatusRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.GetDailyPushStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetDailyPushStatus]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Same template for the batch confirm-count request; the response or null reaches the callback
     * along with the native code and message.
     */
    public void BatchGetSchoolNotifyCount(NewHomeSchoolCgi.BatchGetSchoolNotifyConfirmCntReq req, BatchGetSchoolNotifyCountCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeBatchGetSchoolNotifyCount(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.BatchGetSchoolNotifyConfirmCntRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.BatchGetSchoolNotifyConfirmCntRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[BatchGetSchoolNotifyCount]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Sends a fixed 0 as the native showcardtype argument ahead of the caller's status value; the
     * callback is handed to native unchanged.
     */
    public void CheckShowSetClassCard(int class_card_setting_show_status, ICommonBooleanCallback3 callback) {
        nativeCheckShowSetClassCard(mNativeHandle, 0, class_card_setting_show_status, callback);
    }

    public void GetSchoolAllStudentRoomInfos(final IConversationListCallback callback) {
        // The callback is passed straight through; no parsing happens in Java.
        nativeGetSchoolAllStudentRoomInfos(mNativeHandle, callback);
    }

    public void GetSchoolAllClassRoomInfos(final IConversationListCallback callback) {
        // Direct pass-through like GetSchoolAllStudentRoomInfos, routed to the class-room native
        // entry.
        nativeGetSchoolAllClassRoomInfos(mNativeHandle, callback);
    }

    /**
     * A null req sends null bytes. The lambda implements ICommonResultDataISBsCallback; a parse
     * failure is logged and turned into a null rsp, and callback must be non-null.
     */
    public void MngAddStudentByParent(WwNewHomeSchool.MngAddStudentByParentReq req, IMngAddStudentByParentRspCallback callback) {
        nativeMngAddStudentByParent(mNativeHandle, null == req ? null : MessageNano.toByteArray(req), (errorCode, errorText, binary) -> {
            WwNewHomeSchool.MngAddStudentByParentRsp rsp;
            try {
                rsp = WwNewHomeSchool.MngAddStudentByParentRsp.parseFrom(binary);
            } catch (Exception e) {
                Logger2.printError(TAG, "MngAddStudentByParent() Exception. ", e);
                rsp = null;
            }
            callback.onResult(errorCode, errorText, rsp);
        });
    }

    public void GetClassTeachers(NewHomeSchoolCgi.GetClassTeacherListReq req, boolean fetch_remote_first, IGetSchoolNodeAndTeachersCallback callback) {
        // fetch_remote_first is forwarded unchanged; req must be non-null, and native delivers its
        // results straight to callback.
        nativeGetClassTeachers(mNativeHandle, MessageNano.toByteArray(req), fetch_remote_first, callback);
    }

    public void GetClassRoomInfo(WwNewHomeSchool.GetClassRoomInfoReq req, boolean load_members, ICommonResultDataISBsCallback callback) {
        // The native signature puts load_members after the callback, which is why the argument
        // order differs from this method's; the raw reply bytes go to the caller, who parses them.
        nativeGetClassRoomInfo(mNativeHandle, MessageNano.toByteArray(req), callback, load_members);
    }

    public void GetPartyByids(long[] partyIdarrs, IGetSchoolNodeListCallback spr) {
        // This overload is picked by the IGetSchoolNodeListCallback argument and routes to
        // nativeGetPartyNodeByids, which reports nodes without Java-side parsing.
        nativeGetPartyNodeByids(this.mNativeHandle, partyIdarrs, spr);
    }

    public void GetPartyByids(long[] partyIdarrs, ISearchPartyCallback callback) {
        // This overload is picked by the ISearchPartyCallback argument and routes to
        // nativeGetPartyByids, whose byte buffers are parsed here into SchoolParty messages.
        nativeGetPartyByids(this.mNativeHandle, partyIdarrs, new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(int errorCode, byte[][] binarys) {
                List<WwNewHomeSchool.SchoolParty> item = new ArrayList<>();
                int size = WwUtil.getLength(binarys);
                for (int i = 0; i < size; i++) {
                    try {
                        // Per-element try: an invalid buffer is skipped and parsing continues with
                        // the next one.
                        item.add(WwNewHomeSchool.SchoolParty.parseFrom(binarys[i]));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
                // With a null callback the parsed list is discarded.
                if (callback != null) {
                    callback.onResult(errorCode, item);
                }
            }
        });
    }

    public int GetPartyUniqueStudentCount(long[] partyIds) {
        // Synchronous: the calling thread waits for the native count, which is returned as is.
        return nativeGetPartyUniqueStudentCount(mNativeHandle, partyIds);
    }

    public int GetPartyUniqueStudentCountNonGraduation(long[] partyIds) {
        // Synchronous like GetPartyUniqueStudentCount but through the NonGraduation native entry.
        return nativeGetPartyUniqueStudentCountNonGraduation(mNativeHandle, partyIds);
    }

    /**
     * Uses ICommonPbDataCallback instead of the Common_string_arrayB_Callback template and logs
     * only when parsing fails; callback receives a CheckRoomMigrationRsp or null.
     */
    public void CheckRoomMigrationInfo(NewHomeSchoolCgi.CheckRoomMigrationReq req, CheckRoomMigrationRspCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeCheckRoomMigrationInfo(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                NewHomeSchoolCgi.CheckRoomMigrationRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.CheckRoomMigrationRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "CheckRoomMigrationInfo Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public void CheckRoomMigrationInfoFromCache(CheckRoomMigrationRspCallback callback) {
        // Takes no request and shares the response type and callback interface with
        // CheckRoomMigrationInfo, so one handler can serve both.
        nativeCheckRoomMigrationInfoFromCache(mNativeHandle, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                NewHomeSchoolCgi.CheckRoomMigrationRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.CheckRoomMigrationRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "CheckRoomMigrationInfoFromCache Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    /**
     * Same serialize, parse, log and forward template; the permission response is null when the
     * reply cannot be parsed.
     */
    public void CheckSchoolContactPerm(NewHomeSchoolCgi.CheckSchoolContactPermReq req, CheckSchoolContactPermCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);

        nativeCheckSchoolContactPerm(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.CheckSchoolContactPermRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.CheckSchoolContactPermRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[CheckSchoolContactPerm]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    //批量学校openid转换
    public void BatchSchoolOpenIdConvert(NewHomeSchoolCgi.BatchSchoolOpenIdConvertReq req, BatchSchoolOpenIdConvertCallback callback) {
        // req must be non-null; the convert response, or null on a parse failure, reaches the
        // callback with the native code and message.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeBatchSchoolOpenIdConvert(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.BatchSchoolOpenIdConvertRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.BatchSchoolOpenIdConvertRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[BatchSchoolOpenIdConvert]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    //合并班级请求
    public void MergeClass(NewHomeSchoolCgi.MergeClassReq req, MergeClassCallback callback) {
        // The native reply is a plain string, so there is nothing to parse: the code and content
        // are logged and forwarded as received.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeMergeClass(mNativeHandle, buffer, new Common_string_Callback() {
            @Override
            public void onResult(int errorCode, String content) {
                Logger2.log(TAG,
                        "[MergeClass]",
                        " errorCode: " + errorCode,
                        "content:" + content);

                callback.onResult(errorCode, content);
            }
        });
    }

    public void MountMigrateWxGroups(NewHomeSchoolCgi.MountMigrationClassRoomReq req, MountMigrateWxGroupsCallback callback) {
        // Like MergeClass, the reply is a code plus string content that is logged and handed to
        // the callback unchanged.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeMountMigrateWxGroups(mNativeHandle, buffer, new Common_string_Callback() {
            @Override
            public void onResult(int errorCode, String content) {
                Logger2.log(TAG,
                        "[MountMigrateWxGroups]",
                        " errorCode: " + errorCode,
                        "content:" + content);

                callback.onResult(errorCode, content);
            }
        });
    }

    public void StartMigrateWxGroup(StartMigrateWxGroupCallback callback) {
        // Needs no request; the native code and content string are logged and forwarded.
        nativeStartMigrateWxGroup(mNativeHandle, new Common_string_Callback() {
            @Override
            public void onResult(int errorCode, String content) {
                Logger2.log(TAG,
                        "[StartMigrateWxGroup]",
                        " errorCode: " + errorCode,
                        "content:" + content);

                callback.onResult(errorCode, content);
            }
        });
    }

    public void GetMigrateWxGroupList(int cursor, GetMigrateWxGroupListCallback callback) {
        // cursor is forwarded as is; the reply is parsed into a GetMigrationClassRoomListRsp, or
        // null if parsing fails.
        nativeGetMigrateWxGroupList(mNativeHandle, cursor, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.GetMigrationClassRoomListRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.GetMigrationClassRoomListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetMigrateWxGroupList]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void SendParentNotify(NewHomeSchoolCgi.SendParentNotifyReq req, SendParentNotifCallback callback) {
        // Same template as the other notify wrappers; the send response or null reaches the
        // callback with the native code and message.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeSendParentNotify(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.SendParentNotifyRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.SendParentNotifyRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[SendParentNotify]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void GetParentNotInClassRoom(final Conversation conversation, final Function4<Integer, Integer, Integer, List<NewHomeSchoolCgi.NewHomeSchoolParentInfo>, Unit> callback) {
        // The two counts reported by native are passed through separately from the parsed list, so
        // they need not match its length when elements fail to parse or are skipped.
        nativeGetParentNotInClassRoom(mNativeHandle, conversation, new ICommonResultArrayDataCallback3() {
            @Override
            public void onResult(int errorCode, int parentUserCount, int studentUserCount, byte[][] binarys) {
                int size = WwUtil.getLength(binarys);
                // Presized from the buffer count so the list does not grow while filling.
                List<NewHomeSchoolCgi.NewHomeSchoolParentInfo> item = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    try {
                        item.add(NewHomeSchoolCgi.NewHomeSchoolParentInfo.parseFrom(binarys[i]));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
                // A null Kotlin callback is tolerated; the Unit it returns is ignored.
                if (callback != null) {
                    callback.invoke(errorCode, parentUserCount, studentUserCount, item);
                }
            }
        });
    }

    public void NotifyParentJoinSchoolArch(final Conversation conversation, final Function3<Integer, String, NewHomeSchoolCgi.NotifyParentJoinSchoolArchRsp, Unit> callback) {
        // The Kotlin callback is invoked without a null check, with a null rsp if the reply does
        // not parse.
        nativeNotifyParentJoinSchoolArch(mNativeHandle, conversation, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] binary) {
                NewHomeSchoolCgi.NotifyParentJoinSchoolArchRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.NotifyParentJoinSchoolArchRsp.parseFrom(binary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.invoke(errorCode, errorText, rsp);
            }
        });
    }

    public void NotifyParentJoinClassRoom(final Conversation conversation, final Function3<Integer, String, NewHomeSchoolCgi.NotifyParentJoinClassRoomRsp, Unit> callback) {
        // Same shape as NotifyParentJoinSchoolArch, parsing into NotifyParentJoinClassRoomRsp
        // instead.
        nativeNotifyParentJoinClassRoom(mNativeHandle, conversation, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] binary) {
                NewHomeSchoolCgi.NotifyParentJoinClassRoomRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.NotifyParentJoinClassRoomRsp.parseFrom(binary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.invoke(errorCode, errorText, rsp);
            }
        });
    }

    public void MarkCreateClassRoom(long fromchatid, int classNotifyType, ICommonStringCallback callback) {
        // Both ids are forwarded unchanged and native reports through the string callback.
        nativeMarkCreateClassRoom(this.mNativeHandle, fromchatid, classNotifyType, callback);
    }

    public void MoveSchoolArchParty(long partyId, long targetPartyId, ICommonStringCallback callback) {
        // Forwards the party to move and the target party id as given; the outcome arrives through
        // the string callback.
        nativeMoveSchoolArchParty(this.mNativeHandle, partyId, targetPartyId, callback);
    }

    public void SearchAllStudentsInClassed(String searchText, long[] classed, IGetSchoolNodeListCallback callback) {
        // The search text and class id array are passed as is, and matches come back through
        // callback.
        nativeSearchAllStudentsInClassed(this.mNativeHandle, searchText, classed, callback);
    }


    public void SearchStudent(String searchText, IGetSchoolNodeListCallback spr) {
        // Forwards the text and callback straight to the student search native entry.
        nativeSearchStudent(this.mNativeHandle, searchText, spr);
    }


    public void OperateInfo(WwNewHomeSchool.ModStaffInfo modinfo, IInnerGetSchoolPartyCallback callback) {
        // modinfo must be non-null. The result code is logged before anything else, and parsing
        // only happens when a callback is present; a failure is logged and yields a null
        // SchoolParty.
        nativeOperateInfo(mNativeHandle, MessageNano.toByteArray(modinfo), new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String text, byte[] binary) {
                Logger2.log(TAG, "OperateInfo()->onResult:", errorCode);
                if (callback != null) {
                    WwNewHomeSchool.SchoolParty rsp;
                    try {
                        rsp = WwNewHomeSchool.SchoolParty.parseFrom(binary);
                    } catch (Exception e) {
                        Logger2.log(TAG, "OperateInfo Exception. ", e);
                        rsp = null;
                    }
                    callback.onResult(errorCode, text, rsp);
                }
            }
        });
    }

    public void OperateParentInfo(int op, WwNewHomeSchool.ModParentInfo modParentInfo, WwNewHomeSchool.AddParentInfo addParentInfo, ICommonStringCallback callback) {
        // Either message may be null, and is then sent as null bytes; op is forwarded unchanged
        // and native reports through the string callback.
        nativeOperateParentInfo(mNativeHandle, op, null == modParentInfo ? null : MessageNano.toByteArray(modParentInfo),
                null == addParentInfo ? null : MessageNano.toByteArray(addParentInfo), callback);
    }

    public void OperateStudentAndParent(WwNewHomeSchool.ModStudentReq req, IInnerGetSchoolPartyCallback callback) {
        // Routes to nativeOperateStudent; a null req becomes null bytes, and a failed parse prints
        // a stack trace and gives the callback, which must be non-null, a null party.
        nativeOperateStudent(mNativeHandle, null == req ? null : MessageNano.toByteArray(req), (errorCode, errorText, binary) -> {
            WwNewHomeSchool.SchoolParty rsp;
            try {
                rsp = WwNewHomeSchool.SchoolParty.parseFrom(binary);
            } catch (Exception e) {
                e.printStackTrace();
                rsp = null;
            }
            callback.onResult(errorCode, errorText, rsp);
        });
    }

    public void OperateStudentInfo(WwNewHomeSchool.ModStudentInfo info, IInnerGetSchoolPartyCallback callback) {
        // A null info becomes null bytes. A parse failure is swallowed without logging, so a null
        // party is the only sign of it.
        nativeOperateStudentInfo(mNativeHandle, null == info ? null : MessageNano.toByteArray(info), new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] binary) {
                WwNewHomeSchool.SchoolParty rsp = null;
                try {
                    rsp = WwNewHomeSchool.SchoolParty.parseFrom(binary);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errorText, rsp);
            }
        });
    }

    public void OperateStudentWithOp(int op, WwNewHomeSchool.ModStudentReq req, IInnerGetSchoolPartyCallback callback) {
        // Same as OperateStudentAndParent except that op is forwarded to
        // nativeOperateStudentWithOp ahead of the request bytes.
        nativeOperateStudentWithOp(mNativeHandle, op, null == req ? null : MessageNano.toByteArray(req), (errorCode, errorText, binary) -> {
            WwNewHomeSchool.SchoolParty rsp;
            try {
                rsp = WwNewHomeSchool.SchoolParty.parseFrom(binary);
            } catch (Exception e) {
                e.printStackTrace();
                rsp = null;
            }
            callback.onResult(errorCode, errorText, rsp);
        });
    }

    public void GetPartyByid(long id, IInnerGetSchoolPartyCallback callback) {
        // The native callback carries no error text, so a fixed blank text is supplied to match
        // IInnerGetSchoolPartyCallback; the code is logged first and parsing is skipped with a
        // null callback.
        nativeGetPartyByid(mNativeHandle, id, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                Logger2.log(TAG, "GetPartyByid()->onResult:", errorCode);
                if (callback != null) {
                    WwNewHomeSchool.SchoolParty rsp;
                    try {
                        rsp = WwNewHomeSchool.SchoolParty.parseFrom(binary);
                    } catch (Exception e) {
                        Logger2.log(TAG, "GetPartyByid Exception. ", e);
                        rsp = null;
                    }
                    callback.onResult(errorCode, "", rsp);
                }
            }
        });
    }


    public void OneKeySetup(WwNewHomeSchool.OneKeyStaff[] staffs, ICommonStringCallback callback) {
        // Each staff is serialized into the same array position, so native sees them in the
        // caller's order; staffs and each of its elements must be non-null.
        byte[][] items = new byte[staffs.length][];
        for (int i = 0; i < staffs.length; i++) {
            items[i] = MessageNano.toByteArray(staffs[i]);
        }

        nativeOneKeySetup(this.mNativeHandle, items, callback);
    }

    public void OneForAllSetup(int partyid, byte[] name, ICommonStringCallback callback) {
        // partyid and the name bytes are forwarded unchanged to native.
        nativeOneForAllSetup(this.mNativeHandle, partyid, name, callback);
    }


    public void getAllStudentsFromClasses(WwNewHomeSchool.SchoolParty[] classes, ICommonLongArrayCallback listlong) {
        // A null or empty class array short-circuits with an immediate callback of fixed values
        // before returning, with no native call, so listlong must be non-null even on this path.
        if (classes == null || classes.length == 0) {
            listlong.onResult(-1,
                    "",
                    1,
                    null);
            return;
        }
        // One serialized buffer per class, in the same order as the input array.
        byte[][] buffer = new byte[classes.length][];
        for (int i = 0; i < classes.length; i++) {
            buffer[i] = MessageNano.toByteArray(classes[i]);
        }

        nativeGetAllStudentsFromClasses(this.mNativeHandle, buffer, listlong);
    }

    public void GetNodeChain(byte[] request, ICommonResultArrayDataCallback callback) {
        // request is already serialized by the caller, and the raw buffers come back to the caller
        // through callback for parsing.
        nativeGetNodeChain(this.mNativeHandle, request, callback);
    }

    public void GetTargetNodelist(byte[] path, int userOnly, ICommonResultArrayDataCallback callback) {
        // path and userOnly are forwarded as given; the result buffers are left for the caller to
        // parse.
        nativeGetTargetNodelist(this.mNativeHandle, path, userOnly, callback);
    }

    public void GetStudentsByStaffids(long[] staffids, ICommonResultArrayDataCallback callback) {
        // The staff ids go to native unchanged, and the caller receives raw result buffers.
        nativeGetStudentsByStaffids(this.mNativeHandle, staffids, callback);
    }


    //获取roomid
    public long[] GetRoomIds() {
        // Synchronous read from native; the array is returned as is.
        return nativeGetRoomIds(this.mNativeHandle);
    }

    public long[] GetStudentRoomIds() {
        // Synchronous like GetRoomIds, through the student-room native entry.
        return nativeGetStudentRoomIds(this.mNativeHandle);
    }

    public long GetRootPartyId() {
        // Synchronous; returns the native value directly.
        return nativeGetRootPartyId(this.mNativeHandle);
    }


    public void GetMemberStudentRoomInfos(IConversationListCallback callback) {
        // This overload takes no id filter and maps to the two-argument native overload.
        nativeGetMemberStudentRoomInfos(mNativeHandle, callback);
    }

    public void GetMemberStudentRoomInfos(long[] ids, int isLoad, IConversationListCallback callback) {
        // The id filter and isLoad flag are forwarded to the native overload distinguished by its
        // longer signature.
        nativeGetMemberStudentRoomInfos(mNativeHandle, ids, isLoad, callback);
    }

    public void MarkCourseRoom(WwNewHomeSchool.MarkCourseRoomReq req, ICommonPbParsedDataCallback<WwNewHomeSchool.MarkCourseRoomRsp> callback) {
        // req must be non-null. The reply is parsed into a MarkCourseRoomRsp and delivered through
        // the generic parsed-data callback, with null on failure.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeMarkCourseRoom(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] data) {
                WwNewHomeSchool.MarkCourseRoomRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.MarkCourseRoomRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[MarkCourseRoom]",
                        " errorCode: " + errorCode,
                        "errorText:" + errorText,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorText, rsp);
            }
        });
    }

    public void CreateCourseRoom(WwNewHomeSchool.CreateCourseRoomReq req, CreateCourseRoomCallback callback) {
        // Uses ICommonPbDataCallback and logs only on parse failure; the callback gets the create
        // response or null.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeCreateCourseRoom(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                WwNewHomeSchool.CreateCourseRoomRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.CreateCourseRoomRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "CreateCourseRoom Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public void GetCourseRoomList(WwNewHomeSchool.GetCourseRoomListReq req, GetCourseRoomListCallback callback) {
        // Same shape as CreateCourseRoom, parsing into GetCourseRoomListRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetCourseRoomList(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                WwNewHomeSchool.GetCourseRoomListRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.GetCourseRoomListRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "GetCourseRoomList Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public int GetCourseRoomTotalSizeFromCache() {
        // Synchronous cache read; no network round trip is made in Java.
        return nativeGetCourseRoomTotalSizeFromCache(mNativeHandle);
    }

    public void GetCourseRoomCreatePermission(WwNewHomeSchool.GetCourseRoomCreatePermissionReq req, GetCourseRoomCreatePermissionCallback callback) {
        // Permission reply parsed into GetCourseRoomCreatePermissionRsp, or null when parsing
        // fails.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetCourseRoomCreatePermission(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                WwNewHomeSchool.GetCourseRoomCreatePermissionRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.GetCourseRoomCreatePermissionRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "GetCourseRoomCreatePermission Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public boolean GetCourseRoomCreatePermissionFromCache() {
        // Synchronous boolean taken from the cache-backed native method, whose spelling must stay
        // as declared for the native binding.
        return nativeGetCourseRoomCreatePrermissionFromCache(mNativeHandle);
    }

    public void CheckCourseRoomCreatePermission(WwNewHomeSchool.CheckCourseRoomCreatePermissionReq req, CheckCourseRoomCreatePermissionCallback callback) {
        // Same pattern as GetCourseRoomCreatePermission, with the check request and response
        // types.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeCheckCourseRoomCreatePermission(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                WwNewHomeSchool.CheckCourseRoomCreatePermissionRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.CheckCourseRoomCreatePermissionRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "CheckCourseRoomCreatePermission Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public void ModifyCreateCourseRoomPermission(WwNewHomeSchool.ModifyCreateCourseRoomPermissionReq req, ModifyCreateCourseRoomPermissionCallback callback) {
        // req must be non-null; the modify response, or null on failure, goes to the callback with
        // the native code and message.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeModifyCreateCourseRoomPermission(mNativeHandle, buffer, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] rspBuffer) {
                WwNewHomeSchool.ModifyCreateCourseRoomPermissionRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.ModifyCreateCourseRoomPermissionRsp.parseFrom(rspBuffer);
                } catch (Exception e) {
                    Logger2.error(TAG, "ModifyCreateCourseRoomPermission Exception. ", e);
                }
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public void CreateStudentRoom(WwNewHomeSchool.CreateStudentRoomReq req, final ICreateStudentRoomCallback callback) {
        // A null req is sent as null bytes. The lambda implements ICommonResultDataISBsCallback; a
        // parse error is logged through printError and callback receives a null rsp.
        byte[] buffer = null == req ? null : MessageNano.toByteArray(req);

        nativeCreateStudentRoom(mNativeHandle, buffer, (errorCode, content, data) -> {
            WwNewHomeSchool.CreateStudentRoomRsp rsp = null;
            try {
                rsp = WwNewHomeSchool.CreateStudentRoomRsp.parseFrom(data);
            } catch (Exception e) {
                Logger2.printError(TAG, "CreateStudentRoom error", e);
            }
            callback.onResult(errorCode, content, rsp);
        });
    }

    public void GetUnJoinStudentRoomSutdents(final Conversation conversation, final IUnJoinStudentPartyCallback callback) {
        // The native finish flag is not forwarded; only the code, the native total and the parsed
        // parties reach the callback. With total 10 and three buffers of which one is invalid,
        // totalSize is 10 and the list holds two.
        nativeGetUnJoinStudentRoomSutdents(mNativeHandle, conversation, new ICommonResultArrayDataBooleanIntCallback() {
            @Override
            public void onResult(int errorCode, byte[][] binarys, boolean finish, int total) {
                List<WwNewHomeSchool.SchoolParty> item = new ArrayList<>();
                int size = WwUtil.getLength(binarys);
                for (int i = 0; i < size; i++) {
                    try {
                        item.add(WwNewHomeSchool.SchoolParty.parseFrom(binarys[i]));
                    } catch (Exception e) {
                        // An unparseable element is logged and skipped while the loop continues.
                        Logger2.error(TAG, "GetUnJoinStudentRoomSutdents Exception. ", e);
                    }
                }
                if (callback != null) {
                    callback.onResult(errorCode, total, item);
                }
            }
        });
    }

    public void GetUnJoinStudentRoomSutdents2(final Conversation conversation, final IUnJoinStudentPartyCallback2 callback) {
        // Native already returns SchoolNode objects, so no parsing is needed; a null callback
        // drops the result.
        nativeGetUnJoinStudentRoomSutdents2(mNativeHandle, conversation, new IGetSchoolNodeListAndTotalCountCallback() {
            @Override
            public void onResult(int errorCode, int total, SchoolNode[] list) {
                if (callback != null) {
                    callback.onResult(errorCode, total, list);
                }
            }
        });
    }

    public long GetSchoolAllStudentRoomCount() {
        // Synchronous count from native.
        return nativeGetSchoolAllStudentRoomCount(mNativeHandle);
    }

    public long GetSchoolAllClassRoomCount() {
        // Synchronous count through the class-room native entry.
        return nativeGetSchoolAllClassRoomCount(mNativeHandle);
    }

    /**
     * Delivered by GetUnJoinStudentRoomSutdents; totalSize is the native total, which may differ
     * from mList's size.
     */
    public interface IUnJoinStudentPartyCallback {
        void onResult(int errorCode, int totalSize, List<WwNewHomeSchool.SchoolParty> mList);
    }

    /**
     * Delivered by GetUnJoinStudentRoomSutdents2 with nodes as native produced them.
     */
    public interface IUnJoinStudentPartyCallback2 {
        void onResult(int errorCode, int totalSize, SchoolNode[] mList);
    }


    public void GetMemberClassRoomInfos(IConversationListCallback callback) {
        // Straight pass-through of the callback to native.
        nativeGetMemberClassRoomInfos(mNativeHandle, callback);
    }

    public void GetMyClassRoomInfos(IConversationListCallback callback) {
        // Straight pass-through to the my-class-room native entry.
        nativeGetMyClassRoomInfos(mNativeHandle, callback);
    }

    public void GetMyManageRangePartys(IGetSchoolNodeListCallback callback) {
        // Native reports the managed parties as nodes through callback.
        nativeGetMyManageRangePartys(mNativeHandle, callback);
    }


    public void GetMyStaffState(ICommonBooleanCallback callback) {
        // The boolean result arrives through the callback from native.
        nativeGetMyStaffState(mNativeHandle, callback);
    }

    public void GetMyStudentRoomInfos(IConversationListCallback callback) {
        // Straight pass-through to the my-student-room native entry.
        nativeGetMyStudentRoomInfos(mNativeHandle, callback);
    }


    // the native call takes the inverted flag
    public void AddTeacherToClassAndCreateClassRoom(long[] partys, boolean select, long classRoomId, int from_type_, ICommonResultDataISBsCallback listconversition) {
        // For example, select=true reaches the native isTemporary parameter as false, and
        // select=false reaches it as true.
        nativeAddTeacherToClassAndCreateClassRoom(this.mNativeHandle, partys, !select, classRoomId, from_type_, listconversition);
    }

    public void GetVidWxRoomConfig(boolean needLoadVidFile, ICommonPbDataCallback rsp) {
        // needLoadVidFile is forwarded as the native isLoadRoomVid flag; the raw reply goes to rsp
        // for parsing.
        nativeGetVidWxRoomConfig(this.mNativeHandle, needLoadVidFile, rsp);
    }

    //输入搜索文本，获得父母的相关信息
    public void SearchParents(String searchText, ISearchParentsCallback rsp) {
        // rsp is called without a null check, with a null info when the reply bytes cannot be
        // parsed.
        nativeSearchParents(this.mNativeHandle, searchText, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                WwNewHomeSchool.SchoolPartyUserInfoPairVecList info;
                try {
                    info = WwNewHomeSchool.SchoolPartyUserInfoPairVecList.parseFrom(binary);
                } catch (Exception e) {
                    info = null;
                }

                rsp.onResult(errorCode, info);
            }
        });
    }

    //输入关键词，获取相关的班级信息
    public void SearchParty(String classsearch, ISearchPartyCallback listconversition) {
        // Same per-element parsing as the SchoolParty overload of GetPartyByids; a null callback
        // discards the list.
        nativeSearchParty(this.mNativeHandle, classsearch, new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(int errorCode, byte[][] binarys) {
                List<WwNewHomeSchool.SchoolParty> item = new ArrayList<>();
                int size = WwUtil.getLength(binarys);
                for (int i = 0; i < size; i++) {
                    try {
                        item.add(WwNewHomeSchool.SchoolParty.parseFrom(binarys[i]));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
                if (listconversition != null) {
                    listconversition.onResult(errorCode, item);
                }
            }
        });
    }

    public void GetParentInfoByStaffid(long id, IGetParentInfoByIdCallback listconversition) {
        // A parse failure is swallowed and reported as a null info alongside the native code; the
        // callback must be non-null.
        nativeGetParentInfoByStaffid(mNativeHandle, id, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                WwNewHomeSchool.SchoolPartyUserInfoPairList info;
                try {
                    info = WwNewHomeSchool.SchoolPartyUserInfoPairList.parseFrom(binary);
                } catch (Exception e) {
                    info = null;
                }
                listconversition.onResult(errorCode, info);
            }
        });
    }

    public void GetParentInfoByXid(long partyid, IGetParentInfoByIdCallback listconversition) {
        // Same parsing as GetParentInfoByStaffid but through nativeGetParentInfoByXid with the
        // party id.
        nativeGetParentInfoByXid(this.mNativeHandle, partyid, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                WwNewHomeSchool.SchoolPartyUserInfoPairList info;
                try {
                    info = WwNewHomeSchool.SchoolPartyUserInfoPairList.parseFrom(binary);
                } catch (Exception e) {
                    info = null;
                }
                listconversition.onResult(errorCode, info);
            }
        });
    }

    //通过classid获取未加入group的数据
    public void GetUnjoinedParentsByClassid(long classid, IGetUnjoinedParentsByClassidCallback listconversition) {
        // Parses only when errorCode is 0 and bytes are present. A nonzero code, a zero code with
        // null bytes, and a parse failure all give the callback a null info, while the code is
        // passed through unchanged.
        nativeGetUnjoinedParentsByClassid(this.mNativeHandle, classid, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                WwNewHomeSchool.SchoolPartyUserPairList info;
                if (errorCode == 0) {
                    if (binary != null) {
                        try {
                            info = WwNewHomeSchool.SchoolPartyUserPairList.parseFrom(binary);
                        } catch (Exception e) {
                            info = null;
                        }
                        listconversition.onResult(errorCode, info);
                    } else {
                        listconversition.onResult(errorCode, null);
                    }
                } else {
                    listconversition.onResult(errorCode, null);
                }
            }
        });

    }

    public void CreateClassRoom(WwNewHomeSchool.CreateClassRoomReq req, ICommonResultDataISBsCallback callback) {
        // req must be non-null; the raw reply goes to the caller's callback.
        nativeCreateClassRoom(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void FetchRoomInfo(WwNewHomeSchool.GetCourseRoomListRsp.RoomInfo info, FetchRoomInfoCallback callback) {
        byte[] req = MessageNano.toByteArray(info);
        // Native returns a Conversation object, so there is nothing to parse; the code, message
        // and whether a conversation came back are logged before forwarding.
        nativeFetchRoomInfo(mNativeHandle, req,
                new Common_string_Conversation_Callback() {
                    @Override
                    public void onResult(int errCode, String errMsg,
                                         Conversation conversation) {
                        Logger2.log(TAG,
                                "[FetchRoomInfo]",
                                " errorCode: " + errCode,
                                "errorMsg:" + errMsg,
                                "conversation:" + (conversation != null));
                        callback.onResult(errCode, errMsg, conversation);
                    }
                });

    }

    public Conversation GetCacheRoomInfo(WwNewHomeSchool.GetCourseRoomListRsp.RoomInfo info) {
        // Synchronous lookup: the serialized room info is handed to native and its Conversation is
        // returned directly.
        byte[] req = MessageNano.toByteArray(info);
        return nativeGetCacheRoomInfo(mNativeHandle, req);
    }

    public void FecthConversation(ConvProto.AllRoomInfo allroominfo, ICreateConversationCallback convcallback) {
        // Serializes one AllRoomInfo; native reports the conversation through convcallback.
        nativeFecthConversation(this.mNativeHandle, MessageNano.toByteArray(allroominfo), convcallback);
    }

    public void FetchConversations(ConvProto.AllRoomInfo[] allroominfo, IConversationListCallback convcallback) {
        // An empty room list short-circuits with code 0 and a null list instead of an empty one; a
        // null callback is tolerated only on this path.
        if (WwUtil.isEmpty(allroominfo)) {
            if (convcallback != null)
                convcallback.onResult(0, null);
            return;
        }

        // One serialized buffer per room info, in input order.
        byte[][] buffer = new byte[allroominfo.length][];
        for (int i = 0; i < allroominfo.length; i++) {
            buffer[i] = MessageNano.toByteArray(allroominfo[i]);
        }

        nativeFetchConversations(this.mNativeHandle, buffer, convcallback);
    }

    public void FetchArchAllParty(ICommonResultDataISBsCallback callback) {
        // The callback is handed to native unchanged and receives the raw reply.
        nativeFetchArchAllParty(mNativeHandle, callback);
    }

    public void FetchArchAllPartyFromDB(ICommonResultDataISBsCallback callback) {
        // Shares the callback type with FetchArchAllParty, so one handler can take either result;
        // routed to the FromDB native entry.
        nativeFetchArchAllPartyFromDB(mNativeHandle, callback);
    }

    public void PreSyncOnce() {
        // Fire-and-forget: no callback and no result.
        nativePreSyncOnce(mNativeHandle);
    }

    public void Sync(ICommonBooleanCallback2 callback) {
        // Completion is reported through the boolean callback supplied by the caller.
        nativeSync(mNativeHandle, callback);
    }

    public void DebugDeleteDB() {
        // Direct native call with no result reported to Java.
        nativeDebugDeleteDB(mNativeHandle);
    }

    public void CreateDBOldVerStudentMobileFtsIndex() {
        // Direct native call with no result reported to Java.
        nativeCreateDBOldVerStudentMobileFtsIndex(mNativeHandle);
    }

    public void StopSendingMsg(ICommonResultCallback callback) {
        // The callback is forwarded unchanged.
        nativeStopSendingMsg(mNativeHandle, callback);
    }

    public void SuperAdminJoinClassRoom(Conversation room, ICommonConversationOperateCallback callback) {
        // The room object and callback go straight to native.
        nativeSuperAdminJoinClassRoom(mNativeHandle, room, callback);
    }

    public void GetQrCodeImage(ICommonResultDataCallback callback) {
        // The raw image bytes come back through the callback for the caller to decode.
        nativeGetQrCodeImage(mNativeHandle, callback);
    }

    public void FetchShouldPopHighEducationIdentityWindow(final ICommonPbParsedDataCallback<WwNewHomeSchool.JudgeShouldPopWindowRsp> callback) {
        // No request is sent; the reply is parsed into JudgeShouldPopWindowRsp, logged and
        // forwarded with null on failure.
        nativeFetchShouldPopHighEducationIdentityWindow(mNativeHandle, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] data) {
                WwNewHomeSchool.JudgeShouldPopWindowRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.JudgeShouldPopWindowRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[FetchShouldPopHighEducationIdentityWindow]",
                        " errorCode: " + errorCode,
                        "errorText:" + errorText,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorText, rsp);
            }
        });
    }

    public void ConfirmIdentity(WwNewHomeSchool.ConfirmIdentityReq req, final ICommonPbParsedDataCallback<WwNewHomeSchool.ConfirmIdentityRsp> callback) {
        // req must be non-null; the confirm response or null reaches the parsed-data callback with
        // the native code and text.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeConfirmIdentity(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] data) {
                WwNewHomeSchool.ConfirmIdentityRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.ConfirmIdentityRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[ConfirmIdentity]",
                        " errorCode: " + errorCode,
                        "errorText:" + errorText,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorText, rsp);
            }
        });
    }

    public void GetCountOfParentsByPartyids(long[] partyIds, ICommonCallback2 spr) {
        // The party ids and callback go to native unchanged.
        nativeGetCountOfParentsByPartyids(mNativeHandle, partyIds, spr);
    }

    public void ClearCacheAwakePageData() {
        // Direct native call; its native counterpart nativeGetCacheAwakePageData is what
        // GetArchAllPartyRsp reads.
        nativeClearCacheAwakePageData(mNativeHandle);
    }

    public void ClearCacheNewTermReadyData() {
        // Direct native call; its native counterpart nativeGetCacheNewTermReadyData is what
        // GetCacheNewTermReadyData reads.
        nativeClearCacheNewTermReadyData(mNativeHandle);
    }

    /**
     * Synchronous: reads cached bytes from native and parses them on the calling thread. Any
     * failure, including null bytes, is logged by message only and returns null.
     */
    public NewHomeSchoolCgi.GetArchAllPartyRsp GetArchAllPartyRsp() {
        NewHomeSchoolCgi.GetArchAllPartyRsp rsp;
        try {
            rsp = NewHomeSchoolCgi.GetArchAllPartyRsp.parseFrom(nativeGetCacheAwakePageData(mNativeHandle));
        } catch (Exception e) {
            Logger2.error(TAG, "GetArchAllPartyRsp", e.getMessage());
            rsp = null;
        }
        return rsp;
    }

    /**
     * Synchronous like GetArchAllPartyRsp; null is returned when the cached bytes are missing or
     * unparseable, as the annotation warns.
     */
    @Nullable
    public NewHomeSchoolCgi.GetNewTermReadyData GetCacheNewTermReadyData() {
        NewHomeSchoolCgi.GetNewTermReadyData rsp;
        try {
            rsp = NewHomeSchoolCgi.GetNewTermReadyData.parseFrom(nativeGetCacheNewTermReadyData(mNativeHandle));
        } catch (Exception e) {
            Logger2.error(TAG, "GetCacheNewTermReadyData", e.getMessage());
            rsp = null;
        }
        return rsp;
    }

    public void FetchNewTermReadyData(FetchNewTermReadyDataRspCallback callback) {
        // Lambda implementing Common_string_arrayB_Callback; produces the same GetNewTermReadyData
        // type that GetCacheNewTermReadyData reads synchronously, and callback must be non-null.
        nativeFetchNewTermReadyData(mNativeHandle, (errorCode, errorMsg, data) -> {
            NewHomeSchoolCgi.GetNewTermReadyData rsp = null;
            try {
                rsp = NewHomeSchoolCgi.GetNewTermReadyData.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger2.log(TAG,
                    "[FetchNewTermReadyData]",
                    " errorCode: " + errorCode,
                    "errorMsg:" + errorMsg,
                    "rsp:" + (rsp != null));

            callback.onResult(errorCode, errorMsg, rsp);
        });
    }

    /**
     * Synchronous read and parse on the calling thread; any failure is logged by message and
     * yields null.
     */
    @Nullable
    public WwNewHomeSchool.NewTermContent GetNewTermContent() {
        WwNewHomeSchool.NewTermContent content;
        try {
            content = WwNewHomeSchool.NewTermContent.parseFrom(nativeGetNewTermContent(mNativeHandle));
        } catch (Exception e) {
            Logger2.error(TAG, "GetNewTermContent", e.getMessage());
            content = null;
        }
        return content;
    }

    public void SaveNewTermContent(WwNewHomeSchool.NewTermContent content) {
        // Serializing sits outside the try, so a null content throws to the caller; only
        // exceptions from the native call itself are caught and logged.
        byte[] buffer = MessageNano.toByteArray(content);
        try {
            nativeSaveNewTermContent(mNativeHandle, buffer);
        } catch (Exception e) {
            Logger2.error(TAG, "SaveNewTermContent", e.getMessage());
        }
    }

    /**
     * An empty msgIds array completes before returning with code 0 and a new empty list, with no
     * native call. A nonzero code or null bytes give null; a parse failure also gives null but
     * keeps the native code, for example 0.
     */
    public void BatchGetMsgIdConfirmCnt(String[] msgIds, final HomeSchoolService.IBatchGetMsgIdConfirmCntCallback callback) {
        if (WwUtil.isEmpty(msgIds)) {
            callback.onResult(0, new WwHomeschool.MsgIdConfirmItemList());
            return;
        }

        nativeBatchGetMsgIdConfirmCnt(mNativeHandle, msgIds, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                WwHomeschool.MsgIdConfirmItemList mList = null;
                // Parsing is attempted only on success with bytes present; its failure is
                // swallowed, leaving mList null.
                if (errorCode == 0 && binary != null) {
                    try {
                        mList = WwHomeschool.MsgIdConfirmItemList.parseFrom(binary);
                    } catch (Exception e) {
                    }
                    callback.onResult(errorCode, mList);
                } else {
                    callback.onResult(errorCode, null);
                }

            }
        });
    }

    public void SetSchoolArchParty(NewHomeSchoolCgi.SetSchoolArchPartyReq req, ICommonResultDataISBsCallback callback){
        // req must be non-null; native reports to the caller's callback directly.
        byte[] buffer = MessageNano.toByteArray(req);
        nativeSetSchoolArchParty(mNativeHandle, buffer, callback);
    }

    public void GetMsgIdConfirmList(int msgIdType, long startTime, String msgId, long count, int offset, final IGetMsgIdConfirmListCallback2 callback){
        // All paging arguments are forwarded unchanged to native in the same order.
        nativeGetMsgIdConfirmList(mNativeHandle, msgIdType, startTime, msgId, count, offset, new IGetMsgIdConfirmListCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary, boolean finish, int total,
                                 int offset) {
                // Inside this anonymous class, offset names the callback parameter and shadows the
                // method's argument, so the callback receives the offset native reported.
                if (errorCode == 0 && binary != null) {
                    WwNewHomeSchool.SchoolNoticeItemList2 mList = null;
                    try {
                        mList = WwNewHomeSchool.SchoolNoticeItemList2.parseFrom(binary);
                    } catch (Exception e) {

                    }
                    callback.onResult(errorCode, mList, finish, total, offset);

                } else {
                    // On failure or missing bytes, total and offset are reported as 0 whatever
                    // native sent, while finish is passed through.
                    callback.onResult(errorCode, null, finish, 0, 0);
                }

            }
        });
    }

    public void PushWxRoomFolder() {
        // Direct native call with no result; the native method's spelling must stay as declared.
        naitvePushWxRoomFolder(mNativeHandle);
    }


    public void BatchConfigClassGroups(NewHomeSchoolCgi.BatchConfigClassroomReq req, ICommonStringCallback callback) {
        byte[] buffer = MessageNano.toByteArray(req);
        // Lambda implementing Common_string_Callback; the code and text are logged, then
        // forwarded, and callback must be non-null.
        nativeBatchConfigClassGroups(mNativeHandle, buffer, (errCode, errText) -> {
            Logger2.log(TAG, "[BatchConfigClassGroups]",
                    " errorCode: " + errCode,
                    "errMsg:" + errText
            );
            callback.onResult(errCode, errText);
        });
    }

    public void InviteUnjoinedParents(long[] staffids, ISuccessCallback response) {
        // The staff ids and callback go to native unchanged.
        nativeInviteUnjoinedParents(this.mNativeHandle, staffids, response);
    }

    public void InviteUnjoinedParentsByPartyid(long partyid, ISuccessCallback spr) {
        // Party-based variant of InviteUnjoinedParents with the same callback type.
        nativeInviteUnjoinedParentsByPartyid(this.mNativeHandle, partyid, spr);
    }

    public void PushInvitePicReq(WwNewHomeSchool.PushInvitePicReq vidn, ICommonPbDataCallback recvlist) {
        // The request must be non-null; the raw reply goes to recvlist.
        nativePushInvitePicReq(this.mNativeHandle, MessageNano.toByteArray(vidn), recvlist);
    }

    public void AssociationRoomToParty(WwNewHomeSchool.AssociationRoomToPartyReq roomtoparty, ICommonResultDataISBsCallback rsp) {
        // The request must be non-null; native reports to rsp directly.
        nativeAssociationRoomToParty(this.mNativeHandle, MessageNano.toByteArray(roomtoparty), rsp);
    }

    public void UnAssociationRoomToParty(WwNewHomeSchool.UnBindRoomFromPartyReq partyIdReq, Function3<Integer, String, WwNewHomeSchool.UnBindRoomFromPartyRsp, Unit> callback) {
        // The reply is parsed into UnBindRoomFromPartyRsp; the Kotlin callback is invoked without
        // a null check, with null on parse failure.
        nativeUnAssociationRoomToParty(this.mNativeHandle, MessageNano.toByteArray(partyIdReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                WwNewHomeSchool.UnBindRoomFromPartyRsp rsp = null;
                try {
                    rsp = WwNewHomeSchool.UnBindRoomFromPartyRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.invoke(errorCode, errorMsg, rsp);
            }
        });
    }

    public void SetAutoNotifyJoin(WwNewHomeSchool.SetAutoNotifyJoinReq req, ICommonResultDataISBsCallback response) {
        // Serializes the request and lets native report to response directly.
        nativeSetAutoNotifyJoin(this.mNativeHandle, MessageNano.toByteArray(req), response);
    }

    public void SetAutoNotifyJoin1(Conversation converstion, boolean flag, ICreateConversationCallback callback) {
        // Conversation-and-flag variant that routes to nativeSetAutoNotifyJoin1 with a
        // conversation callback instead of raw bytes.
        nativeSetAutoNotifyJoin1(this.mNativeHandle, converstion, flag, callback);
    }

    public void RecallAppMsg(NewHomeSchoolCgi.RecallAppMsgReq req, ICommonResultDataISBsCallback callback) {
        // req must be non-null; the raw reply reaches callback unchanged.
        nativeRecallAppMsg(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetRoomMigrationStatus(NewHomeSchoolCgi.GetRoomMigrationStatusReq req, GetRoomMigrationStatusCallback callback) {
        // Same serialize, parse, log and forward template; the status response or null reaches the
        // callback.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetRoomMigrationStatus(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.GetRoomMigrationStatusRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.GetRoomMigrationStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetRoomMigrationStatus]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void GetWebMsgStatus(final NewHomeSchoolCgi.GetWebMsgStatusReq req, final ICommonResultDataISBsCallback callback) {
        // req must be non-null; native reports directly to callback.
        this.nativeGetWebMsgStatus(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetChildNodeListByNode(SchoolNode node, int reqLevel, boolean containUser, IGetSchoolNodeListCallback spr) {
        // reqLevel and containUser are forwarded unchanged with the node object.
        nativeGetChildNodeListByNode(this.mNativeHandle, node, reqLevel, containUser, spr);
    }

    public void ReadEduNotifyDraft(ReadEduNotifyDraftCallback callback) {
        // The code is logged before parsing; unparseable or null bytes give the callback, which
        // must be non-null, a null draft.
        nativeReadEduNotifyDraft(mNativeHandle, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] binary) {
                Logger2.log(TAG,
                        "[ReadEduNotifyDraft]",
                        " errorCode: " + errorCode);
                NewHomeSchoolCgi.EDBMsgInfo info = null;
                try {
                    info = NewHomeSchoolCgi.EDBMsgInfo.parseFrom(binary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onResult(errorCode, info);
            }
        });
    }

    public void WriteEduNotifyDraft(NewHomeSchoolCgi.EDBMsgInfo info) {
        // No callback: the draft is serialized and written through native; info must be non-null.
        // ReadEduNotifyDraft reads drafts back through its own native entry.
        nativeWriteEduNotifyDraft(mNativeHandle, MessageNano.toByteArray(info));
    }

    public void ReadHomeWorkDraft(String key, ICommonPbDataCallback callback) {
        // The key selects the draft; its raw bytes come back through callback for the caller to
        // decode.
        nativeReadHomeWorkDraft(mNativeHandle, key, callback);
    }

    public void WriteHomeWorkDraft(String key, byte[] content) {
        // Writes caller-encoded bytes under key; ReadHomeWorkDraft with the same key is the read
        // side.
        nativeWriteHomeWorkDraft(mNativeHandle, key, content);
    }

    public void GetEduNotifyConfirmCount(NewHomeSchoolCgi.BatchGetEDBNotifyConfirmCntReq req, GetEduNotifyConfirmCountCallback callback) {
        // Same template; the EDB confirm-count response or null reaches the callback.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetEduNotifyConfirmCount(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.BatchGetEDBNotifyConfirmCntRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.BatchGetEDBNotifyConfirmCntRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetEduNotifyConfirmCount]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void GetEduNotifyConfirmStat(NewHomeSchoolCgi.GetEDBNotifyConfirmStatReq req, GetEduNotifyConfirmStatCallback callback) {
        // Same template, parsing into GetEDBNotifyConfirmStatRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetEduNotifyConfirmStat(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.GetEDBNotifyConfirmStatRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.GetEDBNotifyConfirmStatRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetEduNotifyConfirmStat]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void GetEduNotifyInfo(NewHomeSchoolCgi.GetEDBMsgInfoReq req, GetEduNotifyInfoCallback callback) {
        // Same template, parsing into GetEDBMsgInfoRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetEduNotifyInfo(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.GetEDBMsgInfoRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.GetEDBMsgInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetEduNotifyInfo]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void GetEduSchoolList(NewHomeSchoolCgi.EDBGetSchoolListReq req, GetEduSchoolListCallback callback) {
        // Same template, parsing into EDBGetSchoolListRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeGetEduSchoolList(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.EDBGetSchoolListRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.EDBGetSchoolListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[GetEduSchoolList]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void ModifyEduNotify(NewHomeSchoolCgi.ModifyEDBNotifyReq req, ModifyEduNotifyCallback callback) {
        // Same template, parsing into ModifyEDBNotifyRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeModifyEduNotify(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.ModifyEDBNotifyRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.ModifyEDBNotifyRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[ModifyEduNotify]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void RemindEduNotifyConfirm(NewHomeSchoolCgi.EDBNotifyRemindReq req, RemindEduNotifyConfirmCallback callback) {
        // Same template, parsing into EDBNotifyRemindRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeRemindEduNotifyConfirm(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.EDBNotifyRemindRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.EDBNotifyRemindRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[RemindEduNotifyConfirm]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void SendEduNotify(NewHomeSchoolCgi.SendEDBNotifyReq req, SendEduNotifyCallback callback) {
        // Same template, parsing into SendEDBNotifyRsp.
        byte[] buffer = MessageNano.toByteArray(req);

        nativeSendEduNotify(mNativeHandle, buffer, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                NewHomeSchoolCgi.SendEDBNotifyRsp rsp = null;
                try {
                    rsp = NewHomeSchoolCgi.SendEDBNotifyRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger2.log(TAG,
                        "[SendEduNotify]",
                        " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg,
                        "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * JNI binds native methods by their Java name and signature, so this spelling must stay
     * unchanged for PushWxRoomFolder to reach the native side.
     */
    private native void naitvePushWxRoomFolder(long nativeHandle);

    /**
     * Receives the single internal observer created in addObserver; nativeRemoveObserver must
     * later be given that same object.
     */
    private native void nativeAddObserver(long nativeHandle, NewHomeSchoolServiceInternalObserver observer);

    private native void nativeAddSubject(long nativeHandle, String subject, ICommonResultCallback callback);

    /**
     * isTemporary receives the negation of AddTeacherToClassAndCreateClassRoom's select argument.
     */
    private native void nativeAddTeacherToClassAndCreateClassRoom(long nativeHandle, long[] puin, boolean isTemporary, long classroomid, int from_type_, ICommonResultDataISBsCallback rsp);

    private native void nativeAssociationRoomToParty(long nativeHandle, byte[] request, ICommonResultDataISBsCallback callback);

    private native void nativeBatchGetMsgIdConfirmCnt(long nativeHandle, String[] msgIds, ICommonResultDataCallback callback);

    private native void nativeBatchGetSchoolNotifyCount(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeBatchSchoolOpenIdConvert(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeCheckCourseRoomCreatePermission(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native void nativeCheckRoomMigrationInfo(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native void nativeCheckRoomMigrationInfoFromCache(long nativeHandle, ICommonPbDataCallback callback);

    private native void nativeCheckSchoolContactPerm(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    /**
     * showcardtype is filled by CheckShowSetClassCard with a fixed 0.
     */
    private native void nativeCheckShowSetClassCard(long nativeHandle, int showcardtype, int class_card_setting_show_status, ICommonBooleanCallback3 ret);

    private native void nativeClearCacheAwakePageData(long nativeHandle);

    private native byte[] nativeClearCacheNewTermReadyData(long nativeHandle);

    private native void nativeConfirmIdentity(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeCreateClassRoom(long nativeHandle, byte[] request, ICommonResultDataISBsCallback listconversition);

    private native void nativeCreateCourseRoom(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native void nativeCreateDBOldVerStudentMobileFtsIndex(long nativeHandle);

    private native void nativeCreateStudentRoom(long nativeHandle, byte[] buffer, ICommonResultDataISBsCallback callback);

    private native void nativeDebugDeleteDB(long nativeHandle);

    private native void nativeDeleteSubject(long nativeHandle, String subject, ICommonResultCallback callback);

    private native void nativeExportEduNotifyConfirmStat(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeExportSchoolNotifyConfirmStat(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeFecthConversation(long nativeHandle, byte[] request, ICreateConversationCallback callback);

    private native void nativeFetchArchAllParty(long nativeHandle, ICommonResultDataISBsCallback callback);

    private native void nativeFetchArchAllPartyFromDB(long nativeHandle, ICommonResultDataISBsCallback callback);

    private native void nativeFetchConversations(long nativeHandle, byte[][] puinData, IConversationListCallback callback);

    private native void nativeFetchNewTermReadyData(long nativeHandle, Common_string_arrayB_Callback callback);

    private native void nativeFetchShouldPopHighEducationIdentityWindow(long nativeHandle, Common_string_arrayB_Callback callback);

    private native void nativeForceSync(long nativeHandle);

    private native void nativeGetAllClassesOfOneStudent(long nativeHandle, byte[] request, ICommonResultArrayDataCallback callback);

    private native void nativeGetAllStudentsFromClasses(long nativeHandle, byte[][] classes, ICommonLongArrayCallback listlong);

    private native byte[] nativeGetCacheAwakePageData(long nativeHandle);

    private native byte[] nativeGetCacheNewTermReadyData(long nativeHandle);

    private native void nativeGetChildNodeListByNode(long nativeHandle, SchoolNode node, int reqLevel, boolean contain, IGetSchoolNodeListCallback spr);

    private native void nativeGetChildNodeListByParty(long nativeHandle, byte[] partyid, int reqLevel, IGetSchoolNodeListCallback response);

    private native void nativeGetChildPartys(long nativeHandle, SchoolNode parentparty, IGetSchoolNodeListCallback mList);

    private native void nativeGetChildPartysAndUsers(long nativeHandle, SchoolNode parentparty, IGetSchoolNodeListCallback mList);

    private native void nativeGetClassLabelGroup(long nativeHandle, ICommonCallback callback);

    /**
     * The callback precedes load_members in this signature, so GetClassRoomInfo reorders its
     * arguments when calling.
     */
    private native void nativeGetClassRoomInfo(long nativeHandle, byte[] request, ICommonResultDataISBsCallback callback, boolean load_members);

    private native void nativeGetClassTeachers(long nativeHandle, byte[] request, boolean fetch_remote_first, IGetSchoolNodeAndTeachersCallback response);

    private native void nativeGetCountOfParentsByPartyids(long nativeHandle, long[] partyIdsLong, ICommonCallback2 spr);

    private native void nativeGetCourseRoomCreatePermission(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    /**
     * Its spelling differs from the wrapper GetCourseRoomCreatePermissionFromCache and must stay
     * unchanged for the JNI binding.
     */
    private native boolean nativeGetCourseRoomCreatePrermissionFromCache(long nativeHandle);

    private native void nativeGetCourseRoomList(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native int nativeGetCourseRoomTotalSizeFromCache(long nativeHandle);

    private native void nativeGetDailyPushStatus(long nativeHandle, Common_string_arrayB_Callback callback);

    private native void nativeGetEduNotifyConfirmCount(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeGetEduNotifyConfirmStat(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeGetEduNotifyInfo(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeGetEduSchoolList(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeGetLabelContactCountById(long nativeHandle, long tagid, ICommonCallback2 callback);

    private native void nativeGetMemberClassRoomInfos(long nativeHandle, IConversationListCallback mList);

    private native void nativeGetMemberStudentRoomInfos(long nativeHandle, IConversationListCallback response);

    /**
     * Overloaded native method; JNI tells the two apart by signature, so both parameter lists must
     * keep matching the native implementations.
     */
    private native void nativeGetMemberStudentRoomInfos(long nativeHandle, long[] ids, int isLoad, IConversationListCallback callback);

    /**
     * The parameter order here is the contract with native; GetMsgIdConfirmList passes its
     * arguments in exactly this order.
     */
    private native void nativeGetMsgIdConfirmList(long nativeHandle, int msgIdType, long startTime, String msgId, long count, int offset, IGetMsgIdConfirmListCallback callback);

    private native void nativeGetMyClassRoomInfos(long nativeHandle, IConversationListCallback mList);

    private native void nativeGetMyManageRangePartys(long nativeHandle, IGetSchoolNodeListCallback node);

    private native void nativeGetMyStaffState(long nativeHandle, ICommonBooleanCallback tobool);

    private native void nativeGetMyStudentRoomInfos(long nativeHandle, IConversationListCallback mList);

    private native byte[] nativeGetNewTermContent(long nativeHandle);

    private native void nativeGetNodeChain(long nativeHandle, byte[] buffer, ICommonResultArrayDataCallback callback);

    private native void nativeGetParentInfoByStaffid(long nativeHandle, long id, ICommonResultDataCallback callback);

    private native void nativeGetParentInfoByXid(long nativeHandle, long parentId, ICommonResultDataCallback callback);

    private native void nativeGetParentNotInClassRoom(long nativeHandle, Conversation conversation, ICommonResultArrayDataCallback3 callback);

    private native void nativeGetParentNotInSchoolArch(long nativeHandle, Conversation conversation, IGetUserByIdCallback2 callback);

    private native void nativeGetPartyByid(long nativeHandle, long partyid, ICommonResultDataCallback accessCallback);

    private native void nativeGetPartyByids(long nativeHandle, long[] partyids, ICommonResultArrayDataCallback accessCallback);

    private native void nativeGetPartyNodeByids(long nativeHandle, long[] ids, IGetSchoolNodeListCallback response);

    private native int nativeGetPartyUniqueStudentCount(long nativeHandle, long[] partyIds);

    private native int nativeGetPartyUniqueStudentCountNonGraduation(long nativeHandle, long[] partyIds);

    private native void nativeGetPartyUsers(long nativeHandle, SchoolNode parentparty, IGetSchoolNodeListCallback mList);

    private native void nativeGetQYHUserList(long nativeHandle, ICommonResult2DataCallback callback);

    private native void nativeGetQrCodeImage(long nativeHandle, ICommonResultDataCallback callback);

    private native long[] nativeGetRoomIds(long nativeHandle);

    private native void nativeGetRoomMigrationStatus(long nativeHandle, byte[] status, Common_string_arrayB_Callback callback);

    private native long nativeGetRootPartyId(long nativeHandle);

    private native long nativeGetSchoolAllClassRoomCount(long nativeHandle);

    private native void nativeGetSchoolAllClassRoomInfos(long nativeHandle, IConversationListCallback callback);

    private native long nativeGetSchoolAllStudentRoomCount(long nativeHandle);

    private native void nativeGetSchoolAllStudentRoomInfos(long nativeHandle, IConversationListCallback callback);

    private native long[] nativeGetStudentRoomIds(long nativeHandle);

    private native void nativeGetStudentsByStaffids(long nativeHandle, long[] staffids, ICommonResultArrayDataCallback callback);

    private native void nativeGetSubjectList(long nativeHandle, ICommonStringsCallback callback);

    private native void nativeGetTargetNodelist(long nativeHandle, byte[] path, int userOnly, ICommonResultArrayDataCallback spr);

    private native void nativeGetTestChildNodeListByParty(long nativeHandle, byte[] parentparty, int reqLevel, IGetSchoolNodeListCallback spr);

    private native void nativeGetUnJoinStudentRoomSutdents(long nativeHandle, Conversation conversation, ICommonResultArrayDataBooleanIntCallback callback);

    private native void nativeGetUnJoinStudentRoomSutdents2(long nativeHandle, Conversation conversation, IGetSchoolNodeListAndTotalCountCallback callback);

    private native void nativeGetUnjoinedParentsByClassid(long nativeHandle, long classid, ICommonResultDataCallback listall);

    private native void nativeGetVidWxRoomConfig(long nativeHandle, boolean isLoadRoomVid, ICommonPbDataCallback mList);

    private native void nativeGetWebMsgStatus(long nativeHandle, byte[] request, ICommonResultDataISBsCallback callback);

    private native void nativeInviteUnjoinedParents(long nativeHandle, long[] staffidarrs, ISuccessCallback response);

    private native void nativeInviteUnjoinedParentsByPartyid(long nativeHandle, long partyid, ISuccessCallback response);

    private native void nativeLoadUnsubscribedPartys(long nativeHandle, IGetUserIdsCallback callback);

    private native void nativeMarkCourseRoom(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeMarkCreateClassRoom(long nativeHandle, long fromchatid, int classNotifyType, ICommonStringCallback spr);

    private native void nativeMngAddStudentByParent(long nativeHandle, byte[] buffer, ICommonResultDataISBsCallback callback);

    private native void nativeModifyCreateCourseRoomPermission(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native void nativeModifyEduNotify(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeMoveSchoolArchParty(long nativeHandle, long partyId, long targetPartyId, ICommonStringCallback callback);

    private native void nativeNotifyParentInviteStudentJoinRoom(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeNotifyParentJoinClassRoom(long nativeHandle, Conversation conv, ICommonResultDataISBsCallback callback);

    private native void nativeNotifyParentJoinSchoolArch(long nativeHandle, Conversation converstion, ICommonResultDataISBsCallback callback);

    private native void nativeOneForAllSetup(long nativeHandle, int partyid, byte[] name, ICommonStringCallback spr);

    private native void nativeOneKeySetup(long nativeHandle, byte[][] staffs, ICommonStringCallback spr);

    private native void nativeOperateInfo(long nativeHandle, byte[] modinfo, ICommonResultDataISBsCallback spr);

    private native void nativeOperateParentInfo(long nativeHandle, int op, byte[] req_party, byte[] req_user, ICommonStringCallback mlist);

    private native void nativeOperateStudent(long nativeHandle, byte[] mod_student_req, ICommonResultDataISBsCallback callback);

    private native void nativeOperateStudentInfo(long nativeHandle, byte[] mod_student, ICommonResultDataISBsCallback spr);

    private native void nativeOperateStudentWithOp(long nativeHandle, int op, byte[] buffer, ICommonResultDataISBsCallback callback);

    private native void nativePreSyncOnce(long nativeHandle);

    private native void nativePushInvitePicReq(long nativeHandle, byte[] req, ICommonPbDataCallback callback);

    private native void nativeQueryEduNotifyConfirmExportStatus(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeQuerySchoolNotifyConfirmExportStatus(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeReadEduNotifyDraft(long nativeHandle, ICommonResultDataCallback callback);

    private native void nativeReadHomeWorkDraft(long nativeHandle, String key, ICommonPbDataCallback callback);

    private native void nativeRecallAppMsg(long nativeHandle, byte[] request, ICommonResultDataISBsCallback callback);

    private native void nativeRemindEduNotifyConfirm(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    /**
     * Unregisters the internal observer passed to nativeAddObserver; removeObserver calls it only
     * once the external list is empty.
     */
    private native void nativeRemoveObserver(long nativeHandle, NewHomeSchoolServiceInternalObserver internalObserver);

    private native byte[] nativeSaveNewTermContent(long nativeHandle, byte[] buffer);

    private native void nativeSearchAllStudentsInClassed(long nativeHandle, String text, long[] classids, IGetSchoolNodeListCallback mlist);

    private native void nativeSearchParents(long nativeHandle, String searchtext, ICommonResultDataCallback callback);

    private native void nativeSearchParty(long nativeHandle, String searchText, ICommonResultArrayDataCallback callback);

    private native void nativeSearchPartyAdvanced(long nativeHandle, String text, IGetSchoolNodeListCallback mlist);

    private native void nativeSearchStudent(long nativeHandle, String text, IGetSchoolNodeListCallback mlist);

    private native void nativeSendEduNotify(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeSendNotifyToUnConfirmParent(long nativeHandle, long partyid, ISuccessCallback response);

    private native void nativeSendParentNotify(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeSetAutoNotifyJoin(long nativeHandle, byte[] request, ICommonResultDataISBsCallback response);

    private native void nativeSetAutoNotifyJoin1(long nativeHandle, Conversation converstion, boolean flag, ICreateConversationCallback callback);

    private native void nativeSetDailyPushStatus(long nativeHandle, byte[] buffer, Common_string_arrayB_Callback callback);

    private native void nativeSetSchoolArchParty(long nativeHandle, byte[] request, ICommonResultDataISBsCallback response);

    private native void nativeStopSendingMsg(long nativeHandle, ICommonResultCallback callback);

    private native void nativeSuperAdminJoinClassRoom(long nativeHandle, Conversation room, ICommonConversationOperateCallback callback);

    private native void nativeSync(long nativeHandle, ICommonBooleanCallback2 callback);

    private native void nativeUnAssociationRoomToParty(long nativeHandle, byte[] buffer, ICommonPbDataCallback callback);

    private native void nativeWriteEduNotifyDraft(long nativeHandle, byte[] buffer);

    private native void nativeWriteHomeWorkDraft(long nativeHandle, String key, byte[] content);

    /**
     * Unlike the private natives above, this and the following declarations are public, so other
     * code can call them directly with any handle, bypassing the logging and adapters of the
     * wrappers.
     */
    public native void nativeBatchConfigClassGroups(long nativeHandle, byte[] request, Common_string_Callback callback);

    public native void nativeFetchRoomInfo(long nativeHandle, byte[] request, Common_string_Conversation_Callback callback);

    /**
     * The callback comes before the two flags, matching the call in GetAllParties.
     */
    public native void nativeGetAllParties(long nativeHandle, ICommonResultArrayDataCallback callback, boolean containUser, boolean left);

    /**
     * Returns a Conversation synchronously, which GetCacheRoomInfo hands back without adaptation.
     */
    public native Conversation nativeGetCacheRoomInfo(long nativeHandle, byte[] buffer);

    public native void nativeGetMigrateWxGroupList(long nativeHandle, int cursor, Common_string_arrayB_Callback callback);

    public native void nativeMergeClass(long nativeHandle, byte[] request, Common_string_Callback callback);

    public native void nativeMountMigrateWxGroups(long nativeHandle, byte[] request, Common_string_Callback callback);

    public native void nativeStartMigrateWxGroup(long nativeHandle, Common_string_Callback callback);


    /**
     * Used by FetchRoomInfo; conversation is whatever native returned, forwarded after logging
     * whether it is non-null.
     */
    public interface FetchRoomInfoCallback {
        void onResult(int errorCode, String errorMsg, Conversation conversation);
    }

    /**
     * Used by CreateStudentRoom; rsp is null when the reply bytes fail to parse.
     */
    public interface ICreateStudentRoomCallback {
        void onResult(int errorCode, String errorMsg, WwNewHomeSchool.CreateStudentRoomRsp rsp);
    }

    /**
     * Used by NotifyParentInviteStudentJoinRoom; rsp is null on a parse failure or missing bytes.
     */
    public interface INotifyParentInviteStudentJoinRoomRspCallback {
        void onResult(int errorCode, String errorMsg, WwNewHomeSchool.NotifyParentInviteStudentJoinRoomRsp rsp);
    }

    /**
     * Used by MngAddStudentByParent; a parse failure is logged and reported as a null rsp.
     */
    public interface IMngAddStudentByParentRspCallback {
        void onResult(int errorCode, String errorMsg, WwNewHomeSchool.MngAddStudentByParentRsp rsp);
    }

    /**
     * Used by BatchGetSchoolNotifyCount; rsp may be null while errorCode still reflects the native
     * result.
     */
    public interface BatchGetSchoolNotifyCountCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.BatchGetSchoolNotifyConfirmCntRsp rsp);
    }

    /**
     * Used by QuerySchoolNotifyConfirmExportStatus, with rsp null when parsing fails.
     */
    public interface QuerySchoolNotifyConfirmExportStatusCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.QueryExportSchoolNotifyStatusRsp rsp);
    }

    /**
     * Used by ExportSchoolNotifyConfirmStat, with rsp null when parsing fails.
     */
    public interface ExportSchoolNotifyConfirmStatCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.ExportSchoolNotifyConfirmStatRsp rsp);
    }

    /**
     * Used by SetDailyPushStatus; errorCode and errorMsg are passed through from native unchanged.
     */
    public interface SetDailyPushStatusCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.SetDailyPushStatusRsp rsp);
    }

    /**
     * Used by GetDailyPushStatus; rsp is null when parsing fails.
     */
    public interface GetDailyPushStatusCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.GetDailyPushStatusRsp rsp);
    }

    /**
     * Used by GetRoomMigrationStatus; rsp is null when parsing fails.
     */
    public interface GetRoomMigrationStatusCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.GetRoomMigrationStatusRsp rsp);
    }

    /**
     * Shared by CheckRoomMigrationInfo and CheckRoomMigrationInfoFromCache, so one implementation
     * can handle both the fresh and the cached result.
     */
    public interface CheckRoomMigrationRspCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.CheckRoomMigrationRsp rsp);
    }

    /**
     * Used by CheckSchoolContactPerm; rsp is null when parsing fails.
     */
    public interface CheckSchoolContactPermCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.CheckSchoolContactPermRsp rsp);
    }

    /**
     * Used by BatchSchoolOpenIdConvert; rsp is null when parsing fails.
     */
    public interface BatchSchoolOpenIdConvertCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.BatchSchoolOpenIdConvertRsp rsp);
    }

    /**
     * Used by MergeClass; content is the native string reply, forwarded without parsing.
     */
    public interface MergeClassCallback {

        void onResult(int errCode, String content);
    }

    /**
     * Used by MountMigrateWxGroups; content is the native string reply as received.
     */
    public interface MountMigrateWxGroupsCallback {

        void onResult(int errCode, String content);
    }

    /**
     * Used by GetMigrateWxGroupList; rsp is null when parsing fails.
     */
    public interface GetMigrateWxGroupListCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.GetMigrationClassRoomListRsp rsp);
    }

    /**
     * Used by StartMigrateWxGroup; content is forwarded as native sent it.
     */
    public interface StartMigrateWxGroupCallback {
        void onResult(int errCode, String content);
    }

    /**
     * Used by SendParentNotify; rsp is null when parsing fails.
     */
    public interface SendParentNotifCallback {
        void onResult(int errorCode, String errorMsg, NewHomeSchoolCgi.SendParentNotifyRsp rsp);
    }

    /**
     * Used by GetEduNotifyConfirmCount; rsp is null when parsing fails.
     */
    public interface GetEduNotifyConfirmCountCallback {

        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.BatchGetEDBNotifyConfirmCntRsp rsp);
    }

    /**
     * Used by ReadEduNotifyDraft, which has no error text to pass; rsp is null when the draft
     * bytes do not parse.
     */
    public interface ReadEduNotifyDraftCallback {
        void onResult(int errorCode, NewHomeSchoolCgi.EDBMsgInfo rsp);
    }

    /**
     * Used by GetEduNotifyInfo; rsp is null when parsing fails.
     */
    public interface GetEduNotifyInfoCallback {

        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.GetEDBMsgInfoRsp rsp);
    }

    /**
     * Used by GetEduSchoolList; rsp is null when parsing fails.
     */
    public interface GetEduSchoolListCallback {

        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.EDBGetSchoolListRsp rsp);
    }

    /**
     * Used by RemindEduNotifyConfirm; rsp is null when parsing fails.
     */
    public interface RemindEduNotifyConfirmCallback {
        void onResult(int errorCode, String errMsg, NewHomeSchoolCgi.EDBNotifyRemindRsp rsp);
    }

    /**
     * Used by QueryEduNotifyConfirmExportStatus; rsp is null when parsing fails.
     */
    public interface QueryEduNotifyConfirmExportStatusCallback {
        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.QueryExportEDBNotifyStatusRsp rsp);
    }

    /**
     * Used by ExportEduNotifyConfirmStat; rsp is null when parsing fails.
     */
    public interface ExportEduNotifyConfirmStatCallback {
        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.ExportEDBNotifyConfirmStatRsp rsp);
    }

    /**
     * Used by GetEduNotifyConfirmStat; rsp is null when parsing fails.
     */
    public interface GetEduNotifyConfirmStatCallback {
        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.GetEDBNotifyConfirmStatRsp rsp);
    }

    /**
     * Used by ModifyEduNotify; rsp is null when parsing fails.
     */
    public interface ModifyEduNotifyCallback {

        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.ModifyEDBNotifyRsp rsp);
    }

    /**
     * Used by SendEduNotify; rsp is null when parsing fails.
     */
    public interface SendEduNotifyCallback {

        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.SendEDBNotifyRsp rsp);
    }

    /**
     * Used by GetCourseRoomCreatePermission; a parse failure is logged as an error and reported as
     * a null rsp.
     */
    public interface GetCourseRoomCreatePermissionCallback {
        void onResult(int errCode, String errMsg, WwNewHomeSchool.GetCourseRoomCreatePermissionRsp rsp);
    }

    /**
     * Used by CheckCourseRoomCreatePermission; rsp is null when parsing fails.
     */
    public interface CheckCourseRoomCreatePermissionCallback {
        void onResult(int errCode, String errMsg, WwNewHomeSchool.CheckCourseRoomCreatePermissionRsp rsp);
    }

    /**
     * Used by ModifyCreateCourseRoomPermission; rsp is null when parsing fails.
     */
    public interface ModifyCreateCourseRoomPermissionCallback {
        void onResult(int errCode, String errMsg, WwNewHomeSchool.ModifyCreateCourseRoomPermissionRsp rsp);
    }

    /**
     * Used by CreateCourseRoom; rsp is null when parsing fails.
     */
    public interface CreateCourseRoomCallback {
        void onResult(int errCode, String errMsg, WwNewHomeSchool.CreateCourseRoomRsp rsp);
    }

    /**
     * Used by GetCourseRoomList; rsp is null when parsing fails.
     */
    public interface GetCourseRoomListCallback {
        void onResult(int errCode, String errMsg, WwNewHomeSchool.GetCourseRoomListRsp rsp);
    }

    /**
     * Used by FetchNewTermReadyData; rsp has the same type that GetCacheNewTermReadyData returns
     * synchronously.
     */
    public interface FetchNewTermReadyDataRspCallback {
        void onResult(int errCode, String errMsg, NewHomeSchoolCgi.GetNewTermReadyData rsp);
    }


}
