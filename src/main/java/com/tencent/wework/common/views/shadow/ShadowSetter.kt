/*
 * Wraps a fixed elevation, alpha and corner radius as a (View) -> Unit that applies them through
 * ShadowWrapper.applyShadow.
 */
package com.tencent.wework.common.views.shadow

import android.view.View

internal class ShadowSetter(
        private val elevation: Float,
        private val alpha: Float,
        private val shadowRadius: Float
) : (View) -> Unit {
    override fun invoke(view: View) {
        ShadowWrapper.applyShadow(view, elevation, alpha, shadowRadius)
    }
}
