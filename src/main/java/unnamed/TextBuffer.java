/*
 * Collects the text of one value in one of three states. It can be a borrowed slice of a caller's
 * array (inputStart >= 0), a directly set String, or owned storage made of full segments plus
 * currentSegment filled up to currentSize. Append methods first copy a borrowed slice into owned
 * storage through unshare and clear the cached resultString and resultArray. contentsAsString and
 * getCharArray build their result from whichever state is active and cache it. A typical cycle is
 * resetAndGetBuffer or ensureCurrentBuffer, then direct writes or appends, a finish or conversion,
 * and finally reset or releaseBuffer.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 文本缓冲区
 *
 * 提供高效的文本收集能力。
 *
 * 优势：
 *   1. 零拷贝：当输入连续时直接引用输入数组
 *   2. 内存池化：与 CharArrayPool 集成
 *   3. 惰性求值：只在需要时转换为 String 或 char[]
 *   4. 段式存储：处理超大文本时自动分段
 *
 * 内存布局（多段场景）：
 *   ┌──────────────────────────────────────────────────────────────────────┐
 *   │                      TextBuffer 内存布局图                            │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │                                                                       │
 *   │   ┌─────────────────────────────────────────────────────────────┐    │
 *   │   │                  segments 列表                               │    │
 *   │   ├──────────┬──────────┬──────────┬──────────┐                  │    │
 *   │   │ char[]   │ char[]   │ char[]   │ char[]   │                  │    │
 *   │   │ (1000)   │ (1500)   │ (2250)   │ (3375)   │ ◄── 逐级增长     │    │
 *   │   └──────────┴──────────┴──────────┴──────────┘                  │    │
 *   │                                                        │          │    │
 *   │   ┌────────────────────────────────────────────────────┴──────┐  │    │
 *   │   │                  currentSegment                            │  │    │
 *   │   │  ┌────────────────────────────────┬──────────────────┐    │  │    │
 *   │   │  │      已写入内容                 │      预留空间     │    │  │    │
 *   │   │  │  [0, currentSize)               │  [currentSize,    │    │  │    │
 *   │   │  │                                 │   length)         │    │  │    │
 *   │   │  └─────────────────────────────────┴──────────────────┘    │  │    │
 *   │   │                          ▲                                  │  │    │
 *   │   │                     currentSize 指针                        │  │    │
 *   │   └─────────────────────────────────────────────────────────────┘  │    │
 *   │                                                                      │
 *   └──────────────────────────────────────────────────────────────────────┘
 *
 * 零拷贝场景（setInputBuffer）：
 *   ┌──────────────────────────────────────────────────────────────────────┐
 *   │               零拷贝 vs 缓冲模式对比                                   │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │                                                                       │
 *   │   ┌────────────────────────────────────────────────────────────┐    │
 *   │   │  零拷贝模式 (inputStart >= 0)                               │    │
 *   │   │                                                             │    │
 *   │   │  inputBuffer ────────────────────────────────────────────┐ │    │
 *   │   │  "...hello world..."                                     │ │    │
 *   │   │              ▲         ▲                                  │ │    │
 *   │   │              │         │                                  │ │    │
 *   │   │         inputStart  inputStart+inputLength               │ │    │
 *   │   │                    │                                     │ │    │
 *   │   │                    └─ 直接引用输入数组，无拷贝           │ │    │
 *   │   │                                                       ◄──┘ │    │
 *   │   └────────────────────────────────────────────────────────────┘    │
 *   │                                                                       │
 *   │   ┌────────────────────────────────────────────────────────────┐    │
 *   │   │  缓冲模式 (inputStart < 0)                                  │    │
 *   │   │                                                             │    │
 *   │   │  currentSegment = ensureCurrentBuffer()                    │    │
 *   │   │  ┌─────────────────────────────────────────────────────┐   │    │
 *   │   │  │ 数据被复制到 currentSegment 中                       │   │    │
 *   │   │  └─────────────────────────────────────────────────────┘   │    │
 *   │   └────────────────────────────────────────────────────────────┘    │
 *   │                                                                       │
 *   └──────────────────────────────────────────────────────────────────────┘
 *
 * @see CharArrayPool
 * @see NumberParser
 */
