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

public interface WwRedenvelopes {
	/**
	 * 红包消息内容定义
	 */
	final class HongBaoMsgContent extends ExtendableMessageNano<HongBaoMsgContent> {
		private static volatile HongBaoMsgContent[] _emptyArray;

		/**
		 * Double-checked lazy init. The volatile field makes sure other threads see the array once
		 * it is built. One shared zero-length array is returned to every caller.
		 */
		public static HongBaoMsgContent[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new HongBaoMsgContent[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Returns a new message. To reuse an existing instance, call mergeFrom on it instead.
		 */
		public static HongBaoMsgContent parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new HongBaoMsgContent(), data);
		}

		public static HongBaoMsgContent parseFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
			return new HongBaoMsgContent().mergeFrom(input);
		}

		// 红包ID
		public String hongbaoid;
		public byte[] wishing;
		public int hongbaotype;
		public long[] tovidlist;
		public int totalnum;
		public long totalamount;
		public byte[] hbticket;
		public int subhongbaotype;
		public String hbUrl1X;
		public String hbUrl2X;
		public byte[] hbWordingRecv;
		public byte[] hbWordingLook;
		public int vidticket;
		public String extrawishing;
		public String abstractInfo;
		public int qyhbsubtype;
		public WWMaterialInfo mInfo;
		public byte[] typeWording;
		public byte[] hongbaoRedtips;
		public int sceneid;

		public HongBaoMsgContent() {
			clear();
		}

