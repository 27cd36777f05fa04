/*
 * Wraps a native vote module behind a Java API. Each public method passes the stored native
 * handle, plain ids or a voteinfo message serialized with MessageNano.toByteArray, and a fresh
 * ICommonCallback adapter to a private native method. When the native side answers, the adapter
 * parses the reply bytes into the matching VoteProtocol response and leaves it null if no bytes
 * came or parsing threw. It then hands the first int, the second value narrowed to int, and that
 * response to the caller's typed callback. Create, delete, modify, end and re-create share
 * OpVoteCallback with VoteOpResp, while detail, choice and record listing each have their own
 * callback.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.VoteProtocol;

import unnamed.Logger3;

public class VoteService extends NativeHandleHolder {
    private static final String LOG_TAG = "VoteService";

    /**
     * Resolves the instance through the current profile's service manager, so the result follows
     * whichever profile is current at call time. Nothing on the chain is checked for null, so a
     * missing link throws to the caller.
     */
    public static VoteService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getVoteService();
    }

    /**
     * Stores the handle that every native call in this class passes as its first argument. Its
     * value is not checked here.
     */
    public VoteService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * errorCode receives the native arg0 and errorEx the native arg1 narrowed to int. commonRsp is
     * null whenever the reply carried no bytes or failed to parse, so implementations must check
     * it even when errorCode reports success.
     */
    public interface OpVoteCallback {
        void onResult(int errorCode, int errorEx, VoteProtocol.VoteOpResp commonRsp);
    }
    public interface MakeVoteCallback {
        void onResult(int errorCode, int errorEx, VoteProtocol.VoteChoiceResp rsp);
    }
    public interface GetVoteCallback {
        void onResult(int errorCode, int errorEx, VoteProtocol.GetVoteInfoResp rsp);
    }
    public interface GetVoteRecordCallback {
        void onResult(int errorCode, int errorEx, VoteProtocol.GetVoteRecordResp rsp);
    }
    //发起投票
    public void VoteCreate(long organizerId, VoteProtocol.voteinfo voteInfo, final OpVoteCallback callback) {
        // voteInfo is serialized before the native call, so changing the message afterwards does
        // not alter the request already sent.
        this.nativeVoteCreate(this.mNativeHandle, organizerId, MessageNano.toByteArray(voteInfo), new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                // arg2 is only logged and is never passed on to the callback.
                Logger3.s(LOG_TAG, "VoteDelete.call", arg0, arg1, arg2);
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                // The cast keeps only the low 32 bits of arg1. For example, 0x100000005L arrives
                // as 5.
                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //删除投票
    public void VoteDelete(long organizerId, final String voteId, final OpVoteCallback callback) {
        // voteId is handed over as a String, with no protobuf encoding.
        this.nativeVoteDelete(this.mNativeHandle, organizerId, voteId, new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                Logger3.s(LOG_TAG, "VoteDelete.call", arg0, arg1, arg2);
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                // This path checks the callback for null, so VoteDelete may be called with a null
                // callback and the parsed result is then dropped.
                if (callback != null) {
                    callback.onResult(arg0, (int) arg1, rsp);
                }
            }
        });
    }
    //修改投票
    public void VoteMod(long organizerId, VoteProtocol.voteinfo voteInfo, final OpVoteCallback callback) {
        this.nativeVoteModify(this.mNativeHandle, organizerId, MessageNano.toByteArray(voteInfo), new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                Logger3.s(LOG_TAG, "VoteDelete.call", arg0, arg1, arg2);
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //根据voteid获取投票
    public void VoteGetDetailInfo(String voteId, long option, final GetVoteCallback callback) {
        // option is forwarded unchanged, and its meaning is decided by the native side.
        this.nativeVoteGetDetailInfo(this.mNativeHandle, voteId, option, new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                com.tencent.wework.foundation.model.pb.VoteProtocol.GetVoteInfoResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.GetVoteInfoResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //选择一个或多个选项
    public void VoteMakeChoice(String voteId, long option, int[] optValues, final MakeVoteCallback callback) {
        // optValues is passed as the same array reference without a length or null check. The ids
        // to choose are whatever the caller put in it.
        this.nativeVoteMakeChoice(this.mNativeHandle, voteId, option, optValues, new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteChoiceResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteChoiceResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //结束投票
    public void VoteEnd(long organizerId, String voteId, final OpVoteCallback callback) {
        this.nativeVoteEnd(this.mNativeHandle, organizerId, voteId, new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                Logger3.s(LOG_TAG, "VoteDelete.call", arg0, arg1, arg2);
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //获取投票记录
    public void VoteGetRecordList(long option, int nOffset, int nCnt, final GetVoteRecordCallback callback) {
        // option, nOffset and nCnt are forwarded unchecked. Any paging limits are enforced
        // natively, if at all.
        this.nativeVoteGetRecordList(this.mNativeHandle, option, nOffset, nCnt, new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                com.tencent.wework.foundation.model.pb.VoteProtocol.GetVoteRecordResp rsp = null;

                // Unlike the other adapters, parsing is attempted even when data is null. Any
                // Throwable is caught and printed, leaving rsp null, and the callback still fires.
                try {
                    rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.GetVoteRecordResp.parseFrom(data);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }
    //重新发起投票
    public void VoteReCreate(long organizerId, VoteProtocol.voteinfo voteInfo, final OpVoteCallback callback) {
        // Uses the same serialization and reply handling as VoteCreate, but goes to the native
        // re-create entry point.
        this.nativeVoteReCreate(this.mNativeHandle, organizerId, MessageNano.toByteArray(voteInfo), new ICommonCallback() {
            @Override
            public void call(int arg0, long arg1, long arg2, byte[] data) {
                Logger3.s(LOG_TAG, "VoteDelete.call", arg0, arg1, arg2);
                com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp rsp = null;

                if (data != null) {
                    try {
                        rsp = com.tencent.wework.foundation.model.pb.VoteProtocol.VoteOpResp.parseFrom(data);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                callback.onResult(arg0, (int) arg1, rsp);
            }
        });
    }

    /**
     * Every native method here returns void, so results reach Java only through the
     * ICommonCallback passed as the last argument.
     */
    private native void nativeVoteCreate(long nativeHandle, long organizerId, byte[] voteInfo, ICommonCallback callback);
    private native void nativeVoteMakeChoice(long nativeHandle, String voteId, long memberId, int[] optValues, ICommonCallback callback);
    private native void nativeVoteGetDetailInfo(long nativeHandle, String voteId, long option, ICommonCallback callback);
    private native void nativeVoteEnd(long nativeHandle, long organizerId, String voteId, ICommonCallback callback);
    private native void nativeVoteDelete(long nativeHandle, long organizerId, String voteId, ICommonCallback callback);
    private native void nativeVoteModify(long nativeHandle, long organizerId, byte[] votemodinfo, ICommonCallback callback);
    private native void nativeVoteGetRecordList(long nativeHandle, long memberId, int nOffset, int nCnt, ICommonCallback callback);
    private native void nativeVoteReCreate(long nativeHandle, long organizerId, byte[] voteInfo, ICommonCallback callback);
}
