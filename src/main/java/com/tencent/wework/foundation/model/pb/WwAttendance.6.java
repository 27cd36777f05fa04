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
 * Nano protobuf messages for attendance data. Each message class holds its fields as public
 * members, and clear() resets them to the protobuf defaults.
 */
public interface WwAttendance {
    /**
     * Request message with four scalar fields. A field that holds its default is left off the
     * wire, so a message at its defaults serializes to zero bytes.
     */
    final class GetScheduleListReqData extends ExtendableMessageNano<GetScheduleListReqData> {
        private static volatile GetScheduleListReqData[] _emptyArray;
        public long corpid;
        public boolean detail;
        public int endtime;
        public int starttime;

        /**
         * Double-checked lazy init of one shared zero-length array, which clear() can hand out for
         * repeated fields without allocating. The field is volatile, so a thread that skips the
         * lock still sees a fully built array. Every nano message locks on the same
         * LAZY_INIT_LOCK.
         */
        public static GetScheduleListReqData[] emptyArray() {
            Object obj;
            if (_emptyArray == null) {
                obj = InternalNano.LAZY_INIT_LOCK;
                synchronized (obj) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetScheduleListReqData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetScheduleListReqData() {
            clear();
        }

        /**
         * Also drops any preserved unknown fields. It resets cachedSize to -1 so the next size
         * query recomputes it rather than using a stale value.
         */
        public GetScheduleListReqData clear() {
            this.corpid = 0L;
            this.starttime = 0;
            this.endtime = 0;
            this.detail = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The fields and conditions here must match computeSerializedSize exactly. Otherwise the
         * cached size disagrees with the bytes actually written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // corpid is sent as an unsigned 64-bit varint. A negative long still encodes, but
            // takes the full 10 bytes.
            if (this.corpid != 0) {
                output.writeUInt64(1, this.corpid);
            }
            if (this.starttime != 0) {
                output.writeUInt32(2, this.starttime);
            }
            if (this.endtime != 0) {
                output.writeUInt32(3, this.endtime);
            }
            if (this.detail) {
                output.writeBool(4, this.detail);
            }
            // Writes back the unknown fields kept by mergeFrom, so data from newer schemas
            // survives a parse and re-serialize round trip.
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.corpid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.corpid);
            }
            if (this.starttime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.starttime);
            }
            if (this.endtime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endtime);
            }
            if (this.detail) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.detail);
            }
            return size;
        }

        /**
         * Tags are (fieldNumber << 3) | wireType, and every field here is a varint (wire type 0).
         * So field 1 gives 8, field 2 gives 16, field 3 gives 24 and field 4 gives 32. Repeated
         * fields overwrite: the last value read wins.
         */
        public GetScheduleListReqData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the end of the input.
                if (tag != 0) {
                    if (tag == 8) {
                        this.corpid = input.readUInt64();
                    } else if (tag == 16) {
                        this.starttime = input.readUInt32();
                    } else if (tag == 24) {
                        this.endtime = input.readUInt32();
                    } else if (tag == 32) {
                        this.detail = input.readBool();
                    } else if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding of
         * this message.
         */
        public static GetScheduleListReqData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetScheduleListReqData(), data);
        }

        public static GetScheduleListReqData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetScheduleListReqData().mergeFrom(input);
        }
    }

    /**
     * Attendance settings message. Field numbers are sparse (1–16, then 100 and up). The numbers
     * in computeSerializedSize are the wire contract and must not be renumbered.
     */
    final class ManageInfo extends ExtendableMessageNano<ManageInfo> {
        public static final int AllowApplyOffworkday = 1;
        private static volatile ManageInfo[] _emptyArray;
        public boolean allowCheckinOffworkday;
        public int checkinManageinfoSetting;
        public boolean checkinPermFlag;
        public byte[] checkinRuleName;
        public int dataversion;
        public int errcode;
        public boolean freeCheckin;
        public GeneralSetting generalSetting;
        public int groupid;
        public boolean includeKqjCheckin;
        public boolean isBeingReporter;
        public boolean isInWorkWhitelist;
        public boolean isNoLocationRule;
        public boolean isWorkCheckinToday;
        public LocationInfo[] locInfos;
        public int manageGroupType;
        public CheckinManagerRuleInfo managerInfo;
        public kjqInfo[] matchKjqIds;
        public boolean needPhoto;
        public boolean needWifi;
        public boolean noneedOffWorkCheck;
        public boolean noteCanUseLocalPic;
        public int offWorkSec;
        public String offworkApplyCreateurl;
        public boolean onlyEnableKqj;
        public boolean openCheckin;
        public boolean openFaceLiveDetect;
        public int optionOutRange;
        public byte[] otTransVacation;
        public LocationInfo[] outWhiteLocationlist;
        public int remindOffWorkSec;
        public int remindWorkSec;
        public ScheduleInfo[] scheduleinfo;
        public boolean syncOutCheckin;
        public int systemTime;
        public CheckinTimeLine[] timelines;
        public boolean useFaceDetect;
        public int version;
        public WifiInfo[] wifiInfos;
        public boolean workCheckin;
        public int workSec;

        public static ManageInfo[] emptyArray() {
            Object obj;
            if (_emptyArray == null) {
                obj = InternalNano.LAZY_INIT_LOCK;
                synchronized (obj) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManageInfo() {
            clear();
        }

        public static ManageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManageInfo(), data);
        }

        /**
         * Two booleans default to true rather than false: noteCanUseLocalPic and checkinPermFlag.
         * Every array field resets to a shared empty array, not null, so consumers can iterate
         * without null checks.
         */
        public ManageInfo clear() {
            this.openCheckin = false;
            this.workCheckin = false;
            this.isInWorkWhitelist = false;
            this.workSec = 0;
            this.offWorkSec = 0;
            this.remindWorkSec = 0;
            this.remindOffWorkSec = 0;
            this.systemTime = 0;
            this.isWorkCheckinToday = false;
            this.version = 0;
            this.timelines = CheckinTimeLine.emptyArray();
            this.freeCheckin = false;
            this.needWifi = false;
            this.needPhoto = false;
            this.scheduleinfo = ScheduleInfo.emptyArray();
            this.noneedOffWorkCheck = false;
            this.dataversion = 0;
            this.wifiInfos = WifiInfo.emptyArray();
            this.locInfos = LocationInfo.emptyArray();
            this.generalSetting = null;
            // Default true: this field is serialized only when it is false (see field 104). A
            // receiver reading an absent field gets true.
            this.noteCanUseLocalPic = true;
            this.allowCheckinOffworkday = false;
            this.outWhiteLocationlist = LocationInfo.emptyArray();
            this.checkinManageinfoSetting = 0;
            this.offworkApplyCreateurl = "";
            // Default true, like noteCanUseLocalPic. It is sent only when false (field 109).
            this.checkinPermFlag = true;
            this.isBeingReporter = false;
            this.errcode = 0;
            this.matchKjqIds = kjqInfo.emptyArray();
            this.checkinRuleName = WireFormatNano.EMPTY_BYTES;
            this.onlyEnableKqj = false;
            this.groupid = 0;
            this.manageGroupType = 0;
            this.optionOutRange = 0;
            this.managerInfo = null;
            this.useFaceDetect = false;
            this.includeKqjCheckin = false;
            this.openFaceLiveDetect = false;
            this.isNoLocationRule = false;
            this.otTransVacation = WireFormatNano.EMPTY_BYTES;
            this.syncOutCheckin = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each field is counted only when it differs from the default set in clear(). Field
         * numbers 16 and above need a two-byte tag. For example, field 1 as a bool costs 1 tag
         * byte + 1 value byte = 2, while field 100 has tag 800 and costs 2 tag bytes + 1 value
         * byte = 3.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.openCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.openCheckin);
            }
            if (this.workCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.workCheckin);
            }
            if (this.isInWorkWhitelist) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isInWorkWhitelist);
            }
            if (this.workSec != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.workSec);
            }
            if (this.offWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.offWorkSec);
            }
            // int32, not uint32: a negative reminder offset encodes as 10 bytes, not 5.
            if (this.remindWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.remindWorkSec);
            }
            if (this.remindOffWorkSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.remindOffWorkSec);
            }
            if (this.systemTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.systemTime);
            }
            if (this.isWorkCheckinToday) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isWorkCheckinToday);
            }
            if (this.version != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.version);
            }
            // Repeated messages are counted one tag and length prefix per element. A null array or
            // a null element adds nothing.
            if (this.timelines != null && this.timelines.length > 0) {
                for (int i = 0; i < this.timelines.length; i++) {
                    CheckinTimeLine element = this.timelines[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (this.freeCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.freeCheckin);
            }
            if (this.needWifi) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.needWifi);
            }
            if (this.needPhoto) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.needPhoto);
            }
            if (this.scheduleinfo != null && this.scheduleinfo.length > 0) {
                for (int i2 = 0; i2 < this.scheduleinfo.length; i2++) {
                    ScheduleInfo element2 = this.scheduleinfo[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element2);
                    }
                }
            }
            if (this.noneedOffWorkCheck) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.noneedOffWorkCheck);
            }
            if (this.dataversion != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(100, this.dataversion);
            }
            if (this.wifiInfos != null && this.wifiInfos.length > 0) {
                for (int i3 = 0; i3 < this.wifiInfos.length; i3++) {
                    WifiInfo element3 = this.wifiInfos[i3];
                    if (element3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(101, element3);
                    }
                }
            }
            if (this.locInfos != null && this.locInfos.length > 0) {
                for (int i4 = 0; i4 < this.locInfos.length; i4++) {
                    LocationInfo element4 = this.locInfos[i4];
                    if (element4 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(102, element4);
                    }
                }
            }
            if (this.generalSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(103, this.generalSetting);
            }
            // Inverted test: a true value equals the default and is omitted.
            if (!this.noteCanUseLocalPic) {
                size += CodedOutputByteBufferNano.computeBoolSize(104, this.noteCanUseLocalPic);
            }
            if (this.allowCheckinOffworkday) {
                size += CodedOutputByteBufferNano.computeBoolSize(105, this.allowCheckinOffworkday);
            }
            if (this.outWhiteLocationlist != null && this.outWhiteLocationlist.length > 0) {
                for (int i5 = 0; i5 < this.outWhiteLocationlist.length; i5++) {
                    LocationInfo element5 = this.outWhiteLocationlist[i5];
                    if (element5 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(106, element5);
                    }
                }
            }
            if (this.checkinManageinfoSetting != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(107, this.checkinManageinfoSetting);
            }
            // The empty string is the default and is not sent.
            if (!this.offworkApplyCreateurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(108, this.offworkApplyCreateurl);
            }
            // Inverted test: a true value equals the default and is omitted.
            if (!this.checkinPermFlag) {
                size += CodedOutputByteBufferNano.computeBoolSize(109, this.checkinPermFlag);
            }
            if (this.isBeingReporter) {
                size += CodedOutputByteBufferNano.computeBoolSize(110, this.isBeingReporter);
            }
            if (this.errcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(113, this.errcode);
            }
            if (this.matchKjqIds != null && this.matchKjqIds.length > 0) {
                for (int i6 = 0; i6 < this.matchKjqIds.length; i6++) {
                    kjqInfo element6 = this.matchKjqIds[i6];
                    if (element6 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(114, element6);
                    }
                }
            }
            // Compared by content, so any zero-length array counts as the default and is omitted.
            if (!Arrays.equals(this.checkinRuleName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(115, this.checkinRuleName);
            }
            if (this.onlyEnableKqj) {
                size += CodedOutputByteBufferNano.computeBoolSize(116, this.onlyEnableKqj);
            }
            if (this.groupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(119, this.groupid);
            }
            if (this.manageGroupType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(121, this.manageGroupType);
            }
            if (this.optionOutRange != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(124, this.optionOutRange);
            }
            if (this.managerInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(126, this.managerInfo);
            }
            if (this.useFaceDetect) {
                size += CodedOutputByteBufferNano.computeBoolSize(127, this.useFaceDetect);
            }
            if (this.includeKqjCheckin) {
                size += CodedOutputByteBufferNano.computeBoolSize(131, this.includeKqjCheckin);
            }
            if (this.openFaceLiveDetect) {
                size += CodedOutputByteBufferNano.computeBoolSize(132, this.openFaceLiveDetect);
            }
            if (this.isNoLocationRule) {
                size += CodedOutputByteBufferNano.computeBoolSize(133, this.isNoLocationRule);
            }
            // Compared by content, so any zero-length array counts as the default and is omitted.
            if (!Arrays.equals(this.otTransVacation, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(134, this.otTransVacation);
            }
            if (this.syncOutCheckin) {
                return size + CodedOutputByteBufferNano.computeBoolSize(135, this.syncOutCheckin);
            }
            return size;
        }
    }

}
