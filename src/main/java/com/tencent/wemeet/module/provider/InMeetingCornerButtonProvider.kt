/*
 * Declares contracts only, with no behavior: a ButtonFactory makes ButtonEntry objects from an
 * integer type and shows or hides a category for each integer layer. Each entry binds to a View
 * and takes icon, checked and visibility state. IconBinder and ImmersiveListener are separate
 * callback types, and bindEntry hands an entry to the provider.
 */
package com.tencent.wemeet.module.provider

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import kotlin.annotation.AnnotationRetention

interface InMeetingCornerButtonProvider {

    /**
     * SOURCE retention keeps these marker annotations out of compiled classes, and they declare no
     * targets or values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CategoryType

    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType

    interface ButtonFactory {

        fun createButtonEntry(type: Int): ButtonEntry

        fun setCategoryVisible(layer: Int, visible: Boolean)

    }

    interface ButtonEntry {

        fun attachView(view: View)

        fun detachView()

        fun setIcon(@DrawableRes icon: Int)

        fun setChecked(checked: Boolean)

        fun setVisible(visible: Boolean)

    }

    interface IconBinder {

        fun getIconRes(): Int

        fun bindIcon(view: View, icon: Drawable?)

    }

    fun bindEntry(entry: ButtonEntry)

    interface ImmersiveListener {

        fun onUpdateImmersiveState(enter: Boolean)

        fun onUpdateVisibility(visible: Boolean, immersive: Boolean)

    }

    companion object

}
