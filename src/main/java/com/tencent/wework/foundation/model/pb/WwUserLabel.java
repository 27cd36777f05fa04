/*
 * Defines label-related message types that encode to and decode from the protobuf wire format with
 * the nano runtime, plus integer constants grouped by name prefix. Each message class follows one
 * cycle: clear resets fields to defaults, writeTo emits only non-default fields,
 * computeSerializedSize must predict exactly the bytes writeTo produces, and mergeFrom reads tags
 * until end of input, overlaying or appending onto what the instance already holds. The flat label
 * record nests into larger shapes: groups hold a group label plus labels, group lists hold groups,
 * full-info records pair a label with a group label, and a service-group record wraps a group
 * list. Each parseFrom pair starts decoding from a freshly cleared instance.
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
 * Nested classes declared inside this interface are implicitly public and static, and the int
 * fields are implicitly public static final constants, so callers use them as WwUserLabel.X
 * without any instance.
 */
public interface WwUserLabel {
    /**
     * Several constants share a numeric value under different prefixes (1 for CorpLabelType and
     * LabelType, 2 for LabelGroupType and VidLabelType), so a stored int alone cannot tell which
     * naming group it came from; compare it only against the group meant for the field at hand.
     */
    int CorpLabelType = 1;
    /**
     * The E_UserLabelGetFullInfoScene_ values run 1 to 4, declared out of numeric order, with none
     * at 0, so an int that was never set matches none of them.
     */
    int E_UserLabelGetFullInfoScene_CorpCustomer = 2;
    int E_UserLabelGetFullInfoScene_CorpCustomerList = 3;
    int E_UserLabelGetFullInfoScene_ForceCorp = 4;
    int E_UserLabelGetFullInfoScene_MyCustomer = 1;
    /**
     * The LABEL_BUSINESS_ values start at 0; if one is stored in an int message field here, 0 is
     * never written by writeTo and reads back as 0 from clear, so 0 and absent decode the same.
     */
    int LABEL_BUSINESS_NEWCRM = 0;
    int LABEL_BUSINESS_SCHOOL = 1;
    int LabelGroupType = 2;
    int LabelType = 1;
    int ServiceGroupLabelType = 3;
    int VidLabelType = 2;

    /**
     * Flat record of thirteen scalar fields numbered 1 to 13 on the wire; the group, full-info and
     * list types below embed or repeat it. Fields are public and mutable, and a default value (0
     * or a zero-length byte array) cannot be told apart from an absent one after a round trip.
     */
    final class WWContactCustomerLabel extends ExtendableMessageNano<WWContactCustomerLabel> {
        /**
         * Cached zero-length array handed out by emptyArray; volatile so a thread that sees it
         * non-null also sees the fully constructed array under the double-checked locking below.
         */
        private static volatile WWContactCustomerLabel[] _emptyArray;
        public int bDeleted;
        public int businessType;
        public long createCorpOrVid;
        public int createTime;
        public int dataType;
        public long id;
        public long labelGroupid;
        public int labelType;
        /**
         * Kept as raw bytes, not a String, so no character decoding happens in this class; clear
         * gives it the shared empty byte array rather than null, which the writeTo and size checks
         * compare against.
         */
        public byte[] name;
        public long newOrder;
        public long order;
        public long serviceGroupid;
        public long sourceAppid;

