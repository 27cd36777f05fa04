/*
 * Pools fixed-size byte buffers. e() hands a buffer out and counts it as allocated, d() and b()
 * push returned buffers onto a stack of available ones, and a() drops available buffers beyond the
 * byte target that setTargetSize sets. Buffers made at construction share one backing array and
 * survive trimming, while buffers made on demand are separate arrays. Every method that changes
 * state synchronizes on the pool.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayPool implements ij1 {

  public final boolean trimOnRelease;
  public final int bufferSize;
  public final byte[] backingArray;
  public final ByteSpan[] singleItemArray;

  /**
   * Byte budget that a() trims toward; allocatedCount counts buffers handed out and not yet
   * returned, and availableBuffers holds availableCount ready buffers from index 0.
   */
  public int targetSize;
  public int allocatedCount;
  public int availableCount;
  public ByteSpan[] availableBuffers;

  public ByteArrayPool(boolean trimOnRelease, int bufferSize) {
    this(trimOnRelease, bufferSize, 0);
  }

  public ByteArrayPool(boolean trimOnRelease, int bufferSize, int initialBufferCount) {
    jk1.a(bufferSize > 0);
    jk1.a(initialBufferCount >= 0);

    this.trimOnRelease = trimOnRelease;
    this.bufferSize = bufferSize;
    this.availableCount = initialBufferCount;
    // Leaves room for 100 returned buffers beyond the preallocated ones before b() has to grow the
    // array.
    availableBuffers = new ByteSpan[initialBufferCount + 100];
    if (initialBufferCount > 0) {
      backingArray = new byte[initialBufferCount * bufferSize];
      for (int i = 0; i < initialBufferCount; i++) {
        int bufferOffset = i * bufferSize;
        ByteSpan byteSpan = new ByteSpan(backingArray, bufferOffset);
        availableBuffers[i] = byteSpan;
      }
    } else {
      backingArray = null;
    }
    singleItemArray = new ByteSpan[1];
  }

  @Override
  public synchronized ByteSpan e() {
    allocatedCount++;
    ByteSpan byteSpan;
    if (availableCount > 0) {
      // LIFO: the most recently returned buffer is reused first, and its slot is cleared so the
      // stack keeps no stale reference.
      byteSpan = availableBuffers[--availableCount];
      availableBuffers[availableCount] = null;
    } else {
      byteSpan = new ByteSpan(new byte[bufferSize], 0);
    }
    return byteSpan;
  }

  @Override
  public synchronized void d(ByteSpan byteSpan) {
    // Returns a single buffer through one shared one-element array instead of allocating; the lock
    // keeps concurrent callers from overwriting it.
    singleItemArray[0] = byteSpan;
    b(singleItemArray);
  }

  @Override
  public synchronized void b(ByteSpan[] byteSpans) {
    // Grows to at least double, or to exactly enough when more buffers come back at once.
    if (availableCount + byteSpans.length >= availableBuffers.length) {
      availableBuffers =
          Arrays.copyOf(
              availableBuffers, Math.max(availableBuffers.length * 2, availableCount + byteSpans.length));
    }
    for (ByteSpan byteSpan : byteSpans) {
      jk1.a(byteSpan.bytes == backingArray || byteSpan.bytes.length == bufferSize);
      availableBuffers[availableCount++] = byteSpan;
    }
    allocatedCount -= byteSpans.length;
    notifyAll();
  }

   @Override
  public synchronized void a() {
    // Example: a 1000-byte target with 256-byte buffers gives 4; with 1 allocated, 3 may stay
    // available, so 5 available buffers become 3.
    int targetBufferCount =
        ArrayUtil2.ceilDivide(targetSize, bufferSize);
    int bufferCount = Math.max(0, targetBufferCount - allocatedCount);
    if (bufferCount >= availableCount) {
      // No buffers need to be discarded.
      return;
    }
    if (backingArray != null) {
      // Move buffers that belong to the backing array to the front of the available list so they are kept.
      int lowIndex = 0;
      int highIndex = availableCount - 1;
      while (lowIndex <= highIndex) {
        ByteSpan lowByteSpan = availableBuffers[lowIndex];
        if (lowByteSpan.bytes == backingArray) {
          lowIndex++;
        } else {
          ByteSpan highByteSpan = availableBuffers[highIndex];
          if (highByteSpan.bytes == backingArray) {
            availableBuffers[lowIndex++] = highByteSpan;
            availableBuffers[highIndex--] = lowByteSpan;
          } else {
            highIndex--;
          }
        }
      }
      // Backing-array buffers, now in the first lowIndex slots, are always kept, since they share
      // one array and can't be freed one by one.
      bufferCount = Math.max(bufferCount, lowIndex);
      if (bufferCount >= availableCount) {
        // No buffers need to be discarded.
        return;
      }
    }
    Arrays.fill(availableBuffers, bufferCount, availableCount, null);
    availableCount = bufferCount;
  }

  @Override
  public int c() {
    return bufferSize;
  }

  public synchronized int getAllocatedBytes() {
    return allocatedCount * bufferSize;
  }

  /** Sets the target size to zero if {@link #trimOnRelease} is set. */
  public synchronized void trim() {
    if (trimOnRelease) {
      setTargetSize(0);
    }
  }

  /**
   * Sets the target size in bytes and discards available buffers if the target size decreased.
   *
   * @param targetSize The target size in bytes.
   */
  public synchronized void setTargetSize(int targetSize) {
    boolean targetSizeDecreased = targetSize < this.targetSize;
    this.targetSize = targetSize;
    if (targetSizeDecreased) {
      a();
    }
  }
}
