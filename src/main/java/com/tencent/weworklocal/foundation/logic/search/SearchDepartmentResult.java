/*
 * Pages through native department search hits: getPage(i) checks the main thread and asks native
 * code for page i using getPageSize(), and finalize frees a non-zero handle with Free(13).
 */
package com.tencent.weworklocal.foundation.logic.search;

import com.tencent.weworklocal.foundation.common.Check;

public class SearchDepartmentResult extends SearchResult<SearchedDepartment> {
    public SearchDepartmentResult(long j, int i) {
        super(j, i);
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(13);
            this.mNativeHandle = 0L;
        }
    }

    @Override
    public SearchedDepartment[] getPage(int i) {
        Check.ensureInMainThread();
        return nativeGetSearchedDepartments(i, getPageSize());
    }

    private native SearchedDepartment[] nativeGetSearchedDepartments(int i, int i2);
}