public final class TextBuffer {

    /**
     * Shared zero-length result for empty content, so empty reads allocate nothing.
     */
    public static final char[] EMPTY_CHARS = new char[0];

    /**
     * May be null; allocCharBuffer then falls back to plain arrays of at least 1000 chars, and
     * releaseBuffer only resets.
     */
    public final CharArrayPool allocator;

    /**
     * 指向输入缓冲区（可能是输入数据的零拷贝引用）
     *
     * 零拷贝原理：
     * - 如果输入空间连续，直接引用输入数组
     * - 使用 inputStart 和 inputLength 指定范围
     * - 避免了数据复制，提高效率
     */
    public char[] inputBuffer;
    /**
     * Every reset path sets this to -1. A new instance starts at 0 with a null inputBuffer and
     * length 0, so size() is 0 and the first append goes through unshare, which allocates
     * currentSegment.
     */
    public int inputStart;
    public int inputLength;

    /**
     * 段存储结构
     *
     * 当文本收集超过单个缓冲区容量时使用
     *
     * 结构说明：
     * - segments: 已填满的缓冲区列表
     * - currentSegment: 当前正在写入的缓冲区
     * - segmentsLength: segments 中所有缓冲区的总长度
     *
     * 内存连续性：
     * - 每个 segment 中的数据是连续的
     * - 但多个 segment 之间不保证连续
     * - 需要时通过 getCharArray() 复制到连续数组
     */
    public ArrayList<char[]> segments;
    /**
     * Becomes true only where segments has been created, and every caller checks it before
     * clearSegments, which dereferences segments.
     */
    public boolean hasSegments;
    /**
     * Readers copy each listed segment at its full array length, so a segment must be completely
     * filled before it is pushed; this sum counts those full lengths.
     */
    public int segmentsLength;

    /**
     * 当前正在构建的缓冲区
     *
     * 预分配并可重复使用
     * 写入位置由 currentSize 指定
     */
    public char[] currentSegment;
    /**
     * Also set from outside, through setCurrentSize or finishAsString, after chars are written
     * directly into the array returned by resetAndGetBuffer or ensureCurrentBuffer.
     */
    public int currentSize;

    /**
     * 缓存的结果
     *
     * 缓存 String 和 char[] 转换结果
     * 避免重复转换开销
     * 注意：修改缓冲区后必须清空这些缓存
     */
    public String resultString;
    /**
     * Set only by reads and by setString, and cleared by every append, reset or setter, so a stale
     * cache is never returned after a mutation made through these methods.
     */
    public char[] resultArray;

    // ==================== 构造函数 ====================

    /**
     * 创建缓冲区实例
     *
     * @param allocator 字符缓冲区回收器（用于分配/归还缓冲区）
     */
    public TextBuffer(CharArrayPool allocator) { this.allocator = allocator; }

    // ==================== 状态查询 ====================

    /**
     * 获取缓冲区总大小
     *
     * 查询优先级（从快到慢）：
     * 1. 零拷贝引用：直接返回 inputLength
     * 2. 缓存的结果数组：返回 length
     * 3. 缓存的结果字符串：返回 length()
     * 4. 分段缓冲区：segmentsLength + currentSize
     *
     * @return 缓冲区总字符数
     */
    public int size() {
        // Owned-storage example: full segments of 1000 and 1500 chars plus 20 chars in the current
        // one give 2520.
        if (this.inputStart >= 0) return this.inputLength;
        if (this.resultArray != null) return this.resultArray.length;
        if (this.resultString != null) return this.resultString.length();
        return this.segmentsLength + this.currentSize;
    }

    // ==================== 数组获取方法 ====================

    /**
     * 获取内容为字符数组格式
     *
     * 用途：
     * - 需要字符级操作
     * - 传递给需要 char[] 的 API
     *
     * @return 字符数组
     */
    public char[] getCharArray() {
        // The cached array itself is returned on later calls, so a caller that modifies it changes
        // what later reads see until the next mutation clears the cache.
        char[] arr = this.resultArray;
        if (arr == null) {
            arr = this.buildCharArray();
            this.resultArray = arr;
        }
        return arr;
    }

