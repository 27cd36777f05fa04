/*
 * Serializes and parses, with the protobuf nano runtime, the messages of a quick-login and
 * TLS-relay exchange: login requests, confirm-window info, web-key status updates, TLS package
 * transfer, JS-API invoke requests and results, and common actions, plus the integer constants
 * stored in their fields. Each message class builds its defaults through clear() from the
 * constructor, and each mergeFrom reads wire tags in a loop until tag 0, assigning known fields
 * and passing every other tag to the superclass. Classes with fields write and measure only the
 * fields that differ from their defaults, in field-number order, and then append kept unknown
 * fields. Messages nest: GetConformLoginInfoRsp and UpdateWebKeyStateusRsp hold an
 * AuthLoginWindowInfo, which holds an AuthAppInfo, and TransferTlsPackageReq and
 * TransferTlsPackageResp hold TransferExtraParam and TransferBusinessInfo. Instances are mutable
 * objects with public fields and no locking; only the shared empty arrays are created under a
 * lock.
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
 * Fields of an interface are implicitly public static final and nested classes implicitly public
 * static, so every message here is created as new WwAuthQuickLogin.Name() with no outer instance,
 * and the constants are compile-time values copied into callers.
 */
public interface WwAuthQuickLogin {
	/**
	 * Values repeat across groups: PC_LOGIN, CHECK_LOGIN_STATE, TLS_HANDSHAKING, OPEN_WEBVIEW and
	 * AppActionType_TransferWebAdminData are all 1, so a number has meaning only together with the
	 * field that holds it, and a switch over one field must not mix constants from different
	 * groups.
	 */
	final static public int UNKNOWN = 0;
	final static public int PC_LOGIN = 1;
	final static public int INNER_PC_LOGIN = 4;
	final static public int INNER_CST_LOGIN = 5;
	final static public int CHECK_LOGIN_STATE = 1;
	final static public int CONFIRM_LOGIN = 2;
	final static public int TLS_HANDSHAKING = 1;
	final static public int TLS_HANDSHAKE_FINISHED = 2;
	final static public int JSAPI_INVOKE_REQUEST = 3;
	final static public int TRANSFER_BODY_TO_BROWSER = 4;
	final static public int OPEN_WEBVIEW = 1;
	final static public int OPEN_DOCUMENT = 2;
	final static public int OPEN_CONFORM_WINDOW = 3;
	final static public int INVOKE_GET_RESULT = 4;
	final static public int OPEN_WEBVIEW_BY_WORKBENCH = 5;
	final static public int OPEN_WEBVIEW_BY_WORKBENCH_TABID = 6;
	final static public int OPEN_WEBVIEW_BY_MAIL_TAB = 8;
	final static public int OPENURL_WORKBENCH = 3;
	final static public int AppActionType_TransferWebAdminData = 1;
	final static public int COMMON_ACTION = 5;
	final static public int OPENURL = 2;
	final static public int SHARE_DOC = 6;
	/**
	 * CLOSE_WINDOW and UNKNOWN are both 0, the default of every int field here; writeTo never
	 * writes a zero int, so a field set to either one is absent on the wire and reads back as 0.
	 */
	final static public int CLOSE_WINDOW = 0;

	/**
	 * Three fields: webKey as bytes field 1, openInWxwork as bool field 2, scene as uint32 field
	 * 3.
	 */
	final class AuthLoginHttpReq extends ExtendableMessageNano<AuthLoginHttpReq> {
		/**
		 * Raw bytes rather than a String, so any text encoding is chosen by the caller; clear()
		 * sets it to the shared zero-length array.
		 */
		public byte[] webKey;
		public boolean openInWxwork;
		public int scene;

		public AuthLoginHttpReq() {
			// Running clear() from the constructor means a new instance holds only defaults and
			// serializes to zero bytes.
			this.clear();
		}

