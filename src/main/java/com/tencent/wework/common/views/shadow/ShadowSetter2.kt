/*
 * Same as ShadowSetter: a (View) -> Unit that passes its fixed pixel elevation, alpha and radius
 * to ShadowWrapper.applyShadow.
 */
package com.tencent.wework.common.views.shadow

import android.view.View

/**
 * @param elevation 阴影大小，单位为像素
 */
internal class ShadowSetter2(
        private val elevation: Float,
        private val alpha: Float,
        private val shadowRadius: Float
) : (View) -> Unit {
    override fun invoke(view: View) {
        ShadowWrapper.applyShadow(view, elevation, alpha, shadowRadius)
    }
}