    /**
     * 获取原始缓冲区内容
     *
     * 尽量不复制，直接返回底层数组
     *
     * @return 原始字符数组
     */
    public char[] getRawContents() {
        // The array can be longer than the content: a borrowed slice returns the whole
        // inputBuffer, so combine it with getInputStart and size to find the valid range.
        if (this.inputStart >= 0) return this.inputBuffer;
        if (this.resultArray != null) return this.resultArray;
        // Caching the converted array also makes later size() calls use its length.
        if (this.resultString != null) return (this.resultArray = this.resultString.toCharArray());
        // A single segment is returned whole, including unused room past currentSize; with no
        // segment at all the shared empty array is returned.
        if (!this.hasSegments) return (this.currentSegment == null) ? EMPTY_CHARS : this.currentSegment;
        return getCharArray();
    }

    // ==================== 转换方法 ====================

    /**
     * 将内容转换为 BigDecimal
     *
     * 优化：直接从段中解析，避免创建中间字符串
     *
     * @return BigDecimal 值
     * @throws NumberFormatException 格式错误
     */
    public BigDecimal toBigDecimal() throws NumberFormatException {
        // 快速路径：直接从缓存的数组解析
        if (this.resultArray != null) return NumberParser.parseBigDecimal(this.resultArray);

        // 快速路径：直接从输入缓冲区解析
        if (this.inputStart >= 0)
            if (this.inputBuffer != null) return NumberParser.parseBigDecimal(this.inputBuffer, this.inputStart, this.inputLength);

        // 快速路径：从单个段解析
        if (this.segmentsLength == 0 && this.resultString == null)
            if (this.currentSegment != null) return NumberParser.parseBigDecimal(this.currentSegment, 0, this.currentSize);

        // 慢路径：从多个段合并解析
        return NumberParser.parseBigDecimal(getCharArray());
    }

    /**
     * 将内容转换为 double
     *
     * @return double 值
     * @throws NumberFormatException 格式错误
     */
    public double toDouble() throws NumberFormatException { return NumberParser.parseDouble(contentsAsString()); }

    /**
     * 获取内容为字符串
     *
     * 如果有分段，合并所有段后返回
     *
     * 优先级：
     * 1. 缓存结果
     * 2. 单缓冲区快速路径
     * 3. 多段合并
     *
     * @return 内容字符串
     */
    public String contentsAsString() {
        if (this.resultString == null) {
            if (this.resultArray != null) {
                this.resultString = new String(this.resultArray);
            } else {
                int segLen;
                // The string is copied out of the slice, but the buffer stays in borrowed mode.
                if (this.inputStart >= 0) { //   零拷贝缓冲区：直接从输入数组创建字符串
                    if (this.inputLength < 1) {
                        return this.resultString = "";
                    }
                    this.resultString = new String(this.inputBuffer, this.inputStart, this.inputLength);
                } else if ((segLen = this.segmentsLength) == 0) {
                    int curLen = this.currentSize;
                    // No full segments: the string is built from the used part of currentSegment,
                    // or is "" when nothing has been written.
                    this.resultString = (curLen != 0) ? new String(this.currentSegment, 0, curLen) : "";
                } else {
                    // The capacity is exact, e.g. 2500 chars in full segments plus 20 current
                    // chars reserve 2520.
                    StringBuilder sb = new StringBuilder(segLen + this.currentSize);
                    if (this.segments != null) { // 首先收集所有已满的段
                        for (int i = 0, len = this.segments.size(); i < len; ++i) {
                            char[] curr = this.segments.get(i);
                            sb.append(curr, 0, curr.length);
                        }
                    }
                    sb.append(this.currentSegment, 0, this.currentSize);
                    this.resultString = sb.toString();
                }
            }
        }
        // Cached until the next append, reset or setter clears it.
        return this.resultString;
    }

    // ==================== 缓冲区管理方法 ====================

