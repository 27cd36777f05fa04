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

public interface Redenvelopes
{

	/**
	 * This is a nano protobuf message with five optional fields (tags 1 to 5). clear() sets every
	 * field to its protobuf default.
	 */
	public final static class QueryHongBaoDetailReq extends ExtendableMessageNano<QueryHongBaoDetailReq>
	{
		private static volatile QueryHongBaoDetailReq[] _emptyArray;
		/**
		 * Double-checked lazy init. The volatile field makes the shared zero-length array visible
		 * to all threads once it is published.
		 */
		public static QueryHongBaoDetailReq[] emptyArray()
		{
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new QueryHongBaoDetailReq[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public String hongbaoid;
		public byte[] hbticket;
		public int vidticket;
		public int islishi;
		public int sceneid;

		public static QueryHongBaoDetailReq parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException
		{
			// MessageNano.mergeFrom reads the whole array into a fresh instance. Malformed bytes
			// surface as InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new QueryHongBaoDetailReq(), data);
		}

		public QueryHongBaoDetailReq()
		{
			clear();
		}

		public QueryHongBaoDetailReq clear()
		{
			hongbaoid = "";
			hbticket = WireFormatNano.EMPTY_BYTES;
			vidticket = 0;
			islishi = 0;
			sceneid = 0;
			unknownFieldData = null;
			// -1 marks the size as not yet computed, so the next size query recomputes it after a
			// clear.
			cachedSize = -1;
			return this;
		}

		public int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			// hongbaoid must not be null, because equals is called on it. Fields holding their
			// defaults ("", zero-length, 0) are never written, so after parsing a zero value
			// cannot be told apart from an absent one.
			if (!this.hongbaoid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.hongbaoid);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.hbticket);
			}
			if (this.vidticket != 0) {
				// A negative int32 is encoded as ten bytes. A uint32 writes the same bits as an
				// unsigned value, which takes five bytes at most.
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.vidticket);
			}
			if (this.islishi != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, this.islishi);
			}
			if (this.sceneid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.sceneid);
			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output)
		throws IOException
		{
			if (!this.hongbaoid.equals("")) {
				output.writeString(1, this.hongbaoid);
			}
			if (!Arrays.equals(this.hbticket, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.hbticket);
			}
			if (this.vidticket != 0) {
				output.writeInt32(3, this.vidticket);
			}
			if (this.islishi != 0) {
				output.writeInt32(4, this.islishi);
			}
			if (this.sceneid != 0) {
				output.writeUInt32(5, this.sceneid);
			}
			super.writeTo(output);
		}

		public static QueryHongBaoDetailReq parseFrom(CodedInputByteBufferNano input)
		throws IOException
		{
			return new QueryHongBaoDetailReq().mergeFrom(input);
		}

		public QueryHongBaoDetailReq mergeFrom(CodedInputByteBufferNano input)
		throws IOException
		{
			while (true) {
				// When a scalar field appears more than once, the last occurrence wins.
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input is exhausted. Every tag is (field << 3) | wiretype, so
					// 10 is field 1 with length-delimited type 2.
					case 0:
						return this;
						case 10:
							this.hongbaoid = input.readString();
						break;
						case 18:
							this.hbticket = input.readBytes();
						break;
						case 24:
							this.vidticket = input.readInt32();
						break;
						case 32:
							this.islishi = input.readInt32();
						break;
						case 40:
							// The uint32 is kept in a Java int. Wire values above 2147483647 read
							// back as negative, for example 3000000000 becomes -1294967296.
							this.sceneid = input.readUInt32();
						break;
						default:
							if (!super.storeUnknownField(input, tag)) {
								return this;
							}
						break;
				}
			}
		}

	}

	/**
	 * This response message mixes scalar, bytes, repeated and nested message fields. Field 10 is
	 * accepted in both packed and unpacked form.
	 */
	public final static class QueryHongBaoDetailResp extends ExtendableMessageNano<QueryHongBaoDetailResp>
	{
		private static volatile QueryHongBaoDetailResp[] _emptyArray;
		public static QueryHongBaoDetailResp[] emptyArray()
		{
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new QueryHongBaoDetailResp[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public int status;
		public int totalnum;
		public long totalamount;
		public WwRedenvelopes.HongBaoRecvInfo[] recvinfolist;
		public byte[] wishing;
		public long sendervid;
		public int hongbaotype;
		public String hongbaoid;
		public int gentime;
		public long[] tovidlist;
		public byte[] creditedwording;
		public int subhongbaotype;
		public byte[] errmsg;
		public byte[] clientmetadata;
		public long itilinviteevid;
		public byte[] itilactwording;
		public int agentid;
		public long corpappid;
		public int qyhbsubtype;
		public byte[] itilbuttonwording;
		public WwRedenvelopes.ItilHBExtra itilhbextrainfo;
		public WwRedenvelopes.WWMaterialInfo mInfo;
		public int sceneid;
		public WwRedenvelopes.WWHbPayInInfo payinInfo;
		public WwRedenvelopes.HongbaoAuthWin authWin;

		public static QueryHongBaoDetailResp parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException
		{
			return MessageNano.mergeFrom(new QueryHongBaoDetailResp(), data);	
		}

		public QueryHongBaoDetailResp()
		{
			clear();
		}

		public QueryHongBaoDetailResp clear()
		{
			status = 0;
			totalnum = 0;
			totalamount = 0L;
			// Repeated fields start as shared empty arrays, not null, so the length checks and
			// array copies below see length 0.
			recvinfolist = WwRedenvelopes.HongBaoRecvInfo.emptyArray();
			wishing = WireFormatNano.EMPTY_BYTES;
			sendervid = 0L;
			hongbaotype = 0;
			hongbaoid = "";
			gentime = 0;
			tovidlist = WireFormatNano.EMPTY_LONG_ARRAY;
			creditedwording = WireFormatNano.EMPTY_BYTES;
			subhongbaotype = 0;
			errmsg = WireFormatNano.EMPTY_BYTES;
			clientmetadata = WireFormatNano.EMPTY_BYTES;
			itilinviteevid = 0L;
			itilactwording = WireFormatNano.EMPTY_BYTES;
			agentid = 0;
			corpappid = 0L;
			qyhbsubtype = 0;
			itilbuttonwording = WireFormatNano.EMPTY_BYTES;
			itilhbextrainfo = null;
			mInfo = null;
			sceneid = 0;
			payinInfo = null;
			authWin = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			if (this.status != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.status);
			}
			if (this.totalnum != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalnum);
			}
			if (this.totalamount != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalamount);
			}
			// Null entries are skipped both here and in writeTo, so they never reach the wire.
			if (this.recvinfolist != null && this.recvinfolist.length > 0) {
				for (int i = 0; i < this.recvinfolist.length; i++) {
					WwRedenvelopes.HongBaoRecvInfo element = this.recvinfolist[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(4, element);
					}
				}
			}
			if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(5, this.wishing);
			}
			if (this.sendervid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, this.sendervid);
			}
			if (this.hongbaotype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7, this.hongbaotype);
			}
			if (!this.hongbaoid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, this.hongbaoid);
			}

			if (this.gentime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, this.gentime);
			}

			if (this.tovidlist != null && this.tovidlist.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < this.tovidlist.length; i++) {
					long element = this.tovidlist[i];
					dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
				}
				// Every element of field 10 carries its own one-byte tag, because (10 << 3) | 0 =
				// 80 fits in one varint byte. For tovidlist {1, 300}, the values take 1 + 2 = 3
				// bytes and the tags take 2, so the total is 5.
				size += dataSize + 1 * this.tovidlist.length;
			}
			if ((!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES))) {
				size += CodedOutputByteBufferNano.computeBytesSize(11, this.creditedwording);
			}
			if ((this.subhongbaotype != 0)) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, this.subhongbaotype);
			}
			if ((!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES))) {
				size += CodedOutputByteBufferNano.computeBytesSize(13, this.errmsg);
			}
			if ((!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES))) {
				size += CodedOutputByteBufferNano.computeBytesSize(14, this.clientmetadata);
			}
			if (this.itilinviteevid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(15, this.itilinviteevid);

			}
			if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
				// Field 16 has tag (16 << 3) | 2 = 130, which needs a two-byte varint.
				// computeBytesSize accounts for that.
				size += CodedOutputByteBufferNano.computeBytesSize(16, this.itilactwording);

			}
			if (this.agentid != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(17, this.agentid);

			}
			if (this.corpappid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(18, this.corpappid);

			}
			if (this.qyhbsubtype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(19, this.qyhbsubtype);

			}
			if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(20, this.itilbuttonwording);

			}
			if (this.itilhbextrainfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(21, this.itilhbextrainfo);

			}
			if (this.mInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(22, this.mInfo);

			}
			if (this.sceneid != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(23, this.sceneid);

			}
			if (this.payinInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(24, this.payinInfo);

			}
			if (this.authWin != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(25, this.authWin);

			}
			return size;
		}

		public void writeTo(CodedOutputByteBufferNano output)
		throws IOException
		{
			if (this.status != 0) {
				output.writeUInt32(1, this.status);
			}
			if (this.totalnum != 0) {
				output.writeUInt32(2, this.totalnum);
			}
			if (this.totalamount != 0) {
				output.writeUInt64(3, this.totalamount);
			}
			if (this.recvinfolist != null && this.recvinfolist.length > 0) {
				for (int i = 0; i < this.recvinfolist.length; i++) {
					WwRedenvelopes.HongBaoRecvInfo element = this.recvinfolist[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			if (!Arrays.equals(this.wishing, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(5, this.wishing);
			}
			if (this.sendervid != 0L) {
				output.writeUInt64(6, this.sendervid);
			}
			if (this.hongbaotype != 0) {
				output.writeUInt32(7, this.hongbaotype);
			}
			if (!this.hongbaoid.equals("")) {
				output.writeString(8, this.hongbaoid);
			}
			if (this.gentime != 0) {
				output.writeUInt32(9, this.gentime);
			}
			if (this.tovidlist != null && this.tovidlist.length > 0) {
				for (int i = 0; i < this.tovidlist.length; i++) {
					output.writeUInt64(10, this.tovidlist[i]);
				}
			}
			if ((!Arrays.equals(this.creditedwording, WireFormatNano.EMPTY_BYTES))) {
				output.writeBytes(11, this.creditedwording);
			}
			if ((this.subhongbaotype != 0)) {
				output.writeUInt32(12, this.subhongbaotype);
			}
			if ((!Arrays.equals(this.errmsg, WireFormatNano.EMPTY_BYTES))) {
				output.writeBytes(13, this.errmsg);
			}
			if ((!Arrays.equals(this.clientmetadata, WireFormatNano.EMPTY_BYTES))) {
				output.writeBytes(14, this.clientmetadata);
			}
			if (this.itilinviteevid != 0L) {
				output.writeUInt64(15, this.itilinviteevid);
			}
			if (!Arrays.equals(this.itilactwording, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(16, this.itilactwording);
			}
			if (this.agentid != 0) {
				output.writeInt32(17, this.agentid);
			}
			if (this.corpappid != 0L) {
				output.writeUInt64(18, this.corpappid);
			}
			if (this.qyhbsubtype != 0) {
				output.writeUInt32(19, this.qyhbsubtype);
			}
			if (!Arrays.equals(this.itilbuttonwording, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(20, this.itilbuttonwording);
			}
			if (this.itilhbextrainfo != null) {
				output.writeMessage(21, this.itilhbextrainfo);
			}
			if (this.mInfo != null) {
				output.writeMessage(22, this.mInfo);
			}
			if (this.sceneid != 0) {
				output.writeUInt32(23, this.sceneid);
			}
			if (this.payinInfo != null) {
				output.writeMessage(24, this.payinInfo);
			}
			if (this.authWin != null) {
				output.writeMessage(25, this.authWin);
			}
			// Unknown fields are emitted after all known fields. The field order and the
			// conditions here must match computeSerializedSize, which sized the buffer.
			super.writeTo(output);
		}

		public static QueryHongBaoDetailResp parseFrom(CodedInputByteBufferNano input)throws IOException
		{
			return new QueryHongBaoDetailResp().mergeFrom(input);
		}

		public QueryHongBaoDetailResp mergeFrom(CodedInputByteBufferNano input)
		throws IOException
		{
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
						case 8:
							this.status = input.readUInt32();
						break;
						case 16:
							this.totalnum = input.readUInt32();
						break;
						case 24:
							// uint64 values above Long.MAX_VALUE appear negative in the Java long.
							this.totalamount = input.readUInt64();
						break;
						case 34:
							int length4 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
							// New elements are appended to any existing array, so merging the same
							// bytes twice doubles the list.
							int i4 = this.recvinfolist == null ? 0 : this.recvinfolist.length;
							WwRedenvelopes.HongBaoRecvInfo[] newArray2 = new WwRedenvelopes.HongBaoRecvInfo[i4 + length4];
							if (i4 != 0) {
								System.arraycopy(this.recvinfolist, 0, newArray2, 0, i4);

							}
							// getRepeatedFieldArrayLength counts the run of consecutive tag-34
							// entries and rewinds, so the current tag is already consumed. The tag
							// read after each element is the next one of that run. The last
							// element is read outside the loop so that the tag following the run
							// is left for the outer readTag.
							while (i4 < newArray2.length - 1) {
								newArray2[i4] = new WwRedenvelopes.HongBaoRecvInfo();
								input.readMessage(newArray2[i4]);
								input.readTag();
								++i4;
							}

							newArray2[i4] = new WwRedenvelopes.HongBaoRecvInfo();
							input.readMessage(newArray2[i4]);
							this.recvinfolist = newArray2;
						break;
						case 42:
							this.wishing = input.readBytes();
						break;
						case 48:
							this.sendervid = input.readUInt64();
						break;
						case 56:
							this.hongbaotype = input.readUInt32();
						break;
						case 66:
							this.hongbaoid = input.readString();
						break;
						case 72:
							this.gentime = input.readUInt32();
						break;
						case 80:
							int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
							int iii3 = this.tovidlist == null ? 0 : this.tovidlist.length;
							long[] newArray3 = new long[iii3 + length3];
							if (iii3 != 0) {
								System.arraycopy(this.tovidlist, 0, newArray3, 0, iii3);
							}
							// This is the unpacked form of field 10, with one tag per value. The
							// same last-element handling as for recvinfolist keeps the next
							// field's tag unconsumed.
							while(iii3 < newArray3.length - 1) {
								newArray3[iii3] = input.readUInt64();
								input.readTag();
								++iii3;
							}

							newArray3[iii3] = input.readUInt64();
							this.tovidlist = newArray3;
						break;
						case 82:
							// This is the packed form of field 10 (wire type 2). The first pass
							// counts the varints inside the length limit, then rewinds so the
							// second pass can fill an array of exact size. The values are appended
							// to whatever either form has already stored.
							int limit = input.pushLimit(input.readRawVarint32());
							int len = 0;
							int startPos3 = input.getPosition();
							while(input.getBytesUntilLimit() > 0) {
								input.readUInt64();
								len += 1;
							}
							input.rewindToPosition(startPos3);
							int kk = this.tovidlist == null ? 0 : this.tovidlist.length;
							long[] newArray4 = new long[kk + len];
							if (kk != 0) {
								System.arraycopy(this.tovidlist, 0, newArray4, 0, kk);

							}
							while(kk < newArray4.length) {
								newArray4[kk] = input.readUInt64();
								kk +=  1;
							}
							this.tovidlist = newArray4;
							// This restores the enclosing limit so parsing continues past the
							// packed block.
							input.popLimit(limit);
						break;
						case 90:
							this.creditedwording = input.readBytes();
						break;
						case 96:
							this.subhongbaotype = input.readUInt32();
						break;
						case 106:
							this.errmsg = input.readBytes();
						break;
						case 114:
							this.clientmetadata = input.readBytes();
						break;
						case 120:
							this.itilinviteevid = input.readUInt64();
						break;
						case 130:
							this.itilactwording = input.readBytes();
						break;
						case 136:
							this.agentid = input.readInt32();
						break;
						case 144:
							this.corpappid = input.readUInt64();
						break;
						case 152:
							this.qyhbsubtype = input.readUInt32();
						break;
						case 162:
							this.itilbuttonwording = input.readBytes();
						break;
						case 170:
							// A repeated occurrence of field 21 merges into the existing instance
							// instead of replacing it. Fields 22, 24 and 25 behave the same way.
							if (this.itilhbextrainfo == null){
								this.itilhbextrainfo = new WwRedenvelopes.ItilHBExtra();
						    }
							input.readMessage(this.itilhbextrainfo);
						break;
						case 178:
							if (this.mInfo == null){
								this.mInfo = new WwRedenvelopes.WWMaterialInfo();
							}

							input.readMessage(this.mInfo);
						break;
						case 184:
							this.sceneid = input.readUInt32();
						break;
						case 194:
							if(this.payinInfo == null){
								this.payinInfo = new WwRedenvelopes.WWHbPayInInfo();
							}
							input.readMessage(this.payinInfo);
						break;
						case 202:
							if (this.authWin == null){
								this.authWin = new WwRedenvelopes.HongbaoAuthWin();
							}
							input.readMessage(this.authWin);
							break;
						default:
							// storeUnknownField keeps unrecognised fields in unknownFieldData so
							// they are written back out. It returns false on an end-group tag,
							// which ends this message.
							if (!super.storeUnknownField(input, tag)) {
								return this;
							}
						break;
					}

				}
			}

		}
}
