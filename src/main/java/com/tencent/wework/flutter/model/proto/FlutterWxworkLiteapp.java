/*
 * Defines protocol buffer message types for the nano runtime. Each type holds plain public fields,
 * writes itself with writeTo, reports its encoded length with computeSerializedSize, and decodes
 * with mergeFrom or the static parseFrom helpers. TBCheckUpdateRequest carries a list of
 * UpdateReqItem entries, each with nested CheckCondition key/value pairs. TBCheckUpdateResponse
 * carries a list of UpdateRespItem entries, each with an optional PackageInfo and a list of Custom
 * key/value pairs, while LiteAppInfo and FlapyInfo are standalone records whose field 10 embeds a
 * WwUnifiedpublish message. Every type resets itself through clear() in its constructor, leaves
 * default values out when writing, and keeps unrecognised wire fields so they are written back out
 * unchanged.
 */
package com.tencent.wework.flutter.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish;

import java.io.IOException;

/**
 * The interface only groups the message classes; classes nested in an interface are implicitly
 * public and static, so each one is created on its own with no outer instance.
 */
public interface FlutterWxworkLiteapp {

  /**
   * Ten fields numbered 1 to 10: eight strings, a uint64 and one embedded message. The layout
   * matches the first ten fields of FlapyInfo, so bytes from either type parse as the other;
   * FlapyInfo's fields 11 to 13 land here as unknown fields and are re-emitted by super.writeTo.
   */
  final class LiteAppInfo extends ExtendableMessageNano<LiteAppInfo> {

    /**
     * One zero-length array per type. It is volatile so that a thread which sees a non-null value
     * at the unsynchronized first check also sees a fully built array.
     */
    private static volatile LiteAppInfo[] _emptyArray;

    /**
     * Double-checked locking: the outer check skips the lock on every call after the first, and
     * the inner check makes sure that two racing threads still create only one array. The lock is
     * InternalNano.LAZY_INIT_LOCK, which every message type here shares.
     */
    public static LiteAppInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiteAppInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // 小程序appid
    public String appId;

    // 小程序集合
    public String groupId;

    // 应用包下载地址
    public String url;

    // 包的md5
    public String md5;

    // base包的业务签名
    public String signatureKey;

    // 小程序包下载到本地的地址
    public String path;

    // 小程序类型
    public String type;

    // patch包唯一id标识
    public String patchId;

    // 打包时间
    public long updateTime;

    // 更新信息，下载地址等
    public WwUnifiedpublish.UniPub_MatchConfigRsp updateRsp;

    /**
     * Running clear() here means no String field starts as null; writeTo and computeSerializedSize
     * call equals on each of them, so a null string would throw NullPointerException there.
     */
    public LiteAppInfo() {
      clear();
    }

    /**
     * Puts every field back to its wire default and returns this, so an instance can be reused as
     * clear() followed by mergeFrom. Setting cachedSize to -1 marks any stored encoded length as
     * not yet computed, and nulling unknownFieldData drops the unknown fields kept from earlier
     * parses.
     */
    public LiteAppInfo clear() {
      appId = "";
      groupId = "";
      url = "";
      md5 = "";
      signatureKey = "";
      path = "";
      type = "";
      patchId = "";
      updateTime = 0L;
      // Null means absent: field 10 is then neither written nor counted in the size.
      updateRsp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the fields in ascending field-number order, each only when it differs from its
     * default ("" , 0 or null). A value set explicitly to "" or 0 therefore looks the same on the
     * wire as an unset one, and a reader gets the default back. MessageNano.toByteArray sizes its
     * buffer from computeSerializedSize before calling this, so both methods must test exactly the
     * same conditions.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.appId.equals("")) {
        output.writeString(1, this.appId);
      }
      if (!this.groupId.equals("")) {
        output.writeString(2, this.groupId);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.md5.equals("")) {
        output.writeString(4, this.md5);
      }
      if (!this.signatureKey.equals("")) {
        output.writeString(5, this.signatureKey);
      }
      if (!this.path.equals("")) {
        output.writeString(6, this.path);
      }
      if (!this.type.equals("")) {
        output.writeString(7, this.type);
      }
      if (!this.patchId.equals("")) {
        output.writeString(8, this.patchId);
      }
      if (this.updateTime != 0L) {
        // The long is encoded as an unsigned varint: 1,000,000 needs 3 bytes after the 1-byte tag,
        // while any negative value needs the full 10 bytes.
        output.writeUInt64(9, this.updateTime);
      }
      if (this.updateRsp != null) {
        // The nested message is written as a tag, then its length as a varint, then its own bytes.
        output.writeMessage(10, this.updateRsp);
      }
      // Unknown fields kept by mergeFrom are appended after all known fields.
      super.writeTo(output);
    }