    /**
     * 重置缓冲区并获取当前缓冲区
     *
     * 用途：完成一个值的收集，准备接收下一个值
     *
     * 操作：
     * 1. 清除所有输入引用
     * 2. 清除缓存结果
     * 3. 清除所有段
     * 4. 确保有可用的当前缓冲区
     *
     * @return 当前缓冲区
     */
    public char[] resetAndGetBuffer() {
        this.inputStart = -1; // reset inputs
        this.currentSize = 0;
        this.inputLength = 0;
        this.inputBuffer = null;
        this.resultString = null;
        this.resultArray = null;
        // 清除状态但保留分配，要重用主要分段：
        if (this.hasSegments) clearSegments();
        char[] curr = this.currentSegment;
        if (curr == null) {
            // Called with 0: with an allocator the pool chooses the size, and without one the
            // array is 1000 chars.
            this.currentSegment = curr = this.allocCharBuffer(0);
        }
        return curr;
    }

    /**
     * 释放缓冲区回收利用
     *
     * 将缓冲区归还给 CharArrayPool 以供复用
     */
    public void releaseBuffer() {
        // Without an allocator the current segment is kept for reuse. With one, it is handed back
        // and set to null, so the next write needs resetAndGetBuffer or ensureCurrentBuffer to
        // obtain a new one.
        if (this.allocator == null) {
            reset();
        } else if (this.currentSegment != null) {
            // 首先，重置内部状态，使缓冲区看起来是新的：
            reset();
            char[] buf = this.currentSegment;
            // Cleared before the hand-back, so this instance cannot keep writing into an array the
            // pool may give to another user.
            this.currentSegment = null;
            this.allocator.releaseCharBuffer(2, buf);
        }
    }

    /**
     * 完成内容收集并返回字符串
     *
     * 当当前缓冲区已写入 len 个字符后调用
     *
     * 优化：
     * - 如果没有分段，直接用 len 创建字符串
     * - 避免不必要的 contentsAsString() 调用
     *
     * @param len 当前缓冲区中的有效字符数
     * @return 收集的字符串
     */
    public String finishAsString(int len) {
        // The caller has written len chars directly into currentSegment, e.g. writing "abc" and
        // then calling finishAsString(3) returns "abc" without any copy through an intermediate
        // buffer.
        this.currentSize = len;
        // currentSize is set first, so the merged string includes the tail of the current segment.
        if (this.segmentsLength > 0) return contentsAsString(); // 如果有非平凡的段，合并段比较简单
        String str = (len == 0) ? "" : new String(this.currentSegment, 0, len);
        this.resultString = str;
        return str;
    }

    /**
     * 简单重置（不分配新缓冲区）
     *
     * 清除所有状态但保留当前段
     * 适用于需要重新使用缓冲区的场景
     */
    public void reset() {
        this.inputStart = -1; // reset inputs
        this.currentSize = 0;
        this.inputLength = 0;
        this.inputBuffer = null;
        this.resultString = null;
        this.resultArray = null;
        // Unlike resetAndGetBuffer, this never allocates, so currentSegment may stay null after a
        // releaseBuffer.
        if (this.hasSegments) clearSegments();
    }

    // ==================== 追加方法（核心收集操作）====================

    /**
     * 追加单个字符
     *
     * 如果使用输入缓冲区，先合并（因为要改变）
     *
     * @param c 要追加的字符
     */
    public void appendChar(char c) {
        // Copies a borrowed slice into owned storage with room for 16 more chars, e.g. a 10-char
        // slice requests 26 (1000 without an allocator).
        if (this.inputStart >= 0) unshare(16);
        // Cleared before writing; otherwise size() and contentsAsString would keep returning the
        // old cached value. Content set by setString is dropped here, because currentSize is 0.
        this.resultString = null;
        this.resultArray = null;
        char[] curr = this.currentSegment;
        // currentSegment must exist here, as it does after resetAndGetBuffer, ensureCurrentBuffer,
        // unshare or resetWithChars.
        if (this.currentSize >= curr.length) {
            addSegment(1); //   缓冲区已满：分配新缓冲区
            curr = this.currentSegment;
        }
        curr[this.currentSize++] = c;
    }

