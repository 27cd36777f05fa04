package unnamed;

import java.io.IOException;

public final class TrackFragment {

    public int sampleCount;
    public int[] sampleSizes ;
    public long[] sampleOffsets;
    public int[] sampleDurations;
    public long[] sampleTimestamps;
    public boolean[] sampleKeyFlags;

    public boolean sampleDataPresent;

    public int segmentCount;
    public boolean[] sampleEncrypted;
    public int[] sampleCompositionOffsets;

    public int sampleDataSize;
    public boolean sampleDataDirty;
    public long dataOffset;

    public long baseOffset;
    public long auxiliaryOffset;
    public TrackEncryption trackEncryption;
    // 用于读取当前示例数据。
     public ByteArrayReader sampleDataBuffer;
     public long nextSampleOffset;
    public FragmentCache fragmentCache;

    /**
     * 从提取器读取示例数据项。
     * @param input the input to read from.
     * @throws IOException If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public void readSampleData(ExtractorInput input) throws IOException, InterruptedException {
        // Requires ensureSampleDataCapacity first, which sizes the buffer and sets sampleDataSize.
        // Reads exactly that many bytes, then rewinds for parsing.
        input.readFully(sampleDataBuffer.data, 0, sampleDataSize);
        sampleDataBuffer.setPosition(0);
        sampleDataDirty = false;
    }

    /**
     * 从给定的数据源读取示例数据项。
     *
     * @param source 数据源
     */
    public void copySampleData(ByteArrayReader source) {
        source.readInto(sampleDataBuffer.data, 0, sampleDataSize);
        sampleDataBuffer.setPosition(0);
        sampleDataDirty = false;
    }
    /**
     * Timestamp plus composition offset, e.g. 1000 + 40 gives 1040.
     */
    public long getSampleOffset(int index) {
        return sampleTimestamps[index] + sampleCompositionOffsets[index];
    }

    /**
     * Ensures the sample data buffer is large enough to store the current sample, reallocating if
     * necessary.
     *
     * @param length the length of the current sample to be stored in the sample data buffer
     */
    public void ensureSampleDataCapacity(int length) {
        // A buffer that is large enough is reused, so capacity may exceed sampleDataSize and only
        // the first sampleDataSize bytes count. The data stays dirty until it is read or copied.
        if(sampleDataBuffer ==null
                ||  sampleDataBuffer.capacity() < length){
            sampleDataBuffer = new ByteArrayReader(length);
        }
          sampleDataSize = length;
        sampleDataPresent = true;
        sampleDataDirty = true;
    }

    /**
     * Sets the sample counts and extends the sample tables to hold at least
     * {@code trackSampleTableSize} samples.
     *
     * @param trackSampleTableSize The minimum length of the sample tables.
     * @param trunSampleCount The number of track run samples in the fragment.
     */
    public void allocateTables(int trackSampleTableSize,int trunSampleCount) {
        this.sampleCount =     trackSampleTableSize ;
        this.segmentCount = trunSampleCount;
        //开始分配内存
        if (sampleSizes == null || sampleSizes.length < trackSampleTableSize) {
            sampleOffsets = new long[trackSampleTableSize];
            sampleSizes = new int[trackSampleTableSize];
        }
        if (sampleDurations == null || sampleDurations.length < trackSampleTableSize) {
            //分配内存
            int tableSize = (trackSampleTableSize * 125) / 100;
            sampleDurations = new int[tableSize];
            sampleCompositionOffsets = new int[tableSize];
            sampleTimestamps = new long[tableSize];
            sampleKeyFlags = new boolean[tableSize];
            sampleEncrypted = new boolean[tableSize];
        }
    }

    /**
     * Allocated tables and the buffer are kept for reuse. Only counts, flags and the cache
     * reference are cleared.
     */
    public void reset() {
        sampleCount = 0;
        nextSampleOffset = 0;
        sampleDataPresent = false;
        sampleDataDirty = false;
        fragmentCache = null;
    }

}
