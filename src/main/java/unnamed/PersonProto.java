/*
 * A protocol buffer nano message with string fields name, email and phone at field numbers 1 to 3,
 * an embedded ExtraInfoProto at 5 and a boolean at 6. writeTo and computeSerializedSize skip every
 * field left at its default (empty string, null or false) and handle the fields in the same order.
 * readFrom dispatches on the wire tag, and tags it does not know go through the extendable base.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PersonProto extends ExtendableMessageNano<PersonProto> {
    /**
     * Lazily created shared zero-length array. The volatile field and the second null check under
     * the lock make all threads see one fully created instance.
     */
    public static volatile PersonProto[] _emptyArray;
    public String name;
    public String email;
    public String phone;
    public ExtraInfoProto extraInfo;
    public boolean enabled;

    public static PersonProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PersonProto[0];
                }
            }
        }
        return _emptyArray;
    }

    public PersonProto() {
        clear();
    }

    /**
     * Restores every field to its default and drops stored unknown fields; cachedSize -1 marks the
     * size as not yet computed.
     */
    public PersonProto clear() {
        name = "";
        email = "";
        phone = "";
        extraInfo = null;
        enabled = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!email.equals("")) {
            output.writeString(2, email);
        }
        if (!phone.equals("")) {
            output.writeString(3, phone);
        }
        if (extraInfo != null) {
            output.writeMessage(5, extraInfo);
        }
        if (enabled) {
            output.writeBool(6, enabled);
        }
        // The base class writes stored unknown fields after the known ones.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base size of stored unknown fields and adds each non-default field,
        // matching what writeTo emits.
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!email.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, email);
        }
        if (!phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, phone);
        }
        if (extraInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, extraInfo);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
        }
        return size;
    }

    public PersonProto readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3, ORed with the wire type: 10 is field 1
            // length-delimited, 42 is field 5 length-delimited and 48 is field 6 varint.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // A false result from storeUnknownField ends the read; a true one keeps the
                    // field and continues.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    email = input.readString();
                    break;
                }
                case 26: {
                    phone = input.readString();
                    break;
                }
                case 42: {
                    // Repeated occurrences of field 5 merge into the same ExtraInfoProto instead
                    // of replacing it.
                    if (extraInfo == null) {
                        extraInfo = new ExtraInfoProto();
                    }
                    input.readMessage(extraInfo);
                    break;
                }
                case 48: {
                    enabled = input.readBool();
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads into the current fields without clearing them first, so fields missing from the
        // input keep their earlier values.
        readFrom(input);
        return this;
    }
}
