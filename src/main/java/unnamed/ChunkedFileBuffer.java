/*
 * Splits a file channel into fixed-size FileChunk pieces handed to ChunkedBufferBase, maps a byte
 * position to its chunk, and keeps recently used chunks open. closeChunk does not close a chunk at
 * once: it records the chunk in a most-recent-first list and closes only the chunk pushed out when
 * more than cachedChunkCount are held. Closing the buffer closes the base first and then the
 * channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.LinkedList;

public class ChunkedFileBuffer extends ChunkedBufferBase implements ChunkBuffer {
    public final FileChannel channel;
    public final int chunkSize;

    public final RecentChunkCache<ChunkBuffer> recentChunks;

    public ChunkedFileBuffer(FileChannel channel) throws IOException {
        // Default: 64 MiB divided by 16, so each chunk spans 4 MiB and up to 16 chunks stay open
        // through the recent-chunk list.
        this(channel, 64 * 1024 * 1024, 16);
    }

    public ChunkedFileBuffer(FileChannel channel, int chunkSize, int cachedChunkCount)
            throws IOException {
        // The chunk size is chunkSize divided by cachedChunkCount, and the same quotient is stored
        // in this.chunkSize so getChunkIndex matches the chunks built here; a cachedChunkCount of
        // zero throws ArithmeticException.
        super(createChunks(channel, chunkSize / cachedChunkCount));
        this.channel = channel;
        this.chunkSize = chunkSize / cachedChunkCount;
        recentChunks = new RecentChunkCache<>(cachedChunkCount);
    }


    public static ChunkBuffer[] createChunks(FileChannel channel, int chunkSize)
            throws IOException {
        long size = channel.size();

        if (size <= 0) {
            throw new IOException("File size must be greater than zero");
        }
        // Ceiling division: a 10 MiB file with 4 MiB chunks gives 2 + 1 = 3 chunks, and the last
        // one is 2 MiB long.
        int chunkCount = (int) (size / (long) chunkSize) + ((size % (long) chunkSize) == 0 ? 0 : 1);

        FileChunk[] chunks = new FileChunk[chunkCount];

        for (int i = 0; i < chunkCount; i++) {
            long startPosition = ((long) i) * ((long) chunkSize);
            long fileChunkSize = Math.min(size - startPosition, (long) chunkSize);
            chunks[i] = new FileChunk(channel, startPosition, fileChunkSize);
        }

        return chunks;
    }

    @Override
    public int getChunkIndex(long position) {
        // Position 9 MiB with 4 MiB chunks gives index 2.
        return (int) (position / ((long) chunkSize));
    }

    @Override
    public void close() throws IOException {
        super.close();
        channel.close();
    }

    @Override
    public void releaseChunk(ChunkBuffer chunk) throws IOException {
        ((FileChunk) chunk).release();
    }

    @Override
    public void closeChunk(ChunkBuffer chunk) throws IOException {
        ChunkBuffer toClose = recentChunks.touch(chunk);
        if (toClose != null) {
            toClose.close();
        }
    }

    public static class RecentChunkCache<E> {
        public LinkedList<E> items;
        final public int capacity;

        public RecentChunkCache(int capacity) {
            this.capacity = capacity;
            this.items = new LinkedList<>();
        }

        /**
         * Items compare by identity. An item already at the front returns null with no change;
         * otherwise any earlier copy is removed before adding to the front, so no item appears
         * twice, and the least recently touched item is returned once the size exceeds capacity.
         */
        public E touch(E item) {
            if ((items.size() > 0) && (items.getFirst() == item)) return null;

            for (Iterator<E> i = items.iterator(); i.hasNext(); ) {
                if (item == i.next()) {
                    i.remove();
                    break;
                }
            }

            items.addFirst(item);

            if (items.size() > capacity) {
                return items.removeLast();
            }

            return null;
        }
    }
}