    /**
     * 追加字符数组
     *
     * 如果使用输入缓冲区，先合并（因为要改变）
     *
     * @param chars 要追加的字符数组
     * @param start 起始位置
     * @param len 长度
     */
    public void appendChars(char[] chars, int start, int len) {
        if (this.inputStart >= 0) unshare(len);
        this.resultString = null;
        this.resultArray = null;
        // 首先，我们需要扩展或创建一个段：
        char[] curr = this.currentSegment;
        // max is the free room left in the current segment.
        int max = curr.length - this.currentSize;
        if (max >= len) {
            System.arraycopy(chars, start, curr, this.currentSize, len);
            this.currentSize += len;
            return;
        }
        // Example: a 1000-char segment holding 990 and an append of 30 chars. 10 chars fill this
        // segment, then addSegment pushes it and allocates a 1500-char segment for the remaining
        // 20.
        if (max > 0) { //   复制到这个缓冲区：
            System.arraycopy(chars, start, curr, this.currentSize, max);
            start += max;
            len -= max;
        }
        do { //     添加完整的缓冲区
            // addSegment ignores len; the new size depends only on the old segment, so very long
            // input is spread over several segments of at most 262144 chars.
            addSegment(len);
            int amount = Math.min(this.currentSegment.length, len);
            System.arraycopy(chars, start, this.currentSegment, 0, amount);
            // addSegment has reset currentSize to 0, so this sets it to the amount just copied.
            this.currentSize += amount;
            start += amount;
            len -= amount;
        } while (len > 0);

    }

    /**
     * 追加字符串片段
     *
     * @param str 要追加的字符串
     * @param start 起始位置
     * @param len 长度
     */
    public void appendString(String str, int start, int len) {
        if (this.inputStart >= 0) unshare(len);
        this.resultString = null;
        this.resultArray = null;
        char[] curr = this.currentSegment;
        int max = curr.length - this.currentSize;
        if (max >= len) {
            // getChars takes an exclusive end index rather than a length, hence start + len.
            str.getChars(start, start + len, curr, this.currentSize);
            this.currentSize += len;
            return;
        }
        if (max > 0) {
            str.getChars(start, start + max, curr, this.currentSize);
            len -= max;
            start += max;
        }
        // Same segment-filling loop as appendChars, with each chunk read out of the string.
        do {
            addSegment(len);
            int amount = Math.min(this.currentSegment.length, len);
            str.getChars(start, start + amount, this.currentSegment, 0);
            this.currentSize += amount;
            len -= amount;
            start += amount;
        } while (len > 0);
    }

    // ==================== Setter 方法 ====================

    /**
     * 设置为零拷贝输入缓冲区
     *
     * 创建对输入数组的引用，避免数据复制
     * 如果后续需要修改，会自动调用 unshare() 合并
     *
     * @param buffer 输入数组
     * @param start 起始位置
     * @param len 长度
     */
    public void setInputBuffer(char[] buffer, int start, int len) {
        // The caller's array is held by reference, so changing it before the content is read or
        // unshared changes the content.
        this.resultString = null;
        this.resultArray = null;
        this.inputBuffer = buffer;
        this.inputStart = start;
        this.inputLength = len;
        // Full segments are dropped, but currentSegment stays allocated for a later unshare to
        // reuse.
        if (this.hasSegments) clearSegments();
    }

    /**
     * 设置内容为字符串
     *
     * 直接缓存，避免转换为字符数组
     *
     * @param str 字符串值
     */
    public void setString(String str) {
        this.inputBuffer = null;
        this.inputStart = -1; // 信号inputBuffer不可用
        this.inputLength = 0;
        // The string becomes the content only through the resultString cache; size() reports its
        // length, and getRawContents converts it and caches the array.
        this.resultString = str;
        this.resultArray = null;
        if (this.hasSegments) clearSegments();
        this.currentSize = 0;
    }

    /**
     * 重置并设置字符内容
     *
     * @param chars 字符数组
     * @param start 起始位置
     * @param len 长度
     */
    public void resetWithChars(char[] chars, int start, int len) {
        this.inputBuffer = null;
        this.inputStart = -1;
        this.inputLength = 0;

        this.resultString = null;
        this.resultArray = null;

        // clearSegments keeps the current segment; without segments, a new one sized for len is
        // allocated only if none exists.
        if (this.hasSegments) {
            clearSegments();
        } else if (this.currentSegment == null) {
            this.currentSegment = allocCharBuffer(len);
        }
        this.segmentsLength = 0;
        this.currentSize = 0;
        // appendChars spills into new segments when len exceeds the current segment's capacity.
        appendChars(chars, start, len);
    }

