/*
 * A protocol buffer message for the nano runtime, with twenty optional fields numbered 1 to 20:
 * unsigned 32-bit ints, byte strings and two UTF-8 strings. clear sets every field to its zero
 * default. parseFields reads tagged fields from a stream until the input ends.
 * computeSerializedSize and writeTo emit only fields that differ from those defaults, in
 * field-number order. The size and write methods must test the same conditions, because
 * toByteArray sizes its buffer from the computed size before calling writeTo.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * All fields are public and mutable. The string and byte fields must stay non-null, because sizing
 * and writing read them directly.
 */
public final class Payload extends MessageNano {
    public int uint32Field1;
    public byte[] bytesField2;
    public String stringField3;
    public byte[] bytesField4;
    public byte[] bytesField5;
    public int uint32Field6;
    public byte[] bytesField7;
    public int uint32Field8;
    public byte[] bytesField9;
    public String stringField10;
    public byte[] bytesField11;
    public byte[] bytesField12;
    public byte[] bytesField13;
    public byte[] bytesField14;
    public byte[] bytesField15;
    public byte[] bytesField16;
    public byte[] bytesField17;
    public byte[] bytesField18;
    public byte[] bytesField19;
    public int uint32Field20;

    public Payload() {
        // Clearing in the constructor gives a fresh message empty arrays and strings instead of
        // nulls.
        clear();
    }

