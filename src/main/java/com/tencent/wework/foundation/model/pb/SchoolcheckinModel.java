/*
 * Defines protobuf nano message classes for school check-in data: task records, student and class
 * lists, check-in content, media attachments, calendar entries, and messages for querying,
 * publishing, notifying and exporting. Each class follows the same life cycle. The constructor
 * calls clear() to set defaults. mergeFrom reads tagged fields from a CodedInputByteBufferNano
 * until input ends. writeTo emits every non-default field in ascending field-number order, then
 * any unknown fields the base class kept. computeSerializedSize must skip and count exactly the
 * fields writeTo emits, since an embedded message's length prefix comes from that count. On merge,
 * scalars overwrite, repeated fields append, and nested messages merge into an existing instance.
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
 * The interface declares no methods and serves only to group the static final message classes and
 * the int constants at its end. Interface fields are implicitly public static final, so the
 * constants can be read as SchoolcheckinModel.NAME without any instance.
 */
public interface SchoolcheckinModel {

    /**
     * Message with two 64-bit ids, a byte-string name and a room type, embedded as field 1 of
     * SchoolCheckinRange. Wire numbers are roomid=1, partyid=2, name=3 and roomType=4. This
     * differs from the order in which the Java fields are declared, so go by the numbers in
     * writeTo, not by field position.
     */
    public static final class ClassRoomInfo extends ExtendableMessageNano<ClassRoomInfo>
    {

        /**
         * Holds the single zero-length array that emptyArray() hands out. It is volatile so a
         * thread that reads it as non-null also sees a fully constructed array.
         */
        private static volatile ClassRoomInfo[] _emptyArray;
        public long partyid;
        public long roomid;
        public byte[] name;
        public int roomType;

        /**
         * Double-checked lazy creation. The unlocked test avoids taking the library lock once the
         * array exists; the second test inside the lock stops two racing threads from both
         * assigning. Sharing one instance among all callers works only because a zero-length array
         * has no slots anyone could overwrite. SchoolCheckinRange.clear() relies on this for its
         * default.
         */
        public static ClassRoomInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ClassRoomInfo[0];
                }

