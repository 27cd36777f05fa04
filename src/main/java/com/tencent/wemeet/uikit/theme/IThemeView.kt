/*
 * Lets a themed view follow UiKitManager's current theme. onInit hooks attach and detach so that a
 * View is registered for theme updates only while it is attached. On attach, the view catches up
 * if the theme changed in the meantime.
 */
package com.tencent.wemeet.uikit.theme

import android.view.View

interface IThemeView {

    var currentTheme: ThemeData

    fun applyCurrentTheme() {
        currentTheme = UiKitManager.currentTheme
    }

    fun onAttach() {
        UiKitManager.registerThemeUpdateEvent(this)
        // Compares ids only, which catches a theme switch missed while detached; equal ids skip
        // the refresh.
        if (currentTheme.id != UiKitManager.currentTheme.id) {
            onThemeChanged()
        }
    }

    fun onDetach() {
        UiKitManager.unRegisterThemeUpdateEvent(this)
    }

    fun onInit() {
        if (this is View) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onAttach()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onDetach()
                }

            })
        }
    }

    fun onThemeChanged() {
        applyCurrentTheme()
    }
}
