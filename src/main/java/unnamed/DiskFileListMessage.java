/*
 * Protocol buffer nano message for a list of disk entries, with an optional single item, repeated
 * file items and nodes, two flags and an unsigned 64-bit timestamp. readFrom reads tags until the
 * end of input or an end-group tag, appending repeated fields onto existing arrays and keeping
 * unrecognized fields through the base class. computeSerializedSize and writeTo visit fields in
 * number order, 1 to 6, with the same skip conditions, so the size they report matches the bytes
 * written. Default values (null, false, 0, empty arrays) are never written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.qydisk.proto.QyDiskProto;

import java.io.IOException;

public final class DiskFileListMessage extends ExtendableMessageNano<DiskFileListMessage> {


    /**
     * Field 5; written only when true.
     */
    public boolean isShared;
    /**
     * Field 1; null means the field is absent.
     */
    public QyDiskProto.FileItem fileItem;

    /**
     * Field 4; clear sets it to an empty array rather than null.
     */
    public DiskNode[] nodes;

    /**
     * Field 2, repeated.
     */
    public QyDiskProto.FileItem[] fileItems;
    /**
     * Field 6, unsigned 64-bit stored in a signed long; zero is not written.
     */
    public long timestamp;


    /**
     * Field 3; written only when true.
     */
    public boolean hasMore;

    public DiskFileListMessage() {
        // clear sets every field to its default, so a new message starts with empty arrays and no
        // cached size.
        clear();
    }

    public DiskFileListMessage clear() {
        fileItem = null;
        fileItems = QyDiskProto.FileItem.emptyArray();
        hasMore = false;
        nodes = DiskNode.emptyArray();
        isShared = false;
        timestamp = 0L;
        // Drops unknown fields kept by an earlier read.
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads on top of current values without clearing, so repeated fields are appended and
        // fileItem is merged into.
        readFrom(input);
        return this;
    }

    public DiskFileListMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        loop:
        do {
            // Tag is field number times 8 plus wire type; 0 means no more input.
            tag = input.readTag();
            switch (tag) {
                default:
                    // Keeps an unrecognized field so super.writeTo emits it again; a false return
                    // (end-group tag) ends the loop.
                    if (!super.storeUnknownField(input, tag)) {
                        break loop;
                    }
                    continue;
                case 0:
                    break loop;
                // Field 1, length-delimited (1*8+2); an existing fileItem is reused so repeated
                // occurrences merge into one.
                case 10: {
                    if (fileItem == null) {
                        fileItem = new QyDiskProto.FileItem();
                    }
                    input.readMessage(fileItem);
                    continue;
                }
                case 18: {
                    // Counts how many consecutive tag-18 entries follow without consuming them, so
                    // the array is grown once. Example: 2 items held and 3 tags ahead gives a
                    // 5-slot array; the loop fills slots 2 and 3, reading the next tag after each,
                    // and slot 4 is read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = fileItems == null ? 0 : fileItems.length;
                    QyDiskProto.FileItem[] newArray = new QyDiskProto.FileItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(fileItems, 0, newArray, 0, i);
                    }

                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new QyDiskProto.FileItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    // The last element is read without consuming a following tag, leaving the next
                    // field's tag for the outer readTag.
                    newArray[i] = new QyDiskProto.FileItem();
                    input.readMessage(newArray[i]);
                    fileItems = newArray;
                    continue;
                }
                case 24: {
                    // Field 3, varint (3*8+0).
                    hasMore = input.readBool();
                    continue;
                }

                case 34: {
                    // Same append scheme as field 2, for field 4 (4*8+2).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = nodes == null ? 0 : nodes.length;
                    DiskNode[] newArray = new DiskNode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(nodes, 0, newArray, 0, i);
                    }

                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new DiskNode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new DiskNode();
                    input.readMessage(newArray[i]);
                    nodes = newArray;
                    continue;
                }
                case 40: {
                    // Field 5, varint (5*8+0).
                    isShared = input.readBool();
                    continue;
                }
                case 48: {
                    // Field 6, varint (6*8+0).
                    timestamp = input.readUInt64();
                    continue;
                }
            }
        } while (true);
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Base size covers the stored unknown fields.
        int size = super.computeSerializedSize();
        if (fileItem != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, fileItem);
        }
        // Null array elements are skipped here and in writeTo alike, keeping size and output
        // consistent.
        if (fileItems != null && fileItems.length > 0) {
            for (int i = 0; i < fileItems.length; ++i) {
                QyDiskProto.FileItem element = fileItems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
        }
        if (nodes != null && nodes.length > 0) {
            for (int i = 0; i < nodes.length; ++i) {
                DiskNode element = nodes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (isShared) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, isShared);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each condition below must mirror computeSerializedSize, or the computed size and the
        // written bytes disagree.
        if (fileItem != null) {
            output.writeMessage(1, fileItem);
        }
        if (fileItems != null && fileItems.length > 0) {
            for (int i = 0; i < fileItems.length; ++i) {
                QyDiskProto.FileItem element = fileItems[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (hasMore) {
            output.writeBool(3, hasMore);
        }
        if (nodes != null && nodes.length > 0) {
            for (int i = 0; i < nodes.length; ++i) {
                DiskNode element = nodes[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (isShared) {
            output.writeBool(5, isShared);
        }
        if (timestamp != 0L) {
            output.writeUInt64(6, timestamp);
        }
        // Unknown fields are written after all known fields.
        super.writeTo(output);
    }
}
