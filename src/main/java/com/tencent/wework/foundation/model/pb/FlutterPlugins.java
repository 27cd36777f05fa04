/*
 * Message classes for the exchange between a Flutter engine and its host: window opening and
 * reporting, an initial hello, contact selection, bringing a window to the front, a general IPC
 * envelope and Dart timeline events. Each class follows one cycle. The constructor calls clear()
 * to set protobuf defaults, computeSerializedSize() and writeTo() must agree field for field, and
 * mergeFrom() reads tags back until end of input. Fields that hold their default value are left
 * off the wire, so a decoded message cannot tell a default from an absent field. OpenFlutterWndReq
 * nests a FlutterWndReport, and TimelineEvent checks its type against the Dart_Timeline_Event_*
 * codes declared first in the interface.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public interface FlutterPlugins {
  /**
   * Dart timeline event kinds, numbered 0 to 10 with no gaps. TimelineEvent.mergeFrom takes field
   * 4 into its type field only when it equals one of these eleven values.
   */
  public static final int Dart_Timeline_Event_Async_Begin = 4;
  public static final int Dart_Timeline_Event_Async_End = 5;
  public static final int Dart_Timeline_Event_Async_Instant = 6;
  public static final int Dart_Timeline_Event_Begin = 0;
  public static final int Dart_Timeline_Event_Counter = 7;
  public static final int Dart_Timeline_Event_Duration = 3;
  public static final int Dart_Timeline_Event_End = 1;
  public static final int Dart_Timeline_Event_Flow_Begin = 8;
  public static final int Dart_Timeline_Event_Flow_End = 10;
  public static final int Dart_Timeline_Event_Flow_Step = 9;
  public static final int Dart_Timeline_Event_Instant = 2;
  /**
   * 窗口上报数据
   */
  public static final class FlutterWndReport extends
      ExtendableMessageNano<FlutterWndReport> {
    /**
     * Shared zero-length array, created on first use. It is volatile so that a thread seeing it
     * non-null also sees the finished array.
     */
    private static volatile FlutterWndReport[] _emptyArray;

    /**
     * Double-checked locking. The unlocked check keeps later calls free of the lock, and the
     * second check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating an
     * array. Every call after the first returns the same instance.
     */
    public static FlutterWndReport[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlutterWndReport[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * iOS窗口点击时间戳(ms)
     */
    public long clickTimestamp;

    /**
     * 引擎预加载itemname
     */
    public byte[] engineItemname;

    /**
     * 业务itemname
     */
    public byte[] businessItemname;

    /**
     * 是否有引擎预加载过程
     */
    public boolean isEnginePreload;

    /**
     * The constructor delegates to clear(), so a new message and a reset one start from identical
     * defaults.
     */
    public FlutterWndReport() {
      clear();
    }

    /**
     * Resets each field to its protobuf default and returns this for chaining. A cachedSize of -1
     * marks the encoded size as not yet computed, so a size from before the reset is not reused.
     * Setting unknownFieldData to null drops fields kept from earlier parsing.
     */
    public FlutterWndReport clear() {
      clickTimestamp = 0L;
      engineItemname = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      businessItemname = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      isEnginePreload = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Starts from the base class size, which covers the unknown fields and extensions that
      // super.writeTo appends.
      int size = super.computeSerializedSize();
      // Each field adds its size only when it is not default, using the same checks as writeTo; if
      // the two disagreed, the declared length would not match the bytes written. Example: a
      // clickTimestamp of 1000 takes one tag byte plus a two-byte varint, 3 bytes in all.
      if (clickTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, clickTimestamp);
      }
      // Arrays.equals compares contents, so any zero-length array counts as default and is
      // skipped, not only the shared EMPTY_BYTES instance.
      if (!java.util.Arrays.equals(engineItemname, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, engineItemname);
      }
      if (!java.util.Arrays.equals(businessItemname, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(3, businessItemname);
      }
      // A true flag costs two bytes, tag 32 and value 1; false costs nothing.
      if (isEnginePreload != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, isEnginePreload);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in ascending field number. The switch in mergeFrom would also accept
      // them in any other order.
      if (clickTimestamp != 0L) {
        output.writeInt64(1, clickTimestamp);
      }
      if (!java.util.Arrays.equals(engineItemname, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, engineItemname);
      }
      if (!java.util.Arrays.equals(businessItemname, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, businessItemname);
      }
      if (isEnginePreload != false) {
        output.writeBool(4, isEnginePreload);
      }
      // Unknown fields and extensions kept from parsing are appended after the known fields, so
      // they survive a parse-and-write round trip.
      super.writeTo(output);
    }

    /**
     * Parses a whole byte array into a fresh message. Malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial result.
     */
    public static FlutterWndReport parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FlutterWndReport(), data);
    }

    /**
     * Reads from a stream that the caller has positioned. Parsing stops at tag 0 or where
     * storeUnknownField gives up, leaving the stream just after what was consumed.
     */
    public static FlutterWndReport parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FlutterWndReport().mergeFrom(input);
    }

    @Override
    public FlutterWndReport mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads one field per pass. A tag packs field number and wire type as number*8+type: 8 is
      // field 1 varint, 18 and 26 are fields 2 and 3 length-delimited, and 32 is field 4 varint.
      // The default branch sits before the cases, but it still catches only unmatched tags.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag yields 0 at the end of input, which ends the message.
          case 0:
            return this;
          default: {
            // Unmatched tags, including a known field number sent with another wire type, are kept
            // so writeTo can emit them again. A false return ends parsing at this point.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // A repeated field number overwrites rather than accumulates, so the last value on the
            // wire wins.
            clickTimestamp = input.readInt64();
            break;
          }
          case 18: {
            engineItemname = input.readBytes();
            break;
          }
          case 26: {
            businessItemname = input.readBytes();
            break;
          }
          case 32: {
            isEnginePreload = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * 引擎初始化发送
   */
  public static final class FlutterHelloRsp extends
      ExtendableMessageNano<FlutterHelloRsp> {
    private static volatile FlutterHelloRsp[] _emptyArray;

    /**
     * Same lazily created shared empty array as in FlutterWndReport, guarded by the same global
     * lock.
     */
    public static FlutterHelloRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlutterHelloRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * ti码
     */
    public byte[] code;

    /**
     * 身份uid，Android独有，iOS为0
     */
    public int uin;

    public FlutterHelloRsp() {
      clear();
    }

    /**
     * Resets code to the shared empty array and uin to 0, the two values that writeTo omits.
     */
    public FlutterHelloRsp clear() {
      code = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      uin = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(code, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, code);
      }
      // uin is sized as unsigned 32-bit. A negative int such as -1 counts as 4294967295 and takes
      // a 5-byte varint, where a signed int32 would need 10.
      if (uin != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(2, uin);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(code, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, code);
      }
      if (uin != 0) {
        output.writeUInt32(2, uin);
      }
      super.writeTo(output);
    }

    public static FlutterHelloRsp parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FlutterHelloRsp(), data);
    }

    public static FlutterHelloRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FlutterHelloRsp().mergeFrom(input);
    }

    @Override
    public FlutterHelloRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 10 is field 1 length-delimited (1*8+2) and tag 16 is field 2 varint (2*8+0). Anything
      // else is kept as unknown data.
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
            code = input.readBytes();
            break;
          }
          case 16: {
            // readUInt32 returns the raw 32 bits in a Java int, so values above 2147483647 appear
            // negative here.
            uin = input.readUInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Has no fields of its own and holds only what parsing keeps as unknown data. It does not
   * override computeSerializedSize or writeTo, so the base class sizes and writes that data.
   */
  public static final class FlutterHelloReq extends
      ExtendableMessageNano<FlutterHelloReq> {
    private static volatile FlutterHelloReq[] _emptyArray;

    public static FlutterHelloReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlutterHelloReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public FlutterHelloReq() {
      clear();
    }

    /**
     * Only unknown data and the cached size need resetting, since there are no declared fields.
     */
    public FlutterHelloReq clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public static FlutterHelloReq parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FlutterHelloReq(), data);
    }

    public static FlutterHelloReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FlutterHelloReq().mergeFrom(input);
    }

    @Override
    public FlutterHelloReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every nonzero tag falls to the default branch, so all content is stored as unknown fields
      // and written back unchanged.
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
        }
      }
    }
  }

  /**
   * Carries one hwnd back. A zero hwnd encodes to an empty message, so the receiver reads 0
   * whether it was set to 0 or never set.
   */
  public static final class OpenFlutterWndRsp extends
      ExtendableMessageNano<OpenFlutterWndRsp> {
    private static volatile OpenFlutterWndRsp[] _emptyArray;

    public static OpenFlutterWndRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OpenFlutterWndRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public long hwnd;

    public OpenFlutterWndRsp() {
      clear();
    }

    public OpenFlutterWndRsp clear() {
      hwnd = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sized as an int64 varint. A small positive hwnd takes as little as 1 byte after the tag,
      // and any negative one takes the full 10.
      if (hwnd != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, hwnd);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (hwnd != 0L) {
        output.writeInt64(1, hwnd);
      }
      super.writeTo(output);
    }

    public static OpenFlutterWndRsp parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OpenFlutterWndRsp(), data);
    }

    public static OpenFlutterWndRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OpenFlutterWndRsp().mergeFrom(input);
    }

    @Override
    public OpenFlutterWndRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 8, field 1 varint, is read into hwnd. Other tags are kept as unknown data.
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
            hwnd = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Window-open request carrying geometry, a router byte string, a language id, a font scale and
   * an optional nested report.
   */
  public static final class OpenFlutterWndReq extends
      ExtendableMessageNano<OpenFlutterWndReq> {
    private static volatile OpenFlutterWndReq[] _emptyArray;

    public static OpenFlutterWndReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OpenFlutterWndReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * iOS窗口标识
     */
    public long hwnd;

    /**
     * 宽度
     */
    public int width;

    /**
     * 高度
     */
    public int height;

    /**
     * 左下角x坐标
     */
    public int x;

    /**
     * 左下角y坐标
     */
    public int y;

    /**
     * 子应用Router
     */
    public byte[] router;

    /**
     * 语言id
     */
    public int language;

    /**
     * 字体缩放
     */
    public double font;

    /**
     * 打开窗口的上报
     */
    public FlutterWndReport report;

    public OpenFlutterWndReq() {
      clear();
    }

    /**
     * report is set to null rather than an empty FlutterWndReport, so field 9 stays off the wire
     * until a report is assigned.
     */
    public OpenFlutterWndReq clear() {
      hwnd = 0L;
      width = 0;
      height = 0;
      x = 0;
      y = 0;
      router = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      language = 0;
      font = 0;
      report = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (hwnd != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, hwnd);
      }
      // width, height, x and y use signed int32. A negative value such as x = -5 is sign-extended
      // to a 10-byte varint, 11 bytes with its tag.
      if (width != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, width);
      }
      if (height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, height);
      }
      if (x != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, x);
      }
      if (y != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, y);
      }
      // Example: a router of 12 bytes costs tag 50, a one-byte length and the 12 bytes, 14 in all.
      if (!java.util.Arrays.equals(router, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(6, router);
      }
      if (language != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, language);
      }
      // font is compared by bit pattern instead of ==, so 0.0 is skipped but -0.0 and NaN are
      // written. Any written double takes a tag byte plus 8 fixed bytes, 9 in all.
      if (Double.doubleToLongBits(font) != Double.doubleToLongBits(0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeDoubleSize(8, font);
      }
      // A non-null report is counted even when all its fields are default. It then costs 2 bytes:
      // tag 74 and length 0.
      if (report != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, report);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (hwnd != 0L) {
        output.writeInt64(1, hwnd);
      }
      if (width != 0) {
        output.writeInt32(2, width);
      }
      if (height != 0) {
        output.writeInt32(3, height);
      }
      if (x != 0) {
        output.writeInt32(4, x);
      }
      if (y != 0) {
        output.writeInt32(5, y);
      }
      if (!java.util.Arrays.equals(router, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, router);
      }
      if (language != 0) {
        output.writeInt32(7, language);
      }
      if (Double.doubleToLongBits(font) != Double.doubleToLongBits(0)) {
        output.writeDouble(8, font);
      }
      // writeMessage emits tag 74, then the nested length, then the report's own encoding.
      if (report != null) {
        output.writeMessage(9, report);
      }
      super.writeTo(output);
    }

    public static OpenFlutterWndReq parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OpenFlutterWndReq(), data);
    }

    public static OpenFlutterWndReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OpenFlutterWndReq().mergeFrom(input);
    }

    @Override
    public OpenFlutterWndReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 8, 16, 24, 32, 40 and 56 are varints for fields 1 to 5 and 7. Tag 50 is field 6
      // length-delimited, 65 is field 8 fixed64 (8*8+1) and 74 is field 9 length-delimited.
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
            hwnd = input.readInt64();
            break;
          }
          case 16: {
            width = input.readInt32();
            break;
          }
          case 24: {
            height = input.readInt32();
            break;
          }
          case 32: {
            x = input.readInt32();
            break;
          }
          case 40: {
            y = input.readInt32();
            break;
          }
          case 50: {
            router = input.readBytes();
            break;
          }
          case 56: {
            language = input.readInt32();
            break;
          }
          case 65: {
            // Wire type 1 means the double is read as 8 fixed bytes, not as a varint.
            font = input.readDouble();
            break;
          }
          case 74: {
            // An existing report is merged into rather than replaced, so two field-9 entries
            // combine, with later scalar values winning. A new report is created only the first
            // time field 9 appears.
            if (report == null) {
              report = new FlutterWndReport();
            }
            input.readMessage(report);
            break;
          }
        }
      }
    }
  }

  /**
   * Has no declared fields, like FlutterHelloReq; any content it carries lives only as unknown
   * fields.
   */
  public static final class FlutterSelectContactsReq extends
      ExtendableMessageNano<FlutterSelectContactsReq> {
    private static volatile FlutterSelectContactsReq[] _emptyArray;

    public static FlutterSelectContactsReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlutterSelectContactsReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public FlutterSelectContactsReq() {
      clear();
    }

    public FlutterSelectContactsReq clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public static FlutterSelectContactsReq parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FlutterSelectContactsReq(), data);
    }

    public static FlutterSelectContactsReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FlutterSelectContactsReq().mergeFrom(input);
    }

    @Override
    public FlutterSelectContactsReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // With no cases besides end of input, each field read is stored as unknown data until input
      // ends or storeUnknownField returns false.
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
        }
      }
    }
  }

  /**
   * Empty counterpart of FlutterSelectContactsReq; it encodes to zero bytes unless it kept unknown
   * fields from parsing.
   */
  public static final class FlutterSelectContactsRsp extends
      ExtendableMessageNano<FlutterSelectContactsRsp> {
    private static volatile FlutterSelectContactsRsp[] _emptyArray;

    public static FlutterSelectContactsRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlutterSelectContactsRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public FlutterSelectContactsRsp() {
      clear();
    }

    public FlutterSelectContactsRsp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public static FlutterSelectContactsRsp parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FlutterSelectContactsRsp(), data);
    }

    public static FlutterSelectContactsRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FlutterSelectContactsRsp().mergeFrom(input);
    }

    @Override
    public FlutterSelectContactsRsp mergeFrom(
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
        }
      }
    }
  }

  /**
   * Request carrying one window handle in field 1. Its BridgeWXWorkToTopRsp counterpart has no
   * fields.
   */
  public static final class BridgeWXWorkToTopReq extends
      ExtendableMessageNano<BridgeWXWorkToTopReq> {
    private static volatile BridgeWXWorkToTopReq[] _emptyArray;

    public static BridgeWXWorkToTopReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BridgeWXWorkToTopReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public long hwnd;

    public BridgeWXWorkToTopReq() {
      clear();
    }

    public BridgeWXWorkToTopReq clear() {
      hwnd = 0L;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A zero hwnd is left out, so a request without a handle encodes to zero bytes.
      if (hwnd != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, hwnd);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (hwnd != 0L) {
        output.writeInt64(1, hwnd);
      }
      super.writeTo(output);
    }

    public static BridgeWXWorkToTopReq parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BridgeWXWorkToTopReq(), data);
    }

    public static BridgeWXWorkToTopReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new BridgeWXWorkToTopReq().mergeFrom(input);
    }

    @Override
    public BridgeWXWorkToTopReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 8 is field 1 varint and is read into hwnd as a signed 64-bit value.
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
            hwnd = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Declares no fields; it sizes and writes only unknown data through the base class.
   */
  public static final class BridgeWXWorkToTopRsp extends
      ExtendableMessageNano<BridgeWXWorkToTopRsp> {
    private static volatile BridgeWXWorkToTopRsp[] _emptyArray;

    public static BridgeWXWorkToTopRsp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BridgeWXWorkToTopRsp[0];
          }
        }
      }
      return _emptyArray;
    }

    public BridgeWXWorkToTopRsp() {
      clear();
    }

    public BridgeWXWorkToTopRsp clear() {
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public static BridgeWXWorkToTopRsp parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BridgeWXWorkToTopRsp(), data);
    }

    public static BridgeWXWorkToTopRsp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new BridgeWXWorkToTopRsp().mergeFrom(input);
    }

    @Override
    public BridgeWXWorkToTopRsp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every field it receives is kept as unknown data, so a round trip writes the same fields
      // back.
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
        }
      }
    }
  }

  /**
   * 子应用容器ipc，包括引擎和主应用
   */
  public static final class IpcPackage extends
      ExtendableMessageNano<IpcPackage> {
    private static volatile IpcPackage[] _emptyArray;

    public static IpcPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IpcPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 路由command
     */
    public byte[] command;

    /**
     * 发送请求的requestId
     */
    public byte[] requestId;

    public long hwnd;

    /**
     * 包体数据
     */
    public byte[] body;

    /**
     * 是否是回包
     */
    public boolean isResponse;

    public IpcPackage() {
      clear();
    }

    /**
     * command, requestId and body reset to the shared empty array, and isResponse to false. With
     * hwnd at 0 as well, the package encodes to zero bytes.
     */
    public IpcPackage clear() {
      command = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      requestId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      hwnd = 0L;
      body = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      isResponse = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: a 5-byte command costs tag 10, a length byte of 5 and the 5 bytes, 7 in all.
      if (!java.util.Arrays.equals(command, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, command);
      }
      if (!java.util.Arrays.equals(requestId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, requestId);
      }
      // hwnd is field 3 here, not field 1 as in the window messages, so its tag is 24.
      if (hwnd != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, hwnd);
      }
      if (!java.util.Arrays.equals(body, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(4, body);
      }
      // false is never written, so the receiver sees a request only as the absence of field 5.
      if (isResponse != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, isResponse);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(command, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, command);
      }
      if (!java.util.Arrays.equals(requestId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, requestId);
      }
      if (hwnd != 0L) {
        output.writeInt64(3, hwnd);
      }
      if (!java.util.Arrays.equals(body, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, body);
      }
      if (isResponse != false) {
        output.writeBool(5, isResponse);
      }
      super.writeTo(output);
    }

    public static IpcPackage parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IpcPackage(), data);
    }

    public static IpcPackage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IpcPackage().mergeFrom(input);
    }

    @Override
    public IpcPackage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10, 18 and 34 are fields 1, 2 and 4 length-delimited. Tags 24 and 40 are fields 3 and
      // 5 varint.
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
            command = input.readBytes();
            break;
          }
          case 18: {
            requestId = input.readBytes();
            break;
          }
          case 24: {
            hwnd = input.readInt64();
            break;
          }
          case 34: {
            // Like every bytes field in this interface, body is assigned whatever readBytes
            // returns, with no length check beyond what the reader applies.
            body = input.readBytes();
            break;
          }
          case 40: {
            isResponse = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * timeline item
   */
  public static final class TimelineEvent extends
      ExtendableMessageNano<TimelineEvent> {
    private static volatile TimelineEvent[] _emptyArray;

    public static TimelineEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimelineEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * item name
     */
    public String label;

    /**
     * start time
     */
    public long timestamp0;

    /**
     * end time or async id
     */
    public long timestamp1OrAsyncId;

    /**
     * 对应 Dart_Timeline_Event_* 常量
     */
    public int type;

    /**
     * 额外型号，管理端上报类型
     */
    public boolean addWeWorkReportType;

    public TimelineEvent() {
      clear();
    }

    /**
     * label is reset to an empty string rather than null. It must stay non-null, because
     * computeSerializedSize and writeTo call label.equals on it.
     */
    public TimelineEvent clear() {
      label = "";
      timestamp0 = 0L;
      timestamp1OrAsyncId = 0L;
      type = 0;
      addWeWorkReportType = false;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Strings are sized by their UTF-8 length. A label of 3 ASCII characters costs tag 10,
      // length 3 and 3 bytes, 7 in all.
      if (!this.label.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.label);
      }
      if (timestamp0 != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, timestamp0);
      }
      // One int64 field holds either an end time or an async id. The code encodes it the same way
      // for every event type.
      if (timestamp1OrAsyncId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, timestamp1OrAsyncId);
      }
      // Type 0 is Dart_Timeline_Event_Begin and equals the default, so a Begin event writes no
      // field 4 and still decodes back to 0.
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, type);
      }
      if (addWeWorkReportType != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, addWeWorkReportType);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.label.equals("")) {
        output.writeString(1, this.label);
      }
      if (timestamp0 != 0L) {
        output.writeInt64(2, timestamp0);
      }
      if (timestamp1OrAsyncId != 0L) {
        output.writeInt64(3, timestamp1OrAsyncId);
      }
      if (type != 0) {
        output.writeInt32(4, type);
      }
      if (addWeWorkReportType != false) {
        output.writeBool(5, addWeWorkReportType);
      }
      super.writeTo(output);
    }

    public static TimelineEvent parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TimelineEvent(), data);
    }

    public static TimelineEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TimelineEvent().mergeFrom(input);
    }

    @Override
    public TimelineEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 10 is field 1 length-delimited, tags 16 and 24 are fields 2 and 3 varint, 32 is field
      // 4 and 40 is field 5.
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
            label = input.readString();
            break;
          }
          case 16: {
            timestamp0 = input.readInt64();
            break;
          }
          case 24: {
            timestamp1OrAsyncId = input.readInt64();
            break;
          }
          case 32: {
            // The position is taken after readTag, so tagPos marks the start of the value, not of
            // the tag.
            int tagPos = input.getPosition();
            int value = input.readInt32();
            // Only the eleven codes 0 to 10 are assigned to type. The grouped case labels fall
            // through to one shared assignment.
            switch (value) {
              case Dart_Timeline_Event_Begin:
              case Dart_Timeline_Event_End:
              case Dart_Timeline_Event_Instant:
              case Dart_Timeline_Event_Duration:
              case Dart_Timeline_Event_Async_Begin:
              case Dart_Timeline_Event_Async_End:
              case Dart_Timeline_Event_Async_Instant:
              case Dart_Timeline_Event_Counter:
              case Dart_Timeline_Event_Flow_Begin:
              case Dart_Timeline_Event_Flow_Step:
              case Dart_Timeline_Event_Flow_End: {
                type = value;
                break;
              }
              // Example: value 12 is not a known code, so the reader rewinds to the value and
              // storeUnknownField re-reads it, keeping tag 32 and 12 as unknown data. type keeps
              // its earlier value (0 after clear), and super.writeTo later emits the 12 again
              // after the known fields.
              default: {
                // Unknown enum value: keep it as an unknown field
                input.rewindToPosition(tagPos);
                storeUnknownField(input, tag);
                break;
              }
            }
            break;
          }
          case 40: {
            // Tag 40 is field 5 varint, and any nonzero varint reads as true.
            addWeWorkReportType = input.readBool();
            break;
          }
        }
      }
    }
  }
}
