/*
 * Reassembles Ogg packets from pages by walking each page's segment table. readPacket reads page
 * headers as needed and appends segment bytes to packetBuffer until a lacing value below 255 ends
 * the packet. currentSegment keeps the position within the page between calls, with -1 meaning the
 * next header must be read. packetIncomplete is set once a packet has ended, which stops the loop
 * and makes the next call clear the buffer first.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OggPacketReader {
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * 65025 is 255 segments of 255 bytes each, the largest payload one page can hold; the buffer
     * grows beyond that for packets spanning pages.
     */
    public final ByteArrayReader packetBuffer = new ByteArrayReader(new byte[65025], 0);
    public int currentSegment = -1;
    public boolean packetIncomplete;
    public int segmentIndex;

    /**
     * Sums the lacing values starting at {@code start} until a value other than 255 ends the packet;
     * the number of consumed segments is left in {@link #segmentIndex}.
     */
    public final int readSegmentSize(int start) {
        this.segmentIndex = 0;
        int len = 0;
        // The loop stops at segmentCount, so a run of 255s at the end of a page returns a partial
        // sum for a packet that continues on the next page.
        while (this.segmentIndex + start < this.pageHeader.segmentCount) {
            int segmentSize = this.pageHeader.segmentTable[this.segmentIndex + start];
            len += segmentSize;
            this.segmentIndex++;
            if (segmentSize != 255) {
                break;
            }
        }
        return len;
    }

    public OggPageHeader getPageHeader() {
        return this.pageHeader;
    }

    public ByteArrayReader getPacketBuffer() {
        return this.packetBuffer;
    }

    public boolean readPacket(MediaInput input) throws IOException, InterruptedException {
        Assertions.checkArgument(input != null);
        if (this.packetIncomplete) {
            this.packetIncomplete = false;
            this.packetBuffer.reset();
        }
        while (!this.packetIncomplete) {
            if (this.currentSegment < 0) {
                // False means no further page header could be read, so no packet is returned.
                if (!this.pageHeader.populate(input, true)) {
                    return false;
                }
                int firstSegment;
                int bytesToSkip = this.pageHeader.headerSize;
                // Header type bit 1 marks a page that continues a packet from the previous page.
                // If nothing is buffered, as after reset, that fragment cannot be completed, so it
                // is skipped together with the header.
                if ((this.pageHeader.type & 1) != 1 || this.packetBuffer.limit() != 0) {
                    firstSegment = 0;
                } else {
                    // For example, lacing values 255, 255, 10 add 520 bytes to the skip, and
                    // packet reading starts at segment 3.
                    bytesToSkip += readSegmentSize(0);
                    firstSegment = 0 + this.segmentIndex;
                }
                input.skipFully(bytesToSkip);
                this.currentSegment = firstSegment;
            }
            int size = readSegmentSize(this.currentSegment);
            int nextSegment = this.currentSegment + this.segmentIndex;
            if (size > 0) {
                // The array grows only to the exact size needed for this run of segments.
                if (this.packetBuffer.capacity() < this.packetBuffer.limit() + size) {
                    this.packetBuffer.data = Arrays.copyOf(this.packetBuffer.data, this.packetBuffer.limit() + size);
                }
                input.readFully(this.packetBuffer.data, this.packetBuffer.limit(), size);
                this.packetBuffer.setLimit(this.packetBuffer.limit() + size);
                // Checks the last lacing value of this run: 255 means the packet continues in
                // later segments or on the next page.
                this.packetIncomplete = this.pageHeader.segmentTable[nextSegment - 1] != 255;
            }
            // After the last segment of a page, -1 makes the next pass read a new page header.
            this.currentSegment = nextSegment == this.pageHeader.segmentCount ? -1 : nextSegment;
        }
        return true;
    }

    public void reset() {
        this.pageHeader.reset();
        this.packetBuffer.reset();
        this.currentSegment = -1;
        this.packetIncomplete = false;
    }

    /**
     * Shrinks the array back to 65025 after a large packet, but never below the bytes currently
     * held.
     */
    public void trimBuffer() {
        if (this.packetBuffer.data.length != 65025) {
            this.packetBuffer.data = Arrays.copyOf(this.packetBuffer.data, Math.max(65025, this.packetBuffer.limit()));
        }
    }
}
