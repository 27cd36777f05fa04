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

public interface WwJournal {

	public final static class ExtCorpParty extends ExtendableMessageNano<ExtCorpParty> {

		private static volatile ExtCorpParty[] _emptyArray;

		/**
		 * Returns one shared zero-length array, created on first use. The volatile field and the
		 * second null check under the lock keep two threads from each creating one.
		 */
		public static ExtCorpParty[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ExtCorpParty[0];
					}
				}
			}
			return _emptyArray;
		}

		public ExtCorpParty() {
			clear();
		}

		/**
		 * Resets every field to its default. A cachedSize of -1 marks the size as not yet
		 * computed, and unknown fields kept from an earlier parse are dropped.
		 */
		public ExtCorpParty clear() {
			corpid = 0L;
			partyids = WireFormatNano.EMPTY_LONG_ARRAY;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Written as unsigned, so a negative long takes the full 10-byte varint. Zero is never
			// written, so zero and unset read back alike.
			if (this.corpid != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.corpid);
			}
			if (this.partyids != null && this.partyids.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < this.partyids.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.partyids[i]);
				}
				size += dataSize;
				// Each value carries its own tag, and field 2 as a varint is tag 16, which is one
				// byte. For example, partyids {5, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5
				// in all. This must stay in step with writeTo.
				size += 1 * this.partyids.length;
			}

			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.corpid != 0) {
				output.writeUInt64(1, this.corpid);
			}

			if (this.partyids != null && this.partyids.length > 0) {
				for (int i = 0; i < this.partyids.length; i++) {
						output.writeUInt64(2, this.partyids[i]);
				}
			}

            // Unknown fields kept from parsing are written after the known ones, matching the
            // super call in computeSerializedSize.
            super.writeTo(output);
		}

		public static ExtCorpParty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ExtCorpParty().mergeFrom(input);
		}

		public static ExtCorpParty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ExtCorpParty(), data);
		}

		/**
		 * Reads tags until the end of input (tag 0). Unrecognised fields are kept and written back
		 * by writeTo.
		 */
		@Override
		public ExtCorpParty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// A false result ends this message, as at an end-group tag.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					this.corpid = input.readUInt64();
					break;
				}
				case 16: {
					// Counts the run of consecutive field-2 entries, including the one whose tag
					// was just read, and leaves the input position unchanged, so the array is
					// sized once. New values are appended after any already held, so merging twice
					// keeps both sets.
					int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
					int count = this.partyids == null ? 0 : this.partyids.length;
					long newArray[] = new long[count + repeatedCount];
					if (count != 0) {
						System.arraycopy(this.partyids, 0, newArray, 0, count);
					}
					// Every value but the last is followed by its own tag, which is consumed here.
					// The tag after the last value is left for the outer loop, since it may belong
					// to another field.
					for (; count < newArray.length - 1; ++count) {
						newArray[count] = input.readUInt64();
						input.readTag();
					}
					newArray[count] = input.readUInt64();
					this.partyids = newArray;
					break;
				}
				// Field 2 is also accepted in packed form (wire type 2, tag 2 << 3 | 2 = 18),
				// though writeTo always emits one tag per value. The length prefix bounds the run
				// through pushLimit.
				case 18: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					int arrayLength = 0;
					int startPos = input.getPosition();
					// The first pass only counts varints up to the limit. The input is then
					// rewound so the second pass fills an array of exact size.
					while (input.getBytesUntilLimit() > 0) {
						input.readUInt64();

						++arrayLength;
					}
					input.rewindToPosition(startPos);
					int count = this.partyids == null ? 0 : this.partyids.length;
					long newArray[] = new long[count + arrayLength];
					if (count != 0) {
						System.arraycopy(this.partyids, 0, newArray, 0, count);
					}
					for (; count < newArray.length; ++count) {
						newArray[count] = input.readUInt64();
					}
					this.partyids = newArray;
					// Restores the enclosing limit. This must come after all packed values are
					// read, or the fields that follow would be cut off.
					input.popLimit(limit);
					break;
				}
				}
			}
		}

		public long corpid;
		public long[] partyids;
	}

	public final static class GetJournalListReq extends ExtendableMessageNano<GetJournalListReq> {

		private static volatile GetJournalListReq[] _emptyArray;

		public static GetJournalListReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetJournalListReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public GetJournalListReq() {
			clear();
		}

		/**
		 * Resets every field to its default and marks the cached size as not yet computed.
		 */
		public GetJournalListReq clear() {
			direction = 0;
			lastjournalId = 0L;
			limit = 0;
			basetime = 0;
			eventType = 0;
			isalltype=false;
			isconditionquery=false;
			querydetail=null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.direction != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.direction);
			}
			if (this.lastjournalId != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.lastjournalId);
			}
			if (this.limit != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
			}
			if (this.basetime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, this.basetime);
			}
			if (this.eventType != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.eventType);
			}
			// Booleans are written only when true. False is the default and is left out, so it
			// reads back the same.
			if (this.isalltype!=false) {
				size += CodedOutputByteBufferNano.computeBoolSize(6, this.isalltype);
			}
			if (this.isconditionquery!=false) {
				size += CodedOutputByteBufferNano.computeBoolSize(7, this.isconditionquery);
			}
			if(this.querydetail!=null){
				size += CodedOutputByteBufferNano.computeMessageSize(8, this.querydetail);
			}

			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.direction != 0) {
				output.writeUInt32(1, this.direction);
			}
			if (this.lastjournalId != 0) {
				output.writeUInt64(2, this.lastjournalId);
			}
			if (this.limit != 0) {
				output.writeUInt32(3, this.limit);
			}
			if (this.basetime != 0) {
				output.writeUInt32(4, this.basetime);
			}
			if (this.eventType != 0) {
				output.writeUInt32(5, this.eventType);
			}
			if (this.isalltype!=false) {
				output.writeBool(6, this.isalltype);
			}
			if (this.isconditionquery!=false) {
				output.writeBool(7, this.isconditionquery);
			}
			if (this.querydetail!=null) {
				output.writeMessage(8, this.querydetail);
			}

            super.writeTo(output);
		}

		public static GetJournalListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new GetJournalListReq().mergeFrom(input);
		}

		public static GetJournalListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetJournalListReq(), data);
		}

		@Override
		public GetJournalListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					this.direction = input.readUInt32();
					break;
				}
				case 16: {
					this.lastjournalId = input.readUInt64();
					break;
				}
				case 24: {
					this.limit = input.readUInt32();
					break;
				}
				case 32: {
					this.basetime = input.readUInt32();
					break;
				}
				case 40: {
					this.eventType = input.readUInt32();
					break;
				}
				case 48: {
					this.isalltype = input.readBool();
					break;
				}
				case 56: {
					this.isconditionquery = input.readBool();
					break;
				}
				// Tag 66 is field 8 with length-delimited type (8 << 3 | 2). An existing
				// querydetail is merged into rather than replaced, so repeated occurrences
				// combine.
				case 66: {
					if(this.querydetail==null){
						this.querydetail = new JournalConditionQueryDetail();
					}
					input.readMessage(this.querydetail);
					break;
				}
				}
			}
		}

		public int direction;
		public long lastjournalId;
		public int limit;
		public int basetime;
		public int eventType;
		public boolean isalltype;//是否查询所有日志类型
		public boolean isconditionquery;//是否条件查询
		public JournalConditionQueryDetail querydetail;//条件查询条件
	}

	public final static class JournalNotifyContent extends ExtendableMessageNano<JournalNotifyContent> {

		private static volatile JournalNotifyContent[] _emptyArray;

		public static JournalNotifyContent[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JournalNotifyContent[0];
					}
				}
			}
			return _emptyArray;
		}

		public JournalNotifyContent() {
			clear();
		}

		/**
		 * Resets subtype and changenotify and drops kept unknown fields.
		 */
		public JournalNotifyContent clear() {
			subtype = 0;
			changenotify = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.subtype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.subtype);
			}
			if (this.changenotify != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, changenotify);
			}
			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.subtype != 0) {
				output.writeUInt32(1, this.subtype);
			}
			if (this.changenotify != null) {
				output.writeMessage(2,changenotify);
			}

            super.writeTo(output);
		}

		public static JournalNotifyContent parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JournalNotifyContent().mergeFrom(input);
		}

		public static JournalNotifyContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JournalNotifyContent(), data);
		}

		@Override
		public JournalNotifyContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					this.subtype = input.readUInt32();
					break;
				}
				// An existing changenotify is merged into, not replaced, when field 2 appears more
				// than once.
				case 18: {
					if (changenotify == null) {
						changenotify = new JournalChangeNotifyData();
					}
					input.readMessage(changenotify);
					break;
				}
				}
			}
		}

		public int subtype;
		public JournalChangeNotifyData changenotify;
	}

	public final static class CheckSysJournalTemplateResp extends ExtendableMessageNano<CheckSysJournalTemplateResp> {

		private static volatile CheckSysJournalTemplateResp[] _emptyArray;

		public static CheckSysJournalTemplateResp[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CheckSysJournalTemplateResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public CheckSysJournalTemplateResp() {
			clear();
		}

		public CheckSysJournalTemplateResp clear() {
			retcode = 0;
			retmsg = WireFormatNano.EMPTY_BYTES;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// int32 is sign-extended on the wire, so a negative retcode takes 10 bytes while a
			// small positive one takes 1.
			if (this.retcode != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
			}
			// Arrays.equals compares contents, so any zero-length retmsg is left out, not only the
			// shared EMPTY_BYTES instance.
			if(!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)){
	            size += CodedOutputByteBufferNano.computeBytesSize(2, this.retmsg);
	        }

			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.retcode != 0) {
				output.writeInt32(1, this.retcode);
			}
			if(!Arrays.equals(this.retmsg, WireFormatNano.EMPTY_BYTES)){
	            output.writeBytes(2, this.retmsg);
	        }

            super.writeTo(output);
		}

		public static CheckSysJournalTemplateResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new CheckSysJournalTemplateResp().mergeFrom(input);
		}

		public static CheckSysJournalTemplateResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CheckSysJournalTemplateResp(), data);
		}

		@Override
		public CheckSysJournalTemplateResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					this.retcode = input.readInt32();
					break;
				}
				// Field 2 replaces retmsg with the bytes read. A later occurrence wins, with no
				// concatenation.
				case 18: {
					this.retmsg = input.readBytes();
					break;
				}
				}
			}
		}

		public int retcode;
		public byte[] retmsg;
	}

	public final static class CheckSysJournalTemplateReq extends ExtendableMessageNano<CheckSysJournalTemplateReq> {

		private static volatile CheckSysJournalTemplateReq[] _emptyArray;

		public static CheckSysJournalTemplateReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CheckSysJournalTemplateReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public CheckSysJournalTemplateReq() {
			clear();
		}

		public CheckSysJournalTemplateReq clear() {
			vid = 0L;
			corpid=0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Both ids are written only when nonzero, so zero and unset are not told apart by the
			// receiver.
			if (this.vid != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
			}
			if (this.corpid != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.corpid);
			}

			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.vid != 0) {
				output.writeUInt64(1, this.vid);
			}
			if (this.corpid != 0) {
				output.writeUInt64(2, this.corpid);
			}

            super.writeTo(output);
		}

		public static CheckSysJournalTemplateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new CheckSysJournalTemplateReq().mergeFrom(input);
		}

		public static CheckSysJournalTemplateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CheckSysJournalTemplateReq(), data);
		}

		@Override
		public CheckSysJournalTemplateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					this.vid = input.readUInt64();
					break;
				}
				case 16: {
					this.corpid = input.readUInt64();
					break;
				}
				}
			}
		}

		public long vid;
		public long corpid;
	}

	public final static class JournalChangeNotifyData extends ExtendableMessageNano<JournalChangeNotifyData> {

		private static volatile JournalChangeNotifyData[] _emptyArray;

		public static JournalChangeNotifyData[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JournalChangeNotifyData[0];
					}
				}
			}
			return _emptyArray;
		}

		public JournalChangeNotifyData() {
			clear();
		}

		public JournalChangeNotifyData clear() {
			// Starts as the shared zero-length array. mergeFrom replaces it with a new array
			// rather than growing it in place.
			changes = JournalChange.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
	    public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.changes != null && this.changes.length > 0) {
				for (int i = 0; i < this.changes.length; i++) {
					JournalChange element = this.changes[i];
					// Null entries in changes are skipped here and in writeTo, so a null slot
					// disappears after a round trip and the count shrinks.
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}

			return size;
	    }

		public void writeTo (CodedOutputByteBufferNano output) throws IOException {
			if (this.changes != null && this.changes.length > 0) {
				for (int i = 0; i < this.changes.length; i++) {
					JournalChange element = this.changes[i];
					if (element != null) {
							output.writeMessage(1, element);
					}
				}
			}

            super.writeTo(output);
		}

		public static JournalChangeNotifyData parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JournalChangeNotifyData().mergeFrom(input);
		}

		public static JournalChangeNotifyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JournalChangeNotifyData(), data);
		}

		@Override
		public JournalChangeNotifyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					// Tag 10 is field 1 length-delimited. Each element in the run gets a fresh
					// JournalChange, appended after existing ones.
					int repeatedCount =
							WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int count = this.changes == null ? 0 : this.changes.length;
					JournalChange newArray[] = new JournalChange[count + repeatedCount];
					if (count != 0) {
						System.arraycopy(this.changes, 0, newArray, 0, count);
					}
					// As with other repeated fields, the tag after each element but the last is
					// consumed here. The last one is left for the outer loop.
					for (; count < newArray.length - 1; ++count) {
						newArray[count] = new JournalChange();
						input.readMessage(newArray[count]);
						input.readTag();
					}
					newArray[count] = new JournalChange();
					input.readMessage(newArray[count]);
					this.changes = newArray;
					break;
				}
				}
			}
		}

		public JournalChange[] changes;
	}

}
