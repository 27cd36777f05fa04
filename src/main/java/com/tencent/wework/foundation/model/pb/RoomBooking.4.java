package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public interface RoomBooking {

	/**
	 * Response with no declared fields. Anything received is kept as unknown data and written back
	 * by the superclass.
	 */
	final public static class CancelRepeatBookMeetingRoomRsp extends ExtendableMessageNano<CancelRepeatBookMeetingRoomRsp> {
		private static volatile CancelRepeatBookMeetingRoomRsp[] _emptyArray;

		/**
		 * Double-checked lazy init. The field is volatile, so other threads see the fully built
		 * array. Every caller shares the one zero-length instance.
		 */
		public static CancelRepeatBookMeetingRoomRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CancelRepeatBookMeetingRoomRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Starts from the same defaults that clear() restores, so new and cleared instances are
		 * interchangeable.
		 */
		public CancelRepeatBookMeetingRoomRsp() {
			clear();
		}

		public CancelRepeatBookMeetingRoomRsp clear() {
			this.unknownFieldData = null;
			// -1 means no size is cached. Resetting it keeps a stale size from outliving cleared
			// fields.
			this.cachedSize = -1;
			return this;
		}

		public CancelRepeatBookMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			// No declared fields: every tag is kept as unknown data
			for (;;) {
				int tag = input.readTag();
				if (tag == 0 || !storeUnknownField(input, tag)) {
					return this;
				}
			}
		}

		/**
		 * Parse failures from the byte array surface as InvalidProtocolBufferNanoException.
		 */
		public static CancelRepeatBookMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CancelRepeatBookMeetingRoomRsp(), data);
		}

		public static CancelRepeatBookMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new CancelRepeatBookMeetingRoomRsp().mergeFrom(input);
		}
	}

	final public static class CancelRepeatBookMeetingRoomReq extends ExtendableMessageNano<CancelRepeatBookMeetingRoomReq> {
		/**
		 * Fields that go on the wire as uint32/uint64 are held in signed Java types. A value above
		 * the signed maximum reads back negative, but it is still non-zero and so still written.
		 */
		public long repeatbookid;
		public int cancelStartDate;
		public int cancelAllAfterStartDate;
		public boolean cancelRelatedSchedule;
		private static volatile CancelRepeatBookMeetingRoomReq[] _emptyArray;

		public static CancelRepeatBookMeetingRoomReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CancelRepeatBookMeetingRoomReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public CancelRepeatBookMeetingRoomReq() {
			clear();
		}

		public CancelRepeatBookMeetingRoomReq clear() {
			this.repeatbookid = 0L;
			this.cancelStartDate = 0;
			this.cancelAllAfterStartDate = 0;
			this.cancelRelatedSchedule = false;

			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * This must count exactly the bytes writeTo emits. Zero, false and unset values are
		 * skipped in both places, so they never reach the wire.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.repeatbookid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.repeatbookid);
			}
			if (this.cancelStartDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.cancelStartDate);
			}
			if (this.cancelAllAfterStartDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.cancelAllAfterStartDate);
			}
			if (this.cancelRelatedSchedule) {
				size += CodedOutputByteBufferNano.computeBoolSize(4, this.cancelRelatedSchedule);
			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (this.repeatbookid != 0L) {
				output.writeUInt64(1, this.repeatbookid);
			}
			if (this.cancelStartDate != 0) {
				output.writeUInt32(2, this.cancelStartDate);
			}
			if (this.cancelAllAfterStartDate != 0) {
				output.writeUInt32(3, this.cancelAllAfterStartDate);
			}
			if (this.cancelRelatedSchedule) {
				output.writeBool(4, this.cancelRelatedSchedule);
			}

			// Unknown fields captured during parsing are written after the known ones, so a
			// parse-and-write round trip keeps them.
			super.writeTo(output);
		}

		public CancelRepeatBookMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			for (;;) {
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input is exhausted.
					case 0: {
						return this;
					}
					// A tag that matches no field is kept as unknown data. A false return from
					// storeUnknownField ends the parse at that point.
					default: {
						if (!storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					// A tag is field number << 3 | wire type. 8 is field 1 as a varint, 16 is
					// field 2, and so on.
					case 8: {
						this.repeatbookid = input.readUInt64();
						break;
					}
					case 16: {
						this.cancelStartDate = input.readUInt32();
						break;
					}
					case 24: {
						this.cancelAllAfterStartDate = input.readUInt32();
						break;
					}
					case 32: {
						this.cancelRelatedSchedule = input.readBool();
						break;
					}
				}
			}
		}

		public static CancelRepeatBookMeetingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CancelRepeatBookMeetingRoomReq(), data);
		}

		public static CancelRepeatBookMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new CancelRepeatBookMeetingRoomReq().mergeFrom(input);
		}
	}

	/**
	 * repeatinfo is optional. Null means absent, and it is then left out of both the size and the
	 * output.
	 */
	final public static class BookRepeatMeetingRoomReq extends ExtendableMessageNano<BookRepeatMeetingRoomReq> {
		public long meetingroomid;
		public int startTime;
		public int endTime;
		public byte[] scheduleid;
		public boolean noschedule;
		public CalendarCgi.ScheduleRepeat repeatinfo;
		public int startDate;
		private static volatile BookRepeatMeetingRoomReq[] _emptyArray;

		public static BookRepeatMeetingRoomReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new BookRepeatMeetingRoomReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public BookRepeatMeetingRoomReq() {
			clear();
		}

		public BookRepeatMeetingRoomReq clear() {
			this.meetingroomid = 0L;
			this.startTime = 0;
			this.endTime = 0;
			this.scheduleid = WireFormatNano.EMPTY_BYTES;
			this.noschedule = false;
			this.repeatinfo = null;
			this.startDate = 0;

			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.meetingroomid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.meetingroomid);
			}
			if (this.startTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime);
			}
			if (this.endTime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endTime);
			}
			// An empty array counts as unset and is never sent, so on parse it stays equal to
			// EMPTY_BYTES.
			if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(4, this.scheduleid);
			}
			if (this.noschedule) {
				size += CodedOutputByteBufferNano.computeBoolSize(5, this.noschedule);
			}
			if (this.repeatinfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(6, this.repeatinfo);
			}
			if (this.startDate != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7, this.startDate);
			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (this.meetingroomid != 0L) {
				output.writeUInt64(1, this.meetingroomid);
			}
			if (this.startTime != 0) {
				output.writeUInt32(2, this.startTime);
			}
			if (this.endTime != 0) {
				output.writeUInt32(3, this.endTime);
			}
			if (!Arrays.equals(this.scheduleid, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(4, this.scheduleid);
			}
			if (this.noschedule) {
				output.writeBool(5, this.noschedule);
			}
			if (this.repeatinfo != null) {
				output.writeMessage(6, this.repeatinfo);
			}
			if (this.startDate != 0) {
				output.writeUInt32(7, this.startDate);
			}

			super.writeTo(output);
		}

		public BookRepeatMeetingRoomReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			for (;;) {
				int tag = input.readTag();
				switch (tag) {
					case 0: {
						return this;
					}
					default: {
						if (!storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						this.meetingroomid = input.readUInt64();
						break;
					}
					case 16: {
						this.startTime = input.readUInt32();
						break;
					}
					case 24: {
						this.endTime = input.readUInt32();
						break;
					}
					// 34 = 4 << 3 | 2, so field 4 is read as a length-delimited byte string.
					case 34: {
						this.scheduleid = input.readBytes();
						break;
					}
					case 40: {
						this.noschedule = input.readBool();
						break;
					}
					// 50 = 6 << 3 | 2, a length-delimited nested message.
					case 50: {
						// A second field-6 occurrence merges into the existing ScheduleRepeat
						// instead of replacing it, so fields from both occurrences combine.
						if (this.repeatinfo == null) {
							this.repeatinfo = new CalendarCgi.ScheduleRepeat();
						}
						input.readMessage(this.repeatinfo);
						break;
					}
					case 56: {
						this.startDate = input.readUInt32();
						break;
					}
				}
			}
		}

		public static BookRepeatMeetingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new BookRepeatMeetingRoomReq(), data);
		}

		public static BookRepeatMeetingRoomReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new BookRepeatMeetingRoomReq().mergeFrom(input);
		}
	}

	/**
	 * conflictinfo defaults to a shared empty array, not null. An empty or null array writes
	 * nothing.
	 */
	final public static class BookRepeatMeetingRoomRsp extends ExtendableMessageNano<BookRepeatMeetingRoomRsp> {
		public RepeatBookMeetingInfo info;
		public boolean noneAvailable;
		public BookMeetingInfo[] conflictinfo;
		private static volatile BookRepeatMeetingRoomRsp[] _emptyArray;

		public static BookRepeatMeetingRoomRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new BookRepeatMeetingRoomRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		public BookRepeatMeetingRoomRsp() {
			clear();
		}

		public BookRepeatMeetingRoomRsp clear() {
			this.info = null;
			this.noneAvailable = false;
			this.conflictinfo = BookMeetingInfo.emptyArray();

			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.info != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
			}
			if (this.noneAvailable) {
				size += CodedOutputByteBufferNano.computeBoolSize(2, this.noneAvailable);
			}
			// Null elements are skipped here and in writeTo alike, so the computed size and the
			// written bytes agree.
			if (this.conflictinfo != null && this.conflictinfo.length > 0) {
				for (int i = 0; i < this.conflictinfo.length; ++i) {
					BookMeetingInfo element = this.conflictinfo[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (this.info != null) {
				output.writeMessage(1, this.info);
			}
			if (this.noneAvailable) {
				output.writeBool(2, this.noneAvailable);
			}
			if (this.conflictinfo != null && this.conflictinfo.length > 0) {
				for (int i = 0; i < this.conflictinfo.length; ++i) {
					BookMeetingInfo element = this.conflictinfo[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}

			super.writeTo(output);
		}

		public BookRepeatMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			for (;;) {
				int tag = input.readTag();
				switch (tag) {
					case 0: {
						return this;
					}
					default: {
						if (!storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						// Merges into any existing info instance, so repeated field-1 occurrences
						// combine rather than overwrite.
						if (this.info == null) {
							this.info = new RepeatBookMeetingInfo();
						}
						input.readMessage(this.info);
						break;
					}
					case 16: {
						this.noneAvailable = input.readBool();
						break;
					}
					case 26: {
						// Counts the run of consecutive field-3 entries (tag 26) so the array
						// grows once, not once per element.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						// Repeated entries append to the existing array. For example, 2 entries
						// already held and a run of 3 gives an array of 5, with the first 2
						// copied.
						int i = (this.conflictinfo == null) ? 0 : this.conflictinfo.length;
						BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.conflictinfo, 0, newArray, 0, i);
						}
						// Every element but the last is followed by reading the next tag, which
						// belongs to the same run that was counted above.
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = new BookMeetingInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// The last element is read without consuming a tag, so the outer loop's
						// readTag picks up whatever field follows the run.
						newArray[i] = new BookMeetingInfo();
						input.readMessage(newArray[i]);
						this.conflictinfo = newArray;
						break;
					}
				}
			}
		}

		public static BookRepeatMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new BookRepeatMeetingRoomRsp(), data);
		}

		public static BookRepeatMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new BookRepeatMeetingRoomRsp().mergeFrom(input);
		}
	}

	/**
	 * info defaults to a shared empty array. Each element is a separate field-1 entry on the wire.
	 */
	final public static class PreBookRepeatMeetingRoomRsp extends ExtendableMessageNano<PreBookRepeatMeetingRoomRsp> {
		public BookMeetingInfo[] info;
		public boolean noneAvailable;
		private static volatile PreBookRepeatMeetingRoomRsp[] _emptyArray;

		public static PreBookRepeatMeetingRoomRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PreBookRepeatMeetingRoomRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		public PreBookRepeatMeetingRoomRsp() {
			clear();
		}

		public PreBookRepeatMeetingRoomRsp clear() {
			this.info = BookMeetingInfo.emptyArray();
			this.noneAvailable = false;

			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.info != null && this.info.length > 0) {
				for (int i = 0; i < this.info.length; ++i) {
					BookMeetingInfo element = this.info[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			if (this.noneAvailable) {
				size += CodedOutputByteBufferNano.computeBoolSize(2, this.noneAvailable);
			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (this.info != null && this.info.length > 0) {
				for (int i = 0; i < this.info.length; ++i) {
					BookMeetingInfo element = this.info[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (this.noneAvailable) {
				output.writeBool(2, this.noneAvailable);
			}

			super.writeTo(output);
		}

		public PreBookRepeatMeetingRoomRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			for (;;) {
				int tag = input.readTag();
				switch (tag) {
					case 0: {
						return this;
					}
					default: {
						if (!storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						// Same run-counting merge as the conflictinfo case, but for field 1 (tag
						// 10).
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int i = (this.info == null) ? 0 : this.info.length;
						BookMeetingInfo[] newArray = new BookMeetingInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.info, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = new BookMeetingInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new BookMeetingInfo();
						input.readMessage(newArray[i]);
						this.info = newArray;
						break;
					}
					case 16: {
						this.noneAvailable = input.readBool();
						break;
					}
				}
			}
		}

		public static PreBookRepeatMeetingRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PreBookRepeatMeetingRoomRsp(), data);
		}

		public static PreBookRepeatMeetingRoomRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new PreBookRepeatMeetingRoomRsp().mergeFrom(input);
		}
	}

}
