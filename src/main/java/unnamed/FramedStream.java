package unnamed;

public class FramedStream extends BaseStream {
  public FramedStream(BaseStream baseStream, byte[] data) {
    super(baseStream);
    int offset = 0;

    // the optional header values are read but not stored
    if (hasInt32Field()) {
      ByteArrayUtil.readInt32LE(data, offset);
      // When present, the int32 field takes bytes 0 to 3, so the uint16 starts at byte 4.
      offset += 4;
    }
    if (hasUint16Field()) {
      ByteArrayUtil.readUint16LE(data, offset);
    }

  }
}