    /**
     * 设置当前缓冲区大小
     *
     * 用于外部直接操作 currentSegment 后更新大小
     *
     * @param len 有效字符数
     */
    public void setCurrentSize(int len) { this.currentSize = len; }

    // ==================== Object 方法 ====================

    /**
     * 转换为字符串表示
     *
     * 等同于 contentsAsString()
     *
     * @return 内容字符串
     */
    @Override
    public String toString() { return contentsAsString(); }

    /**
     * 确保当前缓冲区有可用空间
     *
     * 如果当前共享输入缓冲区，先复制到自有缓冲区；
     * 当前缓冲区已满时分配新段。
     *
     * @return 当前缓冲区
     */
    public char[] ensureCurrentBuffer() {
        if (this.inputStart >= 0) {
            // Borrowed content is copied to index 0 with room for one more char; the caller
            // continues writing at getCurrentSize().
            unshare(1);
        } else {
            char[] curr = this.currentSegment;
            if (curr == null) {
                // Covers a buffer left without a segment by releaseBuffer or by a reset after it.
                this.currentSegment = allocCharBuffer(0);
            } else if (this.currentSize >= curr.length) {
                // A full segment is pushed and the returned array is a new, empty one, so writing
                // restarts at currentSize 0.
                addSegment(1);
            }
        }
        return this.currentSegment;
    }

    /**
     * 获取当前缓冲区大小
     *
     * @return 当前缓冲区中的有效字符数
     */
    public int getCurrentSize() { return this.currentSize; }

    /**
     * 获取输入缓冲区起始位置
     *
     * @return 起始位置（未设置时返回 0）
     */
    public int getInputStart() { return this.inputStart < 0 ? 0 : this.inputStart; }

    // ==================== 辅助方法 ====================

    /**
     * 合并零拷贝输入缓冲区到自有缓冲区
     *
     * 当需要修改缓冲区时，必须调用此方法
     * 确保不会修改原始输入数据
     *
     * @param extra 需要额外分配的字符数
     */
    public final void unshare(int extra) {
        // The slice fields are read into locals and cleared first, so the buffer is in owned mode
        // even when the slice is empty.
        int amount = this.inputLength;
        this.inputLength = 0;
        char[] inputBufferLocal = this.inputBuffer;
        this.inputBuffer = null;
        int start = this.inputStart;
        this.inputStart = -1;
        int needed = amount + extra;
        // The current segment is reused when it can hold amount + extra, e.g. a 1000-char segment,
        // a 40-char slice and extra 16 need 56, so nothing is allocated.
        if (this.currentSegment == null || needed > this.currentSegment.length) {
            this.currentSegment = allocCharBuffer(needed);
        }
        if (amount > 0) System.arraycopy(inputBufferLocal, start, this.currentSegment, 0, amount);
        this.segmentsLength = 0;
        // The slice now starts at index 0 of the owned segment, so currentSize equals its length.
        this.currentSize = amount;
    }

    /**
     * 构建字符数组
     *
     * 优化的多路径实现，根据状态选择最高效路径
     *
     * 路径优先级：
     * 1. 缓存字符串 → 直接转换
     * 2. 零拷贝缓冲区 → 复制范围
     * 3. 空缓冲区 → 返回空数组
     * 4. 多段合并 → 逐段复制
     *
     * @return 包含所有内容的字符数组
     */
    public final char[] buildCharArray() {
        if (this.resultString != null) return this.resultString.toCharArray();

        // 可以更有效地处理共享缓冲区：
        int start = this.inputStart;
        if (start >= 0) {
            int len = this.inputLength;
            // copyOf when the slice starts at 0, copyOfRange otherwise; both return a new array of
            // exactly len chars.
            return (len < 1) ? EMPTY_CHARS : ((start == 0) ? Arrays.copyOf(this.inputBuffer, len) : Arrays.copyOfRange(this.inputBuffer, start, start + len));
        }

        // Here inputStart < 0 and resultString is null; when called from getCharArray resultArray
        // is null too, so this is segmentsLength + currentSize.
        int size = size();
        if (size < 1) return EMPTY_CHARS;

        int offset = 0;
        char[] result = this.newCharArray(size);
        // Full segments are copied whole, then the used part of the current one, e.g. segments of
        // 1000 and 1500 plus 20 chars fill offsets 0, 1000 and 2500.
        if (this.segments != null)
            for (int i = 0, len = this.segments.size(); i < len; ++i) {
                char[] curr = this.segments.get(i);
                int curLen = curr.length;
                System.arraycopy(curr, 0, result, offset, curLen);
                offset += curLen;
            }
        System.arraycopy(this.currentSegment, 0, result, offset, this.currentSize);
        return result;
    }

