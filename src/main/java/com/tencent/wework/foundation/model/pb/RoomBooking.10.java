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

public interface RoomBooking
{
	/**
	 * Query message. Scalar fields left at zero and byte fields left empty are never written, so
	 * on the wire "unset" and "zero" look the same.
	 */
	public final static class MeetingRoomFilter extends ExtendableMessageNano<MeetingRoomFilter> {
	    private static volatile MeetingRoomFilter[] _emptyArray;
	    public int date;
	    public long groupId;
	    public int[] devicetype;
	    public long cityid;
	    public long buildid;
	    public long floorid;
	    public CapatityRange range;
	    public int startTime;
	    public int duration;
	    public int limit;
	    public long lastid;
	    public long meetingroomid;
	    public int needsproom;
	    public byte[] city;
	    public byte[] building;
	    public byte[] floor;
	
	    /**
	     * Returns one shared zero-length array, created once under the library lock. The volatile
	     * field lets the unlocked first check see a fully built array.
	     */
	    public static MeetingRoomFilter[] emptyArray() {
	        if (_emptyArray == null) {
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new MeetingRoomFilter[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }
	
	    public MeetingRoomFilter() {
	        clear();
	    }
	
	    /**
	     * Resets every field to its default. Also drops any unknown fields kept from parsing, and
	     * sets cachedSize to -1 so the next size query recomputes it.
	     */
	    public MeetingRoomFilter clear() {
	        date = 0;
	        groupId = 0L;
	        devicetype = WireFormatNano.EMPTY_INT_ARRAY;
	        cityid = 0L;
	        buildid = 0L;
	        floorid = 0L;
	        range = null;
	        startTime = 0;
	        duration = 0;
	        limit = 0;
	        lastid = 0L;
	        meetingroomid = 0L;
	        needsproom = 0;
	        city = WireFormatNano.EMPTY_BYTES;
	        building = WireFormatNano.EMPTY_BYTES;
	        floor = WireFormatNano.EMPTY_BYTES;
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }
	
	    /**
	     * Fields are written in ascending field-number order, with retained unknown fields
	     * appended last by super. Every condition here must match computeSerializedSize, or the
	     * size given to the output buffer will not match the bytes written.
	     */
	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        if (date != 0) {
	            output.writeUInt32(1, date);
	        }
	        if (groupId != 0L) {
	            output.writeUInt64(2, groupId);
	        }
	        // Written unpacked: one tag-24 entry per element, even though mergeFrom also accepts
	        // the packed form.
	        if (devicetype != null && devicetype.length > 0) {
	            for (int i = 0; i < devicetype.length; i++) {
	                output.writeUInt32(3, devicetype[i]);
	            }
	        }
	        if (cityid != 0L) {
	            output.writeUInt64(4, cityid);
	        }
	        if (buildid != 0L) {
	            output.writeUInt64(5, buildid);
	        }
	        if (floorid != 0L) {
	            output.writeUInt64(6, floorid);
	        }
	        if (range != null) {
	            output.writeMessage(7, range);
	        }
	        if (startTime != 0) {
	            output.writeUInt32(8, startTime);
	        }
	        if (duration != 0) {
	            output.writeUInt32(9, duration);
	        }
	        if (limit != 0) {
	            output.writeUInt32(10, limit);
	        }
	        if (lastid != 0L) {
	            output.writeUInt64(11, lastid);
	        }
	        if (meetingroomid != 0L) {
	            output.writeUInt64(12, meetingroomid);
	        }
	        if (needsproom != 0) {
	            output.writeUInt32(13, needsproom);
	        }
	        // An empty array is skipped, so an explicitly empty value reads back the same as an
	        // unset one.
	        if (!Arrays.equals(city, WireFormatNano.EMPTY_BYTES)) {
	            // Field numbers 100 to 102 have two-byte tags: 100 << 3 | 2 = 802.
	            output.writeBytes(100, city);
	        }
	        if (!Arrays.equals(building, WireFormatNano.EMPTY_BYTES)) {
	            output.writeBytes(101, building);
	        }
	        if (!Arrays.equals(floor, WireFormatNano.EMPTY_BYTES)) {
	            output.writeBytes(102, floor);
	        }
	        super.writeTo(output);
	    }
	
	    /**
	     * Mirrors writeTo field by field. Any field added to one must be added to the other with
	     * the same condition.
	     */
	    @Override
	    public int computeSerializedSize() {
	        int size = super.computeSerializedSize();
	        if (date != 0) {
	            size += CodedOutputByteBufferNano.computeUInt32Size(1, date);
	        }
	        if (groupId != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(2, groupId);
	        }
	        if (devicetype != null && devicetype.length > 0) {
	            int dataSize = 0;
	            for (int i = 0; i < devicetype.length; i++) {
	                dataSize += CodedOutputByteBufferNano
	                        .computeUInt32SizeNoTag(devicetype[i]);
	            }
	            size += dataSize;
	            // Each element carries its own tag. Field 3 with varint wire type gives tag 24,
	            // which fits in one byte. Example: {1, 300} costs 1 + 2 bytes of data plus 2 tag
	            // bytes, 5 in all.
	            size += 1 * devicetype.length;
	        }
	        if (cityid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(4, cityid);
	        }
	        if (buildid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(5, buildid);
	        }
	        if (floorid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(6, floorid);
	        }
	        if (range != null) {
	            size += CodedOutputByteBufferNano.computeMessageSize(7, range);
	        }
	        if (startTime != 0) {
	            size += CodedOutputByteBufferNano.computeUInt32Size(8, startTime);
	        }
	        if (duration != 0) {
	            size += CodedOutputByteBufferNano.computeUInt32Size(9, duration);
	        }
	        if (limit != 0) {
	            size += CodedOutputByteBufferNano.computeUInt32Size(10, limit);
	        }
	        if (lastid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(11, lastid);
	        }
	        if (meetingroomid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(12, meetingroomid);
	        }
	        if (needsproom != 0) {
	            size += CodedOutputByteBufferNano.computeUInt32Size(13, needsproom);
	        }
	        if (!Arrays.equals(city, WireFormatNano.EMPTY_BYTES)) {
	            size += CodedOutputByteBufferNano.computeBytesSize(100, city);
	        }
	        if (!Arrays.equals(building, WireFormatNano.EMPTY_BYTES)) {
	            size += CodedOutputByteBufferNano.computeBytesSize(101, building);
	        }
	        if (!Arrays.equals(floor, WireFormatNano.EMPTY_BYTES)) {
	            size += CodedOutputByteBufferNano.computeBytesSize(102, floor);
	        }
	        return size;
	    }
	
	    /**
	     * Merges into this instance rather than replacing it. Repeated fields are appended to,
	     * nested messages are merged field by field, and scalars take the last value seen.
	     */
	    @Override
	    public MeetingRoomFilter mergeFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        while (true) {
	            int tag = input.readTag();
	            switch (tag) {
	                // Tag 0 means the input is exhausted.
	                case 0:
	                    return this;
	                default: {
	                    // storeUnknownField returns false on an end-group tag, which ends this
	                    // message.
	                    if (!super.storeUnknownField(input, tag)) {
	                        return this;
	                    }
	                    break;
	                }
	                case 8: {
	                    date = input.readUInt32();
	                    break;
	                }
	                case 16: {
	                    groupId = input.readUInt64();
	                    break;
	                }
	                case 24: {
	                    // arrayLength is the number of consecutive tag-24 entries starting at the
	                    // one just read. Inside the run, the tag after each value is known to be
	                    // 24, so it is consumed without checking.
	                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
	                            24);
	                    // Existing elements are kept, so repeated runs and repeated merges append.
	                    int i = devicetype == null ? 0 : devicetype.length;
	                    int[] newArray = new int[i + arrayLength];
	                    if (i != 0) {
	                        System.arraycopy(devicetype, 0, newArray, 0, i);
	                    }
	                    for (; i < newArray.length - 1; i++) {
	                        newArray[i] = input.readUInt32();
	                        input.readTag();
	                    }
	                    // Last one without readTag.
	                    newArray[i] = input.readUInt32();
	                    devicetype = newArray;
	                    break;
	                }
	                // Packed form of field 3: a length prefix, then bare varints.
	                case 26: {
	                    int length = input.readRawVarint32();
	                    // This local shadows the field named limit. It holds the previous input
	                    // limit, which must be restored after the packed block, and it leaves the
	                    // field untouched.
	                    int limit = input.pushLimit(length);
	                    int arrayLength = 0;
	                    int startPos = input.getPosition();
	                    // First pass only counts the varints so the array can be sized exactly.
	                    // The rewind lets the second pass read them again.
	                    while (input.getBytesUntilLimit() > 0) {
	                        input.readUInt32();
	                        arrayLength++;
	                    }
	                    input.rewindToPosition(startPos);
	                    int i = devicetype == null ? 0 : devicetype.length;
	                    int[] newArray = new int[i + arrayLength];
	                    if (i != 0) {
	                        System.arraycopy(devicetype, 0, newArray, 0, i);
	                    }
	                    for (; i < newArray.length; i++) {
	                        newArray[i] = input.readUInt32();
	                    }
	                    devicetype = newArray;
	                    input.popLimit(limit);
	                    break;
	                }
	                case 32: {
	                    cityid = input.readUInt64();
	                    break;
	                }
	                case 40: {
	                    buildid = input.readUInt64();
	                    break;
	                }
	                case 48: {
	                    floorid = input.readUInt64();
	                    break;
	                }
	                // An existing range is merged into, not replaced, so a second occurrence of
	                // field 7 combines with the first.
	                case 58: {
	                    if (range == null) {
	                        range = new CapatityRange();
	                    }
	                    input.readMessage(range);
	                    break;
	                }
	                case 64: {
	                    startTime = input.readUInt32();
	                    break;
	                }
	                case 72: {
	                    duration = input.readUInt32();
	                    break;
	                }
	                case 80: {
	                    limit = input.readUInt32();
	                    break;
	                }
	                case 88: {
	                    lastid = input.readUInt64();
	                    break;
	                }
	                case 96: {
	                    meetingroomid = input.readUInt64();
	                    break;
	                }
	                case 104: {
	                    needsproom = input.readUInt32();
	                    break;
	                }
	                // Tag 802 is field 100 with length-delimited wire type. Likewise 810 is field
	                // 101 and 818 is field 102.
	                case 802: {
	                    city = input.readBytes();
	                    break;
	                }
	                case 810: {
	                    building = input.readBytes();
	                    break;
	                }
	                case 818: {
	                    floor = input.readBytes();
	                    break;
	                }
	            }
	        }
	    }
	
