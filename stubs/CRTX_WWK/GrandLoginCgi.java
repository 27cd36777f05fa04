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

        public long seq;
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
            seq = 0L;
            info = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (seq != 0L) {
                output.writeInt64(1, seq);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, seq);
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
                    seq = input.readInt64();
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
        public int interval;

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
            interval = 0;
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
            if (interval != 0) {
                output.writeInt32(3, interval);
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
            if (interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, interval);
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
                case 24:
                    interval = input.readInt32();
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

            public String confkey;
            public byte[] confvalue;
            public NLConfigDeviceInfo rulekey;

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
                confkey = "";
                confvalue = WireFormatNano.EMPTY_BYTES;
                rulekey = null;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!confkey.equals("")) {
                    output.writeString(1, confkey);
                }
                if (!Arrays.equals(confvalue, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, confvalue);
                }
                if (rulekey != null) {
                    output.writeMessage(3, rulekey);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!confkey.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, confkey);
                }
                if (!Arrays.equals(confvalue, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, confvalue);
                }
                if (rulekey != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, rulekey);
                }
                return size;
            }

            @Override
            public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        confkey = input.readString();
                        break;
                    case 18:
                        confvalue = input.readBytes();
                        break;
                    case 26:
                        if (rulekey == null) {
                            rulekey = new NLConfigDeviceInfo();
                        }
                        input.readMessage(rulekey);
                        break;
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
        public int isRooted;
        public int isDualCard;
        public String system;
        public String manufactory;
        public String model;
        public String imei;
        public String imsi;
        public String cpuType;
        public String displayId;
        public String versionIncremental;
        public String apilevel;
        public String rom;
        public String appversion;
        public String deviceid;
        public TagsCondition[] tags;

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
            isRooted = 0;
            isDualCard = 0;
            system = "";
            manufactory = "";
            model = "";
            imei = "";
            imsi = "";
            cpuType = "";
            displayId = "";
            versionIncremental = "";
            apilevel = "";
            rom = "";
            appversion = "";
            deviceid = "";
            tags = TagsCondition.emptyArray();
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
            if (isRooted != 0) {
                output.writeInt32(4, isRooted);
            }
            if (isDualCard != 0) {
                output.writeInt32(5, isDualCard);
            }
            if (!system.equals("")) {
                output.writeString(6, system);
            }
            if (!manufactory.equals("")) {
                output.writeString(7, manufactory);
            }
            if (!model.equals("")) {
                output.writeString(8, model);
            }
            if (!imei.equals("")) {
                output.writeString(9, imei);
            }
            if (!imsi.equals("")) {
                output.writeString(10, imsi);
            }
            if (!cpuType.equals("")) {
                output.writeString(11, cpuType);
            }
            if (!displayId.equals("")) {
                output.writeString(12, displayId);
            }
            if (!versionIncremental.equals("")) {
                output.writeString(13, versionIncremental);
            }
            if (!apilevel.equals("")) {
                output.writeString(14, apilevel);
            }
            if (!rom.equals("")) {
                output.writeString(15, rom);
            }
            if (!appversion.equals("")) {
                output.writeString(16, appversion);
            }
            if (!deviceid.equals("")) {
                output.writeString(17, deviceid);
            }
            if (tags != null) {
                for (TagsCondition element : tags) {
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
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
            if (isRooted != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, isRooted);
            }
            if (isDualCard != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, isDualCard);
            }
            if (!system.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, system);
            }
            if (!manufactory.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, manufactory);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, model);
            }
            if (!imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, imei);
            }
            if (!imsi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, imsi);
            }
            if (!cpuType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, cpuType);
            }
            if (!displayId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, displayId);
            }
            if (!versionIncremental.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, versionIncremental);
            }
            if (!apilevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, apilevel);
            }
            if (!rom.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, rom);
            }
            if (!appversion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, appversion);
            }
            if (!deviceid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, deviceid);
            }
            if (tags != null) {
                for (TagsCondition element : tags) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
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
                    isRooted = input.readInt32();
                    break;
                case 40:
                    isDualCard = input.readInt32();
                    break;
                case 50:
                    system = input.readString();
                    break;
                case 58:
                    manufactory = input.readString();
                    break;
                case 66:
                    model = input.readString();
                    break;
                case 74:
                    imei = input.readString();
                    break;
                case 82:
                    imsi = input.readString();
                    break;
                case 90:
                    cpuType = input.readString();
                    break;
                case 98:
                    displayId = input.readString();
                    break;
                case 106:
                    versionIncremental = input.readString();
                    break;
                case 114:
                    apilevel = input.readString();
                    break;
                case 122:
                    rom = input.readString();
                    break;
                case 130:
                    appversion = input.readString();
                    break;
                case 138:
                    deviceid = input.readString();
                    break;
                case 146: {
                    TagsCondition element = new TagsCondition();
                    input.readMessage(element);
                    TagsCondition[] grown = Arrays.copyOf(tags == null ? TagsCondition.emptyArray() : tags, (tags == null ? 0 : tags.length) + 1);
                    grown[grown.length - 1] = element;
                    tags = grown;
                    break;
                }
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

