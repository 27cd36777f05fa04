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
 * Messages for the red-envelope configuration, each with its own wire encoding, size calculation
 * and merge logic.
 */
public interface WwRedenvelopes
{
    /**
     * Configuration message. Scalars left at their defaults are never written, so a zero or empty
     * value on the wire is the same as an absent field. Fields declared as uint32 are held in Java
     * ints, so values of 2^31 and above read back as negative numbers.
     */
    public static final class HongBaoConfig extends
            ExtendableMessageNano<HongBaoConfig>
    {
        /**
         * Volatile so the double-checked lazy init in emptyArray publishes a fully built array to
         * other threads.
         */
        private static volatile HongBaoConfig[] _emptyArray;

        /**
         * Returns one shared zero-length array. It serves as the non-null default for repeated
         * message fields, so callers must not rely on getting a fresh instance.
         */
        public static HongBaoConfig[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new HongBaoConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated uint32 amountList = 1;
        public int[] amountList;

        // uint32 perMinAmount = 2;
        public int  perMinAmount;

        // uint32 perMaxAmount = 3;
        public int  perMaxAmount;

        // uint32 maxCnt = 4;
        public int  maxCnt;

        // uint32 minCnt = 5;
        public int  minCnt;

        // uint32 totalMaxAmount = 6;
        public int  totalMaxAmount;

        // bytes defaultWishing = 7;
        /**
         * 红包默认祝福语
         */
        public byte[] defaultWishing;

        // uint32 version = 8;
        public int version;

        // uint32 wishingConfigRandom = 10;
        public int wishingConfigRandom;

        // uint32 flowerAmount = 12;
        public int flowerAmount;

        // string announcement = 13;
        /**
         * 公告
         */
        public String announcement;

        // uint32 maxincentivecnt = 14;
        public int maxincentivecnt;

        // repeated string wishingList = 11;
        /**
         * 祝福语池
         */
        public String[] wishingList;

        // repeated HongBaoWishingConfig wishingConfigList = 9;
        /**
         * 祝福语设置配置
         */
        public HongBaoWishingConfig[] wishingConfigList;

        // string wwwxsinglewishing = 16;
        public String wwwxsinglewishing;

        // string wwwxgroupwishing = 17;
        public String wwwxgroupwishing;

        // bool displaywwwxnotice = 18;
        public boolean displaywwwxnotice;

        // string wwwxnoticewording = 19;
        public String wwwxnoticewording;

        // uint32 wwwxMaxCnt = 20, defaults to 100;
        public int wwwxMaxCnt;

        // bytes itilHongBaoRedTips = 15;
        public byte[] itilHongBaoRedTips;

        // string authCheckLeftButton = 21;
        public String authCheckLeftButton;

        // string authCheckRightButton = 22;
        public String authCheckRightButton;

        // string authCheckUrl = 23;
        public String authCheckUrl;

        public HongBaoConfig()
        {
            // Puts every field at its proto default, so a new instance never holds null arrays or
            // strings.
            clear();
        }

        public static HongBaoConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new HongBaoConfig(), data);
        }

        /**
         * Resets all fields to their defaults and returns this for chaining. wwwxMaxCnt goes to
         * 100, not 0, and writing and sizing skip exactly that value.
         */
        public HongBaoConfig clear()
        {
            amountList = WireFormatNano.EMPTY_INT_ARRAY;
            perMinAmount = 0;
            perMaxAmount = 0;
            maxCnt = 0;
            minCnt = 0;
            totalMaxAmount = 0;
            defaultWishing = WireFormatNano.EMPTY_BYTES;
            version = 0;
            wishingConfigRandom = 0;
            flowerAmount = 0;
            announcement = "";
            maxincentivecnt = 0;
            wishingList = WireFormatNano.EMPTY_STRING_ARRAY;
            wishingConfigList = com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig.emptyArray();
            wwwxsinglewishing = "";
            wwwxgroupwishing = "";
            displaywwwxnotice = false;
            wwwxnoticewording = "";
            wwwxMaxCnt = 100;
            itilHongBaoRedTips = WireFormatNano.EMPTY_BYTES;
            authCheckLeftButton = "";
            authCheckRightButton = "";
            authCheckUrl = "";

            // Drops unknown fields kept from an earlier merge, so a cleared message re-serializes
            // without them.
            unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so the next size query recalculates
            // it.
            cachedSize = -1;
            return this;
        }

