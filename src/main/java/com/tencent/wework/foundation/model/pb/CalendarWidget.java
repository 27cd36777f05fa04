/*
 * Declares a set of protocol buffer messages for the nano runtime, nested in one interface. Each
 * message clears itself to defaults when built, reports its encoded size, writes its non-default
 * fields in field-number order and reads fields back by wire tag. Encoding goes through
 * computeSerializedSize and writeTo, which both skip any field still at its default, so an empty
 * string, a zero number, false or a zero-length byte array never reaches the wire and decodes back
 * as that same default. Decoding goes through parseFrom, which makes a fresh instance and calls
 * mergeFrom; fields this code does not know are kept as unknown data and written out again after
 * the known ones. Some messages nest others: two hold arrays of ComponentEvents, the refresh
 * response holds a ComponentCodeInfo with two AesKey children, and the response envelope wraps a
 * Result beside a raw byte payload.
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
 * The interface has no methods and acts only as a namespace, so every member is either a constant
 * or a static nested message class, reached as CalendarWidget.Name.
 */
public interface CalendarWidget
{

	/**
	 * These are plain int constants 0, 1 and 2. As interface fields they are implicitly public,
	 * static and final, so the compiler inlines them at each use site, and changing a value means
	 * recompiling every caller.
	 */
	public final static int Default	= 0;
	public final static int TwoMulTwo = 1;
	public final static int TwoMulFour = 2;

	/**
	 * Message with a single string at field number 1. An empty rspData counts as absent, so an
	 * instance with no text and no retained unknown fields encodes to zero bytes.
	 */
	public final static class JNIDecryptResult extends ExtendableMessageNano<JNIDecryptResult> {
		/**
		 * Must be non-null before encoding, because computeSerializedSize and writeTo call equals
		 * on it directly.
		 */
		public String rspData;

		/**
		 * The constructor delegates to clear(), so a new instance already holds the defaults that
		 * the encoder treats as absent.
		 */
		public JNIDecryptResult() {
			clear();
		}

		/**
		 * Marked volatile so that the array assigned inside the lock is fully visible to threads
		 * that read the field in the first, unlocked check.
		 */
		private static volatile JNIDecryptResult[] _emptyArray;
		/**
		 * Uses double-checked lazy creation. The common path reads the field once without locking.
		 * Only the first callers contend on the library-wide lock, and the inner recheck stops a
		 * second thread from replacing an array another thread already created, so every caller
		 * ends up sharing one zero-length instance.
		 */
		public static JNIDecryptResult[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JNIDecryptResult[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JNIDecryptResult parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Hands a fresh instance and the whole array to the library's static mergeFrom, which
			// wraps the bytes in a coded input and reports malformed data as
			// InvalidProtocolBufferNanoException rather than as a plain IOException.
			return MessageNano.mergeFrom(new JNIDecryptResult(), data);
		}

		/**
		 * Resets every field to its wire default and returns this for chaining. Setting cachedSize
		 * to -1 marks the cached encoded size as stale, so the next size query recomputes it
		 * instead of reusing a value from before the reset.
		 */
		public JNIDecryptResult clear() {
			rspData = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			// Starts from the size of any retained unknown fields, which the base class counts.
			int size = super.computeSerializedSize();
			if (!this.rspData.equals("")) {
				// computeStringSize counts the tag, the length varint and the UTF-8 bytes. For
				// example, a three-character ASCII string at field 1 costs 1 + 1 + 3 = 5 bytes.
				size += CodedOutputByteBufferNano.computeStringSize(1, this.rspData);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.rspData.equals("")) {
				output.writeString(1, this.rspData);
			}
			// Unknown fields kept from an earlier parse are appended after the known ones. A
			// decode-then-encode round trip therefore keeps data this class does not model, though
			// not always at its original position in the stream.
			super.writeTo(output);
		}

		public static JNIDecryptResult parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			// Reads from the input's current position until the input ends or an end-group tag
			// appears. Unlike the byte-array overload, it declares a plain IOException.
			return new JNIDecryptResult().mergeFrom(input);
		}

