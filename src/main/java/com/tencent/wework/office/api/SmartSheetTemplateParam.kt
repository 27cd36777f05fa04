package com.tencent.wework.office.api

import android.content.Intent
import android.os.Parcelable

import kotlin.jvm.JvmStatic

import kotlinx.android.parcel.Parcelize

import unnamed.Logger3

@Parcelize
class SmartSheetTemplateParam(
    var spaceid: String = "",
    var fatherid: String = "",
    var fromPage: String = "",
    var closeTemplateAfterSelect: Boolean = false
) : Parcelable {

    /**
     * The template page has opened with this param: notes where it was opened from and for which
     * space and folder.
     */
    fun onPageEnter() {
        Logger3.info("SmartSheetTemplateParam", "onPageEnter fromPage: $fromPage space: $spaceid father: $fatherid")
    }

    companion object {

        @JvmStatic
        fun fromIntent(data: Intent): SmartSheetTemplateParam? {
            // This is null when the intent has no extra under "data". The sender must put the
            // parcel under that same key.
            return data.getParcelableExtra("data")
        }
    }
}
