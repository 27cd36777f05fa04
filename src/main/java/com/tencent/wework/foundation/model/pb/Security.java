/*
 * Defines five protobuf-nano message classes and some int constants, nested in one interface so
 * callers reach them as its members. For the classes with declared fields, the constructor calls
 * clear() to set defaults, and mergeFrom reads tagged fields from a CodedInputByteBufferNano until
 * tag 0, keeping unrecognised tags as unknown field data. writeTo emits only fields that differ
 * from their defaults and then lets the superclass append the kept unknown fields.
 * computeSerializedSize uses the same conditions as writeTo, so the length it reports matches the
 * bytes written. Apart from the lazily built empty arrays, guarded by the library's common init
 * lock, instances share no state.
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
 * Classes and fields nested in an interface are implicitly public and static; the explicit
 * modifiers only restate that.
 */
public interface Security {

	/**
	 * Interface constants are compile-time values copied into calling classes, so changing a
	 * number needs those callers recompiled.
	 */
	public final static int SEC_OK = 0;
	public final static int SEC_ERROR = 1;
	public final static int SEC_HOLD = 2;
	public final static int SEC_NO_NEED_ACTIVATE = 3;
	public final static int TYPE_FILE = 1;
	public final static int TYPE_TEXT = 2;
	
	public static final class Message extends ExtendableMessageNano<Message> {
		/**
		 * Field 1, written as an unsigned varint; 0 is the default and is never put on the wire.
		 */
		public int status;
		
		/**
		 * Field 2; any zero-length array counts as unset, since the checks compare contents, not
		 * identity.
		 */
		public byte[] message;	
		/**
		 * Volatile so a thread that sees a non-null reference in the unlocked first check also
		 * sees the fully built array.
		 */
		private static volatile Message[] _emptyArray;
	

		/**
		* @return an array of {@link Message} with length 0.
		*/
		public static Message[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The lock is one object shared by all nano messages; the second null check stops
				// two threads that both passed the first check from each creating an array.
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Message[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		* Parses the serialized bytes to create a new {@link Message}.
		*
		* @param data a serialized {@link Message}.
		* @return a new {@link Message}.
		* @throws InvalidProtocolBufferNanoException when {@code data} is not a valid {@link Message}.
		*/
		public static Message parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// Runs mergeFrom on a fresh instance, so fields absent from data keep their clear()
			// defaults.
			return MessageNano.mergeFrom(new Message(), data);
		}

		/**
		* Creates an empty {@link Message}.
		*/
		public Message() {
			this.clear();
		}

		/**
		* Resets the current {@link Message} so it is the same as a newly
		* created {@link Message}.
		*
		* @return {@code this}, for chaining.
		*/
		public Message clear() {
			status = 0;
			// Uses the library's shared zero-length array; mergeFrom assigns a new reference
			// rather than filling this one.
			message = WireFormatNano.EMPTY_BYTES;
			// Drops unknown fields kept by an earlier mergeFrom, so writeTo will not re-emit them.
			unknownFieldData = null;
			// -1 marks the cached size as stale, so the next size query recomputes it.
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			// Starts from the size of the kept unknown fields, which super.writeTo appends.
			int size = super.computeSerializedSize();
			if (status != 0) {
				// Example: status 300 needs a one-byte tag plus a two-byte varint, 3 bytes in all.
				size += CodedOutputByteBufferNano.computeUInt32Size(1, status);
			}
			// Must match the test in writeTo, or the reported size would not fit the bytes
			// written.
			if (!Arrays.equals(message, WireFormatNano.EMPTY_BYTES)) {
				// Counts tag, length prefix and payload: 5 bytes of message give 1 + 1 + 5 = 7.
				size += CodedOutputByteBufferNano.computeBytesSize(2, message);
			}
			return size;
		}
		
		public static Message parseFrom(CodedInputByteBufferNano input)
		    throws IOException {
		  return new Message().mergeFrom(input);
		}
		
		@Override
		public Message mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			// Loops until readTag returns 0 at the end of the input.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						// storeUnknownField keeps the raw field in unknownFieldData and returns
						// false on an end-group tag, which ends this message's read.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					// Tag 8 is field 1 with varint wire type (1 << 3 | 0).
					case 8: {
						status = input.readUInt32();
						break;
					}
					// Tag 18 is field 2, length-delimited (2 << 3 | 2); a repeated occurrence
					// overwrites the earlier value, so the last one wins.
					case 18: {
						message = input.readBytes();
						break;
					}
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (status != 0) {
				output.writeUInt32(1, status);
			}
			if (!Arrays.equals(message, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(2, message);
			}
			// Unknown fields are written after the known ones, and computeSerializedSize counts
			// them too.
			super.writeTo(output);
		}
	}
	
	public static final class MediaMessage extends ExtendableMessageNano<MediaMessage>
    {