        /**
         * Double-checked lazy init: the unlocked null test keeps the common path free of locking,
         * and the second test inside the lock stops two racing threads from each publishing a
         * different array. Sharing one instance is harmless because a zero-length array has no
         * slots to change. The lock object is the runtime's shared LAZY_INIT_LOCK, used by every
         * emptyArray in this file.
         */
        public static WWContactCustomerLabel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabel[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so a new instance starts at wire defaults with cachedSize -1, meaning no size
         * has been computed yet.
         */
        public WWContactCustomerLabel() {
            clear();
        }

        /**
         * Resets every field to the value writeTo treats as absent and sets cachedSize to -1 so a
         * byte count cached before the reset is not reused. Returns this so it can be chained
         * after construction or when reusing an instance.
         */
        public WWContactCustomerLabel clear() {
            this.createCorpOrVid = 0;
            this.id = 0;
            this.name = WireFormatNano.EMPTY_BYTES;
            this.dataType = 0;
            this.bDeleted = 0;
            this.labelGroupid = 0;
            this.createTime = 0;
            this.labelType = 0;
            this.businessType = 0;
            this.order = 0;
            this.sourceAppid = 0;
            this.newOrder = 0;
            this.serviceGroupid = 0;
            // Dropping unknownFieldData means fields kept by earlier merges, which this class does
            // not model, will no longer be re-emitted by super.writeTo.
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field number, each only when non-default, so a field set to 0
         * produces no bytes at all. The final super.writeTo appends unknown fields preserved by
         * mergeFrom, so data this class does not model survives a decode-encode round trip.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long createCorpOrVid = this.createCorpOrVid;
            if (createCorpOrVid != 0) {
                // writeUInt64 emits tag byte 8 (field 1, wire type 0) then the long as an unsigned
                // varint; a negative long therefore takes the full ten-byte varint, eleven bytes
                // with the tag.
                output.writeUInt64(1, createCorpOrVid);
            }
            long id = this.id;
            if (id != 0) {
                output.writeUInt64(2, id);
            }
            // Arrays.equals compares contents, not identity, so any zero-length array is skipped,
            // not only the shared EMPTY_BYTES; a 5-byte name is written as tag 26, length 5, then
            // the 5 bytes.
            if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.name);
            }
            int dataType = this.dataType;
            if (dataType != 0) {
                output.writeUInt32(4, dataType);
            }
            int bDeleted = this.bDeleted;
            if (bDeleted != 0) {
                output.writeUInt32(5, bDeleted);
            }
            long labelGroupid = this.labelGroupid;
            if (labelGroupid != 0) {
                output.writeUInt64(6, labelGroupid);
            }
            int createTime = this.createTime;
            if (createTime != 0) {
                output.writeUInt32(7, createTime);
            }
            int labelType = this.labelType;
            if (labelType != 0) {
                output.writeUInt32(8, labelType);
            }
            int businessType = this.businessType;
            if (businessType != 0) {
                output.writeUInt32(9, businessType);
            }
            long order = this.order;
            if (order != 0) {
                output.writeUInt64(10, order);
            }
            long sourceAppid = this.sourceAppid;
            if (sourceAppid != 0) {
                output.writeUInt64(11, sourceAppid);
            }
            long newOrder = this.newOrder;
            if (newOrder != 0) {
                output.writeUInt64(12, newOrder);
            }
            long serviceGroupid = this.serviceGroupid;
            if (serviceGroupid != 0) {
                output.writeUInt64(13, serviceGroupid);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo condition for condition, because a parent writing this as a nested
         * message uses this size as the length prefix; a mismatch would misframe every byte after
         * it. Example: with only id = 300 set, the result is 1 tag byte plus 2 varint bytes, so 3
         * plus whatever unknown fields add.
         */
        public int computeSerializedSize() {
            // Starts from the byte count of preserved unknown fields so they are included in the
            // total, matching the super.writeTo call at the end of writeTo.
            int size = super.computeSerializedSize();
            long createCorpOrVid = this.createCorpOrVid;
            if (createCorpOrVid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, createCorpOrVid);
            }
            long id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, id);
            }
            byte[] name = this.name;
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                // computeBytesSize counts tag, length varint and payload, so a 5-byte name costs 1
                // + 1 + 5 = 7 bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(3, name);
            }
            int dataType = this.dataType;
            if (dataType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, dataType);
            }
            int bDeleted = this.bDeleted;
            if (bDeleted != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, bDeleted);
            }
            long labelGroupid = this.labelGroupid;
            if (labelGroupid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, labelGroupid);
            }
            int createTime = this.createTime;
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, createTime);
            }
            int labelType = this.labelType;
            if (labelType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, labelType);
            }
            int businessType = this.businessType;
            if (businessType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, businessType);
            }
            long order = this.order;
            if (order != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, order);
            }
            long sourceAppid = this.sourceAppid;
            if (sourceAppid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, sourceAppid);
            }
            long newOrder = this.newOrder;
            if (newOrder != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, newOrder);
            }
            long serviceGroupid = this.serviceGroupid;
            if (serviceGroupid != 0) {
                // Returning early here gives the same total as adding and falling through; field
                // 13 is the last one counted.
                return size + CodedOutputByteBufferNano.computeUInt64Size(13, serviceGroupid);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input and overlays each recognised field,
         * so a field seen twice keeps the later value and fields absent from the input keep
         * whatever this instance already held. Each tag is the field number shifted left 3 plus
         * the wire type: 8 is field 1 varint, 26 is field 3 length-delimited, 104 is field 13
         * varint.
         */
        public WWContactCustomerLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.createCorpOrVid = input.readUInt64();
                } else if (tag == 16) {
                    this.id = input.readUInt64();
                } else if (tag == 26) {
                    // readBytes yields the payload bytes; a zero-length payload ends up as a
                    // zero-length array, which writeTo then skips.
                    this.name = input.readBytes();
                } else if (tag == 32) {
                    this.dataType = input.readUInt32();
                } else if (tag == 40) {
                    this.bDeleted = input.readUInt32();
                } else if (tag == 48) {
                    this.labelGroupid = input.readUInt64();
                } else if (tag == 56) {
                    this.createTime = input.readUInt32();
                } else if (tag == 64) {
                    this.labelType = input.readUInt32();
                } else if (tag == 72) {
                    this.businessType = input.readUInt32();
                } else if (tag == 80) {
                    this.order = input.readUInt64();
                } else if (tag == 88) {
                    this.sourceAppid = input.readUInt64();
                } else if (tag == 96) {
                    this.newOrder = input.readUInt64();
                } else if (tag != 104) {
                    // storeUnknownField skips over the field and keeps it; when it reports false,
                    // as for an end-group tag, parsing stops and returns what has been read so
                    // far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.serviceGroupid = input.readUInt64();
                }
            }
        }

        /**
         * Decodes a whole byte array into a fresh instance through MessageNano.mergeFrom;
         * malformed or truncated input surfaces as InvalidProtocolBufferNanoException instead of a
         * returned object.
         */
        public static WWContactCustomerLabel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabel(), data);
        }

        /**
         * Reads from a reader the caller already holds, until its end or an end-group tag, into a
         * fresh instance; useful when the caller has positioned or limited the reader itself.
         */
        public static WWContactCustomerLabel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabel().mergeFrom(input);
        }
    }

    /**
     * Pairs one label describing the group (field 1) with the labels inside it (repeated field 2).
     * groupLabel starts null and is created only on demand, while labelList starts as the shared
     * empty array, so code reading it after clear can iterate without a null check.
     */
    final class WWContactCustomerLabelGroup extends ExtendableMessageNano<WWContactCustomerLabelGroup> {
        private static volatile WWContactCustomerLabelGroup[] _emptyArray;
        public WWContactCustomerLabel groupLabel;
        public WWContactCustomerLabel[] labelList;

        public static WWContactCustomerLabelGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelGroup() {
            clear();
        }

        public WWContactCustomerLabelGroup clear() {
            this.groupLabel = null;
            // Reuses the shared empty array from WWContactCustomerLabel instead of allocating;
            // mergeFrom never writes into it, it only replaces the reference with a new array.
            this.labelList = WWContactCustomerLabel.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * writeMessage emits the tag, the nested message's size, then its bytes, so each label's
         * own size computation decides how it is framed.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWContactCustomerLabel groupLabel = this.groupLabel;
            if (groupLabel != null) {
                output.writeMessage(1, groupLabel);
            }
            // Each element is written as its own field-2 record, unpacked; null slots are skipped,
            // so an array of 3 with one null encodes 2 labels and decodes back as an array of
            // length 2.
            WWContactCustomerLabel[] labelList = this.labelList;
            if (labelList != null && labelList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabel[] currentList = this.labelList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabel element = currentList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts the same records writeTo emits, skipping the same null slots; computeMessageSize
         * adds the tag, the length varint and the nested size for each label.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWContactCustomerLabel groupLabel = this.groupLabel;
            if (groupLabel != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, groupLabel);
            }
            WWContactCustomerLabel[] labelList = this.labelList;
            if (labelList != null && labelList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabel[] currentList = this.labelList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabel element = currentList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            return size;
        }

        /**
         * Dispatches on each tag: 10 is the group label and 18 a label record; any other tag is
         * preserved as unknown data, and readTag returning 0 at end of input ends the merge.
         */
        public WWContactCustomerLabelGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Allocating only when null lets a second field-1 record merge into the label
                    // built by the first, combining them field by field instead of replacing it.
                    if (this.groupLabel == null) {
                        this.groupLabel = new WWContactCustomerLabel();
                    }
                    input.readMessage(this.groupLabel);
                } else if (tag == 18) {
                    // getRepeatedFieldArrayLength looks ahead to count how many field-2 records
                    // follow back to back, including the current one, then restores the read
                    // position, so the array grows once per run instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    WWContactCustomerLabel[] labelList = this.labelList;
                    int index = 0;
                    if (labelList != null) {
                        index = labelList.length;
                    }
                    // New records go after any labels already present: 2 existing labels and a run
                    // of 3 give an array of 5, with the old ones copied into slots 0 and 1.
                    WWContactCustomerLabel[] newArray = new WWContactCustomerLabel[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.labelList, 0, newArray, 0, index);
                    }
                    // Every element except the last is followed by readTag to consume the next
                    // identical tag of the run; the last is read after the loop so the outer
                    // loop's readTag picks up whatever field comes next. Continuing the example,
                    // slots 2 and 3 are read here and slot 4 below.
                    while (index < newArray.length - 1) {
                        newArray[index] = new WWContactCustomerLabel();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new WWContactCustomerLabel();
                    input.readMessage(newArray[index]);
                    this.labelList = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWContactCustomerLabelGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelGroup(), data);
        }

        public static WWContactCustomerLabelGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelGroup().mergeFrom(input);
        }
    }

    /**
     * Top-level list of label groups, all as repeated field 1; with no scalar fields, an instance
     * with an empty grpList and no unknown fields encodes to zero bytes.
     */
    final class WWContactCustomerLabelGroupList extends ExtendableMessageNano<WWContactCustomerLabelGroupList> {
        private static volatile WWContactCustomerLabelGroupList[] _emptyArray;
        public WWContactCustomerLabelGroup[] grpList;

        public static WWContactCustomerLabelGroupList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelGroupList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelGroupList() {
            clear();
        }

        public WWContactCustomerLabelGroupList clear() {
            // Replacing the array drops references to previously decoded groups rather than
            // clearing them one by one.
            this.grpList = WWContactCustomerLabelGroup.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each group is framed with its size, which already includes every nested label, so the
         * total for a deep list is built bottom-up from the innermost labels.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWContactCustomerLabelGroup[] grpList = this.grpList;
            if (grpList != null && grpList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabelGroup[] currentList = this.grpList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabelGroup element = currentList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWContactCustomerLabelGroup[] grpList = this.grpList;
            if (grpList != null && grpList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabelGroup[] currentList = this.grpList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabelGroup element = currentList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        public WWContactCustomerLabelGroupList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Field 1 uses tag 10 because messages are length-delimited (wire type 2); a
                    // run of 4 consecutive group records into an empty list gives an array of 4,
                    // read with 3 readTag calls inside the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    WWContactCustomerLabelGroup[] grpList = this.grpList;
                    int index = 0;
                    if (grpList != null) {
                        index = grpList.length;
                    }
                    WWContactCustomerLabelGroup[] newArray = new WWContactCustomerLabelGroup[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.grpList, 0, newArray, 0, index);
                    }
                    while (index < newArray.length - 1) {
                        newArray[index] = new WWContactCustomerLabelGroup();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    // The run always counts at least the current record, so the array has one or
                    // more slots and the loop leaves index on the last one, which is filled here.
                    newArray[index] = new WWContactCustomerLabelGroup();
                    input.readMessage(newArray[index]);
                    this.grpList = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWContactCustomerLabelGroupList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelGroupList(), data);
        }

        public static WWContactCustomerLabelGroupList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelGroupList().mergeFrom(input);
        }
    }

    /**
     * Pairs one label (field 1) with one group label (field 2); both are optional nested messages,
     * null until set or decoded, and writeTo and the size count skip whichever is null.
     */
    final class WWContactCustomerLabelFullInfo extends ExtendableMessageNano<WWContactCustomerLabelFullInfo> {
        private static volatile WWContactCustomerLabelFullInfo[] _emptyArray;
        public WWContactCustomerLabel groupLabel;
        public WWContactCustomerLabel label;

        public static WWContactCustomerLabelFullInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelFullInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelFullInfo() {
            clear();
        }

        public WWContactCustomerLabelFullInfo clear() {
            this.label = null;
            this.groupLabel = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWContactCustomerLabel label = this.label;
            if (label != null) {
                output.writeMessage(1, label);
            }
            WWContactCustomerLabel groupLabel = this.groupLabel;
            if (groupLabel != null) {
                output.writeMessage(2, groupLabel);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWContactCustomerLabel label = this.label;
            if (label != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, label);
            }
            WWContactCustomerLabel groupLabel = this.groupLabel;
            if (groupLabel != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, groupLabel);
            }
            return size;
        }

        /**
         * Tag 18 reaches the final else after the != 18 test routes every other unmatched tag to
         * unknown-field handling; like tag 10, it merges into an existing nested instance when one
         * is present.
         */
        public WWContactCustomerLabelFullInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.label == null) {
                        this.label = new WWContactCustomerLabel();
                    }
                    input.readMessage(this.label);
                } else if (tag != 18) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.groupLabel == null) {
                        this.groupLabel = new WWContactCustomerLabel();
                    }
                    input.readMessage(this.groupLabel);
                }
            }
        }

        public static WWContactCustomerLabelFullInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelFullInfo(), data);
        }

        public static WWContactCustomerLabelFullInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelFullInfo().mergeFrom(input);
        }
    }

    /**
     * Repeated field 1 of full-info records; decoding appends to the current array, so clear a
     * reused instance first if its earlier contents should not remain.
     */
    final class WWContactCustomerLabelFullInfoList extends ExtendableMessageNano<WWContactCustomerLabelFullInfoList> {
        private static volatile WWContactCustomerLabelFullInfoList[] _emptyArray;
        public WWContactCustomerLabelFullInfo[] fullinfoList;

        public static WWContactCustomerLabelFullInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelFullInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelFullInfoList() {
            clear();
        }

        public WWContactCustomerLabelFullInfoList clear() {
            this.fullinfoList = WWContactCustomerLabelFullInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Elements are written in array order and mergeFrom appends them in the order read, so
         * positions survive a round trip, apart from null slots that are dropped.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWContactCustomerLabelFullInfo[] fullinfoList = this.fullinfoList;
            if (fullinfoList != null && fullinfoList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabelFullInfo[] currentList = this.fullinfoList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabelFullInfo element = currentList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWContactCustomerLabelFullInfo[] fullinfoList = this.fullinfoList;
            if (fullinfoList != null && fullinfoList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabelFullInfo[] currentList = this.fullinfoList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabelFullInfo element = currentList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        public WWContactCustomerLabelFullInfoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A field-1 record arriving after some other field breaks the run; it starts a
                    // new run that is appended after the earlier elements rather than overwriting
                    // them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    WWContactCustomerLabelFullInfo[] fullinfoList = this.fullinfoList;
                    int index = 0;
                    if (fullinfoList != null) {
                        index = fullinfoList.length;
                    }
                    WWContactCustomerLabelFullInfo[] newArray = new WWContactCustomerLabelFullInfo[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.fullinfoList, 0, newArray, 0, index);
                    }
                    while (index < newArray.length - 1) {
                        newArray[index] = new WWContactCustomerLabelFullInfo();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new WWContactCustomerLabelFullInfo();
                    input.readMessage(newArray[index]);
                    this.fullinfoList = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWContactCustomerLabelFullInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelFullInfoList(), data);
        }

        public static WWContactCustomerLabelFullInfoList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelFullInfoList().mergeFrom(input);
        }
    }

    /**
     * Holds the same label type as a group's field 2, but here the labels are repeated field 1
     * with no accompanying group label.
     */
    final class WWContactCustomerLabelList extends ExtendableMessageNano<WWContactCustomerLabelList> {
        private static volatile WWContactCustomerLabelList[] _emptyArray;
        public WWContactCustomerLabel[] labelList;

        public static WWContactCustomerLabelList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelList() {
            clear();
        }

        public WWContactCustomerLabelList clear() {
            this.labelList = WWContactCustomerLabel.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWContactCustomerLabel[] labelList = this.labelList;
            if (labelList != null && labelList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabel[] currentList = this.labelList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabel element = currentList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWContactCustomerLabel[] labelList = this.labelList;
            if (labelList != null && labelList.length > 0) {
                int i = 0;
                while (true) {
                    WWContactCustomerLabel[] currentList = this.labelList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWContactCustomerLabel element = currentList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        public WWContactCustomerLabelList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    WWContactCustomerLabel[] labelList = this.labelList;
                    int index = 0;
                    if (labelList != null) {
                        index = labelList.length;
                    }
                    WWContactCustomerLabel[] newArray = new WWContactCustomerLabel[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.labelList, 0, newArray, 0, index);
                    }
                    while (index < newArray.length - 1) {
                        newArray[index] = new WWContactCustomerLabel();
                        // readMessage reads a length prefix and limits the nested parse to that
                        // many bytes, so one label cannot consume bytes of the record that follows
                        // it.
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new WWContactCustomerLabel();
                    input.readMessage(newArray[index]);
                    this.labelList = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWContactCustomerLabelList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelList(), data);
        }

        public static WWContactCustomerLabelList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelList().mergeFrom(input);
        }
    }

    /**
     * Combines a group label of type UserLabelCgi.GroupLabel (field 1) with a whole
     * WWContactCustomerLabelGroupList (field 2), so one record carries three levels of nesting:
     * list, groups, labels.
     */
    final class WWServiceGroupFullInfo extends ExtendableMessageNano<WWServiceGroupFullInfo> {
        private static volatile WWServiceGroupFullInfo[] _emptyArray;
        public WWContactCustomerLabelGroupList groupLabelList;
        public UserLabelCgi.GroupLabel serviceGroupLabel;

        public static WWServiceGroupFullInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWServiceGroupFullInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWServiceGroupFullInfo() {
            clear();
        }

        public WWServiceGroupFullInfo clear() {
            this.serviceGroupLabel = null;
            // Both nested fields reset to null, not to empty instances, so consumers must
            // null-check before reading the group list.
            this.groupLabelList = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The local named groupLabel holds serviceGroupLabel, the UserLabelCgi.GroupLabel, not
            // a WWContactCustomerLabel; it is written as field 1.
            UserLabelCgi.GroupLabel groupLabel = this.serviceGroupLabel;
            if (groupLabel != null) {
                output.writeMessage(1, groupLabel);
            }
            WWContactCustomerLabelGroupList groupLabelList = this.groupLabelList;
            if (groupLabelList != null) {
                output.writeMessage(2, groupLabelList);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            UserLabelCgi.GroupLabel groupLabel = this.serviceGroupLabel;
            if (groupLabel != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, groupLabel);
            }
            WWContactCustomerLabelGroupList groupLabelList = this.groupLabelList;
            if (groupLabelList != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, groupLabelList);
            }
            return size;
        }

        /**
         * Each nested field is created on its first tag and merged into on later ones, so two
         * field-2 records concatenate their group arrays, because the nested list's mergeFrom
         * appends.
         */
        public WWServiceGroupFullInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.serviceGroupLabel == null) {
                        this.serviceGroupLabel = new UserLabelCgi.GroupLabel();
                    }
                    input.readMessage(this.serviceGroupLabel);
                } else if (tag != 18) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.groupLabelList == null) {
                        this.groupLabelList = new WWContactCustomerLabelGroupList();
                    }
                    input.readMessage(this.groupLabelList);
                }
            }
        }

        public static WWServiceGroupFullInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWServiceGroupFullInfo(), data);
        }

        public static WWServiceGroupFullInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWServiceGroupFullInfo().mergeFrom(input);
        }
    }

    /**
     * Outermost list here: repeated field 1 of service-group records, each framed with its own
     * size.
     */
    final class WWServiceGroupFullInfoList extends ExtendableMessageNano<WWServiceGroupFullInfoList> {
        private static volatile WWServiceGroupFullInfoList[] _emptyArray;
        public WWServiceGroupFullInfo[] serviceGroupList;

        public static WWServiceGroupFullInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWServiceGroupFullInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWServiceGroupFullInfoList() {
            clear();
        }

        public WWServiceGroupFullInfoList clear() {
            this.serviceGroupList = WWServiceGroupFullInfo.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null elements are skipped by both writeTo and computeSerializedSize; keeping those two
         * checks identical keeps the outer length prefix correct.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            WWServiceGroupFullInfo[] serviceGroupList = this.serviceGroupList;
            if (serviceGroupList != null && serviceGroupList.length > 0) {
                int i = 0;
                while (true) {
                    WWServiceGroupFullInfo[] currentList = this.serviceGroupList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWServiceGroupFullInfo element = currentList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            WWServiceGroupFullInfo[] serviceGroupList = this.serviceGroupList;
            if (serviceGroupList != null && serviceGroupList.length > 0) {
                int i = 0;
                while (true) {
                    WWServiceGroupFullInfo[] currentList = this.serviceGroupList;
                    if (i >= currentList.length) {
                        break;
                    }
                    WWServiceGroupFullInfo element = currentList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        public WWServiceGroupFullInfoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    WWServiceGroupFullInfo[] serviceGroupList = this.serviceGroupList;
                    int index = 0;
                    if (serviceGroupList != null) {
                        index = serviceGroupList.length;
                    }
                    WWServiceGroupFullInfo[] newArray = new WWServiceGroupFullInfo[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.serviceGroupList, 0, newArray, 0, index);
                    }
                    // Each record gets a freshly constructed element, never one from the copied
                    // prefix, so earlier entries are not altered by later records.
                    while (index < newArray.length - 1) {
                        newArray[index] = new WWServiceGroupFullInfo();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new WWServiceGroupFullInfo();
                    input.readMessage(newArray[index]);
                    this.serviceGroupList = newArray;
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static WWServiceGroupFullInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWServiceGroupFullInfoList(), data);
        }

        public static WWServiceGroupFullInfoList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWServiceGroupFullInfoList().mergeFrom(input);
        }
    }

    /**
     * Holds only a repeated uint64 field 1 of label ids. It writes each id as its own tagged
     * varint (unpacked) but reads both unpacked records (tag 8) and a packed block (tag 10), so
     * input in either encoding decodes to the same array.
     */
    final class WWContactCustomerLabelSingleIdList extends ExtendableMessageNano<WWContactCustomerLabelSingleIdList> {
        private static volatile WWContactCustomerLabelSingleIdList[] _emptyArray;
        public long[] labelIds;

        public static WWContactCustomerLabelSingleIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WWContactCustomerLabelSingleIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WWContactCustomerLabelSingleIdList() {
            clear();
        }

        public WWContactCustomerLabelSingleIdList clear() {
            // The shared empty long array means a cleared instance costs no allocation and
            // iterates as length 0.
            this.labelIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long[] labelIds = this.labelIds;
            if (labelIds != null && labelIds.length > 0) {
                int i = 0;
                while (true) {
                    long[] currentIds = this.labelIds;
                    if (i >= currentIds.length) {
                        break;
                    }
                    // Zeros are written too, unlike the scalar fields of WWContactCustomerLabel,
                    // because array entries have no absent state; id 300 takes tag 8 plus a 2-byte
                    // varint, 3 bytes in all.
                    output.writeUInt64(1, currentIds[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums varint lengths separately from tag bytes: for ids {1, 300} dataSize is 1 + 2 = 3,
         * and two tags bring the total to 5, matching what writeTo emits.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long[] labelIds = this.labelIds;
            // A null or empty array adds nothing, matching writeTo, which writes no bytes for it.
            if (labelIds == null || labelIds.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int i = 0;
            while (true) {
                long[] currentIds = this.labelIds;
                if (i >= currentIds.length) {
                    // one tag byte per unpacked element
                    return size + dataSize + (currentIds.length * 1);
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentIds[i]);
                i++;
            }
        }

        public WWContactCustomerLabelSingleIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Tag 8 is one unpacked id; ids in a run are gathered like the message runs
                    // above, so 1 existing id plus a run of 2 yields 3 slots, with one readTag
                    // inside the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    long[] labelIds = this.labelIds;
                    int index = 0;
                    if (labelIds != null) {
                        index = labelIds.length;
                    }
                    long[] newArray = new long[(arrayLength + index)];
                    if (index != 0) {
                        System.arraycopy(this.labelIds, 0, newArray, 0, index);
                    }
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readUInt64();
                        input.readTag();
                        index++;
                    }
                    // The last id of the run is read without a following readTag so the outer loop
                    // sees the next tag.
                    newArray[index] = input.readUInt64();
                    this.labelIds = newArray;
                } else if (tag != 10) {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int packedLength = 0;
                    // The start position is saved so the counting pass, which consumes the values,
                    // can be undone by rewindToPosition before they are stored.
                    int pos = input.getPosition();
                    // getBytesUntilLimit counts down to 0 at the pushed limit; for a 3-byte
                    // payload holding 1 and 300 the pass reads two varints and packedLength ends
                    // at 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        packedLength++;
                    }
                    input.rewindToPosition(pos);
                    long[] existingIds = this.labelIds;
                    // Packed values are appended after existing ids, as on the unpacked path, so
                    // mixing both encodings for the field concatenates them in arrival order.
                    int packedIndex = existingIds == null ? 0 : existingIds.length;
                    long[] packedArray = new long[(packedLength + packedIndex)];
                    if (packedIndex != 0) {
                        System.arraycopy(existingIds, 0, packedArray, 0, packedIndex);
                    }
                    // No tags are read between values here, since a packed block is a bare run of
                    // varints.
                    while (packedIndex < packedArray.length) {
                        packedArray[packedIndex] = input.readUInt64();
                        packedIndex++;
                    }
                    this.labelIds = packedArray;
                    // popLimit restores the outer limit saved by pushLimit, so the enclosing parse
                    // resumes right after the packed block.
                    input.popLimit(limit);
                }
            }
        }

        public static WWContactCustomerLabelSingleIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WWContactCustomerLabelSingleIdList(), data);
        }

        public static WWContactCustomerLabelSingleIdList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WWContactCustomerLabelSingleIdList().mergeFrom(input);
        }
    }
}
