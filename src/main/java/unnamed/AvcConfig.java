package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

    /**
     * Parses AVC configuration data.
     *
     * @param data A {@link ByteArrayReader} from which to read the AVC configuration data.
     * @return A parsed representation of the AVC configuration data.
     * @throws ParserException If the AVC configuration data could not be parsed.
     */
    public static AvcConfig parse(ByteArrayReader data) throws ParserException {
        try {
            // Skips configuration version, profile, compatibility and level bytes.
            data.skipBytes(4); // Skip to the NAL unit length size field.
            // The low two bits hold length minus one, so 1, 2 or 4 bytes, e.g. 0xFF gives 4.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            if (nalUnitLengthFieldLength == 3) {
                // Not caught below, so it escapes unwrapped rather than as ParserException.
                throw new IllegalStateException();
            }

            List<byte[]> initializationData = new ArrayList<>();
            // Read the SPSs.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            // Read the PPSs.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }

            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            // SPSs are added first, so index 0 is the first SPS. Without one, width and height
            // stay -1 and the ratio stays 1.
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                NalUtil.SpsInfo spsInfo = NalUtil.parseSps(initializationData.get(0),
                    nalUnitLengthFieldLength, sps.length);
                width = spsInfo.width;
                height = spsInfo.height;
                pixelWidthHeightRatio = spsInfo.pixelWidthAspectRatio;
            }

            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height,
                pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
        }
    }

    /**
     * Reads a single length-prefixed NAL unit.
     *
     * @param data The data from which to read the NAL unit.
     * @return The data of the unit.
     */
    public static byte[] readNalUnit(ByteArrayReader data) {
        // Each unit carries a 16-bit length prefix; the offset is taken before skipping, so it
        // points at the payload start.
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(length);
        return ByteArrayUtil2.buildNalUnit(data.data, offset, length);
    }

    /**
     * The length of the NAL unit length field in the bitstream's container.
     */
    public final int nalUnitLengthFieldLength;

    /**
     * The decoder initialization data.
     */
    public final List<byte[]> initializationData;

    /**
     * The pixel width of each decoded frame, or -1 if unknown.
     */
    public final int width;

    /**
     * The pixel height of each decoded frame, or -1 if unknown.
     */
    public final int height;

    /**
     * The pixel width aspect ratio.
     */
    public final float pixelWidthAspectRatio;

    public AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width,
                     int height, float pixelWidthAspectRatio) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthAspectRatio = pixelWidthAspectRatio;
    }

}