    /**
     * Starts from the size of the kept unknown fields and adds tag plus payload for each
     * non-default field. For example, appId "abc" adds 1 tag byte, 1 length byte and 3 data bytes,
     * which is 5. Lengths count UTF-8 bytes, so a string of three Chinese characters adds 1 + 1 +
     * 9 = 11.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.appId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
      }
      if (!this.groupId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.groupId);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.md5);
      }
      if (!this.signatureKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.signatureKey);
      }
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.path);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.type);
      }
      if (!this.patchId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.patchId);
      }
      if (this.updateTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(9, this.updateTime);
      }
      if (this.updateRsp != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.updateRsp);
      }
      return size;
    }

    /**
     * Reads tags until readTag returns 0 at end of input. Each tag is the field number shifted
     * left by 3, OR'd with the wire type: 10 is field 1 as length-delimited (type 2), 72 is field
     * 9 as varint (type 0), and 82 is field 10 as length-delimited. Scalars are overwritten, so
     * the last occurrence wins, and fields missing from the input keep their current values; that
     * is why parseFrom starts from a fresh instance.
     */
    @Override
    public LiteAppInfo mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A tag with no case below, including a known field number arriving with an unexpected
          // wire type, is skipped and its raw bytes are stored for re-emission. storeUnknownField
          // returns false only for an end-group tag, which ends this message. A switch picks its
          // case by value, so placing default first changes nothing.
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.appId = input.readString();
            break;
          }
          case 18: {
            this.groupId = input.readString();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.md5 = input.readString();
            break;
          }
          case 42: {
            this.signatureKey = input.readString();
            break;
          }
          case 50: {
            this.path = input.readString();
            break;
          }
          case 58: {
            this.type = input.readString();
            break;
          }
          case 66: {
            this.patchId = input.readString();
            break;
          }
          case 72: {
            this.updateTime = input.readUInt64();
            break;
          }
          case 82: {
            // An existing updateRsp is reused, so a second field-10 entry in the same input merges
            // into that object instead of replacing it.
            if (this.updateRsp == null) {
              this.updateRsp = new WwUnifiedpublish.UniPub_MatchConfigRsp();
            }
            // readMessage reads the length prefix and limits the input to that many bytes while
            // updateRsp.mergeFrom runs, so the nested parse stops before the fields that follow.
            input.readMessage(this.updateRsp);
            break;
          }
        }
      }
    }

    /**
     * Decodes a whole byte array into a fresh instance; truncated or malformed data surfaces as
     * InvalidProtocolBufferNanoException. An empty array yields an instance with every field at
     * its default.
     */
    public static LiteAppInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LiteAppInfo(), data);
    }

    /**
     * Consumes the input until it ends or an end-group tag appears; the caller is responsible for
     * where the input starts.
     */
    public static LiteAppInfo parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new LiteAppInfo().mergeFrom(input);
    }
  }

  /**
   * Same fields 1 to 10 as LiteAppInfo, plus runType (uint32, field 11), buildNo (uint64, field
   * 12) and folderName (string, field 13). Bytes written by LiteAppInfo parse here with those
   * three fields left at their defaults.
   */
  final class FlapyInfo extends ExtendableMessageNano<FlapyInfo> {

    private static volatile FlapyInfo[] _emptyArray;

    /**
     * Same lazy double-checked initialisation as in LiteAppInfo, with the same shared lock.
     */
    public static FlapyInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FlapyInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // 小程序appid
    public String appId;

    // 小程序集合
    public String groupId;

    // 应用包下载地址
    public String url;

    // 包的md5
    public String md5;

    // base包的业务签名
    public String signatureKey;

    // 小程序包下载到本地的地址
    public String path;

    // 小程序类型
    public String type;

    // patch包唯一id标识
    public String patchId;

    // 打包时间
    public long updateTime;

    // 更新信息，下载地址等
    public WwUnifiedpublish.UniPub_MatchConfigRsp updateRsp;

    // 运行类型
    public int runType;

    // 构建号/build号/包的版本号
    public long buildNo;

    // 解压目录名称
    public String folderName;

    public FlapyInfo() {
      clear();
    }

    public FlapyInfo clear() {
      appId = "";
      groupId = "";
      url = "";
      md5 = "";
      signatureKey = "";
      path = "";
      type = "";
      patchId = "";
      updateTime = 0L;
      updateRsp = null;
      // The three extra fields reset to 0, 0 and "", so they are omitted from output until they
      // are set.
      runType = 0;
      buildNo = 0L;
      folderName = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.appId.equals("")) {
        output.writeString(1, this.appId);
      }
      if (!this.groupId.equals("")) {
        output.writeString(2, this.groupId);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.md5.equals("")) {
        output.writeString(4, this.md5);
      }
      if (!this.signatureKey.equals("")) {
        output.writeString(5, this.signatureKey);
      }
      if (!this.path.equals("")) {
        output.writeString(6, this.path);
      }
      if (!this.type.equals("")) {
        output.writeString(7, this.type);
      }
      if (!this.patchId.equals("")) {
        output.writeString(8, this.patchId);
      }
      if (this.updateTime != 0L) {
        output.writeUInt64(9, this.updateTime);
      }
      if (this.updateRsp != null) {
        output.writeMessage(10, this.updateRsp);
      }
      if (this.runType != 0) {
        // The int is written as an unsigned varint: 0 to 127 take one byte after the tag, and a
        // negative int takes 5 bytes because its high bit is treated as a value bit.
        output.writeUInt32(11, this.runType);
      }
      if (this.buildNo != 0L) {
        output.writeUInt64(12, this.buildNo);
      }
      if (!this.folderName.equals("")) {
        output.writeString(13, this.folderName);
      }
      // Unknown fields come last here too, after field 13.
      super.writeTo(output);
    }

    /**
     * Each condition must mirror writeTo above; the extra fields 11 to 13 each cost one tag byte
     * plus their payload.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.appId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
      }
      if (!this.groupId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.groupId);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.md5);
      }
      if (!this.signatureKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.signatureKey);
      }
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.path);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.type);
      }
      if (!this.patchId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.patchId);
      }
      if (this.updateTime != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(9, this.updateTime);
      }
      if (this.updateRsp != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.updateRsp);
      }
      if (this.runType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, this.runType);
      }
      if (this.buildNo != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(12, this.buildNo);
      }
      if (!this.folderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.folderName);
      }
      return size;
    }

    /**
     * Tags 88 and 96 are fields 11 and 12 as varints, and 106 is field 13 as length-delimited; all
     * the other tags decode exactly as in LiteAppInfo.mergeFrom.
     */
    @Override
    public FlapyInfo mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.appId = input.readString();
            break;
          }
          case 18: {
            this.groupId = input.readString();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.md5 = input.readString();
            break;
          }
          case 42: {
            this.signatureKey = input.readString();
            break;
          }
          case 50: {
            this.path = input.readString();
            break;
          }
          case 58: {
            this.type = input.readString();
            break;
          }
          case 66: {
            this.patchId = input.readString();
            break;
          }
          case 72: {
            this.updateTime = input.readUInt64();
            break;
          }
          case 82: {
            // As in LiteAppInfo, repeated field-10 entries merge into the one existing updateRsp
            // object.
            if (this.updateRsp == null) {
              this.updateRsp = new WwUnifiedpublish.UniPub_MatchConfigRsp();
            }
            input.readMessage(this.updateRsp);
            break;
          }
          case 88: {
            // readUInt32 returns the raw 32 bits as an int, so a wire value above
            // Integer.MAX_VALUE comes back negative and still round-trips through writeUInt32
            // unchanged.
            this.runType = input.readUInt32();
            break;
          }
          case 96: {
            this.buildNo = input.readUInt64();
            break;
          }
          case 106: {
            this.folderName = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Fresh-instance decode of a full byte array; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static FlapyInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FlapyInfo(), data);
    }

    public static FlapyInfo parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new FlapyInfo().mergeFrom(input);
    }
  }

  /**
   * Carries errcode (int32, field 1), errmsg (string, field 2) and a repeated list of
   * UpdateRespItem messages (field 3).
   */
  final class TBCheckUpdateResponse extends ExtendableMessageNano<TBCheckUpdateResponse> {

    private static volatile TBCheckUpdateResponse[] _emptyArray;

    /**
     * Same lazy, lock-guarded creation of the shared zero-length array.
     */
    public static TBCheckUpdateResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TBCheckUpdateResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public int errcode;

    public String errmsg;

    public UpdateRespItem[] resplist;

    public TBCheckUpdateResponse() {
      clear();
    }

    public TBCheckUpdateResponse clear() {
      errcode = 0;
      errmsg = "";
      // A cleared instance shares the single zero-length array from emptyArray, so it allocates
      // nothing for the list; to add items, assign a new array rather than writing into this one.
      resplist = UpdateRespItem.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.errcode != 0) {
        // writeInt32 sign-extends negative numbers, so an errcode of -1 takes 10 payload bytes
        // plus the tag, while 0 to 127 take one.
        output.writeInt32(1, this.errcode);
      }
      if (!this.errmsg.equals("")) {
        output.writeString(2, this.errmsg);
      }
      // Each non-null element becomes its own field-3 entry, because repeated messages are never
      // packed. Null elements are skipped, so a reader gets a shorter list; computeSerializedSize
      // skips the same entries.
      if (this.resplist != null && this.resplist.length > 0) {
        for (int i = 0; i < this.resplist.length; i++) {
          UpdateRespItem element = this.resplist[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.errcode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errcode);
      }
      if (!this.errmsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }
      if (this.resplist != null && this.resplist.length > 0) {
        for (int i = 0; i < this.resplist.length; i++) {
          UpdateRespItem element = this.resplist[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Tag 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited. List
     * entries accumulate across calls rather than replacing earlier ones.
     */
    @Override
    public TBCheckUpdateResponse mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.errcode = input.readInt32();
            break;
          }
          case 18: {
            this.errmsg = input.readString();
            break;
          }
          case 26: {
            // Counts how many consecutive field-3 entries start at this point, including the one
            // whose tag was just read, then rewinds the input, so the array is grown once per run
            // instead of once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // New items go after any already held. For example, with 2 items held and a run of 3,
            // newArray has length 5: indices 2 and 3 are filled inside the loop and index 4 after
            // it.
            int i = this.resplist == null ? 0 : this.resplist.length;
            UpdateRespItem[] newArray = new UpdateRespItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.resplist, 0, newArray, 0, i);
            }
            // Inside the loop, readTag consumes the tag of the next element, which the count above
            // guarantees is 26 again. The last element skips that call so that the outer loop's
            // readTag sees whatever follows the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UpdateRespItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UpdateRespItem();
            // The last element of the run is read here.
            input.readMessage(newArray[i]);
            // The field is assigned only after the whole run has parsed, so if readMessage throws
            // partway through, resplist still holds its previous array.
            this.resplist = newArray;
            break;
          }
        }
      }
    }

    /**
     * Decodes a full response from bytes into a fresh instance; an empty array gives errcode 0,
     * errmsg "" and an empty list.
     */
    public static TBCheckUpdateResponse parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TBCheckUpdateResponse(), data);
    }

    public static TBCheckUpdateResponse parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new TBCheckUpdateResponse().mergeFrom(input);
    }
  }

  /**
   * Fields 1 to 9: four strings, uint32 values for packagetype, network and state, an optional
   * PackageInfo (field 7) and a repeated list of Custom messages (field 8).
   */
  final class UpdateRespItem extends ExtendableMessageNano<UpdateRespItem> {

    private static volatile UpdateRespItem[] _emptyArray;

    /**
     * Same double-checked creation of the shared empty array; clear() in other types relies on it
     * returning the same instance every time.
     */
    public static UpdateRespItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateRespItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public String baseid;

    public String patchid;

    public String appid;

    public String notice;

    // 包类型
    public int packagetype;

    public int network;

    public PackageInfo info;

    // 用户自定义字段
    public Custom[] customs;

    public int state;

    public UpdateRespItem() {
      clear();
    }

    public UpdateRespItem clear() {
      baseid = "";
      patchid = "";
      appid = "";
      notice = "";
      packagetype = 0;
      network = 0;
      info = null;
      // Starts as the shared empty array, so an item parsed without any field-8 entries still has
      // a non-null, zero-length customs.
      customs = Custom.emptyArray();
      state = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.baseid.equals("")) {
        output.writeString(1, this.baseid);
      }
      if (!this.patchid.equals("")) {
        output.writeString(2, this.patchid);
      }
      if (!this.appid.equals("")) {
        output.writeString(3, this.appid);
      }
      if (!this.notice.equals("")) {
        output.writeString(4, this.notice);
      }
      // packagetype, network and state are each written only when non-zero, so 0 cannot be told
      // apart from absent.
      if (this.packagetype != 0) {
        output.writeUInt32(5, this.packagetype);
      }
      if (this.network != 0) {
        output.writeUInt32(6, this.network);
      }
      if (this.info != null) {
        output.writeMessage(7, this.info);
      }
      // A null array and an empty array both produce no field-8 entries. A Custom whose key and
      // value are both empty still costs 2 bytes, a tag plus a zero length, so the number of
      // entries survives the round trip.
      if (this.customs != null && this.customs.length > 0) {
        for (int i = 0; i < this.customs.length; i++) {
          Custom element = this.customs[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      if (this.state != 0) {
        output.writeUInt32(9, this.state);
      }
      super.writeTo(output);
    }

    /**
     * Must stay in step with writeTo, including skipping null customs elements; otherwise the
     * buffer sized from this result will not match the bytes written.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.baseid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.baseid);
      }
      if (!this.patchid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.patchid);
      }
      if (!this.appid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.appid);
      }
      if (!this.notice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.notice);
      }
      if (this.packagetype != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.packagetype);
      }
      if (this.network != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.network);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.info);
      }
      if (this.customs != null && this.customs.length > 0) {
        for (int i = 0; i < this.customs.length; i++) {
          Custom element = this.customs[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
        }
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(9, this.state);
      }
      return size;
    }

    /**
     * Tags 40 and 48 are fields 5 and 6 as varints, 58 is field 7 and 66 is field 8, both
     * length-delimited, and 72 is field 9 as a varint.
     */
    @Override
    public UpdateRespItem mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.baseid = input.readString();
            break;
          }
          case 18: {
            this.patchid = input.readString();
            break;
          }
          case 26: {
            this.appid = input.readString();
            break;
          }
          case 34: {
            this.notice = input.readString();
            break;
          }
          case 40: {
            this.packagetype = input.readUInt32();
            break;
          }
          case 48: {
            this.network = input.readUInt32();
            break;
          }
          case 58: {
            // Like updateRsp elsewhere, a repeated field-7 entry merges into the existing
            // PackageInfo rather than replacing it.
            if (this.info == null) {
              this.info = new PackageInfo();
            }
            input.readMessage(this.info);
            break;
          }
          case 66: {
            // Same run-counting append as resplist in TBCheckUpdateResponse: the array is grown
            // once by the length of the run, and the last element's trailing tag is left for the
            // outer loop.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = this.customs == null ? 0 : this.customs.length;
            Custom[] newArray = new Custom[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.customs, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Custom();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Custom();
            input.readMessage(newArray[i]);
            // Assigned only after every Custom in the run has parsed.
            this.customs = newArray;
            break;
          }
          case 72: {
            this.state = input.readUInt32();
            break;
          }
        }
      }
    }

    public static UpdateRespItem parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateRespItem(), data);
    }

    public static UpdateRespItem parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new UpdateRespItem().mergeFrom(input);
    }
  }

  /**
   * Three string fields: url (1), cdnid (2) and md5 (3); an instance with all three empty encodes
   * to zero bytes.
   */
  final class PackageInfo extends ExtendableMessageNano<PackageInfo> {

    private static volatile PackageInfo[] _emptyArray;

    public static PackageInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PackageInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public String url;

    public String cdnid;

    public String md5;

    public PackageInfo() {
      clear();
    }

    /**
     * Resets all three strings to "" so that the equals checks in writeTo never meet null.
     */
    public PackageInfo clear() {
      url = "";
      cdnid = "";
      md5 = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (!this.cdnid.equals("")) {
        output.writeString(2, this.cdnid);
      }
      if (!this.md5.equals("")) {
        output.writeString(3, this.md5);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (!this.cdnid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.cdnid);
      }
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
      }
      return size;
    }

    /**
     * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited; any other tag is kept as unknown
     * data.
     */
    @Override
    public PackageInfo mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.url = input.readString();
            break;
          }
          case 18: {
            this.cdnid = input.readString();
            break;
          }
          case 26: {
            this.md5 = input.readString();
            break;
          }
        }
      }
    }

    public static PackageInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PackageInfo(), data);
    }

    public static PackageInfo parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new PackageInfo().mergeFrom(input);
    }
  }

  /**
   * A string pair with key as field 1 and value as field 2, the same layout as
   * UpdateReqItem.CheckCondition, so bytes from either parse as the other.
   */
  final class Custom extends ExtendableMessageNano<Custom> {

    private static volatile Custom[] _emptyArray;

    public static Custom[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Custom[0];
          }
        }
      }
      return _emptyArray;
    }

    // key与value
    public String key;

    public String value;

    public Custom() {
      clear();
    }

    public Custom clear() {
      key = "";
      value = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    /**
     * For example, key "k" and value "v" give 3 + 3 = 6 bytes: a tag, a length and one data byte
     * each.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    /**
     * A repeated key arriving in the same input overwrites the earlier value; this message holds
     * only one pair.
     */
    @Override
    public Custom mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.key = input.readString();
            break;
          }
          case 18: {
            this.value = input.readString();
            break;
          }
        }
      }
    }

    public static Custom parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Custom(), data);
    }

    public static Custom parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new Custom().mergeFrom(input);
    }
  }

  /**
   * A request made of a repeated UpdateReqItem list (field 1), expid (string, 2), scene (uint32,
   * 3) and devicestype (string, 4). Here tag 10 means a repeated message, not a string field as it
   * does in the other types.
   */
  final class TBCheckUpdateRequest extends ExtendableMessageNano<TBCheckUpdateRequest> {

    private static volatile TBCheckUpdateRequest[] _emptyArray;

    public static TBCheckUpdateRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TBCheckUpdateRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public UpdateReqItem[] reqlist;

    public String expid;

    public int scene;

    public String devicestype;

    public TBCheckUpdateRequest() {
      clear();
    }

    public TBCheckUpdateRequest clear() {
      // Uses the shared zero-length array; assign a new array to send items.
      reqlist = UpdateReqItem.emptyArray();
      expid = "";
      scene = 0;
      devicestype = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The list is written first because it is field 1, and null elements are left out.
      if (this.reqlist != null && this.reqlist.length > 0) {
        for (int i = 0; i < this.reqlist.length; i++) {
          UpdateReqItem element = this.reqlist[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (!this.expid.equals("")) {
        output.writeString(2, this.expid);
      }
      if (this.scene != 0) {
        output.writeUInt32(3, this.scene);
      }
      if (!this.devicestype.equals("")) {
        output.writeString(4, this.devicestype);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.reqlist != null && this.reqlist.length > 0) {
        for (int i = 0; i < this.reqlist.length; i++) {
          UpdateReqItem element = this.reqlist[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (!this.expid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.expid);
      }
      if (this.scene != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.scene);
      }
      if (!this.devicestype.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.devicestype);
      }
      return size;
    }

    /**
     * Tag 24 is field 3 as a varint, while 18 and 34 are the two string fields. Decoding field 1
     * appends to reqlist, as resplist is appended to in the response.
     */
    @Override
    public TBCheckUpdateRequest mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            // Counts the run of consecutive field-1 entries and rewinds, so the array is grown
            // once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.reqlist == null ? 0 : this.reqlist.length;
            UpdateReqItem[] newArray = new UpdateReqItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.reqlist, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UpdateReqItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UpdateReqItem();
            // The last element in the run is read without a following readTag.
            input.readMessage(newArray[i]);
            // Assigned only once the whole run has parsed.
            this.reqlist = newArray;
            break;
          }
          case 18: {
            this.expid = input.readString();
            break;
          }
          case 24: {
            this.scene = input.readUInt32();
            break;
          }
          case 34: {
            this.devicestype = input.readString();
            break;
          }
        }
      }
    }

    public static TBCheckUpdateRequest parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TBCheckUpdateRequest(), data);
    }

    public static TBCheckUpdateRequest parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new TBCheckUpdateRequest().mergeFrom(input);
    }
  }

  /**
   * One item to check: baseid (1), patchid (2), a repeated CheckCondition list (3) and appid (4).
   * Note that appid comes after the list in field order.
   */
  final class UpdateReqItem extends ExtendableMessageNano<UpdateReqItem> {

    private static volatile UpdateReqItem[] _emptyArray;

    public static UpdateReqItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateReqItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // 基础开发包 ID
    public String baseid;

    // 拓展开发包
    public String patchid;

    public CheckCondition[] conditions;

    public String appid;

    public UpdateReqItem() {
      clear();
    }

    /**
     * conditions starts as the shared empty array; replace it instead of writing into it.
     */
    public UpdateReqItem clear() {
      baseid = "";
      patchid = "";
      conditions = CheckCondition.emptyArray();
      appid = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.baseid.equals("")) {
        output.writeString(1, this.baseid);
      }
      if (!this.patchid.equals("")) {
        output.writeString(2, this.patchid);
      }
      // Each non-null condition becomes a separate field-3 entry, written between patchid and
      // appid to keep ascending field order.
      if (this.conditions != null && this.conditions.length > 0) {
        for (int i = 0; i < this.conditions.length; i++) {
          CheckCondition element = this.conditions[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.appid.equals("")) {
        output.writeString(4, this.appid);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.baseid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.baseid);
      }
      if (!this.patchid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.patchid);
      }
      if (this.conditions != null && this.conditions.length > 0) {
        for (int i = 0; i < this.conditions.length; i++) {
          CheckCondition element = this.conditions[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!this.appid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.appid);
      }
      return size;
    }

    /**
     * Tags 10 and 18 are the two ID strings, 26 is a repeated condition and 34 is appid; scalars
     * keep the last value seen, while conditions accumulate.
     */
    @Override
    public UpdateReqItem mergeFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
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
            this.baseid = input.readString();
            break;
          }
          case 18: {
            this.patchid = input.readString();
            break;
          }
          case 26: {
            // Same run-counting append as the other repeated fields; e.g. with 0 conditions held
            // and a run of 1, the loop body never runs and the single element is read after it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.conditions == null ? 0 : this.conditions.length;
            CheckCondition[] newArray = new CheckCondition[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.conditions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CheckCondition();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CheckCondition();
            input.readMessage(newArray[i]);
            // Assigned after the run completes, so a failure midway leaves the previous list in
            // place.
            this.conditions = newArray;
            break;
          }
          case 34: {
            this.appid = input.readString();
            break;
          }
        }
      }
    }

    public static UpdateReqItem parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateReqItem(), data);
    }

    public static UpdateReqItem parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new UpdateReqItem().mergeFrom(input);
    }

    /**
     * A key/value pair nested in UpdateReqItem, encoded exactly like Custom with key as field 1
     * and value as field 2.
     */
    public static final class CheckCondition extends ExtendableMessageNano<CheckCondition> {

      private static volatile CheckCondition[] _emptyArray;

      public static CheckCondition[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CheckCondition[0];
            }
          }
        }
        return _emptyArray;
      }

      public String key;

      public String value;

      public CheckCondition() {
        clear();
      }

      /**
       * Both strings reset to "", so an empty condition encodes to zero bytes of its own.
       */
      public CheckCondition clear() {
        key = "";
        value = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (!this.key.equals("")) {
          output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
          output.writeString(2, this.value);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        return size;
      }

      /**
       * Tags 10 and 18 are key and value; a repeated tag overwrites the earlier value, and any
       * other tag is preserved as unknown data.
       */
      @Override
      public CheckCondition mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
        for (; ; ) {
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
              this.key = input.readString();
              break;
            }
            case 18: {
              this.value = input.readString();
              break;
            }
          }
        }
      }

      /**
       * Decodes one condition from a complete byte array into a fresh instance; malformed input
       * throws InvalidProtocolBufferNanoException.
       */
      public static CheckCondition parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckCondition(), data);
      }

      public static CheckCondition parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
        return new CheckCondition().mergeFrom(input);
      }
    }
  }
}