        /**
         * Each condition here must match the one in writeTo exactly. A mismatch makes the computed
         * size disagree with the bytes actually written.
         */
        @Override
        public int computeSerializedSize()
        {
            // Starts from the size of any stored unknown fields, which writeTo emits last.
            int size = super.computeSerializedSize();
            {
                if (amountList != null && amountList.length > 0)
                {
                    int dataSize = 0;
                    for (int element : amountList)
                    {
                        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    // Field 1 is written unpacked, with one 1-byte tag (8) per element. Five
                    // amounts take 5 tag bytes plus their varint sizes.
                    size += 1 * amountList.length;
                }
            }
            if (perMinAmount != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, perMinAmount);
            }
            if (perMaxAmount != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, perMaxAmount);
            }
            if (maxCnt != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, maxCnt);
            }
            if (minCnt != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, minCnt);
            }
            if (totalMaxAmount != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, totalMaxAmount);
            }
            // Byte arrays are compared by content, so an empty non-default array is also skipped.
            if (!Arrays.equals(defaultWishing, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(7, defaultWishing);
            }
            if (version != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, version);
            }
            if (wishingConfigList != null && wishingConfigList.length > 0)
            {
                for (int i = 0; i < wishingConfigList.length; i++)
                {
                    com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig element = wishingConfigList[i];
                    // Null entries are skipped here and in writeTo alike, so the size stays
                    // consistent with the output.
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (wishingConfigRandom != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, wishingConfigRandom);
            }
            {
                if (wishingList != null && wishingList.length > 0)
                {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (String element : wishingList)
                    {
                        if (element != null)
                        {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Counts tags only for non-null strings. Using the array length would
                    // over-count when entries are null.
                    size += 1 * dataCount;
                }
            }
            if (flowerAmount != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, flowerAmount);
            }
            // String fields must be non-null before sizing or writing, since equals is called on
            // them directly.
            if (!announcement.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(13, announcement);
            }
            if (maxincentivecnt != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, maxincentivecnt);
            }
            if (!Arrays.equals(itilHongBaoRedTips, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(15, itilHongBaoRedTips);
            }
            if (!wwwxsinglewishing.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(16, wwwxsinglewishing);
            }
            if (!wwwxgroupwishing.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(17, wwwxgroupwishing);
            }
            if (displaywwwxnotice)
            {
                size += CodedOutputByteBufferNano.computeBoolSize(18, displaywwwxnotice);
            }
            if (!wwwxnoticewording.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(19, wwwxnoticewording);
            }
            // 100 is this field's default, so only other values are written. An explicit 0 is
            // written, because it differs from the default.
            if (wwwxMaxCnt != 100)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, wwwxMaxCnt);
            }
            if (!authCheckLeftButton.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(21, authCheckLeftButton);
            }
            if (!authCheckRightButton.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(22, authCheckRightButton);
            }
            if (!authCheckUrl.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(23, authCheckUrl);
            }
            return size;
        }

        /**
         * Writes fields in increasing field-number order and appends unknown fields last. Null
         * entries in repeated fields are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if (amountList != null && amountList.length > 0)
            {
                for (int i = 0; i < amountList.length; i++)
                {
                    // Always uses the unpacked form, one tag per value. mergeFrom accepts both
                    // this and the packed form.
                    output.writeUInt32(1, amountList[i]);
                }
            }
            if (perMinAmount != 0)
            {
                output.writeUInt32(2, perMinAmount);
            }
            if (perMaxAmount != 0)
            {
                output.writeUInt32(3, perMaxAmount);
            }
            if (maxCnt != 0)
            {
                output.writeUInt32(4, maxCnt);
            }
            if (minCnt != 0)
            {
                output.writeUInt32(5, minCnt);
            }
            if (totalMaxAmount != 0)
            {
                output.writeUInt32(6, totalMaxAmount);
            }
            if (!Arrays.equals(defaultWishing, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(7, defaultWishing);
            }
            if (version != 0)
            {
                output.writeUInt32(8, version);
            }
            if (wishingConfigList != null && wishingConfigList.length > 0)
            {
                for (int i = 0; i < wishingConfigList.length; i++)
                {
                    com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig element = wishingConfigList[i];
                    if (element != null)
                    {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (wishingConfigRandom != 0)
            {
                output.writeUInt32(10, wishingConfigRandom);
            }
            if (wishingList != null && wishingList.length > 0)
            {
                for (int i = 0; i < wishingList.length; i++)
                {
                    String element = wishingList[i];
                    if (element != null)
                    {
                        output.writeString(11, element);
                    }
                }
            }
            if (flowerAmount != 0)
            {
                output.writeUInt32(12, flowerAmount);
            }
            if (!announcement.equals(""))
            {
                output.writeString(13, announcement);
            }
            if (maxincentivecnt != 0)
            {
                output.writeUInt32(14, maxincentivecnt);
            }
            if (!Arrays.equals(itilHongBaoRedTips, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(15, itilHongBaoRedTips);
            }
            if (!wwwxsinglewishing.equals(""))
            {
                output.writeString(16, wwwxsinglewishing);
            }
            if (!wwwxgroupwishing.equals(""))
            {
                output.writeString(17, wwwxgroupwishing);
            }
            if (displaywwwxnotice)
            {
                output.writeBool(18, displaywwwxnotice);
            }
            if (!wwwxnoticewording.equals(""))
            {
                output.writeString(19, wwwxnoticewording);
            }
            if (wwwxMaxCnt != 100)
            {
                output.writeUInt32(20, wwwxMaxCnt);
            }
            if (!authCheckLeftButton.equals(""))
            {
                output.writeString(21, authCheckLeftButton);
            }
            if (!authCheckRightButton.equals(""))
            {
                output.writeString(22, authCheckRightButton);
            }
            if (!authCheckUrl.equals(""))
            {
                output.writeString(23, authCheckUrl);
            }
            super.writeTo(output);
        }

        /**
         * Parses a single message from the stream until end of input or an end-group tag.
         */
        public static HongBaoConfig parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new HongBaoConfig().mergeFrom(input);
        }

        /**
         * Merges into the current state. Scalars and strings are overwritten, while repeated
         * fields are appended to what is already held, so call clear first for a fresh parse.
         */
        @Override
        public HongBaoConfig mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                // A tag is (fieldNumber << 3) | wireType. For example, 130 = (16 << 3) | 2 is a
                // length-delimited field 16, and 160 = (20 << 3) | 0 is a varint field 20.
                int tag = input.readTag();
                switch (tag)
                {
                // readTag yields 0 at end of input, which ends the merge.
                case 0:
                    return this;
                case 8:
                {
                    // Counts how many consecutive field-1 tags follow, so the array grows only
                    // once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = amountList == null ? 0 : amountList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(amountList, 0, newArray, 0, i);
                    }
                    // A tag is consumed between elements but not after the last. That last tag
                    // belongs to the next field and must be left for the outer loop to read.
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt32();
                    amountList = newArray;
                    break;
                }
                // Packed form of field 1 (wire type 2): one length prefix followed by back-to-back
                // varints.
                case 10:
                {
                    int length = input.readRawVarint32();
                    // The limit stops the reads at the end of the packed block. It is restored
                    // after the values are read.
                    final int oldLimit = input.pushLimit(length);
                    int arrayLength = 0;
                    int pos = input.getPosition();
                    // The first pass only counts the values so the array can be sized. The rewind
                    // then lets the second pass store them.
                    while (input.getBytesUntilLimit() > 0)
                    {
                        input.readUInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(pos);
                    int i = amountList == null ? 0 : amountList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(amountList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++)
                    {
                        newArray[i] = input.readUInt32();
                    }
                    amountList = newArray;
                    input.popLimit(oldLimit);
                    break;
                }
                case 16:
                {
                    perMinAmount = input.readUInt32();
                    break;
                }
                case 24:
                {
                    perMaxAmount = input.readUInt32();
                    break;
                }
                case 32:
                {
                    maxCnt = input.readUInt32();
                    break;
                }
                case 40:
                {
                    minCnt = input.readUInt32();
                    break;
                }
                case 48:
                {
                    totalMaxAmount = input.readUInt32();
                    break;
                }
                case 58:
                {
                    defaultWishing = input.readBytes();
                    break;
                }
                case 64:
                {
                    version = input.readUInt32();
                    break;
                }
                case 74:
                {
                    // Same run-counting as amountList. Each element is parsed into a freshly
                    // allocated message, never into one that already exists.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = wishingConfigList == null ? 0 : wishingConfigList.length;
                    com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig[] newArray = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig[i
                            + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(wishingConfigList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new com.tencent.wework.foundation.model.pb.WwRedenvelopes.HongBaoWishingConfig();
                    input.readMessage(newArray[i]);
                    wishingConfigList = newArray;
                    break;
                }
                case 80:
                {
                    wishingConfigRandom = input.readUInt32();
                    break;
                }
                case 90:
                {
                    // Strings are only accepted unpacked, as length-delimited entries with tag 90.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = wishingList == null ? 0 : wishingList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(wishingList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    wishingList = newArray;
                    break;
                }
                case 96:
                {
                    flowerAmount = input.readUInt32();
                    break;
                }
                case 106:
                {
                    announcement = input.readString();
                    break;
                }
                case 112:
                {
                    maxincentivecnt = input.readUInt32();
                    break;
                }
                case 122:
                {
                    itilHongBaoRedTips = input.readBytes();
                    break;
                }
                case 130:
                {
                    wwwxsinglewishing = input.readString();
                    break;
                }
                case 138:
                {
                    wwwxgroupwishing = input.readString();
                    break;
                }
                case 144:
                {
                    displaywwwxnotice = input.readBool();
                    break;
                }
                case 154:
                {
                    wwwxnoticewording = input.readString();
                    break;
                }
                case 160:
                {
                    wwwxMaxCnt = input.readUInt32();
                    break;
                }
                case 170:
                {
                    authCheckLeftButton = input.readString();
                    break;
                }
                case 178:
                {
                    authCheckRightButton = input.readString();
                    break;
                }
                case 186:
                {
                    authCheckUrl = input.readString();
                    break;
                }
                // Unrecognized tags are kept and re-emitted by writeTo. A false result means an
                // end-group tag, which ends this message.
                default:
                {
                    if (!super.storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                }
            }
        }
    }

    /**
     * One wishing entry: an amount paired with its wishing text. Zero amount and empty text are
     * treated as absent.
     */
    public static final class HongBaoWishingConfig extends
            ExtendableMessageNano<HongBaoWishingConfig>
    {
        /**
         * Volatile for the same double-checked lazy init as in HongBaoConfig.
         */
        private static volatile HongBaoWishingConfig[] _emptyArray;

        public static HongBaoWishingConfig[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new HongBaoWishingConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 amount = 1;
        public int    amount;

        // string wishing = 2;
        public String wishing;

        public HongBaoWishingConfig()
        {
            clear();
        }

        public static HongBaoWishingConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new HongBaoWishingConfig(), data);
        }

        /**
         * Restores defaults. wishing becomes empty rather than null, because sizing and writing
         * call equals on it.
         */
        public HongBaoWishingConfig clear()
        {
            amount = 0;
            wishing = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Conditions must mirror writeTo so the cached size matches the bytes written.
         */
        @Override
        public int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (amount != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, amount);
            }
            if (!wishing.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, wishing);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if (amount != 0)
            {
                output.writeUInt32(1, amount);
            }
            if (!wishing.equals(""))
            {
                output.writeString(2, wishing);
            }
            super.writeTo(output);
        }

        public static HongBaoWishingConfig parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new HongBaoWishingConfig().mergeFrom(input);
        }

        /**
         * Overwrites amount and wishing with the last value seen. Other tags are stored as unknown
         * fields.
         */
        @Override
        public HongBaoWishingConfig mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, and tag 18 is field 2 as a length-delimited
                // string.
                case 8:
                {
                    amount = input.readUInt32();
                    break;
                }
                case 18:
                {
                    wishing = input.readString();
                    break;
                }
                default:
                {
                    // False is returned on an end-group tag, which stops parsing this message.
                    if (!super.storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                }
            }
        }
    }
}
