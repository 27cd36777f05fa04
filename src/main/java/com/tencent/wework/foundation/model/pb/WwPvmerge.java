/*
 * Defines protobuf-nano message classes and integer code constants for calls, meetings, push
 * payloads and call archives; each class turns its public fields into protobuf wire bytes and
 * back. Every message class follows one cycle: the constructor calls clear() to set defaults,
 * computeSerializedSize() and writeTo() emit only fields that differ from those defaults, and
 * mergeFrom() reads tags until the input ends, storing unrecognised tags as unknown fields that
 * super.writeTo() emits again. Messages nest through fields typed as other classes here, such as
 * PVMergeMember lists inside the create and add messages, and the push data wrappers around the
 * accept, reject, exit and close messages. The static emptyArray() methods share one zero-length
 * array per class, created lazily under the library's lock. The constants are plain ints rather
 * than enums, so fields accept any value, and the same numbers repeat across groups.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * Used as a namespace. Every field declared here is implicitly public static final, and because
 * each is a compile-time constant the compiler copies its value into every class that reads it, so
 * a changed number only reaches callers that are recompiled. The nested classes are implicitly
 * static and public as members of an interface, so none of them holds a reference to an enclosing
 * instance, even where the declaration says only final class.
 */
public interface WwPvmerge {
    /**
     * Result codes: zero stands for success and the others are negative. If one of these negative
     * values is written into an int32 field through writeInt32, it is sign-extended to 64 bits and
     * costs ten bytes on the wire, compared with one byte for a small positive value.
     */
    final static int EWWPVMerge_ErrCode_OK = 0;
    final static int EWWPVMerge_ErrCode_NotToFriend = -4014;
    final static int EWWPVMerge_ErrCode_NotFromFriend = -4015;
    final static int EWWPVMerge_ErrCode_FromCloseOutContact = -4016;
    final static int EWWPVMerge_ErrCode_ToCloseOutContact = -4017;
    final static int EWWPVMerge_ErrCode_InBlackList = -9040;
    /**
     * Invite types run from 1 to 8. Zero matches none of them, and zero is also the value that
     * every invitetype field below takes after clear(), which means an unset invite type is left
     * off the wire and reads back as zero rather than as any of these names.
     */
    final static int E_InviteType_Single_Video = 1;
    final static int E_InviteType_Single_Voice = 2;
    final static int E_InviteType_Multi_Video = 3;
    final static int E_InviteType_Multi_Voice = 4;
    final static int E_InviteType_Remote_Assist_Ask = 5;
    final static int E_InviteType_Remote_Assist_Invite = 6;
    final static int E_InviteType_Conference = 7;
    final static int E_InviteType_Conference_Video = 8;
    /**
     * These five values reuse the numbers 1 to 5, which the E_MSG_ group below also starts with,
     * so a bare int cannot tell which group it belongs to; the meaning comes only from the field
     * or call it travels with.
     */
    final static int E_BUSY = 1;
    final static int E_OLDVER = 2;
    final static int E_LOGOUT = 3;
    final static int E_CHATCHECKFAIL = 4;
    final static int E_NOT_SUPPORT_REMOTE_ASSIST = 5;
    /**
     * Message type codes. They are numbered 1 to 15, then resume at 20, so 16 to 19 have no name
     * in this interface and a value in that gap matches none of these constants.
     */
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
    /**
     * The TMAPP entries start the second run of the sequence at 20; keep new codes clear of values
     * already used here, because nothing in the language stops two constants from sharing a
     * number.
     */
    final static int E_MSG_VOIP_MEETING_OPEN_TMAPP = 20;
    final static int E_MSG_VOIP_MEETING_OPEN_REJECT_TMAPP = 21;
    final static int E_MSG_VOIP_MEETING_OPEN_ACCEPT_TMAPP = 22;
    final static int E_MSG_ILINK = 23;
    final static int E_MSG_IL_MEETING_CREATE = 24;
    final static int E_MSG_IL_MEETING_ACCEPT = 25;
    final static int E_MSG_IL_MEETING_REJECT = 26;
    /**
     * Schedule is 0 and start-now is 1. Since every writer in this file omits int fields equal to
     * 0, a field holding the schedule value is never written and is recovered on reading only
     * because 0 is also the default.
     */
    final static int E_OPEN_APPMEETING_CALL_SCHEDULE = 0;
    final static int E_OPEN_APPMEETING_CALL_STARTNOW = 1;
    /**
     * Engine types 1 and 2. The sdkenginetype field of PVMergeSdkBuff defaults to 0 after clear(),
     * which is neither value.
     */
    final static int E_SdkEngineType_TXMeeting = 1;
    final static int E_SdkEngineType_ILinkVoip = 2;
    /**
     * Voip flag values 0 to 2, where 0 is the same as an unset int field after clear().
     */
    final static int EmMemberVoipFlagNone = 0;
    final static int EmMemberVoipFlagVipCustomerService = 1;
    final static int EmMemberVoipFlagServiceProviderVoip = 2;
    /**
     * Meeting creation kinds 0 and 1; as with every zero here, the 0 value is indistinguishable on
     * the wire from an absent field.
     */
    final static int EmPvMergeMeetingCreateInvite = 0;
    final static int EmPvMergeMeetingCreateTimer = 1;
    /**
     * File id types 1 to 5. PVMergeDSDownloadInfo.fileIdType defaults to 0 after clear(), so an
     * unset type matches none of these names.
     */
    final static int FileIdType_FTN = 1;
    final static int FileIdType_CDN = 2;
    final static int FileIdType_NEWFTN = 3;
    final static int FileIdType_IMAGE = 4;
    final static int FileIdType_URL = 5;
    /**
     * Four states numbered 0 to 3; 0 coincides with the default of any int field.
     */
    final static int KF_IDLE = 0;
    final static int KF_BUSY = 1;
    final static int KF_REST = 2;
    final static int KF_LEAVE = 3;
    /**
     * Values 1 to 4 and then 10, leaving 5 to 9 unnamed.
     */
    final static int Open_Meeting_Enter = 1;
    final static int Open_Meeting_Reject = 2;
    final static int Open_Meeting_Exclusive = 3;
    final static int Open_Meeting_NotAllowed = 4;
    final static int Open_Meeting_Other = 10;
    /**
     * This pair reuses 1 and 2, which the previous group already uses for enter and reject, so the
     * two groups only make sense in separate fields. The names are spelled exactly as declared and
     * callers must use them that way.
     */
    final static int Open_Meeting_UserRject = 1;
    final static int Open_Meeting_TimeOutReject = 2;
    /**
     * Role types 0 to 2.
     */
    final static int PVMergeWW_ROLE_TYPE_DEFAULT = 0;
    final static int PVMergeWW_ROLE_TYPE_VOIP = 1;
    final static int PVMergeWW_ROLE_TYPE_PSTN = 2;
    /**
     * The numbering does not follow network speed: NOTWIFI is 2, sitting between 2G (1) and 3G
     * (3), and 4G is 5, above WIFI (4). A comparison such as value >= PV_NETTYPE_3G therefore does
     * not select only fast networks, since it also accepts WIFI and excludes NOTWIFI.
     */
    final static int PV_NETTYPE_NULL = 0;
    final static int PV_NETTYPE_2G = 1;
    final static int PV_NETTYPE_NOTWIFI = 2;
    final static int PV_NETTYPE_3G = 3;
    final static int PV_NETTYPE_WIFI = 4;
    final static int PV_NETTYPE_4G = 5;
    /**
     * Outcome codes for single calls, 1 to 5.
     */
    final static int E_PVSingle_Record_Cancel = 1;
    final static int E_PVSingle_Record_Reject = 2;
    final static int E_PVSingle_Record_Missed = 3;
    final static int E_PVSingle_Record_Accept = 4;
    final static int E_PVSingle_Record_Finish = 5;
    /**
     * The multi-call outcome codes carry the same numbers 1 to 5 in the same order as the
     * single-call group, so a value from one group compares equal to its counterpart in the other.
     */
    final static int E_PVMulti_Record_Cancel = 1;
    final static int E_PVMulti_Record_Reject = 2;
    final static int E_PVMulti_Record_Missed = 3;
    final static int E_PVMulti_Record_Accept = 4;
    final static int E_PVMulti_Record_Finish = 5;
    /**
     * Remote-control states 0 to 4; 0 equals the default of an unset int field.
     */
    final static int RemoteControlStateIdle = 0;
    final static int RemoteControlStateRequestControlling = 1;
    final static int RemoteControlStateControlling = 2;
    final static int RemoteControlStateRequestAnswering = 3;
    final static int RemoteControlStateControlled = 4;

