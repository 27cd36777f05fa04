/*
 * Protocol-buffer nano message classes that turn a fixed set of byte-array, integer, boolean,
 * nested-message and repeated fields into the wire format and back. Each class follows the same
 * cycle: the constructor calls clear() to put each declared field at its default, mergeFrom reads
 * tagged fields from a CodedInputByteBufferNano until the input ends, and computeSerializedSize
 * and writeTo emit only non-default fields in ascending field-number order before the superclass
 * appends unknown fields. GetJsApiInfoByCallIdRsp nests a JsApiCallInfo, which nests an IframInfo
 * and a WwOpenapi.CheckAgentJsAPIRsp, while WebTranslateReq and WebTranslateRsp each hold an array
 * of TextItem. The only shared state is the lazily created static zero-length array in each class.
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
 * The interface serves only as a namespace; its nested classes are implicitly public and static,
 * so each message stands alone and carries no interface state.
 */
public interface WebviewService {

    /**
     * Request message with a single length-delimited field 1, callInfo, kept as raw bytes with no
     * character decoding.
     */
    public static final class GetJsApiInfoByCallIdReq extends
            ExtendableMessageNano<GetJsApiInfoByCallIdReq> {

        /**
         * Volatile so that a thread reading the field after another thread's lazy creation sees
         * the finished array.
         */
        private static volatile GetJsApiInfoByCallIdReq[] _emptyArray;

        /**
         * Creates the zero-length array on first call under the library-wide lazy-init lock and
         * returns the same instance afterwards; a zero-length array holds no elements, so one
         * instance can be handed to all callers.
         */
        public static GetJsApiInfoByCallIdReq[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetJsApiInfoByCallIdReq[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Defaults to EMPTY_BYTES; because the checks below compare contents with Arrays.equals,
         * any zero-length array counts as absent and is not written, so empty and unset cannot be
         * told apart after a round trip.
         */
        public byte[] callInfo;

        /**
         * Calling clear here gives byte-array fields EMPTY_BYTES instead of Java's null default.
         */
        public GetJsApiInfoByCallIdReq() {

            clear();
        }

        /**
         * Merges the whole array into a fresh instance; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partly filled message.
         */
        public static GetJsApiInfoByCallIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetJsApiInfoByCallIdReq(), data);
        }

        /**
         * Reads from the stream's current position until the end of input or a tag the superclass
         * refuses.
         */
        public static GetJsApiInfoByCallIdReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetJsApiInfoByCallIdReq().mergeFrom(input);
        }

        /**
         * Resets each declared field; cachedSize -1 marks any cached size as stale so the next
         * size query recomputes it, and nulling unknownFieldData drops fields kept from an earlier
         * parse. Returns this for chaining.
         */
        public GetJsApiInfoByCallIdReq clear() {
            callInfo = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The superclass counts stored unknown fields and extensions; the known fields are
            // added on top.
            int size = super.computeSerializedSize();
            // This test must match the one in writeTo, or the reported size and the bytes written
            // disagree. Example: a 5-byte callInfo costs 1 tag byte + 1 length byte + 5 = 7 bytes;
            // 200 bytes cost 1 + 2 + 200 = 203, since the length 200 needs a two-byte varint.
            if (!Arrays.equals(callInfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, callInfo);
            }
            return size;
        }

