/*
 * A Parcelable holder for spaceid, fatherid and a close-after-select flag; @Parcelize generates
 * its parcel code.
 */
package com.tencent.wework.office.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class SmartCollectTemplateParam(
    var spaceid: String = "",
    var fatherid: String = "",
    var closeTemplateAfterSelect: Boolean = false,
) : Parcelable
