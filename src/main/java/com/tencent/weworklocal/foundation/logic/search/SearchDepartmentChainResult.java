/*
 * Pages through native department-chain search hits: getPage(i) checks the main thread and asks
 * native code for page i using getPageSize(), and finalize frees a non-zero handle with Free(17).
 */
package com.tencent.weworklocal.foundation.logic.search;

import com.tencent.weworklocal.foundation.common.Check;

public class SearchDepartmentChainResult extends SearchResult<SearchedDepartmentChain> {
    public SearchDepartmentChainResult(long j, int i) {
        super(j, i);
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(17);
            this.mNativeHandle = 0L;
        }
    }

    @Override
    public SearchedDepartmentChain[] getPage(int i) {
        Check.ensureInMainThread();
        return nativeGetSearchedDepartmentChain(i, getPageSize());
    }

    private native SearchedDepartmentChain[] nativeGetSearchedDepartmentChain(int i, int i2);
}