		@Override
		public JNIDecryptResult mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				// readTag returns 0 once the input is exhausted, and the case 0 branch turns that
				// into a normal return.
				final int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Although default is listed before the field cases, it runs only for tags
					// that no other case matches, because Java picks a case by value, not by
					// order. storeUnknownField saves the field into unknownFieldData and returns
					// false only on an end-group tag, which ends this message.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10.
				// A repeated occurrence overwrites the earlier string, so the last one wins.
				case 10: {
					this.rspData = input.readString();
					break;
				}
				}
			}
		}
	}
	/**
	 * Message with two string fields, numbered 1 and 2 and written in that order. Each is left out
	 * when empty.
	 */
	public final static class JNIEncryptResult extends ExtendableMessageNano<JNIEncryptResult> {
		/**
		 * Both strings must be non-null before encoding, because the size and write paths call
		 * equals on each of them.
		 */
		public String headHext;
		public String encryptHttpPostBody;

		public JNIEncryptResult() {
			clear();
		}

		private static volatile JNIEncryptResult[] _emptyArray;
		public static JNIEncryptResult[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JNIEncryptResult[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JNIEncryptResult parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JNIEncryptResult(), data);
		}

		public JNIEncryptResult clear() {
			headHext = "";
			encryptHttpPostBody = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Each field is sized on its own, so the total is the sum of the present fields only.
			// With both strings empty, the result is just the unknown-field size.
			if (!this.headHext.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.headHext);
			}
			if (!this.encryptHttpPostBody.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.encryptHttpPostBody);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.headHext.equals("")) {
				output.writeString(1, this.headHext);
			}
			if (!this.encryptHttpPostBody.equals("")) {
				output.writeString(2, this.encryptHttpPostBody);
			}
			super.writeTo(output);
		}

		public static JNIEncryptResult parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JNIEncryptResult().mergeFrom(input);
		}

		@Override
		public JNIEncryptResult mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.headHext = input.readString();
					break;
				}
				// Tag 18 decodes as field 2 with wire type 2, since (2 << 3) | 2 = 18.
				case 18: {
					this.encryptHttpPostBody = input.readString();
					break;
				}
				}
			}
		}
	}
	/**
	 * Message that mixes one string with two int32 fields. As with strings, a zero int is not
	 * written, so after decoding a 0 cannot be told apart from an unset field.
	 */
	public final static class CalendarWidgetLocalEventsData extends ExtendableMessageNano<CalendarWidgetLocalEventsData> {
		public String eventList;
		/**
		 * Encoded as an int32 varint: values from 0 to 127 take one byte after the tag, while any
		 * negative value is sign-extended to ten bytes.
		 */
		public int hasUsed;
		public int isFromNet;

		public CalendarWidgetLocalEventsData() {
			clear();
		}

		private static volatile CalendarWidgetLocalEventsData[] _emptyArray;
		public static CalendarWidgetLocalEventsData[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CalendarWidgetLocalEventsData[0];
					}
				}
			}
			return _emptyArray;
		}

		public static CalendarWidgetLocalEventsData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CalendarWidgetLocalEventsData(), data);
		}

		public CalendarWidgetLocalEventsData clear() {
			eventList = "";
			hasUsed = 0;
			isFromNet = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.eventList.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.eventList);
			}
			// Each size check here must match the write check below exactly. If they disagreed,
			// the length prefix a nesting message takes from this size would not match the bytes
			// actually written.
			if (this.hasUsed != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, this.hasUsed);
			}
			if (this.isFromNet != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.isFromNet);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.eventList.equals("")) {
				output.writeString(1, this.eventList);
			}
			if (this.hasUsed != 0) {
				output.writeInt32(2, this.hasUsed);
			}
			if (this.isFromNet != 0) {
				output.writeInt32(3, this.isFromNet);
			}
			super.writeTo(output);
		}

		public static CalendarWidgetLocalEventsData parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new CalendarWidgetLocalEventsData().mergeFrom(input);
		}

		@Override
		public CalendarWidgetLocalEventsData mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.eventList = input.readString();
					break;
				}
				// Tag 16 is field 2 with wire type 0 (varint), since (2 << 3) | 0 = 16. Tag 24
				// below is field 3 in the same way.
				case 16: {
					this.hasUsed = input.readInt32();
					break;
				}
				case 24: {
					this.isFromNet = input.readInt32();
					break;
				}
				}
			}
		}
	}
	/**
	 * Wrapper holding a repeated ComponentEvents field at number 1. Each element is written as its
	 * own length-delimited record with the same tag.
	 */
	public final static class ComponentEventsList extends ExtendableMessageNano<ComponentEventsList> {
		/**
		 * Non-null after clear(), which installs the shared empty array. Null elements are skipped
		 * during encoding instead of being written.
		 */
		public ComponentEvents[] events;

		public ComponentEventsList() {
			clear();
		}

		private static volatile ComponentEventsList[] _emptyArray;
		public static ComponentEventsList[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ComponentEventsList[0];
					}
				}
			}
			return _emptyArray;
		}

		public static ComponentEventsList parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ComponentEventsList(), data);
		}

		public ComponentEventsList clear() {
			// Takes the shared zero-length array from ComponentEvents.emptyArray(), so clearing
			// any number of messages allocates no new arrays. Callers fill the field by assigning
			// a new array.
			events = ComponentEvents.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// The null and length guard lets a null field and an empty array both encode as
			// nothing.
			if (this.events != null && this.events.length > 0) {
				for (int i = 0; i < this.events.length; i++) {
					ComponentEvents element = this.events[i];
					if (element != null) {
						// computeMessageSize adds the tag, the length prefix and the element's own
						// serialized size. Computing that size also refreshes the element's cached
						// size, which writeMessage later uses for the length prefix.
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.events != null && this.events.length > 0) {
				for (int i = 0; i < this.events.length; i++) {
					ComponentEvents element = this.events[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		public static ComponentEventsList parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new ComponentEventsList().mergeFrom(input);
		}

		@Override
		public ComponentEventsList mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					// Counts how many tag-10 records follow back to back from the current
					// position, including the one just read, then rewinds, so the new array is
					// sized in a single allocation.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					// Existing elements are kept, so parsing into a reused instance appends to
					// events instead of replacing it. For example, with 2 existing events and 3
					// consecutive records, newArray has length 5 and slots 2 to 4 are filled.
					int i = this.events == null ? 0 : this.events.length;
					ComponentEvents[] newArray = new ComponentEvents[i + arrayLength];
					if (i != 0) {
						System.arraycopy(this.events, 0, newArray, 0, i);
					}
					// Every record except the last is read and then its following tag is consumed;
					// the count above guarantees that tag is another 10. In the example, the loop
					// runs for i = 2 and 3, and i = 4 is read after it, leaving the next tag for
					// the outer loop's readTag.
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new ComponentEvents();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new ComponentEvents();
					input.readMessage(newArray[i]);
					// The field is replaced only after all records have parsed. If readMessage
					// throws partway through, events still refers to the old array.
					this.events = newArray;
					break;
				}
				}
			}
		}
	}
	/**
	 * Message of two strings and an int32 language selector, at field numbers 1 to 3.
	 */
	public final static class CalendarWidgetExData extends ExtendableMessageNano<CalendarWidgetExData> {
		/**
		 * <pre>
		 * 使用哪国语言
		 * 0中文，1英文，2繁体
		 * 3自动
		 * </pre>
		 */
		public static final int 	zh = 0,    us = 1, zh_han = 2, auto = 3;
		/**
		 * Like every string field here, it must be non-null when the message is sized or written.
		 */
		public String headerData;
		public String codeInfo;
		/**
		 * Intended to hold one of the constants declared above, but nothing validates it: any
		 * int32 read from the wire is stored as is.
		 */
		public int language;

		public CalendarWidgetExData() {
			clear();
		}

		private static volatile CalendarWidgetExData[] _emptyArray;
		public static CalendarWidgetExData[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CalendarWidgetExData[0];
					}
				}
			}
			return _emptyArray;
		}

		public static CalendarWidgetExData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CalendarWidgetExData(), data);
		}

		public CalendarWidgetExData clear() {
			headerData = "";
			codeInfo = "";
			language = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.headerData.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.headerData);
			}
			if (!this.codeInfo.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.codeInfo);
			}
			// With language left at zh (0), the field is skipped, and a decoder gets the same 0
			// from its own clear().
			if (this.language != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.language);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.headerData.equals("")) {
				output.writeString(1, this.headerData);
			}
			if (!this.codeInfo.equals("")) {
				output.writeString(2, this.codeInfo);
			}
			if (this.language != 0) {
				output.writeInt32(3, this.language);
			}
			super.writeTo(output);
		}

		public static CalendarWidgetExData parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new CalendarWidgetExData().mergeFrom(input);
		}

		@Override
		public CalendarWidgetExData mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.headerData = input.readString();
					break;
				}
				case 18: {
					this.codeInfo = input.readString();
					break;
				}
				// Tag 24 is field 3 as a varint. A negative value on the wire is read back
				// unchanged as a negative int.
				case 24: {
					this.language = input.readInt32();
					break;
				}
				}
			}
		}
	}
	/**
	 * Single-string message at field 1, laid out on the wire exactly like JNIDecryptResult.
	 */
	public final static class GetScheduleComponentJumpCodeRsp extends ExtendableMessageNano<GetScheduleComponentJumpCodeRsp> {
		/**
		 * Non-null precondition for encoding, as with the other string fields.
		 */
		public String jumpCode;

		public GetScheduleComponentJumpCodeRsp() {
			clear();
		}

		private static volatile GetScheduleComponentJumpCodeRsp[] _emptyArray;
		public static GetScheduleComponentJumpCodeRsp[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetScheduleComponentJumpCodeRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetScheduleComponentJumpCodeRsp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetScheduleComponentJumpCodeRsp(), data);
		}

		public GetScheduleComponentJumpCodeRsp clear() {
			jumpCode = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// An empty jumpCode is omitted, so a response carrying an empty code and one carrying
			// no field both decode to "".
			if (!this.jumpCode.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.jumpCode);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.jumpCode.equals("")) {
				output.writeString(1, this.jumpCode);
			}
			super.writeTo(output);
		}

		public static GetScheduleComponentJumpCodeRsp parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new GetScheduleComponentJumpCodeRsp().mergeFrom(input);
		}

		@Override
		public GetScheduleComponentJumpCodeRsp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.jumpCode = input.readString();
					break;
				}
				}
			}
		}
	}
	/**
	 * Message of two strings, scheduleId at field 1 and sourceId at field 2. The same two names
	 * appear as fields 5 and 6 of ComponentEvents, but at different numbers.
	 */
	public final static class GetScheduleComponentJumpCodeReq extends ExtendableMessageNano<GetScheduleComponentJumpCodeReq> {
		public String scheduleId;
		public String sourceId;

		public GetScheduleComponentJumpCodeReq() {
			clear();
		}

		private static volatile GetScheduleComponentJumpCodeReq[] _emptyArray;
		public static GetScheduleComponentJumpCodeReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetScheduleComponentJumpCodeReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetScheduleComponentJumpCodeReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetScheduleComponentJumpCodeReq(), data);
		}

		public GetScheduleComponentJumpCodeReq clear() {
			scheduleId = "";
			sourceId = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Written in field order 1 then 2. The decoder accepts either order, because it
			// dispatches on each tag as it arrives.
			if (!this.scheduleId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.scheduleId);
			}
			if (!this.sourceId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.sourceId);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.scheduleId.equals("")) {
				output.writeString(1, this.scheduleId);
			}
			if (!this.sourceId.equals("")) {
				output.writeString(2, this.sourceId);
			}
			super.writeTo(output);
		}

		public static GetScheduleComponentJumpCodeReq parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new GetScheduleComponentJumpCodeReq().mergeFrom(input);
		}

		@Override
		public GetScheduleComponentJumpCodeReq mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.scheduleId = input.readString();
					break;
				}
				// Tag 18 is field 2, length-delimited.
				case 18: {
					this.sourceId = input.readString();
					break;
				}
				}
			}
		}
	}
	/**
	 * Response that combines a nested ComponentCodeInfo at field 1, repeated ComponentEvents at
	 * field 2 and an unsigned 64-bit intervalTimes at field 3.
	 */
	public final static class RefreshScheduleComponentDataRsp extends ExtendableMessageNano<RefreshScheduleComponentDataRsp> {
		/**
		 * Null means absent. clear() sets it to null, and the encoder writes it only when it is
		 * non-null.
		 */
		public ComponentCodeInfo refreshCode;
		public ComponentEvents[] events;
		/**
		 * Encoded as uint64, so a negative long is written as its two's-complement bit pattern in
		 * ten bytes and read back unchanged by readUInt64.
		 */
		public long intervalTimes;

		public RefreshScheduleComponentDataRsp() {
			clear();
		}

		private static volatile RefreshScheduleComponentDataRsp[] _emptyArray;
		public static RefreshScheduleComponentDataRsp[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new RefreshScheduleComponentDataRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		public static RefreshScheduleComponentDataRsp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new RefreshScheduleComponentDataRsp(), data);
		}

		public RefreshScheduleComponentDataRsp clear() {
			refreshCode = null;
			events = ComponentEvents.emptyArray();
			intervalTimes = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// The nested message's size, which includes its own unknown fields, is wrapped with a
			// tag and a length prefix.
			if (this.refreshCode != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.refreshCode);
			}
			if (this.events != null && this.events.length > 0) {
				for (int i = 0; i < this.events.length; i++) {
					ComponentEvents element = this.events[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			if (this.intervalTimes != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(3, this.intervalTimes);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.refreshCode != null) {
				output.writeMessage(1, this.refreshCode);
			}
			if (this.events != null && this.events.length > 0) {
				for (int i = 0; i < this.events.length; i++) {
					ComponentEvents element = this.events[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (this.intervalTimes != 0L) {
				output.writeUInt64(3, this.intervalTimes);
			}
			super.writeTo(output);
		}

		public static RefreshScheduleComponentDataRsp parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new RefreshScheduleComponentDataRsp().mergeFrom(input);
		}

		@Override
		public RefreshScheduleComponentDataRsp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					// A second occurrence of field 1 merges into the existing object instead of
					// replacing it, as protobuf does for singular embedded messages. Scalars in
					// the later record overwrite earlier ones, while its repeated and unknown
					// fields are added.
					if (this.refreshCode == null) {
						this.refreshCode = new ComponentCodeInfo();
					}
					input.readMessage(this.refreshCode);
					break;
				}
				case 18: {
					// Uses the same count-then-append scheme as ComponentEventsList.mergeFrom,
					// keyed here on tag 18 because events is field 2.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
					int i = this.events == null ? 0 : this.events.length;
					ComponentEvents[] newArray = new ComponentEvents[i + arrayLength];
					if (i != 0) {
						System.arraycopy(this.events, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new ComponentEvents();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new ComponentEvents();
					input.readMessage(newArray[i]);
					this.events = newArray;
					break;
				}
				case 24: {
					this.intervalTimes = input.readUInt64();
					break;
				}
				}
			}
		}
	}
	/**
	 * Eight-field message. Fields 2, 3 and 8 are uint64, field 4 is uint32, field 7 is a bool, and
	 * field 1 is raw bytes rather than a string, so no UTF-8 conversion is applied to it.
	 */
	public final static class ComponentEvents extends ExtendableMessageNano<ComponentEvents> {
		/**
		 * The decoder stores whatever readBytes returns, and the encoder writes the array as is,
		 * with no charset handling in either direction.
		 */
		public byte[] subject;
		public long startTime;
		public long endTime;
		/**
		 * Written as uint32, so an int with its top bit set is sent as its unsigned 32-bit value
		 * in five varint bytes and read back to the same int bits.
		 */
		public int sourceColor;
		public String scheduleId;
		public String sourceId;
		/**
		 * A true value takes one varint byte after the tag; false is omitted.
		 */
		public boolean bAllDayEvent;
		public long createTime;

		public ComponentEvents() {
			clear();
		}

		private static volatile ComponentEvents[] _emptyArray;
		public static ComponentEvents[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ComponentEvents[0];
					}
				}
			}
			return _emptyArray;
		}

		public static ComponentEvents parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ComponentEvents(), data);
		}

		public ComponentEvents clear() {
			// EMPTY_BYTES is the library's shared zero-length array. Keeping the default non-null
			// lets Arrays.equals compare it without a null case.
			subject = WireFormatNano.EMPTY_BYTES;
			startTime = 0L;
			endTime = 0L;
			sourceColor = 0;
			scheduleId = "";
			sourceId = "";
			bAllDayEvent = false;
			createTime = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Compares contents, so any zero-length array, not only EMPTY_BYTES itself, counts as
			// absent and is skipped.
			if (!Arrays.equals(this.subject, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.subject);
			}
			if (this.startTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startTime);
			}
			if (this.endTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endTime);
			}
			if (this.sourceColor != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, this.sourceColor);
			}
			if (!this.scheduleId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.scheduleId);
			}
			if (!this.sourceId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.sourceId);
			}
			if (this.bAllDayEvent != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(7, this.bAllDayEvent);
			}
			if (this.createTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(8, this.createTime);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!Arrays.equals(this.subject, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.subject);
			}
			if (this.startTime != 0L) {
				output.writeUInt64(2, this.startTime);
			}
			if (this.endTime != 0L) {
				output.writeUInt64(3, this.endTime);
			}
			if (this.sourceColor != 0) {
				output.writeUInt32(4, this.sourceColor);
			}
			if (!this.scheduleId.equals("")) {
				output.writeString(5, this.scheduleId);
			}
			if (!this.sourceId.equals("")) {
				output.writeString(6, this.sourceId);
			}
			if (this.bAllDayEvent != false) {
				output.writeBool(7, this.bAllDayEvent);
			}
			if (this.createTime != 0L) {
				output.writeUInt64(8, this.createTime);
			}
			super.writeTo(output);
		}

		public static ComponentEvents parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new ComponentEvents().mergeFrom(input);
		}

		@Override
		public ComponentEvents mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				// The tags run 10, 16, 24, 32, 42, 50, 56, 64. Each is the field number times 8
				// plus the wire type, which is 2 for bytes and strings and 0 for varints. For
				// example, scheduleId is (5 << 3) | 2 = 42.
				case 10: {
					this.subject = input.readBytes();
					break;
				}
				case 16: {
					this.startTime = input.readUInt64();
					break;
				}
				case 24: {
					this.endTime = input.readUInt64();
					break;
				}
				case 32: {
					this.sourceColor = input.readUInt32();
					break;
				}
				case 42: {
					this.scheduleId = input.readString();
					break;
				}
				case 50: {
					this.sourceId = input.readString();
					break;
				}
				case 56: {
					this.bAllDayEvent = input.readBool();
					break;
				}
				case 64: {
					this.createTime = input.readUInt64();
					break;
				}
				}
			}
		}
	}
	/**
	 * Request with two uint64 times and a uint32 componentType. All three are varints, so the tags
	 * are 8, 16 and 24.
	 */
	public final static class RefreshScheduleComponentDataReq extends ExtendableMessageNano<RefreshScheduleComponentDataReq> {
		public long startTime;
		public long endTime;
		/**
		 * A Java int carrying an unsigned 32-bit value on the wire. readUInt32 returns the raw
		 * bits, so a value above Integer.MAX_VALUE shows up negative here.
		 */
		public int componentType;

		public RefreshScheduleComponentDataReq() {
			clear();
		}

		private static volatile RefreshScheduleComponentDataReq[] _emptyArray;
		public static RefreshScheduleComponentDataReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new RefreshScheduleComponentDataReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static RefreshScheduleComponentDataReq parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new RefreshScheduleComponentDataReq(), data);
		}

		public RefreshScheduleComponentDataReq clear() {
			startTime = 0L;
			endTime = 0L;
			componentType = 0;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// A time of 0 is not sent, so a receiver cannot tell a zero start from a missing one.
			if (this.startTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.startTime);
			}
			if (this.endTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.endTime);
			}
			if (this.componentType != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.componentType);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.startTime != 0L) {
				output.writeUInt64(1, this.startTime);
			}
			if (this.endTime != 0L) {
				output.writeUInt64(2, this.endTime);
			}
			if (this.componentType != 0) {
				output.writeUInt32(3, this.componentType);
			}
			super.writeTo(output);
		}

		public static RefreshScheduleComponentDataReq parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new RefreshScheduleComponentDataReq().mergeFrom(input);
		}

		@Override
		public RefreshScheduleComponentDataReq mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				// Tag 8 is field 1 as a varint. This message has no length-delimited fields, so
				// none of its tags has wire type 2.
				case 8: {
					this.startTime = input.readUInt64();
					break;
				}
				case 16: {
					this.endTime = input.readUInt64();
					break;
				}
				case 24: {
					this.componentType = input.readUInt32();
					break;
				}
				}
			}
		}
	}
	/**
	 * Message of a string code, two optional nested AesKey messages and two uint64 values. The
	 * nested keys stay null until set or decoded.
	 */
	public final static class ComponentCodeInfo extends ExtendableMessageNano<ComponentCodeInfo> {
		public String code;
		/**
		 * headAeskey and bodyAeskey share the AesKey type but sit at field numbers 2 and 3, so
		 * each is encoded and decoded on its own.
		 */
		public AesKey headAeskey;
		public AesKey bodyAeskey;
		public long nextRefreshTime;
		public long version;

		public ComponentCodeInfo() {
			clear();
		}

		private static volatile ComponentCodeInfo[] _emptyArray;
		public static ComponentCodeInfo[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ComponentCodeInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public static ComponentCodeInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ComponentCodeInfo(), data);
		}

		/**
		 * Drops both child objects by setting them to null, rather than clearing them in place, so
		 * any other holder of the old AesKey instances is unaffected.
		 */
		public ComponentCodeInfo clear() {
			code = "";
			headAeskey = null;
			bodyAeskey = null;
			nextRefreshTime = 0L;
			version = 0L;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.code.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
			}
			if (this.headAeskey != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.headAeskey);
			}
			if (this.bodyAeskey != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, this.bodyAeskey);
			}
			if (this.nextRefreshTime != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(4, this.nextRefreshTime);
			}
			if (this.version != 0L) {
				size += CodedOutputByteBufferNano.computeUInt64Size(5, this.version);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.code.equals("")) {
				output.writeString(1, this.code);
			}
			// A non-null child is written even when all its own fields are empty; it then appears
			// on the wire as a tag followed by a zero length.
			if (this.headAeskey != null) {
				output.writeMessage(2, this.headAeskey);
			}
			if (this.bodyAeskey != null) {
				output.writeMessage(3, this.bodyAeskey);
			}
			if (this.nextRefreshTime != 0L) {
				output.writeUInt64(4, this.nextRefreshTime);
			}
			if (this.version != 0L) {
				output.writeUInt64(5, this.version);
			}
			super.writeTo(output);
		}

		public static ComponentCodeInfo parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new ComponentCodeInfo().mergeFrom(input);
		}

		@Override
		public ComponentCodeInfo mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					this.code = input.readString();
					break;
				}
				case 18: {
					// Tag 18 fills headAeskey and tag 26, which is (3 << 3) | 2, fills bodyAeskey.
					// Each child is created lazily, so a repeated occurrence merges into the same
					// object.
					if (this.headAeskey == null) {
						this.headAeskey = new AesKey();
					}
					input.readMessage(this.headAeskey);
					break;
				}
				case 26: {
					if (this.bodyAeskey == null) {
						this.bodyAeskey = new AesKey();
					}
					input.readMessage(this.bodyAeskey);
					break;
				}
				case 32: {
					this.nextRefreshTime = input.readUInt64();
					break;
				}
				case 40: {
					this.version = input.readUInt64();
					break;
				}
				}
			}
		}

		/**
		 * Nested message of two strings, key at field 1 and iv at field 2, each left out when
		 * empty. ComponentCodeInfo embeds it at its fields 2 and 3.
		 */
		public final static class AesKey extends ExtendableMessageNano<AesKey> {
			public String key;
			public String iv;

			public AesKey() {
				clear();
			}

			private static volatile AesKey[] _emptyArray;
			public static AesKey[] emptyArray() {
				// Lazily initializes the empty array
				if (_emptyArray == null) {
					synchronized (
							InternalNano.LAZY_INIT_LOCK) {
						if (_emptyArray == null) {
							_emptyArray = new AesKey[0];
						}
					}
				}
				return _emptyArray;
			}

			public static AesKey parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new AesKey(), data);
			}

			public AesKey clear() {
				key = "";
				iv = "";
				unknownFieldData = null;
				cachedSize = -1;
				return this;
			}

			@Override
			public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// Both strings must be non-null here, and an empty string costs nothing on the
				// wire.
				if (!this.key.equals("")) {
					size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
				}
				if (!this.iv.equals("")) {
					size += CodedOutputByteBufferNano.computeStringSize(2, this.iv);
				}
				return size;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException {
				if (!this.key.equals("")) {
					output.writeString(1, this.key);
				}
				if (!this.iv.equals("")) {
					output.writeString(2, this.iv);
				}
				super.writeTo(output);
			}

			public static AesKey parseFrom(CodedInputByteBufferNano input)
					throws IOException {
				return new AesKey().mergeFrom(input);
			}

			@Override
			public AesKey mergeFrom(CodedInputByteBufferNano input)
					throws IOException {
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
					case 10: {
						this.key = input.readString();
						break;
					}
					case 18: {
						this.iv = input.readString();
						break;
					}
					}
				}
			}
		}
	}
	/**
	 * Envelope of a nested Result at field 1 and an opaque byte payload at field 2. The payload
	 * stays as raw bytes, so any further decoding is left to the caller.
	 */
	public final static class WeworkResp extends ExtendableMessageNano<WeworkResp> {
		public Result result;
		/**
		 * Zero-length by default, so an empty payload and an absent one encode the same way.
		 */
		public byte[] data;

		public WeworkResp() {
			clear();
		}

		private static volatile WeworkResp[] _emptyArray;
		public static WeworkResp[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new WeworkResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public static WeworkResp parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new WeworkResp(), data);
		}

		public WeworkResp clear() {
			result = null;
			data = WireFormatNano.EMPTY_BYTES;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Result is written whenever the reference is set, even if its errcode and message are
			// both defaults.
			if (this.result != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.result != null) {
				output.writeMessage(1, this.result);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.data);
			}
			super.writeTo(output);
		}

		public static WeworkResp parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new WeworkResp().mergeFrom(input);
		}

		@Override
		public WeworkResp mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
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
				case 10: {
					// Created lazily so that a repeated field 1 merges into the same Result.
					if (this.result == null) {
						this.result = new Result();
					}
					input.readMessage(this.result);
					break;
				}
				case 18: {
					// Each occurrence replaces the array outright; bytes fields are not
					// concatenated.
					this.data = input.readBytes();
					break;
				}
				}
			}
		}

		/**
		 * Nested message with an int32 errcode at field 1 and a string at field 2. An errcode of 0
		 * is omitted, so a decoded 0 may mean either zero or absent.
		 */
		public final static class Result extends ExtendableMessageNano<Result> {
			public int errcode;
			public String message;

			public Result() {
				clear();
			}

			private static volatile Result[] _emptyArray;
			public static Result[] emptyArray() {
				// Lazily initializes the empty array
				if (_emptyArray == null) {
					synchronized (
							InternalNano.LAZY_INIT_LOCK) {
						if (_emptyArray == null) {
							_emptyArray = new Result[0];
						}
					}
				}
				return _emptyArray;
			}

			public static Result parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new Result(), data);
			}

			public Result clear() {
				errcode = 0;
				message = "";
				unknownFieldData = null;
				cachedSize = -1;
				return this;
			}

			@Override
			public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (this.errcode != 0) {
					// computeInt32Size returns 10 for negative codes because int32 varints are
					// sign-extended to 64 bits, so a code such as -1 costs 11 bytes including its
					// tag.
					size += CodedOutputByteBufferNano.computeInt32Size(1, this.errcode);
				}
				if (!this.message.equals("")) {
					size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
				}
				return size;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException {
				if (this.errcode != 0) {
					output.writeInt32(1, this.errcode);
				}
				if (!this.message.equals("")) {
					output.writeString(2, this.message);
				}
				super.writeTo(output);
			}

			public static Result parseFrom(CodedInputByteBufferNano input)
					throws IOException {
				return new Result().mergeFrom(input);
			}

			@Override
			public Result mergeFrom(CodedInputByteBufferNano input)
					throws IOException {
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
					// Tag 8 is field 1 as a varint, and tag 18 below is field 2, length-delimited.
					case 8: {
						this.errcode = input.readInt32();
						break;
					}
					case 18: {
						this.message = input.readString();
						break;
					}
					}
				}
			}
		}
	}

}