		/**
		 * Restores every field to its protobuf default. cachedSize -1 marks the size as not yet
		 * computed. A null mInfo means field 19 is not written.
		 */
		public HongBaoMsgContent clear() {
			hongbaoid = "";
			wishing = WireFormatNano.EMPTY_BYTES;
			hongbaotype = 0;
			tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
			totalnum = 0;
			totalamount = 0L;
			hbticket = WireFormatNano.EMPTY_BYTES;
			subhongbaotype = 0;
			hbUrl1X = "";
			hbUrl2X = "";
			hbWordingRecv = WireFormatNano.EMPTY_BYTES;
			hbWordingLook = WireFormatNano.EMPTY_BYTES;
			vidticket = 0;
			extrawishing = "";
			abstractInfo = "";
			qyhbsubtype = 0;
			mInfo = null;
			typeWording = WireFormatNano.EMPTY_BYTES;
			hongbaoRedtips = WireFormatNano.EMPTY_BYTES;
			sceneid = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		/**
		 * Scalar, string and bytes fields equal to their clear() default are skipped, so a reader
		 * cannot tell zero or empty from absent. The tests here must stay identical to those in
		 * computeSerializedSize, or the computed size will not match the bytes written.
		 */
		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
			// String fields must not be null, because equals is called on them. clear() gives them
			// "" so a fresh message is valid.
			if (!this.hongbaoid.equals("")) {
				output.writeString(1, this.hongbaoid);
			}
			if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.wishing);
			}
			// writeUInt32 treats the int as unsigned. A negative value costs 5 bytes and comes
			// back as the same int through readUInt32.
			if (this.hongbaotype != 0) {
				output.writeUInt32(3, this.hongbaotype);
			}
			if (this.tovidlist != null && this.tovidlist.length > 0) {
				for (int i = 0; i < this.tovidlist.length; ++i) {
					output.writeUInt64(4, this.tovidlist[i]);
				}
			}
			if (this.totalnum != 0) {
				output.writeUInt32(5, this.totalnum);
			}
			if (this.totalamount != 0L) {
				output.writeUInt64(6, this.totalamount);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(7, this.hbticket);
			}
			if (this.subhongbaotype != 0) {
				output.writeUInt32(8, this.subhongbaotype);
			}
			if (!this.hbUrl1X.equals("")) {
				output.writeString(9, this.hbUrl1X);
			}
			if (!this.hbUrl2X.equals("")) {
				output.writeString(10, this.hbUrl2X);
			}
			if (!Arrays.equals(this.hbWordingRecv, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(11, this.hbWordingRecv);
			}
			if (!Arrays.equals(this.hbWordingLook, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(12, this.hbWordingLook);
			}
			// vidticket is signed. writeInt32 sign-extends a negative value to a 10-byte varint,
			// and computeInt32Size accounts for that.
			if (this.vidticket != 0) {
				output.writeInt32(13, this.vidticket);
			}
			if (!this.extrawishing.equals("")) {
				output.writeString(14, this.extrawishing);
			}
			if (!this.abstractInfo.equals("")) {
				output.writeString(15, this.abstractInfo);
			}
			if (this.qyhbsubtype != 0) {
				output.writeUInt32(16, this.qyhbsubtype);
			}
			if (this.mInfo != null) {
				output.writeMessage(19, this.mInfo);
			}
			if (!Arrays.equals(this.typeWording, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(20, this.typeWording);
			}
			if (!Arrays.equals(this.hongbaoRedtips, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(21, this.hongbaoRedtips);
			}
			if (this.sceneid != 0) {
				output.writeUInt32(22, this.sceneid);
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.hongbaoid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
			}
			if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.wishing);
			}
			if (this.hongbaotype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
			}
			if (this.tovidlist != null && this.tovidlist.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < this.tovidlist.length; ++i) {
					dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.tovidlist[i]);
				}
				size += dataSize;
				// one tag byte per element
				size += 1 * this.tovidlist.length;
			}
			if (this.totalnum != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.totalnum);
			}
			if (this.totalamount != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, this.totalamount);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(7, this.hbticket);
			}
			if (this.subhongbaotype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, this.subhongbaotype);
			}
			if (!this.hbUrl1X.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(9, this.hbUrl1X);
			}
			if (!this.hbUrl2X.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(10, this.hbUrl2X);
			}
			if (!Arrays.equals(this.hbWordingRecv, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(11, this.hbWordingRecv);
			}
			if (!Arrays.equals(this.hbWordingLook, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(12, this.hbWordingLook);
			}
			if (this.vidticket != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(13, this.vidticket);
			}
			if (!this.extrawishing.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(14, this.extrawishing);
			}
			if (!this.abstractInfo.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(15, this.abstractInfo);
			}
			if (this.qyhbsubtype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(16, this.qyhbsubtype);
			}
			if (this.mInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(19, this.mInfo);
			}
			if (!Arrays.equals(this.typeWording, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(20, this.typeWording);
			}
			if (!Arrays.equals(this.hongbaoRedtips, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(21, this.hongbaoRedtips);
			}
			if (this.sceneid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(22, this.sceneid);
			}
			return size;
		}

		@Override
		public HongBaoMsgContent mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
			int lastIndex = -1;
			while (true) {
				// Case labels are full tags: field number << 3 | wire type. Example: 10 = field 1,
				// length-delimited, and 176 = field 22, varint.
				final int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				// storeUnknownField keeps fields this class does not know, and super.writeTo
				// writes them back. When it returns false, parsing stops and the message read so
				// far is returned.
				default: {
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
				case 10: {
					this.hongbaoid = input.readString();
					continue;
				}
				case 18: {
					this.wishing = input.readBytes();
					continue;
				}
				case 24: {
					this.hongbaotype = input.readUInt32();
					continue;
				}
				// Field 4 sent unpacked (tag 32 = 4 << 3 | varint). getRepeatedFieldArrayLength
				// counts this and the directly following tag-32 entries and rewinds, so the count
				// includes the current one. New values are appended to any existing list, so
				// repeated tags merge. Example: 2 stored ids and 3 incoming tags give newArray
				// length 5.
				case 32: {
					// unpacked repeated tovidlist
					final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
					lastIndex = ((this.tovidlist == null) ? 0 : this.tovidlist.length);
					final long[] newArray = new long[lastIndex + arrayLength];
					if (lastIndex != 0) {
						System.arraycopy(this.tovidlist, 0, newArray, 0, lastIndex);
					}
					// Each element but the last is followed by a tag-32 that readTag consumes
					// here. The last value is read below without consuming a tag, so the main loop
					// sees the next field's tag.
					while (lastIndex < newArray.length - 1) {
						newArray[lastIndex] = input.readUInt64();
						input.readTag();
						++lastIndex;
					}
					newArray[lastIndex] = input.readUInt64();
					this.tovidlist = newArray;
					continue;
				}
				// Same field 4 as one length-delimited block (tag 34 = 4 << 3 | 2). The reader
				// accepts both layouts, but writeTo always emits the unpacked form.
				case 34: {
					// packed repeated tovidlist: count the elements first, then read them
					final int length = input.readRawVarint32();
					// Confines reads to the block. The saved outer limit must be restored by
					// popLimit before continuing, or later fields would be cut off at the block's
					// end.
					final int limit = input.pushLimit(length);
					int arrayLength2 = 0;
					final int position = input.getPosition();
					// Varints vary in length, so the element count is only known after a full
					// pass. Example: a 3-byte block holding 1 and 300 (1 + 2 bytes) gives a count
					// of 2. The position is then rewound and the values are read again into an
					// exactly sized array.
					while (input.getBytesUntilLimit() > 0) {
						input.readUInt64();
						++arrayLength2;
					}
					input.rewindToPosition(position);
					lastIndex = ((this.tovidlist == null) ? 0 : this.tovidlist.length);
					final long[] newArray2 = new long[lastIndex + arrayLength2];
					if (lastIndex != 0) {
						System.arraycopy(this.tovidlist, 0, newArray2, 0, lastIndex);
					}
					while (lastIndex < newArray2.length) {
						newArray2[lastIndex] = input.readUInt64();
						++lastIndex;
					}
					this.tovidlist = newArray2;
					input.popLimit(limit);
					continue;
				}
				case 40: {
					this.totalnum = input.readUInt32();
					continue;
				}
				case 48: {
					this.totalamount = input.readUInt64();
					continue;
				}
				case 58: {
					this.hbticket = input.readBytes();
					continue;
				}
				case 64: {
					this.subhongbaotype = input.readUInt32();
					continue;
				}
				case 74: {
					this.hbUrl1X = input.readString();
					continue;
				}
				case 82: {
					this.hbUrl2X = input.readString();
					continue;
				}
				case 90: {
					this.hbWordingRecv = input.readBytes();
					continue;
				}
				case 98: {
					this.hbWordingLook = input.readBytes();
					continue;
				}
				case 104: {
					this.vidticket = input.readInt32();
					continue;
				}
				case 114: {
					this.extrawishing = input.readString();
					continue;
				}
				case 122: {
					this.abstractInfo = input.readString();
					continue;
				}
				// Field 16 is the first whose tag (16 << 3 = 128) needs two varint bytes.
				case 128: {
					this.qyhbsubtype = input.readUInt32();
					continue;
				}
				// Field 19 can arrive more than once. Later occurrences merge into the same
				// WWMaterialInfo instead of replacing it.
				case 154: {
					if (this.mInfo == null) {
						this.mInfo = new WWMaterialInfo();
					}
					input.readMessage(this.mInfo);
					continue;
				}
				case 162: {
					this.typeWording = input.readBytes();
					continue;
				}
				case 170: {
					this.hongbaoRedtips = input.readBytes();
					continue;
				}
				case 176: {
					this.sceneid = input.readUInt32();
					continue;
				}
				}
			}
		}
	}

	/**
	 * Field numbers here differ from HongBaoMsgContent, for example hongbaoid is field 7 instead
	 * of 1. Tags cannot be copied between the two classes.
	 */
	final class HongBaoSendInfo extends ExtendableMessageNano<HongBaoSendInfo> {
		private static volatile HongBaoSendInfo[] _emptyArray;
		public long amount;
		public int sendtime;
		public int hongbaotype;
		public int totalnum;
		public int recvNum;
		public int status;
		public String hongbaoid;
		public byte[] hbticket;
		public int subhongbaotype;
		public int globalgroup;
		public int qyhbsubtype;
		public int sceneid;
		public long recvid;

		public HongBaoSendInfo() {
			clear();
		}

		public static HongBaoSendInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new HongBaoSendInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public static HongBaoSendInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new HongBaoSendInfo(), data);
		}

		public static HongBaoSendInfo parseFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
			return new HongBaoSendInfo().mergeFrom(input);
		}

		public HongBaoSendInfo clear() {
			amount = 0L;
			sendtime = 0;
			hongbaotype = 0;
			totalnum = 0;
			recvNum = 0;
			status = 0;
			hongbaoid = "";
			hbticket = WireFormatNano.EMPTY_BYTES;
			subhongbaotype = 0;
			globalgroup = 0;
			qyhbsubtype = 0;
			sceneid = 0;
			recvid = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
			if (this.amount != 0L) {
				output.writeUInt64(1, this.amount);
			}
			if (this.sendtime != 0) {
				output.writeUInt32(2, this.sendtime);
			}
			if (this.hongbaotype != 0) {
				output.writeUInt32(3, this.hongbaotype);
			}
			if (this.totalnum != 0) {
				output.writeUInt32(4, this.totalnum);
			}
			if (this.recvNum != 0) {
				output.writeUInt32(5, this.recvNum);
			}
			if (this.status != 0) {
				output.writeUInt32(6, this.status);
			}
			if (!this.hongbaoid.equals("")) {
				output.writeString(7, this.hongbaoid);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(8, this.hbticket);
			}
			if (this.subhongbaotype != 0) {
				output.writeUInt32(9, this.subhongbaotype);
			}
			if (this.globalgroup != 0) {
				output.writeUInt32(10, this.globalgroup);
			}
			if (this.qyhbsubtype != 0) {
				output.writeUInt32(11, this.qyhbsubtype);
			}
			if (this.sceneid != 0) {
				output.writeUInt32(12, this.sceneid);
			}
			if (this.recvid != 0L) {
				output.writeUInt64(13, this.recvid);
			}
			// Unknown fields kept from parsing are written last, after all known fields.
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.amount != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.amount);
			}
			if (this.sendtime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sendtime);
			}
			if (this.hongbaotype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hongbaotype);
			}
			if (this.totalnum != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, this.totalnum);
			}
			if (this.recvNum != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.recvNum);
			}
			if (this.status != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(6, this.status);
			}
			if (!this.hongbaoid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(7, this.hongbaoid);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(8, this.hbticket);
			}
			if (this.subhongbaotype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, this.subhongbaotype);
			}
			if (this.globalgroup != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(10, this.globalgroup);
			}
			if (this.qyhbsubtype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(11, this.qyhbsubtype);
			}
			if (this.sceneid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, this.sceneid);
			}
			if (this.recvid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(13, this.recvid);
			}
			return size;
		}

		@Override
		public HongBaoSendInfo mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
				// Tag 8 = field 1 (amount), varint. Each case below is the field number times 8
				// for varints, plus 2 for strings and bytes.
				case 8: {
					this.amount = input.readUInt64();
					continue;
				}
				case 16: {
					this.sendtime = input.readUInt32();
					continue;
				}
				case 24: {
					this.hongbaotype = input.readUInt32();
					continue;
				}
				case 32: {
					this.totalnum = input.readUInt32();
					continue;
				}
				case 40: {
					this.recvNum = input.readUInt32();
					continue;
				}
				case 48: {
					this.status = input.readUInt32();
					continue;
				}
				case 58: {
					this.hongbaoid = input.readString();
					continue;
				}
				case 66: {
					this.hbticket = input.readBytes();
					continue;
				}
				case 72: {
					this.subhongbaotype = input.readUInt32();
					continue;
				}
				case 80: {
					this.globalgroup = input.readUInt32();
					continue;
				}
				case 88: {
					this.qyhbsubtype = input.readUInt32();
					continue;
				}
				case 96: {
					this.sceneid = input.readUInt32();
					continue;
				}
				case 104: {
					this.recvid = input.readUInt64();
					continue;
				}
				}
			}
		}
	}
}
