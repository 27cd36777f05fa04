package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Values repeat across groups: E_BUSY, E_MSG_CREATE, FileIdType_FTN and Open_Meeting_UserRject all
 * equal 1. A number means something only together with the field it is read from.
 */
public interface WwPvmerge {
    /**
     * Only OK is zero here. The nonzero codes are all negative.
     */
    final static int EWWPVMerge_ErrCode_OK = 0;
    final static int EWWPVMerge_ErrCode_NotToFriend = -4014;
    final static int EWWPVMerge_ErrCode_NotFromFriend = -4015;
    final static int EWWPVMerge_ErrCode_FromCloseOutContact = -4016;
    final static int EWWPVMerge_ErrCode_ToCloseOutContact = -4017;
    final static int EWWPVMerge_ErrCode_InBlackList = -9040;
    final static int E_InviteType_Single_Video = 1;
    final static int E_InviteType_Single_Voice = 2;
    final static int E_InviteType_Multi_Video = 3;
    final static int E_InviteType_Multi_Voice = 4;
    final static int E_InviteType_Remote_Assist_Ask = 5;
    final static int E_InviteType_Remote_Assist_Invite = 6;
    final static int E_InviteType_Conference = 7;
    final static int E_InviteType_Conference_Video = 8;
    final static int E_BUSY = 1;
    final static int E_OLDVER = 2;
    final static int E_LOGOUT = 3;
    final static int E_CHATCHECKFAIL = 4;
    final static int E_NOT_SUPPORT_REMOTE_ASSIST = 5;
    final static int E_MSG_CREATE = 1;
    final static int E_MSG_ADD = 2;
    final static int E_MSG_REJECT = 3;
    final static int E_MSG_ACCEPT = 4;
    final static int E_MSG_MISSCALL = 5;
    final static int E_MSG_ROOMCLOSE = 6;
    final static int E_MSG_EXIT = 7;
    final static int E_MSG_Remote_Assist = 8;
    final static int E_MSG_Remote_Assist_MB = 9;
    final static int E_MSG_VOIP_MEETING_CREATE = 10;
    final static int E_MSG_VOIP_MEETING_ACCEPT = 11;
    final static int E_MSG_VOIP_MEETING_REJECT = 12;
    final static int E_MSG_VOIP_MEETING_TM_CREATE = 13;
    final static int E_MSG_VOIP_MEETING_CREATE_VIDEO = 14;
    final static int E_MSG_VOIP_MEETING_TM_CREATE_VIDEO = 15;
    final static int E_MSG_VOIP_MEETING_OPEN_TMAPP = 20;
    final static int E_MSG_VOIP_MEETING_OPEN_REJECT_TMAPP = 21;
    final static int E_MSG_VOIP_MEETING_OPEN_ACCEPT_TMAPP = 22;
    final static int E_MSG_ILINK = 23;
    final static int E_MSG_IL_MEETING_CREATE = 24;
    final static int E_MSG_IL_MEETING_ACCEPT = 25;
    final static int E_MSG_IL_MEETING_REJECT = 26;
    final static int E_OPEN_APPMEETING_CALL_SCHEDULE = 0;
    final static int E_OPEN_APPMEETING_CALL_STARTNOW = 1;
    final static int E_SdkEngineType_TXMeeting = 1;
    final static int E_SdkEngineType_ILinkVoip = 2;
    final static int EmMemberVoipFlagNone = 0;
    final static int EmMemberVoipFlagVipCustomerService = 1;
    final static int EmMemberVoipFlagServiceProviderVoip = 2;
    final static int EmPvMergeMeetingCreateInvite = 0;
    final static int EmPvMergeMeetingCreateTimer = 1;
    final static int FileIdType_FTN = 1;
    final static int FileIdType_CDN = 2;
    final static int FileIdType_NEWFTN = 3;
    final static int FileIdType_IMAGE = 4;
    final static int FileIdType_URL = 5;
    final static int KF_IDLE = 0;
    final static int KF_BUSY = 1;
    final static int KF_REST = 2;
    final static int KF_LEAVE = 3;
    final static int Open_Meeting_Enter = 1;
    final static int Open_Meeting_Reject = 2;
    final static int Open_Meeting_Exclusive = 3;
    final static int Open_Meeting_NotAllowed = 4;
    final static int Open_Meeting_Other = 10;
    final static int Open_Meeting_UserRject = 1;
    final static int Open_Meeting_TimeOutReject = 2;
    final static int PVMergeWW_ROLE_TYPE_DEFAULT = 0;
    final static int PVMergeWW_ROLE_TYPE_VOIP = 1;
    final static int PVMergeWW_ROLE_TYPE_PSTN = 2;
    final static int PV_NETTYPE_NULL = 0;
    final static int PV_NETTYPE_2G = 1;
    final static int PV_NETTYPE_NOTWIFI = 2;
    final static int PV_NETTYPE_3G = 3;
    final static int PV_NETTYPE_WIFI = 4;
    final static int PV_NETTYPE_4G = 5;
    final static int E_PVSingle_Record_Cancel = 1;
    final static int E_PVSingle_Record_Reject = 2;
    final static int E_PVSingle_Record_Missed = 3;
    final static int E_PVSingle_Record_Accept = 4;
    final static int E_PVSingle_Record_Finish = 5;
    final static int E_PVMulti_Record_Cancel = 1;
    final static int E_PVMulti_Record_Reject = 2;
    final static int E_PVMulti_Record_Missed = 3;
    final static int E_PVMulti_Record_Accept = 4;
    final static int E_PVMulti_Record_Finish = 5;
    final static int RemoteControlStateIdle = 0;
    final static int RemoteControlStateRequestControlling = 1;
    final static int RemoteControlStateControlling = 2;
    final static int RemoteControlStateRequestAnswering = 3;
    final static int RemoteControlStateControlled = 4;