    public static Payload parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new message. MessageNano.mergeFrom wraps the array in a
        // stream, calls mergeFrom below, and throws InvalidProtocolBufferNanoException on
        // malformed input.
        return MessageNano.mergeFrom(new Payload(), bArr);
    }

    public Payload clear() {
        this.uint32Field1 = 0;
        // Defaults are compared to this shared empty array by contents, so any zero-length array
        // counts as unset.
        this.bytesField2 = WireFormatNano.EMPTY_BYTES;
        this.stringField3 = "";
        this.bytesField4 = WireFormatNano.EMPTY_BYTES;
        this.bytesField5 = WireFormatNano.EMPTY_BYTES;
        this.uint32Field6 = 0;
        this.bytesField7 = WireFormatNano.EMPTY_BYTES;
        this.uint32Field8 = 0;
        this.bytesField9 = WireFormatNano.EMPTY_BYTES;
        this.stringField10 = "";
        this.bytesField11 = WireFormatNano.EMPTY_BYTES;
        this.bytesField12 = WireFormatNano.EMPTY_BYTES;
        this.bytesField13 = WireFormatNano.EMPTY_BYTES;
        this.bytesField14 = WireFormatNano.EMPTY_BYTES;
        this.bytesField15 = WireFormatNano.EMPTY_BYTES;
        this.bytesField16 = WireFormatNano.EMPTY_BYTES;
        this.bytesField17 = WireFormatNano.EMPTY_BYTES;
        this.bytesField18 = WireFormatNano.EMPTY_BYTES;
        this.bytesField19 = WireFormatNano.EMPTY_BYTES;
        this.uint32Field20 = 0;
        // -1 marks the cached size as unknown, so the next getSerializedSize recomputes it.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each tag is the field number shifted left three bits, plus the wire type: 0 for varints, 2
     * for length-delimited values. Example: bytes field 2 gives 2 << 3 | 2 = 18, and uint32 field
     * 6 gives 6 << 3 | 0 = 48.
     */
    public Payload parseFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Parsing does not clear first, so fields absent from the input keep their current values,
        // and a field that appears twice keeps the last value read.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // readTag returns 0 at the end of the input, which ends a normal parse.
                case 0:
                    return this;
                case 8:
                    // readUInt32 reads a varint into an int, so values above 2^31 - 1 arrive as
                    // negative ints.
                    this.uint32Field1 = codedInputByteBufferNano.readUInt32();
                    break;
                case 18:
                    // readBytes returns the length-delimited payload; a zero-length value gives an
                    // empty array, which later counts as unset.
                    this.bytesField2 = codedInputByteBufferNano.readBytes();
                    break;
                case 26:
                    // readString decodes the length-delimited payload as UTF-8.
                    this.stringField3 = codedInputByteBufferNano.readString();
                    break;
                case 34:
                    this.bytesField4 = codedInputByteBufferNano.readBytes();
                    break;
                case 42:
                    this.bytesField5 = codedInputByteBufferNano.readBytes();
                    break;
                case 48:
                    this.uint32Field6 = codedInputByteBufferNano.readUInt32();
                    break;
                case 58:
                    this.bytesField7 = codedInputByteBufferNano.readBytes();
                    break;
                case 64:
                    this.uint32Field8 = codedInputByteBufferNano.readUInt32();
                    break;
                case 74:
                    this.bytesField9 = codedInputByteBufferNano.readBytes();
                    break;
                case 82:
                    this.stringField10 = codedInputByteBufferNano.readString();
                    break;
                case 90:
                    this.bytesField11 = codedInputByteBufferNano.readBytes();
                    break;
                case 98:
                    this.bytesField12 = codedInputByteBufferNano.readBytes();
                    break;
                case 106:
                    this.bytesField13 = codedInputByteBufferNano.readBytes();
                    break;
                case 114:
                    this.bytesField14 = codedInputByteBufferNano.readBytes();
                    break;
                case 122:
                    this.bytesField15 = codedInputByteBufferNano.readBytes();
                    break;
                // From field 16 on, the tag exceeds 127 and takes two varint bytes: 130 is 16 << 3
                // | 2.
                case 130:
                    this.bytesField16 = codedInputByteBufferNano.readBytes();
                    break;
                case 138:
                    this.bytesField17 = codedInputByteBufferNano.readBytes();
                    break;
                case 146:
                    this.bytesField18 = codedInputByteBufferNano.readBytes();
                    break;
                case 154:
                    this.bytesField19 = codedInputByteBufferNano.readBytes();
                    break;
                // Field 20 is a varint, so its tag is 20 << 3 | 0 = 160.
                case 160:
                    this.uint32Field20 = codedInputByteBufferNano.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped and their data discarded. parseUnknownField
                    // returns false on an end-group tag, which also stops the parse.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        parseFields(codedInputByteBufferNano);
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The base size adds nothing for this class's fields. Each set field then adds its tag, a
        // length prefix for bytes and strings, and its payload.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.uint32Field1 != 0) {
            // Example: uint32Field1 = 300 costs 1 tag byte plus 2 varint bytes, 3 in total. A
            // negative int is treated as unsigned and takes 5 varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.uint32Field1);
        }
        if (!Arrays.equals(this.bytesField2, WireFormatNano.EMPTY_BYTES)) {
            // Example: a 5-byte bytesField2 costs 1 tag byte, 1 length byte and 5 data bytes, 7 in
            // total.
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, this.bytesField2);
        }
        if (!this.stringField3.equals("")) {
            // Strings are measured by their UTF-8 encoding, not by Java char count.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.stringField3);
        }
        if (!Arrays.equals(this.bytesField4, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, this.bytesField4);
        }
        if (!Arrays.equals(this.bytesField5, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, this.bytesField5);
        }
        if (this.uint32Field6 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.uint32Field6);
        }
        if (!Arrays.equals(this.bytesField7, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(7, this.bytesField7);
        }
        if (this.uint32Field8 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, this.uint32Field8);
        }
        if (!Arrays.equals(this.bytesField9, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(9, this.bytesField9);
        }
        if (!this.stringField10.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.stringField10);
        }
        if (!Arrays.equals(this.bytesField11, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(11, this.bytesField11);
        }
        if (!Arrays.equals(this.bytesField12, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(12, this.bytesField12);
        }
        if (!Arrays.equals(this.bytesField13, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(13, this.bytesField13);
        }
        if (!Arrays.equals(this.bytesField14, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(14, this.bytesField14);
        }
        if (!Arrays.equals(this.bytesField15, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(15, this.bytesField15);
        }
        if (!Arrays.equals(this.bytesField16, WireFormatNano.EMPTY_BYTES)) {
            // Fields 16 to 20 pay 2 tag bytes each, so a 5-byte bytesField16 costs 8.
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(16, this.bytesField16);
        }
        if (!Arrays.equals(this.bytesField17, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(17, this.bytesField17);
        }
        if (!Arrays.equals(this.bytesField18, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(18, this.bytesField18);
        }
        if (!Arrays.equals(this.bytesField19, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(19, this.bytesField19);
        }
        // Field 20 is folded into the return; as with the other numeric fields, a zero value adds
        // nothing.
        return this.uint32Field20 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(20, this.uint32Field20) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending number, matching the checks in computeSerializedSize one
        // for one. A field left at its default is not written and reads back as that default.
        if (this.uint32Field1 != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.uint32Field1);
        }
        if (!Arrays.equals(this.bytesField2, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(2, this.bytesField2);
        }
        if (!this.stringField3.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.stringField3);
        }
        if (!Arrays.equals(this.bytesField4, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(4, this.bytesField4);
        }
        if (!Arrays.equals(this.bytesField5, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(5, this.bytesField5);
        }
        if (this.uint32Field6 != 0) {
            codedOutputByteBufferNano.writeUInt32(6, this.uint32Field6);
        }
        if (!Arrays.equals(this.bytesField7, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(7, this.bytesField7);
        }
        if (this.uint32Field8 != 0) {
            codedOutputByteBufferNano.writeUInt32(8, this.uint32Field8);
        }
        if (!Arrays.equals(this.bytesField9, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(9, this.bytesField9);
        }
        if (!this.stringField10.equals("")) {
            codedOutputByteBufferNano.writeString(10, this.stringField10);
        }
        if (!Arrays.equals(this.bytesField11, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(11, this.bytesField11);
        }
        if (!Arrays.equals(this.bytesField12, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(12, this.bytesField12);
        }
        if (!Arrays.equals(this.bytesField13, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(13, this.bytesField13);
        }
        if (!Arrays.equals(this.bytesField14, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(14, this.bytesField14);
        }
        if (!Arrays.equals(this.bytesField15, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(15, this.bytesField15);
        }
        if (!Arrays.equals(this.bytesField16, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(16, this.bytesField16);
        }
        if (!Arrays.equals(this.bytesField17, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(17, this.bytesField17);
        }
        if (!Arrays.equals(this.bytesField18, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(18, this.bytesField18);
        }
        if (!Arrays.equals(this.bytesField19, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(19, this.bytesField19);
        }
        if (this.uint32Field20 != 0) {
            codedOutputByteBufferNano.writeUInt32(20, this.uint32Field20);
        }
        // The base writeTo runs last; for a plain MessageNano it writes no bytes.
        super.writeTo(codedOutputByteBufferNano);
    }
}
