// Stand-in for the maker's protocol classes (CRTX_WWK), which no registry serves: nano messages with the fields
// that the project's code reads and writes; field numbers are picked in order, as the real ones are not known.
package CRTX_WWK;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano protocol buffer messages of the GrandLoginCgi schema, as the app reads and writes them. Field
 * numbers follow the order of the fields below.
 */
public interface GrandLoginCgi {

    final class OprateNationalContractRsp extends ExtendableMessageNano<OprateNationalContractRsp> {
        private static volatile OprateNationalContractRsp[] _emptyArray;

        public int livingConfig;
        public int androidTrtcEncodeConf;

        public OprateNationalContractRsp() {
            clear();
        }

        public static OprateNationalContractRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OprateNationalContractRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OprateNationalContractRsp clear() {
            livingConfig = 0;
            androidTrtcEncodeConf = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (livingConfig != 0) {
                output.writeInt32(1, livingConfig);
            }
            if (androidTrtcEncodeConf != 0) {
                output.writeInt32(2, androidTrtcEncodeConf);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (livingConfig != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, livingConfig);
            }
            if (androidTrtcEncodeConf != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, androidTrtcEncodeConf);
            }
            return size;
        }

        @Override
        public OprateNationalContractRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    livingConfig = input.readInt32();
                    break;
                case 16:
                    androidTrtcEncodeConf = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static OprateNationalContractRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OprateNationalContractRsp(), data);
        }

        public static OprateNationalContractRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OprateNationalContractRsp().mergeFrom(input);
        }
    }

    final class NLGetConfigReq extends ExtendableMessageNano<NLGetConfigReq> {
        private static volatile NLGetConfigReq[] _emptyArray;

        public int seq;
        public GrandLoginCgi.NLConfigDeviceInfo info;

        public NLGetConfigReq() {
            clear();
        }

        public static NLGetConfigReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NLGetConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NLGetConfigReq clear() {
            seq = 0;
            info = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (seq != 0) {
                output.writeInt32(1, seq);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, seq);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
            return size;
        }

        @Override
        public NLGetConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    seq = input.readInt32();
                    break;
                case 18:
                    if (info == null) {
                        info = new GrandLoginCgi.NLConfigDeviceInfo();
                    }
                    input.readMessage(info);
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static NLGetConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NLGetConfigReq(), data);
        }

        public static NLGetConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NLGetConfigReq().mergeFrom(input);
        }
    }

    final class NLGetConfigRsp extends ExtendableMessageNano<NLGetConfigRsp> {
        private static volatile NLGetConfigRsp[] _emptyArray;

        public GrandLoginCgi.NLGetConfigRsp.Item[] item;
        public long seq;

        public NLGetConfigRsp() {
            clear();
        }

        public static NLGetConfigRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NLGetConfigRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NLGetConfigRsp clear() {
            item = GrandLoginCgi.NLGetConfigRsp.Item.emptyArray();
            seq = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                for (GrandLoginCgi.NLGetConfigRsp.Item element : item) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (seq != 0L) {
                output.writeInt64(2, seq);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                for (GrandLoginCgi.NLGetConfigRsp.Item element : item) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seq);
            }
            return size;
        }

        @Override
        public NLGetConfigRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    GrandLoginCgi.NLGetConfigRsp.Item element = new GrandLoginCgi.NLGetConfigRsp.Item();
                    input.readMessage(element);
                    GrandLoginCgi.NLGetConfigRsp.Item[] grown = Arrays.copyOf(item == null ? GrandLoginCgi.NLGetConfigRsp.Item.emptyArray() : item, (item == null ? 0 : item.length) + 1);
                    grown[grown.length - 1] = element;
                    item = grown;
                    break;
                }
                case 16:
                    seq = input.readInt64();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static NLGetConfigRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NLGetConfigRsp(), data);
        }

        public static NLGetConfigRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NLGetConfigRsp().mergeFrom(input);
        }

        public static final class Item extends ExtendableMessageNano<Item> {
            private static volatile Item[] _emptyArray;

            public Item() {
                clear();
            }

            public static Item[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Item[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Item clear() {
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Item(), data);
            }

            public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Item().mergeFrom(input);
            }
        }

    }

    final class NLConfigDeviceInfo extends ExtendableMessageNano<NLConfigDeviceInfo> {
        private static volatile NLConfigDeviceInfo[] _emptyArray;

        public byte[] info;
        public int screenWidth;
        public int screenHeight;
        public boolean isRooted;
        public boolean isDualCard;
        public String system;
        public int manufactory;
        public int model;
        public int imei;
        public int imsi;
        public int cpuType;
        public long displayId;
        public int versionIncremental;
        public String apilevel;
        public int rom;
        public long appversion;
        public long deviceid;
        public int tags;

        public NLConfigDeviceInfo() {
            clear();
        }

        public static NLConfigDeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NLConfigDeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NLConfigDeviceInfo clear() {
            info = WireFormatNano.EMPTY_BYTES;
            screenWidth = 0;
            screenHeight = 0;
            isRooted = false;
            isDualCard = false;
            system = "";
            manufactory = 0;
            model = 0;
            imei = 0;
            imsi = 0;
            cpuType = 0;
            displayId = 0L;
            versionIncremental = 0;
            apilevel = "";
            rom = 0;
            appversion = 0L;
            deviceid = 0L;
            tags = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(info, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, info);
            }
            if (screenWidth != 0) {
                output.writeInt32(2, screenWidth);
            }
            if (screenHeight != 0) {
                output.writeInt32(3, screenHeight);
            }
            if (isRooted) {
                output.writeBool(4, isRooted);
            }
            if (isDualCard) {
                output.writeBool(5, isDualCard);
            }
            if (!system.equals("")) {
                output.writeString(6, system);
            }
            if (manufactory != 0) {
                output.writeInt32(7, manufactory);
            }
            if (model != 0) {
                output.writeInt32(8, model);
            }
            if (imei != 0) {
                output.writeInt32(9, imei);
            }
            if (imsi != 0) {
                output.writeInt32(10, imsi);
            }
            if (cpuType != 0) {
                output.writeInt32(11, cpuType);
            }
            if (displayId != 0L) {
                output.writeInt64(12, displayId);
            }
            if (versionIncremental != 0) {
                output.writeInt32(13, versionIncremental);
            }
            if (!apilevel.equals("")) {
                output.writeString(14, apilevel);
            }
            if (rom != 0) {
                output.writeInt32(15, rom);
            }
            if (appversion != 0L) {
                output.writeInt64(16, appversion);
            }
            if (deviceid != 0L) {
                output.writeInt64(17, deviceid);
            }
            if (tags != 0) {
                output.writeInt32(18, tags);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(info, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, info);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, screenWidth);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, screenHeight);
            }
            if (isRooted) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isRooted);
            }
            if (isDualCard) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isDualCard);
            }
            if (!system.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, system);
            }
            if (manufactory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, manufactory);
            }
            if (model != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, model);
            }
            if (imei != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, imei);
            }
            if (imsi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, imsi);
            }
            if (cpuType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, cpuType);
            }
            if (displayId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, displayId);
            }
            if (versionIncremental != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, versionIncremental);
            }
            if (!apilevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, apilevel);
            }
            if (rom != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, rom);
            }
            if (appversion != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, appversion);
            }
            if (deviceid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, deviceid);
            }
            if (tags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, tags);
            }
            return size;
        }

        @Override
        public NLConfigDeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    info = input.readBytes();
                    break;
                case 16:
                    screenWidth = input.readInt32();
                    break;
                case 24:
                    screenHeight = input.readInt32();
                    break;
                case 32:
                    isRooted = input.readBool();
                    break;
                case 40:
                    isDualCard = input.readBool();
                    break;
                case 50:
                    system = input.readString();
                    break;
                case 56:
                    manufactory = input.readInt32();
                    break;
                case 64:
                    model = input.readInt32();
                    break;
                case 72:
                    imei = input.readInt32();
                    break;
                case 80:
                    imsi = input.readInt32();
                    break;
                case 88:
                    cpuType = input.readInt32();
                    break;
                case 96:
                    displayId = input.readInt64();
                    break;
                case 104:
                    versionIncremental = input.readInt32();
                    break;
                case 114:
                    apilevel = input.readString();
                    break;
                case 120:
                    rom = input.readInt32();
                    break;
                case 128:
                    appversion = input.readInt64();
                    break;
                case 136:
                    deviceid = input.readInt64();
                    break;
                case 144:
                    tags = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static NLConfigDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NLConfigDeviceInfo(), data);
        }

        public static NLConfigDeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NLConfigDeviceInfo().mergeFrom(input);
        }
    }

    final class TagsCondition extends ExtendableMessageNano<TagsCondition> {
        private static volatile TagsCondition[] _emptyArray;

        public String key;
        public String value;

        public TagsCondition() {
            clear();
        }

        public static TagsCondition[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagsCondition[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TagsCondition clear() {
            key = "";
            value = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public TagsCondition mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    key = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static TagsCondition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagsCondition(), data);
        }

        public static TagsCondition parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TagsCondition().mergeFrom(input);
        }
    }
}

