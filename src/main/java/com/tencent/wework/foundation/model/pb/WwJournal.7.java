package com.tencent.wework.foundation.model.pb;

public interface WwJournal {

    /**
     * Message with fields 1 to 7; toplist and taillist hold SummaryVidInfo messages. The declared
     * wire type of each field is in the comment above it.
     */
    public static final class SummaryDayInfo extends
            com.google.protobuf.nano.ExtendableMessageNano<SummaryDayInfo> {

        /**
         * volatile so the double-checked lock below publishes the array correctly. All callers
         * share this one zero-length instance.
         */
        private static volatile SummaryDayInfo[] _emptyArray;
        public static SummaryDayInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new SummaryDayInfo[0];
              }
            }
          }
          return _emptyArray;
        }

        // uint32 daytime = 1;
        public int daytime;

        // uint32 vidnum = 2;
        public int vidnum;

        // uint64 sum = 3;
        public long sum;

        // repeated SummaryVidInfo toplist = 4;
        public SummaryVidInfo[] toplist;

        // uint64 topsum = 5;
        public long topsum;

        // repeated SummaryVidInfo taillist = 6;
        public SummaryVidInfo[] taillist;

        // uint64 tailsum = 7;
        public long tailsum;

        public SummaryDayInfo() {
          clear();
        }

        /**
         * Resets every field to its default and drops unknown data, returning this for chaining.
         * Repeated fields get the shared empty array, not null.
         */
        public SummaryDayInfo clear() {
          daytime = 0;
          vidnum = 0;
          sum = 0L;
          toplist = com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo.emptyArray();
          topsum = 0L;
          taillist = com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo.emptyArray();
          tailsum = 0L;
          unknownFieldData = null;
          // -1 marks the size as not yet computed, so a size cached before clear is never reused.
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // Zero values are not written, so a field set to 0 reads back the same as an absent one.
          // Every skip here must match writeTo, or the cached size would disagree with the bytes
          // actually written.
          if (daytime != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt32Size(1, daytime);
          }
          if (vidnum != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt32Size(2, vidnum);
          }
          if (sum != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt64Size(3, sum);
          }
          // Null elements are skipped both here and in writeTo, so they are dropped on a round
          // trip rather than sent.
          if (toplist != null && toplist.length > 0) {
            for (int i = 0; i < toplist.length; i++) {
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = toplist[i];
              if (element != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(4, element);
              }
            }
          }
          if (topsum != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt64Size(5, topsum);
          }
          if (taillist != null && taillist.length > 0) {
            for (int i = 0; i < taillist.length; i++) {
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = taillist[i];
              if (element != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(6, element);
              }
            }
          }
          if (tailsum != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt64Size(7, tailsum);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if (daytime != 0) {
            output.writeUInt32(1, daytime);
          }
          if (vidnum != 0) {
            output.writeUInt32(2, vidnum);
          }
          if (sum != 0L) {
            output.writeUInt64(3, sum);
          }
          if (toplist != null && toplist.length > 0) {
            for (int i = 0; i < toplist.length; i++) {
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = toplist[i];
              if (element != null) {
                output.writeMessage(4, element);
              }
            }
          }
          if (topsum != 0L) {
            output.writeUInt64(5, topsum);
          }
          if (taillist != null && taillist.length > 0) {
            for (int i = 0; i < taillist.length; i++) {
              com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo element = taillist[i];
              if (element != null) {
                output.writeMessage(6, element);
              }
            }
          }
          if (tailsum != 0L) {
            output.writeUInt64(7, tailsum);
          }
          // Unknown fields kept from parsing are written after the known ones.
          super.writeTo(output);
        }

        /**
         * Reads tags until the end of input. Scalar fields are overwritten, so a field seen twice
         * keeps its last value, while repeated fields are appended to.
         */
        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input or the current limit is exhausted, so parsing stops.
              case 0:
                return this;
              // Fields not listed are stored as unknown data and written back by super.writeTo.
              // storeUnknownField returns false on an end-group tag, which ends this message.
              default: {
                if (!super.storeUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              // Tags are (field << 3) | wire type: 8 is field 1 as a varint, and 34 is field 4 as
              // length-delimited. A known field number arriving with another wire type falls to
              // default and is kept as unknown data.
              case 8: {
                // readUInt32 yields a Java int, so values of 2^31 and above appear negative. The
                // same holds for the uint64 fields held in a long.
                daytime = input.readUInt32();
                break;
              }
              case 16: {
                vidnum = input.readUInt32();
                break;
              }
              case 24: {
                sum = input.readUInt64();
                break;
              }
              case 34: {
                // Counts the run of consecutive tag-34 entries starting at the current one.
                // arrayLength is therefore at least 1, and the final store after the loop never
                // goes out of range.
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 34);
                // Appends to any toplist already present instead of replacing it, so merging a
                // second buffer keeps the earlier entries. A null array counts as length 0.
                int i = toplist == null ? 0 : toplist.length;
                com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[] newArray =
                    new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(toplist, 0, newArray, 0, i);
                }
                // Each element but the last is followed by readTag, which consumes the next tag-34
                // of the run. The tag after the last element is left for readTag at the top of the
                // loop.
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                  input.readMessage(newArray[i]);
                  input.readTag();
                }
                newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                input.readMessage(newArray[i]);
                toplist = newArray;
                break;
              }
              case 40: {
                topsum = input.readUInt64();
                break;
              }
              case 50: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 50);
                // Same append-and-run handling as toplist, here for tag 50 (field 6,
                // length-delimited).
                int i = taillist == null ? 0 : taillist.length;
                com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[] newArray =
                    new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(taillist, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                  input.readMessage(newArray[i]);
                  input.readTag();
                }
                newArray[i] = new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo();
                input.readMessage(newArray[i]);
                taillist = newArray;
                break;
              }
              case 56: {
                tailsum = input.readUInt64();
                break;
              }
            }
          }
        }

        /**
         * Throws InvalidProtocolBufferNanoException if data is not a well-formed message.
         */
        public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo(), data);
        }

        /**
         * Reads until tag 0, meaning the end of input or the input's current limit.
         */
        public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.SummaryDayInfo().mergeFrom(input);
        }
    }

    /**
     * Message with a single uint64 field, vid. It is the element type of toplist and taillist.
     */
    public static final class SummaryVidInfo extends
            com.google.protobuf.nano.ExtendableMessageNano<SummaryVidInfo> {

        private static volatile SummaryVidInfo[] _emptyArray;
        public static SummaryVidInfo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new SummaryVidInfo[0];
              }
            }
          }
          return _emptyArray;
        }

        // uint64 vid = 1;
        public long vid;

        public SummaryVidInfo() {
          clear();
        }

        public SummaryVidInfo clear() {
          vid = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (vid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt64Size(1, vid);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if (vid != 0L) {
            output.writeUInt64(1, vid);
          }
          super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
              // Tag 8 is field 1 as a varint; a varint tag for any other field is kept as unknown
              // data.
              case 8: {
                vid = input.readUInt64();
                break;
              }
            }
          }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.SummaryVidInfo().mergeFrom(input);
        }
    }

    /**
     * Message with a single bytes field, rangeinfo.
     */
    public static final class GetSummaryRangeResp extends
            com.google.protobuf.nano.ExtendableMessageNano<GetSummaryRangeResp> {

        private static volatile GetSummaryRangeResp[] _emptyArray;
        public static GetSummaryRangeResp[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GetSummaryRangeResp[0];
              }
            }
          }
          return _emptyArray;
        }

        // bytes rangeinfo = 1;
        public byte[] rangeinfo;

        public GetSummaryRangeResp() {
          clear();
        }

        public GetSummaryRangeResp clear() {
          rangeinfo = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          // A zero-length rangeinfo counts as unset and is not written. This is the same check
          // writeTo uses, so the size and the output agree.
          if (!java.util.Arrays.equals(rangeinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeBytesSize(1, rangeinfo);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if (!java.util.Arrays.equals(rangeinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, rangeinfo);
          }
          super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
              // Tag 10 is field 1 as length-delimited ((1 << 3) | 2).
              case 10: {
                rangeinfo = input.readBytes();
                break;
              }
            }
          }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeResp().mergeFrom(input);
        }
    }

    /**
     * Message with two uint32 times, two repeated uint64 lists and two bytes fields. The lists are
     * written unpacked but accepted in either packed or unpacked form when parsed.
     */
    public static final class GetSummaryRangeReq extends
            com.google.protobuf.nano.ExtendableMessageNano<GetSummaryRangeReq> {

        private static volatile GetSummaryRangeReq[] _emptyArray;
        public static GetSummaryRangeReq[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new GetSummaryRangeReq[0];
              }
            }
          }
          return _emptyArray;
        }

        // uint32 starttime = 1;
        public int starttime;

        // uint32 endtime = 2;
        public int endtime;

        // repeated uint64 departidlist = 3;
        public long[] departidlist;

        // repeated uint64 createvidlist = 4;
        public long[] createvidlist;

        // bytes summaryinfoid = 5;
        public byte[] summaryinfoid;

        // bytes summaryitemid = 6;
        public byte[] summaryitemid;

        public GetSummaryRangeReq() {
          clear();
        }

        public GetSummaryRangeReq clear() {
          starttime = 0;
          endtime = 0;
          departidlist = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
          createvidlist = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
          summaryinfoid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          summaryitemid = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        @Override
        public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (starttime != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt32Size(1, starttime);
          }
          if (endtime != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeUInt32Size(2, endtime);
          }
          {
            int dataSize = 0;
            if (departidlist != null && departidlist.length > 0) {
              for (int i = 0; i < departidlist.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64SizeNoTag(departidlist[i]);
              }
              size += dataSize;
              // Adds one tag byte per element, because writeTo emits each value with its own tag
              // and tag 24 fits in one varint byte. For departidlist {1, 300}: 1 + 2 value bytes
              // plus 2 tag bytes = 5.
              size += 1 * departidlist.length;
            }
            }
          {
            int dataSize = 0;
            if (createvidlist != null && createvidlist.length > 0) {
              for (int i = 0; i < createvidlist.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64SizeNoTag(createvidlist[i]);
              }
              size += dataSize;
              // Tag 32 also fits in one byte, so each element adds exactly one tag byte.
              size += 1 * createvidlist.length;
            }
            }
          // Zero-length byte fields are skipped, matching the checks in writeTo.
          if (!java.util.Arrays.equals(summaryinfoid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeBytesSize(5, summaryinfoid);
          }
          if (!java.util.Arrays.equals(summaryitemid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeBytesSize(6, summaryitemid);
          }
          return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if (starttime != 0) {
            output.writeUInt32(1, starttime);
          }
          if (endtime != 0) {
            output.writeUInt32(2, endtime);
          }
          // Written unpacked, one tag per value, which matches the per-element tag bytes counted
          // in computeSerializedSize. Parsing accepts both this form and the packed one.
          if (departidlist != null && departidlist.length > 0) {
            for (int i = 0; i < departidlist.length; i++) {
              output.writeUInt64(3, departidlist[i]);
            }
          }
          if (createvidlist != null && createvidlist.length > 0) {
            for (int i = 0; i < createvidlist.length; i++) {
              output.writeUInt64(4, createvidlist[i]);
            }
          }
          if (!java.util.Arrays.equals(summaryinfoid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, summaryinfoid);
          }
          if (!java.util.Arrays.equals(summaryitemid, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, summaryitemid);
          }
          super.writeTo(output);
        }

        @Override
        public com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                starttime = input.readUInt32();
                break;
              }
              case 16: {
                endtime = input.readUInt32();
                break;
              }
              // Tag 24 is field 3 as unpacked varints ((3 << 3) | 0 = 24). Tag 26 below is the
              // same field packed ((3 << 3) | 2 = 26). Both forms append to the same departidlist.
              case 24: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 24);
                int i = departidlist == null ? 0 : departidlist.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(departidlist, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = input.readUInt64();
                  input.readTag();
                }
                newArray[i] = input.readUInt64();
                departidlist = newArray;
                break;
              }
              // The packed form is one length prefix followed by raw varints. The first pass
              // counts the values up to the limit and rewinds, so the array can be sized exactly.
              // popLimit then restores the outer limit. A zero length adds no elements.
              case 26: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                int arrayLength = 0;
                int startPos = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                  input.readUInt64();
                  arrayLength++;
                }
                input.rewindToPosition(startPos);
                int i = departidlist == null ? 0 : departidlist.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(departidlist, 0, newArray, 0, i);
                }
                for (; i < newArray.length; i++) {
                  newArray[i] = input.readUInt64();
                }
                departidlist = newArray;
                input.popLimit(limit);
                break;
              }
              // createvidlist gets the same handling as departidlist: tag 32 is the unpacked form
              // and tag 34 below is the packed form.
              case 32: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 32);
                int i = createvidlist == null ? 0 : createvidlist.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(createvidlist, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = input.readUInt64();
                  input.readTag();
                }
                newArray[i] = input.readUInt64();
                createvidlist = newArray;
                break;
              }
              case 34: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                int arrayLength = 0;
                int startPos = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                  input.readUInt64();
                  arrayLength++;
                }
                input.rewindToPosition(startPos);
                int i = createvidlist == null ? 0 : createvidlist.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(createvidlist, 0, newArray, 0, i);
                }
                for (; i < newArray.length; i++) {
                  newArray[i] = input.readUInt64();
                }
                createvidlist = newArray;
                input.popLimit(limit);
                break;
              }
              case 42: {
                summaryinfoid = input.readBytes();
                break;
              }
              case 50: {
                summaryitemid = input.readBytes();
                break;
              }
            }
          }
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
          return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq(), data);
        }

        public static com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
          return new com.tencent.wework.foundation.model.pb.WwJournal.GetSummaryRangeReq().mergeFrom(input);
        }
    }

}
