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

public interface WwJournal
{	
	/**
	 * Holds a journal entry plus title, description, subtype and comment id. It is carried inside
	 * JournalAppMsgContent as field 3.
	 */
	public static final class JournalRTNotifyContent extends
			ExtendableMessageNano<JournalRTNotifyContent> {

		private static volatile JournalRTNotifyContent[] _emptyArray;
		/**
		 * Returns one shared zero-length array. The field is volatile and the check is repeated
		 * under the lock so only one instance is ever published.
		 */
		public static JournalRTNotifyContent[] emptyArray() 
		{
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JournalRTNotifyContent[0];
					}
				}
			}
			return _emptyArray;
		}

		// 日志相关信息
		public JournalEntry entry;
		// 日志标题
		public String title;
		// 日志描述
		public String desc;
		// 子类型
		public int subtype;
		// 评论ID
		public long commentid;

		public JournalRTNotifyContent() {
			clear();
		}

		public JournalRTNotifyContent clear() {
			entry = null;
			title = "";
			desc = "";
			subtype = 0;
			commentid = 0L;
			unknownFieldData = null;
			// A value of -1 marks the cached size as stale, so getSerializedSize recomputes it
			// after a reset.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Fields are emitted in field-number order, and only when they differ from the clear()
			// defaults. Each condition must match the one in computeSerializedSize, or the
			// declared length will disagree with the bytes written.
			if (this.entry != null) {
				output.writeMessage(1, this.entry);
			}
			// title and desc must stay non-null, because equals is called on them here and in
			// computeSerializedSize.
			if (!this.title.equals("")) {
				output.writeString(2, this.title);
			}
			if (!this.desc.equals("")) {
				output.writeString(3, this.desc);
			}
			if (this.subtype != 0) {
				output.writeInt32(4, this.subtype);
			}
			if (this.commentid != 0L) {
				output.writeUInt64(5, this.commentid);
			}
			// Unknown fields kept from parsing are written after all known fields.
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			// Starts from the size of retained unknown fields so the total covers everything
			// writeTo emits.
			int size = super.computeSerializedSize();
			if (this.entry != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						this.entry);
			}
			if (!this.title.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2,
						this.title);
			}
			if (!this.desc.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3,
						this.desc);
			}
			if (this.subtype != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4,
						this.subtype);
			}
			if (this.commentid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(5,
						this.commentid);
			}
			return size;
		}

		@Override
		public JournalRTNotifyContent mergeFrom(
				CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input is exhausted.
				case 0:
					return this;
				default: {
					// Unknown tags are kept so writeTo can emit them again. A false return (an
					// end-group tag) stops parsing early.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag is (field number << 3) | wire type, so 10 is field 1 with length-delimited
				// type 2. Scalar fields use type 0, e.g. 40 is field 5.
				case 10: {
					// A repeated occurrence of a message field merges into the existing object.
					// Scalar and string fields are simply overwritten, so the last one wins.
					if (this.entry == null) {
						this.entry = new JournalEntry();
					}
					input.readMessage(this.entry);
					break;
				}
				case 18: {
					this.title = input.readString();
					break;
				}
				case 26: {
					this.desc = input.readString();
					break;
				}
				// Written as int32, so a negative subtype costs 10 bytes on the wire. The subtype
				// in JournalAppMsgContent is unsigned instead.
				case 32: {
					this.subtype = input.readInt32();
					break;
				}
				case 40: {
					this.commentid = input.readUInt64();
					break;
				}
				}
			}
		}

		public static JournalRTNotifyContent parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Parses into a fresh instance, so every field not present in data keeps its clear()
			// default.
			return MessageNano.mergeFrom(new JournalRTNotifyContent(), data);
		}

		public static JournalRTNotifyContent parseFrom(CodedInputByteBufferNano input)
				throws java.io.IOException {
			return new JournalRTNotifyContent().mergeFrom(input);
		}
	}

	/**
	 * At most one of notify, rtnotify and createnotify is set by the code here; all are written if
	 * present. The card row texts are raw bytes, not strings.
	 */
	public static final class JournalAppMsgContent extends
			ExtendableMessageNano<JournalAppMsgContent> {

		private static volatile JournalAppMsgContent[] _emptyArray;
		public static JournalAppMsgContent[] emptyArray() 
		{
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JournalAppMsgContent[0];
					}
				}
			}
			return _emptyArray;
		}

		// 消息子类型
		public int subtype;
		// 日志汇总通知
		public JournalSumNotifyContent notify;
		// 实时信息通知
		public JournalRTNotifyContent rtnotify;
		// 新建一个日志的通知
		public JournalCreatNotifyContent createnotify;
		// 卡片版本
		public int cardVersion;
		// 卡片第1行文本内容
		public byte[] row1Text;
		// 卡片第2行文本内容
		public byte[] row2Text;
		// 卡片第3行文本内容
		public byte[] row3Text;
		// 卡片第4行文本内容
		public byte[] row4Text;
		// 模板创建者的企业
		public long templateCreatorCorpid;
		public JournalAppMsgContent() {
			clear();
		}

		public JournalAppMsgContent clear() {
			subtype = 0;
			notify = null;
			rtnotify = null;
			createnotify = null;
			cardVersion = 0;
			row1Text = WireFormatNano.EMPTY_BYTES;
			row2Text = WireFormatNano.EMPTY_BYTES;
			row3Text = WireFormatNano.EMPTY_BYTES;
			row4Text = WireFormatNano.EMPTY_BYTES;
			templateCreatorCorpid = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Encoded as uint32 here, unlike subtype in JournalRTNotifyContent.
			if (this.subtype != 0) {
				output.writeUInt32(1, this.subtype);
			}
			if (this.notify != null) {
				output.writeMessage(2, this.notify);
			}
			if (this.rtnotify != null) {
				output.writeMessage(3, this.rtnotify);
			}
			if (this.createnotify != null) {
				output.writeMessage(4, this.createnotify);
			}
			if (this.cardVersion != 0) {
				output.writeInt32(11, this.cardVersion);
			}
			// Compares contents, so any zero-length array is skipped, not only the shared
			// EMPTY_BYTES instance.
			if (!Arrays.equals(this.row1Text,
					WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(12, this.row1Text);
			}
			if (!Arrays.equals(this.row2Text,
					WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(13, this.row2Text);
			}
			if (!Arrays.equals(this.row3Text,
					WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(14, this.row3Text);
			}
			if (!Arrays.equals(this.row4Text,
					WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(15, this.row4Text);
			}
			if (this.templateCreatorCorpid != 0L) {
				output.writeUInt64(16, this.templateCreatorCorpid);
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.subtype != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1,
						this.subtype);
			}
			if (this.notify != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2,
						this.notify);
			}
			if (this.rtnotify != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3,
						this.rtnotify);
			}
			if (this.createnotify != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4,
						this.createnotify);
			}
			if (this.cardVersion != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(11,
						this.cardVersion);
			}
			if (!Arrays.equals(this.row1Text,
					WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(12,
						this.row1Text);
			}
			if (!Arrays.equals(this.row2Text,
					WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(13,
						this.row2Text);
			}
			if (!Arrays.equals(this.row3Text,
					WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(14,
						this.row3Text);
			}
			if (!Arrays.equals(this.row4Text,
					WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(15,
						this.row4Text);
			}
			if (this.templateCreatorCorpid != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(16,
						this.templateCreatorCorpid);
			}
			return size;
		}

		@Override
		public JournalAppMsgContent mergeFrom(
				CodedInputByteBufferNano input) throws java.io.IOException {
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
				case 18: {
					if (this.notify == null) {
						this.notify = new JournalSumNotifyContent();
					}
					input.readMessage(this.notify);
					break;
				}
				case 26: {
					if (this.rtnotify == null) {
						this.rtnotify = new JournalRTNotifyContent();
					}
					input.readMessage(this.rtnotify);
					break;
				}
				case 34: {
					if (this.createnotify == null) {
						this.createnotify = new JournalCreatNotifyContent();
					}
					input.readMessage(this.createnotify);
					break;
				}
				case 88: {
					this.cardVersion = input.readInt32();
					break;
				}
				case 98: {
					this.row1Text = input.readBytes();
					break;
				}
				case 106: {
					this.row2Text = input.readBytes();
					break;
				}
				case 114: {
					this.row3Text = input.readBytes();
					break;
				}
				case 122: {
					this.row4Text = input.readBytes();
					break;
				}
				// 128 is field 16 with varint type. It is the first tag here that needs a two-byte
				// varint.
				case 128: {
					this.templateCreatorCorpid = input.readUInt64();
					break;
				}
				}
			}
		}

		public static JournalAppMsgContent parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JournalAppMsgContent(), data);
		}

		public static JournalAppMsgContent parseFrom(
				CodedInputByteBufferNano input) throws java.io.IOException {
			return new JournalAppMsgContent().mergeFrom(input);
		}
	}

	/**
	 * Response with a repeated list of journal entries, all under field 1.
	 */
	public static final class GetJournalDetailResp extends
			ExtendableMessageNano<GetJournalDetailResp> {

		private static volatile GetJournalDetailResp[] _emptyArray;
		public static GetJournalDetailResp[] emptyArray() 
		{
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetJournalDetailResp[0];
					}
				}
			}
			return _emptyArray;
		}

		// 日志实体列表
		public JournalEntry[] entrys;

		public GetJournalDetailResp() {
			clear();
		}

		public GetJournalDetailResp clear() {
			// Shares one zero-length array among all instances rather than allocating per reset.
			entrys = JournalEntry.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// A null or empty array writes nothing for field 1.
			if (this.entrys != null && this.entrys.length > 0) {
				for (int i = 0; i < this.entrys.length; i++) {
					JournalEntry element = this.entrys[i];
					// Null elements are skipped, so fewer entries than entrys.length may be
					// written.
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.entrys != null && this.entrys.length > 0) {
				for (int i = 0; i < this.entrys.length; i++) {
					JournalEntry element = this.entrys[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1,
								element);
					}
				}
			}
			return size;
		}

		@Override
		public GetJournalDetailResp mergeFrom(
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
				case 10: {
					// Counts how many consecutive field-1 entries follow in the buffer, this one
					// included. For example, 2 existing entries and 3 back-to-back tagged entries
					// on the wire give a new array of length 5.
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 10);
					// Merging appends to entries that are already present. A second mergeFrom on
					// the same object adds to the array instead of replacing it.
					int i = this.entrys == null ? 0 : this.entrys.length;
					JournalEntry[] newArray = new JournalEntry[i + arrayLength];
					if (i != 0) {
						System.arraycopy(this.entrys, 0, newArray, 0, i);
					}
					// Each read except the last is followed by readTag, which consumes the field-1
					// tag that the count already confirmed. The outer loop then reads whatever tag
					// comes after the run.
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new JournalEntry();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// The last element is read without consuming the next tag
					newArray[i] = new JournalEntry();
					input.readMessage(newArray[i]);
					// Assigned only after every read succeeds, so if a read throws, entrys keeps
					// its previous contents.
					this.entrys = newArray;
					break;
				}
				}
			}
		}

		public static GetJournalDetailResp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetJournalDetailResp(), data);
		}

		public static GetJournalDetailResp parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetJournalDetailResp().mergeFrom(input);
		}
	}

    /**
     * Request for journal details. Every field is optional on the wire and falls back to the
     * clear() values when absent.
     */
    public static final class GetJournalDetailReq extends
            ExtendableMessageNano<GetJournalDetailReq> {

        private static volatile GetJournalDetailReq[] _emptyArray;
        public static GetJournalDetailReq[] emptyArray() 
		{
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJournalDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 开始日期时间戳
        public int starttime;
        // 结束日期时间戳
        public int endtime;
        // 主日志id
        public long journalid;
        // 过滤类型，默认为1
        public int filtertype;
        // 日志类型
        public int journaltype;
        // 日志所属企业id
        public long entrycorpid;
        // 日志createvid
        public long createvid;
        // 日志uuid
        public String journaluuid;

        public GetJournalDetailReq() {
            clear();
        }

        @Override
        public GetJournalDetailReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        // These fields are unsigned 32-bit on the wire but held in an int. Values
                        // above 2147483647 show as negative in Java and are written back with the
                        // same bits.
                        this.starttime = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.endtime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.journalid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.filtertype = input.readUInt32();
                        break;
                    }
                    case 40: {
                        this.journaltype = input.readUInt32();
                        break;
                    }
                    case 48: {
                        this.entrycorpid = input.readUInt64();
                        break;
                    }
                    case 56: {
                        this.createvid = input.readUInt64();
                        break;
                    }
                    case 66: {
                        this.journaluuid = input.readString();
                        break;
                    }
                }
            }
        }

        public static GetJournalDetailReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetJournalDetailReq(), data);
        }

        public static GetJournalDetailReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetJournalDetailReq().mergeFrom(input);
        }

		/**
		 * Called by the constructor. It also drops retained unknown fields, so calling it after
		 * parsing discards them.
		 */
		public GetJournalDetailReq clear() 
		{
			starttime = 0;
			endtime = 0;
			journalid = 0L;
			// The default for filtertype is 1, not 0. The constructor and parseFrom both start
			// from this value.
			filtertype = 1;
			journaltype = 0;
			entrycorpid = 0L;
			createvid = 0L;
			journaluuid = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException
		{
			if (this.starttime != 0)
			{
				output.writeUInt32(1, this.starttime);
			}
			if (this.endtime != 0)
			{
				output.writeUInt32(2, this.endtime);
			}
			if (this.journalid != 0L)
			{
				output.writeUInt64(3, this.journalid);
			}
			// A filtertype of 1 is never put on the wire. A reader that starts from 0 instead of
			// clear() would see 0 rather than 1.
			if (this.filtertype != 1)
			{
				output.writeUInt32(4, this.filtertype);
			}
			if (this.journaltype != 0)
			{
				output.writeUInt32(5, this.journaltype);
			}
			if (this.entrycorpid != 0L)
			{
				output.writeUInt64(6, this.entrycorpid);
			}
			if (this.createvid != 0L)
			{
				output.writeUInt64(7, this.createvid);
			}
			// journaluuid must stay non-null, because equals is called on it.
			if (!this.journaluuid.equals(""))
			{
				output.writeString(8, this.journaluuid);
			}
			super.writeTo(output);
		}

		@Override
        public int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			if (this.starttime != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.starttime);
			}
			if (this.endtime != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.endtime);
			}
			if (this.journalid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(3, this.journalid);
			}
			if (this.filtertype != 1)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(4, this.filtertype);
			}
			if (this.journaltype != 0)
			{
				size += CodedOutputByteBufferNano.computeUInt32Size(5, this.journaltype);
			}
			if (this.entrycorpid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(6, this.entrycorpid);
			}
			if (this.createvid != 0L)
			{
				size += CodedOutputByteBufferNano.computeUInt64Size(7, this.createvid);
			}
			if (!this.journaluuid.equals(""))
			{
				size += CodedOutputByteBufferNano.computeStringSize(8, this.journaluuid);
			}
			return size;
		}
	}

}
