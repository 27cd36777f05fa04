/*
 * Protocol buffer nano message carrying repeated SpaceItem (field 1), repeated FileItem (field 2)
 * and a hasMore flag (field 3). computeSerializedSize and writeTo walk the same fields in the same
 * order and skip the same null elements and false flag, so the computed size matches the bytes
 * written. Unknown fields kept by the superclass are counted and written after the known ones.
 * mergeFields reads tags until end of input and appends repeated items to the arrays already
 * present instead of replacing them, so merging twice accumulates items.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.qydisk.proto.QyDiskProto;

import java.io.IOException;

public final class SpaceAndFileList extends
    ExtendableMessageNano<SpaceAndFileList> {

  public QyDiskProto.SpaceItem[] spaceItems;

  public QyDiskProto.FileItem[] fileItems;

  public boolean hasMore;

  public SpaceAndFileList() {
    clear();
  }

  public SpaceAndFileList clear() {
    spaceItems = QyDiskProto.SpaceItem.emptyArray();
    fileItems = QyDiskProto.FileItem.emptyArray();
    hasMore = false;
    unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (spaceItems != null && spaceItems.length > 0) {
      for (int i = 0; i < spaceItems.length; i++) {
        QyDiskProto.SpaceItem element = spaceItems[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    if (fileItems != null && fileItems.length > 0) {
      for (int i = 0; i < fileItems.length; i++) {
        QyDiskProto.FileItem element = fileItems[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    // false is never written, so a parsed message lacking field 3 reads back as false after
    // clear().
    if (hasMore != false) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(3, hasMore);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    mergeFields(input);
    return this;
  }

  public SpaceAndFileList mergeFields(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 signals end of input.
        case 0: {
          return this;
        }
        default: {
          // Unrecognized tags are stored for re-emission by writeTo; when storeUnknownField
          // returns false, parsing stops here.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 is field 1 with wire type 2 (1 << 3 | 2). getRepeatedFieldArrayLength counts
        // consecutive tags with this value; with 2 existing items and 3 such tags, the new array
        // has 5 slots, 0 to 1 copied and 2 to 4 read.
        case 10: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = spaceItems == null ? 0 : spaceItems.length;
          QyDiskProto.SpaceItem[] newArray
              = new QyDiskProto.SpaceItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(spaceItems, 0, newArray, 0, i);
          }
          // Every element except the last is followed by reading the next tag of the run; the last
          // is read without it, so the outer loop's readTag fetches whatever tag comes next.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new QyDiskProto.SpaceItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }

          newArray[i] = new QyDiskProto.SpaceItem();
          input.readMessage(newArray[i]);
          spaceItems = newArray;
          break;
        }

        // 18 is field 2 with wire type 2 (2 << 3 | 2), parsed the same way as the space items.
        case 18: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = fileItems == null ? 0 : fileItems.length;
          QyDiskProto.FileItem[] newArray
              = new QyDiskProto.FileItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(fileItems, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new QyDiskProto.FileItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }

          newArray[i] = new QyDiskProto.FileItem();
          input.readMessage(newArray[i]);
          fileItems = newArray;
          break;
        }

        // 24 is field 3 with varint wire type 0 (3 << 3 | 0).
        case 24: {
          hasMore = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (spaceItems != null && spaceItems.length > 0) {
      for (int i = 0; i < spaceItems.length; i++) {
        QyDiskProto.SpaceItem element = spaceItems[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (fileItems != null && fileItems.length > 0) {
      for (int i = 0; i < fileItems.length; i++) {
        QyDiskProto.FileItem element = fileItems[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (hasMore != false) {
      output.writeBool(3, hasMore);
    }
    // Unknown fields kept from parsing are written after all known fields.
    super.writeTo(output);
  }
}