        @Override
        public GetJsApiInfoByCallIdReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // One tag per pass; a tag is the field number shifted left by 3 and combined with the
            // wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are stored in unknownFieldData so writeTo can re-emit
                        // them; a false result, such as for an end-group tag, stops parsing at
                        // that point.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 with wire type 2 (length-delimited); a second occurrence
                    // replaces the earlier bytes, so the last value wins.
                    case 10: {
                        callInfo = input.readBytes();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Known fields go out first and unknown fields last, so unknown fields end up after
            // the known ones even if they came earlier in the parsed input.
            if (!Arrays.equals(callInfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, callInfo);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response message whose only field, number 1, is a nested JsApiCallInfo.
     */
    public static final class GetJsApiInfoByCallIdRsp extends
            ExtendableMessageNano<GetJsApiInfoByCallIdRsp> {

        private static volatile GetJsApiInfoByCallIdRsp[] _emptyArray;

        public static GetJsApiInfoByCallIdRsp[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetJsApiInfoByCallIdRsp[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Null means absent; no default instance is created until parsing meets field 1 or a
         * caller assigns one.
         */
        public WebviewService.JsApiCallInfo jsapiInfo;

        public GetJsApiInfoByCallIdRsp() {

            clear();
        }

        public static GetJsApiInfoByCallIdRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetJsApiInfoByCallIdRsp(), data);
        }

        public static GetJsApiInfoByCallIdRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetJsApiInfoByCallIdRsp().mergeFrom(input);
        }

        public GetJsApiInfoByCallIdRsp clear() {
            // The nested message is dropped rather than cleared in place, so a caller still
            // holding the old instance keeps its contents.
            jsapiInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize adds tag, length varint and the nested message's own size; a
            // 30-byte JsApiCallInfo gives 1 + 1 + 30 = 32.
            if (jsapiInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, jsapiInfo);
            }
            return size;
        }

        @Override
        public GetJsApiInfoByCallIdRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        // An existing instance is reused, so a repeated field 1 is merged into the
                        // first one (later byte fields overwrite, nested messages combine) instead
                        // of replacing it.
                        if (jsapiInfo == null) {
                            jsapiInfo = new WebviewService.JsApiCallInfo();
                        }
                        input.readMessage(jsapiInfo);
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (jsapiInfo != null) {
                output.writeMessage(1, jsapiInfo);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds byte fields 1, 2 and 6 and nested messages 3 and 7; fields 4 and 5 have no case, so if
     * present in input they fall to the default branch and are kept as unknown fields.
     */
    public static final class JsApiCallInfo extends
            ExtendableMessageNano<JsApiCallInfo> {

        private static volatile JsApiCallInfo[] _emptyArray;

        public static JsApiCallInfo[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new JsApiCallInfo[0];
                }
            }
            return _emptyArray;
        }
        public byte[] jsapi;
        public byte[] jsapiParams;
        /**
         * Nested message of an external type, parsed and written through readMessage and
         * writeMessage like the other nested fields.
         */
        public WwOpenapi.CheckAgentJsAPIRsp configResp;
        public byte[] url;
        /**
         * Null when absent; its class is declared inside this one.
         */
        public WebviewService.JsApiCallInfo.IframInfo iframeInfo;

        public JsApiCallInfo() {

            clear();
        }

        public static JsApiCallInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JsApiCallInfo(), data);
        }

        public static JsApiCallInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JsApiCallInfo().mergeFrom(input);
        }

        public JsApiCallInfo clear() {
            jsapi = WireFormatNano.EMPTY_BYTES;
            jsapiParams = WireFormatNano.EMPTY_BYTES;
            configResp = null;
            url = WireFormatNano.EMPTY_BYTES;
            iframeInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size checks run in the same field order and with the same conditions as writeTo,
            // so both agree on which fields are present.
            if (!Arrays.equals(jsapi, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, jsapi);
            }
            if (!Arrays.equals(jsapiParams, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, jsapiParams);
            }
            if (configResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, configResp);
            }
            if (!Arrays.equals(url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, url);
            }
            if (iframeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, iframeInfo);
            }
            return size;
        }

        @Override
        public JsApiCallInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tags 10 and 18 are byte fields 1 and 2; 26 is message field 3; 50 is 6 << 3
                    // | 2 and 58 is 7 << 3 | 2.
                    case 10: {
                        jsapi = input.readBytes();
                        break;
                    }
                    case 18: {
                        jsapiParams = input.readBytes();
                        break;
                    }
                    case 26: {
                        // As with jsapiInfo above, a second field 3 merges into the existing
                        // instance rather than replacing it.
                        if (configResp == null) {
                            configResp = new WwOpenapi.CheckAgentJsAPIRsp();
                        }
                        input.readMessage(configResp);
                        break;
                    }
                    case 50: {
                        url = input.readBytes();
                        break;
                    }
                    case 58: {
                        // Same merge rule for field 7: the nested IframInfo is created once and
                        // later occurrences add to it.
                        if (iframeInfo == null) {
                            iframeInfo = new WebviewService.JsApiCallInfo.IframInfo();
                        }
                        input.readMessage(iframeInfo);
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Output order is fields 1, 2, 3, 6, 7 and then unknown fields, matching the order the
            // sizes were summed in.
            if (!Arrays.equals(jsapi, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, jsapi);
            }
            if (!Arrays.equals(jsapiParams, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, jsapiParams);
            }
            if (configResp != null) {
                output.writeMessage(3, configResp);
            }
            if (!Arrays.equals(url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, url);
            }
            if (iframeInfo != null) {
                output.writeMessage(7, iframeInfo);
            }
            super.writeTo(output);
        }

        /**
         * Nested message with byte fields numbered 7 and 8; field numbers are local to each
         * message, so these do not clash with the field 7 in JsApiCallInfo that holds this
         * message.
         */
        public static final class IframInfo extends
                ExtendableMessageNano<IframInfo> {

            private static volatile IframInfo[] _emptyArray;

            /**
             * Same lazily shared zero-length array scheme as the outer classes.
             */
            public static IframInfo[] emptyArray() {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IframInfo[0];
                    }
                }
                return _emptyArray;
            }
            public byte[] frameid;
            public byte[] origin;

            public IframInfo() {

                clear();
            }

            public static IframInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IframInfo(), data);
            }

            public static IframInfo parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new IframInfo().mergeFrom(input);
            }

            public IframInfo clear() {
                frameid = WireFormatNano.EMPTY_BYTES;
                origin = WireFormatNano.EMPTY_BYTES;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!Arrays.equals(frameid, WireFormatNano.EMPTY_BYTES)) {
                    // Tags for fields 7 and 8 are 58 and 66, both under 128 and so one byte each;
                    // a 10-byte frameid costs 1 + 1 + 10 = 12.
                    size += CodedOutputByteBufferNano.computeBytesSize(7, frameid);
                }
                if (!Arrays.equals(origin, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(8, origin);
                }
                return size;
            }

            @Override
            public IframInfo mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                        // 58 and 66 decode as fields 7 and 8 with wire type 2; any other tag,
                        // including 10, goes to the unknown-field branch here.
                        case 58: {
                            frameid = input.readBytes();
                            break;
                        }
                        case 66: {
                            origin = input.readBytes();
                            break;
                        }
                    }
                }
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!Arrays.equals(frameid, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(7, frameid);
                }
                if (!Arrays.equals(origin, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(8, origin);
                }
                super.writeTo(output);
            }
        }
    }

    /**
     * Message with byte fields hashid (1) and text (2); it is the element type of the lists in
     * WebTranslateReq and WebTranslateRsp.
     */
    public static final class TextItem extends
            ExtendableMessageNano<TextItem> {

        private static volatile TextItem[] _emptyArray;

        public static TextItem[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TextItem[0];
                }
            }
            return _emptyArray;
        }
        public byte[] hashid;
        public byte[] text;

        public TextItem() {

            clear();
        }

        public static TextItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextItem(), data);
        }

        public static TextItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TextItem().mergeFrom(input);
        }

        public TextItem clear() {
            hashid = WireFormatNano.EMPTY_BYTES;
            text = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With both fields empty the body is zero bytes, yet as a list element it still gets a
            // tag and a zero length, taking 2 bytes in the parent and parsing back as an element.
            if (!Arrays.equals(hashid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, hashid);
            }
            if (!Arrays.equals(text, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, text);
            }
            return size;
        }

        @Override
        public TextItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        // Last occurrence wins for both byte fields, as in the other messages.
                        hashid = input.readBytes();
                        break;
                    }
                    case 18: {
                        text = input.readBytes();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(hashid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, hashid);
            }
            if (!Arrays.equals(text, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, text);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response message with a repeated TextItem field 1, an int32 status field 2 and a byte field
     * 3, brandwording.
     */
    public static final class WebTranslateRsp extends
            ExtendableMessageNano<WebTranslateRsp> {

        private static volatile WebTranslateRsp[] _emptyArray;

        public static WebTranslateRsp[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebTranslateRsp[0];
                }
            }
            return _emptyArray;
        }
        /**
         * clear sets this to the shared empty array, though the code below also copes with a null
         * array and null elements.
         */
        public WebviewService.TextItem[] targets;
        /**
         * Zero is the default and is not written; computeInt32Size encodes a negative value as a
         * sign-extended ten-byte varint, plus one tag byte.
         */
        public int status;
        public byte[] brandwording;

        public WebTranslateRsp() {

            clear();
        }

        public static WebTranslateRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebTranslateRsp(), data);
        }

        public static WebTranslateRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WebTranslateRsp().mergeFrom(input);
        }

        public WebTranslateRsp clear() {
            // The shared TextItem array is safe to hand out because merging builds a new array
            // instead of writing into it.
            targets = WebviewService.TextItem.emptyArray();
            status = 0;
            brandwording = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element becomes its own field-1 entry, not a packed block; null
            // elements are skipped, so [a, null, b] is written as two entries and parses back as a
            // two-element array.
            if (targets != null && targets.length > 0) {
                for (int i = 0; i < targets.length; i++) {
                    WebviewService.TextItem element = targets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            if (!Arrays.equals(brandwording, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, brandwording);
            }
            return size;
        }

        @Override
        public WebTranslateRsp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts how many field-10 entries follow in a row, starting with the one
                        // whose tag was just read, and rewinds the input so reading starts at the
                        // first of them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones appended. Example: with 2
                        // targets already present and 3 consecutive entries, the new array has 5
                        // slots; the loop fills slots 2 and 3, and slot 4 is read after it.
                        int i = targets == null ? 0 : targets.length;
                        WebviewService.TextItem[] newArray = new WebviewService.TextItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(targets, 0, newArray, 0, i);
                        }
                        // The readTag after each element consumes the tag of the next entry in the
                        // run, which the count already showed to be 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WebviewService.TextItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WebviewService.TextItem();
                        // The tag after the run is left for the outer loop to read; consuming it
                        // here would lose whichever field follows.
                        input.readMessage(newArray[i]);
                        // The array is swapped in only after all reads succeed, so if readMessage
                        // throws, targets keeps its previous array.
                        targets = newArray;
                        break;
                    }
                    case 16: {
                        // 16 is field 2 with wire type 0 (varint).
                        status = input.readInt32();
                        break;
                    }
                    case 26: {
                        // 26 here is byte field 3; tag values only mean something within their own
                        // message.
                        brandwording = input.readBytes();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (targets != null && targets.length > 0) {
                for (int i = 0; i < targets.length; i++) {
                    WebviewService.TextItem element = targets[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (!Arrays.equals(brandwording, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, brandwording);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request message with byte fields fromlang (1) and tolang (2), a repeated TextItem field 3, a
     * byte field url (4) and a boolean useold (5).
     */
    public static final class WebTranslateReq extends
            ExtendableMessageNano<WebTranslateReq> {

        private static volatile WebTranslateReq[] _emptyArray;

        public static WebTranslateReq[] emptyArray() {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebTranslateReq[0];
                }
            }
            return _emptyArray;
        }
        public byte[] fromlang;
        public byte[] tolang;
        public WebviewService.TextItem[] sources;
        public byte[] url;
        /**
         * False is the default and is not written; when true it costs 1 tag byte + 1 value byte =
         * 2 bytes.
         */
        public boolean useold;

        public WebTranslateReq() {

            clear();
        }

        public static WebTranslateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebTranslateReq(), data);
        }

        public static WebTranslateReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WebTranslateReq().mergeFrom(input);
        }

        public WebTranslateReq clear() {
            fromlang = WireFormatNano.EMPTY_BYTES;
            tolang = WireFormatNano.EMPTY_BYTES;
            // Starts from the shared empty TextItem array, as targets does in the response.
            sources = WebviewService.TextItem.emptyArray();
            url = WireFormatNano.EMPTY_BYTES;
            useold = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(fromlang, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, fromlang);
            }
            if (!Arrays.equals(tolang, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, tolang);
            }
            // As with targets, each non-null element is a separate field-3 entry and null elements
            // are left out.
            if (sources != null && sources.length > 0) {
                for (int i = 0; i < sources.length; i++) {
                    WebviewService.TextItem element = sources[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!Arrays.equals(url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, url);
            }
            if (useold != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, useold);
            }
            return size;
        }

        @Override
        public WebTranslateReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        fromlang = input.readBytes();
                        break;
                    }
                    case 18: {
                        tolang = input.readBytes();
                        break;
                    }
                    case 26: {
                        // Same count, grow and append scheme as targets in WebTranslateRsp, but
                        // keyed on tag 26, field 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = sources == null ? 0 : sources.length;
                        WebviewService.TextItem[] newArray = new WebviewService.TextItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sources, 0, newArray, 0, i);
                        }
                        // Every element except the last consumes the following tag, since the
                        // count proved it is another 26.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WebviewService.TextItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WebviewService.TextItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element is read, so a failure partway leaves
                        // sources unchanged.
                        sources = newArray;
                        break;
                    }
                    // 34 is 4 << 3 | 2 (length-delimited url); 40 below is 5 << 3 | 0 (varint
                    // useold).
                    case 34: {
                        url = input.readBytes();
                        break;
                    }
                    case 40: {
                        // readBool treats any nonzero varint as true.
                        useold = input.readBool();
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(fromlang, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, fromlang);
            }
            if (!Arrays.equals(tolang, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, tolang);
            }
            if (sources != null && sources.length > 0) {
                for (int i = 0; i < sources.length; i++) {
                    WebviewService.TextItem element = sources[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!Arrays.equals(url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, url);
            }
            // Written last among known fields so the output keeps field order 1 through 5, with
            // unknown fields appended by the superclass.
            if (useold != false) {
                output.writeBool(5, useold);
            }
            super.writeTo(output);
        }
    }
}