        public int status;

        /**
         * Field 3, not 2: a field-2 entry on the wire is kept as unknown data and re-emitted
         * unchanged.
         */
        public byte keyInfo[];

        public static MediaMessage[] emptyArray()
        {
            // Same lazy, lock-guarded creation as Message.emptyArray.
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new MediaMessage[0];
                }
            return _emptyArray;
        }

        public static MediaMessage parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new MediaMessage(), data);
        }

        public MediaMessage()
        {
            clear();
        }

        public MediaMessage clear()
        {
            status = 0;
            keyInfo = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Unsigned encoding: a negative status is taken by its bit pattern and costs five
            // varint bytes.
            if(status != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, status);
            // Tag 26 is one byte, so 4 bytes of keyInfo cost 1 + 1 + 4 = 6.
            if(!Arrays.equals(keyInfo, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(3, keyInfo);
            return size;
        }

        public MediaMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                default:
                    // On an end-group tag storeUnknownField returns false and control falls into
                    // case 0, ending the read; otherwise the field is kept and the loop goes on.
                    if(super.storeUnknownField(input, tag))
                        break;
                    // fall through

                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    status = input.readUInt32();
                    break;

                // 26 = 3 << 3 | 2, field 3 length-delimited.
                case 26: // '\032'
                    keyInfo = input.readBytes();
                    break;
                }
            } while(true);
        }

        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(status != 0)
                output.writeUInt32(1, status);
            if(!Arrays.equals(keyInfo, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, keyInfo);
            super.writeTo(output);
        }

        public static MediaMessage parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            // Parses from an input the caller has already positioned, reading from there until tag
            // 0.
            return (new MediaMessage()).mergeFrom(input);
        }

        private static volatile MediaMessage _emptyArray[];
       
    }

	/**
	 * Declares no fields, so it keeps the inherited computeSerializedSize and writeTo, which count
	 * and write only the unknown data kept by mergeFrom.
	 */
	public static final class GetDarkWaterMarkReq extends ExtendableMessageNano<GetDarkWaterMarkReq>
    {
        public static GetDarkWaterMarkReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetDarkWaterMarkReq[0];
                }
            return _emptyArray;
        }

        public static GetDarkWaterMarkReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetDarkWaterMarkReq(), data);
        }

        public GetDarkWaterMarkReq()
        {
            clear();
        }

        public GetDarkWaterMarkReq clear()
        {
            // Clearing unknown data is the whole reset, since there are no declared fields.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public GetDarkWaterMarkReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                default:
                    // Each non-zero tag is stored as unknown data until the input ends or an
                    // end-group tag appears.
                    if(super.storeUnknownField(input, tag))
                        break;
                    // fall through

                case 0: // '\0'
                    return this;
                }
            } while(true);
        }

        public static GetDarkWaterMarkReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return (new GetDarkWaterMarkReq()).mergeFrom(input);
        }

        private static volatile GetDarkWaterMarkReq _emptyArray[];
    }

    public static final class GetDarkWaterMarkRsp extends ExtendableMessageNano<GetDarkWaterMarkRsp>
    {

        /**
         * Field 1, tag 10, length-delimited.
         */
        public byte imageBuffer[];

        /**
         * Field 2, tag 18, length-delimited.
         */
        public byte imageUrl[];

        public static GetDarkWaterMarkRsp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetDarkWaterMarkRsp[0];
                }
            return _emptyArray;
        }

        public static GetDarkWaterMarkRsp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetDarkWaterMarkRsp(), data);
        }

        public GetDarkWaterMarkRsp()
        {
            clear();
        }

        public GetDarkWaterMarkRsp clear()
        {
            // Both fields start as the same shared empty array; parsing assigns new references
            // instead of filling it.
            imageBuffer = imageUrl = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if(!Arrays.equals(imageBuffer, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(1, imageBuffer);
            if(!Arrays.equals(imageUrl, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(2, imageUrl);
            return size;
        }

        public GetDarkWaterMarkRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                default:
                    if(super.storeUnknownField(input, tag))
                        break;
                    // fall through

                case 0: // '\0'
                    return this;

                // 10 = 1 << 3 | 2, field 1 length-delimited.
                case 10: // '\n'
                    imageBuffer = input.readBytes();
                    break;

                case 18: // '\022'
                    imageUrl = input.readBytes();
                    break;
                }
            } while(true);
        }

        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            // Empty arrays are left out, and a round trip of an empty field still yields an empty
            // array from clear().
            if(!Arrays.equals(imageBuffer, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, imageBuffer);
            if(!Arrays.equals(imageUrl, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, imageUrl);
            super.writeTo(output);
        }

        public static GetDarkWaterMarkRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return (new GetDarkWaterMarkRsp()).mergeFrom(input);
        }

        private static volatile GetDarkWaterMarkRsp _emptyArray[];
    }


	public static final class VerifyInfo extends ExtendableMessageNano<VerifyInfo>
    {
        /**
         * Values mergeFrom accepts into type; any other number read is kept as unknown data
         * instead.
         */
        public static final int TYPE_NONE = 0;
        public static final int TYPE_USER_NOT_MATCH = 1;
        public static final int TYPE_EMAIL = 2;
        public static final int TYPE_PHONE = 3;

        /**
         * Field 1, written as a signed int32 varint.
         */
        public int type;

        public byte info[];

        public static VerifyInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new VerifyInfo[0];
                }
            return _emptyArray;
        }

        public static VerifyInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new VerifyInfo(), data);
        }

        public VerifyInfo()
        {
            clear();
        }

        public VerifyInfo clear()
        {
            type = 0;
            info = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Signed encoding: a negative type would cost ten bytes, though mergeFrom itself only
            // assigns 0 to 3.
            if(type != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if(!Arrays.equals(info, WireFormatNano.EMPTY_BYTES))
                size += CodedOutputByteBufferNano.computeBytesSize(2, info);
            return size;
        }

        public VerifyInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                default:
                    if(super.storeUnknownField(input, tag))
                        break;
                    // fall through

                case 0: // '\0'
                    return this;

                case 8: // '\b'
                {
                    // Saves the position just after the tag so an out-of-range number can be read
                    // again as a whole field.
                    int pos = input.getPosition();
                    int value = input.readInt32();
                    // Example: value 2 becomes type; value 7 leaves type at its earlier value.
                    switch(value)
                    {
                    case 0: // '\0'
                    case 1: // '\001'
                    case 2: // '\002'
                    case 3: // '\003'
                        type = value;
                        break;

                    default:
                        // Rewinding lets storeUnknownField read the varint again and save tag 8
                        // with value 7 in unknownFieldData, so writeTo re-emits it after the known
                        // fields.
                        input.rewindToPosition(pos);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                }

                case 18: // '\022'
                    info = input.readBytes();
                    break;
                }
            } while(true);
        }

        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(type != 0)
                output.writeInt32(1, type);
            if(!Arrays.equals(info, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, info);
            super.writeTo(output);
        }

        public static VerifyInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return (new VerifyInfo()).mergeFrom(input);
        }

        private static volatile VerifyInfo _emptyArray[];
    }

	public static final class SecurityConfig extends ExtendableMessageNano<SecurityConfig> {
		/**
		 * Field 1, a UTF-8 string, written only when non-empty.
		 */
		public String authcode;
		public String noteid;
	
		private static volatile SecurityConfig[] _emptyArray;
	
	
		/**
		* @return an array of {@link SecurityConfig} with length 0.
		*/
		public static SecurityConfig[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SecurityConfig[0];
					}
				}
			}
			return _emptyArray;
		}
	
		/**
		* Parses the serialized bytes to create a new {@link SecurityConfig}.
		*
		* @param data a serialized {@link SecurityConfig}.
		* @return a new {@link SecurityConfig}.
		* @throws InvalidProtocolBufferNanoException when {@code data} is not a valid {@link SecurityConfig}.
		*/
		public static SecurityConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new SecurityConfig(), data);
		}
	
		/**
		* Creates an empty {@link SecurityConfig}.
		*/
		public SecurityConfig() {
			this.clear();
		}
	
		/**
		* Resets the current {@link SecurityConfig} so it is the same as a newly
		* created {@link SecurityConfig}.
		*
		* @return {@code this}, for chaining.
		*/
		public SecurityConfig clear() {
			// Strings start non-null, so the equals checks in computeSerializedSize and writeTo
			// can call methods on them.
			authcode = "";
			noteid = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!authcode.equals("")) {
				// Counts tag, length prefix and UTF-8 byte count: a 3-character ASCII authcode
				// gives 1 + 1 + 3 = 5.
				size += CodedOutputByteBufferNano.computeStringSize(1, authcode);
			}
			if (!noteid.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, noteid);
			}
			return size;
		}
		
		public static SecurityConfig parseFrom(CodedInputByteBufferNano input)
		    throws IOException {
		  return new SecurityConfig().mergeFrom(input);
		}
		
		@Override
		public SecurityConfig mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						// An end-group tag makes storeUnknownField return false and ends the read
						// here.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					// 10 is field 1 length-delimited; readString decodes the bytes as UTF-8.
					case 10: {
						authcode = input.readString();
						break;
					}
					case 18: {
						noteid = input.readString();
						break;
					}
				}
			}
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!authcode.equals("")) {
				output.writeString(1, authcode);
			}
			if (!noteid.equals("")) {
				output.writeString(2, noteid);
			}
			// Kept unknown fields are written last.
			super.writeTo(output);
		}
	}

}
