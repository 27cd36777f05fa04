/*
 * Progress callback given current and total counts as longs, which returns a boolean to the code
 * reporting progress.
 */
package com.tencent.wework.foundation.callback;

public interface IProgressCallback2 {
    boolean onProgress(long current, long total);
}
