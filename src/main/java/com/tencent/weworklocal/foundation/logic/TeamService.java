/*
 * Gives this package a team and corp management API over a native engine. Most public methods
 * first call Check.ensureInMainThread, turn their Java arguments into primitives or bytes, and
 * call a private native method with the handle held by this object. Some outgoing protobuf
 * messages (application records, corp configs) are converted with
 * PbConverterUtil.convertToLocalPb. Several replies come back through a wrapper callback that
 * converts them with convertToSaasPb and serializes them again before the caller's callback sees
 * them. getService reaches the current profile's instance through Application, and a subclass such
 * as TeamServiceDispatcher supplies the abstract methods and the overloads that are empty here.
 */
package com.tencent.weworklocal.foundation.logic;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.weworklocal.foundation.callback.IAcceptApplicationCallback;
import com.tencent.weworklocal.foundation.callback.IApplicationRecordCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICreateRealCorpCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpAdminInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpInviteContentCallback;
import com.tencent.weworklocal.foundation.callback.IInitVirtualCorpCallback;
import com.tencent.weworklocal.foundation.callback.IModifyCorpInfoCallback;
import com.tencent.weworklocal.foundation.callback.IModifyPasswordCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import java.util.List;

import unnamed.StringUtils3;
import unnamed.Logger3;

public abstract class TeamService extends NativeHandleHolder {
    private static final String TAG = "TeamService";

    /**
     * These are ints of the kind that ModifyCorpConfig and ModifyCorpConfigForSaas take as their
     * first argument. The values are not contiguous (3 to 12 and 24 to 29 are absent), so code
     * must not treat them as a dense range or as array indexes.
     */
    public interface ModifyCorpConfigType {
        public static final int IS_ACCEPT = 0;
        public static final int NEED_VERIFY = 1;
        public static final int CORP_DESCRIPTION = 2;
        public static final int OPEN_THIRD_APP_ENTRANCE = 13;
        public static final int WORKBENCH_SHOW_MODE = 14;
        public static final int FULI_ENABLE = 15;
        public static final int FULI_RANK_ENABLE = 16;
        public static final int WORK_SUMMARY_ENABLE = 17;
        public static final int WECHAT_CONNECT_ENABLE = 18;
        public static final int CORP_FILTER_ENABLE = 19;
        public static final int WORK_SUMMARY_LEADER_ENABLE = 20;
        public static final int WORK_SUMMARY_ADMIN_ENABLE = 21;
        public static final int CUSTOMER_SERVICE_ENABLE = 22;
        public static final int FINANCIAL_ENABLE = 23;
        public static final int CUSTOMER_HIDE_RECENT_GROUP = 30;
        public static final int ANTISPAM_BLACKLIST_CORP_SWITCH = 31;
        public static final int ANTISPAM_WHITELIST_CORP_SWITCH = 32;
    }

    /**
     * The handle must be non-zero: Check.checkTrue is run on it before it is stored in the
     * inherited mNativeHandle.
     */
    public TeamService(long nativeHandle) {
        Check.checkTrue(0 != nativeHandle, "");
        mNativeHandle = nativeHandle;
    }