            return _emptyArray;
        }

        /**
         * Parses a complete serialized buffer into a fresh instance through the library helper,
         * which runs mergeFrom over the whole array. Truncated or malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a partially filled object being returned
         * silently.
         */
        public static ClassRoomInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ClassRoomInfo(), data);
        }

        /**
         * Puts every field back to its default and returns this so calls can chain. Nulling
         * unknownFieldData drops fields kept from earlier parsing. Setting cachedSize to -1 marks
         * the memoised serialized size as stale, so the next size query recomputes it instead of
         * returning a length that no longer matches the fields.
         */
        public ClassRoomInfo clear()
        {
            roomid = 0L;
            partyid = 0L;
            // The default is the library's shared empty byte array, not null.
            // computeSerializedSize and writeTo compare against it with Arrays.equals to decide
            // whether name is present.
            name = WireFormatNano.EMPTY_BYTES;
            roomType = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded size of each field writeTo will emit; super adds the bytes of retained
         * unknown fields. The skip conditions must mirror writeTo exactly. Example: roomid 300
         * with everything else default gives 1 tag byte plus 2 varint bytes (300 needs two 7-bit
         * groups), so 3 in total.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(roomid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
            if(partyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(2, partyid);
            // Bytes fields cost tag, length varint and data. Example: a 3-byte name costs 1 + 1 +
            // 3 = 5, and a 200-byte name costs 1 + 2 + 200 = 203 because its length needs two
            // varint bytes.
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, name);
            // roomType is a Java int read as uint32, so wire values of 2^31 and above appear
            // negative. A negative value is still non-zero, is counted here and costs a 5-byte
            // varint plus the tag.
            if(roomType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, roomType);
            return totalSize;
        }

        public static ClassRoomInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new ClassRoomInfo().mergeFrom(input);
        }

        /**
         * Loops over tags until input ends, assigning each recognised field. A field seen twice
         * keeps its last value. Fields absent from the input keep whatever the instance already
         * held, so merging into an object that was not cleared overlays new values rather than
         * replacing the whole message.
         */
        public ClassRoomInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                // A protobuf tag is (field << 3) | wireType. So 8 is field 1 varint, 16 is field 2
                // varint, 26 is field 3 length-delimited and 32 is field 4 varint. The case labels
                // below are those combined values, not field numbers.
                int tag = input.readTag();
                switch(tag)
                {
                // readTag yields 0 once the buffer, or the limit pushed for an enclosing embedded
                // message, is used up. That is the normal way parsing of this message stops.
                case 0:
                    return this;

                case 8:
                    roomid = input.readUInt64();
                    break;

                case 16:
                    partyid = input.readUInt64();
                    break;

                case 26:
                    name = input.readBytes();
                    break;

                case 32:
                    roomType = input.readUInt32();
                    break;

                // Any other tag goes to the base class, which skips its payload and stores it in
                // unknownFieldData so writeTo can emit it again. It returns false for an end-group
                // tag, and that also ends this message.
                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes fields in ascending field-number order and leaves out defaults (0 and the shared
         * empty name). A field set to zero therefore cannot be told apart on the wire from one
         * never set. super.writeTo appends retained unknown fields after the known ones.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(roomid != 0L)
                output.writeUInt64(1, roomid);
            if(partyid != 0L)
                output.writeUInt64(2, partyid);
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, name);
            if(roomType != 0)
                output.writeUInt32(4, roomType);
            super.writeTo(output);
        }

        /**
         * The constructor only calls clear(), which is the single place defaults are assigned. A
         * new field's default therefore belongs in clear() so that constructed and cleared
         * instances agree.
         */
        public ClassRoomInfo()
        {
            clear();
        }
    }

    /**
     * Two repeated message lists: ClassRoomInfo entries as field 1 and StudentInfo entries as
     * field 2. TeacherPublishCheckinTaskReq, CheckinTaskDetail and CheckinTask each embed one as
     * their range field.
     */
    public static final class SchoolCheckinRange extends ExtendableMessageNano<SchoolCheckinRange>
    {

        private static volatile SchoolCheckinRange[] _emptyArray;
        public ClassRoomInfo classes[];
        public StudentInfo students[];

        public static SchoolCheckinRange[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new SchoolCheckinRange[0];
                }

            return _emptyArray;
        }

        public static SchoolCheckinRange parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SchoolCheckinRange(), data);
        }

        /**
         * Both lists default to the shared zero-length arrays of their element classes. Code
         * reading classes or students after clear() sees empty arrays, never null.
         */
        public SchoolCheckinRange clear()
        {
            classes = ClassRoomInfo.emptyArray();
            students = StudentInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element costs one tag byte, a varint length and its own encoded size. Null
         * slots are skipped here and in writeTo alike. Example: one ClassRoomInfo whose own size
         * is 3 adds 1 + 1 + 3 = 5; two such entries add 10.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            // The null check exists because callers can assign null to these public array fields.
            // clear() itself never leaves them null.
            if(classes != null && classes.length > 0)
            {
                for(int j = 0; j < classes.length; j++)
                {
                    ClassRoomInfo classroominfo = classes[j];
                    if(classroominfo != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(1, classroominfo);
                }
            }
            if(students != null && students.length > 0)
            {
                for(int k = 0; k < students.length; k++)
                {
                    StudentInfo studentinfo = students[k];
                    if(studentinfo != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(2, studentinfo);
                }
            }
            return totalSize;
        }

        public static SchoolCheckinRange parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new SchoolCheckinRange().mergeFrom(input);
        }

        /**
         * Repeated fields grow with every run of matching tags: entries already present stay at
         * the front and new ones are appended. Calling mergeFrom twice over the same bytes without
         * clear() in between doubles both lists.
         */
        public SchoolCheckinRange mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    // getRepeatedFieldArrayLength skips ahead over the current entry and every
                    // directly following entry with tag 10, counts them, then rewinds to where it
                    // started. This lets the array be sized once for the whole run.
                    int classCount = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int classIndex;
                    ClassRoomInfo newClasses[];
                    if(classes == null)
                        classIndex = 0;
                    else
                        classIndex = classes.length;
                    // Example: 2 classes already held and a run of 3 on the wire give an array of
                    // 5. Slots 0 and 1 are copied, slots 2 and 3 are filled inside the loop, and
                    // slot 4 is filled after it.
                    newClasses = new ClassRoomInfo[classCount + classIndex];
                    if(classIndex != 0)
                        System.arraycopy(classes, 0, newClasses, 0, classIndex);
                    // Each pass reads one embedded message, then consumes the tag of the next
                    // entry, which the count above guarantees is another 10. The loop stops one
                    // short so the final entry is read without swallowing the tag that follows the
                    // run; the outer switch needs that tag.
                    for(; classIndex < -1 + newClasses.length; classIndex++)
                    {
                        newClasses[classIndex] = new ClassRoomInfo();
                        input.readMessage(newClasses[classIndex]);
                        input.readTag();
                    }

                    newClasses[classIndex] = new ClassRoomInfo();
                    input.readMessage(newClasses[classIndex]);
                    // The field is replaced only after all new entries parsed. If readMessage
                    // throws partway, classes still points at the old array.
                    classes = newClasses;
                    break;

                case 18:
                    // Same run-counting scheme for tag 18 (field 2, length-delimited). Classes and
                    // students may interleave on the wire; each run is appended to its own list,
                    // so each list keeps its entries in arrival order.
                    int studentCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int studentIndex;
                    StudentInfo newStudents[];
                    if(students == null)
                        studentIndex = 0;
                    else
                        studentIndex = students.length;
                    newStudents = new StudentInfo[studentCount + studentIndex];
                    if(studentIndex != 0)
                        System.arraycopy(students, 0, newStudents, 0, studentIndex);
                    for(; studentIndex < -1 + newStudents.length; studentIndex++)
                    {
                        newStudents[studentIndex] = new StudentInfo();
                        input.readMessage(newStudents[studentIndex]);
                        input.readTag();
                    }

                    newStudents[studentIndex] = new StudentInfo();
                    input.readMessage(newStudents[studentIndex]);
                    students = newStudents;
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes every non-null class, then every non-null student, each as tag, length and body.
         * Order within each list is preserved, but two interleaved lists come back out as two
         * separate runs.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(classes != null && classes.length > 0)
            {
                for(int i = 0; i < classes.length; i++)
                {
                    ClassRoomInfo classroominfo = classes[i];
                    if(classroominfo != null)
                        output.writeMessage(1, classroominfo);
                }
            }
            if(students != null && students.length > 0)
            {
                for(int j = 0; j < students.length; j++)
                {
                    StudentInfo studentinfo = students[j];
                    if(studentinfo != null)
                        output.writeMessage(2, studentinfo);
                }

            }
            super.writeTo(output);
        }

        public SchoolCheckinRange()
        {
            clear();
        }
    }

    /**
     * Options message embedded as field 3 of TeacherPublishCheckinTaskReq and field 9 of
     * CheckinTaskDetail. It holds a repeated uint32 list in field 1 and four scalars in fields 2
     * to 5.
     */
    public static final class SchoolCheckinOption extends ExtendableMessageNano<SchoolCheckinOption>
    {

        private static volatile SchoolCheckinOption[] _emptyArray;
        /**
         * Repeated uint32 values. writeTo always emits them unpacked, one tagged varint each,
         * while mergeFrom accepts both the unpacked and the packed encoding.
         */
        public int reminddays[];
        public int remindSec;
        public int durationDays;
        public boolean fillByParent;
        public int statUnit;

        public static SchoolCheckinOption[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new SchoolCheckinOption[0];
                }

            return _emptyArray;
        }

        public static SchoolCheckinOption parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SchoolCheckinOption(), data);
        }

        public SchoolCheckinOption clear()
        {
            // The shared EMPTY_INT_ARRAY default keeps the array non-null after clear(), so length
            // checks never meet null unless a caller assigns it.
            reminddays = WireFormatNano.EMPTY_INT_ARRAY;
            remindSec = 0;
            durationDays = 0;
            fillByParent = false;
            statUnit = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts fields exactly as writeTo emits them. For reminddays the loop sums only the value
         * varints; tag bytes are added once after the loop.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            // Example: reminddays {1, 3, 200} needs 1 + 1 + 2 varint bytes (200 exceeds 127) plus
            // 3 tag bytes, so 7. An empty array adds nothing, the same as null.
            if(reminddays != null && reminddays.length > 0)
            {
                int dataSize = 0;
                for(int k = 0; k < reminddays.length; k++)
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(reminddays[k]);

                // one tag byte per element of field 1
                totalSize = totalSize + dataSize + 1 * reminddays.length;
            }
            // Each set scalar costs 1 tag byte plus its varint. Example: remindSec 3600 needs 2
            // varint bytes (3600 < 16384), so 3.
            if(remindSec != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, remindSec);
            if(durationDays != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, durationDays);
            // A boolean is counted only when true and then costs 2 bytes, one tag and one value.
            // false is the default and is never written.
            if(fillByParent)
                totalSize += CodedOutputByteBufferNano.computeBoolSize(4, fillByParent);
            if(statUnit != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(5, statUnit);
            return totalSize;
        }

        public static SchoolCheckinOption parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new SchoolCheckinOption().mergeFrom(input);
        }

        /**
         * Parses the scalars by overwriting and reminddays by appending. A list arriving partly
         * unpacked and partly packed ends up as one array in arrival order.
         */
        public SchoolCheckinOption mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    // Unpacked branch: tag 8 is field 1 with varint type. The run of consecutive
                    // tag-8 values is counted ahead, so the array grows once with existing values
                    // kept in front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int index;
                    int newDays[];
                    if(reminddays == null)
                        index = 0;
                    else
                        index = reminddays.length;
                    newDays = new int[index + arrayLength];
                    if(index != 0)
                        System.arraycopy(reminddays, 0, newDays, 0, index);
                    // Reads every value but the last, each followed by the next run tag. The last
                    // value is read after the loop so the tag following the run is left for the
                    // outer switch.
                    for(; index < -1 + newDays.length; index++)
                    {
                        newDays[index] = input.readUInt32();
                        input.readTag();
                    }

                    // Example: 1 value held and a run of 2 on the wire give a 3-slot array. Slot 1
                    // is filled in the loop and slot 2 here.
                    newDays[index] = input.readUInt32();
                    reminddays = newDays;
                    break;

                // Tag 10 is field 1 with length-delimited type, used when a writer packs the list
                // into one block. pushLimit confines reading to the block's declared length and
                // returns the enclosing limit for later restoring; without it, counting would run
                // on into the following fields.
                case 10:
                    // packed encoding: count the values first, then read them
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();
                    int packedCount;
                    int packedIndex;
                    int packedDays[];
                    // Counting decodes every varint once, because their widths vary and the count
                    // cannot be derived from the byte length. Example: a 4-byte block holding 1, 3
                    // and 200 counts 3, because 200 takes two bytes.
                    for(packedCount = 0; input.getBytesUntilLimit() > 0; packedCount++)
                        input.readUInt32();

                    // Rewinding to the recorded start lets the second pass read the same values
                    // into the array, now sized to hold them all.
                    input.rewindToPosition(position);
                    if(reminddays == null)
                        packedIndex = 0;
                    else
                        packedIndex = reminddays.length;
                    packedDays = new int[packedIndex + packedCount];
                    if(packedIndex != 0)
                        System.arraycopy(reminddays, 0, packedDays, 0, packedIndex);
                    // Packed values have no tags between them, so unlike the unpacked branch this
                    // loop fills every new slot directly, including the last.
                    for(; packedIndex < packedDays.length; packedIndex++)
                        packedDays[packedIndex] = input.readUInt32();

                    reminddays = packedDays;
                    // Restoring the saved limit re-exposes the rest of the message. If this were
                    // skipped, readTag would report end of input right after this block and the
                    // remaining fields would be lost.
                    input.popLimit(oldLimit);
                    break;

                case 16:
                    remindSec = input.readUInt32();
                    break;

                case 24:
                    durationDays = input.readUInt32();
                    break;

                case 32:
                    fillByParent = input.readBool();
                    break;

                case 40:
                    statUnit = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes reminddays unpacked whatever form it arrived in, so a packed list that is read
         * and written back changes encoding. The decoded array is the same either way.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(reminddays != null && reminddays.length > 0)
            {
                for(int i = 0; i < reminddays.length; i++)
                    output.writeUInt32(1, reminddays[i]);

            }
            if(remindSec != 0)
                output.writeUInt32(2, remindSec);
            if(durationDays != 0)
                output.writeUInt32(3, durationDays);
            if(fillByParent)
                output.writeBool(4, fillByParent);
            if(statUnit != 0)
                output.writeUInt32(5, statUnit);
            super.writeTo(output);
        }

        public SchoolCheckinOption()
        {
            clear();
        }
    }

    /**
     * Student entry with two 64-bit ids and a byte-string name, carried as field 2 of
     * SchoolCheckinRange. Its tags 8, 16 and 26 match the first three of ClassRoomInfo, so the
     * enclosing field number alone decides which class a nested block is parsed as.
     */
    public static final class StudentInfo extends ExtendableMessageNano<StudentInfo>
    {

        private static volatile StudentInfo[] _emptyArray;
        public long studentStaffid;
        public long classPartyid;
        public byte[] name;

        public static StudentInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new StudentInfo[0];
                }

            return _emptyArray;
        }

        public static StudentInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new StudentInfo(), data);
        }

        /**
         * Ids of 0 are the defaults and are never written, so an id of 0 reads back the same as an
         * absent one.
         */
        public StudentInfo clear()
        {
            studentStaffid = 0L;
            classPartyid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: studentStaffid 1, classPartyid 0 and no name give 1 tag byte plus 1 varint
         * byte, so 2; the zero id adds nothing.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(studentStaffid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, studentStaffid);
            if(classPartyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(2, classPartyid);
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, name);
            return totalSize;
        }

        public static StudentInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new StudentInfo().mergeFrom(input);
        }

        /**
         * Only tags 8, 16 and 26 are recognised. A tag 32, for example from a ClassRoomInfo
         * roomType, is kept as an unknown field and written back by writeTo.
         */
        public StudentInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    studentStaffid = input.readUInt64();
                    break;

                case 16:
                    classPartyid = input.readUInt64();
                    break;

                case 26:
                    name = input.readBytes();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1, 2 and 3 in the same order computeSerializedSize counts them. name goes
         * out as a raw length-prefixed byte block with no charset conversion, so text encoding is
         * left to callers.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(studentStaffid != 0L)
                output.writeUInt64(1, studentStaffid);
            if(classPartyid != 0L)
                output.writeUInt64(2, classPartyid);
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, name);
            super.writeTo(output);
        }

        public StudentInfo()
        {
            clear();
        }
    }

    /**
     * Four-field message: type as field 1, title and text as byte blocks in fields 2 and 3, and
     * taskid as field 4. No other message declared here embeds it, so among these classes it only
     * travels as a top-level message.
     */
    public static final class SchoolCheckinPushMessage extends ExtendableMessageNano<SchoolCheckinPushMessage>
    {

        private static volatile SchoolCheckinPushMessage[] _emptyArray;
        public byte title[];
        public byte text[];
        public long taskid;
        /**
         * type is a long read with readUInt64. Any uint64 fits, with values above Long.MAX_VALUE
         * appearing negative, unlike the int-typed fields elsewhere.
         */
        public long type;

        public static SchoolCheckinPushMessage[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new SchoolCheckinPushMessage[0];
                }

            return _emptyArray;
        }

        public static SchoolCheckinPushMessage parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SchoolCheckinPushMessage(), data);
        }

        /**
         * Resets both byte blocks to the shared empty array and both longs to 0, which together
         * make the instance serialize to nothing but retained unknown fields.
         */
        public SchoolCheckinPushMessage clear()
        {
            type = 0L;
            title = WireFormatNano.EMPTY_BYTES;
            text = WireFormatNano.EMPTY_BYTES;
            taskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 1 and a 5-byte title give (1 + 1) + (1 + 1 + 5) = 9. A negative type, a
         * uint64 above Long.MAX_VALUE, takes the full 10 varint bytes.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(type != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, type);
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, title);
            if(!Arrays.equals(text, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, text);
            if(taskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(4, taskid);
            return totalSize;
        }

        public static SchoolCheckinPushMessage parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new SchoolCheckinPushMessage().mergeFrom(input);
        }

        /**
         * Tags 8, 18, 26 and 32 are fields 1 to 4 with wire types varint, length-delimited,
         * length-delimited and varint, matching the write calls below.
         */
        public SchoolCheckinPushMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    type = input.readUInt64();
                    break;

                case 18:
                    title = input.readBytes();
                    break;

                case 26:
                    text = input.readBytes();
                    break;

                case 32:
                    taskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Field order 1 to 4 differs from the order the Java fields are declared, which is
         * harmless because the wire format carries field numbers. Unknown fields still come last.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(type != 0L)
                output.writeUInt64(1, type);
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, title);
            if(!Arrays.equals(text, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, text);
            if(taskid != 0L)
                output.writeUInt64(4, taskid);
            super.writeTo(output);
        }

        public SchoolCheckinPushMessage()
        {
            clear();
        }
    }

    /**
     * Single-field message carrying checkinTaskid as field 1. With the id at 0 and no unknown
     * fields it serializes to zero bytes, and parsing zero bytes gives back an id of 0.
     */
    public static final class TeacherModifyCheckinTaskResp extends ExtendableMessageNano<TeacherModifyCheckinTaskResp>
    {

        private static volatile TeacherModifyCheckinTaskResp[] _emptyArray;
        public long checkinTaskid;

        public static TeacherModifyCheckinTaskResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherModifyCheckinTaskResp[0];
                }

            return _emptyArray;
        }

        public static TeacherModifyCheckinTaskResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherModifyCheckinTaskResp(), data);
        }

        /**
         * Resetting cachedSize matters here too: a size memoised before clear() would otherwise
         * still report the old id's length.
         */
        public TeacherModifyCheckinTaskResp clear()
        {
            checkinTaskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The result is either 0 or 1 tag byte plus 1 to 10 varint bytes. Example: id 150 gives 1
         * + 2 = 3, and a value held as a negative long costs 1 + 10 = 11.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            return totalSize;
        }

        public static TeacherModifyCheckinTaskResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherModifyCheckinTaskResp().mergeFrom(input);
        }

        /**
         * Only tag 8 is recognised. An empty buffer returns at once from the tag-0 case with
         * checkinTaskid left at 0.
         */
        public TeacherModifyCheckinTaskResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes the id only when non-zero and then any unknown fields, mirroring
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            super.writeTo(output);
        }

        public TeacherModifyCheckinTaskResp()
        {
            clear();
        }
    }

    /**
     * Pairs a uint64 task id (field 1) with an int status (field 2).
     */
    public static final class TeacherModifyCheckinTaskReq extends ExtendableMessageNano<TeacherModifyCheckinTaskReq>
    {

        private static volatile TeacherModifyCheckinTaskReq[] _emptyArray;
        public long checkinTaskid;
        public int status;

        public static TeacherModifyCheckinTaskReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherModifyCheckinTaskReq[0];
                }

            return _emptyArray;
        }

        public static TeacherModifyCheckinTaskReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherModifyCheckinTaskReq(), data);
        }

        /**
         * A status of 0 after clear() is never written, so a reader cannot tell a status
         * explicitly set to 0 from one never set.
         */
        public TeacherModifyCheckinTaskReq clear()
        {
            checkinTaskid = 0L;
            status = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 5 and status 2 give (1 + 1) + (1 + 1) = 4.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, status);
            return totalSize;
        }

        public static TeacherModifyCheckinTaskReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherModifyCheckinTaskReq().mergeFrom(input);
        }

        /**
         * Tag 16 is field 2 varint, read with readUInt32 into the int status. A repeated tag 16
         * overwrites the earlier value.
         */
        public TeacherModifyCheckinTaskReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                case 16:
                    status = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits field 1 then field 2 when non-zero, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            if(status != 0)
                output.writeUInt32(2, status);
            super.writeTo(output);
        }

        public TeacherModifyCheckinTaskReq()
        {
            clear();
        }
    }

    /**
     * One uint64 in field 1, the same wire layout as TeacherModifyCheckinTaskResp and
     * TeacherPublishCheckinTaskResp. Bytes written by any of these three parse as either of the
     * others.
     */
    public static final class TeacherNotifyCheckinResp extends ExtendableMessageNano<TeacherNotifyCheckinResp>
    {

        private static volatile TeacherNotifyCheckinResp[] _emptyArray;
        public long checkinTaskid;

        public static TeacherNotifyCheckinResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherNotifyCheckinResp[0];
                }

            return _emptyArray;
        }

        public static TeacherNotifyCheckinResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherNotifyCheckinResp(), data);
        }

        /**
         * Only the single id, the unknown-field store and the size cache need resetting.
         */
        public TeacherNotifyCheckinResp clear()
        {
            checkinTaskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 1 costs 2 bytes, 127 still 2, and 128 costs 3 because it needs a
         * second varint byte.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            return totalSize;
        }

        public static TeacherNotifyCheckinResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherNotifyCheckinResp().mergeFrom(input);
        }

        /**
         * Recognises tag 8 only; every other field is preserved for writeTo through the base
         * class.
         */
        public TeacherNotifyCheckinResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            super.writeTo(output);
        }

        public TeacherNotifyCheckinResp()
        {
            clear();
        }
    }

    /**
     * Task id as field 1 and partyid as field 3. No field 2 is handled, so a field-2 value
     * arriving on the wire is stored as unknown and written back after field 3.
     */
    public static final class TeacherNotifyCheckinReq extends ExtendableMessageNano<TeacherNotifyCheckinReq>
    {

        private static volatile TeacherNotifyCheckinReq[] _emptyArray;
        public long checkinTaskid;
        public long partyid;

        public static TeacherNotifyCheckinReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherNotifyCheckinReq[0];
                }

            return _emptyArray;
        }

        public static TeacherNotifyCheckinReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherNotifyCheckinReq(), data);
        }

        /**
         * Both ids reset to 0, which writeTo treats as absent.
         */
        public TeacherNotifyCheckinReq clear()
        {
            checkinTaskid = 0L;
            partyid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * partyid uses tag 24 = (3 << 3) | 0, still a single tag byte. Example: partyid 10 costs
         * 2.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            if(partyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(3, partyid);
            return totalSize;
        }

        public static TeacherNotifyCheckinReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherNotifyCheckinReq().mergeFrom(input);
        }

        /**
         * Case 24 reads field 3; tag 16 (field 2) is not listed and falls to default.
         */
        public TeacherNotifyCheckinReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                case 24:
                    partyid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Field 3 is written after field 1 and before any unknown fields, so a preserved field 2
         * ends up after field 3 in the output.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            if(partyid != 0L)
                output.writeUInt64(3, partyid);
            super.writeTo(output);
        }

        public TeacherNotifyCheckinReq()
        {
            clear();
        }
    }

    /**
     * Wraps one repeated field, a list of CheckinSumRecord entries as field 1.
     */
    public static final class TeacherGetCheckinSumListResp extends ExtendableMessageNano<TeacherGetCheckinSumListResp>
    {

        private static volatile TeacherGetCheckinSumListResp[] _emptyArray;
        public CheckinSumRecord list[];

        public static TeacherGetCheckinSumListResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinSumListResp[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinSumListResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinSumListResp(), data);
        }

        /**
         * The list defaults to CheckinSumRecord's shared empty array, so readers see length 0
         * rather than null.
         */
        public TeacherGetCheckinSumListResp clear()
        {
            list = CheckinSumRecord.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null record costs tag, length varint and its own size. Example: two records of
         * own size 4 add 2 × (1 + 1 + 4) = 12.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(list != null && list.length > 0)
            {
                for(int j = 0; j < list.length; j++)
                {
                    CheckinSumRecord checksumrecord = list[j];
                    if(checksumrecord != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(1, checksumrecord);
                }
            }
            return totalSize;
        }

        public static TeacherGetCheckinSumListResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinSumListResp().mergeFrom(input);
        }

        /**
         * Appends records on every run of tag 10; other tags are preserved as unknown fields.
         */
        public TeacherGetCheckinSumListResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    // Counts the run of tag-10 entries ahead of time. For a single entry the loop
                    // below never runs and only the read after it happens.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int index;
                    CheckinSumRecord newList[];
                    if(list == null)
                        index = 0;
                    else
                        index = list.length;
                    newList = new CheckinSumRecord[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(list, 0, newList, 0, index);
                    // Stops at the last slot so the final CheckinSumRecord is read without
                    // consuming the tag that follows the run.
                    for(; index < -1 + newList.length; index++)
                    {
                        newList[index] = new CheckinSumRecord();
                        input.readMessage(newList[index]);
                        input.readTag();
                    }
                    newList[index] = new CheckinSumRecord();
                    input.readMessage(newList[index]);
                    // The field switches to the larger array only once every new entry parsed
                    // without error.
                    list = newList;
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Null slots in the list are skipped, so writing and re-parsing a list with nulls yields a
         * shorter list without them.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(list != null && list.length > 0)
            {
                for(int i = 0; i < list.length; i++)
                {
                    CheckinSumRecord checksumrecord = list[i];
                    if(checksumrecord != null)
                        output.writeMessage(1, checksumrecord);
                }

            }
            super.writeTo(output);
        }

        public TeacherGetCheckinSumListResp()
        {
            clear();
        }
    }

    /**
     * Per-class summary: classPartyid as field 1, name as field 3, and two uint32 counters as
     * fields 4 and 5. Field 2 is not handled and goes to unknown fields if present.
     */
    public static final class CheckinSumRecord extends ExtendableMessageNano<CheckinSumRecord>
    {

        private static volatile CheckinSumRecord[] _emptyArray;
        public long classPartyid;
        public byte name[];
        /**
         * The two counters are set, read and written independently; nothing here checks that they
         * relate to each other or to any list length.
         */
        public int checkintCnt;
        public int notCheckinCnt;

        public static CheckinSumRecord[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new CheckinSumRecord[0];
                }

            return _emptyArray;
        }

        public static CheckinSumRecord parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckinSumRecord(), data);
        }

        public CheckinSumRecord clear()
        {
            classPartyid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            checkintCnt = 0;
            notCheckinCnt = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: classPartyid 7, a 4-byte name and checkintCnt 30 give 2 + (1 + 1 + 4) + 2 = 10;
         * a zero notCheckinCnt adds nothing.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(classPartyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, classPartyid);
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, name);
            if(checkintCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, checkintCnt);
            if(notCheckinCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(5, notCheckinCnt);
            return totalSize;
        }

        public static CheckinSumRecord parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new CheckinSumRecord().mergeFrom(input);
        }

        /**
         * Tags 8, 26, 32 and 40 are fields 1, 3, 4 and 5. There is no case for 16 or 18, so any
         * field 2 is stored as unknown.
         */
        public CheckinSumRecord mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    classPartyid = input.readUInt64();
                    break;

                case 26:
                    name = input.readBytes();
                    break;

                case 32:
                    checkintCnt = input.readUInt32();
                    break;

                case 40:
                    notCheckinCnt = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes fields 1, 3, 4 and 5 in ascending order, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(classPartyid != 0L)
                output.writeUInt64(1, classPartyid);
            if(!Arrays.equals(name, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, name);
            if(checkintCnt != 0)
                output.writeUInt32(4, checkintCnt);
            if(notCheckinCnt != 0)
                output.writeUInt32(5, notCheckinCnt);
            super.writeTo(output);
        }

        public CheckinSumRecord()
        {
            clear();
        }
    }

    /**
     * Task id as field 1 and an int checkinDayTime as field 2.
     */
    public static final class TeacherGetCheckinSumListReq extends ExtendableMessageNano<TeacherGetCheckinSumListReq>
    {

        private static volatile TeacherGetCheckinSumListReq[] _emptyArray;
        public long checkinTaskid;
        /**
         * checkinDayTime is an int here but a long in TeacherGetCheckinListReq. Both use varint
         * encoding, so non-negative values below 2^31 produce identical bytes in either class.
         */
        public int checkinDayTime;

        public static TeacherGetCheckinSumListReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinSumListReq[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinSumListReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinSumListReq(), data);
        }

        /**
         * Both numeric fields reset to 0 and are then omitted on the wire.
         */
        public TeacherGetCheckinSumListReq clear()
        {
            checkinTaskid = 0L;
            checkinDayTime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 9 and checkinDayTime 20000 give 2 + (1 + 3) = 6, since 20000
         * needs three 7-bit groups.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            if(checkinDayTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, checkinDayTime);
            return totalSize;
        }

        public static TeacherGetCheckinSumListReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinSumListReq().mergeFrom(input);
        }

        /**
         * Tag 16 is field 2 varint, read as uint32 into the int field.
         */
        public TeacherGetCheckinSumListReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                case 16:
                    checkinDayTime = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits field 1 then field 2 when non-zero, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            if(checkinDayTime != 0)
                output.writeUInt32(2, checkinDayTime);
            super.writeTo(output);
        }

        public TeacherGetCheckinSumListReq()
        {
            clear();
        }
    }

    /**
     * Response holding two StudentCheckinList lists, checkinList as field 1 and notCheckinList as
     * field 2. It also carries a nextKey byte block, a hasMore flag, two totals and
     * checkinTaskVersionType as fields 3 to 7.
     */
    public static final class TeacherGetCheckinListResp extends ExtendableMessageNano<TeacherGetCheckinListResp>
    {

        private static volatile TeacherGetCheckinListResp[] _emptyArray;
        public StudentCheckinList checkinList[];
        public StudentCheckinList notCheckinList[];
        public byte nextKey[];
        public boolean hasMore;
        /**
         * The totals are separate fields from the list lengths. Nothing here keeps checkinTotalCnt
         * equal to checkinList.length or notCheckinTotalCnt equal to notCheckinList.length.
         */
        public int checkinTotalCnt;
        public int notCheckinTotalCnt;
        public int checkinTaskVersionType;

        public static TeacherGetCheckinListResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinListResp[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinListResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinListResp(), data);
        }

        /**
         * Both lists default to StudentCheckinList's shared empty array. nextKey gets the empty
         * byte array and the rest get 0 or false.
         */
        public TeacherGetCheckinListResp clear()
        {
            checkinList = StudentCheckinList.emptyArray();
            notCheckinList = StudentCheckinList.emptyArray();
            nextKey = WireFormatNano.EMPTY_BYTES;
            hasMore = false;
            checkinTotalCnt = 0;
            notCheckinTotalCnt = 0;
            checkinTaskVersionType = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Lists are counted element by element, skipping nulls; scalars count only when
         * non-default. Example: one checkinList entry of own size 6 plus hasMore true give (1 + 1
         * + 6) + 2 = 10.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinList != null && checkinList.length > 0)
            {
                for(int j = 0; j < checkinList.length; j++)
                {
                    StudentCheckinList studentcheckinlist2 = checkinList[j];
                    if(studentcheckinlist2 != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(1, studentcheckinlist2);
                }
            }
            if(notCheckinList != null && notCheckinList.length > 0)
            {
                for(int k = 0; k < notCheckinList.length; k++)
                {
                    StudentCheckinList studentcheckinlist1 = notCheckinList[k];
                    if(studentcheckinlist1 != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(2, studentcheckinlist1);
                }
            }
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, nextKey);
            if(hasMore)
                totalSize += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            if(checkinTotalCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(5, checkinTotalCnt);
            if(notCheckinTotalCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(6, notCheckinTotalCnt);
            if(checkinTaskVersionType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, checkinTaskVersionType);
            return totalSize;
        }

        public static TeacherGetCheckinListResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinListResp().mergeFrom(input);
        }

        /**
         * Both lists share the element class but use distinct tags, 10 and 18. The tag alone
         * decides which list an entry joins, so the same bytes under the other tag land in the
         * other list.
         */
        public TeacherGetCheckinListResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    // Counts how many tag-10 entries follow in a row so checkinList grows once per
                    // run, keeping earlier entries in front.
                    int checkinCount = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int checkinIndex;
                    StudentCheckinList newCheckinList[];
                    if(checkinList == null)
                        checkinIndex = 0;
                    else
                        checkinIndex = checkinList.length;
                    newCheckinList = new StudentCheckinList[checkinCount + checkinIndex];
                    if(checkinIndex != 0)
                        System.arraycopy(checkinList, 0, newCheckinList, 0, checkinIndex);
                    // Each pass reads one entry and the next identical tag; the last entry is read
                    // after the loop so the following tag stays for the switch.
                    for(; checkinIndex < -1 + newCheckinList.length; checkinIndex++)
                    {
                        newCheckinList[checkinIndex] = new StudentCheckinList();
                        input.readMessage(newCheckinList[checkinIndex]);
                        input.readTag();
                    }
                    newCheckinList[checkinIndex] = new StudentCheckinList();
                    input.readMessage(newCheckinList[checkinIndex]);
                    checkinList = newCheckinList;
                    break;

                case 18:
                    // Same scheme for notCheckinList under tag 18, independent of checkinList's
                    // runs.
                    int notCheckinCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int notCheckinIndex;
                    StudentCheckinList newNotCheckinList[];
                    if(notCheckinList == null)
                        notCheckinIndex = 0;
                    else
                        notCheckinIndex = notCheckinList.length;
                    newNotCheckinList = new StudentCheckinList[notCheckinCount + notCheckinIndex];
                    if(notCheckinIndex != 0)
                        System.arraycopy(notCheckinList, 0, newNotCheckinList, 0, notCheckinIndex);
                    // Stops one short of the end for the same reason as the checkinList loop: the
                    // tag after the run must not be consumed here.
                    for(; notCheckinIndex < -1 + newNotCheckinList.length; notCheckinIndex++)
                    {
                        newNotCheckinList[notCheckinIndex] = new StudentCheckinList();
                        input.readMessage(newNotCheckinList[notCheckinIndex]);
                        input.readTag();
                    }

                    newNotCheckinList[notCheckinIndex] = new StudentCheckinList();
                    input.readMessage(newNotCheckinList[notCheckinIndex]);
                    notCheckinList = newNotCheckinList;
                    break;

                // nextKey is replaced, not appended, when tag 26 occurs again; only the last block
                // survives.
                case 26:
                    nextKey = input.readBytes();
                    break;

                // readBool treats any non-zero varint as true, so hasMore reads true for a wire
                // value of 2 as well as 1.
                case 32:
                    hasMore = input.readBool();
                    break;

                case 40:
                    checkinTotalCnt = input.readUInt32();
                    break;

                case 48:
                    notCheckinTotalCnt = input.readUInt32();
                    break;

                case 56:
                    checkinTaskVersionType = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes all checkinList entries, then all notCheckinList entries, then the scalar fields
         * 3 to 7, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinList != null && checkinList.length > 0)
            {
                for(int j = 0; j < checkinList.length; j++)
                {
                    StudentCheckinList studentcheckinlist1 = checkinList[j];
                    if(studentcheckinlist1 != null)
                        output.writeMessage(1, studentcheckinlist1);
                }
            }
            if(notCheckinList != null && notCheckinList.length > 0)
            {
                for(int i = 0; i < notCheckinList.length; i++)
                {
                    StudentCheckinList studentcheckinlist = notCheckinList[i];
                    if(studentcheckinlist != null)
                        output.writeMessage(2, studentcheckinlist);
                }

            }
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, nextKey);
            if(hasMore)
                output.writeBool(4, hasMore);
            if(checkinTotalCnt != 0)
                output.writeUInt32(5, checkinTotalCnt);
            if(notCheckinTotalCnt != 0)
                output.writeUInt32(6, notCheckinTotalCnt);
            if(checkinTaskVersionType != 0)
                output.writeUInt32(7, checkinTaskVersionType);
            super.writeTo(output);
        }

        public TeacherGetCheckinListResp()
        {
            clear();
        }
    }

    /**
     * One student's check-in entry: studentStaffid, three byte-string names, a uint32 checkinTime,
     * a nested ParentCheckinContent as field 6, classPartyid and a dayCount. It appears in both
     * lists of TeacherGetCheckinListResp.
     */
    public static final class StudentCheckinList extends ExtendableMessageNano<StudentCheckinList>
    {

        private static volatile StudentCheckinList[] _emptyArray;
        public long studentStaffid;
        public byte studentName[];
        public int checkinTime;
        public byte parentName[];
        public byte className[];
        /**
         * content is null after clear(), unlike the byte fields. Null means absent and is skipped
         * by size and write. A non-null ParentCheckinContent with all defaults is still written,
         * costing 2 bytes: tag and a zero length.
         */
        public ParentCheckinContent content;
        public long classPartyid;
        public int dayCount;

        public static StudentCheckinList[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new StudentCheckinList[0];
                }

            return _emptyArray;
        }

        public static StudentCheckinList parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new StudentCheckinList(), data);
        }

        /**
         * Resets the three names to the shared empty array and drops any nested content object.
         */
        public StudentCheckinList clear()
        {
            studentStaffid = 0L;
            studentName = WireFormatNano.EMPTY_BYTES;
            checkinTime = 0;
            parentName = WireFormatNano.EMPTY_BYTES;
            className = WireFormatNano.EMPTY_BYTES;
            content = null;
            classPartyid = 0L;
            dayCount = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: studentStaffid 1, a 6-byte studentName and dayCount 3 give 2 + (1 + 1 + 6) + 2
         * = 12. A non-null content adds 1 + length varint + its own size.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(studentStaffid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, studentStaffid);
            if(!Arrays.equals(studentName, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, studentName);
            if(checkinTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, checkinTime);
            if(!Arrays.equals(parentName, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(4, parentName);
            if(!Arrays.equals(className, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(5, className);
            if(content != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(6, content);
            if(classPartyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(7, classPartyid);
            if(dayCount != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(8, dayCount);
            return totalSize;
        }

        public static StudentCheckinList parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new StudentCheckinList().mergeFrom(input);
        }

        /**
         * Tags 8, 18, 24, 34, 42, 50, 56 and 64 are fields 1 to 8 in order; the length-delimited
         * ones (18, 34, 42, 50) end in 2 and the rest in 0.
         */
        public StudentCheckinList mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    studentStaffid = input.readUInt64();
                    break;

                case 18:
                    studentName = input.readBytes();
                    break;

                case 24:
                    checkinTime = input.readUInt32();
                    break;

                case 34:
                    parentName = input.readBytes();
                    break;

                case 42:
                    className = input.readBytes();
                    break;

                // Tag 50 is field 6 length-delimited. A second field-6 block merges into the same
                // content object instead of replacing it, so its scalars take the later values
                // while its mediaList grows.
                case 50:
                    if(content == null)
                        content = new ParentCheckinContent();
                    input.readMessage(content);
                    break;

                case 56:
                    classPartyid = input.readUInt64();
                    break;

                case 64:
                    dayCount = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 8 in order, with content written as tag, length and body whenever the
         * reference is non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(studentStaffid != 0L)
                output.writeUInt64(1, studentStaffid);
            if(!Arrays.equals(studentName, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, studentName);
            if(checkinTime != 0)
                output.writeUInt32(3, checkinTime);
            if(!Arrays.equals(parentName, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(4, parentName);
            if(!Arrays.equals(className, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(5, className);
            if(content != null)
                output.writeMessage(6, content);
            if(classPartyid != 0L)
                output.writeUInt64(7, classPartyid);
            if(dayCount != 0)
                output.writeUInt32(8, dayCount);
            super.writeTo(output);
        }

        public StudentCheckinList()
        {
            clear();
        }
    }

    /**
     * Query message with task id, checkinDayTime, partyid, status, a nextKey byte block and a
     * limit as fields 1 to 6 in that order.
     */
    public static final class TeacherGetCheckinListReq extends ExtendableMessageNano<TeacherGetCheckinListReq>
    {

        private static volatile TeacherGetCheckinListReq[] _emptyArray;
        public long checkinTaskid;
        /**
         * checkinDayTime is a long read and written as uint64 here, so values above the int range
         * are kept intact.
         */
        public long checkinDayTime;
        public long partyid;
        public int status;
        public byte nextKey[];
        public int limit;

        public static TeacherGetCheckinListReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinListReq[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinListReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinListReq(), data);
        }

        /**
         * All numbers reset to 0 and nextKey to the shared empty array; none of them is then
         * written.
         */
        public TeacherGetCheckinListReq clear()
        {
            checkinTaskid = 0L;
            checkinDayTime = 0L;
            partyid = 0L;
            status = 0;
            nextKey = WireFormatNano.EMPTY_BYTES;
            limit = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 4 and limit 20 give 2 + 2 = 4; an empty nextKey adds nothing.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            if(checkinDayTime != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(2, checkinDayTime);
            if(partyid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(3, partyid);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, status);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(5, nextKey);
            if(limit != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(6, limit);
            return totalSize;
        }

        public static TeacherGetCheckinListReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinListReq().mergeFrom(input);
        }

        /**
         * Tag 42 is field 5 length-delimited for nextKey, and tag 48 is field 6 varint for limit.
         */
        public TeacherGetCheckinListReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                case 16:
                    checkinDayTime = input.readUInt64();
                    break;

                case 24:
                    partyid = input.readUInt64();
                    break;

                case 32:
                    status = input.readUInt32();
                    break;

                case 42:
                    nextKey = input.readBytes();
                    break;

                case 48:
                    limit = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes fields 1 to 6 in order when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            if(checkinDayTime != 0L)
                output.writeUInt64(2, checkinDayTime);
            if(partyid != 0L)
                output.writeUInt64(3, partyid);
            if(status != 0)
                output.writeUInt32(4, status);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(5, nextKey);
            if(limit != 0)
                output.writeUInt32(6, limit);
            super.writeTo(output);
        }

        public TeacherGetCheckinListReq()
        {
            clear();
        }
    }

    /**
     * Holds one CheckinTaskDetail as field 1 and a list of CheckinCalendarData as field 2.
     */
    public static final class TeacherGetCheckinTaskDetailResp extends ExtendableMessageNano<TeacherGetCheckinTaskDetailResp>
    {

        private static volatile TeacherGetCheckinTaskDetailResp[] _emptyArray;
        public CheckinTaskDetail detail;
        public CheckinCalendarData datas[];

        public static TeacherGetCheckinTaskDetailResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinTaskDetailResp[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinTaskDetailResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinTaskDetailResp(), data);
        }

        /**
         * detail is null after clear(), so readers must test it before use; datas starts as the
         * shared empty array.
         */
        public TeacherGetCheckinTaskDetailResp clear()
        {
            detail = null;
            datas = CheckinCalendarData.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * detail counts whenever it is non-null. Each non-null calendar entry adds tag, length and
         * body. Example: three entries of own size 4 add 3 × 6 = 18.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(detail != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            if(datas != null && datas.length > 0)
            {
                for(int j = 0; j < datas.length; j++)
                {
                    CheckinCalendarData checkincalendardata = datas[j];
                    if(checkincalendardata != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(2, checkincalendardata);
                }
            }
            return totalSize;
        }

        public static TeacherGetCheckinTaskDetailResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinTaskDetailResp().mergeFrom(input);
        }

        /**
         * Merges detail and appends datas; unrecognised tags are kept as unknown fields.
         */
        public TeacherGetCheckinTaskDetailResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                // Tag 10 is field 1. The detail object is created on first sight and reused
                // afterwards, so a second field-1 block overlays its values on the first.
                case 10:
                    if(detail == null)
                        detail = new CheckinTaskDetail();
                    input.readMessage(detail);
                    break;

                case 18:
                    // Counts the run of tag-18 entries so datas grows once, with prior entries
                    // kept in front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index;
                    CheckinCalendarData newDatas[];
                    if(datas == null)
                        index = 0;
                    else
                        index = datas.length;
                    newDatas = new CheckinCalendarData[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(datas, 0, newDatas, 0, index);
                    // Reads all but the last entry together with the next run tag; the final entry
                    // is read below without taking the following tag.
                    for(; index < -1 + newDatas.length; index++)
                    {
                        newDatas[index] = new CheckinCalendarData();
                        input.readMessage(newDatas[index]);
                        input.readTag();
                    }
                    newDatas[index] = new CheckinCalendarData();
                    input.readMessage(newDatas[index]);
                    datas = newDatas;
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes detail first when present, then each non-null calendar entry, then unknown
         * fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(detail != null)
                output.writeMessage(1, detail);
            if(datas != null && datas.length > 0)
            {
                for(int i = 0; i < datas.length; i++)
                {
                    CheckinCalendarData checkincalendardata = datas[i];
                    if(checkincalendardata != null)
                        output.writeMessage(2, checkincalendardata);
                }

            }
            super.writeTo(output);
        }

        public TeacherGetCheckinTaskDetailResp()
        {
            clear();
        }
    }

    /**
     * Task id as field 1, onlyCalendar flag as field 3, and startDayTime and dayCnt as fields 4
     * and 5. Field 2 has no case and is preserved as unknown.
     */
    public static final class TeacherGetCheckinTaskDetailReq extends ExtendableMessageNano<TeacherGetCheckinTaskDetailReq>
    {

        private static volatile TeacherGetCheckinTaskDetailReq[] _emptyArray;
        public long checkinTaskid;
        public boolean onlyCalendar;
        public int startDayTime;
        public int dayCnt;

        public static TeacherGetCheckinTaskDetailReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinTaskDetailReq[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinTaskDetailReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinTaskDetailReq(), data);
        }

        /**
         * A false flag and zero counts are the defaults and are omitted when written.
         */
        public TeacherGetCheckinTaskDetailReq clear()
        {
            checkinTaskid = 0L;
            onlyCalendar = false;
            startDayTime = 0;
            dayCnt = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 2, onlyCalendar true and dayCnt 7 give 2 + 2 + 2 = 6.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            if(onlyCalendar)
                totalSize += CodedOutputByteBufferNano.computeBoolSize(3, onlyCalendar);
            if(startDayTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, startDayTime);
            if(dayCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(5, dayCnt);
            return totalSize;
        }

        public static TeacherGetCheckinTaskDetailReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinTaskDetailReq().mergeFrom(input);
        }

        /**
         * Tag 24 is field 3 varint; readBool maps any non-zero value to true. Tags 32 and 40 are
         * fields 4 and 5.
         */
        public TeacherGetCheckinTaskDetailReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                case 24:
                    onlyCalendar = input.readBool();
                    break;

                case 32:
                    startDayTime = input.readUInt32();
                    break;

                case 40:
                    dayCnt = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1, 3, 4 and 5 in ascending order, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            if(onlyCalendar)
                output.writeBool(3, onlyCalendar);
            if(startDayTime != 0)
                output.writeUInt32(4, startDayTime);
            if(dayCnt != 0)
                output.writeUInt32(5, dayCnt);
            super.writeTo(output);
        }

        public TeacherGetCheckinTaskDetailReq()
        {
            clear();
        }
    }

    /**
     * List response: CheckinTask entries as field 1, a hasMore flag as field 2, a nextKey byte
     * block as field 3 and a hasEndTask flag as field 4.
     */
    public static final class TeacherGetCheckinTaskListResp extends ExtendableMessageNano<TeacherGetCheckinTaskListResp>
    {

        private static volatile TeacherGetCheckinTaskListResp[] _emptyArray;
        public CheckinTask tasks[];
        public boolean hasMore;
        public byte nextKey[];
        public boolean hasEndTask;

        public static TeacherGetCheckinTaskListResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinTaskListResp[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinTaskListResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinTaskListResp(), data);
        }

        /**
         * tasks defaults to CheckinTask's shared empty array and both flags to false.
         */
        public TeacherGetCheckinTaskListResp clear()
        {
            tasks = CheckinTask.emptyArray();
            hasMore = false;
            nextKey = WireFormatNano.EMPTY_BYTES;
            hasEndTask = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: one task of own size 10 plus hasMore true give (1 + 1 + 10) + 2 = 14. A false
         * hasEndTask adds nothing.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(tasks != null && tasks.length > 0)
            {
                for(int k = 0; k < tasks.length; k++)
                {
                    CheckinTask checkintask = tasks[k];
                    if(checkintask != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(1, checkintask);
                }
            }
            if(hasMore)
                totalSize += CodedOutputByteBufferNano.computeBoolSize(2, hasMore);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, nextKey);
            if(hasEndTask)
                totalSize += CodedOutputByteBufferNano.computeBoolSize(4, hasEndTask);
            return totalSize;
        }

        public static TeacherGetCheckinTaskListResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinTaskListResp().mergeFrom(input);
        }

        /**
         * Appends tasks on each run of tag 10 and overwrites the scalars; tags 16 and 32 are the
         * two flags and 26 is nextKey.
         */
        public TeacherGetCheckinTaskListResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    // Counts consecutive tag-10 entries before allocating, so one array copy
                    // serves the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int index;
                    CheckinTask newTasks[];
                    if(tasks == null)
                        index = 0;
                    else
                        index = tasks.length;
                    newTasks = new CheckinTask[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(tasks, 0, newTasks, 0, index);
                    // The final entry is read after this loop so the tag following the run is not
                    // consumed here.
                    for(; index < -1 + newTasks.length; index++)
                    {
                        newTasks[index] = new CheckinTask();
                        input.readMessage(newTasks[index]);
                        input.readTag();
                    }
                    newTasks[index] = new CheckinTask();
                    input.readMessage(newTasks[index]);
                    tasks = newTasks;
                    break;

                case 16:
                    hasMore = input.readBool();
                    break;

                case 26:
                    nextKey = input.readBytes();
                    break;

                case 32:
                    hasEndTask = input.readBool();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes non-null tasks first, then the flags and nextKey in field order, then unknown
         * fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(tasks != null && tasks.length > 0)
            {
                for(int i = 0; i < tasks.length; i++)
                {
                    CheckinTask checkintask = tasks[i];
                    if(checkintask != null)
                        output.writeMessage(1, checkintask);
                }

            }
            if(hasMore)
                output.writeBool(2, hasMore);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, nextKey);
            if(hasEndTask)
                output.writeBool(4, hasEndTask);
            super.writeTo(output);
        }

        public TeacherGetCheckinTaskListResp()
        {
            clear();
        }
    }

    /**
     * Request with status and limit as uint32 fields 1 and 2, a nextKey block as field 3 and
     * roomid as uint64 field 4.
     */
    public static final class TeacherGetCheckinTaskListReq extends ExtendableMessageNano<TeacherGetCheckinTaskListReq>
    {

        private static volatile TeacherGetCheckinTaskListReq[] _emptyArray;
        public int status;
        public int limit;
        public byte nextKey[];
        public long roomid;

        public static TeacherGetCheckinTaskListReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherGetCheckinTaskListReq[0];
                }

            return _emptyArray;
        }

        public static TeacherGetCheckinTaskListReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherGetCheckinTaskListReq(), data);
        }

        /**
         * Resets everything to values writeTo omits, so a cleared request serializes to nothing.
         */
        public TeacherGetCheckinTaskListReq clear()
        {
            status = 0;
            limit = 0;
            nextKey = WireFormatNano.EMPTY_BYTES;
            roomid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: status 1, limit 50 and a 4-byte nextKey give 2 + 2 + (1 + 1 + 4) = 10.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, status);
            if(limit != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, limit);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, nextKey);
            if(roomid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(4, roomid);
            return totalSize;
        }

        public static TeacherGetCheckinTaskListReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherGetCheckinTaskListReq().mergeFrom(input);
        }

        /**
         * Tag 32 is field 4 varint, read as uint64 into roomid; tags 8 and 16 fill the two int
         * fields.
         */
        public TeacherGetCheckinTaskListReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    status = input.readUInt32();
                    break;

                case 16:
                    limit = input.readUInt32();
                    break;

                case 26:
                    nextKey = input.readBytes();
                    break;

                case 32:
                    roomid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 4 in order when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(status != 0)
                output.writeUInt32(1, status);
            if(limit != 0)
                output.writeUInt32(2, limit);
            if(!Arrays.equals(nextKey, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, nextKey);
            if(roomid != 0L)
                output.writeUInt64(4, roomid);
            super.writeTo(output);
        }

        public TeacherGetCheckinTaskListReq()
        {
            clear();
        }
    }

    /**
     * One uint64 task id as field 1; the same layout as the other single-id messages here.
     */
    public static final class TeacherPublishCheckinTaskResp extends ExtendableMessageNano<TeacherPublishCheckinTaskResp>
    {

        private static volatile TeacherPublishCheckinTaskResp[] _emptyArray;
        public long checkinTaskid;

        public static TeacherPublishCheckinTaskResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherPublishCheckinTaskResp[0];
                }

            return _emptyArray;
        }

        public static TeacherPublishCheckinTaskResp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherPublishCheckinTaskResp(), data);
        }

        /**
         * Clears the id and resets the size cache so a reused instance reports a fresh length.
         */
        public TeacherPublishCheckinTaskResp clear()
        {
            checkinTaskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinTaskid 1000 gives 1 + 2 = 3.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, checkinTaskid);
            return totalSize;
        }

        public static TeacherPublishCheckinTaskResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherPublishCheckinTaskResp().mergeFrom(input);
        }

        /**
         * Only tag 8 is recognised; an id appearing twice keeps the later value.
         */
        public TeacherPublishCheckinTaskResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinTaskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes the id when non-zero, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinTaskid != 0L)
                output.writeUInt64(1, checkinTaskid);
            super.writeTo(output);
        }

        public TeacherPublishCheckinTaskResp()
        {
            clear();
        }
    }

    /**
     * Largest message here: title and desc blocks, embedded SchoolCheckinOption as field 3 and
     * SchoolCheckinRange as field 4, a MediaInfo list as field 5, and src, appinfo, taskType,
     * effectiveNextDay and checkinTaskVersionType as fields 6 to 10. Its size depends on the
     * nested messages, whose own computeSerializedSize results feed the length prefixes.
     */
    public static final class TeacherPublishCheckinTaskReq extends ExtendableMessageNano<TeacherPublishCheckinTaskReq>
    {

        private static volatile TeacherPublishCheckinTaskReq[] _emptyArray;
        public byte title[];
        public byte desc[];
        public SchoolCheckinOption checkOption;
        public SchoolCheckinRange range;
        public MediaInfo mediaList[];
        public int src;
        public byte appinfo[];
        public int taskType;
        public int effectiveNextDay;
        public int checkinTaskVersionType;

        public static TeacherPublishCheckinTaskReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new TeacherPublishCheckinTaskReq[0];
                }

            return _emptyArray;
        }

        public static TeacherPublishCheckinTaskReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new TeacherPublishCheckinTaskReq(), data);
        }

        /**
         * checkOption and range are set to null rather than to empty instances, so an absent
         * nested message stays distinct from a present one with all defaults.
         */
        public TeacherPublishCheckinTaskReq clear()
        {
            title = WireFormatNano.EMPTY_BYTES;
            desc = WireFormatNano.EMPTY_BYTES;
            checkOption = null;
            range = null;
            mediaList = MediaInfo.emptyArray();
            src = 0;
            appinfo = WireFormatNano.EMPTY_BYTES;
            taskType = 0;
            effectiveNextDay = 0;
            checkinTaskVersionType = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Byte blocks, nested messages, the media list and the scalars each count only when
         * present or non-default, in the same order writeTo emits them.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(1, title);
            if(!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, desc);
            // A nested message counts whenever its reference is non-null, even if every field
            // inside is default, costing 2 bytes in that case. Example: a range with one 3-byte
            // class adds 1 + 1 + (1 + 1 + 3) = 7.
            if(checkOption != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(3, checkOption);
            if(range != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(4, range);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int k = 0; k < mediaList.length; k++)
                {
                    MediaInfo mediainfo = mediaList[k];
                    if(mediainfo != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(5, mediainfo);
                }
            }
            if(src != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(6, src);
            if(!Arrays.equals(appinfo, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(7, appinfo);
            if(taskType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(8, taskType);
            if(effectiveNextDay != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, effectiveNextDay);
            if(checkinTaskVersionType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(10, checkinTaskVersionType);
            return totalSize;
        }

        public static TeacherPublishCheckinTaskReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new TeacherPublishCheckinTaskReq().mergeFrom(input);
        }

        /**
         * Overwrites scalars and byte blocks, merges into existing nested messages and appends
         * media entries.
         */
        public TeacherPublishCheckinTaskReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    title = input.readBytes();
                    break;

                case 18:
                    desc = input.readBytes();
                    break;

                // Tag 26 is field 3 length-delimited. checkOption is created only if absent, so
                // repeated blocks merge; its reminddays would append across them.
                case 26:
                    if(checkOption == null)
                        checkOption = new SchoolCheckinOption();
                    input.readMessage(checkOption);
                    break;

                // Tag 34 is field 4. Merging into an existing range appends both of its lists
                // rather than replacing them.
                case 34:
                    if(range == null)
                        range = new SchoolCheckinRange();
                    input.readMessage(range);
                    break;

                case 42:
                    // Counts the run of tag-42 (field 5) entries ahead so mediaList grows once per
                    // run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int index;
                    MediaInfo newMediaList[];
                    if(mediaList == null)
                        index = 0;
                    else
                        index = mediaList.length;
                    newMediaList = new MediaInfo[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(mediaList, 0, newMediaList, 0, index);
                    // Each pass reads one MediaInfo plus the next run tag; the last entry is read
                    // below so the following tag reaches the switch.
                    for(; index < -1 + newMediaList.length; index++)
                    {
                        newMediaList[index] = new MediaInfo();
                        input.readMessage(newMediaList[index]);
                        input.readTag();
                    }
                    newMediaList[index] = new MediaInfo();
                    input.readMessage(newMediaList[index]);
                    mediaList = newMediaList;
                    break;

                case 48:
                    src = input.readUInt32();
                    break;

                case 58:
                    appinfo = input.readBytes();
                    break;

                case 64:
                    taskType = input.readUInt32();
                    break;

                case 72:
                    effectiveNextDay = input.readUInt32();
                    break;

                // Tag 80 is field 10 varint, (10 << 3) | 0. It still fits in one tag byte because
                // it is below 128.
                case 80:
                    checkinTaskVersionType = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 10 in order; nested messages are written whenever non-null and media
         * entries one by one, skipping nulls.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, title);
            if(!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, desc);
            if(checkOption != null)
                output.writeMessage(3, checkOption);
            if(range != null)
                output.writeMessage(4, range);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int i = 0; i < mediaList.length; i++)
                {
                    MediaInfo mediainfo = mediaList[i];
                    if(mediainfo != null)
                        output.writeMessage(5, mediainfo);
                }

            }
            if(src != 0)
                output.writeUInt32(6, src);
            if(!Arrays.equals(appinfo, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(7, appinfo);
            if(taskType != 0)
                output.writeUInt32(8, taskType);
            if(effectiveNextDay != 0)
                output.writeUInt32(9, effectiveNextDay);
            if(checkinTaskVersionType != 0)
                output.writeUInt32(10, checkinTaskVersionType);
            super.writeTo(output);
        }

        public TeacherPublishCheckinTaskReq()
        {
            clear();
        }
    }

    /**
     * Content payload: a float as field 1, statUnit as field 2, a String as field 3, a MediaInfo
     * list as field 4 and a text byte block as field 5. It is the only class here with float or
     * String fields; StudentCheckinList embeds it.
     */
    public static final class ParentCheckinContent extends ExtendableMessageNano<ParentCheckinContent>
    {

        private static volatile ParentCheckinContent[] _emptyArray;
        public float numberValue;
        public int statUnit;
        public String strNumberValue;
        public MediaInfo mediaList[];
        public byte text[];

        public static ParentCheckinContent[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ParentCheckinContent[0];
                }

            return _emptyArray;
        }

        public static ParentCheckinContent parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ParentCheckinContent(), data);
        }

        /**
         * Resets the String to the default the size and write checks compare against, and the
         * media list to MediaInfo's shared empty array.
         */
        public ParentCheckinContent clear()
        {
            numberValue = 0.0F;
            statUnit = 0;
            strNumberValue = "";
            mediaList = MediaInfo.emptyArray();
            text = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            // The float is compared by bit pattern, so -0.0f and NaN are counted while positive
            // zero is skipped; a plain != test would treat -0.0f as zero. A counted float always
            // costs 1 tag byte plus 4 fixed bytes.
            if(Float.floatToIntBits(numberValue) != Float.floatToIntBits(0.0F))
                totalSize += CodedOutputByteBufferNano.computeFloatSize(1, numberValue);
            if(statUnit != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, statUnit);
            // computeStringSize counts UTF-8 bytes, not chars. Example: a 3-char ASCII value costs
            // 1 + 1 + 3 = 5, and each non-ASCII char adds 2 or more bytes. The equals call needs a
            // non-null strNumberValue.
            if(!strNumberValue.equals(""))
                totalSize += CodedOutputByteBufferNano.computeStringSize(3, strNumberValue);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int j = 0; j < mediaList.length; j++)
                {
                    MediaInfo mediainfo = mediaList[j];
                    if(mediainfo != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(4, mediainfo);
                }
            }
            if(!Arrays.equals(text, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(5, text);
            return totalSize;
        }

        public static ParentCheckinContent parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new ParentCheckinContent().mergeFrom(input);
        }

        /**
         * Reads the float, int, String, media list and text block; only mediaList appends, the
         * rest overwrite.
         */
        public ParentCheckinContent mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                // Tag 13 is field 1 with wire type 5, the fixed 32-bit form, so readFloat takes
                // exactly 4 little-endian bytes rather than a varint.
                case 13:
                    numberValue = input.readFloat();
                    break;

                case 16:
                    statUnit = input.readUInt32();
                    break;

                // readString decodes the block as UTF-8 into a Java String, unlike the byte[]
                // fields in these messages, which stay undecoded.
                case 26:
                    strNumberValue = input.readString();
                    break;

                case 34:
                    // Counts the run of tag-34 (field 4) entries so mediaList grows once, keeping
                    // earlier entries first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int index;
                    MediaInfo newMediaList[];
                    if(mediaList == null)
                        index = 0;
                    else
                        index = mediaList.length;
                    newMediaList = new MediaInfo[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(mediaList, 0, newMediaList, 0, index);
                    // Stops at the last slot so the final MediaInfo is read without consuming the
                    // tag after the run.
                    for(; index < -1 + newMediaList.length; index++)
                    {
                        newMediaList[index] = new MediaInfo();
                        input.readMessage(newMediaList[index]);
                        input.readTag();
                    }
                    newMediaList[index] = new MediaInfo();
                    input.readMessage(newMediaList[index]);
                    mediaList = newMediaList;
                    break;

                case 42:
                    text = input.readBytes();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Uses the same bit-pattern test as computeSerializedSize so a written -0.0f is also
         * counted there. Fields go out in order 1 to 5, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(Float.floatToIntBits(numberValue) != Float.floatToIntBits(0.0F))
                output.writeFloat(1, numberValue);
            if(statUnit != 0)
                output.writeUInt32(2, statUnit);
            if(!strNumberValue.equals(""))
                output.writeString(3, strNumberValue);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int i = 0; i < mediaList.length; i++)
                {
                    MediaInfo mediainfo = mediaList[i];
                    if(mediainfo != null)
                        output.writeMessage(4, mediainfo);
                }

            }
            if(!Arrays.equals(text, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(5, text);
            super.writeTo(output);
        }

        public ParentCheckinContent()
        {
            clear();
        }
    }

    /**
     * One media attachment: type, fileid, videoLen, md5, size, storeType, width, height, audioLen
     * and a videoThumb block, numbered 1, 2 and 4 to 11. Field 3 has no case and is preserved as
     * unknown.
     */
    public static final class MediaInfo extends ExtendableMessageNano<MediaInfo>
    {

        /**
         * These int constants overlap in value (MediaImage and MediaStoreLocal are both 1), so a
         * constant's value alone does not say which field it fits. MediaStoreWWFTN is 0, the
         * default, so a field holding it is never written and reads back as 0 either way.
         */
        public static final int MediaImage = 1;
        public static final int MediaVideo = 2;
        public static final int MediaVideoThumb = 3;
        public static final int MediaAudio = 4;
        public static final int MediaStoreWWFTN = 0;
        public static final int MediaStoreLocal = 1;
        private static volatile MediaInfo[] _emptyArray;
        public int type;
        public byte fileid[];
        public int videoLen;
        public byte md5[];
        public int size;
        public int storeType;
        public int width;
        public int height;
        public int audioLen;
        public byte videoThumb[];

        public static MediaInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new MediaInfo[0];
                }

            return _emptyArray;
        }

        public static MediaInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }

        /**
         * Resets all four byte blocks to the shared empty array and all six ints to 0.
         */
        public MediaInfo clear()
        {
            type = 0;
            fileid = WireFormatNano.EMPTY_BYTES;
            videoLen = 0;
            md5 = WireFormatNano.EMPTY_BYTES;
            size = 0;
            storeType = 0;
            width = 0;
            height = 0;
            audioLen = 0;
            videoThumb = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 1, width 1080 and height 720 give 2 + 3 + 3 = 8, since 1080 and 720 each
         * need two varint bytes.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(type != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            if(!Arrays.equals(fileid, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, fileid);
            if(videoLen != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, videoLen);
            if(!Arrays.equals(md5, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(5, md5);
            if(size != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(6, size);
            if(storeType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, storeType);
            if(width != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(8, width);
            if(height != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, height);
            if(audioLen != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(10, audioLen);
            if(!Arrays.equals(videoThumb, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(11, videoThumb);
            return totalSize;
        }

        public static MediaInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new MediaInfo().mergeFrom(input);
        }

        /**
         * Tag 32 is field 4 (videoLen) and tag 90 is field 11 length-delimited, (11 << 3) | 2.
         * Tags 24 and 26 for field 3 fall to default.
         */
        public MediaInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    type = input.readUInt32();
                    break;

                case 18:
                    fileid = input.readBytes();
                    break;

                case 32:
                    videoLen = input.readUInt32();
                    break;

                case 42:
                    md5 = input.readBytes();
                    break;

                case 48:
                    size = input.readUInt32();
                    break;

                case 56:
                    storeType = input.readUInt32();
                    break;

                case 64:
                    width = input.readUInt32();
                    break;

                case 72:
                    height = input.readUInt32();
                    break;

                case 80:
                    audioLen = input.readUInt32();
                    break;

                case 90:
                    videoThumb = input.readBytes();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes fields 1, 2 and 4 to 11 in ascending order when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(type != 0)
                output.writeUInt32(1, type);
            if(!Arrays.equals(fileid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, fileid);
            if(videoLen != 0)
                output.writeUInt32(4, videoLen);
            if(!Arrays.equals(md5, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(5, md5);
            if(size != 0)
                output.writeUInt32(6, size);
            if(storeType != 0)
                output.writeUInt32(7, storeType);
            if(width != 0)
                output.writeUInt32(8, width);
            if(height != 0)
                output.writeUInt32(9, height);
            if(audioLen != 0)
                output.writeUInt32(10, audioLen);
            if(!Arrays.equals(videoThumb, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(11, videoThumb);
            super.writeTo(output);
        }

        public MediaInfo()
        {
            clear();
        }
    }

    /**
     * Calendar entry of three uint32 fields, checkinDayTime, notCheckinCnt and status, numbered 1
     * to 3 and held in TeacherGetCheckinTaskDetailResp.datas.
     */
    public static final class CheckinCalendarData extends ExtendableMessageNano<CheckinCalendarData>
    {

        private static volatile CheckinCalendarData[] _emptyArray;
        public int checkinDayTime;
        public int notCheckinCnt;
        public int status;

        public static CheckinCalendarData[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new CheckinCalendarData[0];
                }

            return _emptyArray;
        }

        public static CheckinCalendarData parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckinCalendarData(), data);
        }

        /**
         * All three fields reset to 0, so a cleared entry has an encoded size of 0.
         */
        public CheckinCalendarData clear()
        {
            checkinDayTime = 0;
            notCheckinCnt = 0;
            status = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: checkinDayTime 20000 and status 1 give (1 + 3) + 2 = 6.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(checkinDayTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(1, checkinDayTime);
            if(notCheckinCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(2, notCheckinCnt);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, status);
            return totalSize;
        }

        public static CheckinCalendarData parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new CheckinCalendarData().mergeFrom(input);
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints; a repeat overwrites.
         */
        public CheckinCalendarData mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    checkinDayTime = input.readUInt32();
                    break;

                case 16:
                    notCheckinCnt = input.readUInt32();
                    break;

                case 24:
                    status = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 3 in order when non-zero, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(checkinDayTime != 0)
                output.writeUInt32(1, checkinDayTime);
            if(notCheckinCnt != 0)
                output.writeUInt32(2, notCheckinCnt);
            if(status != 0)
                output.writeUInt32(3, status);
            super.writeTo(output);
        }

        public CheckinCalendarData()
        {
            clear();
        }
    }

    /**
     * Full task record: ids, times, source, a MediaInfo list, desc, status, embedded
     * SchoolCheckinOption (field 9) and SchoolCheckinRange (field 10), title, day counters, effect
     * fields and checkinTaskVersionType. Field numbers skip 8, 11 and 15, and values under those
     * numbers are kept as unknown fields.
     */
    public static final class CheckinTaskDetail extends ExtendableMessageNano<CheckinTaskDetail>
    {

        private static volatile CheckinTaskDetail[] _emptyArray;
        public long taskid;
        public long teachervid;
        public int createtime;
        public int source;
        public MediaInfo mediaList[];
        public byte desc[];
        public int status;
        public SchoolCheckinOption option;
        public SchoolCheckinRange range;
        public byte title[];
        public int doneDays;
        public int totalDays;
        public int endtime;
        public int firstCheckinTime;
        public int effectType;
        public int effectTime;
        public int checkinTaskVersionType;

        public static CheckinTaskDetail[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new CheckinTaskDetail[0];
                }

            return _emptyArray;
        }

        public static CheckinTaskDetail parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckinTaskDetail(), data);
        }

        /**
         * Nested option and range become null while mediaList, desc and title get their shared
         * empty defaults, so only the nested messages need null checks.
         */
        public CheckinTaskDetail clear()
        {
            taskid = 0L;
            teachervid = 0L;
            createtime = 0;
            source = 0;
            mediaList = MediaInfo.emptyArray();
            desc = WireFormatNano.EMPTY_BYTES;
            status = 0;
            option = null;
            range = null;
            title = WireFormatNano.EMPTY_BYTES;
            doneDays = 0;
            totalDays = 0;
            endtime = 0;
            firstCheckinTime = 0;
            effectType = 0;
            effectTime = 0;
            checkinTaskVersionType = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts each present field in writeTo order. Nested option and range add their own sizes
         * plus tag and length whenever non-null.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(taskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, taskid);
            if(teachervid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(2, teachervid);
            if(createtime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, createtime);
            if(source != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, source);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int j = 0; j < mediaList.length; j++)
                {
                    MediaInfo mediainfo = mediaList[j];
                    if(mediainfo != null)
                        totalSize += CodedOutputByteBufferNano.computeMessageSize(5, mediainfo);
                }
            }
            if(!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(6, desc);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, status);
            if(option != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(9, option);
            if(range != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(10, range);
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(12, title);
            if(doneDays != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(13, doneDays);
            if(totalDays != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(14, totalDays);
            // Field 16 is the first whose tag, 128, needs two varint bytes, so endtime costs at
            // least 3 bytes when set; fields 17 to 20 likewise.
            if(endtime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(16, endtime);
            if(firstCheckinTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(17, firstCheckinTime);
            if(effectType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(18, effectType);
            if(effectTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(19, effectTime);
            if(checkinTaskVersionType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(20, checkinTaskVersionType);
            return totalSize;
        }

        public static CheckinTaskDetail parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new CheckinTaskDetail().mergeFrom(input);
        }

        /**
         * Overwrites scalars, appends media entries and merges into existing option and range
         * objects.
         */
        public CheckinTaskDetail mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    taskid = input.readUInt64();
                    break;

                case 16:
                    teachervid = input.readUInt64();
                    break;

                case 24:
                    createtime = input.readUInt32();
                    break;

                case 32:
                    source = input.readUInt32();
                    break;

                case 42:
                    // Counts the run of tag-42 (field 5) media entries so mediaList grows once per
                    // run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int index;
                    MediaInfo newMediaList[];
                    if(mediaList == null)
                        index = 0;
                    else
                        index = mediaList.length;
                    newMediaList = new MediaInfo[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(mediaList, 0, newMediaList, 0, index);
                    // Each pass reads one MediaInfo and the next run tag; the last is read below,
                    // leaving the following tag for the switch.
                    for(; index < -1 + newMediaList.length; index++)
                    {
                        newMediaList[index] = new MediaInfo();
                        input.readMessage(newMediaList[index]);
                        input.readTag();
                    }
                    newMediaList[index] = new MediaInfo();
                    input.readMessage(newMediaList[index]);
                    mediaList = newMediaList;
                    break;

                case 50:
                    desc = input.readBytes();
                    break;

                case 56:
                    status = input.readUInt32();
                    break;

                // Tag 74 is field 9 length-delimited; option is created on first sight and merged
                // into afterwards.
                case 74:
                    if(option == null)
                        option = new SchoolCheckinOption();
                    input.readMessage(option);
                    break;

                // Tag 82 is field 10; merging into an existing range appends its class and student
                // lists.
                case 82:
                    if(range == null)
                        range = new SchoolCheckinRange();
                    input.readMessage(range);
                    break;

                // Tag 98 is field 12 length-delimited for title.
                case 98:
                    title = input.readBytes();
                    break;

                case 104:
                    doneDays = input.readUInt32();
                    break;

                case 112:
                    totalDays = input.readUInt32();
                    break;

                // readTag returns the decoded tag value, so field 16's two-byte tag still arrives
                // as the single int 128. Tags 136 to 160 are fields 17 to 20.
                case 128:
                    endtime = input.readUInt32();
                    break;

                case 136:
                    firstCheckinTime = input.readUInt32();
                    break;

                case 144:
                    effectType = input.readUInt32();
                    break;

                case 152:
                    effectTime = input.readUInt32();
                    break;

                case 160:
                    checkinTaskVersionType = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields in ascending order, including the two-byte tags from field 16 on, then
         * unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(taskid != 0L)
                output.writeUInt64(1, taskid);
            if(teachervid != 0L)
                output.writeUInt64(2, teachervid);
            if(createtime != 0)
                output.writeUInt32(3, createtime);
            if(source != 0)
                output.writeUInt32(4, source);
            if(mediaList != null && mediaList.length > 0)
            {
                for(int j = 0; j < mediaList.length; j++)
                {
                    MediaInfo mediainfo = mediaList[j];
                    if(mediainfo != null)
                        output.writeMessage(5, mediainfo);
                }

            }
            if(!Arrays.equals(desc, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(6, desc);
            if(status != 0)
                output.writeUInt32(7, status);
            if(option != null)
                output.writeMessage(9, option);
            if(range != null)
                output.writeMessage(10, range);
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(12, title);
            if(doneDays != 0)
                output.writeUInt32(13, doneDays);
            if(totalDays != 0)
                output.writeUInt32(14, totalDays);
            if(endtime != 0)
                output.writeUInt32(16, endtime);
            if(firstCheckinTime != 0)
                output.writeUInt32(17, firstCheckinTime);
            if(effectType != 0)
                output.writeUInt32(18, effectType);
            if(effectTime != 0)
                output.writeUInt32(19, effectTime);
            if(checkinTaskVersionType != 0)
                output.writeUInt32(20, checkinTaskVersionType);
            super.writeTo(output);
        }

        public CheckinTaskDetail()
        {
            clear();
        }
    }

    /**
     * Task summary held in TeacherGetCheckinTaskListResp.tasks: title, embedded range (field 2),
     * counters, status, id, source, a repeated uint32 reminddays (field 8) and further uint32 and
     * uint64 fields up to 16.
     */
    public static final class CheckinTask extends ExtendableMessageNano<CheckinTask>
    {

        private static volatile CheckinTask[] _emptyArray;
        public byte title[];
        public SchoolCheckinRange range;
        public int checkinCnt;
        public int notCheckintCnt;
        public int status;
        public long checkinTaskid;
        public int source;
        /**
         * Same repeated uint32 handling as SchoolCheckinOption.reminddays but on field 8, with
         * unpacked tag 64 and packed tag 66.
         */
        public int reminddays[];
        public int totalDays;
        public int doneDays;
        public int firstCheckinTime;
        public long teacherVid;
        public int effectType;
        public int createTime;
        public int endTime;
        public int effectTime;

        public static CheckinTask[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new CheckinTask[0];
                }

            return _emptyArray;
        }

        public static CheckinTask parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new CheckinTask(), data);
        }

        /**
         * range is nulled and reminddays set to the shared EMPTY_INT_ARRAY, so only range needs a
         * null check after clear().
         */
        public CheckinTask clear()
        {
            title = WireFormatNano.EMPTY_BYTES;
            range = null;
            checkinCnt = 0;
            notCheckintCnt = 0;
            status = 0;
            checkinTaskid = 0L;
            source = 0;
            reminddays = WireFormatNano.EMPTY_INT_ARRAY;
            totalDays = 0;
            doneDays = 0;
            firstCheckinTime = 0;
            teacherVid = 0L;
            effectType = 0;
            createTime = 0;
            endTime = 0;
            effectTime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts fields in writeTo order; range adds its own size plus tag and length when
         * non-null.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(1, title);
            if(range != null)
                totalSize += CodedOutputByteBufferNano.computeMessageSize(2, range);
            if(checkinCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, checkinCnt);
            if(notCheckintCnt != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, notCheckintCnt);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(5, status);
            if(checkinTaskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(6, checkinTaskid);
            if(source != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(7, source);
            // Example: reminddays {1, 7} costs two one-byte values plus two tag bytes, 4 in total.
            if(reminddays != null && reminddays.length > 0)
            {
                int dataSize = 0;
                for(int k = 0; k < reminddays.length; k++)
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(reminddays[k]);

                // one tag byte per element of field 8
                totalSize = totalSize + dataSize + 1 * reminddays.length;
            }
            if(totalDays != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(9, totalDays);
            if(doneDays != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(10, doneDays);
            if(firstCheckinTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(11, firstCheckinTime);
            if(teacherVid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(12, teacherVid);
            if(effectType != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(13, effectType);
            if(createTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(14, createTime);
            // Field 15 (tag 120) is the last with a one-byte tag; effectTime on field 16 needs a
            // two-byte tag.
            if(endTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(15, endTime);
            if(effectTime != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(16, effectTime);
            return totalSize;
        }

        public static CheckinTask parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new CheckinTask().mergeFrom(input);
        }

        /**
         * Overwrites scalars, merges into an existing range and appends reminddays from either
         * encoding.
         */
        public CheckinTask mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    title = input.readBytes();
                    break;

                case 18:
                    if(range == null)
                        range = new SchoolCheckinRange();
                    input.readMessage(range);
                    break;

                case 24:
                    checkinCnt = input.readUInt32();
                    break;

                case 32:
                    notCheckintCnt = input.readUInt32();
                    break;

                case 40:
                    status = input.readUInt32();
                    break;

                case 48:
                    checkinTaskid = input.readUInt64();
                    break;

                case 56:
                    source = input.readUInt32();
                    break;

                case 64:
                    // Tag 64 is field 8 varint, the unpacked form; the run length is counted so
                    // the array grows once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    int index;
                    int newDays[];
                    if(reminddays == null)
                        index = 0;
                    else
                        index = reminddays.length;
                    newDays = new int[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(reminddays, 0, newDays, 0, index);
                    // All but the last value are read with the next run tag; the last is read
                    // after the loop so the following tag is not consumed.
                    for(; index < -1 + newDays.length; index++)
                    {
                        newDays[index] = input.readUInt32();
                        input.readTag();
                    }
                    newDays[index] = input.readUInt32();
                    reminddays = newDays;
                    break;

                // Tag 66 is field 8 length-delimited, the packed form. pushLimit bounds reading to
                // the block length so counting stops at its end.
                case 66:
                    // packed encoding: count the values first, then read them
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();
                    int packedCount;
                    int packedIndex;
                    int packedDays[];
                    for(packedCount = 0; input.getBytesUntilLimit() > 0; packedCount++)
                        input.readUInt32();

                    // Rewinds to the block start so the counted values can be read a second time
                    // into the sized array.
                    input.rewindToPosition(position);
                    if(reminddays == null)
                        packedIndex = 0;
                    else
                        packedIndex = reminddays.length;
                    packedDays = new int[packedIndex + packedCount];
                    if(packedIndex != 0)
                        System.arraycopy(reminddays, 0, packedDays, 0, packedIndex);
                    for(; packedIndex < packedDays.length; packedIndex++)
                        packedDays[packedIndex] = input.readUInt32();

                    reminddays = packedDays;
                    // Restores the outer limit so parsing continues with the fields after the
                    // packed block.
                    input.popLimit(oldLimit);
                    break;

                case 72:
                    totalDays = input.readUInt32();
                    break;

                case 80:
                    doneDays = input.readUInt32();
                    break;

                case 88:
                    firstCheckinTime = input.readUInt32();
                    break;

                case 96:
                    teacherVid = input.readUInt64();
                    break;

                case 104:
                    effectType = input.readUInt32();
                    break;

                case 112:
                    createTime = input.readUInt32();
                    break;

                case 120:
                    endTime = input.readUInt32();
                    break;

                // Tag 128 is field 16 varint, the same number CheckinTaskDetail uses for endtime;
                // here it fills effectTime.
                case 128:
                    effectTime = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 16 in order, writing reminddays unpacked one value per tag, then
         * unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!Arrays.equals(title, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, title);
            if(range != null)
                output.writeMessage(2, range);
            if(checkinCnt != 0)
                output.writeUInt32(3, checkinCnt);
            if(notCheckintCnt != 0)
                output.writeUInt32(4, notCheckintCnt);
            if(status != 0)
                output.writeUInt32(5, status);
            if(checkinTaskid != 0L)
                output.writeUInt64(6, checkinTaskid);
            if(source != 0)
                output.writeUInt32(7, source);
            if(reminddays != null && reminddays.length > 0)
            {
                for(int j = 0; j < reminddays.length; j++)
                    output.writeUInt32(8, reminddays[j]);

            }
            if(totalDays != 0)
                output.writeUInt32(9, totalDays);
            if(doneDays != 0)
                output.writeUInt32(10, doneDays);
            if(firstCheckinTime != 0)
                output.writeUInt32(11, firstCheckinTime);
            if(teacherVid != 0L)
                output.writeUInt64(12, teacherVid);
            if(effectType != 0)
                output.writeUInt32(13, effectType);
            if(createTime != 0)
                output.writeUInt32(14, createTime);
            if(endTime != 0)
                output.writeUInt32(15, endTime);
            if(effectTime != 0)
                output.writeUInt32(16, effectTime);
            super.writeTo(output);
        }

        public CheckinTask()
        {
            clear();
        }
    }

    /**
     * docUrl and filename as byte blocks in fields 1 and 2, and status and interval as uint32 in
     * fields 3 and 4.
     */
    public static final class QueryExportDataResultRsp extends ExtendableMessageNano<QueryExportDataResultRsp>
    {

        private static volatile QueryExportDataResultRsp[] _emptyArray;
        public byte docUrl[];
        public byte filename[];
        public int status;
        public int interval;

        public static QueryExportDataResultRsp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new QueryExportDataResultRsp[0];
                }

            return _emptyArray;
        }

        public static QueryExportDataResultRsp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryExportDataResultRsp(), data);
        }

        /**
         * Both blocks reset to the shared empty array and both ints to 0.
         */
        public QueryExportDataResultRsp clear()
        {
            docUrl = WireFormatNano.EMPTY_BYTES;
            filename = WireFormatNano.EMPTY_BYTES;
            status = 0;
            interval = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: a 20-byte docUrl and status 2 give (1 + 1 + 20) + 2 = 24.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(!Arrays.equals(docUrl, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(1, docUrl);
            if(!Arrays.equals(filename, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, filename);
            if(status != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(3, status);
            if(interval != 0)
                totalSize += CodedOutputByteBufferNano.computeUInt32Size(4, interval);
            return totalSize;
        }

        public static QueryExportDataResultRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new QueryExportDataResultRsp().mergeFrom(input);
        }

        /**
         * Tags 10 and 18 are the two blocks; 24 and 32 the two ints.
         */
        public QueryExportDataResultRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    docUrl = input.readBytes();
                    break;

                case 18:
                    filename = input.readBytes();
                    break;

                case 24:
                    status = input.readUInt32();
                    break;

                case 32:
                    interval = input.readUInt32();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes fields 1 to 4 in order when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!Arrays.equals(docUrl, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, docUrl);
            if(!Arrays.equals(filename, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, filename);
            if(status != 0)
                output.writeUInt32(3, status);
            if(interval != 0)
                output.writeUInt32(4, interval);
            super.writeTo(output);
        }

        public QueryExportDataResultRsp()
        {
            clear();
        }
    }

    /**
     * jobid and docId byte blocks as fields 1 and 2 and a uint64 taskid as field 3.
     */
    public static final class QueryExportDataResultReq extends ExtendableMessageNano<QueryExportDataResultReq>
    {

        private static volatile QueryExportDataResultReq[] _emptyArray;
        public byte jobid[];
        public byte docId[];
        public long taskid;

        public static QueryExportDataResultReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new QueryExportDataResultReq[0];
                }

            return _emptyArray;
        }

        public static QueryExportDataResultReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryExportDataResultReq(), data);
        }

        /**
         * Resets both blocks to the shared empty array and taskid to 0.
         */
        public QueryExportDataResultReq clear()
        {
            jobid = WireFormatNano.EMPTY_BYTES;
            docId = WireFormatNano.EMPTY_BYTES;
            taskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: an 8-byte jobid and taskid 3 give (1 + 1 + 8) + 2 = 12.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(!Arrays.equals(jobid, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(1, jobid);
            if(!Arrays.equals(docId, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, docId);
            if(taskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(3, taskid);
            return totalSize;
        }

        public static QueryExportDataResultReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new QueryExportDataResultReq().mergeFrom(input);
        }

        /**
         * Tag 24 is field 3 varint read as uint64; tags 10 and 18 are the blocks.
         */
        public QueryExportDataResultReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    jobid = input.readBytes();
                    break;

                case 18:
                    docId = input.readBytes();
                    break;

                case 24:
                    taskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Emits fields 1 to 3 in order when non-default, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!Arrays.equals(jobid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, jobid);
            if(!Arrays.equals(docId, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, docId);
            if(taskid != 0L)
                output.writeUInt64(3, taskid);
            super.writeTo(output);
        }

        public QueryExportDataResultReq()
        {
            clear();
        }
    }

    /**
     * jobid, docid and filename byte blocks in fields 1 to 3. Fields 1 and 2 match
     * QueryExportDataResultReq's jobid and docId in number and wire type, so those two carry over
     * when one's bytes are parsed as the other.
     */
    public static final class ExportCheckinDetailRsp extends ExtendableMessageNano<ExportCheckinDetailRsp>
    {

        private static volatile ExportCheckinDetailRsp[] _emptyArray;
        public byte jobid[];
        public byte docid[];
        public byte filename[];

        public static ExportCheckinDetailRsp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ExportCheckinDetailRsp[0];
                }

            return _emptyArray;
        }

        public static ExportCheckinDetailRsp parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ExportCheckinDetailRsp(), data);
        }

        /**
         * All three blocks reset to the shared empty array, so a cleared instance encodes as zero
         * bytes.
         */
        public ExportCheckinDetailRsp clear()
        {
            jobid = WireFormatNano.EMPTY_BYTES;
            docid = WireFormatNano.EMPTY_BYTES;
            filename = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: 4-byte jobid, docid and filename blocks give 3 × (1 + 1 + 4) = 18.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(!Arrays.equals(jobid, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(1, jobid);
            if(!Arrays.equals(docid, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(2, docid);
            if(!Arrays.equals(filename, WireFormatNano.EMPTY_BYTES))
                totalSize += CodedOutputByteBufferNano.computeBytesSize(3, filename);
            return totalSize;
        }

        public static ExportCheckinDetailRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new ExportCheckinDetailRsp().mergeFrom(input);
        }

        /**
         * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited.
         */
        public ExportCheckinDetailRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 10:
                    jobid = input.readBytes();
                    break;

                case 18:
                    docid = input.readBytes();
                    break;

                case 26:
                    filename = input.readBytes();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes the non-empty blocks in field order, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!Arrays.equals(jobid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(1, jobid);
            if(!Arrays.equals(docid, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(2, docid);
            if(!Arrays.equals(filename, WireFormatNano.EMPTY_BYTES))
                output.writeBytes(3, filename);
            super.writeTo(output);
        }

        public ExportCheckinDetailRsp()
        {
            clear();
        }
    }

    /**
     * One uint64 taskid as field 1.
     */
    public static final class ExportCheckinDetailReq extends ExtendableMessageNano<ExportCheckinDetailReq>
    {

        private static volatile ExportCheckinDetailReq[] _emptyArray;
        public long taskid;

        public static ExportCheckinDetailReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ExportCheckinDetailReq[0];
                }

            return _emptyArray;
        }

        public static ExportCheckinDetailReq parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ExportCheckinDetailReq(), data);
        }

        /**
         * Only the id, unknown fields and size cache are reset.
         */
        public ExportCheckinDetailReq clear()
        {
            taskid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: taskid 1 gives 2 bytes; 0 gives none.
         */
        public int computeSerializedSize()
        {
            int totalSize = super.computeSerializedSize();
            if(taskid != 0L)
                totalSize += CodedOutputByteBufferNano.computeUInt64Size(1, taskid);
            return totalSize;
        }

        public static ExportCheckinDetailReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return new ExportCheckinDetailReq().mergeFrom(input);
        }

        /**
         * Only tag 8 is recognised; other fields are kept as unknown.
         */
        public ExportCheckinDetailReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0:
                    return this;

                case 8:
                    taskid = input.readUInt64();
                    break;

                default:
                    if(!super.storeUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Writes taskid when non-zero, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(taskid != 0L)
                output.writeUInt64(1, taskid);
            super.writeTo(output);
        }

        public ExportCheckinDetailReq()
        {
            clear();
        }
    }

    /**
     * Plain int constants. Values repeat across name groups: 1 is shared by kTaskStatus_Process,
     * NEXT_DAY_EFFECT, STUDENT_ROOM, STAT_COUNT, CHECKIN_END_NOTIFY, CHECKIN_TASK_V2,
     * CHECKIN_TASK_RUNNING and POEM_TASK. A stored number therefore has meaning only relative to
     * the field it came from.
     */
    public static final int kTaskStatus_Initial = 0;
    public static final int kTaskStatus_Process = 1;
    public static final int kTaskStatus_Finish = 2;
    public static final int kTaskStatus_NotFound = 3;
    public static final int kTaskStatus_Err = 4;
    public static final int NEXT_DAY_EFFECT = 1;
    /**
     * ALREADY_EFFECT, CLASS_ROOM, CHECKIN_TASK_V1 and GENERAL_TASK are all 0, the value every int
     * field in these messages holds after clear(). A field set to any of them is never written and
     * reads back as 0 whether sent or not.
     */
    public static final int ALREADY_EFFECT = 0;
    public static final int CLASS_ROOM = 0;
    public static final int STUDENT_ROOM = 1;
    /**
     * The STAT_ constants run from 1 to 7 with none at 0, so a field left at its cleared default
     * of 0 equals none of them.
     */
    public static final int STAT_COUNT = 1;
    public static final int STAT_TIMES = 2;
    public static final int STAT_METERS = 3;
    public static final int STAT_MINUTE = 4;
    public static final int STAT_HOUR = 5;
    public static final int STAT_PAGE = 6;
    public static final int STAT_ARTICLE = 7;
    public static final int CHECKIN_END_NOTIFY = 1;
    public static final int CHECKIN_ALL_COMPLETE = 2;
    public static final int CHECKIN_TASK_DEL = 3;
    public static final int CHECKIN_TASK_V1 = 0;
    public static final int CHECKIN_TASK_V2 = 1;
    public static final int CHECKIN_TASK_RUNNING = 1;
    public static final int CHECKIN_TASK_END = 2;
    public static final int GENERAL_TASK = 0;
    public static final int POEM_TASK = 1;
    public static final int RUN_TASK = 2;
    public static final int ROPE_TASK = 3;
    public static final int MASTERPIECE_TASK = 4;
    public static final int ENGLISH_TASK = 5;
    public static final int HAND_WRITING = 6;
    public static final int ORAL_COMPUTE = 7;
    /**
     * CHECKIN_TODAY_STAT equals CHECKIN_TASK_DEL and ROPE_TASK (all 3), and CHECKIN_YESTERDAY_STAT
     * equals kTaskStatus_Err, STAT_MINUTE and MASTERPIECE_TASK (all 4), so comparisons must use
     * the constant of the intended group.
     */
    public static final int CHECKIN_TODAY_STAT = 3;
    public static final int CHECKIN_YESTERDAY_STAT = 4;
}