    /**
     * Request message with a nested OpenAppMeetingAppoint as field 1 and two int32 codes as fields
     * 2 and 3. Only non-default values are written, so a request with ma null and both ints zero
     * serializes to zero bytes plus any stored unknown fields.
     */
    final static class OpenMeetingRingActionReq extends
            ExtendableMessageNano<OpenMeetingRingActionReq> {

        /**
         * Holds the shared zero-length array; volatile so a thread that sees a non-null reference
         * also sees the fully built array.
         */
        private static volatile OpenMeetingRingActionReq[] _emptyArray;
        /**
         * Null means field 1 is absent: writeTo and computeSerializedSize skip it, and mergeFrom
         * allocates it only when tag 10 arrives.
         */
        public OpenAppMeetingAppoint ma;
        public int actiontype;
        public int rejectreason;

        /**
         * Double-checked locking: the first unlocked test avoids taking the lock once the array
         * exists, and the second test inside the lock stops two threads that both saw null from
         * creating two arrays. The same lock object is shared by every class in this file.
         */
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

        /**
         * Construction delegates to clear() so that a new instance and a cleared instance start
         * from exactly the same defaults.
         */
        public OpenMeetingRingActionReq() {
            clear();
        }

        /**
         * Resets every field to its default, drops stored unknown fields and returns this so calls
         * can be chained. It does not touch a previously shared ma instance; it only drops the
         * reference to it.
         */
        public OpenMeetingRingActionReq clear() {
            ma = null;
            actiontype = 0;
            rejectreason = 0;
            unknownFieldData = null;
            // A cachedSize of -1 marks the stored size as stale, so the library recomputes it
            // through computeSerializedSize before the next serialization instead of reusing a
            // size from old field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // writeMessage emits the tag, then the nested message's length prefix, then its bytes;
            // the length comes from the nested message's own size computation, so the nested
            // instance must not change between size calculation and writing.
            if (this.ma != null) {
                output.writeMessage(1, this.ma);
            }
            if (this.actiontype != 0) {
                output.writeInt32(2, this.actiontype);
            }
            if (this.rejectreason != 0) {
                output.writeInt32(3, this.rejectreason);
            }
            // Unknown fields kept from parsing are written after the known ones, which lets data
            // from newer senders pass through this class unchanged.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the size of the stored unknown fields. Each branch below must use the
            // same condition as the matching branch in writeTo, otherwise a length prefix computed
            // from this value will not match the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.ma != null) {
                // computeMessageSize counts one tag byte for field 1, the varint length of the
                // nested message and the nested body; for a nested body of 200 bytes that is 1 + 2
                // + 200 = 203.
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        this.ma);
            }
            if (this.actiontype != 0) {
                // computeInt32Size counts the tag plus the varint of the value; a value of 1 costs
                // 2 bytes, while a negative value costs 11 because int32 negatives are
                // sign-extended to ten bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.actiontype);
            }
            if (this.rejectreason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        this.rejectreason);
            }
            return size;
        }

        @Override
        public OpenMeetingRingActionReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Each pass reads one tag and dispatches on it; the loop ends only by returning,
            // either at end of input or when an unknown tag cannot be stored.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 when the input or the current length limit is exhausted,
                    // which is the normal way both top-level and nested parsing end.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are handed to the base class, which keeps the raw
                        // field in unknownFieldData; it reports false for an end-group tag, which
                        // stops parsing at that point.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). An existing ma is reused,
                    // so when field 1 appears twice the second occurrence is merged into the first
                    // rather than replacing it.
                    case 10: {
                        if (this.ma == null) {
                            this.ma = new OpenAppMeetingAppoint();
                        }
                        input.readMessage(this.ma);
                        break;
                    }
                    // Tag 16 is field 2 with varint wire type ((2 << 3) | 0); a repeated
                    // occurrence simply overwrites the earlier value.
                    case 16: {
                        this.actiontype = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint; the last occurrence wins.
                    case 24: {
                        this.rejectreason = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance; the library throws
         * InvalidProtocolBufferNanoException for malformed data, including parsing that stopped on
         * an end-group tag instead of reaching the end.
         */
        public static OpenMeetingRingActionReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenMeetingRingActionReq(), data);
        }

        /**
         * Reads from an existing stream without the final end check that the byte-array overload
         * performs, so a caller using this overload must check how parsing stopped itself.
         */
        public static OpenMeetingRingActionReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new OpenMeetingRingActionReq().mergeFrom(input);
        }
    }

    /**
     * Response message with no declared fields; parsing stores every field as unknown and
     * serialization writes them back, using the inherited size and write methods, so the bytes
     * survive a round trip unchanged.
     */
    final static class OpenMeetingRingActionResp extends
            ExtendableMessageNano<OpenMeetingRingActionResp> {

        /**
         * Shared empty-array cache, built the same way as in the other classes.
         */
        private static volatile OpenMeetingRingActionResp[] _emptyArray;

        /**
         * Double-checked lazy creation of the shared zero-length array under the library lock.
         */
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

        /**
         * Constructor delegates to clear() so a new instance has no unknown fields and a stale
         * cached size.
         */
        public OpenMeetingRingActionResp() {
            clear();
        }

        /**
         * With no fields of its own, clearing only forgets unknown fields and invalidates the
         * cached size.
         */
        public OpenMeetingRingActionResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Every non-zero tag takes the default branch, so this loop only collects unknown fields
         * until the input ends.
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

        /**
         * Byte-array parse with the library's final check that parsing ended at end of input.
         */
        public static OpenMeetingRingActionResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenMeetingRingActionResp(), data);
        }

        /**
         * Stream parse without that final check.
         */
        public static OpenMeetingRingActionResp parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new OpenMeetingRingActionResp().mergeFrom(input);
        }
    }


    /**
     * Response holding one uint64 and six byte-array fields numbered 1 to 7. The byte fields are
     * kept as raw bytes, so no text decoding happens here and callers choose how to interpret
     * them.
     */
    public static final class PVMergeGetServiceProviderInfoRsp extends
        ExtendableMessageNano<PVMergeGetServiceProviderInfoRsp> {
      /**
       * Shared empty-array cache for this class.
       */
      private static volatile PVMergeGetServiceProviderInfoRsp[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVMergeGetServiceProviderInfoRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVMergeGetServiceProviderInfoRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * uint64 carried in a signed long: values of 2^63 and above appear negative in Java but keep
       * their bits on the wire, and any value other than 0 is written.
       */
      public long peerVid;

      /**
       * Like the other byte fields, defaults to the shared EMPTY_BYTES array. The writers compare
       * by content with Arrays.equals, so a freshly allocated new byte[0] is also treated as
       * absent and not written.
       */
      public byte[] peerUserName;

      public byte[] peerCorpName;

      public byte[] peerHeadUrl;

      public byte[] providerUserName;

      public byte[] providerCorpName;

      public byte[] providerHeadUrl;

      /**
       * Constructor delegates to clear().
       */
      public PVMergeGetServiceProviderInfoRsp() {
        clear();
      }

      /**
       * Resets the id to 0 and all six byte fields to the shared empty array, drops unknown fields
       * and invalidates the cached size.
       */
      public PVMergeGetServiceProviderInfoRsp clear() {
        peerVid = 0L;
        peerUserName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        peerCorpName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        peerHeadUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        providerUserName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        providerCorpName = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        providerHeadUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      /**
       * Adds each present field's tag, length prefix and payload to the unknown-field size. For
       * example a 3-byte peerUserName adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
       */
      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (peerVid != 0L) {
          // computeUInt64Size measures the value as unsigned, so a peerVid of 300 costs 1 tag byte
          // plus 2 value bytes, and a negative long costs the full 10 value bytes.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, peerVid);
        }
        if (!java.util.Arrays.equals(peerUserName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, peerUserName);
        }
        if (!java.util.Arrays.equals(peerCorpName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, peerCorpName);
        }
        if (!java.util.Arrays.equals(peerHeadUrl,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, peerHeadUrl);
        }
        if (!java.util.Arrays.equals(providerUserName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(5, providerUserName);
        }
        if (!java.util.Arrays.equals(providerCorpName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(6, providerCorpName);
        }
        if (!java.util.Arrays.equals(providerHeadUrl,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(7, providerHeadUrl);
        }
        return size;
      }

      /**
       * Writes fields in ascending number order under the same conditions used for sizing, then
       * appends unknown fields.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (peerVid != 0L) {
          output.writeUInt64(1, peerVid);
        }
        if (!java.util.Arrays.equals(peerUserName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(2, peerUserName);
        }
        if (!java.util.Arrays.equals(peerCorpName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(3, peerCorpName);
        }
        if (!java.util.Arrays.equals(peerHeadUrl,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(4, peerHeadUrl);
        }
        if (!java.util.Arrays.equals(providerUserName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, providerUserName);
        }
        if (!java.util.Arrays.equals(providerCorpName,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, providerCorpName);
        }
        if (!java.util.Arrays.equals(providerHeadUrl,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(7, providerHeadUrl);
        }
        super.writeTo(output);
      }

      /**
       * Tags are (field << 3) | wireType: 8 is field 1 as varint, and 18 through 58 are fields 2
       * to 7 as length-delimited bytes.
       */
      @Override
      public PVMergeGetServiceProviderInfoRsp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            case 8: {
              peerVid = input.readUInt64();
              break;
            }
            // readBytes returns a new array, so a repeated occurrence replaces rather than appends
            // to the earlier value.
            case 18: {
              peerUserName = input.readBytes();
              break;
            }
            case 26: {
              peerCorpName = input.readBytes();
              break;
            }
            case 34: {
              peerHeadUrl = input.readBytes();
              break;
            }
            case 42: {
              providerUserName = input.readBytes();
              break;
            }
            case 50: {
              providerCorpName = input.readBytes();
              break;
            }
            case 58: {
              providerHeadUrl = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVMergeGetServiceProviderInfoRsp parseFrom(
          byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(
            new PVMergeGetServiceProviderInfoRsp(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVMergeGetServiceProviderInfoRsp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new PVMergeGetServiceProviderInfoRsp().mergeFrom(input);
      }
    }

    /**
     * Meeting description whose field numbers are sparse: 1 to 12, 15, 20 to 28, 40 to 46 and 49.
     * Numbers above 15 need a two-byte tag, which the size code accounts for through the library
     * calls and explicitly for the repeated string field. Text fields are Strings encoded as
     * UTF-8, while theme and statuswording are raw bytes.
     */
    public static final class OpenAppMeetingAppoint extends
        ExtendableMessageNano<OpenAppMeetingAppoint> {
      /**
       * Shared empty-array cache for this class.
       */
      private static volatile OpenAppMeetingAppoint[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static OpenAppMeetingAppoint[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new OpenAppMeetingAppoint[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Every String field is compared with equals("") before it is sized or written, so each must
       * be non-null at serialization time; clear() sets them all to the empty string.
       */
      public java.lang.String meetingid;

      public long createvid;

      /**
       * Raw bytes rather than a String, so no text decoding happens when it is read.
       */
      public byte[] theme;

      public long beginTime;

      public long endTime;

      public long hostvid;

      public long corpappid;

      public java.lang.String meetingcode;

      public java.lang.String scheme;

      public java.lang.String appname;

      public java.lang.String androidpkg;

      public java.lang.String androidDownloadUrl;

      /**
       * int32 field number 15, whose tag 120 ((15 << 3) | 0) still fits in one byte.
       */
      public int ringcallScenes;

      /**
       * Field number 20; its tag 162 needs two varint bytes because it is above 127.
       */
      public byte[] statuswording;

      /**
       * Repeated string field number 21. It is never packed; each element is written with its own
       * tag, and null elements are skipped both when sizing and when writing.
       */
      public java.lang.String[] ticketLust;

      public int meetingstatus;

      public long corpid;

      public long servicecorpid;

      public java.lang.String authCode;

      public java.lang.String iosMarketDetail;

      public java.lang.String androidMarketDetail;

      public long invitevid;

      public java.lang.String pushTitle;

      public java.lang.String pushContent;

      public java.lang.String meetingTitle;

      public java.lang.String meetingSubTitle;

      public java.lang.String meetingDetail;

      public java.lang.String meetingSubDetail;

      public java.lang.String creatorname;

      public java.lang.String meetingbuf;

      /**
       * Constructor delegates to clear().
       */
      public OpenAppMeetingAppoint() {
        clear();
      }

      /**
       * Sets every field to its default, with the repeated field set to the library's shared empty
       * string array and both byte fields to the shared empty byte array.
       */
      public OpenAppMeetingAppoint clear() {
        meetingid = "";
        createvid = 0L;
        theme = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        beginTime = 0L;
        endTime = 0L;
        hostvid = 0L;
        corpappid = 0L;
        meetingcode = "";
        scheme = "";
        appname = "";
        androidpkg = "";
        androidDownloadUrl = "";
        ringcallScenes = 0;
        statuswording = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        // A shared zero-length array; mergeFrom never writes into it and always builds a new
        // array, so sharing it is harmless.
        ticketLust = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        meetingstatus = 0;
        corpid = 0L;
        servicecorpid = 0L;
        authCode = "";
        iosMarketDetail = "";
        androidMarketDetail = "";
        invitevid = 0L;
        pushTitle = "";
        pushContent = "";
        meetingTitle = "";
        meetingSubTitle = "";
        meetingDetail = "";
        meetingSubDetail = "";
        creatorname = "";
        meetingbuf = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Adds each field only when it differs from its default, under the same conditions writeTo
        // uses, starting from the unknown-field size.
        int size = super.computeSerializedSize();
        if (!meetingid.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, meetingid);
        }
        // uint64 values are sized as unsigned, from 1 byte for values below 128 up to 10 bytes for
        // the largest.
        if (createvid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, createvid);
        }
        if (!java.util.Arrays.equals(theme,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, theme);
        }
        if (beginTime != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, beginTime);
        }
        if (endTime != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(5, endTime);
        }
        if (hostvid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, hostvid);
        }
        if (corpappid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(7, corpappid);
        }
        if (!meetingcode.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, meetingcode);
        }
        if (!scheme.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, scheme);
        }
        if (!appname.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, appname);
        }
        if (!androidpkg.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(11, androidpkg);
        }
        if (!androidDownloadUrl.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(12, androidDownloadUrl);
        }
        if (ringcallScenes != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(15, ringcallScenes);
        }
        if (!java.util.Arrays.equals(statuswording,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(20, statuswording);
        }
        // Repeated strings are summed by hand: each non-null element contributes its length prefix
        // plus UTF-8 bytes, and nulls contribute nothing.
        if (ticketLust != null && ticketLust.length > 0) {
          int dataCount = 0;
          int dataSize = 0;
          for (int i = 0; i < ticketLust.length; i++) {
            java.lang.String element = ticketLust[i];
            if (element != null) {
              dataCount++;
              dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          // Tag 170 for field 21 ((21 << 3) | 2) is above 127 and so takes two varint bytes per
          // element. With elements "ab" and null, dataCount is 1 and dataSize is 3 (1 length byte
          // plus 2 characters), giving 3 + 2 = 5 bytes.
          size += 2 * dataCount;
        }
        if (meetingstatus != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(22, meetingstatus);
        }
        if (corpid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(23, corpid);
        }
        if (servicecorpid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(24, servicecorpid);
        }
        if (!authCode.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(25, authCode);
        }
        if (!iosMarketDetail.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(26, iosMarketDetail);
        }
        if (!androidMarketDetail.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(27, androidMarketDetail);
        }
        if (invitevid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(28, invitevid);
        }
        if (!pushTitle.equals("")) {
          // Field 40 carries tag 322, two bytes, as do all fields from here on; computeStringSize
          // counts that from the field number.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(40, pushTitle);
        }
        if (!pushContent.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(41, pushContent);
        }
        if (!meetingTitle.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(42, meetingTitle);
        }
        if (!meetingSubTitle.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(43, meetingSubTitle);
        }
        if (!meetingDetail.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(44, meetingDetail);
        }
        if (!meetingSubDetail.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(45, meetingSubDetail);
        }
        if (!creatorname.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(46, creatorname);
        }
        if (!meetingbuf.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(49, meetingbuf);
        }
        return size;
      }

      /**
       * Emits the same fields in the same numeric order and under the same conditions as the size
       * calculation, then appends unknown fields.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!meetingid.equals("")) {
          output.writeString(1, meetingid);
        }
        if (createvid != 0L) {
          output.writeUInt64(2, createvid);
        }
        if (!java.util.Arrays.equals(theme,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(3, theme);
        }
        if (beginTime != 0L) {
          output.writeUInt64(4, beginTime);
        }
        if (endTime != 0L) {
          output.writeUInt64(5, endTime);
        }
        if (hostvid != 0L) {
          output.writeUInt64(6, hostvid);
        }
        if (corpappid != 0L) {
          output.writeUInt64(7, corpappid);
        }
        if (!meetingcode.equals("")) {
          output.writeString(8, meetingcode);
        }
        if (!scheme.equals("")) {
          output.writeString(9, scheme);
        }
        if (!appname.equals("")) {
          output.writeString(10, appname);
        }
        if (!androidpkg.equals("")) {
          output.writeString(11, androidpkg);
        }
        if (!androidDownloadUrl.equals("")) {
          output.writeString(12, androidDownloadUrl);
        }
        if (ringcallScenes != 0) {
          output.writeInt32(15, ringcallScenes);
        }
        if (!java.util.Arrays.equals(statuswording,
            com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(20, statuswording);
        }
        // Writes one tag-21 record per non-null element, preserving element order, so a reader
        // rebuilds the same sequence minus any nulls.
        if (ticketLust != null && ticketLust.length > 0) {
          for (int i = 0; i < ticketLust.length; i++) {
            java.lang.String element = ticketLust[i];
            if (element != null) {
              output.writeString(21, element);
            }
          }
        }
        if (meetingstatus != 0) {
          output.writeInt32(22, meetingstatus);
        }
        if (corpid != 0L) {
          output.writeUInt64(23, corpid);
        }
        if (servicecorpid != 0L) {
          output.writeUInt64(24, servicecorpid);
        }
        if (!authCode.equals("")) {
          output.writeString(25, authCode);
        }
        if (!iosMarketDetail.equals("")) {
          output.writeString(26, iosMarketDetail);
        }
        if (!androidMarketDetail.equals("")) {
          output.writeString(27, androidMarketDetail);
        }
        if (invitevid != 0L) {
          output.writeUInt64(28, invitevid);
        }
        if (!pushTitle.equals("")) {
          output.writeString(40, pushTitle);
        }
        if (!pushContent.equals("")) {
          output.writeString(41, pushContent);
        }
        if (!meetingTitle.equals("")) {
          output.writeString(42, meetingTitle);
        }
        if (!meetingSubTitle.equals("")) {
          output.writeString(43, meetingSubTitle);
        }
        if (!meetingDetail.equals("")) {
          output.writeString(44, meetingDetail);
        }
        if (!meetingSubDetail.equals("")) {
          output.writeString(45, meetingSubDetail);
        }
        if (!creatorname.equals("")) {
          output.writeString(46, creatorname);
        }
        if (!meetingbuf.equals("")) {
          output.writeString(49, meetingbuf);
        }
        super.writeTo(output);
      }

      @Override
      public OpenAppMeetingAppoint mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        // Tag values are (field << 3) | wireType, for example 66 for field 8 as a string and 120
        // for field 15 as a varint; fields above 15 need two-byte tags.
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
            case 10: {
              meetingid = input.readString();
              break;
            }
            case 16: {
              createvid = input.readUInt64();
              break;
            }
            case 26: {
              theme = input.readBytes();
              break;
            }
            case 32: {
              beginTime = input.readUInt64();
              break;
            }
            case 40: {
              endTime = input.readUInt64();
              break;
            }
            case 48: {
              hostvid = input.readUInt64();
              break;
            }
            case 56: {
              corpappid = input.readUInt64();
              break;
            }
            case 66: {
              meetingcode = input.readString();
              break;
            }
            case 74: {
              scheme = input.readString();
              break;
            }
            case 82: {
              appname = input.readString();
              break;
            }
            case 90: {
              androidpkg = input.readString();
              break;
            }
            case 98: {
              androidDownloadUrl = input.readString();
              break;
            }
            case 120: {
              ringcallScenes = input.readInt32();
              break;
            }
            case 162: {
              statuswording = input.readBytes();
              break;
            }
            // Tag 170 starts a run of field-21 elements.
            case 170: {
              // The library counts how many consecutive elements carry tag 170, then rewinds so
              // the elements can be read again; the result is at least 1 because the current tag
              // is one of them.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 170);
              // Appends to any strings already present, so merging two messages concatenates their
              // lists. With 2 existing strings and 3 more on the wire the new array has 5 slots,
              // and reading starts at index 2.
              int i = ticketLust == null ? 0 : ticketLust.length;
              java.lang.String[] newArray =
                  new java.lang.String[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(ticketLust, 0, newArray, 0, i);
              }
              // Every element but the last is followed by a readTag that consumes the next tag-170
              // header of the same run.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readString();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readString();
              ticketLust = newArray;
              break;
            }
            case 176: {
              meetingstatus = input.readInt32();
              break;
            }
            case 184: {
              corpid = input.readUInt64();
              break;
            }
            case 192: {
              servicecorpid = input.readUInt64();
              break;
            }
            case 202: {
              authCode = input.readString();
              break;
            }
            case 210: {
              iosMarketDetail = input.readString();
              break;
            }
            case 218: {
              androidMarketDetail = input.readString();
              break;
            }
            case 224: {
              invitevid = input.readUInt64();
              break;
            }
            // Tag 322 is field 40 as a string; the tags for fields 40 to 46 rise by 8 each, from
            // 322 to 370.
            case 322: {
              pushTitle = input.readString();
              break;
            }
            case 330: {
              pushContent = input.readString();
              break;
            }
            case 338: {
              meetingTitle = input.readString();
              break;
            }
            case 346: {
              meetingSubTitle = input.readString();
              break;
            }
            case 354: {
              meetingDetail = input.readString();
              break;
            }
            case 362: {
              meetingSubDetail = input.readString();
              break;
            }
            case 370: {
              creatorname = input.readString();
              break;
            }
            // Tag 394 is field 49 as a string.
            case 394: {
              meetingbuf = input.readString();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static OpenAppMeetingAppoint parseFrom(
          byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(
            new OpenAppMeetingAppoint(), data);
      }

      /**
       * Stream parse without that check.
       */
      public static OpenAppMeetingAppoint parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new OpenAppMeetingAppoint().mergeFrom(input);
      }
    }

    /**
     * Archive record of a voice call: creator, attendee ids, times, a file id and lists of shared
     * documents and screen shares. The attendee list is written unpacked, one tag per id, but
     * mergeFrom accepts both the unpacked and packed encodings, so readers stay compatible with
     * either sender.
     */
    public final static class VoiceCallArchiveData extends
            ExtendableMessageNano<VoiceCallArchiveData> {

        private static volatile VoiceCallArchiveData[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static VoiceCallArchiveData[] emptyArray() {
            // 缓存需要是volatile，且初始化仅一次
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceCallArchiveData[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 创建者id
        public long creatorId;

        // 成员列表
        public long[] attendeeIds;

        // 开始时间
        public int startTime;

        // 结束时间
        public int endTime;

        // 对应音频文件id
        public byte[] fileId;

        // 文档分享列表
        public ShareDocFileInfo[] docShareInfos;

        // 屏幕共享列表
        public ShareScreenInfo[] screenShareInfos;

        // 创建时间
        public int createTime;

        // 创建者vid
        public long createVid;

        // 企业id
        public long corpid;

        /**
         * Constructor delegates to clear().
         */
        public VoiceCallArchiveData() {
            clear();
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static VoiceCallArchiveData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceCallArchiveData(), data);
        }

        /**
         * Empty repeated fields use shared zero-length arrays from the library and from the nested
         * classes' emptyArray(), so clearing never allocates.
         */
        public VoiceCallArchiveData clear() {
            creatorId = 0L;
            attendeeIds = WireFormatNano.EMPTY_LONG_ARRAY;
            startTime = 0;
            endTime = 0;
            fileId = WireFormatNano.EMPTY_BYTES;
            docShareInfos = ShareDocFileInfo.emptyArray();
            screenShareInfos = ShareScreenInfo.emptyArray();
            createTime = 0;
            createVid = 0L;
            corpid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sizes each field that differs from its default, matching the conditions in writeTo,
            // starting from the unknown-field size.
            int size = super.computeSerializedSize();
            if (creatorId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, creatorId);
            }

            // Repeated uint64 sizes are summed without tags first; each value costs 1 to 10 bytes.
            if (attendeeIds != null && attendeeIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < attendeeIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(attendeeIds[i]);
                }
                size += dataSize;
                // Each attendee id also needs one tag byte, since tag 16 ((2 << 3) | 0) is below
                // 128. Ids 5 and 300 cost 1 and 2 bytes, so dataSize is 3 and the total is 3 + 2 =
                // 5.
                size += 1 * attendeeIds.length;
            }
            if (startTime != 0) {
                // startTime is uint32 held in an int and sized as unsigned, so a value that looks
                // negative in Java still costs at most 5 bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, startTime);
            }

            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
            }

            if (!Arrays.equals(fileId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, fileId);
            }

            // Each non-null shared-document entry is sized as a full nested message with tag,
            // length prefix and body; null entries are skipped, just as writeTo skips them.
            if (docShareInfos != null && docShareInfos.length > 0) {
                for (int i = 0; i < docShareInfos.length; i++) {
                    final ShareDocFileInfo element = docShareInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            if (screenShareInfos != null && screenShareInfos.length > 0) {
                for (int i = 0; i < screenShareInfos.length; i++) {
                    final ShareScreenInfo element = screenShareInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, createTime);
            }

            // createVid and corpid are compared with the int literal 0, which Java widens to 0L,
            // so the test matches the 0L checks used elsewhere.
            if (createVid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, createVid);
            }

            if (corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, corpid);
            }

            return size;

        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (creatorId != 0L) {
                output.writeUInt64(1, creatorId);
            }
            if (attendeeIds != null && attendeeIds.length > 0) {
                for (int i = 0; i < attendeeIds.length; i++) {
                    // Each attendee id is written as its own tag-16 record rather than packed,
                    // which matches the size computed above.
                    output.writeUInt64(2, attendeeIds[i]);
                }
            }
            if (startTime != 0) {
                output.writeUInt32(3, startTime);
            }

            if (endTime != 0) {
                output.writeUInt32(4, endTime);
            }

            if (!Arrays.equals(fileId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, fileId);
            }

            // Null entries are skipped, so the count a reader sees can be smaller than the array
            // length.
            if (docShareInfos != null && docShareInfos.length > 0) {
                for (int i = 0; i < docShareInfos.length; i++) {
                    final ShareDocFileInfo element = docShareInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            if (screenShareInfos != null && screenShareInfos.length > 0) {
                for (int i = 0; i < screenShareInfos.length; i++) {
                    final ShareScreenInfo element = screenShareInfos[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }

            if (createTime != 0) {
                output.writeUInt32(8, createTime);
            }

            if (createVid != 0) {
                output.writeUInt64(9, createVid);
            }

            if (corpid != 0) {
                output.writeUInt64(10, corpid);
            }

            super.writeTo(output);
        }

        @Override
        public VoiceCallArchiveData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Dispatches on tags until end of input; this class lists the default branch last,
            // which behaves the same as the other classes because each case ends with break or
            // return.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        creatorId = input.readUInt64();
                        break;

                    // Tag 16 is one unpacked attendee id. The library counts the run of
                    // consecutive tag-16 ids and rewinds, and the ids are appended after any
                    // already stored.
                    case 16: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);

                        int offset = attendeeIds == null ? 0 : attendeeIds.length;

                        // For 1 existing id and a run of 3, the array grows to 4 and reading
                        // starts at offset 1.
                        int arraySize = arrayLength + offset;
                        long[] data = new long[arraySize];

                        if (offset != 0) {
                            System.arraycopy(attendeeIds, 0, data, 0, offset);
                        }

                        // Reads each id and consumes the next tag-16 header, except for the last
                        // id.
                        for (; offset < arraySize - 1; ++offset) {
                            data[offset] = input.readUInt64();
                            input.readTag();
                        }

                        // The final id is read without consuming a tag, so the outer readTag sees
                        // whatever follows the run.
                        data[offset] = input.readUInt64();
                        attendeeIds = data;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2: the packed form, in which one length
                    // prefix covers a block of back-to-back varints.
                    case 18: {
                        final int length = input.readRawVarint32();
                        // Limits reading to the block; pushLimit returns the previous limit so
                        // that it can be restored afterwards.
                        final int limit = input.pushLimit(length);
                        final int start = input.getPosition();
                        int count = 0;
                        // 先统计打包数据中的元素数量
                        while (input.getBytesUntilLimit() > 0) {
                            // Values are read only to count them, since the packed block gives its
                            // byte length but not its element count. A 3-byte block holding 5 (1
                            // byte) and 300 (2 bytes) gives count 2.
                            input.readUInt64();
                            count++;
                        }

                        // Returns to the start of the block so that the same values can be read
                        // again into the sized array.
                        input.rewindToPosition(start);

                        int offset = attendeeIds == null ? 0 : attendeeIds.length;

                        // Packed values are appended after existing ids, so packed and unpacked
                        // runs of the same field combine in arrival order. An empty block gives
                        // count 0 and leaves the contents unchanged.
                        long[] data = new long[count + offset];
                        if (offset != 0) {
                            System.arraycopy(attendeeIds, 0, data, 0, offset);
                        }

                        for (; offset < data.length; ++offset) {
                            data[offset] = input.readUInt64();
                        }

                        attendeeIds = data;
                        // Restores the outer limit so that parsing continues after the block;
                        // leaving it out would make the outer loop stop at the block's end.
                        input.popLimit(limit);

                    }
                        break;
                    case 24:
                        // uint32 read into an int; values above 2^31 - 1 come back negative in
                        // Java with their bits intact.
                        startTime = input.readUInt32();
                        break;
                    case 32:
                        endTime = input.readUInt32();
                        break;
                    case 42:
                        fileId = input.readBytes();
                        break;

                    // Tag 50 is field 6, nested document entries. The run of consecutive tag-50
                    // entries is counted, and the entries are appended to any existing list.
                    case 50: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = docShareInfos == null ? 0 : docShareInfos.length;
                        final ShareDocFileInfo[] data = new ShareDocFileInfo[offset + arrayLength];
                        // 复制现有item
                        if (offset != 0) {
                            System.arraycopy(docShareInfos, 0, data, 0, offset);
                        }

                        // Each entry gets a fresh instance; readMessage reads its length prefix,
                        // limits input to that length and parses it, and readTag then consumes the
                        // next tag-50 header.
                        for (; offset < data.length - 1; ++offset) {
                            data[offset] = new ShareDocFileInfo();
                            input.readMessage(data[offset]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a tag, leaving the following
                        // tag to the outer loop.
                        data[offset] = new ShareDocFileInfo();
                        input.readMessage(data[offset]);
                        docShareInfos = data;
                        break;
                    }

                    // Tag 58 is field 7, screen-share entries, handled with the same count, copy
                    // and append steps as field 6.
                    case 58: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int offset = screenShareInfos == null ? 0 : screenShareInfos.length;
                        final ShareScreenInfo[] data = new ShareScreenInfo[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(screenShareInfos, 0, data, 0, offset);
                        }

                        // The loop stops one short so the trailing readTag never consumes a tag
                        // that belongs to a different field.
                        for (; offset < data.length - 1; ++offset) {
                            data[offset] = new ShareScreenInfo();
                            input.readMessage(data[offset]);
                            input.readTag();
                        }

                        data[offset] = new ShareScreenInfo();
                        input.readMessage(data[offset]);
                        screenShareInfos = data;
                        break;
                    }

                    case 64:
                        createTime = input.readUInt32();
                        break;

                    case 72:
                        createVid = input.readUInt64();
                        break;
                    case 80:
                        corpid = input.readUInt64();
                        break;
                    default: {
                        // Unknown tags are kept for re-emission; the false return for an end-group
                        // tag ends parsing here.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Stream parse without the end-of-input check done by the byte-array overload.
         */
        public static VoiceCallArchiveData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VoiceCallArchiveData().mergeFrom(input);
        }

    }

    /**
     * One screen-share interval: a sharer id and uint32 start and end values, fields 1 to 3.
     */
    public final static class ShareScreenInfo extends
            ExtendableMessageNano<ShareScreenInfo> {

        private static volatile ShareScreenInfo[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array used by VoiceCallArchiveData.clear().
         */
        public static ShareScreenInfo[] emptyArray() {
            // 缓存数组，
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareScreenInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 共享者
        public long sharerId;

        // 开始分享时间
        public int startTime;

        // 结束分享时间
        public int endTime;

        /**
         * Constructor delegates to clear().
         */
        public ShareScreenInfo() {
            clear();
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static ShareScreenInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareScreenInfo(), data);
        }

        /**
         * Resets all three fields, unknown fields and the cached size.
         */
        public ShareScreenInfo clear() {
            sharerId = 0L;
            startTime = 0;
            endTime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sizes only non-zero fields, matching writeTo; the uint32 fields are measured as
            // unsigned.
            int size = super.computeSerializedSize();
            if (sharerId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sharerId);
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sharerId != 0L) {
                output.writeUInt64(1, sharerId);
            }
            if (startTime != 0) {
                output.writeUInt32(2, startTime);
            }
            if (endTime != 0) {
                output.writeUInt32(3, endTime);
            }
            super.writeTo(output);
        }

        @Override
        public ShareScreenInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; the last occurrence of each
            // wins.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        sharerId = input.readUInt64();
                        break;
                    case 16:
                        startTime = input.readUInt32();
                        break;
                    case 24:
                        endTime = input.readUInt32();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static ShareScreenInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ShareScreenInfo().mergeFrom(input);
        }

    }

    /**
     * Request that wraps a VoiceCallArchiveData as field 1 with a group id as bytes in field 2.
     */
    public final static class ReportVoiceCallArchiveReq extends
            ExtendableMessageNano<ReportVoiceCallArchiveReq> {

        /**
         * The constructor sits above the static cache; Java initializes static fields when the
         * class loads, before any constructor runs, so the order of declarations does not matter
         * here.
         */
        public ReportVoiceCallArchiveReq() {
            clear();
        }
        private static volatile ReportVoiceCallArchiveReq[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static ReportVoiceCallArchiveReq[] emptyArray() {
            // 缓存Array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportVoiceCallArchiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 归档数据
        public VoiceCallArchiveData data;
        // 群ID
        public byte[] groupId;

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static ReportVoiceCallArchiveReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportVoiceCallArchiveReq(), data);
        }

        /**
         * Drops the nested archive reference rather than clearing it, so an instance shared
         * elsewhere keeps its contents.
         */
        public ReportVoiceCallArchiveReq clear() {
            data = null;
            groupId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The nested archive is sized with its tag and length prefix; its own size, including
            // its attendee and share lists, is computed through its computeSerializedSize.
            int size = super.computeSerializedSize();
            if (data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, data);
            }
            if (!Arrays.equals(groupId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, groupId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (data != null) {
                output.writeMessage(1, data);
            }
            if (!Arrays.equals(groupId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, groupId);
            }
            super.writeTo(output);
        }

        @Override
        public ReportVoiceCallArchiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // An existing archive is reused, so if field 1 appears twice the second copy
                    // is merged in: scalars are overwritten, while attendee and share lists are
                    // appended.
                    case 10:
                        if (data == null) {
                            data = new VoiceCallArchiveData();
                        }
                        input.readMessage(data);
                        break;
                    case 18:
                        groupId = input.readBytes();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static ReportVoiceCallArchiveReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportVoiceCallArchiveReq().mergeFrom(input);
        }

    }

    /**
     * Response with no declared fields; all content passes through as unknown fields.
     */
    public final static class ReportVoiceCallArchiveRsp extends
            ExtendableMessageNano<ReportVoiceCallArchiveRsp> {

        private static volatile ReportVoiceCallArchiveRsp[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static ReportVoiceCallArchiveRsp[] emptyArray() {
            // 防止并发，需要使用的时候同步
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportVoiceCallArchiveRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructor delegates to clear().
         */
        public ReportVoiceCallArchiveRsp() {
            clear();
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static ReportVoiceCallArchiveRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportVoiceCallArchiveRsp(), data);
        }

        /**
         * Clears only unknown fields and the cached size, as there are no declared fields.
         */
        public ReportVoiceCallArchiveRsp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ReportVoiceCallArchiveRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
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

        /**
         * Stream parse without the end-of-input check.
         */
        public static ReportVoiceCallArchiveRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportVoiceCallArchiveRsp().mergeFrom(input);
        }

    }

    /**
     * Request carrying a single bytes field, number 1; an empty array means the request has no
     * fields on the wire.
     */
    public final static class PVMergeGetServiceProviderInfoReq extends
            ExtendableMessageNano<PVMergeGetServiceProviderInfoReq> {

        private static volatile PVMergeGetServiceProviderInfoReq[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeGetServiceProviderInfoReq[] emptyArray() {
            // 延迟初始化，双重检查加锁
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeGetServiceProviderInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Compared by content with the shared empty array, so both EMPTY_BYTES and any new byte[0]
         * are left off the wire.
         */
        public byte[] code;

        /**
         * Constructor delegates to clear().
         */
        public PVMergeGetServiceProviderInfoReq() {
            clear();
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeGetServiceProviderInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeGetServiceProviderInfoReq(), data);
        }

        public PVMergeGetServiceProviderInfoReq clear() {
            code = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 4-byte code adds 1 tag byte, 1 length byte and 4 data bytes, 6 in total.
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, code);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, code);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeGetServiceProviderInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        code = input.readBytes();
                        break;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeGetServiceProviderInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeGetServiceProviderInfoReq().mergeFrom(input);
        }

    }

    /**
     * Request that adds members to a meeting: two repeated nested lists (fields 1 and 6) around
     * scalar, string and byte fields 2 to 5.
     */
    public static final class VoipMeetingAddMemberReq extends
        ExtendableMessageNano<VoipMeetingAddMemberReq> {

      private static volatile VoipMeetingAddMemberReq[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static VoipMeetingAddMemberReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new VoipMeetingAddMemberReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated PVMergeMember members = 1;
      public PVMergeMember[] members;

      // optional int32 addType = 2;
      public int addType;

      // optional uint64 meetingId = 3;
      public long meetingId;

      // optional string sdkdeviceid = 4;
      public String sdkdeviceid;

      // optional bytes code = 5;
      public byte[] code;

      // repeated MeetingWxId wxidlists = 6;
      public MeetingWxId[] wxidlists;

      /**
       * Constructor delegates to clear().
       */
      public VoipMeetingAddMemberReq() {
        clear();
      }

      /**
       * Both repeated fields start as the nested classes' shared empty arrays, so clearing
       * allocates nothing; sdkdeviceid must stay non-null because the writers call equals on it.
       */
      public VoipMeetingAddMemberReq clear() {
        members = PVMergeMember.emptyArray();
        addType = 0;
        meetingId = 0L;
        sdkdeviceid = "";
        code = WireFormatNano.EMPTY_BYTES;
        wxidlists = MeetingWxId.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null member is sized as a nested message with tag, length prefix and body; null
        // slots are skipped, just as they are when writing.
        if (members != null && members.length > 0) {
          for (int i = 0; i < members.length; i++) {
            PVMergeMember element = members[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }
        if (addType != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(2, addType);
        }
        if (meetingId != 0L) {
          // meetingId is uint64, sized as unsigned, so a negative long costs the full 10 value
          // bytes.
          size += CodedOutputByteBufferNano.computeUInt64Size(3, meetingId);
        }
        if (!sdkdeviceid.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, sdkdeviceid);
        }
        if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(5, code);
        }
        if (wxidlists != null && wxidlists.length > 0) {
          for (int i = 0; i < wxidlists.length; i++) {
            MeetingWxId element = wxidlists[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(6, element);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (members != null && members.length > 0) {
          for (int i = 0; i < members.length; i++) {
            PVMergeMember element = members[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        if (addType != 0) {
          output.writeInt32(2, addType);
        }
        if (meetingId != 0L) {
          output.writeUInt64(3, meetingId);
        }
        if (!sdkdeviceid.equals("")) {
          output.writeString(4, sdkdeviceid);
        }
        if (!Arrays.equals(code, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, code);
        }
        if (wxidlists != null && wxidlists.length > 0) {
          for (int i = 0; i < wxidlists.length; i++) {
            MeetingWxId element = wxidlists[i];
            if (element != null) {
              output.writeMessage(6, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public VoipMeetingAddMemberReq mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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
            // Tag 10 opens a run of member entries; the run length is counted by the library and
            // the entries are appended after any existing members.
            case 10: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              int i = members == null ? 0 : members.length;
              PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
              if (i != 0) {
                System.arraycopy(members, 0, newArray, 0, i);
              }
              // Every member but the last is followed by a readTag that consumes the next tag-10
              // header.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new PVMergeMember();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new PVMergeMember();
              // The last member is read without consuming a tag, so the outer loop reads the next
              // field's tag.
              input.readMessage(newArray[i]);
              members = newArray;
              break;
            }
            case 16: {
              addType = input.readInt32();
              break;
            }
            case 24: {
              meetingId = input.readUInt64();
              break;
            }
            case 34: {
              sdkdeviceid = input.readString();
              break;
            }
            case 42: {
              code = input.readBytes();
              break;
            }
            // Tag 50 is field 6; the wxid entries are counted, copied and appended the same way.
            case 50: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
              int i = wxidlists == null ? 0 : wxidlists.length;
              MeetingWxId[] newArray = new MeetingWxId[i + arrayLength];
              if (i != 0) {
                System.arraycopy(wxidlists, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new MeetingWxId();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new MeetingWxId();
              input.readMessage(newArray[i]);
              wxidlists = newArray;
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static VoipMeetingAddMemberReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VoipMeetingAddMemberReq(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static VoipMeetingAddMemberReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new VoipMeetingAddMemberReq().mergeFrom(input);
      }
    }

    /**
     * Response returning a byte buffer, the members that could not be added, and an optional
     * nested appointment of type VoipConference.MeetingAppoint.
     */
    public static final class VoipMeetingAddMemberRsp extends
        ExtendableMessageNano<VoipMeetingAddMemberRsp> {

      private static volatile VoipMeetingAddMemberRsp[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static VoipMeetingAddMemberRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new VoipMeetingAddMemberRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional bytes voipBuffer = 1;
      public byte[] voipBuffer;

      // repeated PVMergeMember failMembers = 2;
      public PVMergeMember[] failMembers;

      // optional MeetingAppoint meetingAppoint = 3;
      public VoipConference.MeetingAppoint meetingAppoint;

      /**
       * Constructor delegates to clear().
       */
      public VoipMeetingAddMemberRsp() {
        clear();
      }

      /**
       * meetingAppoint is set to null, so field 3 is absent until parsing creates it.
       */
      public VoipMeetingAddMemberRsp clear() {
        voipBuffer = WireFormatNano.EMPTY_BYTES;
        failMembers = PVMergeMember.emptyArray();
        meetingAppoint = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(voipBuffer, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(1, voipBuffer);
        }
        // Failed members are sized one nested message at a time; null slots contribute nothing.
        if (failMembers != null && failMembers.length > 0) {
          for (int i = 0; i < failMembers.length; i++) {
            PVMergeMember element = failMembers[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
          }
        }
        // The nested appointment's size comes from its own computeSerializedSize, plus one tag
        // byte and its length prefix.
        if (meetingAppoint != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, meetingAppoint);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (!Arrays.equals(voipBuffer, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, voipBuffer);
        }
        if (failMembers != null && failMembers.length > 0) {
          for (int i = 0; i < failMembers.length; i++) {
            PVMergeMember element = failMembers[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        if (meetingAppoint != null) {
          output.writeMessage(3, meetingAppoint);
        }
        super.writeTo(output);
      }

      @Override
      public VoipMeetingAddMemberRsp mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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
            case 10: {
              voipBuffer = input.readBytes();
              break;
            }
            // Tag 18 is field 2; the run of failed members is counted and appended after any
            // already held.
            case 18: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              int i = failMembers == null ? 0 : failMembers.length;
              PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
              if (i != 0) {
                System.arraycopy(failMembers, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new PVMergeMember();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new PVMergeMember();
              input.readMessage(newArray[i]);
              failMembers = newArray;
              break;
            }
            // Tag 26 is field 3; an existing appointment is reused, so a repeated occurrence
            // merges into it.
            case 26: {
              if (meetingAppoint == null) {
                meetingAppoint = new VoipConference.MeetingAppoint();
              }
              input.readMessage(meetingAppoint);
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static VoipMeetingAddMemberRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VoipMeetingAddMemberRsp(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static VoipMeetingAddMemberRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new VoipMeetingAddMemberRsp().mergeFrom(input);
      }
    }

    /**
     * Report request pairing a uint64 meeting id (field 1) with an opaque byte payload (field 2).
     */
    public static final class TmVoipMeetingCliReportReq extends
        ExtendableMessageNano<TmVoipMeetingCliReportReq> {

      private static volatile TmVoipMeetingCliReportReq[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static TmVoipMeetingCliReportReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new TmVoipMeetingCliReportReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional uint64 meetingId = 1;
      public long meetingId;

      // optional bytes data = 2;
      public byte[] data;

      /**
       * Constructor delegates to clear().
       */
      public TmVoipMeetingCliReportReq() {
        clear();
      }

      public TmVoipMeetingCliReportReq clear() {
        meetingId = 0L;
        data = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // A meetingId of 1 and a 10-byte payload give 2 + (1 + 1 + 10) = 14 bytes.
        int size = super.computeSerializedSize();
        if (meetingId != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingId);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(2, data);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (meetingId != 0L) {
          output.writeUInt64(1, meetingId);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(2, data);
        }
        super.writeTo(output);
      }

      @Override
      public TmVoipMeetingCliReportReq mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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
            // Tag 8 is field 1 as a varint; tag 18 is field 2 as bytes.
            case 8: {
              meetingId = input.readUInt64();
              break;
            }
            case 18: {
              data = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static TmVoipMeetingCliReportReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TmVoipMeetingCliReportReq(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static TmVoipMeetingCliReportReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new TmVoipMeetingCliReportReq().mergeFrom(input);
      }
    }

    /**
     * Report response with no declared fields; any content is kept and re-emitted as unknown
     * fields.
     */
    public static final class TmVoipMeetingCliReportRsp extends
        ExtendableMessageNano<TmVoipMeetingCliReportRsp> {

      private static volatile TmVoipMeetingCliReportRsp[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static TmVoipMeetingCliReportRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new TmVoipMeetingCliReportRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Constructor delegates to clear().
       */
      public TmVoipMeetingCliReportRsp() {
        clear();
      }

      /**
       * Clears only unknown fields and the cached size.
       */
      public TmVoipMeetingCliReportRsp clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public TmVoipMeetingCliReportRsp mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static TmVoipMeetingCliReportRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TmVoipMeetingCliReportRsp(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static TmVoipMeetingCliReportRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new TmVoipMeetingCliReportRsp().mergeFrom(input);
      }
    }

    /**
     * One shared-document entry with a file name as bytes, a sharer id and uint32 start and end
     * values; used as the element type of VoiceCallArchiveData field 6.
     */
    public static final class ShareDocFileInfo extends
        ExtendableMessageNano<ShareDocFileInfo> {

      private static volatile ShareDocFileInfo[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array used by VoiceCallArchiveData.clear().
       */
      public static ShareDocFileInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ShareDocFileInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional bytes fileName = 1;
      public byte[] fileName;

      // optional uint64 sharerId = 2;
      public long sharerId;

      // optional uint32 startTime = 3;
      public int startTime;

      // optional uint32 endTime = 4;
      public int endTime;

      /**
       * Constructor delegates to clear().
       */
      public ShareDocFileInfo() {
        clear();
      }

      public ShareDocFileInfo clear() {
        fileName = WireFormatNano.EMPTY_BYTES;
        sharerId = 0L;
        startTime = 0;
        endTime = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // The uint32 fields are measured as unsigned, so each costs at most 5 bytes even when the
        // Java int is negative.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(fileName, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(1, fileName);
        }
        if (sharerId != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, sharerId);
        }
        if (startTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, startTime);
        }
        if (endTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, endTime);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (!Arrays.equals(fileName, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, fileName);
        }
        if (sharerId != 0L) {
          output.writeUInt64(2, sharerId);
        }
        if (startTime != 0) {
          output.writeUInt32(3, startTime);
        }
        if (endTime != 0) {
          output.writeUInt32(4, endTime);
        }
        super.writeTo(output);
      }

      @Override
      public ShareDocFileInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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
            // Tag 10 is field 1 as bytes; tags 16, 24 and 32 are fields 2 to 4 as varints.
            case 10: {
              fileName = input.readBytes();
              break;
            }
            case 16: {
              sharerId = input.readUInt64();
              break;
            }
            case 24: {
              startTime = input.readUInt32();
              break;
            }
            case 32: {
              endTime = input.readUInt32();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static ShareDocFileInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShareDocFileInfo(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static ShareDocFileInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new ShareDocFileInfo().mergeFrom(input);
      }
    }

    /**
     * Pair of uint64 ids, fields 1 and 2; used as the element type of
     * VoipMeetingAddMemberReq.wxidlists.
     */
    public static final class MeetingWxId extends
        ExtendableMessageNano<MeetingWxId> {

      private static volatile MeetingWxId[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array used by VoipMeetingAddMemberReq.clear().
       */
      public static MeetingWxId[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new MeetingWxId[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 xid = 1;
      public long xid;

      // uint64 gid = 2;
      public long gid;

      /**
       * Constructor delegates to clear().
       */
      public MeetingWxId() {
        clear();
      }

      public MeetingWxId clear() {
        xid = 0L;
        gid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Both ids are sized as unsigned varints plus one tag byte each.
        int size = super.computeSerializedSize();
        if (xid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, xid);
        }
        if (gid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, gid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (xid != 0L) {
          output.writeUInt64(1, xid);
        }
        if (gid != 0L) {
          output.writeUInt64(2, gid);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.MeetingWxId mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Tag 8 is field 1 and tag 16 is field 2, both varints; the last occurrence wins.
            case 8: {
              xid = input.readUInt64();
              break;
            }
            case 16: {
              gid = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static MeetingWxId parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new MeetingWxId(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static MeetingWxId parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new MeetingWxId().mergeFrom(input);
      }
    }

    /**
     * Response describing one contact: ids, name and face URL as raw bytes, an int32 status and
     * another uint64 id, fields 1 to 6.
     */
    public static final class GetWWCustomerServiceRsp extends
        ExtendableMessageNano<GetWWCustomerServiceRsp> {

      private static volatile GetWWCustomerServiceRsp[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static GetWWCustomerServiceRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetWWCustomerServiceRsp[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 vid = 1;
      public long vid;

      // bytes name = 2;
      public byte[] name;

      // bytes faceUrl = 3;
      public byte[] faceUrl;

      // uint64 corpid = 4;
      public long corpid;

      // int32 status = 5;
      public int status;

      // uint64 fwid = 6;
      public long fwid;

      /**
       * Constructor delegates to clear().
       */
      public GetWWCustomerServiceRsp() {
        clear();
      }

      public GetWWCustomerServiceRsp clear() {
        vid = 0L;
        name = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        faceUrl = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        corpid = 0L;
        status = 0;
        fwid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes each non-default field; status is int32, so a negative status costs 10 value
        // bytes.
        int size = super.computeSerializedSize();
        if (vid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, vid);
        }
        if (!java.util.Arrays.equals(name, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, name);
        }
        if (!java.util.Arrays.equals(faceUrl, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, faceUrl);
        }
        if (corpid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, corpid);
        }
        if (status != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, status);
        }
        if (fwid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(6, fwid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (vid != 0L) {
          output.writeUInt64(1, vid);
        }
        if (!java.util.Arrays.equals(name, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(2, name);
        }
        if (!java.util.Arrays.equals(faceUrl, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(3, faceUrl);
        }
        if (corpid != 0L) {
          output.writeUInt64(4, corpid);
        }
        if (status != 0) {
          output.writeInt32(5, status);
        }
        if (fwid != 0L) {
          output.writeUInt64(6, fwid);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.GetWWCustomerServiceRsp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Tags 8, 32, 40 and 48 are varints for fields 1, 4, 5 and 6; tags 18 and 26 are bytes
            // for fields 2 and 3.
            case 8: {
              vid = input.readUInt64();
              break;
            }
            case 18: {
              name = input.readBytes();
              break;
            }
            case 26: {
              faceUrl = input.readBytes();
              break;
            }
            case 32: {
              corpid = input.readUInt64();
              break;
            }
            case 40: {
              status = input.readInt32();
              break;
            }
            case 48: {
              fwid = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static GetWWCustomerServiceRsp parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetWWCustomerServiceRsp(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static GetWWCustomerServiceRsp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetWWCustomerServiceRsp().mergeFrom(input);
      }
    }

    /**
     * Request with a single int32 field, number 1; when that field is 0 the message encodes to
     * zero bytes.
     */
    public static final class GetWWCustomerServiceReq extends
        ExtendableMessageNano<GetWWCustomerServiceReq> {

      private static volatile GetWWCustomerServiceReq[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static GetWWCustomerServiceReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GetWWCustomerServiceReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 reserved = 1;
      public int reserved;

      /**
       * Constructor delegates to clear().
       */
      public GetWWCustomerServiceReq() {
        clear();
      }

      public GetWWCustomerServiceReq clear() {
        reserved = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // A value of 1 adds 2 bytes, 1 for the tag and 1 for the varint.
        int size = super.computeSerializedSize();
        if (reserved != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, reserved);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (reserved != 0) {
          output.writeInt32(1, reserved);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.GetWWCustomerServiceReq mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Tag 8 is field 1 as a varint.
            case 8: {
              reserved = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static GetWWCustomerServiceReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new GetWWCustomerServiceReq(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static GetWWCustomerServiceReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new GetWWCustomerServiceReq().mergeFrom(input);
      }
    }

    /**
     * Remote-control action carrying a session id as bytes and two uint64 ids. The action-type
     * constants sit beside the fields, but no method in this class reads or writes them.
     */
    public static final class PVRemoteControlActionData extends
        ExtendableMessageNano<PVRemoteControlActionData> {

      /**
       * Action types 0 to 4, named exactly as declared.
       */
      public static final int ActionTypenNone = 0;
      public static final int ActionTypeRequestControlling = 1;
      public static final int ActionTypeAcceptRequestControlling = 2;
      public static final int ActionTypeRejectRequestControlling = 3;
      public static final int ActionTypeEndControllingSession = 4;

      private static volatile PVRemoteControlActionData[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVRemoteControlActionData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVRemoteControlActionData[0];
            }
          }
        }
        return _emptyArray;
      }

      // bytes sessionId = 1;
      public byte[] sessionId;

      // uint64 toVid = 2;
      public long toVid;

      // uint64 fromVid = 3;
      public long fromVid;

      /**
       * Constructor delegates to clear().
       */
      public PVRemoteControlActionData() {
        clear();
      }

      public PVRemoteControlActionData clear() {
        sessionId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        toVid = 0L;
        fromVid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes the session id with tag and length prefix, and each id as an unsigned varint.
        int size = super.computeSerializedSize();
        if (!java.util.Arrays.equals(sessionId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, sessionId);
        }
        if (toVid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, toVid);
        }
        if (fromVid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(3, fromVid);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!java.util.Arrays.equals(sessionId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, sessionId);
        }
        if (toVid != 0L) {
          output.writeUInt64(2, toVid);
        }
        if (fromVid != 0L) {
          output.writeUInt64(3, fromVid);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.PVRemoteControlActionData mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Tag 10 is field 1 as bytes; tags 16 and 24 are fields 2 and 3 as varints.
            case 10: {
              sessionId = input.readBytes();
              break;
            }
            case 16: {
              toVid = input.readUInt64();
              break;
            }
            case 24: {
              fromVid = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVRemoteControlActionData parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new PVRemoteControlActionData(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVRemoteControlActionData parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new PVRemoteControlActionData().mergeFrom(input);
      }
    }

    /**
     * Wrapper around a repeated PVMergeMember list in field 1, so a member list can be encoded as
     * one standalone message.
     */
    public static final class PVMergeMemberList extends
        ExtendableMessageNano<PVMergeMemberList> {

      private static volatile PVMergeMemberList[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVMergeMemberList[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVMergeMemberList[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated .PVMergeMember memberList = 1;
      public PVMergeMember[] memberList;

      /**
       * Constructor delegates to clear().
       */
      public PVMergeMemberList() {
        clear();
      }

      /**
       * Starts from the member class's shared empty array.
       */
      public PVMergeMemberList clear() {
        memberList = PVMergeMember.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Adds each non-null member's tag, length prefix and body; an all-null array contributes
        // nothing.
        if (memberList != null && memberList.length > 0) {
          for (int i = 0; i < memberList.length; i++) {
            PVMergeMember element = memberList[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (memberList != null && memberList.length > 0) {
          for (int i = 0; i < memberList.length; i++) {
            PVMergeMember element = memberList[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.PVMergeMemberList mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Tag 10 begins a run of members, which is counted, copied and appended after any
            // existing entries.
            case 10: {
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              int i = memberList == null ? 0 : memberList.length;
              PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(memberList, 0, newArray, 0, i);
              }
              // The readTag after each member except the last consumes the next tag-10 header of
              // the run.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new PVMergeMember();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new PVMergeMember();
              // The last member is read without consuming a tag, leaving the next tag for the
              // outer loop.
              input.readMessage(newArray[i]);
              memberList = newArray;
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVMergeMemberList parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new PVMergeMemberList(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVMergeMemberList parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new PVMergeMemberList().mergeFrom(input);
      }
    }

    /**
     * Push payload that wraps a PVMergeRoomCloseMsg with a uint64 message id and an int32
     * timestamp, fields 1 to 3.
     */
    public static final class PVPushkitRoomCloseData extends
        ExtendableMessageNano<PVPushkitRoomCloseData> {

      private static volatile PVPushkitRoomCloseData[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitRoomCloseData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitRoomCloseData[0];
            }
          }
        }
        return _emptyArray;
      }

      // .PVMergeRoomCloseMsg closemsg = 1;
      public PVMergeRoomCloseMsg closemsg;

      // uint64 msgid = 2;
      public long msgid;

      // int32 timestamp = 3;
      public int timestamp;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitRoomCloseData() {
        clear();
      }

      /**
       * The nested close message starts as null, meaning field 1 is absent.
       */
      public PVPushkitRoomCloseData clear() {
        closemsg = null;
        msgid = 0L;
        timestamp = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // The nested message is sized through its own computeSerializedSize; timestamp is int32,
        // so a negative value would cost 10 bytes.
        int size = super.computeSerializedSize();
        if (closemsg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, closemsg);
        }
        if (msgid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, timestamp);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (closemsg != null) {
          output.writeMessage(1, closemsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.PVPushkitRoomCloseData mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // An existing close message is reused, so a second field-1 occurrence merges into it.
            case 10: {
              if (closemsg == null) {
                closemsg = new PVMergeRoomCloseMsg();
              }
              input.readMessage(closemsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitRoomCloseData parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new PVPushkitRoomCloseData(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitRoomCloseData parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new PVPushkitRoomCloseData().mergeFrom(input);
      }
    }

    /**
     * Push payload wrapping a PVMergeExitMsg with a message id and a timestamp, laid out like the
     * room-close payload.
     */
    public static final class PVPushkitExitData extends
        ExtendableMessageNano<PVPushkitExitData> {

      private static volatile PVPushkitExitData[] _emptyArray;
      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitExitData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitExitData[0];
            }
          }
        }
        return _emptyArray;
      }

      // .PVMergeExitMsg exitmsg = 1;
      public PVMergeExitMsg exitmsg;

      // uint64 msgid = 2;
      public long msgid;

      // int32 timestamp = 3;
      public int timestamp;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitExitData() {
        clear();
      }

      /**
       * The nested exit message starts as null, meaning field 1 is absent.
       */
      public PVPushkitExitData clear() {
        exitmsg = null;
        msgid = 0L;
        timestamp = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Size is the unknown-field total plus each present field's tag and encoded value.
        int size = super.computeSerializedSize();
        if (exitmsg != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, exitmsg);
        }
        if (msgid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, timestamp);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (exitmsg != null) {
          output.writeMessage(1, exitmsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        super.writeTo(output);
      }

      @Override
      public WwPvmerge.PVPushkitExitData mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // Reuses an existing exit message so that repeated occurrences merge rather than
            // replace.
            case 10: {
              if (exitmsg == null) {
                exitmsg = new PVMergeExitMsg();
              }
              input.readMessage(exitmsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitExitData parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new PVPushkitExitData(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitExitData parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new PVPushkitExitData().mergeFrom(input);
      }
    }

    /**
     * Push payload for a multi-party reject: a nested PVMergeRejectMsg, id, timestamp and two byte
     * buffers. The fields are declared in a different order from their wire numbers; txhydata is
     * field 4 and voipupdata is field 5.
     */
    public static final class PVPushkitMutiRejectData extends
        ExtendableMessageNano<PVPushkitMutiRejectData> {
      public PVMergeRejectMsg rejmsg;
      public long msgid;
      public int timestamp;
      public byte[] voipupdata;
      public byte[] txhydata;

      /**
       * Lazily creates the shared zero-length array; the volatile field it reads is declared
       * below, which Java allows for static members.
       */
      public static PVPushkitMutiRejectData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitMutiRejectData[0];
            }
          }
        }
        return _emptyArray;
      }

      private static volatile PVPushkitMutiRejectData[] _emptyArray;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitMutiRejectData() {
        clear();
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitMutiRejectData parseFrom(final byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVPushkitMutiRejectData(),
            data);
      }

      /**
       * Resets the nested message to null and both buffers to the shared empty array.
       */
      public PVPushkitMutiRejectData clear() {
        rejmsg = null;
        msgid = 0L;
        timestamp = 0;
        voipupdata = WireFormatNano.EMPTY_BYTES;
        txhydata = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes fields in wire-number order, txhydata before voipupdata, matching writeTo.
        int size = super.computeSerializedSize();
        if (rejmsg != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, rejmsg);
        }
        if (msgid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (rejmsg != null) {
          output.writeMessage(1, rejmsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, voipupdata);
        }
        super.writeTo(output);
      }

      @Override
      public PVPushkitMutiRejectData mergeFrom(
          final CodedInputByteBufferNano input) throws IOException {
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
            case 10: {
              if (rejmsg == null) {
                rejmsg = new PVMergeRejectMsg();
              }
              input.readMessage(rejmsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
            // Tag 34 is field 4 (txhydata) and tag 42 is field 5 (voipupdata), both
            // length-delimited bytes.
            case 34: {
              txhydata = input.readBytes();
              break;
            }
            case 42: {
              voipupdata = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitMutiRejectData parseFrom(
          final CodedInputByteBufferNano input)
          throws IOException {
        return new PVPushkitMutiRejectData().mergeFrom(input);
      }
    }

    /**
     * Push payload for a multi-party accept, with the same layout as the reject payload but
     * wrapping a PVMergeAcceptMsg.
     */
    public static final class PVPushkitMutiAccecptData extends
        ExtendableMessageNano<PVPushkitMutiAccecptData> {
      public PVMergeAcceptMsg accmsg;
      public long msgid;
      public int timestamp;
      public byte[] voipupdata;
      public byte[] txhydata;

      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitMutiAccecptData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitMutiAccecptData[0];
            }
          }
        }
        return _emptyArray;
      }

      private static volatile PVPushkitMutiAccecptData[] _emptyArray;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitMutiAccecptData() {
        clear();
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitMutiAccecptData parseFrom(final byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVPushkitMutiAccecptData(),
            data);
      }

      /**
       * Resets the nested accept message to null and both buffers to the shared empty array.
       */
      public PVPushkitMutiAccecptData clear() {
        accmsg = null;
        msgid = 0L;
        timestamp = 0;
        voipupdata = WireFormatNano.EMPTY_BYTES;
        txhydata = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Field 4 is txhydata and field 5 is voipupdata, sized in that order to match writeTo.
        int size = super.computeSerializedSize();
        if (accmsg != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, accmsg);
        }
        if (msgid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (accmsg != null) {
          output.writeMessage(1, accmsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, voipupdata);
        }
        super.writeTo(output);
      }

      @Override
      public PVPushkitMutiAccecptData mergeFrom(
          final CodedInputByteBufferNano input) throws IOException {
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
            // An existing accept message is reused, so a second field-1 occurrence merges into it.
            case 10: {
              if (accmsg == null) {
                accmsg = new PVMergeAcceptMsg();
              }
              input.readMessage(accmsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
            case 34: {
              txhydata = input.readBytes();
              break;
            }
            case 42: {
              voipupdata = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitMutiAccecptData parseFrom(
          final CodedInputByteBufferNano input)
          throws IOException {
        return new PVPushkitMutiAccecptData().mergeFrom(input);
      }
    }

    /**
     * Push payload that wraps a PVMergeAddMsg with an id and a timestamp, fields 1 to 3.
     */
    public static final class PVPushkitAddData extends
        ExtendableMessageNano<PVPushkitAddData> {
      public PVMergeAddMsg addmsg;
      public long msgid;
      public int timestamp;

      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitAddData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitAddData[0];
            }
          }
        }
        return _emptyArray;
      }

      private static volatile PVPushkitAddData[] _emptyArray;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitAddData() {
        clear();
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitAddData parseFrom(final byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVPushkitAddData(), data);
      }

      /**
       * The nested add message starts as null, meaning field 1 is absent.
       */
      public PVPushkitAddData clear() {
        addmsg = null;
        msgid = 0L;
        timestamp = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // The nested message's size includes its member list, computed through its own
        // computeSerializedSize.
        int size = super.computeSerializedSize();
        if (addmsg != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, addmsg);
        }
        if (msgid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (addmsg != null) {
          output.writeMessage(1, addmsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        super.writeTo(output);
      }

      @Override
      public PVPushkitAddData mergeFrom(
          final CodedInputByteBufferNano input) throws IOException {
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
            // Reusing an existing add message means a second field-1 occurrence appends its
            // members to the first rather than replacing them.
            case 10: {
              if (addmsg == null) {
                addmsg = new PVMergeAddMsg();
              }
              input.readMessage(addmsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitAddData parseFrom(
          final CodedInputByteBufferNano input)
          throws IOException {
        return new PVPushkitAddData().mergeFrom(input);
      }
    }

    /**
     * Push payload for creation: a nested PVMergeCreateMsg, id, timestamp and the two byte buffers
     * in fields 4 and 5.
     */
    public static final class PVPushkitCreateData extends
        ExtendableMessageNano<PVPushkitCreateData> {
      public PVMergeCreateMsg createmsg;
      public long msgid;
      public int timestamp;
      public byte[] voipupdata;
      public byte[] txhydata;

      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitCreateData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitCreateData[0];
            }
          }
        }
        return _emptyArray;
      }

      private static volatile PVPushkitCreateData[] _emptyArray;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitCreateData() {
        clear();
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitCreateData parseFrom(final byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVPushkitCreateData(),
            data);
      }

      /**
       * Resets the nested message to null and both buffers to the shared empty array.
       */
      public PVPushkitCreateData clear() {
        createmsg = null;
        msgid = 0L;
        timestamp = 0;
        voipupdata = WireFormatNano.EMPTY_BYTES;
        txhydata = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes fields in wire-number order, with txhydata as field 4 and voipupdata as field 5.
        int size = super.computeSerializedSize();
        if (createmsg != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, createmsg);
        }
        if (msgid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, msgid);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (createmsg != null) {
          output.writeMessage(1, createmsg);
        }
        if (msgid != 0L) {
          output.writeUInt64(2, msgid);
        }
        if (timestamp != 0) {
          output.writeInt32(3, timestamp);
        }
        if (!Arrays.equals(txhydata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(4, txhydata);
        }
        if (!Arrays.equals(voipupdata, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(5, voipupdata);
        }
        super.writeTo(output);
      }

      @Override
      public PVPushkitCreateData mergeFrom(
          final CodedInputByteBufferNano input) throws IOException {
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
            // Reuses an existing create message, so repeated occurrences merge and member lists
            // append.
            case 10: {
              if (createmsg == null) {
                createmsg = new PVMergeCreateMsg();
              }
              input.readMessage(createmsg);
              break;
            }
            case 16: {
              msgid = input.readUInt64();
              break;
            }
            case 24: {
              timestamp = input.readInt32();
              break;
            }
            case 34: {
              txhydata = input.readBytes();
              break;
            }
            case 42: {
              voipupdata = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitCreateData parseFrom(
          final CodedInputByteBufferNano input)
          throws IOException {
        return new PVPushkitCreateData().mergeFrom(input);
      }
    }

    /**
     * Push payload for a missed call: bytes, ids, a timestamp and an invite type, fields 1 to 7.
     */
    public static final class PVPushkitMissCallData extends
        ExtendableMessageNano<PVPushkitMissCallData> {
      public byte[] wording;
      public long convid;
      public byte[] buff;
      public long senderid;
      public int timestamp;
      public int invitetype;
      public long invitevid;

      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVPushkitMissCallData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVPushkitMissCallData[0];
            }
          }
        }
        return _emptyArray;
      }

      private static volatile PVPushkitMissCallData[] _emptyArray;

      /**
       * Constructor delegates to clear().
       */
      public PVPushkitMissCallData() {
        clear();
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVPushkitMissCallData parseFrom(final byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVPushkitMissCallData(),
            data);
      }

      /**
       * Resets every field, including both byte fields to the shared empty array.
       */
      public PVPushkitMissCallData clear() {
        wording = WireFormatNano.EMPTY_BYTES;
        convid = 0L;
        buff = WireFormatNano.EMPTY_BYTES;
        senderid = 0L;
        timestamp = 0;
        invitetype = 0;
        invitevid = 0L;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes each non-default field; timestamp and invitetype are int32, so negative values
        // would cost 10 bytes each.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(1, wording);
        }
        if (convid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
        }
        if (!Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
        }
        if (senderid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(4, senderid);
        }
        if (timestamp != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(5, timestamp);
        }
        if (invitetype != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(6, invitetype);
        }
        if (invitevid != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(7, invitevid);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(wording, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, wording);
        }
        if (convid != 0L) {
          output.writeUInt64(2, convid);
        }
        if (!Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(3, buff);
        }
        if (senderid != 0L) {
          output.writeUInt64(4, senderid);
        }
        if (timestamp != 0) {
          output.writeInt32(5, timestamp);
        }
        if (invitetype != 0) {
          output.writeInt32(6, invitetype);
        }
        if (invitevid != 0L) {
          output.writeUInt64(7, invitevid);
        }
        super.writeTo(output);
      }

      @Override
      public PVPushkitMissCallData mergeFrom(
          final CodedInputByteBufferNano input) throws IOException {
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
            // Tags 10 and 26 are the byte fields 1 and 3; tags 16, 32, 40, 48 and 56 are varint
            // fields 2 and 4 to 7.
            case 10: {
              wording = input.readBytes();
              break;
            }
            case 16: {
              convid = input.readUInt64();
              break;
            }
            case 26: {
              buff = input.readBytes();
              break;
            }
            case 32: {
              senderid = input.readUInt64();
              break;
            }
            case 40: {
              timestamp = input.readInt32();
              break;
            }
            case 48: {
              invitetype = input.readInt32();
              break;
            }
            case 56: {
              invitevid = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVPushkitMissCallData parseFrom(
          final CodedInputByteBufferNano input)
          throws IOException {
        return new PVPushkitMissCallData().mergeFrom(input);
      }
    }

    /**
     * Room summary with an inviter id, an invite type and a byte buffer, fields 1 to 3.
     */
    public static final class PVMergeActiveRoomInfo extends ExtendableMessageNano<PVMergeActiveRoomInfo> {
        private static volatile PVMergeActiveRoomInfo[] _emptyArray;
        /**
         * The field initializers set the same values that clear() assigns again in the
         * constructor, so an instance ends up identical either way.
         */
        public long invitevid = 0L;
        public int invitetype = 0;
        public byte[] buff = WireFormatNano.EMPTY_BYTES;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeActiveRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeActiveRoomInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Constructor delegates to clear().
         */
        public PVMergeActiveRoomInfo() {
            this.clear();
        }

        /**
         * Resets the three fields, unknown fields and the cached size.
         */
        public PVMergeActiveRoomInfo clear() {
            this.invitevid = 0L;
            this.invitetype = 0;
            this.buff = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Overrides the base method even without the annotation; it writes fields 1 to 3 when
         * non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.invitevid != 0L) {
                output.writeUInt64(1, this.invitevid);
            }

            if (this.invitetype != 0) {
                output.writeInt32(2, this.invitetype);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.buff);
            }

            super.writeTo(output);
        }

        /**
         * Must keep the same conditions as writeTo so that length prefixes computed for this
         * message match its written bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.invitevid);
            }

            if (this.invitetype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.invitetype);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.buff);
            }

            return size;
        }

        public PVMergeActiveRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8 and 16 are varints for fields 1 and 2, and tag 26 is bytes for field 3.
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.invitevid = input.readUInt64();
                        break;
                    case 16:
                        this.invitetype = input.readInt32();
                        break;
                    case 26:
                        this.buff = input.readBytes();
                        break;
                    // There is no break, but default is the last branch, so after storing an
                    // unknown field control leaves the switch and the loop reads the next tag.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeActiveRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeActiveRoomInfo(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeActiveRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeActiveRoomInfo()).mergeFrom(input);
        }
    }

    /**
     * Eleven uint32 notification times in fields 1 to 11, each omitted while it is 0.
     */
    public static final class PVMergeClientShortInfo extends ExtendableMessageNano<PVMergeClientShortInfo> {
        private static volatile PVMergeClientShortInfo[] _emptyArray;
        /**
         * Initializers duplicate what clear() assigns in the constructor.
         */
        public int lastCreateNotifyTime = 0;
        public int lastAddNotifyTime = 0;
        public int lastRejectNotifyTime = 0;
        public int lastAcceptNotifyTime = 0;
        public int lastMisscallNotifyTime = 0;
        public int lastRoomCloseNotifyTime = 0;
        public int lastRoomExitNotifyTime = 0;
        public int lastMeetingCreateNotifyTime = 0;
        public int lastMeetingRejectNotifyTime = 0;
        public int lastMeetingAcceptNotifyTime = 0;
        public int lastILinkCallNotifyTime = 0;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeClientShortInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeClientShortInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Constructor delegates to clear().
         */
        public PVMergeClientShortInfo() {
            this.clear();
        }

        /**
         * Zeroes all eleven times, forgets unknown fields and invalidates the cached size.
         */
        public PVMergeClientShortInfo clear() {
            this.lastCreateNotifyTime = 0;
            this.lastAddNotifyTime = 0;
            this.lastRejectNotifyTime = 0;
            this.lastAcceptNotifyTime = 0;
            this.lastMisscallNotifyTime = 0;
            this.lastRoomCloseNotifyTime = 0;
            this.lastRoomExitNotifyTime = 0;
            this.lastMeetingCreateNotifyTime = 0;
            this.lastMeetingRejectNotifyTime = 0;
            this.lastMeetingAcceptNotifyTime = 0;
            this.lastILinkCallNotifyTime = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-zero time as a uint32 in field order 1 to 11, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.lastCreateNotifyTime != 0) {
                output.writeUInt32(1, this.lastCreateNotifyTime);
            }

            if (this.lastAddNotifyTime != 0) {
                output.writeUInt32(2, this.lastAddNotifyTime);
            }

            if (this.lastRejectNotifyTime != 0) {
                output.writeUInt32(3, this.lastRejectNotifyTime);
            }

            if (this.lastAcceptNotifyTime != 0) {
                output.writeUInt32(4, this.lastAcceptNotifyTime);
            }

            if (this.lastMisscallNotifyTime != 0) {
                output.writeUInt32(5, this.lastMisscallNotifyTime);
            }

            if (this.lastRoomCloseNotifyTime != 0) {
                output.writeUInt32(6, this.lastRoomCloseNotifyTime);
            }

            if (this.lastRoomExitNotifyTime != 0) {
                output.writeUInt32(7, this.lastRoomExitNotifyTime);
            }

            if (this.lastMeetingCreateNotifyTime != 0) {
                output.writeUInt32(8, this.lastMeetingCreateNotifyTime);
            }

            if (this.lastMeetingRejectNotifyTime != 0) {
                output.writeUInt32(9, this.lastMeetingRejectNotifyTime);
            }

            if (this.lastMeetingAcceptNotifyTime != 0) {
                output.writeUInt32(10, this.lastMeetingAcceptNotifyTime);
            }

            if (this.lastILinkCallNotifyTime != 0) {
                output.writeUInt32(11, this.lastILinkCallNotifyTime);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // Each non-zero value costs one tag byte plus 1 to 5 value bytes; values held as
            // negative ints are still measured as unsigned, so they cost 5.
            int size = super.computeSerializedSize();
            if (this.lastCreateNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastCreateNotifyTime);
            }

            if (this.lastAddNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.lastAddNotifyTime);
            }

            if (this.lastRejectNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.lastRejectNotifyTime);
            }

            if (this.lastAcceptNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.lastAcceptNotifyTime);
            }

            if (this.lastMisscallNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.lastMisscallNotifyTime);
            }

            if (this.lastRoomCloseNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.lastRoomCloseNotifyTime);
            }

            if (this.lastRoomExitNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.lastRoomExitNotifyTime);
            }

            if (this.lastMeetingCreateNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.lastMeetingCreateNotifyTime);
            }

            if (this.lastMeetingRejectNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.lastMeetingRejectNotifyTime);
            }

            if (this.lastMeetingAcceptNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.lastMeetingAcceptNotifyTime);
            }

            if (this.lastILinkCallNotifyTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.lastILinkCallNotifyTime);
            }

            return size;
        }

        public PVMergeClientShortInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8 to 88 step by 8, mapping to fields 1 to 11, all varints read as uint32 into
            // ints.
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.lastCreateNotifyTime = input.readUInt32();
                        break;
                    case 16:
                        this.lastAddNotifyTime = input.readUInt32();
                        break;
                    case 24:
                        this.lastRejectNotifyTime = input.readUInt32();
                        break;
                    case 32:
                        this.lastAcceptNotifyTime = input.readUInt32();
                        break;
                    case 40:
                        this.lastMisscallNotifyTime = input.readUInt32();
                        break;
                    case 48:
                        this.lastRoomCloseNotifyTime = input.readUInt32();
                        break;
                    case 56:
                        this.lastRoomExitNotifyTime = input.readUInt32();
                        break;
                    case 64:
                        this.lastMeetingCreateNotifyTime = input.readUInt32();
                        break;
                    case 72:
                        this.lastMeetingRejectNotifyTime = input.readUInt32();
                        break;
                    case 80:
                        this.lastMeetingAcceptNotifyTime = input.readUInt32();
                        break;
                    case 88:
                        this.lastILinkCallNotifyTime = input.readUInt32();
                        break;
                    // default is the last branch, so falling out of it returns to the loop for the
                    // next tag.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeClientShortInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeClientShortInfo(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeClientShortInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeClientShortInfo()).mergeFrom(input);
        }
    }

    /**
     * Download descriptor with a file id as bytes, an int32 id type and a second byte field,
     * fields 1 to 3.
     */
    public static final class PVMergeDSDownloadInfo extends ExtendableMessageNano<PVMergeDSDownloadInfo> {
        private static volatile PVMergeDSDownloadInfo[] _emptyArray;
        /**
         * Initializers duplicate what clear() assigns in the constructor.
         */
        public byte[] fileId = WireFormatNano.EMPTY_BYTES;
        public int fileIdType = 0;
        public byte[] aesKey = WireFormatNano.EMPTY_BYTES;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeDSDownloadInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeDSDownloadInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Constructor delegates to clear().
         */
        public PVMergeDSDownloadInfo() {
            this.clear();
        }

        /**
         * Resets both byte fields to the shared empty array and the type to 0.
         */
        public PVMergeDSDownloadInfo clear() {
            this.fileId = WireFormatNano.EMPTY_BYTES;
            this.fileIdType = 0;
            this.aesKey = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 3 when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.fileId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.fileId);
            }

            if (this.fileIdType != 0) {
                output.writeInt32(2, this.fileIdType);
            }

            if (!Arrays.equals(this.aesKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.aesKey);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's conditions exactly.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.fileId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.fileId);
            }

            if (this.fileIdType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.fileIdType);
            }

            if (!Arrays.equals(this.aesKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.aesKey);
            }

            return size;
        }

        public PVMergeDSDownloadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 10 and 26 are byte fields 1 and 3; tag 16 is varint field 2.
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.fileId = input.readBytes();
                        break;
                    case 16:
                        this.fileIdType = input.readInt32();
                        break;
                    case 26:
                        this.aesKey = input.readBytes();
                        break;
                    // The last branch falls out of the switch and the loop continues.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeDSDownloadInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeDSDownloadInfo(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeDSDownloadInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeDSDownloadInfo()).mergeFrom(input);
        }
    }

    /**
     * Multi-call conversation record with uint32 type fields, two strings and a byte buffer,
     * fields 1 to 6.
     */
    public static final class PVMergeMultiConvMsg extends ExtendableMessageNano<PVMergeMultiConvMsg> {
        private static volatile PVMergeMultiConvMsg[] _emptyArray;
        /**
         * Initializers duplicate the clear() defaults; both String fields must stay non-null
         * because the writers call equals on them.
         */
        public int invitetype = 0;
        public int recordtype = 0;
        public String recordwording = "";
        public int acceptOrRejectPlatform = 0;
        public String acceptOrRejectImei = "";
        public byte[] buff = WireFormatNano.EMPTY_BYTES;

        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeMultiConvMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeMultiConvMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Constructor delegates to clear().
         */
        public PVMergeMultiConvMsg() {
            this.clear();
        }

        /**
         * Resets all six fields, unknown fields and the cached size.
         */
        public PVMergeMultiConvMsg clear() {
            this.invitetype = 0;
            this.recordtype = 0;
            this.recordwording = "";
            this.acceptOrRejectPlatform = 0;
            this.acceptOrRejectImei = "";
            this.buff = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * invitetype, recordtype and acceptOrRejectPlatform are written as uint32 here, while
         * other classes write invitetype as int32; for non-negative values the two encodings
         * produce identical bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.invitetype != 0) {
                output.writeUInt32(1, this.invitetype);
            }

            if (this.recordtype != 0) {
                output.writeUInt32(2, this.recordtype);
            }

            if (!this.recordwording.equals("")) {
                output.writeString(3, this.recordwording);
            }

            if (this.acceptOrRejectPlatform != 0) {
                output.writeUInt32(4, this.acceptOrRejectPlatform);
            }

            if (!this.acceptOrRejectImei.equals("")) {
                output.writeString(5, this.acceptOrRejectImei);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.buff);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's conditions and field order.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.invitetype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.invitetype);
            }

            if (this.recordtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.recordtype);
            }

            if (!this.recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.recordwording);
            }

            if (this.acceptOrRejectPlatform != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.acceptOrRejectPlatform);
            }

            if (!this.acceptOrRejectImei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.acceptOrRejectImei);
            }

            if (!Arrays.equals(this.buff, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.buff);
            }

            return size;
        }

        public PVMergeMultiConvMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8, 16 and 32 are varints; 26, 42 and 50 are length-delimited fields 3, 5 and 6.
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.invitetype = input.readUInt32();
                        break;
                    case 16:
                        this.recordtype = input.readUInt32();
                        break;
                    case 26:
                        this.recordwording = input.readString();
                        break;
                    case 32:
                        this.acceptOrRejectPlatform = input.readUInt32();
                        break;
                    case 42:
                        this.acceptOrRejectImei = input.readString();
                        break;
                    case 50:
                        this.buff = input.readBytes();
                        break;
                    // The last branch falls out of the switch and the loop continues.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeMultiConvMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeMultiConvMsg(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeMultiConvMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PVMergeMultiConvMsg()).mergeFrom(input);
        }
    }

    /**
     * Exit notice with a byte buffer, a conversation id, an invite type and an inviter id, fields
     * 1 to 4; used nested in PVPushkitExitData. As an interface member the class is implicitly
     * public and static.
     */
    final class PVMergeExitMsg extends ExtendableMessageNano<PVMergeExitMsg> {

        private static volatile PVMergeExitMsg[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeExitMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeExitMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional bytes buff = 1;
        public byte[] buff;

        /**
         * uint64 field 2 and int32 field 3; the inviter id (field 4) is declared at the end of the
         * class, which makes no difference in Java.
         */
        public long convid;
        public int invitetype;

        /**
         * Constructor delegates to clear().
         */
        public PVMergeExitMsg() {
            clear();
        }

        /**
         * Resets all four fields, including the one declared last.
         */
        public PVMergeExitMsg clear() {
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            convid = 0L;
            invitetype = 0;
            invitevid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sizes fields 1 to 4 under the same conditions writeTo uses.
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
            }
            if (convid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
            }
            if (invitetype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
            }
            if (invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, buff);
            }
            if (convid != 0L) {
                output.writeUInt64(2, convid);
            }
            if (invitetype != 0) {
                output.writeInt32(3, invitetype);
            }
            if (invitevid != 0L) {
                output.writeUInt64(4, invitevid);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeExitMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is bytes field 1; tags 16, 24 and 32 are varint fields 2 to 4.
                    case 10: {
                        buff = input.readBytes();
                        break;
                    }
                    case 16: {
                        convid = input.readUInt64();
                        break;
                    }
                    case 24: {
                        invitetype = input.readInt32();
                        break;
                    }
                    case 32: {
                        invitevid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeExitMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeExitMsg(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeExitMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeExitMsg().mergeFrom(input);
        }

        public long invitevid;
    }

    /**
     * Single-call conversation record that adds a platform field and a nested missed-call info to
     * the multi-call layout. The nested field is number 9, and number 8 is not used by this class.
     */
    final class PVMergeSingleConvMsg extends ExtendableMessageNano<PVMergeSingleConvMsg> {

        private static volatile PVMergeSingleConvMsg[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeSingleConvMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeSingleConvMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 invitetype = 1;
        public int invitetype;

        // optional uint32 recordtype = 2;
        public int recordtype;

        // optional string recordwording = 3;
        public String recordwording;

        // optional uint32 acceptOrRejectPlatform = 4;
        public int acceptOrRejectPlatform;

        // optional string acceptOrRejectImei = 5;
        public String acceptOrRejectImei;

        // optional bytes buff = 6;
        public byte[] buff;

        // optional int32 validPlatform = 7;
        public int validPlatform;

        // optional PVMergeSingleMissedExtraInfo missedextrainfo = 9;
        public PVMergeSingleMissedExtraInfo missedextrainfo;

        /**
         * Constructor delegates to clear().
         */
        public PVMergeSingleConvMsg() {
            clear();
        }

        /**
         * The nested info starts as null, and both strings start empty so that the equals checks
         * never see null.
         */
        public PVMergeSingleConvMsg clear() {
            invitetype = 0;
            recordtype = 0;
            recordwording = "";
            acceptOrRejectPlatform = 0;
            acceptOrRejectImei = "";
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            validPlatform = 0;
            missedextrainfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The nested info is sized with its tag (74 fits in one byte), a length prefix and its
            // own computed size.
            int size = super.computeSerializedSize();
            if (invitetype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, invitetype);
            }
            if (recordtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, recordtype);
            }
            if (!recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, recordwording);
            }
            if (acceptOrRejectPlatform != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, acceptOrRejectPlatform);
            }
            if (!acceptOrRejectImei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, acceptOrRejectImei);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, buff);
            }
            if (validPlatform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, validPlatform);
            }
            if (missedextrainfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, missedextrainfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (invitetype != 0) {
                output.writeUInt32(1, invitetype);
            }
            if (recordtype != 0) {
                output.writeUInt32(2, recordtype);
            }
            if (!recordwording.equals("")) {
                output.writeString(3, recordwording);
            }
            if (acceptOrRejectPlatform != 0) {
                output.writeUInt32(4, acceptOrRejectPlatform);
            }
            if (!acceptOrRejectImei.equals("")) {
                output.writeString(5, acceptOrRejectImei);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, buff);
            }
            if (validPlatform != 0) {
                output.writeInt32(7, validPlatform);
            }
            if (missedextrainfo != null) {
                output.writeMessage(9, missedextrainfo);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeSingleConvMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        invitetype = input.readUInt32();
                        break;
                    }
                    case 16: {
                        recordtype = input.readUInt32();
                        break;
                    }
                    case 26: {
                        recordwording = input.readString();
                        break;
                    }
                    case 32: {
                        acceptOrRejectPlatform = input.readUInt32();
                        break;
                    }
                    case 42: {
                        acceptOrRejectImei = input.readString();
                        break;
                    }
                    case 50: {
                        buff = input.readBytes();
                        break;
                    }
                    case 56: {
                        validPlatform = input.readInt32();
                        break;
                    }
                    // Tag 74 is field 9 with wire type 2; an existing nested info is reused, so
                    // repeated occurrences merge.
                    case 74: {
                        if (missedextrainfo == null) {
                            missedextrainfo = new PVMergeSingleMissedExtraInfo();
                        }
                        input.readMessage(missedextrainfo);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeSingleConvMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeSingleConvMsg(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeSingleConvMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeSingleConvMsg().mergeFrom(input);
        }
    }

    /**
     * Extra details for a missed single call: two strings and a uint64 id, fields 1 to 3; nested
     * as field 9 of PVMergeSingleConvMsg.
     */
    final class PVMergeSingleMissedExtraInfo extends ExtendableMessageNano<PVMergeSingleMissedExtraInfo> {

        private static volatile PVMergeSingleMissedExtraInfo[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeSingleMissedExtraInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeSingleMissedExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string recordwording = 1;
        public String recordwording;

        // optional uint64 meetingid = 2;
        public long meetingid;

        // optional string shareCode = 3;
        public String shareCode;

        /**
         * Constructor delegates to clear().
         */
        public PVMergeSingleMissedExtraInfo() {
            clear();
        }

        /**
         * Both strings start empty rather than null because the writers call equals on them.
         */
        public PVMergeSingleMissedExtraInfo clear() {
            recordwording = "";
            meetingid = 0L;
            shareCode = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sizes the strings as UTF-8 with a length prefix and the id as an unsigned varint.
            int size = super.computeSerializedSize();
            if (!recordwording.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, recordwording);
            }
            if (meetingid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, meetingid);
            }
            if (!shareCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, shareCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!recordwording.equals("")) {
                output.writeString(1, recordwording);
            }
            if (meetingid != 0L) {
                output.writeUInt64(2, meetingid);
            }
            if (!shareCode.equals("")) {
                output.writeString(3, shareCode);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeSingleMissedExtraInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 10 and 26 are string fields 1 and 3; tag 16 is varint field 2.
                    case 10: {
                        recordwording = input.readString();
                        break;
                    }
                    case 16: {
                        meetingid = input.readUInt64();
                        break;
                    }
                    case 26:
                        shareCode = input.readString();
                        break;
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeSingleMissedExtraInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeSingleMissedExtraInfo(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeSingleMissedExtraInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeSingleMissedExtraInfo().mergeFrom(input);
        }
    }

    /**
     * Remote-assist message holding a member list (field 1), an inviter id (field 2, declared
     * further down), a byte buffer and two int32 values, fields 3 to 5.
     */
    final class PVMergeRemoteAssistMsg
            extends ExtendableMessageNano<PVMergeRemoteAssistMsg> {
        private static volatile PVMergeRemoteAssistMsg[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeRemoteAssistMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeRemoteAssistMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated PVMergeMember memlist = 1;
        public PVMergeMember[] memlist;



        // optional bytes buff = 3;
        public byte[] buff;

        // optional int32 invitetype = 4;
        public int invitetype;

        // optional int32 allPlatform = 5;
        public int allPlatform;

        /**
         * Constructor delegates to clear(), which sets the field declared further down as well.
         */
        public PVMergeRemoteAssistMsg() {
            clear();
        }

        @Override
        public PVMergeRemoteAssistMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Parsing is declared before clear and the writers, which has no effect on behaviour;
            // tags 10 and 26 are length-delimited, and 16, 32 and 40 are varints.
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
                    // Tag 10 begins a run of members that is counted, copied and appended after
                    // any existing ones.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = memlist == null ? 0 : memlist.length;
                        PVMergeMember[] newArray = new PVMergeMember[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(memlist, 0, newArray, 0, i);
                        }
                        // Every member but the last is followed by a readTag that consumes the
                        // next tag-10 header.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PVMergeMember();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PVMergeMember();
                        // The last member is read without consuming a tag, so the outer loop sees
                        // the following field.
                        input.readMessage(newArray[i]);
                        memlist = newArray;
                        break;
                    }
                    // Tag 16 is field 2, the inviter id, stored in the field declared after the
                    // parse methods.
                    case 16: {
                        invitevid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        buff = input.readBytes();
                        break;
                    }
                    case 32: {
                        invitetype = input.readInt32();
                        break;
                    }
                    case 40: {
                        allPlatform = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeRemoteAssistMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeRemoteAssistMsg(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeRemoteAssistMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeRemoteAssistMsg().mergeFrom(input);
        }
        public long invitevid;

        /**
         * Resets the member list to the shared empty array and the other fields to defaults.
         */
        public PVMergeRemoteAssistMsg clear() {
            memlist = PVMergeMember.emptyArray();
            invitevid = 0L;
            buff = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            invitetype = 0;
            allPlatform = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Non-null members are sized as nested messages; the remaining fields are sized only
            // when non-default.
            int size = super.computeSerializedSize();
            if (memlist != null && memlist.length > 0) {
                for (int i = 0; i < memlist.length; i++) {
                    PVMergeMember element = memlist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (invitevid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, invitevid);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
            }
            if (invitetype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
            }
            if (allPlatform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, allPlatform);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (memlist != null && memlist.length > 0) {
                for (int i = 0; i < memlist.length; i++) {
                    PVMergeMember element = memlist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (invitevid != 0L) {
                output.writeUInt64(2, invitevid);
            }
            if (!java.util.Arrays.equals(buff, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, buff);
            }
            if (invitetype != 0) {
                output.writeInt32(4, invitetype);
            }
            if (allPlatform != 0) {
                output.writeInt32(5, allPlatform);
            }
            super.writeTo(output);
        }
    }

    /**
     * Envelope pairing a uint32 type code with an opaque data payload, a uint32 timestamp and two
     * further byte buffers, fields 1 to 5. The payload is not parsed here; callers decode it
     * according to the type code.
     */
    final class PVMergeMsg extends ExtendableMessageNano<PVMergeMsg> {
        private static volatile PVMergeMsg[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array with double-checked locking.
         */
        public static PVMergeMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVMergeMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 msgtype = 1;
        public int msgtype;

        // optional bytes data = 2;
        public byte[] data;

        // optional uint32 timestamp = 3;
        public int timestamp;

        // optional bytes txhydata = 4;
        public byte[] txhydata;

        // optional bytes voipupdata = 5;
        public byte[] voipupdata;

        /**
         * Constructor delegates to clear().
         */
        public PVMergeMsg() {
            clear();
        }

        /**
         * Sets all three byte fields to the shared empty array, so an unset payload is never
         * written.
         */
        public PVMergeMsg clear() {
            msgtype = 0;
            data = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            timestamp = 0;
            txhydata = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            voipupdata = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sizes fields 1 to 5 with the same conditions writeTo uses; the uint32 fields are
            // measured as unsigned.
            int size = super.computeSerializedSize();
            if (msgtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, msgtype);
            }
            if (!java.util.Arrays.equals(data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, timestamp);
            }
            if (!java.util.Arrays.equals(txhydata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, txhydata);
            }
            if (!java.util.Arrays.equals(voipupdata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, voipupdata);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgtype != 0) {
                output.writeUInt32(1, msgtype);
            }
            if (!java.util.Arrays.equals(data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            if (timestamp != 0) {
                output.writeUInt32(3, timestamp);
            }
            if (!java.util.Arrays.equals(txhydata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, txhydata);
            }
            if (!java.util.Arrays.equals(voipupdata, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, voipupdata);
            }
            super.writeTo(output);
        }

        @Override
        public PVMergeMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 and 24 are varints; 18, 34 and 42 are byte fields 2, 4 and 5.
                    case 8: {
                        msgtype = input.readUInt32();
                        break;
                    }
                    case 18: {
                        data = input.readBytes();
                        break;
                    }
                    case 24: {
                        timestamp = input.readUInt32();
                        break;
                    }
                    case 34: {
                        txhydata = input.readBytes();
                        break;
                    }
                    case 42: {
                        voipupdata = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse with the library's end-of-input check.
         */
        public static PVMergeMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PVMergeMsg(), data);
        }

        /**
         * Stream parse without the end-of-input check.
         */
        public static PVMergeMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PVMergeMsg().mergeFrom(input);
        }
    }

    /**
     * Room-close notice with a byte buffer as field 1 and a conversation id as field 2; nested in
     * PVPushkitRoomCloseData.
     */
    public static final class PVMergeRoomCloseMsg extends ExtendableMessageNano<PVMergeRoomCloseMsg> {
       public long convid;
       public byte[] buff;

       private static volatile PVMergeRoomCloseMsg[] _emptyArray;
       /**
        * Lazily creates the shared zero-length array with double-checked locking.
        */
       public static PVMergeRoomCloseMsg[] emptyArray() {
          if (_emptyArray == null) {
             synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                   _emptyArray = new PVMergeRoomCloseMsg[0];
                }
             }
          }
          return _emptyArray;
       }

       /**
        * Constructor delegates to clear(), which is declared at the bottom of the class.
        */
       public PVMergeRoomCloseMsg() {
          clear();
       }

       @Override
       public int computeSerializedSize() {
          // A 2-byte buffer and a convid of 1 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
          int size = super.computeSerializedSize();
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
          }
          return size;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output)
             throws IOException {
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              output.writeUInt64(2, convid);
          }
          super.writeTo(output);
       }

       @Override
       public PVMergeRoomCloseMsg mergeFrom(
             CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is bytes field 1 and tag 16 is varint field 2.
                case 10: {
                   buff = input.readBytes();
                   break;
                }
                case 16: {
                   convid = input.readUInt64();
                   break;
                }
             }
          }
       }

       /**
        * Byte-array parse with the library's end-of-input check.
        */
       public static PVMergeRoomCloseMsg parseFrom(byte[] data)
             throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PVMergeRoomCloseMsg(), data);
       }

       /**
        * Stream parse without the end-of-input check.
        */
       public static PVMergeRoomCloseMsg parseFrom(CodedInputByteBufferNano input)
             throws IOException {
          return new PVMergeRoomCloseMsg().mergeFrom(input);
       }

       /**
        * Resets both fields, unknown fields and the cached size.
        */
       public PVMergeRoomCloseMsg clear() {
          convid = 0L;
          buff = WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
       }
    }

    /**
     * Accept notice with buffer, conversation id, int32 invite type and inviter id, fields 1 to 4;
     * nested in PVPushkitMutiAccecptData.
     */
    public static final class PVMergeAcceptMsg extends ExtendableMessageNano<PVMergeAcceptMsg> {
       public long convid;
       public byte[] buff;
       public int invitetype;
       public long invitevid;

       private static volatile PVMergeAcceptMsg[] _emptyArray;
       /**
        * Lazily creates the shared zero-length array with double-checked locking.
        */
       public static PVMergeAcceptMsg[] emptyArray() {
          if (_emptyArray == null) {
             synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                   _emptyArray = new PVMergeAcceptMsg[0];
                }
             }
          }
          return _emptyArray;
       }

       /**
        * Constructor delegates to clear().
        */
       public PVMergeAcceptMsg() {
          clear();
       }

       @Override
       public int computeSerializedSize() {
          // Sizes fields 1 to 4 with the same conditions used in writeTo.
          int size = super.computeSerializedSize();
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
          }
          // int32 invitetype = 3;
          if (invitetype != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
          }
          // uint64 invitevid = 4;
          if (invitevid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
          }
          return size;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output)
             throws IOException {
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              output.writeUInt64(2, convid);
          }
          // int32 invitetype = 3;
          if (invitetype != 0) {
              output.writeInt32(3, invitetype);
          }
          // uint64 invitevid = 4;
          if (invitevid != 0L) {
              output.writeUInt64(4, invitevid);
          }
          super.writeTo(output);
       }

       @Override
       public PVMergeAcceptMsg mergeFrom(
             CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is bytes; tags 16, 24 and 32 are varints for fields 2 to 4.
                case 10: {
                   buff = input.readBytes();
                   break;
                }
                case 16: {
                   convid = input.readUInt64();
                   break;
                }
                case 24: {
                   invitetype = input.readInt32();
                   break;
                }
                case 32: {
                   invitevid = input.readUInt64();
                   break;
                }
             }
          }
       }

       /**
        * Byte-array parse with the library's end-of-input check.
        */
       public static PVMergeAcceptMsg parseFrom(byte[] data)
             throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PVMergeAcceptMsg(), data);
       }

       /**
        * Stream parse without the end-of-input check.
        */
       public static PVMergeAcceptMsg parseFrom(CodedInputByteBufferNano input)
             throws IOException {
          return new PVMergeAcceptMsg().mergeFrom(input);
       }

       /**
        * Resets all four fields, unknown fields and the cached size.
        */
       public PVMergeAcceptMsg clear() {
          convid = 0L;
          buff = WireFormatNano.EMPTY_BYTES;
          invitetype = 0;
          invitevid = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
       }
    }

    /**
     * Reject notice with the same four fields and numbers as the accept notice; nested in
     * PVPushkitMutiRejectData.
     */
    public static final class PVMergeRejectMsg extends ExtendableMessageNano<PVMergeRejectMsg> {
       public long convid;
       public byte[] buff;
       public int invitetype;
       public long invitevid;

       private static volatile PVMergeRejectMsg[] _emptyArray;
       /**
        * Lazily creates the shared zero-length array with double-checked locking.
        */
       public static PVMergeRejectMsg[] emptyArray() {
          if (_emptyArray == null) {
             synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                   _emptyArray = new PVMergeRejectMsg[0];
                }
             }
          }
          return _emptyArray;
       }

       /**
        * Constructor delegates to clear().
        */
       public PVMergeRejectMsg() {
          clear();
       }

       @Override
       public int computeSerializedSize() {
          // Sizes fields 1 to 4 with the same conditions used in writeTo.
          int size = super.computeSerializedSize();
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, convid);
          }
          // int32 invitetype = 3;
          if (invitetype != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, invitetype);
          }
          // uint64 invitevid = 4;
          if (invitevid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(4, invitevid);
          }
          return size;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output)
             throws IOException {
          // bytes buff = 1;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(1, buff);
          }
          // uint64 convid = 2;
          if (convid != 0L) {
              output.writeUInt64(2, convid);
          }
          // int32 invitetype = 3;
          if (invitetype != 0) {
              output.writeInt32(3, invitetype);
          }
          // uint64 invitevid = 4;
          if (invitevid != 0L) {
              output.writeUInt64(4, invitevid);
          }
          super.writeTo(output);
       }

       @Override
       public PVMergeRejectMsg mergeFrom(
             CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is bytes; tags 16, 24 and 32 are varints for fields 2 to 4.
                case 10: {
                   buff = input.readBytes();
                   break;
                }
                case 16: {
                   convid = input.readUInt64();
                   break;
                }
                case 24: {
                   invitetype = input.readInt32();
                   break;
                }
                case 32: {
                   invitevid = input.readUInt64();
                   break;
                }
             }
          }
       }

       /**
        * Byte-array parse with the library's end-of-input check.
        */
       public static PVMergeRejectMsg parseFrom(byte[] data)
             throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PVMergeRejectMsg(), data);
       }

       /**
        * Stream parse without the end-of-input check.
        */
       public static PVMergeRejectMsg parseFrom(CodedInputByteBufferNano input)
             throws IOException {
          return new PVMergeRejectMsg().mergeFrom(input);
       }

       /**
        * Resets all four fields, unknown fields and the cached size.
        */
       public PVMergeRejectMsg clear() {
          convid = 0L;
          buff = WireFormatNano.EMPTY_BYTES;
          invitetype = 0;
          invitevid = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
       }
    }

    /**
     * Add notice with a member list, inviter id, buffer, invite type and a bool as field 10;
     * nested in PVPushkitAddData.
     */
    public static final class PVMergeAddMsg extends ExtendableMessageNano<PVMergeAddMsg> {
       public PVMergeMember[] memlist;
       public long invitevid;
       public byte[] buff;
       public int invitetype;
       /**
        * Bool field 10: written only when true, so false and absent look the same on the wire.
        */
       public boolean localInterior;

       private static volatile PVMergeAddMsg[] _emptyArray;
       /**
        * Lazily creates the shared zero-length array with double-checked locking.
        */
       public static PVMergeAddMsg[] emptyArray() {
          if (_emptyArray == null) {
             synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                   _emptyArray = new PVMergeAddMsg[0];
                }
             }
          }
          return _emptyArray;
       }

       /**
        * Constructor delegates to clear().
        */
       public PVMergeAddMsg() {
          clear();
       }

       @Override
       public int computeSerializedSize() {
          // Members are sized as nested messages with null slots skipped, matching writeTo.
          int size = super.computeSerializedSize();
          // repeated PVMergeMember memlist = 1;
          if (memlist != null && memlist.length > 0) {
             for (int i = 0; i < memlist.length; i++) {
                com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
                if (element != null) {
                   size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
             }
          }
          // uint64 invitevid = 2;
          if (invitevid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, invitevid);
          }
          // bytes buff = 3;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
          }
          // int32 invitetype = 4;
          if (invitetype != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
          }
          // bool localInterior = 10;
          if (localInterior) {
              // A true bool costs 2 bytes: tag 80 ((10 << 3) | 0) fits in one byte, and the value
              // takes one.
              size += CodedOutputByteBufferNano.computeBoolSize(10, localInterior);
          }
          return size;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output)
             throws IOException {
          // repeated PVMergeMember memlist = 1;
          if (memlist != null && memlist.length > 0) {
             for (int i = 0; i < memlist.length; i++) {
                com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
                if (element != null) {
                   output.writeMessage(1, element);
                }
             }
          }
          // uint64 invitevid = 2;
          if (invitevid != 0L) {
              output.writeUInt64(2, invitevid);
          }
          // bytes buff = 3;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, buff);
          }
          // int32 invitetype = 4;
          if (invitetype != 0) {
              output.writeInt32(4, invitetype);
          }
          // bool localInterior = 10;
          if (localInterior) {
              output.writeBool(10, localInterior);
          }
          super.writeTo(output);
       }

       @Override
       public PVMergeAddMsg mergeFrom(
             CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 begins a run of members that is counted, copied and appended.
                case 10: {
                   int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                   int i = memlist == null ? 0 : memlist.length;
                   com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[] newArray = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[i + arrayLength];
                   if (i != 0) {
                      System.arraycopy(memlist, 0, newArray, 0, i);
                   }
                   // Every member but the last is followed by a readTag that consumes the next
                   // tag-10 header.
                   for (; i < newArray.length - 1; i++) {
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                      input.readMessage(newArray[i]);
                      input.readTag();
                   }
                   // Last one without readTag.
                   newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                   // The last member is read without consuming a tag, leaving the next one for the
                   // outer loop.
                   input.readMessage(newArray[i]);
                   memlist = newArray;
                   break;
                }
                case 16: {
                   invitevid = input.readUInt64();
                   break;
                }
                case 26: {
                   buff = input.readBytes();
                   break;
                }
                case 32: {
                   invitetype = input.readInt32();
                   break;
                }
                // Tag 80 is field 10 as a varint; readBool treats any non-zero value as true.
                case 80: {
                   localInterior = input.readBool();
                   break;
                }
             }
          }
       }

       /**
        * Byte-array parse with the library's end-of-input check.
        */
       public static PVMergeAddMsg parseFrom(byte[] data)
             throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PVMergeAddMsg(), data);
       }

       /**
        * Stream parse without the end-of-input check.
        */
       public static PVMergeAddMsg parseFrom(CodedInputByteBufferNano input)
             throws IOException {
          return new PVMergeAddMsg().mergeFrom(input);
       }

       /**
        * Resets the member list to the shared empty array and the bool to false.
        */
       public PVMergeAddMsg clear() {
          memlist = com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember.emptyArray();
          invitevid = 0L;
          buff = WireFormatNano.EMPTY_BYTES;
          invitetype = 0;
          localInterior = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
       }
    }

    /**
     * Create notice that extends the add layout with a creator id in field 2 and an int32 in field
     * 5; nested in PVPushkitCreateData.
     */
    public static final class PVMergeCreateMsg extends ExtendableMessageNano<PVMergeCreateMsg> {
       public PVMergeMember[] memlist;
       public long createvid;
       public byte[] buff;
       public int invitetype;
       public int concreatetype;
       public boolean localInterior;

       private static volatile PVMergeCreateMsg[] _emptyArray;
       /**
        * Lazily creates the shared zero-length array with double-checked locking.
        */
       public static PVMergeCreateMsg[] emptyArray() {
          if (_emptyArray == null) {
             synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                   _emptyArray = new PVMergeCreateMsg[0];
                }
             }
          }
          return _emptyArray;
       }

       /**
        * Constructor delegates to clear().
        */
       public PVMergeCreateMsg() {
          clear();
       }

       @Override
       public int computeSerializedSize() {
          // Sizes members, scalars and the bool in the same order and under the same conditions as
          // writeTo.
          int size = super.computeSerializedSize();
          // repeated PVMergeMember memlist = 1;
          if (memlist != null && memlist.length > 0) {
             for (int i = 0; i < memlist.length; i++) {
                com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
                if (element != null) {
                   size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
             }
          }
          // uint64 createvid = 2;
          if (createvid != 0L) {
              size += CodedOutputByteBufferNano.computeUInt64Size(2, createvid);
          }
          // bytes buff = 3;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(3, buff);
          }
          // int32 invitetype = 4;
          if (invitetype != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, invitetype);
          }
          // int32 concreatetype = 5;
          if (concreatetype != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, concreatetype);
          }
          // bool localInterior = 10;
          if (localInterior) {
              size += CodedOutputByteBufferNano.computeBoolSize(10, localInterior);
          }
          return size;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output)
             throws IOException {
          // repeated PVMergeMember memlist = 1;
          if (memlist != null && memlist.length > 0) {
             for (int i = 0; i < memlist.length; i++) {
                com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember element = memlist[i];
                if (element != null) {
                   output.writeMessage(1, element);
                }
             }
          }
          // uint64 createvid = 2;
          if (createvid != 0L) {
              output.writeUInt64(2, createvid);
          }
          // bytes buff = 3;
          if (!java.util.Arrays.equals(buff, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(3, buff);
          }
          // int32 invitetype = 4;
          if (invitetype != 0) {
              output.writeInt32(4, invitetype);
          }
          // int32 concreatetype = 5;
          if (concreatetype != 0) {
              output.writeInt32(5, concreatetype);
          }
          // bool localInterior = 10;
          if (localInterior) {
              output.writeBool(10, localInterior);
          }
          super.writeTo(output);
       }

       @Override
       public PVMergeCreateMsg mergeFrom(
             CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 begins a member run, which is counted, copied and appended after any
                // existing entries.
                case 10: {
                   int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                   int i = memlist == null ? 0 : memlist.length;
                   com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[] newArray = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember[i + arrayLength];
                   if (i != 0) {
                      System.arraycopy(memlist, 0, newArray, 0, i);
                   }
                   // Every member but the last is followed by a readTag that consumes the next
                   // tag-10 header.
                   for (; i < newArray.length - 1; i++) {
                      newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                      input.readMessage(newArray[i]);
                      input.readTag();
                   }
                   // Last one without readTag.
                   newArray[i] = new com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember();
                   // The last member is read without consuming a tag.
                   input.readMessage(newArray[i]);
                   memlist = newArray;
                   break;
                }
                case 16: {
                   createvid = input.readUInt64();
                   break;
                }
                case 26: {
                   buff = input.readBytes();
                   break;
                }
                case 32: {
                   invitetype = input.readInt32();
                   break;
                }
                case 40: {
                   concreatetype = input.readInt32();
                   break;
                }
                // Tag 80 is the bool in field 10; any non-zero varint reads as true.
                case 80: {
                   localInterior = input.readBool();
                   break;
                }
             }
          }
       }

       /**
        * Byte-array parse with the library's end-of-input check.
        */
       public static PVMergeCreateMsg parseFrom(byte[] data)
             throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PVMergeCreateMsg(), data);
       }

       /**
        * Stream parse without the end-of-input check.
        */
       public static PVMergeCreateMsg parseFrom(CodedInputByteBufferNano input)
             throws IOException {
          return new PVMergeCreateMsg().mergeFrom(input);
       }

       /**
        * Resets the member list to the shared empty array, the numbers to 0 and the bool to false.
        */
       public PVMergeCreateMsg clear() {
          memlist = com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMember.emptyArray();
          createvid = 0L;
          buff = WireFormatNano.EMPTY_BYTES;
          invitetype = 0;
          concreatetype = 0;
          localInterior = false;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
       }
    }

    /**
     * Engine parameters: strings, room numbers, two byte fields and three int32 selectors, fields
     * 1 to 10. Unlike every other field in this file, sdkengineSubType treats 1 rather than 0 as
     * its default.
     */
    public static final class PVMergeSdkBuff extends ExtendableMessageNano<PVMergeSdkBuff> {
      private static volatile PVMergeSdkBuff[] _emptyArray;
      public String openGroupId;
      public String serverGroupId;
      public int routeId;
      public int roomid;
      public long roomkey;
      public byte[] sessionPhoneNum;
      public byte[] sessionPhoneCode;
      public int scene;
      public int sdkenginetype;
      /**
       * Its default is 1: clear() sets 1, and both writers skip the field while it equals 1. A sub
       * type of 1 therefore costs no bytes and reads back as 1, whereas 0 is written as tag 80
       * followed by 0.
       */
      public int sdkengineSubType;

      /**
       * Lazily creates the shared zero-length array with double-checked locking.
       */
      public static PVMergeSdkBuff[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVMergeSdkBuff[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * The explicit super() is what Java would insert anyway; clear() then sets the defaults.
       */
      public PVMergeSdkBuff() {
        super();
        clear();
      }

      /**
       * Sets sdkengineSubType to 1 to match the default the writers test against; changing one
       * without the other would make that field drop out of, or reappear in, the encoding.
       */
      public PVMergeSdkBuff clear() {
        openGroupId = "";
        serverGroupId = "";
        routeId = 0;
        roomid = 0;
        roomkey = 0;
        sessionPhoneNum = WireFormatNano.EMPTY_BYTES;
        sessionPhoneCode = WireFormatNano.EMPTY_BYTES;
        scene = 0;
        sdkenginetype = 0;
        sdkengineSubType = 1;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Mirrors writeTo, including the test against 1 for field 10; roomkey is int64, so a
        // negative key costs 10 value bytes.
        int size = super.computeSerializedSize();
        if (!this.openGroupId.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(1, this.openGroupId);
        }
        if (!this.serverGroupId.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(2, this.serverGroupId);
        }
        if (this.routeId != 0) {
          // routeId is uint32 while roomid is int32, so a negative routeId costs 5 value bytes
          // where a negative roomid costs 10.
          size += CodedOutputByteBufferNano.computeUInt32Size(3, this.routeId);
        }
        if (this.roomid != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomid);
        }
        if (this.roomkey != 0) {
          size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomkey);
        }
        if (!Arrays.equals(this.sessionPhoneNum, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(6, this.sessionPhoneNum);
        }
        if (!Arrays.equals(this.sessionPhoneCode, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(7, this.sessionPhoneCode);
        }
        if (this.scene != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(8, this.scene);
        }
        if (this.sdkenginetype != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(9, this.sdkenginetype);
        }
        if (this.sdkengineSubType != 1) {
          size += CodedOutputByteBufferNano.computeInt32Size(10, this.sdkengineSubType);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (!this.openGroupId.equals("")) {
          output.writeString(1, this.openGroupId);
        }
        if (!this.serverGroupId.equals("")) {
          output.writeString(2, this.serverGroupId);
        }
        if (this.routeId != 0) {
          output.writeUInt32(3, this.routeId);
        }
        if (this.roomid != 0) {
          output.writeInt32(4, this.roomid);
        }
        if (this.roomkey != 0) {
          output.writeInt64(5, this.roomkey);
        }
        if (!Arrays.equals(this.sessionPhoneNum, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, this.sessionPhoneNum);
        }
        if (!Arrays.equals(this.sessionPhoneCode, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(7, this.sessionPhoneCode);
        }
        if (this.scene != 0) {
          output.writeInt32(8, this.scene);
        }
        if (this.sdkenginetype != 0) {
          output.writeInt32(9, this.sdkenginetype);
        }
        if (this.sdkengineSubType != 1) {
          output.writeInt32(10, this.sdkengineSubType);
        }
        super.writeTo(output);
      }

      @Override
      public PVMergeSdkBuff mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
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
            // Tags 10 and 18 are string fields 1 and 2, tags 50 and 58 are byte fields 6 and 7,
            // and the remaining tags are varints.
            case 10: {
              this.openGroupId = input.readString();
              break;
            }
            case 18: {
              this.serverGroupId = input.readString();
              break;
            }
            case 24: {
              this.routeId = input.readUInt32();
              break;
            }
            case 32: {
              this.roomid = input.readInt32();
              break;
            }
            case 40: {
              this.roomkey = input.readInt64();
              break;
            }
            case 50: {
              this.sessionPhoneNum = input.readBytes();
              break;
            }
            case 58: {
              this.sessionPhoneCode = input.readBytes();
              break;
            }
            case 64: {
              this.scene = input.readInt32();
              break;
            }
            case 72: {
              this.sdkenginetype = input.readInt32();
              break;
            }
            // Tag 80 is field 10; when it is absent the value stays at the 1 set by clear().
            case 80: {
              this.sdkengineSubType = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVMergeSdkBuff parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVMergeSdkBuff(), data);
      }

      /**
       * Stream parse without the end-of-input check.
       */
      public static PVMergeSdkBuff parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new PVMergeSdkBuff().mergeFrom(input);
      }
    }

    /**
     * Member record used in every member list in this file: ids, phone number, area code, names
     * and URLs as Strings, and type, reason and flag ints, fields 1 to 13.
     */
    public static final class PVMergeMember extends ExtendableMessageNano<PVMergeMember> {
      private static volatile PVMergeMember[] _emptyArray;
      public long vid;
      public String phonenum;
      public String areacode;
      /**
       * pvtype and convtype are uint32; failreason and voipFlag are int32, so a negative
       * failreason costs 10 value bytes.
       */
      public int pvtype;
      public String username;
      public String corpname;
      public String headurl;
      public long convid;
      public int convtype;
      public int failreason;
      public long corpid;
      public int voipFlag;
      public long b2Bchainid;

      /**
       * Lazily creates the shared zero-length array that the list-holding classes use as their
       * default member list.
       */
      public static PVMergeMember[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PVMergeMember[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * The explicit super() matches what Java inserts anyway; clear() then sets every default.
       */
      public PVMergeMember() {
        super();
        clear();
      }

      /**
       * Every String field is set to the empty string because the writers call equals on each one.
       */
      public PVMergeMember clear() {
        vid = 0;
        phonenum = "";
        areacode = "";
        pvtype = 0;
        username = "";
        corpname = "";
        headurl = "";
        convid = 0;
        convtype = 0;
        failreason = 0;
        corpid = 0;
        voipFlag = 0;
        b2Bchainid = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        // Sizes each non-default field; the long fields are compared with int 0, which Java widens
        // to 0L.
        int size = super.computeSerializedSize();
        if (this.vid != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
        }
        if (!this.phonenum.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(2, this.phonenum);
        }
        if (!this.areacode.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(3, this.areacode);
        }
        if (this.pvtype != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, this.pvtype);
        }
        if (!this.username.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(5, this.username);
        }
        if (!this.corpname.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(6, this.corpname);
        }
        if (!this.headurl.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(7, this.headurl);
        }
        if (this.convid != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(8, this.convid);
        }
        if (this.convtype != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(9, this.convtype);
        }
        if (this.failreason != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(10, this.failreason);
        }
        if (this.corpid != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(11, this.corpid);
        }
        if (this.voipFlag != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(12, this.voipFlag);
        }
        if (this.b2Bchainid != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(13, this.b2Bchainid);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (this.vid != 0) {
          output.writeUInt64(1, this.vid);
        }
        if (!this.phonenum.equals("")) {
          output.writeString(2, this.phonenum);
        }
        if (!this.areacode.equals("")) {
          output.writeString(3, this.areacode);
        }
        if (this.pvtype != 0) {
          output.writeUInt32(4, this.pvtype);
        }
        if (!this.username.equals("")) {
          output.writeString(5, this.username);
        }
        if (!this.corpname.equals("")) {
          output.writeString(6, this.corpname);
        }
        if (!this.headurl.equals("")) {
          output.writeString(7, this.headurl);
        }
        if (this.convid != 0) {
          output.writeUInt64(8, this.convid);
        }
        if (this.convtype != 0) {
          output.writeUInt32(9, this.convtype);
        }
        if (this.failreason != 0) {
          output.writeInt32(10, this.failreason);
        }
        if (this.corpid != 0) {
          output.writeUInt64(11, this.corpid);
        }
        if (this.voipFlag != 0) {
          output.writeInt32(12, this.voipFlag);
        }
        if (this.b2Bchainid != 0) {
          output.writeUInt64(13, this.b2Bchainid);
        }
        super.writeTo(output);
      }

      @Override
      public PVMergeMember mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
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
            // Tags step by 8 from 8 to 104 for fields 1 to 13; the string fields carry wire type
            // 2, giving tags 18, 26, 42, 50 and 58.
            case 8: {
              this.vid = input.readUInt64();
              break;
            }
            case 18: {
              this.phonenum = input.readString();
              break;
            }
            case 26: {
              this.areacode = input.readString();
              break;
            }
            case 32: {
              this.pvtype = input.readUInt32();
              break;
            }
            case 42: {
              this.username = input.readString();
              break;
            }
            case 50: {
              this.corpname = input.readString();
              break;
            }
            case 58: {
              this.headurl = input.readString();
              break;
            }
            case 64: {
              this.convid = input.readUInt64();
              break;
            }
            case 72: {
              this.convtype = input.readUInt32();
              break;
            }
            case 80: {
              this.failreason = input.readInt32();
              break;
            }
            case 88: {
              this.corpid = input.readUInt64();
              break;
            }
            case 96: {
              this.voipFlag = input.readInt32();
              break;
            }
            // Tag 104 is field 13 ((13 << 3) | 0), which still fits in one byte.
            case 104: {
              this.b2Bchainid = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Byte-array parse with the library's end-of-input check.
       */
      public static PVMergeMember parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PVMergeMember(), data);
      }

      /**
       * Stream parse without the end-of-input check; the list-holding classes do not call it and
       * read members through readMessage instead.
       */
      public static PVMergeMember parseFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        return new PVMergeMember().mergeFrom(input);
      }
    }
}
