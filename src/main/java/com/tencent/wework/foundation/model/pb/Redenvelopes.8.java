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

public interface Redenvelopes {

	final public static class GetHongBaoConfigReq extends
			ExtendableMessageNano<GetHongBaoConfigReq> {

		public int version;

		public GetHongBaoConfigReq() {
			// Sets every field to its default before any merge.
			clear();
		}

		private static volatile GetHongBaoConfigReq[] _emptyArray;

		public static GetHongBaoConfigReq[] emptyArray() {

			// Double-checked locking: the volatile field makes the array visible to other threads
			// once assigned. All message types share one lock.
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetHongBaoConfigReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetHongBaoConfigReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Parses the whole array. Parsing fails if the data is malformed.
			return MessageNano.mergeFrom(new GetHongBaoConfigReq(), data);
		}

		public static GetHongBaoConfigReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetHongBaoConfigReq().mergeFrom(input);
		}

		public GetHongBaoConfigReq clear() {
			version = 0;
			unknownFieldData = null;
			// -1 marks the cached serialized size as not yet computed.
			cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Zero is the default and is not written, so a parsed 0 and an absent field look the
			// same. The skip conditions must match computeSerializedSize exactly, or the size
			// prefixes written for nested messages will be wrong.
			if (version != 0) {
				output.writeUInt32(1, version);
			}
			// Unknown fields kept from parsing are written after the known ones.
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (version != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
			}
			return size;
		}

