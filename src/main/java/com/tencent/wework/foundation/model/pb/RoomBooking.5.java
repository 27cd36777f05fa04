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

public interface RoomBooking {
	/**
	 * 重复预定
	 */
	static final class PreBookRepeatMeetingRoomReq extends ExtendableMessageNano<PreBookRepeatMeetingRoomReq> {

		private static volatile PreBookRepeatMeetingRoomReq[] _emptyArray;
		/**
		 * Parsing starts from a fresh message, so no earlier values are mixed in. Calling
		 * mergeFrom on an existing instance instead appends to its repeated fields and overwrites
		 * its scalars.
		 */
		public static PreBookRepeatMeetingRoomReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PreBookRepeatMeetingRoomReq(), data);
		}
		public static PreBookRepeatMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new PreBookRepeatMeetingRoomReq().mergeFrom(input);
		}
		/**
		 * 会议室id
		 */
		public long meetingroomid;
		/**
		 * 起始时间
		 */
		public int startTime;
		/**
		 * 结束时间
		 */
		public int endTime;
		/**
		 * 会议的开始日期
		 */
		public int startDate;
		/**
		 * 重复设置的信息
		 */
		public CalendarCgi.ScheduleRepeat repeatinfo;
		/**
		 * 跳过检查的id
		 */
		public long skipCheckId;
		public PreBookRepeatMeetingRoomReq() {
			clear();
		}
		/**
		 * The zero-length array is shared and created once under the library lock. The volatile
		 * field ensures the double-checked read sees the finished array.
		 */
		public static PreBookRepeatMeetingRoomReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The second null check inside the lock stops two threads from each creating an
				// array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PreBookRepeatMeetingRoomReq[0];
					}
				}
			}
			return _emptyArray;
		}
		public PreBookRepeatMeetingRoomReq clear() {
			meetingroomid = 0L;
			startTime = 0;
			endTime = 0;
			startDate = 0;
			repeatinfo = null;
			skipCheckId = 0L;
			unknownFieldData = null;
			// -1 marks the cached size as not yet computed.
			cachedSize = -1;
			return this;
		}
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields at their default (0, null or empty) are not written, so a reader sees 0
			// whether the value was set to 0 or never set. These conditions must match
			// computeSerializedSize, or the length prefix written when this message is nested will
			// not agree with the bytes.
			if (meetingroomid != 0L) {
				output.writeUInt64(1, meetingroomid);
			}
			if (startTime != 0) {
				output.writeUInt32(2, startTime);
			}
			if (endTime != 0) {
				output.writeUInt32(3, endTime);
			}
			if (startDate != 0) {
				output.writeUInt32(4, startDate);
			}
			if (repeatinfo != null) {
				output.writeMessage(5, repeatinfo);
			}
			if (skipCheckId != 0L) {
				output.writeUInt64(6, skipCheckId);
			}
			// Stored unknown fields are written after the known ones.
			super.writeTo(output);
		}
		@Override
		public int computeSerializedSize() {
			// The base size counts the unknown fields stored while parsing.
			int size = super.computeSerializedSize();
			if (meetingroomid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingroomid);
			}
			if (startTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, startTime);
			}
			if (endTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, endTime);
			}
			if (startDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, startDate);
			}
			if (repeatinfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, repeatinfo);
			}
			if (skipCheckId != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, skipCheckId);
			}
			return size;
		}
		@Override
		public PreBookRepeatMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// The tag is the field number times 8 plus the wire type, so 8 is field 1 as a
				// varint and 42 is field 5 length-delimited (5 * 8 + 2). A zero tag means the
				// input has ended.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						// Unrecognized fields are kept and written back by super.writeTo. A false
						// return ends this message.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8:
						meetingroomid = input.readUInt64();
						break;
					case 16:
						startTime = input.readUInt32();
						break;
					case 24:
						endTime = input.readUInt32();
						break;
					case 32:
						startDate = input.readUInt32();
						break;
					case 42:
						// An existing repeatinfo is reused, so a second occurrence merges into it
						// instead of replacing it. Scalar fields are simply overwritten by the
						// last value read.
						if (repeatinfo == null) {
							repeatinfo = new CalendarCgi.ScheduleRepeat();
						}
						input.readMessage(repeatinfo);
						break;
					case 48:
						skipCheckId = input.readUInt64();
						break;
				}
			}
		}
	}
	/**
	 * mergeFrom accepts fields in any order, and writeTo emits them in ascending field number.
	 */
	static final class RepeatBookMeetingInfo extends ExtendableMessageNano<RepeatBookMeetingInfo> {

		private static volatile RepeatBookMeetingInfo[] _emptyArray;
		public static RepeatBookMeetingInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new RepeatBookMeetingInfo(), data);
		}
		public static RepeatBookMeetingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new RepeatBookMeetingInfo().mergeFrom(input);
		}
		/**
		 * 重复会议的id
		 */
		public long repeatbookid;
		/**
		 * 开始日期
		 */
		public int startDate;
		/**
		 * 结束日期
		 */
		public int endDate;
		/**
		 * 预定人
		 */
		public long booker;
		/**
		 * 与会人列表
		 */
		public long[] participants;
		/**
		 * 日历id
		 */
		public byte[] scheduleid;
		/**
		 * 会议室ID
		 */
		public long meetingroomid;
		/**
		 * 预定时间
		 */
		public int booktime;
		/**
		 * 状态
		 */
		public int status;
		/**
		 * 主题
		 */
		public byte[] subject;
		/**
		 * 预定时的会议室名称
		 */
		public byte[] roomname;
		/**
		 * 跳转链接
		 */
		public byte[] jumpurl;
		/**
		 * 审批单号
		 */
		public byte[] spno;
		/**
		 * 审批详情页面地址
		 */
		public byte[] spdetailurl;
		/**
		 * pc端审批详情页地址
		 */
		public byte[] pcspdetailurl;
		/**
		 * 周期设置的信息
		 */
		public CalendarCgi.ScheduleRepeat repeatinfo;
		/**
		 * 每个重复会议的信息
		 */
		public BookMeetingInfo[] infolist;
		/**
		 * 开始时间
		 */
		public int startTime;
		/**
		 * 结束时间
		 */
		public int endTime;
		/**
		 * 总共多少条
		 */
		public int totalcnt;
		/**
		 * 城市
		 */
		public byte[] cityname;
		/**
		 * 楼宇
		 */
		public byte[] buildingname;
		/**
		 * 楼层
		 */
		public byte[] floorname;
		public RepeatBookMeetingInfo() {
			clear();
		}
		public static RepeatBookMeetingInfo[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new RepeatBookMeetingInfo[0];
					}
				}
			}
			return _emptyArray;
		}
		public RepeatBookMeetingInfo clear() {
			repeatbookid = 0L;
			startDate = 0;
			endDate = 0;
			booker = 0L;
			// Defaults are shared empty arrays rather than null. The write checks compare against
			// these arrays to decide whether a field is present.
			participants = WireFormatNano.EMPTY_LONG_ARRAY;
			scheduleid = WireFormatNano.EMPTY_BYTES;
			meetingroomid = 0L;
			booktime = 0;
			status = 0;
			subject = WireFormatNano.EMPTY_BYTES;
			roomname = WireFormatNano.EMPTY_BYTES;
			jumpurl = WireFormatNano.EMPTY_BYTES;
			spno = WireFormatNano.EMPTY_BYTES;
			spdetailurl = WireFormatNano.EMPTY_BYTES;
			pcspdetailurl = WireFormatNano.EMPTY_BYTES;
			repeatinfo = null;
			infolist = BookMeetingInfo.emptyArray();
			startTime = 0;
			endTime = 0;
			totalcnt = 0;
			cityname = WireFormatNano.EMPTY_BYTES;
			buildingname = WireFormatNano.EMPTY_BYTES;
			floorname = WireFormatNano.EMPTY_BYTES;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (repeatbookid != 0L) {
				output.writeUInt64(1, repeatbookid);
			}
			if (startDate != 0) {
				output.writeUInt32(2, startDate);
			}
			if (endDate != 0) {
				output.writeUInt32(3, endDate);
			}
			if (booker != 0L) {
				output.writeUInt64(4, booker);
			}
			// Each participant is written under its own field-5 tag, so an empty array writes
			// nothing.
			if (participants != null && participants.length > 0) {
				for (int i = 0; i < participants.length; i++) {
					output.writeUInt64(5, participants[i]);
				}
			}
			if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(6, scheduleid);
			}
			if (meetingroomid != 0L) {
				output.writeUInt64(7, meetingroomid);
			}
			if (booktime != 0) {
				output.writeUInt32(8, booktime);
			}
			if (status != 0) {
				output.writeUInt32(9, status);
			}
			if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(10, subject);
			}
			if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(11, roomname);
			}
			if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(12, jumpurl);
			}
			if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(13, spno);
			}
			if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(14, spdetailurl);
			}
			if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(15, pcspdetailurl);
			}
			if (repeatinfo != null) {
				output.writeMessage(16, repeatinfo);
			}
			if (infolist != null && infolist.length > 0) {
				for (int i = 0; i < infolist.length; i++) {
					BookMeetingInfo element = infolist[i];
					// Null slots in infolist are skipped, so they disappear after a round trip.
					if (element != null) {
						output.writeMessage(17, element);
					}
				}
			}
			if (startTime != 0) {
				output.writeUInt32(18, startTime);
			}
			if (endTime != 0) {
				output.writeUInt32(19, endTime);
			}
			if (totalcnt != 0) {
				output.writeUInt32(20, totalcnt);
			}
			// Field 21 is not used, so numbering jumps to 22, which is tag 178 in mergeFrom (22 *
			// 8 + 2).
			if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(22, cityname);
			}
			if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(23, buildingname);
			}
			if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(24, floorname);
			}
			super.writeTo(output);
		}
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (repeatbookid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, repeatbookid);
			}
			if (startDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, startDate);
			}
			if (endDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, endDate);
			}
			if (booker != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(4, booker);
			}
			if (participants != null && participants.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < participants.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(participants[i]);
				}
				size += dataSize;
				// Field 5 as a varint always has tag 40, which fits in one byte, so each element
				// adds one tag byte. For participants {1, 300} the values take 1 + 2 = 3 bytes and
				// the tags take 2, for 5 bytes in total.
				size += 1 * participants.length;
			}
			if (!Arrays.equals(scheduleid, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(6, scheduleid);
			}
			if (meetingroomid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(7, meetingroomid);
			}
			if (booktime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, booktime);
			}
			if (status != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, status);
			}
			if (!Arrays.equals(subject, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(10, subject);
			}
			if (!Arrays.equals(roomname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(11, roomname);
			}
			if (!Arrays.equals(jumpurl, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(12, jumpurl);
			}
			if (!Arrays.equals(spno, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(13, spno);
			}
			if (!Arrays.equals(spdetailurl, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(14, spdetailurl);
			}
			if (!Arrays.equals(pcspdetailurl, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(15, pcspdetailurl);
			}
			if (repeatinfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(16, repeatinfo);
			}
			if (infolist != null && infolist.length > 0) {
				for (int i = 0; i < infolist.length; i++) {
					BookMeetingInfo element = infolist[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(17, element);
					}
				}
			}
			if (startTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(18, startTime);
			}
			if (endTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(19, endTime);
			}
			if (totalcnt != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(20, totalcnt);
			}
			if (!Arrays.equals(cityname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(22, cityname);
			}
			if (!Arrays.equals(buildingname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(23, buildingname);
			}
			if (!Arrays.equals(floorname, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(24, floorname);
			}
			return size;
		}
		@Override
		public RepeatBookMeetingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					case 8:
						repeatbookid = input.readUInt64();
						break;
					case 16:
						startDate = input.readUInt32();
						break;
					case 24:
						endDate = input.readUInt32();
						break;
					case 32:
						booker = input.readUInt64();
						break;
					// Field 5 unpacked. getRepeatedFieldArrayLength counts the run of consecutive
					// tag-40 entries. The loop reads the tag between elements but not after the
					// last one, so the next readTag in the outer loop picks up whatever follows.
					// New values are appended after any already held.
					case 40: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
						int i = participants == null ? 0 : participants.length;
						long[] newArray = new long[i + arrayLength];
						if (i != 0) {
							System.arraycopy(participants, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = input.readUInt64();
							input.readTag();
						}
						newArray[i] = input.readUInt64();
						participants = newArray;
						break;
					}
					// Field 5 packed (wire type 2). A first pass counts the varints inside the
					// length limit, then rewinds and fills an array sized to fit. Both encodings
					// are accepted and both append. writeTo always emits the unpacked form.
					case 42: {
						int length = input.readRawVarint32();
						int limit = input.pushLimit(length);
						int arrayLength = 0;
						int startPos = input.getPosition();
						while (input.getBytesUntilLimit() > 0) {
							input.readUInt64();
							arrayLength++;
						}
						input.rewindToPosition(startPos);
						int i = participants == null ? 0 : participants.length;
						long[] newArray = new long[i + arrayLength];
						if (i != 0) {
							System.arraycopy(participants, 0, newArray, 0, i);
						}
						for (; i < newArray.length; i++) {
							newArray[i] = input.readUInt64();
						}
						participants = newArray;
						// Restores the enclosing limit so parsing continues after the packed
						// block.
						input.popLimit(limit);
						break;
					}
					case 50:
						scheduleid = input.readBytes();
						break;
					case 56:
						meetingroomid = input.readUInt64();
						break;
					case 64:
						booktime = input.readUInt32();
						break;
					case 72:
						status = input.readUInt32();
						break;
					case 82:
						subject = input.readBytes();
						break;
					case 90:
						roomname = input.readBytes();
						break;
					case 98:
						jumpurl = input.readBytes();
						break;
					case 106:
						spno = input.readBytes();
						break;
					case 114:
						spdetailurl = input.readBytes();
						break;
					case 122:
						pcspdetailurl = input.readBytes();
						break;
					case 130:
						if (repeatinfo == null) {
							repeatinfo = new CalendarCgi.ScheduleRepeat();
						}
						input.readMessage(repeatinfo);
						break;
					// Field 17 uses the same run-counting scheme as participants, with a fresh
					// BookMeetingInfo for each element.
					case 138: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
						int i = infolist == null ? 0 : infolist.length;
						BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(infolist, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new BookMeetingInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new BookMeetingInfo();
						input.readMessage(newArray[i]);
						infolist = newArray;
						break;
					}
					case 144:
						startTime = input.readUInt32();
						break;
					case 152:
						endTime = input.readUInt32();
						break;
					case 160:
						totalcnt = input.readUInt32();
						break;
					// Tag 178 is field 22 length-delimited. There is no case for field 21, so it
					// would be kept as an unknown field.
					case 178:
						cityname = input.readBytes();
						break;
					case 186:
						buildingname = input.readBytes();
						break;
					case 194:
						floorname = input.readBytes();
						break;
				}
			}
		}
	}
}
