/*
 * Mutable record of a scanned span: start and end positions, a depth, open and closed flags, two
 * offsets, a four-slot ranges array and a ScanBuffer, set through three setters.
 */
package unnamed;

public final class ScanState {

  public int depth;

  public int end;

  public boolean open;

  public boolean closed;

  public int start;

  public int startOffset;

  public int endOffset;

  public final ScanBuffer buffer = new ScanBuffer();

  public ScanState() {
    ranges = new int[4];
  }

  public void reset() {
    // Only start changes, to 1 << 30 (1073741824); every other field keeps its value.
    start = 1 << 30;
  }

  public void setPlain(int startPls, int endPls, int depthPls) {
    start = startPls;
    end = endPls;
    depth = depthPls;
    // closed is left as it was.
    open = false;
  }

  public void setWithOffset(int startPls, int offsetPls, int depthPls) {
    start = startPls;
    end = offsetPls + 1;
    depth = depthPls;
    open = true;
    closed = false;
  }

  public void setRange(int startPls, int startOffsetPls, int endOffsetPls, int delimStart,
      int depthPls) {
    start = startPls;
    // For delimStart 4 and startOffsetPls 2, end is 7.
    end = delimStart + startOffsetPls + 1;
    depth = depthPls;
    open = true;
    closed = true;
    startOffset = startOffsetPls;
    this.endOffset = endOffsetPls;
  }

  public final int ranges[];
}
