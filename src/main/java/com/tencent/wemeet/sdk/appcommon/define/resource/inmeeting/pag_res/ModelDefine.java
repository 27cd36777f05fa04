/*
 * Numbers the PAG resource messages: one event code and six call-function codes, each set bundled
 * into a source-retained IntDef that lint can check. These are compile-time constants inlined
 * where they are used, so changing a value needs every user rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.pag_res;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Auto Generated Message File.

public class ModelDefine {
    public static final int PAGRes_kEventOnPAGResUpdated = 0;

    @IntDef({
            PAGRes_kEventOnPAGResUpdated,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPAGResPAGResEvent {
    }







    /**
     * Call codes run 0 to 5 and overlap the event code 0; only the annotation tells which set a
     * value belongs to.
     */
    public static final int PAGRes_kCallFuncGetImgResById = 0;

    public static final int PAGRes_kCallGetPAGPackageById = 1;

    public static final int PAGRes_kCallGetLocalPagResById = 2;

    public static final int PAGRes_kCallGetRandomOneImgById = 3;

    public static final int PAGRes_kCallGetRandomOnePAGPackageById = 4;

    public static final int PAGRes_kCallFuncInitPAGRes = 5;

    @IntDef({
            PAGRes_kCallFuncGetImgResById,
            PAGRes_kCallGetPAGPackageById,
            PAGRes_kCallGetLocalPagResById,
            PAGRes_kCallGetRandomOneImgById,
            PAGRes_kCallGetRandomOnePAGPackageById,
            PAGRes_kCallFuncInitPAGRes,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPAGResPAGResCallFunc {
    }
}