		/**
		 * Returns this so a reset can be chained; it also drops unknown fields kept by an earlier
		 * mergeFrom, so a reused instance carries nothing over.
		 */
		public AuthLoginHttpReq clear() {
			this.webKey = WireFormatNano.EMPTY_BYTES;
			this.openInWxwork = false;
			this.scene = 0;
			this.unknownFieldData = null;
			// -1 marks the size as not yet computed, so the runtime recomputes it instead of
			// trusting a stale value after fields change.
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Arrays.equals compares contents, so any zero-length array counts as unset and is
			// omitted, not only the shared EMPTY_BYTES instance; a reader then sees the default
			// again.
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.webKey);
			}
			if (this.openInWxwork) {
				// Only true is written because false is where mergeFrom starts, so omitting false
				// still round-trips exactly.
				output.writeBool(2, this.openInWxwork);
			}
			if (this.scene != 0) {
				// Example: scene 300 is written as tag byte 24 followed by the varint bytes 0xAC
				// 0x02, three bytes in all.
				output.writeUInt32(3, this.scene);
			}
			// Unknown fields kept from parsing go after the known fields, so re-serializing a
			// parsed message keeps data this class does not name.
			super.writeTo(output);
		}

		/**
		 * Must test exactly the same conditions as writeTo; if the two differ, the length prefix a
		 * parent writes for this message would not match the bytes that follow it.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				// Tag byte, length varint and payload: a 3-byte webKey costs 1 + 1 + 3 = 5 bytes.
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.webKey);
			}
			if (this.openInWxwork) {
				// A true bool costs one tag byte plus one value byte, 2 bytes.
				size += CodedOutputByteBufferNano.computeBoolSize(2, this.openInWxwork);
			}
			if (this.scene != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.scene);
			}
			return size;
		}

		/**
		 * Merges into the current state: bytes and scalar fields are replaced only when their tag
		 * appears, so calling this on an instance that was not cleared keeps every value the input
		 * does not mention.
		 */
		public AuthLoginHttpReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// Tag 0 means the input has no more data within its current limit; other tags are
				// the field number shifted left three bits plus the wire type, so 10 is field 1
				// length-delimited, 16 field 2 varint and 24 field 3 varint.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						// Takes every unmatched tag, including a known field number sent with a
						// different wire type, such as 8 for field 1; a false result stops parsing
						// and returns what was read so far.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.webKey = input.readBytes();
						break;
					case 16:
						this.openInWxwork = input.readBool();
						break;
					case 24:
						// As the last case of the switch it needs no break; control returns to the
						// loop for the next tag.
						this.scene = input.readUInt32();
				}
			}
		}

		/**
		 * Starts from a fresh instance so no earlier state leaks into the result, then reads from
		 * the stream's current position.
		 */
		public static AuthLoginHttpReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new AuthLoginHttpReq().mergeFrom(input);
		}

		public static AuthLoginHttpReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// Parses the whole array; the checked failure is InvalidProtocolBufferNanoException
			// rather than a plain IOException.
			return MessageNano.mergeFrom(new AuthLoginHttpReq(), data);
		}

		/**
		 * volatile so that a thread passing the unlocked null test in emptyArray sees a fully
		 * constructed array.
		 */
		private volatile static AuthLoginHttpReq[] _emptyArray;

		/**
		 * Double-checked lazy creation: the outer null test skips the lock on later calls, and the
		 * inner test under the lock keeps two racing threads from each making an array; a
		 * zero-length array has no elements to change, so one instance serves every caller.
		 */
		public static AuthLoginHttpReq[] emptyArray() {
			if (WwAuthQuickLogin.AuthLoginHttpReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.AuthLoginHttpReq._emptyArray == null) {
						WwAuthQuickLogin.AuthLoginHttpReq._emptyArray = new AuthLoginHttpReq[0];
					}
				}
			}
			return WwAuthQuickLogin.AuthLoginHttpReq._emptyArray;
		}
	}

	/**
	 * Two bytes fields: appName as field 1 and appLogo as field 2, read from tags 10 and 18.
	 */
	final class AuthAppInfo extends ExtendableMessageNano<AuthAppInfo> {
		public byte[] appName;
		public byte[] appLogo;

		public AuthAppInfo() {
			this.clear();
		}

		/**
		 * Both fields return to the zero-length array, which writeTo then omits.
		 */
		public AuthAppInfo clear() {
			this.appName = WireFormatNano.EMPTY_BYTES;
			this.appLogo = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Field 1 is written before field 2 whatever order the caller set them in.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.appName, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.appName);
			}
			if (!Arrays.equals(this.appLogo, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.appLogo);
			}
			super.writeTo(output);
		}

		/**
		 * Example: a 4-byte appName and an empty appLogo give 1 + 1 + 4 = 6 bytes, since the empty
		 * field adds nothing.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.appName, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.appName);
			}
			if (!Arrays.equals(this.appLogo, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.appLogo);
			}
			return size;
		}

		/**
		 * Same tag loop as the other messages; tag 10 is field 1 and tag 18 is field 2, both
		 * length-delimited.
		 */
		public AuthAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.appName = input.readBytes();
						break;
					case 18:
						// If field 2 appears more than once in the input, each read replaces the
						// last, so the final occurrence wins.
						this.appLogo = input.readBytes();
				}
			}
		}

		public static AuthAppInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new AuthAppInfo().mergeFrom(input);
		}

		public static AuthAppInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new AuthAppInfo(), data);
		}

		private volatile static AuthAppInfo[] _emptyArray;

		/**
		 * Same double-checked creation as AuthLoginHttpReq.emptyArray, with its own separate
		 * static array.
		 */
		public static AuthAppInfo[] emptyArray() {
			if (WwAuthQuickLogin.AuthAppInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.AuthAppInfo._emptyArray == null) {
						WwAuthQuickLogin.AuthAppInfo._emptyArray = new AuthAppInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.AuthAppInfo._emptyArray;
		}
	}

	/**
	 * Holds windowAction as uint32 field 1, a nested AuthAppInfo as field 2, redirectUri as bytes
	 * field 3 and workbenchTabId as uint64 field 4.
	 */
	final class AuthLoginWindowInfo extends ExtendableMessageNano<AuthLoginWindowInfo> {
		public int windowAction;
		/**
		 * null means absent. A non-null AuthAppInfo whose own fields are all default is still
		 * written as tag plus zero length, 2 bytes, and a reader then gets an empty AuthAppInfo
		 * rather than null.
		 */
		public WwAuthQuickLogin.AuthAppInfo authAppInfo;
		public byte[] redirectUri;
		/**
		 * Kept in a signed long; a negative value is written as a ten-byte varint and readUInt64
		 * returns the same bit pattern, so it round-trips unchanged.
		 */
		public long workbenchTabId;

		public AuthLoginWindowInfo() {
			this.clear();
		}

		public AuthLoginWindowInfo clear() {
			this.windowAction = 0;
			this.authAppInfo = null;
			this.redirectUri = WireFormatNano.EMPTY_BYTES;
			this.workbenchTabId = 0;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Skips a zero windowAction, a null authAppInfo, an empty redirectUri and a zero
		 * workbenchTabId, writing the rest in field order 1 to 4.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.windowAction != 0) {
				output.writeUInt32(1, this.windowAction);
			}
			if (this.authAppInfo != null) {
				// Writes the nested message as a length-prefixed block, so its size must be
				// computable before its bytes are written.
				output.writeMessage(2, this.authAppInfo);
			}
			if (!Arrays.equals(this.redirectUri, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(3, this.redirectUri);
			}
			if (this.workbenchTabId != 0) {
				output.writeUInt64(4, this.workbenchTabId);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.windowAction != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.windowAction);
			}
			if (this.authAppInfo != null) {
				// Counts the nested message's own serialized size plus its tag and length prefix;
				// an empty AuthAppInfo adds 2 bytes.
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.authAppInfo);
			}
			if (!Arrays.equals(this.redirectUri, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(3, this.redirectUri);
			}
			if (this.workbenchTabId != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(4, this.workbenchTabId);
			}
			return size;
		}

		/**
		 * Tags handled: 8 for windowAction, 18 for authAppInfo, 26 for redirectUri and 32 for
		 * workbenchTabId.
		 */
		public AuthLoginWindowInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						this.windowAction = input.readUInt32();
						break;
					case 18:
						// An existing authAppInfo is reused, so the nested bytes merge into it
						// rather than replace it; two occurrences of field 2 combine field by
						// field.
						if (this.authAppInfo == null) {
							this.authAppInfo = new WwAuthQuickLogin.AuthAppInfo();
						}
						input.readMessage(this.authAppInfo);
						break;
					case 26:
						this.redirectUri = input.readBytes();
						break;
					case 32:
						// readUInt64 fills all 64 bits of the long, so values above Long.MAX_VALUE
						// come back negative.
						this.workbenchTabId = input.readUInt64();
				}
			}
		}

		public static AuthLoginWindowInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new AuthLoginWindowInfo().mergeFrom(input);
		}

		public static AuthLoginWindowInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new AuthLoginWindowInfo(), data);
		}

		private volatile static AuthLoginWindowInfo[] _emptyArray;

		public static AuthLoginWindowInfo[] emptyArray() {
			if (WwAuthQuickLogin.AuthLoginWindowInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.AuthLoginWindowInfo._emptyArray == null) {
						WwAuthQuickLogin.AuthLoginWindowInfo._emptyArray = new AuthLoginWindowInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.AuthLoginWindowInfo._emptyArray;
		}
	}

	/**
	 * Carries one opaque bytes field, body, as field 1; nothing here reads or checks its contents.
	 */
	final class GetConformLoginInfoReq extends ExtendableMessageNano<GetConformLoginInfoReq> {
		public byte[] body;

		public GetConformLoginInfoReq() {
			this.clear();
		}

		public GetConformLoginInfoReq clear() {
			this.body = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.body);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.body);
			}
			return size;
		}

		/**
		 * Only tag 10 is known; every other tag is kept as an unknown field and written back by
		 * writeTo.
		 */
		public GetConformLoginInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.body = input.readBytes();
				}
			}
		}

		public static GetConformLoginInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new GetConformLoginInfoReq().mergeFrom(input);
		}

		public static GetConformLoginInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetConformLoginInfoReq(), data);
		}

		private volatile static GetConformLoginInfoReq[] _emptyArray;

		public static GetConformLoginInfoReq[] emptyArray() {
			if (WwAuthQuickLogin.GetConformLoginInfoReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.GetConformLoginInfoReq._emptyArray == null) {
						WwAuthQuickLogin.GetConformLoginInfoReq._emptyArray = new GetConformLoginInfoReq[0];
					}
				}
			}
			return WwAuthQuickLogin.GetConformLoginInfoReq._emptyArray;
		}
	}

	/**
	 * Six fields: allowOpen bool 1, windowInfo message 2, webKey bytes 3, header repeated message
	 * 4, body bytes 5 and contentType bytes 6.
	 */
	final class GetConformLoginInfoRsp extends ExtendableMessageNano<GetConformLoginInfoRsp> {
		public boolean allowOpen;
		public WwAuthQuickLogin.AuthLoginWindowInfo windowInfo;
		public byte[] webKey;
		/**
		 * Repeated field held as a plain array; clear() sets it to the shared empty array, and
		 * writeTo and computeSerializedSize also accept a null array or null elements.
		 */
		public WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader[] header;
		public byte[] body;
		public byte[] contentType;

		public GetConformLoginInfoRsp() {
			this.clear();
		}

		public GetConformLoginInfoRsp clear() {
			this.allowOpen = false;
			this.windowInfo = null;
			this.webKey = WireFormatNano.EMPTY_BYTES;
			// The shared zero-length array cannot take elements, so adding headers means assigning
			// a new array, as mergeFrom does.
			this.header = WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader.emptyArray();
			this.body = WireFormatNano.EMPTY_BYTES;
			this.contentType = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.allowOpen) {
				output.writeBool(1, this.allowOpen);
			}
			if (this.windowInfo != null) {
				output.writeMessage(2, this.windowInfo);
			}
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(3, this.webKey);
			}
			// Each non-null element becomes its own field-4 entry in array order; null elements
			// are skipped, so a reader gets a shorter array with no gaps.
			if (this.header != null && this.header.length > 0) {
				for (int i = 0; i < this.header.length; ++i) {
					final WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader element = this.header[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(5, this.body);
			}
			if (!Arrays.equals(this.contentType, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(6, this.contentType);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.allowOpen) {
				size += CodedOutputByteBufferNano.computeBoolSize(1, this.allowOpen);
			}
			if (this.windowInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.windowInfo);
			}
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(3, this.webKey);
			}
			// Example: two headers, each with a 1-byte key and a 1-byte value, have an inner size
			// of 3 + 3 = 6, cost 1 + 1 + 6 = 8 bytes each, and add 16 in total.
			if (this.header != null && this.header.length > 0) {
				for (int i = 0; i < this.header.length; ++i) {
					final WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader element = this.header[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(4, element);
					}
				}
			}
			if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(5, this.body);
			}
			if (!Arrays.equals(this.contentType, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(6, this.contentType);
			}
			return size;
		}

		/**
		 * Tags handled: 8, 18, 26, 34, 42 and 50 for fields 1 to 6; tag 34 appends headers instead
		 * of replacing them.
		 */
		public GetConformLoginInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						this.allowOpen = input.readBool();
						break;
					case 18:
						if (this.windowInfo == null) {
							// Reused when present, so repeated window info entries merge field by
							// field into one AuthLoginWindowInfo.
							this.windowInfo = new WwAuthQuickLogin.AuthLoginWindowInfo();
						}
						input.readMessage(this.windowInfo);
						break;
					case 26:
						this.webKey = input.readBytes();
						break;
					case 34: {
						// Grow the header array by the run of consecutive header entries and read them all.
						final int fieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
						// Headers already in the array are kept and new ones appended after them,
						// which is how merging into a non-empty message works.
						int i = (this.header == null) ? 0 : this.header.length;
						final WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader[] newArray = new WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader[i + fieldArrayLength];
						if (i != 0) {
							System.arraycopy(this.header, 0, newArray, 0, i);
						}
						// Each entry but the last is followed by readTag to consume the next
						// field-4 tag the count already saw; example: 2 existing and 3 new headers
						// give a 5-element array, this loop fills indices 2 and 3, and index 4 is
						// filled below.
						for (int length = newArray.length - 1; i < length; ++i) {
							newArray[i] = new WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						// The last entry is read without a following readTag, so the outer loop's
						// readTag picks up whatever tag comes next.
						newArray[i] = new WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader();
						input.readMessage(newArray[i]);
						// Headers split by other fields form separate runs, and each run grows the
						// array again, keeping wire order overall.
						this.header = newArray;
						break;
					}
					case 42:
						this.body = input.readBytes();
						break;
					case 50:
						// Last case, so no break is needed before the loop reads the next tag.
						this.contentType = input.readBytes();
				}
			}
		}

		public static GetConformLoginInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new GetConformLoginInfoRsp().mergeFrom(input);
		}

		public static GetConformLoginInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetConformLoginInfoRsp(), data);
		}

		private volatile static GetConformLoginInfoRsp[] _emptyArray;

		public static GetConformLoginInfoRsp[] emptyArray() {
			if (WwAuthQuickLogin.GetConformLoginInfoRsp._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.GetConformLoginInfoRsp._emptyArray == null) {
						WwAuthQuickLogin.GetConformLoginInfoRsp._emptyArray = new GetConformLoginInfoRsp[0];
					}
				}
			}
			return WwAuthQuickLogin.GetConformLoginInfoRsp._emptyArray;
		}

		/**
		 * A key and value pair as bytes fields 1 and 2, used as the elements of the header array.
		 */
		public static final class TransferHttpHeader extends ExtendableMessageNano<TransferHttpHeader> {
			public byte[] key;
			public byte[] value;

			public TransferHttpHeader() {
				this.clear();
			}

			/**
			 * Both parts return to the zero-length array, so a cleared header writes no field of
			 * its own but is still emitted as an empty field-4 entry by its parent.
			 */
			public TransferHttpHeader clear() {
				this.key = WireFormatNano.EMPTY_BYTES;
				this.value = WireFormatNano.EMPTY_BYTES;
				this.unknownFieldData = null;
				this.cachedSize = -1;
				return this;
			}

			/**
			 * A header with an empty key but a non-empty value writes only field 2; a reader then
			 * sees the empty key as the default.
			 */
			public void writeTo(CodedOutputByteBufferNano output) throws IOException {
				if (!Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES)) {
					output.writeBytes(1, this.key);
				}
				if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
					output.writeBytes(2, this.value);
				}
				super.writeTo(output);
			}

			public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (!Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES)) {
					size += CodedOutputByteBufferNano.computeBytesSize(1, this.key);
				}
				if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
					size += CodedOutputByteBufferNano.computeBytesSize(2, this.value);
				}
				return size;
			}

			/**
			 * Tag 10 fills key and tag 18 fills value; a repeated tag overwrites the earlier
			 * value.
			 */
			public TransferHttpHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
				while (true) {
					final int tag = input.readTag();
					switch (tag) {
						case 0:
							return this;
						default:
							if (!super.storeUnknownField(input, tag)) {
								return this;
							}
							break;
						case 10:
							this.key = input.readBytes();
							break;
						case 18:
							this.value = input.readBytes();
					}
				}
			}

			public static TransferHttpHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
				return new TransferHttpHeader().mergeFrom(input);
			}

			public static TransferHttpHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new TransferHttpHeader(), data);
			}

			private volatile static TransferHttpHeader[] _emptyArray;

			public static TransferHttpHeader[] emptyArray() {
				// The fully qualified name refers to the same static field as the short form used
				// in the other classes.
				if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader._emptyArray == null) {
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader._emptyArray == null) {
							com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader._emptyArray = new TransferHttpHeader[0];
						}
					}
				}
				return com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.GetConformLoginInfoRsp.TransferHttpHeader._emptyArray;
			}
		}
	}

	/**
	 * Holds webKey as bytes field 1 and conformStatus as uint32 field 2.
	 */
	final class UpdateWebKeyStateusReq extends ExtendableMessageNano<UpdateWebKeyStateusReq> {
		public byte[] webKey;
		public int conformStatus;
		/**
		 * CONFORM and CANCEL are declared inside this class with values 1 and 2; 0 is the default,
		 * is never written and reads back as 0.
		 */
		final static public int CONFORM = 1;
		final static public int CANCEL = 2;

		public UpdateWebKeyStateusReq() {
			this.clear();
		}

		public UpdateWebKeyStateusReq clear() {
			this.webKey = WireFormatNano.EMPTY_BYTES;
			this.conformStatus = 0;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * An empty webKey and a zero conformStatus are both left out, so a cleared instance writes
		 * zero bytes.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.webKey);
			}
			if (this.conformStatus != 0) {
				output.writeUInt32(2, this.conformStatus);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.webKey, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.webKey);
			}
			if (this.conformStatus != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, this.conformStatus);
			}
			return size;
		}

		/**
		 * Tag 10 is webKey and tag 16 is conformStatus; an input holding only field 2 leaves
		 * webKey as the zero-length array.
		 */
		public UpdateWebKeyStateusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.webKey = input.readBytes();
						break;
					case 16:
						this.conformStatus = input.readUInt32();
				}
			}
		}

		public static UpdateWebKeyStateusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateWebKeyStateusReq().mergeFrom(input);
		}

		public static UpdateWebKeyStateusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateWebKeyStateusReq(), data);
		}

		private volatile static UpdateWebKeyStateusReq[] _emptyArray;

		public static UpdateWebKeyStateusReq[] emptyArray() {
			if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusReq._emptyArray == null) {
						com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusReq._emptyArray = new UpdateWebKeyStateusReq[0];
					}
				}
			}
			return com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusReq._emptyArray;
		}
	}

	/**
	 * One nested AuthLoginWindowInfo as field 1, read from tag 10.
	 */
	final class UpdateWebKeyStateusRsp extends ExtendableMessageNano<UpdateWebKeyStateusRsp> {
		public WwAuthQuickLogin.AuthLoginWindowInfo windowInfo;

		public UpdateWebKeyStateusRsp() {
			this.clear();
		}

		public UpdateWebKeyStateusRsp clear() {
			this.windowInfo = null;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// null means absent; a non-null but empty window info still costs 2 bytes and reads
			// back as a non-null object.
			if (this.windowInfo != null) {
				output.writeMessage(1, this.windowInfo);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.windowInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.windowInfo);
			}
			return size;
		}

		public UpdateWebKeyStateusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						// Created on the first field-1 entry and reused after, so later entries
						// merge into the same object.
						if (this.windowInfo == null) {
							this.windowInfo = new WwAuthQuickLogin.AuthLoginWindowInfo();
						}
						input.readMessage(this.windowInfo);
				}
			}
		}

		public static UpdateWebKeyStateusRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateWebKeyStateusRsp().mergeFrom(input);
		}

		public static UpdateWebKeyStateusRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateWebKeyStateusRsp(), data);
		}

		private volatile static UpdateWebKeyStateusRsp[] _emptyArray;

		public static UpdateWebKeyStateusRsp[] emptyArray() {
			if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusRsp._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusRsp._emptyArray == null) {
						com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusRsp._emptyArray = new UpdateWebKeyStateusRsp[0];
					}
				}
			}
			return com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.UpdateWebKeyStateusRsp._emptyArray;
		}
	}

	/**
	 * Four fields: sessionId bytes 1, seq uint64 2, data bytes 3 and extraParam message 4.
	 */
	final class TransferTlsPackageReq extends ExtendableMessageNano<TransferTlsPackageReq> {
		public byte[] sessionId;
		/**
		 * Kept in a signed long and written as uint64; 0 is omitted, so seq 0 and a missing seq
		 * read back the same.
		 */
		public long seq;
		public byte[] data;
		public WwAuthQuickLogin.TransferExtraParam extraParam;

		public TransferTlsPackageReq() {
			this.clear();
		}

		public TransferTlsPackageReq clear() {
			this.sessionId = WireFormatNano.EMPTY_BYTES;
			this.seq = 0;
			this.data = WireFormatNano.EMPTY_BYTES;
			this.extraParam = null;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.sessionId);
			}
			// Example: seq 1 costs 1 tag byte plus 1 varint byte, 2 bytes, while a negative seq
			// costs 1 + 10 = 11 bytes.
			if (this.seq != 0) {
				output.writeUInt64(2, this.seq);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(3, this.data);
			}
			if (this.extraParam != null) {
				output.writeMessage(4, this.extraParam);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.sessionId);
			}
			if (this.seq != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.seq);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(3, this.data);
			}
			if (this.extraParam != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4, this.extraParam);
			}
			return size;
		}

		/**
		 * Tags handled: 10 sessionId, 16 seq, 26 data, 34 extraParam.
		 */
		public TransferTlsPackageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.sessionId = input.readBytes();
						break;
					case 16:
						this.seq = input.readUInt64();
						break;
					case 26:
						this.data = input.readBytes();
						break;
					case 34:
						// Reused when present, so a repeated field 4 merges into the existing
						// TransferExtraParam.
						if (this.extraParam == null) {
							this.extraParam = new WwAuthQuickLogin.TransferExtraParam();
						}
						input.readMessage(this.extraParam);
				}
			}
		}

		public static TransferTlsPackageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TransferTlsPackageReq().mergeFrom(input);
		}

		public static TransferTlsPackageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TransferTlsPackageReq(), data);
		}

		private volatile static TransferTlsPackageReq[] _emptyArray;

		public static TransferTlsPackageReq[] emptyArray() {
			if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageReq._emptyArray == null) {
						com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageReq._emptyArray = new TransferTlsPackageReq[0];
					}
				}
			}
			return com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageReq._emptyArray;
		}
	}

	/**
	 * One uint32 field, docOpenConfig, as field 1, read from tag 8.
	 */
	final class TransferExtraParam extends ExtendableMessageNano<TransferExtraParam> {
		public int docOpenConfig;

		/**
		 * OPEN_DOC_IN_APP and OPEN_DOC_ON_WEB are declared beside docOpenConfig with values 1 and
		 * 2; the default 0 is never written.
		 */
		final static public int OPEN_DOC_IN_APP = 1;

		final static public int OPEN_DOC_ON_WEB = 2;

		public TransferExtraParam() {
			this.clear();
		}

		public TransferExtraParam clear() {
			this.docOpenConfig = 0;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * A cleared instance writes nothing here, but a parent holding it non-null still writes an
		 * empty field-4 block.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.docOpenConfig != 0) {
				output.writeUInt32(1, this.docOpenConfig);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.docOpenConfig != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.docOpenConfig);
			}
			return size;
		}

		public TransferExtraParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						this.docOpenConfig = input.readUInt32();
				}
			}
		}

		public static TransferExtraParam parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TransferExtraParam().mergeFrom(input);
		}

		public static TransferExtraParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TransferExtraParam(), data);
		}

		private volatile static TransferExtraParam[] _emptyArray;

		public static TransferExtraParam[] emptyArray() {
			if (WwAuthQuickLogin.TransferExtraParam._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.TransferExtraParam._emptyArray == null) {
						WwAuthQuickLogin.TransferExtraParam._emptyArray = new TransferExtraParam[0];
					}
				}
			}
			return WwAuthQuickLogin.TransferExtraParam._emptyArray;
		}
	}

	/**
	 * Eight fields numbered 1 to 8: sessionId, seq, status, data, needClose, needMoreData,
	 * businessInfo and rspBody.
	 */
	final class TransferTlsPackageResp extends ExtendableMessageNano<TransferTlsPackageResp> {
		public byte[] sessionId;
		public long seq;
		public int status;
		public byte[] data;
		/**
		 * needClose and needMoreData are written only when true, so each costs 2 bytes when set
		 * and nothing otherwise.
		 */
		public boolean needClose;
		public boolean needMoreData;
		public WwAuthQuickLogin.TransferBusinessInfo businessInfo;
		public byte[] rspBody;

		public TransferTlsPackageResp() {
			this.clear();
		}

		public TransferTlsPackageResp clear() {
			this.sessionId = WireFormatNano.EMPTY_BYTES;
			this.seq = 0;
			this.status = 0;
			this.data = WireFormatNano.EMPTY_BYTES;
			this.needClose = false;
			this.needMoreData = false;
			this.businessInfo = null;
			this.rspBody = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Fields go out in number order 1 to 8, each only when it differs from its default, then
		 * any kept unknown fields.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.sessionId);
			}
			if (this.seq != 0) {
				output.writeUInt64(2, this.seq);
			}
			// A zero status is omitted and reads back as 0, the same as a missing status.
			if (this.status != 0) {
				output.writeUInt32(3, this.status);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(4, this.data);
			}
			if (this.needClose) {
				output.writeBool(5, this.needClose);
			}
			if (this.needMoreData) {
				output.writeBool(6, this.needMoreData);
			}
			if (this.businessInfo != null) {
				output.writeMessage(7, this.businessInfo);
			}
			if (!Arrays.equals(this.rspBody, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(8, this.rspBody);
			}
			super.writeTo(output);
		}

		/**
		 * Mirrors writeTo condition by condition; any field added to one must be added to the
		 * other, or a parent's length prefix will be wrong.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.sessionId);
			}
			if (this.seq != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(2, this.seq);
			}
			if (this.status != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, this.status);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(4, this.data);
			}
			if (this.needClose) {
				size += CodedOutputByteBufferNano.computeBoolSize(5, this.needClose);
			}
			if (this.needMoreData) {
				size += CodedOutputByteBufferNano.computeBoolSize(6, this.needMoreData);
			}
			if (this.businessInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(7, this.businessInfo);
			}
			if (!Arrays.equals(this.rspBody, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(8, this.rspBody);
			}
			return size;
		}

		/**
		 * Tags handled: 10, 16, 24, 34, 40, 48, 58 and 66, which are fields 1 to 8 with their wire
		 * types, for example 58 = 7 shifted left 3 plus 2 for the nested businessInfo.
		 */
		public TransferTlsPackageResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.sessionId = input.readBytes();
						break;
					case 16:
						this.seq = input.readUInt64();
						break;
					case 24:
						this.status = input.readUInt32();
						break;
					case 34:
						this.data = input.readBytes();
						break;
					case 40:
						this.needClose = input.readBool();
						break;
					case 48:
						this.needMoreData = input.readBool();
						break;
					case 58:
						// Reused when present, so a repeated field 7 merges into one
						// TransferBusinessInfo.
						if (this.businessInfo == null) {
							this.businessInfo = new WwAuthQuickLogin.TransferBusinessInfo();
						}
						input.readMessage(this.businessInfo);
						break;
					case 66:
						this.rspBody = input.readBytes();
				}
			}
		}

		public static TransferTlsPackageResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TransferTlsPackageResp().mergeFrom(input);
		}

		public static TransferTlsPackageResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TransferTlsPackageResp(), data);
		}

		private volatile static TransferTlsPackageResp[] _emptyArray;

		public static TransferTlsPackageResp[] emptyArray() {
			if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageResp._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageResp._emptyArray == null) {
						com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageResp._emptyArray = new TransferTlsPackageResp[0];
					}
				}
			}
			return com.tencent.wework.foundation.model.pb.WwAuthQuickLogin.TransferTlsPackageResp._emptyArray;
		}
	}

	/**
	 * Three fields: type as uint32 field 1, cgi as bytes field 2 and data as bytes field 3.
	 */
	final class TransferBusinessInfo extends ExtendableMessageNano<TransferBusinessInfo> {
		public int type;
		public byte[] cgi;
		public byte[] data;

		public TransferBusinessInfo() {
			this.clear();
		}

		public TransferBusinessInfo clear() {
			this.type = 0;
			this.cgi = WireFormatNano.EMPTY_BYTES;
			this.data = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * A zero type and empty cgi or data are left out; a cleared instance writes zero bytes.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.type != 0) {
				output.writeUInt32(1, this.type);
			}
			if (!Arrays.equals(this.cgi, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.cgi);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(3, this.data);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.type != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
			}
			if (!Arrays.equals(this.cgi, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.cgi);
			}
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(3, this.data);
			}
			return size;
		}

		/**
		 * Tags handled: 8 type, 18 cgi, 26 data; other tags are kept as unknown fields.
		 */
		public TransferBusinessInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						this.type = input.readUInt32();
						break;
					case 18:
						this.cgi = input.readBytes();
						break;
					case 26:
						this.data = input.readBytes();
				}
			}
		}

		public static TransferBusinessInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TransferBusinessInfo().mergeFrom(input);
		}

		public static TransferBusinessInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TransferBusinessInfo(), data);
		}

		private volatile static TransferBusinessInfo[] _emptyArray;

		public static TransferBusinessInfo[] emptyArray() {
			if (WwAuthQuickLogin.TransferBusinessInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.TransferBusinessInfo._emptyArray == null) {
						WwAuthQuickLogin.TransferBusinessInfo._emptyArray = new TransferBusinessInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.TransferBusinessInfo._emptyArray;
		}
	}

	/**
	 * One bytes field, sessionId, as field 1.
	 */
	final class EndTlsSessionReq extends ExtendableMessageNano<EndTlsSessionReq> {
		public byte[] sessionId;

		public EndTlsSessionReq() {
			this.clear();
		}

		public EndTlsSessionReq clear() {
			this.sessionId = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.sessionId);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.sessionId, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.sessionId);
			}
			return size;
		}

		/**
		 * Only tag 10 is known; anything else is passed to storeUnknownField.
		 */
		public EndTlsSessionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.sessionId = input.readBytes();
				}
			}
		}

		public static EndTlsSessionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new EndTlsSessionReq().mergeFrom(input);
		}

		public static EndTlsSessionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EndTlsSessionReq(), data);
		}

		private volatile static EndTlsSessionReq[] _emptyArray;

		public static EndTlsSessionReq[] emptyArray() {
			if (WwAuthQuickLogin.EndTlsSessionReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.EndTlsSessionReq._emptyArray == null) {
						WwAuthQuickLogin.EndTlsSessionReq._emptyArray = new EndTlsSessionReq[0];
					}
				}
			}
			return WwAuthQuickLogin.EndTlsSessionReq._emptyArray;
		}
	}

	/**
	 * Declares no fields and overrides neither writeTo nor computeSerializedSize, so its
	 * serialized form is just the unknown fields mergeFrom kept.
	 */
	final class EndTlsSessionResp extends ExtendableMessageNano<EndTlsSessionResp> {
		public EndTlsSessionResp() {
			this.clear();
		}

		public EndTlsSessionResp clear() {
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Every nonzero tag goes to the default branch, so all input is stored as unknown fields
		 * until tag 0 or a false result.
		 */
		public EndTlsSessionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
				}
			}
		}

		public static EndTlsSessionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new EndTlsSessionResp().mergeFrom(input);
		}

		public static EndTlsSessionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EndTlsSessionResp(), data);
		}

		private volatile static EndTlsSessionResp[] _emptyArray;

		public static EndTlsSessionResp[] emptyArray() {
			if (WwAuthQuickLogin.EndTlsSessionResp._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.EndTlsSessionResp._emptyArray == null) {
						WwAuthQuickLogin.EndTlsSessionResp._emptyArray = new EndTlsSessionResp[0];
					}
				}
			}
			return WwAuthQuickLogin.EndTlsSessionResp._emptyArray;
		}
	}

	/**
	 * Six fields: jsapi bytes 1, jsapiParams bytes 2, configResp message 3, callid bytes 4, appid
	 * bytes 5 and url bytes 6.
	 */
	final class JsApiInvokeRequestInfo extends ExtendableMessageNano<JsApiInvokeRequestInfo> {
		public byte[] jsapi;
		public byte[] jsapiParams;
		/**
		 * A message from the WwOpenapi classes, written and read as a length-prefixed block like
		 * the nested messages in this interface.
		 */
		public WwOpenapi.CheckAgentJsAPIRsp configResp;
		public byte[] callid;
		public byte[] appid;
		public byte[] url;

		public JsApiInvokeRequestInfo() {
			this.clear();
		}

		public JsApiInvokeRequestInfo clear() {
			this.jsapi = WireFormatNano.EMPTY_BYTES;
			this.jsapiParams = WireFormatNano.EMPTY_BYTES;
			this.configResp = null;
			this.callid = WireFormatNano.EMPTY_BYTES;
			this.appid = WireFormatNano.EMPTY_BYTES;
			this.url = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Fields go out in number order; a null configResp and empty byte fields are skipped.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.jsapi, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.jsapi);
			}
			if (!Arrays.equals(this.jsapiParams, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.jsapiParams);
			}
			if (this.configResp != null) {
				output.writeMessage(3, this.configResp);
			}
			if (!Arrays.equals(this.callid, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(4, this.callid);
			}
			if (!Arrays.equals(this.appid, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(5, this.appid);
			}
			if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(6, this.url);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.jsapi, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.jsapi);
			}
			if (!Arrays.equals(this.jsapiParams, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.jsapiParams);
			}
			if (this.configResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, this.configResp);
			}
			if (!Arrays.equals(this.callid, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(4, this.callid);
			}
			if (!Arrays.equals(this.appid, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(5, this.appid);
			}
			if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(6, this.url);
			}
			return size;
		}

		/**
		 * Tags handled: 10, 18, 26, 34, 42 and 50 for fields 1 to 6.
		 */
		public JsApiInvokeRequestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.jsapi = input.readBytes();
						break;
					case 18:
						this.jsapiParams = input.readBytes();
						break;
					case 26:
						// Reused when present, so repeated field-3 blocks merge into one
						// configResp.
						if (this.configResp == null) {
							this.configResp = new WwOpenapi.CheckAgentJsAPIRsp();
						}
						input.readMessage(this.configResp);
						break;
					case 34:
						this.callid = input.readBytes();
						break;
					case 42:
						this.appid = input.readBytes();
						break;
					case 50:
						this.url = input.readBytes();
				}
			}
		}

		public static JsApiInvokeRequestInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JsApiInvokeRequestInfo().mergeFrom(input);
		}

		public static JsApiInvokeRequestInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JsApiInvokeRequestInfo(), data);
		}

		private volatile static JsApiInvokeRequestInfo[] _emptyArray;

		public static JsApiInvokeRequestInfo[] emptyArray() {
			if (WwAuthQuickLogin.JsApiInvokeRequestInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.JsApiInvokeRequestInfo._emptyArray == null) {
						WwAuthQuickLogin.JsApiInvokeRequestInfo._emptyArray = new JsApiInvokeRequestInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.JsApiInvokeRequestInfo._emptyArray;
		}
	}

	/**
	 * Declaration order differs from field numbers: callid is field 1 and jsapiResult is field 2,
	 * and writeTo, computeSerializedSize and mergeFrom all follow the field numbers.
	 */
	final class UpdateJsApiInvokeResultReq extends ExtendableMessageNano<UpdateJsApiInvokeResultReq> {
		public byte[] jsapiResult;
		public byte[] callid;

		public UpdateJsApiInvokeResultReq() {
			this.clear();
		}

		public UpdateJsApiInvokeResultReq clear() {
			this.jsapiResult = WireFormatNano.EMPTY_BYTES;
			this.callid = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Writes callid first because it is field 1, regardless of the order the fields are
		 * declared in.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.callid, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.callid);
			}
			if (!Arrays.equals(this.jsapiResult, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, this.jsapiResult);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.callid, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.callid);
			}
			if (!Arrays.equals(this.jsapiResult, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(2, this.jsapiResult);
			}
			return size;
		}

		/**
		 * Tag 10 fills callid and tag 18 fills jsapiResult, matching the numbers used by writeTo.
		 */
		public UpdateJsApiInvokeResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.callid = input.readBytes();
						break;
					case 18:
						this.jsapiResult = input.readBytes();
				}
			}
		}

		public static UpdateJsApiInvokeResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateJsApiInvokeResultReq().mergeFrom(input);
		}

		public static UpdateJsApiInvokeResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateJsApiInvokeResultReq(), data);
		}

		private volatile static UpdateJsApiInvokeResultReq[] _emptyArray;

		public static UpdateJsApiInvokeResultReq[] emptyArray() {
			if (WwAuthQuickLogin.UpdateJsApiInvokeResultReq._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.UpdateJsApiInvokeResultReq._emptyArray == null) {
						WwAuthQuickLogin.UpdateJsApiInvokeResultReq._emptyArray = new UpdateJsApiInvokeResultReq[0];
					}
				}
			}
			return WwAuthQuickLogin.UpdateJsApiInvokeResultReq._emptyArray;
		}
	}

	/**
	 * Declares no fields; like EndTlsSessionResp its serialized form is only kept unknown fields.
	 */
	final class UpdateJsApiInvokeResultResp extends ExtendableMessageNano<UpdateJsApiInvokeResultResp> {
		public UpdateJsApiInvokeResultResp() {
			this.clear();
		}

		public UpdateJsApiInvokeResultResp clear() {
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Same outcome as the switch loops elsewhere: reads tags until 0, stores each as an
		 * unknown field, and stops early when storeUnknownField returns false.
		 */
		public UpdateJsApiInvokeResultResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			int tag;
			do {
				tag = input.readTag();
			} while (tag != 0 && super.storeUnknownField(input, tag));
			return this;
		}

		public static UpdateJsApiInvokeResultResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateJsApiInvokeResultResp().mergeFrom(input);
		}

		public static UpdateJsApiInvokeResultResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateJsApiInvokeResultResp(), data);
		}

		private volatile static UpdateJsApiInvokeResultResp[] _emptyArray;

		public static UpdateJsApiInvokeResultResp[] emptyArray() {
			if (WwAuthQuickLogin.UpdateJsApiInvokeResultResp._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.UpdateJsApiInvokeResultResp._emptyArray == null) {
						WwAuthQuickLogin.UpdateJsApiInvokeResultResp._emptyArray = new UpdateJsApiInvokeResultResp[0];
					}
				}
			}
			return WwAuthQuickLogin.UpdateJsApiInvokeResultResp._emptyArray;
		}
	}

	/**
	 * One bytes field, data, as field 1; its contents are passed through without checks.
	 */
	final class TlsCommonActionTransferInfo extends ExtendableMessageNano<TlsCommonActionTransferInfo> {
		public byte[] data;

		public TlsCommonActionTransferInfo() {
			this.clear();
		}

		public TlsCommonActionTransferInfo clear() {
			this.data = WireFormatNano.EMPTY_BYTES;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(1, this.data);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(1, this.data);
			}
			return size;
		}

		/**
		 * Only tag 10 is known; other tags are kept and written back after data.
		 */
		public TlsCommonActionTransferInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						this.data = input.readBytes();
				}
			}
		}

		public static TlsCommonActionTransferInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TlsCommonActionTransferInfo().mergeFrom(input);
		}

		public static TlsCommonActionTransferInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TlsCommonActionTransferInfo(), data);
		}

		private volatile static TlsCommonActionTransferInfo[] _emptyArray;

		public static TlsCommonActionTransferInfo[] emptyArray() {
			if (WwAuthQuickLogin.TlsCommonActionTransferInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.TlsCommonActionTransferInfo._emptyArray == null) {
						WwAuthQuickLogin.TlsCommonActionTransferInfo._emptyArray = new TlsCommonActionTransferInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.TlsCommonActionTransferInfo._emptyArray;
		}
	}

	/**
	 * Holds action as uint32 field 1 and transferInfo as a nested TlsCommonActionTransferInfo in
	 * field 2.
	 */
	final class TlsCommonActionAppInfo extends ExtendableMessageNano<TlsCommonActionAppInfo> {
		/**
		 * A zero action is never written and reads back as 0, the same as a missing action.
		 */
		public int action;
		public WwAuthQuickLogin.TlsCommonActionTransferInfo transferInfo;

		public TlsCommonActionAppInfo() {
			this.clear();
		}

		public TlsCommonActionAppInfo clear() {
			this.action = 0;
			this.transferInfo = null;
			this.unknownFieldData = null;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * transferInfo is written whenever it is non-null, even if its data is empty, costing 2
		 * bytes in that case.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.action != 0) {
				output.writeUInt32(1, this.action);
			}
			if (this.transferInfo != null) {
				output.writeMessage(2, this.transferInfo);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.action != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, this.action);
			}
			if (this.transferInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.transferInfo);
			}
			return size;
		}

		/**
		 * Tag 8 is action and tag 18 is transferInfo; other tags are kept as unknown fields.
		 */
		public TlsCommonActionAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						this.action = input.readUInt32();
						break;
					case 18:
						// Created on the first field-2 block and reused after, so later blocks
						// merge their data into the same object.
						if (this.transferInfo == null) {
							this.transferInfo = new WwAuthQuickLogin.TlsCommonActionTransferInfo();
						}
						input.readMessage(this.transferInfo);
				}
			}
		}

		public static TlsCommonActionAppInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new TlsCommonActionAppInfo().mergeFrom(input);
		}

		public static TlsCommonActionAppInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TlsCommonActionAppInfo(), data);
		}

		private volatile static TlsCommonActionAppInfo[] _emptyArray;

		/**
		 * Same double-checked creation as the other emptyArray methods, each class keeping its own
		 * static array.
		 */
		public static TlsCommonActionAppInfo[] emptyArray() {
			if (WwAuthQuickLogin.TlsCommonActionAppInfo._emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (WwAuthQuickLogin.TlsCommonActionAppInfo._emptyArray == null) {
						WwAuthQuickLogin.TlsCommonActionAppInfo._emptyArray = new TlsCommonActionAppInfo[0];
					}
				}
			}
			return WwAuthQuickLogin.TlsCommonActionAppInfo._emptyArray;
		}
	}
}
