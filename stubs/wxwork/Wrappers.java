/*
 * Stand-in for the maker's generated wrapper messages of the proto package wxwork, which no registry
 * serves: the four wrappers that the WeWorkRpcService calls use, as nano messages.
 */
package wxwork;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * The one-value wrapper messages of the wxwork proto package (no value, a string, an int32, a bool),
 * each value in field 1, as the WeWorkRpcService calls pass them.
 */
public final class Wrappers {

    private Wrappers() {
    }

    /** A message of this file; a field it does not declare is kept as an unknown field. */
    public abstract static class WrappersMessage<M extends WrappersMessage<M>> extends ExtendableMessageNano<M> {

        protected WrappersMessage() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        @SuppressWarnings("unchecked")
        public M mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return (M) this;
                }
            }
        }
    }

    public static final class VoidValue extends WrappersMessage<VoidValue> {
    }

    public static final class StringValue extends WrappersMessage<StringValue> {
        public String value;

        private static volatile StringValue[] _emptyArray;

        public static StringValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringValue() {
            clear();
        }

        public StringValue clear() {
            value = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return size;
        }

        @Override
        public StringValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    value = input.readString();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    public static final class Int32Value extends WrappersMessage<Int32Value> {
        public int value;

        private static volatile Int32Value[] _emptyArray;

        public static Int32Value[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Int32Value[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Int32Value() {
            clear();
        }

        public Int32Value clear() {
            value = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public Int32Value mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    value = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    public static final class BoolValue extends WrappersMessage<BoolValue> {
        public boolean value;

        private static volatile BoolValue[] _emptyArray;

        public static BoolValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoolValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BoolValue() {
            clear();
        }

        public BoolValue clear() {
            value = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value) {
                output.writeBool(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, value);
            }
            return size;
        }

        @Override
        public BoolValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    value = input.readBool();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
