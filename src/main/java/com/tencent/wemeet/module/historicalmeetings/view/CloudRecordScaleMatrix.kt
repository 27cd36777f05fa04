/*
 * Factory object that returns a new identity Matrix on every call, so no two callers share one.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.graphics.Matrix

internal object CloudRecordScaleMatrix : kotlin.jvm.functions.Function0<android.graphics.Matrix> {
    override fun invoke(): Matrix {
        return Matrix()
    }
}