    /**
     * Walks from Application to the current profile and then to its service manager on every call.
     * Any Throwable along the way is logged and turned into null, so callers must check the
     * result.
     */
    public static TeamService getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetTeamService();
        } catch (Throwable e) {
            Logger3.logError(TAG, "TeamService.getService", e);
            return null;
        }
    }

    public abstract void ModifyCorpConfigForSaas(int key, Corpinfo.CorpConfig config, final ICommonStringCallback callback);

    public abstract void VerifyCurrentMobileVerifyCode(String code, final ICommonStringCallback callback);

    /**
     * Wraps the caller's callback for the three corp-admin-info calls. The wrapper is never null,
     * so native code always gets something to call back.
     */
    private @NonNull IGetCorpAdminInfoCallback newConvertIGetCorpAdminInfoCallback(final IGetCorpAdminInfoCallback callback) {
        return new IGetCorpAdminInfoCallback() {
            @Override
            public void onResult(int errorCode, byte[] response) {
                // A null caller callback only means the result is dropped here, after native code
                // has already run.
                if (callback == null) {
                    return;
                }
                // The native reply is parsed into the SaaS-side CorpAdminInfo class and serialized
                // again, so the caller receives bytes that parseCorpAdminInfo can read.
                TeamCommon.CorpAdminInfo corpAdminInfo = PbConverterUtil.convertToSaasPb(TeamCommon.CorpAdminInfo.class, response);
                callback.onResult(errorCode, MessageNano.toByteArray(corpAdminInfo));
            }
        };
    }

    /**
     * Any exception from parsing is swallowed and null is returned, so callers must treat null as
     * data that could not be read.
     */
    public static TeamCommon.CorpAdminInfo parseCorpAdminInfo(byte[] corpAdminInfoData) {
        TeamCommon.CorpAdminInfo info = null;
        try {
            info = TeamCommon.CorpAdminInfo.parseFrom(corpAdminInfoData);
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Passes value and the record, in local form, to native code. The reply record is converted
     * back to SaaS form before the caller's callback gets it, together with the status and the
     * string.
     */
    public void AcceptApplication(boolean value, TeamCommon.ApplicationRecord record, final IAcceptApplicationCallback callback) {
        Check.ensureInMainThread();
        byte[] recordBytes = null;
        try {
            // If the conversion throws, recordBytes stays null, and null is what native code
            // receives.
            recordBytes = PbConverterUtil.convertToLocalPb(TeamCommon.ApplicationRecord.class, record);
        } catch (Exception e) {

        }
        nativeAcceptApplication(mNativeHandle, value, recordBytes, new IAcceptApplicationCallback() {
            @Override
            public void onResult(int i, byte[] bytes, String s) {
                if (callback == null) {
                    return;
                }
                // Only the record bytes are converted; the int and the string pass through
                // unchanged.
                TeamCommon.ApplicationRecord record = PbConverterUtil.convertToSaasPb(TeamCommon.ApplicationRecord.class, bytes);
                callback.onResult(i, MessageNano.toByteArray(record), s);
            }
        });
    }

    public void ApplyOpenApplication(int i, ISuccessCallback callback) {
        Check.ensureInMainThread();
        nativeApplyOpenApplication(mNativeHandle, i, callback);
    }

    public void ChangeVirtualCorp(long corpId, long vid, ISuccessCallback callback) {
        Check.ensureInMainThread();
        nativeChangeVirtualCorp(mNativeHandle, corpId, vid, callback);
    }

    /** Checks the real name given for the current user of a virtual corp; 0 = accepted. */
    public void CheckRealName(String name, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeCheckRealName(mNativeHandle, name, callback);
    }

    /** Turns the current virtual corp into a real one with the request's names and mail. */
    public void CreateRealCorp(GrandLogin.CreateRealCorp request, ICreateRealCorpCallback callback) {
        Check.ensureInMainThread();
        // The request is serialized directly, without the convertToLocalPb step, and the callback
        // goes to native code unwrapped.
        nativeCreateRealCorp(mNativeHandle, MessageNano.toByteArray(request), callback);
    }

    /** Opens the corp the user was invited to, under the request's name. */
    public void InitInviteCorp(GrandLogin.InitInviteCorp request, IInitVirtualCorpCallback callback) {
        Check.ensureInMainThread();
        nativeInitInviteCorp(mNativeHandle, MessageNano.toByteArray(request), callback);
    }

    /**
     * The module id goes to native code as the bytes from StringUtils3.toUtf8Bytes.
     * ShouldDisplyRedPoint encodes it the same way, so both calls name the module identically.
     */
    public void ClearRedPoints(String moduleId) {
        Check.ensureInMainThread();

        byte[] moduleIdBytes = StringUtils3.toUtf8Bytes(moduleId);
        nativeClearRedPoints(mNativeHandle, moduleIdBytes);
    }

    /**
     * The result arrives through the converting wrapper, so the callback gets CorpAdminInfo bytes
     * in SaaS form.
     */
    public void GetCorpAdminInfo(IGetCorpAdminInfoCallback callback) {
        Check.ensureInMainThread();
        nativeGetCorpAdminInfo(mNativeHandle, newConvertIGetCorpAdminInfoCallback(callback));
    }

    /**
     * Behaves like the four-argument form with suiteVid set to 0.
     */
    public void GetInviteContent(int type, int inviteType, IGetCorpInviteContentCallback callback) {
        GetInviteContent(type, inviteType, 0, callback);
    }

    /**
     * The callback is wrapped so that the fourth string is Base64-decoded before the caller sees
     * it, unless inviteType is 4. For example, with inviteType 1 the caller gets decoded text;
     * with inviteType 4 it gets the string exactly as native code gave it.
     */
    public void GetInviteContent(int type, int inviteType, long suiteVid, IGetCorpInviteContentCallback callback) {
        Check.ensureInMainThread();
        nativeGetInviteContent(mNativeHandle, type, inviteType, suiteVid,
                new IGetCorpInviteContentCallback() {
                    @Override
                    public void onResult(int nStatusCode, String strInvitationLink, String strInvitationInfo, String qrCodeBase64, String strInviteVid) {
                        // every invite type except 4 delivers this field Base64-encoded
                        if (inviteType != 4) {
                            // Decoding runs even when callback is null. The decoded bytes become a
                            // String in the platform default charset. Base64.decode throws
                            // IllegalArgumentException on input that is not valid Base64.
                            qrCodeBase64 = new String(Base64.decode(qrCodeBase64, Base64.DEFAULT));
                        }
                        if (null != callback) {
                            callback.onResult(nStatusCode, strInvitationLink, strInvitationInfo, qrCodeBase64, strInviteVid);
                        }
                    }
                });
    }

    /**
     * The body is empty here; TeamServiceDispatcher overrides it to choose between the SaaS
     * service and the four-argument form.
     */
    public void GetInviteContent(int type, int inviteType, boolean shouldUseSaas, IGetCorpInviteContentCallback callback) {
    }

    /**
     * Returns the array from native code as it is, with no copy or conversion in this method.
     */
    public long[] GetRedPointCaseId() {
        Check.ensureInMainThread();

        return nativeGetRedPointCaseId(mNativeHandle);
    }

    public void MarkApplicationRecordsRead(List<Long> list, IModifyCorpInfoCallback callback) {
        Check.ensureInMainThread();
        // A null or empty list returns at once without calling native code, so callback is never
        // invoked in that case. Each Long is unboxed into the array, so every element must be
        // non-null; for example, [7, 12] becomes long[]{7, 12}.
        if (list != null && list.size() > 0) {
            long[] applicationRecordIds = new long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                applicationRecordIds[i] = list.get(i);
            }
            nativeMarkApplicationRecordsRead(mNativeHandle, applicationRecordIds, callback);
        }
    }

    /**
     * The reply is a status and a string, so callback goes to native code unwrapped. A null
     * corpConfig is sent as null bytes rather than as an empty message.
     */
    public void ModifyCorpConfig(int modifyType, Corpinfo.CorpConfig corpConfig, final ICommonStringCallback callback) {
        Check.ensureInMainThread();
        byte[] corpConfigBytes = null;
        if (corpConfig != null) {
            corpConfigBytes = PbConverterUtil.convertToLocalPb(Corpinfo.CorpConfig.class, corpConfig);
        }
        nativeModifyCorpConfig(mNativeHandle, modifyType, corpConfigBytes, callback);
    }

    public void ModifyCorpLogo(Corpinfo.CorpConfig config, String filePath, IModifyCorpInfoCallback callback) {
        Check.ensureInMainThread();
        byte[] configBytes = null;
        if (config != null) {
            // The config goes to local form as in ModifyCorpConfig, and the reply is converted
            // back to SaaS form.
            configBytes = PbConverterUtil.convertToLocalPb(Corpinfo.CorpConfig.class, config);
        }
        // With a null caller callback, the wrapper returns without converting the reply.
        nativeModifyCorpLogo(mNativeHandle, configBytes, filePath, new IModifyCorpInfoCallback() {
            @Override
            public void onResult(int i, byte[] bytes) {
                if (callback == null) {
                    return;
                }
                Corpinfo.CorpConfig corpInfo = PbConverterUtil.convertToSaasPb(Corpinfo.CorpConfig.class, bytes);
                callback.onResult(i, MessageNano.toByteArray(corpInfo));
            }
        });
    }

    /**
     * Both passwords reach native code as the Strings given, with no encoding in this method.
     */
    public void ModifyPassword(String oldPassword, String newPassword, IModifyPasswordCallback callback) {
        Check.ensureInMainThread();
        nativeModifyPassword(mNativeHandle, oldPassword, newPassword, callback);
    }

    public void ModifyVirtualCorpInfo(String avatar, String corpName, String location, String telephoneNumber, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeModifyVirtualCorpInfo(mNativeHandle, avatar, corpName, location, telephoneNumber, callback);
    }

    /**
     * Renames the current virtual corp: short and full name, the uploaded work-card image as proof, and
     * the applicant's words; 300 = the change waits for a review.
     */
    public void ModifyVirtualCorpName(String briefName, String fullName, String workCardImageId, String applyInfo, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeModifyVirtualCorpName(mNativeHandle, briefName, fullName, workCardImageId, applyInfo, callback);
    }

    /**
     * Follows the same pattern as AcceptApplication: the record goes out in local form (or as null
     * bytes if the conversion throws), and the reply record comes back in SaaS form.
     */
    public void RefreshApplicationRecord(TeamCommon.ApplicationRecord record, final IApplicationRecordCallback callback) {
        Check.ensureInMainThread();
        byte[] recordBytes = null;
        try {
            recordBytes = PbConverterUtil.convertToLocalPb(TeamCommon.ApplicationRecord.class, record);
        } catch (Exception e) {

        }
        nativeRefreshApplicationRecord(mNativeHandle, recordBytes, new IApplicationRecordCallback() {
            @Override
            public void onResult(int i, byte[] bytes) {
                if (callback == null) {
                    return;
                }
                TeamCommon.ApplicationRecord record = PbConverterUtil.convertToSaasPb(TeamCommon.ApplicationRecord.class, bytes);
                callback.onResult(i, MessageNano.toByteArray(record));
            }
        });
    }

    /**
     * Unlike GetCorpAdminInfo, this method does not call Check.ensureInMainThread; the reply goes
     * through the same converting wrapper.
     */
    public void RefreshApplicationRecords(IGetCorpAdminInfoCallback callback) {
        nativeRefreshApplicationRecords(mNativeHandle, newConvertIGetCorpAdminInfoCallback(callback));
    }

    /**
     * Also makes no thread check; the reply goes through the same converting wrapper as
     * GetCorpAdminInfo.
     */
    public void RefreshCorpAdminInfo(IGetCorpAdminInfoCallback callback) {
        nativeRefreshCorpAdminInfo(mNativeHandle, newConvertIGetCorpAdminInfoCallback(callback));
    }

    /**
     * The callback goes to native code unwrapped.
     */
    public void RefreshCorpBriefInfo(ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeRefreshCorpBriefInfo(mNativeHandle, callback);
    }

    /** Sends the application to join the corp again, with the applicant's name, phone and mail. */
    public void ReApplyJoinCorp(long corpId, GrandLogin.AppliInfo info, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        // A null info is sent as null bytes; otherwise the message is serialized as it is, without
        // convertToLocalPb.
        nativeReApplyJoinCorp(mNativeHandle, corpId, info == null ? null : MessageNano.toByteArray(info), callback);
    }

    /**
     * Leaves the corp (a member), or deletes or cancels it (its owner); dismiss asks for the corp to
     * be dissolved rather than left.
     */
    public void QuitCorp(long corpId, long adminVid, int reason, boolean dismiss, boolean isOwner,
                         ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeQuitCorp(mNativeHandle, corpId, adminVid, reason, dismiss, isOwner, callback);
    }

    public void SendClaimCorpMail(String mailTo, ICommonResultCallback callback) {
        Check.ensureInMainThread();

        nativeSendClaimCorpMail(mNativeHandle, mailTo, callback);
    }

    /**
     * The answer comes straight from native code for the UTF-8 encoded id, in the same encoding
     * that ClearRedPoints uses.
     */
    public boolean ShouldDisplyRedPoint(String moduleId) {
        Check.ensureInMainThread();

        byte[] moduleIdBytes = StringUtils3.toUtf8Bytes(moduleId);
        return nativeShouldDisplyRedPoint(mNativeHandle, moduleIdBytes);
    }

    /**
     * The body is empty here; TeamServiceDispatcher overrides it with the SaaS lookup.
     */
    public void getCorpSuperAdmin(ICommonLongArrayCallback callback) {
    }

    /**
     * Only zeroes the stored handle; nothing else is released in this method.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    /**
     * Each native method takes the handle held by this object as its first argument. Because they
     * are private, they are reached only from this class, whose public wrappers do any protobuf or
     * UTF-8 conversion first.
     */
    private native void nativeAcceptApplication(long nativeHandle, boolean value, byte[] record,
                                                IAcceptApplicationCallback callback);

    private native void nativeApplyOpenApplication(long nativeHandle, int i,
                                                   ISuccessCallback callback);

    private native void nativeChangeVirtualCorp(long nativeHandle, long corpId, long vid,
                                                ISuccessCallback callback);

    private native void nativeClearRedPoints(long nativeHandle, byte[] moduleIdBytes);

    private native void nativeGetCorpAdminInfo(long nativeHandle,
                                               IGetCorpAdminInfoCallback callback);

    private native void nativeGetCorpSuperAdmin(long nativeHandle, ICommonLongArrayCallback callback);

    private native void nativeGetInviteContent(long nativeHandle, int type, int inviteType, long suiteVid,
                                               IGetCorpInviteContentCallback callback);

    private native long[] nativeGetRedPointCaseId(long nativeHandle);

    private native void nativeMarkApplicationRecordsRead(long nativeHandle,
                                                         long[] applicationRecordIds, IModifyCorpInfoCallback callback);

    private native void nativeModifyCorpConfig(long nativeHandle, int modifyType,
                                               byte[] corpConfigBytes, ICommonStringCallback callback);

    private native void nativeModifyCorpLogo(long nativeHandle, byte[] configBytes, String filePath,
                                             IModifyCorpInfoCallback callback);

    private native void nativeModifyPassword(long nativeHandle, String oldPassword,
                                             String newPassword, IModifyPasswordCallback callback);

    private native void nativeCheckRealName(long nativeHandle, String name, ICommonResultCallback callback);

    private native void nativeCreateRealCorp(long nativeHandle, byte[] request, ICreateRealCorpCallback callback);
    private native void nativeInitInviteCorp(long nativeHandle, byte[] request, IInitVirtualCorpCallback callback);

    private native void nativeModifyVirtualCorpName(long nativeHandle, String briefName, String fullName,
                                                    String workCardImageId, String applyInfo,
                                                    ICommonResultCallback callback);

    private native void nativeModifyVirtualCorpInfo(long nativeHandle, String avatar,
                                                    String corpName, String location, String telephoneNumber,
                                                    ICommonResultCallback callback);

    private native void nativeRefreshApplicationRecord(long nativeHandle, byte[] record,
                                                       IApplicationRecordCallback callback);

    private native void nativeRefreshApplicationRecords(long nativeHandle,
                                                        IGetCorpAdminInfoCallback callback);

    private native void nativeRefreshCorpAdminInfo(long nativeHandle,
                                                   IGetCorpAdminInfoCallback callback);

    private native void nativeRefreshCorpBriefInfo(long nativeHandle, ICommonResultCallback callback);

    private native void nativeReApplyJoinCorp(long nativeHandle, long corpId, byte[] applyInfo,
                                              ICommonResultCallback callback);

    private native void nativeQuitCorp(long nativeHandle, long corpId, long adminVid, int reason,
                                       boolean dismiss, boolean isOwner, ICommonResultCallback callback);

    private native void nativeSendClaimCorpMail(long nativeHandle, String mailTo,
                                                ICommonResultCallback callback);

    private native boolean nativeShouldDisplyRedPoint(long nativeHandle, byte[] moduleIdBytes);
}