	    /**
	     * Malformed or truncated data raises InvalidProtocolBufferNanoException instead of
	     * returning a partial message.
	     */
	    public static MeetingRoomFilter parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new MeetingRoomFilter(), data);
	    }
	
	    /**
	     * Reads until the input ends or an end-group tag appears, so the caller must bound the
	     * input to this one message.
	     */
	    public static MeetingRoomFilter parseFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        return new MeetingRoomFilter().mergeFrom(input);
	    }
	}
	
	/**
	 * Response wrapper: a repeated list of room entries under field 1.
	 */
	public final static class MeetingRoomList extends ExtendableMessageNano<MeetingRoomList> {
	    private static volatile MeetingRoomList[] _emptyArray;
	    public MeetingRoomInfo[] infolist;
	
	    public static MeetingRoomList[] emptyArray() {
	        if (_emptyArray == null) {
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new MeetingRoomList[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }
	
	    public MeetingRoomList() {
	        clear();
	    }
	
	    /**
	     * Starts from the shared empty array, not null, so callers can iterate without a null
	     * check.
	     */
	    public MeetingRoomList clear() {
	        infolist = MeetingRoomInfo.emptyArray();
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }
	
	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        // Null slots are skipped on write, so they vanish after a round trip and indexes
	        // shift.
	        if (infolist != null && infolist.length > 0) {
	            for (int i = 0; i < infolist.length; i++) {
	                MeetingRoomInfo element = infolist[i];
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
	        if (infolist != null && infolist.length > 0) {
	            for (int i = 0; i < infolist.length; i++) {
	                MeetingRoomInfo element = infolist[i];
	                if (element != null) {
	                    size += CodedOutputByteBufferNano
	                            .computeMessageSize(1, element);
	                }
	            }
	        }
	        return size;
	    }
	
	    @Override
	    public MeetingRoomList mergeFrom(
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
	                    // Counts the run of consecutive field-1 messages so the array grows once
	                    // per run rather than once per element.
	                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
	                            10);
	                    int i = infolist == null ? 0 : infolist.length;
	                    MeetingRoomInfo[] newArray = new MeetingRoomInfo[i + arrayLength];
	                    if (i != 0) {
	                        System.arraycopy(infolist, 0, newArray, 0, i);
	                    }
	                    for (; i < newArray.length - 1; i++) {
	                        // A fresh instance per element, so parsed entries never share state
	                        // with earlier ones.
	                        newArray[i] = new MeetingRoomInfo();
	                        input.readMessage(newArray[i]);
	                        input.readTag();
	                    }
	                    // Last one without readTag.
	                    newArray[i] = new MeetingRoomInfo();
	                    input.readMessage(newArray[i]);
	                    infolist = newArray;
	                    break;
	                }
	            }
	        }
	    }
	
	    public static MeetingRoomList parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new MeetingRoomList(), data);
	    }
	
	    public static MeetingRoomList parseFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        return new MeetingRoomList().mergeFrom(input);
	    }
	}
	
	/**
	 * One room entry. cfg and bookinfo stay null until present on the wire, so readers must check
	 * before use.
	 */
	public final static class MeetingRoomInfo extends ExtendableMessageNano<MeetingRoomInfo> {
	    private static volatile MeetingRoomInfo[] _emptyArray;
	    public long meetingroomid;
	    public MeetingRoomConfig cfg;
	    public MeetingRoomBookInfo bookinfo;
	
	    public static MeetingRoomInfo[] emptyArray() {
	        if (_emptyArray == null) {
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new MeetingRoomInfo[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }
	
	    public MeetingRoomInfo() {
	        clear();
	    }
	
	    public MeetingRoomInfo clear() {
	        meetingroomid = 0L;
	        cfg = null;
	        bookinfo = null;
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }
	
	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        if (meetingroomid != 0L) {
	            output.writeUInt64(1, meetingroomid);
	        }
	        if (cfg != null) {
	            output.writeMessage(2, cfg);
	        }
	        if (bookinfo != null) {
	            output.writeMessage(3, bookinfo);
	        }
	        super.writeTo(output);
	    }
	
	    @Override
	    public int computeSerializedSize() {
	        int size = super.computeSerializedSize();
	        if (meetingroomid != 0L) {
	            size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingroomid);
	        }
	        if (cfg != null) {
	            size += CodedOutputByteBufferNano.computeMessageSize(2, cfg);
	        }
	        if (bookinfo != null) {
	            size += CodedOutputByteBufferNano.computeMessageSize(3, bookinfo);
	        }
	        return size;
	    }
	
	    @Override
	    public MeetingRoomInfo mergeFrom(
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
	                case 8: {
	                    meetingroomid = input.readUInt64();
	                    break;
	                }
	                case 18: {
	                    // Reuses an existing cfg so repeated field-2 occurrences merge. The same
	                    // applies to bookinfo below.
	                    if (cfg == null) {
	                        cfg = new MeetingRoomConfig();
	                    }
	                    input.readMessage(cfg);
	                    break;
	                }
	                case 26: {
	                    if (bookinfo == null) {
	                        bookinfo = new MeetingRoomBookInfo();
	                    }
	                    input.readMessage(bookinfo);
	                    break;
	                }
	            }
	        }
	    }
	
	    public static MeetingRoomInfo parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new MeetingRoomInfo(), data);
	    }
	
	    public static MeetingRoomInfo parseFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        return new MeetingRoomInfo().mergeFrom(input);
	    }
	}
}
