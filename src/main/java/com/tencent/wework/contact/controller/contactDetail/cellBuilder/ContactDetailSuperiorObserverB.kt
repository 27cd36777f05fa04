package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.widget.TextView
import androidx.lifecycle.Observer

/** Re-applies the title width of the superior cell whenever the observed state changes. */
class ContactDetailSuperiorObserverB(val outer: SuperiorTextViewConfigurer, val view: TextView) : Observer<Boolean> {
    /**
     * The value is ignored; each emission re-applies the width to the whole TextView.
     */
    override fun onChanged(value: Boolean?) {
        updateTitle(value)
    }

    /**
     * Uses this configurer's detailListData, not configData.dataListData.
     */
    fun updateTitle(isSaving: Boolean?) {
        val parent = outer.parent
        parent.base.applyTitleWidth(view, parent.detailListData)
    }
}
