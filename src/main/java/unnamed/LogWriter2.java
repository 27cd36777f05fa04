/*
 * Base log sink that runs each record through a list of filters and passes accepted text to emit,
 * split into pieces of at most chunkSize characters. The constructor puts a LogBuffer first in
 * that list, and setMode reaches it through the buffer field. Subclasses supply emit, and flush
 * does nothing at this level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LogWriter2 implements LogSink {
    public LogBuffer buffer;
    public int chunkSize = 4063;
    public List<LogFilter> filters = new ArrayList<>();

    public LogWriter2() {
        LogBuffer logBuffer = new LogBuffer();
        this.buffer = logBuffer;
        addFilter(logBuffer);
    }

    @Override // unnamed.LogSink
    public void flush() {
    }

    @Override // unnamed.LogSink
    public void write(int level, String tag, String message) {
        boolean drop = false;
        LogEntry rec = LogEntry.obtain(level, tag, message);
        Iterator<LogFilter> it = this.filters.iterator();
        while (it.hasNext()) {
            // Every filter runs even after one rejects, so each filter sees every record; a single
            // false is enough to drop it.
            if (!it.next().filter(rec)) {
                drop = true;
            }
        }
        if (!drop) {
            writeChunked(rec.level, rec.tag, rec.message);
        }
        // The entry is recycled after the write, whether or not it was dropped.
        rec.recycle();
    }

    public void addFilter(LogFilter filter) {
        if (filter == null) {
            return;
        }
        this.filters.add(filter);
    }

    public void addFilters(List<LogFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return;
        }
        this.filters.addAll(filters);
    }

    // Messages longer than chunkSize are emitted in consecutive pieces.
    public final void writeChunked(int level, String tag, String message) {
        if (message.length() <= this.chunkSize) {
            emit(level, tag, message);
            return;
        }
        int start = 0;
        // With chunkSize 4063 and a 10000-character message, the pieces are 0–4063, 4063–8126 and
        // 8126–10000; the last end is clamped to the length.
        int end = 0 + this.chunkSize;
        int len = message.length();
        while (start < len) {
            emit(level, tag, message.substring(start, end));
            int chunkEnd = end + this.chunkSize;
            start = end;
            end = Math.min(chunkEnd, len);
        }
    }

    public abstract void emit(int level, String tag, String message);

    public void setMode(int mode) {
        this.buffer.setMode(mode);
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
