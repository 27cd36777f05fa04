// Stand-in for the maker's protocol classes (conv_proto), which no registry serves: nano messages with the fields
// that the project's code reads and writes; field numbers are picked in order, as the real ones are not known.
package conv_proto;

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
 * Nano protocol buffer messages of the ConvProto schema, as the app reads and writes them. Field
 * numbers follow the order of the fields below.
 */
public interface ConvProto {

    final class RoomWelcomeUndisturbedTime extends ExtendableMessageNano<RoomWelcomeUndisturbedTime> {
        private static volatile RoomWelcomeUndisturbedTime[] _emptyArray;

        public boolean isOpen;
        public int beginTime;
        public int endTime;

        public RoomWelcomeUndisturbedTime() {
            clear();
        }

        public static RoomWelcomeUndisturbedTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomWelcomeUndisturbedTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomWelcomeUndisturbedTime clear() {
            isOpen = false;
            beginTime = 0;
            endTime = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isOpen) {
                output.writeBool(1, isOpen);
            }
            if (beginTime != 0) {
                output.writeInt32(2, beginTime);
            }
            if (endTime != 0) {
                output.writeInt32(3, endTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isOpen) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isOpen);
            }
            if (beginTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, beginTime);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, endTime);
            }
            return size;
        }

        @Override
        public RoomWelcomeUndisturbedTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    isOpen = input.readBool();
                    break;
                case 16:
                    beginTime = input.readInt32();
                    break;
                case 24:
                    endTime = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static RoomWelcomeUndisturbedTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomWelcomeUndisturbedTime(), data);
        }

        public static RoomWelcomeUndisturbedTime parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomWelcomeUndisturbedTime().mergeFrom(input);
        }
    }

    final class SetRoomReq extends ExtendableMessageNano<SetRoomReq> {
        private static volatile SetRoomReq[] _emptyArray;

        public ConvProto.RoomWelcomeUndisturbedTime undisturbedTime;
        public String cmd;
        public long roomid;

        public SetRoomReq() {
            clear();
        }

        public static SetRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetRoomReq clear() {
            undisturbedTime = null;
            cmd = "";
            roomid = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (undisturbedTime != null) {
                output.writeMessage(1, undisturbedTime);
            }
            if (!cmd.equals("")) {
                output.writeString(2, cmd);
            }
            if (roomid != 0L) {
                output.writeInt64(3, roomid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (undisturbedTime != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, undisturbedTime);
            }
            if (!cmd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, cmd);
            }
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, roomid);
            }
            return size;
        }

        @Override
        public SetRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (undisturbedTime == null) {
                        undisturbedTime = new ConvProto.RoomWelcomeUndisturbedTime();
                    }
                    input.readMessage(undisturbedTime);
                    break;
                case 18:
                    cmd = input.readString();
                    break;
                case 24:
                    roomid = input.readInt64();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static SetRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetRoomReq(), data);
        }

        public static SetRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetRoomReq().mergeFrom(input);
        }
    }

    final class GetRoomInfoReq extends ExtendableMessageNano<GetRoomInfoReq> {
        private static volatile GetRoomInfoReq[] _emptyArray;

        public byte[] cmd;
        public long[] roomid;

        public GetRoomInfoReq() {
            clear();
        }

        public static GetRoomInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomInfoReq clear() {
            cmd = WireFormatNano.EMPTY_BYTES;
            roomid = WireFormatNano.EMPTY_LONG_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(cmd, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, cmd);
            }
            for (long id : roomid) {
                output.writeInt64(2, id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(cmd, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, cmd);
            }
            for (long id : roomid) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            }
            return size;
        }

        @Override
        public GetRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    cmd = input.readBytes();
                    break;
                case 16: {
                    int n = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    long[] ids = Arrays.copyOf(roomid, roomid.length + n);
                    for (int k = roomid.length; k < ids.length - 1; k++) {
                        ids[k] = input.readInt64();
                        input.readTag();
                    }
                    ids[ids.length - 1] = input.readInt64();
                    roomid = ids;
                    break;
                }
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static GetRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomInfoReq(), data);
        }

        public static GetRoomInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomInfoReq().mergeFrom(input);
        }
    }

    final class GetRoomInfoRsp extends ExtendableMessageNano<GetRoomInfoRsp> {
        private static volatile GetRoomInfoRsp[] _emptyArray;

        public ConvProto.AllRoomInfo[] roominfos;

        public GetRoomInfoRsp() {
            clear();
        }

        public static GetRoomInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomInfoRsp clear() {
            roominfos = ConvProto.AllRoomInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (ConvProto.AllRoomInfo info : roominfos) {
                output.writeMessage(1, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (ConvProto.AllRoomInfo info : roominfos) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            return size;
        }

        @Override
        public GetRoomInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ConvProto.AllRoomInfo[] infos = Arrays.copyOf(roominfos, roominfos.length + n);
                    for (int k = roominfos.length; k < infos.length; k++) {
                        infos[k] = new ConvProto.AllRoomInfo();
                        input.readMessage(infos[k]);
                        if (k < infos.length - 1) {
                            input.readTag();
                        }
                    }
                    roominfos = infos;
                    break;
                }
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static GetRoomInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomInfoRsp(), data);
        }

        public static GetRoomInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomInfoRsp().mergeFrom(input);
        }
    }

    final class GetCourseRoomApplicationUrlRsp extends ExtendableMessageNano<GetCourseRoomApplicationUrlRsp> {
        private static volatile GetCourseRoomApplicationUrlRsp[] _emptyArray;

        public GetCourseRoomApplicationUrlRsp() {
            clear();
        }

        public static GetCourseRoomApplicationUrlRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCourseRoomApplicationUrlRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCourseRoomApplicationUrlRsp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCourseRoomApplicationUrlRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetCourseRoomApplicationUrlRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCourseRoomApplicationUrlRsp(), data);
        }

        public static GetCourseRoomApplicationUrlRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetCourseRoomApplicationUrlRsp().mergeFrom(input);
        }
    }

    final class CheckVidChainIntersectionResp extends ExtendableMessageNano<CheckVidChainIntersectionResp> {
        private static volatile CheckVidChainIntersectionResp[] _emptyArray;

        public CheckVidChainIntersectionResp() {
            clear();
        }

        public static CheckVidChainIntersectionResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckVidChainIntersectionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckVidChainIntersectionResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckVidChainIntersectionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CheckVidChainIntersectionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckVidChainIntersectionResp(), data);
        }

        public static CheckVidChainIntersectionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckVidChainIntersectionResp().mergeFrom(input);
        }
    }

    final class CheckPcgStaffPermissionReq extends ExtendableMessageNano<CheckPcgStaffPermissionReq> {
        private static volatile CheckPcgStaffPermissionReq[] _emptyArray;

        public CheckPcgStaffPermissionReq() {
            clear();
        }

        public static CheckPcgStaffPermissionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckPcgStaffPermissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckPcgStaffPermissionReq clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckPcgStaffPermissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CheckPcgStaffPermissionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckPcgStaffPermissionReq(), data);
        }

        public static CheckPcgStaffPermissionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckPcgStaffPermissionReq().mergeFrom(input);
        }
    }

    final class RoomExtInfo extends ExtendableMessageNano<RoomExtInfo> {
        private static volatile RoomExtInfo[] _emptyArray;

        public byte[] meetingParam;
        public int type;

        public RoomExtInfo() {
            clear();
        }

        public static RoomExtInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExtInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomExtInfo clear() {
            meetingParam = WireFormatNano.EMPTY_BYTES;
            type = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(meetingParam, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, meetingParam);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(meetingParam, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, meetingParam);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return size;
        }

        @Override
        public RoomExtInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    meetingParam = input.readBytes();
                    break;
                case 16:
                    type = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static RoomExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExtInfo(), data);
        }

        public static RoomExtInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExtInfo().mergeFrom(input);
        }
    }

    final class CreateCourseRoomSpaceReq extends ExtendableMessageNano<CreateCourseRoomSpaceReq> {
        private static volatile CreateCourseRoomSpaceReq[] _emptyArray;

        public CreateCourseRoomSpaceReq() {
            clear();
        }

        public static CreateCourseRoomSpaceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateCourseRoomSpaceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateCourseRoomSpaceReq clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CreateCourseRoomSpaceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CreateCourseRoomSpaceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateCourseRoomSpaceReq(), data);
        }

        public static CreateCourseRoomSpaceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateCourseRoomSpaceReq().mergeFrom(input);
        }
    }

    final class CreateCourseRoomSpaceRsp extends ExtendableMessageNano<CreateCourseRoomSpaceRsp> {
        private static volatile CreateCourseRoomSpaceRsp[] _emptyArray;

        public CreateCourseRoomSpaceRsp() {
            clear();
        }

        public static CreateCourseRoomSpaceRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateCourseRoomSpaceRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateCourseRoomSpaceRsp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CreateCourseRoomSpaceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CreateCourseRoomSpaceRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateCourseRoomSpaceRsp(), data);
        }

        public static CreateCourseRoomSpaceRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateCourseRoomSpaceRsp().mergeFrom(input);
        }
    }

    final class DecryptMutiForwardMsgReq extends ExtendableMessageNano<DecryptMutiForwardMsgReq> {
        private static volatile DecryptMutiForwardMsgReq[] _emptyArray;

        public String code;
        public byte[] encryptMsgContent;
        public int sourceType;
        public boolean isSecretmsg;
        public long appid;
        public long activityId;
        public int items;

        public DecryptMutiForwardMsgReq() {
            clear();
        }

        public static DecryptMutiForwardMsgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecryptMutiForwardMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecryptMutiForwardMsgReq clear() {
            code = "";
            encryptMsgContent = WireFormatNano.EMPTY_BYTES;
            sourceType = 0;
            isSecretmsg = false;
            appid = 0L;
            activityId = 0L;
            items = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!code.equals("")) {
                output.writeString(1, code);
            }
            if (!Arrays.equals(encryptMsgContent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, encryptMsgContent);
            }
            if (sourceType != 0) {
                output.writeInt32(3, sourceType);
            }
            if (isSecretmsg) {
                output.writeBool(4, isSecretmsg);
            }
            if (appid != 0L) {
                output.writeInt64(5, appid);
            }
            if (activityId != 0L) {
                output.writeInt64(6, activityId);
            }
            if (items != 0) {
                output.writeInt32(7, items);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, code);
            }
            if (!Arrays.equals(encryptMsgContent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, encryptMsgContent);
            }
            if (sourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sourceType);
            }
            if (isSecretmsg) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isSecretmsg);
            }
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, appid);
            }
            if (activityId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, activityId);
            }
            if (items != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, items);
            }
            return size;
        }

        @Override
        public DecryptMutiForwardMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    code = input.readString();
                    break;
                case 18:
                    encryptMsgContent = input.readBytes();
                    break;
                case 24:
                    sourceType = input.readInt32();
                    break;
                case 32:
                    isSecretmsg = input.readBool();
                    break;
                case 40:
                    appid = input.readInt64();
                    break;
                case 48:
                    activityId = input.readInt64();
                    break;
                case 56:
                    items = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static DecryptMutiForwardMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecryptMutiForwardMsgReq(), data);
        }

        public static DecryptMutiForwardMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DecryptMutiForwardMsgReq().mergeFrom(input);
        }
    }

    final class DecryptMutiForwardMsgRsp extends ExtendableMessageNano<DecryptMutiForwardMsgRsp> {
        private static volatile DecryptMutiForwardMsgRsp[] _emptyArray;

        public boolean needThrow;
        public ConvProto.SingleForwardMsgResultItem[] msgList;

        public DecryptMutiForwardMsgRsp() {
            clear();
        }

        public static DecryptMutiForwardMsgRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecryptMutiForwardMsgRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecryptMutiForwardMsgRsp clear() {
            needThrow = false;
            msgList = ConvProto.SingleForwardMsgResultItem.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (needThrow) {
                output.writeBool(1, needThrow);
            }
            if (msgList != null) {
                for (ConvProto.SingleForwardMsgResultItem element : msgList) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (needThrow) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, needThrow);
            }
            if (msgList != null) {
                for (ConvProto.SingleForwardMsgResultItem element : msgList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DecryptMutiForwardMsgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    needThrow = input.readBool();
                    break;
                case 18: {
                    ConvProto.SingleForwardMsgResultItem element = new ConvProto.SingleForwardMsgResultItem();
                    input.readMessage(element);
                    ConvProto.SingleForwardMsgResultItem[] grown = Arrays.copyOf(msgList == null ? ConvProto.SingleForwardMsgResultItem.emptyArray() : msgList, (msgList == null ? 0 : msgList.length) + 1);
                    grown[grown.length - 1] = element;
                    msgList = grown;
                    break;
                }
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static DecryptMutiForwardMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecryptMutiForwardMsgRsp(), data);
        }

        public static DecryptMutiForwardMsgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DecryptMutiForwardMsgRsp().mergeFrom(input);
        }
    }

    final class GetChainChatVidResp extends ExtendableMessageNano<GetChainChatVidResp> {
        private static volatile GetChainChatVidResp[] _emptyArray;

        public GetChainChatVidResp() {
            clear();
        }

        public static GetChainChatVidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChainChatVidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChainChatVidResp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetChainChatVidResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetChainChatVidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChainChatVidResp(), data);
        }

        public static GetChainChatVidResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetChainChatVidResp().mergeFrom(input);
        }
    }

    final class GetCourseRoomApplicationUrlReq extends ExtendableMessageNano<GetCourseRoomApplicationUrlReq> {
        private static volatile GetCourseRoomApplicationUrlReq[] _emptyArray;

        public GetCourseRoomApplicationUrlReq() {
            clear();
        }

        public static GetCourseRoomApplicationUrlReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCourseRoomApplicationUrlReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCourseRoomApplicationUrlReq clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCourseRoomApplicationUrlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetCourseRoomApplicationUrlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCourseRoomApplicationUrlReq(), data);
        }

        public static GetCourseRoomApplicationUrlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetCourseRoomApplicationUrlReq().mergeFrom(input);
        }
    }

    final class GetWXMultiForwardMsgReq extends ExtendableMessageNano<GetWXMultiForwardMsgReq> {
        private static volatile GetWXMultiForwardMsgReq[] _emptyArray;

        public GetWXMultiForwardMsgReq() {
            clear();
        }

        public static GetWXMultiForwardMsgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWXMultiForwardMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWXMultiForwardMsgReq clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetWXMultiForwardMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetWXMultiForwardMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWXMultiForwardMsgReq(), data);
        }

        public static GetWXMultiForwardMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetWXMultiForwardMsgReq().mergeFrom(input);
        }
    }

    final class GetWXMultiForwardMsgRsp extends ExtendableMessageNano<GetWXMultiForwardMsgRsp> {
        private static volatile GetWXMultiForwardMsgRsp[] _emptyArray;

        public GetWXMultiForwardMsgRsp() {
            clear();
        }

        public static GetWXMultiForwardMsgRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetWXMultiForwardMsgRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetWXMultiForwardMsgRsp clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetWXMultiForwardMsgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetWXMultiForwardMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetWXMultiForwardMsgRsp(), data);
        }

        public static GetWXMultiForwardMsgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetWXMultiForwardMsgRsp().mergeFrom(input);
        }
    }

    final class AllRoomInfo extends ExtendableMessageNano<AllRoomInfo> {
        private static volatile AllRoomInfo[] _emptyArray;

        public long roomid;
        public byte[] name;
        public byte[] infoticket;
        public int memberCount;

        public AllRoomInfo() {
            clear();
        }

        public static AllRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AllRoomInfo clear() {
            roomid = 0L;
            name = WireFormatNano.EMPTY_BYTES;
            infoticket = WireFormatNano.EMPTY_BYTES;
            memberCount = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != 0L) {
                output.writeInt64(1, roomid);
            }
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, name);
            }
            if (!Arrays.equals(infoticket, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, infoticket);
            }
            if (memberCount != 0) {
                output.writeInt32(4, memberCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, roomid);
            }
            if (!Arrays.equals(name, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, name);
            }
            if (!Arrays.equals(infoticket, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, infoticket);
            }
            if (memberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, memberCount);
            }
            return size;
        }

        @Override
        public AllRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    roomid = input.readInt64();
                    break;
                case 18:
                    name = input.readBytes();
                    break;
                case 26:
                    infoticket = input.readBytes();
                    break;
                case 32:
                    memberCount = input.readInt32();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static AllRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllRoomInfo(), data);
        }

        public static AllRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AllRoomInfo().mergeFrom(input);
        }
    }

    final class SingleForwardMsgResultItem extends ExtendableMessageNano<SingleForwardMsgResultItem> {
        private static volatile SingleForwardMsgResultItem[] _emptyArray;

        public String appinfo;
        public byte[] content;
        public int contenttype;
        public byte[] extraContent;

        public SingleForwardMsgResultItem() {
            clear();
        }

        public static SingleForwardMsgResultItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleForwardMsgResultItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SingleForwardMsgResultItem clear() {
            appinfo = "";
            content = WireFormatNano.EMPTY_BYTES;
            contenttype = 0;
            extraContent = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!appinfo.equals("")) {
                output.writeString(1, appinfo);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
            if (contenttype != 0) {
                output.writeInt32(3, contenttype);
            }
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, extraContent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!appinfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, appinfo);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            if (contenttype != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, contenttype);
            }
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, extraContent);
            }
            return size;
        }

        @Override
        public SingleForwardMsgResultItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    appinfo = input.readString();
                    break;
                case 18:
                    content = input.readBytes();
                    break;
                case 24:
                    contenttype = input.readInt32();
                    break;
                case 34:
                    extraContent = input.readBytes();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static SingleForwardMsgResultItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleForwardMsgResultItem(), data);
        }

        public static SingleForwardMsgResultItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SingleForwardMsgResultItem().mergeFrom(input);
        }
    }

    final class CustomUserList extends ExtendableMessageNano<CustomUserList> {
        private static volatile CustomUserList[] _emptyArray;

        public ConvProto.CustomUser[] customUsers;

        public CustomUserList() {
            clear();
        }

        public static CustomUserList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomUserList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomUserList clear() {
            customUsers = ConvProto.CustomUser.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (customUsers != null) {
                for (ConvProto.CustomUser element : customUsers) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (customUsers != null) {
                for (ConvProto.CustomUser element : customUsers) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public CustomUserList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    ConvProto.CustomUser element = new ConvProto.CustomUser();
                    input.readMessage(element);
                    ConvProto.CustomUser[] grown = Arrays.copyOf(customUsers == null ? new ConvProto.CustomUser[0] : customUsers, (customUsers == null ? 0 : customUsers.length) + 1);
                    grown[grown.length - 1] = element;
                    customUsers = grown;
                    break;
                }
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static CustomUserList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomUserList(), data);
        }

        public static CustomUserList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CustomUserList().mergeFrom(input);
        }
    }

    final class CustomUser extends ExtendableMessageNano<CustomUser> {
        private static volatile CustomUser[] _emptyArray;

        public byte[] userid;
        public byte[] nickname;
        public long order;

        public CustomUser() {
            clear();
        }

        public static CustomUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomUser clear() {
            userid = WireFormatNano.EMPTY_BYTES;
            nickname = WireFormatNano.EMPTY_BYTES;
            order = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, userid);
            }
            if (!Arrays.equals(nickname, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, nickname);
            }
            if (order != 0L) {
                output.writeInt64(3, order);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(userid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, userid);
            }
            if (!Arrays.equals(nickname, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, nickname);
            }
            if (order != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, order);
            }
            return size;
        }

        @Override
        public CustomUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    userid = input.readBytes();
                    break;
                case 18:
                    nickname = input.readBytes();
                    break;
                case 24:
                    order = input.readInt64();
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static CustomUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomUser(), data);
        }

        public static CustomUser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CustomUser().mergeFrom(input);
        }
    }
}