    // ==================== 段管理方法 ====================

    /**
     * 添加新段
     *
     * 将当前段添加到列表，并分配新的当前段
     * 段大小逐级增长：1000 → 1500 → 2250 → ... → 最大 262144
     *
     * @param minSize 请求的最小容量（未使用）
     */
    public final void addSegment(int minSize) {
        if (this.segments == null) this.segments = new ArrayList<>();
        char[] curr = this.currentSegment;
        this.hasSegments = true;
        this.segments.add(curr);
        this.segmentsLength += curr.length;
        this.currentSize = 0;
        int oldLen = curr.length;
        // Growth is 1.5x clamped to [1000, 262144], e.g. 1000, 1500, 2250, 3375; a 100-char first
        // segment is followed by 1000, since 150 is raised to the floor.
        int newLen = oldLen + (oldLen >> 1); // + 50%
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        // Later segments come from newCharArray rather than the allocator, yet releaseBuffer hands
        // back whatever currentSegment is at that time.
        this.currentSegment = newCharArray(newLen);
    }

    /**
     * 扩展当前缓冲区
     *
     * 将当前内容复制到更大的新缓冲区
     * 增长策略：1.5x（超过 262144 时用 1.25x）
     *
     * @return 扩容后的缓冲区
     */
    public char[] expandBuffer() {
        char[] curr = this.currentSegment;
        int len = curr.length;
        int newLen = len + (len >> 1);
        // Above the limit growth slows to 1.25x without a hard cap, e.g. 200000 would become
        // 300000, so it becomes 250000. Unlike addSegment, the content stays contiguous and
        // currentSize is unchanged.
        if (newLen > 262144) newLen = len + (len >> 2);
        return (this.currentSegment = Arrays.copyOf(curr, newLen));
    }

    /**
     * 分配下一个段
     *
     * 将当前段添加到列表，并分配新的当前段
     *
     * @return 新的当前段
     */
    public char[] allocateNextSegment() {
        // Same push and growth as addSegment, but returns the new segment for callers that write
        // into it directly; they must have filled the pushed segment, since readers copy it at
        // full length.
        if (this.segments == null) this.segments = new ArrayList<>();
        this.hasSegments = true;
        this.segments.add(this.currentSegment);
        int oldLen = this.currentSegment.length;
        this.segmentsLength += oldLen;
        this.currentSize = 0;
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        this.currentSegment = newCharArray(newLen);
        return this.currentSegment;
    }

    /**
     * 清除所有段
     *
     * 重置段相关状态
     */
    public final void clearSegments() {
        this.hasSegments = false;
        // The list object is kept for reuse. segments must be non-null here, which the hasSegments
        // checks at each call site ensure.
        this.segments.clear();
        this.segmentsLength = 0;
        this.currentSize = 0;
    }

    // ==================== 分配方法 ====================

    /**
     * 分配字符缓冲区
     *
     * 如果有回收器，从回收器获取；否则直接分配
     *
     * @param needed 最小需求大小
     * @return 分配的缓冲区
     */
    public final char[] allocCharBuffer(int needed) {
        if (this.allocator != null) return this.allocator.allocCharBuffer(2, needed);
        // Without a pool the size is at least 1000, e.g. needed 26 gives 1000 and needed 5000
        // gives 5000.
        return new char[Math.max(needed, 1000)];
    }

    /**
     * 创建新的字符数组
     *
     * @param size 数组大小
     * @return 新字符数组
     */
    public final char[] newCharArray(int size) { return new char[size]; }

}
