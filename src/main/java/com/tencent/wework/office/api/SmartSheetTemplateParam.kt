package com.tencent.wework.office.api

import android.content.Intent
import android.os.Parcelable

import kotlin.jvm.JvmStatic

import kotlinx.android.parcel.Parcelize

@Parcelize
class SmartSheetTemplateParam(
    var spaceid: String = "",
    var fatherid: String = "",
    var fromPage: String = "",
    var closeTemplateAfterSelect: Boolean = false
) : Parcelable {

    companion object {

        @JvmStatic
        fun fromIntent(data: Intent): SmartSheetTemplateParam? {
            // This is null when the intent has no extra under "data". The sender must put the
            // parcel under that same key.
            return data.getParcelableExtra("data")
        }
    }
}
