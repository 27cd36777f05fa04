package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message classes for the journal feature in the protobuf nano wire format. Each field is written
 * only when it differs from its default, so default values never appear on the wire.
 */
public interface WwJournal {

	static final class JournalCreateOption extends
			ExtendableMessageNano<JournalCreateOption> {

		public static final int ALL_MEMBERS = 1;
		public static final int SELECTED_MEMBERS = 2;

		/**
		 * Shared zero-length array, created lazily under the library-wide lock. It is volatile so
		 * the unlocked first check sees a fully built array.
		 */
		private static volatile JournalCreateOption[] _emptyArray;

		public static JournalCreateOption[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JournalCreateOption[0];
					}
				}
			}
			return _emptyArray;
		}

		public boolean open;
		public int rangeType;

		public TemplateRange selectedRange;

		public JournalCreateOption() {
			clear();
		}

		public JournalCreateOption clear() {
			open = false;
			// The default is 1, not 0. computeSerializedSize and writeTo skip exactly this value,
			// so changing it here means changing both checks.
			rangeType = 1;
			selectedRange = null;

			unknownFieldData = null;
			// -1 marks the serialized size as not yet computed.
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (open) {
				size += CodedOutputByteBufferNano.computeBoolSize(1, open);
			}
			if (rangeType != 1) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, rangeType);
			}
			if (selectedRange != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3,
						selectedRange);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (open) {
				output.writeBool(1, open);
			}
			if (rangeType != 1) {
				output.writeInt32(2, rangeType);
			}
			if (selectedRange != null) {
				output.writeMessage(3, selectedRange);
			}
			// Unknown fields kept from parsing are written after the known fields.
			super.writeTo(output);
		}

		@Override
		public JournalCreateOption mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				// A tag is the field number shifted left 3 bits plus the wire type. Here 8 is
				// field 1 varint, 16 is field 2 varint and 26 is field 3 length-delimited.
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input is exhausted.
				case 0:
					return this;
				case 8:
					open = input.readBool();
					break;
				case 16: {
					// The position is saved so that an unrecognised enum value can be re-read as
					// raw bytes for the unknown-field store.
					int pos = input.getPosition();
					int value = input.readInt32();
					switch (value) {
					case 1:
					case 2:
						rangeType = value;
						break;
					// Values other than 1 and 2 leave rangeType as it was. They are kept as
					// unknown data, so they are written back out unchanged.
					default:
						input.rewindToPosition(pos);
						storeUnknownField(input, tag);
					}
					break;
				}
				case 26:
					// An existing submessage is merged into rather than replaced, so repeated
					// occurrences of this field combine.
					if (selectedRange == null) {
						selectedRange = new TemplateRange();
					}
					input.readMessage(selectedRange);
					break;
				default:
					// storeUnknownField returns false on an end-group tag, which ends this
					// message.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}

		public static JournalCreateOption parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Parses a fresh instance, so fields absent from data keep the defaults set by clear.
			return MessageNano.mergeFrom(new JournalCreateOption(), data);
		}

		public static JournalCreateOption parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JournalCreateOption().mergeFrom(input);
		}
	}

	static final class GetJournalAppOptionRsp extends
			ExtendableMessageNano<GetJournalAppOptionRsp> {

		private static volatile GetJournalAppOptionRsp[] _emptyArray;

		public static GetJournalAppOptionRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetJournalAppOptionRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		public TemplateRange appPermit;
		public JournalCreateOption createOption;
		public String templateCreateUrl;
		public String templateEditUrl;
		public boolean hadCreatePermit;

		public GetJournalAppOptionRsp() {
			clear();
		}

		public GetJournalAppOptionRsp clear() {
			appPermit = null;
			createOption = null;
			// Strings default to "" and must not be set to null, because both size and write call
			// equals on them.
			templateCreateUrl = "";
			templateEditUrl = "";
			hadCreatePermit = false;

			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (appPermit != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						appPermit);
			}
			if (createOption != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2,
						createOption);
			}
			if (!templateCreateUrl.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3,
						templateCreateUrl);
			}
			if (!templateEditUrl.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						templateEditUrl);
			}
			if (hadCreatePermit) {
				size += CodedOutputByteBufferNano.computeBoolSize(100,
						hadCreatePermit);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (appPermit != null) {
				output.writeMessage(1, appPermit);
			}
			if (createOption != null) {
				output.writeMessage(2, createOption);
			}
			if (!templateCreateUrl.equals("")) {
				output.writeString(3, templateCreateUrl);
			}
			if (!templateEditUrl.equals("")) {
				output.writeString(4, templateEditUrl);
			}
			if (hadCreatePermit) {
				output.writeBool(100, hadCreatePermit);
			}
			super.writeTo(output);
		}

		@Override
		public GetJournalAppOptionRsp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 10:
					if (appPermit == null) {
						appPermit = new TemplateRange();
					}
					input.readMessage(appPermit);
					break;
				case 18:
					if (createOption == null) {
						createOption = new JournalCreateOption();
					}
					input.readMessage(createOption);
					break;
				case 26:
					templateCreateUrl = input.readString();
					break;
				case 34:
					templateEditUrl = input.readString();
					break;
				// 800 is field 100 (100 << 3 = 800) with the varint wire type 0.
				case 800:
					hadCreatePermit = input.readBool();
					break;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}

		public static GetJournalAppOptionRsp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetJournalAppOptionRsp(), data);
		}

		public static GetJournalAppOptionRsp parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetJournalAppOptionRsp().mergeFrom(input);
		}
	}

	static final class WorkLogRecordShareMessage extends
			ExtendableMessageNano<WorkLogRecordShareMessage> {

		public static final int Journal_Old = 0;
		public static final int Journal_Template = 1;

		private static volatile WorkLogRecordShareMessage[] _emptyArray;

		public static WorkLogRecordShareMessage[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new WorkLogRecordShareMessage[0];
					}
				}
			}
			return _emptyArray;
		}

		public JournalEntry journalitem;
		/**
		 * Read and written as uint32 but held in a Java int, so values above 2^31 - 1 appear
		 * negative.
		 */
		public int supportMinVersion;

		public WorkLogRecordShareMessage() {
			clear();
		}

		public WorkLogRecordShareMessage clear() {
			journalitem = null;
			supportMinVersion = 0;

			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (journalitem != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						journalitem);
			}
			if (supportMinVersion != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2,
						supportMinVersion);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (journalitem != null) {
				output.writeMessage(1, journalitem);
			}
			if (supportMinVersion != 0) {
				output.writeUInt32(2, supportMinVersion);
			}
			super.writeTo(output);
		}

		@Override
		public WorkLogRecordShareMessage mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 10:
					if (journalitem == null) {
						journalitem = new JournalEntry();
					}
					input.readMessage(journalitem);
					break;
				case 16:
					supportMinVersion = input.readUInt32();
					break;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}

		public static WorkLogRecordShareMessage parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new WorkLogRecordShareMessage(), data);
		}

		public static WorkLogRecordShareMessage parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new WorkLogRecordShareMessage().mergeFrom(input);
		}
	}

	static final class GetJournalAppOptionReq extends
			ExtendableMessageNano<GetJournalAppOptionReq> {

		private static volatile GetJournalAppOptionReq[] _emptyArray;

		public static GetJournalAppOptionReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetJournalAppOptionReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public boolean useCache;

		public GetJournalAppOptionReq() {
			clear();
		}

		public GetJournalAppOptionReq clear() {
			useCache = false;

			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (useCache) {
				size += CodedOutputByteBufferNano.computeBoolSize(1, useCache);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (useCache) {
				output.writeBool(1, useCache);
			}
			super.writeTo(output);
		}

		@Override
		public GetJournalAppOptionReq mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 8:
					useCache = input.readBool();
					break;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}

		public static GetJournalAppOptionReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetJournalAppOptionReq(), data);
		}

		public static GetJournalAppOptionReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetJournalAppOptionReq().mergeFrom(input);
		}
	}

	static final class GetJournalSearchDataResp extends
			ExtendableMessageNano<GetJournalSearchDataResp> {

		private static volatile GetJournalSearchDataResp[] _emptyArray;

		public static GetJournalSearchDataResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetJournalSearchDataResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public int endflag;
		public int totalcnt;
		public int offset;
		public JournalEntry[] searchEntrys;

		public GetJournalSearchDataResp() {
			clear();
		}

		public GetJournalSearchDataResp clear() {
			endflag = 0;
			totalcnt = 0;
			offset = 0;
			// Never null after clear. Null elements are skipped by both size and write, so the two
			// stay in step.
			searchEntrys = JournalEntry.emptyArray();

			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (endflag != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, endflag);
			}
			if (totalcnt != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, totalcnt);
			}
			if (offset != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, offset);
			}
			if (searchEntrys != null && searchEntrys.length > 0) {
				for (int i = 0; i < searchEntrys.length; i++) {
					JournalEntry element = searchEntrys[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(4,
								element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (endflag != 0) {
				output.writeUInt32(1, endflag);
			}
			if (totalcnt != 0) {
				output.writeUInt32(2, totalcnt);
			}
			if (offset != 0) {
				output.writeInt32(3, offset);
			}
			if (searchEntrys != null && searchEntrys.length > 0) {
				for (int i = 0; i < searchEntrys.length; i++) {
					JournalEntry element = searchEntrys[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public GetJournalSearchDataResp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 8:
					endflag = input.readUInt32();
					break;
				case 16:
					totalcnt = input.readUInt32();
					break;
				case 24:
					offset = input.readInt32();
					break;
				case 34: {
					// Counts the run of consecutive tag-34 records ahead, then rewinds to where
					// the run started.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
							input, 34);
					int i = searchEntrys == null ? 0 : searchEntrys.length;
					// New entries are appended to any already held. For example, 2 existing
					// entries plus a run of 3 give an array of 5.
					JournalEntry[] newArray = new JournalEntry[i + arrayLength];
					if (i != 0) {
						System.arraycopy(searchEntrys, 0, newArray, 0, i);
					}
					// Every entry but the last is followed by reading its next tag, which is known
					// to be 34. The last one is left alone so the outer loop reads the tag that
					// follows the run.
					while (i < newArray.length - 1) {
						newArray[i] = new JournalEntry();
						input.readMessage(newArray[i]);
						input.readTag();
						++i;
					}
					newArray[i] = new JournalEntry();
					input.readMessage(newArray[i]);
					searchEntrys = newArray;
					break;
				}
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}

		public static GetJournalSearchDataResp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetJournalSearchDataResp(), data);
		}

		public static GetJournalSearchDataResp parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new GetJournalSearchDataResp().mergeFrom(input);
		}
	}
}