    final static class OpenMeetingRingActionReq extends
            ExtendableMessageNano<OpenMeetingRingActionReq> {

        /**
         * volatile is needed for the double-checked lazy init in emptyArray() to publish the array
         * safely. All callers then share one zero-length instance.
         */
        private static volatile OpenMeetingRingActionReq[] _emptyArray;
        public OpenAppMeetingAppoint ma;
        public int actiontype;
        public int rejectreason;

        public static OpenMeetingRingActionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenMeetingRingActionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenMeetingRingActionReq() {
            clear();
        }

        public OpenMeetingRingActionReq clear() {
            ma = null;
            actiontype = 0;
            rejectreason = 0;
            unknownFieldData = null;
            // A cachedSize of -1 marks the size as not yet computed. clear() resets it because any
            // field change makes a cached size stale.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.ma != null) {
                output.writeMessage(1, this.ma);
            }
            // Zero is never written, so a decoder cannot tell an explicit 0 from an absent field.
            // Both read back as 0 after clear().
            if (this.actiontype != 0) {
                output.writeInt32(2, this.actiontype);
            }
            if (this.rejectreason != 0) {
                output.writeInt32(3, this.rejectreason);
            }
            super.writeTo(output);
        }

        /**
         * The checks here must match writeTo field for field, or the length prefix written for an
         * enclosing message will disagree with the bytes actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ma != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        this.ma);
            }
            if (this.actiontype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.actiontype);
            }
            // Negative int32 values are sign-extended to 64 bits on the wire. A rejectreason of -1
            // costs 11 bytes (1 tag + 10 varint), while 2 costs 2 bytes.
            if (this.rejectreason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        this.rejectreason);
            }
            return size;
        }

        @Override
        public OpenMeetingRingActionReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 only at the end of the input, so reaching it means the
                    // whole buffer was consumed.
                    case 0:
                        return this;
                    // Unknown tags are kept in unknownFieldData and written back by super.writeTo,
                    // so fields added by a newer sender survive a parse and re-serialize. A false
                    // return ends the parse, as for an end-group tag.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. An
                    // existing ma is kept and merged into, so a second field 1 in the stream
                    // overlays the first rather than replacing it.
                    case 10: {
                        if (this.ma == null) {
                            this.ma = new OpenAppMeetingAppoint();
                        }
                        input.readMessage(this.ma);
                        break;
                    }
                    // Tag 16 is field 2 as a varint: (2 << 3) | 0. Tag 24 below is field 3 the
                    // same way.
                    case 16: {
                        this.actiontype = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.rejectreason = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partly filled message.
         */
        public static OpenMeetingRingActionReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenMeetingRingActionReq(), data);
        }

        public static OpenMeetingRingActionReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new OpenMeetingRingActionReq().mergeFrom(input);
        }
    }

    final static class OpenMeetingRingActionResp extends
            ExtendableMessageNano<OpenMeetingRingActionResp> {

        private static volatile OpenMeetingRingActionResp[] _emptyArray;

        public static OpenMeetingRingActionResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenMeetingRingActionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenMeetingRingActionResp() {
            clear();
        }

        public OpenMeetingRingActionResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * This message declares no fields, so every tag goes to unknown-field storage. The
         * inherited writeTo emits only those stored fields.
         */
        @Override
        public OpenMeetingRingActionResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static OpenMeetingRingActionResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenMeetingRingActionResp(), data);
        }

        public static OpenMeetingRingActionResp parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new OpenMeetingRingActionResp().mergeFrom(input);
        }
    }

}