		public GetHongBaoConfigReq mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// readTag returns 0 at the end of input, which ends the merge.
				case 0:
					return this;
				default:
				{

					// Unrecognised fields are kept in unknownFieldData so super.writeTo can emit
					// them again. A false result ends parsing of this message.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
				}
					break;
				// Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
				case 8:
				{


					this.version = input.readUInt32();
				}
				break;
				}
			}
		}
	}

	final public static class GetHongBaoConfigResp extends
			ExtendableMessageNano<GetHongBaoConfigResp> {

		public WwRedenvelopes.HongBaoConfig config;

		public GetHongBaoConfigResp() {
			clear();
		}

		private static volatile GetHongBaoConfigResp[] _emptyArray;

		public static GetHongBaoConfigResp[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetHongBaoConfigResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetHongBaoConfigResp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetHongBaoConfigResp(), data);
		}

		public static GetHongBaoConfigResp parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetHongBaoConfigResp().mergeFrom(input);
		}

		public GetHongBaoConfigResp clear() {
			config = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (config != null) {
				output.writeMessage(1, config);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (config != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, config);
			}
			return size;
		}

		public GetHongBaoConfigResp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
				{

					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
				}
					break;
				// Tag 10 is field 1, length-delimited: (1 << 3) | 2.
				case 10:
				{


					// A repeated occurrence merges into the existing config instead of replacing
					// it.
					if (config == null) {
						config = new WwRedenvelopes.HongBaoConfig();
					}
					input.readMessage(config);
				}
				break;
				}
			}
		}
	}

	final public static class GetHongBaoRankingListReq extends
			ExtendableMessageNano<GetHongBaoRankingListReq> {

		public String time;

		public GetHongBaoRankingListReq() {
			clear();
		}

		private static volatile GetHongBaoRankingListReq[] _emptyArray;

		public static GetHongBaoRankingListReq[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetHongBaoRankingListReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetHongBaoRankingListReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetHongBaoRankingListReq(), data);
		}

		public static GetHongBaoRankingListReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetHongBaoRankingListReq().mergeFrom(input);
		}

		public GetHongBaoRankingListReq clear() {
			time = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Relies on time being non-null. clear sets it to an empty string.
			if (!this.time.equals("")) {
				output.writeString(1, this.time);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.time.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.time);
			}
			return size;
		}

		public GetHongBaoRankingListReq mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
				{

					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
				}
					break;
				case 10:
				{


					this.time = input.readString();
				}
				break;
				}
			}
		}
	}

	final public static class GetHongBaoRankingListResp extends
			ExtendableMessageNano<GetHongBaoRankingListResp> {

		public int selfyearcnt;

		public int selfrank;

		public WwRedenvelopes.RecvHongBaoRankItem[] ranklistinfo;

		public GetHongBaoRankingListResp() {
			clear();
		}

		private static volatile GetHongBaoRankingListResp[] _emptyArray;

		public static GetHongBaoRankingListResp[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetHongBaoRankingListResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetHongBaoRankingListResp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetHongBaoRankingListResp(), data);
		}

		public static GetHongBaoRankingListResp parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetHongBaoRankingListResp().mergeFrom(input);
		}

		public GetHongBaoRankingListResp clear() {
			selfyearcnt = 0;
			selfrank = 0;
			ranklistinfo = WwRedenvelopes.RecvHongBaoRankItem.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (selfyearcnt != 0) {
				output.writeUInt32(1, selfyearcnt);
			}
			if (selfrank != 0) {
				output.writeUInt32(2, selfrank);
			}
			// Null entries are skipped here and in computeSerializedSize, so the two stay in
			// agreement.
			if (ranklistinfo != null && ranklistinfo.length > 0) {
				for (int i = 0; i < ranklistinfo.length; i++) {
					WwRedenvelopes.RecvHongBaoRankItem element = ranklistinfo[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (selfyearcnt != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, selfyearcnt);
			}
			if (selfrank != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, selfrank);
			}
			if (ranklistinfo != null && ranklistinfo.length > 0) {
				for (int i = 0; i < ranklistinfo.length; i++) {
					WwRedenvelopes.RecvHongBaoRankItem element = ranklistinfo[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return size;
		}

		public GetHongBaoRankingListResp mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
				{

					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
				}
					break;
				case 8:
				{


					this.selfyearcnt = input.readUInt32();
				}
				break;
				// Tag 16 is field 2 as a varint. Tag 26 below is field 3, length-delimited.
				case 16:
				{


					this.selfrank = input.readUInt32();
				}
				break;
				case 26:
				{
					// Counts how many tag-26 entries follow in a row, then rewinds to the first
					// one. The array is sized once instead of growing per element.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
							input, 26);
					// Merging appends to whatever is already there rather than replacing it. With
					// 2 existing items and 3 incoming, newArray has 5 slots and reading starts at
					// index 2.
					int i = ranklistinfo == null ? 0 : ranklistinfo.length;
					WwRedenvelopes.RecvHongBaoRankItem[] newArray = new WwRedenvelopes.RecvHongBaoRankItem[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(ranklistinfo, 0, newArray, 0, i);
					}
					// every element but the last is followed by the tag of the next one
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new WwRedenvelopes.RecvHongBaoRankItem();
						input.readMessage(newArray[i]);
						input.readTag();
					}

					// The last element is read without consuming a trailing tag, so the outer
					// loop's readTag sees the next field or the 0 end marker.
					newArray[i] = new WwRedenvelopes.RecvHongBaoRankItem();
					input.readMessage(newArray[i]);
					ranklistinfo = newArray;
				}
				break;
				}
			}
		}
	}

	final public static class GrabHongBaoReq extends
			ExtendableMessageNano<GrabHongBaoReq> {

		public String hongbaoid;

		public byte[] hbticket;

		public int vidticket;

		public int sceneid;

		public GrabHongBaoReq() {
			clear();
		}

		private static volatile GrabHongBaoReq[] _emptyArray;

		public static GrabHongBaoReq[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GrabHongBaoReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GrabHongBaoReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GrabHongBaoReq(), data);
		}

		public static GrabHongBaoReq parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new GrabHongBaoReq().mergeFrom(input);
		}

		public GrabHongBaoReq clear() {
			hongbaoid = "";
			hbticket = WireFormatNano.EMPTY_BYTES;
			vidticket = 0;
			sceneid = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!this.hongbaoid.equals("")) {
				output.writeString(1, this.hongbaoid);
			}
			// Arrays.equals compares contents, so any zero-length array is omitted, not just
			// EMPTY_BYTES.
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.hbticket);
			}
			if (vidticket != 0) {
				// vidticket is written as int32 and sceneid as uint32. A negative int32 takes 10
				// bytes on the wire.
				output.writeInt32(3, vidticket);
			}
			if (sceneid != 0) {
				output.writeUInt32(4, sceneid);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.hongbaoid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.hbticket);
			}
			if (vidticket != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, vidticket);
			}
			if (sceneid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, sceneid);
			}
			return size;
		}

		public GrabHongBaoReq mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
				{

					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
				}
					break;
				case 10:
				{


					this.hongbaoid = input.readString();
				}
				break;
				case 18:
				{


					this.hbticket = input.readBytes();
				}
				break;
				// Tags 24 and 32 are fields 3 and 4 as varints.
				case 24:
				{


					this.vidticket = input.readInt32();
				}
				break;
				case 32:
				{


					this.sceneid = input.readUInt32();
				}
				break;
				}
			}
		}
	}


}
