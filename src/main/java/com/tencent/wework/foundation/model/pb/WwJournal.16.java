package com.tencent.wework.foundation.model.pb;

/**
 * Each nested class is one nano protobuf message. Its field numbers and wire types are listed in
 * the comments on its fields.
 */
public interface WwJournal {

  public static final class JournalEntryContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalEntryContent> {

    /**
     * The field is volatile so the double-checked locking below is correct under the Java memory
     * model. Without volatile, another thread could see the reference before the array is fully
     * built.
     */
    private static volatile JournalEntryContent[] _emptyArray;
    public static JournalEntryContent[] emptyArray() {
      if (_emptyArray == null) {
        // All nano messages share this one lock. It is held only for the first call, and later
        // calls return the cached array without locking.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalEntryContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 type = 1;
    public int type;

    // optional bytes content = 2;
    public byte[] content;

    // optional bytes richcontent = 3;
    public byte[] richcontent;

    public JournalEntryContent() {
      clear();
    }

    public JournalEntryContent clear() {
      type = 0;
      content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      richcontent = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // Discards unknown fields kept from an earlier parse, so they are not written out again.
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed, so it is worked out again after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The conditions here must match writeTo field for field. A mismatch makes the reported size
      // disagree with the bytes written.
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, type);
      }
      // Arrays.equals compares contents, so any zero-length array is omitted, not only EMPTY_BYTES
      // itself. After parsing, a field that was omitted reads back as EMPTY_BYTES.
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, content);
      }
      if (!java.util.Arrays.equals(richcontent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, richcontent);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      // Fields equal to their default are not written, so a reader cannot tell 0 or empty from
      // absent.
      if (type != 0) {
        output.writeUInt32(1, type);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, content);
      }
      if (!java.util.Arrays.equals(richcontent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, richcontent);
      }
      // Unknown fields kept by mergeFrom are written last, after all known fields.
      super.writeTo(output);
    }

    @Override
    public JournalEntryContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 18 is field 2 and 26
        // is field 3 as length-delimited. Tag 0 means the input is exhausted.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are kept and written back out by writeTo. A false return ends the
            // message, as for an end-group tag.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears more than once, the last value read wins.
            type = input.readUInt32();
            break;
          }
          case 18: {
            content = input.readBytes();
            break;
          }
          case 26: {
            richcontent = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Malformed or truncated data throws InvalidProtocolBufferNanoException instead of returning a
     * partial message.
     */
    public static JournalEntryContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalEntryContent(), data);
    }

    public static JournalEntryContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads until tag 0 or an end-group tag, so the caller must bound the input to this one
      // message.
      return new JournalEntryContent().mergeFrom(input);
    }
  }

  public static final class JournalChange extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalChange> {

    private static volatile JournalChange[] _emptyArray;
    public static JournalChange[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalChange[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 changetype = 1;
    public int changetype;

    // optional uint64 journalid = 2;
    public long journalid;

    public JournalChange() {
      clear();
    }

    public JournalChange clear() {
      changetype = 0;
      journalid = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (changetype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, changetype);
      }
      // uint64 lives in a signed long, so ids above Long.MAX_VALUE appear negative in Java. They
      // are still written, since only 0 is skipped.
      if (journalid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, journalid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (changetype != 0) {
        output.writeUInt32(1, changetype);
      }
      if (journalid != 0L) {
        output.writeUInt64(2, journalid);
      }
      super.writeTo(output);
    }

    @Override
    public JournalChange mergeFrom(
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
            changetype = input.readUInt32();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16: {
            journalid = input.readUInt64();
            break;
          }
        }
      }
    }

    public static JournalChange parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalChange(), data);
    }

    public static JournalChange parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalChange().mergeFrom(input);
    }
  }

  public static final class JournalCreatNotifyContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalCreatNotifyContent> {

    private static volatile JournalCreatNotifyContent[] _emptyArray;
    public static JournalCreatNotifyContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalCreatNotifyContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 eventType = 1;
    public int eventType;

    // optional bytes title = 2;
    public byte[] title;

    // optional bytes content = 3;
    public byte[] content;

    // optional bytes linktext = 4;
    public byte[] linktext;

    // optional string createUrlPc = 5;
    public String createUrlPc;

    // optional string createUrlMobile = 6;
    public String createUrlMobile;

    // optional string tempid = 7;
    public String tempid;

    public JournalCreatNotifyContent() {
      clear();
    }

    public JournalCreatNotifyContent clear() {
      eventType = 0;
      title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      linktext = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      createUrlPc = "";
      createUrlMobile = "";
      tempid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, eventType);
      }
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, title);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, content);
      }
      if (!java.util.Arrays.equals(linktext, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(4, linktext);
      }
      // Calling equals on a null String throws NullPointerException. String fields must stay
      // non-null, and clear() sets them to "".
      if (!createUrlPc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, createUrlPc);
      }
      if (!createUrlMobile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, createUrlMobile);
      }
      if (!tempid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, tempid);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (eventType != 0) {
        output.writeUInt32(1, eventType);
      }
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, title);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, content);
      }
      if (!java.util.Arrays.equals(linktext, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, linktext);
      }
      if (!createUrlPc.equals("")) {
        output.writeString(5, createUrlPc);
      }
      if (!createUrlMobile.equals("")) {
        output.writeString(6, createUrlMobile);
      }
      if (!tempid.equals("")) {
        output.writeString(7, tempid);
      }
      super.writeTo(output);
    }

    @Override
    public JournalCreatNotifyContent mergeFrom(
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
            eventType = input.readUInt32();
            break;
          }
          case 18: {
            title = input.readBytes();
            break;
          }
          case 26: {
            content = input.readBytes();
            break;
          }
          case 34: {
            linktext = input.readBytes();
            break;
          }
          // Tags 42, 50 and 58 are fields 5, 6 and 7, all length-delimited.
          case 42: {
            createUrlPc = input.readString();
            break;
          }
          case 50: {
            createUrlMobile = input.readString();
            break;
          }
          case 58: {
            tempid = input.readString();
            break;
          }
        }
      }
    }

    public static JournalCreatNotifyContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalCreatNotifyContent(), data);
    }

    public static JournalCreatNotifyContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalCreatNotifyContent().mergeFrom(input);
    }
  }

  public static final class JournalSumNotifyContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalSumNotifyContent> {

    private static volatile JournalSumNotifyContent[] _emptyArray;
    public static JournalSumNotifyContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalSumNotifyContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 starttime = 1;
    public int starttime;

    // optional uint32 endtime = 2;
    public int endtime;

    // optional string title = 3;
    public String title;

    // optional string desc = 4;
    public String desc;

    // optional uint32 eventType = 5;
    public int eventType;

    // optional uint32 ruletype = 6;
    public int ruletype;

    // optional uint32 jumptype = 7;
    public int jumptype;

    public JournalSumNotifyContent() {
      clear();
    }

    public JournalSumNotifyContent clear() {
      starttime = 0;
      endtime = 0;
      title = "";
      desc = "";
      eventType = 0;
      ruletype = 0;
      jumptype = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // uint32 is held in a signed int, so values above Integer.MAX_VALUE appear negative in Java.
      // Compare them with Integer.compareUnsigned, not with < or >.
      if (starttime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, starttime);
      }
      if (endtime != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(2, endtime);
      }
      if (!title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, title);
      }
      if (!desc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, desc);
      }
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(5, eventType);
      }
      if (ruletype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(6, ruletype);
      }
      if (jumptype != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(7, jumptype);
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
      if (!title.equals("")) {
        output.writeString(3, title);
      }
      if (!desc.equals("")) {
        output.writeString(4, desc);
      }
      if (eventType != 0) {
        output.writeUInt32(5, eventType);
      }
      if (ruletype != 0) {
        output.writeUInt32(6, ruletype);
      }
      if (jumptype != 0) {
        output.writeUInt32(7, jumptype);
      }
      super.writeTo(output);
    }

    @Override
    public JournalSumNotifyContent mergeFrom(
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
          case 26: {
            title = input.readString();
            break;
          }
          case 34: {
            desc = input.readString();
            break;
          }
          // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints.
          case 40: {
            eventType = input.readUInt32();
            break;
          }
          case 48: {
            ruletype = input.readUInt32();
            break;
          }
          case 56: {
            jumptype = input.readUInt32();
            break;
          }
        }
      }
    }

    public static JournalSumNotifyContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalSumNotifyContent(), data);
    }

    public static JournalSumNotifyContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalSumNotifyContent().mergeFrom(input);
    }
  }

  public static final class JournalCreateMsgContent extends
      com.google.protobuf.nano.ExtendableMessageNano<JournalCreateMsgContent> {

    private static volatile JournalCreateMsgContent[] _emptyArray;
    public static JournalCreateMsgContent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JournalCreateMsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes title = 1;
    public byte[] title;

    // optional bytes desc = 2;
    public byte[] desc;

    // optional bytes url = 3;
    public byte[] url;

    // optional uint32 eventType = 4;
    public int eventType;

    // optional bool groupTemplate = 5;
    public boolean groupTemplate;

    // optional string templateId = 6;
    public String templateId;

    // repeated bytes contents = 7;
    public byte[][] contents;

    public JournalCreateMsgContent() {
      clear();
    }

    public JournalCreateMsgContent clear() {
      title = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      desc = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      url = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      eventType = 0;
      groupTemplate = false;
      templateId = "";
      // The shared empty array is used instead of null, so the length checks below need no
      // allocation.
      contents = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, title);
      }
      if (!java.util.Arrays.equals(desc, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, desc);
      }
      if (!java.util.Arrays.equals(url, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, url);
      }
      if (eventType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(4, eventType);
      }
      // A bool is written only when true. False and absent read back the same.
      if (groupTemplate != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, groupTemplate);
      }
      if (!templateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, templateId);
      }
      // A null or empty contents writes nothing. Reading back then yields EMPTY_BYTES_ARRAY, not
      // null.
      if (contents != null && contents.length > 0) {
        int dataSize = 0;
        int dataCount = 0;
        for (int i = 0; i < contents.length; i++) {
          byte[] element = contents[i];
          // Null elements are skipped here and in writeTo alike, so the computed size matches the
          // bytes written. A null element is lost on a round trip.
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 58 fits in one varint byte, so each non-null element costs one tag byte plus its
        // length prefix and data. For contents {5 bytes, null, 200 bytes}: dataSize is (1+5) +
        // (2+200) = 208, dataCount is 2, and 210 is added.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if (!java.util.Arrays.equals(title, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, title);
      }
      if (!java.util.Arrays.equals(desc, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, desc);
      }
      if (!java.util.Arrays.equals(url, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, url);
      }
      if (eventType != 0) {
        output.writeUInt32(4, eventType);
      }
      if (groupTemplate != false) {
        output.writeBool(5, groupTemplate);
      }
      if (!templateId.equals("")) {
        output.writeString(6, templateId);
      }
      if (contents != null && contents.length > 0) {
        for (int i = 0; i < contents.length; i++) {
          byte[] element = contents[i];
          if (element != null) {
            output.writeBytes(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public JournalCreateMsgContent mergeFrom(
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
          // Here field 1 is bytes, so its tag is 10 (1 << 3 | 2), not 8 as in the other messages.
          case 10: {
            title = input.readBytes();
            break;
          }
          case 18: {
            desc = input.readBytes();
            break;
          }
          case 26: {
            url = input.readBytes();
            break;
          }
          // Tag 32 is field 4 as a varint, and 40 is field 5 as a varint.
          case 32: {
            eventType = input.readUInt32();
            break;
          }
          case 40: {
            groupTemplate = input.readBool();
            break;
          }
          case 50: {
            templateId = input.readString();
            break;
          }
          // Tag 58 is field 7 with wire type 2 (7 << 3 | 2). getRepeatedFieldArrayLength counts
          // how many tag-58 entries follow back to back, so the array grows once per run instead
          // of once per element.
          case 58: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 58);
            // New elements are appended after any already held, so merging twice accumulates
            // contents rather than replacing them.
            int i = contents == null ? 0 : contents.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              java.lang.System.arraycopy(contents, 0, newArray, 0, i);
            }
            // Each element but the last consumes the following tag, which the count above showed
            // to be 58 again. The last element leaves the next tag for the outer readTag, so a
            // field after the run is still seen.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readBytes();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readBytes();
            contents = newArray;
            break;
          }
        }
      }
    }

    public static JournalCreateMsgContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JournalCreateMsgContent(), data);
    }

    public static JournalCreateMsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JournalCreateMsgContent().mergeFrom(input);
    }
  }
}
